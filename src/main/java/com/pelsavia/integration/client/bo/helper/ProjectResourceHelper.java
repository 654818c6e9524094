/*
 * Describes the ProjectResource business object to a generic helper framework and routes its load,
 * create, update and delete requests. The constructor fills parallel tables of getter and setter
 * Method objects, their type codes and name-to-index maps. It also registers foreign-key fields,
 * load associations, fill-down fields and non-nullable fields, and any missing accessor aborts
 * construction. Field-list getters delegate to static methods on ProjectResource. The load and
 * persistence methods either call ProjectResource statics or call BOHelperBase with the
 * WbsResourceDef.WBSRESOURCE_DEF definition. The parent-based loads pick a branch with an ordered
 * instanceof chain and reject any unlisted parent type.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.DetachedBOIterator;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.bo.object.ProjectResourceCategory;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Typed to ProjectResource, so every list handed to the create, update and delete methods below is
 * copied into a ProjectResource array.
 */
public class ProjectResourceHelper extends BOHelperImpl<ProjectResource> implements InternalBOHelper<ProjectResource>
{
    /**
     * Package-private, so only classes in this package can construct the helper; a
     * BusinessObjectException is thrown if any accessor named below is missing from
     * ProjectResource.
     */
    ProjectResourceHelper() throws BusinessObjectException
    {
        super("ProjectResource", false, false, false);

        this.globalFlag = false;

        // ObjectId is the only key field, matching the single-ObjectId keys taken by the load
        // overloads below.
        this.keyFields.add("ObjectId");

        this.pluralName = "ProjectResources";
        this.defaultParentClassName = "Project";
        this.loggingFieldName = "";
        this.wsdlGroup = "Project";

        // The array lengths are fixed: 22 getter slots and 9 setter slots must match the highest
        // index used below plus one, or an ArrayIndexOutOfBoundsException escapes the constructor;
        // the HashMap sizes are only initial capacities.
        this.fieldIndexes = new HashMap<String, Integer>(22);
        this.getters = new Method[22];
        this.getterTypes = new int[22];
        this.writableFieldIndexes = new HashMap<String, Integer>(9);
        this.setters = new Method[9];
        this.setterTypes = new int[9];

        // Each foreign-key field maps to the class name of the object it refers to; the same five
        // pairs are entered into referencedObjects below.
        objectIdFieldClassNames.put("ProjectObjectId", "Project");
        objectIdFieldClassNames.put("ProjectResourceCategoryObjectId", "ProjectResourceCategory");
        objectIdFieldClassNames.put("ResourceObjectId", "Resource");
        objectIdFieldClassNames.put("RoleObjectId", "Role");
        objectIdFieldClassNames.put("WBSObjectId", "WBS");

        // Each entry pairs an associated class name with a method name; Role has an ObjectId field
        // but no load association here.
        addLoadAssociation("Project", "loadProject");
        addLoadAssociation("WBS", "loadWBS");
        addLoadAssociation("ProjectResourceCategory", "loadProjectResourceCategory");
        addLoadAssociation("Resource", "loadResource");
        addLoadAssociation("ProjectResourceQuantity", "loadProjectResourceQuantities");

        // Lists the two reference fields named as fill-down fields; both also appear in
        // drivingReferences.
        this.fillDownFields = new String[]{"ProjectObjectId", "WBSObjectId"};

        // Each inner array holds one field name, with WBSObjectId placed before ProjectObjectId;
        // ProjectResourceCategoryObjectId is kept apart as the only non-driving reference.
        this.drivingReferences = new String[][]{{"WBSObjectId"}, {"ProjectObjectId"}};
        this.nonDrivingReferences = new String[]{"ProjectResourceCategoryObjectId"};
        
            // Build a map of the referenced objects by the fkey objectIdField names
            this.referencedObjects.put("ProjectResourceCategoryObjectId", "ProjectResourceCategory");
            this.referencedObjects.put("ResourceObjectId", "Resource");
            this.referencedObjects.put("WBSObjectId", "WBS");
            this.referencedObjects.put("RoleObjectId", "Role");
            this.referencedObjects.put("ProjectObjectId", "Project");

            // The raw Class is used for the reflective lookups below; passing a null parameter
            // array to getMethod looks up the no-argument overload.
            Class boClass = ProjectResource.class;

            try
            {
                // getters[i], getterTypes[i] and the fieldIndexes entry naming i must stay in
                // step, because a field is found by name, then read with the method and type code
                // at that same index.
                this.getters[0] = boClass.getMethod("getObjectId", (Class[])null);
                this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;

                fieldIndexes.put("ObjectId", 0);

                this.getters[1] = boClass.getMethod("getProjectResourceCategoryObjectId", (Class[])null);
                this.getterTypes[1] = FieldTypes.TYPE_OBJECTID;

                fieldIndexes.put("ProjectResourceCategoryObjectId", 1);

                this.getters[2] = boClass.getMethod("getProjectObjectId", (Class[])null);
                this.getterTypes[2] = FieldTypes.TYPE_OBJECTID;

                fieldIndexes.put("ProjectObjectId", 2);

                this.getters[3] = boClass.getMethod("getProjectId", (Class[])null);
                this.getterTypes[3] = FieldTypes.TYPE_STRING;

                fieldIndexes.put("ProjectId", 3);

                this.getters[4] = boClass.getMethod("getWBSObjectId", (Class[])null);
                this.getterTypes[4] = FieldTypes.TYPE_OBJECTID;

                fieldIndexes.put("WBSObjectId", 4);

                this.getters[5] = boClass.getMethod("getWBSCode", (Class[])null);
                this.getterTypes[5] = FieldTypes.TYPE_STRING;

                fieldIndexes.put("WBSCode", 5);

                this.getters[6] = boClass.getMethod("getResourceObjectId", (Class[])null);
                this.getterTypes[6] = FieldTypes.TYPE_OBJECTID;

                fieldIndexes.put("ResourceObjectId", 6);

                this.getters[7] = boClass.getMethod("getRoleObjectId", (Class[])null);
                this.getterTypes[7] = FieldTypes.TYPE_OBJECTID;

                fieldIndexes.put("RoleObjectId", 7);

                this.getters[8] = boClass.getMethod("getRoleName", (Class[])null);
                this.getterTypes[8] = FieldTypes.TYPE_STRING;

                fieldIndexes.put("RoleName", 8);

                this.getters[9] = boClass.getMethod("getResourceName", (Class[])null);
                this.getterTypes[9] = FieldTypes.TYPE_STRING;

                fieldIndexes.put("ResourceName", 9);

                this.getters[10] = boClass.getMethod("getProjectResourceCategoryName", (Class[])null);
                this.getterTypes[10] = FieldTypes.TYPE_STRING;

                fieldIndexes.put("ProjectResourceCategoryName", 10);

                this.getters[11] = boClass.getMethod("getStatus", (Class[])null);
                // Status is read with the project-status enum type code rather than as a plain
                // string.
                this.getterTypes[11] = FieldTypes.TYPE_ENUM_PROJECTSTATUS;

                fieldIndexes.put("Status", 11);

                this.getters[12] = boClass.getMethod("getStartDate", (Class[])null);
                this.getterTypes[12] = FieldTypes.TYPE_DATE;

                fieldIndexes.put("StartDate", 12);

                this.getters[13] = boClass.getMethod("getFinishDate", (Class[])null);
                this.getterTypes[13] = FieldTypes.TYPE_DATE;

                fieldIndexes.put("FinishDate", 13);

                this.getters[14] = boClass.getMethod("getCommittedFlag", (Class[])null);
                this.getterTypes[14] = FieldTypes.TYPE_BOOLEAN;

                fieldIndexes.put("CommittedFlag", 14);

                this.getters[15] = boClass.getMethod("getLifeOfProjectFlag", (Class[])null);
                this.getterTypes[15] = FieldTypes.TYPE_BOOLEAN;

                fieldIndexes.put("LifeOfProjectFlag", 15);

                // ResourceRequest has its own type code and, further down, a matching setter typed
                // with resourceRequestType.
                this.getters[16] = boClass.getMethod("getResourceRequest", (Class[])null);
                this.getterTypes[16] = FieldTypes.TYPE_RESOURCEREQUEST;

                fieldIndexes.put("ResourceRequest", 16);

                // IsBaseline has a getter but no setter and is later marked non-nullable.
                this.getters[17] = boClass.getMethod("getIsBaseline", (Class[])null);
                this.getterTypes[17] = FieldTypes.TYPE_BOOLEAN;

                fieldIndexes.put("IsBaseline", 17);

                this.getters[18] = boClass.getMethod("getCreateDate", (Class[])null);
                this.getterTypes[18] = FieldTypes.TYPE_DATE;

                fieldIndexes.put("CreateDate", 18);

                this.getters[19] = boClass.getMethod("getLastUpdateDate", (Class[])null);
                this.getterTypes[19] = FieldTypes.TYPE_DATE;

                fieldIndexes.put("LastUpdateDate", 19);

                this.getters[20] = boClass.getMethod("getCreateUser", (Class[])null);
                this.getterTypes[20] = FieldTypes.TYPE_STRING;

                fieldIndexes.put("CreateUser", 20);

                this.getters[21] = boClass.getMethod("getLastUpdateUser", (Class[])null);
                this.getterTypes[21] = FieldTypes.TYPE_STRING;

                fieldIndexes.put("LastUpdateUser", 21);


                // Setters
                this.setters[0] = boClass.getMethod("setObjectId", new Class[]{objectIdType});
                this.setterTypes[0] = FieldTypes.TYPE_OBJECTID;

                // Setter indices form a separate 0 to 8 sequence in writableFieldIndexes, so one
                // field can sit at different positions in the two tables.
                writableFieldIndexes.put("ObjectId", 0);

                this.setters[1] = boClass.getMethod("setProjectResourceCategoryObjectId", new Class[]{objectIdType});
                this.setterTypes[1] = FieldTypes.TYPE_OBJECTID;

                writableFieldIndexes.put("ProjectResourceCategoryObjectId", 1);

                this.setters[2] = boClass.getMethod("setProjectObjectId", new Class[]{objectIdType});
                this.setterTypes[2] = FieldTypes.TYPE_OBJECTID;

                writableFieldIndexes.put("ProjectObjectId", 2);

                // For example WBSObjectId is getter 4 but setter 3, and ResourceObjectId is getter
                // 6 but setter 4, so a getter index must never be used to pick a setter.
                this.setters[3] = boClass.getMethod("setWBSObjectId", new Class[]{objectIdType});
                this.setterTypes[3] = FieldTypes.TYPE_OBJECTID;

                writableFieldIndexes.put("WBSObjectId", 3);

                this.setters[4] = boClass.getMethod("setResourceObjectId", new Class[]{objectIdType});
                this.setterTypes[4] = FieldTypes.TYPE_OBJECTID;

                writableFieldIndexes.put("ResourceObjectId", 4);

                this.setters[5] = boClass.getMethod("setRoleObjectId", new Class[]{objectIdType});
                this.setterTypes[5] = FieldTypes.TYPE_OBJECTID;

                writableFieldIndexes.put("RoleObjectId", 5);

                // objectIdType, booleanType and resourceRequestType are not declared in this
                // class, so they come from the superclass chain; a setter is found only if
                // ProjectResource declares that exact parameter class.
                this.setters[6] = boClass.getMethod("setCommittedFlag", new Class[]{booleanType});
                this.setterTypes[6] = FieldTypes.TYPE_BOOLEAN;

                writableFieldIndexes.put("CommittedFlag", 6);

                this.setters[7] = boClass.getMethod("setLifeOfProjectFlag", new Class[]{booleanType});
                this.setterTypes[7] = FieldTypes.TYPE_BOOLEAN;

                writableFieldIndexes.put("LifeOfProjectFlag", 7);

                // Only 9 of the 22 fields are writable; names, codes, dates, users, Status and
                // IsBaseline have getters only.
                this.setters[8] = boClass.getMethod("setResourceRequest", new Class[]{resourceRequestType});
                this.setterTypes[8] = FieldTypes.TYPE_RESOURCEREQUEST;

                writableFieldIndexes.put("ResourceRequest", 8);


            }
            catch (NoSuchMethodException ex)
            {
                // The NoSuchMethodException is kept as the cause, so the message carries the name
                // of the first accessor that was not found.
                throw new BusinessObjectException("Unable to initialize ProjectResourceHelper object", ex);
            }

            // RoleName and IsBaseline are marked non-nullable even though neither has a setter.
            this.nonScriptableFields.add("ResourceRequest");
            this.nonNullableFields.add("RoleName");
            this.nonNullableFields.add("IsBaseline");
            this.nonNullableFields.add("ProjectObjectId");
            this.nonNullableFields.add("ObjectId");
            this.nonNullableFields.add("LifeOfProjectFlag");

        // Runs last, after every table above has been filled.
        this.loadVarCharLengths();
    }

    @Override
    public String[] getRequiredCreateFields()
    {
        // Each field-list method returns ProjectResource's own static list, so the helper and the
        // class always report the same fields.
        return ProjectResource.getRequiredCreateFields();
    }

    @Override
    public String[] getAllFields()
    {
        return ProjectResource.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return ProjectResource.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return ProjectResource.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return ProjectResource.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields()
    {
        return ProjectResource.getMinimumXMLExportFields();
    }

    @Override
    public String[] getMainFields()
    {
        // Returns the full field list, the same result as getAllFields.
        return ProjectResource.getAllFields();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
        // Same definition object that the load, create and delete paths below pass to
        // BOHelperBase.
        return WbsResourceDef.WBSRESOURCE_DEF;
    }

    @Override
    public ProjectResource newBusinessObject(Session session)
    {
        return new ProjectResource(session);
    }

    @Override
    public ProjectResource newBusinessObject(Session session, ObjectId oid) throws BusinessObjectException
    {
        return new ProjectResource(session, oid);
    }

    @Override
    protected ProjectResource createFromRowSet(Session session, PrmRowSet rs, int lIndex) throws BusinessObjectException
    {
        // A null or empty row set gives null rather than an object; lIndex is passed through
        // unchecked, so its range depends on the row set.
        if ((rs == null) || (rs.getRecordCount() == 0))
        {
            return null;
        }

        return new ProjectResource(session, rs, lIndex);
    }

    @Override
    public ProjectResource[] createBusinessObjectArray(int size)
    {
        return new ProjectResource[size];
    }

    @Override
    public BOIterator<ProjectResource> load(Session session, String[] fields, String whereClause, String orderBy, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes the caller's fields together with ProjectResource's default load fields and full
        // field set.
        return BOHelperBase.loadIterator(session, WbsResourceDef.WBSRESOURCE_DEF, fields, ProjectResource.getInternalDefaultLoadFields(), ProjectResource.getInternalAllFieldsSet(), whereClause, orderBy, options, txId);
    }

    @Override
    public BOIterator<ProjectResource> load(Session session, String[] fields, ObjectId[] keys, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Same as the where-clause load, but selects rows by the given ObjectId keys.
        return BOHelperBase.loadIterator(session, WbsResourceDef.WBSRESOURCE_DEF, fields, ProjectResource.getInternalDefaultLoadFields(), ProjectResource.getInternalAllFieldsSet(), keys, options, txId);
    }

    @Override
    public ObjectId[] create(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
    {
        // toArray into a ProjectResource array throws ArrayStoreException if the raw list holds
        // any element of another class.
        return ProjectResource.create(session, (ProjectResource[])alObjects.toArray(new ProjectResource[alObjects.size()]));
    }

    @Override
    protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal path checks against getRequiredCreateFields and carries the request options
        // and transaction id that the public create does not take.
        return BOHelperBase.createObjects(session, getRequiredCreateFields(), (ProjectResource[])alObjects.toArray(new ProjectResource[alObjects.size()]), options, txId);
    }

    @Override
    public BOIterator<ProjectResource> load(Session session, BusinessObject parent, String[] fields, String whereClause, String orderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        // The first matching instanceof wins, so a parent matching several listed types takes the
        // earliest branch; BaselineProject is tested before Project. A null parent loads through
        // the session's enterprise load manager.
        if (parent == null)
        {
            return session.getEnterpriseLoadManager().loadProjectResources(fields, whereClause, orderBy);
        }
        else if (parent instanceof Resource)
        {
            return ((Resource)parent).loadProjectResources(fields, whereClause, orderBy);
        }
        else if (parent instanceof BaselineProject)
        {
            return ((BaselineProject)parent).loadAllProjectResources(fields, whereClause, orderBy);
        }
        else if (parent instanceof ProjectResourceQuantity)
        {
            // A ProjectResourceQuantity parent yields one object wrapped in a DetachedBOIterator;
            // whereClause and orderBy are not used in this branch.
            return new DetachedBOIterator(((ProjectResourceQuantity)parent).loadProjectResource(fields));
        }
        else if (parent instanceof Project)
        {
            return ((Project)parent).loadAllProjectResources(fields, whereClause, orderBy);
        }
        else if (parent instanceof ProjectResourceCategory)
        {
            return ((ProjectResourceCategory)parent).loadProjectResources(fields, whereClause, orderBy);
        }
        else if (parent instanceof WBS)
        {
            return ((WBS)parent).loadProjectResources(fields, whereClause, orderBy);
        }
        else
        {
            // Any parent class not listed above is rejected.
            throw new BusinessObjectException("Invalid parent for this type of business object.");
        }
    }

    @Override
    public BOIterator<ProjectResource> load(Session session, BusinessObject parent, String[] fields, String whereClause, String orderBy, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Mirrors the overload above with the same branch order, but every branch calls
        // BOHelperBase with options and transaction id. When a parent is given, the default load
        // fields come before the caller's fields in the argument list.
        if (parent == null)
        {
            return BOHelperBase.loadIterator(session, WbsResourceDef.WBSRESOURCE_DEF, fields, ProjectResource.getInternalDefaultLoadFields(), ProjectResource.getInternalAllFieldsSet(), whereClause, orderBy, options, txId);
        }
        else if (parent instanceof Resource)
        {
            // The two one-element arrays pair a field name from each side; here ObjectId is paired
            // with ResourceObjectId.
            return BOHelperBase.loadIterator(parent, WbsResourceDef.WBSRESOURCE_DEF, ProjectResource.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[]{"ObjectId"}, new String[]{"ResourceObjectId"}, ProjectResource.getInternalAllFieldsSet(), options, txId);
        }
        else if (parent instanceof BaselineProject)
        {
            // A BaselineProject parent uses the same pairing as a Project parent, ObjectId with
            // ProjectObjectId.
            return BOHelperBase.loadIterator(parent, WbsResourceDef.WBSRESOURCE_DEF, ProjectResource.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[]{"ObjectId"}, new String[]{"ProjectObjectId"}, ProjectResource.getInternalAllFieldsSet(), options, txId);
        }
        else if (parent instanceof ProjectResourceQuantity)
        {
            // The pairing is reversed in shape: ProjectResourceObjectId in the first array is
            // matched with ObjectId in the second.
            return BOHelperBase.loadIterator(parent, WbsResourceDef.WBSRESOURCE_DEF, ProjectResource.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[]{"ProjectResourceObjectId"}, new String[]{"ObjectId"}, ProjectResource.getInternalAllFieldsSet(), options, txId);
        }
        else if (parent instanceof Project)
        {
            return BOHelperBase.loadIterator(parent, WbsResourceDef.WBSRESOURCE_DEF, ProjectResource.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[]{"ObjectId"}, new String[]{"ProjectObjectId"}, ProjectResource.getInternalAllFieldsSet(), options, txId);
        }
        else if (parent instanceof ProjectResourceCategory)
        {
            return BOHelperBase.loadIterator(parent, WbsResourceDef.WBSRESOURCE_DEF, ProjectResource.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[]{"ObjectId"}, new String[]{"ProjectResourceCategoryObjectId"}, ProjectResource.getInternalAllFieldsSet(), options, txId);
        }
        else if (parent instanceof WBS)
        {
            return BOHelperBase.loadIterator(parent, WbsResourceDef.WBSRESOURCE_DEF, ProjectResource.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[]{"ObjectId"}, new String[]{"WBSObjectId"}, ProjectResource.getInternalAllFieldsSet(), options, txId);
        }
        else
        {
            // Same rejection as the overload above for unlisted parent classes.
            throw new BusinessObjectException("Invalid parent for this type of business object.");
        }
    }

    @Override
    public BOIterator<ProjectResource> load(Session session, String[] fields, ObjectId[] oids) throws ServerException, NetworkException, BusinessObjectException
    {
        // Both id-based loads delegate to ProjectResource's static load overloads without options
        // or a transaction id.
        return ProjectResource.load(session, fields, oids);
    }

    @Override
    public ProjectResource load(Session session, String[] fields, ObjectId oid) throws ServerException, NetworkException, BusinessObjectException
    {
        return ProjectResource.load(session, fields, oid);
    }

    @Override
    public void update(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
    {
        // Public update goes through ProjectResource.update; updateInternal below calls
        // BOHelperBase directly with options and txId.
        ProjectResource.update(session, (ProjectResource[])alObjects.toArray(new ProjectResource[alObjects.size()]));
    }

    @Override
    protected void updateInternal(Session session, List alObjects, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        BOHelperBase.updateObjects(session, (ProjectResource[])alObjects.toArray(new ProjectResource[alObjects.size()]), options, txId);
    }

   @Override
    public void delete(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
    {
        // Uses the same raw-list copy as create, so a non-ProjectResource element fails with
        // ArrayStoreException.
        ProjectResource.delete(session, (ProjectResource[])alObjects.toArray(new ProjectResource[alObjects.size()]));
    }

    @Override
    public void delete(Session session, List alObjects, ObjectId attachedBOId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Throws on every call, whatever the list or id, so replacement-parent deletion is never
        // done for this type.
        throw new BusinessObjectException("ProjectResource objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List alObjects, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes null in the position between the object array and the options.
        BOHelperBase.deleteObjects(session, (ProjectResource[])alObjects.toArray(new ProjectResource[alObjects.size()]), null, options, txId);
    }
}
