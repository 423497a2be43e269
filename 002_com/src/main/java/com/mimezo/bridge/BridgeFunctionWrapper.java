/*
 * Packs three unrelated two-argument actions into one function object: kind picks the branch, and
 * target and extra hold the objects that branch casts and uses. Kind 0 turns a web page's JSON
 * body into a tracked event tagged with the WebView's current host, then answers the page callback
 * with "{}" or an error object. Kind 1 clears a layout's pending transition target and schedules a
 * delayed transition. Any other kind posts a text-watcher task to an edit field. Every path
 * returns n.a, and any Throwable is rethrown unchanged.
 */
package com.mimezo.bridge;

import android.graphics.PointF;
import android.net.Uri;
import android.text.TextWatcher;

import com.mimezo.calls.ParticipantLayout;
import com.mimezo.chatui.WatcherTask;
import com.mimezo.content.EditTextField;
import com.mimezo.events.DiscoverWebViewEvent;
import com.mimezo.core2.n;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.schema.GroupCallParticipant;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks.TransitionRunnable;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.callbacks2.l;
import com.mimezo.callbacks2.p;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeFunctionWrapper implements p {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The constructor takes target before kind, unlike the field order. target and extra must have
     * the types the chosen kind casts them to, or i throws ClassCastException.
     */
    public BridgeFunctionWrapper(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        try {
            switch (this.kind) {
                case 0:
                    DiscoverWebBridge bridge = (DiscoverWebBridge) this.target;
                    String path = (String) this.extra;
                    JSONObject p02 = (JSONObject) p0;
                    l callback2 = (l) p1;
                    Intrinsics.checkNotNullParameter(p02, "body");
                    Intrinsics.checkNotNullParameter(callback2, "callback");
                    String event;
                    JSONObject par;
                    String host;
                    try {
                        // A missing "event" key makes getString throw, which lands in the catch
                        // below. A missing "parameters" object only leaves par null.
                        event = p02.getString("event");
                        Intrinsics.checkNotNullExpressionValue(event, "getString(...)");
                        par = p02.optJSONObject("parameters");
                        String url = bridge.webLayer.getWebView().getUrl();
                        if (url != null) {
                            Uri uri = Uri.parse(url);
                            // host stays null when the WebView has no URL or the parsed URI has no
                            // host; the check below answers that case with an error.
                            host = (uri != null) ? uri.getHost() : null;
                        } else {
                            host = null;
                        }
                    } catch (JSONException e) {
                        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(bridge).warn("track(" + path + ") - Unable to parse parameters.");
                        JSONObject data2 = new JSONObject().put("error", "Unable to parse parameters");
                        Intrinsics.checkNotNullExpressionValue(data2, "put(...)");
                        String json = data2.toString();
                        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                        callback2.a(new Response(json));
                        return n.a;
                    }
                    if (host == null) {
                        JSONObject data = new JSONObject().put("error", "Unable to detect current URL.");
                        Intrinsics.checkNotNullExpressionValue(data, "put(...)");
                        String jSONObject2 = data.toString();
                        Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
                        callback2.a(new Response(jSONObject2));
                        return n.a;
                    }
                    Logger2.track(
                            new DiscoverWebViewEvent(par,
                                    event,
                                    host
                            ),
                            UserConfig.current);
                    // An empty JSON object tells the page the call succeeded.
                    callback2.a(new Response("{}"));
                    return n.a;
                case 1:
                    ParticipantLayout rootView = (ParticipantLayout) this.target;
                    GroupCallParticipant transitionInfo = (GroupCallParticipant) this.extra;
                    // Unboxing throws NullPointerException if p0 is null.
                    int viewType2 = (Integer) p0;
                    PointF relativeCoords = (PointF) p1;
                    Intrinsics.checkNotNullParameter(relativeCoords, "target");
                    // The pending target is cleared at once, before the delayed TransitionRunnable
                    // runs with the new coordinates, which are posted with a delay of 16.
                    rootView.transitionController.pendingTarget = null;
                    AppUtils.postDelayed(new TransitionRunnable(rootView, transitionInfo, relativeCoords, viewType2, 3), 16L);
                    break;
                default:
                    EditTextField field = (EditTextField) this.target;
                    AtomicReference isCallback = (AtomicReference) this.extra;
                    TextWatcher watcher = (TextWatcher) p0;
                    CharSequence text = (CharSequence) p1;
                    Intrinsics.checkNotNullParameter(watcher, "watcher");
                    Intrinsics.checkNotNullParameter(text, "text");
                    // Posting to the EditText's queue runs the WatcherTask later rather than
                    // inside this call.
                    field.editText.post(new WatcherTask(field, watcher, isCallback, 16));
                    break;
            }
            return n.a;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // Erasure makes the cast to T a no-op, so the original Throwable is thrown. The
        // RuntimeException return type only lets callers write throw.
        throw (T) th;
    }
}
