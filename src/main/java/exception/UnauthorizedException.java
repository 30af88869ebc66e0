package exception;

/**
 * The server answered 401: the token is unknown or was replaced by a newer login. It is a
 * KickedOutException, so the sync loop ends the session on it.
 */
public class UnauthorizedException extends KickedOutException {

    /**
     * ExceptionHandler builds it with code 401.
     */
    public UnauthorizedException(int code, String displayMessage) {
        super(code, displayMessage);
    }
}
