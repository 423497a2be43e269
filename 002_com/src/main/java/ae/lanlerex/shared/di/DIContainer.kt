/*
 * Base for dependency containers; overrides of destroy must call super.
 */
package ae.lanlerex.shared.di

import androidx.annotation.CallSuper

abstract class DIContainer {
    @CallSuper
    open fun destroy() {
    }
}
