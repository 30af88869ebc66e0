package binding;

import androidx.annotation.NonNull;

import recycler.ObservableValue;

/**
 * Chooses, for one list item, the row layout and the data-binding variable id that the item is
 * bound to; the list adapter asks it before it creates or binds a row.
 */
public interface ItemBinder<T> {
    /**
     * Sets the layout and variable id for item on value, which must not be null.
     */
    void bind(@NonNull ObservableValue<T> value, T item);
}
