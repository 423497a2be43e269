/*
 * Shows a call's encryption key as four emoji in a horizontal row and fades them in once all four
 * are ready. setEmojis turns the key into emoji, loads their drawables into hidden image views and
 * then calls checkEmojiLoaded, which reveals the views only when every drawable reports it is
 * loaded. checkEmojiLoaded can be called again later; once it succeeds, emojiLoaded blocks further
 * setEmojis calls.
 */
package com.mimezo.ui.calls

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.mimezo.messenger.Emoji
import com.mimezo.messenger.voip.EncryptionKeyEmojifier
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.setPaddingBottom

/**
 * A linear layout displaying encryption key as emojis.
 */
@SuppressLint("ViewConstructor")
class CallEmojisLayout(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {

    companion object {
        private const val EMOJI_SIZE = 22
    }

    private val emojiLayout = LinearLayout(context).apply{
        orientation = LinearLayout.HORIZONTAL
        // The 30dp bottom padding with clipToPadding off gives room for the views to start 30dp
        // lower during the fade-in without being clipped.
        setPaddingBottom(30.getDp())
        clipToPadding = false
    }

    /**
     * Both arrays hold exactly four slots, indexed 0 to 3 in step with each other.
     */
    private var emojiViews = arrayOfNulls<ImageView>(4)
    private var emojiDrawables = arrayOfNulls<Emoji.EmojiDrawable>(4)
    private var emojiLoaded = false

    init{
        // Every view but the first gets 4dp as its third createLinear argument, spacing the 22dp
        // squares apart.
        for (i in 0..3) {
            emojiViews[i] = ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
            }
            emojiLayout.addView(
                emojiViews[i],
                createLinear(
                    EMOJI_SIZE.getDp(),
                    EMOJI_SIZE.getDp(),
                    if (i == 0) 0 else 4.getDp()
                ))
        }

        addView(emojiLayout, createFrame(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ))
    }

    fun setEmojis(
        encryptionKey: Long,
        animated: Boolean = true
    ) {
        // Set only once all four drawables are loaded, so a call made before that fetches the
        // emoji again.
        if (emojiLoaded) return
        val emojis = EncryptionKeyEmojifier.emojifyForCall(
            encryptionKey
        )
        for (i in 0..3) {
            Emoji.preloadEmoji(
                emojis[i]
            )
            val drawable = Emoji
                .getEmojiDrawable(
                    emojis[i]
                )

            drawable?.apply {
                setBounds(
                    0, 0,
                    EMOJI_SIZE.getDp(),
                    EMOJI_SIZE.getDp()
                )
                preload()

                emojiViews[i]?.apply {
                    setImageDrawable(drawable)
                    contentDescription = emojis[i]
                    // Kept hidden until checkEmojiLoaded finds all four loaded, so a partial row
                    // never shows.
                    visibility = GONE
                }

            }

            // A null drawable is stored too, which keeps the loaded count below four.
            emojiDrawables[i] = drawable
        }

        checkEmojiLoaded(animated)
    }

    fun checkEmojiLoaded(animated: Boolean = true) {
        // Before setEmojis every slot is null, so the count is 0 and nothing happens.
        val count = emojiDrawables.count{ it != null && it.isLoaded }
        if (count == 4) {
            emojiLoaded = true

            // Views already visible are skipped, so a repeated call doesn't restart their
            // animation.
            emojiViews.forEachIndexed { i, v ->
                if (
                    v != null &&
                    v.visibility != VISIBLE
                ) {
                    v.visibility = VISIBLE

                    if (animated) {
                        v.alpha = 0f
                        v.translationY = 30.getDpf()
                        // Each view rises 30dp while fading in over 200ms, started 20ms after the
                        // previous one: delays of 0, 20, 40 and 60ms.
                        v.animate()
                            .alpha(1f)
                            .translationY(0f)
                            .setDuration(200)
                            .setStartDelay((i * 20).toLong())
                            .start()
                    }
                }
            }
        }
    }
}
