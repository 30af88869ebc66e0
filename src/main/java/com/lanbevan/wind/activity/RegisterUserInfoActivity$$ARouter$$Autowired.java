/*
 * Sets RegisterUserInfoActivity.builder from the "builder" parcelable extra of its intent. When
 * the extra is missing the field becomes null, and the builder.build() call in initData then
 * throws.
 */
package com.lanbevan.wind.activity;

import router.ARouterHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RegisterUserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.navigation(SerializationService.class);
    RegisterUserInfoActivity substitute = (RegisterUserInfoActivity)target;
    substitute.builder = substitute.getIntent().getParcelableExtra("builder");
  }
}
