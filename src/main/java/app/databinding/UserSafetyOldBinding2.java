/*
 * Concrete binding for a safety-question screen: it shows the first question of the view model's
 * current question set, two-way binds the answer field and attaches two action listeners.
 * setVariable and the two observed fields set separate dirty bits, and executeBindings uses
 * combined masks so each view updates only when its inputs changed. Text typed into the answer
 * field returns through answerEditandroidTextAttrChanged into the view model's answer.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.user.vm.UserSafetyOldViewModel;
import com.selmetix.imlib.api.response.ApiSafetyQuestionResponse;

import java.util.List;

public final class UserSafetyOldBinding2 extends UserSafetyOldBinding {
    @Nullable
    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    static {
        // Only the toolbar is found by id, at slot 5; slots 1 to 4 are filled by mapBindings from
        // the views' binding tags.
        idToIndexMap.put(R.id.toolbar, 5);
    }

    @NonNull
    public final TextView firstActionText;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final EditText answerEdit;
    @NonNull
    public final TextView secondActionText;

    /**
     * Bit 1 is the current question, bit 2 the answer, bit 4 a new view model and bit 8 a full
     * rebind; -1 is replaced by 8 in the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public UserSafetyOldBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, idToIndexMap));
    }

    private UserSafetyOldBinding2(View view, DataBindingComponent bindingComponent, Object[] page) {
        // The toolbar goes to the parent; the other views are kept here and their mapping tags are
        // cleared.
        super(bindingComponent, view, (Toolbar) page[5]);
        ((LinearLayout) page[0]).setTag(null);
        this.firstActionText = (TextView) page[1];
        this.firstActionText.setTag(null);
        this.questionText = (TextView) page[2];
        this.questionText.setTag(null);
        this.answerEdit = (EditText) page[3];
        this.answerEdit.setTag(null);
        this.secondActionText = (TextView) page[4];
        this.secondActionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object page) {
        boolean variableSet = true;
        if (108 == variableId) {
            // A new model sets bit 4, which every mask but the watcher's 8 includes, so the
            // question, the answer and both listeners are re-read.
            this.mViewModel = (UserSafetyOldViewModel) page;
            synchronized (this) {
                this.dirtyFlags |= 4;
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
        // Slot 0 is the current question and slot 1 the answer, matching the ids given to
        // updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCurrentQuestion((ObservableField<ApiSafetyQuestionResponse>) object, fieldId);
            case 1:
                return onChangeViewModelAnswer(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCurrentQuestion(ObservableField<ApiSafetyQuestionResponse> viewModelCurrentQuestion, int fieldId) {
        // Field id 0 is what ObservableField.set reports for a new value, so a changed question
        // object flags bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelAnswer(int fieldId) {
        // Same rule for the answer, flagging bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy then clear under the lock, so a change during the pass sets flags for another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener viewModelFirstActionClick = null;
        String viewModelCurrentQuestionGetQuestions0Question = null;
        List<ApiSafetyQuestionResponse.QuestionsBean> viewModelCurrentQuestionGetQuestions = null;
        String viewModelAnswerGet = null;
        View.OnClickListener viewModelSecondActionClick = null;
        ApiSafetyQuestionResponse viewModelCurrentQuestionGet = null;
        ApiSafetyQuestionResponse.QuestionsBean viewModelCurrentQuestionGetQuestions0 = null;

        UserSafetyOldViewModel viewModel = this.mViewModel;
        // 0xd is 1|4|8, 0xe is 2|4|8 and 0xc is 4|8, so each view depends on its own field bit
        // plus the model and full-rebind bits.
        if ((0xfL & dirtyFlags) != 0) {

            // Example: typing sets only bit 2, so 0xd&2 is 0 and the question is left as is, while
            // 0xe&2 is 2 and the answer is re-read.
            if ((0xdL & dirtyFlags) != 0) {

                ObservableField<ApiSafetyQuestionResponse> viewModelCurrentQuestion = null;
                if (viewModel != null) {
                    viewModelCurrentQuestion = viewModel.currentQuestion;
                }
                // Registering before reading means a later set on this question field flags bit 1;
                // a null field drops the listener.
                updateRegistration(0, viewModelCurrentQuestion);

                if (viewModelCurrentQuestion != null) {
                    viewModelCurrentQuestionGet = viewModelCurrentQuestion.get();
                }

                // Each step of the chain guards against null and leaves the question text null if
                // any link is missing or the questions list is empty.
                if (viewModelCurrentQuestionGet != null) {
                    viewModelCurrentQuestionGetQuestions = viewModelCurrentQuestionGet.getQuestions();
                }

                if (viewModelCurrentQuestionGetQuestions != null && !viewModelCurrentQuestionGetQuestions.isEmpty()) {
                    viewModelCurrentQuestionGetQuestions0 = viewModelCurrentQuestionGetQuestions.get(0);
                }

                if (viewModelCurrentQuestionGetQuestions0 != null) {
                    viewModelCurrentQuestionGetQuestions0Question = viewModelCurrentQuestionGetQuestions0.getQuestion();
                }
            }

            if ((0xeL & dirtyFlags) != 0) {

                ObservableField<String> viewModelAnswer = null;
                if (viewModel != null) {
                    viewModelAnswer = viewModel.answer;
                }
                updateRegistration(1, viewModelAnswer);

                if (viewModelAnswer != null) {
                    viewModelAnswerGet = viewModelAnswer.get();
                }
            }

            if ((0xcL & dirtyFlags) != 0) {
                if (viewModel != null) {
                    // Listeners are plain field reads, so they are picked up only on a model
                    // change or full rebind.
                    viewModelFirstActionClick = viewModel.firstActionClick;
                }

                if (viewModel != null) {
                    viewModelSecondActionClick = viewModel.secondActionClick;
                }
            }
        }
        if ((0xcL & dirtyFlags) != 0) {
            this.firstActionText.setOnClickListener(viewModelFirstActionClick);
            this.secondActionText.setOnClickListener(viewModelSecondActionClick);
        }
        if ((0xdL & dirtyFlags) != 0) {
            // A null question reaching setText empties the text view.
            TextViewBindingAdapter.setText(this.questionText, viewModelCurrentQuestionGetQuestions0Question);
        }
        if ((0xeL & dirtyFlags) != 0) {
            // setText skips the write when the text already matches, so the user's own typing
            // coming back here does not loop.
            TextViewBindingAdapter.setText(this.answerEdit, viewModelAnswerGet);
        }
        if ((8 & dirtyFlags) != 0) {
            // Only bit 8 installs the text watcher, so it is attached on full rebinds and not on
            // each answer or question change.
            TextViewBindingAdapter.setTextWatcher(this.answerEdit, null, null, null, this.answerEditandroidTextAttrChanged);
        }
    }

    /**
     * On each text change, copies the answer field's text into the view model's answer when both
     * exist; that set flags bit 2 and schedules the pass traced above.
     */
    public final InverseBindingListener answerEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String answerEditTextGet = TextViewBindingAdapter.getTextString(answerEdit);
            UserSafetyOldViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelAnswer = viewModel.answer;
                if (viewModelAnswer != null) {
                    viewModelAnswer.set(answerEditTextGet);
                }
            }
        }
    };
}
