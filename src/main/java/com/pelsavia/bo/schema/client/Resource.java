package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.spread.ProjectResourceSpread;
import com.pelsavia.enm.ResourceType;

import java.io.Serializable;

/**
 * The Resource class.
 */
public class Resource extends UdfBO implements Serializable
{
    /**
     * Constructs the Resource.
     *
     * @param sessionCommands an active session connection.
     * @throws PhoenixException on internal errors.
     */
    public Resource(PSessionCommands sessionCommands)
            throws PhoenixException
    {
        // A new Resource with no ID, laid out by ResourceDef.RESOURCE_DEF. It extends UdfBO rather
        // than using BusinessObject directly.
        super(sessionCommands, ResourceDef.RESOURCE_DEF, null);
    }

    /**
     * Constructs the Resource given an ID.
     *
     * @param sessionCommands an active session connection.
     * @param objID the ID to use
     * @throws PhoenixException on internal errors.
     */
    public Resource(PSessionCommands sessionCommands, ObjectId objID)
            throws PhoenixException
    {
        // Binds the object to an existing resource record. The positional indexes below refer to
        // RESOURCE_DEF.
        super(sessionCommands, ResourceDef.RESOURCE_DEF, objID);
    }

    /**
     * Add Icon field to input string of field names.
     *
     * @param fieldNames string to add icon field names to.
     * @return new string of field names with
     * icon field names added.
     * @throws PhoenixException if error occurs
     */

    public static String addIconFieldNames(String fieldNames)
            throws PhoenixException
    {
        // Icon fields are resolved against the Resource definition.
        return BusinessObject.addIconFieldNames(ResourceDef.RESOURCE_DEF, fieldNames);
    }

    /**
     * Sets a value for resourceId
     * <br> <b> Primary Key , Not Editable </b>
     *
     * @param resourceId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setResourceId(String resourceId)
            throws PhoenixException
    {
        // Position 0 is the primary key and is marked not editable.
        setObjectId(ResourceDef.ID_ResourceId, resourceId);
    }

    /**
     * Sets a value for parentResourceId
     * <br> <b> Editable </b>
     *
     * @param parentResourceId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setParentResourceId(String parentResourceId)
            throws PhoenixException
    {
        // The parent reference at position 1 is handled as an object ID.
        setObjectId(ResourceDef.ID_ParentResourceId, parentResourceId);
    }

    /**
     * Sets a value for sequenceNum
     * <br> <b> Editable </b>
     *
     * @param sequenceNum value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setSequenceNum(String sequenceNum)
            throws PhoenixException
    {
        // sequenceNum is written through setIntValue, so the string input is handled as an
        // integer.
        setIntValue(ResourceDef.ID_SequenceNum, sequenceNum);
    }

    /**
     * Sets a value for primaryRoleId
     * <br> <b> Editable </b>
     *
     * @param primaryRoleId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setPrimaryRoleId(String primaryRoleId)
            throws PhoenixException
    {
        setObjectId(ResourceDef.ID_PrimaryRoleId, primaryRoleId);
    }

    /**
     * Sets a value for calendarId
     * <br> <b> Editable </b>
     *
     * @param calendarId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setCalendarId(String calendarId)
            throws PhoenixException
    {
        setObjectId(ResourceDef.ID_CalendarId, calendarId);
    }

    /**
     * Sets a value for currencyId
     * <br> <b> Editable </b>
     *
     * @param currencyId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setCurrencyId(String currencyId)
            throws PhoenixException
    {
        setObjectId(ResourceDef.ID_CurrencyId, currencyId);
    }

    /**
     * Sets a value for userId
     * <br> <b> Editable </b>
     *
     * @param userId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setUserId(String userId)
            throws PhoenixException
    {
        setObjectId(ResourceDef.ID_UserId, userId);
    }

    /**
     * Sets a value for shiftId
     * <br> <b> Editable </b>
     *
     * @param shiftId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setShiftId(String shiftId)
            throws PhoenixException
    {
        setObjectId(ResourceDef.ID_ShiftId, shiftId);
    }

    /**
     * Sets a value for TS_approvalUserId
     * <br> <b> Editable </b>
     *
     * @param TS_approvalUserId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setTSApprovalUserId(String TS_approvalUserId)
            throws PhoenixException
    {
        // Position 8 is the last ID slot in this run. The following setter jumps to position 10,
        // so the setter indexes follow the definition and are not contiguous.
        setObjectId(ResourceDef.ID_TSApprovalUserId, TS_approvalUserId);
    }

    /**
     * Sets a value for unitId
     * <br> <b> Editable </b>
     *
     * @param unitId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setUnitId(String unitId)
            throws PhoenixException
    {
        // The unit ID sits at position 10. Position 9 has no setter in this class.
        setObjectId(ResourceDef.ID_UnitId, unitId);
    }

    /**
     * Sets a value for unitAbbrev
     * <br> <b> Editable </b>
     *
     * @param unitAbbrev value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setUnitAbbrev(String unitAbbrev)
            throws PhoenixException
    {
        setStringValue(ResourceDef.ID_UnitAbbrev, unitAbbrev);
    }

    /**
     * Sets a value for unitName
     * <br> <b> Editable </b>
     *
     * @param unitName value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setUnitName(String unitName)
            throws PhoenixException
    {
        setStringValue(ResourceDef.ID_UnitName, unitName);
    }

    /**
     * Sets a value for unitDisplay
     * <br> <b> Editable </b>
     *
     * @param unitDisplay value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setUnitDisplay(String unitDisplay)
            throws PhoenixException
    {
        setStringValue(ResourceDef.ID_UnitDisplay, unitDisplay);
    }

    /**
     * Sets a value for resourceShortName
     * <br> <b> Editable </b>
     *
     * @param resourceShortName value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setResourceShortName(String resourceShortName)
            throws PhoenixException
    {
        // Position 14 is followed by 16 in the next setter. Position 15 has no setter here.
        setStringValue(ResourceDef.ID_ResourceShortName, resourceShortName);
    }

    /**
     * Sets a value for resourceName
     * <br> <b> Editable </b>
     *
     * @param resourceName value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setResourceName(String resourceName)
            throws PhoenixException
    {
        // The resource name is written at 16.
        setStringValue(ResourceDef.ID_ResourceName, resourceName);
    }

    /**
     * Sets a value for resourceTitleName
     * <br> <b> Editable </b>
     *
     * @param resourceTitleName value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setResourceTitleName(String resourceTitleName)
            throws PhoenixException
    {
        setStringValue(ResourceDef.ID_ResourceTitleName, resourceTitleName);
    }

    /**
     * Sets a value for activeFlag
     * <br> <b> Editable </b>  <b> Yes/No Value </b>
     *
     * @param activeFlag value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setActiveFlag(String activeFlag)
            throws PhoenixException
    {
        // Yes/No fields at positions 18 through 21 go through setYesNo, which converts the input.
        // Plain setStringValue would store it unconverted.
        setYesNo(ResourceDef.ID_ActiveFlag, activeFlag);
    }

    /**
     * Sets a value for autoComputeActualsFlag
     * <br> <b> Editable </b>  <b> Yes/No Value </b>
     *
     * @param autoComputeActualsFlag value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setAutoComputeActualsFlag(String autoComputeActualsFlag)
            throws PhoenixException
    {
        setYesNo(ResourceDef.ID_AutoComputeActualsFlag, autoComputeActualsFlag);
    }

    /**
     * Sets a value for overTimeAllowedFlag
     * <br> <b> Editable </b>  <b> Yes/No Value </b>
     *
     * @param overTimeAllowedFlag value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setOverTimeAllowedFlag(String overTimeAllowedFlag)
            throws PhoenixException
    {
        setYesNo(ResourceDef.ID_OverTimeAllowedFlag, overTimeAllowedFlag);
    }

    /**
     * Sets a value for timesheetFlag
     * <br> <b> Editable </b>  <b> Yes/No Value </b>
     *
     * @param timesheetFlag value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setTimesheetFlag(String timesheetFlag)
            throws PhoenixException
    {
        setYesNo(ResourceDef.ID_TimesheetFlag, timesheetFlag);
    }

    /**
     * Sets a value for resourceType
     * <br> <b> Editable </b> <b> Enum Type </b>
     *
     * @param resourceType value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setResourceType(String resourceType)
            throws PhoenixException
    {
        // The input is normalized through ResourceType and stored as that enum's toString form.
        // Index 22 must match the one read in getResourceType.
        setStringValue(ResourceDef.ID_ResourceType, ResourceType.getResourceType(resourceType).toString());
    }

    /**
     * Sets a value for defCostQtyLinkFlag
     * <br> <b> Editable </b>  <b> Yes/No Value </b>
     *
     * @param defCostQtyLinkFlag value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setDefCostQtyLinkFlag(String defCostQtyLinkFlag)
            throws PhoenixException
    {
        // Position 23 is skipped, and defCostQtyLinkFlag is at 24.
        setYesNo(ResourceDef.ID_DefCostQtyLinkFlag, defCostQtyLinkFlag);
    }

    /**
     * Sets a value for emailAddress
     * <br> <b> Editable </b>
     *
     * @param emailAddress value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setEmailAddress(String emailAddress)
            throws PhoenixException
    {
        setStringValue(ResourceDef.ID_EmailAddress, emailAddress);
    }

    /**
     * Sets a value for EmployeeId
     * <br> <b> Editable </b>
     *
     * @param EmployeeId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setEmployeeId(String EmployeeId)
            throws PhoenixException
    {
        setStringValue(ResourceDef.ID_EmployeeId, EmployeeId);
    }

    /**
     * Sets a value for officePhone
     * <br> <b> Editable </b>
     *
     * @param officePhone value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setOfficePhone(String officePhone)
            throws PhoenixException
    {
        setStringValue(ResourceDef.ID_OfficePhone, officePhone);
    }

    /**
     * Sets a value for otherPhone
     * <br> <b> Editable </b>
     *
     * @param otherPhone value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setOtherPhone(String otherPhone)
            throws PhoenixException
    {
        setStringValue(ResourceDef.ID_OtherPhone, otherPhone);
    }

    /**
     * Sets a value for defaultUnitsPerTime
     * <br> <b> Editable </b>  <b> Number Type </b>
     *
     * @param defaultUnitsPerTime value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setDefaultUnitsPerTime(String defaultUnitsPerTime)
            throws PhoenixException
    {
        // setUnitsPerTime applies the units-per-time handling to this field, not a plain numeric
        // set.
        setUnitsPerTime(ResourceDef.ID_DefaultUnitsPerTime, defaultUnitsPerTime);
    }

    /**
     * Sets a value for overtimeFactor
     * <br> <b> Editable </b>  <b> Number Type </b>
     *
     * @param overtimeFactor value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setOvertimeFactor(String overtimeFactor)
            throws PhoenixException
    {
        // setNonNegativeValue is used, so the overtime factor is held to values of zero or more.
        setNonNegativeValue(ResourceDef.ID_OvertimeFactor, overtimeFactor);
    }

    /**
     * Sets a value for guid
     * <br> <b> Editable </b>
     *
     * @param guid value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setGuid(String guid)
            throws PhoenixException
    {
        setStringValue(ResourceDef.ID_Guid, guid);
    }

    /**
     * Sets a value for costQtyType
     * <br> <b> Editable </b>
     *
     * @param costQtyType value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setCostQtyType(String costQtyType)
            throws PhoenixException
    {
        setStringValue(ResourceDef.ID_CostQtyType, costQtyType);
    }

    /**
     * Sets a value for xferCompleteDayCnt
     * <br> <b> Editable </b>
     *
     * @param xferCompleteDayCnt value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setXferCompleteDayCnt(String xferCompleteDayCnt)
            throws PhoenixException
    {
        // Both transfer day counts at positions 33 and 34 are written as integers.
        setIntValue(ResourceDef.ID_XferCompleteDayCnt, xferCompleteDayCnt);
    }

    /**
     * Sets a value for xferNotStartDayCnt
     * <br> <b> Editable </b>
     *
     * @param xferNotStartDayCnt value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setXferNotStartDayCnt(String xferNotStartDayCnt)
            throws PhoenixException
    {
        setIntValue(ResourceDef.ID_XferNotStartDayCnt, xferNotStartDayCnt);
    }

    /**
     * Sets a value for resourceNotes
     * <br> <b> Editable </b>  <b> Long String Value </b>
     *
     * @param resourceNotes value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setResourceNotes(String resourceNotes)
            throws PhoenixException
    {
        // Notes use setLongString, the long-string path, rather than setStringValue.
        setLongString(ResourceDef.ID_ResourceNotes, resourceNotes);
    }

    /**
     * Sets a value for primaryRoleShortName
     * <br> <b> Editable </b>
     *
     * @param primaryRoleShortName value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setPrimaryRoleShortName(String primaryRoleShortName)
            throws PhoenixException
    {
        // Positions 36 and 38 through 50 have no setter here.
        setStringValue(ResourceDef.ID_PrimaryRoleShortName, primaryRoleShortName);
    }

    /**
     * Sets a value for userAssigned
     * <br> <b> Editable </b>
     *
     * @param userAssigned value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setUserAssigned(String userAssigned)
            throws PhoenixException
    {
        // userAssigned is at 51. Positions 52 to 54 are skipped before 55.
        setStringValue(ResourceDef.ID_UserAssigned, userAssigned);
    }

    /**
     * Sets a value for resourceCodeTypesAssigned
     * <br> <b> Editable </b>
     *
     * @param resourceCodeTypesAssigned value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setResourceCodeTypesAssigned(String resourceCodeTypesAssigned)
            throws PhoenixException
    {
        setStringValue(ResourceDef.ID_ResourceCodeTypesAssigned, resourceCodeTypesAssigned);
    }

    /**
     * Sets a value for UDFTypesAssigned
     * <br> <b> Editable </b>
     *
     * @param UDFTypesAssigned value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setUDFTypesAssigned(String UDFTypesAssigned)
            throws PhoenixException
    {
        setStringValue(ResourceDef.ID_UDFTypesAssigned, UDFTypesAssigned);
    }

    /**
     * Gets the value for resourceId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getResourceId()
            throws PhoenixException
    {
        return formatIntAsString(ResourceDef.FLD_ResourceId);
    }

    /**
     * Gets the value for parentResourceId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getParentResourceId()
            throws PhoenixException
    {
        return formatIntAsString(ResourceDef.FLD_ParentResourceId);
    }

    /**
     * Gets the value for sequenceNum
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getSequenceNum()
            throws PhoenixException
    {
        return formatInt(ResourceDef.FLD_SequenceNum);
    }

    /**
     * Gets the value for primaryRoleId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getPrimaryRoleId()
            throws PhoenixException
    {
        return formatIntAsString(ResourceDef.FLD_PrimaryRoleId);
    }

    /**
     * Gets the value for calendarId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getCalendarId()
            throws PhoenixException
    {
        return formatIntAsString(ResourceDef.FLD_CalendarId);
    }

    /**
     * Gets the value for currencyId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getCurrencyId()
            throws PhoenixException
    {
        return formatIntAsString(ResourceDef.FLD_CurrencyId);
    }

    /**
     * Gets the value for userId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUserId()
            throws PhoenixException
    {
        return formatIntAsString(ResourceDef.FLD_UserId);
    }

    /**
     * Gets the value for shiftId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getShiftId()
            throws PhoenixException
    {
        return formatIntAsString(ResourceDef.FLD_ShiftId);
    }

    /**
     * Gets the value for TS_approvalUserId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getTSApprovalUserId()
            throws PhoenixException
    {
        return formatIntAsString(ResourceDef.FLD_TSApprovalUserId);
    }

    /**
     * Gets the value for unitId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUnitId()
            throws PhoenixException
    {
        return formatIntAsString(ResourceDef.FLD_UnitId);
    }

    /**
     * Gets the value for unitAbbrev
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    @Override
    public String getUnitAbbrev()
            throws PhoenixException
    {
        // This getter overrides a superclass method, so callers that use the base type also
        // receive this resource's unit abbreviation.
        return getStringArray(ResourceDef.FLD_UnitAbbrev);
    }

    /**
     * Gets the value for unitName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUnitName()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_UnitName);
    }

    /**
     * Gets the value for unitDisplay
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUnitDisplay()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_UnitDisplay);
    }

    /**
     * Gets the value for resourceShortName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getResourceShortName()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_ResourceShortName);
    }

    /**
     * Gets the value for UpperResourceShortName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUpperResourceShortName()
            throws PhoenixException
    {
        // Reads the upper-case variant field, which has no setter in this class.
        return getStringArray(ResourceDef.FLD_UpperResourceShortName);
    }

    /**
     * Gets the value for resourceName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getResourceName()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_ResourceName);
    }

    /**
     * Gets the value for resourceTitleName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getResourceTitleName()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_ResourceTitleName);
    }

    /**
     * Gets the value for activeFlag
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getActiveFlag()
            throws PhoenixException
    {
        return formatYesNo(ResourceDef.FLD_ActiveFlag);
    }

    /**
     * Gets the value for autoComputeActualsFlag
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getAutoComputeActualsFlag()
            throws PhoenixException
    {
        return formatYesNo(ResourceDef.FLD_AutoComputeActualsFlag);
    }

    /**
     * Gets the value for overTimeAllowedFlag
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getOverTimeAllowedFlag()
            throws PhoenixException
    {
        return formatYesNo(ResourceDef.FLD_OverTimeAllowedFlag);
    }

    /**
     * Gets the value for timesheetFlag
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getTimesheetFlag()
            throws PhoenixException
    {
        return formatYesNo(ResourceDef.FLD_TimesheetFlag);
    }

    /**
     * Gets the value for resourceType
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getResourceType()
            throws PhoenixException
    {
        // Reads the raw code at position 22 and returns ResourceType's localized description for
        // it.
        String sType = formatDefault(ResourceDef.ID_ResourceType);
        ResourceType type = ResourceType.getResourceType(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Gets the value for distinctResourceType
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getDistinctResourceType()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_DistinctResourceType);
    }

    /**
     * Gets the value for defCostQtyLinkFlag
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getDefCostQtyLinkFlag()
            throws PhoenixException
    {
        return formatYesNo(ResourceDef.FLD_DefCostQtyLinkFlag);
    }

    /**
     * Gets the value for emailAddress
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getEmailAddress()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_EmailAddress);
    }

    /**
     * Gets the value for employeeId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getEmployeeId()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_EmployeeId);
    }

    /**
     * Gets the value for officePhone
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getOfficePhone()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_OfficePhone);
    }

    /**
     * Gets the value for otherPhone
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getOtherPhone()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_OtherPhone);
    }

    /**
     * Gets the value for defaultUnitsPerTime
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getDefaultUnitsPerTime()
            throws PhoenixException
    {
        // Read through formatUnitsPerTime, which pairs with setUnitsPerTime in the setter.
        return formatUnitsPerTime(ResourceDef.FLD_DefaultUnitsPerTime);
    }

    /**
     * Gets the value for overtimeFactor
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getOvertimeFactor()
            throws PhoenixException
    {
        // Returns the stored object through getObjectOrNull, so the result can be null when the
        // field has no value.
        return getRawString(ResourceDef.FLD_OvertimeFactor);
    }

    /**
     * Gets the value for guid
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getGuid()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_Guid);
    }

    /**
     * Gets the value for costQtyType
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getCostQtyType()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_CostQtyType);
    }

    /**
     * Gets the value for xferCompleteDayCnt
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getXferCompleteDayCnt()
            throws PhoenixException
    {
        return formatInt(ResourceDef.FLD_XferCompleteDayCnt);
    }

    /**
     * Gets the value for xferNotStartDayCnt
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getXferNotStartDayCnt()
            throws PhoenixException
    {
        return formatInt(ResourceDef.FLD_XferNotStartDayCnt);
    }

    /**
     * Gets the value for resourceNotes
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getResourceNotes()
            throws PhoenixException
    {
        // formatLongString pairs with setLongString on write.
        return formatLongString(ResourceDef.FLD_ResourceNotes);
    }

    /**
     * Gets the value for primaryRoleName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getPrimaryRoleName()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_PrimaryRoleName);
    }

    /**
     * Gets the value for primaryRoleShortName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getPrimaryRoleShortName()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_PrimaryRoleShortName);
    }

    /**
     * Gets the value for userLoginName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUserLoginName()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_UserLoginName);
    }

    /**
     * Gets the value for calendarName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getCalendarName()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_CalendarName);
    }

    /**
     * Gets the value for currencyName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getCurrencyName()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_CurrencyName);
    }

    /**
     * Gets the value for currencyType
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getCurrencyType()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_CurrencyType);
    }

    /**
     * Gets the value for resourceCodeName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getResourceCodeName()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_ResourceCodeName);
    }

    /**
     * Gets the value for parentResourceName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getParentResourceName()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_ParentResourceName);
    }

    /**
     * Gets the value for TSManagerName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getTSManagerName()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_TSManagerName);
    }

    /**
     * Gets the value for roleCodeList
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getRoleCodeList()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_RoleCodeList);
    }

    /**
     * Gets the value for maxUnitsPerTime
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getMaxUnitsPerTime()
            throws PhoenixException
    {
        // This uses the same units-per-time formatting as defaultUnitsPerTime.
        return formatUnitsPerTime(ResourceDef.FLD_MaxUnitsPerTime);
    }

    /**
     * Gets the value for isOverallocated
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getIsOverallocated()
            throws PhoenixException
    {
        // Read through formatEnum. There is no setter for this field in this class.
        return formatEnum(ResourceDef.FLD_IsOverallocated);
    }

    /**
     * Gets the value for OverallocationDate
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getOverallocationDate()
            throws PhoenixException
    {
        // Formatted with formatTime, unlike the other date fields here, which use formatDate.
        return formatTime(ResourceDef.FLD_OverallocationDate);
    }

    /**
     * Gets the value for pricePerUnit
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getPricePerUnit()
            throws PhoenixException
    {
        // Price per unit is read through formatStrCostPerUnit.
        return formatStrCostPerUnit(ResourceDef.FLD_PricePerUnit);
    }

    /**
     * Gets the value for pricePerTime
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getPricePerTime()
            throws PhoenixException
    {
        // The false argument is passed to formatCost along with the field.
        return formatCost(ResourceDef.FLD_PricePerTime, false);
    }

    /**
     * Gets the value for userAssigned
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUserAssigned()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_UserAssigned);
    }

    /**
     * Gets the value for upperResourceName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUpperResourceName()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_UpperResourceName);
    }

    /**
     * Gets the value for numLevelsToRoot
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getNumLevelsToRoot()
            throws PhoenixException
    {
        return formatInt(ResourceDef.FLD_NumLevelsToRoot);
    }

    /**
     * Gets the value for mergeList
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getMergeList()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_MergeList);
    }

    /**
     * Gets the value for resourceCodeTypesAssigned
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getResourceCodeTypesAssigned()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_ResourceCodeTypesAssigned);
    }

    /**
     * Gets the value for UDFTypesAssigned
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUDFTypesAssigned()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_UDFTypesAssigned);
    }

    /**
     * Gets the value for createDate
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getCreateDate()
            throws PhoenixException
    {
        return formatDate(ResourceDef.FLD_CreateDate);
    }

    /**
     * Gets the value for lastUpdateDate
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getLastUpdateDate()
            throws PhoenixException
    {
        return formatDate(ResourceDef.FLD_LastUpdateDate);
    }

    /**
     * Gets the value for createUser
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getCreateUser()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_CreateUser);
    }

    /**
     * Gets the value for lastUpdateUser
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getLastUpdateUser()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_LastUpdateUser);
    }

    /**
     * Gets the value for UpperUserLoginName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUpperUserLoginName()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_UpperUserLoginName);
    }

    /**
     * Gets the value for UpperEmailAddress
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUpperEmailAddress()
            throws PhoenixException
    {
        return getStringArray(ResourceDef.FLD_UpperEmailAddress);
    }

    /**
     * Gets the value for projectId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getProjectId()
            throws PhoenixException
    {
        return formatIntAsString(ResourceDef.FLD_ProjectId);
    }

    /**
     * Gets the ProjectResourceSpread at index
     *
     * @param index int location of the spread to get
     * @return the spread or null
     * @throws PhoenixException on internal errors
     */
    public ProjectResourceSpread getProjectResourceSpread(int index)
            throws PhoenixException
    {
        // Spreads are held in slot 64. The index selects one spread within that slot, and the
        // result is cast to ProjectResourceSpread.
        return (ProjectResourceSpread) getBaseSpreadAt(ResourceDef.ID_ProjectResourceSpread, index);
    }

    /**
     * Gets ProjectResourceSpread array
     *
     * @return the ProjectResourceSpread array.
     * @throws PhoenixException on internal errors.
     */
    public ProjectResourceSpread[] getProjectResourceSpread()
            throws PhoenixException
    {
        // Returns every spread in slot 64 as an array. The cast assumes the slot holds
        // ProjectResourceSpread objects.
        return (ProjectResourceSpread[]) getBaseSpreads(ResourceDef.ID_ProjectResourceSpread);
    }

    /** Loads the listed fields of the rows matching the where clause. */
    public static Resource[] load(PSessionCommands commands, String fieldList, String where) throws PhoenixException
    {
        return com.pelsavia.bo.base.client.ClientDAOFactory.getInstance().getDAO(Resource.class).load(commands, fieldList, where);
    }
}
