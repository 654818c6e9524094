package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.NonWorkTypeDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.OverheadCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Business object class for OverheadCode.
 *
 */
public class OverheadCode extends BusinessObject
{

    /**
     * Constructs a default OverheadCode business object.
    **/
    public OverheadCode(Session session)
    {
        // Every constructor of this class binds it to NonWorkTypeDef.NONWORKTYPE_DEF and not to a
        // definition named after OverheadCode.
        super(session, NonWorkTypeDef.NONWORKTYPE_DEF);
    }

    /**
     * Constructs an OverheadCode business object with the
     * specified object id.
     *
     * <b>Note:</b> Using this constructor does NOT load
     * the business object.  It only sets the id in the
     * constructed instance, allowing an addition load
     * of the actual object.
    **/
    public OverheadCode(Session session, ObjectId objId) throws BusinessObjectException
    {
        // This only records the id, and fields must be loaded before their values can be read.
        super(session, NonWorkTypeDef.NONWORKTYPE_DEF, objId);
    }

    /**
     * Constructs an OverheadCode business object from
     * the specified PrmRowSet at the specified index.
     *
     * @param rowSet The row set to read from.
     * @param iIndex The index in the set to read.
    **/
    public OverheadCode(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        super(session, NonWorkTypeDef.NONWORKTYPE_DEF, rowSet, iIndex);
    }

    /**
     * Create this OverheadCode object in the Server.
     *
     * @return ObjectId of the created object.
     *
     * @see BusinessObject#createObject(String[])
    **/
    public ObjectId create() throws ServerException, NetworkException, BusinessObjectException
    {
        // Both Description and Name must be set before creation, because both are listed as
        // required create fields.
        return super.createObject(OverheadCode.getRequiredCreateFields());
    }

    /**
     * Create the OverheadCode objects in the Server.
     *
     * @param session Session to use.
     * @param objects Array of OverheadCode objects to create.
     * @return Array of ObjectId of the created objects.
     *
     * @see Session
     * @see OverheadCode
     * @see BusinessObject#createObjects(Session, String[], BusinessObject[])
    **/
    public static ObjectId[] create(Session session, OverheadCode[] objects) throws ServerException, NetworkException, BusinessObjectException
    {
        return BusinessObject.createObjects(session, OverheadCode.getRequiredCreateFields(), objects);
    }

    /**
     * Loads a new OverheadCode business object and the specified fields.
     *
     * @param session Session to use.
     * @param fields Fields to load from the Server.
     * @param objId Object id of the OverheadCode object to load.
     *
     * @see Session
     * @see OverheadCode
     *
     * @see BusinessObject#loadObject(Session, BusinessObjectDef, String[], String[], ObjectId, Set, String[], String[])
     * @see OverheadCode#getInternalDefaultLoadFields()
     * @see OverheadCode#getInternalAllFieldsSet()
    **/
    public static OverheadCode load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
    {
        // The definition passed here is NonWorkTypeDef, so this class reads and writes the rows
        // that definition describes. ObjectId is always loaded besides the requested fields.
        return (OverheadCode) BusinessObject.loadObject(session, NonWorkTypeDef.NONWORKTYPE_DEF, OverheadCode.getInternalDefaultLoadFields(), fields, objId, OverheadCode.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the specified fields of the OverheadCode objects specified by the
     * argument objIds.
     *
     * @param session Session to use.
     * @param fields Fields to load from the Server.
     * @param objIds ObjectIds to load.
     * @return BOIterator pointing to OverheadCode objects.
     *
     * @see Session
     * @see BOIterator
     * @see OverheadCode
     * @see ObjectId
     *
     * @see BusinessObject#loadObjects(Session, BusinessObjectDef, String[], String[], ObjectId[], Set, String[], String[])
     * @see OverheadCode#getInternalDefaultLoadFields()
     * @see OverheadCode#getInternalAllFieldsSet()
    **/
    public static BOIterator<OverheadCode> load(Session session, String[] fields, ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException
    {
        // ObjectId is always added to the requested fields, and the objects come from the
        // NonWorkTypeDef definition.
        return BusinessObject.loadObjects(session, NonWorkTypeDef.NONWORKTYPE_DEF, OverheadCode.getInternalDefaultLoadFields(), fields, objIds, OverheadCode.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Update this OverheadCode object in the Server.
     *
     * @see BusinessObject#update()
    **/
    @Override
    public void update() throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    /**
     * Updates the OverheadCode objects in the Server.
     *
     * @param session Session to use.
     * @param objects Array of OverheadCode objects to update.
     *
     * @see Session
     * @see OverheadCode
     *
     * @see BusinessObject#updateObjects(Session, BusinessObject[])
    **/
    public static void update(Session session, OverheadCode[] objects) throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, objects);
    }

    /**
     * Deletes this OverheadCode business object from the Server.
     *
     * @see BusinessObject#delete()
    **/
    @Override
    public void delete() throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    /**
     * Deletes the OverheadCode objects from the Server.
     *
     * @param session Session to that owns the objects.
     * @param objects Array of OverheadCode objects to delete.
     *
     * @see Session
     * @see OverheadCode
     *
     * @see BusinessObject#deleteObjects(Session, BusinessObject[], ObjectId)
    **/
    public static void delete(Session session, OverheadCode[] objects) throws ServerException, NetworkException, BusinessObjectException
    {
        // This passes null as the replacement, matching the single-object delete, which takes no
        // reassignment target.
        BusinessObject.deleteObjects(session, objects, null);
    }

    /**
     * Loads the specified fields for the ResourceHour business objects
     * associated with this OverheadCode business object.
     *
     * @param fields The fields to load
     *
     * @return BOIterator pointing to ResourceHour business objects.
     *
     * @see Session
     * @see BOIterator
     * @see ResourceHour
     *
     * @see BusinessObject#queryWithAddOns(BusinessObjectDef, String[], String[], String, String, String[], String[], Set, String[], String[])
     * @see ResourceHour#getInternalAllFieldsSet()
     * @see ResourceHour#getInternalDefaultLoadFields()
    **/
    public BOIterator<ResourceHour> loadResourceHours(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        // This selects ResourceHour rows whose OverheadCodeObjectId equals this object's ObjectId.
        return this.queryWithAddOns(ResourceHourDef.RESOURCEHOUR_DEF, ResourceHour.getInternalDefaultLoadFields(),
                                    fields, sWhereClause, sOrderBy, new String[]{"ObjectId"},
                                    new String[]{"OverheadCodeObjectId"}, ResourceHour.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Returns the value of ObjectId.
     * <br>ObjectId is a Key field.
     *
     * @return The field's value.
     *
     * @see #setObjectId(ObjectId)
    **/
    @Override
    public ObjectId getObjectId() throws BusinessObjectException
    {
        return this.getObjectId4(0);
    }

    /**
     * Sets the value of ObjectId.
     * <br>ObjectId is a Key field.
     *
     * @param objectId Field value to set.
     *
     * @see #getObjectId()
    **/
    @Override
    public void setObjectId(ObjectId objectId) throws BusinessObjectException
    {
        // ObjectId is a key field and may not be set to null.
        if (objectId == null) {
            throw new InvalidValueException("Field \"ObjectId\" in OverheadCode may not be set to null.");
        }

        this.setObjectIdField(0, objectId);
    }

    /**
     * Returns the value of Name.
     * <br>Name is a Required field.
     * <br>Maximum length = 32
     *
     * @return The field's value.
     *
     * @see #setName(String)
    **/
    public String getName() throws BusinessObjectException
    {
        return this.getFieldStringValue(1);
    }

    /**
     * Sets the value of Name.
     * <br>Name is a Required field.
     * <br>Maximum length = 32
     *
     * @param name Field value to set.
     *
     * @see #getName()
    **/
    public void setName(String name) throws BusinessObjectException
    {
        if (name == null) {
            throw new InvalidValueException("Field \"Name\" in OverheadCode may not be set to null.");
        }

        if (name.length() > 32) {
            throw new InvalidValueException("Field \"Name\" in OverheadCode may not contain more than 32 characters.");
        }

        // A Name made only of whitespace, such as three spaces, passes the 32-character check but
        // is refused here. The value is stored untrimmed, so leading and trailing spaces that pass
        // these checks are kept.
        if (name.trim().length() == 0) {
            throw new InvalidValueException("Field \"Name\" in OverheadCode may not be of zero length.");
        }

        this.setStringField(1, name);
    }

    /**
     * Returns the value of Description.
     * <br>Description is a Required field.
     * <br>Maximum length = 40
     *
     * @return The field's value.
     *
     * @see #setDescription(String)
    **/
    public String getDescription() throws BusinessObjectException
    {
        return this.getFieldStringValue(2);
    }

    /**
     * Sets the value of Description.
     * <br>Description is a Required field.
     * <br>Maximum length = 40
     *
     * @param description Field value to set.
     *
     * @see #getDescription()
    **/
    public void setDescription(String description) throws BusinessObjectException
    {
        if (description == null) {
            throw new InvalidValueException("Field \"Description\" in OverheadCode may not be set to null.");
        }

        // Unlike Name, Description has no blank check. An empty or all-whitespace description of
        // up to 40 characters is accepted, and only null or more than 40 characters is refused.
        if (description.length() > 40) {
            throw new InvalidValueException("Field \"Description\" in OverheadCode may not contain more than 40 characters.");
        }

        this.setStringField(2, description);
    }

    /**
     * Returns the value of SequenceNumber.
     * <br>SequenceNumber is an Optional field.
     *
     * @return The field's value.
     *
     * @see #setSequenceNumber(int)
    **/
    public int getSequenceNumber() throws BusinessObjectException
    {
        // SequenceNumber sits at field index 8 of this definition, not directly after Description
        // at 2.
        return this.getFieldIdValue(8);
    }

    /**
     * Sets the value of SequenceNumber.
     * <br>SequenceNumber is an Optional field.
     *
     * @param sequenceNumber Field value to set.
     *
     * @see #getSequenceNumber()
    **/
    public void setSequenceNumber(int sequenceNumber) throws BusinessObjectException
    {
        // The value is written to index 8, the same slot the getter reads.
        this.setIntField(8, sequenceNumber);
    }

    /**
     * Returns the value of CreateDate.
     * <br>CreateDate is an Optional field.
     *
     * @return The field's value.  If not set, then null.
    **/
    public Date getCreateDate() throws BusinessObjectException
    {
        return this.getDate2(9);
    }

    /**
     * Returns the value of LastUpdateDate.
     * <br>LastUpdateDate is an Optional field.
     *
     * @return The field's value.  If not set, then null.
    **/
    public Date getLastUpdateDate() throws BusinessObjectException
    {
        return this.getDate2(10);
    }

    /**
     * Returns the value of CreateUser.
     * <br>CreateUser is an Optional field.
     *
     * @return The field's value.  If not set, then null.
    **/
    public String getCreateUser() throws BusinessObjectException
    {
        return this.getFieldStringValue(11);
    }

    /**
     * Returns the value of LastUpdateUser.
     * <br>LastUpdateUser is an Optional field.
     *
     * @return The field's value.  If not set, then null.
    **/
    public String getLastUpdateUser() throws BusinessObjectException
    {
        return this.getFieldStringValue(12);
    }

    private static final String[] requiredCreateFields = {"Description", "Name"};

    public static String[] getRequiredCreateFields()
    {
    	int iNumFields;
        String[] fields;
        iNumFields = OverheadCode.requiredCreateFields.length;
        fields = new String[iNumFields];
        System.arraycopy(OverheadCode.requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Unlike OBS, Description here is a plain string field and is listed as filterable.
     */
    private static final String[] filterableFields = {"CreateDate", "CreateUser", "Description", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "SequenceNumber"};

    public static String[] getFilterableFields()
    {
    	int iNumFields;
        String[] fields;
        iNumFields = OverheadCode.filterableFields.length;
        fields = new String[iNumFields];
        System.arraycopy(OverheadCode.filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Only ObjectId is loaded by default, because this object has no parent link.
     */
    private static final String[] internalDefaultLoadFields = {"ObjectId"};

    public static String[] getInternalDefaultLoadFields()
    {
    	int iNumFields;
        String[] fields;
        iNumFields = OverheadCode.internalDefaultLoadFields.length;
        fields = new String[iNumFields];
        System.arraycopy(OverheadCode.internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * @see OverheadCode#getInternalAllFieldsSet()
    **/

    private static final String[] allFields = {"CreateDate", "CreateUser", "Description", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "SequenceNumber"};

    public static String[] getAllFields()
    {
    	int iNumFields;
        String[] fields;
        iNumFields = OverheadCode.allFields.length;
        fields = new String[iNumFields];
        System.arraycopy(OverheadCode.allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * This static block must stay after the allFields declaration. Static initializers run top to
     * bottom, and a block placed earlier would read a null array.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();  static
    {
    	for (int index = 0; index < OverheadCode.allFields.length; index++) {
    		OverheadCode.allFieldsSet.add(OverheadCode.allFields[index]);
    	}
    }

    /**
     * The shared static set is handed out as is, not copied, and every loader and query of
     * OverheadCode uses this same instance.
     */
    protected static Set<String> internalAllFieldsSet()
    {
        return OverheadCode.allFieldsSet;
    }

    public static String[] getInternalAllFields()
    {
    	return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet()
    {
    	return internalAllFieldsSet();
    }

    /**
     *
     * @see OverheadCode#getAllFields()
    **/

    private static final String[] writableFields = {"Description", "Name", "ObjectId", "SequenceNumber"};

    public static String[] getWritableFields()
    {
    	int iNumFields;
        String[] fields;
        iNumFields = OverheadCode.writableFields.length;
        fields = new String[iNumFields];
        System.arraycopy(OverheadCode.writableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     *
     * @see OverheadCode#getAllFields()
    **/

    private static final String[] defaultXMLExportFields = {"CreateDate", "CreateUser", "Description", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "SequenceNumber"};

    public static String[] getDefaultXMLExportFields()
    {
    	int iNumFields;
        String[] fields;
        iNumFields = OverheadCode.defaultXMLExportFields.length;
        fields = new String[iNumFields];
        System.arraycopy(OverheadCode.defaultXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     *
     * @see OverheadCode#getRequiredCreateFields()
    **/

    private static final String[] minimumXMLExportFields = {"Description", "Name", "ObjectId"};

    public static String[] getMinimumXMLExportFields()
    {
    	int iNumFields;
        String[] fields;
        iNumFields = OverheadCode.minimumXMLExportFields.length;
        fields = new String[iNumFields];
        System.arraycopy(OverheadCode.minimumXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Uses OverheadCodeExporter to export ALL of the fields
     * loaded into this OverheadCode object.
     *
     * @return String representation of this OverheadCode object.
    **/
    @Override
    public String toString()
    {
        String separator;
        String spacing;
        String encoding;
        StringWriter sw;
        PrintWriter pw;
        OverheadCodeExporter overheadcodeExporter;
        XMLFormatter xmlFormatter;
        Set<String> hsFields;
        String[] fields;
        int i;

        separator = System.getProperty("line.separator");
        spacing = "\t";
        encoding = "UTF-8";

        sw = new StringWriter();
        pw = new PrintWriter(sw);
        xmlFormatter = new XMLFormatter(spacing, separator, encoding);
        overheadcodeExporter = new OverheadCodeExporter(this.session, xmlFormatter);

        hsFields = new HashSet<String>();
        // Only the fields currently loaded on this object go into the export set.
        fields = this.getLoadedFieldNames2();
        for (i = 0; i < fields.length; i++) {
            hsFields.add(fields[i]);
        }

        // Exceptions from the exporter are discarded, so partial or empty text may be returned
        // instead of an error.
        try {
            overheadcodeExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception e) {
            /* Punt */
        }
        // The writer is flushed so that all buffered text reaches the StringWriter before it is
        // read.
        pw.flush();
        return sw.toString();
    }

}
