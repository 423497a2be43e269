/*
 * Builds a message by replacing each "%s" in the template, left to right, with the next argument's
 * string form, and does not let an argument's toString failure escape. All arguments are turned
 * into strings in place first, then spliced in, and any left over go at the end.
 */
package com.mimezo.support;

import com.mimezo.schema.ToStringAndHash;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormatter {
    public static String lenientFormat(String template, Object... args) {
        int placeholderStart;
        // Overwrites each slot of args with its string, so the caller's array holds strings
        // afterwards; a null argument becomes "null".
        for (int i = 0; i < args.length; i++) {
            String argString;
            Object arg = args[i];
            if (arg == null) {
                argString = "null";
            } else {
                try {
                    argString = arg.toString();
                } catch (Exception e) {
                    // When toString throws, the argument is named by its class name and identity
                    // hash instead, and the exception is logged as a warning.
                    String objectName = ToStringAndHash.concat(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectName), e);
                    argString = "<" + objectName + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = argString;
        }
        StringBuilder builder = new StringBuilder((template.length() + (args.length * 16)));
        int templateStart = 0;
        int argIndex = 0;
        // Stops when either the arguments or the placeholders run out: template "a %s b %s" with
        // the single argument "x" yields "a x b %s".
        while (argIndex < args.length && (placeholderStart = template.indexOf("%s", templateStart)) != -1) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            argIndex++;
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());
        // Arguments without a matching placeholder are appended in brackets.
        if (argIndex < args.length) {
            // For template "a %s" with arguments 1, 2, 3 the result is "a 1 [2, 3]".
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
