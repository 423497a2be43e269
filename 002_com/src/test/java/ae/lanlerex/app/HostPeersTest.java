/*
 * Checks, under Robolectric, that the host's Java peers are wired to its runtime and that the
 * host's image view keeps its zoom settings. Each peer is created the way Android or the host
 * would create it, then assertJoined compares its Runtime registration with its own native methods
 * and its TypeManager activation with the expected managed constructor. The second half lays out a
 * LanlerexImageView, feeds it two taps through tap and reads the zoom from its GestureController.
 */
package ae.lanlerex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentFactory;

import com.alexvasilkov.gestures.GestureController;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import lanlerex.messenger.LanlerexImageView;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The host's Java peers and its image view join a run: each peer registers with the host runtime and is activated. */
@RunWith(RobolectricTestRunner.class)
public class HostPeersTest {

    /**
     * Listener implementors, each built below through its public no-argument constructor, so each
     * must record an activation with an empty signature and no arguments.
     */
    private static final List<String> LISTENER_PEERS = Arrays.asList(
            "mono.ae.lanlerex.sport.ui.widget.FavoriteButton_OnFavoriteClickListenerImplementor",
            "mono.com.aghajari.rlottie.AXrLottie2Gif_Lottie2GifListenerImplementor",
            "mono.com.aghajari.rlottie.AXrLottieDrawable_OnFrameChangedListenerImplementor",
            "mono.com.aghajari.rlottie.AXrLottieDrawable_OnFrameRenderListenerImplementor",
            "mono.com.aghajari.rlottie.AXrLottieDrawable_OnLottieLoaderListenerImplementor",
            "mono.com.alexvasilkov.gestures.GestureController_OnGestureListenerImplementor",
            "mono.com.alexvasilkov.gestures.GestureController_OnStateChangeListenerImplementor",
            "mono.com.alexvasilkov.gestures.GestureController_OnStateSourceChangeListenerImplementor",
            "mono.com.alexvasilkov.gestures.animation.ViewPositionAnimator_PositionUpdateListenerImplementor",
            "mono.com.alexvasilkov.gestures.internal.detectors.RotationGestureDetector_OnRotationGestureListenerImplementor",
            "mono.com.alexvasilkov.gestures.transition.ViewsCoordinator_OnRequestViewListenerImplementor",
            "mono.com.alexvasilkov.gestures.transition.ViewsCoordinator_OnViewsReadyListenerImplementor",
            "mono.com.alexvasilkov.gestures.views.GestureImageView_OnSnapshotLoadedListenerImplementor",
            "mono.org.webrtc.EglRenderer_FrameListenerImplementor",
            "mono.pl.droidsonroids.gif.AnimationListenerImplementor",
            "mono.pl.droidsonroids.gif.GifTextureView_PlaceholderDrawListenerImplementor");

    @Test
    public void peersJoinTheHostAndTheImageViewZoomsWithinItsSettings() throws Exception {
        for (String name : LISTENER_PEERS) {
            Object peer = Class.forName(name).getConstructor().newInstance();
            assertJoined(peer, "", 0);
        }

        // The host's fragment as Android recreates it, and as the host creates it with a content layout.
        ClassLoader loader = RuntimeEnvironment.getApplication().getClassLoader();
        // FragmentFactory goes through the no-argument constructor, the path Android takes when it
        // restores a fragment, so this activation also has an empty signature.
        Object fragment = new FragmentFactory().instantiate(loader, DigestFragment.class.getName());
        assertJoined(fragment, "", 0);
        DigestFragment withLayout = new DigestFragment(android.R.layout.simple_list_item_1);
        // The layout constructor must pass its one int on to the activation: the first recorded
        // argument is the same resource id.
        assertEquals(android.R.layout.simple_list_item_1, assertJoined(withLayout, "System.Int32, mscorlib", 1).get(0));
        assertEquals("Messenger.Android.Xamarin.Renderers.DigestFragment, Messenger.Android",
                Runtime.registration(DigestFragment.class).managedType);

        // The host shows a 100 px image in a 100 px view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LanlerexImageView view = new LanlerexImageView(activity);
        view.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        activity.setContentView(view, new ViewGroup.LayoutParams(100, 100));
        // Running the main looper lets the layout pass happen, so the controller knows the 100 by
        // 100 view and image before any touch.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        GestureController controller = view.getController();

        // A double tap zooms to the double-tap zoom ...
        long t = SystemClock.uptimeMillis();
        tap(view, t);
        tap(view, t + 100);
        // Two seconds of looper time let the zoom animation started by the double tap run to its
        // end before the state is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        float doubleTapped = controller.getState().getZoom();
        assertEquals(4f, doubleTapped, 0.01f);

        // ... and no zoom goes past the maximum.
        controller.getState().zoomTo(20f, 50f, 50f);
        // zoomTo asks for 20 at the centre (50, 50); the state is read after updateState, and the
        // assertion expects it held at 8 rather than 20.
        controller.updateState();
        assertEquals(8f, controller.getState().getZoom(), 0.01f);
        System.out.println("image view: double tap zooms to " + doubleTapped + ", a zoom to 20 stops at "
                + controller.getState().getZoom() + " (settings: double-tap zoom " + controller.getSettings().getDoubleTapZoom()
                + ", max zoom " + controller.getSettings().getMaxZoom() + ")");
    }

    /** Asserts the peer's class is registered with every native method it declares, and that the peer was activated. */
    private static List<Object> assertJoined(Object peer, String signature, int argumentCount) {
        // A peer that does not implement IGCUserPeer fails here, before its registration is looked
        // up.
        assertTrue(peer instanceof IGCUserPeer);
        Runtime.Registration registration = Runtime.registration(peer.getClass());
        // Each assertion carries the class name as its message, so a failure inside the caller's
        // loop names the peer.
        assertNotNull(peer.getClass().getName(), registration);
        int natives = 0;
        // Only the class's own declared methods are counted, so native methods of a superclass do
        // not add to the total that must equal the registered list.
        for (Method m : peer.getClass().getDeclaredMethods()) {
            if (Modifier.isNative(m.getModifiers())) {
                natives++;
            }
        }
        assertEquals(peer.getClass().getName(), natives, registration.methods.size());

        TypeManager.Activation activation = TypeManager.activation(peer);
        assertNotNull(peer.getClass().getName(), activation);
        // The activation must name the same managed type the class registered, and its signature
        // and argument count must match what the caller expects for the constructor it used.
        assertEquals(registration.managedType, activation.typeName);
        assertEquals(signature, activation.signature);
        assertEquals(argumentCount, activation.arguments.size());
        // Returned so the caller can check the argument values, as the layout-id case does.
        return activation.arguments;
    }

    private static void tap(View view, long time) {
        // Down at (50, 50), the centre of the 100 px view, and up 50 ms later at the same point;
        // two calls 100 ms apart leave 50 ms between the first up and the second down.
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50f, 50f, 0);
        view.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 50f, 50f, 0);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
