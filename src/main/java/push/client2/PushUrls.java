/*
 * Holds the push server endpoints for registration, switch state, tags and aliases, all on one
 * host. The constructor marks push as configured in AppStorage. On devices that MzSystemUtils
 * reports as overseas, it rewrites the host in each URL by plain string replacement.
 */
package push.client2;

import com.meizu.cloud.pushsdk.util.MzSystemUtils;

import storage.AppStorage;

public final class PushUrls {
    /**
     * The fields are public and not final, so callers see whatever the constructor leaves: the
     * domestic URL or, overseas, its rewritten form.
     */
    public String registerUrl="https://api-push.meizu.com/garcia/api/client/message/registerPush";// 基础的register推送
    public String unRegisterUrl="https://api-push.meizu.com/garcia/api/client/message/unRegisterPush";// 取消注册

    public String getRegisterSwitchUrl="https://api-push.meizu.com/garcia/api/client/message/getRegisterSwitch";// 获取通知栏和透传消息开关状态
    public String changeRegisterSwitchUrl="https://api-push.meizu.com/garcia/api/client/message/changeRegisterSwitch";// 改变push开关
    public String changeAllSwitchUrl="https://api-push.meizu.com/garcia/api/client/message/changeAllSwitch";// 全局push开关，接收/不接收

    public String subscribeTagsUrl="https://api-push.meizu.com/garcia/api/client/message/subscribeTags";// 订阅标签
    public String unSubscribeTagsUrl="https://api-push.meizu.com/garcia/api/client/message/unSubscribeTags";// 退订标签
    public String unSubAllTagsUrl="https://api-push.meizu.com/garcia/api/client/message/unSubAllTags";//退订全部标签
    public String getSubTagsUrl="https://api-push.meizu.com/garcia/api/client/message/getSubTags";// 获取已订阅标签

    public String subscribeAliasUrl="https://api-push.meizu.com/garcia/api/client/message/subscribeAlias";// 订阅别名
    public String unSubscribeAliasUrl="https://api-push.meizu.com/garcia/api/client/message/unSubscribeAlias";// 退订别名

    public PushUrls() {
        // This is set before the region check, so it is recorded whether or not the URLs are
        // rewritten.
        AppStorage.pushConfigured = true;
        // Each endpoint is rewritten on its own line, so a newly added URL field also needs a line
        // here, or overseas devices keep calling the domestic host.
        if (MzSystemUtils.isOverseas()) {// 国外用户走国外域名
            registerUrl = registerUrl.replace("api-push.meizu.com", "api-push.in.meizu.com");
            unRegisterUrl = unRegisterUrl.replace("api-push.meizu.com", "api-push.in.meizu.com");
            getRegisterSwitchUrl = getRegisterSwitchUrl.replace("api-push.meizu.com", "api-push.in.meizu.com");
            changeRegisterSwitchUrl = changeRegisterSwitchUrl.replace("api-push.meizu.com", "api-push.in.meizu.com");
            changeAllSwitchUrl = changeAllSwitchUrl.replace("api-push.meizu.com", "api-push.in.meizu.com");
            subscribeTagsUrl = subscribeTagsUrl.replace("api-push.meizu.com", "api-push.in.meizu.com");
            unSubscribeTagsUrl = unSubscribeTagsUrl.replace("api-push.meizu.com", "api-push.in.meizu.com");
            unSubAllTagsUrl = unSubAllTagsUrl.replace("api-push.meizu.com", "api-push.in.meizu.com");
            getSubTagsUrl = getSubTagsUrl.replace("api-push.meizu.com", "api-push.in.meizu.com");
            subscribeAliasUrl = subscribeAliasUrl.replace("api-push.meizu.com", "api-push.in.meizu.com");
            unSubscribeAliasUrl = unSubscribeAliasUrl.replace("api-push.meizu.com", "api-push.in.meizu.com");
        }
    }
}
