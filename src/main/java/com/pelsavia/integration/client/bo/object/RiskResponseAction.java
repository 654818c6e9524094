package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.RiskResponseActionStatus;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RiskResponseActionExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

/**
 * Details about an action taken to respond to a risk.
 */
public class RiskResponseAction extends BusinessObject {

    /**
     * Get the RiskResponsePlan that owns this RiskResponseAction.
     *
     * @param fields
     *            the RiskResponsePlan fields to load or null
     */
    public RiskResponsePlan loadRiskResponsePlan(String[] fields)
        throws com.pelsavia.ServerException,
            com.pelsavia.integration.network.NetworkException,
            BusinessObjectException {

        // The plan is found by matching this action's RiskResponsePlanObjectId to the plan's
        // ObjectId. If that id is unset or no row matches, the method returns null instead of
        // throwing.
        BOIterator<RiskResponsePlan> boi = super.queryWithAddOns(
            (BusinessObjectDef)
                com.pelsavia.bo.schema.def.RiskResponsePlanDef.RISKRESPONSEPLAN_DEF,
            RiskResponsePlan.getInternalDefaultLoadFields(),
            fields,
            null,
            null,
            new String[] {
                "RiskResponsePlanObjectId"
            },
            new String[] { "ObjectId" },
            RiskResponsePlan.getInternalAllFieldsSet(),
            null, null);

        // At most one owner is expected, so only the first result is used, and null is returned
        // when nothing comes back.
        if (boi != null && boi.hasNext()) {
            return boi.next();
        }
        else {
            return null;
        }
    }

    /**
     * Get the Project of the RiskResponsePlan that owns this
     * RiskResponseAction.
     *
     * @param fields
     *            the Project fields to load or null
     */
    public Project loadProject(String[] fields)
        throws com.pelsavia.ServerException,
            com.pelsavia.integration.network.NetworkException,
            BusinessObjectException {

        // The project is resolved through this action's ProjectObjectId, a read-only field that
        // only reaches the project by way of the owning plan.
        BOIterator<Project> boi = super.queryWithAddOns(
            (BusinessObjectDef)
                com.pelsavia.bo.schema.def.ProjectDef.PROJECT_DEF,
            Project.getInternalDefaultLoadFields(),
            fields,
            null,
            null,
            new String[] {
                "ProjectObjectId"
            },
            new String[] { "ObjectId" },
            Project.getInternalAllFieldsSet(),
            null, null);

        if (boi != null && boi.hasNext()) {
            return boi.next();
        }
        else {
            return null;
        }
    }

    /**
     * Get the Activity related to this RiskResponseAction.
     *
     * @param fields
     *            the Activity fields to load or null
     */
    public Activity loadActivity(String[] fields)
        throws com.pelsavia.ServerException,
            com.pelsavia.integration.network.NetworkException,
            BusinessObjectException {

        // ActivityObjectId may be null because setActivityObjectId accepts null; in that case no
        // activity is found and null is returned.
        BOIterator<Activity> boi = super.queryWithAddOns(
            (BusinessObjectDef)
                com.pelsavia.bo.schema.def.ActivityDef.ACTIVITY_DEF,
            Activity.getInternalDefaultLoadFields(),
            fields,
            null,
            null,
            new String[] {
                "ActivityObjectId"
            },
            new String[] { "ObjectId" },
            Activity.getInternalAllFieldsSet(),
            null, null);

        if (boi != null && boi.hasNext()) {
            return boi.next();
        }
        else {
            return null;
        }
    }

    /**
     *  Load RiskResponseActionImpacts.
     *
     * @param fields
     *            the RiskResponseActionImpact fields to load or null
     *
     * @param whereClause
     *            the expression specifying the filtering criteria or null
     *
     * @param orderByFields
     *            the sort order of the returned objects
     */
    public BOIterator<RiskResponseActionImpact> loadRiskResponseActionImpacts(
                String[] fields,
                String whereClause,
                String orderByFields)
            throws com.pelsavia.ServerException,
                    com.pelsavia.integration.network.NetworkException,
                    BusinessObjectException {

            // Impacts are matched on this action's ObjectId against RiskResponseActionObjectId.
            // ProjectObjectId is passed with a null counterpart, so it takes part in the lookup
            // without a matching field name. The caller's whereClause and order apply on top of
            // that.
            return super.queryWithAddOns(
                    (BusinessObjectDef) com.pelsavia.bo.schema.def.RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF,
                    RiskResponseActionImpact.getInternalDefaultLoadFields(),
                    fields, whereClause, orderByFields,
                        new String[] { "ObjectId",
                                       "ProjectObjectId" },
                         new String[] { "RiskResponseActionObjectId", null },
                         RiskResponseActionImpact.getInternalAllFieldsSet(),
                         null, null);
        }

    /**
     * Get the Resource related to this RiskResponseAction.
     *
     * @param fields
     *            the Resource fields to load or null
     */
    public Resource loadResource(String[] fields)
        throws com.pelsavia.ServerException,
            com.pelsavia.integration.network.NetworkException,
            BusinessObjectException {

        // ResourceObjectId is optional, since its setter has no null check, so a null return is
        // expected here.
        BOIterator<Resource> boi = super.queryWithAddOns(
            (BusinessObjectDef)
                com.pelsavia.bo.schema.def.ResourceDef.RESOURCE_DEF,
            Resource.getInternalDefaultLoadFields(),
            fields,
            null,
            null,
            new String[] {
                "ResourceObjectId"
            },
            new String[] { "ObjectId" },
            Resource.getInternalAllFieldsSet(),
            null, null);

        if (boi != null && boi.hasNext()) {
            return boi.next();
        }
        else {
            return null;
        }
    }

    /**
     * Get the ObjectId of the Risk.
     */
    public ObjectId getRiskObjectId()
        throws BusinessObjectException {

        return getObjectId4(0);
    }

    /**
     * Get the Id of the Risk.
     */
    public String getRiskId()
        throws BusinessObjectException {

        return getFieldStringValue(1);
    }

    /**
     * Get the ObjectId.
     */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException {

        return getObjectId4(3);
    }

    /**
     * Set the ObjectId.
     */
    @Override
    public void setObjectId(ObjectId objectId)
        throws BusinessObjectException {

        // ObjectId is writable but can never be cleared, because it identifies the row.
        if (objectId == null) {
            throw new InvalidValueException(
                "Field \"ObjectId\" in RiskResponseAction may not be " +
                "set to null.");
        }
        setObjectIdField(
            3,
            objectId);
    }

    /**
     * Get the ObjectId of the RiskResponsePlan that contains the
     * RiskResponseAction.
     */
    public ObjectId getRiskResponsePlanObjectId()
        throws BusinessObjectException {

        return getObjectId4(4);
    }

    /**
     * Set the ObjectId of the RiskResponsePlan that contains the
     * RiskResponseAction.
     */
    public void setRiskResponsePlanObjectId(ObjectId riskResponsePlanObjectId)
        throws BusinessObjectException {

        // The plan link is mandatory. It is also one of the required create fields, so an action
        // can never lose its owning plan.
        if (riskResponsePlanObjectId == null) {
            throw new InvalidValueException(
                "Field \"RiskResponsePlanObjectId\" in RiskResponseAction " +
                    "may not be set to null.");
        }
        setObjectIdField(
            4,
            riskResponsePlanObjectId);
    }

    /**
     * Get the ObjectId of the Resource that owns the RiskResponseAction.
     */
    public ObjectId getResourceObjectId()
        throws BusinessObjectException {

        return getObjectId4(5);
    }

    /**
     * Set the ObjectId of the Resource that owns the RiskResponseAction.
     */
    public void setResourceObjectId(ObjectId resourceObjectId)
        throws BusinessObjectException {

        // Null is allowed and unlinks the resource, unlike RiskResponsePlanObjectId, which is
        // required.
        setObjectIdField(
            5,
            resourceObjectId);
    }

    /**
     * Get the Name of the Resource that owns the RiskResponseAction.
     */
    public String getResourceName()
        throws BusinessObjectException {

        return getFieldStringValue(6);
    }

    /**
     * Get the Id of the Resource that owns the RiskResponseAction.
     */
    public String getResourceId()
        throws BusinessObjectException {

        return getFieldStringValue(7);
    }

    /**
     * Get the Id of the RiskResponsePlan that contains the RiskResponseAction.
     */
    public String getRiskResponsePlanId()
        throws BusinessObjectException {

        return getFieldStringValue(8);
    }

    /**
     * Get the Name of the RiskResponsePlan that contains the
     * RiskResponseAction.
     */
    public String getRiskResponsePlanName()
        throws BusinessObjectException {

        return getFieldStringValue(9);
    }

    /**
     * Get the ObjectId of the Project of the RiskResponsePlan that owns the
     * RiskResponseAction.
     */
    public ObjectId getProjectObjectId()
        throws BusinessObjectException {

        return getObjectId4(10);
    }

    /**
     * Get the Id of the Project of the RiskResponsePlan that owns the
     * RiskResponseAction.
     */
    public String getProjectId()
        throws BusinessObjectException {

        return getFieldStringValue(11);
    }

    /**
     * Get the Name of the Project of the RiskResponsePlan that owns the
     * RiskResponseAction.
     */
    public String getProjectName()
        throws BusinessObjectException {

        return getFieldStringValue(12);
    }

    /**
     * Get the ObjectId of the related Activity.
     */
    public ObjectId getActivityObjectId()
        throws BusinessObjectException {

        return getObjectId4(14);
    }

    /**
     * Set the ObjectId of the related Activity.
     */
    public void setActivityObjectId(ObjectId activityObjectId)
        throws BusinessObjectException {

        // Null is allowed and unlinks the activity.
        setObjectIdField(
            14,
            activityObjectId);
    }

    /**
     * Get the Id of the related Activity.
     */
    public String getActivityId()
        throws BusinessObjectException {

        return getFieldStringValue(15);
    }

    /**
     * Get the Name of the related Activity.
     */
    public String getActivityName()
        throws BusinessObjectException {

        return getFieldStringValue(16);
    }

    /**
     * Get the Id.
     * <p><b>Maximum length:</b> 40</p>
     */
    public String getId()
        throws BusinessObjectException {

        return getFieldStringValue(44);
    }

    /**
     * Set the Id.
     * <p><b>Maximum length:</b> 40</p>
     */
    public void setId(String id)
        throws BusinessObjectException {

        // The checks run in this order: null, then more than 40 characters, then blank. Length is
        // tested before trimming, so 40 characters of spaces still fails as zero length.
        if (id == null) {
            throw new InvalidValueException(
                "Field \"Id\" in RiskResponseAction may not be " +
                "set to null.");
        }
        else if (id.length() > 40) {
            throw new InvalidValueException(
                "Field \"Id\" in RiskResponseAction may not contain more than " +
                "40 characters.");
        }
        else if (id.trim().length() == 0) {
            throw new InvalidValueException(
                "Field \"Id\" in RiskResponseAction may not be of zero length.");
        }
        setStringField(
            44,
            id);
    }

    /**
     * Get the Name.
     * <p><b>Maximum length:</b> 200</p>
     */
    public String getName()
        throws BusinessObjectException {

        return getFieldStringValue(45);
    }

    /**
     * Set the Name.
     * <p><b>Maximum length:</b> 200</p>
     */
    public void setName(String name)
        throws BusinessObjectException {

        // Name may be cleared with null, unlike Id; only a length over 200 is rejected.
        if (name == null || name.length() <= 200) {
            setStringField(
                45,
                name);
        }
        else {
            throw new InvalidValueException(
                "Field \"Name\" in RiskResponseAction may not contain more than " +
                "200 characters.");
        }
    }

    /**
     * Get the StartDate.
     *
     */
    public com.pelsavia.common.value.BeginDate getStartDate()
        throws BusinessObjectException {

        return getBeginDate(46);
    }

    /**
     * Set the StartDate.
     *
     */
    public void setStartDate(com.pelsavia.common.value.BeginDate startDate)
        throws BusinessObjectException {

        if (startDate == null) {
            throw new InvalidValueException(
                "Field \"StartDate\" in RiskResponseAction may not be " +
                "set to null.");
        }
        setBeginDateField(
            46,
            startDate);
    }

    /**
     * Get the FinishDate.
     *
     */
    public com.pelsavia.common.value.EndDate getFinishDate()
        throws BusinessObjectException {

        return getEndDate2(48);
    }

    /**
     * Set the FinishDate.
     *
     */
    public void setFinishDate(com.pelsavia.common.value.EndDate finishDate)
        throws BusinessObjectException {

        if (finishDate == null) {
            throw new InvalidValueException(
                "Field \"FinishDate\" in RiskResponseAction may not be " +
                "set to null.");
        }
        setEndDateField(
            48,
            finishDate);
    }

    /**
     * Get the PlannedStartDate.
     *
     */
    public com.pelsavia.common.value.BeginDate getPlannedStartDate()
        throws BusinessObjectException {

        return getBeginDate(50);
    }

    /**
     * Set the PlannedStartDate.
     *
     */
    public void setPlannedStartDate(com.pelsavia.common.value.BeginDate plannedStartDate)
        throws BusinessObjectException {

        if (plannedStartDate == null) {
            throw new InvalidValueException(
                "Field \"PlannedStartDate\" in RiskResponseAction may not be " +
                "set to null.");
        }
        setBeginDateField(
            50,
            plannedStartDate);
    }

    /**
     * Get the PlannedFinishDate.
     *
     */
    public com.pelsavia.common.value.EndDate getPlannedFinishDate()
        throws BusinessObjectException {

        return getEndDate2(52);
    }

    /**
     * Set the PlannedFinishDate.
     *
     */
    public void setPlannedFinishDate(com.pelsavia.common.value.EndDate plannedFinishDate)
        throws BusinessObjectException {

        if (plannedFinishDate == null) {
            throw new InvalidValueException(
                "Field \"PlannedFinishDate\" in RiskResponseAction may not be " +
                "set to null.");
        }
        setEndDateField(
            52,
            plannedFinishDate);
    }

    /**
     * Get the RemainingCost.
     *
     */
    public com.pelsavia.common.value.Cost getRemainingCost()
        throws BusinessObjectException {

        return getCost2(56);
    }

    /**
     * Set the RemainingCost.
     *
     */
    public void setRemainingCost(com.pelsavia.common.value.Cost remainingCost)
        throws BusinessObjectException {

        if (remainingCost == null) {
            throw new InvalidValueException(
                "Field \"RemainingCost\" in RiskResponseAction may not be " +
                "set to null.");
        }
        setCostField(
            56,
            remainingCost);
    }

    /**
     * Get the ActualCost.
     *
     */
    public com.pelsavia.common.value.Cost getActualCost()
        throws BusinessObjectException {

        return getCost2(58);
    }

    /**
     * Set the ActualCost.
     *
     */
    public void setActualCost(com.pelsavia.common.value.Cost actualCost)
        throws BusinessObjectException {

        if (actualCost == null) {
            throw new InvalidValueException(
                "Field \"ActualCost\" in RiskResponseAction may not be " +
                "set to null.");
        }
        setCostField(
            58,
            actualCost);
    }

    /**
     * Get the PlannedCost.
     *
     */
    public com.pelsavia.common.value.Cost getPlannedCost()
        throws BusinessObjectException {

        return getCost2(60);
    }

    /**
     * Set the PlannedCost.
     *
     */
    public void setPlannedCost(com.pelsavia.common.value.Cost plannedCost)
        throws BusinessObjectException {

        if (plannedCost == null) {
            throw new InvalidValueException(
                "Field \"PlannedCost\" in RiskResponseAction may not be " +
                "set to null.");
        }
        setCostField(
            60,
            plannedCost);
    }

    /**
     * Get the Status.
     */
    public com.pelsavia.integration.client.bo.enm.RiskResponseActionStatus getStatus()
        throws BusinessObjectException {

    	String sType = getFieldStringValue(62);
        RiskResponseActionStatus type = RiskResponseActionStatus.getRiskResponseActionStatus(
            sType);

        // An unknown or NULL stored status reads back as the "MS_Propose" status, so callers never
        // receive null or NULL from this getter.
        if (type == null || type.equals(RiskResponseActionStatus.NULL)) {
            return RiskResponseActionStatus.getRiskResponseActionStatus(
                "MS_Propose");
        }
        return type;
    }

    /**
     * Set the Status.
     */
    public void setStatus(com.pelsavia.integration.client.bo.enm.RiskResponseActionStatus status)
        throws BusinessObjectException {

        // Both Java null and the NULL enum constant are rejected, which keeps the rule that a
        // stored status is always a real value.
        if (status == null || status == RiskResponseActionStatus.NULL) {
            throw new InvalidValueException(
                "Field \"Status\" in RiskResponseAction may not be " +
                    "set to null.");
        }
        setStringField(
            62,
            status.getValue());
    }

    /**
     * Get the CreateDate.
     */
    public java.util.Date getCreateDate()
        throws BusinessObjectException {

       	return getDate2(63);
    }

    /**
     * Get the LastUpdateDate.
     */
    public java.util.Date getLastUpdateDate()
        throws BusinessObjectException {

        return getDate2(64);
    }

    /**
     * Get the CreateUser.
     */
    public String getCreateUser()
        throws BusinessObjectException {

        return getFieldStringValue(65);
    }

    /**
     * Get the LastUpdateUser.
     */
    public String getLastUpdateUser()
        throws BusinessObjectException {

        return getFieldStringValue(66);
    }

    /**
     * Get the IsBaseline.
     */
    public boolean getIsBaseline()
        throws BusinessObjectException {

        // An unset flag reads as false, so "not loaded or unset" cannot be told apart from an
        // explicit false.
        Boolean value = getBoolean2(67);
        if (value == null) {
            return false;
        }
        else {
            return value.booleanValue();
        }
    }

    /**
     * Get the IsTemplate.
     */
    public boolean getIsTemplate()
        throws BusinessObjectException {

        // As with IsBaseline, an unset value maps to false.
        Boolean value = getBoolean2(68);
        if (value == null) {
            return false;
        }
        else {
            return value.booleanValue();
        }
    }

    /**
     * Get the Score.
     */
    public int getScore()
        throws BusinessObjectException {

        return getFieldIdValue(77);
    }

    /**
     * Get the ScoreText.
     */
    public String getScoreText()
        throws BusinessObjectException {

        return getFieldStringValue(78);
    }

    /**
     * Get the ScoreColor.
     */
    public int getScoreColor()
        throws BusinessObjectException {

        String hexColor = getFieldStringValue(79);

        // The color may be of the form "#RRGGBB" or "RRGGBB"
        if (hexColor == null) {
            return 0;
        }
        // Both "#RRGGBB" and "RRGGBB" are accepted. substring(1) on a string that starts with "#"
        // cannot go out of bounds, so a bare "#" simply becomes "" and leads to color 0.
        if (hexColor.startsWith("#")) {
            try {
                hexColor = hexColor.substring(1);
            }
            catch (java.lang.IndexOutOfBoundsException e) {
                hexColor = "";
            }
        }
        // A null, empty or bare "#" color all give 0, so black cannot be told apart from an unset
        // color.
        if ("".equals(hexColor)) {
            return 0;
        }

        // A value that is not valid hexadecimal, or one too large for an int, makes
        // Integer.valueOf throw NumberFormatException; it is not caught here. For example
        // "#FF8000" becomes "FF8000", which gives 16744448.
        return java.lang.Integer.valueOf(hexColor,16).intValue();
    }

    /**
     * create() checks these fields; an action without an Id or a plan cannot be persisted.
     */
    private static final String requiredCreateFields[] = {
        "Id",
        "RiskResponsePlanObjectId"
    };

    /**
     * Returns the RiskResponseAction fields that are required when using the create
     * methods.
     */
    public static String[] getRequiredCreateFields() {
        // Each getter returns a fresh copy, so callers cannot change the shared static arrays.
        int iNumFields = requiredCreateFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(
            requiredCreateFields,
            0,
            fields,
            0,
            iNumFields);
        return fields;
    }

    private static final String filterableFields[] = {
        "ActivityId",
        "ActivityName",
        "ActivityObjectId",
        "CreateDate",
        "CreateUser",
        "Id",
        "IsBaseline",
        "IsTemplate",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "ProjectId",
        "ProjectName",
        "ProjectObjectId",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "RiskId",
        "RiskObjectId",
        "RiskResponsePlanId",
        "RiskResponsePlanName",
        "RiskResponsePlanObjectId",
        "Status"
    };

    /**
     * Returns the RiskResponseAction fields by which this object may be filtered.
     */
    public static String[] getFilterableFields() {
        int iNumFields = filterableFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(
            filterableFields,
            0,
            fields,
            0,
            iNumFields);
        return fields;
    }

    /**
     * These link ids are always loaded along with any requested fields, so the load* relation
     * methods can resolve related objects.
     */
    private static final String internalDefaultLoadFields[] = {
        "ActivityObjectId",
        "ObjectId",
        "ProjectObjectId",
        "ResourceObjectId",
        "RiskResponsePlanObjectId"
    };

    /**
     * The same defensive copy as getRequiredCreateFields.
     */
    public static String[] getInternalDefaultLoadFields() {
        int iNumFields = internalDefaultLoadFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(
            internalDefaultLoadFields,
            0,
            fields,
            0,
            iNumFields);
        return fields;
    }

    private static final String allFields[] = {
        "ActivityId",
        "ActivityName",
        "ActivityObjectId",
        "ActualCost",
        "CreateDate",
        "CreateUser",
        "FinishDate",
        "Id",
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
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "RiskId",
        "RiskObjectId",
        "RiskResponsePlanId",
        "RiskResponsePlanName",
        "RiskResponsePlanObjectId",
        "Score",
        "ScoreColor",
        "ScoreText",
        "StartDate",
        "Status"
    };

    /**
     * Returns all of the RiskResponseAction fields.
     */
    public static String[] getAllFields() {
        int iNumFields = allFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(
            allFields,
            0,
            fields,
            0,
            iNumFields);
        return fields;
    }

    /**
     * This set is filled once by the static block and returned directly, not copied, so callers
     * must treat it as read-only.
     */
    private static final java.util.Set<String> allFieldSet = new java.util.HashSet<String>();

    static {
        for (int index = 0; index < allFields.length; index++) {
            allFieldSet.add(allFields[index]);
        }
    }

    protected static java.util.Set<String> getAllFieldSet() {
        return allFieldSet;
    }

    public static String[] getInternalAllFields() {
        return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet() {
        return getAllFieldSet();
    }

    private static final String writableFields[] = {
        "ActivityObjectId",
        "ActualCost",
        "FinishDate",
        "Id",
        "Name",
        "ObjectId",
        "PlannedCost",
        "PlannedFinishDate",
        "PlannedStartDate",
        "RemainingCost",
        "ResourceObjectId",
        "RiskResponsePlanObjectId",
        "StartDate",
        "Status"
    };

    /**
     *  Returns the RiskResponseAction writable fields.
     *
     */
    public static String[] getWritableFields() {
        int iNumFields = writableFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(
            writableFields,
            0,
            fields,
            0,
            iNumFields);
        return fields;
    }

    private static final String defaultXmlExportFields[] = {
        "ActivityId",
        "ActivityName",
        "ActivityObjectId",
        "ActualCost",
        "CreateDate",
        "CreateUser",
        "FinishDate",
        "Id",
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
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "RiskId",
        "RiskObjectId",
        "RiskResponsePlanId",
        "RiskResponsePlanName",
        "RiskResponsePlanObjectId",
        "Score",
        "ScoreColor",
        "ScoreText",
        "StartDate",
        "Status"
    };

    /**
     * Use of this method is not recommended.
     */
    @Deprecated
	public static String[] getDefaultXMLExportFields() {
        int iNumFields = defaultXmlExportFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(
            defaultXmlExportFields,
            0,
            fields,
            0,
            iNumFields);
        return fields;
    }

    /**
     * The Id and all link ids are included so an exported record can still be identified and
     * related to other records.
     */
    private static final String minimumXmlExportFields[] = {
        "ActivityObjectId",
        "Id",
        "ObjectId",
        "ProjectObjectId",
        "ResourceObjectId",
        "RiskResponsePlanObjectId"
    };

    /**
     * Returns the minimum set of fields needed when exporting an object to an
     * XML document.
     * @return An array containing fields
     */
    public static String[] getMinimumXMLExportFields() {
        int iNumFields = minimumXmlExportFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(
            minimumXmlExportFields,
            0,
            fields,
            0,
            iNumFields);
        return fields;
    }

    /**
     * Returns a string representation of the RiskResponseAction.  Note that
     * the result of this method should not be parsed to determine
     * field values.
     *
     */
    @Override
    public String toString() {
        // The exporter writes tab-separated, platform-line-separated text labelled UTF-8, so the
        // string mirrors the export format and is not meant to be parsed back into field values.
        String newLine = System.getProperty("line.separator");
        String seperator = "\t"; // default
        String format = "UTF-8"; // default
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        RiskResponseActionExporter riskresponseactionExporter =
                new RiskResponseActionExporter(
                    this.session,
                    new XMLFormatter(seperator, newLine, format));

        // Only the fields this instance actually holds are exported, so an object loaded with few
        // fields prints only those fields.
        Set<String> hsFields = new HashSet<String>();

        String f[] = getLoadedFieldNames2();
        for (int i=0; i<f.length; i++) {
            hsFields.add(f[i]);
        }

        // Any export failure is swallowed, so toString never throws; on failure it returns
        // whatever had been written before the error, which may be empty.
        try {
            riskresponseactionExporter.export(pw, this, hsFields);
        }
        catch (Exception e) {
        }
        pw.flush();
        return sw.toString();
    }

    /**
     * Constructor.
     *
     * @param session
     *            the session object with which all server interactions are to
     *            take place
     */
    public RiskResponseAction(
            com.pelsavia.integration.client.Session session) {

        // The definition used is the RiskMitigation schema, so server-side names for this object
        // differ from the class name.
        super(
            session,
            com.pelsavia.bo.schema.def.RiskMitigationDef.RISKMITIGATION_DEF);
    }

    /**
     * Constructor.
     *
     * @param session
     *            the session object with which all server interactions are to
     *            take place
     *
     * @param objectId
     *            the object id specifying which RiskResponseAction to load
     */
    public RiskResponseAction(
            com.pelsavia.integration.client.Session session,
            ObjectId objectId)
        throws BusinessObjectException {

        super(
            session,
            com.pelsavia.bo.schema.def.RiskMitigationDef.RISKMITIGATION_DEF,
            objectId);
    }

    /**
     * This constructor builds an instance from row iIndex of a result set that has already been
     * fetched, without a separate server load.
     */
    public RiskResponseAction(
            com.pelsavia.integration.client.Session session,
            com.pelsavia.infr.db.PrmRowSet rowSet,
            int iIndex)
        throws BusinessObjectException {

        super(
            session,
            com.pelsavia.bo.schema.def.RiskMitigationDef.RISKMITIGATION_DEF,
            rowSet,
            iIndex);
    }

    /**
     * Persists the RiskResponseAction instance.
     *
     * @return The ObjectId of the object created
     */
    public ObjectId create()
        throws com.pelsavia.ServerException,
            com.pelsavia.integration.network.NetworkException,
            BusinessObjectException {

        return super.createObject(
            RiskResponseAction.getRequiredCreateFields());
    }

    /**
     * Returns the array of ObjectIds of the RiskResponseActions that were
     * created based on the input array.
     *
     * @param session
     *            the session object used to create the objects
     * @param riskresponseactions
     *            the business objects to be persisted
     * @return the array of ObjectIds of the business objects persisted
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     */
    public static ObjectId[] create(
            com.pelsavia.integration.client.Session session,
            RiskResponseAction riskresponseactions[])
        throws com.pelsavia.ServerException,
            com.pelsavia.integration.network.NetworkException,
            BusinessObjectException {

        // Every element is checked against the same required fields before the batch create.
        return BusinessObject.createObjects(
            session,
            RiskResponseAction.getRequiredCreateFields(),
            riskresponseactions);
    }

    /**
     * Load the specified RiskResponseAction from the application server.
     *
     * @param session
     *            the session object with which all server interactions are
     *            to take place
     *
     * @param fields
     *            the fields of the business object to return
     *
     * @param objectId
     *            the ObjectId of the RiskResponseAction
     *
     * @return RiskResponseAction the RiskResponseAction that was loaded
     *
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     */
    public static RiskResponseAction load(
            com.pelsavia.integration.client.Session session,
            String fields[],
            ObjectId objectId)
        throws com.pelsavia.ServerException,
            com.pelsavia.integration.network.NetworkException,
            BusinessObjectException {

        // The default link fields are merged with the requested fields, so the loaded object can
        // always follow its relations.
        return (RiskResponseAction) BusinessObject.loadObject(
            session,
            com.pelsavia.bo.schema.def.RiskMitigationDef.RISKMITIGATION_DEF,
            RiskResponseAction.getInternalDefaultLoadFields(),
            fields,
            objectId,
            RiskResponseAction.getInternalAllFieldsSet(),
            null, null);
    }

    /**
     * Load the RiskResponseActions specified by the ObjectIds from the server.
     *
     * @param session
     *            the session object with which all server interactions are
     *            to take place
     *
     * @param fields
     *            the business object fields to be loaded
     *
     * @param objectIds
     *            ObjectIds of RiskResponseActions to be loaded
     *
     * @return objects loaded from the server specified by the ObjectIds
     *
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     */
    public static BOIterator<RiskResponseAction> load(
            com.pelsavia.integration.client.Session session,
            String fields[],
            ObjectId objectIds[])
        throws com.pelsavia.ServerException,
            com.pelsavia.integration.network.NetworkException,
            BusinessObjectException {

        return BusinessObject.loadObjects(
            session,
            com.pelsavia.bo.schema.def.RiskMitigationDef.RISKMITIGATION_DEF,
            RiskResponseAction.getInternalDefaultLoadFields(),
            fields,
            objectIds,
            RiskResponseAction.getInternalAllFieldsSet(),
            null, null);
    }

    /**
     * Updates the RiskResponseAction instance in the application server.
     *
     */
    @Override
    public void update()
        throws com.pelsavia.ServerException,
            com.pelsavia.integration.network.NetworkException,
            BusinessObjectException {

        super.update();
    }

    /**
     * Update an array of RiskResponseAction objects.
     * @param session Session to use for server interactions
     * @param riskresponseactions RiskResponseAction objects to be updated
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static void update(
                com.pelsavia.integration.client.Session session,
                RiskResponseAction riskresponseactions[])
            throws com.pelsavia.ServerException,
                com.pelsavia.integration.network.NetworkException,
                BusinessObjectException {

            BusinessObject.updateObjects(session, riskresponseactions);
        }

    /**
     * Delete persistent instance of a business object from the
     * application server.
     *
     */
    @Override
    public void delete()
        throws com.pelsavia.ServerException,
            com.pelsavia.integration.network.NetworkException,
            BusinessObjectException {

        super.delete();
    }

    /**
     * Delete array of RiskResponseAction objects from the application server.
     * @param session Session to use for server interactions
     * @param riskresponseactions array of RiskResponseAction objects to be deleted
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static void delete(
            com.pelsavia.integration.client.Session session,
            RiskResponseAction riskresponseactions[])
        throws com.pelsavia.ServerException,
            com.pelsavia.integration.network.NetworkException,
            BusinessObjectException {

        // The extra argument is passed as null here, so the batch delete runs without that option.
        BusinessObject.deleteObjects(session, riskresponseactions, null);
    }
}
