/*
 * Runs one of several jobs chosen by kind. Kind 0 decodes a local image at display size and posts
 * a kind 1 task to the UI thread; that task puts the bitmap into a PhotoImageView if its request
 * index still matches. Kind 2 merges a page of bot results into a ChatListView. Any other kind
 * builds ThemeColors.wallpaperDrawable from a WallpaperInfo, the theme colors or a file, then
 * posts it through runOnUi. target, payload and index are cast or read differently in each branch.
 */
package com.mimezo.chatui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

import com.mimezo.api2.BotResults;
import com.mimezo.clicks.AnimationListener;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.clicks.WallpaperInfo;
import com.mimezo.maps.MapProjection;
import com.mimezo.schema.BotInlineMediaResult;
import com.mimezo.schema.BotInlineResultItem;
import com.mimezo.schema.DocumentAttributeImageSize;
import com.mimezo.schema.EmptyMarkerB;
import com.mimezo.schema.Identifiable3;
import com.mimezo.schema.PhotoSizeType;
import com.mimezo.schema.TitledItem;
import com.mimezo.schema.WebPageInfo;
import com.mimezo.support.MediaItemExtKt;
import com.mimezo.tasks.GradientHelper;
import com.mimezo.tasks.ListAdapterHost;
import com.mimezo.tasks.ScrollOverlayView;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.FileUtils;
import com.mimezo.tasks2.LocalFileItem;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.UserConfig;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class WallpaperLoadTask implements Runnable {
    /**
     * Selects the branch in run: 0, 1 and 2 have their own cases, and every other value builds the
     * wallpaper.
     */
    public final int kind;
    public final Object target;
    /**
     * Request index for kinds 0 and 1, request id compared with requestId for kind 2, and pattern
     * intensity for the wallpaper branch.
     */
    public final int index;
    public final Object payload;

    /**
     * Creates a kind 0 decode task; value becomes the index that is carried through to the kind 1
     * result.
     */
    public WallpaperLoadTask(final PhotoImageView view, final Uri uri, final int value) {
        this.kind = 0;
        this.target = view;
        this.payload = uri;
        this.index = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Decodes the image off the UI thread and hands it to the view
                final PhotoImageView view = (PhotoImageView) this.target;
                final Uri uri = (Uri) this.payload;
                final int index = this.index;
                try {
                    final Point displaySize = AndroidUtilities.displaySize;
                    // The decoder is built for the file at the URI's path with the display width
                    // and height. It is released right after decoding, before the bitmap is
                    // posted.
                    final ScrollOverlayView drawable = new ScrollOverlayView(new File(uri.getPath()), true, 0L, null, null, null, 0L, UserConfig.defaultSettings, false, displaySize.x, displaySize.y);
                    final Bitmap decodeBitmap = drawable.decodeBitmap(0L, false);
                    drawable.release();
                    // The result goes back as a kind 1 task with the same index, so the view can
                    // compare it with currentIndex.
                    AndroidUtilities.runOnUi(new WallpaperLoadTask(view, index, decodeBitmap, 1));
                } catch (final Throwable error) {
                    Logger2.logException(error);
                    // On any failure the error is logged and SwitchRunnable2 kind 1 is posted with
                    // the view instead of a bitmap.
                    AndroidUtilities.runOnUi(new SwitchRunnable2(1, view));
                }
                return;
            }
            default: {
                final WallpaperInfo wallpaperInfo = (WallpaperInfo) this.target;
                final File file = (File) this.payload;
                // b records whether a WallpaperInfo was supplied; without one, the theme colors
                // and the payload file are used.
                final boolean b = wallpaperInfo != null;
                if (wallpaperInfo != null) {
                    ThemeColors.wallpaperBlurred = wallpaperInfo.blurred;
                    // A pattern needs a non-zero color1 and a type other than "c"; with no
                    // WallpaperInfo, both flags start false.
                    ThemeColors.patternWallpaper = (wallpaperInfo.color1 != 0 && !"c".equals(wallpaperInfo.type));
                } else {
                    ThemeColors.wallpaperBlurred = false;
                    ThemeColors.patternWallpaper = false;
                }
                ThemeColors.patternIntensity = this.index;
                if (!b) {
                    final HashMap colors = ThemeColors.themeMap;
                    final Integer value = (Integer) colors.get("app_surface");
                    // A missing fourth gradient color becomes 0. The other three stay null when
                    // missing, and their presence decides the branch below.
                    final Integer value2 = (Integer) colors.get("key_chat_wallpaper_gradient_to3");
                    int n2;
                    if (value2 == null) {
                        n2 = 0;
                    } else {
                        n2 = value2;
                    }
                    final Integer value3 = (Integer) colors.get("key_chat_wallpaper_gradient_to2");
                    final Integer value4 = (Integer) colors.get("chat_wallpaper_gradient_to");
                    // An existing payload file wins. With all three colors it becomes the bitmap
                    // of a four-color ListAdapterHost at patternIntensity; otherwise the file is
                    // loaded directly. Either way the flags are then set to unblurred and pattern,
                    // unless decoding throws first.
                    if (file != null && file.exists()) {
                        try {
                            if (value != null && value4 != null && value3 != null) {
                                final ListAdapterHost wallpaperDrawable = new ListAdapterHost(false, value, value4, value3, n2);
                                wallpaperDrawable.setBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()), ThemeColors.patternIntensity);
                                ThemeColors.wallpaperDrawable = wallpaperDrawable;
                            } else {
                                ThemeColors.wallpaperDrawable = Drawable.createFromPath(file.getAbsolutePath());
                            }
                            ThemeColors.wallpaperBlurred = false;
                            ThemeColors.patternWallpaper = true;
                        } catch (final Throwable error11) {
                            Logger2.logException(error11);
                        }
                    } else if (value != null) {
                        Integer value5;
                        if ((value5 = (Integer) colors.get("chat_wallpaper_gradient_rotation")) == null) {
                            value5 = 45;
                        }
                        if (value4 != null && value3 != null) {
                            final ListAdapterHost wallpaperDrawable2 = new ListAdapterHost(false, value, value4, value3, n2);
                            wallpaperDrawable2.setTint(ThemeColors.wallpaperTint);
                            ThemeColors.wallpaperDrawable = wallpaperDrawable2;
                        } else if (value4 != null && !value4.equals(value)) {
                            final int[] array = {value, value4};
                            final GradientDrawable.Orientation orientation = GradientHelper.orientationFromAngle(value5);
                            final GradientHelper drawable = new GradientHelper(orientation, array);
                            ThemeColors.gradientAnimation = drawable.startAnimation(MapProjection.createInterpolator(3, 0.5f), new AnimationListener(1), 100L);
                            ThemeColors.wallpaperDrawable = drawable;
                        } else {
                            ThemeColors.wallpaperDrawable = new ColorDrawable(value);
                        }
                    } else if (ThemeColors.wallpaperDecodeMode > 0) {
                        if ((ThemeColors.activeWallpaper.path) != null) {
                            try {
                                final File wallpaperFile = ThemeColors.getWallpaperFile(ThemeColors.activeWallpaper.path);
                                final Bitmap decodeWallpaper = ThemeColors.decodeWallpaper(new FileInputStream(wallpaperFile), ThemeColors.wallpaperDecodeMode);
                                if (decodeWallpaper != null) {
                                    final BitmapDrawable wallpaperDrawable4 = new BitmapDrawable(decodeWallpaper);
                                    ThemeColors.wallpaperDrawable = wallpaperDrawable4;
                                    ThemeColors.cachedWallpaperDrawable = wallpaperDrawable4;
                                }
                            } catch (final Throwable error9) {
                                Logger2.logException(error9);
                            }
                        }
                    }
                }
                // This fallback runs only while ThemeColors.wallpaperDrawable is null at this
                // point; when a WallpaperInfo is supplied, nothing above assigns it.
                if (ThemeColors.wallpaperDrawable == null) {
                    int n3;
                    if (wallpaperInfo != null) {
                        n3 = wallpaperInfo.color1;
                    } else {
                        n3 = 0;
                    }
                    try {
                        // With no WallpaperInfo the default wallpaper is used. A type "c" with
                        // color2 0 skips this block, so the solid color below applies.
                        if (wallpaperInfo == null) {
                            ThemeColors.wallpaperDrawable = ThemeColors.defaultWallpaper();
                        } else if (!"c".equals(wallpaperInfo.type) || wallpaperInfo.color2 != 0) {
                            // Colors are drawn when color1 is set and either the wallpaper is not
                            // a pattern or color3 is set. Otherwise the wallpaper file is decoded,
                            // with the default wallpaper as the fallback.
                            if (n3 != 0 && (!ThemeColors.patternWallpaper || wallpaperInfo.color3 != 0)) {
                                // Four colors give a tinted ListAdapterHost, with the pattern
                                // bitmap added at intensity × 100 when the file exists (0.5 gives
                                // 50). Two colors give an animated gradient at the wallpaper's
                                // rotation, and one gives a solid color.
                                if (wallpaperInfo.color2 != 0 && wallpaperInfo.color3 != 0) {
                                    final ListAdapterHost wallpaperDrawable5 = new ListAdapterHost(false, wallpaperInfo.color1, wallpaperInfo.color2, wallpaperInfo.color3, wallpaperInfo.color4);
                                    wallpaperDrawable5.setTint(ThemeColors.wallpaperTint);
                                    if (ThemeColors.patternWallpaper) {
                                        final File file2 = new File(AppContext.getWallpaperDir(), wallpaperInfo.fileName);
                                        if (file2.exists()) {
                                            wallpaperDrawable5.setBitmap(ThemeColors.decodeWallpaper(new FileInputStream(file2), 0), (int) (wallpaperInfo.intensity * 100.0f));
                                        }
                                    }
                                    ThemeColors.wallpaperDrawable = wallpaperDrawable5;
                                } else if (wallpaperInfo.color2 != 0) {
                                    final int[] array2 = {n3, wallpaperInfo.color2};
                                    final GradientDrawable.Orientation orientation2 = GradientHelper.orientationFromAngle(wallpaperInfo.rotation);
                                    final GradientHelper drawable2 = new GradientHelper(orientation2, array2);
                                    ThemeColors.gradientAnimation = drawable2.startAnimation(MapProjection.createInterpolator(3, 0.5f), new AnimationListener(0), 100L);
                                    ThemeColors.wallpaperDrawable = drawable2;
                                } else {
                                    ThemeColors.wallpaperDrawable = new ColorDrawable(n3);
                                }
                            } else {
                                final File file3 = new File(AppContext.getWallpaperDir(), wallpaperInfo.fileName);
                                if (file3.exists()) {
                                    final Bitmap decodeWallpaper2 = ThemeColors.decodeWallpaper(new FileInputStream(file3), 0);
                                    if (decodeWallpaper2 != null) {
                                        ThemeColors.wallpaperDrawable = new BitmapDrawable(decodeWallpaper2);
                                    }
                                }
                                if (ThemeColors.wallpaperDrawable == null) {
                                    ThemeColors.wallpaperDrawable = ThemeColors.defaultWallpaper();
                                }
                            }
                        }
                    } catch (final Throwable ignored) {
                        // A plain color is used below instead.
                    }
                    // If everything above left no drawable or threw, color1 is used, or the themed
                    // "chat_wallpaper" color when color1 is 0.
                    if (ThemeColors.wallpaperDrawable == null) {
                        int themedColor;
                        if (n3 == 0) {
                            themedColor = ThemeColors.getThemedColor("chat_wallpaper", false);
                        } else {
                            themedColor = n3;
                        }
                        ThemeColors.wallpaperDrawable = new ColorDrawable(themedColor);
                    }
                }
                // The four values from getBounds are stored as width, height, left and top, with
                // width and height also copied to their Orig fields. The drawable is then posted
                // to the UI thread as SwitchRunnable2 kind 20.
                final int[] bounds = AndroidUtilities.getBounds(ThemeColors.wallpaperDrawable);
                final int wallpaperWidth = bounds[0];
                ThemeColors.wallpaperWidth = wallpaperWidth;
                ThemeColors.wallpaperWidthOrig = wallpaperWidth;
                final int wallpaperHeight = bounds[1];
                ThemeColors.wallpaperHeight = wallpaperHeight;
                ThemeColors.wallpaperHeightOrig = wallpaperHeight;
                ThemeColors.wallpaperLeft = bounds[2];
                ThemeColors.wallpaperTop = bounds[3];
                final Drawable wallpaperDrawable = ThemeColors.wallpaperDrawable;
                AndroidUtilities.runOnUi(new SwitchRunnable2(20, wallpaperDrawable));
                return;
            }
            case 1: {
                // Reached through runOnUi from kind 0, so the view is updated from the UI-thread
                // queue.
                final PhotoImageView photoImageView = (PhotoImageView) this.target;
                final Bitmap bitmap = (Bitmap) this.payload;
                // Ignore results for a request that has since been replaced
                if (this.index == photoImageView.currentIndex) {
                    photoImageView.setImageBitmap(bitmap);
                    photoImageView.loaded = true;
                    photoImageView.loading = false;
                }
                return;
            }
            case 2: {
                final ChatListView chatListView = (ChatListView) this.target;
                final BotResults botResults = (BotResults) this.payload;
                final HashMap byId = chatListView.byId;
                final NotifySettings settings = chatListView.settings;
                final ArrayList items = chatListView.items;
                // Only the response to the latest request is applied; older ones are dropped
                // without touching loading.
                if (this.index == chatListView.requestId) {
                    final boolean b2 = false;
                    chatListView.loading = 0;
                    // Item count before this page; later comparisons with it tell whether anything
                    // was added.
                    final int size = items.size();
                    if (botResults != null) {
                        final ArrayList results = botResults.results;
                        chatListView.nextOffset = botResults.nextOffset;
                        for (int size2 = results.size(), i = 0; i < size2; ++i) {
                            final TitledItem item = (TitledItem) results.get(i);
                            // Only results of type "photo" whose id is not yet in byId are taken,
                            // so ids repeated across pages are skipped.
                            if ("photo".equals(item.getType())) {
                                if (!byId.containsKey(item.getId())) {
                                    Identifiable3 photo;
                                    if (item instanceof BotInlineMediaResult) {
                                        photo = ((BotInlineMediaResult) item).photo;
                                    } else {
                                        photo = null;
                                    }
                                    WebPageInfo content;
                                    if (item instanceof BotInlineResultItem) {
                                        content = ((BotInlineResultItem) item).content;
                                    } else {
                                        content = null;
                                    }
                                    WebPageInfo thumb;
                                    if (item instanceof BotInlineResultItem) {
                                        thumb = ((BotInlineResultItem) item).thumb;
                                    } else {
                                        thumb = null;
                                    }
                                    final LocalFileItem obj = new LocalFileItem();
                                    // Photo results use the size picked for the display limit,
                                    // plus a 320 size for the thumbnail. A result with no
                                    // display-size pick is skipped.
                                    if (photo != null) {
                                        final PhotoSizeType pickPhotoSize = FileUtils.pickPhotoSize(photo, AndroidUtilities.getDisplayLimit(), false, false);
                                        final PhotoSizeType pickPhotoSize2 = FileUtils.pickPhotoSize(photo, 320, false, false);
                                        if (pickPhotoSize == null) {
                                            continue;
                                        }
                                        obj.width = MediaItemExtKt.getWidth(pickPhotoSize);
                                        obj.height = MediaItemExtKt.getHeight(pickPhotoSize);
                                        obj.localLocation = pickPhotoSize;
                                        obj.locationOwner = photo;
                                        obj.duration = MediaItemExtKt.getStartIndex(pickPhotoSize);
                                        obj.thumbLocation = pickPhotoSize2;
                                    } else {
                                        // Otherwise the content document is used. The first
                                        // image-size attribute gives width and height, the thumb
                                        // URL goes into mimeType and the content URL into
                                        // filePath. A result with neither photo nor content is
                                        // skipped.
                                        if (content == null) {
                                            continue;
                                        }
                                        for (int j = 0; j < content.getAttributes().size(); ++j) {
                                            final EmptyMarkerB emptyMarkerB = (EmptyMarkerB) content.getAttributes().get(j);
                                            if (emptyMarkerB instanceof DocumentAttributeImageSize) {
                                                final DocumentAttributeImageSize documentAttributeImageSize = (DocumentAttributeImageSize) emptyMarkerB;
                                                obj.width = documentAttributeImageSize.width;
                                                obj.height = documentAttributeImageSize.height;
                                                break;
                                            }
                                        }
                                        if (thumb != null) {
                                            obj.mimeType = thumb.getUrl();
                                        } else {
                                            obj.mimeType = null;
                                        }
                                        obj.filePath = content.getUrl();
                                        obj.duration = content.getFlags();
                                    }
                                    // The result id keys the item in byId, which the duplicate
                                    // check above reads.
                                    obj.url = item.getId();
                                    obj.size = 0;
                                    items.add(obj);
                                    byId.put(obj.url, obj);
                                }
                            }
                        }
                        boolean hasMore = b2;
                        // hasMore becomes true when this page added nothing or nextOffset is null,
                        // and false otherwise; a null response leaves it unchanged.
                        if (size == items.size()) {
                            hasMore = true;
                        }
                        chatListView.hasMore = (hasMore || !(chatListView.nextOffset != null));
                    }
                    if (size != items.size()) {
                        // Items are grouped columnsPerPage at a time, which must be non-zero for
                        // the modulo. With 7 old items and 3 per row, 1 is left over, so row 2 is
                        // scrolled to. Growing to 12 items then inserts ceil(12/3) - 3 = 1 row at
                        // index 3.
                        final int columnsPerPage = settings.columnsPerPage;
                        final int n4 = size % columnsPerPage;
                        final int n5 = (int) Math.ceil(size / (float) columnsPerPage);
                        if (n4 != 0) {
                            chatListView.scrollToPage((int) Math.ceil(size / (float) settings.columnsPerPage) - 1);
                        }
                        settings.rowAdapter.notifyItemRangeInserted(n5, (int) Math.ceil(items.size() / (float) settings.columnsPerPage) - n5);
                    }
                    // The refresher updates for every current response, even when no items were
                    // added.
                    settings.refresher.update();
                }
                return;
            }
        }
    }

    /**
     * General constructor used for the other kinds; arguments go in the order target, index,
     * payload, kind.
     */
    public WallpaperLoadTask(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }
}
