/*
 * Serializable implementation of IDrRsrcSummary keyed by taskRsrcId that also carries rsrcId and
 * taskId, contact and role strings, four dates, eight quantity figures held as BigDecimal, three
 * Boolean flags and six hour figures held as double. Every member is a field with a plain getter
 * and setter, so keeping related figures consistent with each other is left to whoever fills the
 * record.
 */
package com.pelsavia.pr.common.datarec;

import java.math.BigDecimal;
import java.util.Date;

public class DrRsrcSummary implements com.pelsavia.pr.common.dataif.IDrRsrcSummary, java.io.Serializable {
    /**
     * taskRsrcId is a primitive int and reads 0 until set, while rsrcId and taskId are Integer and
     * start null.
     */
    private int taskRsrcId;
    private Integer rsrcId;
    private Integer taskId;
    private String costAccount;
    private String emailAddr;
    private String officePhone;
    private String roleName;
    private String roleShortName;
    private String rsrcName;
    private String rsrcShortName;
    private String rsrcType;
    private String unitAbbrev;
    /**
     * The four dates are stored and returned by reference, so mutating a returned Date, for
     * example with setTime, changes this record too.
     */
    private Date actStartDate;
    private Date actEndDate;
    private Date reendDate;
    private Date restartDate;
    /**
     * The quantity fields are BigDecimal and start null, so arithmetic on them needs a null check
     * first; compare them with compareTo rather than equals, since equals also weighs scale and
     * treats 1.0 and 1.00 as different.
     */
    private BigDecimal actOtQty;
    private BigDecimal actRegQty;
    private BigDecimal pendActOtQty;
    private BigDecimal pendActRegQty;
    private BigDecimal pendCompletePct;
    private BigDecimal pendRemainQty;
    private BigDecimal remainingQty;
    private BigDecimal targetQty;
    /**
     * These flags are Boolean wrappers and may be null; unboxing a null one in a condition throws
     * NullPointerException.
     */
    private Boolean isDrivingFlag;
    private Boolean markedComplete;
    private Boolean otFlag;
    /**
     * The hour counts are primitive doubles that start at 0.0; dividing a quantity by one that was
     * never set gives Infinity or NaN rather than throwing, for example 8.0 / 0.0 is Infinity.
     */
    private double dayHrCnt;
    private double weekHrCnt;
    private double monthHrCnt;
    private double yearHrCnt;
    private double relagDrtnHrCnt;
    /**
     * remainQtyPerHr is stored as given; no setter recomputes it from remainingQty or the hour
     * counts, so it changes only when set directly.
     */
    private double remainQtyPerHr;
    public int getTaskRsrcId() { return taskRsrcId; }
    public void setTaskRsrcId(int v) { taskRsrcId = v; }
    public Integer getRsrcId() { return rsrcId; }
    public void setRsrcId(Integer v) { rsrcId = v; }
    public Integer getTaskId() { return taskId; }
    public void setTaskId(Integer v) { taskId = v; }
    public String getCostAccount() { return costAccount; }
    public void setCostAccount(String v) { costAccount = v; }
    public String getEmailAddr() { return emailAddr; }
    public void setEmailAddr(String v) { emailAddr = v; }
    public String getOfficePhone() { return officePhone; }
    public void setOfficePhone(String v) { officePhone = v; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String v) { roleName = v; }
    public String getRoleShortName() { return roleShortName; }
    public void setRoleShortName(String v) { roleShortName = v; }
    public String getRsrcName() { return rsrcName; }
    public void setRsrcName(String v) { rsrcName = v; }
    public String getRsrcShortName() { return rsrcShortName; }
    public void setRsrcShortName(String v) { rsrcShortName = v; }
    public String getRsrcType() { return rsrcType; }
    public void setRsrcType(String v) { rsrcType = v; }
    public String getUnitAbbrev() { return unitAbbrev; }
    public void setUnitAbbrev(String v) { unitAbbrev = v; }
    public Date getActStartDate() { return actStartDate; }
    public void setActStartDate(Date v) { actStartDate = v; }
    public Date getActEndDate() { return actEndDate; }
    public void setActEndDate(Date v) { actEndDate = v; }
    public Date getReendDate() { return reendDate; }
    public void setReendDate(Date v) { reendDate = v; }
    public Date getRestartDate() { return restartDate; }
    public void setRestartDate(Date v) { restartDate = v; }
    public BigDecimal getActOtQty() { return actOtQty; }
    public void setActOtQty(BigDecimal v) { actOtQty = v; }
    public BigDecimal getActRegQty() { return actRegQty; }
    public void setActRegQty(BigDecimal v) { actRegQty = v; }
    public BigDecimal getPendActOtQty() { return pendActOtQty; }
    public void setPendActOtQty(BigDecimal v) { pendActOtQty = v; }
    public BigDecimal getPendActRegQty() { return pendActRegQty; }
    public void setPendActRegQty(BigDecimal v) { pendActRegQty = v; }
    public BigDecimal getPendCompletePct() { return pendCompletePct; }
    public void setPendCompletePct(BigDecimal v) { pendCompletePct = v; }
    public BigDecimal getPendRemainQty() { return pendRemainQty; }
    public void setPendRemainQty(BigDecimal v) { pendRemainQty = v; }
    public BigDecimal getRemainingQty() { return remainingQty; }
    public void setRemainingQty(BigDecimal v) { remainingQty = v; }
    public BigDecimal getTargetQty() { return targetQty; }
    public void setTargetQty(BigDecimal v) { targetQty = v; }
    public Boolean getIsDrivingFlag() { return isDrivingFlag; }
    public void setIsDrivingFlag(Boolean v) { isDrivingFlag = v; }
    public Boolean getMarkedComplete() { return markedComplete; }
    public void setMarkedComplete(Boolean v) { markedComplete = v; }
    public Boolean getOtFlag() { return otFlag; }
    public void setOtFlag(Boolean v) { otFlag = v; }
    public double getDayHrCnt() { return dayHrCnt; }
    public void setDayHrCnt(double v) { dayHrCnt = v; }
    public double getWeekHrCnt() { return weekHrCnt; }
    public void setWeekHrCnt(double v) { weekHrCnt = v; }
    public double getMonthHrCnt() { return monthHrCnt; }
    public void setMonthHrCnt(double v) { monthHrCnt = v; }
    public double getYearHrCnt() { return yearHrCnt; }
    public void setYearHrCnt(double v) { yearHrCnt = v; }
    public double getRelagDrtnHrCnt() { return relagDrtnHrCnt; }
    public void setRelagDrtnHrCnt(double v) { relagDrtnHrCnt = v; }
    public double getRemainQtyPerHr() { return remainQtyPerHr; }
    public void setRemainQtyPerHr(double v) { remainQtyPerHr = v; }
}
