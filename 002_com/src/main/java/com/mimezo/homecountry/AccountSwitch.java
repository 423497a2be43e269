/*
 * Installs a signed-in user into an account slot. Any value that is not a UserItem is ignored.
 * Otherwise the controllers are cleared, the native connection layer gets the user id, and the
 * user config is reset, filled with the user and the enabled flag, and saved. The user is then put
 * into the chat, message and name caches before data-center settings and a named resource load are
 * refreshed.
 */
package com.mimezo.homecountry;

import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.schema.Identifiable6;
import com.mimezo.schema.UserItem;
import com.mimezo.tasks2.BaseController;
import com.mimezo.tasks2.ChatController;
import com.mimezo.tasks2.ChatHost;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NameFormatter;
import com.mimezo.tasks2.RefreshTask;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;

import java.util.ArrayList;

public abstract class AccountSwitch {
   public static final void activateAccount(final int account, Identifiable6 user, boolean enabled) {
      // Only UserItem carries the id needed below, so any other Identifiable6, including null,
      // leaves every controller untouched.
      if (!(user instanceof UserItem)) {
         return;
      }
      MessagesController.getInstance(account).cleanup();
      BaseController instance = ConnectionsManager.getInstance(account);
      UserItem userItem = (UserItem)user;
      long id = userItem.id;
      ConnectionsManagerJni.nativeSetUserId(instance.instanceId, id);
      // clearConfig runs before the enabled flag and current user are set, so the save below
      // stores them on a freshly cleared config.
      UserConfig.getInstance(account).clearConfig();
      MessagesController.getInstance(account).cleanup();
      UserConfig.getInstance(account).enabled = enabled;
      UserConfig.getInstance(account).setCurrentUser(userItem);
      UserConfig.getInstance(account).saveConfig(true);
      ChatController chatController = ChatController.getInstance(account);
      chatController.queue.post(new RefreshTask(chatController, true, 1));
      ArrayList<Identifiable6> users = new ArrayList<>();
      users.add(user);
      ChatController.getInstance(account).putUsers(users, null, true, true);
      MessagesController.getInstance(account).putUser(userItem, false);
      NameFormatter.getInstance(account).reload();
      ConnectionsManagerJni.nativeUpdateDcSettings(ConnectionsManager.getInstance(account).instanceId);
      ChatHost.getInstance(account).load("tg_placeholders_android", false, true);
      boolean debug = BuildVars.LOGS_ENABLED;
   }
}
