package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.RiskPriority;
import com.pelsavia.enm.RiskStatusCode;

import java.io.Serializable;

/**
 * ProjectRisk 
 * 
 * Project risk business object, used for both Operational and Baseline Risk objects.
 */
public class ProjectRisk 
   extends UdfBO
   implements Serializable
{

    /**
     * Constructor: creates an empty <code>ProjectRisk</code> object
     * 
     * @param sess
     * @throws PhoenixException
     */
    public ProjectRisk(PSessionCommands sess) 
        throws PhoenixException 
    {
        // The risk is built on a UDF-aware base object, so it can carry user-defined fields as
        // well as the fixed columns.
        super(sess, ProjectRiskDef.PROJECTRISK_DEF, null);
    }

    /**
     * Constructor: creates a <code>ProjectRisk</code> object with 
     * the specified objectID.
     * 
     * @param sess
     * @param objID
     * @throws PhoenixException
     */
    public ProjectRisk(PSessionCommands sess, ObjectId objID) 
        throws PhoenixException 
    {
        super(sess, ProjectRiskDef.PROJECTRISK_DEF, objID);
    }

    /**
     * Utility method: adds known icon fields to fieldList, if they are not
     * present.
     *
     * @param fieldList field list or null
     * @return fieldList updated to include icon fields
     */
    public static String addIconFieldNames(String fieldList) 
        throws PhoenixException 
    {
        // The risk definition scopes the icon field lookup to this object type.
        return addIconFieldNames(ProjectRiskDef.PROJECTRISK_DEF, 
                                 fieldList);
    }

    /** 
     * The identifier of the Project risk.
     * 
     * @param riskId
     */
    public void setRiskId(String riskId) 
        throws PhoenixException 
    {
        // Setter indexes follow the risk definition's field order, and gaps such as 4 and 26 to 30
        // are columns never written here.
        setObjectId(ProjectRiskDef.ID_RiskId, riskId);
    }

    /** 
     * The identifier of the Project WBS entry to which the Risk is assigned.
     * 
     * @param wbsId
     */
    public void setWbsId(String wbsId) 
        throws PhoenixException 
    {
        setObjectId(ProjectRiskDef.ID_WbsId, wbsId);
    }

    /** 
     * The short name of the Project WBS entry to which the Risk is assigned.
     * 
     * @param wbsShortName
     */
    public void setWbsShortName(String wbsShortName) 
        throws PhoenixException 
    {
        setStringValue(ProjectRiskDef.ID_WbsShortName, wbsShortName);
    }

    /** 
     * The name of the Project WBS entry to which the Risk is assigned.
     * 
     * @param wbsName
     */
    public void setWbsName(String wbsName) 
        throws PhoenixException 
    {
        setStringValue(ProjectRiskDef.ID_WbsName, wbsName);
    }

    /** 
     * The identifier of the Project Resource to which the Risk is assigned.
     * 
     * @param resourceId
     */
    public void setResourceId(String resourceId) 
        throws PhoenixException 
    {
        // Index 4 is skipped; that column is read by field constant (project name) and has no
        // setter.
        setObjectId(ProjectRiskDef.ID_ResourceId, resourceId);
    }

    /** 
     * The short name of the Project Resource to which the Risk is assigned.
     * 
     * @param resourceShortName
     */
    public void setResourceShortName(String resourceShortName) 
        throws PhoenixException 
    {
        setStringValue(ProjectRiskDef.ID_ResourceShortName, resourceShortName);
    }

    /** 
     * The name of the Project Resource to which the Risk is assigned.
     * 
     * @param resourceName
     */
    public void setResourceName(String resourceName) 
        throws PhoenixException 
    {
        setStringValue(ProjectRiskDef.ID_ResourceName, resourceName);
    }

    /** 
     * The identifier of the Project.
     * 
     * @param projectId
     */
    public void setProjectId(String projectId) 
        throws PhoenixException 
    {
        setObjectId(ProjectRiskDef.ID_ProjectId, projectId);
    }

    /** 
     * The short name of the Project.
     * 
     * @param projectShortName
     */
    public void setProjectShortName(String projectShortName) 
        throws PhoenixException 
    {
        setStringValue(ProjectRiskDef.ID_ProjectShortName, projectShortName);
    }

    /** 
     * The identifier of the OBS to which the Risk is assigned.
     * 
     * @param obsId
     */
    public void setObsId(String obsId) 
        throws PhoenixException 
    {
        setObjectId(ProjectRiskDef.ID_ObsId, obsId);
    }

    /** 
     * The identifier of the Risk Type.
     * 
     * @param riskTypeId
     */
    public void setRiskTypeId(String riskTypeId) 
        throws PhoenixException 
    {
        setObjectId(ProjectRiskDef.ID_RiskTypeId, riskTypeId);
    }

    /** 
     * The name of the Project Risk.
     * 
     * @param riskName
     */
    public void setRiskName(String riskName) 
        throws PhoenixException 
    {
        setStringValue(ProjectRiskDef.ID_RiskName, riskName);
    }

    /** 
     * The name of the Risk Type.
     * 
     * @param riskTypeName
     */
    public void setRiskTypeName(String riskTypeName) 
        throws PhoenixException 
    {
        setStringValue(ProjectRiskDef.ID_RiskTypeName, riskTypeName);
    }

    /** 
     * The OBS to which the Risk is assigned.
     * 
     * @param obsName
     */
    public void setObsName(String obsName) 
        throws PhoenixException 
    {
        setStringValue(ProjectRiskDef.ID_ObsName, obsName);
    }

    /** 
     * The priority of the Risk.
     * 
     * @param riskPriority
     */
    public void setRiskPriority(String riskPriority) 
        throws PhoenixException 
    {
        // The input is turned into a RiskPriority and stored as that enum's string form, so raw
        // text is normalised before it is stored.
        setStringValue(ProjectRiskDef.ID_RiskPriority, RiskPriority.getRiskPriority(riskPriority).toString());
    }

    /** 
     * The priority of the Risk for sorting purposes.
     * 
     * @param sortRiskPriority
     */
    public void setSortRiskPriority(String sortRiskPriority) 
        throws PhoenixException 
    {
        // The sort priority is stored as an integer, separate from the priority text at index 15.
        setIntValue(ProjectRiskDef.ID_SortRiskPriority, sortRiskPriority);
    }

    /** 
     * The status of the Risk.
     * 
     * @param riskStatusCode
     */
    public void setRiskStatusCode(String riskStatusCode) 
        throws PhoenixException 
    {
        // The status text goes through RiskStatusCode, so only values that class accepts reach
        // column 17.
        setStringValue(ProjectRiskDef.ID_RiskStatusCode, RiskStatusCode.getRiskStatusCode(riskStatusCode).toString());
    }

    /** 
     * The description of the Risk.
     * 
     * @param riskDescription
     */
    public void setRiskDescription(String riskDescription) 
        throws PhoenixException 
    {
        // Long string storage is used for descriptions, which may be longer than ordinary string
        // columns allow.
        setLongString(ProjectRiskDef.ID_RiskDescription, riskDescription);
    }

    /** 
     * The date that the Risk was added to the Risk List.
     * 
     * @param addDate
     */
    public void setAddDate(String addDate) 
        throws PhoenixException 
    {
        setDate(ProjectRiskDef.ID_AddDate, addDate);
    }

    /** 
     * The time the Risk was impacted.
     * 
     * @param impactDate
     */
    public void setImpactDate(String impactDate) 
        throws PhoenixException 
    {
        setDate(ProjectRiskDef.ID_ImpactDate, impactDate);
    }

    /** 
     * The nonlabor Units incurred for this Risk.
     * 
     * @param impactNonlaborUnits
     */
    public void setImpactNonlaborUnits(String impactNonlaborUnits) 
        throws PhoenixException 
    {
        // Units use the unit setter so the input string is parsed as a unit quantity, not as a
        // plain number.
        setUnit(ProjectRiskDef.ID_ImpactNonlaborUnits, impactNonlaborUnits);
    }

    /** 
     * The Nonlabor Cost to be incurred for this Risk.
     * 
     * @param impactExpenseCost
     */
    public void setImpactExpenseCost(String impactExpenseCost) 
        throws PhoenixException 
    {
        // The expense cost is parsed as a formatted double, unlike the unit fields around it.
        setFormattedDouble(ProjectRiskDef.ID_ImpactExpenseCost, impactExpenseCost);
    }

    /** 
     * The Labor Units incurred for this Risk.
     * 
     * @param impactLaborUnits
     */
    public void setImpactLaborUnits(String impactLaborUnits) 
        throws PhoenixException 
    {
        setUnit(ProjectRiskDef.ID_ImpactLaborUnits, impactLaborUnits);
    }

    /** 
     * The Material Units incurred for this Risk.
     * 
     * @param impactMaterialUnits
     */
    public void setImpactMaterialUnits(String impactMaterialUnits) 
        throws PhoenixException 
    {
        setUnit(ProjectRiskDef.ID_ImpactMaterialUnits, impactMaterialUnits);
    }

    /** 
     * Estimated probability that the Risk Impact actually occurs.
     * 
     * @param impactProbability
     */
    public void setImpactProbability(String impactProbability) 
        throws PhoenixException 
    {
        // The probability is stored as an integer.
        setIntValue(ProjectRiskDef.ID_ImpactProbability, impactProbability);
    }

    /** 
     * The control plan of the Risk.
     * 
     * @param riskControlPlan
     */
    public void setRiskControlPlan(String riskControlPlan) 
        throws PhoenixException 
    {
        // The control plan sits at index 31; indexes 26 to 30 are exposure and count columns this
        // class only reads.
        setLongString(ProjectRiskDef.ID_RiskControlPlan, riskControlPlan);
    }

    /** 
     * Some UDF types assigned to Risk object
     * 
     * @param uDFTypesAssigned
     */
    public void setUDFTypesAssigned(String uDFTypesAssigned) 
        throws PhoenixException 
    {
        // The assigned UDF types are stored as one string value.
        setStringValue(ProjectRiskDef.ID_UDFTypesAssigned, uDFTypesAssigned);
    }

    /** 
     * Set to Y if the Risk is a Baseline Risk, N if the Risk is an Operational Risk.
     * 
     * @param isBaseline
     */
    public void setIsBaseline(String isBaseline) 
        throws PhoenixException 
    {
        // Y marks a baseline risk and N an operational one; the Y/N setter handles the flag
        // conversion.
        setYesNo(ProjectRiskDef.ID_IsBaseline, isBaseline);
    }

    /**
     * The identifier of the Project risk.
     * 
     * @return riskId
     */
    public String getRiskId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectRiskDef.FLD_RiskId);
    }

    /**
     * The identifier of the Project WBS entry to which the Risk is assigned.
     * 
     * @return wbsId
     */
    public String getWbsId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectRiskDef.FLD_WbsId);
    }

    /**
     * The short name of the Project WBS entry to which the Risk is assigned.
     * 
     * @return wbsShortName
     */
    public String getWbsShortName() 
        throws PhoenixException 
    {
        return getStringArray(ProjectRiskDef.FLD_WbsShortName);
    }

    /**
     * The name of the Project WBS entry to which the Risk is assigned.
     * 
     * @return wbsName
     */
    public String getWbsName() 
        throws PhoenixException 
    {
        return getStringArray(ProjectRiskDef.FLD_WbsName);
    }

    /**
     * The name of the Project.
     * 
     * @return projectName
     */
    public String getProjectName() 
        throws PhoenixException 
    {
        return getStringArray(ProjectRiskDef.FLD_ProjectName);
    }

    /**
     * The identifier of the Project Resource to which the Risk is assigned.
     * 
     * @return resourceId
     */
    public String getResourceId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectRiskDef.FLD_ResourceId);
    }

    /**
     * The short name of the Project Resource to which the Risk is assigned.
     * 
     * @return resourceShortName
     */
    public String getResourceShortName() 
        throws PhoenixException 
    {
        return getStringArray(ProjectRiskDef.FLD_ResourceShortName);
    }

    /**
     * The name of the Project Resource to which the Risk is assigned.
     * 
     * @return resourceName
     */
    public String getResourceName() 
        throws PhoenixException 
    {
        return getStringArray(ProjectRiskDef.FLD_ResourceName);
    }

    /**
     * The identifier of the Project.
     * 
     * @return projectId
     */
    public String getProjectId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectRiskDef.FLD_ProjectId);
    }

    /**
     * The short name of the Project.
     * 
     * @return projectShortName
     */
    public String getProjectShortName() 
        throws PhoenixException 
    {
        return getStringArray(ProjectRiskDef.FLD_ProjectShortName);
    }

    /**
     * The identifier of the OBS to which the Risk is assigned.
     * 
     * @return obsId
     */
    public String getObsId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectRiskDef.FLD_ObsId);
    }

    /**
     * The identifier of the Risk Type.
     * 
     * @return riskTypeId
     */
    public String getRiskTypeId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectRiskDef.FLD_RiskTypeId);
    }

    /**
     * The name of the Project Risk.
     * 
     * @return riskName
     */
    public String getRiskName() 
        throws PhoenixException 
    {
        return getStringArray(ProjectRiskDef.FLD_RiskName);
    }

    /**
     * The name of the Risk Type.
     * 
     * @return riskTypeName
     */
    public String getRiskTypeName() 
        throws PhoenixException 
    {
        return getStringArray(ProjectRiskDef.FLD_RiskTypeName);
    }

    /**
     * The OBS to which the Risk is assigned.
     * 
     * @return obsName
     */
    public String getObsName() 
        throws PhoenixException 
    {
        return getStringArray(ProjectRiskDef.FLD_ObsName);
    }

    /**
     * The priority of the Risk.
     * 
     * @return riskPriority
     */
    public String getRiskPriority() 
        throws PhoenixException 
    {
        // The raw stored value is read by index 15, the same column setRiskPriority writes, then
        // mapped back to the enum.
        String sType = formatDefault(ProjectRiskDef.ID_RiskPriority);
        RiskPriority type = RiskPriority.getRiskPriority(sType);
        // Returns a description localised for the client, not the stored code, so the result may
        // differ by locale.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * The priority of the Risk for sorting purposes.
     * 
     * @return sortRiskPriority
     */
    public String getSortRiskPriority() 
        throws PhoenixException 
    {
        // The sort priority is written as an integer and read back as integer text.
        return formatInt(ProjectRiskDef.FLD_SortRiskPriority);
    }

    /**
     * The status of the Risk.
     * 
     * @return riskStatusCode
     */
    public String getRiskStatusCode() 
        throws PhoenixException 
    {
        String sType = formatDefault(ProjectRiskDef.ID_RiskStatusCode);
        RiskStatusCode type = RiskStatusCode.getRiskStatusCode(sType);
        // Like priority, the status is shown as a localised description rather than the stored
        // code.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * The description of the Risk.
     * 
     * @return riskDescription
     */
    public String getRiskDescription() 
        throws PhoenixException 
    {
        return formatLongString(ProjectRiskDef.FLD_RiskDescription);
    }

    /**
     * The date that the Risk was added to the Risk List.
     * 
     * @return addDate
     */
    public String getAddDate() 
        throws PhoenixException 
    {
        return formatDate(ProjectRiskDef.FLD_AddDate);
    }

    /**
     * The time the Risk was impacted.
     * 
     * @return impactDate
     */
    public String getImpactDate() 
        throws PhoenixException 
    {
        return formatDate(ProjectRiskDef.FLD_ImpactDate);
    }

    /**
     * The nonlabor Units incurred for this Risk.
     * 
     * @return impactNonlaborUnits
     */
    public String getImpactNonlaborUnits() 
        throws PhoenixException 
    {
        // The false argument is passed through to the unit formatter unchanged for every unit
        // getter in this class.
        return formatUnit(ProjectRiskDef.FLD_ImpactNonlaborUnits, false);
    }

    /**
     * The Nonlabor Cost to be incurred for this Risk.
     * 
     * @return impactExpenseCost
     */
    public String getImpactExpenseCost() 
        throws PhoenixException 
    {
        // The cost is read with the default formatter, not a unit or date formatter.
        return formatDefault(ProjectRiskDef.FLD_ImpactExpenseCost);
    }

    /**
     * The Labor Units incurred for this Risk.
     * 
     * @return impactLaborUnits
     */
    public String getImpactLaborUnits() 
        throws PhoenixException 
    {
        return formatUnit(ProjectRiskDef.FLD_ImpactLaborUnits, false);
    }

    /**
     * The Material Units incurred for this Risk.
     * 
     * @return impactMaterialUnits
     */
    public String getImpactMaterialUnits() 
        throws PhoenixException 
    {
        return formatUnit(ProjectRiskDef.FLD_ImpactMaterialUnits, false);
    }

    /**
     * Estimated probability that the Risk Impact actually occurs.
     * 
     * @return impactProbability
     */
    public String getImpactProbability() 
        throws PhoenixException 
    {
        return formatInt(ProjectRiskDef.FLD_ImpactProbability);
    }

    /**
     * The exposure of the Risk in nonlabor units.
     * 
     * @return exposureNonLaborUnits
     */
    public String getExposureNonLaborUnits() 
        throws PhoenixException 
    {
        // Exposure values have no setters here and can only be read.
        return formatUnit(ProjectRiskDef.FLD_ExposureNonLaborUnits, false);
    }

    /**
     * The exposure of the Risk in expenses.
     * 
     * @return exposureExpenses
     */
    public String getExposureExpenses() 
        throws PhoenixException 
    {
        return formatDefault(ProjectRiskDef.FLD_ExposureExpenses);
    }

    /**
     * The exposure of the Risk in labor units.
     * 
     * @return exposureLaborUnits
     */
    public String getExposureLaborUnits() 
        throws PhoenixException 
    {
        return formatUnit(ProjectRiskDef.FLD_ExposureLaborUnits, false);
    }

    /**
     * The exposure of the Risk in material units.
     * 
     * @return exposureMaterialUnits
     */
    public String getExposureMaterialUnits() 
        throws PhoenixException 
    {
        return formatUnit(ProjectRiskDef.FLD_ExposureMaterialUnits, false);
    }

    /**
     * Number of activities assigned to the risk.
     * 
     * @return numberOfImpactedActivities
     */
    public String getNumberOfImpactedActivities() 
        throws PhoenixException 
    {
        return formatInt(ProjectRiskDef.FLD_NumberOfImpactedActivities);
    }

    /**
     * The control plan of the Risk.
     * 
     * @return riskControlPlan
     */
    public String getRiskControlPlan() 
        throws PhoenixException 
    {
        return formatLongString(ProjectRiskDef.FLD_RiskControlPlan);
    }

    /**
     * Some UDF types assigned to Risk object
     * 
     * @return uDFTypesAssigned
     */
    public String getUDFTypesAssigned() 
        throws PhoenixException 
    {
        return getStringArray(ProjectRiskDef.FLD_UDFTypesAssigned);
    }

    /**
     * The create date.
     * 
     * @return createDate
     */
    public String getCreateDate() 
        throws PhoenixException 
    {
        return formatDate(ProjectRiskDef.FLD_CreateDate);
    }

    /**
     * The last update date.
     * 
     * @return lastUpdateDate
     */
    public String getLastUpdateDate() 
        throws PhoenixException 
    {
        return formatDate(ProjectRiskDef.FLD_LastUpdateDate);
    }

    /**
     * The user that created the object.
     * 
     * @return createUser
     */
    public String getCreateUser() 
        throws PhoenixException 
    {
        return getStringArray(ProjectRiskDef.FLD_CreateUser);
    }

    /**
     * The user that modified the object last.
     * 
     * @return lastUpdateUser
     */
    public String getLastUpdateUser() 
        throws PhoenixException 
    {
        return getStringArray(ProjectRiskDef.FLD_LastUpdateUser);
    }

    /**
     * Set to Y if the Risk is a Baseline Risk, N if the Risk is an Operational Risk.
     * 
     * @return isBaseline
     */
    public String getIsBaseline() 
        throws PhoenixException 
    {
        // The stored flag is returned as Y/N text.
        return formatYesNo(ProjectRiskDef.FLD_IsBaseline);
    }
}
