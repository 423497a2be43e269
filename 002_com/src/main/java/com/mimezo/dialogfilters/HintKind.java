/*
 * Four hint row kinds, with ordinals 0 to 3 in declaration order.
 */
package com.mimezo.dialogfilters;

public enum HintKind {
   ActionAdd, DialogFilterFlag, Peer, Hint
}
