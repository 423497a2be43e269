/*
 * Bundles ten colour ints that a dialog draws with, fixed at construction and never changed
 * afterwards. The values come either straight from the caller or, through the second constructor,
 * from one theme key per field, so all ten always come from the same source for a given call.
 */
package com.mimezo.tasks;

public final class DialogColors {
    public final int dialogTextBlack;
    public final int dialogBackground;
    public final int sheetOther;
    public final int actionBarSelector;
    public final int submenuItem;
    public final int submenuBackground;
    public final int listSelector;
    public final int buttonText;
    public final int addButton;
    public final int addButtonPressed;

    /**
     * All ten parameters are plain ints in the same order as the fields, so swapping two arguments
     * still compiles and only shows up as wrong colours on screen.
     */
    public DialogColors(int dialogTextBlack, int dialogBackground, int sheetOther, int actionBarSelector, int submenuItem, int submenuBackground, int listSelector, int buttonText, int addButton, int addButtonPressed) {
        this.dialogTextBlack = dialogTextBlack;
        this.dialogBackground = dialogBackground;
        this.sheetOther = sheetOther;
        this.actionBarSelector = actionBarSelector;
        this.submenuItem = submenuItem;
        this.submenuBackground = submenuBackground;
        this.listSelector = listSelector;
        this.buttonText = buttonText;
        this.addButton = addButton;
        this.addButtonPressed = addButtonPressed;
    }

    /**
     * A non-null provider answers every key through colorFor, and a null one makes every key fall
     * back to ThemeColors.getThemeColor with false as the second argument, so sources cannot be
     * mixed per field. Several keys differ from their field names, for example sheetOther reads
     * key_sheet_other and actionBarSelector reads player_actionBarSelector, so renaming a field
     * does not change which key it reads.
     */
    public DialogColors(com.mimezo.clicks.Theme paletteColorsProvider) {
        this(paletteColorsProvider != null ? paletteColorsProvider.colorFor("dialogTextBlack") : com.mimezo.clicks.ThemeColors.getThemeColor("dialogTextBlack", false),
                paletteColorsProvider != null ? paletteColorsProvider.colorFor("dialogBackground") : com.mimezo.clicks.ThemeColors.getThemeColor("dialogBackground", false),
                paletteColorsProvider != null ? paletteColorsProvider.colorFor("key_sheet_other") : com.mimezo.clicks.ThemeColors.getThemeColor("key_sheet_other", false),
                paletteColorsProvider != null ? paletteColorsProvider.colorFor("player_actionBarSelector") : com.mimezo.clicks.ThemeColors.getThemeColor("player_actionBarSelector", false),
                paletteColorsProvider != null ? paletteColorsProvider.colorFor("actionBarDefaultSubmenuItem") : com.mimezo.clicks.ThemeColors.getThemeColor("actionBarDefaultSubmenuItem", false),
                paletteColorsProvider != null ? paletteColorsProvider.colorFor("actionBarDefaultSubmenuBackground") : com.mimezo.clicks.ThemeColors.getThemeColor("actionBarDefaultSubmenuBackground", false),
                paletteColorsProvider != null ? paletteColorsProvider.colorFor("listSelectorSDK21") : com.mimezo.clicks.ThemeColors.getThemeColor("listSelectorSDK21", false),
                paletteColorsProvider != null ? paletteColorsProvider.colorFor("featuredStickers_buttonText") : com.mimezo.clicks.ThemeColors.getThemeColor("featuredStickers_buttonText", false),
                paletteColorsProvider != null ? paletteColorsProvider.colorFor("featuredStickers_addButton") : com.mimezo.clicks.ThemeColors.getThemeColor("featuredStickers_addButton", false),
                paletteColorsProvider != null ? paletteColorsProvider.colorFor("featuredStickers_addButtonPressed") : com.mimezo.clicks.ThemeColors.getThemeColor("featuredStickers_addButtonPressed", false));
    }
}
