// The messenger server stand-in's verification (see MessengerServer.kt): a login code asked for a
// number marked in the seed below answers VERIFICATION_REQUIRED until the asking device has passed
// the captcha: RequestVerification hands it the captcha page (the captcha service's stand-in,
// captchaservice.CaptchaService), SendVerification checks the token the page gave with that service.
//
// Its own seed, one record a line, fields split by '|':
//   verify | phone                 (a login code for this number needs a verification first)
package messengerserver

import captchaservice.CaptchaService
import com.mimezo.net.schema.auth.RequestVerification
import com.mimezo.net.schema.auth.SendVerification
import com.mimezo.net.schema.auth.VerificationItem
import com.mimezo.net.schema.auth.VerificationRetry
import com.mimezo.net.schema.auth.VerificationSuccess
import java.util.WeakHashMap

private const val TABLE = """
verify | 971500000005
"""

private class Verifications {
    val phones = TABLE.lines().filter { it.isNotBlank() }.map { line -> line.split('|').map { it.trim() } }
        .filter { it[0] == "verify" }.map { digits(it[1]) }.toSet()

    /** The device keys that passed the captcha. */
    val passed = HashSet<Long>()
}

private val verifications = WeakHashMap<State, Verifications>()

private val State.verifications get() = messengerserver.verifications.getOrPut(this) { Verifications() }

/** Auth.kt's SendCode: a marked [phone] needs this device to have passed the captcha. */
fun Call.requireVerification(phone: String) {
    val v = state.verifications
    if (digits(phone) in v.phones && connection.authKeyId !in v.passed) throw Rpc(400, "VERIFICATION_REQUIRED")
}

fun Registry.captcha() {
    on(RequestVerification, signedIn = false) { VerificationItem(CaptchaService.url) }
    on(SendVerification, signedIn = false) { req ->
        if (CaptchaService.verify(req.data)) {
            state.verifications.passed += connection.authKeyId
            VerificationSuccess
        } else {
            VerificationRetry
        }
    }
}
