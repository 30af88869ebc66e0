/*
 * Declares the operations a web view wrapper exposes. These cover timer and lifecycle control,
 * loading and navigation, clearing cache, history and form data, and reads of page state such as
 * title, URLs, progress, scroll, content size, favicon, certificate and clients.
 */
package app.web;

import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.view.View;

import app.webclient.ViewClient;

public interface WebViewListener {

  interface ListenerMarker {

  }

  void pauseTimers();
  void resumeTimers();

  void onPause();
  void onResume();

  void stopLoading();

  void reload();

  Bitmap getFavicon();

  ChromeClient getWebChromeClient();
  ViewClient getWebViewClient();

  int getProgress();

  String getTitle();

  String getUrl();

  String getOriginalUrl();

  View getView();

  int getScrollY();

  int getContentHeight();

  int getContentWidth();

  /**
   * ListenerState declares no members, so this result carries no hit-test fields for callers to
   * read.
   */
  ListenerState getHitTestResult();

  @Deprecated
  View getZoomControls();

  @Deprecated
  float getScale();

  void requestFocusNodeHref();

  @Deprecated
  void clearView();

  void goBack();

  void goForward();

  void clearCache();

  void clearHistory();
  void clearFormData();

  SslCertificate getCertificate();

  void destroy();

  final class ListenerState {
  }
}
