package com.selmetix.imlib;

import timber.log.Timber;

/**
 * Tree that hands each message on to the tree of souls.
 */
public final class LogForwarder extends Timber.Tree
{
    /**
     * Forwards each message with its tag to the tree of souls as one argument.
     */
    @Override
    public final void g(String tag, String message) {
        Object[] args = {message};
        Timber.TREE_OF_SOULS.a(tag, args);
    }
}
