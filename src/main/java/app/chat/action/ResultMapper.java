package app.chat.action;

import io.reactivex.Observable;
import java.util.concurrent.TimeUnit;
import io.reactivex.functions.Function;

public class ResultMapper implements Function<Observable, Observable> {
    /**
     * Mapped items arrive one second later. With this overload, errors are not delayed.
     */
    @Override
    public Observable apply(Observable responseObservable2) throws Exception {
        // The second before the retry is a timer, so no scheduler thread is held while waiting.
        return responseObservable2.map(new ResponseMapper()).delay(1, TimeUnit.SECONDS);
    }
}
