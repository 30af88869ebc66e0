/*
 * Central client for the messaging library. It holds the server address settings, one OkHttp
 * client with header and retry interceptors, a map of connections keyed by type, and a Room
 * database that is built on first use. Outgoing messages go through one of two RxJava pipelines
 * that run on the IO scheduler and report back on the main thread. Synced data enters through
 * dispatchSyncMessages, which stores chat messages, updates room unread counts, can show local
 * notifications and posts LiveEventBus events; it then groups event payloads by EventType and
 * applies each group to the DAOs. The Application comes from setApplication, from the nested file
 * provider at startup, or from reflection when nothing has set it.
 */
package com.selmetix.imlib;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.appcompat.widget.ApiServiceFactory;
import androidx.core.content.FileProvider;
import androidx.room.Room;

import app.api.MessageApi;

import callback.SendCallback;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;
import com.selmetix.imlib.bean.event.EventList;
import com.selmetix.imlib.bean.event.EventTargetMaps;
import com.selmetix.imlib.bean.event.EventType;
import com.selmetix.imlib.bean.event.EventTargets;
import com.selmetix.imlib.bean.event.RoomEvent;
import com.selmetix.imlib.connect.comm.BaseConnection;
import com.selmetix.imlib.connect.http.HttpConnection;
import com.selmetix.imlib.connect.http.transformer.HttpDataTransformer;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.WindDatabase;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoRxImpl;
import com.selmetix.imlib.db.dao.impl.GroupRelationDaoImpl;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.dao.impl.RoomDaoImpl;
import com.selmetix.imlib.db.dao.impl.RoomDaoRxImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.GroupMemberEntity;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.entity.RoomEntity;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.imlib.db.manager.AtRoomManager;
import com.selmetix.imlib.db.manager.CommSettingManager;
import com.selmetix.imlib.db.manager.GroupManager;
import com.selmetix.imlib.protocol.event.FriendAcceptEvent;
import com.selmetix.imlib.protocol.event.FriendDeleteEvent;
import com.selmetix.imlib.protocol.event.FriendUserEvent;
import com.selmetix.imlib.protocol.event.GroupAdminEvent;
import com.selmetix.imlib.protocol.event.GroupAnnouncementEvent;
import com.selmetix.imlib.protocol.event.GroupCancelForbidEvent;
import com.selmetix.imlib.protocol.event.GroupChangeEvent;
import com.selmetix.imlib.protocol.event.GroupDismissEvent;
import com.selmetix.imlib.protocol.event.GroupEvent;
import com.selmetix.imlib.protocol.event.GroupForbidEvent;
import com.selmetix.imlib.protocol.event.GroupIdEvent;
import com.selmetix.imlib.protocol.event.GroupJoinEvent;
import com.selmetix.imlib.protocol.event.GroupKickEvent;
import com.selmetix.imlib.protocol.event.GroupMemberForbidCancelEvent;
import com.selmetix.imlib.protocol.event.GroupMessageEvent;
import com.selmetix.imlib.protocol.event.GroupMessageForwardEvent;
import com.selmetix.imlib.protocol.event.GroupMigrateEvent;
import com.selmetix.imlib.protocol.event.GroupOwnerChangeEvent;
import com.selmetix.imlib.protocol.event.GroupUserEndTimeEvent;
import com.selmetix.imlib.protocol.event.GroupUserMessageEvent;
import com.selmetix.imlib.protocol.event.MessageReadsEvent;
import com.selmetix.imlib.protocol.event.MessageRecallEvent;
import com.selmetix.imlib.protocol.event.MessageWithdrawEvent;
import com.selmetix.imlib.protocol.event.PrivateTargetEvent;


import app.event.EmptyObserver;
import app.event.FriendInsertObserver;
import app.event.GroupClearObserver;
import app.event.GroupMemberInsertFunction;
import app.event.GroupMemberRoleMapper;
import app.event.MessageRemoveObserver;
import app.event.PushHelper;
import app.event.SkipListMapFactory;
import app.event.TreeMapFactory;

import app.net.HeaderInterceptor;
import interceptor.RetryInterceptor;
import base.AbstractRequest;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import listener.AuthCallback;
import listener.WindListener;

import message.EventMessage;
import message.WindIMMessage;

import app.message.MessageType;
import app.message.TextMessageBody;

import app.dns.InterceptorHolder;

import notification.PushNotifier;

import response.LoginResponse;
import app.chat.SyncResponse;

import push.PushLock;

import request.MessageIdsRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import role.GroupRole;

import send.GroupSendFunction;
import send.GroupSendObserver;
import app.chat.send.MessageExtraSaver;
import app.chat.send.MessageSendSource;
import send.SendStepFunction;
import send.SingleMessageSource;

import app.track.UserSession;


import sync.ProfileSync;

import timber.log.Timber;

import router.ArouterUtils;

/**
 * A single instance is normally obtained through getInstance; its settings fields are public and
 * mutable, and the static application is shared by every instance.
 */
public final class WindClient
{
    // region fields
    public static volatile WindClient instance;
    /**
     * Cached Application; filled by setApplication, by FileProvider4IMClient.onCreate, or lazily
     * by getApplication through reflection.
     */
    public static Application application;

    public String host;
    /**
     * Null until getDatabase first runs; from then on the same database object is returned.
     */
    public WindDatabase database;
    /**
     * Optional separate host for file URLs; when it is null or empty, getServerUrl falls back to
     * host.
     */
    public String fileHost;
    /**
     * dispatchSyncMessages checks this after classifying a batch and stores nothing when it is
     * null.
     */
    public WindListener listener;
    /**
     * The same port is used for both host and fileHost addresses.
     */
    public int port;
    public ConnectionType connectionType = ConnectionType.WS;
    public boolean useHttps = false;
    /**
     * Starts as true; setConnTimeOut posts to "conn_time_out" only when the value actually
     * changes.
     */
    public boolean connTimeOut = true;

    /**
     * Raw map from ConnectionType to BaseConnection, sized for the two enum constants, so readers
     * cast the values. A key whose value is null is removed by authConnections or awakeConnections
     * when they reach it.
     */
    public final HashMap connections = new HashMap<>(2);
    /**
     * Built once in the constructor and also installed as the default client for file requests.
     */
    public final OkHttpClient httpClient;
    // endregion

    public WindClient()
    {
        // Plant the log forwarding tree
        LogForwarder logForwarder = new LogForwarder();
        // The same guard Timber.plant applies: the dispatching tree must never be in the forest,
        // or every log call would recurse into itself.
        if (logForwarder == Timber.TREE_OF_SOULS) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        // The forest list is shared, so the add and the array snapshot happen under its lock;
        // forestAsArray must be rebuilt after every change, or the new tree would receive no log
        // calls.
        ArrayList forest = Timber.FOREST;
        synchronized (forest) {
            forest.add(logForwarder);
            // toArray with a presized array copies the trees into a fresh Timber.Tree[] of exactly
            // the current size.
            Timber.forestAsArray = (Timber.Tree[]) forest.toArray(new Timber.Tree[forest.size()]);
        }

        // Sync errors other than a kicked-out session are logged; with a listener set, synced
        // messages are stored (dispatchSyncMessages skips everything while it is null).
        listener = e -> log.Logger.error(e, "sync error");

        // Observers receive events even when their lifecycle is not active, the bus's own logging
        // is off, and autoClear lets the bus drop event channels that have no observers left.
        LiveEventBus.config().lifecycleObserverAlwaysActive(true).enableLogger(false).autoClear(true);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Values are in milliseconds: 6 seconds to connect, and 12 seconds each for reads and
        // writes.
        builder.connectTimeout(6000L, unit);
        builder.readTimeout(12000L, unit);
        builder.writeTimeout(12000L, unit);
        // Application interceptors run in the order they are added, so headers are applied before
        // the retry interceptor sees the request.
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new RetryInterceptor());
        builder.addInterceptor(InterceptorHolder.PASSTHROUGH_INTERCEPTOR);
        // A null cache disables OkHttp's response cache, so every request goes to the network.
        builder.cache(null);

        httpClient = builder.build();
        // The file requests (uploads and downloads, base.AbstractRequest) use this client.
        AbstractRequest.setDefaultClient(httpClient);
    }

    /**
     * Returns the cached Application when set. Otherwise it resolves one through reflection and
     * stores it, so later calls skip reflection. If no Application can be found, the
     * NullPointerException from resolveApplication propagates.
     */
    public static Application getApplication() {
        Application application = WindClient.application;
        if (application != null) {
            return application;
        }
        // Reached only when nothing has set the Application yet, for example when this runs before
        // the file provider has been created.
        Application application2 = resolveApplication();
        setApplication(application2);
        return application2;
    }

    /**
     * Calls the static ActivityThread.currentActivityThread() and then getApplication() on its
     * result, both by reflection. A null result and every listed reflection failure end in the
     * same NullPointerException, so callers see only one kind of failure.
     */
    public static Application resolveApplication() {
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            // invoke(null) is correct for currentActivityThread because it is a static method and
            // needs no receiver.
            Object obj = cls.getMethod("getApplication").invoke(cls.getMethod("currentActivityThread").invoke(null));
            if (obj == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) obj;
        } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException th) {
            th.printStackTrace();
            throw new NullPointerException("u should init first");
        }
    }

    /**
     * Authority of the file provider: the package name followed by ".provider".
     */
    public static String getFileProviderAuthority() {
        return ArouterUtils.join(WindClient.getApplication().getPackageName(), ".provider");
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two racing threads from both constructing. A second construction would
     * plant another LogForwarder and build a second HTTP client.
     */
    public static WindClient getInstance() {
        if (instance == null) {
            synchronized (WindClient.class) {
                if (instance == null) {
                    instance = new WindClient();
                }
            }
        }
        return instance;
    }

    /**
     * Asks the server for the forwarded messages with these ids. The call is asynchronous, and
     * MessageExtraSaver handles the result on the main thread.
     */
    public static void fetchMergedMessages(List list) {
        // The ids from the merged-forward message body are sent as one request object.
        MessageIdsRequest messageIdsRequest = new MessageIdsRequest();
        messageIdsRequest.setMessageIds(list);
        Observable request = ApiServiceFactory.create(MessageApi.class).getUserMergeForward(messageIdsRequest)
                .compose(HttpDataTransformer.handle_result());
        // Only this io scheduler and the main thread are involved; no work in this pipeline runs
        // on the caller's thread.
        Scheduler scheduler = Schedulers.io();
        // Subscription and observation use the same background scheduler; the final hop goes
        // to the main thread before MessageExtraSaver runs.
        request.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageExtraSaver());
    }

    /**
     * On the first call, a null argument makes the Application come from reflection and any other
     * value is stored. On later calls, null or an object of the same class as the cached one is
     * ignored, and only an object of a different class replaces it. For example, if an instance of
     * class A is cached, another A instance leaves the original in place.
     */
    public static void setApplication(Application application) {
        if (WindClient.application == null) {
            if (application == null) {
                WindClient.application = resolveApplication();
                return;
            } else {
                WindClient.application = application;
                return;
            }
        }
        // This class comparison keeps the first instance of a given Application class, so repeated
        // startup calls cannot swap it for another object of that class.
        if (application == null || application.getClass() == WindClient.application.getClass()) {
            return;
        }
        WindClient.application = application;
    }

    /**
     * Picks the pipeline by isGroup. Both wrap a source that holds the callback and the entity in
     * Observable.create, flatMap into an API step, apply HttpResultTransformer, run on io and
     * deliver to GroupSendObserver on the main thread. Only the single-chat observer also receives
     * the SendCallback.
     */
    public static void sendMessage(SendCallback sendCallback, MessageEntity messageEntity) {
        if (messageEntity.isGroup()) {
            MessageApi messageApi = ApiServiceFactory.create(MessageApi.class);
            MessageSendSource messageSendSource = new MessageSendSource(sendCallback, messageEntity);
            Observable request = Observable.create(messageSendSource);
            Scheduler scheduler = Schedulers.io();
            // observeOn(io) before flatMap puts the API call on an io thread no matter which
            // thread the source emits from; the later subscribeOn puts the source itself on io.
            request.observeOn(scheduler).flatMap(new GroupSendFunction(messageApi)).compose(HttpResultTransformer.handle_result())
                    .subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new GroupSendObserver(messageEntity));
        } else {
            MessageApi messageApi = ApiServiceFactory.create(MessageApi.class);
            SingleMessageSource singleMessageSource = new SingleMessageSource(sendCallback, messageEntity);
            Observable request = Observable.create(singleMessageSource);
            Scheduler scheduler = Schedulers.io();
            // SendStepFunction receives the entity as well as the api, while GroupSendFunction
            // receives only the api and works from what the source emits.
            request.observeOn(scheduler).flatMap(new SendStepFunction(messageEntity, messageApi))
                    .compose(HttpResultTransformer.handle_result()).subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GroupSendObserver(messageEntity, sendCallback));
        }
    }

    /**
     * Passes the login response to each stored connection. The anonymous AuthCallback overrides
     * nothing, so the authentication outcome is not handled here. When a key maps to null, that
     * key is removed and the method returns, so connections not yet visited are not authenticated
     * in this call.
     */
    public final void authConnections(LoginResponse connectionAuth) {
        AuthCallback authCallback = new AuthCallback() {};
        HashMap connections = this.connections;
        for (ConnectionType connectionType : (Set<ConnectionType>) connections.keySet()) {
            BaseConnection baseConnection = (BaseConnection) connections.get(connectionType);
            if (baseConnection == null) {
                connections.remove(connectionType);
                return;
            }
            baseConnection.authConnection(connectionAuth, authCallback);
        }
    }

    /**
     * Does nothing while the session token is null or empty. Otherwise it calls awakeLoop on each
     * stored connection, and a null entry is removed and ends the loop just as in authConnections.
     */
    public final void awakeConnections() {
        if (TextUtils.isEmpty(UserSession.getToken())) {
            return;
        }
        HashMap connections = this.connections;
        for (ConnectionType connectionType : (Set<ConnectionType>) connections.keySet()) {
            BaseConnection baseConnection = (BaseConnection) connections.get(connectionType);
            if (baseConnection == null) {
                connections.remove(connectionType);
                return;
            }
            baseConnection.awakeLoop();
        }
    }

    public final String getHttpAddress() {
        return (this.useHttps ? "https://" : "http://") + this.host + ":" + this.port;
    }

    /**
     * The Room database file "wind-database" is built on the first call and cached in the database
     * field. allowMainThreadQueries is needed because the DAO calls in dispatchSyncMessages run
     * synchronously on whichever thread calls it. The seven migrations chain versions 1 to 8, so a
     * store at any earlier version is upgraded one step at a time. Room refuses to open a database
     * when a step in the chain is missing.
     */
    public final WindDatabase getDatabase() {
        if (database == null) {
            database = (WindDatabase) Room.databaseBuilder(getApplication(), WindDatabase.class, "wind-database")
                    .allowMainThreadQueries()
                    .addMigrations(WindDatabase.MIGRATION_1_2).addMigrations(WindDatabase.MIGRATION_2_3)
                    .addMigrations(WindDatabase.MIGRATION_3_4).addMigrations(WindDatabase.MIGRATION_4_5)
                    .addMigrations(WindDatabase.MIGRATION_5_6).addMigrations(WindDatabase.MIGRATION_6_7)
                    .addMigrations(WindDatabase.MIGRATION_7_8).build();
        }
        return database;
    }

    public final String getServerUrl() {
        if (TextUtils.isEmpty(this.fileHost)) {
            return getHttpAddress();
        }
        return (this.useHttps ? "https://" : "http://") + this.fileHost + ":" + this.port;
    }

    public final String getPlateUrl() {
        return getServerUrl() + "/plate/";
    }

    /**
     * Host and port with no scheme, for example "h:8080".
     */
    public final String getHostPort() {
        return this.host + ":" + this.port;
    }

    /**
     * Returns null when no HTTP connection has been stored, and the cast fails if another
     * connection type was stored under the HTTP key.
     */
    public final HttpConnection getHttpConnection() {
        return (HttpConnection) connections.get(ConnectionType.HTTP);
    }

    /**
     * Built from getServerUrl, so uploads go to fileHost when one is set.
     */
    public final String getUploadUrl() {
        return getServerUrl() + "/api/file/upload/";
    }

    /**
     * Works in three phases. It first sorts personal and group payloads into chat messages and
     * event messages. When a listener is set, it then stores the chat messages, updates their
     * rooms and posts events. Finally it applies the event messages type by type. Every DAO call
     * here is synchronous and runs on the caller's thread.
     */
    public final void dispatchSyncMessages(SyncResponse syncResponse) {
        ArrayList<WindIMMessage> arrayList = new ArrayList<>();
        ArrayList<EventMessage> arrayList2 = new ArrayList<>();
        // Personal entries are handled first because type-50 entries are appended to the
        // response's own group list, which the next loop then iterates.
        for (SyncResponse.PersonalMessage personalMessage : syncResponse.getPersonal()) {
            // Type 50 wraps a group message
            if (personalMessage.getMessageType() == 50) {
                // The body of a type-50 message is itself a complete group message, so it goes
                // through the group loop with groupId as its room.
                syncResponse.getGroup().add(new Gson().fromJson(personalMessage.getBody(), SyncResponse.GroupMessage.class));
                continue;
            }
            // Types above 100 are events
            if (personalMessage.getMessageType() > 100) {
                // Event messages keep only id, type and body; these are handled in the final phase
                // no matter which list they came from.
                arrayList2.add(new EventMessage(personalMessage.getMessageId(), personalMessage.getMessageType(), personalMessage.getBody()));
                continue;
            }
            // Type 16 bodies carry message ids that are fetched asynchronously. There is no
            // continue, so the message itself is stored as well. A body that fails to parse is
            // rethrown as a RuntimeException, and that stops the whole dispatch before anything is
            // stored.
            if (personalMessage.getMessageType() == 16) {
                try {
                    fetchMergedMessages(new Gson().fromJson(personalMessage.getBody(), MessageIdsRequest.class).getMessageIds());
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            // A private room is identified by the other party. With login id 7, a message from 7
            // to 9 goes to room 9, and so does a message from 9 to 7.
            arrayList.add(WindIMMessage.Builder.aWindIMMessage().withMessageId(personalMessage.getMessageId()).withBody(personalMessage.getBody())
                    .withCreateTime(personalMessage.getCreateTime()).withIsGroup(false).withMessageType(personalMessage.getMessageType())
                    .withFromUserId(personalMessage.getFromUserId())
                    .withRoomId(UserSession.getLoginId() == personalMessage.getFromUserId() ? personalMessage.getToUserId() : personalMessage.getFromUserId())
                    .withReplyMessageId(personalMessage.getReplyMessageId()).build());
        }
        // This loop also sees the entries that type-50 personal messages added.
        for (SyncResponse.GroupMessage groupMessage : syncResponse.getGroup()) {
            if (groupMessage.getMessageType() > 100) {
                arrayList2.add(new EventMessage(groupMessage.getMessageId(), groupMessage.getMessageType(), groupMessage.getBody()));
                continue;
            }
            // Same rule as for personal type 16: the ids are fetched and the message is kept,
            // while a parse failure ends the dispatch.
            if (groupMessage.getMessageType() == 16) {
                try {
                    fetchMergedMessages(new Gson().fromJson(groupMessage.getBody(), MessageIdsRequest.class).getMessageIds());
                } catch (Exception e3) {
                    throw new RuntimeException(e3);
                }
            }
            arrayList.add(WindIMMessage.Builder.aWindIMMessage().withMessageId(groupMessage.getMessageId()).withBody(groupMessage.getBody())
                    .withCreateTime(groupMessage.getCreateTime()).withIsGroup(true).withMessageType(groupMessage.getMessageType())
                    .withFromUserId(groupMessage.getFromUserId()).withRoomId(groupMessage.getGroupId())
                    .withReplyMessageId(groupMessage.getReplyMessageId()).build());
        }
        // A null listener means the chat messages are dropped and the events are never applied;
        // the only side effects so far are the merged-message fetches.
        if (this.listener == null) {
            return;
        }
        if (!arrayList.isEmpty()) {
            // Collects the entities to be stored; the order matches the order of the synced
            // messages.
            ArrayList<MessageEntity> arrayList3 = new ArrayList<>();
            // Collects the group or user id of every stored message for the single
            // "message_insert" post.
            EventTargets.EventTargetsBuilder insertEventBuilder = EventTargets.EventTargetsBuilder.aMessageInsertEvent();
            // Private rooms touched in this batch, keyed by room id.
            HashMap<Long, RoomEntity> hashMap = new HashMap<>();
            // Group rooms touched in this batch, keyed by room id.
            HashMap<Long, RoomEntity> hashMap2 = new HashMap<>();
            // Group room ids that changed; the values are always TRUE, so the map acts as a set.
            HashMap<Long, Boolean> hashMap3 = new HashMap<>();
            // Private room ids that changed, used as a set in the same way.
            HashMap<Long, Boolean> hashMap4 = new HashMap<>();
            for (WindIMMessage windIMMessage : arrayList) {
                // Each synced message is stored with state 1, marked unread, and with toId equal
                // to its room id.
                MessageEntity build = MessageEntity.MessageEntityBuilder.aMessageEntity().withToId(windIMMessage.getRoomId())
                        .withLoginId(UserSession.getLoginId()).withFromId(windIMMessage.getFromUserId()).withTime(windIMMessage.getCreateTime())
                        .withContent(windIMMessage.getBody()).withMessageId(windIMMessage.getMessageId()).withType(windIMMessage.getMessageType())
                        .withState(1).withRead(false).withRoomId(windIMMessage.getRoomId()).withIsGroup(windIMMessage.isGroup())
                        .withReplyMessageId(windIMMessage.getReplyMessageId()).build();
                // Only group text messages are checked for mentions; the body is parsed as
                // TextMessageBody JSON.
                if (windIMMessage.isGroup() && build.getMessageType() == MessageType.Text) {
                    TextMessageBody textMessageBody = new Gson().fromJson(build.getContent(), TextMessageBody.class);
                    if (textMessageBody.getAt() != null && !textMessageBody.getAt().isEmpty()) {
                        for (TextMessageBody.AtMention atMention : textMessageBody.getAt()) {
                            // Mentions of the current user or of everyone (-1) mark the room
                            if (atMention.getUserId() != UserSession.getLoginId() && atMention.getUserId() != -1L) {
                                continue;
                            }
                            // Runs once for each matching mention, so a message that mentions both
                            // the user and everyone marks the room twice.
                            AtRoomManager.setRoomAit(build.getRoomId());
                        }
                    }
                }
                arrayList3.add(build);
                if (windIMMessage.isGroup()) {
                    insertEventBuilder.withGroupId(windIMMessage.getRoomId());
                } else {
                    insertEventBuilder.withUserId(windIMMessage.getRoomId());
                }
                if (windIMMessage.isGroup()) {
                    // The map is checked before the database so that several messages for one room
                    // update the same entity. The first message loads the room or creates one with
                    // 0 unread.
                    long roomId = build.getRoomId();
                    RoomEntity roomByRoomId = hashMap2.get(roomId);
                    if (roomByRoomId == null) {
                        roomByRoomId = RoomDaoImpl.getRoomByRoomId(roomId, true);
                    }
                    if (roomByRoomId == null) {
                        roomByRoomId = RoomEntity.RoomEntityBuilder.aRoomEntity().withIsGroup(true).withLoginId(UserSession.getLoginId())
                                .withMute(false).withUnreadNum(0).withRoomId(roomId).build();
                    }
                    // Unread counts grow only for messages from other users that are not System
                    // messages. For example, a room with 2 unread that receives 3 messages, one of
                    // them sent by the user, ends at 4.
                    if (windIMMessage.getFromUserId() != UserSession.getLoginId() && windIMMessage.getMessageType() != MessageType.System.getType()) {
                        roomByRoomId.setUnreadNum(roomByRoomId.getUnreadNum() + 1);
                    }
                    hashMap2.put(build.getRoomId(), roomByRoomId);
                } else {
                    // Same lookup and counting as for groups, but using the private-room map and
                    // isGroup false.
                    long roomId2 = build.getRoomId();
                    RoomEntity roomByRoomId2 = hashMap.get(roomId2);
                    if (roomByRoomId2 == null) {
                        roomByRoomId2 = RoomDaoImpl.getRoomByRoomId(roomId2, false);
                    }
                    if (roomByRoomId2 == null) {
                        roomByRoomId2 = RoomEntity.RoomEntityBuilder.aRoomEntity().withIsGroup(false).withLoginId(UserSession.getLoginId())
                                .withMute(false).withUnreadNum(0).withRoomId(roomId2).build();
                    }
                    if (windIMMessage.getFromUserId() != UserSession.getLoginId() && windIMMessage.getMessageType() != MessageType.System.getType()) {
                        roomByRoomId2.setUnreadNum(roomByRoomId2.getUnreadNum() + 1);
                    }
                    hashMap.put(build.getRoomId(), roomByRoomId2);
                }
                if (windIMMessage.isGroup()) {
                    hashMap3.put(build.getRoomId(), Boolean.TRUE);
                } else {
                    hashMap4.put(build.getRoomId(), Boolean.TRUE);
                }
            }
            // Messages are written before the insert event is posted, so observers that query the
            // database already see them.
            MessageDaoImpl.insertMessages(arrayList3);
            LiveEventBus.get("message_insert", EventTargets.class).post(insertEventBuilder.build());
            // With strong push enabled, each message not sent by this user produces a local
            // notification when its friend or group is stored locally and not muted. The loop runs
            // while holding the PushLock class monitor.
            if (CommSettingManager.getStrongPushEnable()) {
                synchronized (PushLock.class) {
                    synchronized (PushLock.class) {
                        for (MessageEntity messageEntity : arrayList3) {
                            String messageShow = messageEntity.getMessageShow();
                            if (!messageEntity.isSend()) {
                                if (!messageEntity.isGroup()) {
                                    FriendExtra friend = UserDaoImpl.getFriend(messageEntity.getRoomId());
                                    if (friend != null && !friend.isMute()) {
                                        // The deep link carries the app's package name, a
                                        // user_chat action and the room id, so tapping the
                                        // notification opens that private chat.
                                        PushNotifier.show(getApplication(), Uri.parse("xqchat://" + getApplication().getPackageName() + "/qr?action=user_chat&id=" + messageEntity.getRoomId()), friend.getShowAliasOrName(), messageShow, false, messageEntity.getRoomId());
                                    }
                                } else {
                                    GroupExtra groupEntity = GroupDaoImpl.getGroupEntity(messageEntity.getRoomId());
                                    if (groupEntity != null && !groupEntity.isMute()) {
                                        // Same deep link pattern with a group_chat action and the
                                        // group name as the title.
                                        PushNotifier.show(getApplication(), Uri.parse("xqchat://" + getApplication().getPackageName() + "/qr?action=group_chat&id=" + messageEntity.getRoomId()), groupEntity.getName(), messageShow, true, messageEntity.getRoomId());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Private and group rooms are saved together after the notifications, and the posted
            // maps tell the room list which entries changed.
            ArrayList<RoomEntity> arrayList4 = new ArrayList<>();
            arrayList4.addAll(hashMap.values());
            arrayList4.addAll(hashMap2.values());
            RoomDaoImpl.insertRooms(arrayList4);
            EventTargetMaps eventTargetMaps = new EventTargetMaps();
            eventTargetMaps.setGroupMap(hashMap3);
            eventTargetMaps.setUserMap(hashMap4);
            LiveEventBus.get("room_list_update", EventTargetMaps.class).post(eventTargetMaps);
        }
        // Events are applied only when the batch had some; a batch with no events ends here.
        if (arrayList2.isEmpty()) {
            return;
        }
        // Groups the events by EventType. Codes that getEnumType cannot map are dropped without
        // any notice.
        HashMap<EventType, List<EventMessage>> hashMap5 = new HashMap<>();
        Gson gson = new Gson();
        for (EventMessage eventMessage : arrayList2) {
            EventType enumType = EventType.getEnumType(eventMessage.getMessageType());
            if (enumType != null) {
                // A type seen before gets the event appended to its list, so each list keeps the
                // order in which events arrived.
                if (hashMap5.containsKey(enumType)) {
                    List<EventMessage> arrayList5 = hashMap5.get(enumType);
                    if (arrayList5 == null) {
                        arrayList5 = new ArrayList<>();
                    }
                    arrayList5.add(eventMessage);
                    hashMap5.put(enumType, arrayList5);
                } else {
                    ArrayList<EventMessage> arrayList6 = new ArrayList<>();
                    arrayList6.add(eventMessage);
                    hashMap5.put(enumType, arrayList6);
                }
            }
        }
        // A HashMap has no defined key order, so different event types are not applied in the
        // order they arrived, while events of the same type are.
        for (EventType eventType : hashMap5.keySet()) {
            switch (eventType) {
                // The bodies are not read; the two posts only tell listeners to reload friend
                // requests and the contact badge.
                case FriendRequest: {
                    List<EventMessage> list10 = hashMap5.get(eventType);
                    LiveEventBus.get("new_friend").post("");
                    LiveEventBus.get("bottom_badge_contact_refresh", Boolean.class).post(Boolean.TRUE);
                    break;
                }
                // Each accepted friend's profile is refreshed by user id, and FriendInsertObserver
                // handles the result.
                case AcceptFriend: {
                    for (EventMessage eventMessage1 : hashMap5.get(eventType)) {
                        long userId = gson.fromJson(eventMessage1.getMessageBody(), FriendAcceptEvent.class).getUserId();
                        ProfileSync.refreshFriend(userId, new FriendInsertObserver(userId));
                    }
                    break;
                }
                // For each deleted friend, the room, friend record and private history are removed
                // before the deletion events are posted.
                case DeleteFriend: {
                    List<EventMessage> list11 = hashMap5.get(eventType);
                    Gson gson3 = new Gson();
                    ArrayList<Long> arrayList8 = new ArrayList<>();
                    for (EventMessage eventMessage2 : list11) {
                        FriendDeleteEvent friendDeleteEvent = gson3.fromJson(eventMessage2.getMessageBody(), FriendDeleteEvent.class);
                        arrayList8.add(Long.valueOf(friendDeleteEvent.getUserId()));
                        RoomDaoImpl.removeRoom(friendDeleteEvent.getUserId(), false);
                        UserDaoImpl.deleteFriend(friendDeleteEvent.getUserId());
                        MessageDaoImpl.deleteMessageHistory(false, friendDeleteEvent.getUserId());
                        LiveEventBus.get("room_delete", RoomEvent.class).post(new RoomEvent(false, friendDeleteEvent.getUserId()));
                        LiveEventBus.get("friend_delete", Long.class).post(friendDeleteEvent.getUserId());
                    }
                    break;
                }
                // The message is looked up in the private room of the other party and written back
                // with type Withdrawal. All other fields, content included, are kept. A message
                // that is not stored locally is skipped and nothing is posted for it.
                case UserMessageWithdraw: {
                    for (EventMessage eventMessage3 : hashMap5.get(eventType)) {
                        MessageWithdrawEvent messageWithdrawEvent = gson.fromJson(eventMessage3.getMessageBody(), MessageWithdrawEvent.class);
                        MessageEntity messageEntity2 = MessageDaoImpl.getMessageEntity(messageWithdrawEvent.getMessageId(),
                                UserSession.getLoginId() == messageWithdrawEvent.getToId() ? messageWithdrawEvent.getFromId() : messageWithdrawEvent.getToId(), false);
                        if (messageEntity2 == null) {
                            continue;
                        }
                        MessageDaoImpl.updateMessage(MessageEntity.MessageEntityBuilder.aMessageEntity()
                                .withId(messageEntity2.getId()).withMessageId(messageEntity2.getMessageId())
                                .withType(MessageType.Withdrawal.getType()).withState(messageEntity2.getState())
                                .withRead(messageEntity2.isRead()).withTime(messageEntity2.getTime())
                                .withContent(messageEntity2.getContent()).withIsGroup(messageEntity2.isGroup())
                                .withFromId(messageEntity2.getFromId()).withToId(messageEntity2.getToId())
                                .withRoomId(messageEntity2.getRoomId())
                                .withReplyMessageId(messageEntity2.getReplyMessageId())
                                .withLoginId(messageEntity2.getLoginId()).build());
                        LiveEventBus.get("user_message_withdraw", MessageWithdrawEvent.class).post(messageWithdrawEvent);
                    }
                    break;
                }
                // Clears the whole private history and room keyed by the event's toId; that id is
                // used directly, with no check for which party is the current user.
                case UserMessageWithdrawEach: {
                    for (EventMessage eventMessage4 : hashMap5.get(eventType)) {
                        PrivateTargetEvent privateTargetEvent = gson.fromJson(eventMessage4.getMessageBody(), PrivateTargetEvent.class);
                        MessageDaoImpl.deleteMessageHistory(false, privateTargetEvent.getToId());
                        RoomDaoImpl.removeRoom(privateTargetEvent.getToId(), false);
                        LiveEventBus.get("user_message_clear", Long.class).post(privateTargetEvent.getToId());
                        LiveEventBus.get("room_delete", RoomEvent.class).post(new RoomEvent(false, privateTargetEvent.getToId()));
                    }
                    break;
                }
                // Deletes each message from the other party's room and then posts a single
                // "message_delete_event" listing every deletion, even for messages that were not
                // stored.
                case UserMessageDelete: {
                    ArrayList<EventList.MessageEvent> arrayList7 = new ArrayList<>();
                    for (EventMessage eventMessage5 : hashMap5.get(eventType)) {
                        MessageRecallEvent messageRecallEvent = gson.fromJson(eventMessage5.getMessageBody(), MessageRecallEvent.class);
                        String messageId = messageRecallEvent.getMessageId();
                        long fromId;
                        if (UserSession.getLoginId() == messageRecallEvent.getToId()) {
                            fromId = messageRecallEvent.getFromId();
                        } else {
                            fromId = messageRecallEvent.getToId();
                        }
                        MessageDaoImpl.deleteMessage(false, fromId, messageId);
                        arrayList7.add(new EventList.MessageEvent(false, fromId, messageId));
                    }
                    EventList eventList = new EventList();
                    eventList.setEvents(arrayList7);
                    LiveEventBus.get("message_delete_event", EventList.class).post(eventList);
                    break;
                }
                // A single event can carry several read items; each one found locally is set to
                // read and posted, and items not found are skipped.
                case UserMessageRead: {
                    for (EventMessage eventMessage6 : hashMap5.get(eventType)) {
                        for (MessageReadsEvent.MessageReadItem messageRead : gson.fromJson(eventMessage6.getMessageBody(), MessageReadsEvent.class)
                                .getMessageReads()) {
                            MessageEntity query2 = MessageDaoImpl.getMessageEntity(messageRead.getMessageId(),
                                    UserSession.getLoginId() == messageRead.getToId() ? messageRead.getFromId() : messageRead.getToId(), false);
                            if (query2 != null) {
                                query2.setRead(true);
                                MessageDaoImpl.updateMessage(query2);
                                LiveEventBus.get("message_read", MessageReadsEvent.MessageReadItem.class).post(messageRead);
                            }
                        }
                    }
                    break;
                }
                // When the current user is the one who joined, the whole group is refreshed
                // instead. Any other user is inserted as a Member with level 0 and no speaking
                // ban.
                case GroupMemberJoin: {
                    for (EventMessage eventMessage7 : hashMap5.get(eventType)) {
                        GroupJoinEvent groupJoinEvent = gson.fromJson(eventMessage7.getMessageBody(), GroupJoinEvent.class);
                        if (groupJoinEvent.getUserId().longValue() == UserSession.getLoginId()) {
                            ProfileSync.refreshGroup(groupJoinEvent.getGroupId(), new EmptyObserver());
                            continue;
                        }
                        GroupMemberDaoImpl.insertGroupMember(GroupMemberEntity.GroupMemberEntityBuilder.aGroupMemberEntity()
                                .withGid(groupJoinEvent.getGroupId()).withLoginId(UserSession.getLoginId()).withGroupRole(GroupRole.Member)
                                .withUid(groupJoinEvent.getUserId()).withForbidSpeakEnd(0L).withLevel(0L).withForbidSpeak(false)
                                .build());
                    }
                    break;
                }
                // The member row is always removed. When the current user is the one removed, the
                // group relation, history and room go too. Separately, a kick with message
                // deletion enabled removes that member's messages on io, and MessageRemoveObserver
                // is notified on the main thread.
                case GroupMemberQuit: {
                    for (EventMessage eventMessage8 : hashMap5.get(eventType)) {
                        GroupKickEvent groupKickEvent = gson.fromJson(eventMessage8.getMessageBody(), GroupKickEvent.class);
                        GroupMemberDaoImpl.deleteGroupMember(groupKickEvent.getGroupId(), groupKickEvent.getUserId());
                        if (groupKickEvent.getUserId() == UserSession.getLoginId()) {
                            GroupRelationDaoImpl.deleteGroupRelation(groupKickEvent.getGroupId());
                            MessageDaoImpl.deleteMessageHistory(true, groupKickEvent.getGroupId());
                            RoomDaoImpl.removeRoom(groupKickEvent.getGroupId(), true);
                            LiveEventBus.get("group_delete").post(groupKickEvent.getGroupId());
                            LiveEventBus.get("room_delete", RoomEvent.class).post(new RoomEvent(true, groupKickEvent.getGroupId()));
                        }
                        if (groupKickEvent.isByKick() && groupKickEvent.isEnableDeleteMessagesOnKick()) {
                            Completable deletion = MessageDaoRxImpl.deleteMessage(true, groupKickEvent.getGroupId(), groupKickEvent.getUserId());
                            Scheduler scheduler = Schedulers.io();
                            deletion.subscribeOn(scheduler).observeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageRemoveObserver(groupKickEvent));
                        }
                    }
                    break;
                }
                // Removes the profile, relation, members, history and room for the group before
                // posting both deletion events.
                case GroupDismiss: {
                    for (EventMessage eventMessage9 : hashMap5.get(eventType)) {
                        GroupDismissEvent groupDismissEvent = gson.fromJson(eventMessage9.getMessageBody(), GroupDismissEvent.class);
                        GroupDaoImpl.deleteGroupProfile(groupDismissEvent.getGroupId());
                        GroupRelationDaoImpl.deleteGroupRelation(groupDismissEvent.getGroupId());
                        GroupMemberDaoImpl.deleteGroupMembers(groupDismissEvent.getGroupId());
                        MessageDaoImpl.deleteMessageHistory(true, groupDismissEvent.getGroupId());
                        RoomDaoImpl.removeRoom(groupDismissEvent.getGroupId(), true);
                        LiveEventBus.get("room_delete", RoomEvent.class).post(new RoomEvent(true, groupDismissEvent.getGroupId()));
                        LiveEventBus.get("group_delete").post(groupDismissEvent.getGroupId());
                    }
                    break;
                }
                // The group-wide mute is set, and the same "group_forbid_speak" post as the resume
                // case carries only the group id, so listeners must read the new state themselves.
                case GroupForbidSpeak: {
                    for (EventMessage eventMessage10 : hashMap5.get(eventType)) {
                        long groupId = gson.fromJson(eventMessage10.getMessageBody(), GroupIdEvent.class).getGroupId();
                        GroupDaoImpl.updateGroupMute(groupId, true);
                        LiveEventBus.get("group_forbid_speak", Long.class).post(groupId);
                    }
                    break;
                }
                case GroupResumeForbidSpeak: {
                    for (EventMessage eventMessage11 : hashMap5.get(eventType)) {
                        long groupId2 = gson.fromJson(eventMessage11.getMessageBody(), GroupIdEvent.class).getGroupId();
                        GroupDaoImpl.updateGroupMute(groupId2, false);
                        LiveEventBus.get("group_forbid_speak", Long.class).post(groupId2);
                    }
                    break;
                }
                // A per-member ban is stored with the event's end time, and nothing is posted.
                case GroupBannedSpeak: {
                    for (EventMessage eventMessage12 : hashMap5.get(eventType)) {
                        GroupForbidEvent groupForbidEvent = gson.fromJson(eventMessage12.getMessageBody(), GroupForbidEvent.class);
                        GroupMemberDaoImpl.updateGroupMemberForbidSpeak(groupForbidEvent.getGroupId(), groupForbidEvent.getUserId(), true,
                                groupForbidEvent.getEndTime());
                    }
                    break;
                }
                // Lifting a ban stores false with an end time of 0, and nothing is posted.
                case GroupCancelBannedSpeak: {
                    for (EventMessage eventMessage13 : hashMap5.get(eventType)) {
                        GroupCancelForbidEvent groupCancelForbidEvent = gson.fromJson(eventMessage13.getMessageBody(), GroupCancelForbidEvent.class);
                        GroupMemberDaoImpl.updateGroupMemberForbidSpeak(groupCancelForbidEvent.getGroupId(), groupCancelForbidEvent.getUserId(), false, 0L);
                    }
                    break;
                }
                // Reminders sent by the current user are skipped. Otherwise the device vibrates
                // with no initial delay for 1000 ms, pauses 500 ms, vibrates 2000 ms, and the
                // pattern does not repeat (-1).
                case GroupMessageRemind: {
                    for (EventMessage eventMessage14 : hashMap5.get(eventType)) {
                        GroupMessageForwardEvent groupMessageForwardEvent = gson.fromJson(eventMessage14.getMessageBody(), GroupMessageForwardEvent.class);
                        if (groupMessageForwardEvent.getFromId() == UserSession.getLoginId()) {
                            continue;
                        }
                        ((Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0L, 1000L, 500L, 2000L}, -1);
                        LiveEventBus.get("message_remind", GroupMessageForwardEvent.class).post(groupMessageForwardEvent);
                    }
                    break;
                }
                // Events are keyed by group id, so when a group has several announcements in one
                // batch, only the last one in list order is written and posted.
                case GroupProfilePost: {
                    List<EventMessage> list9 = hashMap5.get(eventType);
                    HashMap<Long, GroupAnnouncementEvent> hashMap6 = new HashMap<>();
                    Gson gson2 = new Gson();
                    for (EventMessage eventMessage15 : list9) {
                        GroupAnnouncementEvent groupAnnouncementEvent = gson2.fromJson(eventMessage15.getMessageBody(), GroupAnnouncementEvent.class);
                        hashMap6.put(groupAnnouncementEvent.getGroupId(), groupAnnouncementEvent);
                    }
                    for (Long groupIdKey : hashMap6.keySet()) {
                        long longValue = groupIdKey;
                        GroupAnnouncementEvent groupAnnouncementEvent2 = hashMap6.get(longValue);
                        GroupDaoImpl.updateGroupAnnouncement(longValue, groupAnnouncementEvent2.getAnnouncement(), groupAnnouncementEvent2.isTop());
                        GroupManager.announcementShow(longValue);
                        LiveEventBus.get("group_announcement_change", Long.class).post(groupAnnouncementEvent2.getGroupId());
                    }
                    break;
                }
                // The member becomes Admin, and the current user's own role record is updated as
                // well when the member is that user.
                case GroupMemberSet2Admin: {
                    List<EventMessage> list12 = hashMap5.get(eventType);
                    Gson gson4 = new Gson();
                    for (EventMessage eventMessage16 : list12) {
                        GroupAdminEvent groupAdminEvent = gson4.fromJson(eventMessage16.getMessageBody(), GroupAdminEvent.class);
                        long groupId = groupAdminEvent.getGroupId();
                        long userId = groupAdminEvent.getUserId();
                        GroupRole groupRole = GroupRole.Admin;
                        GroupMemberDaoImpl.updateGroupMemberRole(groupId, userId, groupRole);
                        if (groupAdminEvent.getUserId() == UserSession.getLoginId()) {
                            GroupMemberDaoImpl.updateGroupMineRole(groupAdminEvent.getGroupId(), groupRole);
                        }
                    }
                    break;
                }
                // The member returns to Member, with the same update of the user's own role when
                // the member is the current user.
                case GroupMemberAdminCancel: {
                    for (EventMessage eventMessage17 : hashMap5.get(eventType)) {
                        GroupAdminEvent groupAdminEvent2 = gson.fromJson(eventMessage17.getMessageBody(), GroupAdminEvent.class);
                        long groupId = groupAdminEvent2.getGroupId();
                        long userId = groupAdminEvent2.getUserId();
                        GroupRole groupRole = GroupRole.Member;
                        GroupMemberDaoImpl.updateGroupMemberRole(groupId, userId, groupRole);
                        if (groupAdminEvent2.getUserId() == UserSession.getLoginId()) {
                            GroupMemberDaoImpl.updateGroupMineRole(groupAdminEvent2.getGroupId(), groupRole);
                        }
                    }
                    break;
                }
                // Stores the ban with its end time, but posts "group_forbid_speak" only when the
                // banned member is the current user.
                case GroupMemberForbidSpeak: {
                    for (EventMessage eventMessage18 : hashMap5.get(eventType)) {
                        GroupUserEndTimeEvent groupUserEndTimeEvent = gson.fromJson(eventMessage18.getMessageBody(), GroupUserEndTimeEvent.class);
                        long groupId3 = groupUserEndTimeEvent.getGroupId();
                        long userId = groupUserEndTimeEvent.getUserId();
                        GroupMemberDaoImpl.updateGroupMemberForbidSpeak(groupId3, userId, true, groupUserEndTimeEvent.getEndTime());
                        if (userId == UserSession.getLoginId()) {
                            LiveEventBus.get("group_forbid_speak", Long.class).post(groupId3);
                        }
                    }
                    break;
                }
                // Clears the ban with an end time of 0, again posting only for the current user.
                case GroupMemberForbidSpeakCancel: {
                    for (EventMessage eventMessage19 : hashMap5.get(eventType)) {
                        GroupMemberForbidCancelEvent groupMemberForbidCancelEvent = gson.fromJson(eventMessage19.getMessageBody(), GroupMemberForbidCancelEvent.class);
                        long groupId4 = groupMemberForbidCancelEvent.getGroupId();
                        long userId2 = groupMemberForbidCancelEvent.getUserId();
                        GroupMemberDaoImpl.updateGroupMemberForbidSpeak(groupId4, userId2, false, 0L);
                        if (userId2 == UserSession.getLoginId()) {
                            LiveEventBus.get("group_forbid_speak", Long.class).post(groupId4);
                        }
                    }
                    break;
                }
                // Each event triggers a full refresh of that group's profile, and the result is
                // ignored through EmptyObserver.
                case GroupProfileUpdate: {
                    for (EventMessage eventMessage20 : hashMap5.get(eventType)) {
                        ProfileSync.refreshGroup(gson.fromJson(eventMessage20.getMessageBody(), GroupIdEvent.class).getGroupId(), new EmptyObserver());
                    }
                    break;
                }
                // The new owner becomes Owner and the old owner Member. The current user's own
                // role is updated only when that user is one of the two.
                case GroupMemberTransferOwner: {
                    List<EventMessage> list13 = hashMap5.get(eventType);
                    Gson gson5 = new Gson();
                    for (EventMessage eventMessage21 : list13) {
                        GroupOwnerChangeEvent groupOwnerChangeEvent = gson5.fromJson(eventMessage21.getMessageBody(), GroupOwnerChangeEvent.class);
                        long groupId = groupOwnerChangeEvent.getGroupId();
                        long newOwner = groupOwnerChangeEvent.getNewOwner();
                        GroupRole groupRole = GroupRole.Owner;
                        GroupMemberDaoImpl.updateGroupMemberRole(groupId, newOwner, groupRole);
                        GroupMemberDaoImpl.updateGroupMemberRole(groupOwnerChangeEvent.getGroupId(), groupOwnerChangeEvent.getOldOwner(), GroupRole.Member);
                        if (groupOwnerChangeEvent.getNewOwner() == UserSession.getLoginId()) {
                            GroupMemberDaoImpl.updateGroupMineRole(groupOwnerChangeEvent.getGroupId(), groupRole);
                        } else if (groupOwnerChangeEvent.getOldOwner() == UserSession.getLoginId()) {
                            GroupMemberDaoImpl.updateGroupMineRole(groupOwnerChangeEvent.getGroupId(), GroupRole.Member);
                        }
                    }
                    break;
                }
                // These four event types are accepted and deliberately do nothing here.
                case FriendCircleComments:
                case FriendCircleCommentsCancel:
                case FriendCircleLike:
                case FriendCircleLikeCancel:
                    break;
                // Looks up the group message and writes it back as Withdrawal, with its content
                // replaced by the stored record's toString() text and fromId set to the event's
                // user. A message that is not stored locally is skipped.
                case GroupMessageWithdraw: {
                    for (EventMessage eventMessage22 : hashMap5.get(eventType)) {
                        GroupUserMessageEvent groupUserMessageEvent = gson.fromJson(eventMessage22.getMessageBody(), GroupUserMessageEvent.class);
                        MessageExtra message = MessageDaoImpl.getMessage(groupUserMessageEvent.getMessageId(), groupUserMessageEvent.getGroupId(), true);
                        if (message == null) {
                            continue;
                        }
                        MessageEntity.MessageEntityBuilder builder = MessageEntity.MessageEntityBuilder.aMessageEntity()
                                .withId(message.getId()).withMessageId(message.getMessageId());
                        MessageType withdrawal = MessageType.Withdrawal;
                        MessageEntity build2 = builder.withType(withdrawal.getType()).withState(message.getState())
                                .withRead(message.isRead()).withTime(message.getTime())
                                .withContent(message.getContent()).withIsGroup(message.isGroup())
                                .withFromId(message.getFromId()).withToId(message.getToId())
                                .withRoomId(message.getRoomId()).withReplyMessageId(message.getReplyMessageId())
                                .withLoginId(message.getLoginId()).build();
                        build2.setContent(message.toString());
                        build2.setFromId(groupUserMessageEvent.getUserId());
                        build2.setType(withdrawal.getType());
                        MessageDaoImpl.updateMessage(build2);
                        LiveEventBus.get("group_message_withdraw", GroupUserMessageEvent.class).post(groupUserMessageEvent);
                    }
                    break;
                }
                // Deletes the group's messages on io, and GroupClearObserver receives the event on
                // the main thread when it finishes.
                case GroupMessageClear: {
                    for (EventMessage eventMessage23 : hashMap5.get(eventType)) {
                        GroupEvent groupEvent = gson.fromJson(eventMessage23.getMessageBody(), GroupEvent.class);
                        Completable deletion = MessageDaoRxImpl.deleteMessage(true, groupEvent.getGroupId());
                        Scheduler scheduler = Schedulers.io();
                        deletion.subscribeOn(scheduler).observeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new GroupClearObserver(groupEvent));
                    }
                    break;
                }
                // Deletes each message synchronously and posts nothing.
                case GroupMessageDelete: {
                    for (EventMessage eventMessage24 : hashMap5.get(eventType)) {
                        GroupMessageEvent groupMessageEvent = gson.fromJson(eventMessage24.getMessageBody(), GroupMessageEvent.class);
                        MessageDaoImpl.deleteMessage(true, groupMessageEvent.getGroupId(), groupMessageEvent.getMessageId());
                    }
                    break;
                }
                // Reads the members of the source group on io, maps them through
                // GroupMemberRoleMapper with the event, and inserts them. The final callback goes
                // to SkipListMapFactory on the main thread.
                case GroupProfileMerge: {
                    List<EventMessage> list14 = hashMap5.get(eventType);
                    Gson gson6 = new Gson();
                    for (EventMessage eventMessage25 : list14) {
                        GroupMigrateEvent groupMigrateEvent = gson6.fromJson(eventMessage25.getMessageBody(), GroupMigrateEvent.class);
                        Completable migration = GroupMemberDaoRxImpl.getGroupMembersRx(groupMigrateEvent.getFromGroupId()).map(new GroupMemberRoleMapper(groupMigrateEvent))
                                .flatMapCompletable(new GroupMemberInsertFunction());
                        Scheduler scheduler = Schedulers.io();
                        migration.subscribeOn(scheduler).observeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new SkipListMapFactory());
                    }
                    break;
                }
                // Only posts, so listeners reload pending join requests.
                case GroupMemberJoinRequest:
                    LiveEventBus.get("group_join_request").post("");
                    break;
                // Each event refreshes one friend's profile, and the result is ignored.
                case UserFriendChange: {
                    for (EventMessage eventMessage26 : hashMap5.get(eventType)) {
                        ProfileSync.refreshFriend(gson.fromJson(eventMessage26.getMessageBody(), FriendUserEvent.class).getFriendId(), new EmptyObserver());
                    }
                    break;
                }
                case UserGroupChange: {
                    for (EventMessage eventMessage27 : hashMap5.get(eventType)) {
                        ProfileSync.refreshGroup(gson.fromJson(eventMessage27.getMessageBody(), GroupChangeEvent.class).getGroupId(),
                                new EmptyObserver());
                    }
                    break;
                }
                // Runs once per batch no matter how many profile events arrived.
                case UserMineProfileUpdate:
                    ProfileSync.refreshMineProfile(new GroupMemberInsertFunction());
                    break;
                // Each of these three types present in a batch starts one refresh of the friend
                // groups, however many events it carries.
                case UserFriendGroupCreate:
                case UserFriendGroupChange:
                case UserFriendGroupDelete:
                    ProfileSync.refreshFriendGroups(new TreeMapFactory());
                    break;
                // Clears all messages and then all rooms in sequence through andThen; this runs
                // once per batch and PushHelper receives the result on the main thread.
                case ClearAllMessage: {
                    Completable clearing = MessageDaoRxImpl.clearAllMessage().andThen(RoomDaoRxImpl.clearAllRoom());
                    Scheduler scheduler = Schedulers.io();
                    clearing.subscribeOn(scheduler).observeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new PushHelper());
                    break;
                }
                // An EventType constant with no case here throws, and the rest of the event types
                // in the batch are then left unapplied.
                default:
                    throw new IllegalStateException("Unexpected value: " + eventType);
            }
        }
    }

    /**
     * Posts the new value only when it differs, so repeated calls with the same value are silent,
     * and the field is updated after the post.
     */
    public final void setConnTimeOut(boolean z6) {
        if (this.connTimeOut == z6) {
            return;
        }
        LiveEventBus.get("conn_time_out", Boolean.class).post(z6);
        this.connTimeOut = z6;
    }

    /**
     * Overwrites the stored password and token in the "WIND_IM_LIB" MMKV store with empty strings.
     * It then disconnects the HTTP connection only; other connections, the database and the cached
     * instance stay as they are.
     */
    public final void logout() {
        MMKV p5 = MMKV.mmkvWithID("WIND_IM_LIB");
        p5.encode("password", "");
        p5.encode("token", "");
        ConnectionType connectionType = ConnectionType.HTTP;
        HashMap connections = this.connections;
        if (connections.containsKey(connectionType)) {
            BaseConnection baseConnection = (BaseConnection) connections.get(connectionType);
            if (baseConnection != null) {
                baseConnection.disConnection();
            }
        }
    }

    /**
     * The two keys of the connections map.
     */
    public enum ConnectionType
    {
        HTTP,
        WS
    }

    /**
     * Android creates content providers at app startup, before Application.onCreate, so this
     * provider records the Application early. It uses the provider's context when there is one and
     * falls back to reflection otherwise, then returns true so the provider counts as loaded.
     */
    public static final class FileProvider4IMClient extends FileProvider
    {
        @Override
        public final boolean onCreate() {
            Context context = getContext();
            if (context == null) {
                WindClient.setApplication(WindClient.resolveApplication());
            } else {
                WindClient.setApplication((Application) context.getApplicationContext());
            }
            return true;
        }
    }
}
