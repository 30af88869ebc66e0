package app.webclient;

import android.webkit.WebViewClient;

/**
 * The WebViewClient a WebViewListener reports (the page-navigation callbacks of a web view).
 */
public class ViewClient extends WebViewClient {
}
