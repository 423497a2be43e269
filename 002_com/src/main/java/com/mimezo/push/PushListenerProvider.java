/*
 * Defines what each push provider offers: an enabled check, registration, a token request and its
 * PushProvider type, plus tagged logging.
 */
package com.mimezo.push;

import com.mimezo.logging.TaggedLogging;

public interface PushListenerProvider extends TaggedLogging {
    public boolean isEnabled();
    
    public void register();
    
    public void requestToken();
    
    public PushProvider getType();
}
