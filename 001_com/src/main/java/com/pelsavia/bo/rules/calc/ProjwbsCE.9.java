package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.FinancialSpreadCalcEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.datacaches.WbsHierarchyCache;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.bo.schema.server.FormProject;
import com.pelsavia.bo.schema.server.InvitedUser;
import com.pelsavia.bo.schema.server.ProjectProjectCode;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.WorkspaceType;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

@SuppressWarnings("unchecked")
public class ProjwbsCE extends FinancialSpreadCalcEngine
{
    static final int[] SPREAD_FIELD_IDS = {4002, 4002, 4002};

    /**
     * For the given ResultSet and column map, populate the InvitedUserIdList
     * field. Mechanism to get the InvitedUserIdList is via the InvitedUser DAO.
     * The column is populated with a comma separated string of user keys.
     *
     * @param resultSet
     * @param fieldColMap
     * @throws PrmRowSetException
     * @throws SQLException
     * @throws PhoenixException
     */
    public void calc_InvitedUserIdList(final PrmRowSet resultSet,
                    final Map<String, Integer> fieldColMap) throws SQLException,
                    PrmRowSetException, PhoenixException
    {

        final int destCol = getColumnIndex(
                        363,
                        fieldColMap);
        final int sourceCol = getColumnIndex(
                        4, fieldColMap);

        resultSet.beforeFirst();
        while (resultSet.next())
        {
            // Runs one InvitedUser load per row. The bind values must be added in the same order
            // as the "?" marks in the where clause: project id first, then workspace type.
            final int projectId = resultSet.getInt(sourceCol);
            final StringBuilder keysString = new StringBuilder(
                            100);
            final PRequestOptions userOption = new PRequestOptions();
            userOption.addBindParam(Types.INTEGER,
                            Integer.valueOf(projectId));
            userOption.addBindParam(Types.VARCHAR,
                            WorkspaceType.PROJECT.toString());
            // The DAO load reads its bind parameters from the request options set here. These must
            // be in place before load is called on each row.
            dataAccess.getPTransaction().getRequest()
                            .setRequestOptions(userOption);
            final InvitedUser[] invited_users = (InvitedUser[]) ServerDAOFactory
                            .getInstance()
                            .getDAO(InvitedUser.class)
                            .load(
                                            dataAccess.getPTransaction(),
                                            "UserId",
                                            "ProjectId=? AND WorkspaceType = ?");
            for (int i = 0; invited_users != null && i < invited_users.length; i++)
            {
                // Produces "a,b,c" with no trailing comma. A project with no invitees gets an
                // empty string, not null.
                if (i > 0)
                {
                    keysString.append(',');
                }
                keysString.append(invited_users[i]
                                .getUserId().toString());
            }
            resultSet.updateObject(destCol,
                            keysString.toString());
        }
    }

    /**
     * For the given ResultSet and column map, populate the InvitedUserIdArray
     * field. Mechanism to get the InvitedUserIdArray is via the InvitedUser DAO.
     * The column is populated with a string array of keys prepared from UserIds.
     *
     * @param resultSet
     * @param fieldColMap
     * @throws PrmRowSetException
     * @throws SQLException
     * @throws PhoenixException
     */
    public void calc_InvitedUserIdArray(
                    final PrmRowSet resultSet,
                    final Map<String, Integer> fieldColMap)
                    throws SQLException, PrmRowSetException,
                    PhoenixException
    {

        final int destCol = getColumnIndex(
                        364,
                        fieldColMap);
        final int sourceCol = getColumnIndex(
                        4, fieldColMap);

        resultSet.beforeFirst();
        while (resultSet.next())
        {
            final int projectId = resultSet.getInt(sourceCol);
            // TreeSet sorts the ids and removes duplicates, so the array order is stable. Sorting
            // is by string, so "10" comes before "9".
            final Set<String> invitedUserSet = new TreeSet<String>();
            final InvitedUser[] invitedUsers = (InvitedUser[]) ServerDAOFactory
                            .getInstance()
                            .getDAO(InvitedUser.class)
                            .load(
                                            dataAccess.getPTransaction(),
                                            "UserId",
                                            "ProjectId="
                                                            + projectId
                                                            + " AND WorkspaceType = '"
                                                            + WorkspaceType.PROJECT
                                                            + "'");
            for (int i = 0; invitedUsers != null && i < invitedUsers.length; i++)
            {
                invitedUserSet.add(invitedUsers[i]
                                .getUserId().toString());
            }
            resultSet.updateObject(destCol,
                            invitedUserSet
                                            .toArray(new String[invitedUserSet
                                                            .size()]));
        }

    }
    
    /**
     * For the given ResultSet and column map, populate the IssueFormIdArray field. Mechanism to get the IssueFormIdArray is via
     * the FormProject DAO. The column is populated with a string array of TemplateIds from the form project records.
     * 
     * @param resultSet The preloaded result set
     * @param fieldColMap Maps field ids to column index.
     * @exception SQLException, PrmRowSetException, PhoenixException
     **/
    public void calc_IssueFormIdArray(final PrmRowSet resultSet, final Map<String, Integer> fieldColMap)
            throws SQLException, PrmRowSetException, PhoenixException
    {
        final List<String> keysString = new ArrayList<String>(5);
        final int destCol = getColumnIndex(365, fieldColMap);
        final int sourceCol = getColumnIndex(4, fieldColMap);

        resultSet.beforeFirst();
        while (resultSet.next())
        {
            // The list is reused across rows and must be cleared, or one project's template ids
            // would leak into the next row.
            keysString.clear();
            final int projectId = resultSet.getInt(sourceCol);
            final String whereClause = "ProjectId=" + projectId;
            final FormProject[] form_projs = (FormProject[]) ServerDAOFactory.getInstance()
                    .getDAO(FormProject.class).load(dataAccess.getPTransaction(), "TemplateId, ProjectId", whereClause);
            for (int i = 0; form_projs != null && i < form_projs.length; i++)
            {
                keysString.add(form_projs[i].getTemplateId().toString());
            }
            resultSet.updateObject(destCol, keysString.toArray(new String[keysString.size()]));
        }
    }    

    /**
     * Calculates the list of UDF type IDs that have been assigned to the WBS rows of the result set.
     * 
     * @param prs The preloaded result set with data
     * @param fieldColMap Maps field ids to column index.
     * @exception SQLException, IOException, PrmRowSetException, PhoenixException
     */
    public void calc_UDFTypesAssigned(final PrmRowSet prs, final Map<String, Integer> fieldColMap)
            throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        fillUdfTypesAssigned(prs, 0, 343, 4, fieldColMap, WBSDef.WBS_BO_NAME);
    } // calc_UDFTypesAssigned()

    /**
     * Calculates the list of UDF type IDs that have been assigned to rows in the project table that correspond to the
     * project specified by the ProjectId.
     * 
     * @param prs The preloaded result set with data
     * @param fieldColMap Maps field ids to column index.
     * @exception SQLException, IOException, PrmRowSetException, PhoenixException
     */
    public void calc_ProjectUDFTypesAssigned(final PrmRowSet prs, final Map<String, Integer> fieldColMap)
            throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        fillUdfTypesAssignedByKey(prs, 4, 344, fieldColMap, ProjectDef.PROJECT_BO_NAME);
    } // calc_ProjectUDFTypesAssigned()

    /**
     * Calculates the list of UDF type IDs that have been assigned to rows in the task table that correspond to the
     * project specified by the ProjectId.
     * 
     * @param resultSet The preloaded result set with data
     * @param fieldColMap Maps field ids to column index.
     * @exception SQLException, IOException, PrmRowSetException, PhoenixException
     */
    public void calc_ActivityUDFTypesAssigned(final PrmRowSet resultSet,
            final Map<String, Integer> fieldColMap) throws SQLException, IOException,
            PrmRowSetException, PhoenixException
    {

        final int projColIdx = getColumnIndex(
                4, fieldColMap);
        final int destColIdx = getColumnIndex(345,
                fieldColMap);

        final Set<String> projIds = getColumnValueSet(resultSet, projColIdx);

        final String keys = SQLStatementUtil.getKeyORClause("proj_id",
                projIds);

        final String qry = "SELECT distinct proj_id, udfvalue.udf_type_id FROM udfvalue,udftype WHERE "
                + keys
                + " and udfvalue.udf_type_id=udftype.udf_type_id and udftype.table_name=?";

        final PrmRowSet lResultSet = dataAccess.executeSelect(qry, Types.VARCHAR, "TASK");
        // When no activity UDFs exist, the method returns before the loop and the destination
        // column is left untouched on every row.
        if (lResultSet == null || lResultSet.size() == 0)
            return;

        final Map<String, String> projUdfTypeMap = new HashMap<String, String>();

        lResultSet.beforeFirst();
        while (lResultSet.next())
        {
            final String projIdStr = lResultSet.getString(1);
            final String udfTypeIdStr = lResultSet.getString(2);
            // This concatenates the type ids per project into "id1,id2". DISTINCT in the query
            // keeps a type from repeating for the same project.
            final String origValue = (String) projUdfTypeMap
                    .get(projIdStr);
            if (origValue == null)
                projUdfTypeMap.put(projIdStr, udfTypeIdStr);
            else
                projUdfTypeMap.put(projIdStr, origValue + ","
                        + udfTypeIdStr);
        }

        resultSet.beforeFirst();
        while (resultSet.next())
        {
            // The key is read as a string to match the map keys taken from column 1 of the query.
            // A project with no UDFs gets null.
            final String projectId = resultSet.getString(projColIdx);
            final String assignedUdfIds = (String) projUdfTypeMap
                    .get(projectId);
            resultSet.updateString(destColIdx, assignedUdfIds);
        }

    } // calc_ActivityUDFTypesAssigned()

    /**
     * Returns the maximum of the two passed timstamps or null if both are null.
     * 
     * @param t1
     *            First timestamp.
     * @param t2
     *            Second timestamp.
     * @return The latest timestamp, since this is a primavera type Null is
     *         considered to be the earliest time.
     */
    private Timestamp maxTimestamp(Timestamp t1, Timestamp t2)
    {
        // A null argument never wins here. The other value is returned, so max(null, t) is t, and
        // null comes back only when both are null.
        if (t1 == null || t2 == null)
            return t1 == null ? t2 : t1;
        return t2.after(t1) ? t2 : t1;
    }

    /**
     * Returns the minimum of the two passed timstamps or null if both are null.
     * 
     * @param t1
     *            First timestamp.
     * @param t2
     *            Second timestamp.
     * @return The earliest timestamp, since this is a primavera type Null is
     *         considered to be the latest time.
     */
    private Timestamp minTimestamp(Timestamp t1, Timestamp t2)
    {
        // This mirrors maxTimestamp: min(null, t) is also t, not null. A null therefore behaves
        // like the latest time.
        if (t1 == null || t2 == null)
            return t1 == null ? t2 : t1;
        return t2.after(t1) ? t1 : t2;
    }

    /**
     * Returns the ratio of numerator to denominator.
     * 
     * @param n1
     *            Numerator
     * @param n2
     *            Denominator
     * @return Ratio used as numerator/denominator
     */
    private Double computeRatio(final Number n1, final Number n2)
    {
        final Double n = safeDivide(n1, n2);
        return n;
    }

    /**
     * The formula for computing the Estimate At Completion of a project
     * 
     * @param BAC
     *            Budget At Completion.
     * @param BCWP
     *            Budgeted Cost of Work Performed.
     * @param CPI
     *            Cost Performance Index.
     * @param ACWP
     *            Actual Cost of Work Preformed.
     * @return Estimate At Completion = ((BAC - BCWP) / CPI) + ACWP.
     */
    private Double estimateAtCompletion(final Number BAC, final Number BCWP,
            Number CPI, final Number ACWP)
    {

        // A missing or zero CPI is taken as 1.0 so the division always runs. The EAC then becomes
        // BAC - BCWP + ACWP rather than null.
        if (CPI == null || CPI.doubleValue() == 0.0)
            CPI = 1.0;

        // Worked example: BAC 1000, BCWP 400, CPI 0.8 and ACWP 500 give (600 / 0.8) + 500 = 1250.
        // If BAC and BCWP are both null, the quotient is null and the result is ACWP alone.
        return add(safeDivide(subtract(BAC, BCWP), CPI), ACWP);

    }

    /**
     * The formula for computing the Estimate At Completion of a project
     * 
     * @param BAC
     *            Budget At Completion.
     * @param BCWP
     *            Budgeted Cost of Work Performed.
     * @param CPI
     *            Cost Performance Index.
     * @param SPI
     *            Schedule Performance Index
     * @param ACWP
     *            Actual Cost of Work Preformed.
     * @return Estimate At Completion = ((BAC - BCWP) / CPI*SPI) + ACWP.
     */
    private Double estimateAtCompletionWithSpi(Number BAC, Number BCWP,
            Number CPI, Number SPI, Number ACWP)
    {
        // CPI and SPI each fall back to 1.0 when null or zero, so their product is never zero. If
        // only SPI is missing, this reduces to the CPI-only formula.
        if(CPI == null || CPI.doubleValue() == 0.0)
            CPI = 1.0;
        if(SPI == null || SPI.doubleValue() == 0.0)
            SPI = 1.0;
        // Worked example: BAC 1000, BCWP 400, CPI 0.8, SPI 0.75 and ACWP 500 give 600 / 0.6 + 500
        // = 1500.
        return add(
                safeDivide(subtract(BAC, BCWP),
                        Double.valueOf(CPI.doubleValue() * SPI.doubleValue())), ACWP);
    }

    /**
     * Returns the ratio of numerator to denominator.
     * 
     * @param n1
     *            Numerator
     * @param n2
     *            Denominator
     * @return Ratio used as numerator/denominator, or null if it cannot be computed
     */
    private Double safeDivide(Number n1, Number n2)
    {
        Double lResult = null;

        // A null operand or a zero denominator yields null rather than Infinity or NaN. Callers
        // pass that null on through add and subtract.
        if (n1 != null && n2 != null && n2.doubleValue() != 0)
        {
            lResult = n1.doubleValue() / n2.doubleValue();
        }

        return lResult;
    }

    /**
     * Returns n1 - n2. NULL values are treated as zero if n1 or n2 but not both
     * are null.
     * 
     * @param n1
     *            Minuend
     * @param n2
     *            Subtrahend
     * @return n1 - n2. Null if both arguments are null.
     */
    private Double subtract(Number n1, Number n2)
    {
        // Null is treated as zero only when the other operand is present. So subtract(null, 5) is
        // -5.0, while subtract(null, null) stays null to keep "no data" distinct from zero.
        if (n1 == null && n2 == null)
            return null;

        double tn1 = n1 == null ? 0.0 : n1.doubleValue();
        double tn2 = n2 == null ? 0.0 : n2.doubleValue();

        return tn1 - tn2;
    }

    /**
     * Returns n1 + n2. NULL values are treated as zero if n1 or n2 but not both
     * are null.
     * 
     * @param n1
     * @param n2
     * @return n1 + n2 or null if both are null
     */
    private Double add(Number n1, Number n2)
    {
        if (n1 == null && n2 == null)
            return null;

        double tn1 = n1 == null ? 0.0 : n1.doubleValue();
        double tn2 = n2 == null ? 0.0 : n2.doubleValue();

        return tn1 + tn2;
    }

    /**
     * Returns n1 * n2. NULL values are treated as zero if n1 or n2 but not both
     * are null.
     * 
     * @param n1
     * @param n2
     * @return n1 * n2 or null if both are null
     */
    private Double multiply(Number n1, Number n2)
    {
        // Because a lone null counts as zero, multiply(null, 7) returns 0.0, not null.
        if (n1 == null && n2 == null)
            return null;

        double tn1 = n1 == null ? 0.0 : n1.doubleValue();
        double tn2 = n2 == null ? 0.0 : n2.doubleValue();

        return tn1 * tn2;
    }

    /**
     * Get the Timstamp column value in the current row of the passed result set
     * as milliseconds.
     * 
     * @param prs
     *            Result set.
     * @param colNum
     *            Column number of the timestamp column.
     * @return The timestamp in milliseconds, or 0 if the value is null.
     * @exception SQLException
     *                If accesses to the row set fail.
     */
    private long getTimestampMillis(PrmRowSet prs, int colNum) throws SQLException
    {
        // A null timestamp reads as 0, the epoch. A caller cannot tell a missing value from that
        // instant.
        long mills = 0;
        Timestamp ts = prs.getTimestamp(colNum);
        if (ts != null)
        {
            mills = ts.getTime();
        } // if ts != null

        return mills;
    } // getTimestampMillis()

    /**
     * Load project project code applied according to codeTypeIds and project id
     * 
     * @param codeTypeIds
     * @param projectId
     * @param allPrivilege
     *            if false, secure codes are left out.
     * @return a list of ProjectProjectCode
     * @exception PhoenixException
     */
    private List<ProjectProjectCode> loadProjectCodes(final String codeTypeIds,
            final int projectId, final boolean allPrivilege)
            throws PhoenixException
    {
        List<ProjectProjectCode> lProjectCodes = new ArrayList<ProjectProjectCode>();
        ProjectProjectCode[] projectProjectCodes = (ProjectProjectCode[]) ServerDAOFactory
                .getInstance().getDAO(ProjectProjectCode.class).load(
                        dataAccess.getPTransaction(),
                        "ProjectCodeTypeId, MaxCodeWeight, CodeTypeWeight, CodeValueWeight",
                        "ProjectCodeTypeId IN (" + codeTypeIds + ") AND ProjectId = "
                                + projectId
                                + (allPrivilege ? "" : " AND SecureCodeFlag <> 'Y'"));
        // A null from the DAO becomes an empty list, so callers never see null.
        if (projectProjectCodes != null)
        {
            lProjectCodes.addAll(Arrays.asList(projectProjectCodes));
        }
        return lProjectCodes;

    }

    /**
     * Get the project code types of the given list that have no code assigned
     * to the project, each with a code value weight of zero.
     * 
     * @param codeTypeIds
     *            list of code type IDs.
     * @param projectId
     *            the project id.
     * @param allPrivilege
     *            if false, secure code types are left out.
     * @return a list of <code>ProjectProjectCode</code>.
     * @exception PhoenixException
     *                if SQL error happens.
     */
    private List<ProjectProjectCode> selectProjectCodes(
            final String codeTypeIds, final int projectId,
            final boolean allPrivilege) throws PhoenixException
    {
        List<ProjectProjectCode> lProjectCodes = new ArrayList<ProjectProjectCode>();
        // A null or empty id list skips the query and returns an empty list, since "IN ( )" is not
        // valid SQL.
        if (codeTypeIds != null && codeTypeIds.length() > 0)
        {
            try
            {
                String QRY = "";
                // Both branches select only code types with no projpcat row for this project; the
                // outer join plus "proj_id IS NULL" keeps only the missing ones. For any other DB
                // type the query string stays empty.
                if (dataAccess.getDBType() == 1)
                {
                    // ANSI outer join syntax
                    QRY = "SELECT projpcat.proj_catg_type_id ProjectProjectCodeTypeId,pcattype.proj_catg_type_id ProjectCodeTypeId,pcattype.max_proj_catg_wt MaxCodeWeight, pcattype.proj_catg_type_wt CodeTypeWeight FROM  (pcattype LEFT OUTER JOIN projpcat on pcattype.proj_catg_type_id = projpcat.proj_catg_type_id AND projpcat.proj_id="
                            + projectId
                            + ") "
                            + "WHERE pcattype.proj_catg_type_id IN ( "
                            + codeTypeIds
                            + " ) AND projpcat.proj_id IS NULL";
                }
                else if (dataAccess.getDBType() == 0)
                {
                    // Oracle outer join syntax
                    QRY = "SELECT projpcat.proj_catg_type_id ProjectProjectCodeTypeId,pcattype.proj_catg_type_id ProjectCodeTypeId, pcattype.max_proj_catg_wt MaxCodeWeight, pcattype.proj_catg_type_wt CodeTypeWeight FROM projpcat,pcattype WHERE pcattype.proj_catg_type_id = projpcat.proj_catg_type_id (+) AND pcattype.proj_catg_type_id IN ( "
                            + codeTypeIds
                            + " ) "
                            + "AND projpcat.proj_id (+)= "
                            + projectId
                            + " AND projpcat.proj_id is null";
                }
                // private access restriction
                if (!allPrivilege)
                {
                    // This is appended after either branch's WHERE clause, so it narrows the same
                    // anti-join.
                    QRY += " AND pcattype.super_flag <> 'Y'";
                }
                final ResultSet QRSResult = dataAccess.executeSelect(QRY);
                while (QRSResult.next())
                {
                    ProjectProjectCode proj_proj_code = new ProjectProjectCode(
                            new ObjectId(new int[]
                            { projectId, QRSResult
                                    .getInt("ProjectCodeTypeId") }));
                    proj_proj_code.setCodeTypeWeight(QRSResult
                            .getDouble("CodeTypeWeight"));
                    proj_proj_code.setMaxCodeWeight(QRSResult
                            .getDouble("MaxCodeWeight"));
                    // The type has no assigned value, so it scores zero but still adds to the
                    // maximum in calcCodeScorePercent.
                    proj_proj_code.setCodeValueWeight(0.0);
                    lProjectCodes.add(proj_proj_code);
                }
                QRSResult.close();
            }
            catch (SQLException e)
            {
                throw new PhoenixException(
                        "ProjwbsCE.getSelectProjectCode:  " + e.getMessage(),
                        e);
            }
            catch (IOException e)
            {
                throw new PhoenixException(
                        "ProjwbsCE.getSelectProjectCode:  " + e.getMessage(),
                        e);
            }
        }
        return lProjectCodes;
    }

    /**
     * Function to return the score percentage based on the passed Project code list. If none passed,
     * then return 0.
     * 
     * @param projCodeList
     * @return the score percentage
     * @throws PhoenixException
     */
    private int calcCodeScorePercent(ProjectProjectCode[] projCodeList) throws PhoenixException
    {
        // return 0 score if none passed.
        if (projCodeList == null || projCodeList.length == 0)
            return 0;

        // Each code adds MaxCodeWeight*CodeTypeWeight to the possible score and
        // CodeValueWeight*CodeTypeWeight to the real score. Worked example: type weights 2 and 1,
        // max weights 10 and 10, value weights 5 and 10 give 20/30, so round(66.67) = 67.
        double dMaxScore = 0;
        double dRealScore = 0;
        double dTempMax = 0, dTempTypeWeight = 0, dTempValWeight = 0;
        for (ProjectProjectCode element : projCodeList)
        {
            dTempTypeWeight = element.getCodeTypeWeight();
            dTempMax = element.getMaxCodeWeight();
            dTempValWeight = element.getCodeValueWeight();
            dMaxScore += dTempMax * dTempTypeWeight;
            dRealScore += dTempValWeight * dTempTypeWeight;
        }
        // A zero possible score, for example when all type weights are zero, returns 0 instead of
        // dividing by zero.
        if (dMaxScore == 0)
        {
            return 0;
        }
        else
            return (Math.round((float) (dRealScore * 100 / dMaxScore)));
    }

    public void calc_ActivitiesView(final PrmRowSet resultSet,
            final Map<String, Integer> fieldColMap) throws SQLException,
            PrmRowSetException
    {
        final int destColIdx = getColumnIndex(
                ProjwbsDef.FLD_ActivitiesView, fieldColMap);
        resultSet.beforeFirst();
        while (resultSet.next())
        {
            resultSet.updateString(destColIdx, dataAccess.getPTransaction()
                    .getStringLocalizer().getLocalString(
                            "txt.ProjwbsActivitiesViewText"));
        }
    }

    /**
     * Calculate the activity count of the project for rows whose F_divide and
     * output_cumulative values are both "Y".
     * 
     * @param resultSet
     * @param fieldColMap
     * @throws PrmRowSetException
     * @throws PhoenixException
     * @throws java.io.IOException
     */
    public void calc_TotalActivityCount(final PrmRowSet resultSet,
            final Map<String, Integer> fieldColMap) throws PrmRowSetException,
            PhoenixException, IOException
    {
        final int projIdIdx = getColumnIndex(
                4, fieldColMap);

        final int F_divideIdx = getColumnIndex(
                43, fieldColMap);

        final int outPutCumulativeIdx = getColumnIndex(
                44, fieldColMap);

        final int destIdx = getColumnIndex(
                192, fieldColMap);

        resultSet.beforeFirst();

        Map<String, Integer> projTaskCountMap = new HashMap<String, Integer>();
        while (resultSet.next())
        {

            final String projIdStr = resultSet.getString(projIdIdx);

            String strF_divide = resultSet.getString(F_divideIdx);
            String strOutPutCumulative = resultSet
                    .getString(outPutCumulativeIdx);

            // A null F_divide or output_cumulative value throws NullPointerException here. Only
            // projects with both flags "Y" are counted.
            if (strF_divide.equalsIgnoreCase("Y")
                    && strOutPutCumulative.equalsIgnoreCase("Y"))
                // we have to count activity count
                projTaskCountMap.put(projIdStr, 0);
        }

        // no data to be counted
        if (projTaskCountMap.isEmpty())
            return;

        PrmRowSet rs;
        // With a single project, a bound "=" query is used; with several, an OR clause is built
        // from the keys.
        if (projTaskCountMap.size() == 1)
        {
            final String qry = "select proj_id, count(*) task_count from task where proj_id = ? group by proj_id";
            rs = dataAccess
                    .executeSelect(qry, Types.INTEGER,
                            projTaskCountMap.keySet().iterator().next());
        }
        else
        {
            StringBuilder selectStr = new StringBuilder(
                    "SELECT proj_id, count(*) task_count FROM task WHERE ");
            selectStr
                    .append(SQLStatementUtil.getKeyORClause("proj_id",
                            projTaskCountMap.keySet()));
            selectStr.append(" GROUP BY proj_id");
            rs = dataAccess.executeSelect(selectStr.toString());
        }

        while (rs.next())
        {
            // The string form of proj_id must match the keys collected from resultSet, or the
            // counts land under new keys. A project with no tasks keeps its placeholder 0.
            final String projId = rs.getString(1);
            final int taskCount = rs.getInt(2);
            // fill the map
            projTaskCountMap.put(projId, taskCount);
        }

        resultSet.beforeFirst();
        while (resultSet.next())
        {
            final String projId = resultSet.getString(projIdIdx);
            Integer count = projTaskCountMap.get(projId);
            // Only rows from projects placed in the map get a count; other rows keep their
            // existing value.
            if (count != null)
                resultSet.updateInt(destIdx, count.intValue());
        }
    }

    /**
     * Compute ActualProgressDate from rs
     * 
     * @param prs
     * @param fieldColMap
     * @throws PrmRowSetException
     * @throws PhoenixException
     */
    public void calc_ActualProgressDate(final PrmRowSet prs, final Map<String, Integer> fieldColMap)
            throws PrmRowSetException, PhoenixException
    {
        final int actualStartCol = getColumnIndex(151, fieldColMap);
        final int actualFinishCol = getColumnIndex(73, fieldColMap);
        final int actualProgressDateCol = getColumnIndex(234, fieldColMap);
        final int activityCountCol = getColumnIndex(193, fieldColMap);
        final int completedActivityCountCol = getColumnIndex(194, fieldColMap);
        final int actualDudrationCol = getColumnIndex(235, fieldColMap);
        prs.beforeFirst();
        while (prs.next())
        {
            Date actProgressDate = null;
            int activityCount = prs.getInt(activityCountCol);
            int completedCount = prs.getInt(completedActivityCountCol);
            /*
             * If the completed count value is not equal to the activity count value, the progress date
             * is computed from the actual start and the actual duration. Otherwise the actual progress
             * date is the actual finish date.
             */
            if (completedCount != activityCount)
            {
                Duration actualDuration = new Duration(prs.getDouble(actualDudrationCol));
                Date actualStartDate = prs.getDate(actualStartCol);
                actProgressDate = CalendarUtil.getFinishDate(dataAccess.getPTransaction()
                        .getDefaultCalendar(), actualStartDate, actualDuration);
            }
            else
            {
                Date actFinish = prs.getDate(actualFinishCol);
                actProgressDate = actFinish;
            }
            // A null date is written as SQL null rather than being wrapped in a Timestamp.
            if (actProgressDate == null)
            {
                prs.updateObject(actualProgressDateCol, null);
            }
            else
            {
                prs.updateTimestamp(actualProgressDateCol, new Timestamp(actProgressDate.getTime()));
            }
        }
    }


    /**
     * Set the calculated field "HasOBSAccess" on the result set.
     * 
     * @param prs
     *            Will hole the calculated data in the last additional column.
     * @param fieldColMap
     *            Maps the field ids to column numbers.
     * 
     * @exception PrmRowSetException
     *                If any problems occur.
     * @exception SQLException
     *                If any problems occur accessing rows in the result set.
     */
    public void calc_HasOBSAccess(final PrmRowSet prs, final Map<String, Integer> fieldColMap)
            throws SQLException, PrmRowSetException
    {
        final int wbsIdCol = getColumnIndex(0, fieldColMap);
        final int projectIdCol = getColumnIndex(4, fieldColMap);
        final int hasOBSAccessCol = getColumnIndex(378, fieldColMap);

        String userId = dataAccess.getPTransaction().getUserId().toString();
        String dbID = dataAccess.getPTransaction().getDBID();
        WbsHierarchyCache whc = ServerWbsHierCache.getInstance(dbID);
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dbID);

        prs.beforeFirst();
        // Build the set of project ids
        Set<String> projectIds = new TreeSet<String>();
        while (prs.next())
        {
            projectIds.add(prs.getString(projectIdCol));
        }

        // Preload the WBS hierarchy of these projects
        whc.preloadProjects(null, projectIds);

        prs.beforeFirst();
        while (prs.next())
        {
            final String wbsId = prs.getString(wbsIdCol);
            boolean hasOBSAccess = upc.userHasObsAccess(dataAccess.getPTransaction()
                    .getRequest(), userId, wbsId);
            prs.updateObject(hasOBSAccessCol, hasOBSAccess ? Boolean.TRUE : Boolean.FALSE);
        }
    } // calc_HasOBSAccess()

    /**
     * Set the calculated field "IsInvited" on the result set.
     * 
     * @param prs
     *            Will hole the calculated data in the last additional column.
     * @param fieldColMap
     *            Maps the field ids to column numbers.
     * 
     * @exception PrmRowSetException
     *                If any problems occur.
     * @exception SQLException
     *                If any problems occur accessing rows in the result set.
     */
    public void calc_IsInvited(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException,
            PrmRowSetException
    {
        final int wbsIdCol = getColumnIndex(0, fieldColMap);
        final int isInvitedCol = getColumnIndex(379, fieldColMap);

        String userId = dataAccess.getPTransaction().getUserId().toString();
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dataAccess
                .getPTransaction().getDBID());

        prs.beforeFirst();
        while (prs.next())
        {
            final String wbsId = prs.getString(wbsIdCol);
            boolean isInvited = upc.isUserInvitedToWbs(dataAccess.getPTransaction().getRequest(),
                    userId, wbsId);
            prs.updateObject(isInvitedCol, isInvited ? Boolean.TRUE : Boolean.FALSE);
        }
    } // calc_IsInvited()

    /**
     * Set the calculated field "IsProjectOwner" on the result set.
     * 
     * @param prs
     *            Will hole the calculated data in the last additional column.
     * @param fieldColMap
     *            Maps the field ids to column numbers.
     * 
     * @exception PrmRowSetException
     *                If any problems occur.
     * @exception SQLException
     *                If any problems occur accessing rows in the result set.
     */
    public void calc_IsProjectOwner(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException,
            PrmRowSetException
    {
        final int wbsIdCol = getColumnIndex(0, fieldColMap);
        final int isProjectOwnerCol = getColumnIndex(380, fieldColMap);

        String userId = dataAccess.getPTransaction().getUserId().toString();
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dataAccess
                .getPTransaction().getDBID());
        prs.beforeFirst();
        while (prs.next())
        {
            final String wbsId = prs.getString(wbsIdCol);
            boolean isProjectOwner = upc.isUserOwnerOfWbs(dataAccess.getPTransaction().getRequest(),
                    userId, wbsId);
            prs.updateObject(isProjectOwnerCol, isProjectOwner ? Boolean.TRUE : Boolean.FALSE);
        }
    } // calc_IsProjectOwner()

    /**
     * Set the calculated field "IsProjectMember" on the result set.
     * 
     * @param prs
     *            Will hole the calculated data in the last additional column.
     * @param fieldColMap
     *            Maps the field ids to column numbers.
     * 
     * @exception PrmRowSetException
     *                If any problems occur.
     * @exception SQLException
     *                If any problems occur accessing rows in the result set.
     */
    public void calc_IsProjectMember(PrmRowSet prs, Map<String, Integer> fieldColMap)
            throws SQLException, PrmRowSetException
    {
        final int wbsIdCol = getColumnIndex(0, fieldColMap);
        final int isProjectMemberCol = getColumnIndex(381, fieldColMap);

        String userId = dataAccess.getPTransaction().getUserId().toString();
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dataAccess
                .getPTransaction().getDBID());
        prs.beforeFirst();
        while (prs.next())
        {
            final String wbsId = prs.getString(wbsIdCol);
            boolean isProjectMember = upc.isUserTeamMemberofWbs(dataAccess.getPTransaction().getRequest(),
                    userId, wbsId);
            prs.updateObject(isProjectMemberCol, isProjectMember ? Boolean.TRUE : Boolean.FALSE);
        }
    } // calc_IsProjectMember()
    
    /**
     * Set the calculated field "ProjectHasManualCurveAssignment" on the result set.
     * 
     * @param resultSet Will hold the calculated data in the last additional column.
     * @param fieldColMap Maps the field ids to column numbers.
     * @throws PrmRowSetException if any problems occur
     * @throws SQLException if any problems occur accessing rows in the result set
     * @throws PhoenixException for problems accessing data
     */
    @SuppressWarnings("unchecked")
    public void calc_ProjectHasManualCurveAssignment(final PrmRowSet resultSet, final Map<String, Integer> fieldColMap)
            throws PrmRowSetException, IOException, PhoenixException, SQLException
    {
        final int projIdCol = getColumnIndex(ProjwbsDef.FLD_ProjectId, fieldColMap);
        final int projHasManualCurveCol = getColumnIndex(ProjwbsDef.FLD_ProjectHasManualCurveAssignment, fieldColMap);
        String TABLE_NAME = "taskrsrc";
        final String qry2 = "select proj_id from " + TABLE_NAME + " where curv_id = "
                + "? and proj_id = ?";
        final String qry = "select proj_id from " + TABLE_NAME + " where curv_id = "
                + "? and ";

        Set<Integer> projIds = new HashSet<Integer>();
        projIds.addAll(resultSet.getColumnValues(projIdCol));
        PrmRowSet projResultSet = null;
        // Only one query is issued whether there is one project or many. The first "?" is always
        // curve id 9, and the OR clause adds no bind parameters.
        if (projIds.size() == 1)
        {
            projResultSet = dataAccess.executeSelect(qry2, new PrmBindParam[] {
                    new PrmBindParam(Types.INTEGER, Integer.valueOf(9)),
                    new PrmBindParam(Types.INTEGER, projIds.iterator().next()) });
        }
        else
        {
            projResultSet = dataAccess.executeSelect(qry
                            + SQLStatementUtil.getKeyORClause("proj_id", projIds),
                            new PrmBindParam[] { new PrmBindParam(Types.INTEGER, Integer.valueOf(9)) });
        }
        // Rows whose project has a matching assignment are set to YES. All other rows are left
        // unchanged rather than set to NO.
        if (projResultSet != null && projResultSet.size() > 0)
        {
            resultSet.beforeFirst();
            PrmRowSetKeyColumn projKey = new PrmRowSetKeyColumn(projResultSet);
            projKey.setKeyColumn(1);
            while (resultSet.next())
            {
                final int projId = resultSet.getInt(projIdCol);
                // The lookup matches on key column 1, which is proj_id.
                if (projKey.findRowByKey(projId) > 0)
                    resultSet.updateString(projHasManualCurveCol, YesNo.YES.toString());
            }
        }
    } // calc_ProjectHasManualCurveAssignment()

    /**
     * Returns true for the project and obs types, false for all other types.
     * 
     * @param objectType
     *            The Primavera type to test.
     * @return true if the type is project or obs.
     */
    @Override
    protected boolean isProjectOrObsType(final String objectType)
    {
        return objectType.equalsIgnoreCase("project")
                || objectType.equalsIgnoreCase("obs");
    }

}
