// The messenger server stand-in's change of a signed-in account's phone number (see
// MessengerServer.kt): a code for the new number, random and printed on standard output as the login
// codes are (`change phone code for +971...: 12345`, read by tests with loginCode), then the change.
package messengerserver

import com.mimezo.net.schema.account.ChangePhone
import com.mimezo.net.schema.account.SendChangePhoneCode
import com.mimezo.net.schema.auth.SentCodeItem
import com.mimezo.net.schema.auth.SentCodeTypeSms

/** How long a code for a new number stands, in seconds. */
private const val CODE_LIFETIME = 600

fun Registry.changePhone() {
    on(SendChangePhoneCode) { req ->
        val digits = digits(req.phoneNumber)
        if (digits.length !in 7..15) throw Rpc(400, "PHONE_NUMBER_INVALID")
        if (state.byPhone(digits) != null) throw Rpc(400, "PHONE_NUMBER_OCCUPIED")
        val code = Code(digits, "%016x".format(random.nextLong()), (10_000 + random.nextInt(90_000)).toString(), now())
        state.codes[digits] = code
        println("change phone code for +$digits: ${code.code}")
        SentCodeItem(SentCodeTypeSms(code.code.length), code.hash, null, 60)
    }
    on(ChangePhone) { req ->
        val digits = digits(req.phoneNumber)
        val code = state.codes[digits]
        if (code == null || code.hash != req.phoneCodeHash || now() - code.date > CODE_LIFETIME) throw Rpc(400, "PHONE_CODE_EXPIRED")
        if (req.phoneCode.isBlank()) throw Rpc(400, "PHONE_CODE_EMPTY")
        if (req.phoneCode != code.code) throw Rpc(400, "PHONE_CODE_INVALID")
        if (state.byPhone(digits) != null) throw Rpc(400, "PHONE_NUMBER_OCCUPIED")
        state.codes.remove(digits)
        val me = me
        me.phone = digits
        state.userOf(me, me)
    }
}
