/*
 * Horizontally scrollable row of single-select toggle chips. A Material chip group inside the
 * scroll view is filled from id and text pairs, and selection changes reach a listener as a
 * nullable id, where null means nothing is checked.
 */
package ae.lanlerex.shared.ui.widget

import ae.lanlerex.shared.databinding.TwSharedToggleChipBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import androidx.annotation.IdRes
import androidx.core.view.children

class ChipGroup : HorizontalScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * As a property initializer, this runs after the superclass constructor and before the init
     * block, adding the chip group as the scroll view's only child.
     */
    private val chipGroup = com.google.android.material.chip.ChipGroup(context).apply {
        isSingleSelection = true
        setOnCheckedChangeListener { _, checkedId ->
            // The checked chip can't be clicked, so it can't be unchecked by the user
            children.forEach { it.isClickable = it.id != checkedId }
            // View.NO_ID, which is sent when the check is cleared, is passed on as null.
            selectedChipChangeListener?.onSelectedChipChanged(checkedId.takeIf { it != View.NO_ID })
        }
        this@ChipGroup.addView(this)
    }

    var chips: List<Chip>? = null
        set(value) {
            // Old views are removed only if a list was set before. Each new chip view takes its
            // Chip's id, so checked ids match Chip.id.
            if (field != null) {
                chipGroup.removeAllViews()
            }
            field = value
            field?.forEach { chip ->
                val binding = TwSharedToggleChipBinding.inflate(LayoutInflater.from(context), this, false)
                binding.root.text = chip.text
                binding.root.id = chip.id
                chipGroup.addView(binding.root)
            }
        }

    var selectedChipChangeListener: SelectedChipChangeListener? = null

    var selectedChipId: Int?
        get() = chipGroup.checkedChipId.takeIf { it != View.NO_ID }
        set(value) {
            // Null clears the selection, and any other id checks that chip.
            value?.let { chipGroup.check(it) } ?: chipGroup.clearCheck()
        }

    init {
        isHorizontalScrollBarEnabled = false
        isVerticalFadingEdgeEnabled = false
    }

    data class Chip(
        @IdRes val id: Int,
        val text: String
    )

    interface SelectedChipChangeListener {
        fun onSelectedChipChanged(@IdRes selectedChipId: Int?)
    }
}
