/*
 * Java-side peer for the GIF texture view's placeholder drawing callback: the static block
 * registers the native drawing method with the Mono runtime under the managed type name, and each
 * onDrawPlaceholder call hands its Canvas straight to managed code.
 */
package mono.pl.droidsonroids.gif;

public class GifTextureView_PlaceholderDrawListenerImplementor
	implements
		mono.android.IGCUserPeer,
		pl.droidsonroids.gif.GifTextureView.PlaceholderDrawListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry gives the native method name, its JNI signature (takes a Canvas and returns
		// void), and the managed handler getter and invoker type.
		__md_methods = 
			"n_onDrawPlaceholder:(Landroid/graphics/Canvas;)V:GetOnDrawPlaceholder_Landroid_graphics_Canvas_Handler:PL.Droidsonroids.Gif.GifTextureView/IPlaceholderDrawListenerInvoker, AndroidGifDrawable\n" +
			"";
		mono.android.Runtime.register ("PL.Droidsonroids.Gif.GifTextureView+IPlaceholderDrawListenerImplementor, AndroidGifDrawable", GifTextureView_PlaceholderDrawListenerImplementor.class, __md_methods);
	}


	public GifTextureView_PlaceholderDrawListenerImplementor ()
	{
		super ();
		if (getClass () == GifTextureView_PlaceholderDrawListenerImplementor.class)
			mono.android.TypeManager.Activate ("PL.Droidsonroids.Gif.GifTextureView+IPlaceholderDrawListenerImplementor, AndroidGifDrawable", "", this, new java.lang.Object[] {  });
	}


	public void onDrawPlaceholder (android.graphics.Canvas p0)
	{
		n_onDrawPlaceholder (p0);
	}

	private native void n_onDrawPlaceholder (android.graphics.Canvas p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the held references but keeps the list; does nothing if nothing was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
