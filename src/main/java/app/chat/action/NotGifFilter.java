package app.chat.action;

import android.text.TextUtils;

import app.compress.CompressFilter;

public class NotGifFilter implements CompressFilter {
    @Override
    public boolean apply(String s) {
        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
    }
}
