package app.api.result;

import java.util.NoSuchElementException;

/**
 * The data of a successful server reply (code 200), which may be absent (a reply without data).
 * RxJava streams cannot carry null, so the data travels in this holder.
 */
public class ApiResult<T> {

    /**
     * Null means the reply had no data. isEmpty, get and getIncludeNull all read this one final
     * field.
     */
    private final T data;

    public ApiResult(T data) {
        this.data = data;
    }

    public boolean isEmpty() {
        return data == null;
    }

    /** The data; throws NoSuchElementException when the reply had none. */
    public T get() {
        if (data == null) {
            throw new NoSuchElementException("No value present");
        }
        return data;
    }

    /** The data, or null when the reply had none. */
    public T getIncludeNull() {
        return data;
    }
}
