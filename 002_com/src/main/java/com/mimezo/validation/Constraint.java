/*
 * Empty type: FieldValidator stores one instance for each constraint annotation on a field.
 */
package com.mimezo.validation;

public final class Constraint {
}
