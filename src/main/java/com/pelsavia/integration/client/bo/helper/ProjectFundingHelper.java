/*
 * Describes the ProjectFunding business object for the integration client so generic helper code
 * can read, write, load, create, update and delete it. The constructor builds parallel tables:
 * each getter or setter slot pairs a reflected ProjectFunding method with a FieldTypes code, and a
 * name-to-index map finds the slot for a field name. It also records the key field, the object-id
 * references to Project and FundingSource, the fill-down and driving fields, and the non-nullable
 * fields, all stored in fields inherited from BOHelperImpl. The remaining methods either call
 * ProjectFunding's static methods directly or pass ProjectFundingDef.PROJECTFUNDING_DEF and the
 * field lists to BOHelperBase, with an optional request-options and transaction pair.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectFundingDef;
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
import com.pelsavia.integration.client.bo.object.FundingSource;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Fills BOHelperImpl's metadata for ProjectFunding and serves as the InternalBOHelper that passes
 * typed ProjectFunding arrays to the shared load, create, update and delete routines.
 */
public class ProjectFundingHelper extends BOHelperImpl<ProjectFunding> implements InternalBOHelper<ProjectFunding>
{

   /**
    * Package-private, so only code in this package can build the helper; any failure to find a
    * reflected accessor surfaces here as a BusinessObjectException.
    */
   ProjectFundingHelper() throws BusinessObjectException
   {
      super("ProjectFunding", false, false, false);

      globalFlag = false;
      // ObjectId is the only key field, so a ProjectFunding is identified by its object id alone.
      keyFields.add("ObjectId");
      pluralName = "ProjectFundings";
      defaultParentClassName = "Project";
      loggingFieldName = "";
      wsdlGroup = "Project";
      // The sizes must match the slots filled below: 11 readable fields at getter indexes 0 to 10,
      // and 5 writable fields at setter indexes 0 to 4. Adding a field means growing both the
      // array and the map capacity.
      fieldIndexes = new HashMap<String, Integer>(11);
      getters = new Method[11];
      getterTypes = new int[11];
      writableFieldIndexes = new HashMap<String, Integer>(5);
      setters = new Method[5];
      setterTypes = new int[5];

      // Tells the base helper which business object class each object-id field points at, so
      // FundingSourceObjectId resolves to a FundingSource.
      objectIdFieldClassNames.put("FundingSourceObjectId", "FundingSource");
      objectIdFieldClassNames.put("ProjectObjectId", "Project");

      // Pairs each associated class with the name of the loader method on ProjectFunding that
      // fetches it.
      addLoadAssociation("Project", "loadProject");
      addLoadAssociation("FundingSource", "loadFundingSource");

      // ProjectObjectId is the single fill-down field, and the driving reference row lists the
      // project id before the funding source id.
      fillDownFields = new String[] {"ProjectObjectId"};
      drivingReferences = new String[][] {
                          { "ProjectObjectId", "FundingSourceObjectId" }
      };

      referencedObjects.put("FundingSourceObjectId", "FundingSource");
      referencedObjects.put("ProjectObjectId", "Project");

      // Getter and setter type codes: 2 boolean, 3 cost, 4 date, 10 object id, 11 percent, 12 string
      Class boClass = ProjectFunding.class;
      // Each getMethod call throws NoSuchMethodException when ProjectFunding has no public method
      // with that exact name and parameter types. The catch below wraps that exception, so a
      // renamed accessor stops construction instead of leaving an empty slot.
      try
      {
         // Passing (Class[])null asks for the no-argument overload. The index stored in
         // fieldIndexes must equal the array slot, because lookups by name read getters[i] and
         // getterTypes[i] together.
         getters[0] = boClass.getMethod("getObjectId", (Class[])null);
         getterTypes[0] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put("ObjectId", 0);

         getters[1] = boClass.getMethod("getAmount", (Class[])null);
         getterTypes[1] = FieldTypes.TYPE_COST;
         fieldIndexes.put("Amount", 1);

         getters[2] = boClass.getMethod("getFundShare", (Class[])null);
         getterTypes[2] = FieldTypes.TYPE_PERCENT;
         fieldIndexes.put("FundShare", 2);

         getters[3] = boClass.getMethod("getFundingSourceObjectId", (Class[])null);
         getterTypes[3] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put("FundingSourceObjectId", 3);

         getters[4] = boClass.getMethod("getProjectObjectId", (Class[])null);
         getterTypes[4] = FieldTypes.TYPE_OBJECTID;
         fieldIndexes.put("ProjectObjectId", 4);

         getters[5] = boClass.getMethod("getProjectId", (Class[])null);
         getterTypes[5] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("ProjectId", 5);

         getters[6] = boClass.getMethod("getCreateDate", (Class[])null);
         getterTypes[6] = FieldTypes.TYPE_DATE;
         fieldIndexes.put("CreateDate", 6);

         getters[7] = boClass.getMethod("getLastUpdateDate", (Class[])null);
         getterTypes[7] = FieldTypes.TYPE_DATE;
         fieldIndexes.put("LastUpdateDate", 7);

         getters[8] = boClass.getMethod("getCreateUser", (Class[])null);
         getterTypes[8] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("CreateUser", 8);

         getters[9] = boClass.getMethod("getLastUpdateUser", (Class[])null);
         getterTypes[9] = FieldTypes.TYPE_STRING;
         fieldIndexes.put("LastUpdateUser", 9);

         getters[10] = boClass.getMethod("getIsBaseline", (Class[])null);
         getterTypes[10] = FieldTypes.TYPE_BOOLEAN;
         fieldIndexes.put("IsBaseline", 10);

         // Setters are found by the parameter type arrays objectIdType, costType and percentType
         // inherited from the base class. A setter type code that disagrees with the parameter
         // type would not be caught here.
         setters[0] = boClass.getMethod("setObjectId", objectIdType);
         setterTypes[0] = FieldTypes.TYPE_OBJECTID;
         writableFieldIndexes.put("ObjectId", 0);

         setters[1] = boClass.getMethod("setAmount", costType);
         setterTypes[1] = FieldTypes.TYPE_COST;
         writableFieldIndexes.put("Amount", 1);

         setters[2] = boClass.getMethod("setFundShare", percentType);
         setterTypes[2] = FieldTypes.TYPE_PERCENT;
         writableFieldIndexes.put("FundShare", 2);

         setters[3] = boClass.getMethod("setFundingSourceObjectId", objectIdType);
         setterTypes[3] = FieldTypes.TYPE_OBJECTID;
         writableFieldIndexes.put("FundingSourceObjectId", 3);

         setters[4] = boClass.getMethod("setProjectObjectId", objectIdType);
         setterTypes[4] = FieldTypes.TYPE_OBJECTID;
         writableFieldIndexes.put("ProjectObjectId", 4);

      }
      catch (NoSuchMethodException e)
      {
         throw new BusinessObjectException("Unable to initialize ProjectFundingHelper object", e);
      }

      // Setup non-nullable fields
      this.nonNullableFields.add("IsBaseline");
      // These names must use the same spelling as the fieldIndexes keys. IsBaseline and ProjectId
      // are non-nullable even though they have no setter.
      this.nonNullableFields.add("FundingSourceObjectId");
      this.nonNullableFields.add("ProjectObjectId");
      this.nonNullableFields.add("ProjectId");
      this.nonNullableFields.add("ObjectId");

      // Initialize Var char lengths.
      this.loadVarCharLengths();

   }

   /**
    * Each field-list method returns ProjectFunding's own static list, so the helper and the object
    * class share one definition.
    */
   @Override
   public String[] getRequiredCreateFields()
   {
      return ProjectFunding.getRequiredCreateFields();
   }

   @Override
   public String[] getAllFields()
   {
      return ProjectFunding.getAllFields();
   }

   @Override
   public String[] getFilterableFields()
   {
      return ProjectFunding.getFilterableFields();
   }

   @Override
   public String[] getWritableFields()
   {
      return ProjectFunding.getWritableFields();
   }

   @Override
   public String[] getInternalDefaultLoadFields()
   {
      return ProjectFunding.getInternalDefaultLoadFields();
   }

   @Override
   public String[] getMinimumXMLExportFields()
   {
      return ProjectFunding.getMinimumXMLExportFields();
   }

   /**
    * Returns the same list as getAllFields, so every ProjectFunding field counts as a main field.
    */
   @Override
   public String[] getMainFields()
   {
      return ProjectFunding.getAllFields();
   }

   /**
    * The definition returned here is also the one that the load overloads pass directly to
    * BOHelperBase.
    */
   @Override
   protected BusinessObjectDef loadBODef()
   {
      return ProjectFundingDef.PROJECTFUNDING_DEF;
   }

   @Override
   public ProjectFunding newBusinessObject(Session session)
   {
      return new ProjectFunding(session);
   }

   @Override
   public ProjectFunding newBusinessObject(Session session, ObjectId objectId)
      throws BusinessObjectException
   {
      return new ProjectFunding(session, objectId);
   }

   @Override
   protected ProjectFunding createFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
      throws BusinessObjectException
   {
      // A null or empty row set gives null instead of an object. For a non-empty set, iIndex is
      // not checked against getRecordCount here and goes straight to the ProjectFunding
      // constructor.
      if (rowSet == null || rowSet.getRecordCount() == 0)
         return null;
      return new ProjectFunding(session, rowSet, iIndex);
   }

   @Override
   public ProjectFunding[] createBusinessObjectArray(int iSize)
   {
      return new ProjectFunding[iSize];
   }

   /**
    * Query-based load. Fields the caller does not request are governed by the internal default
    * load fields, and the full field set is passed with them.
    */
   @Override
   public BOIterator<ProjectFunding> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
      throws ServerException, NetworkException, BusinessObjectException
   {
      return BOHelperBase.loadIterator(session, ProjectFundingDef.PROJECTFUNDING_DEF, fields,
                                       ProjectFunding.getInternalDefaultLoadFields(),
                                       ProjectFunding.getInternalAllFieldsSet(),
                                       sWhereClause, sOrderBy, options, txId);
   }

   /**
    * Same as the query load but selected by an array of object ids instead of a where clause.
    */
   @Override
   public BOIterator<ProjectFunding> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
      throws ServerException, NetworkException, BusinessObjectException
   {
      return BOHelperBase.loadIterator(session, ProjectFundingDef.PROJECTFUNDING_DEF, fields,
                                       ProjectFunding.getInternalDefaultLoadFields(),
                                       ProjectFunding.getInternalAllFieldsSet(),
                                       objIds, options, txId);
   }

   /**
    * Converts the raw List into a ProjectFunding[] of the list's size. Any element that is not a
    * ProjectFunding makes toArray throw ArrayStoreException.
    */
   @Override
   public ObjectId[] create(Session session, List alObjects)
      throws ServerException, NetworkException, BusinessObjectException
   {
      return ProjectFunding.create(session, (ProjectFunding[])alObjects.toArray(new ProjectFunding[alObjects.size()]));
   }

   // Creates the objects with the given request options and transaction.
   @Override
   protected ObjectId[] createInternal(Session session, List alObjects,
                                       PRequestOptions opt, RemoteTXId txId)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Unlike create, this passes this helper's required create fields along with the array, plus
      // the caller's options and transaction.
      return BOHelperBase.createObjects(session,
                                        this.getRequiredCreateFields(),
                                        (ProjectFunding[])alObjects.toArray(
                                           new ProjectFunding[alObjects.size()]),
                                        opt, txId);
   }

   @Override
   public BOIterator<ProjectFunding> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // A null parent loads across the whole enterprise through the session's load manager.
      if (boParent == null)
         return session.getEnterpriseLoadManager().loadProjectFundings(fields, sWhereClause, sOrderBy);
      // The instanceof tests run in a fixed order, with BaselineProject tested before Project, so
      // an object matching both takes the BaselineProject branch. Any other parent type reaches
      // the exception below.
      if (boParent instanceof BaselineProject) 
         return ((BaselineProject) boParent).loadProjectFundings(fields, sWhereClause, sOrderBy);
      if (boParent instanceof FundingSource) 
         return ((FundingSource) boParent).loadProjectFundings(fields, sWhereClause, sOrderBy);
      if (boParent instanceof Project) 
         return ((Project) boParent).loadProjectFundings(fields, sWhereClause, sOrderBy);

      throw new BusinessObjectException("Invalid parent for this type of business object.");
   }

   /**
    * This overload passes options and a transaction. For a parent it gives BOHelperBase a
    * one-element parent field list and a one-element child field list, and takes the default load
    * fields before the requested fields, the reverse of the order used for a null parent.
    */
   @Override
   public BOIterator<ProjectFunding> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
      throws ServerException, NetworkException, BusinessObjectException
   {
      if (boParent == null)
      {
         // With no parent this matches the plain query load above.
         return BOHelperBase.loadIterator(session, ProjectFundingDef.PROJECTFUNDING_DEF, fields,
                                          ProjectFunding.getInternalDefaultLoadFields(),
                                          ProjectFunding.getInternalAllFieldsSet(),
                                          sWhereClause, sOrderBy, options, txId);
      }

      // For a baseline project, the parent's ObjectId is paired with the child's ProjectObjectId,
      // so only fundings of that project are returned.
      if (boParent instanceof BaselineProject) 
         return BOHelperBase.loadIterator(boParent, ProjectFundingDef.PROJECTFUNDING_DEF, ProjectFunding.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, 
                                 new String[] {"ObjectId"},
                                 new String[] {"ProjectObjectId"},
                                 ProjectFunding.getInternalAllFieldsSet(), options, txId);
      // For a funding source, the parent's ObjectId is matched against FundingSourceObjectId
      // instead of ProjectObjectId.
      if (boParent instanceof FundingSource) 
         return BOHelperBase.loadIterator(boParent, ProjectFundingDef.PROJECTFUNDING_DEF, ProjectFunding.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, 
                                 new String[] {"ObjectId"},
                                 new String[] {"FundingSourceObjectId"},
                                 ProjectFunding.getInternalAllFieldsSet(), options, txId);
      // This branch passes the same arguments as the BaselineProject branch.
      if (boParent instanceof Project) 
         return BOHelperBase.loadIterator(boParent, ProjectFundingDef.PROJECTFUNDING_DEF, ProjectFunding.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, 
                                 new String[] {"ObjectId"},
                                 new String[] {"ProjectObjectId"},
                                 ProjectFunding.getInternalAllFieldsSet(), options, txId);

      throw new BusinessObjectException("Invalid parent for this type of business object.");
   }

   /**
    * Id-based loads without options go straight to ProjectFunding's static loaders.
    */
   @Override
   public BOIterator<ProjectFunding> load(Session session, String[] fields, ObjectId[] objIds)
      throws ServerException, NetworkException, BusinessObjectException
   {
      return ProjectFunding.load(session, fields, objIds);
   }

   @Override
   public ProjectFunding load(Session session, String[] fields, ObjectId objId)
      throws ServerException, NetworkException, BusinessObjectException
   {
      return ProjectFunding.load(session, fields, objId);
   }

   /**
    * Same List-to-array conversion as create, so a non-ProjectFunding element throws
    * ArrayStoreException.
    */
   @Override
   public void update(Session session, List alObjects)
      throws ServerException, NetworkException, BusinessObjectException
   {
      ProjectFunding.update(session, (ProjectFunding[])alObjects.toArray(new ProjectFunding[alObjects.size()]));
   }

   // Updates the objects with the given request options and transaction.
   @Override
   protected void updateInternal(Session session, List alObjects,
                                 PRequestOptions opt, RemoteTXId txId)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Passes the caller's options and transaction, which update leaves out.
      BOHelperBase.updateObjects(session,
                                 (ProjectFunding[])alObjects.toArray(
                                    new ProjectFunding[alObjects.size()]),
                                 opt, txId);
   }

   @Override
   public void delete(Session session, List alObjects)
      throws ServerException, NetworkException, BusinessObjectException
   {
      ProjectFunding.delete(session, (ProjectFunding[])alObjects.toArray(new ProjectFunding[alObjects.size()]));
   }

   /**
    * Deleting with a replacement parent is never supported for ProjectFunding. Every call throws,
    * whatever the list or id.
    */
   @Override
   public void delete(Session session, List alObjects, ObjectId replacementParent)
      throws ServerException, NetworkException, BusinessObjectException
   {
      throw new BusinessObjectException("ProjectFunding objects may not be deleted with a replacement parent.");
   }

   // Deletes the objects with the given request options and transaction.
   @Override
   protected void deleteInternal(Session session, List alObjects,
                                 PRequestOptions opt, RemoteTXId txId)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Passes null for the argument between the object array and the options.
      BOHelperBase.deleteObjects(session,
                                 (ProjectFunding[])alObjects.toArray(
                                    new ProjectFunding[alObjects.size()]),
                                 null, opt, txId);
   }

}
