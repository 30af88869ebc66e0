/*
 * Confirmation popup built on CommonDialog. Callers fill the public text, gravity and colour
 * fields and call show, which inflates the kit's dialog layout, applies those fields and wires the
 * two buttons to the listener. Each button dismisses the dialog before notifying the listener, and
 * outside taps or Back do not close it. A separate static helper writes a bitmap as a JPEG into
 * the public camera folder.
 */
package com.selmetix.kit.common;

import app.kit.res.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import util.AccountFormatter;

import dialogs.CommonDialog;
import dialogs.DialogStyles;

import customview.DialogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ConfirmDialog {


    public interface ConfirmDialogListener {

        void onConfirm();

        void onCancel();
    }

    public String content;
    public String okText;
    public String title;
    public int gravity;

    public boolean boldText;
    public int textColor;
    /**
     * Set by show; ConfirmOkListener and ConfirmCancelListener dismiss through it, so they can
     * only be used after show.
     */
    public CommonDialog dialog;

    public TextView unusedView;


    public final void show(final Context context, final ConfirmDialogListener listener) {

        // A null context shows nothing and leaves dialog unchanged.
        if (context == null) return;

        dialog = new CommonDialog(context, DialogStyles.DEFAULT);

        // Fixed width of 288 dp converted to pixels; the height follows the content.
        dialog.getWindow().setLayout(AccountFormatter.dp2px(288.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg);

        DialogUtil.setCustomView(dialog, R.layout.wind_dialog_comm, true, true);

        dialog.clickEmpty2Close = false;
        dialog.clickBack2Close = false;

        dialog.show();
        View view = DialogUtil.getCustomView(dialog);

        TextView contentView = view.findViewById(R.id.wind_dialog_comm_content);

        TextView titleView = view.findViewById(R.id.wind_dialog_comm_title);
        View cancelView = view.findViewById(R.id.wind_dialog_comm_cancel);


        TextView okView = view.findViewById(R.id.wind_dialog_comm_ok);


        // Empty or null content hides the body text; gravity and bold are applied only when there
        // is text.
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
            contentView.setGravity(gravity);
            contentView.getPaint().setFakeBoldText(boldText);
        }

        // The title view is only ever hidden here and never made visible, so its shown state comes
        // from the layout.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        okView.setText(okText);

        // Zero means no colour was chosen. The primary colour is written back into the field, so a
        // reused instance keeps it on later calls.
        if (textColor == 0) {
            textColor = context.getResources().getColor(R.color.kitColorPrimary);
        }

        okView.setTextColor(textColor);

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                dialog.dismiss();
                // The listener is first touched on a button press, so it must be non-null by then.
                listener.onConfirm();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                dialog.dismiss();
                listener.onCancel();
            }
        });

    }


    /**
     * Writes into the public DCIM folder, creating it if absent; if that fails, a toast asks the
     * user to check permissions and nothing is saved. The file name is the current time in
     * milliseconds, for example 1234567890123.jpg, saved at JPEG quality 100. An IOException is
     * logged and swallowed, while other exceptions reach the caller.
     */
    public static void saveBitmap(Bitmap bitmap) throws Exception {
        File originFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString());
        Log.d("ceshi", "55555" + originFile.getAbsolutePath());

        if (!originFile.exists()) {
            if (!originFile.mkdirs()) {
                ToastUtils.showShort("创建文件失败，请检查权限");
                return;
            }
        }

        String fileName = originFile.getAbsolutePath().toString() + File.separator + System.currentTimeMillis() + ".jpg";

        try {
            File file = new File(fileName);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            Log.d("ceshi", "33333" );
        } catch (IOException e) {
            Log.d("ceshi", "44444" + e.getMessage());
        }
    }

}
