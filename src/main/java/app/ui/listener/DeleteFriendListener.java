/*
 * Confirm handler that deletes the friend shown on the profile settings screen. It reads the uid
 * from the activity's view model, calls the delete endpoint, passes the result to FriendDeleter
 * and reports to an observer bound to that view model.
 */
package app.ui.listener;

import androidx.appcompat.widget.ApiServiceFactory;
import app.api.UserApi;
import app.chat.action.FriendDeleter;
import schedulers.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.user.binding.ProfileSettingSaveObserver;

import com.lanbevan.user.ui.activity.UserProfileSettingActivity;
import com.lanbevan.user.vm.UserProfileSettingViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.common.ConfirmDialog;

public final class DeleteFriendListener implements ConfirmDialog.ConfirmDialogListener {
    public final UserProfileSettingActivity activity;

    public DeleteFriendListener(UserProfileSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        UserProfileSettingActivity profileSettingActivity = activity;
        int i = UserProfileSettingActivity.DEFAULT_UID;
        UserProfileSettingViewModel profileSettingViewModel = (UserProfileSettingViewModel) profileSettingActivity.viewModel;

        // Read at confirm time, so it follows whichever user the view model holds when the dialog
        // is accepted.
        long uid = profileSettingViewModel.user.get().getUid();

        ProfileSettingSaveObserver profileSettingSaveObserver = new ProfileSettingSaveObserver(profileSettingViewModel);

        UserApi userApi = ApiServiceFactory.create(UserApi.class);
        // Subscribes and unsubscribes on the io scheduler and delivers to the observer on the main
        // thread. FriendDeleter gets the same uid once the server result has passed the
        // transformer.
        userApi.deleteFriend(uid).compose(HttpResultTransformer.handle_result()).flatMap(new FriendDeleter(uid))
                .subscribeOn(RxSchedulers.io).unsubscribeOn(RxSchedulers.io).observeOn(AndroidSchedulers.mainThread())
                .subscribe(profileSettingSaveObserver);
    }

    @Override
    public final void onCancel() {

    }
}
