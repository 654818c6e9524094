/*
 * Supplies a fixed in-process session for the field verifier, built from a user id, database id
 * and brand, with English/US language settings, a SimpleFormatter and one cache. Every getRequest
 * overload starts from the no-argument form, which packs these fields and the override session id
 * into a new PRequest, then adds request options or a transaction id. Session-id queries answer
 * with the override id and getLicense with null. Logout, attributes, localisation, transactions
 * and the has-licence checks throw instead of acting.
 */
package com.pelsavia.tools.fieldverifier;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SimpleFormatter;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.cache.Cache;
import com.pelsavia.common.cache.NullPolicyEnforcer;
import com.pelsavia.common.cache.PolicyBasedCache;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.srvcs.License;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;

import java.io.Serializable;
import java.util.Locale;

/*
 * FVSession.java
 *
 * The base session class.
 *
 */
class FVSession implements PSessionCommands{

  /**
   * Kept as a decimal string: getRequest turns it into an ObjectId and getUserId parses it as an
   * int.
   */
  protected String userId;
  protected String dbId;
  protected String language;
  protected String country;
  protected String brand;
  /**
   * Null until setUserObject is called; nothing in this class sets it.
   */
  protected User userObject;
  protected Formatter formatter;
  /**
   * One cache for the whole session; getSessionCache ignores the cache name it is given, so every
   * name shares these entries.
   */
  private final Cache<String,Object> sessionCache;
  private final Locale requestorLocale;

  public FVSession(String userId, String dbId, String brand){
    this.language = "en";
    this.country = "us";
    this.formatter = new SimpleFormatter();
    this.sessionCache = new PolicyBasedCache<String, Object>(new NullPolicyEnforcer<String, Object>());
    this.userId = userId;
    this.dbId = dbId;
    this.brand = brand;
    // Read once at construction, so a later change of the JVM default locale does not reach this
    // session.
    this.requestorLocale = Locale.getDefault();

  }

  /*
   * Logout is not supported by this session
   */
  public void logout()
  throws PhoenixException
  {
    // Because getStringLocalizer throws UnsupportedOperationException, that exception is what a
    // caller of logout receives.
    throw new PhoenixException(getStringLocalizer().getLocalString("txt.unsupported_operation"));
  }

  /*
   * Gets a new PRequest
   */
  public PRequest getRequest(){

    // Each call builds a fresh request, so options or a transaction id set on one request do not
    // carry over to the next.
    return new PRequest( dbId, ObjectId.fromString(userId),
            ObjectId.USESSION_OVERRIDE_ID,
                         language, country, "", brand);
  }

  /*
   * Gets a new PRequest that has the given PRequestOptions
   */
  public PRequest getRequest(PRequestOptions userOptions){
    // Starting from the plain request keeps the identity fields the same across overloads; only
    // the options are added.
    PRequest request = getRequest();

    request.setRequestOptions(userOptions);

    return request;
  }

  public Serializable getAttribute(String str){
    throw new UnsupportedOperationException("getAttribute(" + str + ")");
  }

  public void setAttribute(String str, Object objA){
    throw new UnsupportedOperationException("putAttribute(" + str + ", " + objA + ")");
  }

  public Formatter getFormatter(){
    return formatter;
  }

  public void setFormatter(Formatter formatter){
    this.formatter = formatter;
  }

  public int getUserId(){
    // For example a userId of "330" yields 330; a non-numeric id throws NumberFormatException.
    return Integer.parseInt(this.userId);
  }

  public User getUserObject(){ return userObject; }

  public void setUserObject( User userObject ){ this.userObject = userObject; }

  public StringLocalizer getStringLocalizer(){
    throw new UnsupportedOperationException("getStringLocalizer()");
  }

  public String getDBID(){
    return dbId;
  }

  // Locale of the requesting client, taken from the JVM default locale
  public Locale getRequestorLocale(){
    return this.requestorLocale;
  }

  public Cache<String, Object> getSessionCache(String cache) {
    return sessionCache;
  }

  /**
   * Delegates to getStringLocalizer, so it throws UnsupportedOperationException as well.
   */
  public String getJSLocalString(String key){
    return getStringLocalizer().getJSLocalString(key);
  }

  public com.pelsavia.infr.srvcs.License getLicense(String type){
    // Returns null for every type, so callers must handle a missing licence.
    return null;
  }

  @Override
  public ObjectId getUSessionId(String licenseName) throws PhoenixException{
    // The license name is ignored; every licence maps to the same override id that getRequest
    // places in each request.
    return ObjectId.USESSION_OVERRIDE_ID;
  }


  public ObjectId getUSessionIdForPA() throws PhoenixException{
    return ObjectId.USESSION_OVERRIDE_ID;
  }

  public boolean hasTSLicense(){
    throw new UnsupportedOperationException("not implemented");
  }

  @Override
  public boolean hasPmLicense() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public boolean hasPaLicense() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public boolean hasRmLicense() {
    throw new UnsupportedOperationException("Not implemented");
  }

  public ObjectId getUSessionIdForPM() throws PhoenixException{
   return ObjectId.USESSION_OVERRIDE_ID;
  }


  public ObjectId getUSessionIdForRM() throws PhoenixException{
    return ObjectId.USESSION_OVERRIDE_ID;
  }

	/**
	 * All three transaction methods throw, so this session never issues a RemoteTXId; the
	 * overloads taking one only attach what the caller supplies.
	 */
	public RemoteTXId beginTransaction() throws PhoenixException {
		throw new PhoenixException("Transaction support not included");
	}

	
	public void commitTransaction(RemoteTXId txId) throws PhoenixException {
		throw new PhoenixException("Transaction support not included");
	}

	
	public void rollbackTransaction(RemoteTXId txid) throws PhoenixException {
		throw new PhoenixException("Transaction support not included");
	}

	
	public PRequest getRequest(RemoteTXId txId, PRequestOptions userOptions)
			throws PhoenixException {
		PRequest request = getRequest();

		request.setTransactionId(txId);
		request.setRequestOptions(userOptions);

		return request;
	}

	
	public PRequest getRequest(RemoteTXId txId) throws PhoenixException {
		PRequest request = getRequest();

		request.setTransactionId(txId);

		return request;
	}

	@Override
	public boolean hasTSOnlyLicense(){
		throw new UnsupportedOperationException("Not implemented");
	}

	@Override
	public com.pelsavia.infr.srvcs.cr.CRSessionTO getCRSession(){
		throw new UnsupportedOperationException("Not implemented");
	}
}
