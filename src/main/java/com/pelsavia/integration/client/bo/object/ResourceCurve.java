package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.ResourceCurveBase;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceCurveExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents the resource curve in Primavera.
 */
public class ResourceCurve extends ResourceCurveBase
{
    /**
     * Constructs a new ResourceCurve object and associates it with the specified
     * session.
     *
     * @param session The session with which the new ResourceCurve object is 
     * associated.
     */
    public ResourceCurve(Session session)
    {
        super(session, ResourceCurveDef.RESOURCECURVE_DEF);
    }

    /**
     * Constructs a new ResourceCurve object and associates it with the specified
     * session. The new ResourceCurve object is also associated with the 
     * specified ObjectId.
     *
     * @param session The session with which the new ResourceCurve object is 
     * associated.
     * @param objId The ObjectId with which the new ResourceCurve object is associated.
     * @throws BusinessObjectException
     */
    public ResourceCurve(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        super(session, ResourceCurveDef.RESOURCECURVE_DEF, objId);
    }

    /**
     * Builds the curve from one row of a row set that has already been fetched; iIndex selects the
     * row inside rowSet, so it must be a valid row position for that set.
     */
    public ResourceCurve(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, ResourceCurveDef.RESOURCECURVE_DEF, rowSet, iIndex);
    }

    /**
     * Creates a new ResourceCurve.
     *
     * @return The newly created ResourceCurve's object ID.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException {
        // The names from getRequiredCreateFields() are passed to the base create, so the curve's
        // Name must already be set before create() is called.
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * Creates ResourceCurve's.
     *
     * @param session The Session with which the ResourceCurve's are to be created.
     * @param objects The ResourceCurve's to create.
     * @return The newly created ResourceCurve's object IDs.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static ObjectId[] create(Session session, ResourceCurve[] objects)
        throws ServerException, NetworkException, BusinessObjectException {
        // Every object in the array is created against the same list of required fields, so each
        // one needs its Name set first.
        return createObjects(session, getRequiredCreateFields(), objects);
    }

    /**
     * Returns the ResourceCurve associated with the specified ObjectId.
     *
     * @param session The Session with which the ResourceCurve's will be associated.
     * @param fields The fields to populate within the ResourceCurve.
     * @param objId The ObjectId with which the ResourceCurve is associated.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static ResourceCurve load(Session session, String[] fields, ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException {
        // The default load fields are merged with the caller's fields, so CurveValues, IsDefault
        // and ObjectId get populated even when the caller asks for fewer. Requested names are
        // checked against the set of all field names.
        return (ResourceCurve) loadObject(session, ResourceCurveDef.RESOURCECURVE_DEF,
            getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(),null, null);
    }

    /**
     * Returns the ResourceCurve's associated with the given ObjectId's.
     *
     * @param session The Session with which the ResourceCurve's will be associated.
     * @param fields The fields to populate within the ResourceCurve's.
     * @param objIds The object IDs to load with the ResourceCurve's.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static BOIterator<ResourceCurve> load(Session session, String[] fields, ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException {
        // The batch version of load: it has the same default-field merge and the same field-name
        // check, but returns an iterator over the results instead of a single object.
        return loadObjects(session, ResourceCurveDef.RESOURCECURVE_DEF,
            getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Updates the ResourceCurve to the integration server.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public void update()
        throws ServerException, NetworkException, BusinessObjectException {
        super.update();
    }

    /**
     * Updates ResourceCurve's.
     *
     * @param session The Session with which the ResourceCurve's will be updated.
     * @param objects The ResourceCurve's to update.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static void update(Session session, ResourceCurve[] objects)
        throws ServerException, NetworkException, BusinessObjectException {
        updateObjects(session, objects);
    }

    /**
     * Deletes the ResourceCurve from the integration server.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public void delete()
        throws ServerException, NetworkException, BusinessObjectException {
        super.delete();
    }

    /**
     * Deletes ResourceCurve's.
     *
     * @param session The Session from which ResourceCurve's will be deleted.
     * @param objects The ResourceCurve's to delete.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static void delete(Session session, ResourceCurve[] objects)
        throws ServerException, NetworkException, BusinessObjectException {
        // The third argument is null here, while ResourceHour has no delete at all; whatever that
        // argument stands for is left to the base deleteObjects.
        deleteObjects(session, objects, null);
    }

    /**
     * Returns a list of ResourceAssignment's associated with this ResourceCurve.
     *
     * @param fields The fields to populate within the ResourceAssignment's.
     * @param sWhereClause The filter to apply to the query.
     * @param sOrderBy The order by clause to apply to the query.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ResourceAssignment> loadResourceAssignments(String[] fields,
        String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException {
        // Joins this curve's ObjectId to the assignments' ResourceCurveObjectId, so only
        // assignments that use this curve come back. The caller's where clause and order by are
        // applied on top of that join.
        return queryWithAddOns(AssignmentDef.ASSIGNMENT_DEF,
            ResourceAssignment.getInternalDefaultLoadFields(),
            fields, sWhereClause, sOrderBy,
            new String[] { "ObjectId" },
            new String[] { "ResourceCurveObjectId" },
            ResourceAssignment.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Returns the points that make up the curve for a Resource.
     *
     * @return The points that make up the curve for a Resource.
     * @throws BusinessObjectException
     */
    @Override
    public double[] getCurveValues()
        throws BusinessObjectException {
        return super.getCurveValues();
    }

    /**
     * Sets the points for the curve.
     *
     * @param curvData The points to use for the curve.
     * @throws BusinessObjectException
     */
    @Override
    public void setCurveValues(double[] curvData)
        throws BusinessObjectException {
        super.setCurveValues(curvData);
    }

    /**
     * Returns the object ID of the ResourceCurve.
     *
     * @return The object ID of the ResourceCurve.
     * @throws BusinessObjectException
     */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException {
        // Slot 0 holds ObjectId. The slot numbers used by the getters and setters in this class
        // must match the positions laid out by RESOURCECURVE_DEF.
        return getObjectId4(0);
    }

    /**
     * Sets the object ID of the ResourceCurve.
     *
     * @param o The object ID of the ResourceCurve.
     * @throws BusinessObjectException
     */
    @Override
    public void setObjectId(ObjectId o)
        throws BusinessObjectException {
        // Null is rejected here, before the field is touched, so the object's existing ObjectId is
        // left unchanged.
        if (o == null)
        {
            throw new InvalidValueException("Field \"ObjectId\"" + " in " +
                "ResourceCurve" + " may not be set to null.");
        }

        setObjectIdField(0,o);
    }

    /**
     * Returns the name of the ResourceCurve.
     *
     * @return The name of the ResourceCurve.
     * @throws BusinessObjectException
     */
    public String getName()
        throws BusinessObjectException {
        return getFieldStringValue(1);
    }

    /**
     * Sets the name of the ResourceCurve.
     *
     * @param s The name of the ResourceCurve.
     * @throws BusinessObjectException
     */
    public void setName(String s)
        throws BusinessObjectException {
        if (s == null)
        {
            throw new InvalidValueException("Field \"Name\"" + " in " +
                "ResourceCurve" + " may not be set to null.");
        }

        // The length is checked on the untrimmed string, so surrounding spaces count toward the
        // 60-character limit. For example, 58 letters with one space on each side makes 60
        // characters and is accepted, while 61 is rejected.
        if(s.length() > 60 )
        {
            throw new InvalidValueException("Field \"Name\"" + " in " +
                "ResourceCurve" + " may not contain more than " + 60
                + " characters.");
        }

        // A name made only of whitespace, for example "   ", trims to length 0 and is rejected the
        // same way an empty string is. A name that passes is stored untrimmed.
        if(s.trim().length() == 0)
        {
            throw new InvalidValueException("Field \"Name\"" + " in " +
                "ResourceCurve" + " may not be of zero length.");
        }

        setStringField(1,s);
    }

    /**
     * Returns true if the ResourceCurve is the default.
     *
     * @return True if the ResourceCurve is the default.
     * @throws BusinessObjectException
     */
    public boolean getIsDefault()
        throws BusinessObjectException {
        // A missing yes/no value reads as null, and this method reports it as false rather than
        // throwing.
        Boolean isDefault = getYesNo(3).getBoolean();
        if(isDefault == null)
            return false;

        return isDefault.booleanValue();
    }

    /**
     * Returns the date this ResourceCurve was created.
     *
     * @return The date this ResourceCurve was created.
     * @throws BusinessObjectException
     */
    public Date getCreateDate()
        throws BusinessObjectException {
        return getDate2(10);
    }

    /**
     * Returns the date this ResourceCurve was last updated.
     *
     * @return The date this ResourceCurve was last updated.
     * @throws BusinessObjectException
     */
    public Date getLastUpdateDate()
        throws BusinessObjectException {
        return getDate2(11);
    }

    /**
     * Returns the name of the user who created this ResourceCurve.
     *
     * @return The name of the user who created this ResourceCurve.
     * @throws BusinessObjectException
     */
    public String getCreateUser()
        throws BusinessObjectException {
        return getFieldStringValue(12);
    }

    /**
     * Returns the name of the user who last updated this ResourceCurve.
     *
     * @return The name of the user who last updated this ResourceCurve.
     * @throws BusinessObjectException
     */
    public String getLastUpdateUser()
        throws BusinessObjectException {
        return getFieldStringValue(13);
    }



    /**
     * Only Name must be supplied at creation. The copy returned by the getter keeps callers from
     * changing this shared array.
     */
    private static final String[] requiredCreateFields = { "Name" };

    /**
     * Returns a list of fields that must be initialized upon creation of
     * a ResourceCurve.
     *
     * @return A list of fields that must be initialized upon creation of
     * a ResourceCurve.
     */
    public static String[] getRequiredCreateFields()
    {
        // Returns a fresh copy of the array each time, so a caller can modify what it gets back
        // without affecting later calls or create().
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String[] filterableFieldNames =
    {
        "CreateDate",
        "CreateUser",
        "IsDefault",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId"
    };

    /**
     * Returns a list of fields on which filters can be initialized.
     *
     * @return A list of fields on which filters can be initialized.
     */
    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * CurveValues is loaded by default even though it is absent from allFieldNames,
     * filterableFieldNames and the XML export lists.
     */
    private static final String[] defaultLoadFieldNames =
    {
        "CurveValues",
        "IsDefault",
        "ObjectId"
    };

    /**
     * Returns a list of fields that are loaded by default for a ResourceCurve.
     *
     * @return A list of fields that are loaded by default for a ResourceCurve.
     */
    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = defaultLoadFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultLoadFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String[] allFieldNames =
    {
        "CreateDate",
        "CreateUser",
        "IsDefault",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId"
    };

    /**
     * Returns a list of all the fields that can be used to populate a
     * ResourceCurve's fields.
     *
     * @return A list of all the fields that can be used to populate a
     * ResourceCurve's fields.
     */
    public static String[] getAllFields()
    {
        int iNumFields = allFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Filled once when the class loads, from allFieldNames. The getters hand back this same
     * mutable set, so any change a caller makes to it is seen by every later load.
     */
    private static final Set<String> allFieldSet = new HashSet<String>();
    static
    {
        for(int index = 0; index < allFieldNames.length; index++)
        {
            allFieldSet.add(allFieldNames[index]);
        }
    }
    protected static Set<String> getAllFieldSet()
    {
        return allFieldSet;
    }
    
    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldSet();
    }
    
    /**
     * Only Name and ObjectId can be written back. The create, change and user audit fields are
     * read-only.
     */
    private static final String[] writableFieldNames =
    {
        "Name",
        "ObjectId"
    };

    /**
     * Returns a list of all the fields that can be written back to the
     * server.
     *
     * @return A list of all the fields that can be written back to the
     * server.
     */
    public static String[] getWritableFields()
    {
        int iNumFields = writableFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String[] defaultXmlExportFieldNames =
    {
        "CreateDate",
        "CreateUser",
        "IsDefault",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId"
    };

    /**
     * Returns a list of fields that are output by default when
     * ResourceCurve business objects are written as XML.
     *
     * @return A list of fields that are output by default when
     * ResourceCurve business objects are written as XML.
     */
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXmlExportFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * These fields are always written when the curve is exported as XML, whatever the caller
     * requests.
     */
    private static final String[] minimumXmlExportFieldNames =
    {
        "Name",
        "ObjectId"
    };

    /**
     * Returns a list of fields that are required when
     * ResourceCurve business objects are written as XML.
     *
     * @return A list of fields that are required when
     * ResourceCurve business objects are written as XML.
     */
    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXmlExportFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns a string representation of this business object. The string contains
     * an XML representation of the fields with their current values.
     *
     * @return A string representation of this business object.
     */
    @Override
    public String toString()
    {
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ResourceCurveExporter resourcecurveExporter =
            new ResourceCurveExporter(session, new XMLFormatter(spacing, separator, encoding));

        // Only fields that are actually loaded are exported, so the output varies with what was
        // loaded and never triggers a server fetch.
        Set<String> hsFields = new HashSet<String>();
        String[] fields = getLoadedFieldNames2();
        for (int index = 0; index < fields.length; index++)
            hsFields.add(fields[index]);

        // Any exporter failure is swallowed, so toString never throws; on failure it can return
        // partial XML or an empty string.
        try
        {
            resourcecurveExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception e)
        {
        }
        // The flush pushes any buffered PrintWriter output into the StringWriter before the text
        // is read.
        pw.flush();
        return sw.toString();
    }
}
