/*
 * An abstract base that is both an EventSource and an Observer.
 */
package com.mimezo.subjects;

import com.mimezo.rx.EventSource;
import com.mimezo.rx.Observer;

public abstract class BaseSubscriber extends EventSource implements Observer {
}
