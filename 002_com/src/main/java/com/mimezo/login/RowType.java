package com.mimezo.login;

/**
 * The ordinals serve as AuthAdapter view types. Reordering the constants changes which row gets
 * which view.
 */
public enum RowType {
    Title,
    Subtitle,
    CountryField,
    PhoneField,
    Uaepass,
    SyncContacts,
    UaepassTextButton,
    Divider,
    ActionButton,
    UaepassClarification
}
