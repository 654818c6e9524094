/*
 * Describes the fixed schema of a staffing-analysis view preference: a row of the viewpref table
 * in the PMDB database, laid out as thirty-five fields, a primary key and one join to User. Each
 * field gets an int ID and a name constant. The FieldDef array ties those constants to column
 * expressions, and two lookup maps are built from that array during class initialization. Static
 * fields initialize top to bottom, so the single shared instance, declared last, is built only
 * after every array and map it hands to the base constructor exists.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.ViewType;

import java.util.Map;

/**
 * Holds no per-instance state of its own; everything passed to the base class is static, so the
 * one instance at the bottom describes every StaffingAnalysisViewPref record.
 */
public class StaffingAnalysisViewPrefDef extends StaticBusinessObjectDef {

  /**
   * The object name and the server name carry the same text, and both go to the base constructor
   * separately, so renaming the object means changing both constants.
   */
  public static final String STAFFINGANALYSISVIEWPREF_BO_NAME = "StaffingAnalysisViewPref";
  public static final String STAFFINGANALYSISVIEWPREF_SERVER_BO_NAME = "StaffingAnalysisViewPref";
  public static final String STAFFINGANALYSISVIEWPREF_INTEGRATION_BO_NAME = "";

  /**
   * The table name also appears as a literal "viewpref" inside the join condition and in every
   * column expression of fieldDefs, so changing it here alone would leave those strings pointing
   * at the old table.
   */
  private static final String tableName = "viewpref";
  private static final String databaseName = "PMDB";

  /**
   * IDs run from 0 through 34 without gaps, and fieldDefs lists its entries in the same order, so
   * entry n carries ID n. A new field takes the next free ID and an entry appended at that
   * position.
   */
  public static final int ID_ViewPrefId = 0;
  public static final String FLD_ViewPrefId = "ViewPrefId";

  public static final int ID_ViewPrefName = 1;
  public static final String FLD_ViewPrefName = "ViewPrefName";

  public static final int ID_ViewPrefType = 2;
  public static final String FLD_ViewPrefType = "ViewPrefType";

  /**
   * UserId is the local side of the User join below, and its entry reads user_id directly rather
   * than going through GroupCalc.
   */
  public static final int ID_UserId = 3;
  public static final String FLD_UserId = "UserId";

  public static final int ID_GroupCalc = 4;
  public static final String FLD_GroupCalc = "GroupCalc";

  public static final int ID_Title = 5;
  public static final String FLD_Title = "Title";

  /**
   * The string ColumnData carries in fieldDefs packs several field names into one text value
   * separated by semicolons: ResourceId;StartDate;FinishDate.
   */
  public static final int ID_ColumnData = 6;
  public static final String FLD_ColumnData = "ColumnData";

  public static final int ID_ColumnSortBy = 7;
  public static final String FLD_ColumnSortBy = "ColumnSortBy";

  public static final int ID_ColumnSortOrder = 8;
  public static final String FLD_ColumnSortOrder = "ColumnSortOrder";

  public static final int ID_ColumnGroupBy = 9;
  public static final String FLD_ColumnGroupBy = "ColumnGroupBy";

  public static final int ID_ShowTitleBand = 10;
  public static final String FLD_ShowTitleBand = "ShowTitleBand";

  public static final int ID_ShowRollupBand = 11;
  public static final String FLD_ShowRollupBand = "ShowRollupBand";

  public static final int ID_WaterlineEnabled = 12;
  public static final String FLD_WaterlineEnabled = "WaterlineEnabled";

  public static final int ID_WaterlineFilterParam = 13;
  public static final String FLD_WaterlineFilterParam = "WaterlineFilterParam";

  public static final int ID_WaterlineFilterType = 14;
  public static final String FLD_WaterlineFilterType = "WaterlineFilterType";

  public static final int ID_WaterlineFilterValue = 15;
  public static final String FLD_WaterlineFilterValue = "WaterlineFilterValue";

  public static final int ID_WaterlineSortBy1 = 16;
  public static final String FLD_WaterlineSortBy1 = "WaterlineSortBy1";

  public static final int ID_WaterlineSortOrder1 = 17;
  public static final String FLD_WaterlineSortOrder1 = "WaterlineSortOrder1";

  public static final int ID_WaterlineSortBy2 = 18;
  public static final String FLD_WaterlineSortBy2 = "WaterlineSortBy2";

  public static final int ID_WaterlineSortOrder2 = 19;
  public static final String FLD_WaterlineSortOrder2 = "WaterlineSortOrder2";

  public static final int ID_ColumnWidths = 20;
  public static final String FLD_ColumnWidths = "ColumnWidths";

  public static final int ID_Timescale = 21;
  public static final String FLD_Timescale = "Timescale";

  public static final int ID_DisplayUnits = 22;
  public static final String FLD_DisplayUnits = "DisplayUnits";

  public static final int ID_ChartAllProjects = 23;
  public static final String FLD_ChartAllProjects = "ChartAllProjects";

  public static final int ID_ShowLimit = 24;
  public static final String FLD_ShowLimit = "ShowLimit";

  public static final int ID_ShowAllocLimit = 25;
  public static final String FLD_ShowAllocLimit = "ShowAllocLimit";

  /**
   * The string LegendPosition carries is "-1,-1": two comma-separated numbers held as a single
   * text value, as with the separator positions "150" and "300".
   */
  public static final int ID_LegendPosition = 26;
  public static final String FLD_LegendPosition = "LegendPosition";

  public static final int ID_ChartGroupBy = 27;
  public static final String FLD_ChartGroupBy = "ChartGroupBy";

  public static final int ID_ChartType = 28;
  public static final String FLD_ChartType = "ChartType";

  public static final int ID_SelectorViewConfig = 29;
  public static final String FLD_SelectorViewConfig = "SelectorViewConfig";

  public static final int ID_ChartColorTheme = 30;
  public static final String FLD_ChartColorTheme = "ChartColorTheme";

  public static final int ID_ShowThreeD = 31;
  public static final String FLD_ShowThreeD = "ShowThreeD";

  public static final int ID_HorizontalSeparatorPosition = 32;
  public static final String FLD_HorizontalSeparatorPosition = "HorizontalSeparatorPosition";

  public static final int ID_VerticalSeparatorPosition = 33;
  public static final String FLD_VerticalSeparatorPosition = "VerticalSeparatorPosition";

  public static final int ID_Layout = 34;
  public static final String FLD_Layout = "Layout";

  /**
   * The primary key is the single field ViewPrefId, mapped straight to view_pref_id; no unique
   * keys are declared beside it.
   */
  private static final int[] primaryKeyIds = {ID_ViewPrefId};
  private static final int[] uniqueKeyIds = {};
  /**
   * No group fields and no default sort field are declared, and both reach the base constructor as
   * null rather than as empty values.
   */
  private static final String[] groupFieldNames = null;
  private static final String defaultSortField = null;
  /**
   * One join: the string condition links viewpref.user_id to users.user_id in the *= form, and the
   * key arrays pair this object's {ID_UserId} with {1} on the User side. It is built once at class
   * load and shared through the single instance.
   */
  private static final JoinedObjectDef[] joinedObjectDefs = {new JoinedObjectDef("User", "viewpref" +".user_id*=" + "users" +".user_id", STAFFINGANALYSISVIEWPREF_BO_NAME, new int[]{ID_UserId}, "User", new int[]{1}, DeleteMethod.Nothing, false)};

  /**
   * Only the first four entries read real columns, each through an "=viewpref.<column>"
   * expression. GroupCalc has the expression "ViewPrefId" and FieldAccess.ServerOnly. All thirty
   * later entries, Title through Layout, use "GroupCalc" as their expression and set the first
   * boolean to true, so none names a column of its own. Their eighth argument holds text such as
   * "true", "SO_ASC" or "TS_YM", or null. ViewPrefType alone computes that string at class load,
   * by looking up "vt_staffing_analysis" through ViewType.
   */
  private static final FieldDef[] fieldDefs = {
    new FieldDef(ID_ViewPrefId, FLD_ViewPrefId, "=" + "viewpref" + ".view_pref_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ViewPrefName, FLD_ViewPrefName, "=" + "viewpref" + ".view_pref_name", "", "", 4010, FieldAccess.None, "StaffingAnalysis", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ViewPrefType, FLD_ViewPrefType, "=" + "viewpref" + ".view_pref_type", "", "", 4011, FieldAccess.None, ViewType.getViewType("vt_staffing_analysis").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, "ViewType", null, null, null, null),
    new FieldDef(ID_UserId, FLD_UserId, "=" + "viewpref" + ".user_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_GroupCalc, FLD_GroupCalc, "ViewPrefId", "", "", 4010, FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_Title, FLD_Title, "GroupCalc", "", "", 4010, FieldAccess.None, "StaffingAnalysis", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ColumnData, FLD_ColumnData, "GroupCalc", "", "", 4010, FieldAccess.None, "ResourceId;StartDate;FinishDate", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ColumnSortBy, FLD_ColumnSortBy, "GroupCalc", "", "", 4010, FieldAccess.None, "Name", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ColumnSortOrder, FLD_ColumnSortOrder, "GroupCalc", "", "", 4010, FieldAccess.None, "SO_ASC", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ColumnGroupBy, FLD_ColumnGroupBy, "GroupCalc", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ShowTitleBand, FLD_ShowTitleBand, "GroupCalc", "", "", 4010, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ShowRollupBand, FLD_ShowRollupBand, "GroupCalc", "", "", 4010, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_WaterlineEnabled, FLD_WaterlineEnabled, "GroupCalc", "", "", 4010, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_WaterlineFilterParam, FLD_WaterlineFilterParam, "GroupCalc", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_WaterlineFilterType, FLD_WaterlineFilterType, "GroupCalc", "", "", 4010, FieldAccess.None, "lessThan", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_WaterlineFilterValue, FLD_WaterlineFilterValue, "GroupCalc", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_WaterlineSortBy1, FLD_WaterlineSortBy1, "GroupCalc", "", "", 4010, FieldAccess.None, "Name", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_WaterlineSortOrder1, FLD_WaterlineSortOrder1, "GroupCalc", "", "", 4010, FieldAccess.None, "SO_ASC", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_WaterlineSortBy2, FLD_WaterlineSortBy2, "GroupCalc", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_WaterlineSortOrder2, FLD_WaterlineSortOrder2, "GroupCalc", "", "", 4010, FieldAccess.None, "SO_ASC", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ColumnWidths, FLD_ColumnWidths, "GroupCalc", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_Timescale, FLD_Timescale, "GroupCalc", "", "", 4010, FieldAccess.None, "TS_YM", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_DisplayUnits, FLD_DisplayUnits, "GroupCalc", "", "", 4010, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ChartAllProjects, FLD_ChartAllProjects, "GroupCalc", "", "", 4010, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ShowLimit, FLD_ShowLimit, "GroupCalc", "", "", 4010, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ShowAllocLimit, FLD_ShowAllocLimit, "GroupCalc", "", "", 4010, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_LegendPosition, FLD_LegendPosition, "GroupCalc", "", "", 4010, FieldAccess.None, "-1,-1", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ChartGroupBy, FLD_ChartGroupBy, "GroupCalc", "", "", 4010, FieldAccess.None, "ProjectId", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ChartType, FLD_ChartType, "GroupCalc", "", "", 4010, FieldAccess.None, "SA_STACKED_BAR", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_SelectorViewConfig, FLD_SelectorViewConfig, "GroupCalc", "", "", 4010, FieldAccess.None, "RolesByPortfolio", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ChartColorTheme, FLD_ChartColorTheme, "GroupCalc", "", "", 4010, FieldAccess.None, "TH_PASTEL", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_ShowThreeD, FLD_ShowThreeD, "GroupCalc", "", "", 4010, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_HorizontalSeparatorPosition, FLD_HorizontalSeparatorPosition, "GroupCalc", "", "", 4010, FieldAccess.None, "150", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_VerticalSeparatorPosition, FLD_VerticalSeparatorPosition, "GroupCalc", "", "", 4010, FieldAccess.None, "300", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
    new FieldDef(ID_Layout, FLD_Layout, "GroupCalc", "", "", 4010, FieldAccess.None, "CapacityAnalysisLayout", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null)
  };

  /**
   * No search indices, display field or stored fields are declared; the getters below hand back
   * these same references on every call.
   */
  private static String[] searchIndices = {};
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = {};

  /**
   * Both maps come from fieldDefs through fieldIndexByName and fieldIndexByIntegrationName, and
   * they must stay below the fieldDefs declaration. Static initializers run in textual order, so
   * placed above it they would see fieldDefs still null.
   */
  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldNamesById = fieldIndexByIntegrationName(fieldDefs);

  /**
   * Private, so the only instance is the constant at the end of the class. It forwards the names,
   * table, database, key arrays, field definitions, both maps, the joins and the grouping and sort
   * settings to StaticBusinessObjectDef.
   */
  private StaffingAnalysisViewPrefDef() {
    super(STAFFINGANALYSISVIEWPREF_BO_NAME, STAFFINGANALYSISVIEWPREF_SERVER_BO_NAME, STAFFINGANALYSISVIEWPREF_INTEGRATION_BO_NAME, tableName, databaseName, false, false, primaryKeyIds, uniqueKeyIds, -1, -1, fieldDefs, fieldIdsByName, fieldNamesById, joinedObjectDefs, groupFieldNames, defaultSortField, false);
  }

  /**
   * The label is constant and does not change with field contents or record values.
   */
  @Override
  public String toString() {
    return "BusinessObjectDef[StaffingAnalysisViewPref]";
  }

  /**
   * Returns true with no check, so this definition never refuses the creation of a record.
   */
  @Override
  public boolean canCreate() {
    return true;
  }

  /**
   * This getter and the next two return the static search settings as they stand: an empty index
   * list, a null display field and an empty stored-field list.
   */
  @Override
  public String[] getSearchIndices() {
    return searchIndices;
  }

  @Override
  public String getSearchDisplayField() {
    return searchDisplayField;
  }

  @Override
  public String[] getSearchStoredFields() {
    return searchStoredFields;
  }

  /**
   * Must remain the last static field. Its constructor reads fieldDefs, the key arrays, the joins
   * and both maps, and those would still be null if this initializer ran before theirs; only the
   * compile-time String and int constants are safe to reference earlier.
   */
  public static final StaffingAnalysisViewPrefDef STAFFINGANALYSISVIEWPREF_DEF = new StaffingAnalysisViewPrefDef();
}
