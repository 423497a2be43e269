/*
 * Hands the response status, Boolean.TRUE and the completion source to
 * TaskUtils.setResultOrApiException, so the task's value on success is always true; the finish
 * notification does nothing.
 */
package com.mimezo.location3;

import com.mimezo.support.TaskUtils;
import com.mimezo.tasks.MapMarker;

public final class BooleanResultCallback extends ResultStub {
  public final MapMarker completionSource;
  
  public BooleanResultCallback(MapMarker completionSource) {
    this.completionSource = completionSource;
  }

  @Override // ResultStub
  public final void onResult(StatusResponse statusResponse) {
    TaskUtils.setResultOrApiException(statusResponse.status, Boolean.TRUE, completionSource);
  }

  @Override // ResultStub
  public final void onFinished() {
  }
}
