/*
 * Client-side wrapper for one user record: most setters take a string, convert it with a typed
 * helper inherited from BusinessObject (boolean, object id, int, duration, filter or plain text),
 * and write it under a field key. Each getter reads the same field back as display text.
 * Enum-backed setters first resolve the text with the enum's static lookup and store its
 * toString() form. The matching getters read that raw text with formatDefault, resolve it again,
 * and return the description from the session's string localizer. Both constructors bind the
 * object to a session and to UserDef.USER_DEF, which supplies the ID_ and FLD_ keys used by the
 * earlier members; from setProjectPreferencesMigrated onward, setters address fields by literal
 * numbers instead.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.enm.ActivityDetailsTab;
import com.pelsavia.enm.ActivityFilterType;
import com.pelsavia.enm.AssignmentStaffingPreference;
import com.pelsavia.enm.ChartType;
import com.pelsavia.enm.ColorTheme;
import com.pelsavia.enm.ComputeTotalFloatType;
import com.pelsavia.enm.DateFormatType;
import com.pelsavia.enm.DateSeparator;
import com.pelsavia.enm.DateTimeFormatType;
import com.pelsavia.enm.DecimalCount;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.EarnedValueDisplayType;
import com.pelsavia.enm.EmailType;
import com.pelsavia.enm.GraphicSize;
import com.pelsavia.enm.ROITimescaleType;
import com.pelsavia.enm.RateSourcePreference;
import com.pelsavia.enm.ResourceOpenProjectsType;
import com.pelsavia.enm.ResourceRemainSpreadType;
import com.pelsavia.enm.RoleLimitOption;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.enm.SpreadSourceType;
import com.pelsavia.enm.ThresholdValue;
import com.pelsavia.enm.Timescale;
import com.pelsavia.enm.UnitType;

import java.io.Serializable;

/**
 * Represents a user business object on the client.
 */
public class User extends BusinessObject implements Serializable {

    /**
     * Constructs a new client business object associated with
     * the specified session.
     */
    public User(PSessionCommands session) throws PhoenixException {
        // Passes no object id, unlike the second constructor. The (ObjectId) cast gives the null a
        // static type, so the super call binds to the constructor whose third parameter is an
        // ObjectId.
        super(session, UserDef.USER_DEF, (ObjectId)null);
    }

    /**
     * Constructs a client business object using an object ID.
     */
    public User(PSessionCommands session, ObjectId objID) throws PhoenixException {
        // Differs from the no-id constructor only in forwarding objID to BusinessObject along with
        // the session and the user definition.
        super(session, UserDef.USER_DEF, objID);
    }

    /**
     * Adds the icon field names of this business object to the specified field list.
     *
     * @param  fieldList Field list.
     * @return The resulting field list.
     */    
    public static String addIconFieldNames(String fieldList)
        throws com.pelsavia.PhoenixException {

        // Static, so it can be called without a User instance. It fixes the definition to
        // UserDef.USER_DEF and returns whatever field list BusinessObject's version builds from
        // fieldList.
        return BusinessObject.addIconFieldNames(UserDef.USER_DEF, fieldList);
    }

    /*
     * Setter methods for all non read-only fields.
     */

    public void setOverrideFlag(String s) throws PhoenixException {
        // Boolean fields are written with setBoolean from the raw string, leaving the parsing to
        // BusinessObject. getOverrideFlag reads the field back with formatEnum.
        setBoolean(UserDef.ID_OverrideFlag, s);
    }

    /**
     * Id-typed fields go through setObjectId from text and are read back with formatIntAsString.
     * The setter keys by ID_UserId, while the getter uses FLD_UserId.
     */
    public void setUserId(String s) throws PhoenixException {
        setObjectId(UserDef.ID_UserId, s);
    }

    /**
     * Paired with getGlobalFlag, which returns the formatEnum display text of the flag rather than
     * the string passed here.
     */
    public void setGlobalFlag(String s) throws PhoenixException {
        setBoolean(UserDef.ID_GlobalFlag, s);
    }

    /**
     * Enum pattern: the text is resolved with EmailType.getEmailType and the enum's toString() is
     * what gets stored, so the stored value can differ from the caller's spelling. getEmailType
     * returns the localized description instead of that stored form.
     */
    public void setEmailType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_EmailType, EmailType.getEmailType(e).toString());
    }

    /**
     * Plain text fields are stored exactly as passed through setStringValue and read back with
     * getStringArray.
     */
    public void setUserName(String s) throws PhoenixException {
        setStringValue(UserDef.ID_UserName, s);
    }

    /**
     * Stored in EarnedValueDisplayType.toString() form, the same text that
     * getEarnedValueDisplayType later resolves again with formatDefault.
     */
    public void setEarnedValueDisplayType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_EarnedValueDisplayType, EarnedValueDisplayType.getEarnedValueDisplayType(e).toString());
    }

    /**
     * Resolves the argument through SpreadSourceType before writing. The getter returns the
     * localizer's description, not this toString() value.
     */
    public void setSpreadSourceType(String spreadSourceType) throws PhoenixException {
        setStringValue(UserDef.ID_SpreadSourceType, SpreadSourceType.getSpreadSourceType(spreadSourceType).toString());
    }

    /**
     * Written as given. This setter does no upper-casing of its own, and setUserName does not
     * touch this field, so callers must keep the two consistent themselves.
     */
    public void setUpperUserName(String s) throws PhoenixException {
        setStringValue(UserDef.ID_UpperUserName, s);
    }

    /**
     * An object-id field, read back with formatIntAsString. ProfileName, written to field 445, is
     * a separate plain-text field.
     */
    public void setProfileId(String s) throws PhoenixException {
        setObjectId(UserDef.ID_ProfileId, s);
    }

    /**
     * Plain text, stored without change and read back with getStringArray.
     */
    public void setEmailServerUserName(String s) throws PhoenixException {
        setStringValue(UserDef.ID_EmailServerUserName, s);
    }

    /**
     * Plain text, stored without change. No format check is made here.
     */
    public void setOfficePhone(String s) throws PhoenixException {
        setStringValue(UserDef.ID_OfficePhone, s);
    }

    /**
     * Plain text. setUpperActualName writes a separate field (435) and is not updated from this
     * one.
     */
    public void setActualName(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ActualName, s);
    }

    /**
     * Plain text, stored without change and returned by getEmailSendServer through getStringArray.
     */
    public void setEmailSendServer(String s) throws PhoenixException {
        setStringValue(UserDef.ID_EmailSendServer, s);
    }

    /**
     * Plain text. No address validation happens in this setter.
     */
    public void setEmailAddress(String s) throws PhoenixException {
        setStringValue(UserDef.ID_EmailAddress, s);
    }

    /**
     * Goes through the same setStringValue path as any text field. The value is neither
     * transformed nor checked here.
     */
    public void setEmailServerPassword(String s) throws PhoenixException {
        setStringValue(UserDef.ID_EmailServerPassword, s);
    }

    /**
     * Stored through setStringValue unchanged. The matching getter returns the field through
     * getStringArray like any other text.
     */
    public void setUserPassword(String s) throws PhoenixException {
        setStringValue(UserDef.ID_UserPassword, s);
    }

    /**
     * A separate text field from UserPassword. Setting one leaves the other untouched in this
     * class.
     */
    public void setOldUserPassword(String s) throws PhoenixException {
        setStringValue(UserDef.ID_OldUserPassword, s);
    }

    /**
     * Written as an object id. The currency's name, short name and symbol are separate fields;
     * only the name has a setter here.
     */
    public void setCurrencyId(String s) throws PhoenixException {
        setObjectId(UserDef.ID_CurrencyId, s);
    }

    /**
     * An object-id field. By contrast, ActivityViewId below is plain text.
     */
    public void setUIViewId(String s) throws PhoenixException {
        setObjectId(UserDef.ID_UIViewId, s);
    }

    /**
     * Unlike UIViewId, this view id is stored with setStringValue and read back with
     * getStringArray, not through the object-id helpers.
     */
    public void setActivityViewId(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ActivityViewId, s);
    }

    /**
     * Plain text. No format is imposed by this setter.
     */
    public void setGuid(String s) throws PhoenixException {
        setStringValue(UserDef.ID_Guid, s);
    }

    /**
     * Stored independently of CurrencyId. Changing the id here does not rewrite this name.
     */
    public void setCurrencyName(String s) throws PhoenixException {
        setStringValue(UserDef.ID_CurrencyName, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setAllResourceAccessFlag(String s) throws PhoenixException {
        setBoolean(UserDef.ID_AllResourceAccessFlag, s);
    }

    /**
     * Opaque text value. This class stores it as is and never parses its contents.
     */
    public void setPMSettings(String s) throws PhoenixException {
        setStringValue(UserDef.ID_PMSettings, s);
    }

    /**
     * Opaque text value, stored and returned without interpretation.
     */
    public void setUserSet(String s) throws PhoenixException {
        setStringValue(UserDef.ID_UserSet, s);
    }

    /**
     * Text field, stored as is. The individual NOTIFICATION_ flags below are separate fields with
     * their own setters.
     */
    public void setNotificationSettings(String s) throws PhoenixException {
        setStringValue(UserDef.ID_NotificationSettings, s);
    }

    /**
     * Boolean notification flag. IssueAddPriority, just below, holds the related priority as plain
     * text.
     */
    public void setNOTIFICATION_IssueAddedWithPriority(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_IssueAddedWithPriority, s);
    }

    /**
     * Plain text rather than an enum: no lookup normalises it before storage.
     */
    public void setNOTIFICATION_IssueAddPriority(String s) throws PhoenixException {
        setStringValue(UserDef.ID_NOTIFICATION_IssueAddPriority, s);
    }

    /**
     * Boolean flag. The code type and code id it relates to are stored as two separate text
     * fields.
     */
    public void setNOTIFICATION_IssueAssignedIssueCode(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_IssueAssignedIssueCode, s);
    }

    /**
     * Stored with setStringValue, not setObjectId, so it is returned as text by getStringArray
     * rather than through formatIntAsString.
     */
    public void setNOTIFICATION_IssueAssignedIssueCodeTypeId(String s) throws PhoenixException {
        setStringValue(UserDef.ID_NOTIFICATION_IssueAssignedIssueCodeTypeId, s);
    }

    /**
     * Also plain text rather than an object id, like the code type id above.
     */
    public void setNOTIFICATION_IssueAssignedIssueCodeId(String s) throws PhoenixException {
        setStringValue(UserDef.ID_NOTIFICATION_IssueAssignedIssueCodeId, s);
    }

    /**
     * Boolean notification flag, read back with formatEnum.
     */
    public void setNOTIFICATION_IssueModified(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_IssueModified, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_IssueHaveProjectAccessRights(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_IssueHaveProjectAccessRights, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_IssueHaveIssueAccessRights(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_IssueHaveIssueAccessRights, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_IssueAmProjectOwner(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_IssueAmProjectOwner, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_IssueAmIssueOwner(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_IssueAmIssueOwner, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_IssueAmAssignedRsrcToActivity(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_IssueAmAssignedRsrcToActivity, s);
    }

    /**
     * Boolean flag. Its name uses "Issues", unlike the other NOTIFICATION_Issue setters, and the
     * getter keeps the same spelling.
     */
    public void setNOTIFICATION_IssuesBeenInvitedToWorkgroup(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_IssuesBeenInvitedToWorkgroup, s);
    }

    /**
     * Boolean flag for the events group, read back with formatEnum.
     */
    public void setNOTIFICATION_EventsEventAdded(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_EventsEventAdded, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_EventsEventModified(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_EventsEventModified, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_EventsHaveProjectAccessRights(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_EventsHaveProjectAccessRights, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_EventsAmProjectOwner(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_EventsAmProjectOwner, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_EventsAmAssignedAsProjectRsrc(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_EventsAmAssignedAsProjectRsrc, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_EventsBeenInvitedToProject(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_EventsBeenInvitedToProject, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_EventsAmAssignedAsActivityRsrc(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_EventsAmAssignedAsActivityRsrc, s);
    }

    /**
     * Boolean flag. It is a different field from the EventsForActivity workgroup flag just below.
     */
    public void setNOTIFICATION_EventsBeenInvitedToWorkgroup(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_EventsBeenInvitedToWorkgroup, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_EventsForActivityBeenInvitedToWorkgroup(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_InitiationProjectInitiation(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_InitiationProjectInitiation, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_InvitationInvitedToProject(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_InvitationInvitedToProject, s);
    }

    /**
     * Boolean flag, read back with formatEnum.
     */
    public void setNOTIFICATION_InvitationInvitedToWorkgroup(String s) throws PhoenixException {
        setBoolean(UserDef.ID_NOTIFICATION_InvitationInvitedToWorkgroup, s);
    }

    /**
     * Opaque text setting, stored unchanged.
     */
    public void setPhoenixWebSettings(String s) throws PhoenixException {
        setStringValue(UserDef.ID_PhoenixWebSettings, s);
    }

    /**
     * Uses the same UnitType lookup as DurationUnitType and RPUnitType, but each setter writes its
     * own field.
     */
    public void setSmallScaleUnitType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_SmallScaleUnitType, UnitType.getUnitType(e).toString());
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setSmallScaleUseFraction(String s) throws PhoenixException {
        setBoolean(UserDef.ID_SmallScaleUseFraction, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowTimeUnit(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowTimeUnit, s);
    }

    /**
     * Resolved through DecimalCount and stored as its toString(). DurationDecimalCount and
     * ResourcePlanningDecimalCount use the same lookup for their own fields.
     */
    public void setSmallScaleDecimalCount(String e) throws PhoenixException {
        setStringValue(UserDef.ID_SmallScaleDecimalCount, DecimalCount.getDecimalCount(e).toString());
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowSmallScaleUnit(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowSmallScaleUnit, s);
    }

    /**
     * Resolved through UnitType before storage. getDurationUnitType returns the localized
     * description.
     */
    public void setDurationUnitType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_DurationUnitType, UnitType.getUnitType(e).toString());
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setDurationUseFraction(String s) throws PhoenixException {
        setBoolean(UserDef.ID_DurationUseFraction, s);
    }

    /**
     * Resolved through DecimalCount before storage.
     */
    public void setDurationDecimalCount(String e) throws PhoenixException {
        setStringValue(UserDef.ID_DurationDecimalCount, DecimalCount.getDecimalCount(e).toString());
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowDurationTimeUnit(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowDurationTimeUnit, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setUnitsPerTimeShowAsPercentage(String s) throws PhoenixException {
        setBoolean(UserDef.ID_UnitsPerTimeShowAsPercentage, s);
    }

    /**
     * Resolved through DateFormatType. The date-only and date-time formats are kept in separate
     * fields with separate enums.
     */
    public void setDateFormatType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_DateFormatType, DateFormatType.getDateFormatType(e).toString());
    }

    /**
     * Resolved through DateTimeFormatType and stored in its toString() form.
     */
    public void setDateTimeFormatType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_DateTimeFormatType, DateTimeFormatType.getDateTimeFormatType(e).toString());
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setDateShowMinutes(String s) throws PhoenixException {
        setBoolean(UserDef.ID_DateShowMinutes, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setDateShowFourDigitYear(String s) throws PhoenixException {
        setBoolean(UserDef.ID_DateShowFourDigitYear, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setDateUseMonthName(String s) throws PhoenixException {
        setBoolean(UserDef.ID_DateUseMonthName, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setDateUseLeadingZero(String s) throws PhoenixException {
        setBoolean(UserDef.ID_DateUseLeadingZero, s);
    }

    /**
     * Resolved through DateSeparator. The getter returns the localized description of that enum
     * value, not the separator text passed in.
     */
    public void setDateSeparator(String e) throws PhoenixException {
        setStringValue(UserDef.ID_DateSeparator, DateSeparator.getDateSeparator(e).toString());
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setCurrencyShowSymbol(String s) throws PhoenixException {
        setBoolean(UserDef.ID_CurrencyShowSymbol, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setCurrencyShowDecimals(String s) throws PhoenixException {
        setBoolean(UserDef.ID_CurrencyShowDecimals, s);
    }

    /**
     * Resolved through ResourceOpenProjectsType. The related priority below is plain text.
     */
    public void setResourceOpenProjectsType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ResourceOpenProjectsType, ResourceOpenProjectsType.getResourceOpenProjectsType(e).toString());
    }

    /**
     * Stored as text, not parsed into a number or enum here.
     */
    public void setResourceOpenProjectsPriority(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResourceOpenProjectsPriority, s);
    }

    /**
     * Resolved through ResourceRemainSpreadType and stored in its toString() form.
     */
    public void setResourceRemainSpreadType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ResourceRemainSpreadType, ResourceRemainSpreadType.getResourceRemainSpreadType(e).toString());
    }

    /**
     * Stored as text. No Timescale or UnitType lookup is applied, unlike the timescale setters
     * further down.
     */
    public void setResourceSpreadDateUnit(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResourceSpreadDateUnit, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setRespectActivityDurationType(String s) throws PhoenixException {
        setBoolean(UserDef.ID_RespectActivityDurationType, s);
    }

    /**
     * Handed to setIntValue, which converts the text. The getter returns it through formatInt.
     */
    public void setCompMilestonesDaysBeforeNow(String s) throws PhoenixException {
        setIntValue(UserDef.ID_CompMilestonesDaysBeforeNow, s);
    }

    /**
     * Integer field, converted by setIntValue and returned by formatInt.
     */
    public void setUnCompMilestonesDaysAfterNow(String s) throws PhoenixException {
        setIntValue(UserDef.ID_UnCompMilestonesDaysAfterNow, s);
    }

    /**
     * Resolved through GraphicSize and stored in its toString() form.
     */
    public void setGraphicSize(String e) throws PhoenixException {
        setStringValue(UserDef.ID_GraphicSize, GraphicSize.getGraphicSize(e).toString());
    }

    /**
     * Integer field, converted by setIntValue.
     */
    public void setNumberRowsInTable(String s) throws PhoenixException {
        setIntValue(UserDef.ID_NumberRowsInTable, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setResourceEmailAlert(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ResourceEmailAlert, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setPromptSendEmail(String s) throws PhoenixException {
        setBoolean(UserDef.ID_PromptSendEmail, s);
    }

    /**
     * Integer field, converted by setIntValue.
     */
    public void setMaxRowsInTrees(String s) throws PhoenixException {
        setIntValue(UserDef.ID_MaxRowsInTrees, s);
    }

    /**
     * Text, stored unchanged. No URL check is made in this setter.
     */
    public void setTimeSheetURL(String s) throws PhoenixException {
        setStringValue(UserDef.ID_TimeSheetURL, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setAlertsScheme(String s) throws PhoenixException {
        setStringValue(UserDef.ID_AlertsScheme, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setStyleSheet(String s) throws PhoenixException {
        setStringValue(UserDef.ID_StyleSheet, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setMemoTypes(String s) throws PhoenixException {
        setStringValue(UserDef.ID_MemoTypes, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setHealthUnits(String s) throws PhoenixException {
        setStringValue(UserDef.ID_HealthUnits, s);
    }

    /**
     * Stored as text, not through setObjectId, so getHomePortfolioId returns it with
     * getStringArray.
     */
    public void setHomePortfolioId(String s) throws PhoenixException {
        setStringValue(UserDef.ID_HomePortfolioId, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setPortfolioOrganizeBy(String s) throws PhoenixException {
        setStringValue(UserDef.ID_PortfolioOrganizeBy, s);
    }

    /**
     * Text, stored unchanged. No SortOrder lookup is applied here.
     */
    public void setOrderProjectsBy(String s) throws PhoenixException {
        setStringValue(UserDef.ID_OrderProjectsBy, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setMyLinks(String s) throws PhoenixException {
        setStringValue(UserDef.ID_MyLinks, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setPerfLinks(String s) throws PhoenixException {
        setStringValue(UserDef.ID_PerfLinks, s);
    }

    /**
     * Column layout text, stored unchanged. Each ...ColumnInfo setter that follows writes its own
     * field.
     */
    public void setActivityColumnInfo(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ActivityColumnInfo, s);
    }

    /**
     * Column layout text for its own field.
     */
    public void setPortfolioActivityColumnInfo(String s) throws PhoenixException {
        setStringValue(UserDef.ID_PortfolioActivityColumnInfo, s);
    }

    /**
     * Column layout text for its own field.
     */
    public void setPortfolioAssignmentColumnInfo(String s) throws PhoenixException {
        setStringValue(UserDef.ID_PortfolioAssignmentColumnInfo, s);
    }

    /**
     * Column layout text for its own field.
     */
    public void setProjectUDFColumnInfo(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ProjectUDFColumnInfo, s);
    }

    /**
     * Column layout text for its own field.
     */
    public void setResourceUDFColumnInfo(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResourceUDFColumnInfo, s);
    }

    /**
     * Column layout text for its own field.
     */
    public void setActivityStepsUDFColumnInfo(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ActivityStepsUDFColumnInfo, s);
    }

    /**
     * Column layout text for its own field.
     */
    public void setIssuesUDFColumnInfo(String s) throws PhoenixException {
        setStringValue(UserDef.ID_IssuesUDFColumnInfo, s);
    }

    /**
     * Column layout text for its own field.
     */
    public void setRisksColumnInfo(String s) throws PhoenixException {
        setStringValue(UserDef.ID_RisksColumnInfo, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setRisksDisplay(String s) throws PhoenixException {
        setStringValue(UserDef.ID_RisksDisplay, s);
    }

    /**
     * Column layout text for its own field.
     */
    public void setAssignmentColumnInfo(String s) throws PhoenixException {
        setStringValue(UserDef.ID_AssignmentColumnInfo, s);
    }

    /**
     * Column layout text for its own field.
     */
    public void setActivityExpenseColumnInfo(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ActivityExpenseColumnInfo, s);
    }

    /**
     * Column layout text for its own field.
     */
    public void setWbsUDFColumnInfo(String s) throws PhoenixException {
        setStringValue(UserDef.ID_WbsUDFColumnInfo, s);
    }

    /**
     * Column layout text for its own field.
     */
    public void setActivityUDFColumnInfo(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ActivityUDFColumnInfo, s);
    }

    /**
     * Text. The matching id below is a separate text field, and setting one does not update the
     * other.
     */
    public void setProjectsLastProject(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ProjectsLastProject, s);
    }

    /**
     * Stored as text rather than an object id.
     */
    public void setProjectsLastProjectId(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ProjectsLastProjectId, s);
    }

    /**
     * Stored as text rather than an object id.
     */
    public void setResourcePlanningWorksheetID(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResourcePlanningWorksheetID, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setResourcePlanningWorksheetIDType(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResourcePlanningWorksheetIDType, s);
    }

    /**
     * Stored as text. No date parsing happens in this setter.
     */
    public void setResourcePlanningWorksheetDate(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResourcePlanningWorksheetDate, s);
    }

    /**
     * Resolved through UnitType.
     */
    public void setRPUnitType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_RPUnitType, UnitType.getUnitType(e).toString());
    }

    /**
     * Resolved through Timescale. The spread, histogram and PM team timescale setters use the same
     * lookup for their own fields.
     */
    public void setRPTimescaleType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_RPTimescaleType, Timescale.getTimescale(e).toString());
    }

    /**
     * Resolved through DecimalCount.
     */
    public void setResourcePlanningDecimalCount(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ResourcePlanningDecimalCount, DecimalCount.getDecimalCount(e).toString());
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setResourcePlanningShowAvailability(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ResourcePlanningShowAvailability, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setResourcePlanningHideWBSifEmpty(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ResourcePlanningHideWBSifEmpty, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setResourcePlanningHideOtherAssignments(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ResourcePlanningHideOtherAssignments, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setResourcePlanningAutoSummarizeProjects(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ResourcePlanningAutoSummarizeProjects, s);
    }

    /**
     * Column layout text, stored unchanged.
     */
    public void setResourcePlanningSelectedColumnInfo(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResourcePlanningSelectedColumnInfo, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setResourcePlanningShowOpenRoles(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ResourcePlanningShowOpenRoles, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowProjectSummary(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowProjectSummary, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowProjectHealth(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowProjectHealth, s);
    }

    /**
     * Boolean. The performance type it relates to is the plain-text field just below.
     */
    public void setShowProjectPerformance(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowProjectPerformance, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setProjectPerfType(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ProjectPerfType, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowOverAllocatedResources(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowOverAllocatedResources, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowCriticalPathActivities(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowCriticalPathActivities, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowProjectMilestones(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowProjectMilestones, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowCritPathLateActivities(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowCritPathLateActivities, s);
    }

    /**
     * Boolean. The number of days is kept in UpcomingActivityInDays below.
     */
    public void setShowUpcomingActivities(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowUpcomingActivities, s);
    }

    /**
     * Integer field converted by setIntValue. Compare ActivityFinishingInDays, which is stored as
     * text.
     */
    public void setUpcomingActivityInDays(String s) throws PhoenixException {
        setIntValue(UserDef.ID_UpcomingActivityInDays, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowActivityFinishingSoon(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowActivityFinishingSoon, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowPMIssues(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowPMIssues, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowPMRisks(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowPMRisks, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowPMDocuments(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowPMDocuments, s);
    }

    /**
     * Stored with setStringValue, not setIntValue, so no numeric conversion happens; the getter
     * returns the text with getStringArray.
     */
    public void setActivityFinishingInDays(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ActivityFinishingInDays, s);
    }

    /**
     * Integer field, converted by setIntValue.
     */
    public void setProjectMaxRows(String s) throws PhoenixException {
        setIntValue(UserDef.ID_ProjectMaxRows, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowCompletedActivities(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowCompletedActivities, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setActivitySpreadDetailsView(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ActivitySpreadDetailsView, s);
    }

    /**
     * Resolved through ActivityFilterType and stored in its toString() form.
     */
    public void setActivityFilterType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ActivityFilterType, ActivityFilterType.getActivityFilterType(e).toString());
    }

    /**
     * Integer field, converted by setIntValue.
     */
    public void setActivityMaxRows(String s) throws PhoenixException {
        setIntValue(UserDef.ID_ActivityMaxRows, s);
    }

    /**
     * Text, not an enum. Only the sort order below goes through a lookup.
     */
    public void setActivitySortType(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ActivitySortType, s);
    }

    /**
     * Resolved through SortOrder before storage.
     */
    public void setActivitySortOrder(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ActivitySortOrder, SortOrder.getSortOrder(e).toString());
    }

    /**
     * Text, stored unchanged.
     */
    public void setActivityListDetailsView(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ActivityListDetailsView, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setRsrcStaffShowRsrcAssignments(String s) throws PhoenixException {
        setBoolean(UserDef.ID_RsrcStaffShowRsrcAssignments, s);
    }

    /**
     * Integer field, converted by setIntValue.
     */
    public void setRsrcStaffItemCount(String s) throws PhoenixException {
        setIntValue(UserDef.ID_RsrcStaffItemCount, s);
    }

    /**
     * Resolved through RateSourcePreference.
     */
    public void setRateSourcePreference(String e) throws PhoenixException {
        setStringValue(UserDef.ID_RateSourcePreference, RateSourcePreference.getRateSourcePreference(e).toString());
    }

    /**
     * Resolved through AssignmentStaffingPreference.
     */
    public void setAssignmentStaffingPreference(String e) throws PhoenixException {
        setStringValue(UserDef.ID_AssignmentStaffingPreference, AssignmentStaffingPreference.getAssignmentStaffingPreference(e).toString());
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setRsrcStaffShowNotebook(String s) throws PhoenixException {
        setBoolean(UserDef.ID_RsrcStaffShowNotebook, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setRsrcStaffShowSteps(String s) throws PhoenixException {
        setBoolean(UserDef.ID_RsrcStaffShowSteps, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setRsrcStaffAutoSummarizeProj(String s) throws PhoenixException {
        setBoolean(UserDef.ID_RsrcStaffAutoSummarizeProj, s);
    }

    /**
     * Text, stored unchanged. ActivityCodeNames has a getter but no setter in this class.
     */
    public void setActivityCodes(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ActivityCodes, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setActivityHierarchyDetailsView(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ActivityHierarchyDetailsView, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setActivityHierarchyLabelType(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ActivityHierarchyLabelType, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowResourceAssignments(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowResourceAssignments, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowSteps(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowSteps, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowPreviousActivities(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowPreviousActivities, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowExpenses(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowExpenses, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowNotebook(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowNotebook, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowActivityDocuments(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowActivityDocuments, s);
    }

    /**
     * Resolved through ActivityDetailsTab and stored in its toString() form.
     */
    public void setActivityDetailsTab(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ActivityDetailsTab, ActivityDetailsTab.getActivityDetailsTab(e).toString());
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setLevelResourcesDuringScheduling(String s) throws PhoenixException {
        setBoolean(UserDef.ID_LevelResourcesDuringScheduling, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setIgnoreProjectRelationships(String s) throws PhoenixException {
        setBoolean(UserDef.ID_IgnoreProjectRelationships, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setMakeOpenEndedActivityCritical(String s) throws PhoenixException {
        setBoolean(UserDef.ID_MakeOpenEndedActivityCritical, s);
    }

    /**
     * The only setter here that uses setDuration. The getter reads the value with formatDuration
     * and a fixed false flag.
     */
    public void setCriticalActivityFloatThreshold(String s) throws PhoenixException {
        setDuration(UserDef.ID_CriticalActivityFloatThreshold, s);
    }

    /**
     * Resolved through ComputeTotalFloatType.
     */
    public void setComputeTotalFloatType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ComputeTotalFloatType, ComputeTotalFloatType.getComputeTotalFloatType(e).toString());
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setUseExpectedFinishDates(String s) throws PhoenixException {
        setBoolean(UserDef.ID_UseExpectedFinishDates, s);
    }

    /**
     * Text, not resolved through any enum here.
     */
    public void setOutOfSequenceActivityType(String s) throws PhoenixException {
        setStringValue(UserDef.ID_OutOfSequenceActivityType, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setCalculateStartToStartLagFrom(String s) throws PhoenixException {
        setStringValue(UserDef.ID_CalculateStartToStartLagFrom, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setConstraintsOverRelationships(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ConstraintsOverRelationships, s);
    }

    /**
     * Resolved through DurationType and stored in its toString() form.
     */
    public void setNewProjectDurationType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_NewProjectDurationType, DurationType.getDurationType(e).toString());
    }

    /**
     * Resolved through ROITimescaleType, which is a different enum from the Timescale used by the
     * other timescale setters.
     */
    public void setROITimescaleType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ROITimescaleType, ROITimescaleType.getROITimescaleType(e).toString());
    }

    /**
     * Written as an object id and read back with formatIntAsString.
     */
    public void setStartFinDatesIndex(String s) throws PhoenixException {
        setObjectId(UserDef.ID_StartFinDatesIndex, s);
    }

    /**
     * Written as an object id and read back with formatIntAsString.
     */
    public void setEndFinDatesIndex(String s) throws PhoenixException {
        setObjectId(UserDef.ID_EndFinDatesIndex, s);
    }

    /**
     * Integer field, converted by setIntValue.
     */
    public void setResourceMaxRows(String s) throws PhoenixException {
        setIntValue(UserDef.ID_ResourceMaxRows, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setCurrentResourceTeam(String s) throws PhoenixException {
        setStringValue(UserDef.ID_CurrentResourceTeam, s);
    }

    /**
     * Text. The id and name that follow are separate fields, and none of the three updates the
     * others.
     */
    public void setCurrentRoleTeam(String s) throws PhoenixException {
        setStringValue(UserDef.ID_CurrentRoleTeam, s);
    }

    /**
     * Written as an object id.
     */
    public void setCurrentRoleTeamId(String s) throws PhoenixException {
        setObjectId(UserDef.ID_CurrentRoleTeamId, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setCurrentRoleTeamName(String s) throws PhoenixException {
        setStringValue(UserDef.ID_CurrentRoleTeamName, s);
    }

    /**
     * Text. The id and name below are separate fields.
     */
    public void setCurrentProjectPortfolioRM(String s) throws PhoenixException {
        setStringValue(UserDef.ID_CurrentProjectPortfolioRM, s);
    }

    /**
     * Written as an object id and read back with formatIntAsString.
     */
    public void setCurrentProjectPortfolioIdRM(String s) throws PhoenixException {
        setObjectId(UserDef.ID_CurrentProjectPortfolioIdRM, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setCurrentProjectPortfolioNameRM(String s) throws PhoenixException {
        setStringValue(UserDef.ID_CurrentProjectPortfolioNameRM, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setCurrentProjectPortfolio(String s) throws PhoenixException {
        setStringValue(UserDef.ID_CurrentProjectPortfolio, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setCurrentProjectRoleRM(String s) throws PhoenixException {
        setStringValue(UserDef.ID_CurrentProjectRoleRM, s);
    }

    /**
     * Text. The code id and name below are separate fields.
     */
    public void setCurrentProjectCodeRM(String s) throws PhoenixException {
        setStringValue(UserDef.ID_CurrentProjectCodeRM, s);
    }

    /**
     * Written as an object id.
     */
    public void setCurrentProjectCodeIdRM(String s) throws PhoenixException {
        setObjectId(UserDef.ID_CurrentProjectCodeIdRM, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setCurrentProjectCodeNameRM(String s) throws PhoenixException {
        setStringValue(UserDef.ID_CurrentProjectCodeNameRM, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowResourceTeam(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowResourceTeam, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowTeamSummary(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowTeamSummary, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowStaffingNeeds(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowStaffingNeeds, s);
    }

    /**
     * Text. ResourceTeamNames has a getter but no setter in this class.
     */
    public void setResourceTeams(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResourceTeams, s);
    }

    /**
     * Text. RoleTeamNames has a getter but no setter in this class.
     */
    public void setRoleTeams(String s) throws PhoenixException {
        setStringValue(UserDef.ID_RoleTeams, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setResProjectPortfolios(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResProjectPortfolios, s);
    }

    /**
     * Text. ResourceCodeNames is readable but has no setter in this class.
     */
    public void setResourceCodes(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResourceCodes, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowPortProjectPerformance(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowPortProjectPerformance, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setPortPerformanceType(String s) throws PhoenixException {
        setStringValue(UserDef.ID_PortPerformanceType, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowProjectIssues(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowProjectIssues, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowPARisks(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowPARisks, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowPortfolioGeneralInfo(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowPortfolioGeneralInfo, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowPortfolioScheduleInfo(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowPortfolioScheduleInfo, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowPortfolioEarnedValueInfo(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowPortfolioEarnedValueInfo, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShowPortfolioLaborUnits(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ShowPortfolioLaborUnits, s);
    }

    /**
     * Integer field, converted by setIntValue.
     */
    public void setPortfolioMaxRows(String s) throws PhoenixException {
        setIntValue(UserDef.ID_PortfolioMaxRows, s);
    }

    /**
     * Text. ProjectPortfolioNames has a getter only.
     */
    public void setProjectPortfolios(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ProjectPortfolios, s);
    }

    /**
     * Text. ProjectCodeNames has a getter only.
     */
    public void setProjectCodes(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ProjectCodes, s);
    }

    /**
     * Text. EPSNodeNames has a getter only.
     */
    public void setEPSNodes(String s) throws PhoenixException {
        setStringValue(UserDef.ID_EPSNodes, s);
    }

    /**
     * Text. PortfolioNotebookTopicNames has a getter only.
     */
    public void setPortfolioNotebookTopics(String s) throws PhoenixException {
        setStringValue(UserDef.ID_PortfolioNotebookTopics, s);
    }

    /**
     * Text. The matching ...Names getter has no setter.
     */
    public void setFavoriteResourceCodes(String s) throws PhoenixException {
        setStringValue(UserDef.ID_FavoriteResourceCodes, s);
    }

    /**
     * Text. The matching ...Names getter has no setter.
     */
    public void setFavoriteResourceTeams(String s) throws PhoenixException {
        setStringValue(UserDef.ID_FavoriteResourceTeams, s);
    }

    /**
     * Text. The matching ...Names getter has no setter.
     */
    public void setFavoriteResourceRoles(String s) throws PhoenixException {
        setStringValue(UserDef.ID_FavoriteResourceRoles, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setSpreadShowPerformance(String s) throws PhoenixException {
        setBoolean(UserDef.ID_SpreadShowPerformance, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setSpreadShowLaborUnits(String s) throws PhoenixException {
        setBoolean(UserDef.ID_SpreadShowLaborUnits, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setSpreadShowPeriodValues(String s) throws PhoenixException {
        setBoolean(UserDef.ID_SpreadShowPeriodValues, s);
    }

    /**
     * Resolved through Timescale.
     */
    public void setSpreadTimescale(String e) throws PhoenixException {
        setStringValue(UserDef.ID_SpreadTimescale, Timescale.getTimescale(e).toString());
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setHistogramShowPerformance(String s) throws PhoenixException {
        setBoolean(UserDef.ID_HistogramShowPerformance, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setHistogramShowLaborUnits(String s) throws PhoenixException {
        setBoolean(UserDef.ID_HistogramShowLaborUnits, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setHistogramShowCumulativeCurves(String s) throws PhoenixException {
        setBoolean(UserDef.ID_HistogramShowCumulativeCurves, s);
    }

    /**
     * Resolved through Timescale.
     */
    public void setHistogramTimescale(String e) throws PhoenixException {
        setStringValue(UserDef.ID_HistogramTimescale, Timescale.getTimescale(e).toString());
    }

    /**
     * Stored with setBoolean despite the "Preference" name, so the getter returns formatEnum text.
     */
    public void setRMHistogramUnitsPreference(String s) throws PhoenixException {
        setBoolean(UserDef.ID_RMHistogramUnitsPreference, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setShow3D(String s) throws PhoenixException {
        setBoolean(UserDef.ID_Show3D, s);
    }

    /**
     * Resolved through Timescale.
     */
    public void setRMHistogramTimescalePreference(String e) throws PhoenixException {
        setStringValue(UserDef.ID_RMHistogramTimescalePreference, Timescale.getTimescale(e).toString());
    }

    /**
     * Resolved through ColorTheme. The project and portfolio issue palettes use the same enum for
     * their own fields.
     */
    public void setResAnalysisColorPalette(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ResAnalysisColorPalette, ColorTheme.getColorTheme(e).toString());
    }

    /**
     * Resolved through ChartType.
     */
    public void setResAnalysisChartType(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ResAnalysisChartType, ChartType.getChartType(e).toString());
    }

    /**
     * Text, stored unchanged.
     */
    public void setResAnalysisFilterType(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResAnalysisFilterType, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setResAnalysisFilterId(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResAnalysisFilterId, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setResAnalysisGroupType(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResAnalysisGroupType, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setResAnalysisGroupId(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResAnalysisGroupId, s);
    }

    /**
     * Stored as text. No date parsing happens in this setter.
     */
    public void setResAnalysisStartDate(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResAnalysisStartDate, s);
    }

    /**
     * Stored as text, so no check ties it to the start date.
     */
    public void setResAnalysisFinishDate(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ResAnalysisFinishDate, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setResAnalysisUseAllDates(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ResAnalysisUseAllDates, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setResAnalysisLimitLine(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ResAnalysisLimitLine, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setResAnalysisPlanningLimitLine(String s) throws PhoenixException {
        setBoolean(UserDef.ID_ResAnalysisPlanningLimitLine, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setPMTeamShowAllProjects(String s) throws PhoenixException {
        setBoolean(UserDef.ID_PMTeamShowAllProjects, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setPMTeamSpreadLaborUnits(String s) throws PhoenixException {
        setBoolean(UserDef.ID_PMTeamSpreadLaborUnits, s);
    }

    /**
     * Resolved through Timescale.
     */
    public void setPMTeamSpreadTimescale(String e) throws PhoenixException {
        setStringValue(UserDef.ID_PMTeamSpreadTimescale, Timescale.getTimescale(e).toString());
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setPMTeamLimitLine(String s) throws PhoenixException {
        setBoolean(UserDef.ID_PMTeamLimitLine, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setDefaultAdministerActivityCodeType(String s) throws PhoenixException {
        setStringValue(UserDef.ID_DefaultAdministerActivityCodeType, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setDefaultCalendarState(String s) throws PhoenixException {
        setStringValue(UserDef.ID_DefaultCalendarState, s);
    }

    /**
     * Stored as text, not resolved through Timescale, unlike the spread and histogram timescales.
     */
    public void setGanttPortletTimeScale(String s) throws PhoenixException {
        setStringValue(UserDef.ID_GanttPortletTimeScale, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setGanttPortletColumns(String s) throws PhoenixException {
        setStringValue(UserDef.ID_GanttPortletColumns, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setGanttPortletActFilterCode(String s) throws PhoenixException {
        setStringValue(UserDef.ID_GanttPortletActFilterCode, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setDefaultStdWorkWeekState(String s) throws PhoenixException {
        setStringValue(UserDef.ID_DefaultStdWorkWeekState, s);
    }

    /**
     * Text, stored unchanged.
     */
    public void setDefaultCalendarTab(String s) throws PhoenixException {
        setStringValue(UserDef.ID_DefaultCalendarTab, s);
    }

    /**
     * Stored with setStringValue, unlike the PM team limit-line flags that use setBoolean, so the
     * getter returns raw text through getStringArray.
     */
    public void setShowRolePlanningLimitLine(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ShowRolePlanningLimitLine, s);
    }

    /**
     * Also plain text rather than a boolean, read back with getStringArray.
     */
    public void setShowRoleUsageLimitLine(String s) throws PhoenixException {
        setStringValue(UserDef.ID_ShowRoleUsageLimitLine, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setPMTeamPlanningLimitLine(String s) throws PhoenixException {
        setBoolean(UserDef.ID_PMTeamPlanningLimitLine, s);
    }

    /**
     * The schedule thresholds under Perf are integers converted by setIntValue, while the Perf
     * cost thresholds below go through ThresholdValue.
     */
    public void setThreshPerfSchedToDateExcept(String s) throws PhoenixException {
        setIntValue(UserDef.ID_ThreshPerfSchedToDateExcept, s);
    }

    /**
     * Integer field, converted by setIntValue.
     */
    public void setThreshPerfSchedToDateWarn(String s) throws PhoenixException {
        setIntValue(UserDef.ID_ThreshPerfSchedToDateWarn, s);
    }

    /**
     * Integer field, converted by setIntValue.
     */
    public void setThreshPerfSchedToDateCrit(String s) throws PhoenixException {
        setIntValue(UserDef.ID_ThreshPerfSchedToDateCrit, s);
    }

    /**
     * Resolved through ThresholdValue and stored as its toString(). The getter returns the
     * localized description of that value.
     */
    public void setThreshPerfCostToDateExcept(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshPerfCostToDateExcept, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshPerfCostToDateWarn(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshPerfCostToDateWarn, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshPerfCostToDateCrit(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshPerfCostToDateCrit, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Integer field like the other Perf schedule thresholds.
     */
    public void setThreshPerfSchedAtCompExcept(String s) throws PhoenixException {
        setIntValue(UserDef.ID_ThreshPerfSchedAtCompExcept, s);
    }

    /**
     * Integer field, converted by setIntValue.
     */
    public void setThreshPerfSchedAtCompWarn(String s) throws PhoenixException {
        setIntValue(UserDef.ID_ThreshPerfSchedAtCompWarn, s);
    }

    /**
     * Integer field, converted by setIntValue.
     */
    public void setThreshPerfSchedAtCompCrit(String s) throws PhoenixException {
        setIntValue(UserDef.ID_ThreshPerfSchedAtCompCrit, s);
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshPerfCostAtCompExcept(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshPerfCostAtCompExcept, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshPerfCostAtCompWarn(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshPerfCostAtCompWarn, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshPerfCostAtCompCrit(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshPerfCostAtCompCrit, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Every EV and index threshold from here on uses ThresholdValue, including the schedule ones,
     * unlike the integer Perf schedule thresholds.
     */
    public void setThreshEVSchedToDateExcept(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshEVSchedToDateExcept, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshEVSchedToDateWarn(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshEVSchedToDateWarn, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshEVSchedToDateCrit(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshEVSchedToDateCrit, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshEVCostToDateExcept(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshEVCostToDateExcept, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshEVCostToDateWarn(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshEVCostToDateWarn, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshEVCostToDateCrit(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshEVCostToDateCrit, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshEVSchedAtCompExcept(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshEVSchedAtCompExcept, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshEVSchedAtCompWarn(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshEVSchedAtCompWarn, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshEVSchedAtCompCrit(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshEVSchedAtCompCrit, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshEVCostAtCompExcept(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshEVCostAtCompExcept, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshEVCostAtCompWarn(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshEVCostAtCompWarn, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshEVCostAtCompCrit(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshEVCostAtCompCrit, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue. The three CPI levels are separate fields, and nothing here
     * orders them against each other.
     */
    public void setThreshIndexCPIExcept(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshIndexCPIExcept, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshIndexCPIWarn(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshIndexCPIWarn, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshIndexCPICrit(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshIndexCPICrit, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue. The SPI levels are independent fields.
     */
    public void setThreshIndexSPIExcept(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshIndexSPIExcept, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshIndexSPIWarn(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshIndexSPIWarn, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshIndexSPICrit(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshIndexSPICrit, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue. The TCPI levels are independent fields.
     */
    public void setThreshIndexTCPIExcept(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshIndexTCPIExcept, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshIndexTCPIWarn(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshIndexTCPIWarn, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Resolved through ThresholdValue.
     */
    public void setThreshIndexTCPICrit(String e) throws PhoenixException {
        setStringValue(UserDef.ID_ThreshIndexTCPICrit, ThresholdValue.getThresholdValue(e).toString());
    }

    /**
     * Text, stored unchanged.
     */
    public void setTSACustViewSumDetails(String s) throws PhoenixException {
        setStringValue(UserDef.ID_TSACustViewSumDetails, s);
    }

    /**
     * Boolean written from client text. No permission check is made in this setter.
     */
    public void setHasTSApprovalPermission(String s) throws PhoenixException {
        setBoolean(UserDef.ID_HasTSApprovalPermission, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setIsResourceManager(String s) throws PhoenixException {
        setBoolean(UserDef.ID_IsResourceManager, s);
    }

    /**
     * Boolean. The project id list is kept in PMProjectIds below.
     */
    public void setIsProjectManager(String s) throws PhoenixException {
        setBoolean(UserDef.ID_IsProjectManager, s);
    }

    /**
     * Text list of ids, not written through setObjectId.
     */
    public void setPMProjectIds(String s) throws PhoenixException {
        setStringValue(UserDef.ID_PMProjectIds, s);
    }

    /**
     * Boolean. The WBS ids are kept in PMWbsIds below.
     */
    public void setIsWbsLevelPM(String s) throws PhoenixException {
        setBoolean(UserDef.ID_IsWbsLevelPM, s);
    }

    /**
     * Text list of ids, stored unchanged.
     */
    public void setPMWbsIds(String s) throws PhoenixException {
        setStringValue(UserDef.ID_PMWbsIds, s);
    }

    /**
     * Boolean written from client text with no extra check in this class.
     */
    public void setIsSuperAdmin(String s) throws PhoenixException {
        setBoolean(UserDef.ID_IsSuperAdmin, s);
    }

    /**
     * Boolean, read back with formatEnum.
     */
    public void setIsAdminSuperUser(String s) throws PhoenixException {
        setBoolean(UserDef.ID_IsAdminSuperUser, s);
    }

    public void setProjectPreferencesMigrated(String s) throws PhoenixException {
        // From here to the end of the setters, fields are addressed by literal numbers instead of
        // UserDef ID_ constants. The getter reads this one through
        // UserDef.FLD_ProjectPreferencesMigrated, so the number and that constant must stay on the
        // same field.
        setBoolean(306, s);
    }

    public void setShowActHierGeneralTab(String s) throws PhoenixException {
        // The activity hierarchy tabs come in pairs: a visibility flag written with setBoolean and
        // a sequence int at the next number, here 307 and 308.
        setBoolean(307, s);
    }

    public void setShowActHierGeneralTabSeq(String s) throws PhoenixException {
        // Sequence value for the General tab, converted by setIntValue. Nothing here checks that
        // sequences are unique across tabs.
        setIntValue(308, s);
    }

    public void setShowActHierStepsTab(String s) throws PhoenixException {
        // Flag at 309, paired with its sequence at 310.
        setBoolean(309, s);
    }

    public void setShowActHierStepsTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(310, s);
    }

    public void setShowActHierStatusTab(String s) throws PhoenixException {
        // Flag at 311, paired with its sequence at 312.
        setBoolean(311, s);
    }

    public void setShowActHierStatusTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(312, s);
    }

    public void setShowActHierResourcesTab(String s) throws PhoenixException {
        // Flag at 313, paired with its sequence at 314.
        setBoolean(313, s);
    }

    public void setShowActHierResourcesTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(314, s);
    }

    public void setShowActHierNotebookTab(String s) throws PhoenixException {
        // Flag at 315, paired with its sequence at 316.
        setBoolean(315, s);
    }

    public void setShowActHierNotebookTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(316, s);
    }

    public void setShowActHierRelationshipsTab(String s) throws PhoenixException {
        // Flag at 317, paired with its sequence at 318.
        setBoolean(317, s);
    }

    public void setShowActHierRelationshipsTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(318, s);
    }

    public void setShowActHierCodesTab(String s) throws PhoenixException {
        // Flag at 319, paired with its sequence at 320.
        setBoolean(319, s);
    }

    public void setShowActHierCodesTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(320, s);
    }

    public void setShowActHierExpensesTab(String s) throws PhoenixException {
        // Flag at 321, paired with its sequence at 322.
        setBoolean(321, s);
    }

    public void setShowActHierExpensesTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(322, s);
    }

    public void setShowActHierDocsTab(String s) throws PhoenixException {
        // Flag at 323, paired with its sequence at 324.
        setBoolean(323, s);
    }

    public void setShowActHierDocsTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(324, s);
    }

    public void setShowActHierUserDefTab(String s) throws PhoenixException {
        // Last activity hierarchy pair: flag 325, sequence 326.
        setBoolean(325, s);
    }

    public void setShowActHierUserDefTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(326, s);
    }

    public void setProjectDetailsGeneralSubTab(String s) throws PhoenixException {
        // Project detail sub-tabs follow the same flag-then-sequence pairing, starting at 327 and
        // 328.
        setBoolean(327, s);
    }

    public void setProjectDetailsGeneralSubTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(328, s);
    }

    public void setProjectDetailsROISubTab(String s) throws PhoenixException {
        // Flag at 329, paired with its sequence at 330.
        setBoolean(329, s);
    }

    public void setProjectDetailsROISubTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(330, s);
    }

    public void setProjectDetailsNotebookSubTab(String s) throws PhoenixException {
        // Flag at 331, paired with its sequence at 332.
        setBoolean(331, s);
    }

    public void setProjectDetailsNotebookSubTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(332, s);
    }

    public void setProjectDetailsFundingSubTab(String s) throws PhoenixException {
        // Flag at 333, paired with its sequence at 334.
        setBoolean(333, s);
    }

    public void setProjectDetailsFundingSubTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(334, s);
    }

    public void setProjectDetailsCodesSubTab(String s) throws PhoenixException {
        // Flag at 335, paired with its sequence at 336.
        setBoolean(335, s);
    }

    public void setProjectDetailsCodesSubTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(336, s);
    }

    public void setProjectDetailsSettingsSubTab(String s) throws PhoenixException {
        // Flag at 337, paired with its sequence at 338.
        setBoolean(337, s);
    }

    public void setProjectDetailsSettingsSubTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(338, s);
    }

    public void setProjectDetailsUserDefSubTab(String s) throws PhoenixException {
        // Last project detail pair: flag 339, sequence 340.
        setBoolean(339, s);
    }

    public void setProjectDetailsUserDefSubTabSeq(String s) throws PhoenixException {
        // Sequence int, converted by setIntValue.
        setIntValue(340, s);
    }

    @Override
    public void setSearchTemplate(int i, SearchTemplate value) throws PhoenixException {
        // Overrides BusinessObject's method, so calls made through a BusinessObject reference also
        // write into the template list at 341, at position i.
        setSearchTemplateAt(341, i, value);
    }

    public void setSearchTemplate(SearchTemplate[] value) throws PhoenixException {
        // Replaces the whole template array at 341. The indexed getter and the array getter read
        // that same number.
        setSearchTemplates(341, value);
    }

    public void setScoreUseSelectProjCode(String s) throws PhoenixException {
        // Literal number 343 follows 341, and no setter here writes 342.
        setBoolean(343, s);
    }

    public void setThresholdProjScoreHigh(String s) throws PhoenixException {
        // Integer converted by setIntValue. Nothing here checks that the high threshold exceeds
        // the medium one.
        setIntValue(344, s);
    }

    public void setThresholdProjScoreMedium(String s) throws PhoenixException {
        // Integer converted by setIntValue.
        setIntValue(345, s);
    }

    public void setProjectScoreCodeList(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(346, s);
    }

    public void setProjectIssuesShowChartView(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(347, s);
    }

    public void setProjectIssuesColorPalette(String e) throws PhoenixException {
        // Resolved through ColorTheme. getProjectIssuesColorPalette reads the same literal 348
        // back with formatDefault.
        setStringValue(348, ColorTheme.getColorTheme(e).toString());
    }

    public void setProjectIssuesChartType(String e) throws PhoenixException {
        // Resolved through ChartType. The getter reads literal 349.
        setStringValue(349, ChartType.getChartType(e).toString());
    }

    public void setPortfolioIssuesShowChartView(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(350, s);
    }

    public void setPortfolioIssuesColorPalette(String e) throws PhoenixException {
        // Resolved through ColorTheme. The getter reads literal 351.
        setStringValue(351, ColorTheme.getColorTheme(e).toString());
    }

    public void setPortfolioIssuesChartType(String e) throws PhoenixException {
        // Resolved through ChartType. The getter reads literal 352.
        setStringValue(352, ChartType.getChartType(e).toString());
    }

    public void setHiddenToolbarItemsActivities(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(353, s);
    }

    public void setUseExistingDataDatePref(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(354, s);
    }

    public void setPortfolioIssuesSortBy(String s) throws PhoenixException {
        // Text column name. Only the order below is resolved through an enum.
        setStringValue(355, s);
    }

    public void setPortfolioIssuesSortOrder(String e) throws PhoenixException {
        // Resolved through SortOrder. The getter reads literal 356.
        setStringValue(356, SortOrder.getSortOrder(e).toString());
    }

    public void setPortfolioIssuesShowTitle(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(357, s);
    }

    public void setPortfolioIssuesShowRollups(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(358, s);
    }

    public void setPortfolioIssuesShowCodeValue(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(359, s);
    }

    public void setPortfolioIssuesShowCodeDesc(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(360, s);
    }

    public void setPortfolioIssuesHideBandIfEmpty(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(361, s);
    }

    public void setPortfolioIssueGroups(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(362, s);
    }

    public void setPortfolioIssuesFilter(String s) throws PhoenixException {
        // Filters go through setFilter2, not setStringValue. The getter reads them with
        // formatStringValue.
        setFilter2(363, s);
    }

    public void setPortfolioIssuesFilterDescription(String s) throws PhoenixException {
        // The readable description is stored separately from the filter at 363, and neither is
        // derived from the other here.
        setStringValue(364, s);
    }

    public void setPMIssuesSortBy(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(365, s);
    }

    public void setPMIssuesSortOrder(String e) throws PhoenixException {
        // Resolved through SortOrder. The getter reads literal 366.
        setStringValue(366, SortOrder.getSortOrder(e).toString());
    }

    public void setPMIssuesShowTitle(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(367, s);
    }

    public void setPMIssuesShowRollups(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(368, s);
    }

    public void setPMIssuesShowCodeValue(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(369, s);
    }

    public void setPMIssuesShowCodeDesc(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(370, s);
    }

    public void setPMIssuesHideBandIfEmpty(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(371, s);
    }

    public void setPMIssueGroups(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(372, s);
    }

    public void setPMIssuesFilter(String s) throws PhoenixException {
        // Written through setFilter2, like the portfolio issues filter.
        setFilter2(373, s);
    }

    public void setPMIssuesFilterDescription(String s) throws PhoenixException {
        // Description text kept apart from the filter at 373.
        setStringValue(374, s);
    }

    public void setPMActListSortBy(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(375, s);
    }

    public void setPMActListSortOrder(String e) throws PhoenixException {
        // Resolved through SortOrder. The getter reads literal 376.
        setStringValue(376, SortOrder.getSortOrder(e).toString());
    }

    public void setPMActListFirstColumn(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(377, s);
    }

    public void setPMActListShowTitle(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(378, s);
    }

    public void setPMActListShowRollups(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(379, s);
    }

    public void setPMActListShowCodeValue(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(380, s);
    }

    public void setPMActListShowCodeDesc(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(381, s);
    }

    public void setPMActListHideBandIfEmpty(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(382, s);
    }

    public void setPMActListGroups(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(383, s);
    }

    public void setPMActListFilter(String s) throws PhoenixException {
        // Written through setFilter2 and read back with formatStringValue.
        setFilter2(384, s);
    }

    public void setPMActListFilterDescription(String s) throws PhoenixException {
        // Description text kept apart from the filter at 384.
        setStringValue(385, s);
    }

    public void setPortfolioAnalysisData(String s) throws PhoenixException {
        // Opaque text, stored unchanged.
        setStringValue(386, s);
    }

    public void setCapacityPlanningLastContextMode(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(387, s);
    }

    public void setCapacityPlanningLastContextId(String s) throws PhoenixException {
        // Stored as text, not as an object id.
        setStringValue(388, s);
    }

    public void setCapacityPlanningLastScenarioId(String s) throws PhoenixException {
        // Stored as text, not as an object id.
        setStringValue(389, s);
    }

    public void setTimesheetApprovalApprovingAs(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(390, s);
    }

    public void setTimesheetApprovalLastPeriodId(String s) throws PhoenixException {
        // Stored as text, not as an object id.
        setStringValue(391, s);
    }

    public void setTimesheetColumnsList(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(392, s);
    }

    public void setTimesheetApprovalTimesheetFilter(String s) throws PhoenixException {
        // Stored with setStringValue, unlike the issue filters that use setFilter2.
        setStringValue(393, s);
    }

    public void setTimesheetDetailsColumnsList(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(394, s);
    }

    public void setTimesheetApprovalTimesheetGroupBy(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(395, s);
    }

    public void setTimesheetApprovalDetailsFilter(String s) throws PhoenixException {
        // Plain text, not written through setFilter2.
        setStringValue(396, s);
    }

    public void setTimesheetApprovalDetailsGroupBy(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(397, s);
    }

    public void setTimesheetListPrintPage(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(398, s);
    }

    public void setTimesheetListPrintHeader(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(399, s);
    }

    public void setTimesheetListPrintFooter(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(400, s);
    }

    public void setTimesheetDetailsPrintPage(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(401, s);
    }

    public void setTimesheetDetailsPrintHeader(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(402, s);
    }

    public void setTimesheetDetailsPrintFooter(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(403, s);
    }

    public void setTimesheetApprovalTimesheetSortBy(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(404, s);
    }

    public void setTimesheetApprovalTimesheetSortOrder(String s) throws PhoenixException {
        // Stored as plain text without the SortOrder lookup that the PM and portfolio sort-order
        // setters apply.
        setStringValue(405, s);
    }

    public void setTimesheetApprovalDetailsSortBy(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(406, s);
    }

    public void setTimesheetApprovalDetailsSortOrder(String s) throws PhoenixException {
        // Also plain text with no SortOrder lookup, like the timesheet sort order above.
        setStringValue(407, s);
    }

    public void setTimesheetApprovalTimesheetFilterGroups(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(408, s);
    }

    public void setTimesheetApprovalDetailsFilterGroups(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(409, s);
    }

    public void setTimesheetApprovalDividerLocation(String s) throws PhoenixException {
        // Kept as text. No numeric conversion is done, although it is a location.
        setStringValue(410, s);
    }

    public void setTimesheetApprovalVerticalDividerLocation(String s) throws PhoenixException {
        // Kept as text, like the horizontal divider.
        setStringValue(411, s);
    }

    public void setLastSelectedGrouping(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(412, s);
    }

    public void setLastSelectedViewId(String s) throws PhoenixException {
        // Stored as text, not as an object id.
        setStringValue(413, s);
    }

    public void setLastSearchBy(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(414, s);
    }

    public void setLastDisplayText(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(415, s);
    }

    public void setDisplayToolbarText(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(416, s);
    }

    public void setPersonalWorkspaceMigrated(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(417, s);
    }

    public void setCurrentDashboard(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(418, s);
    }

    public void setSelectedDashboards(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(419, s);
    }

    public void setUserDashboards(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(420, s);
    }

    public void setScorecardColumnWidths(String s) throws PhoenixException {
        // Text, not parsed into widths here.
        setStringValue(421, s);
    }

    public void setStatisticsColumnWidths(String s) throws PhoenixException {
        // Text, not parsed into widths here.
        setStringValue(422, s);
    }

    public void setProjectWorkflowsFilter(String s) throws PhoenixException {
        // Text, not written through setFilter2.
        setStringValue(423, s);
    }

    public void setDocumentWorkflowsFilter(String s) throws PhoenixException {
        // Text, not written through setFilter2.
        setStringValue(424, s);
    }

    public void setGlobalSearchFilter(String s) throws PhoenixException {
        // Text, not written through setFilter2.
        setStringValue(425, s);
    }

    public void setGlobalSearchResultLimit(String s) throws PhoenixException {
        // Integer field converted by setIntValue. No range is enforced in this class.
        setIntValue(426, s);
    }

    public void setExpeditionAPIUsername(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(427, s);
    }

    public void setExpeditionAPIPasswordType(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(428, s);
    }

    public void setRoleLimitOption(String e) throws PhoenixException {
        // Resolved through RoleLimitOption. The getter reads literal 429 with formatDefault.
        setStringValue(429, RoleLimitOption.getRoleLimitOption(e).toString());
    }

    public void setReportingFlag(String s) throws PhoenixException {
        // Boolean, read back with formatEnum.
        setBoolean(430, s);
    }

    public void setUpperActualName(String s) throws PhoenixException {
        // Numbering jumps from 430 to 435. No setter in this class writes the numbers between
        // them.
        setStringValue(435, s);
    }

    public void setProjectMRU(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(436, s);
    }

    public void setMultiProjectMRU(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(437, s);
    }

    public void setPortfolioMRU(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(438, s);
    }

    public void setResourceMRU(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(439, s);
    }

    public void setExternalCRKey(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(440, s);
    }

    public void setFailedLoginCount(String s) throws PhoenixException {
        // Integer converted by setIntValue. This class only assigns it and never increments it.
        setIntValue(441, s);
    }

    public void setSelectedColumns(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(442, s);
    }

    public void setColumnsWidthInfo(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(443, s);
    }

    public void setSelectedPanels(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(444, s);
    }

    public void setProfileName(String s) throws PhoenixException {
        // Text. ProfileId is a separate object-id field.
        setStringValue(445, s);
    }

    public void setResourceId(String s) throws PhoenixException {
        // Stored as text, not through setObjectId.
        setStringValue(446, s);
    }

    public void setResourceName(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(447, s);
    }

    public void setResourceShortName(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(448, s);
    }

    public void setResourceAccessId(String s) throws PhoenixException {
        // Stored as text, not as an object id.
        setStringValue(449, s);
    }

    public void setResourceAccessName(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(450, s);
    }

    public void setObsNames(String s) throws PhoenixException {
        // Text, stored unchanged.
        setStringValue(451, s);
    }

    public void setUserLicenses(String s) throws PhoenixException {
        // Text, stored unchanged. This is the last setter, at literal number 452.
        setStringValue(452, s);
    }

    /*
     * Getter methods for all fields. Enumerated fields return the
     * localized description of their value.
     */

    public String getOverrideFlag() throws PhoenixException {
            // Boolean fields come back from formatEnum as display text for the flag, not the raw
            // string given to setBoolean.
            return formatEnum(UserDef.FLD_OverrideFlag);
    }

    public String getUserId() throws PhoenixException {
            // Reads by the FLD_ constant, while setUserId wrote by ID_UserId. formatIntAsString
            // returns the id as text.
            return formatIntAsString(UserDef.FLD_UserId);
    }

    public String getGlobalFlag() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_GlobalFlag);
    }

    public String getEmailType() throws PhoenixException {
        // formatDefault is keyed by the ID_ constant, the same key the setter wrote, and returns
        // the stored toString() form.
        String sType = formatDefault(UserDef.ID_EmailType);
        // Resolves that stored form again with the same lookup the setter used, so a value written
        // by setEmailType comes back as the same enum.
        EmailType type = EmailType.getEmailType(sType);
        // sessionCommands is the session kept by BusinessObject. Its string localizer supplies the
        // text returned, so callers get a description rather than the stored code.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getUserName() throws PhoenixException {
            // Despite the helper's name, getStringArray yields a single String here.
            return getStringArray(UserDef.FLD_UserName);
    }

    public String getEarnedValueDisplayType() throws PhoenixException {
        // Enum getter: reads the stored toString() text by ID_ key.
        String sType = formatDefault(UserDef.ID_EarnedValueDisplayType);
        // Resolves the stored text through EarnedValueDisplayType again.
        EarnedValueDisplayType type = EarnedValueDisplayType.getEarnedValueDisplayType(sType);
        // Returns the localizer's description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getSpreadSourceType() throws PhoenixException {
        // Reads by ID_SpreadSourceType, the key the setter wrote.
        String sType = formatDefault(UserDef.ID_SpreadSourceType);
        SpreadSourceType type = SpreadSourceType.getSpreadSourceType(sType);
        // Returns the localized description, not the stored text.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getUpperUserName() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_UpperUserName);
    }

    public String getProfileId() throws PhoenixException {
            // Object id returned as text via formatIntAsString.
            return formatIntAsString(UserDef.FLD_ProfileId);
    }

    public String getEmailServerUserName() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_EmailServerUserName);
    }

    public String getOfficePhone() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_OfficePhone);
    }

    public String getActualName() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ActualName);
    }

    public String getEmailSendServer() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_EmailSendServer);
    }

    public String getEmailAddress() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_EmailAddress);
    }

    public String getEmailServerPassword() throws PhoenixException {
            // Returned through the same text path as any other field. This class does not mask it.
            return getStringArray(UserDef.FLD_EmailServerPassword);
    }

    public String getUserPassword() throws PhoenixException {
            // Returned through getStringArray like any other text field.
            return getStringArray(UserDef.FLD_UserPassword);
    }

    public String getOldUserPassword() throws PhoenixException {
            // Returned through getStringArray like any other text field.
            return getStringArray(UserDef.FLD_OldUserPassword);
    }

    public String getCurrencyId() throws PhoenixException {
            // Object id returned as text.
            return formatIntAsString(UserDef.FLD_CurrencyId);
    }

    public String getUIViewId() throws PhoenixException {
            // Object id returned as text.
            return formatIntAsString(UserDef.FLD_UIViewId);
    }

    public String getActivityViewId() throws PhoenixException {
            // Plain text, unlike UIViewId.
            return getStringArray(UserDef.FLD_ActivityViewId);
    }

    public String getGuid() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_Guid);
    }

    public String getCurrencyName() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_CurrencyName);
    }

    public String getCurrencyShortName() throws PhoenixException {
            // Read-only here: this class has no setter for the currency short name.
            return getStringArray(UserDef.FLD_CurrencyShortName);
    }

    public String getCurrencySymbol() throws PhoenixException {
            // Read-only here: this class has no setter for the currency symbol.
            return getStringArray(UserDef.FLD_CurrencySymbol);
    }

    public String getAllResourceAccessFlag() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_AllResourceAccessFlag);
    }

    public String getPMSettings() throws PhoenixException {
            // Opaque text via getStringArray.
            return getStringArray(UserDef.FLD_PMSettings);
    }

    public String getUserSet() throws PhoenixException {
            // Opaque text via getStringArray.
            return getStringArray(UserDef.FLD_UserSet);
    }

    public String getNotificationSettings() throws PhoenixException {
            // Opaque text via getStringArray.
            return getStringArray(UserDef.FLD_NotificationSettings);
    }

    public String getNOTIFICATION_IssueAddedWithPriority() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_IssueAddedWithPriority);
    }

    public String getNOTIFICATION_IssueAddPriority() throws PhoenixException {
            // Plain text, read without any enum lookup.
            return getStringArray(UserDef.FLD_NOTIFICATION_IssueAddPriority);
    }

    public String getNOTIFICATION_IssueAssignedIssueCode() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_IssueAssignedIssueCode);
    }

    public String getNOTIFICATION_IssueAssignedIssueCodeTypeId() throws PhoenixException {
            // Text id, not formatted with formatIntAsString.
            return getStringArray(UserDef.FLD_NOTIFICATION_IssueAssignedIssueCodeTypeId);
    }

    public String getNOTIFICATION_IssueAssignedIssueCodeId() throws PhoenixException {
            // Text id, not formatted with formatIntAsString.
            return getStringArray(UserDef.FLD_NOTIFICATION_IssueAssignedIssueCodeId);
    }

    public String getNOTIFICATION_IssueModified() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_IssueModified);
    }

    public String getNOTIFICATION_IssueHaveProjectAccessRights() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_IssueHaveProjectAccessRights);
    }

    public String getNOTIFICATION_IssueHaveIssueAccessRights() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_IssueHaveIssueAccessRights);
    }

    public String getNOTIFICATION_IssueAmProjectOwner() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_IssueAmProjectOwner);
    }

    public String getNOTIFICATION_IssueAmIssueOwner() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_IssueAmIssueOwner);
    }

    public String getNOTIFICATION_IssueAmAssignedRsrcToActivity() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_IssueAmAssignedRsrcToActivity);
    }

    public String getNOTIFICATION_IssuesBeenInvitedToWorkgroup() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_IssuesBeenInvitedToWorkgroup);
    }

    public String getNOTIFICATION_EventsEventAdded() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_EventsEventAdded);
    }

    public String getNOTIFICATION_EventsEventModified() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_EventsEventModified);
    }

    public String getNOTIFICATION_EventsHaveProjectAccessRights() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_EventsHaveProjectAccessRights);
    }

    public String getNOTIFICATION_EventsAmProjectOwner() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_EventsAmProjectOwner);
    }

    public String getNOTIFICATION_EventsAmAssignedAsProjectRsrc() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_EventsAmAssignedAsProjectRsrc);
    }

    public String getNOTIFICATION_EventsBeenInvitedToProject() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_EventsBeenInvitedToProject);
    }

    public String getNOTIFICATION_EventsAmAssignedAsActivityRsrc() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_EventsAmAssignedAsActivityRsrc);
    }

    public String getNOTIFICATION_EventsBeenInvitedToWorkgroup() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_EventsBeenInvitedToWorkgroup);
    }

    public String getNOTIFICATION_EventsForActivityBeenInvitedToWorkgroup() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup);
    }

    public String getNOTIFICATION_InitiationProjectInitiation() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_InitiationProjectInitiation);
    }

    public String getNOTIFICATION_InvitationInvitedToProject() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_InvitationInvitedToProject);
    }

    public String getNOTIFICATION_InvitationInvitedToWorkgroup() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_NOTIFICATION_InvitationInvitedToWorkgroup);
    }

    public String getPhoenixWebSettings() throws PhoenixException {
            // Opaque text via getStringArray.
            return getStringArray(UserDef.FLD_PhoenixWebSettings);
    }

    public String getSmallScaleUnitType() throws PhoenixException {
        // Reads the stored UnitType text by ID_ key.
        String sType = formatDefault(UserDef.ID_SmallScaleUnitType);
        UnitType type = UnitType.getUnitType(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getSmallScaleUseFraction() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_SmallScaleUseFraction);
    }

    public String getShowTimeUnit() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowTimeUnit);
    }

    public String getSmallScaleDecimalCount() throws PhoenixException {
        // Reads the stored DecimalCount text.
        String sType = formatDefault(UserDef.ID_SmallScaleDecimalCount);
        DecimalCount type = DecimalCount.getDecimalCount(sType);
        // Returns the localized description of the decimal count, not the stored text.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getShowSmallScaleUnit() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowSmallScaleUnit);
    }

    public String getDurationUnitType() throws PhoenixException {
        // Reads the stored UnitType text.
        String sType = formatDefault(UserDef.ID_DurationUnitType);
        UnitType type = UnitType.getUnitType(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getDurationUseFraction() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_DurationUseFraction);
    }

    public String getDurationDecimalCount() throws PhoenixException {
        // Reads the stored DecimalCount text.
        String sType = formatDefault(UserDef.ID_DurationDecimalCount);
        DecimalCount type = DecimalCount.getDecimalCount(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getShowDurationTimeUnit() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowDurationTimeUnit);
    }

    public String getUnitsPerTimeShowAsPercentage() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_UnitsPerTimeShowAsPercentage);
    }

    public String getDateFormatType() throws PhoenixException {
        // Reads the stored DateFormatType text.
        String sType = formatDefault(UserDef.ID_DateFormatType);
        DateFormatType type = DateFormatType.getDateFormatType(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getDateTimeFormatType() throws PhoenixException {
        // Reads the stored DateTimeFormatType text.
        String sType = formatDefault(UserDef.ID_DateTimeFormatType);
        DateTimeFormatType type = DateTimeFormatType.getDateTimeFormatType(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getDateShowMinutes() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_DateShowMinutes);
    }

    public String getDateShowFourDigitYear() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_DateShowFourDigitYear);
    }

    public String getDateUseMonthName() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_DateUseMonthName);
    }

    public String getDateUseLeadingZero() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_DateUseLeadingZero);
    }

    public String getDateSeparator() throws PhoenixException {
        // Reads the stored DateSeparator text.
        String sType = formatDefault(UserDef.ID_DateSeparator);
        DateSeparator type = DateSeparator.getDateSeparator(sType);
        // Returns the localized description, not the separator as stored.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getCurrencyShowSymbol() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_CurrencyShowSymbol);
    }

    public String getCurrencyShowDecimals() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_CurrencyShowDecimals);
    }

    public String getResourceOpenProjectsType() throws PhoenixException {
        // Reads the stored ResourceOpenProjectsType text.
        String sType = formatDefault(UserDef.ID_ResourceOpenProjectsType);
        ResourceOpenProjectsType type = ResourceOpenProjectsType.getResourceOpenProjectsType(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getResourceOpenProjectsPriority() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ResourceOpenProjectsPriority);
    }

    public String getResourceRemainSpreadType() throws PhoenixException {
        // Reads the stored ResourceRemainSpreadType text.
        String sType = formatDefault(UserDef.ID_ResourceRemainSpreadType);
        ResourceRemainSpreadType type = ResourceRemainSpreadType.getResourceRemainSpreadType(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getResourceSpreadDateUnit() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ResourceSpreadDateUnit);
    }

    public String getRespectActivityDurationType() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_RespectActivityDurationType);
    }

    public String getCompMilestonesDaysBeforeNow() throws PhoenixException {
            // Integer fields come back as formatted text from formatInt.
            return formatInt(UserDef.FLD_CompMilestonesDaysBeforeNow);
    }

    public String getUnCompMilestonesDaysAfterNow() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_UnCompMilestonesDaysAfterNow);
    }

    public String getGraphicSize() throws PhoenixException {
        // Reads the stored GraphicSize text.
        String sType = formatDefault(UserDef.ID_GraphicSize);
        GraphicSize type = GraphicSize.getGraphicSize(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getNumberRowsInTable() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_NumberRowsInTable);
    }

    public String getResourceEmailAlert() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ResourceEmailAlert);
    }

    public String getPromptSendEmail() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PromptSendEmail);
    }

    public String getMaxRowsInTrees() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_MaxRowsInTrees);
    }

    public String getTimeSheetURL() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimeSheetURL);
    }

    public String getAlertsScheme() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_AlertsScheme);
    }

    public String getStyleSheet() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_StyleSheet);
    }

    public String getMemoTypes() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_MemoTypes);
    }

    public String getHealthUnits() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_HealthUnits);
    }

    public String getHomePortfolioId() throws PhoenixException {
            // Text, not formatIntAsString, matching its setStringValue setter.
            return getStringArray(UserDef.FLD_HomePortfolioId);
    }

    public String getPortfolioOrganizeBy() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_PortfolioOrganizeBy);
    }

    public String getOrderProjectsBy() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_OrderProjectsBy);
    }

    public String getMyLinks() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_MyLinks);
    }

    public String getPerfLinks() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_PerfLinks);
    }

    public String getActivityColumnInfo() throws PhoenixException {
            // Column layout text.
            return getStringArray(UserDef.FLD_ActivityColumnInfo);
    }

    public String getPortfolioActivityColumnInfo() throws PhoenixException {
            // Column layout text.
            return getStringArray(UserDef.FLD_PortfolioActivityColumnInfo);
    }

    public String getPortfolioAssignmentColumnInfo() throws PhoenixException {
            // Column layout text.
            return getStringArray(UserDef.FLD_PortfolioAssignmentColumnInfo);
    }

    public String getProjectUDFColumnInfo() throws PhoenixException {
            // Column layout text.
            return getStringArray(UserDef.FLD_ProjectUDFColumnInfo);
    }

    public String getResourceUDFColumnInfo() throws PhoenixException {
            // Column layout text.
            return getStringArray(UserDef.FLD_ResourceUDFColumnInfo);
    }

    public String getActivityStepsUDFColumnInfo() throws PhoenixException {
            // Column layout text.
            return getStringArray(UserDef.FLD_ActivityStepsUDFColumnInfo);
    }

    public String getIssuesUDFColumnInfo() throws PhoenixException {
            // Column layout text.
            return getStringArray(UserDef.FLD_IssuesUDFColumnInfo);
    }

    public String getRisksColumnInfo() throws PhoenixException {
            // Column layout text.
            return getStringArray(UserDef.FLD_RisksColumnInfo);
    }

    public String getRisksDisplay() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_RisksDisplay);
    }

    public String getAssignmentColumnInfo() throws PhoenixException {
            // Column layout text.
            return getStringArray(UserDef.FLD_AssignmentColumnInfo);
    }

    public String getActivityExpenseColumnInfo() throws PhoenixException {
            // Column layout text.
            return getStringArray(UserDef.FLD_ActivityExpenseColumnInfo);
    }

    public String getWbsUDFColumnInfo() throws PhoenixException {
            // Column layout text.
            return getStringArray(UserDef.FLD_WbsUDFColumnInfo);
    }

    public String getActivityUDFColumnInfo() throws PhoenixException {
            // Column layout text.
            return getStringArray(UserDef.FLD_ActivityUDFColumnInfo);
    }

    public String getProjectsLastProject() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ProjectsLastProject);
    }

    public String getProjectsLastProjectId() throws PhoenixException {
            // Text id via getStringArray.
            return getStringArray(UserDef.FLD_ProjectsLastProjectId);
    }

    public String getResourcePlanningWorksheetID() throws PhoenixException {
            // Text id via getStringArray.
            return getStringArray(UserDef.FLD_ResourcePlanningWorksheetID);
    }

    public String getResourcePlanningWorksheetIDType() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ResourcePlanningWorksheetIDType);
    }

    public String getResourcePlanningWorksheetDate() throws PhoenixException {
            // Date kept as text. No formatDate is applied, unlike CreateDate.
            return getStringArray(UserDef.FLD_ResourcePlanningWorksheetDate);
    }

    public String getRPUnitType() throws PhoenixException {
        // Reads the stored UnitType text.
        String sType = formatDefault(UserDef.ID_RPUnitType);
        UnitType type = UnitType.getUnitType(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getRPTimescaleType() throws PhoenixException {
        // Reads the stored Timescale text.
        String sType = formatDefault(UserDef.ID_RPTimescaleType);
        Timescale type = Timescale.getTimescale(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getResourcePlanningDecimalCount() throws PhoenixException {
        // Reads the stored DecimalCount text.
        String sType = formatDefault(UserDef.ID_ResourcePlanningDecimalCount);
        DecimalCount type = DecimalCount.getDecimalCount(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getResourcePlanningShowAvailability() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ResourcePlanningShowAvailability);
    }

    public String getResourcePlanningHideWBSifEmpty() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ResourcePlanningHideWBSifEmpty);
    }

    public String getResourcePlanningHideOtherAssignments() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ResourcePlanningHideOtherAssignments);
    }

    public String getResourcePlanningAutoSummarizeProjects() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ResourcePlanningAutoSummarizeProjects);
    }

    public String getResourcePlanningSelectedColumnInfo() throws PhoenixException {
            // Column layout text.
            return getStringArray(UserDef.FLD_ResourcePlanningSelectedColumnInfo);
    }

    public String getResourcePlanningShowOpenRoles() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ResourcePlanningShowOpenRoles);
    }

    public String getShowProjectSummary() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowProjectSummary);
    }

    public String getShowProjectHealth() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowProjectHealth);
    }

    public String getShowProjectPerformance() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowProjectPerformance);
    }

    public String getProjectPerfType() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ProjectPerfType);
    }

    public String getShowOverAllocatedResources() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowOverAllocatedResources);
    }

    public String getShowCriticalPathActivities() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowCriticalPathActivities);
    }

    public String getShowProjectMilestones() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowProjectMilestones);
    }

    public String getShowCritPathLateActivities() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowCritPathLateActivities);
    }

    public String getShowUpcomingActivities() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowUpcomingActivities);
    }

    public String getUpcomingActivityInDays() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_UpcomingActivityInDays);
    }

    public String getShowActivityFinishingSoon() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowActivityFinishingSoon);
    }

    public String getShowPMIssues() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowPMIssues);
    }

    public String getShowPMRisks() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowPMRisks);
    }

    public String getShowPMDocuments() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowPMDocuments);
    }

    public String getActivityFinishingInDays() throws PhoenixException {
            // Returned as raw text with getStringArray, not formatInt, because the setter stores
            // it as a string.
            return getStringArray(UserDef.FLD_ActivityFinishingInDays);
    }

    public String getProjectMaxRows() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_ProjectMaxRows);
    }

    public String getShowCompletedActivities() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowCompletedActivities);
    }

    public String getActivitySpreadDetailsView() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ActivitySpreadDetailsView);
    }

    public String getActivityFilterType() throws PhoenixException {
        // Reads the stored ActivityFilterType text.
        String sType = formatDefault(UserDef.ID_ActivityFilterType);
        ActivityFilterType type = ActivityFilterType.getActivityFilterType(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getActivityMaxRows() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_ActivityMaxRows);
    }

    public String getActivitySortType() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ActivitySortType);
    }

    public String getActivitySortOrder() throws PhoenixException {
        // Reads the stored SortOrder text by ID_ key.
        String sType = formatDefault(UserDef.ID_ActivitySortOrder);
        SortOrder type = SortOrder.getSortOrder(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getActivityListDetailsView() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ActivityListDetailsView);
    }

    public String getRsrcStaffShowRsrcAssignments() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_RsrcStaffShowRsrcAssignments);
    }

    public String getRsrcStaffItemCount() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_RsrcStaffItemCount);
    }

    public String getRateSourcePreference() throws PhoenixException {
        // Reads the stored RateSourcePreference text.
        String sType = formatDefault(UserDef.ID_RateSourcePreference);
        RateSourcePreference type = RateSourcePreference.getRateSourcePreference(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getAssignmentStaffingPreference() throws PhoenixException {
        // Reads the stored AssignmentStaffingPreference text.
        String sType = formatDefault(UserDef.ID_AssignmentStaffingPreference);
        AssignmentStaffingPreference type = AssignmentStaffingPreference.getAssignmentStaffingPreference(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getRsrcStaffShowNotebook() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_RsrcStaffShowNotebook);
    }

    public String getRsrcStaffShowSteps() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_RsrcStaffShowSteps);
    }

    public String getRsrcStaffAutoSummarizeProj() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_RsrcStaffAutoSummarizeProj);
    }

    public String getActivityCodes() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ActivityCodes);
    }

    public String getActivityCodeNames() throws PhoenixException {
            // Read-only here: this class has no setter for the activity code names.
            return getStringArray(UserDef.FLD_ActivityCodeNames);
    }

    public String getActivityHierarchyDetailsView() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ActivityHierarchyDetailsView);
    }

    public String getActivityHierarchyLabelType() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ActivityHierarchyLabelType);
    }

    public String getShowResourceAssignments() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowResourceAssignments);
    }

    public String getShowSteps() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowSteps);
    }

    public String getShowPreviousActivities() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowPreviousActivities);
    }

    public String getShowExpenses() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowExpenses);
    }

    public String getShowNotebook() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowNotebook);
    }

    public String getShowActivityDocuments() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowActivityDocuments);
    }

    public String getActivityDetailsTab() throws PhoenixException {
        // Reads the stored ActivityDetailsTab text.
        String sType = formatDefault(UserDef.ID_ActivityDetailsTab);
        ActivityDetailsTab type = ActivityDetailsTab.getActivityDetailsTab(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getLevelResourcesDuringScheduling() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_LevelResourcesDuringScheduling);
    }

    public String getIgnoreProjectRelationships() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_IgnoreProjectRelationships);
    }

    public String getMakeOpenEndedActivityCritical() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_MakeOpenEndedActivityCritical);
    }

    public String getCriticalActivityFloatThreshold() throws PhoenixException {
            // The only duration read in this class. The second argument is fixed at false, so
            // every caller gets the same formatting mode.
            return formatDuration(UserDef.FLD_CriticalActivityFloatThreshold, false);
    }

    public String getComputeTotalFloatType() throws PhoenixException {
        // Reads the stored ComputeTotalFloatType text.
        String sType = formatDefault(UserDef.ID_ComputeTotalFloatType);
        ComputeTotalFloatType type = ComputeTotalFloatType.getComputeTotalFloatType(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getUseExpectedFinishDates() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_UseExpectedFinishDates);
    }

    public String getOutOfSequenceActivityType() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_OutOfSequenceActivityType);
    }

    public String getCalculateStartToStartLagFrom() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_CalculateStartToStartLagFrom);
    }

    public String getConstraintsOverRelationships() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ConstraintsOverRelationships);
    }

    public String getNewProjectDurationType() throws PhoenixException {
        // Reads the stored DurationType text.
        String sType = formatDefault(UserDef.ID_NewProjectDurationType);
        DurationType type = DurationType.getDurationType(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getROITimescaleType() throws PhoenixException {
        // Reads the stored ROITimescaleType text.
        String sType = formatDefault(UserDef.ID_ROITimescaleType);
        ROITimescaleType type = ROITimescaleType.getROITimescaleType(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getStartFinDatesIndex() throws PhoenixException {
            // Object id returned as text.
            return formatIntAsString(UserDef.FLD_StartFinDatesIndex);
    }

    public String getEndFinDatesIndex() throws PhoenixException {
            // Object id returned as text.
            return formatIntAsString(UserDef.FLD_EndFinDatesIndex);
    }

    public String getResourceMaxRows() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_ResourceMaxRows);
    }

    public String getCurrentResourceTeam() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_CurrentResourceTeam);
    }

    public String getCurrentRoleTeam() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_CurrentRoleTeam);
    }

    public String getCurrentRoleTeamId() throws PhoenixException {
            // Object id returned as text.
            return formatIntAsString(UserDef.FLD_CurrentRoleTeamId);
    }

    public String getCurrentRoleTeamName() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_CurrentRoleTeamName);
    }

    public String getCurrentProjectPortfolioRM() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_CurrentProjectPortfolioRM);
    }

    public String getCurrentProjectPortfolioIdRM() throws PhoenixException {
            // Object id returned as text.
            return formatIntAsString(UserDef.FLD_CurrentProjectPortfolioIdRM);
    }

    public String getCurrentProjectPortfolioNameRM() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_CurrentProjectPortfolioNameRM);
    }

    public String getCurrentProjectPortfolio() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_CurrentProjectPortfolio);
    }

    public String getCurrentProjectRoleRM() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_CurrentProjectRoleRM);
    }

    public String getCurrentProjectCodeRM() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_CurrentProjectCodeRM);
    }

    public String getCurrentProjectCodeIdRM() throws PhoenixException {
            // Object id returned as text.
            return formatIntAsString(UserDef.FLD_CurrentProjectCodeIdRM);
    }

    public String getCurrentProjectCodeNameRM() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_CurrentProjectCodeNameRM);
    }

    public String getShowResourceTeam() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowResourceTeam);
    }

    public String getShowTeamSummary() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowTeamSummary);
    }

    public String getShowStaffingNeeds() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowStaffingNeeds);
    }

    public String getResourceTeams() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ResourceTeams);
    }

    public String getResourceTeamNames() throws PhoenixException {
            // Read-only here: no setter for this field in this class.
            return getStringArray(UserDef.FLD_ResourceTeamNames);
    }

    public String getRoleTeams() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_RoleTeams);
    }

    public String getRoleTeamNames() throws PhoenixException {
            // Read-only here: no setter for this field in this class.
            return getStringArray(UserDef.FLD_RoleTeamNames);
    }

    public String getResProjectPortfolios() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ResProjectPortfolios);
    }

    public String getResourceCodes() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ResourceCodes);
    }

    public String getResourceCodeNames() throws PhoenixException {
            // Read-only here: no setter for this field in this class.
            return getStringArray(UserDef.FLD_ResourceCodeNames);
    }

    public String getShowPortProjectPerformance() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowPortProjectPerformance);
    }

    public String getPortPerformanceType() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_PortPerformanceType);
    }

    public String getShowProjectIssues() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowProjectIssues);
    }

    public String getShowPARisks() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowPARisks);
    }

    public String getShowPortfolioGeneralInfo() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowPortfolioGeneralInfo);
    }

    public String getShowPortfolioScheduleInfo() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowPortfolioScheduleInfo);
    }

    public String getShowPortfolioEarnedValueInfo() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowPortfolioEarnedValueInfo);
    }

    public String getShowPortfolioLaborUnits() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowPortfolioLaborUnits);
    }

    public String getPortfolioMaxRows() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_PortfolioMaxRows);
    }

    public String getProjectPortfolios() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ProjectPortfolios);
    }

    public String getProjectPortfolioNames() throws PhoenixException {
            // Read-only here: no setter for this field in this class.
            return getStringArray(UserDef.FLD_ProjectPortfolioNames);
    }

    public String getProjectCodes() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ProjectCodes);
    }

    public String getProjectCodeNames() throws PhoenixException {
            // Read-only here: no setter for this field in this class.
            return getStringArray(UserDef.FLD_ProjectCodeNames);
    }

    public String getEPSNodes() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_EPSNodes);
    }

    public String getEPSNodeNames() throws PhoenixException {
            // Read-only here: no setter for this field in this class.
            return getStringArray(UserDef.FLD_EPSNodeNames);
    }

    public String getPortfolioNotebookTopics() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_PortfolioNotebookTopics);
    }

    public String getPortfolioNotebookTopicNames() throws PhoenixException {
            // Read-only here: no setter for this field in this class.
            return getStringArray(UserDef.FLD_PortfolioNotebookTopicNames);
    }

    public String getFavoriteResourceCodes() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_FavoriteResourceCodes);
    }

    public String getFavoriteResourceTeams() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_FavoriteResourceTeams);
    }

    public String getFavoriteResourceRoles() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_FavoriteResourceRoles);
    }

    public String getFavoriteResourceCodeNames() throws PhoenixException {
            // Read-only here: no setter for this field in this class.
            return getStringArray(UserDef.FLD_FavoriteResourceCodeNames);
    }

    public String getFavoriteResourceTeamNames() throws PhoenixException {
            // Read-only here: no setter for this field in this class.
            return getStringArray(UserDef.FLD_FavoriteResourceTeamNames);
    }

    public String getFavoriteResourceRoleNames() throws PhoenixException {
            // Read-only here: no setter for this field in this class.
            return getStringArray(UserDef.FLD_FavoriteResourceRoleNames);
    }

    public String getSpreadShowPerformance() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_SpreadShowPerformance);
    }

    public String getSpreadShowLaborUnits() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_SpreadShowLaborUnits);
    }

    public String getSpreadShowPeriodValues() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_SpreadShowPeriodValues);
    }

    public String getSpreadTimescale() throws PhoenixException {
        // Reads the stored Timescale text.
        String sType = formatDefault(UserDef.ID_SpreadTimescale);
        Timescale type = Timescale.getTimescale(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getHistogramShowPerformance() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_HistogramShowPerformance);
    }

    public String getHistogramShowLaborUnits() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_HistogramShowLaborUnits);
    }

    public String getHistogramShowCumulativeCurves() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_HistogramShowCumulativeCurves);
    }

    public String getHistogramTimescale() throws PhoenixException {
        // Reads the stored Timescale text.
        String sType = formatDefault(UserDef.ID_HistogramTimescale);
        Timescale type = Timescale.getTimescale(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getRMHistogramUnitsPreference() throws PhoenixException {
            // Display text from formatEnum, matching its setBoolean setter.
            return formatEnum(UserDef.FLD_RMHistogramUnitsPreference);
    }

    public String getShow3D() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_Show3D);
    }

    public String getRMHistogramTimescalePreference() throws PhoenixException {
        // Reads the stored Timescale text.
        String sType = formatDefault(UserDef.ID_RMHistogramTimescalePreference);
        Timescale type = Timescale.getTimescale(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getResAnalysisColorPalette() throws PhoenixException {
        // Reads the stored ColorTheme text.
        String sType = formatDefault(UserDef.ID_ResAnalysisColorPalette);
        ColorTheme type = ColorTheme.getColorTheme(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getResAnalysisChartType() throws PhoenixException {
        // Reads the stored ChartType text.
        String sType = formatDefault(UserDef.ID_ResAnalysisChartType);
        ChartType type = ChartType.getChartType(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getResAnalysisFilterType() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ResAnalysisFilterType);
    }

    public String getResAnalysisFilterId() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ResAnalysisFilterId);
    }

    public String getResAnalysisGroupType() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ResAnalysisGroupType);
    }

    public String getResAnalysisGroupId() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ResAnalysisGroupId);
    }

    public String getResAnalysisStartDate() throws PhoenixException {
            // Date kept as text, not passed through formatDate.
            return getStringArray(UserDef.FLD_ResAnalysisStartDate);
    }

    public String getResAnalysisFinishDate() throws PhoenixException {
            // Date kept as text, not passed through formatDate.
            return getStringArray(UserDef.FLD_ResAnalysisFinishDate);
    }

    public String getResAnalysisUseAllDates() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ResAnalysisUseAllDates);
    }

    public String getResAnalysisLimitLine() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ResAnalysisLimitLine);
    }

    public String getResAnalysisPlanningLimitLine() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ResAnalysisPlanningLimitLine);
    }

    public String getPMTeamShowAllProjects() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PMTeamShowAllProjects);
    }

    public String getPMTeamSpreadLaborUnits() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PMTeamSpreadLaborUnits);
    }

    public String getPMTeamSpreadTimescale() throws PhoenixException {
        // Reads the stored Timescale text.
        String sType = formatDefault(UserDef.ID_PMTeamSpreadTimescale);
        Timescale type = Timescale.getTimescale(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getPMTeamLimitLine() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PMTeamLimitLine);
    }

    public String getDefaultAdministerActivityCodeType() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_DefaultAdministerActivityCodeType);
    }

    public String getDefaultCalendarState() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_DefaultCalendarState);
    }

    public String getGanttPortletTimeScale() throws PhoenixException {
            // Raw text, not a Timescale description.
            return getStringArray(UserDef.FLD_GanttPortletTimeScale);
    }

    public String getGanttPortletColumns() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_GanttPortletColumns);
    }

    public String getGanttPortletActFilterCode() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_GanttPortletActFilterCode);
    }

    public String getDefaultStdWorkWeekState() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_DefaultStdWorkWeekState);
    }

    public String getDefaultCalendarTab() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_DefaultCalendarTab);
    }

    public String getShowRolePlanningLimitLine() throws PhoenixException {
            // Raw text via getStringArray, not formatEnum, because the setter stores a string.
            return getStringArray(UserDef.FLD_ShowRolePlanningLimitLine);
    }

    public String getShowRoleUsageLimitLine() throws PhoenixException {
            // Raw text via getStringArray, like the planning limit line above.
            return getStringArray(UserDef.FLD_ShowRoleUsageLimitLine);
    }

    public String getPMTeamPlanningLimitLine() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PMTeamPlanningLimitLine);
    }

    public String getThreshPerfSchedToDateExcept() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_ThreshPerfSchedToDateExcept);
    }

    public String getThreshPerfSchedToDateWarn() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_ThreshPerfSchedToDateWarn);
    }

    public String getThreshPerfSchedToDateCrit() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_ThreshPerfSchedToDateCrit);
    }

    public String getThreshPerfCostToDateExcept() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshPerfCostToDateExcept);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshPerfCostToDateWarn() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshPerfCostToDateWarn);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshPerfCostToDateCrit() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshPerfCostToDateCrit);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshPerfSchedAtCompExcept() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_ThreshPerfSchedAtCompExcept);
    }

    public String getThreshPerfSchedAtCompWarn() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_ThreshPerfSchedAtCompWarn);
    }

    public String getThreshPerfSchedAtCompCrit() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_ThreshPerfSchedAtCompCrit);
    }

    public String getThreshPerfCostAtCompExcept() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshPerfCostAtCompExcept);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshPerfCostAtCompWarn() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshPerfCostAtCompWarn);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshPerfCostAtCompCrit() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshPerfCostAtCompCrit);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshEVSchedToDateExcept() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshEVSchedToDateExcept);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshEVSchedToDateWarn() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshEVSchedToDateWarn);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshEVSchedToDateCrit() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshEVSchedToDateCrit);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshEVCostToDateExcept() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshEVCostToDateExcept);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshEVCostToDateWarn() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshEVCostToDateWarn);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshEVCostToDateCrit() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshEVCostToDateCrit);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshEVSchedAtCompExcept() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshEVSchedAtCompExcept);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshEVSchedAtCompWarn() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshEVSchedAtCompWarn);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshEVSchedAtCompCrit() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshEVSchedAtCompCrit);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshEVCostAtCompExcept() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshEVCostAtCompExcept);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshEVCostAtCompWarn() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshEVCostAtCompWarn);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshEVCostAtCompCrit() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshEVCostAtCompCrit);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshIndexCPIExcept() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshIndexCPIExcept);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshIndexCPIWarn() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshIndexCPIWarn);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshIndexCPICrit() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshIndexCPICrit);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshIndexSPIExcept() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshIndexSPIExcept);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshIndexSPIWarn() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshIndexSPIWarn);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshIndexSPICrit() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshIndexSPICrit);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshIndexTCPIExcept() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshIndexTCPIExcept);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshIndexTCPIWarn() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshIndexTCPIWarn);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getThreshIndexTCPICrit() throws PhoenixException {
        // Reads the stored ThresholdValue text.
        String sType = formatDefault(UserDef.ID_ThreshIndexTCPICrit);
        ThresholdValue type = ThresholdValue.getThresholdValue(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getTSACustViewSumDetails() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TSACustViewSumDetails);
    }

    public String getHasTSApprovalPermission() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_HasTSApprovalPermission);
    }

    public String getIsResourceManager() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_IsResourceManager);
    }

    public String getIsProjectManager() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_IsProjectManager);
    }

    public String getPMProjectIds() throws PhoenixException {
            // Id list returned as text.
            return getStringArray(UserDef.FLD_PMProjectIds);
    }

    public String getIsWbsLevelPM() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_IsWbsLevelPM);
    }

    public String getPMWbsIds() throws PhoenixException {
            // Id list returned as text.
            return getStringArray(UserDef.FLD_PMWbsIds);
    }

    public String getIsSuperAdmin() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_IsSuperAdmin);
    }

    public String getIsAdminSuperUser() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_IsAdminSuperUser);
    }

    public String getProjectPreferencesMigrated() throws PhoenixException {
            // Reads through UserDef.FLD_ProjectPreferencesMigrated, while the setter writes
            // literal 306. Most getters for the literal-numbered setters likewise use FLD_
            // constants, so both sides must be kept on the same field.
            return formatEnum(UserDef.FLD_ProjectPreferencesMigrated);
    }

    public String getShowActHierGeneralTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowActHierGeneralTab);
    }

    public String getShowActHierGeneralTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ShowActHierGeneralTabSeq);
    }

    public String getShowActHierStepsTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowActHierStepsTab);
    }

    public String getShowActHierStepsTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ShowActHierStepsTabSeq);
    }

    public String getShowActHierStatusTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowActHierStatusTab);
    }

    public String getShowActHierStatusTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ShowActHierStatusTabSeq);
    }

    public String getShowActHierResourcesTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowActHierResourcesTab);
    }

    public String getShowActHierResourcesTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ShowActHierResourcesTabSeq);
    }

    public String getShowActHierNotebookTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowActHierNotebookTab);
    }

    public String getShowActHierNotebookTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ShowActHierNotebookTabSeq);
    }

    public String getShowActHierRelationshipsTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowActHierRelationshipsTab);
    }

    public String getShowActHierRelationshipsTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ShowActHierRelationshipsTabSeq);
    }

    public String getShowActHierCodesTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowActHierCodesTab);
    }

    public String getShowActHierCodesTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ShowActHierCodesTabSeq);
    }

    public String getShowActHierExpensesTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowActHierExpensesTab);
    }

    public String getShowActHierExpensesTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ShowActHierExpensesTabSeq);
    }

    public String getShowActHierDocsTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowActHierDocsTab);
    }

    public String getShowActHierDocsTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ShowActHierDocsTabSeq);
    }

    public String getShowActHierUserDefTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ShowActHierUserDefTab);
    }

    public String getShowActHierUserDefTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ShowActHierUserDefTabSeq);
    }

    public String getProjectDetailsGeneralSubTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ProjectDetailsGeneralSubTab);
    }

    public String getProjectDetailsGeneralSubTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ProjectDetailsGeneralSubTabSeq);
    }

    public String getProjectDetailsROISubTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ProjectDetailsROISubTab);
    }

    public String getProjectDetailsROISubTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ProjectDetailsROISubTabSeq);
    }

    public String getProjectDetailsNotebookSubTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ProjectDetailsNotebookSubTab);
    }

    public String getProjectDetailsNotebookSubTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ProjectDetailsNotebookSubTabSeq);
    }

    public String getProjectDetailsFundingSubTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ProjectDetailsFundingSubTab);
    }

    public String getProjectDetailsFundingSubTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ProjectDetailsFundingSubTabSeq);
    }

    public String getProjectDetailsCodesSubTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ProjectDetailsCodesSubTab);
    }

    public String getProjectDetailsCodesSubTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ProjectDetailsCodesSubTabSeq);
    }

    public String getProjectDetailsSettingsSubTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ProjectDetailsSettingsSubTab);
    }

    public String getProjectDetailsSettingsSubTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ProjectDetailsSettingsSubTabSeq);
    }

    public String getProjectDetailsUserDefSubTab() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ProjectDetailsUserDefSubTab);
    }

    public String getProjectDetailsUserDefSubTabSeq() throws PhoenixException {
            // Sequence returned as formatted integer text.
            return formatInt(UserDef.FLD_ProjectDetailsUserDefSubTabSeq);
    }

    @Override
    public SearchTemplate getSearchTemplate(int index) throws PhoenixException {
        // Overrides BusinessObject's method and reads position index from the template list at
        // 341, the number both search-template setters write.
        return getSearchTemplateAt(341, index);
    }

    public SearchTemplate[] getSearchTemplate() throws PhoenixException {
        // Returns the whole template array from 341, the counterpart of the array setter.
        return getSearchTemplates(341);
    }

    public String getSearchTemplateCount() throws PhoenixException {
            // The count comes back as text from getStringArray, and this class has no setter for
            // it.
            return getStringArray(UserDef.FLD_SearchTemplateCount);
    }

    public String getScoreUseSelectProjCode() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ScoreUseSelectProjCode);
    }

    public String getThresholdProjScoreHigh() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_ThresholdProjScoreHigh);
    }

    public String getThresholdProjScoreMedium() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_ThresholdProjScoreMedium);
    }

    public String getProjectScoreCodeList() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ProjectScoreCodeList);
    }

    public String getProjectIssuesShowChartView() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ProjectIssuesShowChartView);
    }

    public String getProjectIssuesColorPalette() throws PhoenixException {
        // Passes the literal 348 to formatDefault, the same number setProjectIssuesColorPalette
        // writes, instead of an ID_ constant.
        String sType = formatDefault(348);
        ColorTheme type = ColorTheme.getColorTheme(sType);
        // Returns the localized ColorTheme description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getProjectIssuesChartType() throws PhoenixException {
        // Reads literal 349, matching its setter.
        String sType = formatDefault(349);
        ChartType type = ChartType.getChartType(sType);
        // Returns the localized ChartType description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getPortfolioIssuesShowChartView() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PortfolioIssuesShowChartView);
    }

    public String getPortfolioIssuesColorPalette() throws PhoenixException {
        // Reads literal 351, matching its setter.
        String sType = formatDefault(351);
        ColorTheme type = ColorTheme.getColorTheme(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getPortfolioIssuesChartType() throws PhoenixException {
        // Reads literal 352, matching its setter.
        String sType = formatDefault(352);
        ChartType type = ChartType.getChartType(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getHiddenToolbarItemsActivities() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_HiddenToolbarItemsActivities);
    }

    public String getUseExistingDataDatePref() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_UseExistingDataDatePref);
    }

    public String getPortfolioIssuesSortBy() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_PortfolioIssuesSortBy);
    }

    public String getPortfolioIssuesSortOrder() throws PhoenixException {
        // Reads literal 356, matching its setter.
        String sType = formatDefault(356);
        SortOrder type = SortOrder.getSortOrder(sType);
        // Returns the localized SortOrder description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getPortfolioIssuesShowTitle() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PortfolioIssuesShowTitle);
    }

    public String getPortfolioIssuesShowRollups() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PortfolioIssuesShowRollups);
    }

    public String getPortfolioIssuesShowCodeValue() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PortfolioIssuesShowCodeValue);
    }

    public String getPortfolioIssuesShowCodeDesc() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PortfolioIssuesShowCodeDesc);
    }

    public String getPortfolioIssuesHideBandIfEmpty() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PortfolioIssuesHideBandIfEmpty);
    }

    public String getPortfolioIssueGroups() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_PortfolioIssueGroups);
    }

    public String getPortfolioIssuesFilter() throws PhoenixException {
            // Filters written through setFilter2 are read with formatStringValue rather than
            // getStringArray.
            return formatStringValue(UserDef.FLD_PortfolioIssuesFilter);
    }

    public String getPortfolioIssuesFilterDescription() throws PhoenixException {
            // Description text, read separately from the filter.
            return getStringArray(UserDef.FLD_PortfolioIssuesFilterDescription);
    }

    public String getPMIssuesSortBy() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_PMIssuesSortBy);
    }

    public String getPMIssuesSortOrder() throws PhoenixException {
        // Reads literal 366, matching its setter.
        String sType = formatDefault(366);
        SortOrder type = SortOrder.getSortOrder(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getPMIssuesShowTitle() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PMIssuesShowTitle);
    }

    public String getPMIssuesShowRollups() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PMIssuesShowRollups);
    }

    public String getPMIssuesShowCodeValue() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PMIssuesShowCodeValue);
    }

    public String getPMIssuesShowCodeDesc() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PMIssuesShowCodeDesc);
    }

    public String getPMIssuesHideBandIfEmpty() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PMIssuesHideBandIfEmpty);
    }

    public String getPMIssueGroups() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_PMIssueGroups);
    }

    public String getPMIssuesFilter() throws PhoenixException {
            // Filter read with formatStringValue, the counterpart of setFilter2.
            return formatStringValue(UserDef.FLD_PMIssuesFilter);
    }

    public String getPMIssuesFilterDescription() throws PhoenixException {
            // Description text, read separately from the filter.
            return getStringArray(UserDef.FLD_PMIssuesFilterDescription);
    }

    public String getPMActListSortBy() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_PMActListSortBy);
    }

    public String getPMActListSortOrder() throws PhoenixException {
        // Reads literal 376, matching its setter.
        String sType = formatDefault(376);
        SortOrder type = SortOrder.getSortOrder(sType);
        // Returns the localized description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getPMActListFirstColumn() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_PMActListFirstColumn);
    }

    public String getPMActListShowTitle() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PMActListShowTitle);
    }

    public String getPMActListShowRollups() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PMActListShowRollups);
    }

    public String getPMActListShowCodeValue() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PMActListShowCodeValue);
    }

    public String getPMActListShowCodeDesc() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PMActListShowCodeDesc);
    }

    public String getPMActListHideBandIfEmpty() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PMActListHideBandIfEmpty);
    }

    public String getPMActListGroups() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_PMActListGroups);
    }

    public String getPMActListFilter() throws PhoenixException {
            // Filter read with formatStringValue.
            return formatStringValue(UserDef.FLD_PMActListFilter);
    }

    public String getPMActListFilterDescription() throws PhoenixException {
            // Description text, read separately from the filter.
            return getStringArray(UserDef.FLD_PMActListFilterDescription);
    }

    public String getPortfolioAnalysisData() throws PhoenixException {
            // Opaque text via getStringArray.
            return getStringArray(UserDef.FLD_PortfolioAnalysisData);
    }

    public String getCapacityPlanningLastContextMode() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_CapacityPlanningLastContextMode);
    }

    public String getCapacityPlanningLastContextId() throws PhoenixException {
            // Text id via getStringArray.
            return getStringArray(UserDef.FLD_CapacityPlanningLastContextId);
    }

    public String getCapacityPlanningLastScenarioId() throws PhoenixException {
            // Text id via getStringArray.
            return getStringArray(UserDef.FLD_CapacityPlanningLastScenarioId);
    }

    public String getTimesheetApprovalApprovingAs() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetApprovalApprovingAs);
    }

    public String getTimesheetApprovalLastPeriodId() throws PhoenixException {
            // Text id via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetApprovalLastPeriodId);
    }

    public String getTimesheetColumnsList() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetColumnsList);
    }

    public String getTimesheetApprovalTimesheetFilter() throws PhoenixException {
            // Plain text, unlike the issue filters read with formatStringValue.
            return getStringArray(UserDef.FLD_TimesheetApprovalTimesheetFilter);
    }

    public String getTimesheetDetailsColumnsList() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetDetailsColumnsList);
    }

    public String getTimesheetApprovalTimesheetGroupBy() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetApprovalTimesheetGroupBy);
    }

    public String getTimesheetApprovalDetailsFilter() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetApprovalDetailsFilter);
    }

    public String getTimesheetApprovalDetailsGroupBy() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetApprovalDetailsGroupBy);
    }

    public String getTimesheetListPrintPage() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetListPrintPage);
    }

    public String getTimesheetListPrintHeader() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetListPrintHeader);
    }

    public String getTimesheetListPrintFooter() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetListPrintFooter);
    }

    public String getTimesheetDetailsPrintPage() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetDetailsPrintPage);
    }

    public String getTimesheetDetailsPrintHeader() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetDetailsPrintHeader);
    }

    public String getTimesheetDetailsPrintFooter() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetDetailsPrintFooter);
    }

    public String getTimesheetApprovalTimesheetSortBy() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetApprovalTimesheetSortBy);
    }

    public String getTimesheetApprovalTimesheetSortOrder() throws PhoenixException {
            // Raw stored text, not a SortOrder description.
            return getStringArray(UserDef.FLD_TimesheetApprovalTimesheetSortOrder);
    }

    public String getTimesheetApprovalDetailsSortBy() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetApprovalDetailsSortBy);
    }

    public String getTimesheetApprovalDetailsSortOrder() throws PhoenixException {
            // Raw stored text, not a SortOrder description.
            return getStringArray(UserDef.FLD_TimesheetApprovalDetailsSortOrder);
    }

    public String getTimesheetApprovalTimesheetFilterGroups() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetApprovalTimesheetFilterGroups);
    }

    public String getTimesheetApprovalDetailsFilterGroups() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_TimesheetApprovalDetailsFilterGroups);
    }

    public String getTimesheetApprovalDividerLocation() throws PhoenixException {
            // Location returned as text, not via formatInt.
            return getStringArray(UserDef.FLD_TimesheetApprovalDividerLocation);
    }

    public String getTimesheetApprovalVerticalDividerLocation() throws PhoenixException {
            // Location returned as text, not via formatInt.
            return getStringArray(UserDef.FLD_TimesheetApprovalVerticalDividerLocation);
    }

    public String getLastSelectedGrouping() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_LastSelectedGrouping);
    }

    public String getLastSelectedViewId() throws PhoenixException {
            // Text id via getStringArray.
            return getStringArray(UserDef.FLD_LastSelectedViewId);
    }

    public String getLastSearchBy() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_LastSearchBy);
    }

    public String getLastDisplayText() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_LastDisplayText);
    }

    public String getDisplayToolbarText() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_DisplayToolbarText);
    }

    public String getPersonalWorkspaceMigrated() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_PersonalWorkspaceMigrated);
    }

    public String getCurrentDashboard() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_CurrentDashboard);
    }

    public String getSelectedDashboards() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_SelectedDashboards);
    }

    public String getUserDashboards() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_UserDashboards);
    }

    public String getScorecardColumnWidths() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ScorecardColumnWidths);
    }

    public String getStatisticsColumnWidths() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_StatisticsColumnWidths);
    }

    public String getProjectWorkflowsFilter() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ProjectWorkflowsFilter);
    }

    public String getDocumentWorkflowsFilter() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_DocumentWorkflowsFilter);
    }

    public String getGlobalSearchFilter() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_GlobalSearchFilter);
    }

    public String getGlobalSearchResultLimit() throws PhoenixException {
            // Formatted integer text from formatInt.
            return formatInt(UserDef.FLD_GlobalSearchResultLimit);
    }

    public String getExpeditionAPIUsername() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ExpeditionAPIUsername);
    }

    public String getExpeditionAPIPasswordType() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ExpeditionAPIPasswordType);
    }

    public String getRoleLimitOption() throws PhoenixException {
        // Reads literal 429 with formatDefault, the number setRoleLimitOption writes.
        String sType = formatDefault(429);
        RoleLimitOption type = RoleLimitOption.getRoleLimitOption(sType);
        // Returns the localized RoleLimitOption description.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getReportingFlag() throws PhoenixException {
            // Display text from formatEnum.
            return formatEnum(UserDef.FLD_ReportingFlag);
    }

    public String getCreateDate() throws PhoenixException {
            // One of only two date reads, both through formatDate. This class has no setter for
            // the creation date.
            return formatDate(UserDef.FLD_CreateDate);
    }

    public String getLastUpdateDate() throws PhoenixException {
            // Formatted with formatDate. No setter exists in this class.
            return formatDate(UserDef.FLD_LastUpdateDate);
    }

    public String getCreateUser() throws PhoenixException {
            // Read-only here: no setter in this class.
            return getStringArray(UserDef.FLD_CreateUser);
    }

    public String getLastUpdateUser() throws PhoenixException {
            // Read-only here: no setter in this class.
            return getStringArray(UserDef.FLD_LastUpdateUser);
    }

    public String getUpperActualName() throws PhoenixException {
            // Returned as stored. This class never derives it from ActualName.
            return getStringArray(UserDef.FLD_UpperActualName);
    }

    public String getProjectMRU() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ProjectMRU);
    }

    public String getMultiProjectMRU() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_MultiProjectMRU);
    }

    public String getPortfolioMRU() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_PortfolioMRU);
    }

    public String getResourceMRU() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ResourceMRU);
    }

    public String getExternalCRKey() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ExternalCRKey);
    }

    public String getFailedLoginCount() throws PhoenixException {
            // Formatted integer text from formatInt. The setter writes it by literal 441.
            return formatInt(UserDef.FLD_FailedLoginCount);
    }

    public String getSelectedColumns() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_SelectedColumns);
    }

    public String getColumnsWidthInfo() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ColumnsWidthInfo);
    }

    public String getSelectedPanels() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_SelectedPanels);
    }

    public String getProfileName() throws PhoenixException {
            // Plain text, separate from the object-id ProfileId.
            return getStringArray(UserDef.FLD_ProfileName);
    }

    public String getResourceId() throws PhoenixException {
            // Text id via getStringArray.
            return getStringArray(UserDef.FLD_ResourceId);
    }

    public String getResourceName() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ResourceName);
    }

    public String getResourceShortName() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ResourceShortName);
    }

    public String getResourceAccessId() throws PhoenixException {
            // Text id via getStringArray.
            return getStringArray(UserDef.FLD_ResourceAccessId);
    }

    public String getResourceAccessName() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ResourceAccessName);
    }

    public String getObsNames() throws PhoenixException {
            // Plain text via getStringArray.
            return getStringArray(UserDef.FLD_ObsNames);
    }

    public String getUserLicenses() throws PhoenixException {
            // Last getter, returning the licenses as plain text via getStringArray, the
            // counterpart of the setter at 452.
            return getStringArray(UserDef.FLD_UserLicenses);
    }

}
