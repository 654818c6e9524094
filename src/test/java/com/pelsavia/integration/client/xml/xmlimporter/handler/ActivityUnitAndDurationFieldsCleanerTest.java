/*
 * Checks ActivityUnitAndDurationFieldsCleaner after buildResourceAssignmentInfo has scanned the
 * context's resource assignments. It must remove PlannedDuration and PlannedFinishDate from
 * activity 7 when one of its assignments drives the activity dates. This holds even when that
 * driving assignment comes after one non-driving assignment of each resource type. The scan runs
 * before the activity is cleaned.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler;

import static org.junit.Assert.*;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ActivityUnitAndDurationFieldsCleanerTest {
    /**
     * An assignment on activity 7 with the given resource type and DrivingActivityDatesFlag, where
     * "1" marks the driving one.
     */
    static Node assignment(String type, String driving) {
        Node ra = new NodeImpl("ResourceAssignment");
        ra.setValue("ActivityObjectId", "7");
        ra.setValue("ResourceType", type);
        ra.setValue("DrivingActivityDatesFlag", driving);
        return ra;
    }

    @Test
    public void drivingAssignmentAfterAllThreeResourceTypesStillRemovesDurationFields() throws Exception {
        // The no-argument constructor of ImportContext is opened by reflection so the test can
        // build a bare context.
        Constructor<ImportContext> c = ImportContext.class.getDeclaredConstructor();
        c.setAccessible(true);
        ImportContext context = c.newInstance();
        List<Node> assignments = new ArrayList<Node>();
        assignments.add(assignment("Labor", "0"));
        assignments.add(assignment("Nonlabor", "0"));
        assignments.add(assignment("Material", "0"));
        // Labor, Nonlabor and Material have all been seen by now; the scan must still record this
        // fourth, driving assignment.
        assignments.add(assignment("Labor", "1"));
        context.setResourceAssignmentNodes(assignments);

        ActivityUnitAndDurationFieldsCleaner cleaner = new ActivityUnitAndDurationFieldsCleaner(context);
        cleaner.buildResourceAssignmentInfo();
        Node activity = new NodeImpl("Activity");
        activity.setValue("ObjectId", "7");
        activity.setValue("PlannedDuration", "8");
        activity.setValue("PlannedFinishDate", "2020-01-02T17:00:00");
        cleaner.cleanActivityUnitAndDurationFields(activity);

        assertFalse(activity.containsField("PlannedDuration"));
        // Both fields go, so a driving assignment clears the planned finish date as well as the
        // duration.
        assertFalse(activity.containsField("PlannedFinishDate"));
    }
}
