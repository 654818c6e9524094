package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectProfileDef;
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
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.bo.object.UserOBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for ProjectProfile object.
 * 
 * @see ProjectProfile
 */
public class ProjectProfileHelper extends BOHelperImpl<ProjectProfile> implements InternalBOHelper<ProjectProfile>
{
    /**
     * Constructor.
     * 
     * @throws BusinessObjectException
     *             - if a getter or setter of ProjectProfile cannot be found.
     */
    ProjectProfileHelper () throws BusinessObjectException
    {
        // The flags are passed on to the base constructor unchanged. The collections filled below
        // belong to the base class.
        super ("ProjectProfile", false, false, false);
        keyFields.add ("ObjectId");
        pluralName = "ProjectProfiles";
        loggingFieldName = "";
        // The WSDL group is "User" for this helper, unlike the "Project" group set by
        // ProjectPortfolioHelper.
        wsdlGroup = "User";

        // This must equal the 8 getters registered below (indices 0 to 7). A mismatch leaves null
        // slots or throws ArrayIndexOutOfBoundsException.
        final int count = 8;
        fieldIndexes = new HashMap<String, Integer> (count);
        getters = new Method[count];
        getterTypes = new int[count];

        // This must equal the 3 writable fields. IsSuperUser has a getter but no setter, so Name
        // is setter index 2 but getter index 3.
        final int setterCount = 3;
        writableFieldIndexes = new HashMap<String, Integer> (setterCount);
        setters = new Method[setterCount];
        setterTypes = new int[setterCount];

        // UserOBS is the only load association. The parent-based loads below accept UserOBS as
        // their only parent type.
        addLoadAssociation ("UserOBS", "loadUserOBS");

        // Each field gets its getter (and setter if writable), a type code
        // and an index under its name.
        Class c = ProjectProfile.class;
        // Names, indices and type codes must stay aligned across the four arrays. One out-of-step
        // entry maps a field to the wrong method or type.
        try {
        	getters [0] = c.getMethod ("getObjectId", (Class[]) null);
        getterTypes [0] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put ("ObjectId", 0);
        getters [1] = c.getMethod ("getIsDefault", (Class[]) null);
        getterTypes [1] = FieldTypes.TYPE_BOOLEAN;
        fieldIndexes.put ("IsDefault", 1);
        // IsSuperUser is read-only here: it appears among the getters only.
        getters [2] = c.getMethod ("getIsSuperUser", (Class[]) null);
        getterTypes [2] = FieldTypes.TYPE_BOOLEAN;
        fieldIndexes.put ("IsSuperUser", 2);
        getters [3] = c.getMethod ("getName", (Class[]) null);
        getterTypes [3] = FieldTypes.TYPE_STRING;
        fieldIndexes.put ("Name", 3);
        getters [4] = c.getMethod ("getCreateDate", (Class[]) null);
        getterTypes [4] = FieldTypes.TYPE_DATE;
        fieldIndexes.put ("CreateDate", 4);
        getters [5] = c.getMethod ("getLastUpdateDate", (Class[]) null);
        getterTypes [5] = FieldTypes.TYPE_DATE;
        fieldIndexes.put ("LastUpdateDate", 5);
        getters [6] = c.getMethod ("getCreateUser", (Class[]) null);
        getterTypes [6] = FieldTypes.TYPE_STRING;
        fieldIndexes.put ("CreateUser", 6);
        getters [7] = c.getMethod ("getLastUpdateUser", (Class[]) null);
        getterTypes [7] = FieldTypes.TYPE_STRING;
        fieldIndexes.put ("LastUpdateUser", 7);
        // Setters are found by exact parameter type, so a setter declared with another type makes
        // getMethod throw NoSuchMethodException.
        setters [0] = c.getMethod ("setObjectId", objectIdType);
        setterTypes [0] = FieldTypes.TYPE_OBJECTID;
        writableFieldIndexes.put ("ObjectId", 0);
        setters [1] = c.getMethod ("setIsDefault", booleanType);
        setterTypes [1] = FieldTypes.TYPE_BOOLEAN;
        writableFieldIndexes.put ("IsDefault", 1);
        // This is setter index 2 but getter index 3. The two index maps are numbered
        // independently.
        setters [2] = c.getMethod ("setName", stringType);
        setterTypes [2] = FieldTypes.TYPE_STRING;
        writableFieldIndexes.put ("Name", 2);
        } catch (final NoSuchMethodException e) {
        	// A getter or setter is missing from the ProjectProfile class
        	throw new BusinessObjectException ("Unable to initialize ProjectProfileHelper object", e);
        }
        // This runs only when every getter and setter was found. IsSuperUser is not listed, so it
        // may be null.
        nonNullableFields.add ("Name");
        nonNullableFields.add ("IsDefault");
        nonNullableFields.add ("ObjectId");


        // This is called last, once the field maps are complete.
        loadVarCharLengths ();
    }

    /**
     * @return names of fields that must be sent to the server on create.
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        // createInternal passes these names to BOHelperBase.createObjects.
        return ProjectProfile.getRequiredCreateFields();
    }

    /**
     * @return names of fields the BO defines as valid.
     */
    @Override
    public String[] getAllFields()
    {
        return ProjectProfile.getAllFields ();
    }

    /**
     * @return names of fields the BO defines as filterable.
     */
    @Override
    public String[] getFilterableFields()
    {
        return ProjectProfile.getFilterableFields ();
    }

    /**
     * @return names of fields the BO defines as writable.
     */
    @Override
    public String[] getWritableFields()
    {
        return ProjectProfile.getWritableFields ();
    }

    /**
     * @return names of fields loaded by default.
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return ProjectProfile.getInternalDefaultLoadFields ();
    }

    /**
     * @return names of the minimum fields for XML export
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return ProjectProfile.getMinimumXMLExportFields ();
    }

    /*
     * Returns all fields of the BO as its main fields.
     */
    @Override
    public String[] getMainFields() {
        // All fields count as main fields. A field added to ProjectProfile widens this list too.
        return ProjectProfile.getAllFields ();
    }

    /**
     * Returns the definition of ProjectProfile
     * @return ProjectProfileDef
     */
    @Override
    protected BusinessObjectDef loadBODef() {
        // The same definition constant is used by every loadIterator call in this class, so keep
        // them in step.
        return ProjectProfileDef.PROJECTPROFILE_DEF;
    }

   /**
    * Creates a new ProjectProfile for the session.
    */
   @Override
   public ProjectProfile newBusinessObject (final Session sessionInfo) {
      return new ProjectProfile (sessionInfo);
   }

   /**
    * Creates a new ProjectProfile with the given id for the session.
    */
   @Override
   public ProjectProfile newBusinessObject (final Session sessionInfo, final ObjectId objectId)
         throws BusinessObjectException {
      return new ProjectProfile (sessionInfo, objectId);
   }

   /** 
    * Creates a business object from the record in the rowset.
    * @param sessionInfo session info
    * @param rowSet rowset
    * @param rowIndex row index
    * 
    * @return created business object, or null if the rowset is null or empty
    * @throws BusinessObjectException
    */
   @Override
   protected ProjectProfile createFromRowSet (final Session sessionInfo, final PrmRowSet rowSet, final int rowIndex)
         throws BusinessObjectException {
      // A null or empty rowset returns null instead of throwing. rowIndex is not range-checked
      // here.
      if (rowSet == null || rowSet.getRecordCount () == 0) {
         return null;
      }
      return new ProjectProfile (sessionInfo, rowSet, rowIndex);
   }

   /**
      * Create new array of ProjectProfile objects.
      * @param size size of the array 
      * @return array of BusinessObjects
      */
    @Override
    public ProjectProfile[] createBusinessObjectArray(int size)
    {
        // A negative size throws NegativeArraySizeException.
        return new ProjectProfile[size];
    }




    /**
     * Load ProjectProfile objects from the server, given query
     * criterias and requiredfields.
     * 
     * @param sessionInfo
     * @param requiredFields
     *                - fields are required for load response
     * @param orderBy
     *                - order by clause
     * @return Iterator containing loaded objects
     * @exception NetworkException
     *                - The throwing of this exception indicates some network
     *                problem
     * @exception ServerException
     *                - The throwing of this exception indicates the server
     *                caused exception
     * @exception BusinessObjectException
     */
    @Override
    public BOIterator<ProjectProfile> load (final Session sessionInfo,
                                       final String[] requiredFields,
                                       final String whereClause, 
                                       final String orderBy,
                                       final PRequestOptions requestOptions, 
                                       final RemoteTXId txId)
         throws ServerException, NetworkException, BusinessObjectException {

        // The default load fields and the full field set are passed next to requiredFields;
        // BOHelperBase decides how to combine them.
        return BOHelperBase.loadIterator (sessionInfo, ProjectProfileDef.PROJECTPROFILE_DEF,
                                       requiredFields, ProjectProfile.getInternalDefaultLoadFields (),
                                       ProjectProfile.getInternalAllFieldsSet (), whereClause,
                                       orderBy, requestOptions, txId);
    }

    /**
     * Load ProjectProfile objects from the server, given their ids and
     * request options.
     * 
     * @param sessionInfo
     * @param requiredFields
     *            - fields are required for load response
     * @param ids - Ids of objects to load 
     * @return Iterator containing loaded objects
     * @exception NetworkException
     *                - The throwing of this exception indicates some network
     *                problem
     * @exception ServerException
     *                - The throwing of this exception indicates the server
     *                caused exception
     * @exception BusinessObjectException
     */
    @Override
    public BOIterator<ProjectProfile> load (final Session sessionInfo,
                                             final String[] requiredFields,
                                             final ObjectId[] ids, 
                                             final PRequestOptions requestOptions, 
                                             final RemoteTXId txId
                                             )
        throws ServerException, NetworkException,
    BusinessObjectException {

        // The ids are forwarded unchanged, with no check here for null, empty or duplicate
        // entries.
        return BOHelperBase.loadIterator (sessionInfo, ProjectProfileDef.PROJECTPROFILE_DEF,
                requiredFields, ProjectProfile.getInternalDefaultLoadFields (),
                ProjectProfile.getInternalAllFieldsSet (), ids, requestOptions, txId);
    }

    /**
     * Creates ProjectProfile objects on the server.
     * 
     * @return objectIDs array of created ProjectProfile objects
     * @exception ServerException
     *                - The throwing of this exception indicates the server
     *                caused exception
     * @exception NetworkException
     *                - The throwing of this exception indicates some network
     *                problem
     * @exception BusinessObjectException
     */
   @Override
   public ObjectId[] create (final Session sessionInfo, final List alObjects) 
          throws ServerException, NetworkException, BusinessObjectException {
   	// An element that is not a ProjectProfile makes toArray throw ArrayStoreException. An empty
   	// list gives an empty array.
   	return ProjectProfile.create (sessionInfo,
           (ProjectProfile[]) alObjects.toArray (new ProjectProfile[alObjects.size ()]));
   }

   /**
    * Creates ProjectProfile objects on the server with the given request
    * options and transaction.
    * 
    * @return objectIDs array of created ProjectProfile objects
    * @exception ServerException
    *                - The throwing of this exception indicates the server
    *                caused exception
    * @exception NetworkException
    *                - The throwing of this exception indicates some network
    *                problem
    * @exception BusinessObjectException
    */
   @Override
   protected ObjectId[] createInternal (final Session sessionInfo, final List alObjects, 
         final PRequestOptions opt,
         final RemoteTXId txId)
         throws ServerException, NetworkException, BusinessObjectException {

      // The required create fields are passed explicitly, together with the caller's options and
      // transaction id.
      return BOHelperBase.createObjects (sessionInfo, getRequiredCreateFields (),
         (ProjectProfile[]) alObjects.toArray (new ProjectProfile[alObjects.size ()]),
         opt, txId);
    }

   /**
    * Load ProjectProfile objects from the server, given a parent, query
    * criterias and requiredfields.
    * 
    * @param sessionInfo
    * @param boParent parent of the objects, or null for all objects
    * @param requiredFields
    *                - fields are required for load response
    * @param orderBy
    *                - order by clause
    * @return Iterator containing loaded objects
    * @exception NetworkException
    *                - The throwing of this exception indicates some network
    *                problem
    * @exception ServerException
    *                - The throwing of this exception indicates the server
    *                caused exception
    * @exception BusinessObjectException
    *                - if the parent is of an unsupported type
    */
   @Override
   public BOIterator<ProjectProfile> load (final Session sessionInfo,
                                             final BusinessObject boParent,
                                             final String[] requiredFields,
                                             final String whereClause, final String orderBy)
         throws ServerException, NetworkException, BusinessObjectException {

      // A null parent loads enterprise-wide through the session's load manager.
      if (boParent == null) {
         return sessionInfo.getEnterpriseLoadManager().loadProjectProfiles (requiredFields, whereClause, orderBy);
      }
      else if ( boParent instanceof UserOBS ) {
         // A UserOBS yields a single profile rather than a list. Only requiredFields is passed to
         // the parent here; whereClause and orderBy are not.
         final ProjectProfile p = ((UserOBS) boParent).loadProjectProfile ( requiredFields );
         // The single profile is wrapped so that callers still receive a BOIterator, the same type
         // as in the other branches.
         return new DetachedBOIterator (p);
      }

      // This is reached for any non-null parent other than a UserOBS.
      throw new BusinessObjectException ("Invalid parent for this type of business object.");
   }

   /**
    * Load ProjectProfile objects from the server, given a parent, query
    * criterias, requiredfields and request options.
    * 
    * @param sessionInfo
    * @param boParent parent of the objects, or null for all objects
    * @param requiredFields
    *                - fields are required for load response
    * @param orderBy
    *                - order by clause
    * @return Iterator containing loaded objects
    * @exception NetworkException
    *                - The throwing of this exception indicates some network
    *                problem
    * @exception ServerException
    *                - The throwing of this exception indicates the server
    *                caused exception
    * @exception BusinessObjectException
    *                - if the parent is of an unsupported type
    */
   @Override
   public BOIterator<ProjectProfile> load (final Session sessionInfo,
         final BusinessObject boParent,
         final String[] requiredFields,
         final String whereClause, final String orderBy, 
         final PRequestOptions requestOptions, final RemoteTXId txId) 
         throws ServerException, NetworkException, BusinessObjectException {

      if (boParent == null) {
         return BOHelperBase.loadIterator(sessionInfo,
            ProjectProfileDef.PROJECTPROFILE_DEF,
            requiredFields, ProjectProfile.getInternalDefaultLoadFields (),
            ProjectProfile.getInternalAllFieldsSet (), whereClause, orderBy, requestOptions, txId);
      }
      else if ( boParent instanceof UserOBS ) {
         // The direction of the link is reversed from ProjectPortfolioHelper. The parent's
         // ProjectProfileObjectId is compared with the profile's ObjectId, so each UserOBS points
         // to one profile. Swapping the arrays would compare the wrong fields.
         return BOHelperBase.loadIterator (boParent, ProjectProfileDef.PROJECTPROFILE_DEF,
               ProjectProfile.getInternalDefaultLoadFields (),
               requiredFields, whereClause, orderBy,
               new String[] { "ProjectProfileObjectId" }, new String[] {"ObjectId" }, 
               ProjectProfile.getInternalAllFieldsSet (), requestOptions, txId);
      }


      // This is reached for any non-null parent other than a UserOBS.
      throw new BusinessObjectException ("Invalid parent for this type of business object.");

   }



    /**
     * Load ProjectProfile objects with the given ids.
     * 
     * @param mainFields
     *            fields to be included in the load result
     * @param objectIds ids of the objects to load 
     * @return iterator holding client ProjectProfile objects of interest
     * 
     * @exception ServerException
     *                - The throwing of this exception indicates the server
     *                caused exception
     * @exception NetworkException
     *                - The throwing of this exception indicates some network
     *                problem
     * @exception BusinessObjectException
     *                - The throwing of this exception indicates some other
     *                exception
     */
    @Override
    public BOIterator<ProjectProfile> load (final Session sessionInfo,
                                       final String[] mainFields, 
                                       final ObjectId[] objectIds)
            throws ServerException, NetworkException, BusinessObjectException {
        // This delegates to ProjectProfile.load, which takes no request options or transaction id.
        return ProjectProfile.load (sessionInfo, mainFields, objectIds);
    }

    /**
     * Load the ProjectProfile object with the given id.
     * 
     * @param mainFields
     *            fields to be included in the load result
     * @param objectId
     *            id of the object to load 
     * @return client ProjectProfile object of interest
     * 
     * @exception ServerException
     *                - The throwing of this exception indicates the server
     *                caused exception
     * @exception NetworkException
     *                - The throwing of this exception indicates some network
     *                problem
     * @exception BusinessObjectException
     *                - The throwing of this exception indicates some other
     *                exception
     */
    @Override
    public ProjectProfile load (final Session sessionInfo,
                                      final String[] mainFields, 
                                      final ObjectId objectId)
         throws ServerException, NetworkException, BusinessObjectException {
        return ProjectProfile.load (sessionInfo, mainFields, objectId);
    }


    /**
     * Updates a set of ProjectProfile objects on the server.
     * 
     * @exception ServerException
     *                - The throwing of this exception indicates the server
     *                caused exception
     * @exception NetworkException
     *                - The throwing of this exception indicates some network
     *                problem
     * @exception BusinessObjectException
     */
    @Override
    public void update (final Session sessionInfo, final List alObjects)
         throws ServerException, NetworkException, BusinessObjectException {
    	// The same typed-array conversion applies: a wrong element type throws
    	// ArrayStoreException.
    	ProjectProfile.update (sessionInfo,
           (ProjectProfile[]) alObjects.toArray (new ProjectProfile[alObjects.size ()]));
    }

    /**
    * Updates a set of ProjectProfile objects on the server with the given
    * request options and transaction.
    * 
    * @exception ServerException
    *                - The throwing of this exception indicates the server
    *                caused exception
    * @exception NetworkException
    *                - The throwing of this exception indicates some network
    *                problem
    * @exception BusinessObjectException
    */
    @Override
    protected void updateInternal (final Session sessionInfo, final List alObjects, 
          final PRequestOptions opt,
          final RemoteTXId txId)
          throws ServerException, NetworkException, BusinessObjectException {

       // The request options and transaction id are forwarded unchanged; no field list is passed.
       BOHelperBase.updateObjects (sessionInfo,
          (ProjectProfile[]) alObjects.toArray (new ProjectProfile[alObjects.size ()]),
          opt, txId);
    }

    /**
     * Deletes a set of ProjectProfile objects on the server. 
     * 
     * @exception ServerException
     *                - The throwing of this exception indicates the server
     *                caused exception
     * @exception NetworkException
     *                - The throwing of this exception indicates some network
     *                problem
     * @exception BusinessObjectException
     */
    @Override
    public void delete (final Session sessionInfo, final List alObjects)
            throws ServerException, NetworkException, BusinessObjectException {
        // The same typed-array conversion applies; an empty list gives an empty array.
        ProjectProfile.delete (sessionInfo,
                (ProjectProfile[]) alObjects.toArray (new ProjectProfile[alObjects.size ()]));
    }

    /**
     * Deleting ProjectProfile objects with a replacement parent is not supported.
     * 
     * @param sessionInfo a sessionInfo to use for this operation
     * @param alObjects list of objects 
     * @param replacementParents replacement parent
     * @exception BusinessObjectException
     *                - always
     */
     @Override
     public void delete (final Session sessionInfo, final List alObjects, final ObjectId replacementParents) 
           throws ServerException, NetworkException, BusinessObjectException {
       // This method always throws, before any server call, whatever its arguments.
       throw new BusinessObjectException ("ProjectProfile objects may not be deleted with a replacement parent.");
    }

    /**
     * Deletes a set of ProjectProfile objects on the server with the given
     * request options and transaction.
     * 
     * @exception ServerException
     *                - The throwing of this exception indicates the server
     *                caused exception
     * @exception NetworkException
     *                - The throwing of this exception indicates some network
     *                problem
     * @exception BusinessObjectException
     */
    @Override
    protected void deleteInternal (final Session sessionInfo, final List alObjects, 
          final PRequestOptions opt,
          final RemoteTXId txId)
          throws ServerException, NetworkException, BusinessObjectException {

       // The replacement parent is always null, which matches the overload above that rejects
       // replacement parents.
       BOHelperBase.deleteObjects (sessionInfo,
          (ProjectProfile[]) alObjects.toArray (new ProjectProfile[alObjects.size ()]), null, opt, txId);
    }
}
