/*
 * Cancel-button handler for InputDialog. It hides the soft keyboard using the clicked view's
 * window, dismisses the dialog and then calls onCancel, so the keyboard is closed before the
 * dialog's window goes away.
 */
package com.selmetix.kit.common;

import android.view.View;

import dialogs.CommonDialog;

import com.selmetix.kit.utils.KeyboardUtil;

public final class InputCancelListener implements View.OnClickListener {
    public InputCancelListener(CommonDialog dialog, InputDialog.InputDialogListener listener) {
    this.dialog = dialog;
    this.listener = listener;

    }

    @Override
    public final void onClick(View it) {
    KeyboardUtil.hideSoftInput(it);
    this.dialog.dismiss();
    this.listener.onCancel();
    }

    public final CommonDialog dialog;
    public final InputDialog.InputDialogListener listener;
}
