package ae.lanlerex.sport.fragment.start.favorites

/**
 * Posted when the backend refused to add a favourite.
 */
class AddFavoritesThrowable : Throwable()
