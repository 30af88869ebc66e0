/*
 * Background task that resolves one configured domain through one configured DNS server, picking
 * DNS-over-HTTPS or UDP from the server URL. The first answer record is broadcast on an event bus.
 * On failure it records a network error report in a shared list and still broadcasts, so listeners
 * hear back in both cases.
 */
package app.dns;

import android.content.Context;
import android.os.Build;

import com.jeremyliao.liveeventbus.LiveEventBus;

import util.AccountFormatter;
import app.api.request.NetworkErrorReport;
import app.track.UserSession;
import app.util2.AppVersion;

import dnsquery.DnsCache;
import dnsquery.DnsLookup;
import dnsquery.UdpResolver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class DnsErrorReporter implements Runnable {
    public final Context context;
    public final int dnsIndex;
    public final int serverIndex;

    public DnsErrorReporter(Context context, int serverIndex, int dnsIndex) {
        this.serverIndex = serverIndex;
        this.dnsIndex = dnsIndex;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both indexes are used on every path, including the error report, so they must be valid
        // for the domain and server lists.
        int serverIndex = this.serverIndex;
        int dnsIndex = this.dnsIndex;
        ArrayList servers = DnsUtils.servers;
        DnsCache gcNode = new DnsCache();
        String dns = "";
        try {
            final DnsLookup client_v2 = new DnsLookup((String) AccountFormatter.getDomains().get(serverIndex));
            client_v2.resolver = ((String) servers.get(dnsIndex)).startsWith("https://") ? new DohSender((String) servers.get(dnsIndex)) : new UdpResolver((String) servers.get(dnsIndex));
            // A fresh empty cache marked temporary means the lookup does not reuse earlier
            // answers.
            client_v2.cache = new DnsCache(0);
            client_v2.temporaryCache = true;
            // Only the first answer record is kept. An empty answer array throws here and takes
            // the error path.
            dns = dns + client_v2.run()[0].rdataToString();
            // Double quotes are stripped before posting, so TXT-style answers arrive without their
            // surrounding quotes.
            LiveEventBus.get("get_dns_reset_v3", String.class).post(dns.replaceAll("\"", ""));
        } catch (Exception ex) {
            NetworkErrorReport errorReport = new NetworkErrorReport();
            errorReport.setDnsServer((String) servers.get(dnsIndex));
            errorReport.setDomain((String) AccountFormatter.getDomains().get(serverIndex));
            // The VPN field holds one of two fixed labels, chosen by whether a VPN connection is
            // detected.
            errorReport.setVpn(DnsUtils.isVpnConnected(this.context) ? "是" : "否");
            // A network type of 0 is labelled MOBILE, and every other value is labelled WIFI.
            errorReport.setNetType(NetworkTypeUtil.getNetworkType(this.context) == 0 ? "MOBILE" : "WIFI");
            errorReport.setAppVer(AppVersion.getVersionName());
            // The timestamp uses the device's default time zone and locale.
            errorReport.setErrorTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            errorReport.setOsType("android");
            errorReport.setOsVer(Build.VERSION.SDK_INT);
            errorReport.setUserId(UserSession.getUserId());
            errorReport.setErrorMsg("获取数据失败V3");
            // Reports accumulate in the shared DnsUtils list, and this task does not send them
            // anywhere.
            DnsUtils.errorLog.add(errorReport);
            // In the error path dns is normally still the empty string, so listeners receive an
            // empty value.
            LiveEventBus.get("get_dns_reset_v3", String.class).post(dns.replaceAll("\"", ""));
        }
        synchronized (gcNode) {
            gcNode.entries.clear();
        }
    }
}
