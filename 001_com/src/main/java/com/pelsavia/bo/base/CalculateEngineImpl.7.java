package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.QueryBuilder;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.security.SecurityHelper2;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.bo.HoursPerPeriodImpl;
import com.pelsavia.common.groupspec.GroupSpec;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;

import java.io.IOException;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalculateEngineImpl implements com.pelsavia.bo.base.CalculateEngine {
    static final int selectKeywordEnd = "SELECT ".length() - 1; // Need 1 less than length, so that zero based
                                                                // indexing would position right after the space.
    static final int distinctKeywordLength = "DISTINCT ".length();
    static final int selectDistinctKeywordEnd = "SELECT DISTINCT ".length() - 1; // Need 1 less than length, so that
                                                                                 // zero based indexing would position
                                                                                 // right after the space.

    /**
     * RegEx pattern to match for ProjectCode Field Ids. Example: ProjectCode[Id]:[1101001]
     */
    public static final Pattern PROJCODE_PREFIXES = Pattern.compile("\\b(ProjectCode)(Id)?[:_][0-9]+");

    /**
     * RegEx pattern to match UDF field Ids with their prefixes. Example: UDF:1101001
     */
    static final Pattern udfPattern = Pattern.compile("\\b((UDF)|(UDFTypeId)|(CODENAME)|(CODEDESC))[:_][0-9]+");

    protected LDBEngine ldbEngine;

    private BusinessObjectDef boDef;

    protected SpreadParam spreadParam;

    private final Set<String> tableNames = new LinkedHashSet<String>();
    private final Set<String> udfFieldNames = new HashSet<String>();
    private final List<FieldDef> fieldDefs = new ArrayList<FieldDef>();
    private final List<String> fieldAliases = new ArrayList<String>();
    private final Set<String> aliasNames = new HashSet<String>();
    protected Set<FieldDef> calculatedFields = new LinkedHashSet<FieldDef>();
    private List<String> orderByPhysicalNames;
    private List<String> orderByDirections;
    private String distinctPrefix;
    private String fromClause;
    private PrmBindParam[] bindParams;
    private int aliasCounter;
    private String hierarchyFilter;
    private String groupSql;
    protected Map<String, UDFCalculations.UDFTypeCalcInfo> udfCalcInfos = new HashMap<String, UDFCalculations.UDFTypeCalcInfo>();
    private final Set<String> dependentUDFFields = new HashSet<String>();
    private final Set<String> calcFieldSet = new HashSet<String>();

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
                addProjectCodeFieldJoins((DynamicBusinessObjectDef) boDef,
                        findIdsWithPattern(fieldSelection, customFilter, PROJCODE_PREFIXES));
            }
            ldbEngine.addUDFsToBODef((DynamicBusinessObjectDef) boDef,
                    findIdsWithPattern(fieldSelection, customFilter, udfPattern), udfFieldNames, 3);
            if (ldbEngine.getDBType() == 1) {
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
                    
                    if (ldbEngine.getDBType() == 0) {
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
                    else if(ldbEngine.getDBType() == 1) {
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
            
		    if(ldbEngine.getDBType() == 0) {             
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
        // Values in columns of field type 4012 are divided by 100, e.g. 25 becomes 0.25, and null
        // stays null. Rows are read from the current cursor. The cursor is reset only when such
        // columns exist.
        Integer[] percentCols = getColumnIndicesByType(prs, 4012);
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

        boolean isApi = isApiRequest();

        prs.beforeFirst();
        while (prs.next()) {
            UDFCalculations.calcAllUDFsInOneRow(prs, udfFields, udfCalcInfos, isRollup, isApi);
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

}
