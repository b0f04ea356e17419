package unnamed

/**
 * App facade for the hash steps R8 outlined from the app's data classes (see also [HashUtils]):
 * each folds one field into the running hash as `(hash + field.hashCode()) * multiplier`.
 */
object HashCodes {
    /** One hash step for a String field. */
    @JvmStatic
    fun mix(hash: Int, multiplier: Int, value: String?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
