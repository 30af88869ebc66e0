/*
 * Shows a group's QR code and lets the user save it as an image. onCreate fills roomId from the
 * route ahead of super.onCreate and then styles the status bar and toolbar. initData passes the id
 * to the view model and fetches the QR code from GroupApi on the io scheduler. GroupQrCodeMapper
 * maps the result and GroupQrBitmapObserver receives it on the main thread, while the stored group
 * record is read locally. The view model calls onViewSaved on a save request, and that method
 * checks storage permission before writing the view out.
 */
package com.lanbevan.group.ui;

import androidx.appcompat.widget.ApiServiceFactory;
import com.lanbevan.kit.R;

import app.databinding.GroupQrCodeBinding;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import app.group.action.GroupQrBitmapObserver;
import app.group.action.GroupQrCodeMapper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.GroupQRCodeViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import app.user.binding.QrCodeGenerator;

import java.io.IOException;

import app.api.GroupApi;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import statusbar.StatusBarConfig;

import router.ARouterHelper;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import toast.ToastUtils2;

import pub.devrel.easypermissions.AfterPermissionGranted;

@Route(path = "/v21/group/qr/code")
public class GroupQRCodeActivity extends BaseActivity implements GroupQRCodeViewModel.OnViewSavedListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Filled from the route's "roomId" extra by ARouterHelper.inject in onCreate, and read as the
     * group id in initData.
     */
    @Autowired
    public long roomId;

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_group_qr_code;
    }

    @Override
    public final void initData() {
        GroupQRCodeViewModel model = (GroupQRCodeViewModel) viewModel;
        long groupId = this.roomId;
        model.groupId = groupId;
        // The id is sent as its decimal string, and handle_result unwraps the HTTP result before
        // GroupQrCodeMapper receives it.
        Observable observable = ApiServiceFactory.create(GroupApi.class).getGroupQRCode(String.valueOf(groupId))
                .compose(HttpResultTransformer.handle_result())
                .flatMap(new GroupQrCodeMapper(model));
        Scheduler io = RxSchedulers.io;
        // Subscription and unsubscription run on RxSchedulers.io, and results reach
        // GroupQrBitmapObserver on the main thread so it can update UI-bound state.
        observable.subscribeOn(io).unsubscribeOn(io).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupQrBitmapObserver(model));
        // The local group lookup runs on the calling thread, separate from the network request
        // started above.
        model.groupExtra.set(GroupDaoImpl.getGroupEntity(groupId));
        ((GroupQRCodeViewModel) viewModel).listener = this;
    }

    @Override
    public final int getVariableId() {
        return 54;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GroupQRCodeViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ARouterHelper.getInstance();
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        StatusBarConfig statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.params.color = Color.WHITE;
        statusBarConfig.darkFont(true);
        // The same toolbar is given to StatusBarConfig as the title bar and then made the action
        // bar, with its default title hidden and the up arrow shown.
        statusBarConfig.titleBar(((GroupQrCodeBinding) binding).toolbar)
                .init();
        setSupportActionBar(((GroupQrCodeBinding) binding).toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to EasyPermissions so that, once the permission is granted, the
        // method annotated with request code 1121 (onViewSaved) runs again.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    @AfterPermissionGranted(1121)
    public void onViewSaved() {
        String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, mPermissionList)) {
            try {
                QrCodeGenerator.saveView(this, ((GroupQrCodeBinding) binding).container);
                ToastUtils2.show("保存成功");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, "保存二维码需要存储权限", 1121, mPermissionList);
        }
    }
}
