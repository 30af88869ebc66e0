/*
 * Base fragment that hosts an AgentWeb browser inside a LinearLayout chosen by the subclass, and
 * loads pages with extra request headers. loadUrl2 is the entry point: it builds the header map,
 * then reuses the existing agentWeb or builds it once through setupWebView. Session headers are
 * added only when the URL host matches the client's configured host. onPause, onResume and
 * onDestroyView pass the fragment lifecycle on to agentWeb, and destroy clears the field so a
 * later loadUrl2 builds a fresh browser.
 */
package com.lanbevan.home.ui.fragment;

import app.main.res.R;

import android.net.Uri;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.track.UserSession;

import com.lanbevan.home.vm.WebViewViewModel;
import com.lanbevan.home.web.CoolIndicatorLayout;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.selmetix.imlib.WindClient;
import com.selmetix.kit.common.WindFragment;

import java.util.HashMap;

import webchrome.ChromeMiddleware;

import webconfig.WebChromeHandler;
import webconfig.WebClientMiddleware;
import webconfig.WebSettingsConfig;

import webui.UiController;

/**
 * 包含web的 Fragment模板
 */
public abstract class WebViewFragment<V extends ViewDataBinding, VM extends WebViewViewModel> extends WindFragment<V, VM> {

    public static final int DEFAULT_STATE = 0;

    /**
     * webView
     */
    public AgentWeb agentWeb;
    /**
     * Kept as a field and handed to the builder, so every page this fragment loads uses the same
     * client instance.
     */
    public final PageTimingWebClient pageClient = new PageTimingWebClient();
    public final DenyAllPermissionInterceptor permissionInterceptor = new DenyAllPermissionInterceptor();

    @Override
    public void initView() {
        // Turns on hardware acceleration for the whole host window, not just this view, so the
        // fragment must already be attached to an activity here.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * 请求新的地址
     *
     * @param newUrl 网址
     */
    public final void loadUrl2(String newUrl) {
        HashMap<String, String> headers = new HashMap<>();
        // Relative or malformed URLs give a null host and so get no session headers. The match
        // ignores case, so "Api.Host" equals "api.host".
        String urlHost = Uri.parse(newUrl).getHost();
        // 会话凭据只发给本应用自己的服务器
        if (urlHost != null && urlHost.equalsIgnoreCase(WindClient.getInstance().host)) {
            headers.put("wind-a", UserSession.getToken());
            headers.put("win-c", String.valueOf(UserSession.getUserId()));
            headers.put("win-d", UserSession.getDeviceId());
        }
        // These two headers go on every request, whatever the host, and wind-proxy repeats the
        // target URL.
        headers.put("win-b", "Android");
        headers.put("wind-proxy", newUrl);
        // The first call builds the browser. Later calls reuse it and pass the headers with each
        // load.
        if (agentWeb != null) {
            agentWeb.getUrlLoader().loadUrl(newUrl, headers);
        } else {
            setupWebView(newUrl, headers);
        }
    }

    private void setupWebView(String initialUrl, HashMap<String, String> headers) {
        // Headers are registered only for initialUrl here, and go() loads that URL as soon as the
        // browser is ready.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getWebContainer(), -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .setCustomIndicator(new CoolIndicatorLayout(getActivity()))
                .setAgentWebWebSettings(new WebSettingsConfig(this))
                .setWebViewClient(pageClient)
                .setWebChromeClient(new WebChromeHandler(this))
                .setPermissionInterceptor(permissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new UiController()) //自定义UI
                .setMainFrameErrorView(R.layout.kit_layout_webview_error_page, R.id.kit_webview_error_page_button)
                .useMiddlewareWebChrome(new ChromeMiddleware())//设置WebChromeClient中间件
                .useMiddlewareWebClient(new WebClientMiddleware())//设置WebViewClient中间件
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()
                .additionalHttpHeader(initialUrl, headers)
                .createAgentWeb()
                .ready()
                .go(initialUrl);

        // Runs on every build of the browser, including rebuilds after onDestroyView.
        AgentWebConfig.debug();
        final WebView webView = agentWeb.getWebCreator().getWebView();
        // Removes the overscroll edge effects from the created WebView.
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
    }


    /**
     * 返回承载 webView 的容器
     */
    public abstract LinearLayout getWebContainer();

    @Override
    public void onDestroyView() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
            // Clearing the field lets a later loadUrl2 rebuild the browser inside the container
            // returned by getWebContainer.
            agentWeb = null;
        }
        // The web view is torn down before the base class destroys its views.
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }
}
