/*
 * Copies the "url" string extra into RegisterSelectAvatarActivity.avatarUrl. When the intent has
 * no extras or no "url" key, the field keeps its current value instead of becoming null, because
 * the current value is passed as the default.
 */
package com.lanbevan.wind.activity;

import router.ARouterHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RegisterSelectAvatarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.navigation(SerializationService.class);
    RegisterSelectAvatarActivity substitute = (RegisterSelectAvatarActivity)target;
    substitute.avatarUrl = substitute.getIntent().getExtras() == null ? substitute.avatarUrl : substitute.getIntent().getExtras().getString("url", substitute.avatarUrl);
  }
}
