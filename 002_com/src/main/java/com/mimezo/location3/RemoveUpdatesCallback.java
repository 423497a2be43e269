/*
 * Finishes a remove-updates call. The task is completed from the response status with a null
 * result, and once finished, the linked LocationCallbackStub posts its removal notice through
 * notifyRemoved.
 */
package com.mimezo.location3;

import com.mimezo.support.TaskUtils;
import com.mimezo.tasks.MapMarker;

public final class RemoveUpdatesCallback extends ResultStub {
  public final MapMarker listener;
  public final LocationCallbackStub callbackHolder;
  
  public RemoveUpdatesCallback(MapMarker completionSource,
      LocationCallbackStub callbackHolder) {
    this.listener = completionSource;
    this.callbackHolder = callbackHolder;
  }

  @Override // ResultStub
  public final void onResult(StatusResponse statusResponse) {
    TaskUtils.setResultOrApiException(statusResponse.status, /*result*/null, this.listener);
  }

  @Override // ResultStub
  public final void onFinished() {
    this.callbackHolder.notifyRemoved();
  }
}
