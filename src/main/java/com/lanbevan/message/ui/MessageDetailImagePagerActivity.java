package com.lanbevan.message.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selmetix.imlib.db.entity.MessageExtra;

import java.util.ArrayList;

/**
 * One picture full screen (from a merged-forward record): only the "nowImageUrl" extra.
 */
@Route(path = "/message/detail/image/gallery")
public class MessageDetailImagePagerActivity extends MessageImagePagerActivity {
    @Override
    public void initData() {
        // Never queries a room, so show() ends up with only the "nowImageUrl" picture, or with no
        // pages when that extra is absent.
        show(new ArrayList<MessageExtra>());
    }
}
