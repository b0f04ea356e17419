/*
 * A Runnable that delivers one stored payload to one stored receiver, with kind choosing how each
 * is cast and what is passed. Success branches hand the payload on, sometimes after sorting,
 * wrapping, unboxing or removing repeats. Failure branches read an Exception's message and fall
 * back to a fixed text of their own when the message is null. Branch 9 alone calls a two-argument
 * callback. Kind 0, negative kinds and kinds above 28 all take the default send-failure branch.
 */
package unnamed;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class ResultDispatcher implements Runnable {
    /**
     * Selects the branch in run; it must agree with the runtime types of receiver and payload, or
     * the casts in run throw ClassCastException.
     */
    public final int kind;
    public final Object receiver;
    public final Object payload;

    /**
     * The parameter order is receiver, kind, payload, which differs from the field order.
     */
    public ResultDispatcher(Object receiver, int kind, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String message;
        // Shared fallback text for branches 18 and 25 and the default branch, so those three
        // report the same message.
        String sendFailed = "Не удалось отправить сообщение";
        Object payload = this.payload;
        Object receiver = this.receiver;
        switch (i) {
            case 1:
                ((Function1) receiver).invoke((ServerFamilyGroup) payload);
                return;
            case 2:
                Function1 creationCallback = (Function1) receiver;
                // getMessage can return null for an exception created without a message, so each
                // failure branch substitutes its own text before calling back.
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = "Не удалось создать группу";
                }
                creationCallback.invoke(message);
                return;
            // sortedWith returns a new sorted list and leaves the payload list in its original
            // order; branch 12 does the same with a different comparator kind.
            case 3:
                ((Function1) receiver).invoke(CollectionsKt.sortedWith((ArrayList) payload, new SortComparator(21)));
                return;
            // Passes the int held in the ref, boxed, read when this runnable runs rather than when
            // it was created.
            case 4:
                ((Function1) receiver).invoke(((Ref.IntRef) payload).element);
                return;
            case 5:
                Function1 lastNotificationHandler = (Function1) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = "Не удалось определить последнее уведомление";
                }
                lastNotificationHandler.invoke(message);
                return;
            case 6:
                Function1 function12 = (Function1) receiver;
                List list = (List) payload;
                function12.invoke(new GroupsOnlineSnapshot(list));
                return;
            case 7:
                ((Function1) receiver).invoke((LatestVersionInfo) payload);
                return;
            case 8:
                Function1 callback = (Function1) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = "Не удалось включить уведомления";
                }
                callback.invoke(message);
                return;
            case 9:
                Function2 placementAction = (Function2) receiver;
                // The callback receives FALSE as its first argument and the message, or the
                // fallback text, as its second.
                Throwable error = (Exception) payload;
                Boolean result = Boolean.FALSE;
                message = error.getMessage();
                if (message == null) {
                    message = "Сервер не отвечает";
                }
                placementAction.invoke(result, message);
                return;
            // Branches 10 and 11 behave the same, passing the payload on without a cast.
            case 10:
                ((Function1) receiver).invoke(payload);
                return;
            case 11:
                ((Function1) receiver).invoke(payload);
                return;
            case 12:
                ((Function1) receiver).invoke(CollectionsKt.sortedWith((ArrayList) payload, new SortComparator(25)));
                return;
            case 13:
                ((StateUpdater) receiver).invoke((String) payload);
                return;
            case 14:
                ((StateUpdater2) receiver).invoke(payload);
                return;
            case 15:
                ((FilterAndMapFunction) receiver).invoke((ArrayList) payload);
                return;
            case 16:
                StateUpdater privacyUpdater = (StateUpdater) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = "Не удалось загрузить настройки приватности";
                }
                privacyUpdater.invoke(message);
                return;
            case 17:
                ((SelectionStateUpdater) receiver).invoke((FamilyChatMessage) payload);
                return;
            case 18:
                StateUpdater sendUpdater = (StateUpdater) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = sendFailed;
                }
                sendUpdater.invoke(message);
                return;
            case 19:
                ((StateUpdater2) receiver).invoke((LinkedHashSet) payload);
                return;
            case 20:
                ((TaskFunction) receiver).invoke((ArrayList) payload);
                return;
            case 21:
                Function1 permissionsCallback = (Function1) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = "Не удалось загрузить разрешения Суперзвонка";
                }
                permissionsCallback.invoke(message);
                return;
            case 22:
                Function1 listCallback = (Function1) receiver;
                // The set records ids already seen, and add returns false for a repeat, so input
                // order is kept. E.g. ids [7, 3, 7, 5] yield records with ids [7, 3, 5]. Records
                // with a null id collapse to the first one, since a HashSet holds a single null.
                ArrayList arrayList = (ArrayList) payload;
                // keep only the first record for each id
                HashSet hashSet = new HashSet();
                ArrayList arrayList2 = new ArrayList();
                for (Object item : arrayList) {
                    NotificationRecord notificationRecord = (NotificationRecord) item;
                    if (hashSet.add(notificationRecord.id)) {
                        arrayList2.add(notificationRecord);
                    }
                }
                listCallback.invoke(arrayList2);
                return;
            case 23:
                Function1 notificationsCallback = (Function1) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = "Не удалось загрузить уведомления";
                }
                notificationsCallback.invoke(message);
                return;
            case 24:
                ((GroupStateAction) receiver).invoke((FamilyChatMessage) payload);
                return;
            case 25:
                StateUpdater retryUpdater = (StateUpdater) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = sendFailed;
                }
                retryUpdater.invoke(message);
                return;
            case 26:
                ((GroupsLoadHandler) receiver).invoke((ArrayList) payload);
                return;
            case 27:
                StateUpdater notificationSettingsUpdater = (StateUpdater) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = "Не удалось загрузить настройки уведомлений";
                }
                notificationSettingsUpdater.invoke(message);
                return;
            case 28:
                Function1 privacySaveCallback = (Function1) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = "Не удалось сохранить настройки приватности";
                }
                privacySaveCallback.invoke(message);
                return;
            // Besides kind 0, this catches every value not listed above, treating the payload as
            // an Exception and reporting a send failure.
            default:
                Function1 sendCallback = (Function1) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = sendFailed;
                }
                sendCallback.invoke(message);
                return;
        }
    }
}
