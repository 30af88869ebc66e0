/*
 * Fills the activity's redPackId from the "redPackId" long extra on injection.
 */
package com.lanbevan.message.ui;


import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class UserRedPackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    UserRedPackActivity substitute = (UserRedPackActivity)target;
    // The field's current value is the default, so a missing extra leaves it as it was, which is 0
    // on a fresh activity.
    substitute.redPackId = substitute.getIntent().getLongExtra("redPackId", substitute.redPackId);
  }
}
