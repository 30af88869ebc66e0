/*
 * Turns the "data" extra of the launching intent into KitMassSendMessageActivity.selectedIds when
 * inject is called with that activity. It also fetches a SerializationService from ARouter and
 * keeps it in a field.
 */
package com.lanbevan.message.ui;


import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;

public class KitMassSendMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    KitMassSendMessageActivity pager = (KitMassSendMessageActivity) target;
    // The cast assumes the extra is an ArrayList of Integer; getSerializableExtra returns null
    // when the intent has no "data" extra, and the field is then null.
    pager.selectedIds = (ArrayList<Integer>) pager.getIntent().getSerializableExtra("data");
  }
}
