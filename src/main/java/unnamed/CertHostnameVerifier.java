/*
 * Decides whether a TLS peer's certificate fits the host that was connected to. verify takes the
 * peer's first certificate and passes it to verifyHost. verifyHost sends IP-literal hosts to
 * matchesIpAddress and all other hosts to matchesDnsNames. Both read one type of subject
 * alternative name through getSubjectAltNames, and DNS names then go through verifyHostname, which
 * accepts an exact match or one leftmost wildcard label. The class keeps no state.
 */
package unnamed;

import okhttp3.internal.Util;
import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertHostnameVerifier implements HostnameVerifier {

    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    /**
     * Type codes found at index 0 of each entry from X509Certificate.getSubjectAlternativeNames: 2
     * marks a DNS name, 7 an IP address.
     */
    private static final int ALT_DNS_NAME = 2;
    private static final int ALT_IPA_NAME = 7;

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // The peer's own certificate comes first in the chain; an unverified peer throws
            // SSLPeerUnverifiedException, which is an SSLException, so the check yields false.
            Certificate[] certificates = session.getPeerCertificates();
            X509Certificate x509Certificate = (X509Certificate) certificates[0];
            return verifyHost(host, x509Certificate);
        } catch (SSLException e) {
            return false;
        }
    }

    /**
     * 校验域名或证书地址
     */
    public boolean verifyHost(String host, X509Certificate certificate) {
        // okhttp's Util.verifyAsIpAddress picks the branch, so an IP literal is checked only
        // against IP entries and a name only against DNS entries.
        return Util.verifyAsIpAddress(host) ? matchesIpAddress(host, certificate) : matchesDnsNames(host, certificate);
    }

    /**
     * 校验ip地址
     */
    private boolean matchesIpAddress(String ipAddress, X509Certificate certificate) {
        List<String> altIpAddressList = getSubjectAltNames(certificate, ALT_IPA_NAME);
        int size = altIpAddressList.size();
        for (int i = 0; i < size; i++) {
            // Compared as text ignoring case, so the host must be written the same way the
            // certificate stores the address.
            if (ipAddress.equalsIgnoreCase(altIpAddressList.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 校验dns域名
     */
    private boolean matchesDnsNames(String host, X509Certificate certificate) {
        // Lower-cased once here because verifyHostname lower-cases only the certificate name.
        String hostLow = host.toLowerCase(Locale.US);
        List<String> dnsNames = getSubjectAltNames(certificate, ALT_DNS_NAME);
        boolean verifyDnsName = false;
        for (String dnsName : dnsNames) {
            if (verifyHostname(hostLow, dnsName)) {
                verifyDnsName = true;
                break;
            }
        }
        return verifyDnsName;
    }

    public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
        // The result lists IP entries first, then DNS entries.
        List<String> altIpaNames = getSubjectAltNames(certificate, ALT_IPA_NAME);
        List<String> altDnsNames = getSubjectAltNames(certificate, ALT_DNS_NAME);
        List<String> altNames = new ArrayList<>(altIpaNames.size() + altDnsNames.size());
        altNames.addAll(altIpaNames);
        altNames.addAll(altDnsNames);
        return altNames;
    }

    /**
     * 获取拓展名称
     */
    private static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            // A certificate without the extension gives null and a malformed one throws; both end
            // in an empty list, so matching fails instead of erroring.
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object subjectAltName : subjectAltNames) {
                // Each entry is a list whose index 0 is the Integer type and index 1 the value, a
                // String for types 2 and 7.
                List<?> entry = (List<?>) subjectAltName;
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) {
                    continue;
                }
                if (altNameType == type) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException cpe) {
            return Collections.emptyList();
        }
    }

    /**
     * 校验域名是否正确
     *
     * @param hostname    域名
     * @param cnHostName  证书名称
     */
    public boolean verifyHostname(String hostname, String cnHostName) {
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(".")
                || hostname.endsWith("..") || cnHostName == null || cnHostName.length() == 0
                || cnHostName.startsWith(".") || cnHostName.endsWith("..")) {
            return false;
        }
        // 末尾添加 . 点进行校验比对
        if (!hostname.endsWith(".")) {
            // A trailing dot is added to both sides so that "a.com" and "a.com." compare equal.
            hostname += '.';
        }
        if (!cnHostName.endsWith(".")) {
            cnHostName += '.';
        }
        cnHostName = cnHostName.toLowerCase(Locale.US);
        if (!cnHostName.contains("*")) { // 如果没有*直接返回
            return hostname.equals(cnHostName);
        }
        // 通配符只允许出现在最左侧
        if (!cnHostName.startsWith("*.") || cnHostName.indexOf('*', 1) != -1) {
            return false;
        }
        // *.somedomain.com
        if (hostname.length() < cnHostName.length()) { // 长度不正确
            return false;
        }
        // A bare "*" turns into "*." once the dot is appended, and is refused here.
        if ("*.".equals(cnHostName)) { // 特殊情况过滤
            return false;
        }
        String suffix = cnHostName.substring(1);
        if (!hostname.endsWith(suffix)) {
            return false;
        }
        int suffixStartIndexInHostname = hostname.length() - suffix.length();
        // The wildcard covers exactly one label. For host "a.b.com." and pattern "*.b.com." the
        // suffix ".b.com." starts at 1 and no dot lies before it, so it matches. For "x.a.b.com."
        // a dot at index 1 lies before the suffix, so it is refused.
        return suffixStartIndexInHostname <= 0
                || hostname.lastIndexOf('.', suffixStartIndexInHostname - 1) == -1;
    }

    private CertHostnameVerifier() {
    }

}
