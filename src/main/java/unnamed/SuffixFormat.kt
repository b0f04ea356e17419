package unnamed

/** R8-outlined string template of the app: a number followed by a unit suffix. */
object SuffixFormat {
    /** `"$value$suffix"` (TimeLabelComposable: "n м"). */
    @JvmStatic
    fun withSuffix(value: Int, suffix: String): String = value.toString() + suffix
}
