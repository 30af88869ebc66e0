package webconfig;

import com.just.agentweb.MiddlewareWebClientBase;

/**
 * WebViewClient middleware of the web tabs; passes everything on.
 */
public class WebClientMiddleware extends MiddlewareWebClientBase {
}
