package unnamed

/** A place the user can open in a maps app: its name and its address (a geo: or web URI). */
data class PlaceInfo(
    @JvmField val label: String,
    @JvmField val target: String,
)
