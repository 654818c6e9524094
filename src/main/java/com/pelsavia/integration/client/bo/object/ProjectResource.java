package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.bo.schema.def.WbsResourceCatgDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectResourceExporter;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
  * An instance of this class represents a project resource.
  *
  * <p>
  * See the class <I>BOIterator</I> for how to work with the iterator returned by
  * the <I>load</I> methods.
  * </p>
  *
  */
public class ProjectResource extends BusinessObject
{
    /**
      * Constructs a new ProjectResource object.
      *
      * @param session the Session object on which the new ProjectResource object
      *          is created
      */
    public ProjectResource(Session session)
    {
        super(session, WbsResourceDef.WBSRESOURCE_DEF);
    }

    /**
      * (Used internally)
      */
    public ProjectResource(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        super(session, WbsResourceDef.WBSRESOURCE_DEF, objId);
    }

    /**
      * (Used internally)
      */        
    public ProjectResource(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, WbsResourceDef.WBSRESOURCE_DEF, rowSet, iIndex);
    }

    /**
     * Each entry names the alternatives that satisfy one requirement, separated by "|". A new
     * project resource needs either a project or a WBS, and either a resource or a role.
     */
    private static final String[]  requiredCreateFields = {
        "ProjectObjectId|WBSObjectId",
        "ResourceObjectId|RoleObjectId",
    };
    
    /**
      * Saves this object to the database and returns its ObjectId.
      * <s>The following field(s) must be set before the object can be created:
      *   ProjectObjectId or WBSObjectId, ResourceObjectId or RoleObjectId.
      *
      *
      * @return Saved object's assigned ObjectId
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException object doesn't have required field(s) set
      *           or some other problem with the object's data.
      */
    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes a fresh copy of the required-field rules, so the base class cannot alter the
        // shared static array through it.
        return super.createObject(getRequiredCreateFields());
    }
    
    /**
      * Saves the given array of ProjectResource objects to the database and returns
      * an array of ObjectId objects.
      * <s>The following field(s) must be set before any object can be created:
      *   ProjectObjectId or WBSObjectId, ResourceObjectId or RoleObjectId.
      *
      *
      * @param session The Session object through which the object is created
      * @param projectresources array of ProjectResource objects
      * @return ObjectId array of ProjectResource objects created
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException object doesn't have required field(s) set
      *              or some other problem with the object's data.
      */
    public static ObjectId[] create(Session session, ProjectResource[] projectresources)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // All objects in the array are checked against the same required-field rules. Any failure
        // is reported as a BusinessObjectException for the batch.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), projectresources);
    }


    /**
      * Loads the requested fields for objects matching the given ObjectId.
      * <s>The following field(s) will be loaded for the created object:
      *   ObjectId, ProjectObjectId, ProjectResourceCategoryObjectId, ResourceObjectId, RoleObjectId, WBSObjectId.
      * <s>The following field(s) may be loaded for the created object:
      *   CommittedFlag, CreateDate, CreateUser, FinishDate, IsBaseline, LastUpdateDate, LastUpdateUser, LifeOfProjectFlag,
      *   ProjectId, ProjectResourceCategoryName, ResourceName, ResourceRequest, RoleName, StartDate, Status, WBSCode.
      *
      * @param session The Session the object is loaded through
      * @param fields list of fields to load
      * @param objId ObjectId of object values will be loaded into
      * @return instance of this class that contains the loaded object's
      *              field values
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException the object does not exist in the
      *              database or there is some other problem with the
      *              given ObjectId
      */
    public static ProjectResource load(Session session, String[] fields, ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The default load fields are always loaded in addition to the fields the caller asks for.
        // The all-fields set lets the base class reject any name that is not a ProjectResource
        // field.
        return (ProjectResource)BusinessObject.loadObject(session, WbsResourceDef.WBSRESOURCE_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
    }
    
    /**
      * Loads from the database matching the given ObjectIds
      * returning an iterator for the loaded objects.
      * <s>The following field(s) will be loaded for the created object:
      *   ObjectId, ProjectObjectId, ProjectResourceCategoryObjectId, ResourceObjectId, RoleObjectId, WBSObjectId.
      * <s>The following field(s) may be loaded for the created objects:
      *   CommittedFlag, CreateDate, CreateUser, FinishDate, IsBaseline, LastUpdateDate, LastUpdateUser, LifeOfProjectFlag,
      *   ProjectId, ProjectResourceCategoryName, ResourceName, ResourceRequest, RoleName, StartDate, Status, WBSCode.
      *
      *
      * @param session The session object through which the object is loaded
      * @param fields Fields to load
      * @param objIds ObjectIds of objects values will be loaded into
      * @return BoIterator that can be used to extract the loaded
      *                objects as ProjectResources.
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException there is some other problem with
      *              the given ObjectId's
      */
    public static BOIterator<ProjectResource> load(Session session, String[] fields, ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The default load fields are merged with the caller's fields for every ObjectId, just as
        // in the single-object load.
        return BusinessObject.loadObjects(session, WbsResourceDef.WBSRESOURCE_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
    }

    /**
      * Updates this object in the database.
      *
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException there is some other problem with
      *              the given ObjectId's
      */
    @Override
    public void update()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    /**
      * Updates the objects in the database.
      *
      * @param session The session object through which the objects are updated
      * @param projectresources Array of ProjectResource objects to be updated
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException there is some other problem with
      *              the given ObjectId's.
      *
      */
    public static void update(Session session, ProjectResource[] projectresources)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, projectresources);
    }
    
    /**
      * Deletes this ProjectResource object from the database.
      *
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException there is some other problem with
      *              the given ObjectId's
      */
    @Override
    public void delete()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    /**
      * Deletes the ProjectResource objects from the database.
      *
      * @param session Session object
      * @param projectresources array of ProjectResource objects
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException there is some other problem with
      *              the given ObjectId's.
      *
      */
    public static void delete(Session session, ProjectResource[] projectresources)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.deleteObjects(session, projectresources, null);
    }

    
    /**
      * Loads the Project for this ProjectResource.
      * If object doesn't exist, returns null.
      *
      * @param fields list of Fields to load
      * @return loaded object
      * @exception ServerException server-side error occurred
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException object does not have required foreign
      *              key associated with it, a precondition has not been met,
      *              or some other problem with foreign field's data.
      */
    public Project loadProject(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This is a join from this object's ProjectObjectId to the project's ObjectId. If
        // ProjectObjectId is unset or nothing matches, the iterator is null or empty and the
        // method returns null.
        BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, null, null, new String[] {"ProjectObjectId",}, new String[] {"ObjectId",}, Project.getInternalAllFieldsSet(), null, null);
        // A null iterator and an empty iterator are handled the same way. Only the first match is
        // returned, since ObjectId identifies a single row.
        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }
        return null;
    }

    /**
      * Loads this ProjectResource's WBS.
      * If object doesn't exist, returns null.
      *
      * @param fields list of Fields to load
      * @return loaded object
      * @exception ServerException server-side error occurred
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException object does not have required foreign
      *              key associated with it, a precondition has not been met,
      *              or some other problem with foreign field's data.
      */
    public WBS loadWBS(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This is a join from WBSObjectId to the WBS ObjectId. A project resource created with
        // only a ProjectObjectId may have no WBSObjectId, so this method can return null.
        BOIterator<WBS> boi = queryWithAddOns(WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fields, null, null, new String[] {"WBSObjectId",}, new String[] {"ObjectId",}, WBS.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }
        return null;
    }      
    
    /**
      * Loads the ProjectResourceCategory for this ProjectResource.
      * If object doesn't exist, returns null.
      * The returned object will have the following field(s) loaded:
      *    ObjectId.
      * <s>The following field(s) may be loaded for the created object:
      *   CreateDate, CreateUser, LastUpdateDate, LastUpdateUser, Name.

      *
      * @param fields list of Fields to load
      * @return loaded object
      * @exception ServerException server-side error occurred
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException object does not have required foreign
      *              key associated with it, a precondition has not been met,
      *              or some other problem with foreign field's data.
      */
    public ProjectResourceCategory loadProjectResourceCategory(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This is a join from ProjectResourceCategoryObjectId to the category's ObjectId. The
        // category is optional, because its setter accepts null.
        BOIterator<ProjectResourceCategory> boi = queryWithAddOns(WbsResourceCatgDef.WBSRESOURCECATG_DEF, ProjectResourceCategory.getInternalDefaultLoadFields(), fields, null, null, new String[] {"ProjectResourceCategoryObjectId",}, new String[] {"ObjectId",}, ProjectResourceCategory.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }
        return null;
    }
    
    /**
      * Loads the Resource for this ProjectResource.
      * If object doesn't exist, returns null.
      *
      * @param fields list of Fields to load
      * @return loaded object
      * @exception ServerException server-side error occurred
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException object does not have required foreign
      *              key associated with it, a precondition has not been met,
      *              or some other problem with foreign field's data.
      */
    public Resource loadResource(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This is a join from ResourceObjectId. A role-based project resource may have no
        // resource, and then the method returns null.
        BOIterator<Resource> boi = queryWithAddOns(ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fields, null, null, new String[] {"ResourceObjectId",}, new String[] {"ObjectId",}, Resource.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }
        return null;
    }

    /**
     * Loads the requested fields for the ProjectResourceQuantity object(s) sharing this ProjectResource object's ObjectId as its
     * ProjectResourceObjectId field.
     *
     *
     * @param fields list of Fields to load
     * @param sWhereClause Expression used to filter the loaded objects
     * @param sOrderBy A comma delimited list of field names whose values are
     *               used to sort the results
     * @return loaded object
     * @exception ServerException server-side error occurred
     * @exception NetworkException connection to P6 Integration API Server is lost.
     * @exception BusinessObjectException object does not have required children /
     *              foreign key associated with it, a precondition has not been met,
     *              or some other problem with the data.
     */
    public BOIterator<ProjectResourceQuantity> loadProjectResourceQuantities(String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The join runs in the reverse direction from the other loaders: this object's ObjectId is
        // matched against the child's ProjectResourceObjectId. The method may return many rows,
        // and the caller's where and order-by clauses apply to those children.
        return queryWithAddOns(WbsResourceQtyDef.WBSRESOURCEQTY_DEF, ProjectResourceQuantity.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,  new String[] {"ObjectId",}, new String[] {"ProjectResourceObjectId",}, ProjectResourceQuantity.getInternalAllFieldsSet(), null, null);
    }

    /**
      * Returns the value of the ObjectId field.
      *
      * @return value of ObjectId
      */
    int OBJECTID = 0;
    /**
     * Each field index must match the field's slot position in the WBSRESOURCE definition. Indexes
     * 11, 15, 17, 19 and 20 are skipped here, so renumbering must keep them aligned with that
     * definition.
     */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(OBJECTID);
    }
    @Override
    public void setObjectId(ObjectId o)
        throws BusinessObjectException
    {
        // ObjectId is the row identity and cannot be cleared.
        if(o == null) throw new InvalidValueException("Field \"ObjectId\" in ProjectResource may not be set to null.");
        setObjectIdField(OBJECTID, o);
    }

    /**
      * Returns the value of the ProjectResourceCategoryObjectId field.
      *
      * @return value of ProjectResourceCategoryObjectId
      */
    int PROJECTRESOURCECATEGORYOBJECTID = 1;
    public ObjectId getProjectResourceCategoryObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(PROJECTRESOURCECATEGORYOBJECTID);
    }
    public void setProjectResourceCategoryObjectId(ObjectId o)
        throws BusinessObjectException
    {
        // Null is accepted here, which detaches the resource from its category.
        setObjectIdField(PROJECTRESOURCECATEGORYOBJECTID, o);
    }

    /**
      * Returns the value of the ProjectObjectId field.
      *
      * @return value of ProjectObjectId
      */
    int PROJECTOBJECTID = 2;
    public ObjectId getProjectObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(PROJECTOBJECTID);
    }
    public void setProjectObjectId(ObjectId o)
        throws BusinessObjectException
    {
        // ProjectObjectId cannot be cleared once set, unlike WBSObjectId, even though either one
        // satisfies the create rule.
        if(o == null) throw new InvalidValueException("Field \"ProjectObjectId\" in ProjectResource may not be set to null.");
        setObjectIdField(PROJECTOBJECTID, o);
    }

    /**
      * Returns the value of the ProjectId field.
      *
      * @return value of ProjectId
      */
    int PROJECTID = 3;
    public String getProjectId()
        throws BusinessObjectException
    {
        // ProjectId has no setter. It is a read-only value that comes with the loaded row.
        return getFieldStringValue(PROJECTID);
    }

    /**
      * Returns the value of the WBSObjectId field.
      *
      * @return value of WBSObjectId
      */
    int WBSOBJECTID = 4;
    public ObjectId getWBSObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(WBSOBJECTID);
    }
    public void setWBSObjectId(ObjectId o)
        throws BusinessObjectException
    {
        // Null is accepted. The ProjectObjectId|WBSObjectId rule is checked only at create time,
        // not here.
        setObjectIdField(WBSOBJECTID, o);
    }

    /**
      * Returns the value of the WBSCode field.
      *
      * @return value of WBSCode
      */
    int WBSCODE = 5;
    public String getWBSCode()
        throws BusinessObjectException
    {
        return getFieldStringValue(WBSCODE);
    }

    /**
      * Returns the value of the ResourceObjectId field.
      *
      * @return value of ResourceObjectId
      */
    int RESOURCEOBJECTID = 6;
    public ObjectId getResourceObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(RESOURCEOBJECTID);
    }
    public void setResourceObjectId(ObjectId o)
        throws BusinessObjectException
    {
        // Null is accepted. Create still requires ResourceObjectId or RoleObjectId, and update
        // does not recheck this.
        setObjectIdField(RESOURCEOBJECTID, o);
    }

    /**
      * Returns the value of the RoleObjectId field.
      *
      * @return value of RoleObjectId
      */
    int ROLEOBJECTID = 7;
    public ObjectId getRoleObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(ROLEOBJECTID);
    }
    public void setRoleObjectId(ObjectId o)
        throws BusinessObjectException
    {
        setObjectIdField(ROLEOBJECTID, o);
    }
    
    /**
      * Returns the value of the RoleName field.
      *
      * @return value of RoleName
      */
    int ROLENAME = 8;
    public String getRoleName()
        throws BusinessObjectException
    {
        return getFieldStringValue(ROLENAME);
    }

    /**
      * Returns the value of the ResourceName field.
      *
      * @return value of ResourceName
      */
    int RESOURCENAME = 9;
    public String getResourceName()
        throws BusinessObjectException
    {
        return getFieldStringValue(RESOURCENAME);
    }
    
    /**
      * Returns the value of the ProjectResourceCategoryName field.
      *
      * @return value of ProjectResourceCategoryName
      */
    int PROJECTRESOURCECATEGORYNAME = 10;
    public String getProjectResourceCategoryName()
        throws BusinessObjectException
    {
        return getFieldStringValue(PROJECTRESOURCECATEGORYNAME);
    }
    

    
    /**
      * Returns the value of the Status field.
      *
      * @return value of Status
      */
    int STATUS = 12;
    public ProjectStatus getStatus()
        throws BusinessObjectException
    {
        // The status is stored as a string and mapped to the ProjectStatus enum. The result
        // depends on how getProjectStatus handles a null or unknown string.
        String sType = getFieldStringValue(STATUS);
        ProjectStatus type = ProjectStatus.getProjectStatus(sType);
        return type;
    }
    
    /**
      * Returns the value of the StartDate field.
      *
      * @return value of StartDate
      */
    int STARTDATE = 13;
    public Date getStartDate()
        throws BusinessObjectException
    {
        return getDate2(STARTDATE);
    }

    /**
      * Returns the value of the FinishDate field.
      *
      * @return value of FinishDate
      */
    int FINISHDATE = 14;
    public Date getFinishDate()
        throws BusinessObjectException
    {
        return getDate2(FINISHDATE);
    }

    /**
      * Returns the value of the CommittedFlag field.
      *
      * @return value of CommittedFlag
      */
    int COMMITTEDFLAG = 16;
    public boolean getCommittedFlag()
        throws BusinessObjectException
    {
        // CommittedFlag and LifeOfProjectFlag are the only boolean fields listed as writable.
        return getBoolean2(COMMITTEDFLAG);
    }
    public void setCommittedFlag(boolean b)
        throws BusinessObjectException
    {
        setBooleanField(COMMITTEDFLAG, b);
    }

    /**
      * Returns the value of the LifeOfProjectFlag field.
      *
      * @return value of LifeOfProjectFlag
      */
    int LIFEOFPROJECTFLAG = 18;
    public boolean getLifeOfProjectFlag()
        throws BusinessObjectException
    {
        return getBoolean2(LIFEOFPROJECTFLAG);
    }
    public void setLifeOfProjectFlag(boolean b)
        throws BusinessObjectException
    {
        setBooleanField(LIFEOFPROJECTFLAG, b);
    }

    /**
      * Returns the value of the ResourceRequest field.
      *
      * @return value of ResourceRequest
      */
    int RESOURCEREQUEST = 21;
    public ResourceRequest getResourceRequest()
        throws BusinessObjectException
    {
        return getResourceRequest2(RESOURCEREQUEST);
    }
    public void setResourceRequest(ResourceRequest r)
        throws BusinessObjectException
    {
        setResourceRequest2(RESOURCEREQUEST, r);
    }
    
    /**
      * Returns the value of the IsBaseline field.
      *
      * @return value of IsBaseline
      */
    int ISBASELINE = 22;
    public boolean getIsBaseline()
        throws BusinessObjectException
    {
        // A yes/no value that is unset or unknown is reported as false rather than null.
        Boolean b = getYesNo(ISBASELINE).getBoolean();
        if (b == null) {
            return false;
        }
        return b.booleanValue();
    }    
     
    /**
      * Returns the value of the CreateDate field.
      *
      * @return value of CreateDate
      */
    int CREATEDATE = 23;
    public Date getCreateDate()
        throws BusinessObjectException
    {
        return getDate2(CREATEDATE);
    }

    /**
      * Returns the value of the LastUpdateDate field.
      *
      * @return value of LastUpdateDate
      */
    int LASTUPDATEDATE = 24;
    public Date getLastUpdateDate()
        throws BusinessObjectException
    {
        return getDate2(LASTUPDATEDATE);
    }
    
    /**
      * Returns the value of the CreateUser field.
      *
      * @return value of CreateUser
      */
    int CREATEUSER = 25;
    public String getCreateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(CREATEUSER);
    }

    /**
      * Returns the value of the LastUpdateUser field.
      *
      * @return value of LastUpdateUser
      */
    int LASTUPDATEUSER = 26;
    public String getLastUpdateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(LASTUPDATEUSER);
    }
    
    
    /**
      * (Used internally)
      */
    public static String[] getRequiredCreateFields()
    {
        // Returns a copy so that callers cannot modify the static array. The other getters below
        // that return String arrays follow the same pattern.
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * ResourceRequest appears in allFields but not here, so it can be loaded but cannot be used in
     * a where clause.
     */
    private static final String[]  filterableFields = {
        "CommittedFlag",
        "CreateDate",
        "CreateUser",
        "FinishDate",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "LifeOfProjectFlag",
        "ObjectId",
        "ProjectId",
        "ProjectObjectId",
        "ProjectResourceCategoryName", 
        "ProjectResourceCategoryObjectId",
        "ResourceName",
        "ResourceObjectId",
        "RoleName",
        "RoleObjectId",
        "StartDate",
        "Status",
        "WBSCode",
        "WBSObjectId",
       
    };
    
    /**
      * (Used internally)
      */
    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
        /**
         * These are the identity and foreign-key fields. They are always loaded, so that the load
         * methods above can follow their joins.
         */
        private static final String[]  defaultLoadFields = {
        "ObjectId",
        "ProjectObjectId",
        "ProjectResourceCategoryObjectId",
        "ResourceObjectId",
        "RoleObjectId",
        "WBSObjectId", 
    };
    
    /**
      * (Used internally)
      */
    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = defaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }
      
    /**
     * The load methods validate requested field names against this list by way of allFieldsSet. A
     * new field must be added both here and to an index constant.
     */
    private static final String[]  allFields = {
        "CommittedFlag",
        "CreateDate",
        "CreateUser",
        "FinishDate",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "LifeOfProjectFlag",
        "ObjectId",
        "ProjectId",
        "ProjectObjectId",
        "ProjectResourceCategoryName",
        "ProjectResourceCategoryObjectId", 
        "ResourceName",
        "ResourceObjectId",
        "ResourceRequest",
        "RoleName",
        "RoleObjectId",
        "StartDate",
        "Status",
        "WBSCode",
        "WBSObjectId",
       
    };
    
    /**
      * Get the names of all the fields that ProjectResource objects can
      * contain.
      *
      * @return String array of names of all the fields in ProjectResource objects.
      */
    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * This set is filled once when the class is initialised. It is returned without copying, so
     * callers must not modify it.
     */
    private final static Set<String> allFieldsSet= new HashSet<String>();
    static
    {
        for (int i=0; i < allFields.length; i++)
        {
            allFieldsSet.add(allFields[i]);
        }
    }                  
    
    /**
      * (used internally)
      */
    protected static Set<String> getAllFieldsSet()
    {
        return allFieldsSet;
    }
    
    /**
      * Get the names of all the fields that ProjectResource objects can
      * contain.
      *
      * @return String array of names of all the fields in ProjectResource objects.
      */
        
    public static String[] getInternalAllFields()
    {
        return getAllFields();
    } 
    
    /**
      * (used internally)
      */
    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }   
    
    /**
     * Only these fields are written on create or update. The names, dates, status and audit fields
     * are derived values.
     */
    private static final String[]  writableFields = {
        "CommittedFlag",
        "LifeOfProjectFlag",
        "ObjectId",
        "ProjectObjectId",
        "ProjectResourceCategoryObjectId",
        "ResourceObjectId",
        "ResourceRequest",
        "RoleObjectId",
        "WBSObjectId",       
    };
    
    /**
      * (used internally)
      */
    public static String[] getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    private static final String[]  defaultXmlExportFields = {
        "CommittedFlag",
        "CreateDate",
        "CreateUser",
        "FinishDate",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "LifeOfProjectFlag",
        "ObjectId",
        "ProjectId",
        "ProjectObjectId",
        "ProjectResourceCategoryName",
        "ProjectResourceCategoryObjectId",
        "ResourceName",
        "ResourceObjectId",
        "ResourceRequest",
        "RoleName",
        "RoleObjectId",
        "StartDate",
        "Status",
        "WBSCode",
        "WBSObjectId",      
            
    };
    
    /**
      * (used internally)
      */
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
        return fields;      
    }
    
    /**
     * These are the identity and key fields, which are exported even when no other field is
     * requested.
     */
    private static final String[]  minimumXmlExportFields = {
        "ObjectId",
        "ProjectObjectId",
        "ProjectResourceCategoryObjectId",
        "ResourceObjectId",
        "RoleObjectId",
        "WBSObjectId",      
            
    };    

    /**
      * (used internally)
      */
    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
        return fields;       
    }
    
    /**
     * Returns the XML representation of the fields within the current
     * object that have values.
     * 
     * @return String representation of the loaded fields
     */
    @Override
    public String toString()
    {
        String separator = System.getProperty("line.separator");
        String  spacing = "\t";
        String  encoding = "UTF-8";
        
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        
        // The output is formatted with tabs and the platform line separator, and it is labelled
        // UTF-8.
        ProjectResourceExporter projectresourceExporter = new ProjectResourceExporter(session, new XMLFormatter(spacing, separator, encoding));
        Set<String> hsFields = new HashSet<String>();
        // Only loaded fields are exported, so unloaded fields are left out of the text instead of
        // causing an error.
        String[] fields = getLoadedFieldNames2();
        for (int i=0; i < fields.length; i++)
        {
            hsFields.add(fields[i]);
        }
        
        // Any exporter failure is ignored, so toString never throws. It may return partial or
        // empty XML.
        try {
               projectresourceExporter.writeObject(pw, this, hsFields);
           }
           catch (Exception e)
           {
           }        
        
        // PrintWriter buffers its output, so it must be flushed before the StringWriter is read.
        // Without the flush, text could be missing.
        pw.flush();
        return sw.toString();
    }
  
}
