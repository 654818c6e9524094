/*
 * Wraps one Resource business object as typed accessors over fields handled by methods inherited
 * from BusinessObject. Both constructors bind the object to ResourceDef.RESOURCE_DEF. Every getter
 * and setter passes a ResourceDef field constant to the inherited typed method that matches the
 * field's value type, such as getIdField, setYesNo or getUnitsPerTime. Many fields have only
 * getters here, including the upper-case names, the joined names such as calendar or currency
 * name, the overallocation data and the create and update audit fields. setResourceType is the one
 * setter that checks its argument, and the static load method returns arrays of Resource through a
 * DAO from ServerDAOFactory.
 */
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
     * Creates the object with a null ObjectId. The constructor below differs only in passing objID
     * instead.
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
	 * Writes ID_ResourceId through setIdField. This class does not tie it to the objID given to
	 * the constructor, so keeping the two consistent is up to the caller.
	 */
	public void setResourceId(final ObjectId resourceId) throws PhoenixException
	{
		setIdField(ResourceDef.ID_ResourceId, resourceId);
	}
	/**
	 * Stores the parent id as given. Nothing here checks that it differs from this resource's own
	 * id, so avoiding a resource that is its own parent is up to the caller.
	 */
	public void setParentResourceId(final ObjectId parentResourceId) throws PhoenixException
	{
		setIdField(ResourceDef.ID_ParentResourceId, parentResourceId);
	}
	/**
	 * Takes a primitive int, so this setter cannot write an absent value. getSequenceNum likewise
	 * returns a primitive.
	 */
	public void setSequenceNum(final int sequenceNum) throws PhoenixException
	{
		setInt(ResourceDef.ID_SequenceNum, sequenceNum);
	}
	public void setPrimaryRoleId(final ObjectId primaryRoleId) throws PhoenixException
	{
		setIdField(ResourceDef.ID_PrimaryRoleId, primaryRoleId);
	}
	public void setCalendarId(final ObjectId calendarId) throws PhoenixException
	{
		setIdField(ResourceDef.ID_CalendarId, calendarId);
	}
	public void setCurrencyId(final ObjectId currencyId) throws PhoenixException
	{
		setIdField(ResourceDef.ID_CurrencyId, currencyId);
	}
	public void setUserId(final ObjectId userId) throws PhoenixException
	{
		setIdField(ResourceDef.ID_UserId, userId);
	}
	public void setShiftId(final ObjectId shiftId) throws PhoenixException
	{
		setIdField(ResourceDef.ID_ShiftId, shiftId);
	}
	/**
	 * The timesheet approval user id is a field separate from ID_UserId. Both are plain ObjectId
	 * fields written through setIdField, with no lookup of the user.
	 */
	public void setTSApprovalUserId(final ObjectId tSApprovalUserId) throws PhoenixException
	{
		setIdField(ResourceDef.ID_TSApprovalUserId, tSApprovalUserId);
	}
	public void setUnitId(final ObjectId unitId) throws PhoenixException
	{
		setIdField(ResourceDef.ID_UnitId, unitId);
	}
	/**
	 * The unit abbreviation, name and display text are plain strings set independently of
	 * setUnitId. Changing the unit id does not update them in this class, so a caller changing
	 * units should set all four.
	 */
	public void setUnitAbbrev(final String unitAbbrev) throws PhoenixException
	{
		setStringField(ResourceDef.ID_UnitAbbrev, unitAbbrev);
	}
	public void setUnitName(final String unitName) throws PhoenixException
	{
		setStringField(ResourceDef.ID_UnitName, unitName);
	}
	public void setUnitDisplay(final String unitDisplay) throws PhoenixException
	{
		setStringField(ResourceDef.ID_UnitDisplay, unitDisplay);
	}
	/**
	 * Setting the short name leaves ID_UpperResourceShortName untouched, and
	 * getUpperResourceShortName has no matching setter in this class.
	 */
	public void setResourceShortName(final String resourceShortName) throws PhoenixException
	{
		setStringField(ResourceDef.ID_ResourceShortName, resourceShortName);
	}
	public void setResourceName(final String resourceName) throws PhoenixException
	{
		setStringField(ResourceDef.ID_ResourceName, resourceName);
	}
	public void setResourceTitleName(final String resourceTitleName) throws PhoenixException
	{
		setStringField(ResourceDef.ID_ResourceTitleName, resourceTitleName);
	}
	/**
	 * Flags go through setYesNo, so they stay typed as YesNo rather than plain strings. The same
	 * holds for the other flag setters below.
	 */
	public void setActiveFlag(final YesNo activeFlag) throws PhoenixException
	{
		setYesNo(ResourceDef.ID_ActiveFlag, activeFlag);
	}
	public void setAutoComputeActualsFlag(final YesNo autoComputeActualsFlag) throws PhoenixException
	{
		setYesNo(ResourceDef.ID_AutoComputeActualsFlag, autoComputeActualsFlag);
	}
	public void setOverTimeAllowedFlag(final YesNo overTimeAllowedFlag) throws PhoenixException
	{
		setYesNo(ResourceDef.ID_OverTimeAllowedFlag, overTimeAllowedFlag);
	}
	public void setTimesheetFlag(final YesNo timesheetFlag) throws PhoenixException
	{
		setYesNo(ResourceDef.ID_TimesheetFlag, timesheetFlag);
	}
	/**
	 * Rejects both a Java null and the ResourceType.NULL constant by throwing PhoenixException
	 * before any field is written. For example, passing ResourceType.NULL leaves the stored type
	 * unchanged.
	 */
	public void setResourceType(final ResourceType resourceType) throws PhoenixException
	{
		if (resourceType == null || resourceType == ResourceType.NULL){
			throw new PhoenixException("ResourceType cannot be null.");
		}
		// Stores the enum's toString text. getResourceType turns that text back through
		// ResourceType.getResourceType, so the two must stay inverse for a value to round-trip.
		setStringField(ResourceDef.ID_ResourceType, resourceType.toString());
	}
	public void setDefCostQtyLinkFlag(final YesNo defCostQtyLinkFlag) throws PhoenixException
	{
		setYesNo(ResourceDef.ID_DefCostQtyLinkFlag, defCostQtyLinkFlag);
	}
	/**
	 * Stored as given. getUpperEmailAddress reads a separate upper-case field that this setter
	 * does not write.
	 */
	public void setEmailAddress(final String emailAddress) throws PhoenixException
	{
		setStringField(ResourceDef.ID_EmailAddress, emailAddress);
	}
	public void setEmployeeId(final String employeeId) throws PhoenixException
	{
		setStringField(ResourceDef.ID_EmployeeId, employeeId);
	}
	public void setOfficePhone(final String officePhone) throws PhoenixException
	{
		setStringField(ResourceDef.ID_OfficePhone, officePhone);
	}
	public void setOtherPhone(final String otherPhone) throws PhoenixException
	{
		setStringField(ResourceDef.ID_OtherPhone, otherPhone);
	}
	/**
	 * UnitsPerTime has its own typed setter instead of being kept as a double. getMaxUnitsPerTime
	 * reads a second field of the same type that has no setter here.
	 */
	public void setDefaultUnitsPerTime(final UnitsPerTime defaultUnitsPerTime) throws PhoenixException
	{
		setUnitsPerTime(ResourceDef.ID_DefaultUnitsPerTime, defaultUnitsPerTime);
	}
	/**
	 * Primitive double, so, as with the int setters, this method cannot clear the field.
	 */
	public void setOvertimeFactor(final double overtimeFactor) throws PhoenixException
	{
		setDouble(ResourceDef.ID_OvertimeFactor, overtimeFactor);
	}
	public void setGuid(final String guid) throws PhoenixException
	{
		setStringField(ResourceDef.ID_Guid, guid);
	}
	public void setCostQtyType(final String costQtyType) throws PhoenixException
	{
		setStringField(ResourceDef.ID_CostQtyType, costQtyType);
	}
	/**
	 * Both transfer day counts are primitive ints written with setInt. No range check, such as
	 * rejecting negatives, is made here.
	 */
	public void setXferCompleteDayCnt(final int xferCompleteDayCnt) throws PhoenixException
	{
		setInt(ResourceDef.ID_XferCompleteDayCnt, xferCompleteDayCnt);
	}
	public void setXferNotStartDayCnt(final int xferNotStartDayCnt) throws PhoenixException
	{
		setInt(ResourceDef.ID_XferNotStartDayCnt, xferNotStartDayCnt);
	}
	/**
	 * Notes use the LongString type and setLongString, apart from the plain String setters.
	 */
	public void setResourceNotes(final LongString resourceNotes) throws PhoenixException
	{
		setLongString(ResourceDef.ID_ResourceNotes, resourceNotes);
	}
	public void setPrimaryRoleShortName(final String primaryRoleShortName) throws PhoenixException
	{
		setStringField(ResourceDef.ID_PrimaryRoleShortName, primaryRoleShortName);
	}
	public void setUserAssigned(final String userAssigned) throws PhoenixException
	{
		setStringField(ResourceDef.ID_UserAssigned, userAssigned);
	}
	public void setResourceCodeTypesAssigned(final String resourceCodeTypesAssigned) throws PhoenixException
	{
		setStringField(ResourceDef.ID_ResourceCodeTypesAssigned, resourceCodeTypesAssigned);
	}
	public void setUDFTypesAssigned(final String uDFTypesAssigned) throws PhoenixException
	{
		setStringField(ResourceDef.ID_UDFTypesAssigned, uDFTypesAssigned);
	}
	/**
	 * Each getter for a field that has a setter uses the typed getter matching that setter. For
	 * example, setIdField pairs with getIdField, setStringField with getString and setYesNo with
	 * getYesNo.
	 */
	public ObjectId getResourceId() throws PhoenixException
	{
		return getIdField(ResourceDef.ID_ResourceId);
	}
	public ObjectId getParentResourceId() throws PhoenixException
	{
		return getIdField(ResourceDef.ID_ParentResourceId);
	}
	public int getSequenceNum() throws PhoenixException
	{
		return getInt(ResourceDef.ID_SequenceNum);
	}
	public ObjectId getPrimaryRoleId() throws PhoenixException
	{
		return getIdField(ResourceDef.ID_PrimaryRoleId);
	}
	public ObjectId getCalendarId() throws PhoenixException
	{
		return getIdField(ResourceDef.ID_CalendarId);
	}
	public ObjectId getCurrencyId() throws PhoenixException
	{
		return getIdField(ResourceDef.ID_CurrencyId);
	}
	public ObjectId getUserId() throws PhoenixException
	{
		return getIdField(ResourceDef.ID_UserId);
	}
	public ObjectId getShiftId() throws PhoenixException
	{
		return getIdField(ResourceDef.ID_ShiftId);
	}
	public ObjectId getTSApprovalUserId() throws PhoenixException
	{
		return getIdField(ResourceDef.ID_TSApprovalUserId);
	}
	public ObjectId getUnitId() throws PhoenixException
	{
		return getIdField(ResourceDef.ID_UnitId);
	}
	public String getUnitAbbrev() throws PhoenixException
	{
		return getString(ResourceDef.ID_UnitAbbrev);
	}
	public String getUnitName() throws PhoenixException
	{
		return getString(ResourceDef.ID_UnitName);
	}
	public String getUnitDisplay() throws PhoenixException
	{
		return getString(ResourceDef.ID_UnitDisplay);
	}
	public String getResourceShortName() throws PhoenixException
	{
		return getString(ResourceDef.ID_ResourceShortName);
	}
	/**
	 * Read-only here: no setter in this class, including setResourceShortName, writes the
	 * upper-case short name.
	 */
	public String getUpperResourceShortName() throws PhoenixException
	{
		return getString(ResourceDef.ID_UpperResourceShortName);
	}
	public String getResourceName() throws PhoenixException
	{
		return getString(ResourceDef.ID_ResourceName);
	}
	public String getResourceTitleName() throws PhoenixException
	{
		return getString(ResourceDef.ID_ResourceTitleName);
	}
	public YesNo getActiveFlag() throws PhoenixException
	{
		return getYesNo(ResourceDef.ID_ActiveFlag);
	}
	public YesNo getAutoComputeActualsFlag() throws PhoenixException
	{
		return getYesNo(ResourceDef.ID_AutoComputeActualsFlag);
	}
	public YesNo getOverTimeAllowedFlag() throws PhoenixException
	{
		return getYesNo(ResourceDef.ID_OverTimeAllowedFlag);
	}
	public YesNo getTimesheetFlag() throws PhoenixException
	{
		return getYesNo(ResourceDef.ID_TimesheetFlag);
	}
	/**
	 * Reads the stored text and converts it with ResourceType.getResourceType. How unrecognised
	 * text is handled depends on ResourceType.
	 */
	public ResourceType getResourceType() throws PhoenixException
	{
		final String sType = getString(ResourceDef.ID_ResourceType);
        return ResourceType.getResourceType(sType);
	}
	/**
	 * A string field separate from ID_ResourceType, returned without the enum conversion that
	 * getResourceType applies.
	 */
	public String getDistinctResourceType() throws PhoenixException
	{
		return getString(ResourceDef.ID_DistinctResourceType);
	}
	public YesNo getDefCostQtyLinkFlag() throws PhoenixException
	{
		return getYesNo(ResourceDef.ID_DefCostQtyLinkFlag);
	}
	public String getEmailAddress() throws PhoenixException
	{
		return getString(ResourceDef.ID_EmailAddress);
	}
	public String getEmployeeId() throws PhoenixException
	{
		return getString(ResourceDef.ID_EmployeeId);
	}
	public String getOfficePhone() throws PhoenixException
	{
		return getString(ResourceDef.ID_OfficePhone);
	}
	public String getOtherPhone() throws PhoenixException
	{
		return getString(ResourceDef.ID_OtherPhone);
	}
	public UnitsPerTime getDefaultUnitsPerTime() throws PhoenixException
	{
		return getUnitsPerTime(ResourceDef.ID_DefaultUnitsPerTime);
	}
	public double getOvertimeFactor() throws PhoenixException
	{
		return getDouble(ResourceDef.ID_OvertimeFactor);
	}
	public String getGuid() throws PhoenixException
	{
		return getString(ResourceDef.ID_Guid);
	}
	public String getCostQtyType() throws PhoenixException
	{
		return getString(ResourceDef.ID_CostQtyType);
	}
	public int getXferCompleteDayCnt() throws PhoenixException
	{
		return getInt(ResourceDef.ID_XferCompleteDayCnt);
	}
	public int getXferNotStartDayCnt() throws PhoenixException
	{
		return getInt(ResourceDef.ID_XferNotStartDayCnt);
	}
	public LongString getResourceNotes() throws PhoenixException
	{
		return getLongString(ResourceDef.ID_ResourceNotes);
	}
	/**
	 * The primary role name has only a getter, while the role id and role short name can be set.
	 * Setting the role id does not change either name in this class.
	 */
	public String getPrimaryRoleName() throws PhoenixException
	{
		return getString(ResourceDef.ID_PrimaryRoleName);
	}
	public String getPrimaryRoleShortName() throws PhoenixException
	{
		return getString(ResourceDef.ID_PrimaryRoleShortName);
	}
	public String getUserLoginName() throws PhoenixException
	{
		return getString(ResourceDef.ID_UserLoginName);
	}
	public String getCalendarName() throws PhoenixException
	{
		return getString(ResourceDef.ID_CalendarName);
	}
	public String getCurrencyName() throws PhoenixException
	{
		return getString(ResourceDef.ID_CurrencyName);
	}
	public String getCurrencyType() throws PhoenixException
	{
		return getString(ResourceDef.ID_CurrencyType);
	}
	public String getResourceCodeName() throws PhoenixException
	{
		return getString(ResourceDef.ID_ResourceCodeName);
	}
	public String getParentResourceName() throws PhoenixException
	{
		return getString(ResourceDef.ID_ParentResourceName);
	}
	public String getTSManagerName() throws PhoenixException
	{
		return getString(ResourceDef.ID_TSManagerName);
	}
	public String getRoleCodeList() throws PhoenixException
	{
		return getString(ResourceDef.ID_RoleCodeList);
	}
	public UnitsPerTime getMaxUnitsPerTime() throws PhoenixException
	{
		return getUnitsPerTime(ResourceDef.ID_MaxUnitsPerTime);
	}
	/**
	 * Read through getBooleanField as a primitive boolean, not as a YesNo like the flag getters
	 * above, and it has no setter.
	 */
	public boolean getIsOverallocated() throws PhoenixException
	{
		return getBooleanField(ResourceDef.ID_IsOverallocated);
	}
	/**
	 * Returns a BeginDate rather than the java.sql.Date used by the audit getters. Like
	 * getIsOverallocated, it is read-only here.
	 */
	public BeginDate getOverallocationDate() throws PhoenixException
	{
		return getBeginDate(ResourceDef.ID_OverallocationDate);
	}
	/**
	 * Price per unit and price per time come back as different value types, StrCostPerUnit and
	 * Cost, through their own typed getters. Neither can be set through this class.
	 */
	public StrCostPerUnit getPricePerUnit() throws PhoenixException
	{
		return getStrCostPerUnit(ResourceDef.ID_PricePerUnit);
	}
	public Cost getPricePerTime() throws PhoenixException
	{
		return getCost(ResourceDef.ID_PricePerTime);
	}
	public String getUserAssigned() throws PhoenixException
	{
		return getString(ResourceDef.ID_UserAssigned);
	}
	public String getUpperResourceName() throws PhoenixException
	{
		return getString(ResourceDef.ID_UpperResourceName);
	}
	/**
	 * Read-only int. Nothing in this class derives it from ParentResourceId.
	 */
	public int getNumLevelsToRoot() throws PhoenixException
	{
		return getInt(ResourceDef.ID_NumLevelsToRoot);
	}
	public String getMergeList() throws PhoenixException
	{
		return getString(ResourceDef.ID_MergeList);
	}
	public String getResourceCodeTypesAssigned() throws PhoenixException
	{
		return getString(ResourceDef.ID_ResourceCodeTypesAssigned);
	}
	public String getUDFTypesAssigned() throws PhoenixException
	{
		return getString(ResourceDef.ID_UDFTypesAssigned);
	}
	/**
	 * The create and update date and user fields below have no setters in this class.
	 */
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(ResourceDef.ID_CreateDate);
	}
	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(ResourceDef.ID_LastUpdateDate);
	}
	public String getCreateUser() throws PhoenixException
	{
		return getString(ResourceDef.ID_CreateUser);
	}
	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(ResourceDef.ID_LastUpdateUser);
	}
	public String getUpperUserLoginName() throws PhoenixException
	{
		return getString(ResourceDef.ID_UpperUserLoginName);
	}
	public String getUpperEmailAddress() throws PhoenixException
	{
		return getString(ResourceDef.ID_UpperEmailAddress);
	}
	public ObjectId getProjectId() throws PhoenixException
	{
		return getIdField(ResourceDef.ID_ProjectId);
	}
	/**
	 * Fetches one element of the ID_ProjectResourceSpread spread by index and casts it to
	 * ProjectResourceSpread. An element of another type fails at the cast with ClassCastException,
	 * and the accepted index range is set by getBaseSpreadElement.
	 */
	public ProjectResourceSpread getProjectResourceSpread(final int index) throws PhoenixException
	{
	    return (ProjectResourceSpread)getBaseSpreadElement(ResourceDef.ID_ProjectResourceSpread, index);
	}
	

  /** Loads the listed fields of the rows matching the where clause. */
  public static Resource[] load(com.pelsavia.bo.base.PTransaction txn, String fieldList, String where) throws PhoenixException
  {
    // Gets the DAO for Resource.class from ServerDAOFactory.getInstance() on each call and hands
    // txn, fieldList and where to it unchanged. Any PhoenixException it throws reaches the caller.
    return com.pelsavia.bo.base.server.ServerDAOFactory.getInstance().getDAO(Resource.class).load(txn, fieldList, where);
  }
}
