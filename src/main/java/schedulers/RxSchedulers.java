package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's shared RxJava schedulers.
 */
public final class RxSchedulers {

    /** Network and disk work. */
    public static final Scheduler io = Schedulers.io();
    /**
     * The same scheduler as io under a second name; io() returns it too.
     */
    public static final Scheduler IO = io;
    /** Work that must not run on the main thread but is not I/O bound. */
    public static final Scheduler background = Schedulers.computation();

    private RxSchedulers() {
    }

    public static Scheduler io() {
        return io;
    }
}
