/*
 * Text-input popup. Callers set context, title, hint, default text and button labels, then call
 * show, which builds a CommonDialog from the input layout and hands the buttons to InputOkListener
 * and InputCancelListener. OK returns the edited text through InputDialogListener.onConfirm, and
 * cancel calls onCancel. Outside taps and Back leave the dialog open.
 */
package com.selmetix.kit.common;

import app.kit.res.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import util.AccountFormatter;

import dialogs.CommonDialog;
import dialogs.DialogStyles;

import customview.DialogUtil;

public final class InputDialog {


    public interface InputDialogListener {
        void onConfirm(String text);

        void onCancel();
    }

    public String cancelText;
    public String defaultText;
    public String hint;
    public Context context;
    public String okText;
    public String title;


    public final void show(InputDialogListener listener) {
        // context must be assigned before show; without it nothing appears and the listener is
        // never called.
        if (context == null) return;

        CommonDialog commonDialog = new CommonDialog(context, DialogStyles.DEFAULT);

        DialogUtil.setCustomView(commonDialog, R.layout.wind_dialog_input, false, false);

        commonDialog.clickEmpty2Close = false;
        commonDialog.clickBack2Close = false;
        commonDialog.show();

        commonDialog.getWindow().setLayout(AccountFormatter.dp2px(288.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        commonDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg);

        View view = DialogUtil.getCustomView(commonDialog);

        TextView cancelText = view.findViewById(R.id.wind_dialog_input_cancel);
        TextView okText = view.findViewById(R.id.wind_dialog_input_ok);
        EditText editText = view.findViewById(R.id.wind_dialog_input_et);
        TextView titleText = view.findViewById(R.id.wind_dialog_input_title);

        titleText.setText(title);
        editText.setHint(this.hint);
        cancelText.setText(this.cancelText);
        okText.setText(this.okText);

        // Pre-fills the field with the default text; a null value leaves the field empty.
        editText.setText(this.defaultText);

        // The field itself is handed over rather than its text, so OK reads whatever was typed at
        // click time.
        okText.setOnClickListener(new InputOkListener(commonDialog, listener, editText));

        cancelText.setOnClickListener(new InputCancelListener(commonDialog, listener));

    }


}
