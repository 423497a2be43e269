/*
 * Glide request options whose chained calls keep the GlideOptions type instead of falling back to
 * the base RequestOptions. Static factories create a new instance and apply one setting to it. Six
 * no-argument factories (center crop, center inside, circle crop, fit center, no animation, no
 * transformation) instead build their instance once, mark it with autoClone, and return that same
 * shared object on every later call. Every instance method delegates to the superclass and casts
 * the result back, which works because the base method returns either this object or a clone of
 * it, and a clone keeps the runtime class GlideOptions.
 */
package ae.lanlerex.news;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
    @CheckResult
    @NonNull
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        // A new instance on each call, because the result depends on the argument and so cannot be
        // shared like the cached factories below.
        return new GlideOptions().transform(transformation);
    }

    /**
     * Stays null until the first centerCropTransform call, then holds the one shared instance that
     * every later call returns.
     */
    private static GlideOptions centerCropOptions = null;
    @CheckResult
    @NonNull
    public static GlideOptions centerCropTransform() {
        if (centerCropOptions == null) {
            // autoClone makes a later modifying call on this shared object work on a clone, so a
            // caller chaining more options onto it cannot change what other callers get.
            centerCropOptions = new GlideOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    private static GlideOptions centerInsideOptions = null;
    @CheckResult
    @NonNull
    public static GlideOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            // Built and cached the same way as centerCropOptions.
            centerInsideOptions = new GlideOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    private static GlideOptions circleCropOptions = null;
    @CheckResult
    @NonNull
    public static GlideOptions circleCropTransform() {
        if (circleCropOptions == null) {
            // Built and cached the same way as centerCropOptions.
            circleCropOptions = new GlideOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return new GlideOptions().decode(clazz);
    }

    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new GlideOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
        // The annotation limits the quality to the range 0 through 100, inclusive.
        return new GlideOptions().encodeQuality(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@DrawableRes int resId) {
        return new GlideOptions().error(resId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        return new GlideOptions().error(drawable);
    }

    private static GlideOptions fitCenterOptions = null;
    @CheckResult
    @NonNull
    public static GlideOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            // Built and cached the same way as centerCropOptions.
            fitCenterOptions = new GlideOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        return new GlideOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static GlideOptions frameOf(@IntRange(from = 0) long value) {
        // The annotation requires a value that is not negative.
        return new GlideOptions().frame(value);
    }

    private static GlideOptions noAnimationOptions = null;
    @CheckResult
    @NonNull
    public static GlideOptions noAnimation() {
        if (noAnimationOptions == null) {
            // dontAnimate is applied once here, and the instance is then shared like the other
            // cached options.
            noAnimationOptions = new GlideOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions;
    }

    private static GlideOptions noTransformationOptions = null;
    @CheckResult
    @NonNull
    public static GlideOptions noTransformation() {
        if (noTransformationOptions == null) {
            // dontTransform is applied once here, and the instance is then shared like the other
            // cached options.
            noTransformationOptions = new GlideOptions().dontTransform().autoClone();
        }
        return noTransformationOptions;
    }

    @CheckResult
    @NonNull
    public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
        // The type parameter ties the value's type to the option's type, so a mismatched pair does
        // not compile.
        return new GlideOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int size) {
        // A single size sets both dimensions, so overrideOf(200) asks for a 200 by 200 load.
        return new GlideOptions().override(size);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@DrawableRes int resId) {
        return new GlideOptions().placeholder(resId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideOptions signatureOf(@NonNull Key key) {
        return new GlideOptions().signature(key);
    }

    @CheckResult
    @NonNull
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0, to = 1) float value) {
        // The multiplier scales the target size and must lie between 0 and 1; for example, 0.5
        // with a 400 by 300 target loads about 200 by 150.
        return new GlideOptions().sizeMultiplier(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        // Passing true makes the request bypass Glide's memory cache, while false keeps the
        // default lookup.
        return new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
        return new GlideOptions().timeout(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> o) {
        // Merges the settings of the other options object into this one and returns the result
        // typed as GlideOptions so chaining continues.
        return (GlideOptions) super.apply(o);
    }

    @Override
    @NonNull
    public GlideOptions autoClone() {
        // Returns this object marked so that later modifications work on a clone, as used by the
        // cached static factories.
        return (GlideOptions) super.autoClone();
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // Returns a copy whose later changes do not affect this object; the cast holds because
        // cloning preserves the runtime class.
        return (GlideOptions) super.clone();
    }
    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (GlideOptions) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@DrawableRes int id) {
        return (GlideOptions) super.error(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@DrawableRes int id) {
        return (GlideOptions) super.fallback(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions frame(@IntRange(from = 0) long value) {
        return (GlideOptions) super.frame(value);
    }

    @Override
    @NonNull
    public GlideOptions lock() {
        // Freezes the options, so a later change throws unless autoClone was set, in which case
        // the change works on a clone.
        return (GlideOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        // When the flag is true, the load is served only from cache and does not fall back to
        // fetching the source.
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() {
        // The optional* forms, down to optionalTransform, skip resource types the transformation
        // cannot handle instead of making the load fail, unlike centerCrop and transform above and
        // below.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <T> GlideOptions optionalTransform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        // Binds the transformation to one resource class; the generic parameter makes the class
        // and the transformation agree on type.
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        // Width and height are set independently here, unlike the single-size overload below.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int id) {
        return (GlideOptions) super.placeholder(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <T> GlideOptions set(@NonNull Option<T> option, @NonNull T value) {
        // Stores the value under the given option key; other option setters in this class also
        // store their settings this way.
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        // A null theme is allowed by the annotation.
        return (GlideOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions timeout(@IntRange(from = 0) int timeout) {
        return (GlideOptions) super.timeout(timeout);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // Replaces any earlier bitmap transformation set on these options rather than adding to
        // it.
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public <T> GlideOptions transform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @SuppressWarnings("unchecked")
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // The transformations are combined and applied in the order given.
        return (GlideOptions) super.transform(transformations);
    }

    @Override
    @Deprecated
    @SuppressWarnings("unchecked")
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Kept only as a deprecated twin of the varargs transform above and delegates to the
        // superclass in the same way.
        return (GlideOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions useAnimationPool(boolean flag) {
        // Passes the flag to the superclass setting that controls use of the animation executor
        // pool.
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        // Passes the flag to the superclass setting that controls use of the unlimited source
        // executor pool.
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }
}
