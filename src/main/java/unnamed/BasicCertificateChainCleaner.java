/*
 * Orders a presented certificate chain into a path from the first certificate to a trust anchor,
 * using the TrustRootIndex to find trusted issuers and signature checks to link the rest. clean
 * starts from the first certificate and, on each step, looks at the last certificate in the
 * result. If the index knows its issuer, that issuer is appended. Otherwise the remaining
 * presented certificates are searched for one that signed it, and that one is moved into the
 * result. The loop ends on a self-signed trusted certificate, or when no signer is left after a
 * trusted one was seen; other outcomes throw SSLPeerUnverifiedException.
 */
package unnamed;

import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
    private final TrustRootIndex trustRootIndex;

    public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }


    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        Deque<Certificate> queue = new ArrayDeque(chain);
        List<Certificate> result = new ArrayList();
        // The first certificate always starts the result; an empty chain makes removeFirst throw
        // NoSuchElementException.
        result.add((Certificate) queue.removeFirst());

        boolean foundTrustedCertificate = false;

        // At most nine linking steps run, and each adds at most one certificate; when no step ends
        // the search, the chain is reported as too long.
        for (int c = 0; c < 9; ++c) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = this.trustRootIndex.findByIssuerAndSignature(toVerify);
            Iterator iterator;
            X509Certificate candidate;
            if (trustedCert != null) {
                // Skips adding the trusted certificate when the result holds only the first
                // certificate and that certificate is itself the trusted one, so it is not listed
                // twice.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }

                // A trusted certificate that signs itself is a root, so the path is complete here.
                if (this.verifySignedBy(trustedCert, trustedCert)) {
                    return result;
                }

                // A trusted but not self-signed issuer is an acceptable end, but the loop keeps
                // going to try to reach a root.
                foundTrustedCertificate = true;
            } else {
                iterator = queue.iterator();

                do {
                    if (!iterator.hasNext()) {
                        if (foundTrustedCertificate) {
                            return result;
                        }

                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                    }

                    candidate = (X509Certificate) iterator.next();
                } while (!this.verifySignedBy(toVerify, candidate));

                // Removing the match from the queue stops the same certificate from being linked
                // twice.
                iterator.remove();
                result.add(candidate);
            }
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof BasicCertificateChainCleaner && ((BasicCertificateChainCleaner)other).trustRootIndex.equals(this.trustRootIndex);
    }

    @Override
    public int hashCode() {
        return this.trustRootIndex.hashCode();
    }

    /**
     * The issuer name must match the signer's subject before the signature check runs; any
     * GeneralSecurityException from verify, such as a bad signature, counts as not signed.
     */
    private boolean verifySignedBy(X509Certificate toVerify, X509Certificate signingCert) {
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN()))
            return false;

        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }




}
