package com.lanbevan.group.ui;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of GroupMemberBannedListActivity from its intent extras, as ARouter's generated injectors do.
 */
public class GroupMemberBannedListActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    GroupMemberBannedListActivity substitute = (GroupMemberBannedListActivity)target;
    // With no "roomId" extra, the field keeps its current value, which is 0 unless set earlier.
    substitute.roomId = substitute.getIntent().getLongExtra("roomId", substitute.roomId);
  }
}
