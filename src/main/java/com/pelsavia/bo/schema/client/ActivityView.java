/*
 * Wraps one activity view record as string-in, string-out accessors over the BusinessObject base,
 * and binds every field to the ActivityViewDef.ACTIVITYVIEW_DEF definition. Each setter takes a
 * String and passes it to a typed base writer keyed by an ID_ constant. Most getters read the same
 * field back through a typed formatter keyed by the matching FLD_ constant. Ten enum-backed fields
 * work differently: the setter stores the toString form of the enum lookup, and the getter reads
 * the raw string, maps it back and returns a description from the session's string localizer. All
 * record state lives in the base class; this class only picks the field key and the conversion for
 * each property.
 */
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
 * Declares no fields of its own, so everything it holds comes from BusinessObject, including the
 * inherited sessionCommands that the enum getters use. Serializable lets Java serialization write
 * instances as far as that inherited state allows.
 */
public class ActivityView extends BusinessObject implements Serializable
{
	/**
	 * Passes null as the object id where the other constructor passes objID, so the base is set up
	 * with the definition alone. What a null id means is decided in BusinessObject, and any
	 * PhoenixException raised there reaches the caller.
	 */
	public ActivityView(PSessionCommands session) throws PhoenixException
	{
		super(session,ActivityViewDef.ACTIVITYVIEW_DEF,null);
	} 	

	/**
	 * Both constructors and addIconFieldNames use the same definition constant, so every accessor
	 * here reads and writes fields of one schema.
	 */
	public ActivityView(PSessionCommands session, ObjectId objID) throws PhoenixException
	{
		super(session,ActivityViewDef.ACTIVITYVIEW_DEF, objID);
	} 

	/**
	 * Static, so callers can use it without a session or an instance. It supplies the activity
	 * view definition, passes s through unchanged and returns whatever the base helper builds from
	 * it.
	 */
	public static String addIconFieldNames(String s) throws PhoenixException
	{
		return BusinessObject.addIconFieldNames(ActivityViewDef.ACTIVITYVIEW_DEF, s);
	} 

	/**
	 * Ids go through setObjectId rather than setStringValue and are read back by getActivityViewId
	 * through formatIdValue, so those base methods decide how the text becomes an id and back.
	 * setUserId follows the same pairing.
	 */
	public void setActivityViewId(String activityViewId) throws PhoenixException
	{
		setObjectId(ActivityViewDef.ID_ActivityViewId, activityViewId);
	}

	public void setActivityViewName(String activityViewName) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_ActivityViewName, activityViewName);
	}

	public void setUserId(String userId) throws PhoenixException
	{
		setObjectId(ActivityViewDef.ID_UserId, userId);
	}

	/**
	 * Writes one slot of the user id list at index. Index bounds and any growth of the list are
	 * left to setListItem; the whole-array overload below writes the same ID_ field.
	 */
	public void setActivityViewUserIdArray(int index, String activityViewUserIdArray) throws PhoenixException
	{
		setListItem(ActivityViewDef.ID_ActivityViewUserIdArray, index, activityViewUserIdArray);
	}
	
	/**
	 * Replaces the user id list through setStringArray, on the same field key the indexed setter
	 * uses. The name list has its own key, so any pairing of ids and names by position is up to
	 * callers.
	 */
	public void setActivityViewUserIdArray(String[] activityViewUserIdArray) throws PhoenixException
	{
		setStringArray(ActivityViewDef.ID_ActivityViewUserIdArray, activityViewUserIdArray);
	}

	/**
	 * Same pair of indexed and whole-array writers as the user id list, but on the separate user
	 * name field.
	 */
	public void setActivityViewUserNameArray(int index, String activityViewUserNameArray) throws PhoenixException
	{
		setListItem(ActivityViewDef.ID_ActivityViewUserNameArray, index, activityViewUserNameArray);
	}
	
	public void setActivityViewUserNameArray(String[] activityViewUserNameArray) throws PhoenixException
	{
		setStringArray(ActivityViewDef.ID_ActivityViewUserNameArray, activityViewUserNameArray);
	}

	/**
	 * Each selected-columns setter stores the caller's string as one opaque value through
	 * setStringValue. This class does no parsing or checking of the column list.
	 */
	public void setSelectedColumns(String selectedColumns) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_SelectedColumns, selectedColumns);
	}

	public void setSelectedAssignmentColumns(String selectedAssignmentColumns) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_SelectedAssignmentColumns, selectedAssignmentColumns);
	}

	public void setSelectedStepsColumns(String selectedStepsColumns) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_SelectedStepsColumns, selectedStepsColumns);
	}

	public void setSelectedWbsColumns(String selectedWbsColumns) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_SelectedWbsColumns, selectedWbsColumns);
	}

	public void setSelectedPredecessorColumns(String selectedPredecessorColumns) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_SelectedPredecessorColumns, selectedPredecessorColumns);
	}

	public void setSelectedSuccessorColumns(String selectedSuccessorColumns) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_SelectedSuccessorColumns, selectedSuccessorColumns);
	}

	public void setSelectedDocumentsColumns(String selectedDocumentsColumns) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_SelectedDocumentsColumns, selectedDocumentsColumns);
	}

	public void setSelectedExpenseColumns(String selectedExpenseColumns) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_SelectedExpenseColumns, selectedExpenseColumns);
	}

	public void setSelectedPertColumns(String selectedPertColumns) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_SelectedPertColumns, selectedPertColumns);
	}

	/**
	 * SortBy is stored as given, while SortOrder below is normalized through its enum. The two are
	 * not checked against each other here.
	 */
	public void setSortBy(String sortBy) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_SortBy, sortBy);
	}

	/**
	 * Looks the text up with SortOrder.getSortOrder and stores that constant's toString, so the
	 * stored value is the enum's own string form and not necessarily the caller's text. If the
	 * lookup returns null, the toString call throws NullPointerException before anything is
	 * written.
	 */
	public void setSortOrder(String sortOrder) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_SortOrder, SortOrder.getSortOrder(sortOrder).toString());
	}

	public void setFirstColumn(String firstColumn) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_FirstColumn, firstColumn);
	}

	/**
	 * Boolean fields still take a String, and setBoolean decides how the text maps to a flag. The
	 * matching getter returns formatBoolean's String, so no method in this class hands out a Java
	 * boolean.
	 */
	public void setShowTitle(String showTitle) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_ShowTitle, showTitle);
	}

	public void setShowRollups(String showRollups) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_ShowRollups, showRollups);
	}

	/**
	 * Enum-backed like setSortOrder, here through BandDisplayType. getShowOnBand reverses the
	 * lookup and returns a localized description.
	 */
	public void setShowOnBand(String showOnBand) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_ShowOnBand, BandDisplayType.getBandDisplayType(showOnBand).toString());
	}

	public void setShowDrivingOnly(String showDrivingOnly) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_ShowDrivingOnly, showDrivingOnly);
	}

	/**
	 * Integer fields also arrive as Strings and are converted by setIntValue, so a caller holding
	 * an int must format it first. getUpcomingActivityInDays returns formatInt's String rather
	 * than a number.
	 */
	public void setUpcomingActivityInDays(String upcomingActivityInDays) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_UpcomingActivityInDays, upcomingActivityInDays);
	}

	/**
	 * The only field written through setLongString and read through formatLongString. Every other
	 * free-text field here uses setStringValue, so any handling difference between the two paths
	 * is set in the base.
	 */
	public void setDetailWindowPositions(String detailWindowPositions) throws PhoenixException
	{
		setLongString(ActivityViewDef.ID_DetailWindowPositions, detailWindowPositions);
	}

	public void setHideBandIfEmpty(String hideBandIfEmpty) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_HideBandIfEmpty, hideBandIfEmpty);
	}

	/**
	 * Groups is stored as one opaque string, like the column lists, and its internal layout is not
	 * interpreted here.
	 */
	public void setGroups(String groups) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_Groups, groups);
	}

	/**
	 * Filter is normalized through ActivityFilterType before storage, while FilterDescription and
	 * FilterCriteria below are stored as given. Nothing in this class keeps the three consistent
	 * with one another.
	 */
	public void setFilter(String filter) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_Filter, ActivityFilterType.getActivityFilterType(filter).toString());
	}

	public void setFilterDescription(String filterDescription) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_FilterDescription, filterDescription);
	}

	public void setFilterCriteria(String filterCriteria) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_FilterCriteria, filterCriteria);
	}

	public void setShowSpotlight(String showSpotlight) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_ShowSpotlight, showSpotlight);
	}

	/**
	 * Written through setIntValue and read through formatInt. All eighteen integer fields in this
	 * class use that same pairing.
	 */
	public void setCurtainDuration(String curtainDuration) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_CurtainDuration, curtainDuration);
	}

	/**
	 * PageOrientation is stored as an integer while PageMargin and PageSize are strings, so the
	 * print settings mix the two conversions.
	 */
	public void setPageOrientation(String pageOrientation) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_PageOrientation, pageOrientation);
	}

	public void setPageMargin(String pageMargin) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_PageMargin, pageMargin);
	}

	/**
	 * The six header and footer sections are independent string fields, one for each left, center
	 * and right slot. Each one is written and read through the setStringValue and getStringValue
	 * pair.
	 */
	public void setPageHeaderLeftSection(String pageHeaderLeftSection) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_PageHeaderLeftSection, pageHeaderLeftSection);
	}

	public void setPageHeaderCenterSection(String pageHeaderCenterSection) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_PageHeaderCenterSection, pageHeaderCenterSection);
	}

	public void setPageHeaderRightSection(String pageHeaderRightSection) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_PageHeaderRightSection, pageHeaderRightSection);
	}

	public void setPageFooterLeftSection(String pageFooterLeftSection) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_PageFooterLeftSection, pageFooterLeftSection);
	}

	public void setPageFooterCenterSection(String pageFooterCenterSection) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_PageFooterCenterSection, pageFooterCenterSection);
	}

	public void setPageFooterRightSection(String pageFooterRightSection) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_PageFooterRightSection, pageFooterRightSection);
	}

	/**
	 * PageOrder, PageFitTo and PrintRange all take the integer path, so setIntValue decides
	 * whether non-numeric text is handled or rejected.
	 */
	public void setPageOrder(String pageOrder) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_PageOrder, pageOrder);
	}

	public void setPageFitTo(String pageFitTo) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_PageFitTo, pageFitTo);
	}

	public void setPageSize(String pageSize) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_PageSize, pageSize);
	}

	public void setPrintRange(String printRange) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_PrintRange, printRange);
	}

	/**
	 * The two necking switches are booleans. ShowBarNecking below goes through setStringValue and
	 * getStringValue despite its Show prefix, so it does not share their boolean conversion.
	 */
	public void setNeckByCalendar(String neckByCalendar) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_NeckByCalendar, neckByCalendar);
	}

	public void setNeckByActivity(String neckByActivity) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_NeckByActivity, neckByActivity);
	}

	public void setShowBarNecking(String showBarNecking) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_ShowBarNecking, showBarNecking);
	}

	/**
	 * Fonts are kept as opaque strings, and their format is not parsed here.
	 */
	public void setLabelFont(String labelFont) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_LabelFont, labelFont);
	}

	public void setTableFont(String tableFont) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_TableFont, tableFont);
	}

	public void setShowCritical(String showCritical) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_ShowCritical, showCritical);
	}

	/**
	 * Bar, band, milestone and relationship-line colors use the integer path, while
	 * ProgressLineColor and GanttShadingColor use the string path, so the form of a color value
	 * depends on which field it goes into.
	 */
	public void setCriticalBarColor(String criticalBarColor) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_CriticalBarColor, criticalBarColor);
	}

	/**
	 * Display types, colors and sizes for bars are each packed into one string field, unlike the
	 * user id and name lists, which use list storage.
	 */
	public void setBarDisplayTypes(String barDisplayTypes) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_BarDisplayTypes, barDisplayTypes);
	}

	public void setBarColors(String barColors) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_BarColors, barColors);
	}

	public void setBarSizes(String barSizes) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_BarSizes, barSizes);
	}

	public void setActivityCodeBars(String activityCodeBars) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_ActivityCodeBars, activityCodeBars);
	}

	public void setShowProgressBar(String showProgressBar) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_ShowProgressBar, showProgressBar);
	}

	public void setProgressBarColor(String progressBarColor) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_ProgressBarColor, progressBarColor);
	}

	public void setBandBarColor(String bandBarColor) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_BandBarColor, bandBarColor);
	}

	public void setMilestoneColor(String milestoneColor) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_MilestoneColor, milestoneColor);
	}

	public void setFinishMilestoneColor(String finishMilestoneColor) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_FinishMilestoneColor, finishMilestoneColor);
	}

	/**
	 * LabelOffset is an integer, LabelPosition below is enum-backed and LabelField is a plain
	 * string; the three label settings take three different conversions.
	 */
	public void setLabelOffset(String labelOffset) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_LabelOffset, labelOffset);
	}

	/**
	 * Normalized through GanttLabelPosition like the other enum setters. getLabelPosition returns
	 * a localized description, not this stored form.
	 */
	public void setLabelPosition(String labelPosition) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_LabelPosition, GanttLabelPosition.getGanttLabelPosition(labelPosition).toString());
	}

	public void setLabelField(String labelField) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_LabelField, labelField);
	}

	public void setRelationshipLineColor(String relationshipLineColor) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_RelationshipLineColor, relationshipLineColor);
	}

	public void setGradientBars(String gradientBars) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_GradientBars, gradientBars);
	}

	/**
	 * WidthInfo is one opaque string, like the column lists.
	 */
	public void setWidthInfo(String widthInfo) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_WidthInfo, widthInfo);
	}

	/**
	 * Timescale is enum-backed. The start and finish below are date fields and ShowEntireDateRange
	 * is a separate boolean; this class does not check how they combine.
	 */
	public void setTimescale(String timescale) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_Timescale, Timescale.getTimescale(timescale).toString());
	}

	public void setShowEntireDateRange(String showEntireDateRange) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_ShowEntireDateRange, showEntireDateRange);
	}

	/**
	 * The start uses setBeginDate and the finish uses setEndDate2, two different base writers.
	 */
	public void setTimescaleStart(String timescaleStart) throws PhoenixException
	{
		setBeginDate(ActivityViewDef.ID_TimescaleStart, timescaleStart);
	}

	public void setTimescaleFinish(String timescaleFinish) throws PhoenixException
	{
		setEndDate2(ActivityViewDef.ID_TimescaleFinish, timescaleFinish);
	}

	public void setShowRelationships(String showRelationships) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_ShowRelationships, showRelationships);
	}

	public void setShowSchedulerLog(String showSchedulerLog) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_ShowSchedulerLog, showSchedulerLog);
	}

	public void setShowGanttShading(String showGanttShading) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_ShowGanttShading, showGanttShading);
	}

	/**
	 * Predecessor and successor levels are independent integers, and this class enforces no range
	 * or relation between them.
	 */
	public void setPredecessorLevels(String predecessorLevels) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_PredecessorLevels, predecessorLevels);
	}

	public void setSuccessorLevels(String successorLevels) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_SuccessorLevels, successorLevels);
	}

	public void setShowTraceLogic(String showTraceLogic) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_ShowTraceLogic, showTraceLogic);
	}

	/**
	 * EasyEditPanels is one string, PanelType below is enum-backed and PanelLocation is an
	 * integer.
	 */
	public void setEasyEditPanels(String easyEditPanels) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_EasyEditPanels, easyEditPanels);
	}

	/**
	 * Normalized through DockableWindowType. getPanelType maps the stored form back and localizes
	 * it.
	 */
	public void setPanelType(String panelType) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_PanelType, DockableWindowType.getDockableWindowType(panelType).toString());
	}

	public void setPanelLocation(String panelLocation) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_PanelLocation, panelLocation);
	}

	public void setLastSelectedChart(String lastSelectedChart) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_LastSelectedChart, lastSelectedChart);
	}

	/**
	 * Takes the integer path. PERT columns are stored separately, by setSelectedPertColumns.
	 */
	public void setPertCollapseToLevel(String pertCollapseToLevel) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_PertCollapseToLevel, pertCollapseToLevel);
	}

	/**
	 * Progress-line settings mix three conversions: style and color are plain strings, size is an
	 * integer, and each of the four type fields that follow is normalized through its own enum
	 * lookup.
	 */
	public void setProgressLineStyle(String progressLineStyle) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_ProgressLineStyle, progressLineStyle);
	}

	public void setProgressLineSize(String progressLineSize) throws PhoenixException
	{
		setIntValue(ActivityViewDef.ID_ProgressLineSize, progressLineSize);
	}

	public void setProgressLineColor(String progressLineColor) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_ProgressLineColor, progressLineColor);
	}

	/**
	 * First of four enum-backed progress-line fields. Each stores its lookup's toString and is
	 * read back as a localized description.
	 */
	public void setProgressLineType(String progressLineType) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_ProgressLineType, ProgressLineType.getProgressLineType(progressLineType).toString());
	}

	/**
	 * Normalized through ProgressLineVarianceType, so that lookup decides what happens to an
	 * unrecognized value.
	 */
	public void setProgressLineVarianceType(String progressLineVarianceType) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_ProgressLineVarianceType, ProgressLineVarianceType.getProgressLineVarianceType(progressLineVarianceType).toString());
	}

	/**
	 * Uses ProgressLineProgressType, a different enum from ProgressLineType, so the two fields do
	 * not share values through this code.
	 */
	public void setProgressLineProgressType(String progressLineProgressType) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_ProgressLineProgressType, ProgressLineProgressType.getProgressLineProgressType(progressLineProgressType).toString());
	}

	/**
	 * Uses ProgressLineBaselineType. As with the other three, the text passes through the lookup
	 * and toString before setStringValue sees it.
	 */
	public void setProgressLineBaselineType(String progressLineBaselineType) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_ProgressLineBaselineType, ProgressLineBaselineType.getProgressLineBaselineType(progressLineBaselineType).toString());
	}

	public void setGanttShadingColor(String ganttShadingColor) throws PhoenixException
	{
		setStringValue(ActivityViewDef.ID_GanttShadingColor, ganttShadingColor);
	}

	public void setShowProgressPert(String showProgressPert) throws PhoenixException
	{
		setBoolean(ActivityViewDef.ID_ShowProgressPert, showProgressPert);
	}

	/**
	 * Id getters read through formatIdValue with the FLD_ key, not the ID_ key the setter used.
	 * getUserId works the same way.
	 */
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
	 * List getters are keyed by the same ID_ constant the setters use, unlike the scalar getters.
	 * getListItem decides what an out-of-range index returns or throws.
	 */
	public String getActivityViewUserIdArray(int index) throws PhoenixException
	{
		return getListItem(ActivityViewDef.ID_ActivityViewUserIdArray, index);
	}
	
	/**
	 * Reads the same ID_ key as the indexed getter above but returns the full list at once through
	 * getStringArray.
	 */
	public String[] getActivityViewUserIdArray() throws PhoenixException
	{
		return getStringArray(ActivityViewDef.ID_ActivityViewUserIdArray);
	}

	public String getActivityViewUserNameArray(int index) throws PhoenixException
	{
		return getListItem(ActivityViewDef.ID_ActivityViewUserNameArray, index);
	}
	
	public String[] getActivityViewUserNameArray() throws PhoenixException
	{
		return getStringArray(ActivityViewDef.ID_ActivityViewUserNameArray);
	}

	/**
	 * Column-list getters return the stored string through getStringValue. A value written by the
	 * matching setter goes in by its ID_ key and comes out by its FLD_ key.
	 */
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

	/**
	 * Skips the typed formatters: it reads the raw stored string by its ID_ key, turns it back
	 * into a SortOrder and returns that constant's description from the inherited sessionCommands
	 * localizer. The result therefore follows the session's localizer and is not the token
	 * setSortOrder stored.
	 */
	public String getSortOrder() throws PhoenixException
	{
		String sType = getRawString(ActivityViewDef.ID_SortOrder);
		SortOrder type = SortOrder.getSortOrder(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	public String getFirstColumn() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_FirstColumn);
	}

	/**
	 * Returns formatBoolean's text for the flag. A caller comparing it must match the form
	 * formatBoolean produces, since this is not a Java boolean.
	 */
	public String getShowTitle() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowTitle);
	}

	public String getShowRollups() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowRollups);
	}

	/**
	 * Same raw-read, lookup and localize steps as getSortOrder, using BandDisplayType.
	 */
	public String getShowOnBand() throws PhoenixException
	{
		String sType = getRawString(ActivityViewDef.ID_ShowOnBand);
		BandDisplayType type = BandDisplayType.getBandDisplayType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	public String getShowDrivingOnly() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowDrivingOnly);
	}

	/**
	 * Returns formatInt's text for the integer field.
	 */
	public String getUpcomingActivityInDays() throws PhoenixException
	{
		return formatInt(ActivityViewDef.FLD_UpcomingActivityInDays);
	}

	/**
	 * Read side of the only long-string field, paired with setDetailWindowPositions.
	 */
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

	/**
	 * Maps the stored filter token back through ActivityFilterType and localizes it.
	 * FilterDescription and FilterCriteria are read separately as plain strings.
	 */
	public String getFilter() throws PhoenixException
	{
		String sType = getRawString(ActivityViewDef.ID_Filter);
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

	/**
	 * Read as a plain string to match setShowBarNecking, not through formatBoolean like the
	 * necking flags beside it.
	 */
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

	/**
	 * Returns the localized description of the stored GanttLabelPosition, not the raw token.
	 */
	public String getLabelPosition() throws PhoenixException
	{
		String sType = getRawString(ActivityViewDef.ID_LabelPosition);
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

	/**
	 * Returns the Timescale description through the session's localizer.
	 */
	public String getTimescale() throws PhoenixException
	{
		String sType = getRawString(ActivityViewDef.ID_Timescale);
		Timescale type = Timescale.getTimescale(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	public String getShowEntireDateRange() throws PhoenixException
	{
		return formatBoolean(ActivityViewDef.FLD_ShowEntireDateRange);
	}

	/**
	 * Written by setBeginDate but read through formatTime.
	 */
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

	/**
	 * Panel type comes back localized through DockableWindowType, while PanelLocation is returned
	 * as formatted integer text.
	 */
	public String getPanelType() throws PhoenixException
	{
		String sType = getRawString(ActivityViewDef.ID_PanelType);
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

	/**
	 * Each of the four progress-line type getters repeats the raw-read, lookup and localize steps
	 * with its own enum. An enum-backed field needs both the setter's lookup-and-toString step and
	 * this read pattern.
	 */
	public String getProgressLineType() throws PhoenixException
	{
		String sType = getRawString(ActivityViewDef.ID_ProgressLineType);
		ProgressLineType type = ProgressLineType.getProgressLineType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	/**
	 * Same steps as getProgressLineType, using ProgressLineVarianceType.
	 */
	public String getProgressLineVarianceType() throws PhoenixException
	{
		String sType = getRawString(ActivityViewDef.ID_ProgressLineVarianceType);
		ProgressLineVarianceType type = ProgressLineVarianceType.getProgressLineVarianceType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	/**
	 * Same steps, using ProgressLineProgressType.
	 */
	public String getProgressLineProgressType() throws PhoenixException
	{
		String sType = getRawString(ActivityViewDef.ID_ProgressLineProgressType);
		ProgressLineProgressType type = ProgressLineProgressType.getProgressLineProgressType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	/**
	 * Same steps, using ProgressLineBaselineType.
	 */
	public String getProgressLineBaselineType() throws PhoenixException
	{
		String sType = getRawString(ActivityViewDef.ID_ProgressLineBaselineType);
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
	 * This class has no setter for the creation date, so it is read-only here. It is read through
	 * formatDate, whereas the timescale dates use formatTime and formatDateTime.
	 */
	public String getCreateDate() throws PhoenixException
	{
		return formatDate(ActivityViewDef.FLD_CreateDate);
	}

	/**
	 * Also has no setter in this class. It is returned as a plain string, not through
	 * formatIdValue like getUserId.
	 */
	public String getCreateUser() throws PhoenixException
	{
		return getStringValue(ActivityViewDef.FLD_CreateUser);
	}
}
