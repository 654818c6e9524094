/*
 * Callback for being told that a named property of an activity constraint changed to a given
 * string value.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.pvapplets.activities.model.ActivitiesConstraint;

import java.util.EventListener;

public interface RelationshipListener extends EventListener
{
	public void relationshipChanged(ActivitiesConstraint constraint, String propName, String propValue);
}
