package unnamed

import org.json.JSONObject

/** App facade (top-level helpers of the app's Kotlin files, called from the decompiled Java). */
object ImageConstructor {
    /** GET with the device token; the response body as text (HTTP >= 400 throws, see ApiClient.request). */
    @JvmStatic
    @Throws(Exception::class)
    fun fetchText(url: String, token: String?): String = ApiClient.request("GET", url, null, token)

    /** POST of a JSON body with the device token; the response body as text. */
    @JvmStatic
    @Throws(Exception::class)
    fun postJson(url: String, body: JSONObject, token: String?): String = ApiClient.request("POST", url, body, token)

    // The member card's restart lambda (StyledInvoker) calls the card through here.
    /**
     * The member card ([MemberCard]) with the Composer the decompiled Java holds. Of its arguments
     * only the member, the caption, the enabled/visible flags and the tap/long-press actions are
     * known; the numbers, the three result callbacks, the clip flag and the seven other actions of
     * the original card ride along unused (what each did is lost with the screen).
     */
    @JvmStatic
    fun applyStyle(
        member: ru.welbevio.app.DemoFamilyMember, n1: Int, n2: Int, n3: Int, n4: Int, n5: Int,
        caption: String?, enabled: Boolean?,
        f1: Function1<*, *>?, f2: Function1<*, *>?, f3: Function1<*, *>?,
        onClick: Function0<*>?, onLongClick: Function0<*>?, a3: Function0<*>?,
        clip: Boolean, visible: Boolean,
        a4: Function0<*>?, a5: Function0<*>?, a6: Function0<*>?, a7: Function0<*>?, a8: Function0<*>?, a9: Function0<*>?, a10: Function0<*>?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = composer.runComposable {
        MemberCard(member, caption, enabled, visible, onClick?.let { { it.invoke(); Unit } }, onLongClick?.let { { it.invoke(); Unit } })
    }
}
