/*
 * Confirm-dialog listener whose onConfirm and onCancel both do nothing when called.
 */
package com.lanbevan.user.vm;

import com.selmetix.kit.common.ConfirmDialog;

public final class OldSafetyDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onConfirm(){
    }

    @Override
    public void onCancel() {

    }
}
