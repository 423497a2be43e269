package ae.lanlerex.sport.data.api

data class ItemsPage(var hasNext: Boolean, val list: ArrayList<*>) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var throwable: Throwable? = null
}
