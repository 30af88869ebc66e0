/*
 * Fills the activity's autowired fields from its launch intent: messageDbId and roomId are read
 * from the extras of the same names, and each field's current value is the default, so a missing
 * extra leaves it unchanged.
 */
package com.lanbevan.message.ui;


import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class KitGroupMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    KitGroupMessageActivity substitute = (KitGroupMessageActivity)target;
    substitute.messageDbId = substitute.getIntent().getIntExtra("messageDbId", substitute.messageDbId);
    substitute.roomId = substitute.getIntent().getLongExtra("roomId", substitute.roomId);
  }
}
