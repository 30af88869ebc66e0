/*
 * Binds one friend group row. It holds the group entity and loads the group's member count from
 * the local database in the background. A tap opens the group's member list, and a long press
 * shows a bottom menu of group actions. The count subscription is handed to the owning view model
 * so it is disposed with it, and taps do nothing until that count has arrived and is non-zero.
 */
package app.user.binding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbevan.user.ui.fragment.FriendGroupFragment;
import com.lanbevan.user.view.FriendGroupBottomPop;
import com.lanbevan.user.vm.FriendGroupViewModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendGroupEntity;

import java.util.ArrayList;
import java.util.Objects;

import app.callback2.FriendGroupOptionListener;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import base.BaseItemViewModel;

public final class FriendGroupItem extends BaseItemViewModel<FriendGroupViewModel> {
    /**
     * Set once in the constructor; equals and hashCode are both derived from this field.
     */
    public final ObservableField<FriendGroupEntity> group = new ObservableField<>();
    /**
     * Starts at 0 and changes only when the database query emits, so a failed query leaves it at
     * 0.
     */
    public final ObservableInt memberCount = new ObservableInt(0);
    public final FriendGroupLongClickListener longClickListener = new FriendGroupLongClickListener();
    public final FriendGroupClickListener clickListener = new FriendGroupClickListener();

    public FriendGroupItem(FriendGroupViewModel viewModel, FriendGroupEntity entity) {
        super(viewModel);
        group.set(entity);
        // The count query runs on the io scheduler and is delivered on the main thread, where
        // memberCount drives the bound view.
        UserDaoImpl.getFriendInFriendGroupCountRx(entity.getNid())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registered with the view model so the query is disposed together with it.
                    viewModel.addDisposable(d);
                }

                @Override
                public void onNext(Integer integer) {
                    memberCount.set(integer);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
    }


    public final class FriendGroupLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            FriendGroupEntity entity = group.get();
            FriendGroupViewModel.GroupView listener = viewModel.view;
            // With no attached view nothing is shown, but the press is still consumed by the
            // return below.
            if (listener != null) {
                FriendGroupFragment fragment = (FriendGroupFragment) listener;
                ArrayList<FriendGroupBottomPop.GroupAction> options = new ArrayList<>();
                // Creating a group is offered for every group, including the one with nid 0.
                options.add(FriendGroupBottomPop.GroupAction.CreateGroup);
                // nid 为 0 的分组不可改名或删除
                if (entity.getNid() != 0L) {
                    options.add(FriendGroupBottomPop.GroupAction.ChangeName);
                    options.add(FriendGroupBottomPop.GroupAction.DeleteGroup);
                }
                fragment.getActivity();
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.h = Boolean.FALSE;
                BasePopupView popupView = new FriendGroupBottomPop(fragment.getActivity(), options,
                        new FriendGroupOptionListener(fragment, entity));
                boolean isCenterPopup = popupView instanceof CenterPopupView;
                popupView.popupInfo = popupInfo;
                popupView.m();
            }
            // Returning true consumes the long press, so Android does not also fire the click
            // listener for it.
            return true;
        }
    }

    public final class FriendGroupClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A group whose count is still 0, whether truly empty or not yet loaded, does not
            // open.
            if (memberCount.get() == 0){
                return;
            }
            FriendGroupEntity entity = group.get();
            // Passes the group's nid as friendGroupId to the route that lists the group's friends.
            ARouter.getInstance().build("/v33/friend/group/friends/list")
                    .withLong("friendGroupId", entity.getNid())
                    .navigation();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FriendGroupItem that = (FriendGroupItem) o;
        return Objects.equals(group, that.group);
    }

    @Override
    public int hashCode() {
        return Objects.hash(group);
    }
}
