/*
 * Holds an ImgSelFragment reference in an object that can stand wherever a Callback is expected.
 */
package imgsel.ui;

import com.yuyh.library.imgsel.ui.fragment.ImgSelFragment;

import imgselcallback.Callback;

public final class ImgSelFragmentHolder implements Callback {
  public final ImgSelFragment fragment;

  /**
   * @param fragment 图片选择器
   */
  public ImgSelFragmentHolder(ImgSelFragment fragment) {this.fragment = fragment;}
}
