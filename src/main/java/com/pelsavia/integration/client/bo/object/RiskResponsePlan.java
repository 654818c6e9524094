/*
 * RiskResponsePlan is a client-side business object for one risk response plan record, described
 * by RiskResponsePlanDef. Getters read field values by fixed positional index through
 * BusinessObject helpers, and the setters that exist check the value before writing it by index.
 * The static name arrays are copied out to callers and passed into the inherited load, create and
 * export calls. loadRisk, loadProject and loadRiskResponseActions follow this plan's ObjectId,
 * RiskObjectId and ProjectObjectId to related records. A new plan needs Id and RiskObjectId set
 * before create() is called.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.RiskDef;
import com.pelsavia.bo.schema.def.RiskMitigationDef;
import com.pelsavia.bo.schema.def.RiskResponsePlanDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.RiskResponseType;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RiskResponsePlanExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Field indices used below (0, 1, 2, 3, 6 to 12, 17 to 19, 22 to 24, 26 to 35) are positions in
 * the record, not positions in allFields, which is alphabetical; a new accessor must reuse the
 * index the record layout expects.
 */
public class RiskResponsePlan extends BusinessObject
{
    public Risk loadRisk(String[] fields)
    throws ServerException,
           NetworkException,
           BusinessObjectException
    {
        // Queries RiskDef with Risk's default and allowed field sets plus the caller's fields,
        // matching this plan's RiskObjectId against the risk's ObjectId; no where clause or
        // ordering is applied.
        BOIterator<Risk> boi = queryWithAddOns(RiskDef.RISK_DEF,
                            Risk.getInternalDefaultLoadFields(),
                            fields,
                            null,
                            null,
                            new String[] {"RiskObjectId"},
                            new String[] {"ObjectId"},
                            Risk.getInternalAllFieldsSet(),
                            null,
                            null);
        // Only the first match is returned; a null iterator or an empty result both give null, so
        // callers must check for null.
        if ((boi != null) && (boi.hasNext()))
            return boi.next();
        return null;
    }



    public Project loadProject(String[] fields)
    throws ServerException,
           NetworkException,
           BusinessObjectException
    {
        // Same pattern as loadRisk, but it matches this plan's ProjectObjectId against the
        // project's ObjectId in ProjectDef.
        BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF,
                            Project.getInternalDefaultLoadFields(),
                            fields,
                            null,
                            null,
                            new String[] {"ProjectObjectId"},
                            new String[] {"ObjectId"},
                            Project.getInternalAllFieldsSet(),
                            null,
                            null);
        if ((boi != null) && (boi.hasNext()))
            return boi.next();
        return null;
    }



    public BOIterator<RiskResponseAction> loadRiskResponseActions(String[] fields,
                                       String        sWhereClause,
                                       String        sOrderBy)
    throws ServerException,
           NetworkException,
           BusinessObjectException
    {
        // Response actions are read from RiskMitigationDef; this plan's ObjectId is paired with
        // RiskResponsePlanObjectId and ProjectObjectId with null, and the caller's where clause
        // and order are passed through unchanged, so the full iterator is returned rather than a
        // single object.
        return queryWithAddOns(RiskMitigationDef.RISKMITIGATION_DEF,
                            RiskResponseAction.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause,
                            sOrderBy,
                            new String[] { "ObjectId", "ProjectObjectId" },
                            new String[] { "RiskResponsePlanObjectId",  null },
                            RiskResponseAction.getInternalAllFieldsSet(),
                            null,
                            null);
    }



    public ObjectId getObjectId() throws BusinessObjectException
    {
        return getObjectId4(0);
    }

    public void setObjectId(ObjectId o) throws BusinessObjectException
    {
        // A null id is rejected with InvalidValueException before anything is written, so the
        // stored key is never cleared through this setter.
        if (o == null)
            throw new InvalidValueException("Field \"ObjectId\" in RiskResponsePlan may not be set to null.");
        else
            setObjectIdField(0, o);
    }



    public ObjectId getRiskObjectId() throws BusinessObjectException
    {
        return getObjectId4(1);
    }

    public void setRiskObjectId(ObjectId o) throws BusinessObjectException
    {
        // Same null rule as setObjectId; RiskObjectId is also one of the two fields create()
        // requires.
        if (o == null)
            throw new InvalidValueException("Field \"RiskObjectId\" in RiskResponsePlan may not be set to null.");
        else
            setObjectIdField(1, o);
    }



    public String getRiskId() throws BusinessObjectException
    {
        return getFieldStringValue(2);
    }




    public String getRiskName() throws BusinessObjectException
    {
        return getFieldStringValue(3);
    }




    public Cost getRemainingCost() throws BusinessObjectException
    {
        // RemainingCost, PlannedCost and ActualCost are read-only here: they are absent from
        // writableFields and have no setters.
        return getCost2(6);
    }




    public Cost getPlannedCost() throws BusinessObjectException
    {
        return getCost2(7);
    }




    public Cost getActualCost() throws BusinessObjectException
    {
        return getCost2(8);
    }




    public BeginDate getStartDate() throws BusinessObjectException
    {
        // Start and finish dates use distinct BeginDate and EndDate types; none of the four date
        // fields has a setter.
        return getBeginDate(9);
    }




    public EndDate getFinishDate() throws BusinessObjectException
    {
        return getEndDate2(10);
    }




    public BeginDate getPlannedStartDate() throws BusinessObjectException
    {
        return getBeginDate(11);
    }




    public EndDate getPlannedFinishDate() throws BusinessObjectException
    {
        return getEndDate2(12);
    }




    public int getScore() throws BusinessObjectException
    {
        // getFieldIntValue returns a primitive, so the caller cannot tell an unset score from one
        // that was set.
        return getFieldIntValue(17);
    }




    public String getScoreText() throws BusinessObjectException
    {
        return getFieldStringValue(18);
    }




    public int getScoreColor() throws BusinessObjectException
    {
        // The color is stored as text; a null value means no color and maps to 0.
        String hexColor = getFieldStringValue(19);
        if (hexColor == null)
            return 0;
        // A leading "#" is dropped, so "#FF0000" becomes "FF0000".
        if (hexColor.startsWith("#")) {
            try {
                hexColor = hexColor.substring(1);
            } catch (IndexOutOfBoundsException e) {
                hexColor = ""; // treat like empty string and return 0
            }
        }
        // An empty string, including what is left of a lone "#", gives 0; otherwise the text is
        // parsed as base 16, e.g. "FF0000" gives 16711680, and text that is not valid hex makes
        // Integer.valueOf throw NumberFormatException.
        if ("".equals(hexColor))
            return 0;
        else
            return Integer.valueOf(hexColor, 16);
    }



    public ObjectId getProjectObjectId() throws BusinessObjectException
    {
        // ProjectObjectId, ProjectId and ProjectName are read-only here; ProjectObjectId is the
        // key loadProject follows.
        return getObjectId4(22);
    }




    public String getProjectId() throws BusinessObjectException
    {
        return getFieldStringValue(23);
    }




    public String getProjectName() throws BusinessObjectException
    {
        return getFieldStringValue(24);
    }




    public String getId() throws BusinessObjectException
    {
        return getFieldStringValue(26);
    }

    public void setId(String s) throws BusinessObjectException
    {
        // Checks run in order: null, then more than 40 characters counted before trimming, then
        // blank after trimming; e.g. "   " passes the length check but fails the blank check, and
        // an accepted value is stored untrimmed.
        if (s == null)
            throw new InvalidValueException("Field \"Id\" in RiskResponsePlan may not be set to null.");
        else if (s.length() > 40)
            throw new InvalidValueException("Field \"Id\" in RiskResponsePlan may not contain more than 40 characters.");
        else if (s.trim().length() == 0)
            throw new InvalidValueException("Field \"Id\" in RiskResponsePlan may not be of zero length.");
        else
            setStringField(26, s);
    }



    public String getName() throws BusinessObjectException
    {
        return getFieldStringValue(27);
    }

    public void setName(String s) throws BusinessObjectException
    {
        // Same three checks as setId, with a 200-character limit on the untrimmed string.
        if (s == null)
            throw new InvalidValueException("Field \"Name\" in RiskResponsePlan may not be set to null.");
        else if (s.length() > 200)
            throw new InvalidValueException("Field \"Name\" in RiskResponsePlan may not contain more than 200 characters.");
        else if (s.trim().length() == 0)
            throw new InvalidValueException("Field \"Name\" in RiskResponsePlan may not be of zero length.");
        else
            setStringField(27, s);
    }



    public boolean getIsActive() throws BusinessObjectException
    {
        // An unset YesNo value yields a null Boolean, which is reported as false rather than
        // passed on to the caller.
        Boolean b = getYesNo(28).getBoolean();
        if (b == null)
            return false;
        else
            return b.booleanValue();
    }

    public void setIsActive(boolean b) throws BusinessObjectException
    {
        // The primitive is converted to a YesNo through YesNo.getYesNo before it is stored, so
        // this setter cannot store an unset value.
        setYesNoField(28, YesNo.getYesNo(b));
    }



    public RiskResponseType getResponseType() throws BusinessObjectException
    {
        // The stored text is mapped to the enum; an unrecognized string or the NULL constant falls
        // back to "RP_Accept", so callers get a response type even when none was saved.
        String sType = getFieldStringValue(29);
        RiskResponseType type = RiskResponseType.getRiskResponseType(sType);
        if ((type == null) || (type.equals(RiskResponseType.NULL)))
            return RiskResponseType.getRiskResponseType("RP_Accept");
        else
            return type;
    }

    public void setResponseType(RiskResponseType enm) throws BusinessObjectException
    {
        // Both null and the NULL constant are rejected, which keeps getResponseType's fallback
        // from hiding a value set deliberately; the enum's string value is what gets stored.
        if ((enm == null) || (enm == RiskResponseType.NULL))
            throw new InvalidValueException("Field \"ResponseType\" in RiskResponsePlan may not be set to null.");
        else
            setStringField(29, enm.getValue());
    }



    public Date getCreateDate() throws BusinessObjectException
    {
        // CreateDate, LastUpdateDate, CreateUser and LastUpdateUser are read-only audit fields
        // with no setters.
        return (getDate2(30));
    }




    public Date getLastUpdateDate() throws BusinessObjectException
    {
        return (getDate2(31));
    }




    public String getCreateUser() throws BusinessObjectException
    {
        return getFieldStringValue(32);
    }




    public String getLastUpdateUser() throws BusinessObjectException
    {
        return getFieldStringValue(33);
    }




    public boolean getIsBaseline() throws BusinessObjectException
    {
        // IsBaseline and IsTemplate follow the same null-to-false rule as getIsActive but have no
        // setters and are not in writableFields.
        Boolean b = getYesNo(34).getBoolean();
        if (b == null)
            return false;
        else
            return b.booleanValue();
    }




    public boolean getIsTemplate() throws BusinessObjectException
    {
        Boolean b = getYesNo(35).getBoolean();
        if (b == null)
            return false;
        else
            return b.booleanValue();
    }



    /**
     * Passed by both create methods; these two names are the fields a caller must set on a new
     * plan before creating it.
     */
    private static final String[] requiredCreateFields =
        {
        "Id",
        "RiskObjectId",
        };

    /**
     * Gets the list of the fields that are required to create a
     * RiskResponsePlan object.
     *
     * @return      An array of Strings containing the names of fields
     *              that are required to create a
     *              RiskResponsePlan object.
     */
    public static String[] getRequiredCreateFields()
    {
        // Callers get a fresh copy, so editing the returned array does not change the static list;
        // every getter returning a String array below copies the same way.
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }



    /**
     * Only these names may be used in load filters; costs, dates, scores and ScoreColor are left
     * out.
     */
    private static final String[] filterableFields =
    {
        "CreateDate",
        "CreateUser",
        "Id",
        "IsActive",
        "IsBaseline",
        "IsTemplate",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "ProjectId",
        "ProjectName",
        "ProjectObjectId",
        "ResponseType",
        "RiskId",
        "RiskName",
        "RiskObjectId",
    };

    /**
     * Gets the list of the fields that may be used to filter load results.
     *
     * @return      An array of Strings containing the names of fields
     *              that may be used to filter loads of
     *              RiskResponsePlan objects.
     */
    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Both static load methods pass these keys as default load fields; they cover the ObjectId,
     * RiskObjectId and ProjectObjectId values that the three instance load methods match on.
     */
    private static final String[] internalDefaultLoadFields =
    {
        "ObjectId",
        "ProjectObjectId",
        "RiskObjectId",
    };

    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * The 27 names every getter can report; the set built from it bounds which fields a load may
     * request.
     */
    private static final String[] allFields =
    {
        "ActualCost",
        "CreateDate",
        "CreateUser",
        "FinishDate",
        "Id",
        "IsActive",
        "IsBaseline",
        "IsTemplate",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "PlannedCost",
        "PlannedFinishDate",
        "PlannedStartDate",
        "ProjectId",
        "ProjectName",
        "ProjectObjectId",
        "RemainingCost",
        "ResponseType",
        "RiskId",
        "RiskName",
        "RiskObjectId",
        "Score",
        "ScoreColor",
        "ScoreText",
        "StartDate",
    };

    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Unlike the arrays, this set is handed out without copying, so every caller of getAllFieldSet
     * shares the same instance.
     */
    private static final java.util.Set<String> allFieldSet =
            new HashSet<String>();

    /**
     * allFields is declared earlier in the class text, so it is already initialized when this
     * static block fills the set.
     */
    static
    {
       for (int idx = 0; idx < allFields.length; idx++)
       {
           allFieldSet.add(allFields[idx]);
       }
    }

    protected static java.util.Set<String> getAllFieldSet()
    {
        return allFieldSet;
    }

    /**
     * getInternalAllFields and getInternalAllFieldsSet only delegate, returning the copied array
     * and the shared set respectively.
     */
    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }

    public static java.util.Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldSet();
    }

    /**
     * Exactly the six fields that have setters in this class; every other field is read-only on
     * this object.
     */
    private static final String[] writableFields =
    {
        "Id",
        "IsActive",
        "Name",
        "ObjectId",
        "ResponseType",
        "RiskObjectId",
    };

    /**
     * Gets the list of the fields that may be changed on a
     * RiskResponsePlan object.
     *
     * @return      An array of Strings containing the names of fields
     *              that may be changed on a
     *              RiskResponsePlan object.
     */
    public static String[] getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Holds the same 27 names as allFields.
     */
    private static final String[] defaultXmlExportFields =
    {
        "ActualCost",
        "CreateDate",
        "CreateUser",
        "FinishDate",
        "Id",
        "IsActive",
        "IsBaseline",
        "IsTemplate",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "PlannedCost",
        "PlannedFinishDate",
        "PlannedStartDate",
        "ProjectId",
        "ProjectName",
        "ProjectObjectId",
        "RemainingCost",
        "ResponseType",
        "RiskId",
        "RiskName",
        "RiskObjectId",
        "Score",
        "ScoreColor",
        "ScoreText",
        "StartDate",
    };

    /**
     * Gets the list of the field names by default exported by the
     * XML Exporter.
     *
     * @return An array of Strings containing the names of fields
     *          included in the XML exports.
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
     * The two keys plus Id and ProjectObjectId, enough to identify the plan and its risk and
     * project in an export.
     */
    private static final String[] minimumXmlExportFields =
    {
        "Id",
        "ObjectId",
        "ProjectObjectId",
        "RiskObjectId",
    };

    /**
     * Gets the list of the field names required to be exported by the
     * XML Exporter.
     *
     * @return An array of Strings containing the names of fields
     *          that must be included in the XML exports.
     *
     */
    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns a String containing an XML-formatted representation
     * of the fields of the RiskResponsePlan object.
     *
     * @return      A String containing the object as XML data.
     */
    public String toString()
    {
        // The XML uses tab indentation, the platform line separator and a UTF-8 encoding label.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        RiskResponsePlanExporter riskresponseplanExporter = new RiskResponsePlanExporter(session, new XMLFormatter(spacing, separator, encoding));
        Set<String> hsFields = new HashSet<String>();
        // Only fields already loaded are exported, so the XML varies with the fields the object
        // was loaded with.
        String[] fields = getLoadedFieldNames2();
        for (int i=0; i < fields.length; i++) {
            hsFields.add(fields[i]);
        }
        // Any exception from the exporter is discarded, so toString returns whatever was written
        // before the failure, possibly an empty string.
        try {
            riskresponseplanExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception e) {}
        // The PrintWriter is flushed so its buffered output reaches the StringWriter before it is
        // read.
        pw.flush();
        return sw.toString();
    }

    /**
     * Builds a new, unsaved plan bound to the session; set Id and RiskObjectId on it before
     * calling create().
     */
    public RiskResponsePlan(Session session)
    {
        super(session, RiskResponsePlanDef.RISKRESPONSEPLAN_DEF);
    }


    /**
     * Wraps an existing record by its ObjectId; the BusinessObject constructor may throw
     * BusinessObjectException.
     */
    public RiskResponsePlan(Session session, ObjectId objId)
    throws BusinessObjectException
    {
        super(session, RiskResponsePlanDef.RISKRESPONSEPLAN_DEF, objId);
    }


    /**
     * Builds the object from row iIndex of a row set returned by the server, as the load paths do.
     */
    public RiskResponsePlan(Session session, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
    {
        super(session, RiskResponsePlanDef.RISKRESPONSEPLAN_DEF, rowSet, iIndex);
    }


    public ObjectId create()
    throws ServerException,
           NetworkException,
           BusinessObjectException
    {
        // Hands the required-field list to createObject and returns the new ObjectId it produces.
        return super.createObject(getRequiredCreateFields());
    }

    public static ObjectId[] create(Session session, RiskResponsePlan[] riskresponseplans)
    throws ServerException,
           NetworkException,
           BusinessObjectException
    {
        // Batch form: every plan in the array is created in one call under the same required-field
        // list, returning their new ids.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), riskresponseplans);
    }

    public static RiskResponsePlan load(Session session,
                             String[] fields,
                             ObjectId objId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
    {
        // The generic loader returns a BusinessObject, hence the cast; no request options or
        // remote transaction id are passed.
        return (RiskResponsePlan)BusinessObject.loadObject(session,
                        RiskResponsePlanDef.RISKRESPONSEPLAN_DEF,
                        getInternalDefaultLoadFields(),
                        fields,
                        objId,
                        getInternalAllFieldsSet(),
                        (PRequestOptions)null,
                        (RemoteTXId) null);
    }

    public static BOIterator<RiskResponsePlan> load(Session session,
                                    String[]  fields,
                                    ObjectId[] objIds)
    throws ServerException,
           NetworkException,
           BusinessObjectException
    {
        // Batch form of load; it returns an iterator over the plans found for the given ids
        // instead of one object.
        return BusinessObject.loadObjects(session,
                        RiskResponsePlanDef.RISKRESPONSEPLAN_DEF,
                        getInternalDefaultLoadFields(),
                        fields,
                        objIds,
                        getInternalAllFieldsSet(),
                        (PRequestOptions)null,
                        (RemoteTXId) null);
    }

    public void update()
    throws ServerException,
           NetworkException,
           BusinessObjectException
    {
        // update() and delete() only delegate to BusinessObject, so they write or remove this
        // plan's record.
        super.update();
    }

    public static void update(Session session, RiskResponsePlan[] riskresponseplans)
    throws ServerException,
           NetworkException,
           BusinessObjectException
    {
        // Saves the changes of all given plans through one BusinessObject call.
        BusinessObject.updateObjects(session, riskresponseplans);
    }

    public void delete()
    throws ServerException,
           NetworkException,
           BusinessObjectException
    {
        super.delete();
    }

    public static void delete(Session session, RiskResponsePlan[] riskresponseplans)
    throws ServerException,
           NetworkException,
           BusinessObjectException
    {
        // Deletes all given plans in one call; the third argument is passed as null.
        BusinessObject.deleteObjects(session, riskresponseplans, null);
    }
}
