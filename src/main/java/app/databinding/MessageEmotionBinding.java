/*
 * Concrete binding whose public constructor resolves a LinearLayout root, a WindNoScrollViewPager
 * and two ImageViews through mapBindings and hands the three child views to NoScrollPagerBinding.
 * There are no binding expressions, so the dirty flags only record whether a first pass is
 * pending. setVariable checks the variable id but writes to no view.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanbevan.message.vm.EmotionViewModel;
import com.selmetix.kit.ui.widget.WindNoScrollViewPager;

public final class MessageEmotionBinding extends NoScrollPagerBinding {

    /**
     * Index 1 is the pager and indices 2 and 3 are the two image views; the superclass receives
     * them in the order 3, 2, 1.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.message_emotion_vp, 1);
        viewIdMap.put(R.id.message_emotion_system, 2);
        viewIdMap.put(R.id.message_emotion_custom, 3);
    }

    public long dirtyFlags = -1;

    public MessageEmotionBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    // Receives the views of the layout, resolved once by the public constructor.
    private MessageEmotionBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView)bindings[3], (ImageView)bindings[2],
                (WindNoScrollViewPager)bindings[1]);
        LinearLayout root = (LinearLayout)bindings[0];
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and any non-zero value makes hasPendingBindings
                // return true.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted. The value is cast to EmotionViewModel, so a non-null
        // value of another type throws ClassCastException, while any other id returns false.
        if (15 == variableId) {
            EmotionViewModel viewModel = (EmotionViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view depends on a variable.
            this.dirtyFlags = 0;
        }
    }
}
