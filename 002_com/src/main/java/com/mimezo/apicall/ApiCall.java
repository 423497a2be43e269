/*
 * Declares the contract for an object that reports its name through getName.
 */
package com.mimezo.apicall;

public interface ApiCall {
    public String getName();
}
