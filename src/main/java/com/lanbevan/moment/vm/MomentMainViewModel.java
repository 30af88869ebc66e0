/*
 * Backs the moments screen: the list of moment items, the loading and comment-input flags, the
 * current user and the draft comment. Construction loads the current user and requests the first
 * page of moments. To reply, call replyTo first to record the target item and comment id; the send
 * listener then posts the draft for that target. When a callback is attached it is cast to the
 * main activity to reach its binding and view model.
 */
package com.lanbevan.moment.vm;

import androidx.appcompat.widget.ApiServiceFactory;

import app.databinding.MomentMainBinding;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.moment.MomentApi;
import app.moment.MomentLoader;
import app.moment.MomentRequests;

import com.alibaba.android.arouter.launcher.ARouter;

import com.lanbevan.moment.MomentMainActivity;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.utils.KeyboardUtil;

import item.MomentCommentObserver;
import app.moment.item.MomentMainItem;
import app.moment.item.UserInfoObserver;

import moment.request.MomentCommentRequest;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MomentMainViewModel extends BaseViewModel {

    /**
     * Holds MomentMainItem entries that the observers in this package insert at the top, append,
     * remove or replace.
     */
    public final ObservableArrayList moments = new ObservableArrayList<MomentMainItem>();
    public final ObservableBoolean loading = new ObservableBoolean(false);//是否正在加载

    public final MomentItemLayoutSelector layoutSelector = new MomentItemLayoutSelector();
    public final ObservableBoolean inputVisible = new ObservableBoolean(false);
    public final ObservableBoolean sendEnabled = new ObservableBoolean(false);
    public final ObservableField<UserEntity> user = new ObservableField<>();
    public final ObservableField<String> commentText = new ObservableField<>("");
    /**
     * Set by replyTo and read by the send listener; while it is null, pressing send posts nothing.
     */
    public MomentMainItem currentItem;//正在回复的朋友圈

    /**
     * While this is null, every UI step here and in the observers is skipped, but the list itself
     * is still updated.
     */
    public Callback callback;

    public MomentMainViewModel(Application application) {
        super(application);

        UserDaoImpl.getMineRx().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoObserver(this));
        // The first page goes through the load-more observer, so it is appended to the empty list.
        MomentRequests.getMoments(-1L, new MomentLoadMoreObserver(this));
    }

    public interface Callback {
        void onBackgroundClick();
    }

    public final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Send is enabled exactly when the draft held in commentText is non-empty.
            sendEnabled.set(!TextUtils.isEmpty(commentText.get()));
        }
    };

    public void replyTo(MomentMainItem momentMainItem, long replyCommentId) {
        inputVisible.set(true);
        currentItem = momentMainItem;
        // Kept for the send listener, which passes it as the comment id of the request.
        this.replyCommentId = replyCommentId;
        if (callback != null) {
            // The callback is cast to the main activity so that its binding and view model can be
            // reached.
            BaseActivity activity = (MomentMainActivity) callback;
            ((MomentMainViewModel) activity.viewModel).commentText.set("");
            ((MomentMainBinding) activity.binding).appBarLayout.setExpanded(false, true);
            ((MomentMainViewModel) activity.viewModel).inputVisible.set(true);
            ((MomentMainBinding) activity.binding).commentInput.requestFocus();
            // The input gets focus before the keyboard is shown, and the replied item is then
            // scrolled to the top of the list.
            KeyboardUtil.showSoftInput(((MomentMainBinding) activity.binding).commentInput);
            ((LinearLayoutManager) ((MomentMainBinding) activity.binding).recyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(((MomentMainViewModel) activity.viewModel).moments.indexOf(momentMainItem), 0);
        }
    }

    public final View.OnClickListener backgroundClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Background clicks are forwarded only while a callback is attached.
            if (callback != null) {
                callback.onBackgroundClick();
            }
        }
    };

    public final View.OnClickListener postClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback != null) {
                MomentMainActivity activity = (MomentMainActivity) callback;
                // REQUEST_POST is the request code the activity must match in its result handling to
                // receive a newly posted moment.
                ARouter.getInstance().build("/moment/post/").withBoolean("openImage", false).navigation(activity, MomentMainActivity.REQUEST_POST);
            }
        }
    };


    /**
     * Defaults to 0 and is overwritten on each replyTo call.
     */
    public long replyCommentId = 0L;
    public final View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The keyboard is hidden on every send click, even when nothing is posted.
            KeyboardUtil.hideSoftInput(v);
            if (currentItem != null) {
                // An empty draft sends no request.
                if (!TextUtils.isEmpty(commentText.get())) {
                    MomentMainItem item = currentItem;
                    // The belong comment id is always 0. The moment id comes from the reply
                    // target, and the content is the current draft.
                    MomentCommentRequest request = MomentCommentRequest.MomentCommentRequestBuilder.anApiMomentCommentRequest()
                            .withBelongCommentId(0L).withCommentId(replyCommentId)
                            .withMomentId(item.moment.get().getMoment().getId()).withContent(commentText.get()).build();
                    MomentCommentObserver observer = new MomentCommentObserver(item);
                    MomentApi api = ApiServiceFactory.create(MomentApi.class);
                    // The post response goes through the result transformer, and flatMap then
                    // hands it to a MomentLoader built from the same api and request.
                    Observable observable = api.postComment(request).compose(HttpResultTransformer.handle_result())
                            .flatMap(new MomentLoader(api, request));
                    Scheduler io = Schedulers.io();
                    // Requests run on the io scheduler, and the comment observer receives results
                    // on the main thread.
                    observable.subscribeOn(io).unsubscribeOn(io).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                }
            }
        }
    };
}
