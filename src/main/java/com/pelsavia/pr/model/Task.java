/*
 * Carries one activity's data: its code and name, links to its project, WBS node, calendar and
 * resource, enum-typed kind fields, planned, actual and scheduled dates, and decimal quantities.
 * Every field is a mutable property with a plain getter and setter, with no checks or defaults.
 * The only derived value is the review feedback flag, which is read from its stored string.
 * Related objects are held by reference, so getProject or getResource returns null until that
 * object has been set.
 */
package com.pelsavia.pr.model;

import com.pelsavia.pr.model.enums.ActivityStatus;
import com.pelsavia.pr.model.enums.ActivityType;
import com.pelsavia.pr.model.enums.CompletePctType;
import com.pelsavia.pr.model.enums.DurationType;
import com.pelsavia.pr.model.enums.PriorityType;
import com.pelsavia.pr.model.enums.ReviewStatus;
import java.math.BigDecimal;
import java.util.Date;

/** Activity (TASK row) as the timesheet services read and update it. */
public class Task implements java.io.Serializable {
    /**
     * Null until set; nothing in this class generates it.
     */
    private Integer taskId;
    /**
     * A plain resource id kept beside the resource reference. Setting either one leaves the other
     * unchanged, so callers must keep the two in step.
     */
    private Integer resourceId;
    private String taskCode;
    private String taskName;
    /**
     * Associations are whole object references, each null until set. A Task never copies or checks
     * them.
     */
    private Project project;
    private ProjectWBS projectWBS;
    private Calendar calendar;
    private Resource resource;
    private ActivityStatus statusCode;
    private ReviewStatus reviewType;
    /**
     * taskType, durationType, completePctType and priorityType use enums whose stored code is the
     * constant name. convertToEnum on those enums returns null for an unknown or null code rather
     * than throwing.
     */
    private ActivityType taskType;
    private DurationType durationType;
    private CompletePctType completePctType;
    private PriorityType priorityType;
    /**
     * All dates are mutable java.util.Date objects. Getters return the stored instance and setters
     * keep the caller's instance, so changing a Date after passing it in or reading it out also
     * changes this task.
     */
    private Date actStartDate;
    private Date actEndDate;
    private Date expectEndDate;
    private Date reendDate;
    private Date restartDate;
    private Date resumeDate;
    private Date reviewEndDate;
    private Date suspendDate;
    private Date targetStartDate;
    private Date targetEndDate;
    private Date earlyStartDate;
    private Date earlyEndDate;
    private Date lateStartDate;
    private Date lateEndDate;
    private Date remLateStartDate;
    private Date remLateEndDate;
    /**
     * Quantities and hour counts are BigDecimal and may be null. Compare them with compareTo,
     * because BigDecimal.equals treats 8.0 and 8.00 as different.
     */
    private BigDecimal actEquipQty;
    private BigDecimal actWorkQty;
    /**
     * Remaining, target and float values are separate stored numbers, and nothing here derives one
     * from another. Setting actWorkQty leaves remainWorkQty as it was.
     */
    private BigDecimal remainDrtnHrCnt;
    private BigDecimal remainWorkQty;
    private BigDecimal remainEquipQty;
    private BigDecimal targetDrtnHrCnt;
    private BigDecimal targetEquipQty;
    private BigDecimal targetWorkQty;
    private BigDecimal totalFloatHrCnt;
    private BigDecimal freeFloatHrCnt;
    private BigDecimal physCompletePct;
    /**
     * Raw stored flag text; getRevFdbkFlag reads it, and only this setter changes it.
     */
    private String revFdbkFlagValue;
    public Integer getTaskId() { return taskId; }
    public void setTaskId(Integer v) { taskId = v; }
    public Integer getResourceId() { return resourceId; }
    public void setResourceId(Integer v) { resourceId = v; }
    public String getTaskCode() { return taskCode; }
    public void setTaskCode(String v) { taskCode = v; }
    public String getTaskName() { return taskName; }
    public void setTaskName(String v) { taskName = v; }
    public Project getProject() { return project; }
    public void setProject(Project v) { project = v; }
    public ProjectWBS getProjectWBS() { return projectWBS; }
    public void setProjectWBS(ProjectWBS v) { projectWBS = v; }
    public Calendar getCalendar() { return calendar; }
    public void setCalendar(Calendar v) { calendar = v; }
    public Resource getResource() { return resource; }
    public void setResource(Resource v) { resource = v; }
    public ActivityStatus getStatusCode() { return statusCode; }
    public void setStatusCode(ActivityStatus v) { statusCode = v; }
    public ReviewStatus getReviewType() { return reviewType; }
    public void setReviewType(ReviewStatus v) { reviewType = v; }
    public ActivityType getTaskType() { return taskType; }
    public void setTaskType(ActivityType v) { taskType = v; }
    public DurationType getDurationType() { return durationType; }
    public void setDurationType(DurationType v) { durationType = v; }
    public CompletePctType getCompletePctType() { return completePctType; }
    public void setCompletePctType(CompletePctType v) { completePctType = v; }
    public PriorityType getPriorityType() { return priorityType; }
    public void setPriorityType(PriorityType v) { priorityType = v; }
    public Date getActStartDate() { return actStartDate; }
    public void setActStartDate(Date v) { actStartDate = v; }
    public Date getActEndDate() { return actEndDate; }
    public void setActEndDate(Date v) { actEndDate = v; }
    public Date getExpectEndDate() { return expectEndDate; }
    public void setExpectEndDate(Date v) { expectEndDate = v; }
    public Date getReendDate() { return reendDate; }
    public void setReendDate(Date v) { reendDate = v; }
    public Date getRestartDate() { return restartDate; }
    public void setRestartDate(Date v) { restartDate = v; }
    public Date getResumeDate() { return resumeDate; }
    public void setResumeDate(Date v) { resumeDate = v; }
    public Date getReviewEndDate() { return reviewEndDate; }
    public void setReviewEndDate(Date v) { reviewEndDate = v; }
    public Date getSuspendDate() { return suspendDate; }
    public void setSuspendDate(Date v) { suspendDate = v; }
    public Date getTargetStartDate() { return targetStartDate; }
    public void setTargetStartDate(Date v) { targetStartDate = v; }
    public Date getTargetEndDate() { return targetEndDate; }
    public void setTargetEndDate(Date v) { targetEndDate = v; }
    public Date getEarlyStartDate() { return earlyStartDate; }
    public void setEarlyStartDate(Date v) { earlyStartDate = v; }
    public Date getEarlyEndDate() { return earlyEndDate; }
    public void setEarlyEndDate(Date v) { earlyEndDate = v; }
    public Date getLateStartDate() { return lateStartDate; }
    public void setLateStartDate(Date v) { lateStartDate = v; }
    public Date getLateEndDate() { return lateEndDate; }
    public void setLateEndDate(Date v) { lateEndDate = v; }
    public Date getRemLateStartDate() { return remLateStartDate; }
    public void setRemLateStartDate(Date v) { remLateStartDate = v; }
    public Date getRemLateEndDate() { return remLateEndDate; }
    public void setRemLateEndDate(Date v) { remLateEndDate = v; }
    public BigDecimal getActEquipQty() { return actEquipQty; }
    public void setActEquipQty(BigDecimal v) { actEquipQty = v; }
    public BigDecimal getActWorkQty() { return actWorkQty; }
    public void setActWorkQty(BigDecimal v) { actWorkQty = v; }
    public BigDecimal getRemainDrtnHrCnt() { return remainDrtnHrCnt; }
    public void setRemainDrtnHrCnt(BigDecimal v) { remainDrtnHrCnt = v; }
    public BigDecimal getRemainWorkQty() { return remainWorkQty; }
    public void setRemainWorkQty(BigDecimal v) { remainWorkQty = v; }
    public BigDecimal getRemainEquipQty() { return remainEquipQty; }
    public void setRemainEquipQty(BigDecimal v) { remainEquipQty = v; }
    public BigDecimal getTargetDrtnHrCnt() { return targetDrtnHrCnt; }
    public void setTargetDrtnHrCnt(BigDecimal v) { targetDrtnHrCnt = v; }
    public BigDecimal getTargetEquipQty() { return targetEquipQty; }
    public void setTargetEquipQty(BigDecimal v) { targetEquipQty = v; }
    public BigDecimal getTargetWorkQty() { return targetWorkQty; }
    public void setTargetWorkQty(BigDecimal v) { targetWorkQty = v; }
    public BigDecimal getTotalFloatHrCnt() { return totalFloatHrCnt; }
    public void setTotalFloatHrCnt(BigDecimal v) { totalFloatHrCnt = v; }
    public BigDecimal getFreeFloatHrCnt() { return freeFloatHrCnt; }
    public void setFreeFloatHrCnt(BigDecimal v) { freeFloatHrCnt = v; }
    public BigDecimal getPhysCompletePct() { return physCompletePct; }
    public void setPhysCompletePct(BigDecimal v) { physCompletePct = v; }
    public String getRevFdbkFlagValue() { return revFdbkFlagValue; }
    public void setRevFdbkFlagValue(String v) { revFdbkFlagValue = v; }
    /**
     * True only for the exact string Y. Null, N, lower-case y or any other text give false, so the
     * result is never null. To change the flag, set revFdbkFlagValue.
     */
    public Boolean getRevFdbkFlag() { return "Y".equals(revFdbkFlagValue); }
}
