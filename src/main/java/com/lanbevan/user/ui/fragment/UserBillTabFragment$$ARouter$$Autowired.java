/*
 * Copies the "type" integer from a bill tab fragment's arguments into its tabType field, so
 * routing parameters reach the fragment.
 */
package com.lanbevan.user.ui.fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class UserBillTabFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UserBillTabFragment substitute = (UserBillTabFragment)target;
        // The fragment must have an arguments bundle, since getArguments() is used directly; when
        // "type" is absent, the field keeps its current value.
        substitute.tabType = substitute.getArguments().getInt("type", substitute.tabType);
    }
}
