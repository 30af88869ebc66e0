/*
 * Accepts a path for compression unless it is empty or ends in .gif in any letter case; for
 * example, a.GIF is rejected.
 */
package com.lanbevan.message.vm;

import android.text.TextUtils;

import ql.CompressionPredicate;

public final class NonGifPathPredicate implements CompressionPredicate {
    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
