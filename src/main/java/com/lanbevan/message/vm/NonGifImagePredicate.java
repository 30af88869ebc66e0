/*
 * Lets the image compressor process a path only when the path is non-empty and does not end in
 * .gif, ignoring case.
 */
package com.lanbevan.message.vm;

import android.text.TextUtils;

import ql.CompressionPredicate;

public final class NonGifImagePredicate implements CompressionPredicate {
    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
