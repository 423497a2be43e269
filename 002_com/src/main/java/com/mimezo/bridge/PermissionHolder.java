/*
 * Common contract for pending web permission prompts: record grant or deny decisions for requested
 * permissions, then complete to answer the prompt.
 */
package com.mimezo.bridge;

import com.mimezo.permissions.Permission;
import com.mimezo.webview.DiscoverWebView;

import java.util.Map;
import java.util.Set;

public interface PermissionHolder {
    void complete();

    boolean isRequested(Permission permission);

    void grant(Permission permission);

    void deny(Permission permission);

    Map getProcessed();

    Set getRequested();

    String getOrigin();

    DiscoverWebView getView();
}
