package binding;

import androidx.annotation.NonNull;

import recycler.ObservableValue;

/**
 * Chooses the row layout (and its variable id) for each item of a list, by setting them on the
 * given ObservableValue.
 */
public interface LayoutSelector<T> {

    /**
     * Takes a raw ObservableValue; set the layout and variable id for item on it.
     */
    void select(@NonNull ObservableValue observableValue, T item);
}
