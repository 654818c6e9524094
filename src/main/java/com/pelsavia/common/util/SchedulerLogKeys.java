/*
 * Holds the string keys and two separators used for scheduler log entries; the class has no
 * behavior and cannot be instantiated. Every key is a lowercase run of letters with no underscore,
 * so a key can sit next to either separator without being misread.
 */
package com.pelsavia.common.util;

/**
 * Keys for scheduler log entries.
 */
public final class SchedulerLogKeys
{
    /**
     * A private constructor keeps the class from being instantiated, so the constants are read
     * only through the class name.
     */
    private SchedulerLogKeys()
    {
    }

    /**
     * The two separators are both four characters wrapped in underscores and differ only in ";;"
     * against ",,".
     */
    public static final String LIST_SEPARATOR = "_;;_";

    public static final String FIELD_SEPARATOR = "_,,_";

    public static final String JOB_DATE = "jobdate";

    public static final String PROJECT_NAME = "projectname";

    public static final String IGNORE_RELATIONSHIPS_TO_OTHER_PROJECTS = "ignorerelationships";

    public static final String OPEN_ENDED_CRITICAL = "openendedcritical";

    public static final String USE_EXPECTED_FINISH = "useexpectedfinish";

    public static final String PROGRESSED_ACTIVITIES = "progressedactivities";

    public static final String START_LAG_CALC = "startlagcalc";

    public static final String DEFINE_CRITICAL_FLOAT = "definecriticalfloat";

    public static final String CRITICAL_FLOAT_LIMIT = "criticalfloatlimit";

    public static final String COMPUTE_TOTAL_FLOAT = "computetotalfloat";
    
    public static final String RELATIONSHIP_LAG_CALENDAR = "relationshiplagcal";
    
    public static final String MULTIPLE_FLOAT_PATHS = "multiplefloatpaths";

    public static final String NUM_ACTIVITIES = "numactivities";

    public static final String NUM_NOT_STARTED = "numnotstarted";

    public static final String NUM_IN_PROGRESS = "numinprogress";

    public static final String NUM_COMPLETED = "numcompleted";

    public static final String NUM_RELATIONSHIPS = "numrelationships";
    
    public static final String NUM_ACTIVITIES_WITH_CONSTRAINTS = "numactivitieswithconstraints";

    public static final String LOOPED_ACTIVITIES = "loopedactivities";

    public static final String ACTIVITIES_WITHOUT_PREDECESSORS = "activitieswithoutpredecessors";

    public static final String ACTIVITIES_WITHOUT_SUCCESSORS = "activitieswithoutsuccessors";

    public static final String OUT_OF_SEQUENCE_ACTIVITIES = "outofsequenceactivities";

    public static final String ACTIVITIES_WITH_ACTUALDATE_AFTER_DATADATE = "activitieswithactualsafterdata";
    
    public static final String MILESTONES_WITH_INVALID_RELATIONSHIPS = "milestoneswithinvalidrelationships";

    /**
     * Constant names and stored values do not always match. ACTIVITIES_SCHEDULED is
     * "numactivitiesscheduled", NUM_EXTERNAL_RELATIONSHIPS is "relationshipswithotherprojects",
     * and RELATIONSHIP_LAG_CALENDAR above is "relationshiplagcal", so search by value when tracing
     * a key found in a log.
     */
    public static final String ACTIVITIES_SCHEDULED = "numactivitiesscheduled";

    public static final String NUM_EXTERNAL_RELATIONSHIPS = "relationshipswithotherprojects";

    public static final String DATA_DATE = "datadate";

    public static final String EARLIEST_EARLY_START_DATE = "earliestearlystartdate";

    public static final String LATEST_EARLY_FINISH_DATE = "latestearlyfinishdate";

    public static final String NUM_CRITICAL_ACTIVITIES = "criticalactivities";
    
    public static final String NUM_UNSATISFIED_CONSTRAINTS = "numunsatisfiedconstraints";
    
    public static final String NUM_UNSATISFIED_RELATIONSHIPS = "numunsatisfiedconstraints";
    
    public static final String NUM_ACTIVITIES_WITH_EXTERNAL_DATES = "numactivitieswithexternaldates";
}
