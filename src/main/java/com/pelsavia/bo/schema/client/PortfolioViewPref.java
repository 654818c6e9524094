package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.PortfolioViewPrefDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * PortfolioViewPref BO class
 */
public class PortfolioViewPref extends BusinessObject implements Serializable
{
    /**
     * Constructor
     *
     * @param sessionCmds  PSessionCommands instance for this object
     *
     * @throws PhoenixException
     */
    public PortfolioViewPref(PSessionCommands sessionCmds)
    throws PhoenixException
    {
        // A null object ID makes this a new, unsaved view preference bound to the
        // PortfolioViewPrefDef schema.
        super(sessionCmds, PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF, null);
    }

    /**
     * Constructor
     *
     * @param sessionCmds  PSessionCommands instance for this object
     * @param objectId     Object ID of this object
     *
     * @throws PhoenixException
     */
    public PortfolioViewPref(PSessionCommands sessionCmds, ObjectId objectId)
    throws PhoenixException
    {
        // Binds this instance to an existing view preference record by objectId.
        super(sessionCmds, PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF, objectId);
    }


    /**
     * Convenience method for adding an icon fieldname
     *
     * @param fieldNames The list of field names
     *
     * @return String The field names list with the icon field names added.
     * @throws PhoenixException
     */
    public static String addIconFieldNames(String fieldNames)
    throws PhoenixException
    {
        // Static helper that always resolves icon fields against the PortfolioViewPrefDef schema.
        return BusinessObject.addIconFieldNames(PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF, fieldNames);
    }


    /**
     * Sets the value of the portfolioViewId attribute.
     *
     * @param new_portfolioViewId The new value
     *
     * @throws PhoenixException
     */
    public void setPortfolioViewId(String new_portfolioViewId)
    throws PhoenixException
    {
        // Setter indices are positional slots in PortfolioViewPrefDef; slot 0 is this object's own
        // ID.
        setObjectId(PortfolioViewPrefDef.ID_PortfolioViewId, new_portfolioViewId);
    }


    /**
     * Sets the value of the portfolioViewName attribute.
     *
     * @param new_portfolioViewName The new value
     *
     * @throws PhoenixException
     */
    public void setPortfolioViewName(String new_portfolioViewName)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_PortfolioViewName, new_portfolioViewName);
    }


    /**
     * Sets the value of the portfolioViewType attribute.
     *
     * @param new_portfolioViewType The new value
     *
     * @throws PhoenixException
     */
    public void setPortfolioViewType(String new_portfolioViewType)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_PortfolioViewType, new_portfolioViewType);
    }


    /**
     * Sets the value of the userId attribute.
     *
     * @param new_userId The new value
     *
     * @throws PhoenixException
     */
    public void setUserId(String new_userId)
    throws PhoenixException
    {
        // Slot 3 holds the owning user's ID and is set through setObjectId like the primary key.
        // No setter in this class writes slot 4, so viewType comes next at slot 5.
        setObjectId(PortfolioViewPrefDef.ID_UserId, new_userId);
    }


    /**
     * Sets the value of the viewType attribute.
     *
     * @param new_viewType The new value
     *
     * @throws PhoenixException
     */
    public void setViewType(String new_viewType)
    throws PhoenixException
    {
        // Indices from here on run consecutively from 5 to 33; inserting a field in the definition
        // shifts every later slot.
        setStringValue(PortfolioViewPrefDef.ID_ViewType, new_viewType);
    }


    /**
     * Sets the value of the pieData attribute.
     *
     * @param new_pieData The new value
     *
     * @throws PhoenixException
     */
    public void setPieData(String new_pieData)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_PieData, new_pieData);
    }


    /**
     * Sets the value of the xAxisData attribute.
     *
     * @param new_xAxisData The new value
     *
     * @throws PhoenixException
     */
    public void setXAxisData(String new_xAxisData)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_XAxisData, new_xAxisData);
    }


    /**
     * Sets the value of the yAxisData attribute.
     *
     * @param new_yAxisData The new value
     *
     * @throws PhoenixException
     */
    public void setYAxisData(String new_yAxisData)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_YAxisData, new_yAxisData);
    }


    /**
     * Sets the value of the groupBy attribute.
     *
     * @param new_groupBy The new value
     *
     * @throws PhoenixException
     */
    public void setGroupBy(String new_groupBy)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_GroupBy, new_groupBy);
    }


    /**
     * Sets the value of the bubbleSize attribute.
     *
     * @param new_bubbleSize The new value
     *
     * @throws PhoenixException
     */
    public void setBubbleSize(String new_bubbleSize)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_BubbleSize, new_bubbleSize);
    }


    /**
     * Sets the value of the colorTheme attribute.
     *
     * @param new_colorTheme The new value
     *
     * @throws PhoenixException
     */
    public void setColorTheme(String new_colorTheme)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_ColorTheme, new_colorTheme);
    }


    /**
     * Sets the value of the show3D attribute.
     *
     * @param new_show3D The new value
     *
     * @throws PhoenixException
     */
    public void setShow3D(String new_show3D)
    throws PhoenixException
    {
        // Show flags such as show3D are stored through setStringValue, not setBoolean, so no
        // boolean conversion happens here.
        setStringValue(PortfolioViewPrefDef.ID_Show3D, new_show3D);
    }


    /**
     * Sets the value of the showEmptyAssignments attribute.
     *
     * @param new_showEmptyAssignments The new value
     *
     * @throws PhoenixException
     */
    public void setShowEmptyAssignments(String new_showEmptyAssignments)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_ShowEmptyAssignments, new_showEmptyAssignments);
    }


    /**
     * Sets the value of the showPieData attribute.
     *
     * @param new_showPieData The new value
     *
     * @throws PhoenixException
     */
    public void setShowPieData(String new_showPieData)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_ShowPieData, new_showPieData);
    }


    /**
     * Sets the value of the showGroupBy attribute.
     *
     * @param new_showGroupBy The new value
     *
     * @throws PhoenixException
     */
    public void setShowGroupBy(String new_showGroupBy)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_ShowGroupBy, new_showGroupBy);
    }


    /**
     * Sets the value of the showPercentage attribute.
     *
     * @param new_showPercentage The new value
     *
     * @throws PhoenixException
     */
    public void setShowPercentage(String new_showPercentage)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_ShowPercentage, new_showPercentage);
    }


    /**
     * Sets the value of the showHorizontalGridlines attribute.
     *
     * @param new_showHorizontalGridlines The new value
     *
     * @throws PhoenixException
     */
    public void setShowHorizontalGridlines(String new_showHorizontalGridlines)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_ShowHorizontalGridlines, new_showHorizontalGridlines);
    }


    /**
     * Sets the value of the showVerticalGridlines attribute.
     *
     * @param new_showVerticalGridlines The new value
     *
     * @throws PhoenixException
     */
    public void setShowVerticalGridlines(String new_showVerticalGridlines)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_ShowVerticalGridlines, new_showVerticalGridlines);
    }


    /**
     * Sets the value of the columnData attribute.
     *
     * @param new_columnData The new value
     *
     * @throws PhoenixException
     */
    public void setColumnData(String new_columnData)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_ColumnData, new_columnData);
    }


    /**
     * Sets the value of the columnSortBy attribute.
     *
     * @param new_columnSortBy The new value
     *
     * @throws PhoenixException
     */
    public void setColumnSortBy(String new_columnSortBy)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_ColumnSortBy, new_columnSortBy);
    }


    /**
     * Sets the value of the columnSortOrder attribute.
     *
     * @param new_columnSortOrder The new value
     *
     * @throws PhoenixException
     */
    public void setColumnSortOrder(String new_columnSortOrder)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_ColumnSortOrder, new_columnSortOrder);
    }


    /**
     * Sets the value of the columnGroupBy attribute.
     *
     * @param new_columnGroupBy The new value
     *
     * @throws PhoenixException
     */
    public void setColumnGroupBy(String new_columnGroupBy)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_ColumnGroupBy, new_columnGroupBy);
    }


    /**
     * Sets the value of the showProjectRequests attribute.
     *
     * @param new_showProjectRequests The new value
     *
     * @throws PhoenixException
     */
    public void setShowProjectRequests(String new_showProjectRequests)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_ShowProjectRequests, new_showProjectRequests);
    }


    /**
     * Sets the value of the showTitleBand attribute.
     *
     * @param new_showTitleBand The new value
     *
     * @throws PhoenixException
     */
    public void setShowTitleBand(String new_showTitleBand)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_ShowTitleBand, new_showTitleBand);
    }


    /**
     * Sets the value of the showRollupBand attribute.
     *
     * @param new_showRollupBand The new value
     *
     * @throws PhoenixException
     */
    public void setShowRollupBand(String new_showRollupBand)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_ShowRollupBand, new_showRollupBand);
    }


    /**
     * Sets the value of the waterlineEnabled attribute.
     *
     * @param new_waterlineEnabled The new value
     *
     * @throws PhoenixException
     */
    public void setWaterlineEnabled(String new_waterlineEnabled)
    throws PhoenixException
    {
        // The waterline settings occupy slots 26 to 33: the enabled flag, the filter parameter,
        // type and value, then two sort key and order pairs.
        setStringValue(PortfolioViewPrefDef.ID_WaterlineEnabled, new_waterlineEnabled);
    }


    /**
     * Sets the value of the waterlineFilterParam attribute.
     *
     * @param new_waterlineFilterParam The new value
     *
     * @throws PhoenixException
     */
    public void setWaterlineFilterParam(String new_waterlineFilterParam)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_WaterlineFilterParam, new_waterlineFilterParam);
    }


    /**
     * Sets the value of the waterlineFilterType attribute.
     *
     * @param new_waterlineFilterType The new value
     *
     * @throws PhoenixException
     */
    public void setWaterlineFilterType(String new_waterlineFilterType)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_WaterlineFilterType, new_waterlineFilterType);
    }


    /**
     * Sets the value of the waterlineFilterValue attribute.
     *
     * @param new_waterlineFilterValue The new value
     *
     * @throws PhoenixException
     */
    public void setWaterlineFilterValue(String new_waterlineFilterValue)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_WaterlineFilterValue, new_waterlineFilterValue);
    }


    /**
     * Sets the value of the waterlineSortBy1 attribute.
     *
     * @param new_waterlineSortBy1 The new value
     *
     * @throws PhoenixException
     */
    public void setWaterlineSortBy1(String new_waterlineSortBy1)
    throws PhoenixException
    {
        // The numeric suffix marks the primary (1) and secondary (2) sort key; each pairs with the
        // sort order of the same suffix.
        setStringValue(PortfolioViewPrefDef.ID_WaterlineSortBy1, new_waterlineSortBy1);
    }


    /**
     * Sets the value of the waterlineSortOrder1 attribute.
     *
     * @param new_waterlineSortOrder1 The new value
     *
     * @throws PhoenixException
     */
    public void setWaterlineSortOrder1(String new_waterlineSortOrder1)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_WaterlineSortOrder1, new_waterlineSortOrder1);
    }


    /**
     * Sets the value of the waterlineSortBy2 attribute.
     *
     * @param new_waterlineSortBy2 The new value
     *
     * @throws PhoenixException
     */
    public void setWaterlineSortBy2(String new_waterlineSortBy2)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_WaterlineSortBy2, new_waterlineSortBy2);
    }


    /**
     * Sets the value of the waterlineSortOrder2 attribute.
     *
     * @param new_waterlineSortOrder2 The new value
     *
     * @throws PhoenixException
     */
    public void setWaterlineSortOrder2(String new_waterlineSortOrder2)
    throws PhoenixException
    {
        setStringValue(PortfolioViewPrefDef.ID_WaterlineSortOrder2, new_waterlineSortOrder2);
    }


    /**
     * Gets the value of the portfolioViewId attribute.
     *
     * @return Value of the portfolioViewId attribute.
     *
     * @throws PhoenixException
     */
    public String getPortfolioViewId()
    throws PhoenixException
    {
        // Both ID fields are read back as integers rendered to strings.
        return formatIntAsString(PortfolioViewPrefDef.FLD_PortfolioViewId);
    }


    /**
     * Gets the value of the portfolioViewName attribute.
     *
     * @return Value of the portfolioViewName attribute.
     *
     * @throws PhoenixException
     */
    public String getPortfolioViewName()
    throws PhoenixException
    {
        // Every remaining preference is read through getStringArray, matching the plain string
        // setters above.
        return getStringArray(PortfolioViewPrefDef.FLD_PortfolioViewName);
    }


    /**
     * Gets the value of the portfolioViewType attribute.
     *
     * @return Value of the portfolioViewType attribute.
     *
     * @throws PhoenixException
     */
    public String getPortfolioViewType()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_PortfolioViewType);
    }


    /**
     * Gets the value of the userId attribute.
     *
     * @return Value of the userId attribute.
     *
     * @throws PhoenixException
     */
    public String getUserId()
    throws PhoenixException
    {
        return formatIntAsString(PortfolioViewPrefDef.FLD_UserId);
    }


    /**
     * Gets the value of the viewType attribute.
     *
     * @return Value of the viewType attribute.
     *
     * @throws PhoenixException
     */
    public String getViewType()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ViewType);
    }


    /**
     * Gets the value of the pieData attribute.
     *
     * @return Value of the pieData attribute.
     *
     * @throws PhoenixException
     */
    public String getPieData()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_PieData);
    }


    /**
     * Gets the value of the xAxisData attribute.
     *
     * @return Value of the xAxisData attribute.
     *
     * @throws PhoenixException
     */
    public String getXAxisData()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_XAxisData);
    }


    /**
     * Gets the value of the yAxisData attribute.
     *
     * @return Value of the yAxisData attribute.
     *
     * @throws PhoenixException
     */
    public String getYAxisData()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_YAxisData);
    }


    /**
     * Gets the value of the groupBy attribute.
     *
     * @return Value of the groupBy attribute.
     *
     * @throws PhoenixException
     */
    public String getGroupBy()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_GroupBy);
    }


    /**
     * Gets the value of the bubbleSize attribute.
     *
     * @return Value of the bubbleSize attribute.
     *
     * @throws PhoenixException
     */
    public String getBubbleSize()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_BubbleSize);
    }


    /**
     * Gets the value of the colorTheme attribute.
     *
     * @return Value of the colorTheme attribute.
     *
     * @throws PhoenixException
     */
    public String getColorTheme()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ColorTheme);
    }


    /**
     * Gets the value of the show3D attribute.
     *
     * @return Value of the show3D attribute.
     *
     * @throws PhoenixException
     */
    public String getShow3D()
    throws PhoenixException
    {
        // The getter reads show3D as a string, the same form the setter stored.
        return getStringArray(PortfolioViewPrefDef.FLD_Show3D);
    }


    /**
     * Gets the value of the showEmptyAssignments attribute.
     *
     * @return Value of the showEmptyAssignments attribute.
     *
     * @throws PhoenixException
     */
    public String getShowEmptyAssignments()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ShowEmptyAssignments);
    }


    /**
     * Gets the value of the showPieData attribute.
     *
     * @return Value of the showPieData attribute.
     *
     * @throws PhoenixException
     */
    public String getShowPieData()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ShowPieData);
    }


    /**
     * Gets the value of the showGroupBy attribute.
     *
     * @return Value of the showGroupBy attribute.
     *
     * @throws PhoenixException
     */
    public String getShowGroupBy()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ShowGroupBy);
    }


    /**
     * Gets the value of the showPercentage attribute.
     *
     * @return Value of the showPercentage attribute.
     *
     * @throws PhoenixException
     */
    public String getShowPercentage()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ShowPercentage);
    }


    /**
     * Gets the value of the showHorizontalGridlines attribute.
     *
     * @return Value of the showHorizontalGridlines attribute.
     *
     * @throws PhoenixException
     */
    public String getShowHorizontalGridlines()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ShowHorizontalGridlines);
    }


    /**
     * Gets the value of the showVerticalGridlines attribute.
     *
     * @return Value of the showVerticalGridlines attribute.
     *
     * @throws PhoenixException
     */
    public String getShowVerticalGridlines()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ShowVerticalGridlines);
    }


    /**
     * Gets the value of the columnData attribute.
     *
     * @return Value of the columnData attribute.
     *
     * @throws PhoenixException
     */
    public String getColumnData()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ColumnData);
    }


    /**
     * Gets the value of the columnSortBy attribute.
     *
     * @return Value of the columnSortBy attribute.
     *
     * @throws PhoenixException
     */
    public String getColumnSortBy()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ColumnSortBy);
    }


    /**
     * Gets the value of the columnSortOrder attribute.
     *
     * @return Value of the columnSortOrder attribute.
     *
     * @throws PhoenixException
     */
    public String getColumnSortOrder()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ColumnSortOrder);
    }


    /**
     * Gets the value of the columnGroupBy attribute.
     *
     * @return Value of the columnGroupBy attribute.
     *
     * @throws PhoenixException
     */
    public String getColumnGroupBy()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ColumnGroupBy);
    }


    /**
     * Gets the value of the showProjectRequests attribute.
     *
     * @return Value of the showProjectRequests attribute.
     *
     * @throws PhoenixException
     */
    public String getShowProjectRequests()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ShowProjectRequests);
    }


    /**
     * Gets the value of the showTitleBand attribute.
     *
     * @return Value of the showTitleBand attribute.
     *
     * @throws PhoenixException
     */
    public String getShowTitleBand()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ShowTitleBand);
    }


    /**
     * Gets the value of the showRollupBand attribute.
     *
     * @return Value of the showRollupBand attribute.
     *
     * @throws PhoenixException
     */
    public String getShowRollupBand()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_ShowRollupBand);
    }


    /**
     * Gets the value of the waterlineEnabled attribute.
     *
     * @return Value of the waterlineEnabled attribute.
     *
     * @throws PhoenixException
     */
    public String getWaterlineEnabled()
    throws PhoenixException
    {
        // The waterline getters use the named FLD_ constants, while the setters use the matching
        // numeric slots 26 to 33.
        return getStringArray(PortfolioViewPrefDef.FLD_WaterlineEnabled);
    }


    /**
     * Gets the value of the waterlineFilterParam attribute.
     *
     * @return Value of the waterlineFilterParam attribute.
     *
     * @throws PhoenixException
     */
    public String getWaterlineFilterParam()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_WaterlineFilterParam);
    }


    /**
     * Gets the value of the waterlineFilterType attribute.
     *
     * @return Value of the waterlineFilterType attribute.
     *
     * @throws PhoenixException
     */
    public String getWaterlineFilterType()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_WaterlineFilterType);
    }


    /**
     * Gets the value of the waterlineFilterValue attribute.
     *
     * @return Value of the waterlineFilterValue attribute.
     *
     * @throws PhoenixException
     */
    public String getWaterlineFilterValue()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_WaterlineFilterValue);
    }


    /**
     * Gets the value of the waterlineSortBy1 attribute.
     *
     * @return Value of the waterlineSortBy1 attribute.
     *
     * @throws PhoenixException
     */
    public String getWaterlineSortBy1()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_WaterlineSortBy1);
    }


    /**
     * Gets the value of the waterlineSortOrder1 attribute.
     *
     * @return Value of the waterlineSortOrder1 attribute.
     *
     * @throws PhoenixException
     */
    public String getWaterlineSortOrder1()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_WaterlineSortOrder1);
    }


    /**
     * Gets the value of the waterlineSortBy2 attribute.
     *
     * @return Value of the waterlineSortBy2 attribute.
     *
     * @throws PhoenixException
     */
    public String getWaterlineSortBy2()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_WaterlineSortBy2);
    }


    /**
     * Gets the value of the waterlineSortOrder2 attribute.
     *
     * @return Value of the waterlineSortOrder2 attribute.
     *
     * @throws PhoenixException
     */
    public String getWaterlineSortOrder2()
    throws PhoenixException
    {
        return getStringArray(PortfolioViewPrefDef.FLD_WaterlineSortOrder2);
    }
}
