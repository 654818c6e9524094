package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.QueryBuilder;
import com.pelsavia.bo.base.util.sql.DeterminismState;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.HQDataDef;
import com.pelsavia.bo.schema.def.HQueryDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.security.BoSecurityException;
import com.pelsavia.bo.security.SecurityHelper2;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.IdAccumulator;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * Builds the queries for one business object. It adds UDF, activity-code and project-code fields
 * to the definition on demand, and applies WBS security to selected business objects.
 */
public class CalculateEngineImpl implements CalculateEngine
{
    /**
     * Matches ids such as "ActivityCodeType:12" or "ProjectActivityCodeTypeId_5", either with ':'
     * or '_' before the digits.
     */
    private static final Pattern ACTIVITY_CODE_PREFIXES
            = Pattern.compile("\\b((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?[:_][0-9]+");
    public static final Pattern PROJCODE_PREFIXES
            = Pattern.compile("\\b(ProjectCode)(Id)?[:_][0-9]+");
    /**
     * Matches UDF, UDFTypeId, CODENAME and CODEDESC ids, with ':' or '_' before the digits.
     */
    static final Pattern udfPattern = Pattern.compile("\\b((UDF)|(UDFTypeId)|(CODENAME)|(CODEDESC))[:_][0-9]+");

    protected LDBEngine ldbEngine;

    // UDF field names already added to the BO def
    private final Set<String> udfFieldNames = new HashSet<>();

    /**
     * Used only for the global privilege check on Resource and ResourceRate.
     */
    protected PrivilegeHdlr privilegeHdlr = PrivilegeHdlrFactory.getPrivilegeHdlr();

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
        // For activity table T the alias is "TXX". The DBType 1 chain starts from this alias, and
        // it is tied back to T through whereClause.
        String activityTableAlias = activityDef.getTableName() + actTableAlias;
        String activityId = activityTableAlias + '.' +
            stripTablePrefix(activityDef.getPhysicalFieldName(0));

        // Build column names etc. to reduce number of calls
        String hQDataUserSessionId = hQData.getPhysicalFieldName(0);
        String hQDataActivityId = hQData.getPhysicalFieldName(3);
        String hQDataGroupingContextId = hQData.getPhysicalFieldName(1);
        String hQDataOrderId = hQData.getPhysicalFieldName(2);
        String hQueryOrderId = hquery.getPhysicalFieldName(2);
        String hQueryGroupingContextId = hquery.getPhysicalFieldName(1);
        String hQueryUserSessionId = hquery.getPhysicalFieldName(0);
        String hQueryOrderIds = HQueryDef.FLD_OrderIds;
        // DBType 0 builds conditions with the old-style outer join operator "*=", as separate
        // dynamic joins. DBType 1 builds one ANSI LEFT OUTER JOIN chain from an aliased copy of
        // the activity table. For any other value no join is added, but the virtual field is still
        // added.
        int DBType = this.ldbEngine.getDBType();

        // matches() needs the whole field name to be an activity-code id. Any other name is
        // treated as a field of the business object definition.
        if (ACTIVITY_CODE_PREFIXES.matcher(fieldName).matches())
        {
            StringBuilder activityCodeJoinCond = new StringBuilder();
            ActivityActivityCodeDef activityActivityCodeDef =
                ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF;
            String activityActivityCode = activityActivityCodeDef.getTableName();
            String actActivityId =
                activityActivityCodeDef.getPhysicalFieldName(0);
            String actCodeTypeId =
                activityActivityCodeDef.getPhysicalFieldName(6);
            String actCodeValueId =
                activityActivityCodeDef.getPhysicalFieldName(7);

            // Strip off the field name prefix.
            fieldName = fieldName.substring(fieldName.indexOf(':') + 1);

            // Add the join
            if (DBType == 0)
            {
                StringBuilder activityActivityCodeSelectCond = new StringBuilder();
                StringBuilder hQDataJoinCond = new StringBuilder();

                // join activity to activity code.
                activityCodeJoinCond.append(activityDef.getPhysicalFieldName(0));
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
                    new int[]{0},
                    activityActivityCodeDef.getBOName(),
                    new int[]{0});
                // The index arrays name the fields used in the condition: field 7 of the
                // activity-code table, the code value id, pairs with field 3 of the hierarchy
                // data, the activity id.
                boDef.addDynamicJoin(activityActivityCode, hQDataTable,
                    activityActivityCodeSelectCond.toString(),
                    activityActivityCodeDef.getBOName(),
                    new int[]{7},
                    hQData.getBOName(),
                    new int[]{3});
                // The hierarchy data and query tables are joined on session, grouping context and
                // order id. Fields 0 of both are the session ids.
                boDef.addDynamicJoin(hQDataTable, hQueryTable,
                    hQDataJoinCond.toString(),
                    hQData.getBOName(),
                    new int[]{0},
                    hquery.getBOName(),
                    new int[]{0});
            }
            else if (DBType == 1)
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
                    .append(activityDef.getPhysicalFieldName(0));
            }
            // Add the virtual field.
            FieldDef field = boDef.addDynamicField(hQueryOrderIds,
                '=' + hquery.getPhysicalFieldName(4),
                4010,
                hQueryTable);
            // With separate "*=" joins, the field records every intermediate table of the chain it
            // depends on. For DBType 1 the single join already covers them.
            if (DBType == 0)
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

            if (DBType == 0)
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
            else if (DBType == 1)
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
                    .append(activityDef.getPhysicalFieldName(0));
            }
            // Add the virtual field.
            FieldDef field = boDef.addDynamicField(hQueryOrderIds,
                '=' + hquery.getPhysicalFieldName(4),
                4010,
                hQueryTable);
            // This path never touches the activity-code table, so only hierarchy data and activity
            // are recorded.
            if (DBType == 0)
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
        String checksum = String.valueOf(crc32.getValue());
        return checksum;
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
            Set<String> udfFlds = findIdsWithPattern(selectedFields,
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
                Set<String> actCodeFlds = findIdsWithPattern(selectedFields,
                                criteriaStr, CalculateEngineImpl.ACTIVITY_CODE_PREFIXES);
                // Make the call to add the Activity code fields.
                this.addActivityCodeFields(dBODef, actCodeFlds);
                // Make the call to convert the criteriaStr to impl fields.
                criteriaStr = IdAccumulator.replaceFieldNames(criteriaStr,
                        CalculateEngineImpl.ACTIVITY_CODE_PREFIXES);
            }
            if (this.getTableName().equals(ProjwbsDef.PROJWBS_DEF.getTableName()))
            {
                Set<String> projectCodeFlds = findIdsWithPattern(selectedFields,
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
                4005,
                dDef.getTableName());
        // Access can only be set once the field exists, so each findField follows its
        // addDynamicField.
        dDef.findField(BOCalendarDef.FLD_HoursPerDay).
                setAccess(FieldAccess.ReadOnly);

        // HoursPerWeek
        dDef.addDynamicField(BOCalendarDef.FLD_HoursPerWeek,
                dDef.getKeyFieldNames()[0],
                4005,
                dDef.getTableName());
        dDef.findField(BOCalendarDef.FLD_HoursPerWeek).
                setAccess(FieldAccess.ReadOnly);

        // HoursPerMonth
        dDef.addDynamicField(BOCalendarDef.FLD_HoursPerMonth,
                dDef.getKeyFieldNames()[0],
                4005,
                dDef.getTableName());
        dDef.findField(BOCalendarDef.FLD_HoursPerMonth).
                setAccess(FieldAccess.ReadOnly);

        // HoursPerYear
        dDef.addDynamicField(BOCalendarDef.FLD_HoursPerYear,
                dDef.getKeyFieldNames()[0],
                4005,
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
}
