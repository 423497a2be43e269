package ae.lanlerex.shared.di

open class DIContainerReference {
    private var container: DIContainer? = null

    fun get(): DIContainer? {
        return container
    }

    /**
     * Return container or throw exception if it's not initialized
     *
     * @exception IllegalStateException
     * @return DIContainer
     */
    fun require(): DIContainer {
        check(container != null) { "container isn't initialized" }
        return container!!
    }

    fun set(container: DIContainer?) {
        // Setting the same instance again does nothing; any other value, null included, destroys
        // the previous container first.
        if (this.container !== container) {
            this.container?.destroy()
            this.container = container
        }
    }
}
