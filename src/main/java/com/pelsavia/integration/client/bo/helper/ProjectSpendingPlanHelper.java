/*
 * Describes the ProjectSpendingPlan business object to the client integration layer and routes its
 * data operations to the server. The constructor builds reflection tables: fourteen getters with
 * type codes, six setters for the writable fields, key and non-nullable fields, and the Project
 * and WBS references. The load, create, update and delete methods either call the matching static
 * method on ProjectSpendingPlan or pass arrays of objects to BOHelperBase. Every BOHelperBase call
 * here uses WbsBudgetDef.WBSBUDGET_DEF as the server-side definition. The parent-aware load
 * methods choose a query by the parent's runtime type: none, Project, BaselineProject or WBS.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.WbsBudgetDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The public-looking operations (create, update, delete, and load without options) go through
 * ProjectSpendingPlan's static methods. The protected *Internal methods and the option-taking
 * loads call BOHelperBase directly with a request-options object and a transaction id.
 */
public class ProjectSpendingPlanHelper extends BOHelperImpl<ProjectSpendingPlan> implements
        InternalBOHelper<ProjectSpendingPlan>
{
    // ###########################################################################
    // Constructors
    // ###########################################################################    
    ProjectSpendingPlanHelper() throws BusinessObjectException
    {
        // Passes the business object name and three boolean options, all false, to BOHelperImpl.
        super("ProjectSpendingPlan",
              false,
              false,
              false
              );
              
        // Assigned after super(), so this value replaces anything the base constructor set for
        // globalFlag.
        globalFlag = false;      
    
        // ObjectId is the only key field added here, so the other fields play no part in
        // identifying a record.
        this.keyFields.add("ObjectId");
        this.pluralName = "ProjectSpendingPlans";
        // Project is the parent class used when no other parent is given.
        this.defaultParentClassName = "Project";
        this.loggingFieldName = "";
        this.wsdlGroup = "Project";
        
        // These sizes must match the registration blocks below: fourteen getters and six setters.
        // Registering a fifteenth getter without enlarging the getters and getterTypes arrays
        // would throw ArrayIndexOutOfBoundsException, and that exception is not caught by the
        // NoSuchMethodException handler.
        this.fieldIndexes = new HashMap<String, Integer>(14);
        this.getters = new Method[14];
        this.getterTypes = new int[14];
        
        this.writableFieldIndexes = new HashMap<String, Integer>(6);
        this.setters = new Method[6];
        this.setterTypes = new int[6];

        // Maps each foreign-key field to the class of the object its ObjectId points at.
        objectIdFieldClassNames.put("ProjectObjectId", "Project");
        objectIdFieldClassNames.put("WBSObjectId", "WBS");
        
        // Other objects that this object can be linked to
        this.addLoadAssociation("Project", "loadProject");
        // The second argument is a method name held in a plain string, so the compiler does not
        // check that it matches a real method.
        this.addLoadAssociation("WBS", "loadWBS");
        // Only the two reference ids are listed as fill-down fields. The plan values and Date are
        // not in this list.
        this.fillDownFields = new String[] {"ProjectObjectId", "WBSObjectId"};
        // Each inner array is one group of driving reference fields. WBSObjectId is listed first
        // and ProjectObjectId second, in separate groups.
        this.drivingReferences = new String[][] {{"WBSObjectId"},{"ProjectObjectId"}};
        // Uses the same field-to-class pairs as objectIdFieldClassNames above, written in the
        // opposite order.
        this.referencedObjects.put("WBSObjectId", "WBS");
        this.referencedObjects.put("ProjectObjectId", "Project");

        // A raw Class is enough here because the code only looks methods up by name and parameter
        // types.
        Class boClass = ProjectSpendingPlan.class;
        try
        {
            // One counter keeps getters[i], getterTypes[i] and the fieldIndexes entry aligned.
            // ObjectId ends up at 0, Date at 3 and IsBaseline at 13, and each field's position
            // comes only from where its block sits in this sequence.
            int i = 0;

            // Getters for all fields, with their field type codes
            this.getters[i] = boClass.getMethod("getObjectId", (Class []) null);
            // A null parameter array asks getMethod for the no-argument overload, which every
            // getter lookup here needs.
            this.getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ObjectId", i);            
            i++;            
            this.getters[i] = boClass.getMethod("getProjectObjectId", (Class []) null);
            this.getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ProjectObjectId", i);            
            i++;            
            this.getters[i] = boClass.getMethod("getWBSObjectId", (Class []) null);
            this.getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("WBSObjectId", i);            
            i++;            
            this.getters[i] = boClass.getMethod("getDate", (Class []) null);
            this.getterTypes[i] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("Date", i);            
            i++;            
            // SpendingPlan and BenefitPlan are the two cost-typed fields. They are also the only
            // non-key values, apart from Date, that get a setter below.
            this.getters[i] = boClass.getMethod("getSpendingPlan", (Class []) null);
            this.getterTypes[i] = FieldTypes.TYPE_COST;
            this.fieldIndexes.put("SpendingPlan", i);            
            i++;            
            this.getters[i] = boClass.getMethod("getBenefitPlan", (Class []) null);
            this.getterTypes[i] = FieldTypes.TYPE_COST;
            this.fieldIndexes.put("BenefitPlan", i);            
            i++;            
            // WBSCode, WBSName and ProjectId get getters but no setters, so they are readable and
            // cannot be written through this helper.
            this.getters[i] = boClass.getMethod("getWBSCode", (Class []) null);
            this.getterTypes[i] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("WBSCode", i);            
            i++;            
            this.getters[i] = boClass.getMethod("getWBSName", (Class []) null);
            this.getterTypes[i] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("WBSName", i);            
            i++;            
            this.getters[i] = boClass.getMethod("getProjectId", (Class []) null);
            this.getterTypes[i] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ProjectId", i);            
            i++;            
            // The create and update audit fields likewise have getters only.
            this.getters[i] = boClass.getMethod("getCreateDate", (Class []) null);
            this.getterTypes[i] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("CreateDate", i);            
            i++;            
            this.getters[i] = boClass.getMethod("getLastUpdateDate", (Class []) null);
            this.getterTypes[i] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("LastUpdateDate", i);            
            i++;            
            this.getters[i] = boClass.getMethod("getCreateUser", (Class []) null);
            this.getterTypes[i] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CreateUser", i);            
            i++;            
            this.getters[i] = boClass.getMethod("getLastUpdateUser", (Class []) null);
            this.getterTypes[i] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("LastUpdateUser", i);            
            i++;            
            // IsBaseline is the last getter, leaving i at 14, which equals the array length.
            this.getters[i] = boClass.getMethod("getIsBaseline", (Class []) null);
            this.getterTypes[i] = FieldTypes.TYPE_BOOLEAN;
            this.fieldIndexes.put("IsBaseline", i);            
            i++;            
                        
            // Setters for writable fields
            i = 0;
            // Setter indices restart at 0 in their own map. Because the six writable fields are
            // registered in the same order as the first six getters, each has the same index in
            // both maps, for example SpendingPlan at 4. Reordering either block breaks that match.
            this.setters[i] = boClass.getMethod("setObjectId", objectIdType);
            this.setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ObjectId", i);           
            i++;            
            this.setters[i] = boClass.getMethod("setProjectObjectId", objectIdType);
            this.setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ProjectObjectId", i);           
            i++;            
            this.setters[i] = boClass.getMethod("setWBSObjectId", objectIdType);
            this.setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("WBSObjectId", i);           
            i++;            
            this.setters[i] = boClass.getMethod("setDate", dateType);
            this.setterTypes[i] = FieldTypes.TYPE_DATE;
            this.writableFieldIndexes.put("Date", i);           
            i++;            
            // costType is reached through this class name; it is not declared in this class.
            this.setters[i] = boClass.getMethod("setSpendingPlan", ProjectSpendingPlanHelper.costType);
            this.setterTypes[i] = FieldTypes.TYPE_COST;
            this.writableFieldIndexes.put("SpendingPlan", i);           
            i++;            
            this.setters[i] = boClass.getMethod("setBenefitPlan", ProjectSpendingPlanHelper.costType);
            this.setterTypes[i] = FieldTypes.TYPE_COST;
            this.writableFieldIndexes.put("BenefitPlan", i);           
            i++;            
          
        }
        catch (NoSuchMethodException e)
        {
            // Any getter or setter name that ProjectSpendingPlan lacks makes the whole constructor
            // fail with this wrapped exception. No partially filled helper is returned.
            throw new BusinessObjectException("Unable to initialize ProjectSpendingPlanHelper object", e);
        }
        
        // Add all non-nullable fields to nonNullableFields.
        nonNullableFields.add("IsBaseline");
        // IsBaseline, Date and ObjectId are the non-nullable fields. ObjectId, ProjectObjectId and
        // WBSObjectId remain nullable here even though they are reference keys.
        nonNullableFields.add("Date");
        nonNullableFields.add("ObjectId");
        
        // Called last, after every field table and the non-nullable set have been filled.
        loadVarCharLengths();
    }


    // ###########################################################################
    // Getters
    // ###########################################################################  
    @Override
    public String[] getRequiredCreateFields()
    {
        // Each field-list getter in this section returns the static list held on
        // ProjectSpendingPlan. None of them builds its own array.
        return ProjectSpendingPlan.getRequiredCreateFields();
    }
    
    @Override
    public String[] getAllFields()
    {
        return ProjectSpendingPlan.getAllFields();
    }
    
    @Override
    public String[] getFilterableFields()
    {
        return ProjectSpendingPlan.getFilterableFields();
    }
    
    @Override
    public String[] getWritableFields()
    {
        return ProjectSpendingPlan.getWritableFields();
    }
    
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return ProjectSpendingPlan.getInternalDefaultLoadFields();
    }
    
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return ProjectSpendingPlan.getMinimumXMLExportFields();
    }
    
    @Override
    public String[] getMainFields()
    {
        // Returns the same list as getAllFields. No narrower main-field subset is defined for this
        // type.
        return ProjectSpendingPlan.getAllFields();
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.bo.BOHelperImpl#loadBODef()
     */
    @Override
    protected BusinessObjectDef loadBODef()
    {
        // The server-side definition is the WBS budget definition, not one named after
        // ProjectSpendingPlan. Every load, create, update and delete below passes or relies on it.
        return WbsBudgetDef.WBSBUDGET_DEF;
    }

    // ###########################################################################
    // Factory methods
    // ###########################################################################
    @Override
    public ProjectSpendingPlan newBusinessObject(Session session)
    {
        // Builds an unsaved object bound to the session. No id is assigned yet.
        return new ProjectSpendingPlan(session);
    }
    
    @Override
    public ProjectSpendingPlan newBusinessObject(Session session, ObjectId oid) throws BusinessObjectException
    {
        return new ProjectSpendingPlan(session, oid);
    }
    
    @Override
    protected ProjectSpendingPlan createFromRowSet(Session in_session, PrmRowSet rowSet, int defaultFieldsNumber) throws BusinessObjectException
    {
        // A null row set and an empty one are treated alike: the caller gets null instead of an
        // object with no data.
        if (rowSet == null || rowSet.getRecordCount() == 0)
        {
            return null;
        }
        
        // defaultFieldsNumber is passed through unchanged to the ProjectSpendingPlan constructor.
        return new ProjectSpendingPlan(in_session, rowSet, defaultFieldsNumber);
    }
    
    @Override
    public ProjectSpendingPlan[] createBusinessObjectArray(int size)
    {
        // Gives generic code a correctly typed array, for example size 3 yields three null
        // ProjectSpendingPlan slots.
        return new ProjectSpendingPlan[size];
    }


    // ###########################################################################
    // Load, create, update and delete
    // ###########################################################################
        
    @Override
    public BOIterator<ProjectSpendingPlan> load(Session in_session,
                                                String[] in_arFields,
                                                String in_sWhereClause,
                                                String in_sOrderBy,
                                                PRequestOptions in_requestOptions,
                                                RemoteTXId in_txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Parentless query by where clause and order. The caller's fields come first, followed by
        // the default load fields and the full field set.
        return BOHelperBase.loadIterator(in_session,
                                         WbsBudgetDef.WBSBUDGET_DEF,                                                    
                                         in_arFields,
                                         ProjectSpendingPlan.getInternalDefaultLoadFields(),
                                         ProjectSpendingPlan.getInternalAllFieldsSet(),
                                         in_sWhereClause,
                                         in_sOrderBy,
                                         in_requestOptions,
                                         in_txId
                                         );
    }

    @Override
    public BOIterator<ProjectSpendingPlan> load(Session in_session,
                                                String[] in_arFields,
                                                ObjectId[] in_arObjIds,
                                                PRequestOptions in_requestOptions,
                                                RemoteTXId in_txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same query shape as above, but it selects by an explicit ObjectId array instead of a
        // where clause.
        return BOHelperBase.loadIterator(in_session,
                                         WbsBudgetDef.WBSBUDGET_DEF,                                                    
                                         in_arFields,
                                         ProjectSpendingPlan.getInternalDefaultLoadFields(),
                                         ProjectSpendingPlan.getInternalAllFieldsSet(),
                                         in_arObjIds,
                                         in_requestOptions,
                                         in_txId
                                         );
    }

    @Override
    public ObjectId[] create(Session in_session, List in_alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The list is copied into a presized array. If an element is not a ProjectSpendingPlan,
        // List.toArray throws ArrayStoreException before anything reaches the server.
        return ProjectSpendingPlan.create(in_session, (ProjectSpendingPlan[]) in_alObjects.toArray(
                                          new ProjectSpendingPlan[in_alObjects.size()])
                                          );
    }

    @Override
    protected ObjectId[] createInternal(Session in_session, List in_alObjects, PRequestOptions in_requestOptions, RemoteTXId in_txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike create, this path passes the required create fields and the caller's request
        // options and transaction id straight to BOHelperBase.
        return BOHelperBase.createObjects(in_session, // current session context
        		                          getRequiredCreateFields(), // the required create fields for the object                              
                                          (ProjectSpendingPlan[]) in_alObjects.toArray(new ProjectSpendingPlan[in_alObjects.size()]), // the object array to create
                                          in_requestOptions,
                                          in_txId // the transaction id token
                                          );
    }    
    
    @Override
    public BOIterator<ProjectSpendingPlan> load(Session session,
                                       BusinessObject parentObject,
                                       String[] in_arFields,
                                       String in_sWhereClause,
                                       String in_sOrderBy
                                      )
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null parent means no scoping: the session's enterprise load manager returns plans from
        // every project.
        if (parentObject == null)
        {
            // Without a parent, load enterprise-wide.
            return session.getEnterpriseLoadManager().loadProjectSpendingPlans(
                    in_arFields,
                    in_sWhereClause,
                    in_sOrderBy);
        }
        else if ((parentObject instanceof Project) || (parentObject instanceof BaselineProject))
        {
            // With a parent, load through the parent.
            if (parentObject instanceof BaselineProject) 
            {
            	return ((BaselineProject)parentObject).loadAllProjectSpendingPlans(in_arFields, in_sWhereClause, in_sOrderBy);
            } else
            {
            	return ((Project)parentObject).loadAllProjectSpendingPlans(in_arFields, in_sWhereClause, in_sOrderBy);
            }
        }
        else if (parentObject instanceof WBS)
        {
            // A WBS parent uses loadProjectSpendingPlans. The project parents use
            // loadAllProjectSpendingPlans, a differently named method.
            return ((WBS)parentObject).loadProjectSpendingPlans(in_arFields, in_sWhereClause, in_sOrderBy);
        }
        else
            throw new BusinessObjectException("Invalid parent for this type of business object.");
    }    

    @Override
    public BOIterator<ProjectSpendingPlan> load(Session in_session,
                                                BusinessObject in_parentObject,
                                                String[] in_arFields,
                                                String in_sWhereClause,
                                                String in_sOrderBy,
                                                PRequestOptions in_requestOptions,
                                                RemoteTXId in_txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // With no parent this matches the parentless overload above, including the order of the
        // field arguments.
        if (in_parentObject == null)
        {
            return BOHelperBase.loadIterator(in_session,
                                             WbsBudgetDef.WBSBUDGET_DEF,                                                    
                                             in_arFields,
                                             ProjectSpendingPlan.getInternalDefaultLoadFields(),
                                             ProjectSpendingPlan.getInternalAllFieldsSet(),
                                             in_sWhereClause,
                                             in_sOrderBy,
                                             in_requestOptions,
                                             in_txId
                                             );
        }
        else if (in_parentObject instanceof BaselineProject)
        {
        	// The parent-scoped form of loadIterator takes the default fields before in_arFields,
        	// the reverse of the session form above. The two String arrays are parallel: the
        	// parent's ObjectId is matched against each plan's ProjectObjectId. Because this
        	// branch comes first, a BaselineProject parent never reaches the Project branch.
        	return BOHelperBase.loadIterator(in_parentObject,
                                             WbsBudgetDef.WBSBUDGET_DEF,                                                    
                                             ProjectSpendingPlan.getInternalDefaultLoadFields(),
                                             in_arFields,
                                             in_sWhereClause,
                                             in_sOrderBy,
                                             new String[] {"ObjectId"},
                                             new String[] {"ProjectObjectId"},
                                             ProjectSpendingPlan.getInternalAllFieldsSet(),
                                             in_requestOptions,
                                             in_txId
                                             );
        }
        else if (in_parentObject instanceof Project)
        {
            // Uses the same link as the baseline branch: the parent's ObjectId against
            // ProjectObjectId.
            return BOHelperBase.loadIterator(in_parentObject,
                                             WbsBudgetDef.WBSBUDGET_DEF,                                                    
                                             ProjectSpendingPlan.getInternalDefaultLoadFields(),
                                             in_arFields,
                                             in_sWhereClause,
                                             in_sOrderBy,
                                             new String[] {"ObjectId"},
                                             new String[] {"ProjectObjectId"},
                                             ProjectSpendingPlan.getInternalAllFieldsSet(),
                                             in_requestOptions,
                                             in_txId
                                             );
        }
        else if (in_parentObject instanceof WBS)
        {
            // A WBS parent gives two pairs. The WBS ObjectId is matched to WBSObjectId and the WBS
            // ProjectObjectId to ProjectObjectId, so results are limited to both that WBS and its
            // project.
            return BOHelperBase.loadIterator(in_parentObject,
                                             WbsBudgetDef.WBSBUDGET_DEF,                                                    
                                             ProjectSpendingPlan.getInternalDefaultLoadFields(),
                                             in_arFields,
                                             in_sWhereClause,
                                             in_sOrderBy,
                                             new String[] {"ObjectId", "ProjectObjectId"},
                                             new String[] {"WBSObjectId", "ProjectObjectId"},
                                             ProjectSpendingPlan.getInternalAllFieldsSet(),
                                             in_requestOptions,
                                             in_txId
                                             );
        }
        else
            throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<ProjectSpendingPlan> load(Session in_session, String[] in_arFields, ObjectId[] in_arObjIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Delegates to the static ProjectSpendingPlan load, which takes no request options or
        // transaction id.
        return ProjectSpendingPlan.load(in_session, in_arFields, in_arObjIds);
    }
    
    @Override
    public ProjectSpendingPlan load(Session in_session, String[] in_arFields, ObjectId in_oid)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Single-id form. Its result is one object rather than an iterator.
        return ProjectSpendingPlan.load(in_session, in_arFields, in_oid);
    }
    
    @Override
    public void update(Session in_session, List in_alObjects) throws ServerException, NetworkException,
            BusinessObjectException
    {
        // Copies the list into a typed array with the same toArray rule as create, then updates
        // through the static entry point.
        ProjectSpendingPlan.update(in_session, (ProjectSpendingPlan[]) in_alObjects
                .toArray(new ProjectSpendingPlan[in_alObjects.size()]));
    }
    
    @Override
    protected void updateInternal(Session in_session, List in_alObjects, PRequestOptions in_requestOptions, RemoteTXId in_txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Takes the same copy-and-cast step as updateInternal's callers but goes straight to
        // BOHelperBase with options and transaction id.
        BOHelperBase.updateObjects(in_session, // current session context
                                   (ProjectSpendingPlan[]) in_alObjects.toArray(new ProjectSpendingPlan[in_alObjects.size()]), // the object array to update
                                   in_requestOptions,
                                   in_txId // the transaction id token
                                   );        
    }        

    @Override
    public void delete(Session in_session, List in_alObjects) throws ServerException, NetworkException,
            BusinessObjectException
    {
        // Same list-to-array conversion as update, ending in the static delete.
        ProjectSpendingPlan.delete(in_session, (ProjectSpendingPlan[]) in_alObjects
                .toArray(new ProjectSpendingPlan[in_alObjects.size()]));
    }

    @Override
    public void delete(Session in_session, List in_alObjects, ObjectId in_oidReplacement)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Deleting with a replacement is rejected for every input, including an empty list, before
        // any server call.
        throw new BusinessObjectException("ProjectSpendingPlan objects may not be deleted with a replacement parent.");
    }
 
    @Override
    protected void deleteInternal(Session in_session, List in_alObjects, PRequestOptions in_requestOptions, RemoteTXId in_txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes null in the argument slot after the object array. The request options and
        // transaction id go through unchanged.
        BOHelperBase.deleteObjects(in_session, // current session context
                                   (ProjectSpendingPlan[]) in_alObjects.toArray(new ProjectSpendingPlan[in_alObjects.size()]), // the object array to delete
                                   null,
                                   in_requestOptions,
                                   in_txId // the transaction id token
                                   );        
    }

}
