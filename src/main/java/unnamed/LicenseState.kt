package unnamed

/**
 * The account's licence (subscription) status: `subscription_status` and
 * `subscription_expires_at` from `/auth/me`, and whether they came from the server now
 * (`fromServer`) or from the copy kept in preferences.
 */
data class LicenseState(
    @JvmField val status: String,
    @JvmField val expiresAt: String,
    @JvmField val fromServer: Boolean,
)
