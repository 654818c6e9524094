package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.QueryBuilder;
import com.pelsavia.bo.common.GroupInfo;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.HQDataDef;
import com.pelsavia.bo.schema.def.HQueryDef;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.groupspec.GroupSpec;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CalculateEngineImpl implements CalculateEngine
{
    protected LDBEngine ldbEngine;
    private BusinessObjectDef boDef;
    private final Set<String> tableNames = new LinkedHashSet<String>();
    private final List<FieldDef> fieldDefs = new ArrayList<FieldDef>();
    protected PrivilegeHdlr privilegeHdlr = PrivilegeHdlrFactory.getPrivilegeHdlr();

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
        hqdataCountDef = HQueryDef.HQUERY_DEF.findField(4);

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
                if (groupByFieldDefs[i].getLogicalType() == 4002)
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
                    groupByFieldDefs[i].getLogicalType() == 4002)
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
                    groupByFieldDefs[i].getLogicalType() == 4002)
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
                if (fd.getLogicalType() == 4002)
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
                        HQDataDef.HQDATA_DEF.getPhysicalFieldName(2);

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
                    if (logicalType != 4002 || privLevel != 2 && privLevel != 1)
                    {
                        dependentFieldNames = gfd.getDependentFieldNames();
                        whereClause.append(" AND ");

                        if (FieldType.isDateType(logicalType))
                        {
                            unionWhereClause.append(" (")
                                .append(SQLStatementUtil.getORClause(formatDateForDb(dependentFieldNames),
                                    formatDateValues(groupInfos[i].getGroupValues())));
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
                if ((fieldName = (String) truncatedColumns.get(prsmd.getColumnName(i))) != null)
                {
                    prsmd.setColumnName(i, fieldName);
                }
            }
        }

        for (int i = 1; i <= prsmd.getColumnCount(); i++)
        {
            final Integer fid = (Integer) fieldIdIndexMap.get(i);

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
            if (bodef.getFieldType(prsmd.getColumnName(i)) == 4002)
            {
                prs.clearField(i);
            }
        }
    }

    private boolean hasPrivOnAllProjects(String[] wbsId)
    {   //Every project must grant at least one of the two privileges.
        for (int i = 0; i < wbsId.length; i++)
        {
            if (!privilegeHdlr.userHasPrivOnProject(ldbEngine.getPTransaction().getRequest(), (String) wbsId[i], "21")
                && !privilegeHdlr.userHasPrivOnProject(ldbEngine.getPTransaction().getRequest(), (String) wbsId[i], "12")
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
            HQDataDef.HQDATA_DEF.getPhysicalFieldName(3);
        String intervalPhysName =
            HQDataDef.HQDATA_DEF.getPhysicalFieldName(2);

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
}
