/*
 * Four named constants, None through RemoveSpace, with no fields or behaviour of their own.
 */
package com.mimezo.login2;

public enum EditAction
{
    None,
    AddChar,
    RemoveChar,
    RemoveSpace
}
