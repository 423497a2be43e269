/*
 * Keeps one list of photos that both the pager's adapter and the listeners read. setUser shows the
 * main photo at once, then sends a request whose reply replaces the list on the UI thread. setChat
 * cancels any pending request and shows the chat's photo. The pending request is tracked in
 * requestToken, which setUser, setChat and the reply's UI task all share. The list is changed only
 * through setItems and removePhotoAtIndex, and each of them notifies both the adapter and the
 * listeners.
 */
package com.mimezo.ui.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mimezo.clicks.Theme;
import com.mimezo.messenger.FileLoader;
import com.mimezo.messenger.ImageLocation;
import com.mimezo.net.schema.Chat;
import com.mimezo.net.schema.InputUserItem;
import com.mimezo.net.schema.Photo;
import com.mimezo.net.schema.PhotoSize;
import com.mimezo.net.schema.UserItem;
import com.mimezo.net.schema.UserProfilePhotoItem;
import com.mimezo.net.schema.photos.GetUserPhotos;
import com.mimezo.net.schema.photos.Photos;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.tgnet.TLRPC;
import com.mimezo.ui.Components.BackupImageView;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The profile photos of a user (or the photo of a chat), one a page: the main photo first until
 * the user's photos come from the server. Its listeners hear the count, the paging and the page
 * shown.
 */
public class ProfileGalleryView extends FrameLayout {

    /** Told what the gallery shows: how many photos, the paging between them, the page shown. */
    public interface ProgressStripListener {
        /**
         * Called with the list size each time the list is replaced or shrinks, and once as soon as
         * the listener is added.
         */
        void onItemsCountChanged(int count);

        /**
         * Forwarded from the pager's scrolling: position is the page on the left, and progress is
         * the 0..1 fraction of the way toward the next page.
         */
        void onProgressChanged(int position, float progress);

        void onPageChanged(int position);
    }

    /** One photo: its small and big sizes. */
    public static class Item {
        /**
         * For the main item, small is never null; for a photo from the server, either location may
         * be null when no size was found.
         */
        public final ImageLocation small;
        public final ImageLocation big;

        Item(ImageLocation small, ImageLocation big) {
            this.small = small;
            this.big = big;
        }

        public ImageLocation getSmall() {
            return small;
        }

        public ImageLocation getBig() {
            return big;
        }
    }

    /** The pages: one image view each. */
    public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /** The photo of a page (the pages don't loop, so it is the page's own position). */
        public int getRealPosition(int position) {
            return position;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every page is the same full-size image view; viewType is ignored.
            BackupImageView imageView = new BackupImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The adapter reads items directly, so the list must change only alongside a matching
            // notify call.
            Item item = items.get(position);
            ((BackupImageView) holder.itemView).setImageMedia(null, null, item.big, null, item.small, null, null, 0, 1, null);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Picks the ConnectionsManager instance that requests go through.
     */
    private final int account;
    private final ViewPager2 pager;
    private final GalleryAdapter adapter = new GalleryAdapter();
    private final ArrayList<Item> items = new ArrayList<>();
    private final ArrayList<ProgressStripListener> listeners = new ArrayList<>();
    /**
     * Index in items of the user's main photo; 0 until the server's list arrives.
     */
    private int mainProfilePhotoIndex;
    /**
     * Token of the GetUserPhotos request in flight. setChat sets it to 0, and the reply's UI task
     * checks it, so a reply that arrives after setChat changes nothing.
     */
    private int requestToken;

    public ProfileGalleryView(Context context, Theme.ResourcesProvider resourcesProvider, int account) {
        super(context);
        this.account = account;
        pager = new ViewPager2(context);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ProgressStripListener listener : listeners) {
                    listener.onProgressChanged(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (ProgressStripListener listener : listeners) {
                    listener.onPageChanged(position);
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addProgressStripListener(ProgressStripListener listener) {
        // The new listener is told the current count at once; that count is 0 when nothing has
        // been set yet.
        listeners.add(listener);
        listener.onItemsCountChanged(items.size());
    }

    public GalleryAdapter getAdapter() {
        return adapter;
    }

    /** The user's main photo at once, then all of their photos from the server (the main one marked). */
    public void setUser(UserItem user) {
        // Shows the main photo as the only item, or an empty list if there is none, until the
        // reply comes.
        setItems(mainItem(user), 0);
        ConnectionsManager connections = ConnectionsManager.getInstance(account);
        // A pending request for an earlier user is cancelled, so its reply can't replace this
        // user's photos.
        if (requestToken != 0) {
            connections.cancelRequest(requestToken, false);
        }
        // The id of the user's current main photo, used to find it in the reply; 0 when the photo
        // isn't a UserProfilePhotoItem.
        long mainPhotoId = user.getPhoto() instanceof UserProfilePhotoItem ? ((UserProfilePhotoItem) user.getPhoto()).getPhotoId() : 0;
        GetUserPhotos request = new GetUserPhotos(new InputUserItem(user.getId(), user.getAccessHash() != null ? user.getAccessHash() : 0), 0, 0, 80);
        requestToken = connections.sendRequest(request, (response, error) -> {
            if (response instanceof Photos) {
                ArrayList<Item> photos = new ArrayList<>();
                int main = 0;
                // Only Photo entries become items, and main counts among the kept ones. Example:
                // [Photo a, other, Photo b] with b as the main photo gives items [a, b] with main
                // 1. With no match, main stays 0.
                for (Object photo : ((Photos) response).getPhotos()) {
                    if (photo instanceof Photo) {
                        if (((Photo) photo).getId() == mainPhotoId) {
                            main = photos.size();
                        }
                        photos.add(itemOf((Photo) photo));
                    }
                }
                int mainIndex = main;
                // An empty reply, or one that isn't Photos, leaves the main-only list in place.
                if (!photos.isEmpty()) {
                    // The list and the adapter are changed only in this task posted to the UI
                    // thread.
                    AndroidUtilities.runOnUIThread(() -> {
                        if (requestToken != 0) {
                            setItems(photos, mainIndex);
                        }
                    });
                }
            }
            // The callback is a Kotlin function, so it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    /** A chat's photo (a chat has the one). */
    public void setChat(Chat chat) {
        // The token is cancelled and also reset to 0, so a reply already on its way is dropped by
        // its UI task.
        if (requestToken != 0) {
            ConnectionsManager.getInstance(account).cancelRequest(requestToken, false);
            requestToken = 0;
        }
        setItems(mainItem(chat), 0);
    }

    public void scrollToPosition(int position) {
        // Out-of-range positions are ignored, and with an empty list that is every position; the
        // jump is not animated.
        if (position >= 0 && position < items.size()) {
            pager.setCurrentItem(position, false);
        }
    }

    public int getMainProfilePhotoIndex() {
        return mainProfilePhotoIndex;
    }

    public int getCurrentItemIndex() {
        return pager.getCurrentItem();
    }

    /** The photo shown; null while there is none. */
    public Item getCurrentItem() {
        int index = pager.getCurrentItem();
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** Drops a photo (deleted); the main photo keeps its place among the others. */
    public void removePhotoAtIndex(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        items.remove(index);
        // Only removals before the main photo shift its index: with main at 3, removing index 1
        // makes it 2, while removing index 3 or later leaves it at 3.
        if (index < mainProfilePhotoIndex) {
            mainProfilePhotoIndex--;
        }
        // Only the removed page is reported to the adapter; then the listeners get the smaller
        // count.
        adapter.notifyItemRemoved(index);
        notifyCount();
    }

    private void setItems(ArrayList<Item> newItems, int mainIndex) {
        // The list is refilled in place, because the adapter holds this same list.
        items.clear();
        items.addAll(newItems);
        mainProfilePhotoIndex = mainIndex;
        adapter.notifyDataSetChanged();
        notifyCount();
    }

    private void notifyCount() {
        for (ProgressStripListener listener : listeners) {
            listener.onItemsCountChanged(items.size());
        }
    }

    /**
     * Gives zero or one item: empty when the user or chat has no small image location.
     */
    private static ArrayList<Item> mainItem(com.mimezo.net.TlType userOrChat) {
        ArrayList<Item> main = new ArrayList<>();
        ImageLocation small = ImageLocation.getForUserOrChat(userOrChat, ImageLocation.TYPE_SMALL);
        if (small != null) {
            main.add(new Item(small, ImageLocation.getForUserOrChat(userOrChat, ImageLocation.TYPE_BIG)));
        }
        return main;
    }

    /** The sizes nearest to 90 and 800 pixels of a photo, each knowing its photo. */
    private static Item itemOf(Photo photo) {
        PhotoSize small = FileLoader.getClosestPhotoSizeWithSize2(photo, 90);
        PhotoSize big = FileLoader.getClosestPhotoSizeWithSize2(photo, 800);
        ImageLocation smallLocation = small != null ? ImageLocation.getForLocal(TLRPC.FileLocation.create(photo, small)) : null;
        ImageLocation bigLocation = big != null ? ImageLocation.getForLocal(TLRPC.FileLocation.create(photo, big)) : null;
        // photo2 is set on each location that exists; when a size is missing, the Item is still
        // made with a null location.
        if (smallLocation != null) {
            smallLocation.photo2 = photo;
        }
        if (bigLocation != null) {
            bigLocation.photo2 = photo;
        }
        return new Item(smallLocation, bigLocation);
    }
}
