/*
 * Small character helpers: a radix range check, case-insensitive character equality and a broad
 * blank-character test.
 */
package com.mimezo.homecountry;

import com.mimezo.range.IntRange;
import com.mimezo.schema.CommonUtils;

public abstract class TextUtils2 {
   public static void checkRadix(int radix) {
      // Radixes 2 through 36 inclusive are accepted; 1 or 37 throws, with the valid range printed
      // in the message.
      if (2 > radix || radix >= 37) {
         StringBuilder message = CommonUtils.startMessage(radix, "radix ", " was not in valid range ");
         message.append(new IntRange(2, 36, 1));
         throw new IllegalArgumentException(message.toString());
      }
   }

   public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
      if (first == second) {
         return true;
      } else if (!ignoreCase) {
         return false;
      } else {
         char upperFirst = Character.toUpperCase(first);
         char upperSecond = Character.toUpperCase(second);
         // Lowercasing the uppercase forms also matches characters whose uppercase forms differ
         // but whose lowercase forms agree.
         if (upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)) {
            return true;
         }

         return false;
      }
   }

   public static final boolean isBlankChar(char value) {
      // isSpaceChar adds Unicode space separators such as U+00A0, which isWhitespace leaves out.
      return Character.isWhitespace(value) || Character.isSpaceChar(value);
   }
}
