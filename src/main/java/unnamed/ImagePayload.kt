package unnamed

/** One picture attached to a support message: its file name and its JPEG bytes as Base64. */
data class ImagePayload(
    @JvmField val fileName: String,
    @JvmField val base64: String,
)
