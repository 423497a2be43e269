package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasarel.installer.CatalogActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts each program under Robolectric and shows its first screen: the visible texts of the view
 * tree on standard output and a drawing in target/<name>.png. Run one program with
 * mvn -B -q test -Dtest=StartProgram#installer -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void installer() throws IOException {
        show("installer", Robolectric.buildActivity(CatalogActivity.class).setup().get());
    }

    /** The host's Java peers and image view join the host runtime stand-in (what each registers and activates is printed). */
    @Test
    public void peers() throws Exception {
        new ae.lanlerex.app.HostPeersTest().peersJoinTheHostAndTheImageViewZoomsWithinItsSettings();
    }

    /** The news module: its local backend (stubs/newsbackend), then the example host holding the news digest. */
    @Test
    public void news() throws IOException {
        try (ae.lanlerex.news.NewsScenario scenario = new ae.lanlerex.news.NewsScenario()) {
            System.out.println("news backend: " + scenario.getBackend().getBaseUrl());
            show("news", scenario.launchDigest());
        }
    }

    /**
     * The messenger: its local server (stubs/messengerserver), then its only activity through its Application,
     * opening on the intro for an account not signed in.
     */
    @Test
    public void messenger() throws IOException {
        messengerserver.MessengerServer server = messengerserver.MessengerServer.start();
        try {
            System.out.println("messenger server: 127.0.0.1:" + server.getPort()
                    + "; each login code it issues is printed here as 'login code for +<number>: <code>'");
            show("messenger", Robolectric.buildActivity(com.mimezo.ui.LaunchActivity.class).setup().get());
        } finally {
            server.stop();
        }
    }

    /** Prints the visible texts of the activity's window and draws it into target/<name>.png. */
    public static void show(String name, Activity activity) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getName() + ")");
        printTexts(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream output = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        System.out.println("== drawn to target/" + name + ".png");
    }

    /** Prints each visible TextView's text (or, when empty, its hint), indented by tree depth. */
    public static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + text.getText());
            } else if (text.getHint() != null && text.getHint().length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + " (hint): " + text.getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent + " ");
            }
        }
    }
}
