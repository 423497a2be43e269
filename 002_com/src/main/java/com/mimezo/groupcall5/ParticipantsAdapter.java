/*
 * Feeds participant rows to a RecyclerView as ParticipantView tiles that show each user's avatar.
 * Every row uses one view type. Binding reads the row at the given position from items, takes the
 * user id from its peer, and loads that user through the owner's controller.
 */
package com.mimezo.groupcall5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.clicks.Theme;
import com.mimezo.collections.EmptyList;
import com.mimezo.collections.ListUtils;
import com.mimezo.content.BitmapViewHolder;
import com.mimezo.content.WebViewBase;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.participants.ParticipantRow;
import com.mimezo.recycler.ViewHolder;
import com.mimezo.schema.Peer;
import com.mimezo.schema.PeerUser;
import com.mimezo.schema.UserItem;
import com.mimezo.tasks.AvatarDrawable;

import java.util.List;

public final class ParticipantsAdapter extends WebViewBase {

    public final VoipGroupCallSheet owner;
    /**
     * Must hold a List of ParticipantRow; it starts as an empty list, and getItemCount and
     * bindViewHolder cast it.
     */
    public Object items;

    public ParticipantsAdapter(VoipGroupCallSheet owner) {
        super();
        this.owner = owner;

        items = EmptyList.INSTANCE;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        View view = holder.itemView;
        // Holders whose item view is not a ParticipantView are left unbound.
        ParticipantView participantView = view instanceof ParticipantView ?
                (ParticipantView) view : null;
        if (participantView != null) {
            // getOrNull returns null for a position outside items, and binding then stops.
            ParticipantRow pro = (ParticipantRow) ListUtils
                    .getOrNull(position, (List) items);

            if (pro != null) {
                // Peers that are not users keep id 0 for the lookup.
                long userId = 0L;

                Peer peer = pro.getItem().peer;
                if (peer instanceof PeerUser)
                    userId = ((PeerUser) peer).userId;

                UserItem user = owner.getController()
                        .getUser(userId);
                AvatarDrawable loader = participantView.avatarLoader;

                // When no user is found, the tile keeps the avatar it showed before.
                if (user != null) {
                    loader.setUser(user);
                    participantView.avatarView.setUser(user, loader);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return ((List) items).size();
    }

    @Override
    public boolean onFailedToRecycleView(ViewHolder itemView) {
        return false;
    }

    /**
     * Each tile uses the owner's theme, and is wrapped in a BitmapViewHolder.
     */
    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Theme theme = owner.theme;
        ParticipantView participantView = new ParticipantView(context, theme);

        return new BitmapViewHolder(participantView);
    }
}
