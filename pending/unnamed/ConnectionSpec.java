/*
 * Describes which TLS versions and cipher suites a connection may use, and checks those lists
 * against a socket. A spec whose tlsEnabled is false is plain text: it matches no socket, equals
 * any other plain-text spec and prints with no fields. A null cipherSuites or tlsVersions array
 * means no restriction. isCompatible skips the check for a null list, and toString prints it as
 * all enabled. The static block builds the MODERN_TLS and CLEARTEXT presets, using
 * ConnectionSpecBuilder for the TLS ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    public final boolean tlsEnabled;
    public final boolean supportsTlsExtensions;
    /**
     * Names of the allowed cipher suites, or null for no restriction; the constructor stores the
     * array it is given without copying it.
     */
    public final String[] cipherSuites;
    public final String[] tlsVersions;
    public static final ConnectionSpec CLEARTEXT;
    public static final ConnectionSpec MODERN_TLS;

    public ConnectionSpec(final boolean tlsEnabled, final boolean supportsTlsExtensions, final String[] cipherSuites, final String[] tlsVersions) {
        this.tlsEnabled = tlsEnabled;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuites = cipherSuites;
        this.tlsVersions = tlsVersions;
    }

    /**
     * Returns false at once when TLS is off. Each non-null list is then passed, with the socket's
     * enabled list, to ArrayUtils2.hasIntersection, and a false result from either check makes the
     * whole answer false. With both lists null and TLS on, the result is true whatever the socket
     * enables.
     */
    public final boolean isCompatible(final SSLSocket socket) {
        if (!this.tlsEnabled) {
            return false;
        }
        if (this.tlsVersions != null) {
            final String[] enabledProtocols = socket.getEnabledProtocols();
            if (!ArrayUtils2.hasIntersection(this.tlsVersions, enabledProtocols, StringOrder.NATURAL_ORDER)) {
                return false;
            }
        }
        if (this.cipherSuites != null) {
            final String[] enabledCipherSuites = socket.getEnabledCipherSuites();
            if (!ArrayUtils2.hasIntersection(this.cipherSuites, enabledCipherSuites, CipherSuite.c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Converts each stored version name through TlsVersionParser.forJavaName, keeping order and
     * size, and wraps the result with ListUtils.toImmutableList. Returns null when no versions are
     * set.
     */
    public final List javaTlsVersions() {
        final String[] tlsVersions = this.tlsVersions;
        if (tlsVersions == null) {
            return null;
        }
        final ArrayList list = new ArrayList<>(tlsVersions.length);
        for (final String str : tlsVersions) {
            list.add(TlsVersionParser.forJavaName(str));
        }
        return ListUtils.toImmutableList(list);
    }

    @Override
    public final boolean equals(final Object other) {
        // The type test runs before the identity check, so a null argument returns false here.
        if (!(other instanceof ConnectionSpec)) {
            return false;
        }
        if (other == this) {
            return true;
        }
        final ConnectionSpec connectionSpec = (ConnectionSpec) other;
        if (connectionSpec.tlsEnabled != this.tlsEnabled) {
            return false;
        }
        // Plain-text specs compare equal whatever their other fields hold, which agrees with
        // hashCode returning the constant 17 for all of them.
        if (this.tlsEnabled) {
            // Arrays.equals treats two null arrays as equal, so two unrestricted specs match on
            // this field.
            if (!(Arrays.equals(this.cipherSuites, connectionSpec.cipherSuites))) {
                return false;
            }
            if (!(Arrays.equals(this.tlsVersions, connectionSpec.tlsVersions))) {
                return false;
            }
            if (this.supportsTlsExtensions != connectionSpec.supportsTlsExtensions) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (!this.tlsEnabled) {
            return 17;
        }
        final String[] cipherSuites = this.cipherSuites;
        // Worked example with both arrays null: (527 + 0) * 31 = 16337, then (16337 + 0) * 31 =
        // 506447, and the extensions flag adds 0 or 1.
        final int hashCode = (527 + ((cipherSuites != null) ? Arrays.hashCode(cipherSuites) : 0)) * 31;
        final String[] tlsVersions = this.tlsVersions;
        return (hashCode + ((tlsVersions != null) ? Arrays.hashCode(tlsVersions) : 0)) * 31 + (!this.supportsTlsExtensions ? 1 : 0);
    }

    @Override
    public final String toString() {
        if (!this.tlsEnabled) {
            return "ConnectionSpec()";
        }
        // A null list from either converter is printed as [all enabled] through the default
        // argument of Objects.toString.
        return "ConnectionSpec(cipherSuites=" + Objects.toString((Object)this.javaCipherSuites(), "[all enabled]") + ", tlsVersions=" + Objects.toString((Object)this.javaTlsVersions(), "[all enabled]") + ", supportsTlsExtensions=" + this.supportsTlsExtensions + ')';
    }

    /**
     * Same shape as javaTlsVersions: maps each suite name in order through CipherSuite.b.q, and
     * returns null when no suites are set.
     */
    public final List javaCipherSuites() {
        final String[] cipherSuites = this.cipherSuites;
        if (cipherSuites == null) {
            return null;
        }
        final Collection collection = new ArrayList<>(cipherSuites.length);
        for (final String str : cipherSuites) {
            collection.add(CipherSuite.b.q(str));
        }
        return ListUtils.toImmutableList(collection);
    }

    static {
        // allSuites repeats the nine restricted suites first and then adds seven more, so the
        // restricted set is a prefix of the full one.
        final CipherSuite[] allSuites = new CipherSuite[16];
        final CipherSuite[] restrictedSuites = new CipherSuite[9];
        restrictedSuites[0] = CipherSuite.r;
        restrictedSuites[1] = CipherSuite.s;
        restrictedSuites[2] = CipherSuite.t;
        restrictedSuites[3] = CipherSuite.l;
        restrictedSuites[4] = CipherSuite.n;
        restrictedSuites[5] = CipherSuite.m;
        restrictedSuites[6] = CipherSuite.o;
        restrictedSuites[7] = CipherSuite.q;
        restrictedSuites[8] = CipherSuite.p;
        allSuites[0] = restrictedSuites[0];
        allSuites[1] = restrictedSuites[1];
        allSuites[2] = restrictedSuites[2];
        allSuites[3] = restrictedSuites[3];
        allSuites[4] = restrictedSuites[4];
        allSuites[5] = restrictedSuites[5];
        allSuites[6] = restrictedSuites[6];
        allSuites[7] = restrictedSuites[7];
        allSuites[8] = restrictedSuites[8];
        allSuites[9] = CipherSuite.j;
        allSuites[10] = CipherSuite.k;
        allSuites[11] = CipherSuite.h;
        allSuites[12] = CipherSuite.i;
        allSuites[13] = CipherSuite.f;
        allSuites[14] = CipherSuite.g;
        allSuites[15] = CipherSuite.e;
        // The restricted and compatible specs are built but not kept.
        final ConnectionSpecBuilder restrictedBuilder = new ConnectionSpecBuilder();
        // Arrays.copyOf gives each builder its own array rather than the local one that is still
        // being filled.
        restrictedBuilder.cipherSuites(Arrays.copyOf(restrictedSuites, 9));
        final TlsVersion[] compatibleVersions = new TlsVersion[4];
        final TlsVersion[] modernVersions = new TlsVersion[2];
        final TlsVersion[] restrictedVersions = new TlsVersion[2];
        restrictedVersions[0] = TlsVersion.TLS_1_3;
        restrictedVersions[1] = TlsVersion.TLS_1_2;
        modernVersions[0] = TlsVersion.TLS_1_3;
        modernVersions[1] = TlsVersion.TLS_1_2;
        restrictedBuilder.tlsVersions(restrictedVersions);
        restrictedBuilder.supportsTlsExtensions = true;
        restrictedBuilder.build();
        final ConnectionSpecBuilder modernBuilder = new ConnectionSpecBuilder();
        modernBuilder.cipherSuites(Arrays.copyOf(allSuites, 16));
        // compatibleVersions is filled in two steps: its first two slots here, and its last two
        // just before the compatible builder takes it.
        compatibleVersions[0] = TlsVersion.TLS_1_3;
        compatibleVersions[1] = TlsVersion.TLS_1_2;
        modernBuilder.tlsVersions(modernVersions);
        modernBuilder.supportsTlsExtensions = true;
        // MODERN_TLS carries all sixteen suites and TLS 1.3 and 1.2, with TLS extensions
        // supported.
        MODERN_TLS = modernBuilder.build();
        final ConnectionSpecBuilder compatibleBuilder = new ConnectionSpecBuilder();
        compatibleBuilder.cipherSuites(Arrays.copyOf(allSuites, 16));
        compatibleVersions[2] = TlsVersion.TLS_1_1;
        compatibleVersions[3] = TlsVersion.TLS_1_0;
        // At this point the compatible list holds 1.3, 1.2, 1.1 and 1.0, in that order.
        compatibleBuilder.tlsVersions(compatibleVersions);
        compatibleBuilder.supportsTlsExtensions = true;
        compatibleBuilder.build();
        // CLEARTEXT is made directly with TLS off and no lists, without going through a builder.
        CLEARTEXT = new ConnectionSpec(false, false, null, null);
    }
}
