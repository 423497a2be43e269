/*
 * Relays the five frame-lifecycle callbacks of AXrLottieDrawable (start, frame change, repeat,
 * stop, recycle) to managed code. Class initialisation registers the native methods with the Mono
 * runtime. Construction ties the Java instance to its managed peer. Every public callback hands
 * its arguments straight to the matching native method, and the managed side decides what happens
 * next.
 */
package mono.com.aghajari.rlottie;

public class AXrLottieDrawable_OnFrameChangedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.aghajari.rlottie.AXrLottieDrawable.OnFrameChangedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// There are five entries, one for each n_ method below, and each carries that method's JNI
		// signature. For example, (IZ)V means an int and a boolean returning void, which matches
		// onRepeat(int, boolean).
		__md_methods = 
			"n_onFrameChanged:(Lcom/aghajari/rlottie/AXrLottieDrawable;I)V:GetOnFrameChanged_Lcom_aghajari_rlottie_AXrLottieDrawable_IHandler:Com.Aghajari.Rlottie.AXrLottieDrawable/IOnFrameChangedListenerInvoker, Lottie.Android\n" +
			"n_onRecycle:()V:GetOnRecycleHandler:Com.Aghajari.Rlottie.AXrLottieDrawable/IOnFrameChangedListenerInvoker, Lottie.Android\n" +
			"n_onRepeat:(IZ)V:GetOnRepeat_IZHandler:Com.Aghajari.Rlottie.AXrLottieDrawable/IOnFrameChangedListenerInvoker, Lottie.Android\n" +
			"n_onStart:()V:GetOnStartHandler:Com.Aghajari.Rlottie.AXrLottieDrawable/IOnFrameChangedListenerInvoker, Lottie.Android\n" +
			"n_onStop:()V:GetOnStopHandler:Com.Aghajari.Rlottie.AXrLottieDrawable/IOnFrameChangedListenerInvoker, Lottie.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Aghajari.Rlottie.AXrLottieDrawable+IOnFrameChangedListenerImplementor, Lottie.Android", AXrLottieDrawable_OnFrameChangedListenerImplementor.class, __md_methods);
	}


	public AXrLottieDrawable_OnFrameChangedListenerImplementor ()
	{
		super ();
		// This exact-type test stops a Java subclass from activating this managed type as well as
		// its own.
		if (getClass () == AXrLottieDrawable_OnFrameChangedListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Aghajari.Rlottie.AXrLottieDrawable+IOnFrameChangedListenerImplementor, Lottie.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public void onFrameChanged (com.aghajari.rlottie.AXrLottieDrawable p0, int p1)
	{
		n_onFrameChanged (p0, p1);
	}

	private native void n_onFrameChanged (com.aghajari.rlottie.AXrLottieDrawable p0, int p1);


	public void onRecycle ()
	{
		n_onRecycle ();
	}

	private native void n_onRecycle ();


	public void onRepeat (int p0, boolean p1)
	{
		n_onRepeat (p0, p1);
	}

	private native void n_onRepeat (int p0, boolean p1);


	public void onStart ()
	{
		n_onStart ();
	}

	private native void n_onStart ();


	public void onStop ()
	{
		n_onStop ();
	}

	private native void n_onStop ();

	private java.util.ArrayList refList;
	/**
	 * Reference list support: added objects stay strongly held by this instance until
	 * monodroidClearReferences is called.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing empties the list but keeps it allocated for later adds.
		if (refList != null)
			refList.clear ();
	}
}
