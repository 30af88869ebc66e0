/*
 * Keeps an inserted chunk only when every character in it is an ASCII letter, a digit or '|'.
 * Otherwise it returns an empty string, so pasting ab-c inserts nothing.
 */
package app.login.ui;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AccountInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        Pattern p = Pattern.compile("[a-zA-Z|0-9]+");
        Matcher m = p.matcher(source.toString());

        if (m.matches()) return null;

        return "";
    }

}// AccountInputFilter
