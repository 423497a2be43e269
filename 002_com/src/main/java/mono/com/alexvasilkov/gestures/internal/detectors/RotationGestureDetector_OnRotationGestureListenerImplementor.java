/*
 * Connects the rotation listener callbacks of RotationGestureDetector from Java to a managed
 * implementation on the Mono runtime. Loading the class registers the three native method
 * bindings, and the constructor attaches a managed peer. Each of onRotationBegin, onRotate and
 * onRotationEnd passes its detector unchanged to a native method and returns that method's boolean
 * where there is one. refList keeps Java objects reachable when the managed side asks for it.
 */
package mono.com.alexvasilkov.gestures.internal.detectors;

import com.alexvasilkov.gestures.internal.detectors.RotationGestureDetector;

public class RotationGestureDetector_OnRotationGestureListenerImplementor
	implements
		mono.android.IGCUserPeer,
		RotationGestureDetector.OnRotationGestureListener
{
	public static final String __md_methods;
	static {
		// Each newline-terminated entry holds four colon-separated parts: the native method name,
		// its JNI signature, the handler getter and the managed invoker type. The Z or V at the
		// end of a signature marks a boolean or void return.
		__md_methods = 
			"n_onRotate:(Lcom/alexvasilkov/gestures/internal/detectors/RotationGestureDetector;)Z:GetOnRotate_Lcom_alexvasilkov_gestures_internal_detectors_RotationGestureDetector_Handler:Com.Alexvasilkov.Gestures.Internal.Detectors.RotationGestureDetector/IOnRotationGestureListenerInvoker, LanlerexAndroidImageView\n" +
			"n_onRotationBegin:(Lcom/alexvasilkov/gestures/internal/detectors/RotationGestureDetector;)Z:GetOnRotationBegin_Lcom_alexvasilkov_gestures_internal_detectors_RotationGestureDetector_Handler:Com.Alexvasilkov.Gestures.Internal.Detectors.RotationGestureDetector/IOnRotationGestureListenerInvoker, LanlerexAndroidImageView\n" +
			"n_onRotationEnd:(Lcom/alexvasilkov/gestures/internal/detectors/RotationGestureDetector;)V:GetOnRotationEnd_Lcom_alexvasilkov_gestures_internal_detectors_RotationGestureDetector_Handler:Com.Alexvasilkov.Gestures.Internal.Detectors.RotationGestureDetector/IOnRotationGestureListenerInvoker, LanlerexAndroidImageView\n" +
			"";
		// This runs once at class load, before any instance exists, so the native methods below
		// are bound before the first callback reaches them.
		mono.android.Runtime.register ("Com.Alexvasilkov.Gestures.Internal.Detectors.RotationGestureDetector+IOnRotationGestureListenerImplementor, LanlerexAndroidImageView", RotationGestureDetector_OnRotationGestureListenerImplementor.class, __md_methods);
	}


	public RotationGestureDetector_OnRotationGestureListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class activates a managed peer here, using an empty
		// constructor signature and no arguments. A subclass activates its own peer, so no second
		// peer is created.
		if (getClass () == RotationGestureDetector_OnRotationGestureListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Alexvasilkov.Gestures.Internal.Detectors.RotationGestureDetector+IOnRotationGestureListenerImplementor, LanlerexAndroidImageView", "", this, new java.lang.Object[] {  });
	}


	public boolean onRotate (com.alexvasilkov.gestures.internal.detectors.RotationGestureDetector detector)
	{
		return n_onRotate (detector);
	}

	private native boolean n_onRotate (com.alexvasilkov.gestures.internal.detectors.RotationGestureDetector detector);


	public boolean onRotationBegin (com.alexvasilkov.gestures.internal.detectors.RotationGestureDetector detector)
	{
		return n_onRotationBegin (detector);
	}

	private native boolean n_onRotationBegin (com.alexvasilkov.gestures.internal.detectors.RotationGestureDetector detector);


	public void onRotationEnd (com.alexvasilkov.gestures.internal.detectors.RotationGestureDetector detector)
	{
		n_onRotationEnd (detector);
	}

	private native void n_onRotationEnd (com.alexvasilkov.gestures.internal.detectors.RotationGestureDetector detector);

	/**
	 * The list is created on the first monodroidAddReference call. Its entries stay reachable from
	 * Java as long as this listener is, until monodroidClearReferences empties the list.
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
