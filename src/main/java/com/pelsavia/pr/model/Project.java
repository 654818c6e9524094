/*
 * Project settings bean holding nullable Integer ids for the project, its account and origProjId,
 * a short name and a name separator, and a BigDecimal criticalDrtnHrCnt. It also has recalculation
 * and plan start dates and seven flags kept as raw Y/N strings. Each flag has a raw get and set
 * pair plus a Boolean getter that compares the string with "Y", so changing a flag means setting
 * its string. ProjectWBS refers to a Project directly, and acctId uses the same field name as
 * Account.
 */
package com.pelsavia.pr.model;

import java.math.BigDecimal;
import java.util.Date;

/** Project (PROJECT row) settings read by the timesheet services. */
public class Project implements java.io.Serializable {
    private Integer projId;
    /**
     * The account is held only as an id, not as an Account object, so getting the account name
     * needs a separate lookup.
     */
    private Integer acctId;
    private Integer origProjId;
    private String projShortName;
    /**
     * A free-form String; nothing here checks that it is a single character.
     */
    private String nameSepChar;
    /**
     * BigDecimal keeps the hour count exact; it is null until set.
     */
    private BigDecimal criticalDrtnHrCnt;
    /**
     * java.util.Date is mutable and these getters return the stored object itself, so changing a
     * returned date changes this bean.
     */
    private Date lastRecalcDate;
    private Date planStartDate;
    private String allowCompleteFlagValue;
    private String checkoutFlagValue;
    private String chngEffCmpPctFlagValue;
    private String rsrcMultiAssignFlagValue;
    private String tsRsrcMarkActFinishFlagValue;
    private String tsRsrcVwInactActvFlagValue;
    private String mspManagedFlagValue;
    public Integer getProjId() { return projId; }
    public void setProjId(Integer v) { projId = v; }
    public Integer getAcctId() { return acctId; }
    public void setAcctId(Integer v) { acctId = v; }
    public Integer getOrigProjId() { return origProjId; }
    public void setOrigProjId(Integer v) { origProjId = v; }
    public String getProjShortName() { return projShortName; }
    public void setProjShortName(String v) { projShortName = v; }
    public String getNameSepChar() { return nameSepChar; }
    public void setNameSepChar(String v) { nameSepChar = v; }
    public BigDecimal getCriticalDrtnHrCnt() { return criticalDrtnHrCnt; }
    public void setCriticalDrtnHrCnt(BigDecimal v) { criticalDrtnHrCnt = v; }
    public Date getLastRecalcDate() { return lastRecalcDate; }
    public void setLastRecalcDate(Date v) { lastRecalcDate = v; }
    public Date getPlanStartDate() { return planStartDate; }
    public void setPlanStartDate(Date v) { planStartDate = v; }
    public String getAllowCompleteFlagValue() { return allowCompleteFlagValue; }
    public void setAllowCompleteFlagValue(String v) { allowCompleteFlagValue = v; }
    /**
     * Example: allowCompleteFlagValue "Y" gives true, while null or "N" gives false, so an unset
     * flag reads as off.
     */
    public Boolean getAllowCompleteFlag() { return "Y".equals(allowCompleteFlagValue); }
    public String getCheckoutFlagValue() { return checkoutFlagValue; }
    public void setCheckoutFlagValue(String v) { checkoutFlagValue = v; }
    public Boolean getCheckoutFlag() { return "Y".equals(checkoutFlagValue); }
    public String getChngEffCmpPctFlagValue() { return chngEffCmpPctFlagValue; }
    public void setChngEffCmpPctFlagValue(String v) { chngEffCmpPctFlagValue = v; }
    public Boolean getChngEffCmpPctFlag() { return "Y".equals(chngEffCmpPctFlagValue); }
    public String getRsrcMultiAssignFlagValue() { return rsrcMultiAssignFlagValue; }
    public void setRsrcMultiAssignFlagValue(String v) { rsrcMultiAssignFlagValue = v; }
    public Boolean getRsrcMultiAssignFlag() { return "Y".equals(rsrcMultiAssignFlagValue); }
    public String getTsRsrcMarkActFinishFlagValue() { return tsRsrcMarkActFinishFlagValue; }
    public void setTsRsrcMarkActFinishFlagValue(String v) { tsRsrcMarkActFinishFlagValue = v; }
    public Boolean getTsRsrcMarkActFinishFlag() { return "Y".equals(tsRsrcMarkActFinishFlagValue); }
    public String getTsRsrcVwInactActvFlagValue() { return tsRsrcVwInactActvFlagValue; }
    public void setTsRsrcVwInactActvFlagValue(String v) { tsRsrcVwInactActvFlagValue = v; }
    public Boolean getTsRsrcVwInactActvFlag() { return "Y".equals(tsRsrcVwInactActvFlagValue); }
    public String getMspManagedFlagValue() { return mspManagedFlagValue; }
    public void setMspManagedFlagValue(String v) { mspManagedFlagValue = v; }
    /**
     * Uses the same "Y" comparison as the other six flags, and the Boolean result is never null.
     */
    public Boolean getMspManagedFlag() { return "Y".equals(mspManagedFlagValue); }
}
