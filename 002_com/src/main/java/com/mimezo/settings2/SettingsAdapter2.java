/*
 * Drives a RecyclerView settings screen with one row per InputKind: createItemHolder picks a view
 * class for each kind, and onBindViewHolder fills that view from user, userFull, accountId and the
 * string resources. Creation groups kinds through the SettingsSwitchMap.inputKindIndex table,
 * while binding switches on the raw enum ordinal, so both depend on how InputKind is declared.
 * Header rows are the only rows reported as not enabled. The static bind helpers write to a row
 * only when its view has the expected class; otherwise they do nothing.
 */
package com.mimezo.settings2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.accounts.UserRowView;
import com.mimezo.adapters2.EnumListAdapter;
import com.mimezo.adapters2.ItemHolder;
import com.mimezo.animation3.BorderDrawable;
import com.mimezo.chip.ChipView;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.CollectionSize;
import com.mimezo.collections.ListUtils;
import com.mimezo.collections.MapCapacity;
import com.mimezo.core4.ColorStateCache;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.dns.ServerInfo;
import com.mimezo.dns.ServerType;
import com.mimezo.enums.ReasonCollection;
import com.mimezo.formatting.ByteArrayFormatter;
import com.mimezo.homecountry.UserNameFormatter;
import com.mimezo.images.ImageLoader;
import com.mimezo.iteration.ReasonIterator;
import com.mimezo.login.ActionClickListener;
import com.mimezo.messenger.R;
import com.mimezo.phone.PhoneFormatter;
import com.mimezo.placeholder2.DetailRowView;
import com.mimezo.placeholder2.HintTextView;
import com.mimezo.placeholder2.SettingsRowView;
import com.mimezo.placeholder2.TextRowView;
import com.mimezo.placeholder2.TitleHeaderView;
import com.mimezo.placeholder2.ToggleRowBase;
import androidx.recyclerview.widget.RecyclerView;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.schema.UserFull;
import com.mimezo.schema.UserItem;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.AvatarImageView;
import com.mimezo.tasks.StateViewHolder;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui2.ModeFrameLayout;
import com.mimezo.util.ListFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SettingsAdapter2 extends EnumListAdapter {
	/**
	 * Picks the ConnectionsManager whose server info may be appended to the build info row.
	 */
	public final int accountId;
	/**
	 * Passed to the constructor of every row view built in createItemHolder.
	 */
	public final Theme resourcesProvider;
	/**
	 * Source of the phone and username rows; when null, both rows show "-".
	 */
	public UserItem user;

	public ImageLoader imageLoader;
	/**
	 * Null means the bio row shows a Loading text rather than the bio.
	 */
	public UserFull userFull;

	// Maps every row kind to itself
	private static LinkedHashMap buildKindMap() {
		ReasonCollection entries = InputKind.ALL;
		int capacity = MapCapacity.mapCapacity(CollectionSize.collectionSizeOrDefault(entries));
		// The map capacity never goes below 16, e.g. a computed capacity of 12 becomes 16.
		// LinkedHashMap keeps the kinds in the order the iterator yields them.
		LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
		ReasonIterator iterator = new ReasonIterator(1, entries);
		while (iterator.hasNext()) {
			Object kind = iterator.next();
			ByteArrayFormatter.putEntry((Enum) kind, map, kind);
		}
		return map;
	}

	public SettingsAdapter2(int accountId, Theme resourcesProvider, UserItem user, UserFull userFull) {
		// The adapter starts with a fresh list from ListFactory and a map covering every
		// InputKind.
		super(ListFactory.newArrayList(), buildKindMap());
		this.accountId = accountId;
		this.resourcesProvider = resourcesProvider;
		this.user = user;
		this.userFull = userFull;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Assumes every holder came from createItemHolder, which always returns an ItemHolder.
		ItemHolder itemHolder = (ItemHolder) holder;
		View view = itemHolder.itemView;
		if (view instanceof ToggleRowBase) {
			// No divider above a header or after the last row
			ToggleRowBase switchRow = (ToggleRowBase) view;
			// The row is checked against the next row. For example, a row followed by a header
			// gets enabled false, and so does the last row, where position + 1 has no item.
			InputKind listItem = (InputKind) ListUtils.getOrNull(position + 1, items);
			switchRow.enabled = listItem != null && !listItem.isHeader();
		}

		InputKind type = (InputKind) itemHolder.type;
		// Branches are keyed by ordinal, so reordering or inserting InputKind constants changes
		// which branch binds a row. Ordinals with no case fall to default, which treats the kind's
		// value as an account id.
		switch (type.ordinal()) {
			case 2:
				bindIconItem(itemHolder, R.drawable.ic_save_2_rounded_24, R.string.SavedMessages);
				return;
			case 3:
				bindIconItem(itemHolder, R.drawable.ic_user_idcard_rounded_24, R.string.Contacts);
				return;
			case 4:
				bindTitleItem(itemHolder, Strings2.getString(R.string.Account));
				return;
			case 8: {
				HintTextView hint = null;
				if (view instanceof HintTextView) {
					hint = (HintTextView) view;
				}
				if (hint != null) {
					// The hint is formatted with the fixed number 3.
					hint.setText(Strings2.getStringFormatted(R.string.AccountLimitHint, Integer.valueOf(3)));
				}
				return;
			}
			case 10:
				bindTitleItem(itemHolder, Strings2.getString(R.string.Info));
				return;
			case 11: {
				String phoneNumber = "-";
				UserItem userItem = this.user;
				if (userItem != null) {
					String formatted;
					// A null phone shows "-". Otherwise the digits get a "+" prefix before
					// formatting, and a null result from the formatter keeps the "-".
					if (userItem.phone == null) {
						formatted = "-";
					} else {
						formatted = PhoneFormatter.getInstance().format("+" + userItem.phone);
					}
					if (formatted != null) {
						phoneNumber = formatted;
					}
				}
				DetailRowView detailRow = null;
				if (view instanceof DetailRowView) {
					detailRow = (DetailRowView) view;
				}
				if (detailRow != null) {
					detailRow.setIconTextDetail(R.drawable.ic_call_default_24, phoneNumber, Strings2.getString(R.string.PhoneMobile));
				}
				return;
			}
			case 12: {
				String usernameText = "-";
				UserItem userItem = this.user;
				if (userItem != null) {
					String username = userItem.username;
					// Null or empty usernames show "-"; otherwise the username is shown with an
					// "@" prefix.
					if (username != null && username.length() != 0) {
						usernameText = "@" + userItem.username;
					}
				}
				DetailRowView detailRow = null;
				if (view instanceof DetailRowView) {
					detailRow = (DetailRowView) view;
				}
				if (detailRow != null) {
					detailRow.setIconTextDetail(R.drawable.ic_email_default_24, usernameText, Strings2.getString(R.string.Username));
				}
				return;
			}
			case 13:
				if (view instanceof DetailRowView) {
					DetailRowView detailRow = (DetailRowView) view;
					UserFull full = this.userFull;
					// Three states: no userFull shows Loading, a non-empty about shows the bio,
					// and an empty or null about shows the bio label with its detail hint.
					if (full == null) {
						detailRow.setIconTextDetail(R.drawable.ic_info_24, Strings2.getString(R.string.Loading), Strings2.getString(R.string.UserBio));
						return;
					}
					String about = full.about;
					if (about != null && about.length() != 0) {
						String bio = full.about;
						detailRow.setIconTextDetail(R.drawable.ic_info_24, bio == null ? "" : bio, Strings2.getString(R.string.UserBio));
						return;
					}
					detailRow.setIconTextDetail(R.drawable.ic_info_24, Strings2.getString(R.string.UserBio), Strings2.getString(R.string.UserBioDetail));
				}
				return;
			case 14:
				bindTitleItem(itemHolder, Strings2.getString(R.string.Settings));
				return;
			case 15:
				bindIconItem(itemHolder, R.drawable.ic_notification_default_24, R.string.NotificationsAndSounds);
				return;
			case 16:
				bindIconItem(itemHolder, R.drawable.ic_lock_close_rounded_24, R.string.PrivacySettings);
				return;
			case 17:
				bindIconItem(itemHolder, R.drawable.ic_external_storage_rounded_24, R.string.DataSettings);
				return;
			case 18:
				bindIconItem(itemHolder, R.drawable.ic_palette_24, R.string.ChatSettings);
				return;
			case 19:
				bindIconItem(itemHolder, R.drawable.ic_sticker_24, R.string.StickersAndEmoji);
				return;
			case 20:
				bindIconItem(itemHolder, R.drawable.ic_folder_default_rounded_24, R.string.ChatFilters);
				return;
			case 21:
				bindIconItem(itemHolder, R.drawable.ic_devices_common_2_rounded_24, R.string.Devices);
				return;
			case 22:
				bindIconItem(itemHolder, R.drawable.ic_language_default_24, R.string.Language);
				return;
			case 23:
				bindTitleItem(itemHolder, Strings2.getString(R.string.SettingsHelp));
				return;
			case 24:
				bindIconItem(itemHolder, R.drawable.ic_support_default_24, R.string.AskAQuestion);
				return;
			case 25:
				bindIconItem(itemHolder, R.drawable.ic_file_doc_rounded_24, R.string.TermsOfService);
				return;
			case 26:
				bindIconItem(itemHolder, R.drawable.ic_shield_default_24, R.string.PrivacyPolicy);
				return;
			case 27: {
				// The feature text is formatted with the current locale from Strings2.
				String string = Strings2.getStringFormatted(R.string.AppFeatures, Strings2.getLocale());
				SettingsRowView settingsRow;
				if (view instanceof SettingsRowView) {
					settingsRow = (SettingsRowView) view;
				} else settingsRow = null;
				if (settingsRow != null) {
					settingsRow.setIconText(R.drawable.ic_question_default_24, string);
				}
				return;
			}
			case 28:
				bindTitleItem(itemHolder, Strings2.getString(R.string.SettingsDebug));
				return;
			case 29:
				bindDebugItem(itemHolder, R.string.DebugSendLogs);
				return;
			case 30:
				bindDebugItem(itemHolder, R.string.DebugSendLastLogs);
				return;
			case 31:
				bindDebugItem(itemHolder, R.string.DebugSendVoipLogs);
				return;
			case 32:
				bindDebugItem(itemHolder, R.string.DebugSendNetworkLogs);
				return;
			case 33:
				bindDebugItem(itemHolder, R.string.DebugSendLastNetworkLogs);
				return;
			case 34:
				bindDebugItem(itemHolder, R.string.DebugClearLogs);
				return;
			case 35: {
				HintTextView buildInfoView;
				if (view instanceof HintTextView) {
					buildInfoView = (HintTextView) view;
				} else buildInfoView = null;
				if (buildInfoView != null) {
					String info = AndroidUtilities.getBuildInfo(true);
					// A null server, or one whose type is Prod, leaves the build info unchanged.
					// Any other type appends a line with the server endpoint.
					ServerInfo server = ConnectionsManager.forAccount(this.accountId).getServerInfo();
					if (server != null && server.type != ServerType.Prod) {
						info = ToStringHelper.builder(info, "\nTest Server: ").append(server.endpoint).toString();
					}
					buildInfoView.setText(info);
				}
				return;
			}
			default: {
				// Kinds with a null value bind nothing. Otherwise the value is read as an account
				// index for UserConfig.
				Number value = type.getValue();
				if (value != null) {
					int id = value.intValue();
					UserItem userItem = UserConfig.forAccount(id).getCurrentUser();
					// Compares the row's account with the static current account to decide on the
					// check badge.
					boolean isCurrent = UserConfig.currentAccount == id;
					// An account with no current user leaves the row unbound.
					if (userItem != null) {
						UserRowView settingsRow;
						if (view instanceof UserRowView) {
							settingsRow = (UserRowView) view;
						} else settingsRow = null;
						if (settingsRow != null) {
							settingsRow.titleView.setText(UserNameFormatter.getDisplayName(userItem));
							AvatarImageView iv = settingsRow.avatarView;
							iv.setUser(userItem);
							settingsRow.avatarHelper.bind(userItem, iv);
							settingsRow.setWillNotDraw(false);
							// Check mark badge for the active account
							if (!isCurrent || settingsRow.checkBorder != null) return;

							BorderDrawable checkBorder = new BorderDrawable();
							// The badge fills with the theme's primary color and strokes with its
							// background color.
							int fillColor = ThemeColors.getColor(settingsRow, "app_primary");
							checkBorder.fillPaint.setColor(fillColor);
							int textColor = ThemeColors.getColor(settingsRow, "app_background");
							checkBorder.strokePaint.setColor(textColor);
							// Radius of 12dp within 22dp square bounds set below.
							checkBorder.cornerRadius = DensityUtils.dpToPxInt(12);
							Resources comp_resources = settingsRow.getResources();
							ThreadLocal cache = ColorStateCache.threadLocalCache;
							Drawable drawable = comp_resources.getDrawable(R.drawable.ic_check_default_14, null);
							checkBorder.content = drawable;
							if (drawable != null) {
								// The check icon is tinted through the badge's own color filter; a
								// null drawable is stored but left untinted.
								drawable.setColorFilter(checkBorder.colorFilter);
							}
							checkBorder.layoutContent();
							checkBorder.setBounds(0, 0, DensityUtils.dpToPxInt(22), DensityUtils.dpToPxInt(22));
							settingsRow.checkBorder = checkBorder;
						}
					}
				}
				return;
			}
		}
	}

	@Override
	public final boolean isItemAccepted(ItemHolder itemHolder) {
		// Only header kinds are refused; every other row is accepted.
		return !((InputKind) itemHolder.type).isHeader();
	}

	@Override
	public final boolean isEnabled(RecyclerView.ViewHolder preConditionHolder) {
		// Header rows report not enabled, and all other rows report enabled.
		return isItemAccepted((ItemHolder) preConditionHolder);
	}

	@Override
	public final ItemHolder createItemHolder(ViewGroup parent, Enum enum_) {
		InputKind type;
		type = (InputKind) enum_;
		// A null type gives index -1, which reaches the default branch and a plain
		// ModeFrameLayout. Indices 1 to 35 group kinds by the view class they need.
		int index = type == null ? -1 : SettingsSwitchMap.inputKindIndex[type.ordinal()];
		Theme resourcesProvider = this.resourcesProvider;
		View view;
		switch (index) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				view = new SettingsRowView(parent.getContext(), resourcesProvider);
				break;
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
				view = new TitleHeaderView(parent.getContext(), resourcesProvider);
				break;
			case 20:
			case 21:
			case 22: {
				DetailRowView detailRow = new DetailRowView(parent.getContext(), resourcesProvider);
				view = detailRow;
				// Only the Bio row wraps to as many as 10 lines; the other detail rows stay on one
				// line.
				boolean isBio = type == InputKind.Bio;
				TextView textView = detailRow.textView;
				textView.setSingleLine(!isBio);
				textView.setMaxLines(isBio ? 10 : 1);
				break;
			}
			case 23:
			case 24: {
				view = new HintTextView(parent.getContext(), resourcesProvider);
				// Width MATCH_PARENT (-1), height WRAP_CONTENT (-2), gravity Gravity.START
				// (8388611).
				FrameLayout.LayoutParams layoutParams = LayoutUtils.createFrame(-1, -2, 8388611);
				// BuildInfo gets a 16dp margin on all four sides, and the other hint rows get 16dp
				// only on the left and right.
				if (type == InputKind.BuildInfo) {
					int margin = DensityUtils.dpToPxInt(16);
					layoutParams.leftMargin = margin;
					layoutParams.rightMargin = margin;
					layoutParams.topMargin = margin;
					layoutParams.bottomMargin = margin;
				} else {
					layoutParams.rightMargin = layoutParams.leftMargin = DensityUtils.dpToPxInt(16);
				}
				view.setLayoutParams(layoutParams);
				break;
			}
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
				view = new TextRowView(parent.getContext(), resourcesProvider, 0.0F, 12);
				break;
			case 31:
				view = new StateViewHolder(3, parent.getContext(), resourcesProvider);
				break;
			case 32:
			case 33:
			case 34:
				view = new UserRowView(parent.getContext(), resourcesProvider);
				break;
			case 35: {
				Object companion = ChipView.Companion;
				ChipView chip = new ChipView(parent.getContext(), resourcesProvider);
				view = chip;
				String s1 = view.getContext().getString(R.string.ManageYourCompany);
				chip.setText(s1);
				// The chip gets a 16dp top margin here; the next line adds 16dp margins on the
				// left and right.
				FrameLayout.LayoutParams layoutParams2 = LayoutUtils.createFrame(-1, -2, 0, 0, DensityUtils.dpToPxInt(16), 0, 0);
				layoutParams2.rightMargin = layoutParams2.leftMargin = DensityUtils.dpToPxInt(16);
				view.setLayoutParams(layoutParams2);
				view.setOnClickListener(new ActionClickListener(4, this));
				break;
			}
			default:
				view = new ModeFrameLayout(parent.getContext());
				break;
		}
		// Every ToggleRowBase row gets a 0.5 divider height; onBindViewHolder later decides
		// whether that divider is enabled.
		if (view instanceof ToggleRowBase) {
			((ToggleRowBase) view).dividerHeight = 0.5F;
		}
		// The holder always carries a kind, falling back to Unknown for a null type.
		InputKind kind = type == null ? InputKind.Unknown : type;
		return new ItemHolder(view, kind);
	}

	/**
	 * Replaces the item list with a fresh one from ListFactory and triggers a full refresh with
	 * notifyDataSetChanged, without any per-item change events.
	 */
	public final void rebuildItems() {
		this.items = ListFactory.newArrayList();
		this.notifyDataSetChanged();
	}

	/**
	 * Sets the icon and the resolved name on a SettingsRowView; any other view is left untouched.
	 */
	public static final void bindIconItem(ItemHolder holder, int iconRes, int nameRes) {
		Object view = holder.itemView;

		SettingsRowView settingsRow = null;
		if (view instanceof SettingsRowView) {
			settingsRow = (SettingsRowView) view;
		}
		if (settingsRow != null) {
			settingsRow.setIconText(iconRes, Strings2.getString(nameRes));
		}
	}

	/**
	 * Works only on TitleHeaderView rows, which are TextViews since the assignment below compiles;
	 * other views are skipped.
	 */
	public static final void bindTitleItem(ItemHolder holder, String title) {
		Object view = holder.itemView;

		TextView titleView = null;
		if (view instanceof TitleHeaderView) {
			titleView = (TitleHeaderView) view;
		}
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	/**
	 * Puts the resolved name into the TextRowView's textView, and skips every other view class.
	 */
	public static final void bindDebugItem(ItemHolder holder, int nameRes) {
		Object view = holder.itemView;

		TextRowView textRow = null;
		if (view instanceof TextRowView) {
			textRow = (TextRowView) view;
		}
		if (textRow != null) {
			String name = Strings2.getString(nameRes);
			textRow.textView.setText(name);
		}
	}
}
