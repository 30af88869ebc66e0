/*
 * Click handler for a confirm dialog's cancel button. It dismisses the CommonDialog held by the
 * given ConfirmDialog, which exists only after show has run, then reports onCancel to the
 * listener.
 */
package com.selmetix.kit.common;

import android.view.View;

import callbacks.ConfirmCallback;

public final class ConfirmCancelListener implements View.OnClickListener {
    public ConfirmCancelListener(ConfirmDialog dialog, ConfirmCallback listener) {
    this.dialog = dialog;
    this.listener = listener;

    }

    @Override
    public final void onClick(View it) {
    this.dialog.dialog.dismiss();
    this.listener.onCancel();
    }

    public final ConfirmDialog dialog;
    public final ConfirmDialog.ConfirmDialogListener listener;
}
