/*
 * Maps a link string to a ParseResult; AsyncLinkProcessor implements it.
 */
package com.mimezo.invitelink;

public interface LinkParser {
    ParseResult parse(String str);
}
