/*
 * Shows one file's name and size and whether a local copy exists, using values passed through the
 * route. onCreate fills the three @Autowired fields from the intent. initData then copies them
 * into KitFileViewModel's observable fields and formats the size. It also registers the activity
 * as the view model's listener.
 */
package com.lanbevan.message;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import app.databinding.KitFileBinding;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.message.vm.KitFileViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import router.ARouterHelper;

@Route(path = "/v20/file/content")
public class KitFileActivity extends BaseActivity implements KitFileViewModel.KitFileListener {

    @Autowired(name = "name")
    public String fileName;
    @Autowired(name = "size")
    public long fileSize;
    @Autowired(name = "url")
    public String fileUrl;

    @Override
    public final int getLayoutId() {
        return R.layout.kit_file_open_activity;
    }

    @Override
    public final void initData() {
        KitFileViewModel viewModel = (KitFileViewModel) this.viewModel;
        // These are local copies of the injected fields. fileSize stays 0 when no size extra was
        // passed, because the long field starts at 0 and getLongExtra falls back to it.
        String fileName = this.fileName;
        String fileUrl = this.fileUrl;
        long fileSize = this.fileSize;
        viewModel.fileName.set(fileName);
        viewModel.fileUrl = fileUrl;
        // A file counts as downloaded only when the file that the view model downloads to (this
        // name in the app file directory) exists; the URL is not checked.
        boolean exists = viewModel.localFile().exists();
        ObservableField<Boolean> downloaded = viewModel.downloaded;
        if (exists) {
            downloaded.set(Boolean.TRUE);
        } else {
            downloaded.set(Boolean.FALSE);
        }
        // 按 GB / MB / KB / B 显示文件大小
        NumberFormat format = new DecimalFormat("0.00");
        // Picks the largest unit whose whole count is at least 1, dividing by 2^30, 2^20 or 1024
        // and showing two decimals. For example, 1536 bytes gives 1536/1024 = 1, so 1536/1024.0 =
        // 1.5 is shown as "1.50KB   ". A size of 800 is shown as "800B   " with no decimals.
        String sizeText = fileSize / 1073741824L >= 1L ? format.format(fileSize / 1.0737418E09F) + "GB   "
                : fileSize / 1048576L >= 1L ? format.format(fileSize / 1.048576E06F) + "MB   "
                : fileSize / 1024L >= 1L ? format.format(fileSize / 1024.0F) + "KB   " : fileSize + "B   ";
        // A fixed label is prepended, and the text reaches the screen through the observable
        // sizeText field.
        viewModel.sizeText.set("\u6587\u4ef6\u5927\u5c0f:" + sizeText);
        ((KitFileViewModel) this.viewModel).listener = this;
    }

    @Override
    public final int getVariableId() {
        return 16;
    }

    @Override
    public final KitFileViewModel createViewModel() {
        return ViewModelProviders.of(this).get(KitFileViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ARouterHelper.getInstance();
        // Injection runs before super.onCreate, so the route's name, size and url are already in
        // the fields when the base class starts.
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        // The toolbar is set up after super.onCreate because it reads binding, which is held by
        // the base class.
        initToolbar(((KitFileBinding) binding).toolbar, true);
    }

}
