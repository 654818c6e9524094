package com.pelsavia.bo.base;

import com.pelsavia.bo.common.DbInfo;
import com.pelsavia.bo.datacaches.QueryLibCache;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.sqlparse.HintApplier;
import com.pelsavia.common.sqlparse.HintLookup;
import com.pelsavia.common.sqlparse.QueryParser;
import com.pelsavia.common.sqlparse.SqlUtil;
import com.pelsavia.common.util.DelimitedTokenizer;
import com.pelsavia.infr.db.CBODataSource;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.log.QueryDetails;

import java.util.List;

import javax.sql.DataSource;

/**
 * This class controls the flow of fetching query hints from the query library.
 * Query parsing is done and then hints are applied to the query. 
 * Returns a List of Hints for a looked up query.
 */
public class CboQueryMgr implements HintLookup
{
    /**
     * Holds the tokens from the most recent getHintList call; null when that lookup found no
     * entry, so callers must check for null before use.
     */
    private List<String> hintList;
    private QueryLibCache queryLibCache;
    /**
     * A single bean is reused for every query; optimizeSql resets it first, so it only ever
     * describes the latest query, and concurrent callers share it.
     */
    private final QueryDetails queryLogEntryBean = new QueryDetails();
    private final String dbId;
    private boolean logMatchingSql;
    private final int dbType;
    
    public CboQueryMgr(String dbId, int dbType) {
        this.dbId = dbId;
        this.dbType = dbType;
        hintList = null;
        // Logging of matching SQL is read once here; only a CBODataSource can switch it on, and
        // any other data source leaves it off for this manager's lifetime.
        DataSource ds = SystemFacadeFactory.getSystemFacade().getDataSource(dbId);
        if (ds instanceof CBODataSource)
            logMatchingSql = ((CBODataSource)ds).isLogMatchingSQL();
        else
            logMatchingSql = false;
    }
    
    /**
     * Returns the hinted SQL when the library supplied hints, otherwise the input unchanged.
     * Callers must pass non-null SQL, since it is parsed straight away.
     */
    public String optimizeSql(String sql) {
        queryLogEntryBean.resetDefaults();
        queryLogEntryBean.setOriginalSql(sql);
        QueryParser queryParser = new QueryParser(sql);
        HintApplier hintApplier = new HintApplier(queryParser, this, dbType);
        // Applying hints calls back into getHintList and likelycontainsHintedQuery on this object,
        // which fill the hint fields of the log bean before the logging below reads them.
        hintApplier.apply();
        
        if (hintApplier.isHinted())
            sql = hintApplier.getSqlText();
        
        if (isLogMatchingSql()) {
            // Parsing is repeated here only for logging, so bind and token extraction costs
            // nothing when logging is off.
            queryParser.parse();            
            queryLogEntryBean.setBinds(SqlUtil.extractValues(queryParser.getBindParams(), ","));
            queryLogEntryBean.setBindCount(String.valueOf(queryParser.getBindParams().size()));
            queryLogEntryBean.setMatchSql(SqlUtil.joinTokens(queryParser.getTokens()).toUpperCase());

            // extract select clause columns text
            String selectColumnsText = SqlUtil.extractValues(queryParser.getSelectColumns(), ";");
            queryLogEntryBean.setSelectClause(selectColumnsText);

            // extract query table
            queryLogEntryBean.setQuickLookupKey(SqlUtil.extractFromTable(sql)); 
 
            // extract columns from in-clause
            String inClauseText = SqlUtil.extractValues(queryParser.getInClauseParams(), ";");
            queryLogEntryBean.setInClause(inClauseText);        

            // indicate if query is modified
            if(hintApplier.isHinted())
                queryLogEntryBean.setModified("Modified from QUERYLIB");

            LogMgrRegistry.getLogger2(CboQueryMgr.class).info("CBOQUERY " + queryLogEntryBean.toString());
        }

        // Records the SQL actually returned, even when logging is off, so getQueryLogEntryBean
        // always shows the final text.
        queryLogEntryBean.setCboQuery(sql);

        return sql;

    }

    /*
     * Search the query library cache for this query
     * Look up the non-core entry first, then the core one
     * Generate the Hint Lists
     */
    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getHintList(String lookupQuery) {
        // Library keys are the core flag followed by the normalised query, e.g. "N" +
        // "SELECT*FROMTASK" for a non-core entry.
        String CORE_FLAG_YES = "Y";
        String CORE_FLAG_NO = "N";
        List<String> hints = null;
        // Upper-casing and removing whitespace makes the key independent of the caller's case and
        // layout; a null lookupQuery throws here.
        lookupQuery = StrUtil.removeWhitespace(lookupQuery.toUpperCase());
        
        // A non-core entry takes precedence, and the core entry is only tried when no non-core one
        // exists.
        String oHints = getQueryLibCache().getQueryHints(CORE_FLAG_NO + lookupQuery);
        
        if(oHints == null)
        {
            oHints = getQueryLibCache().getQueryHints(CORE_FLAG_YES + lookupQuery);
        }
        if(oHints != null)
        {
            String[] hintKeyWords = new String[] {";"};
            DelimitedTokenizer tokenizer = new DelimitedTokenizer(oHints, hintKeyWords);
            hints = tokenizer.getTokens();

            // Only Oracle and SQL Server record their raw hints in the log bean; any other type still
            // returns the parsed list.
            if(dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
            {
                queryLogEntryBean.setOracleHints(oHints); //set oracle hints
            }
            else if (dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER)
            {
                queryLogEntryBean.setSqlServerHints(oHints); //set mssql hints
            }
        
            // The marker "EMPTY" in any case means the query matched but gets no hints, so an
            // empty list is returned rather than null.
            if(oHints.equalsIgnoreCase("EMPTY"))
            {
                hints.clear();
            }
        }
        hintList = hints;
        return hints;
    }    
    
    @Override
    public boolean likelycontainsHintedQuery(String strQuery){
    	return(getQueryLibCache().containsQuery(strQuery));
    }
    
    public List<String> getHintList() {
        return hintList;
    }

    /**
     *  
     * get QueryLib Cache, creating and resetting it on first use.
     * 
     */
    public QueryLibCache getQueryLibCache() {
        // Built lazily and reset only on first use; a later reset has to be done explicitly
        // through the returned cache.
        if(queryLibCache == null)
        {
            queryLibCache = new QueryLibCache(dbId);
            queryLibCache.reset();
        }
        return queryLibCache;
    }
    
    /**
     * Gets the CboQueryMgr corresponding with the given dbID, creating and
     * registering it only if not registered already, per dbID.
     * 
     * @param dbID - Phoenix database ID
     * @param dbType - database type
     * @return CboQueryMgr that aids with Query Hint flow
     */
    public static CboQueryMgr getCboQueryMgr(final String dbID, final int dbType)
    {
        DbInfo info = DbInfo.getDbInfo(dbID);

        // Locking on the per-database DbInfo ensures that concurrent first calls register a single
        // manager for each database id.
        synchronized(info)
        {
            CboQueryMgr theCache = (CboQueryMgr)info.getAttribute("CBO_QUERY_MGR");

            if(theCache == null)
            {
                // The dbType from the first caller is kept; later calls with a different type get
                // the manager that already exists.
                theCache = new CboQueryMgr(dbID, dbType);
                info.setAttribute("CBO_QUERY_MGR", theCache);
            }
            return(theCache);
        }
    }

    
    /**
     * Is LogMatchingSql
     * Note: Will only work for CBO data sources
     * @return true if logging matching SQL is turned on
     */
    private boolean isLogMatchingSql() 
    {
        return this.logMatchingSql;
    }

    /**
     * 
     * @return queryLogEntryBean 
     */
    public QueryDetails getQueryLogEntryBean() {
        return queryLogEntryBean;
    }
}
