package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.query.QueryBuilder;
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
import com.pelsavia.bo.base.util.sql.DeterminismState;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.remotable.SpecialQueryHelper;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.HQueryDef;
import com.pelsavia.bo.security.SecurityHelper2;
import com.pelsavia.common.groupspec.GroupSpec;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import org.apache.commons.lang.StringEscapeUtils;
import com.pelsavia.bo.base.util.sql.FieldListParser;
import com.pelsavia.bo.schema.def.HQDataDef;
import com.pelsavia.common.StrUtil;
import java.sql.Types;
import java.util.Arrays;
import java.util.Collections;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.security.BoSecurityException;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.common.value.ObjectId;
import java.util.zip.CRC32;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.bo.HoursPerPeriodImpl;
import java.sql.ResultSetMetaData;
import java.util.Locale;
import java.util.regex.Matcher;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.common.value.YesNo;
import java.util.Comparator;
import java.util.Iterator;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.util.SqlTokenizer;
import com.pelsavia.bo.base.util.ColumnFinder;
import com.pelsavia.common.util.HTMLUtils;
import com.pelsavia.common.util.ValueListMap;
import com.pelsavia.common.value.Duration;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.bo.common.BaseDataProvider;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.common.formulaparser.Formula;
import com.pelsavia.common.formulaparser.GetVarValueException;
import com.pelsavia.common.indicators.IndicatorExpressionParser;
import com.pelsavia.common.indicators.UDFIndicatorExpression;
import java.util.Collection;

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
                                                                // indexing would position right after the space.
    static final int distinctKeywordLength = "DISTINCT ".length();
    static final int selectDistinctKeywordEnd = "SELECT DISTINCT ".length() - 1; // Need 1 less than length, so that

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
    private final static Pattern actvCodePattern = Pattern.compile("^actvcode[0-9]+(XX)?$");
    private final static Pattern taskActvPattern = Pattern.compile("^taskactv[0-9]+(XX)?$");
    private final static Pattern pcatValPattern = Pattern.compile("^pcatval[0-9]+(XX)?$");
    private final static Pattern projPcatPattern = Pattern.compile("^projpcat[0-9]+(XX)?$");
    private final static Pattern projWbsPattern = Pattern.compile("^projwbs[0-9]+(XX)?$");
    private final static Pattern taskPattern = Pattern.compile("^task[0-9]+(XX)?$");

  /**
   * Callers use matches(), so the whole id must fit, for example "ActivityCodeType:12" or
   * "ProjectActivityCodeTypeId_7".
   */
  private static final Pattern ACTIVITY_CODE_PREFIXES =
    Pattern.compile("\\b((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?[:_][0-9]+");
                                                                                 // zero based indexing would position
                                                                                 // right after the space.

    /**
     * RegEx pattern to match for ProjectCode Field Ids. Example: ProjectCode[Id]:[1101001]
     */
    public static final Pattern PROJCODE_PREFIXES = Pattern.compile("\\b(ProjectCode)(Id)?[:_][0-9]+");

  /**
   * Accepts only the colon form. canUseGroupSpecs therefore checks udftype only for ids such as
   * "UDF:5", not "UDF_5".
   */
  static final Pattern udfColonPattern = Pattern.compile(
    "\\b((UDF)|(UDFTypeId)|(CODENAME)|(CODEDESC)):[0-9]+");

    /**
     * RegEx pattern to match UDF field Ids with their prefixes. Example: UDF:1101001
     */
    static final Pattern udfPattern = Pattern.compile("\\b((UDF)|(UDFTypeId)|(CODENAME)|(CODEDESC))[:_][0-9]+");
    private static Boolean rollupLoadAll;

    static final Class<?>[] rollupRowSetArgTypes = new Class[] {PrmRowSet.class, Map.class};

    private final Pattern SELECT_PATTERN = Pattern.compile("select", Pattern.CASE_INSENSITIVE);
    private final Pattern FROM_PATTERN = Pattern.compile("from", Pattern.CASE_INSENSITIVE);
    private final Pattern WHERE_PATTERN = Pattern.compile("where", Pattern.CASE_INSENSITIVE);
    
    /** The LDB engine executing this request. */
    protected LDBEngine ldbEngine;

    /**
     * BO definition to query against.
     */
    private BusinessObjectDef boDef;

    /**
     * Spread parameters.
     */
    protected SpreadParam spreadParam;
    
    // private helper attributes -
    // NOTE: use of these variables in methods makes these methods non-reentrant
    private final Set<String>               tableNames = new LinkedHashSet<String>();
  /**
   * The set grows across calls on this instance. It is shared by the UDF and code-field additions.
   */
  private final Set<String> udfFieldNames = new HashSet<String>();

    // Fields whose positions give the rollup column indexes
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

    /* Extra fields needed for paging.
     * These will be added after the visible selected fields. */
    private StringBuilder extraSelectFields;

    /**
     * Buffer for where clause fields.
     */
    private  StringBuilder whereBuffer;

    /**
     * Prefix inserted before the selected field list.
     */
    private String distinctPrefix;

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
     * Counter for generated join alias numbers.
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
     * The calculation information for UDF fields.
     * The map key is the UDF field name.
     */
    protected Map<String, UDFCalculations.UDFTypeCalcInfo> udfCalcInfos = new HashMap<String, UDFCalculations.UDFTypeCalcInfo>();

    // UDF fields added to the load field list as dependencies of the requested fields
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
     * The handler comes from the factory when the engine is created. setPrivilegeHandler replaces
     * it.
     */
    protected PrivilegeHdlr privilegeHdlr = PrivilegeHdlrFactory.getPrivilegeHdlr();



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
            ldbEngine.addUDFsToBODef(dynBoDef, findIdsInFieldsAndGroups(selectFields, groups, idField), udfFieldNames, 1);
            idField = IdAccumulator.replaceFieldNames(idField, udfColonPattern);

            // For Activities and WBS's, add the referenced activity code and project code fields
            if (getTableName().equals(ActivityDef.ACTIVITY_DEF.getTableName()))
            {
                addActivityCodeFields(dynBoDef,
                                      findIdsWithPattern(selectFields, idField, ACTIVITY_CODE_PREFIXES));

                idField = IdAccumulator.replaceFieldNames(idField, ACTIVITY_CODE_PREFIXES);
            }
            else if (getTableName().equals(ProjwbsDef.PROJWBS_DEF.getTableName()))
            {
                addProjectCodeFields(dynBoDef, findIdsWithPattern(selectFields, idField, PROJCODE_PREFIXES));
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
                String fieldStr = st.nextToken();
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
                ResultSet rs = buildGroupedResultSet(groups, idField, iDepth, groupingConfig.getGroupSpecs(), queryBuilder);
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
                            PrmRowSet rolledupRowset = this.getRollup(dynBoDef.getBOName(), selectFields, selectedGroupFields, groupValueList, idField, true, true);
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
                                                                             rollupGroupValues, idField,
                                                                             true, true);
                                        if (rolledupRowset.getRecordCount() == 0)
                                        {
                                                continue;
                                        }
                                        rolledupRowset.absolute(1);
                                        if (rollupGroupValues != null && rollupGroupValues.size() > 0)
                                        {
                                                String[] grpValues = rollupGroupValues.toArray(new String[rollupGroupValues.size()]);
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

        if (fieldType == FieldType.INT)
        {
            // For field type INT the text is cut at the first dot, but the dot's position is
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
      idFilter.append(stripTablePrefix(def.getPhysicalFieldName(ActivityDef.ID_ProjectId)));
      idFilter.append('=');
      idFilter.append(projectId);
    }
    else if (idField.equals(ActivityDef.FLD_PrimaryResourceId))
    {
      // Restricts to resources that are assigned to at least one activity of the given project.
      String rsrcFldName = stripTablePrefix(def.getPhysicalFieldName(ActivityDef.ID_PrimaryResourceId));
      idFilter.append(rsrcFldName);
      idFilter.append(" IN (");
      idFilter.append("SELECT ").append(rsrcFldName);
      idFilter.append(" FROM ").append(def.getTableName());
      idFilter.append(" WHERE ");
      idFilter.append(rsrcFldName);
      idFilter.append(" IS NOT NULL");

      idFilter.append(" AND ");
      idFilter.append(stripTablePrefix(def.getPhysicalFieldName(ActivityDef.ID_ProjectId)));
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
          if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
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
    String qryId = tableAlias + '.' + stripTablePrefix(qDef.getPhysicalFieldName(HQueryDef.ID_SessionId));
    String qryActvCodeId = tableAlias + '.'
      + stripTablePrefix(qDef.getPhysicalFieldName(HQueryDef.ID_ContextId));
    String qryWbsId = tableAlias + '.' + stripTablePrefix(qDef.getPhysicalFieldName(HQueryDef.ID_OrderIds));
    String qryActvId = tableAlias + '.' + stripTablePrefix(qDef.getPhysicalFieldName(HQueryDef.ID_ForeignKeyId));

    int dbType = ldbEngine.getDBType();
    StringBuilder joinClause = null;
    // Database type 0 puts the literal on the left of "*=". Type 1 uses plain equality with the
    // column on the left. Any other type throws before the definition is changed.
    if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
    {
      joinClause = new StringBuilder(sessionID).append("*=").append(qryId).append(
        " AND ").append(parentIdStart).append("*=").append(qryActvCodeId);
    }
    else if (dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER)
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
      FieldType.STRING, tableAlias);

    String idExpr = "=" + qryActvId;
    // Builds the dynamic id field name from the group field, so "ActivityCodeType:12" becomes
    // "ActivityCodeTypeId_12".
    String field = idField.substring(0, pos) + "Id_" +
      activityCodeTypeID;
    boDef.addDynamicField(field, idExpr,
      FieldType.OBJECTID, tableAlias);
  }

    /**
     * Arrays here are 1-based: slot 0 is unused and fieldCount is the highest used slot, so each
     * array holds at least fieldCount + 1 entries.
     */
    static class RollupFieldsInfo
    {

        int fieldCount;

        int[] fieldIndex;

        FieldRollupType[] fieldRollupType;

        RollupFieldsInfo(int fieldcnt, int[] fieldIndexMap, FieldRollupType[] fieldRollupTypes)
        {
            fieldCount = fieldcnt;

            fieldIndex = new int[fieldIndexMap.length];
            fieldRollupType = new FieldRollupType[fieldRollupTypes.length];

            System.arraycopy(fieldIndexMap, 0, fieldIndex, 0, fieldIndexMap.length);
            // The copy length comes from the index array, so fieldRollupTypes must have at least
            // as many entries as fieldIndexMap. Both arrays are copied, so later growth of the
            // caller's arrays does not affect this object.
            System.arraycopy(fieldRollupTypes, 0, fieldRollupType, 0, fieldIndexMap.length);
        }

        public int getFieldCount()
        {
            return fieldCount;
        }

        public int[] getFieldIndex()
        {
            return fieldIndex;
        }

        public FieldRollupType[] getFieldRollupType()
        {
            return fieldRollupType;
        }

    }

    
    //**** private helper methods **********************************************
    
    /**
     * Builds the outer join from the base table to the H query table for a ProjectCode field
     * and adds the OrderIds field read through that join.
     * 
     * @param bodef
     * @param baseTableAlias
     * @param baseTableName
     * @param codeFieldName     field name of the form ProjectCode:n
     * @throws PhoenixException for an unsupported database type
     */
    private void addProjectCodeFieldJoins(DynamicBusinessObjectDef bodef, String baseTableAlias,
                        String baseTableName, String codeFieldName) throws PhoenixException {
        HQueryDef hdef = HQueryDef.HQUERY_DEF;
        ProjectProjectCodeDef ppcdef = ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF;
        String codeFieldId = codeFieldName.substring(codeFieldName.indexOf(':') + 1);
        String suffix = "XX";
        String objectsTableName = hdef.getTableName() + codeFieldId + suffix;
        String objectsObjid = objectsTableName + '.'
                + stripTablePrefix(hdef.getPhysicalFieldName(HQueryDef.ID_SessionId));
        String objectsUid = objectsTableName + '.'
                + stripTablePrefix(hdef.getPhysicalFieldName(HQueryDef.ID_ContextId));
        String objectsOrderIds = objectsTableName + '.'
                + stripTablePrefix(hdef.getPhysicalFieldName(HQueryDef.ID_OrderIds));

        StringBuilder joinClause = null;
        int dbtype = ldbEngine.getDBType();
        if (dbtype == SQLConnectionPoolMgr.DBTYPE_ORACLE) {
            joinClause = new StringBuilder(baseTableAlias).append("*=").append(objectsObjid)
                .append(" AND ").append(baseTableName).append("*=").append(objectsUid);
        } else if (dbtype == SQLConnectionPoolMgr.DBTYPE_SQLSERVER) {
            joinClause = new StringBuilder(objectsObjid).append('=').append(baseTableAlias)
                .append(" AND ").append(objectsUid).append('=').append(baseTableName);
        } else {
            throw new PhoenixException("Invalid database type " + dbtype
                + " in addProjectCodeFieldJoins");
        }

        bodef.processCodeFieldInfo(codeFieldId, null, hdef.getBOName(), ppcdef.getBOName(),
            4, 2, 3, 2, 1, udfFieldNames, dbtype, suffix,
            joinClause.toString());

        String orderIdsQualifier = new StringBuilder("=").append(objectsOrderIds).toString();

        bodef.addDynamicField(HQueryDef.FLD_OrderIds, orderIdsQualifier, FieldType.STRING, objectsTableName);
    }  // end of addProjectCodeFieldJoins()
   
    /**  
     * Joins the H query table to the code field of the business object and adds the
     * OrderByValue and OrderIds fields read through that join.
     * Nothing is added for an unsupported database type.
     * 
     * @param bodef
     * @param baseTableAlias
     * @param baseTableName
     * @param codeFieldName                     the code field to join on
     */
    private void addHQueryFieldJoins(DynamicBusinessObjectDef bodef, String baseTableAlias,
                    String baseTableName, String codeFieldName) {
        HQueryDef hdef = HQueryDef.HQUERY_DEF;

        int codeFieldIndex = bodef.getFieldId(codeFieldName);
        StringBuilder joinClause = null;

        int dbtype = ldbEngine.getDBType();
        if (dbtype == SQLConnectionPoolMgr.DBTYPE_ORACLE) {
            joinClause = new StringBuilder(bodef.getPhysicalFieldName(codeFieldIndex))
                .append("*=").append(hdef.getPhysicalFieldName(HQueryDef.ID_ForeignKeyId))
                .append(" AND ").append(baseTableAlias).append("*=")
                .append(hdef.getPhysicalFieldName(HQueryDef.ID_SessionId))
                .append(" AND ").append(baseTableName).append("*=")
                .append(hdef.getPhysicalFieldName(HQueryDef.ID_ContextId));
        } else if (dbtype == SQLConnectionPoolMgr.DBTYPE_SQLSERVER) {
            joinClause = new StringBuilder(bodef.getPhysicalFieldName(codeFieldIndex))
                .append("*=").append(hdef.getPhysicalFieldName(HQueryDef.ID_ForeignKeyId)).append(" AND ")
                .append(hdef.getPhysicalFieldName(HQueryDef.ID_SessionId)).append('=')
                .append(baseTableAlias).append(" AND ")
                .append(hdef.getPhysicalFieldName(HQueryDef.ID_ContextId)).append('=')
                .append(baseTableName);
        }

        if (joinClause != null) {
            // the join goes from the code field of this bo to the H query table
            JoinedObjectDef jfd = new JoinedObjectDef(null, joinClause.toString(),
                    bodef.getBOName(), new int[] { bodef.getFieldId(codeFieldName) },
                    hdef.getBOName(), new int[] { HQueryDef.ID_ForeignKeyId }, DeleteMethod.Nothing, false);
            bodef.addJoinedObjectDef(jfd);

            String orderByQualifier = new StringBuilder("=").append(
                hdef.getPhysicalFieldName(HQueryDef.ID_OrderByValue)).toString();

            bodef.addDynamicField(HQueryDef.FLD_OrderByValue, orderByQualifier, FieldType.STRING, hdef.getTableName());

            String orderIdsQualifier = new StringBuilder("=").append(
                hdef.getPhysicalFieldName(HQueryDef.ID_OrderIds)).toString();

            bodef.addDynamicField(HQueryDef.FLD_OrderIds, orderIdsQualifier, FieldType.STRING, hdef.getTableName());
        }
    }
   
    private static String stripTablePrefix(String fullName) {
        if (fullName == null || fullName.length() == 0) {
            return fullName;
        } else if (fullName.indexOf('.') == -1) {
            return fullName;
        } else {
            return fullName.substring(fullName.indexOf('.') + 1);
        }
    }

    /**
     * Get rollup data as a structured result set.
     * @param boName - business object name to return data for
     * @param fieldList - string containing comma-separated list of fields to return
     * @param groupByField - string containing field name(s) to group by (comma-separated)
     * @param groupByValue - string containing value(s) to limit groups by (comma-separated), or a list of values
     * @param filterClause - additional filter clause to apply to data before grouping
     * @param includeDescendants - if true, then include data from descendants of the requested group; only applies
     *                             if groupByField is "WbsId" or "ActivityCodeId" or "ProjectCodeId"
     * @param forceRecalc - if true, rollup fields are rolled up locally instead of by the database
     *                        
     * @return A PrmRowSet containing the result of the rollup.    
     * @throws PhoenixException
     * @throws SQLException
     * @throws IOException
     */
    @Override
    @SuppressWarnings("unchecked")
    public PrmRowSet getRollup(String boName, String fieldList, String groupByField,
            Object groupByValue, String filterClause, boolean includeDescendants,
            boolean forceRecalc) throws PhoenixException, SQLException, IOException {
        
        ldbEngine.TRACEMSG("###CalculateEngine.getRollup begin");
        
        // cleanup the view from the last call
        fieldDefs.clear();
        fieldAliases.clear();
        aliasNames.clear();
        calculatedFields.clear();
        tableNames.clear();
        udfFieldNames.clear();
        aliasCounter = 0;
        
        boolean secured = SecurityHelper2.isFinancialField(boName, fieldList);
        boolean[] showFinancial = null;
        boolean containsCostUDF = false;
        boolean isSuperUser = this.isSuperUser();
        
		if(secured && isSuperUser) {
			showFinancial = new boolean[1];
			showFinancial[0] = true;
		}
        
    	// indicates if we leased a connection that needs to be released
		boolean myExclusiveConnection;
		if ("MMDB".equals(getBODef().getSourceDB())) {
			myExclusiveConnection = ldbEngine.leaseMMConnection();
		} else {
			myExclusiveConnection = ldbEngine.leaseConnection(true);
		}

        try {
            this.inRollup = true;
            
            PrmRowSet detailedResultSet;
            boolean bRetainTempFields = false;
            PTransaction trans = ldbEngine.getPTransaction();
            PRequestOptions reqopts = trans.getRequest().getRequestOptions();
            if (reqopts != null) {
                spreadParam = (SpreadParam)reqopts.getOption(PRequestOptionItem.SPREAD_PARAM);
                Boolean optValue = (Boolean)reqopts.getOption(PRequestOptionItem.RETAIN_TEMPORARY_CALCULATION_FIELDS);
                bRetainTempFields = (optValue != null && optValue.booleanValue());
            }

            tableNames.add(getTableName());
            
            // do optional UDF processing and corresponding modifications to table name and field list
            if (boDef.getCanHaveUDF()) {
                // normalize UDF fields in the field name list
                fieldList = expandFieldListWithUdfs(fieldList, 2);
 
                if ("Projwbs".equals(boName)) {
                    // add any ProjectCode:xx fields in the field list or filter clause...
                    addProjectCodeFields((DynamicBusinessObjectDef)boDef,
                        findIdsWithPattern(fieldList, filterClause, PROJCODE_PREFIXES));
                }

                // add any UDF:xx fields in the field list or filter clause...
                ldbEngine.addUDFsToBODef((DynamicBusinessObjectDef)boDef,
                    findIdsWithPattern(fieldList, filterClause, udfPattern), 
                    udfFieldNames, 2);
            }
            
            // process the field list
            StringTokenizer fieldTokens = new StringTokenizer(fieldList, ",");
            while (fieldTokens.hasMoreTokens()) {
                String tokenValue = fieldTokens.nextToken();

                // convert name:n references into name_n
                String fieldReference = tokenValue.replace(':', '_');

                // add the field
                resolveField(fieldReference, false, false, true);
            }
            
            // make resultset
            detailedResultSet = new PrmRowSet();
            Map<String, Integer> detailedFieldIndexesByName = new HashMap<String, Integer>();
            Map<String, String> detailedFieldAliasesByName = new HashMap<String, String>();
            
            // add fields to detailed resultset
            int numFields = fieldDefs.size();
            PrmRowSetMetaData metaData = (PrmRowSetMetaData)detailedResultSet.getMetaData();
            for (int i = 0; i < numFields; i++) {
                FieldDef fieldDef = fieldDefs.get(i);
                int sqlType = fieldDef.getSQLType();
                String fieldName = fieldDef.getName();
                String fieldAlias = fieldAliases.get(i);
                int fieldIndex = detailedResultSet.appendField(fieldAlias, sqlType);
                if (fieldName.startsWith("UDF_")) {
                    metaData.setColumnIsUDF(fieldIndex, true);
                    int logicalType = fieldDef.getLogicalType();
                    metaData.setColumnLogicalType(fieldIndex, logicalType);
                    containsCostUDF = containsCostUDF || (FieldType.COST == logicalType);
                }
                detailedFieldIndexesByName.put(fieldName, i + 1);
                detailedFieldAliasesByName.put(fieldName, fieldAlias);
            }
            
            detailedResultSet.insertRow();      // the row that receives the rollup values
            
            // setup some variables to handle database rollup for NATIVE rollup fields                
            StringBuilder rollupOutputFields = new StringBuilder();
            StringBuilder rollupOutputTypes = new StringBuilder();
            int numFieldsAll = fieldDefs.size();
            int numFieldsRollup = 0;
            int[] rollupOutputFieldIndex = new int[numFieldsAll];

            // setup some variables to handle local rollup for CALCULATED fields
            StringBuilder brerollupFields = new StringBuilder();
            int numFieldsBeRollup = 0;
            int numFieldsBeRollupAll = numFieldsAll + 1;        // because the index is 1 based
            int[] brerollupFieldIndex = new int[numFieldsBeRollupAll];
            FieldRollupType[] brerollupType = new FieldRollupType[numFieldsBeRollupAll];

            // setup some variable to handle spreads
            StringBuilder spreadFields = new StringBuilder();
            int numSpreadFields = 0;
            
            // setup some variable to handle pv data (both budget and spending)
            StringBuilder budgetFields = new StringBuilder();
            int numBudgetFields = 0;
            
            boolean hasUdfRollup = false;

            for (int i = 0; i < numFieldsAll; i++) 
            {
                FieldDef fieldDef = fieldDefs.get(i);

                if (isSpendingOrBenefitPlanPv(boName,fieldDef.getName()))
                {
                	if (numBudgetFields > 0) budgetFields.append(',');
                	
                    budgetFields.append(fieldDef.getName());
                    numBudgetFields++;
                }
                else if (fieldDef.isSpread()) 
                {
                    if (numSpreadFields > 0) spreadFields.append(',');
                    
                    spreadFields.append(fieldDef.getName());
                    numSpreadFields++;
                } 
                else if (fieldDef.isRollup() && !fieldDef.isRollupCalc()) 
                {
                    boolean isUDF = fieldDef.getName().startsWith("UDF_");

                    if (!isUDF && !getRollupLoadall() && !fieldDef.isCalculated() && !forceRecalc) 
                    {
                        if (numFieldsRollup > 0) 
                        {
                            rollupOutputFields.append(',');
                            rollupOutputTypes.append(',');
                        }
                        
                        // the database applies the rollup operator when getting data from the db server
                        rollupOutputFields.append(fieldDef.getDependentFieldNames()).append(' ').append(fieldDef.getName());
                        rollupOutputTypes.append(fieldDef.getFieldRollupTypeString());
                        
                        rollupOutputFieldIndex[numFieldsRollup] = i + 1;
                        numFieldsRollup++;
                    } 
                    else
                    {
                        // UDF and calculated fields are rolled up locally
                        hasUdfRollup = hasUdfRollup || isUDF;
                        if (numFieldsBeRollup > 0) 
                        {
                            brerollupFields.append(',');
                        }
                        brerollupFields.append(fieldDef.getName()); 
                        numFieldsBeRollup++;
                        brerollupFieldIndex[numFieldsBeRollup] = i + 1;
                        brerollupType[numFieldsBeRollup] = fieldDef.getFieldRollupType();
                    }
                }
            } // end for numFieldsAll 
            
            Boolean includeDescendantsBoolean = Boolean.FALSE;
            if (includeDescendants && ("WbsId".equals(groupByField) 	|| "ActivityCodeId".equals(groupByField) || "ProjectCodeId".equals(groupByField))) 
            {
                includeDescendantsBoolean = Boolean.TRUE; 
            }
            
            String groupByStringValue = (groupByValue == null || groupByValue instanceof List<?>) ? "" : groupByValue.toString();

            boolean dbRollupFail = false;
            ResultSet dbRollup;
            String[] aResourceIds;
            String[] bandGroupFields;
            String whereClause = null;
            
            // database rollup for NATIVE rollup fields
            if (numFieldsRollup > 0) 
            {
            	if (secured && showFinancial == null) {
            		showFinancial = new boolean[1];
            	}
                
                dbRollup = getDbRollup(boName, rollupOutputFields.toString(), rollupOutputTypes.toString(),
                                groupByField, groupByValue, filterClause, includeDescendants, showFinancial);
                
                if (dbRollup != null) {
                    detailedResultSet.merge(dbRollup);
                } else {
                	dbRollupFail = true;
                }
            }
            
            // parse data for engine use
            aResourceIds = null;
            if (groupByValue instanceof List<?>) {
                aResourceIds = new String[((List<String>)groupByValue).size()];
                ((List<String>)groupByValue).toArray(aResourceIds);
            } else {
                aResourceIds = groupByStringValue.split(",");
            }
            bandGroupFields = groupByField.split(",");
            
            // local rollup for calculated fields
            if (numFieldsBeRollup > 0 || numSpreadFields > 0 || numBudgetFields > 0) 
            {
                // create the where clause based on the filter clause and grouping conditions
                if (includeDescendantsBoolean.booleanValue()) 
                { 
                  groupByStringValue = ldbEngine.getDescendantIds(groupByField, groupByValue);
                }
                if ("WbsId".equals(groupByField)) 
                {
                    groupByStringValue = privilegeHdlr.filterWbsIdList(trans.getRequest(), groupByStringValue, null);
                }
                
                whereClause = ((filterClause == null || filterClause.length() == 0) ? "" : (filterClause + " and "));
                
                if (includeDescendantsBoolean.booleanValue()) {  
                    // use Or clause
                    whereClause += SQLStatementUtil.getORClause(groupByField, groupByStringValue.split(","));
                } else {
                    // one condition per group field
                    for (int i = 0; i < aResourceIds.length; i++) {
                        String fieldValue = aResourceIds[i];
                        int fieldType = getBODef().getFieldType(bandGroupFields[i]);
                        if(!FieldType.isDateType(fieldType))
                    	{
                    		fieldValue = StringEscapeUtils.escapeSql(fieldValue);
                    	}
                        
                        if (i > 0)
                            whereClause += " AND ";

                        if (fieldValue == null || fieldValue.length() == 0 || "null".equals(fieldValue)) {
                           whereClause += ("( " + bandGroupFields[i] + " is null");
                           if(!FieldType.isNumeric(fieldType))
                        	   whereClause += " or " + bandGroupFields[i] + " = ''";
                           whereClause += ") ";
                        } else {
                            if ((FieldType.isDateType(fieldType) && fieldValue.indexOf("00:00:00.0") > -1) || 
                                    (FieldType.OBJECTID != fieldType && !FieldType.isDateType(fieldType) && !FieldType.isNumeric(fieldType))) {
                                fieldValue = "'" + fieldValue + "'";
                            } 
                            if(FieldType.isDateType(fieldType) && ldbEngine.getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE) {
                                whereClause = whereClause + "TO_CHAR(" + bandGroupFields[i] + ",'yyyy-mm-dd') = TO_CHAR(";
                                if(fieldValue.indexOf("00:00:00.0")>-1) {
                                    whereClause = whereClause + "TO_DATE(";
                                }
                                whereClause = whereClause + fieldValue;
                                if(fieldValue.indexOf("00:00:00.0")>-1) {
                                    whereClause = whereClause + " ,'yyyy-mm-dd hh24:mi:ss.sssss')";
                                }
                                whereClause = whereClause + ",'yyyy-mm-dd')";
                            } else {
                                whereClause += bandGroupFields[i] + " = " + fieldValue;
                            }
                        }
                    }
                }
            }
            
            if (numFieldsBeRollup > 0) 
            {
                ldbEngine.TRACEMSG("***CalculateEngine.getRollup: brerollup fields = " + brerollupFields.toString());
                
                // get rows from the bo directly and roll them up into the detailed result set. 
                CalculateEngine calculateEngine = BOEngineFactory.createCalculateEngine(ldbEngine, boName);
                PrmRowSet rawDataResultSet;
                if (showFinancial == null && (secured || containsCostUDF))
                {
                	showFinancial = new boolean[1];
                	if (isSuperUser)
                	{
                		showFinancial[0] = true;
                	}
                }

                boolean isProjwbs = "Projwbs".equals(boName);

                if (hasUdfRollup && isProjwbs) {
                	brerollupFields.append(",ProjwbsType");
                }
                
                
                if (!containsCalculatedField(bandGroupFields) && !forceRecalc) {

                    // get the raw data from the bo and rollup it into the result set
                    rawDataResultSet = calculateEngine.getObjectsWithSecurity(boName, brerollupFields.toString(), whereClause, showFinancial);
                    
                } else {
                    FieldDef[] calcFieldDefs = findFields(bandGroupFields);
                    
                    RollupFieldsInfo rollupFields = buildRollupFieldInfo(brerollupFields, calcFieldDefs, brerollupFieldIndex, brerollupType,
                        numFieldsBeRollup, ((PrmRowSetMetaData)detailedResultSet.getMetaData()).getFieldMap());
                    numFieldsBeRollup = rollupFields.getFieldCount();
                    
                    brerollupFieldIndex = rollupFields.getFieldIndex();
                    brerollupType =  rollupFields.getFieldRollupType();
                                        
                    if (rollupCache == null) {
                    	    // not cached, so get the raw data from the bo and rollup it into the result set
                    	    rawDataResultSet = calculateEngine.getObjectsWithSecurity(boName, brerollupFields.toString(), filterClause, showFinancial);

                        // build missing group fields in the raw data set as calculated fields,
                        // and drop them from the fields calculated later
                        for(int i=0; i < calcFieldDefs.length; i++ ) 
                        {
                    	    if(!rawDataResultSet.columnExists(bandGroupFields[i]) && calcFieldDefs[i].calculatesSelf())
       	     		{
                    	        		//1. build the field
                    	         	rawDataResultSet.appendField(bandGroupFields[i], detailedResultSet.getMetaData().getColumnType(detailedResultSet.getColumnIndex(bandGroupFields[i])));
	                        		//2. dispatch the calculation
	                        		dispatchCalculateField(rawDataResultSet, ((PrmRowSetMetaData)rawDataResultSet.getMetaData()).getFieldMap(), calcFieldDefs[i]);
	                        		//3. those extra field should be deleted
	                        		calculatedFields.remove(calcFieldDefs[i]);
       	     		}//end if 
                        }//end for
                        
                	  	
                        //copy the rawDataResultSet structure
                        PrmRowSet rawDataResultSetCopy = new PrmRowSet(rawDataResultSet, false);    //false, does NOT copy data
                          
                        rollupCache = new RollupRowSetCache(
                                        groupRowSetsByKey(rawDataResultSet, bandGroupFields), // group key, result data set
                                        showFinancial, rawDataResultSetCopy);      // financial setting, empty rowset copy
                    } else {
                    	  	showFinancial = rollupCache.getShowFinancialFields();
                    }
                    // from the rollup cache, get the raw rollup result set.
                    PrmRowSet cachedRollupRowSet;

                    for (int i = 0; i < bandGroupFields.length; i++) {
                        if (FieldType.isDateType(getBODef().getFieldType(bandGroupFields[i]))) {
                            if(aResourceIds[i] != null) {
                                aResourceIds[i] = normalizeGroupValue(bandGroupFields[i], aResourceIds[i]);
                            }
                        }
                    }

                    if (includeDescendantsBoolean.booleanValue()) {
                        cachedRollupRowSet = mergeRowSetsById(groupByStringValue, rollupCache
                                        .getRollupRowSet(), rollupCache.getEmptyRowSet());
                        
                    } else {
                        GroupProjectMapKey key = new GroupProjectMapKey(aResourceIds);
                        cachedRollupRowSet = rollupCache.getRollupRowSet().get(key);
                    }
                    
                    if (null == cachedRollupRowSet) {
                        return rollupCache.getEmptyRowSet();
                    }
                    
                    // group fields are not rolled up again
                    if (this.containsCalculatedField(bandGroupFields)) {
                    	for(String bandGroupField : bandGroupFields)
                    	{
                    	    	numFieldsBeRollup = removeRollupFieldName(bandGroupField,brerollupFields,brerollupFieldIndex,brerollupType,numFieldsBeRollup);
                    	    	cachedRollupRowSet.removeColumn(bandGroupField);
                    	}
                    }
                    
                    rawDataResultSet = cachedRollupRowSet; 
                }
                
                if (isProjwbs && !isSuperUser && (secured || containsCostUDF)) {
                    SecurityHelper2.clearProjwbsFinancials(trans.getRequest(), trans.getUserId(), rawDataResultSet);
                }
                            
                RollupEngine.rollup(numFieldsBeRollup, rawDataResultSet, detailedResultSet,
                                brerollupFieldIndex, brerollupType, false);
            }
            
           

            // local rollup for spreads
            if (numSpreadFields > 0) 
            {
                CalculateEngine calculateEngine = BOEngineFactory.createCalculateEngine(ldbEngine, boName);
                PrmRowSet rawDataResultSet;
                 
                if (secured && showFinancial == null)
                	    showFinancial = new boolean[1];
            		
                
                // get the spreads from the bo directly
                rawDataResultSet = calculateEngine.getObjectsWithSecurity(boName, 
                                "SpreadCalc," + spreadFields.toString(), 
                                whereClause, showFinancial);
                
                if(spreadParam.m_bucketType == SpreadBucketType.SBT_FINANCIAL_PERIOD) {
                    if(calculateEngine instanceof  FinancialSpreadCalcEngine) {
                        ((FinancialSpreadCalcEngine)calculateEngine).doSpreadRollup(rawDataResultSet,detailedResultSet);
                    }
                }
                else {
    
                    List<Spread> spdc = new ArrayList<Spread>();
                    for(rawDataResultSet.beforeFirst(); rawDataResultSet.next();)
                    {
                        Spread spread = (Spread)rawDataResultSet.getObject(1);
                        if (spread != null)
                            spdc.add(spread);
                    }
    
                    if (spdc.size() > 0) 
                    {
                        Spread spread = rollupSpreads(spdc, 0);
                        if(detailedResultSet.size() == 0)
                        	detailedResultSet.insertRow();
                        
                        detailedResultSet.first();
                        
                        detailedResultSet.updateObject("SpreadCalc", spread);
                        FieldDef fieldDef = findField("SpreadCalc");
                        
                        calculatedFields.add(fieldDef);
                    }
                }
            }
            //local rollup for spending and benefit plan
            if(numBudgetFields > 0)
            {
            	CalculateEngine calculateEngine = BOEngineFactory.createCalculateEngine(ldbEngine, boName);
            		
                PrmRowSet rawDataResultSet;
                if (secured && showFinancial == null)
                	    showFinancial = new boolean[1];
                	
                rawDataResultSet = calculateEngine.getObjectsWithSecurity(boName, 
                               "BudgetDataPV," + budgetFields.toString(), 
                               whereClause, showFinancial);
                
                List<Spread> budgetrows = new ArrayList<Spread>();
                for(rawDataResultSet.beforeFirst(); rawDataResultSet.next();)
                {
                    Spread spread = (Spread)rawDataResultSet.getObject(1);
                    if (spread != null)
                        budgetrows.add(spread);
                }
           
                if (budgetrows.size() > 0) 
                {
                    Spread spread = rollupSpreads(budgetrows, 2);
                    if(detailedResultSet.size() == 0)
                    detailedResultSet.insertRow();
                    
                    detailedResultSet.first();
                    detailedResultSet.updateObject("BudgetDataPV", spread);
                    FieldDef fieldDef = findField("BudgetDataPV");

                    calculatedFields.add(fieldDef);
                }
            }

            if (!dbRollupFail && detailedResultSet.size() > 0) 
            {
                // now go through the collection of calculated fields, dispatch those
                for (FieldDef calcField : calculatedFields)
                {
                    dispatchCalculateField(detailedResultSet, detailedFieldIndexesByName, calcField);
                }

                calculateUDFs(detailedResultSet, true);
                updateUDFIndicators(detailedResultSet, true);
            }
            
            // remove the temporary columns unless they are to be retained
            if(!bRetainTempFields)
            {
                for(String temploc:aliasNames)
                {
                    detailedResultSet.removeColumn(temploc);
                }
            }
            detailedResultSet.beforeFirst();
            
            if (getBODef().getRequiresCalendar() && !this.isApiRequest()) {
                appendHoursPerPeriod(detailedResultSet, getDefaultCalendarHours());
            }

            detailedResultSet.beforeFirst();
            detailedResultSet.setUDFFieldDefs(this.getBODef().exportUDFFieldDefs());

            // clear financial columns the user may not see
            if(!isSuperUser && (secured || containsCostUDF) && (showFinancial != null && !showFinancial[0]))
            {
              SecurityHelper2.clearFinancialColumns(boName, trans, detailedResultSet);
            }
            detailedResultSet.beforeFirst();
            return detailedResultSet;
        } finally {
           this.inRollup = false;

           if (myExclusiveConnection) 
           {
               ldbEngine.releaseConnection();
           } 
           ldbEngine.TRACEMSG("###CalculateEngine.getRollup end");
        }

    }


    /**
     * Appends to rsEmpty, without clearing it, the rows of every group named in the
     * comma-separated sId. Ids are not trimmed, and ids with no group are ignored. Source cursors
     * are left before the first row.
     */
    protected PrmRowSet mergeRowSetsById(String sId, Map<GroupProjectMapKey, PrmRowSet> rsMap, PrmRowSet rsEmpty) throws PrmRowSetException
    {
        if (sId != null && sId.trim().length() > 0)
        {
            String[] sIds = sId.split(",");
            rsEmpty.beforeFirst();
            PrmRowSet rs;
            for (String id : sIds)
            {
                rs = rsMap.get(new GroupProjectMapKey(id));
                if (rs != null)
                {
                    rs.beforeFirst();
                    while (rs.next())
                    {
                        rsEmpty.addNew(rs.getRowValues(rs.getRow()));
                    }
                    rs.beforeFirst();
                }
            }
        }
        // Returns null rather than an empty row set, so callers must check for null. Rows already
        // in rsEmpty count towards this check.
        return rsEmpty.getTotalRecordCount() > 0 ? rsEmpty : null;

    }

    /**
     * Convert each field name to a field def for this bo.
     */
    private FieldDef[] findFields(String[] bandByFieldArray)
    {
        FieldDef[] array = new FieldDef[bandByFieldArray.length];
        for (int i = 0; i < bandByFieldArray.length; i++)
            array[i] = findField(bandByFieldArray[i]);

        return array;
    }

    private boolean containsCalculatedField(String[] bandByFieldArray)
    {
        BusinessObjectDef boDef = getBODef();
        for (String element : bandByFieldArray)
        {
            if (boDef.isCalculatedField(element)) return true;
        }
        return false;
    }

    /**
     * Adds each band-by field, and recursively the dependent fields of self-calculating fields, to
     * the rollup list. Each addition grows both arrays by one slot. Presence is a substring test
     * on the list text, so a name that is part of an already listed name counts as listed.
     */
    private RollupFieldsInfo buildRollupFieldInfo(StringBuilder sbBreRollupFieldList, FieldDef[] bandByFieldDef, int[] rollupIndex, FieldRollupType[] rollupType, int fieldCount, Map<String, Integer> prmRowSetFieldMap)
    {
        RollupFieldsInfo rollupFieldInformation = new RollupFieldsInfo(fieldCount, rollupIndex, rollupType);
        for (FieldDef element : bandByFieldDef)
        {
            if (sbBreRollupFieldList.indexOf(element.getName()) == -1)
            {
                sbBreRollupFieldList.append(",").append(element.getName());
                // Length fieldCount + 2 leaves room for the new highest slot fieldCount + 1. The
                // fieldCount + 1 slots in use, including the unused slot 0, are copied across.
                int[] tempIndex = new int[fieldCount + 2];
                FieldRollupType[] tempType = new FieldRollupType[fieldCount + 2];
                System.arraycopy(rollupIndex, 0, tempIndex, 0, fieldCount + 1);
                rollupIndex = tempIndex;
                System.arraycopy(rollupType, 0, tempType, 0, fieldCount + 1);
                rollupType = tempType;
                ++fieldCount;
                // Row set columns are 1-based, hence the + 1. A field missing from fieldDefs gets
                // 0.
                rollupIndex[fieldCount] = fieldDefs.indexOf(element) + 1;
                rollupType[fieldCount] = element.getFieldRollupType();
                rollupFieldInformation = new RollupFieldsInfo(fieldCount, rollupIndex, rollupType);
            }
            if (element.calculatesSelf())
            {
                String dependentFieldNames = element.getDependentFieldNames();
                String[] dependentFieldsArray = dependentFieldNames.split(",");
                for (String dependentField : dependentFieldsArray)
                {
                    dependentField = dependentField.trim();
                    FieldDef depField = findField(dependentField);
                    if (depField != null)
                    {
                        FieldDef[] depFieldDef = new FieldDef[1];
                        depFieldDef[0] = depField;
                        if (sbBreRollupFieldList.indexOf(dependentField) == -1)
                        {
                            sbBreRollupFieldList.append(",").append(dependentField);
                            int[] tempIndex = new int[fieldCount + 2];
                            FieldRollupType[] tempType = new FieldRollupType[fieldCount + 2];
                            System.arraycopy(rollupIndex, 0, tempIndex, 0, fieldCount + 1);
                            rollupIndex = tempIndex;
                            System.arraycopy(rollupType, 0, tempType, 0, fieldCount + 1);
                            rollupType = tempType;
                            ++fieldCount;
                            if (prmRowSetFieldMap.get(dependentField) != null)
                            {
                                rollupIndex[fieldCount] = prmRowSetFieldMap.get(dependentField).intValue();
                                rollupType[fieldCount] = depFieldDef[0].getFieldRollupType();
                            }
                            else
                            {
                                // A dependent field with no row set column still takes a slot. It
                                // points at column 1 with NONE, so it is carried along but never
                                // rolled up.
                                rollupIndex[fieldCount] = 1;
                                rollupType[fieldCount] = FieldRollupType.NONE;
                            }
                            rollupFieldInformation = new RollupFieldsInfo(fieldCount, rollupIndex, rollupType);
                        }
                        rollupFieldInformation = buildRollupFieldInfo(sbBreRollupFieldList, depFieldDef, rollupIndex, rollupType, fieldCount, prmRowSetFieldMap);
                    }
                }
            }
        }
        return rollupFieldInformation;
    }

    /**
     * Dispatches the calculation of a field that calculates itself.
     */
    public void dispatchCalculateField(PrmRowSet prs, Map<String, Integer> fieldColumnMap, FieldDef calcField) throws IOException, PhoenixException, SQLException
    {
        if (calcField.calculatesSelf())
        {
            dispatch(calcField.getName(), prs, fieldColumnMap);
        }
    }
    
    /**
     * Token i of fieldList corresponds to array slot i + 1, because the arrays are 1-based. Both
     * arrays need more than fieldCount entries. Returns the new count, or the old one when the
     * name is absent.
     */
    public int removeRollupFieldName(String fieldName, StringBuilder fieldList, int[] rollupIndex, FieldRollupType[] rollupType, int fieldCount){
        String[] fieldArray = fieldList.toString().split(",");
        int numOfFields = fieldArray.length;
        for(int i=0; i<numOfFields; i++){
            String fName = fieldArray[i].trim();
            if(fieldName.equals(fName)){
                int groupFieldIndex = fieldList.indexOf(fieldName);
                fieldList.delete(groupFieldIndex, groupFieldIndex + fieldName.length());
                // Removes the comma left next to the gap. For "a,b,c": removing b gives "a,,c" and
                // then "a,c"; removing a gives ",b,c" and then "b,c"; removing c gives "a,b," and
                // then "a,b".
                int nextCommaIndex = fieldList.toString().lastIndexOf(',', groupFieldIndex);
                if(nextCommaIndex > -1){
                    fieldList.deleteCharAt(nextCommaIndex);
                }
                for (int j = i+1; j < fieldCount; j++){
                    rollupIndex[j] = rollupIndex[j+1];
                    rollupType[j] = rollupType[j+1];
                }
                // Clears the highest slot, now a duplicate after the shift.
                rollupIndex[fieldCount] = 0;
                rollupType[fieldCount] = FieldRollupType.NONE;
                return fieldCount-1;
            }
        }
        return fieldCount;
    }
    
    /**
     * Groups rows from a PrmRowSet into a Map of PrmRowSets based on the keyFields
     * specified.
     *
     * @param rs The PrmRowSet to group
     * @param keyFields The fields on which to group the rows
     * @return A Map of PrmRowSets, one per keyField value combination
     *
     * @throws SQLException
     * @throws IOException
     * @throws PrmRowSetException
     */
    private Map<GroupProjectMapKey, PrmRowSet> groupRowSetsByKey(PrmRowSet rs, String[] keyFields) throws SQLException, IOException, PrmRowSetException
    {
        // Rows with equal key values land in the same group row set, in source order. Null values
        // stay null in the key.
        Map<GroupProjectMapKey, PrmRowSet> rsMap = new HashMap<GroupProjectMapKey, PrmRowSet>();
        rs.beforeFirst();
        while (rs.next())
        {
            String[] keyValues = new String[keyFields.length];
            for (int i = 0; i < keyFields.length; i++)
            {
                if (FieldType.isDateType(getBODef().getFieldType(keyFields[i])))
                {
                    java.sql.Date fDate = rs.getDate(keyFields[i]);
                    // A date key is formatted to the day, so rows are grouped by calendar date
                    // only.
                    if (fDate != null) keyValues[i] = new SimpleDateFormat("yyyy-MM-dd").format(fDate);
                }
                else
                {
                    Object fobj = rs.getObject(keyFields[i]);
                    if (fobj != null) keyValues[i] = fobj.toString();
                }
            }
            GroupProjectMapKey key = new GroupProjectMapKey(keyValues);
            if (rsMap.containsKey(key))
            {
                rsMap.get(key).addNew(rs.getRowValues(rs.getRow()));
            }
            else
            {
                PrmRowSet groupRowSet = new PrmRowSet(rs, false);
                groupRowSet.addNew(rs.getRowValues(rs.getRow()));
                rsMap.put(key, groupRowSet);
            }
        }
        return rsMap;
    }

    protected boolean isSuperUser()
    {
        return privilegeHdlr.isUserSuperUser(ldbEngine.getPTransaction().getRequest());
    }

    /**
     * Extracts any unprivileged WbsId's from a list of WbsId's. Also determines
     * if the list of WbsId's contains any financial fields that the current PRM
     * user doesn't have privilege to retrieve.
     *
     * @param sWbsIdList The wbs id list to filter
     * @param bShowFinantial boolean must be array of size 1; returned
     *            bShowFinantial[0]=true if all results are to be shown,
     *            otherwise false.
     * @return The filtered list of WbsId's
     */
    protected String filterWbsIds(String sWbsIdList, boolean[] bShowFinantial)
    {
        // If no list is supplied, pass back true
        if (sWbsIdList == null || sWbsIdList.length() == 0)
        {
            // bShowFinantial may be null; then only the list is returned.
            if (bShowFinantial != null) bShowFinantial[0] = true;
            return sWbsIdList;
        }

        if (isSuperUser()) // short-circuit for super users
        {
            if (bShowFinantial != null) bShowFinantial[0] = true;

            return sWbsIdList;
        }

        return privilegeHdlr.filterWbsIdList(ldbEngine.getPTransaction().getRequest(), sWbsIdList, bShowFinantial);
    }

    /**
     * Clean up all occurrences of outer join marker (+) from an SQL string
     * @param sSql the input SQL
     * @return cleaned up SQL string
     */
    protected String stripOuterJoinMarkers(String sSql)
    {
        if (sSql == null) return sSql;
        int iIndex = sSql.indexOf("(+)"); //$NON-NLS-1$
        while (iIndex >= 0)
        {
            // Removes every occurrence and searches again from the start after each removal. For
            // "a(+)=b(+)" the result is "a=b".
            sSql = sSql.substring(0, iIndex) + sSql.substring(iIndex + 3);
            iIndex = sSql.indexOf("(+)"); //$NON-NLS-1$
        }
        return sSql;
    }

    /**
     * Check if a string contains digits only.
     * @param s the string to test
     * @return true if s has digits only
     */
    private boolean isDigitsOnly(String s)
    {
        if (s == null) return false;
        int iLength = s.length();
        if (iLength == 0) return false;
        for (int i = 0; i < iLength; i++)
        {
            char c = s.charAt(i);
            if (c < '0' || c > '9') return false;
        }
        return true;
    }

    /**
     * Extract a table name from an expression
     * @param sExpr - an expression like "PROJWBS.WBS_CODE"
     * @return the part before the first '.' of the first qualified,
     * non-numeric token, or null if not found. For expression
     * "PROJWBS.WBS_CODE" this would be "PROJWBS"
     */
    private String extractTableName(String sExpr)
    {
        // '.' is not a delimiter, so qualified names such as "PROJWBS.WBS_CODE" stay whole. Commas
        // are not delimiters either.
        final String DELIM = " {}()+-*/"; //$NON-NLS-1$
        StringTokenizer st = new StringTokenizer(sExpr, DELIM);

        while (st.hasMoreTokens())
        {
            String sToken = st.nextToken();
            if (sToken == null || sToken.length() == 0) continue;
            int iPos = sToken.indexOf('.');
            if (iPos < 0) continue; // no table prefix
            String prefix = sToken.substring(0, iPos);
            // A digits-only prefix is a numeric literal such as 1.5, not a table.
            if (isDigitsOnly(prefix)) continue;
            return prefix;
        }
        return null;
    }

    /**
     * Check if a physical table name is contained in/not contained in a list of
     * tables
     * @param sPhysicalTableName - e.g "ADMUSER.WBS"
     * @param sTableNames - the list of comman separated physical table names
     * @param bInclude - true to include
     * @return true if name is contained (bInclude==true) or not contained
     * (bInclude==false)
     */
    private boolean containsTable(String sPhysicalTableName, String sTableNames, boolean bInclude)
    {
        // find the physical table name in the list
        if (sTableNames.indexOf(',' + sPhysicalTableName + ',') >= 0) // found
            return (bInclude);
        else
            return (!bInclude);
    }

    protected RollupDetails parseRollupDetails(String sRollupFieldList, String sRollupTypeList)
    {
        return buildRollupDetails(sRollupFieldList, sRollupTypeList, null, true, false);
    }

    /**
     * Given the string lists for the ROLLUPFIELDLIST, build up a RollupDetails
     * object that lists all rollup fields and maxnull fields.
     *
     * @param sRollupFieldList the rollup field list
     * @param sRollupTypeList the rollup type list
     * @param sTableNames if not null, used to filter out excluded columns in
     *            the query that are not referenced by the Boql query
     * @return the RollupDetails object
     */
    protected RollupDetails buildRollupDetails(String sRollupFieldList, String sRollupTypeList, String sTableNames, boolean bTableNamesContained, boolean bCountNullAsZero)
    {
        // Each MAXNULL type adds a companion counter column, so the arrays need room for fields
        // plus counters.
        int iMaxNullFieldCount = RollupEngine.countMaxNullTypes(sRollupTypeList);
        FieldListParser flp = new FieldListParser(sRollupFieldList);
        StringTokenizer stType = new StringTokenizer(sRollupTypeList, ","); //$NON-NLS-1$
        int iFieldSize = flp.countFields() + iMaxNullFieldCount;
        //we allocate room for the fields each rollup can return in
        //sqlsFieldNames as well as room for the rollup fields themselves
        //in rollupFieldNames. The allocation in rollupFieldNames is one
        //element bigger because we ignore element 0 and start with element 1
        //when processing.
        String[] sqlsFieldNames = new String[iFieldSize + iFieldSize + 1];
        // Sized twice the count plus one and filled from index 1. Slot 0 is never used.
        FieldRollupType[] RollupFieldNames = new FieldRollupType[iFieldSize + iFieldSize + 1];
        String[] aMaxNullFieldNames = null;
        if (iMaxNullFieldCount > 0) aMaxNullFieldNames = new String[iMaxNullFieldCount];
        // initialize the field and type strings
        Set<String> fromTableSet = new HashSet<String>();
        fromTableSet.add(getTableName()); // first source is our BO's table
        //filter out all columns not involving the tables we are interested
        //in if sTableNames has been specified
        if (!(sTableNames == null || sTableNames.startsWith(",")))
            sTableNames = ',' + sTableNames + ',';

        int iMaxNullIndex = 0;
        int iFieldNameIndex = 1; // keep index ready
        StringBuilder fieldlist = new StringBuilder(256);

        final String TABLE_COL_SEP = "__"; //$NON-NLS-1$

        while (flp.hasMore() && stType.hasMoreTokens())
        {
            // get the next raw column and rollup type
            String sRollupType = stType.nextToken();
            String sToken = flp.nextField();
            // Each field token must be "expression alias". The alias is the text after the last
            // space.
            int iPos = sToken.lastIndexOf(' '); // must be there
            String sExpr = sToken.substring(0, iPos);
            String table = extractTableName(sExpr);
            if (sTableNames != null && !containsTable(table, sTableNames, bTableNamesContained))
                continue; // skip the column
            // add the table to the source set - track union of sources
            if (table != null) fromTableSet.add(table);
            String sName = sToken.substring(iPos + 1);
            // now build up the field list of expressions from expression and
            // rollup type
            if (fieldlist.length() > 0) fieldlist.append(',');

            FieldRollupType rollupType = FieldRollupType.getFieldRollupType(sRollupType);
            sqlsFieldNames[iFieldNameIndex] = sName; // correspond to this
            if (rollupType == FieldRollupType.COUNT)
            {
                fieldlist.append("count(").append(sExpr).append(") ").append(sName);
                //count type rollups have to be summarized as a sum,
                //since they return counts for each subset and
                //we want to add up all the subset counts
                RollupFieldNames[iFieldNameIndex] = FieldRollupType.SUM;
            }
            else
            {
                fieldlist.append(rollupType.getSQLOperator()).append("(").append(sExpr).append(") ").append(sName);
                //set the operator to use when rolling up
                if (rollupType == FieldRollupType.MAXNULL)
                    RollupFieldNames[iFieldNameIndex] = FieldRollupType.MAX; //use MAX op for MAXNULL type
                else
                    RollupFieldNames[iFieldNameIndex] = rollupType;

            }
            iFieldNameIndex++;

            // For MAXNULL rollups, count the null occurrences in a companion
            // field like: " , sum (decode (aField, null, 1, 0)) "
            if (rollupType == FieldRollupType.MAXNULL)
            {
                // give maxnull fields an assname so we can refer to them later
                sqlsFieldNames[iFieldNameIndex] = sName + TABLE_COL_SEP; // correspond to
                                                                        // this
                // fieldname for this table
                aMaxNullFieldNames[iMaxNullIndex] = sqlsFieldNames[iFieldNameIndex];
                RollupFieldNames[iFieldNameIndex] = FieldRollupType.MAXNULL;
                fieldlist.append(',');

                // In this mode the counter holds non-null values rather than nulls.
                if (bCountNullAsZero)
                {
                    fieldlist.append("sum( decode(").append(sExpr).append(",null,0,1) ) ").append(sqlsFieldNames[iFieldNameIndex]);
                }
                else
                {
                    fieldlist.append("sum( decode(").append(sExpr).append(",null,1,0) ) ").append(sqlsFieldNames[iFieldNameIndex]);
                }

                iFieldNameIndex++;
                iMaxNullIndex++;
            }
        }
        //create the parse rollup object
        RollupDetails details = new RollupDetails();
        //set the list of fields to use when issuing the query
        details.setQueryFields(fieldlist.toString());
        //set the list of field names returned by the result
        details.setFieldNames(sqlsFieldNames);
        //list of rollup types to use, one for each field
        if (iFieldNameIndex != 0)
        {
            // iFieldNameIndex starts at 1, so this branch always runs. For one SUM field and one
            // MAXNULL field the result is [null, SUM, MAX, MAXNULL], length 4.
            FieldRollupType[] rollupOperators = new FieldRollupType[iFieldNameIndex];
            System.arraycopy(RollupFieldNames, 1, rollupOperators, 1, iFieldNameIndex - 1);
            details.setRollupTypes(rollupOperators);
        }
        // keep only the MAXNULL field names that were actually used
        if (iMaxNullIndex == iMaxNullFieldCount)
            details.setMaxFieldNames(aMaxNullFieldNames);
        else if (iMaxNullIndex != 0)
        {
            String[] sTemp = new String[iMaxNullIndex];
            System.arraycopy(aMaxNullFieldNames, 0, sTemp, 0, iMaxNullIndex);
            details.setMaxFieldNames(sTemp);
        }
        // finally set fieldset to be used when building up the query.
        details.setFromTableSet(fromTableSet);
        return details;

    }

    /**
     * Set each maxnull field to null where nulls were counted, then remove
     * the counter columns
     *
     * @param rs PrmRowSet to operate on
     * @param maxNullFields List of MaxNullField names
     * @throws PrmRowSetException
     */
    protected void clearMaxNullFields(PrmRowSet rs, String[] maxNullFields) throws PrmRowSetException
    {
        clearMaxNullFieldsWithCount(rs, maxNullFields, false, 0);
    }

    /**
     * Only the first row is examined, so this applies to a result already rolled up into one row.
     */
    protected void clearMaxNullFieldsWithCount(PrmRowSet rs, String[] maxNullFields, boolean bMaxNullCountNonNull, int iEpsRowCount) throws PrmRowSetException
    {
        if (maxNullFields == null || maxNullFields.length == 0) return;
        // if not builing rollup fo8r any rows skip
        if (!rs.first()) return;
        // set any field found to null that isn't all null
        for (String maxNullField : maxNullFields)
        {
            int iColumnIndex = rs.findColumn(maxNullField);
            int numNull = rs.getInt(iColumnIndex);
            // In the default mode any counted null nulls the result. In the count-non-null mode,
            // fewer non-nulls than iEpsRowCount means some row was null.
            if (!bMaxNullCountNonNull && numNull > 0 //expect numNull to be == 0
                    || bMaxNullCountNonNull && // numNull should be == epsCount
                    numNull < iEpsRowCount) rs.updateNull(iColumnIndex - 1);
        }
        // now delete those marked columns
        for (String maxNullField : maxNullFields)
            rs.removeColumn(maxNullField);

        rs.beforeFirst();
        return;
    }

    protected String buildSelectSql(String sFieldList, String sFilter, Set<String> fromTableSet) throws PhoenixException
    {
        Set<String> whereClauseSet = new HashSet<String>();
        // Where-clause fragments collected in whereClauseSet are not used further.
        String sRollupFilter = buildFromAndWhereClause(sFilter, fromTableSet, whereClauseSet, false);
        String sSql = "select " + sFieldList + " " + sRollupFilter; //$NON-NLS-1$ //$NON-NLS-2$
        return ldbEngine.fixupSQLForDBType(sSql);
    }

    /**
     * Execute a SELECT query and build up a string of all ID values. The first
     * column in the statement is assumed to contain the ID values.
     *
     * @param sSql the SQL statement
     * @param pbp bind params
     * @param bTwoKeys if there are two key fields being passed
     * @return string of comma separated ID values
     * @throws SQLException
     * @throws PhoenixException
     * @throws IOException
     */
    protected String selectIdList(String sSql, PrmBindParam[] pbp, boolean bTwoKeys) throws PhoenixException, SQLException, IOException
    {
        PrmRowSet prs;
        if (pbp != null)
            prs = ldbEngine.executeSelect(sSql, pbp);
        else
            prs = ldbEngine.executeSelect(sSql);

        StringBuilder sb = new StringBuilder(256);
        String sId;
        boolean bFirst = true;
        prs.beforeFirst();
        while (prs.next())
        {
            // The first column holds the id. With bTwoKeys, the second column is joined with a
            // space, giving for example "12 34". An empty result gives "".
            sId = prs.getString(1);
            if (bTwoKeys)
                sId += ' ' + prs.getString(2);
            if (bFirst)
                bFirst = false;
            else
                sb.append(',');
            sb.append(sId);
        }
        return sb.toString();
    }

    /**
     * Return the SQL statement to retrieve a field list given the field name of
     * the in-clause and string of comma separated ID values.
     *
     * @param sFieldList the list of fields in select statement
     * @param sWhereClause original where clause. Can be null.
     * @param inClauseFieldName the field name of the in-clause
     * @param sIdList the string of comma separated ID values
     * @return SQL statement to retrieve all data in a single query
     * @throws PhoenixException
     */
    protected String buildInClauseSql(String sFieldList, String sWhereClause, String inClauseFieldName, String sIdList) throws PhoenixException
    {
        String sWhereClause2;
        // sIdList is inserted into the SQL verbatim, as produced by selectIdList.
        if (sWhereClause == null || sWhereClause.length() == 0) // no where clause
            sWhereClause2 = inClauseFieldName + " in (" + sIdList
                    + ')';
        else
            // where clause exists
            sWhereClause2 = sWhereClause + " and " + inClauseFieldName + " in (" + sIdList
                    + ')';
        Set<String> fromTableSet = new HashSet<String>();
        Set<String> emptyWhereClauseSet = new HashSet<String>();
        fromTableSet.add(getTableName());
        String sRollupFilter = buildFromAndWhereClause(sWhereClause2, fromTableSet, emptyWhereClauseSet, false);
        final String sSql = "select " + sFieldList + " " + sRollupFilter; //$NON-NLS-1$ //$NON-NLS-2$
        return ldbEngine.fixupSQLForDBType(sSql);
    }

    /**
     * Return a SQL statement that retrieves all descendants starting an a
     * comma-separated list of ID's. Only works for dense codes.
     *
     * @param tableKey is one of 'WbsId', 'ProjectCodeId' or 'ActivityCodeId'
     * @param idList the input ID list
     * @return a SQL statement
     * @throws SQLException
     * @throws PhoenixException
     */
    protected String getDescendantIdList(String tableKey, String idList) throws SQLException, PhoenixException
    {
        String descendantSql = null;
        // Database type 0 uses a CONNECT BY hierarchical query. Other types get their SQL from the
        // engine. An unknown tableKey yields null.
        if(ldbEngine.getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE){
            if ("WbsId".equals(tableKey)) //$NON-NLS-1$
                descendantSql = "select wbs_id from projwbs start with wbs_id in (" + idList + ") connect by prior wbs_id = parent_wbs_id"; //$NON-NLS-1$ //$NON-NLS-2$
            else if ("ProjectCodeId".equals(tableKey)) //$NON-NLS-1$
                descendantSql = "select proj_catg_id from pcatval start with proj_catg_id in (" + idList + ") connect by prior proj_catg_id = parent_proj_catg_id"; //$NON-NLS-1$ //$NON-NLS-2$
            else if ("ActivityCodeId".equals(tableKey)) //$NON-NLS-1$
                descendantSql = "select actv_code_id from actvcode start with actv_code_id in (" + idList + ") connect by prior actv_code_id = parent_actv_code_id"; //$NON-NLS-1$ //$NON-NLS-2$
           return descendantSql;
        }
        else {
            if ("WbsId".equals(tableKey)) //$NON-NLS-1$
                descendantSql = ldbEngine.getDescendantIds("projwbs", "wbs_id", "parent_wbs_id", idList);
            else if ("ProjectCodeId".equals(tableKey)) //$NON-NLS-1$
                descendantSql = ldbEngine.getDescendantIds("pcatval", "proj_catg_id", "parent_proj_catg_id", idList);
            else if ("ActivityCodeId".equals(tableKey)) //$NON-NLS-1$
                descendantSql = ldbEngine.getDescendantIds("actvcode", "actv_code_id", "parent_actv_code_id", idList);
            return descendantSql;
        }
    }

    /**
     * Select the data from the database. It represents a group with the
     * specified field(s) and rollup type(s).
     *
     * @param fields The fields to return
     * @param rollupTypes The corresponding rollup steps
     * @param filter leaf table filters
     * @param additionalFilter an additional filter which is also applied on the leaf table
     * @param boqlFilter the boql/previous filter converted to db columns
     * @param orderBy optional order by
     * @param includeTables if false, exclude the listed tables (not the leaf
     *            table) from the where clause fragments
     * @param isRolled returns true if a DB rollup has been done
     * @return a result set
     * @throws PhoenixException always, since this engine does not support DB rollups
     * @throws SQLException
     * @throws IOException
     */
    protected ResultSet getDbRollup(String fields, String rollupTypes, String filter, String additionalFilter, Object boqlFilter, String orderBy, boolean includeTables, boolean[] isRolled) throws PhoenixException, SQLException, IOException
    {
        // Always throws; callers must not depend on a database rollup here.
        throw new PhoenixException("CalculateEngine.getDbRollup: rollup not supported for " + fields); //$NON-NLS-1$
    }

    protected ResultSet buildGroupedResultSet(GroupInfo[] groupInfos,
        String customFilter, int groupDepth,
        GroupSpec[] groupSpecs, final QueryBuilder queryBuilder)
        throws PhoenixException, SQLException, IOException
    {
        DynamicBusinessObjectDef bodef;
        PrmRowSet prs;
        FieldDef gfd;
        FieldDef fd;
        FieldDef hqdataCountDef;
        StringBuilder selectList = new StringBuilder();
        StringBuilder whereClause = new StringBuilder();
        StringBuilder groupByClause = new StringBuilder();
        StringBuilder unionSql = new StringBuilder();
        String sql;
        String filter;
        String tmpStr;
        String fieldName;
        String dependentFieldNames;
        int groupByDepth = 0;
        int groupByDecrementer = 0;
        int numberOfLevelsForVirtualGroup = 0;
        int privLevel;
        String virtualGroupField = null;
        List groupValuesSet = new ArrayList();
        boolean addGroupByFilter = false;
        boolean virtualGroup = false;
        FieldDef[] groupByFieldDefs = new FieldDef[groupInfos.length];
        Map<String, Integer> fieldIndexMap = new HashMap<String, Integer>();
        Map<Integer, Integer> fieldIdIndexMap = new HashMap<Integer, Integer>();
        Map<String, String> truncatedColumns = new HashMap<String, String>();
        PrmRowSetMetaData prsmd;
        int fieldIndex = 1;

        GroupingConfig qi = queryBuilder.getQueryDef();

        privLevel = qi.getToLevel();
        Set joinedTables = tableNames;

        bodef = (DynamicBusinessObjectDef) getBODef();

        // The count field is selected and grouped by alongside the group fields.
        hqdataCountDef = HQueryDef.HQUERY_DEF.findField(HQueryDef.ID_OrderIds);

        String dataCountColumn = hqdataCountDef.getName();
        String formattedDataCountStr = formatForDb(hqdataCountDef,
                                           hqdataCountDef.getDependentFieldNames());

        filter = processCustomFilter(customFilter);

        for (int i = 0; i < groupInfos.length; i++)
        {
            fieldName = groupInfos[i].getGroupField();

            if (selectList.indexOf(fieldName) != -1)
            {
                continue;
            }

            // A group spec with levels starts a virtual group spanning that many levels.
            if (groupSpecs[i].getToLevel() > 0)
            {
                virtualGroupField = groupSpecs[i].getIdField();

                numberOfLevelsForVirtualGroup = groupSpecs[i].getToLevel();
                groupByDecrementer = numberOfLevelsForVirtualGroup;
                groupByDepth = i;
                virtualGroup = true;
            }

            if (groupByDecrementer > 0)
            {
                if (groupInfos[i].getGroupValues() != null &&  groupInfos[i].getGroupValues().length > 0)
                {
                    groupValuesSet.add(Arrays.asList(groupInfos[i].getGroupValues()));
                }
                if (i != groupDepth)
                {
                    groupByDecrementer--;
                    continue;
                }
                if (selectList.length() > 0)
                {
                    selectList.append(", ");
                }

                if (i == groupDepth)
                {
                    addCodeJoins(bodef, fieldName, whereClause, null);
                    selectList.append(formattedDataCountStr)
                        .append(' ').append(dataCountColumn);

                    resolveField(dataCountColumn, false, false, false);
                    hqdataCountDef = findField(dataCountColumn);
                    fieldDefs.remove(hqdataCountDef);
                    if (groupByClause.length() > 0)
                    {
                        groupByClause.append(", ");
                    }

                    groupByClause.append(formattedDataCountStr);

                    //Save off the index of the data count field.
                    fieldIndexMap.put(dataCountColumn, Integer.valueOf(fieldIndex));
                    fieldIdIndexMap.put(Integer.valueOf(fieldIndex++), Integer.valueOf(bodef.getFieldId(dataCountColumn)));
                }
                groupByDecrementer--;
                continue;
            }

            groupByFieldDefs[i] = findField(fieldName);

            //Calculated group fields cannot be grouped in the database.
            if (groupByFieldDefs[i].isCalculated())
            {
                return null;
            }

            //Add Data Count That Aggregates by the VirtualGroupID Parameter.
            if (virtualGroup && !addGroupByFilter && i <= groupDepth && groupValuesSet.size() > 0)
            {
                addGroupByFilter = true;
                if (selectList.length() > 0)
                {
                    selectList.append(", ");
                }

                appendGroupFilter(bodef, groupValuesSet, virtualGroupField, whereClause);

                selectList.append(formattedDataCountStr)
                    .append(' ').append(dataCountColumn);

                // Resolve the count field definition and take it out of the field list.
                resolveField(dataCountColumn, false, false, false);
                hqdataCountDef = findField(dataCountColumn);
                fieldDefs.remove(hqdataCountDef);

                //For cost fields the grouping of the count depends on the privilege check level.
                if (groupByFieldDefs[i].getLogicalType() == FieldType.COST)
                {
                    switch (privLevel)
                    {
                        case 1:
                            // Do Nothing
                            break;

                        case 0:
                            if (groupByClause.length() > 0)
                            {
                                groupByClause.append(", ");
                            }

                            groupByClause.append(formattedDataCountStr);
                            break;

                        case 2:
                            if (groupByClause.length() > 0)
                            {
                                groupByClause.append(", ");
                            }

                            groupByClause.append(queryBuilder.buildCostExpression(formattedDataCountStr,
                                ldbEngine.getDBType()));
                            break;

                        default:
                            throw new PhoenixException("Unknown Privilege Check Level: " + privLevel);
                    }
                }
                else
                {
                    if (groupByClause.length() > 0)
                    {
                        groupByClause.append(", ");
                    }

                    groupByClause.append(formattedDataCountStr);
                }
            }

            if (selectList.length() > 0)
            {
                selectList.append(", ");
            }

            //Levels below the requested depth are selected as NULL.
            if (i <= groupDepth)
            {
                tmpStr = formatForDb(groupByFieldDefs[i],
                    groupByFieldDefs[i].getDependentFieldNames());

                //Cost group fields are wrapped in the privilege-aware cost expression.
                if (privLevel == 2 &&
                    groupByFieldDefs[i].getLogicalType() == FieldType.COST)
                {
                    int nativeDBType = ldbEngine.getDBType();
                    selectList.append(
                        wrapToNumber(queryBuilder.buildCostExpression(tmpStr, nativeDBType),nativeDBType));
                }
                else
                {
                    selectList.append(tmpStr);
                }
            }
            else
            {
                selectList.append("NULL");
            }

            //colon must go because that indicates ownertableid in sql
            selectList.append(' ').append(groupByFieldDefs[i].getName().replace(':', '_'));

            if (i <= groupDepth)
            {
                tmpStr = formatForDb(groupByFieldDefs[i],
                    groupByFieldDefs[i].getDependentFieldNames());

                if (privLevel == 2 &&
                    groupByFieldDefs[i].getLogicalType() == FieldType.COST)
                {
                    switch (privLevel)
                    {
                        case 1:
                            // Do Nothing
                            break;

                        case 0:
                            if (groupByClause.length() > 0)
                            {
                                groupByClause.append(", ");
                            }

                            groupByClause.append(tmpStr);
                            break;

                        case 2:
                        {
                            if (groupByClause.length() > 0)
                            {
                                groupByClause.append(", ");
                            }

                            int nativeDBType = ldbEngine.getDBType();
                            groupByClause.append(queryBuilder.buildCostExpression(tmpStr, nativeDBType));
                            break;
                        }

                        default:
                            throw new PhoenixException("Unknown Privilege Check Level: " + privLevel);
                    }
                }
                else
                {
                    if (groupByClause.length() > 0)
                    {
                        groupByClause.append(", ");
                    }

                    groupByClause.append(tmpStr);
                }
            }

            // Keep track of the joined tables.
            joinedTables = groupByFieldDefs[i].getJoinedTables();
            if (joinedTables != null &&  !joinedTables.isEmpty())
            {
                tableNames.addAll(groupByFieldDefs[i].getJoinedTables());
            }

            //Remove the group field so it is not selected again below.
            fieldDefs.remove(groupByFieldDefs[i]);

            //Save off the index of the group field.
            fieldIndexMap.put(groupByFieldDefs[i].getName(), Integer.valueOf(fieldIndex));
            fieldIdIndexMap.put(Integer.valueOf(fieldIndex++), Integer.valueOf(bodef.getFieldId(groupByFieldDefs[i].getName())));
        }

        if (selectList.length() == 0)
        {
            return null;
        }

        //run through the rest of the fields requested and add select list pieces of them as well
        for (int i = 0; i < fieldDefs.size(); i++)
        {
            fd = fieldDefs.get(i);
            fieldName = fd.getName().replace(':', '_');

            int idx;
            while ((idx = fieldName.indexOf(':')) >= 0)
            {
                fieldName = fieldName.substring( 0, idx) + '_' +
                    fieldName.substring( idx + 1);
            }

            // If there were no group fields, then we must not put in the first
            // column separator.
            if (i != 0 || groupInfos.length != 0)
            {
                selectList.append(", ");
            }

            if (!fd.isRollup() || fd.isCalculated() || fd.isRollupCalc())
            {
                //Fields that are not plain rollups are selected as NULL.
                selectList.append("NULL");
            }
            else
            {
                if (fd.getLogicalType() == FieldType.COST)
                {
                    switch (privLevel)
                    {
                        case 1:
                            selectList.append("NULL");
                            break;

                        case 0:
                            selectList.append(fd.getFieldRollupTypeString()).append('(')
                                .append(fd.getDependentFieldNames()).append(") ");
                            break;

                        case 2:
                            // default as normal
                            selectList.append(fd.getFieldRollupTypeString()).append('(')
                                .append(fd.getDependentFieldNames()).append(") ");
                            break;

                        default:
                            throw new PhoenixException("Unkown Grouping Privilege Check Level: " + privLevel);
                    }
                }
                // #MAXNULL
                else if (FieldRollupType.MAXNULL == fd.getFieldRollupType())
                {
                    selectList.append("NULL");
                }
                else
                {
                    selectList.append(fd.getFieldRollupTypeString()).append('(')
                        .append(fd.getDependentFieldNames()).append(") ");
                }
            }

            // Column names longer than 30 characters are replaced by a substitute
            // name; the real name is restored in the metadata afterwards.
            if (fieldName.length() > 30)
            {
                String truncColName = truncateColumnName(fieldName);
                truncatedColumns.put(truncColName, fieldName);
                fieldName = truncColName;
            }

            selectList.append(' ').append(fieldName);

            //Get the list of joined Tables.
            joinedTables = fd.getJoinedTables();
            if (joinedTables != null && !joinedTables.isEmpty())
            {
                tableNames.addAll(joinedTables);
            }

            //Save off the index of the field.
            fieldIndexMap.put(fd.getName(), Integer.valueOf(fieldIndex));
            fieldIdIndexMap.put(Integer.valueOf(fieldIndex++), Integer.valueOf(bodef.getFieldId(fd.getName())));
        }

        //create from where clause from the user given filter
        sql = buildFromAndWhere(filter, false);

        List<StringBuilder> unionCostList = null;
        for (int i = 0; i <= groupDepth; i++)
        {

            //No where clause gets made for the virtual group field
            if (virtualGroup && i >= groupByDepth &&
                i < groupByDepth + numberOfLevelsForVirtualGroup &&
                i != groupDepth)
            {
                continue;
            }

            StringBuilder unionWhereClause = new StringBuilder();

            // Build Query of the following form
            // ...where ((%fieldName = '%dataValue1' OR...%fieldName = '%dataValueN') OR
            //           (%fieldName IS NULL
            if (groupInfos[i].hasNullValues())
            {
                unionCostList = new ArrayList<StringBuilder>();
            }

            if (groupInfos[i].getGroupValues().length > 0)
            {
                //the virtual group field is filtered on its own column.
                if (virtualGroup && i >= groupByDepth &&
                    i < groupByDepth + numberOfLevelsForVirtualGroup &&
                    i == groupDepth)
                {
                    whereClause.append(" AND ");

                    String physName =
                        HQDataDef.HQDATA_DEF.getPhysicalFieldName(HQDataDef.ID_ForeignKeyId);

                    if (groupInfos[i].getGroupValues().length > 0)
                    {
                        unionWhereClause.append(" (");

                        unionWhereClause.append(SQLStatementUtil.getORClause(physName, groupInfos[i].getGroupValues()));

                        unionWhereClause.append(" OR ")
                            .append(physName)
                            .append(" IS NULL) ");

                        whereClause.append(unionWhereClause);
                    }
                    else
                    {
                        whereClause.append(' ')
                            .append(physName)
                            .append(" IS NULL ");
                    }
                }
                else
                {
                    gfd = groupByFieldDefs[i];

                    if (gfd == null)
                    {
                        continue;
                    }

                    int logicalType = gfd.getLogicalType();
                    if (logicalType != FieldType.COST || privLevel != 2 && privLevel != 1)
                    {
                        dependentFieldNames = gfd.getDependentFieldNames();
                        whereClause.append(" AND ");

                        if (FieldType.isDateType(logicalType))
                        {
                            unionWhereClause.append(" (")
                                .append(SQLStatementUtil.getORClause(formatDateForDb(dependentFieldNames),
                                    formatDatesForDb(groupInfos[i].getGroupValues())));
                        }
                        else
                        {
                            Object[] groupValues = groupInfos[i].getGroupValues();
                            if (gfd.getSQLType() == Types.VARCHAR ||
                                gfd.getSQLType() == Types.LONGVARCHAR ||
                                gfd.getSQLType() == Types.CHAR)
                            {
                                //We need to encode some of the special characters.
                                groupValues = StrUtil.encodeSQL(groupInfos[i].getGroupValues());
                            }
                            unionWhereClause.append(" (").append(
                                SQLStatementUtil.getORClause(dependentFieldNames, groupValues));
                        }
                        whereClause.append(unionWhereClause);

                        //generate the or clause for the "are null" portion
                        whereClause.append(" OR ").append(dependentFieldNames).append(" IS NULL) ");
                    }
                }
            }

            //Levels with null values get a unioned 'NOT (...)' query.
            if (groupInfos[i].hasNullValues())
            {
                unionCostList.add(unionWhereClause);
            }
        }

        unionSql.append("SELECT ").append(selectList).append(' ').append(sql).append(whereClause);

        //append group by clause
        unionSql.append(" GROUP BY ").append(groupByClause);
        if (unionCostList != null)
        {
            for (StringBuilder toUnionNull : unionCostList)
            {
                StringBuilder nullSql = new StringBuilder(unionSql.toString());

                nullSql.insert(nullSql.indexOf(toUnionNull.toString()), " NOT ");
                unionSql.append(" UNION ");
                unionSql.append(nullSql);
            }
        }
        prs = ldbEngine.executeSelect(ldbEngine.fixupSQLForDBType(unionSql.toString()));

        if (prs == null)
        {
            return null;
        }

        prs.setRecordCount(prs.getFetchSize());

        prsmd = (PrmRowSetMetaData) prs.getMetaData();

        //if any column names were truncated, replace with correct value in metadata
        if (truncatedColumns.size() > 0)
        {
            int ccount = prsmd.getColumnCount();
            for (int i = 1; i <= ccount; i++)
            {
                if ((fieldName = truncatedColumns.get(prsmd.getColumnName(i))) != null)
                {
                    prsmd.setColumnName(i, fieldName);
                }
            }
        }

        for (int i = 1; i <= prsmd.getColumnCount(); i++)
        {
            final Integer fid = fieldIdIndexMap.get(i);

            final boolean column_isUDF = bodef.isFieldUDF(fid.intValue()); 
            final int column_type = bodef.getFieldType(fid.intValue()); 

            prsmd.setColumnIsUDF(i, column_isUDF);
            prsmd.setColumnLogicalType(i, column_type);
            FieldDef fieldDef = bodef.findField(fid.intValue());

            if (fieldDef.isCalculated() || fieldDef.isRollupCalc())
            {
                //Set the SQL type since the logical type for Rollup Calc's and
                //Calculated fields is set to whatever they calculate to.
                prsmd.setColumnType(i, FieldType.getSQLType(column_type));
            }
        }

        //Clear cost values of rows whose projects the user lacks privileges on.
        if (privLevel == 2)
        {
            String intervalId = qi.getGroupInterval();

            //ProjectIds, Ids for each level of the SpecifiedGroups
            final Map<GroupProjectMapKey, List<String>> projIdMap = queryProjectIdMap(
                qi.getShortNameField(), groupSpecs, groupDepth,
                sql + whereClause.toString());
            clearUnprivilegedFields(prs, projIdMap, groupSpecs, groupDepth, intervalId);

        }
        return prs;
    }

    void clearUnprivilegedFields(PrmRowSet prs,
        Map<GroupProjectMapKey, List<String>> projIdMap,
        GroupSpec[] groupSpecs,
        int groupDepth, String userId) throws PrmRowSetException
    {

        String[] keyValues;
        String[] wbsId;
        List<String> wbsIds;
        GroupProjectMapKey key;

        //Return to the begining of the result set.
        prs.beforeFirst();

        final PrmRowSetMetaData prsmd = (PrmRowSetMetaData) prs.getMetaData();

        while (prs.next())
        {
            keyValues = new String[groupDepth + 1];

            //Get the group by values of the current row up to the group depth.
            for (int j = 0; j <= groupDepth; j++)
            {
                keyValues[j] = prs.getString(groupSpecs[j].getIdField());
            }

            key = new GroupProjectMapKey(keyValues);
            wbsIds = projIdMap.get(key);

            //there were no projects for this grouping
            if (wbsIds == null)
            {
                continue;
            }

            wbsId = wbsIds.toArray(new String[wbsIds.size()]);

            if (!hasPrivOnAllProjects(wbsId))
            {
                clearRowFields(prs, prsmd, boDef, groupDepth);
            }
        }
    }

    private static void clearRowFields(PrmRowSet prs,
        PrmRowSetMetaData prsmd, BusinessObjectDef bodef, int groupDepth) throws PrmRowSetException
    {
        //Only clear cost fields, starting after the count and group by columns.
        for (int i = 2 + groupDepth; i <= prsmd.getColumnCount(); i++)
        {
            if (bodef.getFieldType(prsmd.getColumnName(i)) == FieldType.COST)
            {
                prs.clearField(i);
            }
        }
    }

    private boolean hasPrivOnAllProjects(String[] wbsId)
    {   //Every project must grant at least one of the two privileges.
        for (int i = 0; i < wbsId.length; i++)
        {
            if (!privilegeHdlr.userHasPrivOnProject(ldbEngine.getPTransaction().getRequest(), wbsId[i], "21")
                && !privilegeHdlr.userHasPrivOnProject(ldbEngine.getPTransaction().getRequest(), wbsId[i], "12")
                )
            {
                return false;
            }
        }

        return true;
    }

    private Map<GroupProjectMapKey, List<String>> queryProjectIdMap(
        String projectIdField, GroupSpec[] groupSpecs, int groupDepth,
        String fromWhere) throws PhoenixException, IOException, PrmRowSetException
    {

        GroupProjectMapKey key;
        PrmRowSet prs;
        FieldDef[] fieldDefs;
        FieldDef tmpDef;
        String[] keyValues;
        List<String> projectIds;

        StringBuilder selectList = new StringBuilder();

        //Creates the select list for the groupby fields.
        fieldDefs = boDef.getFieldDef();

        String sql;

        for (int i = 0; i < groupSpecs.length; i++)
        {
            tmpDef = fieldDefs[boDef.getFieldId(groupSpecs[i].getIdField())];
            if (FieldType.isDateType(tmpDef.getLogicalType()))
            {
                selectList.append(formatDateForDb(tmpDef.getPhysicalName())).append(' ')
                    .append(groupSpecs[i].getIdField().replace(':', '_')).append(", ");
            }
            else
            {
                selectList.append(tmpDef.getPhysicalName()).append(' ')
                    .append(groupSpecs[i].getIdField().replace(':', '_')).append(", ");
            }
        }

        //The project id is the first column of the select list.
        selectList = new StringBuilder(projectIdField)
            .append(" ProjId, ").append(
                selectList.toString().substring(0, selectList.length() - ", ".length()));

        sql = "SELECT " + selectList + fromWhere;

        prs = ldbEngine.executeSelect(ldbEngine.fixupSQLForDBType(sql));
        prs.beforeFirst();

        final Map<GroupProjectMapKey, List<String>> projIdMap = new HashMap<GroupProjectMapKey, List<String>>();
        while (prs.next())
        {
            keyValues = new String[groupDepth + 1];

            //Get the group values out of the result set
            //for the map key object
            for (int i = 0; i <= groupDepth; i++)
            {
                keyValues[i] = prs.getString(groupSpecs[i].getIdField());
            }

            key = new GroupProjectMapKey(keyValues);

            projectIds = projIdMap.get(key);
            if (projectIds == null)
            {
                projectIds = new ArrayList<String>();
                projIdMap.put(key, projectIds);
            }
            projectIds.add(prs.getString(1));
        }

        return projIdMap;

    }

    //Builds the filter for the values of a virtual group and adds it with the code joins.
    private void appendGroupFilter(DynamicBusinessObjectDef bodef,
        List<List<String>> groupValuesSet,
        String groupfield,
        StringBuilder whereClause)
    {
        String groupPhysName =
            HQDataDef.HQDATA_DEF.getPhysicalFieldName(HQDataDef.ID_Value);
        String intervalPhysName =
            HQDataDef.HQDATA_DEF.getPhysicalFieldName(HQDataDef.ID_ForeignKeyId);

        List<String> allValues = null;
        List<String> lastValues = null;

        if (groupValuesSet.size() > 1)
        {
            allValues = new ArrayList<String>(groupValuesSet.size());
            lastValues = groupValuesSet.get(groupValuesSet.size() - 1);
            for (List<String> asGroupValues1 : groupValuesSet)
            {
                allValues.addAll(asGroupValues1);
            }
        }
        else if (groupValuesSet.size() == 1)
        {
            lastValues = groupValuesSet.get(0);
        }

        // create the single OR clause of
        // all the where group values
        StringBuilder allClause = null;
        StringBuilder lastClause = null;

        if (allValues != null)
        {
            allClause = new StringBuilder();
            for (String value : allValues)
            {
                if (allClause.length() > 0)
                {
                    allClause.append(" OR ");
                }

                List<String> singleValue = Collections.singletonList(value);
                allClause.append('(')
                    .append(SQLStatementUtil.getKeyORClause(intervalPhysName, singleValue))
                    .append(" AND ")
                    .append(SQLStatementUtil.getKeyORClause(groupPhysName, singleValue))
                    .append(')');
            }
        }

        if (lastValues != null)
        {
            lastClause = new StringBuilder(SQLStatementUtil.getKeyORClause(intervalPhysName,
                lastValues));
        }

        //Null values are always included.
        if (lastClause == null)
        {
            lastClause = new StringBuilder(intervalPhysName).append(" IS NULL ");
        }
        else
        {
            lastClause.append(" OR ").append(intervalPhysName).append(" IS NULL ");
        }

        final StringBuilder fullClause = new StringBuilder(" AND (");

        if (allClause != null)
        {
            fullClause.append(allClause);

            if (lastClause != null)
            {
                fullClause.append(" OR ");
            }
        }

        if (lastClause != null)
        {
            fullClause.append(lastClause);
        }

        fullClause.append(") ");

        addCodeJoins(bodef, groupfield, whereClause, fullClause);
    }

    /**
     * Adds the joins from the activity table to the hierarchy data and
     * query tables for the given field, and the order ids field.
     */
    private void addCodeJoins(DynamicBusinessObjectDef boDef,
            String fieldName, StringBuilder whereClause, StringBuilder dynJoinCond)
    {
        // Get the definitions
        HQDataDef hQData = HQDataDef.HQDATA_DEF;
        HQueryDef hquery = HQueryDef.HQUERY_DEF;
        ActivityDef activityDef = ActivityDef.ACTIVITY_DEF;

        // Get the userSessionId and groupingContextId
        PRequestOptions requestOptions =
            this.ldbEngine.getPTransaction().getRequest().getRequestOptions();

        // The session and grouping context ids are appended straight into the join text without
        // quotes. A null option is appended as the text "null".
        String userSessionId = (String) requestOptions.getOption
            (PRequestOptionItem.PM_USESSION_ID);

        String groupingContextId = (String) requestOptions.getOption
            (PRequestOptionItem.GROUPING_CONTEXT_ID);

        // Build names.
        String actTableAlias = "XX";
        String hQueryTable = hquery.getTableName();
        String hQDataTable = hQData.getTableName();
        // For activity table T the alias is "TXX". The SQL Server chain starts from this alias, and
        // it is tied back to T through whereClause.
        String activityTableAlias = activityDef.getTableName() + actTableAlias;
        String activityId = activityTableAlias + '.' +
            stripTablePrefix(activityDef.getPhysicalFieldName(ActivityDef.ID_ActivityId));

        // Build column names etc. to reduce number of calls
        String hQDataUserSessionId = hQData.getPhysicalFieldName(HQDataDef.ID_SessionId);
        String hQDataActivityId = hQData.getPhysicalFieldName(HQDataDef.ID_Value);
        String hQDataGroupingContextId = hQData.getPhysicalFieldName(HQDataDef.ID_ContextId);
        String hQDataOrderId = hQData.getPhysicalFieldName(HQDataDef.ID_ForeignKeyId);
        String hQueryOrderId = hquery.getPhysicalFieldName(HQueryDef.ID_ForeignKeyId);
        String hQueryGroupingContextId = hquery.getPhysicalFieldName(HQueryDef.ID_ContextId);
        String hQueryUserSessionId = hquery.getPhysicalFieldName(HQueryDef.ID_SessionId);
        String hQueryOrderIds = HQueryDef.FLD_OrderIds;
        // Oracle builds conditions with the old-style outer join operator "*=", as separate
        // dynamic joins. SQL Server builds one ANSI LEFT OUTER JOIN chain from an aliased copy of
        // the activity table. For any other value no join is added, but the virtual field is still
        // added.
        int dbType = this.ldbEngine.getDBType();

        // matches() needs the whole field name to be an activity-code id. Any other name is
        // treated as a field of the business object definition.
        if (ACTIVITY_CODE_PREFIXES.matcher(fieldName).matches())
        {
            StringBuilder activityCodeJoinCond = new StringBuilder();
            ActivityActivityCodeDef activityActivityCodeDef =
                ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF;
            String activityActivityCode = activityActivityCodeDef.getTableName();
            String actActivityId =
                activityActivityCodeDef.getPhysicalFieldName(ActivityActivityCodeDef.ID_ActivityId);
            String actCodeTypeId =
                activityActivityCodeDef.getPhysicalFieldName(ActivityActivityCodeDef.ID_ActivityCodeTypeId);
            String actCodeValueId =
                activityActivityCodeDef.getPhysicalFieldName(ActivityActivityCodeDef.ID_ActivityCodeId);

            // Strip off the field name prefix.
            fieldName = fieldName.substring(fieldName.indexOf(':') + 1);

            // Add the join
            if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
            {
                StringBuilder activityActivityCodeSelectCond = new StringBuilder();
                StringBuilder hQDataJoinCond = new StringBuilder();

                // join activity to activity code.
                activityCodeJoinCond.append(activityDef.getPhysicalFieldName(ActivityDef.ID_ActivityId));
                // dynJoinCond is appended with no separator of its own, so when present it must
                // start with its own connector, such as " AND ".
                activityCodeJoinCond.append("*=");
                activityCodeJoinCond.append(actActivityId);
                // join activity code to hierarchy data.
                activityActivityCodeSelectCond.append(actCodeValueId).append("*=").append(hQDataActivityId)
                    .append(" AND ").append(fieldName).append("*=")
                    .append(actCodeTypeId).append(" AND ").append(userSessionId).append("*=")
                    .append(hQDataUserSessionId).append(" AND ").append(groupingContextId).append("*=")
                    .append(hQDataGroupingContextId);
                // optional extra join condition
                if (dynJoinCond != null)
                    activityActivityCodeSelectCond.append(dynJoinCond);
                // join hierarchy data to hierarchy query
                hQDataJoinCond.append(hQDataUserSessionId).append("*=")
                    .append(hQueryUserSessionId).append(" AND ")
                    .append(hQDataGroupingContextId).append("*=")
                    .append(hQueryGroupingContextId).append(" AND ")
                    .append(hQDataOrderId).append("*=")
                    .append(hQueryOrderId);

                // Add all the joins.
                boDef.addDynamicJoin(activityDef.getTableName(), activityActivityCode,
                    activityCodeJoinCond.toString(), activityDef.getBOName(),
                    new int[]{ActivityDef.ID_ActivityId},
                    activityActivityCodeDef.getBOName(),
                    new int[]{ActivityActivityCodeDef.ID_ActivityId});
                // The id arrays name the fields used in the condition: the code value id of the
                // activity-code table pairs with the hierarchy data value, the activity id.
                boDef.addDynamicJoin(activityActivityCode, hQDataTable,
                    activityActivityCodeSelectCond.toString(),
                    activityActivityCodeDef.getBOName(),
                    new int[]{ActivityActivityCodeDef.ID_ActivityCodeId},
                    hQData.getBOName(),
                    new int[]{HQDataDef.ID_Value});
                // The hierarchy data and query tables are joined on session, grouping context and
                // order id.
                boDef.addDynamicJoin(hQDataTable, hQueryTable,
                    hQDataJoinCond.toString(),
                    hQData.getBOName(),
                    new int[]{HQDataDef.ID_SessionId},
                    hquery.getBOName(),
                    new int[]{HQueryDef.ID_SessionId});
            }
            else if (dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER)
            {
                activityCodeJoinCond.append(activityDef.getTableName())
                    .append(' ').append(activityTableAlias)
                    .append(" LEFT OUTER JOIN ")
                    .append(activityActivityCode) // join activity code to activity
                    .append(" ON ").append(activityId)
                    .append('=').append(actActivityId)
                    .append(" AND ").append(actCodeTypeId)
                    .append('=').append(fieldName) // join activity code to hierarchy data
                    .append(" LEFT OUTER JOIN ")
                    .append(hQData.getTableName()).append(' ')
                    .append(hQDataTable)
                    .append(" ON ")
                    .append(actCodeValueId)
                    .append("=").append(hQDataActivityId)
                    .append(" AND ").append(hQDataUserSessionId)
                    .append('=').append(userSessionId)
                    .append(" AND ").append(hQDataGroupingContextId)
                    .append('=').append(groupingContextId);
                // optional extra join condition
                if (dynJoinCond != null)
                    activityCodeJoinCond.append(dynJoinCond);

                activityCodeJoinCond.append(" LEFT OUTER JOIN ")
                    .append(hquery.getTableName()).append(' ')
                    .append(hQueryTable)
                    .append(" ON ")
                    .append(hQDataUserSessionId)
                    .append('=').append(hQueryUserSessionId)
                    .append(" AND ").append(hQDataGroupingContextId)
                    .append('=').append(hQueryGroupingContextId)
                    .append(" AND ").append(hQDataOrderId)
                    .append('=').append(hQueryOrderId);

                // The whole chain (activity, activity code, hierarchy data, hierarchy query) is
                // registered as a single join keyed on the alias. That is why only the aliased
                // copy appears in the ON clauses.
                boDef.addDynamicJoin(activityTableAlias, hQueryTable,
                    activityCodeJoinCond.toString(),
                    activityDef.getBOName(), new int[]{1},
                    hquery.getBOName(),
                    new int[]{4});

                // Link the aliased activity table to the activity table
                whereClause.append(" AND ")
                    .append(activityId).append('=')
                    .append(activityDef.getPhysicalFieldName(ActivityDef.ID_ActivityId));
            }
            // Add the virtual field.
            FieldDef field = boDef.addDynamicField(hQueryOrderIds,
                '=' + hquery.getPhysicalFieldName(HQueryDef.ID_OrderIds),
                FieldType.STRING,
                hQueryTable);
            // With separate "*=" joins, the field records every intermediate table of the chain it
            // depends on. For SQL Server the single join already covers them.
            if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
            {
                Set joinedTables = field.getJoinedTables();

                joinedTables.add(hQDataTable);
                joinedTables.add(activityDef.getTableName());
                joinedTables.add(activityActivityCode);
            }
        }
        else
        {
            StringBuilder hidJoin = new StringBuilder();

            // Not an activity code ...
            int idx = boDef.getFieldId(fieldName);

            if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
            {
                // Get the activity field.
                String actFldName = boDef.getPhysicalFieldName(idx);
                StringBuilder hQueryJoinCond = new StringBuilder();

                // join the field's table to hierarchy data
                hidJoin.append(actFldName);
                hidJoin.append("*=");
                hidJoin.append(hQDataActivityId);
                hidJoin.append(" AND ");

                hidJoin.append(userSessionId).append("*=").append(hQDataUserSessionId)
                    .append(" AND ").append(groupingContextId).append("*=")
                    .append(hQDataGroupingContextId);
                // optional extra join condition
                if (dynJoinCond != null)
                    hidJoin.append(dynJoinCond);
                // join hierarchy data to hierarchy query
                hQueryJoinCond.append(hQDataUserSessionId).append("*=")
                    .append(hQueryUserSessionId).append(" AND ")
                    .append(hQDataGroupingContextId).append("*=")
                    .append(hQueryGroupingContextId).append(" AND ")
                    .append(hQDataOrderId).append("*=")
                    .append(hQueryOrderId);
                // Here the hierarchy data is matched to the field's own physical column rather
                // than to the activity id.
                boDef.addDynamicJoin(activityTableAlias, hQDataTable, hidJoin.toString(),
                    activityDef.getBOName(), new int[]{1},
                    hQData.getBOName(), new int[]{3});
                // join to hierarchy query
                boDef.addDynamicJoin(hQDataTable, hQueryTable, hQueryJoinCond.toString(),
                    hQData.getBOName(), new int[]{0},
                    hQData.getBOName(), new int[]{0});
            }
            else if (dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER)
            {
                String physicalFieldName = activityTableAlias + '.' +
                    stripTablePrefix(boDef.getPhysicalFieldName(idx));

                hidJoin.append(activityDef.getTableName())
                    .append(' ').append(activityTableAlias)
                    .append(" LEFT OUTER JOIN ")
                    .append(hQData.getTableName()).append(' ')
                    .append(hQDataTable)
                    .append(" ON ")
                    .append(physicalFieldName).append("=")
                    .append(hQDataActivityId)
                    .append(" AND ").append(hQDataUserSessionId)
                    .append('=').append(userSessionId)
                    .append(" AND ").append(hQDataGroupingContextId)
                    .append('=').append(groupingContextId);
                // optional extra join condition
                if (dynJoinCond != null)
                    hidJoin.append(dynJoinCond);

                hidJoin.append(" LEFT OUTER JOIN ")
                    .append(hquery.getTableName()).append(' ')
                    .append(hQueryTable)
                    .append(" ON ")
                    .append(hQDataUserSessionId)
                    .append('=').append(hQueryUserSessionId)
                    .append(" AND ").append(hQDataGroupingContextId)
                    .append('=').append(hQueryGroupingContextId)
                    .append(" AND ").append(hQDataOrderId)
                    .append('=').append(hQueryOrderId);

                boDef.addDynamicJoin(activityTableAlias, hQueryTable, hidJoin.toString(),
                    activityDef.getBOName(), new int[]{1},
                    hquery.getBOName(), new int[]{4});

                // Link the aliased activity table to the activity table
                whereClause.append(" AND ")
                    .append(activityId)
                    .append('=')
                    .append(activityDef.getPhysicalFieldName(ActivityDef.ID_ActivityId));
            }
            // Add the virtual field.
            FieldDef field = boDef.addDynamicField(hQueryOrderIds,
                '=' + hquery.getPhysicalFieldName(HQueryDef.ID_OrderIds),
                FieldType.STRING,
                hQueryTable);
            // This path never touches the activity-code table, so only hierarchy data and activity
            // are recorded.
            if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
            {
                Set joinedTables = field.getJoinedTables();

                joinedTables.add(hQDataTable);
                joinedTables.add(activityDef.getTableName());
            }
        }
    }

    /**
     * Truncate a column name to 30 characters including an appended CRC32
     * checksum of the full name, so that truncated names do not collide.
     */
    private String truncateColumnName(String columnName)
    {
        // Calculate checksum.
        String checksum = computeCrc32(columnName);
        // CRC32 values run from 0 to 2^32-1, so the checksum is 1 to 10 decimal digits and the
        // kept prefix is 20 to 29 characters. For example, a 40-character name with checksum
        // "3632233996" keeps its first 20 characters, giving exactly 30. The name must be at least
        // as long as the kept prefix, or substring throws StringIndexOutOfBoundsException.
        int columnNameLength = 30 - checksum.length();

        return columnName.substring(0, columnNameLength) + checksum;
    }

    /**
     * Compute CRC32 checksum
     */
    private String computeCrc32(String columnName)
    {
        CRC32 crc32 = new CRC32();
        // The bytes use the platform default charset, so a name with non-ASCII characters can give
        // different checksums on different platforms.
        crc32.update(columnName.getBytes());
        // The value is an unsigned 32-bit number held in a long, so the string has no sign and no
        // padding.
        return String.valueOf(crc32.getValue());
    }

    /**
     * Check if this is a Spending or Benefit Plan PV.
     *
     * @param boName Name of the BO
     * @param fldName Name of the field
     * @return true if boName is Projwbs and fldName is SpendingPlanPV or
     *          BenefitPlanPV, false if not.
     */
    private boolean isSpendingOrBenefitPlanPv(String boName, String fldName)
    {
        if (!"Projwbs".equals(boName))
            return false;

        if (!"SpendingPlanPV".equals(fldName) &&
            !"BenefitPlanPV".equals(fldName))
        {
            return false;
        }

        return true;
    }

    @Override
    public PrmRowSet getObjectsWithSecurity(String boName, String selectedFields,
                                            String criteriaStr, boolean[] outShowExpendPri)
            throws PhoenixException, SQLException, IOException
    {
        ObjectId userId = this.ldbEngine.getPTransaction().getUserId();
        DeterminismState determinismState = new DeterminismState();

        // Without a user no privileges can be evaluated, so the call fails before any query runs.
        if (userId == null)
        {
            throw new BoSecurityException("CalculateEngine.getObjectsWithSecurity: Called " +
                "getObjects with a null user ID for " + boName);
        }

        if ("Projwbs".equals(boName))
        {
            // The security filter also sets determinismState. State 2 ends in an exception below,
            // and state 1 means the rows must be filtered after the fetch.
            criteriaStr = SecurityHelper2.applySecurityToFilter
                    (ldbEngine.getPTransaction().getRequest(),
                            criteriaStr, determinismState);
            if (determinismState.getState() == 2)
            {
                String localizedStr = this.ldbEngine.getPTransaction().getStringLocalizer()
                        .getFormattedLocalString("err.security.cantviewwbs",
                                new String[]{userId.toString()});
                throw new BoSecurityException(localizedStr);
            }
            // WbsId must be selected for the returned rowset to include it.
            selectedFields += ",WbsId";
        }
        else if (ActivityDef.ACTIVITY_BO_NAME.equals(boName)
                || AssignmentDef.ASSIGNMENT_BO_NAME.equals(boName))
        {
            //  Need field in RowSet for filtering.
            selectedFields += ",WbsId";
        }

        // Make the call to the getObjects function based on the boName.
        PrmRowSet rs;
        rs = this.getObjects(boName, selectedFields, criteriaStr);

        // See if the Rows need to be filtered.
        if (("Projwbs".equals(boName)
                && determinismState.getState() == 1)
                || ActivityDef.ACTIVITY_BO_NAME.equals(boName)
                || AssignmentDef.ASSIGNMENT_BO_NAME.equals(boName))
        {
            SecurityHelper2.filterRowSet(rs,
                    ldbEngine.getPTransaction().getRequest(), boName);
        }

        // now check if any expend privileges were involved.
        if (outShowExpendPri != null)
        {
            if ("Projwbs".equals(boName)
                    || ActivityDef.ACTIVITY_BO_NAME.equals(boName)
                    || AssignmentDef.ASSIGNMENT_BO_NAME.equals(boName)
                    || "ActivityPeriodActual".equals(boName)
                    || "AssignmentPeriodActual".equals(boName))
            {
                // True when either privilege holds on every WBS row of the result.
                outShowExpendPri[0] = SecurityHelper2.hasPrivOnAllWbsRows(
                        ldbEngine.getPTransaction().getRequest(),
                        "12", rs)
                        || SecurityHelper2.hasPrivOnAllWbsRows(
                        ldbEngine.getPTransaction().getRequest(),
                        "21", rs);
            }
            else if ("Resource".equals(boName)
                    || "ResourceRate".equals(boName))
            {
                outShowExpendPri[0] = this.privilegeHdlr.userHasGlobalPriv
                        (this.ldbEngine.getPTransaction().getRequest(), "62");
            }
        }

        return rs;
    }

    @Override
    public PrmRowSet getObjects(String boName, String selectedFields,
                                String criteriaStr)
            throws PhoenixException, SQLException, IOException
    {
        // The business object supports UDF fields.
        if (this.getBODef().getCanHaveUDF())
        {
            DynamicBusinessObjectDef dBODef =
                    (DynamicBusinessObjectDef) this.getBODef();
            // Projwbs field lists are widened with UDF fields before the ids are collected, so the
            // added fields get definitions too.
            if ("Projwbs".equals(boName))
                selectedFields =
                        expandFieldListWithUdfs(selectedFields, 1);

            // Add fields from user defined fields set.
            IdAccumulator udfFlds = findIdsWithPattern(selectedFields,
                    criteriaStr, CalculateEngineImpl.udfPattern);
            // Make the call to add the UDFs to the BODef.
            this.ldbEngine.addUDFsToBODef(dBODef, udfFlds, udfFieldNames,
                    3);
            // Make the call to convert the criteriaStr to impl fields.
            criteriaStr = IdAccumulator.replaceFieldNames(criteriaStr,
                    CalculateEngineImpl.udfPattern);

            // Activity code and project code ids are resolved only when this engine serves the
            // matching table, whatever boName says.
            if (this.getTableName().equals
                    (ActivityDef.ACTIVITY_DEF.getTableName()))
            {
                // Get the activity code fields
                IdAccumulator actCodeFlds = findIdsWithPattern(selectedFields,
                                criteriaStr, CalculateEngineImpl.ACTIVITY_CODE_PREFIXES);
                // Make the call to add the Activity code fields.
                this.addActivityCodeFields(dBODef, actCodeFlds);
                // Make the call to convert the criteriaStr to impl fields.
                criteriaStr = IdAccumulator.replaceFieldNames(criteriaStr,
                        CalculateEngineImpl.ACTIVITY_CODE_PREFIXES);
            }
            if (this.getTableName().equals(ProjwbsDef.PROJWBS_DEF.getTableName()))
            {
                IdAccumulator projectCodeFlds = findIdsWithPattern(selectedFields,
                        criteriaStr, CalculateEngineImpl.PROJCODE_PREFIXES);
                this.addProjectCodeFields(dBODef, projectCodeFlds);
                criteriaStr = IdAccumulator.replaceFieldNames(criteriaStr,
                    CalculateEngineImpl.PROJCODE_PREFIXES);
            }
        }

        return this.getObjects(boName, selectedFields, criteriaStr, null);
    }

    /**
     * Adds four read-only dynamic fields computed from the first key field of the definition. The
     * definition must be a DynamicBusinessObjectDef, or the cast throws ClassCastException.
     */
    private void addHoursPerFields()
    {
        DynamicBusinessObjectDef dDef =
                (DynamicBusinessObjectDef) this.getBODef();

        // HoursPerDay
        dDef.addDynamicField(BOCalendarDef.FLD_HoursPerDay,
                dDef.getKeyFieldNames()[0],
                FieldType.DOUBLE,
                dDef.getTableName());
        // Access can only be set once the field exists, so each findField follows its
        // addDynamicField.
        dDef.findField(BOCalendarDef.FLD_HoursPerDay).
                setAccess(FieldAccess.ReadOnly);

        // HoursPerWeek
        dDef.addDynamicField(BOCalendarDef.FLD_HoursPerWeek,
                dDef.getKeyFieldNames()[0],
                FieldType.DOUBLE,
                dDef.getTableName());
        dDef.findField(BOCalendarDef.FLD_HoursPerWeek).
                setAccess(FieldAccess.ReadOnly);

        // HoursPerMonth
        dDef.addDynamicField(BOCalendarDef.FLD_HoursPerMonth,
                dDef.getKeyFieldNames()[0],
                FieldType.DOUBLE,
                dDef.getTableName());
        dDef.findField(BOCalendarDef.FLD_HoursPerMonth).
                setAccess(FieldAccess.ReadOnly);

        // HoursPerYear
        dDef.addDynamicField(BOCalendarDef.FLD_HoursPerYear,
                dDef.getKeyFieldNames()[0],
                FieldType.DOUBLE,
                dDef.getTableName());
        dDef.findField(BOCalendarDef.FLD_HoursPerYear).
                setAccess(FieldAccess.ReadOnly);
    }

    @Override
    public PrmRowSet getObjects(String boName, String selectedFields,
                                String criteriaStr, QueryBuilder queryBuilder)
            throws PhoenixException, SQLException, IOException
    {
        String bLOName = this.getBOName();

        // A null boName skips the check and queries this engine's own business object.
        if (boName != null && !boName.equals(bLOName))
        {
            throw new PhoenixException("CalculateEngine (" + bLOName + ") and " +
                "selecting business object (" + boName + ") mismatch.");
        }

        PRequestOptions requestOptions = null;
        PrmBindParam[] bindParams = null;
        PagingParam pagingParam = null;
        SpreadParam spreadParam = null;

        requestOptions = this.ldbEngine.getPTransaction().getRequest().getRequestOptions();

        if (requestOptions != null)
        {
            bindParams = requestOptions.getBindParams();
            pagingParam = (PagingParam) requestOptions.getOption(PRequestOptionItem.PAGING_PARAM);
            spreadParam = (SpreadParam) requestOptions.getOption(PRequestOptionItem.SPREAD_PARAM);
        }

        // The options are cloned rather than changed in place, so the original options object
        // keeps its bind and paging entries. Only the request is pointed at the reduced copy, and
        // the removed values go on as arguments below. The spread parameter is not removed and is
        // also passed on.
        if (bindParams != null || pagingParam != null)
        {
            // remove bind and paging parameters from the request options
            try
            {
                PRequestOptions newReqOpts = (PRequestOptions) requestOptions.clone();

                newReqOpts.removeOption(PRequestOptionItem.BIND_PARAM);
                newReqOpts.removeOption(PRequestOptionItem.PAGING_PARAM);
                this.ldbEngine.getPTransaction().getRequest().setRequestOptions(newReqOpts);
            }
            catch (CloneNotSupportedException ex)
            {
            }
        }

        // The bind and paging parameters are passed on as arguments instead.
        return this.getObjects(boName, selectedFields, criteriaStr, queryBuilder, bindParams, spreadParam, pagingParam);
    }

    /**
     * Unlike the four-argument form, this one leaves the request options untouched. Bind, spread
     * and paging values are taken only from the arguments.
     */
    @Override
    public PrmRowSet getObjects(String boName, String selectedFields,
                                String criteriaStr, PrmBindParam[] bindParams,
                                SpreadParam spreadParam, PagingParam pagingParam)
            throws PhoenixException, SQLException, IOException
    {
        return this.getObjects(
                boName, selectedFields, criteriaStr,
                /* queryBuilder */ null,
                bindParams,
                spreadParam,
                pagingParam);
    }

    public PrmRowSet getObjects(String boName, String fieldSelection, String customFilter, QueryBuilder queryBuilder,
            PrmBindParam[] filterBindParams, SpreadParam spreadParam, PagingParam pageInfo) throws PhoenixException,
            SQLException, IOException {
        String calendarField = BOCalendarDef.FLD_CalendarId;

        if (this.getBODef().getRequiresCalendar() && !isApiRequest()) {
            if (getBOName().equals(DependencyDef.DEPENDENCY_BO_NAME)) {
                calendarField = DependencyDef.FLD_PredecessorCalendarId;
            }
            if (getBOName().equals(ProjwbsDef.PROJWBS_BO_NAME)) {
                calendarField = ProjwbsDef.FLD_ProjectCalendarId;
            }
            // This is a substring test, so any selected name that contains the calendar field
            // counts as present. The field is appended so appendCalendarHours can find its column.
            if (fieldSelection.indexOf(calendarField) < 0) {
                String calendarSpec = "," + calendarField;
                fieldSelection += calendarSpec;
            }
        }
        // This check runs before the connection lease, so a throw here leaves nothing to release.
        if ((boName != null) && !boName.equals(getBOName())) {
            throw new PhoenixException("CalculateEngine (" + getBOName()
                    + ") and selecting business object (" + boName
                    + ") mismatch.");
        }
        GroupingConfig groupingConfig = null;
        if (queryBuilder != null)
            groupingConfig = queryBuilder.getQueryDef();
        int fetchSize = pageInfo != null ? pageInfo.getFetchSize() : 0;
        boolean fetchForward = pageInfo != null ? pageInfo.isFetchForwardFlag() : true;
        // Per-query state lives in fields. It is reset here so each call starts from empty
        // collections and alias numbering starts at 0.
        fieldDefs.clear();
        fieldAliases.clear();
        aliasNames.clear();
        calculatedFields.clear();
        tableNames.clear();
        calcFieldSet.clear();
        distinctPrefix = null;
        aliasCounter = 0;
        int rowOffset = 0;
        boolean leasedConnection = false;
        if("MMDB".equals(getBODef().getSourceDB())){
        	leasedConnection =  ldbEngine.leaseMMConnection();
        }else{
        	leasedConnection = ldbEngine.leaseConnection(true);
        }
        if (groupingConfig != null) {
            fieldSelection = addGroupOrderFields((com.pelsavia.bo.defs.DynamicBusinessObjectDef) getBODef(),
                    groupingConfig, fieldSelection);
            if ("Projwbs".equals(boName)) { // Add UDFs in WBS level only.
                fieldSelection  = expandFieldListWithUdfs(fieldSelection, 3);
                addProjectCodeFields((DynamicBusinessObjectDef) boDef,
                        findIdsWithPattern(fieldSelection, customFilter, PROJCODE_PREFIXES));
            }
            ldbEngine.addUDFsToBODef((DynamicBusinessObjectDef) boDef,
                    findIdsWithPattern(fieldSelection, customFilter, udfPattern), udfFieldNames, 3);
            if (ldbEngine.getDBType() == SQLConnectionPoolMgr.DBTYPE_SQLSERVER) {
                final GroupSpec[] groupSpecs = groupingConfig.getGroupSpecs();
                for (final GroupSpec groupSpec : groupSpecs) {
                    // The ':' becomes '_' so that an id such as "UDF:12" matches the column name
                    // "UDF_12". Both patterns accept either separator.
                    final String colName = groupSpec.getIdField().replace(':', '_');
                    if (colName.startsWith("UDF_")) // only UDF fields are stored in calcFieldSet
                        calcFieldSet.add(colName);
                }
            }
        }
        try {
            this.spreadParam = spreadParam;
            // strip a leading DISTINCT keyword and keep it as the select prefix
            if (fieldSelection.toUpperCase(Locale.ENGLISH).startsWith("DISTINCT ")) {
                // This drops the 9 characters of "DISTINCT ". The keyword comes back through
                // distinctPrefix.
                fieldSelection = fieldSelection.substring(distinctKeywordLength);
                distinctPrefix = "DISTINCT ";
            }
            hierarchyFilter = fieldSelection;
            StringBuilder groupBuff = new StringBuilder();
           
            String query = buildSelectClause(fieldSelection, customFilter, pageInfo, groupBuff, queryBuilder);
          
            int totalRows = 0;
            // The count query reuses the filter without its ORDER BY. An empty string stands in
            // for a null filter.
            fromClause = stripOrderBy(customFilter);
            if (fromClause == null) {
                fromClause = "";
            }

            query = processCustomFilter(applyDateFormatsToOrderBy(query, this.boDef, groupingConfig));
            bindParams = filterBindParams;
            groupSql = stripOrderBy(groupBuff.toString());

            if (fetchSize > 0) {
                // Execute count()
            	if (!(pageInfo instanceof BlindPagingParam)) {
                    String countStmt = buildSelectClause(
                        "count(*) thecount", processCustomFilter(fromClause), null, null, null);
                    PrmRowSet prs = ldbEngine.selectObjects(countStmt,
                                                            filterBindParams,
                                                            null, 1, 0, true);
                    // An empty count result leaves totalRows at 0.
                    if (prs.next()) {
                        totalRows = prs.getInt(1);
                    }
                    
                    if (ldbEngine.getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE) {
                        String nohint = System.getProperty("nohint");
                        if ("projwbs".equalsIgnoreCase(boName) && 
                                (((query.indexOf("projwbs.wbs_id IN") > -1 || query.indexOf("projwbs.proj_id IN") > -1)) )) {
                                if (nohint == null || nohint.indexOf("projwbs") == -1) {
                                    ldbEngine.TRACEMSG("/*+ FIRST ROWS */ HINT IS BEING EMPLOYED on projwbs");
                                    // The limit lets one row more than the page size through, e.g.
                                    // fetchSize 50 keeps rownum up to 51. The hint is left out
                                    // when the nohint system property mentions projwbs.
                                    query  = "SELECT /*+ FIRST_ROWS */ * FROM (" + query + ") WHERE rownum <=" + (fetchSize + 1); 
                                } else {
                                    query  = "SELECT * FROM (" + query + ") WHERE rownum <=" + (fetchSize + 1);
                                }
                        } else {
                            query  = "SELECT * FROM (" + query + ") WHERE rownum <=" + (fetchSize + 1);
                        }
                    }
                    else if(ldbEngine.getDBType() == SQLConnectionPoolMgr.DBTYPE_SQLSERVER) {
                    	String strTopSql = "TOP "+ (fetchSize+1);
                        if(query.toUpperCase().startsWith("SELECT DISTINCT ")) {
                            // substring(selectDistinctKeywordEnd) keeps the space after DISTINCT,
                            // so "SELECT DISTINCT a" with fetchSize 50 becomes "SELECT DISTINCT
                            // TOP 51 a".
                            query  = "SELECT DISTINCT " + strTopSql + query.substring(selectDistinctKeywordEnd); 
                        } 
                        else {
                            // substring(selectKeywordEnd) keeps the space after SELECT, so "SELECT
                            // a, b" with fetchSize 50 becomes "SELECT TOP 51 a, b".
                            query  = "SELECT " + strTopSql + query.substring(selectKeywordEnd); 
                        }
                    }
            	} else {
            		totalRows = -1;
            	}
            }

            PrmRowSet prs = new PrmRowSet();
            Map<String,Integer> rowSetFieldIndexes = new HashMap<String,Integer>();
            Map<String,String> aliasLookUp = new HashMap<String,String>();
            appendFieldsToRowSet(prs, rowSetFieldIndexes, aliasLookUp);
            
		    if(ldbEngine.getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE) {             
				// FIRST_ROWS hint for:
				// 1) AssignmentSummary BO with SpreadData field selected,
				//    unless the "nohint" property contains "trsrcsum"
				// 2) ProjectIssue BO with ResolveDate field selected

				String noHintProperty = System.getProperty("nohint");
				if (("AssignmentSummary".equalsIgnoreCase(boName) &&
						aliasLookUp.containsKey("SpreadData")) && (noHintProperty == null || noHintProperty.indexOf("trsrcsum") == -1)) {
					
					ldbEngine.TRACEMSG("/*+ FIRST ROWS */ HINT IS BEING EMPLOYED on AssignmentSummary");
					query = "SELECT /*+ FIRST_ROWS */ " 
						+ query.substring(selectKeywordEnd + 1, query.length());
				}
				
				// Unlike the AssignmentSummary case, this hint has no nohint opt-out.
				if ( ("ProjectIssue".equalsIgnoreCase(boName) &&
						aliasLookUp.containsKey("ResolveDate"))) {
					
					ldbEngine.TRACEMSG("/*+ FIRST ROWS */ HINT IS BEING EMPLOYED on ProjectIssue");
					query = "SELECT /*+ FIRST_ROWS */ "
						+ query.substring(selectKeywordEnd + 1, query.length());
				}
				
		    }
		    
            PrmRowSet result = ldbEngine.selectObjects(query, filterBindParams, prs, 1,
                                                       fetchSize, fetchForward);
            if (fetchSize > 0) {
            	// Blind paging skips the count, so totalRows is -1 here. The total is only known
            	// on the first page (no start values) when no more data follows, and then it is
            	// the size of that page.
            	if ((pageInfo instanceof BlindPagingParam) &&
            		pageInfo.getStartValues() == null &&
            		!result.hasMoreData()) {
            		result.setRecordCount(result.size());
            	} else {
            		result.setRecordCount(totalRows);
            	}
            	result.setPageStartValues(orderByPhysicalNames, orderByDirections);
            } else {
            	// Without paging every matching row is fetched, so the size is the total.
            	result.setRecordCount(result.size());
            }
            result.beforeFirst();

            PrmRowSetMetaData md = (PrmRowSetMetaData)result.getMetaData();
            int colCount = md.getColumnCount();

            // Columns the BO does not know (negative field id) keep their default UDF flag and
            // logical type.
            if (getBODef().getCanHaveUDF()) {
                for (int i = 1; i <= colCount; i++) {
                    DynamicBusinessObjectDef dynBODef = ((DynamicBusinessObjectDef)getBODef());
                    int fieldId = dynBODef.safeGetFieldId(md.getColumnName(i));

                    if (fieldId >= 0) {
                        boolean isUdf = dynBODef.isFieldUDF(fieldId);
                        int logicalType = dynBODef.getFieldType(fieldId);
                        md.setColumnIsUDF(i, isUdf);
                        md.setColumnLogicalType(i, logicalType);
                    }
                }
            }						

          if (this.getBODef().getRequiresCalendar() && !isApiRequest())  {
            appendCalendarHours(result, rowSetFieldIndexes, calendarField);
          }
            // appendCalendarHours leaves the cursor after the last row. The passes below start
            // from the current position.
            result.beforeFirst();

            // This runs before the calculated fields and UDF expressions, so they read the divided
            // values.
            convertPercentColumns(result);

            // With no rows, all calculations and the financial clearing are skipped.
            if (result.size() > 0) {
                for (FieldDef fd : calculatedFields) {
                    if (fd.calculatesSelf()) {
                        dispatch(fd.getName(), result, rowSetFieldIndexes);
                    }
                }

                // check if projwbs related calculated UDFs exist
                if ((udfCalcInfos.size() > 0) && (("Projwbs").equals(boName) && !isSuperUser())) {
                  if (SecurityHelper2.hasProjwbsFinancialColumns(result)) {
                	
                	boolean bypass = false; // bypass security if requested
                    PRequest pReq = this.ldbEngine.getPTransaction().getRequest();
                    PRequestOptions reqOpts = pReq.getRequestOptions();
                    if (reqOpts != null) {
                        Object obj = reqOpts.getOption(PRequestOptionItem.BYPASS_FINANCIAL_COLS_SECURITY_CHECK);
                        if (obj != null && (obj instanceof Boolean))
                        	bypass = ((Boolean) obj).booleanValue();
                    }
                    if (!bypass)
                        SecurityHelper2.clearProjwbsFinancials(pReq, this.ldbEngine.getPTransaction().getUserId(), result);
                  }
                }

                calculateUDFs(result, false);
                updateUDFIndicators(result, false);
            }

            // Without a query builder, dependent UDF fields are dropped with the other aliases.
            // With one, they and their rollup dependents are kept and exported in udfDefs.
            if (queryBuilder == null) {
                aliasNames.addAll(dependentUDFFields);
            } else {
                Set<String> s = new HashSet<String>();
                for (String n : dependentUDFFields) {
                    if (!n.startsWith("UDF_"))
                        boDef.filloutAllRollupDependentDependentFields(n, s);
                }
                dependentUDFFields.addAll(s);
                aliasNames.removeAll(dependentUDFFields);
            }
            int retainTmp = 0;
            PRequestOptions reqOpts = ldbEngine.getPTransaction().getRequest().getRequestOptions();
            if (reqOpts != null) {
                Boolean bool = (Boolean)reqOpts.getOption(PRequestOptionItem.RETAIN_TEMPORARY_CALCULATION_FIELDS);
                retainTmp = (bool != null && bool.booleanValue()) ? 1 : 0;
            }
            // The RETAIN_TEMPORARY_CALCULATION_FIELDS option set to true keeps the alias columns
            // in the result.
            if (retainTmp == 0) {
                for (String s : aliasNames) {
                    result.removeColumn(s);
                }
            }
            result.beforeFirst();
            UDFFieldDefs udfDefs = getBODef().exportUDFFieldDefs();
            if (queryBuilder != null && udfDefs != null) {
                // copy dependent UDF fields to udfDefs
                udfDefs.getDependentUDFFieldSet().addAll(dependentUDFFields);
            }
            result.setUDFFieldDefs(udfDefs);
            return result;
        } finally {
            // The connection is released only when the lease call reported that it leased one.
            if (leasedConnection) {
                ldbEngine.releaseConnection();
            }
        }
    }

    private void appendCalendarHours(PrmRowSet prs, Map<String,Integer> rowSetFieldIndexes, String calendarField)
        throws IOException, PhoenixException, PrmRowSetException {

        addHoursPerFields();

        // If the calendar column is not in the row set, no hour columns are added at all.
        int clndrFldIndex = findColumnId(calendarField, rowSetFieldIndexes);

        if (clndrFldIndex >= 0) {
            prs.setUDFFieldDefs(getBODef().exportUDFFieldDefs());
            int hrType = getBODef().getFieldSQLType(BOCalendarDef.FLD_HoursPerDay);
            prs.appendField(BOCalendarDef.FLD_HoursPerDay, hrType);
            prs.appendField(BOCalendarDef.FLD_HoursPerWeek, hrType);
            prs.appendField(BOCalendarDef.FLD_HoursPerMonth, hrType);
            prs.appendField(BOCalendarDef.FLD_HoursPerYear, hrType);
            Map<String,String> rowsToCal = new HashMap<String,String>();
            Map<String,String> calToRowIndex = new HashMap<String,String>();
            prs.beforeFirst();
            while (prs.next()) {
                rowsToCal.put(String.valueOf(prs.getRow()), prs.getString(clndrFldIndex));
            }
            Set<String> calIds = new HashSet<String>();
            calIds.addAll(rowsToCal.values());
            // An empty set means there were no rows, and the added hour columns stay unfilled.
            if (calIds.isEmpty())
                return;
            // One query fetches every distinct calendar id at once rather than one per row.
            String calSql = "SELECT clndr_id, day_hr_cnt, week_hr_cnt, month_hr_cnt, year_hr_cnt FROM calendar WHERE " +
                    SQLStatementUtil.getKeyORClause("clndr_id", calIds);
            PrmRowSet crs = ldbEngine.executeSelect(calSql);
            crs.beforeFirst();
            while (crs.next()) {
                calToRowIndex.put(String.valueOf(crs.getString(1)), String.valueOf(crs.getRow()));
            }
            prs.beforeFirst();
            int dayIndex = prs.findColumn(BOCalendarDef.FLD_HoursPerDay);
            int weekIndex = prs.findColumn(BOCalendarDef.FLD_HoursPerWeek);
            int monthIndex = prs.findColumn(BOCalendarDef.FLD_HoursPerMonth);
            int yearIndex = prs.findColumn(BOCalendarDef.FLD_HoursPerYear);
            while (prs.next()) {
                // Each row's calendar id is mapped to its row number in crs, and absolute() moves
                // there. Ids are compared as strings on both sides.
                crs.absolute(Integer.parseInt(calToRowIndex.get(rowsToCal.get(String.valueOf(prs.getRow())))));
                prs.updateDouble(dayIndex, crs.getDouble(2));
                prs.updateDouble(weekIndex, crs.getDouble(3));
                prs.updateDouble(monthIndex, crs.getDouble(4));
                prs.updateDouble(yearIndex, crs.getDouble(5));
            }
        }
    }

    /**
     * Every row gets the same hours. Filling starts from the current cursor, so the caller
     * positions it first, and the cursor is left after the last row.
     */
    private void appendHoursPerPeriod(PrmRowSet prs, HoursPerPeriod hpp)
        throws PrmRowSetException {

        addHoursPerFields();
        prs.setUDFFieldDefs(getBODef().exportUDFFieldDefs());
        int hrType = getBODef().getFieldSQLType(BOCalendarDef.FLD_HoursPerDay);
        prs.appendField(BOCalendarDef.FLD_HoursPerDay, hrType);
        prs.appendField(BOCalendarDef.FLD_HoursPerWeek, hrType);
        prs.appendField(BOCalendarDef.FLD_HoursPerMonth, hrType);
        prs.appendField(BOCalendarDef.FLD_HoursPerYear, hrType);
        int dayIndex = prs.findColumn(BOCalendarDef.FLD_HoursPerDay);
        int weekIndex = prs.findColumn(BOCalendarDef.FLD_HoursPerWeek);
        int monthIndex = prs.findColumn(BOCalendarDef.FLD_HoursPerMonth);
        int yearIndex = prs.findColumn(BOCalendarDef.FLD_HoursPerYear);
        while (prs.next()) {
            prs.updateDouble(dayIndex, hpp.getHoursPerDay());
            prs.updateDouble(weekIndex, hpp.getHoursPerWeek());
            prs.updateDouble(monthIndex, hpp.getHoursPerMonth());
            prs.updateDouble(yearIndex, hpp.getHoursPerYear());
        }
    }

    private HoursPerPeriod getDefaultCalendarHours()
        throws PrmRowSetException, IOException, PhoenixException {

        PrmRowSet crs = ldbEngine.executeSelect("SELECT clndr_id, day_hr_cnt, week_hr_cnt, " +
                                                "month_hr_cnt, year_hr_cnt, default_flag " +
                                                "FROM calendar WHERE default_flag = 'Y'");
        crs.beforeFirst();
        // Only the first calendar flagged as default is used. Columns 1 and 6 are selected but not
        // read.
        crs.next();
        return new HoursPerPeriodImpl(crs.getDouble(2), crs.getDouble(3), crs.getDouble(4),
                                      crs.getDouble(5));
    }

    /**
     * The default calendar's hours are used when calendar time periods are enabled. Otherwise the
     * global preference values are used.
     */
    protected HoursPerPeriod getHoursPerPeriod()
        throws PhoenixException, PrmRowSetException, IOException {

        GlobalPreferences globalPrefs = getGlobalPreferences();
        if (globalPrefs.getUseCalendarTimePeriodsFlag()) {
            return getDefaultCalendarHours();
        }
        return new HoursPerPeriodImpl(globalPrefs.getHoursPerDay(), globalPrefs.getHoursPerWeek(),
                                      globalPrefs.getHoursPerMonth(), globalPrefs.getHoursPerYear());
    }

    protected String stripOrderBy(String str) {
        if ((str != null) && (str.trim().length() != 0)) {
            int index;

            Matcher m = Pattern.compile("('.*?')|(\\s*order\\s+by\\s+.*$)").matcher(str.toLowerCase());

            // skip quoted literals until the ORDER BY clause is found
            char c;
            // Each match is either a quoted literal or an ORDER BY running to the end. Matches
            // that start with a quote are skipped, so an "order by" inside a literal is kept. For
            // "a = 'order by x' order by b" the result is "a = 'order by x'", and the leading
            // whitespace before ORDER BY is cut as well.
            do {
                c = ' ';
                index = m.find() ? m.start() : -1;
                if (index != -1) {
                    c = str.charAt(index);
                }
            } while ((index != -1) && (c == '\''));

            if (index != -1) {
                return str.substring(0, index);
            }
        }
        // A null, empty or blank string is returned unchanged.
        return str;
    }

    /**
     * Returns the 1-based column indexes whose BO field type equals type, in column order.
     */
    protected Integer[] getColumnIndicesByType(PrmRowSet prs, int type)
        throws SQLException {
        List<Integer> percentList = new ArrayList<Integer>();
        ResultSetMetaData md = prs.getMetaData();
        int columnCount = md.getColumnCount();
        for (int c = 1; c <= columnCount; c++) {
            String colName = md.getColumnName(c);
            if (getBODef().safeGetFieldType(colName) == type) {
                percentList.add(Integer.valueOf(c));
            }
        }
        Integer[] typeArr = new Integer[percentList.size()];
        return percentList.toArray(typeArr);
    }

    protected void convertPercentColumns(PrmRowSet prs)
        throws SQLException {
        // Values in columns of field type PERCENT are divided by 100, e.g. 25 becomes 0.25, and null
        // stays null. Rows are read from the current cursor. The cursor is reset only when such
        // columns exist.
        Integer[] percentCols = getColumnIndicesByType(prs, FieldType.PERCENT);
        if (percentCols.length > 0) {
            while (prs.next()) {
                for (int col : percentCols) {
                    Number value = (Number)prs.getObject(col);
                    if (value != null) {
                        prs.updateDouble(col, (value.doubleValue() / 100.0d));
                    }
                }
            }
            prs.beforeFirst();
        }
    }

    protected void calculateUDFs(PrmRowSet prs, boolean isRollup)
        throws PhoenixException, PrmRowSetException, IOException {

        // With no UDF calculations the cursor is left where it is.
        if(udfCalcInfos.isEmpty()) {
            return;
        }
        DataProvider dp = new DataProvider(prs, boDef, getHoursPerPeriod());
        Set<String> udfFields = new HashSet<String>();
        // This iterates over a copy of the keys.
        udfFields.addAll(udfCalcInfos.keySet());

        // set data provider into expression parser first
        for (String field : udfFields) {
            try {
              UDFCalculations.UDFTypeCalcInfo udfCalcInfo = udfCalcInfos.get(field);
              if (udfCalcInfo != null) {
                  if (udfCalcInfo.parser != null) {
                      udfCalcInfo.parser.setDataProvider(dp);
                  }
              }
            }
            catch (Exception e) {com.pelsavia.infr.log.LogMgrRegistry.getLogger2(com.pelsavia.bo.base.CalculateEngineImpl.class).info("Failed calculating UDFs",e);}
        }

        prs.beforeFirst();
        while (prs.next()) {
            UDFCalculations.calcAllUDFsInOneRow(prs, udfFields, udfCalcInfos, isRollup);
        }
    }
    
    /**
     * Updates the UDF indicators fields
     * 
     * @param prs the PrmRowSet
     * @param isRollup true or false
     */
    protected void updateUDFIndicators(PrmRowSet prs, boolean isRollup) {

        try {
            List<FieldDef> udfFieldList = boDef.getDynamicFieldList();
            if (udfFieldList == null || udfFieldList.isEmpty()) {
                return;
            }
            List<FieldDef> udfFieldDefs = new ArrayList<FieldDef>();
            // Only UDFs with the display indicator flag get an indicator update.
            for (FieldDef def : udfFieldList) {
                if (def.getDisplayIndicatorFlag()) {
                    udfFieldDefs.add(def);
                }
            }
            if (udfFieldDefs.isEmpty()) {
                return;
            }
            prs.beforeFirst();
            DataProvider dp = new DataProvider(prs, boDef, getHoursPerPeriod());
         
            while (prs.next()) {
                for (FieldDef def : udfFieldDefs) {
                    try {
                        // A failure in one field's indicator does not stop the other fields or
                        // rows.
                        UDFCalculations.updateOneUDFIndicatorExpression(def, prs, dp, isRollup);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }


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

                // For query type 2, a field of type COST given as "expression alias" is rewritten
                // through the cost expression and cast. The set() at the last index assumes the
                // FieldDef for this token was the last one added to fieldDefs.
                if ((parser != null) && (parser.getQueryDef().getQueryType() == 2))
                {
                    String[] tokens = curSelField.split(" ");

                    if ((tokens.length == 2) &&
                        getBODef().getFieldType(tokens[1]) == FieldType.COST)
                    {
                        int dbType = ldbEngine.getDBType();
                        tokens[0] = parser.buildCostExpression(tokens[0],
                            dbType);

                        curSelField = wrapToNumber(tokens[0], dbType) + " " +
                                      tokens[1];
                        int index = fieldDefs.size() - 1;
                        FieldDef fd = new FieldDef(tokens[1],
                            tokens[0], FieldType.COST);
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
            case SQLConnectionPoolMgr.DBTYPE_ORACLE:
                joinedFieldInfo.joinColumn = "projpcat " + curAlias;
                joinedFieldInfo.joinCondition = "(" + curAlias +
                    ".proj_id(+) = " + this.getTableName() + ".proj_id" +
                    " AND " + curAlias +
                    ".proj_catg_type_id(+) = " + curCodeTypeId + ")";
                break;
            case SQLConnectionPoolMgr.DBTYPE_SQLSERVER:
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

	protected String mapLogicalToPhysical(String sql, Set<String> tables) throws PhoenixException {
		if (tables == null) {
			tables = tableNames;
		}
		StringBuilder builder = new StringBuilder(256);
		SqlTokenizer tokenizer = new SqlTokenizer( sql, new String[] { "UDF:", "PC:" } );
		boolean[] flags = new boolean[3];
		boolean processInner = false;
		{
			PTransaction transaction = ldbEngine.getPTransaction();
			PRequestOptions options = transaction.getRequest().getRequestOptions();
			processInner = (options != null) ? "true".equals(options.getOption(PRequestOptionItem.PROCESS_INNER_SQL)) : false;
		}
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken(flags);
			if (processInner) {
				if (SELECT_PATTERN.matcher(token).find()) {
					token = rewriteInnerSelect(token);
				}
			}
			if (!flags[0] || flags[1]) {
				builder.append(token);
				continue;
			}
			if (flags[2]) {
				JoinedFieldInfo info = createJoinedFieldInfo(token.substring(LDBEngine.PC_IDENTIFIER_LEN, token.length()));
				tableNames.add(info.joinColumn);
				builder.insert(0, info.joinCondition + " AND ");
				builder.append(info.joinType);
			}
			else {
				String name;
				if (token.indexOf('.') != -1) {
					name = token.substring(0, token.indexOf('.'));
					if (!(name.matches("u[vc][0-9]+"))) {
						tables.add(name);
					}
				}
				else {
					name = token;
					FieldDef def = findField(name);
					if (def != null) {
						if (def.isCalculated() && !(def.getName().startsWith("UDF_"))) {
							throw new PhoenixException("LDBEngine.mapLogicalToPhysical: Can't filter on calculated field '" + name + "'");
						}
						token = def.getDependentFieldNames();
						String testTables = def.getAuxTables();
						if (testTables != null) {
							testTables = testTables.trim();
							if (testTables.length() > 0) {
								tables.addAll( Arrays.asList(testTables.split("\\s*,\\s*")) );
							}
						}
						Set joinedTables = def.getJoinedTables();
						if (joinedTables != null && !(joinedTables.isEmpty())) {
							tables.addAll(joinedTables);
						}
					}
				}
				builder.append(token);
			}
		}
		return builder.toString();
	}

	protected String rewriteInnerSelect(String sql) throws PhoenixException {
		Matcher fromMatcher = this.FROM_PATTERN.matcher(sql);
		fromMatcher.find();
		int fromIndex = fromMatcher.start();

		Matcher whereMatcher = this.WHERE_PATTERN.matcher(sql);
		whereMatcher.find();
		int whereIndex = whereMatcher.start();
		if (whereIndex > -1) {
			Set<String> fromTables = new HashSet<String>();
			String fromClause = sql.substring(fromIndex + 5, whereIndex);
			String[] fromArray = fromClause.split(",");
			for (String element : fromArray) {
				fromTables.add(element.trim());
			}
			Set<String> whereTables = new HashSet<String>();
			String selectFilter = buildFromAndWhereClause(sql.substring(whereIndex + 5), fromTables, whereTables, false);

			Matcher selectMatcher = SELECT_PATTERN.matcher(sql);
			selectMatcher.find();
			int selectIndex = selectMatcher.start() + 7;

			String selectedFields = sql.substring(selectIndex, fromIndex);
			StringBuilder tokenBuffer = new StringBuilder(64);
			tokenBuffer.append(sql.substring(0, selectIndex));
			String[] selectedArray = selectedFields.split(",");
			int fieldIndex = 0;
			for (fieldIndex = 0; fieldIndex < selectedArray.length; fieldIndex++) {
				if (fieldIndex > 0) {
					tokenBuffer.append(',');
				}
				tokenBuffer.append(resolveField(selectedArray[fieldIndex].trim(), false, false, false));
			}
			tokenBuffer.append(selectFilter);
			sql = tokenBuffer.toString();
		}
		return sql;
	}

	String buildPagingClause(String sql, PagingParam pagingParams, Map<String, FieldDef> fieldMap) throws PhoenixException {
		this.fieldNameList = new ArrayList<String>(5);
		this.orderByPhysicalNames = new ArrayList<String>(5);
		this.orderByDirections = new ArrayList<String>();
		this.extraSelectFields = new StringBuilder();
		this.whereBuffer = new StringBuilder();
		String[] keyFields = getKeyFields();
		int lastIndex = 0;
		if ((sql != null) && (sql.trim().length() > 0)) {
			lastIndex = sql.toLowerCase().lastIndexOf('\'');
			if (lastIndex > 0) {
				String temp = sql.substring(lastIndex + 1);
				sql = sql.substring(0, lastIndex + 1);
				StringTokenizer tokenizer = new StringTokenizer(temp, " ");
				if (temp.startsWith(" ")) {
					sql = sql + " ";
				}
				boolean first = true;
				while (tokenizer.hasMoreTokens()) {
					String temp2 = tokenizer.nextToken().replace(':', '_');
					if (first) {
						first = false;
						sql = sql + temp2;
					}
					else {
						sql = sql + ' ' + temp2;
					}
				}
			}
		}
		if ((sql == null) || (sql.trim().length() == 0) || (sql.toLowerCase().indexOf("order by") < 0)) {
			if ((sql == null) || (sql.trim().length() == 0)) {
				sql = "order by " + keyFields[0];
			}
			else {
				sql = sql + " order by " + keyFields[0];
			}
			for (int i = 1; i < keyFields.length; i++) {
				sql = sql + "," + keyFields[i]; //$NON-NLS-1$
			}
		}
		int orderByPos = sql.toLowerCase().indexOf("order by ", lastIndex);
		if (orderByPos >= 0) {
			String[] keyAliases = new String[keyFields.length];
			boolean[] bAliases = new boolean[keyFields.length];
			for (int i = 0; i < keyFields.length; i++) {
				keyAliases[i] = null;
				bAliases[i] = false;
				FieldDef def = findField(keyFields[i]);
				if (def == null) {
					throw new PhoenixException("Cannot find the ORDER BY field: " + keyFields[i]);
				}
				int index = this.fieldDefs.indexOf(def);
				if (index != -1) {
					keyAliases[i] = (this.fieldAliases.get(index));
				}
			}
			String rest = sql.substring(orderByPos + 9);
			String prelude = sql.substring(0, orderByPos);
			StringTokenizer tokenizer = new StringTokenizer(rest, ",");
			String orderBy = null;
			
			boolean direction = true;
			if (pagingParams != null) {
				direction = pagingParams.isFetchForwardFlag();
			}
			FieldDef def;
			int dbType = this.ldbEngine.getDBType();
			while (tokenizer.hasMoreTokens()) {
				String orderByField = tokenizer.nextToken().trim();
				if (containsConditionalExpression(orderByField, dbType)) {
					orderByField = readDecodeArgsForDb(orderByField, tokenizer, dbType);
				}
				String orderByName = orderByField;
				String orderByDirection = "asc";
				int lastSpce = orderByField.lastIndexOf(' ');
				if (lastSpce > 0) {
					orderByName = orderByField.substring(0, lastSpce);
					orderByDirection = orderByField.substring(lastSpce + 1).trim();
				}
				if (orderBy == null) {
					orderBy = "order by " + orderByName;
				}
				else {
					orderBy = orderBy + ", " + orderByName;
				}
				if (!direction) {
					if ("asc".equalsIgnoreCase(orderByDirection)) {
						orderByDirection = "desc";
					}
					else {
						orderByDirection = "asc";
					}
				}
				orderBy += " " + orderByDirection;
				this.fieldNameList.add(orderByName);
				this.orderByDirections.add(orderByDirection);
				for (int i = 0; i < keyFields.length; i++) {
					if ((orderByName.equalsIgnoreCase(keyFields[i])) || ((keyAliases[i] != null) && (orderByName.equalsIgnoreCase(keyAliases[i])))) {
						bAliases[i] = true;
					}
				}
			}
			for (int i = 0; i < keyFields.length; i++) {
				if (!bAliases[i]) {
					this.fieldNameList.add(keyFields[i]);
					String orderByDirection = direction ? "asc" : "desc";
					orderBy = orderBy + ", " + keyFields[i] + " " + orderByDirection;
					this.orderByDirections.add(orderByDirection);
				}
			}
			int sz = this.fieldNameList.size();
			for (int i = 0; i < sz; i++) {
				String logicalOrderByName = this.fieldNameList.get(i).replace(':', '_');
				if (!(this.fieldAliases.contains(logicalOrderByName))) {
					String alias1 = logicalOrderByName.trim();
					String sel = resolveField(logicalOrderByName, true, false, false);
					if ((sel != null) && (sel.trim().length() > 0)) {
						if (!containsConditionalExpression(sel, dbType)) {
							if (this.extraSelectFields.length() > 0) {
								this.extraSelectFields.append(',');
							}
							this.extraSelectFields.append(sel);
						}
					}
					def = findField(alias1);
					if (def == null) {
						if (!containsConditionalExpression(alias1, dbType)) {
							throw new PhoenixException("Cannot find the ORDER BY field: " + alias1);
						}
						def = fieldMap.get(alias1);
					}
					int index = this.fieldDefs.indexOf(def);
					String physicalOrderByAlias = this.fieldAliases.get(index);
					this.orderByPhysicalNames.add(physicalOrderByAlias);
				}
				else {
					int index = this.fieldAliases.indexOf(logicalOrderByName);
					def = this.fieldDefs.get(index);
					this.orderByPhysicalNames.add(logicalOrderByName);
				}
				FieldDef fieldDef = def;
				if (logicalOrderByName.indexOf('.') <= 0) {
					if (fieldDef.getDependentFieldNames() == null) {
						throw new PhoenixException("Cannot find ORDER BY field: " + logicalOrderByName);
					}
					this.fieldNameList.set(i, fieldDef.getDependentFieldNames());
				}
			}
			String startString = null;
			if (pagingParams != null) {
				startString = pagingParams.getStartValues();
			}
			if ((startString != null) && (startString.trim().length() > 0) && (!("null".equalsIgnoreCase(startString)))) {
				String startValuesStr = startString;
				String[] startValues = new String[sz];
				int[] startTypes = new int[sz];
				int k = 0;
				StringTokenizer tok = new StringTokenizer(startValuesStr, "|");
				while (tok.hasMoreTokens()) {
					startValues[k] = tok.nextToken();
					startTypes[(k++)] = Integer.parseInt(tok.nextToken());
				}
				buildStartValueCondition(startValues, startTypes);

				if (prelude.length() > 0)
					prelude = prelude + " AND " + whereBuffer.toString();
				else
					prelude = whereBuffer.toString();
			}
			String hint = "";
			if (SQLConnectionPoolMgr.DBTYPE_SQLSERVER == dbType) {
				boolean uoh = false;
				PRequestOptions reqOptions = ldbEngine.getPTransaction().getRequest().getRequestOptions();
				uoh = reqOptions != null && reqOptions.getOption(PRequestOptionItem.USE_OPTION_HINT) != null;
				if (uoh) {
					hint = " option (hash join)";
				}
			}
			if (prelude.length() > 0)
				sql = "(" + prelude + ") " + orderBy + hint;
			else {
				sql = orderBy + hint;
			}
		}
		return sql;
	}

	/** Build the where clause */
	private void buildStartValueCondition(String[] startValues, int[] startTypes ) {
		boolean bWriteAll = true;
		appendWhere("(");
		int orderByFieldSize = this.fieldNameList.size();
		for (int i = 0; i < orderByFieldSize; i++) {
			if ((i > 0) && (this.whereBuffer.length() > 1)) {
				appendWhere(" OR ");
			}
			appendWhere("(");
			for (int j = 0; j <= i; j++) {
				String field = this.fieldNameList.get(j);
				String startValue = startValues[j];
				String condition = "=";
				if (j == i) {
					condition = this.orderByDirections.get(i);
				}
				if (j > 0) {
					appendWhere(" AND ");
				}
				bWriteAll = appendValueComparison(field, startTypes[j], condition, startValue);
			}
			if (bWriteAll) {
				appendWhere(")");
			}
		}
		appendWhere(")");
	}

	private boolean appendValueComparison(String whereField, int whereType, String cond, String whereValue) {
		String appendStr = "";
		switch (whereType) {
			case Types.VARCHAR:
			case Types.CHAR:
			case Types.CLOB:
			case Types.LONGVARCHAR:
			case Types.BLOB:
				appendStr = "'";
				break;
			case Types.DATE:
			case Types.TIME:
			case Types.TIMESTAMP:
				if (!("NULL".equalsIgnoreCase(whereValue))) {
					long lValue = Long.parseLong(whereValue);
					whereValue = Formatter.getDBDateString(new java.util.Date(lValue));
				}
				break;
			case Types.TINYINT:
			case Types.SMALLINT:
			case Types.INTEGER:
			case Types.BIGINT:
			case Types.REAL:
			case Types.FLOAT:
			case Types.DOUBLE:
			case Types.NUMERIC:
			case Types.DECIMAL:
				if (!("NULL".equalsIgnoreCase(whereValue))) {
					new java.math.BigDecimal(whereValue.trim());
				}
				break;
			default:
				break;
		}
		boolean asc = "asc".equalsIgnoreCase(cond);
		boolean desc = "desc".equalsIgnoreCase(cond);
		int DB_TYPE = ldbEngine.getDBType();
		if ((desc || asc) && "NULL".equalsIgnoreCase(whereValue) 
			&& ((DB_TYPE == 1 && !asc) 
				|| (DB_TYPE != 1 && asc))) {
		    removeLastCondition();
		    return false;
		}
		if ("asc".equalsIgnoreCase(cond)) {
			cond = ">";
		}
		else if ("desc".equalsIgnoreCase(cond)) {
			cond = "<";
		}
		appendWhere("(");
		appendWhere(whereField);
		if ("NULL".equalsIgnoreCase(whereValue)) {
			if ("=".equals(cond)) {
				appendWhere(" IS NULL");
			}
			else if ((DB_TYPE == 1 && asc) 
				|| (DB_TYPE != 1 && !asc)) {
			    appendWhere(" IS NOT NULL");
			}
		}
		else {
			String literal = (appendStr.length() > 0) ? whereValue.replace("'", "''") : whereValue;
			appendWhere(cond + appendStr + literal + appendStr);
			if (("<".equals(cond) || ">".equals(cond)) 
				&& ((DB_TYPE == 1 && !asc)
					|| (DB_TYPE != 1 && asc))) {
				appendWhere(" OR ");
				appendWhere(whereField);
				appendWhere(" IS NULL");
			}
		}
		appendWhere(")");
		return true;
	}

	private void appendWhere(String str) {
		this.whereBuffer.append(str);
	}

	private void removeLastCondition() {
		String whereStr = this.whereBuffer.toString();
		int iLastOrIndex = whereStr.lastIndexOf(") OR ");
		if (iLastOrIndex <= 0) {
			iLastOrIndex = 1;
		} else {
			iLastOrIndex += 1;
		}
		this.whereBuffer.delete(iLastOrIndex, whereStr.length());
	}
	
	String resolveField(String fieldName, boolean orderByField, boolean dependent, boolean rollup) throws PhoenixException {
		StringBuilder builder;
		FieldDef    fieldDef = null;
		String tableName;
		String alias;
		String columnField;
		int periodPos;
		fieldName = fieldName.trim();
		int index = fieldName.indexOf(' ');
		if (index < 0) {
			alias = fieldName;
			columnField = fieldName;
		}
		else {
			columnField = fieldName.substring(0, index);
			alias = fieldName.substring(index + 1).trim();
		}
		if ((periodPos = alias.indexOf('.')) >= 0) {
			alias = alias.substring(periodPos + 1, alias.length());
		}
		String fName = columnField;
		if ((periodPos = columnField.indexOf('.')) != -1) {
			fName = columnField.substring(periodPos + 1);
		}
		fieldDef = findField(fName);
		if (fieldDef != null && (index = fieldDefs.indexOf(fieldDef)) != -1) {
			if (orderByField) {
				return "";
			}
			aliasNames.remove(alias);
			if (fieldAliases.get(index).compareToIgnoreCase(alias) == 0) {
				fieldDefs.remove(index);
				fieldAliases.remove(index);
				fieldDefs.add(fieldDef);
				fieldAliases.add(alias);
				return "";
			}
		}
		if (orderByField) {
			aliasNames.add(alias);
		}
		else if (aliasNames.contains(alias)) {
			aliasNames.remove(alias);
		}
		builder = new StringBuilder();
		if (fieldDef == null) {
			if (udfPattern.matcher(fName).matches() || ACTIVITY_CODE_PREFIXES.matcher(fName).matches() || PROJCODE_PREFIXES.matcher(fName).matches()) {
				fieldDef = new FieldDef(columnField, null, FieldType.UNKNOWN);
				builder.append("NULL ").append(columnField);
			}
			else {
				String fieldNameOnly;
				if ((index = columnField.indexOf('.')) >= 0) {
					fieldNameOnly = columnField.substring(index + 1);
					int spaceIndex = index - 1;
					while ((spaceIndex >= 0) && (Character.isJavaIdentifierStart(columnField.charAt(spaceIndex)))) {
						--spaceIndex;
					}
					tableName = columnField.substring(spaceIndex + 1, index).trim();
					if (tableName.length() > 0) {
						tableNames.add(tableName);
					}
				}
				else {
					fieldNameOnly = columnField;
					builder.append(getTableName()).append('.');
				}
				fieldDef = new FieldDef(fieldNameOnly, null, FieldType.UNKNOWN);
				builder.append(columnField).append(' ').append(alias);
			}
		}
		else {
            String calcFormula;
			
			UDFCalculations.UDFTypeCalcInfo udfCalcInfo = udfCalcInfos.get(fName);
			if (udfCalcInfo != null) {
				if (udfCalcInfo.parser != null) {
					fieldDefs.add(fieldDef);
					fieldAliases.add(alias);
					if (ldbEngine.getDBType() == SQLConnectionPoolMgr.DBTYPE_SQLSERVER) {
						if (calcFieldSet.contains(fName)) {
							return fieldDef.getPhysicalName() + " " + alias;
						}
						String calcTable = "uf" + fName.substring("UDF_".length()) + ".proj_id=PROJECT.proj_id";
						udfFieldNames.remove(calcTable);
					}
					return "";
				}
				else if (rollup) { 
					fieldDefs.add(fieldDef);
					fieldAliases.add(alias);
					return fieldDef.getPhysicalName() + " " + alias;
				}
			}
			String dependentFieldNames = (!rollup || !fieldDef.isRollupCalc()) ? 
					fieldDef.getDependentFieldNames()
					: (calcFormula = fieldDef.getRollupDependentFieldNames()) != null ? 
							calcFormula
							: fieldDef.isCalculated() ? fieldDef.getDependentFieldNames() 
									: null;
			if (fieldDef.isSynonym()) {
				aliasNames.add(alias);
				StringTokenizer toks = new StringTokenizer(fieldDef.getSynonymDepends(), ", ");
				while (toks.hasMoreTokens()) {
					String tok = resolveField(toks.nextToken(), true, false, rollup);
					if (tok.length() > 0) {
						if (builder.length() > 0) {
							builder.append(',');
						}
						builder.append(tok);
					}
				}
				toks = new StringTokenizer(dependentFieldNames, ", ");
				while (toks.hasMoreTokens()) {
					String tok = resolveField(toks.nextToken(), false, true, rollup);
					if (tok.length() > 0) {
						if (builder.length() > 0) {
							builder.append(',');
						}
						builder.append(tok);
					}
				}
				calculatedFields.add(fieldDef);
			}
			else if ((!rollup && fieldDef.isCalculated()) 
				|| (rollup && fieldDef.isRollupCalc()) 
				|| fieldDef.isSpread()
				|| isSpendingOrBenefitPlanPv(getBODef().getBOName(), fieldDef.getName())) {
				StringTokenizer toks = new StringTokenizer(dependentFieldNames, ", ");
				while (toks.hasMoreTokens()) {
					String tok = resolveField(toks.nextToken(), true, dependent, rollup);
					if (tok.length() > 0) {
						if (builder.length() > 0) {
							builder.append(',');
						}
						builder.append(tok);
					}
				}
				if ((!fieldDef.isSpread()) && (!calculatedFields.contains(fieldDef)) && (!dependent)) {
					calculatedFields.add(fieldDef);
				}
			}
			else {
				builder.append(dependentFieldNames).append(' ').append(alias);
			}
			if (!rollup || (fieldDef.isRollup() && !fieldDef.isRollupCalc() && !fieldDef.isCalculated())) {
				Set joinedTables = fieldDef.getJoinedTables();
				if (joinedTables != null) {
					tableNames.addAll(joinedTables);
				}
			}
		}
		if (fieldAliases.indexOf(alias) == -1) {
			fieldDefs.add(fieldDef);
			fieldAliases.add(alias);
		}
		return builder.toString();
	}

    /**
     * Merges the periods and values of all spreads into one spread started as a copy of the first.
     * Returns null for a null or empty list.
     */
    private Spread rollupSpreads(List<Spread> spreads, int fieldNumToRollup) {

        if (spreads == null || spreads.isEmpty())
            return null;

        Spread tmpSp, oldSp = spreads.get(0);
        // A field count of zero or less, or above the first spread's field count, means all fields
        // of the first spread are rolled up. For example, 0 with a 5-field first spread gives 5,
        // and 3 gives 3.
        int fieldNumToRollup_2 = ((fieldNumToRollup <= 0) || (fieldNumToRollup > oldSp.getFieldNum()))
                ? oldSp.getFieldNum()
                : fieldNumToRollup;
        tmpSp = new Spread(oldSp);
        for (Spread spread : spreads) {
            oldSp = spread;
            for (int j = 0; j < oldSp.getPeriodNum(); j++) {
                // Each value goes to the period index that addPeriod returns for this date, not to
                // index j.
                int iperiod = tmpSp.addPeriod(oldSp.getDateInLong(j));
                for (int k = 0; k < fieldNumToRollup_2; k++) {
                    tmpSp.addValue(iperiod, k, oldSp.getValue(j, k));
                }
            }
        }

        return tmpSp;
    }

    /**
     * Collects the tables a calculated field needs, apart from the object's own table, and stores
     * them on the field. Dependent names are split on arithmetic signs, parentheses, commas and
     * spaces.
     */
    protected static final void computeJoinedTables(BusinessObjectDef boDef, FieldDef field) {

        String sDepFieldNames = field.getDependentFieldNames();

        StringTokenizer tokens = new StringTokenizer(sDepFieldNames, "+-()/*, ");
        String tokensValue, sRequiredTables;
        int iDel;
        Set<String> names = new HashSet<>();
        while (tokens.hasMoreTokens()) {
            tokensValue = tokens.nextToken();
            iDel = tokensValue.indexOf('.');
            // Only tokens shaped "alias.column" count. A token with no dot or a leading dot is not
            // a table reference.
            if ((iDel <= 0))
                continue;

            tokensValue = tokensValue.substring(0, iDel);

            if (tokensValue.compareToIgnoreCase(boDef.getTableName()) == 0)
                continue;

            // An alias with registered required tables is replaced by that comma-separated list.
            // Otherwise the alias itself is kept, unless it is an internal alias.
            sRequiredTables = boDef.getRequiredTables(tokensValue);
            if (sRequiredTables != null) {
                StringTokenizer tkns = new StringTokenizer(sRequiredTables, ",");
                while (tkns.hasMoreTokens()) {
                    names.add(tkns.nextToken());
                }
            } else {
                if (!tokensValue.startsWith("internal_alias_")) {
                    names.add(tokensValue);
                }
            }
        }

        // Auxiliary tables are added as they stand, without the own-table check.
        String sAuxTables = field.getAuxTables();
        if (sAuxTables != null && sAuxTables.length() > 0) {
            StringTokenizer tokens1 = new StringTokenizer(sAuxTables, ",");
            while (tokens1.hasMoreTokens())
                names.add(tokens1.nextToken());
        }

        field.setJoinedTables(names);
    }

    @Override
    public FieldDef findField(String name) {
        // "UDF:12" and "UDF_12" resolve to the same field; udfPattern accepts either separator.
        name = name.replace(':', '_');
        return getBODef().findField(name);
    }

    @Override
    public BusinessObjectDef getBODef() {
        return boDef;
    }

    protected String getJoin(String table) {
        return getBODef().findJoin(table);
    }

    @Override
    public String getTableName() {
        return getBODef().getTableName();
    }

    @Override
    public String getBOName() {
        return getBODef().getBOName();
    }

    protected String[] getKeyFields() {
        return getBODef().getKeyFieldNames();
    }

    protected String getHierarchySQL(String skey) {
        return null;
    }

    protected int findColumnId(String sFieldName, Map<String, Integer> fieldColumnMap) {
        return ColumnFinder.findColumn(sFieldName, fieldColumnMap);
    }

    protected int findColumnIdByFieldId(int iFieldId, Map<String, Integer> fieldColumnMap) {
        String fieldName = getBODef().getFieldName(iFieldId);
        return findColumnId(fieldName, fieldColumnMap);
    }

    protected void calcDurations(PrmRowSet prs, Map<String, Integer> fieldColMap, int iStartFieldId, int iFinishFieldId,
            int iDurationFieldId)
            throws SQLException, PrmRowSetException, PhoenixException {

        calcDurationsWithCalendar(prs, fieldColMap, iStartFieldId, iFinishFieldId, iDurationFieldId, -1);
    }

    /**
     * Writes the calendar duration between start and finish into the duration column of every row.
     * A negative calendarFieldId means no calendar column, so each row uses the default calendar.
     */
    protected void calcDurationsWithCalendar(PrmRowSet prs, Map<String, Integer> fieldColMap, int iStartFieldId,
            int iFinishFieldId, int iDurationFieldId, int calendarFieldId)
            throws SQLException, PrmRowSetException, PhoenixException {

        int iStartColIndex = findColumnIdByFieldId(iStartFieldId, fieldColMap);
        int iFinishColIndex = findColumnIdByFieldId(iFinishFieldId, fieldColMap);
        int iDurationColIndex = findColumnIdByFieldId(iDurationFieldId, fieldColMap);

        int iCalendarColIndex = calendarFieldId < 0 ? -1 : findColumnIdByFieldId(calendarFieldId, fieldColMap);

        CalendarFacade calendar = null;
        PTransaction trans = ldbEngine.getPTransaction();

        prs.beforeFirst();

        while (prs.next()) {

            if (iCalendarColIndex == -1) // calendar is not included
            {
                calendar = trans.getDefaultCalendar();
            } else {
                calendar = trans.getCalendar(prs.getInt(iCalendarColIndex));

                // An unknown calendar id falls back to the default calendar. A row is skipped only
                // when no default calendar exists either.
                if (calendar == null) {
                    calendar = trans.getDefaultCalendar();
                }
            }

            if (calendar == null) {
                continue;
            }

            Date startDate = (Date) prs.getObject(iStartColIndex);
            Date endDate = (Date) prs.getObject(iFinishColIndex);
            // A row with a null start or finish keeps its existing duration value.
            if (startDate != null && endDate != null) {
                Duration duration = CalendarUtil.getDuration(calendar, startDate, endDate);
                prs.updateDouble(iDurationColIndex, duration.doubleValue());
            }

        }

    }

    /**
     * Writes the calendar delta between start and finish into the delta column. Without a calendar
     * column, the default calendar is looked up once for all rows.
     */
    protected void calcDurationDeltas(PrmRowSet prs, Map<String, Integer> fieldColMap, int iCalendarFieldId,
            int iStartFieldId, int iFinishFieldId, int iDeltaFieldId)
            throws SQLException, PrmRowSetException, PhoenixException {

        int iStartColIndex = findColumnIdByFieldId(iStartFieldId, fieldColMap);
        int iFinishColIndex = findColumnIdByFieldId(iFinishFieldId, fieldColMap);
        int iDeltaColIndex = findColumnIdByFieldId(iDeltaFieldId, fieldColMap);
        int iCalendarColIndex = iCalendarFieldId < 0 ? -1 : findColumnIdByFieldId(iCalendarFieldId, fieldColMap);

        CalendarFacade cal = null;

        if (iCalendarColIndex < 0) {
            cal = ldbEngine.getPTransaction().getDefaultCalendar();
        }
        prs.beforeFirst();
        while (prs.next()) {
            if (iCalendarColIndex >= 0) {
                //check the id first, it should be positive
                int iCalendarId = prs.getInt(iCalendarColIndex);
                // A zero or negative id, as getInt yields for an empty column, takes the default
                // calendar.
                if (iCalendarId > 0) {
                    cal = ldbEngine.getPTransaction().getCalendar(iCalendarId);
                } else {
                    cal = ldbEngine.getPTransaction().getDefaultCalendar();
                }

                if (cal == null) {
                    continue;
                }
            }
            Date startDate = (Date) prs.getObject(iStartColIndex);
            Date finishDate = (Date) prs.getObject(iFinishColIndex);
            if (startDate != null && finishDate != null) {
                Duration delta = CalendarUtil.getDurationDelta(cal, startDate, finishDate);
                prs.updateDouble(iDeltaColIndex, delta.doubleValue());
            }

        }

    }

    protected final void subtractColumns(PrmRowSet prs, Map<String, Integer> fieldColMap, int iColAId, int iColBId,
            int iResultColId)
            throws SQLException, PrmRowSetException {

        int colAIndex = findColumnIdByFieldId(iColAId, fieldColMap);
        int colBIndex = findColumnIdByFieldId(iColBId, fieldColMap);
        int colResultIndex = findColumnIdByFieldId(iResultColId, fieldColMap);

        prs.beforeFirst();
        double a, b;
        while (prs.next()) {

            // wasNull must be checked straight after each getDouble, because it reports only the
            // last read. A row where either operand is null keeps its old result.
            a = prs.getDouble(colAIndex);
            if (prs.wasNull())
                continue;

            b = prs.getDouble(colBIndex);
            if (prs.wasNull())
                continue;

            prs.updateDouble(colResultIndex, a - b);
        }

    }

    protected final void addColumns(PrmRowSet prs, Map<String, Integer> fieldColMap, int iColAId, int iColBId,
            int iResultColId)
            throws SQLException, PrmRowSetException {

        int colAIndex = findColumnIdByFieldId(iColAId, fieldColMap);
        int colBIndex = findColumnIdByFieldId(iColBId, fieldColMap);
        int colResultIndex = findColumnIdByFieldId(iResultColId, fieldColMap);

        prs.beforeFirst();

        while (prs.next()) {
            // Unlike subtractColumns, nulls are not checked here. Whatever getDouble returns for
            // them is summed.
            prs.updateDouble(colResultIndex, prs.getDouble(colAIndex) + prs.getDouble(colBIndex));
        }

    }

    protected void setRawTextNotes(PrmRowSet prs, Map<String, Integer> fieldColMap)
            throws SQLException, PrmRowSetException {

        int iNoteColIndex = findColumnId("Note", fieldColMap);

        int iRawTextNoteColIndex = findColumnId("RawTextNote", fieldColMap);

        // fall back to the Notes column when there is no Note column
        if (iNoteColIndex == -1) {
            iNoteColIndex = findColumnId("Notes", fieldColMap);
        }

        prs.beforeFirst();
        while (prs.next()) {
            // The RawTextNote column gets the plain-text form of the HTML note in every row.
            prs.updateString(iRawTextNoteColIndex, HTMLUtils.getRawTextFromHTMLString(prs.getString(iNoteColIndex)));
        }

    }

    /**
     * The secondary filter limits udfvalue rows to the project ids found in the key column. It
     * starts with " and " so it can follow the type filter directly.
     */
    protected void applyUdfValuesByKey(PrmRowSet prs, int findKeyBODefId, int resultBODefId, int key,
            Map<String, Integer> fieldColumnMap, String bo)
            throws SQLException, PhoenixException, IOException {

        applyUdfValuesForType(prs, findKeyBODefId, resultBODefId, fieldColumnMap, bo,
                " and " + SQLStatementUtil.getKeyORClause("udfvalue.proj_id",
                        collectIds(prs, findColumnIdByFieldId(key, fieldColumnMap))));
    }

    /**
     * Set the values of UDF fields of multiple values based on the object ID list from the row set.
     */
    protected void applyUdfValues(PrmRowSet prs, int findKeyBODefId, int resultBODefId,
            Map<String, Integer> fieldColumnMap, String bo)
            throws SQLException, PhoenixException, IOException {
        applyUdfValuesForType(prs, findKeyBODefId, resultBODefId, fieldColumnMap, bo, null);
    }

    private void applyUdfValuesForType(PrmRowSet prs, int findKeyBODefId, int resultBODefId,
            Map<String, Integer> fieldColumnMap, String bo, String secondaryFilter)
            throws SQLException, IOException, PrmRowSetException, PhoenixException {
        ValueListMap<String, String> map = EngineUtils.getBOToUDFTypeLookup();
        String udfFilterClause = null;
        // The secondary filter takes effect only when a type filter is built. An unknown object
        // type, or one with no UDF types, queries udfvalue with the key filter alone.
        if (map.containsKey(bo)) {
            List<String> udfTypes = map.getValueAsList(bo);
            StringBuilder udfIds = new StringBuilder();
            for (Object o : udfTypes) {
                String id = o.toString();
                if (id != null) {
                    // Builds a quoted list, for example PROJECT and TASK become 'PROJECT','TASK',.
                    // The trailing comma is dropped below.
                    udfIds.append('\'').append(id).append('\'').append(',');
                }
            }

            if (!udfTypes.isEmpty()) {
                // drop the trailing comma
                int length = udfIds.length();
                udfIds = udfIds.delete(length - 1, length);
                udfFilterClause = "udfvalue.udf_type_id in (select udf_type_id from udftype where table_name in (" + udfIds + ")) ";
                if (secondaryFilter != null) {
                    udfFilterClause = udfFilterClause + secondaryFilter;
                }
            }
        }

        // The value column is udf_type_id, so each row receives its sorted, comma-separated UDF
        // type ids.
        setConcatenatedValues(prs, findKeyBODefId, "udfvalue.fk_id", resultBODefId, fieldColumnMap,
                "udfvalue.udf_type_id", "udfvalue", udfFilterClause);
    }

    /**
     * Set the values of fields of multiple values based on the object ID list from the resultSet rs.
     *
     * @param rs               the PrmRowsset instance as the query result
     * @param iKeyFieldId      the field ID of the field in the rs holding the object IDs
     * @param keyColumnName    the column in the source table matched against the object IDs
     * @param iResultFieldId   the field ID of the field in the rs to set the concatenated values to
     * @param fieldColumnMap   the map for the field name vs. the column index in the rs
     * @param valueColumnName  the column in the source table whose values are concatenated
     * @param sourceTableName  the table name as the source of the result data
     * @param whereClause      the additional filter / where clause string
     *
     * @throws SQLException     if a database error occurs
     * @throws IOException      if a I/O error occurs
     * @throws PrmRowSetException   if a database row-set error occurs
     * @throws PhoenixException     if a general error occurs
     */
    protected void setConcatenatedValues(PrmRowSet rs, int iKeyFieldId, String keyColumnName, int iResultFieldId,
            Map<String, Integer> fieldColumnMap, String valueColumnName, String sourceTableName, String whereClause)
            throws SQLException, IOException, PrmRowSetException, PhoenixException {

        // get column indexes of concerned fields
        int keyColPos = findColumnIdByFieldId(iKeyFieldId, fieldColumnMap);
        int resultColPos = findColumnIdByFieldId(iResultFieldId, fieldColumnMap);

        // add the "IN" clause for key field
        String sWhereClause = SQLStatementUtil.getKeyORClause(keyColumnName, collectIds(rs, keyColPos));

        // construct the statement
        StringBuilder sqlToExecute = new StringBuilder("SELECT ");
        sqlToExecute.append(keyColumnName).append(',').append(valueColumnName).append(" from ").append(sourceTableName)
                .append(" where ");
        if (whereClause != null && whereClause.length() > 0) {
            sqlToExecute.append(whereClause).append(" and ");
        }

        // Ordering by the value column keeps each key's list in value order after grouping below.
        sqlToExecute.append(sWhereClause).append(" order by ").append(valueColumnName);

        // run the query
        PrmRowSet udfValues = ldbEngine.executeSelect(sqlToExecute.toString());

        // rearrange the key and value into map

        Map<String, List<String>> valueMap = new HashMap<>();
        List<String> values;
        udfValues.beforeFirst();
        while (udfValues.next()) {
            // Keys are compared as strings on both sides, so the key column's getString form must
            // match the source table's.
            String ids = udfValues.getString(1);
            String v = udfValues.getString(2);
            values = valueMap.get(ids);
            if (values == null) {
                values = new ArrayList<>();
                valueMap.put(ids, values);
            }
            values.add(v);
        }

        // update the field corresponding to the concatenated values
        rs.beforeFirst();
        while (rs.next()) {
            String sTmp = rs.getString(keyColPos);
            // Rows whose key has no source rows get null, not an empty string.
            values = valueMap.get(sTmp);
            rs.updateString(resultColPos, joinWithSeparator(values, ','));
        }

    }

    /**
     * Concatenate all the strings in the given list with the character <code>sep</code>.
     *
     * @param values    the list of string values to concatenate.
     * @param sep       the separator character.
     * @return          the concatenated string, or null if the list is null or empty.
     */
    protected String joinWithSeparator(List<String> values, char sep) {

        StringBuilder sb = null;
        if (values != null && !values.isEmpty()) {
            sb = new StringBuilder(values.get(0));
            for (int i = 1; i < values.size(); i++) {
                sb.append(sep).append(values.get(i));
            }
            return sb.toString();
        } else {
            return null;
        }

    }

    /**
     * Collect the ID values from a resultSet and put them into a set.
     *
     * @param rs        the result set to collect ID values from.
     * @param idCol     index of the column where ID values reside in the rs.
     *
     * @return          a Set containing the ID values.
     *
     * @throws PrmRowSetException if there is a database error.
     */
    protected Set<String> collectIds(PrmRowSet rs, int idCol) throws PrmRowSetException {
        // Null and empty ids are skipped, and duplicates collapse. The cursor is left after the
        // last row, so callers rewind before reusing rs.
        Set<String> set = new HashSet<>();
        rs.beforeFirst();
        while (rs.next()) {
            String k = rs.getString(idCol);
            if (!rs.wasNull() && k != null && k.length() != 0) {
                set.add(k);
            }
        } // while

        return set;
    }

    /**
     * Append fields in {@link #fieldDefs} to the output result set.
     *
     * @param prs the row set to append fields to
     * @param fieldColumnMap the hash map to use to find the field column index. It maps from field
     *            name to column index.
     */
    protected void appendFieldsToRowSet(PrmRowSet prs, Map<String, Integer> fieldColumnMap,
            Map<String, String> fieldNameToAlias)
            throws PrmRowSetException {
        FieldDef field;
        int jdbcType;
        String name;
        // Column indexes are 1-based and follow fieldDefs order; for example, the third field maps
        // to column 3.
        int columnIndex = 1;
        String logicalIdAlias;
        int size = fieldDefs.size();
        for (int i = 0; i < size; i++) {
            field = fieldDefs.get(i);
            jdbcType = field.getSQLType();
            name = field.getName();
            // fieldAliases must hold one alias per fieldDefs entry at the same index.
            logicalIdAlias = fieldAliases.get(i);
            prs.appendField(logicalIdAlias, jdbcType);
            fieldColumnMap.put(name, columnIndex++);
            fieldNameToAlias.put(name, logicalIdAlias);
        }
    }

    /**
     * Both strings are scanned into one accumulator.
     */
    private IdAccumulator findIdsWithPattern(String needle, String haystack, Pattern p) {
        IdAccumulator idAccumulator = new IdAccumulator();
        idAccumulator.scanForIds(needle, p);
        idAccumulator.scanForIds(haystack, p);
        return idAccumulator;
    }

    /**
     * groups must not be null. Each group field is scanned along with the hint and dependent
     * fields.
     */
    private IdAccumulator findIdsInFieldsAndGroups(String dependentFields, GroupInfo[] groups, String hintFields) {
        IdAccumulator idAccumulator = new IdAccumulator();
        idAccumulator.scanForIds(hintFields, udfPattern);
        idAccumulator.scanForIds(dependentFields, udfPattern);

        for (int i = 0; i < groups.length; i++) {
            idAccumulator.scanForIds(groups[i].getGroupField(), udfPattern);
        }
        return idAccumulator;
    }

    // true if fieldValue refers to the table alias fieldName, directly or through its related alias
    boolean isFieldReferenced(String fieldName, String fieldValue) {

        if (fieldValue == null) {
            return false;
        }
        if (fieldValue.indexOf(fieldName + ".") >= 0) {
            return true;
        }

        // For a uv alias the matching uc alias is searched anywhere in the text; "uv3" looks for
        // "uc3".
        if (udfValuePattern.matcher(fieldName).matches()) {
            String udcv = "uc" + fieldName.substring("uc".length());
            return fieldValue.indexOf(udcv) >= 0;
        }

        if (taskActvPattern.matcher(fieldName).matches()) {
            // The suffix after the prefix, including any XX, is reused. For example, "taskactv5XX"
            // matches text holding "taskactv5XX" or "actvcode5XX".
            return fieldValue.indexOf("taskactv" + fieldName.substring("taskactv".length())) >= 0
                    || fieldValue.indexOf("actvcode" + fieldName.substring("taskactv".length())) >= 0;
        }
        if (hqueryPattern.matcher(fieldName).matches()) {
            return fieldValue.indexOf("hquery" + fieldName.substring("hquery".length())) >= 0;
        }

        if (taskPattern.matcher(fieldName).matches()) {
            return fieldValue.indexOf("task" + fieldName.substring("task".length())) >= 0
                    || fieldValue.indexOf("actvcode" + fieldName.substring("task".length())) >= 0;
        }
        if (actvCodePattern.matcher(fieldName).matches()) {
            return fieldValue.indexOf("actvcode" + fieldName.substring("actvcode".length())) >= 0;
        }
        if (projPcatPattern.matcher(fieldName).matches()) {
            return fieldValue.indexOf("projpcat" + fieldName.substring("projpcat".length())) >= 0;
        }
        if (pcatValPattern.matcher(fieldName).matches()) {
            return fieldValue.indexOf("pcatval" + fieldName.substring("pcatval".length())) >= 0;
        }
        if (projWbsPattern.matcher(fieldName).matches()) {
            return fieldValue.indexOf("projwbs" + fieldName.substring("projwbs".length())) >= 0;
        }

        return false;
    }

    protected String getUserFilter() {
        return fromClause;
    }

    /**
     * Format the dependent field for the current database type according to its field def's logical type.
     *
     * @param fdef              the field def for the field
     * @param dependantFields   the field to format
     *
     * @return  the string as the final dependent fields
     *
     * @throws PhoenixException if the database type is unknown
     */
    protected String formatForDb(FieldDef fdef, String dependantFields)
            throws PhoenixException {

        // Type 0 gets TRUNC and type 1 gets CONVERT. Any other type throws.
        switch (ldbEngine.getDBType()) {
        case SQLConnectionPoolMgr.DBTYPE_ORACLE:

            return truncateDateIfNeeded(fdef, dependantFields);

        case SQLConnectionPoolMgr.DBTYPE_SQLSERVER:

            return convertDateIfNeeded(fdef, dependantFields);

        default:
            throw new PhoenixException("Unknown Databast Type: " + ldbEngine.getDBType());
        }
    }

    /**
     * truncate the date, for logical types DATE, BEGINDATE and ENDDATE
     */
    protected String truncateDateIfNeeded(FieldDef fdef, String dependantFields) {

        int logicalType = fdef.getLogicalType();

        // Only logical types DATE, BEGINDATE and ENDDATE are wrapped. Other fields are returned
        // unchanged.
        switch (logicalType) {
        case FieldType.DATE:
        case FieldType.BEGINDATE:
        case FieldType.ENDDATE:
            dependantFields = truncateDate(dependantFields);
            break;
        default:
            break;
        }

        return dependantFields;

    }

    /**
     * convert to the date only, for logical types DATE, BEGINDATE and ENDDATE
     */
    protected String convertDateIfNeeded(FieldDef fdef, String dependantFields) {

        int logicalType = fdef.getLogicalType();

        switch (logicalType) {
        case FieldType.DATE:
        case FieldType.BEGINDATE:
        case FieldType.ENDDATE:
            dependantFields = toDateOnly(dependantFields);
            break;
        default:
            break;
        }

        return dependantFields;
    }

    protected String getGroupSql() {
        return groupSql;
    }

    /**
     * The mapped filter is cached. The first call stores the dependent table names gathered during
     * mapping. Later calls add those stored names back into the caller's set, so both paths leave
     * it filled the same way.
     */
    protected String getPhysicalUserFilter(Set<String> dependentTableNames) {
        {
            if (fromClause == null)
                return "";

            if (physicalUserFilter == null) {
                try {
                    physicalUserFilter = mapLogicalToPhysical(fromClause, dependentTableNames);
                    physicalUserFilter = ldbEngine.fixupSQLForDBType(physicalUserFilter);
                    calcFieldNames = new HashSet<>();
                    calcFieldNames.addAll(dependentTableNames);
                } catch (PhoenixException e) {
                    LogMgrRegistry.getLogger2(CalculateEngineImpl.class).error("Failed to get physical user filter", e);
                }
            } else {
                dependentTableNames.addAll(calcFieldNames);
            }
            return physicalUserFilter;
        }
    }

    /**
     * Return bind params for use in execution of the select.
     *
     * @param runningSelects running selects, this is used if not 1 the bind params will be repeated for each
     *                      sequential set of runningSelects params
     */
    public PrmBindParam[] getBindParams(int runningSelects) {
        // With one select or no params, the same array is returned, not a copy.
        if (runningSelects == 1 || bindParams == null) {
            return bindParams;
        }
        // The params are repeated once per select; two params with three selects give
        // p0,p1,p0,p1,p0,p1. Zero selects give an empty array.
        PrmBindParam[] bindParamsNew = new PrmBindParam[bindParams.length * runningSelects];
        for (int i = 0; i < runningSelects; i++) {
            System.arraycopy(bindParams, 0, bindParamsNew, i * bindParams.length, bindParams.length);
        }
        return bindParamsNew;
    }

    /**
     * Return hierarchy filter.
     */
    protected String getHierarchyFilter() {
        return hierarchyFilter;
    }

    protected String toDateOnly(String dependentField) {

        // Style 101 renders the value as mm/dd/yyyy. Converting that back to datetime drops the
        // time of day.
        return "CONVERT(datetime, CONVERT(varchar(32), " + dependentField + ", 101))";
    }

    protected String truncateDate(String dependentField) {
        return "TRUNC(" + dependentField + ")";

    }

    protected String formatDateForDb(String dependentField)
            throws PhoenixException {

        switch (ldbEngine.getDBType()) {
        case SQLConnectionPoolMgr.DBTYPE_ORACLE:
            return truncateDate(dependentField);

        case SQLConnectionPoolMgr.DBTYPE_SQLSERVER:
            return toDateOnly(dependentField);

        default:
            throw new PhoenixException("Unknown Databast Type: " + ldbEngine.getDBType());
        }
    }

    protected String toDateTimeForDb(String dependentField)
            throws PhoenixException {

        switch (ldbEngine.getDBType()) {
        case SQLConnectionPoolMgr.DBTYPE_ORACLE:
            return dependentField;

        case SQLConnectionPoolMgr.DBTYPE_SQLSERVER:
            // Style 100 keeps hours and minutes but drops seconds. Type 0 is returned unchanged.
            return "CONVERT(datetime, CONVERT(varchar(32), " + dependentField + ", 100))";

        default:
            throw new PhoenixException("Unknown Database Type: " + ldbEngine.getDBType());
        }
    }

    protected String[] formatDatesForDb(String[] dependentFields)
            throws PhoenixException {

        int i;

        String[] result = new String[dependentFields.length];

        switch (ldbEngine.getDBType()) {
        case SQLConnectionPoolMgr.DBTYPE_ORACLE:
            for (i = 0; i < dependentFields.length; i++) {
                // Null or empty entries stay null in the result, which always has the input's
                // length.
                if (dependentFields[i] != null && dependentFields[i].length() > 0)
                    result[i] = truncateDate(dependentFields[i]);
            }
            break;

        case SQLConnectionPoolMgr.DBTYPE_SQLSERVER:
            for (i = 0; i < dependentFields.length; i++) {
                if (dependentFields[i] != null && dependentFields[i].length() > 0)
                    result[i] = toDateOnly(dependentFields[i]);
            }
            break;

        default:
            throw new PhoenixException("Unknown Databast Type: " + ldbEngine.getDBType());
        }

        return result;
    }

    // wraps each group field found after "order by" with the database's date formatting
    private String applyDateFormatsToOrderBy(String sql, BusinessObjectDef boDef, GroupingConfig groupCode)
            throws PhoenixException {
        if (groupCode == null) {
            return sql;
        }

        String[] groups = getGroupFieldNames(boDef, groupCode);
        if (groups.length == 0) {
            return sql;
        }

        // ENGLISH lower-casing keeps the match independent of the default locale. Only the first
        // "order by" is used.
        int orderByPos = sql.toLowerCase(Locale.ENGLISH).indexOf("order by");
        if (orderByPos < 0) {
            return sql;
        }

        String retVal = sql;
        for (int g = 0; g < groups.length; g++) {
            // Group names are matched case-sensitively, and only their first occurrence after
            // "order by" is wrapped. orderByPos stays valid because every change falls after it.
            int fieldPos = retVal.indexOf(groups[g], orderByPos);
            int fieldLen = groups[g].length();
            String fieldName = retVal.substring(fieldPos, fieldPos + fieldLen);
            retVal = retVal.substring(0, fieldPos) + formatDateForDb(fieldName) + retVal.substring(fieldPos + fieldLen);
        }

        return retVal;
    }

	private String processCustomFilter(String filter) throws PhoenixException {
		int csTagIdx = filter.indexOf("/* CF_BEGIN */");

		if (csTagIdx < 0)
			return filter;

		int ceTagIdx = filter.indexOf("/* CF_END */");
		// Only the first begin tag and the first end tag are used. An end tag that comes before
		// the begin tag is rejected.
		if (ceTagIdx < 0 || ceTagIdx < csTagIdx)
		{
			throw new PhoenixException("Custom filter has a beginning but not an end, or the beginning follows the end: " + filter);
		}
		String filterToRewrite = filter.substring(csTagIdx + "/* CF_BEGIN */".length(), ceTagIdx);
		// The part between the tags may hold TO_DATE() comparisons on date fields, which are rewritten here.
		String newFilterToRewrite = rewriteToDateFilters(filterToRewrite);
		return filter.substring(0, csTagIdx) + newFilterToRewrite + filter.substring(ceTagIdx + "/* CF_END */".length());
	}
	
	// Rewrite "column=TO_DATE(...)" comparisons on date columns into the database's own form.
	private String rewriteToDateFilters(String filter) throws PhoenixException {
		// Find date columns in the filter that are directly followed by "=TO_DATE".
		for (FieldDef fd : fieldDefs) {
			int ftype = fd.getLogicalType();
			if (!FieldType.isDateType(ftype))
				continue;
			String pcolname = fd.getPhysicalName();
			int ccol = 0;	
			while (true) { // Rewrite every occurrence of the column name followed by a TO_DATE() expression.
				// This only matches when the column name is written directly before "=TO_DATE",
				// with no spaces.
				int tdi = filter.indexOf(pcolname + "=TO_DATE", ccol);
				if (tdi < 0)
					break;
				String pcol = toDateTimeForDb(pcolname);
				// Start of the TO_DATE() call, just after the '='
				int tof = tdi + pcolname.length() + "=".length();
				int tcf = filter.indexOf(')', tof) + ")".length();
				String dtexp = toDateTimeForDb(filter.substring(tof, tcf));
				
				// Merge the rewritten comparison back into the filter
				String newfilter = pcol + "=" + dtexp; 
				filter = filter.substring(0, tdi) + newfilter + filter.substring(tcf);
				// The search resumes just after the rewritten column and '=', measured with pcol's
				// length because the rewritten name may differ in length from pcolname.
				ccol = tdi + pcol.length() + "=".length();
			}
		}
		return filter;
	}

    /*
     * @return an array of the physical field names of the group fields of types DATE, BEGINDATE and ENDDATE.
     */
    private String[] getGroupFieldNames(BusinessObjectDef boDef, GroupingConfig gsDef) throws PhoenixException {
        List<String> fieldList = new ArrayList<String>();

        GroupSpec[] groupFields = gsDef.getGroupSpecs();
        for (int i = 0; i < groupFields.length; i++) {
           // ':' is replaced with '_' to match the field names in boDef. Fields of any type other
           // than DATE, BEGINDATE and ENDDATE are left out.
           int fieldType = boDef.safeGetFieldType(groupFields[i].getIdField().replace(':', '_'));
           if (fieldType == FieldType.UNKNOWN)
              continue;
           else if (   (fieldType == FieldType.DATE)
                    || (fieldType == FieldType.BEGINDATE)
                    || (fieldType == FieldType.ENDDATE)
                   )
              fieldList.add(boDef.getPhysicalFieldName(groupFields[i].getIdField().replace(':', '_')));
        }
        return fieldList.toArray(new String[fieldList.size()]);
    }

    private static String wrapToNumber(String expr, int dbType)
    {
		// Only Oracle wraps the expression. Every other database gets it unchanged.
		if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
			return "TO_NUMBER(" + expr + ")";
		else
			return expr;
    }        

    // Whether the expression holds a DECODE call (Oracle) or a CASE expression (other databases)
    private static boolean containsConditionalExpression(String expr, int dbType)
    {
		if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
			return expr.indexOf("decode") >= 0;
		return expr.indexOf("CASE") >= 0;
    }
    
    // Reads the remaining DECODE arguments for Oracle; other databases keep the initial string
    private static String readDecodeArgsForDb(String initialString, StringTokenizer st, int dbType)
    {
		if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
			return readDecodeArgsUntilClose(initialString, st);
		else
			return initialString;
    }
    
    // Appends the tokens, comma separated, up to and including the one holding the closing parenthesis
    private static String readDecodeArgsUntilClose(String initialString, StringTokenizer st)
    {
        // The tokenizer must still hold a token containing ')', or nextToken throws
        // NoSuchElementException. With start "decode(a" and tokens "b", "c)", the result is
        // "decode(a,b,c)".
        String cur = st.nextToken().trim();
        // Read tokens until we see a closing paren
        while (cur.indexOf(')') < 0) {
        	initialString = initialString + ',' + cur;
        	cur = st.nextToken().trim();
        }
    	return initialString + ',' + cur;
    }

    /*
     * Adds to the field list the UDF fields that the requested fields depend on.
     */
    protected String expandFieldListWithUdfs(String sFieldList, int loadType) throws PhoenixException, PrmRowSetException {
        // The set is cleared on every call, so it only reflects the most recent expansion. A null
        // or empty list returns "".
        dependentUDFFields.clear();
        if (sFieldList == null || (sFieldList.length() <= 0))
            return "";
        String [] sAllFields = sFieldList.split(",") ;
        List<String> newLoadFieldList = new ArrayList<String>(sAllFields.length);
        Set<String> oldLoadFieldSet = new HashSet<String>();

        for (String sFieldName : sAllFields)
        {
            if (sFieldName.length() > 0)
            {
            	// Names are trimmed and ':' becomes '_' for matching, but the returned string
            	// keeps the caller's original text and only appends new names.
            	String theField = sFieldName.replace(':', '_').trim();
                newLoadFieldList.add(theField);
                oldLoadFieldSet.add(theField);
            }
        }

        // Load all UDF info with recursive UDF calculation dependencies of calculation fields.
        boolean bAddedNew = loadUdfDependencies(newLoadFieldList, oldLoadFieldSet, false, loadType);
        if (bAddedNew)
        {
            StringBuilder sb = new StringBuilder(sFieldList);
            for (String sFieldName : newLoadFieldList)
        	{
            	if(!oldLoadFieldSet.contains(sFieldName)){
            		sb.append(",").append(sFieldName);
            	}
        	}
            // What remains after removing the requested fields is exactly the dependencies that
            // were added. For "UDF_5" with a formula using UDF_7, the result is "UDF_5,UDF_7".
            newLoadFieldList.removeAll(oldLoadFieldSet);
            dependentUDFFields.addAll(newLoadFieldList);
            return sb.toString();
        }
        return sFieldList;
    }

    /**
     * Loads the UDF type information for the UDF fields in loadFieldSet and adds to newLoadFieldList the UDF fields they depend on.
     * This will proceed recursively until no more UDFs are discovered.
     * @param newLoadFieldList the field list to add to
     * @param loadFieldSet the fields to look at
     * @param addMissing whether to add the fields of loadFieldSet missing from newLoadFieldList
     * @param loadType bit 1 loads indicator expressions, bit 2 loads summary expressions and methods
     * @return true if any fields added
     * @throws PhoenixException
     * @throws PrmRowSetException
     */
    protected boolean loadUdfDependencies(List<String> newLoadFieldList, Set<String> loadFieldSet, boolean addMissing, int loadType) throws PhoenixException, PrmRowSetException {
        boolean bAddedNew = false;  // need to return anything got added

        Set<String> newUdfTypes = new HashSet<String>();
        List<String> udfTypeIDs = new ArrayList<String>();
        for (String currentField : loadFieldSet) {
            if (addMissing && !newLoadFieldList.contains(currentField)) {
                newLoadFieldList.add(currentField);
                bAddedNew = true;
            }
            String strippedField = currentField.trim();
            if (strippedField.startsWith("UDF_")) {
                newUdfTypes.add(strippedField);
                udfTypeIDs.add(strippedField.substring("UDF_".length()));
            }
        }
        // Dropping types already in udfCalcInfos stops repeat queries, and it ends the recursion
        // on formula cycles: a formula UDF is cached before its dependencies are followed, so when
        // a cycle leads back to it, it is removed here.
        newUdfTypes.removeAll(udfCalcInfos.keySet());
        // Nothing to do
        if (newUdfTypes.isEmpty())
            return bAddedNew;

        // The OR clause covers every UDF id in loadFieldSet, including ones already cached.
        String udfTypeIdORClause = SQLStatementUtil.getKeyORClause("udf_type_id", udfTypeIDs);

        // Fetch all columns and collect UDF fields used in the UDF formulas
        StringBuilder query = new StringBuilder();
		query.append("SELECT udf_type_id, logical_data_type, table_name,formula, DISP_INDICATOR_FLAG ");
		// Add the columns for the requested kind of data
        boolean wantIndicatorExpressions = (loadType & 1) != 0;
	    boolean wantSummaryExpressions = (loadType & 2) != 0;
	   if (wantSummaryExpressions)  
	    	query.append(",summary_indicator_expression,summary_method ");
	   if (wantIndicatorExpressions)
			query.append(",indicator_expression ");
		query.append(" FROM udftype WHERE ");

		query.append(udfTypeIdORClause);

        // Only the top-level call limits rows to the accessed UDF tables. Recursive calls pass
        // addMissing true and load dependencies from any table.
        if (!addMissing) {
            // Load the UDF types for the accessed tables only.
        	String[] udfTables = BusinessObjectDef.getUDFTableNames(getBODef());
            // With no UDF tables for this business object, no query is issued.
            if (udfTables.length == 0)
                return bAddedNew;

            query.append(" AND table_name IN (");
            query.append('\'').append(udfTables[0]).append('\'');
            for (int i = 1; i < udfTables.length; i++) {
                query.append(",'").append(udfTables[i]).append('\'');
            }
            query.append(')');
        }

        // Issue the query
        PrmRowSet rsTypes;
        try {
            rsTypes = ldbEngine.executeSelect(query.toString());
        }
        catch (IOException ex) {
            throw new PhoenixException("Failed loading query for udf dependencies: " + query, ex);
        }

        if (rsTypes.size() <= 0)
            return bAddedNew;
        Set<String> newDepFieldSet = new HashSet<String>();
        rsTypes.beforeFirst();
        while (rsTypes.next()) {
        	String formula = rsTypes.getString("formula");
        	// Column 1 is udf_type_id. It gets the "UDF_" prefix so it matches the field names and
        	// the udfCalcInfos keys.
        	String udfTypeId = "UDF_" + rsTypes.getString(1);
        	
           // Check whether there is an indicator expression if it's shown    	
        	boolean udfShows = "Y".equals(rsTypes.getString("disp_indicator_flag"));
        	// Indicator expressions are scanned only on the top-level call and only for UDFs whose
        	// indicator is displayed. Their columns are read only when the matching loadType bit
        	// added them to the SELECT.
        	if (!addMissing && udfShows) {
        		// Look in the summary expression and/or indicator expression for fields to add in
        		if (wantSummaryExpressions) {
        			String sumIndBlob = rsTypes.getString("summary_indicator_expression");
        			if ((sumIndBlob != null) && (sumIndBlob.trim().length() > 0))
        				collectIndicatorFields(newDepFieldSet, sumIndBlob);
        		}
        		if (wantIndicatorExpressions) {
        			String indBlob = rsTypes.getString("indicator_expression");
        			if ((indBlob != null) && (indBlob.trim().length() > 0))
        				collectIndicatorFields(newDepFieldSet, indBlob);
        		}
        	}
            FieldRollupType rollupType = FieldRollupType.NONE;
        	int logicalType = BaseDataProvider.convertUDFDateTypeStringToFieldType(rsTypes.getString(2));
        	// The rollup type is worked out only when summary data was requested and stays NONE
        	// otherwise. Without a summary method, types INT, COST and DOUBLE default to SUM.
        	if (wantSummaryExpressions) {
        	    String rollupTypeStr = rsTypes.getString("summary_method");
        		if (rollupTypeStr != null && rollupTypeStr.trim().length() > 0) {
        			rollupType = FieldRollupType.getFieldRollupType(rollupTypeStr);
        		} else {
        			if (logicalType == FieldType.INT
        					|| logicalType == FieldType.COST
        					|| logicalType == FieldType.DOUBLE) {
        				rollupType = FieldRollupType.SUM;
        			}
        		}
        	}
			if (formula != null && formula.trim().length() > 0) {
				UDFCalculations.UDFTypeCalcInfo udfCalcInfo = new UDFCalculations.UDFTypeCalcInfo();
				udfCalcInfo.logicDataType = logicalType;
				udfCalcInfo.parser = new Formula(formula);
				udfCalcInfo.rollupType = rollupType;
				// The info is cached before getVarList runs, so a formula whose variables cannot
				// be read stays in udfCalcInfos with no dependencies collected.
				try {
					udfCalcInfos.put(udfTypeId, udfCalcInfo);
					// Collect UDF fields used in the formula
					newDepFieldSet.addAll(udfCalcInfo.parser.getVarList());
				} catch (com.pelsavia.common.formulaparser.ParseException e) {
					// A formula that cannot be parsed adds no dependencies
				}
				// Formula fields are not added to the load field list
				continue;
			} else if (wantSummaryExpressions) {
				UDFCalculations.UDFTypeCalcInfo udfCalcInfo = new UDFCalculations.UDFTypeCalcInfo();
				udfCalcInfo.logicDataType = logicalType;
				udfCalcInfo.rollupType = rollupType;
				udfCalcInfos.put(udfTypeId, udfCalcInfo);
			}
        	// This keeps the load list free of duplicates.
        	if (!newLoadFieldList.contains(udfTypeId))
				newLoadFieldList.add(udfTypeId);
        }

        // If UDF formulas may reference other UDF formulas, add them recursively
        if (newDepFieldSet.size() > 0)
            bAddedNew |= loadUdfDependencies(newLoadFieldList, newDepFieldSet, true, loadType);

        return bAddedNew;
    }

	protected void collectIndicatorFields(Set<String> newDepFieldSet, String theIndicatorExpression)
	{
		IndicatorExpressionParser theIndicatorParser = new IndicatorExpressionParser();

		// "".equals is called first, so a null expression returns here without throwing.
		if ( "".equals( theIndicatorExpression ) || theIndicatorExpression == null )
			return;

		Collection<UDFIndicatorExpression> theListOfIndicatorExpressions =
				theIndicatorParser.parsefromString( theIndicatorExpression );

		// Iterate over the expressions looking for fields
		for ( UDFIndicatorExpression theExpression : theListOfIndicatorExpressions ) {
			// A bound with no numeric value refers to another field, and that field becomes a
			// dependency.
			Double tmp = theExpression.getIndicatorMinValue();
			if (tmp == null) {
				String udflabel = theExpression.getIndicatorMinField();
				if( (udflabel != null) )
					newDepFieldSet.add( udflabel );
			}
			tmp = theExpression.getIndicatorMaxValue();
			if (tmp == null) {
				String udflabel = theExpression.getIndicatorMaxField();
				if( (udflabel != null) )
					newDepFieldSet.add( udflabel );
			}
		}
	}

	protected boolean isJoinedTableReference(String t1, String sa) {
		// Only the first occurrence of t1 is checked. It must be followed by '.', ' ' or ','. The
		// join text is then expected starting one character later, as in "t1 LEFT OUTER JOIN t2"
		// or "t1 ON ...".
		int t1idx = sa.indexOf(t1);
		int t1endidx = t1idx + t1.length();

		if( (t1idx == -1) || ((sa.charAt(t1endidx) != '.')
						&& sa.charAt(t1endidx) != ' '
						&& sa.charAt(t1endidx) != ',')) {
			return false;
		}

		if ( sa.substring(t1endidx + 1, t1endidx + 1 + "LEFT OUTER JOIN".length()).equals("LEFT OUTER JOIN")
			 || sa.substring(t1endidx + 1, t1endidx + 1 + "ON".length()).equals("ON") )
			return true;
		return false;
	}

    /**
     * Returns the global preferences for the current
     * data source.
     *
     * @throws PhoenixException if the global preferences
     * cannot be read.
     *
     * @return  the global preferences
     */
    protected GlobalPreferences getGlobalPreferences()
        throws PhoenixException
    {
        GlobalCache globalcache = GlobalCacheContainer.getGlobalCache(
            ldbEngine.getPTransaction().getDBID());

        return globalcache.getGlobalPreferences(
                                   ldbEngine.getPTransaction());
    }

    /*
     * Returns whether detail data for this table should never be visible.
     */
    protected boolean isTableExcluded(String sTableName) {
    	// Every table is reported as not excluded here.
    	return false;
    }
    
    // Whether the current request carries the API option
    protected boolean isApiRequest() {
		Object api = null;
		PRequestOptions options = ldbEngine.getPTransaction().getRequest().getRequestOptions();
		if(options!=null){
			api = options.getOption(PRequestOptionItem.API);
		}
		// This is true only when the request has options and the API option is set to a non-null
		// value.
		return ((options != null) && (api != null));	        
    }
    
    public void setPrivilegeHandler(PrivilegeHdlr privilegeHandler) {
        privilegeHdlr = privilegeHandler;
    }

    protected class DataProvider extends BaseDataProvider {
        PrmRowSet rowSet;

        BusinessObjectDef boDef;

        public DataProvider(PrmRowSet rowset, BusinessObjectDef boDef, HoursPerPeriod calendarHrs) {
            this.boDef = boDef;
            this.rowSet = rowset;
            setHours(calendarHrs.getHoursPerYear(), calendarHrs.getHoursPerMonth(), calendarHrs.getHoursPerWeek(),
                        calendarHrs.getHoursPerDay());
        }

        /**
         * This constructor leaves rowSet null and sets no hours, so only field types can be read.
         * getObjectValue fails for every variable.
         */
        public DataProvider(BusinessObjectDef boDef) {
            this.boDef = boDef;
        }

        @Override
        public Object getObjectValue(String variable) throws com.pelsavia.common.formulaparser.ParseException {
            try {
                if (rowSet == null) {
                    throw new GetVarValueException("Cannot get the value of " + variable + "!");
                }
                return rowSet.getObject(variable);
            } catch (PrmRowSetException e) {
                // PrmRowSetException is rethrown as a ParseException with the cause kept, because
                // that is the exception this method declares.
                com.pelsavia.common.formulaparser.ParseException pe = new com.pelsavia.common.formulaparser.ParseException(e.getMessage());
                pe.initCause(e);
                throw pe;
            }
        }

        @Override
        public int getObjectType(String variable) {
            try {
                // Calculation info for a UDF takes precedence over the business object's field
                // type. Any failure yields -1.
                UDFCalculations.UDFTypeCalcInfo udfTypeInfo = udfCalcInfos.get(variable);
                if (udfTypeInfo != null)
                    return udfTypeInfo.logicDataType;
                return boDef.getFieldType(variable);
            } catch (Exception ex) {
                // Unknown field type
            }
            return -1;
        }
    }

    static class GroupProjectMapKey {
        private final String[] groupValues;

        public GroupProjectMapKey(String... groupValues) {
            // The array is kept as passed. Changing its contents after the key is in a map breaks
            // lookups.
            this.groupValues = groupValues;
        }

        public String[] getGroupValues() {
            return groupValues;
        }

        @Override
        public int hashCode() {
            // Equal keys have equal first values and so equal lengths, which keeps hashCode
            // consistent with equals. Keys whose first values share a length land in the same
            // bucket.
            if (groupValues.length == 0)
                return 0;
            if (groupValues[0] == null)
                return 0;
            return groupValues[0].length();
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof GroupProjectMapKey)) {
                return false;
            }
            GroupProjectMapKey gpMapEntry = (GroupProjectMapKey) obj;

            String[] thisIds = getGroupValues();
            String[] otherIds = gpMapEntry.getGroupValues();

            if (thisIds.length != otherIds.length)
                return false;
            for (int i = 0; i < thisIds.length; i++) {
                if (thisIds[i] == null && otherIds[i] == null)
                    continue;
                if (thisIds[i] == null || otherIds[i] == null)
                    return false;
                if (!thisIds[i].equals(otherIds[i]))
                    return false;
            }
            return true;
        }
    }

    private static class RollupRowSetCache {
        private Map<GroupProjectMapKey, PrmRowSet> rollupRowSet;
        private boolean[] showFinancialFields = null;
        private PrmRowSet emptyRowSet;

        public RollupRowSetCache(Map<GroupProjectMapKey, PrmRowSet> map, boolean[] showFinancialFields,
                PrmRowSet inEmptyRowSet) {
            try {
                this.rollupRowSet = map;

                // The flags are copied. A null or empty array leaves showFinancialFields null.
                if (showFinancialFields != null && showFinancialFields.length > 0) {
                    this.showFinancialFields = new boolean[showFinancialFields.length];
                    for (int i = 0; i < showFinancialFields.length; i++) {
                        this.showFinancialFields[i] = showFinancialFields[i];
                    }
                }
                this.emptyRowSet = inEmptyRowSet;
            } catch (Exception io) {
                this.rollupRowSet = null;
                this.showFinancialFields = new boolean[1];
                this.showFinancialFields[0] = false;
            }
        }

        public Map<GroupProjectMapKey, PrmRowSet> getRollupRowSet() {
            return rollupRowSet;
        }

        public boolean[] getShowFinancialFields() {
            return showFinancialFields;
        }

        public PrmRowSet getEmptyRowSet() {
            return emptyRowSet;
        }
    }
}
