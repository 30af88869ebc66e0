/*
 * Runnable that sets the watcher's single '@' filter on an EditText; MentionWatcher.attach posts
 * it with a 300 ms delay.
 */
package mention;

import android.text.InputFilter;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入过滤器添加器
 */
public final class FilterInstaller implements Runnable {

    public final EditText editText;
    public final MentionWatcher watcher;

    public FilterInstaller(MentionWatcher watcher, AppCompatEditText editText) {
        this.watcher = watcher;
        this.editText = editText;
    }

    @Override
    public void run() {
        // setFilters replaces the whole filter array, so any filter set earlier, such as a length
        // limit, is no longer applied.
        InputFilter[] filters = new InputFilter[]{
                this.watcher.atFilter
        };
        editText.setFilters(filters);
    }
}
