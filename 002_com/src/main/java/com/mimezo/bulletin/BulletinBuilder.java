/*
 * Builds a bulletin, or, when kind is 1, renders a reflective member signature string. The Object
 * fields are shared by both modes and hold different types in each: when building they are a
 * ContainerProvider, Theme, LottieOptions and two ScreenActionHandlers; when describing they are a
 * member name, declaring Class, cache holder, parameter Class array and return Class.
 * createBulletin lays out an optional icon and text, fills a Bulletin, posts OnHideBulletin so
 * bulletins already shown hide, then adds a new BulletinView to the container. toString returns
 * the signature for kind 1.
 */
package com.mimezo.bulletin;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mimezo.animation3.SlideDirection;
import com.mimezo.animation3.SlidingPager;
import com.mimezo.pe.TaggedHolder;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.content.PlaceholderView;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.OnHideBulletin;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.login.ScreenActionHandler;
import com.mimezo.messenger.R;
import com.mimezo.passcode.OneShotLayoutListener;
import com.mimezo.signatures.DescriptorFormat;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.ContainerLayout;
import com.mimezo.messenger.BuildVars;
import com.mimezo.resources.ResourceHost;

import java.lang.ref.SoftReference;
import java.lang.reflect.Modifier;

public final class BulletinBuilder implements ResourceHost {

    /**
     * ContainerProvider when building; member name String when describing, filled from the owner's
     * class name if null.
     */
    public Object container;

    /**
     * Theme when building; the declaring Class when describing.
     */
    public Object owner;

    /**
     * Message shown in a ChipView, or the member name appended after the dot in describe.
     */
    public String text;

    /**
     * LottieOptions when building (non-null adds the icon and shifts the text); TaggedHolder
     * wrapping a soft-referenced 3-slot cache when describing.
     */
    public Object options;

    /**
     * Show listener when building; parameter types as Class[] when describing.
     */
    public Object showCallback;

    /**
     * Hide listener when building; return type Class when describing.
     */
    public Object hideCallback;

    /**
     * Copied into Bulletin.flags, or java.lang.reflect.Modifier bits for describe, which throws
     * when it is -1.
     */
    public int modifiers;

    // 1 when this instance describes a member signature, 0 when it builds a bulletin
    public int kind;

    /**
     * Puts the builder in describe mode; the caller must set owner, text, showCallback,
     * hideCallback and modifiers before describe runs.
     */
    public BulletinBuilder() {
        this.kind = 1;
    }

    /**
     * Returns the cached descriptor when present, otherwise builds "modifiers returnType
     * Owner.name(params)" with DescriptorFormat.DEFAULT and caches it. Non-verbose output drops
     * the return type and parameter names, giving e.g. "public static Owner.run()" for modifiers 9
     * and no parameters.
     */
    public String describe() {
        DescriptorFormat format = DescriptorFormat.DEFAULT;
        boolean useCache = cacheEnabled;
        int index = 0;
        String descriptor;
        // The first slot of the cached array holds the previously built descriptor
        if (useCache) {
            TaggedHolder holder = (TaggedHolder) this.options;
            // The first call only creates the holder and builds from scratch; if creating it
            // throws, the static flag turns caching off for every instance.
            if (holder == null) {
                try {
                    TaggedHolder created = new TaggedHolder(1, false);
                    String[] cache = new String[3];
                    created.payload = new SoftReference<>(cache);
                    this.options = created;
                } catch (Throwable ignored) {
                    cacheEnabled = false;
                }
                descriptor = null;
            } else {
                String[] cache = (String[]) ((SoftReference) holder.payload).get();
                // The soft reference may have been cleared under memory pressure, in which case
                // the descriptor is rebuilt.
                if (cache != null) {
                    descriptor = cache[0];
                } else {
                    descriptor = null;
                }
            }
        } else {
            descriptor = null;
        }

        if (descriptor == null) {
            StringBuffer buffer = new StringBuffer();
            int modifiers = this.modifiers;
            if (modifiers == -1) {
                // Throws a NullPointerException before anything is appended.
                throw null;
            }

            String modifierText = "";
            if (format.showModifiers) {
                // Example: modifiers 9 gives "public static", so the prefix is "public static ";
                // modifiers 0 gives an empty string and no trailing space.
                String modifierString = Modifier.toString(modifiers);
                if (modifierString.length() != 0) {
                    modifierText = modifierString.concat(" ");
                }
            }

            buffer.append(modifierText);
            if (format.verbose) {
                // Requires hideCallback to be a Class here; a listener object would fail the cast.
                Class returnType = (Class) this.hideCallback;
                buffer.append(DescriptorFormat.formatName(returnType, returnType.getName(), format.typeStyle));
            }

            if (format.verbose) {
                buffer.append(" ");
            }

            Class ownerType = (Class) this.owner;
            // The default name is stored back, so later calls reuse it instead of asking the class
            // again.
            if ((String) this.container == null) {
                this.container = ((Class) this.owner).getName();
            }

            buffer.append(DescriptorFormat.formatName(ownerType, (String) this.container, format.memberStyle));
            buffer.append(".");
            buffer.append(this.text);
            Class[] parameterTypes = (Class[]) this.showCallback;
            // Non-verbose hides the parameters: "()" for none, "(..)" for one or more. Verbose
            // lists every type joined by ", ".
            if (!format.verbose) {
                if (parameterTypes.length == 0) {
                    buffer.append("()");
                } else {
                    buffer.append("(..)");
                }
            } else {
                buffer.append("(");

                for (; index < parameterTypes.length; index++) {
                    if (index > 0) {
                        buffer.append(", ");
                    }

                    Class parameterType = parameterTypes[index];
                    buffer.append(DescriptorFormat.formatName(parameterType, parameterType.getName(), format.typeStyle));
                }

                buffer.append(")");
            }

            descriptor = buffer.toString();
        }

        if (cacheEnabled) {
            TaggedHolder holder = (TaggedHolder) this.options;
            // Reads the reference again because it may have been cleared since the lookup; a fresh
            // array is made so slot 0 can be stored.
            String[] cache = (String[]) ((SoftReference) holder.payload).get();
            if (cache == null) {
                cache = new String[3];
                holder.payload = new SoftReference<>(cache);
            }

            cache[0] = descriptor;
        }

        return descriptor;
    }

    /**
     * Fragment mode with an explicit theme; the container view is asked from the fragment each
     * time getContainer is called.
     */
    public BulletinBuilder(BaseFragment baseFragment, Theme theme) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(baseFragment, "baseFragment");
        this.container = new FragmentContainer(baseFragment);
        this.owner = theme;
    }

    /**
     * Static, so one failure to create a cache holder disables caching for all builders from then
     * on.
     */
    public static boolean cacheEnabled = true;

    public BulletinBuilder(ContainerLayout containerLayout, Theme theme) {
        this.kind = 0;
        this.container = new ViewContainer(containerLayout);
        this.owner = theme;
    }

    @Override
    public String toString() {
        // Only describe mode has a custom string; bulletin mode falls back to Object.toString.
        switch (this.kind) {
            case 1: {
                DescriptorFormat format = DescriptorFormat.DEFAULT;
                return this.describe();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Builds the Bulletin and, when the container exists, attaches its view; otherwise the
     * bulletin is returned with no view and nothing is shown.
     */
    public Bulletin createBulletin() {
        ContainerProvider container = (ContainerProvider) this.container;
        Theme theme = (Theme) this.owner;
        Intrinsics.checkNotNullParameter(container, "target");
        Bulletin bulletin = new Bulletin(container, theme);
        View containerView = container.getContainer();
        // Without a container view no content layout is made, so bulletin.layout stays null and
        // BulletinView adds no content.
        if (containerView != null) {
            Context context = containerView.getContext();
            Context context2 = containerView.getContext();
            FrameLayout frameLayout = new FrameLayout(context2);

            PlaceholderView lottie = null;
            LottieOptions lottieOptions = (LottieOptions) this.options;
            if (ToStringHelper.isNotNull(lottieOptions)) {
                Intrinsics.checkNotNull(context);
                lottie = new PlaceholderView(context);
                SlidingPager animation = new SlidingPager(R.raw.ic_sync_contacts_off_24_lottie, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24));
                // The same 24 dp animation is played in the opposite direction when reverse is
                // set.
                if (lottieOptions.reverse) {
                    animation.setDirectionAndJump(SlideDirection.EndToStart);
                }
                lottie.setAnimationDrawable(animation);
                // Plays at once if already laid out with no pending layout; otherwise playback
                // waits for a one-shot layout listener.
                if (lottie.isLaidOut() && !lottie.isLayoutRequested()) {
                    lottie.playAnimation();
                } else {
                    lottie.addOnLayoutChangeListener(new OneShotLayoutListener(lottie, 2));
                }
            }

            if (lottie != null) {
                frameLayout.addView(lottie, LayoutUtils.createFrame(DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), Gravity.START | Gravity.CENTER_VERTICAL));
            }

            String text = this.text;
            if (text != null) {
                Intrinsics.checkNotNull(context);
                ChipView chip = new ChipView(context, theme);
                chip.setText(text);
                chip.setTextSize(14);
                chip.setTextColor(ThemeColors.resolveColor(chip, "app_onSurfaceInverse"));

                int margin = 0;
                // The text starts after the icon: 24 dp icon plus 8 dp gap gives a 32 dp start
                // margin when options are set, and 0 when they are not.
                if ((LottieOptions) this.options != null) {
                    margin = DensityUtils.dpToPxInt(24) + DensityUtils.dpToPxInt(8);
                }

                frameLayout.addView(chip, LayoutUtils.createFrame(-1, -2, Gravity.START | Gravity.CENTER_VERTICAL, margin, 0, 0, 0));
            }
            bulletin.layout = frameLayout;
        }

        // Duration is always 3000 here, whatever the Bulletin constructor set.
        bulletin.duration = 3000;
        bulletin.flags = this.modifiers;
        bulletin.showListener = (ScreenActionHandler) this.showCallback;
        bulletin.hideListener = (ScreenActionHandler) this.hideCallback;

        // The container is asked again; for a fragment it may have changed since the layout step
        // above.
        ViewGroup viewGroup = container.getContainer();
        if (viewGroup == null) {
            if (BuildVars.LOGS_ENABLED) {
                AndroidLogger.defaultLogger.warn("Unable to show bulletin because container is null.");
            }
            return bulletin;
        } else {
            // Posted before the new view is added, so only bulletins already attached and
            // subscribed receive it and the new one does not hide itself.
            EventBus.GLOBAL.post(OnHideBulletin.INSTANCE);
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            BulletinView bulletinView = new BulletinView(bulletin, context);
            bulletin.view = bulletinView;
            viewGroup.addView(bulletinView, LayoutUtils.createFrame(-1, -2, Gravity.BOTTOM, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16)));
            return bulletin;
        }
    }

    /**
     * Same as the fragment constructor, but the theme is taken from the fragment.
     */
    public BulletinBuilder(BaseFragment baseFragment) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(baseFragment, "baseFragment");
        FragmentContainer fragmentContainer = new FragmentContainer(baseFragment);
        Theme theme = baseFragment.getFragmentTheme();
        this.container = fragmentContainer;
        this.owner = theme;
    }

    @Override
    public Theme getTheme() {
        return (Theme) this.owner;
    }

    @Override
    public int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }

}
