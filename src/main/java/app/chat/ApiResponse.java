package app.chat;

import app.api.result.DeleteCommentResult;

/**
 * The server's reply envelope: {"code":200,"msg":"...","data":...}. Code 200 is success.
 */
public class ApiResponse<T> {

    private int code;
    private String msg;
    private T data;

    public ApiResponse() {
    }

    public ApiResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The same msg field, under a second name.
     */
    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** The data, or null (the same as transform().getIncludeNull()). */
    public T getIncludeNull() {
        return data;
    }

    /**
     * Only 200 counts as success. Any other code fails, including 0 when the code was never set.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    /** The data in a holder that also carries an absent (null) value through RxJava. */
    public DeleteCommentResult<T> transform() {
        // Wraps data even for a failed reply, so check isSuccess before using it.
        return new DeleteCommentResult<>(data);
    }
}
