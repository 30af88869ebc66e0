/*
 * Maps any throwable from a server call to an ApiException. An existing ApiException passes
 * through and HTTP 401 becomes UnauthorizedException. Other types get a code, taken from the
 * constants or from the HTTP status, plus a Chinese message for the user.
 */
package exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns any failure of a server call into an ApiException with a message for the user.
 */
public final class ExceptionHandler {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1004;

    private ExceptionHandler() {
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        ApiException ex;
        // Example: a retrofit HttpException with status 500 yields an ApiException with code 500
        // and the message "服务器异常：500".
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            if (code == 401) {
                // Returns early with UnauthorizedException, a KickedOutException subclass, so a
                // caller that checks for KickedOutException also catches expired logins.
                return new UnauthorizedException(code, "登录已失效，请重新登录");
            }
            ex = new ApiException(e, code);
            ex.setDisplayMessage("服务器异常：" + code);
        } else if (e instanceof JsonParseException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.setDisplayMessage("解析错误");
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, TIMEOUT_ERROR);
            ex.setDisplayMessage("服务器连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.setDisplayMessage("网络连接失败，请检查网络");
        } else {
            ex = new ApiException(e, UNKNOWN);
            ex.setDisplayMessage("未知错误");
        }
        return ex;
    }
}
