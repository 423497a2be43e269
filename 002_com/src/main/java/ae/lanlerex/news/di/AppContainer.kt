package ae.lanlerex.news.di

import ae.lanlerex.news.db.LibDatabase
import ae.lanlerex.shared.di.DIContainer
import ae.lanlerex.shared.di.DIContainerReference

import android.content.Context

/**
 * Application-level DI container for the entire app.
 * This is the root container that holds the database and the reference
 * to the LibContainer.
 */
class AppContainer(val applicationContext: Context) : DIContainer() {
    /**
     * The companion holds the current AppContainer, and requireLibContainer goes through both that
     * reference and the libContainer reference.
     */
    companion object : DIContainerReference() {
        /** Returns the LibContainer of the current AppContainer */
        fun requireLibContainer(): LibContainer = (require() as AppContainer).libContainer.require() as LibContainer
    }

    // Reference to LibContainer
    val libContainer = DIContainerReference()

    // Shared database instance for the app
    val database: LibDatabase = LibDatabase.create(applicationContext)

    override fun destroy() {
        // This container creates the database, so it closes it when destroyed.
        database.close()
        super.destroy()
    }
}
