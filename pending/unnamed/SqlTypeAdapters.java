/*
 * Detects once, at class initialisation, whether java.sql.Date can be loaded. On success it fills
 * the three adapter fields from SqlDateAdapter and SqlTimeAdapter; otherwise the fields stay null,
 * so readers must handle null.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {
    /**
     * Assigned before the static block runs, because static initialisers execute in textual order.
     */
    public static final boolean hasSqlTypes = isPresent("java.sql.Date");
    public static AdapterFactory dateAdapter;
    public static AdapterFactory timestampAdapter;
    public static AdapterFactory timeAdapter;

    static {
        if (hasSqlTypes) {
            new SqlDateType(Date.class);
            new SqlDateType(Timestamp.class);
            dateAdapter = SqlDateAdapter.DATE_FACTORY;
            timestampAdapter = SqlDateAdapter.TIMESTAMP_FACTORY;
            timeAdapter = SqlTimeAdapter.FACTORY;
        } else {
            dateAdapter = null;
            timestampAdapter = null;
            timeAdapter = null;
        }
    }

    private static boolean isPresent(String className) {
        // Class.forName also initialises the class. Only ClassNotFoundException yields false;
        // other linkage errors propagate.
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }
}
