/*
 * Lets the user pick friend groups. The constructor loads all friend groups from the local
 * database on the io scheduler and puts the default group first through UserFriendGroupMapper. On
 * the main thread it then rebuilds items for each emission. Each row is a
 * FriendGroupSelectItemViewModel, and confirmClick reads its checked and selectedCount fields. On
 * confirm, the nids of the checked groups go back to UserFriendGroupSelectActivity as the result
 * extra "data", provided callback is that activity.
 */
package com.lanbevan.user.vm;

import recycler.ObservableValue;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import app.main.res.R;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;

import com.lanbevan.user.ui.activity.UserFriendGroupSelectActivity;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.util.ArrayList;
import java.util.List;


import app.user.binding.FriendGroupSelectItemViewModel;

public class UserFriendGroupSelectViewModel extends BaseViewModel {

    public UserFriendGroupSelectCallback callback;

    public final ObservableArrayList<FriendGroupSelectItemViewModel> items = new ObservableArrayList<>();
    public final ObservableValue<FriendGroupSelectItemViewModel> itemBinding = ObservableValue.of(98, R.layout.adapter_item_user_friend_group_select);

    public final View.OnClickListener confirmClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            ArrayList<Integer> checkedIds = new ArrayList<>();

            long totalCount = 0;

            // selectedCount is added up only over checked rows. For example, checked groups
            // holding 3 and 0 friends give 3 and pass. Checking only empty groups gives 0 and
            // shows the toast.
            for (FriendGroupSelectItemViewModel vm : items) {
                if (vm.checked.get()) {

                    // The long nid is cast to int to fit the ArrayList<Integer> extra, so the
                    // default group adds 0.
                    checkedIds.add((int) vm.group.get().getNid());

                    totalCount += vm.selectedCount.get();
                }
            }

            // If nothing is checked, the click ends without a message.
            if (checkedIds.isEmpty()) {
                return;
            }

            if (totalCount == 0) {
                showToast("请选择存在好友的分组");
                return;
            }

            if (callback != null) {
                // callback must be the activity itself, or this cast throws ClassCastException.
                Activity activity = (UserFriendGroupSelectActivity) callback;
                Intent intent = new Intent();
                intent.putExtra("data", checkedIds);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

        }
    };

    public UserFriendGroupSelectViewModel(Application application) {
        super(application);

        new ObservableMap<>(UserDaoImpl.getAllFriendGroupsRx(), new UserFriendGroupMapper())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        List<FriendGroupEntity> friendGroupEntities = (List<FriendGroupEntity>) o;
                        // Clearing first makes each emission replace the whole list instead of
                        // adding to it.
                        items.clear();
                        for (FriendGroupEntity g : friendGroupEntities) {
                            items.add(new FriendGroupSelectItemViewModel(UserFriendGroupSelectViewModel.this, g));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    public interface UserFriendGroupSelectCallback {
    }
}
