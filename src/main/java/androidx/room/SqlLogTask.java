/*
 * Deferred call that passes a database wrapper, SQL text and bind-argument list to a static
 * QueryInterceptorDatabase hook once an executor runs it.
 */
package androidx.room;

import java.util.ArrayList;
import java.util.List;

public final class SqlLogTask implements Runnable {
    public final QueryInterceptorDatabase database;
    public final String sql;
    public final List bindArgs;

    public SqlLogTask(QueryInterceptorDatabase database, String sql, ArrayList bindArgs) {
        this.database = database;
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Bind arguments are not copied here; the hook receives the same list object given to the
        // constructor.
        QueryInterceptorDatabase.s(this.database, this.sql, this.bindArgs);
    }
}
