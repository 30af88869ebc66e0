package exception;

/**
 * The session is no longer valid (the account logged in elsewhere): the sync loop ends the
 * session and opens the login screen.
 */
public class KickedOutException extends ApiException {

    /**
     * The code and message are passed unchanged to ApiException.
     */
    public KickedOutException(int code, String displayMessage) {
        super(code, displayMessage);
    }
}
