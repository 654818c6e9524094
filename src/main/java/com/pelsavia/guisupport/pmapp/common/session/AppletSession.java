package com.pelsavia.guisupport.pmapp.common.session;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SimpleFormatter;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remotable.qproxy.RemoteTransactions;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.cache.Cache;
import com.pelsavia.common.cache.NullPolicyEnforcer;
import com.pelsavia.common.cache.PolicyBasedCache;
import com.pelsavia.common.i18n.LocaleUtil;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Session implementation that builds requests for remote calls and keeps
 * track of the transactions it began.
 */
public class AppletSession implements PSessionCommands, Externalizable {
    /**
     * Java serial version identifier
     */
    static final long serialVersionUID = 563966663234048804L;

    protected String userId;
    protected String dbId;
    /**
     * Defaults apply only when the no-argument constructor is used, or when the constructor
     * receives null for country or variant.
     */
    protected String language = "en";
    protected String country = "us";
    protected String variant = "";
    protected String brand;
    protected User userObject;
    protected Formatter formatter = new SimpleFormatter();
    protected StringLocalizer stringLocalizer;
    private Locale requestorLocale;
    private ObjectId usessionId;
    /**
     * One cache instance is returned by getSessionCache for every cacheId.
     */
    private final Cache<String, Object> sessionCache =
	    (Cache) new PolicyBasedCache(new NullPolicyEnforcer());
    /**
     * Holds only transactions begun through this session. Commit and rollback check membership but
     * never remove entries.
     */
    private final Set<RemoteTXId> activeTransactions = new HashSet<RemoteTXId>();
    private final Map<String, Serializable> attributes =
	    new HashMap<String, Serializable>();

    /**
     * The no-argument constructor.
     */
    public AppletSession() {
    }

    public AppletSession(
	    String userId,
	    String dbId,
	    String usessionId,
	    String language,
	    String country,
	    String variant,
	    String brand,
	    String requestorLocale)
    {
	this.userId = userId;
	this.dbId = dbId;

	// Language is taken as given. Country and variant keep their defaults when passed null.
	this.language = language;
	if (country != null) {
	    this.country = country;
	}
	if (variant != null) {
	    this.variant = variant;
	}
	this.brand = brand;

	Locale uiLocale = new Locale(this.language, this.country, this.variant);
	stringLocalizer = StringLocalizerFactory
		.getStringLocalizer(uiLocale);

	// An unparsable or missing requestor locale falls back to the UI locale, for example "en_us"
	// built from the defaults.
	if (requestorLocale != null) {
	    this.requestorLocale =
		    LocaleUtil.getInstance().parseLocale(requestorLocale);
	    if (this.requestorLocale == null) {
		// fall back to UI locale
		this.requestorLocale = uiLocale;
	    }
	}
	else
	    // fall back to UI locale
	    this.requestorLocale = uiLocale;

	// The session id string is converted once and reused by every request and getUSessionId* call.
	this.usessionId = ObjectId.fromString(usessionId);
    }

    // ---------------------
    // PSessionCommands implementation
    // ---------------------
    /**
     * Log out is not supported; always throws.
     *
     * @see com.pelsavia.bo.base.PSessionCommands#logout
     */
    public void logout()
	    throws PhoenixException {
	// Logging out from this session is not supported. Callers always get a PhoenixException.
	throw new PhoenixException(getLocalString("txt.unsupported_operation")); //$NON-NLS-1$
    }

    /**
     * <i>from javadoc of super type</i><br>
     *
     * @see com.pelsavia.bo.base.PSessionCommands#getRequest
     */
    public PRequest getRequest()
	    throws PhoenixException {
	return getRequest((RemoteTXId) null, (PRequestOptions) null);
    }

    /**
     * <i>from javadoc of super type</i><br>
     *
     * @see com.pelsavia.bo.base.PSessionCommands#beginTransaction
     */
    public RemoteTXId beginTransaction()
	    throws PhoenixException {
	// Recording the id is what lets commit, rollback and getRequest accept it later.
	RemoteTXId txId = RemoteTransactions.create(getRequest());
	activeTransactions.add(txId);
	return txId;
    }

    /**
     * <i>from javadoc of super type</i><br>
     *
     * @see com.pelsavia.bo.base.PSessionCommands#commitTransaction
     */
    public void commitTransaction(RemoteTXId txId)
	    throws PhoenixException {
	// A transaction id not begun by this session is rejected rather than passed on.
	if (activeTransactions.contains(txId)) {
	    RemoteTransactions.commit(txId);
	}
	else {
	    throw new PhoenixException("Unknown transaction specified");
	}
    }

    /**
     * <i>from javadoc of super type</i><br>
     *
     * @see com.pelsavia.bo.base.PSessionCommands#rollbackTransaction
     */
    public void rollbackTransaction(RemoteTXId txId)
	    throws PhoenixException {
	if (activeTransactions.contains(txId)) {
	    RemoteTransactions.rollback(txId);
	}
	else {
	    throw new PhoenixException("Unknown transaction specified");
	}
    }

    /**
     * <i>from javadoc of super type</i><br>
     *
     * @see com.pelsavia.bo.base.PSessionCommands#getRequest(RemoteTXId,
     * PRequestOptions)
     */
    public PRequest getRequest(
	    RemoteTXId txId,
	    PRequestOptions userOptions)
	    throws PhoenixException {
	// Every call builds a new PRequest. userId must be a valid ObjectId string and dbId is passed
	// through unchanged.
	PRequest request =
		new PRequest(
			dbId,
			ObjectId.fromString(userId),
			usessionId,
			language,
			country,
			variant,
			brand);
	if (txId != null) {
	    // A request can carry only a transaction this session began.
	    if (activeTransactions.contains(txId)) {
		request.setTransactionId(txId);
	    }
	    else {
		throw new PhoenixException(
			"Session does not own the specified transaction");
	    }
	}
	// Without userOptions the request keeps whatever options PRequest starts with.
	if (userOptions != null) {
	    request.setRequestOptions(userOptions);
	}
	return request;
    }

    /**
     * The add-on method for PSession <code>getRequest</code> which enables
     * setting of options for dealing with object loads.
     *
     * @param userOptions the user request options
     * @return the request object which encapsulates options.
     */
    public PRequest getRequest(PRequestOptions userOptions)
	    throws PhoenixException {
	return getRequest((RemoteTXId) null, userOptions);
    }

    /**
     * The add-on method for PSession <code>getRequest</code> which enables the
     * setting of transactions in the request.
     *
     * @param txId the transaction id
     * @return the request object which encapsulates the transaction.
     */
    public PRequest getRequest(RemoteTXId txId)
	    throws PhoenixException {
	return getRequest(txId, null);
    }

    /**
     * <i>from javadoc of super type</i><br>
     *
     * @see com.pelsavia.bo.base.PSessionCommands#getAttribute
     */
    public Serializable getAttribute(String attributeId) {
	return attributes.get(attributeId);
    }

    /**
     * <i>from javadoc of super type</i><br>
     *
     * @see com.pelsavia.bo.base.PSessionCommands#setAttribute
     */
    public void setAttribute(
	    String attributeId,
	    Object attribute) {
	attributes.put(attributeId, (Serializable) attribute);
    }

    /**
     * <i>from javadoc of super type</i><br>
     * Return the class which defines formatting conventions.
     *
     * @see com.pelsavia.bo.base.PSessionCommands#getFormatter
     */
    public Formatter getFormatter() {
	return formatter;
    }

    /**
     * Sets the formatter for this session.
     *
     * @param formatter a formatter
     */
    public void setFormatter(Formatter formatter) {
	this.formatter = formatter;
    }

    /**
     * <i>from javadoc of super type</i><br>
     * Get the numerical id for the user.
     *
     * @see com.pelsavia.bo.base.PSessionCommands#getUserId
     */
    public int getUserId() {
	// Throws NumberFormatException when userId is null or not numeric.
	return Integer.parseInt(userId);
    }

    /**
     * <i>from javadoc of super type</i><br>
     * Get the user object.
     *
     * @see com.pelsavia.bo.base.PSessionCommands#getUserObject
     */
    public User getUserObject() {
	return userObject;
    }

    /**
     * Set the session user object.
     *
     * @param userObject the user object
     */
    public void setUserObject(User userObject) {
	this.userObject = userObject;
    }

    /**
     * <i>from javadoc of super type</i><br>
     * Get a local string (i.e., human-readable message) for the specified
     * lookup key.
     *
     * @see com.pelsavia.bo.base.PSessionCommands#getLocalString
     */
    public String getLocalString(String key) {
	return stringLocalizer.getLocalString(key);
    }

    /**
     * <i>from javadoc of super type</i><br>
     * Get a formatted local string (i.e., human-readable message) for the
     * specified lookup key. The String array parameter provides the arguments
     * necessary to fill out any placeholders which happen to exist in the
     * string.
     *
     * @see com.pelsavia.bo.base.PSessionCommands#getFormattedLocalString
     */
    public String getFormattedLocalString(
	    String key,
	    String[] values) {
	return stringLocalizer.getFormattedLocalString(key, values);
    }

    /**
     * <i>from javadoc of super type</i><br>
     * Get the StringLocalizer associated with the Session's locale
     *
     * @see com.pelsavia.bo.base.PSessionCommands#getStringLocalizer
     */
    public StringLocalizer getStringLocalizer() {
	return stringLocalizer;
    }

    /**
     * <i>from javadoc of super type</i><br>
     * Get the object id of the database for this session.
     *
     * @see com.pelsavia.bo.base.PSessionCommands#getDBID
     */
    public String getDBID() {
	return dbId;
    }

    /**
     * <i>from javadoc of super type</i><br>
     *
     * @see com.pelsavia.bo.base.PSessionCommands#getSessionCache
     */
    public Cache<String, Object> getSessionCache(String cacheId) {
	// cacheId is ignored, so all callers share one cache.
	return sessionCache;
    }

    /**
     * <i>from javadoc of super type</i><br>
     * Get a local string for the specified lookup key, prepared for use
     * inside a Javascript statement.
     *
     * @see com.pelsavia.bo.base.PSessionCommands#getJSLocalString
     */
    public String getJSLocalString(String lookupKey) {
	return stringLocalizer.getJSLocalString(lookupKey);
    }

    /**
     * <i>from javadoc of super type</i><br>
     * {@inheritDoc}
     *
     * @see com.pelsavia.bo.base.PSessionCommands#getRequestorLocale
     */
    public Locale getRequestorLocale() {
	return requestorLocale;
    }

    // -----------------
    // Externalizable
    // -----------------
    public void readExternal(ObjectInput input)
	    throws IOException, ClassNotFoundException {
	// Fields must be read in exactly the order writeExternal writes them: userId, dbId, language,
	// country, variant, brand, requestor locale, session id.
	userId = input.readUTF();
	dbId = input.readUTF();
	language = input.readUTF();
	country = input.readUTF();
	variant = input.readUTF();
	brand = input.readUTF();
	String locale = input.readUTF();
	// The localizer is rebuilt because it is not part of the stream. The requestor locale falls
	// back to this UI locale if it cannot be parsed.
	Locale uiLocale = new Locale(language, country, variant);
	stringLocalizer = StringLocalizerFactory.getStringLocalizer(uiLocale);
	requestorLocale = LocaleUtil.getInstance().parseLocale(locale);
	if (requestorLocale == null) {
	    requestorLocale = uiLocale;
	}
	usessionId = ObjectId.fromString(input.readUTF());
    }

    public void writeExternal(ObjectOutput output)
	    throws IOException {
	// writeUTF throws NullPointerException on null, so every written field must be set. This means
	// the no-argument constructor alone is not enough.
	output.writeUTF(userId);
	output.writeUTF(dbId);
	output.writeUTF(language);
	output.writeUTF(country);
	output.writeUTF(variant);
	output.writeUTF(brand);
	output.writeUTF(requestorLocale.toString());
	output.writeUTF(usessionId.toString());
    }

    /**
     * Get the object id of the session; the same id is returned for any
     * license id.
     *
     * @param licenseId the license id
     * @return the object id of the session
     * @throws PhoenixException if an error occurs
     */
    public ObjectId getUSessionId(String licenseId)
	    throws PhoenixException {
	// licenseId is ignored. The same id is returned for every license, as with the PA, PM and RM
	// variants.
	return usessionId;
    }

    /**
     * Get the object id of the PA session.
     *
     * @return the object id of the PA session
     * @throws PhoenixException if an error occurs
     */
    public ObjectId getUSessionIdForPA()
	    throws PhoenixException {
	return usessionId;
    }

    /**
     * Not supported; always throws UnsupportedOperationException.
     */
    public boolean hasTSLicense() {
	throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Not supported; always throws UnsupportedOperationException.
     */
    public boolean hasPmLicense() {
	throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Not supported; always throws UnsupportedOperationException.
     */
    public boolean hasPaLicense() {
	throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Not supported; always throws UnsupportedOperationException.
     */
    public boolean hasRmLicense() {
	throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Get the object id of the PM session.
     *
     * @return the object id of the PM session
     * @throws PhoenixException if an error occurs
     */
    public ObjectId getUSessionIdForPM()
	    throws PhoenixException {
	return usessionId;
    }

    /**
     * Get the object id of the RM session.
     *
     * @return the object id of the RM session
     * @throws PhoenixException if an error occurs
     */
    public ObjectId getUSessionIdForRM()
	    throws PhoenixException {
	return usessionId;
    }

    /**
     * Not supported; always throws UnsupportedOperationException.
     */
    public boolean hasTSOnlyLicense() {
	throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Not supported; always throws UnsupportedOperationException.
     */
    public CRSessionTO getCRSession() {
	throw new UnsupportedOperationException("Not implemented");
    }
}
