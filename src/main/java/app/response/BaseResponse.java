package app.response;

/**
 * A plain server answer: status code and body text.
 */
public class BaseResponse {
    /**
     * Java defaults until filled: code 0 and body null.
     */
    public int code;
    public String body;
}
