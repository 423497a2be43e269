/*
 * Declares the accessors a full chat record exposes, such as folder, participants, slow mode,
 * invite, about text and TTL; the boxed Integer setters accept null. getBotInfo returns the
 * separate com.mimezo.model.ChatFull type.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

import java.util.ArrayList;

public interface ChatFull extends TlPayload {
    void setFolderId(Integer folderId);

    Integer getFolderId();

    void setParticipants(ArrayList participants);

    void setSlowModeSeconds(Integer slowModeSeconds);

    PeerNotifySettings getNotifySettings();

    InputGroupCall getCall();

    ArrayList getParticipants();

    void setExportedInvite(ChatInviteExported exportedInvite);

    com.mimezo.model.ChatFull getBotInfo();

    void setTtlPeriod(Integer ttlPeriod);

    Integer getSlowModeSeconds();

    long getId();

    void setAbout(String about);

    String getAbout();

    ChatInviteExported getExportedInvite();
}
