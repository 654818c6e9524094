package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.RiskDef;
import com.pelsavia.bo.schema.def.RiskImpactDef;
import com.pelsavia.bo.schema.def.RiskScoreThresholdDef;
import com.pelsavia.bo.schema.def.RiskScoreTypeDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RiskImpactExporter;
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
    Maps individual risk scores to risk impacts.
*/
public class RiskImpact extends BusinessObject
{
    /**
        Load this <code>RiskImpact</code>'s <code>Risk</code>.
        
        @param fields  names of fields to load
        
        @return  the <code>Risk</code> of this <code>RiskImpact</code>, otherwise null
        
        @throws ServerException  An error occurred while attempting to load the requested object(s).
        @throws NetworkException  A problem was encountered at the network layer of the communication attempt. 
        @throws BusinessObjectException  An error occurred on the client.
    */
    public Risk loadRisk(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Joins this impact's RiskObjectId to the Risk's ObjectId. No filter or sort is applied.
        BOIterator<Risk> boi = queryWithAddOns((BusinessObjectDef) RiskDef.RISK_DEF,
                Risk.getInternalDefaultLoadFields(), fields,
                (String) null, (String) null,
                new String[] { "RiskObjectId" }, new String[] { "ObjectId" },
                Risk.getInternalAllFieldsSet(), (PRequestOptions) null, (RemoteTXId) null);

        // Covers both a null iterator and an empty result. Only the first match is returned; any
        // further matches are ignored.
        if (boi != null && boi.hasNext()) {
            return boi.next();
        } else {
            return null;
        }
    }
    
    /**
      Load this <code>RiskImpact</code>'s <code>Project</code>.
      
      @param fields  names of fields to load
      
      @return  the <code>Project</code> of this <code>RiskImpact</code>, otherwise null
      
      @throws ServerException  An error occurred while attempting to load the requested object(s).
      @throws NetworkException  A problem was encountered at the network layer of the communication attempt. 
      @throws BusinessObjectException  An error occurred on the client.
    */
    public Project loadProject(String[] fields)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Joins through ProjectObjectId, which has no mutator in this class, so the linked project
        // can only come from loaded data.
        BOIterator<Project> boi = queryWithAddOns((BusinessObjectDef) ProjectDef.PROJECT_DEF,
                Project.getInternalDefaultLoadFields(), fields,
                (String) null, (String) null,
                new String[] { "ProjectObjectId" }, new String[] { "ObjectId" },
                Project.getInternalAllFieldsSet(), (PRequestOptions) null, (RemoteTXId) null);

        if (boi != null && boi.hasNext()) {
            return boi.next();
        } else {
            return null;
        }
    }
    
    /**
        Load this <code>RiskImpact</code>'s <code>RiskThreshold</code>.
        
        @param fields  names of fields to load
        
        @return  the <code>RiskThreshold</code> of this <code>RiskImpact</code>, otherwise null
        
        @throws ServerException  An error occurred while attempting to load the requested object(s).
        @throws NetworkException  A problem was encountered at the network layer of the communication attempt. 
        @throws BusinessObjectException  An error occurred on the client.
    */
    public RiskThreshold loadRiskThreshold(String[] fields)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The definition used here is RiskScoreTypeDef.RISKSCORETYPE_DEF, combined with
        // RiskThreshold's field lists. The join is on RiskThresholdObjectId, the second part of
        // this object's key.
        BOIterator<RiskThreshold> boi = queryWithAddOns((BusinessObjectDef) RiskScoreTypeDef.RISKSCORETYPE_DEF,
                RiskThreshold.getInternalDefaultLoadFields(), fields,
                (String) null, (String) null,
                new String[] { "RiskThresholdObjectId" }, new String[] { "ObjectId" },
                RiskThreshold.getInternalAllFieldsSet(), (PRequestOptions) null, (RemoteTXId) null);

        if (boi != null && boi.hasNext()) {
            return boi.next();
        } else {
            return null;
        }
    }
    
    /**
        Load this <code>RiskImpact</code>'s <code>RiskThresholdLevel</code>.
        
        @param fields  names of fields to load
        
        @return  the <code>RiskThresholdLevel</code> of this <code>RiskImpact</code>, otherwise null
        
        @throws ServerException  An error occurred while attempting to load the requested object(s).
        @throws NetworkException  A problem was encountered at the network layer of the communication attempt. 
        @throws BusinessObjectException  An error occurred on the client.
    */
    public RiskThresholdLevel loadRiskThresholdLevel(String[] fields)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The definition used here is RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF, joined through
        // RiskThresholdLevelObjectId, which can be set.
        BOIterator<RiskThresholdLevel> boi = queryWithAddOns((BusinessObjectDef) RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF,
                RiskThresholdLevel.getInternalDefaultLoadFields(), fields,
                (String) null, (String) null,
                new String[] { "RiskThresholdLevelObjectId" }, new String[] { "ObjectId" },
                RiskThresholdLevel.getInternalAllFieldsSet(), (PRequestOptions) null, (RemoteTXId) null);

        if (boi != null && boi.hasNext()) {
            return boi.next();
        } else {
            return null;
        }
    }
    
    /**
        Accessor for the <i>RiskObjectId</i> attribute.
        
        @return  the <code>ObjectId</code> of the risk.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public ObjectId getRiskObjectId()
        throws BusinessObjectException
    {
        // Slot 0 is the first part of the two-part ObjectId built by getObjectId.
        return getObjectId4(0);
    }
    
    /**
        Mutator for the <i>RiskObjectId</i> attribute.
        
        @param objRiskObjectId  the <code>ObjectId</code> to set.
        
        @throws InvalidValueException  The <code>objRiskObjectId</code> is null.
        @throws BusinessObjectException  An error occurred on the client.
    */
    public void setRiskObjectId(ObjectId objRiskObjectId)
        throws BusinessObjectException
    {
        // Null is refused because this field is both a key part and a required create field.
        if (objRiskObjectId == null)
        {
            throw new InvalidValueException(
                "Field \"RiskObjectId\" in RiskImpact may not be set to null.");
        }
        setObjectIdField(0, objRiskObjectId);
    }
    
    /**
        Accessor for the <i>RiskId</i> attribute.
        
        @return  the <code>String</code> unique id.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public String getRiskId()
        throws BusinessObjectException
    {
        // RiskId and RiskName, and the Project fields that follow, have accessors only.
        return getFieldStringValue(1);
    }
    
    /**
        Accessor for the <i>RiskName</i> attribute.
        
        @return  the <code>String</code> name.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public String getRiskName()
        throws BusinessObjectException
    {
        return getFieldStringValue(2);
    }
    
    /**
        Accessor for the <i>ProjectObjectId</i> attribute.
        
        @return  the <code>ObjectId</code> of the project.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public ObjectId getProjectObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(3);
    }
    
    /**
        Accessor for the <i>ProjectId</i> attribute.
        
        @return  the <code>String</code> id.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public String getProjectId()
        throws BusinessObjectException
    {
        return getFieldStringValue(4);
    }
    
    /**
        Accessor for the <i>ProjectName</i> attribute.
        
        @return  the <code>String</code> name.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public String getProjectName()
        throws BusinessObjectException
    {
        return getFieldStringValue(5);
    }
    
    /**
        Accessor for the <i>RiskThresholdObjectId</i> attribute.
        
        @return  the <code>ObjectId</code> of the risk threshold.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public ObjectId getRiskThresholdObjectId()
        throws BusinessObjectException
    {
        // Slot 7 is the second key part. It has no mutator, so it is set only by the two-key
        // constructor, by a load, or by a row-set constructor.
        return getObjectId4(7);
    }
    
    /**
        Accessor for the <i>RiskThresholdName</i> attribute.
        
        @return  the <code>String</code> name.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public String getRiskThresholdName()
        throws BusinessObjectException
    {
        return getFieldStringValue(8);
    }
    
    /**
        Accessor for the <i>RiskThresholdLevelObjectId</i> attribute.
        
        @return  the <code>ObjectId</code> of the risk threshold level.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public ObjectId getRiskThresholdLevelObjectId()
        throws BusinessObjectException
    {
        // Slot 9 is the threshold level. It is the only link besides the risk that can be changed
        // here.
        return getObjectId4(9);
    }
    
    /**
        Mutator for the <i>RiskThresholdLevelObjectId</i> attribute.
        
        @param objRiskThresholdLevelObjectId  the <code>ObjectId</code> to set.
        
        @throws InvalidValueException  The
        <code>objRiskThresholdLevelObjectId</code> is null.
        @throws BusinessObjectException  An error occurred on the client.
    */
    public void setRiskThresholdLevelObjectId(ObjectId objRiskThresholdLevelObjectId)
        throws BusinessObjectException
    {
        // Null is refused because this field is required on create.
        if (objRiskThresholdLevelObjectId == null)
        {
            throw new InvalidValueException(
                "Field \"RiskThresholdLevelObjectId\" in RiskImpact may not be set to null.");
        }
        setObjectIdField(9, objRiskThresholdLevelObjectId);
    }
    
    /**
        Accessor for the <i>RiskThresholdLevelCode</i> attribute.
        
        @return  the <code>String</code> code value.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public String getRiskThresholdLevelCode()
        throws BusinessObjectException
    {
        return getFieldStringValue(10);
    }
    
    /**
        Accessor for the <i>RiskThresholdLevelName</i> attribute.
        
        @return  the <code>String</code> name.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public String getRiskThresholdLevelName()
        throws BusinessObjectException
    {
        return getFieldStringValue(11);
    }
    
    /**
        Accessor for the <i>CreateDate</i> attribute.
        
        @return  the <code>java.util.Date</code> creation date.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public Date getCreateDate()
        throws BusinessObjectException
    {
        return getDate2(12);
    }
    
    /**
        Accessor for the <i>LastUpdateDate</i> attribute.
        
        @return  the <code>java.util.Date</code> last update date.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public Date getLastUpdateDate()
        throws BusinessObjectException
    {
        return getDate2(13);
    }
    
    /**
        Accessor for the <i>CreateUser</i> attribute.
        
        @return  the <code>String</code> creator name.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public String getCreateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(14);
    }
    
    /**
        Accessor for the <i>LastUpdateUser</i> attribute.
        
        @return  the <code>String</code> updator name.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public String getLastUpdateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(15);
    }
    
    /**
        Accessor for the <i>IsBaseline</i> attribute.
        
        @return  the <code>boolean</code> is baseline.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public boolean getIsBaseline()
        throws BusinessObjectException
    {
        // A null Boolean is reported as false. As a result, false cannot be told apart from a
        // value that is not set.
        Boolean val = getBoolean2(16);
        if (val == null) return false;
        return val;
    }
    
    /**
        Accessor for the <i>IsTemplate</i> attribute.
        
        @return  the <code>boolean</code> is template.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public boolean getIsTemplate()
        throws BusinessObjectException
    {
        // Follows the same null-to-false rule as getIsBaseline.
        Boolean val = getBoolean2(17);
        if (val == null) return false;
        return val;
    }
    
    /**
     * Both fields are required. Unlike the risk link, the threshold key part is not in this list.
     */
    private static final String[] requiredCreateFields =
    {
        "RiskObjectId",
        "RiskThresholdLevelObjectId",
    };
    
    /**
        Accessor for the required create fields defined for this object.
        
        @return  An array of Strings containing the names of the required 
        attributes listed in any order.
    */
    public static String[] getRequiredCreateFields()
    {
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    private static final String[] filterableFields =
    {
        "CreateDate", "CreateUser", "IsBaseline", "IsTemplate", "LastUpdateDate", 
        "LastUpdateUser", "ProjectId", "ProjectName", "ProjectObjectId", "RiskId", 
        "RiskName", "RiskObjectId", "RiskThresholdLevelCode", "RiskThresholdLevelName", 
        "RiskThresholdLevelObjectId", "RiskThresholdName", "RiskThresholdObjectId",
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
     * Includes both key parts, so getObjectId can build the composite key on a freshly loaded
     * object.
     */
    private static final String[] internalDefaultLoadFields =
    {
        "ProjectObjectId",
        "RiskObjectId",
        "RiskThresholdLevelObjectId",
        "RiskThresholdObjectId",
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

    private static final String[] allFields =
    {
        "CreateDate", "CreateUser", "IsBaseline", "IsTemplate", "LastUpdateDate", 
        "LastUpdateUser", "ProjectId", "ProjectName", "ProjectObjectId", "RiskId", 
        "RiskName", "RiskObjectId", "RiskThresholdLevelCode", "RiskThresholdLevelName", 
        "RiskThresholdLevelObjectId", "RiskThresholdName", "RiskThresholdObjectId",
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
     * Filled from allFields, which must be declared above this block because static initializers
     * run in textual order.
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
     * Only the risk link and the threshold level are writable. The threshold key part and all
     * read-only fields are excluded.
     */
    private static final String[] writableFields =
    {
        "RiskObjectId", "RiskThresholdLevelObjectId", 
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
    
    
    private static final String[] defaultXmlExportFields =
    {
        "CreateDate", "CreateUser", "IsBaseline", "IsTemplate", "LastUpdateDate", 
        "LastUpdateUser", "ProjectId", "ProjectName", "ProjectObjectId", "RiskId", 
        "RiskName", "RiskObjectId", "RiskThresholdLevelCode", "RiskThresholdLevelName", 
        "RiskThresholdLevelObjectId", "RiskThresholdName", "RiskThresholdObjectId",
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
     * Same as the internal default load fields: the three links plus the project.
     */
    private static final String[] minimumXmlExportFields =
    {
        "ProjectObjectId", "RiskObjectId",
        "RiskThresholdLevelObjectId",    
         "RiskThresholdObjectId"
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
    
    @Override
    public String toString()
    {
        String lineSeparator = System.getProperty("line.separator");
        String tabSpacing = "\t";
        String encoding = "UTF-8";
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        XMLFormatter xmlObj = new XMLFormatter(tabSpacing,lineSeparator,encoding);
        RiskImpactExporter riskimpactExporter =
            new RiskImpactExporter(session,xmlObj);
        // Only the loaded fields are exported. Any exporter failure is dropped below, leaving
        // whatever was written so far.
        Set<String> hsFields = new HashSet<String>();
        String[] fields = getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++)
          hsFields.add(fields[i]);
        try
        {
            riskimpactExporter.export(printWriter, this, hsFields);
        }
        catch (Exception e)
        {
            // Ignore exception
        }
        // Flushing pushes buffered text into the StringWriter before it is read.
        printWriter.flush();
        return stringWriter.toString();
    }

    /**
        Constructor.
        
        @param  session  the <code>Session</code> for this object.
    */
    public RiskImpact(Session session)
    {
        super(session, RiskImpactDef.RISKIMPACT_DEF);
    }
    
    /**
        Constructor.
        
        @param  session  the <code>Session</code> for this object.
        @param  objObjectId  the <code>ObjectId</code> for this object.
        
        @throws BusinessObjectException  An error occurred on the client.
    */
    public RiskImpact(Session session, ObjectId objObjectId)
        throws BusinessObjectException
    {
        super(session, RiskImpactDef.RISKIMPACT_DEF, objObjectId);
    }

    /**
      * Constructor from the key values of the multipart <code>ObjectId</code>.
      *
      * @param session  the <code>Session</code> for this object.
      * @param riskObjectId  the <code>ObjectId</code> of the risk.
      * @param riskThresholdObjectId  the <code>ObjectId</code> of the risk threshold.
      * @throws BusinessObjectException  An error occurred on the client.
      */
  public RiskImpact(Session session,
                      ObjectId riskObjectId, ObjectId riskThresholdObjectId)
      throws BusinessObjectException {
    // The two-key constructor starts from an empty object and then supplies the key parts.
    super(session, RiskImpactDef.RISKIMPACT_DEF);

    // create an ObjectId with the data and set it
    List<Object> keys = new ArrayList<Object>();
    // The order matters: the risk comes first and the threshold second, the same order as in
    // createObjectId and getObjectId.
    keys.add(riskObjectId);
    keys.add(riskThresholdObjectId);
    // Passes the ObjectIds themselves, whereas createObjectId unwraps each one to its primary key
    // value.
    initKeys(keys);
  }

    /**
      * Builds the multipart <code>ObjectId</code> from its key values.
      *
      * @param riskObjectId  the <code>ObjectId</code> of the risk.
      * @param riskThresholdObjectId  the <code>ObjectId</code> of the risk threshold.
      * @return ObjectId
      * @throws InvalidValueException  A key value is not valid.
      */
  public static ObjectId createObjectId(
                                          ObjectId riskObjectId, ObjectId riskThresholdObjectId)
      throws InvalidValueException {
    // Null input raises the unchecked IllegalArgumentException, not the declared
    // InvalidValueException.
    if (riskObjectId == null || riskThresholdObjectId== null) {
      throw new IllegalArgumentException(
          "Unable to create ObjectId.  Input parameters may not be null.");
    }

    // Each input is unwrapped to its single primary key value. A MultipartObjectIdException from
    // that step is rethrown as InvalidValueException, with the cause kept.
    try {
      Object[] keys = new Object[2];
        keys[0] = riskObjectId.getPrimaryKeyValue();
        keys[1] = riskThresholdObjectId.getPrimaryKeyValue();

      // The keys are in the same order as in getObjectId, so ids built here match those returned
      // by getObjectId.
      return new ObjectId(keys);

    } catch (MultipartObjectIdException e) {
      throw new InvalidValueException(
          "Unable to create ObjectId.  At least one input parameter is not valid.", e);
    }
  }

    /**
        * Accessor for the <i>ObjectId</i> attribute.
      *
      * @return the multipart <code>ObjectId</code> with key values <code>RiskObjectId, RiskThresholdObjectId</code>.
      * @throws BusinessObjectException  An error occurred on the client.
      */

  @Override
  public ObjectId getObjectId() throws BusinessObjectException {
    // Builds the key from slots 0 and 7 each time it is called. Both fields are in the internal
    // default load fields, so a loaded object has them.
    try {
      Object[] keys = new Object[2];

      // create an ObjectId with the data
        keys[0] = getRiskObjectId().getPrimaryKeyValue();
        keys[1] = getRiskThresholdObjectId().getPrimaryKeyValue();

      return new ObjectId(keys);
    } catch (MultipartObjectIdException e) {
      // A MultipartObjectIdException from either part is rethrown as BusinessObjectException, with
      // the cause kept.
      throw new BusinessObjectException(
          "Unable to get ObjectId.  Field is invalid.", e);
      }
    }


    /**
     * Builds the object from row iRowIndex of a row set that has already been fetched.
     */
    public RiskImpact(Session session, PrmRowSet prs, int iRowIndex)
        throws BusinessObjectException
    {
        super(session, RiskImpactDef.RISKIMPACT_DEF, prs, iRowIndex);
    }

    /**
        Attempts to create this object and save it to the database.
        
        <p>See {@link #getRequiredCreateFields()} for the fields needed to
        save this object.</p>
        
        @return  The <code>ObjectId</code> of the <code>RiskImpact</code> object 
        created.  
        
        @throws ServerException  An error occurred while attempting to create 
        the requested object(s).
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #create(Session, RiskImpact[])
        @see    #getRequiredCreateFields()
    */
    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The base class checks that RiskObjectId and RiskThresholdLevelObjectId are set.
        return super.createObject(getRequiredCreateFields());
    }

    /**
        Attempts to create array of objects and save them to the database.
        
        <p>
        See {@link #getRequiredCreateFields()} for the fields needed to save
        this object.
        </p>
        
        @param  session  the <code>Session</code> object used to make this call. 
        @param  riskimpacts  the <code>RiskImpact[]</code> array of 
        objects to create on the server.
        
        @return  A <code>ObjectId[]</code> array of <code>ObjectId</code>(s) of 
        the objects created.  
        
        @throws ServerException  An error occurred while attempting to create 
        the requested object(s).
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #create()
        @see    #getRequiredCreateFields()
    */
    public static ObjectId[] create(Session session, RiskImpact[] riskimpacts)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BusinessObject.createObjects(session, 
                                                            getRequiredCreateFields(),
                                                            riskimpacts);
    }

    /**
        Attempts to read an object from the database based on the primary keys
        in the <code>ObjectId</code> provided.
        
        <p>
        The default fields to read may be modified with the <code>fields</code>
        param.
        </p>
        
        @param  session  the <code>Session</code> object used to make this call. 
        @param  fields  a <code>String</code> array of the fields to read.
        @param  objObjectId  an <code>ObjectId</code> condition.
        
        @return <code>RiskImpact</code> object loaded or null if
        the object was not found.
        
        @throws ServerException  An error occurred while attempting to load 
        the requested object(s).
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #load(Session, String[], ObjectId[])
    */
    public static RiskImpact load(Session session,
                                        String[] fields,
                                        ObjectId objObjectId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // objObjectId is expected to be a two-part key, for example one built by createObjectId.
        // The javadoc promises null when nothing matches.
        return (RiskImpact)BusinessObject.loadObject(
            session,
            RiskImpactDef.RISKIMPACT_DEF,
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
        
        <p>The default fields to read may be modified with the
        <code>fields</code> param.</p>
        
        @param  session  the <code>Session</code> object used to make this call. 
        @param  fields  a <code>String</code> array of the fields to read.
        @param  objObjectIds  an array of <code>ObjectId</code> conditions.
        
        @return  An <code>BOIterator</code> iterator over all
        the <code>RiskImpact</code> object 
        found that match the <code>ObjectId</code> array.
        
        @throws ServerException  An error occurred while attempting to load 
        the requested object(s).
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #load(Session, String[], ObjectId)
    */
    public static BOIterator<RiskImpact> load(Session session,
                                        String[] fields,
                                        ObjectId[] objObjectIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Each element of objObjectIds is expected to be a two-part key in risk-then-threshold
        // order.
        return BusinessObject.loadObjects(
            session,
            RiskImpactDef.RISKIMPACT_DEF,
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
        @see    #update(Session, RiskImpact[])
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
        @param  riskimpacts  the <code>RiskImpact[]</code> array of 
        objects to modify on the server.
        
        @throws ServerException  An error occurred while attempting to write 
        the object.
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #update()
    */
    public static void update(Session session, 
                                    RiskImpact[] riskimpacts)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, riskimpacts);
    }
    
    /**
        Attempts to delete this object from the database.
        
        @throws ServerException  An error occurred while attempting to delete 
        the object.
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #delete(Session, RiskImpact[])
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
        @param  riskimpacts  the <code>RiskImpact[]</code> array of 
        objects to delete from the server.
        
        @throws ServerException  An error occurred while attempting to delete 
        the requested object(s).
        @throws NetworkException  A problem was encountered at the network  
        layer of the communication attempt.
        @throws BusinessObjectException  An error occurred on the client.
        @see    #delete()
    */
    public static void delete(Session session,
                                    RiskImpact[] riskimpacts)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Null is passed as the third argument to deleteObjects.
        BusinessObject.deleteObjects(session, riskimpacts, null);
    }
}
