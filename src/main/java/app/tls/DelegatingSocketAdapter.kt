/*
 * Forwards protocol queries and TLS setup to a socket adapter that the factory builds on demand;
 * findDelegate creates it from the first accepted socket and reuses it afterward, so until then
 * these calls return null or do nothing.
 */
package app.tls

import javax.net.ssl.SSLSocket

class DelegatingSocketAdapter(val factory: Factory) : SocketAdapter {

    var delegate: SocketAdapter? = null

    override fun isAvailable() = true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = factory.matches(sslSocket)


    override fun getSelectedProtocol(sslSocket: SSLSocket) =
        findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
        findDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
    }

    // The delegate is created once, for the first socket the factory accepts.
    @Synchronized
    fun findDelegate(socket: SSLSocket): SocketAdapter? {
        // A socket the factory rejects leaves delegate null, so a later call can still create it.
        if (delegate == null && factory.matches(socket)) {
            delegate = factory.createAdapter(socket)
        }

        return delegate
    }

    interface Factory {
        fun matches(sslSocket: SSLSocket): Boolean

        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
