/*
 * Abstract data-binding base for a layout with flashlight and album image buttons, a toolbar and a
 * ZXingView scanner, plus a bindable QRScanViewModel; it reserves one observable slot in the super
 * call and leaves binding to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.selmetix.kit.vm.QRScanViewModel;

public abstract class QRScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flashlightButton;

  @NonNull
  public final ImageView albumButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ZXingView scanView;

  @Bindable
  public QRScanViewModel mViewModel;

  public QRScanBinding(Object _bindingComponent, View _root,
      ImageView flashlightButton, ImageView albumButton, Toolbar toolbar, ZXingView scanView) {
    super(_bindingComponent, _root, 1);
    this.flashlightButton = flashlightButton;
    this.albumButton = albumButton;
    this.toolbar = toolbar;
    this.scanView = scanView;
  }
}
