/*
 * Abstract base for Task implementations that adds no members of its own.
 */
package com.mimezo.tasks2;

public abstract class BaseTask implements Task {
}
