package com.lanbevan.user.vm;

import android.view.View;

public final class WaiverClickListener implements View.OnClickListener {
    public WaiverClickListener() {
    }

    @Override
    public final void onClick(View view) {
        // Opens the waiver page by its route path.
        androidx.constraintlayout.motion.utils.a_2.k("/v19/wind/waiver");
    }
}
