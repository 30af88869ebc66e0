package observer;

import exception.ApiException;
import exception.ExceptionHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a server call. Every failure reaches onApiError as an ApiException (see
 * ExceptionHandler); onApiComplete is called once the call ends, on success or failure.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onApiError(ExceptionHandler.handleException(e));
        // Runs after onApiError, so completion handling is the same for success and failure;
        // onNext is left to subclasses.
        onApiComplete();
    }

    @Override
    public void onComplete() {
        onApiComplete();
    }

    public abstract void onApiError(ApiException e);

    public abstract void onApiComplete();
}
