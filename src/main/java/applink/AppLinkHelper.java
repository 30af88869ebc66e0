package applink;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;

/**
 * Builds and recognises the app's own links, e.g. {@code xqchat://<package>/qr?action=join_group&id=42},
 * which the QR codes of users and groups carry.
 */
public final class AppLinkHelper {
    public static final String SCHEME = "xqchat";

    private static final AppLinkHelper INSTANCE = new AppLinkHelper();

    public static AppLinkHelper getInstance() {
        return INSTANCE;
    }

    private String host() {
        return Utils.getApp() != null ? Utils.getApp().getPackageName() : "";
    }

    public String createLink(String action, String id) {
        return SCHEME + "://" + host() + "/qr?action=" + Uri.encode(action) + "&id=" + Uri.encode(id);
    }

    public String buildLink(String action, String id) {
        return createLink(action, id);
    }

    /**
     * True for links with the app's scheme and host, whatever their action.
     */
    public boolean isOwnLink(Uri uri) {
        return uri != null && SCHEME.equals(uri.getScheme()) && host().equals(uri.getHost());
    }
}
