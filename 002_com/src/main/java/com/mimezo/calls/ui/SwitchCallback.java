/*
 * Implements com.mimezo.vn.l with a single method a(Object) whose behaviour depends on the kind
 * fixed at construction, so one class serves many screens as a callback. Its branches forward
 * progress values, rebuild filtered lists, debounce passcode input, rewrite channel link rows and
 * save call thumbnails, among other tasks. The target holds the object each branch acts on, and
 * the argument's type also depends on kind; a mismatch throws ClassCastException. Most branches
 * return the shared value read from com.mimezo.hn.n.a, while kind 4 returns null and kinds 5, 7,
 * 22 and 23 return computed values.
 */
package com.mimezo.calls.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;

import com.mimezo.tasks2.AppContext;
import com.mimezo.app.TaskRunner;
import com.mimezo.auth.EditEmailFragment;
import com.mimezo.auth.SignUpFragment;
import com.mimezo.bridge.DiscoverRecentAppsAdapter;
import com.mimezo.components.VideoPreviewLayout;
import com.mimezo.contacts3.ContactItem;
import com.mimezo.contacts3.ContactSearchAdapter;
import com.mimezo.contacts3.SearchRunnable;
import com.mimezo.content.EditTextField;
import com.mimezo.countrysearch.CountryListAdapter;
import com.mimezo.countrysearch.CountrySearchFragment;
import com.mimezo.countrysearch.SearchableCountry;
import com.mimezo.createchat.ChannelLinkAdapter;
import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.createchat.ChannelVisibility;
import com.mimezo.createchat.NoneState;
import com.mimezo.createchat.PublicState;
import com.mimezo.createchat.RowType;
import com.mimezo.createchat.State;
import com.mimezo.credential.CanvasListener;
import com.mimezo.datastore.DatabaseHolder;
import com.mimezo.discover.AppSnapshot;
import com.mimezo.groupcall.CallActionReference;
import com.mimezo.groupcall.ParticipantCell;
import com.mimezo.homecountry.ErrorReporter;
import com.mimezo.invitelink.AsyncLinkProcessor;
import com.mimezo.invitelink.NeedConfirmation;
import com.mimezo.invitelink.NeedInput;
import com.mimezo.invitelink.NeedProcess;
import com.mimezo.invitelink.ParseResult;
import com.mimezo.invitelink.Success;
import com.mimezo.threading.TaskRunnable;
import com.mimezo.login.PhoneCodeFragment;
import com.mimezo.login2.CodeInputView;
import com.mimezo.login2.NameInputSection;
import com.mimezo.passcode.DebugScreen;
import com.mimezo.passcode.PasscodeFragment;
import com.mimezo.runner.PostedTask;
import com.mimezo.schema.ThemeColors;
import com.mimezo.search.SearchMatch;
import com.mimezo.settings2.SearchUpdateTask;
import com.mimezo.settings2.SettingsAdapter;
import com.mimezo.settings2.SettingsRunnable;
import com.mimezo.support.AppUtils;
import com.mimezo.support.ViewUtils;
import com.mimezo.tasks.AvatarBadge;
import com.mimezo.ui.widgets.DebounceContext;
import com.mimezo.uaepass.ProfileLinkingScreen;
import com.mimezo.work.DailyKeys;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class SwitchCallback implements com.mimezo.vn.l {
    /**
     * Chooses the branch in a(); any value above 28 falls to the default branch, which behaves
     * like kinds 26 to 28.
     */
    public final int kind;
    public final Object target;

    public SwitchCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind at 18 and keeps only the completer as target; each call to a() then calls f(null)
     * on it.
     */
    public SwitchCallback(com.mimezo.po.c completer, com.mimezo.po.b options) {
        this.kind = 18;
        this.target = completer;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.kind;
        com.mimezo.hn.n unit = com.mimezo.hn.n.a;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ParticipantView participantView = (ParticipantView) obj2;
                float progress = ((Float) obj).floatValue();
                // Each Float is passed straight to the ring drawable as its progress.
                participantView.ringDrawable.setProgress(progress);
                return unit;
            case 1:
                DiscoverRecentAppsAdapter recentAppsAdapter = (DiscoverRecentAppsAdapter) obj2;
                AppSnapshot snapshot = (AppSnapshot) obj;
                // A null snapshot is ignored.
                if (snapshot != null) {
                    recentAppsAdapter.removeSnapshot(snapshot);
                }
                return unit;
            case 2:
                ParticipantCell participantCell = (ParticipantCell) obj2;
                float cellProgress = ((Float) obj).floatValue();
                participantCell.backgroundDrawable.setProgress(cellProgress);
                return unit;
            case 3:
                com.mimezo.vn.l callback = (com.mimezo.vn.l) obj2;
                Boolean bool = (Boolean) obj;
                // When no callback is wrapped, the value is dropped.
                if (callback != null) {
                    callback.a(bool);
                }
                return unit;
            case 4:
                DailyKeys dailyKeys = (DailyKeys) obj2;
                com.mimezo.u0.b store = (com.mimezo.u0.b) obj;
                com.mimezo.u0.d key = DailyKeys.STORE_KEY;
                long l = 0;
                // Only entries whose values are Sets are touched. Those containing today's
                // formatted day are rewritten through d to a one-element set of that day and
                // counted, and the rest are passed to c. Example: three set entries, two of which
                // contain today, leave l = 2.
                for (Map.Entry entry : (Set<Map.Entry>) store.a().entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        com.mimezo.u0.d key2 = (com.mimezo.u0.d) entry.getKey();
                        Set set = (Set) entry.getValue();
                        String formatDay = dailyKeys.formatDay(System.currentTimeMillis());
                        if (set.contains(formatDay)) {
                            // keep only today's entry for this key
                            Object[] elements = {formatDay};
                            HashSet setOf = new HashSet<>(1);
                            Object element = elements[0];
                            Objects.requireNonNull(element);
                            if (!setOf.add(element)) {
                                throw new IllegalArgumentException(ThemeColors.prefixed(element, "duplicate element: "));
                            }
                            // The one-day set is wrapped unmodifiable before it is stored.
                            store.d(key2, DesugarCollections.unmodifiableSet(setOf));
                            l++;
                        } else {
                            store.c(key2);
                        }
                    }
                }
                // When no entry holds today, the count key goes through c instead of storing 0;
                // otherwise the count is stored under STORE_KEY.
                if (l == 0) {
                    store.c(key);
                    // This kind returns null rather than the shared unit value.
                    return null;
                }
                store.d(key, Long.valueOf(l));
                return null;
            case 5:
                // Delegates to the target's b with the Integer and returns its result.
                return ((com.mimezo.fo.k) obj2).b((Integer) obj);
            case 6:
                PasscodeFragment passcodeFragment = (PasscodeFragment) obj2;
                String code = (String) obj;
                DebounceContext debounceContext = passcodeFragment.delayTimer;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                AtomicLong atomicLong = debounceContext.lastEmitMs;
                long j2 = atomicLong.get();
                // Debounce: the code is posted only when at least intervalMs has passed since the
                // last emit and this call wins the compare-and-set, so concurrent calls that read
                // the same old time post once. Example: interval 500 and last emit 1000; a call at
                // 1400 is skipped, while a call at 1600 posts and records 1600.
                if (elapsedRealtime - j2 >= debounceContext.intervalMs && atomicLong.compareAndSet(j2, elapsedRealtime)) {
                    AppUtils.post(new TaskRunner(passcodeFragment, 15, code));
                }
                return unit;
            case 7:
                // Renders one element of a collection's text form, printing a placeholder when the
                // collection contains itself so that its text form does not recurse endlessly.
                return obj == obj2 ? "(this Collection)" : String.valueOf(obj);
            case 8:
                DatabaseHolder databaseHolder = (DatabaseHolder) obj2;
                com.mimezo.w1.a database = (com.mimezo.w1.a) obj;
                // Stores the received database on the holder, replacing any earlier one.
                databaseHolder.database = database;
                return unit;
            case 9:
                PhoneCodeFragment phoneCodeFragment = (PhoneCodeFragment) obj2;
                // Only the result -1 triggers back navigation; every other value is ignored.
                if (((Integer) obj).intValue() == -1) {
                    phoneCodeFragment.onBackPressed();
                }
                return unit;
            case 10:
                EditEmailFragment editEmailFragment = (EditEmailFragment) obj2;
                // Same rule as kind 9, applied to the email screen.
                if (((Integer) obj).intValue() == -1) {
                    editEmailFragment.onBackPressed();
                }
                return unit;
            case 11:
                SettingsAdapter settingsAdapter = (SettingsAdapter) obj2;
                ArrayList arrayList = (ArrayList) obj;
                // A null result becomes an empty list for the update task, while the posted task
                // below still receives the original, possibly null, list.
                ArrayList arrayList2 = arrayList == null ? new ArrayList() : arrayList;
                ArrayList visibleRows = (ArrayList) settingsAdapter.visibleRows;
                // Hands a SearchUpdateTask, built from the adapter's visible rows and the results,
                // to com.mimezo.ho.w.n; a PostedTask of kind 8 is then posted separately through
                // AppUtils.post.
                com.mimezo.ho.w.n(com.mimezo.ho.w.b(com.mimezo.ho.d0.a), null, null, new SearchUpdateTask(visibleRows, arrayList2, settingsAdapter, null), 3);
                AppUtils.post(new PostedTask(settingsAdapter, 8, arrayList));
                return unit;
            case 12:
                AvatarBadge avatarBadge = (AvatarBadge) obj2;
                String it = (String) obj;
                com.mimezo.vn.l badgeCallback = (com.mimezo.vn.l) avatarBadge.callback;
                // Forwards the text to the badge's callback only when one is set.
                if (badgeCallback != null) {
                    badgeCallback.a(it);
                }
                return unit;
            case 13:
                ((CodeInputView) obj2).setCode((String) obj, true);
                return unit;
            case 14:
                NameInputSection nameInputSection = (NameInputSection) obj2;
                // The dismiss action runs only on false, and only when it is set.
                if (!((Boolean) obj).booleanValue()) {
                    com.mimezo.vn.a action = (com.mimezo.vn.a) nameInputSection.dismissAction;
                    if (action != null) {
                        action.b();
                    }
                }
                return unit;
            case 15:
                ProfileLinkingScreen valid = (ProfileLinkingScreen) obj2;
                // On -1 the screen is asked to confirm the exit.
                if (((Integer) obj).intValue() == -1) {
                    valid.confirmExit();
                }
                return unit;
            case 16:
                ChannelLinkAdapter channelLinkAdapter = (ChannelLinkAdapter) obj2;
                ChannelVisibility mode = (ChannelVisibility) obj;
                ChannelSettingsFragment channelSettingsFragment = channelLinkAdapter.owner;
                State linkState = channelSettingsFragment.settings;
                ChannelVisibility channelVisibility = linkState.mode;
                PublicState linkState2 = linkState.publicState;
                // Nothing changes when the chosen visibility equals the current one; the new mode
                // is stored before any row is rebound.
                if (channelVisibility != mode) {
                    linkState.mode = mode;
                    // The type hint, link section and link hint rows are refreshed in place where
                    // present; an absent row gives a null index and is skipped.
                    for (RowType rowType : (List<RowType>) com.mimezo.in.i.a(new RowType[]{RowType.TypeHint, RowType.LinkSection, RowType.LinkHint})) {
                        Number index = channelLinkAdapter.indexOf(rowType);
                        if (index != null) {
                            channelLinkAdapter.notifyItemChanged(index.intValue());
                        }
                    }
                    ChannelVisibility channelVisibility2 = ChannelVisibility.Public;
                    RowType rowType2 = RowType.UsernameEditText;
                    RowType rowType3 = RowType.LinkActions;
                    // Going public swaps LinkActions for UsernameEditText at the same position.
                    // When the username state is not NoneState, a UsernameState row is inserted
                    // right after it. Example: LinkActions at 4 becomes UsernameEditText at 4 and
                    // UsernameState at 5.
                    if (mode == channelVisibility2) {
                        Number index2 = channelLinkAdapter.indexOf(rowType3);
                        if (index2 != null) {
                            int intValue = index2.intValue();
                            channelLinkAdapter.rows.remove(intValue);
                            channelLinkAdapter.notifyItemRemoved(intValue);
                            channelLinkAdapter.rows.add(intValue, rowType2);
                            channelLinkAdapter.notifyItemInserted(intValue);
                            if (!(linkState2.usernameState instanceof NoneState)) {
                                int i3 = intValue + 1;
                                channelLinkAdapter.rows.add(i3, RowType.UsernameState);
                                channelLinkAdapter.notifyItemInserted(i3);
                            }
                        }
                        // Runs SettingsRunnable kind 15 150 ms later, after the row changes have
                        // been notified.
                        AppUtils.postDelayed(new SettingsRunnable(15, channelLinkAdapter), 150L);
                    } else {
                        EditTextField editTextField = channelLinkAdapter.usernameField;
                        // Leaving public hides the username field's keyboard, passing null when no
                        // field is bound.
                        ViewUtils.hideKeyboard(editTextField != null ? editTextField.editText : null);
                        Number index3 = channelLinkAdapter.indexOf(rowType2);
                        if (index3 != null) {
                            int intValue2 = index3.intValue();
                            // The UsernameState row at index + 1 is removed before the edit row,
                            // so the edit row's index stays valid. Example: edit row at 4 and
                            // state at 5 leads to removing 5, removing 4 and inserting LinkActions
                            // at 4.
                            if (!(linkState2.usernameState instanceof NoneState)) {
                                int i4 = intValue2 + 1;
                                channelLinkAdapter.rows.remove(i4);
                                channelLinkAdapter.notifyItemRemoved(i4);
                            }
                            channelLinkAdapter.rows.remove(intValue2);
                            channelLinkAdapter.notifyItemRemoved(intValue2);
                            channelLinkAdapter.rows.add(intValue2, rowType3);
                            channelLinkAdapter.notifyItemInserted(intValue2);
                        }
                    }
                    // Refreshes the fragment's link state after a change in either direction.
                    ChannelSettingsFragment.refreshLinkState(channelSettingsFragment);
                }
                return unit;
            case 17:
                VideoPreviewLayout videoPreviewLayout = (VideoPreviewLayout) obj2;
                Bitmap bitmap = (Bitmap) obj;
                // Null or zero-sized bitmaps are skipped, as is any bitmap whose top-left pixel
                // equals 0.
                if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                    try {
                        if (bitmap.getPixel(0, 0) == 0) {
                            return unit;
                        }
                        // Writes the frame as a quality-100 JPEG named voip_icthumb.jpg in the app
                        // directory, replacing any earlier file.
                        File thumbFile = new File(AppContext.getDirectory(), "voip_icthumb.jpg");
                        FileOutputStream openOutput = new FileOutputStream(thumbFile);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutput);
                        } catch (Throwable th) {
                            // close the stream, keeping the write failure as the primary error
                            com.mimezo.x6.wa.a(openOutput, th);
                            throw th;
                        }
                        // On success the stream is closed here; a failure in compress is handled
                        // in the catch above and rethrown to the outer handler.
                        openOutput.close();
                        videoPreviewLayout.pendingBitmap = bitmap;
                        Bitmap.Config config = bitmap.getConfig();
                        // getConfig can return null, so ARGB_8888 is used for the immutable copy
                        // that is blurred.
                        if (config == null) {
                            config = Bitmap.Config.ARGB_8888;
                        }
                        Bitmap bmp = bitmap.copy(config, false);
                        videoPreviewLayout.blurBitmap = VideoPreviewLayout.blurBitmap(bmp);
                        return unit;
                    } catch (Throwable th2) {
                        ErrorReporter.report(th2);
                    }
                }
                return unit;
            case 18:
                ((com.mimezo.po.c) obj2).f(null);
                return unit;
            case 19:
                ContactSearchAdapter contactSearchAdapter = (ContactSearchAdapter) obj2;
                ArrayList arrayList3 = (ArrayList) obj;
                ArrayList arrayList4 = contactSearchAdapter.contacts;
                // The old contacts are cleared first, so a null result leaves the list empty.
                arrayList4.clear();
                if (arrayList3 != null) {
                    ArrayList arrayList5 = new ArrayList(com.mimezo.in.l.k(arrayList3));
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        // Each match's index selects an item from globalResults; matches with
                        // indexes 3 and 7 give [globalResults[3], globalResults[7]].
                        arrayList5.add((ContactItem) contactSearchAdapter.globalResults.get(((SearchMatch) it2.next()).index));
                    }
                    arrayList4.addAll(arrayList5);
                }
                // The refresh is posted after the list is rebuilt, even when the list is empty.
                AppUtils.post(new SearchRunnable(contactSearchAdapter, 1));
                return unit;
            case 20:
                CountryListAdapter countryListAdapter = (CountryListAdapter) obj2;
                ArrayList arrayList6 = (ArrayList) obj;
                // A null result still yields an empty list, and that empty list is passed to the
                // filter.
                ArrayList arrayList7 = new ArrayList(arrayList6 != null ? arrayList6.size() : 0);
                if (arrayList6 != null) {
                    Iterator it3 = arrayList6.iterator();
                    while (it3.hasNext()) {
                        arrayList7.add(((SearchableCountry) countryListAdapter.allItems.get(((SearchMatch) it3.next()).index)).country);
                    }
                }
                CallActionReference callActionReference = countryListAdapter.filter;
                if (callActionReference != null) {
                    // Skipped when no filter callback is set.
                    callActionReference.a(arrayList7);
                }
                return unit;
            case 21:
                CountrySearchFragment countrySearchFragment = (CountrySearchFragment) obj2;
                if (((Integer) obj).intValue() == -1) {
                    // On -1 the country search screen is finished.
                    countrySearchFragment.finishFragment();
                }
                return unit;
            case 22:
                Bundle bundle = (Bundle) obj2;
                String key3 = (String) obj;
                // Formats one bundle entry as key=value: key id holding 5 gives id=5, and a
                // missing key prints null.
                return key3 + '=' + bundle.get(key3);
            case 23:
                AppSnapshot appSnapshot = (AppSnapshot) obj2;
                AppSnapshot it4 = (AppSnapshot) obj;
                // Returns com.mimezo.wn.h.a applied to the argument's tag and the target's tag.
                return com.mimezo.wn.h.a(it4.tag, appSnapshot.tag);
            case 24:
                SignUpFragment signUpFragment = (SignUpFragment) obj2;
                ParseResult res = (ParseResult) obj;
                // A Success result runs its link processing at once, and NeedInput is posted to
                // the sign-up fragment through TaskRunnable kind 10. NeedProcess and
                // NeedConfirmation do nothing, and any other result throws com.mimezo.a7.b.
                if (res instanceof Success) {
                    final CanvasListener until = ((Success) res).action;
                    ((AsyncLinkProcessor) until.processor).process(until.link);
                } else {
                    if (!(res instanceof NeedInput)) {
                        if (!(res instanceof NeedProcess) && !(res instanceof NeedConfirmation)) {
                            throw new com.mimezo.a7.b(6);
                        }
                        return unit;
                    }
                    AppUtils.post(new TaskRunnable(res, 10, signUpFragment));
                }
                return unit;
            case 25:
                EditTextField editTextField2 = (EditTextField) obj2;
                if (!((Boolean) obj).booleanValue()) {
                    // On false the field's text is replaced by com.mimezo.fo.m.G applied to the
                    // current text.
                    editTextField2.setText(com.mimezo.fo.m.G(editTextField2.getText()).toString());
                }
                return unit;
            case 26:
                // Kinds 26 to 28 and the default branch all finish the debug screen on -1 only.
                if (((Integer) obj).intValue() == -1) {
                    ((DebugScreen) obj2).finishFragment();
                }
                return unit;
            case 27:
                if (((Integer) obj).intValue() == -1) {
                    ((DebugScreen) obj2).finishFragment();
                }
                return unit;
            case 28:
                if (((Integer) obj).intValue() == -1) {
                    ((DebugScreen) obj2).finishFragment();
                }
                return unit;
            default:
                if (((Integer) obj).intValue() == -1) {
                    ((DebugScreen) obj2).finishFragment();
                }
                return unit;
        }
    }
}
