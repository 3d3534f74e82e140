package app.tls

import javax.net.ssl.SSLSocket

/** Configures TLS on the sockets it matches and reads the protocol they chose. */
interface SocketAdapter {
    /**
     * Whether this adapter can be used in the running environment.
     */
    fun isAvailable(): Boolean

    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<*>)
}
