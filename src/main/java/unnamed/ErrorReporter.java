/*
 * Reports a failed settings operation into UI state. It clears the loading flag and writes a
 * Russian error message made of a fixed prefix and the exception's message. Mode 0 words it as a
 * failure to load settings, and any other mode as a failure to save.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ErrorReporter implements Runnable {
   @Override
   public final void run() {
      String fallback = "ошибка";
      switch (this.mode) {
         case 0: {
            this.loading.setValue(Boolean.FALSE);
            String text = this.error.getMessage();
            // When getMessage returns null, the fixed fallback word stands in for the exception
            // text.
            this.message.setValue("Не удалось загрузить настройки: ".concat(text != null ? text : fallback));
            return;
         }
         default: {
            this.loading.setValue(Boolean.FALSE);
            String text = this.error.getMessage();
            this.message.setValue("Не удалось сохранить: ".concat(text != null ? text : fallback));
            return;
         }
      }
   }

   public final Exception error;
   public final MutableState loading;
   public final int mode;
   public final MutableState message;

   public ErrorReporter(Exception error, MutableState loading, MutableState message, int mode) {
      this.mode = mode;
      this.error = error;
      this.loading = loading;
      this.message = message;
   }
}
