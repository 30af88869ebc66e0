package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Caps a number field: a value above max is replaced by max. Text that is not a number is left
 * alone.
 */
public final class MaxLengthTextWatcher implements TextWatcher {
    public final EditText editText;
    public final long max;

    public MaxLengthTextWatcher(EditText editText, long max) {
        this.editText = editText;
        this.max = max;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Compared as a double, so "12.5" with max 10 becomes "10". An empty field is skipped,
            // and a lone "." or "-" throws and stays as typed.
            if (s.length() > 0 && Double.parseDouble(s.toString()) > max) {
                // The replacement calls this method again; max is not above max, so that pass
                // changes nothing.
                s.replace(0, s.length(), String.valueOf(max));
            }
        } catch (NumberFormatException e) {
            // not a number: nothing to cap
        }
    }
}
