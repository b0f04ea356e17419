package unnamed;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Delivers one payload to one receiver, with kind choosing both casts and the call. Receiver and
 * payload must have the types that kind expects, or run throws ClassCastException.
 */
public final class ResultDispatcher implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object payload;

    public ResultDispatcher(Object receiver, int kind, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String message;
        // Shared fallback for kind 18, kind 25 and the default branch, which all report a send
        // failure.
        String sendFailed = "Не удалось отправить сообщение";
        Object payload = this.payload;
        Object receiver = this.receiver;
        // Error kinds (2, 5, 8, 9, 16, 18, 21, 23, 25, 27, 28 and default) hand the receiver the
        // exception's message. When that message is null they hand it a fixed fallback text
        // instead, so the receiver never gets null.
        switch (i) {
            case 0:
                SparseResponses.dispatch((ResponseConsumer) receiver, (LongSparseArray) payload);
                return;
            case 1:
                ((FamilyGroupCallback) receiver).invoke((ServerFamilyGroup) payload);
                return;
            case 2:
                GroupCreationCallback creationCallback = (GroupCreationCallback) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = "Не удалось создать группу";
                }
                creationCallback.invoke(message);
                return;
            case 3:
                ((ActionDispatcher3) receiver).invoke(CollectionUtil.sortedWith((ArrayList) payload, new PointComparator(2)));
                return;
            case 4:
                ((ActionDispatcher3) receiver).invoke(((IntBox) payload).value);
                return;
            case 5:
                LastNotificationHandler lastNotificationHandler = (LastNotificationHandler) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = "Не удалось определить последнее уведомление";
                }
                lastNotificationHandler.process(message);
                return;
            case 6:
                Function1 function12 = (Function1) receiver;
                List list = (List) payload;
                // The receiver gets the list wrapped in a GroupsOnlineSnapshot, not the list
                // itself.
                function12.invoke(new GroupsOnlineSnapshot(list));
                return;
            case 7:
                ((Function1) receiver).invoke((HistoryCache) payload);
                return;
            case 8:
                Callback callback = (Callback) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = "Не удалось включить уведомления";
                }
                callback.invoke(message);
                return;
            case 9:
                PlacementAction placementAction = (PlacementAction) receiver;
                Throwable error = (Exception) payload;
                // Kind 9 reports failure as FALSE together with the message.
                Boolean result = Boolean.FALSE;
                message = error.getMessage();
                if (message == null) {
                    message = "Сервер не отвечает";
                }
                placementAction.complete(result, message);
                return;
            case 10:
                ((Function1) receiver).invoke((ResultPage) payload);
                return;
            case 11:
                ((Function1) receiver).invoke((ResultItem) payload);
                return;
            case 12:
                ((SortedResultsCallback) receiver).invoke(CollectionUtil.sortedWith((ArrayList) payload, new PointComparator(4)));
                return;
            case 13:
                ((StateUpdater) receiver).invoke((String) payload);
                return;
            case 14:
                ((StateUpdater2) receiver).invoke((ResultValue) payload);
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
                PermissionsCallback permissionsCallback = (PermissionsCallback) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = "Не удалось загрузить разрешения Суперзвонка";
                }
                permissionsCallback.invoke(message);
                return;
            case 22:
                NotificationListCallback listCallback = (NotificationListCallback) receiver;
                ArrayList arrayList = (ArrayList) payload;
                // keep only the first record for each id
                HashSet hashSet = new HashSet();
                // Kept records stay in their original order, ids are compared by equals and
                // hashCode, and an empty input yields an empty list.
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
                NotificationsErrorCallback notificationsCallback = (NotificationsErrorCallback) receiver;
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
                PrivacySaveCallback privacySaveCallback = (PrivacySaveCallback) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = "Не удалось сохранить настройки приватности";
                }
                privacySaveCallback.invoke(message);
                return;
            // Every kind above 28 or below 0 lands here, and its payload must be an Exception.
            default:
                PermissionsCallback sendCallback = (PermissionsCallback) receiver;
                message = ((Exception) payload).getMessage();
                if (message == null) {
                    message = sendFailed;
                }
                sendCallback.invoke(message);
                return;
        }
    }
}
