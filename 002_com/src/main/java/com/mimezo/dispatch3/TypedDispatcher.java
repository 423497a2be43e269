/*
 * Routes many unrelated callback interfaces through one class: each instance holds a numeric type
 * code and an untyped target, and each method casts that target to the one class it needs and
 * forwards work to it. An instance therefore answers correctly only the methods whose cast matches
 * what was stored in target. A few methods switch on typeId to choose between two target classes.
 * The handled work covers picking an emoji tone popup, connecting and disconnecting a client under
 * a lock, recognising taps, scrolls and flings, animating a media viewer in and out, refreshing
 * camera controls, passing location and map data through parcels, and building a provider graph
 * from a Context.
 */
package com.mimezo.dispatch3;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.maps.model.LatLng;
import com.huawei.hms.api.HuaweiApiClient;
import com.mimezo.tasks.BottomSheet;
import com.mimezo.tasks.AnimationEndListener;
import com.mimezo.tasks.GestureTracker;
import com.mimezo.tasks.SelectionController;
import com.mimezo.tasks.DependencyHolder;
import com.mimezo.tasks.FadeListener;
import com.mimezo.tasks.ListenerCallback;
import com.mimezo.tasks.SheetState;
import com.mimezo.tasks.PlayerHost;
import com.mimezo.tasks.ChatInfo;
import com.mimezo.tasks.ContentController;
import com.mimezo.tasks.PanelController;
import com.mimezo.tasks.OverlayView;
import com.mimezo.tasks.TagSpan;
import com.mimezo.tasks.ImmersiveModeHelper;
import com.mimezo.tasks.HostCallback;
import com.mimezo.tasks.EmojiPopup;
import com.mimezo.tasks.ProgressHost;
import com.mimezo.tasks.PresenterHolder;
import com.mimezo.tasks.ResultCallback2;
import com.mimezo.tasks.MediaPlayerWrapper;
import com.mimezo.tasks.CacheRequest;
import com.mimezo.tasks.AnimationViews;
import com.mimezo.tasks.PickerPopup;
import com.mimezo.tasks.ChangeListener;
import com.mimezo.tasks.MediaViewerHost;
import com.mimezo.tasks.AnimatorEndListener;
import com.mimezo.tasks.AvatarPopup;
import com.mimezo.tasks.GestureCallbacks;
import com.mimezo.tasks.ComposeController;
import com.mimezo.tasks.ImageTransition;
import com.mimezo.tasks.ChatController;
import com.mimezo.tasks.ListHelper;
import com.mimezo.tasks.DataSession;
import com.mimezo.tasks.EmojiButton;
import com.mimezo.tasks.ScaleTranslation;
import com.mimezo.tasks.IntProperty2;
import com.mimezo.tasks.LinkMenuListener;
import com.mimezo.fragments.FragmentIntentSender;
import com.mimezo.fragments.HostBridge;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.TimedSource;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.MessageData;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.tasks2.PointProjector;
import com.mimezo.tasks2.GeoCoordinate;
import com.mimezo.tasks2.EmojiTable;
import com.mimezo.tasks2.EmojiPalette;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.Logger2;
import com.mimezo.recycler.EmojiEntry;
import com.mimezo.messenger.BringAppForegroundService;
import com.mimezo.messenger.R;
import com.mimezo.components.AnimationComponent;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.Identifiable2;
import com.mimezo.schema.TitledItem;
import com.mimezo.schema.WebPage;
import com.mimezo.schema.UserItem;
import com.mimezo.connect.ApiResolver;
import com.mimezo.connect.ClientConnection;
import com.mimezo.connect.ListenerHolder;
import com.mimezo.connect.PendingCall;
import com.mimezo.connect.ResultHolder;
import com.mimezo.chatui.ShareSheet2;
import com.mimezo.clicks.ActionSheet;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.support.BaseClient;
import com.mimezo.support.Checks;
import com.mimezo.support.ConnectionState;
import com.mimezo.picker.ItemDelegate;
import com.mimezo.picker.RequestTarget;
import com.mimezo.picker.TrackEntry;
import com.mimezo.ui2.ActionListener;
import com.mimezo.ui2.PopupMath;
import com.mimezo.camera.CameraController;
import com.mimezo.camera.CameraInfo;
import com.mimezo.camera.CameraSession;
import com.mimezo.camera.CameraViewListener;
import com.mimezo.results.ActivityResultListener;
import com.mimezo.results.ResultData;
import com.mimezo.presenters.PresenterCallbacks;
import com.mimezo.dispatch2.EventArgs;
import com.mimezo.lists.ListState;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.grid.GridItemView;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Context2;
import com.mimezo.inject.ContextHolder;
import com.mimezo.inject.ProviderFactory;
import com.mimezo.providers.LazyProvider;
import com.mimezo.adapters.ComponentAdapter;
import com.mimezo.core3.ObjectHolder;
import com.mimezo.modules.ModuleAdapter;
import com.mimezo.maps.MapProjection;
import com.mimezo.counters.CounterHolder;
import com.mimezo.fused.CallbackStub;
import com.mimezo.fused.LocationApi;
import com.mimezo.fused.LocationClient;
import com.mimezo.fused.LocationRequestData;
import com.mimezo.fused.LocationService;
import com.mimezo.binder.RemoteInterface;
import com.mimezo.parcels.ParcelWriter;
import com.mimezo.mapparcels.MapParcels;
import com.mimezo.wrappers.ObjectUnwrapper;
import com.mimezo.wrappers.WrappedObject;
import com.mimezo.mapdelegates.ProjectionDelegate;
import com.mimezo.mapexceptions.RemoteFailure;
import com.mimezo.completion.CompletionSource;
import com.mimezo.config.GeoConfig;
import com.mimezo.logging.LocationLog;
import com.mimezo.executor.TaskExecutor;
import com.mimezo.nlp.NetworkLocationClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class TypedDispatcher implements ResultCallback2, RequestTarget, CameraViewListener, HostCallback, ListenerCallback, ItemDelegate, ActionListener, ChangeListener, ActivityResultListener, ClientConnection, PresenterCallbacks, PointProjector {
   /**
    * Type code fixed at construction; showSkinTonePopup switches on 2, connect2 and disconnect2 on
    * 25, and the other cases fall to the default branch of each switch.
    */
   public final int typeId;
   /**
    * Object the methods cast and act on; it stays null when the one-argument constructor is used,
    * so any method that reads it needs one of the other constructors or a later assignment.
    */
   public Object target;

   public TypedDispatcher(int type) {
      this.typeId = type;
   }

   /**
    * Pairs a type code with its target; the caller has to pick a target whose class matches the
    * methods that will be called for that code.
    */
   public TypedDispatcher(int type, Object target) {
      this.typeId = type;
      this.target = target;
   }

   /**
    * Fixes the type at 19 and keeps only the request as target, which accept later writes into its
    * parcel; the api argument is not stored.
    */
   public TypedDispatcher(LocationApi api, LocationRequestData request) {
      this.typeId = 19;
      this.target = request;
   }

   /**
    * Fixes the type at 7 and builds the GestureTracker that onGestureEvent casts target to and
    * mutates on every event.
    */
   public TypedDispatcher(Context context, GestureCallbacks callbacks) {
      this.typeId = 7;
      this.target = new GestureTracker(context, callbacks);
   }

   /**
    * Reads the geo_position_type config string and parses it as an int, logging both the raw and
    * the final value. A null or empty value and any text that Integer.parseInt rejects all leave
    * the result at 0; for example "2" gives 2 and "abc" logs a parse failure and gives 0.
    */
   public static int loadGeoPositionType() {
      int model = 0;
      String modelString = GeoConfig.INSTANCE.getValue("geo_position_type");
      LocationLog.info("ScanTask", "getConfig, model is " + modelString);
      // TextUtils.isEmpty is true for both null and "", so neither reaches parseInt.
      if (!TextUtils.isEmpty(modelString)) {
         try {
            model = Integer.parseInt(modelString);
         } catch (NumberFormatException e) {
            LocationLog.error("ScanTask", "scan model parse fail, NumberFormatException");
         }
      }

      LocationLog.info("ScanTask", "final model is " + model);
      return model;
   }

   /**
    * Builds a TlNullBase whose providers all trace back to the Context held in target, wiring
    * holders and scoped providers in dependency order and storing each one on the component before
    * the next step reads it back. The runtime provider is built last because it takes the
    * dependency holder, the animation component and the layout helper made from all the earlier
    * pieces.
    */
   public TlNullBase buildComponent() {
      Context context = (Context) this.target;
      // Without a Context nothing can be wired, so a null target fails at once with an
      // IllegalStateException naming the Context class.
      if (context == null) {
         throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      TlNullBase component = new TlNullBase();
      // ProviderFactory.scoped wraps each source so the component keeps one provider per slot
      // instead of a fresh source on each read.
      component.sharedProvider = ProviderFactory.scoped(DefaultSource.INSTANCE);
      ContextHolder contextHolder = new ContextHolder(context);
      component.contextHolder = contextHolder;
      ComponentAdapter adapter = new ComponentAdapter(16, contextHolder);
      // The context-bound provider uses the same ContextHolder as contextHolder, so both slots
      // resolve to one Context.
      component.contextBoundProvider = ProviderFactory.scoped(new ObjectHolder(contextHolder, 4, adapter));
      ContextHolder holder = (ContextHolder) component.contextHolder;
      component.moduleAdapter = new ModuleAdapter(5, holder);
      LazyProvider projectionProvider = ProviderFactory.scoped(new MapProjection(28, holder));
      ModuleAdapter moduleAdapter = (ModuleAdapter) component.moduleAdapter;
      // The store provider depends on the module adapter and the projection provider, so those two
      // must exist before this line.
      LazyProvider storeProvider = ProviderFactory.scoped(new ObjectHolder(moduleAdapter, 14, projectionProvider));
      component.storeProvider = storeProvider;
      CounterHolder counter = new CounterHolder(6);
      ContextHolder currentHolder = (ContextHolder) component.contextHolder;
      // The work group needs the context holder, the store provider and the counter, and is then
      // shared by the dependency holder, the animation component and the layout helper.
      DispatcherGroup workGroup = new DispatcherGroup(currentHolder, storeProvider, counter, 15);
      LazyProvider sharedProvider = (LazyProvider) component.sharedProvider;
      LazyProvider boundProvider = (LazyProvider) component.contextBoundProvider;
      // The lock and store slots both receive storeProvider, so one provider instance serves both
      // roles.
      DependencyHolder dependencies = new DependencyHolder(0);
      dependencies.sharedProvider = sharedProvider;
      dependencies.boundProvider = boundProvider;
      dependencies.workProvider = workGroup;
      dependencies.storeProvider = storeProvider;
      dependencies.lockProvider = storeProvider;
      // storeProvider is passed in three argument slots here, the same sharing the dependency
      // holder uses.
      AnimationComponent animation = new AnimationComponent(currentHolder, boundProvider, storeProvider, workGroup, sharedProvider, storeProvider, storeProvider);
      LayoutHelper layoutHelper = new LayoutHelper(sharedProvider, storeProvider, workGroup, storeProvider, 11);
      // Scoping the final group means every read of runtimeProvider on this component goes through
      // one wrapped source.
      component.runtimeProvider = ProviderFactory.scoped(new DispatcherGroup(dependencies, animation, layoutHelper, 1));
      return component;
   }

   @Override
   public boolean isConnecting() {
      // Delegates to the presenter; target must be a PresenterHolder, and isReady uses the same
      // cast.
      return ((PresenterHolder) this.target).presenter.isConnecting();
   }

   @Override
   public boolean isReady() {
      return ((PresenterHolder) this.target).presenter.isReady();
   }

   @Override
   public boolean onSurfaceDestroyed(SurfaceTexture texture) {
      return false;
   }

   /**
    * Handles a long press on a view. With type 2 it inserts a tag label into the composer; every
    * other type treats the view as an emoji button and, for an emoji that accepts tones, places
    * and opens the tone picker popup above it. Returns true when the press was consumed, false
    * when the view is of the wrong class or the emoji is neither toneable nor recent.
    */
   @Override
   public boolean showSkinTonePopup(View view, int position) {
      switch (this.typeId) {
         // The label gets a trailing space before insertion so the next typed text is separated,
         // and the suggestion list is dismissed only when a TagSpan was actually used.
         case 2: {
            boolean handled = false;
            ComposeController composer = (ComposeController) this.target;
            if (view instanceof TagSpan) {
               String text = ((TagSpan) view).label + " ";
               handled = true;
               composer.insertText(text, true);
               composer.suggestions.dismiss();
            }
            return handled;
         }
         default: {
            // The popup, picker, list, size and location buffer all come from the host, so this
            // branch reads and writes host state and has no state of its own.
            ProgressHost host = (ProgressHost) this.target;
            ListHelper listHelper = host.listView;
            PickerPopup popup = host.skinPopup;
            int popupWidth = host.popupWidth;
            int emojiSize = host.emojiSize;
            int[] location = host.location;
            EmojiPopup picker = host.skinPicker;
            if (view instanceof EmojiButton) {
               EmojiButton button = (EmojiButton) view;
               String tag = (String) button.getTag();
               // The button tag is the emoji text; each of the five tone suffixes is stripped in
               // turn to find the base emoji and which suffix, if any, the tag carried.
               String baseEmoji = tag.replace("\ud83c\udffb", "");
               EmojiEntry holder = null;
               String tone;
               // The check compares references, not contents: a result that is a different String
               // object from tag is taken to mean the suffix was present and removed.
               if (baseEmoji != tag) {
                  tone = "\ud83c\udffb";
               } else {
                  tone = null;
               }

               // Later suffixes are tried only while no tone has been found, so at most one suffix
               // is ever removed and baseEmoji keeps the first match.
               if (tone == null) {
                  baseEmoji = tag.replace("\ud83c\udffc", "");
                  if (baseEmoji != tag) {
                     tone = "\ud83c\udffc";
                  }
               }

               if (tone == null) {
                  baseEmoji = tag.replace("\ud83c\udffd", "");
                  if (baseEmoji != tag) {
                     tone = "\ud83c\udffd";
                  }
               }

               if (tone == null) {
                  baseEmoji = tag.replace("\ud83c\udffe", "");
                  if (baseEmoji != tag) {
                     tone = "\ud83c\udffe";
                  }
               }

               if (tone == null) {
                  baseEmoji = tag.replace("\ud83c\udfff", "");
                  if (baseEmoji != tag) {
                     tone = "\ud83c\udfff";
                  }
               }

               // Only base emojis listed in EmojiPalette.toneableEmoji get the popup; the touch
               // position saved here lets the host track the gesture that opened it.
               if (EmojiPalette.toneableEmoji.contains(baseEmoji)) {
                  host.selectedButton = button;
                  host.popupTouchX = host.touchX;
                  host.popupTouchY = host.touchY;
                  // A tag with no suffix on a non-recent button falls back to the tone stored for
                  // that emoji in EmojiTable.emojiTones; a recent button without a suffix keeps
                  // null, which selects tone 0 below.
                  String selectedTone = tone == null && !button.isRecent ? (String) EmojiTable.emojiTones.get(baseEmoji) : tone;

                  int tabletInset;
                  // The five suffixes map to picker tones 1 to 5 and null maps to 0; a stored tone
                  // string that matches none of the cases leaves the picker's selection unchanged.
                  // tabletInset is 5 on every path.
                  if (selectedTone != null) {
                     switch (selectedTone) {
                        case "\ud83c\udffb":
                           tabletInset = 5;
                           picker.setSelectedTone(1);
                           break;
                        case "\ud83c\udffc":
                           tabletInset = 5;
                           picker.setSelectedTone(2);
                           break;
                        case "\ud83c\udffd":
                           tabletInset = 5;
                           picker.setSelectedTone(3);
                           break;
                        case "\ud83c\udffe":
                           tabletInset = 5;
                           picker.setSelectedTone(4);
                           break;
                        case "\ud83c\udfff":
                           tabletInset = 5;
                           picker.setSelectedTone(5);
                           break;
                        default:
                           tabletInset = 5;
                           break;
                     }
                  } else {
                     tabletInset = 5;
                     picker.setSelectedTone(0);
                  }

                  button.getLocationOnScreen(location);
                  int itemCount = picker.itemCount;
                  // Horizontal offset that puts the popup to the left of the button: dp of
                  // itemCount*4 minus 1 on phones or 5 on tablets, plus one emojiSize per item.
                  // For example, 6 items of 100 px on a phone give dp(23) + 600.
                  int offsetX = AndroidUtilities.dp(itemCount * 4 - (!AndroidUtilities.isTablet() ? 1 : tabletInset)) + emojiSize * itemCount;
                  // If the popup would start within dp(5) of the left screen edge,
                  // PopupMath.shiftIntoView recomputes the offset from the overshoot.
                  if (location[0] - offsetX < AndroidUtilities.dp(5.0F)) {
                     offsetX = PopupMath.shiftIntoView(5.0F, location[0] - offsetX, offsetX);
                  } else {
                     // Otherwise the right edge is checked: with the button at x 900, offset 300,
                     // width 500, screen 1080 and dp(5) of 10, the right edge is 1100 > 1070, so
                     // the offset grows by 30 to 330 and the popup ends at 1070.
                     int right = location[0] - offsetX + popupWidth;
                     Point displaySize = AndroidUtilities.displaySize;
                     if (right > displaySize.x - AndroidUtilities.dp(5.0F)) {
                        offsetX += location[0] - offsetX + popupWidth - (displaySize.x - AndroidUtilities.dp(5.0F));
                     }
                  }

                  // showAsDropDown takes a position relative to the anchor, so the leftward offset
                  // becomes a negative x.
                  int popupX = -offsetX;
                  // A button partly scrolled above its parent has a negative top; subtracting it
                  // below pushes the popup down by that amount so it stays aligned with the
                  // visible part.
                  int topShift = button.getTop() < 0 ? button.getTop() : 0;
                  // Because popupX is -offsetX, the arrow sits offsetX plus a fixed dp(22) or
                  // dp(30) and a half-dp from the popup's left edge, which points it back at the
                  // button.
                  int arrowX = AndroidUtilities.dp(AndroidUtilities.isTablet() ? 30.0F : 22.0F) - popupX + (int) AndroidUtilities.dpf(0.5F);
                  picker.emoji = baseEmoji;
                  picker.arrowX = arrowX;
                  picker.paint.setColor(788529152);
                  picker.invalidate();
                  popup.setFocusable(true);
                  // The vertical offset lifts the popup by the view height plus the host padding,
                  // then centres it on the emoji by adding half of the view height minus
                  // emojiSize.
                  int popupY = -view.getMeasuredHeight() - host.popupPadding;
                  popup.showAsDropDown(view, popupX, (view.getMeasuredHeight() - emojiSize) / 2 + popupY - topShift);
                  // Blocking parent interception and locking the list keeps the ongoing touch with
                  // the popup instead of letting the list scroll.
                  host.container.requestDisallowInterceptTouchEvent(true);
                  listHelper.setLocked(true);
               } else {
                  // A non-toneable emoji is consumed only when it comes from the recent section;
                  // other presses return false.
                  if (!button.isRecent) {
                     return false;
                  }

                  View itemView = listHelper.findItemView(view);
                  if (itemView != null) {
                     holder = listHelper.holderFor(itemView);
                  }

                  // The adapter is refreshed only when the pressed item's position is no greater
                  // than the size of the recent emoji list.
                  if (holder != null && holder.position() <= EmojiTable.recentEmojis.size()) {
                     host.emojiAdapter.refresh();
                  }
               }

               return true;
            }
            return false;
         }
      }
   }

   @Override
   public boolean shouldRetry(TimedSource source, boolean enabled, boolean immediate) {
      return false;
   }

   @Override
   public boolean shouldSkip() {
      return false;
   }

   /**
    * Sends the location request held in target to the remote service: a CallbackStub bound to the
    * completion source and the request are written into one parcel, and the parcel goes out as a
    * one-way transaction with code 1, so this method does not wait for a reply.
    */
   @Override
   public void accept(Object client, Object completion) {
      BaseClient baseClient = (LocationClient) client;
      CompletionSource source = (CompletionSource) completion;
      CallbackStub callback = new CallbackStub(0, source);
      RemoteInterface service = (LocationService) baseClient.getService();
      LocationRequestData request = (LocationRequestData) this.target;
      // The callback binder is written before the request, and that order has to match what the
      // receiving side reads.
      Parcel parcel = service.obtainParcel();
      ParcelWriter.writeBinder(parcel, callback);
      ParcelWriter.writeParcelable(parcel, request);
      service.transactOneway(1, parcel);
   }

   /**
    * With type 25, resolves and validates the sign-in mode of the ResultHolder under its lock and
    * then connects; any other type calls connect(null) on a HuaweiApiClient target.
    */
   public void connect2() {
      switch (this.typeId) {
         case 25:
            ResultHolder holder = (ResultHolder) this.target;
            ReentrantLock lock = holder.lock;
            // The lock is acquired here and again further down; both acquisitions are released by
            // the two finally blocks, so a ReentrantLock ends with no hold count left on every
            // exit path, including exceptions.
            lock.lock();
            boolean validMode;
            try {
               int clientId = holder.clientId;
               // A non-negative client id means the mode must already be set; Checks.checkState
               // fails when signInMode is still null.
               if (clientId >= 0) {
                  boolean modeSet;
                  if (holder.signInMode != null) {
                     modeSet = true;
                  } else {
                     modeSet = false;
                  }

                  Checks.checkState("Sign-in mode should have been set explicitly by auto-manage.", modeSet);
               } else {
                  // Without a client id, a missing mode is computed from the registered clients,
                  // and a stored mode of 2 is refused with an IllegalStateException.
                  Integer currentMode = holder.signInMode;
                  if (currentMode == null) {
                     holder.signInMode = ResultHolder.selectSignInMode(holder.clients.values(), false);
                  } else if (currentMode == 2) {
                     throw new IllegalStateException("Cannot call connect() when SignInMode is set to SIGN_IN_MODE_OPTIONAL. Call connect(SIGN_IN_MODE_OPTIONAL) instead.");
                  }
               }

               // checkNotNull guards the unboxing on the next line, which would otherwise throw
               // for a null Integer.
               Integer signInMode = holder.signInMode;
               Checks.checkNotNull(signInMode);
               int mode = signInMode;
               lock.lock();
               // Only modes 1, 2 and 3 pass; any other value fails checkArgument with a message
               // such as "Illegal sign-in mode: 0" before anything is applied.
               if (mode == 3 || mode == 1 || mode == 2) {
                  validMode = true;
               } else {
                  validMode = false;
               }

               StringBuilder message = new StringBuilder("Illegal sign-in mode: ");

               try {
                  message.append(mode);
                  Checks.checkArgument(message.toString(), validMode);
                  // The mode is applied before connectLocked runs, and both happen while the lock
                  // is held.
                  holder.applySignInMode(mode);
                  holder.connectLocked();
               } finally {
                  lock.unlock();
               }

               return;
            } finally {
               lock.unlock();
            }
         // Reached only for types other than 25; the case above always returns or throws.
         default:
            ((HuaweiApiClient) this.target).connect(null);
      }
   }

   /**
    * With type 25, tears down the ResultHolder under its lock: it resets the result tracker,
    * disconnects the resolver, empties the listener set and the pending call list, and stops
    * reconnection; any other type calls disconnect on a HuaweiApiClient target.
    */
   public void disconnect2() {
      switch (this.typeId) {
         case 25: {
            ResultHolder holder = (ResultHolder) this.target;
            LinkedList pendingCalls = holder.pendingCalls;
            ReentrantLock lock = holder.lock;
            lock.lock();
            try {
               // Everything runs inside one try so the lock is released even if a step throws.
               holder.resultTracker.reset();
               ApiResolver resolver = holder.resolver;
               if (resolver != null) {
                  resolver.disconnect();
               }

               // Each listener holder loses its listener and key before the set is cleared, so
               // holders kept elsewhere no longer point at them.
               Set listeners = (Set) holder.listenerRegistry.listeners;
               for (ListenerHolder listenerHolder : (Set<ListenerHolder>) listeners) {
                  listenerHolder.listener = null;
                  listenerHolder.key = null;
               }
               listeners.clear();

               // Each pending call has its e reference set to null and b invoked, and the list is
               // cleared only after all of them are processed.
               Iterator iterator = pendingCalls.iterator();
               while (iterator.hasNext()) {
                  BasePendingResult result = (PendingCall) iterator.next();
                  result.e.set(null);
                  result.b();
               }
               pendingCalls.clear();

               // Only when a resolver exists is reconnection cancelled, the connection state
               // disabled and its generation counter advanced.
               if (holder.resolver != null) {
                  holder.cancelReconnect();
                  ConnectionState state = holder.connectionState;
                  state.enabled = false;
                  state.generation.incrementAndGet();
               }
            } finally {
               lock.unlock();
            }
            return;
         }
         default:
            ((HuaweiApiClient) this.target).disconnect();
      }
   }

   /**
    * Runs pending work on the HostBridge manager; target must be a HostBridge.
    */
   public void runPending() {
      ((HostBridge) this.target).manager.executePending();
   }

   @Override
   public void onAction(WebPage page, ChatItem item) {
      ((ChatController) this.target).handleWebPage(page, item);
   }

   @Override
   public void onClear() {
   }

   @Override
   public void onEvent(EventArgs args) {
   }

   @Override
   public DataSession getSelection() {
      return null;
   }

   @Override
   public boolean isActive() {
      // Reports active until the ChatController is flagged destroyed.
      return !((ChatController) this.target).destroyed;
   }

   /**
    * Passes only the item, payload, update flag and index on to the presenter; the text, message
    * and local arguments are dropped.
    */
   @Override
   public void onItemLoaded(Identifiable2 item, String text, Object payload, MessageData message, boolean local, boolean update, int index) {
      ((PresenterHolder) this.target).presenter.deliver(item, payload, update, index);
   }

   @Override
   public boolean isAvailable() {
      return true;
   }

   @Override
   public Identifiable getCurrentItem() {
      return null;
   }

   /**
    * Delivers an intent-sender result to the fragment that started it, matched through the first
    * entry taken by C.pollFirst(). A null entry is logged as a warning, and so is a who that finds
    * no fragment; in both cases no fragment receives the result.
    */
   @Override
   public void onIntentSenderResult(Object result) {
      ResultData resultData = (ResultData) result;
      androidx.fragment.app.o manager = (androidx.fragment.app.o) this.target;
      // pollFirst takes the entry out, so each result consumes exactly one entry whether or not a
      // fragment is found.
      FragmentIntentSender info = (FragmentIntentSender) manager.C.pollFirst();
      if (info == null) {
         StringBuilder message = new StringBuilder("No IntentSenders were started for ");
         // The warning text appends this dispatcher, not the manager.
         message.append(this);
         Log.w("FragmentManager", message.toString());
      } else {
         String who = info.who;
         int requestCode = info.requestCode;
         // The fragment is looked up by its who string; the request code saved with the entry is
         // what reaches onActivityResult.
         Fragment fragment = manager.c_2.c(who);
         if (fragment == null) {
            StringBuilder message = new StringBuilder("Intent Sender result delivered for unknown Fragment ");
            message.append(who);
            Log.w("FragmentManager", message.toString());
         } else {
            fragment.onActivityResult(requestCode, resultData.resultCode, resultData.data);
         }
      }
   }

   @Override
   public void onError(MediaPlayerWrapper player, Exception error) {
      Logger2.logException(error);
   }

   /**
    * Turns raw MotionEvents into single tap, double tap, scroll and fling callbacks, keeping all
    * state on the GestureTracker in target. Delayed Handler messages 1, 2 and 3 are queued on down
    * and removed on up, move, cancel and pointer changes, so those timers run only while the
    * gesture stays still.
    */
   public void onGestureEvent(MotionEvent event) {
      GestureTracker tracker = (GestureTracker) this.target;
      int tapTimeout = GestureTracker.TAP_TIMEOUT;
      GestureCallbacks listener = tracker.listener;
      Handler handler = tracker.handler;
      int action = event.getAction();
      // The velocity tracker is created lazily and recycled on up and cancel, so the next gesture
      // starts with a fresh one.
      if (tracker.velocityTracker == null) {
         tracker.velocityTracker = VelocityTracker.obtain();
      }

      tracker.velocityTracker.addMovement(event);
      // Masking the low byte strips the pointer index from the action; 6 is the platform's
      // pointer-up action.
      int maskedAction = action & 0xff;
      boolean pointerUp = maskedAction == 6;
      // Only on pointer-up is there a pointer to leave out of the focus average; -1 matches no
      // index.
      int skipIndex = pointerUp ? event.getActionIndex() : -1;

      // Focus point is the average of all pointers, leaving out a pointer that is going up
      int pointerCount = event.getPointerCount();
      float sumX = 0.0F;
      float sumY = 0.0F;
      for (int i = 0; i < pointerCount; i++) {
         if (skipIndex != i) {
            sumX = event.getX(i) + sumX;
            sumY = event.getY(i) + sumY;
         }
      }
      // The divisor drops the pointer going up: pointers at (100,200) and (300,400) give focus
      // (200,300), and when the second one lifts the focus is (100,200).
      float divisor = pointerUp ? pointerCount - 1 : pointerCount;
      float focusX = sumX / divisor;
      float focusY = sumY / divisor;

      // The cases follow the platform action codes: 0 down, 1 up, 2 move, 3 cancel, 5 pointer
      // down, 6 pointer up.
      switch (maskedAction) {
         // Down: before reset, checks whether this press completes a double tap, then records the
         // down event and focus and queues the timers.
         case 0:
            // Double-tap detection runs only with a double-tap listener and while the owner
            // session has an active item.
            if (tracker.doubleTapListener != null && ((DataSession) listener.owner.target).activeItem != null) {
               boolean hadTapMessage = handler.hasMessages(3);
               if (hadTapMessage) {
                  handler.removeMessages(3);
               }

               MotionEvent downEvent = tracker.currentDownEvent;
               if (downEvent != null) {
                  MotionEvent upEvent = tracker.previousUpEvent;
                  // A double tap needs message 3 still pending, the last tap never to have left
                  // the bigger tap region, and at most 220 ms between the previous up and this
                  // down.
                  if (upEvent != null && hadTapMessage && tracker.alwaysInBiggerTapRegion && event.getEventTime() - upEvent.getEventTime() <= 220L) {
                     int deltaX = (int) downEvent.getX() - (int) event.getX();
                     int deltaY = (int) downEvent.getY() - (int) event.getY();
                     // Compares the squared distance between the two downs with the slop square,
                     // avoiding a square root: moves of 10 and 20 px give 500.
                     if (deltaY * deltaY + deltaX * deltaX < tracker.doubleTapSlopSquare) {
                        tracker.doubleTapping = true;
                        tracker.doubleTapListener.onDoubleTap(tracker.currentDownEvent);
                        tracker.doubleTapListener.onDoubleTapEvent(event);
                     } else {
                        // Every failed double-tap check queues message 3 again, 220 ms out, so the
                        // next down can test against it.
                        handler.sendEmptyMessageDelayed(3, 220L);
                     }
                  } else {
                     handler.sendEmptyMessageDelayed(3, 220L);
                  }
               } else {
                  handler.sendEmptyMessageDelayed(3, 220L);
               }
            }

            // Down and last focus both start at the current focus; move measures the slop from the
            // first and scroll distance from the second.
            tracker.lastFocusX = focusX;
            tracker.downFocusX = focusX;
            tracker.lastFocusY = focusY;
            tracker.downFocusY = focusY;
            // The earlier copy is recycled before it is replaced so obtained MotionEvents go back
            // to the platform pool.
            MotionEvent previousDown = tracker.currentDownEvent;
            if (previousDown != null) {
               previousDown.recycle();
            }

            // A copy is kept because the platform may reuse the event passed in after this call
            // returns.
            tracker.currentDownEvent = MotionEvent.obtain(event);
            tracker.alwaysInTapRegion = true;
            tracker.alwaysInBiggerTapRegion = true;
            tracker.stillDown = true;
            tracker.inLongPress = false;
            tracker.deferConfirmSingleTap = false;
            // Message 2 fires after the tap timeout plus the system long-press timeout, counted
            // from the down time; it is queued only when long press is enabled.
            if (tracker.longPressEnabled) {
               handler.removeMessages(2);
               handler.sendEmptyMessageAtTime(2, tracker.currentDownEvent.getDownTime() + tapTimeout + ViewConfiguration.getLongPressTimeout());
            }

            // Message 1 fires once the tap timeout has passed since the down time.
            handler.sendEmptyMessageAtTime(1, tracker.currentDownEvent.getDownTime() + tapTimeout);
            return;
         // Up: exactly one of double tap, end of long press, single tap or fling is reported, in
         // that order of precedence.
         case 1:
            tracker.stillDown = false;
            // The copy becomes previousUpEvent below, which the next down uses for the 220 ms
            // double-tap window.
            MotionEvent currentUpEvent = MotionEvent.obtain(event);
            // After a detected double tap, the up goes to the double-tap listener as a follow-up
            // event and no single tap is reported.
            if (tracker.doubleTapping) {
               tracker.doubleTapListener.onDoubleTapEvent(event);
            } else if (tracker.inLongPress) {
               handler.removeMessages(3);
               tracker.inLongPress = false;
            } else if (tracker.alwaysInTapRegion) {
               listener.onSingleTapUp(event);
               if (tracker.deferConfirmSingleTap) {
                  GestureCallbacks doubleTapListener = tracker.doubleTapListener;
                  if (doubleTapListener != null) {
                     doubleTapListener.onSingleTapConfirmed(event);
                  }
               }
            } else {
               // A finger that left the tap region can end in a fling; velocity is read for the
               // first pointer.
               VelocityTracker velocityTracker = tracker.velocityTracker;
               int pointerId = event.getPointerId(0);
               // Units of 1000 give pixels per second, capped at maxFlingVelocity.
               velocityTracker.computeCurrentVelocity(1000, tracker.maxFlingVelocity);
               float velocityY = velocityTracker.getYVelocity(pointerId);
               float velocityX = velocityTracker.getXVelocity(pointerId);
               // Either axis above minFlingVelocity is enough to report a fling.
               if (Math.abs(velocityY) > tracker.minFlingVelocity || Math.abs(velocityX) > tracker.minFlingVelocity) {
                  listener.onFling(tracker.currentDownEvent, event, velocityX, velocityY);
               }
            }

            // The previous up copy is recycled before being replaced, as with the down copy.
            MotionEvent previousUp = tracker.previousUpEvent;
            if (previousUp != null) {
               previousUp.recycle();
            }

            tracker.previousUpEvent = currentUpEvent;
            VelocityTracker velocityTracker = tracker.velocityTracker;
            if (velocityTracker != null) {
               velocityTracker.recycle();
               tracker.velocityTracker = null;
            }

            // Message 3 is not removed here, so the next down can still find it with
            // hasMessages(3).
            tracker.doubleTapping = false;
            tracker.deferConfirmSingleTap = false;
            handler.removeMessages(1);
            handler.removeMessages(2);
            return;
         // Move: after a double tap, moves go to the double-tap listener; before the slop is
         // crossed they are measured from the down focus; after that every move of at least one
         // pixel scrolls.
         case 2:
            if (!tracker.inLongPress) {
               // Scroll distance is last minus current focus, so it is positive when the focus
               // moves left or up.
               float scrollX = tracker.lastFocusX - focusX;
               float scrollY = tracker.lastFocusY - focusY;
               if (tracker.doubleTapping) {
                  tracker.doubleTapListener.onDoubleTapEvent(event);
                  return;
               }

               // Distance from the down focus is truncated to whole pixels and squared: moving
               // from (100,100) to (105,112) gives 25 + 144 = 169.
               if (tracker.alwaysInTapRegion) {
                  int deltaX = (int) (focusX - tracker.downFocusX);
                  int deltaY = (int) (focusY - tracker.downFocusY);
                  int distance = deltaY * deltaY + deltaX * deltaX;
                  // Crossing the touch slop starts scrolling, leaves the tap region and cancels
                  // all three timers, so no tap or long press fires for this gesture.
                  if (distance > tracker.touchSlopSquare) {
                     listener.onScroll(tracker.currentDownEvent, event, scrollX, scrollY);
                     tracker.lastFocusX = focusX;
                     tracker.lastFocusY = focusY;
                     tracker.alwaysInTapRegion = false;
                     handler.removeMessages(3);
                     handler.removeMessages(1);
                     handler.removeMessages(2);
                  }

                  // The same touch slop test also clears the bigger tap region, which then blocks
                  // a double tap on the next down.
                  if (distance > tracker.touchSlopSquare) {
                     tracker.alwaysInBiggerTapRegion = false;
                     return;
                  }
               } else if (Math.abs(scrollX) >= 1.0F || Math.abs(scrollY) >= 1.0F) {
                  listener.onScroll(tracker.currentDownEvent, event, scrollX, scrollY);
                  tracker.lastFocusX = focusX;
                  tracker.lastFocusY = focusY;
                  return;
               }
            }

            return;
         // Cancel clears every timer, the velocity tracker and all tap flags, so nothing from this
         // gesture is reported later.
         case 3:
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            tracker.velocityTracker.recycle();
            tracker.velocityTracker = null;
            tracker.doubleTapping = false;
            tracker.stillDown = false;
            tracker.alwaysInTapRegion = false;
            tracker.alwaysInBiggerTapRegion = false;
            tracker.deferConfirmSingleTap = false;
            if (tracker.inLongPress) {
               tracker.inLongPress = false;
               return;
            }
            break;
         // A second pointer going down resets the focus to the new average so scroll distance does
         // not jump, and it leaves the tap region for the rest of the gesture.
         case 5:
            tracker.lastFocusX = focusX;
            tracker.downFocusX = focusX;
            tracker.lastFocusY = focusY;
            tracker.downFocusY = focusY;
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            tracker.doubleTapping = false;
            tracker.alwaysInTapRegion = false;
            tracker.alwaysInBiggerTapRegion = false;
            tracker.deferConfirmSingleTap = false;
            if (tracker.inLongPress) {
               tracker.inLongPress = false;
               return;
            }
            break;
         // Pointer up re-bases the focus on the remaining pointers for the same reason, then
         // compares velocities.
         case 6:
            tracker.lastFocusX = focusX;
            tracker.downFocusX = focusX;
            tracker.lastFocusY = focusY;
            tracker.downFocusY = focusY;
            // Velocities are computed before the loop so the lifted pointer's value can be
            // compared with each remaining one.
            tracker.velocityTracker.computeCurrentVelocity(1000, tracker.maxFlingVelocity);
            int actionIndex = event.getActionIndex();
            int upPointerId = event.getPointerId(actionIndex);
            float upVelocityX = tracker.velocityTracker.getXVelocity(upPointerId);
            float upVelocityY = tracker.velocityTracker.getYVelocity(upPointerId);

            // Clear the velocity when a remaining pointer moves against the one going up
            for (int i = 0; i < pointerCount; i++) {
               if (i != actionIndex) {
                  int pointerId = event.getPointerId(i);
                  // A negative dot product means a remaining pointer moves against the lifted one:
                  // velocities (100,0) and (-50,10) give -5000, so the tracker is cleared.
                  float dotX = tracker.velocityTracker.getXVelocity(pointerId) * upVelocityX;
                  if (tracker.velocityTracker.getYVelocity(pointerId) * upVelocityY + dotX < 0.0F) {
                     tracker.velocityTracker.clear();
                     return;
                  }
               }
            }
            break;
         default:
            return;
      }
   }

   @Override
   public void onMarkerClick(TitledItem item) {
   }

   @Override
   public void onPause() {
   }

   @Override
   public void onReset() {
   }

   /**
    * Seeks only while a player exists and is playing and the reported state is 4; it then seeks to
    * the saved position in the seek state.
    */
   @Override
   public void onSeekRequested(int state, boolean playWhenReady) {
      PlayerHost host = (PlayerHost) this.target;
      MediaPlayerWrapper player = host.chatInfo.player;
      if (player != null && player.isPlaying()) {
         if (state == 4) {
            ChatInfo info = host.chatInfo;
            MediaPlayerWrapper currentPlayer = info.player;
            long position = info.seekState.positionMs;
            long seekPosition;
            // Negative saved positions are clamped to 0: a saved -300 ms seeks to 0, while 1500 ms
            // seeks to 1500.
            if (position <= 0L) {
               seekPosition = 0L;
            } else {
               seekPosition = position;
            }

            currentPlayer.seekTo(seekPosition);
         }
      }
   }

   @Override
   public void onSizeChanged(float scale, int width, int height, int rotation) {
   }

   /**
    * Selects the owner grid's entry for the swiped item, and only while the owner is selectable.
    */
   @Override
   public void onSwipeUpdate(View view) {
      GridItemView item = (GridItemView) view;
      LayoutHelper helper = (LayoutHelper) this.target;
      // Item numbers start at 1, so number 3 selects index 2.
      int index = item.number - 1;
      GridItemView owner = (GridItemView) helper.owner;
      if (owner.selectable) {
         owner.select(index);
      }
   }

   /**
    * Projects a geographic coordinate to a screen point through the remote map projection
    * delegate: the coordinate is written as a LatLng, sent with transaction code 2, and the
    * reply's binder is unwrapped into a Point.
    */
   @Override
   public Point toScreenPoint(GeoCoordinate latLng) {
      MapProjection projection = (MapProjection) this.target;
      LatLng position = new LatLng(latLng.latitude, latLng.longitude);
      Point point;

      try {
         RemoteInterface delegate = (ProjectionDelegate) projection.target;
         Parcel request = delegate.obtainInterfaceParcel();
         MapParcels.write(request, position);
         // transact returns the reply parcel that readStrongBinder reads next.
         Parcel reply = delegate.transact(2, request);
         WrappedObject wrapped = ObjectUnwrapper.asInterface(reply.readStrongBinder());
         // The reply is recycled after the binder is read and before unwrapping, which uses only
         // the wrapped object.
         reply.recycle();
         point = (Point) ObjectUnwrapper.unwrap(wrapped);
      } catch (RemoteException e) {
         // A RemoteException is rethrown as the unchecked RemoteFailure with code 4, so callers do
         // not have to declare it.
         throw new RemoteFailure(e, 4);
      }
      return point;
   }

   /**
    * A short press opens the URL straight away; a long press shows an action sheet titled with the
    * URL that offers Open and Copy.
    */
   @Override
   public void onToggle(String url, boolean longPress) {
      ChatController controller = (ChatController) this.target;
      BaseFragment fragment = controller.parentFragment;
      if (longPress) {
         Context2 activity = fragment.getParentActivity();
         ActionSheet sheet = new ActionSheet(activity, false, null);
         sheet.title = url;
         sheet.titleType = 0;
         CharSequence[] items = new CharSequence[]{LocaleController.getString("Open", R.string.Open), LocaleController.getString("Copy", R.string.Copy)};
         // LinkMenuListener receives this dispatcher, code 6 and the URL, and handles the chosen
         // item.
         LinkMenuListener menuListener = new LinkMenuListener(this, 6, url);
         sheet.items = items;
         sheet.listener = menuListener;
         fragment.showDialog(sheet);
      } else {
         controller.openUrl(url);
      }
   }

   @Override
   public void onRecordingState(boolean recording) {
   }

   @Override
   public void onRefreshRequested() {
      ((ContentController) this.target).reload();
   }

   /**
    * Stores the picked entries on the controller, registers each user or chat object with the
    * current account's MessagesController, then refreshes the adapter.
    */
   @Override
   public void onItemsSelected(ListState state, ArrayList items) {
      SelectionController controller = (SelectionController) this.target;
      controller.selectedItems = items;

      // Entries whose item is neither a UserItem nor an Identifiable are skipped.
      for (int i = 0; i < controller.selectedItems.size(); ++i) {
         TlSerializable object = ((TrackEntry) controller.selectedItems.get(i)).item;
         // The UserItem check comes first, so an object matching both goes to putUser rather than
         // putChat.
         if (object instanceof UserItem) {
            UserItem user = (UserItem) object;
            MessagesController.getInstance(controller.currentAccount).putUser(user, true);
         } else if (object instanceof Identifiable) {
            Identifiable chat = (Identifiable) object;
            MessagesController.getInstance(controller.currentAccount).putChat(chat, true);
         }
      }

      // The adapter is notified after all entries are registered, so it sees every user and chat
      // when it redraws.
      controller.adapter.notifyChanged();
   }

   /**
    * Refreshes the camera controls: the flash buttons, the switch-camera icon and its visibility,
    * and a fade-in of the camera and controls when they are not yet shown.
    */
   @Override
   public void refreshSelectionState() {
      ImmersiveModeHelper helper = (ImmersiveModeHelper) this.target;
      CameraSession session = helper.cameraView.session;
      // When the session's next flash mode equals the current one, both flash buttons are hidden
      // and reset.
      boolean sameMode = session.flashMode.equals(session.getNextFlashMode());
      int switchVisibility = 4;
      if (sameMode) {
         for (int i = 0; i < 2; ++i) {
            helper.flashButtons[i].setVisibility(4);
            helper.flashButtons[i].setAlpha(0.0F);
            helper.flashButtons[i].setTranslationY(0.0F);
         }
      } else {
         // Otherwise the first button gets the current mode's icon and is the only one visible.
         ImmersiveModeHelper.setFlashIcon(helper.flashButtons[0], helper.cameraView.session.flashMode);

         for (int i = 0; i < 2; ++i) {
            helper.flashButtons[i].setVisibility(i == 0 ? 0 : 4);
            // The first button is opaque only when the helper is already shown; otherwise the
            // fade-in below brings the views up.
            helper.flashButtons[i].setAlpha(i == 0 && helper.shown ? 1.0F : 0.0F);
            helper.flashButtons[i].setTranslationY(0.0F);
         }
      }

      helper.switchCameraButton.setImageResource(helper.cameraView.frontFace ? R.drawable.camera_revert1 : R.drawable.camera_revert2);
      ImageView switchButton = helper.switchCameraButton;
      // The switch button starts invisible and becomes visible as soon as any camera has a facing
      // other than 0.
      ArrayList cameras = CameraController.getInstance().cameraInfos;
      for (int i = 0; i < cameras.size(); ++i) {
         if (((CameraInfo) cameras.get(i)).facing != 0) {
            switchVisibility = 0;
            break;
         }
      }

      switchButton.setVisibility(switchVisibility);
      // The camera view and controls fade from 0 to 1 over 180 ms; AnimatorEndListener with code
      // 10 handles the end.
      if (!helper.shown) {
         AnimatorSet set = helper.animatorSet = new AnimatorSet();
         BottomSheet cameraView = helper.cameraView;
         set.playTogether(ObjectAnimator.ofFloat(cameraView, View.ALPHA, 0.0F, 1.0F),
                 ObjectAnimator.ofFloat(helper.controlsView, View.ALPHA, 0.0F, 1.0F));
         helper.animatorSet.setDuration(180L);
         helper.animatorSet.addListener(new AnimatorEndListener(10, this));
         helper.animatorSet.start();
      }
   }

   /**
    * Hides the share sheet's banner with GONE or shows it with VISIBLE; nothing happens when the
    * panel has no share sheet.
    */
   public void setBannerHidden(boolean hidden) {
      ShareSheet2 sheet = ((PanelController) this.target).shareSheet;
      if (sheet != null) {
         int visibility;
         if (hidden) {
            visibility = 8;
         } else {
            visibility = 0;
         }

         sheet.owner.bannerView.setVisibility(visibility);
      }
   }

   /**
    * Enters or leaves full screen for the media viewer: it moves the video container into the
    * fullscreen container, records and changes the requested orientation, and later restores it.
    * Orientation and UI-visibility errors are logged, not thrown, and with no activity only the
    * container and the flags change.
    */
   public void setFullScreen(boolean fullScreen, boolean landscape) {
      FrameLayout container = ((MediaViewerHost) this.target).fullscreenContainer;
      Activity activity = ((MediaViewerHost) this.target).activity;
      if (fullScreen) {
         container.setVisibility(0);
         container.setAlpha(1.0F);
         // Adding the video container is what puts the video into the fullscreen layer; the
         // container must not already have a parent or addView throws.
         container.addView(((MediaViewerHost) this.target).animationViews.videoContainer);
         ((MediaViewerHost) this.target).leavingFullscreen = false;
         ((MediaViewerHost) this.target).landscape = landscape;
         if (activity != null) {
            // The current orientation is saved before any change so the exit path can restore it.
            try {
               ((MediaViewerHost) this.target).previousOrientation = activity.getRequestedOrientation();
               if (landscape) {
                  // Rotation 3 asks for orientation 8, any other rotation asks for 0; when
                  // landscape is false the orientation is left alone.
                  if (((WindowManager) activity.getSystemService("window")).getDefaultDisplay().getRotation() == 3) {
                     activity.setRequestedOrientation(8);
                  } else {
                     activity.setRequestedOrientation(0);
                  }
               }

               ((MediaViewerHost) this.target).containerView.setSystemUiVisibility(1028);
            } catch (Exception e) {
               Logger2.logException(e);
            }
         }
      } else {
         // On exit the container is made invisible rather than gone.
         container.setVisibility(4);
         ((MediaViewerHost) this.target).landscape = false;
         if (activity != null) {
            try {
               ((MediaViewerHost) this.target).containerView.setSystemUiVisibility(0);
               // Restores the orientation saved on entry.
               activity.setRequestedOrientation(((MediaViewerHost) this.target).previousOrientation);
            } catch (Exception e) {
               Logger2.logException(e);
            }
         }
      }

   }

   /**
    * A highlighted header icon gets a multiply colour filter; passing null removes it.
    */
   public void setHighlighted(boolean highlighted) {
      ((PanelController) this.target).headerItem.iconView.setColorFilter(highlighted ? new PorterDuffColorFilter(-11420173, PorterDuff.Mode.MULTIPLY) : null);
   }

   /**
    * Adds or clears window flag 128 on the viewer's activity; any exception, including a missing
    * activity or window, is logged instead of thrown.
    */
   public void setKeepScreenOn(boolean keepOn) {
      Activity activity = ((MediaViewerHost) this.target).activity;
      if (keepOn) {
         try {
            activity.getWindow().addFlags(128);
         } catch (Exception e) {
            Logger2.logException(e);
         }
      } else {
         try {
            activity.getWindow().clearFlags(128);
         } catch (Exception e) {
            Logger2.logException(e);
         }
      }

   }

   /**
    * Opening creates and stores a new ImageTransition and returns the TextureView it provides.
    * Closing animates the image and texture views back to scale 1 at the video container's
    * position, returns null, and leaves the final work to AnimatorEndListener with code 16.
    */
   public TextureView animateTransition(View view, boolean open, float fraction, int mode) {
      MediaViewerHost host = (MediaViewerHost) this.target;
      AnimationViews views = host.animationViews;
      int[] loc = host.location;
      if (open) {
         view.setTranslationY(0.0F);
         // The view's vertical translation is reset before the transition measures it.
         return (host.transition = new ImageTransition(false)).open(host.activity, null, host, view, fraction, mode, null);
      }
      // The closing flag is set before the animation so other host code can tell a close is in
      // progress.
      host.closing = true;
      views.videoContainer.getLocationInWindow(loc);
      // Window coordinates are shifted into the container's frame: location (40, 500) with inset 0
      // and container translation 120 gives (40, 380).
      loc[0] -= host.getLeftInset();
      loc[1] = (int) (loc[1] - host.containerView.getTranslationY());
      TextureView textureView = views.textureView;
      ImageView imageView = views.imageView;
      AnimatorSet anim = new AnimatorSet();
      // All animators run together so the image, texture, container and backdrop move as one; the
      // backdrop alpha ends at 0x33, not 0.
      anim.playTogether(
              ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1.0F),
              ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1.0F),
              ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, loc[0]),
              ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, loc[1]),
              ObjectAnimator.ofFloat(textureView, View.SCALE_X, 1.0F),
              ObjectAnimator.ofFloat(textureView, View.SCALE_Y, 1.0F),
              ObjectAnimator.ofFloat(textureView, View.TRANSLATION_X, loc[0]),
              ObjectAnimator.ofFloat(textureView, View.TRANSLATION_Y, loc[1]),
              ObjectAnimator.ofFloat(host.containerView, View.TRANSLATION_Y, 0.0F),
              ObjectAnimator.ofInt(host.backDrawable, IntProperty2.ALPHA, 0x33));
      anim.setInterpolator(new DecelerateInterpolator());
      anim.setDuration(250L);
      anim.addListener(new AnimatorEndListener(16, this));
      // Runs for 250 ms with a decelerating curve.
      anim.start();
      return null;
   }

   /**
    * Closing restores the UI flags and orientation, then animates the views toward the target
    * computed from fraction while the container slides below the screen. Opening places the views
    * at that target before showing the sheet, and leaves the container pushed down for a later
    * animation.
    */
   public void animateSheet(boolean close, SheetState state, float fraction) {
      if (close) {
         if (((MediaViewerHost) this.target).activity != null) {
            try {
               ((MediaViewerHost) this.target).containerView.setSystemUiVisibility(0);
               MediaViewerHost viewer = (MediaViewerHost) this.target;
               int orientation = viewer.previousOrientation;
               // A saved orientation of -2 is not restored.
               if (orientation != -2) {
                  viewer.activity.setRequestedOrientation(orientation);
               }
            } catch (Exception e) {
               Logger2.logException(e);
            }
         }

         // When the fullscreen container is visible, the viewer container is moved off screen at
         // once by its height plus dp(10) and the backdrop is cleared, so only the fullscreen
         // layer animates out.
         if (((MediaViewerHost) this.target).fullscreenContainer.getVisibility() == 0) {
            View containerView = ((MediaViewerHost) this.target).containerView;
            int measuredHeight = containerView.getMeasuredHeight();
            containerView.setTranslationY(AndroidUtilities.dp(10.0F) + measuredHeight);
            ((MediaViewerHost) this.target).backDrawable.setAlpha(0);
         }

         ((MediaViewerHost) this.target).setOnShowListener(null);
         AnimationViews views = ((MediaViewerHost) this.target).animationViews;
         View textureView = views.textureView;
         OverlayView overlay = views.overlay;
         ImageView imageView = views.imageView;
         // The target position and width are derived from fraction by
         // ImageTransition.computeTarget.
         ScaleTranslation destination = ImageTransition.computeTarget(fraction);
         // Scale is the target width over the texture's current width: 200 over 800 gives 0.25.
         float scale = destination.width / textureView.getWidth();
         AnimatorSet set = new AnimatorSet();
         View containerView = ((MediaViewerHost) this.target).containerView;
         int measuredHeight = containerView.getMeasuredHeight();
         set.playTogether(
                 ObjectAnimator.ofFloat(imageView, View.SCALE_X, scale),
                 ObjectAnimator.ofFloat(imageView, View.SCALE_Y, scale),
                 ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, destination.x),
                 ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, destination.y),
                 ObjectAnimator.ofFloat(textureView, View.SCALE_X, scale),
                 ObjectAnimator.ofFloat(textureView, View.SCALE_Y, scale),
                 ObjectAnimator.ofFloat(textureView, View.TRANSLATION_X, destination.x),
                 ObjectAnimator.ofFloat(textureView, View.TRANSLATION_Y, destination.y),
                 ObjectAnimator.ofFloat(containerView, View.TRANSLATION_Y, AndroidUtilities.dp(10.0F) + measuredHeight),
                 ObjectAnimator.ofInt(((MediaViewerHost) this.target).backDrawable, IntProperty2.ALPHA, 0),
                 ObjectAnimator.ofFloat(((MediaViewerHost) this.target).fullscreenContainer, View.ALPHA, 0.0F),
                 ObjectAnimator.ofFloat(overlay, View.ALPHA, 0.0F));
         set.setInterpolator(new DecelerateInterpolator());
         set.setDuration(250L);
         // AnimationEndListener receives the sheet state and false and runs when the 250 ms set
         // ends.
         set.addListener(new AnimationEndListener(this, state, false, 6));
         set.start();
      } else {
         // Starting the service is wrapped in a Throwable catch so a refused start only logs and
         // the sheet still opens.
         if (AppContext.bringForegroundEnabled) {
            try {
               ((MediaViewerHost) this.target).activity.startService(new Intent(AppContext.applicationContext, BringAppForegroundService.class));
            } catch (Throwable e) {
               Logger2.logException(e);
            }
         }

         ((MediaViewerHost) this.target).setOnShowListener(((MediaViewerHost) this.target).showListener);
         ScaleTranslation destination = ImageTransition.computeTarget(fraction);
         AnimationViews views = ((MediaViewerHost) this.target).animationViews;
         View textureView = views.textureView;
         View imageView = views.imageView;
         // On the open path the scale uses the layout-params width of the texture view rather than
         // its measured width.
         float scale = destination.width / textureView.getLayoutParams().width;
         imageView.setScaleX(scale);
         imageView.setScaleY(scale);
         imageView.setTranslationX(destination.x);
         imageView.setTranslationY(destination.y);
         textureView.setScaleX(scale);
         textureView.setScaleY(scale);
         textureView.setTranslationX(destination.x);
         textureView.setTranslationY(destination.y);
         // The viewer host is an ActionSheet; showRequested is set before show is called.
         ActionSheet sheet = (MediaViewerHost) this.target;
         sheet.showRequested = true;
         sheet.show();
         ((MediaViewerHost) this.target).animationState = 4;
         ((MediaViewerHost) this.target).backDrawable.setAlpha(1);
         View containerView = ((MediaViewerHost) this.target).containerView;
         int measuredHeight = containerView.getMeasuredHeight();
         // The container starts below the screen by its height plus dp(10), matching the offset
         // the close path animates to.
         containerView.setTranslationY(AndroidUtilities.dp(10.0F) + measuredHeight);
      }
   }

   /**
    * When the network location client reports no cache, submits a CacheRequest with code 20 and
    * this dispatcher to the shared executor; otherwise does nothing.
    */
   public void requestCacheIfMissing() {
      if (!((NetworkLocationClient) this.target).cacheAvailable) {
         LocationLog.info("NLPClient", "isCacheAvailable is false, do request");
         TaskExecutor.INSTANCE.submit(new CacheRequest(20, this));
      }

   }

   /**
    * Shows or hides the avatar suggestions panel with a 200 ms alpha fade; any running fade is
    * cancelled first so two animators never drive the panel at once.
    */
   @Override
   public void setPanelVisible(boolean visible) {
      AvatarPopup popup = (AvatarPopup) this.target;
      View bottomBar = popup.bottomBar;
      View panel = popup.suggestionsView;
      if (visible) {
         FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) panel.getLayoutParams();
         // The panel height fits at most three rows of dp(40): five suggestions give dp(120), two
         // give dp(80), none give 0.
         params.height = AndroidUtilities.dp(Math.min(3, popup.suggestionsAdapter.count()) * 40);
         int bottomMargin;
         // Before the bottom bar has been measured its height reads 0, so dp(48) is used as the
         // bottom margin instead.
         if (bottomBar.getMeasuredHeight() > 0) {
            bottomMargin = bottomBar.getMeasuredHeight();
         } else {
            bottomMargin = AndroidUtilities.dp(48.0F);
         }

         params.bottomMargin = bottomMargin;
         panel.setLayoutParams(params);
         // Cancelling and clearing the old animator here means its listener does not act after the
         // new state is set.
         AnimatorSet current = popup.fadeAnimator;
         if (current != null) {
            current.cancel();
            popup.fadeAnimator = null;
         }

         // An already visible panel just returns to full alpha without a fade.
         if (panel.getVisibility() == 0) {
            panel.setAlpha(1.0F);
            return;
         }

         // The list is scrolled back to the first item before the panel appears.
         popup.suggestionsList.scrollToItem(0, 10000);
         panel.setVisibility(0);
         popup.fadeAnimator = new AnimatorSet();
         popup.fadeAnimator.playTogether(ObjectAnimator.ofFloat(panel, View.ALPHA, 0.0F, 1.0F));
         popup.fadeAnimator.addListener(new FadeListener(this, 0));
      } else {
         AnimatorSet current = popup.fadeAnimator;
         if (current != null) {
            current.cancel();
            popup.fadeAnimator = null;
         }

         // A panel that is already GONE needs no fade-out, so the method returns before creating
         // an animator.
         if (panel.getVisibility() == 8) {
            return;
         }

         popup.fadeAnimator = new AnimatorSet();
         popup.fadeAnimator.playTogether(ObjectAnimator.ofFloat(panel, View.ALPHA, 0.0F));
         popup.fadeAnimator.addListener(new FadeListener(this, 1));
      }

      // Both branches reach here with a new animator, so show and hide share the 200 ms duration
      // and start.
      popup.fadeAnimator.setDuration(200L);
      popup.fadeAnimator.start();
   }
}
