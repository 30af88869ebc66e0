/*
 * A Runnable whose run method does nothing, posted as a placeholder task.
 */
package com.lanbevan.message.ui;

public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {

    }
}
