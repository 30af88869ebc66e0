/*
 * Backs a friend's settings screen, and every action reads friendInfo when it fires and does
 * nothing while it is unset. The navigation entries pass the friend's uid to ARouter routes. The
 * three switches react only to presses by the user and send the change to the server. Pin-to-top
 * goes through ContactRepository. Mute and block each call the server and then write the local
 * database in one Completable, so local state changes only after the server accepted. All
 * subscriptions go through addDisposable, and a failure shows the same error text.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.api.UserApi;
import app.api.request.UserUpdateFriendTopRequest;
import app.wallet.WalletApi;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoRxImpl;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import request.UserUpdateFriendMuteRequest;
import app.chat.action.ContactRepository;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A friend's chat settings: alias and group, details, pin to top, mute, block, delete the friend. The screen
 * sets the friend and the delete action.
 */
public class UserProfileSettingViewModel extends BaseViewModel {

    /**
     * Set by the screen once the friend is loaded; all listeners read it at click time rather than
     * capturing it.
     */
    public final ObservableField<FriendExtra> friendInfo = new ObservableField<>();
    /** The same friend under the name the delete action reads. */
    public final ObservableField<FriendExtra> user = friendInfo;

    public final View.OnClickListener clickAlias = v -> open("/alias/group/setting/profile/user");
    public final View.OnClickListener clickRemark = v -> {
        FriendExtra f = friendInfo.get();
        if (f != null) {
            // This route takes the id under "userId", while open passes it under "uid", so the key
            // has to match what each target reads.
            ARouter.getInstance().build("/v28/user/change/alias").withLong("userId", f.getUid()).navigation();
        }
    };
    public final View.OnClickListener clickDetails = v -> open("/v9/user/profile");
    public final View.OnClickListener clickSignature = null;
    /** Set by the screen: asks before deleting the friend. */
    public View.OnClickListener deleteFriend;

    public final CompoundButton.OnCheckedChangeListener clickTop = (button, checked) -> {
        FriendExtra f = friendInfo.get();
        // When the binding sets the checked state from friendInfo, the listener also fires, but
        // isPressed is false then; the check keeps data loading from sending requests.
        if (f == null || !button.isPressed()) {
            return;
        }
        // The checked state maps to the server flag 1 (pinned) or 0 (not pinned).
        ContactRepository.updateUserTop2(UserUpdateFriendTopRequest.UserUpdateFriendTopRequestBuilder
                .anApiUserUpdateFriendTopRequest().withUserId(f.getUid()).withChange(checked ? 1 : 0).build(),
                new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The switch is not flipped back on failure, so it can show a state the
                        // server rejected.
                        showError("设置失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    };
    /** Mute (no notifications) for this friend: saved on the server, then locally. */
    public final CompoundButton.OnCheckedChangeListener clickRemind = (button, checked) -> {
        FriendExtra f = friendInfo.get();
        if (f == null || !button.isPressed()) {
            return;
        }
        UserUpdateFriendMuteRequest request = new UserUpdateFriendMuteRequest();
        request.setFriendId(f.getUid());
        request.setMute(checked);
        // ignoreElements drops the server's reply value and andThen starts the local update only
        // after the request completes. If either step fails, the error handler shows the message.
        addDisposable(ApiServiceFactory.create(UserApi.class)
                .updateUserMute(request)
                .compose(HttpResultTransformer.handle_result())
                .ignoreElements()
                .andThen(UserDaoImpl.updateUserMuteRx(f.getUid(), checked))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, e -> showError("设置失败")));
    };
    /**
     * Block this friend: on the server's block list, then relation 3 locally (what the block list
     * and this switch read); unchecked, off the list and back to a friend (2).
     */
    public final CompoundButton.OnCheckedChangeListener clickShowName = (button, checked) -> {
        FriendExtra f = friendInfo.get();
        if (f == null || !button.isPressed()) {
            return;
        }
        WalletApi api = ApiServiceFactory.create(WalletApi.class);
        // The checked state chooses the request: checked adds the friend to the block list,
        // unchecked removes them. Both then take the same path through the local update.
        addDisposable((checked ? api.addBlackList(f.getUid()) : api.removeBlackList(f.getUid()))
                .compose(HttpResultTransformer.handle_result())
                .ignoreElements()
                .andThen(UserDaoRxImpl.updateUserBlank(f.getUid(), checked ? 3 : 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, e -> showError("设置失败")));
    };

    public UserProfileSettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Shared by entries whose route reads the id under "uid"; it is a no-op while no friend is
     * set.
     */
    private void open(String path) {
        FriendExtra f = friendInfo.get();
        if (f != null) {
            ARouter.getInstance().build(path).withLong("uid", f.getUid()).navigation();
        }
    }
}
