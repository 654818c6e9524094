package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.datacaches.WbsHierarchyCache;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.common.value.spread.ProjectResourceRoleSpread;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.UDFDataType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.infr.log.LogMgrRegistry;
import java.lang.reflect.Array;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * Methods for checking users' privileges
 */
public class SecurityHelper2 {
  // Matches a trailing ORDER BY clause
  private static final Pattern orderByPattern = Pattern.compile("order\\s*by\\s[^']*('[^']*'[^']*)*$",
                                                                Pattern.CASE_INSENSITIVE);

  public static final Set<String> keyColumns = new HashSet<String>();

  static Set<String> cachedBoNames;

  static final Set<String> projectScopedObjectNames;

  static final Set<String> assignmentProficiencyCols;

  static final Set<String> wbsScopedObjectNames;

  static final Set<String> activityExpenseFinancialCols;

  static final Set<String> resourceObjectNames;
  static final Set<String> hierarchyObjectNames;

  static final Set<String> assignmentObjectNames;
  static final Set<String> activityObjectNames;
  static final Set<String> wbsResourceObjectNames;
  static final Set<String> activityColumns;
  static final Set<String> actualCostName;

  static final Set<String> noCheckObjectNames;

  static final Set<String> activityCodeObjectNames;

  static final Set<String> activityDocBoNames;

  static final Set<String> baselineObjectNames;

  static final Set<String> extraColumnNames;

  private PrmRowSet rowSet;

  // Check that the row set includes at least one non-settings column.
  public boolean hasNonSettingsColumns(String objName, PrmRowSet prmRowSet) {
    // A failure reading the metadata reports no non-settings columns.
    try {
      PrmRowSetMetaData rsmd = (PrmRowSetMetaData)prmRowSet.getMetaData();
      BusinessObjectDef boDef = BODefFactory.getBODef(objName);

      for (int column = 1; column <= rsmd.getColumnCount(); ++column) { 
        String fieldName = rsmd.getColumnName(column);
        
        // Loop through until we find a non-settings column or reach the end.
        if (!fieldName.equalsIgnoreCase("UserId")) {
          // Every other column must be known to the object definition, or findField's result is
          // dereferenced here.
          FieldDef fieldDef = boDef.findField(fieldName);
          if (!isUserSettingsField(fieldDef.getDependentFieldNames())) {
            return true;
          }
        }
      }
      return false;
    }
    catch (PrmRowSetException e) {
      return false;
    }
  }
  
  /**
   * True only when the dependent-field string is exactly one of the four settings fields, ignoring
   * case. A list naming several fields does not match.
   */
  protected boolean isUserSettingsField(String dependentFields) {
    return (UserDef.FLD_PhoenixWebSettings.equalsIgnoreCase(dependentFields)
            || UserDef.FLD_NotificationSettings.equalsIgnoreCase(dependentFields)
            || UserDef.FLD_PMSettings.equalsIgnoreCase(dependentFields)
            || UserDef.FLD_UserSet.equalsIgnoreCase(dependentFields));
  }

  public static boolean checkWbsPrivilege(PRequest request,
                                      String privName,
                                      String objName,
                                      ObjectId wbsContextId) throws BusinessRuleException, PhoenixException {
    // The cache is looked up before the null check, so a missing context id still costs a cache
    // lookup before it throws.
    AbstractUserPrivsCache serverUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getCacheKey(request));

    ObjectId id = wbsContextId;
    // An update or delete cannot be authorised without a WBS context, so a missing one is an error
    // rather than a denial.
    if (id == null) {
      throw new PhoenixException("No WbsContextId supplied for update/delete of " + objName);
    }
    return (serverUserPrivsCache.userHasPrivOnWbs(request, request.getUserId(), id, privName));
  }

  public static ObjectId getWbsId2(PRequest request,
                               String objName,
                               ObjectId id) {
    ObjectId id1 = null;
    try {
      // Only the object names listed here are loaded; any other name returns null without touching
      // the database.
      if (objName.equals("AssignmentSummary") ||
          objName.equals("WbsNote") ||
          objName.equals(AssignmentDef.ASSIGNMENT_BO_NAME) ||
          objName.equals("ActivityStep") ||
          objName.equals("ProjectProjectCode") ||
          objName.equals("ActivityCodeType") ||
          objName.equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME) ||
          objName.equals("ActivityNote") ||
          objName.equals("Dependency") ||
          objName.equals("WbsBudgte") ||
          objName.equals("WbsStep") ||
          objName.equals(ActivityDef.ACTIVITY_BO_NAME)) {
        // Loads the row's WbsId through a new transaction for this request.
        id1 = (ObjectId)ServerDAOFactory.getInstance().getDAO(ServerBOManifest.getBOClassForName(objName)).load(
            PTransactionFactory.createPTransaction(request, false, false), "WbsId", id).getValue("WbsId");
      }
    }
    catch (PhoenixException ex) {
      LogMgrRegistry.getLogger2(SecurityHelper2.class).debug("Could not get WbsId for " + objName);
      LogMgrRegistry.getLogger2(SecurityHelper2.class).error(ex.getMessage(), ex);
    }

    return id1;
  }

  public static boolean hasProjwbsFinancialColumns(PrmRowSet rowset) {
    return containsFinancialColumn(cachedBoNames, rowset);
  }

  // True when the row set has a column that is neither financial nor a key column.
  public static boolean hasUnprotectedColumns(PrmRowSet rowset) {
    // Key columns do not count, so a row set holding only keys and financial columns returns
    // false.
    return hasColumnOutsideSets(cachedBoNames, keyColumns, rowset);
  }

  public static boolean hasAssignmentFinancialColumns(PrmRowSet rowset) {
    return containsFinancialColumn(wbsScopedObjectNames, rowset);
  }

  public static boolean hasProjectWbsFinancialColumns(PrmRowSet rowset) {
    return containsFinancialColumn(assignmentObjectNames, rowset);
  }

  public static boolean hasActivityFinancialColumns(PrmRowSet rowset) {
    return containsFinancialColumn(projectScopedObjectNames, rowset);
  }

  public static boolean hasActivityExpenseFinancialColumns(PrmRowSet rowset) {
    return containsFinancialColumn(activityExpenseFinancialCols, rowset);
  }

  public static boolean hasBudgetColumns(PrmRowSet rowset) {
    return containsFinancialColumn(activityColumns, rowset);
  }

  public static boolean hasSpendingColumns(PrmRowSet rowset) {
    return containsFinancialColumn(actualCostName, rowset);
  }

  private static boolean containsFinancialColumn(Set<String> financialCols, PrmRowSet rowset) {
    try {
      PrmRowSetMetaData metaData = (PrmRowSetMetaData)rowset.getMetaData();
      int columnCount = metaData.getColumnCount();

      for (int i = 0; i < columnCount; ++i) {
        // Returns on the first match, so the result only tells whether some column matches, never
        // which one or how many.
        if (financialCols.contains(metaData.getColumnName(i+1))) {
          return true;
        }
        else if (metaData.getColumnIsUDF(i+1) && metaData.getColumnLogicalType(i+1) == 4002) {
          return true;
        }
      }

      return false;
    }
    catch (PrmRowSetException prms) {
      // Unreadable metadata reports a financial column, so callers treat the row set as restricted
      // rather than open.
      return true;
    }
  }

  /**
   * Column indexes in the metadata are 1-based, hence i+1. A row set with no columns returns
   * false.
   */
  private static boolean hasColumnOutsideSets(Set<String> financialCols, Set<String> keyCols, PrmRowSet rowset) {
    try {
      PrmRowSetMetaData metaData = (PrmRowSetMetaData)rowset.getMetaData();
      int columnCount = metaData.getColumnCount();

      for (int i = 0; i < columnCount; ++i) {
        String sColName = metaData.getColumnName(i+1);

        if ((!financialCols.contains(sColName))
            && (!keyCols.contains(sColName))) {
          return true;
        }
      }

      return false;
    }
    catch (PrmRowSetException prms) {
      // As in containsFinancialColumn, a metadata failure reports a protected result rather than
      // an open one.
      return true;
    }
  }

  /**
   * The list is split on commas only, so a comma inside a function call also splits the token. An
   * empty list returns false.
   */
  private static boolean listContainsFinancialField(Set<String> financialCols, String sFieldNameList) {
    StringTokenizer stk = new StringTokenizer(sFieldNameList, ",");

    while (stk.hasMoreTokens()) {
      // keep only the part after the last space of the token
      String sFieldName = stk.nextToken().trim();
      // Only the text after the last space is kept, so "p.Cost AS TotalCost" is matched as
      // "TotalCost". Matching is case-sensitive.
      int iIndex = sFieldName.lastIndexOf(' ');
      if (iIndex >= 0) {
        sFieldName = sFieldName.substring(iIndex + 1);
      }

      // check set for token
      if (financialCols.contains(sFieldName)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Names other than those tested here always return false, so an unlisted object never reports a
   * financial field.
   */
  public static boolean isFinancialField(String objName, String fieldNameList) {
    if (objName.equals("Projwbs")) {
      return listContainsFinancialField(cachedBoNames, fieldNameList);
    }
    else if (objName.equals(ActivityDef.ACTIVITY_BO_NAME)) {
      return listContainsFinancialField(projectScopedObjectNames, fieldNameList);
    }
    else if (objName.equals(AssignmentDef.ASSIGNMENT_BO_NAME)) {
      return listContainsFinancialField(wbsScopedObjectNames, fieldNameList);
    }
    else if (objName.equals("Resource")) {
      return listContainsFinancialField(resourceObjectNames, fieldNameList);
    }
    else if (objName.equals("ResourceRate") ||
             objName.equals("RoleRate")) {
      return listContainsFinancialField(hierarchyObjectNames, fieldNameList);
    }
    else if (objName.equals(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME)) {
      return listContainsFinancialField(activityExpenseFinancialCols, fieldNameList);
    }
    return false;
  }

  private static void clearFinancialColumns(Set<String> financialCols, PrmRowSet rowset) throws PhoenixException {
    int[] financialIndexes;
    try {
      if (rowset == null) {
        return;
      }
      // The indexes are computed once before the row loop and reused for every row.
      financialIndexes = findColumnIndexes(financialCols, rowset);
      // The cursor is rewound so every row is masked, even if the caller already moved it.
      rowset.beforeFirst();

      while (rowset.next()) {
        if (financialIndexes != null) {
          for (int column : financialIndexes) {
            int columnType = rowset.getMetaData().getColumnType(column);
            // Each column type gets its own masking value: NaN for doubles, Integer.MIN_VALUE for
            // ints, "-- -- --" for text. Other column types are only logged and keep their values.
            if (columnType == Types.DOUBLE) {
              rowset.updateDouble(column, Double.NaN);
            }
            else if (columnType == Types.INTEGER) {
              rowset.updateInt(column, Integer.MIN_VALUE);
            }
            else if (columnType == Types.CHAR || columnType == Types.VARCHAR) {
              rowset.updateString(column, "-- -- --");
            }
            else if (columnType == Types.OTHER) {
              // Only Spread and BaseSpread values are masked. Any other object in an OTHER column
              // is left as it is.
              Object object = rowset.getObject(column);

              if (object instanceof Spread) {
                ((Spread)rowset.getObject(column)).restrictAllValues();
              }
              else if (object instanceof BaseSpread) {
                ((BaseSpread) object).clearFinancialValues();
              }
            }
            else {
              LogMgrRegistry.getLogger2(SecurityHelper2.class).warn(">>>   Unchecked type: " + columnType);
            }
          }
        }

        // if a UDF is of type cost, we must clear it regardless of its name
        PrmRowSetMetaData metaData = (PrmRowSetMetaData)rowset.getMetaData();
        for (int column = 1; column <= metaData.getColumnCount(); ++column) {
          if (metaData.getColumnIsUDF(column) && metaData.getColumnLogicalType(column) == 4002) {
            rowset.updateDouble(column, Double.NaN);
          }
        }
      }
    }
    catch (SQLException ex) {
      throw new PhoenixException("Unable to filter financial columns", ex);
    }
  }

  /**
   * Masks the listed columns only on rows where the user has neither the project privilege given
   * by code nor the WBS privilege on the row's id. Superusers return at once and nothing is
   * masked.
   */
  private static void clearRestrictedFinancialValues(PRequest request, ObjectId id, Set<String> objectNames, String code,
                                                         String idColumn, PrmRowSet rowSet) throws PhoenixException {

    if (isSuperUser(request)) {
      return;
    }

    StringBuilder objectSet = new StringBuilder();
    String joiner = "";
    for (String name : objectNames) {
      objectSet.append(joiner);
      joiner = ", ";
      objectSet.append(name);
    }

    try {
      // id must not be null. It is passed to the privilege cache as the user id string.
      String userId = id.toString();
      AbstractUserPrivsCache serverUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getCacheKey(request));

      if (rowSet == null) {
        return;
      }

      // getColumnIndex returns 0 when the column is absent, and without the id column no row's
      // privilege can be checked, so the method fails instead of guessing.
      int idIndex = rowSet.getColumnIndex(idColumn);
      if (idIndex == 0) {
        throw new PhoenixException("clearRestrictedFinancialCols:Unable to locate " + idColumn);
      }

      int[] financialIndexes = findColumnIndexes(objectNames, rowSet);

      int iProjectWbsTypeIndex;
      // An index of 0 means the row set has no ProjwbsType column, and every row is then checked
      // with privilege "21".
      iProjectWbsTypeIndex = rowSet.getColumnIndex("ProjwbsType");

      rowSet.beforeFirst();

      while (rowSet.next()) {
        String use_priv = "21";

        if (iProjectWbsTypeIndex > 0) {
          // EPS rows are checked against privilege "23" on the WBS instead of "21".
          if (ProjwbsType.EPS == ProjwbsType.getProjwbsType(rowSet.getString(iProjectWbsTypeIndex))) {
            use_priv = "23"; // row is an EPS
          }
        }
        String wbsId = rowSet.getString(idIndex);

        // When no listed column is present, nothing is checked or masked, including cost UDF
        // columns.
        if (financialIndexes != null) {
          boolean access = serverUserPrivsCache.userHasPrivOnProject(request, userId, wbsId, code);
          boolean access2 = serverUserPrivsCache.userHasPrivOnWbs(request, userId, wbsId, use_priv);

          // A row with a null id is masked even if the cache would grant access.
          if (wbsId == null || !(access || access2)) {
            for (int i : financialIndexes) {
              int columnType = rowSet.getMetaData().getColumnType(i);
              if (columnType == Types.DOUBLE) {
                rowSet.updateDouble(i, Double.NaN);
              }
              else if (columnType == Types.INTEGER) {
                rowSet.updateInt(i, Integer.MIN_VALUE);
              }
              else if (columnType == Types.CHAR || columnType == Types.VARCHAR) {
                rowSet.updateString(i, "-- -- --");
              }
              else if (columnType == Types.OTHER) {
                Object object = rowSet.getObject(i);

                if (object instanceof Spread) {
                  ((Spread)object).restrictAllValues();
                }
                else if (object instanceof BaseSpread) {
                  ((BaseSpread) object).clearFinancialValues();
                }
                else if (object instanceof BaseSpread[]) {
                  BaseSpread[] spreadArray = (BaseSpread[]) object;
                  for (BaseSpread spread : spreadArray) {
                    spread.clearFinancialValues();
                  }
                }
              }
              else {
                LogMgrRegistry.getLogger2(SecurityHelper2.class).warn(">>>   Unchecked type: " + columnType);
              }
            }

            // if a UDF is of type cost, we must clear it regardless of its name
            PrmRowSetMetaData metaData = (PrmRowSetMetaData)rowSet.getMetaData();
            // Here UDF columns of logical type 4002 are masked only on rows that failed the
            // privilege check, unlike clearFinancialColumns, which masks them on every row.
            for (int i = 1; i <= metaData.getColumnCount(); ++i) {
              if (metaData.getColumnIsUDF(i) && metaData.getColumnLogicalType(i) == 4002) {
                rowSet.updateDouble(i, Double.NaN);
              }
            }
          }
        }
      }
      
    }
    catch (SQLException ex) {
      throw new PhoenixException("Unable to filter financial columns", ex);
    }
  }

  /**
   * Masks Projwbs financial column values in the rows on which the user lacks the
   * required privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains Projwbs data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearProjwbsFinancials(PRequest request, ObjectId userId,
                                            PrmRowSet rowSet) throws PhoenixException {

    // Each wrapper supplies its own column set, privilege code "12" and the id column that names
    // the row's WBS. Only the column name changes between them.
    clearRestrictedFinancialValues(request, userId, cachedBoNames, "12", "WbsId", rowSet);
  }

  /**
   * Masks Assignment financial column values in the rows on which the user lacks the
   * required privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains Assignment data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearAssignmentFinancials(PRequest request, ObjectId userId,
                                               PrmRowSet rowSet) throws PhoenixException {

    clearRestrictedFinancialValues(request, userId, wbsScopedObjectNames, "12", "WbsId", rowSet);
  }

  /**
   * Masks financial column values, located by ProjectWbsId, in the rows on which the
   * user lacks the required privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearProjectWbsFinancials(PRequest request, ObjectId userId,
                                               PrmRowSet rowSet) throws PhoenixException {

    // Rows are located by ProjectWbsId instead of WbsId, so the row set must carry that column or
    // the call throws.
    clearRestrictedFinancialValues(request, userId, assignmentObjectNames, "12", "ProjectWbsId", rowSet);
  }

  /**
   * Masks Activity financial column values in the rows on which the user lacks the
   * required privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains Activity data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearActivityFinancials(PRequest request, ObjectId userId,
                                             PrmRowSet rowSet) throws PhoenixException {

    clearRestrictedFinancialValues(request, userId, projectScopedObjectNames, "12", "WbsId", rowSet);
  }

  /**
   * Masks ActivityExpense financial column values in the rows on which the user lacks
   * the required privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains ActivityExpense data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearActivityExpenseFinancials(PRequest request, ObjectId userId,
                                             PrmRowSet rowSet) throws PhoenixException {

    clearRestrictedFinancialValues(request, userId, activityExpenseFinancialCols, "12", "WbsId", rowSet);
  }

  /**
   * Masks UDF value columns on cost-typed UDF rows whose project the user lacks privilege "12" on.
   * Rows with no project id fall back to global privilege "62".
   */
  public static void clearUdfCostValues(PRequest request, ObjectId userId, PrmRowSet rowSet)
      throws PhoenixException {

    if (isSuperUser(request)) {
      return;
    }
    
    try {
      // Returns early unless the row set carries the data-type column and at least one value
      // column.
      if (!rowSet.columnExists(UserDefinedFieldValueDef.FLD_UDFDataType) ) {
        return; // the rowset doesn't contain UDF data
      }
      if ( !rowSet.columnExists(UserDefinedFieldValueDef.FLD_UDFCost)
            && !rowSet.columnExists(UserDefinedFieldValueDef.FLD_UDFNumber) 
            && !rowSet.columnExists(UserDefinedFieldValueDef.FLD_UDFInteger) ) {
        return; // no UDF value columns to clear
      }

      AbstractUserPrivsCache serverUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getCacheKey(request));
      WbsHierarchyCache wbsCache = null;

      // Results are cached per project id for this call, so each project reaches the privilege
      // cache at most once. For example, 50 rows across 3 projects make 3 lookups.
      HashSet<String> granted = new HashSet<String>();
      HashSet<String> denied = new HashSet<String>();
      boolean globalPriv = serverUserPrivsCache.userHasGlobalPriv(request, userId.toString(), "62");
      String udfCostType = UDFDataType.COST.toString();

      rowSet.beforeFirst();
      while (rowSet.next()) {
        boolean priv;
        Object projectId = rowSet.getObject(UserDefinedFieldValueDef.FLD_ProjectId);

        // Rows of any other UDF data type keep their values.
        if (!udfCostType.equalsIgnoreCase(rowSet.getString(UserDefinedFieldValueDef.FLD_UDFDataType))) {
          continue;   // not UDF type cost. leave value alone
        }

        // do we have the privilege on the current row's project
        if (projectId == null || projectId.toString().trim().length() == 0) {
          priv = globalPriv;
        }
        else if ( granted.contains(projectId.toString()) ) {
          priv = true;
        }
        else if ( denied.contains(projectId.toString()) ) {
          priv = false;
        }
        else {
          // The WBS cache is fetched only when the first uncached project appears, so row sets
          // with no cost rows never load it.
          if ( wbsCache == null ) wbsCache = ServerWbsHierCache.getInstance(getCacheKey(request));
          // The privilege is checked on the project or EPS that holds this id, not on the id
          // itself.
          String wbsProjectId = wbsCache.findProjectOrEpsId(request, projectId.toString());
          priv = serverUserPrivsCache.userHasPrivOnProject(request, userId.toString(), wbsProjectId, "12");
          if ( priv ) {
            granted.add(projectId.toString());
          }
          else {
            denied.add(projectId.toString());
          }
        }

        if (priv) {
          continue; // the user has privileges on row
        }

        if (rowSet.columnExists(UserDefinedFieldValueDef.FLD_UDFCost)) {
          rowSet.updateDouble(UserDefinedFieldValueDef.FLD_UDFCost, Double.NaN);
        }
        if (rowSet.columnExists(UserDefinedFieldValueDef.FLD_UDFNumber)) {
          rowSet.updateDouble(UserDefinedFieldValueDef.FLD_UDFNumber, Double.NaN);
        }
        if (rowSet.columnExists(UserDefinedFieldValueDef.FLD_UDFInteger)) {
          // The integer column is set to 0 rather than Integer.MIN_VALUE as elsewhere in this
          // class.
          rowSet.updateInt(UserDefinedFieldValueDef.FLD_UDFInteger, 0);
        }
      }
    } catch (PrmRowSetException e) {
      // no action
    }
  }

  /**
   * Masks cost UDF column values. When the row set has a WbsId or ProjectWbsId column the
   * privilege is checked per row, otherwise the columns are cleared unless the user has
   * the global privilege.
   *
   * @param request     PRequest
   * @param userId      ObjectId of the current user.
   * @param subjectArea name of the business object the row set belongs to.
   * @param rowSet      Contains the data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearUdfFinancials(PRequest request, ObjectId userId, String subjectArea, PrmRowSet rowSet)
      throws PhoenixException {

    if (isSuperUser(request)) {
      return;
    }

    // An unknown subject area returns without masking anything.
    BusinessObjectDef bDef = BODefFactory.getBODef(subjectArea);

    if ( bDef == null ) {
      return;         // unknown business object
    }

    String wbsId = null;

    // WbsId is preferred when both id columns are present.
    if (rowSet.getColumnIndex("WbsId") > 0) {
      wbsId = "WbsId";
    }
    else if (rowSet.getColumnIndex("ProjectWbsId") > 0) {
      wbsId = "ProjectWbsId";
    }

    // names of the cost UDF columns
    Set<String> UDFCols = new HashSet<String>();
    try {
      PrmRowSetMetaData metaData = (PrmRowSetMetaData)rowSet.getMetaData();
      for (int i = 1; i <= metaData.getColumnCount(); ++i) {
        if (metaData.getColumnIsUDF(i) && metaData.getColumnLogicalType(i) == 4002) {
          UDFCols.add(metaData.getColumnName(i));
        }
      }
    } catch (Exception e) {
      LogMgrRegistry.getLogger2(SecurityHelper2.class).error("Failure clearing user defined field financial columns", e);
    }

    // With an id column the check is per row. Without one the decision covers the whole row set,
    // based on global privilege "62".
    if ( wbsId != null ) {
      clearRestrictedFinancialValues(request, userId, UDFCols, "12", wbsId, rowSet);
    }
    else {
      AbstractUserPrivsCache serverUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getCacheKey(request));

      if (serverUserPrivsCache.userHasGlobalPriv(request, userId.toString(), "62")) {
        return;
      }

      clearFinancialColumns(UDFCols, rowSet);
    }
  }


  /**
   * Masks Resource financial column values unless the user has the global privilege,
   * then clears the project resource spreads.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains Resource data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearResourceFinancials(PRequest request, ObjectId userId,
                                             PrmRowSet rowSet) throws PhoenixException {
    // Unlike the WBS-based wrappers this has no superuser shortcut; only global privilege "62"
    // skips the column masking.
    AbstractUserPrivsCache serverUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getCacheKey(request));

    if (!serverUserPrivsCache.userHasGlobalPriv(request, userId.toString(), "62")) {
      clearFinancialColumns(resourceObjectNames, rowSet);
    }
    // Spreads are filtered in every case, even when the global privilege kept the columns visible.
    clearSpreadFinancials(request, userId, rowSet, ResourceDef.FLD_ProjectResourceSpread);
  }

  public static void clearProjectRoleSpreads(PRequest request, ObjectId userId, PrmRowSet rowSet)
      throws PhoenixException {

    clearSpreadFinancials(request, userId, rowSet, RolesDef.FLD_ProjectRoleSpread);
  }
  /**
   * Clears the financial values of the project spreads in the given column for the
   * projects on which the user lacks the required privilege, and drops the spreads of
   * projects the user cannot see.
   *
   * @param request       PRequest
   * @param userId        ObjectId of the current user.
   * @param rowSet        Contains a spread column to be cleared by this method.
   * @param spreadColName Name of the spread column in rowSet.
   * @throws PhoenixException
   */
  public static void clearSpreadFinancials(PRequest request, ObjectId userId, PrmRowSet rowSet,
                                           String spreadColName)
      throws PhoenixException {
    try {

      // A missing row set or spread column is a no-op, not an error.
      if ( rowSet == null ) return;
      int spreadIndex = rowSet.getColumnIndex(spreadColName);

      if ( spreadIndex == 0 ) return;

      AbstractUserPrivsCache serverUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getCacheKey(request));
      boolean globalPriv = serverUserPrivsCache.userHasGlobalPriv(request, userId.toString(), "62");
      WbsHierarchyCache wbsCache = null;
      rowSet.beforeFirst();
      while (rowSet.next()) {
        Object spreadObj = rowSet.getObject(spreadIndex);

        // Only ProjectResourceRoleSpread arrays are handled. Any other value in the column,
        // including null, is left alone.
        if (spreadObj instanceof ProjectResourceRoleSpread[]) {
          ProjectResourceRoleSpread spreadArray[] = (ProjectResourceRoleSpread[])spreadObj;

          // only pass back those spreads which have matching projects
          if (spreadArray.length == 0) {
            // An empty array is kept as is.
            continue;
          }
          List<ProjectResourceRoleSpread> remainingSpreads = new ArrayList<ProjectResourceRoleSpread>();

          for (ProjectResourceRoleSpread spread : spreadArray) {
            ObjectId actualProjectId = spread.getProjectObjectId();
            boolean userHasEditCostOnProject;

            // A spread with no project cannot be checked per project, so it is kept and masked by
            // the global privilege.
            if (actualProjectId != null) {
              if ( wbsCache == null ) wbsCache = ServerWbsHierCache.getInstance(getCacheKey(request));
              String wbsProjectId = wbsCache.findProjectOrEpsId(request, actualProjectId.toString());
              // Spreads for projects the user cannot see are dropped entirely rather than masked.
              if ( !serverUserPrivsCache.canUserSeeWbs(request, userId.toString(), wbsProjectId) ) {
                continue; // no access WBS, don't add this spread to the remaining list
              }
              userHasEditCostOnProject = serverUserPrivsCache.userHasPrivOnProject(request, userId.toString(), wbsProjectId,
                                                                                   "12");
            } else {
              userHasEditCostOnProject = globalPriv;
            }

            // Visible projects without privilege "12" keep their spreads, but with financial
            // values cleared in place.
            if (!userHasEditCostOnProject) {
              // Keep these spreads, just clear their values
              spread.clearFinancialValues();
            }

            remainingSpreads.add(spread);
          }
          // The column is rewritten only when spreads were dropped. Masking alone changes the
          // spread objects in place and needs no update.
          if ( spreadArray.length != remainingSpreads.size()) {
            // The new array is built with the original element type, so a subclass array keeps its
            // runtime type after filtering.
            rowSet.updateObject(spreadIndex, remainingSpreads.toArray((ProjectResourceRoleSpread[])
                                                                          Array.newInstance(spreadArray.getClass().getComponentType(),
                                                                                            remainingSpreads.size())));
          }
        }
      }
    }
    catch (Exception exception) {
      throw new PhoenixException("Unable to filter financial columns", exception);
    }
  }
  /**
   * Masks ResourceRate / RoleRate financial column values unless the user has the
   * global privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains rate data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearRateFinancials(PRequest request, ObjectId userId, PrmRowSet rowSet)
      throws PhoenixException {
    AbstractUserPrivsCache serverUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getCacheKey(request));

    // Rates follow an all-or-nothing rule: without global privilege "62" the columns are masked on
    // every row, with no per-project check.
    if (!serverUserPrivsCache.userHasGlobalPriv(request, userId.toString(), "62")) {
      clearFinancialColumns(hierarchyObjectNames, rowSet);
    }
  }

  /**
   * Clears the Projwbs financial columns of every row.
   * 
   * @param rowSet
   * @throws PhoenixException
   */
  public static void clearProjwbsColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(cachedBoNames, rowSet);
  }

  public static void clearAssignmentColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(wbsScopedObjectNames, rowSet);
  }

  public static void clearActivityColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(projectScopedObjectNames, rowSet);
  }

  public static void clearActivityExpenseColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(activityExpenseFinancialCols, rowSet);
  }

  public static void clearResourceColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(resourceObjectNames, rowSet);
  }

  public static void clearRateColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(hierarchyObjectNames, rowSet);
  }

  /**
   * Masks financial column values in the rows on which the user lacks the required
   * privilege on the row's WBS.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearWbsLinkedFinancials(PRequest request, ObjectId userId,
                                             PrmRowSet rowSet) throws PhoenixException {

    clearRestrictedFinancialValues(request, userId, assignmentProficiencyCols, "12", "WbsId", rowSet);
  }

  /**
   * Masks budget financial column values in the rows on which the user lacks the
   * required privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains budget data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearBudgetFinancials(PRequest request, ObjectId userId,
                                             PrmRowSet rowSet) throws PhoenixException {

    clearRestrictedFinancialValues(request, userId, activityColumns, "12", "WbsId", rowSet);
  }

  /**
   * Masks spending financial column values in the rows on which the user lacks the
   * required privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains spending data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearSpendingFinancials(PRequest request, ObjectId userId,
                                             PrmRowSet rowSet) throws PhoenixException {

    clearRestrictedFinancialValues(request, userId, actualCostName, "12", "WbsId", rowSet);
  }

  public static void clearBudgetColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(activityColumns, rowSet);
  }

  public static void clearSpendingColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(actualCostName, rowSet);
  }

}
