/*
 * Captures a database wrapper, an SQL string and its bind arguments, and replays them into a
 * static QueryInterceptorDatabase hook when run on whatever executor receives it.
 */
package androidx.room;

import java.util.ArrayList;
import java.util.List;

public final class QueryNotifyTask implements Runnable {
    public final QueryInterceptorDatabase database;
    public final String sql;
    public final List bindArgs;

    public QueryNotifyTask(QueryInterceptorDatabase database, String sql, ArrayList bindArgs) {
        this.database = database;
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The list is the caller's own ArrayList reference, so later changes to it are seen when
        // this runs.
        QueryInterceptorDatabase.L(this.database, this.sql, this.bindArgs);
    }
}
