/*
 * Click handler for a confirm dialog's OK button. It dismisses the CommonDialog that
 * ConfirmDialog.show created and then calls onConfirm, so it is valid only after show.
 */
package com.selmetix.kit.common;

import android.view.View;

import callbacks.ConfirmCallback;

public final class ConfirmOkListener implements View.OnClickListener {

    public ConfirmOkListener(ConfirmDialog dialog, ConfirmCallback listener) {
    this.dialog = dialog;
    this.listener = listener;

    }

    @Override
    public final void onClick(View it) {
    this.dialog.dialog.dismiss();
    this.listener.onConfirm();
    }

    public final ConfirmDialog dialog;
    public final ConfirmDialog.ConfirmDialogListener listener;
}
