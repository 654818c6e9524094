/*
 * Hours record for a resource, holding nullable Integer ids for itself, its resource, its project
 * and its non-work type. Actual, pending and overtime hours are kept as Double. It also refers to
 * a Resource, a TaskResource, a Timesheet and a TimesheetPeriod. The id fields and the matching
 * object references are set independently; setResource does not change resourceId, so callers must
 * keep them in step.
 */
package com.pelsavia.pr.model;

public class ResourceHour implements java.io.Serializable {
    private Integer rsrcHourId;
    private Integer resourceId;
    private Integer projectId;
    private Integer nonWorkTypeId;
    /**
     * Hours are Double, unlike the BigDecimal hour counts in Calendar and Preferences.
     * BigDecimalConversion.numberToBigDecimal turns one into a BigDecimal of at most two places,
     * so 7.456 becomes 7.46. A null Double must be checked first, because unboxing it throws.
     */
    private Double actualHours;
    private Double actualOvertimeHours;
    private Double pendingHours;
    private Double pendingOvertimeHours;
    private Resource resource;
    private TaskResource taskResource;
    private Timesheet timesheet;
    private TimesheetPeriod timesheetPeriod;
    /**
     * Raw flag text with no Boolean getter here, unlike the other flag fields in this model, so
     * callers compare it themselves.
     */
    private String dummyFlagValue;
    public Integer getRsrcHourId() { return rsrcHourId; }
    public void setRsrcHourId(Integer v) { rsrcHourId = v; }
    public Integer getResourceId() { return resourceId; }
    public void setResourceId(Integer v) { resourceId = v; }
    public Integer getProjectId() { return projectId; }
    public void setProjectId(Integer v) { projectId = v; }
    public Integer getNonWorkTypeId() { return nonWorkTypeId; }
    public void setNonWorkTypeId(Integer v) { nonWorkTypeId = v; }
    public Double getActualHours() { return actualHours; }
    public void setActualHours(Double v) { actualHours = v; }
    public Double getActualOvertimeHours() { return actualOvertimeHours; }
    public void setActualOvertimeHours(Double v) { actualOvertimeHours = v; }
    public Double getPendingHours() { return pendingHours; }
    public void setPendingHours(Double v) { pendingHours = v; }
    public Double getPendingOvertimeHours() { return pendingOvertimeHours; }
    public void setPendingOvertimeHours(Double v) { pendingOvertimeHours = v; }
    public Resource getResource() { return resource; }
    public void setResource(Resource v) { resource = v; }
    public TaskResource getTaskResource() { return taskResource; }
    public void setTaskResource(TaskResource v) { taskResource = v; }
    public Timesheet getTimesheet() { return timesheet; }
    public void setTimesheet(Timesheet v) { timesheet = v; }
    public TimesheetPeriod getTimesheetPeriod() { return timesheetPeriod; }
    public void setTimesheetPeriod(TimesheetPeriod v) { timesheetPeriod = v; }
    public String getDummyFlagValue() { return dummyFlagValue; }
    public void setDummyFlagValue(String v) { dummyFlagValue = v; }
}
