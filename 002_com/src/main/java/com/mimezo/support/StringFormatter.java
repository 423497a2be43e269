/*
 * Builds messages from a %s template without letting argument formatting fail. Every argument is
 * first turned into a string through lenientToString, then the placeholders are filled in order.
 */
package com.mimezo.support;

import com.mimezo.core4.ToStringHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class StringFormatter {

    public StringFormatter() {
    }

    /*
     * Replaces each "%s" in the template with the next argument; arguments that fail
     * to convert to a string are replaced by a short description of the failure.
     */
    public static String lenientFormat(String template, Object... args) {
        for (int i = 0; i < args.length; ++i) {
            // Writes the strings back into args, so an array passed by the caller holds strings
            // afterwards.
            args[i] = lenientToString(args[i]);
        }
        // The capacity allows 16 characters per argument beyond the template length.
        StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
        int templateRem = 0;
        int nextArg = 0;
        int placeholder = 0;
        while (nextArg < args.length
            && (placeholder = template.indexOf("%s", templateRem)) != -1) {
            builder.append(template, templateRem, placeholder);
            builder.append(args[nextArg++]);
            templateRem = placeholder + 2;
        }
        builder.append(template, templateRem, template.length());
        // if we run out of placeholders, append the extra args in square braces
        if (nextArg < args.length) {
            builder.append(" [");
            builder.append(args[nextArg++]);
            while (nextArg < args.length) {
                builder.append(", ");
                builder.append(args[nextArg++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    private static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception ignored) {
            String objectToString = o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
            Logger.getLogger("com.google.common.base.Strings")
                .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(objectToString), ignored);
            return ToStringHelper.builderOf("<", objectToString, " threw ")
                .append(ignored.getClass().getName()).append(">").toString();
        }
    }
}
