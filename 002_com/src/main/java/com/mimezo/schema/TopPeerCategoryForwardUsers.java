/*
 * Fieldless singleton that implements four interface types, so the same INSTANCE can be used
 * wherever any of them is expected. It is also its own BareFactory. read returns INSTANCE without
 * consuming bytes. create and createPartial pass through Serializer.readPrefixed and
 * Serializer.readWithId and cast back to this class. readPartial forwards to createPartial.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class TopPeerCategoryForwardUsers implements TlTopPeerCategory, BareFactory, TopPeerCategory, SponsoredMessageType {
   public static final TopPeerCategoryForwardUsers INSTANCE = new TopPeerCategoryForwardUsers();

   @Override
   public void writeBody(AbstractSerializedData stream) {
   }

   @Override
   public TlObject read(AbstractSerializedData stream) {
      return INSTANCE;
   }

   @Override
   public int getConstructorId() {
      return -1472172887;
   }

   @Override
   public boolean equals(Object other) {
      // All instances compare equal, matching the constant hashCode below.
      return this != other ? other instanceof TopPeerCategoryForwardUsers : true;
   }

   @Override
   public TlObject create(int constructorId, AbstractSerializedData stream, boolean readAsBoxed) {
      return (TopPeerCategoryForwardUsers)Serializer.readPrefixed(this, constructorId, stream, readAsBoxed);
   }

   @Override
   public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      return (TopPeerCategoryForwardUsers)Serializer.readWithId(this, constructorId, stream);
   }

   @Override
   public int hashCode() {
      return -962810428;
   }

   @Override
	public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
		return createPartial(constructorId, stream);
	}

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "TopPeerCategoryForwardUsers";
   }

   @Override
   public int getSize() {
      // The body is empty, so only the fixed 4 extra bytes remain.
      return 4;
   }
}
