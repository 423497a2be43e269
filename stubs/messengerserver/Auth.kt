// The messenger server stand-in's sign-in functions (see MessengerServer.kt): login codes (random, printed
// on standard output), sign-in and sign-up by phone, the password where an account has one, the
// verification step, log-out and the reset of other authorizations.
package messengerserver

import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.InputLogin
import com.mimezo.net.schema.InputLoginPhone
import com.mimezo.net.schema.InputLoginUsername
import com.mimezo.net.schema.InputPassword
import com.mimezo.net.schema.InputPasswordEmpty
import com.mimezo.net.schema.InputPasswordItem
import com.mimezo.net.schema.MessageMediaEmpty
import com.mimezo.net.schema.PasswordKdfAlgoSHA256PBKDF2HMACSHA512
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.AuthorizationSignUpRequired
import com.mimezo.net.schema.auth.CancelCode
import com.mimezo.net.schema.auth.GetPasswordSalt
import com.mimezo.net.schema.auth.GetPasswordSalts
import com.mimezo.net.schema.auth.InputSignInPasswordCredentials
import com.mimezo.net.schema.auth.InputSignInRegularCredentials
import com.mimezo.net.schema.auth.InputSignUpRegularInfo
import com.mimezo.net.schema.auth.LogOut
import com.mimezo.net.schema.auth.LoggedOut
import com.mimezo.net.schema.auth.PasswordSalts
import com.mimezo.net.schema.auth.RequestVerification
import com.mimezo.net.schema.auth.ResendCode
import com.mimezo.net.schema.auth.ResetAuthorizations
import com.mimezo.net.schema.auth.SendCode
import com.mimezo.net.schema.auth.SendVerification
import com.mimezo.net.schema.auth.SentCodeItem
import com.mimezo.net.schema.auth.SentCodeTypeSms
import com.mimezo.net.schema.auth.SignIn
import com.mimezo.net.schema.auth.SignUp
import com.mimezo.net.schema.auth.UpdatePassword
import com.mimezo.net.schema.auth.VerificationEmpty
import com.mimezo.net.schema.auth.VerificationFailed

/** How long a login code stands, in seconds. */
private const val CODE_LIFETIME = 600

/** The KDF iterations of the passwords this server sets. */
private const val PASSWORD_ITERATIONS = 10_000

fun Registry.auth() {
    on(SendCode, signedIn = false) { sendCode(it.phoneNumber) }
    on(ResendCode, signedIn = false) { code(it.phoneNumber, it.phoneCodeHash); sendCode(it.phoneNumber) }
    on(CancelCode, signedIn = false) { state.codes.remove(code(it.phoneNumber, it.phoneCodeHash).phone); BoolTrue }
    on(SignIn, signedIn = false) { req ->
        when (val c = req.credentials) {
            is InputSignInRegularCredentials -> {
                val code = code(c.phoneNumber, c.phoneCodeHash)
                if (c.phoneCode.isBlank()) throw Rpc(400, "PHONE_CODE_EMPTY")
                if (c.phoneCode != code.code) throw Rpc(400, "PHONE_CODE_INVALID")
                code.verified = true
                state.byPhone(code.phone)?.let { state.codes.remove(code.phone); authorize(it) } ?: AuthorizationSignUpRequired(null)
            }
            is InputSignInPasswordCredentials -> authorize(
                account(c.login)?.takeIf { it.password?.hash?.contentEquals(c.passwordHash) == true }
                    ?: throw Rpc(400, "LOGIN_OR_PASSWORD_INVALID")
            )
            else -> throw Rpc(400, "INPUT_REQUEST_INVALID")
        }
    }
    on(SignUp, signedIn = false) { req ->
        val info = req.info as? InputSignUpRegularInfo ?: throw Rpc(400, "INPUT_REQUEST_INVALID")
        val code = code(info.phoneNumber, info.phoneCodeHash)
        if (!code.verified) throw Rpc(400, "PHONE_CODE_INVALID")
        if (state.byPhone(code.phone) != null) throw Rpc(400, "PHONE_NUMBER_OCCUPIED")
        val first = info.firstName.trim().takeIf { it.isNotEmpty() && it.length <= 64 } ?: throw Rpc(400, "FIRSTNAME_INVALID")
        val last = info.lastName.trim().takeIf { it.length <= 64 } ?: throw Rpc(400, "LASTNAME_INVALID")
        state.codes.remove(code.phone)
        authorize(state.addAccount(code.phone, first, last))
    }
    on(GetPasswordSalt, signedIn = false) { req ->
        (req.login?.let { account(it) } ?: me).password?.algo ?: throw Rpc(400, "PASSWORD_NOT_SET")
    }
    on(GetPasswordSalts) { PasswordSalts(me.password?.algo, newAlgo()) }
    on(UpdatePassword) { req ->
        val password = me.password
        val current = req.current
        if (if (password == null) current !is InputPasswordEmpty else current !is InputPasswordItem || !current.passwordHash.contentEquals(password.hash)) {
            throw Rpc(400, "PASSWORD_HASH_INVALID")
        }
        me.password = passwordOf(req.new)
        BoolTrue
    }
    on(RequestVerification) { VerificationEmpty }
    on(SendVerification) { VerificationFailed("NO_VERIFICATION_PENDING", MessageMediaEmpty, ArrayList()) }
    on(LogOut) { state.sessions.remove(connection.authKeyId); LoggedOut(null) }
    on(ResetAuthorizations) {
        val me = me
        state.sessions.values.removeIf { it.userId == me.id && it.authKeyId != connection.authKeyId }
        BoolTrue
    }
}

private fun Call.sendCode(phone: String): SentCodeItem {
    val digits = digits(phone)
    if (digits.length !in 7..15) throw Rpc(400, "PHONE_NUMBER_INVALID")
    val code = Code(digits, "%016x".format(random.nextLong()), (10_000 + random.nextInt(90_000)).toString(), now())
    state.codes[digits] = code
    println("login code for +$digits: ${code.code}")
    return SentCodeItem(SentCodeTypeSms(code.code.length), code.hash, null, 60)
}

/** The code the server issued for [phone] under [hash], while it stands. */
private fun Call.code(phone: String, hash: String): Code {
    val code = state.codes[digits(phone)]
    if (code == null || code.hash != hash || now() - code.date > CODE_LIFETIME) throw Rpc(400, "PHONE_CODE_EXPIRED")
    return code
}

private fun Call.account(login: InputLogin): Account? = when (login) {
    is InputLoginPhone -> state.byPhone(login.phone)
    is InputLoginUsername -> state.users.values.find { it.username.equals(login.username, true) }
    else -> null
}

/** Signs this connection's key in as [user]: a new authorization. */
private fun Call.authorize(user: Account): AuthorizationItem {
    state.signIn(connection.authKeyId, user)
    user.lastSeen = now()
    return AuthorizationItem(false, null, null, state.userOf(user, user), false, false, false)
}

private fun newAlgo() = PasswordKdfAlgoSHA256PBKDF2HMACSHA512(
    ByteArray(16).also { random.nextBytes(it) }, ByteArray(16).also { random.nextBytes(it) }, PASSWORD_ITERATIONS,
)

private fun passwordOf(input: InputPassword): Password? = when (input) {
    is InputPasswordItem -> Password(
        input.algo as? PasswordKdfAlgoSHA256PBKDF2HMACSHA512 ?: throw Rpc(400, "NEW_SETTINGS_INVALID"), input.passwordHash,
    )
    else -> null
}

/** A password for a seeded account, hashed as the client hashes one. */
fun seedPassword(password: String): Password {
    val algo = newAlgo()
    return Password(algo, com.mimezo.core.Crypto.sha256Pbkdf2HmacSha512PasswordHash(password.toByteArray(), algo.salt1, algo.salt2, algo.iterations))
}
