package exception;

/**
 * An error of a server call: the server's code (or one of the app's own codes such as 1004 for a
 * connection time-out or 1005 for a failed upload) and the message shown to the user.
 */
public class ApiException extends RuntimeException {

    private final int code;
    private String displayMessage;

    public ApiException(int code, String displayMessage) {
        // The display message is also the exception's message.
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    /**
     * The display message stays null until it is set; getMessage comes from the cause.
     */
    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    /**
     * Same value as getDisplayMessage.
     */
    public String getMsg() {
        return displayMessage;
    }
}
