/*
 * Header row of a standings list, carrying only its title text.
 */
package ae.lanlerex.sport.fragment.common

data class StandingHeaderModelView(
        val title: String
) : StandingModelView(ViewType.HEADER)
