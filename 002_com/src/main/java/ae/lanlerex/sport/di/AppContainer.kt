/*
 * Holds the application Context and a slot for the library container. requireLibContainer reads
 * the app-level reference and then that slot, casting each result to the expected type.
 */
package ae.lanlerex.sport.di

import ae.lanlerex.shared.di.DIContainer
import ae.lanlerex.shared.di.DIContainerReference
import android.content.Context

class AppContainer(val applicationContext: Context) : DIContainer() {
    val libContainer = DIContainerReference()

    companion object: DIContainerReference() {
        fun requireLibContainer() : LibContainer {
            return (require() as AppContainer).libContainer.require() as LibContainer
        }
    }
}
