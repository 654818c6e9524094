/*
 * Lists the Gantt commands the activities toolbar and menus call: find, fill down, Gantt sheet,
 * spotlight and relationship line toggles, scheduling, linking and editing or deleting
 * relationships.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.pvapplets.activities.model.ActivitiesConstraint;

/**
 * Gantt container actions of the activities toolbar and menus.
 */
public interface ActionContainer
{
    void find(boolean showDialog);

    void fillDown(boolean inActivityTable);

    void toggleGanttViewAction();

    void toggleSpotlight();

    void toggleRelationshipLines();

    void schedule();

    void linkActivities();

    void showRelationshipDialog(ActivitiesConstraint constraint);

    void deleteRelationship(ActivitiesConstraint constraint);
}
