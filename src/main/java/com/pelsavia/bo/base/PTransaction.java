package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.events.BusinessEvent;

import java.sql.Connection;
import java.util.Collection;

/**
 * This class represents a transaction in Phoenix (not the DB transaction, but
 * the central invocation point).
 */
public interface PTransaction {
	/**
	 * @return a flag indicating whether this transaction is long-running or not
	 */
	public boolean isLongRunning();
	

	/**
	 * @param longRunning a flag indication whether this transaction is
	 *            long-running or not
	 */
	public void setLongRunning(boolean longRunning);
	
	/**
	 * @return the dbID associated with this transaction
	 */
	public String getDBID();
	

	/**
	 * @return the user id
	 */
	public ObjectId getUserId();
	

	/**
	 * @return the brand for the current instance
	 */
	public String getBrand();
	

	/**
	 * @return the request
	 */
	public PRequest getRequest();
	
	/**
	 * @return Connection
	 */
	public Connection getConnection();

	/**
	 * @param connection
	 */
	public void setConnection(Connection connection);

    /**
     * True for transactions started by the user. Remote transactions are always marked this way by
     * the factory.
     */
    public boolean isUserTransaction();

    /**
     * 
     * @param userTransaction
     */
    public void setUserTransaction(boolean userTransaction);


	  /**
	     * Get the transaction cache
	     */
	    public PrmCache getTransactionCache();
	    
	    /**
	     * Get a cached BO. record will be retreieved from the transaction cache if it exists
	     * or the datacache or be read from the db
	     * @param boName BO Object name
	     * @param keyName PK filed Name
	     * @param pkID Primary Key value
	     * @return The BO if found.
	     * @throws PhoenixException 
	     */
	    public BusinessObject getCachedBusinessObject(String boName,String keyName,ObjectId pkID) throws PhoenixException;
	    

	    /**
	     * Get a cached BO. record will be retreieved from the transaction cache if it exists
	     * or the datacache or be read from the db
	     * @param boName BO Object name
	     * @param keyName PK field Name
	     * @param pkID Primary Key value
	     * @return The BO if found.
	     * @throws PhoenixException
	     */
	    public BusinessObject getCachedBusinessObjectWithFields(String boName,String keyName,ObjectId pkID) throws PhoenixException;
	    
	    public BusinessObject[] getCachedBusinessObjects(String boName,String idFieldName,String matchValue) throws PhoenixException;
	    
	    /**
	     * Insert this record into the transaction cache 
	     * @param cacheBo
	     */
	    public void cacheBusinessObject(BusinessObject cacheBo);
	    
	    public GlobalCache getGlobalCache();

	    public CalendarFacade getDefaultCalendar() throws PhoenixException;
	    
	    public CalendarFacade getCalendar(int id) throws PhoenixException;
	    
	    public StringLocalizer getStringLocalizer();
	    
	    public String getFieldTitle(String boName, String fieldName);
	    
	    public String getObjectTitle(String boName);
	    
	    /**
	     * Queues an update on this transaction. The queued updates can be read back or cleared.
	     */
	    public void addBatchUpdate(DMLClause updateStmt);
	    public void clearBatchUpdates();
	    
	    public DMLClause[] getBatchedUpdates();

	    public void addEvent(BusinessEvent event);

	    public Collection<BusinessEvent> getEvents();
	    
	    public PTStatus getStatus();
	    
	    public void setStatus(PTStatus status);
	    
	    /**
	     * Only the options CREATE_NEW and UPDATE_EXISTING are tested for by the create engine.
	     */
	    public boolean doingImport();
	    public String getImportOption();
	    
	    
	    
	    
}
