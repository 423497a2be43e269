/*
 * Builds, once when the class loads, the shared Api named AppDataSearch.LIGHTWEIGHT_API from a new
 * ApiBuilder and a ClientFactory created with 6.
 */
package com.mimezo.appdatasearch;

import com.mimezo.api.Api;
import com.mimezo.api.ApiBuilder;
import com.mimezo.client.ClientFactory;

public abstract class LightweightApi {

   public static final Api LIGHTWEIGHT_API;

   static {
      ApiBuilder builder = new ApiBuilder();
      ClientFactory factory = new ClientFactory(6);
      LIGHTWEIGHT_API = new Api("AppDataSearch.LIGHTWEIGHT_API", factory, builder);
   }

}
