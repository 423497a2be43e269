package com.mimezo.dialogfilters;

/**
 * Chat row of the FilterListAdapter2 lists. Two rows are equal when their peer ids are equal.
 */
public final class PeerRow implements ListRow {
   public final long peerId;
   public final HintKind itemType;

   public PeerRow(long peerId) {
      this.peerId = peerId;
      this.itemType = HintKind.Peer;
   }

   @Override
   public final HintKind getType() {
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
      return this == other || other instanceof PeerRow && this.peerId == ((PeerRow) other).peerId;
   }
}
