/*
 * Snapshots an AnimationComponent into seven public final fields by casting each matching source
 * field to its declared type. Nulls pass through unchanged, and a runtime type that does not match
 * a cast makes the constructor throw ClassCastException.
 */
package com.mimezo.encoding2;

public final class AnimationRecord {
  public final Long time;
  public final AnimationKind kind;
  public final AnimationSource source;
  public final Integer priority;
  public final Integer count;
  public final Integer index;
  public final Integer level;

  public AnimationRecord(com.mimezo.animation.AnimationComponent value) {
    time = (java.lang.Long) value.time;
    kind = (AnimationKind) value.kind;
    source = (AnimationSource) value.source;
    priority = (java.lang.Integer) value.priority;
    count = (java.lang.Integer) value.count;
    index = (java.lang.Integer) value.index;
    level = (java.lang.Integer) value.level;
  }
}
