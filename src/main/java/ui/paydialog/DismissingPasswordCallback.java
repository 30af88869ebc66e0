/*
 * Wraps another NumberCodeCallback so that the entered code reaches the wrapped callback first,
 * and only then is the dialog dismissed.
 */
package ui.paydialog;

import com.selmetix.kit.ui.widget.password.KitBasePasswordInputView;

import dialogs.CommonDialog;

/**
 * 关闭对话框的密码监听回调
 */
public final class DismissingPasswordCallback implements KitBasePasswordInputView.NumberCodeCallback {

    public final KitBasePasswordInputView.NumberCodeCallback callback;
    public final CommonDialog dialog;

    public DismissingPasswordCallback(KitBasePasswordInputView.NumberCodeCallback callback, CommonDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onNumberCode(String password) {
        // If the wrapped callback throws, dismiss is never reached and the dialog stays open.
        callback.onNumberCode(password);
        dialog.dismiss();
    }
}
