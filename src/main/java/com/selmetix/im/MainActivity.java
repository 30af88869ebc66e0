package com.selmetix.im;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.connect.http.HttpConnection;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import app.R;
import app.databinding.SplashBinding;
import app.event.UnreadCountObserver;
import app.event.UnreadCountObserver2;
import app.lifecycle.LifecycleActivity;
import app.track.UserSession;
import util.AccountFormatter;

/**
 * Launcher and splash. Probes the server's domain names (the "wind.server.domains" setting,
 * default localhost) with each resolver, takes the host that answered most often (or, after the
 * time-out, the first configured domain), points WindClient at it on the "wind.server.port"
 * setting, then opens the login screen, or the home screen when a login is stored.
 */
public class MainActivity extends LifecycleActivity {

    /** Probe answers of the resolver/host race (counted by UnreadCountObserver2). */
    public static final String DNS_RESULT = "get_dns_result_v2";
    /** Answers of the fallback lookups (DnsErrorReporter posts these; UnreadCountObserver). */
    public static final String DNS_RESET = "get_dns_reset_v3";

    /** System property with the server port; default 8090, the server stand-in's port. */
    public static final String PORT_PROPERTY = "wind.server.port";
    public static final int DEFAULT_PORT = 8090;
    /** System property: "false" for a server that speaks plain HTTP (the loopback stand-in); else HTTPS. */
    public static final String HTTPS_PROPERTY = "wind.server.https";

    /** How long the splash waits for the probes. */
    public static final long DNS_TIMEOUT_MS = 3000;

    private static final Pattern HOST = Pattern.compile("[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*");

    public SplashBinding binding;

    public int retryCountA;
    public int retryCountB;
    public final List<String> retryHostsA = new ArrayList<>();
    public final List<String> retryHostsB = new ArrayList<>();
    /** Set once a result is being handled, so only one of observers and time-out routes on. */
    public boolean retrying;
    public Timer timer;

    private ExecutorService probes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        LiveEventBus.get(DNS_RESET, String.class).observe(this, new UnreadCountObserver(this));
        LiveEventBus.get(DNS_RESULT, String.class).observe(this, new UnreadCountObserver2(this));

        timer = new Timer("splash-dns", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (!retrying && !isFinishing()) {
                        retrying = true;
                        handleDnsResult(mostFrequent(retryHostsB), true);
                    }
                });
            }
        }, DNS_TIMEOUT_MS);

        probes = Executors.newFixedThreadPool(2);
        for (final String host : AccountFormatter.getHostList()) {
            for (final String resolver : AccountFormatter.getResolverList()) {
                probes.execute(() -> LiveEventBus.get(DNS_RESULT, String.class).post(probe(host, resolver)));
            }
        }
    }

    /** The host itself when the resolver finds an address for it, else "". */
    static String probe(String host, String resolver) {
        try {
            InetAddress.getByName(host);
            return host;
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether the answer is a host name or address the client can use. */
    public boolean isDomainResolvable(String host) {
        return host != null && HOST.matcher(host).matches();
    }

    /** The answer given most often; the first of equals wins; "" for none. */
    public static String mostFrequent(List<String> hosts) {
        Map<String, Integer> counts = new HashMap<>();
        String best = "";
        int bestCount = 0;
        for (String host : hosts) {
            int count = counts.containsKey(host) ? counts.get(host) + 1 : 1;
            counts.put(host, count);
            if (count > bestCount) {
                best = host;
                bestCount = count;
            }
        }
        return best;
    }

    /**
     * Uses the chosen host (the first configured domain when none answered), then routes on.
     */
    public void handleDnsResult(String host, boolean timedOut) {
        if (timer != null) {
            timer.cancel();
        }
        if (TextUtils.isEmpty(host)) {
            host = AccountFormatter.getDomains().get(0);
        }
        connect(host, serverPort());
        String path = TextUtils.isEmpty(UserSession.getToken()) ? "/wind/login" : "/home/kit/";
        ARouter.getInstance().build(path).navigation(this);
        finish();
    }

    /** Points WindClient at host:port (HTTPS unless the "wind.server.https" setting is false) and opens its HTTP connection there. */
    public static void connect(String host, int port) {
        WindClient client = WindClient.getInstance();
        client.host = host;
        client.port = port;
        client.useHttps = Boolean.parseBoolean(System.getProperty(HTTPS_PROPERTY, "true"));
        client.connections.put(WindClient.ConnectionType.HTTP, new HttpConnection(client));
    }

    static int serverPort() {
        try {
            return Integer.parseInt(System.getProperty(PORT_PROPERTY, String.valueOf(DEFAULT_PORT)));
        } catch (NumberFormatException e) {
            return DEFAULT_PORT;
        }
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (probes != null) {
            probes.shutdownNow();
        }
        super.onDestroy();
    }
}
