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
        setIdField(0, portfolioViewId);
    }

    /**
     * Set the <code>PortfolioViewName</code> value.
     * 
     * @param portfolioViewName the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPortfolioViewName(String portfolioViewName) throws PhoenixException {
        setStringField(1, portfolioViewName);
    }

    /**
     * Set the <code>PortfolioViewType</code> value.
     * 
     * @param portfolioViewType the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPortfolioViewType(String portfolioViewType) throws PhoenixException {
        setStringField(2, portfolioViewType);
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
        setIdField(3, userId);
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
        setStringField(5, viewType);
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
        setStringField(6, pieData);
    }

    /**
     * Set the <code>XAxisData</code> value.
     * 
     * @param xAxisData the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setXAxisData(String xAxisData) throws PhoenixException {
        setStringField(7, xAxisData);
    }

    /**
     * Set the <code>YAxisData</code> value.
     * 
     * @param yAxisData the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setYAxisData(String yAxisData) throws PhoenixException {
        setStringField(8, yAxisData);
    }

    /**
     * Set the <code>GroupBy</code> value.
     * 
     * @param groupBy the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setGroupBy(String groupBy) throws PhoenixException {
        setStringField(9, groupBy);
    }

    /**
     * Set the <code>BubbleSize</code> value.
     * 
     * @param bubbleSize the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setBubbleSize(String bubbleSize) throws PhoenixException {
        setStringField(10, bubbleSize);
    }

    /**
     * Set the <code>ColorTheme</code> value.
     * 
     * @param colorTheme the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setColorTheme(String colorTheme) throws PhoenixException {
        setStringField(11, colorTheme);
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
        setStringField(12, show3D);
    }

    /**
     * Set the <code>ShowEmptyAssignments</code> value.
     * 
     * @param showEmptyAssignments the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowEmptyAssignments(String showEmptyAssignments) throws PhoenixException {
        setStringField(13, showEmptyAssignments);
    }

    /**
     * Set the <code>ShowPieData</code> value.
     * 
     * @param showPieData the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowPieData(String showPieData) throws PhoenixException {
        setStringField(14, showPieData);
    }

    /**
     * Set the <code>ShowGroupBy</code> value.
     * 
     * @param showGroupBy the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowGroupBy(String showGroupBy) throws PhoenixException {
        setStringField(15, showGroupBy);
    }

    /**
     * Set the <code>ShowPercentage</code> value.
     * 
     * @param showPercentage the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowPercentage(String showPercentage) throws PhoenixException {
        setStringField(16, showPercentage);
    }

    /**
     * Set the <code>ShowHorizontalGridlines</code> value.
     * 
     * @param showHorizontalGridlines the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowHorizontalGridlines(String showHorizontalGridlines) throws PhoenixException {
        setStringField(17, showHorizontalGridlines);
    }

    /**
     * Set the <code>ShowVerticalGridlines</code> value.
     * 
     * @param showVerticalGridlines the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowVerticalGridlines(String showVerticalGridlines) throws PhoenixException {
        setStringField(18, showVerticalGridlines);
    }

    /**
     * Set the <code>ColumnData</code> value.
     * 
     * @param columnData the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setColumnData(String columnData) throws PhoenixException {
        setStringField(19, columnData);
    }

    /**
     * Set the <code>ColumnSortBy</code> value.
     * 
     * @param columnSortBy the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setColumnSortBy(String columnSortBy) throws PhoenixException {
        setStringField(20, columnSortBy);
    }

    /**
     * Set the <code>ColumnSortOrder</code> value.
     * 
     * @param columnSortOrder the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setColumnSortOrder(String columnSortOrder) throws PhoenixException {
        setStringField(21, columnSortOrder);
    }

    /**
     * Set the <code>ColumnGroupBy</code> value.
     * 
     * @param columnGroupBy the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setColumnGroupBy(String columnGroupBy) throws PhoenixException {
        setStringField(22, columnGroupBy);
    }

    /**
     * Set the <code>ShowProjectRequests</code> value.
     * 
     * @param showProjectRequests the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowProjectRequests(String showProjectRequests) throws PhoenixException {
        setStringField(23, showProjectRequests);
    }

    /**
     * Set the <code>ShowTitleBand</code> value.
     * 
     * @param showTitleBand the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowTitleBand(String showTitleBand) throws PhoenixException {
        setStringField(24, showTitleBand);
    }

    /**
     * Set the <code>ShowRollupBand</code> value.
     * 
     * @param showRollupBand the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShowRollupBand(String showRollupBand) throws PhoenixException {
        setStringField(25, showRollupBand);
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
        setStringField(26, waterlineEnabled);
    }

    /**
     * Set the <code>WaterlineFilterParam</code> value.
     * 
     * @param waterlineFilterParam the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setWaterlineFilterParam(String waterlineFilterParam) throws PhoenixException {
        setStringField(27, waterlineFilterParam);
    }

    /**
     * Set the <code>WaterlineFilterType</code> value.
     * 
     * @param waterlineFilterType the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setWaterlineFilterType(String waterlineFilterType) throws PhoenixException {
        setStringField(28, waterlineFilterType);
    }

    /**
     * Set the <code>WaterlineFilterValue</code> value.
     * 
     * @param waterlineFilterValue the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setWaterlineFilterValue(String waterlineFilterValue) throws PhoenixException {
        setStringField(29, waterlineFilterValue);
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
        setStringField(30, waterlineSortBy1);
    }

    /**
     * Set the <code>WaterlineSortOrder1</code> value.
     * 
     * @param waterlineSortOrder1 the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setWaterlineSortOrder1(String waterlineSortOrder1) throws PhoenixException {
        setStringField(31, waterlineSortOrder1);
    }

    /**
     * Set the <code>WaterlineSortBy2</code> value.
     * 
     * @param waterlineSortBy2 the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setWaterlineSortBy2(String waterlineSortBy2) throws PhoenixException {
        setStringField(32, waterlineSortBy2);
    }

    /**
     * Set the <code>WaterlineSortOrder2</code> value.
     * 
     * @param waterlineSortOrder2 the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setWaterlineSortOrder2(String waterlineSortOrder2) throws PhoenixException {
        setStringField(33, waterlineSortOrder2);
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
        return getIdField(0);
    }

    /**
     * Get the <code>PortfolioViewName</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getPortfolioViewName() throws PhoenixException {
        return getString(1);
    }

    /**
     * Get the <code>PortfolioViewType</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getPortfolioViewType() throws PhoenixException {
        return getString(2);
    }

    /**
     * Get the <code>UserId</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ObjectId getUserId() throws PhoenixException {
        // Uses the same index 3 as setUserId. Index 4 is never read by this class.
        return getIdField(3);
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
        return getString(5);
    }

    /**
     * Get the <code>PieData</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getPieData() throws PhoenixException {
        return getString(6);
    }

    /**
     * Get the <code>XAxisData</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getXAxisData() throws PhoenixException {
        return getString(7);
    }

    /**
     * Get the <code>YAxisData</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getYAxisData() throws PhoenixException {
        return getString(8);
    }

    /**
     * Get the <code>GroupBy</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getGroupBy() throws PhoenixException {
        return getString(9);
    }

    /**
     * Get the <code>BubbleSize</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getBubbleSize() throws PhoenixException {
        return getString(10);
    }

    /**
     * Get the <code>ColorTheme</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getColorTheme() throws PhoenixException {
        return getString(11);
    }

    /**
     * Get the <code>Show3D</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShow3D() throws PhoenixException {
        return getString(12);
    }

    /**
     * Get the <code>ShowEmptyAssignments</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowEmptyAssignments() throws PhoenixException {
        return getString(13);
    }

    /**
     * Get the <code>ShowPieData</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowPieData() throws PhoenixException {
        return getString(14);
    }

    /**
     * Get the <code>ShowGroupBy</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowGroupBy() throws PhoenixException {
        return getString(15);
    }

    /**
     * Get the <code>ShowPercentage</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowPercentage() throws PhoenixException {
        return getString(16);
    }

    /**
     * Get the <code>ShowHorizontalGridlines</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowHorizontalGridlines() throws PhoenixException {
        return getString(17);
    }

    /**
     * Get the <code>ShowVerticalGridlines</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowVerticalGridlines() throws PhoenixException {
        return getString(18);
    }

    /**
     * Get the <code>ColumnData</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getColumnData() throws PhoenixException {
        return getString(19);
    }

    /**
     * Get the <code>ColumnSortBy</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getColumnSortBy() throws PhoenixException {
        return getString(20);
    }

    /**
     * Get the <code>ColumnSortOrder</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getColumnSortOrder() throws PhoenixException {
        return getString(21);
    }

    /**
     * Get the <code>ColumnGroupBy</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getColumnGroupBy() throws PhoenixException {
        return getString(22);
    }

    /**
     * Get the <code>ShowProjectRequests</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowProjectRequests() throws PhoenixException {
        return getString(23);
    }

    /**
     * Get the <code>ShowTitleBand</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowTitleBand() throws PhoenixException {
        return getString(24);
    }

    /**
     * Get the <code>ShowRollupBand</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShowRollupBand() throws PhoenixException {
        return getString(25);
    }

    /**
     * Get the <code>WaterlineEnabled</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineEnabled() throws PhoenixException {
        return getString(26);
    }

    /**
     * Get the <code>WaterlineFilterParam</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineFilterParam() throws PhoenixException {
        return getString(27);
    }

    /**
     * Get the <code>WaterlineFilterType</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineFilterType() throws PhoenixException {
        return getString(28);
    }

    /**
     * Get the <code>WaterlineFilterValue</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineFilterValue() throws PhoenixException {
        return getString(29);
    }

    /**
     * Get the <code>WaterlineSortBy1</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineSortBy1() throws PhoenixException {
        return getString(30);
    }

    /**
     * Get the <code>WaterlineSortOrder1</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineSortOrder1() throws PhoenixException {
        return getString(31);
    }

    /**
     * Get the <code>WaterlineSortBy2</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineSortBy2() throws PhoenixException {
        return getString(32);
    }

    /**
     * Get the <code>WaterlineSortOrder2</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getWaterlineSortOrder2() throws PhoenixException {
        return getString(33);
    }

}
