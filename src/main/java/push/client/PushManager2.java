/*
 * Checks that the host app's manifest declares what the push client needs, then starts
 * registration for a push id. getInstance builds the singleton once, which initialises the shared
 * PushClient. initialize and turnOnPush delegate to the static checkManifest and register, which
 * read and write state held in PushClient and PushConfig. checkManifest picks one of three
 * component profiles from the intent actions the package handles and stores it in PushConfig. It
 * then checks permissions, receivers, services and meta-data in turn, throwing PushException at
 * the first gap. register reports its outcome as an integer code through StatusCallback.
 */
package push.client;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Arrays;

import pushcommand.PushRequest;
import pushcommand.PushResponse;
import log.Logger;
import util.PushConfig;
import pushutil.PushException;
import pushutil.PushUtils;

public final class PushManager2 {
    /**
     * Assigned by getInstance under its class lock, and volatile so the written reference is
     * visible to other threads.
     */
    public static volatile PushManager2 instance2;

    public PushManager2(Context context) {
        PushClient.getInstance().init(context);
    }

    public static synchronized PushManager2 getInstance(Context context) {
        if (instance2 == null) {
            // The application context is passed rather than the caller's, so the singleton does
            // not hold a short-lived Activity or Service context.
            instance2 = new PushManager2(context.getApplicationContext());
        }
        return instance2;
    }

    /**
     * Only runs the manifest check, and any missing declaration surfaces as a PushException.
     */
    public void initialize() throws PushException {
        checkManifest();
    }

    public void turnOnPush(StatusCallback statusCallback) {
        register(statusCallback);
    }

    public static void checkManifest() throws PushException {
        Context aCntxt = PushClient.getInstance().context;
        // With a null PushClient context, all validation is skipped and only the final sendRequest
        // runs.
        if (aCntxt != null) {
            String[] aDefs = PushConfig.activities;
            Logger.i("Utility", "check PushService AndroidManifest declearation !");
            String aPackageName = PushUtils.getAppPackage(aCntxt);
            boolean hasReceiveAction = PushUtils.hasAction(aCntxt, aCntxt.getPackageName(), "com.vivo.pushservice.action.RECEIVE");
            boolean hasMethodAction = PushUtils.hasAction(aCntxt, aCntxt.getPackageName(), "com.vivo.pushservice.action.METHOD");
            boolean hasClientReceiveAction = PushUtils.hasAction(aCntxt, aCntxt.getPackageName(), "com.vivo.pushclient.action.RECEIVE");
            // The METHOD action takes precedence over both RECEIVE actions and selects the largest
            // profile: the full permission list, a registration receiver, and the command and job
            // services.
            if (hasMethodAction) {
                PushConfig.activities = new String[]{"com.vivo.push.sdk.RegistrationReceiver", "com.vivo.push.sdk.service.PushService", "com.vivo.push.sdk.service.CommonJobService"};
                PushConfig.permissions = new String[]{"android.permission.INTERNET", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WRITE_SETTINGS", "android.permission.VIBRATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_WIFI_STATE", "android.permission.WAKE_LOCK", "android.permission.GET_ACCOUNTS", "com.bbk.account.permission.READ_ACCOUNTINFO", "android.permission.AUTHENTICATE_ACCOUNTS", "android.permission.MOUNT_UNMOUNT_FILESYSTEMS", "android.permission.GET_TASKS"};
                PushConfig.services = new String[]{"com.vivo.push.sdk.service.CommandService", "com.vivo.push.sdk.service.CommonJobService"};
                PushConfig.receivers = new String[]{"com.vivo.push.sdk.RegistrationReceiver"};
            } else if (hasClientReceiveAction || hasReceiveAction) {
                // For the RECEIVE profiles, the client action wins when choosing the command
                // service, and no receivers or activities are required.
                if (hasClientReceiveAction) {
                    PushConfig.services = new String[]{"com.vivo.push.sdk.service.CommandClientService"};
                } else {
                    PushConfig.services = new String[]{"com.vivo.push.sdk.service.CommandService"};
                }
                PushConfig.receivers = new String[0];
                PushConfig.activities = new String[0];
                // The permission list follows the service RECEIVE flag. An app declaring both
                // RECEIVE actions therefore gets the client command service but the two-permission
                // list.
                if (hasReceiveAction) {
                    PushConfig.permissions = new String[]{"android.permission.INTERNET", "android.permission.WRITE_SETTINGS"};
                } else {
                    PushConfig.permissions = new String[]{"android.permission.INTERNET"};
                }
            } else {
                // No recognised action at all fails before any package lookup.
                throw new PushException("AndroidManifest.xml中receiver配置项错误，详见接入文档");
            }

            // Each configured permission must appear exactly in requestedPermissions. For example,
            // the service RECEIVE profile needs both INTERNET and WRITE_SETTINGS, and the first
            // one missing aborts with the whole manifest list in the message. The catch rewraps
            // every exception, including the PushException thrown inside, and keeps only its
            // message.
            try {
                String[] aManifestPermissions;
                PackageManager aLocalPackageManager2 = aCntxt.getPackageManager();
                if (aLocalPackageManager2 != null) {
                    aManifestPermissions = aLocalPackageManager2.getPackageInfo(aCntxt.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                    if (aManifestPermissions == null) {
                        throw new PushException("Permissions is null!");
                    }
                    for (String permission : PushConfig.permissions) {
                        boolean bPermFound = false;
                        for (String aManifestPerm : aManifestPermissions) {
                            if (permission.equals(aManifestPerm)) {
                                bPermFound = true;
                                break;
                            }
                        }
                        if (!bPermFound) {
                            throw new PushException(("permission : " + permission + "  check fail : " + Arrays.toString(aManifestPermissions)));
                        }
                    }
                } else {
                    throw new PushException("localPackageManager is null");
                }
            } catch (Exception e) {
                throw new PushException(e.getMessage());
            }

            // Receivers
            try {
                PackageManager aLocalPackageManager = aCntxt.getPackageManager();
                if (aLocalPackageManager != null) {
                    // Flag 2 is PackageManager.GET_RECEIVERS. A null receivers array fails even
                    // when PushConfig.receivers is empty, as it is in both RECEIVE profiles.
                    ActivityInfo[] aReceiverInfo = aLocalPackageManager.getPackageInfo(aCntxt.getPackageName(), 2).receivers;
                    if (aReceiverInfo == null) {
                        throw new PushException("receivers is null");
                    }
                    String[] aReceivers = PushConfig.receivers;
                    for (String receiver : aReceivers) {
                        PushConfig.checkComponent(receiver, aReceiverInfo, aPackageName);
                    }
                } else {
                    throw new PushException("localPackageManager is null");
                }
            } catch (Exception e) {
                throw new PushException(e.getMessage());
            }

            // Services
            try {
                PackageManager aLocalPackageManager = aCntxt.getPackageManager();
                if (aLocalPackageManager != null) {
                    // Flag 4 is PackageManager.GET_SERVICES. Failures here are rethrown with an
                    // "error " prefix on the message.
                    ServiceInfo[] serviceInfos = aLocalPackageManager.getPackageInfo(aCntxt.getPackageName(), 4).services;
                    if (serviceInfos == null) {
                        throw new PushException("serviceInfos is null");
                    }
                    String[] aServices2 = PushConfig.services;
                    for (String aService2 : aServices2) {
                        PushConfig.checkComponent(aService2, serviceInfos, aPackageName);
                    }
                } else {
                    throw new PushException("localPackageManager is null");
                }
            } catch (Exception e) {
                throw new PushException(("error " + e.getMessage()));
            }

            // 获取iv
            Object iv;
            try {
                // local_iv only has to be present, and its value is not inspected here.
                iv = PushConfig.getMetaValue(aCntxt, aCntxt.getPackageName(), "local_iv");
            } catch (Exception e) {
                throw new PushException(("getMetaValue error " + e.getMessage()));
            }
            if (iv == null) {
                throw new PushException(("AndroidManifest.xml中未配置" + "local_iv"));
            }

            // The key is read from the prefixed meta-data name first and falls back to the bare
            // api_key. Either value still fails the emptiness check below if its string form is
            // empty.
            String key = "";
            Object keyObj = PushConfig.getMetaValue(aCntxt, aCntxt.getPackageName(), "com.vivo.push.api_key");
            if (keyObj != null) {
                key = keyObj.toString();
            } else {
                keyObj = PushConfig.getMetaValue(aCntxt, aCntxt.getPackageName(), "api_key");
                if (keyObj != null) {
                    key = keyObj.toString();
                }
            }

            if (TextUtils.isEmpty(key)) {
                throw new PushException("com.vivo.push.api_key is null");
            }

            // The app id obtained through PushConfig.getAppId must also be non-empty.
            if (TextUtils.isEmpty(PushConfig.getAppId(aCntxt, aCntxt.getPackageName()))) {
                throw new PushException("com.vivo.push.app_id is null");
            }

            // An SDK version is only required when the service RECEIVE or METHOD action is
            // declared. For example, METHOD declared with getSdkVersion returning -1 throws
            // "sdkversion is null", whereas client RECEIVE alone passes whatever the version is.
            if ((!hasReceiveAction && !hasMethodAction) || PushConfig.getSdkVersion(aCntxt, aCntxt.getPackageName()) != -1) {
                if (hasMethodAction) {
                    // Only for the METHOD profile, and only after every earlier check passed: the
                    // registration receiver is enabled and PushService is disabled.
                    PushConfig.setComponentEnabled(aCntxt, "com.vivo.pushservice.action.METHOD", "com.vivo.push.sdk.RegistrationReceiver", true);
                    PushConfig.setComponentEnabled(aCntxt, "com.vivo.pushservice.action.PUSH_SERVICE", "com.vivo.push.sdk.service.PushService", false);
                }
            } else {
                throw new PushException("sdkversion is null");
            }
        }

        // Reached only when no check threw, including the case where the context was null and
        // nothing was checked.
        PushClient.getInstance().sendRequest(new PushResponse());
    }

    /**
     * Result codes produced here: 102 means no context, 0 means already registered or a request
     * was sent directly, 1002 means too soon after the last attempt, and 101 means bind mode
     * without a binding. On the pending-task paths, the callback goes to createTask instead of
     * being called here.
     */
    public static void register(StatusCallback statusCallback) {
        PushClient aClient = PushClient.getInstance();
        if (aClient.context == null) {
            statusCallback.onResult(102);
        } else {
            // The stored id is reloaded on every call and overwrites regId, and a non-empty id
            // ends the call at once with 0.
            aClient.regId =aClient.loadRegId();

            if (!TextUtils.isEmpty(aClient.regId)) {
                statusCallback.onResult(0);
            } else {
                // A lastTime of -1 means no earlier attempt. For example, with lastTime 10000, now
                // 11500 gives 1002, while now 12000 proceeds because the upper bound is exclusive;
                // now equal to lastTime also proceeds.
                long lastTime = aClient.lastTime;
                long now = SystemClock.elapsedRealtime();
                // A registration started less than 2 seconds ago is rejected
                if (lastTime != -1L && now > lastTime && now < lastTime + 2000L) {
                    statusCallback.onResult(1002);
                } else {
                    // The timestamp is recorded before the request is built, so an attempt that
                    // ends in 101 or 102 still starts the 2-second window.
                    aClient.lastTime = SystemClock.elapsedRealtime();
                    String aPackage = aClient.context.getPackageName();
                    Context aContext = aClient.context;
                    PushClient.PendingTask pendingTask = null;
                    if (aContext == null) {
                        statusCallback.onResult(102);
                    } else {
                        PushRequest aRequest = new PushRequest(true, aPackage);
                        aRequest.extra = null;
                        aRequest.alias = null;
                        aRequest.token = null;
                        aRequest.timeout = 100;
                        // Bind mode needs an existing binding. Otherwise, net type 2 goes through
                        // a pending task, and any other type sends directly and reports 0 without
                        // waiting for a reply.
                        if (aClient.useBind) {
                            if (!aClient.isBinded()) {
                                statusCallback.onResult(101);
                            } else {
                                pendingTask = aClient.createTask(aRequest, statusCallback);
                            }
                        } else if (aRequest.getNetType(aClient.context) == 2) {
                            pendingTask = aClient.createTask(aRequest, statusCallback);
                        } else {
                            aClient.sendRequest(aRequest);
                            statusCallback.onResult(0);
                        }
                    }

                    // A task gets a ClientTask linked to the client before its runnable runs
                    // synchronously on this thread. A task without a runnable is only logged, so
                    // the callback is not invoked from here.
                    if (pendingTask != null) {
                        pendingTask.clientTask = new ClientTask(aClient, pendingTask);
                        if (pendingTask.runnable == null) {
                            Logger.e("PushClientManager", "task is null");
                        } else {
                            pendingTask.runnable.run();
                        }
                    }
                }
            }
        }
    }

}
