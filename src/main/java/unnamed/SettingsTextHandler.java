/*
 * Handles callbacks from settings and feedback screens by writing into three Compose states, with
 * caseId choosing how the argument is read. Depending on the case, the states receive titles,
 * message texts, visibility flags, a counter with a timestamp, or a sorted message list with its
 * highest id. The release branch of the press case defers its work to the main thread through a
 * Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SettingsTextHandler implements Function1 {
   public final MutableState subtitleState;
   public final int caseId;
   public final MutableState titleState;
   public final MutableState textState;

   public SettingsTextHandler(int caseRef, MutableState titleState, MutableState subtitleState, MutableState textState) {
      this.caseId = caseRef;
      this.titleState = titleState;
      this.subtitleState = subtitleState;
      this.textState = textState;
   }

   @Override
   public Object invoke(Object obj) {
      int caseIdx = caseId;
      Object result = Unit.INSTANCE;
      MutableState aux = this.textState;
      MutableState extra = this.subtitleState;
      MutableState target = this.titleState;

      switch (caseIdx) {
         // Cases 0 to 3 only check the argument: getClass throws on null, and the Boolean cast and
         // unboxing throw on null or on any other type. They then leave all three states to
         // ApiClient.applyState.
         case 0:
            ((Object) obj).getClass();
            ApiClient.applyState(target, extra, aux);
            return result;
         case 1:
            ((Boolean) obj).booleanValue();
            ApiClient.applyState(target, extra, aux);
            return result;
         case 2:
            ((Boolean) obj).booleanValue();
            ApiClient.applyState(target, extra, aux);
            return result;
         case 3:
            ((Boolean) obj).booleanValue();
            ApiClient.applyState(target, extra, aux);
            return result;
         // Cases 4 and 5 switch both flag states off and store the given string as the text.
         case 4: {
            String str = (String) obj;
          str.getClass();
            Boolean falseBox = Boolean.FALSE;
            target.setValue(falseBox);
            extra.setValue(falseBox);
            aux.setValue(str);
            return result;
         }
         case 5: {
            String str5 = (String) obj;
          str5.getClass();

            Boolean falseBox = Boolean.FALSE;
            target.setValue(falseBox);
            extra.setValue(falseBox);
            aux.setValue(str5);

            return result;
         }
         case 6: {
            String str2 = (String) obj;
          str2.getClass();

            // Only the listed names change a state before the text is stored, and one name is
            // replaced by a different text. Any other string goes into textState unchanged.
            switch (str2) {
               case "Настройки уведомлений":
                  target.setValue("Настройки");
                  break;
               case "Суперзвонок":
                  extra.setValue("Настройки");
                  break;
               case "Геолокация":
                  str2 = "Работает";
                  break;
               case "Карты":
                  str2 = "Карты";
                  break;
            }

            aux.setValue(str2);
            return result;
         }
         case 7: {
            FamilyMemberResponse serverId = (FamilyMemberResponse) obj;
          serverId.getClass();

            // The title shows the member's name, and the other two states get fixed labels.
            target.setValue(serverId.name);
            extra.setValue("Настройки участников");
            aux.setValue("Настройки участника");
            return result;
         }
         case 8: {
            String str3 = (String) obj;
          str3.getClass();

            switch (str3) {
               case "Настройки уведомлений":
                  target.setValue("Помощь");
                  break;
               case "Суперзвонок":
                  extra.setValue("Помощь");
                  break;
            }

            aux.setValue(str3);
            return result;
         }
         case 9: {
            String title = (String) obj;
          title.getClass();
            target.setValue(title);

            String body;
            // Turns the chosen topic into a message template that starts with a greeting; an
            // unknown topic gets the greeting alone. The topic itself becomes the title.
            switch (title) {
               case "Пожаловаться":
                  body = "Здравствуйте!\nХочу оставить жалобу:\n";
                  break;
               case "Вопрос по приложению":
                  body = "Здравствуйте!\nУ меня вопрос по приложению:\n";
                  break;
               case "Предложить улучшение":
                  body = "Здравствуйте!\nПредлагаю улучшение:\n";
                  break;
               case "Сообщить о проблеме":
                  body = "Здравствуйте!\nХочу сообщить о проблеме:\n";
                  break;
               default:
                  body = "Здравствуйте!\n";
            }

            extra.setValue(body);
            aux.setValue("Обратная связь");
            return result;
         }
         case 10: {
            String text = (String) obj;
          text.getClass();

            target.setValue("Сообщить о проблеме");
            // Places the given text between a fixed header and a prompt asking for a description.
            extra.setValue("Здравствуйте!\nХочу сообщить о проблеме.\n\n" + text + "\n\nОписание проблемы:\n");
            aux.setValue("Обратная связь");
            return result;
         }
         case 11: {
            // True marks a press, which raises the counter, records the start time and sets the
            // flag.
            if (((Boolean) obj).booleanValue()) {
               target.setValue(ApiClient.currentCount(target) + 1);
               extra.setValue(SystemClock.elapsedRealtime());
               ApiClient.setStateFlag(aux, true);
            } else {
               int count = ApiClient.currentCount(target);
               long elapsed = SystemClock.elapsedRealtime();
               // Expects subtitleState to hold the Number written on the last press.
               long start = ((Number) extra.getValue()).longValue();
               // Keeps the flag up for at least 700 ms after a press. A press at 1000 and a
               // release at 1300 give a delay of 400; a release at 2000 gives 0 because the result
               // is clamped.
               long delay = Math.max(0L, 700L - (elapsed - start));
               // The runnable gets the count read at release time, together with the title and
               // text states.
               new Handler(Looper.getMainLooper()).postDelayed(new SettingsRunnable(count, target, aux, 0), delay);
            }
            return result;
         }
         case 12: {
            String errText = (String) obj;
          errText.getClass();
            // On failure the flag goes off and the error text is appended to a fixed
            // connection-problem message.
            target.setValue(Boolean.FALSE);
            extra.setValue("Не удалось отправить сообщение. Проверьте подключение к интернету и попробуйте ещё раз.\n\n" + errText);
            ApiClient.clearStateFlag(aux, false);
            return result;
         }
         case 13: {
            String errText2 = (String) obj;
          errText2.getClass();
            target.setValue(Boolean.FALSE);
            extra.setValue(errText2);
            aux.setValue(Boolean.TRUE);
            return result;
         }
         default: {
            List messages = (List) obj;

            // The sorted copy goes into titleState, while the scan for the highest id below runs
            // over the unsorted input.
            List sorted = CollectionsKt.sortedWith(messages, new SortComparator(19));
            ConcurrentHashMap cacheMap = ApiClient.cache;
            target.setValue(sorted);

            Integer maxId = null;
            Iterator it = messages.iterator();
            // Keeps the largest id by compareTo; for ids 3, 9 and 5 it keeps 9. An empty list
            // stores 0, and a null id throws during the comparison.
            if (it.hasNext()) {
               maxId = ((FamilyChatMessage) it.next()).id;

               while (it.hasNext()) {
                  Integer nextId = ((FamilyChatMessage) it.next()).id;
                  if (maxId.compareTo(nextId) < 0) {
                     maxId = nextId;
                  }
               }
            }

            extra.setValue(maxId != null ? maxId : 0);
            aux.setValue("");
            return result;
         }
      }
   }
}
