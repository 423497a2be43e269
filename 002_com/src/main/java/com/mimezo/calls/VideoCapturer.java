/*
 * Java side of a native video capturer. The constructor creates it for a source and a local
 * VideoSink, setState and switchCamera forward to it, and close destroys it. Once closed, the
 * handle is 0 and both forwarding methods throw an exception with the message Native capturer is
 * closed!.
 */
package com.mimezo.calls;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.voip.instance.NativeVideoCapturerSource;
import com.mimezo.messenger.voip.instance.NativeVideoStateType;
import com.mimezo.messenger.voip.jni.NativeVideoCapturerJni;

import org.webrtc.VideoSink;

public final class VideoCapturer extends NativeVideoCapturerJni implements AutoCloseable {
   public long nativeHandle;
   /**
    * Keeps the handle from creation; unlike nativeHandle, close does not clear it.
    */
   public final long createdHandle;
   public NativeVideoCapturerSource cameraType;
   public NativeVideoStateType state;

   public VideoCapturer(NativeVideoCapturerSource source, VideoSink localSink) {
      super();
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(localSink, "localSink");
      long handle = NativeVideoCapturerJni.nativeCreate(localSink, source.getType());
      this.nativeHandle = handle;
      this.cameraType = source;
      this.createdHandle = handle;
      // A new capturer starts in the Active state, with cameraType set to the source it was
      // created for.
      this.state = NativeVideoStateType.Active;
   }

   public final void setState(NativeVideoStateType value) {
      try {
         // The field is updated before the closed check, so on a closed capturer the state changes
         // even though the call throws.
         this.state = value;
         if (this.nativeHandle == 0L) {
            throw new Exception("Native capturer is closed!");
         } else {
            NativeVideoCapturerJni.nativeSetState(this.nativeHandle, value.getType());
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void close() {
      // Zeroing the handle makes a second close a no-op and makes later calls throw instead of
      // using a destroyed handle.
      if (this.nativeHandle != 0L) {
         NativeVideoCapturerJni.nativeDestroy(this.nativeHandle);
         this.nativeHandle = 0L;
      }

   }

   public final void switchCamera(boolean front) {
      try {
         if (this.nativeHandle == 0L) {
            throw new Exception("Native capturer is closed!");
         } else {
            // Here the closed check comes first, so on a closed capturer cameraType stays
            // unchanged.
            this.cameraType = front ? NativeVideoCapturerSource.FrontCamera : NativeVideoCapturerSource.BackCamera;
            NativeVideoCapturerJni.nativeSwitchCamera(this.nativeHandle, front);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
