package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One class holds four coroutine bodies chosen by label; receiver and extra mean something
 * different for each label.
 */
public final class NotificationSetupCoroutine extends SuspendLambda implements Function2 {
   public Object receiver;
   public final int label;
   public final Object extra;

   public NotificationSetupCoroutine(Object receiver, Object extra, Continuation completion, int label) {
      super(2, completion);
      this.label = label;
      this.receiver = receiver;
      this.extra = extra;
   }

   /**
    * Label 0 form; the receiver is filled in later by create with the coroutine scope.
    */
   public NotificationSetupCoroutine(ToggleState toggleState, Continuation completion) {
      super(2, completion);
      this.label = 0;
      this.extra = toggleState;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      int mode = this.label;
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation continuation = (Continuation) completion;
      switch (mode) {
         case 0:
            // Only label 0 returns the body's own result, a Boolean; the other labels always
            // return Unit.
            return ((NotificationSetupCoroutine)this.create(continuation, coroutineScope)).invokeSuspend(unit);
         case 1:
            ((NotificationSetupCoroutine)this.create(continuation, coroutineScope)).invokeSuspend(unit);
            return unit;
         case 2:
            ((NotificationSetupCoroutine)this.create(continuation, coroutineScope)).invokeSuspend(unit);
            return unit;
         default:
            ((NotificationSetupCoroutine)this.create(continuation, coroutineScope)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      switch (label) {
         case 0:
            NotificationSetupCoroutine coroutine = new NotificationSetupCoroutine((ToggleState) extra, completion);
            coroutine.receiver = value;
            return coroutine;
         case 1 : {
            return new NotificationSetupCoroutine((SharedPreferences) receiver, (String) extra, completion, 1);
         }
         case 2 : {
            return new NotificationSetupCoroutine((Context) receiver, (PermissionRequester) extra, completion, 2);
         }
         default : {
            return new NotificationSetupCoroutine((MutableState)receiver, (MutableState)extra, completion, 3);
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      int mode = this.label;
      Unit unit = Unit.INSTANCE;
      Object data = this.extra;
      boolean stored = false;
      switch (mode) {
         case 0: {
            Failures.throwOnFailure(outcome);
            CoroutineScope scope = (CoroutineScope) receiver;
            ToggleState toggleState = (ToggleState) data;
            // Takes the pending handle and clears the slot, so the new step is handed the previous
            // one exactly once.
            TaskHandle previous = (TaskHandle) toggleState.pendingValue.getAndSet(null);
            AtomicReference ref = toggleState.pendingValue;
            LaunchedJob job = TextRangeFinder.launch(scope, null, null, new ProcessingStep(previous, toggleState, null, 9), 3);

            // Publishes the new job unless another one was stored meanwhile.
            do {
               // Retries only while the slot is still empty; if another job was stored first, that
               // one is kept and false is returned.
               if (ref.compareAndSet(null, job)) {
                  stored = true;
                  break;
               }
            } while (ref.get() == null);

            return stored;
         }
         case 1: {
            Failures.throwOnFailure(outcome);
            SharedPreferences preferences = (SharedPreferences) receiver;
            // Runs once per install: skips when this flag is already set or the value is empty.
            boolean applied = preferences.getBoolean("notifications_default_on_applied_v2", false);
            String value = (String) data;
            if (!TextUtils2.isEmpty(value) && !applied) {
               Listener2 err = new Listener2(16, preferences);
               Callback success = new Callback(0);
               ConcurrentHashMap cacheMap = ApiClient.cache;
               // The request runs on its own thread so this body returns without waiting for it.
               new Thread(new BackgroundRequest(value, err, success, 3)).start();
            }
            break;
         }
         case 2: {
            Failures.throwOnFailure(outcome);
            Context context = (Context) receiver;
            // Asks for the notification permission only after the wizard has finished, only on API
            // 33 or later where it is a runtime permission, and only when the check returns
            // anything other than 0, the platform's granted value.
            if (context.getSharedPreferences("kto_gde", 0).getBoolean("permission_wizard_finished", false)
               && Build.VERSION.SDK_INT >= 33
               && CompareUtils.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
               PermissionRequester requester = (PermissionRequester) data;
               requester.requestPermission("android.permission.POST_NOTIFICATIONS");
            }
            break;
         }
         default: {
            Failures.throwOnFailure(outcome);
            // Clears both default-on states together.
            ApiClient.setDefaultOnFirst((MutableState) receiver, false);
            ApiClient.setDefaultOnSecond((MutableState) data, false);
         }
      }
      return unit;
   }
}
