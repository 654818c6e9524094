package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectCodeUserDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * This file contains the Clientside ProjectCodeUser class.
 */
public class ProjectCodeUser extends BusinessObject implements Serializable
{
    //
    // Constructors
    //

    /**
     * Default constructor.
     * Creates a new ProjectCodeUser
     * No fields are set.
     *
     * @param psc The PSessionCommands
     */
    public ProjectCodeUser(PSessionCommands psc) throws PhoenixException
    {
        // A null ObjectId yields a new object with no fields set.
        super(psc, ProjectCodeUserDef.PROJECTCODEUSER_DEF, null);
    }

    /**
     * Alternative constructor.
     * Creates a new ProjectCodeUser with the specified ObjectId.
     *
     * @param psc The PSessionCommands
     * @param objID The ObjectId
     */
    public ProjectCodeUser(PSessionCommands psc,
                           ObjectId objID) throws PhoenixException
    {
        // The ObjectId binds this instance to an existing record under the same definition.
        super(psc, ProjectCodeUserDef.PROJECTCODEUSER_DEF, objID);
    }

    //
    // Utilities
    //

    /**
     * Adds the icon field names of the ProjectCodeUser BO to the
     * supplied field names.
     *
     * @param fieldNames The names of the supplied fields
     * @return The supplied field names with the icon field names added.
     * @throws PhoenixException
     */
    public static String addIconFieldNames(String fieldNames)
        throws PhoenixException
    {
        // Static because the icon fields depend only on the definition, not on a loaded instance.
        return BusinessObject.addIconFieldNames(ProjectCodeUserDef.PROJECTCODEUSER_DEF, fieldNames);    
    }

    //
    // Setters
    //

    /**
     * Sets the ProjectCodeId field value.
     *
     * @param projectCodeId
     */
    public void setProjectCodeId (String projectCodeId)
        throws PhoenixException
    {
        // The first three positions hold the code id, the type id and the user id; the display
        // names follow from index 3 onward.
        setObjectId(ProjectCodeUserDef.ID_ProjectCodeId, projectCodeId);
    }

  
    /**
     * Sets the ProjectCodeTypeId field value.
     *
     * @param projectCodeTypeId
     */
    public void setProjectCodeTypeId (String projectCodeTypeId)
        throws PhoenixException
    {
        // The type id is set on its own and is not taken from the code id, so a caller must set
        // both to keep them consistent.
        setObjectId(ProjectCodeUserDef.ID_ProjectCodeTypeId, projectCodeTypeId);
    }

  
    /**
     * Sets the UserId field value.
     *
     * @param userId
     */
    public void setUserId (String userId)
        throws PhoenixException
    {
        setObjectId(ProjectCodeUserDef.ID_UserId, userId);
    }

  
    /**
     * Sets the ProjectCodeName field value.
     *
     * @param projectCodeName
     */
    public void setProjectCodeName (String projectCodeName)
        throws PhoenixException
    {
        // The names stored here are separate from the referenced code and user records, so
        // changing an id does not refresh these strings.
        setStringValue(ProjectCodeUserDef.ID_ProjectCodeName, projectCodeName);
    }

  
    /**
     * Sets the ProjectCodeShortName field value.
     *
     * @param projectCodeShortName
     */
    public void setProjectCodeShortName (String projectCodeShortName)
        throws PhoenixException
    {
        setStringValue(ProjectCodeUserDef.ID_ProjectCodeShortName, projectCodeShortName);
    }

  
    /**
     * Sets the UserName field value.
     *
     * @param userName
     */
    public void setUserName (String userName)
        throws PhoenixException
    {
        // UserName and ActualName are distinct fields at consecutive positions; setting one leaves
        // the other unchanged.
        setStringValue(ProjectCodeUserDef.ID_UserName, userName);
    }

  
    /**
     * Sets the ActualName field value.
     *
     * @param actualName
     */
    public void setActualName (String actualName)
        throws PhoenixException
    {
        setStringValue(ProjectCodeUserDef.ID_ActualName, actualName);
    }

  

    //
    // Getters
    //
    /**
     * Returns the ProjectCodeId field value.
     *
     * @return ProjectCodeId
     */
    public String getProjectCodeId ()
        throws PhoenixException
    {
        return formatIntAsString(ProjectCodeUserDef.FLD_ProjectCodeId);
    }

  
    /**
     * Returns the ProjectCodeTypeId field value.
     *
     * @return ProjectCodeTypeId
     */
    public String getProjectCodeTypeId ()
        throws PhoenixException
    {
        return formatIntAsString(ProjectCodeUserDef.FLD_ProjectCodeTypeId);
    }

  
    /**
     * Returns the UserId field value.
     *
     * @return UserId
     */
    public String getUserId ()
        throws PhoenixException
    {
        return formatIntAsString(ProjectCodeUserDef.FLD_UserId);
    }

  
    /**
     * Returns the ProjectCodeName field value.
     *
     * @return ProjectCodeName
     */
    public String getProjectCodeName ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeUserDef.FLD_ProjectCodeName);
    }

  
    /**
     * Returns the ProjectCodeShortName field value.
     *
     * @return ProjectCodeShortName
     */
    public String getProjectCodeShortName ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeUserDef.FLD_ProjectCodeShortName);
    }

  
    /**
     * Returns the UserName field value.
     *
     * @return UserName
     */
    public String getUserName ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeUserDef.FLD_UserName);
    }

  
    /**
     * Returns the ActualName field value.
     *
     * @return ActualName
     */
    public String getActualName ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeUserDef.FLD_ActualName);
    }

  
    /**
     * Returns the CreateDate field value.
     *
     * @return CreateDate
     */
    public String getCreateDate ()
        throws PhoenixException
    {
        // The audit fields below have no setter here and can only be read through this class.
        return formatDate(ProjectCodeUserDef.FLD_CreateDate);
    }

  
    /**
     * Returns the LastUpdateDate field value.
     *
     * @return LastUpdateDate
     */
    public String getLastUpdateDate ()
        throws PhoenixException
    {
        return formatDate(ProjectCodeUserDef.FLD_LastUpdateDate);
    }

  
    /**
     * Returns the CreateUser field value.
     *
     * @return CreateUser
     */
    public String getCreateUser ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeUserDef.FLD_CreateUser);
    }

  
    /**
     * Returns the LastUpdateUser field value.
     *
     * @return LastUpdateUser
     */
    public String getLastUpdateUser ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeUserDef.FLD_LastUpdateUser);
    }

  
}
