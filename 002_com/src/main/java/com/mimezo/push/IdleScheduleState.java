package com.mimezo.push;

/** The schedule state of work that has nothing scheduled. */
public enum IdleScheduleState implements ScheduleState {
    INSTANCE
}
