package server;

/**
 * Stand-in chat server: thrown by an endpoint handler to answer with a non-200 code in the
 * envelope ({"code":code,"msg":msg,"data":null}).
 */
public class ApiError extends RuntimeException {

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
