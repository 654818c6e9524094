package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.util.sql.FieldListParser;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Shared helpers for the calculate engine: grouping and merging row sets, building rollup SQL and
 * its field and operator lists, privilege filtering of WBS ids, and descendant-id SQL.
 */
public class CalculateEngineImpl implements CalculateEngine
{
    protected LDBEngine ldbEngine; // the engine processing this request

    // Fields whose positions give the rollup column indexes
    private final List<FieldDef> fieldDefs = new ArrayList<FieldDef>();

    protected PrivilegeHdlr privilegeHdlr = PrivilegeHdlrFactory.getPrivilegeHdlr();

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
        if(ldbEngine.getDBType() == 0){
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

}
