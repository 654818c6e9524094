/*
 * Wraps one user record, described by UserDef.USER_DEF, in typed setters and getters that each
 * forward to an inherited BusinessObject accessor with a fixed field slot. Booleans, ints,
 * strings, ObjectIds, maps, durations, filters, dates and search templates each go through the
 * matching base-class method. Enum settings are stored as their toString() text and turned back
 * into enum values on read by each enum's static lookup. The earlier settings, ending with
 * ID_IsAdminSuperUser, name their slots by UserDef.ID_ constants, and the later ones use integer
 * literals from 306 to 452, so every setter and its getter must name the same slot. Most enum
 * setters reject null and the NULL member with PhoenixException before writing, and several fields
 * have only a getter here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.Filter;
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

import java.sql.Date;
import java.util.Map;

/**
 * Declares no fields of its own. Each value lives in the inherited record and is reached only
 * through a base-class accessor given a slot identifier, so each public method here can throw
 * whatever PhoenixException those calls raise.
 */
public class User extends BusinessObject
{
    /**
     * Builds an empty user record: it hands the user definition and a null ObjectId to the base
     * constructor. What a null id means for later saving or loading is decided in BusinessObject,
     * not here.
     */
    public User() throws PhoenixException
    {
        super(UserDef.USER_DEF, null);
    }


    /**
     * Same definition as the no-argument constructor, but the caller's ObjectId is passed to the
     * base constructor unchanged. No null check is made here, so a null objID reaches the base
     * exactly as in the no-argument form.
     */
    public User(ObjectId objID) throws PhoenixException
    {
        super(UserDef.USER_DEF, objID);
    }


    /**
     * Boolean slot UserDef.ID_OverrideFlag; getOverrideFlag reads the same constant, so the two
     * stay paired only while both use that one identifier.
     */
    public void setOverrideFlag(boolean overrideFlag) throws PhoenixException
    {
        setBooleanField(UserDef.ID_OverrideFlag, overrideFlag);
    }


    /**
     * Stored through setIdField as an ObjectId, not as text; getUserId reads it back with
     * getIdField from the same slot.
     */
    public void setUserId(ObjectId userId) throws PhoenixException
    {
        setIdField(UserDef.ID_UserId, userId);
    }


    /**
     * Boolean slot read back by getGlobalFlag; this setter changes no other field.
     */
    public void setGlobalFlag(boolean globalFlag) throws PhoenixException
    {
        setBooleanField(UserDef.ID_GlobalFlag, globalFlag);
    }


    public void setEmailType(EmailType emailType) throws PhoenixException
    {
        // Rejects both a null reference and the EmailType.NULL member before anything is written.
        // A failed call therefore leaves the slot holding its earlier value, and the message names
        // the setting that was refused.
        if (emailType == null || emailType == EmailType.NULL)
            throw new PhoenixException("EmailType cannot be null.");

        // The enum is kept as its toString() text. getEmailType rebuilds the value with
        // EmailType.getEmailType, so toString() and that lookup must keep producing and accepting
        // the same strings.
        setStringField(UserDef.ID_EmailType, emailType.toString());
    }


    /**
     * Writes only ID_UserName. ID_UpperUserName is a separate slot with its own setter, and
     * nothing in this class keeps the two in step.
     */
    public void setUserName(String userName) throws PhoenixException
    {
        setStringField(UserDef.ID_UserName, userName);
    }


    public void setEarnedValueDisplayType(EarnedValueDisplayType earnedValueDisplayType)
            throws PhoenixException
    {
        // The same two-part guard as the other enum setters: null and the NULL member both throw
        // before the record is touched.
        if (earnedValueDisplayType == null ||
                earnedValueDisplayType == EarnedValueDisplayType.NULL)
            throw new PhoenixException("EarnedValueDisplayType cannot be null.");

        // Stored as text; getEarnedValueDisplayType turns it back through
        // EarnedValueDisplayType.getEarnedValueDisplayType.
        setStringField(UserDef.ID_EarnedValueDisplayType, earnedValueDisplayType.toString());
    }


    public void setSpreadSourceType(SpreadSourceType spreadSourceType) throws PhoenixException
    {
        // Refuses null and SpreadSourceType.NULL, so only a concrete member's text can reach the
        // slot through this method.
        if (spreadSourceType == null || spreadSourceType == SpreadSourceType.NULL)
            throw new PhoenixException("SpreadSourceType cannot be null.");

        // getSpreadSourceType reverses this by passing the stored text to
        // SpreadSourceType.getSpreadSourceType.
        setStringField(UserDef.ID_SpreadSourceType, spreadSourceType.toString());
    }


    /**
     * Stored exactly as passed; no case conversion happens in this method, and setUserName does
     * not call it.
     */
    public void setUpperUserName(String upperUserName) throws PhoenixException
    {
        setStringField(UserDef.ID_UpperUserName, upperUserName);
    }


    /**
     * Kept as an ObjectId through setIdField. The profile name at literal slot 445 is a separate
     * String field, and neither setter updates the other.
     */
    public void setProfileId(ObjectId profileId) throws PhoenixException
    {
        setIdField(UserDef.ID_ProfileId, profileId);
    }


    /**
     * Plain text write. Null is handed on to setStringField unchanged, and what an empty or null
     * value means is decided there.
     */
    public void setEmailServerUserName(String emailServerUserName) throws PhoenixException
    {
        setStringField(UserDef.ID_EmailServerUserName, emailServerUserName);
    }


    /**
     * Text is stored as given, with no format check on the number.
     */
    public void setOfficePhone(String officePhone) throws PhoenixException
    {
        setStringField(UserDef.ID_OfficePhone, officePhone);
    }


    /**
     * Written independently of the upper-case slot 435 that setUpperActualName fills; nothing here
     * derives one from the other.
     */
    public void setActualName(String actualName) throws PhoenixException
    {
        setStringField(UserDef.ID_ActualName, actualName);
    }


    /**
     * Server text is passed through unchecked; no host or port parsing happens in this class.
     */
    public void setEmailSendServer(String emailSendServer) throws PhoenixException
    {
        setStringField(UserDef.ID_EmailSendServer, emailSendServer);
    }


    /**
     * Stored without validation; any string, including an empty one, reaches setStringField.
     */
    public void setEmailAddress(String emailAddress) throws PhoenixException
    {
        setStringField(UserDef.ID_EmailAddress, emailAddress);
    }


    /**
     * The value goes to setStringField as given. No hashing or encoding is done in this class, and
     * getEmailServerPassword returns whatever the slot holds.
     */
    public void setEmailServerPassword(String emailServerPassword) throws PhoenixException
    {
        setStringField(UserDef.ID_EmailServerPassword, emailServerPassword);
    }


    /**
     * Stored as passed, with no transformation in this method. Comparing or checking passwords is
     * not done by this class.
     */
    public void setUserPassword(String userPassword) throws PhoenixException
    {
        setStringField(UserDef.ID_UserPassword, userPassword);
    }


    /**
     * A separate slot from ID_UserPassword. This setter does not copy the current password into
     * it; the caller supplies the value.
     */
    public void setOldUserPassword(String oldUserPassword) throws PhoenixException
    {
        setStringField(UserDef.ID_OldUserPassword, oldUserPassword);
    }


    /**
     * ObjectId slot. The currency name has its own setter, while the currency short name and
     * symbol slots are only read here (getCurrencyShortName, getCurrencySymbol).
     */
    public void setCurrencyId(ObjectId currencyId) throws PhoenixException
    {
        setIdField(UserDef.ID_CurrencyId, currencyId);
    }


    /**
     * Takes an ObjectId and stores it with setIdField; compare setActivityViewId, which takes and
     * returns a String.
     */
    public void setUIViewId(ObjectId uIViewId) throws PhoenixException
    {
        setIdField(UserDef.ID_UIViewId, uIViewId);
    }


    /**
     * Despite the Id suffix this slot is text: the value goes through setStringField, and
     * getActivityViewId returns a String.
     */
    public void setActivityViewId(String activityViewId) throws PhoenixException
    {
        setStringField(UserDef.ID_ActivityViewId, activityViewId);
    }


    /**
     * Text slot; no format check is applied to the value.
     */
    public void setGuid(String guid) throws PhoenixException
    {
        setStringField(UserDef.ID_Guid, guid);
    }


    /**
     * Independent of setCurrencyId; changing one does not update the other.
     */
    public void setCurrencyName(String currencyName) throws PhoenixException
    {
        setStringField(UserDef.ID_CurrencyName, currencyName);
    }


    /**
     * Boolean slot read back by getAllResourceAccessFlag.
     */
    public void setAllResourceAccessFlag(boolean allResourceAccessFlag) throws PhoenixException
    {
        setBooleanField(UserDef.ID_AllResourceAccessFlag, allResourceAccessFlag);
    }


    /**
     * Opaque text; this class neither parses nor checks its contents.
     */
    public void setPMSettings(String pMSettings) throws PhoenixException
    {
        setStringField(UserDef.ID_PMSettings, pMSettings);
    }


    /**
     * Stored as given through setStringField.
     */
    public void setUserSet(String userSet) throws PhoenixException
    {
        setStringField(UserDef.ID_UserSet, userSet);
    }


    /**
     * A single text slot. The many NOTIFICATION_ flags below each live in their own slots and are
     * not derived from this string here.
     */
    public void setNotificationSettings(String notificationSettings) throws PhoenixException
    {
        setStringField(UserDef.ID_NotificationSettings, notificationSettings);
    }


    /**
     * Each NOTIFICATION_ setter from here to setNOTIFICATION_InvitationInvitedToWorkgroup writes
     * exactly one slot named by its UserDef constant, and none of them reads or changes another.
     */
    public void setNOTIFICATION_IssueAddedWithPriority(boolean nOTIFICATION_IssueAddedWithPriority)
            throws PhoenixException
    {
        // The boolean is written alone; the matching priority text is set separately through
        // setNOTIFICATION_IssueAddPriority.
        setBooleanField(UserDef.ID_NOTIFICATION_IssueAddedWithPriority,
                nOTIFICATION_IssueAddedWithPriority);
    }


    /**
     * Text, not an enum. Setting it does not switch on the companion boolean slot
     * ID_NOTIFICATION_IssueAddedWithPriority.
     */
    public void setNOTIFICATION_IssueAddPriority(String nOTIFICATION_IssueAddPriority)
            throws PhoenixException
    {
        setStringField(UserDef.ID_NOTIFICATION_IssueAddPriority, nOTIFICATION_IssueAddPriority);
    }


    /**
     * Boolean only; the code type and code ids that go with it are two separate String slots with
     * their own setters.
     */
    public void setNOTIFICATION_IssueAssignedIssueCode(boolean nOTIFICATION_IssueAssignedIssueCode)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_IssueAssignedIssueCode,
                nOTIFICATION_IssueAssignedIssueCode);
    }


    /**
     * Stored as a String, not an ObjectId, so no id conversion happens on the way in or out.
     */
    public void setNOTIFICATION_IssueAssignedIssueCodeTypeId(
            String nOTIFICATION_IssueAssignedIssueCodeTypeId) throws PhoenixException
    {
        setStringField(UserDef.ID_NOTIFICATION_IssueAssignedIssueCodeTypeId,
                nOTIFICATION_IssueAssignedIssueCodeTypeId);
    }


    /**
     * Also text; this setter and the TypeId setter can be called in either order.
     */
    public void setNOTIFICATION_IssueAssignedIssueCodeId(
            String nOTIFICATION_IssueAssignedIssueCodeId) throws PhoenixException
    {
        setStringField(UserDef.ID_NOTIFICATION_IssueAssignedIssueCodeId,
                nOTIFICATION_IssueAssignedIssueCodeId);
    }


    /**
     * Independent boolean slot.
     */
    public void setNOTIFICATION_IssueModified(boolean nOTIFICATION_IssueModified)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_IssueModified, nOTIFICATION_IssueModified);
    }


    /**
     * Writes one access-rights flag; the issue-level flag below uses a different slot.
     */
    public void setNOTIFICATION_IssueHaveProjectAccessRights(
            boolean nOTIFICATION_IssueHaveProjectAccessRights) throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_IssueHaveProjectAccessRights,
                nOTIFICATION_IssueHaveProjectAccessRights);
    }


    /**
     * Independent of the project-level flag above.
     */
    public void setNOTIFICATION_IssueHaveIssueAccessRights(
            boolean nOTIFICATION_IssueHaveIssueAccessRights) throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_IssueHaveIssueAccessRights,
                nOTIFICATION_IssueHaveIssueAccessRights);
    }


    /**
     * Boolean slot ID_NOTIFICATION_IssueAmProjectOwner.
     */
    public void setNOTIFICATION_IssueAmProjectOwner(boolean nOTIFICATION_IssueAmProjectOwner)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_IssueAmProjectOwner, nOTIFICATION_IssueAmProjectOwner);
    }


    /**
     * Boolean slot ID_NOTIFICATION_IssueAmIssueOwner.
     */
    public void setNOTIFICATION_IssueAmIssueOwner(boolean nOTIFICATION_IssueAmIssueOwner)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_IssueAmIssueOwner, nOTIFICATION_IssueAmIssueOwner);
    }


    /**
     * Boolean slot; no other assignment-related field is touched.
     */
    public void setNOTIFICATION_IssueAmAssignedRsrcToActivity(
            boolean nOTIFICATION_IssueAmAssignedRsrcToActivity) throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_IssueAmAssignedRsrcToActivity,
                nOTIFICATION_IssueAmAssignedRsrcToActivity);
    }


    /**
     * Note the plural "Issues" in the slot name; the getter uses the same constant, so both stay
     * matched.
     */
    public void setNOTIFICATION_IssuesBeenInvitedToWorkgroup(
            boolean nOTIFICATION_IssuesBeenInvitedToWorkgroup) throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_IssuesBeenInvitedToWorkgroup,
                nOTIFICATION_IssuesBeenInvitedToWorkgroup);
    }


    /**
     * The Events group starts here; each flag is stored independently.
     */
    public void setNOTIFICATION_EventsEventAdded(boolean nOTIFICATION_EventsEventAdded)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_EventsEventAdded, nOTIFICATION_EventsEventAdded);
    }


    /**
     * Boolean slot ID_NOTIFICATION_EventsEventModified.
     */
    public void setNOTIFICATION_EventsEventModified(boolean nOTIFICATION_EventsEventModified)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_EventsEventModified,
                nOTIFICATION_EventsEventModified);
    }


    /**
     * Events-side counterpart of the issue access-rights flag, kept in its own slot.
     */
    public void setNOTIFICATION_EventsHaveProjectAccessRights(
            boolean nOTIFICATION_EventsHaveProjectAccessRights) throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_EventsHaveProjectAccessRights,
                nOTIFICATION_EventsHaveProjectAccessRights);
    }


    /**
     * Boolean slot ID_NOTIFICATION_EventsAmProjectOwner.
     */
    public void setNOTIFICATION_EventsAmProjectOwner(boolean nOTIFICATION_EventsAmProjectOwner)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_EventsAmProjectOwner,
                nOTIFICATION_EventsAmProjectOwner);
    }


    /**
     * Boolean slot; the activity-resource variant below is separate.
     */
    public void setNOTIFICATION_EventsAmAssignedAsProjectRsrc(
            boolean nOTIFICATION_EventsAmAssignedAsProjectRsrc) throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_EventsAmAssignedAsProjectRsrc,
                nOTIFICATION_EventsAmAssignedAsProjectRsrc);
    }


    /**
     * Boolean slot ID_NOTIFICATION_EventsBeenInvitedToProject.
     */
    public void setNOTIFICATION_EventsBeenInvitedToProject(
            boolean nOTIFICATION_EventsBeenInvitedToProject) throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_EventsBeenInvitedToProject,
                nOTIFICATION_EventsBeenInvitedToProject);
    }


    /**
     * Boolean slot ID_NOTIFICATION_EventsAmAssignedAsActivityRsrc.
     */
    public void setNOTIFICATION_EventsAmAssignedAsActivityRsrc(
            boolean nOTIFICATION_EventsAmAssignedAsActivityRsrc) throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_EventsAmAssignedAsActivityRsrc,
                nOTIFICATION_EventsAmAssignedAsActivityRsrc);
    }


    /**
     * Boolean slot ID_NOTIFICATION_EventsBeenInvitedToWorkgroup.
     */
    public void setNOTIFICATION_EventsBeenInvitedToWorkgroup(
            boolean nOTIFICATION_EventsBeenInvitedToWorkgroup) throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_EventsBeenInvitedToWorkgroup,
                nOTIFICATION_EventsBeenInvitedToWorkgroup);
    }


    /**
     * A separate slot from the workgroup flag above, even though the names are close.
     */
    public void setNOTIFICATION_EventsForActivityBeenInvitedToWorkgroup(
            boolean nOTIFICATION_EventsForActivityBeenInvitedToWorkgroup) throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup,
                nOTIFICATION_EventsForActivityBeenInvitedToWorkgroup);
    }


    /**
     * Single boolean slot ID_NOTIFICATION_InitiationProjectInitiation.
     */
    public void setNOTIFICATION_InitiationProjectInitiation(
            boolean nOTIFICATION_InitiationProjectInitiation) throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_InitiationProjectInitiation,
                nOTIFICATION_InitiationProjectInitiation);
    }


    /**
     * Invitation flags are distinct from the Events "BeenInvited" flags above and use their own
     * constants.
     */
    public void setNOTIFICATION_InvitationInvitedToProject(
            boolean nOTIFICATION_InvitationInvitedToProject) throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_InvitationInvitedToProject,
                nOTIFICATION_InvitationInvitedToProject);
    }


    /**
     * Last of the NOTIFICATION_ setters; boolean slot
     * ID_NOTIFICATION_InvitationInvitedToWorkgroup.
     */
    public void setNOTIFICATION_InvitationInvitedToWorkgroup(
            boolean nOTIFICATION_InvitationInvitedToWorkgroup) throws PhoenixException
    {
        setBooleanField(UserDef.ID_NOTIFICATION_InvitationInvitedToWorkgroup,
                nOTIFICATION_InvitationInvitedToWorkgroup);
    }


    /**
     * Opaque settings text passed through unchanged.
     */
    public void setPhoenixWebSettings(String phoenixWebSettings) throws PhoenixException
    {
        setStringField(UserDef.ID_PhoenixWebSettings, phoenixWebSettings);
    }


    public void setSmallScaleUnitType(UnitType smallScaleUnitType) throws PhoenixException
    {
        // UnitType is shared with setDurationUnitType and setRPUnitType, but each writes its own
        // slot, so one setting never changes another.
        if (smallScaleUnitType == null || smallScaleUnitType == UnitType.NULL)
            throw new PhoenixException("SmallScaleUnitType cannot be null.");

        // Stored as text and rebuilt by UnitType.getUnitType in getSmallScaleUnitType.
        setStringField(UserDef.ID_SmallScaleUnitType, smallScaleUnitType.toString());
    }


    /**
     * Boolean slot ID_SmallScaleUseFraction.
     */
    public void setSmallScaleUseFraction(boolean smallScaleUseFraction) throws PhoenixException
    {
        setBooleanField(UserDef.ID_SmallScaleUseFraction, smallScaleUseFraction);
    }


    /**
     * Boolean slot. It is separate from ID_ShowSmallScaleUnit and ID_ShowDurationTimeUnit, which
     * each have their own setters.
     */
    public void setShowTimeUnit(boolean showTimeUnit) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowTimeUnit, showTimeUnit);
    }


    public void setSmallScaleDecimalCount(DecimalCount smallScaleDecimalCount)
            throws PhoenixException
    {
        // A null or DecimalCount.NULL argument throws before the write; any other member is
        // accepted.
        if (smallScaleDecimalCount == null || smallScaleDecimalCount == DecimalCount.NULL)
            throw new PhoenixException("SmallScaleDecimalCount cannot be null.");

        // getSmallScaleDecimalCount converts the text back with DecimalCount.getDecimalCount.
        setStringField(UserDef.ID_SmallScaleDecimalCount, smallScaleDecimalCount.toString());
    }


    /**
     * Boolean slot ID_ShowSmallScaleUnit.
     */
    public void setShowSmallScaleUnit(boolean showSmallScaleUnit) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowSmallScaleUnit, showSmallScaleUnit);
    }


    public void setDurationUnitType(UnitType durationUnitType) throws PhoenixException
    {
        // Same guard as the small-scale unit setter, applied to the duration slot.
        if (durationUnitType == null || durationUnitType == UnitType.NULL)
            throw new PhoenixException("DurationUnitType cannot be null.");

        // Written to ID_DurationUnitType only; the small-scale and resource-planning unit slots
        // are unaffected.
        setStringField(UserDef.ID_DurationUnitType, durationUnitType.toString());
    }


    /**
     * Boolean slot ID_DurationUseFraction.
     */
    public void setDurationUseFraction(boolean durationUseFraction) throws PhoenixException
    {
        setBooleanField(UserDef.ID_DurationUseFraction, durationUseFraction);
    }


    public void setDurationDecimalCount(DecimalCount durationDecimalCount) throws PhoenixException
    {
        // Rejects null and DecimalCount.NULL for the duration decimals.
        if (durationDecimalCount == null || durationDecimalCount == DecimalCount.NULL)
            throw new PhoenixException("DurationDecimalCount cannot be null.");

        // Read back through DecimalCount.getDecimalCount in getDurationDecimalCount.
        setStringField(UserDef.ID_DurationDecimalCount, durationDecimalCount.toString());
    }


    /**
     * Boolean slot ID_ShowDurationTimeUnit.
     */
    public void setShowDurationTimeUnit(boolean showDurationTimeUnit) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowDurationTimeUnit, showDurationTimeUnit);
    }


    /**
     * Boolean slot; this class does no percentage arithmetic itself.
     */
    public void setUnitsPerTimeShowAsPercentage(boolean unitsPerTimeShowAsPercentage)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_UnitsPerTimeShowAsPercentage, unitsPerTimeShowAsPercentage);
    }


    public void setDateFormatType(DateFormatType dateFormatType) throws PhoenixException
    {
        // Both null and DateFormatType.NULL are refused before the slot is written.
        if (dateFormatType == null || dateFormatType == DateFormatType.NULL)
            throw new PhoenixException("DateFormatType cannot be null.");

        // Stored as text; getDateFormatType rebuilds it through DateFormatType.getDateFormatType.
        setStringField(UserDef.ID_DateFormatType, dateFormatType.toString());
    }


    public void setDateTimeFormatType(DateTimeFormatType dateTimeFormatType) throws PhoenixException
    {
        // Same guard for the date-time format, which is a separate enum type and slot from the
        // date format.
        if (dateTimeFormatType == null || dateTimeFormatType == DateTimeFormatType.NULL)
            throw new PhoenixException("DateTimeFormatType cannot be null.");

        // Reversed by DateTimeFormatType.getDateTimeFormatType on read.
        setStringField(UserDef.ID_DateTimeFormatType, dateTimeFormatType.toString());
    }


    /**
     * Each of the four date display flags here is its own boolean slot, set independently of the
     * format enums.
     */
    public void setDateShowMinutes(boolean dateShowMinutes) throws PhoenixException
    {
        setBooleanField(UserDef.ID_DateShowMinutes, dateShowMinutes);
    }


    /**
     * Boolean slot ID_DateShowFourDigitYear.
     */
    public void setDateShowFourDigitYear(boolean dateShowFourDigitYear) throws PhoenixException
    {
        setBooleanField(UserDef.ID_DateShowFourDigitYear, dateShowFourDigitYear);
    }


    /**
     * Boolean slot ID_DateUseMonthName.
     */
    public void setDateUseMonthName(boolean dateUseMonthName) throws PhoenixException
    {
        setBooleanField(UserDef.ID_DateUseMonthName, dateUseMonthName);
    }


    /**
     * Boolean slot ID_DateUseLeadingZero.
     */
    public void setDateUseLeadingZero(boolean dateUseLeadingZero) throws PhoenixException
    {
        setBooleanField(UserDef.ID_DateUseLeadingZero, dateUseLeadingZero);
    }


    public void setDateSeparator(DateSeparator dateSeparator) throws PhoenixException
    {
        // A null or DateSeparator.NULL argument throws before anything is written.
        if (dateSeparator == null || dateSeparator == DateSeparator.NULL)
            throw new PhoenixException("DateSeparator cannot be null.");

        // Kept as the separator's toString() text and rebuilt by DateSeparator.getDateSeparator.
        setStringField(UserDef.ID_DateSeparator, dateSeparator.toString());
    }


    /**
     * Boolean slot ID_CurrencyShowSymbol.
     */
    public void setCurrencyShowSymbol(boolean currencyShowSymbol) throws PhoenixException
    {
        setBooleanField(UserDef.ID_CurrencyShowSymbol, currencyShowSymbol);
    }


    /**
     * Boolean slot ID_CurrencyShowDecimals.
     */
    public void setCurrencyShowDecimals(boolean currencyShowDecimals) throws PhoenixException
    {
        setBooleanField(UserDef.ID_CurrencyShowDecimals, currencyShowDecimals);
    }


    public void setResourceOpenProjectsType(ResourceOpenProjectsType resourceOpenProjectsType)
            throws PhoenixException
    {
        // Guard covers null and ResourceOpenProjectsType.NULL.
        if (resourceOpenProjectsType == null ||
                resourceOpenProjectsType == ResourceOpenProjectsType.NULL)
            throw new PhoenixException("ResourceOpenProjectsType cannot be null.");

        // Stored as text; the priority that goes with it is a separate String slot.
        setStringField(UserDef.ID_ResourceOpenProjectsType, resourceOpenProjectsType.toString());
    }


    /**
     * Plain text, not an enum or number; no check of the value is made here.
     */
    public void setResourceOpenProjectsPriority(String resourceOpenProjectsPriority)
            throws PhoenixException
    {
        setStringField(UserDef.ID_ResourceOpenProjectsPriority, resourceOpenProjectsPriority);
    }


    public void setResourceRemainSpreadType(ResourceRemainSpreadType resourceRemainSpreadType)
            throws PhoenixException
    {
        // Refuses null and ResourceRemainSpreadType.NULL.
        if (resourceRemainSpreadType == null ||
                resourceRemainSpreadType == ResourceRemainSpreadType.NULL)
            throw new PhoenixException("ResourceRemainSpreadType cannot be null.");

        // getResourceRemainSpreadType turns this text back through
        // ResourceRemainSpreadType.getResourceRemainSpreadType.
        setStringField(UserDef.ID_ResourceRemainSpreadType, resourceRemainSpreadType.toString());
    }


    /**
     * A text slot rather than a Timescale enum, so no membership check applies.
     */
    public void setResourceSpreadDateUnit(String resourceSpreadDateUnit) throws PhoenixException
    {
        setStringField(UserDef.ID_ResourceSpreadDateUnit, resourceSpreadDateUnit);
    }


    /**
     * Text despite the Index name; it is not converted to a number here.
     */
    public void setViewCurrencyIndex(String viewCurrencyIndex) throws PhoenixException
    {
        setStringField(UserDef.ID_ViewCurrencyIndex, viewCurrencyIndex);
    }


    /**
     * Boolean slot ID_RespectActivityDurationType.
     */
    public void setRespectActivityDurationType(boolean respectActivityDurationType)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_RespectActivityDurationType, respectActivityDurationType);
    }


    /**
     * No range check is made. Any int, including zero or a negative value, reaches setInt, and
     * getCompMilestonesDaysBeforeNow returns it as stored.
     */
    public void setCompMilestonesDaysBeforeNow(int compMilestonesDaysBeforeNow)
            throws PhoenixException
    {
        setInt(UserDef.ID_CompMilestonesDaysBeforeNow, compMilestonesDaysBeforeNow);
    }


    /**
     * Same unchecked int write, for the days-after count.
     */
    public void setUnCompMilestonesDaysAfterNow(int unCompMilestonesDaysAfterNow)
            throws PhoenixException
    {
        setInt(UserDef.ID_UnCompMilestonesDaysAfterNow, unCompMilestonesDaysAfterNow);
    }


    public void setGraphicSize(GraphicSize graphicSize) throws PhoenixException
    {
        // Null and GraphicSize.NULL both throw before the write.
        if (graphicSize == null || graphicSize == GraphicSize.NULL)
            throw new PhoenixException("GraphicSize cannot be null.");

        // Stored as text and rebuilt by GraphicSize.getGraphicSize.
        setStringField(UserDef.ID_GraphicSize, graphicSize.toString());
    }


    /**
     * Any int is accepted; there is no lower or upper bound in this method.
     */
    public void setNumberRowsInTable(int numberRowsInTable) throws PhoenixException
    {
        setInt(UserDef.ID_NumberRowsInTable, numberRowsInTable);
    }


    /**
     * Boolean slot ID_ResourceEmailAlert.
     */
    public void setResourceEmailAlert(boolean resourceEmailAlert) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ResourceEmailAlert, resourceEmailAlert);
    }


    /**
     * Boolean slot ID_PromptSendEmail.
     */
    public void setPromptSendEmail(boolean promptSendEmail) throws PhoenixException
    {
        setBooleanField(UserDef.ID_PromptSendEmail, promptSendEmail);
    }


    /**
     * An unchecked int write, like the other row limits in this class.
     */
    public void setMaxRowsInTrees(int maxRowsInTrees) throws PhoenixException
    {
        setInt(UserDef.ID_MaxRowsInTrees, maxRowsInTrees);
    }


    /**
     * URL text is stored without parsing or validation.
     */
    public void setTimeSheetURL(String timeSheetURL) throws PhoenixException
    {
        setStringField(UserDef.ID_TimeSheetURL, timeSheetURL);
    }


    /**
     * Opaque text passed to setStringField.
     */
    public void setAlertsScheme(String alertsScheme) throws PhoenixException
    {
        setStringField(UserDef.ID_AlertsScheme, alertsScheme);
    }


    /**
     * Text slot ID_StyleSheet; no lookup of the named sheet happens here.
     */
    public void setStyleSheet(String styleSheet) throws PhoenixException
    {
        setStringField(UserDef.ID_StyleSheet, styleSheet);
    }


    /**
     * Text slot ID_MemoTypes.
     */
    public void setMemoTypes(String memoTypes) throws PhoenixException
    {
        setStringField(UserDef.ID_MemoTypes, memoTypes);
    }


    /**
     * Text slot ID_HealthUnits.
     */
    public void setHealthUnits(String healthUnits) throws PhoenixException
    {
        setStringField(UserDef.ID_HealthUnits, healthUnits);
    }


    /**
     * Stored as a String even though it names an id; no ObjectId conversion happens.
     */
    public void setHomePortfolioId(String homePortfolioId) throws PhoenixException
    {
        setStringField(UserDef.ID_HomePortfolioId, homePortfolioId);
    }


    /**
     * Text slot ID_PortfolioOrganizeBy.
     */
    public void setPortfolioOrganizeBy(String portfolioOrganizeBy) throws PhoenixException
    {
        setStringField(UserDef.ID_PortfolioOrganizeBy, portfolioOrganizeBy);
    }


    /**
     * Text slot ID_OrderProjectsBy.
     */
    public void setOrderProjectsBy(String orderProjectsBy) throws PhoenixException
    {
        setStringField(UserDef.ID_OrderProjectsBy, orderProjectsBy);
    }


    /**
     * Text slot ID_MyLinks; the contents are not parsed here.
     */
    public void setMyLinks(String myLinks) throws PhoenixException
    {
        setStringField(UserDef.ID_MyLinks, myLinks);
    }


    /**
     * Text slot ID_PerfLinks.
     */
    public void setPerfLinks(String perfLinks) throws PhoenixException
    {
        setStringField(UserDef.ID_PerfLinks, perfLinks);
    }


    /**
     * The ColumnInfo setters from here to setActivityUDFColumnInfo each store one opaque string in
     * their own slot, and none of them affects another.
     */
    public void setActivityColumnInfo(String activityColumnInfo) throws PhoenixException
    {
        setStringField(UserDef.ID_ActivityColumnInfo, activityColumnInfo);
    }


    /**
     * Portfolio-level activity columns, kept apart from ID_ActivityColumnInfo.
     */
    public void setPortfolioActivityColumnInfo(String portfolioActivityColumnInfo)
            throws PhoenixException
    {
        setStringField(UserDef.ID_PortfolioActivityColumnInfo, portfolioActivityColumnInfo);
    }


    /**
     * Text slot ID_PortfolioAssignmentColumnInfo.
     */
    public void setPortfolioAssignmentColumnInfo(String portfolioAssignmentColumnInfo)
            throws PhoenixException
    {
        setStringField(UserDef.ID_PortfolioAssignmentColumnInfo, portfolioAssignmentColumnInfo);
    }


    /**
     * Text slot ID_ProjectUDFColumnInfo.
     */
    public void setProjectUDFColumnInfo(String projectUDFColumnInfo) throws PhoenixException
    {
        setStringField(UserDef.ID_ProjectUDFColumnInfo, projectUDFColumnInfo);
    }


    /**
     * Text slot ID_ResourceUDFColumnInfo.
     */
    public void setResourceUDFColumnInfo(String resourceUDFColumnInfo) throws PhoenixException
    {
        setStringField(UserDef.ID_ResourceUDFColumnInfo, resourceUDFColumnInfo);
    }


    /**
     * Text slot ID_ActivityStepsUDFColumnInfo.
     */
    public void setActivityStepsUDFColumnInfo(String activityStepsUDFColumnInfo)
            throws PhoenixException
    {
        setStringField(UserDef.ID_ActivityStepsUDFColumnInfo, activityStepsUDFColumnInfo);
    }


    /**
     * Text slot ID_IssuesUDFColumnInfo.
     */
    public void setIssuesUDFColumnInfo(String issuesUDFColumnInfo) throws PhoenixException
    {
        setStringField(UserDef.ID_IssuesUDFColumnInfo, issuesUDFColumnInfo);
    }


    /**
     * Text slot ID_RisksColumnInfo.
     */
    public void setRisksColumnInfo(String risksColumnInfo) throws PhoenixException
    {
        setStringField(UserDef.ID_RisksColumnInfo, risksColumnInfo);
    }


    /**
     * A separate text slot from the risks column info.
     */
    public void setRisksDisplay(String risksDisplay) throws PhoenixException
    {
        setStringField(UserDef.ID_RisksDisplay, risksDisplay);
    }


    /**
     * Text slot ID_AssignmentColumnInfo.
     */
    public void setAssignmentColumnInfo(String assignmentColumnInfo) throws PhoenixException
    {
        setStringField(UserDef.ID_AssignmentColumnInfo, assignmentColumnInfo);
    }


    /**
     * Text slot ID_ActivityExpenseColumnInfo.
     */
    public void setActivityExpenseColumnInfo(String activityExpenseColumnInfo)
            throws PhoenixException
    {
        setStringField(UserDef.ID_ActivityExpenseColumnInfo, activityExpenseColumnInfo);
    }


    /**
     * Text slot ID_WbsUDFColumnInfo.
     */
    public void setWbsUDFColumnInfo(String wbsUDFColumnInfo) throws PhoenixException
    {
        setStringField(UserDef.ID_WbsUDFColumnInfo, wbsUDFColumnInfo);
    }


    /**
     * Last of the ColumnInfo text slots.
     */
    public void setActivityUDFColumnInfo(String activityUDFColumnInfo) throws PhoenixException
    {
        setStringField(UserDef.ID_ActivityUDFColumnInfo, activityUDFColumnInfo);
    }


    /**
     * Text slot; the matching id is a separate String slot set by setProjectsLastProjectId.
     */
    public void setProjectsLastProject(String projectsLastProject) throws PhoenixException
    {
        setStringField(UserDef.ID_ProjectsLastProject, projectsLastProject);
    }


    /**
     * Held as a String, not an ObjectId, and written independently of the project text above.
     */
    public void setProjectsLastProjectId(String projectsLastProjectId) throws PhoenixException
    {
        setStringField(UserDef.ID_ProjectsLastProjectId, projectsLastProjectId);
    }


    /**
     * Text slot; the id type and date below are separate slots.
     */
    public void setResourcePlanningWorksheetID(String resourcePlanningWorksheetID)
            throws PhoenixException
    {
        setStringField(UserDef.ID_ResourcePlanningWorksheetID, resourcePlanningWorksheetID);
    }


    /**
     * Text slot ID_ResourcePlanningWorksheetIDType.
     */
    public void setResourcePlanningWorksheetIDType(String resourcePlanningWorksheetIDType)
            throws PhoenixException
    {
        setStringField(UserDef.ID_ResourcePlanningWorksheetIDType, resourcePlanningWorksheetIDType);
    }


    /**
     * Takes a String, not a date type. No parsing or format check happens, so the text is stored
     * and returned as given.
     */
    public void setResourcePlanningWorksheetDate(String resourcePlanningWorksheetDate)
            throws PhoenixException
    {
        setStringField(UserDef.ID_ResourcePlanningWorksheetDate, resourcePlanningWorksheetDate);
    }


    public void setRPUnitType(UnitType rPUnitType) throws PhoenixException
    {
        // Null and UnitType.NULL both throw before the resource-planning unit slot is written.
        if (rPUnitType == null || rPUnitType == UnitType.NULL)
            throw new PhoenixException("RPUnitType cannot be null.");

        // Stored as text; getRPUnitType reverses it through UnitType.getUnitType.
        setStringField(UserDef.ID_RPUnitType, rPUnitType.toString());
    }


    public void setRPTimescaleType(Timescale rPTimescaleType) throws PhoenixException
    {
        // Timescale is shared with the spread, histogram and team timescale setters, but each
        // writes its own slot.
        if (rPTimescaleType == null || rPTimescaleType == Timescale.NULL)
            throw new PhoenixException("RPTimescaleType cannot be null.");

        // Rebuilt by Timescale.getTimescale in getRPTimescaleType.
        setStringField(UserDef.ID_RPTimescaleType, rPTimescaleType.toString());
    }


    public void setResourcePlanningDecimalCount(DecimalCount resourcePlanningDecimalCount)
            throws PhoenixException
    {
        // Refuses null and DecimalCount.NULL for the resource-planning decimals.
        if (resourcePlanningDecimalCount == null || resourcePlanningDecimalCount == DecimalCount.NULL)
            throw new PhoenixException("ResourcePlanningDecimalCount cannot be null.");

        // Read back through DecimalCount.getDecimalCount.
        setStringField(UserDef.ID_ResourcePlanningDecimalCount, resourcePlanningDecimalCount.toString());
    }


    /**
     * Each resource-planning flag below is an independent boolean slot.
     */
    public void setResourcePlanningShowAvailability(boolean resourcePlanningShowAvailability)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_ResourcePlanningShowAvailability, resourcePlanningShowAvailability);
    }


    /**
     * Boolean slot ID_ResourcePlanningHideWBSifEmpty.
     */
    public void setResourcePlanningHideWBSifEmpty(boolean resourcePlanningHideWBSifEmpty)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_ResourcePlanningHideWBSifEmpty, resourcePlanningHideWBSifEmpty);
    }


    /**
     * Boolean slot ID_ResourcePlanningHideOtherAssignments.
     */
    public void setResourcePlanningHideOtherAssignments(boolean resourcePlanningHideOtherAssignments)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_ResourcePlanningHideOtherAssignments, resourcePlanningHideOtherAssignments);
    }


    /**
     * Boolean slot ID_ResourcePlanningAutoSummarizeProjects.
     */
    public void setResourcePlanningAutoSummarizeProjects(boolean resourcePlanningAutoSummarizeProjects)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_ResourcePlanningAutoSummarizeProjects, resourcePlanningAutoSummarizeProjects);
    }


    /**
     * Opaque text; not linked to the other column-info slots.
     */
    public void setResourcePlanningSelectedColumnInfo(String resourcePlanningSelectedColumnInfo)
            throws PhoenixException
    {
        setStringField(UserDef.ID_ResourcePlanningSelectedColumnInfo, resourcePlanningSelectedColumnInfo);
    }


    /**
     * Boolean slot ID_ResourcePlanningShowOpenRoles.
     */
    public void setResourcePlanningShowOpenRoles(boolean resourcePlanningShowOpenRoles)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_ResourcePlanningShowOpenRoles, resourcePlanningShowOpenRoles);
    }


    /**
     * Boolean slot ID_ShowProjectSummary.
     */
    public void setShowProjectSummary(boolean showProjectSummary) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowProjectSummary, showProjectSummary);
    }


    /**
     * Boolean slot ID_ShowProjectHealth.
     */
    public void setShowProjectHealth(boolean showProjectHealth) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowProjectHealth, showProjectHealth);
    }


    /**
     * Boolean flag; the performance type is a separate text slot set by setProjectPerfType.
     */
    public void setShowProjectPerformance(boolean showProjectPerformance) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowProjectPerformance, showProjectPerformance);
    }


    /**
     * Text, not an enum, so any string is accepted.
     */
    public void setProjectPerfType(String projectPerfType) throws PhoenixException
    {
        setStringField(UserDef.ID_ProjectPerfType, projectPerfType);
    }


    /**
     * Boolean slot ID_ShowOverAllocatedResources.
     */
    public void setShowOverAllocatedResources(boolean showOverAllocatedResources)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowOverAllocatedResources, showOverAllocatedResources);
    }


    /**
     * Boolean slot ID_ShowCriticalPathActivities.
     */
    public void setShowCriticalPathActivities(boolean showCriticalPathActivities)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowCriticalPathActivities, showCriticalPathActivities);
    }


    /**
     * Boolean slot ID_ShowProjectMilestones.
     */
    public void setShowProjectMilestones(boolean showProjectMilestones) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowProjectMilestones, showProjectMilestones);
    }


    /**
     * Boolean slot ID_ShowCritPathLateActivities.
     */
    public void setShowCritPathLateActivities(boolean showCritPathLateActivities)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowCritPathLateActivities, showCritPathLateActivities);
    }


    /**
     * Boolean flag; the day count that goes with it is the int slot set by
     * setUpcomingActivityInDays.
     */
    public void setShowUpcomingActivities(boolean showUpcomingActivities) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowUpcomingActivities, showUpcomingActivities);
    }


    /**
     * An unchecked int. Compare setActivityFinishingInDays, which stores its day value as a
     * String.
     */
    public void setUpcomingActivityInDays(int upcomingActivityInDays) throws PhoenixException
    {
        setInt(UserDef.ID_UpcomingActivityInDays, upcomingActivityInDays);
    }


    /**
     * Boolean slot ID_ShowActivityFinishingSoon.
     */
    public void setShowActivityFinishingSoon(boolean showActivityFinishingSoon)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowActivityFinishingSoon, showActivityFinishingSoon);
    }


    /**
     * Boolean slot ID_ShowPMIssues.
     */
    public void setShowPMIssues(boolean showPMIssues) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowPMIssues, showPMIssues);
    }


    /**
     * Boolean slot ID_ShowPMRisks.
     */
    public void setShowPMRisks(boolean showPMRisks) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowPMRisks, showPMRisks);
    }


    /**
     * Boolean slot ID_ShowPMDocuments.
     */
    public void setShowPMDocuments(boolean showPMDocuments) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowPMDocuments, showPMDocuments);
    }


    /**
     * A day value kept as text; no numeric parsing is done in this class.
     */
    public void setActivityFinishingInDays(String activityFinishingInDays) throws PhoenixException
    {
        setStringField(UserDef.ID_ActivityFinishingInDays, activityFinishingInDays);
    }


    /**
     * Any int is accepted without a bounds check.
     */
    public void setProjectMaxRows(int projectMaxRows) throws PhoenixException
    {
        setInt(UserDef.ID_ProjectMaxRows, projectMaxRows);
    }


    /**
     * Boolean slot ID_ShowCompletedActivities.
     */
    public void setShowCompletedActivities(boolean showCompletedActivities) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowCompletedActivities, showCompletedActivities);
    }


    /**
     * Text slot ID_ActivitySpreadDetailsView.
     */
    public void setActivitySpreadDetailsView(String activitySpreadDetailsView)
            throws PhoenixException
    {
        setStringField(UserDef.ID_ActivitySpreadDetailsView, activitySpreadDetailsView);
    }


    public void setActivityFilterType(ActivityFilterType activityFilterType) throws PhoenixException
    {
        // Null and ActivityFilterType.NULL are refused before the write.
        if (activityFilterType == null || activityFilterType == ActivityFilterType.NULL)
            throw new PhoenixException("ActivityFilterType cannot be null.");

        // Rebuilt by ActivityFilterType.getActivityFilterType in getActivityFilterType.
        setStringField(UserDef.ID_ActivityFilterType, activityFilterType.toString());
    }


    /**
     * Unchecked int row limit.
     */
    public void setActivityMaxRows(int activityMaxRows) throws PhoenixException
    {
        setInt(UserDef.ID_ActivityMaxRows, activityMaxRows);
    }


    /**
     * Sort key as text; the direction is the SortOrder enum set by setActivitySortOrder.
     */
    public void setActivitySortType(String activitySortType) throws PhoenixException
    {
        setStringField(UserDef.ID_ActivitySortType, activitySortType);
    }


    public void setActivitySortOrder(SortOrder activitySortOrder) throws PhoenixException
    {
        // Guards against null and SortOrder.NULL. The portfolio-issue and PM-issue sort-order
        // setters further down make no such check.
        if (activitySortOrder == null || activitySortOrder == SortOrder.NULL)
            throw new PhoenixException("ActivitySortOrder cannot be null.");

        // Stored as text; SortOrder.getSortOrder reverses it on read.
        setStringField(UserDef.ID_ActivitySortOrder, activitySortOrder.toString());
    }


    /**
     * Text slot ID_ActivityListDetailsView.
     */
    public void setActivityListDetailsView(String activityListDetailsView) throws PhoenixException
    {
        setStringField(UserDef.ID_ActivityListDetailsView, activityListDetailsView);
    }


    /**
     * Boolean slot ID_RsrcStaffShowRsrcAssignments.
     */
    public void setRsrcStaffShowRsrcAssignments(boolean rsrcStaffShowRsrcAssignments)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_RsrcStaffShowRsrcAssignments, rsrcStaffShowRsrcAssignments);
    }


    /**
     * Any int reaches setInt unchanged.
     */
    public void setRsrcStaffItemCount(int rsrcStaffItemCount) throws PhoenixException
    {
        setInt(UserDef.ID_RsrcStaffItemCount, rsrcStaffItemCount);
    }


    /**
     * No NULL-member test is made here, and toString() is called on the argument directly, so a
     * null reference throws NullPointerException rather than PhoenixException.
     */
    public void setRateSourcePreference(RateSourcePreference rateSourcePreference)
            throws PhoenixException
    {
        // Stored as text and rebuilt by RateSourcePreference.getRateSourcePreference.
        setStringField(UserDef.ID_RateSourcePreference, rateSourcePreference.toString());
    }


    /**
     * As with the rate-source setter, the argument must be non-null because toString() is called
     * on it directly; RateSourcePreference and AssignmentStaffingPreference are the two enum
     * setters in this stretch with no guard.
     */
    public void setAssignmentStaffingPreference(AssignmentStaffingPreference assignmentStaffingPreference)
            throws PhoenixException
    {
        // getAssignmentStaffingPreference converts this text back through
        // AssignmentStaffingPreference.getAssignmentStaffingPreference.
        setStringField(UserDef.ID_AssignmentStaffingPreference, assignmentStaffingPreference.toString());
    }


    /**
     * Boolean slot ID_RsrcStaffShowNotebook.
     */
    public void setRsrcStaffShowNotebook(boolean rsrcStaffShowNotebook) throws PhoenixException
    {
        setBooleanField(UserDef.ID_RsrcStaffShowNotebook, rsrcStaffShowNotebook);
    }


    /**
     * Boolean slot ID_RsrcStaffShowSteps.
     */
    public void setRsrcStaffShowSteps(boolean rsrcStaffShowSteps) throws PhoenixException
    {
        setBooleanField(UserDef.ID_RsrcStaffShowSteps, rsrcStaffShowSteps);
    }


    /**
     * Boolean slot ID_RsrcStaffAutoSummarizeProj.
     */
    public void setRsrcStaffAutoSummarizeProj(boolean rsrcStaffAutoSummarizeProj)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_RsrcStaffAutoSummarizeProj, rsrcStaffAutoSummarizeProj);
    }


    /**
     * Writes the codes text only. The matching names slot ID_ActivityCodeNames has only a getter
     * here and is not updated by this call.
     */
    public void setActivityCodes(String activityCodes) throws PhoenixException
    {
        setStringField(UserDef.ID_ActivityCodes, activityCodes);
    }


    /**
     * Text slot ID_ActivityHierarchyDetailsView.
     */
    public void setActivityHierarchyDetailsView(String activityHierarchyDetailsView)
            throws PhoenixException
    {
        setStringField(UserDef.ID_ActivityHierarchyDetailsView, activityHierarchyDetailsView);
    }


    /**
     * Text, not an enum; any label string is accepted.
     */
    public void setActivityHierarchyLabelType(String activityHierarchyLabelType)
            throws PhoenixException
    {
        setStringField(UserDef.ID_ActivityHierarchyLabelType, activityHierarchyLabelType);
    }


    /**
     * Each activity-detail Show flag from here to setShowActivityDocuments is its own boolean
     * slot.
     */
    public void setShowResourceAssignments(boolean showResourceAssignments) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowResourceAssignments, showResourceAssignments);
    }


    /**
     * Boolean slot ID_ShowSteps.
     */
    public void setShowSteps(boolean showSteps) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowSteps, showSteps);
    }


    /**
     * Boolean slot ID_ShowPreviousActivities.
     */
    public void setShowPreviousActivities(boolean showPreviousActivities) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowPreviousActivities, showPreviousActivities);
    }


    /**
     * Boolean slot ID_ShowExpenses.
     */
    public void setShowExpenses(boolean showExpenses) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowExpenses, showExpenses);
    }


    /**
     * Boolean slot ID_ShowNotebook.
     */
    public void setShowNotebook(boolean showNotebook) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowNotebook, showNotebook);
    }


    /**
     * Boolean slot ID_ShowActivityDocuments.
     */
    public void setShowActivityDocuments(boolean showActivityDocuments) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowActivityDocuments, showActivityDocuments);
    }


    public void setActivityDetailsTab(ActivityDetailsTab activityDetailsTab) throws PhoenixException
    {
        // Refuses null and ActivityDetailsTab.NULL.
        if (activityDetailsTab == null || activityDetailsTab == ActivityDetailsTab.NULL)
            throw new PhoenixException("ActivityDetailsTab cannot be null.");

        // Rebuilt by ActivityDetailsTab.getActivityDetailsTab on read.
        setStringField(UserDef.ID_ActivityDetailsTab, activityDetailsTab.toString());
    }


    /**
     * Boolean slot ID_LevelResourcesDuringScheduling.
     */
    public void setLevelResourcesDuringScheduling(boolean levelResourcesDuringScheduling)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_LevelResourcesDuringScheduling, levelResourcesDuringScheduling);
    }


    /**
     * Boolean slot ID_IgnoreProjectRelationships.
     */
    public void setIgnoreProjectRelationships(boolean ignoreProjectRelationships)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_IgnoreProjectRelationships, ignoreProjectRelationships);
    }


    /**
     * Boolean slot ID_MakeOpenEndedActivityCritical.
     */
    public void setMakeOpenEndedActivityCritical(boolean makeOpenEndedActivityCritical)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_MakeOpenEndedActivityCritical, makeOpenEndedActivityCritical);
    }


    /**
     * The only Duration-typed setting here; it goes through setDuration and comes back through
     * getDuration, not through string conversion.
     */
    public void setCriticalActivityFloatThreshold(Duration criticalActivityFloatThreshold)
            throws PhoenixException
    {
        // No null or range check is made in this class; the value is handed to setDuration as
        // given.
        setDuration(UserDef.ID_CriticalActivityFloatThreshold, criticalActivityFloatThreshold);
    }


    public void setComputeTotalFloatType(ComputeTotalFloatType computeTotalFloatType)
            throws PhoenixException
    {
        // Null and ComputeTotalFloatType.NULL both throw before the slot is written.
        if (computeTotalFloatType == null || computeTotalFloatType == ComputeTotalFloatType.NULL)
            throw new PhoenixException("ComputeTotalFloatType cannot be null.");

        // Read back through ComputeTotalFloatType.getComputeTotalFloatType.
        setStringField(UserDef.ID_ComputeTotalFloatType, computeTotalFloatType.toString());
    }


    /**
     * Boolean slot ID_UseExpectedFinishDates.
     */
    public void setUseExpectedFinishDates(boolean useExpectedFinishDates) throws PhoenixException
    {
        setBooleanField(UserDef.ID_UseExpectedFinishDates, useExpectedFinishDates);
    }


    /**
     * Text, not an enum, so no membership check applies.
     */
    public void setOutOfSequenceActivityType(String outOfSequenceActivityType)
            throws PhoenixException
    {
        setStringField(UserDef.ID_OutOfSequenceActivityType, outOfSequenceActivityType);
    }


    /**
     * Text slot ID_CalculateStartToStartLagFrom.
     */
    public void setCalculateStartToStartLagFrom(String calculateStartToStartLagFrom)
            throws PhoenixException
    {
        setStringField(UserDef.ID_CalculateStartToStartLagFrom, calculateStartToStartLagFrom);
    }


    /**
     * Text slot ID_ConstraintsOverRelationships.
     */
    public void setConstraintsOverRelationships(String constraintsOverRelationships)
            throws PhoenixException
    {
        setStringField(UserDef.ID_ConstraintsOverRelationships, constraintsOverRelationships);
    }


    public void setNewProjectDurationType(DurationType newProjectDurationType) throws PhoenixException
    {
        // Refuses null and DurationType.NULL.
        if (newProjectDurationType == null || newProjectDurationType == DurationType.NULL)
            throw new PhoenixException("NewProjectDurationType cannot be null.");

        // Stored as text and rebuilt by DurationType.getDurationType.
        setStringField(UserDef.ID_NewProjectDurationType, newProjectDurationType.toString());
    }


    public void setROITimescaleType(ROITimescaleType rOITimescaleType) throws PhoenixException
    {
        // Refuses null and ROITimescaleType.NULL; this enum is distinct from Timescale.
        if (rOITimescaleType == null || rOITimescaleType == ROITimescaleType.NULL)
            throw new PhoenixException("ROITimescaleType cannot be null.");

        // getROITimescaleType reverses this text through ROITimescaleType.getROITimescaleType.
        setStringField(UserDef.ID_ROITimescaleType, rOITimescaleType.toString());
    }


    /**
     * Stored as an ObjectId through setIdField despite the Index name.
     */
    public void setStartFinDatesIndex(ObjectId startFinDatesIndex) throws PhoenixException
    {
        setIdField(UserDef.ID_StartFinDatesIndex, startFinDatesIndex);
    }


    /**
     * ObjectId slot, set independently of the start index above.
     */
    public void setEndFinDatesIndex(ObjectId endFinDatesIndex) throws PhoenixException
    {
        setIdField(UserDef.ID_EndFinDatesIndex, endFinDatesIndex);
    }


    /**
     * Unchecked int row limit.
     */
    public void setResourceMaxRows(int resourceMaxRows) throws PhoenixException
    {
        setInt(UserDef.ID_ResourceMaxRows, resourceMaxRows);
    }


    /**
     * Text slot ID_CurrentResourceTeam.
     */
    public void setCurrentResourceTeam(String currentResourceTeam) throws PhoenixException
    {
        setStringField(UserDef.ID_CurrentResourceTeam, currentResourceTeam);
    }


    /**
     * Text slot. The role-team id and name below are separate slots that this setter does not
     * touch.
     */
    public void setCurrentRoleTeam(String currentRoleTeam) throws PhoenixException
    {
        setStringField(UserDef.ID_CurrentRoleTeam, currentRoleTeam);
    }


    /**
     * ObjectId form of the current role team, kept apart from the text and name slots.
     */
    public void setCurrentRoleTeamId(ObjectId currentRoleTeamId) throws PhoenixException
    {
        setIdField(UserDef.ID_CurrentRoleTeamId, currentRoleTeamId);
    }


    /**
     * Text slot ID_CurrentRoleTeamName.
     */
    public void setCurrentRoleTeamName(String currentRoleTeamName) throws PhoenixException
    {
        setStringField(UserDef.ID_CurrentRoleTeamName, currentRoleTeamName);
    }


    /**
     * Text slot, separate from the ObjectId and name variants that follow.
     */
    public void setCurrentProjectPortfolioRM(String currentProjectPortfolioRM) throws PhoenixException
    {
        setStringField(UserDef.ID_CurrentProjectPortfolioRM, currentProjectPortfolioRM);
    }


    /**
     * ObjectId slot ID_CurrentProjectPortfolioIdRM.
     */
    public void setCurrentProjectPortfolioIdRM(ObjectId currentProjectPortfolioIdRM)
            throws PhoenixException
    {
        setIdField(UserDef.ID_CurrentProjectPortfolioIdRM, currentProjectPortfolioIdRM);
    }


    /**
     * Text slot ID_CurrentProjectPortfolioNameRM.
     */
    public void setCurrentProjectPortfolioNameRM(String currentProjectPortfolioNameRM)
            throws PhoenixException
    {
        setStringField(UserDef.ID_CurrentProjectPortfolioNameRM, currentProjectPortfolioNameRM);
    }


    /**
     * Text slot without the RM suffix; it is a different slot from ID_CurrentProjectPortfolioRM.
     */
    public void setCurrentProjectPortfolio(String currentProjectPortfolio) throws PhoenixException
    {
        setStringField(UserDef.ID_CurrentProjectPortfolio, currentProjectPortfolio);
    }


    /**
     * Text slot ID_CurrentProjectRoleRM.
     */
    public void setCurrentProjectRoleRM(String currentProjectRoleRM) throws PhoenixException
    {
        setStringField(UserDef.ID_CurrentProjectRoleRM, currentProjectRoleRM);
    }


    /**
     * Text slot; its ObjectId and name counterparts follow.
     */
    public void setCurrentProjectCodeRM(String currentProjectCodeRM) throws PhoenixException
    {
        setStringField(UserDef.ID_CurrentProjectCodeRM, currentProjectCodeRM);
    }


    /**
     * ObjectId slot ID_CurrentProjectCodeIdRM.
     */
    public void setCurrentProjectCodeIdRM(ObjectId currentProjectCodeIdRM) throws PhoenixException
    {
        setIdField(UserDef.ID_CurrentProjectCodeIdRM, currentProjectCodeIdRM);
    }


    /**
     * Text slot ID_CurrentProjectCodeNameRM.
     */
    public void setCurrentProjectCodeNameRM(String currentProjectCodeNameRM) throws PhoenixException
    {
        setStringField(UserDef.ID_CurrentProjectCodeNameRM, currentProjectCodeNameRM);
    }


    /**
     * Boolean slot ID_ShowResourceTeam.
     */
    public void setShowResourceTeam(boolean showResourceTeam) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowResourceTeam, showResourceTeam);
    }


    /**
     * Boolean slot ID_ShowTeamSummary.
     */
    public void setShowTeamSummary(boolean showTeamSummary) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowTeamSummary, showTeamSummary);
    }


    /**
     * Boolean slot ID_ShowStaffingNeeds.
     */
    public void setShowStaffingNeeds(boolean showStaffingNeeds) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowStaffingNeeds, showStaffingNeeds);
    }


    /**
     * Writes the teams text only; ID_ResourceTeamNames is read-only here.
     */
    public void setResourceTeams(String resourceTeams) throws PhoenixException
    {
        setStringField(UserDef.ID_ResourceTeams, resourceTeams);
    }


    /**
     * Writes the role-team text only; ID_RoleTeamNames has just a getter.
     */
    public void setRoleTeams(String roleTeams) throws PhoenixException
    {
        setStringField(UserDef.ID_RoleTeams, roleTeams);
    }


    /**
     * Text slot ID_ResProjectPortfolios.
     */
    public void setResProjectPortfolios(String resProjectPortfolios) throws PhoenixException
    {
        setStringField(UserDef.ID_ResProjectPortfolios, resProjectPortfolios);
    }


    /**
     * Writes codes only; the names slot ID_ResourceCodeNames is not set by this class.
     */
    public void setResourceCodes(String resourceCodes) throws PhoenixException
    {
        setStringField(UserDef.ID_ResourceCodes, resourceCodes);
    }


    /**
     * Boolean slot; the matching type is the text slot set by setPortPerformanceType.
     */
    public void setShowPortProjectPerformance(boolean showPortProjectPerformance)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowPortProjectPerformance, showPortProjectPerformance);
    }


    /**
     * Text, not an enum.
     */
    public void setPortPerformanceType(String portPerformanceType) throws PhoenixException
    {
        setStringField(UserDef.ID_PortPerformanceType, portPerformanceType);
    }


    /**
     * Boolean slot ID_ShowProjectIssues.
     */
    public void setShowProjectIssues(boolean showProjectIssues) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowProjectIssues, showProjectIssues);
    }


    /**
     * Boolean slot ID_ShowPARisks.
     */
    public void setShowPARisks(boolean showPARisks) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowPARisks, showPARisks);
    }


    /**
     * Each portfolio Show flag from here to setShowPortfolioLaborUnits is its own boolean slot.
     */
    public void setShowPortfolioGeneralInfo(boolean showPortfolioGeneralInfo) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowPortfolioGeneralInfo, showPortfolioGeneralInfo);
    }


    /**
     * Boolean slot ID_ShowPortfolioScheduleInfo.
     */
    public void setShowPortfolioScheduleInfo(boolean showPortfolioScheduleInfo) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowPortfolioScheduleInfo, showPortfolioScheduleInfo);
    }


    /**
     * Boolean slot ID_ShowPortfolioEarnedValueInfo.
     */
    public void setShowPortfolioEarnedValueInfo(boolean showPortfolioEarnedValueInfo)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowPortfolioEarnedValueInfo, showPortfolioEarnedValueInfo);
    }


    /**
     * Boolean slot ID_ShowPortfolioLaborUnits.
     */
    public void setShowPortfolioLaborUnits(boolean showPortfolioLaborUnits) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ShowPortfolioLaborUnits, showPortfolioLaborUnits);
    }


    /**
     * Any int is accepted without bounds.
     */
    public void setPortfolioMaxRows(int portfolioMaxRows) throws PhoenixException
    {
        setInt(UserDef.ID_PortfolioMaxRows, portfolioMaxRows);
    }


    /**
     * Writes the portfolio text only; ID_ProjectPortfolioNames has just a getter.
     */
    public void setProjectPortfolios(String projectPortfolios) throws PhoenixException
    {
        setStringField(UserDef.ID_ProjectPortfolios, projectPortfolios);
    }


    /**
     * Codes only; ID_ProjectCodeNames is read-only here.
     */
    public void setProjectCodes(String projectCodes) throws PhoenixException
    {
        setStringField(UserDef.ID_ProjectCodes, projectCodes);
    }


    /**
     * Node text only; ID_EPSNodeNames is never written by this class.
     */
    public void setEPSNodes(String ePSNodes) throws PhoenixException
    {
        setStringField(UserDef.ID_EPSNodes, ePSNodes);
    }


    /**
     * Topics text only; the names slot has just a getter.
     */
    public void setPortfolioNotebookTopics(String portfolioNotebookTopics) throws PhoenixException
    {
        setStringField(UserDef.ID_PortfolioNotebookTopics, portfolioNotebookTopics);
    }


    /**
     * The three Favorite setters write only their own text slots. Their Names counterparts are
     * read-only here and are not recomputed by these calls.
     */
    public void setFavoriteResourceCodes(String favoriteResourceCodes) throws PhoenixException
    {
        setStringField(UserDef.ID_FavoriteResourceCodes, favoriteResourceCodes);
    }


    /**
     * Text slot ID_FavoriteResourceTeams.
     */
    public void setFavoriteResourceTeams(String favoriteResourceTeams) throws PhoenixException
    {
        setStringField(UserDef.ID_FavoriteResourceTeams, favoriteResourceTeams);
    }


    /**
     * Text slot ID_FavoriteResourceRoles.
     */
    public void setFavoriteResourceRoles(String favoriteResourceRoles) throws PhoenixException
    {
        setStringField(UserDef.ID_FavoriteResourceRoles, favoriteResourceRoles);
    }


    /**
     * Boolean slot ID_SpreadShowPerformance.
     */
    public void setSpreadShowPerformance(boolean spreadShowPerformance) throws PhoenixException
    {
        setBooleanField(UserDef.ID_SpreadShowPerformance, spreadShowPerformance);
    }


    /**
     * Boolean slot ID_SpreadShowLaborUnits.
     */
    public void setSpreadShowLaborUnits(boolean spreadShowLaborUnits) throws PhoenixException
    {
        setBooleanField(UserDef.ID_SpreadShowLaborUnits, spreadShowLaborUnits);
    }


    /**
     * Boolean slot ID_SpreadShowPeriodValues.
     */
    public void setSpreadShowPeriodValues(boolean spreadShowPeriodValues) throws PhoenixException
    {
        setBooleanField(UserDef.ID_SpreadShowPeriodValues, spreadShowPeriodValues);
    }


    public void setSpreadTimescale(Timescale spreadTimescale) throws PhoenixException
    {
        // Refuses null and Timescale.NULL for the spread view.
        if (spreadTimescale == null || spreadTimescale == Timescale.NULL)
            throw new PhoenixException("SpreadTimescale cannot be null.");

        // Stored as text and rebuilt by Timescale.getTimescale in getSpreadTimescale.
        setStringField(UserDef.ID_SpreadTimescale, spreadTimescale.toString());
    }


    /**
     * Boolean slot ID_HistogramShowPerformance.
     */
    public void setHistogramShowPerformance(boolean histogramShowPerformance) throws PhoenixException
    {
        setBooleanField(UserDef.ID_HistogramShowPerformance, histogramShowPerformance);
    }


    /**
     * Boolean slot ID_HistogramShowLaborUnits.
     */
    public void setHistogramShowLaborUnits(boolean histogramShowLaborUnits) throws PhoenixException
    {
        setBooleanField(UserDef.ID_HistogramShowLaborUnits, histogramShowLaborUnits);
    }


    /**
     * Boolean slot ID_HistogramShowCumulativeCurves.
     */
    public void setHistogramShowCumulativeCurves(boolean histogramShowCumulativeCurves)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_HistogramShowCumulativeCurves, histogramShowCumulativeCurves);
    }


    public void setHistogramTimescale(Timescale histogramTimescale) throws PhoenixException
    {
        // Same Timescale guard, for the histogram slot.
        if (histogramTimescale == null || histogramTimescale == Timescale.NULL)
            throw new PhoenixException("HistogramTimescale cannot be null.");

        // Read back through Timescale.getTimescale.
        setStringField(UserDef.ID_HistogramTimescale, histogramTimescale.toString());
    }


    /**
     * A boolean slot even though the name says Preference; the timescale preference below is a
     * separate enum slot.
     */
    public void setRMHistogramUnitsPreference(boolean rMHistogramUnitsPreference)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_RMHistogramUnitsPreference, rMHistogramUnitsPreference);
    }


    /**
     * Boolean slot ID_Show3D.
     */
    public void setShow3D(boolean show3D) throws PhoenixException
    {
        setBooleanField(UserDef.ID_Show3D, show3D);
    }


    public void setRMHistogramTimescalePreference(Timescale rMHistogramTimescalePreference)
            throws PhoenixException
    {
        // Refuses null and Timescale.NULL for the resource-management histogram.
        if (rMHistogramTimescalePreference == null || rMHistogramTimescalePreference == Timescale.NULL)
            throw new PhoenixException("RMHistogramTimescalePreference cannot be null.");

        // Stored as text; getRMHistogramTimescalePreference converts it back through
        // Timescale.getTimescale.
        setStringField(UserDef.ID_RMHistogramTimescalePreference,
                rMHistogramTimescalePreference.toString());
    }


    public void setResAnalysisColorPalette(ColorTheme resAnalysisColorPalette) throws PhoenixException
    {
        // ColorTheme is shared with the issue chart palettes at slots 348 and 351, but this setter
        // writes only ID_ResAnalysisColorPalette.
        if (resAnalysisColorPalette == null || resAnalysisColorPalette == ColorTheme.NULL)
            throw new PhoenixException("ResAnalysisColorPalette cannot be null.");

        // Rebuilt by ColorTheme.getColorTheme on read.
        setStringField(UserDef.ID_ResAnalysisColorPalette, resAnalysisColorPalette.toString());
    }


    public void setResAnalysisChartType(ChartType resAnalysisChartType) throws PhoenixException
    {
        // Refuses null and ChartType.NULL.
        if (resAnalysisChartType == null || resAnalysisChartType == ChartType.NULL)
            throw new PhoenixException("ResAnalysisChartType cannot be null.");

        // Read back through ChartType.getChartType.
        setStringField(UserDef.ID_ResAnalysisChartType, resAnalysisChartType.toString());
    }


    /**
     * Text, not an enum; the filter id is a separate slot.
     */
    public void setResAnalysisFilterType(String resAnalysisFilterType) throws PhoenixException
    {
        setStringField(UserDef.ID_ResAnalysisFilterType, resAnalysisFilterType);
    }


    /**
     * Id kept as a String.
     */
    public void setResAnalysisFilterId(String resAnalysisFilterId) throws PhoenixException
    {
        setStringField(UserDef.ID_ResAnalysisFilterId, resAnalysisFilterId);
    }


    /**
     * Text slot ID_ResAnalysisGroupType.
     */
    public void setResAnalysisGroupType(String resAnalysisGroupType) throws PhoenixException
    {
        setStringField(UserDef.ID_ResAnalysisGroupType, resAnalysisGroupType);
    }


    /**
     * Text slot ID_ResAnalysisGroupId.
     */
    public void setResAnalysisGroupId(String resAnalysisGroupId) throws PhoenixException
    {
        setStringField(UserDef.ID_ResAnalysisGroupId, resAnalysisGroupId);
    }


    /**
     * A date kept as text; no parsing, and no ordering check against the finish date is made here.
     */
    public void setResAnalysisStartDate(String resAnalysisStartDate) throws PhoenixException
    {
        setStringField(UserDef.ID_ResAnalysisStartDate, resAnalysisStartDate);
    }


    /**
     * Text slot; it may be set before or after the start date.
     */
    public void setResAnalysisFinishDate(String resAnalysisFinishDate) throws PhoenixException
    {
        setStringField(UserDef.ID_ResAnalysisFinishDate, resAnalysisFinishDate);
    }


    /**
     * Boolean slot; setting it does not clear the start and finish text slots.
     */
    public void setResAnalysisUseAllDates(boolean resAnalysisUseAllDates) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ResAnalysisUseAllDates, resAnalysisUseAllDates);
    }


    /**
     * Boolean slot ID_ResAnalysisLimitLine.
     */
    public void setResAnalysisLimitLine(boolean resAnalysisLimitLine) throws PhoenixException
    {
        setBooleanField(UserDef.ID_ResAnalysisLimitLine, resAnalysisLimitLine);
    }


    /**
     * Boolean slot ID_ResAnalysisPlanningLimitLine.
     */
    public void setResAnalysisPlanningLimitLine(boolean resAnalysisPlanningLimitLine)
            throws PhoenixException
    {
        setBooleanField(UserDef.ID_ResAnalysisPlanningLimitLine, resAnalysisPlanningLimitLine);
    }


    /**
     * Boolean slot ID_PMTeamShowAllProjects.
     */
    public void setPMTeamShowAllProjects(boolean pMTeamShowAllProjects) throws PhoenixException
    {
        setBooleanField(UserDef.ID_PMTeamShowAllProjects, pMTeamShowAllProjects);
    }


    /**
     * Boolean slot ID_PMTeamSpreadLaborUnits.
     */
    public void setPMTeamSpreadLaborUnits(boolean pMTeamSpreadLaborUnits) throws PhoenixException
    {
        setBooleanField(UserDef.ID_PMTeamSpreadLaborUnits, pMTeamSpreadLaborUnits);
    }


    public void setPMTeamSpreadTimescale(Timescale pMTeamSpreadTimescale) throws PhoenixException
    {
        // Refuses null and Timescale.NULL for the team spread.
        if (pMTeamSpreadTimescale == null || pMTeamSpreadTimescale == Timescale.NULL)
            throw new PhoenixException("PMTeamSpreadTimescale cannot be null.");

        // Rebuilt by Timescale.getTimescale in getPMTeamSpreadTimescale.
        setStringField(UserDef.ID_PMTeamSpreadTimescale, pMTeamSpreadTimescale.toString());
    }


    /**
     * Boolean slot ID_PMTeamLimitLine.
     */
    public void setPMTeamLimitLine(boolean pMTeamLimitLine) throws PhoenixException
    {
        setBooleanField(UserDef.ID_PMTeamLimitLine, pMTeamLimitLine);
    }


    /**
     * Text slot ID_DefaultAdministerActivityCodeType.
     */
    public void setDefaultAdministerActivityCodeType(String defaultAdministerActivityCodeType)
            throws PhoenixException
    {
        setStringField(UserDef.ID_DefaultAdministerActivityCodeType, defaultAdministerActivityCodeType);
    }


    /**
     * Text slot ID_DefaultCalendarState.
     */
    public void setDefaultCalendarState(String defaultCalendarState) throws PhoenixException
    {
        setStringField(UserDef.ID_DefaultCalendarState, defaultCalendarState);
    }


    /**
     * Text, not the Timescale enum, so no membership check applies.
     */
    public void setGanttPortletTimeScale(String ganttPortletTimeScale) throws PhoenixException
    {
        setStringField(UserDef.ID_GanttPortletTimeScale, ganttPortletTimeScale);
    }


    /**
     * Text slot ID_GanttPortletColumns.
     */
    public void setGanttPortletColumns(String ganttPortletColumns) throws PhoenixException
    {
        setStringField(UserDef.ID_GanttPortletColumns, ganttPortletColumns);
    }


    /**
     * Text slot ID_GanttPortletActFilterCode.
     */
    public void setGanttPortletActFilterCode(String ganttPortletActFilterCode) throws PhoenixException
    {
        setStringField(UserDef.ID_GanttPortletActFilterCode, ganttPortletActFilterCode);
    }


    /**
     * Text slot ID_DefaultStdWorkWeekState.
     */
    public void setDefaultStdWorkWeekState(String defaultStdWorkWeekState) throws PhoenixException
    {
        setStringField(UserDef.ID_DefaultStdWorkWeekState, defaultStdWorkWeekState);
    }


    /**
     * Text slot ID_DefaultCalendarTab.
     */
    public void setDefaultCalendarTab(String defaultCalendarTab) throws PhoenixException
    {
        setStringField(UserDef.ID_DefaultCalendarTab, defaultCalendarTab);
    }


    /**
     * Takes and stores a String even though the name reads like a flag;
     * getShowRolePlanningLimitLine returns a String as well.
     */
    public void setShowRolePlanningLimitLine(String showRolePlanningLimitLine) throws PhoenixException
    {
        setStringField(UserDef.ID_ShowRolePlanningLimitLine, showRolePlanningLimitLine);
    }


    /**
     * Also a String slot, not a boolean.
     */
    public void setShowRoleUsageLimitLine(String showRoleUsageLimitLine) throws PhoenixException
    {
        setStringField(UserDef.ID_ShowRoleUsageLimitLine, showRoleUsageLimitLine);
    }


    /**
     * Boolean slot ID_PMTeamPlanningLimitLine.
     */
    public void setPMTeamPlanningLimitLine(boolean pMTeamPlanningLimitLine) throws PhoenixException
    {
        setBooleanField(UserDef.ID_PMTeamPlanningLimitLine, pMTeamPlanningLimitLine);
    }


    /**
     * The schedule performance thresholds (Except, Warn, Crit) are plain ints with no ordering
     * check among them; the cost thresholds next to them use the ThresholdValue enum instead.
     */
    public void setThreshPerfSchedToDateExcept(int threshPerfSchedToDateExcept) throws PhoenixException
    {
        setInt(UserDef.ID_ThreshPerfSchedToDateExcept, threshPerfSchedToDateExcept);
    }


    /**
     * Unchecked int slot ID_ThreshPerfSchedToDateWarn.
     */
    public void setThreshPerfSchedToDateWarn(int threshPerfSchedToDateWarn) throws PhoenixException
    {
        setInt(UserDef.ID_ThreshPerfSchedToDateWarn, threshPerfSchedToDateWarn);
    }


    /**
     * Unchecked int slot ID_ThreshPerfSchedToDateCrit.
     */
    public void setThreshPerfSchedToDateCrit(int threshPerfSchedToDateCrit) throws PhoenixException
    {
        setInt(UserDef.ID_ThreshPerfSchedToDateCrit, threshPerfSchedToDateCrit);
    }


    public void setThreshPerfCostToDateExcept(ThresholdValue threshPerfCostToDateExcept)
            throws PhoenixException
    {
        // Cost thresholds are ThresholdValue members: null and ThresholdValue.NULL throw before
        // anything is written.
        if (threshPerfCostToDateExcept == null || threshPerfCostToDateExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshPerfCostToDateExcept cannot be null.");

        // Stored as text; ThresholdValue.getThresholdValue rebuilds it on read.
        setStringField(UserDef.ID_ThreshPerfCostToDateExcept, threshPerfCostToDateExcept.toString());
    }


    public void setThreshPerfCostToDateWarn(ThresholdValue threshPerfCostToDateWarn)
            throws PhoenixException
    {
        // Same ThresholdValue guard for the warning level.
        if (threshPerfCostToDateWarn == null || threshPerfCostToDateWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshPerfCostToDateWarn cannot be null.");

        // Written independently of the Except and Crit levels; no ordering between them is
        // enforced.
        setStringField(UserDef.ID_ThreshPerfCostToDateWarn, threshPerfCostToDateWarn.toString());
    }


    public void setThreshPerfCostToDateCrit(ThresholdValue threshPerfCostToDateCrit)
            throws PhoenixException
    {
        // Same guard for the critical level.
        if (threshPerfCostToDateCrit == null || threshPerfCostToDateCrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshPerfCostToDateCrit cannot be null.");

        // Stored as the enum's toString() text.
        setStringField(UserDef.ID_ThreshPerfCostToDateCrit, threshPerfCostToDateCrit.toString());
    }


    /**
     * At-completion schedule thresholds are plain ints, like the to-date ones, with no bounds
     * check.
     */
    public void setThreshPerfSchedAtCompExcept(int threshPerfSchedAtCompExcept) throws PhoenixException
    {
        setInt(UserDef.ID_ThreshPerfSchedAtCompExcept, threshPerfSchedAtCompExcept);
    }


    /**
     * Unchecked int slot ID_ThreshPerfSchedAtCompWarn.
     */
    public void setThreshPerfSchedAtCompWarn(int threshPerfSchedAtCompWarn) throws PhoenixException
    {
        setInt(UserDef.ID_ThreshPerfSchedAtCompWarn, threshPerfSchedAtCompWarn);
    }


    /**
     * Unchecked int slot ID_ThreshPerfSchedAtCompCrit.
     */
    public void setThreshPerfSchedAtCompCrit(int threshPerfSchedAtCompCrit) throws PhoenixException
    {
        setInt(UserDef.ID_ThreshPerfSchedAtCompCrit, threshPerfSchedAtCompCrit);
    }


    public void setThreshPerfCostAtCompExcept(ThresholdValue threshPerfCostAtCompExcept)
            throws PhoenixException
    {
        // Refuses null and ThresholdValue.NULL.
        if (threshPerfCostAtCompExcept == null || threshPerfCostAtCompExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshPerfCostAtCompExcept cannot be null.");

        // Stored as text for getThreshPerfCostAtCompExcept to rebuild.
        setStringField(UserDef.ID_ThreshPerfCostAtCompExcept, threshPerfCostAtCompExcept.toString());
    }


    public void setThreshPerfCostAtCompWarn(ThresholdValue threshPerfCostAtCompWarn)
            throws PhoenixException
    {
        // Same guard for the warning level.
        if (threshPerfCostAtCompWarn == null || threshPerfCostAtCompWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshPerfCostAtCompWarn cannot be null.");

        // Stored as text; the lookup happens on read.
        setStringField(UserDef.ID_ThreshPerfCostAtCompWarn, threshPerfCostAtCompWarn.toString());
    }


    public void setThreshPerfCostAtCompCrit(ThresholdValue threshPerfCostAtCompCrit)
            throws PhoenixException
    {
        // Same guard for the critical level.
        if (threshPerfCostAtCompCrit == null || threshPerfCostAtCompCrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshPerfCostAtCompCrit cannot be null.");

        // Stored as the enum's toString() text.
        setStringField(UserDef.ID_ThreshPerfCostAtCompCrit, threshPerfCostAtCompCrit.toString());
    }


    /**
     * All earned-value and index thresholds from here to setThreshIndexTCPICrit use ThresholdValue
     * with the same null and NULL guard; each level is its own slot.
     */
    public void setThreshEVSchedToDateExcept(ThresholdValue threshEVSchedToDateExcept)
            throws PhoenixException
    {
        // A failed check throws before the slot is written, so the earlier value stays.
        if (threshEVSchedToDateExcept == null || threshEVSchedToDateExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVSchedToDateExcept cannot be null.");

        // Stored as text for getThreshEVSchedToDateExcept to rebuild.
        setStringField(UserDef.ID_ThreshEVSchedToDateExcept, threshEVSchedToDateExcept.toString());
    }


    public void setThreshEVSchedToDateWarn(ThresholdValue threshEVSchedToDateWarn)
            throws PhoenixException
    {
        // Same guard for the warning level.
        if (threshEVSchedToDateWarn == null || threshEVSchedToDateWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVSchedToDateWarn cannot be null.");

        // Stored as text; no comparison with the other levels is made.
        setStringField(UserDef.ID_ThreshEVSchedToDateWarn, threshEVSchedToDateWarn.toString());
    }


    public void setThreshEVSchedToDateCrit(ThresholdValue threshEVSchedToDateCrit)
            throws PhoenixException
    {
        // Same guard for the critical level.
        if (threshEVSchedToDateCrit == null || threshEVSchedToDateCrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVSchedToDateCrit cannot be null.");

        // Stored as the enum's toString() text.
        setStringField(UserDef.ID_ThreshEVSchedToDateCrit, threshEVSchedToDateCrit.toString());
    }


    public void setThreshEVCostToDateExcept(ThresholdValue threshEVCostToDateExcept)
            throws PhoenixException
    {
        // Cost to-date, exception level; same guard.
        if (threshEVCostToDateExcept == null || threshEVCostToDateExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVCostToDateExcept cannot be null.");

        // Rebuilt by ThresholdValue.getThresholdValue on read.
        setStringField(UserDef.ID_ThreshEVCostToDateExcept, threshEVCostToDateExcept.toString());
    }


    public void setThreshEVCostToDateWarn(ThresholdValue threshEVCostToDateWarn) throws PhoenixException
    {
        // Same guard for the warning level.
        if (threshEVCostToDateWarn == null || threshEVCostToDateWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVCostToDateWarn cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshEVCostToDateWarn, threshEVCostToDateWarn.toString());
    }


    public void setThreshEVCostToDateCrit(ThresholdValue threshEVCostToDateCrit) throws PhoenixException
    {
        // Same guard for the critical level.
        if (threshEVCostToDateCrit == null || threshEVCostToDateCrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVCostToDateCrit cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshEVCostToDateCrit, threshEVCostToDateCrit.toString());
    }


    public void setThreshEVSchedAtCompExcept(ThresholdValue threshEVSchedAtCompExcept)
            throws PhoenixException
    {
        // Schedule at completion, exception level; same guard.
        if (threshEVSchedAtCompExcept == null || threshEVSchedAtCompExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVSchedAtCompExcept cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshEVSchedAtCompExcept, threshEVSchedAtCompExcept.toString());
    }


    public void setThreshEVSchedAtCompWarn(ThresholdValue threshEVSchedAtCompWarn)
            throws PhoenixException
    {
        // Same guard for the warning level.
        if (threshEVSchedAtCompWarn == null || threshEVSchedAtCompWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVSchedAtCompWarn cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshEVSchedAtCompWarn, threshEVSchedAtCompWarn.toString());
    }


    public void setThreshEVSchedAtCompCrit(ThresholdValue threshEVSchedAtCompCrit)
            throws PhoenixException
    {
        // Same guard for the critical level.
        if (threshEVSchedAtCompCrit == null || threshEVSchedAtCompCrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVSchedAtCompCrit cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshEVSchedAtCompCrit, threshEVSchedAtCompCrit.toString());
    }


    public void setThreshEVCostAtCompExcept(ThresholdValue threshEVCostAtCompExcept)
            throws PhoenixException
    {
        // Cost at completion, exception level; same guard.
        if (threshEVCostAtCompExcept == null || threshEVCostAtCompExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVCostAtCompExcept cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshEVCostAtCompExcept, threshEVCostAtCompExcept.toString());
    }


    public void setThreshEVCostAtCompWarn(ThresholdValue threshEVCostAtCompWarn) throws PhoenixException
    {
        // Same guard for the warning level.
        if (threshEVCostAtCompWarn == null || threshEVCostAtCompWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVCostAtCompWarn cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshEVCostAtCompWarn, threshEVCostAtCompWarn.toString());
    }


    public void setThreshEVCostAtCompCrit(ThresholdValue threshEVCostAtCompCrit) throws PhoenixException
    {
        // Same guard for the critical level.
        if (threshEVCostAtCompCrit == null || threshEVCostAtCompCrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVCostAtCompCrit cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshEVCostAtCompCrit, threshEVCostAtCompCrit.toString());
    }


    public void setThreshIndexCPIExcept(ThresholdValue threshIndexCPIExcept) throws PhoenixException
    {
        // The CPI thresholds begin here; same guard as the earned-value thresholds.
        if (threshIndexCPIExcept == null || threshIndexCPIExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexCPIExcept cannot be null.");

        // Stored as text; getThreshIndexCPIExcept rebuilds it.
        setStringField(UserDef.ID_ThreshIndexCPIExcept, threshIndexCPIExcept.toString());
    }


    public void setThreshIndexCPIWarn(ThresholdValue threshIndexCPIWarn) throws PhoenixException
    {
        // Same guard for the CPI warning level.
        if (threshIndexCPIWarn == null || threshIndexCPIWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexCPIWarn cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshIndexCPIWarn, threshIndexCPIWarn.toString());
    }


    public void setThreshIndexCPICrit(ThresholdValue threshIndexCPICrit) throws PhoenixException
    {
        // Same guard for the CPI critical level.
        if (threshIndexCPICrit == null || threshIndexCPICrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexCPICrit cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshIndexCPICrit, threshIndexCPICrit.toString());
    }


    public void setThreshIndexSPIExcept(ThresholdValue threshIndexSPIExcept) throws PhoenixException
    {
        // The SPI thresholds follow the same pattern in their own three slots.
        if (threshIndexSPIExcept == null || threshIndexSPIExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexSPIExcept cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshIndexSPIExcept, threshIndexSPIExcept.toString());
    }


    public void setThreshIndexSPIWarn(ThresholdValue threshIndexSPIWarn) throws PhoenixException
    {
        // Same guard for the SPI warning level.
        if (threshIndexSPIWarn == null || threshIndexSPIWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexSPIWarn cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshIndexSPIWarn, threshIndexSPIWarn.toString());
    }


    public void setThreshIndexSPICrit(ThresholdValue threshIndexSPICrit) throws PhoenixException
    {
        // Same guard for the SPI critical level.
        if (threshIndexSPICrit == null || threshIndexSPICrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexSPICrit cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshIndexSPICrit, threshIndexSPICrit.toString());
    }


    public void setThreshIndexTCPIExcept(ThresholdValue threshIndexTCPIExcept) throws PhoenixException
    {
        // The TCPI thresholds, last of the ThresholdValue group.
        if (threshIndexTCPIExcept == null || threshIndexTCPIExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexTCPIExcept cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshIndexTCPIExcept, threshIndexTCPIExcept.toString());
    }


    public void setThreshIndexTCPIWarn(ThresholdValue threshIndexTCPIWarn) throws PhoenixException
    {
        // Same guard for the TCPI warning level.
        if (threshIndexTCPIWarn == null || threshIndexTCPIWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexTCPIWarn cannot be null.");

        // Stored as text.
        setStringField(UserDef.ID_ThreshIndexTCPIWarn, threshIndexTCPIWarn.toString());
    }


    public void setThreshIndexTCPICrit(ThresholdValue threshIndexTCPICrit) throws PhoenixException
    {
        // Same guard for the TCPI critical level.
        if (threshIndexTCPICrit == null || threshIndexTCPICrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexTCPICrit cannot be null.");

        // Stored as text; getThreshIndexTCPICrit reverses it.
        setStringField(UserDef.ID_ThreshIndexTCPICrit, threshIndexTCPICrit.toString());
    }


    /**
     * The first of six String-to-String map settings. Each is handed to setMapField under its own
     * constant, and getBaselineProjectIdMap reads it back with getMapField; whether the map is
     * copied is decided in the base class.
     */
    public void setBaselineProjectIdMap(Map<String, String> baselineProjectIdMap)
            throws PhoenixException
    {
        setMapField(UserDef.ID_BaselineProjectIdMap, baselineProjectIdMap);
    }


    /**
     * A second, separate map slot; writing it leaves ID_BaselineProjectIdMap alone.
     */
    public void setBaselineProjectIdMap2(Map<String, String> baselineProjectIdMap2)
            throws PhoenixException
    {
        setMapField(UserDef.ID_BaselineProjectIdMap2, baselineProjectIdMap2);
    }


    /**
     * A third map slot, independent of the first two.
     */
    public void setBaselineProjectIdMap3(Map<String, String> baselineProjectIdMap3)
            throws PhoenixException
    {
        setMapField(UserDef.ID_BaselineProjectIdMap3, baselineProjectIdMap3);
    }


    /**
     * Map slot ID_AlteredPrimaryBaselines. No link to the baseline id maps is kept by this class.
     */
    public void setAlteredPrimaryBaselines(Map<String, String> alteredPrimaryBaselines)
            throws PhoenixException
    {
        setMapField(UserDef.ID_AlteredPrimaryBaselines, alteredPrimaryBaselines);
    }


    /**
     * Map slot ID_AlteredSecondaryBaselines.
     */
    public void setAlteredSecondaryBaselines(Map<String, String> alteredSecondaryBaselines)
            throws PhoenixException
    {
        setMapField(UserDef.ID_AlteredSecondaryBaselines, alteredSecondaryBaselines);
    }


    /**
     * Map slot ID_AlteredTertiaryBaselines.
     */
    public void setAlteredTertiaryBaselines(Map<String, String> alteredTertiaryBaselines)
            throws PhoenixException
    {
        setMapField(UserDef.ID_AlteredTertiaryBaselines, alteredTertiaryBaselines);
    }


    /**
     * Text slot ID_TSACustViewSumDetails.
     */
    public void setTSACustViewSumDetails(String tSACustViewSumDetails) throws PhoenixException
    {
        setStringField(UserDef.ID_TSACustViewSumDetails, tSACustViewSumDetails);
    }


    /**
     * Boolean slot ID_HasTSApprovalPermission.
     */
    public void setHasTSApprovalPermission(boolean hasTSApprovalPermission) throws PhoenixException
    {
        setBooleanField(UserDef.ID_HasTSApprovalPermission, hasTSApprovalPermission);
    }


    /**
     * Boolean slot ID_IsResourceManager.
     */
    public void setIsResourceManager(boolean isResourceManager) throws PhoenixException
    {
        setBooleanField(UserDef.ID_IsResourceManager, isResourceManager);
    }


    /**
     * Boolean flag; the project id list is the separate text slot set by setPMProjectIds.
     */
    public void setIsProjectManager(boolean isProjectManager) throws PhoenixException
    {
        setBooleanField(UserDef.ID_IsProjectManager, isProjectManager);
    }


    /**
     * The id list is kept as one String; no splitting or ObjectId conversion happens here.
     */
    public void setPMProjectIds(String pMProjectIds) throws PhoenixException
    {
        setStringField(UserDef.ID_PMProjectIds, pMProjectIds);
    }


    /**
     * Boolean flag; the WBS id list is set by setPMWbsIds.
     */
    public void setIsWbsLevelPM(boolean isWbsLevelPM) throws PhoenixException
    {
        setBooleanField(UserDef.ID_IsWbsLevelPM, isWbsLevelPM);
    }


    /**
     * Text slot ID_PMWbsIds, stored as given.
     */
    public void setPMWbsIds(String pMWbsIds) throws PhoenixException
    {
        setStringField(UserDef.ID_PMWbsIds, pMWbsIds);
    }


    /**
     * Boolean slot, independent of ID_IsAdminSuperUser.
     */
    public void setIsSuperAdmin(boolean isSuperAdmin) throws PhoenixException
    {
        setBooleanField(UserDef.ID_IsSuperAdmin, isSuperAdmin);
    }


    /**
     * Last setter keyed by a UserDef constant; the setters below pass integer slot literals.
     */
    public void setIsAdminSuperUser(boolean isAdminSuperUser) throws PhoenixException
    {
        setBooleanField(UserDef.ID_IsAdminSuperUser, isAdminSuperUser);
    }


    public void setProjectPreferencesMigrated(boolean projectPreferencesMigrated)
            throws PhoenixException
    {
        // From here the slot is the integer literal 306 instead of a UserDef constant, and
        // getProjectPreferencesMigrated reads the same 306. Any renumbering has to change both
        // places together.
        setBooleanField(306, projectPreferencesMigrated);
    }


    public void setShowActHierGeneralTab(boolean showActHierGeneralTab) throws PhoenixException
    {
        // Activity-hierarchy tab settings alternate from 307 to 326: odd slots hold the boolean
        // tab flag, even slots the int sequence that follows it.
        setBooleanField(307, showActHierGeneralTab);
    }


    public void setShowActHierGeneralTabSeq(int showActHierGeneralTabSeq) throws PhoenixException
    {
        // An unchecked int in slot 308. Nothing here makes the Seq values distinct or consecutive
        // across tabs.
        setInt(308, showActHierGeneralTabSeq);
    }


    public void setShowActHierStepsTab(boolean showActHierStepsTab) throws PhoenixException
    {
        // Flag for slot 309; its sequence is slot 310.
        setBooleanField(309, showActHierStepsTab);
    }


    public void setShowActHierStepsTabSeq(int showActHierStepsTabSeq) throws PhoenixException
    {
        // Int slot 310, with no range check.
        setInt(310, showActHierStepsTabSeq);
    }


    public void setShowActHierStatusTab(boolean showActHierStatusTab) throws PhoenixException
    {
        // Flag slot 311.
        setBooleanField(311, showActHierStatusTab);
    }


    public void setShowActHierStatusTabSeq(int showActHierStatusTabSeq) throws PhoenixException
    {
        // Sequence slot 312.
        setInt(312, showActHierStatusTabSeq);
    }


    public void setShowActHierResourcesTab(boolean showActHierResourcesTab) throws PhoenixException
    {
        // Flag slot 313.
        setBooleanField(313, showActHierResourcesTab);
    }


    public void setShowActHierResourcesTabSeq(int showActHierResourcesTabSeq) throws PhoenixException
    {
        // Sequence slot 314.
        setInt(314, showActHierResourcesTabSeq);
    }


    public void setShowActHierNotebookTab(boolean showActHierNotebookTab) throws PhoenixException
    {
        // Flag slot 315.
        setBooleanField(315, showActHierNotebookTab);
    }


    public void setShowActHierNotebookTabSeq(int showActHierNotebookTabSeq) throws PhoenixException
    {
        // Sequence slot 316.
        setInt(316, showActHierNotebookTabSeq);
    }


    public void setShowActHierRelationshipsTab(boolean showActHierRelationshipsTab)
            throws PhoenixException
    {
        // Flag slot 317.
        setBooleanField(317, showActHierRelationshipsTab);
    }


    public void setShowActHierRelationshipsTabSeq(int showActHierRelationshipsTabSeq)
            throws PhoenixException
    {
        // Sequence slot 318.
        setInt(318, showActHierRelationshipsTabSeq);
    }


    public void setShowActHierCodesTab(boolean showActHierCodesTab) throws PhoenixException
    {
        // Flag slot 319.
        setBooleanField(319, showActHierCodesTab);
    }


    public void setShowActHierCodesTabSeq(int showActHierCodesTabSeq) throws PhoenixException
    {
        // Sequence slot 320.
        setInt(320, showActHierCodesTabSeq);
    }


    public void setShowActHierExpensesTab(boolean showActHierExpensesTab) throws PhoenixException
    {
        // Flag slot 321.
        setBooleanField(321, showActHierExpensesTab);
    }


    public void setShowActHierExpensesTabSeq(int showActHierExpensesTabSeq) throws PhoenixException
    {
        // Sequence slot 322.
        setInt(322, showActHierExpensesTabSeq);
    }


    public void setShowActHierDocsTab(boolean showActHierDocsTab) throws PhoenixException
    {
        // Flag slot 323.
        setBooleanField(323, showActHierDocsTab);
    }


    public void setShowActHierDocsTabSeq(int showActHierDocsTabSeq) throws PhoenixException
    {
        // Sequence slot 324.
        setInt(324, showActHierDocsTabSeq);
    }


    public void setShowActHierUserDefTab(boolean showActHierUserDefTab) throws PhoenixException
    {
        // Flag slot 325.
        setBooleanField(325, showActHierUserDefTab);
    }


    public void setShowActHierUserDefTabSeq(int showActHierUserDefTabSeq) throws PhoenixException
    {
        // Sequence slot 326, the last of the activity-hierarchy pairs.
        setInt(326, showActHierUserDefTabSeq);
    }


    public void setProjectDetailsGeneralSubTab(boolean projectDetailsGeneralSubTab)
            throws PhoenixException
    {
        // Project-detail sub-tabs repeat the pattern in slots 327 to 340: an odd boolean flag
        // followed by an even int sequence.
        setBooleanField(327, projectDetailsGeneralSubTab);
    }


    public void setProjectDetailsGeneralSubTabSeq(int projectDetailsGeneralSubTabSeq)
            throws PhoenixException
    {
        // Sequence slot 328; any int is stored.
        setInt(328, projectDetailsGeneralSubTabSeq);
    }


    public void setProjectDetailsROISubTab(boolean projectDetailsROISubTab) throws PhoenixException
    {
        // Flag slot 329.
        setBooleanField(329, projectDetailsROISubTab);
    }


    public void setProjectDetailsROISubTabSeq(int projectDetailsROISubTabSeq) throws PhoenixException
    {
        // Sequence slot 330.
        setInt(330, projectDetailsROISubTabSeq);
    }


    public void setProjectDetailsNotebookSubTab(boolean projectDetailsNotebookSubTab)
            throws PhoenixException
    {
        // Flag slot 331.
        setBooleanField(331, projectDetailsNotebookSubTab);
    }


    public void setProjectDetailsNotebookSubTabSeq(int projectDetailsNotebookSubTabSeq)
            throws PhoenixException
    {
        // Sequence slot 332.
        setInt(332, projectDetailsNotebookSubTabSeq);
    }


    public void setProjectDetailsFundingSubTab(boolean projectDetailsFundingSubTab)
            throws PhoenixException
    {
        // Flag slot 333.
        setBooleanField(333, projectDetailsFundingSubTab);
    }


    public void setProjectDetailsFundingSubTabSeq(int projectDetailsFundingSubTabSeq)
            throws PhoenixException
    {
        // Sequence slot 334.
        setInt(334, projectDetailsFundingSubTabSeq);
    }


    public void setProjectDetailsCodesSubTab(boolean projectDetailsCodesSubTab) throws PhoenixException
    {
        // Flag slot 335.
        setBooleanField(335, projectDetailsCodesSubTab);
    }


    public void setProjectDetailsCodesSubTabSeq(int projectDetailsCodesSubTabSeq) throws PhoenixException
    {
        // Sequence slot 336.
        setInt(336, projectDetailsCodesSubTabSeq);
    }


    public void setProjectDetailsSettingsSubTab(boolean projectDetailsSettingsSubTab)
            throws PhoenixException
    {
        // Flag slot 337.
        setBooleanField(337, projectDetailsSettingsSubTab);
    }


    public void setProjectDetailsSettingsSubTabSeq(int projectDetailsSettingsSubTabSeq)
            throws PhoenixException
    {
        // Sequence slot 338.
        setInt(338, projectDetailsSettingsSubTabSeq);
    }


    public void setProjectDetailsUserDefSubTab(boolean projectDetailsUserDefSubTab)
            throws PhoenixException
    {
        // Flag slot 339.
        setBooleanField(339, projectDetailsUserDefSubTab);
    }


    public void setProjectDetailsUserDefSubTabSeq(int projectDetailsUserDefSubTabSeq)
            throws PhoenixException
    {
        // Sequence slot 340, the last of the sub-tab pairs.
        setInt(340, projectDetailsUserDefSubTabSeq);
    }


    @Override
    public void setSearchTemplate(int index, SearchTemplate searchTemplate) throws PhoenixException
    {
        // Overrides the inherited two-argument form by pinning the list slot to 341 and forwarding
        // the caller's index. getSearchTemplate reads the same slot through
        // getSearchTemplateElement, and no bounds check on index is made here.
        setSearchTemplate(341, index, searchTemplate);
    }
    
    
    public void setScoreUseSelectProjCode(boolean scoreUseSelectProjCode) 
            throws PhoenixException
    {
        // Boolean slot 343. Slot 342, which sits between the search templates and this one, is
        // only read here, by getSearchTemplateCount.
        setBooleanField(343, scoreUseSelectProjCode);
    }
    
    
    public void setThresholdProjScoreHigh(int thresholdProjScoreHigh)
            throws PhoenixException
    {
        // Int slot 344. There is no check that this value stays above the medium threshold in 345.
        setInt(344, thresholdProjScoreHigh);
    }
    
    
    public void setThresholdProjScoreMedium(int thresholdProjScoreMedium)
            throws PhoenixException
    {
        // Int slot 345, written independently of slot 344.
        setInt(345, thresholdProjScoreMedium);
    }
    
    
    public void setProjectScoreCodeList(String projectScoreCodeList) 
            throws PhoenixException
    {
        // Text slot 346, stored as given.
        setStringField(346, projectScoreCodeList);
    }
    
    
    public void setProjectIssuesShowChartView(boolean projectIssuesShowChartView)
            throws PhoenixException
    {
        // Boolean slot 347.
        setBooleanField(347, projectIssuesShowChartView);
    }
    
    
    public void setProjectIssuesColorPalette(ColorTheme projectIssuesColorPalette)
            throws PhoenixException
    {
        // Refuses null and ColorTheme.NULL before slot 348 is written.
        if (projectIssuesColorPalette == null || projectIssuesColorPalette == ColorTheme.NULL)
            throw new PhoenixException("ProjectIssuesColorPalette cannot be null.");

        // Stored as text; getProjectIssuesColorPalette rebuilds it through
        // ColorTheme.getColorTheme from the same literal slot.
        setStringField(348, projectIssuesColorPalette.toString());
    }
    
    
    public void setProjectIssuesChartType(ChartType projectIssuesChartType)
            throws PhoenixException
    {
        // Refuses null and ChartType.NULL.
        if (projectIssuesChartType == null || projectIssuesChartType == ChartType.NULL)
            throw new PhoenixException("ProjectIssuesChartType cannot be null.");

        // Slot 349; read back with ChartType.getChartType.
        setStringField(349, projectIssuesChartType.toString());
    }

    
    public void setPortfolioIssuesShowChartView(boolean portfolioIssuesShowChartView)
            throws PhoenixException
    {
        // Boolean slot 350, the portfolio counterpart of slot 347.
        setBooleanField(350, portfolioIssuesShowChartView);
    }
    
    
    public void setPortfolioIssuesColorPalette(ColorTheme portfolioIssuesColorPalette)
            throws PhoenixException
    {
        // Same ColorTheme guard, for slot 351.
        if (portfolioIssuesColorPalette == null || portfolioIssuesColorPalette == ColorTheme.NULL)
            throw new PhoenixException("PortfolioIssuesColorPalette cannot be null.");

        // Stored as text in slot 351.
        setStringField(351, portfolioIssuesColorPalette.toString());
    }
    
    
    public void setPortfolioIssuesChartType(ChartType portfolioIssuesChartType)
            throws PhoenixException
    {
        // Same ChartType guard, for slot 352.
        if (portfolioIssuesChartType == null || portfolioIssuesChartType == ChartType.NULL)
            throw new PhoenixException("PortfolioIssuesChartType cannot be null.");

        // Stored as text in slot 352.
        setStringField(352, portfolioIssuesChartType.toString());
    }
    
    
    public void setHiddenToolbarItemsActivities(String hiddenToolbarItemsActivities)
            throws PhoenixException
    {
        // Text slot 353, stored as given.
        setStringField(353, hiddenToolbarItemsActivities);
    }

    
    public void setUseExistingDataDatePref(boolean useExistingDataDatePref)
            throws PhoenixException
    {
        // Boolean slot 354.
        setBooleanField(354, useExistingDataDatePref);
    }
    
    
    public void setPortfolioIssuesSortBy(String portfolioIssuesSortBy)
            throws PhoenixException
    {
        // Sort key text for slot 355; the direction is slot 356.
        setStringField(355, portfolioIssuesSortBy);
    }


    public void setPortfolioIssuesSortOrder(SortOrder portfolioIssuesSortOrder)
            throws PhoenixException
    {
        // No NULL-member test is made, and toString() is called directly, so the argument must be
        // non-null. A SortOrder.NULL value is stored as its text like any other member.
        setStringField(356, portfolioIssuesSortOrder.toString());
    }


    public void setPortfolioIssuesShowTitle(boolean portfolioIssuesShowTitle)
            throws PhoenixException
    {
        // Boolean slot 357.
        setBooleanField(357, portfolioIssuesShowTitle);
    }


    public void setPortfolioIssuesShowRollups(boolean portfolioIssuesShowRollups)
            throws PhoenixException
    {
        // Boolean slot 358.
        setBooleanField(358, portfolioIssuesShowRollups);
    }


    public void setPortfolioIssuesShowCodeValue(boolean portfolioIssuesShowCodeValue)
            throws PhoenixException
    {
        // Boolean slot 359.
        setBooleanField(359, portfolioIssuesShowCodeValue);
    }


    public void setPortfolioIssuesShowCodeDesc(boolean portfolioIssuesShowCodeDesc)
            throws PhoenixException
    {
        // Boolean slot 360.
        setBooleanField(360, portfolioIssuesShowCodeDesc);
    }


    public void setPortfolioIssuesHideBandIfEmpty(boolean portfolioIssuesHideBandIfEmpty)
            throws PhoenixException
    {
        // Boolean slot 361.
        setBooleanField(361, portfolioIssuesHideBandIfEmpty);
    }


    public void setPortfolioIssueGroups(String portfolioIssueGroups)
            throws PhoenixException
    {
        // Group text for slot 362.
        setStringField(362, portfolioIssueGroups);
    }


    public void setPortfolioIssuesFilter(Filter portfolioIssuesFilter)
            throws PhoenixException
    {
        // The filter goes through setFilter into slot 363 and is read back with getFilterField;
        // the description that goes with it is the separate text slot 364.
        setFilter(363, portfolioIssuesFilter);
    }


    public void setPortfolioIssuesFilterDescription(String portfolioIssuesFilterDescription)
            throws PhoenixException
    {
        // Text slot 364; it is not derived from the filter in 363.
        setStringField(364, portfolioIssuesFilterDescription);
    }


    public void setPMIssuesSortBy(String pMIssuesSortBy)
            throws PhoenixException
    {
        // The PM-issue settings from 365 to 374 mirror the portfolio-issue ones from 355 to 364,
        // slot for slot.
        setStringField(365, pMIssuesSortBy);
    }


    public void setPMIssuesSortOrder(SortOrder pMIssuesSortOrder)
            throws PhoenixException
    {
        // Like the portfolio version, there is no guard here; a null argument fails at toString()
        // before anything is written.
        setStringField(366, pMIssuesSortOrder.toString());
    }


    public void setPMIssuesShowTitle(boolean pMIssuesShowTitle)
            throws PhoenixException
    {
        // Boolean slot 367.
        setBooleanField(367, pMIssuesShowTitle);
    }


    public void setPMIssuesShowRollups(boolean pMIssuesShowRollups)
            throws PhoenixException
    {
        // Boolean slot 368.
        setBooleanField(368, pMIssuesShowRollups);
    }


    public void setPMIssuesShowCodeValue(boolean pMIssuesShowCodeValue)
            throws PhoenixException
    {
        // Boolean slot 369.
        setBooleanField(369, pMIssuesShowCodeValue);
    }


    public void setPMIssuesShowCodeDesc(boolean pMIssuesShowCodeDesc)
            throws PhoenixException
    {
        // Boolean slot 370.
        setBooleanField(370, pMIssuesShowCodeDesc);
    }


    public void setPMIssuesHideBandIfEmpty(boolean pMIssuesHideBandIfEmpty)
            throws PhoenixException
    {
        // Boolean slot 371.
        setBooleanField(371, pMIssuesHideBandIfEmpty);
    }


    public void setPMIssueGroups(String pMIssueGroups)
            throws PhoenixException
    {
        // Text slot 372.
        setStringField(372, pMIssueGroups);
    }


    public void setPMIssuesFilter(Filter pMIssuesFilter)
            throws PhoenixException
    {
        // Filter slot 373, written through setFilter.
        setFilter(373, pMIssuesFilter);
    }


    public void setPMIssuesFilterDescription(String pMIssuesFilterDescription)
            throws PhoenixException
    {
        // Text slot 374, kept apart from the filter itself.
        setStringField(374, pMIssuesFilterDescription);
    }


    public void setPMActListSortBy(String pMActListSortBy)
            throws PhoenixException
    {
        // The PM activity-list settings follow from 375 to 385, with an extra first-column slot at
        // 377.
        setStringField(375, pMActListSortBy);
    }

    
    public void setPMActListSortOrder(SortOrder pMActListSortOrder) throws PhoenixException
    {
        // Unlike the two issue sort-order setters, this one refuses null and SortOrder.NULL with
        // PhoenixException.
        if (pMActListSortOrder == null || pMActListSortOrder == SortOrder.NULL)
            throw new PhoenixException("PMActListSortOrder cannot be null.");

        // Stored as text in slot 376; SortOrder.getSortOrder reverses it.
        setStringField(376, pMActListSortOrder.toString());
    }


    public void setPMActListFirstColumn(String pMActListFirstColumn)
            throws PhoenixException
    {
        // Text slot 377.
        setStringField(377, pMActListFirstColumn);
    }


    public void setPMActListShowTitle(boolean pMActListShowTitle)
            throws PhoenixException
    {
        // Boolean slot 378.
        setBooleanField(378, pMActListShowTitle);
    }


    public void setPMActListShowRollups(boolean pMActListShowRollups)
            throws PhoenixException
    {
        // Boolean slot 379.
        setBooleanField(379, pMActListShowRollups);
    }


    public void setPMActListShowCodeValue(boolean pMActListShowCodeValue)
            throws PhoenixException
    {
        // Boolean slot 380.
        setBooleanField(380, pMActListShowCodeValue);
    }


    public void setPMActListShowCodeDesc(boolean pMActListShowCodeDesc)
            throws PhoenixException
    {
        // Boolean slot 381.
        setBooleanField(381, pMActListShowCodeDesc);
    }


    public void setPMActListHideBandIfEmpty(boolean pMActListHideBandIfEmpty)
            throws PhoenixException
    {
        // Boolean slot 382.
        setBooleanField(382, pMActListHideBandIfEmpty);
    }


    public void setPMActListGroups(String pMActListGroups)
            throws PhoenixException
    {
        // Text slot 383.
        setStringField(383, pMActListGroups);
    }


    public void setPMActListFilter(Filter pMActListFilter)
            throws PhoenixException
    {
        // Filter slot 384, written through setFilter.
        setFilter(384, pMActListFilter);
    }


    public void setPMActListFilterDescription(String pMActListFilterDescription)
            throws PhoenixException
    {
        // Text slot 385.
        setStringField(385, pMActListFilterDescription);
    }
    

    public void setPortfolioAnalysisData(String portfolioAnalysisData)
            throws PhoenixException
    {
        // Opaque text in slot 386.
        setStringField(386, portfolioAnalysisData);
    }
    
    
    public void setCapacityPlanningLastContextMode(String capacityPlanningLastContextMode)
            throws PhoenixException
    {
        // Capacity-planning context mode, id and scenario id are three text slots (387 to 389),
        // each set independently.
        setStringField(387, capacityPlanningLastContextMode);
    }
    

    public void setCapacityPlanningLastContextId(String capacityPlanningLastContextId)
            throws PhoenixException
    {
        // Text slot 388.
        setStringField(388, capacityPlanningLastContextId);
    }
    
    
    public void setCapacityPlanningLastScenarioId(String capacityPlanningLastScenarioId)
                throws PhoenixException
    {
        // Text slot 389.
        setStringField(389, capacityPlanningLastScenarioId);
    }
    
    
    public void setTimesheetApprovalApprovingAs(String timesheetApprovalApprovingAs)
            throws PhoenixException
    {
        // Timesheet settings span the text slots 390 to 411; each setter writes one slot.
        setStringField(390, timesheetApprovalApprovingAs);
    }
    
    
    public void setTimesheetApprovalLastPeriodId(String timesheetApprovalLastPeriodId)
            throws PhoenixException
    {
        // Text slot 391, kept as a String rather than an id type.
        setStringField(391, timesheetApprovalLastPeriodId);
    }
    
    
    public void setTimesheetColumnsList(String timesheetColumnsList)
            throws PhoenixException
    {
        // Text slot 392.
        setStringField(392, timesheetColumnsList);
    }
    

    public void setTimesheetApprovalTimesheetFilter(String timesheetApprovalTimesheetFilter)
            throws PhoenixException
    {
        // Text slot 393.
        setStringField(393, timesheetApprovalTimesheetFilter);
    }
    
    
    public void setTimesheetDetailsColumnsList(String timesheetDetailsColumnsList)
            throws PhoenixException
    {
        // Text slot 394.
        setStringField(394, timesheetDetailsColumnsList);
    }
    
    
    public void setTimesheetApprovalTimesheetGroupBy(String timesheetApprovalTimesheetGroupBy)
            throws PhoenixException
    {
        // Text slot 395.
        setStringField(395, timesheetApprovalTimesheetGroupBy);
    }
    

    public void setTimesheetApprovalDetailsFilter(String timesheetApprovalDetailsFilter)
            throws PhoenixException
    {
        // Text slot 396.
        setStringField(396, timesheetApprovalDetailsFilter);
    }
    
    
    public void setTimesheetApprovalDetailsGroupBy(String timesheetApprovalDetailsGroupBy)
            throws PhoenixException
    {
        // Text slot 397.
        setStringField(397, timesheetApprovalDetailsGroupBy);
    }
    

    public void setTimesheetListPrintPage(String timesheetListPrintPage)
            throws PhoenixException
    {
        // Text slot 398; the header and footer follow in 399 and 400.
        setStringField(398, timesheetListPrintPage);
    }
    
    
    public void setTimesheetListPrintHeader(String timesheetListPrintHeader)
            throws PhoenixException
    {
        // Text slot 399.
        setStringField(399, timesheetListPrintHeader);
    }
    
    
    public void setTimesheetListPrintFooter(String timesheetListPrintFooter)
            throws PhoenixException
    {
        // Text slot 400.
        setStringField(400, timesheetListPrintFooter);
    }

    
    public void setTimesheetDetailsPrintPage(String timesheetDetailsPrintPage)
            throws PhoenixException
    {
        // Details print page, header and footer use slots 401 to 403.
        setStringField(401, timesheetDetailsPrintPage);
    }
    
    
    public void setTimesheetDetailsPrintHeader(String timesheetDetailsPrintHeader)
            throws PhoenixException
    {
        // Text slot 402.
        setStringField(402, timesheetDetailsPrintHeader);
    }
    
    
    public void setTimesheetDetailsPrintFooter(String timesheetDetailsPrintFooter)
            throws PhoenixException
    {
        // Text slot 403.
        setStringField(403, timesheetDetailsPrintFooter);
    }    
    
    
    public void setTimesheetApprovalTimesheetSortBy(String timesheetApprovalTimesheetSortBy)
            throws PhoenixException
    {
        // Text slot 404.
        setStringField(404, timesheetApprovalTimesheetSortBy);
    }

    
    public void setTimesheetApprovalTimesheetSortOrder(String timesheetApprovalTimesheetSortOrder)
            throws PhoenixException
    {
        // A sort order kept as plain text, not the SortOrder enum, so no membership check applies.
        setStringField(405, timesheetApprovalTimesheetSortOrder);
    }

    
    public void setTimesheetApprovalDetailsSortBy(String timesheetApprovalDetailsSortBy)
            throws PhoenixException
    {
        // Text slot 406.
        setStringField(406, timesheetApprovalDetailsSortBy);
    }

    
    public void setTimesheetApprovalDetailsSortOrder(String timesheetApprovalDetailsSortOrder)
            throws PhoenixException
    {
        // Also plain text rather than SortOrder.
        setStringField(407, timesheetApprovalDetailsSortOrder);
    }
    
    
    public void setTimesheetApprovalTimesheetFilterGroups(String timesheetApprovalTimesheetFilterGroups)
            throws PhoenixException
    {
        // Text slot 408.
        setStringField(408, timesheetApprovalTimesheetFilterGroups);
    }

    
    public void setTimesheetApprovalDetailsFilterGroups(String timesheetApprovalDetailsFilterGroups)
            throws PhoenixException
    {
        // Text slot 409.
        setStringField(409, timesheetApprovalDetailsFilterGroups);
    }

    
    public void setTimesheetApprovalDividerLocation(String timesheetApprovalDividerLocation)
            throws PhoenixException
    {
        // A location kept as text; no numeric parsing is done here.
        setStringField(410, timesheetApprovalDividerLocation);
    }

    
    public void setTimesheetApprovalVerticalDividerLocation(String timesheetApprovalVerticalDividerLocation)
            throws PhoenixException
    {
        // Text slot 411, the last of the timesheet group.
        setStringField(411, timesheetApprovalVerticalDividerLocation);
    }
    
    
    public void setLastSelectedGrouping(String lastSelectedGrouping) 
            throws PhoenixException
    {
        // Text slot 412.
        setStringField(412, lastSelectedGrouping);
    }
    
    
    public void setLastSelectedViewId(String lastSelectedViewId) 
            throws PhoenixException
    {
        // View id kept as a String in slot 413.
        setStringField(413, lastSelectedViewId);
    }
    
    
    public void setLastSearchBy(String lastSearchBy) 
            throws PhoenixException
    {
        // Text slot 414.
        setStringField(414, lastSearchBy);
    }
    
    
    public void setLastDisplayText(String lastDisplayText) 
            throws PhoenixException
    {
        // Text slot 415.
        setStringField(415, lastDisplayText);
    }
    
    
    public void setDisplayToolbarText(boolean displayToolbarText)
            throws PhoenixException
    {
        // Boolean slot 416.
        setBooleanField(416, displayToolbarText);
    }
    
    
    public void setPersonalWorkspaceMigrated(boolean personalWorkspaceMigrated)
            throws PhoenixException
    {
        // Boolean slot 417.
        setBooleanField(417, personalWorkspaceMigrated);
    }
    
    
    public void setCurrentDashboard(String currentDashboard)
            throws PhoenixException
    {
        // Text slot 418; independent of the selected and user dashboard lists.
        setStringField(418, currentDashboard);
    }
    
    
    public void setSelectedDashboards(String selectedDashboards)
            throws PhoenixException
    {
        // Text slot 419.
        setStringField(419, selectedDashboards);
    }
    
    
    public void setUserDashboards(String userDashboards)
            throws PhoenixException
    {
        // Text slot 420.
        setStringField(420, userDashboards);
    }
    
    
    public void setScorecardColumnWidths(String scorecardColumnWidths)
            throws PhoenixException
    {
        // Width list kept as text in slot 421.
        setStringField(421, scorecardColumnWidths);
    }
    
    
    public void setStatisticsColumnWidths(String statisticsColumnWidths)
            throws PhoenixException
    {
        // Text slot 422.
        setStringField(422, statisticsColumnWidths);
    }
    
    
    public void setProjectWorkflowsFilter(String projectWorkflowsFilter)
            throws PhoenixException
    {
        // Text slot 423.
        setStringField(423, projectWorkflowsFilter);
    }
    
    
    public void setDocumentWorkflowsFilter(String documentWorkflowsFilter)
            throws PhoenixException
    {
        // Text slot 424.
        setStringField(424, documentWorkflowsFilter);
    }
    
    
    public void setGlobalSearchFilter(String globalSearchFilter)
            throws PhoenixException
    {
        // Text slot 425; the result limit is the int slot 426.
        setStringField(425, globalSearchFilter);
    }
    
    
    public void setGlobalSearchResultLimit(int globalSearchResultLimit)
            throws PhoenixException
    {
        // Any int is accepted for slot 426.
        setInt(426, globalSearchResultLimit);
    }
    
    
    public void setExpeditionAPIUsername(String expeditionAPIUsername)
            throws PhoenixException
    {
        // Text slot 427.
        setStringField(427, expeditionAPIUsername);
    }
    
    
    public void setExpeditionAPIPasswordType(String expeditionAPIPasswordType)
            throws PhoenixException
    {
        // Text slot 428, stored as given.
        setStringField(428, expeditionAPIPasswordType);
    }
    
    
    public void setRoleLimitOption(RoleLimitOption roleLimitOption)
            throws PhoenixException
    {
        // Refuses null and RoleLimitOption.NULL before writing.
        if (roleLimitOption == null || roleLimitOption == RoleLimitOption.NULL)
            throw new PhoenixException("RoleLimitOption cannot be null.");

        // Stored as text in slot 429; getRoleLimitOption rebuilds it.
        setStringField(429, roleLimitOption.toString());
    }
    
    
    public void setReportingFlag(boolean reportingFlag) 
            throws PhoenixException
    {
        // Boolean slot 430. Slots 431 to 434 are read by the audit getters but have no setters
        // here.
        setBooleanField(430, reportingFlag);
    }


    public void setUpperActualName(String upperActualName) throws PhoenixException
    {
        // Text slot 435. setActualName does not fill it, and no case conversion happens here.
        setStringField(435, upperActualName);
    }


    public void setProjectMRU(String projectMRU) throws PhoenixException
    {
        // Text slot 436.
        setStringField(436, projectMRU);
    }


    public void setMultiProjectMRU(String multiProjectMRU) throws PhoenixException
    {
        // Text slot 437.
        setStringField(437, multiProjectMRU);
    }


    public void setPortfolioMRU(String portfolioMRU) throws PhoenixException
    {
        // Text slot 438.
        setStringField(438, portfolioMRU);
    }


    public void setResourceMRU(String resourceMRU) throws PhoenixException
    {
        // Text slot 439.
        setStringField(439, resourceMRU);
    }


    public void setExternalCRKey(String externalCRKey) throws PhoenixException
    {
        // Text slot 440.
        setStringField(440, externalCRKey);
    }


    public void setFailedLoginCount(int failedLoginCount) throws PhoenixException
    {
        // Writes the count given; it is not incremented here, and any int, including a negative
        // one, is stored in slot 441.
        setInt(441, failedLoginCount);
    }


    public void setSelectedColumns(String selectedColumns) throws PhoenixException
    {
        // Text slot 442.
        setStringField(442, selectedColumns);
    }


    public void setColumnsWidthInfo(String columnsWidthInfo) throws PhoenixException
    {
        // Text slot 443.
        setStringField(443, columnsWidthInfo);
    }


    public void setSelectedPanels(String selectedPanels) throws PhoenixException
    {
        // Text slot 444.
        setStringField(444, selectedPanels);
    }


    public void setProfileName(String profileName) throws PhoenixException
    {
        // Text slot 445, separate from the ObjectId slot set by setProfileId.
        setStringField(445, profileName);
    }


    public void setResourceId(String resourceId) throws PhoenixException
    {
        // A resource id kept as a String in slot 446.
        setStringField(446, resourceId);
    }


    public void setResourceName(String resourceName) throws PhoenixException
    {
        // Text slot 447.
        setStringField(447, resourceName);
    }


    public void setResourceShortName(String resourceShortName) throws PhoenixException
    {
        // Text slot 448.
        setStringField(448, resourceShortName);
    }


    public void setResourceAccessId(String resourceAccessId) throws PhoenixException
    {
        // Text slot 449.
        setStringField(449, resourceAccessId);
    }


    public void setResourceAccessName(String resourceAccessName) throws PhoenixException
    {
        // Text slot 450.
        setStringField(450, resourceAccessName);
    }


    public void setObsNames(String obsNames) throws PhoenixException
    {
        // Text slot 451.
        setStringField(451, obsNames);
    }


    public void setUserLicenses(String userLicenses) throws PhoenixException
    {
        // Slot 452, the highest slot written by this class.
        setStringField(452, userLicenses);
    }
    

    public boolean getOverrideFlag() throws PhoenixException
    {
        // Reads the slot that setOverrideFlag writes; the value comes straight from
        // getBooleanField with no default applied here.
        return getBooleanField(UserDef.ID_OverrideFlag);
    }


    public ObjectId getUserId() throws PhoenixException
    {
        // Returns the ObjectId from getIdField.
        return getIdField(UserDef.ID_UserId);
    }


    public boolean getGlobalFlag() throws PhoenixException
    {
        // Boolean from ID_GlobalFlag.
        return getBooleanField(UserDef.ID_GlobalFlag);
    }


    public EmailType getEmailType() throws PhoenixException
    {
        // Enum getters fetch the stored text first and then convert it; what the lookup returns
        // for unrecognised or missing text is decided by EmailType.getEmailType.
        String sType = getString(UserDef.ID_EmailType);
        return EmailType.getEmailType(sType);
    }


    public String getUserName() throws PhoenixException
    {
        // Returns the stored name text unchanged.
        return getString(UserDef.ID_UserName);
    }


    public EarnedValueDisplayType getEarnedValueDisplayType() throws PhoenixException
    {
        // Raw text for the earned-value display setting.
        String sType = getString(UserDef.ID_EarnedValueDisplayType);
        // Converted by the enum's own static lookup.
        return EarnedValueDisplayType.getEarnedValueDisplayType(sType);
    }


    public SpreadSourceType getSpreadSourceType() throws PhoenixException
    {
        // Raw text for the spread source.
        String sType = getString(UserDef.ID_SpreadSourceType);
        // Converted by SpreadSourceType.getSpreadSourceType.
        return SpreadSourceType.getSpreadSourceType(sType);
    }


    public String getUpperUserName() throws PhoenixException
    {
        // Returns slot ID_UpperUserName as stored; it is not derived from the user name here.
        return getString(UserDef.ID_UpperUserName);
    }


    public ObjectId getProfileId() throws PhoenixException
    {
        // ObjectId for the profile; the profile name is getProfileName at slot 445.
        return getIdField(UserDef.ID_ProfileId);
    }


    public String getEmailServerUserName() throws PhoenixException
    {
        return getString(UserDef.ID_EmailServerUserName);
    }


    public String getOfficePhone() throws PhoenixException
    {
        return getString(UserDef.ID_OfficePhone);
    }


    public String getActualName() throws PhoenixException
    {
        return getString(UserDef.ID_ActualName);
    }


    public String getEmailSendServer() throws PhoenixException
    {
        return getString(UserDef.ID_EmailSendServer);
    }


    public String getEmailAddress() throws PhoenixException
    {
        return getString(UserDef.ID_EmailAddress);
    }


    public String getEmailServerPassword() throws PhoenixException
    {
        // Returns whatever setEmailServerPassword stored, with no decoding in this class.
        return getString(UserDef.ID_EmailServerPassword);
    }


    public String getUserPassword() throws PhoenixException
    {
        // Returns the stored text as is.
        return getString(UserDef.ID_UserPassword);
    }


    public String getOldUserPassword() throws PhoenixException
    {
        // Returns the separate old-password slot.
        return getString(UserDef.ID_OldUserPassword);
    }


    public ObjectId getCurrencyId() throws PhoenixException
    {
        // ObjectId form of the currency.
        return getIdField(UserDef.ID_CurrencyId);
    }


    public ObjectId getUIViewId() throws PhoenixException
    {
        // ObjectId, unlike getActivityViewId, which returns a String.
        return getIdField(UserDef.ID_UIViewId);
    }


    public String getActivityViewId() throws PhoenixException
    {
        return getString(UserDef.ID_ActivityViewId);
    }


    public String getGuid() throws PhoenixException
    {
        return getString(UserDef.ID_Guid);
    }


    public String getCurrencyName() throws PhoenixException
    {
        return getString(UserDef.ID_CurrencyName);
    }


    public String getCurrencyShortName() throws PhoenixException
    {
        // Read-only here: ID_CurrencyShortName has no setter in this class.
        return getString(UserDef.ID_CurrencyShortName);
    }


    public String getCurrencySymbol() throws PhoenixException
    {
        // Also read-only here; no setter writes ID_CurrencySymbol.
        return getString(UserDef.ID_CurrencySymbol);
    }


    public boolean getAllResourceAccessFlag() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_AllResourceAccessFlag);
    }


    public String getPMSettings() throws PhoenixException
    {
        return getString(UserDef.ID_PMSettings);
    }


    public String getUserSet() throws PhoenixException
    {
        return getString(UserDef.ID_UserSet);
    }


    public String getNotificationSettings() throws PhoenixException
    {
        return getString(UserDef.ID_NotificationSettings);
    }


    public boolean getNOTIFICATION_IssueAddedWithPriority() throws PhoenixException
    {
        // Boolean companion of the issue-priority text.
        return getBooleanField(UserDef.ID_NOTIFICATION_IssueAddedWithPriority);
    }


    public String getNOTIFICATION_IssueAddPriority() throws PhoenixException
    {
        // Priority kept as text.
        return getString(UserDef.ID_NOTIFICATION_IssueAddPriority);
    }


    public boolean getNOTIFICATION_IssueAssignedIssueCode() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_IssueAssignedIssueCode);
    }


    public String getNOTIFICATION_IssueAssignedIssueCodeTypeId() throws PhoenixException
    {
        // A String, not an ObjectId.
        return getString(UserDef.ID_NOTIFICATION_IssueAssignedIssueCodeTypeId);
    }


    public String getNOTIFICATION_IssueAssignedIssueCodeId() throws PhoenixException
    {
        return getString(UserDef.ID_NOTIFICATION_IssueAssignedIssueCodeId);
    }


    public boolean getNOTIFICATION_IssueModified() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_IssueModified);
    }


    public boolean getNOTIFICATION_IssueHaveProjectAccessRights() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_IssueHaveProjectAccessRights);
    }


    public boolean getNOTIFICATION_IssueHaveIssueAccessRights() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_IssueHaveIssueAccessRights);
    }


    public boolean getNOTIFICATION_IssueAmProjectOwner() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_IssueAmProjectOwner);
    }


    public boolean getNOTIFICATION_IssueAmIssueOwner() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_IssueAmIssueOwner);
    }


    public boolean getNOTIFICATION_IssueAmAssignedRsrcToActivity() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_IssueAmAssignedRsrcToActivity);
    }


    public boolean getNOTIFICATION_IssuesBeenInvitedToWorkgroup() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_IssuesBeenInvitedToWorkgroup);
    }


    public boolean getNOTIFICATION_EventsEventAdded() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_EventsEventAdded);
    }


    public boolean getNOTIFICATION_EventsEventModified() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_EventsEventModified);
    }


    public boolean getNOTIFICATION_EventsHaveProjectAccessRights() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_EventsHaveProjectAccessRights);
    }


    public boolean getNOTIFICATION_EventsAmProjectOwner() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_EventsAmProjectOwner);
    }


    public boolean getNOTIFICATION_EventsAmAssignedAsProjectRsrc() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_EventsAmAssignedAsProjectRsrc);
    }


    public boolean getNOTIFICATION_EventsBeenInvitedToProject() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_EventsBeenInvitedToProject);
    }


    public boolean getNOTIFICATION_EventsAmAssignedAsActivityRsrc() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_EventsAmAssignedAsActivityRsrc);
    }


    public boolean getNOTIFICATION_EventsBeenInvitedToWorkgroup() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_EventsBeenInvitedToWorkgroup);
    }


    public boolean getNOTIFICATION_EventsForActivityBeenInvitedToWorkgroup() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup);
    }


    public boolean getNOTIFICATION_InitiationProjectInitiation() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_InitiationProjectInitiation);
    }


    public boolean getNOTIFICATION_InvitationInvitedToProject() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_InvitationInvitedToProject);
    }


    public boolean getNOTIFICATION_InvitationInvitedToWorkgroup() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_NOTIFICATION_InvitationInvitedToWorkgroup);
    }


    public String getPhoenixWebSettings() throws PhoenixException
    {
        return getString(UserDef.ID_PhoenixWebSettings);
    }


    public UnitType getSmallScaleUnitType() throws PhoenixException
    {
        // Raw text for the small-scale unit.
        String sType = getString(UserDef.ID_SmallScaleUnitType);
        // Converted by UnitType.getUnitType, the same lookup the duration and resource-planning
        // unit getters use.
        return UnitType.getUnitType(sType);
    }


    public boolean getSmallScaleUseFraction() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_SmallScaleUseFraction);
    }


    public boolean getShowTimeUnit() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowTimeUnit);
    }


    public DecimalCount getSmallScaleDecimalCount() throws PhoenixException
    {
        // Raw text for the small-scale decimals.
        String sType = getString(UserDef.ID_SmallScaleDecimalCount);
        // Converted by DecimalCount.getDecimalCount.
        return DecimalCount.getDecimalCount(sType);
    }


    public boolean getShowSmallScaleUnit() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowSmallScaleUnit);
    }


    public UnitType getDurationUnitType() throws PhoenixException
    {
        // Raw text for the duration unit.
        String sType = getString(UserDef.ID_DurationUnitType);
        // Converted by UnitType.getUnitType.
        return UnitType.getUnitType(sType);
    }


    public boolean getDurationUseFraction() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_DurationUseFraction);
    }


    public DecimalCount getDurationDecimalCount() throws PhoenixException
    {
        // Raw text for the duration decimals.
        String sType = getString(UserDef.ID_DurationDecimalCount);
        // Converted by DecimalCount.getDecimalCount.
        return DecimalCount.getDecimalCount(sType);
    }


    public boolean getShowDurationTimeUnit() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowDurationTimeUnit);
    }


    public boolean getUnitsPerTimeShowAsPercentage() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_UnitsPerTimeShowAsPercentage);
    }


    public DateFormatType getDateFormatType() throws PhoenixException
    {
        // Raw text for the date format.
        String sType = getString(UserDef.ID_DateFormatType);
        // Converted by DateFormatType.getDateFormatType.
        return DateFormatType.getDateFormatType(sType);
    }


    public DateTimeFormatType getDateTimeFormatType() throws PhoenixException
    {
        // Raw text for the date-time format.
        String sType = getString(UserDef.ID_DateTimeFormatType);
        // Converted by DateTimeFormatType.getDateTimeFormatType.
        return DateTimeFormatType.getDateTimeFormatType(sType);
    }


    public boolean getDateShowMinutes() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_DateShowMinutes);
    }


    public boolean getDateShowFourDigitYear() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_DateShowFourDigitYear);
    }


    public boolean getDateUseMonthName() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_DateUseMonthName);
    }


    public boolean getDateUseLeadingZero() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_DateUseLeadingZero);
    }


    public DateSeparator getDateSeparator() throws PhoenixException
    {
        // Raw text for the separator.
        String sType = getString(UserDef.ID_DateSeparator);
        // Converted by DateSeparator.getDateSeparator.
        return DateSeparator.getDateSeparator(sType);
    }


    public boolean getCurrencyShowSymbol() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_CurrencyShowSymbol);
    }


    public boolean getCurrencyShowDecimals() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_CurrencyShowDecimals);
    }


    public ResourceOpenProjectsType getResourceOpenProjectsType() throws PhoenixException
    {
        // Raw text for the open-projects type.
        String sType = getString(UserDef.ID_ResourceOpenProjectsType);
        // Converted by ResourceOpenProjectsType.getResourceOpenProjectsType.
        return ResourceOpenProjectsType.getResourceOpenProjectsType(sType);
    }


    public String getResourceOpenProjectsPriority() throws PhoenixException
    {
        // Priority text, returned unconverted.
        return getString(UserDef.ID_ResourceOpenProjectsPriority);
    }


    public ResourceRemainSpreadType getResourceRemainSpreadType() throws PhoenixException
    {
        // Raw text for the remaining-spread type.
        String sType = getString(UserDef.ID_ResourceRemainSpreadType);
        // Converted by ResourceRemainSpreadType.getResourceRemainSpreadType.
        return ResourceRemainSpreadType.getResourceRemainSpreadType(sType);
    }


    public String getResourceSpreadDateUnit() throws PhoenixException
    {
        return getString(UserDef.ID_ResourceSpreadDateUnit);
    }


    public String getViewCurrencyIndex() throws PhoenixException
    {
        return getString(UserDef.ID_ViewCurrencyIndex);
    }


    public boolean getRespectActivityDurationType() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_RespectActivityDurationType);
    }


    public int getCompMilestonesDaysBeforeNow() throws PhoenixException
    {
        // The int from getInt, returned as stored.
        return getInt(UserDef.ID_CompMilestonesDaysBeforeNow);
    }


    public int getUnCompMilestonesDaysAfterNow() throws PhoenixException
    {
        return getInt(UserDef.ID_UnCompMilestonesDaysAfterNow);
    }


    public GraphicSize getGraphicSize() throws PhoenixException
    {
        // Raw text for the graphic size.
        String sType = getString(UserDef.ID_GraphicSize);
        // Converted by GraphicSize.getGraphicSize.
        return GraphicSize.getGraphicSize(sType);
    }


    public int getNumberRowsInTable() throws PhoenixException
    {
        // The row count as stored, with no clamping here.
        return getInt(UserDef.ID_NumberRowsInTable);
    }


    public boolean getResourceEmailAlert() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ResourceEmailAlert);
    }


    public boolean getPromptSendEmail() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_PromptSendEmail);
    }


    public int getMaxRowsInTrees() throws PhoenixException
    {
        return getInt(UserDef.ID_MaxRowsInTrees);
    }


    public String getTimeSheetURL() throws PhoenixException
    {
        return getString(UserDef.ID_TimeSheetURL);
    }


    public String getAlertsScheme() throws PhoenixException
    {
        return getString(UserDef.ID_AlertsScheme);
    }


    public String getStyleSheet() throws PhoenixException
    {
        return getString(UserDef.ID_StyleSheet);
    }


    public String getMemoTypes() throws PhoenixException
    {
        return getString(UserDef.ID_MemoTypes);
    }


    public String getHealthUnits() throws PhoenixException
    {
        return getString(UserDef.ID_HealthUnits);
    }


    public String getHomePortfolioId() throws PhoenixException
    {
        return getString(UserDef.ID_HomePortfolioId);
    }


    public String getPortfolioOrganizeBy() throws PhoenixException
    {
        return getString(UserDef.ID_PortfolioOrganizeBy);
    }


    public String getOrderProjectsBy() throws PhoenixException
    {
        return getString(UserDef.ID_OrderProjectsBy);
    }


    public String getMyLinks() throws PhoenixException
    {
        return getString(UserDef.ID_MyLinks);
    }


    public String getPerfLinks() throws PhoenixException
    {
        return getString(UserDef.ID_PerfLinks);
    }


    public String getActivityColumnInfo() throws PhoenixException
    {
        return getString(UserDef.ID_ActivityColumnInfo);
    }


    public String getPortfolioActivityColumnInfo() throws PhoenixException
    {
        return getString(UserDef.ID_PortfolioActivityColumnInfo);
    }


    public String getPortfolioAssignmentColumnInfo() throws PhoenixException
    {
        return getString(UserDef.ID_PortfolioAssignmentColumnInfo);
    }


    public String getProjectUDFColumnInfo() throws PhoenixException
    {
        return getString(UserDef.ID_ProjectUDFColumnInfo);
    }


    public String getResourceUDFColumnInfo() throws PhoenixException
    {
        return getString(UserDef.ID_ResourceUDFColumnInfo);
    }


    public String getActivityStepsUDFColumnInfo() throws PhoenixException
    {
        return getString(UserDef.ID_ActivityStepsUDFColumnInfo);
    }


    public String getIssuesUDFColumnInfo() throws PhoenixException
    {
        return getString(UserDef.ID_IssuesUDFColumnInfo);
    }


    public String getRisksColumnInfo() throws PhoenixException
    {
        return getString(UserDef.ID_RisksColumnInfo);
    }


    public String getRisksDisplay() throws PhoenixException
    {
        return getString(UserDef.ID_RisksDisplay);
    }


    public String getAssignmentColumnInfo() throws PhoenixException
    {
        return getString(UserDef.ID_AssignmentColumnInfo);
    }


    public String getActivityExpenseColumnInfo() throws PhoenixException
    {
        return getString(UserDef.ID_ActivityExpenseColumnInfo);
    }


    public String getWbsUDFColumnInfo() throws PhoenixException
    {
        return getString(UserDef.ID_WbsUDFColumnInfo);
    }


    public String getActivityUDFColumnInfo() throws PhoenixException
    {
        return getString(UserDef.ID_ActivityUDFColumnInfo);
    }


    public String getProjectsLastProject() throws PhoenixException
    {
        return getString(UserDef.ID_ProjectsLastProject);
    }


    public String getProjectsLastProjectId() throws PhoenixException
    {
        return getString(UserDef.ID_ProjectsLastProjectId);
    }


    public String getResourcePlanningWorksheetID() throws PhoenixException
    {
        return getString(UserDef.ID_ResourcePlanningWorksheetID);
    }


    public String getResourcePlanningWorksheetIDType() throws PhoenixException
    {
        return getString(UserDef.ID_ResourcePlanningWorksheetIDType);
    }


    public String getResourcePlanningWorksheetDate() throws PhoenixException
    {
        return getString(UserDef.ID_ResourcePlanningWorksheetDate);
    }


    public UnitType getRPUnitType() throws PhoenixException
    {
        // Raw text for the resource-planning unit.
        String sType = getString(UserDef.ID_RPUnitType);
        // Converted by UnitType.getUnitType.
        return UnitType.getUnitType(sType);
    }


    public Timescale getRPTimescaleType() throws PhoenixException
    {
        // Raw text for the resource-planning timescale.
        String sType = getString(UserDef.ID_RPTimescaleType);
        // Converted by Timescale.getTimescale.
        return Timescale.getTimescale(sType);
    }


    public DecimalCount getResourcePlanningDecimalCount() throws PhoenixException
    {
        // Raw text for the resource-planning decimals.
        String sType = getString(UserDef.ID_ResourcePlanningDecimalCount);
        // Converted by DecimalCount.getDecimalCount.
        return DecimalCount.getDecimalCount(sType);
    }


    public boolean getResourcePlanningShowAvailability() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ResourcePlanningShowAvailability);
    }


    public boolean getResourcePlanningHideWBSifEmpty() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ResourcePlanningHideWBSifEmpty);
    }


    public boolean getResourcePlanningHideOtherAssignments() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ResourcePlanningHideOtherAssignments);
    }


    public boolean getResourcePlanningAutoSummarizeProjects() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ResourcePlanningAutoSummarizeProjects);
    }


    public String getResourcePlanningSelectedColumnInfo() throws PhoenixException
    {
        return getString(UserDef.ID_ResourcePlanningSelectedColumnInfo);
    }


    public boolean getResourcePlanningShowOpenRoles() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ResourcePlanningShowOpenRoles);
    }


    public boolean getShowProjectSummary() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowProjectSummary);
    }


    public boolean getShowProjectHealth() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowProjectHealth);
    }


    public boolean getShowProjectPerformance() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowProjectPerformance);
    }


    public String getProjectPerfType() throws PhoenixException
    {
        return getString(UserDef.ID_ProjectPerfType);
    }


    public boolean getShowOverAllocatedResources() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowOverAllocatedResources);
    }


    public boolean getShowCriticalPathActivities() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowCriticalPathActivities);
    }


    public boolean getShowProjectMilestones() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowProjectMilestones);
    }


    public boolean getShowCritPathLateActivities() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowCritPathLateActivities);
    }


    public boolean getShowUpcomingActivities() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowUpcomingActivities);
    }


    public int getUpcomingActivityInDays() throws PhoenixException
    {
        // The upcoming-activity day count as an int.
        return getInt(UserDef.ID_UpcomingActivityInDays);
    }


    public boolean getShowActivityFinishingSoon() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowActivityFinishingSoon);
    }


    public boolean getShowPMIssues() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowPMIssues);
    }


    public boolean getShowPMRisks() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowPMRisks);
    }


    public boolean getShowPMDocuments() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowPMDocuments);
    }


    public String getActivityFinishingInDays() throws PhoenixException
    {
        // Returned as a String, not an int, matching its setter.
        return getString(UserDef.ID_ActivityFinishingInDays);
    }


    public int getProjectMaxRows() throws PhoenixException
    {
        return getInt(UserDef.ID_ProjectMaxRows);
    }


    public boolean getShowCompletedActivities() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowCompletedActivities);
    }


    public String getActivitySpreadDetailsView() throws PhoenixException
    {
        return getString(UserDef.ID_ActivitySpreadDetailsView);
    }


    public ActivityFilterType getActivityFilterType() throws PhoenixException
    {
        // Raw text for the activity filter type.
        String sType = getString(UserDef.ID_ActivityFilterType);
        // Converted by ActivityFilterType.getActivityFilterType.
        return ActivityFilterType.getActivityFilterType(sType);
    }


    public int getActivityMaxRows() throws PhoenixException
    {
        return getInt(UserDef.ID_ActivityMaxRows);
    }


    public String getActivitySortType() throws PhoenixException
    {
        return getString(UserDef.ID_ActivitySortType);
    }


    public SortOrder getActivitySortOrder() throws PhoenixException
    {
        // Raw text for the activity sort order.
        String sType = getString(UserDef.ID_ActivitySortOrder);
        // Converted by SortOrder.getSortOrder.
        return SortOrder.getSortOrder(sType);
    }


    public String getActivityListDetailsView() throws PhoenixException
    {
        return getString(UserDef.ID_ActivityListDetailsView);
    }


    public boolean getRsrcStaffShowRsrcAssignments() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_RsrcStaffShowRsrcAssignments);
    }


    public int getRsrcStaffItemCount() throws PhoenixException
    {
        return getInt(UserDef.ID_RsrcStaffItemCount);
    }


    public RateSourcePreference getRateSourcePreference() throws PhoenixException
    {
        // Raw text for the rate source.
        String sType = getString(UserDef.ID_RateSourcePreference);
        // Converted by RateSourcePreference.getRateSourcePreference.
        return RateSourcePreference.getRateSourcePreference(sType);
    }


    public AssignmentStaffingPreference getAssignmentStaffingPreference() throws PhoenixException
    {
        // Raw text for the staffing preference.
        String sType = getString(UserDef.ID_AssignmentStaffingPreference);
        // Converted by AssignmentStaffingPreference.getAssignmentStaffingPreference.
        return AssignmentStaffingPreference.getAssignmentStaffingPreference(sType);
    }


    public boolean getRsrcStaffShowNotebook() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_RsrcStaffShowNotebook);
    }


    public boolean getRsrcStaffShowSteps() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_RsrcStaffShowSteps);
    }


    public boolean getRsrcStaffAutoSummarizeProj() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_RsrcStaffAutoSummarizeProj);
    }


    public String getActivityCodes() throws PhoenixException
    {
        return getString(UserDef.ID_ActivityCodes);
    }


    public String getActivityCodeNames() throws PhoenixException
    {
        // Read-only here: ID_ActivityCodeNames is never written by this class, so setActivityCodes
        // does not update it.
        return getString(UserDef.ID_ActivityCodeNames);
    }


    public String getActivityHierarchyDetailsView() throws PhoenixException
    {
        return getString(UserDef.ID_ActivityHierarchyDetailsView);
    }


    public String getActivityHierarchyLabelType() throws PhoenixException
    {
        return getString(UserDef.ID_ActivityHierarchyLabelType);
    }


    public boolean getShowResourceAssignments() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowResourceAssignments);
    }


    public boolean getShowSteps() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowSteps);
    }


    public boolean getShowPreviousActivities() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowPreviousActivities);
    }


    public boolean getShowExpenses() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowExpenses);
    }


    public boolean getShowNotebook() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowNotebook);
    }


    public boolean getShowActivityDocuments() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowActivityDocuments);
    }


    public ActivityDetailsTab getActivityDetailsTab() throws PhoenixException
    {
        // Raw text for the details tab.
        String sType = getString(UserDef.ID_ActivityDetailsTab);
        // Converted by ActivityDetailsTab.getActivityDetailsTab.
        return ActivityDetailsTab.getActivityDetailsTab(sType);
    }


    public boolean getLevelResourcesDuringScheduling() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_LevelResourcesDuringScheduling);
    }


    public boolean getIgnoreProjectRelationships() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_IgnoreProjectRelationships);
    }


    public boolean getMakeOpenEndedActivityCritical() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_MakeOpenEndedActivityCritical);
    }


    public Duration getCriticalActivityFloatThreshold() throws PhoenixException
    {
        // Returns the Duration through getDuration, with no string step, matching
        // setCriticalActivityFloatThreshold.
        return getDuration(UserDef.ID_CriticalActivityFloatThreshold);
    }


    public ComputeTotalFloatType getComputeTotalFloatType() throws PhoenixException
    {
        // Raw text for the total-float type.
        String sType = getString(UserDef.ID_ComputeTotalFloatType);
        // Converted by ComputeTotalFloatType.getComputeTotalFloatType.
        return ComputeTotalFloatType.getComputeTotalFloatType(sType);
    }


    public boolean getUseExpectedFinishDates() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_UseExpectedFinishDates);
    }


    public String getOutOfSequenceActivityType() throws PhoenixException
    {
        return getString(UserDef.ID_OutOfSequenceActivityType);
    }


    public String getCalculateStartToStartLagFrom() throws PhoenixException
    {
        return getString(UserDef.ID_CalculateStartToStartLagFrom);
    }


    public String getConstraintsOverRelationships() throws PhoenixException
    {
        return getString(UserDef.ID_ConstraintsOverRelationships);
    }


    public DurationType getNewProjectDurationType() throws PhoenixException
    {
        // Raw text for the new-project duration type.
        String sType = getString(UserDef.ID_NewProjectDurationType);
        // Converted by DurationType.getDurationType.
        return DurationType.getDurationType(sType);
    }


    public ROITimescaleType getROITimescaleType() throws PhoenixException
    {
        // Raw text for the ROI timescale.
        String sType = getString(UserDef.ID_ROITimescaleType);
        // Converted by ROITimescaleType.getROITimescaleType.
        return ROITimescaleType.getROITimescaleType(sType);
    }


    public ObjectId getStartFinDatesIndex() throws PhoenixException
    {
        // ObjectId, as its setter stores it.
        return getIdField(UserDef.ID_StartFinDatesIndex);
    }


    public ObjectId getEndFinDatesIndex() throws PhoenixException
    {
        return getIdField(UserDef.ID_EndFinDatesIndex);
    }


    public int getResourceMaxRows() throws PhoenixException
    {
        return getInt(UserDef.ID_ResourceMaxRows);
    }


    public String getCurrentResourceTeam() throws PhoenixException
    {
        return getString(UserDef.ID_CurrentResourceTeam);
    }


    public String getCurrentRoleTeam() throws PhoenixException
    {
        return getString(UserDef.ID_CurrentRoleTeam);
    }


    public ObjectId getCurrentRoleTeamId() throws PhoenixException
    {
        return getIdField(UserDef.ID_CurrentRoleTeamId);
    }


    public String getCurrentRoleTeamName() throws PhoenixException
    {
        return getString(UserDef.ID_CurrentRoleTeamName);
    }


    public String getCurrentProjectPortfolioRM() throws PhoenixException
    {
        return getString(UserDef.ID_CurrentProjectPortfolioRM);
    }


    public ObjectId getCurrentProjectPortfolioIdRM() throws PhoenixException
    {
        return getIdField(UserDef.ID_CurrentProjectPortfolioIdRM);
    }


    public String getCurrentProjectPortfolioNameRM() throws PhoenixException
    {
        return getString(UserDef.ID_CurrentProjectPortfolioNameRM);
    }


    public String getCurrentProjectPortfolio() throws PhoenixException
    {
        return getString(UserDef.ID_CurrentProjectPortfolio);
    }


    public String getCurrentProjectRoleRM() throws PhoenixException
    {
        return getString(UserDef.ID_CurrentProjectRoleRM);
    }


    public String getCurrentProjectCodeRM() throws PhoenixException
    {
        return getString(UserDef.ID_CurrentProjectCodeRM);
    }


    public ObjectId getCurrentProjectCodeIdRM() throws PhoenixException
    {
        return getIdField(UserDef.ID_CurrentProjectCodeIdRM);
    }


    public String getCurrentProjectCodeNameRM() throws PhoenixException
    {
        return getString(UserDef.ID_CurrentProjectCodeNameRM);
    }


    public boolean getShowResourceTeam() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowResourceTeam);
    }


    public boolean getShowTeamSummary() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowTeamSummary);
    }


    public boolean getShowStaffingNeeds() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowStaffingNeeds);
    }


    public String getResourceTeams() throws PhoenixException
    {
        return getString(UserDef.ID_ResourceTeams);
    }


    public String getResourceTeamNames() throws PhoenixException
    {
        // Read-only here; no setter writes ID_ResourceTeamNames.
        return getString(UserDef.ID_ResourceTeamNames);
    }


    public String getRoleTeams() throws PhoenixException
    {
        return getString(UserDef.ID_RoleTeams);
    }


    public String getRoleTeamNames() throws PhoenixException
    {
        // Read-only here; no setter writes ID_RoleTeamNames.
        return getString(UserDef.ID_RoleTeamNames);
    }


    public String getResProjectPortfolios() throws PhoenixException
    {
        return getString(UserDef.ID_ResProjectPortfolios);
    }


    public String getResourceCodes() throws PhoenixException
    {
        return getString(UserDef.ID_ResourceCodes);
    }


    public String getResourceCodeNames() throws PhoenixException
    {
        // Read-only here; no setter writes ID_ResourceCodeNames.
        return getString(UserDef.ID_ResourceCodeNames);
    }


    public boolean getShowPortProjectPerformance() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowPortProjectPerformance);
    }


    public String getPortPerformanceType() throws PhoenixException
    {
        return getString(UserDef.ID_PortPerformanceType);
    }


    public boolean getShowProjectIssues() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowProjectIssues);
    }


    public boolean getShowPARisks() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowPARisks);
    }


    public boolean getShowPortfolioGeneralInfo() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowPortfolioGeneralInfo);
    }


    public boolean getShowPortfolioScheduleInfo() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowPortfolioScheduleInfo);
    }


    public boolean getShowPortfolioEarnedValueInfo() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowPortfolioEarnedValueInfo);
    }


    public boolean getShowPortfolioLaborUnits() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ShowPortfolioLaborUnits);
    }


    public int getPortfolioMaxRows() throws PhoenixException
    {
        return getInt(UserDef.ID_PortfolioMaxRows);
    }


    public String getProjectPortfolios() throws PhoenixException
    {
        return getString(UserDef.ID_ProjectPortfolios);
    }


    public String getProjectPortfolioNames() throws PhoenixException
    {
        // Read-only here; ID_ProjectPortfolioNames has no setter in this class.
        return getString(UserDef.ID_ProjectPortfolioNames);
    }


    public String getProjectCodes() throws PhoenixException
    {
        return getString(UserDef.ID_ProjectCodes);
    }


    public String getProjectCodeNames() throws PhoenixException
    {
        // Read-only here; ID_ProjectCodeNames has no setter.
        return getString(UserDef.ID_ProjectCodeNames);
    }


    public String getEPSNodes() throws PhoenixException
    {
        return getString(UserDef.ID_EPSNodes);
    }


    public String getEPSNodeNames() throws PhoenixException
    {
        // Read-only here; ID_EPSNodeNames has no setter.
        return getString(UserDef.ID_EPSNodeNames);
    }


    public String getPortfolioNotebookTopics() throws PhoenixException
    {
        return getString(UserDef.ID_PortfolioNotebookTopics);
    }


    public String getPortfolioNotebookTopicNames() throws PhoenixException
    {
        // Read-only here; ID_PortfolioNotebookTopicNames has no setter.
        return getString(UserDef.ID_PortfolioNotebookTopicNames);
    }


    public String getFavoriteResourceCodes() throws PhoenixException
    {
        return getString(UserDef.ID_FavoriteResourceCodes);
    }


    public String getFavoriteResourceTeams() throws PhoenixException
    {
        return getString(UserDef.ID_FavoriteResourceTeams);
    }


    public String getFavoriteResourceRoles() throws PhoenixException
    {
        return getString(UserDef.ID_FavoriteResourceRoles);
    }


    public String getFavoriteResourceCodeNames() throws PhoenixException
    {
        // The three favorite Names getters read slots that no setter in this class writes.
        return getString(UserDef.ID_FavoriteResourceCodeNames);
    }


    public String getFavoriteResourceTeamNames() throws PhoenixException
    {
        // Read-only here; no setter writes ID_FavoriteResourceTeamNames.
        return getString(UserDef.ID_FavoriteResourceTeamNames);
    }


    public String getFavoriteResourceRoleNames() throws PhoenixException
    {
        // Read-only here; no setter writes ID_FavoriteResourceRoleNames.
        return getString(UserDef.ID_FavoriteResourceRoleNames);
    }


    public boolean getSpreadShowPerformance() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_SpreadShowPerformance);
    }


    public boolean getSpreadShowLaborUnits() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_SpreadShowLaborUnits);
    }


    public boolean getSpreadShowPeriodValues() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_SpreadShowPeriodValues);
    }


    public Timescale getSpreadTimescale() throws PhoenixException
    {
        // Raw text for the spread timescale.
        String sType = getString(UserDef.ID_SpreadTimescale);
        // Converted by Timescale.getTimescale.
        return Timescale.getTimescale(sType);
    }


    public boolean getHistogramShowPerformance() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_HistogramShowPerformance);
    }


    public boolean getHistogramShowLaborUnits() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_HistogramShowLaborUnits);
    }


    public boolean getHistogramShowCumulativeCurves() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_HistogramShowCumulativeCurves);
    }


    public Timescale getHistogramTimescale() throws PhoenixException
    {
        // Raw text for the histogram timescale.
        String sType = getString(UserDef.ID_HistogramTimescale);
        // Converted by Timescale.getTimescale.
        return Timescale.getTimescale(sType);
    }


    public boolean getRMHistogramUnitsPreference() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_RMHistogramUnitsPreference);
    }


    public boolean getShow3D() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_Show3D);
    }


    public Timescale getRMHistogramTimescalePreference() throws PhoenixException
    {
        // Raw text for the resource-management histogram timescale.
        String sType = getString(UserDef.ID_RMHistogramTimescalePreference);
        // Converted by Timescale.getTimescale.
        return Timescale.getTimescale(sType);
    }


    public ColorTheme getResAnalysisColorPalette() throws PhoenixException
    {
        // Raw text for the resource-analysis palette.
        String sType = getString(UserDef.ID_ResAnalysisColorPalette);
        // Converted by ColorTheme.getColorTheme.
        return ColorTheme.getColorTheme(sType);
    }


    public ChartType getResAnalysisChartType() throws PhoenixException
    {
        // Raw text for the resource-analysis chart type.
        String sType = getString(UserDef.ID_ResAnalysisChartType);
        // Converted by ChartType.getChartType.
        return ChartType.getChartType(sType);
    }


    public String getResAnalysisFilterType() throws PhoenixException
    {
        return getString(UserDef.ID_ResAnalysisFilterType);
    }


    public String getResAnalysisFilterId() throws PhoenixException
    {
        return getString(UserDef.ID_ResAnalysisFilterId);
    }


    public String getResAnalysisGroupType() throws PhoenixException
    {
        return getString(UserDef.ID_ResAnalysisGroupType);
    }


    public String getResAnalysisGroupId() throws PhoenixException
    {
        return getString(UserDef.ID_ResAnalysisGroupId);
    }


    public String getResAnalysisStartDate() throws PhoenixException
    {
        // Date returned as text, unparsed.
        return getString(UserDef.ID_ResAnalysisStartDate);
    }


    public String getResAnalysisFinishDate() throws PhoenixException
    {
        return getString(UserDef.ID_ResAnalysisFinishDate);
    }


    public boolean getResAnalysisUseAllDates() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ResAnalysisUseAllDates);
    }


    public boolean getResAnalysisLimitLine() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ResAnalysisLimitLine);
    }


    public boolean getResAnalysisPlanningLimitLine() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_ResAnalysisPlanningLimitLine);
    }


    public boolean getPMTeamShowAllProjects() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_PMTeamShowAllProjects);
    }


    public boolean getPMTeamSpreadLaborUnits() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_PMTeamSpreadLaborUnits);
    }


    public Timescale getPMTeamSpreadTimescale() throws PhoenixException
    {
        // Raw text for the team spread timescale.
        String sType = getString(UserDef.ID_PMTeamSpreadTimescale);
        // Converted by Timescale.getTimescale.
        return Timescale.getTimescale(sType);
    }


    public boolean getPMTeamLimitLine() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_PMTeamLimitLine);
    }


    public String getDefaultAdministerActivityCodeType() throws PhoenixException
    {
        return getString(UserDef.ID_DefaultAdministerActivityCodeType);
    }


    public String getDefaultCalendarState() throws PhoenixException
    {
        return getString(UserDef.ID_DefaultCalendarState);
    }


    public String getGanttPortletTimeScale() throws PhoenixException
    {
        return getString(UserDef.ID_GanttPortletTimeScale);
    }


    public String getGanttPortletColumns() throws PhoenixException
    {
        return getString(UserDef.ID_GanttPortletColumns);
    }


    public String getGanttPortletActFilterCode() throws PhoenixException
    {
        return getString(UserDef.ID_GanttPortletActFilterCode);
    }


    public String getDefaultStdWorkWeekState() throws PhoenixException
    {
        return getString(UserDef.ID_DefaultStdWorkWeekState);
    }


    public String getDefaultCalendarTab() throws PhoenixException
    {
        return getString(UserDef.ID_DefaultCalendarTab);
    }


    public String getShowRolePlanningLimitLine() throws PhoenixException
    {
        // Returns a String, not a boolean, matching its setter.
        return getString(UserDef.ID_ShowRolePlanningLimitLine);
    }


    public String getShowRoleUsageLimitLine() throws PhoenixException
    {
        return getString(UserDef.ID_ShowRoleUsageLimitLine);
    }


    public boolean getPMTeamPlanningLimitLine() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_PMTeamPlanningLimitLine);
    }


    public int getThreshPerfSchedToDateExcept() throws PhoenixException
    {
        // Schedule thresholds come back as ints; the cost thresholds below come back as
        // ThresholdValue.
        return getInt(UserDef.ID_ThreshPerfSchedToDateExcept);
    }


    public int getThreshPerfSchedToDateWarn() throws PhoenixException
    {
        return getInt(UserDef.ID_ThreshPerfSchedToDateWarn);
    }


    public int getThreshPerfSchedToDateCrit() throws PhoenixException
    {
        return getInt(UserDef.ID_ThreshPerfSchedToDateCrit);
    }


    public ThresholdValue getThreshPerfCostToDateExcept() throws PhoenixException
    {
        // Raw text for the cost threshold.
        String sType = getString(UserDef.ID_ThreshPerfCostToDateExcept);
        // Each ThresholdValue getter converts through ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshPerfCostToDateWarn() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshPerfCostToDateWarn);
        // Same conversion for the warning level.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshPerfCostToDateCrit() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshPerfCostToDateCrit);
        // Same conversion for the critical level.
        return ThresholdValue.getThresholdValue(sType);
    }


    public int getThreshPerfSchedAtCompExcept() throws PhoenixException
    {
        // An int, like the to-date schedule thresholds.
        return getInt(UserDef.ID_ThreshPerfSchedAtCompExcept);
    }


    public int getThreshPerfSchedAtCompWarn() throws PhoenixException
    {
        return getInt(UserDef.ID_ThreshPerfSchedAtCompWarn);
    }


    public int getThreshPerfSchedAtCompCrit() throws PhoenixException
    {
        return getInt(UserDef.ID_ThreshPerfSchedAtCompCrit);
    }


    public ThresholdValue getThreshPerfCostAtCompExcept() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshPerfCostAtCompExcept);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshPerfCostAtCompWarn() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshPerfCostAtCompWarn);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshPerfCostAtCompCrit() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshPerfCostAtCompCrit);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVSchedToDateExcept() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshEVSchedToDateExcept);
        // The earned-value thresholds use the same lookup from here to the TCPI getters.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVSchedToDateWarn() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshEVSchedToDateWarn);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVSchedToDateCrit() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshEVSchedToDateCrit);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVCostToDateExcept() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshEVCostToDateExcept);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVCostToDateWarn() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshEVCostToDateWarn);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVCostToDateCrit() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshEVCostToDateCrit);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVSchedAtCompExcept() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshEVSchedAtCompExcept);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVSchedAtCompWarn() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshEVSchedAtCompWarn);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVSchedAtCompCrit() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshEVSchedAtCompCrit);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVCostAtCompExcept() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshEVCostAtCompExcept);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVCostAtCompWarn() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshEVCostAtCompWarn);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVCostAtCompCrit() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshEVCostAtCompCrit);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexCPIExcept() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshIndexCPIExcept);
        // The CPI index thresholds, converted like the rest.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexCPIWarn() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshIndexCPIWarn);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexCPICrit() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshIndexCPICrit);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexSPIExcept() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshIndexSPIExcept);
        // The SPI index thresholds.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexSPIWarn() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshIndexSPIWarn);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexSPICrit() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshIndexSPICrit);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexTCPIExcept() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshIndexTCPIExcept);
        // The TCPI index thresholds.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexTCPIWarn() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshIndexTCPIWarn);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexTCPICrit() throws PhoenixException
    {
        String sType = getString(UserDef.ID_ThreshIndexTCPICrit);
        // Converted by ThresholdValue.getThresholdValue.
        return ThresholdValue.getThresholdValue(sType);
    }


    public Map<String, String> getBaselineProjectIdMap() throws PhoenixException
    {
        // Returns the map from getMapField; whether it is a copy or the live map is decided in the
        // base class.
        return getMapField(UserDef.ID_BaselineProjectIdMap);
    }


    public Map<String, String> getBaselineProjectIdMap2() throws PhoenixException
    {
        // The second baseline map slot.
        return getMapField(UserDef.ID_BaselineProjectIdMap2);
    }


    public Map<String, String> getBaselineProjectIdMap3() throws PhoenixException
    {
        // The third baseline map slot.
        return getMapField(UserDef.ID_BaselineProjectIdMap3);
    }


    public Map<String, String> getAlteredPrimaryBaselines() throws PhoenixException
    {
        // Map slot ID_AlteredPrimaryBaselines.
        return getMapField(UserDef.ID_AlteredPrimaryBaselines);
    }


    public Map<String, String> getAlteredSecondaryBaselines() throws PhoenixException
    {
        return getMapField(UserDef.ID_AlteredSecondaryBaselines);
    }


    public Map<String, String> getAlteredTertiaryBaselines() throws PhoenixException
    {
        return getMapField(UserDef.ID_AlteredTertiaryBaselines);
    }


    public String getTSACustViewSumDetails() throws PhoenixException
    {
        return getString(UserDef.ID_TSACustViewSumDetails);
    }


    public boolean getHasTSApprovalPermission() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_HasTSApprovalPermission);
    }


    public boolean getIsResourceManager() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_IsResourceManager);
    }


    public boolean getIsProjectManager() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_IsProjectManager);
    }


    public String getPMProjectIds() throws PhoenixException
    {
        return getString(UserDef.ID_PMProjectIds);
    }


    public boolean getIsWbsLevelPM() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_IsWbsLevelPM);
    }


    public String getPMWbsIds() throws PhoenixException
    {
        return getString(UserDef.ID_PMWbsIds);
    }


    public boolean getIsSuperAdmin() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_IsSuperAdmin);
    }


    public boolean getIsAdminSuperUser() throws PhoenixException
    {
        return getBooleanField(UserDef.ID_IsAdminSuperUser);
    }


    public boolean getProjectPreferencesMigrated() throws PhoenixException
    {
        // Reads literal slot 306, the same number its setter writes.
        return getBooleanField(306);
    }


    public boolean getShowActHierGeneralTab() throws PhoenixException
    {
        // Flag slot 307; its sequence is read by the next getter from 308.
        return getBooleanField(307);
    }


    public int getShowActHierGeneralTabSeq() throws PhoenixException
    {
        // The int from slot 308, with no ordering applied here.
        return getInt(308);
    }


    public boolean getShowActHierStepsTab() throws PhoenixException
    {
        return getBooleanField(309);
    }


    public int getShowActHierStepsTabSeq() throws PhoenixException
    {
        return getInt(310);
    }


    public boolean getShowActHierStatusTab() throws PhoenixException
    {
        return getBooleanField(311);
    }


    public int getShowActHierStatusTabSeq() throws PhoenixException
    {
        return getInt(312);
    }


    public boolean getShowActHierResourcesTab() throws PhoenixException
    {
        return getBooleanField(313);
    }


    public int getShowActHierResourcesTabSeq() throws PhoenixException
    {
        return getInt(314);
    }


    public boolean getShowActHierNotebookTab() throws PhoenixException
    {
        return getBooleanField(315);
    }


    public int getShowActHierNotebookTabSeq() throws PhoenixException
    {
        return getInt(316);
    }


    public boolean getShowActHierRelationshipsTab() throws PhoenixException
    {
        return getBooleanField(317);
    }


    public int getShowActHierRelationshipsTabSeq() throws PhoenixException
    {
        return getInt(318);
    }


    public boolean getShowActHierCodesTab() throws PhoenixException
    {
        return getBooleanField(319);
    }


    public int getShowActHierCodesTabSeq() throws PhoenixException
    {
        return getInt(320);
    }


    public boolean getShowActHierExpensesTab() throws PhoenixException
    {
        return getBooleanField(321);
    }


    public int getShowActHierExpensesTabSeq() throws PhoenixException
    {
        return getInt(322);
    }


    public boolean getShowActHierDocsTab() throws PhoenixException
    {
        return getBooleanField(323);
    }


    public int getShowActHierDocsTabSeq() throws PhoenixException
    {
        return getInt(324);
    }


    public boolean getShowActHierUserDefTab() throws PhoenixException
    {
        return getBooleanField(325);
    }


    public int getShowActHierUserDefTabSeq() throws PhoenixException
    {
        return getInt(326);
    }


    public boolean getProjectDetailsGeneralSubTab() throws PhoenixException
    {
        // First of the project-detail sub-tab flags, slot 327.
        return getBooleanField(327);
    }


    public int getProjectDetailsGeneralSubTabSeq() throws PhoenixException
    {
        // Sequence slot 328.
        return getInt(328);
    }


    public boolean getProjectDetailsROISubTab() throws PhoenixException
    {
        return getBooleanField(329);
    }


    public int getProjectDetailsROISubTabSeq() throws PhoenixException
    {
        return getInt(330);
    }


    public boolean getProjectDetailsNotebookSubTab() throws PhoenixException
    {
        return getBooleanField(331);
    }


    public int getProjectDetailsNotebookSubTabSeq() throws PhoenixException
    {
        return getInt(332);
    }


    public boolean getProjectDetailsFundingSubTab() throws PhoenixException
    {
        return getBooleanField(333);
    }


    public int getProjectDetailsFundingSubTabSeq() throws PhoenixException
    {
        return getInt(334);
    }


    public boolean getProjectDetailsCodesSubTab() throws PhoenixException
    {
        return getBooleanField(335);
    }


    public int getProjectDetailsCodesSubTabSeq() throws PhoenixException
    {
        return getInt(336);
    }


    public boolean getProjectDetailsSettingsSubTab() throws PhoenixException
    {
        return getBooleanField(337);
    }


    public int getProjectDetailsSettingsSubTabSeq() throws PhoenixException
    {
        return getInt(338);
    }


    public boolean getProjectDetailsUserDefSubTab() throws PhoenixException
    {
        return getBooleanField(339);
    }


    public int getProjectDetailsUserDefSubTabSeq() throws PhoenixException
    {
        return getInt(340);
    }


    @Override
    public SearchTemplate getSearchTemplate(int index) throws PhoenixException
    {
        // Reads one element of the search-template list in slot 341 by index; the bounds rules are
        // those of getSearchTemplateElement.
        return getSearchTemplateElement(341, index);
    }
    
    
    public String getSearchTemplateCount() throws PhoenixException
    {
        // Slot 342 is returned as a String, not an int, and no setter in this class writes it.
        return getString(342);
    }
    
    
    public boolean getScoreUseSelectProjCode() throws PhoenixException
    {
        return getBooleanField(343);
    }
    
    
    public int getThresholdProjScoreHigh() throws PhoenixException
    {
        // Int slot 344.
        return getInt(344);
    }
    
    
    public int getThresholdProjScoreMedium() throws PhoenixException
    {
        // Int slot 345.
        return getInt(345);
    }
    
    
    public String getProjectScoreCodeList() throws PhoenixException
    {
        return getString(346);
    }
    
    
    public boolean getProjectIssuesShowChartView() throws PhoenixException
    {
        return getBooleanField(347);
    }
    
    
    public ColorTheme getProjectIssuesColorPalette() throws PhoenixException
    {
        // Raw text from literal slot 348.
        String sType = getString(348);
        // Converted by ColorTheme.getColorTheme.
        return ColorTheme.getColorTheme(sType);
    }
    
    
    public ChartType getProjectIssuesChartType() throws PhoenixException
    {
        // Raw text from slot 349.
        String sType = getString(349);
        // Converted by ChartType.getChartType.
        return ChartType.getChartType(sType);
    }
    
    
    public boolean getPortfolioIssuesShowChartView() throws PhoenixException
    {
        return getBooleanField(350);
    }
    
    
    public ColorTheme getPortfolioIssuesColorPalette() throws PhoenixException
    {
        // Raw text from slot 351.
        String sType = getString(351);
        // Converted by ColorTheme.getColorTheme.
        return ColorTheme.getColorTheme(sType);
    }
    
    
    public ChartType getPortfolioIssuesChartType() throws PhoenixException
    {
        // Raw text from slot 352.
        String sType = getString(352);
        // Converted by ChartType.getChartType.
        return ChartType.getChartType(sType);
    }
    
    
    public String getHiddenToolbarItemsActivities() throws PhoenixException
    {
        return getString(353);
    }

    
    public boolean getUseExistingDataDatePref() throws PhoenixException
    {
        return getBooleanField(354);
    }
    
    
    public String getPortfolioIssuesSortBy() throws PhoenixException
    {
        return getString(355);
    }


    public SortOrder getPortfolioIssuesSortOrder() throws PhoenixException
    {
        // Raw text from slot 356.
        String sType = getString(356);
        // Converted by SortOrder.getSortOrder; a SortOrder.NULL value stored by the unguarded
        // setter is looked up like any other text.
        return SortOrder.getSortOrder(sType);
    }


    public boolean getPortfolioIssuesShowTitle() throws PhoenixException
    {
        return getBooleanField(357);
    }


    public boolean getPortfolioIssuesShowRollups() throws PhoenixException
    {
        return getBooleanField(358);
    }


    public boolean getPortfolioIssuesShowCodeValue() throws PhoenixException
    {
        return getBooleanField(359);
    }


    public boolean getPortfolioIssuesShowCodeDesc() throws PhoenixException
    {
        return getBooleanField(360);
    }


    public boolean getPortfolioIssuesHideBandIfEmpty() throws PhoenixException
    {
        return getBooleanField(361);
    }


    public String getPortfolioIssueGroups() throws PhoenixException
    {
        return getString(362);
    }


    public Filter getPortfolioIssuesFilter() throws PhoenixException
    {
        // Filter from slot 363 through getFilterField.
        return getFilterField(363);
    }


    public String getPortfolioIssuesFilterDescription() throws PhoenixException
    {
        return getString(364);
    }


    public String getPMIssuesSortBy() throws PhoenixException
    {
        return getString(365);
    }


    public SortOrder getPMIssuesSortOrder() throws PhoenixException
    {
        // Raw text from slot 366.
        String sType = getString(366);
        // Converted by SortOrder.getSortOrder.
        return SortOrder.getSortOrder(sType);
    }


    public boolean getPMIssuesShowTitle() throws PhoenixException
    {
        return getBooleanField(367);
    }


    public boolean getPMIssuesShowRollups() throws PhoenixException
    {
        return getBooleanField(368);
    }


    public boolean getPMIssuesShowCodeValue() throws PhoenixException
    {
        return getBooleanField(369);
    }


    public boolean getPMIssuesShowCodeDesc() throws PhoenixException
    {
        return getBooleanField(370);
    }


    public boolean getPMIssuesHideBandIfEmpty() throws PhoenixException
    {
        return getBooleanField(371);
    }


    public String getPMIssueGroups() throws PhoenixException
    {
        return getString(372);
    }


    public Filter getPMIssuesFilter() throws PhoenixException
    {
        // Filter from slot 373.
        return getFilterField(373);
    }


    public String getPMIssuesFilterDescription() throws PhoenixException
    {
        return getString(374);
    }


    public String getPMActListSortBy() throws PhoenixException
    {
        return getString(375);
    }


    public SortOrder getPMActListSortOrder() throws PhoenixException
    {
        // Raw text from slot 376.
        String sType = getString(376);
        // Converted by SortOrder.getSortOrder.
        return SortOrder.getSortOrder(sType);
    }


    public String getPMActListFirstColumn() throws PhoenixException
    {
        return getString(377);
    }


    public boolean getPMActListShowTitle() throws PhoenixException
    {
        return getBooleanField(378);
    }


    public boolean getPMActListShowRollups() throws PhoenixException
    {
        return getBooleanField(379);
    }


    public boolean getPMActListShowCodeValue() throws PhoenixException
    {
        return getBooleanField(380);
    }


    public boolean getPMActListShowCodeDesc() throws PhoenixException
    {
        return getBooleanField(381);
    }


    public boolean getPMActListHideBandIfEmpty() throws PhoenixException
    {
        return getBooleanField(382);
    }


    public String getPMActListGroups() throws PhoenixException
    {
        return getString(383);
    }


    public Filter getPMActListFilter() throws PhoenixException
    {
        // Filter from slot 384.
        return getFilterField(384);
    }


    public String getPMActListFilterDescription() throws PhoenixException
    {
        return getString(385);
    }
    
    
    public String getPortfolioAnalysisData()
            throws PhoenixException
    {
        return getString(386);
    }    
   
    
    public String getCapacityPlanningLastContextMode()
            throws PhoenixException
    {
        return getString(387);
    }
    

    public String getCapacityPlanningLastContextId()
            throws PhoenixException
    {
        return getString(388);
    }
    
    
    public String getCapacityPlanningLastScenarioId()
            throws PhoenixException
    {
        return getString(389);
    }
    
    
    public String getTimesheetApprovalApprovingAs()
            throws PhoenixException
    {
        return getString(390);
    }
    
    
    public String getTimesheetApprovalLastPeriodId()
            throws PhoenixException
    {
        return getString(391);
    }
    
    
    public String getTimesheetColumnsList()
            throws PhoenixException
    {
        return getString(392);
    }
    
    
    public String getTimesheetApprovalTimesheetFilter()
            throws PhoenixException
    {
        return getString(393);
    }
    
    
    public String getTimesheetDetailsColumnsList()
            throws PhoenixException
    {
        return getString(394);
    }
    
    
    public String getTimesheetApprovalTimesheetGroupBy()
            throws PhoenixException
    {
        return getString(395);
    }
    

    public String getTimesheetApprovalDetailsFilter()
            throws PhoenixException
    {
        return getString(396);
    }
    
    
    public String getTimesheetApprovalDetailsGroupBy()
            throws PhoenixException
    {
        return getString(397);
    }
    

    public String getTimesheetListPrintPage()
            throws PhoenixException
    {
        return getString(398);
    }
    
    
    public String getTimesheetListPrintHeader()
            throws PhoenixException
    {
        return getString(399);
    }
    
    
    public String getTimesheetListPrintFooter()
            throws PhoenixException
    {
        return getString(400);
    }

    
    public String getTimesheetDetailsPrintPage()
            throws PhoenixException
    {
        return getString(401);
    }
    
    
    public String getTimesheetDetailsPrintHeader()
            throws PhoenixException
    {
        return getString(402);
    }
    
    
    public String getTimesheetDetailsPrintFooter()
            throws PhoenixException
    {
        return getString(403);
    }
    
    
    public String getTimesheetApprovalTimesheetSortBy()
            throws PhoenixException
    {
        return getString(404);
    }

    
    public String getTimesheetApprovalTimesheetSortOrder()
            throws PhoenixException
    {
        // Plain text from slot 405, not a SortOrder.
        return getString(405);
    }

    
    public String getTimesheetApprovalDetailsSortBy()
            throws PhoenixException
    {
        return getString(406);
    }

    
    public String getTimesheetApprovalDetailsSortOrder()
            throws PhoenixException
    {
        return getString(407);
    }
    
    
    public String getTimesheetApprovalTimesheetFilterGroups()
            throws PhoenixException
    {
        return getString(408);
    }

    
    public String getTimesheetApprovalDetailsFilterGroups()
            throws PhoenixException
    {
        return getString(409);
    }

    
    public String getTimesheetApprovalDividerLocation()
            throws PhoenixException
    {
        // Location text from slot 410, not parsed here.
        return getString(410);
    }

    
    public String getTimesheetApprovalVerticalDividerLocation()
            throws PhoenixException
    {
        return getString(411);
    }
    
    
    public String getLastSelectedGrouping() 
            throws PhoenixException
    {
        return getString(412);
    }
    
    
    public String getLastSelectedViewId() 
            throws PhoenixException
    {
        return getString(413);
    }
    
    
    public String getLastSearchBy() 
            throws PhoenixException
    {
        return getString(414);
    }
    
    
    public String getLastDisplayText() 
            throws PhoenixException
    {
        return getString(415);
    }
    
    
    public boolean getDisplayToolbarText()
            throws PhoenixException
    {
        return getBooleanField(416);
    }
    
    
    public boolean getPersonalWorkspaceMigrated()
            throws PhoenixException
    {
        return getBooleanField(417);
    }
    
    
    public String getCurrentDashboard()
            throws PhoenixException
    {
        return getString(418);
    }
    
    
    public String getSelectedDashboards()
            throws PhoenixException
    {
        return getString(419);
    }
    
    
    public String getUserDashboards()
            throws PhoenixException
    {
        return getString(420);
    }
    
    
    public String getScorecardColumnWidths()
            throws PhoenixException
    {
        return getString(421);
    }
    
    
    public String getStatisticsColumnWidths()
            throws PhoenixException
    {
        return getString(422);
    }
    
    
    public String getProjectWorkflowsFilter()
            throws PhoenixException
    {
        return getString(423);
    }
    
    
    public String getDocumentWorkflowsFilter()
            throws PhoenixException
    {
        return getString(424);
    }
    
    
    public String getGlobalSearchFilter()
            throws PhoenixException
    {
        return getString(425);
    }
    
    
    public int getGlobalSearchResultLimit()
            throws PhoenixException
    {
        // Int from slot 426, returned as stored.
        return getInt(426);
    }
    
    
    public String getExpeditionAPIUsername()
            throws PhoenixException
    {
        return getString(427);
    }
    
    
    public String getExpeditionAPIPasswordType()
            throws PhoenixException
    {
        // Text from slot 428.
        return getString(428);
    }
    
    
    public RoleLimitOption getRoleLimitOption()
            throws PhoenixException
    {
        // Raw text from slot 429.
        String sType = getString(429);
        // Converted by RoleLimitOption.getRoleLimitOption.
        return RoleLimitOption.getRoleLimitOption(sType);
    }
    
    
    public boolean getReportingFlag() 
            throws PhoenixException
    {
        return getBooleanField(430);
    }
    

    public Date getCreateDate() throws PhoenixException
    {
        // Slots 431 to 434 have getters only. This one returns a java.sql.Date from getDate, so
        // only the date type this import names comes back.
        return getDate(431);
    }


    public Date getLastUpdateDate() throws PhoenixException
    {
        // java.sql.Date from slot 432; no setter writes it here.
        return getDate(432);
    }


    public String getCreateUser() throws PhoenixException
    {
        // Text from slot 433; read-only in this class.
        return getString(433);
    }


    public String getLastUpdateUser() throws PhoenixException
    {
        // Text from slot 434; read-only in this class.
        return getString(434);
    }


    public String getUpperActualName() throws PhoenixException
    {
        // Slot 435, written by setUpperActualName and not derived from the actual name.
        return getString(435);
    }


    public String getProjectMRU() throws PhoenixException
    {
        return getString(436);
    }


    public String getMultiProjectMRU() throws PhoenixException
    {
        return getString(437);
    }


    public String getPortfolioMRU() throws PhoenixException
    {
        return getString(438);
    }


    public String getResourceMRU() throws PhoenixException
    {
        return getString(439);
    }


    public String getExternalCRKey() throws PhoenixException
    {
        return getString(440);
    }


    public int getFailedLoginCount() throws PhoenixException
    {
        // The count as last stored in slot 441.
        return getInt(441);
    }


    public String getSelectedColumns() throws PhoenixException
    {
        return getString(442);
    }


    public String getColumnsWidthInfo() throws PhoenixException
    {
        return getString(443);
    }


    public String getSelectedPanels() throws PhoenixException
    {
        return getString(444);
    }


    public String getProfileName() throws PhoenixException
    {
        // Text from slot 445; it is not looked up from the profile ObjectId.
        return getString(445);
    }


    public String getResourceId() throws PhoenixException
    {
        return getString(446);
    }


    public String getResourceName() throws PhoenixException
    {
        return getString(447);
    }


    public String getResourceShortName() throws PhoenixException
    {
        return getString(448);
    }


    public String getResourceAccessId() throws PhoenixException
    {
        return getString(449);
    }


    public String getResourceAccessName() throws PhoenixException
    {
        return getString(450);
    }


    public String getObsNames() throws PhoenixException
    {
        return getString(451);
    }


    public String getUserLicenses() throws PhoenixException
    {
        // Reads slot 452, the highest slot this class touches.
        return getString(452);
    }
}
