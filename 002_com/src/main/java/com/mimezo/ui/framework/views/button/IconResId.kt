/*
 * Identifies an icon by raw resource id and Material sizing flag. It has value equality, so two
 * instances built from the same pair compare equal and hash alike.
 */
package com.mimezo.ui.framework.views.button

import androidx.annotation.RawRes

class IconResId(
    @RawRes val id: Int,
    val fitMaterialGuidelines: Boolean = true
) : IconSource {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconResId) return false

        if (id != other.id) return false
        if (fitMaterialGuidelines != other.fitMaterialGuidelines) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines both fields, matching the fields that equals compares.
        var result = id
        result = 31 * result + fitMaterialGuidelines.hashCode()
        return result
    }

    override fun toString(): String {
        return "IconResId(id=$id, fitMaterialGuidelines=$fitMaterialGuidelines)"
    }
}
