package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.events.BusinessEvent;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds various items that are associated with a particular request.
 */
public class PTransactionImpl implements PTransaction
{
    /** PrmCache (object cache) associated with this transaction. */
    private PrmCache transactionCache = null;

    /** The current database connection. */
    private Connection connection = null;

    /** Request object from the client */
    private PRequest request;

    /** The cached GlobalCache reference. */
    private GlobalCache globalCache = null;
    
    /** True if the call will take a long time. Defaults to false. */
    private boolean longRunning = false;

    /** True if this is a user-invoked transaction; false if not. */
    private boolean userTransaction = false;
    
    /** Initial transaction is inactive */
    private PTStatus status = PTStatus.STATUS_NO_TRANSACTION;

    /** Updates batched in this transaction. */
    private List<DMLClause> batchUpdates = new ArrayList<DMLClause>();
    
    /** String localizer for the request's locale, created on first use. */
    private StringLocalizer stringLocalizer = null;

    /** List of events created during the current transaction. */
    private Collection<BusinessEvent> events = new ArrayList<BusinessEvent>();
    
    /**
     * The request may be null; a substitute request with a null DBID and user and the session
     * override ID is used so every getter below can dereference it without a check.
     */
    PTransactionImpl(PRequest req)
    {
        // Each transaction gets its own object cache, so objects loaded here are never shared with
        // another transaction.
        transactionCache = new PrmCacheImpl();
        this.request = req;
        
        if (this.request == null)
        {
            this.request = new PRequest(null, null, ObjectId.USESSION_OVERRIDE_ID);
        }
    }
    
    /** Overrides method in Object base class. */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(80);

        sb.append("PTransaction[Request=");
        sb.append(this.request.toString());
        sb.append(" Updates=");
        sb.append(this.batchUpdates);
        sb.append("]");
        return sb.toString();
    }

    /**
     * @return true, if the call will take a long time
     */
    @Override
    public boolean isLongRunning()
    {
        return longRunning;
    }

    /**
     * Set true if the call will take a long time
     * 
     * @param longRunning
     */
    @Override
    public void setLongRunning(boolean longRunning)
    {
        this.longRunning = longRunning;
    }
    
    /**
     * @return the name of the database for this transaction's request
     */
    @Override
    public String getDBID()
    {
        return this.request.getDBID();
    }

    /**
     * @return the userId of this transaction's request
     */
    @Override
    public ObjectId getUserId()
    {
        return this.request.getUserId();
    }
    
    /**
     * @return the brand that should be used for this transaction
     */
    @Override
    public String getBrand()
    {
        return this.request.getBrand();
    }

    /**
     * @return the PRequest associated with this transaction
     */
    @Override
    public PRequest getRequest()
    {
        return this.request;
    }
    
    /**
     * Get the current connection.
     * 
     * @return the current connection.
     */
    @Override
    public Connection getConnection()
    {
        return this.connection;
    }

    /**
     * Set the current connection.
     * 
     * @param c
     *            the new connection.
     */
    @Override
    public void setConnection(Connection c)
    {
        this.connection = c;
    }

    /**
     * @return true if this is a user-initiated transaction.
     */
    @Override
    public boolean isUserTransaction()
    {
        return this.userTransaction;
    }

    /**
     * Set true if this is a user-initiated transaction.
     * 
     * @param userTransaction
     */
    @Override
    public void setUserTransaction(boolean userTransaction)
    {
        this.userTransaction = userTransaction;
    }

    /**
     * @return this transaction's object cache
     */
    @Override
    public PrmCache getTransactionCache()
    {
        return this.transactionCache;
    }

    /**
     * Search the object cache for the given business object. Otherwise, create
     * a new instance of the given business object type and load the fields from
     * the database.
     * 
     * @param sBOName
     *            name of the business object type.
     * @param sFieldList
     *            fields to load.
     * @param objId
     *            ID of the business object instance to identify.
     * @return the business object.
     * @throws PhoenixException if there is a database problem
     */
    @Override
    public BusinessObject getCachedBusinessObject(String sBOName,
            String sFieldList, ObjectId objId) throws PhoenixException
    {
        // A null ID yields null without touching the cache or the database.
        if (objId == null)
        {
            return null;
        }

        // The plain cache is keyed by type and ID only, so a hit may carry fewer fields than
        // sFieldList asks for; use getCachedBusinessObjectWithFields when the exact field set
        // matters.
        BusinessObject bo = this.transactionCache.getBusinessObject(sBOName,objId);
        if (bo != null)
        {
            return bo;
        }

        // On a miss the object is loaded through the DAO for the named type; a null result is not
        // cached, so a later call will query again.
        bo = ServerDAOFactory.getInstance().getDAO(ServerBOManifest.getBOClassForName(sBOName)).load(this, sFieldList, objId);
        
        if (bo != null)
        {
            this.transactionCache.cacheBusinessObject(bo);
        }

        return bo;
    }

    /**
     * Cache an object in this transaction's cache.
     * @param bo
     *            the business object to cache
     */
    @Override
    public void cacheBusinessObject(BusinessObject bo)
    {
        this.transactionCache.cacheBusinessObject(bo);
    }

    /**
     * Search the object cache for the given business object loaded with the
     * given fields. Otherwise, load a new instance of the given business object
     * type with the given fields from the database.
     * 
     * @param sBOName
     *            name of the business object type.
     * @param sFieldList
     *            fields to load; also part of the cache key.
     * @param objId
     *            ID of the business object instance to identify.
     * @return the business object.
     * @throws PhoenixException if there is a database problem
     */
    @Override
    public BusinessObject getCachedBusinessObjectWithFields(String sBOName, String sFieldList, ObjectId objId) throws PhoenixException
    {
        if (objId == null)
        {
            return null;
        }

        // Look in thread-level transaction cache
        String key = sBOName + "::" + objId.toString() + "::" + sFieldList;
        Object o = this.transactionCache.getObjects(key);
        // The instanceof check also filters out a null or a value of another type stored under the
        // same key.
        if (o instanceof BusinessObject)
        {
            return (BusinessObject) o;
        }

        // Else load it specifically.
        BusinessObject bo = ServerDAOFactory.getInstance().getDAO(ServerBOManifest.getBOClassForName(sBOName)).load(this, sFieldList, objId);
        
        if (bo != null)
        {
            this.transactionCache.cacheObjects(key, bo);
        }

        return bo;
    }

    /**
     * Search the object cache for the given business object. Otherwise, create
     * a new instance of the given business object type and use the given fields
     * and WHERE clause to load the fields and instances from the database.
     * 
     * @param sBOName
     *            name of the business object type
     * @param sFieldList
     *            fields to load
     * @param sWhereClause
     *            WHERE clause to specify which instances to return
     * @return the array of business objects
     * @throws PhoenixException if there is a database problem
     */
    @Override
    public BusinessObject[] getCachedBusinessObjects(String sBOName, String sFieldList, String sWhereClause) throws PhoenixException
    {
        // Look in thread-level transaction cache
        String key = sBOName + "::" + sWhereClause + "::" + sFieldList;

        // The cast assumes whatever is stored under this key is an array; an object of another
        // type cached under the same string would throw here.
        BusinessObject[] bos = (BusinessObject[])this.transactionCache.getObjects(key);
        if (bos != null)
        {
            return bos;
        }

        // Else load it specifically.
        bos = ServerDAOFactory.getInstance().getDAO(ServerBOManifest.getBOClassForName(sBOName)).load(this, sFieldList, sWhereClause);
        if (bos != null)
        {
            this.transactionCache.cacheObjects(key, bos);
        }

        return bos;
    }

    /**
     * Get this transaction's global cache.
     * 
     * @return GlobalCache
     */
    @Override
    public GlobalCache getGlobalCache()
    {
        // Looked up once by DBID and then reused for the life of the transaction.
        if (this.globalCache == null)
        {
            this.globalCache = GlobalCacheContainer.getGlobalCache(this.request.getDBID());
        }

        return this.globalCache;
    }

    /**
     * @return the default calendar
     * @throws PhoenixException if there is a database problem
     */
    @Override
    public CalendarFacade getDefaultCalendar() throws PhoenixException
    {
        return this.getGlobalCache().getDefaultCalendar(this);
    }

    /**
     * Get a particular calendar specified by the given ID.
     * 
     * @param iCalendarId
     *            a calendar ID.
     * @return a calendar.
     * @throws PhoenixException if there is a database problem
     */
    @Override
    public CalendarFacade getCalendar(int iCalendarId) throws PhoenixException
    {
        return this.getGlobalCache().getCalendar(this, iCalendarId);
    }

    /**
     * @return the string localizer for this transaction's locale
     */
    @Override
    public StringLocalizer getStringLocalizer()
    {
        // Built lazily from the request's language, country and variant and kept for later calls.
        if (this.stringLocalizer == null)
        {
            String lang = request.getLanguage();
            String country = request.getCountry();
            String variant = request.getVariant();
            this.stringLocalizer = StringLocalizerFactory.getStringLocalizer(lang, country, variant);
        }

        return this.stringLocalizer;
    }

    /**
     * @return the field title for this transaction locale
     */
    @Override
    public String getFieldTitle(String sObjectName, String sFieldName)
    {
        // Titles are looked up under keys like "fld.Project.Name" for object Project and field
        // Name.
        String sKey = "fld." + sObjectName + "." + sFieldName;

        return this.getStringLocalizer().getLocalString(sKey);
    }

    /**
     * @return the object title for this transaction locale
     */
    @Override
    public String getObjectTitle(String sObjectName)
    {
        // Object titles use keys like "obj.Project".
        String sKey = "obj." + sObjectName;

        return this.getStringLocalizer().getLocalString(sKey);
    }

    /**
     * Updates are kept in insertion order and returned in that order by getBatchedUpdates.
     */
    @Override
    public void addBatchUpdate(DMLClause updateSQLInfo)
    {
        this.batchUpdates.add(updateSQLInfo);
    }
    
    /**
     * Empties the collection of batchUpdates.
     */
    @Override
    public void clearBatchUpdates()
    {
        this.batchUpdates.clear();
    }
    
    /**
     * @return all the batched updates in the order they were added
     */
    @Override
    public DMLClause[] getBatchedUpdates()
    {
        // Returns a copy, so changes to the returned array do not alter the batch.
        return this.batchUpdates.toArray(
            new DMLClause[this.batchUpdates.size()]);
    }

    /**
     * @return the current transaction status
     */
    @Override
    public PTStatus getStatus()
    {
        return this.status;
    }
    
    /**
     * Set the transactions status.
     * 
     * @param status
     *            transaction status.
     */
    @Override
    public void setStatus(PTStatus status)
    {
        this.status = status;
    }
    
    /**
     * Any non-null value for the import option, whatever it holds, marks the request as an import.
     */
    @Override
    public boolean doingImport()
    {
        PRequestOptions options = this.request.getRequestOptions();
        if (options == null)
            return false;
        return (null != options.getOption(PRequestOptionItem.IMPORT_OPTION));
    }
    
    /**
     * Returns null when there are no request options or the option is unset; the value is cast to
     * String, so a non-string option would throw.
     */
    @Override
    public String getImportOption()
    {
        PRequestOptions options = this.request.getRequestOptions();
        if (options == null)
            return null;
        return (String)options.getOption(PRequestOptionItem.IMPORT_OPTION);
    }

    /**
     * Add a business event to the list of events to process during this
     * transaction. 
     * @param event a business event
     * */
    @Override
    public void addEvent(BusinessEvent event)
    {
        this.events.add(event);
    }
    
    /**
     * @return the business events created during this transaction.
     */
    @Override
    public Collection<BusinessEvent> getEvents()
    {
        // The live list is returned, so callers that add to or clear it change this transaction's
        // events.
        return this.events;
    }
}
