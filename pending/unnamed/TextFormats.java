/*
 * Static text helpers: a day.month.year date formatter created on each call, a pass-through for
 * StaticLayout justification, and a cast of its argument to RemoteAction.
 */
package unnamed;

import android.app.RemoteAction;
import android.text.StaticLayout;

import java.time.format.DateTimeFormatter;

public abstract class TextFormats {

    public static DateTimeFormatter dateFormatter() {
        Object formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        return (DateTimeFormatter)formatter;
    }

    public static void setJustification(final StaticLayout.Builder builder, final int mode) {
        builder.setJustificationMode(mode);
    }

    public static void checkAction(Object cb) {
        RemoteAction action = (RemoteAction)cb;
    }
}
