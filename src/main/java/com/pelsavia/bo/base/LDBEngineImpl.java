package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.update.BindParamsClause;
import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.bo.base.update.KeyedClobClause;
import com.pelsavia.bo.base.update.RowSetClause;
import com.pelsavia.bo.base.update.SqlListClause;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.QueryTimeoutException;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.events.BOEventBuilder;
import com.pelsavia.bo.schema.def.JobServiceDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.support.IdAccumulator;
import com.pelsavia.bre.SubSystemFacade;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.indicators.IndicatorExpressionParser;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.sql.PrmStoredProcParam;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.JobType;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.events.BusinessEvent;
import com.pelsavia.infr.events.EventOpcode;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * DBEngine that generates the SQL statements for executing the updates and selects,
 * with Oracle specific handling where needed.
 * @see DBEngine
 */
public class LDBEngineImpl extends AbstractDBEngine implements LDBEngine
{
    static final String[] initiationTypes = 
    {
        "INITIATION"
    };


    protected final EngineUtils engineUtils = new EngineUtils(this);
    
    //
    // Set when the engine is created through createEngine().
    //
    protected boolean calledByCreateEngine = false;


    /*
     * constructor
     */
    public LDBEngineImpl(PTransaction ptransaction)
    {
        super(ptransaction);
    }


    /**
     * @see com.pelsavia.bo.base.LDBEngine#setCalledByCreateEngine( boolean )
     */
    @Override
    public void setCalledByCreateEngine(boolean bFlag)
    {
        calledByCreateEngine = bFlag;
    }


    /**
     * @see com.pelsavia.bo.base.LDBEngine#getCalledByCreateEngine()
     */
    @Override
    public boolean getCalledByCreateEngine()
    {
        return calledByCreateEngine;
    }


    /*
     * Generates the where clause for a physical sql statement from the given
     * businessObjectDef and given logical ObjectId.  The physical where 
     * clause will be only contain physical primary keys of the given businessObjectDef. 
     * But the physical primary key fields are obtained via the logical ObjectId which 
     * is translated from the given logical key fields of the targBODef. 
     *
     * @param  srcBODef             The businessObjectDef which will to generate the physical where clause.
     *                              The srcBODef may be derived from the targetBODef(see below)
     * @param  objId                ObjectId of the given targBODef, not srcBODef.
     * @param  targBODef            Target businessObjectDef of which the key fields (also logical fields)
     *                              are contained in the given ObjectId.
     *                              if it is null or the same as srcBODef, then no translation
     * @param  iaBindValues         Receives the primary key values of objId as integers.
     * @return the physical where clause.
     * @exception PhoenixException
     */
    public String generateWhereClause(BusinessObjectDef srcBODef, ObjectId objId, BusinessObjectDef targBODef, int[] iaBindValues) throws PhoenixException
    {
        String filterClause = "WHERE ";

        //  1. converts the srcBODef's primary keys from the targBODef's primary key.
        //  2. returns the proper where clause which contains the proper srcBODef's physical primary keys.
        //  3. if it is null or the same as srcBODef, then no translation.

        filterClause += srcBODef.objectIdToString(targBODef, null);

        // objId is not passed to objectIdToString. Its key values reach the caller only through
        // iaBindValues, in key order.
        List<?> tmpIds = objId.getPrimaryKeyObjects();

        //Convert to integer and put into bind values
        for ( int i = 0; i < tmpIds.size(); i++)
        {
            // Every key part must be an Integer, or the cast throws ClassCastException.
            // iaBindValues must have room for every key part.
            iaBindValues[i] = (Integer)tmpIds.get(i);
        }

        return filterClause;
    }



    /*
     * Builds the where clause for the given object id.  Follows pattern of all other generateWhereClause methods.
     * 
     * @param  boDef  The businessObjectDef which will be used to create the physical where clause.
     * @param  ObjectId  The primary keys of the business object that we are mapping
     */
    public String generateRealWhereClause(BusinessObjectDef boDef, ObjectId objId) throws PhoenixException
    {
       // Unlike generateWhereClause, the key values come from objId itself and no "WHERE " prefix
       // is added.
       return boDef.objectIdToString(boDef, objId);
    }

    /*
     * Obtains a list of bo column names.
     */
    public List<String> getDBColumns(BusinessObjectDef boDef, PrmRowSet prs) throws PhoenixException
    {
        //loop through all columns in row set
        List<String> list = new ArrayList<String>();

        try
        {
            PrmRowSetMetaData prsMD = (PrmRowSetMetaData) prs.getMetaData();

            // Row set columns are numbered from 1, as in JDBC.
            for (int i = 1; i <= prsMD.getColumnCount(); i++)
            {
                String logicalName = prsMD.getColumnName(i);

                //map rowset column name to BO column name
                String dbName = boDef.getPhysicalFieldName(logicalName);

                // Columns with no physical mapping are dropped, so the list can be shorter than
                // the row set.
                if (dbName != null)
                    list.add(dbName);
            }

            return list;
        }
        catch ( PrmRowSetException e )
        {
            throw new PhoenixException("DBEngine.executeUpdate:  " + e.getMessage(), e);
        }
    }


    /*
     * Generates the update clause for a physical sql statement
     *
     * @param  boDef  The businessObjectDef which will be used to create the physical update clause.
     * @param  prs    The prmrowset that was used to build the table class
     * @returns        The physical update clause.
     * @exception      PhoenixException
     */
    public String generateUpdateClause(BusinessObjectDef boDef, PrmRowSet prs) throws PhoenixException
    {
        // Produces "a = ?, b = ?" in getDBColumns order, so bind values must be supplied in that
        // order. With no mapped columns the result is empty.
        StringBuilder setFields = new StringBuilder();
        boolean bFirst = true;

        //get list of physical column names from prmrowset, which only contains physical field names
        List<String> colList = getDBColumns(boDef, prs);

        //create sql for all columns
        Iterator<String> iter = colList.iterator();

        while (iter.hasNext() == true)
        {
            //separate field names
            if (bFirst == false)
                setFields.append (", ");

            //add field names
            String dbColName = iter.next();

            setFields.append (dbColName);
            setFields.append (" = ?");

            bFirst = false;
        }

        return setFields.toString ();
    }


    /*
     * Generates the insert values clause for a physical SQL statement.
     *
     * @param  boDef  The businessObjectDef which will be used to create the physical insert clause.
     * @param  prs    The prmrowset that was used to build the table class
     * @returns       The physical insert clause.
     * @exception     PhoenixException
     */
    public String generateInsertClause(BusinessObjectDef boDef, PrmRowSet prs) throws PhoenixException
    {
        // Example: columns a and b give "( a, b ) VALUES ( ?, ? )". With no mapped columns the
        // result is "(  ) VALUES (  )".
        StringBuilder  columns = new StringBuilder  ("( ");
        StringBuilder  values  = new StringBuilder  ( "( ");
        boolean            bFirst  = true;

        //get list of physical column names from prmrowset, which only contains physical field names
        List<String> colList = getDBColumns(boDef, prs);

        //create sql for all columns
        Iterator<String> iter = colList.iterator();

        while ( iter.hasNext() == true )
        {
            //separate field names
            if (bFirst == false)
            {
                columns.append (", ");
                values.append  (", ");
            }

            //add field names
            String dbColName = iter.next ();

            columns.append (dbColName);
            values.append  ('?');

            bFirst = false;
        }

        columns.append (" )");
        values.append  (" )");

        return columns.toString() + " VALUES " + values.toString();
    }


    /**
     * @see com.pelsavia.bo.base.LDBEngine#selectObjects(java.lang.String, PrmRowSet, int, int, boolean)
     */
    public PrmRowSet selectObjects(String sQuery, PrmRowSet prs, int iStart, int iFetchSize, boolean bFetchForward) throws PhoenixException, IOException
    {
        return selectObjects (sQuery, null, prs, iStart, iFetchSize, bFetchForward);
    }


    /**
     * @see com.pelsavia.bo.base.LDBEngine#selectObjects(java.lang.String, com.pelsavia.common.sql.PrmBindParam[], PrmRowSet, int, int, boolean)
     */
    @Override
    public PrmRowSet selectObjects(String sQuery, PrmBindParam[] pbp, PrmRowSet prs, int iStart, int iFetchSize, boolean bFetchForward) throws PhoenixException, IOException
    {
        //get boolean if connection is leased within this method
        boolean bLeaseConnection = leaseConnection(true);

        // The connection is released only if this call leased it. A connection the transaction
        // already holds stays open for later work.
        try
        {
            return executeSelect (sQuery, pbp, prs, iStart, iFetchSize, bFetchForward);
        }
        finally
        {
            //release connection only if leased within this method
            if (bLeaseConnection == true)
                releaseConnection();
        }
    }


    /**
     * @see com.pelsavia.bo.base.LDBEngine#selectObjects(java.lang.String)
     */
    public PrmRowSet selectObjects(String sQuery) throws PhoenixException, IOException
    {
        // Called with no bind parameters and no row set, from row 1, with fetch size 0 and
        // bFetchForward true.
        return selectObjects (sQuery, null, null, 1, 0, true);
    }


    /*
     * Get table name list for update clause of physical sql statement, which only contains physical fields.
     *
     * @param  boDef                  The businessObjectDef which will be used to create the physical update clause.
     * @param  prsMD                  Meta data of prs that was used to build the table class
     * @param  orderByJoinTableFirst  Order by join's source table first
     * @returns                       The list of table names.
     * @exception                     PrmRowSetException, PhoenixException
     */
    private List<String> getTableNames(BusinessObjectDef boDef, PrmRowSetMetaData prsMD, boolean orderByJoinTableFirst) throws PrmRowSetException, PhoenixException
    {
        // Each table appears once, in the order its first mapped column is met, except for the
        // tables moved to the front below.
        List<String> tableNames = new ArrayList<String>();

        for ( int i = 1; i <= prsMD.getColumnCount(); i++ )
        {
            String physicalFieldName = boDef.getPhysicalFieldName(prsMD.getColumnName(i));

            if ( physicalFieldName == null )
                continue;

            //separate physical field name
            int periodIndex = physicalFieldName.indexOf('.');

            // Physical names must have the form "table.column". A name without a period aborts the
            // whole insert or update.
            if ( periodIndex == -1 )
            {
                throw new PhoenixException( "Invalid physical field name in update rowset [" + physicalFieldName + "]" );
            }

            String tableName = physicalFieldName.substring(0, periodIndex);

            // skip expressions and aliased names
            if (tableName.indexOf('(') >= 0 || tableName.indexOf(' ') >= 0)
                continue;
            
            // skip table already in table name list
            if ( tableNames.contains( tableName ) )
                continue;
            
            String joinClause = boDef.findJoin(tableName);

            // Inserts move tables whose join text has neither '*' nor '+' to the front, while
            // updates move only the base table. Each is added at index 0, so when several tables
            // qualify, the one met last ends up first.
            if ( (orderByJoinTableFirst && joinClause != null && joinClause.indexOf('*') == -1 && joinClause.indexOf('+') == -1) || // order by join's source table first
                 (!orderByJoinTableFirst && tableName.equals( boDef.getTableName() )) )            // make sure base table is always first
            {
                tableNames.add( 0, tableName );
            }
            else
                tableNames.add( tableName );
        }

        return tableNames;
    }
    

    /*
     * Executes a queued row set insert or update and publishes the matching BO event.
     */
    private void executeUpdateRows(RowSetClause updateSQLInfo) throws PhoenixException, IOException
    {
        // Binds one row of the row set to the queued SQL, runs it, then publishes the create or
        // update event. Errors are tagged with the clause's source index so the failing input can
        // be identified.
        BusinessObjectDef boDef = updateSQLInfo.getBusinessObjectDef();
        PrmRowSet prs = updateSQLInfo.getRowSet();
        PreparedStatement pstmt = null;

        try
        {
            PrmRowSetMetaData prsMD = (PrmRowSetMetaData)prs.getMetaData();

            prs.absolute(updateSQLInfo.getRowIndex());    //Always update only 1 row
            pstmt = prepareStatement(updateSQLInfo.getSql());
            
            // A null statement skips the row entirely, and no event is published.
            if (pstmt == null)
            {
                return;
            }

            int[] bindFieldIndexes = updateSQLInfo.getFieldIndexes();

            for (int j = 0; j < bindFieldIndexes.length; j++)
            {
                int prsFieldIndex = bindFieldIndexes[j];

                // The index list ends at the first value of 0 or less. insertObjects and
                // updateObjects write -1 after the last used slot, and unused slots default to 0.
                if (prsFieldIndex <= 0)
                {
                    break;
                }
                
                boolean isPercent = false;
                
                String colName = prsMD.getColumnName(prsFieldIndex);
                int colLogType = boDef.getFieldType(colName);
                
                if (colLogType == FieldType.PERCENT)
                {
                    isPercent = true;
                }

                // Bind positions start at 1 and follow the array order, which matches the order of
                // the '?' markers built when the clause was queued. PERCENT fields are flagged for
                // setBindParam.
                setBindParam (pstmt, j + 1, prs.getObject(prsFieldIndex), prsMD.getColumnType(prsFieldIndex), isPercent);
            }

            //update
            executeUpdate(pstmt);
            
            // The cursor goes back to the first row. The event code addresses the updated row by
            // its index, not by the cursor.
            prs.first();
            
            // Event failures are logged inside publishBOEvent and never undo or fail the update.
            publishBOEvent(updateSQLInfo, boDef, prs);
        }
        catch ( SQLException e )
        {
            PhoenixException pe = new PhoenixException ("DBEngine.executeUpdate:  " + e.getMessage(), e);

            // The same source tagging is applied to SQL errors and to PhoenixExceptions below.
            pe.setSource(updateSQLInfo.getSourceIndex());

            throw pe;
        }
        catch ( PhoenixException pe )
        {
            pe.setSource( updateSQLInfo.getSourceIndex() );

            throw pe;            
        }
        finally
        {
            DbCloser.closeStatement(pstmt);
        }
    }

    /**
     * Determines whether an event has already been published for the current row of the outer row set.
     * Only applies to PROJWBS_DEF.
     */
    private boolean isEventProcessed(final RowSetClause updateSql, final BusinessObjectDef boDef, final PrmRowSet outerRowSet) throws PrmRowSetException
    {
        // The flag is an extra "EventProcessed" column on the outer row set. A row set without
        // that column has had no event published.
        if (boDef == ProjwbsDef.PROJWBS_DEF)
        {
            if (!outerRowSet.doesColumnExist("EventProcessed"))
                return false;

            // This moves the cursor of the outer row set, so its position afterwards is this row.
            outerRowSet.absolute(updateSql.getRowIndex());

            return outerRowSet.getBoolean("EventProcessed");
        }
               
        return false;
    }
    
    /**
     * Marks the current row of the outer row set as having its event published.
     * Only applies to PROJWBS_DEF.
     */
    private void markEventProcessed(final RowSetClause updateSql, final BusinessObjectDef boDef, final PrmRowSet outerRowSet) throws PrmRowSetException 
    {
        if (boDef == ProjwbsDef.PROJWBS_DEF)
        {
            // The column is added the first time a row is marked. Later clauses over the same row
            // set then see the flag and skip the event.
            if (!outerRowSet.doesColumnExist("EventProcessed"))
                outerRowSet.appendField("EventProcessed", Types.BIT);

            outerRowSet.absolute(updateSql.getRowIndex());
            outerRowSet.updateBoolean("EventProcessed", true);
        }
    }

    /**
     * @return true if events have been disabled by the request options.
     */
    protected boolean areEventsDisabled()
    {
        // Events stay enabled unless the option is present and is a Boolean true. A value of any
        // other type counts as enabled.
        PRequestOptions reqOptions = getPTransaction().getRequest().getRequestOptions();
        
        if (reqOptions != null)
        {
            Object obj = reqOptions.getOption(PRequestOptionItem.EVENTS_DISABLED);
            
            if (obj instanceof Boolean)
            {
                return (Boolean)obj;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Publishes a BO event after an update or create transaction.
     * @param updateSQLInfo the executed row set clause
     * @param rowSet row for the updated object
     */
    private void publishBOEvent(RowSetClause updateSQLInfo, BusinessObjectDef boDef, PrmRowSet rowSet)
    {
        // Publishing is best effort. Any exception is logged and swallowed, so a failed event
        // never fails the database update.
        try
        {
            if (areEventsDisabled())
                return;
            
            final SubSystemFacade psf = SubSystemFacadeFactory.getSubSystemFacade(getDBID());

            // Job service creates are queued per job type through queueEventForJob and bypass the
            // getSupportsEvents check. Job service updates take the generic path below.
            if (JobServiceDef.JOBSERVICE_DEF == boDef && updateSQLInfo.isCreate()) // job service is handled differently
            {
                if (psf.isEventingEnabled(JobType.getJobType(rowSet.getString(JobServiceDef.FLD_JobType))))
                {
                    psf.queueEventForJob(rowSet, updateSQLInfo.getRowIndex());                                    
                }
            }
            else if (!boDef.getSupportsEvents())
            {
                return;
            }
            else
            {
                EventOpcode opcode = updateSQLInfo.isCreate() ? 
                        EventOpcode.CREATED :
                        EventOpcode.UPDATED;
                
                BOEventBuilder builder = new BOEventBuilder();
                
                builder.setShowCosts(psf.getShowCosts());

                // The name is resolved from both the new and the old values, and eventing is then
                // checked for that name and opcode.
                String boName = builder.getBOName(boDef,  rowSet, updateSQLInfo.getRowIndex(), updateSQLInfo.getOldValuesRowSet(), updateSQLInfo.getOldValuesRowIndex());
                                        
                if (!psf.isEventingEnabled(boName, opcode))
                    return;
                
                // skip the event if it was already published for this row
                if (!isEventProcessed(updateSQLInfo, boDef, rowSet))
                {
                    BusinessEvent event = builder.createEvent(boDef, boName, rowSet, updateSQLInfo.getRowIndex(), updateSQLInfo.getOldValuesRowSet() , updateSQLInfo.getOldValuesRowIndex(), (updateSQLInfo.isCreate()? EventOpcode.CREATED : EventOpcode.UPDATED));

                    // A null event is not published, but the row is still marked below so it is
                    // not tried again.
                    if (event != null)
                        psf.publishEvent(event);

                    markEventProcessed(updateSQLInfo, boDef, rowSet);
                }
            }
        }
        catch (Exception ex)
        {
            LogMgrRegistry.getLogger2(LDBEngineImpl.class).error("Failure publishing event for type " + boDef.getBOName(), ex);
        }
    }

    /*
     * Writes a Java String into the given Blob using the engine's encoding.
     *
     * @param sBlob                 The Java String to convert.
     * @param blob                  The blob to write.
     * @exception java.sql.SQLException
     * @exception PhoenixException
     */
    private void writeStringToBlob(String sBlob, Blob blob) throws SQLException, PhoenixException
    {
        // A null blob is an error, while a null string leaves the blob unchanged.
        if (blob == null)
        {
            throw new PhoenixException("LDBEngine.stringToOracleBlob: blob object is null.");
        }

        if (sBlob == null)
        {
            return;
        }

        try
        {
            // Blob positions start at 1. The text is stored as bytes in the engine's encoding, so
            // readers must decode it with the same encoding.
            blob.setBytes(1, sBlob.getBytes(getEncoding()));
        }
        catch (UnsupportedEncodingException ex)
        {
            throw new PhoenixException("LDBEngine.stringToOracleBlob:  " + ex.getMessage(), ex);
        }
    }


    /*
     * Updates oracle clob field.
     *
     * @param updateClobSQLInfo    Oracle clob information to update.
     * @exception                  PhoenixException, java.io.IOException
     */
    private void executeUpdateClob(KeyedClobClause updateClobSQLInfo ) throws PhoenixException, IOException
    {
        // Runs a queued "select ... for update" on the row, writes each large text value into the
        // blob it returns, then calls executeUpdate on the same statement.
        BusinessObjectDef boDef = updateClobSQLInfo.getBusinessObjectDef();
        PrmRowSet prs = updateClobSQLInfo.getRowSet();
        boolean bSkipWhenTooSmall = updateClobSQLInfo.isSkipWhenTooSmall();

        try
        {
            PrmRowSetMetaData prsMD = (PrmRowSetMetaData)prs.getMetaData();

            prs.absolute(updateClobSQLInfo.getRowIndex()); //Always update only 1 row

            // In this mode the clob step is dropped when every value is 2000 characters or fewer.
            // For example, a single 2500-character value forces all clob fields of the row to be
            // written.
            if ( bSkipWhenTooSmall == true )
            {
                //Check if the fields fit without using Oracle clob.  If so then don't update clob and return.
                boolean bDoClob = false;
                int[] clobFieldIndexes = updateClobSQLInfo.getFieldIndexes();

                for (int k = 0; k < updateClobSQLInfo.getClobFieldCount(); k++)
                {
                    String sClob = prs.getString(clobFieldIndexes[k]);

                    if (sClob.length() > 2000)
                    {
                        bDoClob = true;
                        break;
                    }
                }

                if (bDoClob == false)
                {
                    return;
                }
            }

            ResultSet rs = null;
            PreparedStatement preparedStatement = null;

            try
            {
                preparedStatement = prepareStatement(updateClobSQLInfo.getSql());

                //set all key bind parameters
                int keyFieldCount = updateClobSQLInfo.getKeyFieldCount();
                int [] keyFieldIndexed = updateClobSQLInfo.getKeyFieldIndexes();

                // Key values bind in key-index order, which must match the key placeholders of the
                // where clause built with the select.
                for (int j = 0; j < keyFieldCount; j++)
                {
                    int prsFieldIndex = keyFieldIndexed[j];

                    boolean isPercent = false;
                    
                    String colName = prsMD.getColumnName(prsFieldIndex);
                    int colLogType = boDef.getFieldType(colName);
                    
                    if (colLogType == FieldType.PERCENT)
                    {
                        isPercent = true;
                    }

                    setBindParam (preparedStatement, j + 1, prs.getObject(prsFieldIndex), prsMD.getColumnType(prsFieldIndex), isPercent);
                }

                //execute inquery to get clob objects for update
                rs = preparedStatement.executeQuery();

                if ( rs.next() )
                {
                    //process blob objects

                    int[] clobFieldIndexes = updateClobSQLInfo.getFieldIndexes();

                        for (int k = 0; k < updateClobSQLInfo.getClobFieldCount (); k++)
                        {
                            //get string from rowset and blob from the result set
                            String sClob = prs.getString (clobFieldIndexes[k]);
                            // The select list holds only the clob columns, in clob field index
                            // order, so result column k + 1 pairs with clob field k.
                            Blob blob = rs.getBlob (k + 1);

                            //write clob to DB
                            writeStringToBlob ( sClob, blob );
                        }

                        //update row with blob
                        preparedStatement.executeUpdate ();
                }
                else
                {
                    throw new PhoenixException ( "No userdata row found when updating existing userdata row." );
                }
            }
            finally
            {
                DbCloser.closeResultSet( rs );
                DbCloser.closeStatement(preparedStatement);
            }

            // The cursor is reset to the first row, as executeUpdateRows also does.
            prs.first();
        }
        catch ( SQLException e )
        {
            throw new PhoenixException ("DBEngine.executeUpdateBOClob:  " + e.getMessage(), e);
        }
    }


    /*
     * Get back a String condition which will be used in a join.
     *
     * @param tableName               Join table's name.
     * @param oldWhereClause          String 'where clause' so far built.
     * @return                        Return a String condition which will be used in a join.
     * @exception                     PhoenixException
     */
    private String getJoinWhereClause(BusinessObjectDef boDef, String tableName, String oldWhereClause ) throws PhoenixException
    {
        // Turns the base table's key condition into a condition on a joined table. Example: join
        // "task.proj_id = project.proj_id", tableName "project" and base table task give " WHERE
        // project.proj_id in (SELECT task.proj_id from task WHERE <keys> ) ".
        String whereClause = oldWhereClause;

        String sTargKey = null;
        String sForeignKey = null;

        String joinClause = boDef.findJoin( tableName );

        if ( joinClause == null )
        {
            throw new PhoenixException("LDBEngine.getJoinWhereClause:  Could not find appropriate join clause");
        }

        // Spaces, '=' and '*' are delimiters, so only the first two column names of the join text
        // are read. A "*=" marker is dropped.
        StringTokenizer st = new StringTokenizer(joinClause, " =*");

        if ( st.hasMoreTokens() )
        {
            sTargKey = st.nextToken();
        }

        if ( st.hasMoreTokens() )
        {
            sForeignKey = st.nextToken();
        }

        // The side qualified with tableName becomes the target key, whichever side of '=' it was
        // written on. The prefix match ignores case.
        if ( sForeignKey != null && sForeignKey.toLowerCase().startsWith( tableName.toLowerCase() + "." ) )
        {
            String t = sTargKey;

            sTargKey = sForeignKey;

            sForeignKey = t;
        }

        // If two names cannot be read, the whole join text is placed inside an EXISTS subquery
        // instead.
        if ( sTargKey == null || sTargKey.length() == 0 || sForeignKey == null || sForeignKey.length() == 0 )
        {
            whereClause = " WHERE EXISTS ( SELECT 1 FROM " + boDef.getTableName() + whereClause + " AND " + joinClause + " )";
        }
        else
        {
            whereClause = " WHERE " + sTargKey + " in (SELECT " + sForeignKey + " from " + boDef.getTableName() + whereClause + " ) ";
        }

        return whereClause;
    }


    /**
     * @see com.pelsavia.bo.base.LDBEngine#insertObjects(BusinessObjectDef, PrmRowSet)
     */
    public int insertObjects(BusinessObjectDef boDef, PrmRowSet prs) throws PhoenixException
    {
        return insertObjects(boDef, prs, -1);
    }

    /**
     * @see com.pelsavia.bo.base.LDBEngine#insertObjects(com.pelsavia.bo.defs.BusinessObjectDef, com.pelsavia.infr.db.PrmRowSet, int)
     */
    public int insertObjects(BusinessObjectDef boDef, PrmRowSet prs, int sourceIndex) throws PhoenixException
    {
        // Queues one insert per table that has mapped columns, plus a "select ... for update" clob
        // clause for blob and large clob values. Only row 1 of the row set is inserted, and the
        // return value is always 0.
        try
        {
            PrmRowSetMetaData prsMD = (PrmRowSetMetaData)prs.getMetaData();

            // Join source tables come first; see getTableNames.
            List<String> tableNames = getTableNames(boDef, prsMD, true); // join's source table first

            // Key and clob indexes are kept in fixed arrays of 5. A sixth key column, or a sixth
            // clob column in one table, throws ArrayIndexOutOfBoundsException.
            int[] prsKeyFieldIndexes = new int[5];
            // Key indexes are collected only on the first table (i == 0) and are reused by the
            // clob clauses of every table.
            int prsTableKeyIndex = 0;

            int iDBType = getDBType();

            //Handle multiple tables.
            for ( int i = 0; i < tableNames.size(); i++ )
            {
                String sql = null;

                //get field and value sections of sql statement
                int columnCount = prsMD.getColumnCount();
                // Sized to the column count, so the -1 end marker fits whenever some columns
                // belong to other tables.
                int[] prsFieldIndexes = new int[columnCount];

                String tableName = tableNames.get(i);
                String tableNamePrefix = tableName + ".";
                String fieldClause = "";
                String valueClause = "";
                int prsTableIndex = 0;

                String clobFieldClause = "";
                int[] prsClobFieldIndexes = new int[5];
                int prsClobFieldCount = 0;

                prs.first();

                for ( int prsIndex = 1; prsIndex <= columnCount; prsIndex++ )
                {
                    //map rowset column name to BO column name
                    String physicalFieldName = boDef.getPhysicalFieldName(prsMD.getColumnName(prsIndex));

                    // A column belongs to this table only if its physical name starts with
                    // "table.". Other columns are handled in their own pass.
                    if ( physicalFieldName == null ||  !physicalFieldName.startsWith(tableNamePrefix) )
                    {
                        //not in the current table
                        continue;
                    }

                    String columnName = prsMD.getColumnName(prsIndex);

                    if ( fieldClause.length() > 0 )
                    {
                        fieldClause  += ", ";
                        valueClause += ", ";
                    }

                    fieldClause += physicalFieldName;

                    int dbType = boDef.getFieldSQLType(columnName);

                    // On Oracle, date and time values bind as text through TO_DATE, so the bound
                    // value must be in yyyy-mm-dd hh24:mi:ss form.
                    if ( iDBType == SQLConnectionPoolMgr.DBTYPE_ORACLE && (java.sql.Types.DATE == dbType|| java.sql.Types.TIMESTAMP == dbType || java.sql.Types.TIME == dbType) )
                    {
                        //keep data in its native format
                        valueClause += "TO_DATE(?,'yyyy-mm-dd hh24:mi:ss')";

                        //add field to arrays
                        prsFieldIndexes[prsTableIndex++] = prsIndex;
                    }
                    else if ( iDBType == SQLConnectionPoolMgr.DBTYPE_ORACLE &&  ( java.sql.Types.BLOB == dbType || ( java.sql.Types.CLOB == dbType && hasLargeClobValue(prs, prsIndex) == true ) ) )
                    {
                        if (iDBType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
                        {
                            valueClause += "empty_blob()";
                        }
                        else
                        {
                            valueClause += "'x'";
                        }

                        if (clobFieldClause.length() > 0)
                            clobFieldClause += ", ";

                        // Blob and large clob columns get a placeholder and no bind slot. Their
                        // content is written by the clob clause queued after this insert.
                        clobFieldClause += physicalFieldName;
                        prsClobFieldIndexes[prsClobFieldCount++] = prsIndex;
                    }
                    else
                    {
                        //let jdbc handle data formatting
                        valueClause += "?";

                        //add field to arrays
                        prsFieldIndexes[prsTableIndex++] = prsIndex;
                    }

                    //check if part of primary key
                    if ( boDef.isKeyPhysicalFieldName(physicalFieldName) && i == 0 )
                    {
                        prsKeyFieldIndexes[prsTableKeyIndex++] = prsIndex;
                    }
                }

                //set array index
                if ( prsTableIndex < prsMD.getColumnCount() )
                {
                    // -1 ends the list for executeUpdateRows. When every column is bound there is
                    // no spare slot, and the array length ends the list.
                    prsFieldIndexes[prsTableIndex] = -1;
                }

                //build sql statement
                String insertSQL = "insert into " + tableName + " ( " + fieldClause + " ) values ( " + valueClause + " )";

                //save sql statement for later execution
                addBatchUpdate2((DMLClause)(new RowSetClause(boDef, insertSQL, prs, 1, prsFieldIndexes, sourceIndex, null, -1, true)));

                // The clob clause is queued after the insert, and commitTransaction runs clauses
                // in queue order, so the row exists when the select locks it.
                if ( prsClobFieldCount > 0 )
                {
                    //clobs to be added
                    //add separate update for clobs

                    String whereClause = " WHERE " + boDef.objectIdToString(boDef, null); //where condition for base table

                    // The key condition names base-table columns, so other tables are reached
                    // through getJoinWhereClause.
                    if ( !tableName.equals( boDef.getTableName() ) )  
                    {
                        whereClause = getJoinWhereClause(boDef, tableName, whereClause);
                    }

                    sql = "select " + clobFieldClause + " from " + tableName + " " + whereClause + " for update";
                    // skipWhenTooSmall is false, so for inserts the clob step always runs.
                    KeyedClobClause sqlInfo = new KeyedClobClause(boDef, sql, prs, 1, prsClobFieldIndexes, prsClobFieldCount, prsKeyFieldIndexes, prsTableKeyIndex, false, sourceIndex);
                    addBatchUpdate2((DMLClause)sqlInfo);
                }
            }
        }
        catch ( PrmRowSetException e )
        {
            throw new PhoenixException(e.getMessage(), e);
        }

        // Always 0, because rows are written only at commit.
        return 0;
    }


    /*
     * Check if any row of the given rowset has a value longer than MAX_BIND_PARAMETER_SIZE in the given field.
     */
    private boolean hasLargeClobValue(PrmRowSet prs, int iFieldIndex) throws PrmRowSetException
    {
        // Every row is scanned, not just the first, so one long value in any row sends the column
        // down the clob path. The cursor is left on the first row either way.
        prs.beforeFirst();

        while ( prs.next() )
        {
            String sClob = prs.getString(iFieldIndex);

            if ( sClob != null && sClob.length() > MAX_BIND_PARAMETER_SIZE )
            {
                prs.first();
                return true;
            }
        }

        prs.first();

        return false;
    }


    /*
     * The given rowset contains all the primary key fields and their values
     * of the rowset's boDef.  Update the fields uses these key fields and their values.
     *
     * @param  boDef                             The business object def.
     * @param  prs                               PrmRowSet containing the data to update.
     * @param  oldValueRowSet                    PrmRowSet containing old data for audit log.
     * @return int                               Not really used.
     * @exception PhoenixException               Field not found in rowset
     */
    @Override
    public int updateObjects(BusinessObjectDef boDef, PrmRowSet prs, PrmRowSet oldValueRowSet) throws PhoenixException
    {
        // For each table, queues an update of row 1's non-key columns keyed by its key columns,
        // plus a clob clause for blob and large clob columns. A table whose mapped columns are all
        // keys gets no statement. Always returns 0.
        try
        {
            PrmRowSetMetaData prsMD = (PrmRowSetMetaData)prs.getMetaData();

            // An empty row set queues nothing.
            if ( prsMD.getColumnCount() <= 0 )
            {
                return 0;
            }

            // The base table is put first so that its key columns are collected on the first pass
            // (i == 0).
            List<String> tableNames = getTableNames(boDef, prsMD, false);

            int[] prsKeyFieldIndexes = new int[5];
            int prsTableKeyIndex = 0;

            int iDBType = getDBType();

            for ( int i = 0; i < tableNames.size(); i++ )
            {
                //get field portion of sql statement
                int columnCount = prsMD.getColumnCount();
                int[] prsFieldIndexes = new int[columnCount];          
                String tableName = tableNames.get(i);
                String tableNamePrefix = tableName + ".";
                String fieldClause = "";
                int prsTableIndex = 0;
                String clobFieldClause = "";
                int[] prsClobFieldIndexes = new int[5];
                int prsClobFieldCount = 0;

                prs.first();

                for ( int prsIndex = 1; prsIndex <= columnCount; prsIndex++ )
                {
                    //map rowset column name to BO column name
                    String columnName = prsMD.getColumnName(prsIndex);
                    String physicalFieldName = boDef.getPhysicalFieldName(columnName);

                    if ( physicalFieldName == null ||  !physicalFieldName.startsWith(tableNamePrefix) )
                    {
                        continue;
                    }

                    // Key columns never appear in the set list. They only supply values for the
                    // where clause.
                    if ( !boDef.isKeyPhysicalFieldName(physicalFieldName) )
                    {
                        // not a key field

                        int dbType = boDef.getFieldSQLType(columnName);

                        // Blob and large clob columns are reset to empty_blob() here and filled by
                        // the clob clause queued after this update.
                        if ( iDBType == SQLConnectionPoolMgr.DBTYPE_ORACLE && ( java.sql.Types.BLOB == boDef.getFieldSQLType(columnName) 
                        || ( java.sql.Types.CLOB == boDef.getFieldSQLType(columnName) && hasLargeClobValue (prs , prsIndex ) == true ) ) )
                        {
                            if ( fieldClause.length() > 0 )
                            {
                                fieldClause += ", ";
                            }

                            fieldClause += physicalFieldName + "=empty_blob()";

                            if (clobFieldClause.length() > 0)
                            {
                                clobFieldClause += ", ";
                            }

                            clobFieldClause += physicalFieldName;
                            prsClobFieldIndexes[prsClobFieldCount++] = prsIndex;
                        }
                        else if ( iDBType == SQLConnectionPoolMgr.DBTYPE_ORACLE && ( java.sql.Types.DATE == dbType ||
                                                    java.sql.Types.TIMESTAMP == dbType ||
                                                    java.sql.Types.TIME == dbType ) )
                        { //keep data in its native format
                            if ( fieldClause.length() > 0 )
                            {
                                fieldClause += ", ";
                            }

                            // Uses the same text date format as insertObjects.
                            fieldClause += physicalFieldName + "=" + "TO_DATE(?,'yyyy-mm-dd hh24:mi:ss')";

                            prsFieldIndexes[prsTableIndex ++] = prsIndex;
                        }
                        else
                        {
                            //let jdbc format the data
                            if ( fieldClause.length() > 0 )
                            {
                                fieldClause += ", ";
                            }

                            fieldClause += physicalFieldName + "=?";

                            prsFieldIndexes[prsTableIndex++] = prsIndex;
                        }
                    }
                    else
                    {
                        //add to key fields

                        if ( i == 0 )
                        {
                            // Collected only on the first table. Later tables reuse these values
                            // in their where clauses.
                            prsKeyFieldIndexes[prsTableKeyIndex++] = prsIndex;
                        }
                    }
                }

                // A table with neither set columns nor clob columns gets no statement.
                if ( fieldClause.equals("") == false || prsClobFieldCount != 0 )
                {
                    // Every update needs at least one key column, and keys are taken from the
                    // first table only.
                    if ( prsTableKeyIndex <= 0 )
                    {
                        throw new PhoenixException("LDBEngine.updateObjects:  Missing key field in PrmRowSet");
                    }

                    //add key fields to list
                    for ( int j = 0; j < prsTableKeyIndex; j++ )
                    {
                        // Key values are bound after the set values, matching the '?' order of
                        // "set ... where keys".
                        prsFieldIndexes[prsTableIndex++] = prsKeyFieldIndexes[j];
                    }

                    //set array index
                    if ( prsTableIndex < prsMD.getColumnCount() )
                    {
                        // -1 ends the list, as in insertObjects.
                        prsFieldIndexes[prsTableIndex] = -1;
                    }

                    //build where clause
                    String whereClause = " WHERE " + boDef.objectIdToString(boDef, null, iDBType);

                    // As in insertObjects, non-base tables are reached through a subquery on the
                    // base table's keys.
                    if ( !tableName.equals( boDef.getTableName() ) )  
                    {
                        whereClause = getJoinWhereClause(boDef, tableName, whereClause);
                    }

                    if ( fieldClause.equals("") == false )
                    {
                        //build sql statement
                        String updateSQL = "update " + tableName + " set " + fieldClause + whereClause;

                        // The old-value row set (row 1) goes with the clause so the published
                        // update event can use the previous values. The source index is -1.
                        addBatchUpdate2((DMLClause)(new RowSetClause(boDef, updateSQL, prs, 1, prsFieldIndexes, -1, oldValueRowSet, 1, false)));
                    }

                    if ( prsClobFieldCount > 0 )
                    {
                        String sql = "select " + clobFieldClause + " from " + tableName + " " + whereClause + " for update";
                        // The clob select reuses the same where clause, and keys bind in key-index
                        // order.
                        KeyedClobClause sqlInfo = new KeyedClobClause(boDef, sql, prs, 1, prsClobFieldIndexes, prsClobFieldCount, prsKeyFieldIndexes, prsTableKeyIndex, false, -1);
                        addBatchUpdate2((DMLClause)sqlInfo);
                    }
                }
            }
        }
        catch ( PrmRowSetException e )
        {
            throw new PhoenixException(e.getMessage(), e);
        }

        return 0;
    }


    /**
     * Pairs a prepared statement with the row set field indexes whose values are bound into it.
     */
    protected static class UpdateStatement
    {
        //instance data
        public int[] m_prsFieldIndexes;
        public java.sql.PreparedStatement m_preparedStatement;

        //constructor
        public UpdateStatement(int[] prsFieldIndexes, java.sql.PreparedStatement preparedStatement)
        {
            m_prsFieldIndexes = prsFieldIndexes;
            m_preparedStatement = preparedStatement;
        }
    }


    /**
     * Holds a clob select statement with its clob field indexes and key field indexes, each with a
     * count of used slots.
     */
    protected static class UpdateClobStatement
    {
        //instance data
        public PreparedStatement m_preparedStatement;

        public int[] m_prsClobFieldIndexes;
        public int m_iClobFieldCount;
        public int[] m_prsKeyFieldIndexes;
        public int m_iKeyFieldCount;

        //constructor
        public UpdateClobStatement( PreparedStatement preparedStatement, int[] prsClobFieldIndexes, int iClobFieldCount, int[] prsKeyFieldIndexes, int iKeyFieldCount )
        {
            m_preparedStatement = preparedStatement;
            m_prsClobFieldIndexes = prsClobFieldIndexes;
            m_iClobFieldCount = iClobFieldCount;
            m_prsKeyFieldIndexes = prsKeyFieldIndexes;
            m_iKeyFieldCount = iKeyFieldCount;
        }
    }


    /**
     * @see com.pelsavia.bo.base.LDBEngine#copyProject(com.pelsavia.common.value.ObjectId, com.pelsavia.common.value.ObjectId, java.lang.String, int)
     */
    @Override
    public int copyProject(ObjectId projwbsId, ObjectId toParentProjwbsId, String sCopyOptions, int sessionId) throws PhoenixException
    {
        // Runs project_copy and returns the new project's id. Slot 3 receives the id and slot 4
        // the error text, and a negative id is raised with that text.
        int iNewProjectId = -1;

        try
        {

            PrmStoredProcParam[] psp;

            // The session id, and the extra 0 before it, are passed only when sessionId is
            // positive. Otherwise the five-parameter form is called.
            if( sessionId > 0 )
            {
                psp = new PrmStoredProcParam[] { new PrmStoredProcParam(Types.INTEGER, projwbsId.getPrimaryKeyObject()),           // source project
                                                 new PrmStoredProcParam(Types.INTEGER, toParentProjwbsId.getPrimaryKeyObject()),   // target parent
                                                 new PrmStoredProcParam(Types.VARCHAR, sCopyOptions),                              // copy options
                                                 new PrmStoredProcParam(Types.NUMERIC),                                            // new project id, negative on error
                                                 new PrmStoredProcParam(Types.VARCHAR),                                            // error text
                                                 new PrmStoredProcParam(Types.INTEGER, Integer.valueOf(0)),
                                                 new PrmStoredProcParam(Types.INTEGER, Integer.valueOf(sessionId)) };              // session id
            }
            else
            {
                psp = new PrmStoredProcParam[] { new PrmStoredProcParam(Types.INTEGER, projwbsId.getPrimaryKeyObject()),           // source project
                                                 new PrmStoredProcParam(Types.INTEGER, toParentProjwbsId.getPrimaryKeyObject()),   // target parent
                                                 new PrmStoredProcParam(Types.VARCHAR, sCopyOptions),                              // copy options
                                                 new PrmStoredProcParam(Types.NUMERIC),                                            // new project id, negative on error
                                                 new PrmStoredProcParam(Types.VARCHAR) };                                          // error text
            }

            // call the stored procedure
            executeStatement("project_copy", psp);

            // The output slots sit at the same positions in both parameter lists, so they must
            // stay aligned if either list changes.
            iNewProjectId = psp[3].getInt();

            if ( iNewProjectId < 0 )
            {
                throw new PhoenixException( psp[4].getString() );
            }

            return iNewProjectId;

        }
        catch ( Exception ex )
        {
            // PhoenixExceptions, including the procedure's own error, pass through unchanged.
            // Anything else is wrapped.
            if ( ex instanceof PhoenixException )
                throw ( PhoenixException )ex;
            else
                throw new PhoenixException ( ex.getMessage(), ex );
        }
    }


    /**
     * @see com.pelsavia.bo.base.LDBEngine#copyActivity(com.pelsavia.common.value.ObjectId, com.pelsavia.common.value.ObjectId, java.lang.String, java.lang.String)
     */
    @Override
    public int copyActivity(ObjectId activityId, ObjectId wbsId, String newId, String sCopyOptions) throws PhoenixException
    {
        // activity_copy_api returns the new id in slot 4 and the error text in slot 5. A negative
        // id becomes an exception with that text.
        int iNewProjectId = -1;

        try
        {
            // setup stored procedure parameters
            PrmStoredProcParam[] psp = new PrmStoredProcParam[] 
                                       {
                                             new PrmStoredProcParam(Types.INTEGER, activityId.getPrimaryKeyObject()),  // source activity
                                             new PrmStoredProcParam(Types.INTEGER, wbsId.getPrimaryKeyObject()),  // target WBS
                                             new PrmStoredProcParam(Types.VARCHAR, newId),     // new activity id
                                             new PrmStoredProcParam(Types.VARCHAR, sCopyOptions),
                                             new PrmStoredProcParam(Types.NUMERIC),
                                             new PrmStoredProcParam(Types.VARCHAR)
                                       };

            // call the stored procedure
            executeStatement("activity_copy_api", psp);

            iNewProjectId = psp[4].getInt();

            if ( iNewProjectId < 0 )
            {
                throw new PhoenixException( psp[5].getString() );
            }

            return iNewProjectId;
        }
        catch ( PhoenixException ex )
        {
            throw ex;
        }
        catch ( Exception ex )
        {
            throw new PhoenixException( ex.getMessage(), ex );
        }
    }

    /**
     * @see com.pelsavia.bo.base.LDBEngine#getSafetyDate()
     */
    @Override
    public Timestamp getSafetyDate() throws PhoenixException
    {
        // A null timestamp from get_safety_date counts as failure and is raised with the text from
        // slot 2.
        Timestamp retval = null;

        try
        {
            PrmStoredProcParam[] psp = {
                    new PrmStoredProcParam( Types.TIMESTAMP ),   //  safety date
                    new PrmStoredProcParam( Types.NUMERIC ),
                    new PrmStoredProcParam( Types.VARCHAR )      //  error text
                };

            executeStatement("get_safety_date", psp);

            retval = psp[0].getTimestamp();

            if ( retval == null )
            {
                throw new PhoenixException( psp[2].getString() );
            }

            return retval;
        }
        catch ( Exception ex )
        {
            if ( ex instanceof PhoenixException )
            {
                throw ( PhoenixException )ex;
            }
            else
            {
                throw new PhoenixException( ex.getMessage(), ex );
            }
        }
    }

    /*
     * Low level method to handle DB specifics for saving UserData
     *
     * @param newObjId             ObjectId of userdata.
     * @param sUserId              User who owns user data.
     * @param sTopicName           Name of the user data topic
     * @param sBlob                The actual user data blob.
     * @exception                  PhoenixException
     */
    protected void insertUserData(ObjectId newObjId, String sUserId, String sTopicName, String sBlob) throws PhoenixException
    {
        // On Oracle the row is inserted with empty_blob() and the text is written by a blob update
        // queued after it. Elsewhere the text is bound directly as a CLOB. Both run at commit, in
        // that order.
        try
        {
            String sql;
            int[] types;
            Object[] params;

            if ( getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE )
            {
                sql = "INSERT INTO userdata (user_data_id, user_id, topic_name, user_data) VALUES (?, ?, ?, empty_blob())";                
                types = new int[] { java.sql.Types.INTEGER, java.sql.Types.INTEGER, java.sql.Types.CHAR };
                // sUserId must hold an integer, or Integer.valueOf throws NumberFormatException.
                params = new Object[] {newObjId.getPrimaryKeyValue(), Integer.valueOf(sUserId), sTopicName };
            }
            else
            {
                sql = "INSERT INTO userdata (user_data_id, user_id, topic_name, user_data) VALUES (?, ?, ?, ?)";
                types = new int[] { java.sql.Types.INTEGER, java.sql.Types.INTEGER, java.sql.Types.CHAR, java.sql.Types.CLOB };
                params = new Object[] { newObjId.getPrimaryKeyValue(), Integer.valueOf(sUserId), sTopicName, sBlob };
            }

            addParameterizedSQL(sql, types, params);

            if ( getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE )
            {
                // Oracle writes the blob content in a separate step
                queueBlobUpdate("userdata", "user_data", sBlob, "WHERE user_data_id=" + newObjId.toString());
            }
        }
        catch (MultipartObjectIdException e)
        {
            throw new PhoenixException("Create userdata row failed.", e); //$NON-NLS-1$
        }
    }

    /*
     * Low level method to handle DB specifics for updating UserData CLOB
     *
     * @param sClob                CLOB to update.
     * @param sWhereClause         Where clause to filter on
     *
     * @exception                  PhoenixException
     */
    protected void updateUserDataClob(String sClob, String sWhereClause) throws PhoenixException
    {
        // Oracle resets the column to empty_blob() and queues a blob write for the text. Other
        // databases bind the text directly.
        if ( getDBType() != SQLConnectionPoolMgr.DBTYPE_ORACLE )
        {
            updateClobField("userdata", "user_data", sClob, sWhereClause);
        }
        else
        {
            // updateClobField ignores the value on Oracle and always writes empty_blob().
            updateClobField("userdata", "user_data", "empty_blob()", sWhereClause);
            queueBlobUpdate("userdata", "user_data", sClob, sWhereClause);
        }
    }

    /*
     * Low level method to handle DB specifics for updating a CLOB
     *
     * @param sTablename    Table to update
     * @param sClobField    Field in this table to update
     * @param sClob         CLOB to update.
     * @param sWhereClause  Where clause to filter on
     *
     * @exception    PhoenixException
     */
    protected void updateClobField(String sTablename, String sClobField, String sClob, String sWhereClause) throws PhoenixException
    {
        // sWhereClause is appended as is, so it must include its own WHERE keyword.
        if (getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE)
        {
            String sql = "update " + sTablename + " set " + sClobField + " =empty_blob() " + sWhereClause;
            addParameterizedSQL(sql, (int[])null , (Object[])null);
        }
        else
        {
            String sql = "update " + sTablename + " set " + sClobField + " = ? " + sWhereClause;
            addParameterizedSQL(sql, new int[] { java.sql.Types.CLOB }, new Object[] {sClob});
        }
    }


    /*
     * Low level method to queue a blob (CLOB) update for a blob field
     *
     * @param  tablename      Table to update
     * @param  sClobField     clob field to update
     * @param  sClob          String to set clob to.
     * @param  sWhereClause   where clause for limiting where clause.
     * @exception             PhoenixException
     */
    protected void queueBlobUpdate(String tablename, String sClobField, String sClob, String sWhereClause) throws PhoenixException 
    {
        // The select must return only the column to write. executeBlobUpdate writes the text into
        // column 1 of the first row and fails when no row matches.
        String sql = "select " + sClobField + " from " + tablename + " " + sWhereClause + " for update";

        addBatchUpdate2((DMLClause)(new BindParamsClause(sql, new int[] {java.sql.Types.BLOB}, new Object[] { sClob }))); 
    }


    /*
     * Low level method to retrieve project property values from projprop table where
     * the value is a CLOB.
     *
     * @param projId               ID of the given projWBS.
     * @param propName             The name of the property
     * @return                     null if no ProjProp was found with the given projId and propName.
     *                             otherwise ProjProp's value.
     * @exception                  PhoenixException, java.io.IOException
     */
    @Override
    @SuppressWarnings("deprecation")
    public String getProjPropValue(String projId, String propName) throws PhoenixException, IOException
    {
        // Returns null when no row matches, and an empty string when the row exists but prop_value
        // is null.
        String sBlob;

        String sQuery = "select prop_value" + 
                            " from projprop" + 
                            " where proj_id = ?" +
                              " and prop_name = ?";

        //get boolean if connection is leased within this method
        boolean bLeaseConnection = leaseConnection(true);

        try
        {
            // projId must parse as an integer.
            PrmBindParam[] pbp = 
            {
                new PrmBindParam( java.sql.Types.INTEGER, Integer.valueOf(projId) ),
                new PrmBindParam( java.sql.Types.VARCHAR, propName )
            };

            // rs is closed in the inner finally. The connection is released in the outer finally
            // only if it was leased here.
            ResultSet rs = executeSelect(sQuery, pbp);

            try
            {

                if ( rs.next() )
                {

                    sBlob = rs.getString("prop_value");

                    if ( sBlob == null )
                    {
                        sBlob = "";
                    }
                }
                else
                {
                    sBlob = null;
                }
            }
            finally
            {
                DbCloser.closeResultSet (rs);
            }
        }
        catch ( SQLException e )
        {
            throw new PhoenixException("ScheduleOptionCE.getProjPropDataPMSetting: exception caught.", e);
        }
        finally { //release connection only if leased within this method
            if (bLeaseConnection == true)
                releaseConnection();
        }

        return sBlob;
    }


    /*
     * Low level method to handle DB specifics for saving Project Properties
     *
     * @param  sProjId             The ID of the given ProjWBS.
     * @param  sPropName           The name of the property.
     * @param  sPropValue          The actual property value.
     * @exception                  PhoenixException
     */
    protected void insertProjProp(String sProjId, String sPropName, String sPropValue) throws PhoenixException
    {
        // Same two-step Oracle pattern as insertUserData: insert with empty_blob(), then a queued
        // blob write keyed by project and property name.
        String sql;
        int[] types;
        Object[] params;

        if ( getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE )
        {
            sql = "INSERT INTO projprop (proj_id, prop_name, prop_value) VALUES ( ?, ?, empty_blob())";
            types = new int[] { java.sql.Types.INTEGER, java.sql.Types.CHAR };
            params = new Object[] { Integer.valueOf(sProjId), sPropName };
        }
        else
        {
            sql = "INSERT INTO projprop (proj_id, prop_name, prop_value) VALUES (?, ?, ?)";
            types = new int[] { java.sql.Types.INTEGER, java.sql.Types.CHAR, java.sql.Types.CLOB };
            params = new Object[] { Integer.valueOf(sProjId), sPropName, sPropValue };
        }
        
        addParameterizedSQL(sql, types, params);

        if ( getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE )
        {
            // The property name is escaped for the quoted literal. sProjId goes in unquoted and
            // has already passed Integer.valueOf above.
            queueBlobUpdate("projprop", "prop_value", sPropValue, "WHERE proj_id="+ sProjId + " AND prop_name = '" + escapeSqlLiteral(sPropName) + "'");
        }
    }

    /*
     * Low level method to update project property values.
     *
     * @param  sProjId             The ID of ProjWBS
     * @param  sPropName           The name of the property
     * @param  sPropValue          The value of the property
     * @exception    PhoenixException
     */
    protected void updateProjProp(String sProjId, String sPropName, String sPropValue) throws PhoenixException 
    {
        // Uses the same escaping as insertProjProp, so both build the same where text for a given
        // name.
        String sWhereClause = "WHERE proj_id = " + sProjId + " AND prop_name = '" + escapeSqlLiteral(sPropName) + "'"; 
        updateProjPropClob(sPropValue, sWhereClause);
    }

    protected void updateProjPropClob(String sClob, String sWhereClause) throws PhoenixException 
    {
        if ( getDBType() != SQLConnectionPoolMgr.DBTYPE_ORACLE )
        {
            updateClobField("projprop", "prop_value", sClob, sWhereClause);
        }
        else
        {
            // On Oracle updateClobField ignores this string and writes empty_blob(). The real text
            // follows through queueBlobUpdate.
            updateClobField("projprop", "prop_value", "temporary string", sWhereClause);
            queueBlobUpdate("projprop", "prop_value", sClob, sWhereClause);
        }
    }

    /*
     * Doubles single quotes so the value can be placed inside a SQL string literal.
     */
    private static String escapeSqlLiteral(String value)
    {
        // Example: it's becomes it''s. A null value stays null.
        return value == null ? null : value.replace("'", "''");
    }


    /**
     * @see com.pelsavia.bo.base.LDBEngine#getDescendantIds(java.lang.String, java.lang.Object)
     */
    @Override
    public String getDescendantIds(String idType, Object rootId) throws SQLException, PhoenixException
    {
        // An unknown idType returns null. On Oracle sql stays null and getDescendantIdsBySql
        // returns null, and elsewhere no branch runs.
        String ids = null;

        // Oracle walks the tree in one CONNECT BY query. Other databases query one level at a
        // time.
        if (SQLConnectionPoolMgr.DBTYPE_ORACLE == getDBType())
        {
            String sql = null;

            if (idType.equals("WbsId"))
                sql = "select wbs_id from projwbs start with wbs_id = ? connect by prior wbs_id = parent_wbs_id";
            else if (idType.equals("ProjectCodeId"))
                sql = "select proj_catg_id from pcatval start with proj_catg_id = ? connect by prior proj_catg_id = parent_proj_catg_id";
            else if (idType.equals("ActivityCodeId"))
                sql = "select actv_code_id from actvcode start with actv_code_id = ? connect by prior actv_code_id = parent_actv_code_id";

            ids = getDescendantIdsBySql(sql, rootId.toString());
        }
        else
        {
            if (idType.equals("WbsId"))
                ids =  getDescendantIds("projwbs", "wbs_id", "parent_wbs_id", rootId.toString());
            else if (idType.equals("ProjectCodeId"))
                ids =  getDescendantIds("pcatval", "proj_catg_id", "parent_proj_catg_id", rootId.toString());
            else if (idType.equals("ActivityCodeId"))
                ids =  getDescendantIds("actvcode", "actv_code_id", "parent_actv_code_id", rootId.toString());
        }

        return ids;
    }

    /*
     * Get descendant id list as comma separated string
     *
     * @param sSql                  sql statement
     * @param sRootId               root id
     * @return                      id list separated by comma.
     * @exception                   SQLException and PhoenixException
     */
    protected String getDescendantIdsBySql(String sSql, String sRootId) throws SQLException, PhoenixException
    {
        // A null statement comes from an unrecognised id type.
        if (sSql == null)
            return null;

        String sIds = null;

        PreparedStatement statement = null;
        ResultSet rs = null;

        boolean bLeaseConnection = leaseConnection(true);

        try
        {
            statement = prepareStatement(sSql);

            TRACESQL(sSql);

            // The root id binds as a string even when the key column is numeric.
            statement.setString(1, sRootId);

            if (statement.execute())
            {
                rs = statement.getResultSet();

                // The START WITH row is included, so the root comes back with its descendants.
                // Example: rows 10, 11 and 12 give "10,11,12". No rows give an empty string, not
                // null.
                StringBuilder sb = new StringBuilder(256);
                boolean bFirst = true;

                while(rs.next())
                {
                    if (bFirst)
                        bFirst = false;
                    else
                        sb.append(',');

                    sb.append(rs.getString(1));
                }

                sIds = sb.toString();
            }
        }
        finally
        {
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(statement);

            //release connection only if leased within this method
            if (bLeaseConnection == true)
                releaseConnection();
        }

        return sIds;
    }

    /**
    * @see com.pelsavia.bo.base.LDBEngine#getDescendantIds(java.lang.String,java.lang.String,java.lang.String,java.lang.String)
    */
    @Override
    public String getDescendantIds(String tableName, String selectColumn, String parentColumn, String rootId) throws SQLException, PhoenixException
    {
        // Walks breadth-first, with one IN-list query per level. Example: root 1 with children 2
        // and 3, where 3 has child 4, runs three queries and returns "1,2,3,4".
        StringBuilder result = new StringBuilder(256);
        result.append(rootId);

        StringBuilder batchIds = new StringBuilder(256);

        String currentIds = rootId;

        // Ids are pasted into the IN list unquoted, so they must be numeric text. The list is as
        // long as the widest level.
        String selectPrefix = "select " + selectColumn + " from " + tableName + " where " + parentColumn + " in (";

        Statement statement = null;
        ResultSet resultSet = null;

        boolean bLeaseConnection = leaseConnection(true);

        try
        {
            // The loop ends when a level returns no children.
            while (null != currentIds && currentIds.length() > 0)
            {
                try
                {
                    statement = createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

                    String batchSql = selectPrefix + currentIds + ")";

                    TRACESQL(batchSql);
                    
                    if (statement.execute(batchSql))
                    {
                        resultSet = statement.getResultSet();

                        while (resultSet.next())
                        {
                            if (batchIds.length() > 0)
                                batchIds.append(',');

                            batchIds.append(resultSet.getString(1));
                        }

                        // Closed and nulled here, so the finally below does not act on a stale
                        // result set.
                        DbCloser.closeResultSet(resultSet);
                        resultSet = null;
                        
                        currentIds = batchIds.toString();
                        batchIds.setLength(0);

                        if (null != currentIds && currentIds.length() > 0)
                        {
                            result.append(',');
                            result.append(currentIds);
                        }
                    }
                }
                finally
                {
                    DbCloser.closeResultSet(resultSet);
                    DbCloser.closeStatement(statement);
                }
            }
        }
        finally
        {
            //release connection only if leased within this method
            if (bLeaseConnection == true)
                releaseConnection();
        }

        return result.toString();            
    }

    /**
     * @see com.pelsavia.bo.base.LDBEngine#getDescendantIdList(java.lang.String, java.lang.Object)
     */
    @Override
    public List<String> getDescendantIdList(String idType, Object rootId) throws SQLException, PhoenixException
    {
        // Same dispatch as getDescendantIds, returning a list. An unknown idType returns null.
        List idList = null;

        if (SQLConnectionPoolMgr.DBTYPE_ORACLE == getDBType())
        {
            String sql = null;

            if (idType.equals("WbsId"))
                sql = "select wbs_id from projwbs start with wbs_id = ? connect by prior wbs_id = parent_wbs_id";
            else if (idType.equals("ProjectCodeId"))
                sql = "select proj_catg_id from pcatval start with proj_catg_id = ? connect by prior proj_catg_id = parent_proj_catg_id";
            else if (idType.equals("ActivityCodeId"))
                sql = "select actv_code_id from actvcode start with actv_code_id = ? connect by prior actv_code_id = parent_actv_code_id";

            idList = getDescendantIdListBySql(sql, rootId.toString());
        }
        else
        {
            if (idType.equals("WbsId"))
                idList =  getDescendantIdsFromTable("projwbs", "wbs_id", "parent_wbs_id", rootId.toString());
            else if (idType.equals("ProjectCodeId"))
                idList =  getDescendantIdsFromTable("pcatval", "proj_catg_id", "parent_proj_catg_id", rootId.toString());
            else if (idType.equals("ActivityCodeId"))
                idList =  getDescendantIdsFromTable("actvcode", "actv_code_id", "parent_actv_code_id", rootId.toString());
        }

        return idList;
    }

    /*
     * Get descendant id list as string list
     *
     * @param sSql                   sql statement
     * @param sRootId                root id
     * @return                       List of ids
     * @exception                    SQLException and PhoenixException
     */
    protected List<String> getDescendantIdListBySql(String sSql, String sRootId) throws SQLException, PhoenixException
    {
        if (sSql == null)
            return null;

        List<String> idList = new ArrayList<String>();

        PreparedStatement statement = null;
        ResultSet rs = null;

        boolean bLeaseConnection = leaseConnection(true);

        try
        {
            statement = prepareStatement(sSql);

            TRACESQL(sSql);

            statement.setString(1, sRootId);

            if (statement.execute())
            {
                rs = statement.getResultSet();

                while(rs.next())
                {
                    idList.add(rs.getString(1));
                }
            }
        }
        finally
        {
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(statement);

            //release connection only if leased within this method
            if (bLeaseConnection == true)
                releaseConnection();
        }

        return idList;
    }

    /*
     * Collects the given root id and all its descendant ids by walking the parent column of the table.
     */
    protected List<String> getDescendantIdsFromTable(String tableName, String idColumn, String parentColumn, String rootId) throws SQLException, PhoenixException
    {
        // Walks depth-first with a stack, one query per id. Ids already in the list are skipped,
        // so each id appears once and a cycle in the parent column ends instead of looping. The
        // root is always first.
        List idList = new ArrayList<String>();

        Stack stack = new Stack();
        stack.push(rootId);

        String selectPrefix = "select " + idColumn + " from " + tableName + " where " + parentColumn + " in (";

        Statement statement = null;
        ResultSet resultSet = null;

        boolean bLeaseConnection = leaseConnection(true);

        try
        {
            while (!stack.empty())
            {
                try
                {
                    statement = createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

                    // Because of the stack order, the last child pushed is visited first, so the
                    // list is not grouped by level.
                    String currentId = (String)stack.pop();

                    if (idList.contains(currentId))
                        continue;

                    idList.add(currentId);

                    String sql = selectPrefix + currentId + ")";

                    TRACESQL(sql);

                    if (statement.execute(sql))
                    {
                        resultSet = statement.getResultSet();

                        while (resultSet.next())
                        {
                            stack.push(resultSet.getString(1));
                        }

                        DbCloser.closeResultSet(resultSet);
                        resultSet = null;
                    }
                }
                finally
                {
                    DbCloser.closeResultSet(resultSet);
                    DbCloser.closeStatement(statement);
                }
            }
        }
        finally
        {
            //release connection only if leased within this method
            if (bLeaseConnection == true)
                releaseConnection();
        }

        return idList;
    }

    private void addBatchUpdate2 (DMLClause updateClause) throws PhoenixException
    {
        // Clauses can only be queued inside an active transaction. They run in queue order in
        // commitTransaction.
        if ( transaction == null ) 
        {
            throw new PhoenixException("DBEngine.addBatchUpdate:  transaction is null");
        }

        if ( transaction.getStatus() != PTStatus.STATUS_ACTIVE )
        {
            throw new PhoenixException("DBEngine.addBatchUpdate:  transaction is not started");
        }
        transaction.addBatchUpdate(updateClause);
     
    }
    /*
     * Low level method to queue a SQL statements so they can be batched up.
     *
     * @param  sSQL           sql statements to queue.
     * @exception             PhoenixException
     */
    @Override
    public void addDMLSQLToTransaction (String sSQL) throws PhoenixException
    {
        // Plain SQL with no bind parameters.
        addBatchUpdate2((new DMLClause(sSQL)));
    }

    /*
     * Low level method to queue a SQL statement so it can be batched up.
     *
     * @param  sSQL           sql statements to queue.
     * @param  bindParamTypes Field types for sql bind parameters
     * @param  bindParams     Array of sql bind parameters
     * @exception             PhoenixException
     */
    protected void addParameterizedSQL (String sSQL, int[] bindParamTypes, Object[] bindParams) throws PhoenixException
    {
        addBatchUpdate2(new DMLClause(sSQL, bindParamTypes, bindParams));
    }


    /*
     * Low level method to queue a List of SQL statements so they can be batched up.
     *
     * @param  sqlList           sql statements to queue.
     * @exception                PhoenixException
     */
    protected void addSQLBatch (List<String> sqlList) throws PhoenixException
    {
        addBatchUpdate2((DMLClause)(new SqlListClause(sqlList)));
    }


    private void executeSQLBatch(SqlListClause sqlListClause) throws PhoenixException
    {
        int updateCount = 0;
        Statement statement = null;

        try
        {
            // All statements run as one JDBC batch on a single statement.
            statement = createStatement();

            List<String> sqlList = sqlListClause.getSqlList();

            for (String sql : sqlList)
            {
                TRACESQL(sql);
                statement.addBatch(sql);
            }

            // execute the batched up updates
            int[] counts = statement.executeBatch();

            if (counts != null && counts.length > 0)
            {
                for (int count : counts)
                {
                    updateCount += count;
                }
            }
        }
        catch ( SQLException e )
        {
            // Timeouts get their own exception type, so callers can tell them apart from other
            // batch failures.
            int errorCode = e.getErrorCode();
            // error codes reported as query timeouts
            if (errorCode == 17009   ||
                errorCode == 1013    ||
                errorCode == 17081 )
            {
                throw new QueryTimeoutException("executeUpdateBatch: " + e.getMessage(), e);
            }
            else
            {
                throw new PhoenixException("executeUpdateBatch: " + e.getMessage(), e);
            }
        }
        finally
        {
            DbCloser.closeStatement( statement );
        }
    }


    private void executeBlobUpdate(BindParamsClause bindParamsClause) throws PhoenixException
    {
        PreparedStatement statement = null;
        ResultSet rs = null;

        // Select the row for update, then write the string
        // into the blob returned by the query.

        try
        {
            // This SQL has no bind markers. The clause's single bind value is the text to write
            // into the selected blob.
            statement = prepareStatement (bindParamsClause.getSql());

            rs = statement.executeQuery();

            if ( rs.next() )
            {
                // Only the first matching row is written, and bind value 0 must be a String.
                String clobValue = (String)bindParamsClause.getBindParams()[0];

                TRACESQL( "Updating CLOB: " + clobValue );

                // write text to blob datatype for storage
                writeStringToBlob (clobValue, rs.getBlob (1));

                // Update the recordset
                statement.executeUpdate();
            }
            else
            {
                throw new PhoenixException ("No physical row found when updating the existing row.");
            }
        }
        catch ( SQLException e )
        {
            throw new PhoenixException ("LDBEngine.executeUpdateOracleBlob:  ", e);
        }
        finally
        {
            DbCloser.closeResultSet (rs);
            DbCloser.closeStatement( statement );
        }
    }


    private PreparedStatement prepareBindStatement(DMLClause updateSQLInfo) throws PhoenixException, IOException
    {
        // Types and values are paired by position, so the values array must be at least as long as
        // the types array. A null or empty types array binds nothing.
        PreparedStatement pstmt = prepareStatement (updateSQLInfo.getSql());

        int[] bindParamTypes = updateSQLInfo.getBindParamTypes();

        if (bindParamTypes != null && bindParamTypes.length > 0)
        {
            Object[] bindParams = updateSQLInfo.getBindParams();

            for (int i = 0; i < bindParamTypes.length; i++)
            {
                setBindParam(pstmt, i + 1, bindParams[i], bindParamTypes[i], false);
            }
        }

        return pstmt;
    }


    /**
     * @see com.pelsavia.bo.base.DBEngine#commitTransaction()
     */
    @Override
    public void commitTransaction() throws PhoenixException
    {
        // Runs every queued clause in order on one connection, then commits. Any failure rolls
        // everything back and rethrows the original error.
        DMLClause[] updateSQLInfoArray = transaction.getBatchedUpdates();

        // With nothing queued, no connection is leased and the status just returns to no
        // transaction.
        if (updateSQLInfoArray != null && updateSQLInfoArray.length > 0)
        {
            boolean bLeaseConnection = leaseConnection(false);

            Connection connection = transaction.getConnection();

            try 
            { 
                // begin the transaction
                if ( connection.getAutoCommit() )
                {
                    // Auto-commit must be off so that all clauses commit or roll back together.
                    connection.setAutoCommit(false);
                }                

                for ( DMLClause updateSQLInfo: updateSQLInfoArray ) 
                {
                    // Type codes: 0 is plain or bound SQL, 1 a row set, 2 a clob select, 3 a SQL
                    // list and 4 a blob write, as the casts below show. Any other code is skipped
                    // without error.
                    switch ( updateSQLInfo.getUpdateType() )
                    {
                        case 0:
                        {
                            PreparedStatement pstmt = null;
                            try
                            {
                                pstmt = prepareBindStatement(updateSQLInfo);
                                executeUpdate(pstmt);
                            }
                            finally
                            {
                                DbCloser.closeStatement(pstmt);
                            }
                            
                            break;
                        }

                        case 1:
                            executeUpdateRows((RowSetClause)updateSQLInfo);
                            break;

                        case 2:
                            executeUpdateClob((KeyedClobClause)updateSQLInfo);                        
                            break;

                        case 3:
                            executeSQLBatch((SqlListClause)updateSQLInfo);
                            break;

                        case 4:
                            executeBlobUpdate((BindParamsClause)updateSQLInfo);
                            break;

                        default:
                            break;
                    }
                }

                // commit the transaction
                super.commitTransaction();
            }
            catch ( Exception ex )
            {
                // Rollback errors are ignored so that the original exception reaches the caller.
                try
                {
                    // a problem occurred then rollback the transaction
                    super.rollbackTransaction();
                }
                catch ( Exception e)
                {
                    // ignore
                }
                if ( ex instanceof PhoenixException )
                    throw ( PhoenixException )ex;
                else
                    throw new PhoenixException ( ex.getMessage(), ex );
            }
            finally
            {
                if (bLeaseConnection)
                    releaseConnection();
            }
        }
        else
        {    // No operations so just reset the status
            transaction.setStatus(PTStatus.STATUS_NO_TRANSACTION);
        }
    }

    protected String mapLogicalToPhysicalField( BusinessObjectDef boDef, String logicalName, 
                                                String tableName ) throws SQLException, PrmRowSetException, IOException, PhoenixException {
        // Inverse of clientServerPhysicalToLogical. "UDF:n" maps to "project|" plus the udf type
        // name, "PC:n" maps to "project|proj_catg_<type>_id", and any other name maps to the
        // field's client-server physical name. Unmapped names throw.
        if ( logicalName.startsWith("UDF:") ) {
            // UDF, figure it out from udftype table
            //
            if (tableName != null) { 
                PrmBindParam[] params;
                params = new PrmBindParam[1];                    
                // The text after the prefix must be an integer id.
                params[0] = new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf(logicalName.substring(UDF_IDENTIFIER_LEN, logicalName.length())));

                // A UDF needs tableName. Without it, or with no matching row, the name falls
                // through to the exception.
                PrmRowSet rows = executeSelect("select udf_type_name from udftype where table_name = '"+escapeSqlLiteral(tableName)+"' and udf_type_id = ?", params, null, 1, 0, true );
                if (rows != null && rows.next()) {
                    return "project|" + rows.getString(1);                        
                }
            }            
        } else if ( logicalName.startsWith("PC:") ) {
            // project code, do a lookup
            PrmBindParam[] params;
            params = new PrmBindParam[1];                    
            params[0] = new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf(logicalName.substring(PC_IDENTIFIER_LEN, logicalName.length())) );

            PrmRowSet rows = executeSelect("select proj_catg_type from pcattype where proj_catg_type_id = ?", params, null, 1, 0, true );
            if (rows != null && rows.next()) {
                // Example: type "Cost_Center Code" becomes "cost" + (char)1 + "center_code".
                // Existing underscores become (char)1 first, then spaces become underscores, so
                // clientServerPhysicalToLogical can undo both.
                String projCatgSuffix = rows.getString(1).toLowerCase().trim().replace('_',(char)1).replace(' ', '_');
                return "project|proj_catg_" + projCatgSuffix + "_id";
            }
        } else {
            // regular field
            FieldDef fieldDef = boDef.findField(logicalName);
            if (fieldDef != null) {
                String clientServerPhysicalName = fieldDef.getClientServerPhysicalName();
                if (clientServerPhysicalName != null) {
                    return clientServerPhysicalName;
                }
            }
        }
        throw new PhoenixException("Can not map logical field "+logicalName+" to physical field alias; field not found or not currently supported.");
    }

    @Override
    public String clientServerPhysicalToLogical( BusinessObjectDef boDef, String physicalName,
                                                 String tableName ) throws SQLException, PrmRowSetException, IOException, PhoenixException {

        // skip the privilege check on requests marked as coming from ProjectPortfolio
        //
        boolean bypassPrivCheckIfOnProjectPortfolioRequest = false;
        // Only the string option "ProjectPortfolio", in any case, skips the privilege check. It
        // affects project codes only.
        PRequestOptions requestOptions = transaction.getRequest().getRequestOptions();
        if ( requestOptions != null ) {
            Object option = requestOptions.getOption( PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD );
            if ( option != null && option instanceof String ) {
                String s = (String) option;
                if ( "ProjectPortfolio".equalsIgnoreCase( s ) ) {
                    bypassPrivCheckIfOnProjectPortfolioRequest = true;
                }                
            }
        }

        if ( physicalName.startsWith("project|user_") ) {
            // UDF, figure it out from udftype table
            //
            if (tableName != null) { 
                PrmBindParam[] params;
                params = new PrmBindParam[1];                    
                // substring(8) drops "project|" (8 characters) and keeps the "user_..." part as
                // the udf type name.
                params[0] = new PrmBindParam(java.sql.Types.VARCHAR, physicalName.substring(8, physicalName.length()));

                PrmRowSet rows = executeSelect("select udf_type_id from udftype where table_name = '"+escapeSqlLiteral(tableName)+"' and udf_type_name = ?", params, null, 1, 0, true );
                if (rows != null && rows.next()) {
                    return "UDF:"+rows.getString(1);                        
                }
            }            
        } else if ( physicalName.startsWith("project|proj_catg_") ) {
            // project code, do a lookup against pcattype.
            PrmBindParam[] params;
            params = new PrmBindParam[1];

            // strip the "project|proj_catg_" prefix and the "_id" suffix, turn underscores back into
            // spaces and restore the escaped underscores
            physicalName = physicalName.substring(18, physicalName.length()-3).replace('_', ' ').replace((char)1,'_');
            // Example: "project|proj_catg_cost" + (char)1 + "center_code_id" becomes "cost_center
            // code". 18 is the length of "project|proj_catg_" and 3 the length of "_id".
            params[0] = new PrmBindParam(java.sql.Types.VARCHAR, physicalName );

            PrmRowSet rows = executeSelect("select proj_catg_type_id, super_flag from pcattype where lower( proj_catg_type ) = ?", params, null, 1, 0, true );
            // A super_flag of "N" is always allowed. Any other value needs the bypass option or
            // global privilege "106". A refused code falls through to the exception, just like a
            // code that is not found.
            if (rows != null && rows.next()) {
                // if the project code is not marked as super, allow it through, otherwise only allow 
                // it if the user has the global privilege.
                //
                if ( bypassPrivCheckIfOnProjectPortfolioRequest ||
                         rows.getString(2).equals("N") || 
                         ServerUserPrivsCache.getServerUserPrivsCache( transaction.getDBID() ).userHasGlobalPriv( 
                                 transaction.getRequest(),
                                 transaction.getUserId().toString(),
                                "106" ) ) {
                    return "PC:"+rows.getString(1);                        
                }
            }
        } else {
            // regular field
            FieldDef fieldDef = boDef.findClientServerPhysicalField(physicalName);
            if (fieldDef != null) {
                return fieldDef.getName();
            }
        }
        throw new PhoenixException("Can not map physical field alias "+physicalName+" to logical field; field not found or not currently supported.");        
    }

    /**
    * Adds the definitions of the given user defined fields to the business object definition.
    */
    @Override
    public void addUDFsToBODef(DynamicBusinessObjectDef boDef, IdAccumulator udfDefIds, Set<String> udfStoreNames, int flags) throws PhoenixException
    {
        // Loads udftype rows for the requested UDF ids and hands each to processUDFInfo. Returns
        // without querying when every id is already joined or there are no UDF tables.
        final String[] udfIdArray = udfDefIds.ids();
        
        // Only access UDF information for definitions we do not have already
        final StringBuilder missingUdfIds = new StringBuilder();
        for (int i=0; i<udfIdArray.length; i++)
        {
            if (!boDef.hasJoinedUdf(udfIdArray[i]))
            {
                if (missingUdfIds.length() > 0)
                    missingUdfIds.append(", ");
                
                missingUdfIds.append(udfIdArray[i]);
            }
        }
        
        // If we already have all definitions then we're done
        if (missingUdfIds.length() <= 0)
            return;
        
        // The query lists every requested id, not just the missing ones; missingUdfIds only
        // decides whether to query. udfIdArray is not empty here, because missingUdfIds is not.
        final StringBuilder udfList = new StringBuilder(udfIdArray[0]);
        for (int i=1; i< udfIdArray.length; i++)
            udfList.append(',').append(udfIdArray[i]);
        
        final String[] udfTableNames = BusinessObjectDef.getUDFTableNames(boDef);
        if (udfTableNames.length == 0)
            return;
        
        final StringBuilder tableList = new StringBuilder(32);
        // Table names are quoted as SQL literals, e.g. 'a','b'.
        tableList.append('\'').append(udfTableNames[0]).append('\'');
        for (int i=1; i< udfTableNames.length; i++)
            tableList.append(",'").append(udfTableNames[i]).append('\'');

        // Bit 1 adds the indicator expression and bit 2 adds the summary expression and method; 3
        // adds both. Those columns are read by name below, so they may only be read when selected.
        final boolean indicator = (flags & 1) != 0;
        final boolean summary   = (flags & 2) != 0;
        final boolean all       = (flags & 3) == 3;
        final StringBuilder   sqlStatement = new StringBuilder();

        sqlStatement.append("select udf_type_id,logical_data_type, table_name, disp_indicator_flag, disp_data_flag, formula");
        if (all)
        {
            sqlStatement.append(",indicator_expression");
            sqlStatement.append(",summary_indicator_expression");
            sqlStatement.append(",summary_method");
        }
        else
        {
            if (indicator)
                sqlStatement.append(",indicator_expression");
            if (summary)
            {
                sqlStatement.append(",summary_indicator_expression");
                sqlStatement.append(",summary_method");
            }
        }
        sqlStatement.append(" from udftype where udf_type_id in (");
        sqlStatement.append(udfList.toString());
        sqlStatement.append(") and table_name in (");
        sqlStatement.append(tableList.toString());
        sqlStatement.append(')');

        final PrmRowSet udfRowSet;
        try
        {
            udfRowSet = executeSelect(sqlStatement.toString());
        }
        catch (IOException ioEx)
        {
            LogMgrRegistry.getLogger2(LDBEngineImpl.class).error("Failure adding used defined fields to business object definition", ioEx);
            throw new PhoenixException("Failure adding used defined fields to business object definition", ioEx);
        }
        try
        {
            udfRowSet.beforeFirst();
            int udfIndex = 0;
            String   udfId, udfDisplayName, tableName, disp_indicator_flag, disp_data_flag, formula, logicalType, summaryMethod;
            final int totalFields = boDef.getFieldDef().length;
            final String[] udfKeys = BusinessObjectDef.getUDFKeyNames(boDef);
            List indicatorList, summaryIndicatorList;
            while (udfRowSet.next())
            {
                udfId                 = udfRowSet.getString(1);
                logicalType           = udfRowSet.getString(2);
                tableName             = udfRowSet.getString(3);
                disp_indicator_flag   = udfRowSet.getString(4);            
                disp_data_flag        = udfRowSet.getString(5);
                formula               = udfRowSet.getString(6);
                indicatorList = new ArrayList();
                summaryIndicatorList = null;
                summaryMethod = null;
                
                // A null indicator flag counts as "N", and when the flag is not "Y" the data flag
                // is forced to "Y".
                if (disp_indicator_flag == null) {
                    disp_indicator_flag = "N";
                }

                if ( ! disp_indicator_flag.equalsIgnoreCase("Y") ) {
                    disp_data_flag = "Y";
                }

                if (summary || all)
                {
                    summaryMethod = udfRowSet.getString("summary_method");
                }

                // Expressions are parsed only for indicator UDFs, or for every UDF when both flag
                // bits are set. Otherwise indicatorList stays empty and summaryIndicatorList stays
                // null.
                if ( disp_indicator_flag.equalsIgnoreCase("Y") || all ) {
                    if (indicator || all)
                    {
                        String expression = udfRowSet.getString("indicator_expression");
                
                        if (null != expression && expression.length() > 0)
                            indicatorList = new IndicatorExpressionParser().parsefromString(expression);
                    }
                    
                    if (summary || all)
                    {
                        String summaryExpression = udfRowSet.getString("summary_indicator_expression");
                        
                        if (null != summaryExpression && summaryExpression.length() > 0)
                            summaryIndicatorList = new IndicatorExpressionParser().parsefromString(summaryExpression);
                    }
                }

                // The option must be the Boolean.TRUE instance, since it is compared with ==. When
                // set, disp_data_flag is passed on as "Y".
                int alwaysDisplayValue = 0;
                if ( getPTransaction().getRequest().getRequestOptions() != null )
                {
                    alwaysDisplayValue = (getPTransaction().getRequest().getRequestOptions().getOption(PRequestOptionItem.ALWAYS_SHOW_CALCULATED_UDF_VALUE) == Boolean.TRUE ? 1 : 0);
                }
                // udfIndex counts the rows returned, in result order. The key name is the one at
                // the same position as the row's table in udfTableNames.
                boDef.processUDFInfo(udfIndex, totalFields, udfId, udfDefIds.fieldsForId(udfId),
                                         logicalType, tableName, udfKeys[findTableKeyIndex(tableName, udfTableNames)],
                                         udfStoreNames, getDBType(),
                                         indicatorList,
                                         summaryIndicatorList,
                                         disp_indicator_flag,
                                         alwaysDisplayValue == 1 ? "Y" : disp_data_flag,  
                                                       // forces calculated values to be displayed
                                         formula,
                                         summaryMethod);
                udfIndex++;
            }
        }
        catch (PrmRowSetException rsEx)
        {
            throw new PhoenixException("Caught PrmRowSet Exception when getting user defined field information", rsEx);
        }
    }

    /**
     * The match is exact and case-sensitive. A table name not in the list is an error, because
     * each UDF row needs a key name.
     */
    private int findTableKeyIndex(String tableName, String[] udfTableNames) throws PhoenixException
    {
        for (int i=0; i< udfTableNames.length; ++i)
        {
            if (tableName.equals(udfTableNames[i]))
                return i;
        }
        
        throw new PhoenixException("Can't find key for table \"" + tableName + "\"");
    }
}
