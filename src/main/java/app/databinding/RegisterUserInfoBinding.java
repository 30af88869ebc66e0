/*
 * Abstract binding base that only stores nine view references and a bindable
 * RegisterUserInfoViewModel; it has no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class RegisterUserInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.EditText inputEdit;
    /**
     * This field is neither final nor set here, so it stays null until something assigns it.
     */
    @Bindable
    public com.lanbevan.wind.vm.RegisterUserInfoViewModel mViewModel;
    @NonNull
    public final android.widget.RelativeLayout phoneLayout;
    @NonNull
    public final android.widget.LinearLayout emailLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.RelativeLayout nicknameLayout;
    public RegisterUserInfoBinding(Object _bindingComponent, View _root
        , android.widget.LinearLayout infoLayout, android.widget.ImageView avatarImage, android.widget.RelativeLayout phoneLayout, android.view.View divider, android.widget.LinearLayout emailLayout, android.widget.ImageView arrowImage, android.widget.RelativeLayout nicknameLayout, android.widget.EditText inputEdit, androidx.appcompat.widget.AppCompatButton submitButton) {
        // The third argument reserves three observable listener slots for a subclass, and the
        // views are stored as passed.
        super(_bindingComponent, _root, 3);
        this.infoLayout = infoLayout;
        this.avatarImage = avatarImage;
        this.phoneLayout = phoneLayout;
        this.divider = divider;
        this.emailLayout = emailLayout;
        this.arrowImage = arrowImage;
        this.nicknameLayout = nicknameLayout;
        this.inputEdit = inputEdit;
        this.submitButton = submitButton;
    }
}
