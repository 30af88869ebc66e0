package webchrome;

import com.just.agentweb.MiddlewareWebChromeBase;

/**
 * WebChromeClient middleware of the web tabs; passes everything on.
 */
public class ChromeMiddleware extends MiddlewareWebChromeBase {
}
