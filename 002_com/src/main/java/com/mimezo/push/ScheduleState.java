/*
 * Marker interface with no methods, implemented by RunningTask so it can be handled as a
 * ScheduleState.
 */
package com.mimezo.push;

public interface ScheduleState {}
