/*
 * Accepts only non-empty paths that do not end in .gif in any letter case. For example, a.GIF
 * gives false and a.jpg gives true.
 */
package app.chat.action;

import android.text.TextUtils;

public final class NonGifFilter implements ql.CompressionPredicate {
    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
