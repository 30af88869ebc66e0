/*
 * Adapts the data-binding after-text-changed callback to a handler, passing the position fixed at
 * construction along with the edited text.
 */
package ui.listener;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangeAdapter implements TextViewBindingAdapter.AfterTextChanged {

    public interface TextChangeHandler {
        void onTextChanged(int position, Editable s);
    }

    public final TextChangeHandler listener;

    public final int position;

    public TextChangeAdapter(TextChangeHandler handler, int position) {
        this.listener = handler;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onTextChanged(position, s);
    }
}
