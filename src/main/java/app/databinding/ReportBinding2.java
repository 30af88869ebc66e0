/*
 * Connects a report form to a ReportViewModel in both directions. The content observable fills the
 * text input, edits in the input are written back into that observable, and the view model's
 * submit listener goes on the button. setVariable, invalidateAll and content changes set bits in
 * pendingFlags, and executeBindings consumes them. The view fields belong to ReportBinding, which
 * the public constructor fills with views found by mapBindings.
 */
package app.databinding;

import app.client.resources.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.user.vm.ReportViewModel;

public final class ReportBinding2 extends ReportBinding  {

    /**
     * Bits: 0x1 content changed, 0x2 view model replaced, 0x4 full invalidation; -1 marks
     * everything pending until invalidateAll.
     */
    public long pendingFlags = -1;

    public ReportBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings runs before the superclass constructor, so its array can go straight to it
        // through the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private ReportBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The button and the input at slots 1 and 2 are found by their layout tags, which are
        // cleared just below; the toolbar at slot 3 is found through viewIdMap.
        super(bindingComponent, view,
            (Button) bindings[1],
            (AppCompatEditText) bindings[2],
            (Toolbar) bindings[3]);
        this.submitButton.setTag(null);
        this.contentInput.setTag(null);
        LinearLayout root = (LinearLayout) bindings[0];
        root.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 83 is accepted; 0x2 is in masks 0x6 and 0x7, so a new view model
        // refreshes both the text and the submit listener.
        if (83 == variableId) {
            this.reportViewModel = (ReportViewModel) variable;
            synchronized(this) {
                pendingFlags |= 0x2L;
            }
            notifyPropertyChanged(83);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 matches the updateRegistration call for content in executeBindings.
                return onContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that every property of the observable changed
    private boolean onContent(ObservableField<String> ReportViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String ReportViewModelContentGet = null;
        ObservableField<java.lang.String> reportViewModelContent = null;
        View.OnClickListener reportViewModelSubmitClick = null;
        ReportViewModel reportViewModel = this.reportViewModel;

        // Any of the three bits re-reads content and submitClick; with no view model both stay
        // null, and registering null drops the observer on the old content.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (reportViewModel != null) {
                            // read reportViewModel.content
                            reportViewModelContent = reportViewModel.content;
                        // read reportViewModel.submitClick
                        reportViewModelSubmitClick = reportViewModel.submitClick;
                    }
                    updateRegistration(0, reportViewModelContent);


                if (reportViewModelContent != null) {
                        // read reportViewModel.content.get()
                        ReportViewModelContentGet = reportViewModelContent.get();
                }
        }
        // A content change alone (0x1) leaves the button listener as it is.
        if ((dirtyFlags & 0x6L) != 0) {
                this.submitButton.setOnClickListener(reportViewModelSubmitClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Example: typing "abc" makes the inverse listener set content to "abc", which
                // sets 0x1, so "abc" comes back here; TextViewBindingAdapter.setText skips text
                // equal to what is shown, so this round trip does not loop.
                TextViewBindingAdapter.setText(this.contentInput, ReportViewModelContentGet);
        }
        // The watcher is attached only on full invalidation, which the constructor triggers, so it
        // is installed once rather than on every update.
        if ((dirtyFlags & 0x4L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.contentInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentInputandroidTextAttrChanged);
        }
    }
    @NonNull
    public final InverseBindingListener contentInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of reportViewModel.content.get()
            //         is reportViewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contentInput);
            // reportViewModel.content
            ObservableField<java.lang.String> reportViewModelContent = null;
            // reportViewModel.content != null
            boolean reportViewModelContentJavaLangObjectNull = false;
            // reportViewModel != null
            boolean reportViewModelJavaLangObjectNull = false;
            // reportViewModel
            ReportViewModel reportViewModel = ReportBinding2.this.reportViewModel;

            reportViewModelJavaLangObjectNull = (reportViewModel) != (null);
            if (reportViewModelJavaLangObjectNull) {

                reportViewModelContent = reportViewModel.content;

                reportViewModelContentJavaLangObjectNull = (reportViewModelContent) != (null);
                if (reportViewModelContentJavaLangObjectNull) {

                    reportViewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Only the toolbar needs an id mapping; the other views are found by tag.
        viewIdMap.put(R.id.toolbar, 3);
    }
}
