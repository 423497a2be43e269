package com.mimezo.credential;

/**
 * Kind 1 (FieldDescriptor.named) starts a field descriptor: target is the field's name.
 */
public final class CanvasListener {
    public final Object target;

    public final int kind;

    public CanvasListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
