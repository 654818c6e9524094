package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskImpactDef;
import com.pelsavia.bo.schema.def.RiskMatrixScoreTypeDef;
import com.pelsavia.bo.schema.def.RiskMitigationImpactDef;
import com.pelsavia.bo.schema.def.RiskScoreThresholdDef;
import com.pelsavia.bo.schema.def.RiskScoreTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ThresholdType;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RiskThresholdExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * This class represents data associated with a risk threshold, which owns
 * threshold levels, matrix thresholds and impacts.
 *
 * <p>See also:
 * <ul>
 * <li>{@link #getFilterableFields}
 * <li>{@link #getAllFields}
 * <li>{@link #getInternalDefaultLoadFields()}
 * <li>{@link #getInternalAllFields()}
 * <li>{@link #getRequiredCreateFields}
 * </ul>
 *
 * @see #create()
 * @see #create(Session, RiskThreshold[])
 * @see #update()
 * @see #update(Session, RiskThreshold[])
 * @see #delete()
 * @see #delete(Session, RiskThreshold[])
 * @see #load(Session, String[], ObjectId)
 * @see #load(Session, String[], ObjectId[])
 *
 */
public class RiskThreshold extends BusinessObject
{    
    /**
	 * Load the RiskMatrixThreshold values associated with this RiskThreshold.
	 *
	 * @param select the list of the fields to load for each {@link RiskMatrixThreshold}.
	 *        The default fields defined by
	 *        {@link RiskMatrixThreshold#getInternalDefaultLoadFields()} are always loaded.
	 * @param whereClause SQL-like where clause to filter the data returned.
	 *        Passing <code>null</code> indicates that no filter should be applied.
	 * @param orderBy SQL-like statement to dictate the order in which the data is returned.
	 *        Passing <code>null</code> indicates that no sorting should be applied.
	 * @return an iterator of {@link RiskMatrixThreshold} objects.
	 * @throws BusinessObjectException if a problem occurs while loading.
	 * @throws ServerException 
	 * @throws NetworkException 
	 */
	public BOIterator<RiskMatrixThreshold> loadRiskMatrixThresholds(String[] select, String whereClause, String orderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        // Matrix thresholds are found by matching this object's ObjectId to their
        // RiskThresholdObjectId; the default load fields are always fetched in addition to select,
        // and the all-fields set limits which requested names are accepted.
        return queryWithAddOns((BusinessObjectDef) RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF, RiskMatrixThreshold.getInternalDefaultLoadFields(), select, whereClause, orderBy, new String[]{"ObjectId" }, new String[]{"RiskThresholdObjectId" }, RiskMatrixThreshold.getInternalAllFieldsSet(), (PRequestOptions) null, (RemoteTXId) null);
    }
    
    
    
    /**
	 * Load the RiskThresholdLevel values associated with this RiskThreshold.
	 *
	 * @param sSelectFields the list of the fields to load for each {@link RiskThresholdLevel}.
	 *        The default fields defined by
	 *        {@link RiskThresholdLevel#getInternalDefaultLoadFields()} are always loaded.
	 * @param sWhereClause SQL-like where clause to filter the data returned.
	 *        Passing <code>null</code> indicates that no filter should be applied.
	 * @param sOrderBy SQL-like statement to dictate the order in which the data is returned.
	 *        Passing <code>null</code> indicates that no sorting should be applied.
	 * @return an iterator of {@link RiskThresholdLevel} objects.
	 * @throws BusinessObjectException if a problem occurs while loading.
	 * @throws ServerException 
	 * @throws NetworkException 
	 */
	public BOIterator<RiskThresholdLevel> loadRiskThresholdLevels(String[] sSelectFields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        // Threshold levels use the same ObjectId to RiskThresholdObjectId join; a null where
        // clause or order by means no filter or no sorting.
        return queryWithAddOns((BusinessObjectDef) RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF, RiskThresholdLevel.getInternalDefaultLoadFields(), sSelectFields, sWhereClause, sOrderBy, new String[]{"ObjectId" }, new String[]{"RiskThresholdObjectId" }, RiskThresholdLevel.getInternalAllFieldsSet(), (PRequestOptions) null, (RemoteTXId) null);
    }
    
    
    
    /**
	 * Load the RiskImpact values associated with this RiskThreshold.
	 *
	 * @param sSelectFields the list of the fields to load for each {@link RiskImpact}.
	 *        The default fields defined by
	 *        {@link RiskImpact#getInternalDefaultLoadFields()} are always loaded.
	 * @param sWhereClause SQL-like where clause to filter the data returned.
	 *        Passing <code>null</code> indicates that no filter should be applied.
	 * @param sOrderBy SQL-like statement to dictate the order in which the data is returned.
	 *        Passing <code>null</code> indicates that no sorting should be applied.
	 * @return an iterator of {@link RiskImpact} objects.
	 * @throws BusinessObjectException if a problem occurs while loading.
	 * @throws ServerException 
	 * @throws NetworkException 
	 */
	public BOIterator<RiskImpact> loadRiskImpacts(String[] sSelectFields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        // Impacts are joined on RiskThresholdObjectId like the other child loads; no request
        // options or transaction are passed.
        return queryWithAddOns((BusinessObjectDef) RiskImpactDef.RISKIMPACT_DEF, RiskImpact.getInternalDefaultLoadFields(), sSelectFields, sWhereClause, sOrderBy, new String[]{"ObjectId" }, new String[]{"RiskThresholdObjectId" }, RiskImpact.getInternalAllFieldsSet(), (PRequestOptions) null, (RemoteTXId) null);
    }
    
    
    
    /**
	 * Load the RiskResponseActionImpact values associated with this RiskThreshold.
	 *
	 * @param sSelectFields the list of the fields to load for each {@link RiskResponseActionImpact}.
	 *        The default fields defined by
	 *        {@link RiskResponseActionImpact#getInternalDefaultLoadFields()} are always loaded.
	 * @param sWhereClause SQL-like where clause to filter the data returned.
	 *        Passing <code>null</code> indicates that no filter should be applied.
	 * @param sOrderBy SQL-like statement to dictate the order in which the data is returned.
	 *        Passing <code>null</code> indicates that no sorting should be applied.
	 * @return an iterator of {@link RiskResponseActionImpact} objects.
	 * @throws BusinessObjectException if a problem occurs while loading.
	 * @throws ServerException 
	 * @throws NetworkException 
	 */
	public BOIterator<RiskResponseActionImpact> loadRiskResponseActionImpacts(String[] sSelectFields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        // Response action impacts use the mitigation impact definition but the same
        // RiskThresholdObjectId join.
        return queryWithAddOns((BusinessObjectDef) RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF, RiskResponseActionImpact.getInternalDefaultLoadFields(), sSelectFields, sWhereClause, sOrderBy, new String[]{"ObjectId" }, new String[]{"RiskThresholdObjectId" }, RiskResponseActionImpact.getInternalAllFieldsSet(), (PRequestOptions) null, (RemoteTXId) null);
    }
    
    
        
    /**
     * Returns the value of the RiskThreshold's ObjectId field.
     *
     * @return the value of the RiskThreshold's ObjectId field.
     * @exception BusinessObjectException if there is a problem getting this field.
     *
     */
    @Override
    public ObjectId getObjectId() throws BusinessObjectException
    {
        // Slot 0 holds ObjectId; the indices 0 to 7 used by the accessors in this class are
        // positional and must stay consistent with one another.
        return getObjectId4(0);
    }   
    
    /**
     * Sets the value of RiskThreshold's mandatory ObjectId field.
     *
     * @param objectid the new value of the RiskThreshold's ObjectId field.
     * @exception InvalidValueException if objectid is <code>null</code>.
     * @exception BusinessObjectException if there is a problem setting this field.
     *
     */
    @Override
    public void setObjectId(ObjectId objectid) throws BusinessObjectException
    {
        if (objectid == null)
            throw new InvalidValueException("Field \"ObjectId\" in RiskThreshold may not be set to null.");
    
        // Null is rejected above, so a set ObjectId is never null through this setter.
        setObjectIdField(0, objectid);
    }   
    
    /**
     * Returns the value of the RiskThreshold's Name field.
     *
     * @return the value of the RiskThreshold's Name field.
     * @exception BusinessObjectException if there is a problem getting this field.
     *
     */
    public String getName() throws BusinessObjectException
    {
        return getFieldStringValue(1);
    }   
    
    /**
     * Sets the value of RiskThreshold's Name field.
     *
     * @param name the new value of the RiskThreshold's Name field.
     * @exception InvalidValueException if name is <code>null</code>, blank or longer than 40 characters.
     * @exception BusinessObjectException if there is a problem setting this field.
     *
     */
    public void setName(String name) throws BusinessObjectException
    {
        if (name == null)
            throw new InvalidValueException("Field \"Name\" in RiskThreshold may not be set to null.");
    
        // The length check runs before the blank check and counts untrimmed characters, so 41
        // spaces fail as too long, while " a " (3 characters) passes both checks and is stored
        // with its spaces.
        if (name.length() > 40)
            throw new InvalidValueException("Field \"Name\" in RiskThreshold may not contain more than 40 characters.");
    
        // A name made only of whitespace, for example "   ", is rejected even though its raw
        // length is 3.
        if (name.trim().length() == 0)
            throw new InvalidValueException("Field \"Name\" in RiskThreshold may not be of zero length.");
        
        // Slot 1 must match the position used by getName; each getter and setter pair shares one
        // fixed slot index.
        setStringField(1, name);
    }   
    
    /**
     * Returns the value of the RiskThreshold's ThresholdType field.
     *
     * @return the value of the RiskThreshold's ThresholdType field, or the "ST_Prob" type if the field is not set.
     * @exception BusinessObjectException if there is a problem getting this field.
     *
     */
    public ThresholdType getThresholdType() throws BusinessObjectException
    {
        // The stored value is the raw code string; an unset or unrecognised code maps to null or
        // NULL, and both fall back to the "ST_Prob" type, so callers never receive NULL from this
        // getter.
        String sType = getFieldStringValue(2);
        ThresholdType type = ThresholdType.getThresholdType(sType);
        if (type == null || type.equals(ThresholdType.NULL))
        {
            // The fallback is looked up by code rather than held as a constant, so it depends on
            // ThresholdType still recognising "ST_Prob"; if that lookup returned null, this getter
            // would return null.
            type = ThresholdType.getThresholdType("ST_Prob");
        }
        return type;
    }   
    
    /**
     * Sets the value of RiskThreshold's mandatory ThresholdType field. The type of the threshold.
     *
     * @param thresholdtype the new value of the RiskThreshold's ThresholdType field.
     * @exception InvalidValueException if thresholdtype is <code>null</code>.
     * @exception BusinessObjectException if there is a problem setting this field.
     *
     */
    public void setThresholdType(ThresholdType thresholdtype) throws BusinessObjectException
    {
        // NULL is rejected alongside null because storing its code would make getThresholdType
        // silently report "ST_Prob" instead of what was set.
        if (thresholdtype == null || thresholdtype == ThresholdType.NULL)
            throw new InvalidValueException("Field \"ThresholdType\" in RiskThreshold may not be set to null.");
    
        // The enum's code string is stored, not the enum itself; getThresholdType reverses this
        // through ThresholdType.getThresholdType.
        setStringField(2, thresholdtype.getValue());
    }   
    
    /**
     * Returns the value of the RiskThreshold's Level field. Field is read only.
     *
     * @return the value of the RiskThreshold's Level field.
     * @exception BusinessObjectException if there is a problem getting this field.
     *
     */
    public int getLevel() throws BusinessObjectException
    {
        // Level has no setter and is absent from writableFields, so it is only filled by loads.
        return getFieldIdValue(3);
    }   
    
    
    /**
     * Returns the value of the RiskThreshold's CreateDate field. Field is read only.
     *
     * @return the value of the RiskThreshold's CreateDate field.
     * @exception BusinessObjectException if there is a problem getting this field.
     *
     */
    public Date getCreateDate() throws BusinessObjectException
    {
        return getDate2(4);
    }   
    
    
    /**
     * Returns the value of the RiskThreshold's LastUpdateDate field. Field is read only.
     *
     * @return the value of the RiskThreshold's LastUpdateDate field.
     * @exception BusinessObjectException if there is a problem getting this field.
     *
     */
    public Date getLastUpdateDate() throws BusinessObjectException
    {
        return getDate2(5);
    }   
    
    
    /**
     * Returns the value of the RiskThreshold's CreateUser field. Field is read only.
     *
     * @return the value of the RiskThreshold's CreateUser field.
     * @exception BusinessObjectException if there is a problem getting this field.
     *
     */
    public String getCreateUser() throws BusinessObjectException
    {
        return getFieldStringValue(6);
    }   
    
    
    /**
     * Returns the value of the RiskThreshold's LastUpdateUser field. Field is read only.
     *
     * @return the value of the RiskThreshold's LastUpdateUser field.
     * @exception BusinessObjectException if there is a problem getting this field.
     *
     */
    public String getLastUpdateUser() throws BusinessObjectException
    {
        return getFieldStringValue(7);
    }   
    
    
    
    
    
    /**
     * Only Name is required at create time, although setThresholdType calls ThresholdType
     * mandatory; an unset type reads back as "ST_Prob".
     */
    private static final String[] requiredCreateFields = { "Name" };
    
    /**
     * Returns the names of the fields that must be set at creation time.
     *
     * @return a String[] that has length &gt; 0.
     *
     */
    public static String[] getRequiredCreateFields()
    {
        // Each field-list getter returns a copy, so callers may change the returned array without
        // altering the shared static list.
        int iNumFields = requiredCreateFields.length;
        
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * Level is not filterable although it is in allFields; keep this list a subset of allFields.
     */
    private static final String[] filterableFields =
    {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "ThresholdType",
    };
    
    /**
     * Returns the names of all fields that can be used in filtering.
     *
     * @return a String[] that has length &gt; 0.
     *
     */
    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * ObjectId is fetched on every load whatever fields the caller asks for.
     */
    private static final String[] internalDefaultLoadFields = { "ObjectId" };
    
    /**
     * Returns the names of the fields that are always loaded.
     *
     * @return a String[] that has length &gt; 0.
     *
     */
    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * These names feed allFieldNameSet, which the load methods use to decide which requested
     * fields are accepted.
     */
    private static final String[] allFields =
    {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Level",
        "Name",
        "ObjectId",
        "ThresholdType",
    };
    
    /**
     * Returns the names of all fields of this business object.
     *
     * @return a String[] that has length &gt; 0.
     *
     */
    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * The set is built once in the static block below and returned directly, not copied, so
     * callers of getAllFieldNameSet share the same instance.
     */
    private static final java.util.Set<String> allFieldNameSet = new java.util.HashSet<String>();

    static {
        // This loop depends on allFields being initialised earlier in the source; static
        // initialisers run in textual order.
        for (int index = 0; index < allFields.length; index++)
            allFieldNameSet.add(allFields[index]);
    }

    protected static java.util.Set<String> getAllFieldNameSet()
    {
        return allFieldNameSet;
    }

    // Pass through methods to help with Business Object Genericization //
    public static String[] getInternalAllFields() {
        return getAllFields();
    }

    public static java.util.Set<String> getInternalAllFieldsSet() {
        return getAllFieldNameSet();
    }
  
    /**
     * Only these three fields have setters in this class; the audit fields and Level are read
     * only.
     */
    private static final String[] writableFields =
    {
        "Name",
        "ObjectId",
        "ThresholdType",
    };

    /**
     * Returns the names of all fields that can be written to.
     *
     * @return a String[] that has length &gt; 0.
     *
     */
    public static String[] getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    private static final String[] defaultXmlExportFields =
    {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Level",
        "Name",
        "ObjectId",
        "ThresholdType",
    };
    
    /**
     * Returns the names of the fields that should be exported by default.
     *
     * @return a String[] that has length &gt; 0.
     * 
     * @deprecated This method should not be part of the public API.
     */
    @Deprecated
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * Name and ObjectId are the least the exporter needs to identify a threshold.
     */
    private static final String[] minimumXmlExportFields =
    {
        "Name",
        "ObjectId",
    };
    
    /**
     * Returns the minimum field set required to describe the Business Object for XML Export.
     *
     * @return a String[] that has length &gt; 0.
     */
    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    //////////////////////////////////////////////////////  
     // String representation ////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Displays the values of this BO as a string by exporting it as XML.
     * If the export throws an Exception, the output written so far is returned.
     *
     * @return a non-null String representing the data in this Business Object.
     *
     */
    @Override
    public String toString()
    {
        String lineSeparator = System.getProperty("line.separator");
        String indentFirstLevel = "\t";
        String encoding = "UTF-8";
        
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
                  
        // The exporter writes tab-indented output with the platform line separator; the UTF-8 name
        // is passed as format information only, since the output goes into a StringWriter.
        RiskThresholdExporter riskthresholdExporter = new RiskThresholdExporter(session, new XMLFormatter(indentFirstLevel, lineSeparator, encoding));
        
        // Pull back all the fields
        Set<String> hsFields = new HashSet<String>();
        // Only fields currently present on this object are exported, so a partly loaded object
        // prints only what was loaded.
        String[] fields = getLoadedFieldNames2();
        
        for (int i = 0; i < fields.length; i++)
            hsFields.add(fields[i]);
        
        // Any failure during export is swallowed, so toString never throws and may return partial
        // or empty text.
        try
        {
            riskthresholdExporter.export(pw, this, hsFields);
        }
        catch (Exception e)
        {
            // Ignore the exception if thrown. We can simply not display the necessary data.
        }
        
        // The PrintWriter is flushed before reading the buffer so nothing written is left behind.
        pw.flush();
        return sw.toString();
    }
    
    
     // Constructors /////////////////////////////////////////////////////////////////////////////////////////////////
    
    /**
     * Constructor for RiskThreshold, used together with a create call.
     *
     * @param session the session object to associate this RiskThreshold
     *                with.
     *
     */
    public RiskThreshold(Session session)
    {
        // RiskThreshold is backed by the risk score type definition; every constructor and load
        // here uses that same definition.
        super(session, RiskScoreTypeDef.RISKSCORETYPE_DEF);
    }
    
    /**
     * Constructor for RiskThreshold that takes an objectId.
     *
     * @param session the session object to associate this RiskThreshold
     *                with.
     * @param objId the objectId of this RiskThreshold.
     *
     */
    public RiskThreshold(Session session, ObjectId objId) throws BusinessObjectException
    {
        super(session, RiskScoreTypeDef.RISKSCORETYPE_DEF, objId);
    }
    
    /*
    ** Constructor for RiskThreshold, used by business object infrastructure.
    */
    public RiskThreshold(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        // Builds the object from row iIndex of an existing row set rather than fetching it.
        super(session, RiskScoreTypeDef.RISKSCORETYPE_DEF, rowSet, iIndex);
    }

    
     // Create ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    /**
     * Create a single instance of this business object in the database.
     *
     * @return an ObjectId representing the key of the newly created object.
     *
     * @exception BusinessObjectException if the field(s)
     *            returned by {@link #getRequiredCreateFields()}
     *            are not set or if a problem occurs.
     *
     * @see #getRequiredCreateFields
     * @see #create(Session,RiskThreshold[])
     *
     */
    public ObjectId create() throws ServerException, NetworkException, BusinessObjectException
    {
        // The base create checks that the required fields, here only Name, are set before
        // inserting.
        return super.createObject(getRequiredCreateFields());
    }
    
    /**
     * Create multiple instances of this business object in the database.
     *
     * @param session the session object to associate the new records with.
     * @param obs the set of objects to insert into the database. These
     *               objects must have the fields returned by {@link #getRequiredCreateFields()}
     *               set.
     *
     * @return an array of objectIds representing the key of the newly created objects.
     * @exception BusinessObjectException if the field(s)
     *            returned by {@link #getRequiredCreateFields()}
     *            are not set or if any other problem occurs.
     *
     */
    public static ObjectId[] create(Session session, RiskThreshold[] obs) throws ServerException, NetworkException, BusinessObjectException
    {
        // All objects in obs are checked against the same required field list and created through
        // one session.
        return BusinessObject.createObjects(session,
                                 getRequiredCreateFields(), 
                                 obs);
    }

    
     // Load /////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    /**
     * Load a single occurrence of this business object from the database.
     * This load call will bring down the set returned by {@link #getInternalDefaultLoadFields()}.
     * In addition, the fields in <code>load_fields</code> will be retrieved.
     *  
     * @param session the session object to associate the RiskThreshold record with.
     * @param load_fields the list of fields to retrieve for the new object. The set returned by
     * {@link #getInternalDefaultLoadFields()} are automatically included in this list.
     * @param objectId the object ID to retrieve.
     *
     * @return a RiskThreshold containing the values of the fields requested
     * @exception BusinessObjectException if a problem occurs.
     *
     * @see #getInternalDefaultLoadFields()
     * @see #load(Session,String[],ObjectId[])
     *
     */
    public static RiskThreshold load(Session session, String[] load_fields, ObjectId objectId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Default load fields are merged with load_fields, and names outside the all-fields set
        // are handled by the base loader; no request options or transaction are passed.
        return ( RiskThreshold ) BusinessObject.loadObject(session,
                                            RiskScoreTypeDef.RISKSCORETYPE_DEF,
                                            getInternalDefaultLoadFields(), load_fields, objectId, getInternalAllFieldsSet(), null,
                                            null);
    }

    /**
     * Load a collection of objects from the database.
     *
     * @param session the session object to associate the RiskThreshold records with.
     * @param load_fields the list of fields to retrieve. The set returned by
     * {@link #getInternalDefaultLoadFields()} are automatically included in this list.
     * @param objectIds the ObjectId of the objects to load
     *
     * @return a BOIterator containing the values in the database.
     * @throws ServerException 
     * @throws NetworkException 
     *
     * @see #getInternalDefaultLoadFields()
     *
     */
    public static BOIterator<RiskThreshold> load(Session session, String[] load_fields, ObjectId[] objectIds) throws ServerException, NetworkException, BusinessObjectException
    {
        // Returns an iterator rather than an array; the same field merging applies as for the
        // single-object load.
        return BusinessObject.loadObjects(session, RiskScoreTypeDef.RISKSCORETYPE_DEF, 
                                                getInternalDefaultLoadFields(), 
                                                load_fields,
                                                objectIds, 
                                                getInternalAllFieldsSet(), 
                                                null, null);
    }
    
    
    
     //Update ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    /**
     * Update this business object in the database.
     *
     * @exception BusinessObjectException if a problem occurs.
     * @throws ServerException 
     * @throws NetworkException 
     *
     */
    @Override
    public void update() throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }
    
    
    
    /**
     * Update multiple instances of this business object in the database.
     *
     * @param session the session object to associate the updated records with.
     * @param obs the set of objects to update.
     *
     * @exception BusinessObjectException if a problem occurs.
     * @throws ServerException 
     * @throws NetworkException 
     *
     */
    public static void update(Session session, RiskThreshold[] obs) throws ServerException, NetworkException, BusinessObjectException
    {
        // The whole array is sent through the given session in one call.
        BusinessObject.updateObjects(session, obs);
    }

    
    
    
     // Delete ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    /**
     * Deletes this business object from the database.
     *
     * @throws ServerException 
     * @throws NetworkException 
     */
    @Override
    public void delete() throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }
    
    
    /**
     * Deletes one or more instances of this business object from the database.
     *
     * @param session the session object used to delete the data.
     * @param obs the array of objects to delete. The object must have a 
     * unique key set in order to be removed from the database.
     * @throws ServerException 
     * @throws NetworkException 
     *
     */
    public static void delete(Session session, RiskThreshold[] obs) throws ServerException, NetworkException, BusinessObjectException
    {
        // Each object needs its key set; no request options are passed.
        BusinessObject.deleteObjects(session, obs, null);
    }

   
    

}
