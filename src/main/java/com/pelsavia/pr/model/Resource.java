/*
 * Resource bean holding nullable Integer ids and transfer day counts, a name, a short name, an
 * email and an office phone. It also holds a Calendar, a parent Resource, a ResourceType, a
 * UnitOfMeasure, BigDecimal defQtyPerHour and otFactor, and three flags stored as Y/N strings with
 * Boolean getters. The Calendar reference carries the day, week, month and year hour counts that
 * Calendar holds. parentResource links one resource to another, and callers follow it through
 * getParentResource.
 */
package com.pelsavia.pr.model;

import com.pelsavia.pr.model.enums.ResourceType;
import java.math.BigDecimal;

public class Resource implements java.io.Serializable {
    private Integer resourceId;
    private Integer roleId;
    /**
     * Day counts held per resource; Preferences holds xferCompleteDayCount and
     * xferNotStartDayCount under similar names, and nothing here falls back from one to the other.
     */
    private Integer transferCompleteDayCount;
    private Integer transferNostartDayCount;
    private String resourceName;
    private String resourceShortName;
    private String emailAddress;
    private String officePhone;
    private Calendar calendar;
    /**
     * A reference to another Resource, followed through getParentResource; it is null until set.
     */
    private Resource parentResource;
    private ResourceType resourceType;
    private UnitOfMeasure unitOfMeasure;
    /**
     * BigDecimal keeps quantities exact; BigDecimalConversion.bigDecimalLimitDecimalPoints can cut
     * such a value to two decimal places, for example 1.235 becomes 1.24 under HALF_UP.
     */
    private BigDecimal defQtyPerHour;
    private BigDecimal otFactor;
    private String defCostQtyLinkFlagValue;
    private String otFlagValue;
    private String timesheetFlagValue;
    public Integer getResourceId() { return resourceId; }
    public void setResourceId(Integer v) { resourceId = v; }
    public Integer getRoleId() { return roleId; }
    public void setRoleId(Integer v) { roleId = v; }
    public Integer getTransferCompleteDayCount() { return transferCompleteDayCount; }
    public void setTransferCompleteDayCount(Integer v) { transferCompleteDayCount = v; }
    public Integer getTransferNostartDayCount() { return transferNostartDayCount; }
    public void setTransferNostartDayCount(Integer v) { transferNostartDayCount = v; }
    public String getResourceName() { return resourceName; }
    public void setResourceName(String v) { resourceName = v; }
    public String getResourceShortName() { return resourceShortName; }
    public void setResourceShortName(String v) { resourceShortName = v; }
    public String getEmailAddress() { return emailAddress; }
    public void setEmailAddress(String v) { emailAddress = v; }
    public String getOfficePhone() { return officePhone; }
    public void setOfficePhone(String v) { officePhone = v; }
    public Calendar getCalendar() { return calendar; }
    public void setCalendar(Calendar v) { calendar = v; }
    public Resource getParentResource() { return parentResource; }
    public void setParentResource(Resource v) { parentResource = v; }
    public ResourceType getResourceType() { return resourceType; }
    public void setResourceType(ResourceType v) { resourceType = v; }
    public UnitOfMeasure getUnitOfMeasure() { return unitOfMeasure; }
    public void setUnitOfMeasure(UnitOfMeasure v) { unitOfMeasure = v; }
    public BigDecimal getDefQtyPerHour() { return defQtyPerHour; }
    public void setDefQtyPerHour(BigDecimal v) { defQtyPerHour = v; }
    public BigDecimal getOtFactor() { return otFactor; }
    public void setOtFactor(BigDecimal v) { otFactor = v; }
    public String getDefCostQtyLinkFlagValue() { return defCostQtyLinkFlagValue; }
    public void setDefCostQtyLinkFlagValue(String v) { defCostQtyLinkFlagValue = v; }
    public Boolean getDefCostQtyLinkFlag() { return "Y".equals(defCostQtyLinkFlagValue); }
    public String getOtFlagValue() { return otFlagValue; }
    public void setOtFlagValue(String v) { otFlagValue = v; }
    /**
     * Returns true only when otFlagValue is exactly "Y"; otFactor is kept whatever the flag says,
     * because their accessors do not touch each other.
     */
    public Boolean getOtFlag() { return "Y".equals(otFlagValue); }
    public String getTimesheetFlagValue() { return timesheetFlagValue; }
    public void setTimesheetFlagValue(String v) { timesheetFlagValue = v; }
    public Boolean getTimesheetFlag() { return "Y".equals(timesheetFlagValue); }
}
