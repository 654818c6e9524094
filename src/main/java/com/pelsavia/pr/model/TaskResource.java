/*
 * Holds one assignment of a resource to a task. It keeps references to the task, project,
 * resource, role and cost account, along with planned and actual dates and planned, actual,
 * pend-prefixed and remaining quantities and costs. It also stores two curve strings, a guid and
 * three flag strings. No field is computed from another; the only logic is in the three Boolean
 * flag getters, each of which reads its matching string. Numeric ids for the resource and the
 * account sit beside the object references and are set separately.
 */
package com.pelsavia.pr.model;

import com.pelsavia.pr.model.enums.ResourceType;
import java.math.BigDecimal;
import java.util.Date;

public class TaskResource implements java.io.Serializable {
    private Integer taskrsrcId;
    /**
     * resourceId and acctId repeat the ids of resource and costAccount as plain numbers.
     * setResource and setCostAccount do not update them, so code that changes one side must also
     * set the other.
     */
    private Integer resourceId;
    private Integer acctId;
    /**
     * Task and project are held separately. Nothing here checks that this project matches the one
     * the task itself refers to.
     */
    private Task task;
    private Project project;
    private Resource resource;
    private Roles role;
    private Account costAccount;
    /**
     * Dates are mutable java.util.Date instances shared with callers through both getters and
     * setters, so altering one afterwards also alters this assignment.
     */
    private Date actStartDate;
    private Date actEndDate;
    private Date reendDate;
    private Date restartDate;
    private Date targetStartDate;
    private Date targetEndDate;
    /**
     * Actual quantities are split into regular and overtime parts. The pend-prefixed fields hold a
     * separate set of values, and nothing here moves them into the actual ones.
     */
    private BigDecimal actOtQty;
    private BigDecimal actRegQty;
    private BigDecimal pendActOtQty;
    private BigDecimal pendActRegQty;
    private BigDecimal pendCompletePct;
    private BigDecimal pendRemainQty;
    private BigDecimal relagDrtnHrCnt;
    /**
     * remainQty and remainQtyPerHr, like targetQty and targetQtyPerHr, are stored independently.
     * Changing a quantity does not recompute its per-hour rate.
     */
    private BigDecimal remainQty;
    private BigDecimal remainQtyPerHr;
    private BigDecimal targetCost;
    private BigDecimal targetLagDrtnHrCnt;
    private BigDecimal targetQty;
    private BigDecimal targetQtyPerHr;
    /**
     * Costs sit beside quantities, and costPerQty and otFactor are stored values only. For
     * example, with actRegQty 10 and costPerQty 50, actRegCost still holds whatever was last set,
     * not 500.
     */
    private BigDecimal actOtCost;
    private BigDecimal actRegCost;
    private BigDecimal costPerQty;
    private BigDecimal otFactor;
    private BigDecimal remainCost;
    /**
     * Curve values are kept as strings; nothing here parses or checks them.
     */
    private String actualCrv;
    private String remainCrv;
    private String guid;
    private ResourceType rsrcType;
    /**
     * Each of these three fields holds raw flag text that a Boolean getter reads. Set the text
     * field to change the flag.
     */
    private String costQtyLinkFlagValue;
    private String rollupDatesFlagValue;
    private String tsPendActEndFlagValue;
    public ResourceType getRsrcType() { return rsrcType; }
    public void setRsrcType(ResourceType v) { rsrcType = v; }
    public Integer getTaskrsrcId() { return taskrsrcId; }
    public void setTaskrsrcId(Integer v) { taskrsrcId = v; }
    public Integer getResourceId() { return resourceId; }
    public void setResourceId(Integer v) { resourceId = v; }
    public Integer getAcctId() { return acctId; }
    public void setAcctId(Integer v) { acctId = v; }
    public Task getTask() { return task; }
    public void setTask(Task v) { task = v; }
    public Project getProject() { return project; }
    public void setProject(Project v) { project = v; }
    public Resource getResource() { return resource; }
    public void setResource(Resource v) { resource = v; }
    public Roles getRole() { return role; }
    public void setRole(Roles v) { role = v; }
    public Account getCostAccount() { return costAccount; }
    public void setCostAccount(Account v) { costAccount = v; }
    public Date getActStartDate() { return actStartDate; }
    public void setActStartDate(Date v) { actStartDate = v; }
    public Date getActEndDate() { return actEndDate; }
    public void setActEndDate(Date v) { actEndDate = v; }
    public Date getReendDate() { return reendDate; }
    public void setReendDate(Date v) { reendDate = v; }
    public Date getRestartDate() { return restartDate; }
    public void setRestartDate(Date v) { restartDate = v; }
    public Date getTargetStartDate() { return targetStartDate; }
    public void setTargetStartDate(Date v) { targetStartDate = v; }
    public Date getTargetEndDate() { return targetEndDate; }
    public void setTargetEndDate(Date v) { targetEndDate = v; }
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
    public BigDecimal getRelagDrtnHrCnt() { return relagDrtnHrCnt; }
    public void setRelagDrtnHrCnt(BigDecimal v) { relagDrtnHrCnt = v; }
    public BigDecimal getRemainQty() { return remainQty; }
    public void setRemainQty(BigDecimal v) { remainQty = v; }
    public BigDecimal getRemainQtyPerHr() { return remainQtyPerHr; }
    public void setRemainQtyPerHr(BigDecimal v) { remainQtyPerHr = v; }
    public BigDecimal getTargetCost() { return targetCost; }
    public void setTargetCost(BigDecimal v) { targetCost = v; }
    public BigDecimal getTargetLagDrtnHrCnt() { return targetLagDrtnHrCnt; }
    public void setTargetLagDrtnHrCnt(BigDecimal v) { targetLagDrtnHrCnt = v; }
    public BigDecimal getTargetQty() { return targetQty; }
    public void setTargetQty(BigDecimal v) { targetQty = v; }
    public BigDecimal getTargetQtyPerHr() { return targetQtyPerHr; }
    public void setTargetQtyPerHr(BigDecimal v) { targetQtyPerHr = v; }
    public BigDecimal getActOtCost() { return actOtCost; }
    public void setActOtCost(BigDecimal v) { actOtCost = v; }
    public BigDecimal getActRegCost() { return actRegCost; }
    public void setActRegCost(BigDecimal v) { actRegCost = v; }
    public BigDecimal getCostPerQty() { return costPerQty; }
    public void setCostPerQty(BigDecimal v) { costPerQty = v; }
    public BigDecimal getOtFactor() { return otFactor; }
    public void setOtFactor(BigDecimal v) { otFactor = v; }
    public BigDecimal getRemainCost() { return remainCost; }
    public void setRemainCost(BigDecimal v) { remainCost = v; }
    public String getActualCrv() { return actualCrv; }
    public void setActualCrv(String v) { actualCrv = v; }
    public String getRemainCrv() { return remainCrv; }
    public void setRemainCrv(String v) { remainCrv = v; }
    public String getGuid() { return guid; }
    public void setGuid(String v) { guid = v; }
    public String getCostQtyLinkFlagValue() { return costQtyLinkFlagValue; }
    public void setCostQtyLinkFlagValue(String v) { costQtyLinkFlagValue = v; }
    /**
     * True only when the text is exactly Y; null, N or lower-case y yield false, never null.
     */
    public Boolean getCostQtyLinkFlag() { return "Y".equals(costQtyLinkFlagValue); }
    public String getRollupDatesFlagValue() { return rollupDatesFlagValue; }
    public void setRollupDatesFlagValue(String v) { rollupDatesFlagValue = v; }
    /**
     * Reads rollupDatesFlagValue by the same exact-Y rule.
     */
    public Boolean getRollupDatesFlag() { return "Y".equals(rollupDatesFlagValue); }
    public String getTsPendActEndFlagValue() { return tsPendActEndFlagValue; }
    public void setTsPendActEndFlagValue(String v) { tsPendActEndFlagValue = v; }
    /**
     * Reads tsPendActEndFlagValue the same way; a null value gives false.
     */
    public Boolean getTsPendActEndFlag() { return "Y".equals(tsPendActEndFlagValue); }
}
