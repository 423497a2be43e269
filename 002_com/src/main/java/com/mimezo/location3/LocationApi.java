/*
 * Declares the shared Api descriptor for location services and a GoogleApiBase subclass whose
 * constructor passes its context, descriptor, client defaults and connection callbacks straight to
 * the base class.
 */
package com.mimezo.location3;

import android.content.Context;

import com.mimezo.api.Api;
import com.mimezo.api.ApiBuilder;
import com.mimezo.api.ClientDefaults;
import com.mimezo.api.ConnectionCallbacks;
import com.mimezo.api.GoogleApiBase;
import com.mimezo.client.ClientFactory;

public final class LocationApi extends GoogleApiBase {
  

  /**
   * Built once in the static block when the class loads and never reassigned.
   */
  public static final Api API;

  static {
    ApiBuilder apiBuilder = new ApiBuilder();
    API = new Api("LocationServices.API", new ClientFactory(7), apiBuilder);
  }

  public LocationApi(Context context, Api api, ClientDefaults clientDefaults, ConnectionCallbacks connectionCallbacks) {
    super(context, api, clientDefaults, connectionCallbacks);
  }
}
