/*
 * Declares a serializable, comparable command that can be executed or cancelled against a
 * BaseItemViewModel, with either step able to throw CommandException.
 */
package app.track;

import java.io.Serializable;

import base.BaseItemViewModel;

public interface Command<T extends Command, F> extends Serializable, Comparable<T> {
    void cancel(BaseItemViewModel baseItemViewModel) throws CommandException;

    void execute(BaseItemViewModel baseItemViewModel) throws CommandException;
}
