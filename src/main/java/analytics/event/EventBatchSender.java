/*
 * Takes a list of event records, splits it into chunks of up to 500 and processes each chunk on
 * its own. Each chunk drops events older than the service's cache window, may back the rest up to
 * storage, and is then packaged for upload. Packaging relies on one process-wide cache entry
 * holding a key loaded from an app asset, plus an encrypted form of that key renewed over time.
 * When the encrypted form exists, a header, one device identifier and common properties are
 * gathered from the service config, shared app settings and the device. These are serialized to
 * JSON, compressed, encrypted and submitted to the upload queue; without it, the chunk's records
 * go to a fallback queue instead.
 */
package analytics.event;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Pair;

import backup.BackupWriter;
import check.LengthChecker;
import check.StorageChecker;
import config.AppGlobal;
import config.AppSettings;
import config.ConfigGroup;
import config.ServiceConfig;
import crypto.CryptoHelper;
import device.DeviceContext;
import deviceid.DeviceIdType;
import deviceid.DeviceIdValue;
import executor.TaskRunner;
import app.track.ProtoMessage;
import io.AppStorage;
import model.EventPayload;
import model.EventRecord;
import protocol.EventsCommon;
import protocol.HeaderInfo;
import protocol.PropertiesInfo;
import sdk.SdkHelper;
import system.SystemProperties;
import task.EncryptedUploadTask;
import task.FallbackUploadTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends data to the background server.
 * <ol type="1">
 *     <li>Events are split into multiple requests with chunked them per 500 records;</li>
 *     <li>Events out of cache days will be discarded;</li>
 *     <li>Encrypt upload events if an encryption key is cached. Otherwise, upload them by the fallback task;</li>
 *     <li>Loop every small list:
 *     <ul>
 *         <li>Generate a random request id;</li>
 *         <li>Get the cache data or key;</li>
 *         <li>Generate header info;</li>
 *         <li>Generate device id info;</li>
 *         <li>Generate properties info;</li>
 *         <li>Generate json body info;</li>
 *         <li>Encrypt body content and generate final upload events;</li>
 *     </ul>
 *     </li>
 * </ol>
 */
public final class EventBatchSender {
    /**
     * Records held by this sender; uploadEvents takes the list it works on as a parameter.
     */
    public final List<EventRecord> events;
    /**
     * Copied into every chunk's common properties as properties.appVersion.
     */
    public final String serviceTag;

    /**
     * Keeps references to the given list and tag, so later changes to the caller's list are
     * visible through events.
     */
    public EventBatchSender(final String configTag, final String eventType, final String serviceTag, final List<EventRecord> events) {
        this.events = events;
        this.serviceTag = serviceTag;
    }

    /**
     * Returns at once on an empty list. Chunks are independent: a chunk that is all stale or has
     * no usable collect URL is skipped, and later chunks still go out. reportVersion picks the URL
     * path, service id and config; configTag picks the config and decides whether a backup is
     * written.
     */
    public final void uploadEvents(final String reportVersion, final String configTag, final List<EventRecord> events) {
        if (events.isEmpty()) {
            return;
        }
        //max size of every ArrayList<EventRecord> is 500
        for (int i = 0, size = (events.size() / 500) + 1; i < size; i++) {
            // The chunk count is size / 500 + 1. For example, 1,200 records give 3 chunks:
            // [0,500), [500,1000) and [1000,1200). Exactly 1,000 records also give 3, and the last
            // is subList(1000, 1000), which is empty, filters to nothing and is skipped. subList
            // is a view, so the caller's list must not change structurally while this runs.
            List<EventRecord> reportList = events.subList(i * 500, Math.min(events.size(), (i + 1) * 500));
            // A UUID with its dashes removed. It names this chunk's backup file, becomes the
            // header request id and is passed to whichever upload task is queued, so one chunk can
            // be matched across all three.
            String tempReqId = UUID.randomUUID().toString().replace("-", "");
            // One timestamp per chunk, so every event in the chunk is aged against the same
            // instant.
            long time = System.currentTimeMillis();
            ServiceConfig serviceConfig = SdkHelper.getServiceConfig(configTag, reportVersion);
            // Days are converted to milliseconds; the 7-day default is 604,800,000 ms.
            long cacheDays = 7 * 24 * 60 * 60 * 1000L;//default 7days
            if (serviceConfig != null) {
                // The 24L makes the product long before it grows. For example, 3 configured days
                // give 259,200,000 ms and 30 days give 2,592,000,000 ms, which would not fit in an
                // int.
                cacheDays = serviceConfig.cacheDays * 24L * 60 * 60 * 1000;
            }
            // 将超过缓存时间的事件丢弃，不进行上报
            List<EventRecord> report = new ArrayList<>();
            for (EventRecord eventRecord : reportList) {
                // Starts at now and has createTime subtracted; an event is kept only when this age
                // is at most cacheDays.
                long timeDifference = time;
                // Defaults to dropped, and an empty createTime never clears it, so events with no
                // creation time are never uploaded.
                boolean timeOut = true;
                try {
                    String receivedTime = eventRecord.createTime;
                    if (!TextUtils.isEmpty(receivedTime)) {
                        // For example, now 1,000,000,000 and createTime 400,000,000 give an age of
                        // 600,000,000 ms, under the 604,800,000 default, so the event is kept. A
                        // createTime in the future gives a negative age, which is also kept.
                        timeDifference -= Long.parseLong(receivedTime);
                        timeOut = timeDifference > cacheDays;
                    }
                } catch (NumberFormatException ex) {
                    // A non-numeric createTime drops only that event, not the chunk.
                    timeOut = true;
                }
                if (!timeOut) {
                    report.add(eventRecord);
                }
            }

            // 存在可上报的事件再进行数据的加密封装和上报
            if (report.size() > 0) {
                String url = "";
                // The config is fetched again with the same arguments used for the cache window.
                serviceConfig = SdkHelper.getServiceConfig(configTag, reportVersion);
                if (serviceConfig != null) {
                    url = serviceConfig.collectUrl;
                }
                // Only oper, maint and diffprivacy append a path to the configured collect URL;
                // for example, a base B becomes B/common/hmshimaintqrt for maint. Every other
                // version, preins included, ends with an empty URL, as does a missing config.
                if (TextUtils.isEmpty(url)) {
                    url = "";
                } else if ("oper".equals(reportVersion)) {
                    url = "{url}/common/hmshioperqrt".replace("{url}", url);
                } else if ("maint".equals(reportVersion)) {
                    url = "{url}/common/hmshimaintqrt".replace("{url}", url);
                } else if ("diffprivacy".equals(reportVersion)) {
                    url = "{url}/common/common2".replace("{url}", url);
                } else {
                    url = "";
                }

                // only "preins" events may go on without a collect url
                if (TextUtils.isEmpty(url) && !"preins".equals(reportVersion)) {
                    // continue moves to the next chunk, so these events are neither backed up nor
                    // queued.
                    continue;
                }

                // back up the events to a file unless the tag is internal or the backup storage is full
                if (!"_hms_config_tag".equals(configTag) && !"_openness_config_tag".equals(configTag)
                        && !StorageChecker.isOverLimit(5242880, "backup_event", SdkHelper.getContext())) {
                    // The storage check passes 5242880 as the limit for the backup_event area.
                    // Only records whose cache JSON serializes are written; a JSONException skips
                    // that one record. The backup is written before any key or packaging work, so
                    // the file exists even if the upload is later abandoned.
                    JSONArray def = new JSONArray();
                    // 放入所有的上报jsonObj的信息
                    for (EventRecord record : report) {
                        JSONObject tempObj;
                        try {
                            tempObj = record.toCacheJson();
                        } catch (JSONException ex) {
                            continue;
                        }
                        def.put(tempObj);
                    }
                    // The file name is built from the tag, version and this chunk's request id, so
                    // each chunk writes its own file.
                    String catchFileName = SdkHelper.getBackupFileName(configTag, reportVersion, tempReqId);
                    BackupWriter.write(SdkHelper.getContext(), "backup_event", catchFileName, def.toString());
                }

                // the key is loaded once from the assets and its encrypted form is renewed every 12 hours
                final CacheStore.CacheEntry cacheEntry = CacheStore.instance.entry;
                // If the asset can't be read or is empty, nothing is stored and updateTime stays
                // 0. The next chunk then tries the asset again, and this chunk goes to the
                // fallback queue.
                if (cacheEntry.updateTime == 0L) {
                    long now = System.currentTimeMillis();
                    String loadedKey = null;
                    InputStream is = null;
                    try {
                        is = SdkHelper.getContext().getResources().getAssets().open("hianalytics_njjn");
                        // The stream is closed in the finally block whether reading succeeds or
                        // throws.
                        loadedKey = AppStorage.readString(is);
                    } catch (IOException exp) {
                        loadedKey = null;
                    } finally {
                        AppStorage.closeQuietly(is);
                    }

                    if (!TextUtils.isEmpty(loadedKey)) {
                        final CryptoHelper crypto = CryptoHelper.getInstance();
                        String netKey = loadedKey;
                        // A new random salt is drawn every time the key is encrypted. Salt and
                        // encrypted key are stored together and used as a pair: the salt goes into
                        // EventPayload and the encrypted key into the header's cipher field.
                        String salt = crypto.randomString(1);
                        // Cipher 2 encrypts the raw key text with the salt.
                        String encryptKey = CryptoHelper.getInstance().getCipher(2).encryptText(netKey, salt);
                        CacheStore.CacheEntry cacheEntry1 = cacheEntry;
                        cacheEntry1.loadedKey = loadedKey;
                        // The load time is recorded so the age check on later chunks can tell when
                        // to re-encrypt.
                        cacheEntry1.updateTime = now;
                        cacheEntry1.salt = salt;
                        cacheEntry1.encryptKey = encryptKey;
                    }
                } else {
                    long now = System.currentTimeMillis();
                    // For example, a key loaded at time T is re-encrypted with a fresh salt by the
                    // first chunk after T + 43,200,000 ms; earlier chunks reuse the stored pair.
                    // The raw key is taken from the entry and the asset is not read again.
                    if (now - cacheEntry.updateTime > 43200000L) {
                        final CryptoHelper crypto2 = CryptoHelper.getInstance();
                        String netKey = cacheEntry.loadedKey;
                        String salt = crypto2.randomString(1);
                        String encryptKey = CryptoHelper.getInstance().getCipher(2).encryptText(netKey, salt);
                        CacheStore.CacheEntry cacheEntry1 = cacheEntry;
                        cacheEntry1.updateTime = now;
                        cacheEntry1.salt = salt;
                        cacheEntry1.encryptKey = encryptKey;
                    }
                }

                // The payload is built only when an encrypted key exists; otherwise reportData
                // stays null and the chunk takes the fallback branch at the end.
                CacheStore cache = CacheStore.instance;
                EventPayload reportData = null;
                if (!TextUtils.isEmpty(cache.entry.encryptKey)) {
                    String salt = cache.entry.salt;
                    // The payload carries the salt that is later used to encrypt the event body.
                    reportData = new EventPayload(salt);
                }
                if (reportData != null) {
                    String cacheKeyVersion = cache.entry.encryptKey;
                    HeaderInfo headerInfo = new HeaderInfo();
                    // The header carries the encrypted key, not the raw one.
                    headerInfo.cipher = cacheKeyVersion;
                    headerInfo.appId = SdkHelper.getAppId();
                    headerInfo.serviceTag = configTag;
                    headerInfo.requestId = tempReqId;
                    // For example, maint gives hmshimaintqrt, the same token as that version's URL
                    // path.
                    headerInfo.serviceId = new StringBuffer("hmshi").append(reportVersion).append("qrt").toString();
                    final DeviceContext deviceContext = DeviceContext.getInstance();
                    // Defaults to true when there is no config; the common block's uuid uses the
                    // same default.
                    boolean onlyOaid = true;
                    ServiceConfig serviceConfig1 = SdkHelper.getServiceConfig(configTag, reportVersion);
                    if (serviceConfig1 != null) {
                        onlyOaid = serviceConfig1.onlyOaid;
                    }
                    String upId = deviceContext.getUuid(onlyOaid);
                    String commonHmac = "";
                    long timeSt = System.currentTimeMillis();
                    // The digest input is appId + upId + timeSt, hashed with SHA-256 and
                    // hex-encoded; if the digest can't be computed the hmac is sent empty.
                    String hmacSrc = SdkHelper.getAppId() + upId + timeSt;
                    CryptoHelper.getInstance();
                    try {
                        MessageDigest instance = MessageDigest.getInstance("SHA-256");
                        byte[] byteArray = hmacSrc.getBytes("UTF-8");
                        commonHmac = SdkHelper.toHexString(instance.digest(byteArray));
                    } catch (UnsupportedEncodingException | NoSuchAlgorithmException ex) {
                        commonHmac = "";
                    }
                    // This is the same timeSt that went into the digest, so the timestamp and the
                    // hmac describe one instant.
                    headerInfo.timestamp = String.valueOf(timeSt);
                    headerInfo.hmac = commonHmac;
                    reportData.header = headerInfo;

                    EventsCommon eventsCommon = new EventsCommon();
                    DeviceContext.getInstance();
                    String androidId;
                    if (!TextUtils.isEmpty(SdkHelper.getAndroidIdSetting(configTag, reportVersion) != null ? null : "")) {
                        androidId = SdkHelper.getAndroidIdSetting(configTag, reportVersion) != null ? null : "";
                    } else {
                        SdkHelper.getAndroidIdSetting(configTag, reportVersion);
                        androidId = "";
                    }
                    eventsCommon.androidId = androidId;
                    final DeviceContext deviceContext2 = DeviceContext.getInstance();
                    // DeviceIds is bound to this tag and version; its getters and collect flags
                    // decide which identifier is sent.
                    DeviceContext.DeviceIds ids = new DeviceContext.DeviceIds(configTag, reportVersion);
                    Context context = deviceContext2.context;
                    // Exactly one identifier is chosen, in this order: a UDID from ids, then an
                    // IMEI from ids, then a path that depends on whether a serial is known and
                    // whether emuiVersion is set. Only the chosen identifier is later copied into
                    // eventsCommon.
                    String result = ids.getUdid();
                    DeviceIdValue id;
                    if (!TextUtils.isEmpty(result)) {
                        id = new DeviceIdValue(DeviceIdType.UDID, result);
                    } else {
                        String imei = ids.getImei();
                        if (!TextUtils.isEmpty(imei)) {
                            id = new DeviceIdValue(DeviceIdType.IMEI, imei);
                        } else {
                            AppSettings emuiSettings = AppGlobal.getInstance().settings;
                            if (TextUtils.isEmpty(emuiSettings.emuiVersion)) {
                                // Looked up from system properties and cached in the shared
                                // settings. An empty result is looked up again on the next call.
                                emuiSettings.emuiVersion = SystemProperties.getEmuiVersion();
                            }
                            boolean isEmui = !TextUtils.isEmpty(emuiSettings.emuiVersion);
                            String sn = ids.getSn();
                            if (TextUtils.isEmpty(sn)) {
                                if (isEmui) {
                                    // Flags are tested as bits: 1 allows the serial and 2 the
                                    // IMEI. On this branch any nonzero flag also allows the UDID
                                    // lookup.
                                    int flag = ids.getCollectFlags();
                                    String udid = "";
                                    if (flag != 0) {
                                        // 获取udid
                                        AppSettings udidSettings = AppGlobal.getInstance().settings;
                                        // The UDID comes from a reflected getUDID method and is
                                        // cached in settings. Any reflection failure yields "",
                                        // which is cached, but because it is empty it is fetched
                                        // again next time.
                                        if (TextUtils.isEmpty(udidSettings.udid)) {
                                            try {
                                                Method method = Class.forName("com.huawei.android.os.BuildEx").getMethod("getUDID");
                                                Object[] args = new Object[0];
                                                result = (String) method.invoke(null, args);
                                            } catch (ClassNotFoundException | AndroidRuntimeException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                                                result = "";
                                            }
                                            udidSettings.udid = result;
                                        }
                                        udid = udidSettings.udid;
                                    }
                                    // When the UDID is empty: flag 2 sends the device IMEI if it
                                    // is non-empty; flag 1 or 3 then falls to the serial as SN;
                                    // flag 0 gives EMPTY with "".
                                    result = udid;
                                    if (!TextUtils.isEmpty(udid)) {
                                        id = new DeviceIdValue(DeviceIdType.UDID, udid);
                                    } else if ((flag & 2) != 0 && !TextUtils.isEmpty((result = ProtoMessage.getDeviceImei(context)))) {
                                        id = new DeviceIdValue(DeviceIdType.IMEI, result);
                                    } else if ((flag & 1) != 0) {
                                        result = ProtoMessage.getDeviceSerial(context);
                                        // SN is chosen here even if the serial read comes back
                                        // empty.
                                        id = new DeviceIdValue(DeviceIdType.SN, result);
                                    } else {
                                        id = new DeviceIdValue(DeviceIdType.EMPTY, result);
                                    }
                                } else {
                                    int flag = ids.getCollectFlags();
                                    // When bits 4 and 1 are both set, for example flag 5, the
                                    // SHA-256 hex of the device serial is sent and labelled UDID
                                    // instead of the serial itself.
                                    if ((flag & 4) != 0 && (flag & 1) != 0) {
                                        // 哈希sn
                                        String sn2 = ProtoMessage.getDeviceSerial(context);
                                        CryptoHelper.getInstance();
                                        try {
                                            MessageDigest instance2 = MessageDigest.getInstance("SHA-256");
                                            byte[] byteArray2 = sn2.getBytes("UTF-8");
                                            // A digest failure gives an empty UDID value.
                                            result = SdkHelper.toHexString(instance2.digest(byteArray2));
                                        } catch (UnsupportedEncodingException | NoSuchAlgorithmException ex2) {
                                            result = "";
                                        }
                                        id = new DeviceIdValue(DeviceIdType.UDID, result);
                                    } else {
                                        // 获取sn或者imei
                                        if ((flag & 1) != 0) {
                                            result = ProtoMessage.getDeviceSerial(context);
                                        } else {
                                            result = "";
                                        }
                                        // For example, flag 3 reads the serial first and, if it is
                                        // empty, reads the IMEI and sends it as IMEI even when
                                        // that is empty too. Flag 2 never reads the serial, and
                                        // flag 0 gives EMPTY with "".
                                        if ((flag & 1) != 0 && !TextUtils.isEmpty(result)) {
                                            id = new DeviceIdValue(DeviceIdType.SN, result);
                                        } else if ((flag & 2) != 0) {
                                            result = ProtoMessage.getDeviceImei(context);
                                            id = new DeviceIdValue(DeviceIdType.IMEI, result);
                                        } else {
                                            id = new DeviceIdValue(DeviceIdType.EMPTY, result);
                                        }
                                    }
                                }
                            } else if (isEmui) {
                                // With a known serial and emuiVersion set, the serial is sent as
                                // is; otherwise only its SHA-256 hex is sent, as UDID.
                                id = new DeviceIdValue(DeviceIdType.SN, sn);
                            } else {
                                CryptoHelper.getInstance();
                                String hashSn = "";
                                try {
                                    MessageDigest instance3 = MessageDigest.getInstance("SHA-256");
                                    byte[] byteArray3 = sn.getBytes("UTF-8");
                                    hashSn = SdkHelper.toHexString(instance3.digest(byteArray3));
                                } catch (UnsupportedEncodingException | NoSuchAlgorithmException ex3) {
                                    hashSn = "";
                                }
                                id = new DeviceIdValue(DeviceIdType.UDID, hashSn);
                            }
                        }
                    }
                    final DeviceContext deviceContext3 = DeviceContext.getInstance();
                    ServiceConfig serviceConfig3 = SdkHelper.getServiceConfig(configTag, reportVersion);
                    // Uses the config's onlyOaid, defaulting to true like the header's uuid
                    // lookup.
                    eventsCommon.uuid = deviceContext3.getUuid(serviceConfig3 != null ? serviceConfig3.onlyOaid : true);
                    String upid = "";
                    ServiceConfig serviceConfig2 = SdkHelper.getServiceConfig(configTag, reportVersion);
                    if (serviceConfig2 != null) {
                        upid = serviceConfig2.upid;
                    }
                    eventsCommon.upid = upid;
                    String oaid = "";
                    DeviceContext.getInstance();
                    ServiceConfig serviceConfig4 = SdkHelper.getServiceConfig(configTag, reportVersion);
                    if (serviceConfig4 != null) {
                        oaid = serviceConfig4.oaid;
                    }
                    eventsCommon.oaid = oaid;
                    // EMPTY lands in default, so sn, udid and imei are all left as EventsCommon
                    // had them.
                    switch ((DeviceIdType) id.type) {
                        case SN:
                            eventsCommon.sn = id.value;
                            break;
                        case UDID:
                            eventsCommon.udid = id.value;
                            break;
                        case IMEI:
                            eventsCommon.imei = id.value;
                            break;
                        default:
                            break;
                    }
                    reportData.common = eventsCommon;

                    // 公共属性
                    PropertiesInfo properties = new PropertiesInfo();
                    AppSettings appSettings = AppGlobal.getInstance().settings;
                    properties.emuiVersion = appSettings.emuiVersion;
                    properties.packageName = appSettings.packageName;
                    // Filled from the serviceTag given to the constructor.
                    properties.appVersion = this.serviceTag;
                    String channel;
                    Context context2 = DeviceContext.getInstance().context;
                    // A channel is resolved only for these four versions; any other version sends
                    // "".
                    if (reportVersion.equals("oper") || reportVersion.equals("maint") || reportVersion.equals("diffprivacy") || reportVersion.equals("preins")) {
                        ServiceConfig serviceConfig5 = SdkHelper.getServiceConfig(configTag, reportVersion);
                        // A channel in the service config takes precedence. Only when it is empty
                        // is the manifest meta-data read, and that result is cached in the shared
                        // settings, so later chunks reuse it while it is non-empty.
                        if (TextUtils.isEmpty(serviceConfig5 != null ? serviceConfig5.channel : "")) {
                            AppSettings appSettings2 = AppGlobal.getInstance().settings;
                            // 需要进行渠道号的获取并写入存储
                            if (TextUtils.isEmpty(appSettings2.channel)) {
                                String channelTemp = "Unknown";
                                try {
                                    // GET_META_DATA is needed for appInfo.metaData to be filled in.
                                    ApplicationInfo appInfo = context2.getPackageManager().getApplicationInfo(context2.getPackageName(), PackageManager.GET_META_DATA);
                                    BaseBundle metaData;
                                    Object channelValue;
                                    // Falls back to "Unknown" when there is no app info, no
                                    // meta-data or no CHANNEL entry, or when the value is over 256
                                    // characters. The length is tested on the string just
                                    // assigned, so a 300-character value is replaced. A non-string
                                    // entry such as a number is taken through toString.
                                    if (appInfo == null || (metaData = appInfo.metaData) == null
                                            || (channelValue = metaData.get("CHANNEL")) == null
                                            || (channelTemp = channelValue.toString()).length() > 256) {
                                        channelTemp = "Unknown";
                                    }
                                } catch (PackageManager.NameNotFoundException ex) {
                                    channelTemp = "Unknown";
                                }
                                // A value that fails the 256 check is stored as "". Because it is
                                // empty, the manifest is read again on the next chunk.
                                if (!LengthChecker.isValid(256, channelTemp)) {
                                    channelTemp = "";
                                }
                                appSettings2.channel = channelTemp;
                            }
                            channel = appSettings2.channel;
                        } else {
                            channel = "";
                            ServiceConfig serviceConfig6 = SdkHelper.getServiceConfig(configTag, reportVersion);
                            if (serviceConfig6 != null) {
                                channel = serviceConfig6.channel;
                            }
                        }
                    } else {
                        channel = "";
                    }
                    properties.channel = channel;
                    Pair<String, String> mccMnc;
                    final DeviceContext simDevieceContext = DeviceContext.getInstance();
                    // mcc/mnc are read only when the service config allows it, and kept once both are known
                    AppSettings userInfoCollectTime = AppGlobal.getInstance().settings;
                    boolean isCollect = false;
                    AppGlobal.getInstance();
                    // The collect switch comes from the config group registered under this tag.
                    // With no group, or no config for this version, no SIM data is sent.
                    ConfigGroup cgroup = (ConfigGroup) AppGlobal.configGroups.get(configTag);
                    if (cgroup != null) {
                        ServiceConfig serviceConfig7 = cgroup.getConfig(reportVersion);
                        if (serviceConfig7 != null) {
                            isCollect = serviceConfig7.collectSimInfo;
                        }
                    }
                    if (isCollect) {
                        String mccTemp = userInfoCollectTime.mcc;
                        String mncTemp = userInfoCollectTime.mnc;
                        // Cached values are reused only when both are non-empty. Otherwise the
                        // device is queried and the result is stored, even when it is empty.
                        if (TextUtils.isEmpty(mccTemp) || TextUtils.isEmpty(mncTemp)) {
                            // When this check is true, empty values are used without touching the
                            // telephony service.
                            if (StorageChecker.isRestricted(simDevieceContext.context)) {
                                mccMnc = new Pair<String, String>("", "");
                            } else {
                                TelephonyManager telephonyManager = (TelephonyManager) simDevieceContext.context.getSystemService(Context.TELEPHONY_SERVICE);
                                if (telephonyManager == null) {
                                    mccMnc = new Pair<String, String>("", "");
                                } else {
                                    //当SIM状态正常（SIM_STATE_READY == 5）时才读取 mcc+mnc
                                    if (telephonyManager.getSimState() == 5) {
                                        String mccmnc = telephonyManager.getNetworkOperator();
                                        if (TextUtils.isEmpty(mccmnc) || TextUtils.equals(mccmnc, "null")) {
                                            mccMnc = new Pair<String, String>("", "");
                                        } else {
                                            // The operator string is MCC digits followed by MNC
                                            // digits; for example, "310260" splits into mcc "310"
                                            // and mnc "260". A string of 3 or fewer characters
                                            // gives empty values.
                                            if (mccmnc.length() > 3) {
                                                String mccStr = mccmnc.substring(0, 3);
                                                String mncStr = mccmnc.substring(3);
                                                mccMnc = new Pair<String, String>(mccStr, mncStr);
                                            } else {
                                                mccMnc = new Pair<String, String>("", "");
                                            }
                                        }
                                    } else {
                                        mccMnc = new Pair<String, String>("", "");
                                    }
                                }
                            }
                            userInfoCollectTime.mcc = mccMnc.first;
                            userInfoCollectTime.mnc = mccMnc.second;
                        } else {
                            mccMnc = new Pair<String, String>(mccTemp, mncTemp);
                        }
                    } else {
                        mccMnc = new Pair<String, String>("", "");
                    }
                    properties.mcc = mccMnc.first;
                    properties.mnc = mccMnc.second;
                    // Read from the named system property; Build.DISPLAY is the fallback when that
                    // is empty.
                    String curVers = SystemProperties.get("com.huawei.android.os.SystemPropertiesEx", "ro.huawei.build.display.id");
                    if (TextUtils.isEmpty(curVers)) {
                        curVers = Build.DISPLAY;
                    }
                    properties.romVersion = curVers;
                    String testVers = "";
                    DeviceContext.getInstance();
                    ServiceConfig serviceConfig8 = SdkHelper.getServiceConfig(configTag, reportVersion);
                    if (serviceConfig8 != null) {
                        // Taken from the config, or left "" without one.
                        testVers = serviceConfig8.oaidTrackingFlag;
                    }
                    properties.oaidTrackingFlag = testVers;
                    reportData.properties = properties;

                    String global = "";
                    ServiceConfig serviceConfig9 = SdkHelper.getServiceConfig(configTag, reportVersion);
                    if (serviceConfig9 != null) {
                        global = serviceConfig9.globalProperties;
                    }
                    // A null value in the config leaves the payload's own globalProperties
                    // unchanged.
                    if (global != null) {
                        reportData.globalProperties = global;
                    }

                    // The filtered list, not the raw chunk, is serialized here and also handed to
                    // the upload task.
                    reportData.events = report;
                }

                if (reportData != null) {
                    byte[] content;
                    JSONObject uploadObj = null;
                    try {
                        // Body Node(common, events)报文封装处理
                        List<EventRecord> eventList = reportData.events;
                        // All four parts must be present. Otherwise uploadObj stays null, content
                        // ends up empty and nothing is queued for this chunk.
                        if (eventList != null && eventList.size() != 0 && reportData.header != null
                                && reportData.properties != null && reportData.common != null) {
                            JSONObject beBodyObj = new JSONObject();

                            // 将配置文件header信息取出填入
                            HeaderInfo bHeaderInfo = reportData.header;
                            // The header goes into the body as plain JSON, outside the encrypted
                            // part, with its key names written exactly as given, including
                            // "chifer".
                            JSONObject headerInfo = new JSONObject();
                            headerInfo.put("protocol_version", "1");
                            headerInfo.put("compress_mode", "1");
                            headerInfo.put("serviceid", bHeaderInfo.serviceId);
                            headerInfo.put("appid", bHeaderInfo.appId);
                            headerInfo.put("hmac", bHeaderInfo.hmac);
                            headerInfo.put("chifer", bHeaderInfo.cipher);
                            headerInfo.put("timestamp", bHeaderInfo.timestamp);
                            headerInfo.put("servicetag", bHeaderInfo.serviceTag);
                            headerInfo.put("requestid", bHeaderInfo.requestId);
                            beBodyObj.put("header", headerInfo);

                            // 取common信息进行填入
                            JSONObject commonInfoObj = new JSONObject();
                            EventsCommon eventsCommon = reportData.common;
                            JSONObject commonJson = new JSONObject();
                            commonJson.put("androidid", eventsCommon.androidId);
                            commonJson.put("oaid", eventsCommon.oaid);
                            commonJson.put("uuid", eventsCommon.uuid);
                            commonJson.put("upid", eventsCommon.upid);
                            commonJson.put("imei", eventsCommon.imei);
                            commonJson.put("sn", eventsCommon.sn);
                            commonJson.put("udid", eventsCommon.udid);

                            // 公共属性处理
                            PropertiesInfo bPropertiesInfo = reportData.properties;
                            JSONObject propertiesJson = new JSONObject();
                            propertiesJson.put("_rom_ver", bPropertiesInfo.romVersion);
                            propertiesJson.put("_emui_ver", bPropertiesInfo.emuiVersion);
                            propertiesJson.put("_model", Build.MODEL);
                            propertiesJson.put("_mcc", bPropertiesInfo.mcc);
                            propertiesJson.put("_mnc", bPropertiesInfo.mnc);
                            propertiesJson.put("_package_name", bPropertiesInfo.packageName);
                            propertiesJson.put("_app_ver", bPropertiesInfo.appVersion);
                            propertiesJson.put("_lib_ver", "2.2.0.303");
                            propertiesJson.put("_channel", bPropertiesInfo.channel);
                            propertiesJson.put("_lib_name", "hianalytics");
                            propertiesJson.put("_oaid_tracking_flag", bPropertiesInfo.oaidTrackingFlag);
                            commonJson.put("properties", propertiesJson);

                            // 事件全局属性处理
                            Object globalObj;
                            try {
                                // Embedded as a JSON object when it parses, otherwise as the raw
                                // string; for example, "" fails to parse and is sent as an empty
                                // string.
                                globalObj = new JSONObject(reportData.globalProperties);
                            } catch (JSONException exp) {
                                globalObj = reportData.globalProperties;
                            }
                            commonJson.put("events_global_properties", globalObj);

                            // 通用模块信息填入
                            commonInfoObj.put("events_common", commonJson);

                            JSONArray eventArray = new JSONArray();
                            // A record whose toReportJson returns null is left out while the rest
                            // remain.
                            for (EventRecord eventRecord : reportData.events) {
                                JSONObject tempJson = eventRecord.toReportJson();
                                if (tempJson != null) {
                                    eventArray.put(tempJson);
                                }
                            }
                            commonInfoObj.put("events", eventArray);

                            // Only events_common and events end up encrypted; the header stays
                            // readable beside them.
                            String report2ServiceJson = commonInfoObj.toString();
                            // 对event节点内容进行处理
                            byte[] eventBytes = AppStorage.compress(report2ServiceJson.getBytes("UTF-8"));
                            String eventContent = CryptoHelper.getInstance().getCipher(1).encryptBytes(reportData.salt, eventBytes);
                            // An empty ciphertext leaves uploadObj null, so this chunk reaches
                            // neither queue.
                            if (!TextUtils.isEmpty(eventContent)) {
                                // 事件请求内容保存
                                beBodyObj.put("event", eventContent);
                                uploadObj = beBodyObj;
                            }
                        }
                        // 将整个json构造体转化为byte
                        if (uploadObj == null) {
                            content = new byte[0];
                        } else {
                            // The whole body, the header plus the encrypted event string, is
                            // compressed again before being queued.
                            content = AppStorage.compress(uploadObj.toString().getBytes("UTF-8"));
                        }
                    } catch (JSONException | UnsupportedEncodingException ex) {
                        // A serialization failure gives empty content, with the same result:
                        // nothing is queued.
                        content = new byte[0];
                    }
                    // The upload task gets the compressed body, the URL, both tags, the request id
                    // and the filtered records.
                    if (content.length != 0) {
                        EncryptedUploadTask encryptTask = new EncryptedUploadTask(content, url, configTag, reportVersion, tempReqId, report);
                        TaskRunner.uploadQueue.submit(encryptTask);
                    }
                } else {
                    // With no encrypted key the records go to the fallback queue with no URL or
                    // body. This also happens for preins, whose URL is empty.
                    TaskRunner.fallbackQueue.submit(new FallbackUploadTask(configTag, tempReqId, reportVersion, report));
                }
            }
        }
    }
}
