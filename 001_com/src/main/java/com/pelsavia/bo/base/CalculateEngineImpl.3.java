package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.schema.def.HQueryDef;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.bo.security.SecurityHelper2;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetMetaData;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;

public class CalculateEngineImpl implements CalculateEngine {
    // constants
    public static final Pattern PROJCODE_PREFIXES = Pattern.compile("\\b(ProjectCode)(Id)?[:_][0-9]+");
    static final Pattern udfPattern = Pattern.compile("\\b((UDF)|(UDFTypeId)|(CODENAME)|(CODEDESC))[:_][0-9]+");
 
    static class RollupFieldsInfo {
        int fieldCount;
        int[] fieldIndex;
        FieldRollupType[] fieldRollupType;

        RollupFieldsInfo(int fieldCount, int[] fieldIndex, FieldRollupType[] fieldRollupType) {
            this.fieldCount = fieldCount;
            this.fieldIndex = new int[fieldIndex.length];
            this.fieldRollupType = new FieldRollupType[fieldRollupType.length];
            System.arraycopy(fieldIndex, 0, this.fieldIndex, 0, fieldIndex.length);
            System.arraycopy(fieldRollupType, 0, this.fieldRollupType, 0, fieldIndex.length);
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
    
    // private member variables
    protected LDBEngine ldbEngine;
    private BusinessObjectDef boDef;
    protected SpreadParam spreadParam;
    
    // private helper attributes -
    // NOTE: use of these variables in methods makes these methods non-reentrant
    private final Set<String>               tableNames = new LinkedHashSet<String>();
    private final Set<String>               udfFieldNames = new HashSet<String>();
    private final List<FieldDef>            fieldDefs = new ArrayList<FieldDef>();
    private final List<String>              fieldAliases = new ArrayList<String>();
    private final Set<String>               aliasNames = new HashSet<String>();
    protected Set<FieldDef>                 calculatedFields = new LinkedHashSet<FieldDef>();
    private int                             aliasCounter;
    private RollupRowSetCache                       rollupCache = null;

    // set while getRollup is running
    protected boolean                       inRollup = false;
    
    protected PrivilegeHdlr                 privilegeHdlr = PrivilegeHdlrFactory.getPrivilegeHdlr();

    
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
                + stripTablePrefix(hdef.getPhysicalFieldName(0));
        String objectsUid = objectsTableName + '.'
                + stripTablePrefix(hdef.getPhysicalFieldName(1));
        String objectsOrderIds = objectsTableName + '.'
                + stripTablePrefix(hdef.getPhysicalFieldName(4));

        StringBuilder joinClause = null;
        int dbtype = ldbEngine.getDBType();
        if (dbtype == 0) {
            joinClause = new StringBuilder(baseTableAlias).append("*=").append(objectsObjid)
                .append(" AND ").append(baseTableName).append("*=").append(objectsUid);
        } else if (dbtype == 1) {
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

        bodef.addDynamicField(HQueryDef.FLD_OrderIds, orderIdsQualifier, 4010, objectsTableName);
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
        if (dbtype == 0) {
            joinClause = new StringBuilder(bodef.getPhysicalFieldName(codeFieldIndex))
                .append("*=").append(hdef.getPhysicalFieldName(2))
                .append(" AND ").append(baseTableAlias).append("*=")
                .append(hdef.getPhysicalFieldName(0))
                .append(" AND ").append(baseTableName).append("*=")
                .append(hdef.getPhysicalFieldName(1));
        } else if (dbtype == 1) {
            joinClause = new StringBuilder(bodef.getPhysicalFieldName(codeFieldIndex))
                .append("*=").append(hdef.getPhysicalFieldName(2)).append(" AND ")
                .append(hdef.getPhysicalFieldName(0)).append('=')
                .append(baseTableAlias).append(" AND ")
                .append(hdef.getPhysicalFieldName(1)).append('=')
                .append(baseTableName);
        }

        if (joinClause != null) {
            // the join goes from the code field of this bo to the H query table
            JoinedObjectDef jfd = new JoinedObjectDef(null, joinClause.toString(),
                    bodef.getBOName(), new int[] { bodef.getFieldId(codeFieldName) },
                    hdef.getBOName(), new int[] { 2 }, DeleteMethod.Nothing, false);
            bodef.addJoinedObjectDef(jfd);

            String orderByQualifier = new StringBuilder("=").append(
                hdef.getPhysicalFieldName(3)).toString();

            bodef.addDynamicField(HQueryDef.FLD_OrderByValue, orderByQualifier, 4010, hdef.getTableName());

            String orderIdsQualifier = new StringBuilder("=").append(
                hdef.getPhysicalFieldName(4)).toString();

            bodef.addDynamicField(HQueryDef.FLD_OrderIds, orderIdsQualifier, 4010, hdef.getTableName());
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
                FieldDef fieldDef = (FieldDef)fieldDefs.get(i);
                int sqlType = fieldDef.getSQLType();
                String fieldName = fieldDef.getName();
                String fieldAlias = (String)fieldAliases.get(i);
                int fieldIndex = detailedResultSet.appendField(fieldAlias, sqlType);
                if (fieldName.startsWith("UDF_")) {
                    metaData.setColumnIsUDF(fieldIndex, true);
                    int logicalType = fieldDef.getLogicalType();
                    metaData.setColumnLogicalType(fieldIndex, logicalType);
                    containsCostUDF = containsCostUDF || (4002 == logicalType);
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
                FieldDef fieldDef = (FieldDef) fieldDefs.get(i);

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
                                    (4006 != fieldType && !FieldType.isDateType(fieldType) && !FieldType.isNumeric(fieldType))) {
                                fieldValue = "'" + fieldValue + "'";
                            } 
                            if(FieldType.isDateType(fieldType) && ldbEngine.getDBType() == 0) {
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
                        cachedRollupRowSet = (PrmRowSet) rollupCache.getRollupRowSet().get(key);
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
}
