/*
 * Fills account, questionId and answer from the intent. questionId keeps its current value when
 * its extra is absent, while a missing string extra becomes null.
 */
package com.lanbevan.wind.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class ForgetPasswordSetNewPasswordActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    ForgetPasswordSetNewPasswordActivity substitute = (ForgetPasswordSetNewPasswordActivity)target;
    substitute.account = substitute.getIntent().getStringExtra("account");
    substitute.questionId = substitute.getIntent().getIntExtra("questionId", substitute.questionId);
    substitute.answer = substitute.getIntent().getStringExtra("answer");
  }
}
