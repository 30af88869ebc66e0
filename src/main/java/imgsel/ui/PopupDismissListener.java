/*
 * Resets the window alpha of the fragment's activity to 1.0 when the popup it listens to closes.
 */
package imgsel.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.yuyh.library.imgsel.ui.fragment.ImgSelFragment;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
  public final ImgSelFragment fragment;

  /**
   * @param fragment 图片选择器
   */
  public PopupDismissListener(ImgSelFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Called when the popup window is dismissed.
   */
  @Override
  public final void onDismiss() {
    ImgSelFragment fragment = this.fragment;
    // Needs the fragment still attached, because getActivity() is used without a null check; the
    // attributes are read, changed and set back so the window applies the new alpha.
    WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
    lp.alpha = 1.0f;
    fragment.getActivity().getWindow().setAttributes(lp);
  }
}
