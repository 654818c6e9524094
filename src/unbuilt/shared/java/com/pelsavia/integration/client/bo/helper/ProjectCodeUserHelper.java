/*
 * Builds the reflection metadata the business-object helper framework uses for the read-only
 * ProjectCodeUser type, and routes every load request for it. The constructor fills three parallel
 * structures: getters, fieldTypes and fieldIndexes, all keyed by the same 0 to 8 slot per field.
 * Loads either go straight to BOHelperBase, or are handed to a parent object's own load method
 * when a parent is given. Create, update and delete never reach the server, because every one of
 * them throws BusinessObjectException.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.def.ProjectCodeUserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.DetachedBOIterator;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.bo.object.ProjectCodeUser;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for ProjectCodeUser that exposes readable fields only; it registers no setters and
 * allocates no writable-field index map.
 */
public class ProjectCodeUserHelper extends BOHelperImpl<ProjectCodeUser> implements InternalBOHelper<ProjectCodeUser>
{
    /**
     * Package-private, so only code in this package can construct the helper. Any getter missing
     * from ProjectCodeUser makes the constructor throw, so no half-built helper is returned.
     */
    ProjectCodeUserHelper() throws BusinessObjectException
    {
        // After the base constructor runs, the creatable, updatable and deletable flags are set to
        // false again here; they agree with the mutating methods below, which all throw.
        super("ProjectCodeUser", false, false, false);
        
        // update values for ProjectCodeUser class
        this.creatable      = false;
        this.updatable      = false;
        this.deletable      = false;
        this.global         = false;
        this.pluralName     = "ProjectCodeUsers";
        // An empty logging field name is stored here rather than left unset.
        this.loggingFieldName        = "";
        
        // allocate space for field hashes
        this.fieldIndexes = new HashMap<String, Integer>(9);
        this.getters = new Method[9];
        this.fieldTypes = new int[9];
        
        // non-PrimaryKeyObjectId fields with ObjectId class
        this.objectIdFieldClassNames.put("CodeObjectId", "Code");
        this.objectIdFieldClassNames.put("CodeTypeObjectId", "CodeType");
        this.objectIdFieldClassNames.put("UserObjectId", "User");
        
        // add each load association
        addLoadAssociation("ProjectCode", "loadProjectCode");
        // Each association pairs a related type name with the name of a loader method on
        // ProjectCodeUser, given as a string. Renaming that method without changing the string
        // breaks the link, and the compiler will not catch it.
        addLoadAssociation("User", "loadUser");
        // add each field to both fields arrays
        Class boClass = ProjectCodeUser.class;
        // Each field takes one slot i, and getters[i], fieldTypes[i] and fieldIndexes' entry for
        // its name must all describe that field. For example, "UserName" maps to 4, getters[4] is
        // getUserName and fieldTypes[4] is 12. The type codes are copied as given and are read
        // elsewhere.
        try
        {
              // add field to field arrays
              this.getters[0] = boClass.getMethod("getCodeObjectId", (Class[])null);
              this.fieldTypes[0] = 10;
              this.fieldIndexes.put("CodeObjectId", 0);
              // add field to field arrays
              this.getters[1] = boClass.getMethod("getCodeTypeObjectId", (Class[])null);
              this.fieldTypes[1] = 10;
              this.fieldIndexes.put("CodeTypeObjectId", 1);
              // add field to field arrays
              this.getters[2] = boClass.getMethod("getUserObjectId", (Class[])null);
              this.fieldTypes[2] = 10;
              this.fieldIndexes.put("UserObjectId", 2);
              // add field to field arrays
              this.getters[3] = boClass.getMethod("getCodeValue", (Class[])null);
              this.fieldTypes[3] = 12;
              this.fieldIndexes.put("CodeValue", 3);
              // add field to field arrays
              this.getters[4] = boClass.getMethod("getUserName", (Class[])null);
              this.fieldTypes[4] = 12;
              this.fieldIndexes.put("UserName", 4);
              // add field to field arrays
              this.getters[5] = boClass.getMethod("getCreateDate", (Class[])null);
              this.fieldTypes[5] = 4;
              this.fieldIndexes.put("CreateDate", 5);
              // add field to field arrays
              this.getters[6] = boClass.getMethod("getLastUpdateDate", (Class[])null);
              this.fieldTypes[6] = 4;
              this.fieldIndexes.put("LastUpdateDate", 6);
              // add field to field arrays
              this.getters[7] = boClass.getMethod("getCreateUser", (Class[])null);
              this.fieldTypes[7] = 12;
              this.fieldIndexes.put("CreateUser", 7);
              // add field to field arrays
              this.getters[8] = boClass.getMethod("getLastUpdateUser", (Class[])null);
              this.fieldTypes[8] = 12;
              this.fieldIndexes.put("LastUpdateUser", 8);
        }
        catch (NoSuchMethodException e)
        {
            // A getter name with no matching public no-argument method on ProjectCodeUser ends up
            // here. It wraps NoSuchMethodException so callers only have to handle
            // BusinessObjectException.
            throw new BusinessObjectException("Unable to initialize ProjectCodeUserHelper object", e);
        }
        
        // This runs only once every getter and type code has been registered, because a failure
        // above leaves the constructor first.
        cacheVarCharLengths();
    }
    
    @Override
    public String[] getRequiredCreateFields()
    {
        // The array is empty because creation is always rejected, so no field can be required for
        // it.
        return new String[]{};
    }
    
    @Override
    public String[] getAllFields()
    {
        return ProjectCodeUser.getAllFields();
    }
    
    @Override
    public String[] getFilterableFields()
    {
        return ProjectCodeUser.getFilterableFields();
    }
    
    @Override
    public String[] getWritableFields()
    {
        return ProjectCodeUser.getWritableFields();
    }
    
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return ProjectCodeUser.getInternalDefaultLoadFields();
    }
    
    @Override
    public String[] getMainFields()
    {
        // The main fields are the full field list, not a separate subset.
        return ProjectCodeUser.getAllFields();
    }
    
    @Override
    protected BusinessObjectDef loadBODef()
    {
        // Every query in this helper uses this same definition object, so the value returned here
        // matches what the load methods pass to BOHelperBase.
        return ProjectCodeUserDef.PROJECTCODEUSER_DEF;
    }
    @Override
    public ProjectCodeUser newBusinessObject(Session session)
    {
        return new ProjectCodeUser(session);
    }
    
    @Override
    public ProjectCodeUser newBusinessObject(Session session, ObjectId id)
            throws BusinessObjectException
    {
        return new ProjectCodeUser(session, id);
    }
    
    
    @Override
    protected ProjectCodeUser newBusinessObjectFromRows(Session session,
                                                PrmRowSet rowSet, int row)
            throws BusinessObjectException
    {
        // A null row set or one with zero records gives null instead of an object. The row index
        // is used only when the set holds at least one record.
        if (rowSet != null && rowSet.getRecordCount() != 0)
            return new ProjectCodeUser(session, rowSet, row);
        else
            return null;
    }
    
    @Override
    public ProjectCodeUser[] createBusinessObjectArray(int size)
    {
        return new ProjectCodeUser[size];
    }

    // load methods
    public BOIterator<ProjectCodeUser> load(Session session, String[] fields, String filter,
                                         String order, PRequestOptions requestOptions,
                                         RemoteTXId txid)
                throws ServerException, NetworkException, BusinessObjectException
    {
        // Fields are resolved against the default load list and the full allowed field set. Null
        // or unknown entries in fields are handled inside BOHelperBase.
        return BOHelperBase.loadIteratorByQuery(session, ProjectCodeUserDef.PROJECTCODEUSER_DEF,
                                            fields, ProjectCodeUser.getInternalDefaultLoadFields(), 
                                            ProjectCodeUser.getInternalAllFieldsSet(), filter, order,
                                            requestOptions, txid);
    }
    
    public BOIterator<ProjectCodeUser> load(Session session, String[] fields, ObjectId[] ids,
                                         PRequestOptions requestOptions, RemoteTXId txId)
                throws ServerException, NetworkException, BusinessObjectException
    {
        // This is the id-based counterpart of the query load above, using the same definition,
        // defaults and allowed field set.
        return BOHelperBase.loadIteratorByIds(session, ProjectCodeUserDef.PROJECTCODEUSER_DEF,
                                          fields, ProjectCodeUser.getInternalDefaultLoadFields(), 
                                          ProjectCodeUser.getInternalAllFieldsSet(), ids,
                                          requestOptions, txId);
    }
    // create methods
    @Override
    public ObjectId[] create(Session session, List boList)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Creation is always refused, whatever the list holds, including an empty list.
        throw new BusinessObjectException("ProjectCodeUser objects may not be created.");
    }
    
    @Override
    protected ObjectId[] createWithOptions(Session session, List boList,
                                           PRequestOptions requestOptions, RemoteTXId txId)
                              throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("ProjectCodeUser objects may not be created.");
    }
    // associated load methods and classes    
    @Override
    @SuppressWarnings("unchecked")
    public BOIterator<ProjectCodeUser> load(Session session, BusinessObject parent,
                                         String[] fields, String filter, String order)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Dispatch depends on the runtime type of the parent. With no parent, the enterprise load
        // manager runs an unscoped query. A ProjectCode or User parent delegates to its own
        // loader. Any other parent type throws.
        if (parent == null)
            return session.getEnterpriseLoadManager().loadProjectCodeUsers(fields, filter, order);
        else if (parent instanceof ProjectCode)
        {
            // A ProjectCode parent yields at most one ProjectCodeUser, fetched without filter or
            // order, so the filter and order arguments are ignored in this branch.
            ProjectCodeUser obj = ((ProjectCode)parent).loadProjectCodeUser(fields);
            // The single object is wrapped so the caller still receives a BOIterator, like the
            // other branches.
            return new DetachedBOIterator<ProjectCodeUser>(obj);
        }
        else if (parent instanceof User)
            return ((User)parent).loadProjectCodeUsers(fields, filter, order);
        else
            throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
    
    public BOIterator<ProjectCodeUser> load(Session session, BusinessObject parent,
                                            String[] fields, String whereClause, String orderByClause,
                                            PRequestOptions requestOptions, RemoteTXId txId)
                                    throws ServerException, NetworkException,
                                               BusinessObjectException
    {        
        // With no parent this behaves like the plain query load. For a parent, the key arrays pair
        // the parent's "ObjectId" with the child field that refers back to it: "CodeObjectId" for
        // a ProjectCode and "UserObjectId" for a User. A parent of any other type throws before
        // any request is sent.
        if (parent == null)
            return BOHelperBase.loadIteratorByQuery(session, ProjectCodeUserDef.PROJECTCODEUSER_DEF, 
                                                fields, ProjectCodeUser.getInternalDefaultLoadFields(), 
                                                ProjectCodeUser.getInternalAllFieldsSet(), whereClause, orderByClause,
                                                requestOptions, txId);
        else if (parent instanceof ProjectCode)
            return BOHelperBase.loadIterator(parent, ProjectCodeUserDef.PROJECTCODEUSER_DEF, 
                                        ProjectCodeUser.getInternalDefaultLoadFields(), fields,
                                        whereClause, orderByClause, 
                                        new String[]{"ObjectId"}, new String[]{"CodeObjectId"}, 
                                        ProjectCodeUser.getInternalAllFieldsSet(), requestOptions, txId);
        else if (parent instanceof User)
            return BOHelperBase.loadIterator(parent, ProjectCodeUserDef.PROJECTCODEUSER_DEF, 
                                        ProjectCodeUser.getInternalDefaultLoadFields(), fields,
                                        whereClause, orderByClause, 
                                        new String[]{"ObjectId"}, new String[]{"UserObjectId"}, 
                                        ProjectCodeUser.getInternalAllFieldsSet(), requestOptions, txId);
        else
            throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
    
    @Override
    public BOIterator<ProjectCodeUser> load(Session session,
                                         String[] fields, ObjectId[] primaryKeys)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Lookup by primary keys is handed to the static loader on ProjectCodeUser, with no
        // request options or transaction id.
        return ProjectCodeUser.load(session, fields, primaryKeys);
    }
    
    // update and delete methods
    @Override
    public void update(Session session, List boList)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Updates are always refused, and so is the options variant below.
        throw new BusinessObjectException("ProjectCodeUser objects may not be updated.");
    }
    
    @Override
    protected void updateWithOptions(Session session, List boList,
                                     PRequestOptions requestOptions, RemoteTXId txId)
                      throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("ProjectCodeUser objects may not be updated.");
    }
    
    @Override
    public void delete(Session session, List boList)
            throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("ProjectCodeUser objects may not be deleted.");
    }
    
    @Override
    protected void deleteWithOptions(Session session, List boList,
                                     PRequestOptions requestOptions, RemoteTXId txId)
                      throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("ProjectCodeUser objects may not be deleted.");
    }
}
