// Stand-in for AgentWeb's CustomWebViewClient (see AgentWeb.java): a WebViewClient the app extends.
package com.just.agentweb;

import android.webkit.WebViewClient;

public class CustomWebViewClient extends WebViewClient {

    public CustomWebViewClient() {
    }
}
