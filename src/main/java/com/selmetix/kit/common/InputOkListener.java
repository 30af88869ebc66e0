/*
 * OK-button handler for InputDialog. It hides the keyboard, dismisses the dialog and then passes
 * the field's current text to onConfirm. The text is read after dismissal, and an empty field
 * yields an empty string rather than null.
 */
package com.selmetix.kit.common;

import android.view.View;
import android.widget.EditText;

import dialogs.CommonDialog;

import com.selmetix.kit.utils.KeyboardUtil;

public final class InputOkListener implements View.OnClickListener {
    public InputOkListener(CommonDialog dialog, InputDialog.InputDialogListener listener, EditText editText) {
    this.dialog = dialog;
    this.listener = listener;
    this.editText = editText;

    }

    @Override
    public final void onClick(View it) {
    KeyboardUtil.hideSoftInput(it);
    this.dialog.dismiss();
    String inputText = this.editText.getText().toString();
    this.listener.onConfirm(inputText);
    }

    public final CommonDialog dialog;
    public final InputDialog.InputDialogListener listener;
    public final EditText editText;
}
