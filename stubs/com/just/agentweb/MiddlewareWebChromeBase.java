// Stand-in for AgentWeb's MiddlewareWebChromeBase (see AgentWeb.java): a WebChromeClient link.
package com.just.agentweb;

import android.webkit.WebChromeClient;

public class MiddlewareWebChromeBase extends WebChromeClient {
}
