/*
 * Copies the route extras into the invite screen. builder is read as a Parcelable. phone and
 * ignore keep their current field values when their extras are absent, and an unset int is 0,
 * which equals View.VISIBLE.
 */
package com.lanbevan.wind.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class RegisterInviteActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    RegisterInviteActivity substitute = (RegisterInviteActivity)target;
    substitute.builder = substitute.getIntent().getParcelableExtra("builder");
    substitute.phone = substitute.getIntent().getBooleanExtra("phone", substitute.phone);
    substitute.ignore = substitute.getIntent().getIntExtra("ignore", substitute.ignore);
  }
}
