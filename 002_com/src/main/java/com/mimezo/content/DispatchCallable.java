/*
 * Bundles several deferred actions into one Action: the int type chosen at construction picks a
 * branch of run, and data is cast to the object that branch needs. A branch either acts on data
 * and returns Unit.INSTANCE, or builds and returns a new object such as an adapter or a database
 * helper. If data is of the wrong class for its type, run fails with ClassCastException. Any type
 * outside 0 to 12 falls through to the join-request branch.
 */
package com.mimezo.content;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import com.mimezo.login.AudioPlayerFragment;
import com.mimezo.countrysearch.SentryBridge;
import com.mimezo.callbacks2.Action;
import com.mimezo.database.AppDatabaseHelper;
import com.mimezo.database.DatabaseConfig;
import com.mimezo.debug.DebugMenuAdapter;
import com.mimezo.debug.DebugMenuAdapter2;
import com.mimezo.debug.DebugMenuFragment;
import com.mimezo.debug.ViewPair;
import com.mimezo.discover.DiscoverController;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.dialogfilters.DialogFiltersSetupActivity;
import com.mimezo.dialogfilters.FilterEditAdapter;
import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.dialogfilters.FilterListAdapter;
import com.mimezo.dialogfilters.FilterListAdapter3;
import com.mimezo.groupcall5.GroupCallParticipantsActivity;
import com.mimezo.groupcall5.JoinCallFragment;
import com.mimezo.groupcall5.ParticipantsAdapter;
import com.mimezo.groupcall5.ParticipantsAdapter2;
import com.mimezo.groupcall5.VoipGroupCallSheet;
import com.mimezo.hpack.Connection;
import com.mimezo.hpack.ErrorCode;
import com.mimezo.groupcall4.JoinRequestInvite;
import com.mimezo.core2.Unit;
import com.mimezo.passcode.PasscodeScreen;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.components.QrCodeView;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.sessions.SessionDetailsFragment;
import com.mimezo.auth.SignUpAdapter;
import com.mimezo.auth.SignUpFragment;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public final class DispatchCallable implements Action {
    /**
     * Branch selector, fixed for the life of the instance.
     */
    public final int type;
    /**
     * Argument for the selected branch; its class must match what that branch casts it to.
     */
    public final Object data;

    public DispatchCallable(int type, Object data) {
        this.data = data;
        this.type = type;
    }

    @Override
    public final Object run() {
            switch (this.type) {
                // Hides the QR code view's sub view with View.GONE (8).
                case 0:
                    ((View) ((QrCodeView) this.data).sub).setVisibility(8);
                    return Unit.INSTANCE;
                case 1:
                    // Builds a database helper. If the config has a name and asks for no backup,
                    // the file goes in the app's no-backup directory, passed as an absolute path.
                    // Otherwise the name is passed on unchanged, null included.
                    DatabaseConfig databaseConfig = (DatabaseConfig) this.data;

                            SQLiteOpenHelper dbHelper;
                            String name = databaseConfig.name;
                            if (name != null && databaseConfig.noBackup) {
                                Context context = databaseConfig.context;
                                {
                                    Intrinsics.checkNotNullParameter(context, "context");
                                }
                                File noBackupFilesDir = context.getNoBackupFilesDir();
                                {
                                    Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "getNoBackupFilesDir(...)");
                                }
                                // SentryBridge, holder and strict are passed the same way in both
                                // branches; only the path argument differs.
                                dbHelper = new AppDatabaseHelper(databaseConfig.context, new File(noBackupFilesDir, name).getAbsolutePath(), new SentryBridge(4, (byte) 0), databaseConfig.holder, databaseConfig.strict);
                            } else {
                                dbHelper = new AppDatabaseHelper(databaseConfig.context, name, new SentryBridge(4, (byte) 0), databaseConfig.holder, databaseConfig.strict);
                            }
                            // Write-ahead logging follows the config flag before the helper is
                            // handed back.
                            dbHelper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLogging);
                            return dbHelper;
                        // Case 2, and cases 3, 6, 8, 10, 11 and 12, each return a new adapter
                        // built around data.
                        case 2:
                            return new SignUpAdapter((SignUpFragment) this.data);
                        case 3:
                            DebugMenuFragment debugMenuFragment = (DebugMenuFragment) this.data;
                            return new DebugMenuAdapter(debugMenuFragment);
                        // Only requests focus on the field and returns Unit.
                        case 4:
                            ((EditTextField) this.data).requestFocus();
                            return Unit.INSTANCE;
                        case 5:
                            // Checks and saves the custom URL typed into the fragment's edit
                            // field. The view provider is cast to ViewPair, and a null pair or a
                            // null field leaves everything unchanged.
                            AudioPlayerFragment audioPlayerFragment = (AudioPlayerFragment) this.data;
                            {
                                ViewProvider provider = audioPlayerFragment.viewProvider;
                                DiscoverController controller = (DiscoverController) audioPlayerFragment.controller;
                                ViewPair pair = (ViewPair) provider;

                                if (pair != null) {
                                    EditTextField urlEnterView = pair.urlEnterView;
                                    {
                                        if (urlEnterView != null) {
                                            String url = urlEnterView.getText();
                                            // An empty field resets the custom url
                                            if (url.length() == 0) {
                                                controller.setCustomUrl(null);
                                                audioPlayerFragment.finishEditing();
                                                return Unit.INSTANCE;
                                            }
                                            // A URL is accepted only if java.net.URL parses it and
                                            // toURI succeeds. Any exception shows the error and
                                            // keeps the editor open; for example, "abc" has no
                                            // protocol, so URL rejects it.
                                            try {
                                                new URL(url).toURI();
                                            } catch (Exception e) {
                                                urlEnterView.showError("url is not valid");
                                                return Unit.INSTANCE;
                                            }
                                            // On success the error is cleared and a layout is
                                            // requested, then the URL is stored and editing ends.
                                            urlEnterView.hideError();
                                            urlEnterView.requestLayout();
                                            controller.setCustomUrl(url);
                                            audioPlayerFragment.finishEditing();
                                        }
                                    }
                                }
                            }
                            return Unit.INSTANCE;
                        case 6:
                            return new DebugMenuAdapter2((PasscodeScreen) this.data);
                        // Sends a frame through the connection's writer. An IOException closes the
                        // connection with PROTOCOL_ERROR as both error codes and passes the
                        // exception along.
                        case 7:
                            Connection connection = (Connection) this.data;
                            connection.getClass();
                            try {
                                connection.writer.sendFrame(2, 0, false);
                            } catch (IOException e2) {
                                ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                                connection.closeWithError(errorCode, errorCode, e2);
                            }
                            return Unit.INSTANCE;
                        case 8:
                            return new FilterListAdapter((SessionDetailsFragment) this.data);
                        case 9:
                            FilterEditFragment filterEditFragment = (FilterEditFragment) this.data;
                            FilterEditAdapter filterEditAdapter;
                            {
                                // Chooses the adapter's int argument from the current filter's
                                // ordinal, swapped: ordinal 0 builds with 1 and ordinal 1 builds
                                // with 0. Each rebuilds its items before it is returned, and any
                                // other ordinal throws ParcelRuntimeException.
                                switch (filterEditFragment.currentFilter.ordinal()) {
                                    case 0:
                                        filterEditAdapter = new FilterEditAdapter(filterEditFragment, 1);
                                        filterEditAdapter.rebuildItems();
                                        break;
                                    case 1:
                                        filterEditAdapter = new FilterEditAdapter(filterEditFragment, 0);
                                        filterEditAdapter.rebuildItems();
                                        break;
                                    default:
                                        throw new ParcelRuntimeException(6);
                                }
                                return filterEditAdapter;
                            }
                        case 10:
                            return new FilterListAdapter3((DialogFiltersSetupActivity) this.data);
                        case 11:
                            return new ParticipantsAdapter((VoipGroupCallSheet) this.data);
                        case 12:
                            return new ParticipantsAdapter2((GroupCallParticipantsActivity) this.data);
                        // Reached by any type not listed above. It sends the invite taken from the
                        // fragment's state, which must be a JoinRequestInvite.
                        default:
                            JoinCallFragment joinCallFragment = (JoinCallFragment) this.data;
                            {
                                joinCallFragment.sendRequest(((JoinRequestInvite) joinCallFragment.state).invite);
                                return Unit.INSTANCE;
                            }
                    }

                }
            }
