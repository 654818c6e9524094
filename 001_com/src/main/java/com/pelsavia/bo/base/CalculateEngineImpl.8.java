package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.QueryBuilder;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.bo.support.IdAccumulator;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.log.LogMgrRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class CalculateEngineImpl
    implements CalculateEngine
{
    /**
     * Length of "alias_", which is 6; used to strip the prefix in getTableSource.
     */
    static final int aliasPrefixLength = "alias_".length();
    
    /**
     * Anchored patterns match whole names only, so "uc12" matches but "uc12x" does not.
     */
    static final Pattern udfCodePattern = Pattern.compile("^uc[0-9]+$");
    static final Pattern udfValuePattern = Pattern.compile("^uv[0-9]+$");

    /**
     * Each of these names may end in an optional "XX".
     */
    private static final Pattern hqueryPattern = Pattern.compile("^hquery[0-9]+(XX)?$");
    private static final Pattern actvCodePattern = Pattern.compile("^actvcode[0-9]+(XX)?$");
    private static final Pattern taskActvPattern = Pattern.compile("^taskactv[0-9]+(XX)?$");
    private static final Pattern pcatValPattern = Pattern.compile("^pcatval[0-9]+(XX)?$");
    private static final Pattern projPcatPattern = Pattern.compile("^projpcat[0-9]+(XX)?$");
    private static final Pattern projWbsPattern = Pattern.compile("^projwbs[0-9]+(XX)?$");
    private static final Pattern taskPattern = Pattern.compile("^task[0-9]+(XX)?$");
    
    /** The LDB engine executing this request. */
    protected LDBEngine ldbEngine;

    private BusinessObjectDef boDef;

    /*
     * Contains names of tables referenced by the select fields.
     * The base table must be included.
     */
    private final Set<String> tableNames = new LinkedHashSet<>();

    /**
     * Conditions that are joined into the WHERE clause.
     */
    private final Set<String> udfFieldNames = new HashSet<>();

    /**
     * Collection of FieldDefs for the selected fields.
     */
    private final List<FieldDef> fieldDefs = new ArrayList<>();

    /* Extra fields needed for paging.
     * These will be added after the visible selected fields. */
    private StringBuilder extraSelectFields;

    /**
     * Prefix inserted before the selected field list.
     */
    private String distinctPrefix;

    /**
     * Counter for generated join alias numbers.
     */
    private int aliasCounter;

    /** The privilege handler. */
    protected PrivilegeHdlr privilegeHdlr =
        PrivilegeHdlrFactory.getPrivilegeHdlr();


    /**
     * Stores info about a joined code field
     */
    protected static class JoinedFieldInfo
    {
        protected String joinTable = null;
        protected String innerTable = null;
        protected String joinColumn = null;
        protected String joinCondition = null;
        protected String joinType = null;
    }

    /**
     * Add dynamic fields for the Activity and Activity Code BO and all
     * of its activity codes. Valid values for the activity code type ID
     * are stored in the provided {@link IdAccumulator}.
     *
     * @param boDef definition to which the dynamic fields are added
     * @param accumulator activity code type IDs and the fields requested for each
     */
    private void addActivityCodeFields(
        final DynamicBusinessObjectDef boDef,
        final IdAccumulator accumulator)
        throws PhoenixException
    {
        // A null or empty ID list adds nothing.
        final String[] ids = accumulator.ids();
        if (ids != null && ids.length > 0)
        {
            final List idList = Arrays.asList(ids);
            final List restrictedIds = new ArrayList();
            StringBuilder query = new StringBuilder();
            PRequest request =
                ldbEngine.getPTransaction().getRequest();
            // Without global privilege "106", only code types whose super_flag equals the NO value
            // are kept. With it, every requested ID is used as given, without a lookup.
            boolean userWithGlobalPriv = privilegeHdlr.userHasGlobalPriv(request, "106");
            if (!userWithGlobalPriv)
            {
                query.append("SELECT super_flag, actv_code_type_id FROM actvtype WHERE ");
                query.append(SQLStatementUtil.getKeyORClause("actv_code_type_id", idList));

                String superFlag;
                String codeTypeIdString;
                try
                {
                    PrmRowSet rs =
                        ldbEngine.executeSelect(query.toString());

                    while (rs.next())
                    {
                        superFlag = rs.getString(1);
                        codeTypeIdString = rs.getString(2);

                        // Only code types that are not flagged as super are kept
                        if ((superFlag.equals(YesNo.NO.toString())))
                        {
                             restrictedIds.add(codeTypeIdString);
                        }    
                    }
                }
                catch (Exception e)
                {
                    // A failed lookup aborts the call, with the query text in the message.
                    throw new PhoenixException(
                        "Exception loading Activity Codes: " + query, e);
                }                
            }
            else
            {
                restrictedIds.addAll(idList);
            }
            
            // Nothing is added when every requested code type was filtered out.
            if (restrictedIds.isEmpty())
            {
                return;
            }

            final ActivityActivityCodeDef activityActivityCodeDef =
                ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF;
            final ActivityCodeDef activityCodeDef =
                ActivityCodeDef.ACTIVITYCODE_DEF;
            final Set codeTypeBOName = new HashSet();

            codeTypeBOName.add(ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME);
            
            final String actvCodeBOName = activityCodeDef.getBOName();
            final int dbType = ldbEngine.getDBType();

            final String actvActvCodeBOName = activityActivityCodeDef.getBOName();
            
            for (final Iterator iter = restrictedIds.iterator(); iter.hasNext();)
            {
                final String codeId = (String) iter.next();
                
                // Code type field of this code type
                boDef.processCodeFieldInfo(codeId, codeTypeBOName,
                    actvCodeBOName, actvActvCodeBOName,
                    0, 0, 6, 7,
                    6, udfFieldNames, dbType, null, null);

                final Set fieldNames = accumulator.fieldsForId(codeId);
                boDef.processCodeFieldInfo(codeId, fieldNames,
                    actvCodeBOName, actvActvCodeBOName,
                    0, 0, 0, 7,
                    6, udfFieldNames, dbType, null, null);
            }
        }
    }

    /**
     * Add dynamic fields for project and project code BOs
     *
     * @param boDef definition to which the fields are added
     * @param accumulator project code type IDs and the fields requested for each
     */
    private void addProjectCodeFields(
        final DynamicBusinessObjectDef boDef,
        final IdAccumulator accumulator)
        throws PhoenixException
    {
        final String[] ids = accumulator.ids();
        if (ids != null && ids.length > 0)
        {
            final List idList = Arrays.asList(ids);
            final List<String> projectCodeTypeIds = new ArrayList<>();
            
            PRequest request =
                ldbEngine.getPTransaction().getRequest();
            
            // With global privilege "106", super code types are kept; without it, only types whose
            // super_flag is "N" in any case. IDs not found in pcattype are dropped either way.
            boolean userWithGlobalPriv = privilegeHdlr.userHasGlobalPriv(request, "106");
            StringBuilder query = new StringBuilder();
            query.append("SELECT proj_catg_type_id, super_flag FROM pcattype WHERE ");
            query.append(SQLStatementUtil.getKeyORClause("proj_catg_type_id", idList));
            try
            {
                PrmRowSet rs =
                    ldbEngine.executeSelect(query.toString());

                while (rs.next())
                {
                    String projectCodeTypeId = rs.getString(1);
                   
                    // Super code types are kept only with the global privilege
                    if ("N".equalsIgnoreCase(rs.getString(2)) 
                        || userWithGlobalPriv)
                    {
                      projectCodeTypeIds.add(projectCodeTypeId);
                    }
                }
            }
            catch (Exception e)
            {
                // A failed lookup is only logged. Fields are still added for the type IDs read
                // before the failure, which may be none.
                LogMgrRegistry.getLogger2(CalculateEngineImpl.class)
                .error("Failed to add project code definitions", e);
            }
            
            final ProjectProjectCodeDef projProjCodeDef =
                ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF;
            
            final ProjectCodeDef projCodeDef =
                ProjectCodeDef.PROJECTCODE_DEF;
            

            for (final Iterator iter = projectCodeTypeIds.iterator(); iter.hasNext();)
            {
                final String codeTypeId = (String) iter.next();
    
                final Set fieldNames = accumulator.fieldsForId(codeTypeId);
                for (final Iterator fieldIter = fieldNames.iterator() ; fieldIter.hasNext() ; )
                {
                    final String fieldName = (String) fieldIter.next();
                    final int fieldId;
                    // "ProjectCode" uses field ID 5; other names are looked up in the project code
                    // definition.
                    if ("ProjectCode".equals(fieldName))
                    {
                        fieldId = 5;
                    }
                    else
                    {
                        fieldId = ProjectCodeDef.PROJECTCODE_DEF.getFieldId(
                            fieldName);
                    }
                    // Each field gets its own set because each call carries that field's ID.
                    Set fieldNameSet = new HashSet();
                    fieldNameSet.add(fieldName);
                    boDef.processCodeFieldInfo(codeTypeId, fieldNameSet,
                        projCodeDef.getBOName(),
                        projProjCodeDef.getBOName(),
                        4, 0, fieldId, 2,
                        1,
                        udfFieldNames,
                        ldbEngine.getDBType(), null, null);
                }
            }
        }
    }


    /**
     * Parses the select fields string into the SELECT clause and appends the
     * FROM and WHERE clauses. The tables referenced by the select fields are
     * added to {@link #tableNames}, which determines the tables of the FROM
     * clause. When paging, extra fields are added after the selected fields.
     *
     * @param selectFields the input select fields
     * @param whereClause the WHERE clause for fetched records
     * @param pagingParam the paging specification
     * @param joinClause if not {@code null}, receives the FROM and WHERE clauses
     * @param parser parser to build the actual query
     * @return the SQL select query being built
     */
    private String buildSelectClause(String selectFields, String whereClause,
        PagingParam pagingParam, StringBuilder joinClause, QueryBuilder parser)
        throws PhoenixException
    {

        // If page size is set, we need to append extra fields to support
        // paging.
        int fetchSize =
            (pagingParam != null) ? pagingParam.getFetchSize() : 0;

        StringBuilder retBuf = new StringBuilder(40);
        
        Map fieldDefReplacements = new HashMap();
        // A null or empty field list is rejected before anything is added.
        if (selectFields == null || selectFields.length() == 0)
        {
            throw new PhoenixException(
                "LDBEngine.parseParams selFields must be specified.");
        }

        // Check to make sure we use the base table
        tableNames.add(this.getTableName());
        boolean countActivity = false;

        // Only this exact select list, in any case, is treated as a row count. It skips field
        // resolution and lets the FROM builder drop unused tables.
        if (selectFields.equalsIgnoreCase("count(*) thecount"))
        {
            retBuf.append("count(*) thecount");
            countActivity = true;
        }
        else
        {
            // Resolve the selected fields one at a time.
            String curSelField;
            StringTokenizer toker;

            curSelField = selectFields.trim();
            if (whereClause != null)
            {
                whereClause = whereClause.trim();
            }
            toker = new StringTokenizer(curSelField, ",");
            while (toker.hasMoreTokens())
            {
                // Any ':' in a field name is turned into '_' before the field is resolved.
                curSelField = resolveField(
                    toker.nextToken().replace(':', '_'), false, false, false);

                // For query type 2, a field of type 4002 given as "expression alias" is rewritten
                // through the cost expression and cast. The set() at the last index assumes the
                // FieldDef for this token was the last one added to fieldDefs.
                if ((parser != null) && (parser.getQueryDef().getQueryType() == 2))
                {
                    String[] tokens = curSelField.split(" ");

                    if ((tokens.length == 2) &&
                        getBODef().getFieldType(tokens[1]) == 4002)
                    {
                        int dbType = ldbEngine.getDBType();
                        tokens[0] = parser.buildCostExpression(tokens[0],
                            dbType);

                        curSelField = castNumberExpression(tokens[0], dbType) + " " +
                                      tokens[1];
                        int index = fieldDefs.size() - 1;
                        FieldDef fd = new FieldDef(tokens[1],
                            tokens[0], 4002);
                        fieldDefs.set(index, fd);
                        // Both the built expression and the cost expression of the alias map to
                        // the new FieldDef, so the paging clause can find it under either text.
                        fieldDefReplacements.put(tokens[0].trim(), fd);
                        fieldDefReplacements.put(parser.buildCostExpression(
                            tokens[1], ldbEngine.getDBType()).trim(), fd);
                    }
                }
                if (curSelField != null && curSelField.trim().length()>0)
                {
                    // A field whose text already occurs anywhere in the list is not appended
                    // again.
                    if (retBuf.indexOf(curSelField) == -1)
                    {
                        if (retBuf.length() > 0)
                        {
                            retBuf.append(',');
                        }
                        retBuf.append(curSelField);
                    }
                }
            }

            if (distinctPrefix != null)
            {
                // Inserted before "SELECT " is prepended, giving "SELECT <prefix><fields>".
                retBuf.insert(0, distinctPrefix);
            }
        }

        retBuf.insert(0, "SELECT ");
        
        // Paging columns go after the visible ones, so the visible columns keep their positions.
        // The filter is replaced by one that carries the paging conditions.
        if (fetchSize > 0)
        {
            whereClause = buildPagingClause(whereClause, pagingParam, fieldDefReplacements);
            if (this.extraSelectFields.length() > 0)
            {
                retBuf.append(',');
                retBuf.append(this.extraSelectFields.toString());
            }
        }

        // Called after the field loop because resolving the fields fills tableNames, which decides
        // the FROM list.
        String fromAndWhere = buildFromAndWhere(whereClause, countActivity);
        
        // The caller's buffer receives the same FROM and WHERE text as the returned query.
        if (joinClause != null)
        {
            joinClause.append(fromAndWhere);
        }
        retBuf.append(fromAndWhere);

        return retBuf.toString();
    }

    /**
     * Builds the FROM clause and the WHERE clause of an SQL query being
     * constructed. This method must be called AFTER the SELECT clause is built
     * because it makes use of the set of tables referenced by the selected
     * fields. The tables referenced are stored in {@link #tableNames}
     *
     * @param whereClause the filter of the query
     * @param bOnlySelectingCount whether only the row count is selected
     */
    private String buildFromAndWhere(String whereClause,
        boolean bOnlySelectingCount)
        throws PhoenixException
    {
        return buildFromAndWhereClause(whereClause, tableNames, udfFieldNames,
            bOnlySelectingCount);
    }

    /**
     * Build a FROM clause and WHERE clause for a given set of tables and
     *  filter.
     */
    public String buildFromAndWhereClause(String whereClause, Set<String> aTableNames,
        Set<String> fieldNames, boolean bOnlySelectingCount)
        throws PhoenixException
    {
        // Reset on every build, so join aliases are numbered from 1001 within one query.
        aliasCounter = 1000;
        String retBuf = null;
        final int dbType = ldbEngine.getDBType();

        switch (dbType)
        {
        case 1:
        case 2:
            retBuf = buildOracleFromAndWhere(whereClause, aTableNames, fieldNames, bOnlySelectingCount);
            break;
        default:
            retBuf = buildGenericFromAndWhere(whereClause, aTableNames, fieldNames, bOnlySelectingCount);
            break;
        }
        return retBuf;
    }

    /**
     * Build the FROM/WHERE clause with outer join escapes, used for
     * database types 1 and 2
     */
    private String buildOracleFromAndWhere(String whereClause, Set<String> aTableNames,
        Set<String> fieldNames, boolean bOnlySelectingCount)
        throws PhoenixException
    {
        String curBOFName;
        StringBuilder fromClause = new StringBuilder();
        StringBuilder whereBuf = new StringBuilder();
        final Set tblToBeRemoved = new HashSet();
        String curTable;
        Object joinClause;

        // Map fields to tables.
        if (whereClause != null && whereClause.length() > 0)
        {
            whereClause = mapLogicalToPhysical(whereClause, aTableNames);
        }

        Iterator aliasIter;

        // Sort the tables by the table name in the join clause;
        // tables without an outer join come first.
        List list = new ArrayList(aTableNames);
        // Tables whose join text contains the outer join marker '*' are sorted by the table named
        // before the first '.', so all outer joins that start from the same table come together.
        // The loop below opens one {oj ...} block per such table and depends on this grouping.
        // Tables without a '*' join compare as smaller.
        Collections.sort(list, new Comparator<String>(){

            @Override
            public int compare(String org1, String org2)
            {
                String o1 = CalculateEngineImpl.this.getJoin(org1);
                String o2 = CalculateEngineImpl.this.getJoin(org2);
                String temp1 = "";
                String temp2 = "";
                if (o1 != null)
                {
                    int index = o1.indexOf('*');
                    if (index >= 0)
                    {
                        int index2 = o1.indexOf('.');
                        temp1 = o1.substring(0, index2);
                    }
                }
                if (o2 != null)
                {
                    int index = o2.indexOf('*');
                    if (index >= 0)
                    {
                        int index2 = o2.indexOf('.');
                        temp2 = o2.substring(0, index2);
                    }
                }
                if (temp1 == null || temp1.length() == 0)
                {
                    return -1;
                }
                if (temp2 == null || temp2.length() == 0)
                {
                    return 1;
                }
                return  temp1.compareTo(temp2);
            }
        });
        
        // Outer joins are written as {oj table LEFT|RIGHT OUTER JOIN other ON condition},
        // prebuilt joins as (...)
        StringBuilder leftClause = new StringBuilder();
        String tableWithStar = null;
        Set plainTable = new HashSet();
        boolean containplainTable = false;
        // Holds the closing bracket of the block opened last: '}' for an {oj ...} block and ')'
        // for a prebuilt join. The next block, or the end of the list, closes it with the matching
        // character. It is an int, so it must be cast to char when appended; appending the int
        // would write its numeric value.
        int rightBrac = '}';
        for (Iterator iter = list.iterator(); iter.hasNext();)
        {
            curTable = (String) iter.next();

            if (curTable.equalsIgnoreCase(getTableName()))
            {
                continue;
            }
            String tableName = getTableSource(curTable);
            joinClause = getJoin(curTable);
            if (joinClause != null)
            {
                int indexStar = ((String)joinClause).indexOf('*');
                if (indexStar >= 0)
                {
                    //need to retrieve the connector
                    String table = ((String)joinClause).substring(0, ((String)joinClause).indexOf('.'));
                    if (table.equalsIgnoreCase(getTableName()))
                    {
                        // An outer join that starts from the base table names it inside the {oj
                        // ...} block, so the base table is not listed again as a separate FROM
                        // entry below.
                        containplainTable = true;
                    }
                    if (tableWithStar == null || !table.equalsIgnoreCase(tableWithStar))
                    {
                        if (leftClause.length() == 0)
                        {
                            leftClause.append("{oj ");
                        }
                        else
                        {
                            leftClause.append((char)rightBrac).append(',').append("{oj ");
                        }
                        leftClause.append(table);
                        tableWithStar = table;
                    }
                    int indexEqual = ((String)joinClause).indexOf('=');
                    // Where '*' sits relative to '=' sets the direction. In "task.wbs_id* =
                    // projwbs1.wbs_id", '*' is at index 11 and '=' at 13, so the join becomes LEFT
                    // OUTER JOIN.
                    if (indexStar < indexEqual)
                    {
                        leftClause.append(" LEFT");
                    }
                    else
                    {
                        leftClause.append(" RIGHT");
                    }
                    leftClause.append(" OUTER JOIN ").append(tableName).append(" ON ");
                    String tmpJoinClause = (String)joinClause;
                    // The '*' markers are removed so the condition can stand inside ON.
                    tmpJoinClause = StrUtil.searchAndReplace(tmpJoinClause, "*", "", Locale.ENGLISH, false, true);
                    leftClause.append(tmpJoinClause);
                    rightBrac = '}';
                }
            }
        }
        
        for (Iterator iter = aTableNames.iterator(); iter.hasNext();)
        {
            curTable = (String) iter.next();
            if (curTable.equalsIgnoreCase(getTableName()))
            {
                continue;
            }
            String tableName = getTableSource(curTable);
            joinClause = getJoin(curTable);
            if (joinClause != null)
            {
                // Join text that is already a LEFT OUTER JOIN expression is wrapped in parentheses
                // and chained after any {oj ...} blocks. The bracket to close then becomes ')'.
                if (((String)joinClause).indexOf("LEFT OUTER JOIN") >= 0)
                {
                    if (leftClause.length() == 0)
                    {
                        leftClause.append('(');
                    }
                    else
                    {
                        leftClause.append((char)rightBrac).append(',').append('(');
                    }
                    leftClause.append((String)joinClause);
                    rightBrac = ')';
                }
            }
            else
            {
                // Tables without a join, other than UDF code and hquery tables,
                // are listed as plain tables
                if (!udfCodePattern.matcher(curTable).matches()
                        && !hqueryPattern.matcher(curTable).matches())
                {
                    plainTable.add(tableName);
                }
            }
        }
        
        for (String table : aTableNames)
        {
            if (table.compareToIgnoreCase(getTableName()) == 0)
            {
                continue;
            }
            String tableName = getTableSource(table);
            joinClause = getJoin(table);
            if (joinClause != null)
            {
                int indexStar = ((String)joinClause).indexOf('*');
                int indexOuter = ((String)joinClause).indexOf("LEFT OUTER JOIN");
                if (indexStar == -1 && indexOuter == -1)
                {
                    // When only counting, an excluded table that the filter does not use is left
                    // out. Its join condition is recorded so the WHERE loop skips it too.
                    if (bOnlySelectingCount && isTableExcluded(table)
                            && !isFieldReferenced(table, whereClause))
                    {
                        //skip adding this table
                        tblToBeRemoved.add(joinClause);
                    }
                    else
                    {
                        // A plainly joined table that already appears inside an outer join block
                        // is not listed again in FROM. Its join condition is still added to the
                        // WHERE terms.
                        boolean addedToLeftClause = isJoinedTableReference(tableName, leftClause.toString());
                       
                        if (!addedToLeftClause)
                        {
                            if (fromClause.length() > 0)
                            {
                               fromClause.append(',');
                            }
                            fromClause.append(tableName);
                        }
                        // fieldNames is the caller's set and is changed here. Each kept join
                        // condition is added to it and later written as a WHERE term.
                        fieldNames.add((String) joinClause);
                    }
                }
            }
        }
        if (!containplainTable)
        {
            if (fromClause.length() > 0)
            {
                fromClause.append(',');
            }
            //no join values involved at this level, adding baseTable
            fromClause.append(getTableName());
        }

        if (leftClause.length() > 0)
        {
            leftClause.append((char)rightBrac);
            if (fromClause.length() > 0)
            {
               fromClause.append(',');
            }
            fromClause.append(leftClause.toString());
        }

        // Plain tables come last, and their order follows a HashSet, so it is not fixed.
        if (plainTable.size() > 0)
        {
            Object[] ref = plainTable.toArray();
            for (int i = 0; i < ref.length; i ++)
            {
                if (fromClause.length() > 0)
                {
                    fromClause.append(',');
                }
                fromClause.append((String) ref[i]);
            }
        }

        // append the builtins filters
        curBOFName = boDef.getBOFilter();

        // Lowered with the English locale so the prefix checks do not depend on the default
        // locale.
        String lowerWc = (whereClause == null || whereClause.length() == 0) ? null : whereClause.toLowerCase(Locale.ENGLISH);

        if (curBOFName != null)
        {
            whereBuf.append("(").append(curBOFName).append(")");
        }

        for (aliasIter = fieldNames.iterator(); aliasIter.hasNext(); )
        {
            curTable = (String) aliasIter.next();

            if (tblToBeRemoved.contains(curTable))
            {
                continue;
            }
            if (whereBuf.length() > 0)
            {
                whereBuf.append(" AND ");
            }

            whereBuf.append(curTable);
        }

        if (whereClause != null && whereClause.length() > 0)
        {
            // A filter that starts with ORDER or GROUP is appended after a space instead of AND,
            // so it follows the conditions rather than joining them.
            if (whereBuf.length() > 0
                    && !lowerWc.startsWith("order ")
                    && !lowerWc.startsWith("group "))
            {
                whereBuf.append(" AND ");
            }
            else
            {
                whereBuf.append(' ');
            }

            whereBuf.append(whereClause);
        }

        StringBuilder sb = new StringBuilder();
        sb.append(" FROM ");
        sb.append(fromClause.toString());

        if (whereBuf.length() > 0)
        {
            String lowerWhere = whereBuf.toString().toLowerCase(Locale.ENGLISH);
            // With no conditions and a filter that is only an ORDER or GROUP clause, whereBuf
            // starts with " order " or " group " and the WHERE keyword is left out. For example,
            // "order by task_name" alone yields " FROM <tables> order by task_name".
            if (lowerWhere.startsWith(" order ") || lowerWhere.startsWith(" group "))
            {
              sb.append(' ');
            }
            else
            {
                sb.append(" WHERE ");
            }
            sb.append(whereBuf.toString());
        }

        return sb.toString();
    }

    /**
     * Turns a logical table name into its FROM entry, "table alias". For example, "alias_task"
     * gives "task alias_task", "uv3" gives "udfvalue uv3", and "actvcode12XX" gives "actvcode
     * actvcode12XX". Names that match no rule, such as the base table, are used as they are.
     */
    private String getTableSource(String curTable)
    {
        String tableName = curTable;
        if (curTable.equalsIgnoreCase("blalias_task"))
        {
            // This source contains a '?' parameter, so the statement that uses it needs a proj_id
            // value bound.
            tableName = "(SELECT * FROM task WHERE proj_id=?) blalias_task";
        }
        else if (curTable.startsWith("alias_"))
        {
            String tmp = curTable.substring(aliasPrefixLength);
            tableName = tmp + " " + curTable;
        }
        else if (udfValuePattern.matcher(curTable).matches()) // udf TableName
        {
            tableName = "udfvalue" +" "+ curTable;
        }
        else if (udfCodePattern.matcher(curTable).matches()) // udf TableName
        {
            tableName = "udfcode" +" "+ curTable;
        }
        else if (actvCodePattern.matcher(curTable).matches()) // activity code BO
        {
            tableName = "actvcode "+ curTable;
        }
        else if (hqueryPattern.matcher(curTable).matches()) // hqueryTable BO
        {
            tableName = "hquery "+ curTable;
        }
        else if (taskActvPattern.matcher(curTable).matches()) // taskactv BO
        {
            tableName = "taskactv "+ curTable;
        }
        else if (taskPattern.matcher(curTable).matches()) // task BO
        {
            tableName = "task "+ curTable;
        }
        else if (pcatValPattern.matcher(curTable).matches())
        {
            tableName = "pcatval "+ curTable;
        } 
        else if (projPcatPattern.matcher(curTable).matches())
        {
            tableName = "projpcat "+ curTable;
        } 
        else if (projWbsPattern.matcher(curTable).matches())
        {
            tableName = "projwbs "+ curTable;
        } 
        return tableName;
    }
    
    /**
     * Build the FROM/WHERE clause of the generic driver
     */
    private String buildGenericFromAndWhere(String whereClause, Set<String> aTableNames,
        Set<String> fieldNames, boolean bOnlySelectingCount)
        throws PhoenixException
    {
        StringBuilder fromClause = new StringBuilder();
        StringBuilder fromClauseBuffer = new StringBuilder();
        StringBuilder whereBuf = new StringBuilder();
        final Set tblToBeRemoved = new HashSet();

        String curBOFName;
        String curTable;
        Object joinClause;

        if (whereClause != null && whereClause.length() > 0)
        {
            whereClause = mapLogicalToPhysical(whereClause, aTableNames);
        }

        for (Iterator iter = aTableNames.iterator(); iter.hasNext(); )
        {
            curTable = (String) iter.next();
            
            String tableName = getTableSource(curTable);
            boolean addToFromClause = true;
            joinClause = getJoin(curTable);

            // When only counting rows, leave out joined tables that are outer
            // joined or excluded, and tables without a join, unless the
            // filter references them
            if (bOnlySelectingCount && !curTable.equalsIgnoreCase(getTableName()))
            {
                // When only counting, a non-base table is left out if it is outer joined or
                // excluded and the filter does not reference it; its join condition is then also
                // dropped from WHERE. A table with no join text is left out unless the filter
                // references it.
                if ((joinClause != null && ((String)joinClause).indexOf('*') >= 0)
                        || isTableExcluded(curTable))
                {
                    if (!isFieldReferenced(curTable, whereClause))
                    {
                        addToFromClause = false;
                        tblToBeRemoved.add(joinClause);
                    }
                }
                else if (joinClause == null && !isFieldReferenced(curTable, whereClause))
                {
                    addToFromClause = false;
                }
            }

            if (addToFromClause)
            {
                if (fromClauseBuffer.length() > 0)
                {
                    fromClauseBuffer.append(',');
                }
                fromClauseBuffer.append(tableName);

                // The base table's own join text is never added to the WHERE terms.
                if (joinClause != null && !curTable.equalsIgnoreCase(getTableName()))
                {
                    fieldNames.add((String) joinClause);
                }
            }
        }

        // append the business object filter for the BO.
        curBOFName = boDef.getBOFilter();

        String lowerWc = (whereClause == null || whereClause.length() == 0) ? null : whereClause.toLowerCase(Locale.ENGLISH);

        if (curBOFName != null)
        {
            whereBuf.append("(").append(curBOFName).append(")");
        }
        
        for (Iterator aliasIter = fieldNames.iterator(); aliasIter.hasNext(); )
        {
            curTable = (String) aliasIter.next();

            if (tblToBeRemoved.contains(curTable))
            {
                continue;
            }

            if (whereBuf.length() > 0)
            {
                whereBuf.append(" AND ");
            }

            whereBuf.append(curTable);
        }

        if (whereClause != null && whereClause.length() > 0)
        {
            // Unlike the builder for types 1 and 2, a filter that already starts with AND is not
            // given another one.
            if (whereBuf.length() > 0
                    && !lowerWc.startsWith("order ")
                    && !lowerWc.startsWith("group ")
                    && !lowerWc.startsWith("and "))
            {
                whereBuf.append(" AND ");
            }
            else
            {
                whereBuf.append(' ');
            }

            whereBuf.append(whereClause);
        }

        fromClause.append(" FROM ");
        fromClause.append(fromClauseBuffer.toString());

        if (whereBuf.length() > 0)
        {
            if (!whereBuf.toString().toLowerCase().startsWith(" order ")
                    && !whereBuf.toString().toLowerCase().startsWith(" group "))
            {
                fromClause.append(" WHERE ");
            }
            else
            {
                fromClause.append(' ');
            }
            fromClause.append(whereBuf.toString());
        }
        return fromClause.toString();
    }

    /**
     * Creates the join information for a project code type column joined
     * to the base table.
     *
     * @param curCodeTypeId the project code type ID
     */
    private JoinedFieldInfo createJoinedFieldInfo(final String curCodeTypeId)
    {
        JoinedFieldInfo joinedFieldInfo = null;

        // Incremented before use, so after the reset to 1000 the first alias is pc1001.
        aliasCounter++;

        String curAlias = "pc"+aliasCounter;

        joinedFieldInfo = new JoinedFieldInfo();
        // joinType holds the code column of the new alias, such as "pc1001.proj_catg_id".
        joinedFieldInfo.joinType = curAlias + ".proj_catg_id";

        switch (ldbEngine.getDBType())
        {
            // The outer join is written with (+) markers on the projpcat side and restricted to
            // the given code type.
            case 0:
                joinedFieldInfo.joinColumn = "projpcat " + curAlias;
                joinedFieldInfo.joinCondition = "(" + curAlias +
                    ".proj_id(+) = " + this.getTableName() + ".proj_id" +
                    " AND " + curAlias +
                    ".proj_catg_type_id(+) = " + curCodeTypeId + ")";
                break;
            case 1:
            {
                // the base table is joined again under its own alias, and
                // the code assignments are left outer joined to it
                String joinTable = "ija" + aliasCounter;
                String myColumn = "proj_id";
                if ("projwbs".equalsIgnoreCase(this.getTableName())) {
                    myColumn = "wbs_id";
                }
                String condition =  "(" + joinTable + "." + myColumn +
                    " = " + this.getTableName() + "." + myColumn + ")"; 
                
                joinedFieldInfo.joinColumn = "(" + this.getTableName()
                    + " " + joinTable + " LEFT OUTER JOIN projpcat " + curAlias + " ON ("
                    + joinTable + ".proj_id = " + curAlias + ".proj_id AND "
                    + curAlias + ".proj_catg_type_id = " + curCodeTypeId + "))";
                joinedFieldInfo.joinCondition = condition;
                break;
            }
            // Other database types get only joinType; joinColumn and joinCondition stay null.
            default:
                break;
        }

        return joinedFieldInfo;
    }
}
