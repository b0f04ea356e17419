package unnamed

/** A value stamped with the server time (`recorded_at`-style text) it stands for. */
data class TimedValue(
    @JvmField val time: String,
    @JvmField val value: Any?,
)
