// Stand-in for AgentWeb (com.just.agentweb, io.github.justson:agentweb-core), which this Maven
// registry does not serve: a thin wrapper over the platform WebView with the builder chain and
// the accessors the app calls. No progress bar styling, no file chooser, no JS bridge.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public final class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView webView;
    private final IUrlLoader urlLoader;
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(CommonBuilder b) {
        webView = new WebView(b.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (b.settings != null) {
            b.settings.toSetting(webView);
        }
        webView.setWebViewClient(b.webViewClient != null ? b.webViewClient : new WebViewClient());
        if (b.webChromeClient != null) {
            webView.setWebChromeClient(b.webChromeClient);
        }
        if (b.parent != null) {
            b.parent.addView(webView, b.index, b.layoutParams);
            if (b.indicator != null) {
                b.parent.addView(b.indicator, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }
        urlLoader = new UrlLoaderImpl(webView, b.headers);
        webCreator = new WebCreator(webView);
        webLifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /**
     * Goes one page back in the web view's history; false when there is none.
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentBuilder {
        final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            CommonBuilder b = new CommonBuilder(activity);
            b.parent = parent;
            b.index = index;
            b.layoutParams = lp;
            return new IndicatorBuilder(b);
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return setAgentWebParent(parent, -1, lp);
        }
    }

    public static final class IndicatorBuilder {
        final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder setCustomIndicator(BaseIndicatorView indicator) {
            builder.indicator = indicator;
            return builder;
        }

        /**
         * Unlike the library, no default progress bar is added; the builder comes back unchanged.
         */
        public CommonBuilder useDefaultIndicator() {
            return builder;
        }

        public CommonBuilder closeIndicator() {
            return builder;
        }
    }

    public static final class CommonBuilder {
        final Activity activity;
        ViewGroup parent;
        int index = -1;
        ViewGroup.LayoutParams layoutParams;
        View indicator;
        IAgentWebSettings settings;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;
        PermissionInterceptor permissionInterceptor;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        int errorLayout;
        int errorClickId;
        final Map<String, Map<String, String>> headers = new HashMap<>();

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            this.permissionInterceptor = interceptor;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        /**
         * The controller is ignored in this stub, unlike the library, which shows its prompts and
         * dialogs through it.
         */
        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase controller) {
            return this;
        }

        /**
         * Both ids are only stored, so no error view appears when a main-frame load fails, unlike
         * the library.
         */
        public CommonBuilder setMainFrameErrorView(int layoutId, int clickViewId) {
            this.errorLayout = layoutId;
            this.errorClickId = clickViewId;
            return this;
        }

        /**
         * The middleware is dropped here, so it never sees chrome callbacks as it would in the
         * library.
         */
        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            return this;
        }

        /**
         * Dropped as well: no web client middleware is chained in front of the client.
         */
        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            return this;
        }

        /**
         * The chosen way is ignored here, while the library follows it when a page asks to open
         * another app.
         */
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        /**
         * This does nothing here, whereas the library then intercepts URLs with schemes it does
         * not know.
         */
        public CommonBuilder interceptUnkownUrl() {
            return this;
        }

        /**
         * Headers sent with every load of the given URL.
         */
        public CommonBuilder additionalHttpHeader(String url, Map<String, String> headers) {
            this.headers.put(url, headers);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) {
                agentWeb.urlLoader.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
