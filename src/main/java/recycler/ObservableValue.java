package recycler;

import androidx.databinding.ViewDataBinding;

/**
 * How list items are bound: the layout to inflate, the binding variable that receives the item and
 * the view type. Fixed for every item, or chosen per item by an OnItemBind.
 */
public class ObservableValue<T> {

    /** Value of variableId that binds nothing. */
    public static final int VAR_NONE = 0;

    /**
     * variableId and layoutId persist between items: an OnItemBind must set both on every call, or
     * the previous item's values remain.
     */
    public int variableId;
    /**
     * Serves as the RecyclerView view type and is the layout inflated for it.
     */
    public int layoutId;
    public int viewType;

    public final OnItemBind<T> onItemBind;

    public ObservableValue() {
        this.onItemBind = null;
    }

    public ObservableValue(int variableId, int layoutId) {
        this.variableId = variableId;
        this.layoutId = layoutId;
        this.onItemBind = null;
    }

    public ObservableValue(OnItemBind<T> onItemBind) {
        this.onItemBind = onItemBind;
    }

    public static <T> ObservableValue<T> of(int variableId, int layoutId) {
        return new ObservableValue<>(variableId, layoutId);
    }

    public static <T> ObservableValue<T> create(int variableId, int layoutId) {
        return new ObservableValue<>(variableId, layoutId);
    }

    public static <T> ObservableValue<T> of(OnItemBind<T> onItemBind) {
        return new ObservableValue<>(onItemBind);
    }

    /** Lets the OnItemBind, if any, choose layout and variable for this item. */
    public void onItemBind(T item) {
        // Fixed bindings have no chooser, so their values hold for every item.
        if (onItemBind != null) {
            onItemBind.onItemBind(this, item);
        }
    }

    /** Sets the item on the binding; false when no variable is set. */
    public boolean bind(ViewDataBinding binding, T item) {
        if (variableId == VAR_NONE) {
            return false;
        }
        binding.setVariable(variableId, item);
        return true;
    }
}
