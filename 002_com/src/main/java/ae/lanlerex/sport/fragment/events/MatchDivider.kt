/*
 * A list marker with no state, so every divider equals every other divider.
 */
package ae.lanlerex.sport.fragment.events

class MatchDivider : MatchEventItem() {

    override fun equals(other: Any?): Boolean = this === other || javaClass == other?.javaClass

    override fun hashCode(): Int = javaClass.hashCode()
}
