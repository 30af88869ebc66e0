package com.selmetix.imlib.connect.comm;

import java.util.concurrent.TimeUnit;

import ri.j_2;

import vi.c_2;

public final class SyncErrorDelayMapper implements c_2 {
    @Override
    public final Object apply(Object obj) throws Exception {
        pl.a_2.c("Sync error 马上下一次");
        // Waits one second after a failed round before subscribing again.
        return j_2.j(1L, TimeUnit.SECONDS);
    }
}
