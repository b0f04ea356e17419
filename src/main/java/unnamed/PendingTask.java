/*
 * A deferred UI action whose kind picks what to do with three untyped slots. invoke casts first,
 * second and third to the types each kind expects and then runs that kind's steps, mostly updating
 * MutableState values and calling the callbacks it was given. Kinds 5 to 12 are handled; any other
 * kind throws IllegalArgumentException. A wrong slot type fails with ClassCastException only when
 * invoke runs, not at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.text.selection.Selection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ru.welbevio.app.DemoFamilyMember;

public final class PendingTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PendingTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                Function1 callback = (Function1) this.first;
                Selection selection = (Selection) this.second;
                Function0 action = (Function0) this.third;
                // The selection goes to the callback first, then the follow-up action runs.
                callback.invoke(selection);
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                Function1 onSelect = (Function1) this.first;
                // The state held in third is set to false before onSelect receives the text.
                String text = (String) this.second;
                ((MutableState) this.third).setValue(Boolean.FALSE);
                onSelect.invoke(text);
                return Unit.INSTANCE;
            case 7:
                DemoFamilyMember member = (DemoFamilyMember) this.first;
                MutableState selectedName = (MutableState) this.second;
                MutableState counter = (MutableState) this.third;
                // If the removed member is the selected one, the selection falls back to a fixed
                // default label. Either way the counter is bumped by one, which lets observers
                // react to the removal.
                if (Intrinsics.areEqual((String) selectedName.getValue(), member.name)) {
                    selectedName.setValue("Я");
                }
                counter.setValue(((Number) counter.getValue()).intValue() + 1);
                // Only the first six characters of the device uid are logged; StringsKt.take
                // returns the whole string when it is shorter.
                Log.d("KTO_GDE", "FAMILY MEMBER REMOVED uid=".concat(StringsKt.take(member.deviceUid, 6)));
                return Unit.INSTANCE;
            case 8:
                String address = (String) this.first;
                MutableState status = (MutableState) this.second;
                Context ctx = (Context) this.third;
                status.setValue("Проверяю доступную версию…");
                ContextAction contextAction = new ContextAction(ctx, status, 2);
                StateUpdater2 stateAction = new StateUpdater2(6, status);
                // The status message is set first, then the work runs on a new raw thread, so
                // invoke returns at once and the two callbacks receive the outcome later.
                new Thread(new BackgroundTask2(address, contextAction, stateAction, 17)).start();
                return Unit.INSTANCE;
            case 9:
                Context context = (Context) this.first;
                PlaceInfo place = (PlaceInfo) this.second;
                MutableState message = (MutableState) this.third;
                // Clears any previous message before opening.
                message.setValue("");
                Context applicationContext = context.getApplicationContext();
                // getClass() serves as a null check and throws NullPointerException if there is no
                // application context.
                applicationContext.getClass();
                MapUtils.open(applicationContext, place.label, place.target, new StateUpdater2(4, message));
                return Unit.INSTANCE;
            case 10:
                SoundOption option = (SoundOption) this.first;
                Context context2 = (Context) this.second;
                MutableState playerHolder = (MutableState) this.third;
                int soundResId = option.rawResId;
                // Any previous player is released before a new one is created. stop and release
                // sit in separate try blocks, so a failing stop still allows release, and the
                // holder is cleared in case creation fails.
                MediaPlayer old = (MediaPlayer) playerHolder.getValue();
                if (old != null) {
                    try {
                        if (old.isPlaying()) {
                            old.stop();
                        }
                    } catch (Exception ignored) {
                    }
                    try {
                        old.release();
                    } catch (Exception ignored) {
                    }
                }
                playerHolder.setValue(null);
                try {
                    // MediaPlayer.create can return null. The holder is set either way, and only a
                    // non-null player is configured, started and given a completion listener that
                    // receives the holder.
                    MediaPlayer player = MediaPlayer.create(context2, soundResId, new AudioAttributes.Builder().setUsage(4).setContentType(4).build(), 0);
                    playerHolder.setValue(player);
                    if (player != null) {
                        player.setLooping(false);
                        player.setOnCompletionListener(new CompletionReleaser(playerHolder));
                        player.start();
                    }
                } catch (Exception error) {
                    Log.e("KTO_GDE", "SUPERCALL PREVIEW ERROR: " + error.getMessage());
                }
                return Unit.INSTANCE;
            case 11:
                Function1 onRoute = (Function1) this.first;
                String route = (String) this.second;
                Context context3 = (Context) this.third;
                // String switch: the hash cases only preselect, each still checks equals, and any
                // other route passes to onRoute unchanged.
                switch (route.hashCode()) {
                    case 210743918:
                        if (route.equals("Уведомления")) {
                            route = "Настройки уведомлений";
                            break;
                        }
                        break;
                    case 1002713432:
                        if (route.equals("Карта")) {
                            route = "Карты";
                            break;
                        }
                        break;
                    case 1174628656:
                        if (route.equals("На сайт кто-где.рф")) {
                            try {
                                // Opening the external page is best effort. Any failure, such as
                                // no app able to handle the intent, is ignored, and the route
                                // still becomes the settings label.
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://app-site.example"));
                                context3.startActivity(intent);
                            } catch (Exception ignored) {
                            }
                            route = "Настройки";
                            break;
                        }
                        break;
                }
                onRoute.invoke(route);
                return Unit.INSTANCE;
            case 12:
                Function1 onSubmit = (Function1) this.first;
                MutableState input = (MutableState) this.second;
                MutableState dialogShown = (MutableState) this.third;
                // The input is trimmed, so surrounding whitespace never reaches onSubmit. The
                // dialog is hidden before the callback runs.
                String value = StringsKt.trim((CharSequence) input.getValue()).toString();
                dialogShown.setValue(Boolean.FALSE);
                onSubmit.invoke(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("PendingTask kind " + this.kind);
        }
    }
}
