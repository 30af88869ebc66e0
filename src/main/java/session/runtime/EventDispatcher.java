/*
 * Routes numbered messages to the message store, session manager and crash bridge, and persists
 * session packets through the `MessageItemBase` singleton. A static application context is set
 * once by `initAppContext` and used to fetch that singleton on every call, so it should be set
 * before any handler runs. `handleEvent` switches on the message code and keeps most session state
 * in `SessionManager` static fields and shared preferences. The instant-start and session-start
 * handlers set `instantReady` and `sessionReady` under `eb.lock`, and `onNetworkAvailable` reads
 * both flags under the same lock to re-post their follow-up messages. Most handlers swallow every
 * `Throwable`, so a failing message never stops the dispatcher.
 */
package session.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.crypto.AlwaysTruePolicy;
import app.crypto.KeyHolder;

import app.db.CacheManager;
import app.db.EventStore;
import app.db.MessageItemBase;
import app.db.ReportCollector;
import app.db.SessionManager;
import app.db.SessionTracker;

import app.track.UserSession;

import util.AccountFormatter;
import app.env.AppInfo;
import app.cache.LocalStore;
import app.config.FeatureFlags;
import app.debug.DebugConfig;
import app.platform.ContextHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import preview.MatissePreviewBase;
import message.MessageSender;
import app.message.SessionPacketStore;
import app.track.StorageHelper;

/**
 * 事件分发类
 */
public final class EventDispatcher implements SessionPacketStore, MatissePreviewBase {

	/**
	 * Log tag shared by every log call in this class.
	 */
	private static final String TAG = "MobclickRT";

	/**
	 * Holds the application context rather than the caller's context, so this static field never
	 * keeps a short-lived component reachable; it stays null until `initAppContext` gets a
	 * non-null context.
	 */
	public static Context appContext;

	/**
	 * The holder idiom lets the JVM create `INSTANCE` on first access of this nested class; that
	 * instance is the third argument of every `MessageSender.sendMessage` call here.
	 */
	public static final class SingletonHolder {
		public static final EventDispatcher INSTANCE = new EventDispatcher();
	}

	/**
	 * The first non-null context wins: later calls are ignored even with a different context, and
	 * a null argument leaves the field unset.
	 */
	public static void initAppContext(final Context ctx) {
		if (appContext != null || ctx == null) {
			return;
		}
		appContext = ctx.getApplicationContext();
	}

	/**
	 * `getInstance` is called first so the store exists, built with `appContext`, before the
	 * static `cacheSession` uses it.
	 */
	@Override
	public final void saveSessionPacket(JSONObject jsonObject) {
		// 保存session包
		MessageItemBase.getInstance(appContext);
		MessageItemBase.cacheSession(jsonObject);
	}

	/**
	 * `expMills` is passed unchanged to `loadSession`, which decides what the packet's age limit
	 * means.
	 */
	@Override
	public final JSONObject getSessionPacket(long expMills) {
		// 获取session包
		MessageItemBase eb = MessageItemBase.getInstance(appContext);
		return eb.loadSession(expMills);
	}

	@Override
	public final void flushSessionPacket() {
		MessageItemBase.getInstance(appContext);
	}

	/**
	 * 网络可用时,重新构建未完成的instant/session数据包
	 */
	@Override
	public final void onNetworkAvailable() {
		// Nothing happens until the store has a context. Each flag is read in its own block on
		// `eb.lock`, the same lock the 4352 and 4103 handlers use to set them. Both messages can
		// be posted in one call: 4353 first, then 4354.
		MessageItemBase eb = MessageItemBase.getInstance(appContext);

		if (MessageItemBase.context != null) {
			synchronized (eb.lock) {
				if (eb.instantReady) {
					AccountFormatter.logInfo(TAG, "--->>> network is now available, rebuild instant session data packet.");
					Context ctx = MessageItemBase.context;
					initAppContext(ctx);
					MessageSender.sendMessage(ctx, //
							4353, //
							SingletonHolder.INSTANCE, //
							null);
				}
			}
			synchronized (eb.lock) {
				if (eb.sessionReady) {
					Context ctx = MessageItemBase.context;
					initAppContext(ctx);
					MessageSender.sendMessage(ctx, //
							4354, //
							SingletonHolder.INSTANCE, //
							null);
				}
			}
		}

	}

	/**
	 * 回调接口
	 */
	@Override
	public final void handleEvent(int what, Object args) {
		// Fetches the store before the switch, so every case below shares the same instance.
		MessageItemBase eb = MessageItemBase.getInstance(appContext);

		switch (what) {
			// When online, the event is saved, and an envelope is built unless `__i` is "-1". For
			// example, {"__i":"-1"} is only saved, while {"__i":"7"} is saved and then built with
			// false. When offline, local storage is initialised and the event is saved without
			// building.
			case 4097: {
				try {
					if (AppInfo.isOnline(MessageItemBase.context)) {
						if (args != null) {
							eb.saveEvent(args);
						}

						boolean isEvent = "-1".equals(((JSONObject) args).optString("__i"));
						if (!isEvent) {
							eb.buildEnvelope(false);
						}
					} else {
						// 网络不可用，进入缓存模式
						LocalStore.getInstance(MessageItemBase.context);
						// 初始化
						StorageHelper.init(MessageItemBase.context);

						JSONArray tempCaches = new JSONArray();
						tempCaches.put(args);
						if (args != null) {
							eb.saveEvent(args);
						}
					}
				} catch (Throwable anyException) {
				}
				break;
			}
			// Same as the online path of 4097, but without a network check.
			case 4098: {
				try {
					if (args != null) {
						eb.saveEvent(args);
					}
					boolean isEvent = "-1".equals(((JSONObject) args).optString("__i"));
					if (!isEvent) {
						eb.buildEnvelope(false);
					}
				} catch (Throwable anyException) {
				}
				break;
			}
			// When online, the event is saved and the store state is refreshed with no envelope
			// build; when offline, it is only saved after the local stores are initialised.
			case 4355: {
				try {
					if (AppInfo.isOnline(MessageItemBase.context)) {
						if (args != null) {
							eb.saveEvent(args);
							eb.refreshState();
						}
					} else {
						// 网络不可用，进入缓存模式
						LocalStore.getInstance(MessageItemBase.context);
						// 初始化
						StorageHelper.init(MessageItemBase.context);

						JSONArray caches = new JSONArray();
						caches.put(args);
						if (args != null) {
							eb.saveEvent(args);
						}
					}
				} catch (Throwable anyException) {
				}
				break;
			}
			// Trims cached data for the store's context.
			case 4099: {
				CacheManager.trim(MessageItemBase.context);
				break;
			}
			// Hands report collection the store's context.
			case 4100: {
				ReportCollector.collect(MessageItemBase.context);
				break;
			}
			// Crash-bridge cases 8195 to 8201 each act on the `CrashLibBridge` singleton; only
			// 8195, 8199 and 8200 pass `args` on.
			case 8195: {
				Context ctx = CrashLibBridge.context;

				CrashLibBridge crashLibBridge = CrashLibBridge.SingletonHolder.INSTANCE;
				crashLibBridge.handleSignal(args);
				break;
			}
			case 8196: {
				Context ctx = CrashLibBridge.context;

				CrashLibBridge jniBridge = CrashLibBridge.SingletonHolder.INSTANCE;
				jniBridge.reset();
				break;
			}
			case 8197: {
				Context ctx = CrashLibBridge.context;

				CrashLibBridge coreBridge = CrashLibBridge.SingletonHolder.INSTANCE;
				coreBridge.flush();
				break;
			}
			case 8201: {
				Context ctx = CrashLibBridge.context;

				CrashLibBridge crashLibBridgeInstance = CrashLibBridge.SingletonHolder.INSTANCE;
				crashLibBridgeInstance.handleData(null);
				break;
			}
			// 8199 and 8200 share one path that passes `args` to `handleData`, unlike 8201, which
			// passes null.
			case 8199:
			case 8200: {
				Context ctx = CrashLibBridge.context;

				CrashLibBridge jniBridge = CrashLibBridge.SingletonHolder.INSTANCE;
				jniBridge.handleData(args);
				break;
			}
			// 会话事件
			case 4353: {
				// Only marks the store busy; `onNetworkAvailable` re-posts this code once
				// `instantReady` is set.
				eb.setBusy(true);

				break;
			}
			// `args` is an optional Long start time; when it is null, the current time is used.
			case 4352: {
				AccountFormatter.logInfo(TAG, "--->>> INSTANT_SESSION_START");
				Context ctx = MessageItemBase.context;
				try {
					if (SessionManager.sessionContext == null) {
						SessionManager.sessionContext = ContextHelper.getContext(ctx);
					}
					long currentTimeMillis;
					if (args == null) {
						currentTimeMillis = System.currentTimeMillis();
					} else {
						currentTimeMillis = (Long) args;
					}
					SharedPreferences sp = AccountFormatter.getPreferences(SessionManager.sessionContext);
					if (sp != null) {
						SessionManager.lastActivityEndTime = sp.getLong("a_end_time", 0L);
						AccountFormatter.logInfo(TAG, "------>>> lastActivityEndTime: " + SessionManager.lastActivityEndTime);
						String lastVersionName = sp.getString("versionname", "");
						String versionName = AppInfo.getVersionName(SessionManager.sessionContext);
						SharedPreferences.Editor editor = sp.edit();
						if (editor != null) {
							// Three outcomes. A non-empty stored version name that differs from
							// the current one forces a new session (busy, flag true). Otherwise an
							// expired session starts anew with flag false. Otherwise nothing
							// changes and `sessionChanged` is cleared. For example, stored "1.0"
							// with current "1.1" takes the first branch, while an empty stored
							// name falls through to the expiry check.
							if (!TextUtils.isEmpty(lastVersionName) && !lastVersionName.equals(versionName)) {
								AccountFormatter.logInfo(TAG, "--->>> requestNewInstantSessionIf: version upgrade");
								editor.putLong("session_start_time", currentTimeMillis);
								editor.commit();
								MessageItemBase.getInstance(SessionManager.sessionContext).setBusy(true);
								AccountFormatter.logInfo(TAG, "--->>> force generate new session: session id = " + SessionTracker.getInstance().getSessionId(SessionManager.sessionContext));
								SessionManager.sessionChanged = true;
								SessionManager.startSession(SessionManager.sessionContext, currentTimeMillis, true);
							} else if (SessionTracker.getInstance().isSessionExpired(SessionManager.sessionContext)) {
								AccountFormatter.logInfo(TAG, "--->>> More then 30 sec from last session.");
								SessionManager.sessionChanged = true;
								editor.putLong("session_start_time", currentTimeMillis);
								editor.commit();
								SessionManager.startSession(SessionManager.sessionContext, currentTimeMillis, false);
							} else {
								AccountFormatter.logInfo(TAG, "--->>> less then 30 sec from last session, do nothing.");
								SessionManager.sessionChanged = false;
							}
						}
					}
				} catch (Throwable ignored) {
				}
				// Set even when the block above threw or did nothing, so a later network change
				// can still post 4353.
				synchronized (eb.lock) {
					eb.instantReady = true;
				}
				break;
			}

			// Reloads and refreshes state before building with true. This code is also posted by
			// 8208 and `onNetworkAvailable`.
			case 4354: {
				eb.loadState(MessageItemBase.context);
				eb.refreshState();

				eb.buildEnvelope(true);
				break;
			}

			// `args` must be a Long; a null or another type throws inside the try, and
			// `sessionReady` is still set below.
			case 4103: {
				AccountFormatter.logInfo(TAG, "--->>> START_SESSION");
				Context ctx = MessageItemBase.context;
				try {
					if (SessionManager.sessionContext == null && ctx != null) {
						SessionManager.sessionContext = ctx.getApplicationContext();
					}
					long startTime = (Long) args;
					SharedPreferences sp = AccountFormatter.getPreferences(SessionManager.sessionContext);
					if (sp != null) {
						SharedPreferences.Editor editor = sp.edit();
						if (editor != null) {
							String lastVersionName = sp.getString("versionname", "");
							String versionName = AppInfo.getVersionName(SessionManager.sessionContext);
							// The upgrade branch copies the previous date, version and code into
							// the vers_* keys before overwriting `versioncode` and `versionname`.
							// For example, stored "1.0" with current "2.0" leaves vers_name "1.0"
							// and versionname "2.0". A non-numeric version code makes `parseInt`
							// throw, which skips the rest of this branch.
							if (!TextUtils.isEmpty(lastVersionName) && !lastVersionName.equals(versionName)) {
								// 应用版本升级
								AccountFormatter.logInfo(TAG, "--->>> onStartSessionInternal: upgrade version: " + lastVersionName + "-> " + versionName);
								int preVersionCode = sp.getInt("versioncode", 0);
								String preDate = sp.getString("pre_date", "");
								String preVersion = sp.getString("pre_version", "");
								String curVersion = sp.getString("versionname", "");
								editor.putInt("versioncode", Integer.parseInt(AppInfo.getVersionCode(ctx)));
								editor.putString("versionname", versionName);
								editor.putString("vers_date", preDate);
								editor.putString("vers_pre_version", preVersion);
								editor.putString("cur_version", curVersion);
								editor.putInt("vers_code", preVersionCode);
								editor.putString("vers_name", lastVersionName);
								editor.commit();
								if (SessionManager.pendingForegroundCount) {
									SessionManager.pendingForegroundCount = false;
								}
								// A session is closed and flushed only if the 4352 handler flagged
								// a change.
								if (SessionManager.sessionChanged) {
									SessionManager.sessionChanged = false;
									SessionManager.closeSession(SessionManager.sessionContext, startTime, true);
									SessionManager.flushPendingSession(SessionManager.sessionContext);
								}
							} else {
								// The first run stores the current version, so a later start can
								// detect an upgrade through the branch above.
								if (TextUtils.isEmpty(lastVersionName)) {
									editor.putInt("versioncode", Integer.parseInt(AppInfo.getVersionCode(ctx)));
									editor.putString("versionname", versionName);
									editor.commit();
								}
								// If 4352 flagged a change, a fresh id is generated. Otherwise the
								// stored `session_id` is reused and the activity times are reset,
								// with the end time set to 0, to extend the session.
								if (SessionManager.sessionChanged) {
									SessionManager.sessionChanged = false;
									if (SessionManager.pendingForegroundCount) {
										SessionManager.pendingForegroundCount = false;
									}
									SessionManager.sessionId = SessionManager.newSessionId(ctx);
									AccountFormatter.logInfo(TAG, "mSessionChanged flag has been set, Start new session: " + SessionManager.sessionId);
								} else {
									SessionManager.sessionId = sp.getString("session_id", null);
									editor.putLong("a_start_time", startTime);
									editor.putLong("a_end_time", 0L);
									editor.commit();
									AccountFormatter.logInfo(TAG, "Extend current session: " + SessionManager.sessionId);
									// A pending foreground count is sent at once (0 ms delay), but
									// only when the `header_foreground_count` feature is enabled.
									if (SessionManager.pendingForegroundCount) {
										SessionManager.pendingForegroundCount = false;
										if (FeatureFlags.isEnabled("header_foreground_count")) {
											Context sessionCtx = SessionManager.sessionContext;
											initAppContext(sessionCtx);
											MessageSender.sendDelayedMessage(sessionCtx, 0L);
										}
									}
									MessageItemBase.getInstance(ctx).loadState(ctx);
									MessageItemBase.getInstance(ctx).refreshState();
									MessageItemBase.getInstance(SessionManager.sessionContext).buildEnvelope(false);
								}
							}
						}
					}
				} catch (Throwable ignored) {
				}
				// Marks the session as started for `onNetworkAvailable`, whatever the outcome
				// above.
				synchronized (eb.lock) {
					eb.sessionReady = true;
				}
				break;
			}
			case 4104: {
				Context ctx = MessageItemBase.context;
				// Activity events are forwarded unchanged to `SessionManager` with the store's
				// context.
				SessionManager.handleActivityEvent(ctx, args);
				break;
			}
			case 4105: {
				// Only refreshes store state; no envelope is built.
				eb.refreshState();
				break;
			}
			case 4106: {
				try {
					// `__ii` is removed from the caller's own object before it is serialised, so
					// the stored text lacks the id. For example, {"__ii":"a","k":1} is saved under
					// id "a" as {"k":1}. A missing or empty id stores nothing.
					if (args != null && ((JSONObject) args).length() > 0) {
						JSONObject jo = (JSONObject) args;
						String id = null;
						if (jo.has("__ii")) {
							id = jo.optString("__ii");
							jo.remove("__ii");
						}
						if (!TextUtils.isEmpty(id)) {
							EventStore.getInstance(MessageItemBase.context);
							String param = args.toString();

							final int pos = 2;
							EventStore.save(pos, id, param);
						}
					}
				} catch (Throwable anyException) {
				}
				break;
			}
			case 8210: {
				// 如果是debug模式,则不刷新数据
				AccountFormatter.logInfo(TAG, "--->>> recv BUILD_ENVELOPE_IMMEDIATELY.");
				// Builds only when online and when the current policy is not an
				// `AlwaysTruePolicy`.
				try {
					if (AppInfo.isOnline(MessageItemBase.context)) {
						boolean dev = (eb.policy.current() instanceof AlwaysTruePolicy);
						if (!dev) {
							// 只有在非debug时才刷新缓存数据
							eb.buildEnvelope(true);
						}
					}
				} catch (Throwable anyException) {
				}
				break;
			}
			case 8209: {
				// Clears the busy mark that 4353, 4101 and 4102 set.
				eb.setBusy(false);

				break;
			}
			case 8208: {
				AccountFormatter.logInfo(TAG, "--->>> receive DELAY_BUILD_ENVELOPE event.");
				Context ctx = MessageItemBase.context;
				initAppContext(ctx);
				// Posts 8209 and then 4354, so the busy mark is cleared and an envelope is
				// rebuilt.
				MessageSender.sendMessage(ctx, //
						8209, //
						SingletonHolder.INSTANCE, //
						null);

				Context ctxEbs = MessageItemBase.context;

				initAppContext(ctxEbs);

				MessageSender.sendMessage(ctxEbs, //
						4354, //
						SingletonHolder.INSTANCE, //
						null);
				break;
			}

			case 4356:
			{
				// Runs only when both reflective crash-library members are present. If either
				// `uid` or `provider` is missing, both stay "", and the setter is still invoked
				// with two empty strings.
				if (args != null) {
					if (MessageItemBase.crashLibClass != null && MessageItemBase.crashLibSetter != null) {
						AccountFormatter.logInfo(TAG, "--->>> PROFILE_CHANGE_NOTIFY");
						try {
							String pr = "";
							String uid = "";
							if (args instanceof JSONObject) {
								JSONObject json = ((JSONObject) args);
								if (json.has("uid") && json.has("provider")) {
									pr = json.getString("provider");
									uid = json.getString("uid");
								}
								if (MessageItemBase.crashLibClass != null && MessageItemBase.crashLibSetter != null) {
									try {
										MessageItemBase.crashLibSetter.invoke(MessageItemBase.crashLibClass, uid, pr);
									} catch (Throwable t) {
										AccountFormatter.logError(TAG, "--->>> reflect call setPuidAndProvider method of crash lib failed.");
									}
								}
							}
						} catch (Throwable t) {
							// do nothing.
						}
					}
				}
				break;
			}
			// 逻辑事件
			case 4101:
				// Sign-in needs `provider`, `uid` and `ts`; a missing key throws a JSONException
				// that the catch swallows, leaving the store busy.
				AccountFormatter.logInfo(TAG, "--->>> PROFILE_SIGNIN");
				eb.setBusy(true);
				try {
					eb.loadState(MessageItemBase.context);
					eb.refreshState();

					if (args != null && ((JSONObject) args).length() > 0) {
						JSONObject tjo = (JSONObject) args;
						String pr = tjo.getString("provider");
						String puid = tjo.getString("uid");
						long vt = tjo.getLong("ts");
						String[] ids = UserSession.getProfile(MessageItemBase.context);

						// Acts only when the profile differs from the stored one. For example,
						// stored ["p","u1"] with incoming uid "u2" starts a new session. The order
						// is: write the start time, close the old session, save the profile, force
						// a new session, and flush only if the close returned true.
						if (!(ids != null && pr.equals(ids[0]) && puid.equals(ids[1]))) {
							SharedPreferences sp = AccountFormatter.getPreferences(SessionManager.sessionContext);
							if (sp != null) {
								SharedPreferences.Editor editor = sp.edit();
								if (editor != null) {
									editor.putLong("session_start_time", vt);
									editor.commit();
								}
							}
							String sessionId = SessionTracker.getInstance().getSessionId(MessageItemBase.context);
							boolean rsp = SessionManager.closeSession(MessageItemBase.context, vt, false);

							UserSession.saveProfile(MessageItemBase.context, pr, puid);
							AccountFormatter.logInfo(TAG, "--->>> onProfileSignIn: force generate new session: session id = " + sessionId);
							SessionManager.startSession(MessageItemBase.context, vt, true);
							if (rsp) {
								SessionManager.flushPendingSession(MessageItemBase.context);
							}
						}
					}
				} catch (Throwable e) {
				}
				break;
			case 4102:
				AccountFormatter.logInfo(TAG, "--->>> PROFILE_SIGNOFF");
				// Sign-off also leaves the store busy until 8209 clears it.
				eb.setBusy(true);
				try {
					if (args != null && ((JSONObject) args).length() > 0) {
						JSONObject jo = (JSONObject) args;
						long time = jo.getLong("ts");
						eb.loadState(MessageItemBase.context);
						eb.refreshState();
						String[] strings = UserSession.getProfile(MessageItemBase.context);
						// Acts only when a stored profile has both parts non-empty; the profile is
						// cleared before the new session starts.
						if (!(strings == null || TextUtils.isEmpty(strings[0]) || TextUtils.isEmpty(strings[1]))) {

							SharedPreferences sp = AccountFormatter.getPreferences(SessionManager.sessionContext);
							if (sp != null) {
								SharedPreferences.Editor editor = sp.edit();
								if (editor != null) {
									editor.putLong("session_start_time", time);
									editor.commit();
								}
							}
							AccountFormatter.logInfo(TAG, "--->>> onProfileSignIn: force generate new session: session id = " + SessionTracker.getInstance().getSessionId(MessageItemBase.context));
							// force generate new session
							boolean rsp = SessionManager.closeSession(MessageItemBase.context, time, false);
							UserSession.clearProfile(MessageItemBase.context);
							SessionManager.startSession(MessageItemBase.context, time, true);
							if (rsp) {
								SessionManager.flushPendingSession(MessageItemBase.context);
							}
						}
					}
				} catch (Throwable anyException) {
				}
				break;
			case 8213:
				// 前台次数计数
				if (FeatureFlags.isEnabled("header_foreground_count")) {
					// `fg_count` is incremented only when a key is present; for example, 3 becomes
					// 4. The 5000 ms delayed message below is sent whenever the feature is
					// enabled, even without a key.
					if (KeyHolder.getKey() != null) {
						SharedPreferences sp = AccountFormatter.getPreferences(SessionManager.sessionContext);
						if (sp != null) {
							long fgCount = sp.getLong("fg_count", 0);
							SharedPreferences.Editor editor = sp.edit();
							if (editor != null) {
								editor.putLong("fg_count", fgCount + 1);
								editor.commit();
							}
						}
					}

					Context ctx = MessageItemBase.context;
					initAppContext(ctx);
					MessageSender.sendDelayedMessage(ctx, 5000L);
				}
				break;
			case 8214:
				if (args == null || !(args instanceof JSONObject)) {
					break;
				}
				try {
					JSONObject config = (JSONObject) args;
					String startTime = config.optString("startTime");
					String period = config.optString("period");
					String debugKey = config.optString("debugkey");

					// All three values must be non-empty; a partial config writes nothing, so the
					// stored debug settings stay consistent.
					if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(period) && !TextUtils.isEmpty(debugKey)) {
						DebugConfig.set(MessageItemBase.context, "startTime", startTime);
						DebugConfig.set(MessageItemBase.context, "period", period);
						DebugConfig.set(MessageItemBase.context, "debugkey", debugKey);
					}
				} catch (Throwable anyException) {
				}
				break;
			case 8215:
				// Removes the stored debug settings for the store's context.
				DebugConfig.clear(MessageItemBase.context);
				break;
			default:
				break;
		}
	}

}
