/*
 * Two-way binds one answer edit to the view model's newAnswer observable, and gives the submit
 * text view the view model's click listener; the base class holds a spinner and a toolbar. The
 * dirty mask has three bits: 0x7 covers everything, 0x6 a new view model or the initial bind, and
 * 0x4 the initial bind alone.
 */
package app.databinding;

import app.client.resources.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.user.vm.UserSafetyQuestionViewModel;

public final class UserSafetyQuestionBindingImpl extends UserSafetyQuestionBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // The toolbar and the spinner are both found by id and placed at indexes 3 and 4 for the
        // base constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.spinner, 4);
    }

    public UserSafetyQuestionBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private UserSafetyQuestionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes the spinner and toolbar; this class assigns the submit view and answer
        // edit itself.
        super(bindingComponent, view, (AppCompatSpinner) bindings[4], (Toolbar) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.submitView = (TextView) bindings[1];
        this.submitView.setTag(null);
        this.answerEdit = (EditText) bindings[2];
        this.answerEdit.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies in the 0x7, 0x6 and 0x4 masks, so the first pass fills the text and the
            // listener and installs the watcher.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 108 is accepted; other ids return false and change nothing.
        boolean variableSet = true;
        // binding variable id of the view model
        if (108 == variableId) {
            this.viewModel = (UserSafetyQuestionViewModel) variable;
            synchronized (this) {
                // Bit 1 is in 0x7 and 0x6, so a new view model rereads both values.
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(108);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the newAnswer observable, is ever registered; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNewAnswer(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNewAnswer(int fieldId) {
        // Field id 0 alone marks the answer as changed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the mask under the lock lets changes made during the pass queue another
            // rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> viewModelNewAnswer = null;
        UserSafetyQuestionViewModel viewModel = this.viewModel;
        String viewModelNewAnswerGet = null;
        View.OnClickListener viewModelSubmitClickListener = null;

        // Worked case: a typed answer sets only bit 0. 0x1 & 0x7 is nonzero, so the answer is
        // reread, but 0x1 & 0x6 and 0x1 & 0x4 are 0, so the listener and watcher are left alone.
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.newAnswer
            viewModelNewAnswer = ((viewModel != null) ? viewModel.newAnswer : null);

            // Repoints slot 0; a null view model passes null and stops observing the old field.
            updateRegistration(0, viewModelNewAnswer);

            // read viewModel.newAnswer.get()
            viewModelNewAnswerGet = ((viewModelNewAnswer != null) ? viewModelNewAnswer.get() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read viewModel.submitClickListener
            viewModelSubmitClickListener = ((viewModel != null) ? viewModel.submitClickListener : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.submitView.setOnClickListener(viewModelSubmitClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.answerEdit, viewModelNewAnswerGet);
        }
        // The watcher is attached only on an initial or full bind.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.answerEdit, null, null, null, answerListener);
        }
    }

    /**
     * Pushes the answer edit's text into viewModel.newAnswer when it changes, skipping while
     * either is null; that set comes back here as bit 0.
     */
    public final InverseBindingListener answerListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(answerEdit);
            UserSafetyQuestionViewModel currentViewModel = viewModel;
            if (currentViewModel != null) {
                ObservableField<String> viewModelNewAnswer = currentViewModel.newAnswer;
                if (viewModelNewAnswer != null) {
                    viewModelNewAnswer.set(text);
                }
            }
        }
    };
    // bit 0: new answer, bit 1: view model, bit 2: initial bind
    public long dirtyFlags = -1;
    @NonNull
    public final TextView submitView;
    @NonNull
    public final EditText answerEdit;

}
