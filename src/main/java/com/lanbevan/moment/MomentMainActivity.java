/*
 * Hosts the moment feed and routes its screen events. It registers itself as the view model's
 * callback, reloads on pull to refresh, loads the next page when scrolling reaches the end, and
 * handles the results of the post screen and the cover picker. Each server call goes through
 * MomentRequests or an Rx chain whose observer holds the view model, and those observers update
 * the view model's lists and flags. The back key first closes the comment input when it is
 * showing.
 */
package com.lanbevan.moment;

import androidx.appcompat.widget.ApiServiceFactory;
import app.main.res.R;

import app.databinding.MomentMainBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.moment.BackgroundUpdater;
import app.moment.HeadUploader;
import app.moment.MomentApi;
import app.moment.MomentRequests;
import app.moment.item.MomentMainCompletableObserver;
import app.moment.item.MomentMainItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.moment.vm.MomentAddObserver;
import com.lanbevan.moment.vm.MomentListLoadObserver;
import com.lanbevan.moment.vm.MomentMainViewModel;
import com.lanbevan.moment.vm.MomentRefreshObserver;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.common.ConfirmDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import app.util2.UriUtils;

/**
 * 朋友圈: the feed with paging, pull to refresh, like, comment, delete, and the cover image.
 */
@Route(path = "/moment/main/")
public class MomentMainActivity extends BaseActivity<MomentMainBinding, MomentMainViewModel>
        implements MomentMainViewModel.Callback {

    /**
     * Request code of the post screen; its result carries the new moment's id.
     */
    public static final int REQUEST_POST = 9762;
    /**
     * Request code of the cover image picker; its result is uploaded and set as the feed's
     * background.
     */
    public static final int REQUEST_COVER = 9763;

    @Override
    public int getLayoutId() {
        return R.layout.kit_moment_activity_main;
    }

    @Override
    public int getVariableId() {
        return 74;
    }

    @Override
    public MomentMainViewModel createViewModel() {
        return ViewModelProviders.of(this).get(MomentMainViewModel.class);
    }

    @Override
    public void initView() {
        initToolbar(binding.toolbar, true);
        // Registered in initView so the view model's callbacks, such as onBackgroundClick, reach
        // this activity.
        viewModel.callback = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Pull to refresh requests with -1L instead of the last moment's id, unlike loadMore, and
        // hands the result to MomentRefreshObserver.
        binding.refreshLayout.setOnRefreshListener(() -> MomentRequests.getMoments(-1L, new MomentRefreshObserver(viewModel)));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = layoutManager.findLastVisibleItemPosition();
                // The next page is loaded only when scrolling down, while viewModel.loading is
                // false, and once the last visible position reaches the last moment; e.g. with 20
                // moments, last visible position 19 triggers it.
                if (dy > 0 && !viewModel.loading.get() && last >= viewModel.moments.size() - 1) {
                    loadMore();
                }
            }
        });
    }

    /**
     * Loads the page after the last moment shown.
     */
    public void loadMore() {
        // With no moments there is no last id to page from; the first page comes from a refresh.
        if (viewModel.moments.isEmpty()) {
            return;
        }
        // The cast expects the last element of moments to be a MomentMainItem; its moment's id is
        // the starting point of the next page.
        MomentMainItem last = (MomentMainItem) viewModel.moments.get(viewModel.moments.size() - 1);
        MomentRequests.getMoments(last.moment.get().getMoment().getId(), new MomentListLoadObserver(viewModel));
    }

    /**
     * Same dialog as showConfirmDialog; the feed's confirm actions call it by this name.
     */
    public void showConfirm(String title, String content, String okText, boolean isTextRed, ConfirmDialog.ConfirmDialogListener listener) {
        showConfirmDialog(title, content, okText, isTextRed, listener);
    }

    @Override
    public void onBackgroundClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The picked image comes back in onActivityResult under REQUEST_COVER.
        startActivityForResult(intent, REQUEST_COVER);
    }

    @Override
    public void onBackPressed() {
        // While the comment input is visible, back only hides it and the screen stays open.
        if (viewModel.inputVisible.get()) {
            viewModel.inputVisible.set(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without an intent are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_POST) {
            long momentId = data.getLongExtra("momentId", 0L);
            // A missing or zero id fetches nothing; otherwise the new moment is loaded and
            // MomentAddObserver receives it.
            if (momentId > 0) {
                MomentRequests.getMoment(momentId, new MomentAddObserver(viewModel));
            }
        } else if (requestCode == REQUEST_COVER && data.getData() != null) {
            // The picked content is copied into the cache first so that the upload chain starts
            // from a plain File.
            File cover = copyToCache(data.getData());
            if (cover == null) {
                return;
            }
            MomentApi api = ApiServiceFactory.create(MomentApi.class);
            // HeadUploader runs first and BackgroundUpdater takes its result, on an io thread;
            // MomentMainCompletableObserver receives the outcome on the main thread.
            Observable.just(cover)
                    .flatMap(new HeadUploader())
                    .flatMapCompletable(new BackgroundUpdater(api))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MomentMainCompletableObserver(viewModel));
        }
    }

    private File copyToCache(Uri uri) {
        String name = UriUtils.displayName(this, uri);
        // Only the last segment of the display name is used, so the copy lands directly in the
        // cache directory; with no name it is moment_cover.jpg, and a later pick with the same
        // name uses the same file.
        File file = UriUtils.copy(this, uri, new File(getCacheDir(), name == null ? "moment_cover.jpg" : new File(name).getName()));
        if (file == null) {
            // A null result means the copy failed; the error is shown and the caller stops.
            showError("图片读取失败");
        }
        return file;
    }
}
