/*
 * Forwards the gestures library's state-change callbacks into managed code through the
 * mono.android runtime. Both callbacks pass their State arguments straight to private native
 * methods and return nothing. The static initializer binds those native methods when the class
 * loads, the constructor creates the managed peer, and the reference list keeps added objects
 * reachable until cleared.
 */
package mono.com.alexvasilkov.gestures;

public class GestureController_OnStateChangeListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.alexvasilkov.gestures.GestureController.OnStateChangeListener
{
	public static final String __md_methods;
	static {
		// There are two entries, one per native method. The onStateReset signature takes two State
		// objects in the same order as its Java parameters.
		__md_methods = 
			"n_onStateChanged:(Lcom/alexvasilkov/gestures/State;)V:GetOnStateChanged_Lcom_alexvasilkov_gestures_State_Handler:Com.Alexvasilkov.Gestures.GestureController/IOnStateChangeListenerInvoker, LanlerexAndroidImageView\n" +
			"n_onStateReset:(Lcom/alexvasilkov/gestures/State;Lcom/alexvasilkov/gestures/State;)V:GetOnStateReset_Lcom_alexvasilkov_gestures_State_Lcom_alexvasilkov_gestures_State_Handler:Com.Alexvasilkov.Gestures.GestureController/IOnStateChangeListenerInvoker, LanlerexAndroidImageView\n" +
			"";
		mono.android.Runtime.register ("Com.Alexvasilkov.Gestures.GestureController+IOnStateChangeListenerImplementor, LanlerexAndroidImageView", GestureController_OnStateChangeListenerImplementor.class, __md_methods);
	}


	public GestureController_OnStateChangeListenerImplementor ()
	{
		super ();
		// A subclass skips this activation, so its peer must be created by its own construction
		// path.
		if (getClass () == GestureController_OnStateChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Alexvasilkov.Gestures.GestureController+IOnStateChangeListenerImplementor, LanlerexAndroidImageView", "", this, new java.lang.Object[] {  });
	}


	public void onStateChanged (com.alexvasilkov.gestures.State p0)
	{
		n_onStateChanged (p0);
	}

	private native void n_onStateChanged (com.alexvasilkov.gestures.State p0);


	public void onStateReset (com.alexvasilkov.gestures.State p0, com.alexvasilkov.gestures.State p1)
	{
		n_onStateReset (p0, p1);
	}

	private native void n_onStateReset (com.alexvasilkov.gestures.State p0, com.alexvasilkov.gestures.State p1);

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
