package app.chat.action;

import java.util.concurrent.TimeUnit;

public final class TwoSecondDelay implements vi.c_2<Throwable, ri.j_2<? extends Long>> {
    @Override
    public ri.j_2<? extends Long> apply(Throwable throwable) {
        // Used as a retry delay: each error waits 2000 ms before the next attempt.
        final long duration = 2000;
        return ri.j_2.j(duration, TimeUnit.MILLISECONDS);
    }
}
