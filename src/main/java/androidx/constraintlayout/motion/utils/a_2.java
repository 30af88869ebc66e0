package androidx.constraintlayout.motion.utils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's own route helper that R8 placed in ConstraintLayout's package (not part of
 * ConstraintLayout): k(path) opens the screen of that route.
 */
public final class a_2 {

    private a_2() {
    }

    public static void k(String path) {
        ARouter.getInstance().build(path).navigation();
    }
}
