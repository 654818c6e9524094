package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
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
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for ProjectPortfolio object.
 * 
 * @see ProjectPortfolio
 */
public class ProjectPortfolioHelper extends BOHelperImpl<ProjectPortfolio> implements InternalBOHelper<ProjectPortfolio>
{
    /**
     * Constructor.
     * 
     * @throws BusinessObjectException
     *             - if a getter or setter of ProjectPortfolio cannot be found.
     */
    ProjectPortfolioHelper () throws BusinessObjectException
    {
        // The three flags are passed on to the BOHelperImpl constructor unchanged. Everything
        // below fills collections that the base class declares, so none of it may run before this
        // call.
        super ("ProjectPortfolio", false, false, false);
        // ObjectId is the only key field. Lookups and the parent-linked loads further down
        // identify a portfolio by this id alone.
        keyFields.add ("ObjectId");
        pluralName = "ProjectPortfolios";
        loggingFieldName = "";
        wsdlGroup = "Project";
        // Type has a getter but no setter, so callers can never write it through this helper. When
        // no value is supplied, the base class takes "Manual" as its default; without this entry a
        // create would leave the non-nullable Type field empty.
        enumDefaultValues.put ("Type", "Manual");

        // This must equal the number of getters registered below, 12 (indices 0 to 11). A larger
        // value leaves null slots in getters; a smaller one makes the assignment to getters[11]
        // throw ArrayIndexOutOfBoundsException.
        final int count = 12;
        fieldIndexes = new HashMap<String, Integer> (count);
        getters = new Method[count];
        getterTypes = new int[count];

        // This must equal the number of writable fields, 6 (indices 0 to 5). Setter indices are
        // numbered on their own, so the same field can have different indices on the two sides:
        // IncludeClosedProjects is getter 4 but setter 3, because Type has no setter.
        final int setterCount = 6;
        writableFieldIndexes = new HashMap<String, Integer> (setterCount);
        setters = new Method[setterCount];
        setterTypes = new int[setterCount];

        // UserObjectId holds the id of a User object. The base class looks up this map to learn
        // which class an ObjectId-typed field refers to.
        objectIdFieldClassNames.put ("UserObjectId", "User");
        // Each entry pairs an associated object name with the name of the loader method on
        // ProjectPortfolio that fetches it.
        addLoadAssociation ("User", "loadUser");
        addLoadAssociation ("Project", "loadProjects");

        // Each field gets its getter (and setter if writable), a type code
        // and an index under its name.
        Class c = ProjectPortfolio.class;
        // Every slot of getters, getterTypes, setters and setterTypes has to be filled inside this
        // block. A name, an index and a type code that fall out of step would silently map a field
        // to the wrong method or type. The numeric type codes are shared by fields of the same
        // kind: ObjectId and UserObjectId use one code, the string fields another.
        try {
        	getters [0] = c.getMethod ("getObjectId", (Class[]) null);
        getterTypes [0] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put ("ObjectId", 0);
        getters [1] = c.getMethod ("getUserObjectId", (Class[]) null);
        getterTypes [1] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put ("UserObjectId", 1);
        getters [2] = c.getMethod ("getName", (Class[]) null);
        getterTypes [2] = FieldTypes.TYPE_STRING;
        fieldIndexes.put ("Name", 2);
        getters [3] = c.getMethod ("getType", (Class[]) null);
        // Type is the only field here with this type code. Keep it in step with the enum default
        // registered above.
        getterTypes [3] = FieldTypes.TYPE_ENUM_PORTFOLIOTYPE;
        fieldIndexes.put ("Type", 3);
        getters [4] = c.getMethod ("getIncludeClosedProjects", (Class[]) null);
        getterTypes [4] = FieldTypes.TYPE_BOOLEAN;
        fieldIndexes.put ("IncludeClosedProjects", 4);
        getters [5] = c.getMethod ("getIncludeWhatIfProjects", (Class[]) null);
        getterTypes [5] = FieldTypes.TYPE_BOOLEAN;
        fieldIndexes.put ("IncludeWhatIfProjects", 5);
        getters [6] = c.getMethod ("getDescription", (Class[]) null);
        getterTypes [6] = FieldTypes.TYPE_STRING;
        fieldIndexes.put ("Description", 6);
        getters [7] = c.getMethod ("getUserName", (Class[]) null);
        getterTypes [7] = FieldTypes.TYPE_STRING;
        fieldIndexes.put ("UserName", 7);
        getters [8] = c.getMethod ("getCreateDate", (Class[]) null);
        getterTypes [8] = FieldTypes.TYPE_DATE;
        fieldIndexes.put ("CreateDate", 8);
        getters [9] = c.getMethod ("getLastUpdateDate", (Class[]) null);
        getterTypes [9] = FieldTypes.TYPE_DATE;
        fieldIndexes.put ("LastUpdateDate", 9);
        getters [10] = c.getMethod ("getCreateUser", (Class[]) null);
        getterTypes [10] = FieldTypes.TYPE_STRING;
        fieldIndexes.put ("CreateUser", 10);
        getters [11] = c.getMethod ("getLastUpdateUser", (Class[]) null);
        getterTypes [11] = FieldTypes.TYPE_STRING;
        fieldIndexes.put ("LastUpdateUser", 11);
        // Setters are looked up with the parameter classes the base class supplies. getMethod
        // matches parameter types exactly, so a setter declared with a different type raises
        // NoSuchMethodException.
        setters [0] = c.getMethod ("setObjectId", objectIdType);
        setterTypes [0] = FieldTypes.TYPE_OBJECTID;
        writableFieldIndexes.put ("ObjectId", 0);
        setters [1] = c.getMethod ("setUserObjectId", objectIdType);
        setterTypes [1] = FieldTypes.TYPE_OBJECTID;
        writableFieldIndexes.put ("UserObjectId", 1);
        setters [2] = c.getMethod ("setName", stringType);
        setterTypes [2] = FieldTypes.TYPE_STRING;
        writableFieldIndexes.put ("Name", 2);
        // This is setter index 3 even though the matching getter is index 4. Indices in
        // writableFieldIndexes refer to setters, not to getters.
        setters [3] = c.getMethod ("setIncludeClosedProjects", booleanType);
        setterTypes [3] = FieldTypes.TYPE_BOOLEAN;
        writableFieldIndexes.put ("IncludeClosedProjects", 3);
        setters [4] = c.getMethod ("setIncludeWhatIfProjects", booleanType);
        setterTypes [4] = FieldTypes.TYPE_BOOLEAN;
        writableFieldIndexes.put ("IncludeWhatIfProjects", 4);
        setters [5] = c.getMethod ("setDescription", stringType);
        setterTypes [5] = FieldTypes.TYPE_STRING;
        writableFieldIndexes.put ("Description", 5);
        } catch (final NoSuchMethodException e) {
        	// A getter or setter is missing from the ProjectPortfolio class
        	throw new BusinessObjectException ("Unable to initialize ProjectPortfolioHelper object", e);
        }
        // This runs only if every getter and setter was found, because the catch above rethrows.
        // Type is non-nullable yet has no setter, so its value depends on the enum default.
        nonNullableFields.add ("Name");
        nonNullableFields.add ("IncludeClosedProjects");
        nonNullableFields.add ("Type");
        nonNullableFields.add ("IncludeWhatIfProjects");
        nonNullableFields.add ("ObjectId");


        // This is called last, after the field maps are complete, and only on a fully initialized
        // helper.
        loadVarCharLengths ();
    }

    /**
     * @return names of fields that must be sent to the server on create.
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        // create hands these names to BOHelperBase.createObjects (through createInternal), so this
        // list decides which fields go out on create.
        return ProjectPortfolio.getRequiredCreateFields();
    }

    /**
     * @return names of fields the BO defines as valid.
     */
    @Override
    public String[] getAllFields()
    {
        return ProjectPortfolio.getAllFields ();
    }

    /**
     * @return names of fields the BO defines as filterable.
     */
    @Override
    public String[] getFilterableFields()
    {
        return ProjectPortfolio.getFilterableFields ();
    }

    /**
     * @return names of fields the BO defines as writable.
     */
    @Override
    public String[] getWritableFields()
    {
        return ProjectPortfolio.getWritableFields ();
    }

    /**
     * @return names of fields loaded by default.
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return ProjectPortfolio.getInternalDefaultLoadFields ();
    }

    /**
     * @return names of the minimum fields for XML export
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return ProjectPortfolio.getMinimumXMLExportFields ();
    }

    /*
     * Returns all fields of the BO as its main fields.
     */
    @Override
    public String[] getMainFields() {
        // All fields count as main fields. Adding a field to ProjectPortfolio therefore widens
        // this list too.
        return ProjectPortfolio.getAllFields ();
    }

    /**
     * Returns the definition of ProjectPortfolio
     * @return ProjectPortfolioDef
     */
    @Override
    protected BusinessObjectDef loadBODef() {
        // The same definition constant is passed to every BOHelperBase.loadIterator call below, so
        // changing one place without the others would make the loads disagree with loadBODef.
        return ProjectPortfolioDef.PROJECTPORTFOLIO_DEF;
    }

   /**
    * Creates a new ProjectPortfolio for the session.
    */
   @Override
   public ProjectPortfolio newBusinessObject (final Session sessionInfo) {
      return new ProjectPortfolio (sessionInfo);
   }

   /**
    * Creates a new ProjectPortfolio with the given id for the session.
    */
   @Override
   public ProjectPortfolio newBusinessObject (final Session sessionInfo, final ObjectId objectId)
         throws BusinessObjectException {
      return new ProjectPortfolio (sessionInfo, objectId);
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
   protected ProjectPortfolio createFromRowSet (final Session sessionInfo, final PrmRowSet rowSet, final int rowIndex)
         throws BusinessObjectException {
      // A null or empty rowset yields null rather than an exception, so callers must handle a null
      // result. rowIndex is not checked here against the record count.
      if (rowSet == null || rowSet.getRecordCount () == 0) {
         return null;
      }
      return new ProjectPortfolio (sessionInfo, rowSet, rowIndex);
   }

   /**
      * Create new array of ProjectPortfolio objects.
      * @param size size of the array 
      * @return array of BusinessObjects
      */
    @Override
    public ProjectPortfolio[] createBusinessObjectArray(int size)
    {
        // A negative size throws NegativeArraySizeException; a size of 0 gives an empty array.
        return new ProjectPortfolio[size];
    }




    /**
     * Load ProjectPortfolio objects from the server, given query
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
    public BOIterator<ProjectPortfolio> load (final Session sessionInfo,
                                       final String[] requiredFields,
                                       final String whereClause, 
                                       final String orderBy,
                                       final PRequestOptions requestOptions, 
                                       final RemoteTXId txId)
         throws ServerException, NetworkException, BusinessObjectException {

        // The default load fields and the full field set are passed next to requiredFields. How
        // they are combined is left to BOHelperBase.
        return BOHelperBase.loadIterator (sessionInfo, ProjectPortfolioDef.PROJECTPORTFOLIO_DEF,
                                       requiredFields, ProjectPortfolio.getInternalDefaultLoadFields (),
                                       ProjectPortfolio.getInternalAllFieldsSet (), whereClause,
                                       orderBy, requestOptions, txId);
    }

    /**
     * Load ProjectPortfolio objects from the server, given their ids and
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
    public BOIterator<ProjectPortfolio> load (final Session sessionInfo,
                                             final String[] requiredFields,
                                             final ObjectId[] ids, 
                                             final PRequestOptions requestOptions, 
                                             final RemoteTXId txId
                                             )
        throws ServerException, NetworkException,
    BusinessObjectException {

        // This is the id-based variant. The ids array is forwarded as it is, with no check here
        // for null, empty or duplicate entries.
        return BOHelperBase.loadIterator (sessionInfo, ProjectPortfolioDef.PROJECTPORTFOLIO_DEF,
                requiredFields, ProjectPortfolio.getInternalDefaultLoadFields (),
                ProjectPortfolio.getInternalAllFieldsSet (), ids, requestOptions, txId);
    }

    /**
     * Creates ProjectPortfolio objects on the server.
     * 
     * @return objectIDs array of created ProjectPortfolio objects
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
   	// The list is copied into a typed array. An element that is not a ProjectPortfolio makes
   	// toArray throw ArrayStoreException, and an empty list gives an empty array.
   	return ProjectPortfolio.create (sessionInfo,
           (ProjectPortfolio[]) alObjects.toArray (new ProjectPortfolio[alObjects.size ()]));
   }

   /**
    * Creates ProjectPortfolio objects on the server with the given request
    * options and transaction.
    * 
    * @return objectIDs array of created ProjectPortfolio objects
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

      // Unlike create, this path passes the required create fields explicitly together with the
      // caller's request options and transaction id.
      return BOHelperBase.createObjects (sessionInfo, getRequiredCreateFields (),
         (ProjectPortfolio[]) alObjects.toArray (new ProjectPortfolio[alObjects.size ()]),
         opt, txId);
    }

   /**
    * Load ProjectPortfolio objects from the server, given a parent, query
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
   public BOIterator<ProjectPortfolio> load (final Session sessionInfo,
                                             final BusinessObject boParent,
                                             final String[] requiredFields,
                                             final String whereClause, final String orderBy)
         throws ServerException, NetworkException, BusinessObjectException {

      // A null parent means enterprise-wide loading through the session's load manager.
      if (boParent == null) {
         return sessionInfo.getEnterpriseLoadManager().loadProjectPortfolios (requiredFields, whereClause, orderBy);
      }
      else if ( boParent instanceof User ) {
         return ( (User) boParent ).loadProjectPortfolios ( requiredFields, whereClause, orderBy );

      }

      throw new BusinessObjectException ("Invalid parent for this type of business object.");
   }

   /**
    * Load ProjectPortfolio objects from the server, given a parent, query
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
   public BOIterator<ProjectPortfolio> load (final Session sessionInfo,
         final BusinessObject boParent,
         final String[] requiredFields,
         final String whereClause, final String orderBy, 
         final PRequestOptions requestOptions, final RemoteTXId txId) 
         throws ServerException, NetworkException, BusinessObjectException {

      if (boParent == null) {
         return BOHelperBase.loadIterator(sessionInfo,
            ProjectPortfolioDef.PROJECTPORTFOLIO_DEF,
            requiredFields, ProjectPortfolio.getInternalDefaultLoadFields (),
            ProjectPortfolio.getInternalAllFieldsSet (), whereClause, orderBy, requestOptions, txId);
      }
      else if ( boParent instanceof User ) {
         // The two arrays pair the parent's field with the child's field. Portfolios whose
         // UserObjectId equals the User's ObjectId are the ones that match. Swapping the arrays
         // would compare the wrong fields.
         return BOHelperBase.loadIterator (boParent, ProjectPortfolioDef.PROJECTPORTFOLIO_DEF,
               ProjectPortfolio.getInternalDefaultLoadFields (),
               requiredFields, whereClause, orderBy,
               new String[] { "ObjectId" }, new String[] {"UserObjectId" }, 
               ProjectPortfolio.getInternalAllFieldsSet (), requestOptions, txId);
      }


      // This is reached for any non-null parent that is not a User.
      throw new BusinessObjectException ("Invalid parent for this type of business object.");

   }



    /**
     * Load ProjectPortfolio objects with the given ids.
     * 
     * @param mainFields
     *            fields to be included in the load result
     * @param objectIds ids of the objects to load 
     * @return iterator holding client ProjectPortfolio objects of interest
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
    public BOIterator<ProjectPortfolio> load (final Session sessionInfo,
                                       final String[] mainFields, 
                                       final ObjectId[] objectIds)
            throws ServerException, NetworkException, BusinessObjectException {
        // This delegates to ProjectPortfolio.load, which takes no request options or transaction
        // id.
        return ProjectPortfolio.load (sessionInfo, mainFields, objectIds);
    }

    /**
     * Load the ProjectPortfolio object with the given id.
     * 
     * @param mainFields
     *            fields to be included in the load result
     * @param objectId
     *            id of the object to load 
     * @return client ProjectPortfolio object of interest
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
    public ProjectPortfolio load (final Session sessionInfo,
                                      final String[] mainFields, 
                                      final ObjectId objectId)
         throws ServerException, NetworkException, BusinessObjectException {
        return ProjectPortfolio.load (sessionInfo, mainFields, objectId);
    }


    /**
     * Updates a set of ProjectPortfolio objects on the server.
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
    	// The same typed-array conversion as in create applies: a wrong element type throws
    	// ArrayStoreException.
    	ProjectPortfolio.update (sessionInfo,
           (ProjectPortfolio[]) alObjects.toArray (new ProjectPortfolio[alObjects.size ()]));
    }

    /**
    * Updates a set of ProjectPortfolio objects on the server with the given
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

       // The request options and transaction id are forwarded unchanged. Unlike createInternal, no
       // field list is passed.
       BOHelperBase.updateObjects (sessionInfo,
          (ProjectPortfolio[]) alObjects.toArray (new ProjectPortfolio[alObjects.size ()]),
          opt, txId);
    }

    /**
     * Deletes a set of ProjectPortfolio objects on the server. 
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
        ProjectPortfolio.delete (sessionInfo,
                (ProjectPortfolio[]) alObjects.toArray (new ProjectPortfolio[alObjects.size ()]));
    }

    /**
     * Deleting ProjectPortfolio objects with a replacement parent is not supported.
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
       // This method always throws, whatever its arguments, before any server call is made.
       throw new BusinessObjectException ("ProjectPortfolio objects may not be deleted with a replacement parent.");
    }

    /**
     * Deletes a set of ProjectPortfolio objects on the server with the given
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

       // The replacement parent is always null here, which matches the overload above that refuses
       // replacement parents.
       BOHelperBase.deleteObjects (sessionInfo,
          (ProjectPortfolio[]) alObjects.toArray (new ProjectPortfolio[alObjects.size ()]), null, opt, txId);
    }
}
