package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskMatrixScoreDef;
import com.pelsavia.bo.schema.def.RiskScoreMatrixDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RiskMatrixScoreExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 *  A persistent business object class representing a Primavera RiskMatrixScore.
 */

public class RiskMatrixScore extends BusinessObject
{
    /* -------------------------------------------------------------------------
     * Navigation methods.
     * ----------------------------------------------------------------------- */


    /**
     * This method returns the RiskMatrix referenced by this RiskMatrixScore.
     *
     * @param fields (Optional) - A list of fields to load.
     *
     * @return A RiskMatrix object that is related to this RiskMatrixScore. The method returns <code>null</code> if no related RiskMatrix object is found.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public RiskMatrix loadRiskMatrix(String[] fields)
      throws ServerException, NetworkException, BusinessObjectException
    {
        // The relation is resolved by matching this object's RiskMatrixObjectId to the ObjectId of
        // a RiskScoreMatrixDef row; the two name arrays are paired by position, so their order
        // must stay aligned.
        BOIterator<RiskMatrix> boi = queryWithAddOns(
            (BusinessObjectDef) RiskScoreMatrixDef.RISKSCOREMATRIX_DEF,
            RiskMatrix.getInternalDefaultLoadFields(),
            fields,
            (String) null,
            (String) null,
            new String[] { "RiskMatrixObjectId" },
            new String[] { "ObjectId" },
            RiskMatrix.getInternalAllFieldsSet(),
            (PRequestOptions) null,
            (RemoteTXId) null);

        // A missing link yields null rather than an exception, and only the first match is
        // returned even if the iterator holds more.
        if (boi == null || boi.hasNext() == false)
            return null;
        else
            return boi.next();
    }


    /* -------------------------------------------------------------------------
     * Field accessor methods.
     * ----------------------------------------------------------------------- */


    @Override
    public ObjectId getObjectId() throws BusinessObjectException
    {
        return getObjectId4(0);  // ObjectId
    }

    /**
     * Null is refused here, so an ObjectId once set can be replaced but never cleared through this
     * setter.
     */
    @Override
    public void setObjectId(ObjectId oiValue) throws BusinessObjectException
    {
        if (oiValue == null)
            throw new InvalidValueException(
                "Field \"ObjectId\" in RiskMatrixScore may not be set to null.");

        setObjectIdField(0, oiValue);
    }

    public ObjectId getRiskMatrixObjectId() throws BusinessObjectException
    {
        return getObjectId4(1);  // RiskMatrixObjectId
    }

    /**
     * Null is refused because this is a required create field and the link loadRiskMatrix follows.
     */
    public void setRiskMatrixObjectId(ObjectId oiRiskMatrixObjectId) throws BusinessObjectException
    {
        if (oiRiskMatrixObjectId == null)
            throw new InvalidValueException(
                "Field \"RiskMatrixObjectId\" in RiskMatrixScore may not be set to null.");

        setObjectIdField(1, oiRiskMatrixObjectId);
    }

    public int getProbabilityThresholdLevel() throws BusinessObjectException
    {
        return getFieldIdValue(2);  // ProbabilityThresholdLevel
    }

    public void setProbabilityThresholdLevel(int iProbabilityThresholdLevel) throws BusinessObjectException
    {
        // Only 1 through 9 are accepted; both limits are inclusive, so 1 and 9 pass and 0 or 10
        // throw before the stored value is touched.
        if (iProbabilityThresholdLevel < 1)
            throw new InvalidValueException(
                "Value for field \"ProbabilityThresholdLevel\" in RiskMatrixScore may not be set to less than 1.");
        if (iProbabilityThresholdLevel > 9)
            throw new InvalidValueException(
                "Value for field \"ProbabilityThresholdLevel\" in RiskMatrixScore may not be set to greater than 9.");

        setIntField(2, iProbabilityThresholdLevel);
    }

    public int getSeverity1() throws BusinessObjectException
    {
        // Field slots 3 and 4 are skipped; severity values run from slot 5 to 13 and their labels
        // from 14 to 22.
        return getFieldIdValue(5);  // Severity1
    }

    /**
     * No range check is applied to severity values, unlike ProbabilityThresholdLevel.
     */
    public void setSeverity1(int iSeverity1) throws BusinessObjectException
    {
        setIntField(5, iSeverity1);
    }

    public int getSeverity2() throws BusinessObjectException
    {
        return getFieldIdValue(6);  // Severity2
    }

    public void setSeverity2(int iSeverity2) throws BusinessObjectException
    {
        setIntField(6, iSeverity2);
    }

    public int getSeverity3() throws BusinessObjectException
    {
        return getFieldIdValue(7);  // Severity3
    }

    public void setSeverity3(int iSeverity3) throws BusinessObjectException
    {
        setIntField(7, iSeverity3);
    }

    public int getSeverity4() throws BusinessObjectException
    {
        return getFieldIdValue(8);  // Severity4
    }

    public void setSeverity4(int iSeverity4) throws BusinessObjectException
    {
        setIntField(8, iSeverity4);
    }

    public int getSeverity5() throws BusinessObjectException
    {
        return getFieldIdValue(9);  // Severity5
    }

    public void setSeverity5(int iSeverity5) throws BusinessObjectException
    {
        setIntField(9, iSeverity5);
    }

    public int getSeverity6() throws BusinessObjectException
    {
        return getFieldIdValue(10);  // Severity6
    }

    public void setSeverity6(int iSeverity6) throws BusinessObjectException
    {
        setIntField(10, iSeverity6);
    }

    public int getSeverity7() throws BusinessObjectException
    {
        return getFieldIdValue(11);  // Severity7
    }

    public void setSeverity7(int iSeverity7) throws BusinessObjectException
    {
        setIntField(11, iSeverity7);
    }

    public int getSeverity8() throws BusinessObjectException
    {
        return getFieldIdValue(12);  // Severity8
    }

    public void setSeverity8(int iSeverity8) throws BusinessObjectException
    {
        setIntField(12, iSeverity8);
    }

    public int getSeverity9() throws BusinessObjectException
    {
        return getFieldIdValue(13);  // Severity9
    }

    public void setSeverity9(int iSeverity9) throws BusinessObjectException
    {
        setIntField(13, iSeverity9);
    }

    public String getSeverity1Label() throws BusinessObjectException
    {
        return getFieldStringValue(14);  // Severity1Label
    }

    public void setSeverity1Label(String sSeverity1Label) throws BusinessObjectException
    {
        // Null passes and clears the label; only lengths above 40 throw, so a 40-character label
        // is accepted.
        if (sSeverity1Label != null && sSeverity1Label.length() > 40)
            throw new InvalidValueException(
                "Field \"Severity1Label\" in RiskMatrixScore may not contain more than 40 characters.");

        setStringField(14, sSeverity1Label);
    }

    public String getSeverity2Label() throws BusinessObjectException
    {
        return getFieldStringValue(15);  // Severity2Label
    }

    public void setSeverity2Label(String sSeverity2Label) throws BusinessObjectException
    {
        if (sSeverity2Label != null && sSeverity2Label.length() > 40)
            throw new InvalidValueException(
                "Field \"Severity2Label\" in RiskMatrixScore may not contain more than 40 characters.");

        setStringField(15, sSeverity2Label);
    }

    public String getSeverity3Label() throws BusinessObjectException
    {
        return getFieldStringValue(16);  // Severity3Label
    }

    public void setSeverity3Label(String sSeverity3Label) throws BusinessObjectException
    {
        if (sSeverity3Label != null && sSeverity3Label.length() > 40)
            throw new InvalidValueException(
                "Field \"Severity3Label\" in RiskMatrixScore may not contain more than 40 characters.");

        setStringField(16, sSeverity3Label);
    }

    public String getSeverity4Label() throws BusinessObjectException
    {
        return getFieldStringValue(17);  // Severity4Label
    }

    public void setSeverity4Label(String sSeverity4Label) throws BusinessObjectException
    {
        if (sSeverity4Label != null && sSeverity4Label.length() > 40)
            throw new InvalidValueException(
                "Field \"Severity4Label\" in RiskMatrixScore may not contain more than 40 characters.");

        setStringField(17, sSeverity4Label);
    }

    public String getSeverity5Label() throws BusinessObjectException
    {
        return getFieldStringValue(18);  // Severity5Label
    }

    public void setSeverity5Label(String sSeverity5Label) throws BusinessObjectException
    {
        if (sSeverity5Label != null && sSeverity5Label.length() > 40)
            throw new InvalidValueException(
                "Field \"Severity5Label\" in RiskMatrixScore may not contain more than 40 characters.");

        setStringField(18, sSeverity5Label);
    }

    public String getSeverity6Label() throws BusinessObjectException
    {
        return getFieldStringValue(19);  // Severity6Label
    }

    public void setSeverity6Label(String sSeverity6Label) throws BusinessObjectException
    {
        if (sSeverity6Label != null && sSeverity6Label.length() > 40)
            throw new InvalidValueException(
                "Field \"Severity6Label\" in RiskMatrixScore may not contain more than 40 characters.");

        setStringField(19, sSeverity6Label);
    }

    public String getSeverity7Label() throws BusinessObjectException
    {
        return getFieldStringValue(20);  // Severity7Label
    }

    public void setSeverity7Label(String sSeverity7Label) throws BusinessObjectException
    {
        if (sSeverity7Label != null && sSeverity7Label.length() > 40)
            throw new InvalidValueException(
                "Field \"Severity7Label\" in RiskMatrixScore may not contain more than 40 characters.");

        setStringField(20, sSeverity7Label);
    }

    public String getSeverity8Label() throws BusinessObjectException
    {
        return getFieldStringValue(21);  // Severity8Label
    }

    public void setSeverity8Label(String sSeverity8Label) throws BusinessObjectException
    {
        if (sSeverity8Label != null && sSeverity8Label.length() > 40)
            throw new InvalidValueException(
                "Field \"Severity8Label\" in RiskMatrixScore may not contain more than 40 characters.");

        setStringField(21, sSeverity8Label);
    }

    public String getSeverity9Label() throws BusinessObjectException
    {
        return getFieldStringValue(22);  // Severity9Label
    }

    public void setSeverity9Label(String sSeverity9Label) throws BusinessObjectException
    {
        if (sSeverity9Label != null && sSeverity9Label.length() > 40)
            throw new InvalidValueException(
                "Field \"Severity9Label\" in RiskMatrixScore may not contain more than 40 characters.");

        setStringField(22, sSeverity9Label);
    }

    /**
     * Read-only audit value with no setter.
     */
    public java.util.Date getCreateDate() throws BusinessObjectException
    {
        return getDate2(23);  // CreateDate
    }

    public java.util.Date getLastUpdateDate() throws BusinessObjectException
    {
        return getDate2(24);  // LastUpdateDate
    }

    public String getCreateUser() throws BusinessObjectException
    {
        return getFieldStringValue(25);  // CreateUser
    }

    public String getLastUpdateUser() throws BusinessObjectException
    {
        return getFieldStringValue(26);  // LastUpdateUser
    }

    /**
     * Read-only value with no setter; it is in the filterable list but not the writable one.
     */
    public String getRiskMatrixName() throws BusinessObjectException
    {
        return getFieldStringValue(27);  // RiskMatrixName
    }


    /* --------------------------------------------------------
     * Methods to query supported fields of the class.
     * ------------------------------------------------------ */


    /**
     * Returns an array of field names that must be set to initialize a new object.
     */

    private final static String[] requiredCreateFieldNames =
    {
        "ProbabilityThresholdLevel",  // ProbabilityThresholdLevel
        "RiskMatrixObjectId"  // RiskMatrixObjectId
    };

    /**
     * Returns an array of field names that must be set when creating a new RiskMatrixScore object.
     */
    public static String[] getRequiredCreateFields()
    {
        // A fresh copy is handed out so callers cannot alter the static list used by create.
        int length = requiredCreateFieldNames.length;
        String[] requiredCreateFields = new String[length];
        System.arraycopy(requiredCreateFieldNames, 0, requiredCreateFields,
                         0, length);
        return requiredCreateFields;
    }



    /**
     * Returns an array of field names that can be filtered on and sorted by in load().
     */

    private final static String[] filterableFieldNames =
    {
        "CreateDate",  // CreateDate
        "CreateUser",  // CreateUser
        "LastUpdateDate",  // LastUpdateDate
        "LastUpdateUser",  // LastUpdateUser
        "ObjectId",  // ObjectId
        "ProbabilityThresholdLevel",  // ProbabilityThresholdLevel
        "RiskMatrixName",  // RiskMatrixName
        "RiskMatrixObjectId",  // RiskMatrixObjectId
        "Severity1",  // Severity1
        "Severity1Label",  // Severity1Label
        "Severity2",  // Severity2
        "Severity2Label",  // Severity2Label
        "Severity3",  // Severity3
        "Severity3Label",  // Severity3Label
        "Severity4",  // Severity4
        "Severity4Label",  // Severity4Label
        "Severity5",  // Severity5
        "Severity5Label",  // Severity5Label
        "Severity6",  // Severity6
        "Severity6Label",  // Severity6Label
        "Severity7",  // Severity7
        "Severity7Label",  // Severity7Label
        "Severity8",  // Severity8
        "Severity8Label",  // Severity8Label
        "Severity9",  // Severity9
        "Severity9Label" // Severity9Label
    };

    /**
     * Returns an array of Field names that can be filtered on and sorted by in load().
     */
    public static String[] getFilterableFields()
    {
        // Copied for the same reason as the required fields: the static list stays unchanged.
        int length = filterableFieldNames.length;
        String[] filterableFields = new String[length];
        System.arraycopy(filterableFieldNames, 0, filterableFields,
                                         0, length);
        return filterableFields;
    }

    /**
     * Returns an array of Field names that are loaded by default in load()
     * when the "fields" (projected fields) parameter is not specified.
     */

    private final static String[] internalDefaultLoadFieldNames =
    {
        "ObjectId",  // ObjectId
        "RiskMatrixObjectId"  // RiskMatrixObjectId
    };

    /**
     * ObjectId and RiskMatrixObjectId are always loaded, which is what loadRiskMatrix needs to
     * follow the link.
     */
    public static String[] getInternalDefaultLoadFields()
    {
        // Copied so a caller cannot change which fields every later load brings back by default.
        int length = internalDefaultLoadFieldNames.length;
        String[] defaultLoadFields = new String[length];
        System.arraycopy(internalDefaultLoadFieldNames, 0, defaultLoadFields,
                                         0, length);
        return defaultLoadFields;
    }

    /**
     * Returns an array of field names that represent all the
     * field names available on the RiskMatrixScore class.
     */

    private final static String[] allFieldNames =
    {
        "CreateDate",  // CreateDate
        "CreateUser",  // CreateUser
        "LastUpdateDate",  // LastUpdateDate
        "LastUpdateUser",  // LastUpdateUser
        "ObjectId",  // ObjectId
        "ProbabilityThresholdLevel",  // ProbabilityThresholdLevel
        "RiskMatrixName",  // RiskMatrixName
        "RiskMatrixObjectId",  // RiskMatrixObjectId
        "Severity1",  // Severity1
        "Severity1Label",  // Severity1Label
        "Severity2",  // Severity2
        "Severity2Label",  // Severity2Label
        "Severity3",  // Severity3
        "Severity3Label",  // Severity3Label
        "Severity4",  // Severity4
        "Severity4Label",  // Severity4Label
        "Severity5",  // Severity5
        "Severity5Label",  // Severity5Label
        "Severity6",  // Severity6
        "Severity6Label",  // Severity6Label
        "Severity7",  // Severity7
        "Severity7Label",  // Severity7Label
        "Severity8",  // Severity8
        "Severity8Label",  // Severity8Label
        "Severity9",  // Severity9
        "Severity9Label" // Severity9Label
    };

    /**
     * Returns an array of Field names that are available on RiskMatrixScore.
     */
    public static String[] getAllFields()
    {
        // Copied so edits to the result never reach the static list behind allFieldSet.
        int length = allFieldNames.length;
        String[] allFields = new String[length];
        System.arraycopy(allFieldNames, 0, allFields,
                                         0, length);
        return allFields;
    }

    /**
     * Built once when the class loads from allFieldNames; it is the set load methods use to accept
     * field names, so a name added to allFieldNames becomes loadable here as well.
     */
    private final static Set<String> allFieldSet = new HashSet<String>();
    static
    {
        for (int i = 0; i < allFieldNames.length; i++)
            allFieldSet.add(allFieldNames[i]);
    }

    /**
     * The shared set itself is returned, not a copy, so callers can alter what every later load
     * treats as valid.
     */
    protected static Set<String> getAllFieldSet()
    {
        return allFieldSet;
    }

    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }

    /**
     * Same shared set as getAllFieldSet; a change made through either is seen by both.
     */
    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldSet();
    }


    /**
     * CreateDate, LastUpdateDate, CreateUser, LastUpdateUser and RiskMatrixName are left out,
     * matching the accessors above that have no setter.
     */
    private final static String[] writableFieldNames =
    {
        "ObjectId",  // ObjectId
        "ProbabilityThresholdLevel",  // ProbabilityThresholdLevel
        "RiskMatrixObjectId",  // RiskMatrixObjectId
        "Severity1",  // Severity1
        "Severity1Label",  // Severity1Label
        "Severity2",  // Severity2
        "Severity2Label",  // Severity2Label
        "Severity3",  // Severity3
        "Severity3Label",  // Severity3Label
        "Severity4",  // Severity4
        "Severity4Label",  // Severity4Label
        "Severity5",  // Severity5
        "Severity5Label",  // Severity5Label
        "Severity6",  // Severity6
        "Severity6Label",  // Severity6Label
        "Severity7",  // Severity7
        "Severity7Label",  // Severity7Label
        "Severity8",  // Severity8
        "Severity8Label",  // Severity8Label
        "Severity9",  // Severity9
        "Severity9Label"  // Severity9Label
    };

    /**
     * Returns an array of Field names that are available on RiskMatrixScore for updating.
     */
    public static String[] getWritableFields()
    {
        // Copied so the static writable list cannot be edited through the result.
        int length = writableFieldNames.length;
        String[] writableFields = new String[length];
        System.arraycopy(writableFieldNames, 0, writableFields, 0, length);
        return writableFields;
    }

    private final static String[] defaultXmlExportFieldNames =
    {
        "CreateDate",  // CreateDate
        "CreateUser",  // CreateUser
        "LastUpdateDate",  // LastUpdateDate
        "LastUpdateUser",  // LastUpdateUser
        "ObjectId",  // ObjectId
        "ProbabilityThresholdLevel",  // ProbabilityThresholdlevel
        "RiskMatrixName",  // RiskMatrixName
        "RiskMatrixObjectId",  // RiskMatrixObjectId
        "Severity1",  // Severity1
        "Severity1Label",  // Severity1Label
        "Severity2",  // Severity2
        "Severity2Label",  // Severity2Label
        "Severity3",  // Severity3
        "Severity3Label",  // Severity3Label
        "Severity4",  // Severity4
        "Severity4Label",  // Severity4Label
        "Severity5",  // Severity5
        "Severity5Label",  // Severity5Label
        "Severity6",  // Severity6
        "Severity6Label",  // Severity6Label
        "Severity7",  // Severity7
        "Severity7Label",  // Severity7Label
        "Severity8",  // Severity8
        "Severity8Label",  // Severity8Label
        "Severity9",  // Severity9
        "Severity9Label" // Severity9Label
    };


    /**
     * Returns an array of Field names that are exported by default to XML.
     */
    @Deprecated
    public static String[] getDefaultXMLExportFields()
    {
        // Copied so the static export list cannot be edited through the result.
        int length = defaultXmlExportFieldNames.length;
        String[] defaultXMLExportFields = new String[length];
        System.arraycopy(defaultXmlExportFieldNames, 0,
                         defaultXMLExportFields, 0, length);
        return defaultXMLExportFields;
    }

    /**
     * Holds exactly the two fields required for create plus ObjectId, so a minimal export still
     * carries enough to create the object again.
     */
    private final static String[] minimumXmlExportFieldNames =
    {
        "ObjectId",  // ObjectId
        "ProbabilityThresholdLevel",  // ProbabilityThresholdlevel
        "RiskMatrixObjectId"  // RiskMatrixObjectId
    };

    /**
     * Returns an array of Field names that are included in minimal
     * XML exports.
     */
    public static String[] getMinimumXMLExportFields()
    {
        // Copied so the static minimal export list cannot be edited through the result.
        int length = minimumXmlExportFieldNames.length;
        String[] minimumXMLExportFields = new String[length];
        System.arraycopy(minimumXmlExportFieldNames, 0,
                         minimumXMLExportFields, 0, length);
        return minimumXMLExportFields;
    }

    /**
     * The export is built from whatever fields this instance currently holds, so the text varies
     * with what was loaded or set.
     */
    @Override
    public String toString()
    {
        // The platform line separator is used, so the same object prints differently on different
        // operating systems.
        String newline = System.getProperty("line.separator");
        String indent = "\t";
        String LATEST_ENCODING = "UTF-8";

        // Create the string writer and print writer.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        // Create the riskmatrixscore exporter.
        RiskMatrixScoreExporter riskmatrixscoreExporter = new RiskMatrixScoreExporter(session, 
            new XMLFormatter(indent, newline, LATEST_ENCODING));

        // The fields to extract.
        Set<String> hsFields = new HashSet<String>();
        String[] fields = getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++)
            hsFields.add(fields[i]);

        // Export the RiskMatrixScore.
        try
        {
            // Any failure during export is swallowed, so the result may be partial or empty
            // instead of raising an error.
            riskmatrixscoreExporter.export(pw, this, hsFields);
        }
        catch (Exception e)
        { }

        // The print writer buffers its output; without this flush the returned string could miss
        // the tail of the export.
        pw.flush();
        return sw.toString();
    }



    /* -------------------------------------------------------------------------
     * Constructors.
     * ----------------------------------------------------------------------- */


    /**
     * Construct a new RiskMatrixScore instance.
     */
    public RiskMatrixScore(Session session)
    {
        super(session, RiskMatrixScoreDef.RISKMATRIXSCORE_DEF);
    }

    /**
     * Construct an existing RiskMatrixScore using the provided ObjectId.
     */
    public RiskMatrixScore(Session session, ObjectId objId)
      throws BusinessObjectException
    {
        super(session, RiskMatrixScoreDef.RISKMATRIXSCORE_DEF, objId);
    }

    /**
     * Construct an existing RiskMatrixScore using the provided PrmRowSet and row index.
     */
    public RiskMatrixScore(Session session, PrmRowSet rsResults, int iRow)
      throws BusinessObjectException
    {
        super(session, RiskMatrixScoreDef.RISKMATRIXSCORE_DEF, rsResults, iRow);
    }


    /* -----------------------------------------------------------------------
     * Business Object operation methods.
     * --------------------------------------------------------------------- */


    /**
     * Creates a new object on the server for this RiskMatrixScore object.
     */
    public ObjectId create()
      throws ServerException, NetworkException, BusinessObjectException
    {
        // Fails on the server side unless ProbabilityThresholdLevel and RiskMatrixObjectId have
        // been set.
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * Bulk create operation for <code>RiskMatrixScore</code> objects.
     *
     * @param session Session object.
     * @param riskmatrixscores Array of riskmatrixscores to be created.
     */
    public static ObjectId[] create(
        Session            session,
        RiskMatrixScore[] riskmatrixscores
    )
        throws ServerException, NetworkException, BusinessObjectException 
    {
        // Every element must have both required create fields set.
        return BusinessObject.createObjects( session, getRequiredCreateFields(), riskmatrixscores );
    }


    /**
     * Loads the data for an existing object from the server for this RiskMatrixScore object.<br>
     */
    public static RiskMatrixScore load(
        Session session,
        String[] fields,
        ObjectId objId
    )
      throws ServerException, NetworkException, BusinessObjectException
    {
        // When fields is omitted, only the default load fields are fetched; requested names are
        // checked against the all-fields set.
        return (RiskMatrixScore)(BusinessObject.loadObject(session,
            RiskMatrixScoreDef.RISKMATRIXSCORE_DEF, getInternalDefaultLoadFields(),
            fields, objId, getInternalAllFieldsSet(), null, null));
    }

    /**
     * Bulk load operation for <code>RiskMatrixScore</code> objects.
     *
     * @param session Session object.
     * @param fields  (Optional) field names to load.
     * @param objIds  Array of RiskMatrixScore ObjectIds to be loaded.
     * @return Iterator for a list of loaded RiskMatrixScore objects.
     */
    public static BOIterator<RiskMatrixScore> load(
      Session session, String[] fields, ObjectId[] objIds)
      throws ServerException, NetworkException, BusinessObjectException
    {
        // Same field rules as the single load, applied to each listed ObjectId.
        return BusinessObject.loadObjects(session, 
                                RiskMatrixScoreDef.RISKMATRIXSCORE_DEF,
                                getInternalDefaultLoadFields(), fields, 
            objIds, getInternalAllFieldsSet(), null, null);
    }


    /**
     * Updates an existing object on the server for this RiskMatrixScore object.
     */
    @Override
    public void update()
      throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    /**
     * Bulk update operation for <code>RiskMatrixScore</code> objects.
     *
     * @param session Session object.
     * @param riskmatrixscores Array of riskmatrixscores to be updated.
     */
    public static void update( Session session, RiskMatrixScore[] riskmatrixscores )
        throws ServerException, NetworkException, BusinessObjectException 
    {
        BusinessObject.updateObjects( session, riskmatrixscores );
    }


    /**
     * Deletes an existing object on the server for this RiskMatrixScore object.
     */
    @Override
    public void delete()
      throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    /**
     * Bulk delete operation for <code>RiskMatrixScore</code> objects.
     * 
     * @param session Session object.
     * @param riskmatrixscores Array of riskmatrixscores to delete.
     */
    public static void delete( Session session, RiskMatrixScore[] riskmatrixscores )
        throws ServerException, NetworkException, BusinessObjectException 
    {
        // The null third argument is passed through unchanged to the shared delete routine.
        BusinessObject.deleteObjects( session, riskmatrixscores, null );
    }
}

//end of file
