/*
 * Holds five background or navigation actions behind a single Function0, with the constructor that
 * is used fixing the variant. The captured values are stored in shared slots (firstCapture through
 * fourthCapture and four MutableState fields), and invoke casts each slot back to the type its
 * variant expects. Variant 0 saves an edited place, 1 steps back through screen navigation, 2
 * restores an offline map region, 3 sends a support message with images, and 4 removes members.
 * The network variants update the UI states before starting a new Thread running a NetworkTask,
 * passing it success and error callbacks that share those same states.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import ru.welbevio.app.DemoFamilyMember;
import ru.welbevio.app.OfflineMapManagerKt;
import ru.welbevio.app.PendingSavedPlace;

public final class CardActionLambda implements Function0 {
    /**
     * Chooses the branch in invoke. Only 0 to 3 are named cases, and the constructor that sets 4
     * reaches the default branch.
     */
    public final int variant;
    public final Object firstCapture;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    /**
     * Variant 0 uses these slots: key in firstCapture, place in secondCapture, counter in
     * thirdCapture and onSaved in fourthCapture.
     */
    public CardActionLambda(Function0 onSaved, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableIntState counter, PendingSavedPlace place, String key) {
        this.variant = 0;
        this.firstCapture = key;
        this.secondCapture = place;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.thirdCapture = counter;
        this.fourthState = fourthState;
        this.fourthCapture = onSaved;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                String key = (String) this.firstCapture;
                PendingSavedPlace place = (PendingSavedPlace) this.secondCapture;
                MutableIntState counter = (MutableIntState) this.thirdCapture;
                Function0 onSaved = (Function0) this.fourthCapture;
                // firstState is set to true and the message state is cleared before validation
                // runs, so a blank name still goes through onError rather than returning early.
                this.firstState.setValue(Boolean.TRUE);
                this.secondState.setValue("");
                int radius = ((Number) this.thirdState.getValue()).intValue();
                int counterValue = counter.getIntValue();
                String name = (String) this.fourthState.getValue();
                double latitude = place.getLatitude();
                double longitude = place.getLongitude();
                String id = place.getSourceDeviceUid();
                String groupId = place.getGroupUid();
                String ownerId = place.getPersonName();
                // Copies the location and identity fields from place but takes radius, counter and
                // name from the current UI state. The name here is the untrimmed fourthState
                // value, while the trimmed copy is passed separately to NetworkTask.
                PendingSavedPlace updatedPlace = new PendingSavedPlace(latitude, longitude, id, groupId, ownerId, radius, counterValue, name);
                String rawName = (String) this.fourthState.getValue();
                ResultCallback onResult = new ResultCallback(onSaved, this.firstState, 1);
                StateUpdater onError = new StateUpdater(14, this.firstState, this.secondState);
                // Trimming happens before the blank check, so a name made only of spaces is
                // rejected with the error message.
                String trimmedName = StringsKt.trim(rawName).toString();
                if (StringsKt.isBlank(trimmedName)) {
                    onError.invoke("Введите название места");
                } else {
                    new Thread(new NetworkTask(key, trimmedName, updatedPlace, onResult, onError, 6)).start();
                }
                return unit;
            }
            case 1: {
                MutableIntState counter = (MutableIntState) this.thirdCapture;
                State memberBackTarget = (MutableState) this.firstCapture;
                State notificationsBackTarget = (MutableState) this.secondCapture;
                State superCallBackTarget = (MutableState) this.fourthCapture;
                // A null value here means the back-stack list in firstState is empty, and the code
                // then falls back to the fixed parent mapping below.
                String previous = (String) CollectionsKt.lastOrNull((List) this.firstState.getValue());
                if (previous != null) {
                    List backStack = (List) this.firstState.getValue();
                    int lastIndex = backStack.size() - 1;
                    // Drops the last entry. For example, a stack [A, B] gives previous = B, the
                    // list becomes [A], and thirdState is set to B.
                    this.firstState.setValue(CollectionsKt.take(backStack, lastIndex >= 0 ? lastIndex : 0));
                    this.secondState.setValue(Boolean.TRUE);
                    // When leaving the member-settings screen while fourthState is true, that flag
                    // is reset and the counter is bumped. The same handling appears in the
                    // fallback switch below.
                    if (Intrinsics.areEqual((String) this.thirdState.getValue(), "Настройки участника")
                            && (Boolean) this.fourthState.getValue()) {
                        this.fourthState.setValue(Boolean.FALSE);
                        counter.setIntValue(counter.getIntValue() + 1);
                    }
                    this.thirdState.setValue(previous);
                } else {
                    // current must be non-null, because a Java switch on a null String throws
                    // NullPointerException.
                    String current = (String) this.thirdState.getValue();
                    // This initial value is kept only for the two cases that just break; every
                    // other case overwrites it.
                    String target = "Помощь";
                    // Parent screen to return to when the back stack is empty
                    switch (current) {
                        case "Пригласить участника":
                        case "Чат группы":
                        case "Добавить участника":
                        case "Карточка":
                            target = "Группа";
                            break;
                        case "Суперзвонок":
                            target = (String) superCallBackTarget.getValue();
                            break;
                        case "Связаться с разработчиком":
                        case "Журнал ошибок":
                            break;
                        case "Подключить устройство":
                        case "Позвонить":
                            target = "Карточка";
                            break;
                        case "Группа":
                        case "Вступить в группу":
                        case "Создать группу":
                            target = "Группы";
                            break;
                        case "Настройки уведомлений":
                            target = (String) notificationsBackTarget.getValue();
                            break;
                        case "Выбор участника":
                            target = "История";
                            break;
                        case "Настройки участника":
                            if ((Boolean) this.fourthState.getValue()) {
                                this.fourthState.setValue(Boolean.FALSE);
                                counter.setIntValue(counter.getIntValue() + 1);
                                // With the flag set, this case always returns to the map screen
                                // and does not read memberBackTarget.
                                target = "Карта";
                                break;
                            }
                            target = (String) memberBackTarget.getValue();
                            break;
                        case "Датчик падения":
                        case "Интерфейс":
                        case "Аккаунт и устройство":
                        case "Батарея и энергопотребление":
                        case "Язык":
                        case "Визуализация трека":
                        case "О приложении":
                        case "Настройки участников":
                        case "Карты":
                        case "Безопасность и приватность":
                        case "Места и зоны":
                        case "Работает":
                        case "Разрешения приложения":
                            target = "Настройки";
                            break;
                        default:
                            target = "Карта";
                            break;
                    }
                    // secondState is set to true on both paths, whether the target came from the
                    // back stack or from the mapping.
                    this.secondState.setValue(Boolean.TRUE);
                    this.thirdState.setValue(target);
                }
                return unit;
            }
            case 2: {
                OfflineRegion region = (OfflineRegion) this.firstCapture;
                Context context = (Context) this.secondCapture;
                SharedPreferences preferences = (SharedPreferences) this.thirdCapture;
                MutableState extraState = (MutableState) this.fourthCapture;
                String regionId = region.id;
                // The operation is marked as started with the tag "restore" before the atomic flag
                // is checked, so even a rejected attempt goes through the failure callback
                // afterwards.
                OfflineMapManagerKt.beginOfflineMapOperation(preferences, this.firstState, this.secondState, this.thirdState, regionId, "restore");
                ProgressStateSetter onProgress = new ProgressStateSetter(this.secondState);
                RegionResultCallback onSuccess = new RegionResultCallback(region, preferences, this.firstState, this.secondState, this.thirdState, this.fourthState, extraState, 1);
                RegionFailureCallback onError = new RegionFailureCallback(preferences, this.firstState, this.secondState, this.thirdState, extraState, 1);
                // compareAndSet(false, true) succeeds for only one caller at a time. A second
                // restore while the flag is true gets the error message instead of a new thread.
                if (!OfflineMapUtils.downloadInProgress.compareAndSet(false, true)) {
                    onError.invoke("Уже выполняется операция с картой");
                } else {
                    new Thread(new NetworkTask(context, region, onProgress, onSuccess, onError, 11)).start();
                }
                return unit;
            }
            case 3: {
                Context context = (Context) this.firstCapture;
                MutableState imagesState = (MutableState) this.secondCapture;
                Function1 thirdArgument = (Function1) this.thirdCapture;
                FocusRequester fourthArgument = (FocusRequester) this.fourthCapture;
                String text = ((TextFieldValue) this.firstState.getValue()).getText();
                // Trim trailing whitespace
                CharSequence trimmed = "";
                // Scans from the end toward the start. For example, with "Hi  " the scan skips
                // index 3 and index 2, stops at 'i' at index 1, and keeps subSequence(0, 2), which
                // is "Hi". An empty or all-whitespace text leaves trimmed as the empty sequence.
                int index = text.length() - 1;
                if (index >= 0) {
                    while (true) {
                        int nextIndex = index - 1;
                        if (!CharsKt.isWhitespace(text.charAt(index))) {
                            trimmed = text.subSequence(0, index + 1);
                            break;
                        }
                        if (nextIndex < 0) {
                            break;
                        }
                        index = nextIndex;
                    }
                }
                String message = trimmed.toString();
                // Checks only the part after the greeting prefix, so a message that holds nothing
                // but the greeting counts as blank. The text that is sent still includes the
                // greeting.
                boolean isBlank = StringsKt.isBlank(StringsKt.trim(StringsKt.removePrefix(message, "Здравствуйте!")).toString());
                if (isBlank) {
                    this.secondState.setValue("Введите текст обращения после строки «Здравствуйте!»");
                    ApiClient.setFlag(this.thirdState, false);
                } else {
                    this.fourthState.setValue(Boolean.TRUE);
                    // The status text depends on whether imagesState holds any images at the
                    // moment of sending.
                    this.secondState.setValue(((List) imagesState.getValue()).isEmpty()
                            ? "Отправка..."
                            : "Подготавливаю изображения и отправляю...");
                    ApiClient.setFlag(this.thirdState, false);
                    List images = (List) imagesState.getValue();
                    AsyncTaskRunnable onSent = new AsyncTaskRunnable(thirdArgument, fourthArgument, this.fourthState, this.secondState, this.thirdState, this.firstState, imagesState);
                    SettingsTextHandler onFailed = new SettingsTextHandler(12, this.fourthState, this.secondState, this.thirdState);
                    new Thread(new NetworkTask(message, context, images, onSent, onFailed, 2)).start();
                }
                return unit;
            }
            default: {
                ArrayList entries = (ArrayList) this.secondCapture;
                String key = (String) this.firstCapture;
                SharedPreferences preferences = (SharedPreferences) this.thirdCapture;
                String preferenceKey = (String) this.fourthCapture;
                // The capacity is sized to entries, and every element must be a DemoFamilyMember,
                // otherwise the cast throws ClassCastException.
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                int size = entries.size();
                int index = 0;
                while (index < size) {
                    Object entry = entries.get(index);
                    index++;
                    ids.add(((DemoFamilyMember) entry).deviceUid);
                }
                Set idSet = CollectionsKt.toSet(ids);
                // Keeps the ids from firstState that do not belong to any entry. For example, {a,
                // b, c} minus the entries a and c leaves {b}, which is what RemovalCallback
                // receives to store.
                Set remaining = CollectionsKt.subtract((Iterable) (Set) this.firstState.getValue(), (Iterable) idSet);
                this.secondState.setValue(Boolean.TRUE);
                this.thirdState.setValue("");
                RemovalCallback onRemoved = new RemovalCallback(remaining, preferences, preferenceKey, this.firstState, this.secondState, this.fourthState);
                StateUpdater onError = new StateUpdater(2, this.secondState, this.thirdState);
                new Thread(new NetworkTask(key, entries, remaining, onRemoved, onError, 5)).start();
                return unit;
            }
        }
    }

    /**
     * Variant 1 stores counter in thirdCapture and the three fallback targets for the
     * member-settings, notification-settings and super-call screens in firstCapture, secondCapture
     * and fourthCapture.
     */
    public CardActionLambda(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableIntState counter, MutableState memberBackTarget, MutableState notificationsBackTarget, MutableState superCallBackTarget) {
        this.variant = 1;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.thirdCapture = counter;
        this.firstCapture = memberBackTarget;
        this.secondCapture = notificationsBackTarget;
        this.fourthCapture = superCallBackTarget;
    }

    /**
     * Variant 4 reaches the default branch of invoke. The entries list must stay unchanged until
     * the ids are read.
     */
    public CardActionLambda(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, SharedPreferences preferences, String key, String preferenceKey, ArrayList entries) {
        this.variant = 4;
        this.secondCapture = entries;
        this.firstCapture = key;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.thirdCapture = preferences;
        this.fourthCapture = preferenceKey;
        this.fourthState = fourthState;
    }

    /**
     * Variant 2 needs extraState in fourthCapture, and both region callbacks receive it.
     */
    public CardActionLambda(OfflineRegion region, Context context, SharedPreferences preferences, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState extraState) {
        this.variant = 2;
        this.firstCapture = region;
        this.secondCapture = context;
        this.thirdCapture = preferences;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fourthCapture = extraState;
    }

    /**
     * Variant 3 keeps the images list state in secondCapture. Both thirdArgument and
     * fourthArgument go only to the success callback.
     */
    public CardActionLambda(Context context, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState imagesState, Function1 thirdArgument, FocusRequester fourthArgument) {
        this.variant = 3;
        this.firstCapture = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.secondCapture = imagesState;
        this.thirdCapture = thirdArgument;
        this.fourthCapture = fourthArgument;
    }
}
