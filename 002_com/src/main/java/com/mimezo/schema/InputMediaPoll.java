/*
 * Holds a poll with optional correct answers and an optional solution string with its entities,
 * and writes them as one binary record that starts with a flags word. writeBody writes the flags,
 * then the poll, then each optional part only when its flag bit is set. getSize must predict
 * exactly those bytes, so the two methods have to change together. The solution and its entities
 * work as one unit: if either is null, neither is written and bit 1 stays clear. equals and
 * hashCode compare answer byte arrays by content, so the two methods agree with each other.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class InputMediaPoll implements InputMedia3 {
   public static final TlObjectFactory2 CREATOR = new TlObjectFactory2(15);
   public Poll poll;
   /**
    * List of byte arrays. Null leaves bit 0 clear and writes nothing, while an empty list still
    * sets bit 0 and goes through writeVector.
    */
   public ArrayList correctAnswers;
   public String solution;
   public ArrayList solutionEntities;

   public InputMediaPoll() {
      // Starts with an empty poll and no optional parts, so only the flags word and the poll are
      // written.
      this(new Poll(), null, null, null);
   }

   public InputMediaPoll(Poll poll, ArrayList correctAnswers, String solution, ArrayList solutionEntities) {
      // The Kotlin check throws at construction if poll is null, so a new object never starts
      // without a poll.
      Intrinsics.checkNotNullParameter(poll, "poll");
      this.poll = poll;
      this.correctAnswers = correctAnswers;
      this.solution = solution;
      this.solutionEntities = solutionEntities;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // bit 0: correct answers present, bit 1: solution and its entities present
      stream.writeInt32((this.correctAnswers != null ? 1 : 0) | (this.solution != null && this.solutionEntities != null ? 2 : 0));
      Serializer.writeObject(this.poll, stream);
      if (this.correctAnswers != null) {
         // The answers are written after writeVector returns its iterator, in list order, each as
         // a length-prefixed byte array; getSize counts 8 bytes for the vector itself.
         Iterator answers = Serializer.writeVector(this.correctAnswers, stream, 481674261);

         while(answers.hasNext()) {
            stream.writeByteArray((byte[])answers.next());
         }
      }

      // This tests the same pair of fields as the flag, so the string and its entities are written
      // together or not at all, matching bit 1.
      if (this.solution != null && this.solutionEntities != null) {
         String solutionText = this.solution;
         Intrinsics.checkNotNull(solutionText);
         stream.writeString(solutionText);
      }

      if (this.solution != null && this.solutionEntities != null) {
         Iterator entities;
         for(entities = Serializer.writeVector(this.solutionEntities, stream, 481674261); entities.hasNext(); ((TlObject)entities.next()).write(stream)) {
         }
      }

   }

   public final void setPoll(Poll poll) {
      Intrinsics.checkNotNullParameter(poll, "<set-?>");
      this.poll = poll;
   }

   public final ArrayList getCorrectAnswers() {
      return this.correctAnswers;
   }

   public final void setCorrectAnswers(ArrayList correctAnswers) {
      this.correctAnswers = correctAnswers;
   }

   public final void setSolution(String solution) {
      this.solution = solution;
   }

   public final void setSolutionEntities(ArrayList solutionEntities) {
      this.solutionEntities = solutionEntities;
   }

   @Override
   public int getConstructorId() {
      return 261416433;
   }

   @Override
   public int getSize() {
      Iterable answers = (Iterable)this.correctAnswers;
      // Starts at 8 to cover the entities vector, then takes each entity's size; it is set to 0
      // when the solution part is absent.
      int entitiesSize = 8;
      int size;
      if (answers == null) {
         size = 0;
      } else {
         // The answers vector takes 8 bytes before any items; a null list adds nothing, which
         // matches the cleared bit 0.
         size = 8;

         int answerSize;
         Iterator iterator;
         for(iterator = answers.iterator(); iterator.hasNext(); size += answerSize) {
            byte[] answer = (byte[])iterator.next();
            if (answer == null) {
               answerSize = 0;
            } else {
               int length = answer.length;
               int padded;
               // length prefix, then padding to a multiple of 4
               if (length >= 254) {
                  // Example: a 300-byte answer gives 300 + 4 + 3 = 307, masked down to 304; a
                  // 5-byte answer takes the other branch, 5 + 1 + 3 = 9, masked to 8.
                  padded = length + 4 + 3 & -4;
               } else {
                  padded = length + 1;
                  padded = padded + 3 & -4;
               }

               answerSize = padded;
            }
         }
      }

      // This adds 8: the 4-byte flags word plus the extra 4 bytes beyond the body that the other
      // classes here also count.
      size = size + 8;
      String solutionText = this.solution;
      if (solutionText != null && this.solutionEntities != null) {
         // The solution is sized by its UTF-8 byte count, not its char count, and padded the same
         // way as the answers.
         int solutionSize = Utf8Utils.utf8Length(solutionText);
         if (solutionSize >= 254) {
            solutionSize = solutionSize + 4 + 3 & -4;
         } else {
            solutionSize = solutionSize + 1 + 3 & -4;
         }

         Iterable entities = (Iterable)this.solutionEntities;
         if (entities == null) {
            entitiesSize = 0;
         } else {
            Iterator iterator = entities.iterator();

            while(iterator.hasNext()) {
               TlObject entity = (TlObject)iterator.next();
               entitiesSize += entity.getSize();
            }
         }

         entitiesSize = solutionSize + entitiesSize;
      } else {
         entitiesSize = 0;
      }

      size += entitiesSize;
      Poll currentPoll = this.poll;
      int pollSize;
      // A null poll counts as 0 bytes here, although the constructor and setPoll reject null.
      if (currentPoll == null) {
         pollSize = 0;
      } else {
         pollSize = currentPoll.getSize();
      }

      return size + pollSize;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof InputMediaPoll) {
         InputMediaPoll that = (InputMediaPoll)other;
         if (Intrinsics.areEqual(this.poll, that.poll)) {
            ArrayList answers = this.correctAnswers;
            ArrayList otherAnswers = that.correctAnswers;
            // Two null lists count as equal answers. If only one side is null, the size comparison
            // sees null against a number and returns false.
            if (answers != null || otherAnswers != null) {
               if (!Intrinsics.areEqual(answers != null ? Integer.valueOf(answers.size()) : null, otherAnswers != null ? Integer.valueOf(otherAnswers.size()) : null)) {
                  return false;
               }

               Intrinsics.checkNotNull(answers);
               int last = answers.size() - 1;
               if (last >= 0) {
                  int index = 0;

                  while(true) {
                     byte[] answer = (byte[])answers.get(index);
                     Intrinsics.checkNotNull(otherAnswers);
                     // Arrays.equals compares the bytes. ArrayList.equals would compare byte[]
                     // elements by reference, so two lists with the same bytes would differ.
                     if (!Arrays.equals(answer, (byte[])otherAnswers.get(index))) {
                        return false;
                     }

                     if (index == last) {
                        break;
                     }

                     ++index;
                  }
               }
            }

            // The remaining fields use ordinary null-aware equality; the entity list relies on its
            // elements' equals.
            if (Intrinsics.areEqual(this.solution, that.solution) && Intrinsics.areEqual(this.solutionEntities, that.solutionEntities)) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      int answersHash = 0;
      if (this.correctAnswers != null) {
         for (Object answer : this.correctAnswers) {
            // Folding Arrays.hashCode over the answers makes content-equal lists hash alike, which
            // keeps hashCode consistent with equals. A null list and an empty list both give 0.
            answersHash = 31 * answersHash + Arrays.hashCode((byte[])answer);
         }
      }

      int hash = Objects.hash(this.poll, answersHash, this.solution, this.solutionEntities);
      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("InputMediaPoll(poll=");
      builder.append(this.poll).append(", correctAnswers=").append(this.correctAnswers).append(", solution=").append(this.solution).append(", solutionEntities=");
      builder.append(this.solutionEntities).append(')');
      return builder.toString();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }
}
