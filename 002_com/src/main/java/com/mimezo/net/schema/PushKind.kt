/*
 * Maps a 32-bit constructor id taken from a serialized stream to the matching PushKind variant,
 * then hands the rest of the stream to that variant's body decoder. The sealed interface binds
 * every variant to the TlType and TlMessage contracts, and its companion serves as the decoder for
 * the whole family, so a caller that only knows it expects some PushKind can decode through it.
 * The caller has already read the id, which arrives as a parameter; control passes through the
 * when lookup into one variant's unsafeDecodeBody, which keeps reading from the same stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Because the interface is sealed, all of its implementations must be declared in the same module
 * and package, which lets a when over a PushKind value be checked for exhaustiveness without an
 * else branch.
 */
sealed interface PushKind : TlType, TlMessage {
    /**
     * The companion implements TlDecoder<PushKind>, so the bare name PushKind can be passed
     * wherever a decoder for this type is needed; it holds no state of its own, and all per-call
     * data lives in the stream argument.
     */
    companion object : TlDecoder<PushKind> {
        /**
         * The unsigned id is turned into a signed Int so the negative literals match ids with the
         * top bit set: 3521972348u becomes -772994948 and selects PushKindSessionRevoke, while
         * 2085864314u stays positive and selects PushKindAuthUnknown. The chosen variant's
         * unsafeDecodeBody reads the body from the same stream. An id with no branch throws
         * UnknownConstructor, carrying that id and an empty IntArray, and nothing more is read.
         */
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): PushKind = when (constructorId.toInt()) {
            // Each branch constant holds the same value as the constructor field of the object it
            // names, such as 2085864314 for PushKindAuthUnknown; keep the two equal when adding or
            // changing a variant, and give every new variant its own branch here or its id will
            // throw.
            2085864314 -> PushKindAuthUnknown.unsafeDecodeBody(stream)
            1730980943 -> PushKindLockedMessage.unsafeDecodeBody(stream)
            -772994948 -> PushKindSessionRevoke.unsafeDecodeBody(stream)
            1932723550 -> PushKindPhoneCallRequest.unsafeDecodeBody(stream)
            798098571 -> PushKindPhoneCallMissed.unsafeDecodeBody(stream)
            -1563343206 -> PushKindReadHistory.unsafeDecodeBody(stream)
            1381132824 -> PushKindMessages.unsafeDecodeBody(stream)
            -899296818 -> PushKindChannelMessages.unsafeDecodeBody(stream)
            975438270 -> PushKindChatMessages.unsafeDecodeBody(stream)
            186512783 -> PushKindMessageText.unsafeDecodeBody(stream)
            924904059 -> PushKindMessageNotext.unsafeDecodeBody(stream)
            1033203433 -> PushKindChannelMessageText.unsafeDecodeBody(stream)
            1666865694 -> PushKindChannelMessageNotext.unsafeDecodeBody(stream)
            -376982960 -> PushKindChatMessageText.unsafeDecodeBody(stream)
            -650640126 -> PushKindChatMessageNotext.unsafeDecodeBody(stream)
            56258129 -> PushKindMessagePhoto.unsafeDecodeBody(stream)
            -1480777049 -> PushKindChannelMessagePhoto.unsafeDecodeBody(stream)
            366230355 -> PushKindChatMessagePhoto.unsafeDecodeBody(stream)
            1080811075 -> PushKindMessagePhotos.unsafeDecodeBody(stream)
            336686630 -> PushKindChannelMessagePhotos.unsafeDecodeBody(stream)
            -1368182470 -> PushKindChatMessagePhotos.unsafeDecodeBody(stream)
            -812017425 -> PushKindMessageVideo.unsafeDecodeBody(stream)
            1803473945 -> PushKindChannelMessageVideo.unsafeDecodeBody(stream)
            -652751379 -> PushKindChatMessageVideo.unsafeDecodeBody(stream)
            939799387 -> PushKindChannelMessageVideos.unsafeDecodeBody(stream)
            -2107216825 -> PushKindChatMessageVideos.unsafeDecodeBody(stream)
            2083510922 -> PushKindMessageVideoSecret.unsafeDecodeBody(stream)
            1742087102 -> PushKindMessagePhotoSecret.unsafeDecodeBody(stream)
            -1100891280 -> PushKindMessageScreenshot.unsafeDecodeBody(stream)
            2046419791 -> PushKindMessageDoc.unsafeDecodeBody(stream)
            -232229915 -> PushKindChannelMessageDoc.unsafeDecodeBody(stream)
            1539582086 -> PushKindChatMessageDoc.unsafeDecodeBody(stream)
            -1172422483 -> PushKindMessageDocs.unsafeDecodeBody(stream)
            -1936270389 -> PushKindChannelMessageDocs.unsafeDecodeBody(stream)
            1485047666 -> PushKindChatMessageDocs.unsafeDecodeBody(stream)
            986574131 -> PushKindMessageGeo.unsafeDecodeBody(stream)
            -1323532903 -> PushKindChannelMessageGeo.unsafeDecodeBody(stream)
            418391802 -> PushKindChatMessageGeo.unsafeDecodeBody(stream)
            -478050140 -> PushKindMessageGeolive.unsafeDecodeBody(stream)
            -569546813 -> PushKindChannelMessageGeolive.unsafeDecodeBody(stream)
            -894019117 -> PushKindChatMessageGeolive.unsafeDecodeBody(stream)
            -1349918686 -> PushKindGeoLivePending.unsafeDecodeBody(stream)
            -229971762 -> PushKindMessageContact.unsafeDecodeBody(stream)
            -809105495 -> PushKindChannelMessageContact.unsafeDecodeBody(stream)
            -612550215 -> PushKindChatMessageContact.unsafeDecodeBody(stream)
            1332400468 -> PushKindMessageAudio.unsafeDecodeBody(stream)
            -343040606 -> PushKindChannelMessageAudio.unsafeDecodeBody(stream)
            1508148310 -> PushKindChatMessageAudio.unsafeDecodeBody(stream)
            1421133357 -> PushKindMessageRound.unsafeDecodeBody(stream)
            -262960421 -> PushKindChannelMessageRound.unsafeDecodeBody(stream)
            1111135023 -> PushKindChatMessageRound.unsafeDecodeBody(stream)
            1708270341 -> PushKindMessageMuted.unsafeDecodeBody(stream)
            362626071 -> PushKindMessageDeleted.unsafeDecodeBody(stream)
            2001978542 -> PushKindMessageDelete.unsafeDecodeBody(stream)
            1217076964 -> PushKindChatCreated.unsafeDecodeBody(stream)
            66157950 -> PushKindChatTitleEdited.unsafeDecodeBody(stream)
            442023613 -> PushKindChatPhotoEdited.unsafeDecodeBody(stream)
            632457420 -> PushKindMessageAnnouncement.unsafeDecodeBody(stream)
            -1707886640 -> PushKindChatReturned.unsafeDecodeBody(stream)
            1726276460 -> PushKindChatJoined.unsafeDecodeBody(stream)
            1474777044 -> PushKindChatLeft.unsafeDecodeBody(stream)
            373458694 -> PushKindChatAddYou.unsafeDecodeBody(stream)
            -1799792267 -> PushKindChatDeleteYou.unsafeDecodeBody(stream)
            -104899412 -> PushKindChatDeleteMember.unsafeDecodeBody(stream)
            -1696839390 -> PushKindChatAddMember.unsafeDecodeBody(stream)
            -653052767 -> PushKindContactJoined.unsafeDecodeBody(stream)
            -1778283514 -> PushKindAuthRegion.unsafeDecodeBody(stream)
            -727331156 -> PushKindChatVoicechatStart.unsafeDecodeBody(stream)
            -771898152 -> PushKindChatVoicechatEnd.unsafeDecodeBody(stream)
            -1584025060 -> PushKindChatVoicechatInvite.unsafeDecodeBody(stream)
            -231879878 -> PushKindMiniAppText.unsafeDecodeBody(stream)
            -2134684332 -> PushKindChatVoicechatInviteYou.unsafeDecodeBody(stream)
            2123935366 -> PushKindPinnedText.unsafeDecodeBody(stream)
            442215627 -> PushKindPinnedNotext.unsafeDecodeBody(stream)
            -1238326000 -> PushKindPinnedVideo.unsafeDecodeBody(stream)
            756939730 -> PushKindPinnedRound.unsafeDecodeBody(stream)
            2062767022 -> PushKindPinnedPhoto.unsafeDecodeBody(stream)
            -1778289011 -> PushKindPinnedDoc.unsafeDecodeBody(stream)
            -717915919 -> PushKindPinnedGeo.unsafeDecodeBody(stream)
            684540014 -> PushKindPinnedGeolive.unsafeDecodeBody(stream)
            -769197157 -> PushKindPinnedGif.unsafeDecodeBody(stream)
            956702724 -> PushKindPinnedContact.unsafeDecodeBody(stream)
            918809771 -> PushKindPinnedAudio.unsafeDecodeBody(stream)
            168507901 -> PushKindPinnedSticker.unsafeDecodeBody(stream)
            1673771070 -> PushKindDcUpdate.unsafeDecodeBody(stream)
            -1240465677 -> PushKindChannelMessageGif.unsafeDecodeBody(stream)
            535012752 -> PushKindChatMessageGif.unsafeDecodeBody(stream)
            -53797296 -> PushKindChannelMessageSticker.unsafeDecodeBody(stream)
            -395304896 -> PushKindChatMessageSticker.unsafeDecodeBody(stream)
            1037987417 -> PushKindMessageGif.unsafeDecodeBody(stream)
            -1052249801 -> PushKindMessageSticker.unsafeDecodeBody(stream)
            210259544 -> PushKindChannelMessageFwds.unsafeDecodeBody(stream)
            -660958495 -> PushKindChatMessageFwds.unsafeDecodeBody(stream)
            // Branch order does not change the result as long as each constant appears only once;
            // a constant listed twice would leave its later branch unreachable.
            973133118 -> PushKindMessageFwds.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructorId, intArrayOf())
        }
    }
}
