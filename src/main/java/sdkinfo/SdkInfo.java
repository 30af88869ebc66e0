/*
 * Global holder for a channel string; it is null until assigned.
 */
package sdkinfo;

public final class SdkInfo {

    public static String channel;
}
