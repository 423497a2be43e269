package com.mimezo.ui;

import android.os.Bundle;

import com.mimezo.chatui.ChatStepFragment;

/**
 * The member picker (chatui.ChatStepFragment) under the name the discover page's contact selection
 * opens it by: with "chooseContactsOnly" it hands the picked contacts to its delegate.
 */
public class GroupCreateActivity extends ChatStepFragment {

    public GroupCreateActivity(Bundle args) {
        super(args, null);
    }
}
