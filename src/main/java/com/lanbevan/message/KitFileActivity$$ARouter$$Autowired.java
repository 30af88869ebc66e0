/*
 * Copies the route's intent extras into a KitFileActivity: the name and url strings and the size
 * long. Each field keeps its current value when its extra is absent.
 */
package com.lanbevan.message;


import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class KitFileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    KitFileActivity substitute = (KitFileActivity)target;
    // getExtras is checked for null first. When a bundle exists but lacks the key, getString
    // returns the field's current value.
    substitute.fileName = substitute.getIntent().getExtras() == null ? substitute.fileName : substitute.getIntent().getExtras().getString("name", substitute.fileName);
    substitute.fileSize = substitute.getIntent().getLongExtra("size", substitute.fileSize);
    substitute.fileUrl = substitute.getIntent().getExtras() == null ? substitute.fileUrl : substitute.getIntent().getExtras().getString("url", substitute.fileUrl);
  }
}
