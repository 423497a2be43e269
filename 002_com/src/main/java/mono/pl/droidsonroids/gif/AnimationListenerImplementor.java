/*
 * Java-side peer that forwards the GIF library's animation-completed callback into managed Mono
 * code: the static block registers its native method with the Mono runtime, the constructor
 * activates the managed counterpart, and each callback passes straight to that native method.
 */
package mono.pl.droidsonroids.gif;

public class AnimationListenerImplementor
	implements
		mono.android.IGCUserPeer,
		pl.droidsonroids.gif.AnimationListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onAnimationCompleted:(I)V:GetOnAnimationCompleted_IHandler:PL.Droidsonroids.Gif.IAnimationListenerInvoker, AndroidGifDrawable\n" +
			"";
		mono.android.Runtime.register ("PL.Droidsonroids.Gif.IAnimationListenerImplementor, AndroidGifDrawable", AnimationListenerImplementor.class, __md_methods);
	}


	public AnimationListenerImplementor ()
	{
		super ();
		// Subclass instances skip this activation.
		if (getClass () == AnimationListenerImplementor.class)
			mono.android.TypeManager.Activate ("PL.Droidsonroids.Gif.IAnimationListenerImplementor, AndroidGifDrawable", "", this, new java.lang.Object[] {  });
	}


	public void onAnimationCompleted (int p0)
	{
		n_onAnimationCompleted (p0);
	}

	private native void n_onAnimationCompleted (int p0);

	private java.util.ArrayList refList;
	/**
	 * Keeps objects strongly reachable from the Java side; the list is created on the first add
	 * and duplicates are kept.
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
