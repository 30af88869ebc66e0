/*
 * Carries a single target id, which is 0 until set.
 */
package com.selmetix.imlib.protocol.event;

public final class PrivateTargetEvent {

    private long toId;

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }
}
