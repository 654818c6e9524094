package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ViewType;

import java.io.Serializable;

/**
 * The StaffingAnalysisViewPref class is used to get data from the database for objects
 * of the StaffingAnalysisViewPref Business Object class.
 */

public class StaffingAnalysisViewPref extends BusinessObject implements Serializable
{
    /**
     * Constructs a StaffingAnalysisViewPref object and allocates an ObjID for it.
     *
     * @param sessionCommands a reference to the Session to which this object
     * belongs
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public StaffingAnalysisViewPref(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        // Passing null as the ObjID makes the base class allocate a new one for a
        // StaffingAnalysisViewPref that is not yet stored.
        super(sessionCommands, StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF, null);
    }



    /**
     * Constructs a StaffingAnalysisViewPref object with the given objID.  This object can
     * later be used as the subject of an operation.
     *
     * @param sessionCommands a reference to the Session to which this object
     * belongs
     * @param objID ObjectId of this value.
     *
     * @throws PhoenixException if objID is null, or objID is not of an object
     * of this type, or objID value does not exists in the database.
     */
    public StaffingAnalysisViewPref(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        // The base class checks objID against StaffingAnalysisViewPrefDef, so a wrong-type or
        // missing id fails here.
        super(sessionCommands, StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF, objID);
    }


    /**
     * Adds fields whose presentation is mapped to a static icon to the given
     * fieldNames.
     *
     * @param fieldNames The fieldnames to add Icon to.
     *
     * @return A copy of the fieldNames plus icon fieldNames.
     *
     * @throws PhoenixException if an internal error occurred.
     */
    static public String addIconFieldNames(String fieldNames)
        throws PhoenixException
    {
        // This delegates with this class's definition, so only its own icon-mapped fields are
        // added to the returned copy.
        return BusinessObject.addIconFieldNames(StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF, fieldNames);
    }

    /**
     * Setters use field positions in StaffingAnalysisViewPrefDef and getters use its FLD_
     * constants, so both have to change together if the definition is reordered.
     */
    public void  setViewPrefId(String objectId) throws PhoenixException
    {
        // Field 0 is written as an object id and read back through formatIntAsString.
        setObjectId(StaffingAnalysisViewPrefDef.ID_ViewPrefId, objectId);
    }

    public void  setViewPrefType(String viewPrefType) throws PhoenixException
    {
        // Only the view type is normalized through an enum before storing; getViewPrefType returns
        // its localized description, which is for display and is not the stored form.
        setStringValue(StaffingAnalysisViewPrefDef.ID_ViewPrefType, ViewType.getViewType(viewPrefType).toString());
    }

    public void  setUserId(String objectId) throws PhoenixException
    {
        // Field 3 is an object id like field 0; index 1 and index 4 are not written by any setter
        // here.
        setObjectId(StaffingAnalysisViewPrefDef.ID_UserId, objectId);
    }

    public void  setTitle(String title) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_Title, title);
    }

    public void  setColumnData(String columnData) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_ColumnData, columnData);
    }

    public void  setColumnSortBy(String columnSortBy) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_ColumnSortBy, columnSortBy);
    }

    public void  setColumnSortOrder(String columnSortOrder) throws PhoenixException
    {
        // Unlike Spw's issue sort order, this sort order is stored as given, with no enum check.
        setStringValue(StaffingAnalysisViewPrefDef.ID_ColumnSortOrder, columnSortOrder);
    }

    public void  setColumnGroupBy(String columnGroupBy) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_ColumnGroupBy, columnGroupBy);
    }

    /**
     * The band, waterline, chart and display flags below are all stored as plain strings, so any
     * validation or fixed format is up to the caller.
     */
    public void  setShowTitleBand(String showTitleBand) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_ShowTitleBand, showTitleBand);
    }

    public void  setShowRollupBand(String showRollupBand) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_ShowRollupBand, showRollupBand);
    }

    public void  setWaterlineEnabled(String waterlineEnabled) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_WaterlineEnabled, waterlineEnabled);
    }

    public void  setWaterlineFilterParam(String waterlineFilterParam) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_WaterlineFilterParam, waterlineFilterParam);
    }

    public void  setWaterlineFilterType(String waterlineFilterType) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_WaterlineFilterType, waterlineFilterType);
    }

    public void  setWaterlineFilterValue(String waterlineFilterValue) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_WaterlineFilterValue, waterlineFilterValue);
    }

    public void  setWaterlineSortBy1(String waterlineSortBy1) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_WaterlineSortBy1, waterlineSortBy1);
    }

    public void  setWaterlineSortOrder1(String waterlineSortOrder1) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_WaterlineSortOrder1, waterlineSortOrder1);
    }

    public void  setWaterlineSortBy2(String waterlineSortBy2) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_WaterlineSortBy2, waterlineSortBy2);
    }

    public void  setWaterlineSortOrder2(String waterlineSortOrder2) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_WaterlineSortOrder2, waterlineSortOrder2);
    }

    /**
     * Field 20 is written and read as one string, so any per-column list inside it is not checked
     * here.
     */
    public void  setColumnWidths(String columnWidths) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_ColumnWidths, columnWidths);
    }

    public void  setTimescale(String timescale) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_Timescale, timescale);
    }

    public void  setDisplayUnits(String displayUnits) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_DisplayUnits, displayUnits);
    }

    public void  setChartAllProjects(String chartAllProjects) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_ChartAllProjects, chartAllProjects);
    }

    public void  setShowLimit(String showLimit) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_ShowLimit, showLimit);
    }

    public void  setShowAllocLimit(String showAllocLimit) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_ShowAllocLimit, showAllocLimit);
    }

    public void  setLegendPosition(String legendPosition) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_LegendPosition, legendPosition);
    }

    public void  setChartGroupBy(String chartGroupBy) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_ChartGroupBy, chartGroupBy);
    }

    /**
     * The chart type is kept as free text here, while Spw runs its chart type through ChartType.
     */
    public void  setChartType(String chartType) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_ChartType, chartType);
    }

    public void  setSelectorViewConfig(String selectorViewConfig) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_SelectorViewConfig, selectorViewConfig);
    }

    /**
     * The color theme is stored as given, with no ColorTheme normalization.
     */
    public void  setChartColorTheme(String chartColorTheme) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_ChartColorTheme, chartColorTheme);
    }

    public void  setShowThreeD(String showThreeD) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_ShowThreeD, showThreeD);
    }

    public void  setHorizontalSeparatorPosition(String horizontalSeparatorPosition) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_HorizontalSeparatorPosition, horizontalSeparatorPosition);
    }

    public void  setVerticalSeparatorPosition(String verticalSeparatorPosition) throws PhoenixException
    {
        setStringValue(StaffingAnalysisViewPrefDef.ID_VerticalSeparatorPosition, verticalSeparatorPosition);
    }

    public void  setLayout(String layout) throws PhoenixException
    {
        // Field 34 is the highest index this class writes, and it is written as a plain string.
        setStringValue(StaffingAnalysisViewPrefDef.ID_Layout, layout);
    }



    /**
     * ViewPref Object Id
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getViewPrefId() throws PhoenixException
    {
        return formatIntAsString(StaffingAnalysisViewPrefDef.FLD_ViewPrefId);
    }

    /**
     * View preference type, returned as the localized description of its
     * {@link ViewType} value.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getViewPrefType() throws PhoenixException
    {
        // Index 2 must stay equal to the index setViewPrefType writes.
        String sType = formatDefault(StaffingAnalysisViewPrefDef.ID_ViewPrefType);
        ViewType type = ViewType.getViewType(sType);
        // The description comes from the session's localizer, so it can differ between sessions
        // for the same stored type.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * User id
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getUserId() throws PhoenixException
    {
        // The user id is read as an integer formatted as text, matching the object id written by
        // setUserId.
        return formatIntAsString(StaffingAnalysisViewPrefDef.FLD_UserId);
    }

    /**
     * View preference title
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getTitle() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_Title);
    }

    /**
     * String listing visible columns in the view.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getColumnData() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_ColumnData);
    }

    /**
     * Column to sort by.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getColumnSortBy() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_ColumnSortBy);
    }

    /**
     * The sorting order.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getColumnSortOrder() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_ColumnSortOrder);
    }

    /**
     * Group-by column.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getColumnGroupBy() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_ColumnGroupBy);
    }

    /**
     * From here on the getters return the raw stored strings, with no enum or boolean formatting.
     */
    public String  getShowTitleBand() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_ShowTitleBand);
    }

    public String  getShowRollupBand() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_ShowRollupBand);
    }

    public String  getWaterlineEnabled() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled);
    }

    public String  getWaterlineFilterParam() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterParam);
    }

    public String  getWaterlineFilterType() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterType);
    }

    public String  getWaterlineFilterValue() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterValue);
    }

    public String  getWaterlineSortBy1() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy1);
    }

    public String  getWaterlineSortOrder1() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder1);
    }

    public String  getWaterlineSortBy2() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy2);
    }

    public String  getWaterlineSortOrder2() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder2);
    }

    public String  getColumnWidths() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_ColumnWidths);
    }

    public String  getTimescale() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_Timescale);
    }

    public String  getDisplayUnits() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_DisplayUnits);
    }

    public String  getChartAllProjects() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_ChartAllProjects);
    }

    public String  getShowLimit() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_ShowLimit);
    }

    public String  getShowAllocLimit() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_ShowAllocLimit);
    }

    public String  getLegendPosition() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_LegendPosition);
    }

    public String  getChartGroupBy() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_ChartGroupBy);
    }

    public String  getChartType() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_ChartType);
    }

    public String  getSelectorViewConfig() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_SelectorViewConfig);
    }

    public String  getChartColorTheme() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_ChartColorTheme);
    }

    public String  getShowThreeD() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_ShowThreeD);
    }

    public String  getHorizontalSeparatorPosition() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_HorizontalSeparatorPosition);
    }

    public String  getVerticalSeparatorPosition() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_VerticalSeparatorPosition);
    }

    public String  getLayout() throws PhoenixException
    {
        return formatString(StaffingAnalysisViewPrefDef.FLD_Layout);
    }
}
