/*
 * Indexes CA certificates by subject name so that a certificate's issuer can be found by name and
 * then confirmed by signature. The constructor groups the given certificates into
 * insertion-ordered sets keyed by subject; findIssuer looks up the certificate's issuer name in
 * that map and tries each candidate's key. equals and hashCode rest on the map alone.
 */
package app.security;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import util.Checks;

public final class CertificateAnchorStore implements IssuerIndex {
    public final LinkedHashMap certsByIssuer;

    public CertificateAnchorStore(X509Certificate... caCerts) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate x509Certificate : caCerts) {
            
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            
            // Several certificates can share one subject name, so each name maps to a set; a
            // certificate passed twice is stored once.
            Object obj = linkedHashMap.get(subjectX500Principal);
            if (obj == null) {
                obj = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, obj);
            }
            ((Set) obj).add(x509Certificate);
        }
        this.certsByIssuer = linkedHashMap;
    }

    // Returns the stored CA certificate whose key verifies the given certificate's signature
    @Override
    public final X509Certificate findIssuer(X509Certificate x509Certificate) {
        X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();
        Set set = (Set) this.certsByIssuer.get(issuerX500Principal);

        Object issuer = null;
        if (set == null) {
            return null;
        }
        // Candidates are tried in the order given to the constructor; the first key that verifies
        // wins, and null is returned if none does.
        for (Object next : set) {
            X509Certificate candidate = (X509Certificate) next;
            try {
                x509Certificate.verify(candidate.getPublicKey());
                issuer = next;
            } catch (Exception unused) {
                continue;
            }
            break;
        }
        return (X509Certificate) issuer;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateAnchorStore) && Checks.areEqual(((CertificateAnchorStore) obj).certsByIssuer, this.certsByIssuer));
    }

    @Override
    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
