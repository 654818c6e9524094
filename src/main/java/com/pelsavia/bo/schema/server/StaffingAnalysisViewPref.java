package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ViewType;

/**
 * Server-side representation of the StaffingAnalysisViewPref business object and schema.
 */

public class StaffingAnalysisViewPref 
  extends BusinessObject 
{
  /**
   * Constructor.
   * 
   * @throws PhoenixException
   */
  public StaffingAnalysisViewPref() throws PhoenixException
  {
    // A null object id makes this a new view preference. Positions come from
    // StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF.
    super(StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF,null);
  }

  /**
   * Constructor.
   * 
   * @param objID the object id for this instance
   * @throws PhoenixException
   */
  public StaffingAnalysisViewPref(ObjectId objID) throws PhoenixException
  {
    // Binds this instance to an existing preference id. Every index below must match that
    // definition's field order.
    super(StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF,objID);
  }
  /**
   * Set the value of the ViewPrefId field.
   * 
   * @param viewPrefId the new value of the ViewPrefId field
   * @throws PhoenixException
   */
  public void setViewPrefId(ObjectId viewPrefId) throws PhoenixException
  {
    // Unlike Spw, the identity field at position 0 has a setter here, so the view preference id
    // can be assigned directly.
    setIdField(StaffingAnalysisViewPrefDef.ID_ViewPrefId,viewPrefId);
  }

  /**
   * Set the value of the ViewPrefType field.
   * 
   * @param viewPrefType the new value of the ViewPrefType field
   * @throws PhoenixException
   */
  public void setViewPrefType(ViewType viewPrefType) throws PhoenixException
  {
    // Position 1 is skipped: it has neither a setter nor a getter in this class. The view type is
    // stored by its toString text. There is no null or NULL-constant check here, unlike the enum
    // setters in Spw.
    setStringField(StaffingAnalysisViewPrefDef.ID_ViewPrefType,viewPrefType.toString());
  }

  /**
   * Set the value of the UserId field.
   * 
   * @param userId the new value of the UserId field
   * @throws PhoenixException
   */
  public void setUserId(ObjectId userId) throws PhoenixException
  {
    // Position 3 links the preference to a user by ObjectId and is read back with getIdField.
    setIdField(StaffingAnalysisViewPrefDef.ID_UserId,userId);
  }

  /**
   * Set the value of the GroupCalc field.
   * 
   * @param groupCalc the new value of the GroupCalc field
   * @throws PhoenixException
   */
  public void setGroupCalc(String groupCalc) throws PhoenixException
  {
    // From position 4 on, every field in this class is a plain String, including the ones that
    // look like flags or numbers. Each is stored exactly as given, without any parsing.
    setStringField(StaffingAnalysisViewPrefDef.ID_GroupCalc,groupCalc);
  }

  /**
   * Set the value of the Title field.
   * 
   * @param title the new value of the Title field
   * @throws PhoenixException
   */
  public void setTitle(String title) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_Title,title);
  }

  /**
   * Set the value of the ColumnData field.
   * 
   * @param columnData the new value of the ColumnData field
   * @throws PhoenixException
   */
  public void setColumnData(String columnData) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_ColumnData,columnData);
  }

  /**
   * Set the value of the ColumnSortBy field.
   * 
   * @param columnSortBy the new value of the ColumnSortBy field
   * @throws PhoenixException
   */
  public void setColumnSortBy(String columnSortBy) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_ColumnSortBy,columnSortBy);
  }

  /**
   * Set the value of the ColumnSortOrder field.
   * 
   * @param columnSortOrder the new value of the ColumnSortOrder field
   * @throws PhoenixException
   */
  public void setColumnSortOrder(String columnSortOrder) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_ColumnSortOrder,columnSortOrder);
  }

  /**
   * Set the value of the ColumnGroupBy field.
   * 
   * @param columnGroupBy the new value of the ColumnGroupBy field
   * @throws PhoenixException
   */
  public void setColumnGroupBy(String columnGroupBy) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_ColumnGroupBy,columnGroupBy);
  }

  /**
   * Set the value of the ShowTitleBand field.
   * 
   * @param showTitleBand the new value of the ShowTitleBand field
   * @throws PhoenixException
   */
  public void setShowTitleBand(String showTitleBand) throws PhoenixException
  {
    // Show/hide bands are stored as text rather than booleans, so the caller decides how they are
    // encoded and must decode them the same way.
    setStringField(StaffingAnalysisViewPrefDef.ID_ShowTitleBand,showTitleBand);
  }

  /**
   * Set the value of the ShowRollupBand field.
   * 
   * @param showRollupBand the new value of the ShowRollupBand field
   * @throws PhoenixException
   */
  public void setShowRollupBand(String showRollupBand) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_ShowRollupBand,showRollupBand);
  }

  /**
   * Set the value of the WaterlineEnabled field.
   * 
   * @param waterlineEnabled the new value of the WaterlineEnabled field
   * @throws PhoenixException
   */
  public void setWaterlineEnabled(String waterlineEnabled) throws PhoenixException
  {
    // The waterline settings use positions 12 to 19 in order: enabled, filter param, type and
    // value, then two sort-by/order pairs.
    setStringField(StaffingAnalysisViewPrefDef.ID_WaterlineEnabled,waterlineEnabled);
  }

  /**
   * Set the value of the WaterlineFilterParam field.
   * 
   * @param waterlineFilterParam the new value of the WaterlineFilterParam field
   * @throws PhoenixException
   */
  public void setWaterlineFilterParam(String waterlineFilterParam) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_WaterlineFilterParam,waterlineFilterParam);
  }

  /**
   * Set the value of the WaterlineFilterType field.
   * 
   * @param waterlineFilterType the new value of the WaterlineFilterType field
   * @throws PhoenixException
   */
  public void setWaterlineFilterType(String waterlineFilterType) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_WaterlineFilterType,waterlineFilterType);
  }

  /**
   * Set the value of the WaterlineFilterValue field.
   * 
   * @param waterlineFilterValue the new value of the WaterlineFilterValue field
   * @throws PhoenixException
   */
  public void setWaterlineFilterValue(String waterlineFilterValue) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_WaterlineFilterValue,waterlineFilterValue);
  }

  /**
   * Set the value of the WaterlineSortBy1 field.
   * 
   * @param waterlineSortBy1 the new value of the WaterlineSortBy1 field
   * @throws PhoenixException
   */
  public void setWaterlineSortBy1(String waterlineSortBy1) throws PhoenixException
  {
    // The sort keys come in pairs: 16 goes with 17, and 18 goes with 19. Changing one position
    // without its partner mismatches the key and its direction.
    setStringField(StaffingAnalysisViewPrefDef.ID_WaterlineSortBy1,waterlineSortBy1);
  }

  /**
   * Set the value of the WaterlineSortOrder1 field.
   * 
   * @param waterlineSortOrder1 the new value of the WaterlineSortOrder1 field
   * @throws PhoenixException
   */
  public void setWaterlineSortOrder1(String waterlineSortOrder1) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_WaterlineSortOrder1,waterlineSortOrder1);
  }

  /**
   * Set the value of the WaterlineSortBy2 field.
   * 
   * @param waterlineSortBy2 the new value of the WaterlineSortBy2 field
   * @throws PhoenixException
   */
  public void setWaterlineSortBy2(String waterlineSortBy2) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_WaterlineSortBy2,waterlineSortBy2);
  }

  /**
   * Set the value of the WaterlineSortOrder2 field.
   * 
   * @param waterlineSortOrder2 the new value of the WaterlineSortOrder2 field
   * @throws PhoenixException
   */
  public void setWaterlineSortOrder2(String waterlineSortOrder2) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_WaterlineSortOrder2,waterlineSortOrder2);
  }

  /**
   * Set the value of the ColumnWidths field.
   * 
   * @param columnWidths the new value of the ColumnWidths field
   * @throws PhoenixException
   */
  public void setColumnWidths(String columnWidths) throws PhoenixException
  {
    // Column widths are kept as a single string. Any list format inside it belongs to the callers.
    setStringField(StaffingAnalysisViewPrefDef.ID_ColumnWidths,columnWidths);
  }

  /**
   * Set the value of the Timescale field.
   * 
   * @param timescale the new value of the Timescale field
   * @throws PhoenixException
   */
  public void setTimescale(String timescale) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_Timescale,timescale);
  }

  /**
   * Set the value of the DisplayUnits field.
   * 
   * @param displayUnits the new value of the DisplayUnits field
   * @throws PhoenixException
   */
  public void setDisplayUnits(String displayUnits) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_DisplayUnits,displayUnits);
  }

  /**
   * Set the value of the ChartAllProjects field.
   * 
   * @param chartAllProjects the new value of the ChartAllProjects field
   * @throws PhoenixException
   */
  public void setChartAllProjects(String chartAllProjects) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_ChartAllProjects,chartAllProjects);
  }

  /**
   * Set the value of the ShowLimit field.
   * 
   * @param showLimit the new value of the ShowLimit field
   * @throws PhoenixException
   */
  public void setShowLimit(String showLimit) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_ShowLimit,showLimit);
  }

  /**
   * Set the value of the ShowAllocLimit field.
   * 
   * @param showAllocLimit the new value of the ShowAllocLimit field
   * @throws PhoenixException
   */
  public void setShowAllocLimit(String showAllocLimit) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_ShowAllocLimit,showAllocLimit);
  }

  /**
   * Set the value of the LegendPosition field.
   * 
   * @param legendPosition the new value of the LegendPosition field
   * @throws PhoenixException
   */
  public void setLegendPosition(String legendPosition) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_LegendPosition,legendPosition);
  }

  /**
   * Set the value of the ChartGroupBy field.
   * 
   * @param chartGroupBy the new value of the ChartGroupBy field
   * @throws PhoenixException
   */
  public void setChartGroupBy(String chartGroupBy) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_ChartGroupBy,chartGroupBy);
  }

  /**
   * Set the value of the ChartType field.
   * 
   * @param chartType the new value of the ChartType field
   * @throws PhoenixException
   */
  public void setChartType(String chartType) throws PhoenixException
  {
    // Here the chart type is a free String. This differs from Spw, where it goes through the
    // ChartType enum.
    setStringField(StaffingAnalysisViewPrefDef.ID_ChartType,chartType);
  }

  /**
   * Set the value of the SelectorViewConfig field.
   * 
   * @param selectorViewConfig the new value of the SelectorViewConfig field
   * @throws PhoenixException
   */
  public void setSelectorViewConfig(String selectorViewConfig) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_SelectorViewConfig,selectorViewConfig);
  }

  /**
   * Set the value of the ChartColorTheme field.
   * 
   * @param chartColorTheme the new value of the ChartColorTheme field
   * @throws PhoenixException
   */
  public void setChartColorTheme(String chartColorTheme) throws PhoenixException
  {
    // Here the colour theme is a free String, with no ColorTheme validation.
    setStringField(StaffingAnalysisViewPrefDef.ID_ChartColorTheme,chartColorTheme);
  }

  /**
   * Set the value of the ShowThreeD field.
   * 
   * @param showThreeD the new value of the ShowThreeD field
   * @throws PhoenixException
   */
  public void setShowThreeD(String showThreeD) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_ShowThreeD,showThreeD);
  }

  /**
   * Set the value of the HorizontalSeparatorPosition field.
   * 
   * @param horizontalSeparatorPosition the new value of the HorizontalSeparatorPosition field
   * @throws PhoenixException
   */
  public void setHorizontalSeparatorPosition(String horizontalSeparatorPosition) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_HorizontalSeparatorPosition,horizontalSeparatorPosition);
  }

  /**
   * Set the value of the VerticalSeparatorPosition field.
   * 
   * @param verticalSeparatorPosition the new value of the VerticalSeparatorPosition field
   * @throws PhoenixException
   */
  public void setVerticalSeparatorPosition(String verticalSeparatorPosition) throws PhoenixException
  {
    setStringField(StaffingAnalysisViewPrefDef.ID_VerticalSeparatorPosition,verticalSeparatorPosition);
  }

  /**
   * Set the value of the Layout field.
   * 
   * @param layout the new value of the Layout field
   * @throws PhoenixException
   */
  public void setLayout(String layout) throws PhoenixException
  {
    // Position 34 is the last field. Its getter is getLayout, which reads the same position.
    setStringField(StaffingAnalysisViewPrefDef.ID_Layout,layout);
  }

  /**
   * Get the value of the ViewPrefId field.
   * 
   * @return the ViewPrefId field
   * @throws PhoenixException
   */
  public ObjectId getViewPrefId() throws PhoenixException
  {
    return getIdField(StaffingAnalysisViewPrefDef.ID_ViewPrefId);

  }
  /**
   * Get the value of the ViewPrefType field.
   * 
   * @return the ViewPrefType field
   * @throws PhoenixException
   */
  public ViewType getViewPrefType() throws PhoenixException
  {
     // The type text stored at position 2 is read first and then handed to the enum lookup.
     String sType = getString(StaffingAnalysisViewPrefDef.ID_ViewPrefType);
     // Reverses the toString stored by setViewPrefType. Unrecognised text is handled by
     // ViewType.getViewType.
     return ViewType.getViewType(sType);

  }
  /**
   * Get the value of the UserId field.
   * 
   * @return the UserId field
   * @throws PhoenixException
   */
  public ObjectId getUserId() throws PhoenixException
  {
    return getIdField(StaffingAnalysisViewPrefDef.ID_UserId);

  }
  /**
   * Get the value of the GroupCalc field.
   * 
   * @return the GroupCalc field
   * @throws PhoenixException
   */
  public String getGroupCalc() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_GroupCalc);

  }
  /**
   * Get the value of the Title field.
   * 
   * @return the Title field
   * @throws PhoenixException
   */
  public String getTitle() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_Title);

  }
  /**
   * Get the value of the ColumnData field.
   * 
   * @return the ColumnData field
   * @throws PhoenixException
   */
  public String getColumnData() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_ColumnData);

  }
  /**
   * Get the value of the ColumnSortBy field.
   * 
   * @return the ColumnSortBy field
   * @throws PhoenixException
   */
  public String getColumnSortBy() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_ColumnSortBy);

  }
  /**
   * Get the value of the ColumnSortOrder field.
   * 
   * @return the ColumnSortOrder field
   * @throws PhoenixException
   */
  public String getColumnSortOrder() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_ColumnSortOrder);

  }
  /**
   * Get the value of the ColumnGroupBy field.
   * 
   * @return the ColumnGroupBy field
   * @throws PhoenixException
   */
  public String getColumnGroupBy() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_ColumnGroupBy);

  }
  /**
   * Get the value of the ShowTitleBand field.
   * 
   * @return the ShowTitleBand field
   * @throws PhoenixException
   */
  public String getShowTitleBand() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_ShowTitleBand);

  }
  /**
   * Get the value of the ShowRollupBand field.
   * 
   * @return the ShowRollupBand field
   * @throws PhoenixException
   */
  public String getShowRollupBand() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_ShowRollupBand);

  }
  /**
   * Get the value of the WaterlineEnabled field.
   * 
   * @return the WaterlineEnabled field
   * @throws PhoenixException
   */
  public String getWaterlineEnabled() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_WaterlineEnabled);

  }
  /**
   * Get the value of the WaterlineFilterParam field.
   * 
   * @return the WaterlineFilterParam field
   * @throws PhoenixException
   */
  public String getWaterlineFilterParam() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_WaterlineFilterParam);

  }
  /**
   * Get the value of the WaterlineFilterType field.
   * 
   * @return the WaterlineFilterType field
   * @throws PhoenixException
   */
  public String getWaterlineFilterType() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_WaterlineFilterType);

  }
  /**
   * Get the value of the WaterlineFilterValue field.
   * 
   * @return the WaterlineFilterValue field
   * @throws PhoenixException
   */
  public String getWaterlineFilterValue() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_WaterlineFilterValue);

  }
  /**
   * Get the value of the WaterlineSortBy1 field.
   * 
   * @return the WaterlineSortBy1 field
   * @throws PhoenixException
   */
  public String getWaterlineSortBy1() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_WaterlineSortBy1);

  }
  /**
   * Get the value of the WaterlineSortOrder1 field.
   * 
   * @return the WaterlineSortOrder1 field
   * @throws PhoenixException
   */
  public String getWaterlineSortOrder1() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_WaterlineSortOrder1);

  }
  /**
   * Get the value of the WaterlineSortBy2 field.
   * 
   * @return the WaterlineSortBy2 field
   * @throws PhoenixException
   */
  public String getWaterlineSortBy2() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_WaterlineSortBy2);

  }
  /**
   * Get the value of the WaterlineSortOrder2 field.
   * 
   * @return the WaterlineSortOrder2 field
   * @throws PhoenixException
   */
  public String getWaterlineSortOrder2() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_WaterlineSortOrder2);

  }
  /**
   * Get the value of the ColumnWidths field.
   * 
   * @return the ColumnWidths field
   * @throws PhoenixException
   */
  public String getColumnWidths() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_ColumnWidths);

  }
  /**
   * Get the value of the Timescale field.
   * 
   * @return the Timescale field
   * @throws PhoenixException
   */
  public String getTimescale() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_Timescale);

  }
  /**
   * Get the value of the DisplayUnits field.
   * 
   * @return the DisplayUnits field
   * @throws PhoenixException
   */
  public String getDisplayUnits() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_DisplayUnits);

  }
  /**
   * Get the value of the ChartAllProjects field.
   * 
   * @return the ChartAllProjects field
   * @throws PhoenixException
   */
  public String getChartAllProjects() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_ChartAllProjects);

  }
  /**
   * Get the value of the ShowLimit field.
   * 
   * @return the ShowLimit field
   * @throws PhoenixException
   */
  public String getShowLimit() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_ShowLimit);

  }
  /**
   * Get the value of the ShowAllocLimit field.
   * 
   * @return the ShowAllocLimit field
   * @throws PhoenixException
   */
  public String getShowAllocLimit() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_ShowAllocLimit);

  }
  /**
   * Get the value of the LegendPosition field.
   * 
   * @return the LegendPosition field
   * @throws PhoenixException
   */
  public String getLegendPosition() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_LegendPosition);

  }
  /**
   * Get the value of the ChartGroupBy field.
   * 
   * @return the ChartGroupBy field
   * @throws PhoenixException
   */
  public String getChartGroupBy() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_ChartGroupBy);

  }
  /**
   * Get the value of the ChartType field.
   * 
   * @return the ChartType field
   * @throws PhoenixException
   */
  public String getChartType() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_ChartType);

  }
  /**
   * Get the value of the SelectorViewConfig field.
   * 
   * @return the SelectorViewConfig field
   * @throws PhoenixException
   */
  public String getSelectorViewConfig() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_SelectorViewConfig);

  }
  /**
   * Get the value of the ChartColorTheme field.
   * 
   * @return the ChartColorTheme field
   * @throws PhoenixException
   */
  public String getChartColorTheme() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_ChartColorTheme);

  }
  /**
   * Get the value of the ShowThreeD field.
   * 
   * @return the ShowThreeD field
   * @throws PhoenixException
   */
  public String getShowThreeD() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_ShowThreeD);

  }
  /**
   * Get the value of the HorizontalSeparatorPosition field.
   * 
   * @return the HorizontalSeparatorPosition field
   * @throws PhoenixException
   */
  public String getHorizontalSeparatorPosition() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_HorizontalSeparatorPosition);

  }
  /**
   * Get the value of the VerticalSeparatorPosition field.
   * 
   * @return the VerticalSeparatorPosition field
   * @throws PhoenixException
   */
  public String getVerticalSeparatorPosition() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_VerticalSeparatorPosition);

  }
  /**
   * Get the value of the Layout field.
   * 
   * @return the Layout field
   * @throws PhoenixException
   */
  public String getLayout() throws PhoenixException
  {
    return getString(StaffingAnalysisViewPrefDef.ID_Layout);

  }
}
