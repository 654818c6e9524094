package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskDef;
import com.pelsavia.bo.schema.def.RiskTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RiskCategoryExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
    This object is used to catalog risk items.
*/
public class RiskCategory extends BusinessObject
{
    /**
        Loads this <code>RiskCategory</code>'s {@link Risk}(s).
        
        @param fields  names of fields to load
        @param sWhereClause where clause.
        @param sOrderBy order by clause.
        
        @return  an iterator over the <code>Risk</code>(s) of this
        <code>RiskCategory</code>
        
        @throws ServerException  An error occurred while attempting to load 
        the requested object(s).
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
    */
    public BOIterator<Risk> loadRisks(String[] fields,
                                        String sWhereClause,
                                        String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Joins this category's ObjectId to each Risk's RiskCategoryObjectId, so only risks filed
        // under this category come back. Risk's internal default load fields are requested along
        // with the caller's fields, and the names are checked against Risk's field set, not this
        // class's. No request options and no transaction id are passed.
        return queryWithAddOns(
            (BusinessObjectDef) RiskDef.RISK_DEF,
            Risk.getInternalDefaultLoadFields(),
            fields,
            sWhereClause,
            sOrderBy,
            new String[] { "ObjectId" },
            new String[] { "RiskCategoryObjectId" },
            Risk.getInternalAllFieldsSet(),
            (PRequestOptions) null,
            (RemoteTXId) null);
    }
    
    /**
        Accessor for the <i>ObjectId</i> attribute.
        
        @return  the <code>ObjectId</code>.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException
    {
        // Slot 0 holds the key that the load methods look a category up by. The mutator below
        // refuses null for this slot.
        return getObjectId4(0);
    }
    
    /**
        Mutator for the <i>ObjectId</i> attribute.
        
        @param objObjectId  the <code>ObjectId</code> to set.
        
        @throws InvalidValueException  The <code>objObjectId</code> is null.
        @throws BusinessObjectException  An error occurred on the client.
    */
    @Override
    public void setObjectId(ObjectId objObjectId)
        throws BusinessObjectException
    {
        // Null is refused because the ObjectId is the key this object is identified by. The check
        // runs before anything is stored, so a rejected call leaves the old value in place.
        if (objObjectId == null)
        {
            throw new InvalidValueException(
                "Field \"ObjectId\" in RiskCategory may not be set to null.");
        }
        setObjectIdField(0, objObjectId);
    }
    
    /**
        Accessor for the <i>SequenceNumber</i> attribute.
        
        @return  the <code>int</code> sequence number of this category.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public int getSequenceNumber()
        throws BusinessObjectException
    {
        // SequenceNumber is kept in slot 1.
        return getFieldIdValue(1);
    }
    
    /**
        Mutator for the <i>SequenceNumber</i> attribute.
        
        @param nSequenceNumber  the <code>int</code> sequence number value to set.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public void setSequenceNumber(int nSequenceNumber)
        throws BusinessObjectException
    {
        // No range check is made here, so zero or negative numbers are passed on unchanged.
        setIntField(1, nSequenceNumber);
    }
    
    /**
        Accessor for the <i>Name</i> attribute.
        
        @return  the <code>String</code> name.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public String getName()
        throws BusinessObjectException
    {
        return getFieldStringValue(2);
    }
    
    /**
        Mutator for the <i>Name</i> attribute.
        
        @param sName  the <code>String</code> name to set.
        
        @throws InvalidValueException  The value is invalid.
        @throws BusinessObjectException  An error occurred on the client.
    */
    public void setName(String sName)
        throws BusinessObjectException
    {
        // The checks run in a fixed order: null, then length, then blank. A null therefore never
        // reaches length(), and a 41-character string fails on length before the blank test runs.
        if (sName == null)
        {
            throw new InvalidValueException(
                "Field \"Name\" in RiskCategory may not be set to null.");
        }
        // The limit counts the raw string, including surrounding spaces. For example, " abc "
        // counts as 5 characters. Exactly 40 characters is accepted; 41 is rejected.
        if (sName.length() > 40)
        {
            throw new InvalidValueException("Field \"Name\" in RiskCategory " +
                "may not contain more than 40 characters.");
        }
        // Trimming catches whitespace-only names such as "   ", which pass the length check. The
        // trimmed copy is only tested; the untrimmed sName is what gets stored, so inner and outer
        // spaces are kept.
        if (sName.trim().length() == 0)
        {
            throw new InvalidValueException("Field \"Name\" in RiskCategory " +
                "may not be of zero length.");
        }
        setStringField(2, sName);
    }
    
    /**
        Accessor for the <i>ParentObjectId</i> attribute.
        
        @return  the <code>ObjectId</code> of the parent category.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public ObjectId getParentObjectId()
        throws BusinessObjectException
    {
        // ParentObjectId is kept in slot 3.
        return getObjectId4(3);
    }
    
    /**
        Mutator for the <i>ParentObjectId</i> attribute.
        
        @param objParentObjectId  the <code>ObjectId</code> to set.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public void setParentObjectId(ObjectId objParentObjectId)
        throws BusinessObjectException
    {
        // Unlike setObjectId, this passes null through without a check.
        setObjectIdField(3, objParentObjectId);
    }
    
    /**
        Accessor for the <i>CreateDate</i> attribute.
        
        @return  the <code>java.util.Date</code> creation date.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public Date getCreateDate()
        throws BusinessObjectException
    {
        // CreateDate, LastUpdateDate, CreateUser and LastUpdateUser (slots 4 to 7) have accessors
        // only. They are also absent from writableFields.
        return getDate2(4);
    }
    
    /**
        Accessor for the <i>LastUpdateDate</i> attribute.
        
        @return  the <code>java.util.Date</code> last update date.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public Date getLastUpdateDate()
        throws BusinessObjectException
    {
        return getDate2(5);
    }
    
    /**
        Accessor for the <i>CreateUser</i> attribute.
        
        @return  the <code>String</code> creator name.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public String getCreateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(6);
    }
    
    /**
        Accessor for the <i>LastUpdateUser</i> attribute.
        
        @return  the <code>String</code> updator name.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public String getLastUpdateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(7);
    }
    
    /**
     * Name is the only field required on create. Both create methods pass this list on, so a
     * category without a Name is expected to fail creation.
     */
    private static final String[] requiredCreateFields =
    {
        "Name",
    };
    
    /**
        Accessor for the required create fields defined for this object.
        
        @return  An array of Strings containing the names of the required 
        attributes listed in any order.
    */
    public static String[] getRequiredCreateFields()
    {
        // Hands out a copy, so callers cannot change the shared static array that the create
        // methods rely on. The same copy-out pattern is used by every field-list accessor below.
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * Kept in alphabetical order, as the accessor's javadoc promises. Here the list is the same as
     * allFields.
     */
    private static final String[] filterableFields =
    {
        "CreateDate", "CreateUser", 
        "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "ParentObjectId", 
        "SequenceNumber",
    };
    
    /**
        Accessor for the fields that can be used in filters when loading
        objects.
        
        @return  An array of Strings containing the names of the filterable 
        attributes listed in alphabetical order.
    */
    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * Both load methods pass these fields along with whatever the caller asks for. This means
     * ObjectId and ParentObjectId are requested on every load.
     */
    private static final String[] internalDefaultLoadFields =
    {
        "ObjectId", "ParentObjectId", 
    };

    /**
        Accessor for the internal default load fields of this object,
        including the key fields.

        @return an  array of Strings containing the names of the default
        load attributes listed in alphabetical order
    */
    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * This array must be declared before the static block below. Static initializers run in
     * textual order, so if the array came later the loop would read a null array.
     */
    private static final String[] allFields =
    {
        "CreateDate", "CreateUser", 
        "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "ParentObjectId", 
        "SequenceNumber",
    };
    
    /**
        Accessor for all the fields defined for this object.
        
        @return  An array of Strings containing the names of all the
        attributes listed in alphabetical order.
    */
    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * The set is filled once when the class is loaded. It is returned directly rather than copied,
     * so callers must not modify it. The load methods use it to check the requested field names.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();
    static {
      for (int idx = 0; idx < allFields.length; idx++){
        allFieldsSet.add(allFields[idx]);
      }
    }

  /**
   * Returns a <code>Set</code> containing the names of all the attributes
   * of this object.
   *
   * @return All internal attribute names.
   */
  protected static Set<String> getAllFieldsSet() {
    return allFieldsSet;
  }

    /**
        An accessor for all the fields defined for this object.
        
        @return  An array of Strings containing the names of all the
        attributes listed in alphabetical order.
    */
    public static String[] getInternalAllFields()
    {
        // Returns the same fresh copy as getAllFields.
        return getAllFields();
    }

  /**
   * Returns a <code>Set</code> containing the names of all the attributes
   * of this object.
   *
   * @return All internal attribute names.
   */
  public static Set<String> getInternalAllFieldsSet() {
    return getAllFieldsSet();
  }

    /**
     * Only these four fields have mutators in this class. The audit fields are left out.
     */
    private static final String[] writableFields =
    {
        "Name", "ObjectId", 
        "ParentObjectId", "SequenceNumber",
    };
    
    /**
        Accessor for all the fields defined for this object that are writeable.
        
        @return  An array of Strings containing the names of the writeable
        attributes listed in alphabetical order.
    */
    public static String[] getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    
    /**
     * This deprecated list is the same as allFields.
     */
    private static final String[] defaultXmlExportFields =
    {
        "CreateDate", "CreateUser", 
        "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "ParentObjectId", 
        "SequenceNumber",
    };
    
    /**
        Accessor for the default XML export fields defined for this object.
        
        @return  An array of Strings containing the names of the
        default attributes listed in alphabetical order.
        @see    #getMinimumXMLExportFields()
    */
    @Deprecated
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFields, 0,
                                            fields, 0, iNumFields);
        return fields;
    }
   
       
    /**
     * The minimum export set is the name, the key and the parent link.
     */
    private static final String[] minimumXmlExportFields =
    {
        "Name", "ObjectId", "ParentObjectId", 
    };
    
    /**
        Accessor for the minimum list of fields that must be defined for this
        object during the XML export of this object.
        
        @return  An array of Strings containing the names of the 
        attributes listed in alphabetical order.
        @see    #getDefaultXMLExportFields()
    */
    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFields, 0,
                                                fields, 0,
                                                iNumFields);
        return fields;
    }
    
    /**
     * Renders the loaded fields as XML using tab indentation, the platform line separator and
     * UTF-8 as the declared encoding.
     */
    @Override
    public String toString()
    {
        String lineSeparator = System.getProperty("line.separator");
        String tabSpacing = "\t";
        String encoding = "UTF-8";
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        XMLFormatter xmlObj = new XMLFormatter(tabSpacing,lineSeparator,encoding);
        RiskCategoryExporter riskcategoryExporter =
            new RiskCategoryExporter(session,xmlObj);
        // Only the loaded fields are passed to the exporter, so the output reflects what this
        // object actually holds.
        Set<String> hsFields = new HashSet<String>();
        String[] fields = getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++)
          hsFields.add(fields[i]);
        // Any exception thrown by the exporter is discarded. The string may then be partial or
        // empty, but toString itself never throws from the export step.
        try
        {
            riskcategoryExporter.export(printWriter, this, hsFields);
        }
        catch (Exception e)
        {
            // Ignore exception
        }
        // Flushing pushes anything buffered in the PrintWriter into the StringWriter before its
        // contents are read.
        printWriter.flush();
        return stringWriter.toString();
    }

    /**
        Constructor.
        
        @param  session  the <code>Session</code> for this object.
    */
    public RiskCategory(Session session)
    {
        // The definition passed here is RiskTypeDef.RISKTYPE_DEF. The load methods use the same
        // definition, so both places must change together.
        super(session, RiskTypeDef.RISKTYPE_DEF);
    }
    
    /**
        Constructor.
        
        @param  session  the <code>Session</code> for this object.
        @param  objObjectId  the <code>ObjectId</code> for this object.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public RiskCategory(Session session, ObjectId objObjectId)
        throws BusinessObjectException
    {
        super(session, RiskTypeDef.RISKTYPE_DEF, objObjectId);
    }

    /**
     * Builds the object from row iRowIndex of a row set that has already been fetched.
     */
    public RiskCategory(Session session, PrmRowSet prs, int iRowIndex)
        throws BusinessObjectException
    {
        super(session, RiskTypeDef.RISKTYPE_DEF, prs, iRowIndex);
    }

    /**
        Attempts to create this object and save it to the database.
        
        <p>
        See {@link #getRequiredCreateFields()} for the fields needed to save
        this object.
        </p>
        
        @return  The <code>ObjectId</code> of the object created.
        
        @throws ServerException  An error occurred while attempting to create 
        the requested object(s).
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #create(Session, RiskCategory[])
        @see    #getRequiredCreateFields()
    */
    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes a copy of the required fields, so the base class can check that Name is set.
        return super.createObject(getRequiredCreateFields());
    }

    /**
        Attempts to create array of objects and save them to the database.  The
        <code>ObjectId</code>(s) are returned in the same order as specified in
        the <code>RiskCategory[]</code> which was passed in.
        
        <p>
        See {@link #getRequiredCreateFields()} for the fields needed to save
        this object.
        </p>
        
        @param  session  the <code>Session</code> object used to make this call. 
        @param  riskcategories  the <code>RiskCategory[]</code> array of 
        objects to create on the server.
        
        @return  A <code>ObjectId[]</code> array of ObjectId(s) of the 
        objects created.  The ObjectId is in the same order as the 
        <code>RiskCategory[]</code> which was passed in.
        
        @throws ServerException  An error occurred while attempting to create 
        the requested object(s).
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #create()
        @see    #getRequiredCreateFields()
    */
    public static ObjectId[] create(Session session, RiskCategory[] riskcategories)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Every element of the batch is checked against the same required-field list.
        return BusinessObject.createObjects(session, 
                                                            getRequiredCreateFields(),
                                                            riskcategories);
    }

    /**
        Attempts to read an object from the database based on the 
        <code>ObjectId</code> provided.
        
        <p>
        The default fields to read may be modified with the <code>fields</code>
        param.
        </p>
        
        @param  session  the <code>Session</code> object used to make this call. 
        @param  fields  a <code>String</code> array of the fields to read.
        @param  objObjectId  an <code>ObjectId</code> condition.
        
        @return <code>RiskCategory</code> object loaded or null if
        the object was not found.
        
        @throws ServerException  An error occurred while attempting to load 
        the requested object(s).
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #load(Session, String[], ObjectId[])
    */
    public static RiskCategory load(Session session,
                                        String[] fields,
                                        ObjectId objObjectId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The javadoc promises null when nothing matches. The cast relies on loadObject building a
        // RiskCategory from the RiskTypeDef definition.
        return (RiskCategory)BusinessObject.loadObject(
            session,
            RiskTypeDef.RISKTYPE_DEF,
            getInternalDefaultLoadFields(),
            fields,
            objObjectId,
            getInternalAllFieldsSet(),
            null,
            null);
    }
    
    /**
        Attempts to read objects from the database based on the 
        <code>ObjectId</code> array provided.
        
        <p>
        The default fields to read may be modified with the <code>fields</code>
        param.
        </p>
        
        @param  session  the <code>Session</code> object used to make this call. 
        @param  fields  a <code>String</code> array of the fields to read.
        @param  objObjectIds  an array of <code>ObjectId</code> conditions.
        
        @return  An <code>BOIterator</code> iterator over all
        the <code>RiskCategory</code> object 
        found that match the <code>ObjectId</code> array.
        
        @throws ServerException  An error occurred while attempting to load 
        the requested object(s).
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #load(Session, String[], ObjectId)
    */
    public static BOIterator<RiskCategory> load(Session session,
                                        String[] fields,
                                        ObjectId[] objObjectIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BusinessObject.loadObjects(
            session,
            RiskTypeDef.RISKTYPE_DEF,
            getInternalDefaultLoadFields(),
            fields,
            objObjectIds,
            getInternalAllFieldsSet(),
            null,
            null);
    }
    
    /**
        Attempts to write this object to the database.
        
        @throws ServerException  An error occurred while attempting to write 
        the object.
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #update(Session, RiskCategory[])
    */
    @Override
    public void update()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }
    
    /**
        Attempts to write array of objects to the database.
        
        @param  session  the <code>Session</code> object used to make this call. 
        @param  riskcategories  the <code>RiskCategory[]</code> array of 
        objects to modify on the server.
        
        @throws ServerException  An error occurred while attempting to write 
        the object.
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #update()
    */
    public static void update(Session session, 
                                    RiskCategory[] riskcategories)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, riskcategories);
    }
    
    /**
        Attempts to delete this object from the database.
        
        @throws ServerException  An error occurred while attempting to delete 
        the object.
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #delete(Session, RiskCategory[])
    */
    @Override
    public void delete()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }
    
    /**
        Attempts to delete array of objects from the database.
        
        @param  session  the <code>Session</code> object used to make this call. 
        @param  riskcategories  the <code>RiskCategory[]</code> array of 
        objects to delete from the server.
        
        @throws ServerException  An error occurred while attempting to delete 
        the requested object(s).
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #delete()
    */
    public static void delete(Session session,
                                    RiskCategory[] riskcategories)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Null is passed as the third argument to deleteObjects.
        BusinessObject.deleteObjects(session, riskcategories, null);
    }
}
