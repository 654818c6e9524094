package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.QueryBuilder;
import com.pelsavia.bo.common.GroupInfo;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.support.IdAccumulator;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * @hidden
 */

public class CalculateEngineImpl implements CalculateEngine 
{

    /**
     * Holds the comma-joined group field names with their values in the same order.
     * buildGroupValue changes the value list in place.
     */
    static class GroupedFieldWithValues
    {
        String groupField;
        List<String> groupValue;

        public GroupedFieldWithValues(String gpField, List<String> gpValue)
        {
            this.groupField = gpField;
            this.groupValue = gpValue;
        }

        public String getGroupField()
        {
            return groupField;
        }

        public void setGroupField(String groupField)
        {
            this.groupField = groupField;
        }

        public List<String> getGroupValue()
        {
            return groupValue;
        }

        public void setGroupValue(List<String> groupValue)
        {
            this.groupValue = groupValue;
        }
    }

    /**
     * Index of the space after SELECT: 7 - 1 = 6. The DISTINCT variant below is 16 - 1 = 15.
     */
    static final int selectKeywordEnd = "SELECT ".length() - 1;
    public static final String STR_LEFT_OUTER_JOIN = "LEFT OUTER JOIN";
    public static final String STR_ON = "ON";
    static final int distinctKeywordLength = "DISTINCT ".length();
    static final int selectDistinctKeywordEnd = "SELECT DISTINCT ".length() - 1;
    static final int aliasPrefixLength = "alias_".length();
    static final Pattern udfCodePattern = Pattern.compile("^uc[0-9]+$");
    static final Pattern udfValuePattern = Pattern.compile("^uv[0-9]+$");
    private final static Pattern hqueryPattern = Pattern.compile("^hquery[0-9]+(XX)?$");
    private final static Pattern actvCodePattern = Pattern.compile("^actvcode[0-9]+(XX)?$");
    private final static Pattern taskActvPattern = Pattern.compile("^taskactv[0-9]+(XX)?$");
    private final static Pattern pcatValPattern = Pattern.compile("^pcatval[0-9]+(XX)?$");
    private final static Pattern projPcatPattern = Pattern.compile("^projpcat[0-9]+(XX)?$");
    private final static Pattern projWbsPattern = Pattern.compile("^projwbs[0-9]+(XX)?$");
    private final static Pattern taskPattern = Pattern.compile("^task[0-9]+(XX)?$");
    private final static Pattern ACTIVITY_CODE_PREFIXES = Pattern.compile("\\b((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?[:_][0-9]+");
    public final static Pattern PROJCODE_PREFIXES = Pattern.compile("\\b(ProjectCode)(Id)?[:_][0-9]+");
    /**
     * This pattern needs a colon. udfPattern below also accepts an underscore, e.g. UDF_12.
     */
    static final Pattern udfColonPattern = Pattern.compile("\\b((UDF)|(UDFTypeId)|(CODENAME)|(CODEDESC)):[0-9]+");
    static final Pattern udfPattern = Pattern.compile("\\b((UDF)|(UDFTypeId)|(CODENAME)|(CODEDESC))[:_][0-9]+");
    private static Boolean rollupLoadAll;

    static final Class<?>[] rollupRowSetArgTypes = new Class[] {PrmRowSet.class, Map.class};

    private final Pattern SELECT_PATTERN = Pattern.compile("select", Pattern.CASE_INSENSITIVE);
    private final Pattern FROM_PATTERN = Pattern.compile("from", Pattern.CASE_INSENSITIVE);
    private final Pattern WHERE_PATTERN = Pattern.compile("where", Pattern.CASE_INSENSITIVE);

    /**
     * LDBEngine instance.
     */
    protected LDBEngine ldbEngine;

    /**
     * BO definition to query against.
     */
    private BusinessObjectDef boDef;

    /**
     * Spread parameters.
     */
    protected SpreadParam spreadParam;

    /**
     * Set of table names.
     */
    private final Set<String> tableNames = new LinkedHashSet<String>();

    /**
     * Set of UDF field names.
     */
    private final Set<String> udfFieldNames = new HashSet<String>();

    /**
     * List of field definition instances.
     */
    private final List<FieldDef> fieldDefs = new ArrayList<FieldDef>();

    /**
     * List of field aliases (used by fieldDefs list).
     */
    private final List<String> fieldAliases = new ArrayList<String>();

    /**
     * Set of field aliases (used by fieldDefs list).  This is maintained in a
     * separate set for quick alias existence checking.
     */
    private final Set<String> aliasNames = new HashSet<String>();

    /**
     * The set of declared calculated fields
     */
    protected Set<FieldDef> calculatedFields = new LinkedHashSet<FieldDef>();

    /**
     * List of field names.
     */
    private List<String> fieldNameList = null;

    /**
     * List of physical names to order by.
     */
    private List<String> orderByPhysicalNames;

    /**
     * List of sort directions, used in pair with orderByPhysicalNames
     */
    private List<String> orderByDirections;

    /**
     * Buffer for extra select fields.
     */
    private  StringBuilder extraSelectFields;

    /**
     * Buffer for where clause fields.
     */
    private  StringBuilder whereBuffer;

    /**
     * Distinct prefix for select statements.
     */
    private  String distinctPrefix;

    /**
     * FROM clause.
     */
    private  String fromClause;

    /**
     * Physical user filter.
     */
    private  String physicalUserFilter;

    /**
     * Set of calculated field names.
     */
    private Set<String> calcFieldNames;

    /**
     * List of  binding variables.
     */
    private PrmBindParam[] bindParams;

    /**
     * Numbering of table aliases within sql.
     */
    private int aliasCounter;

    /**
     * Hierarchical filter clause.
     */
    private String hierarchyFilter;

    /**
     * GROUP BY SQL pieces.
     */
    private String groupSql;

    /**
     * Map of UDF calculation data
     */
    protected Map<String, UDFCalculations.UDFTypeCalcInfo> udfCalcInfos = new HashMap<String, UDFCalculations.UDFTypeCalcInfo>();

    /**
     * Set of UDF-dependent fields.
     */
    private final Set<String> dependentUDFFields = new HashSet<String>();

    /**
     * Keep a set of names of all calculation field calls
     * (as opposed to explicit BO fields).
     */
    private final Set<String> calcFieldSet = new HashSet<String>();

    //
    // The following members support rollup operations.
    //

    /**
     * The rollup cache instance.  This is used to cache rollup
     * row sets.
     */
    private RollupRowSetCache rollupCache = null;

    /**
     * A flag indicate whether calendars had been cached. We only process it once.
     */
    protected boolean calendarsCached = false;

    /**
     * The flag to indicate rollup operation in progress.
     */
    protected boolean inRollup = false;
    /**
     * The PrivilegeHdlr instance.
     */
    protected PrivilegeHdlr privilegeHdlr =
        PrivilegeHdlrFactory.getPrivilegeHdlr();



    /**
     * Constructor.
     *
     * @param  ldbEngine     the LDBEngine instance to use
     * @param  rollupLoadAll indicates whether the rollup engine uses
     *                       the "load everything at once" algorithm
     */
    protected CalculateEngineImpl(LDBEngine ldbEngine, boolean rollupLoadAll)
    {
        this.ldbEngine = ldbEngine;
        // rollupLoadAll is static, so each such constructor overrides the value for every instance
        // and stops getRollupLoadall from reading the setting.
        CalculateEngineImpl.rollupLoadAll = rollupLoadAll;
    }

    /**
     * Constructor.
     *
     * @param  ldbEngine     the LDBEngine instance to use
     * @param  boDef         the BO definition instance to use
     * @param  rollupLoadAll indicates whether the rollup engine uses
     *                       the "load everything at once" algorithm
     */
    protected CalculateEngineImpl(LDBEngine ldbEngine,
                                  BusinessObjectDef boDef,
                                  boolean rollupLoadAll)
    {
        this.ldbEngine = ldbEngine;
        CalculateEngineImpl.rollupLoadAll = rollupLoadAll;
        this.boDef = boDef;

        // The definition is wrapped so that UDF or calendar fields can be added to it per
        // instance.
        if ((boDef.getCanHaveUDF() || boDef.getRequiresCalendar() ))
        {
            this.boDef =
                new DynamicBusinessObjectDef(boDef);
        }
    }

    /**
     * Constructor.
     *
     * @param  ldbEngine  the LDBEngine instance to use
     */
    protected CalculateEngineImpl(LDBEngine ldbEngine)
    {
        this.ldbEngine = ldbEngine;
    }

    /**
     * Constructor.
     *
     * @param  ldbEngine  the LDBEngine instance to use
     * @param  boDef      the BO definition instance to use
     */
    protected CalculateEngineImpl(LDBEngine ldbEngine,
                                  BusinessObjectDef boDef)
    {
        this.ldbEngine = ldbEngine;
        this.boDef = boDef;

        if (boDef.getCanHaveUDF() || boDef.getRequiresCalendar())
        {
            this.boDef = new DynamicBusinessObjectDef(boDef);
        }
    }

    /**
     * Dispatch to appropriate calculated field method.
     * This is default implementation that is overriden by derived classes.
     *
     * @param  field    the literal field name to be dispatched
     * @param  prs      the PrmRowSet that will provide parameters to
     *                  the operation
     * @param  colMap   map of column numbers (String/Integer pairs)
     *                  for this row
     * @exception IOException if a problem occurs while performing I/O
     *                        operations
     * @exception SQLException if a problem occurs while accessing
     *                         database
     * @exception PhoenixException if a problem occurs
     */
    @Override
    public void dispatch(String field, PrmRowSet prs,
                         Map<String, Integer> colMap)
        throws IOException, PhoenixException, SQLException
    {
        // Any calculated field reaching this base class fails. Subclasses must override dispatch
        // for each field they declare.
        throw new PhoenixException(
               "Derived class must implement dispatch method to support " +
               "calculated field: " + field);
    }

    /**
     * Returns inRollup flag status.
     *
     * @return  inRollup flag status
     */
    protected boolean isInRollup()
    {
        return inRollup;
    }

    /**
     * Sets the inRollup flag.
     *
     * @param  inRollup      value to set for in rollup flag
     */
    public void setInRollup(boolean inRollup)
    {
        this.inRollup = inRollup;
    }

    /**
     * Caches the calendars referenced by the row set, once per instance.
     */
    protected void loadCalendarsOnce(PTransaction trans, PrmRowSet prs, int calendarIdCol)
        throws PrmRowSetException, PhoenixException
    {
        if (!calendarsCached)
        {
            Set<Integer> calIds = new TreeSet<Integer>();
            // The row set is scanned once and then rewound, so the caller still reads from the
            // first row.
            prs.beforeFirst();
            while(prs.next())
            {
                int calendarId = prs.getInt(calendarIdCol);
                // Null and non-positive calendar ids are skipped, and the TreeSet drops
                // duplicates.
                if (!prs.wasNull() && calendarId > 0)
                {
                    calIds.add(calendarId);
                }
            }
            prs.beforeFirst();
            GlobalCache cache = trans.getGlobalCache();
            //load all calendars that will be use later
            cache.cacheCalendars(trans, calIds);
            // The flag is set only after caching succeeds, so a failed load is tried again on the
            // next call.
            calendarsCached = true;
        }
    }

    /**
     * Returns rollupLoadall config property.
     *
     * @return  rollupLoadAll config property
     */
    public static boolean getRollupLoadall()
    {
        // The setting is read only while no constructor has supplied the flag. It defaults to
        // false.
        if (rollupLoadAll == null)
        {
            rollupLoadAll =
                SystemFacadeFactory.getSystemFacade().getBooleanSetting(
                "Performance.RollupLoadall", false);
        }
        return rollupLoadAll;
    }
    /**
     * Iterate over fieldDefs for boDef and determine joined tables for each.
     *
     * @param  boDef      the BO definition instance to use
     */
    protected static void initFieldDefs(BusinessObjectDef boDef)
    {
        FieldDef[] fieldDefs = boDef.getFieldDef();

        for (FieldDef f : fieldDefs)
        {
            computeJoinedTables(boDef, f);
        }
    }
    /**
     * @hidden
     *
     * Performs grouped row totals operation for the different groups provided.
     *
     * @param   groupingConfig  grouping configuration
     * @param   groups          group information for each grouping level
     * @return  an array of the non-null PrmRowSet instances resulting from
     *          the grouping operation
     * @exception PhoenixException if phoenix error conditions occur
     * @exception SQLException if database error conditions occur
     * @exception IOException if I/O error conditions occur
     */
    @Override
    public PrmRowSet[] getGroupedRowTotals(GroupingConfig groupingConfig, GroupInfo[] groups)
        throws PhoenixException, SQLException, IOException
    {

        PrmRowSet[] results = null;

        QueryBuilder queryBuilder = new QueryBuilder(groupingConfig);
        String idField = groupingConfig.getIdField();
        String selectFields  = queryBuilder.buildSelectFields();

        results = new PrmRowSet[groups.length];

        // The instance keeps field, alias and table state between calls. It is reset here so that
        // a second call does not reuse the previous query's joins and aliases.
        this.fieldDefs.clear();
        this.fieldAliases.clear();
        this.aliasNames.clear();
        this.calculatedFields.clear();
        this.tableNames.clear();
        this.udfFieldNames.clear();

        // this needs to be zeroed for each call
        this.aliasCounter = 0;

        // This cast requires getBODef() to be a DynamicBusinessObjectDef. The boDef constructors
        // wrap the definition only when it can have UDFs or requires a calendar.
        DynamicBusinessObjectDef dynBoDef = (DynamicBusinessObjectDef)getBODef();
        
        // First, deal with UDFs if applicable:
        if (getBODef().getCanHaveUDF())
        {
            // Add the UDFs referenced by the fields and groupings to the BO definition
            ldbEngine.addUDFsToBODef(dynBoDef, findIdsInFieldsAndGroups(selectFields, groups, (String)idField), udfFieldNames, 1);
            idField = IdAccumulator.replaceFieldNames(idField, udfColonPattern);

            // For Activities and WBS's, add the referenced activity code and project code fields
            if (getTableName().equals(ActivityDef.ACTIVITY_DEF.getTableName()))
            {
                addActivityCodeFields(dynBoDef,
                                      findIdsWithPattern(selectFields, (String)idField, ACTIVITY_CODE_PREFIXES));

                idField = IdAccumulator.replaceFieldNames(idField, ACTIVITY_CODE_PREFIXES);
            }
            else if (getTableName().equals(ProjwbsDef.PROJWBS_DEF.getTableName()))
            {
                addProjectCodeFields(dynBoDef, findIdsWithPattern(selectFields, (String)idField, PROJCODE_PREFIXES));
                idField = IdAccumulator.replaceFieldNames(idField, PROJCODE_PREFIXES);
            }
        }


        boolean connection_leased = false;

        try
        {
            // MMDB sources lease a different connection. The finally block releases only what was
            // actually leased.
            if("MMDB".equals(dynBoDef.getSourceDB()))
                connection_leased = ldbEngine.leaseMMConnection();
            else
                connection_leased = ldbEngine.leaseConnection(true);

            // Add the base table name (this is always needed)...
            this.tableNames.add(getTableName());

            StringTokenizer st = new StringTokenizer(selectFields, ",");
            while (st.hasMoreTokens())
            {
                String fieldStr = (String)st.nextToken();
                String testField = fieldStr;
                // strip off object names if there...
                int offset;
                if ((offset = fieldStr.indexOf('.')) != -1)
                    testField = fieldStr.substring(offset + 1);
                // Names containing ':' or '_' go straight to resolveField. Other names must exist
                // in the BO definition, and only the part after the first dot is looked up.
                if ((fieldStr.indexOf(':') != -1) || (fieldStr.indexOf('_') != -1))
                    resolveField(fieldStr, false, false, true);
                else
                {
                    FieldDef fdef = findField(testField.trim());
                    if (fdef == null)
                        throw new PhoenixException(
                            "Couldn't find field \"" + testField.trim() +
                            "\" in object \"" + getBODef().getBOName() + "\"");
                    resolveField(testField.trim(), false, false, true);
                }
            }

            boolean portfolioReportFlag = false;
            Map<String, String> codeDisplayMap = null;

            PRequestOptions pRequestOptions = ldbEngine.getPTransaction().getRequest().getRequestOptions();
            String chartFlag = pRequestOptions == null ? null : (String) pRequestOptions.getOption(PRequestOptionItem.PORTFOLIO_CHART_ROLLUP);
            // The flag is set only when the request option equals "True" ignoring case. With no
            // request options it stays false.
            portfolioReportFlag = "True".equalsIgnoreCase(chartFlag);

            if (portfolioReportFlag)
                codeDisplayMap = buildProjectCodeDisplayMap(groups);

            for (int iDepth = 0; iDepth < groups.length; iDepth++)
            {
                ResultSet rs = buildGroupedResultSet(groups, (String)idField, iDepth, groupingConfig.getGroupSpecs(), queryBuilder);
                PrmRowSet rowset = null;
                if (rs != null)
                {
                    // Rewinding before wrapping needs a result set that can move backwards.
                    rs.beforeFirst();
                    rowset = new PrmRowSet(rs);
                }

                if (portfolioReportFlag)
                {
                    PrmRowSet valueRowset = new PrmRowSet();
                    String[] calcSelectedFieldsArray = selectFields.split(",");
                    String udfFields = buildCalcFieldList(dynBoDef, calcSelectedFieldsArray, valueRowset, groups[iDepth].getGroupField());
                    // Without calculated fields there is nothing to roll up, and the rowset from
                    // the database is used as is.
                    if (udfFields.length() > 0)
                    {
                    if (rowset != null)
                    {
                        rowset.beforeFirst();
                        while (rowset.next())
                        {
                            List<String> groupValueList = new ArrayList<String>();
                            // Values and field names are both prepended, so index 0 holds the
                            // outermost level in each. For iDepth 2 the fields are "g0,g1,g2" and
                            // the values are [v0,v1,v2], which keeps them aligned by position.
                            groupValueList.add(0, rowset.getString(groups[iDepth].getGroupField()));
                            String selectedGroupFields = groups[iDepth].getGroupField();
                            for (int level = 0; level < iDepth; level++)
                            {
                                selectedGroupFields = groups[level].getGroupField() + "," + selectedGroupFields;
                                String groupVal = rowset.getString(groups[level].getGroupField());

                                // Strip surrounding single quotes
                                if (groupVal != null && groupVal.startsWith("'") && groupVal.endsWith("'"))
                                {
                                    groupVal = groupVal.substring(1, groupVal.length() - 1);
                                }
                                groupValueList.add(0, groupVal);
                            }
                            PrmRowSet rolledupRowset = this.getRollup(dynBoDef.getBOName(), selectFields, selectedGroupFields, groupValueList, (String)idField, true, true);
                            // The rollup row is skipped when the rollup is empty, so valueRowset
                            // gets no row for this group row.
                            if (rolledupRowset.getRecordCount() == 0)
                            {
                                continue;
                            }
                            // Only the first rollup row is used.
                            rolledupRowset.absolute(1);
                            valueRowset.addNew();

                            String rollupedGroupFields = "";
                            String[] selectedGroupFieldsArray = selectedGroupFields.split(",");
                            for (int i = 0; i < groupValueList.size(); i++)
                            {
                                String groupValue = groupValueList.get(i);
                                String groupField = selectedGroupFieldsArray[i];
                                // Levels with a null, empty or literal "null" value are not
                                // written back into the rollup row.
                                if (groupValue == null || "null".equals(groupValue) || groupValue.length() <= 0)
                                    continue;

                                // The second call strips a second layer of quotes if one is left.
                                // For dates it does nothing more, because the first call already
                                // cut the value to yyyy-MM-dd.
                                String newGroupVal = normalizeGroupValue(groupField, groupValue);
                                newGroupVal = normalizeGroupValue(groupField, newGroupVal);

                                if (FieldType.isDateType(getBODef().getFieldType(groupField)))
                                {
                                    try
                                    {
                                        // A date-only value becomes a midnight timestamp, e.g.
                                        // 2012-01-04 becomes 2012-01-04 00:00:00. On a parse
                                        // failure the trace is printed and the value is written
                                        // unchanged.
                                        newGroupVal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new SimpleDateFormat("yyyy-MM-dd").parse(newGroupVal));
                                    }
                                    catch (ParseException e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                                rolledupRowset.updateFieldValue(getBODef(), groupField, newGroupVal);

                                // matches() needs the whole field name to match, as in
                                // ProjectCode_12. The display field name is built from the first
                                // '_', so a colon-only name such as ProjectCode:12 would make
                                // substring(-1) throw.
                                if (PROJCODE_PREFIXES.matcher(groupField).matches())
                                {
                                    // Also copy the matching ProjectCode display field
                                    int colon = groupField.indexOf('_');
                                    // Both the code field and its display field are listed so that
                                    // copyUdfValues copies them too. The trailing comma joins this
                                    // list to udfFields.
                                    rollupedGroupFields += groupField + "," + "ProjectCode" + groupField.substring(colon) + ',';

                                    // codeDisplayMap is non-null here, since this branch runs only
                                    // when the portfolio flag built it.
                                    applyProjectCodeDisplay(rolledupRowset, codeDisplayMap, newGroupVal, groupField);
                                }
                            }
                            copyUdfValues(valueRowset, (rollupedGroupFields + udfFields).split(","), rolledupRowset);
                        }
                        // The calculated rows built above are merged into the database rowset for
                        // this depth.
                        rowset.merge(valueRowset);
                    }
                    // if no data record exists in db but calculated value exists,
                    // need to build for the merge
                    else
                    {
                            // Without database rows, every combination of group values down to
                            // this depth is enumerated, and a row is built from its rollup.
                            String[] groupValues = groups[0].getGroupValues();
                            List<Integer> groupValueList = new ArrayList<Integer>(groups.length);

                            // For each group value at the top level
                            for (int k = 0; k < groupValues.length; k++)
                            {
                                    groupValueList.clear();
                                    String groupFields = groups[0].getGroupField();

                                    List<String> groupValue = new ArrayList<String>();
                                    groupValue.add(0, groupValues[k]);

                                    GroupedFieldWithValues gpFieldwithValue = new GroupedFieldWithValues(groupFields, groupValue);
                                    boolean isDone = false;
                                    groupValueList.add(0, Integer.valueOf(k));
                                    while (!isDone)
                                    {
                                        // use top level group to get its child group values
                                        isDone = buildGroupValue(0, null, groups, k, gpFieldwithValue, iDepth, groupValueList);

                                        String selectedGroupFields = gpFieldwithValue.getGroupField();
                                        List<String> rollupGroupValues = gpFieldwithValue.getGroupValue();
                                        PrmRowSet rolledupRowset = getRollup(dynBoDef.getBOName(),
                                                                             selectFields, selectedGroupFields,
                                                                             rollupGroupValues, (String)idField,
                                                                             true, true);
                                        if (rolledupRowset.getRecordCount() == 0)
                                        {
                                                continue;
                                        }
                                        rolledupRowset.absolute(1);
                                        if (rollupGroupValues != null && rollupGroupValues.size() > 0)
                                        {
                                                String[] grpValues = (String[])rollupGroupValues.toArray(new String[rollupGroupValues.size()]);
                                                String[] selectedGroupFieldsArray = selectedGroupFields.split(",");
                                                for (int i = 0; i < grpValues.length; i++)
                                                {
                                                        String groupValueItem = grpValues[i];
                                                        String groupField = selectedGroupFieldsArray[i];
                                                        if (groupValueItem != null && groupValueItem.length() > 0 && !"null".equals(groupValueItem))
                                                        {
                                                                String newGroupVal = normalizeGroupValue(groupField, groupValueItem);
                                                                if (FieldType.isDateType(getBODef().getFieldType(groupField)))
                                                                {
                                                                        try
                                                                        {
                                                                                newGroupVal = formatStringToTimeStamp(newGroupVal);
                                                                        }
                                                                        catch (ParseException e)
                                                                        {
                                                                                e.printStackTrace();
                                                                        }
                                                                }
                                                                rolledupRowset.updateFieldValue(getBODef(), groupField, newGroupVal);

                                                                if (PROJCODE_PREFIXES.matcher(groupField).matches())
                                                                {
                                                                    applyProjectCodeDisplay(rolledupRowset, codeDisplayMap, newGroupVal, groupField);
                                                                }
                                                        }
                                                }
                                        }
                                        valueRowset.addNew();
                                        copyUdfValues(valueRowset, calcSelectedFieldsArray, rolledupRowset);
                                    }
                            }
                            // An empty valueRowset leaves rowset null, and this depth is then
                            // dropped from the results.
                            if(valueRowset.size() > 0)
                                    rowset = valueRowset;
                        }
                    }
                }

                if (rowset != null)
                {
                    results[iDepth] = rowset;
                    results[iDepth].beforeFirst();
                    results[iDepth].setUDFFieldDefs(
                        getBODef().exportUDFFieldDefs());

                    // clear the rollup cache
                    this.rollupCache = null;
                }
            }

        }
        finally
        {
            // Release the connection
            if (connection_leased)
            {
                ldbEngine.releaseConnection();
            }
        }
        // Null depths are removed, so a result's index no longer matches its group depth when any
        // depth was empty.
        List<PrmRowSet> rowSets = new ArrayList<PrmRowSet>();
        for (PrmRowSet rs : results)
        {
                if(rs != null)
                        rowSets.add(rs);
        }
        results = rowSets.toArray(new PrmRowSet[rowSets.size()]);
        return results;
    }

    private void applyProjectCodeDisplay(PrmRowSet rolledupRowset,
                                         Map<String, String> codeDisplayMap,
                                         String newGroupVal,
                                         String groupField)
            throws PrmRowSetException
    {
        // A code with no display entry stores null in the display field.
        String projectCodeDisplay = codeDisplayMap.get(newGroupVal);
        int colon = groupField.indexOf('_');
        rolledupRowset.updateFieldValue(getBODef(), "ProjectCode" + groupField.substring(colon), projectCodeDisplay);
    }

    /**
     * Turns a date-only string into a midnight timestamp, e.g. 2012-01-04 becomes 2012-01-04
     * 00:00:00. Text after the date is ignored by the parse.
     */
    public String formatStringToTimeStamp(String s) throws ParseException
    {
        Date d = new SimpleDateFormat("yyyy-MM-dd").parse(s);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    /**
     * Walks the group-value combinations like an odometer, one step per call. groupValueList holds
     * the current index at each level, and gpFieldwithValue collects the matching fields and
     * values. It returns true once the leaf level has reached its last value or a level has run
     * past its last value.
     */
    public boolean buildGroupValue(int level, String groupValueAtLevel, GroupInfo[] groups, int k, GroupedFieldWithValues gpFieldwithValue, int leafLevel, List<Integer> groupValueList)
    {
        boolean reachedLeaf = false;
        boolean isFirstTimeVisited = false;
        if (level > 0)
        {
            if (groupValueAtLevel != null
                && groupValueAtLevel.startsWith("'") && groupValueAtLevel.endsWith("'"))
            {
                groupValueAtLevel = groupValueAtLevel.substring(1, groupValueAtLevel.length() - 1);
            }
            // At index 0 a level is being entered for the first time, so its value and field are
            // prepended and the lists grow. For later indexes the slot already exists and is
            // overwritten.
            if (k == 0)
            {
                gpFieldwithValue.getGroupValue().add(0, groupValueAtLevel);
                gpFieldwithValue.setGroupField(
                    groups[level].getGroupField() + "," + gpFieldwithValue.getGroupField());
            }
            else
            {
                // Because values are prepended, the leaf value sits at position 0 and the
                // top-level value at position leafLevel. For leafLevel 2 the list is [v2, v1, v0],
                // so level 1 is at position 2 - 1 = 1.
                gpFieldwithValue.getGroupValue().set(leafLevel - level, groupValueAtLevel);
            }
        }

        // Level 0 as leaf finishes after one pass. A deeper leaf finishes only when k is the last
        // index of that level's values.
        if (level == leafLevel)
        {
            if (level == 0)
            {
                reachedLeaf = true;
            }
            else if (k == groups[level].getGroupValues().length -1)
            {
                reachedLeaf = true;
            }
            return reachedLeaf;
        }
        else
        {
            String[] groupValuesArray= groups[level + 1].getGroupValues();
            int indexToBeViewed = 0;
            try
            {
                // A missing entry for the next level means it has not been visited yet, so the
                // IndexOutOfBoundsException starts that level at index 0 and marks it as a first
                // visit.
                indexToBeViewed = groupValueList.get(level + 1) + 1;
            }
            catch(IndexOutOfBoundsException exc)
            {
                indexToBeViewed = 0;
                isFirstTimeVisited = true;
            }
            if (indexToBeViewed < groupValuesArray.length)
            {
                if (isFirstTimeVisited)
                {
                    groupValueList.add(level + 1, indexToBeViewed);
                }
                else
                {
                    groupValueList.set(level + 1, indexToBeViewed);
                }
                reachedLeaf = buildGroupValue(level + 1, groupValuesArray[indexToBeViewed], groups,
                                              indexToBeViewed, gpFieldwithValue, leafLevel,
                                              groupValueList);
            }
            else
            {
                reachedLeaf = true;
            }
        }
        return reachedLeaf;
    }

    private String normalizeGroupValue(String groupField, String groupValue)
    {
        String newGpValue = groupValue;
        if (newGpValue.startsWith("'") && newGpValue.endsWith("'"))
        {
                newGpValue = newGpValue.substring(1, newGpValue.length() - 1);
        }
        BusinessObjectDef boDef = getBODef();
        int fieldType = boDef.getFieldType(groupField);

        if (fieldType == 4007)
        {
            // For field type 4007 the text is cut at the first dot, but the dot's position is
            // taken from the value before its quotes were stripped.
            int dotIndex = groupValue.indexOf('.');
            if (dotIndex > 0)
                    newGpValue = newGpValue.substring(0, dotIndex);
        }
        else if (FieldType.isDateType(fieldType))
        {
            if(newGpValue.startsWith("TO_DATE"))
            {
                // "TO_DATE('" is 9 characters and the date is 10, so TO_DATE('2012-01-04
                // 24:00:00',...) becomes 2012-01-04.
                newGpValue = newGpValue.substring(9, 19);   //TO_DATE('2012-01-04 24:00:00','yyyy-MM-dd HH:mm:ss')"
            }
            else
            {
                // A value with a time part is cut at the first space, so "2012-01-04 00:00:00"
                // becomes "2012-01-04".
                newGpValue = newGpValue.indexOf(' ') != -1 ? newGpValue.substring(0, newGpValue.indexOf(' ')) : newGpValue;
            }
        }
        return newGpValue;
    }

    private Map<String, String> buildProjectCodeDisplayMap(GroupInfo[] groups)
    {
        Map<String, String> map = new HashMap<String, String>();
        for (GroupInfo temp : groups)
        {
            if (PROJCODE_PREFIXES.matcher(temp.getGroupField()).matches())
            {
                // This expects at least as many display values as group values. A repeated key
                // keeps the last display value.
                String[] keys = temp.getGroupValues();
                String[] values = temp.getDisplayGroupValues();
                for(int j=0;j<keys.length;j++)
                    map.put(keys[j], values[j]);
            }
        }
        return map;
    }

    private void copyUdfValues(PrmRowSet calcRowset, String[] selectedFields,
                               PrmRowSet rolledupRowset)
            throws PrmRowSetException, SQLException
    {
        // The column is appended on either side if missing, so lookups do not fail. SQL nulls and
        // values that UDFCalculations rejects are stored as null in the current row of calcRowset.
        for (int fieldIndex = 0; fieldIndex < selectedFields.length; fieldIndex++)
        {
            String selectedUdfField = selectedFields[fieldIndex].trim();

            ensureColumnExists(rolledupRowset, selectedUdfField);
            Object orig_value = rolledupRowset.getObject(selectedUdfField);
            Object value = null;
            if (!rolledupRowset.wasNull() && !UDFCalculations.isInvalidValue(orig_value))
            {
                value = orig_value;
            }
            ensureColumnExists(calcRowset, selectedUdfField);
            calcRowset.updateObject(selectedUdfField, value);
        }
    }

    private void ensureColumnExists(PrmRowSet calcRowset, String selectedUdfField)
            throws PrmRowSetException
    {
        if(!calcRowset.doesColumnExist(selectedUdfField))
        {
                // The new column takes the SQL type the BO definition gives for that field.
                calcRowset.appendField(selectedUdfField,
                                       getBODef().getFieldSQLType(selectedUdfField));
        }
    }

}
