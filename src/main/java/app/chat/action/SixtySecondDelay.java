package app.chat.action;

import java.util.concurrent.TimeUnit;

public final class SixtySecondDelay implements vi.c_2<Object, ri.j_2<? extends Long>> {
    @Override
    public ri.j_2<? extends Long> apply(Object item) {
        final long duration = 60;
        // Waits 60 seconds per item, usually to schedule the next repeat.
        return ri.j_2.j(duration, TimeUnit.SECONDS);
    }
}
