/*
 * Copies five settings values from a DependencyHolder into typed final fields at construction.
 */
package com.mimezo.support;

import com.mimezo.tasks.DependencyHolder;

public final class SettingsSnapshot
{
	public final Long updatedAt;
	public final UserRef owner;
	public final Boolean enabled;
	public final Boolean visible;
	public final Boolean pinned;

	public SettingsSnapshot(DependencyHolder dependencyHolder)
	{
		// Each field is cast as it is copied, so a holder value of another type throws
		// ClassCastException here, while null values pass through.
		this.updatedAt = (Long) dependencyHolder.updatedAt;
		this.owner = (UserRef) dependencyHolder.owner;
		this.enabled = (Boolean) dependencyHolder.enabled;
		this.visible = (Boolean) dependencyHolder.visible;
		this.pinned = (Boolean) dependencyHolder.pinned;
	}
}
