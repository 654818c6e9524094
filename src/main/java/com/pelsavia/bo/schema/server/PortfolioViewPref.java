package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.PortfolioViewPrefDef;
import com.pelsavia.common.value.ObjectId;

/**
 * This business object model class contains accessor methods for the
 * portfolio view preference fields.
 */

public class PortfolioViewPref extends BusinessObject {
      
    /**
     * Constructs a new <code>PortfolioViewPref</code> instance.
     * 
     * @exception PhoenixException if an error occurs.
     */
    public PortfolioViewPref() throws PhoenixException {
        // Passing a null identifier leaves the id unassigned. Every accessor in this class
        // addresses its field by position in PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF, so these
        // indices must match that definition's field order.
        super(PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF, null);
    }
    
    /**
     * Constructs a new <code>PortfolioViewPref</code> instance with the given
     * identifier.
     * 
     * @param objID the identifier for the new instance.
     * @exception PhoenixException if an error occurs.
     */
    public PortfolioViewPref(ObjectId objID) throws PhoenixException {
        // Binds this instance to the same field definition as the no-argument constructor, so the
        // positional indices below apply equally to both.
        super(PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF, objID);
    }

    /**
     * Set the <code>PortfolioViewId</code> value.
     * 
     * @param portfolioViewId the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPortfolioViewId(ObjectId portfolioViewId) throws PhoenixException {
        // Index 0 holds the view identifier and is read back by getPortfolioViewId through the
        // same position.
        setIdField(PortfolioViewPrefDef.ID_PortfolioViewId, portfolioViewId);
    }

    /**
     * Set the <code>PortfolioViewName</code> value.
     * 
     * @param portfolioViewName the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPortfolioViewName(String portfolioViewName) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_PortfolioViewName, portfolioViewName);
    }

    /**
     * Set the <code>PortfolioViewType</code> value.
     * 
     * @param portfolioViewType the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPortfolioViewType(String portfolioViewType) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_PortfolioViewType, portfolioViewType);
    }

    /**
     * Set the <code>UserId</code> value.
     * 
     * @param userId the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setUserId(ObjectId userId) throws PhoenixException {
        // Index 3 holds the owning user's identifier. Index 4 is skipped: this class has no
        // accessor for it, so the jump from 3 to 5 is deliberate and must not be closed up.
        setIdField(PortfolioViewPrefDef.ID_UserId, userId);
    }

    /**
     * Set the <code>ViewType</code> value.
     * 
     * @param viewType the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setViewType(String viewType) throws PhoenixException {
        // Starts the run of string fields at index 5. From here on each setter and its getter
        // share one index, up to 33.
        setStringField(PortfolioViewPrefDef.ID_ViewType, viewType);
    }

    /**
     * Set the <code>PieData</code> value.
     * 
     * @param pieData the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPieData(String pieData) throws PhoenixException {
        // Each chart option from here onward is stored as a plain string, not as a typed value.
        // Any parsing or validation is left to the caller.
        setStringField(PortfolioViewPrefDef.ID_PieData, pieData);
    }

    /**
     * Set the <code>XAxisData</code> value.
     * 
     * @param xAxisData the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setXAxisData(String xAxisData) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_XAxisData, xAxisData);
    }

    /**
     * Set the <code>YAxisData</code> value.
     * 
     * @param yAxisData the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setYAxisData(String yAxisData) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_YAxisData, yAxisData);
    }

    /**
     * Set the <code>GroupBy</code> value.
     * 
     * @param groupBy the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setGroupBy(String groupBy) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_GroupBy, groupBy);
    }

    /**
     * Set the <code>BubbleSize</code> value.
     * 
     * @param bubbleSize the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setBubbleSize(String bubbleSize) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_BubbleSize, bubbleSize);
    }

    /**
     * Set the <code>ColorTheme</code> value.
     * 
     * @param colorTheme the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setColorTheme(String colorTheme) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_ColorTheme, colorTheme);
    }

    /**
     * Set the <code>Show3D</code> value.
     * 
     * @param show3D the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShow3D(String show3D) throws PhoenixException {
        // Show3D and the other Show* flags are stored as strings rather than booleans. Whatever
        // text the caller passes is what getShow3D returns.
        setStringField(PortfolioViewPrefDef.ID_Show3D, show3D);
    }

    /**
     * Set the <code>ShowEmptyAssignments</code> value.
     * 
     * @param showEmptyAssignments the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowEmptyAssignments(String showEmptyAssignments) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_ShowEmptyAssignments, showEmptyAssignments);
    }

    /**
     * Set the <code>ShowPieData</code> value.
     * 
     * @param showPieData the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowPieData(String showPieData) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_ShowPieData, showPieData);
    }

    /**
     * Set the <code>ShowGroupBy</code> value.
     * 
     * @param showGroupBy the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowGroupBy(String showGroupBy) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_ShowGroupBy, showGroupBy);
    }

    /**
     * Set the <code>ShowPercentage</code> value.
     * 
     * @param showPercentage the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowPercentage(String showPercentage) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_ShowPercentage, showPercentage);
    }

    /**
     * Set the <code>ShowHorizontalGridlines</code> value.
     * 
     * @param showHorizontalGridlines the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowHorizontalGridlines(String showHorizontalGridlines) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_ShowHorizontalGridlines, showHorizontalGridlines);
    }

    /**
     * Set the <code>ShowVerticalGridlines</code> value.
     * 
     * @param showVerticalGridlines the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowVerticalGridlines(String showVerticalGridlines) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_ShowVerticalGridlines, showVerticalGridlines);
    }

    /**
     * Set the <code>ColumnData</code> value.
     * 
     * @param columnData the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setColumnData(String columnData) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_ColumnData, columnData);
    }

    /**
     * Set the <code>ColumnSortBy</code> value.
     * 
     * @param columnSortBy the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setColumnSortBy(String columnSortBy) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_ColumnSortBy, columnSortBy);
    }

    /**
     * Set the <code>ColumnSortOrder</code> value.
     * 
     * @param columnSortOrder the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setColumnSortOrder(String columnSortOrder) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_ColumnSortOrder, columnSortOrder);
    }

    /**
     * Set the <code>ColumnGroupBy</code> value.
     * 
     * @param columnGroupBy the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setColumnGroupBy(String columnGroupBy) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_ColumnGroupBy, columnGroupBy);
    }

    /**
     * Set the <code>ShowProjectRequests</code> value.
     * 
     * @param showProjectRequests the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowProjectRequests(String showProjectRequests) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_ShowProjectRequests, showProjectRequests);
    }

    /**
     * Set the <code>ShowTitleBand</code> value.
     * 
     * @param showTitleBand the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowTitleBand(String showTitleBand) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_ShowTitleBand, showTitleBand);
    }

    /**
     * Set the <code>ShowRollupBand</code> value.
     * 
     * @param showRollupBand the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowRollupBand(String showRollupBand) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_ShowRollupBand, showRollupBand);
    }

    /**
     * Set the <code>WaterlineEnabled</code> value.
     * 
     * @param waterlineEnabled the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setWaterlineEnabled(String waterlineEnabled) throws PhoenixException {
        // The Waterline* settings occupy the contiguous indices 26 to 33. Adding a field means
        // using an index past 33 that the definition also declares.
        setStringField(PortfolioViewPrefDef.ID_WaterlineEnabled, waterlineEnabled);
    }

    /**
     * Set the <code>WaterlineFilterParam</code> value.
     * 
     * @param waterlineFilterParam the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setWaterlineFilterParam(String waterlineFilterParam) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_WaterlineFilterParam, waterlineFilterParam);
    }

    /**
     * Set the <code>WaterlineFilterType</code> value.
     * 
     * @param waterlineFilterType the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setWaterlineFilterType(String waterlineFilterType) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_WaterlineFilterType, waterlineFilterType);
    }

    /**
     * Set the <code>WaterlineFilterValue</code> value.
     * 
     * @param waterlineFilterValue the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setWaterlineFilterValue(String waterlineFilterValue) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_WaterlineFilterValue, waterlineFilterValue);
    }

    /**
     * Set the <code>WaterlineSortBy1</code> value.
     * 
     * @param waterlineSortBy1 the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setWaterlineSortBy1(String waterlineSortBy1) throws PhoenixException {
        // The two sort levels are independent pairs: 30 with 31, and 32 with 33. Each sort-by
        // index sits directly before its order index.
        setStringField(PortfolioViewPrefDef.ID_WaterlineSortBy1, waterlineSortBy1);
    }

    /**
     * Set the <code>WaterlineSortOrder1</code> value.
     * 
     * @param waterlineSortOrder1 the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setWaterlineSortOrder1(String waterlineSortOrder1) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_WaterlineSortOrder1, waterlineSortOrder1);
    }

    /**
     * Set the <code>WaterlineSortBy2</code> value.
     * 
     * @param waterlineSortBy2 the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setWaterlineSortBy2(String waterlineSortBy2) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_WaterlineSortBy2, waterlineSortBy2);
    }

    /**
     * Set the <code>WaterlineSortOrder2</code> value.
     * 
     * @param waterlineSortOrder2 the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setWaterlineSortOrder2(String waterlineSortOrder2) throws PhoenixException {
        setStringField(PortfolioViewPrefDef.ID_WaterlineSortOrder2, waterlineSortOrder2);
    }

    /**
     * Get the <code>PortfolioViewId</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ObjectId getPortfolioViewId() throws PhoenixException {
        // Returns whatever was stored at index 0, either by setPortfolioViewId or by the
        // identifier given to the constructor.
        return getIdField(PortfolioViewPrefDef.ID_PortfolioViewId);
    }

    /**
     * Get the <code>PortfolioViewName</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getPortfolioViewName() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_PortfolioViewName);
    }

    /**
     * Get the <code>PortfolioViewType</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getPortfolioViewType() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_PortfolioViewType);
    }

    /**
     * Get the <code>UserId</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ObjectId getUserId() throws PhoenixException {
        // Uses the same index 3 as setUserId. Index 4 is never read by this class.
        return getIdField(PortfolioViewPrefDef.ID_UserId);
    }

    /**
     * Get the <code>ViewType</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getViewType() throws PhoenixException {
        // Index 5 must match setViewType. A mismatch would make a stored value read back under
        // another name.
        return getString(PortfolioViewPrefDef.ID_ViewType);
    }

    /**
     * Get the <code>PieData</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getPieData() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_PieData);
    }

    /**
     * Get the <code>XAxisData</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getXAxisData() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_XAxisData);
    }

    /**
     * Get the <code>YAxisData</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getYAxisData() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_YAxisData);
    }

    /**
     * Get the <code>GroupBy</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getGroupBy() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_GroupBy);
    }

    /**
     * Get the <code>BubbleSize</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getBubbleSize() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_BubbleSize);
    }

    /**
     * Get the <code>ColorTheme</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getColorTheme() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_ColorTheme);
    }

    /**
     * Get the <code>Show3D</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShow3D() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_Show3D);
    }

    /**
     * Get the <code>ShowEmptyAssignments</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowEmptyAssignments() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_ShowEmptyAssignments);
    }

    /**
     * Get the <code>ShowPieData</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowPieData() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_ShowPieData);
    }

    /**
     * Get the <code>ShowGroupBy</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowGroupBy() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_ShowGroupBy);
    }

    /**
     * Get the <code>ShowPercentage</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowPercentage() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_ShowPercentage);
    }

    /**
     * Get the <code>ShowHorizontalGridlines</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowHorizontalGridlines() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_ShowHorizontalGridlines);
    }

    /**
     * Get the <code>ShowVerticalGridlines</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowVerticalGridlines() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_ShowVerticalGridlines);
    }

    /**
     * Get the <code>ColumnData</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getColumnData() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_ColumnData);
    }

    /**
     * Get the <code>ColumnSortBy</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getColumnSortBy() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_ColumnSortBy);
    }

    /**
     * Get the <code>ColumnSortOrder</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getColumnSortOrder() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_ColumnSortOrder);
    }

    /**
     * Get the <code>ColumnGroupBy</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getColumnGroupBy() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_ColumnGroupBy);
    }

    /**
     * Get the <code>ShowProjectRequests</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowProjectRequests() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_ShowProjectRequests);
    }

    /**
     * Get the <code>ShowTitleBand</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowTitleBand() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_ShowTitleBand);
    }

    /**
     * Get the <code>ShowRollupBand</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowRollupBand() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_ShowRollupBand);
    }

    /**
     * Get the <code>WaterlineEnabled</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineEnabled() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_WaterlineEnabled);
    }

    /**
     * Get the <code>WaterlineFilterParam</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineFilterParam() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_WaterlineFilterParam);
    }

    /**
     * Get the <code>WaterlineFilterType</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineFilterType() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_WaterlineFilterType);
    }

    /**
     * Get the <code>WaterlineFilterValue</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineFilterValue() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_WaterlineFilterValue);
    }

    /**
     * Get the <code>WaterlineSortBy1</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineSortBy1() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_WaterlineSortBy1);
    }

    /**
     * Get the <code>WaterlineSortOrder1</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineSortOrder1() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_WaterlineSortOrder1);
    }

    /**
     * Get the <code>WaterlineSortBy2</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineSortBy2() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_WaterlineSortBy2);
    }

    /**
     * Get the <code>WaterlineSortOrder2</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineSortOrder2() throws PhoenixException {
        return getString(PortfolioViewPrefDef.ID_WaterlineSortOrder2);
    }

}
