/*
 * Implements m1.b_2 with fixed answers: g returns 1, c returns the stored payload cast to h_2, e
 * returns true, b returns its second argument, and the remaining methods return 0.
 */
package app.push;

import n1.h_2;

/**
 * Index with a single explicit entry that always resolves to the held payload.
 */
public final class NoOpTimeline implements m1.b_2 {
    public static volatile NoOpTimeline instance;
    public Object payload;

    public NoOpTimeline() {
    }

    public NoOpTimeline(h_2 payload) {
        this.payload = payload;
    }

    @Override
    public final int g(long j) {
        return 1;
    }


    @Override
    public final h_2 c(long j) {
        // The cast throws ClassCastException if payload was set directly to an object that is not
        // an h_2.
        return (h_2) payload;
    }


    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final long f() {
        return 0;
    }

    @Override
    public final long a(long j) {
        return 0L;
    }

    @Override
    public final long b(long j, long j1) {
        return j1;
    }

    @Override
    public final long d(long j, long j1) {
        return 0;
    }
}
