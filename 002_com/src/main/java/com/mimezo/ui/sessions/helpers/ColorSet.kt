/*
 * Defines fixed foreground and background colour pairs, one object per browser or platform family
 * plus Other. Each implements ColorSet, so callers read both colours through the interface without
 * knowing which family was chosen.
 */
package com.mimezo.ui.sessions.helpers

interface ColorSet {
    val foregroundColor: Int
    val backgroundColor: Int

    data object Firefox : ColorSet {
        /**
         * Hex literals above Int.MAX_VALUE are Longs; toInt keeps the low 32 bits, giving an ARGB
         * Int with full FF alpha.
         */
        override val backgroundColor = 0xFFFFDCC6.toInt()
        override val foregroundColor = 0xFF301400.toInt()
    }

    data object Opera : ColorSet {
        override val backgroundColor = 0xFFFFDAD6.toInt()
        override val foregroundColor = 0xFF930010.toInt()
    }

    data object Google : ColorSet {
        override val backgroundColor = 0xFF5DFFA1.toInt()
        override val foregroundColor = 0xFF00210E.toInt()
    }

    data object Microsoft : ColorSet {
        override val backgroundColor = 0xFFCBE6FF.toInt()
        override val foregroundColor = 0xFF001E30.toInt()
    }

    data object Apple : ColorSet {
        override val backgroundColor = 0xFFDFE0FF.toInt()
        override val foregroundColor = 0xFF000C62.toInt()
    }

    data object Linux : ColorSet {
        override val backgroundColor = 0xFFBCE9FF.toInt()
        override val foregroundColor = 0xFF001F29.toInt()
    }

    data object Other : ColorSet {
        override val backgroundColor = 0xFFFFDF9A.toInt()
        override val foregroundColor = 0xFF261A00.toInt()
    }
}
