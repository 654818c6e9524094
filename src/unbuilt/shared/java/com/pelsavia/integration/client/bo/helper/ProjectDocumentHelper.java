/*
 * Builds the reflection metadata for ProjectDocument and forwards its loads, creates, updates and
 * deletes to BOHelperBase or to the ProjectDocument statics. The constructor fills parallel getter
 * structures for 17 fields, and a second set of parallel setter structures for the first 6 of
 * them. Because the slots match, a writable field has the same index in both sets. Every server
 * call made here uses ActivityDocumentDef.ACTIVITYDOCUMENT_DEF. Each List-taking method converts
 * its list to a ProjectDocument[] before delegating.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for ProjectDocument, which, unlike a read-only helper, also supports create, update and
 * delete through the methods below.
 */
public class ProjectDocumentHelper extends BOHelperImpl<ProjectDocument> implements InternalBOHelper<ProjectDocument>
{
    /**
     * Package-private. If any getter or setter named below is missing from ProjectDocument,
     * construction fails with BusinessObjectException.
     */
    ProjectDocumentHelper() throws BusinessObjectException
    {
        super("ProjectDocument", false, false, false);
        
        // update values for ProjectDocument class
        this.global         = false;
        this.pluralName     = "ProjectDocuments";
        // When no parent is given, Project is recorded as the default parent class name.
        this.defaultParentClassName  = "Project";
        this.loggingFieldName        = "";
        // Only the project and WBS references are listed as fill-down fields. Activity and
        // document references are left out.
        this.fillDownFields = new String[]{"ProjectObjectId", 
                  "WBSObjectId"};
        
        
        // allocate space for field hashes
        this.fieldIndexes = new HashMap<String, Integer>(17);
        this.getters = new Method[17];
        this.fieldTypes = new int[17];
        // This size must equal the number of setter slots, which is 6. Setter slot i and getter
        // slot i name the same field, so for example "IsWorkProduct" is at index 5 in both
        // fieldIndexes and writableFieldIndexes.
        this.writableFieldIndexes = new HashMap<String, Integer>(6);
        this.setters = new Method[6];
        this.setterTypes = new int[6];
        
        // non-PrimaryKeyObjectId fields with ObjectId class
        this.objectIdFieldClassNames.put("ActivityObjectId", "Activity");
        // These four puts tie each non-key ObjectId field to the name of the type it refers to.
        this.objectIdFieldClassNames.put("DocumentObjectId", "Document");
        this.objectIdFieldClassNames.put("ProjectObjectId", "Project");
        this.objectIdFieldClassNames.put("WBSObjectId", "WBS");
        
        // add each load association
        addLoadAssociation("Document", "loadDocument");
        addLoadAssociation("Activity", "loadActivity");
        addLoadAssociation("WBS", "loadWBS");
        // Each association maps a related type to the name of a loader method on ProjectDocument.
        // The names are plain strings, so a renamed method is not caught at compile time.
        addLoadAssociation("Project", "loadProject");
        // add each field to both fields arrays
        Class boClass = ProjectDocument.class;
        // Slots 0 to 5 each register a getter and then a setter. Slots 6 to 16 register getters
        // only. The type code written to setterTypes[i] repeats the one in fieldTypes[i] for the
        // same field.
        try
        {
              // add field to field arrays
              this.getters[0] = boClass.getMethod("getObjectId", (Class[])null);
              this.fieldTypes[0] = 10;
              this.fieldIndexes.put("ObjectId", 0);
              // add setter
              this.setters[0] = boClass.getMethod("setObjectId", objectIdClass);
              // Setters are looked up by exact parameter type; here the parameter type is
              // objectIdClass. A setter declared with a different parameter type would not be
              // found and would end up in the catch block.
              this.setterTypes[0] = 10;
              this.writableFieldIndexes.put("ObjectId", 0);
              // add field to field arrays
              this.getters[1] = boClass.getMethod("getProjectObjectId", (Class[])null);
              this.fieldTypes[1] = 10;
              this.fieldIndexes.put("ProjectObjectId", 1);
              // add setter
              this.setters[1] = boClass.getMethod("setProjectObjectId", objectIdClass);
              this.setterTypes[1] = 10;
              this.writableFieldIndexes.put("ProjectObjectId", 1);
              // add field to field arrays
              this.getters[2] = boClass.getMethod("getWBSObjectId", (Class[])null);
              this.fieldTypes[2] = 10;
              this.fieldIndexes.put("WBSObjectId", 2);
              // add setter
              this.setters[2] = boClass.getMethod("setWBSObjectId", objectIdClass);
              this.setterTypes[2] = 10;
              this.writableFieldIndexes.put("WBSObjectId", 2);
              // add field to field arrays
              this.getters[3] = boClass.getMethod("getActivityObjectId", (Class[])null);
              this.fieldTypes[3] = 10;
              this.fieldIndexes.put("ActivityObjectId", 3);
              // add setter
              this.setters[3] = boClass.getMethod("setActivityObjectId", objectIdClass);
              this.setterTypes[3] = 10;
              this.writableFieldIndexes.put("ActivityObjectId", 3);
              // add field to field arrays
              this.getters[4] = boClass.getMethod("getDocumentObjectId", (Class[])null);
              this.fieldTypes[4] = 10;
              this.fieldIndexes.put("DocumentObjectId", 4);
              // add setter
              this.setters[4] = boClass.getMethod("setDocumentObjectId", objectIdClass);
              this.setterTypes[4] = 10;
              this.writableFieldIndexes.put("DocumentObjectId", 4);
              // add field to field arrays
              this.getters[5] = boClass.getMethod("getIsWorkProduct", (Class[])null);
              this.fieldTypes[5] = 2;
              this.fieldIndexes.put("IsWorkProduct", 5);
              // add setter
              this.setters[5] = boClass.getMethod("setIsWorkProduct", booleanClass);
              // IsWorkProduct is the last writable field. Its setter is looked up with
              // booleanClass rather than objectIdClass.
              this.setterTypes[5] = 2;
              this.writableFieldIndexes.put("IsWorkProduct", 5);
              // add field to field arrays
              this.getters[6] = boClass.getMethod("getDocumentTitle", (Class[])null);
              // From slot 6 onward the fields are readable only. They get no setter slot and no
              // entry in writableFieldIndexes.
              this.fieldTypes[6] = 12;
              this.fieldIndexes.put("DocumentTitle", 6);
              // add field to field arrays
              this.getters[7] = boClass.getMethod("getWBSCode", (Class[])null);
              this.fieldTypes[7] = 12;
              this.fieldIndexes.put("WBSCode", 7);
              // add field to field arrays
              this.getters[8] = boClass.getMethod("getWBSName", (Class[])null);
              this.fieldTypes[8] = 12;
              this.fieldIndexes.put("WBSName", 8);
              // add field to field arrays
              this.getters[9] = boClass.getMethod("getActivityName", (Class[])null);
              this.fieldTypes[9] = 12;
              this.fieldIndexes.put("ActivityName", 9);
              // add field to field arrays
              this.getters[10] = boClass.getMethod("getActivityId", (Class[])null);
              this.fieldTypes[10] = 12;
              this.fieldIndexes.put("ActivityId", 10);
              // add field to field arrays
              this.getters[11] = boClass.getMethod("getProjectId", (Class[])null);
              this.fieldTypes[11] = 12;
              this.fieldIndexes.put("ProjectId", 11);
              // add field to field arrays
              this.getters[12] = boClass.getMethod("getCreateDate", (Class[])null);
              this.fieldTypes[12] = 4;
              this.fieldIndexes.put("CreateDate", 12);
              // add field to field arrays
              this.getters[13] = boClass.getMethod("getLastUpdateDate", (Class[])null);
              this.fieldTypes[13] = 4;
              this.fieldIndexes.put("LastUpdateDate", 13);
              // add field to field arrays
              this.getters[14] = boClass.getMethod("getCreateUser", (Class[])null);
              this.fieldTypes[14] = 12;
              this.fieldIndexes.put("CreateUser", 14);
              // add field to field arrays
              this.getters[15] = boClass.getMethod("getLastUpdateUser", (Class[])null);
              this.fieldTypes[15] = 12;
              this.fieldIndexes.put("LastUpdateUser", 15);
              // add field to field arrays
              this.getters[16] = boClass.getMethod("getIsBaseline", (Class[])null);
              this.fieldTypes[16] = 2;
              this.fieldIndexes.put("IsBaseline", 16);
        }
        catch (NoSuchMethodException e)
        {
            // Any missing getter or setter aborts construction here, and the reflection error is
            // attached as the cause.
            throw new BusinessObjectException("Unable to initialize ProjectDocumentHelper object", e);
        }
        
        // This runs only after both the getter tables and the setter tables are complete.
        cacheVarCharLengths();
    }
    
    @Override
    public String[] getRequiredCreateFields()
    {
        // Unlike a read-only helper, the required create fields come from ProjectDocument.
        // createWithOptions passes them on to BOHelperBase.
        return ProjectDocument.getRequiredCreateFields();
    }
    
    @Override
    public String[] getAllFields()
    {
        return ProjectDocument.getAllFields();
    }
    
    @Override
    public String[] getFilterableFields()
    {
        return ProjectDocument.getFilterableFields();
    }
    
    @Override
    public String[] getWritableFields()
    {
        return ProjectDocument.getWritableFields();
    }
    
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return ProjectDocument.getInternalDefaultLoadFields();
    }
    
    @Override
    public String[] getMainFields()
    {
        // The main fields are the full field list.
        return ProjectDocument.getAllFields();
    }
    
    @Override
    protected BusinessObjectDef loadBODef()
    {
        // The definition returned here, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, is the same one
        // every load in this helper passes to BOHelperBase, so the two must stay in step.
        return ActivityDocumentDef.ACTIVITYDOCUMENT_DEF;
    }
    @Override
    public ProjectDocument newBusinessObject(Session session)
    {
        return new ProjectDocument(session);
    }
    
    @Override
    public ProjectDocument newBusinessObject(Session session, ObjectId id)
            throws BusinessObjectException
    {
        return new ProjectDocument(session, id);
    }
    
    
    @Override
    protected ProjectDocument newBusinessObjectFromRows(Session session,
                                                PrmRowSet rowSet, int row)
            throws BusinessObjectException
    {
        // A null row set or one with no records gives null; otherwise the object is built from the
        // given row.
        if (rowSet != null && rowSet.getRecordCount() != 0)
            return new ProjectDocument(session, rowSet, row);
        else
            return null;
    }
    
    @Override
    public ProjectDocument[] createBusinessObjectArray(int size)
    {
        return new ProjectDocument[size];
    }

    // load methods
    public BOIterator<ProjectDocument> load(Session session, String[] fields, String filter,
                                         String order, PRequestOptions requestOptions,
                                         RemoteTXId txid)
                throws ServerException, NetworkException, BusinessObjectException
    {
        // Fields are checked against the default load fields and the full allowed field set, under
        // the ActivityDocument definition.
        return BOHelperBase.loadIteratorByQuery(session, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,
                                            fields, ProjectDocument.getInternalDefaultLoadFields(), 
                                            ProjectDocument.getInternalAllFieldsSet(), filter, order,
                                            requestOptions, txid);
    }
    
    public BOIterator<ProjectDocument> load(Session session, String[] fields, ObjectId[] ids,
                                         PRequestOptions requestOptions, RemoteTXId txId)
                throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIteratorByIds(session, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,
                                          fields, ProjectDocument.getInternalDefaultLoadFields(), 
                                          ProjectDocument.getInternalAllFieldsSet(), ids,
                                          requestOptions, txId);
    }
    // create methods
    @Override
    public ObjectId[] create(Session session, List boList)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Because the target array is sized to the list, toArray fills that same array and returns
        // it, so the cast succeeds. An element that is not a ProjectDocument raises
        // ArrayStoreException, and a null list raises NullPointerException.
        return ProjectDocument.create(session, (ProjectDocument[]) boList.toArray(new ProjectDocument[boList.size()]));
    }
    
    @Override
    protected ObjectId[] createWithOptions(Session session, List boList,
                                           PRequestOptions requestOptions, RemoteTXId txId)
                              throws ServerException, NetworkException, BusinessObjectException
    {
        // This conversion is the same as in create, so the same ArrayStoreException and
        // NullPointerException cases apply.
        ProjectDocument[] bos = (ProjectDocument[]) boList.toArray(new ProjectDocument[boList.size()]);
        // The objects are created with the caller's request options and transaction id, and
        // BOHelperBase receives the required create fields.
        return BOHelperBase.createObjects(session, getRequiredCreateFields(), bos, requestOptions, txId);
    }
    // associated load methods and classes    
    @Override
    @SuppressWarnings("unchecked")
    public BOIterator<ProjectDocument> load(Session session, BusinessObject parent,
                                         String[] fields, String filter, String order)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The order of the instanceof tests matters because the chain takes the first branch that
        // matches. BaselineProject is tested before Project, so if it is a subtype of Project it
        // still reaches its own loader. A null parent runs an unscoped enterprise query, and any
        // unlisted parent type throws.
        if (parent == null)
            return session.getEnterpriseLoadManager().loadProjectDocuments(fields, filter, order);
        else if (parent instanceof Document)
            return ((Document)parent).loadProjectDocuments(fields, filter, order);
        else if (parent instanceof Activity)
            return ((Activity)parent).loadProjectDocuments(fields, filter, order);
        else if (parent instanceof WBS)
            return ((WBS)parent).loadProjectDocuments(fields, filter, order);
        else if (parent instanceof BaselineProject)
            return ((BaselineProject)parent).loadProjectDocuments(fields, filter, order);
        else if (parent instanceof Project)
            return ((Project)parent).loadProjectDocuments(fields, filter, order);
        else
            throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
    
    public BOIterator<ProjectDocument> load(Session session, BusinessObject parent,
                                            String[] fields, String whereClause, String orderByClause,
                                            PRequestOptions requestOptions, RemoteTXId txId)
                                    throws ServerException, NetworkException,
                                               BusinessObjectException
    {        
        // Each parent branch pairs the parent's "ObjectId" with the child field that refers to it.
        // For a Document that is DocumentObjectId, for an Activity ActivityObjectId, and for a WBS
        // WBSObjectId. Both BaselineProject and Project use ProjectObjectId, so those two branches
        // send identical arguments.
        if (parent == null)
            return BOHelperBase.loadIteratorByQuery(session, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, 
                                                fields, ProjectDocument.getInternalDefaultLoadFields(), 
                                                ProjectDocument.getInternalAllFieldsSet(), whereClause, orderByClause,
                                                requestOptions, txId);
        else if (parent instanceof Document)
            return BOHelperBase.loadIterator(parent, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, 
                                        ProjectDocument.getInternalDefaultLoadFields(), fields,
                                        whereClause, orderByClause, 
                                        new String[]{"ObjectId"}, new String[]{"DocumentObjectId"}, 
                                        ProjectDocument.getInternalAllFieldsSet(), requestOptions, txId);
        else if (parent instanceof Activity)
            return BOHelperBase.loadIterator(parent, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, 
                                        ProjectDocument.getInternalDefaultLoadFields(), fields,
                                        whereClause, orderByClause, 
                                        new String[]{"ObjectId"}, new String[]{"ActivityObjectId"}, 
                                        ProjectDocument.getInternalAllFieldsSet(), requestOptions, txId);
        else if (parent instanceof WBS)
            return BOHelperBase.loadIterator(parent, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, 
                                        ProjectDocument.getInternalDefaultLoadFields(), fields,
                                        whereClause, orderByClause, 
                                        new String[]{"ObjectId"}, new String[]{"WBSObjectId"}, 
                                        ProjectDocument.getInternalAllFieldsSet(), requestOptions, txId);
        else if (parent instanceof BaselineProject)
            return BOHelperBase.loadIterator(parent, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, 
                                        ProjectDocument.getInternalDefaultLoadFields(), fields,
                                        whereClause, orderByClause, 
                                        new String[]{"ObjectId"}, new String[]{"ProjectObjectId"}, 
                                        ProjectDocument.getInternalAllFieldsSet(), requestOptions, txId);
        else if (parent instanceof Project)
            return BOHelperBase.loadIterator(parent, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, 
                                        ProjectDocument.getInternalDefaultLoadFields(), fields,
                                        whereClause, orderByClause, 
                                        new String[]{"ObjectId"}, new String[]{"ProjectObjectId"}, 
                                        ProjectDocument.getInternalAllFieldsSet(), requestOptions, txId);
        else
            throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
    
    @Override
    public BOIterator<ProjectDocument> load(Session session,
                                         String[] fields, ObjectId[] primaryKeys)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Lookup by primary keys goes to the static loader on ProjectDocument, without request
        // options or a transaction id.
        return ProjectDocument.load(session, fields, primaryKeys);
    }
    
    // update and delete methods
    @Override
    public void update(Session session, List boList)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The list-to-array conversion follows the same rules as create, and the whole array is
        // passed to the static update in one call.
        ProjectDocument.update(session, (ProjectDocument[]) boList.toArray(new ProjectDocument[boList.size()]));
    }
    
    @Override
    protected void updateWithOptions(Session session, List boList,
                                     PRequestOptions requestOptions, RemoteTXId txId)
                      throws ServerException, NetworkException, BusinessObjectException
    {
        // This is the options variant of update, passing the caller's request options and
        // transaction id to BOHelperBase.
        BOHelperBase.updateObjects(session, (ProjectDocument[]) boList.toArray(new ProjectDocument[boList.size()]), requestOptions, txId);
    }
    
    @Override
    public void delete(Session session, List boList)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The whole array is passed in one call to the static delete on ProjectDocument.
        ProjectDocument.delete(session, (ProjectDocument[]) boList.toArray(new ProjectDocument[boList.size()]));
    }
    
    @Override
    protected void deleteWithOptions(Session session, List boList,
                                     PRequestOptions requestOptions, RemoteTXId txId)
                      throws ServerException, NetworkException, BusinessObjectException
    {
        // This is the options variant of delete. The conversion fails the same way as in create if
        // an element is not a ProjectDocument.
        BOHelperBase.deleteObjects(session, (ProjectDocument[]) boList.toArray(new ProjectDocument[boList.size()]), null, requestOptions, txId);
    }
}
