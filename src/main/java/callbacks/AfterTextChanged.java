package callbacks;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * A binding's after-text-changed callback: forwards the new text, with the id of the view it
 * came from, to the binding.
 */
public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {

    public interface Listener {
        void onTextChanged(int sourceId, Editable text);
    }

    public final Listener listener;
    /**
     * Tells the listener which view fired, so one listener can serve many fields.
     */
    public final int sourceId;

    public AfterTextChanged(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Passes the live Editable, not a snapshot; read it before later edits change it.
        listener.onTextChanged(sourceId, text);
    }
}
