/*
 * Handles the two buttons of the dialog shown after one-tap registration. Confirm saves an image
 * of the dialog's view and, only if that works, navigates to the home route and closes the
 * fragment. Cancel navigates and closes without saving. Each path ends with a toast.
 */
package app.filter;

import com.blankj.utilcode.util.ToastUtils;
import com.lanbevan.wind.fragment.LoginByAccountFragment;
import com.selmetix.kit.common.ConfirmDialog;

/**
 * 弹窗按钮回调
 */
public final class RegisterSaveListener implements callbacks.ConfirmCallback {

    public final LoginByAccountFragment fragment;
    public final ConfirmDialog dialog;

    public RegisterSaveListener(LoginByAccountFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        ToastUtils.showShort(dialog.unusedView.getText() + "1111111111");
        // The drawing cache has to be built before getDrawingCache is read for the save.
        dialog.unusedView.buildDrawingCache();

        boolean saveBitmap = false;
        // saveBitmap becomes true only if the save returns without throwing; on failure the user
        // stays on this screen and is asked to check permissions.
        try {
            ConfirmDialog.saveBitmap(dialog.unusedView.getDrawingCache());
            saveBitmap = true;
        } catch (Exception e) {
            // 保存失败时在下面提示用户
        }
        //保存图片成功
        if (saveBitmap) {
            router.ArouterUtils.build("/home/kit/").navigation();
            fragment.closeScreen();
            ToastUtils.showShort("一键注册成功，请妥善保存账号密码");
        } else {
            ToastUtils.showShort("保存图片失败，请重新检查权限后再试");
        }
    }

    @Override
    public void onCancel() {
        router.ArouterUtils.build("/home/kit/").navigation();
        fragment.closeScreen();
        ToastUtils.showShort("请妥善保存账号密码");
    }
}
