package app.binding;

import androidx.annotation.NonNull;

import binding.ItemBinder;
import recycler.ObservableValue;

/**
 * Item binder of the chat lists: it resolves the row layout (and view type) of a message item.
 */
public interface ItemLayoutResolver<T> extends ItemBinder<T> {
    void resolve(@NonNull ObservableValue<T> value, T item);

    /**
     * Binding here is just resolving, so implementations set the layout and variable id in
     * resolve.
     */
    @Override
    default void bind(@NonNull ObservableValue<T> value, T item) {
        resolve(value, item);
    }
}
