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
        setIdField(ActivityViewDef.ID_ActivityViewId, activityViewId);
     }
     /** set the value of field ActivityViewName
      */
     public void setActivityViewName(String activityViewName) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_ActivityViewName, activityViewName);
     }
     /** set the value of field UserId
      */
     public void setUserId(ObjectId userId) throws PhoenixException
     {
        // UserId sits at index 3 because index 2 is skipped; shifting these numbers would misroute
        // every later field.
        setIdField(ActivityViewDef.ID_UserId, userId);
     }
     /** set the value of field AssociatedUsers
      */
     public void setAssociatedUsers(int associatedUsers) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_AssociatedUsers, associatedUsers);
     }
     /** set the value of field ActivityViewUserIdArray
      */
     public void setActivityViewUserIdArray(int index, String activityViewUserIdArray) throws PhoenixException
     {
        // The index selects one element of the string array field at position 5; the user id and
        // user name arrays are separate fields and are not kept aligned by this class.
        setStringElement(ActivityViewDef.ID_ActivityViewUserIdArray, index, activityViewUserIdArray);
     }
     /** set the value of field ActivityViewUserNameArray
      */
     public void setActivityViewUserNameArray(int index, String activityViewUserNameArray) throws PhoenixException
     {
        setStringElement(ActivityViewDef.ID_ActivityViewUserNameArray, index, activityViewUserNameArray);
     }
     /** set the value of field GroupCalc
      */
     public void setGroupCalc(String groupCalc) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_GroupCalc, groupCalc);
     }
     /** set the value of field SelectedColumns
      */
     public void setSelectedColumns(String selectedColumns) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_SelectedColumns, selectedColumns);
     }
     /** set the value of field SelectedAssignmentColumns
      */
     public void setSelectedAssignmentColumns(String selectedAssignmentColumns) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_SelectedAssignmentColumns, selectedAssignmentColumns);
     }
     /** set the value of field SelectedStepsColumns
      */
     public void setSelectedStepsColumns(String selectedStepsColumns) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_SelectedStepsColumns, selectedStepsColumns);
     }
     /** set the value of field SelectedWbsColumns
      */
     public void setSelectedWbsColumns(String selectedWbsColumns) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_SelectedWbsColumns, selectedWbsColumns);
     }
     /** set the value of field SelectedPredecessorColumns
      */
     public void setSelectedPredecessorColumns(String selectedPredecessorColumns) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_SelectedPredecessorColumns, selectedPredecessorColumns);
     }
     /** set the value of field SelectedSuccessorColumns
      */
     public void setSelectedSuccessorColumns(String selectedSuccessorColumns) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_SelectedSuccessorColumns, selectedSuccessorColumns);
     }
     /** set the value of field SelectedDocumentsColumns
      */
     public void setSelectedDocumentsColumns(String selectedDocumentsColumns) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_SelectedDocumentsColumns, selectedDocumentsColumns);
     }
     /** set the value of field SelectedExpenseColumns
      */
     public void setSelectedExpenseColumns(String selectedExpenseColumns) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_SelectedExpenseColumns, selectedExpenseColumns);
     }
     /** set the value of field SelectedPertColumns
      */
     public void setSelectedPertColumns(String selectedPertColumns) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_SelectedPertColumns, selectedPertColumns);
     }
     /** set the value of field SortBy
      */
     public void setSortBy(String sortBy) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_SortBy, sortBy);
     }
     /** set the value of field SortOrder
      */
     public void setSortOrder(SortOrder sortOrder) throws PhoenixException
     {
        // Both a null reference and the NULL enum constant are rejected, so a sort order can never
        // be cleared through this setter.
        boolean validValue = (sortOrder != null) && (sortOrder != SortOrder.NULL);
        if ( validValue )
            setStringField(ActivityViewDef.ID_SortOrder, sortOrder.toString());
        else
            throw new PhoenixException("SortOrder cannot be null.");
     }
     /** set the value of field FirstColumn
      */
     public void setFirstColumn(String firstColumn) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_FirstColumn, firstColumn);
     }
     /** set the value of field ShowTitle
      */
     public void setShowTitle(boolean showTitle) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_ShowTitle, showTitle);
     }
     /** set the value of field ShowRollups
      */
     public void setShowRollups(boolean showRollups) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_ShowRollups, showRollups);
     }
     /** set the value of field ShowOnBand
      */
     public void setShowOnBand(BandDisplayType showOnBand) throws PhoenixException
     {
        // As with SortOrder, the band display type must be neither null nor the NULL constant,
        // otherwise a PhoenixException is thrown.
        boolean validValue = (showOnBand != null) && (showOnBand != BandDisplayType.NULL);
        if ( validValue )
            setStringField(ActivityViewDef.ID_ShowOnBand, showOnBand.toString());
        else
            throw new PhoenixException("ShowOnBand cannot be null.");
     }
     /** set the value of field ShowDrivingOnly
      */
     public void setShowDrivingOnly(boolean showDrivingOnly) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_ShowDrivingOnly, showDrivingOnly);
     }
     /** set the value of field UpcomingActivityInDays
      */
     public void setUpcomingActivityInDays(int upcomingActivityInDays) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_UpcomingActivityInDays, upcomingActivityInDays);
     }
     /** set the value of field DetailWindowPositions
      */
     public void setDetailWindowPositions(LongString detailWindowPositions) throws PhoenixException
     {
        setLongString(ActivityViewDef.ID_DetailWindowPositions, detailWindowPositions);
     }
     /** set the value of field HideBandIfEmpty
      */
     public void setHideBandIfEmpty(boolean hideBandIfEmpty) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_HideBandIfEmpty, hideBandIfEmpty);
     }
     /** set the value of field Groups
      */
     public void setGroups(String groups) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_Groups, groups);
     }
     /** set the value of field Filter
      */
     public void setFilter(ActivityFilterType filter) throws PhoenixException
     {
        // There is no null check here, unlike SortOrder and ShowOnBand; a null filter throws
        // NullPointerException from toString rather than PhoenixException.
        setStringField(ActivityViewDef.ID_Filter, filter.toString());
     }
     /** set the value of field FilterDescription
      */
     public void setFilterDescription(String filterDescription) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_FilterDescription, filterDescription);
     }
     /** set the value of field FilterCriteria
      */
     public void setFilterCriteria(String filterCriteria) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_FilterCriteria, filterCriteria);
     }
     /** set the value of field ShowSpotlight
      */
     public void setShowSpotlight(boolean showSpotlight) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_ShowSpotlight, showSpotlight);
     }
     /** set the value of field CurtainDuration
      */
     public void setCurtainDuration(int curtainDuration) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_CurtainDuration, curtainDuration);
     }
     /** set the value of field PageOrientation
      */
     public void setPageOrientation(int pageOrientation) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_PageOrientation, pageOrientation);
     }
     /** set the value of field PageMargin
      */
     public void setPageMargin(String pageMargin) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_PageMargin, pageMargin);
     }
     /** set the value of field PageHeaderLeftSection
      */
     public void setPageHeaderLeftSection(String pageHeaderLeftSection) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_PageHeaderLeftSection, pageHeaderLeftSection);
     }
     /** set the value of field PageHeaderCenterSection
      */
     public void setPageHeaderCenterSection(String pageHeaderCenterSection) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_PageHeaderCenterSection, pageHeaderCenterSection);
     }
     /** set the value of field PageHeaderRightSection
      */
     public void setPageHeaderRightSection(String pageHeaderRightSection) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_PageHeaderRightSection, pageHeaderRightSection);
     }
     /** set the value of field PageFooterLeftSection
      */
     public void setPageFooterLeftSection(String pageFooterLeftSection) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_PageFooterLeftSection, pageFooterLeftSection);
     }
     /** set the value of field PageFooterCenterSection
      */
     public void setPageFooterCenterSection(String pageFooterCenterSection) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_PageFooterCenterSection, pageFooterCenterSection);
     }
     /** set the value of field PageFooterRightSection
      */
     public void setPageFooterRightSection(String pageFooterRightSection) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_PageFooterRightSection, pageFooterRightSection);
     }
     /** set the value of field PageOrder
      */
     public void setPageOrder(int pageOrder) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_PageOrder, pageOrder);
     }
     /** set the value of field PageFitTo
      */
     public void setPageFitTo(int pageFitTo) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_PageFitTo, pageFitTo);
     }
     /** set the value of field PageSize
      */
     public void setPageSize(String pageSize) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_PageSize, pageSize);
     }
     /** set the value of field PrintRange
      */
     public void setPrintRange(int printRange) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_PrintRange, printRange);
     }
     /** set the value of field NeckByCalendar
      */
     public void setNeckByCalendar(boolean neckByCalendar) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_NeckByCalendar, neckByCalendar);
     }
     /** set the value of field NeckByActivity
      */
     public void setNeckByActivity(boolean neckByActivity) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_NeckByActivity, neckByActivity);
     }
     /** set the value of field ShowBarNecking
      */
     public void setShowBarNecking(String showBarNecking) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_ShowBarNecking, showBarNecking);
     }
     /** set the value of field LabelFont
      */
     public void setLabelFont(String labelFont) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_LabelFont, labelFont);
     }
     /** set the value of field TableFont
      */
     public void setTableFont(String tableFont) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_TableFont, tableFont);
     }
     /** set the value of field ShowCritical
      */
     public void setShowCritical(boolean showCritical) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_ShowCritical, showCritical);
     }
     /** set the value of field CriticalBarColor
      */
     public void setCriticalBarColor(int criticalBarColor) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_CriticalBarColor, criticalBarColor);
     }
     /** set the value of field BarDisplayTypes
      */
     public void setBarDisplayTypes(String barDisplayTypes) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_BarDisplayTypes, barDisplayTypes);
     }
     /** set the value of field BarColors
      */
     public void setBarColors(String barColors) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_BarColors, barColors);
     }
     /** set the value of field BarSizes
      */
     public void setBarSizes(String barSizes) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_BarSizes, barSizes);
     }
     /** set the value of field ActivityCodeBars
      */
     public void setActivityCodeBars(String activityCodeBars) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_ActivityCodeBars, activityCodeBars);
     }
     /** set the value of field ShowProgressBar
      */
     public void setShowProgressBar(boolean showProgressBar) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_ShowProgressBar, showProgressBar);
     }
     /** set the value of field ProgressBarColor
      */
     public void setProgressBarColor(int progressBarColor) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_ProgressBarColor, progressBarColor);
     }
     /** set the value of field BandBarColor
      */
     public void setBandBarColor(int bandBarColor) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_BandBarColor, bandBarColor);
     }
     /** set the value of field MilestoneColor
      */
     public void setMilestoneColor(int milestoneColor) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_MilestoneColor, milestoneColor);
     }
     /** set the value of field FinishMilestoneColor
      */
     public void setFinishMilestoneColor(int finishMilestoneColor) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_FinishMilestoneColor, finishMilestoneColor);
     }
     /** set the value of field LabelOffset
      */
     public void setLabelOffset(int labelOffset) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_LabelOffset, labelOffset);
     }
     /** set the value of field LabelPosition
      */
     public void setLabelPosition(GanttLabelPosition labelPosition) throws PhoenixException
     {
        // The label position is stored by its string form; a null argument fails on toString
        // before anything is written.
        setStringField(ActivityViewDef.ID_LabelPosition, labelPosition.toString());
     }
     /** set the value of field LabelField
      */
     public void setLabelField(String labelField) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_LabelField, labelField);
     }
     /** set the value of field RelationshipLineColor
      */
     public void setRelationshipLineColor(int relationshipLineColor) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_RelationshipLineColor, relationshipLineColor);
     }
     /** set the value of field GradientBars
      */
     public void setGradientBars(boolean gradientBars) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_GradientBars, gradientBars);
     }
     /** set the value of field WidthInfo
      */
     public void setWidthInfo(String widthInfo) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_WidthInfo, widthInfo);
     }
     /** set the value of field Timescale
      */
     public void setTimescale(Timescale timescale) throws PhoenixException
     {
        // Stored as enum text; getTimescale maps the text back, so the string form of each
        // constant must stay stable.
        setStringField(ActivityViewDef.ID_Timescale, timescale.toString());
     }
     /** set the value of field ShowEntireDateRange
      */
     public void setShowEntireDateRange(boolean showEntireDateRange) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_ShowEntireDateRange, showEntireDateRange);
     }
     /** set the value of field TimescaleStart
      */
     public void setTimescaleStart(BeginDate timescaleStart) throws PhoenixException
     {
        // The start uses the BeginDate type and the finish at index 70 uses EndDate, so each is
        // set through its own typed setter.
        setBeginDate(ActivityViewDef.ID_TimescaleStart, timescaleStart);
     }
     /** set the value of field TimescaleFinish
      */
     public void setTimescaleFinish(EndDate timescaleFinish) throws PhoenixException
     {
        setEndDate(ActivityViewDef.ID_TimescaleFinish, timescaleFinish);
     }
     /** set the value of field ShowRelationships
      */
     public void setShowRelationships(boolean showRelationships) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_ShowRelationships, showRelationships);
     }
     /** set the value of field ShowSchedulerLog
      */
     public void setShowSchedulerLog(boolean showSchedulerLog) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_ShowSchedulerLog, showSchedulerLog);
     }
     /** set the value of field ShowGanttShading
      */
     public void setShowGanttShading(boolean showGanttShading) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_ShowGanttShading, showGanttShading);
     }
     /** set the value of field PredecessorLevels
      */
     public void setPredecessorLevels(int predecessorLevels) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_PredecessorLevels, predecessorLevels);
     }
     /** set the value of field SuccessorLevels
      */
     public void setSuccessorLevels(int successorLevels) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_SuccessorLevels, successorLevels);
     }
     /** set the value of field ShowTraceLogic
      */
     public void setShowTraceLogic(boolean showTraceLogic) throws PhoenixException
     {
        setBooleanField(ActivityViewDef.ID_ShowTraceLogic, showTraceLogic);
     }
     /** set the value of field EasyEditPanels
      */
     public void setEasyEditPanels(String easyEditPanels) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_EasyEditPanels, easyEditPanels);
     }
     /** set the value of field PanelType
      */
     public void setPanelType(DockableWindowType panelType) throws PhoenixException
     {
        // The panel type is stored as enum text; a null argument fails on toString before anything
        // is written.
        setStringField(ActivityViewDef.ID_PanelType, panelType.toString());
     }
     /** set the value of field PanelLocation
      */
     public void setPanelLocation(int panelLocation) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_PanelLocation, panelLocation);
     }
     /** set the value of field LastSelectedChart
      */
     public void setLastSelectedChart(String lastSelectedChart) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_LastSelectedChart, lastSelectedChart);
     }
     /** set the value of field PertCollapseToLevel
      */
     public void setPertCollapseToLevel(int pertCollapseToLevel) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_PertCollapseToLevel, pertCollapseToLevel);
     }
     /** set the value of field ProgressLineStyle
      */
     public void setProgressLineStyle(String progressLineStyle) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_ProgressLineStyle, progressLineStyle);
     }
     /** set the value of field ProgressLineSize
      */
     public void setProgressLineSize(int progressLineSize) throws PhoenixException
     {
        setInt(ActivityViewDef.ID_ProgressLineSize, progressLineSize);
     }
     /** set the value of field ProgressLineColor
      */
     public void setProgressLineColor(String progressLineColor) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_ProgressLineColor, progressLineColor);
     }
     /** set the value of field ProgressLineType
      */
     public void setProgressLineType(ProgressLineType progressLineType) throws PhoenixException
     {
        // Indices 85 to 88 each hold one progress line enum as text; each getter parses its own
        // index with the matching enum lookup.
        setStringField(ActivityViewDef.ID_ProgressLineType, progressLineType.toString());
     }
     /** set the value of field ProgressLineVarianceType
      */
     public void setProgressLineVarianceType(ProgressLineVarianceType progressLineVarianceType) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_ProgressLineVarianceType, progressLineVarianceType.toString());
     }
     /** set the value of field ProgressLineProgressType
      */
     public void setProgressLineProgressType(ProgressLineProgressType progressLineProgressType) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_ProgressLineProgressType, progressLineProgressType.toString());
     }
     /** set the value of field ProgressLineBaselineType
      */
     public void setProgressLineBaselineType(ProgressLineBaselineType progressLineBaselineType) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_ProgressLineBaselineType, progressLineBaselineType.toString());
     }
     /** set the value of field GanttShadingColor
      */
     public void setGanttShadingColor(String ganttShadingColor) throws PhoenixException
     {
        setStringField(ActivityViewDef.ID_GanttShadingColor, ganttShadingColor);
     }
     /** set the value of field ShowProgressPert
      */
     public void setShowProgressPert(boolean showProgressPert) throws PhoenixException
     {
        // Index 90 is the last writable field; 91 and 92 (create date and user) only have getters
        // here.
        setBooleanField(ActivityViewDef.ID_ShowProgressPert, showProgressPert);
     }

     /** get the value of field ActivityViewId
      */
     public ObjectId getActivityViewId() throws PhoenixException
     {
         return getIdField( ActivityViewDef.ID_ActivityViewId );
     }
     /** get the value of field ActivityViewName
      */
     public String getActivityViewName() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_ActivityViewName );
     }
     /** get the value of field UserId
      */
     public ObjectId getUserId() throws PhoenixException
     {
         return getIdField( ActivityViewDef.ID_UserId );
     }
     /** get the value of field AssociatedUsers
      */
     public int getAssociatedUsers() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_AssociatedUsers );
     }
     /** get the value of field ActivityViewUserIdArray
      */
     public String getActivityViewUserIdArray(int index) throws PhoenixException
     {
         return getStringElement( ActivityViewDef.ID_ActivityViewUserIdArray , index );
     }
     /** get the value of field ActivityViewUserNameArray
      */
     public String getActivityViewUserNameArray(int index) throws PhoenixException
     {
         return getStringElement( ActivityViewDef.ID_ActivityViewUserNameArray , index );
     }
     /** get the value of field GroupCalc
      */
     public String getGroupCalc() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_GroupCalc );
     }
     /** get the value of field SelectedColumns
      */
     public String getSelectedColumns() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_SelectedColumns );
     }
     /** get the value of field SelectedAssignmentColumns
      */
     public String getSelectedAssignmentColumns() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_SelectedAssignmentColumns );
     }
     /** get the value of field SelectedStepsColumns
      */
     public String getSelectedStepsColumns() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_SelectedStepsColumns );
     }
     /** get the value of field SelectedWbsColumns
      */
     public String getSelectedWbsColumns() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_SelectedWbsColumns );
     }
     /** get the value of field SelectedPredecessorColumns
      */
     public String getSelectedPredecessorColumns() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_SelectedPredecessorColumns );
     }
     /** get the value of field SelectedSuccessorColumns
      */
     public String getSelectedSuccessorColumns() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_SelectedSuccessorColumns );
     }
     /** get the value of field SelectedDocumentsColumns
      */
     public String getSelectedDocumentsColumns() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_SelectedDocumentsColumns );
     }
     /** get the value of field SelectedExpenseColumns
      */
     public String getSelectedExpenseColumns() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_SelectedExpenseColumns );
     }
     /** get the value of field SelectedPertColumns
      */
     public String getSelectedPertColumns() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_SelectedPertColumns );
     }
     /** get the value of field SortBy
      */
     public String getSortBy() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_SortBy );
     }
     /** get the value of field SortOrder
      */
     public SortOrder getSortOrder() throws PhoenixException
     {
         // The enum is rebuilt from its stored text, so text written by a different setter or an
         // older form depends on SortOrder.getSortOrder to resolve it.
         String sType = getString( ActivityViewDef.ID_SortOrder );
         return SortOrder.getSortOrder( sType );
     }
     /** get the value of field FirstColumn
      */
     public String getFirstColumn() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_FirstColumn );
     }
     /** get the value of field ShowTitle
      */
     public boolean getShowTitle() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_ShowTitle );
     }
     /** get the value of field ShowRollups
      */
     public boolean getShowRollups() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_ShowRollups );
     }
     /** get the value of field ShowOnBand
      */
     public BandDisplayType getShowOnBand() throws PhoenixException
     {
         String sType = getString( ActivityViewDef.ID_ShowOnBand );
         // The stored text is converted by BandDisplayType.getBandDisplayType.
         return BandDisplayType.getBandDisplayType( sType );
     }
     /** get the value of field ShowDrivingOnly
      */
     public boolean getShowDrivingOnly() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_ShowDrivingOnly );
     }
     /** get the value of field UpcomingActivityInDays
      */
     public int getUpcomingActivityInDays() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_UpcomingActivityInDays );
     }
     /** get the value of field DetailWindowPositions
      */
     public LongString getDetailWindowPositions() throws PhoenixException
     {
         return getLongString( ActivityViewDef.ID_DetailWindowPositions );
     }
     /** get the value of field HideBandIfEmpty
      */
     public boolean getHideBandIfEmpty() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_HideBandIfEmpty );
     }
     /** get the value of field Groups
      */
     public String getGroups() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_Groups );
     }
     /** get the value of field Filter
      */
     public ActivityFilterType getFilter() throws PhoenixException
     {
         String sType = getString( ActivityViewDef.ID_Filter );
         // The filter text at index 28 is parsed back by ActivityFilterType.getActivityFilterType.
         return ActivityFilterType.getActivityFilterType( sType );
     }
     /** get the value of field FilterDescription
      */
     public String getFilterDescription() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_FilterDescription );
     }
     /** get the value of field FilterCriteria
      */
     public String getFilterCriteria() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_FilterCriteria );
     }
     /** get the value of field ShowSpotlight
      */
     public boolean getShowSpotlight() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_ShowSpotlight );
     }
     /** get the value of field CurtainDuration
      */
     public int getCurtainDuration() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_CurtainDuration );
     }
     /** get the value of field PageOrientation
      */
     public int getPageOrientation() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_PageOrientation );
     }
     /** get the value of field PageMargin
      */
     public String getPageMargin() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_PageMargin );
     }
     /** get the value of field PageHeaderLeftSection
      */
     public String getPageHeaderLeftSection() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_PageHeaderLeftSection );
     }
     /** get the value of field PageHeaderCenterSection
      */
     public String getPageHeaderCenterSection() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_PageHeaderCenterSection );
     }
     /** get the value of field PageHeaderRightSection
      */
     public String getPageHeaderRightSection() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_PageHeaderRightSection );
     }
     /** get the value of field PageFooterLeftSection
      */
     public String getPageFooterLeftSection() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_PageFooterLeftSection );
     }
     /** get the value of field PageFooterCenterSection
      */
     public String getPageFooterCenterSection() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_PageFooterCenterSection );
     }
     /** get the value of field PageFooterRightSection
      */
     public String getPageFooterRightSection() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_PageFooterRightSection );
     }
     /** get the value of field PageOrder
      */
     public int getPageOrder() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_PageOrder );
     }
     /** get the value of field PageFitTo
      */
     public int getPageFitTo() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_PageFitTo );
     }
     /** get the value of field PageSize
      */
     public String getPageSize() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_PageSize );
     }
     /** get the value of field PrintRange
      */
     public int getPrintRange() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_PrintRange );
     }
     /** get the value of field NeckByCalendar
      */
     public boolean getNeckByCalendar() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_NeckByCalendar );
     }
     /** get the value of field NeckByActivity
      */
     public boolean getNeckByActivity() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_NeckByActivity );
     }
     /** get the value of field ShowBarNecking
      */
     public String getShowBarNecking() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_ShowBarNecking );
     }
     /** get the value of field LabelFont
      */
     public String getLabelFont() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_LabelFont );
     }
     /** get the value of field TableFont
      */
     public String getTableFont() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_TableFont );
     }
     /** get the value of field ShowCritical
      */
     public boolean getShowCritical() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_ShowCritical );
     }
     /** get the value of field CriticalBarColor
      */
     public int getCriticalBarColor() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_CriticalBarColor );
     }
     /** get the value of field BarDisplayTypes
      */
     public String getBarDisplayTypes() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_BarDisplayTypes );
     }
     /** get the value of field BarColors
      */
     public String getBarColors() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_BarColors );
     }
     /** get the value of field BarSizes
      */
     public String getBarSizes() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_BarSizes );
     }
     /** get the value of field ActivityCodeBars
      */
     public String getActivityCodeBars() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_ActivityCodeBars );
     }
     /** get the value of field ShowProgressBar
      */
     public boolean getShowProgressBar() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_ShowProgressBar );
     }
     /** get the value of field ProgressBarColor
      */
     public int getProgressBarColor() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_ProgressBarColor );
     }
     /** get the value of field BandBarColor
      */
     public int getBandBarColor() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_BandBarColor );
     }
     /** get the value of field MilestoneColor
      */
     public int getMilestoneColor() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_MilestoneColor );
     }
     /** get the value of field FinishMilestoneColor
      */
     public int getFinishMilestoneColor() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_FinishMilestoneColor );
     }
     /** get the value of field LabelOffset
      */
     public int getLabelOffset() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_LabelOffset );
     }
     /** get the value of field LabelPosition
      */
     public GanttLabelPosition getLabelPosition() throws PhoenixException
     {
         String sType = getString( ActivityViewDef.ID_LabelPosition );
         return GanttLabelPosition.getGanttLabelPosition( sType );
     }
     /** get the value of field LabelField
      */
     public String getLabelField() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_LabelField );
     }
     /** get the value of field RelationshipLineColor
      */
     public int getRelationshipLineColor() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_RelationshipLineColor );
     }
     /** get the value of field GradientBars
      */
     public boolean getGradientBars() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_GradientBars );
     }
     /** get the value of field WidthInfo
      */
     public String getWidthInfo() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_WidthInfo );
     }
     /** get the value of field Timescale
      */
     public Timescale getTimescale() throws PhoenixException
     {
         String sType = getString( ActivityViewDef.ID_Timescale );
         return Timescale.getTimescale( sType );
     }
     /** get the value of field ShowEntireDateRange
      */
     public boolean getShowEntireDateRange() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_ShowEntireDateRange );
     }
     /** get the value of field TimescaleStart
      */
     public BeginDate getTimescaleStart() throws PhoenixException
     {
         return getBeginDate( ActivityViewDef.ID_TimescaleStart );
     }
     /** get the value of field TimescaleFinish
      */
     public EndDate getTimescaleFinish() throws PhoenixException
     {
         return getEndDate( ActivityViewDef.ID_TimescaleFinish );
     }
     /** get the value of field ShowRelationships
      */
     public boolean getShowRelationships() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_ShowRelationships );
     }
     /** get the value of field ShowSchedulerLog
      */
     public boolean getShowSchedulerLog() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_ShowSchedulerLog );
     }
     /** get the value of field ShowGanttShading
      */
     public boolean getShowGanttShading() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_ShowGanttShading );
     }
     /** get the value of field PredecessorLevels
      */
     public int getPredecessorLevels() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_PredecessorLevels );
     }
     /** get the value of field SuccessorLevels
      */
     public int getSuccessorLevels() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_SuccessorLevels );
     }
     /** get the value of field ShowTraceLogic
      */
     public boolean getShowTraceLogic() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_ShowTraceLogic );
     }
     /** get the value of field EasyEditPanels
      */
     public String getEasyEditPanels() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_EasyEditPanels );
     }
     /** get the value of field PanelType
      */
     public DockableWindowType getPanelType() throws PhoenixException
     {
         String sType = getString( ActivityViewDef.ID_PanelType );
         return DockableWindowType.getDockableWindowType( sType );
     }
     /** get the value of field PanelLocation
      */
     public int getPanelLocation() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_PanelLocation );
     }
     /** get the value of field LastSelectedChart
      */
     public String getLastSelectedChart() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_LastSelectedChart );
     }
     /** get the value of field PertCollapseToLevel
      */
     public int getPertCollapseToLevel() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_PertCollapseToLevel );
     }
     /** get the value of field ProgressLineStyle
      */
     public String getProgressLineStyle() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_ProgressLineStyle );
     }
     /** get the value of field ProgressLineSize
      */
     public int getProgressLineSize() throws PhoenixException
     {
         return getInt( ActivityViewDef.ID_ProgressLineSize );
     }
     /** get the value of field ProgressLineColor
      */
     public String getProgressLineColor() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_ProgressLineColor );
     }
     /** get the value of field ProgressLineType
      */
     public ProgressLineType getProgressLineType() throws PhoenixException
     {
         String sType = getString( ActivityViewDef.ID_ProgressLineType );
         return ProgressLineType.getProgressLineType( sType );
     }
     /** get the value of field ProgressLineVarianceType
      */
     public ProgressLineVarianceType getProgressLineVarianceType() throws PhoenixException
     {
         String sType = getString( ActivityViewDef.ID_ProgressLineVarianceType );
         return ProgressLineVarianceType.getProgressLineVarianceType( sType );
     }
     /** get the value of field ProgressLineProgressType
      */
     public ProgressLineProgressType getProgressLineProgressType() throws PhoenixException
     {
         String sType = getString( ActivityViewDef.ID_ProgressLineProgressType );
         return ProgressLineProgressType.getProgressLineProgressType( sType );
     }
     /** get the value of field ProgressLineBaselineType
      */
     public ProgressLineBaselineType getProgressLineBaselineType() throws PhoenixException
     {
         String sType = getString( ActivityViewDef.ID_ProgressLineBaselineType );
         return ProgressLineBaselineType.getProgressLineBaselineType( sType );
     }
     /** get the value of field GanttShadingColor
      */
     public String getGanttShadingColor() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_GanttShadingColor );
     }
     /** get the value of field ShowProgressPert
      */
     public boolean getShowProgressPert() throws PhoenixException
     {
         return getBooleanField( ActivityViewDef.ID_ShowProgressPert );
     }
     /** get the value of field CreateDate
      */
     public Date getCreateDate() throws PhoenixException
     {
         // Index 91 is read-only from this class; no setter writes it.
         return getDate( ActivityViewDef.ID_CreateDate );
     }
     /** get the value of field CreateUser
      */
     public String getCreateUser() throws PhoenixException
     {
         return getString( ActivityViewDef.ID_CreateUser );
     }

}
