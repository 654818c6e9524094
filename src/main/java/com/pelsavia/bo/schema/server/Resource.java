package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.StrCostPerUnit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.ProjectResourceSpread;
import com.pelsavia.enm.ResourceType;

import java.sql.Date;

/**
 * The holder class for the Phoenix Resource business object. Contains accessor methods for this object only.
 */
public class Resource extends BusinessObject
{
    /**
     * Starts with no object id; all indices below follow the slot order of RESOURCE_DEF.
     */
    public Resource() throws PhoenixException
    {
        super(ResourceDef.RESOURCE_DEF, null);
    }

    public Resource(final ObjectId objID) throws PhoenixException
    {
        super(ResourceDef.RESOURCE_DEF, objID);
    }

    
	/**
	 * Setter indices skip slots 9, 15, 23 and 36 and everything from 38 to 50; those slots have
	 * getters only.
	 */
	public void setResourceId(final ObjectId resourceId) throws PhoenixException
	{
		setIdField(0, resourceId);
	}
	public void setParentResourceId(final ObjectId parentResourceId) throws PhoenixException
	{
		setIdField(1, parentResourceId);
	}
	public void setSequenceNum(final int sequenceNum) throws PhoenixException
	{
		setInt(2, sequenceNum);
	}
	public void setPrimaryRoleId(final ObjectId primaryRoleId) throws PhoenixException
	{
		setIdField(3, primaryRoleId);
	}
	public void setCalendarId(final ObjectId calendarId) throws PhoenixException
	{
		setIdField(4, calendarId);
	}
	public void setCurrencyId(final ObjectId currencyId) throws PhoenixException
	{
		setIdField(5, currencyId);
	}
	public void setUserId(final ObjectId userId) throws PhoenixException
	{
		setIdField(6, userId);
	}
	public void setShiftId(final ObjectId shiftId) throws PhoenixException
	{
		setIdField(7, shiftId);
	}
	public void setTSApprovalUserId(final ObjectId tSApprovalUserId) throws PhoenixException
	{
		setIdField(8, tSApprovalUserId);
	}
	public void setUnitId(final ObjectId unitId) throws PhoenixException
	{
		setIdField(10, unitId);
	}
	public void setUnitAbbrev(final String unitAbbrev) throws PhoenixException
	{
		setStringField(11, unitAbbrev);
	}
	public void setUnitName(final String unitName) throws PhoenixException
	{
		setStringField(12, unitName);
	}
	public void setUnitDisplay(final String unitDisplay) throws PhoenixException
	{
		setStringField(13, unitDisplay);
	}
	public void setResourceShortName(final String resourceShortName) throws PhoenixException
	{
		setStringField(14, resourceShortName);
	}
	public void setResourceName(final String resourceName) throws PhoenixException
	{
		setStringField(16, resourceName);
	}
	public void setResourceTitleName(final String resourceTitleName) throws PhoenixException
	{
		setStringField(17, resourceTitleName);
	}
	public void setActiveFlag(final YesNo activeFlag) throws PhoenixException
	{
		setYesNo(18, activeFlag);
	}
	public void setAutoComputeActualsFlag(final YesNo autoComputeActualsFlag) throws PhoenixException
	{
		setYesNo(19, autoComputeActualsFlag);
	}
	public void setOverTimeAllowedFlag(final YesNo overTimeAllowedFlag) throws PhoenixException
	{
		setYesNo(20, overTimeAllowedFlag);
	}
	public void setTimesheetFlag(final YesNo timesheetFlag) throws PhoenixException
	{
		setYesNo(21, timesheetFlag);
	}
	public void setResourceType(final ResourceType resourceType) throws PhoenixException
	{
		// ResourceType.NULL is rejected as well as a Java null, so slot 22 always gets a real type
		// from this setter.
		if (resourceType == null || resourceType == ResourceType.NULL){
			throw new PhoenixException("ResourceType cannot be null.");
		}
		// Stored as text; getResourceType parses it back with ResourceType.getResourceType, so
		// toString and that parser must agree.
		setStringField(22, resourceType.toString());
	}
	public void setDefCostQtyLinkFlag(final YesNo defCostQtyLinkFlag) throws PhoenixException
	{
		setYesNo(24, defCostQtyLinkFlag);
	}
	public void setEmailAddress(final String emailAddress) throws PhoenixException
	{
		setStringField(25, emailAddress);
	}
	public void setEmployeeId(final String employeeId) throws PhoenixException
	{
		setStringField(26, employeeId);
	}
	public void setOfficePhone(final String officePhone) throws PhoenixException
	{
		setStringField(27, officePhone);
	}
	public void setOtherPhone(final String otherPhone) throws PhoenixException
	{
		setStringField(28, otherPhone);
	}
	public void setDefaultUnitsPerTime(final UnitsPerTime defaultUnitsPerTime) throws PhoenixException
	{
		setUnitsPerTime(29, defaultUnitsPerTime);
	}
	public void setOvertimeFactor(final double overtimeFactor) throws PhoenixException
	{
		setDouble(30, overtimeFactor);
	}
	public void setGuid(final String guid) throws PhoenixException
	{
		setStringField(31, guid);
	}
	public void setCostQtyType(final String costQtyType) throws PhoenixException
	{
		setStringField(32, costQtyType);
	}
	public void setXferCompleteDayCnt(final int xferCompleteDayCnt) throws PhoenixException
	{
		setInt(33, xferCompleteDayCnt);
	}
	public void setXferNotStartDayCnt(final int xferNotStartDayCnt) throws PhoenixException
	{
		setInt(34, xferNotStartDayCnt);
	}
	public void setResourceNotes(final LongString resourceNotes) throws PhoenixException
	{
		setLongString(35, resourceNotes);
	}
	public void setPrimaryRoleShortName(final String primaryRoleShortName) throws PhoenixException
	{
		setStringField(37, primaryRoleShortName);
	}
	public void setUserAssigned(final String userAssigned) throws PhoenixException
	{
		setStringField(51, userAssigned);
	}
	public void setResourceCodeTypesAssigned(final String resourceCodeTypesAssigned) throws PhoenixException
	{
		setStringField(55, resourceCodeTypesAssigned);
	}
	public void setUDFTypesAssigned(final String uDFTypesAssigned) throws PhoenixException
	{
		setStringField(56, uDFTypesAssigned);
	}
	public ObjectId getResourceId() throws PhoenixException
	{
		return getIdField(0);
	}
	public ObjectId getParentResourceId() throws PhoenixException
	{
		return getIdField(1);
	}
	public int getSequenceNum() throws PhoenixException
	{
		return getInt(2);
	}
	public ObjectId getPrimaryRoleId() throws PhoenixException
	{
		return getIdField(3);
	}
	public ObjectId getCalendarId() throws PhoenixException
	{
		return getIdField(4);
	}
	public ObjectId getCurrencyId() throws PhoenixException
	{
		return getIdField(5);
	}
	public ObjectId getUserId() throws PhoenixException
	{
		return getIdField(6);
	}
	public ObjectId getShiftId() throws PhoenixException
	{
		return getIdField(7);
	}
	public ObjectId getTSApprovalUserId() throws PhoenixException
	{
		return getIdField(8);
	}
	public ObjectId getUnitId() throws PhoenixException
	{
		return getIdField(10);
	}
	public String getUnitAbbrev() throws PhoenixException
	{
		return getString(11);
	}
	public String getUnitName() throws PhoenixException
	{
		return getString(12);
	}
	public String getUnitDisplay() throws PhoenixException
	{
		return getString(13);
	}
	public String getResourceShortName() throws PhoenixException
	{
		return getString(14);
	}
	/**
	 * Slot 15 has no setter, so this value comes only from whatever fills the object, not from
	 * setResourceShortName.
	 */
	public String getUpperResourceShortName() throws PhoenixException
	{
		return getString(15);
	}
	public String getResourceName() throws PhoenixException
	{
		return getString(16);
	}
	public String getResourceTitleName() throws PhoenixException
	{
		return getString(17);
	}
	public YesNo getActiveFlag() throws PhoenixException
	{
		return getYesNo(18);
	}
	public YesNo getAutoComputeActualsFlag() throws PhoenixException
	{
		return getYesNo(19);
	}
	public YesNo getOverTimeAllowedFlag() throws PhoenixException
	{
		return getYesNo(20);
	}
	public YesNo getTimesheetFlag() throws PhoenixException
	{
		return getYesNo(21);
	}
	public ResourceType getResourceType() throws PhoenixException
	{
		final String sType = getString(22);
        return ResourceType.getResourceType(sType);
	}
	/**
	 * Slot 23 is separate from slot 22; setting the resource type does not write here.
	 */
	public String getDistinctResourceType() throws PhoenixException
	{
		return getString(23);
	}
	public YesNo getDefCostQtyLinkFlag() throws PhoenixException
	{
		return getYesNo(24);
	}
	public String getEmailAddress() throws PhoenixException
	{
		return getString(25);
	}
	public String getEmployeeId() throws PhoenixException
	{
		return getString(26);
	}
	public String getOfficePhone() throws PhoenixException
	{
		return getString(27);
	}
	public String getOtherPhone() throws PhoenixException
	{
		return getString(28);
	}
	public UnitsPerTime getDefaultUnitsPerTime() throws PhoenixException
	{
		return getUnitsPerTime(29);
	}
	public double getOvertimeFactor() throws PhoenixException
	{
		return getDouble(30);
	}
	public String getGuid() throws PhoenixException
	{
		return getString(31);
	}
	public String getCostQtyType() throws PhoenixException
	{
		return getString(32);
	}
	public int getXferCompleteDayCnt() throws PhoenixException
	{
		return getInt(33);
	}
	public int getXferNotStartDayCnt() throws PhoenixException
	{
		return getInt(34);
	}
	public LongString getResourceNotes() throws PhoenixException
	{
		return getLongString(35);
	}
	public String getPrimaryRoleName() throws PhoenixException
	{
		return getString(36);
	}
	public String getPrimaryRoleShortName() throws PhoenixException
	{
		return getString(37);
	}
	public String getUserLoginName() throws PhoenixException
	{
		return getString(38);
	}
	public String getCalendarName() throws PhoenixException
	{
		return getString(39);
	}
	public String getCurrencyName() throws PhoenixException
	{
		return getString(40);
	}
	public String getCurrencyType() throws PhoenixException
	{
		return getString(41);
	}
	public String getResourceCodeName() throws PhoenixException
	{
		return getString(42);
	}
	public String getParentResourceName() throws PhoenixException
	{
		return getString(43);
	}
	public String getTSManagerName() throws PhoenixException
	{
		return getString(44);
	}
	public String getRoleCodeList() throws PhoenixException
	{
		return getString(45);
	}
	public UnitsPerTime getMaxUnitsPerTime() throws PhoenixException
	{
		return getUnitsPerTime(46);
	}
	/**
	 * Read as a boolean rather than a YesNo, unlike the other flags in this class.
	 */
	public boolean getIsOverallocated() throws PhoenixException
	{
		return getBooleanField(47);
	}
	public BeginDate getOverallocationDate() throws PhoenixException
	{
		return getBeginDate(48);
	}
	public StrCostPerUnit getPricePerUnit() throws PhoenixException
	{
		return getStrCostPerUnit(49);
	}
	public Cost getPricePerTime() throws PhoenixException
	{
		return getCost(50);
	}
	public String getUserAssigned() throws PhoenixException
	{
		return getString(51);
	}
	public String getUpperResourceName() throws PhoenixException
	{
		return getString(52);
	}
	public int getNumLevelsToRoot() throws PhoenixException
	{
		return getInt(53);
	}
	public String getMergeList() throws PhoenixException
	{
		return getString(54);
	}
	public String getResourceCodeTypesAssigned() throws PhoenixException
	{
		return getString(55);
	}
	public String getUDFTypesAssigned() throws PhoenixException
	{
		return getString(56);
	}
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(57);
	}
	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(58);
	}
	public String getCreateUser() throws PhoenixException
	{
		return getString(59);
	}
	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(60);
	}
	public String getUpperUserLoginName() throws PhoenixException
	{
		return getString(61);
	}
	public String getUpperEmailAddress() throws PhoenixException
	{
		return getString(62);
	}
	public ObjectId getProjectId() throws PhoenixException
	{
		return getIdField(63);
	}
	/**
	 * Slot 64 holds a sequence of spread elements; index picks one, and the cast assumes every
	 * element in that slot is a ProjectResourceSpread.
	 */
	public ProjectResourceSpread getProjectResourceSpread(final int index) throws PhoenixException
	{
	    return (ProjectResourceSpread)getBaseSpreadElement(64, index);
	}
	

  /** Loads the listed fields of the rows matching the where clause. */
  public static Resource[] load(com.pelsavia.bo.base.PTransaction txn, String fieldList, String where) throws PhoenixException
  {
    return com.pelsavia.bo.base.server.ServerDAOFactory.getInstance().getDAO(Resource.class).load(txn, fieldList, where);
  }
}
