package analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import common.HostUtil;
import hostcheck.HostCheckFlags;
import service.ServiceConfig;

/**
 * the class is used to store host configs of the primary and secondary store
 */
public final class TrackerConfig {

    /**
     * application context
     */
    public Context context;

    /**
     * the primary store config
     */
    public final ServiceConfig primaryStore;

    /**
     * the secondary store config
     */
    public final ServiceConfig secondaryStore;

    public String host;

    public TrackerConfig(Context context) {
        if (null != context) {
            // Keeps the application context rather than the caller's. A null context leaves this
            // field null.
            this.context = context.getApplicationContext();
        }
        this.primaryStore = new ServiceConfig();
        this.secondaryStore = new ServiceConfig();
    }


    /**
     * sets the host of the store chosen by type (0 primary, 1 secondary);
     * a host outside the whitelist is stored as an empty string
     *
     * @param type store type
     * @param host host address
     */
    public void setHost(int type, String host) {
        boolean allowed;
        if (!HostCheckFlags.disabled) {
            String[] whitelist = HostUtil.whitelistHosts;
            allowed = false;
            // Exactly 13 entries are read, so whitelistHosts must hold at least 13 items.
            for (int index = 0; index < 13; index++) {
                String whitelistHost = whitelist[index];
                String requestHost = HostUtil.getHost(host);
                boolean matched = false;
                if (!TextUtils.isEmpty(requestHost) && !TextUtils.isEmpty(whitelistHost)) {
                    if (TextUtils.isEmpty(whitelistHost)) {
                        whitelistHost = null;
                    } else if (URLUtil.isNetworkUrl(whitelistHost)) {
                        whitelistHost = HostUtil.getHost(whitelistHost);
                    }
                    if (TextUtils.isEmpty(whitelistHost)) {
                        Log.e("UriUtil", "whitelist host is null");
                    } else if (whitelistHost.equals(requestHost)) {
                        matched = true;
                    } else if (requestHost.endsWith(whitelistHost)) {
                        // a subdomain of a whitelisted host is accepted
                        try {
                            // For request "a.example.com" and entry "example.com" the prefix is
                            // "a.". It ends with "." and has only letters, digits, dots and
                            // hyphens, so it matches. "badexample.com" leaves "bad" and fails.
                            String prefix = requestHost.substring(0, requestHost.length() - whitelistHost.length());
                            if (prefix.endsWith(".")) {
                                matched = prefix.matches("^[A-Za-z0-9.-]+$");
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.getMessage();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
                if (matched) {
                    allowed = true;
                    break;
                }
            }
        } else {
            // With host checking disabled, every host is stored unchanged.
            allowed = true;
        }
        if (!allowed) {
            // A rejected host is still written, as "", which clears any earlier host for that
            // store.
            host = "";
        }
        ServiceConfig config;
        switch (type) {
            case 0:
                config = this.primaryStore;
                break;
            case 1:
                config = this.secondaryStore;
                break;
            default:
                // A type other than 0 or 1 changes neither store.
                return;
        }
        config.host = host;
    }
}
