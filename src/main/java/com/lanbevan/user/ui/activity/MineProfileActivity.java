/*
 * My profile screen, where the avatar, name and age can be changed. The view model calls
 * onChangeMineAvatar to start the system image picker. Results from the picker and from the text
 * input screens meet in onActivityResult, which routes them to uploadAvatar or updateMine. Both
 * methods build an RxJava chain that passes through InsertUserRefreshAction and reports to
 * ProfileUpdateObserver on the main thread.
 */
package com.lanbevan.user.ui.activity;

import androidx.appcompat.widget.ApiServiceFactory;
import com.lanbevan.app.R;

import app.api.UserApi;
import app.api.request.UpdateMineProfileRequest;
import app.chat.action.InsertUserRefreshAction;
import app.chat.action.HeadImageUploader;
import app.chat.action.UpdateMineProfileAction;
import app.util2.UriUtils;
import app.databinding.MineProfileToolbarBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.MineProfileViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * My profile: avatar, nickname, sex, age, signature and QR code. Name and age are typed on the
 * common input screen (request codes 1348 and 1349), which returns the text as "content".
 */
@Route(path = "/mine/profile/setting")
public class MineProfileActivity extends BaseActivity implements MineProfileViewModel.AvatarView {

    /**
     * Request codes for the three result sources; they must differ so that onActivityResult can
     * tell the replies apart.
     */
    public static final int REQUEST_NAME = 1348;
    public static final int REQUEST_AGE = 1349;
    public static final int REQUEST_AVATAR = 1350;

    /** Reports a profile update: toast on success or failure. */
    public static final class ProfileUpdateObserver implements Observer<Object> {
        public final MineProfileActivity activity;

        public ProfileUpdateObserver(MineProfileActivity activity) {
            this.activity = activity;
        }

        /**
         * Hands the subscription to the view model's addDisposable before any result arrives.
         */
        @Override
        public void onSubscribe(Disposable d) {
            ((MineProfileViewModel) activity.viewModel).addDisposable(d);
        }

        /**
         * Runs once per emitted item, so a chain that emits twice would show two toasts.
         */
        @Override
        public void onNext(Object o) {
            activity.showMessage("修改成功");
        }

        @Override
        public void onError(Throwable e) {
            activity.showError("修改失败");
        }

        @Override
        public void onComplete() {
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_mine_profile;
    }

    @Override
    public final int getVariableId() {
        return 127;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(MineProfileViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((MineProfileToolbarBinding) binding).toolbar, true);
    }

    /**
     * Registers this screen with the view model as view10.
     */
    @Override
    public void initData() {
        ((MineProfileViewModel) viewModel).view10 = this;
    }

    @Override
    public void onChangeMineAvatar() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        startActivityForResult(pick, REQUEST_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String content = data.getStringExtra("content");
        // The avatar branch needs a URI; the name and age branches need non-empty "content".
        if (requestCode == REQUEST_AVATAR && data.getData() != null) {
            uploadAvatar(UriUtils.toFile(this, data.getData()));
        } else if (requestCode == REQUEST_NAME && !TextUtils.isEmpty(content)) {
            updateMine(content.trim(), null);
        } else if (requestCode == REQUEST_AGE && !TextUtils.isEmpty(content)) {
            // The age must parse as an integer after trimming: " 25 " gives 25, while "abc" shows
            // an error and sends nothing.
            try {
                updateMine(null, Integer.parseInt(content.trim()));
            } catch (NumberFormatException e) {
                showError("请输入正确的年龄");
            }
        }
    }

    /** Uploads the picked image as my avatar (compressed, type "Head") and saves its path in my profile. */
    public void uploadAvatar(java.io.File file) {
        // The upload source is created first; observeOn moves the profile update step onto an IO
        // thread, while the later subscribeOn runs the upload itself there.
        Observable saved = Observable.create(new HeadImageUploader(file))
                .observeOn(Schedulers.io())
                .flatMap(new UpdateMineProfileAction());
        // Raw Observable types are used, so the element types passed between steps are not checked
        // at compile time.
        saved.flatMap(new InsertUserRefreshAction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileUpdateObserver(this));
    }

    /** Sends my profile with the new name and/or age; the other fields stay as stored. */
    public void updateMine(String name, Integer age) {
        // Without a stored profile nothing is sent and no toast appears.
        UserEntity mine = UserDaoImpl.getMine();
        if (mine == null) {
            return;
        }
        // Each field comes from the stored profile unless it is given: updateMine(null, 30) sends
        // the stored name with age 30. The reply is unwrapped by handle_result before
        // InsertUserRefreshAction runs.
        ApiServiceFactory.create(UserApi.class)
                .updateMineProfile(UpdateMineProfileRequest.UpdateMineProfileRequestBuilder.anApiUpdateMIneProfileRequest()
                        .withAvatar(mine.getAvatar())
                        .withAge(age == null ? mine.getAge() : age)
                        .withName(name == null ? mine.getName() : name)
                        .withSignature(mine.getSignature())
                        .withSex(mine.getSex())
                        .build())
                .compose(HttpResultTransformer.handle_result())
                .flatMap(new InsertUserRefreshAction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileUpdateObserver(this));
    }
}
