/*
 * Generates the user's QR code and saves it on request. initData reads the user's own stored row,
 * maps it through QrCodeGenerator, and hands the result to QrCodeBitmapObserver on the main
 * thread. onQRSaved, the callback method the view model can call, writes the bitmap held in
 * vm.qrCode to the device's image store.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.UserQRCodeBinding;
import app.user.binding.QrCodeBitmapObserver;
import app.user.binding.QrCodeGenerator;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserQRCodeViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * My QR code (a user_profile link others can scan); save puts it into the gallery.
 */
@Route(path = "/v23/user/qr/code")
public class UserQRCodeActivity extends BaseActivity implements UserQRCodeViewModel.UserQRCodeCallback {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_qr_code;
    }

    @Override
    public final int getVariableId() {
        return 128;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserQRCodeViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((UserQRCodeBinding) binding).toolbar, true);
    }

    @Override
    public void initData() {
        UserQRCodeViewModel vm = (UserQRCodeViewModel) viewModel;
        vm.callback = this;
        // subscribeOn applies to the whole upstream chain, so both the read and QrCodeGenerator
        // run on the IO scheduler; only the observer runs on the main thread.
        UserDaoImpl.getMineRx()
                .map(new QrCodeGenerator(vm))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrCodeBitmapObserver(vm));
    }

    @Override
    public void onQRSaved() {
        Bitmap bitmap = ((UserQRCodeViewModel) viewModel).qrCode.get();
        // A save requested before generation has finished finds qrCode null, so nothing is saved
        // and no message is shown.
        if (bitmap == null) {
            return;
        }
        // insertImage runs on the main thread here. It returns the new item's URI, or null when
        // the write fails, and that result picks between the "saved to album" and "save failed"
        // messages.
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "qrcode", null);
        if (uri != null) {
            showMessage("已保存到相册");
        } else {
            showError("保存失败");
        }
    }
}
