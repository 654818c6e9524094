package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.common.BaseDataProvider;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.groupspec.GroupSpec;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.common.formulaparser.Formula;
import com.pelsavia.common.formulaparser.GetVarValueException;
import com.pelsavia.common.indicators.IndicatorExpressionParser;
import com.pelsavia.common.indicators.UDFIndicatorExpression;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class CalculateEngineImpl implements CalculateEngine {
    protected LDBEngine ldbEngine;

	private final List<FieldDef> fieldDefs = new ArrayList<FieldDef>();

    /**
     * The calculation information for UDF fields.
     * The map key is the UDF field name.
     */
    protected Map<String, UDFCalculations.UDFTypeCalcInfo> udfCalcInfos = new HashMap<String, UDFCalculations.UDFTypeCalcInfo>();

    // UDF fields added to the load field list as dependencies of the requested fields
    private final Set<String> dependentUDFFields = new HashSet<String>();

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
		String newFilter = filter.substring(0, csTagIdx) + newFilterToRewrite + filter.substring(ceTagIdx + "/* CF_END */".length());
		return newFilter;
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
     * @return an array of the physical field names of the group fields of types 4001, 4015 and 4016.
     */
    private String[] getGroupFieldNames(BusinessObjectDef boDef, GroupingConfig gsDef) throws PhoenixException {
        List<String> fieldList = new ArrayList<String>();

        GroupSpec[] groupFields = gsDef.getGroupSpecs();
        for (int i = 0; i < groupFields.length; i++) {
           // ':' is replaced with '_' to match the field names in boDef. Fields of any type other
           // than 4001, 4015 and 4016 are left out.
           int fieldType = boDef.safeGetFieldType(groupFields[i].getIdField().replace(':', '_'));
           if (fieldType == 4000)
              continue;
           else if (   (fieldType == 4001)
                    || (fieldType == 4015)
                    || (fieldType == 4016)
                   )
              fieldList.add(boDef.getPhysicalFieldName(groupFields[i].getIdField().replace(':', '_')));
        }
        String[] groupFieldNames = fieldList.toArray(new String[fieldList.size()]);
        return groupFieldNames;
    }

    private static String wrapToNumber(String expr, int dbType)
    {
		// Only dbType 0 wraps the expression. Every other database gets it unchanged.
		if (dbType == 0)
			return "TO_NUMBER(" + expr + ")";
		else
			return expr;
    }        

    // Whether the expression holds a DECODE call (dbType 0) or a CASE expression (other databases)
    private static boolean containsConditionalExpression(String expr, int dbType)
    {
		if (dbType == 0)
			return expr.indexOf("decode") >= 0;
		return expr.indexOf("CASE") >= 0;
    }
    
    // Reads the remaining DECODE arguments for dbType 0; other databases keep the initial string
    private static String readDecodeArgsForDb(String initialString, StringTokenizer st, int dbType)
    {
		if (dbType == 0)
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
        	// otherwise. Without a summary method, types 4007, 4002 and 4005 default to SUM.
        	if (wantSummaryExpressions) {
        	    String rollupTypeStr = rsTypes.getString("summary_method");
        		if (rollupTypeStr != null && rollupTypeStr.trim().length() > 0) {
        			rollupType = FieldRollupType.getFieldRollupType(rollupTypeStr);
        		} else {
        			if (logicalType == 4007
        					|| logicalType == 4002
        					|| logicalType == 4005) {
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

    /**
     * The handler comes from the factory when the engine is created. setPrivilegeHandler replaces
     * it.
     */
    protected PrivilegeHdlr privilegeHdlr = PrivilegeHdlrFactory.getPrivilegeHdlr();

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

    protected static class JoinedFieldInfo {
        protected String joinTable = null;

        protected String innerTable = null;

        protected String joinColumn = null;

        protected String joinCondition = null;

        protected String joinType = null;

    }

    static class GroupedFieldWithValues {
        String groupField;
        List<String> groupValue;

        public GroupedFieldWithValues(String field, List<String> valueList) {
            groupField = field;
            groupValue = valueList;
        }

        public String getGroupField() {
            return groupField;
        }

        public void setGroupField(String field) {
            this.groupField = field;
        }

        public List<String> getGroupValue() {
            return groupValue;
        }

        public void setGroupValue(List<String> value) {
            this.groupValue = value;
        }

    }

    static class RollupFieldsInfo {
        int fieldCount;
        int[] fieldIndex;
        FieldRollupType[] fieldRollupType;

        RollupFieldsInfo(int fieldcnt, int[] fieldIndexMap, FieldRollupType[] fieldRollupTypes) {
            this.fieldCount = fieldcnt;
            // Both arrays are copied, so later changes by the caller do not affect this info. Both
            // copies use fieldIndexMap.length, so fieldRollupTypes must be at least that long.
            this.fieldIndex = new int[fieldIndexMap.length];
            this.fieldRollupType = new FieldRollupType[fieldRollupTypes.length];
            System.arraycopy(fieldIndexMap, 0, this.fieldIndex, 0, fieldIndexMap.length);
            System.arraycopy(fieldRollupTypes, 0, this.fieldRollupType, 0, fieldIndexMap.length);
        }

        public int getFieldCount() {
            return fieldCount;
        }

        public int[] getFieldIndex() {
            return fieldIndex;
        }

        public FieldRollupType[] getFieldRollupType() {
            return fieldRollupType;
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
