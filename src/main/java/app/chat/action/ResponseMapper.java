package app.chat.action;

import exception.ApiException;
import io.reactivex.functions.Function;

/**
 * Decides, for a failed sync request (ResultMapper's retryWhen), whether to try again: a server
 * error (ApiException, e.g. a replaced token) ends the loop; a network error retries after one
 * second.
 */
public class ResponseMapper implements Function<Throwable, Object> {

    @Override
    public Object apply(Throwable error) throws Exception {
        // Rethrowing ends retryWhen with this error, while returning any value lets the retry go
        // on.
        if (error instanceof ApiException) {
            throw (ApiException) error;
        }
        return error;
    }
}
