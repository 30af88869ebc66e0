package com.selmetix.imlib.connect.comm;

import java.util.concurrent.TimeUnit;

import ri.j_2;

import vi.c_2;

public final class FiveSecondDelayMapper implements c_2 {
    @Override
    public final Object apply(Object obj) throws Exception {
        // Sets the five second gap between ping rounds.
        return j_2.j(5L, TimeUnit.SECONDS);
    }
}
