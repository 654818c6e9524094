/*
 * Describes ProjectResourceCategory to the generic business-object helper machinery. The
 * constructor looks up the class's getters and setters by reflection and records each field's type
 * and index, so that fields can be read and written by name. Load requests either build an
 * iterator through BOHelperBase.loadIterator with the WbsResourceCatgDef definition or, for a
 * ProjectResource parent, go through that parent. Create, update and delete either call the static
 * methods on ProjectResourceCategory or, in the Internal variants, call BOHelperBase with request
 * options and a transaction id.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.WbsResourceCatgDef;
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
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.bo.object.ProjectResourceCategory;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class ProjectResourceCategoryHelper 
  extends BOHelperImpl<ProjectResourceCategory>
  implements InternalBOHelper<ProjectResourceCategory>
{
  /**
   * The constructor is package-private, so only code in this package can create the helper. It
   * must fill getters, setters and both index maps before it calls loadVarCharLengths at the end.
   */
  ProjectResourceCategoryHelper() 
    throws BusinessObjectException
  {
    super("ProjectResourceCategory", false, false, false);

    // ObjectId is the only key field registered for this type.
    keyFields.add("ObjectId");
  
    pluralName = "ProjectResourceCategories";
    defaultParentClassName     = "";

    wsdlGroup = "AdminCategory";

    // The capacity of six matches the six getters registered below. Each value in this map is the
    // position of that field's getter in getters and getterTypes.
    fieldIndexes = new HashMap<String, Integer>(6);
    
    // The getters and getterTypes arrays run in parallel: slot i holds a getter Method and the
    // FieldTypes constant of its return value.
    getters = new Method[6];
    getterTypes   = new int[6];
    
    // Only ObjectId and Name are writable. They use slots 0 and 1 of setters and setterTypes, with
    // the slot numbers recorded here.
    writableFieldIndexes = new HashMap<String, Integer>(2);
    
    setters = new Method[2];
    setterTypes   = new int[2];
    // Registers the association name ProjectResource with the method name loadProjectResources.
    addLoadAssociation("ProjectResource", "loadProjectResources");
  
    // A raw Class object is used only for the reflective getMethod lookups below.
    Class c = ProjectResourceCategory.class;
    try
    {     
      // Passing (Class[])null as the parameter types selects the no-argument method of that name.
      getters[0] = c.getMethod("getObjectId", (Class[])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", 0);
      getters[1] = c.getMethod("getName", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Name", 1);
      getters[2] = c.getMethod("getCreateDate", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", 2);
      getters[3] = c.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", 3);
      getters[4] = c.getMethod("getCreateUser", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", 4);
      getters[5] = c.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", 5);
      // Setters are looked up with the inherited objectIdType and stringType parameter types, so
      // each setter signature must take exactly that one argument type.
      setters[0] = c.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", 0);
      setters[1] = c.getMethod("setName", stringType);
      setterTypes[1] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Name", 1);
    }
    catch (NoSuchMethodException e)
    {
      // If any getter or setter is missing, construction fails as a whole, with the
      // NoSuchMethodException wrapped as the cause. No partly filled helper is returned.
      throw new BusinessObjectException("Unable to initialize ProjectResourceCategoryHelper object", e);
    }  
  
    // The two writable fields may not be null.
    nonNullableFields.add("Name");
    nonNullableFields.add("ObjectId");
  
    // Runs only after all fields and non-nullable rules have been registered.
    loadVarCharLengths();
  }
  
  /**
   * This method and the five field-list methods that follow only forward to static lists on
   * ProjectResourceCategory.
   */
  public String[] getRequiredCreateFields()
  {
    return ProjectResourceCategory.getRequiredCreateFields();
  }
  
  public String[] getAllFields()
  {
    return ProjectResourceCategory.getAllFields();
  }
  
  public String[] getFilterableFields()
  {
    return ProjectResourceCategory.getFilterableFields();
  }
  
  public String[] getWritableFields()
  {
    return ProjectResourceCategory.getWritableFields();
  }

  public String[] getInternalDefaultLoadFields()
  {
    return ProjectResourceCategory.getInternalDefaultLoadFields();
  }
  
  public String[] getMinimumXMLExportFields()
  {
    return ProjectResourceCategory.getMinimumXMLExportFields();
  }
  
  /**
   * The main fields are the same list as all fields; no separate list is kept.
   */
  public String[] getMainFields()
  {
    return ProjectResourceCategory.getAllFields();
  }

  /**
   * Supplies the same WbsResourceCatgDef definition that the load methods in this helper pass to
   * BOHelperBase.
   */
  protected BusinessObjectDef loadBODef()
  {
    return WbsResourceCatgDef.WBSRESOURCECATG_DEF;
  }
  
  /**************************
   * Object creation methods
   **************************/

  public ProjectResourceCategory newBusinessObject(Session session)
  {
    return new ProjectResourceCategory(session);
  }

  public ProjectResourceCategory newBusinessObject(Session session, ObjectId objectId)
    throws BusinessObjectException
  {
    return new ProjectResourceCategory(session, objectId);
  }

  protected ProjectResourceCategory createFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    // A null or empty row set yields null instead of an object. Otherwise the object is built from
    // row iIndex of the row set.
    return (rowSet == null || rowSet.getRecordCount() == 0) 
      ? null 
      : new ProjectResourceCategory(session, rowSet, iIndex);
  }

  /**
   * Returns a typed array with every slot null, of length iSize.
   */
  public ProjectResourceCategory[] createBusinessObjectArray(int iSize)
  {
    return new ProjectResourceCategory[iSize];
  }

  /*********************
   * Normal load methods
   *********************/

  public BOIterator<ProjectResourceCategory> load(Session session,
                                                  String[] fields,
                                                  String sWhereClause, 
                                                  String sOrderBy,
                                                  PRequestOptions options,
                                                  RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Besides the caller's fields, passes the type's default load fields and its full field set,
    // together with the raw where and order-by strings, options and transaction id.
    return BOHelperBase.loadIterator(session,
                                     WbsResourceCatgDef.WBSRESOURCECATG_DEF,
                                     fields,
                                     ProjectResourceCategory.getInternalDefaultLoadFields(),
                                     ProjectResourceCategory.getInternalAllFieldsSet(),
                                     sWhereClause,
                                     sOrderBy,
                                     options,
                                     txId);
  }

  public BOIterator<ProjectResourceCategory> load(Session session,
                                                  String[] fields,
                                                  ObjectId[] objIds,
                                                  PRequestOptions options,
                                                  RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same as the query-based load, but selects rows by the given ObjectIds instead of a where
    // clause.
    return BOHelperBase.loadIterator(session,
                                     WbsResourceCatgDef.WBSRESOURCECATG_DEF,
                                     fields,
                                     ProjectResourceCategory.getInternalDefaultLoadFields(),
                                     ProjectResourceCategory.getInternalAllFieldsSet(),
                                     objIds,
                                     options,
                                     txId);
  }

  public ObjectId[] create(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // toArray into a presized ProjectResourceCategory array throws ArrayStoreException if the list
    // holds any other element type. That guarantee holds for the other list-based methods here
    // too.
    return ProjectResourceCategory.create(session, (ProjectResourceCategory[])alObjects.toArray(new ProjectResourceCategory[alObjects.size()]));
  }

  protected ObjectId[] createInternal(Session session, 
                                      List alObjects,
                                      PRequestOptions opt,
                                      RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Unlike create, this passes the required create fields to BOHelperBase directly, along with
    // the options and transaction id.
    return BOHelperBase.createObjects(session, 
                                      getRequiredCreateFields(), 
                                      (ProjectResourceCategory[])alObjects.toArray(new ProjectResourceCategory[alObjects.size()]), 
                                      opt, 
                                      txId);
  }
  
  
  /*********************************************************
   * Loading is different when using parent method overloads
   *********************************************************/
  
  public BOIterator<ProjectResourceCategory> load(Session session,
                                                  BusinessObject boParent,
                                                  String[] fields,
                                                  String sWhereClause, 
                                                  String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
    {
      // With no parent, the load goes through the session's enterprise load manager using the
      // given fields, where clause and order-by.
      return session.getEnterpriseLoadManager().loadProjectResourceCategories(fields, sWhereClause, sOrderBy);
    }
    else if (boParent instanceof ProjectResource)
    {
      // For a ProjectResource parent, the parent loads its one category with the requested fields,
      // and the result is wrapped in a DetachedBOIterator. In this branch sWhereClause and
      // sOrderBy are not passed on.
      return new DetachedBOIterator(((ProjectResource)boParent).loadProjectResourceCategory(fields));
    }
    else
    {
      // Any parent that is neither null nor a ProjectResource is rejected here.
      throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
  }

  public BOIterator<ProjectResourceCategory> load(Session session,
                                                  BusinessObject boParent,
                                                  String[] fields,
                                                  String sWhereClause, 
                                                  String sOrderBy,
                                                  PRequestOptions options,
                                                  RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
    {
      // With no parent, this overload behaves exactly like the six-argument load without a parent.
      return BOHelperBase.loadIterator(session,
                                       WbsResourceCatgDef.WBSRESOURCECATG_DEF,
                                       fields,
                                       ProjectResourceCategory.getInternalDefaultLoadFields(),
                                       ProjectResourceCategory.getInternalAllFieldsSet(),
                                       sWhereClause,
                                       sOrderBy,
                                       options,
                                       txId);
    }
    else if (boParent instanceof ProjectResource)
    {
      // The parent branch passes the parent object instead of the session. It pairs
      // ProjectResourceCategoryObjectId with ObjectId in two one-element arrays. Note that the
      // default load fields come before the caller's fields here, unlike the other loadIterator
      // calls.
      return BOHelperBase.loadIterator(boParent,
                                       WbsResourceCatgDef.WBSRESOURCECATG_DEF,
                                       ProjectResourceCategory.getInternalDefaultLoadFields(),
                                       fields,
                                       sWhereClause,
                                       sOrderBy,
                                       new String[] {"ProjectResourceCategoryObjectId"},
                                       new String[] {"ObjectId"},
                                       ProjectResourceCategory.getInternalAllFieldsSet(),
                                       options,
                                       txId);
      
    }
    else
    {
      throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
  }

  /*************************************************
   * Static methods that are implemented in the BO
   *************************************************/

  public BOIterator<ProjectResourceCategory> load(Session session,
                                                  String[] fields,
                                                  ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Forwards to the static load on ProjectResourceCategory, with no options or transaction id.
    return ProjectResourceCategory.load(session, fields, objIds);
  }

  public ProjectResourceCategory load(Session session, String[] fields, ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The single-ObjectId form also forwards, returning one object instead of an iterator.
    return ProjectResourceCategory.load(session, fields, objId);
  }

  public void update(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Public update goes through the static ProjectResourceCategory.update. updateInternal below
    // calls BOHelperBase directly instead.
    ProjectResourceCategory.update(session, (ProjectResourceCategory[])alObjects.toArray(new ProjectResourceCategory[alObjects.size()]));
  }
  
  protected void updateInternal(Session session,
                                List alObjects,
                                PRequestOptions opt,
                                RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the typed array with the caller's options and transaction id, without the field lists
    // used by create.
    BOHelperBase.updateObjects(session, 
            (ProjectResourceCategory[])alObjects.toArray(new ProjectResourceCategory[alObjects.size()]),
            opt,
            txId);
  }

  public void delete(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Public delete forwards to the static ProjectResourceCategory.delete with the converted
    // array.
    ProjectResourceCategory.delete(session, (ProjectResourceCategory[])alObjects.toArray(new ProjectResourceCategory[alObjects.size()]));
  }

  public void delete(Session session, List alObjects, ObjectId replacementParent)
    throws ServerException, NetworkException, BusinessObjectException
  {
      // This overload always throws, whatever list or replacement parent is given.
      throw new BusinessObjectException("ProjectResourceCategory objects may not be deleted with a replacement parent.");
  }
  
  protected void deleteInternal(Session session,
                                List alObjects,
                                PRequestOptions opt,
                                RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Calls BOHelperBase.deleteObjects with null in its third argument position, plus the options
    // and transaction id.
    BOHelperBase.deleteObjects(session, 
            (ProjectResourceCategory[])alObjects.toArray(new ProjectResourceCategory[alObjects.size()]), 
            null, 
            opt,
            txId);
  }
  
  
}
