package ae.lanlerex.sport.fragment.start.favorites

/**
 * Posted when the backend refused to remove a favourite.
 */
class RemoveFavoritesThrowable : Throwable()
