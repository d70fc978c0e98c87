/*
 * Checks whether a WebView's address belongs to a fixed list of allowed domains. It also offers
 * small helpers for formatting sizes and decimals, showing a toast and reading the API level.
 * isWebViewUrlValid passes the original URL to isDomainAllowed. isDomainAllowed rebuilds the list
 * through loadDomainWhitelist on every call, overwriting the static field, and matches the host
 * against each entry.
 */
package feedback;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class WebUtils {
    /**
     * A null WebView, or a URL that is missing or not on the list, gives false.
     */
    public static boolean isWebViewUrlValid(WebView webView) {
        if (webView != null) {
            String url = webView.getOriginalUrl();
            LogUtil2.logValidate("validateUrl:" + url);
            if (isDomainAllowed(url)) {
                LogUtil2.logValidate("validateUrl:" + true);
                return true;
            }
        }
        LogUtil2.logValidate("validateUrl:" + false);
        return false;
    }

    public static boolean isDomainAllowed(String url) {
        List<String> mDomainList = loadDomainWhitelist();
        boolean credible = false;
        //loop domain
        for (String domain : mDomainList) {
            // The URL is parsed inside the loop. A parse failure, a null url or an empty host on
            // the first entry therefore ends the search with false.
            try {
                URI uri = new URI(url);
                String host = "";
                if (uri != null) {
                    if (uri.getScheme() == null) {
                        url = "http://" + url;
                        uri = new URI(url);
                    }
                    host = uri.getHost();
                }

                if (TextUtils.isEmpty(host)) {
                    credible = false;
                    break;
                }

                host = host.toLowerCase();
                domain = domain.toLowerCase();
                //允许子域名
                if (host.endsWith("." + domain) || host.equals(domain)) {
                    credible = true;
                    break;
                }
            } catch (Exception ignore) {
                break;
            }
        }
        return credible;
    }

    public static String formatTwoDecimals(double d) {
        // Building from the decimal text of d rounds the printed digits, not the binary value, so
        // 1.005 becomes "1.01". NaN or an infinity makes the constructor throw.
        BigDecimal bigDecimal = new BigDecimal("" + d);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static void showToast(String msg) {
        Context context = SwarmUtil.getApplication();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static List<String> domainWhitelist;

    public static List<String> loadDomainWhitelist() {
        domainWhitelist = new ArrayList<String>();
        String[] domain = new String[]{
                "site-a.example",
                "cmbchina.com",
                "common.site-b.example",
                "site-c.example",
                "site-d.example",
                "site-e.example",
                "site-f.example",
                "site-g.example",
                "site-h.example",
                "site-i.example",
                "site-j.example",
                "site-k.example",
                "site-l.example",
                "site-m.example",
                "site-n.example",
                "cdn.site-o.example",
                "site-p.example",
                "graph.qq.com",
                "portal.site-q.example",
                "site-r.example",
                "partner.site-b.example",
                "partner.site-b.example",
                "qa-common.site-b.example",
                "render-pre.alipay.com",
                "render.alipay.com",
                "site-s.example",
                "s.site-e.example",
                "trial.site-q.example",
                "site-o.example",
                "site-t.example",
                "site-u.example",
                "site-q.example",
                "site-v.example",
                "site-w.example",
                "site-x.example",
                "zmxy.com.cn",
        };
        for (String str : domain){
            domainWhitelist.add(str);
        }

        return domainWhitelist;
    }

    public static String formatFileSize(long size) {
        // Each unit is tried in turn: 500 gives "500B", 1536 gives "1.50KB" and 3145728 gives
        // "3.00MB". A negative size always falls into the byte branch.
        double kb = size * 1.0 / 1024;
        if (kb < 1) {
            return size + "B";
        }
        double mb = size * 1.0 / (1024 * 1024);
        if (mb < 1) {
            return formatTwoDecimals(kb) + "KB";
        }
        double gb = size * 1.0 / (1024 * 1024 * 1024);
        if (gb < 1) {
            return formatTwoDecimals(mb) + "MB";
        }
        return formatTwoDecimals(gb) + "GB";
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
