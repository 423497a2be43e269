/*
 * Contract for a group of rows: a participant count and a constant ordering value.
 */
package com.mimezo.groupcall5;

public interface ParticipantItem {
   int getCount();

   int getOrder();
}
