package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.UdfSelectionInfo.QueryBuilder;
import com.pelsavia.bo.base.util.sql.DeterminismState;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.remotable.SpecialQueryHelper;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.HQueryDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.security.SecurityHelper2;
import com.pelsavia.bo.support.IdAccumulator;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.common.groupspec.GroupSpec;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class CalculateEngineImpl implements CalculateEngine
{
  /**
   * Callers use matches(), so the whole id must fit, for example "ActivityCodeType:12" or
   * "ProjectActivityCodeTypeId_7".
   */
  private static final Pattern ACTIVITY_CODE_PREFIXES =
    Pattern.compile("\\b((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?[:_][0-9]+");

  public static final Pattern PROJCODE_PREFIXES = Pattern.compile(
    "\\b(ProjectCode)(Id)?[:_][0-9]+");

  /**
   * Accepts only the colon form. canUseGroupSpecs therefore checks udftype only for ids such as
   * "UDF:5", not "UDF_5".
   */
  static final Pattern udfColonPattern = Pattern.compile(
    "\\b((UDF)|(UDFTypeId)|(CODENAME)|(CODEDESC)):[0-9]+");

  /**
   * Accepts both separators, for example "UDF:5" and "UDF_5".
   */
  static final Pattern udfPattern = Pattern.compile(
    "\\b((UDF)|(UDFTypeId)|(CODENAME)|(CODEDESC))[:_][0-9]+");

  protected LDBEngine ldbEngine;
  /**
   * The set grows across calls on this instance. It is shared by the UDF and code-field additions.
   */
  private final Set<String> udfFieldNames = new HashSet<String>();
  protected PrivilegeHdlr privilegeHdlr = PrivilegeHdlrFactory.getPrivilegeHdlr();

  /**
   * Get the list of calculated fields
   * @param boDef the definition for the business object
   * @param colFields array of fields from column part of select statement
   * @param calcRow PrmRowSet to append fields to
   * @param grpIdField name of field to group by
   * @return   String containing comma delimited list of calculated fields
   * @throws PrmRowSetException   any PrmRowSet access error
   * @throws SQLException         any other error
   */
  private String buildCalcFieldList(DynamicBusinessObjectDef boDef, String[] colFields,
                                    PrmRowSet calcRow, String grpIdField)
    throws PrmRowSetException, SQLException
  {
    // add the calculated fields
    StringBuilder fList = new StringBuilder(64);
    // Empty for the first field, so there is no leading comma. For example, calculated fields "A"
    // and " B" give "A,B".
    String delim = "";

    for (String fName : colFields)
    {
      // Trimmed because the column list may carry spaces after the commas.
      fName = fName.trim();
      FieldDef fDef = boDef.getFieldDef()[boDef.getFieldId(fName)];
      // skip the group-by field unless it is calculated or a UDF
      if (fName.equals(grpIdField) && !fDef.isCalculated() &&
          !boDef.isFieldUDF(boDef.getFieldId(fName)))
        continue;

      if (fDef.isCalculated() || fDef.isRollupCalc() ||
          boDef.isFieldUDF(boDef.getFieldId(fName)))
      {
        // Calculated, rollup and UDF fields are both listed here and added to calcRow, so the
        // generated SQL selects them.
        fList.append(delim).append(fName);

        delim = ",";
        // have to add to row object so form sql statement selects the fields
        calcRow.appendField(fName, fDef.getSQLType());
      }
    }
    return fList.toString();
  }

  @Override
  public PrmRowSet getGroupedObjects(GroupingConfig gsDef) throws PhoenixException
  {
    try
    {
      PRequestOptions options = ldbEngine.getPTransaction().getRequest().getRequestOptions();
      // Group filters are applied only when a filter id was requested. Every object other than
      // activity takes the project path.
      if (options != null &&
          options.getOption(PRequestOptionItem.GROUPING_FILTER_ID) != null)
      {
        if (getBODef().getBOName().equals(ActivityDef.ACTIVITY_BO_NAME))
          applyActivityGroupFilter(gsDef, options);
        else
          applyProjectGroupFilter(gsDef, options);
      }

      // populate the GroupQuery table
      if (canUseGroupSpecs(gsDef))
        populateGroupQuery(gsDef);
      else // empty gsDef to return a flat list
        gsDef.setGroupSpecs(new GroupSpec[0]);

      QueryBuilder queryBuilder = new QueryBuilder(gsDef);
      String dispIdField = gsDef.getDisplayField();
      String idField = gsDef.getIdField();
      String sSelectFields = queryBuilder.buildSelectFields();

      // UDF and code fields are expanded only for objects that allow UDFs and only when an id
      // filter exists.
      if (getBODef().getCanHaveUDF() && idField != null)
      {
        DynamicBusinessObjectDef dynamicDef = (DynamicBusinessObjectDef) getBODef();
        // The UDF ids must be read from idField before line 126 rewrites its UDF tokens, because
        // the rewrite changes the text the pattern matches. The code-field passes below read the
        // already rewritten idField.
        ldbEngine.addUDFsToBODef(dynamicDef, findIdsWithPattern(sSelectFields, idField, udfPattern),
          udfFieldNames, 3);
        idField = IdAccumulator.replaceFieldNames(idField, udfPattern);

        if (this.getTableName().equals(ActivityDef.ACTIVITY_DEF.getTableName()))
        {
          addActivityCodeFields(dynamicDef, findIdsWithPattern(sSelectFields, idField,
            ACTIVITY_CODE_PREFIXES));
          idField = IdAccumulator.replaceFieldNames(idField, ACTIVITY_CODE_PREFIXES);
        }
        else if (this.getTableName().equals(ProjwbsDef.PROJWBS_DEF.getTableName()))
        {
          addProjectCodeFields(dynamicDef, findIdsWithPattern(sSelectFields, idField,
            PROJCODE_PREFIXES));
          idField = IdAccumulator.replaceFieldNames(idField, PROJCODE_PREFIXES);
        }
      }

      // "(1=2)" is never true, so the statement stays valid but returns no rows.
      if (idField == null) // no rows should be returned
        idField = "(1=2)";

      StringBuilder sb = new StringBuilder(30);
      String orderByClause = queryBuilder.buildOrderByClause(getBODef(), ldbEngine.getDBType());
      // The id condition is followed directly by the order-by text built for this object and
      // database type.
      sb.append(idField).append(' ').append(orderByClause);
      return getObjects(dispIdField, sSelectFields, sb.toString(), queryBuilder);
    }
    catch (Exception x)
    {
      // Every failure, including a PhoenixException, is wrapped in a new PhoenixException.
      throw new PhoenixException(x.getMessage(), x);
    }
  }

  /**
   * Adjust filter for activity
   *
   * @param gsDef grouping spec def
   * @param options request options
   */
  private void applyActivityGroupFilter(GroupingConfig gsDef, PRequestOptions options)
  {
    // get idField from groupSpec of parent
    GroupSpec[] groupSpecs = gsDef.getGroupSpecs();
    String idField = null;
    // Only the first spec with a positive to-level counts. The other grouping steps also use just
    // that level.
    for (GroupSpec groupSpec : groupSpecs)
    {
      String groupSpecIdField = groupSpec.getIdField();
      if (groupSpec.getToLevel() > 0)
      {
        idField = groupSpecIdField;
        break;
      }
    }

    // With no grouped level the request options are left untouched.
    if (idField == null)
      return;

    ActivityDef def = ActivityDef.ACTIVITY_DEF;
    StringBuilder idFilter = new StringBuilder(50);
    // Parsing and re-formatting keeps only a plain integer in the SQL text, so "007" becomes "7".
    // A non-number throws, and getGroupedObjects rewraps that as a PhoenixException.
    String projectId = String.valueOf(
      Integer.parseInt(options.getOption(PRequestOptionItem.GROUPING_FILTER_ID).toString()));
    if (idField.equals(ActivityDef.FLD_WbsId))
    {
      idFilter.append(stripTablePrefix(def.getPhysicalFieldName(4)));
      idFilter.append('=');
      idFilter.append(projectId);
    }
    else if (idField.equals(ActivityDef.FLD_PrimaryResourceId))
    {
      // Restricts to resources that are assigned to at least one activity of the given project.
      String rsrcFldName = stripTablePrefix(def.getPhysicalFieldName(18));
      idFilter.append(rsrcFldName);
      idFilter.append(" IN (");
      idFilter.append("SELECT ").append(rsrcFldName);
      idFilter.append(" FROM ").append(def.getTableName());
      idFilter.append(" WHERE ");
      idFilter.append(rsrcFldName);
      idFilter.append(" IS NOT NULL");

      idFilter.append(" AND ");
      idFilter.append(stripTablePrefix(def.getPhysicalFieldName(4)));
      idFilter.append('=');
      idFilter.append(projectId);
      idFilter.append(')');
    }
    else if (ACTIVITY_CODE_PREFIXES.matcher(idField).matches())
    {
      // The code type id is the text after the colon, so "ActivityCodeType:12" gives "12".
      String codeTypeId = idField.substring(idField.indexOf(':') + 1);
      idFilter.append("actv_code_id IN (");
      idFilter.append("SELECT actv_code_id FROM taskactv WHERE proj_id=").append(projectId);
      idFilter.append(" AND actv_code_type_id=").append(codeTypeId);
      idFilter.append(')');
    }

    if (idFilter.length() > 0)
      options.setOption(PRequestOptionItem.GROUPING_HIERARCHY_FILTER, idFilter.toString());
  }

  /**
   * Adjust filter for projects
   *
   * @param gsDef grouping spec def
   * @param options request options
   * @return true on success, false otherwise
   */
  private boolean applyProjectGroupFilter(GroupingConfig gsDef, PRequestOptions options)
  {
    //Get the filter ID and type.
    int filterId = (Integer) options.getOption(PRequestOptionItem.GROUPING_FILTER_ID);
    // A missing filter type fails on unboxing here, outside the try, and propagates to the caller.
    int filterType = (Integer) options.getOption(PRequestOptionItem.GROUPING_FILTER_TYPE);
    Object obj = options.getOption(PRequestOptionItem.SCORECARD_INCLUDE_REQUESTED_PROJECTS);
    boolean includeRequestedProjects = false;
    // When the option is absent, requested projects are excluded.
    if (obj != null)
      includeRequestedProjects = (Boolean) obj;
    StringBuilder idFilter = new StringBuilder(50);
    boolean hasCodeType = false;
    String codeTypeId = null;

    GroupSpec[] groupSpecs = gsDef.getGroupSpecs();
    for (GroupSpec groupSpec : groupSpecs)
    {
      String groupSpecIdField = groupSpec.getIdField();
      if (groupSpec.getToLevel() > 0)
      {
        hasCodeType = true;
        codeTypeId = groupSpecIdField.substring(groupSpecIdField.indexOf(':') + 1);
        break;
      }
    }

    // Any failure in here is logged and the method still returns true. gsDef keeps its id field if
    // the failure comes before line 357.
    try
    {
      if (filterType == 1) // portfolio
      {
        StringBuilder sbQuery = new StringBuilder(
          "SELECT projwbs.proj_id FROM projwbs, prpfolio WHERE projwbs.wbs_id=prpfolio.wbs_id AND prpfolio.pfolio_id=").append(
          filterId);
        idFilter.append("(ProjectId IN (").append(sbQuery).append("))");
        idFilter.append(" AND ProjectFlag='Y' AND ProjectOriginalId IS NULL");
        if (!includeRequestedProjects)
        {
          idFilter.append(" AND StatusCode <> '");
          idFilter.append(StatusCode.REQUESTED.toString()).append('\'');
        }
      }
      else if (filterType == 2) // project code
      {
        //Get project id's

        List descIds = ldbEngine.getDescendantIdList("ProjectCodeId", String.valueOf(filterId));

        StringBuilder sbQuery = new StringBuilder(100);
        sbQuery.append("SELECT proj_id FROM projpcat WHERE ").append(SQLStatementUtil.getKeyORClause(
          "proj_catg_id", descIds));

        PrmRowSet prm = ldbEngine.executeSelect(sbQuery.toString());
        List ids = new ArrayList(prm.size());
        while (prm.next())
        {
          ids.add(prm.getString(1));
        }
        // If no project carries the descendant codes, idFilter stays empty and gsDef is left
        // unchanged.
        if (ids.size() > 0)
        {
          idFilter.append(SQLStatementUtil.getKeyORClause("ProjectId", ids));
          idFilter.append(" AND ProjectFlag='Y' AND ProjectOriginalId IS NULL");
          if (!includeRequestedProjects)
          {
            idFilter.append(" AND StatusCode <> '");
            idFilter.append(StatusCode.REQUESTED.toString()).append('\'');
          }
        }
      }
      else if (filterType == 3) // WBS
      {
        idFilter.append("WbsId=").append(filterId);
        idFilter.append(" AND ProjectFlag='Y' AND ProjectOriginalId IS NULL");
        if (!includeRequestedProjects)
        {
          idFilter.append(" AND StatusCode <> '");
          idFilter.append(StatusCode.REQUESTED.toString()).append('\'');
        }
      }
      else if (filterType == 4) // parent WBS
      {
        idFilter.append("ParentWbsId=").append(filterId);
        idFilter.append(" AND ProjectFlag='Y' AND ProjectOriginalId IS NULL");
        if (!includeRequestedProjects)
        {
          idFilter.append(" AND StatusCode <> '");
          idFilter.append(StatusCode.REQUESTED.toString()).append('\'');
        }
      }
      else if (filterType == 5) // scenario
      {
        //Get project id's
        StringBuilder sbQuery = new StringBuilder(100).append(
          "SELECT proj_id FROM scenproj WHERE scenario_id =").append(filterId);
        PrmRowSet prm = ldbEngine.executeSelect(sbQuery.toString());

        List ids = new ArrayList(prm.size());
        while (prm.next())
          ids.add(prm.getString(1));
        // An empty scenario leaves idFilter empty, so gsDef is left unchanged.
        if (ids.size() > 0)
        {
          idFilter.append(SQLStatementUtil.getKeyORClause("ProjectId", ids));
          // Unlike the other filter types, scenario projects must have ProjectOriginalId set.
          idFilter.append(" AND ProjectFlag='Y' AND ProjectOriginalId IS NOT NULL");
          if (!includeRequestedProjects)
          {
            idFilter.append(" AND StatusCode <> '");
            idFilter.append(StatusCode.REQUESTED.toString()).append('\'');
          }
        }
      }
      else if (filterType == 6)
      {
        idFilter.append("ProjectOriginalId IS NULL and ParentWbsId IS NULL AND ProjectProjectFlag='Y'");
        if (!includeRequestedProjects)
        {
          idFilter.append(" AND StatusCode <> '");
          idFilter.append(StatusCode.REQUESTED.toString()).append('\'');
        }
        DeterminismState deterState = new DeterminismState();

        String secFilter = SecurityHelper2.applySecurityToFilter(
          ldbEngine.getPTransaction().getRequest(), idFilter.toString(), deterState);
        // Returns before gsDef gets a new id field, so the caller continues with the id field it
        // already had.
        if (deterState.getState() == 2) // the secured filter can never match
          return false;

        idFilter = new StringBuilder(secFilter);

      }

      if (idFilter.length() > 0)
      {
        // set the group by idField to the hierarchy spec id filter
        gsDef.setIdField(idFilter.toString());
        // The hierarchy filter is set only when a filter was built and a grouped level exists.
        if (hasCodeType)
        {
          idFilter.setLength(0);
          // parseInt rejects a non-numeric code type id. The exception lands in the catch below
          // and is only logged.
          idFilter.append(" proj_catg_type_id=").append(Integer.parseInt(codeTypeId));
          options.setOption(PRequestOptionItem.GROUPING_HIERARCHY_FILTER, idFilter.toString());
        }
      }
    }
    catch (Exception ex)
    {
      // log exception
      LogMgrRegistry.getLogger2(CalculateEngineImpl.class).error("Failed to fix group filter", ex);
    }
    return true;
  }

  /**
   * @param gsDef   GroupingConfig
   * @return true if can use group specs otherwise false
   */
  private boolean canUseGroupSpecs(GroupingConfig gsDef)
  {
    // must check if any UDF types specified in the grouping do not exist
    boolean canUse = true;
    GroupSpec[] groupSpecs = gsDef.getGroupSpecs();
    Set udfTypeIds = new HashSet();
    Set actvCodeTypeIds = new HashSet();
    Set projCatgTypeIds = new HashSet();

    for (GroupSpec groupSpec : groupSpecs)
    {
      // strip off table prefix
      String groupSpecIdField = groupSpec.getIdField();
      // Falls back to the underscore position for ids written with '_'.
      int pos = groupSpecIdField.indexOf(':');
      if (pos == -1)
        pos = groupSpecIdField.indexOf('_');

      // if we have a UDF
      if (udfColonPattern.matcher(groupSpecIdField).matches())
        udfTypeIds.add(groupSpecIdField.substring(pos + 1));
      else if (ACTIVITY_CODE_PREFIXES.matcher(groupSpecIdField).matches())
        actvCodeTypeIds.add(groupSpecIdField.substring(groupSpecIdField.indexOf(':') + 1));
      else if (PROJCODE_PREFIXES.matcher(groupSpecIdField).matches())
        projCatgTypeIds.add(groupSpecIdField.substring(pos + 1));
    }

    if (udfTypeIds.size() > 0)
    {

      StringBuilder sbQuery = new StringBuilder("SELECT udf_type_id FROM udftype WHERE ");
      sbQuery.append(SQLStatementUtil.getKeyORClause("udf_type_id", udfTypeIds));
      try
      {
        PrmRowSet prm = ldbEngine.executeSelect(sbQuery.toString());
        // Comparing the row count with the set size means one missing type id refuses grouping.
        // The set removes duplicate specs, so a repeated id does not inflate the expected count.
        if (prm == null || prm.size() != udfTypeIds.size())
          return false;
      }
      catch (Exception ex)
      {
        return false;
      }
    }

    if (actvCodeTypeIds.size() > 0)
    {
      PRequest req = ldbEngine.getPTransaction().getRequest();
      boolean superUser = privilegeHdlr.userHasGlobalPriv(req, "106");

      StringBuilder sbQuery = new StringBuilder(
        "SELECT actv_code_type_id, super_flag FROM actvtype WHERE ");
      sbQuery.append(SQLStatementUtil.getKeyORClause("actv_code_type_id", actvCodeTypeIds));
      try
      {
        PrmRowSet prm = ldbEngine.executeSelect(sbQuery.toString());
        if (prm == null || prm.size() != actvCodeTypeIds.size())
          return false;
        else
          while (prm.next())
          {
            // Code types flagged 'Y' in super_flag need global privilege "106". Without it the
            // whole grouping falls back to a flat list.
            if ("Y".equalsIgnoreCase(prm.getString(2)) && superUser == false)
              return false;
          }
      }
      catch (Exception ex)
      {
        return false;
      }
    }

    if (projCatgTypeIds.size() > 0)
    {
      PRequest req = ldbEngine.getPTransaction().getRequest();
      boolean superUser = privilegeHdlr.userHasGlobalPriv(req, "106");

      StringBuilder sbQuery = new StringBuilder(
        "SELECT proj_catg_type_id, super_flag FROM pcattype WHERE ");
      sbQuery.append(SQLStatementUtil.getKeyORClause("proj_catg_type_id", projCatgTypeIds));
      try
      {
        PrmRowSet prm = ldbEngine.executeSelect(sbQuery.toString());
        if (prm == null || prm.size() != projCatgTypeIds.size())
          return false;
        else
          while (prm.next())
          {
            if ("Y".equalsIgnoreCase(prm.getString(2)) && superUser == false)
              return false;
          }
      }
      catch (Exception ex)
      {
        return false;
      }
    }
    // canUse is never changed, so reaching this line always means true.
    return canUse;
  }

  /**
   * Populate the group query using SpecialQueryHelper so that getObjects later
   * on works it's magic.
   * @param gsDef group spec definition
   * @throws PhoenixException
   */
  private void populateGroupQuery(GroupingConfig gsDef)
    throws PhoenixException
  {
    PRequest req = ldbEngine.getPTransaction().getRequest();
    PRequestOptions options = req.getRequestOptions();

    // The display field is used as a business object name here.
    BusinessObjectDef parentDef = BODefFactory.getBODef(gsDef.getDisplayField());

    GroupSpec[] groupSpecs = gsDef.getGroupSpecs();
    for (GroupSpec groupSpec : groupSpecs)
    {
      if (groupSpec.getToLevel() > 0)
      {
        // Both options must be numeric strings. Anything else throws, and the caller wraps it.
        int sessionId = Integer.parseInt((String) options.getOption(
          PRequestOptionItem.PM_USESSION_ID));
        int parentIdStart = Integer.parseInt(
          (String) options.getOption(PRequestOptionItem.GROUPING_CONTEXT_ID));

        String hierarchyIdFilter = (String)
          options.getOption(PRequestOptionItem.GROUPING_HIERARCHY_FILTER);

        String idField = groupSpec.getIdField();
        String displayNameField = groupSpec.getDisplayField();
        String externalDef = null;
        Object[] params = null;
        // Every branch fills params in the same order: session, starting parent id, table, id
        // column, name expression, hierarchy filter, to-level.
        if (ACTIVITY_CODE_PREFIXES.matcher(idField).matches())
        {
          String extTable = "actvcode";
          String orgFldName, sResultFldName;
          orgFldName = "actv_code_id";
          sResultFldName = "actv_code_name";

          params = new Object[]{sessionId, parentIdStart, extTable, orgFldName, sResultFldName,
            hierarchyIdFilter, groupSpec.getToLevel()};
        }
        else if (PROJCODE_PREFIXES.matcher(idField).matches())
        {
          String extTable = "pcatval";
          String orgFldName, sResultFldName;
          orgFldName = "proj_catg_id";
          sResultFldName = "proj_catg_name";

          params = new Object[]{sessionId, parentIdStart, extTable, orgFldName, sResultFldName,
            hierarchyIdFilter, groupSpec.getToLevel()};
        }
        else if ("wbsid".equalsIgnoreCase(idField)) //special case for WbsId
        {
          // If no join starts at this field the result is null, and line 532 then fails. The
          // caller rewraps that as a PhoenixException.
          JoinedObjectDef join = findJoinedObjectDef(parentDef.getJoinedObjectDef(),
            parentDef.getFieldId(idField));
          params = new Object[7];

          BusinessObjectDef boDef = BODefFactory.getBODef(join.getTargetBOName());
          externalDef = boDef.getTableName();

          String srcConcatField;
          int dbType = ldbEngine.getDBType();
          // Adding 1000000000 turns any value from 0 to 999999999 into exactly ten digits, so text
          // order of the sort key follows numeric order. For example, parent 42 and sequence 7
          // give 1000000042 followed by 1000000007.
          if (dbType == 0)
            srcConcatField = "'<'||chr(4)||'>'||(1000000000+parent_wbs_id)||(1000000000+seq_num)||chr(3)||";
          else
            srcConcatField = "'<'+char(4)+'>'+str(1000000000+parent_wbs_id)+str(1000000000+seq_num)+char(3)+";

          srcConcatField += stripTablePrefix(parentDef.getPhysicalFieldName(displayNameField));
          String targetId = boDef.getPhysicalFieldName(join.getTargetJoinFieldIds()[0]);
          targetId = stripTablePrefix(targetId);

          params[0] = sessionId;
          params[1] = parentIdStart;
          params[2] = externalDef;
          params[3] = targetId;
          params[4] = srcConcatField;
          params[5] = hierarchyIdFilter;
          params[6] = groupSpec.getToLevel();
        }
        else
        {

          JoinedObjectDef join = findJoinedObjectDef(parentDef.getJoinedObjectDef(),
            parentDef.getFieldId(idField));
          params = new Object[7];

          BusinessObjectDef boDef = BODefFactory.getBODef(join.getTargetBOName());
          externalDef = boDef.getTableName();
          String targetFieldName = boDef.getPhysicalFieldName(join.getTargetJoinFieldIds()[0]);
          targetFieldName = stripTablePrefix(targetFieldName);

          params[0] = sessionId;
          params[1] = parentIdStart;
          params[2] = externalDef;
          params[3] = targetFieldName;
          params[4] = stripTablePrefix(parentDef.getPhysicalFieldName(displayNameField));
          params[5] = hierarchyIdFilter;
          params[6] = groupSpec.getToLevel();
        }
        PRequest req1 = ldbEngine.getPTransaction().getRequest();
        SpecialQueryHelper.populateHQuery(req1, params);
        break; // only the first grouped level is populated
      }
    }
  }

  /**
   * Find the join whose first source join field is the given field.
   * @return the matching join, or null if there is none
   */
  private JoinedObjectDef findJoinedObjectDef(JoinedObjectDef[] joins, int sourceId)
  {
    for (JoinedObjectDef join : joins)
    {
      // Only the first source join field is compared, so a multi-field join is found by its
      // leading field.
      if (join.getSourceJoinFieldIds()[0] == sourceId)
        return join;
    }
    return null;
  }

  /**
   * Add the fields to sort by dynamically.
   * For the first grouped level, the hierarchy query joins for the group field
   * are added to the business object definition and the "OrderByValue" and
   * "OrderIds" fields are appended to the select list.
   * @param boDef
   * @param gsDef grouping spec defintion
   * @param selFieldList select field list
   * @return the updated list of fields  to select (could have appended OrderByValue and OrderIds)
   * @throws PhoenixException
   */
  private String addGroupOrderFields(DynamicBusinessObjectDef boDef, GroupingConfig gsDef,
                                     String selFieldList) throws PhoenixException
  {
    GroupSpec[] groupSpecs = gsDef.getGroupSpecs();
    for (GroupSpec groupSpec : groupSpecs)
    {
      if (groupSpec.getToLevel() > 0)
      {
        PRequestOptions options = ldbEngine.getPTransaction().getRequest().getRequestOptions();
        String sessionID = String.valueOf(Integer.parseInt(
          (String) options.getOption(PRequestOptionItem.PM_USESSION_ID)));
        String parentIdStart = String.valueOf(Integer.parseInt(
          (String) options.getOption(PRequestOptionItem.GROUPING_CONTEXT_ID)));
        String orderByField = HQueryDef.FLD_OrderByValue;
        String orderIdField = HQueryDef.FLD_OrderIds;
        String groupIdField = groupSpec.getIdField();
        // A field without a colon is treated as a plain field of the object. Underscore-form code
        // ids also take this path.
        if (groupIdField.indexOf(':') == -1)
          addHQueryFieldJoins(boDef, sessionID, parentIdStart, groupIdField);
        else if (ACTIVITY_CODE_PREFIXES.matcher(groupIdField).matches())
        {
          addActivityCodeFieldJoins(boDef, sessionID, parentIdStart, groupIdField);
        }
        else if (PROJCODE_PREFIXES.matcher(groupIdField).matches())
        {
          addProjectCodeFieldJoins(boDef, sessionID, parentIdStart, groupIdField);
        }
        // Both HQuery order fields are appended whenever a grouped level exists, even when no join
        // branch above applied. For example, "Name" becomes "Name,<order by>,<order ids>".
        selFieldList = selFieldList + ',' + orderByField + ',' + orderIdField;

        break; // don't go beyond one level
      }
    }
    return selFieldList;
  }

  /**
   * Add join fields for table involved in grouping
   * @throws PhoenixException on an unsupported database type
   */
  private void addActivityCodeFieldJoins(DynamicBusinessObjectDef boDef,
                                         String sessionID, String parentIdStart, String idField) throws PhoenixException
  {
    // master BO def
    HQueryDef qDef = HQueryDef.HQUERY_DEF;
    ActivityActivityCodeDef acDef = ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF;
    // get the activtype_id
    int pos = idField.indexOf(':');
    String activityCodeTypeID = idField.substring(pos + 1);
    String suffix = "XX";
    // Putting the code type id in the alias keeps joins for different code types apart. For
    // example, type 12 gets the HQuery table name followed by "12XX".
    String tableAlias = qDef.getTableName() + activityCodeTypeID + suffix;
    String qryId = tableAlias + '.' + stripTablePrefix(qDef.getPhysicalFieldName(0));
    String qryActvCodeId = tableAlias + '.'
      + stripTablePrefix(qDef.getPhysicalFieldName(1));
    String qryWbsId = tableAlias + '.' + stripTablePrefix(qDef.getPhysicalFieldName(4));
    String qryActvId = tableAlias + '.' + stripTablePrefix(qDef.getPhysicalFieldName(2));

    int dbType = ldbEngine.getDBType();
    StringBuilder joinClause = null;
    // Database type 0 puts the literal on the left of "*=". Type 1 uses plain equality with the
    // column on the left. Any other type throws before the definition is changed.
    if (dbType == 0)
    {
      joinClause = new StringBuilder(sessionID).append("*=").append(qryId).append(
        " AND ").append(parentIdStart).append("*=").append(qryActvCodeId);
    }
    else if (dbType == 1)
    {
      joinClause = new StringBuilder(qryId).append('=').append(sessionID).append(
        " AND ").append(qryActvCodeId).append('=').append(parentIdStart);
    }
    else throw new PhoenixException(
      "Invalid database type " + dbType + " in addActivityCodeFieldJoins");
    boDef.processCodeFieldInfo(activityCodeTypeID, null, qDef.
      getBOName(), acDef.getBOName(), 0,
      2,
      3,
      7,
      6, udfFieldNames, dbType, suffix,
      joinClause.toString());
    // The OrderIds field is bound to the WBS id column of this alias.
    String clause = ("=" + qryWbsId);
    String query_HQueryDefName;
    query_HQueryDefName = HQueryDef.FLD_OrderIds;
    boDef.addDynamicField(query_HQueryDefName, clause,
      4010, tableAlias);

    String idExpr = "=" + qryActvId;
    // Builds the dynamic id field name from the group field, so "ActivityCodeType:12" becomes
    // "ActivityCodeTypeId_12".
    String field = idField.substring(0, pos) + "Id_" +
      activityCodeTypeID;
    boDef.addDynamicField(field, idExpr,
      4006, tableAlias);
  }
}
