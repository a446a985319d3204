/*
 * Holds a single shared registry of streams keyed by their info id, split into a sorted map, an
 * active map and a pending map, each safe for concurrent use. Streams enter and leave any of these
 * maps through the static register and unregister helpers. Nested holder types read TLS session
 * details when built.
 */
package app.transport;

import java.security.cert.Certificate;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class StreamRegistry {
    public static final Logger logger = Logger.getLogger(StreamRegistry.class.getName());
    public static final StreamRegistry INSTANCE = new StreamRegistry();

    /**
     * Skip-list map, so iteration and range views walk stream ids in ascending order.
     */
    public final ConcurrentNavigableMap<Long, Stream<Object>> sortedStreams = new ConcurrentSkipListMap<>();
    public final ConcurrentMap<Long, Stream<Object>> activeStreams = new ConcurrentHashMap<>();
    public final ConcurrentMap<Long, Stream<Object>> pendingStreams = new ConcurrentHashMap<>();

    /**
     * Keys by getInfo().id; registering a second stream with the same id replaces the first.
     */
    public static <T extends Stream<?>> void register(Map<Long, T> map, T stream) {
        map.put(stream.getInfo().id, stream);
    }

    /**
     * Removes whatever entry holds this id, even if it maps to a different stream object.
     */
    public static <T extends Stream<?>> void unregister(Map<Long, T> map, T stream) {
        map.remove(stream.getInfo().id);
    }

    public final static class SecurityInfoHolder {
        public SecurityInfoHolder(SecurityInfo securityInfo) {
            // A null SecurityInfo throws NullPointerException here, before the holder exists.
            Objects.requireNonNull(securityInfo);
        }
    }

    public final static class SecurityInfo {
        /**
         * Reads the cipher suite and the first local and peer certificates from the session.
         */
        public SecurityInfo(SSLSession sslSession) {
            sslSession.getCipherSuite();
            Certificate[] localCerts = sslSession.getLocalCertificates();
            if (localCerts != null) {
                Certificate localCert = localCerts[0];
            }
            try {
                // Throws SSLPeerUnverifiedException when the peer's identity was not verified;
                // that case is logged at FINE and construction still completes.
                Certificate[] peerCerts = sslSession.getPeerCertificates();
                if (peerCerts != null) {
                    Certificate peerCert = peerCerts[0];
                }
            } catch (SSLPeerUnverifiedException ex) {
                logger.log(Level.FINE, String.format("Peer cert not available for peerHost=%s", sslSession.getPeerHost()), ex);
            }
        }
    }
}
