// The messenger server stand-in's business accounts (see MessengerServer.kt): sign-in by e-mail and
// password (Auth.kt's SignIn and GetPasswordSalt find the account by its e-mail here), sign-up by a
// company's invite with an e-mail whose code was entered, and the reset of a forgotten password by a
// code sent to the e-mail. An e-mail "sent" is printed on standard output
// (`e-mail code for dev@harbour.example: 123456`); tests read it with emailCode.
//
// Its own seed, one record a line, fields split by '|':
//   email  | account's phone | e-mail                 (the account signs in with this e-mail)
//   invite | company's short name | invite token    (a sign-up invite to that company)
package messengerserver

import com.mimezo.net.schema.BoolFalse
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.PasswordKdfAlgoSHA256PBKDF2HMACSHA512
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.CancelPasswordRecovery
import com.mimezo.net.schema.auth.CancelVerifyEmail
import com.mimezo.net.schema.auth.CheckSignUpInvite
import com.mimezo.net.schema.auth.InputSignUpInviteInfo
import com.mimezo.net.schema.auth.PasswordRecoverySentCodeItem
import com.mimezo.net.schema.auth.SendPasswordRecoveryCode
import com.mimezo.net.schema.auth.SendVerifyEmailCode
import com.mimezo.net.schema.auth.SentEmailCode
import com.mimezo.net.schema.auth.SignUpInviteAvailable
import com.mimezo.net.schema.auth.VerifyEmail
import com.mimezo.net.schema.auth.VerifyPasswordRecovery
import java.util.WeakHashMap
import com.mimezo.net.schema.Company as CompanyInfo

private const val TABLE = """
email  | 971500000004 | dev@harbour.example
invite | harbour      | join-harbour
"""

/** How long an e-mailed code stands, in seconds. */
private const val EMAIL_CODE_LIFETIME = 600

private const val EMAIL_CODE_LENGTH = 6

private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

/** A code e-mailed under [txHash]; [recovery] for a password reset, else for a sign-up's e-mail. */
private class EmailCode(val email: String, val code: String, val date: Int, val recovery: Boolean)

private class Business {
    /** Accounts' e-mails by user id. */
    val emails = HashMap<Long, String>()
    val invites = HashMap<String, Company>()
    val codes = HashMap<Long, EmailCode>()

    /** E-mails whose sign-up code was entered, till the sign-up. */
    val verified = HashSet<String>()
}

private val businesses = WeakHashMap<State, Business>()

private val State.business: Business
    get() = businesses.getOrPut(this) {
        Business().also { b ->
            for (r in TABLE.lines().filter { it.isNotBlank() }.map { line -> line.split('|').map { it.trim() } }) {
                when (r[0]) {
                    "email" -> b.emails[byPhone(r[1])!!.id] = r[2]
                    "invite" -> b.invites[r[2]] = companies.first { it.shortName == r[1] }
                }
            }
        }
    }

/** The account that signs in with [email]. */
fun Call.emailAccount(email: String): Account? =
    state.business.emails.entries.find { it.value.equals(email, true) }?.let { state.users[it.key] }

/** The last code e-mailed to [email], or null: how a test reads it. */
fun MessengerServer.emailCode(email: String): String? = synchronized(state) {
    state.business.codes.values.lastOrNull { it.email.equals(email, true) }?.code
}

fun Registry.business() {
    on(CheckSignUpInvite, signedIn = false) { req ->
        val company = state.business.invites[req.invite] ?: throw Rpc(400, "INVITE_HASH_EXPIRED")
        SignUpInviteAvailable(false, CompanyInfo(false, company.id, company.accessHash, company.title, company.shortName, null, 1, company.date))
    }
    on(SendVerifyEmailCode, signedIn = false) { req ->
        val email = freeEmail(req.email)
        val txHash = sendEmailCode(email, recovery = false)
        SentEmailCode(txHash, EMAIL_CODE_LENGTH, 60)
    }
    on(VerifyEmail, signedIn = false) { req ->
        val code = codeSent(req.email, req.txHash, recovery = false)
        if (code.code != req.code.trim()) return@on BoolFalse
        state.business.codes.remove(req.txHash)
        state.business.verified += code.email.lowercase()
        BoolTrue
    }
    on(CancelVerifyEmail, signedIn = false) { req -> state.business.codes.remove(req.txHash); BoolTrue }
    on(SendPasswordRecoveryCode, signedIn = false) { req ->
        emailAccount(req.email) ?: throw Rpc(400, "EMAIL_NOT_OCCUPIED")
        val txHash = sendEmailCode(req.email, recovery = true)
        PasswordRecoverySentCodeItem(txHash, EMAIL_CODE_LENGTH, now() + 60)
    }
    on(VerifyPasswordRecovery, signedIn = false) { req ->
        val code = codeSent(req.email, req.txHash, recovery = true)
        if (code.code != req.code.trim()) throw Rpc(400, "EMAIL_CODE_INVALID")
        state.business.codes.remove(req.txHash)
        val user = emailAccount(code.email) ?: throw Rpc(400, "EMAIL_NOT_OCCUPIED")
        state.signIn(connection.authKeyId, user)
        // The account signs in and is asked for a new password (CreatePasswordActivity).
        AuthorizationItem(false, null, null, state.userOf(user, user), false, true, false)
    }
    on(CancelPasswordRecovery, signedIn = false) { req -> state.business.codes.remove(req.txHash); BoolTrue }
}

/** Auth.kt's SignUp with a company's invite: the account of the e-mail whose code was entered. */
fun Call.signUpInvited(info: InputSignUpInviteInfo): AuthorizationItem {
    state.business.invites[info.invite] ?: throw Rpc(400, "INVITE_HASH_EXPIRED")
    val email = freeEmail(info.email ?: "")
    if (email.lowercase() !in state.business.verified) throw Rpc(400, "EMAIL_NOT_VERIFIED")
    val first = info.firstName?.trim()?.takeIf { it.isNotEmpty() && it.length <= 64 } ?: throw Rpc(400, "FIRSTNAME_INVALID")
    val last = info.lastName?.trim()?.takeIf { it.length <= 64 } ?: ""
    val algo = info.algo as? PasswordKdfAlgoSHA256PBKDF2HMACSHA512 ?: throw Rpc(400, "PASSWORD_HASH_INVALID")
    val user = state.addAccount("", first, last)
    user.password = Password(algo, info.passwordHash)
    state.business.emails[user.id] = email
    state.business.verified -= email.lowercase()
    state.signIn(connection.authKeyId, user)
    return AuthorizationItem(false, null, null, state.userOf(user, user), false, false, false)
}

/** [email], well formed and no account's. */
private fun Call.freeEmail(email: String): String {
    if (!EMAIL.matches(email)) throw Rpc(400, "EMAIL_INVALID")
    if (emailAccount(email) != null) throw Rpc(400, "EMAIL_OCCUPIED")
    return email
}

private fun Call.sendEmailCode(email: String, recovery: Boolean): Long {
    val txHash = random.nextLong()
    val code = (1..EMAIL_CODE_LENGTH).joinToString("") { random.nextInt(10).toString() }
    state.business.codes[txHash] = EmailCode(email, code, now(), recovery)
    println("e-mail code for $email: $code")
    return txHash
}

/** The code e-mailed to [email] under [txHash], while it stands. */
private fun Call.codeSent(email: String, txHash: Long, recovery: Boolean): EmailCode {
    val code = state.business.codes[txHash]
    if (code == null || code.recovery != recovery || !code.email.equals(email, true) || now() - code.date > EMAIL_CODE_LIFETIME) {
        throw Rpc(400, if (recovery) "PASSWORD_RECOVERY_EXPIRED" else "EMAIL_HASH_EXPIRED")
    }
    return code
}
