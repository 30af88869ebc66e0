/*
 * Applies an online-status result to UserProfileViewModel. It sets the online flag and a remark
 * text describing when the user was last online. The subscription is registered with the view
 * model.
 */
package app.user.binding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lanbevan.user.vm.UserProfileViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.chat.OnlineStatus;
import app.api.result.DeleteCommentResult;
import app.track.UserSession;

/**
 * 查询用户在线状态
 */
public final class UserOnlineStatusObserver implements Observer<DeleteCommentResult<OnlineStatus>> {
    public final UserProfileViewModel viewModel;

    public UserOnlineStatusObserver(final UserProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(DeleteCommentResult<OnlineStatus> onlineStatusStreamEntity) {
        // A null payload leaves online and remark unchanged.
        OnlineStatus onlineStatus = onlineStatusStreamEntity.getIncludeNull();
        if (onlineStatus == null) {
            return;
        }

        final ObservableBoolean online = viewModel.online;
        final ObservableField<String> remark = viewModel.remark;

        // The flag is set before parsing, so it updates even when the time below cannot be read.
        online.set(onlineStatus.isStatus());
        try {
            // Long.parseLong throws for null or non-numeric text, which is caught below. For
            // example, "0" gives the placeholder "暂无数据", "abc" is caught and gives the same
            // placeholder, and any other number is formatted by UserSession.formatLastOnline.
            final long lastOnlineTime = Long.parseLong(onlineStatus.getLastOnlineTime());
            if (lastOnlineTime == 0) {
                remark.set("暂无数据");
            } else {
                remark.set(UserSession.formatLastOnline(lastOnlineTime));
            }
        } catch (Exception e) {
            e.printStackTrace();
            remark.set("暂无数据");
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
