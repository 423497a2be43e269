package ae.lanlerex.sport.fragment.events

/**
 * Colour scheme of the match event timeline: light on the past-match screen, dark on the live one.
 */
enum class Theme {
    LIGHT,
    DARK
}
