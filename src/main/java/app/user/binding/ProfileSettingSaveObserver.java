/*
 * When a profile setting save emits, finishes the message and profile activities registered in
 * PushHelper's static activities map, if present, and then closes the settings screen itself. API
 * errors are toasted; other errors and completion are ignored.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import android.app.Activity;

import exception.ApiException;
import app.event.PushHelper;

import com.lanbevan.user.vm.UserProfileSettingViewModel;

public final class ProfileSettingSaveObserver implements Observer<String> {
    public final UserProfileSettingViewModel viewModel;

    public ProfileSettingSaveObserver(UserProfileSettingViewModel userProfileSettingViewModel) {
        this.viewModel = userProfileSettingViewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }

    @Override
    public void onNext(String str) {
        PushHelper.getInstance();
        // Each activity is looked up by its registered key, and a missing key skips only that
        // finish call, so either activity, both or neither may be closed before closeScreen runs.
        if (PushHelper.activities.containsKey("KitUserMessageActivity")) {
            ((Activity) PushHelper.activities.get("KitUserMessageActivity")).finish();
        }
        PushHelper.getInstance();
        if (PushHelper.activities.containsKey("UserProfileActivity")) {
            ((Activity) PushHelper.activities.get("UserProfileActivity")).finish();
        }
        this.viewModel.closeScreen();
    }

    @Override
    public void onError(Throwable th) {
        if (th instanceof ApiException) {
            this.viewModel.showToast(((ApiException) th).getDisplayMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
