/*
 * Adapts a plain or observable list of items to a RecyclerView through data binding. The
 * ItemBinder is asked per position to fill a fresh ObservableValue, and that value's layoutId
 * serves both as the view type and as the layout inflated for new rows. Its variableId is where
 * the row binding receives the item. When the list is an ObservableList, a single ListCallback is
 * attached so its changes become RecyclerView notifications. setItems, attachment and detachment
 * add or remove that callback.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import binding.ItemBinder;
import recycler.ObservableValue;

/**
 * Data-binding list adapter: for each item the {@link ItemBinder} names the row layout and the
 * variable id, the row binding gets the item, and changes of an {@link ObservableList} of items
 * are passed on to the RecyclerView.
 */
public class MessageListAdapter<T> extends RecyclerView.Adapter<MessageListAdapter.BindingHolder> {

    /** Holds the data binding of one row. */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ItemBinder<T> itemBinder;
    public List<T> items = new ArrayList<>();
    /**
     * One callback instance is kept, so that removeOnListChangedCallback can find and remove the
     * same object that was added.
     */
    private final ObservableList.OnListChangedCallback<ObservableList<T>> listCallback = new ListCallback();
    private LayoutInflater inflater;

    public MessageListAdapter() {
    }

    public MessageListAdapter(ItemBinder<T> itemBinder) {
        this.itemBinder = itemBinder;
    }

    public void setItemBinder(ItemBinder<T> itemBinder) {
        // Compares by reference. Setting the same binder again skips the full refresh; a new
        // binder may map items to other layouts, so every row is rebound.
        if (this.itemBinder != itemBinder) {
            this.itemBinder = itemBinder;
            notifyDataSetChanged();
        }
    }

    public ItemBinder<T> getItemBinder() {
        return itemBinder;
    }

    /** Shows these items; an observable list is followed until other items are set. */
    @SuppressWarnings("unchecked")
    public void setItems(List<T> newItems) {
        // Passing the list that is already shown does nothing, so its callback is neither removed
        // nor added twice.
        if (newItems == items) {
            return;
        }
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).removeOnListChangedCallback(listCallback);
        }
        // A null list becomes an empty ArrayList, so later position lookups and size calls work on
        // zero items.
        items = newItems == null ? new ArrayList<T>() : newItems;
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).addOnListChangedCallback(listCallback);
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Builds a new ObservableValue on every call, so nothing carries over from one position to the
     * next. Without a binder, the value keeps whatever its fields hold by default.
     */
    private ObservableValue<T> resolve(int position) {
        ObservableValue<T> value = new ObservableValue<>();
        if (itemBinder != null) {
            itemBinder.bind(value, items.get(position));
        }
        return value;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id is the view type, so rows of different layouts never share holders.
        return resolve(position).layoutId;
    }

    @Override
    public long getItemId(int position) {
        // With stable ids the item's hashCode is the id. A null item falls back to its position,
        // so a null at position 3 gets id 3.
        if (hasStableIds()) {
            T item = items.get(position);
            return item == null ? position : item.hashCode();
        }
        return RecyclerView.NO_ID;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The incoming view type is the layout id chosen in getItemViewType, so it can be inflated
        // directly.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        // The binder runs again here only to learn which binding variable takes the item at this
        // position.
        ObservableValue<T> value = resolve(position);
        holder.binding.setVariable(value.variableId, items.get(position));
        // Applies the bindings now instead of on the next frame, so the row shows the item before
        // RecyclerView measures and draws it.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).addOnListChangedCallback(listCallback);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).removeOnListChangedCallback(listCallback);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    private final class ListCallback extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        @Override
        public void onChanged(ObservableList<T> sender) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            // A moved range is passed on as a full data-set change, not as a move.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
