/*
 * Holds the post's text and its media tiles, one MomentPostItem per file. The empty-path File
 * marks the "add" tile, which is in the list from the start. addImage grows the tiles and drops
 * the add tile once there are more than nine items. send collects the non-empty files, passes them
 * with the text through MomentPublisher and MomentCreator, and hands the server's moment to the
 * callback.
 */
package com.lanbevan.moment.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import app.main.res.R;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.api.result.DeleteCommentResult;
import app.moment.MomentApi;
import app.moment.MomentCreator;
import app.moment.MomentPublisher;
import app.moment.item.MomentPostItem;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import moment.model.Moment;

import observer.ApiObserver;

import recycler.ObservableValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布朋友圈: the text and the picked images (the empty "add" tile first); sending uploads the
 * media and creates the moment.
 */
public class MomentPostViewModel extends BaseViewModel {

    public interface Callback {
        /**
         * The new moment was created on the server.
         */
        void onPosted(Moment.MomentInfo moment);
    }

    public Callback callback;

    public final ObservableField<String> content = new ObservableField<>("");

    /**
     * Insertion order: the add tile first, picked files after it.
     */
    public final ObservableArrayList<MomentPostItem> postImages = new ObservableArrayList<>();

    /**
     * The same list as postImages, under the name the image tiles use.
     */
    public final ObservableArrayList<MomentPostItem> items = postImages;

    /**
     * Every tile is bound with the kit_moment_post_item layout.
     */
    public final ObservableValue<MomentPostItem> imageItems = ObservableValue.of(75, R.layout.kit_moment_post_item);

    public MomentPostViewModel(Application application) {
        super(application);
        // The starting add tile; its empty path is how send and the activity recognise it.
        postImages.add(new MomentPostItem(this, new File("")));
    }

    /**
     * Adds a picked image before the "add" tile is dropped at nine images.
     */
    public final void addImage(File file) {
        MomentPostItem item = new MomentPostItem(this, file);
        // contains uses MomentPostItem.equals, so an item equal to one already listed is skipped.
        if (postImages.contains(item)) {
            return;
        }
        postImages.add(item);
        // With the add tile and nine picks the size is 1 + 9 = 10 > 9, so the add tile is removed,
        // leaving exactly nine picked items; remove finds it by equality with a fresh empty-path
        // item.
        if (postImages.size() > 9) {
            postImages.remove(new MomentPostItem(this, new File("")));
        }
    }

    public final View.OnClickListener sendClickListener = v -> send();

    public final void send() {
        List<File> medias = new ArrayList<>();
        for (MomentPostItem item : postImages) {
            File file = item.imageFile.get();
            // The add tile's empty path and any null file are skipped, so only picked media are
            // sent.
            if (file != null && !TextUtils.isEmpty(file.getPath())) {
                medias.add(file);
            }
        }
        // A post needs text or at least one file; either one alone is enough.
        if (TextUtils.isEmpty(content.get()) && medias.isEmpty()) {
            showMessage("说点什么吧");
            return;
        }
        MomentApi api = ApiServiceFactory.create(MomentApi.class);
        // The chain runs on an io thread and delivers to the observer on the main thread; the text
        // is read once, here.
        Observable.just(medias)
                .flatMap(new MomentPublisher(content.get()))
                .flatMap(new MomentCreator(api))
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<DeleteCommentResult<Moment.MomentInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered with the model and the loading dialog
                        // shows as the request starts.
                        addDisposable(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(DeleteCommentResult<Moment.MomentInfo> result) {
                        if (callback != null) {
                            // getIncludeNull may give null; onPosted then sends 0 as the id.
                            callback.onPosted(result.getIncludeNull());
                        }
                    }

                    @Override
                    public void onApiComplete() {
                        // The loading dialog is closed when the call completes.
                        dismissLoading();
                    }

                    @Override
                    public void onApiError(ApiException ex) {
                        showError(ex.getDisplayMessage());
                    }
                });
    }
}
