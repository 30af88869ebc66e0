/*
 * Keeps a single static, mutable list of strings shared process-wide.
 */
package app.history;

import java.util.ArrayList;

public final class RecentItems {
    public static final ArrayList<String> items = new ArrayList<>();
}
