package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityViewDef;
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

import java.io.Serializable;

/**
 * Client-side wrapper over one activity view record; setters write fields by numeric slot and
 * getters mostly read through the ActivityViewDef FLD_ constants, so both must index the same
 * field layout.
 */
public class ActivityView extends BusinessObject implements Serializable
{
	public ActivityView(PSessionCommands session) throws PhoenixException
	{
		// No object id is passed, so this constructor is for a view that does not have an id yet.
		super(session,ActivityViewDef.ACTIVITYVIEW_DEF,null);
	} 	

	public ActivityView(PSessionCommands session, ObjectId objID) throws PhoenixException
	{
		// Binds the wrapper to the view identified by objID under the same definition.
		super(session,ActivityViewDef.ACTIVITYVIEW_DEF, objID);
	} 

	/**
	 * Delegates to the base class with this class's definition, so icon field names are resolved
	 * against the activity view schema.
	 */
	public static String addIconFieldNames(String s) throws PhoenixException
	{
		return BusinessObject.addIconFieldNames(ActivityViewDef.ACTIVITYVIEW_DEF, s);
	} 

	public void setActivityViewId(String activityViewId) throws PhoenixException
	{
		// Slot 0 holds the view's own id and is set as an object id, not as plain text;
		// getActivityViewId reads it back with getIdValue.
		setObjectId(0, activityViewId);
	}

	public void setActivityViewName(String activityViewName) throws PhoenixException
	{
		setStringValue(1, activityViewName);
	}

	public void setUserId(String userId) throws PhoenixException
	{
		// Slot 3 holds the owning user as an object id; getUserId reads it back with getIdValue.
		setObjectId(3, userId);
	}

	/**
	 * Sets one entry of the list in slot 5; the whole-array overload below replaces the list
	 * instead.
	 */
	public void setActivityViewUserIdArray(int index, String activityViewUserIdArray) throws PhoenixException
	{
		setListItem(5, index, activityViewUserIdArray);
	}
	
	/**
	 * Replaces the whole list in slot 5; use the indexed overload to change a single entry.
	 */
	public void setActivityViewUserIdArray(String[] activityViewUserIdArray) throws PhoenixException
	{
		setStringArray(5, activityViewUserIdArray);
	}

	/**
	 * Sets one entry of the list in slot 6, which sits beside the user id list in slot 5.
	 */
	public void setActivityViewUserNameArray(int index, String activityViewUserNameArray) throws PhoenixException
	{
		setListItem(6, index, activityViewUserNameArray);
	}
	
	public void setActivityViewUserNameArray(String[] activityViewUserNameArray) throws PhoenixException
	{
		setStringArray(6, activityViewUserNameArray);
	}

	public void setSelectedColumns(String selectedColumns) throws PhoenixException
	{
		setStringValue(8, selectedColumns);
	}

	public void setSelectedAssignmentColumns(String selectedAssignmentColumns) throws PhoenixException
	{
		setStringValue(9, selectedAssignmentColumns);
	}

	public void setSelectedStepsColumns(String selectedStepsColumns) throws PhoenixException
	{
		setStringValue(10, selectedStepsColumns);
	}

	public void setSelectedWbsColumns(String selectedWbsColumns) throws PhoenixException
	{
		setStringValue(11, selectedWbsColumns);
	}

	public void setSelectedPredecessorColumns(String selectedPredecessorColumns) throws PhoenixException
	{
		setStringValue(12, selectedPredecessorColumns);
	}

	public void setSelectedSuccessorColumns(String selectedSuccessorColumns) throws PhoenixException
	{
		setStringValue(13, selectedSuccessorColumns);
	}

	public void setSelectedDocumentsColumns(String selectedDocumentsColumns) throws PhoenixException
	{
		setStringValue(14, selectedDocumentsColumns);
	}

	public void setSelectedExpenseColumns(String selectedExpenseColumns) throws PhoenixException
	{
		setStringValue(15, selectedExpenseColumns);
	}

	public void setSelectedPertColumns(String selectedPertColumns) throws PhoenixException
	{
		setStringValue(16, selectedPertColumns);
	}

	public void setSortBy(String sortBy) throws PhoenixException
	{
		setStringValue(17, sortBy);
	}

	public void setSortOrder(String sortOrder) throws PhoenixException
	{
		// The incoming text is normalized through SortOrder before storing, so the slot holds the
		// enum's string form, which getSortOrder later reads back raw and turns into a localized
		// description; the two methods are a matched pair and must change together.
		setStringValue(18, SortOrder.getSortOrder(sortOrder).toString());
	}

	public void setFirstColumn(String firstColumn) throws PhoenixException
	{
		setStringValue(19, firstColumn);
	}

	/**
	 * Booleans, like every other setter here, are passed as strings; conversion to the field's
	 * type happens in setBoolean.
	 */
	public void setShowTitle(String showTitle) throws PhoenixException
	{
		setBoolean(20, showTitle);
	}

	public void setShowRollups(String showRollups) throws PhoenixException
	{
		setBoolean(21, showRollups);
	}

	public void setShowOnBand(String showOnBand) throws PhoenixException
	{
		// Stored in the BandDisplayType string form so that getShowOnBand can parse it back from
		// the raw value in slot 22.
		setStringValue(22, BandDisplayType.getBandDisplayType(showOnBand).toString());
	}

	public void setShowDrivingOnly(String showDrivingOnly) throws PhoenixException
	{
		setBoolean(23, showDrivingOnly);
	}

	/**
	 * Integer fields are passed as strings and converted by setIntValue; the getters likewise
	 * return them as strings.
	 */
	public void setUpcomingActivityInDays(String upcomingActivityInDays) throws PhoenixException
	{
		setIntValue(24, upcomingActivityInDays);
	}

	public void setDetailWindowPositions(String detailWindowPositions) throws PhoenixException
	{
		// This field is set with setLongString rather than setStringValue, and
		// getDetailWindowPositions reads it back with getLongString.
		setLongString(25, detailWindowPositions);
	}

	public void setHideBandIfEmpty(String hideBandIfEmpty) throws PhoenixException
	{
		setBoolean(26, hideBandIfEmpty);
	}

	public void setGroups(String groups) throws PhoenixException
	{
		setStringValue(27, groups);
	}

	public void setFilter(String filter) throws PhoenixException
	{
		// The filter text is passed through ActivityFilterType so the stored value is the enum's
		// string form, which getFilter later parses from slot 28.
		setStringValue(28, ActivityFilterType.getActivityFilterType(filter).toString());
	}

	public void setFilterDescription(String filterDescription) throws PhoenixException
	{
		setStringValue(29, filterDescription);
	}

	public void setFilterCriteria(String filterCriteria) throws PhoenixException
	{
		setStringValue(30, filterCriteria);
	}

	public void setShowSpotlight(String showSpotlight) throws PhoenixException
	{
		setBoolean(31, showSpotlight);
	}

	public void setCurtainDuration(String curtainDuration) throws PhoenixException
	{
		setIntValue(32, curtainDuration);
	}

	public void setPageOrientation(String pageOrientation) throws PhoenixException
	{
		setIntValue(33, pageOrientation);
	}

	public void setPageMargin(String pageMargin) throws PhoenixException
	{
		setStringValue(34, pageMargin);
	}

	public void setPageHeaderLeftSection(String pageHeaderLeftSection) throws PhoenixException
	{
		setStringValue(35, pageHeaderLeftSection);
	}

	public void setPageHeaderCenterSection(String pageHeaderCenterSection) throws PhoenixException
	{
		setStringValue(36, pageHeaderCenterSection);
	}

	public void setPageHeaderRightSection(String pageHeaderRightSection) throws PhoenixException
	{
		setStringValue(37, pageHeaderRightSection);
	}

	public void setPageFooterLeftSection(String pageFooterLeftSection) throws PhoenixException
	{
		setStringValue(38, pageFooterLeftSection);
	}

	public void setPageFooterCenterSection(String pageFooterCenterSection) throws PhoenixException
	{
		setStringValue(39, pageFooterCenterSection);
	}

	public void setPageFooterRightSection(String pageFooterRightSection) throws PhoenixException
	{
		setStringValue(40, pageFooterRightSection);
	}

	public void setPageOrder(String pageOrder) throws PhoenixException
	{
		setIntValue(41, pageOrder);
	}

	public void setPageFitTo(String pageFitTo) throws PhoenixException
	{
		setIntValue(42, pageFitTo);
	}

	public void setPageSize(String pageSize) throws PhoenixException
	{
		setStringValue(43, pageSize);
	}

	public void setPrintRange(String printRange) throws PhoenixException
	{
		setIntValue(44, printRange);
	}

	public void setNeckByCalendar(String neckByCalendar) throws PhoenixException
	{
		setBoolean(45, neckByCalendar);
	}

	public void setNeckByActivity(String neckByActivity) throws PhoenixException
	{
		setBoolean(46, neckByActivity);
	}

	public void setShowBarNecking(String showBarNecking) throws PhoenixException
	{
		setStringValue(47, showBarNecking);
	}

	public void setLabelFont(String labelFont) throws PhoenixException
	{
		setStringValue(48, labelFont);
	}

	public void setTableFont(String tableFont) throws PhoenixException
	{
		setStringValue(49, tableFont);
	}

	public void setShowCritical(String showCritical) throws PhoenixException
	{
		setBoolean(50, showCritical);
	}

	public void setCriticalBarColor(String criticalBarColor) throws PhoenixException
	{
		setIntValue(51, criticalBarColor);
	}

	public void setBarDisplayTypes(String barDisplayTypes) throws PhoenixException
	{
		setStringValue(52, barDisplayTypes);
	}

	public void setBarColors(String barColors) throws PhoenixException
	{
		setStringValue(53, barColors);
	}

	public void setBarSizes(String barSizes) throws PhoenixException
	{
		setStringValue(54, barSizes);
	}

	public void setActivityCodeBars(String activityCodeBars) throws PhoenixException
	{
		setStringValue(55, activityCodeBars);
	}

	public void setShowProgressBar(String showProgressBar) throws PhoenixException
	{
		setBoolean(56, showProgressBar);
	}

	public void setProgressBarColor(String progressBarColor) throws PhoenixException
	{
		setIntValue(57, progressBarColor);
	}

	public void setBandBarColor(String bandBarColor) throws PhoenixException
	{
		setIntValue(58, bandBarColor);
	}

	public void setMilestoneColor(String milestoneColor) throws PhoenixException
	{
		setIntValue(59, milestoneColor);
	}

	public void setFinishMilestoneColor(String finishMilestoneColor) throws PhoenixException
	{
		setIntValue(60, finishMilestoneColor);
	}

	public void setLabelOffset(String labelOffset) throws PhoenixException
	{
		setIntValue(61, labelOffset);
	}

	public void setLabelPosition(String labelPosition) throws PhoenixException
	{
		// Normalized via GanttLabelPosition; getLabelPosition reads slot 62 raw and localizes it.
		setStringValue(62, GanttLabelPosition.getGanttLabelPosition(labelPosition).toString());
	}

	public void setLabelField(String labelField) throws PhoenixException
	{
		setStringValue(63, labelField);
	}

	public void setRelationshipLineColor(String relationshipLineColor) throws PhoenixException
	{
		setIntValue(64, relationshipLineColor);
	}

	public void setGradientBars(String gradientBars) throws PhoenixException
	{
		setBoolean(65, gradientBars);
	}

	public void setWidthInfo(String widthInfo) throws PhoenixException
	{
		setStringValue(66, widthInfo);
	}

	public void setTimescale(String timescale) throws PhoenixException
	{
		// Normalized via Timescale; getTimescale reads slot 67 raw and localizes it.
		setStringValue(67, Timescale.getTimescale(timescale).toString());
	}

	public void setShowEntireDateRange(String showEntireDateRange) throws PhoenixException
	{
		setBoolean(68, showEntireDateRange);
	}

	public void setTimescaleStart(String timescaleStart) throws PhoenixException
	{
		// The start of the timescale goes through setBeginDate, and the finish below through
		// setEndDate2, so the two bounds are stored by different date handlers.
		setBeginDate(69, timescaleStart);
	}

	public void setTimescaleFinish(String timescaleFinish) throws PhoenixException
	{
		setEndDate2(70, timescaleFinish);
	}

	public void setShowRelationships(String showRelationships) throws PhoenixException
	{
		setBoolean(71, showRelationships);
	}

	public void setShowSchedulerLog(String showSchedulerLog) throws PhoenixException
	{
		setBoolean(72, showSchedulerLog);
	}

	public void setShowGanttShading(String showGanttShading) throws PhoenixException
	{
		setBoolean(73, showGanttShading);
	}

	public void setPredecessorLevels(String predecessorLevels) throws PhoenixException
	{
		setIntValue(74, predecessorLevels);
	}

	public void setSuccessorLevels(String successorLevels) throws PhoenixException
	{
		setIntValue(75, successorLevels);
	}

	public void setShowTraceLogic(String showTraceLogic) throws PhoenixException
	{
		setBoolean(76, showTraceLogic);
	}

	public void setEasyEditPanels(String easyEditPanels) throws PhoenixException
	{
		setStringValue(77, easyEditPanels);
	}

	public void setPanelType(String panelType) throws PhoenixException
	{
		// Normalized via DockableWindowType; getPanelType reads slot 78 raw and localizes it.
		setStringValue(78, DockableWindowType.getDockableWindowType(panelType).toString());
	}

	public void setPanelLocation(String panelLocation) throws PhoenixException
	{
		setIntValue(79, panelLocation);
	}

	public void setLastSelectedChart(String lastSelectedChart) throws PhoenixException
	{
		setStringValue(80, lastSelectedChart);
	}

	public void setPertCollapseToLevel(String pertCollapseToLevel) throws PhoenixException
	{
		setIntValue(81, pertCollapseToLevel);
	}

	public void setProgressLineStyle(String progressLineStyle) throws PhoenixException
	{
		setStringValue(82, progressLineStyle);
	}

	public void setProgressLineSize(String progressLineSize) throws PhoenixException
	{
		setIntValue(83, progressLineSize);
	}

	public void setProgressLineColor(String progressLineColor) throws PhoenixException
	{
		setStringValue(84, progressLineColor);
	}

	public void setProgressLineType(String progressLineType) throws PhoenixException
	{
		// The four progress line enums occupy consecutive slots 85 to 88, each stored in its
		// enum's string form and read back raw by the matching getter.
		setStringValue(85, ProgressLineType.getProgressLineType(progressLineType).toString());
	}

	public void setProgressLineVarianceType(String progressLineVarianceType) throws PhoenixException
	{
		setStringValue(86, ProgressLineVarianceType.getProgressLineVarianceType(progressLineVarianceType).toString());
	}

	public void setProgressLineProgressType(String progressLineProgressType) throws PhoenixException
	{
		setStringValue(87, ProgressLineProgressType.getProgressLineProgressType(progressLineProgressType).toString());
	}

	public void setProgressLineBaselineType(String progressLineBaselineType) throws PhoenixException
	{
		setStringValue(88, ProgressLineBaselineType.getProgressLineBaselineType(progressLineBaselineType).toString());
	}

	public void setGanttShadingColor(String ganttShadingColor) throws PhoenixException
	{
		setStringValue(89, ganttShadingColor);
	}

	public void setShowProgressPert(String showProgressPert) throws PhoenixException
	{
		setBoolean(90, showProgressPert);
	}

	public String getActivityViewId() throws PhoenixException
	{
		return formatIdValue(ActivityViewDef.FLD_ActivityViewId);
	}

	public String getActivityViewName() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_ActivityViewName);
	}

	public String getUserId() throws PhoenixException
	{
		return formatIdValue(ActivityViewDef.FLD_UserId);
	}

	/**
	 * Reads one entry of the list in slot 5 by position; the no-argument overload returns the
	 * whole array.
	 */
	public String getActivityViewUserIdArray(int index) throws PhoenixException
	{
		return getListItem(5, index);
	}
	
	public String[] getActivityViewUserIdArray() throws PhoenixException
	{
		return getStringArray(5);
	}

	/**
	 * Reads one entry of the list in slot 6 by position, alongside the user id list in slot 5.
	 */
	public String getActivityViewUserNameArray(int index) throws PhoenixException
	{
		return getListItem(6, index);
	}
	
	public String[] getActivityViewUserNameArray() throws PhoenixException
	{
		return getStringArray(6);
	}

	public String getSelectedColumns() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_SelectedColumns);
	}

	public String getSelectedAssignmentColumns() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_SelectedAssignmentColumns);
	}

	public String getSelectedStepsColumns() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_SelectedStepsColumns);
	}

	public String getSelectedWbsColumns() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_SelectedWbsColumns);
	}

	public String getSelectedPredecessorColumns() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_SelectedPredecessorColumns);
	}

	public String getSelectedSuccessorColumns() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_SelectedSuccessorColumns);
	}

	public String getSelectedDocumentsColumns() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_SelectedDocumentsColumns);
	}

	public String getSelectedExpenseColumns() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_SelectedExpenseColumns);
	}

	public String getSelectedPertColumns() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_SelectedPertColumns);
	}

	public String getSortBy() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_SortBy);
	}

	public String getSortOrder() throws PhoenixException
	{
		// The raw stored code is read here rather than the display text, because the localized
		// description returned below cannot be parsed back into a SortOrder.
		String sType = getRawString(18);
		SortOrder type = SortOrder.getSortOrder(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	public String getFirstColumn() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_FirstColumn);
	}

	public String getShowTitle() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowTitle);
	}

	public String getShowRollups() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowRollups);
	}

	public String getShowOnBand() throws PhoenixException
	{
		// Reads slot 22 raw, the same slot setShowOnBand writes; the getter returns a localized
		// description, not the stored code.
		String sType = getRawString(22);
		BandDisplayType type = BandDisplayType.getBandDisplayType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	public String getShowDrivingOnly() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowDrivingOnly);
	}

	public String getUpcomingActivityInDays() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_UpcomingActivityInDays);
	}

	public String getDetailWindowPositions() throws PhoenixException
	{
		return formatLongString(ActivityViewDef.FLD_DetailWindowPositions);
	}

	public String getHideBandIfEmpty() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_HideBandIfEmpty);
	}

	public String getGroups() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_Groups);
	}

	public String getFilter() throws PhoenixException
	{
		// Raw value of slot 28 is parsed back to ActivityFilterType and rendered with the
		// session's string localizer, so callers see display text rather than the stored code.
		String sType = getRawString(28);
		ActivityFilterType type = ActivityFilterType.getActivityFilterType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	public String getFilterDescription() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_FilterDescription);
	}

	public String getFilterCriteria() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_FilterCriteria);
	}

	public String getShowSpotlight() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowSpotlight);
	}

	public String getCurtainDuration() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_CurtainDuration);
	}

	public String getPageOrientation() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_PageOrientation);
	}

	public String getPageMargin() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_PageMargin);
	}

	public String getPageHeaderLeftSection() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_PageHeaderLeftSection);
	}

	public String getPageHeaderCenterSection() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_PageHeaderCenterSection);
	}

	public String getPageHeaderRightSection() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_PageHeaderRightSection);
	}

	public String getPageFooterLeftSection() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_PageFooterLeftSection);
	}

	public String getPageFooterCenterSection() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_PageFooterCenterSection);
	}

	public String getPageFooterRightSection() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_PageFooterRightSection);
	}

	public String getPageOrder() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_PageOrder);
	}

	public String getPageFitTo() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_PageFitTo);
	}

	public String getPageSize() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_PageSize);
	}

	public String getPrintRange() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_PrintRange);
	}

	public String getNeckByCalendar() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_NeckByCalendar);
	}

	public String getNeckByActivity() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_NeckByActivity);
	}

	public String getShowBarNecking() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_ShowBarNecking);
	}

	public String getLabelFont() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_LabelFont);
	}

	public String getTableFont() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_TableFont);
	}

	public String getShowCritical() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowCritical);
	}

	public String getCriticalBarColor() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_CriticalBarColor);
	}

	public String getBarDisplayTypes() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_BarDisplayTypes);
	}

	public String getBarColors() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_BarColors);
	}

	public String getBarSizes() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_BarSizes);
	}

	public String getActivityCodeBars() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_ActivityCodeBars);
	}

	public String getShowProgressBar() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowProgressBar);
	}

	public String getProgressBarColor() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_ProgressBarColor);
	}

	public String getBandBarColor() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_BandBarColor);
	}

	public String getMilestoneColor() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_MilestoneColor);
	}

	public String getFinishMilestoneColor() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_FinishMilestoneColor);
	}

	public String getLabelOffset() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_LabelOffset);
	}

	public String getLabelPosition() throws PhoenixException
	{
		// Slot 62 must match the index used by setLabelPosition; the result is localized text.
		String sType = getRawString(62);
		GanttLabelPosition type = GanttLabelPosition.getGanttLabelPosition(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	public String getLabelField() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_LabelField);
	}

	public String getRelationshipLineColor() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_RelationshipLineColor);
	}

	public String getGradientBars() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_GradientBars);
	}

	public String getWidthInfo() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_WidthInfo);
	}

	public String getTimescale() throws PhoenixException
	{
		// Slot 67 must match setTimescale; the returned string is a localized description.
		String sType = getRawString(67);
		Timescale type = Timescale.getTimescale(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	public String getShowEntireDateRange() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowEntireDateRange);
	}

	public String getTimescaleStart() throws PhoenixException
	{
		return formatTime(ActivityViewDef.FLD_TimescaleStart);
	}

	public String getTimescaleFinish() throws PhoenixException
	{
		// The finish is read with formatDateTime while it is written with setEndDate2, so the read and
		// write sides use different handlers.
		return formatDateTime(ActivityViewDef.FLD_TimescaleFinish);
	}

	public String getShowRelationships() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowRelationships);
	}

	public String getShowSchedulerLog() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowSchedulerLog);
	}

	public String getShowGanttShading() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowGanttShading);
	}

	public String getPredecessorLevels() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_PredecessorLevels);
	}

	public String getSuccessorLevels() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_SuccessorLevels);
	}

	public String getShowTraceLogic() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowTraceLogic);
	}

	public String getEasyEditPanels() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_EasyEditPanels);
	}

	public String getPanelType() throws PhoenixException
	{
		// Slot 78 must match setPanelType; the returned string is localized description text.
		String sType = getRawString(78);
		DockableWindowType type = DockableWindowType.getDockableWindowType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	public String getPanelLocation() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_PanelLocation);
	}

	public String getLastSelectedChart() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_LastSelectedChart);
	}

	public String getPertCollapseToLevel() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_PertCollapseToLevel);
	}

	public String getProgressLineStyle() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_ProgressLineStyle);
	}

	public String getProgressLineSize() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_ProgressLineSize);
	}

	public String getProgressLineColor() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_ProgressLineColor);
	}

	public String getProgressLineType() throws PhoenixException
	{
		// Slot 85 must match setProgressLineType; returns localized text.
		String sType = getRawString(85);
		ProgressLineType type = ProgressLineType.getProgressLineType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	public String getProgressLineVarianceType() throws PhoenixException
	{
		// Slot 86 must match setProgressLineVarianceType; returns localized text.
		String sType = getRawString(86);
		ProgressLineVarianceType type = ProgressLineVarianceType.getProgressLineVarianceType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	public String getProgressLineProgressType() throws PhoenixException
	{
		// Slot 87 must match setProgressLineProgressType; returns localized text.
		String sType = getRawString(87);
		ProgressLineProgressType type = ProgressLineProgressType.getProgressLineProgressType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	public String getProgressLineBaselineType() throws PhoenixException
	{
		// Slot 88 must match setProgressLineBaselineType; returns localized text.
		String sType = getRawString(88);
		ProgressLineBaselineType type = ProgressLineBaselineType.getProgressLineBaselineType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	public String getGanttShadingColor() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_GanttShadingColor);
	}

	public String getShowProgressPert() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowProgressPert);
	}

	/**
	 * Creation date and user have getters only; this class defines no setter for them.
	 */
	public String getCreateDate() throws PhoenixException
	{
		return formatDate(ActivityViewDef.FLD_CreateDate);
	}

	public String getCreateUser() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_CreateUser);
	}
}
