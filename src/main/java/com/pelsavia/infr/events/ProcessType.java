/*
 * Lists the kinds of process, each with display text and a Category, and maps JobType values or
 * name strings onto them. fromJobType covers only the six JOB_SERVICE kinds and fromPxJobType only
 * the five PX_SERVICE kinds. Each returns null for any other JobType, including null, so a caller
 * picks the method by category and must handle null. valueFrom resolves constant names and also
 * accepts one spelling without underscores.
 */
package com.pelsavia.infr.events;

import com.pelsavia.enm.JobType;

public enum ProcessType
{
    APPLY_ACTUALS("Apply Actuals", Category.JOB_SERVICE),
    SCHEDULE("Schedule", Category.JOB_SERVICE),
    STORE_PERIOD_PERFORMANCE("Store Period Performance", Category.JOB_SERVICE),
    SUMMARIZE("Summarize", Category.JOB_SERVICE),
    LEVEL("Level", Category.JOB_SERVICE),
    RECALCULATE_ASSIGNMENT_COSTS("Recalculate Assignment Costs", Category.JOB_SERVICE),
    PUBLISH_PROJECT("Publish Project", Category.PX_SERVICE),
    PUBLISH_ENTERPRISE_DATA("Publish Enterprise Data", Category.PX_SERVICE),
    PUBLISH_ENTERPRISE_SUMMARIES("Publish Enterprise Summaries", Category.PX_SERVICE),
    PUBLISH_RESOURCE_MANAGEMENT("Publish Resource Management", Category.PX_SERVICE),
    PUBLISH_SECURITY("Publish Security", Category.PX_SERVICE),
    XML_IMPORT("XML Import", Category.API),
    CR_ADDDOCUMENT("Add Document", Category.CR),
    CR_ADDFOLDER("Add Folder", Category.CR),
    CR_CHECKIN("Check In", Category.CR),
    SP_COPYPROJECT("Copy Project", Category.SP),
    SP_COPYPROJECTASBASELINE("Copy Project As Baseline", Category.SP),
    SP_CREATEPROJECTFROMTEMPLATE("Create Project From Template", Category.SP),
    SP_CREATECOPYASTEMPLATE("Create Copy As Template", Category.SP),
    SP_COPYBASELINEPROJECT("Copy Baseline Project", Category.SP),
    SP_RESTOREBASELINEPROJECT("Restore Baseline Project", Category.SP),
    SP_CONVERTPROJECTTOBASELINE("Convert Project To Baseline", Category.SP);

    /**
     * Groups the constants; its description is display text, so PX_SERVICE shows as "Publication
     * Service".
     */
    public static enum Category {
        JOB_SERVICE("Job Service"),
        PX_SERVICE("Publication Service"),
        API("API"),
        CR("Content Repository"),
        SP("Stored Procedures");

        private final String description;

        private Category(String desc) {
            description = desc;
        }

        public String getDescription()
        {
            return description;
        }
    }

    private final String description;
    private final Category category;

    private ProcessType(String description, Category category)
    {
        this.description = description;
        this.category = category;
    }

    public String getDescription()
    {
        return description;
    }

    public Category getCategory()
    {
        return category;
    }

    /**
     * Each branch compares references, so a null or unlisted JobType falls through to null. For
     * example, JobType.PROJECTSERVICE returns null here and is resolved by fromPxJobType instead.
     */
    public static ProcessType fromJobType(JobType jt)
    {
        if (jt == JobType.APPLY_ACTUALS)
        {
            return APPLY_ACTUALS;
        }
        if (jt == JobType.SCHEDULE)
        {
            return SCHEDULE;
        }
        if (jt == JobType.STOREPERIODPERFORMANCE)
        {
            return STORE_PERIOD_PERFORMANCE;
        }
        if (jt == JobType.SUMMARIZE)
        {
            return SUMMARIZE;
        }
        if (jt == JobType.LEVEL)
        {
            return LEVEL;
        }
        if (jt == JobType.RECALC_ASSIGNMENT_COST)
        {
            return RECALCULATE_ASSIGNMENT_COSTS;
        }
        // not a job service type
        return null;
    }

    /**
     * Mirrors fromJobType for publication kinds, so a job-service value such as JobType.SCHEDULE
     * returns null here.
     */
    public static ProcessType fromPxJobType(JobType jt)
    {
        if (jt == JobType.PROJECTSERVICE)
        {
            return PUBLISH_PROJECT;
        }
        if (jt == JobType.ENTERPRISEDATASERVICE)
        {
            return PUBLISH_ENTERPRISE_DATA;
        }
        if (jt == JobType.ENTERPRISESUMMARYSERVICE)
        {
            return PUBLISH_ENTERPRISE_SUMMARIES;
        }
        if (jt == JobType.RESOURCEMANAGEMENTSERVICE)
        {
            return PUBLISH_RESOURCE_MANAGEMENT;
        }
        if (jt == JobType.SECURITYSERVICE)
        {
            return PUBLISH_SECURITY;
        }
        // not a publication service type
        return null;
    }

    /**
     * valueOf needs the exact, case-sensitive constant name, so "Schedule" or the description text
     * "Apply Actuals" gives null. A null name is not caught, because valueOf then throws
     * NullPointerException rather than IllegalArgumentException.
     */
    public static ProcessType valueFrom(String name)
    {
        try
        {
            return ProcessType.valueOf(name);
        }
        catch (IllegalArgumentException e)
        {
            // accept the name without underscores as well
            if ("STOREPERIODPERFORMANCE".equals(name))
            {
                // Only this one joined spelling is recognized, so "RECALCULATEASSIGNMENTCOSTS"
                // still returns null.
                return STORE_PERIOD_PERFORMANCE;
            }
            return null;
        }
    }
}
