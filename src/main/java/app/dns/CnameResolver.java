package app.dns;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * dns cname resolve
 */
public class CnameResolver {

    /**
     * Returns the CNAME of addr's host, or "" on empty or malformed input or a failed query. addr
     * needs a URL scheme for its host to parse.
     */
    public static String lookupCname(String addr, String dns) {
        if (TextUtils.isEmpty(addr))
            return "";
        String domain;
        // Without a server given, the "dns.server" setting names one (runs and tests: a responder
        // on this machine), else the public resolver.
        if (TextUtils.isEmpty(dns))
            dns = System.getProperty("dns.server", "114.114.114.114");
        // The DNS setting may hold several comma-separated IPs.
        // In this case, we should take the first IP.
        if (dns.contains(",")) {
            dns = dns.split(",")[0];
        }
        try {
            URL url = new URL(addr);
            domain = url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            domain = "";
        }
        if (TextUtils.isEmpty(domain))
            return "";
        CnameQuery resolver = new CnameQuery(domain, dns);
        resolver.resolve();
        return resolver.getCname();
    }
}
