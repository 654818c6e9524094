/*
 * Mediates between integration callers and the request manager for business objects. load, create,
 * update and delete translate integration field names and filters, then hand rowsets to
 * ReqMgrFactory.getReqMgr(). Package-level helpers build SQL field lists, IN and OR clauses and
 * bind parameters; they also split code and UDF columns out of rowsets, diff code assignments into
 * update, create and delete sets, and send large sets in batches. Many helpers walk a PrmRowSet
 * with beforeFirst/next, so they move its cursor, and callers cannot count on its position
 * afterwards. Static converters map ResourceRequest values to SearchTemplate values and back
 * through one shared date format, and a static PBE key decrypts passwords salted with the session
 * id.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.BatchException;
import com.pelsavia.PhoenixException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.remotable.qproxy.SpecialQueryHelper;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.Criterion;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.common.value.Unit;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.integration.client.bo.enm.AssignmentStaffingPreference;
import com.pelsavia.integration.client.bo.enm.CriterionType;
import com.pelsavia.integration.client.bo.enm.Proficiency;
import com.pelsavia.integration.client.bo.enm.RateSource;
import com.pelsavia.integration.common.UDFColumnInfo;
import com.pelsavia.integration.common.UDFHelper;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.common.value.ResourceRequestCriterion;
import com.pelsavia.integration.server.ServerSession;
import com.pelsavia.integration.server.UserPreferences;

import java.io.IOException;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Instances carry no fields of their own; the only shared state is static: the date format, the
 * two UDF type tables and the PBE key.
 */
public class BusinessObjectMediator {

	/**
	 * Every date and time part is separated by '$'. The four S letters print the milliseconds
	 * padded to at least four digits, so 2 ms prints as 0002.
	 */
	private static String timestampPattern = "yyyy$MM$dd$HH$mm$ss$SSSS";
	/**
	 * A single instance is shared by all threads. It is used only inside toSearchTemplate and
	 * toResourceRequest, which are static synchronized and so take the same class lock, because
	 * SimpleDateFormat keeps mutable state while formatting and parsing.
	 */
	private static SimpleDateFormat timestampFormat = new SimpleDateFormat( timestampPattern ); 
	
	/**
	 * UDF type names as they appear between the 'UDF' prefix and the first '$' of a UDF column
	 * name. getUdfDataType matches them case-sensitively and returns the FieldType at the same
	 * index of udfTypeIds, so both arrays must keep the same length and order.
	 */
	private static final String udfTypeNames[] = { 
	    "Text",
	    "StartDate",
	    "EndDate",
	    "Cost",
	    "Number",
	    "Integer",
	    "Indicator",
	    "Code"
	};
		 
	// logical data types, parallel to udfTypeNames
	private static final int udfTypeIds[] = { 
	    FieldType.STRING,
	    FieldType.BEGINDATE,
	    FieldType.ENDDATE,
	    FieldType.COST,
	    FieldType.FORMATTEDDOUBLE,
	    FieldType.INT,
	    FieldType.ENUM,
	    FieldType.OBJECTID
	};
	
    // Field name marker that asks load() to apply the ETL incremental filter
    public static final String ETL_INCREMENTAL_UPDATE = "ADD_ETL_INCR_FILTER";

    
	/** Loads rows of a business object from the database.
	 *  @param sBOName Business object name
	 *  @param aIntgFieldName Integration field names
	 *  @return the loaded PrmRowSet
	 */ 
	public PrmRowSet load( ServerSession session, String sBOName, String[] aIntgFieldName, String sWhereClause, String sOrderBy, PRequestOptions opts, RemoteTXId txId ) throws ServerException {
		// The filter sent to getObjects is built in steps: the where clause is wrapped in
		// parentheses, the ETL filter may be put in front of it, and any order by text goes last.
		// So the filter string can end with an order by clause, for example where 'Status = 1' and
		// order 'Name' become '(Status = 1) order by Name'.
		PrmRowSet rowSet = null;

		//translate the given field names from integration names to 
		//real field names
		BusinessObjectDef boDef = BODefFactory.getBODef( sBOName );
			
		String sFilter = sWhereClause; 
		// Null and empty where clauses are left unchanged, so no bare '()' is ever sent.
		if( sFilter != null  &&  !sFilter.equals( "" ) ) {
		    sFilter = "(" + sFilter + ")"; // encapsulate the where clause
		}
		
		// START: check for and process the special field flag
		// The presence of the field name in the field list is our way of knowing
		// the caller wants the ETL filter applied.
        String etlProjectFilter = getEtlIncrementalFilter();
        // getEtlIncrementalFilter returns null in this class, so this block runs only when an
        // override supplies a filter and the caller also passed a field list.
        if( etlProjectFilter != null && aIntgFieldName != null )
        {
            // Field list provided, so use it
            for( int i = 0; i < aIntgFieldName.length; i++ )
            {
                // Look for the magic flag
                if( ETL_INCREMENTAL_UPDATE.equals( aIntgFieldName[i] ) )
                {
                    // Apply the filter, and remove the field name flag
                    StringBuilder sb = new StringBuilder( etlProjectFilter );
                    // The ETL filter comes first and the caller's clause, already in parentheses,
                    // is wrapped once more: ETL filter 'A' with where 'B = 1' gives 'A and ((B =
                    // 1))'. A blank where clause leaves the ETL filter alone.
                    if( sFilter != null && sFilter.trim().length() > 0 )
                    {
                        sb.append( " and (" );
                        sb.append( sFilter );
                        sb.append( ')' );
                    }
                    sFilter = sb.toString();
                    
                    // Rebuilds the field list without the marker. For ['Name', marker, 'Id'] with
                    // i = 1, the first copy takes 'Name' and the second moves 'Id' to index 1,
                    // giving ['Name', 'Id']. If the marker was the only entry, the list becomes
                    // empty and toFieldList returns an empty string.
                    String[] newIntgFieldName = new String[ aIntgFieldName.length - 1 ];
                    
                    if( i > 0 )
                    {
                        // Copy preceding fields
                        System.arraycopy( aIntgFieldName, 0, newIntgFieldName, 0, i );
                    }
                    if( i < aIntgFieldName.length - 1 )
                    {
                        // Copy following fields
                        System.arraycopy( aIntgFieldName, i + 1, newIntgFieldName, i, aIntgFieldName.length - i - 1 );
                    }
                    
                    aIntgFieldName = newIntgFieldName;
                    // Only the first marker found is removed from the list.
                    break;
                }
            }
        }
        // END: check for and process the special field flag
		if( sOrderBy != null  &&  !sOrderBy.equals( "" ) ) {
		    // The order by text is appended even when there is no where clause, which gives '
		    // order by Name' on its own.
		    sFilter = ( sFilter == null ? "" : sFilter ) + " order by " + sOrderBy;
		}
		
		// The session builds the PRequest from the options and the transaction id; the rowset from
		// the request manager is returned as it comes.
		rowSet = ReqMgrFactory.getReqMgr().getObjects(  
		    session.getPRequest( opts, txId ),
		    sBOName,
		    toFieldList( boDef, aIntgFieldName ),
		    sFilter
	    );

		return rowSet;
	}
	
	/** Creates business objects from the rows of a PrmRowSet.
	 *  @param sBOName The Business Object
	 *  @param rowSet Rows to create
	 *  @return ObjectIds of the created objects
	 */ 
	public ObjectId[] create( ServerSession session, String sBOName, PrmRowSet rowSet, PRequestOptions opts, RemoteTXId txId )  throws ServerException {
		// For these business objects each row may carry a project id, a WBS id or both, and
		// resolveProjWbsIds fills in the missing one before the rows are sent. With bCreate true,
		// a row holding neither id raises a MediatorException.
		if ( sBOName.equals( "Activity" ) || sBOName.equals( "BudgetChangeLog" ) || sBOName.equals( "ProjectRisk" ) || sBOName.equals( "ProjectThreshold" ) || sBOName.equals( "WbsNote" ) || sBOName.equals( "WbsResource" ) || sBOName.equals( "WbsStep" ) )
			resolveProjWbsIds( session, opts, "ProjectId", "WbsId", rowSet, true, txId );
			
		return ReqMgrFactory.getReqMgr().createObjects( session.getPRequest( opts, txId ), sBOName, rowSet );
	}

	/** Updates business objects from the rows of a PrmRowSet.
	 *  @param sBOName The Business Object
	 *  @param rowSet Rows to update
	 */ 
	public void update( ServerSession session, String sBOName, PrmRowSet rowSet, PRequestOptions opts, RemoteTXId txId ) throws ServerException {
		// Same project/WBS resolution as create, but bCreate is false, so rows holding neither id
		// pass through unchanged.
		if ( sBOName.equals( "Activity" ) || sBOName.equals( "BudgetChangeLog" ) || sBOName.equals( "ProjectRisk" ) || sBOName.equals( "ProjectThreshold" ) || sBOName.equals( "WbsNote" ) || sBOName.equals( "WbsResource" ) || sBOName.equals( "WbsStep" ) )
			resolveProjWbsIds( session, opts, "ProjectId", "WbsId", rowSet, false, txId );
	    ReqMgrFactory.getReqMgr().updateObjects( session.getPRequest( opts, txId ), sBOName, rowSet );
	}

	/** Deletes a business object by its ObjectId. 
	 *  @param sBOName The Business Object
	 *  @param objId ObjectId of the object to delete
	 */
	public void delete( ServerSession session, String sBOName, ObjectId objId, ObjectId repObjId, PRequestOptions opts, RemoteTXId txId ) throws ServerException {
		// Both ids go to the request manager without any check here.
		ReqMgrFactory.getReqMgr().deleteObject( session.getPRequest( opts, txId ), sBOName, objId, repObjId );
	}

	/** Deletes multiple business objects by their ObjectIds. 
	 *  @param sBOName The Business Object
	 *  @param aObjIds ObjectIds of the objects to delete
	 */
	public void delete( ServerSession session, String sBOName, ObjectId[] aObjIds, ObjectId repObjId, PRequestOptions opts, RemoteTXId txId ) throws ServerException {
		ReqMgrFactory.getReqMgr().deleteObjects( session.getPRequest( opts, txId ), sBOName, aObjIds, repObjId );
	}


	// package protected helper methods
	
	
    // create a comma separated list of integration names for use in a query.  
	String toFieldList( BusinessObjectDef boDef, String[] aIntgFieldName ) {
	    // Returns '' for a null or empty list. Names the business object definition does not know
	    // are dropped, so the result can hold fewer fields than the input. Example: ['DISTINCT',
	    // 'Name', 'UDFText$Notes'] gives 'DISTINCT ', then the real field name of Name, then
	    // ',UDFText$Notes'.
	    if( aIntgFieldName == null || aIntgFieldName.length == 0 ) {
	        return "";
	    }
        String sFieldName;

        StringBuilder sb = new StringBuilder();
        boolean bFirst = true;
	    for( int i = 0; i < aIntgFieldName.length; i++ ) {
		    // UDF's require special handling in toFieldList because we want to allow the user to specify
	        // UDF integration field names that may themselves contain a comma character.  The theory is that
	        // if an integration name contains a ':' character, it cannot be a comma separated list of fields.
	        // Furthermore, since UDF's can't exist in non-UDF relations, we can assume that the UDF and the non-UDF
	        // integration names are mutually exclusive.
	        if( bFirst && "DISTINCT".equalsIgnoreCase( aIntgFieldName[i] ) ) {
	        	// a leading DISTINCT becomes the select modifier
	            sb.append( "DISTINCT " );
	        }
	        else if( !aIntgFieldName[i].startsWith("UDF") || 
	        		 (aIntgFieldName[i].indexOf('$') == -1 && aIntgFieldName[i].indexOf(':') == -1) )    
	        {
	        	// A name that starts with 'UDF' but has neither '$' nor ':' is treated as an
	        	// ordinary integration name and looked up.
	        	int fieldId = boDef.getIntegrationFieldId( aIntgFieldName[i] );
	        	if(fieldId < 0 )
	        		continue;
	        	else {
			        // bFirst stays true after a leading DISTINCT, so the first real field follows
			        // 'DISTINCT ' with no comma in between.
			        if ( !bFirst )
			            sb.append( ',' );
			        sFieldName = boDef.getFieldName( fieldId );
					sb.append( sFieldName );
			        bFirst = false;
	        	}
	        }
	        else {
	            // UDF names are passed through unchanged
	            if ( !bFirst )
	                sb.append( ',' );
	            // UDF names keep their integration form and are not translated through the
	            // business object definition.
	            sb.append( aIntgFieldName[i] );
	            bFirst = false;
	        }
	    } 
	    
	    return sb.toString();
	}

	
    // create a comma separated list of Schema Names for use in a query for each schema.  We need valid SQL field names for insert, update, delete.
    String toSchemaFieldList( BusinessObjectDef boDef, String sSrcSchema, String[] aIntgFieldName ) {
        // Keeps only the fields stored in sSrcSchema, so one integration field list can be split
        // across the schemas of a business object. Unknown names are dropped, names starting with
        // 'UDF:' go into every schema's list, and '' is returned when nothing matches.
        if( aIntgFieldName == null || aIntgFieldName.length == 0 ) {
            return "";
        }
        String sFieldName;
        
        // A field is kept when its integration source schema equals sSrcSchema or, when it has
        // no source schema, when sSrcSchema is the name of the Business Object itself.
        boolean bSameSchema = sSrcSchema.equals( boDef.getBOName() );

        StringBuilder sb = null;
        for( int i = 0; i < aIntgFieldName.length; i++ ) {
            // UDF's require special handling in toFieldList because we want to allow the user to specify
            // UDF integration field names that may themselves contain a comma character.  The theory is that
            // if an integration name contains a ':' character, it cannot be a comma separated list of fields.
        	// Furthermore, since UDF's can't exist in non-UDF relations, we can assume that the UDF and the non-UDF
            // integration names are mutually exclusive.
        	if( !aIntgFieldName[i].startsWith("UDF:") ) {
            	// ignore names that are not integration fields of this Business Object
        		int fieldId = boDef.getIntegrationFieldId( aIntgFieldName[i] );
        		if( fieldId < 0 )
        			continue;
        		
        		sFieldName = boDef.getFieldName( fieldId );
        		// The field is looked up again by its real name to read which schema it belongs
        		// to.
        		FieldDef fdDef = boDef.findField( sFieldName );
                String sFldSrcSchema = fdDef.getIntegrationSourceSchema();
                // && binds tighter than ||. A field is skipped when it has no source schema and
                // sSrcSchema is not the business object name, or when it has a source schema other
                // than sSrcSchema. For business object Project, a field with no source schema is
                // kept for 'Project' and skipped for every other schema.
                if( sFldSrcSchema == null && !bSameSchema || sFldSrcSchema != null && !sSrcSchema.equals( sFldSrcSchema ) )
                    continue; // skip fields not in the matching schema.
                // sb is created lazily, so a call that matches no field reaches the null check
                // below and returns ''.
                if( sb == null )
                    sb = new StringBuilder();
                else
                    sb.append( ',' );
        		sb.append( sFieldName );
        	}
        	else {
                // always add UDF fields to all schemas
                if( sb == null )
                    sb = new StringBuilder();
                else
                    sb.append( ',' );
        		sb.append( aIntgFieldName[i] );
            }
        }
        
        if( sb == null )
            return "";
        
        return sb.toString();
	    
	}

    /**
     * Works in two passes. The first walks the rows and groups the 1-based row numbers under the
     * id that must be looked up. The second runs one Projwbs query per map and writes the results
     * back through absolute(). A missing ProjectId column is appended only when a WbsId column
     * exists, a missing WbsId column is always appended, and without either column the method
     * returns at once.
     */
    void resolveProjWbsIds( ServerSession session, PRequestOptions opts, String sProjIdField, String sWbsIdField, PrmRowSet rs, boolean bCreate, RemoteTXId txId ) throws ServerException {
    	
        BatchException batchException = null;
        
        //check the option to see whether we should process all records
        //or stop at the first error.
    	boolean processAllRecords = false;
        // With BATCH_PROCESS_ALL_RECORDS set to Boolean.TRUE, row errors are collected into one
        // BatchException that is thrown after the loop; otherwise the first error stops the
        // method. Any non-Boolean option value counts as false.
        if( opts != null ) {
            Object opt = opts.getOption( PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS );
            if( opt != null && opt instanceof Boolean ) {
                processAllRecords = (Boolean) opt;
            }
        }
    	 
        // Rows with both ids set are left alone.
        // Rows with a project id but no WBS id get the project's WBS id looked up.
        // Rows with a WBS id get the project id of that WBS looked up.
        
        try {
            // True when the ProjectId column was appended here; every project id is then empty and
            // is taken from the row's WBS id.
            boolean bProjectIdAdded = false;
            int iProjIdCol = rs.getColumnIndex( sProjIdField );
            int iWbsIdCol = rs.getColumnIndex( sWbsIdField );
            
            if( iProjIdCol <= 0 ) {
                if( iWbsIdCol <= 0 ) {
                    return;
                }
                iProjIdCol = rs.appendField( sProjIdField, FieldType.getSQLType( FieldType.OBJECTID ) );
                bProjectIdAdded = true;
            }
            if( iWbsIdCol <= 0 ) {
                iWbsIdCol = rs.appendField( sWbsIdField, FieldType.getSQLType( FieldType.OBJECTID ) );
            }
        
            // build 2 maps of wbs ids and project ids and row ids to be filled.
            Map<ObjectId, List<Integer>> 	wbsIds = new HashMap<ObjectId, List<Integer>>();
        	Map<ObjectId, List<Integer>> 	projIds= new HashMap<ObjectId, List<Integer>>();
        	
        	//handle the record processing of the batch
        	int index = -1;
        	// The maps store rs.getRow() values, which are 1-based and used later with absolute(),
        	// while index counts rows from 0 and is the position recorded on collected errors.
        	rs.beforeFirst();
            while( rs.next() ) {
            	try {
                	index++; 
                    Object wbsObj = rs.getObject( iWbsIdCol );
                    Object projObj = rs.getObject( iProjIdCol );
            	
                    // Rows that already carry both ids are skipped and sent exactly as given.
                    if ( !bProjectIdAdded && projObj != null && projObj != PrmNull.NULL && ( wbsObj != null && wbsObj != PrmNull.NULL ) )
                    	continue;
                    
                    // If the user did not specify a WBS, we want to look up the default WBS of the project
                    if ( !bProjectIdAdded && ( wbsObj == null || wbsObj == PrmNull.NULL ) ) { 
                    	// Project id set and WBS id empty: the row number is grouped under the
                    	// project id, so one query finds the WBS for all rows of that project.
                    	// Neither id set: an error for creates, while updates leave the row alone.
                    	if ( projObj != null && projObj != PrmNull.NULL ) {
                    		// building map to create projwbs id thru project id
                        	ObjectId projObjId = new ObjectId( rs.getInt( iProjIdCol ) );
                        	List<Integer> projRowIndexList = projIds.get( projObjId );
                            if( projRowIndexList == null ) {
                                projRowIndexList = new ArrayList<Integer>();
                                projIds.put( projObjId, projRowIndexList );
                            }
                            projRowIndexList.add( rs.getRow() );                          
                    	}
                    	else if ( bCreate )
                    		throw new MediatorException( "Required field " + sWbsIdField + " or " + sProjIdField + " not found." );
                    	
                    	continue;
                    }
                    // clear the project id; it is filled in from the WBS below
                    rs.updateObject( iProjIdCol, null );
                    
                    // the WbsId is set, look up its project
                    if ( ( bProjectIdAdded || projObj == null || projObj == PrmNull.NULL ) && ( wbsObj != null && wbsObj != PrmNull.NULL ) ) {
                        // Rows that get here have a WBS id and an empty or appended project id.
                        // The project id was just cleared, and after the loop it is written back
                        // from the WBS lookup.
                        ObjectId wbsObjId = new ObjectId( rs.getInt( iWbsIdCol ));
                        List<Integer> wbsRowIndexList = wbsIds.get( wbsObjId );
	                    if( wbsRowIndexList == null ) {
	                        // building map to create projwbs id thru wbs id
	                        wbsRowIndexList = new ArrayList<Integer>();
	                        wbsIds.put( wbsObjId, wbsRowIndexList );
	                    }
	                    wbsRowIndexList.add( rs.getRow() );                          
                    }
            	} catch( ServerException e ) {
            		if ( !processAllRecords ) {
            			//if stop on error, rethrow the exception
            			throw e;
            		}
            		else {
            			batchException = BatchException.addBatchException(batchException, e, index);
            		}
            	}
            }
            
            if( batchException != null ) {
            	throw batchException;
            }
        
            // process all project ids and set the wbs relationship
            if( !projIds.isEmpty() ) {
                // projIdArray and wbsIdArray are parallel: getWbsIdsForProjects returns one entry
                // per project, and a null entry, meaning no matching Projwbs row, is turned into
                // an error here.
                ObjectId[] projIdArray = projIds.keySet().toArray( new ObjectId[ projIds.keySet().size() ] );
                ObjectId[] wbsIdArray = getWbsIdsForProjects( session, projIdArray, txId );
                
                for( int i=0; i < wbsIdArray.length; i++ ) {
                	ObjectId projObjId = projIdArray[i];
                	List<Integer> projRowIndexList = projIds.get( projObjId );
                	if( projRowIndexList != null ) {
	                    if( wbsIdArray[i] == null )
	                    	throw new MediatorException( "Project " +  projIdArray[i].toString() + " cannot be found." );
	                    // find project to wbs relationship and set it.
	                    for( Integer rowIndex: projRowIndexList ) {
	                    	// Moves to each stored 1-based row and writes the project's WBS id, so
	                    	// all rows that share a project get the same WBS id.
	                    	rs.absolute( rowIndex.intValue() );
		                    rs.updateInt( iWbsIdCol, wbsIdArray[i] .getPrimaryKeyValue() );
	                    }
                	}
                }
            }
            if( !wbsIds.isEmpty() ) {
                ObjectId[] wbsIdArray = wbsIds.keySet().toArray( new ObjectId[ wbsIds.keySet().size() ] );
                // getProjIdsForWbs throws when any WBS id has no Projwbs row, so every entry of
                // projIdArray is set when it returns.
                ObjectId[] projIdArray = getProjIdsForWbs( session, wbsIdArray, txId );
                
                for( int i=0; i < projIdArray.length; i++ ) {
                	ObjectId wbsObjId = wbsIdArray[i];
                	List<Integer> wbsRowIndexList = wbsIds.get( wbsObjId );
                	if( wbsRowIndexList != null ) {
	                    for( Integer rowIndex: wbsRowIndexList ) {
	                		rs.absolute( rowIndex.intValue() );
	                        rs.updateInt( iProjIdCol, projIdArray[i].getPrimaryKeyValue() );
	                    }
                    }
                }
            }
        } catch( PrmRowSetException e ) {
            // Rowset and id errors are rethrown as MediatorException with the same message and the
            // original exception as cause.
            throw new MediatorException( e.getMessage(), e );
        } catch( MultipartObjectIdException e ) {
            throw new MediatorException( e.getMessage(), e );
        }

    }

    /**
     * Runs one query per id. sFilter is a MessageFormat pattern whose {0} is replaced by each id,
     * and each later result is added to the first rowset with populate(). Filter 'ProjectId = {0}'
     * with ids ['5', '9'] runs 'ProjectId = 5' and then 'ProjectId = 9'. MessageFormat treats
     * single quotes as quoting, so a literal quote in the pattern must be doubled. An empty id
     * array returns null.
     */
    @Deprecated
	protected static PrmRowSet getObjectsForIds( PRequest req, String sBOName, String sFieldNames, String sFilter, String[] asIds ) throws ServerException {
		try{
			PrmRowSet rs;
			PrmRowSet finalRs = null;
			for( int i = 0; i < asIds.length; i++ ) {
				rs = ReqMgrFactory.getReqMgr().getObjects( req, sBOName, sFieldNames, MessageFormat.format(sFilter, asIds[i]) );
				if ( finalRs == null )
					finalRs = rs;
				else
					finalRs.populate( rs );
			}
			return finalRs;
		} catch( SQLException e ){
			throw new MediatorException( e.getMessage(), e );
		} catch( IOException ioe ) {
		    throw new MediatorException( ioe.getMessage(), ioe );
		}
	}
	
	
	// Utility/helper methods

	// Build a filter of key fields based on the contents on the PrmRowSet
	//  get range of values from the specified column name 
	
	static String buildKeyClause( PrmRowSet rs, String columnName ) throws MediatorException {
		// Collects the distinct string values of one column over all rows and passes them to
		// SQLStatementUtil.getKeyORClause. A missing column raises 'Required field ... not
		// found.', and wasNull is checked after each value is read. The cursor ends after the last
		// row.
		Set<String> valueSet = new HashSet<String>();
		
		try {
			int columnNumber = rs.getColumnIndex(columnName);
			
			if (columnNumber <= 0) {
	            throw new MediatorException( "Required field " + columnName + " not found." );
			}
			
			rs.beforeFirst();
			while (rs.next()) {
				String value = rs.getObject(columnNumber).toString();

				if(rs.wasNull()) {
		            throw new MediatorException( "Required field " + columnName + " not found." );
				}
				
				valueSet.add(value);
			}
		} catch( PrmRowSetException e ) {
			throw new MediatorException(e.getMessage(), e );
		}
			
		return SQLStatementUtil.getKeyORClause( columnName, valueSet);
	}

	/**
	 * Reads every value of the column and hands them to splitIntoFilters, which returns
	 * comma-separated chunks of at most 500 values.
	 */
	static String[] getColumnFilters( PrmRowSet rs, String columnName) throws MediatorException {
		try {
			int columnNumber = rs.getColumnIndex(columnName);
			
			if (columnNumber <= 0) 
	            throw new MediatorException( "Required field " + columnName + " not found." );

			List values = rs.getColumnValues(columnName);
			return splitIntoFilters (values, columnName);
		} catch( PrmRowSetException e ) {
			throw new MediatorException( e.getMessage(), e );
		}
	}
	
	/**
	 * Duplicates are removed through a HashSet, so the output order does not follow the input, and
	 * any PrmNull.NULL value raises a MediatorException. 1200 distinct values give three strings
	 * of 500, 500 and 200 values; an empty collection gives an empty array.
	 */
	@Deprecated
	static String[] splitIntoFilters(Collection srcValues, String columnName) throws MediatorException {
		int  iCount = 0;
		Iterator it = srcValues.iterator();
		Set<String> valueSet = new HashSet<String>();
		while (it.hasNext()) {
			Object o = it.next();
			if (o.equals(PrmNull.NULL)) 
				 throw new MediatorException( "Required field " + columnName + " not found." );
			
			String value = o.toString();
			valueSet.add (value);
		}
		
		// comma separated lists of at most 500 values each
		List<String> filters = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		String[] values = valueSet.toArray (new String[valueSet.size()]);
		for (int i = 0; i < values.length; i++) {
			// iCount > 0 keeps a chunk from starting with a comma: after the 500th value the
			// builder is new and iCount is 0, so value 501 is written without a comma.
			if (i > 0 && iCount > 0)
				sb.append(',');
			sb.append( values[i] );
			if (++iCount >= 500) {
				filters.add (sb.toString());
				sb = new StringBuilder();
				iCount = 0;
			}
		}
		// Flushes the last partial chunk. When the count is an exact multiple of 500 nothing is
		// left, and no empty string is added.
		if (iCount > 0) 
			filters.add (sb.toString());
		
		return filters.toArray (new String[filters.size()]);
	}
	
    /**
     * Builds an IN clause with one '?' per id, for example 'ProjectId IN (?,?,?)' for three ids; a
     * null or empty array gives 'ProjectId IN ()'. The values are bound separately by
     * addProjectBindParams in array order, so both calls must receive the same array.
     */
    @Deprecated
	String buildInClause( String fieldName, ObjectId[] objectIds ) {
        StringBuilder filter = new StringBuilder( fieldName );
		filter.append( " IN (" );
		if(  objectIds != null && objectIds.length > 0 ) {
	        filter.append( "?" );
	        for( int i = 1; i < objectIds.length; i++ ) {
	            filter.append( ",?" );
	        }
		}
		filter.append( ")" );
		
		return filter.toString();
	}
	
	/**
	 * Binds each id's primary key as an INTEGER in array order, which matches the '?' placeholders
	 * of buildInClause. A MultipartObjectIdException from getPrimaryKeyObject is wrapped in a
	 * MediatorException.
	 */
	void addProjectBindParams( PRequestOptions options, ObjectId[] projIds ) throws MediatorException {
	    try {
	        for( int i=0; i < projIds.length; i++ )
	            options.addBindParam( Types.INTEGER, projIds[i].getPrimaryKeyObject() );
	    }
	    catch( MultipartObjectIdException ex ) {
	        throw new MediatorException( ex.getMessage(), ex );
	    }
	}
	
    /**
     * Code columns are named 'CodeId$<type id>' or 'CodeValue$<type id>'; a null name never counts
     * as a code field.
     */
    static boolean isCodeField( String sFieldName ) {
        if( sFieldName == null )
            return false;
        return sFieldName.startsWith( "CodeId$" ) ||
               sFieldName.startsWith( "CodeValue$" );
    }
    
    static boolean isCodeIdField( String sFieldName ) {
        if( sFieldName == null )
            return false;
        return sFieldName.startsWith( "CodeId$" );
    }
    
    static boolean isCodeValueField( String sFieldName ) {
        if( sFieldName == null )
            return false;
        return sFieldName.startsWith( "CodeValue$" );
    }
    
    /**
     * The array must not be null; the result is true as soon as one name is a CodeValue$ column.
     */
    static boolean hasCodeValueField( String[] aCodeFieldName ) {
        for( int i = 0; i < aCodeFieldName.length; i++ )
            if( isCodeValueField( aCodeFieldName[i] ) )
                return true;
        return false;
    }
	
    /**
     * Strips the 7-character 'CodeId$' or 10-character 'CodeValue$' prefix to get the code type
     * id. 'CodeId$12' and 'CodeValue$12' both yield '12', which the set keeps once, and names of
     * other forms are ignored.
     */
    static String buildCodeIdClause( String fieldName, String[] aCodeFieldNames ) throws MediatorException {
        Set<String> valueSet = new HashSet<String>();
        for( int i = 0; i < aCodeFieldNames.length; i++ ) {
            String sId = null;
            
            if( isCodeIdField( aCodeFieldNames[i] ) )
                sId = aCodeFieldNames[i].substring( 7 );
            else if( isCodeValueField( aCodeFieldNames[i] ) )
                sId = aCodeFieldNames[i].substring( 10 );
        
            if( sId != null )
                valueSet.add( sId );
        }
        
        return SQLStatementUtil.getKeyORClause( fieldName, valueSet );
    }
    
	/**
	 * Trace for 'UDFText$Notes': the '$' is at index 7, the builder becomes 'UDFText:Notes', and
	 * deleting indexes 3 to 6 leaves 'UDF:Notes'. Only the first '$' is replaced, and the name
	 * must contain one, which isUdfName checks.
	 */
	static String toUdfIntegrationName( String udfName ) {
        // Convert UDF name to internal integration form (name):
	    //     UDF<type>$<rest>  becomes  UDF:<rest>
        int symPos = udfName.indexOf( '$' );
        StringBuilder sb = new StringBuilder( udfName );

        // Replace the '$' with ':'
        sb.setCharAt( symPos, ':' );
        
        // Delete the type name
        sb.delete( 3, symPos );
        
	    return sb.toString();
	}
	
    /**
     * Returns a new array of the same length; names that isUdfName rejects are copied unchanged.
     */
    static String[] toUdfIntegrationNames( String[] names ) {
        String rt[] = new String[ names.length ];

        for( int i = 0; i < names.length; i++ ) {
            if( isUdfName( names[i] ) )
                rt[i] = toUdfIntegrationName( names[i] );
            else
                rt[i] = names[i];
        }
        
        return rt;
    }
    
	/**
	 * Renames columns the query returned as 'UDF_<type id>' or 'UDF_<type id>-IND' to the column
	 * name UDFHelper reports for each requested field, keeping the '-IND' suffix. Fields for which
	 * UDFHelper returns no info are skipped, and a null rowset is left alone.
	 */
	static void renameUdfColumns( PrmRowSet rs, String[] fields ) throws MediatorException {
		PrmRowSetMetaData rsmd;
		
		try {
			
			if( rs == null ) 
				return;
			
			rsmd = (PrmRowSetMetaData) rs.getMetaData();
			
			int columnCount = rsmd.getColumnCount();
			int udfColumn = 0;
			List<Integer> udfColumns = new ArrayList<Integer>();
			
			// Column positions are stored 1-based, matching getColumnName and setColumnName.
			for (int i = 0; i < columnCount; i++) {
				if (rsmd.getColumnName(i + 1).startsWith("UDF_"))
					udfColumns.add ((i+1));
			}
			
			for (String field : fields) {
				UDFColumnInfo columnInfo = UDFHelper.getUDFColumnInfo(field);
				if (columnInfo != null) {
					String udfColName = "UDF_" + columnInfo.getTypeId();
					for (Integer integer : udfColumns) {
						udfColumn = integer;
						String columnName = rsmd.getColumnName(udfColumn);
						// Indicator columns are compared only with the '-IND' form and plain
						// columns only with the bare form, so 'UDF_5' never renames 'UDF_5-IND'.
						if (columnName.endsWith("-IND")) {
							if (columnName.equals(udfColName + "-IND"))
								rsmd.setColumnName(udfColumn, columnInfo.getColumnName() + "-IND");
						}
						else {
							if (columnName.equals(udfColName))
								rsmd.setColumnName(udfColumn, columnInfo.getColumnName());
						}
					}
				}
			}
		}
		catch (PrmRowSetException ex) {
			throw new MediatorException(ex.getMessage(), ex);
		}
	}

    /**
     * Needs 'UDF' at the start and a '$' after index 0, as in 'UDFCost$Budget'; the integration
     * form 'UDF:Budget' has no '$' and fails.
     */
    static boolean isUdfName( String name ) {
        return name.startsWith( "UDF" ) && name.indexOf( '$' ) > 0;
    }
    
    // Get UDF logical data type from the name:
    //   UDF<udf type name>$...
    static int getUdfDataType( String name ) throws MediatorException {
        // The text from index 3 up to the first '$' is the type name, so 'UDFCost$Budget' gives
        // 'Cost', which maps to FieldType.COST. Without a '$' the substring call throws; in this
        // class it is only called after isUdfName holds.
        int dollarPos = name.indexOf ('$');
        String dataType = name.substring (3, dollarPos);
        
        for( int i = 0; i < udfTypeNames.length; i++ ) {
            if( dataType.equals( udfTypeNames[i] ) )
                return udfTypeIds[i];
        }
        
        throw new MediatorException( "Unrecognized UDF logical data type in UDF name:" + name );
    }

    /**
     * The caller passes an array of at least three lists. results[0] gets UDF and ordinary names,
     * results[2] is created on the first code field and gets the CodeId$ and CodeValue$ names, and
     * results[1] is not touched. ['Name', 'CodeId$4', 'UDFText$X'] gives results[0] = ['Name',
     * 'UDFText$X'] and results[2] = ['CodeId$4'].
     */
    static void partitionFields( String[] names, List<String>[] results ) {
        // Note: the order of the returned names in the result arrays is the same as in the source.
        
        // 0 = physical and UDF fields
        // 2 = Code fields (created only if there are any)
        
        results[0] = new ArrayList<String>();
        
        for( int i = 0; i < names.length; i++ ) {
            if( isUdfName( names[i] ) ) {
                results[0].add( names[i] );
            }
            else if( isCodeField( names[i] ) ) {
                if( results[2] == null )
                    results[2] = new ArrayList<String>();
                results[2].add( names[i] );
            }
            else
                results[0].add( names[i] );
        }
    }

    /**
     * Turns each 'UDF<type>$<name>' column into its 'UDF:<name>' integration name, marks it as a
     * UDF and sets its logical type from the type name. Other columns are left alone, and an
     * unknown type name raises MediatorException.
     */
    void applyUdfMetadata( ServerSession session, PrmRowSet rowset ) throws PrmRowSetException, MediatorException {
        PrmRowSetMetaData rsmd = (PrmRowSetMetaData) rowset.getMetaData();
        
        for( int i = 0; i < rsmd.getColumnCount(); i++ ) {
            String colName = rsmd.getColumnName( i + 1 );
            if( isUdfName( colName ) ) {
                rsmd.setColumnName( i + 1, toUdfIntegrationName( colName ) );
                rsmd.setColumnIsUDF( i + 1, true );
                rsmd.setColumnLogicalType( i + 1, getUdfDataType( colName ) );
            }
        }
    }
    
    /**
     * Appends a ProjwbsType ENUM column when it is missing, then writes typeStr into every row;
     * the cursor ends after the last row.
     */
    static void setProjwbsType( PrmRowSet rowSet, String typeStr ) throws PrmRowSetException {
        // set all ProjwbsType values to typeStr
        int fldIndex = rowSet.getColumnIndex( "ProjwbsType" );
        if( fldIndex <= 0 )
            fldIndex = rowSet.appendField( "ProjwbsType", FieldType.getSQLType( FieldType.ENUM ) );
        rowSet.beforeFirst();
        while( rowSet.next() )
            rowSet.updateString( fldIndex, typeStr );
    }
    
    /**
     * Adds one column per requested code field to the main rowset and fills it from codeRowSet,
     * whose rows are found by the pair (key, code type id). CodeId$ fields copy the code id column
     * and CodeValue$ fields the code value column, while main rows with no matching code row leave
     * the new column unset. Duplicate keys are removed from the main rowset first, so each key
     * keeps one row.
     */
    static void applyCodeValues( PrmRowSet mainRowSet, PrmRowSet codeRowSet, String[] aCodeFieldName, 
        String sKeyName, String sCodeTypeIdFieldName, String sCodeIdFieldName, String sCodeValueFieldName
    ) throws MediatorException {

        try {
            removeDuplicateKeys( mainRowSet, sKeyName);
        	
            int[] aCodeFieldIndex = new int[ aCodeFieldName.length ];
            int[] aCodeTypeId = new int[ aCodeFieldName.length ];
            boolean[] aIsCodeIdField = new boolean[ aCodeFieldName.length ];
            
            // Append a column to the main rowset for each code field
            for( int i = 0; i < aCodeFieldName.length; i++ ) {
                aIsCodeIdField[i] = isCodeIdField( aCodeFieldName[i] );
                int iFieldType = aIsCodeIdField[i] ? FieldType.getSQLType( FieldType.OBJECTID ) : FieldType.getSQLType( FieldType.STRING );
                aCodeFieldIndex[i] = mainRowSet.appendField( aCodeFieldName[i], iFieldType );
                // The code type id follows the 7- or 10-character prefix, so 'CodeValue$8' gives
                // 8. A non-numeric suffix throws NumberFormatException, which this method does not
                // wrap.
                aCodeTypeId[i] = Integer.parseInt( aIsCodeIdField[i] ? aCodeFieldName[i].substring(7) : aCodeFieldName[i].substring(10) );
            }
            
            // Lookup the field indexes for the resultset
            int iColKey = mainRowSet.findColumn( sKeyName );
            int iColCodeId = codeRowSet.getColumnIndex( sCodeIdFieldName );
            int iColCodeValue = codeRowSet.getColumnIndex( sCodeValueFieldName );
            
            // Set up a key column for searching for the row containing the record of
            // interest
            PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn( codeRowSet );
            keyColumn.setKeyColumn( sKeyName, sCodeTypeIdFieldName );
            
            // Now, update the main rowset with code values
            mainRowSet.beforeFirst();
            while( mainRowSet.next() ) {
                int iKeyId = mainRowSet.getInt( iColKey );
                
                for( int i = 0; i < aCodeFieldName.length; i++ ) {
                    // Only a positive result is used as a row number for absolute() on the code
                    // rowset.
                    int iRow = keyColumn.findRowByKey( iKeyId, aCodeTypeId[i] );
                    if( iRow > 0 ) {
                        // Copy the column in the main rowset for this code field
                          codeRowSet.absolute( iRow );
                          
                        if( aIsCodeIdField[i] )
                              mainRowSet.updateObject( aCodeFieldIndex[i], codeRowSet.getObject( iColCodeId ) );
                        else
                            mainRowSet.updateObject( aCodeFieldIndex[i], codeRowSet.getObject( iColCodeValue ) );
                    }
                }
            }
        }
        catch( PrmRowSetException e ) {
            throw new MediatorException( e.getMessage(), e );
        }
        
    }
    
    /**
     * Rejects any row whose parent id equals its own key, comparing both as ints; rows with a null
     * or PrmNull parent pass. If either column is missing, nothing is checked.
     */
    static void validateParentIds( PrmRowSet rows, String keyColName, String parentColName) throws MediatorException {
    	try {
	    	int keyColPos = rows.getColumnIndex(keyColName);
	    	int parentColPos = rows.getColumnIndex(parentColName);
	    	if(keyColPos <= 0 || parentColPos <= 0 ) return;
	    	    	
			rows.beforeFirst();
			while( rows.next() ) {
				Object pVal = rows.getObject( parentColPos );
				if( pVal != null && pVal != PrmNull.NULL && rows.getInt( keyColPos ) == rows.getInt( parentColPos )) {
					throw new MediatorException( "Can not assign itself to Parent objectId" );
				}
			}
    	} catch (PrmRowSetException pe) {
    		throw new MediatorException(pe.getMessage(), pe);
    	}
    }
    
    /**
     * Passes null as the second key, so the code rows carry only sKeyName.
     */
    static PrmRowSet extractCodeRows( PrmRowSet mainRowSet, String sKeyName, String sCodeTypeIdFieldName, String sCodeIdFieldName, 
        boolean bAddIndexColumn
    ) throws MediatorException {
        // Extracts code rows from the main rowset and removes the code columns from it.
        // With bAddIndexColumn, each code row gets an index$$ column holding the 1-based
        // row index of its source row in the main rowset.
        return extractCodeRows( mainRowSet, sKeyName, null, sCodeTypeIdFieldName, sCodeIdFieldName, bAddIndexColumn );
    }
    
    /**
     * Only CodeId$ columns yield code rows. CodeValue$ columns are removed from the main rowset
     * along with them but produce no rows. Each code row holds key1, key2 when given, the code
     * type id from the column name, the code id and, if asked, index$$.
     */
    static PrmRowSet extractCodeRows( PrmRowSet mainRowSet, String sKey1Name, String sKey2Name, String sCodeTypeIdFieldName, String sCodeIdFieldName, 
        boolean bAddIndexColumn
    ) throws MediatorException {
        PrmRowSet codeRowSet = null;
        
        try {
            ResultSetMetaData rsmd = mainRowSet.getMetaData();
            int iTotalColumns = rsmd.getColumnCount();
            int iCodeColumns = 0;
            int[] aCodeColumnIndex = new int[iTotalColumns];
            String[] aCodeColumnName = new String[iTotalColumns];
            
            // Gather all the code columns:
            for( int i = 1; i <= iTotalColumns; i++ ) {
                String sColumnName = rsmd.getColumnName( i );
                if( isCodeField( sColumnName ) ) {
                    aCodeColumnIndex[iCodeColumns] = i;
                    aCodeColumnName[iCodeColumns++] = sColumnName;
                }
            }
            
            // Returning null rather than an empty rowset tells the caller the main rowset had no
            // code columns, and the main rowset is left unchanged.
            if( iCodeColumns == 0 )
                return null;
            
            // Build the code rowset:
            codeRowSet = new PrmRowSet();
            int iColKey1, iColKey2, iColCodeKey1, iColCodeKey2, iColCodeTypeId, iColCodeId, iColIndex;
            
            iColKey1 = mainRowSet.getColumnIndex( sKey1Name );
            // Code rowset columns are appended in a fixed order: key1, key2 when given, code type
            // id, code id, then index$$.
            iColCodeKey1 = codeRowSet.appendField( sKey1Name, FieldType.getSQLType( FieldType.OBJECTID ) );
            
            iColKey2 = iColCodeKey2 = -1;
            if( sKey2Name != null ) {
                iColKey2 = mainRowSet.getColumnIndex( sKey2Name );
                iColCodeKey2 = codeRowSet.appendField( sKey2Name, FieldType.getSQLType( FieldType.OBJECTID ) );
            }
            
            iColCodeTypeId = codeRowSet.appendField( sCodeTypeIdFieldName, FieldType.getSQLType( FieldType.OBJECTID ) );
            iColCodeId = codeRowSet.appendField( sCodeIdFieldName, FieldType.getSQLType( FieldType.OBJECTID ) );
            
            iColIndex = -1;
            if( bAddIndexColumn )
                iColIndex = codeRowSet.appendField( "index$$", FieldType.getSQLType( FieldType.INT ) );
            
            int iKey1Id, iKey2Id;
            iKey1Id = iKey2Id = -1;
            // iRow counts main rows from 0 and is used as the key when the main rowset lacks the
            // key1 column.
            int iRow = 0;
            
            // Copy out all the relevant code rows to the code rowset
            mainRowSet.beforeFirst();
            while( mainRowSet.next() ) {
                if( iColKey1 > 0 )
                    iKey1Id = mainRowSet.getInt( iColKey1 );
                
                // A failed read of key2 is ignored, and the row's code columns are still copied.
                if( iColKey2 > 0 ) {
                    try {
                        iKey2Id = mainRowSet.getInt( iColKey2 );
                    }
                    catch( PrmRowSetException e ) {
                        // Keep going
                    }
                }
                
                for( int i = 0; i < iCodeColumns; i++ ) {
                    if( isCodeIdField( aCodeColumnName[i] ) ) {
                        int iCodeTypeId = Integer.parseInt( aCodeColumnName[i].substring(7) );
                        
                        // PrmNull.NULL marks a code the caller wants cleared. Such a row is still
                        // written, with PrmNull.NULL as its code id, so diffCodeRows can turn it
                        // into a delete. A plain SQL null, detected through wasNull, writes no row
                        // at all.
                        boolean bIsPrmNull = PrmNull.NULL == mainRowSet.getObject( aCodeColumnIndex[i] );
                        
                        int iCodeId = -1; // Placeholder for NULL.
                        if( !bIsPrmNull ) {
                            iCodeId = mainRowSet.getInt( aCodeColumnIndex[i] );

                            if( mainRowSet.wasNull() ) // skip SQL nulls
                                continue;
                        }
                        
                        // We have a code id field to convert to a new code row
                        
                        codeRowSet.addNew();
                        // Always set the primary key column
                        if( iColKey1 > 0 )
                            codeRowSet.updateInt( iColCodeKey1, iKey1Id );
                        else
                            codeRowSet.updateInt( iColCodeKey1, iRow );
                        
                        // key2 is written only when its column exists and a value has been read;
                        // -1 stands for no value.
                        if( iColKey2 > 0 && iKey2Id != -1 )
                            codeRowSet.updateInt( iColCodeKey2, iKey2Id );
                        
                        codeRowSet.updateInt( iColCodeTypeId, iCodeTypeId );

                        if( !bIsPrmNull )
                            codeRowSet.updateInt( iColCodeId, iCodeId );
                        else
                            codeRowSet.updateObject( iColCodeId, PrmNull.NULL );
                        
                        // index$$ holds the 1-based number of the source row in the main rowset.
                        if( iColIndex > 0 )
                            codeRowSet.updateInt( iColIndex, mainRowSet.getRow() );
                    } // End if
                } // End for

                iRow++;
            } // End while
            
            // Remove the code columns from the main rowset after finding all the relevant code rows
            for( int i = iCodeColumns - 1; i >= 0; i-- ) {
                // Columns are removed from the highest index down, so the stored indexes of the
                // code columns still to be removed stay valid. With code columns at 3 and 5,
                // removing 5 first leaves column 3 where it was.
                mainRowSet.removeColumn( aCodeColumnIndex[i] );
            }
            
            return codeRowSet;
        }
        catch( SQLException e ) {
            throw new MediatorException( e.getMessage(), e );
        }
        
    }
    
    /**
     * Diffs with no second key.
     */
    static Object[] diffCodeRows( PrmRowSet codeRowSet, PrmRowSet loadedRowSet, String sKeyName, String sCodeTypeIdFieldName, String sCodeIdFieldName
    ) throws MediatorException {
        return diffCodeRows( codeRowSet, loadedRowSet, sKeyName, null, sCodeTypeIdFieldName, sCodeIdFieldName );
    }
    
    /**
     * Compares requested code rows with the loaded assignments and returns {updateRowSet,
     * createRowSet, deleteIds}, each null when empty. A row with no match becomes a create unless
     * its code is PrmNull.NULL. A matched row with PrmNull.NULL becomes a delete, and a matched
     * row with a different code id becomes an update. With loadedRowSet null, every non-null row
     * is a create.
     */
    static Object[] diffCodeRows( PrmRowSet codeRowSet, PrmRowSet loadedRowSet, String sKeyName1, String sKeyName2, String sCodeTypeIdFieldName, String sCodeIdFieldName
    ) throws MediatorException {
        PrmRowSet updateRowSet = null;
        PrmRowSet createRowSet = null;
        List<ObjectId> deleteIds = null;

        PrmRowSetKeyColumn keyColumn = null;
        
        try {
            // For updates
            if( loadedRowSet != null ) {
	            // Loaded assignments are looked up by key1 and code type id only, so key2 plays no
	            // part in matching.
	            keyColumn = new PrmRowSetKeyColumn( loadedRowSet );
	            keyColumn.setKeyColumn( sKeyName1, sCodeTypeIdFieldName );
            }
            
            int iColKey = codeRowSet.findColumn( sKeyName1 );
            int iColCodeTypeId = codeRowSet.findColumn( sCodeTypeIdFieldName );
            int iColCodeId = codeRowSet.findColumn( sCodeIdFieldName );
            int iColKey2 = -1;
            if( sKeyName2 != null )
                iColKey2 = codeRowSet.findColumn( sKeyName2 );
                        
            // Lookup column indexes for loaded row set:
            int iColLoadedCodeId = loadedRowSet == null ? -1 : loadedRowSet.findColumn( sCodeIdFieldName );
            
            codeRowSet.beforeFirst();
            while( codeRowSet.next() ) {
                int iKeyId = codeRowSet.getInt( iColKey );
                int iCodeTypeId = codeRowSet.getInt( iColCodeTypeId );
                
                int iRow = loadedRowSet == null ? -1 : keyColumn.findRowByKey( iKeyId, iCodeTypeId );

                boolean bIsNewCodePrmNull = PrmNull.NULL == codeRowSet.getObject( iColCodeId );
                int iNewCodeId = -1;
                
                if( !bIsNewCodePrmNull ) {
                    iNewCodeId = codeRowSet.getInt( iColCodeId );

                    if( codeRowSet.wasNull() )
                        continue; // skip null values.
                }
                
                // See if we need to create a new code assignment:
                if( iRow <= 0 ) {
                    // Make sure it isn't PrmNull.NULL
                    if( bIsNewCodePrmNull )
                        continue; // Don't create 
                    
                    // The new rowsets are created from codeRowSet and written with codeRowSet's
                    // column indexes, so they depend on having its column order.
                    if( createRowSet == null )
                        createRowSet = new PrmRowSet( codeRowSet, false );

                    createRowSet.addNew();
                    createRowSet.updateInt( iColKey, codeRowSet.getInt( iColKey ) );
                    createRowSet.updateInt( iColCodeTypeId, codeRowSet.getInt( iColCodeTypeId ) );
                    createRowSet.updateInt( iColCodeId, codeRowSet.getInt( iColCodeId ) );
                    if( iColKey2 > 0 ) {
                        Object obj = codeRowSet.getObject( iColKey2 );
                        if( obj != null  &&  obj != PrmNull.NULL ) {
                            createRowSet.updateInt( iColKey2, codeRowSet.getInt( iColKey2 ) );
                        }
                    }
                }
                // See if we need to update or remove an existing code assignment:
                else {
                    if( bIsNewCodePrmNull ) {
                        // New code is PrmNull.NULL: record the ObjectId for removal
                        if( deleteIds == null )
                            deleteIds = new ArrayList<ObjectId>();
                        // The two-part id of key and code type id names the assignment to remove.
                        deleteIds.add( new ObjectId( codeRowSet.getInt( iColKey ), codeRowSet.getInt( iColCodeTypeId ) ) );
                    }
                    else {
                        if( loadedRowSet != null ) {
                            loadedRowSet.absolute( iRow );
    
                            // Unchanged code ids are skipped, so only real changes reach the
                            // update set.
                            if( iNewCodeId == loadedRowSet.getInt( iColLoadedCodeId ) )
                                continue; // no change
                        }
                        
                        if( updateRowSet == null )
                            updateRowSet = new PrmRowSet( codeRowSet, false );
                        
                        updateRowSet.addNew();
                        updateRowSet.updateInt( iColKey, codeRowSet.getInt( iColKey ) );
                        updateRowSet.updateInt( iColCodeTypeId, codeRowSet.getInt( iColCodeTypeId ) );
                        updateRowSet.updateInt( iColCodeId, codeRowSet.getInt( iColCodeId ) );
                        if( iColKey2 > 0 ) {
                            Object obj = codeRowSet.getObject( iColKey2 );
                            if( obj != null  &&  obj != PrmNull.NULL ) {
                                updateRowSet.updateInt( iColKey2, codeRowSet.getInt( iColKey2 ) );
                            }
                        }
                    }
                }
            }
        }
        catch( SQLException e ) {
            throw new MediatorException( e.getMessage(), e );
        }
        catch( IOException ioe ) {
            throw new MediatorException( ioe.getMessage(), ioe );
        }
        
        // The runtime type of element 2 is ObjectId[], so callers can cast it back; it stays null
        // when nothing is deleted.
        Object[] objIds = null;
        if( deleteIds != null ) {
            objIds = new ObjectId[deleteIds.size()];
            objIds = deleteIds.toArray( objIds );
        }
        
        return new Object[] { updateRowSet, createRowSet, objIds };
    }
        
    /**
     * Redirects batch errors raised on the code rowset to the main rowset row with the same key.
     * Sources are 0-based: source 2 reads code row 3, and a match on main row 5 sets the source to
     * 4. Errors with no source, or whose key matches no main row, keep their source, and rowset
     * failures during the mapping are swallowed.
     */
    void mapBatchErrors( BatchException batchException, String sKeyName, PrmRowSet mainRowSet, PrmRowSet codeRowSet ) throws ServerException {
        // Note: the 0-based exception sources are offset by +1 to address
        // rows of the code rowset.
        
        int iMainKeyCol, iCodeKeyCol;
        
        // Both rowsets must contain the key column; otherwise a MediatorException is thrown before
        // any source changes.
        iMainKeyCol = mainRowSet.getColumnIndex( sKeyName );
        if( iMainKeyCol <= 0 )
            throw new MediatorException( "Column not found in main row set: " + sKeyName );
        
        iCodeKeyCol = codeRowSet.getColumnIndex( sKeyName );
        if( iCodeKeyCol <= 0 )
            throw new MediatorException( "Column not found in secondary row set: " + sKeyName );
        
        // Group the exceptions by their source index; exceptions without a source are ignored.
        Integer src;
        Map<Integer,List<ServerException>> excMap = new HashMap<Integer,List<ServerException>>();
        List exceptions = batchException.getExceptionList();
        for( int i = 0; i < exceptions.size(); i++ ) {
            ServerException e = (ServerException) exceptions.get( i );
            
            src = (Integer) e.getSource();
            // A null source and -1 both mean the error is not tied to a row.
            if( src == null || src.intValue() == -1 )
                continue; // skip exceptions with no source data
            
            List<ServerException> sourceExceptions = excMap.get( src );
            if( sourceExceptions == null ) {
                sourceExceptions = new ArrayList<ServerException>();
                excMap.put( src, sourceExceptions );
            }
            sourceExceptions.add( e );
        }
        
        // Point each exception at the main rowset row whose key matches the key of its
        // source row in the code rowset.
        try {
            for( Iterator<Integer> it = excMap.keySet().iterator(); it.hasNext(); ) {
                src = it.next();
                
                int iSrc = src.intValue();
                
                if( iSrc == -1 )
                    continue;
                
                // Sources are 0-based while absolute() is 1-based, so source 0 reads code row 1.
                codeRowSet.absolute( iSrc + 1 );
                
                Object codeObjId = codeRowSet.getObject( iCodeKeyCol );
                mainRowSet.beforeFirst();
                // The main rowset is scanned from the top for every distinct source, and the first
                // row with an equal key wins.
                while( mainRowSet.next() ) {
                    Object mainObjId = mainRowSet.getObject( iMainKeyCol );
                    
                    if( mainObjId.equals( codeObjId ) ) {
                        List<ServerException> sourceExceptions = excMap.get( src );
                        
                        for( int i = 0; i < sourceExceptions.size(); i++ ) {
                            ServerException e = sourceExceptions.get( i );
                            // getRow() is 1-based, so one is subtracted to keep the source
                            // 0-based.
                            e.setSource( mainRowSet.getRow() - 1 );
                        }
                        break;
                    }
                }
            }
        }
        catch( PrmRowSetException e ) {
            // Don't fail due to issues updating the error list - just lose this feature
        }
    }
	
    ObjectId getWbsIdForProject( ServerSession session, ObjectId projId, RemoteTXId txId ) throws ServerException {
        
        // A null project id returns null. Otherwise the single result may still be null when no
        // Projwbs row matches the project.
        if( projId == null )
            return null;
        
        ObjectId[] projIds = new ObjectId[1];
        projIds[0] = projId;
        
        ObjectId[] wbsIds = getWbsIdsForProjects( session, projIds, txId );

        return wbsIds[0];
    }
    
    protected ObjectId[] getWbsIdsForProjects( ServerSession session, ObjectId[] projIds, RemoteTXId txId ) throws ServerException {
        try {
            // Only Projwbs rows with ProjectFlag = 'Y' are read. For projects 5 and 9 the filter
            // is "ProjectFlag = 'Y' and ProjectId IN (?,?)", with 5 and 9 bound in that order.
            String filter = "ProjectFlag = 'Y' and " + buildInClause( "ProjectId", projIds );
            
            // A null or empty array returns null, not an empty array.
            if( projIds == null  ||  projIds.length == 0 )
                return null; // null result
        
            PRequestOptions options = new PRequestOptions();
            addProjectBindParams( options, projIds );
    
            PrmRowSet rs = ReqMgrFactory.getReqMgr().getObjects(
                session.getPRequest( options, txId ),
                "Projwbs",
                "ProjectId,WbsId",
                filter
            );
    
            // Build the return ObjectId array
            ObjectId[] wbsIds = new ObjectId[projIds.length];
            int iWbsIdCol;
    
            PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn( rs );
            // Rows of the result are found by ProjectId through this key column rather than by
            // position.
            keyColumn.setKeyColumn( "ProjectId" );
    
            iWbsIdCol = rs.getColumnIndex( "WbsId" );
            // The result is parallel to projIds: entry i is the WBS of projIds[i], or null when no
            // row was found for it.
            for( int i = 0; i < projIds.length; i++ ) {
                int iProjId = projIds[i].getPrimaryKeyValue();
                int iRow = keyColumn.findRowByKey( iProjId );
    
                if( iRow <= 0 ) 
                    wbsIds[i] = null;
                else {
                    rs.absolute( iRow );
                    wbsIds[i] = new ObjectId( rs.getInt( iWbsIdCol ) );
                }
            }
            
            return wbsIds;
        }
        catch( PrmRowSetException e ) {
            throw new MediatorException( e.getMessage(), e );
        }
        catch( MultipartObjectIdException e ) {
            throw new MediatorException( e.getMessage(), e );
        }
    }
    
    ObjectId[] getProjIdsForWbs( ServerSession session, ObjectId[] wbsIds, RemoteTXId txId ) throws ServerException {
        // Unlike getWbsIdsForProjects, this query has no ProjectFlag condition, and a WBS id
        // without a Projwbs row raises an error instead of leaving a null entry. The WBS ids are
        // bound through addProjectBindParams, which binds any ObjectId primary key as an INTEGER.
        String filter = buildInClause( "WbsId", wbsIds );
        
        PRequestOptions options = new PRequestOptions();
        addProjectBindParams( options, wbsIds );

        PrmRowSet rs = ReqMgrFactory.getReqMgr().getObjects(
            session.getPRequest( options, txId ),
            "Projwbs",
            "WbsId,ProjectId",
            filter
        );

        // Build the return ObjectId array
        ObjectId[] projIds = new ObjectId[wbsIds.length];

        try {
            PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn( rs );
            keyColumn.setKeyColumn( "WbsId" );
            
            // Get the basic fields we want
            int iProjIdCol = rs.getColumnIndex( "ProjectId" );
            for( int i = 0; i < projIds.length; i++ ) {
                int iWbsId = wbsIds[i].getPrimaryKeyValue();
                
                int iRow = keyColumn.findRowByKey( iWbsId );
                
                if( iRow <= 0 )
                    throw new MediatorException( "Failed to find project id from wbs " + iWbsId );
                else {
                    rs.absolute( iRow );
                    projIds[i] = new ObjectId( rs.getInt( iProjIdCol ) );
                }
            }
            
            return projIds;
        }
        catch( PrmRowSetException e ) {
            throw new MediatorException( e.getMessage(), e );
        }
        catch( MultipartObjectIdException e ) {
            throw new MediatorException( e.getMessage(), e );
        }

    }
    
    /**
     * Keeps the first row for each key value and deletes later rows with an equal key, comparing
     * with equals(). Rowsets with fewer than two rows are left as they are, and any exception,
     * including a missing key column, is swallowed.
     */
    static void removeDuplicateKeys( PrmRowSet rowset, String sKeyName ) {
        try {
	    	int iColKey = rowset.findColumn( sKeyName );
	    	if(rowset.size() <= 1) return;
			rowset.beforeFirst();
	    	Set<Object> oidSet = new HashSet<Object>();
	    	
			while( rowset.next() ) {
				Object oID = rowset.getObject(iColKey);
				if(oidSet.contains(oID))
					rowset.deleteRow();
				else
					oidSet.add(oID);
			}
        } catch (Exception ex)
        {}
    }

    /**
     * Returns a mutable list of size entries that all refer to the same value object; size 0 gives
     * an empty list.
     */
    protected List<Object> repeat(int size, Object value) {
        List<Object> retval = new ArrayList<Object>( size );
        for(int index = 0; index < size; index++) {
            retval.add(value);
        }
        return retval;
    }
    
    /**
     * Creates options when opts is null and returns the object it filled.
     * RESPECT_ACTIVITY_DURATION_TYPE is 'true' when the preference is missing or is 'Y' or 'true'
     * in any case, and 'false' otherwise. KEEP_ACTIVITY_UNITS_ON_DELETING_LAST_ASSIGNMENT is
     * always set to 'false'.
     */
    PRequestOptions applyUserPreferences( ServerSession session, PRequestOptions opts ) throws ServerException {
        String sUserPrefValue;
        String sOptionValue;
        
        if( opts == null )
            opts = new PRequestOptions();
        
        // RespectActivityDurationType
        sUserPrefValue = session.getUserPreference( UserPreferences.RESPECT_ACTIVITY_DURATION_TYPE );
        sOptionValue = (sUserPrefValue == null  ||  sUserPrefValue.equalsIgnoreCase( "Y" )  ||  sUserPrefValue.equalsIgnoreCase( "true" )) ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
        opts.setOption( PRequestOptionItem.RESPECT_ACTIVITY_DURATION_TYPE, sOptionValue );

        // KeepActivityUnitsOnDeletingLastAssignment
        opts.setOption( PRequestOptionItem.KEEP_ACTIVITY_UNITS_ON_DELETING_LAST_ASSIGNMENT, Boolean.FALSE.toString() );

        // PreserveRateSourceAndCost
        sUserPrefValue = session.getUserPreference( UserPreferences.RATE_SOURCE_PREFERENCE );
        // PRESERVE_RATE_SOURCE_AND_COSTS is 'false' only when the preference equals the int value
        // of RateSource.RESOURCE written as text; a missing preference gives 'true'.
        sOptionValue = Integer.toString( RateSource.RESOURCE.intValue() ).equalsIgnoreCase( sUserPrefValue )
            ? Boolean.FALSE.toString()
            : Boolean.TRUE.toString();
        opts.setOption( PRequestOptionItem.PRESERVE_RATE_SOURCE_AND_COSTS, sOptionValue );

        // KeepExistingOvertimeFactorAndUnitsPerTime
        sUserPrefValue = session.getUserPreference( UserPreferences.ASSIGNMENT_STAFFING_PREFERENCE );
        // KEEP_EXISTING_OVERTIME_FACTOR_AND_UNITS_PER_TIME is 'false' only for the NEW staffing
        // preference; any other value, or none, gives 'true'.
        sOptionValue = Integer.toString( AssignmentStaffingPreference.NEW.intValue() ).equalsIgnoreCase( sUserPrefValue )
            ? Boolean.FALSE.toString()
            : Boolean.TRUE.toString();
        opts.setOption( PRequestOptionItem.KEEP_EXISTING_OVERTIME_FACTOR_AND_UNITS_PER_TIME, sOptionValue );
        
        return opts;
    }

    boolean hasColumn( PrmRowSet rowSet, String fieldName ) {
        return rowSet.columnExists( fieldName );
    }

    /**
     * Sends codeRowSet to createObjects in slices of batchSize rows, building the request from
     * opts and txId for each call. subset gets a 1-based first row and an end one past the last
     * row: 250 rows with batchSize 100 give (1, 101), (101, 201) and a remainder of (201, 251). A
     * rowset no larger than batchSize, including an empty one, goes in one call. batchSize must be
     * positive whenever the rowset has rows.
     */
    void createInBatches( ServerSession session, String businessObjectName, PrmRowSet codeRowSet ,int batchSize, PRequestOptions opts, RemoteTXId txId )
    	throws PhoenixException, MediatorException, ServerException {
    	
    	try {

    		int total = codeRowSet.size();
        	
        	if (total > batchSize ) {
        		int batchCount = total / batchSize;
        		
        		for (int i = 0; i < batchCount; i++) {
        			PrmRowSet subset = codeRowSet.subset( (batchSize * i) + 1 , (batchSize * (i + 1)) + 1 );
        			ReqMgrFactory.getReqMgr().createObjects(
        					session.getPRequest( opts, txId ),
        					businessObjectName,
        					subset);
        		}
        		
        		int remainder = total % batchSize;
    		
        		if (remainder > 0) {
        			PrmRowSet subset = codeRowSet.subset(((total - remainder) + 1), total + 1);
        			ReqMgrFactory.getReqMgr().createObjects(
        					session.getPRequest( opts, txId ),
        					businessObjectName,
        					subset);
        		}
        	}
        	else {
        		ReqMgrFactory.getReqMgr().createObjects(
    					session.getPRequest( opts, txId ),
    					businessObjectName,
    					codeRowSet);
        	}

    	} catch (PrmRowSetException ex) {
    		 throw new MediatorException( ex.getMessage(), ex );
    	}
    	catch (SQLException ex) {
    		 throw new MediatorException( ex.getMessage(), ex );
    	}
    	catch (IOException ex) {
    		 throw new MediatorException( ex.getMessage(), ex );
    	}
    }
    
    
    
	/**
	 * Uses the same slicing as createInBatches but calls updateObjects; 300 rows with batchSize
	 * 100 give exactly three subsets and no remainder call.
	 */
	void updateInBatches( ServerSession session, String businessObjectName, PrmRowSet codeRowSet ,int batchSize, PRequestOptions opts, RemoteTXId txId )
    	throws PhoenixException, MediatorException, ServerException {
    	
    	try {

    		int total = codeRowSet.size();
        	
        	if (total > batchSize ) {
        		int batchCount = total / batchSize;
        		
        		for (int i = 0; i < batchCount; i++) {
        			PrmRowSet subset = codeRowSet.subset( (batchSize * i) + 1 , (batchSize * (i + 1)) + 1 );
        			ReqMgrFactory.getReqMgr().updateObjects(
        					session.getPRequest( opts, txId ),
        					businessObjectName,
        					subset);
        		}
        		
        		int remainder = total % batchSize;
    		
        		if (remainder > 0) {
        			PrmRowSet subset = codeRowSet.subset(((total - remainder) + 1), total + 1);
        			ReqMgrFactory.getReqMgr().updateObjects(
        					session.getPRequest( opts, txId ),
        					businessObjectName,
        					subset);
        		}
        	}
        	else {
        		ReqMgrFactory.getReqMgr().updateObjects(
    					session.getPRequest( opts, txId ),
    					businessObjectName,
    					codeRowSet);
        	}

    	} catch (PrmRowSetException ex) {
    		 throw new MediatorException( ex.getMessage(), ex );
    	}
    	catch (SQLException ex) {
    		 throw new MediatorException( ex.getMessage(), ex );
    	}
    	catch (IOException ex) {
    		 throw new MediatorException( ex.getMessage(), ex );
    	}
    }
	
	
	/**
	 * Splits the id array the same way. One array of batchSize is refilled for each full batch,
	 * and the remainder gets its own array of exact size, so 230 ids with batchSize 100 delete ids
	 * 0-99, then 100-199, then 200-229.
	 */
	void deleteInBatches( ServerSession session,  String businessObjectName, ObjectId[] objectIds ,int batchSize, PRequestOptions opts, RemoteTXId txId )
    	throws ServerException {
    	
    		int total = objectIds.length;
        	
        	if (total > batchSize ) {
        		int batchCount = objectIds.length / batchSize;
        		
        		ObjectId[] subset = new ObjectId[batchSize];
        		
        		for (int i = 0; i < batchCount; i++) {
        			System.arraycopy(objectIds, batchSize * i, subset, 0, batchSize);
        			
        			ReqMgrFactory.getReqMgr().deleteObjects(
        					session.getPRequest( opts, txId ),
        					businessObjectName,
        					subset);
        		}
        		
        		int remainder = objectIds.length % batchSize;
    		
        		if (remainder > 0) {
        			
        			ObjectId[] rest = new ObjectId[remainder];
        			System.arraycopy(objectIds, total - remainder, rest, 0, remainder);
        			
        			ReqMgrFactory.getReqMgr().deleteObjects(
        					session.getPRequest( opts, txId ),
        					businessObjectName,
        					rest);
        		}
        	}
        	else {
        		ReqMgrFactory.getReqMgr().deleteObjects(
    					session.getPRequest( opts, txId ),
    					businessObjectName,
    					objectIds);
        	}
    }

    
    /**
     * Returns null here, which turns off the marker handling in load; an override that returns a
     * filter turns it on.
     */
    String getEtlIncrementalFilter()
    {
        return null;
    }

	/**
	 * One key is shared by every decryptPassword call; the salt and iteration count come from each
	 * call instead.
	 */
	public static SecretKey s_pbeKey = null;	
	/**
	 * The same algorithm name is used for the key factory and the cipher, so the key and the
	 * cipher agree.
	 */
	public static final String PASSWORD_ALGORITHM_NAME = "PBEWithMD5AndDES"; 
	static {  		
		// Any failure is swallowed and leaves s_pbeKey null, and decryptPassword then returns its
		// input without decrypting.
		try {
			PBEKeySpec pbeSpecV = new PBEKeySpec("PBE_PASSPHRASE_PLACEHOLDER".toCharArray());
			SecretKeyFactory keyFac = SecretKeyFactory.getInstance(PASSWORD_ALGORITHM_NAME);
			s_pbeKey = keyFac.generateSecret(pbeSpecV);
		} catch (Exception e) {}
	}

	/**
	 * The salt is the first 8 bytes of the session id in the platform charset and the iteration
	 * count is 20, so a password only decrypts under the session id it was encrypted with. The id
	 * must give at least 8 bytes, or arraycopy throws.
	 */
	String decryptPassword(String sPassword, ServerSession session) throws PhoenixException{
		// Create PBE parameter set
		byte[] salt = new byte[8];
		System.arraycopy(session.getId().getBytes(), 0, salt, 0, 8);
		return decryptPassword(sPassword, new PBEParameterSpec(salt, 20));
	}	
	
	/**
	 * A null password returns null. The ciphertext string becomes bytes through ISO-8859-1, which
	 * maps each char from 0 to 255 to one byte, and the decrypted bytes become a String in the
	 * platform charset. Any cipher failure becomes a PhoenixException.
	 */
	private static String decryptPassword(String sPassword, PBEParameterSpec pbeParamSpec) throws PhoenixException {
		if (sPassword == null) return null;

		String decrptedPassword = sPassword;
		try {
			if (s_pbeKey != null) {
				Cipher pbeCipher = Cipher.getInstance(PASSWORD_ALGORITHM_NAME);
				pbeCipher.init(Cipher.DECRYPT_MODE, s_pbeKey, pbeParamSpec);
				byte[] ciphertext = pbeCipher.doFinal(sPassword.getBytes("ISO-8859-1"));
				decrptedPassword = new String(ciphertext);
			}
		} catch (Exception e) {
			throw new PhoenixException("Failed to decrypt a password!");
		}

		if (decrptedPassword.length() >= 1 && decrptedPassword.charAt(0) <= 10)
			decrptedPassword = decrptedPassword.substring(1);

		return decrptedPassword;
	}
	
	/**
	 * Copies the name and flags and formats the start and finish dates with timestampFormat. Each
	 * criterion becomes a template criterion by column name: PrimaryRoleId and RoleId carry the
	 * proficiency plus one, while ResourceId and ResourceCodeId carry 0. Criteria of other types
	 * are dropped.
	 */
	static synchronized SearchTemplate toSearchTemplate( ResourceRequest request ){
		if (request == null)
			return null;

		SearchTemplate template = new SearchTemplate();

		template.setName(request.getName());
		template.setID(request.getSequenceNumber());
		template.setMatchAll(request.isMatchAllCriteria());
		template.setSortResults(request.isSortResultsByAvailability());
		template.setShowOverAllocRsrcs(request.isShowOverallocatedResources());
		template.setActivityDates(request.isUseActivityDates());

		
		String startDateStr = request.getStartDate() == null ? null : timestampFormat.format( request.getStartDate() );
		String finishDateStr = request.getFinishDate() == null ? null : timestampFormat.format( request.getFinishDate() );

		template.setStartDate( startDateStr );
		template.setFinishDate( finishDateStr );

		template.setShowLaborOnly(request.isShowOnlyLaborResources());

		Unit requestedUnits = request.getRequestedUnits();
		if (requestedUnits != null)
			template.setRequestedUnits(requestedUnits.toString());

		Iterator criteria = request.getCriteria();
		while (criteria.hasNext()) {
			ResourceRequestCriterion criterion = (ResourceRequestCriterion) criteria
					.next();
			CriterionType criterionType = criterion
					.getCriterionType();

			if (CriterionType.PRIMARYROLE.equals(criterionType)) {
				Proficiency proficiency = criterion
						.getProficiency();

				// A null proficiency counts as 0 and is stored as 1, and proficiency 2 is stored
				// as 3; toResourceRequest subtracts the one again.
				int i = (proficiency == null) ? 0 : proficiency.intValue();

				template.addCriterion("PrimaryRoleId", null,
						criterion.getValueObjectId().toString(),
						null, i + 1);
			}

			else if (CriterionType.ROLE.equals(criterionType)) {
				Proficiency proficiency = criterion
						.getProficiency();

				int i = (proficiency == null) ? 0 : proficiency.intValue();

				template.addCriterion("RoleId", null, criterion
						.getValueObjectId().toString(), null,
						i + 1);
			}

			else if (CriterionType.RESOURCE.equals(criterionType)) {
				template.addCriterion("ResourceId", null,
						criterion.getValueObjectId()
								.toString(), null, 0);
			}

			else if(CriterionType.RESOURCECODE.equals(criterionType)) {
                template.addCriterion("ResourceCodeId", null,
                        criterion.getValueObjectId()
                                .toString(), null, 0);
			}
		}


		return template;
		
	}


	/**
	 * Reverses toSearchTemplate. Empty or null date strings stay null, an unparsable date is
	 * printed and left null, and requested units that are not a number are ignored. Each criterion
	 * value is parsed as an int id before its column name is checked, so a non-numeric value
	 * throws NumberFormatException even for a column this method ignores.
	 */
	static synchronized ResourceRequest toResourceRequest( SearchTemplate template ) {
		if (template == null)
			return null;

		ResourceRequest request = new ResourceRequest();

		request.setName(template.getName());
		request.setSequenceNumber(template.getID());
		request.setMatchAllCriteria(template.isMatchAll());
		request.setSortResultsByAvailability(template.isSortResults());
		request.setShowOverallocatedResources(template.isShowOverAllocRsrcs());
		request.setUseActivityDates(template.isActivityDates());

		Date parsedStartDate = null;
		Date parsedFinishDate = null;
		try {
			String startDate = template.getStartDate();
			if (startDate != null  &&  !startDate.equals( "" ) )
				parsedStartDate = timestampFormat.parse( startDate );
			String finishDate = template.getFinishDate();
			if (finishDate != null  &&  !finishDate.equals( "" ) )
				parsedFinishDate = timestampFormat.parse( finishDate );
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		request.setStartDate( parsedStartDate );
		request.setFinishDate( parsedFinishDate );

		request.setShowOnlyLaborResources(template.isShowLaborOnly());

		String requestedUnits = template.getRequestedUnits();
		if (requestedUnits != null  &&  requestedUnits.length() != 0)
			try {
				request.setRequestedUnits( new Unit(Double.parseDouble(requestedUnits) ) );
			} catch( NumberFormatException ex ) {
			}

		Iterator criteria = template.getCriteria();
		while (criteria.hasNext()) {
			Criterion criterion = (Criterion) criteria.next();

			int parseInt = Integer.parseInt(criterion.getValue());
			ObjectId id = new ObjectId(parseInt);

			// The template stores proficiency one higher, so a stored 3 maps back to
			// Proficiency.getProficiency(2).
			if ("PrimaryRoleId".equals(criterion.getColumnName())) {
				request.addPrimaryRoleCriterion(id, Proficiency
						.getProficiency(criterion
								.getProficiency() - 1));
			}

			else if ("RoleId".equals(criterion.getColumnName())) {
				request.addRoleCriterion(id,
						Proficiency.getProficiency(criterion
								.getProficiency() - 1));
			}

			else if ("ResourceId".equals(criterion.getColumnName())) {
				request.addResourceCriterion(id);
			}
			
			else if( "ResourceCodeId".equals( criterion.getColumnName() ) ) {
                request.addResourceCodeCriterion( id );
			}
		}
		
		return request;
	}
	
	/**
	 * Replaces each SearchTemplate in the column with its ResourceRequest in place, skipping null
	 * and PrmNull cells. An index of 0 from getColumnIndex returns at once, and otherwise the
	 * cursor ends after the last row.
	 */
	static void convertTemplateColumn(PrmRowSet rs, String fieldName) throws MediatorException {
		try {
			int colId = rs.getColumnIndex( fieldName );
			if (colId == 0) 
				return;
			rs.beforeFirst();
	        while (rs.next()) {
				Object obj = rs.getObject(colId);
				if (obj == null || obj instanceof PrmNull)
					continue;
            	SearchTemplate st = (SearchTemplate)obj;
            	ResourceRequest rr = toResourceRequest (st);
            	rs.updateObject( colId, rr);
	        }
		} catch (PrmRowSetException ex) {
			throw new MediatorException(ex.getMessage(), ex);
		}
	}

	/**
	 * The inverse of convertTemplateColumn: each ResourceRequest cell becomes a SearchTemplate,
	 * with the same skipping of empty cells.
	 */
	static void convertRequestColumn(PrmRowSet rs, String fieldName) throws MediatorException {
		try {
			int colId = rs.getColumnIndex( fieldName );
			if (colId == 0) 
				return;
			rs.beforeFirst();
	        while (rs.next()) {
				Object obj = rs.getObject(colId);
				if (obj == null || obj instanceof PrmNull)
					continue;
            	ResourceRequest rr = (ResourceRequest)obj;
            	SearchTemplate st = toSearchTemplate (rr);
            	rs.updateObject( colId, st);
	        }
		} catch (PrmRowSetException ex) {
			throw new MediatorException(ex.getMessage(), ex);
		}
	}

	
	/**
	 * Array form: each SearchTemplate[] cell becomes a new ResourceRequest[] of the same length,
	 * converted element by element, and null elements stay null through toResourceRequest.
	 */
	static void convertTemplateArrayColumn(PrmRowSet rs, String fieldName) throws MediatorException {
		try {
			int colId = rs.getColumnIndex( fieldName );
			if (colId == 0) 
				return;
			rs.beforeFirst();
	        while (rs.next()) {
				Object obj = rs.getObject(colId);
				if (obj == null || obj instanceof PrmNull)
					continue;
            	SearchTemplate[] sts = (SearchTemplate[])obj;
            	ResourceRequest[] rrs = new ResourceRequest[sts.length];
            	for (int i = 0; i < sts.length; i++) {
            		rrs[i] = toResourceRequest (sts[i]);
            	}
            	rs.updateObject( colId, rrs);
	        }
		} catch (PrmRowSetException ex) {
			throw new MediatorException(ex.getMessage(), ex);
		}
	}

	
	/**
	 * Array form of convertRequestColumn: each ResourceRequest[] cell becomes a SearchTemplate[]
	 * of the same length, and null elements stay null.
	 */
	static void convertRequestArrayColumn(PrmRowSet rs, String fieldName) throws MediatorException {
		try {
			int colId = rs.getColumnIndex( fieldName );
			if (colId == 0) 
				return;
			rs.beforeFirst();
	        while (rs.next()) {
				Object obj = rs.getObject(colId);
				if (obj == null || obj instanceof PrmNull)
					continue;
            	ResourceRequest[] rrs = (ResourceRequest[])obj;
            	SearchTemplate[] sts = new SearchTemplate[rrs.length];
             	for (int i = 0; i < rrs.length; i++) {
             		sts[i] = toSearchTemplate (rrs[i]);
             	}
            	rs.updateObject( colId, sts);
	        }
		} catch (PrmRowSetException ex) {
			throw new MediatorException(ex.getMessage(), ex);
		}
	}


	/**
	 * Limits a filter to the WBS ids that SpecialQueryHelper returns for the project; an empty or
	 * null list gives 'fieldName in ()'. With existing filter 'Status = 1' the result is '(Status
	 * = 1) and (<OR clause>)', and a blank existing filter returns the WBS clause alone. A
	 * ServerException from the lookup is rewrapped as MediatorException.
	 */
	static String buildWbsFilter( String existingFilter, String projectId, String fieldName, ServerSession session, PRequestOptions options, RemoteTXId txId ) throws MediatorException {
		try {
			List allWBS = SpecialQueryHelper.getAllWBS( session.getPRequest( options, txId ), projectId );
			String keyORClause;
			if ( allWBS != null && !allWBS.isEmpty() ) {		
				keyORClause = SQLStatementUtil.getKeyORClause( fieldName, allWBS);
			}
			else
				keyORClause = fieldName + " in ()";
			
			if(existingFilter == null || existingFilter.trim().equals( "" ) ) {
				return keyORClause;
			}
			return "(" + existingFilter + ") and (" + keyORClause + ")";
			
		}catch(ServerException e) {
			throw new MediatorException(e.getMessage(), e );
		}
	}
    
}
