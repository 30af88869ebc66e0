/*
 * Hosts an AgentWeb browser inside the layout's web container and loads the URL from the "data"
 * extra. The toolbar text lives in the view model's content field: it starts as the "title" extra
 * and, only when that extra is null or empty, follows each page title the chrome client reports.
 * The activity's pause, resume and destroy callbacks are passed on to AgentWeb's web lifecycle,
 * and the back key first walks back through the page history before closing the screen.
 */
package com.lanbevan.home.ui.activity;

import app.main.res.R;

import app.databinding.KitWebViewBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.AgentWeb;
import com.lanbevan.home.vm.KitWebViewViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * In-app browser: opens the URL given as "data", titled with "title" or else the page's title.
 */
@Route(path = "/home/web/view")
public class KitWebViewActivity extends BaseActivity {

    /**
     * Null until onCreate builds it, which is why every lifecycle override checks it before use.
     */
    public AgentWeb agentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.kit_activity_webview;
    }

    @Override
    public int getVariableId() {
        return 116;
    }

    @Override
    public BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(KitWebViewViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KitWebViewBinding webBinding = (KitWebViewBinding) binding;
        KitWebViewViewModel vm = (KitWebViewViewModel) viewModel;
        initToolbar(webBinding.toolbar, true);
        String title = getIntent().getStringExtra("title");
        vm.content.set(title);
        // The web view goes into the container at index -1 with match-parent width and height.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webBinding.webContainer, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String pageTitle) {
                        // title is captured once from the extra; when it is non-empty, page titles
                        // never replace it.
                        if (TextUtils.isEmpty(title)) {
                            vm.content.set(pageTitle);
                        }
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("data"));
    }

    @Override
    public void onBackPressed() {
        // back() returning true means AgentWeb consumed the press by going back a page; only on
        // false does the activity itself close.
        if (agentWeb != null && agentWeb.back()) {
            return;
        }
        super.onBackPressed();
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

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
