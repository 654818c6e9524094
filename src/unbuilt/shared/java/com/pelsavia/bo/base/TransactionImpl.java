package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheRegistry;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.calendar.CalendarFacade;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * This  implementation enables extended functionality required for
 * a PTransaction object to be usefull on the P6 platform.  A PTransaction should be used
 * on any attempt to:
 * <ul>
 * <li> read an object from the database
 * <li> write an object to the database
 * </ul>
 */
public class TransactionImpl implements PTransaction 
{

    // the transaction cache
    private PrmCache cache = null;

    /**
     * Database connection used by this transaction instance for both SELECTs
     * and DML
     */
    private Connection connection = null;

    private PRequest request;

    /**
     * Reference to the global cache object for the database identified in the request.
     */
    private GlobalCache globalCache = null;

    // long running transaction?
    private boolean longRunning = false;

    // is this a user transaction
    private boolean userTransaction = false;

    // status of this transaction
    private PTStatus status =PTStatus.STATUS_NO_TRANSACTION;

    /**
     * Array buffer of updates for the current connection.
     */
    private List<DMLClause> batchUpdates = new ArrayList<DMLClause>();

    /**
     * StringLocalizer for the language specified in the  PRequest for the current session.
     * Lazy loaded.
     */
    private StringLocalizer localizer = null;

    /**
     * Create the transaction cache
     */
    TransactionImpl(PRequest request) 
    {
    	// Each transaction owns its own cache, which is discarded together with the transaction.
    	cache = new PrmCacheImpl();
    	this.request = request;

    	// A null request is replaced with a default request that carries the session override id,
    	// so the request getters below never dereference null.
    	if (this.request == null) 
    	{
    		this.request = 
    			new PRequest(null, null, ObjectId.USESSION_OVERRIDE_ID);
    	}
    }

	@Override
	public String toString() 
	{
		StringBuilder sb = new StringBuilder(80);
		
		sb.append("PTransaction[Request=");
    	sb.append(request.toString());
    	sb.append(" Updates=");
    	sb.append(batchUpdates);
    	sb.append("]");
		
		return sb.toString();
	}
	
	/**
	 * value to indicate whether this transaction is for long running
	 * operation (true) or not (false).
	 */
	public boolean isLongRunning() 
	{
		return longRunning;
	}

	public void setLongRunning(boolean longRunning) 
	{
		this.longRunning = longRunning;
	}
	
	/**
	 * Returns the ID of the database identified by the PRequest.
	 *
	 * @return  ID of the current database.
	 */
	public String getDBID() 
	{
		return request.getDBID();
	}


	/**
	 * Get the user Id of the user who has initiated this transaction.
	 * </p>
	 *
	 * @return  ObjectID of the current user.
	 */
	public ObjectId getUserId() 
	{
		return request.getUserId();
	}

	/**
	 * Returns the name of the Brand associated to this transaction.
	 *
	 * @return  Brand name.
	 */
	public String getBrand() 
	{
		return request.getBrand();
	}

	public PRequest getRequest() 
	{
	    return request;
	}

	/**
	 * Gets the database connection used by this transaction to perform DML
	 * and queries during the processing of this transaction.
	 *
	 * @return  Connection instance in use by this transaction.
	 */
	public Connection getConnection() 
	{
		return connection;
	}
	public void setConnection(Connection connection) 
	{
		this.connection = connection;
	}
	
	 /**
     * Declares whether this transaction is a user transaction.
     */
	public void setUserTransaction(boolean userTransaction)
    {
        this.userTransaction = userTransaction;
    }
	
	public boolean isUserTransaction()
    {
        return userTransaction;
    }
    
	public PrmCache getTransactionCache() 
	{
		return cache;
	}

	public BusinessObject getCachedBusinessObject(String boName,
	                                                              String fieldNames, 
	                                                              ObjectId id)
	throws PhoenixException 
	{
		BusinessObject btl = null;
		
		// A null id returns null without touching the cache or the database.
		if (id == null) 
		{
			return btl;
		}
		btl = cache.getBusinessObject(boName, id);
		
		if (btl == null)
		{
			// Objects are cached only by name and id. A later call with different field names gets
			// whatever was cached first, whichever fields it holds.
			btl = BusinessObject.load(this, boName,
			                          fieldNames, id);
			
			if (btl != null) 
			{
				// A load that finds nothing is not cached, so a repeated miss queries the database
				// again.
				cache.cacheBusinessObject(btl);
			}
		}
		return btl;
	}

	public BusinessObject getCachedBusinessObjectWithFields(String boName,
	                                                         String fieldNames, ObjectId id)
	throws PhoenixException 
	{
		BusinessObject btl = null;
		
		if (id == null) 
		{
			return btl;
		}
		
		// The key includes the field names, so the same object loaded with a different field list
		// is cached separately. For example, "Activity::42::Name,Id" differs from
		// "Activity::42::Name".
		String key = boName + "::" + id.toString() + "::" + fieldNames;
		
		Object cachedObject = cache.getObjects(key);
		
		if (cachedObject instanceof BusinessObject)
		{
			btl = (cachedObject instanceof BusinessObject)
								? (BusinessObject)cachedObject
								: null;
		}
		else
		{
			btl = BusinessObject.load(this, boName,
			                          fieldNames, id);
			if (btl != null) 
			{
				// Cached in the objects cache under a key that includes the
				// field names, rather than in the business object cache.
				cache.cacheObjects(key, btl);
			}
		}
		return btl;
	}

	public BusinessObject[] getCachedBusinessObjects(String boName,
                                                     String fieldNames,
                                                     String whereClause)
    throws PhoenixException
    {
		// The key omits the field names, so a second call with the same where clause but different
		// fields returns the first cached array.
		String key = boName + "::" + whereClause;

		BusinessObject[] btls = (BusinessObject[]) cache.getObjects(key);
        
        if (btls == null)
        {               
           btls = BusinessObject.load(this, boName, fieldNames, 
                                                           whereClause);

           // Only a non-null result is cached.
           if (btls != null) 
		   {
                cache.cacheObjects(key, btls);
		   }
        }
        return btls;
    }
	
      /**
	 * Adds a business object to the transaction cache.
	 *
	 * @param  bto  BusinessObject to be cached.
	 */
    public void cacheBusinessObject(BusinessObject bto) 
    {
    	cache.cacheBusinessObject(bto);
    }
    
	public GlobalCache getGlobalCache()
	{
		if (globalCache == null) 
		{
			// Resolved once per transaction on first use and kept for its lifetime; it is keyed by
			// the request's database id.
			globalCache = GlobalCacheRegistry.getOrCreate(request.getDBID());
		}
		return globalCache;
	}
	/**
	 * Get the default Calendar for the database identified by the request
	 * associated with this instance of PTransaction.
	 *
	 * @return  the default Calendar in use
	 * @throws PhoenixException
	 */
	public CalendarFacade getDefaultCalendar() 
	throws PhoenixException 
	{
		return getGlobalCache().getDefaultCalendar(this);
	}
	
	/**
	 * Get the Calendar for the specified calendar id in the database identified 
	 * by the request associated with this instance of PTransaction.
	 * 
	 * @param calendarId id of the Calendar 
	 * @return the specified Calendar
	 * @throws PhoenixException
	 */
	public CalendarFacade getCalendar(int calendarId) 
	throws PhoenixException
	{
		return getGlobalCache().getCalendar(this, calendarId);
	}
	
	 /**
     * Accesses the string localizer for the current request's language, country, and variant.
     *
     * @return StringLocalizer.
     */
    public StringLocalizer getStringLocalizer()
    {
        // Created on first use from the request locale and reused afterwards.
        if (this.localizer == null)
            this.localizer = StringLocalizerFactory.getStringLocalizer(
            request.getLanguage(), request.getCountry(), request.getVariant());

        return this.localizer;
    }

    /**
     * Gets the display name of a field belonging to a business object.
     *
     * @param boName Name of business object
     * @param fieldName Name of field
     *
     * @return Display name of requested field
     */
    public String getFieldTitle(String boName, String fieldName)
    {
        StringBuilder lKey = new StringBuilder(100);
        // The lookup key has the form fld.<BO>.<field>, for example "fld.Activity.Name".
        lKey.append("fld.").append(boName).append(".").append(fieldName);
        return getStringLocalizer().getLocalString(lKey.toString());
    }

     /**
     * Gets the display name of the specified business object.

     * @param boName Name of business object
     *
     * @return Display name of requested business object
     */
    public String getObjectTitle(String boName)
    {
        StringBuilder lKey = new StringBuilder(100);
        // The lookup key has the form obj.<BO>, for example "obj.Activity".
        lKey.append("obj.").append(boName);
        return getStringLocalizer().getLocalString(lKey.toString());
    }

    
    
    /**
     * Queue a SQL update to the database for execution later.
     *
     * @param  update  DMLClause containing SQL to execute.
     *
     */
    public void addBatchUpdate(DMLClause update) 
    {
    	((List) batchUpdates).add(update);
    }

    /**
     * Empty the queue of SQL statements to execute.
     */
    public void clearBatchUpdates() 
    {
    	batchUpdates.clear();
    }

    /**
     * Returns an array of all updates currently registered for
     * this transaction, in the order in which they were added.
     * 
     * @return the pending updates encoded as DMLClause objects
     */
    public DMLClause[] getBatchedUpdates() 
    {
        // Returns a snapshot in insertion order; clearing the queue later does not change the
        // returned array.
        return batchUpdates.toArray(new DMLClause[batchUpdates.size()]);
    }
    
    /**
     * Get the overall status for the transaction
     * 
     * @return status for the transaction
     */
    public PTStatus getStatus()
    {
        return status;
    }
    
    /**
     * Set the overall status for the transaction
     */
    public void setStatus(PTStatus status)
    {
        this.status = status;
    }


    /**
     * Indicates this transaction is being used for an import.
     *
     * @return  True if doing an import, otherwise false.
     **/
    public boolean doingImport()
    {
        PRequestOptions options = request.getRequestOptions();
        if (options == null)
            return (false);

        // Any non-null import option counts as an import, whatever its value.
        return (null != options.getOption( PRequestOptionItem.IMPORT_OPTION));

    }


    /**
     * Returns the import option set in the associated PRequest object.
     *
     * @return the import option value, or null if not set
     **/
    public String getImportOption()
    {
        PRequestOptions options = request.getRequestOptions();
        if (options == null)
            return null;

        return (String)options.getOption(PRequestOptionItem.IMPORT_OPTION);
    }


}
