package app.chat.action;

import reactive.Observable2;
import reactive.functions.Function;

public class ResultMapper implements Function<Observable2, Observable2> {
    @Override
    public Observable2 apply(Observable2 responseObservable2) throws Exception {
        return responseObservable2.map(new ResponseMapper());
    }
}
