package app.web;

import android.webkit.WebChromeClient;

/**
 * The WebChromeClient a WebViewListener reports (title, progress and dialog callbacks).
 */
public class ChromeClient extends WebChromeClient {
}
