/*
 * Abstract unit of work; subclasses put the work in perform.
 */
package com.mimezo.support;

public abstract class Action {
    public abstract void perform();
}
