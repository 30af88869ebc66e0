/*
 * Creates a PackageUpgradeCheck whose apiName is client.https.diffUpgrade and builds one
 * PackageRecord per installed package, where the record constructor does the real work. Each
 * record passes a Base64 form of the package's first signing certificate to SdkHelper. It then
 * keeps two SharedPreferences entries per package through PrefsHolder: a version string under a
 * packagekey prefix and a file hash under a fileshakey prefix. The hash is recomputed only when
 * the version string changes or no hash is stored, and both entries are removed when the package
 * has no source path. Reflective lookups are cached in static fields of AppMarketChecker, so later
 * records reuse them.
 */
package app.install.check;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

import c5.SdkHelper;
import f7.FileSizeUtil;
import i7.AppContextHolder;
import k7.RecordBase;
import m7.MatissePreviewBase;
import m7.PrefsHolder;
import m7.PrefsWrapper;
import app.track.UserSession;
import app.emui.AppMarketChecker;

public final class PackageUpgradeCheck extends MatissePreviewBase {

    public static final class EmptyRecord extends RecordBase {
    }

    /**
     * Records are built in list order, and their side effects on the preferences happen here. An
     * empty list yields an instance with only apiName set, and a null list throws
     * NullPointerException in the for-each.
     */
    public static PackageUpgradeCheck fromPackages(ArrayList<PackageInfo> packages) {
        PackageUpgradeCheck s = new PackageUpgradeCheck();

        s.apiName = "client.https.diffUpgrade";
        String.valueOf(FileSizeUtil.sizeOf(AppContextHolder.instance().context) / 1024L);
        new EmptyRecord();

        ArrayList<PackageRecord> records = new ArrayList<PackageRecord>();
        // Each constructor reads and writes the shared preferences, so every package in the list
        // is processed before the method returns.
        for (PackageInfo info : packages) {
            records.add(new PackageRecord(info));
        }

        return s;
    }

    /**
     * The constructor does everything; packageName is the only field it keeps.
     * info.applicationInfo must be non-null because it is dereferenced right away.
     */
    public static final class PackageRecord extends RecordBase {
        public final String packageName;

        public PackageRecord(PackageInfo info) {
            packageName = info.packageName;
            ApplicationInfo appInfo = info.applicationInfo;

            int targetSdkVersion = appInfo.targetSdkVersion;
            int insFlag = appInfo.flags;

            // The reflective lookups below run only for packages flagged FLAG_SYSTEM.
            if ((insFlag & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // Look up the removable-preinstalled parse flag once via reflection
                if (!AppMarketChecker.preinstalledFlagLoaded) {
                    try {
                        Class<?> parserClass = Class.forName("android.content.pm.PackageParser");
                        AppMarketChecker.parsePreinstalledFlag =
                                parserClass.getDeclaredField("PARSE_IS_REMOVABLE_PREINSTALLED_APK").getInt(parserClass);
                    } catch (Exception e) {
                        e.toString();
                    }
                    // This is set even when the lookup threw, so a missing field is not looked up
                    // again for later packages.
                    AppMarketChecker.preinstalledFlagLoaded = true;
                }

                Integer parsePreinstalledFlag = AppMarketChecker.parsePreinstalledFlag;
                // The vendor field step runs when the preinstalled flag is unknown or is not set
                // in insFlag.
                if (parsePreinstalledFlag == null || (insFlag & parsePreinstalledFlag.intValue()) == 0) {
                    // Vendor-specific flags field, resolved once
                    if (!AppMarketChecker.hwFlagsLoaded) {
                        try {
                            AppMarketChecker.hwFlagsField = ApplicationInfo.class.getField("hwFlags");
                        } catch (NoSuchFieldException ignore) {
                        }
                        // This is also marked loaded after a NoSuchFieldException, so the getField
                        // call happens at most once while the flag stays set.
                        AppMarketChecker.hwFlagsLoaded = true;
                    }
                    Field hwFlagsField = AppMarketChecker.hwFlagsField;
                    // A null field means the platform has no hwFlags, and the read is skipped.
                    if (hwFlagsField != null) {
                        try {
                            hwFlagsField.getInt(appInfo);
                        } catch (IllegalAccessException | IllegalArgumentException e) {
                            e.toString();
                        }
                    }
                }
            }

            Context context = AppContextHolder.instance().context;

            // A package that is not installed here throws NameNotFoundException, which is
            // swallowed so the signature and preference steps still run.
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,
                        PackageManager.GET_META_DATA);
                if (packageInfo != null) {
                    if (packageInfo.applicationInfo != null
                            && packageInfo.applicationInfo.metaData != null) {
                        Bundle metaData = packageInfo.applicationInfo.metaData;
                        metaData.containsKey("com.huawei.maple.flag");
                    }
                }
            } catch (PackageManager.NameNotFoundException ignore) {
            }

            // Only signatures[0] is used, even when several signatures are present.
            Signature[] signatures = info.signatures;
            if (signatures != null) {
                // Hex string of the first signature back to raw bytes
                char[] hex = signatures[0].toCharsString().toCharArray();
                // Two hex digits make one byte, so an odd trailing digit is dropped. For example,
                // "3a" gives 3 << 4 | 10 = 58.
                int length = hex.length / 2;
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int value = Character.digit(hex[i * 2], 16) << 4 | Character.digit(hex[i * 2 + 1], 16);
                    bytes[i] = (byte) value;
                }

                // Base64 encoding of the bytes; index 64 of the alphabet is the padding character
                char[] encoded = new char[(length + 2) / 3 * 4];
                for (int in = 0, out = 0; in < length; in += 3, out += 4) {
                    int chunk = (bytes[in] & 0xff) << 8;
                    boolean hasSecond = in + 1 < length;
                    if (hasSecond) {
                        chunk |= bytes[in + 1] & 0xff;
                    }
                    // After this shift, chunk holds 24 bits: the first byte in bits 16–23, the
                    // second in 8–15 and the third in 0–7, with absent bytes left as zero.
                    chunk <<= 8;
                    boolean hasThird = in + 2 < length;
                    if (hasThird) {
                        chunk |= bytes[in + 2] & 0xff;
                    }
                    char[] alphabet = UserSession.base64Chars;
                    // Six-bit groups are taken from the low end upward. For bytes 0x4D 0x61 0x6E,
                    // chunk is 0x4D616E and the indices come out as 19, 22, 5 and 46 for out to
                    // out+3.
                    encoded[out + 3] = alphabet[hasThird ? chunk & 0x3f : 64];
                    chunk >>= 6;
                    encoded[out + 2] = alphabet[hasSecond ? chunk & 0x3f : 64];
                    chunk >>= 6;
                    encoded[out + 1] = alphabet[chunk & 0x3f];
                    encoded[out] = alphabet[chunk >> 6 & 0x3f];
                }
                String sig = String.valueOf(encoded);
                // The signature is stored before the source-path check, so this happens for every
                // package that has signatures, including ones about to be treated as uninstalled.
                SdkHelper.storeSignature(sig);
            }

            String update_key = "packagekey" + packageName;
            String sign_key = "fileshakey" + packageName;
            // An empty sourceDir clears both entries, and the constructor returns before the
            // version and hash steps. Commit failures are ignored.
            if (TextUtils.isEmpty(info.applicationInfo.sourceDir)) {
                //卸载
                PrefsWrapper updatePrefs = PrefsHolder.instance().prefs;
                try {
                    SharedPreferences.Editor editor = updatePrefs.preferences.edit();
                    editor.remove(update_key);
                    editor.commit();
                } catch (Exception ignore) {
                }
                PrefsWrapper signPrefs = PrefsHolder.instance().prefs;
                try {
                    SharedPreferences.Editor editor = signPrefs.preferences.edit();
                    editor.remove(sign_key);
                    editor.commit();
                } catch (Exception ignore) {
                }
                return;
            }
            // The parts are joined with no separator. For example, lastUpdateTime 1000,
            // versionCode 5 and packageName a.b give "10005a.b".
            String conf_version = String.valueOf(info.lastUpdateTime) + String.valueOf(info.versionCode) +
                    packageName;

            PrefsHolder versionHolder = PrefsHolder.instance();
            String oldversion = "";
            if (!TextUtils.isEmpty(update_key)) {
                PrefsWrapper prefs = versionHolder.prefs;
                try {
                    // A read failure falls back to "". That can never equal conf_version, which
                    // always contains digits, so the package counts as modified.
                    oldversion = prefs.preferences.getString(update_key, "");
                } catch (Exception e) {
                    oldversion = "";
                }
            }
            boolean fileModified = !TextUtils.equals(conf_version, oldversion);

            // The new version string is stored only when it differs from the stored one, so the
            // next run sees it as unchanged.
            if (fileModified) {
                PrefsHolder holder = PrefsHolder.instance();
                if (!TextUtils.isEmpty(update_key)) {
                    PrefsWrapper prefs = holder.prefs;
                    try {
                        SharedPreferences.Editor editor = prefs.preferences.edit();
                        editor.putString(update_key, conf_version);
                        editor.commit();
                    } catch (Exception ignore) {
                    }
                }
            }

            PrefsHolder signHolder = PrefsHolder.instance();
            String oldSign = "";
            if (!TextUtils.isEmpty(sign_key)) {
                PrefsWrapper prefs = signHolder.prefs;
                try {
                    // If this read fails, oldSign stays "", which forces the hash below to be
                    // recomputed.
                    oldSign = prefs.preferences.getString(sign_key, "");
                } catch (Exception ignore) {
                }
            }

            // The stored hash is reused only when one exists and the version string is unchanged.
            // A changed update time or version code forces SdkHelper.computeHash to be run again
            // on the APK path.
            if (TextUtils.isEmpty(oldSign) || fileModified) {
                String sign = SdkHelper.computeHash(info.applicationInfo.sourceDir);
                PrefsHolder holder = PrefsHolder.instance();
                if (!TextUtils.isEmpty(sign_key)) {
                    PrefsWrapper prefs = holder.prefs;
                    try {
                        SharedPreferences.Editor editor = prefs.preferences.edit();
                        editor.putString(sign_key, sign);
                        editor.commit();
                    } catch (Exception ignore) {
                    }
                }
            }
        }
    }

}
