/*
 * Input filter that accepts an inserted chunk only if it is entirely letters, digits or '|'.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入过滤，只能输入数字字母
 */
public final class AlphanumericInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null keeps the input, while returning "" drops the whole chunk.
        return Pattern.compile("[a-zA-Z|0-9]+").matcher(source.toString()).matches() ? null : "";
    }
}
