/*
 * Represents one selectable friend group row. It holds the group entity, a checked flag toggled by
 * its click listener, and the number of friends stored in that group. The constructor starts the
 * count query immediately, so each row created issues its own database query. The resulting
 * disposable is registered with the parent selection view model. Errors and completion are
 * ignored, so a failed query leaves the count at its initial 0.
 */
package app.user.binding;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import base.BaseItemViewModel;

import com.lanbevan.user.vm.UserFriendGroupSelectViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendGroupEntity;

public final class FriendGroupSelectItemViewModel extends BaseItemViewModel {
    /**
     * Starts false; within this class only toggleListener changes it.
     */
    public final ObservableBoolean checked;
    public final ObservableField<FriendGroupEntity> group;
    /**
     * Holds the value returned by the friends-in-group count query for this group's nid. It stays
     * 0 until that value arrives and is not tied to the checked flag.
     */
    public final ObservableInt selectedCount;
    public final View.OnClickListener toggleListener;

    public FriendGroupSelectItemViewModel(UserFriendGroupSelectViewModel userFriendGroupSelectViewModel, FriendGroupEntity friendGroupEntity) {
        super(userFriendGroupSelectViewModel);
        this.group = new ObservableField<>();
        this.selectedCount = new ObservableInt(0);
        this.checked = new ObservableBoolean(false);
        this.toggleListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObservableBoolean observableBoolean = FriendGroupSelectItemViewModel.this.checked;
                // Each click flips the flag, so two clicks return the row to its previous state.
                observableBoolean.set(!observableBoolean.get());
            }
        };
        this.group.set(friendGroupEntity);
        // The count query is keyed by nid; it runs on Schedulers.io() and the counts arrive on the
        // main thread.
        UserDaoImpl.getFriendInFriendGroupCountRx(friendGroupEntity.getNid()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                userFriendGroupSelectViewModel.addDisposable(disposable);
            }

            @Override
            public void onNext(Integer num) {
                FriendGroupSelectItemViewModel.this.selectedCount.set(num.intValue());
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
