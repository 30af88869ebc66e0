/*
 * Looks up a user by the typed account. searchClick skips empty input and refuses the signed-in
 * user's own account with a toast. Otherwise it requests that account's profile on the io
 * scheduler and delivers it on the main thread to FriendSearchObserver. qrClick opens the QR code
 * route instead.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.user.vm.SearchUserQrClickListener;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.track.UserSession;

import app.user.binding.FriendSearchObserver;

import app.api.UserApi;

public class SearchUserViewModel extends BaseViewModel {

    public final ObservableField<String> keyword = new ObservableField<>();

    public final View.OnClickListener searchClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // TextUtils.isEmpty treats null and "" alike, so an unset keyword also sends nothing.
            if (!TextUtils.isEmpty(keyword.get())) {

                // The comparison is exact, with no trimming or case folding.
                if (keyword.get().equals(UserSession.getAccount())) {
                    showToast("请不要搜索自己");
                    return;
                }
                // keyword is read again at this point, so the account searched is the text as it
                // stands at click time.
                ApiServiceFactory.create(UserApi.class)
                        .getUserProfileByAccount(keyword.get())
                        .compose(HttpResultTransformer.handleResult())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FriendSearchObserver(SearchUserViewModel.this));
            }
        }
    };

    public final SearchUserQrClickListener qrClick = new SearchUserQrClickListener();


    public SearchUserViewModel(Application application) {
        super(application);

    }
}
