/*
 * Edits the field in place after each change. For example, ".567" becomes "0.567" and then "0.56"
 * by cutting to two digits after the dot.
 */
package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a money field to yuan with at most two decimals: a leading "." becomes "0." and extra
 * decimals are dropped.
 */
public final class AmountTextWatcher implements TextWatcher {
    public final EditText editText;

    public AmountTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int dot = fixed.indexOf('.');
        if (dot >= 0 && fixed.length() - dot - 1 > 2) {
            // dot + 3 keeps the dot and two digits; "12.345" has dot 2 and is cut to "12.34".
            fixed = fixed.substring(0, dot + 3);
        }
        // Replacing the text fires afterTextChanged again. The second pass finds nothing to
        // change, and this check stops it there.
        if (!fixed.equals(text)) {
            s.replace(0, s.length(), fixed);
        }
    }
}
