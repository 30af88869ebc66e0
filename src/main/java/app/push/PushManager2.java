/*
 * Reads push-related settings for this app from two stores. A record store holds a comma-separated
 * sender blacklist, and a config store holds the log mode and per-package push switches. A
 * synchronized getInstance keeps one shared instance, and each query reloads its store (or creates
 * it if null) before reading.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import app.push2.ConfigItem;
import util.ContextUtil;
import util.PushConfig;

public class PushManager2 implements BlacklistChecker {
    public static volatile PushManager2 instance = null;
    public final Context context;
    public ConfigStore configStore;
    public RecordStore recordStore;

    public PushManager2(Context context) {
        this.context = ContextUtil.getContext(context);
        configStore = new ConfigStore(this.context);
        recordStore = new RecordStore(this.context);
    }

    public static synchronized PushManager2 getInstance(Context context) {
        if (instance == null) {
            // Only the context from the first call is used; later calls return the same instance
            // whatever context they pass.
            instance = new PushManager2(context);
        }
        return instance;
    }

    @Override
    public final boolean isBlacklisted(long fromId) {
        if (recordStore == null) {
            recordStore = new RecordStore(context);
        } else {
            recordStore.reload();
        }
        String value = recordStore.get("BL");
        if (!TextUtils.isEmpty(value)) {
            // Example: "12,,abc,7" checks 12 and 7; the empty piece is skipped, and "abc" prints a
            // stack trace without stopping the scan.
            String[] fromIds = value.split(",");
            for (String id : fromIds) {
                try {
                    if (!TextUtils.isEmpty(id)) {
                        long bid = Long.parseLong(id);
                        if (bid == fromId) {
                            return true;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 日志开关   push_mode
     * 1.push_mode有值，最低位为1则开启，否则关闭
     * 2.push_mode无值，解析persist.sys.log.ctrl系统属性，为yes则开启
     * 3.push_mode，persist.sys.log.ctrl无值采用默认配置：关闭
     */
    public final boolean isLogEnabled() {
        configStore.reload();
        int mode;
        ConfigItem configItem;
        String value;
        configItem = configStore.get("push_mode");
        if (configItem != null) {
            value = configItem.mValue;
            if (!TextUtils.isEmpty(value)) {
                try {
                    // An unparsable value becomes -1, the same as an absent one, and so does a
                    // stored "-1"; any other number, negatives included, is judged by its lowest
                    // bit.
                    mode = Integer.parseInt(value);
                } catch (Exception e) {
                    mode = -1;
                }
            } else {
                mode = -1;
            }
        } else {
            mode = -1;
        }

        if (mode != -1) {
            // Example: "3" enables logging, and "2" disables it.
            return (mode & 0x1) != 0;
        } else {
            String logCtrl = PushConfig.getSystemProperty(
                    "persist.sys.log.ctrl",
                    "no");
            return logCtrl.equals("yes");
        }
    }

    /**
     * 推送开关，以包名为key
     * 1.有值时，值为1则开启，否则关闭
     * 2.无值时，默认开启
     */
    public final boolean isPushEnabled() {
        if (configStore == null) {
            configStore = new ConfigStore(context);
        } else {
            configStore.reload();
        }
        ConfigItem configItem = configStore.get(context.getPackageName());
        if (configItem != null) {
            // Only the exact string "1" enables push; "0", "true" or an empty value all disable
            // it.
            return "1".equals(configItem.mValue);
        }
        return true;
    }

}
