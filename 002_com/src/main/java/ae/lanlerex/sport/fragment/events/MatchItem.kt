/*
 * Wraps one football match event; equality and hashing follow the wrapped event, so two items with
 * equal events are equal.
 */
package ae.lanlerex.sport.fragment.events

import ae.lanlerex.sport.data.model.FootballMatchEvent

class MatchItem(val item: FootballMatchEvent) : MatchEventItem() {

    override fun equals(other: Any?): Boolean =
        this === other || (javaClass == other?.javaClass && item == (other as MatchItem).item)

    override fun hashCode(): Int = item.hashCode()
}
