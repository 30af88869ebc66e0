/*
 * Moves the pager in the holder activity's binding to a fixed page on click. Each instance pairs
 * one tab adapter with the page index it was built for.
 */
package com.lanbevan.user.ui.activity;

import app.databinding.MainTabBinding2;

import android.view.View;

public final class RedPackTabClickListener implements View.OnClickListener {
  public final RedPackActivity.TabAdapter holder;
  public final int position;

  public RedPackTabClickListener(RedPackActivity.TabAdapter holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    ((MainTabBinding2)this.holder.activity.binding).pager.setCurrentItem(this.position);
  }
}
