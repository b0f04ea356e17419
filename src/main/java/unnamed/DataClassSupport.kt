package unnamed

/** App facade for the data-class helpers R8 outlined (hash steps and the toString start). */
object DataClassSupport {
    /** One hash step for a Boolean field. */
    @JvmStatic
    fun mixBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** One hash step for an Int field. */
    @JvmStatic
    fun mixInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier

    /** Starts a data-class toString: the five pieces appended in order. */
    @JvmStatic
    fun builder(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
}
