package ae.lanlerex.sport.fragment.common

/**
 * Row kinds of the standings table.
 */
enum class ViewType {
    HEADER,
    ITEM
}
