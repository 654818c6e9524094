/*
 * Calculates derived fields for resource portfolio rows on top of the portfolio engine it extends,
 * using the resource portfolio field definitions. dispatch hands each field name, with this
 * engine, to a separate field-calc class. Each public calc_ method fills one field for every row
 * of the row set. calc_ResourceList builds a SQL filter from the current user's resource root
 * nodes before calling the inherited comma-list loader. calc_ResourceProjectList runs one prepared
 * query per portfolio row and another per resource in it.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.schema.def.ResourcePortfolioDef;
import com.pelsavia.bo.schema.fieldcalc.ResourcePortfolioFieldCalc;
import com.pelsavia.bo.security.SecurityHelper2;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Map;

public class ResourcePortfolioCE extends PortfolioCE
{
    static
    {
        // Runs once when the class is loaded, so the field definitions are registered before any
        // engine instance exists.
        CalculateEngineImpl.initFieldDefs(ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF);
    }



    public ResourcePortfolioCE(LDBEngine engine)
    {
        // The inherited ldbEngine set here supplies the transaction, user id and prepared
        // statements used by the calc_ methods.
        super(engine, ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF);
    }


    @Override
    public void dispatch(String fieldName, PrmRowSet prs,
                         Map<String, Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        // The mapping from field names to work lives in the field-calc class, not here.
        ResourcePortfolioFieldCalc.applyCalc(this, fieldName, prs, fieldColMap);
    }


    /**
     * Loads the ResourceList field with the resource ids of the portfolio.
     * Only resources that the user has permission to see.
     */
    public void calc_ResourceList(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, PrmRowSetException, PhoenixException
    {
        // Stays null when the user's root nodes include ALL_RESOURCE_NODES, so the loader gets no
        // extra restriction.
        String sFilter = null;
        String sUserId = ldbEngine.getPTransaction().getUserId().toString();
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(
                ldbEngine.getPTransaction().getDBID());
        // Root nodes come from the privileges cache of the current database, looked up by request
        // and user id.
        Collection<String> resourceRootNodes = upc.getRootResourceNodes(
                ldbEngine.getPTransaction().getRequest(), sUserId);
        // Null and empty are treated the same way, so every ResourceList comes out empty for such
        // a user.
        if (resourceRootNodes == null || resourceRootNodes.isEmpty())
        {
            // no access to resources, must hide resources.
            sFilter = "1=2";         // never true
                
        }
        else if (!resourceRootNodes.contains("ALL_RESOURCE_NODES"))
        {
            // The user doesn't have resource visibility to all resources
            // Build the filter restrict to what they can see.
            boolean bInClause = true;
            // Reached only when the user has some root nodes but not the ALL_RESOURCE_NODES
            // marker; the in-clause is wrapped in parentheses and spaces so it stays one condition
            // wherever it is placed.
            sFilter = " (" + 
                SecurityHelper2.buildResourceInClause(
                sUserId, bInClause) + ") ";
        }

        // Passes the rsrfolio table, the target field, the key and value columns and the filter,
        // null or not, to the inherited loader, which writes ResourceList for each row.
        loadCommaListFields(
            prs, fieldColMap, "rsrfolio", "ResourceList", "rfolio_id",
            "rsrc_id", sFilter);
    
    }


    /**
     * Loads, for each portfolio row, a comma separated list with the number of
     * open-project summary rows of each resource in the portfolio, ordered by resource name.
     */
    public void calc_ResourceProjectList(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, PrmRowSetException, PhoenixException
    {
        // The portfolio id of each row is bound to the single placeholder inside the subquery.
        int idCol = findColumnId("PortfolioId", fieldColMap);
        StringBuilder projNumList = new StringBuilder();

        String sql = "SELECT rsrc_id FROM rsrfolio " + 
                " WHERE rfolio_id = ? ";

        // Resources come back sorted by name, and that order sets the order of the counts in the
        // output.
        PreparedStatement rsrcPS = ldbEngine.prepareStatement("select rsrc_id, rsrc_name from " +
                "rsrc where rsrc_id in (" + sql + " ) order by rsrc_name asc ");
        // Counts the trsrcsum rows of one resource whose project has a WS_Open row in projwbs; it
        // runs once per resource, so a portfolio with N resources costs N+1 queries.
        PreparedStatement cpPS = ldbEngine.prepareStatement("SELECT count(*) FROM trsrcsum " + 
                "WHERE rsrc_id = ? AND proj_id IN " +
                "(SELECT DISTINCT proj_id FROM projwbs WHERE status_code = 'WS_Open')");
        
        // Both statements are closed in finally whether the loop ends normally or throws.
        try
        {
            String comma;
            prs.beforeFirst();
            while (prs.next())
            {
                // Example: resources B with 3 open rows and A with none give "0,3", because A
                // sorts first.
                rsrcPS.setString(1, prs.getString(idCol));
                ResultSet rsrcRS = ldbEngine.executeQuery(rsrcPS);
                // Reset for each portfolio so its list never starts with a separator.
                comma = "";
                while (rsrcRS.next())
                {
                    cpPS.setString(1, rsrcRS.getString(1));
                    ResultSet cpRS = ldbEngine.executeQuery(cpPS);
                    // Kept as "0" if the count query returns no row.
                    String projectCount = "0";
                    if (cpRS.next())
                    {
                        projectCount = cpRS.getString(1);
                    }
                    cpRS.close();
                    projNumList.append(comma);
                    projNumList.append(projectCount);
                    comma = ",";
                }
                rsrcRS.close();
                // A portfolio with no resources gets an empty string, not null.
                prs.updateObject("ResourceProjectList", projNumList.toString());
                // reuse buffer
                projNumList.setLength(0);
            }
        }
        finally
        {
            if (rsrcPS != null)
                rsrcPS.close();
            if (cpPS != null)
                cpPS.close();
        }
    }           
}
