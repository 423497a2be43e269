/*
 * Configures the app-wide Glide instance. It gives the in-memory resource cache and the bitmap
 * pool the same fixed byte budget, and limits Glide's logging to errors.
 */
package ae.lanlerex.news

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class TwNewsGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        (50 * 1024 * 1024).let {
            builder.setMemoryCache(LruResourceCache(it.toLong()))
            builder.setBitmapPool(LruBitmapPool(it.toLong()))
        }

        builder.setLogLevel(Log.ERROR)
    }
}
