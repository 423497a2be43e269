/*
 * Three section kinds, with ordinals 0 to 2 in declaration order.
 */
package com.mimezo.dialogfilters;

public enum SectionKind {
   Section, DialogFilterFlag, Peer
}
