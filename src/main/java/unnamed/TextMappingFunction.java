/*
 * Provides per-kind callbacks, with the kind chosen at construction deciding what invoke does. A
 * kind may build a string key or label from a chat message, member or group, log an error string
 * under one fixed tag, or convert a demo member through MapUtils. Others schedule work on a map
 * view or create an icon view. Many kinds only cast the argument to String or Boolean and return
 * Unit.INSTANCE, so they act as no-op handlers that still reject an argument of the wrong type.
 */
package unnamed;

import ru.welbevio.app.DemoFamilyMember;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TextMappingFunction implements Function1 {
    public final int kind;

    public TextMappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            // Builds an identifier by prefixing the message id, for example id 42 gives
            // "direct_42".
            case 0: {
                FamilyChatMessage msg = (FamilyChatMessage) arg;
                return "direct_" + msg.id;
            }
            // Joins the member name with at most the first six characters of deviceUid.
            // StringsKt.take returns the whole string when it is shorter, so "Dad" with "a1b2c3d4"
            // gives "Dad:a1b2c3".
            case 1: {
                FamilyMemberResponse m = (FamilyMemberResponse) arg;
                return m.name + ":" + StringsKt.take(m.deviceUid, 6);
            }
            case 2: {
                String userUid = (String) arg;
                return Unit.INSTANCE;
            }
            // Kinds 3, 6, 7 and 9 log a fixed message prefix followed by the error, while kind 8
            // logs the string as it is.
            case 3: {
                String error = (String) arg;
                Log.e("KTO_GDE", "FAMILY MEMBER REMOVE ERROR: " + error);
                return Unit.INSTANCE;
            }
            case 4: {
                // Kinds 4 and 5 both return MapUtils.toPayload for the member, just as kinds 13
                // and 14 both return MapUtils.toSummary.
                DemoFamilyMember it = (DemoFamilyMember) arg;
                return MapUtils.toPayload(it);
            }
            case 5: {
                DemoFamilyMember it1 = (DemoFamilyMember) arg;
                return MapUtils.toPayload(it1);
            }
            case 6: {
                String error = (String) arg;
                Log.e("KTO_GDE", "GROUP CREATE ERROR: " + error);
                return Unit.INSTANCE;
            }
            case 7: {
                String error = (String) arg;
                Log.e("KTO_GDE", "FAMILY LEAVE ERROR: " + error);
                return Unit.INSTANCE;
            }
            case 8: {
                String err = (String) arg;
                Log.e("KTO_GDE", err);
                return Unit.INSTANCE;
            }
            case 9: {
                String error = (String) arg;
                Log.e("KTO_GDE", "FAMILY LEAVE ERROR: " + error);
                return Unit.INSTANCE;
            }
            case 10: {
                ServerFamilyGroup g = (ServerFamilyGroup) arg;
                return g.groupUid;
            }
            case 11: {
                String groupUid = (String) arg;
                return Unit.INSTANCE;
            }
            // The key includes photoVersion, so it differs whenever the group's photo version
            // differs. For example, group "g1" at version 3 gives "g1:3".
            case 12: {
                ServerFamilyGroup g1 = (ServerFamilyGroup) arg;
                StringBuilder sb = new StringBuilder(g1.groupUid);
                sb.append(":");
                sb.append(g1.photoVersion);
                return sb.toString();
            }
            case 13: {
                DemoFamilyMember it2 = (DemoFamilyMember) arg;
                return MapUtils.toSummary(it2);
            }
            case 14: {
                DemoFamilyMember it3 = (DemoFamilyMember) arg;
                return MapUtils.toSummary(it3);
            }
            case 15: {
                // MapView.post queues the MapTask to run later on the view's UI thread instead of
                // running it inside this call.
                org.maplibre.android.maps.MapView map = (org.maplibre.android.maps.MapView) arg;
                map.post(new MapTask(map, 1));
                return Unit.INSTANCE;
            }
            case 16: {
                DemoFamilyMember demoFamilyMember = (DemoFamilyMember) arg;
                String str = demoFamilyMember.deviceUid;
                // Falls back to the member name when deviceUid is empty or whitespace only.
                return StringsKt.isBlank(str) ? demoFamilyMember.name : str;
            }
            case 17: {
                Context context = (Context) arg;
                ImageView imageView = new ImageView(context);
                // Shows the application's icon from its ApplicationInfo, scaled down when needed
                // to fit inside the view without cropping.
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
                return imageView;
            }
            case 18: {
                String userUid = (String) arg;
                return Unit.INSTANCE;
            }
            case 19: {
                String p0 = (String) arg;
                // Wraps the text in guillemets, so x becomes «x».
                return "«" + p0 + "»";
            }
            case 20: {
                String userUid = (String) arg;
                return Unit.INSTANCE;
            }
            case 21: {
                Boolean bool = (Boolean) arg;
                return Unit.INSTANCE;
            }
            case 22: {
                String s = (String) arg;
                return Unit.INSTANCE;
            }
            case 23: {
                String id = (String) arg;
                return Unit.INSTANCE;
            }
            case 24: {
                String deviceUid = (String) arg;
                return Unit.INSTANCE;
            }
            case 25: {
                String groupUid = (String) arg;
                return Unit.INSTANCE;
            }
            case 26: {
                String messageId = (String) arg;
                return Unit.INSTANCE;
            }
            case 27: {
                String deviceUid = (String) arg;
                return Unit.INSTANCE;
            }
            case 28: {
                String p02 = (String) arg;
                return Unit.INSTANCE;
            }
            // As in the other Unit-returning kinds, only the String cast runs. A non-String
            // argument throws ClassCastException, and null is accepted.
            default: {
                String it4 = (String) arg;
                return Unit.INSTANCE;
            }
        }
    }
}
