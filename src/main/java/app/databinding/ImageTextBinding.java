/*
 * Abstract binding for a search result row with an icon and a label, bound to a search item view
 * model set through the bindable field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.common.vm.SearchItemViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {
    @Bindable
    public SearchItemViewModel viewModel;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;

    /**
     * One field is declared as locally observed, and the checkLabel argument is stored as
     * labelText.
     */
    public ImageTextBinding(Object bindingComponent, View view, ImageView iconImage, TextView checkLabel) {
        super(bindingComponent, view, 1);
        this.iconImage = iconImage;
        this.labelText = checkLabel;
    }
}
