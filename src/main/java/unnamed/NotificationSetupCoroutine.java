/*
 * Runs one of three short notification setup tasks as a coroutine body, chosen by label. Label 1
 * reads a preference flag and, given a non-empty string while that flag is unset, starts a
 * background thread. Label 2 asks for the notification permission when needed. Any other label
 * sets two states to false. invoke builds a fresh copy through create and calls invokeSuspend on
 * it directly, so each call runs on its own instance and finishes without suspending.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import androidx.compose.runtime.MutableState;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotificationSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds a SharedPreferences, a Context or a MutableState, depending on label; extra holds the
    * second argument that matches it.
    */
   public Object receiver;
   public final int label;
   public final Object extra;

   public NotificationSetupCoroutine(Object receiver, Object extra, Continuation completion, int label) {
      super(2, completion);
      this.label = label;
      this.receiver = receiver;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      int mode = this.label;
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation continuation = (Continuation) completion;
      switch (mode) {
         case 1:
            ((NotificationSetupCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            return unit;
         case 2:
            ((NotificationSetupCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            return unit;
         default:
            ((NotificationSetupCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The casts here check that receiver and extra fit the label, so a mismatched pair throws
      // ClassCastException as soon as the copy is made. Any label other than 1 or 2 produces a
      // copy with label 3.
      switch (label) {
         case 1 : {
            return new NotificationSetupCoroutine((SharedPreferences) receiver, (String) extra, completion, 1);
         }
         case 2 : {
            return new NotificationSetupCoroutine((Context) receiver, (ActivityResultLauncher) extra, completion, 2);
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
         case 1: {
            // Rethrows when the outcome carries a failure, before any work is done.
            ResultKt.throwOnFailure(outcome);
            SharedPreferences preferences = (SharedPreferences) receiver;
            boolean applied = preferences.getBoolean("notifications_default_on_applied_v2", false);
            String value = (String) data;
            // TextUtils.isEmpty treats null as empty, so a null string also skips the request. The
            // applied flag is only read in this code, never written.
            if (!TextUtils.isEmpty(value) && !applied) {
               Listener2 err = new Listener2(16, preferences);
               TextMappingFunction success = new TextMappingFunction(8);
               ConcurrentHashMap cacheMap = ApiClient.cache;
               // The request runs on a new thread, so this body returns at once. The error
               // listener is given the preferences.
               new Thread(new BackgroundTask2(value, err, success, 3)).start();
            }
            break;
         }
         case 2: {
            ResultKt.throwOnFailure(outcome);
            Context context = (Context) receiver;
            // A check result of 0 means granted, so the request is launched only when the
            // permission is missing. That happens only on API 33 or later, where this permission
            // exists, and only after the wizard flag is set. The preference is read first because
            // of the order of the && operands.
            if (context.getSharedPreferences("kto_gde", 0).getBoolean("permission_wizard_finished", false)
               && Build.VERSION.SDK_INT >= 33
               && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
               ActivityResultLauncher requester = (ActivityResultLauncher) data;
               requester.launch("android.permission.POST_NOTIFICATIONS");
            }
            break;
         }
         default: {
            ResultKt.throwOnFailure(outcome);
            ApiClient.setDefaultOnFirst((MutableState) receiver, false);
            ApiClient.setDefaultOnSecond((MutableState) data, false);
         }
      }
      return unit;
   }
}
