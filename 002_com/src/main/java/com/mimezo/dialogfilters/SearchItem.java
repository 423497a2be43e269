/*
 * Search entry for the chat picker that gives SearchEngine a PeerItem together with its searchable
 * text. equals and hashCode cover both fields, so the same peer stored with two different texts
 * makes two distinct items.
 */
package com.mimezo.dialogfilters;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core.engine.SearchEngine;
import com.mimezo.tl.helper.Serializer;

/**
 * Pairs a peer with the text the search looks through (its name); getQuery returns it.
 */
public final class SearchItem implements SearchEngine.ISearchable {
   public final PeerItem peer;
   public final String query;

   public SearchItem(PeerItem peer, String query) {
      // query is null-checked but peer is not; hashCode dereferences peer, so it must be non-null.
      Intrinsics.checkNotNullParameter(query, "query");
      this.peer = peer;
      this.query = query;
   }

   @Override
   public final String getQuery() {
      return this.query;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SearchItem(peer=");
      builder.append(this.peer);
      builder.append(", query=");
      return Serializer.appendStringAndChar(builder, this.query, ')');
   }

   @Override
   public final int hashCode() {
      // For example, peer hash 2 and query hash 3 gives 2*31+3 = 65.
      int peerHash = this.peer.hashCode() * 31;
      String query = this.query;
      return query.hashCode() + peerHash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SearchItem)) {
         return false;
      } else {
         SearchItem item = (SearchItem) other;
         if (!Intrinsics.areEqual(this.peer, item.peer)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.query, item.query);
         }
      }
   }
}
