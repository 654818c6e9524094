package com.pelsavia.bo.base;

import com.pelsavia.bo.support.Formatter;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.common.cache.Cache;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;

import java.util.Locale;

/**
* This class provides a non-implementation for all methods in PSessionCommands.
* If an APClient implementation so desires, it can extend this class for default methods.
 */
public class PSessionCommandsAdapter implements PSessionCommands {

	/**
	 * @param name
	 */
	public Object getAttribute(String name) {
		return null;
	}

	/**
	 * @param name
	 * @param value
	 */
	public void setAttribute(String name, Object value) {
	}

	public PRequest getRequest() {
		return null;
	}
	
	public PRequest getRequest(PRequestOptions options) {
		return null;
	}
	
	public String getDBID() {
		return null;
	}

	/**
	 * @return null
	 */
	public Formatter getFormatter() {
		return null;
	}

	/**
	 * @return null
	 */
	public com.pelsavia.infr.srvcs.cr.CRSessionTO getCRSession() {
		return null;
	}

	/**
	 * @return 0
	 */
	public int getUserId() {
		return 0;
	}

	/**
	 * @return null
	 */
	public User getUserObject() {
		return null;
	}

	public Locale getRequestorLocale() {
		return null;
	}

	/**
	 * @return null
	 */
	public StringLocalizer getStringLocalizer() {
		return null;
	}

	/**
	 * @param cacheName
	 * @return null 
	 */
	public Cache<String, Object> getSessionCache(String cacheName) {
		return null;
	}

	/**
	 * Logout. Intentional no-op.
	 */
	public void logout() throws PhoenixException {
	}


	public ObjectId getUSessionId(String dbID) throws PhoenixException {
		// Every session-id lookup returns the same override id, whatever database id is passed.
		return ObjectId.USESSION_OVERRIDE_ID;
	}

	public ObjectId getUSessionIdForPA() throws PhoenixException {
		return ObjectId.USESSION_OVERRIDE_ID;
	}

	/**
	* @throws throws an UnsupportedOperationException for this method.
	 */
	public boolean hasTSLicense() {
		throw new UnsupportedOperationException("Not implemented");
	}
	
	/**
	* @throws throws an UnsupportedOperationException for this method.
	 */
	public boolean hasPmLicense() {
		throw new UnsupportedOperationException("Not implemented");
	}
	
	/**
	* @throws throws an UnsupportedOperationException for this method.
	 */
	public boolean hasPaLicense() {
		throw new UnsupportedOperationException("Not implemented");
	}
	
	/**
	* @throws throws an UnsupportedOperationException for this method.
	 */
	public boolean hasRmLicense() {
		throw new UnsupportedOperationException("Not implemented");
	}

	/**
	 * @return ObjectId.USESSION_OVERRIDE_ID
	 */
	public ObjectId getUSessionIdForPM() throws PhoenixException {
		return ObjectId.USESSION_OVERRIDE_ID;
	}

	/**
	 * @return ObjectId.USESSION_OVERRIDE_ID
	 */
	public ObjectId getUSessionIdForRM() throws PhoenixException {
		return ObjectId.USESSION_OVERRIDE_ID;
	}

	/**
	* @throws  throws a PhoenixException for this method.
	 */
	public RemoteTXId beginTransaction() throws PhoenixException {
		throw new PhoenixException("Transaction support not included");
	}

	/**
	* @throws  throws a PhoenixException for this method.
	 */
	public void commitTransaction(RemoteTXId txId) throws PhoenixException {
		throw new PhoenixException("Transaction support not included");
	}

	/**
	* @throws  throws a PhoenixException for this method.
	 */	
	public void rollbackTransaction(RemoteTXId txId) throws PhoenixException {
		throw new PhoenixException("Transaction support not included");
	}
	
	/**
	 * Fixed serial version for this Serializable adapter. Change it only if the serialized form is
	 * meant to become incompatible.
	 */
	static final long serialVersionUID = 3758342861996299944L;

	/**
	 * Does the standard processing and applies the txId to the request.
	 */
	public PRequest getRequest(RemoteTXId txId, PRequestOptions requestOptions) throws PhoenixException {
		// This depends on getRequest() returning a request. The base version returns null, so this
		// fails unless a subclass overrides getRequest().
		PRequest req = getRequest();
		req.setTransactionId(txId);
		req.setRequestOptions(requestOptions);
		
		return req;
	}

	/**
	 * Does the standard processing and applies the txId to the request.
	 */
	public PRequest getRequest(RemoteTXId txId) throws PhoenixException {
		// Same dependency on an overridden getRequest() as above. Request options are left as they
		// are.
		PRequest req = getRequest();
		req.setTransactionId(txId);

		return req;
	}
	
	
	/**
	* @throws throws an UnsupportedOperationException for this method.
	 */
	public boolean hasTSOnlyLicense() {
		throw new UnsupportedOperationException("not implemented");
	}
}
