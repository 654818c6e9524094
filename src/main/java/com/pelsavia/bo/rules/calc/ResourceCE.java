/*
 * Computes derived Resource fields for a PrmRowSet of resource rows and writes each result back
 * into the row set's own columns. Most calc_ methods follow the same path: rewind the cursor with
 * beforeFirst, collect the distinct key values of the rows, fetch the related data in one select
 * or DAO load (a bound single-id query when there is one key, an OR clause from
 * SQLStatementUtil.getKeyORClause otherwise), then rewind again and match each row through a map
 * or a PrmRowSetKeyColumn. All methods share the inherited ldbEngine and the row set's single
 * cursor, so each pass must start with beforeFirst. dispatch passes a field name, this engine and
 * the column map to ResourceFieldCalc.calculateField.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.rules.ResourceRoleSpreadDAO;
import com.pelsavia.bo.schema.fieldcalc.ResourceFieldCalc;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.spread.ProjectResourceSpread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Bound to ResourceDef.RESOURCE_DEF through the super constructor. Each calc_ method takes the
 * resource row set and the map from field names to column ordinals, and finds its columns through
 * that map.
 */
public class ResourceCE extends OriCalculateEngine
{
    /**
     * Register name of spread fields
     */
    static
    {
        // Runs once when the class loads, so the resource field definitions are registered before
        // any instance is built or any field is dispatched.
        CalculateEngineImpl.initFieldDefs(ResourceDef.RESOURCE_DEF);
    }

    /**
     * @param engine
     *            Points to underlying database and provides services such as
     *            getting
     *            logger object and database features.
     */
    public ResourceCE( LDBEngine engine )
    {
        // The engine supplies the database type, the transaction, connection leasing and query
        // execution that the calc_ methods below rely on.
        super(engine, ResourceDef.RESOURCE_DEF);
    }

    /**
     * Calculate a field by dispatching to ResourceFieldCalc.calculateField
     * 
     * @param sField
     *            Field to be calculated
     * @param prs
     *            A <code>PrmRowSet</code> of Resource rows
     * @param m
     *            Maps field names of <code>prs</code> to their column index
     * @exception IOException
     *                Based on prs i/o exception
     * @exception SQLException
     *                Based on prs i/o exception
     * @exception PhoenixException
     *                Based on prs i/o exception
     */
    @Override
    public void dispatch(String sField, PrmRowSet prs, Map<String, Integer> m)
            throws IOException, PhoenixException, SQLException
    {
        // Hands this engine over along with the field, so the calculator can call back into the
        // calc_ methods that use ldbEngine.
        ResourceFieldCalc.calculateField(this, sField, prs, m);
    }

    /**
     * Calculate field ResourceCodeName from resource name and short name
     */
    public void calc_ResourceCodeName(PrmRowSet prs, Map<String, Integer> m)
            throws java.sql.SQLException, PrmRowSetException, IOException,
            PhoenixException
    {
        int colRName = findColumnIdByFieldId(ResourceDef.ID_ResourceName, m);
        int colRShortName = findColumnIdByFieldId(ResourceDef.ID_ResourceShortName, m);
        // The target column, although the variable is named colRSeq, is the ResourceCodeName
        // column.
        int colRSeq = findColumnIdByFieldId(ResourceDef.ID_ResourceCodeName, m);

        prs.beforeFirst();
        while (prs.next())
        {
            // Builds name, a dot, then short name; for example name Crane and short name CR give
            // Crane.CR. A null name makes the StringBuilder constructor throw
            // NullPointerException, while a null short name is appended as the text null.
            prs.updateString(
                    colRSeq,
                    new StringBuilder(prs.getString(colRName)).append('.')
                            .append(prs.getString(colRShortName)).toString());
        }
    }

    /**
     * Populate field RoleCodeList with list of role short names
     * 
     * @param prs
     *            resource rowset
     * @param m
     *            resource field map
     */
    public void calc_RoleCodeList(PrmRowSet prs, Map<String, Integer> m)
            throws java.sql.SQLException, PrmRowSetException, IOException,
            PhoenixException
    {
        // Columns are looked up by field name here, not by field id as in the other methods.
        int cid = findColumnId("RoleCodeList", m); // ColId
        int rid = findColumnId("ResourceId", m); // Rsrc_id

        // get map of rsrc_id to roleShortName list
        Map<String, String> rsrcIdToRoleShortName = new TreeMap<String, String>();

        // load all resourceIds in map
        prs.beforeFirst();
        while (prs.next())
        {
            String id = prs.getString(rid);
            // Null ids are skipped, so they never go into the OR clause.
            if (id != null)
                rsrcIdToRoleShortName.put(id, null);
        }

        // load role short names
        if (rsrcIdToRoleShortName.size() > 0)
        {
            // Physical column names are taken from the definitions, but the join condition below
            // names the roles and rsrcrole columns literally.
            String shortname = RolesDef.ROLES_DEF
                    .getPhysicalFieldName(RolesDef.ID_RoleShortName);
            String rsrcid = ResourceRoleDef.RESOURCEROLE_DEF
                    .getPhysicalFieldName(ResourceRoleDef.ID_ResourceId);
            String tables = ResourceRoleDef.RESOURCEROLE_DEF.getTableName()
                    + " , " + RolesDef.ROLES_DEF.getTableName();
            // Selects the resource id as column 1 and the role short name as column 2 for every
            // role row linked to one of the collected ids.
            PrmRowSet rs = ldbEngine.executeSelect(rsrcid + "," + shortname, tables,
                    "(roles.role_id = rsrcrole.role_id) and "
                            + SQLStatementUtil.getKeyORClause(rsrcid,
                                    rsrcIdToRoleShortName.keySet()));

            while (rs.next())
            {
                String id = rs.getString(1);
                String roleShortName = rs.getString(2);
                if (id != null)
                {
                    // Short names build up in the order the select returns them: a first role PM
                    // and a second role ENG give PM, ENG.
                    String codeList = rsrcIdToRoleShortName.get(id);
                    if (codeList == null)
                        rsrcIdToRoleShortName.put(id, roleShortName);
                    else
                    {
                        codeList = new StringBuilder(codeList).append(", ")
                                .append(roleShortName).toString();
                        rsrcIdToRoleShortName.put(id, codeList);
                    }
                }

            }
            // The lookup row set is closed once the map is filled; only the map is used after
            // this.
            rs.close();
        }

        // populate resultset
        prs.beforeFirst();
        // Second pass over the caller's rows. A resource with no role keeps whatever RoleCodeList
        // value it already had.
        while (prs.next())
        {
            String id = prs.getString(rid);
            String roleShortName = rsrcIdToRoleShortName.get(id);
            if (roleShortName != null)
            {
                prs.updateObject(cid, roleShortName);
            }
        }
    }

    /**
     * Calculate field MaxUnitsPerTime using the latest rsrc rate record based
     * on its rsrc id and current date time.
     * 
     * @param prs
     *            <code>PrmRowSet</code> of Resource rows.
     * @param m
     *            <code>HashMap<String, Integer></code> that returns an
     *            ordinal given a table column name
     * @exception PhoenixException
     *                Based on internal PrmRowSet i/o problem
     * @exception PrmRowSetException
     *                Based on internal PrmRowSet i/o problem
     * @exception IOException
     *                Based on internal PrmRowSet i/o problem
     */
    public void calc_MaxUnitsPerTime1(PrmRowSet prs, Map<String, Integer> m)
            throws PrmRowSetException, PhoenixException, IOException
    {
        // Holds the rate value of the current match; it is reset by every assignment below, so it
        // never carries over from one row to the next.
        double dMaxUPT = 0;
        int row = 0;

        int colMaxUPT = findColumnIdByFieldId(ResourceDef.ID_MaxUnitsPerTime, m);
        // ResourceId
        int colRsrcId = findColumnIdByFieldId(ResourceDef.ID_ResourceId, m);

        // A set, so repeated resource ids in prs give one key each and the single-resource branch
        // is chosen whenever all rows share one id.
        Set<Object> resourceIds = new HashSet<Object>();

        // cache resources Ids
        prs.beforeFirst();
        resourceIds.addAll(prs.getColumnValues(colRsrcId));

        PrmRowSet rs;

        // One id uses bind parameters instead of an OR clause.
        if (resourceIds.size() == 1)
        {
            // single resource.
            Object id = resourceIds.iterator().next();
            // The subquery finds the latest start date before the bound time for this resource;
            // the outer query returns the rate rows at that date.
            StringBuilder selectBuf = new StringBuilder(
                    "select rsrcrate.rsrc_id, rsrcrate.max_qty_per_hr from rsrcrate");
            selectBuf.append(" where rsrcrate.start_date = ( select max(")
                    .append("rsrcrate.start_date) from rsrcrate ");
            selectBuf.append(" where rsrcrate.start_date < ")
                    .append(DBDateFormatter.getDBDateFormat(ldbEngine.getDBType()))
                    .append(" and rsrcrate.rsrc_id = ?)");
            selectBuf.append(" and rsrcrate.rsrc_id = ?");
            // Bind values are given in placeholder order: the current timestamp for the date
            // expression, then the id for the subquery, then the id for the outer filter.
            rs = ldbEngine.executeSelect(
                    selectBuf.toString(),
                    new PrmBindParam[] {
                            new PrmBindParam(Types.DATE, new Timestamp(System
                                    .currentTimeMillis())),
                            new PrmBindParam(Types.INTEGER, id), new PrmBindParam(Types.INTEGER, id) });
        }
        else
        {

            String resourceIdFilter = SQLStatementUtil.getKeyORClause(
                    "rsrcrate.rsrc_id", resourceIds);
            StringBuilder selectBuf = new StringBuilder(
                    "select rsrcrate.rsrc_id, rsrcrate.max_qty_per_hr from rsrcrate");
            selectBuf.append(" where rsrcrate.start_date = ( select max(")
                    .append("r2.start_date) from rsrcrate r2 ");
            selectBuf.append(" where r2.start_date < ")
                    .append(DBDateFormatter.getDBDateFormat(ldbEngine.getDBType()))
                    .append(" and r2.rsrc_id = rsrcrate.rsrc_id)");
            // The subquery is correlated on the outer row's resource id, so the max start date
            // is found per resource; the id filter goes on the outer query.
            selectBuf.append(" and ").append(resourceIdFilter);
            rs = ldbEngine.executeSelect(
                    selectBuf.toString(),
                    new PrmBindParam[] { new PrmBindParam(Types.DATE,
                            new Timestamp(System.currentTimeMillis())) });

        }

        // Indexes the result by column 1, rsrc_id, so each prs row finds its rate without
        // rescanning rs.
        PrmRowSetKeyColumn keyCol = new PrmRowSetKeyColumn(rs);
        keyCol.setKeyColumn(1);// use rsrc_id for the key column
        // unite prs and rs
        prs.beforeFirst();
        while (prs.next())
        {
            // A positive result is a row number in rs, which absolute then moves to; column 2
            // there is max_qty_per_hr.
            row = keyCol.findRowByKey(prs.getInt(colRsrcId));

            if (row > 0)
            {
                rs.absolute(row);
                dMaxUPT = rs.getDouble(2);
                prs.updateDouble(colMaxUPT, dMaxUPT);
            }
            else
            {
                // no matching rsrc_rate
                prs.updateDouble(colMaxUPT, 0.0);
            }
        }
    }

    /**
     * Calculate field MaxUnitsPerTime.
     * 
     * @param prs
     *            <code>PrmRowSet</code> of Resource rows.
     * @param m
     *            <code>HashMap<String, Integer></code> that returns an
     *            ordinal
     *            given a table column name
     * 
     * @exception PhoenixException
     *                Based on internal PrmRowSet i/o problem
     * @exception PrmRowSetException
     *                Based on internal PrmRowSet i/o problem
     * @exception IOException
     *                Based on internal PrmRowSet i/o problem
     */
    public void calc_MaxUnitsPerTime(PrmRowSet prs, Map<String, Integer> m)
            throws PrmRowSetException, PhoenixException, IOException
    {
        // Minus one marks a resource for which no rate has been found yet; it is replaced by 0
        // before writing.
        double dMaxUPT = -1;

        int colMaxUPT = findColumnIdByFieldId(ResourceDef.ID_MaxUnitsPerTime, m);
        // ResourceId
        int colRsrcId = findColumnIdByFieldId(ResourceDef.ID_ResourceId, m);

        Set<Object> resourceIds = new HashSet<Object>();

        prs.beforeFirst();
        resourceIds.addAll(prs.getColumnValues(colRsrcId));

        // Unlike calc_MaxUnitsPerTime1, all rate rows of the listed resources are loaded, not just
        // the latest ones, and the date choice happens in Java.
        String resourceIdFilter = SQLStatementUtil.getKeyORClause(
                "rsrcrate.rsrc_id", resourceIds);
        String sTable = ResourceRateDef.RESOURCERATE_DEF.getTableName();
        // The select list order, start date then max units then resource id, fixes the indices 1,
        // 2 and 3 read below.
        String sField = ResourceRateDef.RESOURCERATE_DEF
                .getPhysicalFieldName(ResourceRateDef.ID_StartDate)
                + ",";
        sField += ResourceRateDef.RESOURCERATE_DEF
                .getPhysicalFieldName(ResourceRateDef.ID_MaxUnitsPerTime);
        String sKey = ResourceRateDef.RESOURCERATE_DEF
                .getPhysicalFieldName(ResourceRateDef.ID_ResourceId);
        sField += ", " + sKey;

        // sort by resource, then ascending date, for matching purpose
        String sOrderBy = " order by "
                + sKey
                + ", "
                + ResourceRateDef.RESOURCERATE_DEF
                        .getPhysicalFieldName(ResourceRateDef.ID_StartDate)
                + " ASC";

        // Taken once, so every row is compared against the same instant.
        Date currentDate = new Date();
        String sql = "select " + sField + " from " + sTable + " where "
                + resourceIdFilter + sOrderBy;

        PrmRowSet rs = ldbEngine.executeSelect(sql);

        prs.beforeFirst();
        while (prs.next())
        {
            int rsrcId = prs.getInt(colRsrcId);
            dMaxUPT = -1;

            // rs is rescanned from the top for every prs row, so the work grows with rows in prs
            // times rate rows.
            rs.beforeFirst();
            int currRsrcId = -1;
            // Stops at the first rate whose resource id is equal to or past the wanted one;
            // because ids ascend, passing it means the resource has no rates.
            while (rs.next())
            {
                currRsrcId = rs.getInt(3);
                if (currRsrcId >= rsrcId)
                    break;
            }

            // On a match the cursor sits on that resource's earliest rate, whose value is taken
            // first.
            if (currRsrcId == rsrcId)
            {
                if (dMaxUPT == -1)
                    dMaxUPT = rs.getDouble(2);
                // Moves forward while the next rate is for the same resource and starts no later
                // than now, so the value ends as the last rate already started. With start dates
                // d1 < d2 < now < d3 holding 8, 10 and 12, the result is 10.
                while (rs.next() && rs.getInt(3) == rsrcId
                        && rs.getDate(1).compareTo(currentDate) <= 0)
                {
                    dMaxUPT = rs.getDouble(2);
                }
            }

            // No rate rows for the resource at all; 0 is written.
            if (dMaxUPT == -1)
            {
                dMaxUPT = 0;
            }

            prs.updateDouble(colMaxUPT, dMaxUPT);
        }
    }

    /**
     * Writes the price per time followed by a comma and the cost quantity type, both read as
     * strings; for example 45.5 and a type text T give 45.5,T. A null price per time makes the
     * StringBuilder constructor throw NullPointerException.
     */
    public void calc_PricePerUnit(PrmRowSet prs, Map<String, Integer> m)
            throws PrmRowSetException
    {
        int colPricePerUnit = findColumnIdByFieldId(ResourceDef.ID_PricePerUnit, m);
        int colCostQtyType = findColumnIdByFieldId(ResourceDef.ID_CostQtyType, m);
        int colPricePerTime = findColumnIdByFieldId(ResourceDef.ID_PricePerTime, m);
        // Calc PricePerUnit
        prs.beforeFirst();
        while (prs.next())
        {
            prs.updateString(
                    colPricePerUnit,
                    new StringBuilder(prs.getString(colPricePerTime))
                            .append(",").append(prs.getString(colCostQtyType))
                            .toString());
        }
    }

    /**
     * Calculate field PricePerTime.
     * 
     * @param prs
     *            <code>PrmRowSet</code> of Resource rows.
     * @param m
     *            <code>HashMap<String, Integer></code> that returns an
     *            ordinal
     *            given a table column name
     * 
     * @exception PhoenixException
     *                Based on internal PrmRowSet i/o problem
     * @exception PrmRowSetException
     *                Based on internal PrmRowSet i/o problem
     * @exception IOException
     *                Based on internal PrmRowSet i/o problem
     */
    public void calc_PricePerTime(PrmRowSet prs, Map<String, Integer> m)
            throws PrmRowSetException, PhoenixException, IOException
    {
        // Holds the matched cost; it is overwritten on each match and not read otherwise.
        double dEntry = 0;
        int row = 0;

        int colPricePerTime = findColumnIdByFieldId(ResourceDef.ID_PricePerTime, m);
        int colResourceId = findColumnIdByFieldId(ResourceDef.ID_ResourceId, m);

        Set<Object> resourceIds = new HashSet<Object>();

        // cache resources Ids
        prs.beforeFirst();

        // iterate prs and cache entries
        resourceIds.addAll(prs.getColumnValues(colResourceId));

        PrmRowSet rs;

        // Same single-id query as calc_MaxUnitsPerTime1, reading cost_per_qty instead of
        // max_qty_per_hr.
        if (resourceIds.size() == 1)
        {
            // single resource.
            Object id = resourceIds.iterator().next();
            StringBuilder selectBuf = new StringBuilder(
                    "select rsrcrate.rsrc_id, rsrcrate.cost_per_qty from rsrcrate");
            selectBuf.append(" where rsrcrate.start_date = ( select max(")
                    .append("rsrcrate.start_date) from rsrcrate ");
            selectBuf.append(" where rsrcrate.start_date < ")
                    .append(DBDateFormatter.getDBDateFormat(ldbEngine.getDBType()))
                    .append(" and rsrcrate.rsrc_id = ?)");
            selectBuf.append(" and rsrcrate.rsrc_id = ?");
            rs = ldbEngine.executeSelect(
                    selectBuf.toString(),
                    new PrmBindParam[] {
                            new PrmBindParam(Types.DATE, new Timestamp(System
                                    .currentTimeMillis())),
                            new PrmBindParam(Types.INTEGER, id), new PrmBindParam(Types.INTEGER, id) });
        }
        else
        {
            // Several ids: both dialects group the rates by resource, take the latest start date
            // before the database's own current time, and join back to fetch that row's cost.
            String resourceIdFilter = SQLStatementUtil.getKeyORClause(
                    "rsrcrate.rsrc_id", resourceIds);
            StringBuilder sbSelect = new StringBuilder();
            // Oracle takes the tuple IN form with sysdate; other databases take a derived-table
            // join with getdate().
            if (ldbEngine.getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE)
            {
                sbSelect.append(
                        "SELECT r1.rsrc_id, r1.cost_per_qty FROM rsrcrate r1")
                        .append(" WHERE (r1.rsrc_id, r1.start_date) IN")
                        .append(" (SELECT rsrcrate.rsrc_id, max(rsrcrate.start_date) start_date FROM rsrcrate")
                        .append(" WHERE rsrcrate.start_date < sysdate")
                        .append(" AND ").append(resourceIdFilter)
                        .append(" GROUP BY rsrcrate.rsrc_id)");
            }
            else
            {
                // other databases
                sbSelect.append(
                        "SELECT r1.rsrc_id, r1.cost_per_qty FROM rsrcrate r1 INNER JOIN")
                        .append(" (SELECT rsrcrate.rsrc_id, MAX(rsrcrate.start_date) start_date FROM rsrcrate")
                        .append(" WHERE rsrcrate.start_date < getdate()")
                        .append(" AND ").append(resourceIdFilter)
                        .append(" GROUP BY rsrcrate.rsrc_id) r2")
                        .append(" ON r1.rsrc_id=r2.rsrc_id and r1.start_date=r2.start_date");
            }
            rs = ldbEngine.executeSelect(sbSelect.toString());
        }

        // Both branches return rsrc_id as column 1 and the cost as column 2, so one key-column
        // lookup serves either query.
        PrmRowSetKeyColumn keyCol = new PrmRowSetKeyColumn(rs);
        keyCol.setKeyColumn(1);// use rsrc_id for the key column
        // unite prs and rs
        prs.beforeFirst();
        while (prs.next())
        {
            row = keyCol.findRowByKey(prs.getInt(colResourceId));

            if (row > 0)
            {
                rs.absolute(row);
                dEntry = rs.getDouble(2);
                prs.updateDouble(colPricePerTime, dEntry);
            }
            else
            {
                // no matching rsrc_rate
                prs.updateDouble(colPricePerTime, 0.0);
            }
        }
    }

    /**
     * Calculate field parentResourceName.
     * 
     * @param prs
     *            <code>PrmRowSet</code> to update.
     * @param m
     *            HashMap of columns
     * 
     * @exception PhoenixException
     *                Based on internal PrmRowSet i/o problem
     * @exception java.sql.SQLException
     *                Based on internal PrmRowSet i/o problem
     * @exception PrmRowSetException
     *                Based on internal PrmRowSet i/o problem
     * @exception IOException
     *                Based on internal PrmRowSet i/o problem
     */
    public void calc_ParentResourceName(PrmRowSet prs, Map<String, Integer> m)
            throws java.sql.SQLException, PrmRowSetException, PhoenixException,
            IOException
    {
        int colParentResourceId = findColumnId("ParentResourceId", m);

        Resource[] resources;
        String resourceId;
        String name;

        // get map of parents to names
        prs.beforeFirst();
        // Distinct parent ids, each mapped to null until its name is loaded; null parents are not
        // collected.
        Map<String, String> parentMap = new TreeMap<String, String>();
        while (prs.next())
        {
            String id = prs.getString(colParentResourceId);
            if (id != null)
            {
                parentMap.put(id, null);
            }
        }

        // get parent names
        if (parentMap.size() > 0)
        {

            // One parent is loaded by its ObjectId; several are loaded in one call filtered by an
            // OR clause on the ResourceId field.
            if (parentMap.size() == 1)
            {
                // single resource
                Resource resource = ServerDAOFactory.getInstance()
                        .getDAO(Resource.class).load(
                                ldbEngine.getPTransaction(),
                                "ResourceId,ResourceName",
                                ObjectId.fromString(parentMap.keySet()
                                        .iterator().next()));
                resources = new Resource[] { resource };
            }
            else

            {
                resources = ServerDAOFactory.getInstance()
                        .getDAO(Resource.class)
                        .load(ldbEngine.getPTransaction(),
                                "ResourceId,ResourceName",
                                SQLStatementUtil.getKeyORClause("ResourceId",
                                        parentMap.keySet()));
            }

            // load parent map
            for (Resource resource : resources)
            {
                // Keyed by the id's string form so it can be looked up with the string read from
                // the row set.
                parentMap.put(resource.getResourceId().toString(), resource
                        .getResourceName());
            }

        }

        // add names to table
        prs.beforeFirst();
        while (prs.next())
        {
            // An error on one row is logged and the loop moves on to the next row.
            try
            {
                resourceId = prs.getString(colParentResourceId);

                if (resourceId == null)
                {
                    // A root resource gets an empty name rather than null.
                    prs.updateString("ParentResourceName", "");
                }
                else
                {
                    name = parentMap.get(resourceId);

                    // A parent id with no loaded name leaves the row's existing ParentResourceName
                    // as it is.
                    if (name != null)
                        prs.updateString("ParentResourceName", name);
                }
            }
            catch (Exception e)
            {
                LogMgrRegistry.getLogger2(ResourceCE.class).error(
                        e.getMessage(), e);
            }
        }
    }

    /**
     * Calculate field TSManagerName
     */
    public void calc_TSManagerName(PrmRowSet prs, Map<String, Integer> m)
            throws java.sql.SQLException, PrmRowSetException, PhoenixException,
            IOException
    {
        int columnApprovalUserId = findColumnIdByFieldId(ResourceDef.ID_TSApprovalUserId, m);
        int columnManagerName = findColumnIdByFieldId(ResourceDef.ID_TSManagerName, m);

        prs.beforeFirst();
        Set<Object> approvalUserIds = new HashSet<Object>();

        // Null is removed so that rows without an approver don't produce a key in the query.
        approvalUserIds.addAll(prs.getColumnValues(columnApprovalUserId));
        approvalUserIds.remove(null);

        // When no row has an approver, nothing is written at all, not even the empty names set
        // below.
        if (!approvalUserIds.isEmpty())
        {
            PrmRowSet rsUsers;

            // Column order in both queries is user_id, user_name, actual_name, which the key
            // column and the getString calls below depend on.
            if (approvalUserIds.size() == 1)
            {
                // single approverUserId
                rsUsers = ldbEngine
                        .executeSelect(
                                "select users.user_id, users.user_name, users.actual_name from users where users.user_id =?",
                                Types.INTEGER, approvalUserIds.iterator()
                                        .next());
            }
            else
            {
                // multiple approverUserIds
                rsUsers = ldbEngine.executeSelect(
                        "select users.user_id, users.user_name,"
                                + " users.actual_name from users where "
                                + SQLStatementUtil.getKeyORClause(
                                        "users.user_id", approvalUserIds));
            }

            // unite prs and rs
            PrmRowSetKeyColumn keyCol = new PrmRowSetKeyColumn(rsUsers);
            keyCol.setKeyColumn(1);
            prs.beforeFirst();

            while (prs.next())
            {
                // ApprovalUserId
                int iTSManagerUserId = prs.getInt(columnApprovalUserId);
                // wasNull is checked because getInt returns a number even for a null column.
                if (!prs.wasNull())
                {
                    int row = keyCol.findRowByKey(iTSManagerUserId);
                    // An approval user id that is missing from users gets an empty name.
                    if (row > 0)
                    {
                    rsUsers.absolute(row);
                    // Writes user name, a dash, then actual name; user u1 with no actual name
                    // becomes u1-.
                    prs.updateString(
                            columnManagerName,
                            new StringBuilder(rsUsers.getString(2))
                                    .append("-")
                                    .append(rsUsers.getString(3) == null ? ""
                                            : rsUsers.getString(3))
                                    .toString());
                    }
                    else
                    {
                        prs.updateString(columnManagerName, "");
                    }
                }
                else
                {
                    prs.updateString(columnManagerName, "");
                }
            }
        }
    }

    /**
     * Calculate field userAssigned.
     */
    public void calc_UserAssigned(PrmRowSet prs, Map<String, Integer> m)
            throws java.sql.SQLException, PrmRowSetException
    {
        // every resource row is marked as assigned
        prs.beforeFirst();
        while (prs.next())
        {
            try
            {
                // Written by field name with a fixed value, and is not driven by any query.
                prs.updateString("UserAssigned", "A");
            }
            catch (Exception e)
            {
                LogMgrRegistry.getLogger2(ResourceCE.class).error(
                        e.getMessage(), e);
            }
        }
    }

    public void calc_OverallocationDate(PrmRowSet prs, Map<String, Integer> m)
            throws SQLException, PrmRowSetException, PhoenixException,
            IOException
    {
        PrmRowSet rs;
        Object sqlObject;
        int row;

        int colOverAllocDate = findColumnIdByFieldId(ResourceDef.ID_OverallocationDate, m);
        int colResourceID = findColumnIdByFieldId(ResourceDef.ID_ResourceId, m);

        Set<Object> resourceIds = new HashSet<Object>();

        // The ids are read before the rewind here; the beforeFirst that follows is what puts the
        // cursor back for the matching loop.
        resourceIds.addAll(prs.getColumnValues(colResourceID));
        prs.beforeFirst();

        if (resourceIds.size() == 1)
        {
            // single resource.
            Object id = resourceIds.iterator().next();
            // Only trsrcsum rows with no project are read, one row per resource being expected for
            // the key lookup.
            rs = ldbEngine
                    .executeSelect(
                            "select trsrcsum.rsrc_id, trsrcsum.overalloc_date from trsrcsum where trsrcsum.proj_id is null and trsrcsum.rsrc_id = ?",
                            Types.INTEGER, id);
        }
        else
        {
            // multiple resources
            rs = ldbEngine
                    .executeSelect(
                            "select trsrcsum.rsrc_id, trsrcsum.overalloc_date from trsrcsum where trsrcsum.proj_id is null and "
                                    + SQLStatementUtil.getKeyORClause(
                                            "trsrcsum.rsrc_id", resourceIds));
        }

        // When no summary row exists, prs is left untouched, so the date and the flag keep their
        // prior values.
        if (rs.size() > 0)
        {
            PrmRowSetKeyColumn keyCol = new PrmRowSetKeyColumn(rs);
            keyCol.setKeyColumn(1);// use rsrc_id for the key column

            // unite prs and rs
            while (prs.next())
            {

                row = keyCol.findRowByKey(prs.getInt(colResourceID));
                if (row > 0)
                {
                    rs.absolute(row);
                    // getObject keeps the database value's own type; a null date means the
                    // resource is marked as not overallocated.
                    sqlObject = rs.getObject(2);

                    prs.updateObject(colOverAllocDate, sqlObject);
                    setIsOverallocated(prs, sqlObject != null);
                }
                else
                {
                    // A resource missing from the summary gets a null date and a false flag.
                    prs.updateObject(colOverAllocDate, null);
                    setIsOverallocated(prs, false);
                }
            }

        }
    }

    /**
     * Update isOverAllocated field based on current over allocation.
     * 
     * @param prs
     * @param isOverAllocated
     * @throws PrmRowSetException
     */
    private void setIsOverallocated(PrmRowSet prs, boolean isOverAllocated)
            throws PrmRowSetException
    {
        // Writes to the current row only, and only when the row set has that column, so callers
        // need not check for it.
        if (prs.columnExists(ResourceDef.FLD_IsOverallocated))
        {
            prs.updateObject(ResourceDef.FLD_IsOverallocated,
                    isOverAllocated ? Boolean.TRUE : Boolean.FALSE);
        }
    }

    /**
     * Calculate field NumLevelsToRoot.
     */
    public void calc_NumLevelsToRoot(PrmRowSet prs, Map<String, Integer> m)
            throws java.sql.SQLException, PrmRowSetException
    {
        // Parent id is read as a string and parsed to an int for each row.
        int colParentResourceId = findColumnId("ParentResourceId", m);

        for (prs.beforeFirst(); prs.next();)
        {
            try
            {
                if (prs.getString(colParentResourceId) == null)
                {
                    // A resource with no parent counts as level 1.
                    prs.updateInt("NumLevelsToRoot", 1);
                }
                else
                {
                    // One DAO load per row with a parent, reading the parent's stored
                    // NumLevelsToRoot; a parent at level 2 gives 3.
                    Resource resource = ServerDAOFactory
                            .getInstance().getDAO(Resource.class).load(
                                    ldbEngine.getPTransaction(),
                                    "NumLevelsToRoot",
                                    new ObjectId(Integer.parseInt(prs
                                            .getString(colParentResourceId))));

                    // A parent that doesn't load leaves the row's value unchanged; a parse or load
                    // error is caught and logged below.
                    if (resource != null)
                        prs.updateInt("NumLevelsToRoot",
                                resource.getNumLevelsToRoot() + 1);
                }
            }
            catch (Exception e)
            {
                LogMgrRegistry.getLogger2(ResourceCE.class).error(
                        e.getMessage(), e);
            }
        }
    }

    /**
     * Update MergeList field of the first row with the result of the
     * GET_RSRC_ASSOC_TYPES procedure
     */
    public void calc_MergeList(PrmRowSet prs, Map<String, Integer> m)
            throws SQLException, PrmRowSetException, PhoenixException
    {
        CallableStatement callableStmt = null;
        int colId = findColumnId("ResourceId", m);
        boolean bLeased = false;
        String mergeList = null;

        // Only the first row is processed; the result of next is not checked before its id is
        // read.
        prs.beforeFirst();
        prs.next();
        try
        {
            // leaseConnection reports whether this call leased a connection, so the finally block
            // releases it only in that case.
            bLeased = ldbEngine.leaseConnection(true);
            callableStmt = ldbEngine.getPTransaction().getConnection()
                    .prepareCall("{call GET_RSRC_ASSOC_TYPES(?,?)}");
            callableStmt.clearParameters();
            // Parameter 1 is the resource id parsed from its string form; parameter 2 is the
            // VARCHAR out value read after execute.
            callableStmt
                    .setInt(1, Integer.parseInt(prs.getString(colId)));
            callableStmt.registerOutParameter(2, Types.VARCHAR);
            callableStmt.execute();

            mergeList = callableStmt.getString(2);
            prs.updateString("MergeList", mergeList);
        }
        catch (SQLException e)
        {
            LogMgrRegistry.getLogger2(ResourceCE.class).error(
                    e.getMessage(), e);
            // The SQL error is logged and then rethrown wrapped in a PhoenixException that keeps
            // the cause.
            throw new com.pelsavia.PhoenixException(
                    " ResourceUE:CountLVL:" + e.getMessage(), e);
        }
        finally
        {
            // Closes the statement on both success and failure before releasing the connection.
            DbCloser.closeStatement(callableStmt);
            if (bLeased)
            {
                ldbEngine.releaseConnection();
            }
        }
    }

    /**
     * Calculate field resourceCodeTypesAssigned
     */
    public void calc_ResourceCodeTypesAssigned(PrmRowSet prs,
            Map<String, Integer> m) throws SQLException, IOException,
            PrmRowSetException, PhoenixException
    {
        int colResourceId = findColumnIdByFieldId(ResourceDef.ID_ResourceId, m);
        int colCodeTypesAssigned = findColumnIdByFieldId(ResourceDef.ID_ResourceCodeTypesAssigned, m);

        // unique ids of resources (in prs)
        Set<String> ids = collectIds(prs, colResourceId);
        // No resource ids means no query is run and the column is left as it is.
        if (ids.isEmpty())
            return;

        // get CodeTypeIds
        String sFilter = SQLStatementUtil.getKeyORClause("rsrc_id", ids);
        // Each row pairs a resource id with one code type id assigned to it.
        String sQuery = "SELECT rsrc_id, rsrc_catg_type_id FROM rsrcrcat WHERE "
                + sFilter;
        PrmRowSet rs = ldbEngine.executeSelect(sQuery);
        // With no assignments, returns early, leaving the column untouched on every row.
        if (rs == null || rs.size() == 0)
            return;

        // load code types into map
        Map<String, String> hmIds = new HashMap<String, String>();
        String sId, sCodeTypeId, sOld;
        rs.beforeFirst();
        while (rs.next())
        {
            sId = rs.getString(1);
            sCodeTypeId = rs.getString(2);

            // Code type ids for a resource are joined with commas in select order: 7 and then 9
            // give 7,9.
            sOld = hmIds.get(sId);
            // first code type for resource
            if (sOld == null)
                hmIds.put(sId, sCodeTypeId);
            // more code types for resource
            else
                hmIds.put(sId, sOld + "," + sCodeTypeId);
        }

        // update code types assigned for each resource in prs
        prs.beforeFirst();
        while (prs.next())
        {
            sId = prs.getString(colResourceId);
            // Resources without code types get null, since the map has no entry for them.
            prs.updateString(colCodeTypesAssigned, hmIds.get(sId));
        }
    }

    /**
     * UDF Type Assigned field calculation
     */
    public void calc_UDFTypesAssigned(PrmRowSet prs, Map<String, Integer> m)
            throws SQLException, IOException, PrmRowSetException,
            PhoenixException
    {
        // The resource id and UDF types assigned fields are passed to the shared UDF helper.
        applyUdfValues(prs, ResourceDef.ID_ResourceId, ResourceDef.ID_UDFTypesAssigned, m,
                ResourceDef.RESOURCE_BO_NAME);
    }

    public void calc_ProjectResourceSpread(PrmRowSet prs, Map<String, Integer> m)
            throws SQLException, PrmRowSetException, PhoenixException
    {
        // Without spread parameters the method returns and writes nothing.
        SpreadParam sp = getSpreadParam();
        if (sp == null)
        {
            return;
        }

        String[] spreadFields = sp.m_fields;
        boolean bCumulative = sp.m_cumulative;

        // cache spread fields
        ResourceRoleSpreadDAO rrSpreadDAO = new ResourceRoleSpreadDAO(
                ldbEngine.getPTransaction(), spreadFields);
        // The physical names and types of the spread fields are used below to decode spread values
        // stored as text.
        ResourceRoleSpreadDAO.SpreadFieldsInfo sfInfo = rrSpreadDAO.getSpreadFieldsInfo();
        boolean hasLimitField = rrSpreadDAO.hasLimitField();

        ResourceRoleSpreadDAO.ResourceLimitCalculator rsrcLimitCalculator = null;

        // set spread dates only for financial period
        if (sp.m_bucketType == SpreadBucketType.SBT_FINANCIAL_PERIOD)
        {
            // Other bucket types don't pass bucket dates to the DAO.
            rrSpreadDAO.setSpreadDates(getSpreadBucketDates(sp.m_bucketType));
        }

        String spreadColName = ResourceDef.FLD_ProjectResourceSpread;
        int colResourceSpread = findColumnId(spreadColName, m);
        int colResourceId = findColumnId(ResourceDef.FLD_ResourceId, m);

        // unique ids of resources (in prs)
        Set<String> rsrcIds = collectIds(prs, colResourceId);

        // load resource spread
        Set<String> projIdSet = null;
        // projIdSet stays null when no project ids are given, and null is what the DAO receives.
        if (sp.m_projectIds != null)
        {
            projIdSet = new HashSet<String>(Arrays.asList(sp.m_projectIds));
        }
        // Maps each resource id to a map from project id to a spread value, either a Spread or a
        // stored form that still needs decoding.
        Map<String, Map<String, Object>> resourceToAssignmentSummaryMap = rrSpreadDAO
                .loadResourceSpreadByResource(rsrcIds, projIdSet);

        // calculate resource limit
        if (hasLimitField && resourceToAssignmentSummaryMap.size() > 0)
        {
            rsrcLimitCalculator = rrSpreadDAO.new ResourceLimitCalculator(
                    resourceToAssignmentSummaryMap.keySet());
        }

        // update resource-role assignments spread
        prs.beforeFirst();
        while (prs.next())
        {
            String rsrcId = prs.getString(colResourceId);
            Map<String, Object> projResRolSummarySet = resourceToAssignmentSummaryMap
                    .get(rsrcId);
            // Resources with no project summaries are skipped and keep their existing column
            // value.
            if (projResRolSummarySet == null
                    || projResRolSummarySet.size() == 0)
                continue;

            // convert spread
            ProjectResourceSpread[] resourceSpread = new ProjectResourceSpread[projResRolSummarySet
                    .size()];
            String projId;
            Object spreadValue;
            Spread spread;
            int i = 0;

            // convert Object or Spread spread values
            for (Map.Entry<String, Object> entry : projResRolSummarySet
                    .entrySet())
            {
                projId = entry.getKey();
                spreadValue = entry.getValue();
                if (spreadValue == null)
                {
                    continue;
                }
                spread = null;
                if (spreadValue instanceof Spread)
                {
                    spread = (Spread) spreadValue;
                }
                else
                {
                    // Decodes the text form using the spread field names and types along with the
                    // cumulative flag from the parameters.
                    spread = getSpreadFromBlobCumulative(
                            spreadValue.toString(),
                            sfInfo.spreadFieldPhysicalNames, spreadFields,
                            sfInfo.spreadFieldTypes, bCumulative);
                }
                if (spread != null)
                {
                    if (hasLimitField)
                    {
                        // The resource limit is updated with each project's spread before it is
                        // wrapped.
                        rsrcLimitCalculator.updateSpreadLimit(rsrcId, spread);
                    }
                    // update resource spread
                    resourceSpread[i] = new ProjectResourceSpread(spread);
                    // Each element records both its project and its resource, so a single row's
                    // array covers all of the resource's projects.
                    resourceSpread[i]
                            .setProjectObjectId(ObjectId.fromString(projId));
                    resourceSpread[i].setResourceObjectId(ObjectId
                            .fromString(rsrcId));
                }
                i++;
            }

            // The whole array is stored as one object in the spread column of the current row.
            prs.updateObject(colResourceSpread, resourceSpread);
        }
    }

}
