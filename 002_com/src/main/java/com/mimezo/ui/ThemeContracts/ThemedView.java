/*
 * Lets a view add its theme descriptions to a list the caller supplies.
 */
package com.mimezo.ui.ThemeContracts;

import java.util.ArrayList;

public interface ThemedView {
    void addThemeDescriptions(ArrayList themeDescriptions);
}
