/*
 * Serializable implementation of IDrTaskSummary holding a task's ids, status and type codes,
 * project, wbsName, obsName and role strings, ten schedule dates, completion flags and seven
 * double figures. The no-argument constructor sets the five int ids to -99. The copy constructor
 * takes twenty values through the interface getters and, only when the source is itself a
 * DrTaskSummary, reads the remaining twenty-six fields directly. Copies are shallow, so Date and
 * Boolean objects are shared with the source. All other members are plain getter and setter pairs
 * with no checks.
 */
package com.pelsavia.pr.common.datarec;

import java.util.Date;

public class DrTaskSummary implements com.pelsavia.pr.common.dataif.IDrTaskSummary, java.io.Serializable {
    /**
     * The five int ids are primitives, so they cannot be null; the no-argument constructor sets
     * them to -99 instead of Java's default 0.
     */
    private int taskId;
    private int projId;
    private int rsrcId;
    private int taskRsrcId;
    private int nonworkTypeId;
    /**
     * String fields start null; none of the setters trim, validate or normalise what they receive.
     */
    private String statusCode;
    private String reviewType;
    private String taskType;
    private String taskName;
    private String taskCode;
    private String projName;
    private String projShortName;
    private String projCheckoutFlag;
    private String projStatusCode;
    private String wbsName;
    private String wbsDescription;
    private String obsName;
    private String roleName;
    private String roleShortName;
    private String priorityType;
    private String durationType;
    private String completePctType;
    /**
     * Dates are held by reference: a getter hands out the stored Date, so mutating it, for example
     * with setTime, also changes this summary.
     */
    private Date startDate;
    private Date endDate;
    private Date expectEndDate;
    private Date restartDate;
    private Date reendDate;
    private Date resumeDate;
    private Date reviewEndDate;
    private Date suspendDate;
    private Date rsrcStartDate;
    private Date rsrcEndDate;
    /**
     * addTimeToEndDate and addTimeToExpectEndDate are primitives that read false until set.
     */
    private boolean addTimeToEndDate;
    private boolean addTimeToExpectEndDate;
    /**
     * taskRsrcComplete and taskRsrcMarkedComplete are separate fields that no setter links, so
     * they can disagree.
     */
    private boolean taskRsrcComplete;
    /**
     * These four are Boolean wrappers and start null; a null one unboxed in a condition throws
     * NullPointerException, so test for null first.
     */
    private Boolean taskRsrcMarkedComplete;
    private Boolean chngEffCmpPctFlag;
    private Boolean revCompleteFlag;
    private Boolean rsrcEditAsgnActDtFlag;
    /**
     * The seven doubles start at 0.0 from either constructor unless copied from another
     * DrTaskSummary; dividing by an unset one yields Infinity or NaN rather than an exception.
     */
    private double criticalDrtnHrCnt;
    private double targetDrtnHrCnt;
    private double totalFloatHrCnt;
    private double dayHrCnt;
    private double weekHrCnt;
    private double monthHrCnt;
    private double yearHrCnt;
    public int getTaskId() { return taskId; }
    public void setTaskId(int v) { taskId = v; }
    public int getProjId() { return projId; }
    public void setProjId(int v) { projId = v; }
    public int getRsrcId() { return rsrcId; }
    public void setRsrcId(int v) { rsrcId = v; }
    public int getTaskRsrcId() { return taskRsrcId; }
    public void setTaskRsrcId(int v) { taskRsrcId = v; }
    public int getNonworkTypeId() { return nonworkTypeId; }
    public void setNonworkTypeId(int v) { nonworkTypeId = v; }
    public String getStatusCode() { return statusCode; }
    public void setStatusCode(String v) { statusCode = v; }
    public String getReviewType() { return reviewType; }
    public void setReviewType(String v) { reviewType = v; }
    public String getTaskType() { return taskType; }
    public void setTaskType(String v) { taskType = v; }
    public String getTaskName() { return taskName; }
    public void setTaskName(String v) { taskName = v; }
    public String getTaskCode() { return taskCode; }
    public void setTaskCode(String v) { taskCode = v; }
    public String getProjName() { return projName; }
    public void setProjName(String v) { projName = v; }
    public String getProjShortName() { return projShortName; }
    public void setProjShortName(String v) { projShortName = v; }
    public String getProjCheckoutFlag() { return projCheckoutFlag; }
    public void setProjCheckoutFlag(String v) { projCheckoutFlag = v; }
    public String getProjStatusCode() { return projStatusCode; }
    public void setProjStatusCode(String v) { projStatusCode = v; }
    public String getWbsName() { return wbsName; }
    public void setWbsName(String v) { wbsName = v; }
    public String getWbsDescription() { return wbsDescription; }
    public void setWbsDescription(String v) { wbsDescription = v; }
    public String getObsName() { return obsName; }
    public void setObsName(String v) { obsName = v; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String v) { roleName = v; }
    public String getRoleShortName() { return roleShortName; }
    public void setRoleShortName(String v) { roleShortName = v; }
    public String getPriorityType() { return priorityType; }
    public void setPriorityType(String v) { priorityType = v; }
    public String getDurationType() { return durationType; }
    public void setDurationType(String v) { durationType = v; }
    public String getCompletePctType() { return completePctType; }
    public void setCompletePctType(String v) { completePctType = v; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date v) { startDate = v; }
    public Date getEndDate() { return endDate; }
    public void setEndDate(Date v) { endDate = v; }
    public Date getExpectEndDate() { return expectEndDate; }
    public void setExpectEndDate(Date v) { expectEndDate = v; }
    public Date getRestartDate() { return restartDate; }
    public void setRestartDate(Date v) { restartDate = v; }
    public Date getReendDate() { return reendDate; }
    public void setReendDate(Date v) { reendDate = v; }
    public Date getResumeDate() { return resumeDate; }
    public void setResumeDate(Date v) { resumeDate = v; }
    public Date getReviewEndDate() { return reviewEndDate; }
    public void setReviewEndDate(Date v) { reviewEndDate = v; }
    public Date getSuspendDate() { return suspendDate; }
    public void setSuspendDate(Date v) { suspendDate = v; }
    public Date getRsrcStartDate() { return rsrcStartDate; }
    public void setRsrcStartDate(Date v) { rsrcStartDate = v; }
    public Date getRsrcEndDate() { return rsrcEndDate; }
    public void setRsrcEndDate(Date v) { rsrcEndDate = v; }
    public boolean getAddTimeToEndDate() { return addTimeToEndDate; }
    public void setAddTimeToEndDate(boolean v) { addTimeToEndDate = v; }
    public boolean getAddTimeToExpectEndDate() { return addTimeToExpectEndDate; }
    public void setAddTimeToExpectEndDate(boolean v) { addTimeToExpectEndDate = v; }
    public boolean getTaskRsrcComplete() { return taskRsrcComplete; }
    public void setTaskRsrcComplete(boolean v) { taskRsrcComplete = v; }
    public Boolean getTaskRsrcMarkedComplete() { return taskRsrcMarkedComplete; }
    public void setTaskRsrcMarkedComplete(Boolean v) { taskRsrcMarkedComplete = v; }
    public Boolean getChngEffCmpPctFlag() { return chngEffCmpPctFlag; }
    public void setChngEffCmpPctFlag(Boolean v) { chngEffCmpPctFlag = v; }
    public Boolean getRevCompleteFlag() { return revCompleteFlag; }
    public void setRevCompleteFlag(Boolean v) { revCompleteFlag = v; }
    public Boolean getRsrcEditAsgnActDtFlag() { return rsrcEditAsgnActDtFlag; }
    public void setRsrcEditAsgnActDtFlag(Boolean v) { rsrcEditAsgnActDtFlag = v; }
    public double getCriticalDrtnHrCnt() { return criticalDrtnHrCnt; }
    public void setCriticalDrtnHrCnt(double v) { criticalDrtnHrCnt = v; }
    public double getTargetDrtnHrCnt() { return targetDrtnHrCnt; }
    public void setTargetDrtnHrCnt(double v) { targetDrtnHrCnt = v; }
    public double getTotalFloatHrCnt() { return totalFloatHrCnt; }
    public void setTotalFloatHrCnt(double v) { totalFloatHrCnt = v; }
    public double getDayHrCnt() { return dayHrCnt; }
    public void setDayHrCnt(double v) { dayHrCnt = v; }
    public double getWeekHrCnt() { return weekHrCnt; }
    public void setWeekHrCnt(double v) { weekHrCnt = v; }
    public double getMonthHrCnt() { return monthHrCnt; }
    public void setMonthHrCnt(double v) { monthHrCnt = v; }
    public double getYearHrCnt() { return yearHrCnt; }
    public void setYearHrCnt(double v) { yearHrCnt = v; }
    /**
     * Chained assignment evaluates right to left, setting nonworkTypeId to -99 first and then
     * copying that value into taskRsrcId, rsrcId, projId and taskId, so all five read -99 on a new
     * record while every other field keeps its Java default.
     */
    public DrTaskSummary() { taskId = projId = rsrcId = taskRsrcId = nonworkTypeId = -99; }
    /** Copy of the values the summary interface exposes. */
    public DrTaskSummary(com.pelsavia.pr.common.dataif.IDrTaskSummary s) {
    // Copies twenty values through the interface getters, which work for any IDrTaskSummary; this
    // constructor does not run the no-argument one, so the ids take the source's values rather
    // than -99, and a null s throws NullPointerException here.
    taskId = s.getTaskId(); projId = s.getProjId(); rsrcId = s.getRsrcId(); taskRsrcId = s.getTaskRsrcId(); nonworkTypeId = s.getNonworkTypeId();
    // Only these four strings are read through the interface; taskCode and the other text fields
    // come only from the instanceof branch below.
    statusCode = s.getStatusCode(); reviewType = s.getReviewType(); taskType = s.getTaskType(); taskName = s.getTaskName();
    // Of the ten dates, seven are read through the interface; reendDate, rsrcStartDate and
    // rsrcEndDate are filled only in the branch below.
    startDate = s.getStartDate(); endDate = s.getEndDate(); expectEndDate = s.getExpectEndDate(); restartDate = s.getRestartDate();
    resumeDate = s.getResumeDate(); reviewEndDate = s.getReviewEndDate(); suspendDate = s.getSuspendDate();
    addTimeToEndDate = s.getAddTimeToEndDate(); addTimeToExpectEndDate = s.getAddTimeToExpectEndDate();
    // Boolean and Date values are assigned by reference, so the copy shares those objects with s.
    taskRsrcComplete = s.getTaskRsrcComplete(); taskRsrcMarkedComplete = s.getTaskRsrcMarkedComplete();
    // Only when s is a DrTaskSummary are the remaining twenty-six fields, which this constructor
    // does not read through the interface, taken straight from its private fields, as same-class
    // access allows; for any other implementation they stay null or 0.0. For example, copying a
    // DrTaskSummary with projName set keeps projName, while copying another IDrTaskSummary with
    // the same getter values leaves projName null.
    if (s instanceof DrTaskSummary) { DrTaskSummary d = (DrTaskSummary) s; taskCode = d.taskCode; projName = d.projName; projShortName = d.projShortName; projCheckoutFlag = d.projCheckoutFlag; projStatusCode = d.projStatusCode; wbsName = d.wbsName; wbsDescription = d.wbsDescription; obsName = d.obsName; roleName = d.roleName; roleShortName = d.roleShortName; priorityType = d.priorityType; durationType = d.durationType; completePctType = d.completePctType; reendDate = d.reendDate; rsrcStartDate = d.rsrcStartDate; rsrcEndDate = d.rsrcEndDate; chngEffCmpPctFlag = d.chngEffCmpPctFlag; revCompleteFlag = d.revCompleteFlag; rsrcEditAsgnActDtFlag = d.rsrcEditAsgnActDtFlag; criticalDrtnHrCnt = d.criticalDrtnHrCnt; targetDrtnHrCnt = d.targetDrtnHrCnt; totalFloatHrCnt = d.totalFloatHrCnt; dayHrCnt = d.dayHrCnt; weekHrCnt = d.weekHrCnt; monthHrCnt = d.monthHrCnt; yearHrCnt = d.yearHrCnt; }
    }
}
