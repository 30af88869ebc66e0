/*
 * Abstract binding for a bill tab item with a marquee text, an icon and a title, whose bindable
 * view model a concrete subclass reads when binding those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.user.binding.BillTabItemViewModel;
import com.selmetix.kit.ui.widget.KitMarqueeTextView;

public abstract class MarqueeItemBinding extends ViewDataBinding {
    @NonNull
    public final KitMarqueeTextView marqueeText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    @Bindable
    public BillTabItemViewModel viewModel;

    /**
     * Views arrive already inflated and are only stored; one locally observed field is declared.
     */
    public MarqueeItemBinding(Object bindingComponent, View view, KitMarqueeTextView marqueeText,
                              ImageView iconImage, TextView titleText) {
        super(bindingComponent, view, 1);
        this.marqueeText = marqueeText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
