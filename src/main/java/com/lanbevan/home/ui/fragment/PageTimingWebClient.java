package com.lanbevan.home.ui.fragment;

import router.ArouterUtils;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.just.agentweb.CustomWebViewClient;

import java.util.HashMap;

import log.Logger;

/**
 * 记录页面加载耗时
 */
public final class PageTimingWebClient extends CustomWebViewClient {

    /**
     * Keyed by URL. A restart of the same URL overwrites its entry and entries are never removed,
     * so each timing is measured from the latest start.
     */
    public final HashMap<String, Long> pageStartTimes = new HashMap<>();

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A finish with no recorded start for that exact URL logs nothing. Example: a start at
        // 1000 ms and a finish at 1350 ms log a cost of 350 ms.
        if (pageStartTimes.get(url) != null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - pageStartTimes.get(url);
            Logger.debug(ArouterUtils.join("加载", url, "耗时：").append(cost).append("ms").toString());
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        pageStartTimes.put(url, System.currentTimeMillis());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 拦截优酷的 intent 跳转
        if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
            // Returning true consumes the navigation, so the WebView does not try to open the
            // intent link; every other URL falls through to the parent client.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
