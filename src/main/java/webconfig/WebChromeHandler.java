/*
 * Copies each page title the WebView reports into the web tab's view model, so bound views show
 * it.
 */
package webconfig;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanbevan.home.ui.fragment.WebViewFragment;
import com.lanbevan.home.vm.WebViewViewModel;

/**
 * Keeps the page title in the web tab's view model.
 */
public class WebChromeHandler extends WebChromeClient {

    public final WebViewFragment<?, ?> fragment;

    public WebChromeHandler(WebViewFragment<?, ?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        WebViewViewModel viewModel = fragment.viewModel;
        // The fragment's view model may not exist yet, and in that case the title is dropped.
        if (viewModel != null) {
            viewModel.content.set(title);
        }
    }
}
