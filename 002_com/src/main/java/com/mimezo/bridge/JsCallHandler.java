/*
 * Dispatches web-page calls by kind; each call receives the JSON body and a callback. Kind 0 opens
 * a QR scanner and leaves the answer to a BridgeCallbackHandler. Kind 1 sets the parent fragment's
 * flag to false, kind 2 enables or disables the web container, kind 3 saves and tracks the
 * start-screen preference, and kind 4 opens an app URL. Any other kind shares text through the
 * system chooser. Replies are Response objects holding JSON: "{}" on success, or an object with an
 * "error" message.
 */
package com.mimezo.bridge;

import android.content.Context;
import android.content.Intent;

import com.mimezo.chatui.ScanQrFragment;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.events.SettingsUpdateEvent;
import com.mimezo.core2.n;
import com.mimezo.messenger.R;
import com.mimezo.miniapp.UrlOpener;
import com.mimezo.support.Strings2;
import com.mimezo.tasks2.AvailabilityState;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.callbacks2.l;
import com.mimezo.callbacks2.p;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class JsCallHandler implements p {
    public final int kind;
    public final DiscoverWebBridge bridge;

    public JsCallHandler(DiscoverWebBridge bridge, int kind) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        try {
            int i = this.kind;
            n unit = n.a;
            DiscoverWebBridge discoverWebBridge = this.bridge;
            switch (i) {
                case 0:
                    JSONObject p02 = (JSONObject) p0;
                    l callback0 = (l) p1;
                    // Kinds 0 and 1 ignore the body but still require it to be non-null.
                    Intrinsics.checkNotNullParameter(p02, "<unused var>");
                    Intrinsics.checkNotNullParameter(callback0, "callback");
                    ScanQrFragment scanQrFragment = new ScanQrFragment();
                    BridgeCallbackHandler bridgeCallbackHandler = new BridgeCallbackHandler(callback0, discoverWebBridge);
                    // The callback is not called here. It travels inside the BridgeCallbackHandler
                    // added to the scanner's throttle list, which answers it through its own path.
                    scanQrFragment.throttle.add(bridgeCallbackHandler);
                    discoverWebBridge.parentFragment.presentFragment(scanQrFragment);
                    return unit;
                case 1:
                    JSONObject p03 = (JSONObject) p0;
                    l callback1 = (l) p1;
                    Intrinsics.checkNotNullParameter(p03, "<unused var>");
                    Intrinsics.checkNotNullParameter(callback1, "callback");
                    discoverWebBridge.parentFragment.setFlag(Boolean.FALSE);
                    callback1.a(new Response("{}"));
                    return unit;
                case 2:
                    JSONObject p04 = (JSONObject) p0;
                    l callback2 = (l) p1;
                    Intrinsics.checkNotNullParameter(p04, "body");
                    Intrinsics.checkNotNullParameter(callback2, "callback");
                    // "disabled" defaults to true, so a body without it disables the container,
                    // while {"disabled": false} enables it.
                    boolean z = !p04.optBoolean("disabled", true);
                    discoverWebBridge.webLayer.container.setEnabled(z);
                    callback2.a(new Response("{}"));
                    return unit;
                case 3:
                    JSONObject p05 = (JSONObject) p0;
                    l callback3 = (l) p1;
                    Intrinsics.checkNotNullParameter(p05, "body");
                    Intrinsics.checkNotNullParameter(callback3, "callback");
                    MessagesController messages = discoverWebBridge.parentFragment.getMessages();
                    boolean z2 = p05.optBoolean("discoverAsStartScreen", false);
                    AvailabilityState availabilityState = z2 ? AvailabilityState.Enabled : AvailabilityState.Disabled;
                    int previous = messages.discoverByDefault;
                    // Only the bits of the old value inside mask 60 (bits 2 to 5) survive, and the
                    // state's code is ORed in. For example, previous 7 keeps 7 & 60 = 4 before the
                    // code is added.
                    messages.discoverByDefault = (previous & 60) | availabilityState.code;
                    // commit writes the preference synchronously, so the stored value matches the
                    // field before the event is tracked and the page is answered.
                    messages.preferences.edit().putInt("discoverByDefault", messages.discoverByDefault).commit();
                    Logger2.track(new SettingsUpdateEvent(z2), UserConfig.current);
                    callback3.a(new Response("{}"));
                    return unit;
                case 4:
                    JSONObject p06 = (JSONObject) p0;
                    l callback4 = (l) p1;
                    Intrinsics.checkNotNullParameter(p06, "body");
                    Intrinsics.checkNotNullParameter(callback4, "callback");
                    String optString = p06.optString("appUrl", "");
                    String optString2 = p06.optString("tag", "");
                    // An empty tag becomes null, so UrlOpener gets null rather than "". appUrl
                    // defaults to an empty string.
                    String str = optString2 == null || optString2.length() == 0 ? null : optString2;
                    int defaultKind = DiscoverDialog.DEFAULT_KIND;
                    BaseFragment baseFragment = discoverWebBridge.parentFragment;
                    Intrinsics.checkNotNull(optString);
                    // The page is answered with "{}" right after the link is handed off, without
                    // waiting for it to open.
                    UrlOpener.openLink(baseFragment, false, optString, str);
                    callback4.a(new Response("{}"));
                    return unit;
                default:
                    JSONObject p07 = (JSONObject) p0;
                    l callback5 = (l) p1;
                    Intrinsics.checkNotNullParameter(p07, "body");
                    Intrinsics.checkNotNullParameter(callback5, "callback");
                    // Missing keys read as empty strings. For example, text "hi" without url gives
                    // "hi\n", which the trim below reduces to "hi". With neither key the string is
                    // just "\n".
                    String text = p07.optString("text") + "\n" + p07.optString("url");
                    char[] chars = new char[]{'\n'};
                    Intrinsics.checkNotNullParameter(text, "<this>");
                    // Drops trailing line breaks; stays empty when nothing else is left
                    CharSequence charSequence = "";
                    int index = text.length() - 1;
                    if (index >= 0) {
                        // Walks back from the last character. The first character that is not a
                        // newline ends the scan and keeps the prefix through it; reaching index 0
                        // on newlines alone leaves the empty result.
                        for (;;) {
                            int previousIndex = index - 1;
                            char c = text.charAt(index);
                            int matched = -1;
                            for (int j = 0; j < chars.length; j++) {
                                if (c == chars[j]) {
                                    matched = j;
                                    break;
                                }
                            }
                            if (matched < 0) {
                                charSequence = text.subSequence(0, index + 1);
                                break;
                            }
                            if (previousIndex < 0) {
                                break;
                            }
                            index = previousIndex;
                        }
                    }
                    String str2 = charSequence.toString();
                    // Only an all-newline string ends up here, for example when neither text nor
                    // url is given. A leading newline, as with url alone, is kept.
                    if (str2.length() == 0) {
                        JSONObject jSONObject = new JSONObject().put("error", "`text` or `url` parameters is not specified!");
                        Intrinsics.checkNotNullExpressionValue(jSONObject, "put(...)");
                        String jSONObject2 = jSONObject.toString();
                        Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
                        callback5.a(new Response(jSONObject2));
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", str2);
                        // The subject extra is set only when the body has a title key, even if its
                        // value is empty.
                        if (p07.has("title")) {
                            intent.putExtra("android.intent.extra.SUBJECT", p07.optString("title"));
                        }
                        String string = Strings2.getString(R.string.Share);
                        Context context = discoverWebBridge.parentFragment.getContext();
                        // Without a context no chooser is started, and the page gets an error
                        // instead of "{}".
                        if (context != null) {
                            context.startActivity(Intent.createChooser(intent, string));
                            callback5.a(new Response("{}"));
                        } else {
                            JSONObject jSONObject3 = new JSONObject().put("error", "Unable to get activity instance");
                            Intrinsics.checkNotNullExpressionValue(jSONObject3, "put(...)");
                            String jSONObject4 = jSONObject3.toString();
                            Intrinsics.checkNotNullExpressionValue(jSONObject4, "toString(...)");
                            callback5.a(new Response(jSONObject4));
                        }
                    }
                    return unit;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
