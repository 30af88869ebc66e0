/*
 * Accepts a path for compression only when it is non-empty and does not end in .gif in any letter
 * case, so photo.GIF is skipped.
 */
package app.chat.action;

import android.text.TextUtils;

import ql.CompressionPredicate;

public class NotGifFilter implements CompressionPredicate {
    @Override
    public boolean apply(String s) {
        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
    }
}
