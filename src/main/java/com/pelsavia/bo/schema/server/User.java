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
 * Typed accessor over the USER_DEF schema: each property is a fixed slot number in
 * UserDef.USER_DEF, so every getter and setter pair must use the same index, and the numbers must
 * stay in step with that definition.
 */
public class User extends BusinessObject
{
    /**
     * Builds a user with no object id; use the other constructor for a user that already has one.
     */
    public User() throws PhoenixException
    {
        // Passes null as the id, which is the only difference from the ObjectId constructor.
        super(UserDef.USER_DEF, null);
    }


    /**
     * Builds a user bound to the given object id.
     */
    public User(ObjectId objID) throws PhoenixException
    {
        super(UserDef.USER_DEF, objID);
    }


    /**
     * Slot 0; getOverrideFlag reads the same slot.
     */
    public void setOverrideFlag(boolean overrideFlag) throws PhoenixException
    {
        setBooleanField(0, overrideFlag);
    }


    /**
     * Slot 1 holds an id, written with setIdField, not as a string.
     */
    public void setUserId(ObjectId userId) throws PhoenixException
    {
        setIdField(1, userId);
    }


    public void setGlobalFlag(boolean globalFlag) throws PhoenixException
    {
        setBooleanField(2, globalFlag);
    }


    /**
     * Enum-valued setters share one rule: both a Java null and the enum's NULL member are
     * rejected, and only the toString form is stored. getEmailType turns it back with
     * EmailType.getEmailType.
     */
    public void setEmailType(EmailType emailType) throws PhoenixException
    {
        // Without this check, null would throw a NullPointerException at toString, and the NULL
        // member would be stored as if it were a real choice.
        if (emailType == null || emailType == EmailType.NULL)
            throw new PhoenixException("EmailType cannot be null.");

        // Stored as text in slot 3, so the toString form has to be one that EmailType.getEmailType
        // can parse.
        setStringField(3, emailType.toString());
    }


    /**
     * Slot 4. Slot 7 holds an upper-case copy, and this setter does not keep the two in step.
     */
    public void setUserName(String userName) throws PhoenixException
    {
        setStringField(4, userName);
    }


    /**
     * Same null and NULL rejection as setEmailType; stored as text in slot 5.
     */
    public void setEarnedValueDisplayType(EarnedValueDisplayType earnedValueDisplayType)
            throws PhoenixException
    {
        if (earnedValueDisplayType == null ||
                earnedValueDisplayType == EarnedValueDisplayType.NULL)
            throw new PhoenixException("EarnedValueDisplayType cannot be null.");

        setStringField(5, earnedValueDisplayType.toString());
    }


    /**
     * Same null and NULL rejection as setEmailType; stored as text in slot 6.
     */
    public void setSpreadSourceType(SpreadSourceType spreadSourceType) throws PhoenixException
    {
        if (spreadSourceType == null || spreadSourceType == SpreadSourceType.NULL)
            throw new PhoenixException("SpreadSourceType cannot be null.");

        setStringField(6, spreadSourceType.toString());
    }


    /**
     * Slot 7 is written separately from the user name in slot 4, so callers must set both.
     */
    public void setUpperUserName(String upperUserName) throws PhoenixException
    {
        setStringField(7, upperUserName);
    }


    /**
     * Slot 8 holds an id. The profile name in slot 445 is a separate field.
     */
    public void setProfileId(ObjectId profileId) throws PhoenixException
    {
        setIdField(8, profileId);
    }


    public void setEmailServerUserName(String emailServerUserName) throws PhoenixException
    {
        setStringField(9, emailServerUserName);
    }


    public void setOfficePhone(String officePhone) throws PhoenixException
    {
        setStringField(10, officePhone);
    }


    public void setActualName(String actualName) throws PhoenixException
    {
        setStringField(11, actualName);
    }


    public void setEmailSendServer(String emailSendServer) throws PhoenixException
    {
        setStringField(12, emailSendServer);
    }


    public void setEmailAddress(String emailAddress) throws PhoenixException
    {
        setStringField(13, emailAddress);
    }


    /**
     * Plain string slot 14; nothing in this class transforms the value before it is stored.
     */
    public void setEmailServerPassword(String emailServerPassword) throws PhoenixException
    {
        setStringField(14, emailServerPassword);
    }


    /**
     * Plain string slot 15; nothing in this class transforms the value before it is stored.
     */
    public void setUserPassword(String userPassword) throws PhoenixException
    {
        setStringField(15, userPassword);
    }


    /**
     * Slot 16, separate from the current password in slot 15.
     */
    public void setOldUserPassword(String oldUserPassword) throws PhoenixException
    {
        setStringField(16, oldUserPassword);
    }


    /**
     * Slot 17 holds the currency id. Slot 21 holds its name, and slots 22 and 23 can only be read.
     */
    public void setCurrencyId(ObjectId currencyId) throws PhoenixException
    {
        setIdField(17, currencyId);
    }


    /**
     * Slot 18 holds an id. The activity view id in slot 19 is stored as a plain string instead.
     */
    public void setUIViewId(ObjectId uIViewId) throws PhoenixException
    {
        setIdField(18, uIViewId);
    }


    public void setActivityViewId(String activityViewId) throws PhoenixException
    {
        setStringField(19, activityViewId);
    }


    public void setGuid(String guid) throws PhoenixException
    {
        setStringField(20, guid);
    }


    /**
     * Slot 21. Slots 22 and 23, the currency short name and symbol, have getters but no setters in
     * this class.
     */
    public void setCurrencyName(String currencyName) throws PhoenixException
    {
        setStringField(21, currencyName);
    }


    /**
     * Slot 24; slots 22 and 23 are skipped because they have no setters here.
     */
    public void setAllResourceAccessFlag(boolean allResourceAccessFlag) throws PhoenixException
    {
        setBooleanField(24, allResourceAccessFlag);
    }


    public void setPMSettings(String pMSettings) throws PhoenixException
    {
        setStringField(25, pMSettings);
    }


    public void setUserSet(String userSet) throws PhoenixException
    {
        setStringField(26, userSet);
    }


    public void setNotificationSettings(String notificationSettings) throws PhoenixException
    {
        setStringField(27, notificationSettings);
    }


    /**
     * Notification flags fill slots 28 to 51. The string and id-like entries between them (29, 31,
     * 32) are interleaved, so the numbering is not one boolean after another.
     */
    public void setNOTIFICATION_IssueAddedWithPriority(boolean nOTIFICATION_IssueAddedWithPriority)
            throws PhoenixException
    {
        setBooleanField(28,
                nOTIFICATION_IssueAddedWithPriority);
    }


    /**
     * Priority is kept as free text in slot 29, not as an enum.
     */
    public void setNOTIFICATION_IssueAddPriority(String nOTIFICATION_IssueAddPriority)
            throws PhoenixException
    {
        setStringField(29, nOTIFICATION_IssueAddPriority);
    }


    public void setNOTIFICATION_IssueAssignedIssueCode(boolean nOTIFICATION_IssueAssignedIssueCode)
            throws PhoenixException
    {
        setBooleanField(30,
                nOTIFICATION_IssueAssignedIssueCode);
    }


    /**
     * Slots 31 and 32 hold the issue code type and issue code as plain strings.
     */
    public void setNOTIFICATION_IssueAssignedIssueCodeTypeId(
            String nOTIFICATION_IssueAssignedIssueCodeTypeId) throws PhoenixException
    {
        setStringField(31,
                nOTIFICATION_IssueAssignedIssueCodeTypeId);
    }


    public void setNOTIFICATION_IssueAssignedIssueCodeId(
            String nOTIFICATION_IssueAssignedIssueCodeId) throws PhoenixException
    {
        setStringField(32,
                nOTIFICATION_IssueAssignedIssueCodeId);
    }


    public void setNOTIFICATION_IssueModified(boolean nOTIFICATION_IssueModified)
            throws PhoenixException
    {
        setBooleanField(33, nOTIFICATION_IssueModified);
    }


    public void setNOTIFICATION_IssueHaveProjectAccessRights(
            boolean nOTIFICATION_IssueHaveProjectAccessRights) throws PhoenixException
    {
        setBooleanField(34,
                nOTIFICATION_IssueHaveProjectAccessRights);
    }


    public void setNOTIFICATION_IssueHaveIssueAccessRights(
            boolean nOTIFICATION_IssueHaveIssueAccessRights) throws PhoenixException
    {
        setBooleanField(35,
                nOTIFICATION_IssueHaveIssueAccessRights);
    }


    public void setNOTIFICATION_IssueAmProjectOwner(boolean nOTIFICATION_IssueAmProjectOwner)
            throws PhoenixException
    {
        setBooleanField(36, nOTIFICATION_IssueAmProjectOwner);
    }


    public void setNOTIFICATION_IssueAmIssueOwner(boolean nOTIFICATION_IssueAmIssueOwner)
            throws PhoenixException
    {
        setBooleanField(37, nOTIFICATION_IssueAmIssueOwner);
    }


    public void setNOTIFICATION_IssueAmAssignedRsrcToActivity(
            boolean nOTIFICATION_IssueAmAssignedRsrcToActivity) throws PhoenixException
    {
        setBooleanField(38,
                nOTIFICATION_IssueAmAssignedRsrcToActivity);
    }


    public void setNOTIFICATION_IssuesBeenInvitedToWorkgroup(
            boolean nOTIFICATION_IssuesBeenInvitedToWorkgroup) throws PhoenixException
    {
        setBooleanField(39,
                nOTIFICATION_IssuesBeenInvitedToWorkgroup);
    }


    public void setNOTIFICATION_EventsEventAdded(boolean nOTIFICATION_EventsEventAdded)
            throws PhoenixException
    {
        setBooleanField(40, nOTIFICATION_EventsEventAdded);
    }


    public void setNOTIFICATION_EventsEventModified(boolean nOTIFICATION_EventsEventModified)
            throws PhoenixException
    {
        setBooleanField(41,
                nOTIFICATION_EventsEventModified);
    }


    public void setNOTIFICATION_EventsHaveProjectAccessRights(
            boolean nOTIFICATION_EventsHaveProjectAccessRights) throws PhoenixException
    {
        setBooleanField(42,
                nOTIFICATION_EventsHaveProjectAccessRights);
    }


    public void setNOTIFICATION_EventsAmProjectOwner(boolean nOTIFICATION_EventsAmProjectOwner)
            throws PhoenixException
    {
        setBooleanField(43,
                nOTIFICATION_EventsAmProjectOwner);
    }


    public void setNOTIFICATION_EventsAmAssignedAsProjectRsrc(
            boolean nOTIFICATION_EventsAmAssignedAsProjectRsrc) throws PhoenixException
    {
        setBooleanField(44,
                nOTIFICATION_EventsAmAssignedAsProjectRsrc);
    }


    public void setNOTIFICATION_EventsBeenInvitedToProject(
            boolean nOTIFICATION_EventsBeenInvitedToProject) throws PhoenixException
    {
        setBooleanField(45,
                nOTIFICATION_EventsBeenInvitedToProject);
    }


    public void setNOTIFICATION_EventsAmAssignedAsActivityRsrc(
            boolean nOTIFICATION_EventsAmAssignedAsActivityRsrc) throws PhoenixException
    {
        setBooleanField(46,
                nOTIFICATION_EventsAmAssignedAsActivityRsrc);
    }


    public void setNOTIFICATION_EventsBeenInvitedToWorkgroup(
            boolean nOTIFICATION_EventsBeenInvitedToWorkgroup) throws PhoenixException
    {
        setBooleanField(47,
                nOTIFICATION_EventsBeenInvitedToWorkgroup);
    }


    public void setNOTIFICATION_EventsForActivityBeenInvitedToWorkgroup(
            boolean nOTIFICATION_EventsForActivityBeenInvitedToWorkgroup) throws PhoenixException
    {
        setBooleanField(48,
                nOTIFICATION_EventsForActivityBeenInvitedToWorkgroup);
    }


    public void setNOTIFICATION_InitiationProjectInitiation(
            boolean nOTIFICATION_InitiationProjectInitiation) throws PhoenixException
    {
        setBooleanField(49,
                nOTIFICATION_InitiationProjectInitiation);
    }


    public void setNOTIFICATION_InvitationInvitedToProject(
            boolean nOTIFICATION_InvitationInvitedToProject) throws PhoenixException
    {
        setBooleanField(50,
                nOTIFICATION_InvitationInvitedToProject);
    }


    public void setNOTIFICATION_InvitationInvitedToWorkgroup(
            boolean nOTIFICATION_InvitationInvitedToWorkgroup) throws PhoenixException
    {
        setBooleanField(51,
                nOTIFICATION_InvitationInvitedToWorkgroup);
    }


    /**
     * Slot 52, the last slot before the display-format settings that start at 53.
     */
    public void setPhoenixWebSettings(String phoenixWebSettings) throws PhoenixException
    {
        setStringField(52, phoenixWebSettings);
    }


    /**
     * Same null and NULL rejection as the other enum setters. UnitType is shared with slots 58 and
     * 113.
     */
    public void setSmallScaleUnitType(UnitType smallScaleUnitType) throws PhoenixException
    {
        if (smallScaleUnitType == null || smallScaleUnitType == UnitType.NULL)
            throw new PhoenixException("SmallScaleUnitType cannot be null.");

        setStringField(53, smallScaleUnitType.toString());
    }


    public void setSmallScaleUseFraction(boolean smallScaleUseFraction) throws PhoenixException
    {
        setBooleanField(54, smallScaleUseFraction);
    }


    public void setShowTimeUnit(boolean showTimeUnit) throws PhoenixException
    {
        setBooleanField(55, showTimeUnit);
    }


    /**
     * DecimalCount is shared with slots 60 and 115; each is checked for null and NULL on its own.
     */
    public void setSmallScaleDecimalCount(DecimalCount smallScaleDecimalCount)
            throws PhoenixException
    {
        if (smallScaleDecimalCount == null || smallScaleDecimalCount == DecimalCount.NULL)
            throw new PhoenixException("SmallScaleDecimalCount cannot be null.");

        setStringField(56, smallScaleDecimalCount.toString());
    }


    public void setShowSmallScaleUnit(boolean showSmallScaleUnit) throws PhoenixException
    {
        setBooleanField(57, showSmallScaleUnit);
    }


    /**
     * Same rule as setSmallScaleUnitType, but stored in slot 58.
     */
    public void setDurationUnitType(UnitType durationUnitType) throws PhoenixException
    {
        if (durationUnitType == null || durationUnitType == UnitType.NULL)
            throw new PhoenixException("DurationUnitType cannot be null.");

        setStringField(58, durationUnitType.toString());
    }


    public void setDurationUseFraction(boolean durationUseFraction) throws PhoenixException
    {
        setBooleanField(59, durationUseFraction);
    }


    /**
     * Same rule as setSmallScaleDecimalCount, but stored in slot 60.
     */
    public void setDurationDecimalCount(DecimalCount durationDecimalCount) throws PhoenixException
    {
        if (durationDecimalCount == null || durationDecimalCount == DecimalCount.NULL)
            throw new PhoenixException("DurationDecimalCount cannot be null.");

        setStringField(60, durationDecimalCount.toString());
    }


    public void setShowDurationTimeUnit(boolean showDurationTimeUnit) throws PhoenixException
    {
        setBooleanField(61, showDurationTimeUnit);
    }


    public void setUnitsPerTimeShowAsPercentage(boolean unitsPerTimeShowAsPercentage)
            throws PhoenixException
    {
        setBooleanField(62, unitsPerTimeShowAsPercentage);
    }


    /**
     * Same null and NULL rejection; stored as text in slot 63.
     */
    public void setDateFormatType(DateFormatType dateFormatType) throws PhoenixException
    {
        if (dateFormatType == null || dateFormatType == DateFormatType.NULL)
            throw new PhoenixException("DateFormatType cannot be null.");

        setStringField(63, dateFormatType.toString());
    }


    /**
     * Same null and NULL rejection; stored as text in slot 64.
     */
    public void setDateTimeFormatType(DateTimeFormatType dateTimeFormatType) throws PhoenixException
    {
        if (dateTimeFormatType == null || dateTimeFormatType == DateTimeFormatType.NULL)
            throw new PhoenixException("DateTimeFormatType cannot be null.");

        setStringField(64, dateTimeFormatType.toString());
    }


    public void setDateShowMinutes(boolean dateShowMinutes) throws PhoenixException
    {
        setBooleanField(65, dateShowMinutes);
    }


    public void setDateShowFourDigitYear(boolean dateShowFourDigitYear) throws PhoenixException
    {
        setBooleanField(66, dateShowFourDigitYear);
    }


    public void setDateUseMonthName(boolean dateUseMonthName) throws PhoenixException
    {
        setBooleanField(67, dateUseMonthName);
    }


    public void setDateUseLeadingZero(boolean dateUseLeadingZero) throws PhoenixException
    {
        setBooleanField(68, dateUseLeadingZero);
    }


    /**
     * Same null and NULL rejection; stored as text in slot 69.
     */
    public void setDateSeparator(DateSeparator dateSeparator) throws PhoenixException
    {
        if (dateSeparator == null || dateSeparator == DateSeparator.NULL)
            throw new PhoenixException("DateSeparator cannot be null.");

        setStringField(69, dateSeparator.toString());
    }


    public void setCurrencyShowSymbol(boolean currencyShowSymbol) throws PhoenixException
    {
        setBooleanField(70, currencyShowSymbol);
    }


    public void setCurrencyShowDecimals(boolean currencyShowDecimals) throws PhoenixException
    {
        setBooleanField(71, currencyShowDecimals);
    }


    /**
     * Same null and NULL rejection; stored as text in slot 72.
     */
    public void setResourceOpenProjectsType(ResourceOpenProjectsType resourceOpenProjectsType)
            throws PhoenixException
    {
        if (resourceOpenProjectsType == null ||
                resourceOpenProjectsType == ResourceOpenProjectsType.NULL)
            throw new PhoenixException("ResourceOpenProjectsType cannot be null.");

        setStringField(72, resourceOpenProjectsType.toString());
    }


    /**
     * The priority stays free text in slot 73, unlike the enum type in slot 72.
     */
    public void setResourceOpenProjectsPriority(String resourceOpenProjectsPriority)
            throws PhoenixException
    {
        setStringField(73, resourceOpenProjectsPriority);
    }


    /**
     * Same null and NULL rejection; stored as text in slot 74.
     */
    public void setResourceRemainSpreadType(ResourceRemainSpreadType resourceRemainSpreadType)
            throws PhoenixException
    {
        if (resourceRemainSpreadType == null ||
                resourceRemainSpreadType == ResourceRemainSpreadType.NULL)
            throw new PhoenixException("ResourceRemainSpreadType cannot be null.");

        setStringField(74, resourceRemainSpreadType.toString());
    }


    /**
     * The date unit is free text in slot 75, not an enum.
     */
    public void setResourceSpreadDateUnit(String resourceSpreadDateUnit) throws PhoenixException
    {
        setStringField(75, resourceSpreadDateUnit);
    }


    public void setViewCurrencyIndex(String viewCurrencyIndex) throws PhoenixException
    {
        setStringField(76, viewCurrencyIndex);
    }


    public void setRespectActivityDurationType(boolean respectActivityDurationType)
            throws PhoenixException
    {
        setBooleanField(77, respectActivityDurationType);
    }


    /**
     * Slots 78 and 79 are ints written with setInt. No range check is done here, so negative
     * values pass through.
     */
    public void setCompMilestonesDaysBeforeNow(int compMilestonesDaysBeforeNow)
            throws PhoenixException
    {
        setInt(78, compMilestonesDaysBeforeNow);
    }


    public void setUnCompMilestonesDaysAfterNow(int unCompMilestonesDaysAfterNow)
            throws PhoenixException
    {
        setInt(79, unCompMilestonesDaysAfterNow);
    }


    /**
     * Same null and NULL rejection; stored as text in slot 80.
     */
    public void setGraphicSize(GraphicSize graphicSize) throws PhoenixException
    {
        if (graphicSize == null || graphicSize == GraphicSize.NULL)
            throw new PhoenixException("GraphicSize cannot be null.");

        setStringField(80, graphicSize.toString());
    }


    /**
     * No bounds check; any int, including 0 or a negative value, is written to slot 81.
     */
    public void setNumberRowsInTable(int numberRowsInTable) throws PhoenixException
    {
        setInt(81, numberRowsInTable);
    }


    public void setResourceEmailAlert(boolean resourceEmailAlert) throws PhoenixException
    {
        setBooleanField(82, resourceEmailAlert);
    }


    public void setPromptSendEmail(boolean promptSendEmail) throws PhoenixException
    {
        setBooleanField(83, promptSendEmail);
    }


    /**
     * No bounds check; any int is written to slot 84.
     */
    public void setMaxRowsInTrees(int maxRowsInTrees) throws PhoenixException
    {
        setInt(84, maxRowsInTrees);
    }


    public void setTimeSheetURL(String timeSheetURL) throws PhoenixException
    {
        setStringField(85, timeSheetURL);
    }


    public void setAlertsScheme(String alertsScheme) throws PhoenixException
    {
        setStringField(86, alertsScheme);
    }


    public void setStyleSheet(String styleSheet) throws PhoenixException
    {
        setStringField(87, styleSheet);
    }


    public void setMemoTypes(String memoTypes) throws PhoenixException
    {
        setStringField(88, memoTypes);
    }


    public void setHealthUnits(String healthUnits) throws PhoenixException
    {
        setStringField(89, healthUnits);
    }


    public void setHomePortfolioId(String homePortfolioId) throws PhoenixException
    {
        setStringField(90, homePortfolioId);
    }


    public void setPortfolioOrganizeBy(String portfolioOrganizeBy) throws PhoenixException
    {
        setStringField(91, portfolioOrganizeBy);
    }


    public void setOrderProjectsBy(String orderProjectsBy) throws PhoenixException
    {
        setStringField(92, orderProjectsBy);
    }


    public void setMyLinks(String myLinks) throws PhoenixException
    {
        setStringField(93, myLinks);
    }


    public void setPerfLinks(String perfLinks) throws PhoenixException
    {
        setStringField(94, perfLinks);
    }


    /**
     * The column-info setters from here to slot 107 store opaque strings; this class never parses
     * them.
     */
    public void setActivityColumnInfo(String activityColumnInfo) throws PhoenixException
    {
        setStringField(95, activityColumnInfo);
    }


    public void setPortfolioActivityColumnInfo(String portfolioActivityColumnInfo)
            throws PhoenixException
    {
        setStringField(96, portfolioActivityColumnInfo);
    }


    public void setPortfolioAssignmentColumnInfo(String portfolioAssignmentColumnInfo)
            throws PhoenixException
    {
        setStringField(97, portfolioAssignmentColumnInfo);
    }


    public void setProjectUDFColumnInfo(String projectUDFColumnInfo) throws PhoenixException
    {
        setStringField(98, projectUDFColumnInfo);
    }


    public void setResourceUDFColumnInfo(String resourceUDFColumnInfo) throws PhoenixException
    {
        setStringField(99, resourceUDFColumnInfo);
    }


    public void setActivityStepsUDFColumnInfo(String activityStepsUDFColumnInfo)
            throws PhoenixException
    {
        setStringField(100, activityStepsUDFColumnInfo);
    }


    public void setIssuesUDFColumnInfo(String issuesUDFColumnInfo) throws PhoenixException
    {
        setStringField(101, issuesUDFColumnInfo);
    }


    public void setRisksColumnInfo(String risksColumnInfo) throws PhoenixException
    {
        setStringField(102, risksColumnInfo);
    }


    public void setRisksDisplay(String risksDisplay) throws PhoenixException
    {
        setStringField(103, risksDisplay);
    }


    public void setAssignmentColumnInfo(String assignmentColumnInfo) throws PhoenixException
    {
        setStringField(104, assignmentColumnInfo);
    }


    public void setActivityExpenseColumnInfo(String activityExpenseColumnInfo)
            throws PhoenixException
    {
        setStringField(105, activityExpenseColumnInfo);
    }


    public void setWbsUDFColumnInfo(String wbsUDFColumnInfo) throws PhoenixException
    {
        setStringField(106, wbsUDFColumnInfo);
    }


    public void setActivityUDFColumnInfo(String activityUDFColumnInfo) throws PhoenixException
    {
        setStringField(107, activityUDFColumnInfo);
    }


    /**
     * Slot 108 holds the project text and slot 109 its id. Both are plain strings written
     * independently.
     */
    public void setProjectsLastProject(String projectsLastProject) throws PhoenixException
    {
        setStringField(108, projectsLastProject);
    }


    public void setProjectsLastProjectId(String projectsLastProjectId) throws PhoenixException
    {
        setStringField(109, projectsLastProjectId);
    }


    /**
     * Slots 110 to 112 are plain strings, including the date in slot 112; no date parsing happens
     * here.
     */
    public void setResourcePlanningWorksheetID(String resourcePlanningWorksheetID)
            throws PhoenixException
    {
        setStringField(110, resourcePlanningWorksheetID);
    }


    public void setResourcePlanningWorksheetIDType(String resourcePlanningWorksheetIDType)
            throws PhoenixException
    {
        setStringField(111, resourcePlanningWorksheetIDType);
    }


    public void setResourcePlanningWorksheetDate(String resourcePlanningWorksheetDate)
            throws PhoenixException
    {
        setStringField(112, resourcePlanningWorksheetDate);
    }


    /**
     * Same null and NULL rejection; UnitType stored as text in slot 113.
     */
    public void setRPUnitType(UnitType rPUnitType) throws PhoenixException
    {
        if (rPUnitType == null || rPUnitType == UnitType.NULL)
            throw new PhoenixException("RPUnitType cannot be null.");

        setStringField(113, rPUnitType.toString());
    }


    /**
     * Same null and NULL rejection; Timescale stored as text in slot 114. Timescale is shared with
     * slots 225, 229, 232 and 246.
     */
    public void setRPTimescaleType(Timescale rPTimescaleType) throws PhoenixException
    {
        if (rPTimescaleType == null || rPTimescaleType == Timescale.NULL)
            throw new PhoenixException("RPTimescaleType cannot be null.");

        setStringField(114, rPTimescaleType.toString());
    }


    /**
     * Same null and NULL rejection; stored as text in slot 115.
     */
    public void setResourcePlanningDecimalCount(DecimalCount resourcePlanningDecimalCount)
            throws PhoenixException
    {
        if (resourcePlanningDecimalCount == null || resourcePlanningDecimalCount == DecimalCount.NULL)
            throw new PhoenixException("ResourcePlanningDecimalCount cannot be null.");

        setStringField(115, resourcePlanningDecimalCount.toString());
    }


    public void setResourcePlanningShowAvailability(boolean resourcePlanningShowAvailability)
            throws PhoenixException
    {
        setBooleanField(116, resourcePlanningShowAvailability);
    }


    public void setResourcePlanningHideWBSifEmpty(boolean resourcePlanningHideWBSifEmpty)
            throws PhoenixException
    {
        setBooleanField(117, resourcePlanningHideWBSifEmpty);
    }


    public void setResourcePlanningHideOtherAssignments(boolean resourcePlanningHideOtherAssignments)
            throws PhoenixException
    {
        setBooleanField(118, resourcePlanningHideOtherAssignments);
    }


    public void setResourcePlanningAutoSummarizeProjects(boolean resourcePlanningAutoSummarizeProjects)
            throws PhoenixException
    {
        setBooleanField(119, resourcePlanningAutoSummarizeProjects);
    }


    public void setResourcePlanningSelectedColumnInfo(String resourcePlanningSelectedColumnInfo)
            throws PhoenixException
    {
        setStringField(120, resourcePlanningSelectedColumnInfo);
    }


    public void setResourcePlanningShowOpenRoles(boolean resourcePlanningShowOpenRoles)
            throws PhoenixException
    {
        setBooleanField(121, resourcePlanningShowOpenRoles);
    }


    public void setShowProjectSummary(boolean showProjectSummary) throws PhoenixException
    {
        setBooleanField(122, showProjectSummary);
    }


    public void setShowProjectHealth(boolean showProjectHealth) throws PhoenixException
    {
        setBooleanField(123, showProjectHealth);
    }


    public void setShowProjectPerformance(boolean showProjectPerformance) throws PhoenixException
    {
        setBooleanField(124, showProjectPerformance);
    }


    public void setProjectPerfType(String projectPerfType) throws PhoenixException
    {
        setStringField(125, projectPerfType);
    }


    public void setShowOverAllocatedResources(boolean showOverAllocatedResources)
            throws PhoenixException
    {
        setBooleanField(126, showOverAllocatedResources);
    }


    public void setShowCriticalPathActivities(boolean showCriticalPathActivities)
            throws PhoenixException
    {
        setBooleanField(127, showCriticalPathActivities);
    }


    public void setShowProjectMilestones(boolean showProjectMilestones) throws PhoenixException
    {
        setBooleanField(128, showProjectMilestones);
    }


    public void setShowCritPathLateActivities(boolean showCritPathLateActivities)
            throws PhoenixException
    {
        setBooleanField(129, showCritPathLateActivities);
    }


    public void setShowUpcomingActivities(boolean showUpcomingActivities) throws PhoenixException
    {
        setBooleanField(130, showUpcomingActivities);
    }


    /**
     * No range check; the day count is written to slot 131 as given.
     */
    public void setUpcomingActivityInDays(int upcomingActivityInDays) throws PhoenixException
    {
        setInt(131, upcomingActivityInDays);
    }


    public void setShowActivityFinishingSoon(boolean showActivityFinishingSoon)
            throws PhoenixException
    {
        setBooleanField(132, showActivityFinishingSoon);
    }


    public void setShowPMIssues(boolean showPMIssues) throws PhoenixException
    {
        setBooleanField(133, showPMIssues);
    }


    public void setShowPMRisks(boolean showPMRisks) throws PhoenixException
    {
        setBooleanField(134, showPMRisks);
    }


    public void setShowPMDocuments(boolean showPMDocuments) throws PhoenixException
    {
        setBooleanField(135, showPMDocuments);
    }


    /**
     * Unlike slot 131, this day value is stored as a string in slot 136.
     */
    public void setActivityFinishingInDays(String activityFinishingInDays) throws PhoenixException
    {
        setStringField(136, activityFinishingInDays);
    }


    /**
     * No bounds check; any int is written to slot 137.
     */
    public void setProjectMaxRows(int projectMaxRows) throws PhoenixException
    {
        setInt(137, projectMaxRows);
    }


    public void setShowCompletedActivities(boolean showCompletedActivities) throws PhoenixException
    {
        setBooleanField(138, showCompletedActivities);
    }


    public void setActivitySpreadDetailsView(String activitySpreadDetailsView)
            throws PhoenixException
    {
        setStringField(139, activitySpreadDetailsView);
    }


    /**
     * Same null and NULL rejection; stored as text in slot 140.
     */
    public void setActivityFilterType(ActivityFilterType activityFilterType) throws PhoenixException
    {
        if (activityFilterType == null || activityFilterType == ActivityFilterType.NULL)
            throw new PhoenixException("ActivityFilterType cannot be null.");

        setStringField(140, activityFilterType.toString());
    }


    /**
     * No bounds check; any int is written to slot 141.
     */
    public void setActivityMaxRows(int activityMaxRows) throws PhoenixException
    {
        setInt(141, activityMaxRows);
    }


    public void setActivitySortType(String activitySortType) throws PhoenixException
    {
        setStringField(142, activitySortType);
    }


    /**
     * Same null and NULL rejection; stored as text in slot 143.
     */
    public void setActivitySortOrder(SortOrder activitySortOrder) throws PhoenixException
    {
        if (activitySortOrder == null || activitySortOrder == SortOrder.NULL)
            throw new PhoenixException("ActivitySortOrder cannot be null.");

        setStringField(143, activitySortOrder.toString());
    }


    public void setActivityListDetailsView(String activityListDetailsView) throws PhoenixException
    {
        setStringField(144, activityListDetailsView);
    }


    public void setRsrcStaffShowRsrcAssignments(boolean rsrcStaffShowRsrcAssignments)
            throws PhoenixException
    {
        setBooleanField(145, rsrcStaffShowRsrcAssignments);
    }


    /**
     * No bounds check; any int is written to slot 146.
     */
    public void setRsrcStaffItemCount(int rsrcStaffItemCount) throws PhoenixException
    {
        setInt(146, rsrcStaffItemCount);
    }


    /**
     * Unlike most enum setters, there is no null or NULL check here. A null argument fails at
     * toString, and the NULL member is stored as given.
     */
    public void setRateSourcePreference(RateSourcePreference rateSourcePreference)
            throws PhoenixException
    {
        setStringField(147, rateSourcePreference.toString());
    }


    /**
     * No null or NULL check here either; the same behaviour as setRateSourcePreference applies.
     */
    public void setAssignmentStaffingPreference(AssignmentStaffingPreference assignmentStaffingPreference)
            throws PhoenixException
    {
        setStringField(148, assignmentStaffingPreference.toString());
    }


    public void setRsrcStaffShowNotebook(boolean rsrcStaffShowNotebook) throws PhoenixException
    {
        setBooleanField(149, rsrcStaffShowNotebook);
    }


    public void setRsrcStaffShowSteps(boolean rsrcStaffShowSteps) throws PhoenixException
    {
        setBooleanField(150, rsrcStaffShowSteps);
    }


    public void setRsrcStaffAutoSummarizeProj(boolean rsrcStaffAutoSummarizeProj)
            throws PhoenixException
    {
        setBooleanField(151, rsrcStaffAutoSummarizeProj);
    }


    /**
     * Slot 152 holds the codes. The matching names in slot 153 can only be read, so the next
     * setter jumps to 154.
     */
    public void setActivityCodes(String activityCodes) throws PhoenixException
    {
        setStringField(152, activityCodes);
    }


    public void setActivityHierarchyDetailsView(String activityHierarchyDetailsView)
            throws PhoenixException
    {
        setStringField(154, activityHierarchyDetailsView);
    }


    public void setActivityHierarchyLabelType(String activityHierarchyLabelType)
            throws PhoenixException
    {
        setStringField(155, activityHierarchyLabelType);
    }


    public void setShowResourceAssignments(boolean showResourceAssignments) throws PhoenixException
    {
        setBooleanField(156, showResourceAssignments);
    }


    public void setShowSteps(boolean showSteps) throws PhoenixException
    {
        setBooleanField(157, showSteps);
    }


    public void setShowPreviousActivities(boolean showPreviousActivities) throws PhoenixException
    {
        setBooleanField(158, showPreviousActivities);
    }


    public void setShowExpenses(boolean showExpenses) throws PhoenixException
    {
        setBooleanField(159, showExpenses);
    }


    public void setShowNotebook(boolean showNotebook) throws PhoenixException
    {
        setBooleanField(160, showNotebook);
    }


    public void setShowActivityDocuments(boolean showActivityDocuments) throws PhoenixException
    {
        setBooleanField(161, showActivityDocuments);
    }


    /**
     * Same null and NULL rejection; stored as text in slot 162.
     */
    public void setActivityDetailsTab(ActivityDetailsTab activityDetailsTab) throws PhoenixException
    {
        if (activityDetailsTab == null || activityDetailsTab == ActivityDetailsTab.NULL)
            throw new PhoenixException("ActivityDetailsTab cannot be null.");

        setStringField(162, activityDetailsTab.toString());
    }


    public void setLevelResourcesDuringScheduling(boolean levelResourcesDuringScheduling)
            throws PhoenixException
    {
        setBooleanField(163, levelResourcesDuringScheduling);
    }


    public void setIgnoreProjectRelationships(boolean ignoreProjectRelationships)
            throws PhoenixException
    {
        setBooleanField(164, ignoreProjectRelationships);
    }


    public void setMakeOpenEndedActivityCritical(boolean makeOpenEndedActivityCritical)
            throws PhoenixException
    {
        setBooleanField(165, makeOpenEndedActivityCritical);
    }


    /**
     * Slot 166 is the only Duration slot, written with setDuration and read with getDuration.
     */
    public void setCriticalActivityFloatThreshold(Duration criticalActivityFloatThreshold)
            throws PhoenixException
    {
        setDuration(166, criticalActivityFloatThreshold);
    }


    /**
     * Same null and NULL rejection; stored as text in slot 167.
     */
    public void setComputeTotalFloatType(ComputeTotalFloatType computeTotalFloatType)
            throws PhoenixException
    {
        if (computeTotalFloatType == null || computeTotalFloatType == ComputeTotalFloatType.NULL)
            throw new PhoenixException("ComputeTotalFloatType cannot be null.");

        setStringField(167, computeTotalFloatType.toString());
    }


    public void setUseExpectedFinishDates(boolean useExpectedFinishDates) throws PhoenixException
    {
        setBooleanField(168, useExpectedFinishDates);
    }


    /**
     * Slots 169 to 171 are scheduling options kept as free text, not enums.
     */
    public void setOutOfSequenceActivityType(String outOfSequenceActivityType)
            throws PhoenixException
    {
        setStringField(169, outOfSequenceActivityType);
    }


    public void setCalculateStartToStartLagFrom(String calculateStartToStartLagFrom)
            throws PhoenixException
    {
        setStringField(170, calculateStartToStartLagFrom);
    }


    public void setConstraintsOverRelationships(String constraintsOverRelationships)
            throws PhoenixException
    {
        setStringField(171, constraintsOverRelationships);
    }


    /**
     * Same null and NULL rejection; stored as text in slot 172.
     */
    public void setNewProjectDurationType(DurationType newProjectDurationType) throws PhoenixException
    {
        if (newProjectDurationType == null || newProjectDurationType == DurationType.NULL)
            throw new PhoenixException("NewProjectDurationType cannot be null.");

        setStringField(172, newProjectDurationType.toString());
    }


    /**
     * Same null and NULL rejection; stored as text in slot 173.
     */
    public void setROITimescaleType(ROITimescaleType rOITimescaleType) throws PhoenixException
    {
        if (rOITimescaleType == null || rOITimescaleType == ROITimescaleType.NULL)
            throw new PhoenixException("ROITimescaleType cannot be null.");

        setStringField(173, rOITimescaleType.toString());
    }


    /**
     * Slots 174 and 175 hold ObjectIds despite the Index names.
     */
    public void setStartFinDatesIndex(ObjectId startFinDatesIndex) throws PhoenixException
    {
        setIdField(174, startFinDatesIndex);
    }


    public void setEndFinDatesIndex(ObjectId endFinDatesIndex) throws PhoenixException
    {
        setIdField(175, endFinDatesIndex);
    }


    public void setResourceMaxRows(int resourceMaxRows) throws PhoenixException
    {
        setInt(176, resourceMaxRows);
    }


    public void setCurrentResourceTeam(String currentResourceTeam) throws PhoenixException
    {
        setStringField(177, currentResourceTeam);
    }


    public void setCurrentRoleTeam(String currentRoleTeam) throws PhoenixException
    {
        setStringField(178, currentRoleTeam);
    }


    /**
     * Team and portfolio selections each use up to three slots (text, id, name), and every slot is
     * set separately.
     */
    public void setCurrentRoleTeamId(ObjectId currentRoleTeamId) throws PhoenixException
    {
        setIdField(179, currentRoleTeamId);
    }


    public void setCurrentRoleTeamName(String currentRoleTeamName) throws PhoenixException
    {
        setStringField(180, currentRoleTeamName);
    }


    public void setCurrentProjectPortfolioRM(String currentProjectPortfolioRM) throws PhoenixException
    {
        setStringField(181, currentProjectPortfolioRM);
    }


    public void setCurrentProjectPortfolioIdRM(ObjectId currentProjectPortfolioIdRM)
            throws PhoenixException
    {
        setIdField(182, currentProjectPortfolioIdRM);
    }


    public void setCurrentProjectPortfolioNameRM(String currentProjectPortfolioNameRM)
            throws PhoenixException
    {
        setStringField(183, currentProjectPortfolioNameRM);
    }


    public void setCurrentProjectPortfolio(String currentProjectPortfolio) throws PhoenixException
    {
        setStringField(184, currentProjectPortfolio);
    }


    public void setCurrentProjectRoleRM(String currentProjectRoleRM) throws PhoenixException
    {
        setStringField(185, currentProjectRoleRM);
    }


    public void setCurrentProjectCodeRM(String currentProjectCodeRM) throws PhoenixException
    {
        setStringField(186, currentProjectCodeRM);
    }


    public void setCurrentProjectCodeIdRM(ObjectId currentProjectCodeIdRM) throws PhoenixException
    {
        setIdField(187, currentProjectCodeIdRM);
    }


    public void setCurrentProjectCodeNameRM(String currentProjectCodeNameRM) throws PhoenixException
    {
        setStringField(188, currentProjectCodeNameRM);
    }


    public void setShowResourceTeam(boolean showResourceTeam) throws PhoenixException
    {
        setBooleanField(189, showResourceTeam);
    }


    public void setShowTeamSummary(boolean showTeamSummary) throws PhoenixException
    {
        setBooleanField(190, showTeamSummary);
    }


    public void setShowStaffingNeeds(boolean showStaffingNeeds) throws PhoenixException
    {
        setBooleanField(191, showStaffingNeeds);
    }


    /**
     * Slot 192. The names in slot 193 can only be read, so role teams skip to 194.
     */
    public void setResourceTeams(String resourceTeams) throws PhoenixException
    {
        setStringField(192, resourceTeams);
    }


    /**
     * Slot 194. The names in slot 195 can only be read.
     */
    public void setRoleTeams(String roleTeams) throws PhoenixException
    {
        setStringField(194, roleTeams);
    }


    public void setResProjectPortfolios(String resProjectPortfolios) throws PhoenixException
    {
        setStringField(196, resProjectPortfolios);
    }


    /**
     * Slot 197. The names in slot 198 can only be read, so the next setter is at 199.
     */
    public void setResourceCodes(String resourceCodes) throws PhoenixException
    {
        setStringField(197, resourceCodes);
    }


    public void setShowPortProjectPerformance(boolean showPortProjectPerformance)
            throws PhoenixException
    {
        setBooleanField(199, showPortProjectPerformance);
    }


    public void setPortPerformanceType(String portPerformanceType) throws PhoenixException
    {
        setStringField(200, portPerformanceType);
    }


    public void setShowProjectIssues(boolean showProjectIssues) throws PhoenixException
    {
        setBooleanField(201, showProjectIssues);
    }


    public void setShowPARisks(boolean showPARisks) throws PhoenixException
    {
        setBooleanField(202, showPARisks);
    }


    public void setShowPortfolioGeneralInfo(boolean showPortfolioGeneralInfo) throws PhoenixException
    {
        setBooleanField(203, showPortfolioGeneralInfo);
    }


    public void setShowPortfolioScheduleInfo(boolean showPortfolioScheduleInfo) throws PhoenixException
    {
        setBooleanField(204, showPortfolioScheduleInfo);
    }


    public void setShowPortfolioEarnedValueInfo(boolean showPortfolioEarnedValueInfo)
            throws PhoenixException
    {
        setBooleanField(205, showPortfolioEarnedValueInfo);
    }


    public void setShowPortfolioLaborUnits(boolean showPortfolioLaborUnits) throws PhoenixException
    {
        setBooleanField(206, showPortfolioLaborUnits);
    }


    public void setPortfolioMaxRows(int portfolioMaxRows) throws PhoenixException
    {
        setInt(207, portfolioMaxRows);
    }


    /**
     * Slots 208, 210, 212 and 214 take the values. The odd slots after each (209, 211, 213, 215)
     * are their read-only names.
     */
    public void setProjectPortfolios(String projectPortfolios) throws PhoenixException
    {
        setStringField(208, projectPortfolios);
    }


    public void setProjectCodes(String projectCodes) throws PhoenixException
    {
        setStringField(210, projectCodes);
    }


    public void setEPSNodes(String ePSNodes) throws PhoenixException
    {
        setStringField(212, ePSNodes);
    }


    public void setPortfolioNotebookTopics(String portfolioNotebookTopics) throws PhoenixException
    {
        setStringField(214, portfolioNotebookTopics);
    }


    /**
     * Slots 216 to 218 take the values. Their names in slots 219 to 221 can only be read, so the
     * next setter is at 222.
     */
    public void setFavoriteResourceCodes(String favoriteResourceCodes) throws PhoenixException
    {
        setStringField(216, favoriteResourceCodes);
    }


    public void setFavoriteResourceTeams(String favoriteResourceTeams) throws PhoenixException
    {
        setStringField(217, favoriteResourceTeams);
    }


    public void setFavoriteResourceRoles(String favoriteResourceRoles) throws PhoenixException
    {
        setStringField(218, favoriteResourceRoles);
    }


    public void setSpreadShowPerformance(boolean spreadShowPerformance) throws PhoenixException
    {
        setBooleanField(222, spreadShowPerformance);
    }


    public void setSpreadShowLaborUnits(boolean spreadShowLaborUnits) throws PhoenixException
    {
        setBooleanField(223, spreadShowLaborUnits);
    }


    public void setSpreadShowPeriodValues(boolean spreadShowPeriodValues) throws PhoenixException
    {
        setBooleanField(224, spreadShowPeriodValues);
    }


    /**
     * Same null and NULL rejection; stored as text in slot 225.
     */
    public void setSpreadTimescale(Timescale spreadTimescale) throws PhoenixException
    {
        if (spreadTimescale == null || spreadTimescale == Timescale.NULL)
            throw new PhoenixException("SpreadTimescale cannot be null.");

        setStringField(225, spreadTimescale.toString());
    }


    public void setHistogramShowPerformance(boolean histogramShowPerformance) throws PhoenixException
    {
        setBooleanField(226, histogramShowPerformance);
    }


    public void setHistogramShowLaborUnits(boolean histogramShowLaborUnits) throws PhoenixException
    {
        setBooleanField(227, histogramShowLaborUnits);
    }


    public void setHistogramShowCumulativeCurves(boolean histogramShowCumulativeCurves)
            throws PhoenixException
    {
        setBooleanField(228, histogramShowCumulativeCurves);
    }


    /**
     * Same null and NULL rejection; stored as text in slot 229.
     */
    public void setHistogramTimescale(Timescale histogramTimescale) throws PhoenixException
    {
        if (histogramTimescale == null || histogramTimescale == Timescale.NULL)
            throw new PhoenixException("HistogramTimescale cannot be null.");

        setStringField(229, histogramTimescale.toString());
    }


    public void setRMHistogramUnitsPreference(boolean rMHistogramUnitsPreference)
            throws PhoenixException
    {
        setBooleanField(230, rMHistogramUnitsPreference);
    }


    public void setShow3D(boolean show3D) throws PhoenixException
    {
        setBooleanField(231, show3D);
    }


    /**
     * Same null and NULL rejection; stored as text in slot 232.
     */
    public void setRMHistogramTimescalePreference(Timescale rMHistogramTimescalePreference)
            throws PhoenixException
    {
        if (rMHistogramTimescalePreference == null || rMHistogramTimescalePreference == Timescale.NULL)
            throw new PhoenixException("RMHistogramTimescalePreference cannot be null.");

        setStringField(232,
                rMHistogramTimescalePreference.toString());
    }


    /**
     * ColorTheme is shared with slots 348 and 351; each setter rejects null and NULL.
     */
    public void setResAnalysisColorPalette(ColorTheme resAnalysisColorPalette) throws PhoenixException
    {
        if (resAnalysisColorPalette == null || resAnalysisColorPalette == ColorTheme.NULL)
            throw new PhoenixException("ResAnalysisColorPalette cannot be null.");

        setStringField(233, resAnalysisColorPalette.toString());
    }


    /**
     * ChartType is shared with slots 349 and 352; each setter rejects null and NULL.
     */
    public void setResAnalysisChartType(ChartType resAnalysisChartType) throws PhoenixException
    {
        if (resAnalysisChartType == null || resAnalysisChartType == ChartType.NULL)
            throw new PhoenixException("ResAnalysisChartType cannot be null.");

        setStringField(234, resAnalysisChartType.toString());
    }


    public void setResAnalysisFilterType(String resAnalysisFilterType) throws PhoenixException
    {
        setStringField(235, resAnalysisFilterType);
    }


    public void setResAnalysisFilterId(String resAnalysisFilterId) throws PhoenixException
    {
        setStringField(236, resAnalysisFilterId);
    }


    public void setResAnalysisGroupType(String resAnalysisGroupType) throws PhoenixException
    {
        setStringField(237, resAnalysisGroupType);
    }


    public void setResAnalysisGroupId(String resAnalysisGroupId) throws PhoenixException
    {
        setStringField(238, resAnalysisGroupId);
    }


    /**
     * Start and finish dates are stored as strings in slots 239 and 240; no date checking or
     * ordering is done here.
     */
    public void setResAnalysisStartDate(String resAnalysisStartDate) throws PhoenixException
    {
        setStringField(239, resAnalysisStartDate);
    }


    public void setResAnalysisFinishDate(String resAnalysisFinishDate) throws PhoenixException
    {
        setStringField(240, resAnalysisFinishDate);
    }


    public void setResAnalysisUseAllDates(boolean resAnalysisUseAllDates) throws PhoenixException
    {
        setBooleanField(241, resAnalysisUseAllDates);
    }


    public void setResAnalysisLimitLine(boolean resAnalysisLimitLine) throws PhoenixException
    {
        setBooleanField(242, resAnalysisLimitLine);
    }


    public void setResAnalysisPlanningLimitLine(boolean resAnalysisPlanningLimitLine)
            throws PhoenixException
    {
        setBooleanField(243, resAnalysisPlanningLimitLine);
    }


    public void setPMTeamShowAllProjects(boolean pMTeamShowAllProjects) throws PhoenixException
    {
        setBooleanField(244, pMTeamShowAllProjects);
    }


    public void setPMTeamSpreadLaborUnits(boolean pMTeamSpreadLaborUnits) throws PhoenixException
    {
        setBooleanField(245, pMTeamSpreadLaborUnits);
    }


    /**
     * Same null and NULL rejection; stored as text in slot 246.
     */
    public void setPMTeamSpreadTimescale(Timescale pMTeamSpreadTimescale) throws PhoenixException
    {
        if (pMTeamSpreadTimescale == null || pMTeamSpreadTimescale == Timescale.NULL)
            throw new PhoenixException("PMTeamSpreadTimescale cannot be null.");

        setStringField(246, pMTeamSpreadTimescale.toString());
    }


    public void setPMTeamLimitLine(boolean pMTeamLimitLine) throws PhoenixException
    {
        setBooleanField(247, pMTeamLimitLine);
    }


    public void setDefaultAdministerActivityCodeType(String defaultAdministerActivityCodeType)
            throws PhoenixException
    {
        setStringField(248, defaultAdministerActivityCodeType);
    }


    public void setDefaultCalendarState(String defaultCalendarState) throws PhoenixException
    {
        setStringField(249, defaultCalendarState);
    }


    public void setGanttPortletTimeScale(String ganttPortletTimeScale) throws PhoenixException
    {
        setStringField(250, ganttPortletTimeScale);
    }


    public void setGanttPortletColumns(String ganttPortletColumns) throws PhoenixException
    {
        setStringField(251, ganttPortletColumns);
    }


    public void setGanttPortletActFilterCode(String ganttPortletActFilterCode) throws PhoenixException
    {
        setStringField(252, ganttPortletActFilterCode);
    }


    public void setDefaultStdWorkWeekState(String defaultStdWorkWeekState) throws PhoenixException
    {
        setStringField(253, defaultStdWorkWeekState);
    }


    public void setDefaultCalendarTab(String defaultCalendarTab) throws PhoenixException
    {
        setStringField(254, defaultCalendarTab);
    }


    /**
     * Despite the Show prefix, slots 255 and 256 are strings, not booleans.
     */
    public void setShowRolePlanningLimitLine(String showRolePlanningLimitLine) throws PhoenixException
    {
        setStringField(255, showRolePlanningLimitLine);
    }


    public void setShowRoleUsageLimitLine(String showRoleUsageLimitLine) throws PhoenixException
    {
        setStringField(256, showRoleUsageLimitLine);
    }


    public void setPMTeamPlanningLimitLine(boolean pMTeamPlanningLimitLine) throws PhoenixException
    {
        setBooleanField(257, pMTeamPlanningLimitLine);
    }


    /**
     * Schedule thresholds (slots 258 to 260 and 264 to 266) are plain ints. No ordering between
     * the Except, Warn and Crit levels is enforced here.
     */
    public void setThreshPerfSchedToDateExcept(int threshPerfSchedToDateExcept) throws PhoenixException
    {
        setInt(258, threshPerfSchedToDateExcept);
    }


    public void setThreshPerfSchedToDateWarn(int threshPerfSchedToDateWarn) throws PhoenixException
    {
        setInt(259, threshPerfSchedToDateWarn);
    }


    public void setThreshPerfSchedToDateCrit(int threshPerfSchedToDateCrit) throws PhoenixException
    {
        setInt(260, threshPerfSchedToDateCrit);
    }


    /**
     * Cost and index thresholds are ThresholdValue enums stored as text, each rejecting null and
     * NULL. Schedule thresholds are ints instead.
     */
    public void setThreshPerfCostToDateExcept(ThresholdValue threshPerfCostToDateExcept)
            throws PhoenixException
    {
        if (threshPerfCostToDateExcept == null || threshPerfCostToDateExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshPerfCostToDateExcept cannot be null.");

        setStringField(261, threshPerfCostToDateExcept.toString());
    }


    public void setThreshPerfCostToDateWarn(ThresholdValue threshPerfCostToDateWarn)
            throws PhoenixException
    {
        if (threshPerfCostToDateWarn == null || threshPerfCostToDateWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshPerfCostToDateWarn cannot be null.");

        setStringField(262, threshPerfCostToDateWarn.toString());
    }


    public void setThreshPerfCostToDateCrit(ThresholdValue threshPerfCostToDateCrit)
            throws PhoenixException
    {
        if (threshPerfCostToDateCrit == null || threshPerfCostToDateCrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshPerfCostToDateCrit cannot be null.");

        setStringField(263, threshPerfCostToDateCrit.toString());
    }


    public void setThreshPerfSchedAtCompExcept(int threshPerfSchedAtCompExcept) throws PhoenixException
    {
        setInt(264, threshPerfSchedAtCompExcept);
    }


    public void setThreshPerfSchedAtCompWarn(int threshPerfSchedAtCompWarn) throws PhoenixException
    {
        setInt(265, threshPerfSchedAtCompWarn);
    }


    public void setThreshPerfSchedAtCompCrit(int threshPerfSchedAtCompCrit) throws PhoenixException
    {
        setInt(266, threshPerfSchedAtCompCrit);
    }


    public void setThreshPerfCostAtCompExcept(ThresholdValue threshPerfCostAtCompExcept)
            throws PhoenixException
    {
        if (threshPerfCostAtCompExcept == null || threshPerfCostAtCompExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshPerfCostAtCompExcept cannot be null.");

        setStringField(267, threshPerfCostAtCompExcept.toString());
    }


    public void setThreshPerfCostAtCompWarn(ThresholdValue threshPerfCostAtCompWarn)
            throws PhoenixException
    {
        if (threshPerfCostAtCompWarn == null || threshPerfCostAtCompWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshPerfCostAtCompWarn cannot be null.");

        setStringField(268, threshPerfCostAtCompWarn.toString());
    }


    public void setThreshPerfCostAtCompCrit(ThresholdValue threshPerfCostAtCompCrit)
            throws PhoenixException
    {
        if (threshPerfCostAtCompCrit == null || threshPerfCostAtCompCrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshPerfCostAtCompCrit cannot be null.");

        setStringField(269, threshPerfCostAtCompCrit.toString());
    }


    public void setThreshEVSchedToDateExcept(ThresholdValue threshEVSchedToDateExcept)
            throws PhoenixException
    {
        if (threshEVSchedToDateExcept == null || threshEVSchedToDateExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVSchedToDateExcept cannot be null.");

        setStringField(270, threshEVSchedToDateExcept.toString());
    }


    public void setThreshEVSchedToDateWarn(ThresholdValue threshEVSchedToDateWarn)
            throws PhoenixException
    {
        if (threshEVSchedToDateWarn == null || threshEVSchedToDateWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVSchedToDateWarn cannot be null.");

        setStringField(271, threshEVSchedToDateWarn.toString());
    }


    public void setThreshEVSchedToDateCrit(ThresholdValue threshEVSchedToDateCrit)
            throws PhoenixException
    {
        if (threshEVSchedToDateCrit == null || threshEVSchedToDateCrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVSchedToDateCrit cannot be null.");

        setStringField(272, threshEVSchedToDateCrit.toString());
    }


    public void setThreshEVCostToDateExcept(ThresholdValue threshEVCostToDateExcept)
            throws PhoenixException
    {
        if (threshEVCostToDateExcept == null || threshEVCostToDateExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVCostToDateExcept cannot be null.");

        setStringField(273, threshEVCostToDateExcept.toString());
    }


    public void setThreshEVCostToDateWarn(ThresholdValue threshEVCostToDateWarn) throws PhoenixException
    {
        if (threshEVCostToDateWarn == null || threshEVCostToDateWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVCostToDateWarn cannot be null.");

        setStringField(274, threshEVCostToDateWarn.toString());
    }


    public void setThreshEVCostToDateCrit(ThresholdValue threshEVCostToDateCrit) throws PhoenixException
    {
        if (threshEVCostToDateCrit == null || threshEVCostToDateCrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVCostToDateCrit cannot be null.");

        setStringField(275, threshEVCostToDateCrit.toString());
    }


    public void setThreshEVSchedAtCompExcept(ThresholdValue threshEVSchedAtCompExcept)
            throws PhoenixException
    {
        if (threshEVSchedAtCompExcept == null || threshEVSchedAtCompExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVSchedAtCompExcept cannot be null.");

        setStringField(276, threshEVSchedAtCompExcept.toString());
    }


    public void setThreshEVSchedAtCompWarn(ThresholdValue threshEVSchedAtCompWarn)
            throws PhoenixException
    {
        if (threshEVSchedAtCompWarn == null || threshEVSchedAtCompWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVSchedAtCompWarn cannot be null.");

        setStringField(277, threshEVSchedAtCompWarn.toString());
    }


    public void setThreshEVSchedAtCompCrit(ThresholdValue threshEVSchedAtCompCrit)
            throws PhoenixException
    {
        if (threshEVSchedAtCompCrit == null || threshEVSchedAtCompCrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVSchedAtCompCrit cannot be null.");

        setStringField(278, threshEVSchedAtCompCrit.toString());
    }


    public void setThreshEVCostAtCompExcept(ThresholdValue threshEVCostAtCompExcept)
            throws PhoenixException
    {
        if (threshEVCostAtCompExcept == null || threshEVCostAtCompExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVCostAtCompExcept cannot be null.");

        setStringField(279, threshEVCostAtCompExcept.toString());
    }


    public void setThreshEVCostAtCompWarn(ThresholdValue threshEVCostAtCompWarn) throws PhoenixException
    {
        if (threshEVCostAtCompWarn == null || threshEVCostAtCompWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVCostAtCompWarn cannot be null.");

        setStringField(280, threshEVCostAtCompWarn.toString());
    }


    public void setThreshEVCostAtCompCrit(ThresholdValue threshEVCostAtCompCrit) throws PhoenixException
    {
        if (threshEVCostAtCompCrit == null || threshEVCostAtCompCrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshEVCostAtCompCrit cannot be null.");

        setStringField(281, threshEVCostAtCompCrit.toString());
    }


    public void setThreshIndexCPIExcept(ThresholdValue threshIndexCPIExcept) throws PhoenixException
    {
        if (threshIndexCPIExcept == null || threshIndexCPIExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexCPIExcept cannot be null.");

        setStringField(282, threshIndexCPIExcept.toString());
    }


    public void setThreshIndexCPIWarn(ThresholdValue threshIndexCPIWarn) throws PhoenixException
    {
        if (threshIndexCPIWarn == null || threshIndexCPIWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexCPIWarn cannot be null.");

        setStringField(283, threshIndexCPIWarn.toString());
    }


    public void setThreshIndexCPICrit(ThresholdValue threshIndexCPICrit) throws PhoenixException
    {
        if (threshIndexCPICrit == null || threshIndexCPICrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexCPICrit cannot be null.");

        setStringField(284, threshIndexCPICrit.toString());
    }


    public void setThreshIndexSPIExcept(ThresholdValue threshIndexSPIExcept) throws PhoenixException
    {
        if (threshIndexSPIExcept == null || threshIndexSPIExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexSPIExcept cannot be null.");

        setStringField(285, threshIndexSPIExcept.toString());
    }


    public void setThreshIndexSPIWarn(ThresholdValue threshIndexSPIWarn) throws PhoenixException
    {
        if (threshIndexSPIWarn == null || threshIndexSPIWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexSPIWarn cannot be null.");

        setStringField(286, threshIndexSPIWarn.toString());
    }


    public void setThreshIndexSPICrit(ThresholdValue threshIndexSPICrit) throws PhoenixException
    {
        if (threshIndexSPICrit == null || threshIndexSPICrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexSPICrit cannot be null.");

        setStringField(287, threshIndexSPICrit.toString());
    }


    public void setThreshIndexTCPIExcept(ThresholdValue threshIndexTCPIExcept) throws PhoenixException
    {
        if (threshIndexTCPIExcept == null || threshIndexTCPIExcept == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexTCPIExcept cannot be null.");

        setStringField(288, threshIndexTCPIExcept.toString());
    }


    public void setThreshIndexTCPIWarn(ThresholdValue threshIndexTCPIWarn) throws PhoenixException
    {
        if (threshIndexTCPIWarn == null || threshIndexTCPIWarn == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexTCPIWarn cannot be null.");

        setStringField(289, threshIndexTCPIWarn.toString());
    }


    public void setThreshIndexTCPICrit(ThresholdValue threshIndexTCPICrit) throws PhoenixException
    {
        if (threshIndexTCPICrit == null || threshIndexTCPICrit == ThresholdValue.NULL)
            throw new PhoenixException("ThreshIndexTCPICrit cannot be null.");

        setStringField(290, threshIndexTCPICrit.toString());
    }


    /**
     * Slots 291 to 296 are map fields written with setMapField. This class makes no copy of the
     * map and does not check it for null.
     */
    public void setBaselineProjectIdMap(Map<String, String> baselineProjectIdMap)
            throws PhoenixException
    {
        setMapField(291, baselineProjectIdMap);
    }


    public void setBaselineProjectIdMap2(Map<String, String> baselineProjectIdMap2)
            throws PhoenixException
    {
        setMapField(292, baselineProjectIdMap2);
    }


    public void setBaselineProjectIdMap3(Map<String, String> baselineProjectIdMap3)
            throws PhoenixException
    {
        setMapField(293, baselineProjectIdMap3);
    }


    public void setAlteredPrimaryBaselines(Map<String, String> alteredPrimaryBaselines)
            throws PhoenixException
    {
        setMapField(294, alteredPrimaryBaselines);
    }


    public void setAlteredSecondaryBaselines(Map<String, String> alteredSecondaryBaselines)
            throws PhoenixException
    {
        setMapField(295, alteredSecondaryBaselines);
    }


    public void setAlteredTertiaryBaselines(Map<String, String> alteredTertiaryBaselines)
            throws PhoenixException
    {
        setMapField(296, alteredTertiaryBaselines);
    }


    public void setTSACustViewSumDetails(String tSACustViewSumDetails) throws PhoenixException
    {
        setStringField(297, tSACustViewSumDetails);
    }


    /**
     * Role flags in slots 298 to 305 are plain booleans; nothing here checks them against the id
     * lists in slots 301 and 303.
     */
    public void setHasTSApprovalPermission(boolean hasTSApprovalPermission) throws PhoenixException
    {
        setBooleanField(298, hasTSApprovalPermission);
    }


    public void setIsResourceManager(boolean isResourceManager) throws PhoenixException
    {
        setBooleanField(299, isResourceManager);
    }


    public void setIsProjectManager(boolean isProjectManager) throws PhoenixException
    {
        setBooleanField(300, isProjectManager);
    }


    /**
     * Slot 301 is a free-text list of project ids, not parsed in this class.
     */
    public void setPMProjectIds(String pMProjectIds) throws PhoenixException
    {
        setStringField(301, pMProjectIds);
    }


    public void setIsWbsLevelPM(boolean isWbsLevelPM) throws PhoenixException
    {
        setBooleanField(302, isWbsLevelPM);
    }


    public void setPMWbsIds(String pMWbsIds) throws PhoenixException
    {
        setStringField(303, pMWbsIds);
    }


    public void setIsSuperAdmin(boolean isSuperAdmin) throws PhoenixException
    {
        setBooleanField(304, isSuperAdmin);
    }


    public void setIsAdminSuperUser(boolean isAdminSuperUser) throws PhoenixException
    {
        setBooleanField(305, isAdminSuperUser);
    }


    public void setProjectPreferencesMigrated(boolean projectPreferencesMigrated)
            throws PhoenixException
    {
        setBooleanField(306, projectPreferencesMigrated);
    }


    public void setShowActHierGeneralTab(boolean showActHierGeneralTab) throws PhoenixException
    {
        setBooleanField(307, showActHierGeneralTab);
    }


    /**
     * Each activity-hierarchy tab uses a pair of slots, a visibility boolean followed by an int
     * sequence, from 307 to 326. Sequence values are not checked for duplicates.
     */
    public void setShowActHierGeneralTabSeq(int showActHierGeneralTabSeq) throws PhoenixException
    {
        setInt(308, showActHierGeneralTabSeq);
    }


    public void setShowActHierStepsTab(boolean showActHierStepsTab) throws PhoenixException
    {
        setBooleanField(309, showActHierStepsTab);
    }


    public void setShowActHierStepsTabSeq(int showActHierStepsTabSeq) throws PhoenixException
    {
        setInt(310, showActHierStepsTabSeq);
    }


    public void setShowActHierStatusTab(boolean showActHierStatusTab) throws PhoenixException
    {
        setBooleanField(311, showActHierStatusTab);
    }


    public void setShowActHierStatusTabSeq(int showActHierStatusTabSeq) throws PhoenixException
    {
        setInt(312, showActHierStatusTabSeq);
    }


    public void setShowActHierResourcesTab(boolean showActHierResourcesTab) throws PhoenixException
    {
        setBooleanField(313, showActHierResourcesTab);
    }


    public void setShowActHierResourcesTabSeq(int showActHierResourcesTabSeq) throws PhoenixException
    {
        setInt(314, showActHierResourcesTabSeq);
    }


    public void setShowActHierNotebookTab(boolean showActHierNotebookTab) throws PhoenixException
    {
        setBooleanField(315, showActHierNotebookTab);
    }


    public void setShowActHierNotebookTabSeq(int showActHierNotebookTabSeq) throws PhoenixException
    {
        setInt(316, showActHierNotebookTabSeq);
    }


    public void setShowActHierRelationshipsTab(boolean showActHierRelationshipsTab)
            throws PhoenixException
    {
        setBooleanField(317, showActHierRelationshipsTab);
    }


    public void setShowActHierRelationshipsTabSeq(int showActHierRelationshipsTabSeq)
            throws PhoenixException
    {
        setInt(318, showActHierRelationshipsTabSeq);
    }


    public void setShowActHierCodesTab(boolean showActHierCodesTab) throws PhoenixException
    {
        setBooleanField(319, showActHierCodesTab);
    }


    public void setShowActHierCodesTabSeq(int showActHierCodesTabSeq) throws PhoenixException
    {
        setInt(320, showActHierCodesTabSeq);
    }


    public void setShowActHierExpensesTab(boolean showActHierExpensesTab) throws PhoenixException
    {
        setBooleanField(321, showActHierExpensesTab);
    }


    public void setShowActHierExpensesTabSeq(int showActHierExpensesTabSeq) throws PhoenixException
    {
        setInt(322, showActHierExpensesTabSeq);
    }


    public void setShowActHierDocsTab(boolean showActHierDocsTab) throws PhoenixException
    {
        setBooleanField(323, showActHierDocsTab);
    }


    public void setShowActHierDocsTabSeq(int showActHierDocsTabSeq) throws PhoenixException
    {
        setInt(324, showActHierDocsTabSeq);
    }


    public void setShowActHierUserDefTab(boolean showActHierUserDefTab) throws PhoenixException
    {
        setBooleanField(325, showActHierUserDefTab);
    }


    public void setShowActHierUserDefTabSeq(int showActHierUserDefTabSeq) throws PhoenixException
    {
        setInt(326, showActHierUserDefTabSeq);
    }


    /**
     * Project-details sub-tabs use the same boolean and sequence pairing, in slots 327 to 340.
     */
    public void setProjectDetailsGeneralSubTab(boolean projectDetailsGeneralSubTab)
            throws PhoenixException
    {
        setBooleanField(327, projectDetailsGeneralSubTab);
    }


    public void setProjectDetailsGeneralSubTabSeq(int projectDetailsGeneralSubTabSeq)
            throws PhoenixException
    {
        setInt(328, projectDetailsGeneralSubTabSeq);
    }


    public void setProjectDetailsROISubTab(boolean projectDetailsROISubTab) throws PhoenixException
    {
        setBooleanField(329, projectDetailsROISubTab);
    }


    public void setProjectDetailsROISubTabSeq(int projectDetailsROISubTabSeq) throws PhoenixException
    {
        setInt(330, projectDetailsROISubTabSeq);
    }


    public void setProjectDetailsNotebookSubTab(boolean projectDetailsNotebookSubTab)
            throws PhoenixException
    {
        setBooleanField(331, projectDetailsNotebookSubTab);
    }


    public void setProjectDetailsNotebookSubTabSeq(int projectDetailsNotebookSubTabSeq)
            throws PhoenixException
    {
        setInt(332, projectDetailsNotebookSubTabSeq);
    }


    public void setProjectDetailsFundingSubTab(boolean projectDetailsFundingSubTab)
            throws PhoenixException
    {
        setBooleanField(333, projectDetailsFundingSubTab);
    }


    public void setProjectDetailsFundingSubTabSeq(int projectDetailsFundingSubTabSeq)
            throws PhoenixException
    {
        setInt(334, projectDetailsFundingSubTabSeq);
    }


    public void setProjectDetailsCodesSubTab(boolean projectDetailsCodesSubTab) throws PhoenixException
    {
        setBooleanField(335, projectDetailsCodesSubTab);
    }


    public void setProjectDetailsCodesSubTabSeq(int projectDetailsCodesSubTabSeq) throws PhoenixException
    {
        setInt(336, projectDetailsCodesSubTabSeq);
    }


    public void setProjectDetailsSettingsSubTab(boolean projectDetailsSettingsSubTab)
            throws PhoenixException
    {
        setBooleanField(337, projectDetailsSettingsSubTab);
    }


    public void setProjectDetailsSettingsSubTabSeq(int projectDetailsSettingsSubTabSeq)
            throws PhoenixException
    {
        setInt(338, projectDetailsSettingsSubTabSeq);
    }


    public void setProjectDetailsUserDefSubTab(boolean projectDetailsUserDefSubTab)
            throws PhoenixException
    {
        setBooleanField(339, projectDetailsUserDefSubTab);
    }


    public void setProjectDetailsUserDefSubTabSeq(int projectDetailsUserDefSubTabSeq)
            throws PhoenixException
    {
        setInt(340, projectDetailsUserDefSubTabSeq);
    }


    /**
     * Templates live in slot 341 as an indexed collection. The index picks an element, not a slot,
     * and the count in slot 342 can only be read here.
     */
    @Override
    public void setSearchTemplate(int index, SearchTemplate searchTemplate) throws PhoenixException
    {
        // Passes the fixed slot 341 plus the caller's index to the three-argument overload.
        setSearchTemplate(341, index, searchTemplate);
    }
    
    
    public void setScoreUseSelectProjCode(boolean scoreUseSelectProjCode) 
            throws PhoenixException
    {
        setBooleanField(343, scoreUseSelectProjCode);
    }
    
    
    /**
     * Slots 344 and 345 are score thresholds; no ordering between high and medium is enforced.
     */
    public void setThresholdProjScoreHigh(int thresholdProjScoreHigh)
            throws PhoenixException
    {
        setInt(344, thresholdProjScoreHigh);
    }
    
    
    public void setThresholdProjScoreMedium(int thresholdProjScoreMedium)
            throws PhoenixException
    {
        setInt(345, thresholdProjScoreMedium);
    }
    
    
    public void setProjectScoreCodeList(String projectScoreCodeList) 
            throws PhoenixException
    {
        setStringField(346, projectScoreCodeList);
    }
    
    
    public void setProjectIssuesShowChartView(boolean projectIssuesShowChartView)
            throws PhoenixException
    {
        setBooleanField(347, projectIssuesShowChartView);
    }
    
    
    /**
     * Same null and NULL rejection; stored as text in slot 348.
     */
    public void setProjectIssuesColorPalette(ColorTheme projectIssuesColorPalette)
            throws PhoenixException
    {
        if (projectIssuesColorPalette == null || projectIssuesColorPalette == ColorTheme.NULL)
            throw new PhoenixException("ProjectIssuesColorPalette cannot be null.");

        setStringField(348, projectIssuesColorPalette.toString());
    }
    
    
    /**
     * Same null and NULL rejection; stored as text in slot 349.
     */
    public void setProjectIssuesChartType(ChartType projectIssuesChartType)
            throws PhoenixException
    {
        if (projectIssuesChartType == null || projectIssuesChartType == ChartType.NULL)
            throw new PhoenixException("ProjectIssuesChartType cannot be null.");

        setStringField(349, projectIssuesChartType.toString());
    }

    
    public void setPortfolioIssuesShowChartView(boolean portfolioIssuesShowChartView)
            throws PhoenixException
    {
        setBooleanField(350, portfolioIssuesShowChartView);
    }
    
    
    /**
     * Same null and NULL rejection; stored as text in slot 351.
     */
    public void setPortfolioIssuesColorPalette(ColorTheme portfolioIssuesColorPalette)
            throws PhoenixException
    {
        if (portfolioIssuesColorPalette == null || portfolioIssuesColorPalette == ColorTheme.NULL)
            throw new PhoenixException("PortfolioIssuesColorPalette cannot be null.");

        setStringField(351, portfolioIssuesColorPalette.toString());
    }
    
    
    /**
     * Same null and NULL rejection; stored as text in slot 352.
     */
    public void setPortfolioIssuesChartType(ChartType portfolioIssuesChartType)
            throws PhoenixException
    {
        if (portfolioIssuesChartType == null || portfolioIssuesChartType == ChartType.NULL)
            throw new PhoenixException("PortfolioIssuesChartType cannot be null.");

        setStringField(352, portfolioIssuesChartType.toString());
    }
    
    
    public void setHiddenToolbarItemsActivities(String hiddenToolbarItemsActivities)
            throws PhoenixException
    {
        setStringField(353, hiddenToolbarItemsActivities);
    }

    
    public void setUseExistingDataDatePref(boolean useExistingDataDatePref)
            throws PhoenixException
    {
        setBooleanField(354, useExistingDataDatePref);
    }
    
    
    public void setPortfolioIssuesSortBy(String portfolioIssuesSortBy)
            throws PhoenixException
    {
        setStringField(355, portfolioIssuesSortBy);
    }


    /**
     * No null or NULL check here, unlike setPMActListSortOrder; a null argument fails at toString.
     */
    public void setPortfolioIssuesSortOrder(SortOrder portfolioIssuesSortOrder)
            throws PhoenixException
    {
        setStringField(356, portfolioIssuesSortOrder.toString());
    }


    public void setPortfolioIssuesShowTitle(boolean portfolioIssuesShowTitle)
            throws PhoenixException
    {
        setBooleanField(357, portfolioIssuesShowTitle);
    }


    public void setPortfolioIssuesShowRollups(boolean portfolioIssuesShowRollups)
            throws PhoenixException
    {
        setBooleanField(358, portfolioIssuesShowRollups);
    }


    public void setPortfolioIssuesShowCodeValue(boolean portfolioIssuesShowCodeValue)
            throws PhoenixException
    {
        setBooleanField(359, portfolioIssuesShowCodeValue);
    }


    public void setPortfolioIssuesShowCodeDesc(boolean portfolioIssuesShowCodeDesc)
            throws PhoenixException
    {
        setBooleanField(360, portfolioIssuesShowCodeDesc);
    }


    public void setPortfolioIssuesHideBandIfEmpty(boolean portfolioIssuesHideBandIfEmpty)
            throws PhoenixException
    {
        setBooleanField(361, portfolioIssuesHideBandIfEmpty);
    }


    public void setPortfolioIssueGroups(String portfolioIssueGroups)
            throws PhoenixException
    {
        setStringField(362, portfolioIssueGroups);
    }


    /**
     * Slots 363, 373 and 384 hold Filter values, written with setFilter and read with
     * getFilterField.
     */
    public void setPortfolioIssuesFilter(Filter portfolioIssuesFilter)
            throws PhoenixException
    {
        setFilter(363, portfolioIssuesFilter);
    }


    public void setPortfolioIssuesFilterDescription(String portfolioIssuesFilterDescription)
            throws PhoenixException
    {
        setStringField(364, portfolioIssuesFilterDescription);
    }


    public void setPMIssuesSortBy(String pMIssuesSortBy)
            throws PhoenixException
    {
        setStringField(365, pMIssuesSortBy);
    }


    /**
     * No null or NULL check; a null argument fails at toString.
     */
    public void setPMIssuesSortOrder(SortOrder pMIssuesSortOrder)
            throws PhoenixException
    {
        setStringField(366, pMIssuesSortOrder.toString());
    }


    public void setPMIssuesShowTitle(boolean pMIssuesShowTitle)
            throws PhoenixException
    {
        setBooleanField(367, pMIssuesShowTitle);
    }


    public void setPMIssuesShowRollups(boolean pMIssuesShowRollups)
            throws PhoenixException
    {
        setBooleanField(368, pMIssuesShowRollups);
    }


    public void setPMIssuesShowCodeValue(boolean pMIssuesShowCodeValue)
            throws PhoenixException
    {
        setBooleanField(369, pMIssuesShowCodeValue);
    }


    public void setPMIssuesShowCodeDesc(boolean pMIssuesShowCodeDesc)
            throws PhoenixException
    {
        setBooleanField(370, pMIssuesShowCodeDesc);
    }


    public void setPMIssuesHideBandIfEmpty(boolean pMIssuesHideBandIfEmpty)
            throws PhoenixException
    {
        setBooleanField(371, pMIssuesHideBandIfEmpty);
    }


    public void setPMIssueGroups(String pMIssueGroups)
            throws PhoenixException
    {
        setStringField(372, pMIssueGroups);
    }


    public void setPMIssuesFilter(Filter pMIssuesFilter)
            throws PhoenixException
    {
        setFilter(373, pMIssuesFilter);
    }


    public void setPMIssuesFilterDescription(String pMIssuesFilterDescription)
            throws PhoenixException
    {
        setStringField(374, pMIssuesFilterDescription);
    }


    public void setPMActListSortBy(String pMActListSortBy)
            throws PhoenixException
    {
        setStringField(375, pMActListSortBy);
    }

    
    /**
     * This sort-order setter does reject null and NULL, unlike the two issue sort-order setters.
     */
    public void setPMActListSortOrder(SortOrder pMActListSortOrder) throws PhoenixException
    {
        if (pMActListSortOrder == null || pMActListSortOrder == SortOrder.NULL)
            throw new PhoenixException("PMActListSortOrder cannot be null.");

        setStringField(376, pMActListSortOrder.toString());
    }


    public void setPMActListFirstColumn(String pMActListFirstColumn)
            throws PhoenixException
    {
        setStringField(377, pMActListFirstColumn);
    }


    public void setPMActListShowTitle(boolean pMActListShowTitle)
            throws PhoenixException
    {
        setBooleanField(378, pMActListShowTitle);
    }


    public void setPMActListShowRollups(boolean pMActListShowRollups)
            throws PhoenixException
    {
        setBooleanField(379, pMActListShowRollups);
    }


    public void setPMActListShowCodeValue(boolean pMActListShowCodeValue)
            throws PhoenixException
    {
        setBooleanField(380, pMActListShowCodeValue);
    }


    public void setPMActListShowCodeDesc(boolean pMActListShowCodeDesc)
            throws PhoenixException
    {
        setBooleanField(381, pMActListShowCodeDesc);
    }


    public void setPMActListHideBandIfEmpty(boolean pMActListHideBandIfEmpty)
            throws PhoenixException
    {
        setBooleanField(382, pMActListHideBandIfEmpty);
    }


    public void setPMActListGroups(String pMActListGroups)
            throws PhoenixException
    {
        setStringField(383, pMActListGroups);
    }


    public void setPMActListFilter(Filter pMActListFilter)
            throws PhoenixException
    {
        setFilter(384, pMActListFilter);
    }


    public void setPMActListFilterDescription(String pMActListFilterDescription)
            throws PhoenixException
    {
        setStringField(385, pMActListFilterDescription);
    }
    

    public void setPortfolioAnalysisData(String portfolioAnalysisData)
            throws PhoenixException
    {
        setStringField(386, portfolioAnalysisData);
    }
    
    
    public void setCapacityPlanningLastContextMode(String capacityPlanningLastContextMode)
            throws PhoenixException
    {
        setStringField(387, capacityPlanningLastContextMode);
    }
    

    public void setCapacityPlanningLastContextId(String capacityPlanningLastContextId)
            throws PhoenixException
    {
        setStringField(388, capacityPlanningLastContextId);
    }
    
    
    public void setCapacityPlanningLastScenarioId(String capacityPlanningLastScenarioId)
                throws PhoenixException
    {
        setStringField(389, capacityPlanningLastScenarioId);
    }
    
    
    public void setTimesheetApprovalApprovingAs(String timesheetApprovalApprovingAs)
            throws PhoenixException
    {
        setStringField(390, timesheetApprovalApprovingAs);
    }
    
    
    public void setTimesheetApprovalLastPeriodId(String timesheetApprovalLastPeriodId)
            throws PhoenixException
    {
        setStringField(391, timesheetApprovalLastPeriodId);
    }
    
    
    public void setTimesheetColumnsList(String timesheetColumnsList)
            throws PhoenixException
    {
        setStringField(392, timesheetColumnsList);
    }
    

    public void setTimesheetApprovalTimesheetFilter(String timesheetApprovalTimesheetFilter)
            throws PhoenixException
    {
        setStringField(393, timesheetApprovalTimesheetFilter);
    }
    
    
    public void setTimesheetDetailsColumnsList(String timesheetDetailsColumnsList)
            throws PhoenixException
    {
        setStringField(394, timesheetDetailsColumnsList);
    }
    
    
    public void setTimesheetApprovalTimesheetGroupBy(String timesheetApprovalTimesheetGroupBy)
            throws PhoenixException
    {
        setStringField(395, timesheetApprovalTimesheetGroupBy);
    }
    

    public void setTimesheetApprovalDetailsFilter(String timesheetApprovalDetailsFilter)
            throws PhoenixException
    {
        setStringField(396, timesheetApprovalDetailsFilter);
    }
    
    
    public void setTimesheetApprovalDetailsGroupBy(String timesheetApprovalDetailsGroupBy)
            throws PhoenixException
    {
        setStringField(397, timesheetApprovalDetailsGroupBy);
    }
    

    public void setTimesheetListPrintPage(String timesheetListPrintPage)
            throws PhoenixException
    {
        setStringField(398, timesheetListPrintPage);
    }
    
    
    public void setTimesheetListPrintHeader(String timesheetListPrintHeader)
            throws PhoenixException
    {
        setStringField(399, timesheetListPrintHeader);
    }
    
    
    public void setTimesheetListPrintFooter(String timesheetListPrintFooter)
            throws PhoenixException
    {
        setStringField(400, timesheetListPrintFooter);
    }

    
    public void setTimesheetDetailsPrintPage(String timesheetDetailsPrintPage)
            throws PhoenixException
    {
        setStringField(401, timesheetDetailsPrintPage);
    }
    
    
    public void setTimesheetDetailsPrintHeader(String timesheetDetailsPrintHeader)
            throws PhoenixException
    {
        setStringField(402, timesheetDetailsPrintHeader);
    }
    
    
    public void setTimesheetDetailsPrintFooter(String timesheetDetailsPrintFooter)
            throws PhoenixException
    {
        setStringField(403, timesheetDetailsPrintFooter);
    }    
    
    
    public void setTimesheetApprovalTimesheetSortBy(String timesheetApprovalTimesheetSortBy)
            throws PhoenixException
    {
        setStringField(404, timesheetApprovalTimesheetSortBy);
    }

    
    /**
     * The timesheet sort orders in slots 405 and 407 are free strings, not SortOrder values.
     */
    public void setTimesheetApprovalTimesheetSortOrder(String timesheetApprovalTimesheetSortOrder)
            throws PhoenixException
    {
        setStringField(405, timesheetApprovalTimesheetSortOrder);
    }

    
    public void setTimesheetApprovalDetailsSortBy(String timesheetApprovalDetailsSortBy)
            throws PhoenixException
    {
        setStringField(406, timesheetApprovalDetailsSortBy);
    }

    
    public void setTimesheetApprovalDetailsSortOrder(String timesheetApprovalDetailsSortOrder)
            throws PhoenixException
    {
        setStringField(407, timesheetApprovalDetailsSortOrder);
    }
    
    
    public void setTimesheetApprovalTimesheetFilterGroups(String timesheetApprovalTimesheetFilterGroups)
            throws PhoenixException
    {
        setStringField(408, timesheetApprovalTimesheetFilterGroups);
    }

    
    public void setTimesheetApprovalDetailsFilterGroups(String timesheetApprovalDetailsFilterGroups)
            throws PhoenixException
    {
        setStringField(409, timesheetApprovalDetailsFilterGroups);
    }

    
    public void setTimesheetApprovalDividerLocation(String timesheetApprovalDividerLocation)
            throws PhoenixException
    {
        setStringField(410, timesheetApprovalDividerLocation);
    }

    
    public void setTimesheetApprovalVerticalDividerLocation(String timesheetApprovalVerticalDividerLocation)
            throws PhoenixException
    {
        setStringField(411, timesheetApprovalVerticalDividerLocation);
    }
    
    
    public void setLastSelectedGrouping(String lastSelectedGrouping) 
            throws PhoenixException
    {
        setStringField(412, lastSelectedGrouping);
    }
    
    
    public void setLastSelectedViewId(String lastSelectedViewId) 
            throws PhoenixException
    {
        setStringField(413, lastSelectedViewId);
    }
    
    
    public void setLastSearchBy(String lastSearchBy) 
            throws PhoenixException
    {
        setStringField(414, lastSearchBy);
    }
    
    
    public void setLastDisplayText(String lastDisplayText) 
            throws PhoenixException
    {
        setStringField(415, lastDisplayText);
    }
    
    
    public void setDisplayToolbarText(boolean displayToolbarText)
            throws PhoenixException
    {
        setBooleanField(416, displayToolbarText);
    }
    
    
    public void setPersonalWorkspaceMigrated(boolean personalWorkspaceMigrated)
            throws PhoenixException
    {
        setBooleanField(417, personalWorkspaceMigrated);
    }
    
    
    public void setCurrentDashboard(String currentDashboard)
            throws PhoenixException
    {
        setStringField(418, currentDashboard);
    }
    
    
    public void setSelectedDashboards(String selectedDashboards)
            throws PhoenixException
    {
        setStringField(419, selectedDashboards);
    }
    
    
    public void setUserDashboards(String userDashboards)
            throws PhoenixException
    {
        setStringField(420, userDashboards);
    }
    
    
    public void setScorecardColumnWidths(String scorecardColumnWidths)
            throws PhoenixException
    {
        setStringField(421, scorecardColumnWidths);
    }
    
    
    public void setStatisticsColumnWidths(String statisticsColumnWidths)
            throws PhoenixException
    {
        setStringField(422, statisticsColumnWidths);
    }
    
    
    public void setProjectWorkflowsFilter(String projectWorkflowsFilter)
            throws PhoenixException
    {
        setStringField(423, projectWorkflowsFilter);
    }
    
    
    public void setDocumentWorkflowsFilter(String documentWorkflowsFilter)
            throws PhoenixException
    {
        setStringField(424, documentWorkflowsFilter);
    }
    
    
    public void setGlobalSearchFilter(String globalSearchFilter)
            throws PhoenixException
    {
        setStringField(425, globalSearchFilter);
    }
    
    
    /**
     * No bounds check; any int is written to slot 426.
     */
    public void setGlobalSearchResultLimit(int globalSearchResultLimit)
            throws PhoenixException
    {
        setInt(426, globalSearchResultLimit);
    }
    
    
    public void setExpeditionAPIUsername(String expeditionAPIUsername)
            throws PhoenixException
    {
        setStringField(427, expeditionAPIUsername);
    }
    
    
    public void setExpeditionAPIPasswordType(String expeditionAPIPasswordType)
            throws PhoenixException
    {
        setStringField(428, expeditionAPIPasswordType);
    }
    
    
    /**
     * Same null and NULL rejection; stored as text in slot 429.
     */
    public void setRoleLimitOption(RoleLimitOption roleLimitOption)
            throws PhoenixException
    {
        if (roleLimitOption == null || roleLimitOption == RoleLimitOption.NULL)
            throw new PhoenixException("RoleLimitOption cannot be null.");

        setStringField(429, roleLimitOption.toString());
    }
    
    
    public void setReportingFlag(boolean reportingFlag) 
            throws PhoenixException
    {
        setBooleanField(430, reportingFlag);
    }


    /**
     * Slot 435. Slots 431 to 434 (create and update date and user) can only be read here; the
     * upper-case copy is set apart from the actual name in slot 11.
     */
    public void setUpperActualName(String upperActualName) throws PhoenixException
    {
        setStringField(435, upperActualName);
    }


    public void setProjectMRU(String projectMRU) throws PhoenixException
    {
        setStringField(436, projectMRU);
    }


    public void setMultiProjectMRU(String multiProjectMRU) throws PhoenixException
    {
        setStringField(437, multiProjectMRU);
    }


    public void setPortfolioMRU(String portfolioMRU) throws PhoenixException
    {
        setStringField(438, portfolioMRU);
    }


    public void setResourceMRU(String resourceMRU) throws PhoenixException
    {
        setStringField(439, resourceMRU);
    }


    public void setExternalCRKey(String externalCRKey) throws PhoenixException
    {
        setStringField(440, externalCRKey);
    }


    /**
     * Any int is written to slot 441; this class does not count logins itself.
     */
    public void setFailedLoginCount(int failedLoginCount) throws PhoenixException
    {
        setInt(441, failedLoginCount);
    }


    public void setSelectedColumns(String selectedColumns) throws PhoenixException
    {
        setStringField(442, selectedColumns);
    }


    public void setColumnsWidthInfo(String columnsWidthInfo) throws PhoenixException
    {
        setStringField(443, columnsWidthInfo);
    }


    public void setSelectedPanels(String selectedPanels) throws PhoenixException
    {
        setStringField(444, selectedPanels);
    }


    public void setProfileName(String profileName) throws PhoenixException
    {
        setStringField(445, profileName);
    }


    public void setResourceId(String resourceId) throws PhoenixException
    {
        setStringField(446, resourceId);
    }


    public void setResourceName(String resourceName) throws PhoenixException
    {
        setStringField(447, resourceName);
    }


    public void setResourceShortName(String resourceShortName) throws PhoenixException
    {
        setStringField(448, resourceShortName);
    }


    public void setResourceAccessId(String resourceAccessId) throws PhoenixException
    {
        setStringField(449, resourceAccessId);
    }


    public void setResourceAccessName(String resourceAccessName) throws PhoenixException
    {
        setStringField(450, resourceAccessName);
    }


    public void setObsNames(String obsNames) throws PhoenixException
    {
        setStringField(451, obsNames);
    }


    public void setUserLicenses(String userLicenses) throws PhoenixException
    {
        setStringField(452, userLicenses);
    }
    

    public boolean getOverrideFlag() throws PhoenixException
    {
        return getBooleanField(0);
    }


    public ObjectId getUserId() throws PhoenixException
    {
        return getIdField(1);
    }


    public boolean getGlobalFlag() throws PhoenixException
    {
        return getBooleanField(2);
    }


    /**
     * Enum getters read the stored text and convert it with the enum's static lookup; what comes
     * back for an unknown or empty string depends on that lookup.
     */
    public EmailType getEmailType() throws PhoenixException
    {
        String sType = getString(3);
        return EmailType.getEmailType(sType);
    }


    public String getUserName() throws PhoenixException
    {
        return getString(4);
    }


    public EarnedValueDisplayType getEarnedValueDisplayType() throws PhoenixException
    {
        String sType = getString(5);
        return EarnedValueDisplayType.getEarnedValueDisplayType(sType);
    }


    public SpreadSourceType getSpreadSourceType() throws PhoenixException
    {
        String sType = getString(6);
        return SpreadSourceType.getSpreadSourceType(sType);
    }


    public String getUpperUserName() throws PhoenixException
    {
        return getString(7);
    }


    public ObjectId getProfileId() throws PhoenixException
    {
        return getIdField(8);
    }


    public String getEmailServerUserName() throws PhoenixException
    {
        return getString(9);
    }


    public String getOfficePhone() throws PhoenixException
    {
        return getString(10);
    }


    public String getActualName() throws PhoenixException
    {
        return getString(11);
    }


    public String getEmailSendServer() throws PhoenixException
    {
        return getString(12);
    }


    public String getEmailAddress() throws PhoenixException
    {
        return getString(13);
    }


    public String getEmailServerPassword() throws PhoenixException
    {
        return getString(14);
    }


    public String getUserPassword() throws PhoenixException
    {
        return getString(15);
    }


    public String getOldUserPassword() throws PhoenixException
    {
        return getString(16);
    }


    public ObjectId getCurrencyId() throws PhoenixException
    {
        return getIdField(17);
    }


    public ObjectId getUIViewId() throws PhoenixException
    {
        return getIdField(18);
    }


    public String getActivityViewId() throws PhoenixException
    {
        return getString(19);
    }


    public String getGuid() throws PhoenixException
    {
        return getString(20);
    }


    public String getCurrencyName() throws PhoenixException
    {
        return getString(21);
    }


    /**
     * Read-only slot; this class has no matching setter.
     */
    public String getCurrencyShortName() throws PhoenixException
    {
        return getString(22);
    }


    /**
     * Read-only slot; this class has no matching setter.
     */
    public String getCurrencySymbol() throws PhoenixException
    {
        return getString(23);
    }


    public boolean getAllResourceAccessFlag() throws PhoenixException
    {
        return getBooleanField(24);
    }


    public String getPMSettings() throws PhoenixException
    {
        return getString(25);
    }


    public String getUserSet() throws PhoenixException
    {
        return getString(26);
    }


    public String getNotificationSettings() throws PhoenixException
    {
        return getString(27);
    }


    public boolean getNOTIFICATION_IssueAddedWithPriority() throws PhoenixException
    {
        return getBooleanField(28);
    }


    public String getNOTIFICATION_IssueAddPriority() throws PhoenixException
    {
        return getString(29);
    }


    public boolean getNOTIFICATION_IssueAssignedIssueCode() throws PhoenixException
    {
        return getBooleanField(30);
    }


    public String getNOTIFICATION_IssueAssignedIssueCodeTypeId() throws PhoenixException
    {
        return getString(31);
    }


    public String getNOTIFICATION_IssueAssignedIssueCodeId() throws PhoenixException
    {
        return getString(32);
    }


    public boolean getNOTIFICATION_IssueModified() throws PhoenixException
    {
        return getBooleanField(33);
    }


    public boolean getNOTIFICATION_IssueHaveProjectAccessRights() throws PhoenixException
    {
        return getBooleanField(34);
    }


    public boolean getNOTIFICATION_IssueHaveIssueAccessRights() throws PhoenixException
    {
        return getBooleanField(35);
    }


    public boolean getNOTIFICATION_IssueAmProjectOwner() throws PhoenixException
    {
        return getBooleanField(36);
    }


    public boolean getNOTIFICATION_IssueAmIssueOwner() throws PhoenixException
    {
        return getBooleanField(37);
    }


    public boolean getNOTIFICATION_IssueAmAssignedRsrcToActivity() throws PhoenixException
    {
        return getBooleanField(38);
    }


    public boolean getNOTIFICATION_IssuesBeenInvitedToWorkgroup() throws PhoenixException
    {
        return getBooleanField(39);
    }


    public boolean getNOTIFICATION_EventsEventAdded() throws PhoenixException
    {
        return getBooleanField(40);
    }


    public boolean getNOTIFICATION_EventsEventModified() throws PhoenixException
    {
        return getBooleanField(41);
    }


    public boolean getNOTIFICATION_EventsHaveProjectAccessRights() throws PhoenixException
    {
        return getBooleanField(42);
    }


    public boolean getNOTIFICATION_EventsAmProjectOwner() throws PhoenixException
    {
        return getBooleanField(43);
    }


    public boolean getNOTIFICATION_EventsAmAssignedAsProjectRsrc() throws PhoenixException
    {
        return getBooleanField(44);
    }


    public boolean getNOTIFICATION_EventsBeenInvitedToProject() throws PhoenixException
    {
        return getBooleanField(45);
    }


    public boolean getNOTIFICATION_EventsAmAssignedAsActivityRsrc() throws PhoenixException
    {
        return getBooleanField(46);
    }


    public boolean getNOTIFICATION_EventsBeenInvitedToWorkgroup() throws PhoenixException
    {
        return getBooleanField(47);
    }


    public boolean getNOTIFICATION_EventsForActivityBeenInvitedToWorkgroup() throws PhoenixException
    {
        return getBooleanField(48);
    }


    public boolean getNOTIFICATION_InitiationProjectInitiation() throws PhoenixException
    {
        return getBooleanField(49);
    }


    public boolean getNOTIFICATION_InvitationInvitedToProject() throws PhoenixException
    {
        return getBooleanField(50);
    }


    public boolean getNOTIFICATION_InvitationInvitedToWorkgroup() throws PhoenixException
    {
        return getBooleanField(51);
    }


    public String getPhoenixWebSettings() throws PhoenixException
    {
        return getString(52);
    }


    public UnitType getSmallScaleUnitType() throws PhoenixException
    {
        String sType = getString(53);
        return UnitType.getUnitType(sType);
    }


    public boolean getSmallScaleUseFraction() throws PhoenixException
    {
        return getBooleanField(54);
    }


    public boolean getShowTimeUnit() throws PhoenixException
    {
        return getBooleanField(55);
    }


    public DecimalCount getSmallScaleDecimalCount() throws PhoenixException
    {
        String sType = getString(56);
        return DecimalCount.getDecimalCount(sType);
    }


    public boolean getShowSmallScaleUnit() throws PhoenixException
    {
        return getBooleanField(57);
    }


    public UnitType getDurationUnitType() throws PhoenixException
    {
        String sType = getString(58);
        return UnitType.getUnitType(sType);
    }


    public boolean getDurationUseFraction() throws PhoenixException
    {
        return getBooleanField(59);
    }


    public DecimalCount getDurationDecimalCount() throws PhoenixException
    {
        String sType = getString(60);
        return DecimalCount.getDecimalCount(sType);
    }


    public boolean getShowDurationTimeUnit() throws PhoenixException
    {
        return getBooleanField(61);
    }


    public boolean getUnitsPerTimeShowAsPercentage() throws PhoenixException
    {
        return getBooleanField(62);
    }


    public DateFormatType getDateFormatType() throws PhoenixException
    {
        String sType = getString(63);
        return DateFormatType.getDateFormatType(sType);
    }


    public DateTimeFormatType getDateTimeFormatType() throws PhoenixException
    {
        String sType = getString(64);
        return DateTimeFormatType.getDateTimeFormatType(sType);
    }


    public boolean getDateShowMinutes() throws PhoenixException
    {
        return getBooleanField(65);
    }


    public boolean getDateShowFourDigitYear() throws PhoenixException
    {
        return getBooleanField(66);
    }


    public boolean getDateUseMonthName() throws PhoenixException
    {
        return getBooleanField(67);
    }


    public boolean getDateUseLeadingZero() throws PhoenixException
    {
        return getBooleanField(68);
    }


    public DateSeparator getDateSeparator() throws PhoenixException
    {
        String sType = getString(69);
        return DateSeparator.getDateSeparator(sType);
    }


    public boolean getCurrencyShowSymbol() throws PhoenixException
    {
        return getBooleanField(70);
    }


    public boolean getCurrencyShowDecimals() throws PhoenixException
    {
        return getBooleanField(71);
    }


    public ResourceOpenProjectsType getResourceOpenProjectsType() throws PhoenixException
    {
        String sType = getString(72);
        return ResourceOpenProjectsType.getResourceOpenProjectsType(sType);
    }


    public String getResourceOpenProjectsPriority() throws PhoenixException
    {
        return getString(73);
    }


    public ResourceRemainSpreadType getResourceRemainSpreadType() throws PhoenixException
    {
        String sType = getString(74);
        return ResourceRemainSpreadType.getResourceRemainSpreadType(sType);
    }


    public String getResourceSpreadDateUnit() throws PhoenixException
    {
        return getString(75);
    }


    public String getViewCurrencyIndex() throws PhoenixException
    {
        return getString(76);
    }


    public boolean getRespectActivityDurationType() throws PhoenixException
    {
        return getBooleanField(77);
    }


    public int getCompMilestonesDaysBeforeNow() throws PhoenixException
    {
        return getInt(78);
    }


    public int getUnCompMilestonesDaysAfterNow() throws PhoenixException
    {
        return getInt(79);
    }


    public GraphicSize getGraphicSize() throws PhoenixException
    {
        String sType = getString(80);
        return GraphicSize.getGraphicSize(sType);
    }


    public int getNumberRowsInTable() throws PhoenixException
    {
        return getInt(81);
    }


    public boolean getResourceEmailAlert() throws PhoenixException
    {
        return getBooleanField(82);
    }


    public boolean getPromptSendEmail() throws PhoenixException
    {
        return getBooleanField(83);
    }


    public int getMaxRowsInTrees() throws PhoenixException
    {
        return getInt(84);
    }


    public String getTimeSheetURL() throws PhoenixException
    {
        return getString(85);
    }


    public String getAlertsScheme() throws PhoenixException
    {
        return getString(86);
    }


    public String getStyleSheet() throws PhoenixException
    {
        return getString(87);
    }


    public String getMemoTypes() throws PhoenixException
    {
        return getString(88);
    }


    public String getHealthUnits() throws PhoenixException
    {
        return getString(89);
    }


    public String getHomePortfolioId() throws PhoenixException
    {
        return getString(90);
    }


    public String getPortfolioOrganizeBy() throws PhoenixException
    {
        return getString(91);
    }


    public String getOrderProjectsBy() throws PhoenixException
    {
        return getString(92);
    }


    public String getMyLinks() throws PhoenixException
    {
        return getString(93);
    }


    public String getPerfLinks() throws PhoenixException
    {
        return getString(94);
    }


    public String getActivityColumnInfo() throws PhoenixException
    {
        return getString(95);
    }


    public String getPortfolioActivityColumnInfo() throws PhoenixException
    {
        return getString(96);
    }


    public String getPortfolioAssignmentColumnInfo() throws PhoenixException
    {
        return getString(97);
    }


    public String getProjectUDFColumnInfo() throws PhoenixException
    {
        return getString(98);
    }


    public String getResourceUDFColumnInfo() throws PhoenixException
    {
        return getString(99);
    }


    public String getActivityStepsUDFColumnInfo() throws PhoenixException
    {
        return getString(100);
    }


    public String getIssuesUDFColumnInfo() throws PhoenixException
    {
        return getString(101);
    }


    public String getRisksColumnInfo() throws PhoenixException
    {
        return getString(102);
    }


    public String getRisksDisplay() throws PhoenixException
    {
        return getString(103);
    }


    public String getAssignmentColumnInfo() throws PhoenixException
    {
        return getString(104);
    }


    public String getActivityExpenseColumnInfo() throws PhoenixException
    {
        return getString(105);
    }


    public String getWbsUDFColumnInfo() throws PhoenixException
    {
        return getString(106);
    }


    public String getActivityUDFColumnInfo() throws PhoenixException
    {
        return getString(107);
    }


    public String getProjectsLastProject() throws PhoenixException
    {
        return getString(108);
    }


    public String getProjectsLastProjectId() throws PhoenixException
    {
        return getString(109);
    }


    public String getResourcePlanningWorksheetID() throws PhoenixException
    {
        return getString(110);
    }


    public String getResourcePlanningWorksheetIDType() throws PhoenixException
    {
        return getString(111);
    }


    public String getResourcePlanningWorksheetDate() throws PhoenixException
    {
        return getString(112);
    }


    public UnitType getRPUnitType() throws PhoenixException
    {
        String sType = getString(113);
        return UnitType.getUnitType(sType);
    }


    public Timescale getRPTimescaleType() throws PhoenixException
    {
        String sType = getString(114);
        return Timescale.getTimescale(sType);
    }


    public DecimalCount getResourcePlanningDecimalCount() throws PhoenixException
    {
        String sType = getString(115);
        return DecimalCount.getDecimalCount(sType);
    }


    public boolean getResourcePlanningShowAvailability() throws PhoenixException
    {
        return getBooleanField(116);
    }


    public boolean getResourcePlanningHideWBSifEmpty() throws PhoenixException
    {
        return getBooleanField(117);
    }


    public boolean getResourcePlanningHideOtherAssignments() throws PhoenixException
    {
        return getBooleanField(118);
    }


    public boolean getResourcePlanningAutoSummarizeProjects() throws PhoenixException
    {
        return getBooleanField(119);
    }


    public String getResourcePlanningSelectedColumnInfo() throws PhoenixException
    {
        return getString(120);
    }


    public boolean getResourcePlanningShowOpenRoles() throws PhoenixException
    {
        return getBooleanField(121);
    }


    public boolean getShowProjectSummary() throws PhoenixException
    {
        return getBooleanField(122);
    }


    public boolean getShowProjectHealth() throws PhoenixException
    {
        return getBooleanField(123);
    }


    public boolean getShowProjectPerformance() throws PhoenixException
    {
        return getBooleanField(124);
    }


    public String getProjectPerfType() throws PhoenixException
    {
        return getString(125);
    }


    public boolean getShowOverAllocatedResources() throws PhoenixException
    {
        return getBooleanField(126);
    }


    public boolean getShowCriticalPathActivities() throws PhoenixException
    {
        return getBooleanField(127);
    }


    public boolean getShowProjectMilestones() throws PhoenixException
    {
        return getBooleanField(128);
    }


    public boolean getShowCritPathLateActivities() throws PhoenixException
    {
        return getBooleanField(129);
    }


    public boolean getShowUpcomingActivities() throws PhoenixException
    {
        return getBooleanField(130);
    }


    public int getUpcomingActivityInDays() throws PhoenixException
    {
        return getInt(131);
    }


    public boolean getShowActivityFinishingSoon() throws PhoenixException
    {
        return getBooleanField(132);
    }


    public boolean getShowPMIssues() throws PhoenixException
    {
        return getBooleanField(133);
    }


    public boolean getShowPMRisks() throws PhoenixException
    {
        return getBooleanField(134);
    }


    public boolean getShowPMDocuments() throws PhoenixException
    {
        return getBooleanField(135);
    }


    public String getActivityFinishingInDays() throws PhoenixException
    {
        return getString(136);
    }


    public int getProjectMaxRows() throws PhoenixException
    {
        return getInt(137);
    }


    public boolean getShowCompletedActivities() throws PhoenixException
    {
        return getBooleanField(138);
    }


    public String getActivitySpreadDetailsView() throws PhoenixException
    {
        return getString(139);
    }


    public ActivityFilterType getActivityFilterType() throws PhoenixException
    {
        String sType = getString(140);
        return ActivityFilterType.getActivityFilterType(sType);
    }


    public int getActivityMaxRows() throws PhoenixException
    {
        return getInt(141);
    }


    public String getActivitySortType() throws PhoenixException
    {
        return getString(142);
    }


    public SortOrder getActivitySortOrder() throws PhoenixException
    {
        String sType = getString(143);
        return SortOrder.getSortOrder(sType);
    }


    public String getActivityListDetailsView() throws PhoenixException
    {
        return getString(144);
    }


    public boolean getRsrcStaffShowRsrcAssignments() throws PhoenixException
    {
        return getBooleanField(145);
    }


    public int getRsrcStaffItemCount() throws PhoenixException
    {
        return getInt(146);
    }


    public RateSourcePreference getRateSourcePreference() throws PhoenixException
    {
        String sType = getString(147);
        return RateSourcePreference.getRateSourcePreference(sType);
    }


    public AssignmentStaffingPreference getAssignmentStaffingPreference() throws PhoenixException
    {
        String sType = getString(148);
        return AssignmentStaffingPreference.getAssignmentStaffingPreference(sType);
    }


    public boolean getRsrcStaffShowNotebook() throws PhoenixException
    {
        return getBooleanField(149);
    }


    public boolean getRsrcStaffShowSteps() throws PhoenixException
    {
        return getBooleanField(150);
    }


    public boolean getRsrcStaffAutoSummarizeProj() throws PhoenixException
    {
        return getBooleanField(151);
    }


    public String getActivityCodes() throws PhoenixException
    {
        return getString(152);
    }


    /**
     * Read-only name list matching the codes in slot 152.
     */
    public String getActivityCodeNames() throws PhoenixException
    {
        return getString(153);
    }


    public String getActivityHierarchyDetailsView() throws PhoenixException
    {
        return getString(154);
    }


    public String getActivityHierarchyLabelType() throws PhoenixException
    {
        return getString(155);
    }


    public boolean getShowResourceAssignments() throws PhoenixException
    {
        return getBooleanField(156);
    }


    public boolean getShowSteps() throws PhoenixException
    {
        return getBooleanField(157);
    }


    public boolean getShowPreviousActivities() throws PhoenixException
    {
        return getBooleanField(158);
    }


    public boolean getShowExpenses() throws PhoenixException
    {
        return getBooleanField(159);
    }


    public boolean getShowNotebook() throws PhoenixException
    {
        return getBooleanField(160);
    }


    public boolean getShowActivityDocuments() throws PhoenixException
    {
        return getBooleanField(161);
    }


    public ActivityDetailsTab getActivityDetailsTab() throws PhoenixException
    {
        String sType = getString(162);
        return ActivityDetailsTab.getActivityDetailsTab(sType);
    }


    public boolean getLevelResourcesDuringScheduling() throws PhoenixException
    {
        return getBooleanField(163);
    }


    public boolean getIgnoreProjectRelationships() throws PhoenixException
    {
        return getBooleanField(164);
    }


    public boolean getMakeOpenEndedActivityCritical() throws PhoenixException
    {
        return getBooleanField(165);
    }


    /**
     * Reads the only Duration slot.
     */
    public Duration getCriticalActivityFloatThreshold() throws PhoenixException
    {
        return getDuration(166);
    }


    public ComputeTotalFloatType getComputeTotalFloatType() throws PhoenixException
    {
        String sType = getString(167);
        return ComputeTotalFloatType.getComputeTotalFloatType(sType);
    }


    public boolean getUseExpectedFinishDates() throws PhoenixException
    {
        return getBooleanField(168);
    }


    public String getOutOfSequenceActivityType() throws PhoenixException
    {
        return getString(169);
    }


    public String getCalculateStartToStartLagFrom() throws PhoenixException
    {
        return getString(170);
    }


    public String getConstraintsOverRelationships() throws PhoenixException
    {
        return getString(171);
    }


    public DurationType getNewProjectDurationType() throws PhoenixException
    {
        String sType = getString(172);
        return DurationType.getDurationType(sType);
    }


    public ROITimescaleType getROITimescaleType() throws PhoenixException
    {
        String sType = getString(173);
        return ROITimescaleType.getROITimescaleType(sType);
    }


    public ObjectId getStartFinDatesIndex() throws PhoenixException
    {
        return getIdField(174);
    }


    public ObjectId getEndFinDatesIndex() throws PhoenixException
    {
        return getIdField(175);
    }


    public int getResourceMaxRows() throws PhoenixException
    {
        return getInt(176);
    }


    public String getCurrentResourceTeam() throws PhoenixException
    {
        return getString(177);
    }


    public String getCurrentRoleTeam() throws PhoenixException
    {
        return getString(178);
    }


    public ObjectId getCurrentRoleTeamId() throws PhoenixException
    {
        return getIdField(179);
    }


    public String getCurrentRoleTeamName() throws PhoenixException
    {
        return getString(180);
    }


    public String getCurrentProjectPortfolioRM() throws PhoenixException
    {
        return getString(181);
    }


    public ObjectId getCurrentProjectPortfolioIdRM() throws PhoenixException
    {
        return getIdField(182);
    }


    public String getCurrentProjectPortfolioNameRM() throws PhoenixException
    {
        return getString(183);
    }


    public String getCurrentProjectPortfolio() throws PhoenixException
    {
        return getString(184);
    }


    public String getCurrentProjectRoleRM() throws PhoenixException
    {
        return getString(185);
    }


    public String getCurrentProjectCodeRM() throws PhoenixException
    {
        return getString(186);
    }


    public ObjectId getCurrentProjectCodeIdRM() throws PhoenixException
    {
        return getIdField(187);
    }


    public String getCurrentProjectCodeNameRM() throws PhoenixException
    {
        return getString(188);
    }


    public boolean getShowResourceTeam() throws PhoenixException
    {
        return getBooleanField(189);
    }


    public boolean getShowTeamSummary() throws PhoenixException
    {
        return getBooleanField(190);
    }


    public boolean getShowStaffingNeeds() throws PhoenixException
    {
        return getBooleanField(191);
    }


    public String getResourceTeams() throws PhoenixException
    {
        return getString(192);
    }


    /**
     * Read-only names matching the teams in slot 192.
     */
    public String getResourceTeamNames() throws PhoenixException
    {
        return getString(193);
    }


    public String getRoleTeams() throws PhoenixException
    {
        return getString(194);
    }


    /**
     * Read-only names matching the teams in slot 194.
     */
    public String getRoleTeamNames() throws PhoenixException
    {
        return getString(195);
    }


    public String getResProjectPortfolios() throws PhoenixException
    {
        return getString(196);
    }


    public String getResourceCodes() throws PhoenixException
    {
        return getString(197);
    }


    /**
     * Read-only names matching the codes in slot 197.
     */
    public String getResourceCodeNames() throws PhoenixException
    {
        return getString(198);
    }


    public boolean getShowPortProjectPerformance() throws PhoenixException
    {
        return getBooleanField(199);
    }


    public String getPortPerformanceType() throws PhoenixException
    {
        return getString(200);
    }


    public boolean getShowProjectIssues() throws PhoenixException
    {
        return getBooleanField(201);
    }


    public boolean getShowPARisks() throws PhoenixException
    {
        return getBooleanField(202);
    }


    public boolean getShowPortfolioGeneralInfo() throws PhoenixException
    {
        return getBooleanField(203);
    }


    public boolean getShowPortfolioScheduleInfo() throws PhoenixException
    {
        return getBooleanField(204);
    }


    public boolean getShowPortfolioEarnedValueInfo() throws PhoenixException
    {
        return getBooleanField(205);
    }


    public boolean getShowPortfolioLaborUnits() throws PhoenixException
    {
        return getBooleanField(206);
    }


    public int getPortfolioMaxRows() throws PhoenixException
    {
        return getInt(207);
    }


    public String getProjectPortfolios() throws PhoenixException
    {
        return getString(208);
    }


    /**
     * Read-only names paired with slot 208.
     */
    public String getProjectPortfolioNames() throws PhoenixException
    {
        return getString(209);
    }


    public String getProjectCodes() throws PhoenixException
    {
        return getString(210);
    }


    public String getProjectCodeNames() throws PhoenixException
    {
        return getString(211);
    }


    public String getEPSNodes() throws PhoenixException
    {
        return getString(212);
    }


    public String getEPSNodeNames() throws PhoenixException
    {
        return getString(213);
    }


    public String getPortfolioNotebookTopics() throws PhoenixException
    {
        return getString(214);
    }


    public String getPortfolioNotebookTopicNames() throws PhoenixException
    {
        return getString(215);
    }


    public String getFavoriteResourceCodes() throws PhoenixException
    {
        return getString(216);
    }


    public String getFavoriteResourceTeams() throws PhoenixException
    {
        return getString(217);
    }


    public String getFavoriteResourceRoles() throws PhoenixException
    {
        return getString(218);
    }


    /**
     * Read-only names for slots 216 to 218, held in 219 to 221.
     */
    public String getFavoriteResourceCodeNames() throws PhoenixException
    {
        return getString(219);
    }


    public String getFavoriteResourceTeamNames() throws PhoenixException
    {
        return getString(220);
    }


    public String getFavoriteResourceRoleNames() throws PhoenixException
    {
        return getString(221);
    }


    public boolean getSpreadShowPerformance() throws PhoenixException
    {
        return getBooleanField(222);
    }


    public boolean getSpreadShowLaborUnits() throws PhoenixException
    {
        return getBooleanField(223);
    }


    public boolean getSpreadShowPeriodValues() throws PhoenixException
    {
        return getBooleanField(224);
    }


    public Timescale getSpreadTimescale() throws PhoenixException
    {
        String sType = getString(225);
        return Timescale.getTimescale(sType);
    }


    public boolean getHistogramShowPerformance() throws PhoenixException
    {
        return getBooleanField(226);
    }


    public boolean getHistogramShowLaborUnits() throws PhoenixException
    {
        return getBooleanField(227);
    }


    public boolean getHistogramShowCumulativeCurves() throws PhoenixException
    {
        return getBooleanField(228);
    }


    public Timescale getHistogramTimescale() throws PhoenixException
    {
        String sType = getString(229);
        return Timescale.getTimescale(sType);
    }


    public boolean getRMHistogramUnitsPreference() throws PhoenixException
    {
        return getBooleanField(230);
    }


    public boolean getShow3D() throws PhoenixException
    {
        return getBooleanField(231);
    }


    public Timescale getRMHistogramTimescalePreference() throws PhoenixException
    {
        String sType = getString(232);
        return Timescale.getTimescale(sType);
    }


    public ColorTheme getResAnalysisColorPalette() throws PhoenixException
    {
        String sType = getString(233);
        return ColorTheme.getColorTheme(sType);
    }


    public ChartType getResAnalysisChartType() throws PhoenixException
    {
        String sType = getString(234);
        return ChartType.getChartType(sType);
    }


    public String getResAnalysisFilterType() throws PhoenixException
    {
        return getString(235);
    }


    public String getResAnalysisFilterId() throws PhoenixException
    {
        return getString(236);
    }


    public String getResAnalysisGroupType() throws PhoenixException
    {
        return getString(237);
    }


    public String getResAnalysisGroupId() throws PhoenixException
    {
        return getString(238);
    }


    public String getResAnalysisStartDate() throws PhoenixException
    {
        return getString(239);
    }


    public String getResAnalysisFinishDate() throws PhoenixException
    {
        return getString(240);
    }


    public boolean getResAnalysisUseAllDates() throws PhoenixException
    {
        return getBooleanField(241);
    }


    public boolean getResAnalysisLimitLine() throws PhoenixException
    {
        return getBooleanField(242);
    }


    public boolean getResAnalysisPlanningLimitLine() throws PhoenixException
    {
        return getBooleanField(243);
    }


    public boolean getPMTeamShowAllProjects() throws PhoenixException
    {
        return getBooleanField(244);
    }


    public boolean getPMTeamSpreadLaborUnits() throws PhoenixException
    {
        return getBooleanField(245);
    }


    public Timescale getPMTeamSpreadTimescale() throws PhoenixException
    {
        String sType = getString(246);
        return Timescale.getTimescale(sType);
    }


    public boolean getPMTeamLimitLine() throws PhoenixException
    {
        return getBooleanField(247);
    }


    public String getDefaultAdministerActivityCodeType() throws PhoenixException
    {
        return getString(248);
    }


    public String getDefaultCalendarState() throws PhoenixException
    {
        return getString(249);
    }


    public String getGanttPortletTimeScale() throws PhoenixException
    {
        return getString(250);
    }


    public String getGanttPortletColumns() throws PhoenixException
    {
        return getString(251);
    }


    public String getGanttPortletActFilterCode() throws PhoenixException
    {
        return getString(252);
    }


    public String getDefaultStdWorkWeekState() throws PhoenixException
    {
        return getString(253);
    }


    public String getDefaultCalendarTab() throws PhoenixException
    {
        return getString(254);
    }


    public String getShowRolePlanningLimitLine() throws PhoenixException
    {
        return getString(255);
    }


    public String getShowRoleUsageLimitLine() throws PhoenixException
    {
        return getString(256);
    }


    public boolean getPMTeamPlanningLimitLine() throws PhoenixException
    {
        return getBooleanField(257);
    }


    public int getThreshPerfSchedToDateExcept() throws PhoenixException
    {
        return getInt(258);
    }


    public int getThreshPerfSchedToDateWarn() throws PhoenixException
    {
        return getInt(259);
    }


    public int getThreshPerfSchedToDateCrit() throws PhoenixException
    {
        return getInt(260);
    }


    public ThresholdValue getThreshPerfCostToDateExcept() throws PhoenixException
    {
        String sType = getString(261);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshPerfCostToDateWarn() throws PhoenixException
    {
        String sType = getString(262);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshPerfCostToDateCrit() throws PhoenixException
    {
        String sType = getString(263);
        return ThresholdValue.getThresholdValue(sType);
    }


    public int getThreshPerfSchedAtCompExcept() throws PhoenixException
    {
        return getInt(264);
    }


    public int getThreshPerfSchedAtCompWarn() throws PhoenixException
    {
        return getInt(265);
    }


    public int getThreshPerfSchedAtCompCrit() throws PhoenixException
    {
        return getInt(266);
    }


    public ThresholdValue getThreshPerfCostAtCompExcept() throws PhoenixException
    {
        String sType = getString(267);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshPerfCostAtCompWarn() throws PhoenixException
    {
        String sType = getString(268);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshPerfCostAtCompCrit() throws PhoenixException
    {
        String sType = getString(269);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVSchedToDateExcept() throws PhoenixException
    {
        String sType = getString(270);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVSchedToDateWarn() throws PhoenixException
    {
        String sType = getString(271);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVSchedToDateCrit() throws PhoenixException
    {
        String sType = getString(272);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVCostToDateExcept() throws PhoenixException
    {
        String sType = getString(273);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVCostToDateWarn() throws PhoenixException
    {
        String sType = getString(274);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVCostToDateCrit() throws PhoenixException
    {
        String sType = getString(275);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVSchedAtCompExcept() throws PhoenixException
    {
        String sType = getString(276);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVSchedAtCompWarn() throws PhoenixException
    {
        String sType = getString(277);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVSchedAtCompCrit() throws PhoenixException
    {
        String sType = getString(278);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVCostAtCompExcept() throws PhoenixException
    {
        String sType = getString(279);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVCostAtCompWarn() throws PhoenixException
    {
        String sType = getString(280);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshEVCostAtCompCrit() throws PhoenixException
    {
        String sType = getString(281);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexCPIExcept() throws PhoenixException
    {
        String sType = getString(282);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexCPIWarn() throws PhoenixException
    {
        String sType = getString(283);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexCPICrit() throws PhoenixException
    {
        String sType = getString(284);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexSPIExcept() throws PhoenixException
    {
        String sType = getString(285);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexSPIWarn() throws PhoenixException
    {
        String sType = getString(286);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexSPICrit() throws PhoenixException
    {
        String sType = getString(287);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexTCPIExcept() throws PhoenixException
    {
        String sType = getString(288);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexTCPIWarn() throws PhoenixException
    {
        String sType = getString(289);
        return ThresholdValue.getThresholdValue(sType);
    }


    public ThresholdValue getThreshIndexTCPICrit() throws PhoenixException
    {
        String sType = getString(290);
        return ThresholdValue.getThresholdValue(sType);
    }


    /**
     * Returns whatever getMapField gives for slot 291; this class makes no copy.
     */
    public Map<String, String> getBaselineProjectIdMap() throws PhoenixException
    {
        return getMapField(291);
    }


    public Map<String, String> getBaselineProjectIdMap2() throws PhoenixException
    {
        return getMapField(292);
    }


    public Map<String, String> getBaselineProjectIdMap3() throws PhoenixException
    {
        return getMapField(293);
    }


    public Map<String, String> getAlteredPrimaryBaselines() throws PhoenixException
    {
        return getMapField(294);
    }


    public Map<String, String> getAlteredSecondaryBaselines() throws PhoenixException
    {
        return getMapField(295);
    }


    public Map<String, String> getAlteredTertiaryBaselines() throws PhoenixException
    {
        return getMapField(296);
    }


    public String getTSACustViewSumDetails() throws PhoenixException
    {
        return getString(297);
    }


    public boolean getHasTSApprovalPermission() throws PhoenixException
    {
        return getBooleanField(298);
    }


    public boolean getIsResourceManager() throws PhoenixException
    {
        return getBooleanField(299);
    }


    public boolean getIsProjectManager() throws PhoenixException
    {
        return getBooleanField(300);
    }


    public String getPMProjectIds() throws PhoenixException
    {
        return getString(301);
    }


    public boolean getIsWbsLevelPM() throws PhoenixException
    {
        return getBooleanField(302);
    }


    public String getPMWbsIds() throws PhoenixException
    {
        return getString(303);
    }


    public boolean getIsSuperAdmin() throws PhoenixException
    {
        return getBooleanField(304);
    }


    public boolean getIsAdminSuperUser() throws PhoenixException
    {
        return getBooleanField(305);
    }


    public boolean getProjectPreferencesMigrated() throws PhoenixException
    {
        return getBooleanField(306);
    }


    public boolean getShowActHierGeneralTab() throws PhoenixException
    {
        return getBooleanField(307);
    }


    public int getShowActHierGeneralTabSeq() throws PhoenixException
    {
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
        return getBooleanField(327);
    }


    public int getProjectDetailsGeneralSubTabSeq() throws PhoenixException
    {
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


    /**
     * Reads one element of the indexed collection in slot 341.
     */
    @Override
    public SearchTemplate getSearchTemplate(int index) throws PhoenixException
    {
        return getSearchTemplateElement(341, index);
    }
    
    
    /**
     * Read-only here, and a String even though it holds a count.
     */
    public String getSearchTemplateCount() throws PhoenixException
    {
        return getString(342);
    }
    
    
    public boolean getScoreUseSelectProjCode() throws PhoenixException
    {
        return getBooleanField(343);
    }
    
    
    public int getThresholdProjScoreHigh() throws PhoenixException
    {
        return getInt(344);
    }
    
    
    public int getThresholdProjScoreMedium() throws PhoenixException
    {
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
        String sType = getString(348);
        return ColorTheme.getColorTheme(sType);
    }
    
    
    public ChartType getProjectIssuesChartType() throws PhoenixException
    {
        String sType = getString(349);
        return ChartType.getChartType(sType);
    }
    
    
    public boolean getPortfolioIssuesShowChartView() throws PhoenixException
    {
        return getBooleanField(350);
    }
    
    
    public ColorTheme getPortfolioIssuesColorPalette() throws PhoenixException
    {
        String sType = getString(351);
        return ColorTheme.getColorTheme(sType);
    }
    
    
    public ChartType getPortfolioIssuesChartType() throws PhoenixException
    {
        String sType = getString(352);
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
        String sType = getString(356);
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


    /**
     * Filters are read with getFilterField, the counterpart of setFilter.
     */
    public Filter getPortfolioIssuesFilter() throws PhoenixException
    {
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
        String sType = getString(366);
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
        String sType = getString(376);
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
        return getString(428);
    }
    
    
    public RoleLimitOption getRoleLimitOption()
            throws PhoenixException
    {
        String sType = getString(429);
        return RoleLimitOption.getRoleLimitOption(sType);
    }
    
    
    public boolean getReportingFlag() 
            throws PhoenixException
    {
        return getBooleanField(430);
    }
    

    /**
     * Slots 431 to 434 are audit fields with getters only; note that Date here is java.sql.Date.
     */
    public Date getCreateDate() throws PhoenixException
    {
        return getDate(431);
    }


    public Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(432);
    }


    public String getCreateUser() throws PhoenixException
    {
        return getString(433);
    }


    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(434);
    }


    public String getUpperActualName() throws PhoenixException
    {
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


    /**
     * Reads the int in slot 441 as stored; this class does not change it.
     */
    public int getFailedLoginCount() throws PhoenixException
    {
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
        return getString(452);
    }
}
