/*
 * Bridges the gestures library's OnGestureListener callbacks into managed code registered with the
 * mono.android runtime. Each Java callback passes its MotionEvent unchanged to a private native
 * method, and where the callback returns a boolean, that value comes back from the native call. A
 * static initializer binds the native methods when the class loads, before any instance exists,
 * and the constructor activates the paired managed object. The reference list keeps added objects
 * reachable from this peer until it is cleared.
 */
package mono.com.alexvasilkov.gestures;

public class GestureController_OnGestureListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.alexvasilkov.gestures.GestureController.OnGestureListener
{
	public static final String __md_methods;
	static {
		// Each line gives a native method name, its JNI signature, the managed handler that
		// resolves it, and the invoker type with its assembly. The empty string after the last
		// newline ends the list.
		__md_methods = 
			"n_onDoubleTap:(Landroid/view/MotionEvent;)Z:GetOnDoubleTap_Landroid_view_MotionEvent_Handler:Com.Alexvasilkov.Gestures.GestureController/IOnGestureListenerInvoker, LanlerexAndroidImageView\n" +
			"n_onDown:(Landroid/view/MotionEvent;)V:GetOnDown_Landroid_view_MotionEvent_Handler:Com.Alexvasilkov.Gestures.GestureController/IOnGestureListenerInvoker, LanlerexAndroidImageView\n" +
			"n_onLongPress:(Landroid/view/MotionEvent;)V:GetOnLongPress_Landroid_view_MotionEvent_Handler:Com.Alexvasilkov.Gestures.GestureController/IOnGestureListenerInvoker, LanlerexAndroidImageView\n" +
			"n_onSingleTapConfirmed:(Landroid/view/MotionEvent;)Z:GetOnSingleTapConfirmed_Landroid_view_MotionEvent_Handler:Com.Alexvasilkov.Gestures.GestureController/IOnGestureListenerInvoker, LanlerexAndroidImageView\n" +
			"n_onSingleTapUp:(Landroid/view/MotionEvent;)Z:GetOnSingleTapUp_Landroid_view_MotionEvent_Handler:Com.Alexvasilkov.Gestures.GestureController/IOnGestureListenerInvoker, LanlerexAndroidImageView\n" +
			"n_onUpOrCancel:(Landroid/view/MotionEvent;)V:GetOnUpOrCancel_Landroid_view_MotionEvent_Handler:Com.Alexvasilkov.Gestures.GestureController/IOnGestureListenerInvoker, LanlerexAndroidImageView\n" +
			"";
		// Registration sits in the static block so the native methods are bound before any
		// callback can reach them.
		mono.android.Runtime.register ("Com.Alexvasilkov.Gestures.GestureController+IOnGestureListenerImplementor, LanlerexAndroidImageView", GestureController_OnGestureListenerImplementor.class, __md_methods);
	}


	public GestureController_OnGestureListenerImplementor ()
	{
		super ();
		// Only an exact instance of this class creates its managed peer here, using no constructor
		// arguments. A subclass skips this step.
		if (getClass () == GestureController_OnGestureListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Alexvasilkov.Gestures.GestureController+IOnGestureListenerImplementor, LanlerexAndroidImageView", "", this, new java.lang.Object[] {  });
	}


	public boolean onDoubleTap (android.view.MotionEvent p0)
	{
		return n_onDoubleTap (p0);
	}

	private native boolean n_onDoubleTap (android.view.MotionEvent p0);


	public void onDown (android.view.MotionEvent p0)
	{
		n_onDown (p0);
	}

	private native void n_onDown (android.view.MotionEvent p0);


	public void onLongPress (android.view.MotionEvent p0)
	{
		n_onLongPress (p0);
	}

	private native void n_onLongPress (android.view.MotionEvent p0);


	public boolean onSingleTapConfirmed (android.view.MotionEvent p0)
	{
		return n_onSingleTapConfirmed (p0);
	}

	private native boolean n_onSingleTapConfirmed (android.view.MotionEvent p0);


	public boolean onSingleTapUp (android.view.MotionEvent p0)
	{
		return n_onSingleTapUp (p0);
	}

	private native boolean n_onSingleTapUp (android.view.MotionEvent p0);


	public void onUpOrCancel (android.view.MotionEvent p0)
	{
		n_onUpOrCancel (p0);
	}

	private native void n_onUpOrCancel (android.view.MotionEvent p0);

	private java.util.ArrayList refList;
	/**
	 * The list is created on first use, so a peer that never receives a reference holds no list.
	 * Duplicates are kept in the order they were added.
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
