/*
 * Image view with gesture zooming, capped at 8x, with double-tap zooming to 4x; callers can
 * replace the controller that getController returns, but the replacement does not get these
 * settings.
 */
package lanlerex.messenger;

import android.content.Context;

import com.alexvasilkov.gestures.GestureControllerForPager;
import com.alexvasilkov.gestures.views.GestureImageView;

public class LanlerexImageView  extends GestureImageView {

    private GestureControllerForPager mGestureController;

    public LanlerexImageView(Context context) {
        super(context);
        // The superclass getter is needed here because the override returns this field, which is
        // still null at this point.
        mGestureController = super.getController();


        getController().getSettings()
                .setMaxZoom(8f)
                .setDoubleTapZoom(4f)
                .setDoubleTapEnabled(true);

    }

    @Override
    public GestureControllerForPager getController() {
        return mGestureController;
    }

    public void setGestureController(GestureControllerForPager mGestureController) {
        this.mGestureController = mGestureController;
    }
}
