package app.chat.action;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ResultMapper implements Function<Observable, Observable> {
    @Override
    public Observable apply(Observable responseObservable2) throws Exception {
        return responseObservable2.map(new ResponseMapper());
    }
}
