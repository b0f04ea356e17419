package unnamed

/** App facade for a hash step R8 outlined from ServerFamilyGroup: `(hash + value.hashCode()) * multiplier`. */
object HashMixer {
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: String?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
