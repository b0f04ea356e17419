/*
 * Turns the foreground flag and a screen label into a diagnostic URL. Both public volatile fields
 * are read fresh on each call, and the background check always wins over the label. Known labels
 * are grouped into chat, video, audio, notifications, map, people and settings categories, and
 * every other label gets one fallback URL.
 */
package unnamed;

import java.util.Locale;

import kotlin.text.StringsKt;

public abstract class CoreUtils {

    public static volatile boolean appInForeground;
    public static volatile String startLabel = "Запуск";

    /**
     * While appInForeground is off, the background URL is returned whatever startLabel holds.
     */
    public static String diagnosticUrl() {
        if (!appInForeground) {
            return "diag://unclassified-background";
        } else {
            // Trimming and lowercasing with Locale.ROOT lets " Карта " or "КАРТА" match "карта"
            // without locale-specific case rules.
            String label = StringsKt.trim(startLabel).toString().toLowerCase(Locale.ROOT);

            String result;
            switch (label) {
                case "личный чат":
                case "чат группы":
                    result = "diag://unclassified-chat";
                    break;
                case "видеозвонок":
                    result = "diag://unclassified-video";
                    break;
                case "позвонить":
                case "аудиозвонок":
                    result = "diag://unclassified-audio";
                    break;
                case "уведомления":
                case "настройки уведомлений":
                    result = "diag://unclassified-notifications";
                    break;
                case "карта":
                    result = "diag://unclassified-map";
                    break;
                case "группы":
                case "люди":
                    result = "diag://unclassified-people";
                    break;
                case "настройки":
                case "использование трафика":
                case "разрешения приложения":
                    result = "diag://unclassified-settings";
                    break;
                // Any unlisted label lands here, including startLabel's initial value. A
                // foreground app therefore reports foreground-other until the label becomes one of
                // the listed ones.
                default:
                    result = "diag://unclassified-foreground-other";
            }

            return result;
        }
    }
}
