/*
 * Fills portfolio-view preference fields on a row set from stored view preferences whose keys
 * carry the PortfolioView. prefix. Each calc_ method resolves the column for one field and passes
 * it with the field's name to calcViewPrefField. That method adds the prefix and supplies the
 * PortfolioViewId column before calling the inherited updateFieldFromViewPref.
 * calc_AllFieldsSynonym instead loads values for all fields at once through the inherited
 * loadViewPrefValues. The applyViewPrefValues override then copies every field of the definition
 * except the synonym from a name-to-value map. dispatch hands routing by field name to
 * PortfolioViewPrefFieldCalc.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.fieldcalc.PortfolioViewPrefFieldCalc;
import com.pelsavia.bo.schema.def.PortfolioViewPrefDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;
import java.util.StringTokenizer;

public class PortfolioViewPrefCE extends AbstractViewPrefCE
{
   /**
    * Calls initFieldDefs for the portfolio view preference definition once, when the class is
    * loaded, before any instance is constructed.
    */
   static
   {
      CalculateEngineImpl.initFieldDefs(PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF);
   }
   /**
    * Prefix for every preference key used here: a field named X is looked up under
    * PortfolioView.X.
    */
   public static final String VIEW_PREF_NAMESPACE = "PortfolioView.";//$NON-NLS-N$

   /**
    * Fixes the definition to the portfolio view preference definition, so callers supply only the
    * engine.
    */
   public PortfolioViewPrefCE(LDBEngine ldbEngine)
   {
      super(ldbEngine, PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF);
   }

   
   /**
    * Passes this engine with the field name, row set and column map to PortfolioViewPrefFieldCalc
    * instead of choosing a method here.
    */
   @Override
   public void dispatch(String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) 
      throws IOException, PhoenixException, SQLException
   {
      PortfolioViewPrefFieldCalc.applyCalc(this, fieldName, prs, fieldColMap);
   }
   
   
   /**
    * Pattern shared by every calc_ method below: find the column through the field's ID_ constant,
    * then pass that column and the matching FLD_ name so the key becomes the prefix plus that
    * name.
    */
   public void calc_ViewType (final PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException, PhoenixException, IOException
   {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ViewType, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ViewType;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
   }
   
 
   /**
    * The pie data value is read under the prefixed FLD_PieData key into the ID_PieData column.
    */
   public void calc_PieData (final PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException, PhoenixException, IOException
   {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_PieData, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_PieData;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
   }
   
   
   /**
    * Reads the x-axis data preference into its own column, keyed by the prefixed FLD_XAxisData
    * name.
    */
   public void calc_XAxisData (final PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException, PhoenixException, IOException
   {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_XAxisData, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_XAxisData;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
   }
   
   
   /**
    * Reads the y-axis data preference into its own column, keyed by the prefixed FLD_YAxisData
    * name.
    */
   public void calc_YAxisData (final PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException, PhoenixException, IOException
   {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_YAxisData, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_YAxisData;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
   }
   
 
   /**
    * The group-by preference uses FLD_GroupBy as its key suffix.
    */
   public void calc_GroupBy (final PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException, PhoenixException, IOException
   {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_GroupBy, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_GroupBy;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
   }
   
 
   /**
    * Fills the ID_ColorTheme column from the key built from FLD_ColorTheme; calc_ChartColorTheme
    * resolves the same column and key.
    */
   public void calc_ColorTheme (final PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException, PhoenixException, IOException
   {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ColorTheme, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ColorTheme;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
   }
   
 
   /**
    * Bubble size preference, keyed by the prefixed FLD_BubbleSize.
    */
   public void calc_BubbleSize (final PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException, PhoenixException, IOException
   {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_BubbleSize, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_BubbleSize;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
   }
   
 
   /**
    * Fills the ID_Show3D column from the FLD_Show3D key; calc_ShowThreeD resolves the same column
    * and key.
    */
   public void calc_Show3D (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
   {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_Show3D, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_Show3D;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
   }

 
   /**
    * Show-empty-assignments preference, keyed by the prefixed FLD_ShowEmptyAssignments.
    */
   public void calc_ShowEmptyAssignments (final PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException, PhoenixException, IOException
   {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ShowEmptyAssignments, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ShowEmptyAssignments;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
   }
   
 
   /**
    * Reads the preference under the prefixed FLD_ShowPieData key, which is separate from the
    * FLD_PieData key used by calc_PieData.
    */
   public void calc_ShowPieData (final PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException, PhoenixException, IOException
   {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ShowPieData, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ShowPieData;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
   }
   
 
   /**
    * Reads the preference under the prefixed FLD_ShowGroupBy key, which is separate from the
    * FLD_GroupBy key used by calc_GroupBy.
    */
   public void calc_ShowGroupBy (final PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException, PhoenixException, IOException
   {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ShowGroupBy, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ShowGroupBy;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
   }
   
 
   /**
    * Show-percentage preference, keyed by the prefixed FLD_ShowPercentage.
    */
   public void calc_ShowPercentage (final PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException, PhoenixException, IOException
   {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ShowPercentage, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ShowPercentage;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
   }
   
 
   /**
    * Reads the horizontal gridline preference; the vertical one follows in its own method with its
    * own key.
    */
   public void calc_ShowHorizontalGridlines (final PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException, PhoenixException, IOException
   {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ShowHorizontalGridlines, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ShowHorizontalGridlines;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
   }

   
  /**
   * Reads the vertical gridline preference under the prefixed FLD_ShowVerticalGridlines key.
   */
  public void calc_ShowVerticalGridlines (final PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ShowVerticalGridlines, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ShowVerticalGridlines;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * Column data preference, keyed by the prefixed FLD_ColumnData.
   */
  public void calc_ColumnData (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
     int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ColumnData, fieldColMap);
     String columnName = PortfolioViewPrefDef.FLD_ColumnData;
     calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * Column group-by preference; its key differs from the chart group-by key in calc_GroupBy.
   */
  public void calc_ColumnGroupBy (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ColumnGroupBy, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ColumnGroupBy;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * Show-project-requests preference, keyed by the prefixed FLD_ShowProjectRequests.
   */
  public void calc_ShowProjectRequests (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ShowProjectRequests, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ShowProjectRequests;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * Column sort field, read under the prefixed FLD_ColumnSortBy; its direction comes from
   * calc_ColumnSortOrder.
   */
  public void calc_ColumnSortBy (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ColumnSortBy, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ColumnSortBy;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * Column sort direction, read under the prefixed FLD_ColumnSortOrder.
   */
  public void calc_ColumnSortOrder (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ColumnSortOrder, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ColumnSortOrder;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }

  /**
   * Rollup band visibility, keyed by the prefixed FLD_ShowRollupBand.
   */
  public void calc_ShowRollupBand (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ShowRollupBand, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ShowRollupBand;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }

  /**
   * Title band visibility, keyed by the prefixed FLD_ShowTitleBand.
   */
  public void calc_ShowTitleBand (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ShowTitleBand, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ShowTitleBand;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * Waterline on/off preference; the waterline filter and sort fields below each read their own
   * keys.
   */
  public void calc_WaterlineEnabled (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_WaterlineEnabled, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_WaterlineEnabled;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * Waterline filter parameter, keyed by the prefixed FLD_WaterlineFilterParam.
   */
  public void calc_WaterlineFilterParam (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_WaterlineFilterParam, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_WaterlineFilterParam;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * Waterline filter type, keyed by the prefixed FLD_WaterlineFilterType.
   */
  public void calc_WaterlineFilterType (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_WaterlineFilterType, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_WaterlineFilterType;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * Waterline filter value, keyed by the prefixed FLD_WaterlineFilterValue.
   */
  public void calc_WaterlineFilterValue (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_WaterlineFilterValue, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_WaterlineFilterValue;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * First waterline sort field; it pairs with calc_WaterlineSortOrder1 for its direction.
   */
  public void calc_WaterlineSortBy1 (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_WaterlineSortBy1, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_WaterlineSortBy1;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * Second waterline sort field; it pairs with calc_WaterlineSortOrder2 for its direction.
   */
  public void calc_WaterlineSortBy2 (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_WaterlineSortBy2, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_WaterlineSortBy2;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * Direction for the first waterline sort field, keyed by the prefixed FLD_WaterlineSortOrder1.
   */
  public void calc_WaterlineSortOrder1 (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_WaterlineSortOrder1, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_WaterlineSortOrder1;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * Direction for the second waterline sort field, keyed by the prefixed FLD_WaterlineSortOrder2.
   */
  public void calc_WaterlineSortOrder2 (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_WaterlineSortOrder2, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_WaterlineSortOrder2;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * Uses ID_ColorTheme and FLD_ColorTheme, so it writes the same column from the same key as
   * calc_ColorTheme.
   */
  public void calc_ChartColorTheme (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_ColorTheme, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_ColorTheme;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }


  /**
   * Uses ID_Show3D and FLD_Show3D, so it writes the same column from the same key as calc_Show3D.
   */
  public void calc_ShowThreeD (final PrmRowSet prs, Map<String, Integer> fieldColMap)
   throws SQLException, PrmRowSetException, PhoenixException, IOException
  {
      int columnIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_Show3D, fieldColMap);
      String columnName = PortfolioViewPrefDef.FLD_Show3D;
      calcViewPrefField(prs, fieldColMap, columnIndex, columnName);
  }

  /**
   * Resolves the PortfolioViewId column on each call and passes it along with the target column to
   * the inherited updateFieldFromViewPref; a fieldName of X produces the key PortfolioView.X.
   */
  protected void calcViewPrefField(final PrmRowSet prs,
                                   Map<String, Integer> fieldColMap,
                                   int fieldColumnIndex,
                                   String fieldName)
      throws PrmRowSetException, PhoenixException, IOException
   {
      int viewPrefIdIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_PortfolioViewId, fieldColMap);
      updateFieldFromViewPref(prs, fieldColMap, fieldColumnIndex, VIEW_PREF_NAMESPACE+fieldName, viewPrefIdIndex);
   }

  /**
   * Loads values for all preference fields in one call through the inherited loadViewPrefValues,
   * given the PortfolioViewId column, instead of one field at a time.
   */
  public void calc_AllFieldsSynonym (final PrmRowSet prs, Map<String, Integer> fieldMap)
   throws PhoenixException, IOException, SQLException
  {
     int viewPrefIdIndex = findColumnIdByFieldId(PortfolioViewPrefDef.ID_PortfolioViewId, fieldMap);
     loadViewPrefValues(prs, fieldMap, viewPrefIdIndex);
   }

  /**
   * Receives a map of preference values and copies every field of the definition, each under the
   * prefixed name, through updateColumnFromMap.
   */
  @Override
  protected void applyViewPrefValues(PrmRowSet prs, Map<String, String> columnValueMap)
      throws PrmRowSetException
   {
      final String ns = VIEW_PREF_NAMESPACE;
      // AllFieldsSynonym is left out of the list, so the synonym field itself is never filled from
      // the map.
      String allFields = PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF.getAllFieldsExcept(PortfolioViewPrefDef.FLD_AllFieldsSynonym);
      // Splits on commas only: a list "A,B" yields A then B, and StringTokenizer drops empty
      // tokens between adjacent commas.
      StringTokenizer st = new StringTokenizer(allFields, ",");
      
      while(st.hasMoreTokens())
      {
         updateColumnFromMap(prs, columnValueMap, ns, st.nextToken());
      }
   }
}
