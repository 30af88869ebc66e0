/*
 * Mutable static settings: a schema version starting at 1 and two AccountFormatter keys.
 */
package app.store;

import util.AccountFormatter;

public final class Settings {

    public static int schemaVersion = 1;

    public static String[] keys = {
            AccountFormatter.FIRST,
            AccountFormatter.SECOND
    };

}
