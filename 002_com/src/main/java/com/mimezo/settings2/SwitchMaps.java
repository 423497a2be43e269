/*
 * Builds, once at class initialization, integer tables indexed by an enum's ordinal whose entries
 * are case numbers starting at 1. A switch can then branch on table[value.ordinal()] instead of on
 * the constant itself. Each table is sized by the enum's values().length and filled at fixed
 * ordinal positions. Each write sits in its own try block, so a NoSuchFieldError skips only that
 * entry. Positions that are never written keep Java's default 0, which matches no case number. The
 * Type and ViewMode tables are published through the two fields, each assigned once in the static
 * block.
 */
package com.mimezo.settings2;

/* Ordinal lookup tables used by switches over this package's enums. */
public abstract class SwitchMaps {
    /**
     * Indexed by Type ordinal. It holds case numbers 1 to 24 for the 24 ordinals written below and
     * 0 for every other ordinal, such as 0, 1, 4 through 10, 14, 23 and 28.
     */
    public static final int[] $SwitchMap$com$mimezo$settings2$Type;
    /**
     * Indexed by ViewMode ordinal. Ordinals 0 through 9 each get a distinct case number from 1 to
     * 10, not in ordinal order.
     */
    public static final int[] $SwitchMap$com$mimezo$settings2$ViewMode;

    static {
        // Runs when the class is first initialized, and calling Type.values() also initializes
        // that enum. The length follows the enum, but the written indices are fixed, so Type needs
        // at least 36 constants (highest index 35). Otherwise the ArrayIndexOutOfBoundsException,
        // which the catch blocks do not handle, fails class initialization.
        int[] iArr = new int[Type.values().length];
        try {
            // Case numbers follow the order of the writes, not the ordinals: ordinal 2 becomes
            // case 1 and ordinal 3 becomes case 2.
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Inserting or reordering Type constants shifts ordinals, so a constant would land on
            // another constant's case number; these indices must change together with the enum.
            iArr[15] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[16] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[17] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[18] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[21] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[22] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[24] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[25] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[26] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[27] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The sequence jumps back here: ordinals 11 to 13 take cases 13 to 15, after ordinals
            // up to 27 have already been numbered.
            iArr[11] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[12] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[13] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[29] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[30] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[31] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[32] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[33] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[34] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Ordinals 19 and 20 likewise come late, as cases 22 and 23.
            iArr[19] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[20] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Last Type entry: ordinal 35 maps to 24, the largest case number in this table.
            iArr[35] = 24;
        } catch (NoSuchFieldError e) {
        }
        int[] iArr2 = new int[Context.values().length];
        try {
            iArr2[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // The field receives the finished array only after all of its entries have been written.
        $SwitchMap$com$mimezo$settings2$Type = iArr;
        // ViewMode needs at least 10 constants, since index 9 is written.
        int[] iArr3 = new int[ViewMode.values().length];
        try {
            // Worked lookup: ordinal 0 yields case 1, ordinal 9 yields case 2 and ordinal 1 yields
            // case 3.
            iArr3[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[9] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[4] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[5] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Ordinals 7 and 6 are swapped relative to ordinal order: 7 maps to case 8 and 6 to
            // case 9.
            iArr3[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[6] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Ordinal 8 takes the last case number, 10.
            iArr3[8] = 10;
        } catch (NoSuchFieldError e) {
        }
        // Treat the array as read-only: the field is final but its elements are not, and every
        // switch that reads it depends on these values.
        $SwitchMap$com$mimezo$settings2$ViewMode = iArr3;
        int[] iArr4 = new int[BrowserUrlService.values().length];
        try {
            iArr4[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[9] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[10] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[11] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[12] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[13] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[14] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[15] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[16] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[17] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[18] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[19] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[20] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[21] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[22] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[23] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[24] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[25] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[26] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[27] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[28] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[29] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[30] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[31] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[32] = 33;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[33] = 34;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[34] = 35;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[35] = 36;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[36] = 37;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[37] = 38;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[38] = 39;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[39] = 40;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[40] = 41;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[41] = 42;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[42] = 43;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[43] = 44;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[44] = 45;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[45] = 46;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[46] = 47;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[47] = 48;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[48] = 49;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[49] = 50;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[50] = 51;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[51] = 52;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[52] = 53;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[53] = 54;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[54] = 55;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[55] = 56;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[56] = 57;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[57] = 58;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[58] = 59;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[59] = 60;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[60] = 61;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[61] = 62;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[62] = 63;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[63] = 64;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[64] = 65;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[65] = 66;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[66] = 67;
        } catch (NoSuchFieldError e) {
        }
    }
}
