/*
 * Moves the viewPager of the holder activity's TabHeaderBinding to a fixed page on click. Each
 * listener keeps the tab adapter it belongs to and the index of its own page.
 */
package com.lanbevan.user.ui.activity;

import app.databinding.TabHeaderBinding;

import android.view.View;

public final class UserBillTabClickListener implements View.OnClickListener {
  public final UserBillActivity.TabAdapter holder;
  public final int position;

  public UserBillTabClickListener(UserBillActivity.TabAdapter holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    UserBillActivity activity = this.holder.activity;
    ((TabHeaderBinding)activity.binding).viewPager.setCurrentItem(this.position);
  }
}
