/*
 * Starts invisible and draws a rounded frame, a play icon and a centred time label for a point in
 * a video. updateProgress derives that label from duration and progress, redraws, cancels any
 * pending ProgressTask, deactivates the playback overlay, and schedules a new task for the new
 * position. Layout passes and becoming visible both call ChatListView.refresh on the owner.
 */
package com.mimezo.chatui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextPaint;
import android.view.View;

import com.mimezo.media.PlaybackController;
import com.mimezo.tasks.ProgressTask;
import com.mimezo.tasks.ScrollOverlayView;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.messenger.R;

public final class PreviewView extends View {
   public PlaybackController controller;
   public long duration;
   public final Drawable playIcon;
   public ScrollOverlayView playback;
   public int totalFrames;
   public ProgressTask pendingTask;
   public final Paint fillPaint;
   public final RectF roundRect;
   public float progress;
   public BitmapShader shader;
   public final PreviewCallbacks callbacks;
   public boolean ready;
   public int stepWidth;
   public final Paint framePaint;
   public final Matrix shaderMatrix;
   public String timeText;
   public int timeWidth;
   public Bitmap thumbnail;
   public final RectF bounds;
   public Bitmap pendingBitmap;
   public final TextPaint timePaint;
   public Uri videoUri;
   public final ChatListView owner;

   public PreviewView(ChatListView owner, Context context, PreviewCallbacks callbacks) {
      super(context);
      this.owner = owner;
      // Starts at -1 so the first updateProgress with nonzero totalFrames never matches and always
      // proceeds.
      this.stepWidth = -1;
      // Flag 1 is Paint.ANTI_ALIAS_FLAG and 2 is Paint.FILTER_BITMAP_FLAG.
      this.timePaint = new TextPaint(1);
      this.roundRect = new RectF();
      this.fillPaint = new Paint(2);
      this.framePaint = new Paint(2);
      this.bounds = new RectF();
      this.shaderMatrix = new Matrix();
      // 4 is View.INVISIBLE.
      this.setVisibility(4);
      this.playIcon = context.getResources().getDrawable(R.drawable.videopreview);
      this.timePaint.setTextSize(AndroidUtilities.dp(13.0f));
      // -1 is opaque white.
      this.timePaint.setColor(-1);
      this.callbacks = callbacks;
   }

   public final void updateProgress(int totalFrames, float progress) {
      if (totalFrames != 0) {
         this.totalFrames = totalFrames;
         // The step is the frame reached divided by 5 in integer math: 100 frames at progress 0.37
         // gives 37/5 = 7, so calls within the same five-frame step return early. With totalFrames
         // 0 this check is skipped and every call proceeds.
         totalFrames = (int)((float)this.totalFrames * progress) / 5;
         if (this.stepWidth == totalFrames) {
            return;
         }
         this.stepWidth = totalFrames;
      }

      // Duration times progress gives milliseconds, for example 90000 at 0.5 is 45000, which is
      // passed on as 45 seconds.
      long timeMs = (long)((float)this.duration * progress);
      this.timeText = AndroidUtilities.formatDuration((int)(timeMs / 1000L), false);
      this.timeWidth = (int)Math.ceil(this.timePaint.measureText(this.timeText));
      this.invalidate();
      // The previous task is cancelled so only the newest position stays scheduled.
      if (this.pendingTask != null) {
         ByteUtils.scheduler.cancel(this.pendingTask);
      }

      if (this.playback != null) {
         this.playback.setActive(false);
      }

      this.pendingTask = new ProgressTask(this, progress, timeMs);
      ByteUtils.scheduler.schedule(this.pendingTask);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // A bitmap left in pendingBitmap is recycled on the next draw, before anything is painted.
      if (this.pendingBitmap != null) {
         this.pendingBitmap.recycle();
         this.pendingBitmap = null;
      }

      // Nothing is drawn until both the thumbnail and the shader are set.
      if (this.thumbnail != null && this.shader != null) {
         this.shaderMatrix.reset();
         // This scale makes the thumbnail span the view's width, for example 200 px over a 400 px
         // bitmap gives 0.5.
         float scale = (float)this.getMeasuredWidth() / this.thumbnail.getWidth();
         this.shaderMatrix.preScale(scale, scale);
         this.shader.setLocalMatrix(this.shaderMatrix);
         this.bounds.set(0.0F, 0.0F, this.getMeasuredWidth(), this.getMeasuredHeight());
         canvas.drawRoundRect(this.bounds, (float)AndroidUtilities.dp(6.0F), (float)AndroidUtilities.dp(6.0F), this.framePaint);
         this.playIcon.setBounds(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
         this.playIcon.draw(canvas);
         // The label is centred horizontally, with its baseline 9 dp above the bottom edge.
         canvas.drawText(this.timeText, (float)((this.getMeasuredWidth() - this.timeWidth) / 2), (float)(this.getMeasuredHeight() - AndroidUtilities.dp(9.0F)), this.timePaint);
      }
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      ChatListView.refresh(this.owner);
   }

   @Override
   public final void setVisibility(int visibility) {
      super.setVisibility(visibility);
      // 0 is View.VISIBLE, so the owner is refreshed only when the view becomes visible, not when
      // it hides.
      if (visibility == 0) {
         ChatListView.refresh(this.owner);
      }
   }
}
