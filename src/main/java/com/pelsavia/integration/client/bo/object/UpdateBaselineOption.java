package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.UpdateBaselineOptionDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UpdateBaselineOptionExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * The UpdateBaselineOption Business Object contains the UpdateBaseline option settings.
 * </p>
 */


public class UpdateBaselineOption extends com.pelsavia.integration.client.bo.BusinessObject
{
    ///////////////////////////////////////////////////
    // Field get/set methods
    ///////////////////////////////////////////////////

    /**
     * Returns the value of the "UserObjectId" field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.ObjectId getUserObjectId() throws BusinessObjectException
    {
        // Index 0 is the identifying field that loads are keyed on; the numeric indexes in these
        // accessors must match the field order of UpdateBaselineOptionDef.
        return getObjectId4(0);
    }

    /**
     * Returns the value of the "UserName" field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public String getUserName() throws BusinessObjectException
    {
        // Index 1 has a getter only; UserName is absent from the writable list. Index 2 is not
        // used by any accessor in this class.
        return getFieldStringValue(1);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getProjectDetails() throws BusinessObjectException
    {
        // Boolean option flags occupy indexes 3 to 37, each with a matching getter and setter.
        return getBoolean2(3);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setProjectDetails(boolean value) throws BusinessObjectException
    {
        setBooleanField(3, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getProjectUDFs() throws BusinessObjectException
    {
        return getBoolean2(4);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setProjectUDFs(boolean value) throws BusinessObjectException
    {
        setBooleanField(4, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getProjectRisksIssuesAndThresholds() throws BusinessObjectException
    {
        return getBoolean2(5);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setProjectRisksIssuesAndThresholds(boolean value) throws BusinessObjectException
    {
        setBooleanField(5, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getRiskUDFs() throws BusinessObjectException
    {
        return getBoolean2(6);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setRiskUDFs(boolean value) throws BusinessObjectException
    {
        setBooleanField(6, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getRiskAssignments() throws BusinessObjectException
    {
        return getBoolean2(7);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setRiskAssignments(boolean value) throws BusinessObjectException
    {
        setBooleanField(7, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getIssueUDFs() throws BusinessObjectException
    {
        return getBoolean2(8);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setIssueUDFs(boolean value) throws BusinessObjectException
    {
        setBooleanField(8, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getWorkProductsAndDocuments() throws BusinessObjectException
    {
        return getBoolean2(9);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setWorkProductsAndDocuments(boolean value) throws BusinessObjectException
    {
        setBooleanField(9, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getWPDocumentUDFs() throws BusinessObjectException
    {
        return getBoolean2(10);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setWPDocumentUDFs(boolean value) throws BusinessObjectException
    {
        setBooleanField(10, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getWbsUDFs() throws BusinessObjectException
    {
        return getBoolean2(11);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setWbsUDFs(boolean value) throws BusinessObjectException
    {
        setBooleanField(11, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getBatchModeEnabled() throws BusinessObjectException
    {
        return getBoolean2(12);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setBatchModeEnabled(boolean value) throws BusinessObjectException
    {
        setBooleanField(12, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getIgnoreLastUpdateDate() throws BusinessObjectException
    {
        return getBoolean2(13);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setIgnoreLastUpdateDate(boolean value) throws BusinessObjectException
    {
        setBooleanField(13, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getAllActivities() throws BusinessObjectException
    {
        return getBoolean2(14);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setAllActivities(boolean value) throws BusinessObjectException
    {
        setBooleanField(14, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getFilteredActivities() throws BusinessObjectException
    {
        return getBoolean2(15);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setFilteredActivities(boolean value) throws BusinessObjectException
    {
        setBooleanField(15, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getAddNewActivitiesData() throws BusinessObjectException
    {
        return getBoolean2(16);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setAddNewActivitiesData(boolean value) throws BusinessObjectException
    {
        setBooleanField(16, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getDeleteNonExistingActivities() throws BusinessObjectException
    {
        return getBoolean2(17);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setDeleteNonExistingActivities(boolean value) throws BusinessObjectException
    {
        setBooleanField(17, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getUpdateExistingActivities() throws BusinessObjectException
    {
        return getBoolean2(18);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setUpdateExistingActivities(boolean value) throws BusinessObjectException
    {
        setBooleanField(18, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getGeneralActivitiInfo() throws BusinessObjectException
    {
        return getBoolean2(19);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setGeneralActivitiInfo(boolean value) throws BusinessObjectException
    {
        setBooleanField(19, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getActivityNotebooks() throws BusinessObjectException
    {
        return getBoolean2(20);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setActivityNotebooks(boolean value) throws BusinessObjectException
    {
        setBooleanField(20, value);
    }

    /**
     * Returns the value of the field.
     *
     *
     * @return The value of the field.
     *
     * @throws BusinessObjectException
     */
    public boolean getActivityCodeAssignments() throws BusinessObjectException
    {
        return getBoolean2(21);
    }

    /**
     * Set the value of the field.
     *
     * @param value The value to set.
     *
     */
    public void setActivityCodeAssignments(boolean value) throws BusinessObjectException
    {
        setBooleanField(21, value);
    }

    public boolean getConstraints() throws BusinessObjectException
    {
        return getBoolean2(22);
    }

    public void setConstraints(boolean value) throws BusinessObjectException
    {
        setBooleanField(22, value);
    }

    public boolean getRelationships() throws BusinessObjectException
    {
        return getBoolean2(23);
    }

    public void setRelationships(boolean value) throws BusinessObjectException
    {
        setBooleanField(23, value);
    }

    public boolean getDatesDurationDatadates() throws BusinessObjectException
    {
        return getBoolean2(24);
    }

    public void setDatesDurationDatadates(boolean value) throws BusinessObjectException
    {
        setBooleanField(24, value);
    }

    public boolean getWbsAssignments() throws BusinessObjectException
    {
        return getBoolean2(25);
    }

    public void setWbsAssignments(boolean value) throws BusinessObjectException
    {
        setBooleanField(25, value);
    }

    public boolean getBudgetUnitsCostWoRsrcAssignmnt() throws BusinessObjectException
    {
        return getBoolean2(26);
    }

    public void setBudgetUnitsCostWoRsrcAssignmnt(boolean value) throws BusinessObjectException
    {
        setBooleanField(26, value);
    }

    public boolean getSteps() throws BusinessObjectException
    {
        return getBoolean2(27);
    }

    public void setSteps(boolean value) throws BusinessObjectException
    {
        setBooleanField(27, value);
    }

    public boolean getStepsUdf() throws BusinessObjectException
    {
        return getBoolean2(28);
    }

    public void setStepsUdf(boolean value) throws BusinessObjectException
    {
        setBooleanField(28, value);
    }

    public boolean getActualUnitsCostWoRsrcAssignmnt() throws BusinessObjectException
    {
        return getBoolean2(29);
    }

    public void setActualUnitsCostWoRsrcAssignmnt(boolean value) throws BusinessObjectException
    {
        setBooleanField(29, value);
    }

    public boolean getActivityUdfs() throws BusinessObjectException
    {
        return getBoolean2(30);
    }

    public void setActivityUdfs(boolean value) throws BusinessObjectException
    {
        setBooleanField(30, value);
    }

    public boolean getExpenses() throws BusinessObjectException
    {
        return getBoolean2(31);
    }

    public void setExpenses(boolean value) throws BusinessObjectException
    {
        setBooleanField(31, value);
    }

    public boolean getExpenseUdfs() throws BusinessObjectException
    {
        return getBoolean2(32);
    }

    public void setExpenseUdfs(boolean value) throws BusinessObjectException
    {
        setBooleanField(32, value);
    }

    public boolean getAddNewRsrcRole() throws BusinessObjectException
    {
        return getBoolean2(33);
    }

    public void setAddNewRsrcRole(boolean value) throws BusinessObjectException
    {
        setBooleanField(33, value);
    }

    public boolean getActivityRsrcAssignmentUdfs() throws BusinessObjectException
    {
        return getBoolean2(34);
    }

    public void setActivityRsrcAssignmentUdfs(boolean value) throws BusinessObjectException
    {
        setBooleanField(34, value);
    }

    public boolean getUpdateExistRsrcRoleAssignment() throws BusinessObjectException
    {
        return getBoolean2(35);
    }

    public void setUpdateExistRsrcRoleAssignment(boolean value) throws BusinessObjectException
    {
        setBooleanField(35, value);
    }

    public boolean getBudgetUnitsCost() throws BusinessObjectException
    {
        return getBoolean2(36);
    }

    public void setBudgetUnitsCost(boolean value) throws BusinessObjectException
    {
        setBooleanField(36, value);
    }

    public boolean getActivityInformation() throws BusinessObjectException
    {
        return getBoolean2(37);
    }

    public void setActivityInformation(boolean value) throws BusinessObjectException
    {
        setBooleanField(37, value);
    }

    public String getActivityFilterId() throws BusinessObjectException
    {
        // The string fields sit at indexes 38 to 41, after all boolean flags.
        return getFieldStringValue(38);
    }

    public void setActivityFilterId(String value) throws BusinessObjectException
    {
        // No length check is made on the filter id, unlike the filter name.
        setStringField(38, value);
    }

    public String getActivityFilterName() throws BusinessObjectException
    {
        return getFieldStringValue(39);
    }

    public void setActivityFilterName(String value) throws BusinessObjectException
    {
        // A null value skips the length check and is passed through as is; only non-null strings
        // longer than 255 characters are rejected, before anything is stored.
        if ((value != null) && (value.length() > 255))
        {
            throw new InvalidValueException("Field \"ActivityFilterName\" in UpdateBaselineOption may not contain more than 255 characters.");
        }
        setStringField(39, value);
    }

    public String getActivitiesFilter() throws BusinessObjectException
    {
        return getFieldStringValue(40);
    }

    public void setActivitiesFilter(String value) throws BusinessObjectException
    {
        // No length check is made on this filter string, unlike the two 255-limited filter fields.
        setStringField(40, value);
    }

    public String getActivitiesFilterLogic() throws BusinessObjectException
    {
        return getFieldStringValue(41);
    }

    public void setActivitiesFilterLogic(String value) throws BusinessObjectException
    {
        // The same 255-character limit as ActivityFilterName applies here; null is accepted and
        // stored unchanged.
        if ((value != null) && (value.length() > 255))
        {
            throw new InvalidValueException("Field \"ActivitiesFilterLogic\" in UpdateBaselineOption may not contain more than 255 characters.");
        }
        setStringField(41, value);
    }

    ///////////////////////////////////////////////////
    // Static field get methods
    ///////////////////////////////////////////////////

    private static final String filterableFields[] = { "UserObjectId" };

    /**
     * Returns an array of the field names that can be used in queries.
     *
     * @return Array of the field names that can be used in queries.
     *
     */
    public static String[] getFilterableFields()
    {
        // Returns a fresh copy so a caller that edits the result cannot alter the class-wide list
        // used for queries.
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * UserObjectId is always requested on load in addition to caller-chosen fields, since it
     * identifies the row.
     */
    private static final String internalDefaultLoadFields[] = { "UserObjectId" };

    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String allFields[] = {
        "ActivitiesFilter",
        "ActivitiesFilterLogic",
        "ActivityCodeAssignments",
        "ActivityFilterId",
        "ActivityFilterName",
        "ActivityInformation",
        "ActivityNotebooks",
        "ActivityRsrcAssignmentUdfs",
        "ActivityUdfs",
        "ActualUnitsCostWoRsrcAssignmnt",
        "AddNewActivitiesData",
        "AddNewRsrcRole",
        "AllActivities",
        "BatchModeEnabled",
        "BudgetUnitsCost",
        "BudgetUnitsCostWoRsrcAssignmnt",
        "Constraints",
        "DatesDurationDatadates",
        "DeleteNonExistingActivities",
        "ExpenseUdfs",
        "Expenses",
        "FilteredActivities",
        "GeneralActivitiInfo",
        "IgnoreLastUpdateDate",
        "IssueUDFs",
        "ProjectDetails",
        "ProjectRisksIssuesAndThresholds",
        "ProjectUDFs",
        "Relationships",
        "RiskAssignments",
        "RiskUDFs",
        "Steps",
        "StepsUdf",
        "UpdateExistRsrcRoleAssignment",
        "UpdateExistingActivities",
        "UserName",
        "UserObjectId",
        "WPDocumentUDFs",
        "WbsAssignments",
        "WbsUDFs",
        "WorkProductsAndDocuments"
    };

    /**
     * Returns an array of all the field names.
     *
     * @return Array of all the field names.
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
     * The set is filled by the static block that follows; the declaration must stay above that
     * block, because static initializers run in textual order and the block would otherwise add to
     * a field not yet assigned.
     */
    private static final java.util.Set<String> allFieldsSet = new java.util.HashSet<String>();           // Initialized in static initializer.
    static                                                                                              // Must be declared above static initializer
    {
        // Builds a lookup copy of allFields so membership checks during loads do not scan the
        // array; duplicates in allFields would collapse silently here.
        for (int i=0; i< allFields.length; i++)
        {
            allFieldsSet.add(allFields[i]);
        }
    }
    protected static java.util.Set<String> getAllFieldsSet()
    {
        // The shared set itself is returned, not a copy, so callers that modify it change the
        // field list seen by every later load of this type.
        return allFieldsSet;
    }

    // Internal methods to be used by other bo classes
    public static String[] getInternalAllFields()
    {
        // Exposes the full field list to other business object classes; each call returns a new
        // copy.
        return getAllFields();
    }
    public static java.util.Set<String> getInternalAllFieldsSet()
    {
        // Returns the shared set, not a copy, unlike getInternalAllFields.
        return getAllFieldsSet();
    }

    /**
     * Matches allFields except UserName and UserObjectId, which can therefore be read but not set
     * through this object.
     */
    private static final String[] writableFields = {
        "ActivitiesFilter",
        "ActivitiesFilterLogic",
        "ActivityCodeAssignments",
        "ActivityFilterId",
        "ActivityFilterName",
        "ActivityInformation",
        "ActivityNotebooks",
        "ActivityRsrcAssignmentUdfs",
        "ActivityUdfs",
        "ActualUnitsCostWoRsrcAssignmnt",
        "AddNewActivitiesData",
        "AddNewRsrcRole",
        "AllActivities",
        "BatchModeEnabled",
        "BudgetUnitsCost",
        "BudgetUnitsCostWoRsrcAssignmnt",
        "Constraints",
        "DatesDurationDatadates",
        "DeleteNonExistingActivities",
        "ExpenseUdfs",
        "Expenses",
        "FilteredActivities",
        "GeneralActivitiInfo",
        "IgnoreLastUpdateDate",
        "IssueUDFs",
        "ProjectDetails",
        "ProjectRisksIssuesAndThresholds",
        "ProjectUDFs",
        "Relationships",
        "RiskAssignments",
        "RiskUDFs",
        "Steps",
        "StepsUdf",
        "UpdateExistRsrcRoleAssignment",
        "UpdateExistingActivities",
        "WPDocumentUDFs",
        "WbsAssignments",
        "WbsUDFs",
        "WorkProductsAndDocuments"
    };

    /**
     * Returns an array of the field names that are writable.
     *
     * @return Array of the field names that are writable.
     *
     */
    public static String[] getWritableFields()
    {
        // A copy is returned so the writable list cannot be altered through the result.
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    ///////////////////////////////////////////////////
    // Fields retrieved by default in XML export
    ///////////////////////////////////////////////////

    private static final String[] defaultXmlExportFields = {
        "ActivitiesFilter",
        "ActivitiesFilterLogic",
        "ActivityCodeAssignments",
        "ActivityFilterId",
        "ActivityFilterName",
        "ActivityInformation",
        "ActivityNotebooks",
        "ActivityRsrcAssignmentUdfs",
        "ActivityUdfs",
        "ActualUnitsCostWoRsrcAssignmnt",
        "AddNewActivitiesData",
        "AddNewRsrcRole",
        "AllActivities",
        "BatchModeEnabled",
        "BudgetUnitsCost",
        "BudgetUnitsCostWoRsrcAssignmnt",
        "Constraints",
        "DatesDurationDatadates",
        "DeleteNonExistingActivities",
        "ExpenseUdfs",
        "Expenses",
        "FilteredActivities",
        "GeneralActivitiInfo",
        "IgnoreLastUpdateDate",
        "IssueUDFs",
        "ProjectDetails",
        "ProjectRisksIssuesAndThresholds",
        "ProjectUDFs",
        "Relationships",
        "RiskAssignments",
        "RiskUDFs",
        "Steps",
        "StepsUdf",
        "UpdateExistRsrcRoleAssignment",
        "UpdateExistingActivities",
        "UserName",
        "UserObjectId",
        "WPDocumentUDFs",
        "WbsAssignments",
        "WbsUDFs",
        "WorkProductsAndDocuments"
    };

    /**
     * Returns an array of the fields that are retrieved by default in an XML export.
     *
     * @return Array of the export fields in the {@code UpdateBaselineOption} business object.
     */
    @Deprecated
    public static String[] getDefaultXMLExportFields()
    {
        // Lists every field, including the read-only UserName and UserObjectId.
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns the minimum set of fields that are always retrieved in an XML Export operation.
     *
     * @return The minimum set of retrievable export fields in the {@code UpdateBaselineOption} business object.
     */
    static private final String[] minimumXmlExportFields = {
        "UserObjectId"
    };
    /**
     * UserObjectId is the one field an export always includes, whatever the caller asks for.
     */
    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }


    ///////////////////////////////////////////////////
    // Other methods
    ///////////////////////////////////////////////////


    /**
     * Returns an XML representation of the {@code UpdateBaselineOption} businessobject.
     * Errors during the export are ignored.
     *
     * @return XML representation of the {@code UpdateBaselineOption} businessobject.
     */
    @Override
    public String toString()
    {
        // The line separator follows the running platform, so the same object can render with
        // different line endings on different hosts.
        String NEW_LINE = System.getProperty("line.separator");
        String TAB = "\t";
        String ENCODING = "UTF-8";
        StringWriter sw = new StringWriter();
        PrintWriter p = new PrintWriter(sw);

        UpdateBaselineOptionExporter updatebaselineoptionExporter = new UpdateBaselineOptionExporter(session,  new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(TAB,
                                                                                                NEW_LINE, ENCODING));
        Set<String> hsFields = new HashSet<String>();
        // Only fields already loaded on this object are exported, so a sparsely loaded object
        // prints a correspondingly short XML fragment rather than triggering further loads.
        String[] fields = getLoadedFieldNames2();
        for (int j = 0; j < fields.length; j++)
        {
            hsFields.add(fields[j]);
        }
        try
        {
            // Any exception from the export is swallowed, so toString never throws; on failure it
            // returns whatever text was written before the error, possibly an empty string.
            updatebaselineoptionExporter.export(p, this, hsFields);
        }
        catch (Exception e)
        {
        }

        // The PrintWriter buffers output; without this flush the StringWriter could be missing the
        // tail of the export when read below.
        p.flush();

        return sw.toString();
    }

    ///////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////

    /**
     * <p>
     * Creates an new UpdateBaselineOption Business Object.
     * <p/>
     *
     * @param session The Session to be used for communication with the server.
     *
     */
    public UpdateBaselineOption(Session session)
    {
        // Creates an object not yet tied to a stored row.
        super(session, com.pelsavia.bo.schema.def.UpdateBaselineOptionDef.UPDATEBASELINEOPTION_DEF);
    }

    /************************** Constructors ***************************************/

   public UpdateBaselineOption (Session s, com.pelsavia.common.value.ObjectId userObjectId)
     throws BusinessObjectException {

      // Binds the new object to an existing record identified by the given user object id.
      super(s, com.pelsavia.bo.schema.def.UpdateBaselineOptionDef.UPDATEBASELINEOPTION_DEF, userObjectId);
   }

    /**
     * Constructor. This constructor is used by BusinessObject internally.
     */

   public UpdateBaselineOption (Session s,
                       com.pelsavia.infr.db.PrmRowSet rowSet,
                       int rowSetRow)
     throws BusinessObjectException {

	 // Builds the object from one row of an already fetched row set; rowSetRow selects which row.
	 super(s, com.pelsavia.bo.schema.def.UpdateBaselineOptionDef.UPDATEBASELINEOPTION_DEF, rowSet, rowSetRow);
    }

    /**
     *  Loads a single {@code UpdateBaselineOption} BO from the database.
     *
     * @return The loaded {@code UpdateBaselineOption}.
     */

    public static UpdateBaselineOption load (Session s,
                         String[] fields,
                         com.pelsavia.common.value.ObjectId userObjectId)
         throws ServerException,
                            NetworkException,
                            BusinessObjectException {
	// The default load fields are merged with the caller's fields, and requested names are checked
	// against the full field set.
	return (UpdateBaselineOption )com.pelsavia.integration.client.bo.BusinessObject.loadObject(s,
                          com.pelsavia.bo.schema.def.UpdateBaselineOptionDef.UPDATEBASELINEOPTION_DEF,
					  getInternalDefaultLoadFields(),
                                          fields,
                                          userObjectId,
                                          getInternalAllFieldsSet(),
                                          null, null);
    }

    /**
     * Loads an array of {@code UpdateBaselineOption} BO from the database.
     *
     * @return Collection of {@code UpdateBaselineOption} BO.
     */

    public static com.pelsavia.integration.client.bo.BOIterator<UpdateBaselineOption> load (Session s,
                         String[] fields,
                         com.pelsavia.common.value.ObjectId[] userObjectId)
         throws ServerException,
                            NetworkException,
                            BusinessObjectException {

	// Bulk form of load; the returned iterator yields one object per id that is found.
	return com.pelsavia.integration.client.bo.BusinessObject.loadObjects(s,
                          com.pelsavia.bo.schema.def.UpdateBaselineOptionDef.UPDATEBASELINEOPTION_DEF,
                            getInternalDefaultLoadFields(),
                                          fields, userObjectId,
                                          getInternalAllFieldsSet(), null, null);
    }

    /**
     * Updates this object in the database.
     */

    @Override
    public void update ()
         throws ServerException,
                            NetworkException,
                            BusinessObjectException {
	// Only delegates to the base class; overridden to declare the exceptions on this type.
	super.update();
    }

    /**
     * Updates multiple objects in the database.
     */
    public static void update(Session session, UpdateBaselineOption [] updatebaselineoption)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Sends all given objects to the server in one bulk update call rather than one call per
        // object.
        BusinessObject.updateObjects(session,updatebaselineoption);
    }
}
