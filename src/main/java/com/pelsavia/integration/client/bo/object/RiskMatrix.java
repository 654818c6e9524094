/*
 * Represents a risk matrix record on the client side, storing its values in numbered field slots
 * of the BusinessObject base that the typed getters and setters read and write. Setters check
 * null, length and blank values before storing, and fields without setters are read-only. Static
 * name lists tell callers which fields are required, filterable, writable, loaded by default or
 * exported, and each public getter returns a fresh copy. Instance and static methods create, load,
 * update and delete matrices, and the matrix also creates and loads its child scores and
 * thresholds and loads linked projects. Every child call pairs this matrix's ObjectId with the
 * child's RiskMatrixObjectId.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.RiskMatrixScoreDef;
import com.pelsavia.bo.schema.def.RiskMatrixScoreTypeDef;
import com.pelsavia.bo.schema.def.RiskScoreMatrixDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.RiskScoreMatrixMethod;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RiskMatrixExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

public class RiskMatrix extends BusinessObject
{
    /**
     * Creates one score under this matrix. The two one-element arrays pair this matrix's
     * "ObjectId" field with the score's "RiskMatrixObjectId" field, and the score's own
     * required-field list is passed so its rules apply rather than the matrix's.
     */
    public ObjectId
    createRiskMatrixScore(RiskMatrixScore newBO)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createWithAddOns(newBO,
                  RiskMatrixScore.getRequiredCreateFields(),
                  new String[]{"ObjectId"},
                  new String[]{"RiskMatrixObjectId"});
    }
    

    /**
     * Batch form of createRiskMatrixScore, using the same ObjectId-to-RiskMatrixObjectId pairing
     * for every element of newBOs; the returned ids come from createObjectsWithAddOns.
     */
    public ObjectId[]
    createRiskMatrixScores(RiskMatrixScore[] newBOs)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createObjectsWithAddOns(newBOs,
                  RiskMatrixScore.getRequiredCreateFields(),
                  new String[]{"ObjectId"},
                  new String[]{"RiskMatrixObjectId"});
    }


    /**
     * Queries scores linked to this matrix through the same field pairing. The caller's fields,
     * where clause and order are combined with the score's default load fields and full field set;
     * request options and transaction id are left null.
     */
    public BOIterator<RiskMatrixScore>
    loadRiskMatrixScores(String[] fields, String sWhereClause,
                          String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return queryWithAddOns(RiskMatrixScoreDef.RISKMATRIXSCORE_DEF,
                                    RiskMatrixScore.getInternalDefaultLoadFields(),
                                    fields, sWhereClause, sOrderBy,
                                    new String[]{"ObjectId"}, new String[]{"RiskMatrixObjectId"},
                                    RiskMatrixScore.getInternalAllFieldsSet(),
                                    (PRequestOptions)null, (RemoteTXId)null);

    }

    /**
     * Delegates straight to the static base helper with this matrix's session; nothing here ties
     * the scores to this matrix.
     */
    public void
    updateRiskMatrixScores(RiskMatrixScore[] updateBOs)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, updateBOs);
    }

    
    /**
     * Passes null as the third argument of deleteObjects, the same as the matrix's own static
     * delete.
     */
    public void
    deleteRiskMatrixScores(RiskMatrixScore[] deleteBOs)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.deleteObjects(session, deleteBOs, null);
    }


    /**
     * Same pattern as createRiskMatrixScore, but using the threshold's required-create list.
     */
    public ObjectId
    createRiskMatrixThreshold(RiskMatrixThreshold newBO)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createWithAddOns(newBO,
                  RiskMatrixThreshold.getRequiredCreateFields(),
                  new String[]{"ObjectId"},
                  new String[]{"RiskMatrixObjectId"});
    }
    

    public ObjectId[]
    createRiskMatrixThresholds(RiskMatrixThreshold[] newBOs)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createObjectsWithAddOns(newBOs,
                  RiskMatrixThreshold.getRequiredCreateFields(),
                  new String[]{"ObjectId"},
                  new String[]{"RiskMatrixObjectId"});
    }


    /**
     * Threshold rows are queried through RiskMatrixScoreTypeDef, not a threshold-named definition,
     * while the default fields and full field set come from RiskMatrixThreshold.
     */
    public BOIterator<RiskMatrixThreshold>
    loadRiskMatrixThresholds(String[] fields, String sWhereClause,
                          String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return queryWithAddOns(RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF,
                                    RiskMatrixThreshold.getInternalDefaultLoadFields(),
                                    fields, sWhereClause, sOrderBy,
                                    new String[]{"ObjectId"}, new String[]{"RiskMatrixObjectId"},
                                    RiskMatrixThreshold.getInternalAllFieldsSet(),
                                    (PRequestOptions)null, (RemoteTXId)null);

    }

    
    /**
     * Shares the deleteObjects path with the score delete; no update method exists here for
     * thresholds.
     */
    public void
    deleteRiskMatrixThresholds(RiskMatrixThreshold[] deleteBOs)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.deleteObjects(session, deleteBOs, null);
    }


    /**
     * Loads projects whose RiskMatrixObjectId matches this matrix's ObjectId, with the project's
     * own default and full field lists.
     */
    public BOIterator<Project>
    loadProjects(String[] fields, String sWhereClause,
                          String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return queryWithAddOns(ProjectDef.PROJECT_DEF,
                                    Project.getInternalDefaultLoadFields(),
                                    fields, sWhereClause, sOrderBy,
                                    new String[]{"ObjectId"}, new String[]{"RiskMatrixObjectId"},
                                    Project.getInternalAllFieldsSet(),
                                    (PRequestOptions)null, (RemoteTXId)null);

    }

    

    

    
    @Override
    public ObjectId
    getObjectId()
        throws BusinessObjectException
    {
        // Slot 0 holds the ObjectId.
        return getObjectId4(0);
    }
    
    
    @Override
    public void
    setObjectId(ObjectId ObjectId)
        throws BusinessObjectException
    {
        // Null is refused here, unlike Description, so a matrix can't lose its id through this
        // setter.
        if (ObjectId == null)
            throw new InvalidValueException("Field \"ObjectId\" in RiskMatrix may not be set to null.");
        setObjectIdField(0, ObjectId);
    }
    
    
    public String
    getName()
        throws BusinessObjectException
    {
        // Slot 1 holds the name.
        return getFieldStringValue(1);
    }
    
    
    public void
    setName(String Name)
        throws BusinessObjectException
    {
        // Checks run in order: null, then raw length over 40, then blank after trimming. A
        // 41-character name fails the second check even if padded, and "   " (length 3) passes the
        // length check but trims to length 0 and is rejected.
        if (Name == null)
            throw new InvalidValueException("Field \"Name\" in RiskMatrix may not be set to null.");
        if (Name.length() > 40)
            throw new InvalidValueException("Field \"Name\" in RiskMatrix may not contain more than 40 characters.");
        if (Name.trim().length() == 0)
            throw new InvalidValueException("Field \"Name\" in RiskMatrix may not be of zero length.");
    
        setStringField(1, Name);
    }
    
    
    public String
    getDescription()
        throws BusinessObjectException
    {
        return getFieldStringValue(2);
    }
    
    
    public void
    setDescription(String Description)
        throws BusinessObjectException
    {
        // Null is allowed and clears the description; only non-null text longer than 4000
        // characters is refused.
        if (Description != null && Description.length() > 4000)
            throw new InvalidValueException("Field \"Description\" in RiskMatrix may not contain more than 4000 characters.");
    
        setStringField(2, Description);
    }
    
    
    public RiskScoreMatrixMethod
    getRiskScoringMethod()
        throws BusinessObjectException
    {
        // Slot 3 holds the method as its string value, converted back to the enum here.
        String sType = getFieldStringValue(3);
        RiskScoreMatrixMethod type = RiskScoreMatrixMethod.getRiskScoreMatrixMethod(sType);
        // an unset method falls back to "SM_High"
        if ((type == null) || (type.equals(RiskScoreMatrixMethod.NULL)))
            return RiskScoreMatrixMethod.getRiskScoreMatrixMethod("SM_High");
        return type;
    }
    
    
    public void
    setRiskScoringMethod(RiskScoreMatrixMethod RiskScoringMethod)
        throws BusinessObjectException
    {
        // Both Java null and the enum's NULL constant are refused, so this setter never stores an
        // empty method. A value read back from the server can still be unset, which the getter
        // covers.
        if (RiskScoringMethod == null || RiskScoringMethod == RiskScoreMatrixMethod.NULL)
            throw new InvalidValueException("Field \"RiskScoringMethod\" in RiskMatrix may not be set to null.");
    
        // Stores the enum's string value, the same form the getter parses.
        setStringField(3, RiskScoringMethod.getValue());
    }
    
    

    
    public java.util.Date
    getCreateDate()
        throws BusinessObjectException
    {
        // Slots 4 to 7 hold audit values (create and update date and user) that have no setters
        // and are absent from writableFields.
        return getDate2(4);
    }
    
    
    
    public java.util.Date
    getLastUpdateDate()
        throws BusinessObjectException
    {
        return getDate2(5);
    }
    
    
    
    public String
    getCreateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(6);
    }
    
    
    
    public String
    getLastUpdateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(7);
    }
    
    
    
    public int
    getImpactThresholdLevel()
        throws BusinessObjectException
    {
        // Threshold levels sit in slots 17 and 18, not right after slot 7, and are read as integer
        // id values; both are read-only here.
        return getFieldIdValue(17);
    }
    
    
    
    public int
    getProbabilityThresholdLevel()
        throws BusinessObjectException
    {
        return getFieldIdValue(18);
    }
    

    /**
     * Only Name must be set before create; this list feeds create(), the static create and is used
     * nowhere else in the class.
     */
    private static final String[] requiredCreateFields =
    {
        "Name",
    };


    /**
     * Returns a copy so callers can't change the shared static list; the other field-list getters
     * follow the same copy rule.
     */
    public static String[]
    getRequiredCreateFields()
    {
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }



    /**
     * Same ten names as allFields, so every readable field here can be used in a where clause.
     */
    private static final String[] filterableFields =
    {
        "CreateDate",
        "CreateUser",
        "Description",
        "ImpactThresholdLevel",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "ProbabilityThresholdLevel",
        "RiskScoringMethod",
    };


    public static String[]
    getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }


    /**
     * Only ObjectId is loaded by default; the load methods add the caller's fields on top of it.
     */
    private static final String[] defaultLoadFields =
    {
        "ObjectId",
    };


    public static String[]
    getInternalDefaultLoadFields()
    {
        int iNumFields = defaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }


    private static final String[] allFields =
    {
        "CreateDate",
        "CreateUser",
        "Description",
        "ImpactThresholdLevel",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "ProbabilityThresholdLevel",
        "RiskScoringMethod",
    };


    public static String[]
    getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Built once from allFields in the static block below; the same set instance is returned to
     * every caller, not a copy.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();

    protected static Set<String>
    getAllFieldsSet()
    {
        return allFieldsSet;
    }

    /**
     * Static initialisers run in source order, so allFields and the empty allFieldsSet already
     * exist when this loop fills the set.
     */
    static
    {
        for (int idx = 0; idx < allFields.length; idx++)
            allFieldsSet.add(allFields[idx]);
    }

    
    public static String[]
    getInternalAllFields()
    {
        return getAllFields();
    }


    public static Set<String>
    getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }

    
    /**
     * Exactly the fields with setters in this class; the audit fields and threshold levels are
     * left out.
     */
    private static final String[] writableFields =
    {
        "Description",
        "Name",
        "ObjectId",
        "RiskScoringMethod",
    };


    public static String[]
    getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }   




    /**
     * Holds the same ten names as allFields; its getter is marked deprecated.
     */
    private static final String[] defaultXmlExportFields =
    {
        "CreateDate",
        "CreateUser",
        "Description",
        "ImpactThresholdLevel",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "ProbabilityThresholdLevel",
        "RiskScoringMethod",
    };

    @Deprecated
    public static String[]
    getDefaultXMLExportFields()
    {
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }


    /**
     * Smallest export set: Name and ObjectId.
     */
    private static final String[] minimumXmlExportFields =
    {
        "Name",
        "ObjectId",
    };


    public static String[]
    getMinimumXMLExportFields()
    {
        int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }


    // renders the loaded fields as XML; export errors are ignored
    @Override
    public String toString()
    {
        // Output uses the platform line separator, tab indentation and UTF-8 in the XML header.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";
        
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        RiskMatrixExporter riskmatrixExporter = new RiskMatrixExporter(session, new XMLFormatter(spacing, separator, encoding));
        // Only fields already loaded are exported, so an object loaded with just ObjectId prints
        // only that field.
        Set<String> hsFields = new HashSet<String>();
        String fields[] = getLoadedFieldNames2();
        for (int i=0; i<fields.length; i++)
                hsFields.add(fields[i]);
        try
        {
            riskmatrixExporter.export(pw, this, hsFields);
        }
        catch (Exception e)
        {
        }
        // Flushing before reading the StringWriter makes sure buffered PrintWriter output is
        // included; on an export failure the result is whatever was written before the error.
        pw.flush();
        return sw.toString();
    }



    public
    RiskMatrix(Session session)
    {
        // Binds the object to the risk score matrix definition with no id, for building a matrix
        // that create() will then send.
        super(session, RiskScoreMatrixDef.RISKSCOREMATRIX_DEF);
    }

    

    public
    RiskMatrix(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        // Binds to an existing id; no field values are read here.
        super(session, RiskScoreMatrixDef.RISKSCOREMATRIX_DEF, objId);
    }


    /**
     * Fills the object from the row at iIndex in rowSet.
     */
    public
    RiskMatrix(Session session, com.pelsavia.infr.db.PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, RiskScoreMatrixDef.RISKSCOREMATRIX_DEF, rowSet, iIndex);
    }
    

    public ObjectId
    create()
      throws ServerException, NetworkException, BusinessObjectException
    {
        // Sends this object with the required list (only Name), so Name is expected to be set
        // first.
        return super.createObject(getRequiredCreateFields());
    }
            

    /**
     * Batch create for several matrices, using the same required list for each.
     */
    public static ObjectId[]
    create(Session session, RiskMatrix[] riskmatrices)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createObjects(session, getRequiredCreateFields(), riskmatrices);
    }


    public static RiskMatrix
    load(Session session, String[] fields, ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Single-id load; the cast is needed because loadObject returns a general business object.
        return (RiskMatrix)loadObject(session, RiskScoreMatrixDef.RISKSCOREMATRIX_DEF,
                                      getInternalDefaultLoadFields(), fields, objId,
                                      getInternalAllFieldsSet(), null, null);
    }

    
    public static BOIterator<RiskMatrix>
    load(Session session, String[] fields, ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Multi-id load returning an iterator over the matching matrices, with the same default
        // and full field lists as the single-id form.
        return loadObjects(session, RiskScoreMatrixDef.RISKSCOREMATRIX_DEF,
                                  getInternalDefaultLoadFields(), fields, objIds,
                                  getInternalAllFieldsSet(), null, null);
    }


    @Override
    public void
    update()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }
    

    public static void
    update(Session session, RiskMatrix[] riskmatrices)
        throws ServerException, NetworkException, BusinessObjectException
    {
        updateObjects(session, riskmatrices);
    }



    @Override
    public void
    delete()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }


    public static void
    delete(Session session, RiskMatrix[] riskmatrices)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Matrix-level batch delete with the same null third argument as the child deletes.
        deleteObjects(session, riskmatrices, null);
    }

    
}
