/*
 * Passes ViewPositionAnimator position updates into managed code. The float and boolean arguments
 * travel unchanged to a native method that the static block registers with the mono.android
 * runtime. Construction activates the managed peer only for exact instances of this class.
 */
package mono.com.alexvasilkov.gestures.animation;

public class ViewPositionAnimator_PositionUpdateListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.alexvasilkov.gestures.animation.ViewPositionAnimator.PositionUpdateListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onPositionUpdate:(FZ)V:GetOnPositionUpdate_FZHandler:Com.Alexvasilkov.Gestures.Animation.ViewPositionAnimator/IPositionUpdateListenerInvoker, LanlerexAndroidImageView\n" +
			"";
		mono.android.Runtime.register ("Com.Alexvasilkov.Gestures.Animation.ViewPositionAnimator+IPositionUpdateListenerImplementor, LanlerexAndroidImageView", ViewPositionAnimator_PositionUpdateListenerImplementor.class, __md_methods);
	}


	public ViewPositionAnimator_PositionUpdateListenerImplementor ()
	{
		super ();
		if (getClass () == ViewPositionAnimator_PositionUpdateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Alexvasilkov.Gestures.Animation.ViewPositionAnimator+IPositionUpdateListenerImplementor, LanlerexAndroidImageView", "", this, new java.lang.Object[] {  });
	}


	public void onPositionUpdate (float p0, boolean p1)
	{
		n_onPositionUpdate (p0, p1);
	}

	private native void n_onPositionUpdate (float p0, boolean p1);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list object for reuse. If nothing has been added yet, the call does
		// nothing.
		if (refList != null)
			refList.clear ();
	}
}
