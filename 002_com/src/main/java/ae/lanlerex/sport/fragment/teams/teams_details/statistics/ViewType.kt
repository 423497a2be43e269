package ae.lanlerex.sport.fragment.teams.teams_details.statistics

/**
 * Row kinds of the team statistics table.
 */
enum class ViewType {
    HEADER,
    ITEM
}
