/*
 * Shows a user's profile by feeding two values into UserProfileFriendObserver: first the stored
 * user row, then that row re-read after the server's profile has been saved. Both steps run on an
 * IO thread, and their results arrive on the main thread. saveProfile is static and takes only the
 * response: it writes the friend relation to the logged-in account and then the user entity. The
 * activity registers as the view model's callback before loading.
 */
package com.lanbevan.user.ui.activity;

import androidx.appcompat.widget.ApiServiceFactory;
import com.lanbevan.app.R;

import app.api.UserApi;
import app.chat.UserProfileResponse;
import app.databinding.UserProfileBinding;
import app.track.UserSession;
import app.user.binding.UserProfileFriendObserver;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserProfileViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A user's profile. Shows the stored user at once and refreshes it from the server; the main
 * button sends a friend request, opens the chat or accepts a pending request (see the view model).
 */
@Route(path = "/v9/user/profile")
public class UserProfileActivity extends BaseActivity implements UserProfileViewModel.UserProfileCallback {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_profile;
    }

    @Override
    public final int getVariableId() {
        return 129;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserProfileViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((UserProfileBinding) binding).toolbar, true);
    }

    @Override
    public void initData() {
        UserProfileViewModel vm = (UserProfileViewModel) viewModel;
        vm.callback = this;
        // The uid is 0 when the extra is absent. It is copied into a local so both lambdas query
        // the id read here.
        vm.userId = getIntent().getLongExtra("uid", 0L);
        long uid = vm.userId;
        UserApi userApi = ApiServiceFactory.create(UserApi.class);
        // Stored row first (it may be missing), then the server's profile, stored and shown.
        Observable.fromCallable(() -> UserDaoImpl.getUser(uid))
                .onErrorResumeNext(Observable.empty())
                .concatWith(userApi.getUserProfile(uid)
                        .compose(HttpResultTransformer.<UserProfileResponse>handleResult())
                        .map(profile -> {
                            // Runs on the IO thread inside map. Saving first means the re-read row
                            // reflects the server's data in the same form as the stored read.
                            saveProfile(profile);
                            // In RxJava 2, a null from fromCallable or map is an error, and
                            // onErrorResumeNext turns it, like a network error, into an empty
                            // stream. The observer then just gets fewer values; offline, for
                            // example, only the stored row arrives.
                            return UserDaoImpl.getUser(uid);
                        })
                        .onErrorResumeNext(Observable.empty()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserProfileFriendObserver(vm));
    }

    /** Stores a user profile and the relation to the logged-in user. */
    public static void saveProfile(UserProfileResponse profile) {
        // The relation stores the profile's long alias as its alias description, and the logged-in
        // uid from UserSession as the login it belongs to, next to the profile's own id.
        UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                .withCreateTime(profile.getCreateTime()).withVersion(profile.getVersion())
                .withFriendTagId(profile.getFriendTagId()).withRelation(profile.getRelation())
                .withLoginId(UserSession.getLoginUid()).withAlias(profile.getAlias())
                .withUid(profile.getId()).withaAiasDesc(profile.getLongAlias()).build());
        // The user entity is built from the same response and inserted after the relation row.
        UserDaoImpl.insertUser(UserEntity.fromResponse(profile), 0);
    }
}
