package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import org.json.JSONArray
import org.json.JSONObject
import ru.welbevio.app.DemoFamilyMember
import java.util.concurrent.ConcurrentHashMap

/** App facade for the favourites (`/favorites`) and the locally kept group data. */
object GroupApi {
    /** The shared in-memory cache of this facade (reading it also initialises the class). */
    @JvmField
    val cache = ConcurrentHashMap<Any, Any>()

    /** GET with the device token; the response body as text (HTTP >= 400 throws). */
    @JvmStatic
    @Throws(Exception::class)
    fun fetch(url: String, token: String?): String = ApiClient.request("GET", url, null, token)

    /**
     * The favourite participants (device uids): put in [state], kept in prefs
     * ("favorite_participant_uids", a JSON array) and, with [upload], sent to POST /favorites
     * {participant_device_uids} on a background thread.
     */
    @JvmStatic
    fun saveParticipants(prefs: SharedPreferences, token: String, state: MutableState<Any?>, participants: Collection<*>, upload: Boolean) {
        val uids = participants.map { it.toString() }
        state.value = uids
        prefs.edit().putString("favorite_participant_uids", JSONArray(uids).toString()).apply()
        if (upload && token.isNotBlank()) {
            Thread {
                try {
                    ApiClient.request("POST", "http://203.0.113.10:8000/favorites", JSONObject().put("participant_device_uids", JSONArray(uids)), token)
                } catch (e: Exception) {
                    android.util.Log.e("KTO_GDE", "FAVORITES SAVE ERROR: " + e.message)
                }
            }.start()
        }
    }

    /** The key of a member within its group: its device uid, or its name without one. */
    @JvmStatic
    fun encodeMember(member: DemoFamilyMember): String = member.deviceUid.trim().ifBlank { member.name }

    /** Forgets what is kept on this device about a group: its photo and the photo's version. */
    @JvmStatic
    fun removeGroup(context: Context, groupUid: String) {
        MapUtils.groupImageFile(context, groupUid).delete()
        context.getSharedPreferences("kto_gde", 0).edit().remove(ApiClient.groupPhotoVersionKey(groupUid)).apply()
    }
}
