/*
 * Serves both as an Rx mapping function that hands a list of group members to the DAO's
 * insert-or-update call and as a completable observer whose callbacks do nothing.
 */
package app.event;

import com.selmetix.imlib.db.dao.impl.GroupMemberDaoRxImpl;

import java.util.List;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public final class GroupMemberInsertFunction implements Function, CompletableObserver {

    public GroupMemberInsertFunction() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        // The raw cast expects a List; any other input fails with ClassCastException.
        return GroupMemberDaoRxImpl.insertOrUpdateIgnoreRx((List) value);
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
