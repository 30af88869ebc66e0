/*
 * ARouter injector for NormalRedPackFragment: inject reads groupId from the fragment's arguments
 * into its public field.
 */
package com.lanbevan.user.ui.fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class NormalRedPackFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.lanbevan.user.ui.fragment.NormalRedPackFragment substitute = (com.lanbevan.user.ui.fragment.NormalRedPackFragment)target;
    // A missing groupId key keeps the field's current value, so the default 0 stays. Null
    // arguments would throw here.
    substitute.groupId = substitute.getArguments().getLong("groupId", substitute.groupId);
  }
}
