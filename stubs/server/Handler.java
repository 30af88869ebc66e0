package server;

/**
 * Stand-in chat server: one endpoint. Returns the reply's data (any object Gson can write, or
 * null); the server wraps it as {"code":200,"msg":"success","data":...}. Throw ApiError for
 * another code. Use Call.raw(...) to answer with a body that is not the envelope.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Call call) throws Exception;
}
