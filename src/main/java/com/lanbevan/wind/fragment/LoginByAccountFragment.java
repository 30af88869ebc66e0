/*
 * Account-and-password login screen at /wind/login/account. It limits what the inputs accept,
 * hides the third-party login area, optionally restyles the login button, and registers itself as
 * the view model's state listener. initData subscribes to three LiveEventBus channels. Two of them
 * check write-storage permission and, when it is granted and the text is non-empty, show a confirm
 * dialog through showConfirmDialog. The third only asks for phone-state permission.
 */
package com.lanbevan.wind.fragment;

import app.wind.client.R;

import util.AccountFormatter;

import app.databinding.LoginByAccountBinding;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import app.filter.AlphanumericInputFilter;
import app.filter.RegisterSaveListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbevan.wind.vm.LoginByAccountViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.ConfirmCancelListener;
import com.selmetix.kit.common.ConfirmDialog;
import com.selmetix.kit.common.ConfirmOkListener;
import com.selmetix.kit.common.WindFragment;

import dialogs.CommonDialog;
import dialogs.DialogStyles;

import customview.DialogUtil;

@Route(path = "/wind/login/account")
public class LoginByAccountFragment extends WindFragment implements LoginByAccountViewModel.ViewStateListener {


    public static final int STATE_NONE = 0;

    /**
     * Shared by both inputs in initView, so account and password accept the same character set.
     */
    public final AlphanumericInputFilter accountFilter = new AlphanumericInputFilter();
    /**
     * Does nothing when the fragment has no context. A null or empty s keeps whatever content the
     * new ConfirmDialog already has.
     */
    public static void showConfirmDialog(LoginByAccountFragment fragment,String s) {
        ConfirmDialog builder = new ConfirmDialog();
        Context context = fragment.getContext();
        RegisterSaveListener listener = new RegisterSaveListener(fragment,builder);
        if(context != null){
            if (!TextUtils.isEmpty(s)) {
                builder.content = s;
            }
            // Width is 288 dp converted to pixels; height wraps the content.
            builder.dialog = new CommonDialog(context, DialogStyles.DEFAULT);
            int width = AccountFormatter.dpToPx(288.0F);
            builder.dialog.getWindow().setLayout(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            builder.dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
            DialogUtil.setContentView(builder.dialog, R.layout.wind_dialog_comm, true, true);
            builder.dialog.cancelable = false;
            builder.dialog.cancelOnTouchOutside = false;
            builder.dialog.show();

            View contentView = DialogUtil.getContentView(builder.dialog);
            builder.unusedView = contentView.findViewById(R.id.wind_dialog_comm_content);
            TextView titleView = contentView.findViewById(R.id.wind_dialog_comm_title);
            TextView cancel = contentView.findViewById(R.id.wind_dialog_comm_cancel);
            TextView submit = contentView.findViewById(R.id.wind_dialog_comm_ok);
            // Empty content hides the message view entirely instead of leaving a blank line.
            if (TextUtils.isEmpty(builder.content)){
                builder.unusedView.setVisibility(View.GONE);
            }else {
                builder.unusedView.setVisibility(View.VISIBLE);
                builder.unusedView.setText(builder.content);
            }
            builder.unusedView.setGravity(builder.gravity);
            builder.unusedView.getPaint().setFakeBoldText(builder.boldText);
            if (TextUtils.isEmpty(builder.title)) {
                titleView.setVisibility(View.GONE);
            } else {
                builder.unusedView.setVisibility(View.VISIBLE);
                titleView.setText(builder.title);
            }
            submit.setText("确定");
            // A textColor of 0 counts as unset, so the primary kit colour is used and also written
            // back into the builder.
            if (builder.textColor == 0) {
                builder.textColor = context.getResources().getColor(R.color.kitColorPrimary);
            }
            submit.setTextColor(builder.textColor);
            // Both buttons wrap the same builder and the same RegisterSaveListener, which was
            // built with this fragment.
            submit.setOnClickListener(new ConfirmOkListener(builder,listener));
            cancel.setOnClickListener(new ConfirmCancelListener(builder,listener));
        }
    }

    /**
     * Leaves the login screen (after one-click register went on to the home screen).
     */
    public final void closeScreen() {
        finishView();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.login_fragment_login_by_account;
    }


    /**
     * Applies the filter first, then caps the account at 13 characters and the password at 20.
     * Afterwards it hides the third-party login views unconditionally and, last, sets this
     * fragment as the view model's viewStateListener.
     */
    @Override
    public final void initView() {

        ((LoginByAccountBinding) binding).accountInput.setFilters(new InputFilter[]{accountFilter, new InputFilter.LengthFilter(13)});
        ((LoginByAccountBinding) binding).passwordInput.setFilters(new InputFilter[]{accountFilter, new InputFilter.LengthFilter(20)});
        // getView() must already return the fragment's view here, or these lookups fail.
        View viewThird = getView().findViewById(R.id.activity_login_ll_thrid_content);
        View tvThird = getView().findViewById(R.id.tv_login_third_tips);
        tvThird.setVisibility(View.GONE);
        viewThird.setVisibility(View.GONE);
        // A missing defalt_color entry reads as true; only an explicit false switches the login
        // button to the alternate drawable.
        SharedPreferences defalt_color = getActivity().getSharedPreferences("login_btn_color", Context.MODE_PRIVATE);
        //false=自定义
        boolean isDefalt = defalt_color.getBoolean("defalt_color", true);
        if (!isDefalt){
            ((LoginByAccountBinding) binding).loginButton.setBackgroundResource(R.drawable.defalt_btn_video);
        }
        ((LoginByAccountViewModel) viewModel).viewStateListener = this;
    }


    @Override
    public final int  getVariableId() {
        return 62;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Scoped to this fragment, so the same view model instance is returned for this fragment
        // across configuration changes.
        return ViewModelProviders.of(this).get(LoginByAccountViewModel.class);
    }

    @Override
    public final void initData() {
        // Each observer is tied to this fragment's lifecycle. All three permission requests use
        // request code 98.
        LiveEventBus.get("write_permission",String.class).observe(this, s -> {
            // Without the permission, only the toast and the request happen; s is not kept, so
            // granting it does not bring up the dialog for this event.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("需要文件权限来写入图片");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 98);
            }else {
                if(!TextUtils.isEmpty(s)){
                    showConfirmDialog(this,s);
                }
                // Shown on every granted event, including when s is empty and no dialog appears.
                ToastUtils.showShort("已经获取了文件权限1");
            }
        });
        // Only requests the permission when it is missing; the Boolean payload is never read.
        LiveEventBus.get("READ_PHONE_STATE",Boolean.class).observe(this, s -> {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("请授予权限");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 98);
            }
        });
        // Same flow as write_permission, but without the second toast.
        LiveEventBus.get("save_acc_and_password",String.class).observe(this, s -> {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("需要文件权限来写入图片");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 98);
            }else {
                if(!TextUtils.isEmpty(s)){
                    showConfirmDialog(this,s);
                }
            }
        });
    }

}
