// Stands in for the managed host's runtime (Xamarin.Android), which is not rebuilt here: the interface every Java
// peer implements so that the host's garbage collector can keep the peer's references alive.
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference (Object obj);
	void monodroidClearReferences ();
}
