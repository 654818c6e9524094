package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.EPSFundingDef;
import com.pelsavia.bo.schema.def.FundingSourceDef;
import com.pelsavia.bo.schema.def.ProjectFundingDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.FundingSourceExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A source of funding for projects and EPS nodes.
 */
public class FundingSource extends BusinessObject
{
/**
 * The Constructor
 *
 * @param session          the Session object
 */
public FundingSource(Session session)
{
    // Binds this instance to the FundingSource schema definition, so the field indexes used by the
    // getters and setters below are resolved against that definition.
    super(session, FundingSourceDef.FUNDINGSOURCE_DEF);
}

/**
 * The Constructor
 *
 * @param session          the Session object
 * @param objId            the ObjectId of the remote FundingSource that
 *                           this instance will represent
 * @exception BusinessObjectException
 */
public FundingSource(Session session, ObjectId objId) throws BusinessObjectException
{
    // Represents an existing remote FundingSource by its ObjectId. No field values are loaded
    // here; call load to fetch them.
    super(session, FundingSourceDef.FUNDINGSOURCE_DEF, objId);
}

/**
 * Internal object constructor
 */
public FundingSource(Session session, PrmRowSet rowSet, int iIndex) throws
        BusinessObjectException
{
    // Builds the object from row iIndex of a row set returned by a query. This is how load and the
    // navigation methods turn result rows into FundingSource instances.
    super(session, FundingSourceDef.FUNDINGSOURCE_DEF, rowSet, iIndex);
}

// Create Methods

/**
 * Remote creation method.
 *
 * @return                 the ObjectId of the newly-created FundingSource
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    public ObjectId create()
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Name is the only required create field, so creation goes through the base class's check
        // of that list and needs setName to have been called first.
        return super.createObject(getRequiredCreateFields());
    }

 /**
 * Batch create objects remotely.
 *
 * @param session          the Session object
 * @param fundingsources the array of objects to create
 * @return                 an array of ObjectIds for the newly-created objects
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    public static ObjectId[] create(Session session,
                                    FundingSource[] fundingsources)
            throws ServerException, NetworkException, BusinessObjectException
    {
       // Every object in the array is checked against the same required-field list, so each one
       // needs a Name. One ObjectId is returned for each created object.
       return BusinessObject.createObjects(session,
                                           getRequiredCreateFields(),
                                           fundingsources);
    }

// Getter Methods

/**
 * Load a single object, specified by ObjectId.
 *
 * @param session          the Session object
 * @param fields           the fields to load
 * @param objId            the ObjectId of the object to load
 * @return The specified object.
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
public static FundingSource load(Session session,
                            String[] fields,
                            ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException
{
    // ObjectId and ParentObjectId are always loaded in addition to the caller's fields. Requested
    // field names are checked against the set of all fields, so Description can be loaded even
    // though it is not filterable.
    return (FundingSource)BusinessObject.loadObject(session,
                                              FundingSourceDef.FUNDINGSOURCE_DEF,
                                              FundingSource.
                                              getInternalDefaultLoadFields(),
                                              fields,
                                              objId,
                                              FundingSource.
                                                getInternalAllFieldsSet(),
                                              null,
                                              null);
}

/**
 * Load an array of FundingSource objects.
 *
 * @param session          the Session object
 * @param fields           the fields to load
 * @param objIds           the ObjectIds of the objects to load
 * @return                 a BOIterator over the array of FundingSource objects
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
public static BOIterator<FundingSource> load(Session session,
                                    String[] fields,
                                    ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
{
    // Loads several objects at once, with the same always-loaded fields and field-name check as
    // the single-object load.
    return BusinessObject.loadObjects(session,
                                      FundingSourceDef.FUNDINGSOURCE_DEF,
                                      FundingSource.getInternalDefaultLoadFields(),
                                      fields,
                                      objIds,
                                      FundingSource.getInternalAllFieldsSet(),
                                      null,
                                      null);
}

// Update Methods

/**
 * Update FundingSource instance in the database based on content
 * of this instance.
 *
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    @Override
    public void update()
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Delegates to the base update. Only fields that are writable and have been set can be
        // sent; the audit fields are read-only.
        super.update();
    }

/**
 * Batch update objects remotely.
 *
 * @param fundingsources the array of objects to update
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    public static void update(Session session,
                              FundingSource[] fundingsources)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Applies the base batch update to every element of the array.
        BusinessObject.updateObjects(session, fundingsources);
    }

// Delete Methods

/**
 * Remote deletion method.
 *
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    @Override
    public void delete()
            throws ServerException, NetworkException, BusinessObjectException
    {
            // Deletes without a replacement parent. Children are not re-parented by this call.
            super.delete();
    }

/**
 * Remote deletion method that also re-parents any child objects
 * to another parent.
 *
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 * @param replacementId    the ObjectId of the new parent that child objects
 *                           will reference.
 */
    @Override
    public void delete(ObjectId replacementId)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Child objects that reference this source are moved to replacementId before the delete.
        super.delete(replacementId);
    }

/**
 * Batch delete objects.
 *
 * @param session          the Session object
 */
    public static void delete(Session session, FundingSource[] fundingsources)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // A null replacement parent makes this the same as calling delete() on each object.
        BusinessObject.deleteObjects(session,
                                     fundingsources,
                                     null);
    }

/**
 * Batch delete objects and re-parent any child objects.
 *
 * @param session          the Session object
 * @param fundingsources the array of objects to delete
 * @param replacementParent the ObjectId of the new parent that child objects
 *                             will reference.
 */
    public static void delete(Session session,
                              FundingSource[] fundingsources,
                              ObjectId replacementParent)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Every child of every deleted object is moved to the same replacementParent.
        BusinessObject.deleteObjects(session,
                                     fundingsources,
                                     replacementParent);
    }

// Navigation Methods

/**
 * Load the parent FundingSource.
 *
 * @param fields           the fields to load from the parent
 * @return                 the parent FundingSource
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    public FundingSource loadParentFundingSource(String[] fields) throws
            ServerException,
            NetworkException,
            BusinessObjectException
{
    // Joins this object's ParentObjectId to the ObjectId of the other row, so the match is this
    // source's parent.
    BOIterator<FundingSource> boi = queryWithAddOns(FundingSourceDef.FUNDINGSOURCE_DEF,
                                getInternalDefaultLoadFields(),
                                fields,
                                null,
                                null,
                                new String[] {"ParentObjectId"},
                                new String[] {"ObjectId"},
                                getInternalAllFieldsSet(),
                                null,
                                null);
    // A root source has no parent, so the query yields no row. The method then returns null rather
    // than throwing.
    if (boi != null && boi.hasNext())
    {
       // At most one parent can match, because ObjectId is unique. Only the first row is used.
       return boi.next();
    }
    // Returned both for a root source and for a query that returned no iterator.
    return null;
}

/**
 * Create a child object of this FundingSource.
 *
 * @param fundingsourcechild the newly created child object
 * @return                 the ObjectId of the newly created child object
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    public ObjectId
        createFundingSourceChild(FundingSource fundingsourcechild) throws
        ServerException,
        NetworkException,
        BusinessObjectException
{
    // Copies this object's ObjectId into the child's ParentObjectId before creating it. The child
    // still needs its own Name, the required create field.
    return createWithAddOns(fundingsourcechild,
                            getRequiredCreateFields(),
                            new String[] {"ObjectId"},
                            new String[] {"ParentObjectId"});
}

/**
 * Create multiple children objects of this FundingSource.
 *
 * @param fundingsourcechildren the newly created children objects
 * @return                 the ObjectIds of the newly created children objects
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    public ObjectId[]
        createFundingSourceChildren(FundingSource[] fundingsourcechildren) throws
        ServerException,
        NetworkException,
        BusinessObjectException
{
    // Each child in the array gets this object's ObjectId as its ParentObjectId. Name is required
    // on every one.
    return createObjectsWithAddOns(fundingsourcechildren,
                                   getRequiredCreateFields(),
                                   new String[] {"ObjectId"},
                                   new String[] {"ParentObjectId"});
}

/**
 * Load an array of children FundingSource objects.
 *
 * @param fields           the fields to load from the children
 * @param sWhereClause     the filter to apply when loading the children
 * @param sOrderBy         the order by criteria for the children
 * @return                 a BOIterator over the array of children FundingSource
 *                           objects
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    public BOIterator<FundingSource> loadFundingSourceChildren(String[] fields,
                                              String sWhereClause,
                                              String sOrderBy)
            throws ServerException, NetworkException, BusinessObjectException
{
    // This is the reverse of the parent lookup: rows whose ParentObjectId equals this ObjectId.
    // Only direct children are returned, not deeper descendants.
    return queryWithAddOns(FundingSourceDef.FUNDINGSOURCE_DEF,
                           getInternalDefaultLoadFields(),
                           fields,
                           sWhereClause,
                           sOrderBy,
                           new String[] {"ObjectId"},
                           new String[] {"ParentObjectId"},
                           getInternalAllFieldsSet(),
                           null,
                           null);
}

/**
 * Load an array of associated ProjectFunding objects.
 *
 * @param fields           the fields to load from the children
 * @param sWhereClause     the filter to apply when loading the array
 * @param sOrderBy         the order by criteria for the array
 * @return                 a BOIterator over the array of associated ProjectFunding
 *                           objects
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    public BOIterator<ProjectFunding> loadProjectFundings(String[] fields,
                                              String sWhereClause,
                                              String sOrderBy)
            throws ServerException, NetworkException, BusinessObjectException
{
    // ProjectFunding rows are linked through FundingSourceObjectId. ProjectFunding's own default
    // and all-field lists apply, not this class's lists.
    return queryWithAddOns(ProjectFundingDef.PROJECTFUNDING_DEF,
                           ProjectFunding.getInternalDefaultLoadFields(),
                           fields,
                           sWhereClause,
                           sOrderBy,
                           new String[] {"ObjectId"},
                           new String[] {"FundingSourceObjectId"},
                           ProjectFunding.getInternalAllFieldsSet(),
                           null,
                           null);
}

/**
 * Load an array of associated EPSFunding objects.
 *
 * @param fields           the fields to load from the children
 * @param sWhereClause     the filter to apply when loading the array
 * @param sOrderBy         the order by criteria for the array
 * @return                 a BOIterator over the array of associated EPSFunding
 *                           objects
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    public BOIterator<EPSFunding> loadEPSFundings(String[] fields,
                                              String sWhereClause,
                                              String sOrderBy)
            throws ServerException, NetworkException, BusinessObjectException
{
    // EPSFunding rows are linked through FundingSourceObjectId, the same way as ProjectFunding.
    return queryWithAddOns(EPSFundingDef.EPSFUNDING_DEF,
                           EPSFunding.getInternalDefaultLoadFields(),
                           fields,
                           sWhereClause,
                           sOrderBy,
                           new String[] {"ObjectId"},
                           new String[] {"FundingSourceObjectId"},
                           EPSFunding.getInternalAllFieldsSet(),
                           null,
                           null);
}

// Field getter methods

/**
 * Get the value of Field.Description.
 * The Field.Description indicator provides a way to store general information
 * about the funding source.
 * This is a long string field.
 *
 * @return                 the String value requested or null
 * @exception BusinessObjectException
 */
public String getDescription() throws BusinessObjectException
{
    // Description is stored as a LongString at field index 0. An unloaded or empty field comes
    // back as null.
    LongString ls = getLongString(0);
    // Callers get a plain String; null is passed through rather than converted.
    return (ls == null)?null:ls.toString();
}

/**
 * Set the value of Field.Description.
 * The Field.Description indicator provides a way to store general information
 * about the funding source.
 * This is a long string field.
 *
 * @param s                - the new value for Field.Description
 * @exception BusinessObjectException
 */
public void setDescription(String s)
        throws BusinessObjectException
{
    // The value is wrapped in a LongString without a null or length check, unlike Name.
    setLongStringField(0, new LongString(s));
}

/**
 * Get the value of Field.ObjectId.
 * The Field.ObjectId reference indicator provides a unique identifier for a funding
 * source in the system.
 *
 * @return                 the ObjectId value requested
 * @exception BusinessObjectException
 */
    @Override
    public ObjectId getObjectId() throws BusinessObjectException
{
    // ObjectId is at field index 1 in this schema. Indexes must stay in step with
    // FundingSourceDef.
    return getObjectId4(1);
}

/**
 * Set the value of Field.ObjectId.
 * The Field.ObjectId reference indicator provides a unique identifier for a funding
 * source in the system.
 *
 * @param o                - the new value for Field.ObjectId
 * @exception BusinessObjectException
 */
    @Override
    public void setObjectId(ObjectId o)
        throws BusinessObjectException
{
    // ObjectId may not be cleared. Passing null throws before any field is touched.
    if (o == null)
    {
        throw new InvalidValueException(
            "Field \"ObjectId\" in FundingSource may not be set to null.");
    }
    setObjectIdField(1, o);
}

/**
 * Get the value of Field.ParentObjectId.
 * The Field.ParentObjectId reference indicator provides the unique identifier of the
 * parent funding source.
 *
 * @return                 the ObjectId value requested
 * @exception BusinessObjectException
 */
    public ObjectId getParentObjectId() throws BusinessObjectException
{
    // A null result means a root source with no parent.
    return getObjectId4(2);
}

/**
 * Set the value of Field.ParentObjectId.
 * The Field.ParentObjectId reference indicator provides the unique identifier of the
 * parent funding source.
 *
 * @param o                - the new value for Field.ParentObjectId
 * @exception BusinessObjectException
 */
    public void setParentObjectId(ObjectId o) throws BusinessObjectException
{
    // Accepts null, which makes the source a root.
    setObjectIdField(2, o);
}

/**
 * Get the value of Field.Name.
 * The Field.Name reference indicator provides the name of a funding source.
 * This is a string field of at most 100 characters.
 *
 * @return                 the String value requested or null
 * @exception BusinessObjectException
 */
public String getName() throws BusinessObjectException
{
    // Name is at field index 3.
    return getFieldStringValue(3);
}

/**
 * Set the value of Field.Name.
 * The Field.Name reference indicator provides the name of a funding source.
 * This is a string field of at most 100 characters.
 *
 * @param s                - the new value for Field.Name
 * @exception BusinessObjectException
 */
public void setName(String s)
        throws BusinessObjectException
{
        // Checked in the order null, then length, then blank, so a null value reports the null
        // message rather than throwing a NullPointerException.
        if (s == null)
        {
            throw new InvalidValueException(
                "Field \"Name\" in FundingSource may not be set to null.");
        }
        // The length limit counts raw characters before trimming. For example, 101 characters
        // fails even if some of them are spaces.
        if (s.length() > 100)
        {
            throw new InvalidValueException(
                "Field \"Name\" in FundingSource may not contain more than 100 characters.");
        }
        // A value made only of whitespace, such as "   ", is rejected, but the untrimmed value is
        // what gets stored.
        if (s.trim().length() == 0)
        {
            throw new InvalidValueException(
                "Field \"Name\" in FundingSource may not be of zero length.");
        }
        setStringField(3, s);
}

/**
 * Get the value of Field.SequenceNumber.
 * The Field.SequenceNumber reference indicator provides a sequence order for displaying
 * funding sources.
 * This is an int field.
 *
 * @return                 the int value requested
 * @exception BusinessObjectException
 */
public int getSequenceNumber() throws BusinessObjectException
{
    // The int is read through the id-value accessor at field index 4.
    return getFieldIdValue(4);
}

/**
 * Set the value of Field.SequenceNumber.
 * The Field.SequenceNumber reference indicator provides a sequence order for displaying
 * funding sources.
 * This is an int field.
 *
 * @param i                - the new value for Field.SequenceNumber
 * @exception BusinessObjectException
 */
public void setSequenceNumber(int i)
        throws BusinessObjectException
{
    // Any int is accepted, including zero and negative values.
    setIntField(4, i);
}

/**
 * Get the value of Field.CreateDate.
 * The Field.CreateDate indicator provides the date the funding source was created.
 * This field is not writable.
 *
 * @return                 the Date value requested
 * @exception BusinessObjectException
 */
public Date getCreateDate() throws BusinessObjectException
{
    // Read-only audit field at index 5. It has no setter and is not in writableFields.
    return getDate2(5);
}

/**
 * Get the value of Field.LastUpdateDate.
 * The Field.LastUpdateDate indicator provides the most recent date that this funding
 * source was updated in the system.
 * This field is not writable.
 *
 * @return                 the Date value requested
 * @exception BusinessObjectException
 */
public Date getLastUpdateDate() throws BusinessObjectException
{
    // Read-only audit field at index 6.
    return getDate2(6);
}

/**
 * Get the value of Field.CreateUser.
 * The Field.CreateUser indicator provides the name of the user who created the
 * funding source in the system.
 * This field is not writable.
 *
 * @return                 the String value requested or null
 * @exception BusinessObjectException
 */
public String getCreateUser() throws BusinessObjectException
{
    // Read-only field at index 7.
    return getFieldStringValue(7);
}

/**
 * Get the value of Field.LastUpdateUser.
 * The Field.LastUpdateUser indicator provides the name of the user who most recently
 * updated the funding source in the system.
 * This field is not writable.
 *
 * @return                 the String value requested or null
 * @exception BusinessObjectException
 */
public String getLastUpdateUser() throws BusinessObjectException
{
    // Read-only field at index 8.
    return getFieldStringValue(8);
}

// Static field retrieval methods

/**
 * getRequiredCreateFields - All Required Fields for creation
 */
private static final String[] requiredCreateFields = new String[]
    {"Name"};
/**
 * Returns a fresh copy, so callers cannot change the shared list that create() checks.
 */
public static String[] getRequiredCreateFields()
{
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * Return the fields that can be used in the "fields" parameter for load
 * methods as well as the filter and order by parameters for various load
 * methods.
 */
private static final String[] filterableFields = new String[]
    {"CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "ParentObjectId", "SequenceNumber"};
/**
 * Description is absent here: as a long string it can be loaded but not filtered or sorted on.
 */
public static String[] getFilterableFields()
{
    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * Return the fields that are always loaded by the load methods.
 */
private static final String[] internalDefaultLoadFields = new String[]
    {"ObjectId", "ParentObjectId"};
/**
 * These fields are merged into every load so that navigation by ObjectId and ParentObjectId always
 * works.
 */
public static String[] getInternalDefaultLoadFields()
{
    int iNumFields = internalDefaultLoadFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * Return the fields that can be loaded.  This includes all filterable fields
 * as well as any reference and/or read-only fields.
 */
private static final String[] allFields = new String[]
    {"CreateDate", "CreateUser", "Description", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "ParentObjectId", "SequenceNumber"};
/**
 * This is the full loadable list, filterable fields plus Description.
 */
public static String[] getAllFields()
{
    int iNumFields = allFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * Set holding all field names, kept internally.
 */
private static final Set<String> allFieldsSet = new HashSet<String>();

// Fill the set of all fields.

static
{
    // Fills the set once at class load. It must run after allFields is initialized, which
    // declaration order ensures.
    for (int index=0; index < allFields.length; index++)
    {
        allFieldsSet.add(allFields[index]);
    }
}

/**
 * Returns the shared Set of all field names.
 */
protected static Set<String> getAllFieldsSet()
{
    // Returns the shared set itself, not a copy. Callers must not modify it.
    return allFieldsSet;
}

// Full list of all fields.

public static String[] getInternalAllFields()
{
    // Internal alias used by other classes; it returns a copy.
    return getAllFields();
}

// Full Set of all fields.

public static Set<String> getInternalAllFieldsSet()
{
    // Internal alias that exposes the shared, uncopied set.
    return getAllFieldsSet();
}

/**
 * Return the fields that can be written.
 */
private static final String[] writableFields = new String[]
    {"Description", "Name", "ObjectId", "ParentObjectId", "SequenceNumber"};
/**
 * This list excludes the audit fields, which have no setters.
 */
public static String[] getWritableFields()
{
    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * Used when exporting to XML with no explicit field list; it matches allFields.
 */
private static final String[] defaultXMLExportFields = new String[]
    {"CreateDate", "CreateUser", "Description", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "ParentObjectId", "SequenceNumber"};
public static String[] getDefaultXMLExportFields()
{
    int iNumFields = defaultXMLExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * The smallest field set an XML export includes: Name, ObjectId and ParentObjectId, enough to
 * identify the object and rebuild the hierarchy.
 */
private static final String[] minimumXMLExportFields = new String[]
    {"Name", "ObjectId", "ParentObjectId"};
public static String[] getMinimumXMLExportFields()
{
    int iNumFields = minimumXMLExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
    return fields;
}


/**
 * Return a String representation of the FundingSource object.
 *
 * @return the String
 */
@Override
public String toString()
{
    /*
     * Use an XMLExporter to serialize field data.
     */
    String separator = System.getProperty("line.separator");
    // Tabs are used for indentation in the XML output.
    String spacing = "\t";
    // Declared encoding for the XML formatter. The output itself is an in-memory String.
    String encoding = "UTF-8";
    // Output is collected in memory and returned as a string.
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    // The exporter renders the fields through the same XML formatter that export uses.
    FundingSourceExporter fundingsourceExporter =
        new FundingSourceExporter(session,
            new XMLFormatter(spacing, separator, encoding));

    /*
     * Find the fields that have been loaded.
     */
    Set<String> hsFields = new HashSet<String>();
    // Only loaded fields are written, so unloaded fields are absent from the string rather than
    // shown as null.
    String[] fields = getLoadedFieldNames2();
    // Converts the loaded field names to a set for the exporter.
    for (int i = 0; i < fields.length; i++)
    {
        hsFields.add(fields[i]);
    }
    // Export errors are not propagated from toString(); whatever was written up to that point is
    // returned.
    try
    {
        // writeFields writes only the field elements for this object.
        fundingsourceExporter.writeObject(pw, this, hsFields);
    }
    catch(Exception e)
    {

    }
    // Flush before reading, or buffered output may be missing from the result.
    pw.flush();
    return sw.toString();
}
}
