// The messenger server stand-in's answers to what the client asks right after sign-in (see
// MessengerServer.kt): the languages on offer, a sticker set by name or id, a company, and tracked events.
package messengerserver

import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.InputCompanyItem
import com.mimezo.net.schema.InputStickerSetID
import com.mimezo.net.schema.InputStickerSetShortName
import com.mimezo.net.schema.LangPackLanguage
import com.mimezo.net.schema.StickerSet
import com.mimezo.net.schema.analytics.Track
import com.mimezo.net.schema.companies.Get
import com.mimezo.net.schema.langpack.GetLanguages
import com.mimezo.net.schema.messages.GetStickerSet
import com.mimezo.net.schema.messages.StickerSetItem
import com.mimezo.net.vector.TlVector
import com.mimezo.net.schema.Company as CompanyInfo

fun Registry.afterLogin() {
    on(GetLanguages, signedIn = false) {
        TlVector<LangPackLanguage>(0).apply {
            state.languages.forEach { add(LangPackLanguage(true, it.code in setOf("ar", "fa", "he"), false, it.name, it.nativeName, it.code, null, it.code, 0, 0, "")) }
        }
    }
    on(GetStickerSet) { req ->
        val set = state.stickerSets.find {
            when (val input = req.stickerset) {
                is InputStickerSetShortName -> it.shortName.equals(input.shortName, true)
                is InputStickerSetID -> it.id == input.id && it.accessHash == input.accessHash
                else -> false
            }
        } ?: throw Rpc(400, "STICKERSET_INVALID")
        // The set comes back with no packs and no stickers, unlike a real server, which lists the
        // set's stickers with it.
        StickerSetItem(
            StickerSet(false, true, false, false, false, null, set.id, set.accessHash, set.title, set.shortName, null, null, null, 0, 0),
            ArrayList(), ArrayList(),
        )
    }
    on(Get) { req ->
        val input = req.company as? InputCompanyItem
        val company = state.companies.find { it.id == input?.id && it.accessHash == input.accessHash } ?: throw Rpc(400, "COMPANY_INVALID")
        CompanyInfo(company.owner == me.id, company.id, company.accessHash, company.title, company.shortName, null, 1, company.date)
    }
    on(Track, signedIn = false) { req -> state.events += "${req.event} ${req.parameters.data}"; BoolTrue }
}
