package app.error;

/**
 * An error answer of the server: code and message.
 */
public class ApiError {
    /**
     * Both fields stay 0 and null until set.
     */
    public int code;
    public String message;
}
