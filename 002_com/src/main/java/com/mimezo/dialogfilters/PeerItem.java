/*
 * A chat row of the folder editor's list, identified by peer id alone; its type is always
 * SectionKind.Peer, so two rows for the same chat compare equal and hash alike whichever instance
 * holds them.
 */
package com.mimezo.dialogfilters;

/**
 * Chat row of FilterEditAdapter. Equality and hash use only the peer id.
 */
public final class PeerItem implements ListItem {
   public final long peerId;
   public final SectionKind itemType;

   public PeerItem(long peerId) {
      this.peerId = peerId;
      this.itemType = SectionKind.Peer;
   }

   @Override
   public final SectionKind getType() {
      return this.itemType;
   }

   @Override
   public final String toString() {
      return "Peer(peerId=" + this.peerId + ')';
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.peerId);
   }

   @Override
   public final boolean equals(Object other) {
      return this == other || other instanceof PeerItem && this.peerId == ((PeerItem) other).peerId;
   }
}
