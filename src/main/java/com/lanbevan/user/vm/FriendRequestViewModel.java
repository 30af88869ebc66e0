/*
 * View model of the friend-request form. setFriend fills the header fields from a FriendExtra, and
 * the group chooser is opened through the router for a result. send builds an AddFriendRequest
 * from userId, the note in name, alias and the chosen group's id, then posts it through UserApi.
 * On success it shows a confirmation and finishes the view. Loading is shown on subscribe and
 * dismissed on completion; an API error shows its display message.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lanbevan.user.ui.activity.UserProfileSettingAliasGroupActivity;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.api.UserApi;
import app.api.request.AddFriendRequest;
import exception.ApiException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import observer.ApiObserver;
import router.ArouterUtils;

/**
 * Friend request form: the note to send (name), shown with the target user's name, sex and avatar.
 * Send posts the request with the chosen friend group (default group when none).
 */
public class FriendRequestViewModel extends BaseViewModel {

    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> subtitle = new ObservableField<>("");
    /** The note sent with the request. */
    public final ObservableField<String> name = new ObservableField<>("");
    /**
     * Starts at 1 until setFriend copies the target's sex.
     */
    public final ObservableInt gender = new ObservableInt(1);
    public final ObservableField<FriendGroupEntity> group = new ObservableField<>();
    public final ObservableField<String> friendAvatar = new ObservableField<>();
    /**
     * send reads userId and alias as they are at call time; userId is 0 until something assigns
     * it.
     */
    public long userId;
    public String alias;

    public final View.OnClickListener remarkClick = v -> send();
    /** Opens the friend group chooser with the current group; the choice comes back to the screen. */
    public final View.OnClickListener groupClick = v -> {
        FriendGroupEntity g = group.get();
        // With no group chosen, 0 is passed as friendTagId. Navigating with the Activity and
        // REQUEST_GROUP returns the result to that activity's onActivityResult, and the cast
        // requires view to be an Activity.
        ArouterUtils.build("/v13/friend/group/set")
                .withLong("friendTagId", g == null ? 0 : g.getNid())
                .navigation((Activity) view, UserProfileSettingAliasGroupActivity.REQUEST_GROUP);
    };
    /** Set by the screen: asks for the alias. */
    public View.OnClickListener aliasClick;

    public FriendRequestViewModel(@NonNull Application application) {
        super(application);
    }

    public void setFriend(FriendExtra friend) {
        // A null friend leaves every header field as it was.
        if (friend == null) {
            return;
        }
        title.set(friend.getShowAliasOrName());
        subtitle.set(friend.getAccount());
        gender.set(friend.getSex());
        friendAvatar.set(friend.getAvatar());
    }

    public void send() {
        FriendGroupEntity g = group.get();
        AddFriendRequest request = AddFriendRequest.Builder.anApiAddFriendRequest()
                .withRemoteId(userId)
                .withMessage(name.get())
                .withAlias(alias)
                .withFriendTagId(g == null ? 0 : g.getNid())
                .build();
        ApiServiceFactory.create(UserApi.class)
                .addFriend(request)
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        showMessage("好友申请已发送");
                        finishView();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // onApiError shows the message without calling dismissLoading itself.
                        showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onApiComplete() {
                        dismissLoading();
                    }
                });
    }
}
