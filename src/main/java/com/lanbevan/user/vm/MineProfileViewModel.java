/*
 * Backs the user's own profile screen. The constructor subscribes to the local record of the
 * current user and passes results to MineProfileObserver on the main thread. Avatar edits go to
 * the host through AvatarView. Name and age edits open the shared "/v10/input/comm" input screen
 * for a result, using MineProfileActivity's request codes. Two handlers send a sex value of 1 or 2
 * through ContactRepository and show a fixed success text. Signature and QR code taps open their
 * own routes.
 */
package com.lanbevan.user.vm;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.lanbevan.user.ui.activity.MineProfileActivity;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import app.chat.action.ContactRepository;

import app.ui.listener.EmptyNavCallback;
import app.ui.listener.QuietNavCallback;

import app.user.binding.MineProfileObserver;

public class MineProfileViewModel extends BaseViewModel {

    public interface AvatarView {
        void onChangeMineAvatar();
    }

    /**
     * Must be a MineProfileActivity, because the name and age handlers cast it to one.
     */
    public AvatarView view10;
    public final ObservableField<UserEntity> userProfile = new ObservableField<>();

    /**
     * The host's onChangeMineAvatar handles the whole avatar change.
     */
    public final View.OnClickListener avatarClickListener = v -> view10.onChangeMineAvatar();

    public final View.OnClickListener nameClickListener = v -> {
        final String TARGET = "修改昵称";
        String currentName = userProfile.get().getName();
        String hintText = "请输入新昵称";
        // The result returns to the activity under REQUEST_NAME. The prefilled content is the
        // current name, read through the activity's own view model.
        BaseActivity mineProfileActivity = (MineProfileActivity) view10;
        ARouter.getInstance().build("/v10/input/comm").withString("title", TARGET)
                .withString("hint", hintText)
                .withString("content", ((MineProfileViewModel) mineProfileActivity.viewModel).userProfile.get().getName())
                .withString("tips", "")
                .navigation(mineProfileActivity, MineProfileActivity.REQUEST_NAME, new EmptyNavCallback());
    };

    public final View.OnClickListener nicknameClickListener = v -> {
        // Sends 1 to updateMineSex, and ageClickListener sends 2 in the same way.
        ContactRepository.updateMineSex(1, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracked by the base view model like the other subscriptions here.
                addDisposable(d);
            }

            @Override
            public void onNext(Object msg) {
                // Each emitted item shows the fixed success text. Errors are ignored, so a failed
                // update shows no message.
                showError("修改成功");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    };

    public final View.OnClickListener ageClickListener = v -> {
        ContactRepository.updateMineSex(2, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object msg) {
                showError("修改成功");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    };

    public final View.OnClickListener ageEditListener = v -> {
        // With no host attached there is no activity to open the input screen from.
        if (null == view10) return;
        final String TARGET = "修改年龄";
        String hintText = "请输入年龄";

        BaseActivity mineProfileActivity = (MineProfileActivity) view10;
        // The age becomes text by concatenation with an empty string, so 25 becomes "25", and the
        // result returns under REQUEST_AGE.
        ARouter.getInstance().build("/v10/input/comm").withString("title", TARGET)
                .withString("hint", hintText)
                .withString("content", "" + ((MineProfileViewModel) mineProfileActivity.viewModel).userProfile.get().getAge())
                .withString("tips", "")
                .navigation(mineProfileActivity, MineProfileActivity.REQUEST_AGE, new QuietNavCallback());
    };

    public final SignClick signClickListener = new SignClick();

    public final QrCodeClick qrCodeClickListener = new QrCodeClick();

    public MineProfileViewModel(@NonNull Application application) {
        super(application);
        // The read runs on an io thread, and the observer runs on the main thread so it can update
        // bound fields.
        UserDaoImpl.getMineRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineProfileObserver(this));
    }
}
