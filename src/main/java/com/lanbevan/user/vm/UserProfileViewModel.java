/*
 * Backs a user's profile screen: friendExtra carries the profile shown, userId names the user, and
 * the listeners act on both. avatarClick shows the avatar full screen, and relationClick picks an
 * action from the relation code. aliasGroupClick opens the alias and group settings, and the two
 * long-click listeners copy the name or the formatted account to the clipboard. avatarClick casts
 * callback to UserProfileActivity, so callback must be that activity.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lanbevan.user.ui.activity.UserProfileActivity;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.ui.ImagePagerActivity;

import friend.AcceptFriendResultMapper;
import friend.UserProfileFetchMapper;

import app.api.UserApi;

import java.util.ArrayList;

import router.ArouterUtils;

import util.AccountFormatter;

import app.user.binding.FriendVerifyObserver;

public class UserProfileViewModel extends BaseViewModel {

    public final ObservableField<FriendExtra> friendExtra = new ObservableField<>();
    public final ObservableBoolean online = new ObservableBoolean(false);
    public final ObservableField<String> remark = new ObservableField<>();

    public long userId;

    public UserProfileCallback callback;

    public final View.OnClickListener avatarClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback != null) {
                friendExtra.get().getAvatar();
                // callback is cast to the activity, and friendExtra is read through
                // activity.viewModel. Both must be set, or the click throws.
                UserProfileActivity activity = (UserProfileActivity) callback;
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(((UserProfileViewModel) activity.viewModel).friendExtra.get().getAvatar());
                Intent intent = new Intent(activity, ImagePagerActivity.class);
                // ImagePagerActivity gets a one-item list and opens at position 0, which is the
                // avatar.
                intent.putExtra("position", 0);
                intent.putExtra("imageList", imageList);
                activity.startActivity(intent);
            }
        }
    };
    public final View.OnClickListener relationClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FriendExtra f = friendExtra.get();
            if (f == null) {
                return;
            }

            // Relation 1 opens the friend request route and 2 opens the chat route, both for
            // userId. Any value other than 1, 2 or 100 does nothing.
            if (f.getRelation() == 1) {
                ArouterUtils.build("/v12/friend/request/")
                        .withLong("uid", userId)
                        .navigation();
            } else if (f.getRelation() == 2) {
                ArouterUtils.build("/message/user/")
                        .withLong("roomId", userId)
                        .navigation();
            } else if (f.getRelation() == 100) {
                // uid here comes from friendExtra, while the routes above use userId.
                long uid = friendExtra.get().getUid();

                UserApi userApi = ApiServiceFactory.create(UserApi.class);

                // This profile request is built but never subscribed.
                userApi.getUserProfile(uid).compose(HttpResultTransformer.handle_result());
                // flatMap passes the accept result to UserProfileFetchMapper, built with the same
                // userApi and uid, and then to AcceptFriendResultMapper. The network work runs on
                // io, and FriendVerifyObserver gets the result on the main thread.
                userApi.acceptFriend(uid)
                        .compose(HttpResultTransformer.handle_result())
                        .flatMap(new UserProfileFetchMapper(userApi, uid))
                        .flatMap(new AcceptFriendResultMapper())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FriendVerifyObserver(UserProfileViewModel.this));
            }
        }
    };
    public final View.OnClickListener aliasGroupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ArouterUtils.build("/alias/group/setting/profile/user")
                    .withLong("uid", userId)
                    .navigation();
        }
    };

    public final View.OnLongClickListener nameLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // friendExtra must be set before a long press, or getName throws.
            String name = friendExtra.get().getName();
            if (!TextUtils.isEmpty(name)) {
                ClipboardManager cmb = (ClipboardManager) WindClient.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, name));
            }

            showError("复制成功");
            // Returning false leaves the long press unconsumed, so the view can still deliver its
            // normal click when the finger lifts.
            return false;
        }
    };
    public final View.OnLongClickListener remarkLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // AccountFormatter.formatAccount decides the copied text, so the copy follows its
            // formatting and not a raw field.
            String account = AccountFormatter.formatAccount(friendExtra.get());
            if (!TextUtils.isEmpty(account)) {
                ClipboardManager cmb = (ClipboardManager) WindClient.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, account));
            }
            showError("复制成功");
            return false;
        }
    };

    public UserProfileViewModel(Application application) {
        super(application);

    }

    public interface UserProfileCallback {
    }
}
