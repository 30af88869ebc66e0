// Stand-in for AgentWeb's MiddlewareWebClientBase (see AgentWeb.java): a WebViewClient link.
package com.just.agentweb;

import android.webkit.WebViewClient;

public class MiddlewareWebClientBase extends WebViewClient {
}
