/*
 * Gathers unrelated static helpers and callback implementations that share no state, since the
 * class has no fields. The static lookup methods translate between ordinal positions and server
 * codes, type numbers or name strings, and most of them throw NullPointerException through throw
 * null when the input falls outside their table. The instance methods fill in interface callbacks:
 * building the interceptor chain, choosing mass message item layouts, unwrapping API responses,
 * forwarding DRM restore events and applying animated scale. The string helpers are thin
 * StringBuilder wrappers.
 */
package app.message.chat;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import app.chat.ApiResponse;
import app.message.MessageType;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.google.android.material.textfield.TextInputLayout;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.connect.http.transformer.ResponseTransformer;
import com.selmetix.imlib.db.dao.UserDao;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import binding.ItemBinder;
import recycler.ObservableValue;
import chain.ChainInterceptor;
import drm.DrmCallback;
import enums.EnumValues;
import events.dispatch.BindingCallback;
import io.reactivex.functions.Function;
import interceptor.Interceptor;
import interceptor.InterceptorProvider;
import loading.items.Loader;
import pager.Pager;
import router.ARouterHelper;

public final class ServiceLocator implements BindingCallback, InterceptorProvider, Pager.ItemListener, Loader, ItemBinder, Function {

    /**
     * The id argument is not stored, so all instances behave the same.
     */
    public ServiceLocator(int id) {
    }

    // Maps a server result code to its position in the result code list; unknown codes give 0.
    public static int fromServerCode(int i) {
        // 30501 and 30502 are tested before the switch chain and give 45 and 46, the positions
        // between 44 (30499) and 47 (40101).
        if (i != 30501) {
            if (i != 30502) {
                // The first switch handles 1 to 8 as identity. Every other code falls through the
                // nested defaults until one switch matches. For example, 10103 misses the first
                // two switches, matches the third and returns 15, while 40110 reaches the
                // innermost switch and returns 52.
                switch (i) {
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    case 3:
                        return 3;
                    case 4:
                        return 4;
                    case 5:
                        return 5;
                    case 6:
                        return 6;
                    case 7:
                        return 7;
                    case 8:
                        return 8;
                    default:
                        // Single codes, mostly ending in 99, are listed here, such as 1000 giving
                        // 9, 20407 giving 32 and 50001 giving 57. The runs of consecutive codes
                        // are handled by the switches below.
                        switch (i) {
                            case 1000:
                                return 9;
                            case 1001:
                                return 10;
                            case 8000:
                                return 11;
                            case 10000:
                                return 12;
                            case 10199:
                                return 20;
                            case 10999:
                                return 21;
                            case 20000:
                                return 22;
                            case 20199:
                                return 30;
                            case 20399:
                                return 31;
                            case 20407:
                                return 32;
                            case 20499:
                                return 33;
                            case 30000:
                                return 34;
                            case 30199:
                                return 41;
                            case 30399:
                                return 42;
                            case 30401:
                                return 43;
                            case 30499:
                                return 44;
                            case 40199:
                                return 53;
                            case 40399:
                                return 54;
                            case 40401:
                                return 55;
                            case 40499:
                                return 56;
                            case 50001:
                                return 57;
                            default:
                                // 10101 to 10107 give 13 to 19, which is the code minus 10088; for
                                // example, 10105 gives 17.
                                switch (i) {
                                    case 10101:
                                        return 13;
                                    case 10102:
                                        return 14;
                                    case 10103:
                                        return 15;
                                    case 10104:
                                        return 16;
                                    case 10105:
                                        return 17;
                                    case 10106:
                                        return 18;
                                    case 10107:
                                        return 19;
                                    default:
                                        // 20101 to 20107 give 23 to 29, which is the code minus
                                        // 20078.
                                        switch (i) {
                                            case 20101:
                                                return 23;
                                            case 20102:
                                                return 24;
                                            case 20103:
                                                return 25;
                                            case 20104:
                                                return 26;
                                            case 20105:
                                                return 27;
                                            case 20106:
                                                return 28;
                                            case 20107:
                                                return 29;
                                            default:
                                                // 30101 to 30103 give 35 to 37. 30104 to 30107 match
                                                // no case in this or any later switch, so they
                                                // return 0.
                                                switch (i) {
                                                    case 30101:
                                                        return 35;
                                                    case 30102:
                                                        return 36;
                                                    case 30103:
                                                        return 37;
                                                    default:
                                                        // 30108 to 30110 continue the positions at 38 to 40.
                                                        switch (i) {
                                                            case 30108:
                                                                return 38;
                                                            case 30109:
                                                                return 39;
                                                            case 30110:
                                                                return 40;
                                                            default:
                                                                // 40101 to 40103 give 47 to 49, the same layout as
                                                                // the 30101 group, offset by the ten positions
                                                                // between them.
                                                                switch (i) {
                                                                    case 40101:
                                                                        return 47;
                                                                    case 40102:
                                                                        return 48;
                                                                    case 40103:
                                                                        return 49;
                                                                    default:
                                                                        // 40108 to 40110 give 50 to 52. 40104 to 40107, like
                                                                        // their 3010x counterparts, end up at 0.
                                                                        switch (i) {
                                                                            case 40108:
                                                                                return 50;
                                                                            case 40109:
                                                                                return 51;
                                                                            case 40110:
                                                                                return 52;
                                                                            default:
                                                                                // Codes in no group come back as 0.
                                                                                return 0;
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
            }
            // Reached only when i is 30502.
            return 46;
        }
        // Reached only when i is 30501.
        return 45;
    }

    // Maps a position in the result code list back to the server result code.
    public static int toServerCode(int i) {
        // Accepts positions 1 to 57 only. For example, 45 gives 30501. A round trip through
        // fromServerCode returns the same position for every entry.
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        if (i == 5) {
            return 5;
        }
        if (i == 6) {
            return 6;
        }
        if (i == 7) {
            return 7;
        }
        if (i == 8) {
            return 8;
        }
        // Positions 1 to 8 return themselves, and from 9 the codes jump to 1000, 1001, 8000 and
        // then the 10000 block.
        if (i == 9) {
            return 1000;
        }
        if (i == 10) {
            return 1001;
        }
        if (i == 11) {
            return 8000;
        }
        if (i == 12) {
            return 10000;
        }
        if (i == 13) {
            return 10101;
        }
        if (i == 14) {
            return 10102;
        }
        if (i == 15) {
            return 10103;
        }
        if (i == 16) {
            return 10104;
        }
        if (i == 17) {
            return 10105;
        }
        if (i == 18) {
            return 10106;
        }
        if (i == 19) {
            return 10107;
        }
        if (i == 20) {
            return 10199;
        }
        if (i == 21) {
            return 10999;
        }
        if (i == 22) {
            return 20000;
        }
        if (i == 23) {
            return 20101;
        }
        if (i == 24) {
            return 20102;
        }
        if (i == 25) {
            return 20103;
        }
        if (i == 26) {
            return 20104;
        }
        if (i == 27) {
            return 20105;
        }
        if (i == 28) {
            return 20106;
        }
        if (i == 29) {
            return 20107;
        }
        if (i == 30) {
            return 20199;
        }
        if (i == 31) {
            return 20399;
        }
        if (i == 32) {
            return 20407;
        }
        if (i == 33) {
            return 20499;
        }
        if (i == 34) {
            return 30000;
        }
        if (i == 35) {
            return 30101;
        }
        if (i == 36) {
            return 30102;
        }
        if (i == 37) {
            return 30103;
        }
        if (i == 38) {
            return 30108;
        }
        if (i == 39) {
            return 30109;
        }
        if (i == 40) {
            return 30110;
        }
        if (i == 41) {
            return 30199;
        }
        if (i == 42) {
            return 30399;
        }
        if (i == 43) {
            return 30401;
        }
        if (i == 44) {
            return 30499;
        }
        if (i == 45) {
            return 30501;
        }
        if (i == 46) {
            return 30502;
        }
        if (i == 47) {
            return 40101;
        }
        if (i == 48) {
            return 40102;
        }
        if (i == 49) {
            return 40103;
        }
        if (i == 50) {
            return 40108;
        }
        if (i == 51) {
            return 40109;
        }
        if (i == 52) {
            return 40110;
        }
        if (i == 53) {
            return 40199;
        }
        if (i == 54) {
            return 40399;
        }
        if (i == 55) {
            return 40401;
        }
        if (i == 56) {
            return 40499;
        }
        if (i == 57) {
            return 50001;
        }
        // throw null raises a NullPointerException for any position outside the table, including
        // 0, which is what fromServerCode returns for an unknown code.
        throw null;
    }

    /**
     * Shifts value by origin, scales it and adds offset. For example, value 5, origin 1, scale 2
     * and offset 3 give (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleOffset(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }

    public static IProvider getProvider(Class cls) {
        // The result of getClass is unused; the call only dereferences getInstance(), so a null
        // instance fails here with NullPointerException before navigation runs.
        ARouterHelper.getInstance().getClass();
        return ARouterHelper.navigation(cls);
    }

    public static UserDao getUserDao() {
        // Goes through the WindClient singleton's database on each call; nothing is cached in this
        // class.
        return WindClient.getInstance().getDatabase().userDao();
    }

    /**
     * Values 1 to 88 map to themselves, and 89 to 121 are shifted up by 5, so 89 gives 94 and 121
     * gives 126. 122 gives 130, 123 to 125 give 140 to 142, and 126 to 129 give 1001 to 1004. Any
     * other input, including 0 and negatives, throws NullPointerException.
     */
    public static int normalizeType(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        if (i == 5) {
            return 5;
        }
        if (i == 6) {
            return 6;
        }
        if (i == 7) {
            return 7;
        }
        if (i == 8) {
            return 8;
        }
        if (i == 9) {
            return 9;
        }
        if (i == 10) {
            return 10;
        }
        if (i == 11) {
            return 11;
        }
        if (i == 12) {
            return 12;
        }
        if (i == 13) {
            return 13;
        }
        if (i == 14) {
            return 14;
        }
        if (i == 15) {
            return 15;
        }
        if (i == 16) {
            return 16;
        }
        if (i == 17) {
            return 17;
        }
        if (i == 18) {
            return 18;
        }
        if (i == 19) {
            return 19;
        }
        if (i == 20) {
            return 20;
        }
        if (i == 21) {
            return 21;
        }
        if (i == 22) {
            return 22;
        }
        if (i == 23) {
            return 23;
        }
        if (i == 24) {
            return 24;
        }
        if (i == 25) {
            return 25;
        }
        if (i == 26) {
            return 26;
        }
        if (i == 27) {
            return 27;
        }
        if (i == 28) {
            return 28;
        }
        if (i == 29) {
            return 29;
        }
        if (i == 30) {
            return 30;
        }
        if (i == 31) {
            return 31;
        }
        if (i == 32) {
            return 32;
        }
        if (i == 33) {
            return 33;
        }
        if (i == 34) {
            return 34;
        }
        if (i == 35) {
            return 35;
        }
        if (i == 36) {
            return 36;
        }
        if (i == 37) {
            return 37;
        }
        if (i == 38) {
            return 38;
        }
        if (i == 39) {
            return 39;
        }
        if (i == 40) {
            return 40;
        }
        if (i == 41) {
            return 41;
        }
        if (i == 42) {
            return 42;
        }
        if (i == 43) {
            return 43;
        }
        if (i == 44) {
            return 44;
        }
        if (i == 45) {
            return 45;
        }
        if (i == 46) {
            return 46;
        }
        if (i == 47) {
            return 47;
        }
        if (i == 48) {
            return 48;
        }
        if (i == 49) {
            return 49;
        }
        if (i == 50) {
            return 50;
        }
        if (i == 51) {
            return 51;
        }
        if (i == 52) {
            return 52;
        }
        if (i == 53) {
            return 53;
        }
        if (i == 54) {
            return 54;
        }
        if (i == 55) {
            return 55;
        }
        if (i == 56) {
            return 56;
        }
        if (i == 57) {
            return 57;
        }
        if (i == 58) {
            return 58;
        }
        if (i == 59) {
            return 59;
        }
        if (i == 60) {
            return 60;
        }
        if (i == 61) {
            return 61;
        }
        if (i == 62) {
            return 62;
        }
        if (i == 63) {
            return 63;
        }
        if (i == 64) {
            return 64;
        }
        if (i == 65) {
            return 65;
        }
        if (i == 66) {
            return 66;
        }
        if (i == 67) {
            return 67;
        }
        if (i == 68) {
            return 68;
        }
        if (i == 69) {
            return 69;
        }
        if (i == 70) {
            return 70;
        }
        if (i == 71) {
            return 71;
        }
        if (i == 72) {
            return 72;
        }
        if (i == 73) {
            return 73;
        }
        if (i == 74) {
            return 74;
        }
        if (i == 75) {
            return 75;
        }
        if (i == 76) {
            return 76;
        }
        if (i == 77) {
            return 77;
        }
        if (i == 78) {
            return 78;
        }
        if (i == 79) {
            return 79;
        }
        if (i == 80) {
            return 80;
        }
        if (i == 81) {
            return 81;
        }
        if (i == 82) {
            return 82;
        }
        if (i == 83) {
            return 83;
        }
        if (i == 84) {
            return 84;
        }
        if (i == 85) {
            return 85;
        }
        if (i == 86) {
            return 86;
        }
        if (i == 87) {
            return 87;
        }
        if (i == 88) {
            return 88;
        }
        // From this point the output is 5 above the input, so outputs 89 to 93 are never produced.
        if (i == 89) {
            return 94;
        }
        if (i == 90) {
            return 95;
        }
        if (i == 91) {
            return 96;
        }
        if (i == 92) {
            return 97;
        }
        if (i == 93) {
            return 98;
        }
        if (i == 94) {
            return 99;
        }
        if (i == 95) {
            return 100;
        }
        if (i == 96) {
            return 101;
        }
        if (i == 97) {
            return 102;
        }
        if (i == 98) {
            return 103;
        }
        if (i == 99) {
            return 104;
        }
        if (i == 100) {
            return 105;
        }
        if (i == 101) {
            return 106;
        }
        if (i == 102) {
            return 107;
        }
        if (i == 103) {
            return 108;
        }
        if (i == 104) {
            return 109;
        }
        if (i == 105) {
            return 110;
        }
        if (i == 106) {
            return 111;
        }
        if (i == 107) {
            return 112;
        }
        if (i == 108) {
            return 113;
        }
        if (i == 109) {
            return 114;
        }
        if (i == 110) {
            return 115;
        }
        if (i == 111) {
            return 116;
        }
        if (i == 112) {
            return 117;
        }
        if (i == 113) {
            return 118;
        }
        if (i == 114) {
            return 119;
        }
        if (i == 115) {
            return 120;
        }
        if (i == 116) {
            return 121;
        }
        if (i == 117) {
            return 122;
        }
        if (i == 118) {
            return 123;
        }
        if (i == 119) {
            return 124;
        }
        if (i == 120) {
            return 125;
        }
        if (i == 121) {
            return 126;
        }
        // The output jumps here: 127 to 129 and 131 to 139 are never returned, and neither is
        // anything between 142 and 1001.
        if (i == 122) {
            return 130;
        }
        if (i == 123) {
            return 140;
        }
        if (i == 124) {
            return 141;
        }
        if (i == 125) {
            return 142;
        }
        if (i == 126) {
            return 1001;
        }
        if (i == 127) {
            return 1002;
        }
        if (i == 128) {
            return 1003;
        }
        if (i == 129) {
            return 1004;
        }
        // Reached for every value outside 1 to 129.
        throw null;
    }

    @Override
    public Interceptor[] getInterceptors() {
        // Allocates a new array and a new ChainInterceptor on every call.
        return new Interceptor[]{new ChainInterceptor()};
    }

    /**
     * Maps positions 1 to 19 to key name strings, with 19 giving "_LAST_FIELD". Any other position
     * throws NullPointerException. createValues supplies positions for the same list.
     */
    public static String getPushKeyName(int i) {
        if (i == 1) {
            return "push_cpu";
        }
        if (i == 2) {
            return "push_imei";
        }
        if (i == 3) {
            return "push_mac";
        }
        if (i == 4) {
            return "push_android_id";
        }
        if (i == 5) {
            return "push_serialNo";
        }
        if (i == 6) {
            return "push_settings_android_id";
        }
        if (i == 7) {
            return "push_network_access_mode";
        }
        if (i == 8) {
            return "push_on_line";
        }
        if (i == 9) {
            return "push_time_zone";
        }
        if (i == 10) {
            return "push_locale_info";
        }
        if (i == 11) {
            return "push_resolution";
        }
        if (i == 12) {
            return "push_operator";
        }
        if (i == 13) {
            return "push_utdid";
        }
        if (i == 14) {
            return "push_service_work";
        }
        if (i == 15) {
            return "push_service_name";
        }
        if (i == 16) {
            return "push_intent_exist";
        }
        if (i == 17) {
            return "push_data_data";
        }
        if (i == 18) {
            return "push_notification_enabled";
        }
        if (i == 19) {
            return "_LAST_FIELD";
        }
        throw null;
    }

    /**
     * This is a three-entry table: 1 gives 1, 2 gives 3 and 3 gives 25. Every other input throws
     * NullPointerException.
     */
    public static int mapSpecialType(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 25;
        }
        throw null;
    }

    // Values of the push key list, one per key from getPushKeyName.
    public static int[] createValues() {
        // The argument 19 equals the number of positions that getPushKeyName accepts.
        return EnumValues.range(19);
    }

    /**
     * For example, ("id=", 7, ";") gives "id=7;". The StringBuilder(String) constructor throws
     * NullPointerException for a null prefix, while append writes "null" for a null suffix.
     */
    public static String concatWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Same behaviour as concatWithInt without a suffix; for example, ("t", 42L) gives "t42".
     */
    public static String concatWithLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * A null first argument throws NullPointerException, and a null second argument is appended as
     * "null".
     */
    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * Appends to the caller's builder, so the builder keeps both strings after the call and the
     * returned string includes whatever it held before.
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Returns an iterator over a one-element list holding a new AndroidDispatcherFactory. Any
     * Throwable thrown while building it is rethrown as ServiceConfigurationError, keeping the
     * message and the cause.
     */
    public static Iterator getDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Logs message followed by value at debug level under tag; for example, ("count=", 3, "X")
     * logs "count=3".
     */
    public static void logDebug(String message, int value, String tag) {
        Log.d(tag, new StringBuilder(message).append(value).toString());
    }

    /**
     * Any value other than 1, 2 or 3 returns the four-letter string "null", not a null reference.
     */
    public static String getEnabledStateName(int i) {
        if (i == 1) {
            return "ENABLED";
        }
        if (i == 2) {
            return "DISABLED";
        }
        if (i == 3) {
            return "NOT_INSTALLED";
        }
        return "null";
    }

    /**
     * 1 to 4 map to LOW, MEDIUM, HIGH and IMMEDIATE, and any other value gives the string "null".
     * The IMMEDIATE case is reached by testing i != 4 first.
     */
    public static String getPriorityName(int i) {
        if (i == 1) {
            return "LOW";
        }
        if (i == 2) {
            return "MEDIUM";
        }
        if (i == 3) {
            return "HIGH";
        }
        if (i != 4) {
            return "null";
        }
        return "IMMEDIATE";
    }

    /**
     * The four strings are appended in argument order after whatever the list already holds.
     */
    public static void addFourStrings(ArrayList list, String first, String second, String third, String fourth) {
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
    }

    /**
     * Casts the argument to DrmCallback, so any other object throws ClassCastException before
     * onDrmKeysRestored runs.
     */
    @Override
    public void notifyDrmKeysRestored(Object obj) {
        ((DrmCallback) obj).onDrmKeysRestored();
    }

    /**
     * Ignores all five arguments and returns false.
     */
    @Override
    public boolean shouldIntercept(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    // Picks the item layout for a mass message; only notices and sent messages get one.
    @Override
    public void bind(ObservableValue observableValue, Object obj) {
        // MessageExtra can be assigned to MessageEntity, so the extra is read through the
        // MessageEntity API. A null extra leaves observableValue unchanged.
        MessageEntity messageEntity = (MessageExtra) ((MassMessageItemViewModel) obj).extra.get();
        if (messageEntity != null) {
            // System messages take the notice layout whether they were sent or received, so this
            // test must come before isSend.
            if (messageEntity.getMessageType() == MessageType.System) {
                observableValue.variableId = 65;
                observableValue.layoutId = app.client.main.R.layout.message_mass_adapter_item_notice;
            } else if (messageEntity.isSend()) {
                // Every branch binds variable id 65, and a message type without its own case gets
                // the error_type layout. A received non-system message never reaches this switch,
                // so its fields stay as they were.
                switch (messageEntity.getMessageType()) {
                    case Text:
                        observableValue.variableId = 65;
                        observableValue.layoutId = app.client.main.R.layout.message_mass_adapter_item_text;
                        return;
                    case Image:
                        observableValue.variableId = 65;
                        observableValue.layoutId = app.client.main.R.layout.message_mass_adapter_item_image;
                        return;
                    case Video:
                        observableValue.variableId = 65;
                        observableValue.layoutId = app.client.main.R.layout.message_mass_adapter_item_video;
                        return;
                    case Audio:
                        observableValue.variableId = 65;
                        observableValue.layoutId = app.client.main.R.layout.message_mass_adapter_item_audio;
                        return;
                    case Card:
                        observableValue.variableId = 65;
                        observableValue.layoutId = app.client.main.R.layout.message_mass_adapter_item_card;
                        return;
                    case File:
                        observableValue.variableId = 65;
                        observableValue.layoutId = app.client.main.R.layout.message_mass_adapter_item_file;
                        return;
                    case Map:
                        observableValue.variableId = 65;
                        observableValue.layoutId = app.client.main.R.layout.message_mass_adapter_item_map;
                        return;
                    default:
                        observableValue.variableId = 65;
                        observableValue.layoutId = app.client.main.R.layout.message_mass_adapter_item_error_type;
                        return;
                }
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // A non-ApiResponse input throws ClassCastException. Otherwise the result is whatever
        // ResultErrorHandler.applyResult returns for the response.
        return ResponseTransformer.ResultErrorHandler.applyResult((ApiResponse) obj);
    }

    /**
     * Applies the same animated value to both axes so the view scales uniformly. The animator must
     * produce Float values, for example one built with ValueAnimator.ofFloat, or the cast fails.
     */
    public void applyAnimatedScale(ValueAnimator valueAnimator, View view) {
        Float f = (Float) valueAnimator.getAnimatedValue();
        view.setScaleX(f.floatValue());
        view.setScaleY(f.floatValue());
    }
}
