// Stand-in for AgentWeb's UrlLoaderImpl (see AgentWeb.java): adds the headers registered for a
// URL and loads it into the WebView.
package com.just.agentweb;

import android.webkit.WebView;

import java.util.Map;

public class UrlLoaderImpl implements IUrlLoader {

    private final WebView webView;
    private final Map<String, Map<String, String>> headers;

    public UrlLoaderImpl(WebView webView, Map<String, Map<String, String>> headers) {
        this.webView = webView;
        this.headers = headers;
    }

    @Override
    public void loadUrl(String url) {
        Map<String, String> h = headers.get(url);
        if (h != null) {
            webView.loadUrl(url, h);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        this.headers.put(url, headers);
        webView.loadUrl(url, headers);
    }

    @Override
    public void reload() {
        webView.reload();
    }
}
