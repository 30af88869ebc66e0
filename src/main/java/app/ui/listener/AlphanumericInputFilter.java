/*
 * Input filter that lets an edit through only when the whole inserted text is letters, digits or
 * '|'.
 */
package app.ui.listener;

import android.text.InputFilter;
import android.text.Spanned;

import com.lanbevan.user.ui.activity.UserSafetyChangePasswordActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlphanumericInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        int i = UserSafetyChangePasswordActivity.DEFAULT_VALUE;

        Pattern pattern = Pattern.compile("[a-zA-Z|0-9]+");
        Matcher matcher = pattern.matcher(source.toString());
        // The whole source is matched, not just start to end. null keeps the edit, while "" drops
        // it, and an empty source also returns "".
        if (matcher.matches()) {
            return null;
        }
        return "";
    }
}
