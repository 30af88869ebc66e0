// Stand-in for AgentWeb's AgentWebConfig (see AgentWeb.java): debug() turns on WebView debugging.
package com.just.agentweb;

import android.webkit.WebView;

public final class AgentWebConfig {

    public static boolean DEBUG = false;

    private AgentWebConfig() {
    }

    public static void debug() {
        DEBUG = true;
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
