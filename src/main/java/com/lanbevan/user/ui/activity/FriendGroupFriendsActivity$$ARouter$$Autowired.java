/*
 * Injects intent extras into FriendGroupFriendsActivity for ARouter. inject reads the long
 * friendGroupId extra and keeps the field's current value when the extra is absent.
 */
package com.lanbevan.user.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class FriendGroupFriendsActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		FriendGroupFriendsActivity substitute = (FriendGroupFriendsActivity)target;
		substitute.friendGroupId = substitute.getIntent().getLongExtra("friendGroupId", substitute.friendGroupId);
	}
}
