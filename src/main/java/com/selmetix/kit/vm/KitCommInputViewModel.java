package com.selmetix.kit.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

/**
 * The one-line text input screen (/v10/input/comm): a title, a hint, the current text and a tip;
 * "save" returns the typed text to the caller as the "content" extra (RESULT_OK).
 */
public class KitCommInputViewModel extends BaseViewModel {

    /** The screen (an Activity) that gets the result. */
    public interface InputCallback {
    }

    public InputCallback callback;
    /** Title (toolbar) and tip under the input. */
    public final ObservableField<String> primary = new ObservableField<>("");
    public final ObservableField<String> secondary = new ObservableField<>("");
    public final ObservableField<String> hint = new ObservableField<>("");
    public final ObservableField<String> input = new ObservableField<>("");

    public final View.OnClickListener actionClickListener = v -> {
        // The text is trimmed, so input of only spaces counts as empty and is not returned.
        String text = input.get() == null ? "" : input.get().trim();
        if (TextUtils.isEmpty(text)) {
            // The hint doubles as the error message; a null or empty hint falls back to the fixed
            // prompt.
            showMessage(TextUtils.isEmpty(hint.get()) ? "请输入内容" : hint.get());
            return;
        }
        // The result is set only when the callback is an Activity; otherwise the tap does nothing
        // after the check.
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("content", text));
            activity.finish();
        }
    };

    public KitCommInputViewModel(@NonNull Application application) {
        // Every text starts empty.
        this(application, "", "", "", "");
    }

    public KitCommInputViewModel(@NonNull Application application, String title, String hint, String content, String tips) {
        super(application);
        this.primary.set(title);
        this.hint.set(hint);
        this.secondary.set(tips);
        // Title, hint and tips are kept as given, even null; only the input is turned into "".
        this.input.set(content == null ? "" : content);
    }
}
