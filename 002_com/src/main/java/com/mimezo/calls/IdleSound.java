package com.mimezo.calls;

/**
 * SoundPlayer's state before its first sound: no pool yet.
 */
public final class IdleSound implements SoundState {
    public static final IdleSound INSTANCE = new IdleSound();

    private IdleSound() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
