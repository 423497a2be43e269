/*
 * Forwards AXrLottie2Gif's start, progress and finish callbacks to managed code. The static block
 * binds the three native methods when the class initialises, before any instance exists. The
 * constructor then links the new Java object to its managed peer. Each callback passes its
 * arguments unchanged to its native method.
 */
package mono.com.aghajari.rlottie;

public class AXrLottie2Gif_Lottie2GifListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.aghajari.rlottie.AXrLottie2Gif.Lottie2GifListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onFinished:()V:GetOnFinishedHandler:Com.Aghajari.Rlottie.AXrLottie2Gif/ILottie2GifListenerInvoker, Lottie.Android\n" +
			"n_onProgress:(II)V:GetOnProgress_IIHandler:Com.Aghajari.Rlottie.AXrLottie2Gif/ILottie2GifListenerInvoker, Lottie.Android\n" +
			"n_onStarted:()V:GetOnStartedHandler:Com.Aghajari.Rlottie.AXrLottie2Gif/ILottie2GifListenerInvoker, Lottie.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Aghajari.Rlottie.AXrLottie2Gif+ILottie2GifListenerImplementor, Lottie.Android", AXrLottie2Gif_Lottie2GifListenerImplementor.class, __md_methods);
	}


	public AXrLottie2Gif_Lottie2GifListenerImplementor ()
	{
		super ();
		// Subclasses skip this step and activate their own managed type. The empty signature
		// string and empty argument array match the no-argument constructor.
		if (getClass () == AXrLottie2Gif_Lottie2GifListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Aghajari.Rlottie.AXrLottie2Gif+ILottie2GifListenerImplementor, Lottie.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public void onFinished ()
	{
		n_onFinished ();
	}

	private native void n_onFinished ();


	public void onProgress (int p0, int p1)
	{
		n_onProgress (p0, p1);
	}

	private native void n_onProgress (int p0, int p1);


	public void onStarted ()
	{
		n_onStarted ();
	}

	private native void n_onStarted ();

	private java.util.ArrayList refList;
	/**
	 * Keeps added objects reachable from this peer. The list is created on the first add, so while
	 * it is null nothing has been added and clearing does nothing.
	 */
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
