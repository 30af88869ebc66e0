/*
 * Holds the report screen's submit button, content input and toolbar, plus a bindable
 * ReportViewModel, for a concrete binding class to extend.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.ReportViewModel;

public abstract class ReportBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final AppCompatEditText contentInput;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public ReportViewModel reportViewModel;

    public ReportBinding(Object _bindingComponent, View _root, Button submitButton, AppCompatEditText contentInput, Toolbar toolbar) {
        // The 1 gives one observable registration slot for updateRegistration.
        super(_bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.contentInput = contentInput;
        this.toolbar = toolbar;
    }

}
