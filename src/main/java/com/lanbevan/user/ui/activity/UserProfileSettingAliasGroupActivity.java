/*
 * Edits which friend group a friend belongs to. initData loads the stored friend into the view
 * model through AliasGroupObserver. When the picker returns under REQUEST_GROUP, saveGroup sends
 * the new tag to the server and applies it locally through FriendGroupUpdater; on success the
 * friend row is read once more and pushed through a fresh AliasGroupObserver. userId links
 * initData to the result handler.
 */
package com.lanbevan.user.ui.activity;

import androidx.appcompat.widget.ApiServiceFactory;
import com.lanbevan.app.R;

import app.api.UserApi;
import app.api.request.FriendGroupUpdateRequest;
import app.chat.action.FriendGroupUpdater;
import app.databinding.ProfileAliasGroupBinding;
import app.user.binding.AliasGroupObserver;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserProfileSettingAliasGroupViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A friend's alias and friend group ("uid" extra). The group is picked on the group screen
 * (request 4563) and saved on the server, then locally.
 */
@Route(path = "/alias/group/setting/profile/user")
public class UserProfileSettingAliasGroupActivity extends BaseActivity
        implements UserProfileSettingAliasGroupViewModel.AliasGroupCallback {

    /**
     * Request code for the group picker; onActivityResult ignores results under any other code.
     */
    public static final int REQUEST_GROUP = 4563;

    /**
     * Assigned in initData and read in onActivityResult, so it must be set before a picker result
     * arrives; it is 0 when the extra is absent.
     */
    public long userId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_profile_setting_alias_group;
    }

    @Override
    public final int getVariableId() {
        return 102;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserProfileSettingAliasGroupViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((ProfileAliasGroupBinding) binding).toolbar, true);
    }

    @Override
    public void initData() {
        UserProfileSettingAliasGroupViewModel vm = (UserProfileSettingAliasGroupViewModel) viewModel;
        vm.callback = this;
        userId = getIntent().getLongExtra("uid", 0L);
        vm.friendId = userId;
        // Each row the friend stream emits is pushed into the view model through
        // AliasGroupObserver.
        UserDaoImpl.getFriendRx(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AliasGroupObserver(vm));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: the right request, RESULT_OK and a non-null intent. A
        // cancelled picker returns without any server call.
        if (requestCode != REQUEST_GROUP || resultCode != RESULT_OK || data == null) {
            return;
        }
        UserProfileSettingAliasGroupViewModel vm = (UserProfileSettingAliasGroupViewModel) viewModel;
        // A missing friendTagId extra is sent as tag 0.
        saveGroup(userId, data.getLongExtra("friendTagId", 0L))
                .subscribe(() -> {
                    showMessage("修改成功");
                    // take(1) reads the updated row a single time, and its disposable is handed to
                    // the view model through addDisposable.
                    vm.addDisposable(UserDaoImpl.getFriendRx(userId).take(1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(friend -> new AliasGroupObserver(vm).onNext(friend), e -> { }));
                }, e -> showError("修改失败"));
    }

    /** Puts the friend in the friend group on the server, then locally (also the verify screen's choice). */
    public static Completable saveGroup(long userId, long friendTagId) {
        // The same request object is sent to the server and given to FriendGroupUpdater, so the
        // local update applies exactly the tag and user that were sent.
        FriendGroupUpdateRequest request = FriendGroupUpdateRequest.Builder.anApiFriendGroupUpdateRequest()
                .withFriendTagId(friendTagId)
                .withFriendUserId(userId)
                .build();
        // map runs FriendGroupUpdater only after handle_result has passed the response, so the
        // local write follows server success. ignoreElements turns the chain into a Completable
        // that only completes or fails, and nothing is sent until it is subscribed.
        return ApiServiceFactory.create(UserApi.class)
                .updateFriendGroup(request)
                .compose(HttpResultTransformer.handle_result())
                .map(new FriendGroupUpdater(request))
                .ignoreElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
