/*
 * Fills the builder field of a RegisterPhoneCodeActivity from the "builder" parcelable extra of
 * its intent. This overwrites any earlier value, including with null when the extra is absent.
 */
package com.lanbevan.wind.activity;

import router.ARouterHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RegisterPhoneCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.navigation(SerializationService.class);
    RegisterPhoneCodeActivity substitute = (RegisterPhoneCodeActivity)target;
    substitute.builder = substitute.getIntent().getParcelableExtra("builder");
  }
}
