// Stand-in for AgentWeb's IUrlLoader (see AgentWeb.java): loads URLs into the wrapped WebView.
package com.just.agentweb;

import java.util.Map;

public interface IUrlLoader {

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> headers);

    void reload();
}
