/*
 * Limits an AppCompatEditText to a numeric keyboard and six characters, and passes the whole
 * current text to one listener after each change; the single constructor takes attributes, as
 * layout inflation supplies them.
 */
package com.selmetix.kit.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input of a phone verification code (digits, at most six); every change reports the code typed
 * so far to the listener.
 */
public class WindCodeInputView extends AppCompatEditText {

    public interface OnWindCodeInputContentListener {
        void onContent(String content);
    }

    private OnWindCodeInputContentListener listener;

    public WindCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter drops characters past the sixth before the text changes, so the listener
        // never sees more than six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, including deletions, so the listener may get a shorter or
            // empty string.
            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set yet, edits go unreported.
                if (listener != null) {
                    listener.onContent(s.toString());
                }
            }
        });
    }

    public void setOnWindCodeInputContentListener(OnWindCodeInputContentListener listener) {
        this.listener = listener;
    }
}
