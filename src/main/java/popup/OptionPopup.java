package popup;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A list of options in a dialog; the chosen index goes to the listener. Null title, subtitle or
 * cancel text leave those parts out (cancel then reads "取消").
 */
public class OptionPopup {
    public String title;
    public String subtitle;
    public List<String> options;
    public String cancelText;
    public OnOptionSelectedListener listener;
    public AlertDialog dialog;

    public interface OnOptionSelectedListener {
        void onOptionSelected(int index);
    }

    public void show(Activity activity) {
        // options must be set; a null list throws here.
        String[] items = options.toArray(new String[0]);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            // The subtitle shows, on a second line, only together with a title.
            builder.setTitle(subtitle != null ? title + "\n" + subtitle : title);
        }
        // Tapping an item closes the dialog even without a listener; which is the index in
        // options.
        builder.setItems(items, (d, which) -> {
            if (listener != null) {
                listener.onOptionSelected(which);
            }
        });
        builder.setNegativeButton(cancelText != null ? cancelText : "取消", null);
        dialog = builder.show();
    }
}
