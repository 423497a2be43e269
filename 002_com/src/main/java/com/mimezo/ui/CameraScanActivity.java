package com.mimezo.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.camera.QrCamera;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.messenger.deeplinks.CombinedDeeplinkProcessor;
import com.mimezo.ui.Components.LayoutHelper;

/**
 * The QR scanner: while the screen is shown, the camera reads QR codes (see QrCamera) and each text
 * read goes to the screen's delegate, or else to the link processors added to
 * {@link #deeplinkProcessor}, which act on a link they take (the screen stays for the next code
 * until one of them closes it).
 */
public class CameraScanActivity extends BaseFragment implements QrCamera.Listener {

    /** Whoever handles the codes read instead of the link processors. */
    public interface CameraScanActivityDelegate {
        /** A code was read and, with manual processing, processed. */
        default void didFindQr(String link) {
        }

        /** Processes the code read and runs onLoadEnd when done; true when it takes the code (the screen closes). */
        default boolean processQr(String link, Runnable onLoadEnd) {
            return false;
        }
    }

    public final CombinedDeeplinkProcessor deeplinkProcessor = new CombinedDeeplinkProcessor();

    private CameraScanActivityDelegate delegate;
    private boolean manualProcessResult;
    private CharSequence subtitle;
    private TextView subtitleView;
    /** A code is being processed: the codes read meanwhile are dropped. */
    private boolean processing;

    public CameraScanActivity(int type) {
        super();
    }

    /** Opens the scanner over {@code parent}; the codes it reads go to {@code delegate}. */
    public static void showAsSheet(BaseFragment parent, boolean gallery, int type, CameraScanActivityDelegate delegate) {
        CameraScanActivity scanner = new CameraScanActivity(type);
        scanner.setDelegate(delegate);
        parent.presentFragment(scanner);
    }

    public void setDelegate(CameraScanActivityDelegate delegate) {
        this.delegate = delegate;
    }

    /** The delegate processes each code (processQr) before it is told of it (didFindQr). */
    public void setManualProcessResult(boolean manualProcessResult) {
        this.manualProcessResult = manualProcessResult;
    }

    public void setSubtitleSpannable(CharSequence text) {
        subtitle = text;
        if (subtitleView != null) {
            subtitleView.setText(text);
        }
    }

    @Override
    public View createView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.BLACK);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setText(LocaleController.getString("ScanQrCodeTitle", R.string.ScanQrCodeTitle));
        texts.addView(title);
        subtitleView = new TextView(context);
        subtitleView.setTextColor(Color.WHITE);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        subtitleView.setGravity(Gravity.CENTER_HORIZONTAL);
        subtitleView.setText(subtitle);
        texts.addView(subtitleView);
        frame.addView(texts, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 24, 0, 24, 48));
        fragmentView = frame;
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        QrCamera.open(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        QrCamera.close(this);
    }

    @Override
    public void onFragmentDestroy() {
        QrCamera.close(this);
        super.onFragmentDestroy();
    }

    /** A code read by the camera, on the UI thread. */
    @Override
    public void onQrRead(String text) {
        if (processing) {
            return;
        }
        if (delegate != null) {
            if (!manualProcessResult) {
                delegate.didFindQr(text);
                finishFragment();
                return;
            }
            processing = true;
            if (delegate.processQr(text, () -> {
                processing = false;
                delegate.didFindQr(text);
            })) {
                finishFragment();
            }
            return;
        }
        processing = true;
        deeplinkProcessor.open(text, acted -> {
            processing = false;
            return kotlin.Unit.INSTANCE;
        });
    }
}
