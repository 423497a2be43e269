package com.mimezo.messenger.analytics

/**
 * Screen-open analytics event that hands the target's string name to OpenBaseEvent; ActionEvent
 * also uses Target to name where an action happened.
 */
public open class OpenEvent(
    private val target: Target
) : OpenBaseEvent(target.targetName) {
    public enum class Target(
        public val targetName: String
    ) {
        EnterPhone(targetName = "enter_phone"),
        EnterCode(targetName = "enter_code"),
        EnterPassword(targetName = "enter_password"),
        EnterEmailCode(targetName = "enter_email_code"),
        FillInProfile(targetName = "fill_in_profile"),
        Calls(targetName = "calls"),
        Chats(targetName = "chats"),
        Settings(targetName = "settings");
    }
}
