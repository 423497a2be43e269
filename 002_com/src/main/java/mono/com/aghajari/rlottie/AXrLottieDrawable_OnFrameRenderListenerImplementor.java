/*
 * Bridges AXrLottieDrawable's render listener to managed code. onUpdate reports an update, and
 * renderFrame lets the managed side supply the Bitmap for a frame. The static block registers both
 * native methods with the Mono runtime. The constructor links each instance to its managed peer,
 * and the public methods forward their arguments unchanged.
 */
package mono.com.aghajari.rlottie;

public class AXrLottieDrawable_OnFrameRenderListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.aghajari.rlottie.AXrLottieDrawable.OnFrameRenderListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// In the signature (Lcom/aghajari/rlottie/AXrLottieDrawable;IJZ)V the types read in order:
		// a drawable, an int, a long and a boolean, returning void. These match onUpdate's
		// parameters.
		__md_methods = 
			"n_onUpdate:(Lcom/aghajari/rlottie/AXrLottieDrawable;IJZ)V:GetOnUpdate_Lcom_aghajari_rlottie_AXrLottieDrawable_IJZHandler:Com.Aghajari.Rlottie.AXrLottieDrawable/IOnFrameRenderListenerInvoker, Lottie.Android\n" +
			"n_renderFrame:(Lcom/aghajari/rlottie/AXrLottieDrawable;Landroid/graphics/Bitmap;I)Landroid/graphics/Bitmap;:GetRenderFrame_Lcom_aghajari_rlottie_AXrLottieDrawable_Landroid_graphics_Bitmap_IHandler:Com.Aghajari.Rlottie.AXrLottieDrawable/IOnFrameRenderListenerInvoker, Lottie.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Aghajari.Rlottie.AXrLottieDrawable+IOnFrameRenderListenerImplementor, Lottie.Android", AXrLottieDrawable_OnFrameRenderListenerImplementor.class, __md_methods);
	}


	public AXrLottieDrawable_OnFrameRenderListenerImplementor ()
	{
		super ();
		if (getClass () == AXrLottieDrawable_OnFrameRenderListenerImplementor.class) {
			// Activation is skipped for subclasses, which activate their own managed type instead.
			mono.android.TypeManager.Activate ("Com.Aghajari.Rlottie.AXrLottieDrawable+IOnFrameRenderListenerImplementor, Lottie.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public void onUpdate (com.aghajari.rlottie.AXrLottieDrawable p0, int p1, long p2, boolean p3)
	{
		n_onUpdate (p0, p1, p2, p3);
	}

	private native void n_onUpdate (com.aghajari.rlottie.AXrLottieDrawable p0, int p1, long p2, boolean p3);


	public android.graphics.Bitmap renderFrame (com.aghajari.rlottie.AXrLottieDrawable p0, android.graphics.Bitmap p1, int p2)
	{
		// Whatever Bitmap the native handler returns, which may or may not be p1, goes back to the
		// drawable unchanged.
		return n_renderFrame (p0, p1, p2);
	}

	private native android.graphics.Bitmap n_renderFrame (com.aghajari.rlottie.AXrLottieDrawable p0, android.graphics.Bitmap p1, int p2);

	/**
	 * Created on the first add, and holds added objects until it is cleared.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
