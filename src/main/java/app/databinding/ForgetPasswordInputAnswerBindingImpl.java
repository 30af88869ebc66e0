/*
 * Binds the forgot-password answer screen to its view model, two-way for the answer text and
 * one-way for the question name and the two click listeners. Observable changes, a new view model
 * and a full invalidation each set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose masks they touch.
 * Edits typed into tvInputAnswer flow back through tvInputAnswerandroidTextAttrChanged into the
 * view model's answer field. That text watcher is installed only by a pass that carries the
 * invalidate bit 0x8.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.wind.api.response.ApiForgetPasswordCheckAccountResponse;
import com.lanbevan.wind.vm.ForgetPasswordInputAnswerViewModel;

public final class ForgetPasswordInputAnswerBindingImpl extends ForgetPasswordAnswerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar gets an id lookup, so mapBindings stores it in slot 5. The other views
        // are found in slots 0 to 4 through the layout's binding tags.
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // Writes the edited answer text back into the view model
    public final InverseBindingListener tvInputAnswerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the edit text's current content and stores it in viewModel.answer. With no
            // view model, or a null answer field, the typed text is dropped and the views are not
            // updated.
            String textString = TextViewBindingAdapter.getTextString(tvInputAnswer);
            ForgetPasswordInputAnswerViewModel viewModel = model;
            if (viewModel != null) {
                ObservableField<String> viewModelAnswer = viewModel.answer;
                if (viewModelAnswer != null) {
                    viewModelAnswer.set(textString);
                }
            }
        }
    };
    @NonNull
    public final TextView tvBindQuestion;
    @NonNull
    public final AppCompatEditText tvInputAnswer;
    @NonNull
    public final TextView tvInputAnswerNext;

    public ForgetPasswordInputAnswerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots cover indexes 0 to 5: the root, the question, the answer input, the contact
        // link, the next button and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ForgetPasswordInputAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass owns the button in slot 4 and the toolbar in slot 5. This subclass keeps
        // the three text views in slots 1 to 3 as its own fields.
        super(bindingComponent, root
            , (AppCompatButton) bindings[4]
            , (Toolbar) bindings[5]
            );
        // Clearing the layout's binding tags leaves the views' tag property free for the app's own
        // use.
        this.nextButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvBindQuestion = (TextView) bindings[1];
        this.tvBindQuestion.setTag(null);
        this.tvInputAnswer = (AppCompatEditText) bindings[2];
        this.tvInputAnswer.setTag(null);
        this.tvInputAnswerNext = (TextView) bindings[3];
        this.tvInputAnswerNext.setTag(null);
        setRootTag(root);
        // The first binding pass needs every bit, including 0x8, so that the text watcher gets
        // installed.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it in is enough, because every mask in
                // executeBindings (0xf, 0xd, 0xe, 0xc, 0x8) contains 0x8, so one flag reruns all
                // bindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the binding id of the view model variable
        if (19 == variableId) {
            // Setting 0x4 refreshes the answer, the question and the listeners, since 0x4 lies in
            // masks 0xd, 0xe and 0xc. It does not reinstall the text watcher, which is keyed only
            // on 0x8.
            this.model = (ForgetPasswordInputAnswerViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration: 0 for the answer field and 1
        // for the account-response field. Unknown slots report no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelAnswer((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelQuestion(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnswer(ObservableField<String> ViewModelAnswer, int fieldId) {
        // Only fieldId 0, the whole-value change of an ObservableField, marks the answer dirty.
        // Other property ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelQuestion(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means a change that arrives
            // during this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener viewModelContactClickListener = null;
        String viewModelAnswerModel = null;
        ObservableField<String> viewModelAnswer = null;
        ObservableField<ApiForgetPasswordCheckAccountResponse> viewModelQuestion = null;
        ApiForgetPasswordCheckAccountResponse viewModelQuestionModel = null;
        String viewModelQuestionModelQuestionName = null;
        View.OnClickListener viewModelSubmitClickListener = null;
        ForgetPasswordInputAnswerViewModel viewModel = this.model;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is answer (0x1), view model (0x4) and invalidate (0x8). For example, a typed
            // change sets only 0x1: 0x1 & 0xd refreshes the answer, while 0x1 & 0xe is 0, so the
            // question is not read again.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelAnswer = viewModel.answer;
                }
                // Re-registering slot 0 on every pass moves observation to the current view
                // model's field. Passing null stops observing the old one.
                updateRegistration(0, viewModelAnswer);

                if (viewModelAnswer != null) {
                    viewModelAnswerModel = viewModelAnswer.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // The question text comes from the account response's question name. A null
                    // view model, field, response or name all end as null text.
                    viewModelQuestion = viewModel.accountResponse;
                }
                updateRegistration(1, viewModelQuestion);

                if (viewModelQuestion != null) {
                    viewModelQuestionModel = viewModelQuestion.get();
                }

                if (viewModelQuestionModel != null) {
                    viewModelQuestionModelQuestionName = viewModelQuestionModel.getQuestionName();
                }
            }

                // The listeners are plain fields, not observables, so they are read only when the
                // view model itself changes (0x4) or on a full invalidation (0x8).
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    viewModelContactClickListener = viewModel.contactClickListener;
                    viewModelSubmitClickListener = viewModel.submitClickListener;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The submit listener goes on the next button and the contact listener on the text
            // link. With no view model, both are set to null.
            this.nextButton.setOnClickListener(viewModelSubmitClickListener);
            this.tvInputAnswerNext.setOnClickListener(viewModelContactClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvBindQuestion, viewModelQuestionModelQuestionName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // That stops the watcher's write-back from triggering another identical setText in a
            // loop.
            TextViewBindingAdapter.setText(this.tvInputAnswer, viewModelAnswerModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // All callbacks are null except the inverse-binding listener, so the watcher only
            // reports edits back and runs no other hooks.
            TextViewBindingAdapter.setTextWatcher(this.tvInputAnswer, null, null, null, tvInputAnswerandroidTextAttrChanged);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.answer
        flag 1 (0x2L): viewModel.question
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
