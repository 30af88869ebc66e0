/*
 * c passes its token string to the current PushManager channel's registerToken when a channel is
 * set; b has an empty body.
 */
package com.selmetix.im.push.receiver;

import com.huawei.hms.push.HmsMessageService;

import dg.PushManager;

import push.vendor.PushChannel;

public class HuaweiHmsMessageService extends HmsMessageService {
    @Override
    public final void b() {
    }

    @Override
    public final void c(String token) {
        PushChannel channel = PushManager.getInstance().channel;
        if (channel != null) {
            channel.registerToken(token);
        }
    }
}
