package com.mimezo.ui.framework.fragment

/**
 * Defines how a dialog is handled while a screen transition animation is in progress.
 */
enum class ShowDialogMode {
    /**
     * Prohibit the dialog presentation while the screen transition animation is in progress.
     */
    DisallowInTransition,

    /**
     * Allow the dialog to be presented and shown immediately even if there's an ongoing transition
     * animation running.
     */
    AllowInTransition,

    /**
     * Allow the dialog to be presented, but delay showing it until the transition is complete.
     */
    AllowAfterTransition,
}
