package ae.lanlerex.sport.fragment.dialog.new_filter

/**
 * The kind of entity a new-filter row stands for.
 */
enum class FilterType {
    LEAGUE,
    TEAM,
    PLAYER
}
