/*
 * Renders map marker graphics using one shared fill Paint. drawAccuracyCircles paints a two-tone
 * ring onto a caller's canvas. createPinBitmap builds a complete pin bitmap: it picks an avatar
 * file location from the user or the chat, draws the pin background drawable, then draws either
 * the decoded photo clipped to a round shape or a generated AvatarImageView into the same 50dp
 * slot at offset 6dp. Each drawAccuracyCircles call overwrites the color of pinPaint, so callers
 * should not rely on that color between calls.
 */
package com.mimezo.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeState;
import com.mimezo.location4.FileLocation;
import com.mimezo.messenger.R;
import com.mimezo.schema.ChatPhoto;
import com.mimezo.schema.ChatPhotoItem;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.UserProfilePhotoItem;
import com.mimezo.tasks.AvatarImageView;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.FileUtils;
import com.mimezo.tasks2.Logger2;

public abstract class MapPins {

    /**
     * Fill-only, anti-aliased paint shared across calls; its color is set just before each
     * drawCircle.
     */
    public static final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        pinPaint.setStyle(Paint.Style.FILL);
    }

    public static void drawAccuracyCircles(Canvas canvas, int radius, int borderStroke) {
        int strokeColor = ThemeState.INSTANCE.isDark()
            ? 0xFFC7E8BF : 0xFFCCEBC4;
        int fillColor = 0xFF4A6546;

        // Both circles are centered at radius plus borderStroke, so the canvas needs at least
        // twice that in width and height; with radius 20 and borderStroke 2 the center is 22 and
        // the outer circle spans 2 to 42.
        float center = radius + borderStroke;
        pinPaint.setColor(strokeColor);
        canvas.drawCircle(center, center, radius, pinPaint);
        pinPaint.setColor(fillColor);
        // Drawing the smaller circle over the larger one leaves a ring borderStroke wide in
        // strokeColor around the fill color.
        canvas.drawCircle(center, center, radius - borderStroke, pinPaint);
    }

    /**
     * Pixel sizes for 10dp and 2dp, computed once when the class is initialized.
     */
    public static final int PADDING_DP = AndroidUtilities.dp(10f);
    public static final int STROKE_DP = AndroidUtilities.dp(2f);

    public static Bitmap createPinBitmap(UserItem user, Identifiable chat) {
        Bitmap result = null;
        try {

            FileLocation avatarBig = null;
            // The user's profile photo wins; the chat photo is looked up only when user is null or
            // its photo is not a UserProfilePhotoItem, and avatarBig stays null if neither yields
            // a location.
            if (user != null && user.photo instanceof UserProfilePhotoItem) {
                UserProfilePhotoItem photo = (UserProfilePhotoItem) user.photo;
                avatarBig = photo.imageSettings.location;
            } else if (chat != null) {
                ChatPhoto chatPhoto = Logger2.getPhoto(chat);
                if (chatPhoto instanceof ChatPhotoItem) {
                    avatarBig = (FileLocation) ((ChatPhotoItem) chatPhoto).photo.location;
                }
            }
            int bitmapWidth = AndroidUtilities.dp(62);
            int bitmapHeight = AndroidUtilities.dp(85);
            result = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            // Starts fully transparent, so only the pin drawable and the avatar show.
            result.eraseColor(0);
            Canvas canvas = new Canvas(result);

            Drawable background = AppContext.applicationContext.getResources().getDrawable(R.drawable.map_pin_photo);
            background.setBounds(0, 0, AndroidUtilities.dp(62), AndroidUtilities.dp(85));
            background.draw(canvas);

            Paint roundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            RectF bitmapRect = new RectF();

            canvas.save();
            if (avatarBig != null) {
                // A null decode result leaves the avatar slot empty; the generated-avatar branch
                // runs only when there is no location at all.
                Bitmap avatarBitmap = BitmapFactory.decodeFile(FileUtils.getFile(avatarBig, null, true).toString());
                if (avatarBitmap != null) {
                    BitmapShader shader = new BitmapShader(avatarBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    Matrix matrix = new Matrix();
                    // The scale fits the photo's width to 50dp: at density 2, a 200px-wide photo
                    // gets 100 / 200 = 0.5.
                    float scale = AndroidUtilities.dp(50) / (float) avatarBitmap.getWidth();
                    matrix.postTranslate(AndroidUtilities.dp(6), AndroidUtilities.dp(6));
                    matrix.postScale(scale, scale);
                    roundPaint.setShader(shader);
                    shader.setLocalMatrix(matrix);
                    // A 50dp square at (6dp, 6dp) with 25dp corner radii is a circle, which clips
                    // the shader to a round avatar.
                    bitmapRect.set(AndroidUtilities.dp(6), AndroidUtilities.dp(6), AndroidUtilities.dp(56), AndroidUtilities.dp(56));
                    canvas.drawRoundRect(bitmapRect, AndroidUtilities.dp(25), AndroidUtilities.dp(25), roundPaint);
                }
            } else {
                // No photo file: draw the generated avatar instead
                AvatarImageView avatar = new AvatarImageView((Theme) null);
                if (user != null) {
                    avatar.setUser(user);
                } else if (chat != null) {
                    avatar.setChat(chat);
                }
                // Shifts the canvas so the avatar drawn at 0,0 lands in the same slot as the
                // photo; the canvas.restore below undoes the shift.
                canvas.translate(AndroidUtilities.dp(6), AndroidUtilities.dp(6));
                avatar.setBounds(0, 0, AndroidUtilities.dp(50), AndroidUtilities.dp(50));
                avatar.draw(canvas);
            }

            canvas.restore();
            try {
                // Detaches the bitmap from the canvas; a failure here is ignored because drawing
                // is already finished.
                canvas.setBitmap(null);
            } catch (Exception e) {
            }
        } catch (Throwable e) {
            // Any failure is logged and result is still returned: it is null if the bitmap was
            // never created, and a partly drawn bitmap otherwise.
            Logger2.error(e);
        }
        return result;
    }
}
