package com.pelsavia.bo.base;

import com.pelsavia.bo.support.Formatter;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.common.cache.Cache;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;
import java.util.Locale;

/**
 * Commands available on a session.
 */
public interface PSessionCommands extends Serializable {
	/**
	 * Returns a session attribute set through setAttribute.
	 */
	Object getAttribute(String name);

	Cache<String, Object> getSessionCache(String cacheName);
	
	/**
	 * Get the dbID of the current transaction's DB
	 *
	 */
	String getDBID();

	Formatter getFormatter();

	/** The session's content-repository session. */
	com.pelsavia.infr.srvcs.cr.CRSessionTO getCRSession();

	int getUserId();

	User getUserObject();

	/*****************************************
	 ***************** Commands **************
	 *****************************************/
	Locale getRequestorLocale();

	StringLocalizer getStringLocalizer();

	void logout() throws PhoenixException;
	
	PRequest getRequest() throws PhoenixException;
	
	PRequest getRequest(PRequestOptions requestOptions) throws PhoenixException;
	
	/**
	 * Get a PRequest in the context of the supplied remote transaction id
	 */
	PRequest getRequest(RemoteTXId txId) throws PhoenixException;
	
	PRequest getRequest(RemoteTXId txId, PRequestOptions requestOptions) throws PhoenixException;
	
	/**
	 * Indicate the server should begin a transaction and return the remote transaction id
	 */
	RemoteTXId beginTransaction() throws PhoenixException;
	
	/**
	 * Indicate the server should do an explicit commit of the transaction associated with the remote transaction id
	 */
	void commitTransaction(RemoteTXId txId) throws PhoenixException;
	
	/**
	 * Indicate the server should do an explicit rollback of the transaction associated with the remote transaction id
	 */
	void rollbackTransaction(RemoteTXId txId) throws PhoenixException;

	void setAttribute(String name, Object value);

	ObjectId getUSessionIdForRM() throws PhoenixException;

	ObjectId getUSessionIdForPM() throws PhoenixException;
	
	ObjectId getUSessionIdForPA() throws PhoenixException;
	
	boolean hasTSLicense();
	boolean hasPmLicense();
	boolean hasPaLicense();
	boolean hasRmLicense();
	boolean hasTSOnlyLicense();

	/**
	 * Get the uSessionId by dbid.
	 * @param dbID
	 * @exception PhoenixException, a client facing BOI Exception.
	 */
	ObjectId getUSessionId(String dbID) throws PhoenixException;
	
}
