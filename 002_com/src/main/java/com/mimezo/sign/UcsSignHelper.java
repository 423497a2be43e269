/*
 * Gathers unrelated helper code behind one class that implements many small interfaces. It sends
 * HTTP POST and GET requests for NetworkCapability: post and get each build a request and pass it
 * to executeRequest, which builds a client, runs the call and copies code, headers and body into a
 * NetworkResponse. Other overrides answer media codec queries from MediaCodecList, look up a
 * KeyFactory, rebuild Firebase component lists or return fixed values. Static helpers animate and
 * lay out header views, build the settings menu list and turn strings into byte wrappers. The only
 * shared mutable state is the two static instance fields and the DiscoverController.instances
 * array filled by getCachedEnumValue.
 */
package com.mimezo.sign;

import com.mimezo.messenger.SharedConfig;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.components.ComponentRegistrar;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse;
import com.mimezo.dispatch3.r;
import com.mimezo.tasks.d20;
import com.mimezo.b4.g;
import com.mimezo.c3.b;
import com.mimezo.util.u;
import com.mimezo.header.StateTextViewConfiguration;
import com.mimezo.header.StateViewConfiguration;
import com.mimezo.header.CollapsingHeaderView;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.collections.ArrayUtils;
import com.mimezo.j1.d;
import com.mimezo.k9.t;
import com.mimezo.l8.j;
import com.mimezo.settings2.InputKind;
import com.mimezo.login2.AvatarImageView;
import com.mimezo.o9.k;
import com.mimezo.qo.m;
import com.mimezo.qo.n;
import com.mimezo.qo.s;
import com.mimezo.s3.o;
import com.mimezo.s3.v;
import com.mimezo.s3.y;
import com.mimezo.v8.c;
import com.mimezo.homecountry.ThrowableUtils;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.support.Strings;
import com.mimezo.support.AppUtils;
import com.mimezo.support.MathUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.MediaTypes;
import com.mimezo.content.ChipView;
import com.mimezo.discover.DiscoverController;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class UcsSignHelper implements
        b,
        g,
        c,
        u,
        d,
        com.mimezo.j3.a,
        com.mimezo.coroutines.CoroutineKey,
        j,
        NetworkCapability,
        o,
        com.mimezo.v8.d,
        com.mimezo.uf.b {
    /**
     * Volatile, so a reference published by one thread is seen by other threads without locking.
     */
    public static volatile UcsSignHelper sInstance;
    /**
     * Not volatile, unlike sInstance, so visibility across threads depends on the callers' own
     * synchronization.
     */
    public static UcsSignHelper sSecondaryInstance;

    // Installs the Huawei keystore provider through reflection.
    public UcsSignHelper() throws com.mimezo.zf.c {
        try {
            Class<?> clazz = Class.forName("com.huawei.security.keystore.HwUniversalKeyStoreProvider");
            Method method = clazz.getMethod("install");
            method.setAccessible(true);
            // Only these four reflection failures become com.mimezo.zf.c, with the cause's
            // message after the prefix; any other exception from the lookup or the call propagates
            // unchanged.
            method.invoke(clazz);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException ex) {
            throw new com.mimezo.zf.c(Strings.newBuilder("install HwKeyStore fail:").append(ex.getMessage()).toString());
        }
    }

    /**
     * Skips the keystore installation entirely; the argument is never read.
     */
    public UcsSignHelper(int ignored) {
    }

    @Override
    public MediaCodecInfo a(int index) {
        // Valid indices run from 0 to l() minus one, so callers loop over the count from l() and
        // fetch each codec here.
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public List b(ComponentRegistrar cr) {
        // The unchecked cast assumes every registered component is a com.mimezo.v8.a; another type
        // fails with ClassCastException in the loop.
        List<com.mimezo.v8.a> components = (List<com.mimezo.v8.a>) cr.getComponents();

        ArrayList<com.mimezo.v8.a> modifiedComponents = new ArrayList<>();

        // Order is kept: a list of a named component followed by an unnamed one comes back as the
        // rebuilt named one followed by the same unnamed object.
        for (com.mimezo.v8.a component : components) {
            String name = component.a;

            if (name != null) {
                // The copy keeps every field but the sixth, which becomes a k holding the name,
                // the constant 3 and the original component.
                com.mimezo.v8.a k = new com.mimezo.v8.a(
                        name,
                        component.b,
                        component.c,
                        component.d,
                        component.e,
                        new k(name, 3, component),
                        component.g
                );
                component = k;
            }

            modifiedComponents.add(component);
        }

        return modifiedComponents;
    }

    @Override
    public Object c(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider lets KeyFactory search all installed providers in preference order;
        // either path throws NoSuchAlgorithmException when nothing supports the algorithm.
        return provider == null
                ? KeyFactory.getInstance(algorithm)
                : KeyFactory.getInstance(algorithm, provider);
    }

    @Override
    public v d() {
        // Builds a new object on every call around the fixed value -9223372036854775807, one above
        // Long.MIN_VALUE.
        return new com.mimezo.s3.q(-9223372036854775807L);
    }

    @Override
    public long e() {
        // Wall-clock time, so it can jump backwards or forwards when the system clock is changed.
        return System.currentTimeMillis();
    }

    /**
     * Ignores the time; f, i, initConfig, m, o and v all have empty bodies here.
     */
    @Override
    public void f(long timeMs) {
    }

    @Override
    public boolean g(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // Matching is exact and case-sensitive, and the capabilities are not consulted, so only
        // the pair "secure-playback" with "video/avc" yields true.
        return "secure-playback".equals(name) && "video/avc".equals(mimeType);
    }

    @Override
    public Object get() {
        // Each call builds a new single-thread executor rather than sharing one between results.
        return new r(0, Executors.newSingleThreadExecutor());
    }

    @Override
    public boolean h(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    @Override
    public void i(v buffer) {
    }

    @Override
    public void initConfig(int payloadType, int note) {
    }

    @Override
    public long j(com.mimezo.s3.n format) {
        // Gives -1 for every format.
        return -1;
    }

    @Override
    public int l() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public void m() {
    }

    @Override
    public boolean n() {
        return false;
    }

    @Override
    public void o(int reason, Object render) {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // At call sites T is inferred as RuntimeException, so the compiler accepts the throw; the
        // cast is erased at runtime and the original throwable, checked or not, leaves unchanged.
        // The return type lets callers write throw rethrow(x) so the compiler sees the path end.
        throw (T) th;
    }

    @Override
    public String u(byte[] bytes) {
        // Malformed UTF-8 sequences are replaced with U+FFFD rather than causing an exception.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public void v() {
    }

    @Override
    public y y(int n, int n2) {
        return new com.mimezo.s3.l();
    }

    // Returns the instance for the index, creating it lazily.
    public DiscoverController getCachedEnumValue(int i) {
        DiscoverController[] instances = DiscoverController.instances;
        DiscoverController cached = instances[i];
        // Double-checked creation: the unlocked read serves the common case, and the second read
        // under the lock stops two threads that both saw null from each storing a new
        // DiscoverController. An index outside the array throws ArrayIndexOutOfBoundsException.
        if (cached == null) {
            DiscoverController obj;
            synchronized (this) {
                obj = instances[i];
                if (obj == null) {
                    obj = new DiscoverController(i);
                    instances[i] = obj;
                }
            }
            return obj;
        }
        return cached;
    }

    @Override
    public NetworkResponse post(NetworkRequest networkRequest) {
        networkRequest.getUrl();
        com.mimezo.rd.b.a();
        com.mimezo.fo.l mediaTypePattern = m.c;
        // The declared type carries a charset, so the branch below normally keeps utf-8 for both
        // the header and the encoding.
        m mediaType = MediaTypes.parse("application/json; charset=utf-8");
        String body = networkRequest.getBody();
        int requestBodyDefault = s.a;
        Charset charset = com.mimezo.fo.a.a;
        if (mediaType != null) {
            Charset declared = m.a(mediaType);
            // A media type with no charset gets "; charset=utf-8" appended, while the bytes are
            // still encoded with com.mimezo.fo.a.a. A declared charset is used for both.
            if (declared == null) {
                mediaType = MediaTypes.parse(mediaType + "; charset=utf-8");
            } else {
                charset = declared;
            }
        }
        // A null body from the request throws NullPointerException here.
        byte[] bytes = body.getBytes(charset);
        int length = bytes.length;
        com.mimezo.ro.d.a(bytes.length, 0, length);
        // The declared length is the encoded byte count, not the string length, so multi-byte
        // characters are counted correctly.
        com.mimezo.qo.r requestBody = new com.mimezo.qo.r(mediaType, length, bytes);
        d20 builder = new d20();
        builder.q(networkRequest.getUrl());
        // The request's headers are copied onto the builder before the method is set.
        builder.c = com.mimezo.qo.j.e(networkRequest.getHeaders()).d();
        builder.h("POST", requestBody);
        com.mimezo.e8.q raw = new com.mimezo.e8.q(builder);
        return executeRequest(raw);
    }

    public static NetworkResponse executeRequest(com.mimezo.e8.q raw) {
        try {
            n clientBuilder = new n();
            // Each call builds its own client, setting two of its settings to 10000 through the
            // same helper with the label "timeout".
            clientBuilder.s = com.mimezo.ro.f.b(10000L, "timeout");
            clientBuilder.t = com.mimezo.ro.f.b(10000L, "timeout");
            clientBuilder.f_2 = false;

            com.mimezo.qo.o client = new com.mimezo.qo.o(clientBuilder);
            try {
                com.mimezo.qo.u response = new com.mimezo.uo.l(client, raw).c();

                NetworkResponse resp = new NetworkResponse();
                // Status code, headers and, when present, the decoded body are copied; a response
                // without a body yields a NetworkResponse whose body is never set.
                resp.setCode(response.d);
                resp.setHeaders(response.f.h());
                com.mimezo.qo.w body = response.g;
                if (body != null) {
                    com.mimezo.gp.f source = body.g();

                    String responseBody;
                    try {
                        m mediaType = body.f();

                        Charset charset = null;
                        if (mediaType != null) {
                            charset = m.a(mediaType);
                        }
                        // A missing media type, or one without a charset, falls back to
                        // com.mimezo.fo.a.a for decoding.
                        if (charset == null) {
                            charset = com.mimezo.fo.a.a;
                        }
                        // On a read failure the catch below closes the source, attaches any close
                        // error as suppressed and rethrows the read error, so the stream is
                        // released on both paths.
                        responseBody = source.R(com.mimezo.ro.f.f(source, charset));
                    } catch (Throwable throwable) {
                        try {
                            source.close();
                        } catch (Throwable closeError) {
                            ThrowableUtils.addSuppressed(throwable, closeError);
                        }
                        throw throwable;
                    }
                    source.close();
                    resp.setBody(responseBody);
                }

                return resp;
            } catch (IOException hVar) {
                com.mimezo.rd.b.c("UCSSignHelper", "UCS http failed by exception");
                throw hVar;
            }
        } catch (Throwable thrown) {
            // Routing every throwable through rethrow lets checked exceptions escape although
            // neither this method nor the interface declares them.
            throw rethrow(thrown);
        }
    }

    @Override
    public NetworkResponse get(NetworkRequest networkRequest) {
        networkRequest.getUrl();
        com.mimezo.rd.b.a();
        // Same steps as post but with no body and no method call on the builder, so the request
        // keeps the method the builder starts with.
        d20 builder = new d20();
        builder.q(networkRequest.getUrl());
        builder.c = com.mimezo.qo.j.e(networkRequest.getHeaders()).d();
        com.mimezo.e8.q raw = new com.mimezo.e8.q(builder);
        return executeRequest(raw);
    }

    public static String getAccountName(int account) {
        // Account 0 maps to null; any other value, negative ones included, is passed to
        // Serializer.format with the label "account".
        return (account == 0) ? null : Serializer.format(account, "account");
    }

    public static final void applyViewTransform(View view, StateTextViewConfiguration stateTextViewConfiguration, StateTextViewConfiguration stateTextViewConfiguration2, float f) {
        int headerState = CollapsingHeaderView.DEFAULT_STATE;
        // The offset is the signed difference, so its sign follows which side is larger.
        // For left 16 and 24 the full offset is dpToPxInt(8). When the values are equal, the
        // earlier translation is left as it was.
        if (stateTextViewConfiguration2.left != stateTextViewConfiguration.left) {
            view.setTranslationX(MathUtils.lerp(0.0f, DensityUtils.dpToPxInt(stateTextViewConfiguration2.left - stateTextViewConfiguration.left), f));
        }
        // Vertical offset follows the same rule as the horizontal one.
        if (stateTextViewConfiguration2.top != stateTextViewConfiguration.top) {
            view.setTranslationY(MathUtils.lerp(0.0f, DensityUtils.dpToPxInt(stateTextViewConfiguration2.top - stateTextViewConfiguration.top), f));
        }
        if (stateTextViewConfiguration2.textSize != stateTextViewConfiguration.textSize) {
            // Scale runs from 1 toward the size ratio; the float cast keeps the division
            // fractional, so 15 over 20 gives 0.75 even for whole-number sizes. An original size
            // of 0 with a different target gives an infinite ratio.
            view.setScaleX(MathUtils.lerp(1.0f, (float) stateTextViewConfiguration2.textSize / stateTextViewConfiguration.textSize, f));
            // Y scale copies X so the text scales uniformly.
            view.setScaleY(view.getScaleX());
        }
    }

    public static final void applyViewTransformY(AvatarImageView avatarImageView, StateViewConfiguration stateViewConfiguration, StateViewConfiguration stateViewConfiguration2, float f) {
        int headerState = CollapsingHeaderView.DEFAULT_STATE;
        // Avatar variant: only vertical offset and size are animated; horizontal position is never
        // changed.
        if (stateViewConfiguration2.top != stateViewConfiguration.top) {
            avatarImageView.setTranslationY(MathUtils.lerp(0.0f, DensityUtils.dpToPxInt(stateViewConfiguration2.top - stateViewConfiguration.top), f));
        }
        if (stateViewConfiguration2.size != stateViewConfiguration.size) {
            avatarImageView.setScaleX(MathUtils.lerp(1.0f, (float) stateViewConfiguration2.size / stateViewConfiguration.size, f));
            avatarImageView.setScaleY(avatarImageView.getScaleX());
        }
    }

    public static final ArrayList buildMenuItems() {
        // The account section appears only with more than one account; each per-slot entry for
        // slots 0, 1 and 2 also needs that slot to be active.
        boolean z = UserConfig.getAccountCount() > 1;
        // Positions are fixed: each entry that does not apply is null in the array, there is one
        // unconditional null after AccountHint, and the array goes to ArrayUtils.asArrayList as it
        // is. The debug header shows when either logging flag is on.
        InputKind[] inputKindArr = new InputKind[]{SharedConfig.isUpdateAvailable() ? InputKind.InAppUpdate : null, InputKind.SavedMessages, InputKind.Contacts, z ? InputKind.HeaderAccount : null, (z && UserConfig.getInstance(0).isActive()) ? InputKind.Account1 : null, (z && UserConfig.getInstance(1).isActive()) ? InputKind.Account2 : null, (z && UserConfig.getInstance(2).isActive()) ? InputKind.Account3 : null, z ? InputKind.AccountHint : null, null, InputKind.HeaderInfo, InputKind.PhoneNumber, InputKind.Username, InputKind.Bio, InputKind.HeaderSettings, InputKind.NotificationsAndSounds, InputKind.PrivacyAndSecurity, InputKind.DataAndStorage, InputKind.ChatSettings, InputKind.StickersAndEmoji, InputKind.ChatFolders, InputKind.Devices, InputKind.Languages, InputKind.HeaderHelp, InputKind.AskAQuestion, InputKind.TermsOfService, InputKind.PrivacyPolicy, InputKind.Features, (BuildVars.LOGS_ENABLED || BuildVars.LOGS_NETWORK_ENABLED) ? InputKind.HeaderDebug : null, BuildVars.LOGS_ENABLED ? InputKind.DebugSendLogs : null, BuildVars.LOGS_ENABLED ? InputKind.DebugSendLastLogs : null, BuildVars.LOGS_ENABLED ? InputKind.DebugSendVoipLogs : null, BuildVars.LOGS_NETWORK_ENABLED ? InputKind.DebugSendNetworkLogs : null, BuildVars.LOGS_NETWORK_ENABLED ? InputKind.DebugSendLastNetworkLogs : null, BuildVars.LOGS_ENABLED ? InputKind.DebugClearLogs : null, InputKind.BuildInfo};
        return ArrayUtils.asArrayList(inputKindArr);
    }

    public static void applyMarginParams(ChipView chipView, StateTextViewConfiguration stateTextViewConfiguration) {
        Intrinsics.checkNotNullParameter(chipView, "view");
        ViewGroup.LayoutParams layoutParams = chipView.getLayoutParams();
        // Views whose layout params lack margins are left entirely untouched.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginParams.height = DensityUtils.dpToPxInt(stateTextViewConfiguration.height);
            marginParams.leftMargin = DensityUtils.dpToPxInt(stateTextViewConfiguration.left);
            int topMargin = DensityUtils.dpToPxInt(stateTextViewConfiguration.top);
            int headerState = CollapsingHeaderView.DEFAULT_STATE;
            // Status bar height is added so that, for example, a top of 10 dp sits at
            // dpToPxInt(10) plus statusBarHeight pixels from the parent's top.
            marginParams.topMargin = topMargin + AppUtils.statusBarHeight;
            marginParams.rightMargin = DensityUtils.dpToPxInt(stateTextViewConfiguration.right);
            chipView.setLayoutParams(marginParams);
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, matching the dp values used for the margins.
            chipView.setTextSize(1, stateTextViewConfiguration.textSize);
            TextViewUtils.setLineHeight(chipView, marginParams.height);
            // Resetting translation and scale clears what applyViewTransform may have set, so old
            // animation offsets do not stack on the new margins.
            chipView.setTranslationX(0.0f);
            chipView.setTranslationY(0.0f);
            chipView.setScaleX(1.0f);
            chipView.setScaleY(1.0f);
        }
    }

    @Override
    public Object q(t tVar) {
        // Fetches the com.mimezo.ga.g instance from tVar and wraps it in a new com.mimezo.ga.d on
        // each call.
        return new com.mimezo.ga.d(tVar.g(com.mimezo.ga.g.class));
    }

    public static com.mimezo.gp.g stringToBytes(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Charset charset = com.mimezo.fo.a.a;
        byte[] bytes = str.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        com.mimezo.gp.g aVar = new com.mimezo.gp.g(bytes);
        // The source string is stored beside its bytes in field c of the wrapper.
        aVar.c = str;
        return aVar;
    }

    public static com.mimezo.gp.g hexToBytes(String hexString) {
        // Odd lengths are rejected before allocation; an empty string yields an empty array.
        if (hexString.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: " + hexString);
        }
        byte[] bytes = new byte[hexString.length() / 2];
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            // Each output byte combines two characters: the first's value shifted left four bits
            // plus the second's, and the byte cast keeps only the low eight bits. A six-character
            // string gives three bytes.
            int high = com.mimezo.hp.b.a(hexString.charAt(i * 2)) << 4;
            bytes[i] = (byte) (com.mimezo.hp.b.a(hexString.charAt(i * 2 + 1)) + high);
        }
        return new com.mimezo.gp.g(bytes);
    }
}
