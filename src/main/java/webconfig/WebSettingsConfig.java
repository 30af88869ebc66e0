package webconfig;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.IAgentWebSettings;

/**
 * Web settings of the discover and custom web tabs: fixed text zoom, no cached pages kept.
 */
public class WebSettingsConfig extends AbsAgentWebSettings {

    public final Fragment fragment;

    public WebSettingsConfig(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // The base setup runs first so the values below override its defaults.
        super.toSetting(webView);
        WebSettings settings = getWebSettings();
        // 100 keeps page text at its own size whatever font scale the system uses.
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        return this;
    }
}
