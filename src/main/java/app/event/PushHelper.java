/*
 * Bundles several unrelated callbacks in one class: RSA public-key encryption returned as Base64,
 * a static registry of activities with a finish-all-but-one helper, Glide image loading,
 * push-layer handlers that build and send or log wake-up payloads, a Gson map constructor, and a
 * completion callback that broadcasts clear events. Shared state is static: a lazily created
 * singleton and the activities map, both created by getInstance, which must run before
 * finishActivitiesExcept reads the map.
 */
package app.event;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.internal.ObjectConstructor;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.xiaomi.push.service.XMPushService;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import android.util.Base64;

import app.track.d6_2;
import app.track.g2_2;
import app.track.g5_2;
import app.track.i5_2;
import app.track.k2_2;
import app.track.k5_2;
import app.track.n6_2;
import app.track.o2_2;
import app.track.v0_2;

import app.db.x0_2;

import w.r_2;

public final class PushHelper implements CompletableObserver, ObjectConstructor, e4.c_2, x0_2, o2_2, z.b_2 {

    /**
     * Name-keyed map of activities; its values are cast to Activity when they are finished.
     */
    public static HashMap activities;
    public static PushHelper instance;

    public PushHelper() {
    }

    /**
     * Encrypts with RSA/OAEP (SHA-1, MGF1); a null key and each listed cipher failure yield an
     * empty array instead of throwing, so callers get empty output rather than an error.
     */
    public static byte[] encryptWithPublicKey(PublicKey publicKey, byte[] data) {
        try {
            if (publicKey == null) {
                throw new UnsupportedEncodingException("The loaded public key is null");
            }
            // OAEP with SHA-1 caps the plaintext at the key's byte length minus 42: a 2048-bit key
            // takes at most 256 - 42 = 214 bytes, and longer data ends in
            // IllegalBlockSizeException and so in an empty result.
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-1ANDMGF1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (UnsupportedEncodingException e) {

            return new byte[0];
        } catch (NoSuchAlgorithmException e) {

            return new byte[0];
        } catch (InvalidKeyException e) {

            return new byte[0];
        } catch (NoSuchPaddingException e) {

            return new byte[0];
        } catch (BadPaddingException e) {

            return new byte[0];
        } catch (IllegalBlockSizeException e) {

            return new byte[0];
        }
    }

    public static void finishActivitiesExcept(String name) {
        Iterator it = activities.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            // Every entry except the named one is finished; the entries remain in the map
            // afterwards.
            if (!key.equals(name)) {
                ((Activity) activities.get(key)).finish();
            }
        }
    }

    /**
     * Creates the singleton and, independently, the activities map on first use, so a map exists
     * after any call.
     */
    public static PushHelper getInstance() {
        if (instance == null) {
            instance = new PushHelper(3);
        }
        if (activities == null) {
            activities = new HashMap();
        }
        return instance;
    }

    /**
     * Loads the URI as a bitmap scaled to a size-by-size square, e.g. 120 gives 120x120,
     * centre-cropped to fill it, with the drawable shown until the load finishes.
     */
    public static void loadImage(Context context, int size, Drawable drawable, ImageView imageView, Uri uri) {
        Glide.with(context).asBitmap().load(uri).apply(((RequestOptions) new RequestOptions().override(size, size).placeholder(drawable)).centerCrop()).into(imageView);
    }

    @Override
    public final String a(Context context) {
        return null;
    }

    /**
     * Encodes the text as UTF-8 and delegates to e, so the result is Base64 ciphertext or "" on
     * failure.
     */
    @Override
    public final String d(String publicKey, String content) {
        try {
            return e(publicKey, content.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {

            return "";
        }
    }

    @Override
    public final String e(String publicKey, byte[] data) {
        // Null or empty input returns "" before any key parsing.
        if (data == null || data.length == 0) {
            return "";
        }
        try {
            // The key string must be Base64 without line wraps of an X.509-encoded RSA public key.
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP));
            // The result is "" when the key spec or algorithm is rejected. If the cipher itself
            // fails, the empty byte array from encryptWithPublicKey is encoded (to "").
            return Base64.encodeToString(encryptWithPublicKey(KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec), data), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {

            return "";
        } catch (InvalidKeySpecException e) {

            return "";
        }
    }

    /**
     * Fills a request with context-derived fields, the awake_app_response tag and the given map,
     * converts it to bytes and sends those only when the context is an XMPushService; any other
     * context only logs.
     */
    @Override
    public final void f(Context context, HashMap hashMap) {
        d6_2 request = new d6_2();
        request.d = k2_2.a(context).c;
        request.m = k2_2.a(context).d;
        request.e = "awake_app_response";
        request.c = v0_2.f();
        request.h = hashMap;
        byte[] data = n6_2.c(com.xiaomi.push.service.j_2.d(request.m, request.d, request, i5_2.Notification, true));
        if (context instanceof XMPushService) {
            lh.b_2.d("MoleInfo : send data directly in pushLayer " + request.c);
            ((XMPushService) context).a(context.getPackageName(), data, true);
            return;
        }
        lh.b_2.d("MoleInfo : context is not correct in pushLayer " + request.c);
    }

    @Override
    public final void g(String key, r_2 value) {
    }

    @Override
    public final r_2 get(String key) {
        return null;
    }

    /**
     * Only logs; nothing is sent.
     */
    @Override
    public final void h(Context context, HashMap hashMap) {
        lh.b_2.d("MoleInfo\uff1a\u3000" + g2_2.b(hashMap));
    }

    /**
     * Does nothing when g5_2.a returns null; otherwise builds a wake_up_app item carrying a string
     * made from the map and the client's own package name, and passes it to the client.
     */
    @Override
    public final void i(Context context, HashMap hashMap) {
        g5_2 client = g5_2.a(context);
        if (client != null) {
            String payload = g2_2.a(hashMap);
            Context appContext = (Context) client.b;
            String packageName = appContext.getPackageName();
            String packageName2 = appContext.getPackageName();
            k5_2 item = new k5_2();
            item.g = "category_awake_app";
            item.c = "wake_up_app";
            item.b(1L);
            item.b = payload;
            item.f = true;
            item.p.set(2, true);
            item.a = "push_sdk_channel";
            item.h = packageName2;
            client.b(item, packageName);
        }
    }

    @Override
    public final String j(String str, String content) {
        return "";
    }

    @Override
    public final Object construct() {
        return new LinkedHashMap();
    }

    /**
     * Signals a global clear: an empty room id, and -1 rather than a specific id on both the user
     * and group message clear channels.
     */
    @Override
    public final void onComplete() {
        LiveEventBus.get("room_clear", String.class).post("");
        LiveEventBus.get("user_message_clear", Long.class).post(Long.valueOf(-1));
        LiveEventBus.get("group_message_clear", Long.class).post(Long.valueOf(-1));
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void release() {
    }

    public PushHelper(int mode) {
    }
}
