package ui.binding;

import android.text.InputType;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.BindingAdapter;

/**
 * Password operation DataBinding.
 */
public final class PasswordBindings {

    /**
     * Set the visibility of the password by the toggle value.
     *
     * @param view         target control
     * @param showPassword whether the password is shown as plain text
     */
    @BindingAdapter("showPassword")
    public static void setPasswordVisible(AppCompatEditText view, boolean showPassword) {
        // Visible mode sets only the variation flag, without TYPE_CLASS_TEXT.
        if (showPassword) {
            view.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        //
        // Move the cursor to the end.
        //
        final String password = view.getText().toString();
        // Changing the input type resets the cursor, so it is put back at the end of the text.
        view.setSelection(password.length());
    }
}
