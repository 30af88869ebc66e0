/*
 * Abstract data-binding base exposing a bindable SharedAppViewModel and final references to eleven
 * views: three TextViews, six ImageViews, a FrameLayout and a Toolbar. The constructor sets up
 * ViewDataBinding with four observable-field slots and stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.common.vm.SharedAppViewModel;

public abstract class SharedAppBinding extends ViewDataBinding {

    @Bindable
    public SharedAppViewModel viewModel;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView download;
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final FrameLayout parent;
    @NonNull
    public final ImageView tencent;
    @NonNull
    public final ImageView tencentZone;
    @NonNull
    public final ImageView wechat;
    @NonNull
    public final ImageView wechatMoment;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView captionText;

    /**
     * The views arrive in a different order from the field declarations, with captionText first
     * and toolbar last. Callers must follow this parameter order, because several views share a
     * type and a swapped pair would still compile.
     */
    public SharedAppBinding(Object _bindingComponent, View _root, TextView captionText, ImageView qrImage, TextView labelText, TextView nameText, ImageView download, FrameLayout parent, ImageView tencent, ImageView tencentZone, ImageView wechat, ImageView wechatMoment, Toolbar toolbar) {
        super(_bindingComponent, _root, 4);

        this.captionText = captionText;
        this.qrImage = qrImage;
        this.labelText = labelText;
        this.nameText = nameText;
        this.download = download;
        this.parent = parent;
        this.tencent = tencent;
        this.tencentZone = tencentZone;
        this.wechat = wechat;
        this.wechatMoment = wechatMoment;
        this.toolbar = toolbar;
    }
}
