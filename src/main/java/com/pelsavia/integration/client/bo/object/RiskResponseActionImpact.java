package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.RiskMitigationDef;
import com.pelsavia.bo.schema.def.RiskMitigationImpactDef;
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
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RiskResponseActionImpactExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RiskResponseActionImpact extends BusinessObject

{
    /* ** Begin Relationship Methods                                                             **/

    public Project loadProject(String[] fields)
           throws ServerException, NetworkException, BusinessObjectException
    {
        // Joins this object's ProjectObjectId to the Project whose ObjectId matches. The caller's
        // fields are loaded together with Project's internal default fields.
        BOIterator<Project> boi = this.queryWithAddOns(
                (BusinessObjectDef) ProjectDef.PROJECT_DEF,
                Project.getInternalDefaultLoadFields(),
                fields,
                (String) null,
                (String) null,
                new String[] {"ProjectObjectId"},
                new String[] {"ObjectId"},
                Project.getInternalAllFieldsSet(),
                (PRequestOptions) null,
                (RemoteTXId) null);

        // Only the first match is returned, and null is returned when the iterator is null or
        // empty.
        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }

        return null;
    }

    public RiskThreshold loadRiskThreshold(String[] fields)
           throws ServerException, NetworkException, BusinessObjectException
    {
        // Same join pattern through RiskThresholdObjectId, looked up with
        // RiskScoreTypeDef.RISKSCORETYPE_DEF.
        BOIterator<RiskThreshold> boi = this.queryWithAddOns(
                (BusinessObjectDef) RiskScoreTypeDef.RISKSCORETYPE_DEF,
                RiskThreshold.getInternalDefaultLoadFields(),
                fields,
                (String) null,
                (String) null,
                new String[] {"RiskThresholdObjectId"},
                new String[] {"ObjectId"},
                RiskThreshold.getInternalAllFieldsSet(),
                (PRequestOptions) null,
                (RemoteTXId) null);

        // Returns the first match, or null when there is none.
        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }

        return null;
    }

    public RiskThresholdLevel loadRiskThresholdLevel(String[] fields)
           throws ServerException, NetworkException, BusinessObjectException
    {
        // Joins through RiskThresholdLevelObjectId, the writable level field, using
        // RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF.
        BOIterator<RiskThresholdLevel> boi = this.queryWithAddOns(
                (BusinessObjectDef) RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF,
                RiskThresholdLevel.getInternalDefaultLoadFields(),
                fields,
                (String) null,
                (String) null,
                new String[] {"RiskThresholdLevelObjectId"},
                new String[] {"ObjectId"},
                RiskThresholdLevel.getInternalAllFieldsSet(),
                (PRequestOptions) null,
                (RemoteTXId) null);

        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }

        return null;
    }

    public RiskResponseAction loadRiskResponseAction(String[] fields)
           throws ServerException, NetworkException, BusinessObjectException
    {
        // Joins through RiskResponseActionObjectId, the first part of this object's id.
        BOIterator<RiskResponseAction> boi = this.queryWithAddOns(
                (BusinessObjectDef) RiskMitigationDef.RISKMITIGATION_DEF,
                RiskResponseAction.getInternalDefaultLoadFields(),
                fields,
                (String) null,
                (String) null,
                new String[] {"RiskResponseActionObjectId"},
                new String[] {"ObjectId"},
                RiskResponseAction.getInternalAllFieldsSet(),
                (PRequestOptions) null,
                (RemoteTXId) null);

        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }

        return null;
    }

    /* ** End Relationship Methods                                                               **/

    /* ** Field Getters And Setters:                                                              **/

    /* *
     * 
     * Field Name:        RiskResponseActionObjectId
     * 
     * Type:  ObjectId
     * 
     * Required To Create:  yes
     * 
     * API Name:  RiskResponseActionObjectId
     * 
     **/
    public ObjectId getRiskResponseActionObjectId()
            throws BusinessObjectException
    {
        return getObjectId4(0);
    }

    public void setRiskResponseActionObjectId(ObjectId o)
            throws BusinessObjectException
    {
        // Null is rejected before the field is touched, so a failed call leaves the previous value
        // in place.
        if (o == null)
        {
            throw new InvalidValueException(
                    "Field \"RiskResponseActionObjectId\" in RiskResponseActionImpact may not be set to null.");
        }
        this.setObjectIdField(0, o);
    }

    /* *
     * 
     * Field Name:        RiskResponseActionId
     * 
     * Type:  String
     * 
     * Required To Create:  no
     * 
     * API Name:  RiskResponseActionId
     * 
     **/
    public String getRiskResponseActionId()
            throws BusinessObjectException
    {
        return getFieldStringValue(1);
    }

    // RiskResponseActionId has no setter since it is not writable

    /* *
     * 
     * Field Name:        RiskResponseActionName
     * 
     * Type:  String
     * 
     * Required To Create:  no
     * 
     * API Name:  RiskResponseActionName
     * 
     **/
    public String getRiskResponseActionName()
            throws BusinessObjectException
    {
        return getFieldStringValue(2);
    }

    // RiskResponseActionName has no setter since it is not writable

    /* *
     * 
     * Field Name:        RiskObjectId
     * 
     * Type:  ObjectId
     * 
     * Required To Create:  no
     * 
     * API Name:  RiskObjectId
     * 
     **/
    public ObjectId getRiskObjectId()
            throws BusinessObjectException
    {
        return getObjectId4(3);
    }

    // RiskObjectId has no setter since it is not writable

    /* *
     * 
     * Field Name:        RiskId
     * 
     * Type:  String
     * 
     * Required To Create:  no
     * 
     * API Name:  RiskId
     * 
     **/
    public String getRiskId()
            throws BusinessObjectException
    {
        return getFieldStringValue(4);
    }

    // RiskId has no setter since it is not writable

    /* *
     * 
     * Field Name:        ProjectObjectId
     * 
     * Type:  ObjectId
     * 
     * Required To Create:  no
     * 
     * API Name:  ProjectObjectId
     * 
     **/
    public ObjectId getProjectObjectId()
            throws BusinessObjectException
    {
        return getObjectId4(5);
    }

    // ProjectObjectId has no setter since it is not writable

    /* *
     * 
     * Field Name:        ProjectId
     * 
     * Type:  String
     * 
     * Required To Create:  no
     * 
     * API Name:  ProjectId
     * 
     **/
    public String getProjectId()
            throws BusinessObjectException
    {
        return getFieldStringValue(6);
    }

    // ProjectId has no setter since it is not writable

    /* *
     * 
     * Field Name:        ProjectName
     * 
     * Type:  String
     * 
     * Required To Create:  no
     * 
     * API Name:  ProjectName
     * 
     **/
    public String getProjectName()
            throws BusinessObjectException
    {
        return getFieldStringValue(7);
    }

    // ProjectName has no setter since it is not writable

    /* *
     * 
     * Field Name:        RiskThresholdObjectId
     * 
     * Type:  ObjectId
     * 
     * Required To Create:  no
     * 
     * API Name:  RiskThresholdObjectId
     * 
     **/
    public ObjectId getRiskThresholdObjectId()
            throws BusinessObjectException
    {
        return getObjectId4(9);
    }

    // RiskThresholdObjectId has no setter since it is not writable

    /* *
     * 
     * Field Name:        RiskThresholdName
     * 
     * Type:  String
     * 
     * Required To Create:  no
     * 
     * API Name:  RiskThresholdName
     * 
     **/
    public String getRiskThresholdName()
            throws BusinessObjectException
    {
        return getFieldStringValue(10);
    }

    // RiskThresholdName has no setter since it is not writable

    /* *
     * 
     * Field Name:        RiskThresholdLevelObjectId
     * 
     * Type:  ObjectId
     * 
     * Required To Create:  yes
     * 
     * API Name:  RiskThresholdLevelObjectId
     * 
     **/
    public ObjectId getRiskThresholdLevelObjectId()
            throws BusinessObjectException
    {
        return getObjectId4(11);
    }

    public void setRiskThresholdLevelObjectId(ObjectId o)
            throws BusinessObjectException
    {
        // Same null rule as setRiskResponseActionObjectId. This is the other field that create()
        // requires.
        if (o == null)
        {
            throw new InvalidValueException(
                    "Field \"RiskThresholdLevelObjectId\" in RiskResponseActionImpact may not be set to null.");
        }
        this.setObjectIdField(11, o);
    }

    /* *
     * 
     * Field Name:        RiskThresholdLevelCode
     * 
     * Type:  String
     * 
     * Required To Create:  no
     * 
     * API Name:  RiskThresholdLevelCode
     * 
     **/
    public String getRiskThresholdLevelCode()
            throws BusinessObjectException
    {
        return getFieldStringValue(12);
    }

    // RiskThresholdLevelCode has no setter since it is not writable

    /* *
     * 
     * Field Name:        RiskThresholdLevelName
     * 
     * Type:  String
     * 
     * Required To Create:  no
     * 
     * API Name:  RiskThresholdLevelName
     * 
     **/
    public String getRiskThresholdLevelName()
            throws BusinessObjectException
    {
        return getFieldStringValue(13);
    }

    // RiskThresholdLevelName has no setter since it is not writable

    /* *
     * 
     * Field Name:        CreateDate
     * 
     * Type:  Date
     * 
     * Required To Create:  no
     * 
     * API Name:  CreateDate
     * 
     **/
    public Date getCreateDate()
            throws BusinessObjectException
    {
        return getDate2(14);
    }

    // CreateDate has no setter since it is not writable

    /* *
     * 
     * Field Name:        LastUpdateDate
     * 
     * Type:  Date
     * 
     * Required To Create:  no
     * 
     * API Name:  LastUpdateDate
     * 
     **/
    public Date getLastUpdateDate()
            throws BusinessObjectException
    {
        return getDate2(15);
    }

    // LastUpdateDate has no setter since it is not writable

    /* *
     * 
     * Field Name:        CreateUser
     * 
     * Type:  String
     * 
     * Required To Create:  no
     * 
     * API Name:  CreateUser
     * 
     **/
    public String getCreateUser()
            throws BusinessObjectException
    {
        return getFieldStringValue(16);
    }

    // CreateUser has no setter since it is not writable

    /* *
     * 
     * Field Name:        LastUpdateUser
     * 
     * Type:  String
     * 
     * Required To Create:  no
     * 
     * API Name:  LastUpdateUser
     * 
     **/
    public String getLastUpdateUser()
            throws BusinessObjectException
    {
        return getFieldStringValue(17);
    }

    // LastUpdateUser has no setter since it is not writable

    /* *
     * 
     * Field Name:        IsBaseline
     * 
     * Type:  boolean
     * 
     * Required To Create:  no
     * 
     * API Name:  IsBaseline
     * 
     **/
    public boolean getIsBaseline()
            throws BusinessObjectException
    {
        // A missing value reads as false, so callers cannot tell it apart from a stored false.
        Boolean b = getBoolean2(18);
        if (b == null)
        {
            return false;
        }
        return b;
    }

    // IsBaseline has no setter since it is not writable

    /* *
     * 
     * Field Name:        IsTemplate
     * 
     * Type:  boolean
     * 
     * Required To Create:  no
     * 
     * API Name:  IsTemplate
     * 
     **/
    public boolean getIsTemplate()
            throws BusinessObjectException
    {
        // Same rule as getIsBaseline: a missing value reads as false.
        Boolean b = getBoolean2(19);
        if (b == null)
        {
            return false;
        }
        return b;
    }

    // IsTemplate has no setter since it is not writable

    /* ** End Field Getters And Setters                                                           **/


    /* **
     *
     * Field names that must be set before calling {@link #create}.
     *
     **/
    private static final String[] requiredCreateFields;

    static
    {
        // These two fields are also the entire writableFields list, so every writable field is
        // required to create.
        requiredCreateFields = new String[] { 
            "RiskResponseActionObjectId",
            "RiskThresholdLevelObjectId"};
    }

    /**
     * Returns a fresh copy on each call, so a caller editing the array cannot change the list that
     * create() checks.
     */
    public static String[] getRequiredCreateFields()
    {
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(
                requiredCreateFields,
                0,
                fields,
                0, 
                iNumFields);
        return fields;
    }


    /* **
     *
     * Field names that may be used in filters.
     *
     **/
    private static final String[] filterableFields;

    static
    {
        // Lists the same names as allFields, so every field can be used in a filter.
        filterableFields = new String[] { 
            "CreateDate",
            "CreateUser",
            "IsBaseline",
            "IsTemplate",
            "LastUpdateDate",
            "LastUpdateUser",
            "ProjectId",
            "ProjectName",
            "ProjectObjectId",
            "RiskId",
            "RiskObjectId",
            "RiskResponseActionId",
            "RiskResponseActionName",
            "RiskResponseActionObjectId",
            "RiskThresholdLevelCode",
            "RiskThresholdLevelName",
            "RiskThresholdLevelObjectId",
            "RiskThresholdName",
            "RiskThresholdObjectId"};
    }

    /**
     * Fresh copy for the same reason as getRequiredCreateFields.
     */
    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(
                filterableFields,
                0,
                fields,
                0, 
                iNumFields);
        return fields;
    }


    /**
     * The four id fields, the same set as minimumXmlExportFields. They are passed as default load
     * fields by both load methods in this class.
     */
    private static final String[] internalDefaultLoadFields;

    static
    {
        internalDefaultLoadFields = new String[] { 
            "ProjectObjectId",
            "RiskResponseActionObjectId",
            "RiskThresholdLevelObjectId",
            "RiskThresholdObjectId"};
    }

    /**
     * Fresh copy, so the static list cannot be altered through the result.
     */
    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(
                internalDefaultLoadFields,
                0,
                fields,
                0, 
                iNumFields);
        return fields;
    }


    /* **
     *
     * Returns an array of all field names for this business object
     * 
     **/
    private static final String[] allFields;
    private static final Set<String> allFieldsSet;

    static
    {
        // Alphabetical. The indices passed to getStringField, getObjectIdField and the others
        // follow their own numbering, not positions in this array.
        allFields = new String[] { 
            "CreateDate",
            "CreateUser",
            "IsBaseline",
            "IsTemplate",
            "LastUpdateDate",
            "LastUpdateUser",
            "ProjectId",
            "ProjectName",
            "ProjectObjectId",
            "RiskId",
            "RiskObjectId",
            "RiskResponseActionId",
            "RiskResponseActionName",
            "RiskResponseActionObjectId",
            "RiskThresholdLevelCode",
            "RiskThresholdLevelName",
            "RiskThresholdLevelObjectId",
            "RiskThresholdName",
            "RiskThresholdObjectId"};

        // Built once from allFields, so any name added to allFields is also in the set. The set
        // does not keep the array's order.
        allFieldsSet = new HashSet<String>();
        for (int i = 0; i < allFields.length; i++)
        {
            allFieldsSet.add(allFields[i]);
        }
    }

    /**
     * Fresh copy on each call. getInternalAllFields returns this same copy.
     */
    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(
                allFields,
                0,
                fields,
                0, 
                iNumFields);
        return fields;
    }

    /**
     * Returns the shared static set itself, unlike the array getters, which copy. Every load in
     * this class passes it, so callers must not modify it.
     */
    protected static Set<String> getAllFieldsSet()
    {
        return allFieldsSet;
    }

    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }


    /* **
     *
     * Field names that may be set and updated on this business object.
     *
     **/
    private static final String[] writableFields;

    static
    {
        // Only these two fields have setters. Everything else on this object is read-only.
        writableFields = new String[] { 
            "RiskResponseActionObjectId",
            "RiskThresholdLevelObjectId"};
    }

    public static String[] getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(
                writableFields,
                0,
                fields,
                0, 
                iNumFields);
        return fields;
    }


    /* **
     *
     * Field names exported to XML by default.
     *
     **/
    private static final String[] defaultXmlExportFields;

    static
    {
        defaultXmlExportFields = new String[] { 
            "CreateDate",
            "CreateUser",
            "IsBaseline",
            "IsTemplate",
            "LastUpdateDate",
            "LastUpdateUser",
            "ProjectId",
            "ProjectName",
            "ProjectObjectId",
            "RiskId",
            "RiskObjectId",
            "RiskResponseActionId",
            "RiskResponseActionName",
            "RiskResponseActionObjectId",
            "RiskThresholdLevelCode",
            "RiskThresholdLevelName",
            "RiskThresholdLevelObjectId",
            "RiskThresholdName",
            "RiskThresholdObjectId"};
    }

    /**
     * Deprecated, but it still returns a fresh copy of the full field list.
     */
    @Deprecated
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(
                defaultXmlExportFields,
                0,
                fields,
                0, 
                iNumFields);
        return fields;
    }



    /* **
     *
     * Field names that are always exported to XML.
     *
     **/
    private static final String[] minimumXmlExportFields;

    static
    {
        // Same four id fields as internalDefaultLoadFields.
        minimumXmlExportFields = new String[] {
            "ProjectObjectId",
            "RiskResponseActionObjectId",
            "RiskThresholdLevelObjectId",
            "RiskThresholdObjectId"};
    }

    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(
                minimumXmlExportFields,
                0,
                fields,
                0, 
                iNumFields);
        return fields;
    }

    /****
     * Returns the XML export of the fields loaded on this instance.
     ****/
    @Override
    public String toString()
    {
        // Output uses tab indentation, the platform line separator and UTF-8 as the declared
        // encoding.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        RiskResponseActionImpactExporter riskresponseactionimpactExporter = new RiskResponseActionImpactExporter(this.session,
                                                     new XMLFormatter(spacing, 
                                                                              separator, 
                                                                              encoding));
         
        Set<String> hsFields = new HashSet<String>();
        // Only fields already loaded on this instance are passed to the exporter.
        String[] fields = getLoadedFieldNames2();
        for (int i=0; i<fields.length; i++)
        {
            hsFields.add(fields[i]);
        }
        
        
        try
        {
            riskresponseactionimpactExporter.export(pw, this, hsFields);
        }
        catch(Exception e)
        {}
        
        // Flushing pushes any text still buffered in the PrintWriter into the StringWriter before
        // it is read.
        pw.flush();
        
        return sw.toString();
    }

    /* ** Begin Custom Constructors                                                              **/

    /****
     * Constructs a new RiskResponseActionImpact whose fields are set with the
     * setXXX() methods before it is created with create().
     ****/
    public RiskResponseActionImpact(Session session)
    {
        // For a new record: there is no id yet, fields are filled with the setters, and create()
        // is called.
        super(session, RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF);
    }

    /**
     * Binds to an existing record identified by objId.
     */
    public RiskResponseActionImpact(Session session, ObjectId objId)
           throws BusinessObjectException
    {
        super(session, RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF, objId);
    }

    /****
     * Constructs a RiskResponseActionImpact identified by its response action
     * and risk threshold object ids.
     ****/
    public RiskResponseActionImpact(Session session,
                              ObjectId riskResponseActionObjectId,
                              ObjectId riskThresholdObjectId)
           throws BusinessObjectException
    {
        // Only the key values are set, so every other field starts unset.
        super(session, RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF);
        // Key order must match getObjectId and createObjectId: response action first, threshold
        // second.
        List<Object> keys = new ArrayList<Object>();
        keys.add(riskResponseActionObjectId);
        keys.add(riskThresholdObjectId);

        this.initKeys(keys);
    }

    /**
     * Builds the two-part id without loading anything. Null inputs throw the unchecked
     * IllegalArgumentException, not the declared InvalidValueException, which is used only when
     * the parts cannot be combined.
     */
    public static ObjectId createObjectId(ObjectId riskResponseActionObjectId,
                                          ObjectId riskThresholdObjectId)
           throws InvalidValueException
    {
        if  ((riskResponseActionObjectId == null) ||
             (riskThresholdObjectId == null))
        {
            throw new IllegalArgumentException(
                "Unable to create ObjectId.  " +
                "Input parameters may not be null.");
        }

        try
        {
            // Parts are the primary key values of each input, in the order response action, then
            // threshold, matching getObjectId.
            Object[] keys = new Object[2];
            keys[0] = riskResponseActionObjectId.getPrimaryKeyValue();
            keys[1] = riskThresholdObjectId.getPrimaryKeyValue();

            return new ObjectId(keys);
        }
        catch (MultipartObjectIdException e)
        {
            throw new InvalidValueException(
                "Unable to create ObjectId.  " +
                "At least one input parameter is not valid.",
                e);
        }
        
    }

    /**
     * The identity is the pair (RiskResponseActionObjectId, RiskThresholdObjectId), not a single
     * field. The part order here must match createObjectId and the three-argument constructor, or
     * an id built by one will not equal the id read back by another.
     */
    @Override
    public ObjectId getObjectId()
           throws BusinessObjectException
    {
        try
        {
            Object[] keys = new Object[2];
            keys[0] = this.getRiskResponseActionObjectId().getPrimaryKeyValue();
            // The second part comes from field 9, RiskThresholdObjectId, which has no setter, so
            // it reflects the loaded value rather than anything set through
            // setRiskThresholdLevelObjectId.
            keys[1] = this.getRiskThresholdObjectId().getPrimaryKeyValue();

            return new ObjectId(keys);
        }
        catch (MultipartObjectIdException e)
        {
            // A part that cannot be combined is rethrown as BusinessObjectException, keeping the
            // original as the cause.
            throw new BusinessObjectException(
                "Unable to get ObjectId.  " +
                "Field is invalid.",
                e);
        }
    }


    /**
     * Builds the object from row iIndex of an already fetched row set.
     */
    public RiskResponseActionImpact(Session session, PrmRowSet rowSet, int iIndex)
            throws BusinessObjectException
    {
        super(session, RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF, rowSet, iIndex);
    }


    /* ** End Custom Constructors                                                                **/


    /* ** Begin Create Method                                                                    **/

    /* **
     *
     * Create a new RiskResponseActionImpact in the database.  The values of the
     * required data members must be set before this method
     * is called.
     *
     **/
    public ObjectId create()
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes the required field list, so both RiskResponseActionObjectId and
        // RiskThresholdLevelObjectId must be set before creating.
        return super.createObject(getRequiredCreateFields());
    }

    /* **
     * Creates the objects specified by the input array in the database and returns
     * the newly created object ids.  The values of the
     * required data members must be set on each object before this method
     * is called.
     *
     * @param  session   the session
     * @param  riskresponseactionimpacts   instances of RiskResponseActionImpact to be created
     *
     * @return           the objectids of the newly created objects
     *
     **/
    public static ObjectId[] create(Session session, RiskResponseActionImpact[] riskresponseactionimpacts)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Every object in the array is checked against the same required field list and created in
        // a single call.
        return BusinessObject.createObjects(session, RiskResponseActionImpact.getRequiredCreateFields(), riskresponseactionimpacts);
    }

    /* **
     *
     * Loads a RiskResponseActionImpact from the database into memory.  The
     * <CODE>fields</CODE> array lists the
     * fields that will be loaded.
     *
     * @param  session            the session
     * @param  fields             the names of the fields to load
     * @param  riskResponseActionImpactObjectId      the id of the RiskResponseActionImpact to load
     *
     * @return                    an RiskResponseActionImpact
     *
     **/
    public static RiskResponseActionImpact load(Session session,
                                         String[] fields,
                                         ObjectId riskResponseActionImpactObjectId)
           throws ServerException, NetworkException, BusinessObjectException
    {
        // The caller's fields are loaded along with this class's internal default fields.
        return (RiskResponseActionImpact) BusinessObject.loadObject(
            session,
            (BusinessObjectDef) RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF, 
            RiskResponseActionImpact.getInternalDefaultLoadFields(),
            fields,
            riskResponseActionImpactObjectId,
            RiskResponseActionImpact.getInternalAllFieldsSet(),
            (PRequestOptions) null,
            (RemoteTXId) null);
    }


    /* **
     *
     * Loads RiskResponseActionImpacts from the database into memory.  The
     * <CODE>fields</CODE> array lists the
     * fields that will be loaded.
     *
     * @param  session            the session
     * @param  fields             the names of the fields to load
     * @param  riskResponseActionImpactObjectIds      the ids of the RiskResponseActionImpacts to load
     *
     * @return                    an iterator of RiskResponseActionImpact objects
     *
     **/
    public static BOIterator<RiskResponseActionImpact> load(Session session,
                                                 String[] fields,
                                                 ObjectId[] riskResponseActionImpactObjectIds)
                throws ServerException, NetworkException, BusinessObjectException
    {
        // Same as the single load, but for many ids; the result is an iterator rather than an
        // array.
        return BusinessObject.<RiskResponseActionImpact>loadObjects(
            session,
            (BusinessObjectDef) RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF, 
            RiskResponseActionImpact.getInternalDefaultLoadFields(),
            fields,
            riskResponseActionImpactObjectIds,
            RiskResponseActionImpact.getInternalAllFieldsSet(),
            (PRequestOptions) null,
            (RemoteTXId) null);
    }


    /* **
     *
     * Updates any modifications made to this RiskResponseActionImpact to the database.
     *
     **/
    @Override
    public void update()
            throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    /* **
     * Update the objects specified by the input array in the database.
     *
     * @param  session   the session
     * @param  riskresponseactionimpacts   instances of RiskResponseActionImpact to be updated
     *
     **/
    public static void update(Session session, RiskResponseActionImpact[] riskresponseactionimpacts)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // All objects in the array are sent in one call.
        BusinessObject.updateObjects(session, riskresponseactionimpacts);
    }

    /* **
     *
     * Delete this RiskResponseActionImpact in the database.
     *
     **/
    @Override
    public void delete()
            throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    /* **
     * Delete the objects specified by the input array in the database.
     *
     * @param  session   the session
     * @param  riskresponseactionimpacts   instances of RiskResponseActionImpact to be deleted
     *
     **/
    public static void delete(Session session, RiskResponseActionImpact[] riskresponseactionimpacts)
            throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.deleteObjects(session, riskresponseactionimpacts, null);
    }



    /* ** End Create Method                                                                      **/

}
