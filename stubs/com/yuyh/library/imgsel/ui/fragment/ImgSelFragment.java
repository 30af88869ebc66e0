/*
 * Stand-in for ImgSel's com.yuyh.library.imgsel.ui.fragment.ImgSelFragment (yuyh ImageSelector,
 * not served here). The app only keeps references to it and reaches its activity window.
 */
package com.yuyh.library.imgsel.ui.fragment;

import androidx.fragment.app.Fragment;

public class ImgSelFragment extends Fragment {
}
