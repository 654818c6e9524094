/*
 * Declares an engine that works with rows as PrmRowSet results: grouped totals and grouped objects
 * from a GroupingConfig, rollups, and plain or security-checked object queries over a named table.
 * It also exposes the business-object metadata behind those queries: table name, BO name,
 * definition and field lookup. Most methods throw PhoenixException, and many also throw
 * SQLException and IOException, so callers must handle all three.
 */
package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.query.QueryBuilder;
import com.pelsavia.bo.common.GroupInfo;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public interface CalculateEngine
{    
    void dispatch(String tableName, PrmRowSet rs, Map<String, Integer> colMap)  throws IOException, PhoenixException, java.sql.SQLException;

    
    // Summary
    public PrmRowSet[] getGroupedRowTotals(GroupingConfig groupingConfig, GroupInfo[] grpInfoArr) throws PhoenixException, SQLException, IOException;
    public PrmRowSet getGroupedObjects(GroupingConfig groupingConfig) throws PhoenixException;

    
    public PrmRowSet getRollup(String sFields, String sTableName, String sJoinTerm, Object oPKey, String sWhereClause, boolean bDistinct, boolean bBaseLine) 
            throws PhoenixException, java.sql.SQLException, IOException;

    public PrmRowSet getObjectsWithSecurity(String sFields, String sTableName, String sIdFields, boolean []bBaseLine) 
            throws PhoenixException, java.sql.SQLException, IOException;

    /**
     * The getObjects overloads differ only in how the query is narrowed: by the id field alone, by
     * a QueryBuilder, or by bind parameters together with spread and paging parameters.
     */
    public PrmRowSet getObjects(String sFields, final String sTableName, String sIdField) 
            throws PhoenixException, java.sql.SQLException, IOException;

    public PrmRowSet getObjects(String sFields, final String sTableName, String sIdField, QueryBuilder qBuilder) 
            throws PhoenixException, java.sql.SQLException, IOException;
    
    public PrmRowSet getObjects(String sFields, String sTableName, String sIdFields, PrmBindParam[] paramArr, SpreadParam spParam, PagingParam pagingParam)
            throws PhoenixException, java.sql.SQLException, IOException;

    
    //BO Metadata
    public String getTableName();    
    public String getBOName();
    public BusinessObjectDef getBODef();
    public FieldDef findField(String sErrListFields);
}
