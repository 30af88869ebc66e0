package recycler;

/**
 * Chooses, per item, the layout and variable that an ObservableValue binds it with.
 */
public interface OnItemBind<T> {
    /**
     * Sets layoutId and variableId on itemBinding for this item.
     */
    void onItemBind(ObservableValue<T> itemBinding, T item);
}
