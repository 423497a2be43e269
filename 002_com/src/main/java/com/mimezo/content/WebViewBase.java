/*
 * Abstract BaseTask subclass that declares no members of its own.
 */
package com.mimezo.content;

import com.mimezo.tasks.BaseTask;

public abstract class WebViewBase extends BaseTask {
}
