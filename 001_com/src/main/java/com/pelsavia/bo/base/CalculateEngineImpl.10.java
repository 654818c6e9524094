package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.util.ColumnFinder;
import com.pelsavia.bo.common.GroupInfo;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.support.IdAccumulator;
import com.pelsavia.common.grouping.GroupSortDef;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.util.HTMLUtils;
import com.pelsavia.common.util.ValueListMap;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.Spread;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class CalculateEngineImpl implements CalculateEngine {

    static final Pattern udfValuePattern = Pattern.compile("^uv[0-9]+$");

    private static final Pattern hqueryPattern = Pattern.compile("^hquery[0-9]+(XX)?$");

    private static final Pattern actvCodePattern = Pattern.compile("^actvcode[0-9]+(XX)?$");

    private static final Pattern taskActvPattern = Pattern.compile("^taskactv[0-9]+(XX)?$");

    private static final Pattern pcatValPattern = Pattern.compile("^pcatval[0-9]+(XX)?$");

    private static final Pattern projPcatPattern = Pattern.compile("^projpcat[0-9]+(XX)?$");

    private static final Pattern projWbsPattern = Pattern.compile("^projwbs[0-9]+(XX)?$");

    private static final Pattern taskPattern = Pattern.compile("^task[0-9]+(XX)?$");

    static final Pattern udfPattern = Pattern.compile("\\b((UDF)|(UDFTypeId)|(CODENAME)|(CODEDESC))[:_][0-9]+");

    protected LDBEngine ldbEngine;

    private BusinessObjectDef boDef;

    private final List<FieldDef> fieldDefs = new ArrayList<>();

    private final List<String> fieldAliases = new ArrayList<>();

    private String fromClause;

    private String physicalUserFilter;

    private Set<String> calcFieldNames;

    private PrmBindParam[] bindParams;

    private String hierarchyFilter;

    private String groupSql;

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
        case 0:

            return truncateDateIfNeeded(fdef, dependantFields);

        case 1:

            return convertDateIfNeeded(fdef, dependantFields);

        default:
            throw new PhoenixException("Unknown Databast Type: " + ldbEngine.getDBType());
        }
    }

    /**
     * truncate the date, for logical types 4001, 4015 and 4016
     */
    protected String truncateDateIfNeeded(FieldDef fdef, String dependantFields) {

        int logicalType = fdef.getLogicalType();

        // Only logical types 4001, 4015 and 4016 are wrapped. Other fields are returned unchanged.
        switch (logicalType) {
        case 4001:
        case 4015:
        case 4016:
            dependantFields = truncateDate(dependantFields);
            break;
        default:
            break;
        }

        return dependantFields;

    }

    /**
     * convert to the date only, for logical types 4001, 4015 and 4016
     */
    protected String convertDateIfNeeded(FieldDef fdef, String dependantFields) {

        int logicalType = fdef.getLogicalType();

        switch (logicalType) {
        case 4001:
        case 4015:
        case 4016:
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
        case 0:
            return truncateDate(dependentField);

        case 1:
            return toDateOnly(dependentField);

        default:
            throw new PhoenixException("Unknown Databast Type: " + ldbEngine.getDBType());
        }
    }

    protected String toDateTimeForDb(String dependentField)
            throws PhoenixException {

        switch (ldbEngine.getDBType()) {
        case 0:
            return dependentField;

        case 1:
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
        case 0:
            for (i = 0; i < dependentFields.length; i++) {
                // Null or empty entries stay null in the result, which always has the input's
                // length.
                if (dependentFields[i] != null && dependentFields[i].length() > 0)
                    result[i] = truncateDate(dependentFields[i]);
            }
            break;

        case 1:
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
    private String applyDateFormatsToOrderBy(String sql, BusinessObjectDef boDef, GroupSortDef groupCode)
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

}
