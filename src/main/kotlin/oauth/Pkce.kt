/*
 * Makes PKCE values: 32 random bytes as the verifier and its SHA-256 hash as the challenge, both
 * base64url with no padding.
 */
package oauth

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/** PKCE (RFC 7636): a random code verifier and its S256 challenge. */
object Pkce {
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

    fun createVerifier(): String =
        Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, FLAGS)

    /**
     * The challenge hashes the verifier's ASCII bytes, as the S256 method requires.
     */
    fun createChallenge(verifier: String): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)), FLAGS)
}
