/*
 * Binds a list to RecyclerView rows through one shared ObservableValue. Before each use, the
 * adapter lets that value's chooser set layoutId and variableId for the current item, uses
 * layoutId as the view type, inflates that layout and sets the item on the chosen variable. When
 * the list is an ObservableList, a weakly held callback turns its changes into notify calls. The
 * static setAdapter and its alias names reuse or create the adapter on a RecyclerView.
 */
package recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are data-binding layouts chosen by an ObservableValue; an
 * ObservableList keeps the rows up to date. The static set* methods are what the bindings call
 * for a RecyclerView with an item binding and a list.
 */
public class RecyclerBindingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by all rows; layoutId and variableId hold whatever the last onItemBind call chose, so
     * they are read only right after running the chooser for the item at hand.
     */
    public ObservableValue<T> itemBinding;
    public List<T> items = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Created for the first ObservableList and reused for later ones, so the instance removed from
     * the old list is always the one that was added.
     */
    private ListCallback<T> callback;

    public RecyclerBindingAdapter() {
    }

    public RecyclerBindingAdapter(ObservableValue<T> itemBinding) {
        this.itemBinding = itemBinding;
    }

    public void setItemBinding(ObservableValue<T> itemBinding) {
        this.itemBinding = itemBinding;
    }

    public void setItems(List<T> newItems) {
        // Null becomes an empty list, so items stays non-null after any setItems call.
        if (newItems == null) {
            newItems = new ArrayList<>();
        }
        // Passing the current list again does nothing: its callback is already registered and no
        // refresh is issued.
        if (items == newItems) {
            return;
        }
        // The old list is detached first; otherwise its later changes would still notify this
        // adapter.
        if (callback != null && items instanceof ObservableList) {
            ((ObservableList<T>) items).removeOnListChangedCallback(callback);
        }
        items = newItems;
        if (items instanceof ObservableList) {
            if (callback == null) {
                callback = new ListCallback<>(this);
            }
            ((ObservableList<T>) items).addOnListChangedCallback(callback);
        }
        notifyDataSetChanged();
    }

    public final T getAdapterItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The chooser runs for this item and its layoutId becomes the view type; for example, a
        // header mapped to one layout and members to another give two types, and rows are recycled
        // only within a type.
        itemBinding.onItemBind(items.get(position));
        return itemBinding.layoutId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The view type is a layout resource id, so it is inflated directly; attachToParent is
        // false because RecyclerView adds the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        ViewDataBinding binding = ((BindingViewHolder) holder).binding;
        // Runs the chooser again, since getItemViewType calls for other positions may have changed
        // the shared variableId and layoutId.
        itemBinding.onItemBind(item);
        if (itemBinding.bind(binding, item)) {
            // Applies the binding at once, so a recycled row does not show its old item's values
            // until the next frame.
            binding.executePendingBindings();
        }
    }

    public static final class BindingViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Forwards list changes to the adapter; weak, so a kept list does not keep the adapter. */
    private static final class ListCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private final WeakReference<RecyclerBindingAdapter<T>> adapterRef;

        ListCallback(RecyclerBindingAdapter<T> adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            RecyclerBindingAdapter<T> adapter = adapterRef.get();
            if (adapter != null) adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int start, int count) {
            RecyclerBindingAdapter<T> adapter = adapterRef.get();
            if (adapter != null) adapter.notifyItemRangeChanged(start, count);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int start, int count) {
            RecyclerBindingAdapter<T> adapter = adapterRef.get();
            if (adapter != null) adapter.notifyItemRangeInserted(start, count);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int from, int to, int count) {
            RecyclerBindingAdapter<T> adapter = adapterRef.get();
            // A move of count items cannot be expressed by notifyItemMoved, which moves a single
            // item, so the whole list is refreshed.
            if (adapter != null) adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) {
            RecyclerBindingAdapter<T> adapter = adapterRef.get();
            if (adapter != null) adapter.notifyItemRangeRemoved(start, count);
        }
    }

    /**
     * Binds items to the RecyclerView through itemBinding (an ObservableValue, or any per-item
     * layout chooser that HeaderBindingAdapter accepts), reusing the RecyclerBindingAdapter already
     * set on it (e.g. one the screen created with stable ids) or creating one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setAdapter(RecyclerView recyclerView, Object itemBinding, List items) {
        // A null view or item binding leaves the RecyclerView as it is, and the items are not
        // applied.
        if (recyclerView == null || itemBinding == null) {
            return;
        }
        // A chooser with no fitting method makes HeaderBindingAdapter.of throw
        // IllegalArgumentException.
        ObservableValue binding = itemBinding instanceof ObservableValue
                ? (ObservableValue) itemBinding : HeaderBindingAdapter.of(itemBinding);
        // A layout manager set by the screen or in XML is kept; only a missing one defaults to a
        // vertical list.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        if (recyclerView.getAdapter() instanceof RecyclerBindingAdapter) {
            RecyclerBindingAdapter adapter = (RecyclerBindingAdapter) recyclerView.getAdapter();
            // The item binding is set before setItems, so the refresh that setItems triggers
            // already uses it.
            adapter.setItemBinding(binding);
            adapter.setItems(items);
        } else {
            RecyclerBindingAdapter adapter = new RecyclerBindingAdapter(binding);
            // Items are set before the adapter is attached, so the first layout pass already has
            // them.
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Same as setAdapter, as are bindItems, bindMembers and bind; they are other names the
     * bindings may call.
     */
    public static void setItems(RecyclerView recyclerView, Object itemBinding, List items) {
        setAdapter(recyclerView, itemBinding, items);
    }

    public static void bindItems(RecyclerView recyclerView, Object itemBinding, List items) {
        setAdapter(recyclerView, itemBinding, items);
    }

    public static void bindMembers(RecyclerView recyclerView, Object itemBinding, List items) {
        setAdapter(recyclerView, itemBinding, items);
    }

    public static void bind(RecyclerView recyclerView, Object itemBinding, List items) {
        setAdapter(recyclerView, itemBinding, items);
    }
}
