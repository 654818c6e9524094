package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskMatrixScoreTypeDef;
import com.pelsavia.bo.schema.def.RiskScoreMatrixDef;
import com.pelsavia.bo.schema.def.RiskScoreTypeDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.bo.RiskMatrixThresholdExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The RiskMatrixThreshold business object is used to represent the relationship a risk score
 * threshold has with a risk matrix.
 */
public class RiskMatrixThreshold extends BusinessObject
{
    /**
     * Both required fields are the two parts of the composite key, so a create needs the whole key
     * and nothing else.
     */
    private static final String[] REQUIRED_CREATE_FIELDS = {"RiskMatrixObjectId", "RiskThresholdObjectId"};

    private static final String[] FILTERABLE_FIELDS = {"CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser",
            "RiskMatrixName", "RiskMatrixObjectId", "RiskThresholdName", "RiskThresholdObjectId"};

    private static final String[] DEFAULT_LOAD_FIELDS = {"RiskMatrixObjectId", "RiskThresholdObjectId"};

    private static final String[] ALL_FIELDS = {"CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser",
            "RiskMatrixName", "RiskMatrixObjectId", "RiskThresholdName", "RiskThresholdObjectId"};

    private static final Set<String> ALL_FIELDS_SET = new HashSet<String>();

    /**
     * Only the key fields can be written. The names and audit fields are read-only.
     */
    private static final String[] WRITABLE_FIELDS = {"RiskMatrixObjectId", "RiskThresholdObjectId"};

    private static final String[] DEFAULT_XML_EXPORT_FIELDS = {"CreateDate", "CreateUser", "LastUpdateDate",
            "LastUpdateUser", "RiskMatrixName", "RiskMatrixObjectId", "RiskThresholdName", "RiskThresholdObjectId"};

    private static final String[] MINIMUM_XML_EXPORT_FIELDS = {"RiskMatrixObjectId", "RiskThresholdObjectId"};

    /**
     * The shared field set is filled once, when the class loads, so lookups through
     * getAllFieldsSet do not rescan ALL_FIELDS.
     */
    static
    {
        for (int i = 0; i < ALL_FIELDS.length; i++)
        {
            ALL_FIELDS_SET.add(ALL_FIELDS[i]);
        }
    }

    /**
     * @param session The session object.
     */
    public RiskMatrixThreshold(Session session)
    {
        // Every constructor binds this class to RISKMATRIXSCORETYPE_DEF, and the load methods use
        // the same definition. Any change must be made in all of these places together.
        super(session, RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF);
    }

    /**
     * @param session The session object.
     * @param objId The <tt>ObjectId</tt> that can be used to load the object.
     * @throws BusinessObjectException if errors occur when setting the
     * <tt>ObjectId</tt>.
     */
    public RiskMatrixThreshold(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        super(session, RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF, objId);
    }

    /**
     * Constructs a RiskMatrixThreshold instance and sets the ObjectId with the given parameters.
     * 
     * @param session The session object.
     * @param riskMatrixObjectId The risk matrix <tt>ObjectId</tt>.
     * @param riskThresholdObjectId The risk threshold <tt>ObjectId</tt>.
     * @throws BusinessObjectException if errors occur when setting the
     * <tt>ObjectId</tt>.
     */
    public RiskMatrixThreshold(Session session, ObjectId riskMatrixObjectId, ObjectId riskThresholdObjectId) throws BusinessObjectException
    {
    	// The key list order must match the field indexes used by the getters and setters: the
    	// risk matrix ID is key 0 and the risk threshold ID is key 1. Swapping them would build a
    	// key that names a different pair.
    	super(session, RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF);
    	List<Object> keys = new ArrayList<Object>();
    	keys.add(riskMatrixObjectId);
    	keys.add(riskThresholdObjectId);
    	initKeys(keys);
    }

    /**
     * Constructs a RiskMatrixThreshold instance from a row of the given row set.
     *
     * @param session The session object.
     * @param rowSet The row set holding the field values.
     * @param iIndex The index of the row to read.
     * @throws BusinessObjectException if errors occur when reading the row.
     */
    public RiskMatrixThreshold(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        super(session, RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF, rowSet, iIndex);
    }

    /**
     * <p>
     * This method is used to create an <tt>ObjectId</tt> instance that can be
     * used to uniquely identify a RiskMatrixThreshold object.
     * </p>
     * 
     * @param riskMatrixObjectId ObjectId of the RiskMatrix
     * @param riskThresholdObjectId ObjectId of the RiskThreshold
     * 
     * @throws IllegalArgumentException
     *             if any of the input parameters are <tt>null</tt>.
     * @throws InvalidValueException
     *             if any of the input parameters are invalid.
     * @return a RiskMatrixThreshold <tt>ObjectId</tt> instance.
     */
    public static ObjectId createObjectId(
    		ObjectId riskMatrixObjectId,
    		ObjectId riskThresholdObjectId) throws InvalidValueException
    {
        // Both IDs are checked before either is read, so a null input gives
        // IllegalArgumentException rather than a NullPointerException from getPrimaryKeyValue.
        if ((riskMatrixObjectId == null) || (riskThresholdObjectId == null))
        {
            throw new IllegalArgumentException(
                    "Unable to create ObjectId.  Input parameters may not be null.");
        }

        try
        {
            // The composite key holds the matrix key first and the threshold key second, the same
            // order as getObjectId. For example, matrix key 12 and threshold key 7 give the key
            // pair [12, 7]. Any change to this order must be made in both methods.
            Object[] keys = new Object[2];
            keys[0] = riskMatrixObjectId.getPrimaryKeyValue();
            keys[1] = riskThresholdObjectId.getPrimaryKeyValue();
            return new ObjectId(keys);
        }
        catch (MultipartObjectIdException e)
        {
            // A part that cannot form a multipart ID is reported as InvalidValueException, with
            // the original exception kept as the cause.
            throw new InvalidValueException(
                    "Unable to create ObjectId.  At least one input parameter is not valid.",
                    e);
        }
    }

    /**
     * Builds the composite <tt>ObjectId</tt> of this object from its risk matrix
     * and risk threshold object IDs.
     */
    @Override
    public ObjectId getObjectId() throws BusinessObjectException
    {
        // The ID is rebuilt on every call from the two key fields, so it follows any later call to
        // setRiskMatrixObjectId or setRiskThresholdObjectId.
        try
        {
            Object[] keys = new Object[2];
            keys[0] = getRiskMatrixObjectId().getPrimaryKeyValue();
            keys[1] = getRiskThresholdObjectId().getPrimaryKeyValue();
            return new ObjectId(keys);
        }
        catch (MultipartObjectIdException e)
        {
            throw new BusinessObjectException("Unable to get ObjectId.  Field is invalid.", e);
        }
    }
    
    public RiskMatrix loadRiskMatrix(String[] child_fields) throws ServerException, NetworkException, BusinessObjectException
	{
		// This object's RiskMatrixObjectId is matched against the ObjectId of risk matrices, so at
		// most one matrix is expected. No filter or order is sent.
		BOIterator<RiskMatrix> riskMatrixBOI = queryWithAddOns(
				(BusinessObjectDef)RiskScoreMatrixDef.RISKSCOREMATRIX_DEF,
					RiskMatrix.getInternalDefaultLoadFields(),
					child_fields, // fields
					(String)null, // filter
					(String)null, // order
					new String[] {"RiskMatrixObjectId"}, // source fields
					new String[] {"ObjectId"}, // parent source fields
					RiskMatrix.getInternalAllFieldsSet(),
				 	(PRequestOptions)null, (RemoteTXId)null);
		RiskMatrix riskMatrix =null;
		// This returns null when the loader gives no iterator or no matching matrix. Only the
		// first result is used.
		if(riskMatrixBOI != null && riskMatrixBOI.hasNext())
				riskMatrix = riskMatrixBOI.next();
		return riskMatrix; 
	}
	
	public RiskThreshold loadRiskThreshold(String[] child_fields) throws ServerException, NetworkException, BusinessObjectException
	{
		// This object's RiskThresholdObjectId is matched against the ObjectId of risk thresholds,
		// using the RiskScoreTypeDef definition.
		BOIterator<RiskThreshold> riskThresholdBOI = queryWithAddOns(
				(BusinessObjectDef)RiskScoreTypeDef.RISKSCORETYPE_DEF,
					RiskThreshold.getInternalDefaultLoadFields(),
					child_fields, // fields
					(String)null, // filter
					(String)null, // order
					new String[] {"RiskThresholdObjectId"}, // source fields
					new String[] {"ObjectId"}, // parent source fields
					RiskThreshold.getInternalAllFieldsSet(),
				 	(PRequestOptions)null, (RemoteTXId)null);
		RiskThreshold riskThreshold =null;
		// This returns null when nothing matches. Only the first result is used.
		if(riskThresholdBOI != null && riskThresholdBOI.hasNext())
			riskThreshold = riskThresholdBOI.next();
		return riskThreshold; 
	}

    public ObjectId getRiskMatrixObjectId() throws BusinessObjectException
    {
        return getObjectId4(0);
    }

    public void setRiskMatrixObjectId(ObjectId val)
        throws BusinessObjectException
    {
    	// Null is rejected because this field is part of the composite key and is read directly by
    	// getObjectId.
    	if (val == null)
    	{
    		throw new InvalidValueException(
    				"Field \"RiskMatrixObjectId\" in RiskMatrixThreshold may not be set to null.");
    	}

        setObjectIdField(0,
                val);
    }
    
    public ObjectId getRiskThresholdObjectId() throws BusinessObjectException
    {
        return getObjectId4(1);
    }

    public void setRiskThresholdObjectId(ObjectId val)
        throws BusinessObjectException
    {
    	// Null is rejected for the same reason as setRiskMatrixObjectId, since this is the second
    	// part of the key.
    	if (val == null)
    	{
    		throw new InvalidValueException(
    				"Field \"RiskThresholdObjectId\" in RiskMatrixThreshold may not be set to null.");
    	}

        setObjectIdField(1,
                val);
    }
    /**
     * The date the object was created.
     */
    public Date getCreateDate() throws BusinessObjectException
    {
        return getDate2(3);
    }

    /**
     * The date the object was last updated.
     */
    public Date getLastUpdateDate() throws BusinessObjectException
    {
        return getDate2(4);
    }
    
    /**
     * The user that created the object.
     */
    public String getCreateUser() throws BusinessObjectException
    {
        return getFieldStringValue(5);
    }

    /**
     * The user that last updated the object.
     */
    public String getLastUpdateUser() throws BusinessObjectException
    {
        return getFieldStringValue(6);
    }
    
    public String getRiskThresholdName() throws BusinessObjectException
    {
        return getFieldStringValue(7);
    }
    
    public String getRiskMatrixName() throws BusinessObjectException
    {
        return getFieldStringValue(22);
    }

    
    /**
     * Get the list of fields that must be set inorder to successfully create a
     * WebService object.
     */
    static public String[] getRequiredCreateFields()
    {
        // The getters return a copy, so callers can change the array they get back without
        // altering the static field lists.
        int iNumFields = REQUIRED_CREATE_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(REQUIRED_CREATE_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Get a list of fields that can be used as filters.
     */
    static public String[] getFilterableFields()
    {
        int iNumFields = FILTERABLE_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(FILTERABLE_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Get the list of default fields that will be loaded when a
     * WebService object is loaded via a <tt>load</tt> method.
     */
    static public String[] getInternalDefaultLoadFields()
    {
        int iNumFields = DEFAULT_LOAD_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(DEFAULT_LOAD_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Get the list of all Web Service object fields that can be loaded via
     * a load method.
     */
    static public String[] getAllFields()
    {
        int iNumFields = ALL_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(ALL_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    protected static Set<String> getAllFieldsSet()
    {
        // This returns the shared static set itself, not a copy.
        return ALL_FIELDS_SET;
    }

    /**
     * Get the list of all Web Service object fields that can be loaded via
     * a load method.
     */
    static public String[] getInternalAllFields()
    {
        return getAllFields();
    }

    /**
     * Get the set of all fields of this object type.
     */
    static public Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }

    /**
     * Get a list of fields that can be updated.
     */
    static public String[] getWritableFields()
    {
        int iNumFields = WRITABLE_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(WRITABLE_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Get a list of fields that will be exported when the user does not specify
     * a set of fields to export.
     */
    @Deprecated
    static public String[] getDefaultXMLExportFields()
    {
        int iNumFields = DEFAULT_XML_EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(DEFAULT_XML_EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Get the minimum set of fields that are required to uniquely identify a
     * Web Service Object.
     */
    static public String[] getMinimumXMLExportFields()
    {
        int iNumFields = MINIMUM_XML_EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(MINIMUM_XML_EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns an XML representation of this RiskMatrixThreshold instance.
     * 
     * @return a string containing an XML-formatted description of
     *         this RiskMatrixThreshold instance.
     */
    public String toString()
    {
        // The XML uses tab indentation, the platform line separator and UTF-8 encoding.
        final String _EOL_ = System.getProperty("line.separator");
        final String _SPACING_ = "\t";
        final String _ENCODING_ = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        XMLFormatter xmlFormatDescriptor = new XMLFormatter(_SPACING_,
                _EOL_, _ENCODING_);

        RiskMatrixThresholdExporter riskmatrixthresholdExporter = new RiskMatrixThresholdExporter(this.session,
        		xmlFormatDescriptor);

        Set<String> hsFields = new HashSet<String>();

        // Only fields already loaded on this instance are exported, so toString does not ask for
        // values that were never fetched.
        String[] arrFields = getLoadedFieldNames2();

        for(int i=0;i<arrFields.length;i++)
        {
            hsFields.add(arrFields[i]);
        }

        try
        {
        	riskmatrixthresholdExporter.export(pw, this, hsFields);
        }
        catch (Exception e)
        {
        }

        // The writer is flushed before reading the buffer so that all output written by the
        // exporter is included in the string.
        pw.flush();

        return sw.toString();
    }
    
    /**
     * Loads the specified fields from a RiskMatrixThreshold object
     * on the server into an instance of RiskMatrixThreshold.
     * 
     * @param session the <tt>Session</tt> object that represents the connection
     *            to the server.
     * @param fields list of fields that should be loaded from the server object.
     * @param objId the object ID of the object on the server that is
     *            to be loaded.
     * @return an instance of RiskMatrixThreshold, if successful.
     * 
     * @throws ServerException if an error is encountered on the server.
     * @throws NetworkException if a communication error occurs.
     * @throws BusinessObjectException if an error is encountered.
     */
    public static RiskMatrixThreshold load(Session session, String[] fields, ObjectId objId)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The default load fields are passed along with the requested fields, and both are checked
        // against the set of all fields of this type.
        return (RiskMatrixThreshold)BusinessObject.loadObject(session,
                RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF,
                getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
    }
    
    /**
     * Loads the specified fields from one or more RiskMatrixThreshold objects
     * on the server into an iterator of RiskMatrixThreshold instances.
     * 
     * @param session the <tt>Session</tt> object that represents the connection
     *            to the server.
     * @param fields list of fields that should be loaded from the server object.
     * @param objId  Array of object IDs of the objects on the server that is
     *            to be loaded.
     * @return an instance of BOIterator<RiskMatrixThreshold>, if successful.
     * 
     * @throws ServerException if an error is encountered on the server.
     * @throws NetworkException if a communication error occurs.
     * @throws BusinessObjectException if an error is encountered.
     */
    public static BOIterator<RiskMatrixThreshold> load(Session session, String[] fields, ObjectId[] objId)
    	throws ServerException, NetworkException, BusinessObjectException
    {
    	// This is the same as the single-object load, but it returns an iterator over the objects
    	// named by the ID array.
    	return BusinessObject.loadObjects(session,
                RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF,
                getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Create this WebService object.
     * 
     * @throws ServerException if an error occurs on the server.
     * @throws NetworkException if an error occurs in the network communication.
     * @throws BusinessObjectException if an error occurs.
     * @see #create(Session, RiskMatrixThreshold[])
     */
    public ObjectId create() throws ServerException, NetworkException, BusinessObjectException
    {
        // The required create fields are passed so creation can check that both key parts are set.
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * Create WebService objects from each of the instances of
     * RiskMatrixThreshold in the supplied array.
     * 
     * @param session The session object.
     * @param objList the array of instances of RiskMatrixThreshold that
     *            represent the objects to be created on the server.
     * @return An array of ObjectId instances, if successful.
     * 
     * @throws ServerException if an error occurs on the server.
     * @throws NetworkException if an error occurs in the communications.
     * @throws BusinessObjectException if an error occurs.
     * @see RiskMatrixThreshold
     */
    public static ObjectId[] create(Session session, RiskMatrixThreshold[] objList)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The batch create uses the same required fields as the single create.
        return BusinessObject.createObjects(session,
                getRequiredCreateFields(), objList);
    }

    /**
     * Delete an instance of this WebService object.
     * 
     * @throws ServerException if an error occurs on the server.
     * @throws NetworkException if an error occurs in the communication.
     * @throws BusinessObjectException if an error occurs.
     * @see #delete(Session, RiskMatrixThreshold[])
     */
    public void delete() throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    /**
     * Delete from the database all of the objects that are represented by the
     * list of instances of RiskMatrixThreshold passed-in.
     * 
     * @param session The session object.
     * @param objList An array of instances of RiskMatrixThreshold that
     *            represent the objects to delete from the database.
     * 
     * @throws ServerException if an error occurs on the server.
     * @throws NetworkException if an error occurs in the communication.
     * @throws BusinessObjectException if an error occurs.
     * @see RiskMatrixThreshold
     */
    public static void delete(Session session, RiskMatrixThreshold[] objList)
            throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.deleteObjects(session, objList, null);
    }
}
