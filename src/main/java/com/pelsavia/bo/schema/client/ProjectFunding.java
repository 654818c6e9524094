package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectFundingDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * This file contains the Clientside ProjectFunding class.
 */
public class ProjectFunding extends BusinessObject implements Serializable
{
    //
    // Constructors
    //

    /**
     * Default constructor.
     * Creates a new ProjectFunding
     * No fields are set.
     *
     * @param psc The PSessionCommands
     */
    public ProjectFunding(PSessionCommands psc) throws PhoenixException
    {
        // A null ObjectId yields a new funding object with no fields set.
        super(psc, ProjectFundingDef.PROJECTFUNDING_DEF, null);
    }

    /**
     * Alternative constructor.
     * Creates a new ProjectFunding with the specified ObjectId.
     *
     * @param psc The PSessionCommands
     * @param objID The ObjectId
     */
    public ProjectFunding(PSessionCommands psc,
                          ObjectId objID) throws PhoenixException
    {
        // The ObjectId ties this instance to an existing funding record.
        super(psc, ProjectFundingDef.PROJECTFUNDING_DEF, objID);
    }

    //
    // Utilities
    //

    /**
     * Adds the icon field names of the ProjectFunding BO to the
     * supplied field names.
     *
     * @param fieldNames The names of the supplied fields
     * @return The supplied field names with the icon field names added.
     * @throws PhoenixException
     */
    public static String addIconFieldNames(String fieldNames)
        throws PhoenixException
    {
        // Static so a field list can be widened from the definition alone.
        return BusinessObject.addIconFieldNames(ProjectFundingDef.PROJECTFUNDING_DEF, fieldNames);    
    }

    //
    // Setters
    //

    /**
     * Sets the ProjectFundingId field value.
     *
     * @param projectFundingId
     */
    public void setProjectFundingId (String projectFundingId)
        throws PhoenixException
    {
        setObjectId(ProjectFundingDef.ID_ProjectFundingId, projectFundingId);
    }

  
    /**
     * Sets the FundingExpense field value.
     *
     * @param fundingExpense
     */
    public void setFundingExpense (String fundingExpense)
        throws PhoenixException
    {
        // The amount is stored as a cost and read back with formatCost, so its input and output
        // formats are those of the cost helpers.
        setCost(ProjectFundingDef.ID_FundingExpense, fundingExpense);
    }

  
    /**
     * Sets the FundingWeight field value.
     *
     * @param fundingWeight
     */
    public void setFundingWeight (String fundingWeight)
        throws PhoenixException
    {
        // The weight is stored as a percentage but read back with formatDouble, so the string
        // written here and the string read back can differ in form.
        setPercent(ProjectFundingDef.ID_FundingWeight, fundingWeight);
    }

  
    /**
     * Sets the FundingId field value.
     *
     * @param fundingId
     */
    public void setFundingId (String fundingId)
        throws PhoenixException
    {
        setObjectId(ProjectFundingDef.ID_FundingId, fundingId);
    }

  
    /**
     * Sets the ProjectId field value.
     *
     * @param projectId
     */
    public void setProjectId (String projectId)
        throws PhoenixException
    {
        // Index 4 has no setter here, and the project id sits at index 5; the named constants in
        // the getters must match these positions.
        setObjectId(ProjectFundingDef.ID_ProjectId, projectId);
    }

  
    /**
     * Sets the WbsName field value.
     *
     * @param wbsName
     */
    public void setWbsName (String wbsName)
        throws PhoenixException
    {
        setStringValue(ProjectFundingDef.ID_WbsName, wbsName);
    }

  
    /**
     * Sets the ProjectName field value.
     *
     * @param projectName
     */
    public void setProjectName (String projectName)
        throws PhoenixException
    {
        setStringValue(ProjectFundingDef.ID_ProjectName, projectName);
    }

  
    /**
     * Sets the ProjectProjectFlag field value.
     *
     * @param projectProjectFlag
     */
    public void setProjectProjectFlag (String projectProjectFlag)
        throws PhoenixException
    {
        // This flag is stored as a plain string, not through setYesNo, so no yes/no conversion
        // happens on write.
        setStringValue(ProjectFundingDef.ID_ProjectProjectFlag, projectProjectFlag);
    }

  
    /**
     * Sets the IsBaseline field value.
     *
     * @param isBaseline
     */
    public void setIsBaseline (String isBaseline)
        throws PhoenixException
    {
        // Indices 10 to 13 are skipped; IsBaseline at 14 is written as a yes/no value and read
        // back with formatYesNo.
        setYesNo(ProjectFundingDef.ID_IsBaseline, isBaseline);
    }

  

    //
    // Getters
    //
    /**
     * Returns the ProjectFundingId field value.
     *
     * @return ProjectFundingId
     */
    public String getProjectFundingId ()
        throws PhoenixException
    {
        return formatIntAsString(ProjectFundingDef.FLD_ProjectFundingId);
    }

  
    /**
     * Returns the FundingExpense field value.
     *
     * @return FundingExpense
     */
    public String getFundingExpense ()
        throws PhoenixException
    {
        // The second argument to formatCost is passed as false for this field.
        return formatCost(ProjectFundingDef.FLD_FundingExpense, false);
    }

  
    /**
     * Returns the FundingWeight field value.
     *
     * @return FundingWeight
     */
    public String getFundingWeight ()
        throws PhoenixException
    {
        return formatDouble(ProjectFundingDef.FLD_FundingWeight);
    }

  
    /**
     * Returns the FundingId field value.
     *
     * @return FundingId
     */
    public String getFundingId ()
        throws PhoenixException
    {
        return formatIntAsString(ProjectFundingDef.FLD_FundingId);
    }

  
    /**
     * Returns the FundingSourceName field value.
     *
     * @return FundingSourceName
     */
    public String getFundingSourceName ()
        throws PhoenixException
    {
        // FundingSourceName and WbsId have getters but no setters, so they are read-only through
        // this class.
        return getStringArray(ProjectFundingDef.FLD_FundingSourceName);
    }

  
    /**
     * Returns the ProjectId field value.
     *
     * @return ProjectId
     */
    public String getProjectId ()
        throws PhoenixException
    {
        return formatIntAsString(ProjectFundingDef.FLD_ProjectId);
    }

  
    /**
     * Returns the WbsId field value.
     *
     * @return WbsId
     */
    public String getWbsId ()
        throws PhoenixException
    {
        return formatIntAsString(ProjectFundingDef.FLD_WbsId);
    }

  
    /**
     * Returns the WbsName field value.
     *
     * @return WbsName
     */
    public String getWbsName ()
        throws PhoenixException
    {
        return getStringArray(ProjectFundingDef.FLD_WbsName);
    }

  
    /**
     * Returns the ProjectName field value.
     *
     * @return ProjectName
     */
    public String getProjectName ()
        throws PhoenixException
    {
        return getStringArray(ProjectFundingDef.FLD_ProjectName);
    }

  
    /**
     * Returns the ProjectProjectFlag field value.
     *
     * @return ProjectProjectFlag
     */
    public String getProjectProjectFlag ()
        throws PhoenixException
    {
        return getStringArray(ProjectFundingDef.FLD_ProjectProjectFlag);
    }

  
    /**
     * Returns the CreateDate field value.
     *
     * @return CreateDate
     */
    public String getCreateDate ()
        throws PhoenixException
    {
        return formatDate(ProjectFundingDef.FLD_CreateDate);
    }

  
    /**
     * Returns the LastUpdateDate field value.
     *
     * @return LastUpdateDate
     */
    public String getLastUpdateDate ()
        throws PhoenixException
    {
        return formatDate(ProjectFundingDef.FLD_LastUpdateDate);
    }

  
    /**
     * Returns the CreateUser field value.
     *
     * @return CreateUser
     */
    public String getCreateUser ()
        throws PhoenixException
    {
        return getStringArray(ProjectFundingDef.FLD_CreateUser);
    }

  
    /**
     * Returns the LastUpdateUser field value.
     *
     * @return LastUpdateUser
     */
    public String getLastUpdateUser ()
        throws PhoenixException
    {
        return getStringArray(ProjectFundingDef.FLD_LastUpdateUser);
    }

  
    /**
     * Returns the IsBaseline field value.
     *
     * @return IsBaseline
     */
    public String getIsBaseline ()
        throws PhoenixException
    {
        return formatYesNo(ProjectFundingDef.FLD_IsBaseline);
    }

  
    /**
     * Returns the IsScenario field value.
     *
     * @return IsScenario
     */
    public String getIsScenario ()
        throws PhoenixException
    {
        // IsScenario can be read but has no setter in this class.
        return formatYesNo(ProjectFundingDef.FLD_IsScenario);
    }

  
}
