/*
 * Queues control objects by executed action and business object class name, then on persist sends
 * them to the server in batches. add sorts each object into the create, update or delete map.
 * persist flushes creates, then updates, then deletes, and clears the maps only after all three
 * finish. Each class's list is first sent 512 objects per call, then the objects that failed are
 * resent one at a time, with errors recorded on the last pass. Successful creates and updates are
 * reported to the reference container, and one transaction id is passed to every create, update,
 * delete and load call.
 */
package com.pelsavia.integration.client.xml.sync.persistence;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelper;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLClientAccessor;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.SyncProcessor;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.client.xml.sync.containers.ReferenceContainer;
import com.pelsavia.integration.client.xml.sync.def.ActionCode;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;
import com.pelsavia.integration.client.xml.sync.def.ResultCode;
import com.pelsavia.integration.network.NetworkException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class PersistenceProviderImpl implements PersistenceProvider
{
	/**
	 * recordActions skips reporting for objects of these classes.
	 */
	private static Set<String> excludedClassNames = new HashSet<String>();
	
	static
	{
		excludedClassNames.add( "UDFValue" );
	}
	
	protected final Session session;
	protected final ReferenceContainer referenceContainer;
	
	private final XMLClientAccessor txHelper = XMLClientAccessor.getInstance( SyncProcessor.class );
	/**
	 * Non-null while a transaction is open. beginTransaction leaves it alone if it is set, and
	 * commit or rollback clears it, so a nested begin reuses the outer transaction.
	 */
	private RemoteTXId transactionId = null;
	
	/**
	 * Pending work keyed by helper class name, filled by add and replaced with empty maps after a
	 * flush that completes.
	 */
	protected Map<String, List<ControlObject>> updatesByClass = new HashMap<String, List<ControlObject>>();
	protected Map<String, List<ControlObject>> deletesByClass = new HashMap<String, List<ControlObject>>();
	protected Map<String, List<ControlObject>> createsByClass = new HashMap<String, List<ControlObject>>();

	public PersistenceProviderImpl( Session session, ReferenceContainer referenceContainer )
	{
		this.session = session;
		this.referenceContainer = referenceContainer;
	}
	
	@Override
	public void beginTransaction()
	{
		try
		{
			if( transactionId != null )
			{
				// we are in a transaction already - do nothing
				return;
			}
			transactionId = txHelper.begin( session );
		}
		catch( ServerException e )
		{
			// Checked server and network failures become SyncRuntimeException, the type flushAll
			// catches to roll back.
			throw new SyncRuntimeException( e.getMessage(), e  );
		}
		catch( NetworkException e )
		{
			throw new SyncRuntimeException( e.getMessage(), e  );
		}
	}
	
	@Override
	public void commitTransaction()
	{
		try
		{
			if( transactionId != null )
			{
				txHelper.commit( session, transactionId  );
				// The id is cleared only after the commit returns; if the commit throws, the id
				// stays set and a later rollback can still use it.
				transactionId = null;
			}
		}
		catch( ServerException e )
		{
			throw new SyncRuntimeException( e.getMessage(), e  );
		}
		catch( NetworkException e )
		{
			throw new SyncRuntimeException( e.getMessage(), e  );
		}
	}
	
	@Override
	public void rollbackTransaction()
	{
		try
		{
			if( transactionId != null )
			{
				txHelper.rollback( session, transactionId  );
				transactionId = null;
			}
		}
		catch( ServerException e )
		{
			throw new SyncRuntimeException( e.getMessage(), e  );
		}
		catch( NetworkException e )
		{
			throw new SyncRuntimeException( e.getMessage(), e  );
		}		
	}

	@Override
	public void add( ControlObject cobj )
	{
		// An object whose executed action is none of these three is not queued.
		if( cobj.getExecutedActionCode() == ActionCode.CREATE )
		{
			create( cobj );
		}
		else if( cobj.getExecutedActionCode() == ActionCode.UPDATE )
		{
			update( cobj );
		}
		else if( cobj.getExecutedActionCode() == ActionCode.DELETE )
		{
			delete( cobj );
		}
	}

	public void create( ControlObject cobj )
	{
		groupByClass( cobj, createsByClass );
	}
	
	public void delete( ControlObject cobj )
	{
		groupByClass( cobj, deletesByClass );
	}
	
	public void update( ControlObject cobj )
	{
		groupByClass( cobj, updatesByClass );
	}

	@Override
	public void persist()
	{
		// Without the trace property flushAll runs directly. With it, the flush is timed and
		// logged to standard output, and an empty queue returns before anything is logged.
		if( System.getProperty( "primavera.sync.trace" ) == null )
		{
			flushAll();
		}
		else
		{
			if( createsByClass.isEmpty() && updatesByClass.isEmpty() && deletesByClass.isEmpty() )
			{
				return;
			}
			
			SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
			long startTime = System.currentTimeMillis();
			System.out.println( "    *Persisting: start = " + sdf.format( new Date() ) );
		
			try
			{
				flushAll();
			}
			finally
			{
				long endTime = System.currentTimeMillis();
				System.out.println( "    *Persisting: end = " + sdf.format( new Date() ) );
				// Integer division: a 90-second flush prints 1, and anything under 60 seconds
				// prints 0.
				System.out.println( "    *Persisting: totalMinutes = " + ( endTime - startTime )/ 60000L );
			}
		}
	}
	
	private void flushAll()
	{
		boolean transactionStartedHere = false;
		// Starts a transaction only when none is open, so a caller's transaction is neither
		// committed nor rolled back here.
		if( transactionId == null )
		{
			beginTransaction();
			transactionStartedHere = true;
		}
		
		try
		{
			processCreates();
			processUpdates();
			processDeletes();
			
			clearPending();
		}
		catch( SyncRuntimeException e )
		{
			if( transactionStartedHere )
			{
				rollbackTransaction();
				// Clearing the flag stops the finally block from committing the transaction that
				// was just rolled back.
				transactionStartedHere = false;
			}
			throw e;
		}
		finally
		{
			if( transactionStartedHere )
			{
				// Commits only a transaction this method began; a transaction the caller opened is
				// left for the caller to end.
				commitTransaction();
			}
		}
	}	
	
	private void clearPending()
	{
		// Reached only after all three passes return, so a flush that throws keeps its queued
		// objects.
		createsByClass = new HashMap<String, List<ControlObject>>();
		updatesByClass = new HashMap<String, List<ControlObject>>();
		deletesByClass = new HashMap<String, List<ControlObject>>();
	}

	protected void processCreates()
	{
		Iterator<Map.Entry<String, List<ControlObject>>> it = createsByClass.entrySet().iterator();
		while( it.hasNext() )
		{
			Map.Entry<String, List<ControlObject>> entry = it.next();
			List<ControlObject> cobjs = entry.getValue();
			// The helper is looked up by the same class name groupByClass used as the key.
			InternalBOHelper<? extends BusinessObject> helper = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper( entry.getKey() );
			sendCreates( cobjs, helper );
		}
	}
	
	/**
	 * Ceiling division: 1030 objects at 512 give 2 full batches plus 1 for the remaining 6, so 3.
	 * An empty list gives 0.
	 */
	protected int countBatches( List<ControlObject> cobjs, int batchSize )
	{
		int batchCount = cobjs.size() / batchSize;
		if( batchCount * batchSize < cobjs.size() )
		{
			batchCount += 1;
		}	
		
		return batchCount;
	}

	/**
	 * Sends all objects at the first size, then resends only the batches that failed before the
	 * server created them at each smaller size. Errors are recorded on the last attempt, or at once
	 * for a batch the server already created, so objects that succeed on a retry show no earlier
	 * error.
	 */
	protected void sendCreates( List<ControlObject> cobjs, InternalBOHelper<? extends BusinessObject> helper )
	{
		// -1 selects the default sequence, 512 then 1.
		Iterator<Integer> it = DefaultPolicy.getBatchSizes( -1, cobjs.size() );
		List<ControlObject> failures = new ArrayList<ControlObject>();
		
		// Stops when the sizes run out or when no failures are left to retry.
		while( it.hasNext() && cobjs.size() > 0 )
		{
			int batchSize = it.next().intValue();
			int batchCount = countBatches( cobjs, batchSize );
			
			applyBatchSize( batchSize );
			
			for( int i = 0; i < batchCount; i++ )
			{
				// The batch is a view of cobjs; failures copies its items, so replacing cobjs
				// after the pass is safe.
				List<ControlObject> batch = subBatch( batchSize, i + 1, cobjs );				
				boolean created = false;
				try
				{
					PRequestOptions reqOption = new PRequestOptions(PRequestOptionItem.SYNC_SERVICE, Boolean.TRUE);	
					ObjectId[] objectIds = helper.create( session, toBusinessObjects( batch ), reqOption, transactionId );
					// Set as soon as create returns, so the catch can tell that a later failure in
					// id assignment or reporting came after the server created the batch.
					created = true;
					assignObjectIds( batch, objectIds );
					
					recordActions( batch, ActionCode.CREATE );
					markSuccess( batch );
				}
				catch( Throwable ex )
				{
					// The last batch size marks errors and earlier failures are retried, except a
					// batch the server already created: it is marked at once and never sent again.
					if( !it.hasNext() || created )
					{
						markErrors( batch, ex );
					}
					if( !created )
					{
						failures.addAll( batch );
					}
				}
			}
			
			// The session goes back to 512 before the next size, and this pass's failures become
			// the list the next pass sends.
			resetBatchSize();
			cobjs = failures;
			failures =  new ArrayList<ControlObject>();
		}
		// Objects still listed here failed at the smallest size; their business objects are
		// released, as markSuccess does for successes.
		for( ControlObject cobj : cobjs )
		{
			cobj.setBusinessObject( null );
		}
	}
	
	protected void processDeletes()
	{
		Iterator<Map.Entry<String, List<ControlObject>>> it = deletesByClass.entrySet().iterator();
		while( it.hasNext() )
		{
			Map.Entry<String, List<ControlObject>> entry = it.next();
			List<ControlObject> cobjs = entry.getValue();
			InternalBOHelper<? extends BusinessObject> helper = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper( entry.getKey() );
			sendDeletes( cobjs, helper );
		}
	}
	
	protected void sendDeletes( List<ControlObject> cobjs, InternalBOHelper<? extends BusinessObject> helper )
	{
		// Same passes as sendCreates, but there is no created check.
		Iterator<Integer> it = DefaultPolicy.getBatchSizes( -1, cobjs.size() );
		List<ControlObject> failures = new ArrayList<ControlObject>();
		
		while( it.hasNext() && cobjs.size() > 0 )
		{
			int batchSize = it.next().intValue();
			int batchCount = countBatches( cobjs, batchSize );
			
			applyBatchSize( batchSize );
			
			for( int i = 0; i < batchCount; i++ )
			{
				List<ControlObject> batch = subBatch( batchSize, i + 1, cobjs );
				try
				{
					List<BusinessObject> bos = toBusinessObjects( batch );
					
					PRequestOptions reqOption = new PRequestOptions(PRequestOptionItem.SYNC_SERVICE, Boolean.TRUE);	
					helper.delete( session, bos, reqOption, transactionId );
					
					recordActions( batch, ActionCode.DELETE );
					markSuccess( batch );
				}
				catch( Throwable ex )
				{
					// Every failed batch is queued for the next size, and only the last size
					// records the error.
					if( !it.hasNext() )
					{
						markErrors( batch, ex );
					}
					failures.addAll( batch );
				}
			}
			
			resetBatchSize();
			cobjs = failures;
			failures =  new ArrayList<ControlObject>();
		}
		for( ControlObject cobj : cobjs )
		{
			cobj.setBusinessObject( null );
		}
	}

	protected void processUpdates()
	{
		Iterator<Map.Entry<String, List<ControlObject>>> it = updatesByClass.entrySet().iterator();
		while( it.hasNext() )
		{
			Map.Entry<String, List<ControlObject>> entry = it.next();
			List<ControlObject> cobjs = entry.getValue();
			InternalBOHelper<? extends BusinessObject> helper = (InternalBOHelper<? extends BusinessObject> )BOHelperMap.getBOHelper( entry.getKey() );
			sendUpdates( cobjs, helper );
		}
	}
	
	protected void sendUpdates( List<ControlObject> cobjs, InternalBOHelper<? extends BusinessObject> helper )
	{
		// With the default sizes, a failed batch of 512 is resent as 512 single-object calls, and
		// only the single calls that fail are marked as errors.
		Iterator<Integer> it = DefaultPolicy.getBatchSizes( -1, cobjs.size() );
		List<ControlObject> failures = new ArrayList<ControlObject>();
		
		while( it.hasNext() && cobjs.size() > 0 )
		{
			int batchSize = it.next().intValue();
			int batchCount = countBatches( cobjs, batchSize );
			
			applyBatchSize( batchSize );
			
			for( int i = 0; i < batchCount; i++ )
			{
				List<ControlObject> batch = subBatch( batchSize, i + 1, cobjs );
				try
				{
					List<BusinessObject> bos = toBusinessObjects( batch );
					
					PRequestOptions reqOption = new PRequestOptions(PRequestOptionItem.SYNC_SERVICE, Boolean.TRUE);	
					helper.update( session, bos, reqOption, transactionId  );
					
					recordActions( batch, ActionCode.UPDATE );
					markSuccess( batch );
				}
				catch( Throwable ex )
				{
					if( !it.hasNext() ) // failed on last attempt
					{
						markErrors( batch, ex );
					}
					failures.addAll( batch );
				}
			}
			
			resetBatchSize();
			cobjs = failures;
			failures =  new ArrayList<ControlObject>();
		}
		for( ControlObject cobj : cobjs )
		{
			cobj.setBusinessObject( null );
		}
	}

	/**
	 * batch is 1-based: with batchSize 512 and 1030 objects, batch 3 covers indexes 1024 to 1030,
	 * the end clamped to the list size. The result is a view backed by cobjs.
	 */
	private List<ControlObject> subBatch( int batchSize, int batch, List<ControlObject> cobjs )
	{
		int startIndex = (batch - 1) * batchSize;
		int endIndex = batch * batchSize;
		endIndex = endIndex > cobjs.size() ? cobjs.size() : endIndex ;
		
		return cobjs.subList( startIndex, endIndex );
	}

	/**
	 * The list for a class is created on first use; the same object added twice is queued twice.
	 */
	private void groupByClass( ControlObject cobj, Map<String, List<ControlObject>> map )
	{
		BOHelper<? extends BusinessObject> helper = cobj.getHelper();
		List<ControlObject> objects = map.get( helper.getClassName() );
		if( objects == null )
		{
			objects = new ArrayList<ControlObject>();
			map.put( helper.getClassName(), objects );
		}
		objects.add( cobj );
	}

	/**
	 * Every object in the failed batch gets ERROR and the same exception.
	 */
	private void markErrors( List<ControlObject> batch, Throwable ex )
	{
		Iterator<ControlObject> it = batch.iterator();
		while( it.hasNext() )
		{
			ControlObject cobj = it.next();
			cobj.setResultCode( ResultCode.ERROR );
			cobj.setException( ex );
		}
	}

	private void markSuccess( List<ControlObject> batch )
	{
		Iterator<ControlObject> it = batch.iterator();
		while( it.hasNext() )
		{
			ControlObject cobj = it.next();
			// A WARNING already set is kept rather than overwritten, while any exception from an
			// earlier attempt is cleared.
			if( cobj.getResultCode() != ResultCode.WARNING )
			{
				cobj.setResultCode( ResultCode.SUCCESS );
			}
			cobj.clearException();
			cobj.setBusinessObject( null ); // clear some memory
		}
	}

	/**
	 * Keeps batch order, which assignObjectIds relies on to match returned ids to objects.
	 */
	private List<BusinessObject> toBusinessObjects( List<ControlObject> batch )
	{
		List<BusinessObject> bos = new ArrayList<BusinessObject>();
		
		Iterator<ControlObject> it = batch.iterator();
		while( it.hasNext() ) 
		{
			bos.add( it.next().getBusinessObject() );
		}
		
		return bos;
	}


	/**
	 * Sets the object ids returned by the create call back into the db nodes
	 * of the created objects, in order.
	 * 
	 * @param cobjList
	 * @param objectIds
	 * @throws BusinessObjectException 
	 */
	private void assignObjectIds( List<ControlObject> cobjList, ObjectId[] objectIds ) throws BusinessObjectException
	{
		Iterator<ControlObject> it = cobjList.iterator();
		// Stops at whichever runs out first, ids or objects, so any surplus on either side is left
		// unassigned.
		for( int i = 0; i < objectIds.length && it.hasNext(); i++ )
		{
			ControlObject cobj = it.next();	
			// Writes the id's string form into the ObjectId field of the db node, not the incoming
			// node.
			cobj.getDbNode().setValue( "ObjectId", objectIds[i].toString() );
		}
	}
	
	private ObjectId toObjectId( Node node  )
	{
		try
		{
			// Resolves the helper from the node's element name and reads that node's object id
			// through it; XML errors become SyncRuntimeException.
			InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject> ) BOHelperMap.getBOHelper( node.getName() );
			return ObjectId.fromString( node.getObjectId( boHelper ) );
		}
		catch( XMLProcessingException e )
		{
			throw new SyncRuntimeException( e.getMessage(), e );
		}
	}
	

	private void recordActions( List<ControlObject> cobjList, ActionCode actionCode )
	{
		// Checks only the first object's class, which holds because each batch comes from a single
		// class group. Empty batches and excluded classes report nothing.
		if( cobjList.isEmpty() || excludedClassNames.contains( cobjList.get( 0 ).getHelper().getClassName() ) )
		{
			return;
		}
		
		switch( actionCode )
		{
		case CREATE:
			for( ControlObject cobj : cobjList )
			{
				// The id is read from the incoming node, and it is recorded alongside the db node.
				ObjectId referencedObjectId = toObjectId( cobj.getNode() );
				referenceContainer.addNodeCreated( cobj.getHelper().getClassName(), cobj.getDbNode(), referencedObjectId );
			}
			break;
		case UPDATE:
			for( ControlObject cobj : cobjList )
			{
				ObjectId referencedObjectId = toObjectId( cobj.getNode() );
				referenceContainer.addNodeUpdated( cobj.getHelper().getClassName(), cobj.getDbNode(), referencedObjectId );
			}
			break;
		// Deletes are not reported.
		default:
			break;
		}
	}

	@Override
	public String toString()
	{
		return "Primavera Integration API persistence provider";
	}

	/**
	 * With the default sizes of 512 and 1 this returns early. A larger size sets the JVM-wide
	 * batch.override property before changing the session's batch size.
	 */
	private void applyBatchSize( int batchSize ) 
	{
		try
		{
			// sizes up to 512 need no override
			if( batchSize <= 512 )
				return;
			
			// use batch override property
			System.setProperty( "batch.override", "true" );				
			session.setBusinessObjectBatchSize( batchSize );
		}
		catch (Exception ex)
		{
			throw new SyncRuntimeException(ex.getMessage(), ex);
		}
	}
	
	/**
	 * Runs after every pass, so the session goes back to 512 whether or not applyBatchSize changed
	 * it.
	 */
	private void resetBatchSize()
	{
		try
		{
			// restore the batch size of 512
			session.setBusinessObjectBatchSize( 512 );
		}
		catch (Exception ex)
		{
			throw new SyncRuntimeException(ex.getMessage(), ex);
		}
	}
	
	/**
	 * Uses the session argument, which shadows the field, and passes the open transaction id,
	 * which is null outside a transaction. Each checked failure becomes SyncRuntimeException.
	 */
	@Override
	public BOIterator<? extends BusinessObject> load( Session session, String[] fields, String whereClause, String orderBy,
			InternalBOHelper<? extends BusinessObject> helper )
	{
		try
		{
			PRequestOptions reqOption = new PRequestOptions(PRequestOptionItem.SYNC_SERVICE, Boolean.TRUE);	
			return helper.load( session, fields, whereClause, orderBy, reqOption, transactionId  );
		}
		catch( BusinessObjectException e )
		{
			throw new SyncRuntimeException( e.getMessage(), e );
		}
		catch( ServerException e )
		{
			throw new SyncRuntimeException( e.getMessage(), e  );
		}
		catch( NetworkException e )
		{
			throw new SyncRuntimeException( e.getMessage(), e  );
		}		
	}
}
