package app.download2;

import http.model.Response;

/**
 * Response converter
 *
 * @param <T> The type
 */
public interface ResponseConverter<T> {

    /**
     * Converts a http Response to a Object of type T.
     *
     * @param rawResponse the http Response
     * @return the converted of type T
     * @throws Throwable possible exceptions
     */
    T convertResponse(Response rawResponse) throws Throwable;
}
