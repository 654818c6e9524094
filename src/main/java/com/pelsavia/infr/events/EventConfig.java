/*
 * Keeps three sets of enabled events: create events and update events by business object name, and
 * process events by job type. EventConfigParser fills the sets from the setting XML and reads them
 * back when writing it. The two lists hold the names and job types that can be offered, and they
 * are the only ones the parser writes out, although the sets accept any value.
 */
package com.pelsavia.infr.events;

import com.pelsavia.enm.JobType;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Which business object create and update events and which job (process) events a database
 * publishes. Read from and written to XML by EventConfigParser.
 */
public class EventConfig
{
    /** Names of the business objects that publish create and update events. */
    public static final List<String> BO_EVENTS = Collections.unmodifiableList(Arrays.asList(
        "Activity", "ActivityCodeAssignment", "ActivityExpense", "ActivityRisk", "ActivityStep",
        "BaselineProject", "EPS", "Project", "ProjectRisk", "Relationship", "Resource",
        "ResourceAssignment", "ResourceCodeAssignment", "Risk", "RiskImpact", "RiskMatrix",
        "RiskMatrixThreshold", "RiskResponseAction", "RiskResponseActionImpact", "RiskResponsePlan",
        "RiskThreshold", "RiskThresholdLevel", "User", "WBS"));

    /** The job types whose completion can be published. */
    public static final List<JobType> PROCESS_EVENTS = Collections.unmodifiableList(Arrays.asList(
        JobType.SCHEDULE, JobType.WEBSCHEDULE, JobType.SUMMARIZE, JobType.APPLY_ACTUALS,
        JobType.PROJECT_ARCHITECT, JobType.BATCH_REPORT, JobType.STOREPERIODPERFORMANCE,
        JobType.SYNC_ACTUAL_THIS_PERIOD));

    /**
     * The sets start empty, so a new instance publishes nothing. Because they are HashSets,
     * enabling the same name twice has the same effect as enabling it once.
     */
    private final Set<String> createEvents = new HashSet<String>();
    private final Set<String> updateEvents = new HashSet<String>();
    private final Set<JobType> processEvents = new HashSet<JobType>();

    /**
     * Lookups compare names exactly, so "activity" and "Activity" are different entries.
     */
    public boolean isBOCreateEnabled(String boName) { return createEvents.contains(boName); }
    public boolean isBOUpdateEnabled(String boName) { return updateEvents.contains(boName); }
    public boolean isProcessEventEnabled(JobType jobType) { return processEvents.contains(jobType); }

    public void setBOCreateEnabled(String boName, boolean enabled) { set(createEvents, boName, enabled); }
    public void setBOUpdateEnabled(String boName, boolean enabled) { set(updateEvents, boName, enabled); }
    public void setProcessEventEnabled(JobType jobType, boolean enabled) { set(processEvents, jobType, enabled); }

    public int getCreateEventCount() { return createEvents.size(); }
    public int getUpdateEventCount() { return updateEvents.size(); }
    public int getProcessEventCount() { return processEvents.size(); }

    /** True when any event is enabled. */
    public boolean isPublishingEvents()
    {
        // With only Project create enabled, createEvents has one entry and the result is true.
        // After setBOCreateEnabled("Project", false), all three sets are empty and the result is
        // false.
        return !createEvents.isEmpty() || !updateEvents.isEmpty() || !processEvents.isEmpty();
    }

    /**
     * Shared by the three setters. Disabling a value that is not in the set changes nothing, so
     * the setters may be called for every known name without checking first.
     */
    private static <T> void set(Set<T> set, T item, boolean enabled)
    {
        if (enabled) set.add(item); else set.remove(item);
    }
}
