/*
 * One Extractor implementation bundles three unrelated callbacks, chosen by key. Key 0 forwards a
 * group call's media ssrcs to native code, key 1 shows a blurred preview frame, and any other key
 * tests whether a dialog matches a filter. Each case reads its target from value and a number from
 * longValue, and casts the extract argument to the type it expects. So key, the runtime type of
 * value and the argument passed in must agree.
 */
package com.mimezo.groupcall4;

import android.graphics.Bitmap;

import com.mimezo.callbacks2.Extractor;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.collections.ListState;
import com.mimezo.components.VideoPreviewLayout;
import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.lang.VoidResult;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.schema.GroupCallState;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.DefaultFilter;
import com.mimezo.tasks2.DialogFilter;
import com.mimezo.tasks2.FilterHolder;
import com.mimezo.tasks2.MessagesController;

import java.util.Arrays;

public final class CallbackAction implements Extractor {
    // Selects which of the callback bodies in extract() runs.
    public final int key;
    /**
     * Meaning depends on key: it is passed to native code with the ssrcs, compared with the
     * layout's frame timestamp, or used as the dialog id.
     */
    public final long longValue;
    public final Object value;

    /**
     * Always builds the preview-blur callback (key 1).
     */
    public CallbackAction(long longValue, VideoPreviewLayout value) {
        this.key = 1;
        this.longValue = longValue;
        this.value = value;
    }

    @Override // com.mimezo.callbacks2.Extractor
    public final Object extract(Object obj) {
        switch (this.key) {
            case 0:
                GroupCallInstance instance = (GroupCallInstance) this.value;
                int[] ownSsrcs = (int[]) obj;
                Intrinsics.checkNotNullParameter(ownSsrcs, "newSsrcs");
                if (BuildVars.LOGS_ENABLED) {
                    BaseLogger asLogger = instance.asLogger();
                    String arrays = Arrays.toString(ownSsrcs);
                    Intrinsics.checkNotNullExpressionValue(arrays, "toString(...)");
                    asLogger.debug("Invoke: onMediaDescriptionAvailable(ssrcs = " + arrays + ")");
                }
                // The ssrcs go to native code together with longValue, and the case returns
                // VoidResult.
                instance.nativeOnMediaDescriptionAvailable(this.longValue, ownSsrcs);
                return VoidResult.INSTANCE;
            case 1:
                VideoPreviewLayout previewLayout = (VideoPreviewLayout) this.value;
                Bitmap bitmap = (Bitmap) obj;
                long frameTimestamp = previewLayout.frameTimestamp;
                // A bitmap made for an older frame is dropped. If the callback was built with
                // longValue 5 but the layout has since moved to frameTimestamp 6, nothing is
                // shown. The image is also skipped when there is no surface or the bitmap is null.
                if (this.longValue == frameTimestamp && previewLayout.hasSurface && bitmap != null) {
                    previewLayout.showBlurredImage(bitmap);
                }
                return VoidResult.INSTANCE;
            default:
                FilterEditFragment fragment = (FilterEditFragment) this.value;
                DialogFilter filter = ((FilterHolder) obj).filter;
                // A DefaultFilter never counts as a match. Any other filter matches only if the
                // dialog has a state in listState and filter.matches accepts it.
                boolean isDefault = filter instanceof DefaultFilter;
                boolean z = false;
                if (!isDefault) {
                    MessagesController controller = fragment.getMessagesController();
                    ListState listState = controller.listState;
                    long dialogId = this.longValue;
                    GroupCallState state = (GroupCallState) listState.get(dialogId);
                    if (state == null ? false : filter.matches(controller, dialogId, state)) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
        }
    }

    /**
     * General constructor: key picks the case, and value must be the type that case casts to.
     */
    public CallbackAction(TaggedLogging value, long longValue, int key) {
        this.key = key;
        this.value = value;
        this.longValue = longValue;
    }
}
