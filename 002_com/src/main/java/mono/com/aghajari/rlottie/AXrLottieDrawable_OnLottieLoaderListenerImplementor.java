/*
 * Passes AXrLottieDrawable's onLoaded callback to managed code. Registration in the static block
 * binds the single native method. The constructor attaches the instance to its managed peer, and
 * onLoaded forwards the drawable unchanged.
 */
package mono.com.aghajari.rlottie;

public class AXrLottieDrawable_OnLottieLoaderListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.aghajari.rlottie.AXrLottieDrawable.OnLottieLoaderListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onLoaded:(Lcom/aghajari/rlottie/AXrLottieDrawable;)V:GetOnLoaded_Lcom_aghajari_rlottie_AXrLottieDrawable_Handler:Com.Aghajari.Rlottie.AXrLottieDrawable/IOnLottieLoaderListenerInvoker, Lottie.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Aghajari.Rlottie.AXrLottieDrawable+IOnLottieLoaderListenerImplementor, Lottie.Android", AXrLottieDrawable_OnLottieLoaderListenerImplementor.class, __md_methods);
	}


	public AXrLottieDrawable_OnLottieLoaderListenerImplementor ()
	{
		super ();
		if (getClass () == AXrLottieDrawable_OnLottieLoaderListenerImplementor.class) {
			// This runs just when the instance is exactly this class. The empty signature and
			// argument array select the managed no-argument constructor.
			mono.android.TypeManager.Activate ("Com.Aghajari.Rlottie.AXrLottieDrawable+IOnLottieLoaderListenerImplementor, Lottie.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public void onLoaded (com.aghajari.rlottie.AXrLottieDrawable p0)
	{
		n_onLoaded (p0);
	}

	private native void n_onLoaded (com.aghajari.rlottie.AXrLottieDrawable p0);

	/**
	 * Holds objects handed to monodroidAddReference. It stays null until the first add.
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
