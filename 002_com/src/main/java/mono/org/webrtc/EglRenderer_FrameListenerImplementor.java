/*
 * Delivers EglRenderer frame callbacks from the WebRTC library to a managed FrameListener on the
 * Mono runtime. The static block binds n_onFrame, and the constructor attaches a managed peer for
 * instances of exactly this class. onFrame hands each Bitmap to native code. refList keeps
 * reachable the objects the managed side asks to retain.
 */
package mono.org.webrtc;

import org.webrtc.EglRenderer;

public class EglRenderer_FrameListenerImplementor
	implements
		mono.android.IGCUserPeer,
		EglRenderer.FrameListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onFrame:(Landroid/graphics/Bitmap;)V:GetOnFrame_Landroid_graphics_Bitmap_Handler:Org.Webrtc.EglRenderer/IFrameListenerInvoker, WebRtc.Droid\n" +
			"";
		// This class registers under a different managed assembly from the gesture listeners, so
		// its binding resolves in that assembly.
		mono.android.Runtime.register ("Org.Webrtc.EglRenderer+IFrameListenerImplementor, WebRtc.Droid", EglRenderer_FrameListenerImplementor.class, __md_methods);
	}


	public EglRenderer_FrameListenerImplementor ()
	{
		super ();
		if (getClass () == EglRenderer_FrameListenerImplementor.class)
			mono.android.TypeManager.Activate ("Org.Webrtc.EglRenderer+IFrameListenerImplementor, WebRtc.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onFrame (android.graphics.Bitmap bitmap)
	{
		n_onFrame (bitmap);
	}

	private native void n_onFrame (android.graphics.Bitmap bitmap);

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
