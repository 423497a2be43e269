/*
 * Callback contract: an active check, a page-and-chat action, and a keyed boolean toggle.
 */
package com.mimezo.ui2;

import com.mimezo.schema.WebPage;
import com.mimezo.tasks2.ChatItem;

public interface ActionListener {

    boolean isActive();

    void onAction(WebPage type, ChatItem peer);

    void onToggle(String key, boolean bool);

}
