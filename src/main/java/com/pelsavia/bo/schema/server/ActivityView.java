package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityFilterType;
import com.pelsavia.enm.BandDisplayType;
import com.pelsavia.enm.DockableWindowType;
import com.pelsavia.enm.GanttLabelPosition;
import com.pelsavia.enm.ProgressLineBaselineType;
import com.pelsavia.enm.ProgressLineProgressType;
import com.pelsavia.enm.ProgressLineType;
import com.pelsavia.enm.ProgressLineVarianceType;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.enm.Timescale;

import java.sql.Date;

/**
 * The ActivityView business object representation.
 * 
 * <p>The servertype is:</p>
 * <pre>
 *     public class ActivityView extends BusinessObject
 * </pre>
 */
public class ActivityView extends BusinessObject
{
    /**
     * Explicit constructor to match that of the superclass.
     * 
     * @throws PhoenixException if error occurs
     */
    public ActivityView() throws PhoenixException
    {
        // A new view is created without an ObjectId; the constructor taking an id binds it to an
        // existing record.
        super(ActivityViewDef.ACTIVITYVIEW_DEF, (ObjectId) null);
    }
    
    /**
     * The constructor that initializes the object and matches that of the super class.
     * 
     * @param objID -  ObjectId
     * 
     * @throws PhoenixException  if error occurs 
     */
    public ActivityView( ObjectId objID ) throws PhoenixException
    {
        super(ActivityViewDef.ACTIVITYVIEW_DEF, objID);
    }

    /** set the value of field ActivityViewId
      */
     public void setActivityViewId(ObjectId activityViewId) throws PhoenixException
     {
        // Field indices follow the view definition; index 2 has neither a getter nor a setter
        // here, so the numbering jumps to 3 for UserId.
        setIdField(0, activityViewId);
     }
     /** set the value of field ActivityViewName
      */
     public void setActivityViewName(String activityViewName) throws PhoenixException
     {
        setStringField(1, activityViewName);
     }
     /** set the value of field UserId
      */
     public void setUserId(ObjectId userId) throws PhoenixException
     {
        // UserId sits at index 3 because index 2 is skipped; shifting these numbers would misroute
        // every later field.
        setIdField(3, userId);
     }
     /** set the value of field AssociatedUsers
      */
     public void setAssociatedUsers(int associatedUsers) throws PhoenixException
     {
        setInt(4, associatedUsers);
     }
     /** set the value of field ActivityViewUserIdArray
      */
     public void setActivityViewUserIdArray(int index, String activityViewUserIdArray) throws PhoenixException
     {
        // The index selects one element of the string array field at position 5; the user id and
        // user name arrays are separate fields and are not kept aligned by this class.
        setStringElement(5, index, activityViewUserIdArray);
     }
     /** set the value of field ActivityViewUserNameArray
      */
     public void setActivityViewUserNameArray(int index, String activityViewUserNameArray) throws PhoenixException
     {
        setStringElement(6, index, activityViewUserNameArray);
     }
     /** set the value of field GroupCalc
      */
     public void setGroupCalc(String groupCalc) throws PhoenixException
     {
        setStringField(7, groupCalc);
     }
     /** set the value of field SelectedColumns
      */
     public void setSelectedColumns(String selectedColumns) throws PhoenixException
     {
        setStringField(8, selectedColumns);
     }
     /** set the value of field SelectedAssignmentColumns
      */
     public void setSelectedAssignmentColumns(String selectedAssignmentColumns) throws PhoenixException
     {
        setStringField(9, selectedAssignmentColumns);
     }
     /** set the value of field SelectedStepsColumns
      */
     public void setSelectedStepsColumns(String selectedStepsColumns) throws PhoenixException
     {
        setStringField(10, selectedStepsColumns);
     }
     /** set the value of field SelectedWbsColumns
      */
     public void setSelectedWbsColumns(String selectedWbsColumns) throws PhoenixException
     {
        setStringField(11, selectedWbsColumns);
     }
     /** set the value of field SelectedPredecessorColumns
      */
     public void setSelectedPredecessorColumns(String selectedPredecessorColumns) throws PhoenixException
     {
        setStringField(12, selectedPredecessorColumns);
     }
     /** set the value of field SelectedSuccessorColumns
      */
     public void setSelectedSuccessorColumns(String selectedSuccessorColumns) throws PhoenixException
     {
        setStringField(13, selectedSuccessorColumns);
     }
     /** set the value of field SelectedDocumentsColumns
      */
     public void setSelectedDocumentsColumns(String selectedDocumentsColumns) throws PhoenixException
     {
        setStringField(14, selectedDocumentsColumns);
     }
     /** set the value of field SelectedExpenseColumns
      */
     public void setSelectedExpenseColumns(String selectedExpenseColumns) throws PhoenixException
     {
        setStringField(15, selectedExpenseColumns);
     }
     /** set the value of field SelectedPertColumns
      */
     public void setSelectedPertColumns(String selectedPertColumns) throws PhoenixException
     {
        setStringField(16, selectedPertColumns);
     }
     /** set the value of field SortBy
      */
     public void setSortBy(String sortBy) throws PhoenixException
     {
        setStringField(17, sortBy);
     }
     /** set the value of field SortOrder
      */
     public void setSortOrder(SortOrder sortOrder) throws PhoenixException
     {
        // Both a null reference and the NULL enum constant are rejected, so a sort order can never
        // be cleared through this setter.
        boolean validValue = (sortOrder != null) && (sortOrder != SortOrder.NULL);
        if ( validValue )
            setStringField(18, sortOrder.toString());
        else
            throw new PhoenixException("SortOrder cannot be null.");
     }
     /** set the value of field FirstColumn
      */
     public void setFirstColumn(String firstColumn) throws PhoenixException
     {
        setStringField(19, firstColumn);
     }
     /** set the value of field ShowTitle
      */
     public void setShowTitle(boolean showTitle) throws PhoenixException
     {
        setBooleanField(20, showTitle);
     }
     /** set the value of field ShowRollups
      */
     public void setShowRollups(boolean showRollups) throws PhoenixException
     {
        setBooleanField(21, showRollups);
     }
     /** set the value of field ShowOnBand
      */
     public void setShowOnBand(BandDisplayType showOnBand) throws PhoenixException
     {
        // As with SortOrder, the band display type must be neither null nor the NULL constant,
        // otherwise a PhoenixException is thrown.
        boolean validValue = (showOnBand != null) && (showOnBand != BandDisplayType.NULL);
        if ( validValue )
            setStringField(22, showOnBand.toString());
        else
            throw new PhoenixException("ShowOnBand cannot be null.");
     }
     /** set the value of field ShowDrivingOnly
      */
     public void setShowDrivingOnly(boolean showDrivingOnly) throws PhoenixException
     {
        setBooleanField(23, showDrivingOnly);
     }
     /** set the value of field UpcomingActivityInDays
      */
     public void setUpcomingActivityInDays(int upcomingActivityInDays) throws PhoenixException
     {
        setInt(24, upcomingActivityInDays);
     }
     /** set the value of field DetailWindowPositions
      */
     public void setDetailWindowPositions(LongString detailWindowPositions) throws PhoenixException
     {
        setLongString(25, detailWindowPositions);
     }
     /** set the value of field HideBandIfEmpty
      */
     public void setHideBandIfEmpty(boolean hideBandIfEmpty) throws PhoenixException
     {
        setBooleanField(26, hideBandIfEmpty);
     }
     /** set the value of field Groups
      */
     public void setGroups(String groups) throws PhoenixException
     {
        setStringField(27, groups);
     }
     /** set the value of field Filter
      */
     public void setFilter(ActivityFilterType filter) throws PhoenixException
     {
        // There is no null check here, unlike SortOrder and ShowOnBand; a null filter throws
        // NullPointerException from toString rather than PhoenixException.
        setStringField(28, filter.toString());
     }
     /** set the value of field FilterDescription
      */
     public void setFilterDescription(String filterDescription) throws PhoenixException
     {
        setStringField(29, filterDescription);
     }
     /** set the value of field FilterCriteria
      */
     public void setFilterCriteria(String filterCriteria) throws PhoenixException
     {
        setStringField(30, filterCriteria);
     }
     /** set the value of field ShowSpotlight
      */
     public void setShowSpotlight(boolean showSpotlight) throws PhoenixException
     {
        setBooleanField(31, showSpotlight);
     }
     /** set the value of field CurtainDuration
      */
     public void setCurtainDuration(int curtainDuration) throws PhoenixException
     {
        setInt(32, curtainDuration);
     }
     /** set the value of field PageOrientation
      */
     public void setPageOrientation(int pageOrientation) throws PhoenixException
     {
        setInt(33, pageOrientation);
     }
     /** set the value of field PageMargin
      */
     public void setPageMargin(String pageMargin) throws PhoenixException
     {
        setStringField(34, pageMargin);
     }
     /** set the value of field PageHeaderLeftSection
      */
     public void setPageHeaderLeftSection(String pageHeaderLeftSection) throws PhoenixException
     {
        setStringField(35, pageHeaderLeftSection);
     }
     /** set the value of field PageHeaderCenterSection
      */
     public void setPageHeaderCenterSection(String pageHeaderCenterSection) throws PhoenixException
     {
        setStringField(36, pageHeaderCenterSection);
     }
     /** set the value of field PageHeaderRightSection
      */
     public void setPageHeaderRightSection(String pageHeaderRightSection) throws PhoenixException
     {
        setStringField(37, pageHeaderRightSection);
     }
     /** set the value of field PageFooterLeftSection
      */
     public void setPageFooterLeftSection(String pageFooterLeftSection) throws PhoenixException
     {
        setStringField(38, pageFooterLeftSection);
     }
     /** set the value of field PageFooterCenterSection
      */
     public void setPageFooterCenterSection(String pageFooterCenterSection) throws PhoenixException
     {
        setStringField(39, pageFooterCenterSection);
     }
     /** set the value of field PageFooterRightSection
      */
     public void setPageFooterRightSection(String pageFooterRightSection) throws PhoenixException
     {
        setStringField(40, pageFooterRightSection);
     }
     /** set the value of field PageOrder
      */
     public void setPageOrder(int pageOrder) throws PhoenixException
     {
        setInt(41, pageOrder);
     }
     /** set the value of field PageFitTo
      */
     public void setPageFitTo(int pageFitTo) throws PhoenixException
     {
        setInt(42, pageFitTo);
     }
     /** set the value of field PageSize
      */
     public void setPageSize(String pageSize) throws PhoenixException
     {
        setStringField(43, pageSize);
     }
     /** set the value of field PrintRange
      */
     public void setPrintRange(int printRange) throws PhoenixException
     {
        setInt(44, printRange);
     }
     /** set the value of field NeckByCalendar
      */
     public void setNeckByCalendar(boolean neckByCalendar) throws PhoenixException
     {
        setBooleanField(45, neckByCalendar);
     }
     /** set the value of field NeckByActivity
      */
     public void setNeckByActivity(boolean neckByActivity) throws PhoenixException
     {
        setBooleanField(46, neckByActivity);
     }
     /** set the value of field ShowBarNecking
      */
     public void setShowBarNecking(String showBarNecking) throws PhoenixException
     {
        setStringField(47, showBarNecking);
     }
     /** set the value of field LabelFont
      */
     public void setLabelFont(String labelFont) throws PhoenixException
     {
        setStringField(48, labelFont);
     }
     /** set the value of field TableFont
      */
     public void setTableFont(String tableFont) throws PhoenixException
     {
        setStringField(49, tableFont);
     }
     /** set the value of field ShowCritical
      */
     public void setShowCritical(boolean showCritical) throws PhoenixException
     {
        setBooleanField(50, showCritical);
     }
     /** set the value of field CriticalBarColor
      */
     public void setCriticalBarColor(int criticalBarColor) throws PhoenixException
     {
        setInt(51, criticalBarColor);
     }
     /** set the value of field BarDisplayTypes
      */
     public void setBarDisplayTypes(String barDisplayTypes) throws PhoenixException
     {
        setStringField(52, barDisplayTypes);
     }
     /** set the value of field BarColors
      */
     public void setBarColors(String barColors) throws PhoenixException
     {
        setStringField(53, barColors);
     }
     /** set the value of field BarSizes
      */
     public void setBarSizes(String barSizes) throws PhoenixException
     {
        setStringField(54, barSizes);
     }
     /** set the value of field ActivityCodeBars
      */
     public void setActivityCodeBars(String activityCodeBars) throws PhoenixException
     {
        setStringField(55, activityCodeBars);
     }
     /** set the value of field ShowProgressBar
      */
     public void setShowProgressBar(boolean showProgressBar) throws PhoenixException
     {
        setBooleanField(56, showProgressBar);
     }
     /** set the value of field ProgressBarColor
      */
     public void setProgressBarColor(int progressBarColor) throws PhoenixException
     {
        setInt(57, progressBarColor);
     }
     /** set the value of field BandBarColor
      */
     public void setBandBarColor(int bandBarColor) throws PhoenixException
     {
        setInt(58, bandBarColor);
     }
     /** set the value of field MilestoneColor
      */
     public void setMilestoneColor(int milestoneColor) throws PhoenixException
     {
        setInt(59, milestoneColor);
     }
     /** set the value of field FinishMilestoneColor
      */
     public void setFinishMilestoneColor(int finishMilestoneColor) throws PhoenixException
     {
        setInt(60, finishMilestoneColor);
     }
     /** set the value of field LabelOffset
      */
     public void setLabelOffset(int labelOffset) throws PhoenixException
     {
        setInt(61, labelOffset);
     }
     /** set the value of field LabelPosition
      */
     public void setLabelPosition(GanttLabelPosition labelPosition) throws PhoenixException
     {
        // The label position is stored by its string form; a null argument fails on toString
        // before anything is written.
        setStringField(62, labelPosition.toString());
     }
     /** set the value of field LabelField
      */
     public void setLabelField(String labelField) throws PhoenixException
     {
        setStringField(63, labelField);
     }
     /** set the value of field RelationshipLineColor
      */
     public void setRelationshipLineColor(int relationshipLineColor) throws PhoenixException
     {
        setInt(64, relationshipLineColor);
     }
     /** set the value of field GradientBars
      */
     public void setGradientBars(boolean gradientBars) throws PhoenixException
     {
        setBooleanField(65, gradientBars);
     }
     /** set the value of field WidthInfo
      */
     public void setWidthInfo(String widthInfo) throws PhoenixException
     {
        setStringField(66, widthInfo);
     }
     /** set the value of field Timescale
      */
     public void setTimescale(Timescale timescale) throws PhoenixException
     {
        // Stored as enum text; getTimescale maps the text back, so the string form of each
        // constant must stay stable.
        setStringField(67, timescale.toString());
     }
     /** set the value of field ShowEntireDateRange
      */
     public void setShowEntireDateRange(boolean showEntireDateRange) throws PhoenixException
     {
        setBooleanField(68, showEntireDateRange);
     }
     /** set the value of field TimescaleStart
      */
     public void setTimescaleStart(BeginDate timescaleStart) throws PhoenixException
     {
        // The start uses the BeginDate type and the finish at index 70 uses EndDate, so each is
        // set through its own typed setter.
        setBeginDate(69, timescaleStart);
     }
     /** set the value of field TimescaleFinish
      */
     public void setTimescaleFinish(EndDate timescaleFinish) throws PhoenixException
     {
        setEndDate(70, timescaleFinish);
     }
     /** set the value of field ShowRelationships
      */
     public void setShowRelationships(boolean showRelationships) throws PhoenixException
     {
        setBooleanField(71, showRelationships);
     }
     /** set the value of field ShowSchedulerLog
      */
     public void setShowSchedulerLog(boolean showSchedulerLog) throws PhoenixException
     {
        setBooleanField(72, showSchedulerLog);
     }
     /** set the value of field ShowGanttShading
      */
     public void setShowGanttShading(boolean showGanttShading) throws PhoenixException
     {
        setBooleanField(73, showGanttShading);
     }
     /** set the value of field PredecessorLevels
      */
     public void setPredecessorLevels(int predecessorLevels) throws PhoenixException
     {
        setInt(74, predecessorLevels);
     }
     /** set the value of field SuccessorLevels
      */
     public void setSuccessorLevels(int successorLevels) throws PhoenixException
     {
        setInt(75, successorLevels);
     }
     /** set the value of field ShowTraceLogic
      */
     public void setShowTraceLogic(boolean showTraceLogic) throws PhoenixException
     {
        setBooleanField(76, showTraceLogic);
     }
     /** set the value of field EasyEditPanels
      */
     public void setEasyEditPanels(String easyEditPanels) throws PhoenixException
     {
        setStringField(77, easyEditPanels);
     }
     /** set the value of field PanelType
      */
     public void setPanelType(DockableWindowType panelType) throws PhoenixException
     {
        // The panel type is stored as enum text; a null argument fails on toString before anything
        // is written.
        setStringField(78, panelType.toString());
     }
     /** set the value of field PanelLocation
      */
     public void setPanelLocation(int panelLocation) throws PhoenixException
     {
        setInt(79, panelLocation);
     }
     /** set the value of field LastSelectedChart
      */
     public void setLastSelectedChart(String lastSelectedChart) throws PhoenixException
     {
        setStringField(80, lastSelectedChart);
     }
     /** set the value of field PertCollapseToLevel
      */
     public void setPertCollapseToLevel(int pertCollapseToLevel) throws PhoenixException
     {
        setInt(81, pertCollapseToLevel);
     }
     /** set the value of field ProgressLineStyle
      */
     public void setProgressLineStyle(String progressLineStyle) throws PhoenixException
     {
        setStringField(82, progressLineStyle);
     }
     /** set the value of field ProgressLineSize
      */
     public void setProgressLineSize(int progressLineSize) throws PhoenixException
     {
        setInt(83, progressLineSize);
     }
     /** set the value of field ProgressLineColor
      */
     public void setProgressLineColor(String progressLineColor) throws PhoenixException
     {
        setStringField(84, progressLineColor);
     }
     /** set the value of field ProgressLineType
      */
     public void setProgressLineType(ProgressLineType progressLineType) throws PhoenixException
     {
        // Indices 85 to 88 each hold one progress line enum as text; each getter parses its own
        // index with the matching enum lookup.
        setStringField(85, progressLineType.toString());
     }
     /** set the value of field ProgressLineVarianceType
      */
     public void setProgressLineVarianceType(ProgressLineVarianceType progressLineVarianceType) throws PhoenixException
     {
        setStringField(86, progressLineVarianceType.toString());
     }
     /** set the value of field ProgressLineProgressType
      */
     public void setProgressLineProgressType(ProgressLineProgressType progressLineProgressType) throws PhoenixException
     {
        setStringField(87, progressLineProgressType.toString());
     }
     /** set the value of field ProgressLineBaselineType
      */
     public void setProgressLineBaselineType(ProgressLineBaselineType progressLineBaselineType) throws PhoenixException
     {
        setStringField(88, progressLineBaselineType.toString());
     }
     /** set the value of field GanttShadingColor
      */
     public void setGanttShadingColor(String ganttShadingColor) throws PhoenixException
     {
        setStringField(89, ganttShadingColor);
     }
     /** set the value of field ShowProgressPert
      */
     public void setShowProgressPert(boolean showProgressPert) throws PhoenixException
     {
        // Index 90 is the last writable field; 91 and 92 (create date and user) only have getters
        // here.
        setBooleanField(90, showProgressPert);
     }

     /** get the value of field ActivityViewId
      */
     public ObjectId getActivityViewId() throws PhoenixException
     {
         return getIdField( 0 );
     }
     /** get the value of field ActivityViewName
      */
     public String getActivityViewName() throws PhoenixException
     {
         return getString( 1 );
     }
     /** get the value of field UserId
      */
     public ObjectId getUserId() throws PhoenixException
     {
         return getIdField( 3 );
     }
     /** get the value of field AssociatedUsers
      */
     public int getAssociatedUsers() throws PhoenixException
     {
         return getInt( 4 );
     }
     /** get the value of field ActivityViewUserIdArray
      */
     public String getActivityViewUserIdArray(int index) throws PhoenixException
     {
         return getStringElement( 5 , index );
     }
     /** get the value of field ActivityViewUserNameArray
      */
     public String getActivityViewUserNameArray(int index) throws PhoenixException
     {
         return getStringElement( 6 , index );
     }
     /** get the value of field GroupCalc
      */
     public String getGroupCalc() throws PhoenixException
     {
         return getString( 7 );
     }
     /** get the value of field SelectedColumns
      */
     public String getSelectedColumns() throws PhoenixException
     {
         return getString( 8 );
     }
     /** get the value of field SelectedAssignmentColumns
      */
     public String getSelectedAssignmentColumns() throws PhoenixException
     {
         return getString( 9 );
     }
     /** get the value of field SelectedStepsColumns
      */
     public String getSelectedStepsColumns() throws PhoenixException
     {
         return getString( 10 );
     }
     /** get the value of field SelectedWbsColumns
      */
     public String getSelectedWbsColumns() throws PhoenixException
     {
         return getString( 11 );
     }
     /** get the value of field SelectedPredecessorColumns
      */
     public String getSelectedPredecessorColumns() throws PhoenixException
     {
         return getString( 12 );
     }
     /** get the value of field SelectedSuccessorColumns
      */
     public String getSelectedSuccessorColumns() throws PhoenixException
     {
         return getString( 13 );
     }
     /** get the value of field SelectedDocumentsColumns
      */
     public String getSelectedDocumentsColumns() throws PhoenixException
     {
         return getString( 14 );
     }
     /** get the value of field SelectedExpenseColumns
      */
     public String getSelectedExpenseColumns() throws PhoenixException
     {
         return getString( 15 );
     }
     /** get the value of field SelectedPertColumns
      */
     public String getSelectedPertColumns() throws PhoenixException
     {
         return getString( 16 );
     }
     /** get the value of field SortBy
      */
     public String getSortBy() throws PhoenixException
     {
         return getString( 17 );
     }
     /** get the value of field SortOrder
      */
     public SortOrder getSortOrder() throws PhoenixException
     {
         // The enum is rebuilt from its stored text, so text written by a different setter or an
         // older form depends on SortOrder.getSortOrder to resolve it.
         String sType = getString( 18 );
         return SortOrder.getSortOrder( sType );
     }
     /** get the value of field FirstColumn
      */
     public String getFirstColumn() throws PhoenixException
     {
         return getString( 19 );
     }
     /** get the value of field ShowTitle
      */
     public boolean getShowTitle() throws PhoenixException
     {
         return getBooleanField( 20 );
     }
     /** get the value of field ShowRollups
      */
     public boolean getShowRollups() throws PhoenixException
     {
         return getBooleanField( 21 );
     }
     /** get the value of field ShowOnBand
      */
     public BandDisplayType getShowOnBand() throws PhoenixException
     {
         String sType = getString( 22 );
         // The stored text is converted by BandDisplayType.getBandDisplayType.
         return BandDisplayType.getBandDisplayType( sType );
     }
     /** get the value of field ShowDrivingOnly
      */
     public boolean getShowDrivingOnly() throws PhoenixException
     {
         return getBooleanField( 23 );
     }
     /** get the value of field UpcomingActivityInDays
      */
     public int getUpcomingActivityInDays() throws PhoenixException
     {
         return getInt( 24 );
     }
     /** get the value of field DetailWindowPositions
      */
     public LongString getDetailWindowPositions() throws PhoenixException
     {
         return getLongString( 25 );
     }
     /** get the value of field HideBandIfEmpty
      */
     public boolean getHideBandIfEmpty() throws PhoenixException
     {
         return getBooleanField( 26 );
     }
     /** get the value of field Groups
      */
     public String getGroups() throws PhoenixException
     {
         return getString( 27 );
     }
     /** get the value of field Filter
      */
     public ActivityFilterType getFilter() throws PhoenixException
     {
         String sType = getString( 28 );
         // The filter text at index 28 is parsed back by ActivityFilterType.getActivityFilterType.
         return ActivityFilterType.getActivityFilterType( sType );
     }
     /** get the value of field FilterDescription
      */
     public String getFilterDescription() throws PhoenixException
     {
         return getString( 29 );
     }
     /** get the value of field FilterCriteria
      */
     public String getFilterCriteria() throws PhoenixException
     {
         return getString( 30 );
     }
     /** get the value of field ShowSpotlight
      */
     public boolean getShowSpotlight() throws PhoenixException
     {
         return getBooleanField( 31 );
     }
     /** get the value of field CurtainDuration
      */
     public int getCurtainDuration() throws PhoenixException
     {
         return getInt( 32 );
     }
     /** get the value of field PageOrientation
      */
     public int getPageOrientation() throws PhoenixException
     {
         return getInt( 33 );
     }
     /** get the value of field PageMargin
      */
     public String getPageMargin() throws PhoenixException
     {
         return getString( 34 );
     }
     /** get the value of field PageHeaderLeftSection
      */
     public String getPageHeaderLeftSection() throws PhoenixException
     {
         return getString( 35 );
     }
     /** get the value of field PageHeaderCenterSection
      */
     public String getPageHeaderCenterSection() throws PhoenixException
     {
         return getString( 36 );
     }
     /** get the value of field PageHeaderRightSection
      */
     public String getPageHeaderRightSection() throws PhoenixException
     {
         return getString( 37 );
     }
     /** get the value of field PageFooterLeftSection
      */
     public String getPageFooterLeftSection() throws PhoenixException
     {
         return getString( 38 );
     }
     /** get the value of field PageFooterCenterSection
      */
     public String getPageFooterCenterSection() throws PhoenixException
     {
         return getString( 39 );
     }
     /** get the value of field PageFooterRightSection
      */
     public String getPageFooterRightSection() throws PhoenixException
     {
         return getString( 40 );
     }
     /** get the value of field PageOrder
      */
     public int getPageOrder() throws PhoenixException
     {
         return getInt( 41 );
     }
     /** get the value of field PageFitTo
      */
     public int getPageFitTo() throws PhoenixException
     {
         return getInt( 42 );
     }
     /** get the value of field PageSize
      */
     public String getPageSize() throws PhoenixException
     {
         return getString( 43 );
     }
     /** get the value of field PrintRange
      */
     public int getPrintRange() throws PhoenixException
     {
         return getInt( 44 );
     }
     /** get the value of field NeckByCalendar
      */
     public boolean getNeckByCalendar() throws PhoenixException
     {
         return getBooleanField( 45 );
     }
     /** get the value of field NeckByActivity
      */
     public boolean getNeckByActivity() throws PhoenixException
     {
         return getBooleanField( 46 );
     }
     /** get the value of field ShowBarNecking
      */
     public String getShowBarNecking() throws PhoenixException
     {
         return getString( 47 );
     }
     /** get the value of field LabelFont
      */
     public String getLabelFont() throws PhoenixException
     {
         return getString( 48 );
     }
     /** get the value of field TableFont
      */
     public String getTableFont() throws PhoenixException
     {
         return getString( 49 );
     }
     /** get the value of field ShowCritical
      */
     public boolean getShowCritical() throws PhoenixException
     {
         return getBooleanField( 50 );
     }
     /** get the value of field CriticalBarColor
      */
     public int getCriticalBarColor() throws PhoenixException
     {
         return getInt( 51 );
     }
     /** get the value of field BarDisplayTypes
      */
     public String getBarDisplayTypes() throws PhoenixException
     {
         return getString( 52 );
     }
     /** get the value of field BarColors
      */
     public String getBarColors() throws PhoenixException
     {
         return getString( 53 );
     }
     /** get the value of field BarSizes
      */
     public String getBarSizes() throws PhoenixException
     {
         return getString( 54 );
     }
     /** get the value of field ActivityCodeBars
      */
     public String getActivityCodeBars() throws PhoenixException
     {
         return getString( 55 );
     }
     /** get the value of field ShowProgressBar
      */
     public boolean getShowProgressBar() throws PhoenixException
     {
         return getBooleanField( 56 );
     }
     /** get the value of field ProgressBarColor
      */
     public int getProgressBarColor() throws PhoenixException
     {
         return getInt( 57 );
     }
     /** get the value of field BandBarColor
      */
     public int getBandBarColor() throws PhoenixException
     {
         return getInt( 58 );
     }
     /** get the value of field MilestoneColor
      */
     public int getMilestoneColor() throws PhoenixException
     {
         return getInt( 59 );
     }
     /** get the value of field FinishMilestoneColor
      */
     public int getFinishMilestoneColor() throws PhoenixException
     {
         return getInt( 60 );
     }
     /** get the value of field LabelOffset
      */
     public int getLabelOffset() throws PhoenixException
     {
         return getInt( 61 );
     }
     /** get the value of field LabelPosition
      */
     public GanttLabelPosition getLabelPosition() throws PhoenixException
     {
         String sType = getString( 62 );
         return GanttLabelPosition.getGanttLabelPosition( sType );
     }
     /** get the value of field LabelField
      */
     public String getLabelField() throws PhoenixException
     {
         return getString( 63 );
     }
     /** get the value of field RelationshipLineColor
      */
     public int getRelationshipLineColor() throws PhoenixException
     {
         return getInt( 64 );
     }
     /** get the value of field GradientBars
      */
     public boolean getGradientBars() throws PhoenixException
     {
         return getBooleanField( 65 );
     }
     /** get the value of field WidthInfo
      */
     public String getWidthInfo() throws PhoenixException
     {
         return getString( 66 );
     }
     /** get the value of field Timescale
      */
     public Timescale getTimescale() throws PhoenixException
     {
         String sType = getString( 67 );
         return Timescale.getTimescale( sType );
     }
     /** get the value of field ShowEntireDateRange
      */
     public boolean getShowEntireDateRange() throws PhoenixException
     {
         return getBooleanField( 68 );
     }
     /** get the value of field TimescaleStart
      */
     public BeginDate getTimescaleStart() throws PhoenixException
     {
         return getBeginDate( 69 );
     }
     /** get the value of field TimescaleFinish
      */
     public EndDate getTimescaleFinish() throws PhoenixException
     {
         return getEndDate( 70 );
     }
     /** get the value of field ShowRelationships
      */
     public boolean getShowRelationships() throws PhoenixException
     {
         return getBooleanField( 71 );
     }
     /** get the value of field ShowSchedulerLog
      */
     public boolean getShowSchedulerLog() throws PhoenixException
     {
         return getBooleanField( 72 );
     }
     /** get the value of field ShowGanttShading
      */
     public boolean getShowGanttShading() throws PhoenixException
     {
         return getBooleanField( 73 );
     }
     /** get the value of field PredecessorLevels
      */
     public int getPredecessorLevels() throws PhoenixException
     {
         return getInt( 74 );
     }
     /** get the value of field SuccessorLevels
      */
     public int getSuccessorLevels() throws PhoenixException
     {
         return getInt( 75 );
     }
     /** get the value of field ShowTraceLogic
      */
     public boolean getShowTraceLogic() throws PhoenixException
     {
         return getBooleanField( 76 );
     }
     /** get the value of field EasyEditPanels
      */
     public String getEasyEditPanels() throws PhoenixException
     {
         return getString( 77 );
     }
     /** get the value of field PanelType
      */
     public DockableWindowType getPanelType() throws PhoenixException
     {
         String sType = getString( 78 );
         return DockableWindowType.getDockableWindowType( sType );
     }
     /** get the value of field PanelLocation
      */
     public int getPanelLocation() throws PhoenixException
     {
         return getInt( 79 );
     }
     /** get the value of field LastSelectedChart
      */
     public String getLastSelectedChart() throws PhoenixException
     {
         return getString( 80 );
     }
     /** get the value of field PertCollapseToLevel
      */
     public int getPertCollapseToLevel() throws PhoenixException
     {
         return getInt( 81 );
     }
     /** get the value of field ProgressLineStyle
      */
     public String getProgressLineStyle() throws PhoenixException
     {
         return getString( 82 );
     }
     /** get the value of field ProgressLineSize
      */
     public int getProgressLineSize() throws PhoenixException
     {
         return getInt( 83 );
     }
     /** get the value of field ProgressLineColor
      */
     public String getProgressLineColor() throws PhoenixException
     {
         return getString( 84 );
     }
     /** get the value of field ProgressLineType
      */
     public ProgressLineType getProgressLineType() throws PhoenixException
     {
         String sType = getString( 85 );
         return ProgressLineType.getProgressLineType( sType );
     }
     /** get the value of field ProgressLineVarianceType
      */
     public ProgressLineVarianceType getProgressLineVarianceType() throws PhoenixException
     {
         String sType = getString( 86 );
         return ProgressLineVarianceType.getProgressLineVarianceType( sType );
     }
     /** get the value of field ProgressLineProgressType
      */
     public ProgressLineProgressType getProgressLineProgressType() throws PhoenixException
     {
         String sType = getString( 87 );
         return ProgressLineProgressType.getProgressLineProgressType( sType );
     }
     /** get the value of field ProgressLineBaselineType
      */
     public ProgressLineBaselineType getProgressLineBaselineType() throws PhoenixException
     {
         String sType = getString( 88 );
         return ProgressLineBaselineType.getProgressLineBaselineType( sType );
     }
     /** get the value of field GanttShadingColor
      */
     public String getGanttShadingColor() throws PhoenixException
     {
         return getString( 89 );
     }
     /** get the value of field ShowProgressPert
      */
     public boolean getShowProgressPert() throws PhoenixException
     {
         return getBooleanField( 90 );
     }
     /** get the value of field CreateDate
      */
     public Date getCreateDate() throws PhoenixException
     {
         // Index 91 is read-only from this class; no setter writes it.
         return getDate( 91 );
     }
     /** get the value of field CreateUser
      */
     public String getCreateUser() throws PhoenixException
     {
         return getString( 92 );
     }

}
