/*
 * Argument injector for the audio record fragment. It looks up the serialization service, then
 * copies isGroup and roomId from the fragment's arguments. Each field keeps its current value when
 * its key is missing.
 */
package com.lanbevan.message.ui.fragment;


import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class KitMessageAudioRecordFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    KitMessageAudioRecordFragment substitute = (KitMessageAudioRecordFragment)target;
    // Needs non-null arguments, because getArguments() is dereferenced directly.
    substitute.isGroup = substitute.getArguments().getBoolean("isGroup", substitute.isGroup);
    substitute.roomId = substitute.getArguments().getLong("roomId", substitute.roomId);
  }
}
