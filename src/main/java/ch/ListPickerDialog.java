/*
 * Builds an AlertDialog from the public fields, which must be set before show(). The tapped row's
 * position goes to the listener, and the shown dialog is kept in dialog.
 */
package ch;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * Lets the user pick one entry of a list in a dialog; the picked position goes to the listener.
 */
public class ListPickerDialog {
    public String title;
    public String message;
    public List<String> items;
    public String cancelText;
    public OnItemSelectedListener listener;
    public AlertDialog dialog;

    public interface OnItemSelectedListener {
        void onDurationSelected(int position);
    }

    public void show(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            // The message appears, on a new line under the title, only when a title is set.
            builder.setTitle(message != null ? title + "\n" + message : title);
        }
        // items must be set, because a null list fails on toArray here.
        builder.setItems(items.toArray(new String[0]), (d, which) -> {
            if (listener != null) {
                listener.onDurationSelected(which);
            }
        });
        // Falls back to a built-in label, and this button only closes the dialog.
        builder.setNegativeButton(cancelText != null ? cancelText : "取消", null);
        dialog = builder.show();
    }
}
