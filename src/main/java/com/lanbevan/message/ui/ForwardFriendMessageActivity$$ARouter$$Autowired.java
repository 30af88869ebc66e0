/*
 * Copies intent extras into a ForwardFriendMessageActivity: the message id list, the title and the
 * forward mode.
 */
package com.lanbevan.message.ui;


import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;

import forward.ForwardMode;

public class ForwardFriendMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    ForwardFriendMessageActivity substitute = (ForwardFriendMessageActivity)target;
    // getSerializableExtra returns null for a missing key, so messageIds and forwardType become
    // null in that case. By contrast, title keeps its current value when its extra is absent.
    substitute.messageIds = (ArrayList<String>)substitute.getIntent().getSerializableExtra("messageIds");
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.forwardType = (ForwardMode) substitute.getIntent().getSerializableExtra("type");
  }
}
