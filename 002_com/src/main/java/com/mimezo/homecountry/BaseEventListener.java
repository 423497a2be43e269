/*
 * Abstract EventListener base that declares no members; subclasses provide every listener method.
 */
package com.mimezo.homecountry;

import com.mimezo.eventbus.EventListener;

public abstract class BaseEventListener implements EventListener {
}
