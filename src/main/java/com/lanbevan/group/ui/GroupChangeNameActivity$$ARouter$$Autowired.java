package com.lanbevan.group.ui;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of GroupChangeNameActivity from its intent extras, as ARouter's generated injectors do.
 */
public class GroupChangeNameActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    GroupChangeNameActivity substitute = (GroupChangeNameActivity)target;
    // With no "gid" extra, the field keeps its current value, which is 0 unless set earlier.
    substitute.gid = substitute.getIntent().getLongExtra("gid", substitute.gid);
  }
}
