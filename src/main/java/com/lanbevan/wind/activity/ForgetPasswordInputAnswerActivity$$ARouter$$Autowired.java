/*
 * Copies the route extras into the answer screen. response is read as a Parcelable. account keeps
 * its current value when the intent has no extras or no "account" key.
 */
package com.lanbevan.wind.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class ForgetPasswordInputAnswerActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    ForgetPasswordInputAnswerActivity substitute = (ForgetPasswordInputAnswerActivity)target;
    substitute.response = substitute.getIntent().getParcelableExtra("response");
    substitute.account = substitute.getIntent().getExtras() == null ? substitute.account : substitute.getIntent().getExtras().getString("account", substitute.account);
  }
}
