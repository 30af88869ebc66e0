/*
 * Binds the login layout to a LoginViewModel, whose agreement text is the only value shown, in
 * messageText. The other views are located and passed to the superclass. Changes are recorded as
 * bits in dirtyFlags: setVariable sets one, onFieldChange sets one when the agreement field
 * changes, and invalidateAll sets one. Each of these calls requestRebind, which schedules
 * executeBindings. That method takes and clears the bits under the object lock, then rewrites the
 * text.
 */
package app.databinding;

import app.im.client.R;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbevan.wind.vm.LoginViewModel;

public final class LoginBinding extends LoginPagerBinding  {

    /**
     * Maps layout ids to slots in the array built by mapBindings. Slots 0 and 1 hold the root
     * container and the message text, so the mapped ids start at slot 2.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.account_login_bg, 2);
        viewIdMap.put(R.id.phone_login_bg, 3);
        viewIdMap.put(R.id.videoView, 4);
        viewIdMap.put(R.id.toolbar, 5);
        viewIdMap.put(R.id.now_login_type, 6);
        viewIdMap.put(R.id.other_login_type, 7);
        viewIdMap.put(R.id.login_viewpager, 8);
    }
    // views
    @NonNull
    public final TextView messageText;

    /**
     * Bit 0x1 means the agreement changed, 0x2 means the view model was replaced, and 0x4 means a
     * full rebind. The starting value -1 has every bit set until the constructor's invalidateAll
     * replaces it.
     */
    public long dirtyFlags = -1L;

    public LoginBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 9 sizes the bindings array for slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (ViewPager2) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[3]
                , (Toolbar) bindings[5]);
        // Clears the tag by which mapBindings located this view.
        this.container.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        // Queues the first pass so the text is bound once before any change arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 alone falls inside the 0x7 mask in
                // executeBindings, so every read and the text update run again.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 61 is accepted. Any other id returns false, which tells the caller this layout
        // has no such variable.
        if (61 == variableId) {
            this.viewModel = (LoginViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(61);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the agreement observable that executeBindings registers. Only fieldId 0, the
        // whole-value change sent when the field is set, marks a bit. Other field ids return false
        // and cause no rebind.
        switch (localFieldId) {
            case 0 :
                // viewModel.agreement changed
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits and is bound on the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<SpannableStringBuilder> viewModelAgreement = null;
        SpannableStringBuilder viewModelAgreementGet = null;
        LoginViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.agreement
                    viewModelAgreement = viewModel.agreement;
                }
                // Runs even when the observable is null, so a replaced or cleared view model stops
                // notifying through slot 0.
                updateRegistration(0, viewModelAgreement);


                if (viewModelAgreement != null) {
                    // read viewModel.agreement.get()
                    viewModelAgreementGet = viewModelAgreement.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no agreement field, the text is set to null. Example:
            // setVariable(61, vm) sets 0x2, and 0x2 & 0x7 is nonzero, so vm.agreement.get() is
            // shown.
            TextViewBindingAdapter.setText(this.messageText, viewModelAgreementGet);
        }
    }
}
