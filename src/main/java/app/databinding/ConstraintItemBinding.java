/*
 * Abstract binding for a row holding an icon and a constraint-layout root, with a banned-member
 * item as its bindable view model; subclasses pass the inflated views in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.group.action.BannedMemberItem;

public abstract class ConstraintItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    public BannedMemberItem viewModel;

    public ConstraintItemBinding(Object bindingComponent, View view, ImageView iconImage, ConstraintLayout item) {
        // Passes 1 to ViewDataBinding as the count of locally observed fields; the parameter named
        // item becomes rootLayout.
        super(bindingComponent, view, 1);
        this.iconImage = iconImage;
        this.rootLayout = item;
    }
}
