/*
 * Builds an X509 trust manager from the platform's default trust store and a TLS socket factory on
 * top of it, each once and only when first needed. OkHttp can then be given both the factory and
 * the trust manager that matches it. Host names are checked by the platform's default verifier.
 */
package app.ssl

import java.security.KeyStore
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS settings for the page fetchers: the platform's trusted certificates and its standard host
 * name check, shared by OkHttp and HttpsURLConnection.
 */
object SslConfig {

    private val defaultTrustManager: X509TrustManager? by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default certificates.
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
    }

    private val socketFactory: SSLSocketFactory by lazy {
        val context = SSLContext.getInstance("TLS")
        context.init(null, defaultTrustManager?.let { arrayOf(it) }, null)
        context.socketFactory
    }

    fun trustManager(): X509TrustManager? = defaultTrustManager

    fun sslSocketFactory(): SSLSocketFactory = socketFactory

    fun hostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
}
