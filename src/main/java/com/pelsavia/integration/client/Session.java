package com.pelsavia.integration.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.PrimaveraException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.base.PagingParam;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.bo.DBType;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.CryptoUtil;
import com.pelsavia.common.sqlparser.Filter;
import com.pelsavia.common.sqlparser.ColTranslator;
import com.pelsavia.common.sqlparser.PrimaSimpleNode;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.OrderByFieldException;
import com.pelsavia.integration.client.bo.WhereClauseException;
import com.pelsavia.integration.client.bo.WhereClauseFieldException;
import com.pelsavia.integration.client.bo.enm.JobStatus;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.GlobalPreferences;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporter;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.collab.DocumentManager;
import com.pelsavia.integration.collab.initiation.InitiationManager;
import com.pelsavia.integration.common.DatabaseInstance;
import com.pelsavia.integration.common.JobId;
import com.pelsavia.integration.common.JobInfo;
import com.pelsavia.integration.common.JobProperties;
import com.pelsavia.integration.common.UDFHelper;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * A Session abstract class which contains common methods used by
 * the Local Mode and Remote Mode session implementations.
 *
 * @see LocalSession the <code>Session</code> implementation for Local Mode
 */


public abstract class Session {
    /**
     * Local batch load size.
     */
    public static final int DEFAULT_LOCAL_BATCH_SIZE = 1024;
    /**
     * A constant which holds the maximum batch size.
     */
    public static final int MAX_BUSINESS_OBJECT_BATCH_SIZE = 4096;

    /**
     * A constant which holds the minimum batch size.
     */
    public static final int MIN_BUSINESS_OBJECT_BATCH_SIZE = 128;

    /**
     * A constant which holds the maximum bind parameter limit.
     */
    public static final int MAX_BIND_PARAM_LIMIT_ON_LOAD = 128;
    /**
     * A constant which holds the minimum bind parameter limit.
     */
    public static final int MIN_BIND_PARAM_LIMIT_ON_LOAD = 4;
    /**
     * A constant which holds the default bind parameter limit.
     */
    public static final int DEFAULT_BIND_PARAM_LIMIT_ON_LOAD = 32;
    private static final int PBE_ITERATION_COUNT = 20;
    static final String URL_KEY = "URL";
    static final String DB_ID_KEY = "DBID";
    static final String DB_NAME_KEY = "DBNAME";
    static final String DB_URL_KEY = "DBURL";
    static final String USER_NAME_KEY = "USERNAME";
    static final String PASSWORD_KEY = "PASSWORD";
    static final String DB_TYPE_KEY = "DBTYPE";
    static final String DB_ENCODING_KEY = "DBENCODING";
    static final String NO_FIELDS_MESSAGE = "No fields were specified to be loaded.";
    static final String NO_OBJECT_IDS_MESSAGE = "No ObjectIds were specified to be loaded.";
    static final String NULL_OBJECT_ID_MESSAGE = "ObjectIds specified in ObjectId array may not be null.";
    static SecretKey secretKey = null;
    static final String PBE_ALGORITHM = "PBEWithMD5AndDES/CBC/PKCS5Padding";
    protected static final int MAX_BATCH_CHANGES = 512;
    private static final String LOCAL_SESSION_CLASS =
            "com.pelsavia.integration.client.LocalSession";
    private static final String DISTRIBUTED_SESSION_CLASS =
            "com.pelsavia.integration.client.DistributedSession";
    private static final String BATCH_OVERRIDE_PROPERTY = "batch.override";


    static {
        try {
            PBEKeySpec keySpec = new PBEKeySpec("PBE_PASSPHRASE_PLACEHOLDER".toCharArray());
            Session.secretKey = SecretKeyFactory.getInstance(
                    "PBEWithMD5AndDES").generateSecret(keySpec);
        } catch (Exception e) {
            // Could not gen key ...
        }

    }

    private Map<String, Object> attributes;
    private GlobalObjectManager globalObjectManager;
    private EnterpriseLoadManager enterpriseLoadManager;
    private JobManager jobManager;
    private XMLExporter xmlExporter;
    private XMLImporter xmlImporter;
    private final Object preferencesLock = new Object();

    GlobalPreferences globalPreferences;
    String sessionId;
    /**
     * batchSize is the number of business objects to load in one batch load
     */
    int businessObjectBatchSize = MIN_BUSINESS_OBJECT_BATCH_SIZE;
    /**
     * bindParameterLimit is the number of bind parameter "or" conditions to
     * group together in a batch.
     */
    int bindParameterLimitOnLoad = MIN_BIND_PARAM_LIMIT_ON_LOAD;

    private boolean loggedIn = false;


    // Instance of the document manager
    protected DocumentManager documentManager = null;

    /**
     * Default to true. If false, batch requests are sent with the option
     * to process all records.
     */
    private boolean batchFailOnFirst = true;

    // Instance of the initiation manager
    protected InitiationManager initiationManager = null;

    // Safety date of this session.
    protected Timestamp safetyDate = null;

    Session(String s) {
        attributes = new HashMap<>();
        globalObjectManager = new GlobalObjectManager(this);
        enterpriseLoadManager = new EnterpriseLoadManager(this);
        jobManager = new JobManager(this);
        xmlExporter = new XMLExporter(this);
        xmlImporter = new XMLImporter(this);
        sessionId = s;
        documentManager = null;
        initiationManager = null;
    }


    private static Class getSessionClass(String url)
            throws ClientException {
        Class sessionClass = null;

        // Get the appropriate Session class
        if (url == null) {
            sessionClass = loadSessionClass(LOCAL_SESSION_CLASS);
        } else if (url.trim().length() == 0) {
            throw new ClientException("The URL parameter may not be empty.  Set " +
                    "this parameter to null for Local Mode, or specify a " +
                    "valid URL for Remote Mode.");
        } else {
            sessionClass = loadSessionClass(DISTRIBUTED_SESSION_CLASS);
        }
        return sessionClass;
    }

    private static Class loadSessionClass(String className)
            throws ClientException {
        Class sessionClass = null;
        try {
            sessionClass = Class.forName(className);
        } catch (ClassNotFoundException cnf) {
            if (LOCAL_SESSION_CLASS.equals(className)) {
                throw new ClientException("Local mode is not available. Please check your classpath.");
            } else if (DISTRIBUTED_SESSION_CLASS.equals(className)) {
                throw new ClientException("Remote mode is not available. Please check your classpath.");
            } else {
                throw new ClientException("Unable to find appropriate session; class not found.");
            }
        } catch (java.lang.Error wmne) {
            throw new ClientException("Unable to find appropriate session; class not found.");
        }
        return sessionClass;
    }

    /**
     * Tests if Local Mode is available.
     *
     * @return <code>true</code> if Local Mode is available, otherwise
     * <code>false</code>
     * @see #isRemoteModeAvailable
     */
    public static boolean isLocalModeAvailable() {
        try {
            loadSessionClass(LOCAL_SESSION_CLASS);
            return true;
        } catch (Exception exp) {
            // Local Mode is not available
        }
        return false;
    }

    /**
     * Tests if Remote Mode is available.
     *
     * @return <code>true</code> if Remote Mode is available, otherwise
     * <code>false</code>
     * @see #isLocalModeAvailable
     */
    public static boolean isRemoteModeAvailable() {
        try {
            // Remote Mode is only reported when Local Mode is not available
            if (isLocalModeAvailable()) {
                return false;
            }

            loadSessionClass(DISTRIBUTED_SESSION_CLASS);
            return true;
        } catch (Exception exp) {
            // Remote Mode is not available
        }

        return false;
    }

    /**
     * Retrieves an array of the available database instances.
     * <p/>
     * <p>If you would like to log in to a session after retrieving the database
     * instances list, you can provide the DBID value to the <code>login</code>
     * method as the DBID value.</p>
     *
     * @see Session#login
     */

    public static DatabaseInstance[] getDatabaseInstances(String url)
            throws ServerException,
            NetworkException,
            ClientException {
        DatabaseInstance[] dbis = null;
        Class sessionClazz = getSessionClass(url);
        try {
            Method method = sessionClazz.getMethod("getDatabaseInstances",
                    new Class[]{String.class});
            dbis = (DatabaseInstance[]) method.invoke(null, new Object[]{url});
        } catch (InvocationTargetException ite) {
            if (ite.getCause() instanceof NetworkException) {
                throw ((NetworkException) ite.getCause());
            } else if (ite.getCause() instanceof ServerException) {
                throw ((ServerException) ite.getCause());
            } else if (ite.getCause() instanceof ClientException) {
                throw ((ClientException) ite.getCause());
            } else if (ite.getCause() != null) {
                throw new ClientException("Unable to get database instances.",
                        ite.getCause());
            } else {
                throw new ClientException("Unable to get database instances.", ite);
            }
        } catch (Exception e) {
            throw new ClientException("Unable to get database instances.", e);
        }

        return dbis;
    }


    /**
     * Establishes a connection to the database using the user name and
     * password provided.
     * <p/>
     * <p>Remember to call the <code>logout</code> method when your program
     * is finished using the <code>Session</code> object that this method
     * returns.</p>
     *
     * @param url         the server URL; this parameter must be set to
     *                    <code>null</code> to connect in Local Mode, otherwise
     *                    it must be set to a valid URL
     * @param dbid        the database instance ID, also known as DBID, to set for
     *                    this session
     * @param userName    the user name that will be used to establish the
     *                    database
     *                    connection
     * @param password    the user's password
     * @return a <code>Session</code> object
     * @throws IllegalArgumentException
     * @throws ServerException
     * @throws NetworkException
     * @throws ClientException
     */
    public static Session login(String url, String dbid,
                                String userName, String password)
            throws ServerException,
            NetworkException,
            ClientException {
        if (userName == null) {
            throw new IllegalArgumentException("User name parameter may " +
                    "not be null.");
        }

        // Long passwords are decrypted before login
        if (password != null) {
            if (password.length() > 20) {
                try {
                    password = CryptoUtil.decrypt(password);
                } catch (Exception e) {
                    // On failure the password is passed as given.
                }
            }
        }

        return Session.loginInternal(url, dbid, userName, password);

    }

    private static Session loginInternal(String url, String dbid,
                                         String userName, String password)
            throws ServerException,
            NetworkException,
            ClientException {
        Session session = null;
        try {
            Class sessionClazz = getSessionClass(url);
            Method method = sessionClazz.getMethod("login",
                    new Class[]{String.class, String.class,
                            String.class, String.class});
            try {
                session = (Session) method.invoke(null, new Object[]{url, dbid,
                        userName, password});
                session.loggedIn = true;
            } catch (InvocationTargetException ite) {
                if (ite.getCause() instanceof NetworkException) {
                    throw ((NetworkException) ite.getCause());
                } else if (ite.getCause() instanceof ServerException) {
                    throw ((ServerException) ite.getCause());
                } else if (ite.getCause() instanceof ClientException) {
                    throw ((ClientException) ite.getCause());
                } else if (ite.getCause() != null) {
                    throw new ClientException("Fatal error: " +
                            ite.getCause().getMessage(), ite.getCause());
                } else {
                    throw new ClientException("Fatal error: " +
                            ite.getMessage(), ite);

                }
            }
        } catch (NoSuchMethodException nsme) {
            throw new ClientException("Fatal error: Login method not found.",
                    nsme);
        } catch (IllegalAccessException iae) {
            throw new ClientException("Fatal error: " + iae.getMessage(), iae);
        }

        return session;
    }

    abstract RemoteTXId beginTransaction()
            throws ServerException,
            NetworkException;

    abstract int setProjectAccessLevel(ObjectId projId, ProjectAccessLevel level)
            throws ServerException,
            NetworkException;

    abstract void commitTransaction(RemoteTXId trxID)
            throws ServerException,
            NetworkException;

    abstract void rollbackTransaction(RemoteTXId trxID)
            throws ServerException,
            NetworkException;

    abstract boolean isProjectLocked(ObjectId projectObjectId, boolean includeCurrentSession)
            throws ServerException,
            NetworkException;

    abstract boolean isSuperUser(ObjectId userObjectId)
            throws ServerException,
            NetworkException;

    /**
     * Invalidates the current session.
     * <p/>
     * <p>Call this method when you are finished with a
     * <code>Session</code> that is no longer needed.</p>
     */
    public abstract void logout();

    /**
     * Returns whether the current session is valid and can be used.
     */
    public abstract boolean isValid()
            throws NetworkException;

    protected void clearSessionState() {
        loggedIn = false;
        documentManager = null;
        initiationManager = null;

    }


    /**
     * Returns the ObjectId of the User object for this Session.
     *
     * @throws ServerException
     * @throws NetworkException
     */
    public abstract ObjectId getUserObjectId()
            throws ServerException,
            NetworkException;

    /**
     * Determines if this user has access to the given projectId.
     *
     * @param projectId the project ID
     * @return <code>true</code> if the user has project access, otherwise
     * <code>false</code>
     */
    boolean hasObjectAccess(ObjectId projectId)
            throws ServerException,
            NetworkException {
        // Project loads return only the projects this user may access.
        try {
            return loadBusinessObject(ProjectDef.PROJECT_DEF, new String[] {"ObjectId"}, projectId, null, null) != null;
        } catch (BusinessObjectException e) {
            throw new ServerException(e.getMessage(), e);
        }
    }

    /**
     * Returns the <code>GlobalObjectManager</code> of this session.
     */
    public GlobalObjectManager getGlobalObjectManager() {
        return globalObjectManager;
    }

    /**
     * Returns the <code>EnterpriseLoadManager</code> of this session.
     */
    public EnterpriseLoadManager getEnterpriseLoadManager() {
        return enterpriseLoadManager;
    }

    /**
     * Returns the <code>JobManager</code> of this session.
     */
    public JobManager getJobManager() {
        return jobManager;
    }

    /**
     * Returns an <code>XMLExporter</code> object to initiate exports.
     *
     * @see XMLExporter
     */
    public XMLExporter getXMLExporter() {
        return xmlExporter;
    }

    /**
     * Returns an <code>XMLImporter</code> object to initiate import.
     *
     * @see XMLImporter
     */
    public XMLImporter getXMLImporter() {
        return xmlImporter;
    }

    /**
     * Retrieves a session attribute.
     *
     * @param name the attribute name
     * @return the attribute value
     */
    Object getAttribute(String name) {
        return attributes.get(name);
    }

    /**
     * Sets a session attribute.
     *
     * @param name  the attribute name
     * @param value the attribute value
     */
    void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    /**
     * Retrieves the Database Instance ID, also known as DBID,
     * for this session.
     *
     * @return the database instance ID, or <code>null</code> if not yet set
     * @see #login
     */
    public String getDatabaseInstanceId() {
        return (String) getAttribute(DB_ID_KEY);
    }

    /**
     * Retrieves the user name for this session.
     *
     * @return the user name for this session
     */
    public String getUserName() {
        return (String) getAttribute(USER_NAME_KEY);
    }

    /**
     * Retrieves the database URL for this session.
     *
     * @return the database URL or <code>null</code> if not yet set
     */
    public String getDatabaseUrl() {
        return (String) getAttribute(DB_URL_KEY);
    }

    /**
     * Retrieves the database name.
     *
     * @return the database name or <code>null</code> if not yet set
     */
    public String getDatabaseName() {
        return (String) getAttribute(DB_NAME_KEY);
    }

    /**
     * Retrieves the database type code.
     *
     * @return the database type code
     */
    public int getDatabaseType() {
        return ((Integer) getAttribute(DB_TYPE_KEY)).intValue();
    }

    /**
     * Retrieves the database encoding.
     *
     * @return the database encoding or <code>null</code> if not yet set
     */
    public String getDatabaseEncoding() {
        return (String) getAttribute(DB_ENCODING_KEY);
    }

    /**
     * Retrieves the size of the batch to load when using the iterate methods
     * to load <code>BusinessObject</code> data.
     *
     * @return the size of the batch to load when using the iterate methods
     * to load <code>BusinessObject</code> data
     * @see #setBusinessObjectBatchSize
     */
    public int getBusinessObjectBatchSize() {
        return businessObjectBatchSize;
    }

    /**
     * Sets the batch size used if the iterate methods are used.
     * <p/>
     * <p>Batch size is defaulted to {@link #MIN_BUSINESS_OBJECT_BATCH_SIZE}. The maximum batch
     * size allowed is {@link #MAX_BUSINESS_OBJECT_BATCH_SIZE}. Setting batch size smaller
     * than the minimum allowed size results in an error.</p>
     *
     * @param newBatchSize the size of the batch to load
     * @throws ClientException
     * @see #getBusinessObjectBatchSize
     */
    public void setBusinessObjectBatchSize(int newBatchSize)
            throws ClientException {
        // The batch.override system property lifts the upper limit.
        if (System.getProperty(BATCH_OVERRIDE_PROPERTY) != null) {
            if (newBatchSize < MIN_BUSINESS_OBJECT_BATCH_SIZE) {
                throw new ClientException("The new batch size cannot be less than " + MIN_BUSINESS_OBJECT_BATCH_SIZE + ".");
            } else {
                businessObjectBatchSize = newBatchSize;
            }
        } else if (newBatchSize < MIN_BUSINESS_OBJECT_BATCH_SIZE || newBatchSize > MAX_BUSINESS_OBJECT_BATCH_SIZE) {
            throw new ClientException("The new batch size should be between " + MIN_BUSINESS_OBJECT_BATCH_SIZE +
                    " and " + MAX_BUSINESS_OBJECT_BATCH_SIZE + ".");
        } else {
            businessObjectBatchSize = newBatchSize;
        }
    }


    /**
     * Retrieves the bind parameter limit.
     * This is the maximum number of where clause conditions (using bind
     * parameters) to group together in a batch
     *
     * @return the bind parameter limit
     * @see #setBindParameterLimitOnLoad
     */
    public int getBindParameterLimitOnLoad() {
        return bindParameterLimitOnLoad;
    }

    /**
     * Sets the maximum number of where clause conditions (using bind
     * parameters) to group together in a batch when performing load
     * <p/>
     * <p>Bind parameter limit is defaulted to {@link #MIN_BIND_PARAM_LIMIT_ON_LOAD}.
     * The minimum limit allowed is {@link #MIN_BIND_PARAM_LIMIT_ON_LOAD}.
     * The maximum limit allowed is {@link #MAX_BIND_PARAM_LIMIT_ON_LOAD}.
     * Setting limit outside the range results in an error.</p>
     *
     * @param newBatchSize the bind parameter limit
     * @throws ClientException
     * @see #getBindParameterLimitOnLoad
     */
    public void setBindParameterLimitOnLoad(int newBatchSize)
            throws ClientException {
        if (newBatchSize < MIN_BIND_PARAM_LIMIT_ON_LOAD || newBatchSize > MAX_BIND_PARAM_LIMIT_ON_LOAD) {
            throw new ClientException("The new bind paramter limit should be between " + MIN_BIND_PARAM_LIMIT_ON_LOAD +
                    " and " + MAX_BIND_PARAM_LIMIT_ON_LOAD + ".");
        } else {
            bindParameterLimitOnLoad = newBatchSize;
        }
    }

    /**
     * Returns the unique identifier associated with this session
     *
     * @throws ServerException
     * @throws NetworkException
     */
    public abstract ObjectId getUSessionId()
            throws ServerException,
            NetworkException;

    abstract ObjectId create(BOBase bo,
                                   String[] fieldNames,
                                   PRequestOptions options,
                                   RemoteTXId transactionID)
            throws ServerException,
            BusinessObjectException,
            NetworkException;

    abstract ObjectId[] create(BOBase[] bos,
                                      String[] fieldNames,
                                      PRequestOptions options,
                                      RemoteTXId transactionID)
            throws ServerException,
            BusinessObjectException,
            NetworkException;

    /**
     * Loads business object data for the specified fields using the
     * <code>ObjectId</code> as the primary key.
     *
     * @param def        the business object type to load
     * @param fieldNames the business object fields to load
     * @param objectId   the Object ID
     * @return a business object, or <code>null</code> if no record was returned
     * @throws IllegalArgumentException
     * @throws InvalidFieldException
     */
    <T extends BusinessObject> T loadBusinessObject(BusinessObjectDef def, String[] fieldNames,
                                                    ObjectId objectId, PRequestOptions options,
                                                    RemoteTXId transactionID)
            throws ServerException,
            BusinessObjectException,
            NetworkException {
        if (def == null) {
            throw new IllegalArgumentException("Business object definition parameter may " +
                    "not be null.");
        }
        if (fieldNames == null) {
            throw new IllegalArgumentException("Field array may not be null.");
        }
        if (fieldNames.length == 0) {
            throw new InvalidFieldException(NO_FIELDS_MESSAGE);
        }
        if (objectId == null) {
            throw new IllegalArgumentException("ObjectId parameter may not be null.");
        }

        if (options != null) {
            options.removeOption(PRequestOptionItem.PAGING_PARAM);
        } else {
            options = new PRequestOptions();
        }

        String whereClause = buildKeyWhereClause(def);

        bindKeyValues(def, objectId, options);
        PrmRowSet rset = loadRowSet(def, fieldNames, whereClause, null, options, transactionID);
        options.removeOption(PRequestOptionItem.BIND_PARAM);


        try {
            if (rset.getRecordCount() == 0 ||
                    rset.getMetaData().getColumnCount() == 0 ||
                    rset.getColumnValues(1).size() == 0) {
                // No record was returned.
                return null;
            }
        } catch (SQLException e) {
            return null;
        }

        InternalBOHelper helper =
                (InternalBOHelper) BOHelperMap.getBOHelperFromInternalName(def.getBOName());
        if (helper == null) {
            throw new BusinessObjectException("BOHelper class not found for " +
                    def.getBOName() + ".");
        }
        return (T) helper.newBusinessObject(this, rset, 1);
    }

    private String buildKeyWhereClause(BusinessObjectDef def) {
        StringBuilder whereClause = new StringBuilder();
        int[] keyFieldIDs = def.getKeyFieldIds();
        for (int i = 0; i < keyFieldIDs.length; i++) {
            whereClause.append(def.getIntegrationFieldName(keyFieldIDs[i]) + " = ");
            int fieldType = def.getFieldSQLType(keyFieldIDs[i]);
            if (((Types.DATE == fieldType) ||
                    (Types.TIME == fieldType) ||
                    (Types.TIMESTAMP == fieldType))
                    && (DBType.DBTYPE_ORACLE == getDatabaseType())) {
                whereClause.append(DBDateFormatter.getDBDateFormat(DBType.DBTYPE_ORACLE));
            } else {
                whereClause.append('?');
            }
            if (i != keyFieldIDs.length - 1) {
                whereClause.append(" AND ");
            }
        }
        return whereClause.toString();
    }

    private void bindKeyValues(BusinessObjectDef def, ObjectId objectId, PRequestOptions options) {
        int[] keyFieldIDs = def.getKeyFieldIds();
        for (int i = 0; i < keyFieldIDs.length; i++) {
            options.addBindParam(def.getFieldSQLType(keyFieldIDs[i]), objectId.getPrimaryKeyObjects().get(i));
        }
    }

    /**
     * Validates the spread parameters, sets the spread option and returns the
     * field names with the spread field appended.
     *
     * @param def                   Business object definition.
     * @param fieldNames            the business object fields to load
     * @param spreadFields          the spread fields to load
     * @param spreadPeriodType      the spread period type
     * @param startDate             the start date of the spread data
     * @param endDate               the end date of the spread data
     * @param includeNonWorkingDays spread parameter
     * @param options               the options that receive the spread parameter
     * @return the field names including the spread field.
     */
    private String[] addSpreadFields(
            BusinessObjectDef def,
            String[] fieldNames,
            String[] spreadFields,
            SpreadPeriodType spreadPeriodType,
            Date startDate,
            Date endDate,
            boolean includeNonWorkingDays,
            PRequestOptions options) throws BusinessObjectException {
        if (spreadFields == null) {
            throw new IllegalArgumentException("Spread fields parameter may not be null.");
        }
        if (spreadFields.length == 0) {
            throw new BusinessObjectException("No spread fields were specified.");
        }

        if (startDate == null || endDate == null) {
            throw new IllegalArgumentException("Date range (startDate and endDate parameters) must be " +
                    "specified when loading business objects with Spread information.");
        }
        if (startDate.after(endDate)) {
            throw new BusinessObjectException("The startDate could not be later than the endDate.");
        }
        if (spreadPeriodType == null || spreadPeriodType.equals(SpreadPeriodType.NULL)) {
            throw new IllegalArgumentException("SpreadPeriodType parameter may not be null.");
        }

        int periodToUse = spreadPeriodType.intValue();

        if (periodToUse < 0 || periodToUse > 6) {
            throw new BusinessObjectException("Invalid spread period type parameter.");
        }

        // Period types 0 thru 6 are passed on as 1 thru 7.
        periodToUse++;

        SpreadParam spreadParm = new SpreadParam(spreadFields, periodToUse,
                includeNonWorkingDays, startDate, endDate);
        options.setOption(PRequestOptionItem.SPREAD_PARAM, spreadParm);

        String spreadBoName = def.getBOName() + "Spread";
        // Some business objects use the spread field of another name.
        if ("AssignmentSpread".equals(spreadBoName)) {
            spreadBoName = "ResourceAssignmentSpread";
        } else if ("BaselineProjectSpread".equals(spreadBoName)) {
            spreadBoName = "ProjectSpread";
        }

        //add the extra field
        String[] tmpFieldNames = null;
        if (fieldNames == null) {
            tmpFieldNames = new String[1];
            tmpFieldNames[0] = spreadBoName;
        } else {
            tmpFieldNames = new String[fieldNames.length + 1];
            System.arraycopy(fieldNames, 0, tmpFieldNames, 0, fieldNames.length);
            tmpFieldNames[fieldNames.length] = spreadBoName;
        }
        return tmpFieldNames;
    }

    <T extends BusinessObject> T loadSpreadBusinessObject(BusinessObjectDef def, String[] fieldNames,
                                                          ObjectId objectId, String[] spreadFields,
                                                          SpreadPeriodType spreadPeriodType, Date startDate,
                                                          Date endDate, boolean includeNonWorkingPeriod,
                                                          boolean includeNonWorkingDays, PRequestOptions options,
                                                          RemoteTXId transactionID)
            throws ServerException,
            BusinessObjectException,
            NetworkException {
        if (fieldNames == null) {
            throw new IllegalArgumentException("Field array may not be null.");
        }
        if (fieldNames.length == 0) {
            throw new InvalidFieldException(NO_FIELDS_MESSAGE);
        }

        if (options == null) {
            options = new PRequestOptions();
        }

        return loadBusinessObject(def,
                addSpreadFields(def, fieldNames, spreadFields, spreadPeriodType, startDate,
                        endDate, includeNonWorkingDays, options),
                objectId,
                options,
                transactionID);
    }


    /**
     * The method is used to load business objects without any filter.
     */
    <T extends BusinessObject> T loadUnfilteredBusinessObject(BusinessObjectDef def, String[] fieldNames,
                                                              PRequestOptions options, RemoteTXId transactionID)
            throws ServerException,
            BusinessObjectException,
            NetworkException {
        if (options != null) {
            options.removeOption(PRequestOptionItem.PAGING_PARAM);
        }

        String whereClause = "";
        PrmRowSet rset = loadRowSet(def, fieldNames, whereClause, null, options, transactionID);

        InternalBOHelper helper =
                (InternalBOHelper) BOHelperMap.getBOHelperFromInternalName(def.getBOName());
        if (helper == null) {
            throw new BusinessObjectException("BOHelper class not found for " +
                    def.getBOName() + ".");
        }
        return (T) helper.newBusinessObject(this, rset, 1);
    }

    String buildKeyOrClause(BusinessObjectDef def, int len,
                            int start, int batchSize)
            throws PhoenixException {
        String wherePart = buildKeyWhereClause(def);
        StringBuilder whereClause = new StringBuilder();
        whereClause.append('(');
        whereClause.append('(');
        whereClause.append(wherePart);
        whereClause.append(')');

        for (int i = start + 1;
             i < start + batchSize && i < len;
             i++) {
            whereClause.append(" OR (");
            whereClause.append(wherePart);
            whereClause.append(')');
        }

        whereClause.append(')');
        return whereClause.toString();
    }

    /**
     * Loads business object data for the specified fields using an array of
     * <code>ObjectId</code> objects that use the <code>ObjectId</code> as the
     * primary key.
     * <p/>
     * <p>There is no guarantee that the order in which the business objects
     * are loaded match the order of the ObjectIds in the array.</p>
     *
     * @param def        the business object type to load
     * @param fieldNames the business object fields to load
     * @param objectIds  the array of Object IDs
     * @return an iterator of business objects
     * @throws ServerException
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws IllegalArgumentException
     * @throws InvalidFieldException
     */
    <T extends BusinessObject> BOIterator<T> iterateBusinessObjects(BusinessObjectDef def,
                                                                    String[] fieldNames,
                                                                    ObjectId[] objectIds,
                                                                    PRequestOptions options,
                                                                    RemoteTXId transactionID)
            throws ServerException,
            BusinessObjectException,
            NetworkException {
        if (fieldNames == null) {
            throw new IllegalArgumentException("Field array may not be null.");
        }
        if (fieldNames.length == 0) {
            throw new InvalidFieldException(NO_FIELDS_MESSAGE);
        }
        if (objectIds == null) {
            throw new IllegalArgumentException("ObjectId array parameter may not be null.");
        }

        if (objectIds.length == 0) {
            throw new BusinessObjectException(NO_OBJECT_IDS_MESSAGE);
        }

        for (int i = 0; i < objectIds.length; i++) {
            if (objectIds[i] == null) {
                throw new BusinessObjectException(NULL_OBJECT_ID_MESSAGE);
            }
        }

        if (options != null) {
            options.removeOption(PRequestOptionItem.PAGING_PARAM);
        } else {
            options = new PRequestOptions();
        }

        PrmRowSet rset;
        if (objectIds.length <= bindParameterLimitOnLoad) {
            String whereClause = buildKeyOrClause(def,
                    objectIds.length, 0, businessObjectBatchSize);
            bindKeyValuesRange(def, objectIds, options, 0, businessObjectBatchSize);
            rset = loadRowSet(def, fieldNames, whereClause, null, options, transactionID);
            options.removeOption(PRequestOptionItem.BIND_PARAM);
        } else {
            String whereClause = buildKeyOrClauses(def, objectIds, 0, businessObjectBatchSize);
            rset = loadRowSet(def, fieldNames, whereClause, null, options, transactionID);
        }

        return new BOIterator<T>(this, def, rset, fieldNames, objectIds, businessObjectBatchSize, options, transactionID);
    }

    void bindKeyValuesRange(BusinessObjectDef def, ObjectId[] objectIds,
                            PRequestOptions options, int start,
                            int batchSize) {
        for (int i = start; i < start + batchSize && i < objectIds.length; i++) {
            bindKeyValues(def, objectIds[i], options);
        }

    }


    // For queries with more than one primary key, one can not apply the "IN" clause.
    // Instead many OR clauses must be used. The number of OR clauses is
    // limited by the batch size.
    static String buildKeyOrClauses(BusinessObjectDef def, ObjectId[] objectIds,
                                    int start, int batchSize)
            throws PhoenixException {
        StringBuilder whereClause = new StringBuilder();
        int[] keyFieldIds = def.getKeyFieldIds();
        int keyCount = keyFieldIds.length;

        if (keyCount > 1) {
            whereClause.append('(');
            whereClause.append('(');
            whereClause.append(objectIdToKeyClause(def, objectIds[start]));
            whereClause.append(')');

            for (int i = start + 1; i < start + batchSize && i < objectIds.length; i++) {
                whereClause.append(" OR (");
                whereClause.append(objectIdToKeyClause(def, objectIds[i]));
                whereClause.append(')');
            }

            whereClause.append(')');
        } else {
            int len = batchSize;
            if (start + batchSize > objectIds.length) {
                len = objectIds.length - start;
            }
            ObjectId[] objectIds2 = new ObjectId[len];
            System.arraycopy(objectIds, start, objectIds2, 0, len);

            try {
                whereClause.append(SQLStatementUtil.getKeyORClause(
                        def.getIntegrationFieldName(keyFieldIds[0]),
                        objectIds2));
            } catch (MultipartObjectIdException e) {
                // Not expected here; the key has a single part.
            }
        }
        return whereClause.toString();
    }

    private static String objectIdToKeyClause(BusinessObjectDef def, ObjectId objectId)
            throws PhoenixException {

        if (def.getBOName().equals("ScheduleOptions")) {
            return "ProjectObjectId = " + objectId.toString();
        }

        return def.objectIdToIntegrationString(objectId);
    }

    /**
     * Similar to {@link #iterateBusinessObjects} except that this method adds spread fields to the spec
     * and loads the business objects including spread data.
     *
     * @param def          the business object type to load
     * @param fieldNames   the business object fields to load
     * @param objectIds    the array of Object IDs
     * @param spreadFields the spread fields to load
     * @param spreadPeriodType     the spread period type
     * @param startDate  the start date for which the spread data will be loaded
     * @param endDate the end date for which the spread data will be loaded
     * @param includeNonWorkingPeriod not used
     * @param includeNonWorkingDays spread parameter
     * @param options      The  PRequestOptions
     *
     * @return an iterator of business objects
     * @throws ServerException
     * @throws BusinessObjectException
     * @throws NetworkException
     */
    <T extends BusinessObject> BOIterator<T> iterateSpreadBusinessObjects(BusinessObjectDef def,
                                                                          String[] fieldNames,
                                                                          ObjectId[] objectIds,
                                                                          String[] spreadFields,
                                                                          SpreadPeriodType spreadPeriodType,
                                                                          Date startDate, Date endDate,
                                                                          boolean includeNonWorkingPeriod,
                                                                          boolean includeNonWorkingDays,
                                                                          PRequestOptions options,
                                                                          RemoteTXId transactionID)
            throws ServerException,
            BusinessObjectException,
            NetworkException {
        if (fieldNames == null) {
            throw new IllegalArgumentException("Field array may not be null.");
        }
        if (fieldNames.length == 0) {
            throw new InvalidFieldException(NO_FIELDS_MESSAGE);
        }
        if (objectIds == null) {
            throw new IllegalArgumentException("ObjectId array parameter may not be null.");
        }
        if (objectIds.length == 0) {
            throw new BusinessObjectException(NO_OBJECT_IDS_MESSAGE);
        }

        for (int i = 0; i < objectIds.length; i++) {
            if (objectIds[i] == null) {
                throw new BusinessObjectException(NULL_OBJECT_ID_MESSAGE);
            }
        }

        if (options == null) {
            options = new PRequestOptions();
        }

        return iterateBusinessObjects(def,
                addSpreadFields(def, fieldNames, spreadFields, spreadPeriodType, startDate,
                        endDate, includeNonWorkingDays, options),
                objectIds,
                options,
                transactionID);

    }

    /**
     * Iterates over business object data for the specified fields.
     *
     * @param def        the business object type to load
     * @param fieldNames the business object fields to load
     * @return an iterator of business objects
     * @throws ServerException
     * @throws InvalidFieldException
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws IllegalArgumentException
     */
    <T extends BusinessObject> BOIterator<T> loadBusinessObjectIterator(BusinessObjectDef def,
                                                                           String[] fieldNames,
                                                                           String whereClause,
                                                                           String orderBy,
                                                                           PRequestOptions options,
                                                                           RemoteTXId transactionID)
            throws ServerException,
            BusinessObjectException,
            NetworkException {
        if (fieldNames == null) {
            throw new IllegalArgumentException("Field array may not be null.");
        }
        if (fieldNames.length == 0) {
            throw new InvalidFieldException(NO_FIELDS_MESSAGE);
        }

        if (options == null) {
            options = new PRequestOptions();
        }
        // Add the required PAGING PARAM option
        options.setOption(PRequestOptionItem.PAGING_PARAM,
                new PagingParam(null, businessObjectBatchSize, true));

        // Build the iterator
        PrmRowSet rset = loadRowSet(def, fieldNames, whereClause, orderBy, options, transactionID);

        return new BOIterator<T>(this, def, rset, fieldNames, whereClause, orderBy, options, transactionID);
    }


    /*
     * Iterates over User Defined Field values of the specified business objects filtered by the where clause.
     * Also includes custom orderBy parameter.
     **/
    <T extends BusinessObject> BOIterator<T> loadUdfBusinessObjectIterator(
            BusinessObjectDef def,
            String[] fieldNames,
            String whereClause,
            String orderBy,
            PRequestOptions options,
            RemoteTXId transactionID)
            throws ServerException,
            BusinessObjectException,
            NetworkException {
        if (fieldNames == null) {
            throw new IllegalArgumentException("Field array may not be null.");
        }
        if (fieldNames.length == 0) {
            throw new InvalidFieldException(NO_FIELDS_MESSAGE);
        }

        if (options == null) {
            options = new PRequestOptions();
        }
        // Add the required PAGING PARAM option
        options.setOption(PRequestOptionItem.PAGING_PARAM,
                new PagingParam(null, businessObjectBatchSize, true));

        PrmRowSet rset = UDFHelper.extractUDFValueBusinessObjects(
                loadRowSet(def, fieldNames, whereClause, orderBy, options, transactionID),
                def);

        return new BOIterator<T>(this, UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, rset,
                fieldNames, whereClause, orderBy, options, transactionID);
    }

    /**
     * Iterates over business object data for the specified fields and spread data.
     *
     * @param def          the business object type to load
     * @param fieldNames   the business object fields to load
     * @param spreadFields the spread fields to load
     * @param spreadPeriodType     the spread period type
     * @param startDate  the start date for which the spread data will be loaded
     * @param endDate the end date for which the spread data will be loaded
     * @param includeNonWorkingPeriod not used
     * @param includeNonWorkingDays spread parameter
     *
     * @return an iterator of business objects
     * @throws ServerException
     * @throws InvalidFieldException
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws IllegalArgumentException
     */

    <T extends BusinessObject> BOIterator<T> loadSpreadFieldsIterator(BusinessObjectDef def,
                                                                                 String[] fieldNames,
                                                                                 String whereClause,
                                                                                 String orderBy,
                                                                                 String[] spreadFields,
                                                                                 SpreadPeriodType spreadPeriodType,
                                                                                 Date startDate,
                                                                                 Date endDate,
                                                                                 boolean includeNonWorkingPeriod,
                                                                                 boolean includeNonWorkingDays,
                                                                                 PRequestOptions options,
                                                                                 RemoteTXId transactionID)
            throws ServerException,
            BusinessObjectException,
            NetworkException {
        if (fieldNames == null) {
            throw new IllegalArgumentException("Field array may not be null.");
        }
        if (fieldNames.length == 0) {
            throw new InvalidFieldException(NO_FIELDS_MESSAGE);
        }


        if (options == null) {
            options = new PRequestOptions();
        }

        return loadBusinessObjectIterator(def,
                addSpreadFields(def, fieldNames, spreadFields, spreadPeriodType,
                        startDate, endDate, includeNonWorkingDays, options),
                whereClause,
                orderBy,
                options,
                transactionID);
    }


    // Loads with the spread settings of a LoadSpreadInfo; the spread field named by it is appended.
    private String[] addSpreadInfo(String[] fieldNames, LoadSpreadInfo si, PRequestOptions options) {
        SpreadParam sp = new SpreadParam(si.spreadFields, si.periodType.intValue() + 1,
                si.includeCumulative, si.startDate, si.endDate);
        sp.m_projectIds = idStrings(si.projectObjectIds);
        sp.m_resourceIds = idStrings(si.resourceObjectIds);
        sp.m_roleIds = idStrings(si.roleObjectIds);
        options.setOption(PRequestOptionItem.SPREAD_PARAM, sp);
        String[] names = new String[fieldNames.length + 1];
        System.arraycopy(fieldNames, 0, names, 0, fieldNames.length);
        names[fieldNames.length] = si.spreadName;
        return names;
    }

    private static String[] idStrings(ObjectId[] ids) {
        if (ids == null) {
            return null;
        }
        String[] s = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            s[i] = ids[i].toString();
        }
        return s;
    }

    <T extends BusinessObject> BOIterator<T> loadSpreadInfoIterator(BusinessObjectDef def, String[] fieldNames,
            String whereClause, String orderBy, LoadSpreadInfo si, PRequestOptions options, RemoteTXId transactionID)
            throws ServerException, BusinessObjectException, NetworkException {
        if (options == null) {
            options = new PRequestOptions();
        }
        return loadBusinessObjectIterator(def, addSpreadInfo(fieldNames, si, options), whereClause, orderBy,
                options, transactionID);
    }

    <T extends BusinessObject> T loadSpreadInfoBusinessObjectByKey(BusinessObjectDef def, String[] fieldNames,
            ObjectId objectId, LoadSpreadInfo si, PRequestOptions options, RemoteTXId transactionID)
            throws ServerException, BusinessObjectException, NetworkException {
        if (options == null) {
            options = new PRequestOptions();
        }
        return loadBusinessObject(def, addSpreadInfo(fieldNames, si, options), objectId, options, transactionID);
    }

    <T extends BusinessObject> BOIterator<T> loadSpreadInfoBusinessObjectsByIds(BusinessObjectDef def,
            String[] fieldNames, ObjectId[] objectIds, LoadSpreadInfo si, PRequestOptions options,
            RemoteTXId transactionID) throws ServerException, BusinessObjectException, NetworkException {
        if (options == null) {
            options = new PRequestOptions();
        }
        return iterateBusinessObjects(def, addSpreadInfo(fieldNames, si, options), objectIds, options,
                transactionID);
    }

    /**
     * Loads the rows of the given business object type.
     *
     * @param def        the business object type to load
     * @param fieldNames the business object fields to load
     * @return a row set of the loaded column values
     * @throws ServerException
     * @throws BusinessObjectException
     * @throws NetworkException
     */
    abstract PrmRowSet loadRowSet(BusinessObjectDef def,
                                   String[] fieldNames,
                                   String whereClause,
                                   String orderBy,
                                   PRequestOptions options,
                                   RemoteTXId transactionID)
            throws ServerException,
            BusinessObjectException,
            NetworkException;

    abstract void update(BOBase bo,
                               PRequestOptions options,
                               RemoteTXId transactionID)
            throws ServerException,
            BusinessObjectException,
            NetworkException;

    abstract void update(BOBase[] bos,
                                PRequestOptions options,
                                RemoteTXId transactionID)
            throws ServerException,
            BusinessObjectException,
            NetworkException;

    abstract void delete(BusinessObjectDef definition,
                               ObjectId objectIdToRelink,
                               ObjectId objectIdContainingRelink,
                               PRequestOptions options,
                               RemoteTXId transactionID)
            throws ServerException,
            NetworkException;

    abstract void delete(BusinessObjectDef definition,
                                ObjectId[] objectIdsToRelink,
                                ObjectId objectIdContainingRelink,
                                PRequestOptions options,
                                RemoteTXId transactionID)
            throws ServerException,
            NetworkException,
            BusinessObjectException;

    /* Used by JobManager */

    /**
     * Submits a job to run immediately.
     *
     * @param jobProperties the job properties
     * @return the result of the submission
     * @throws ServerException
     * @throws NetworkException
     * @see JobManager
     */
    abstract Object invokeSynchronousJob(JobProperties jobProperties)
            throws ServerException,
            NetworkException;

    /**
     * Schedules a job.
     *
     * @param jobProperties the job properties
     * @return a <code>JobId</code> object
     * @throws ServerException
     * @throws NetworkException
     * @see JobManager
     */
    abstract JobId addAsynchronousJob(JobProperties jobProperties)
            throws ServerException,
            NetworkException;

    /**
     * Returns the status of the specified job.
     *
     * @param jobId the job ID
     * @return the job status
     * @throws ServerException
     * @throws NetworkException
     */
    abstract JobStatus getJobStatus(JobId jobId)
            throws ServerException,
            NetworkException;

    /**
     * Polls the status of the specified job.
     *
     * @param jobId the job ID
     * @return the job status
     * @throws ServerException
     * @throws NetworkException
     */
    abstract JobStatus cancelAsynchronousJob(JobId jobId)
            throws ServerException,
            NetworkException;

    /**
     * Returns the array of current jobs.
     *
     * @return an array of <code>JobInfo</code> objects.
     * @throws ServerException
     * @throws NetworkException
     */
    abstract JobInfo[] getCurrentJobs()
            throws ServerException,
            NetworkException;

    boolean validateBatch(BOBase[] bos)
            throws BusinessObjectException {
        if (bos == null) {
            throw new IllegalArgumentException("Business object array may not be null.");
        }
        if (bos.length == 0) {
            return false;
        }
        boolean bOverride = (System.getProperty(BATCH_OVERRIDE_PROPERTY) != null);
        if (bos.length > MAX_BATCH_CHANGES) {
            if (!bOverride) {
                throw new BusinessObjectException("You cannot create/update/delete more than " +
                        MAX_BATCH_CHANGES + " objects in one batch.");
            }
        }
        String boName = null;
        for (int i = 0; i < bos.length; i++) {
            if (bos[i] == null) {
                throw new IllegalArgumentException("Business object at index " + i +
                        " in array may not be null.");
            }
            if (i == 0) {
                boName = bos[0].getBOName();
            } else {
                if (!bos[i].getBOName().equals(boName)) {
                    throw new BusinessObjectException("Business objects in the " +
                            "array must all be of the same type.");
                }
            }
        }
        return true;
    }


    private PrmRowSet appendIndexedField(
            BOBase bo,
            int fieldId,
            PrmRowSet rset,
            boolean addNew,
            boolean required) throws BusinessObjectException {
        try {
            /*
             * Adds the value of one field to a PrmRowSet used in a batch.
             * If no PrmRowSet is passed, one is created with a new row.
             * If addNew is true, a new row is added first.
             */

            int columnIndex = 0;
            if (rset == null) {
                rset = new PrmRowSet();
                columnIndex =
                        rset.appendField(bo.getFieldName(fieldId),
                                bo.getFieldIntValue(fieldId));
                rset.addNew();
            } else {
                if (addNew) {
                    rset.addNew();
                }
                // Check if the field has already been added
                columnIndex = rset.getColumnIndex(bo.getFieldName(fieldId));
                if (columnIndex <= 0) {
                    columnIndex =
                            rset.appendField(bo.getFieldName(fieldId),
                                    bo.getFieldIntValue(fieldId));
                }
            }

            Object o = bo.getFieldValueById(fieldId);
            if (o == null) {
                if (required) {
                    throw new BusinessObjectException("Missing object id.");
                }
                o = PrmNull.NULL;
            }
            rset.updateObject(columnIndex, o);

            return rset;
        } catch (PrmRowSetException e) {
            throw new BusinessObjectException(e.getMessage(), e);
        }
    }

    private PrmRowSet appendNamedField(
            BOBase bo,
            String fieldName,
            int    sqlType,
            PrmRowSet rset,
            boolean addNew) throws BusinessObjectException {
        try {
            int columnIndex = 0;
            if (rset == null) {
                rset = new PrmRowSet();
                columnIndex =
                        rset.appendField(fieldName,
                                sqlType);
                rset.addNew();
            } else {
                if (addNew) {
                    rset.addNew();
                }
                // Check if the field has already been added
                columnIndex = rset.getColumnIndex(fieldName);
                if (columnIndex <= 0) {
                    columnIndex =
                            rset.appendField(fieldName,
                                    sqlType);
                }            }
            Object o = bo.getFieldValue(fieldName);
            if (o == null) {
                o = PrmNull.NULL;
            }
            rset.updateObject(columnIndex, o);

            return rset;
        } catch (PrmRowSetException e) {
            throw new BusinessObjectException(e.getMessage(), e);
        }
    }

    private PrmRowSet buildRowSetFields(
            BOBase bo,
            int[] keyFieldIDs,
            PrmRowSet rset,
            boolean updateOp) throws BusinessObjectException {
        /*
        Adds the loaded fields, code fields and UDF fields of the business
        object to the PrmRowSet for input into a batch operation.
        */
        BitSet mask = bo.getLoadedFieldBits();
        boolean first = true;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.get(i)) {
                rset = appendIndexedField(bo, i, rset, first, false);
                first = false;
            }
        }

        String boName = bo.getBOName();

        if (boName.equals("Activity") ||
                boName.equals("Resource") ||
                boName.equals("Project") ||
                boName.equals("BaselineProject")) {
            String loadedNames[] = bo.getLoadedFieldNames();
            if (loadedNames.length > 0) {
                for (int i = 0; i < loadedNames.length; i++) {
                    if (loadedNames[i].startsWith("CodeId$")) {
                        rset =
                                appendNamedField(bo, loadedNames[i],
                                        FieldType.getSQLType(FieldType.OBJECTID),
                                        rset, first);
                        first = false;
                    }
                }
            }
        }

        if (UDFHelper.supportsUDF(boName)) {
            String fieldNames[] = bo.getSetFieldNames();
            if (fieldNames.length > 0) {
                for (int i = 0; i < fieldNames.length; i++) {
                    if (fieldNames[i].startsWith("UDF")) {
                        String udfType = UDFHelper.getUDFTypeFromFieldName(fieldNames[i]);
                        rset =
                                appendNamedField(bo, fieldNames[i],
                                        UDFHelper.getSQLType(udfType),
                                        rset, first);
                        first = false;
                    }
                }
            }
        }

        if (updateOp && !first) {
            // We have at least one field; add the key fields, which
            // must have a value.
            for (int i = 0; i < keyFieldIDs.length; i++) {
                rset = appendIndexedField(bo, keyFieldIDs[i], rset,
                        false,
                        true);
            }
        }

        return rset;
    }

    PrmRowSet toRowSet(BOBase bo, boolean updateOp)
            throws BusinessObjectException {
        int[] keyFieldIDs = bo.getBusinessObjectDef().getKeyFieldIds();

        if (updateOp) {
            for (int i = 0; i < keyFieldIDs.length; i++) {
                if (!bo.isFieldSet(bo.getFieldName(keyFieldIDs[i]))) {
                    throw new BusinessObjectException(
                            "ObjectId field was not set.  This " +
                                    "field must be provided to be able to update a business " +
                                    "object.");
                }

            }
        }

        return buildRowSetFields(bo, keyFieldIDs, null, updateOp);
    }

    PrmRowSet toBatchRowSet(BOBase[] bos, boolean updateOp)
            throws BusinessObjectException {
        if (bos == null || bos.length == 0) return null;

        // First, verify each BO has an ObjectId
        int[] keyFieldIDs = bos[0].getBusinessObjectDef().getKeyFieldIds();

        if (updateOp) {
            for (int i = 0; i < bos.length; i++) {
                for (int j = 0; j < keyFieldIDs.length; j++) {
                    if (!bos[i].isFieldSet(bos[i].getFieldName(keyFieldIDs[j]))) {
                        throw new BusinessObjectException(
                                "ObjectId field was not set.  This " +
                                        "field must be provided to be able to update a business " +
                                        "object.");
                    }
                }
            }
        }

        PrmRowSet rset = null;
        for (int i = 0; i < bos.length; i++) {
            rset = buildRowSetFields(bos[i], keyFieldIDs, rset, updateOp);
        }
        return rset;
    }

    void checkRequiredFields(BusinessObjectDef def,
                                String[] requiredFieldNames,
                                BOBase[] bos)
            throws BusinessObjectException {
        if (requiredFieldNames == null || requiredFieldNames.length == 0) {
            return;
        }

        for (int i = 0; i < bos.length; i++) {
            BOBase bo = bos[i];
            BitSet mask = bo.getLoadedFieldBits();
            for (int j = 0; j < requiredFieldNames.length; j++) {
                String reqFldName = requiredFieldNames[j];
                if (reqFldName.indexOf('|') == -1) {
                    // No '|'; single value mandatory field
                    int fld = def.getIntegrationFieldId(reqFldName);
                    if (fld == -1) {
                        throw new BusinessObjectException(
                                "Field " +
                                        reqFldName +
                                        " in required for creation array is " +
                                        "not a valid field for business object " +
                                        def.getBOName() + ".");
                    }
                    if (!bo.isFieldSet(bo.getFieldName(fld)) || !mask.get(fld)) {
                        String boName = bo.getClass().getName();
                        int lastDot = boName.lastIndexOf('.');
                        if (lastDot != -1 && lastDot < boName.length() - 1) {
                            boName = boName.substring(lastDot + 1);
                        }
                        throw new BusinessObjectException(
                                "Field not set:" +
                                        reqFldName + " when creating " +
                                        boName + ".");
                    }
                } else {
                    // This is an "or" type mandatory field setting;
                    // at least one of the field names between
                    // the '|' should be set
                    List notSetList = new ArrayList();
                    StringTokenizer st = new StringTokenizer(reqFldName, "|");
                    boolean oneFound = false;
                    while (st.hasMoreTokens() && !oneFound) {
                        String token = st.nextToken().trim();
                        int fld = def.getIntegrationFieldId(token);
                        if (fld == -1) {
                            throw new BusinessObjectException(
                                    "Field " +
                                            token +
                                            " in required for creation array is " +
                                            "not a valid field for business object " +
                                            def.getBOName() + ".");
                        }
                        if (!bo.isFieldSet(bo.getFieldName(fld)) || !mask.get(fld)) {
                            notSetList.add(token);
                        } else {
                            oneFound = true;
                        }
                    }
                    if (!oneFound) {
                        StringBuilder sb =
                                new StringBuilder();
                        for (int cnt = 0; cnt < notSetList.size(); cnt++) {
                            if (cnt != 0) {
                                sb.append(" or ");
                            }
                            sb.append((String) notSetList.get(cnt));
                        }
                        sb.append(" must be set when creating ");
                        String boName = bo.getClass().getName();
                        int lastDot = boName.lastIndexOf('.');
                        if (lastDot != -1 && lastDot < boName.length() - 1) {
                            boName = boName.substring(lastDot + 1);
                        }
                        sb.append(boName);
                        sb.append(" objects.");
                        throw new BusinessObjectException(sb.toString());

                    }

                }
            }
        }
    }

    String translateCodeExpression(BusinessObjectDef def, String name,
                                   String id, String postExpStr)
            throws BusinessObjectException {
        if (name.equals("CodeId")
                || name.equals("CodeValue")) {
            boolean bValue = name.equals("CodeValue");
            String boName = def.getBOName();
            String table = null;
            String joinClause = null;
            if (boName.equals("Activity")) {
                table = "taskactv";
                joinClause =
                        "task.task_id = taskactv.task_id and taskactv.actv_code_type_id = " + id;
                if (bValue) {

                    table += ",actvcode";
                    joinClause += " and taskactv.actv_code_type_id = actvcode.actv_code_type_id " +
                            " and taskactv.actv_code_id = actvcode.actv_code_id and actvcode.short_name ";
                } else {
                    joinClause += " and taskactv.actv_code_id ";
                }

            } else if (boName.equals("Project")) {
                table = "projpcat";
                joinClause =
                        "project.proj_id = projpcat.proj_id  and projpcat.proj_catg_type_id = " + id;
                if (bValue) {
                    table += ",pcatval";
                    joinClause += " and projpcat.proj_catg_type_id = pcatval.proj_catg_type_id " +
                            " and projpcat.proj_catg_id = pcatval.proj_catg_id and pcatval.proj_catg_short_name ";
                } else {
                    joinClause += " and projpcat.proj_catg_id ";
                }
            } else if (boName.equals("Resource")) {
                table = "rsrcrcat";
                joinClause =
                        "rsrc.rsrc_id = rsrcrcat.rsrc_id and rsrcrcat.rsrc_catg_type_id = " + id;
                if (bValue) {
                    table += ",rcatval";
                    joinClause += " and rsrcrcat.rsrc_catg_type_id = rcatval.rsrc_catg_type_id " +
                            " and rsrcrcat.rsrc_catg_id = rcatval.rsrc_catg_id and rcatval.rsrc_catg_short_name ";
                } else {
                    joinClause += " and rsrcrcat.rsrc_catg_id ";
                }
            }
            if (table == null || joinClause == null) {
                throw new BusinessObjectException("Code expression " +
                        name + " not supported.");
            }
            return " exists (select 'x' from " +
                    table + " where " +
                    joinClause + postExpStr + ")";
        } else {
            throw new BusinessObjectException("Code expression " +
                    name + " not supported.");
        }
    }

    private String translateUDFExpression(BusinessObjectDef def, String name,
                                          String id, String postExpStr)
            throws BusinessObjectException {

        if (!name.startsWith("UDF")) {
            throw new BusinessObjectException("UDF expression " +
                    name + " not supported.");
        }

        // Physical column of the UDF value.
        String physicalField = null;

        // Check for UDF type
        try {
            physicalField = getUDFPhysicalName(name);
        } catch (PhoenixException exc) {
            throw new WhereClauseException("Cannot translate UDF field to Physical name.", exc);
        }

        // If no UDFType defined
        if (physicalField == null) {
            throw new WhereClauseException("Unrecognized UDF type:  " + name);
        }

        String thisTable = null;

        // Business Object name.
        String boName = def.getBOName();
        // Can this object have UDF
        if (def.getCanHaveUDF() == false) {
            throw new WhereClauseException("Business Object does not support UDFs:  " + boName);
        }

        // The UDF where clause needs exactly one key field.
        int[] keyFieldIDs = def.getKeyFieldIds();
        if (keyFieldIDs.length > 1) {
            throw new WhereClauseException("Business Object has more than one key field; cannot create UDF where clause");
        }

        if (keyFieldIDs.length == 0) {
            throw new WhereClauseException("Business Object has no key fields; cannot create UDF where clause");
        }

        thisTable = def.getPhysicalFieldName(keyFieldIDs[0]);

        // If the key field has no physical name
        if (thisTable == null) {
            throw new WhereClauseException("Unrecognized Business Object type for UDFs:  " + boName);
        }

        StringBuilder sb = new StringBuilder();
        sb.append(" exists (select 'x' from udfvalue, udftype");
        sb.append(" where udfvalue.udf_type_id = udftype.udf_type_id");
        sb.append(" and udfvalue.fk_id = ");
        sb.append(thisTable);
        sb.append(" and udfvalue.udf_type_id = ");
        sb.append(id);
        sb.append(" and ");
        sb.append(physicalField);
        sb.append(postExpStr);
        sb.append(")");

        return sb.toString();
    }


    private String getUDFPhysicalName(String lookupColumn) throws PhoenixException {

        // UDFDouble is looked up as UDFNumber
        if (lookupColumn.equals("UDFDouble")) {
            lookupColumn = "UDFNumber";
        } else if (lookupColumn.equals("UDFIndicator")) {
            // UDFIndicator is looked up as UDFRAGType
            lookupColumn = "UDFRAGType";
        }

        BusinessObjectDef udfBod = UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF;
        FieldDef fd = udfBod.findField(lookupColumn);
        if (fd == null) {
            return null;
        }

        String physicalName = udfBod.getPhysicalFieldName(fd.getName());
        if ((physicalName.equalsIgnoreCase("udfvalue.udf_number")) ||
                (physicalName.equalsIgnoreCase("udfvalue.udf_text")) ||
                (physicalName.equalsIgnoreCase("udfvalue.udf_date"))) {
            return physicalName;
        }

        return null;
    }

    String translateCustomExpression(
            BusinessObjectDef def,
            String name) throws BusinessObjectException {
        String boName = def.getBOName();
        if (boName.equals("Activity")) {
            if (name.equals("ResourceId")) {
                return
                        "task.task_id = taskrsrc.task_id and taskrsrc.rsrc_id ";
            } else if (name.equals("ActivityCodeId")) {
                return
                        "task.task_id = taskactv.task_id and taskactv.actv_code_id ";
            }
        } else if (boName.equals("Project")) {
            if (name.equals("ProjectCodeId")) {
                return
                        "project.proj_id = projpcat.proj_id and projpcat.proj_catg_id ";
            }
        } else if (boName.equals("Resource")) {
            if (name.equals("ResourceCodeId")) {
                return
                        "rsrc.rsrc_id = rsrcrcat.rsrc_id and rsrcrcat.rsrc_catg_id ";
            }
        }
        throw new BusinessObjectException("Custom expression " +
                name + " not supported.");
    }

    boolean isUntranslatedColumn(
            BusinessObjectDef def,
            String name) {
        if (name.equalsIgnoreCase(
                "datetime")) {
            return true;
        } else if (name.equals("PortfolioId")) {
            String boName = def.getBOName();
            if (boName.equals("Resource")) {
                return true;
            } else if (boName.equals("Roles")) {
                return true;
            } else if (boName.equals("Project")) {
                return true;
            }
        }
        return false;
    }

    String translateColName2(BusinessObjectDef def, String name,
                             boolean boWhereClause)
            throws BusinessObjectException {
        int sep;
        if ((sep = name.indexOf('$')) > 0) {
            String prefix = name.substring(0, sep);
            if (name.endsWith("$")) {
                return translateCustomExpression(def, prefix);
            } else {
                if (boWhereClause) {
                    throw new WhereClauseFieldException(name +
                            " cannot be translated this way; use translateColName(SimpleNode) instead.");

                } else {
                    throw new OrderByFieldException(name +
                            " cannot be translated this way; use translateColName(SimpleNode) instead.");

                }
            }
        }
        if (isUntranslatedColumn(def, name)) {
            return name;
        }
        int id = def.getIntegrationFieldId(name);
        if (id >= 0) {
            if (!name.equals(def.getIntegrationFieldName(id))) {
                if (boWhereClause) {
                    throw new WhereClauseFieldException(name + " is not a valid field.");
                } else {
                    throw new OrderByFieldException(name + " is not a valid field.");
                }
            }
            FieldDef fd = def.findField(def.getFieldName(id));
            if (boWhereClause) {
                if (!fd.getIntegrationFilterable()) {
                    throw new WhereClauseFieldException("Field " +
                            name + " is not allowed in a where clause.");
                }
            } else {
                if (!fd.getIntegrationOrderable()) {
                    throw new OrderByFieldException("Field " +
                            name + " is not allowed in an order by clause.");
                }
            }
            return fd.getName();
        } else {
            if (boWhereClause) {
                throw new WhereClauseFieldException(name + " is not a valid field.");
            } else {
                throw new OrderByFieldException(name + " is not a valid field.");
            }
        }
    }

    PrimaSimpleNode translateColNode(BusinessObjectDef def,
                          PrimaSimpleNode intgNode,
                          boolean boWhereClause)
            throws BusinessObjectException {

        if (intgNode.jjtGetNumChildren() > 0) {
            PrimaSimpleNode kid0 = (PrimaSimpleNode) intgNode.jjtGetChild(0);
            String code0 = kid0.getValue();
            int sep;
            if ((sep = code0.indexOf('$')) > 0) {
                String prefix = code0.substring(0, sep);
                if (code0.endsWith("$")) {
                    // The custom join replaces the column; the rest of the comparison follows it.
                    PrimaSimpleNode newNode = new PrimaSimpleNode(0);
                    newNode.setValue(translateCustomExpression(def, prefix));
                    for (int i = 1; i < intgNode.jjtGetNumChildren(); i++) {
                        newNode.appendChild(intgNode.jjtGetChild(i));
                    }
                    return newNode;
                } else {
                    String expStr =
                            translateCodeNode(def, intgNode);
                    PrimaSimpleNode newNode = new PrimaSimpleNode(0);
                    newNode.setValue(expStr);
                    return newNode;
                }
            }
            if (isUntranslatedColumn(def, code0)) {
                if (boWhereClause) {
                    throw new WhereClauseFieldException(code0 +
                            " cannot be handled this way.");
                } else {
                    throw new OrderByFieldException(code0 +
                            " cannot be handled this way.");
                }

            }
            int id = def.getIntegrationFieldId(code0);
            if (id >= 0) {
                if (!code0.equals(def.getIntegrationFieldName(id))) {
                    if (boWhereClause) {
                        throw new WhereClauseFieldException(code0 +
                                " is not a valid field.");
                    } else {
                        throw new OrderByFieldException(code0 +
                                " is not a valid field.");
                    }
                }

                FieldDef fd = def.findField(def.getFieldName(id));
                if (boWhereClause) {
                    if (!fd.getIntegrationFilterable()) {
                        throw new WhereClauseFieldException("Field " +
                                code0 +
                                " is not allowed in a where clause.");
                    }
                } else {
                    if (!fd.getIntegrationOrderable()) {
                        throw new OrderByFieldException("Field " +
                                code0 +
                                " is not allowed in an order by clause.");
                    }
                }
                throw new BusinessObjectException("cannot handle input... use String version of translateColName instead.");
            } else {
                if (boWhereClause) {
                    throw new WhereClauseFieldException(code0 +
                            " is not a valid field.");
                } else {
                    throw new OrderByFieldException(code0 +
                            " is not a valid field.");
                }

            }
        } else {
            throw new WhereClauseException("Expecting a node with at least one child");
        }
    }

    private String translateCodeNode(BusinessObjectDef def,
                                     PrimaSimpleNode intgNode)
            throws BusinessObjectException {

        PrimaSimpleNode kid0 = (PrimaSimpleNode) intgNode.jjtGetChild(0);
        String code0 = kid0.getValue();

        int sep = code0.indexOf('$');
        String code = code0.substring(0, sep);
        String id = code0.substring(sep + 1);

        int clen = intgNode.jjtGetNumChildren();

        if (clen <= 0) {
            throw new WhereClauseException("Contract violated:  expecting children in the intgNode " + intgNode.toString(" "));
        }

        // The remaining children form the expression after the column.
        StringBuilder postExpStr = new StringBuilder();

        for (int i = 1; i < clen; i++) {
            postExpStr.append(((PrimaSimpleNode) intgNode.jjtGetChild(i)).toSQL());
        }

        String postExpStrFinal = postExpStr.toString();

        String expStr = null;

        if (code.startsWith("Code")) {

            expStr =
                    translateCodeExpression(def, code, id,
                            postExpStrFinal);
        } else

        if (code.startsWith("UDF")) {

            expStr =
                    translateUDFExpression(def, code, id,
                            postExpStrFinal);
        } else {
            throw new WhereClauseException("Untranslateable column:  " + code);
        }
        return expStr;
    }

    String fixupWhereClause(BusinessObjectDef def, String whereClause)
            throws WhereClauseException {
        if (whereClause == null || whereClause.length() <= 0) {
            return "";
        }
        try {
            return Filter.fixupColumnNames(whereClause,
                    new WhereClauseTranslator(def));
        } catch (PrimaveraException ex) {
            throw new WhereClauseException(ex.getMessage(), ex);
        }
    }

    String translateOrderBy(BusinessObjectDef def, String orderBy)
            throws BusinessObjectException {
        if (orderBy == null || orderBy.length() <= 0) {
            return "";
        }
        StringTokenizer splitter = new StringTokenizer(orderBy, ",");
        StringBuilder newOrderBy = new StringBuilder();
        boolean bNewToken = true;
        while (splitter.hasMoreTokens()) {
            if (bNewToken) {
                bNewToken = false;
            } else {
                newOrderBy.append(",");
            }
            StringTokenizer splitter2 =
                    new StringTokenizer(splitter.nextToken(),
                            " \t\n");
            String col = splitter2.nextToken();
            newOrderBy.append(" ");
            newOrderBy.append(translateColName2(def, col, false));
            if (splitter2.hasMoreTokens()) {
                String modifier = splitter2.nextToken();
                newOrderBy.append(" ");
                newOrderBy.append(modifier);
            }
        }
        return newOrderBy.toString();
    }

    protected int getGlobalPreferenceInt(String column) throws BusinessObjectException {
        try {
            synchronized (preferencesLock) {
                if (globalPreferences == null) {
                    globalPreferences =
                            getGlobalObjectManager().loadGlobalPreferences(
                                    GlobalPreferences.getAllFields());
                }
            }
        } catch (BusinessObjectException exc) {
            throw exc;
        } catch (Exception exc1) {
            throw new BusinessObjectException("Unable to load the GlobalPreferences object.", exc1);
        }
        return (Integer) ((BOBase) globalPreferences).getRawFieldValue(column);
    }


    protected void clearGlobalPreferencesCache() {
        synchronized (preferencesLock) {
            globalPreferences = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (loggedIn) {
            logout();
            loggedIn = false;
        }
    }


    // Returns the Document Manager.
    public abstract DocumentManager getDocumentManager();

    public abstract InitiationManager getInitiationManager();

    /**
     * The method is used to load the safety date stored for a session.
     *
     * @return the safety date
     * @throws ServerException
     * @throws NetworkException
     */
    public abstract Timestamp loadSafetyDate() throws ServerException, NetworkException;

    /**
     * Returns an array of Object Ids of objects as of the given date.
     *
     * @return the array of Object Ids.
     * @throws ServerException Thrown when an exception occurred within the Integration server.
     * @throws NetworkException Thrown when an exception occurred during the network operation.
     *
     */
    abstract ObjectId[] getActivitiesWithCodeChanges(ObjectId pobjId, Date asOfDate)
            throws
             ServerException, NetworkException;

    /**
     * Returns an array of Object Ids of objects since the given start date.
     *
     * @param startDate the start date
     * @return the array of Object Ids.
     * @throws ServerException Thrown when an exception occurred within the Integration server.
     * @throws NetworkException Thrown when an exception occurred during the network operation.
     */
    abstract ObjectId[] getActivitiesWithUDFChanges(ObjectId objId, Date startDate)
            throws
            ServerException, NetworkException;


    /**
     * Deletes from a baseline the activity code assignments ("ActivityCodeAssignment") or activity
     * UDF values ("ActivityUDFValue") that the project no longer has. Activities are matched by
     * Activity ID. A non-null filter of project activity ObjectIds limits the check to those
     * activities; an empty filter selects none.
     *
     * @return the number of baseline objects deleted
     */
    public int removeDeletedObjectsFromBaseline(String objectType, ObjectId projectId, ObjectId baselineId,
                                                Collection<String> activityFilter)
            throws ServerException, NetworkException, BusinessObjectException {
        boolean codes = "ActivityCodeAssignment".equals(objectType);
        if (!codes && !"ActivityUDFValue".equals(objectType)) {
            throw new IllegalArgumentException("Unsupported object type: " + objectType);
        }
        Project project = Project.load(this, new String[] {"ObjectId"}, projectId);
        BaselineProject baseline = BaselineProject.load(this, new String[] {"ObjectId"}, baselineId);
        String[] actFields = {"ObjectId", "Id"};
        Map<String, String> projectActs = new HashMap<String, String>(); // Activity ID -> ObjectId
        Map<String, String> projectIds = new HashMap<String, String>();  // ObjectId -> Activity ID
        Map<String, String> baselineIds = new HashMap<String, String>();
        for (BOIterator<Activity> it = project.loadAllActivities(actFields, null, null); it.hasNext();) {
            Activity a = it.next();
            projectActs.put(a.getId(), a.getObjectId().toString());
            projectIds.put(a.getObjectId().toString(), a.getId());
        }
        Set<String> current = new HashSet<String>();
        List<BusinessObject> deleted = new ArrayList<BusinessObject>();
        if (codes) {
            String[] fields = {"ActivityId", "ActivityCodeTypeObjectId"};
            for (BOIterator<ActivityCodeAssignment> it = project.loadAllActivityCodeAssignments(fields, null, null); it.hasNext();) {
                ActivityCodeAssignment a = it.next();
                current.add(a.getActivityId() + "\u2500" + a.getActivityCodeTypeObjectId());
            }
            for (BOIterator<ActivityCodeAssignment> it = baseline.loadAllActivityCodeAssignments(fields, null, null); it.hasNext();) {
                ActivityCodeAssignment a = it.next();
                if (inFilter(activityFilter, projectActs.get(a.getActivityId()))
                        && !current.contains(a.getActivityId() + "\u2500" + a.getActivityCodeTypeObjectId())) {
                    deleted.add(a);
                }
            }
            if (!deleted.isEmpty()) {
                ActivityCodeAssignment.delete(this, deleted.toArray(new ActivityCodeAssignment[deleted.size()]));
            }
        } else {
            for (BOIterator<Activity> it = baseline.loadAllActivities(actFields, null, null); it.hasNext();) {
                Activity a = it.next();
                baselineIds.put(a.getObjectId().toString(), a.getId());
            }
            String[] fields = {"UDFTypeObjectId", "ForeignObjectId"};
            String where = "UDFTypeSubjectArea = 'Activity'";
            for (BOIterator<UDFValue> it = project.loadAllUDFValues(fields, where, null); it.hasNext();) {
                UDFValue v = it.next();
                current.add(projectIds.get(v.getForeignObjectId().toString()) + "\u2500" + v.getUDFTypeObjectId());
            }
            for (BOIterator<UDFValue> it = baseline.loadAllUDFValues(fields, where, null); it.hasNext();) {
                UDFValue v = it.next();
                String actId = baselineIds.get(v.getForeignObjectId().toString());
                if (inFilter(activityFilter, projectActs.get(actId))
                        && !current.contains(actId + "\u2500" + v.getUDFTypeObjectId())) {
                    deleted.add(v);
                }
            }
            if (!deleted.isEmpty()) {
                UDFValue.delete(this, deleted.toArray(new UDFValue[deleted.size()]));
            }
        }
        return deleted.size();
    }

    private static boolean inFilter(Collection<String> activityFilter, String projectActivityObjectId) {
        return activityFilter == null
                || (projectActivityObjectId != null && activityFilter.contains(projectActivityObjectId));
    }

    public void setBatchFailOnFirstFlag(boolean f) {
        batchFailOnFirst = f;
    }

    public boolean getBatchFailOnFirstFlag() {
        return batchFailOnFirst;
    }

    protected PRequestOptions applyBatchOptions(PRequestOptions options) {
        if (batchFailOnFirst) {
            return options;
        }
        if (options == null) {
            options = new PRequestOptions();
        }
        options.setOption(PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS, Boolean.TRUE);
        return options;
    }

    /**
     * Encrypts the given string, using the first 8 bytes of the seed as salt.
     */
    String encryptString(String password) {
        byte[] pbkdfSalt = new byte[8];
        System.arraycopy(sessionId.getBytes(), 0, pbkdfSalt, 0, 8);
        PBEParameterSpec paramSpec = new PBEParameterSpec(pbkdfSalt, PBE_ITERATION_COUNT);
        return encryptWith(password, paramSpec);
    }

    static String encryptWith(String password, PBEParameterSpec paramSpec) {

        if (password == null) {
            password = "";
        }
        String encryptPassword = password;
        try {
            if (Session.secretKey != null) {
                Cipher cipher =
                        Cipher.getInstance(Session.PBE_ALGORITHM);
                cipher.init(Cipher.ENCRYPT_MODE, Session.secretKey, paramSpec);
                byte[] result = cipher.doFinal(password.getBytes());
                encryptPassword = new String(result, "ISO-8859-1");
            }
        } catch (Exception e) {
            // Couldn't Encrypt ....
        }
        return encryptPassword;
    }

    class WhereClauseTranslator implements ColTranslator {
        BusinessObjectDef def;

        public WhereClauseTranslator(BusinessObjectDef def) {
            this.def = def;
        }

        public String translate(String intgText)
                throws BusinessObjectException {
            return translateColName2(def, intgText, true);
        }

        public PrimaSimpleNode translate(PrimaSimpleNode intgNode)
                throws PrimaveraException {
            return translateColNode(def, intgNode, true);
        }

        // Enumerated values are written in where clauses as their stored codes.
        public boolean isEnumField(String name) {
            return false;
        }

        public String translateEnumValue(String colName, String value) {
            return value;
        }
    }
}
