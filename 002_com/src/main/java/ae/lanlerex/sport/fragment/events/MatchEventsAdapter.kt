/*
 * Shows a match's timeline of football events in a RecyclerView, choosing a row layout for each
 * event type and colouring it for a light or dark theme. submitMatches wraps each event in a
 * MatchItem, puts MatchDivider rows between regular events, and hands the result to the base
 * adapter's submitList. getItemViewTypeImpl turns each row into an integer view type,
 * onCreateViewHolderImpl maps that integer back to a ThemedViewHolder subclass, and
 * onBindViewHolderImpl fills that holder in. Title, subtitle and background colours are set once
 * when a holder is created. Event text, images and alpha are set again on every bind, because
 * holders are reused for other rows.
 */
package ae.lanlerex.sport.fragment.events

import ae.lanlerex.shared.arch.HeaderFooterAdapter
import ae.lanlerex.sport.R
import ae.lanlerex.sport.data.model.FootballMatchEvent
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.databinding.TwSportItemEventCardBinding
import ae.lanlerex.sport.databinding.TwSportItemEventGoalBinding
import ae.lanlerex.sport.databinding.TwSportItemEventPenaltiesBinding
import ae.lanlerex.sport.databinding.TwSportItemEventSubstitutionBinding
import ae.lanlerex.sport.databinding.TwSportItemEventTextDividerBinding
import ae.lanlerex.sport.databinding.TwSportItemEventsDividerBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView

/**
 * Header and footer views default to null and go to HeaderFooterAdapter together with the
 * DiffFootballMatchEvent callback. The theme is passed to every holder this adapter creates, but
 * match goes only to the penalties holder.
 */
internal class MatchEventsAdapter(
    private val theme: Theme,
    private val match: Match,
    headerView: View? = null,
    footerView: View? = null
) : HeaderFooterAdapter<MatchEventItem>(
    headerView,
    footerView,
    DiffFootballMatchEvent()
) {

    /**
     * Base class for every row holder. It takes the root and the background view separately,
     * although each subclass here passes binding.root for both. It also takes two lists of text
     * views that receive the title colour and the subtitle colour.
     */
    abstract class ThemedViewHolder(
        root: View,
        background: View,
        listOfColoredTexts: List<MaterialTextView>,
        listOfSubtitles: List<MaterialTextView>,
        theme: Theme
    ) : RecyclerView.ViewHolder(root) {

        init {
            // Colours are applied in init, so a holder keeps its theme for its whole life, and
            // theme is a val of the adapter. Any theme value other than LIGHT or DARK leaves the
            // layout's own colours unchanged.
            when (theme) {
                Theme.LIGHT -> {
                    // In the light theme, subtitles use the secondary black, the background is
                    // white, and titles use mine_shaft.
                    val subtitleColor =
                        ContextCompat.getColor(background.context, R.color.tw_sport_black_secondary)
                    listOfSubtitles.forEach {
                        it.setTextColor(subtitleColor)
                    }
                    background.setBackgroundColor(
                        ContextCompat.getColor(
                            background.context,
                            R.color.tw_sport_white
                        )
                    )
                    val titleColor =
                        ContextCompat.getColor(background.context, R.color.tw_sport_mine_shaft)
                    listOfColoredTexts.forEach {
                        it.setTextColor(titleColor)
                    }
                }

                Theme.DARK -> {
                    // The dark theme swaps the light theme's roles: the background becomes
                    // mine_shaft and the titles become white, while subtitles use the dark theme's
                    // subtitle colour.
                    val subtitleColor =
                        ContextCompat.getColor(
                            background.context,
                            R.color.tw_sport_black_theme_subtitle
                        )
                    listOfSubtitles.forEach {
                        it.setTextColor(subtitleColor)
                    }
                    background.setBackgroundColor(
                        ContextCompat.getColor(
                            background.context,
                            R.color.tw_sport_mine_shaft
                        )
                    )
                    val titleColor =
                        ContextCompat.getColor(background.context, R.color.tw_sport_white)
                    listOfColoredTexts.forEach {
                        it.setTextColor(titleColor)
                    }
                }

                else -> {}
            }
        }

        /**
         * The item may be null. The divider and penalties holders ignore it, and the other holders
         * read every field through safe calls.
         */
        abstract fun bind(item: FootballMatchEvent?)
    }

    /**
     * Row for the four goal-like event types. The player's name is coloured as a title, while
     * position and minute use the subtitle colour.
     */
    class GoalViewHolder(private val binding: TwSportItemEventGoalBinding, theme: Theme) :
        ThemedViewHolder(
            root = binding.getRoot(),
            background = binding.root,
            listOfColoredTexts = listOf(binding.title),
            listOfSubtitles = listOf(binding.subTitle, binding.elapsed),
            theme = theme
        ) {

        override fun bind(item: FootballMatchEvent?) {
            // Alpha is reset before the event type is checked, because a recycled holder may still
            // be dimmed from a missed penalty bound earlier.
            binding.root.alpha = 1.0f
            // OWN_GOAL shares the plain goal label with NORMAL_GOAL. Any other type leaves
            // eventName as it was last set.
            when (item?.eventTypeEnum) {
                FootballMatchEvent.EventType.NORMAL_GOAL,
                FootballMatchEvent.EventType.OWN_GOAL -> {
                    binding.eventName.text = binding.root.context.getString(R.string.tw_sport_goal_)
                }

                FootballMatchEvent.EventType.PENALTY -> {
                    binding.eventName.text =
                        binding.root.context.getString(R.string.tw_sport_goal_penalty)
                }

                FootballMatchEvent.EventType.MISSED_PENALTY -> {
                    binding.eventName.text =
                        binding.root.context.getString(R.string.tw_sport_penalty_failed)
                    // A missed penalty keeps the same layout but is drawn at 40% opacity.
                    binding.root.alpha = .4f
                }

                else -> {}
            }

            // When a player is present, the name and a circular photo are set first. The position
            // check below may still overwrite both.
            val player = item?.player
            if (player != null) {
                binding.title.text = player.name
                Glide.with(binding.root.context)
                    .load(player.photo)
                    .circleCrop()
                    .into(binding.image)
            }
            // The fallback depends on position, not on player. A player with a name but no
            // position still ends up with item.playerName and the placeholder, and the placeholder
            // load replaces the photo request on the same ImageView. With no player, position is
            // null as well, so the same fallback runs.
            val position = player?.position
            if (position != null) {
                binding.subTitle.text = position
            } else {
                binding.title.text = item?.playerName
                Glide.with(binding.root.context)
                    .load(R.drawable.tw_sport_ic_player_placeholder)
                    .circleCrop()
                    .into(binding.image)
                // The subtitle is cleared so that a recycled row does not keep another player's
                // position.
                binding.subTitle.text = ""
            }
            // When team is null, the logo view is not touched.
            val team = item?.team
            if (team != null) {
                Glide.with(binding.root.context)
                    .load(team.logo)
                    .into(binding.logo)
            }

            // The minute is built as text. For example, elapsed "45" with elapsedPlus 2 gives
            // "45'+2'", and with elapsedPlus null it gives "45'".
            val elapsed = item?.elapsed + "'"
            binding.elapsed.text =
                if (item?.elapsedPlus != null) elapsed + "+" + item.elapsedPlus + "'" else elapsed
        }
    }

    /**
     * Row with two people. The first slot is filled from player and playerName, the second from
     * assist and assistName. Only the event name gets the title colour.
     */
    class SubstitutionViewHolder(
        private val binding: TwSportItemEventSubstitutionBinding,
        theme: Theme
    ) : ThemedViewHolder(
        root = binding.getRoot(),
        background = binding.root,
        listOfColoredTexts = listOf(binding.eventName),
        listOfSubtitles = listOf(binding.subTitle1, binding.subTitle2, binding.elapsed),
        theme = theme
    ) {

        /**
         * Each slot follows the goal row's rule. If a player object is present, its name and photo
         * are set, but a missing position switches that slot to the plain name, the placeholder
         * image and an empty subtitle.
         */
        override fun bind(item: FootballMatchEvent?) {
            val player1 = item?.player
            if (player1 != null) {
                binding.title1.text = player1.name
                Glide.with(binding.root.context)
                    .load(player1.photo)
                    .circleCrop()
                    .into(binding.image1)
            }
            val position1 = player1?.position
            if (position1 != null) {
                binding.subTitle1.text = position1
            } else {
                binding.title1.text = item?.playerName
                Glide.with(binding.root.context)
                    .load(R.drawable.tw_sport_ic_player_placeholder)
                    .circleCrop()
                    .into(binding.image1)
                binding.subTitle1.text = ""
            }
            // The second slot reads the assist object. The fallback below uses assistName, not
            // playerName.
            val assist = item?.assist
            if (assist != null) {
                binding.title2.text = assist.name
                Glide.with(binding.root.context)
                    .load(assist.photo)
                    .circleCrop()
                    .into(binding.image2)
            }
            val position2 = assist?.position
            if (position2 != null) {
                binding.subTitle2.text = position2
            } else {
                binding.title2.text = item?.assistName
                Glide.with(binding.root.context)
                    .load(R.drawable.tw_sport_ic_player_placeholder)
                    .circleCrop()
                    .into(binding.image2)
                binding.subTitle2.text = ""
            }

            val team = item?.team
            if (team != null) {
                Glide.with(binding.root.context)
                    .load(team.logo)
                    .into(binding.logo)
            }

            // The minute text uses the same format as in the goal row, for example "90'+3'".
            val elapsed = item?.elapsed + "'"
            binding.elapsed.text =
                if (item?.elapsedPlus != null) elapsed + "+" + item.elapsedPlus + "'" else elapsed
        }
    }

    /**
     * Row for the three card event types. Both the player name and the event label get the title
     * colour.
     */
    class CardViewHolder(
        private val binding: TwSportItemEventCardBinding,
        theme: Theme
    ) : ThemedViewHolder(
        root = binding.getRoot(),
        background = binding.root,
        listOfColoredTexts = listOf(binding.title, binding.eventName),
        listOfSubtitles = listOf(binding.subTitle, binding.elapsed),
        theme = theme
    ) {

        /**
         * Each card type sets both the card image and the label. Any other type leaves the
         * previous image and text in place.
         */
        override fun bind(item: FootballMatchEvent?) {
            when (item?.eventTypeEnum) {
                FootballMatchEvent.EventType.YELLOW_CARD -> {
                    binding.cardImg.setImageResource(R.drawable.tw_sport_ic_yellow_card)
                    binding.eventName.text =
                        binding.root.context.getString(R.string.tw_sport_yellow_card)
                }

                // A second yellow card shows the combined red and yellow icon but uses the same
                // red card label as RED_CARD.
                FootballMatchEvent.EventType.SECOND_YELLOW_CARD -> {
                    binding.cardImg.setImageResource(R.drawable.tw_sport_ic_red_yellow_card)
                    binding.eventName.text =
                        binding.root.context.getString(R.string.tw_sport_red_card)
                }

                FootballMatchEvent.EventType.RED_CARD -> {
                    binding.cardImg.setImageResource(R.drawable.tw_sport_ic_red_card)
                    binding.eventName.text =
                        binding.root.context.getString(R.string.tw_sport_red_card)
                }

                else -> {}
            }

            // The player, team and minute handling is the same as in the goal row: the
            // position-based fallback, the logo kept when team is null, and the "45'+2'" style
            // minute.
            val player = item?.player
            if (player != null) {
                binding.title.text = player.name
                Glide.with(binding.root.context)
                    .load(player.photo)
                    .circleCrop()
                    .into(binding.image)
            }
            val position = player?.position
            if (position != null) {
                binding.subTitle.text = position
            } else {
                binding.title.text = item?.playerName
                Glide.with(binding.root.context)
                    .load(R.drawable.tw_sport_ic_player_placeholder)
                    .circleCrop()
                    .into(binding.image)
                binding.subTitle.text = ""
            }

            val team = item?.team
            if (team != null) {
                Glide.with(binding.root.context)
                    .load(team.logo)
                    .into(binding.logo)
            }

            val elapsed = item?.elapsed + "'"
            binding.elapsed.text =
                if (item?.elapsedPlus != null) elapsed + "+" + item.elapsedPlus + "'" else elapsed
        }
    }

    /**
     * Phase-marker row. It keeps theme as a field because its divider line and timer icon are
     * themed on each bind, which is in addition to the text colour set by the base class.
     */
    class TextDividerViewHolder(
        private val binding: TwSportItemEventTextDividerBinding,
        private val theme: Theme
    ) : ThemedViewHolder(
        root = binding.getRoot(),
        background = binding.root,
        listOfColoredTexts = listOf(binding.text),
        listOfSubtitles = listOf(),
        theme = theme
    ) {

        /**
         * Only the six phase types below set the text. Rows that reach this holder through the
         * fallback in onCreateViewHolderImpl keep whatever text the layout or an earlier bind
         * left.
         */
        override fun bind(item: FootballMatchEvent?) {
            when (item?.eventTypeEnum) {
                FootballMatchEvent.EventType.KICK_OFF -> binding.text.text =
                    binding.root.context.getString(R.string.tw_sport_kick_of)

                FootballMatchEvent.EventType.EXTRA_TIME -> binding.text.text =
                    binding.root.context.getString(R.string.tw_sport_extra_time)

                FootballMatchEvent.EventType.EXTRA_TIME_HALF_TIME -> binding.text.text =
                    binding.root.context.getString(R.string.tw_sport_extra_time_half_time)

                FootballMatchEvent.EventType.HALF_TIME -> binding.text.text =
                    binding.root.context.getString(R.string.tw_sport_half_time)

                FootballMatchEvent.EventType.END_OF_MATCH -> binding.text.text =
                    binding.root.context.getString(R.string.tw_sport_end_of_match)

                FootballMatchEvent.EventType.END_OF_EXTRA_TIME -> binding.text.text =
                    binding.root.context.getString(R.string.tw_sport_end_of_extra_time)

                else -> {}
            }

            // The divider colour and the timer icon switch together. Any theme other than DARK or
            // LIGHT leaves both unchanged.
            when (theme) {
                Theme.DARK -> {
                    binding.divider.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.tw_sport_emperor
                        )
                    )
                    binding.twSportTimer.setImageResource(R.drawable.tw_sport_ic_timer)
                }

                Theme.LIGHT -> {
                    binding.divider.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.tw_sport_divider_white_theme
                        )
                    )
                    binding.twSportTimer.setImageResource(R.drawable.tw_sport_ic_timer_light)
                }

                else -> {}
            }
        }
    }

    /**
     * Penalty shoot-out row. It ignores the event item and reads everything from the adapter's
     * match, so every penalties row shows the same logos and state.
     */
    class PenaltiesViewHolder(
        private val binding: TwSportItemEventPenaltiesBinding,
        theme: Theme,
        private val match: Match
    ) : ThemedViewHolder(
        root = binding.getRoot(),
        background = binding.root,
        listOfColoredTexts = listOf(),
        listOfSubtitles = listOf(),
        theme = theme
    ) {

        override fun bind(item: FootballMatchEvent?) {
            // The logos are loaded with Glide tied to the row's view, the home team's image into
            // logo1 and the away team's image into logo2.
            Glide.with(binding.root)
                .load(match.homeTeamImage)
                .into(binding.logo1)

            Glide.with(binding.root)
                .load(match.awayTeamImage)
                .into(binding.logo2)


            // A live match shows the "live" label in dark red, and a past match shows "ended" in a
            // muted black. Any other state leaves the label as the layout defines it.
            when (match.state) {
                Match.State.LIVE -> {
                    binding.liveEnded.text = binding.root.context.getString(R.string.tw_sport_event_live)
                    binding.liveEnded.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.tw_sport_dark_red
                        )
                    )
                }

                Match.State.PAST -> {
                    binding.liveEnded.text = binding.root.context.getString(R.string.tw_sport_ended)
                    binding.liveEnded.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.tw_sport_black_38
                        )
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Plain separator row. The item is never used, and only the divider view is recoloured, on
     * each bind.
     */
    class DividerViewHolder(
        private val binding: TwSportItemEventsDividerBinding,
        private val theme: Theme
    ) : ThemedViewHolder(
        root = binding.root,
        background = binding.root,
        listOfColoredTexts = listOf(),
        listOfSubtitles = listOf(),
        theme = theme
    ) {

        override fun bind(item: FootballMatchEvent?) {
            when (theme) {
                Theme.DARK -> {
                    binding.divider.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.tw_sport_emperor
                        )
                    )
                }

                Theme.LIGHT -> {
                    binding.divider.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.tw_sport_divider_white_theme
                        )
                    )
                }

                else -> {}
            }


        }
    }

    // View types are the hash codes of the event type or of the divider class
    override fun getItemViewTypeImpl(position: Int): Int {
        val item = getItem(position)
        // This when has no else branch, so it compiles only while MatchDivider and MatchItem cover
        // every MatchEventItem; a new subtype needs its own branch here. Each enum constant has
        // its own hash, so NORMAL_GOAL and OWN_GOAL get different view types even though both
        // create a GoalViewHolder.
        return when (item) {
            is MatchDivider -> MatchDivider::class.hashCode()
            is MatchItem -> item.item.eventTypeEnum.hashCode()
        }
    }

    /**
     * The cast relies on onCreateViewHolderImpl returning a ThemedViewHolder in every branch.
     */
    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, position: Int) { val holder = viewHolder as ThemedViewHolder
        val item = getItem(position)
        when (item) {
            is MatchDivider -> {
                // A divider row is bound with null, and only when its holder is a
                // DividerViewHolder; a divider row in any other holder is not bound at all. An
                // event row passes its wrapped FootballMatchEvent to whichever holder it got.
                if (holder is DividerViewHolder) {
                    holder.bind(null)
                }
            }
            is MatchItem -> holder.bind(item.item)
        }
    }

    /**
     * Branches are checked from top to bottom against the hash codes produced by
     * getItemViewTypeImpl. Goal, card, substitution, phase-marker and penalty types each pick
     * their own layout.
     */
    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): ThemedViewHolder {
        return when {
            viewType == FootballMatchEvent.EventType.NORMAL_GOAL.hashCode()
                    || viewType == FootballMatchEvent.EventType.PENALTY.hashCode()
                    || viewType == FootballMatchEvent.EventType.MISSED_PENALTY.hashCode()
                    || viewType == FootballMatchEvent.EventType.OWN_GOAL.hashCode() -> {
                GoalViewHolder(
                    TwSportItemEventGoalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), theme
                )
            }
            viewType == FootballMatchEvent.EventType.YELLOW_CARD.hashCode()
                    || viewType == FootballMatchEvent.EventType.RED_CARD.hashCode()
                    || viewType == FootballMatchEvent.EventType.SECOND_YELLOW_CARD.hashCode() -> {
                CardViewHolder(
                    TwSportItemEventCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), theme
                )
            }
            viewType == FootballMatchEvent.EventType.SUBSTITUTION.hashCode() -> {
                SubstitutionViewHolder(
                    TwSportItemEventSubstitutionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), theme
                )
            }

            // All six phase markers share one layout. TextDividerViewHolder.bind then picks the
            // label from the event type.
            viewType == FootballMatchEvent.EventType.KICK_OFF.hashCode()
                    || viewType == FootballMatchEvent.EventType.HALF_TIME.hashCode()
                    || viewType == FootballMatchEvent.EventType.EXTRA_TIME.hashCode()
                    || viewType == FootballMatchEvent.EventType.EXTRA_TIME_HALF_TIME.hashCode()
                    || viewType == FootballMatchEvent.EventType.END_OF_MATCH.hashCode()
                    || viewType == FootballMatchEvent.EventType.END_OF_EXTRA_TIME.hashCode() -> {
                TextDividerViewHolder(
                    TwSportItemEventTextDividerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), theme
                )
            }

            // Only this holder receives the match, because its content comes from the match and
            // not from the event.
            viewType == FootballMatchEvent.EventType.PENALTIES.hashCode() -> {
                PenaltiesViewHolder(
                    TwSportItemEventPenaltiesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), theme, match
                )
            }

            viewType == MatchDivider::class.java.hashCode() -> {
                DividerViewHolder(
                    TwSportItemEventsDividerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), theme
                )
            }

            else -> {
                // Any view type not listed above still gets a text divider row, whose bind sets no
                // text for types outside the six phase markers.
                TextDividerViewHolder(
                    TwSportItemEventTextDividerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), theme
                )
            }
        }
    }

    // Puts a divider before each regular event not preceded by a divider-type event, and one after the last regular event
    fun submitMatches(list: List<FootballMatchEvent>) {
        // Example: for [D, A, B], where D is a divider-type event and A and B are not, the result
        // is [D, A, divider, B, divider]. A gets no divider because D came before it, B does
        // because A is regular, and the last one comes after B.
        val result = mutableListOf<MatchEventItem>()

        // previousItem starts as null, and null != true is true, so a regular event at the head of
        // the list gets a divider before it.
        var previousItem: FootballMatchEvent? = null
        list.forEach { matchEvent ->
            if (!matchEvent.isDividerType()
                && previousItem?.isDividerType() != true) {
                result.add(MatchDivider())
            }
            result.add(MatchItem(matchEvent))
            previousItem = matchEvent
        }

        // null == false is false, so an empty list gets no divider and an empty list is submitted.
        // A list that ends with a divider-type event gets no trailing divider either.
        if (previousItem?.isDividerType() == false) {
            result.add(MatchDivider())
        }

        // A new MatchDivider instance is created on every call. The base adapter compares the new
        // list with the old one using the DiffFootballMatchEvent callback given in the
        // constructor.
        submitList(result)
    }
}
