/*
 * Describes the ProjectCode business object to the generic helper machinery it extends, and routes
 * that type's load, create, update and delete calls. The constructor fills shared metadata in one
 * pass: key and parent settings, object-id references, association loaders, and reflection tables
 * that map each field name to an index into parallel getter and setter arrays. The table-building
 * steps must finish before the constructor returns; a getter or setter missing from ProjectCode
 * aborts the whole object. The public create, update, delete and plain load methods hand off to
 * static methods on ProjectCode. The option- and transaction-aware variants, and the parent-based
 * loads, call BOHelperBase or the parent object, choosing a branch by the parent's runtime type.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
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
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Typed on ProjectCode, so the base class's generic methods and iterators work with ProjectCode
 * instances without casts at call sites.
 */
public class ProjectCodeHelper extends BOHelperImpl<ProjectCode> implements InternalBOHelper<ProjectCode>
{

  /**
   * Package-private, so only code in this package can build the helper. It throws if any reflected
   * accessor cannot be found.
   */
  ProjectCodeHelper() throws BusinessObjectException
  {
    super("ProjectCode",
          false,
          false,
          false);
    // Marked hierarchical because a code can sit under another code of the same type, through
    // ParentObjectId registered below.
    hierarchical = true;
    keyFields.add("ObjectId");
    pluralName = "ProjectCodes";
    defaultParentClassName = "ProjectCodeType";
    loggingFieldName = "CodeValue";
    wsdlGroup = "Code";

    // Each array's size is a hard count of the entries filled in the try block: 12 getters at
    // indexes 0 to 11, then 7 setters at indexes 0 to 6. Adding a field without raising these
    // sizes makes the assignment throw ArrayIndexOutOfBoundsException during construction.
    fieldIndexes = new HashMap<String, Integer>(12);
    getters = new Method[12];
    getterTypes = new int[12];

    writableFieldIndexes = new HashMap<String, Integer>(7);
    setters = new Method[7];
    setterTypes = new int[7];

    // Records which class each object-id field points at. CodeTypeObjectId refers to the owning
    // ProjectCodeType, and ParentObjectId refers back to ProjectCode for the hierarchy.
    objectIdFieldClassNames.put("CodeTypeObjectId", "ProjectCodeType");
    objectIdFieldClassNames.put("ParentObjectId", "ProjectCode");

    // Association names are registered per related class. ProjectCode appears twice because both
    // the parent link and the children link lead to the same class.
    addLoadAssociation("ProjectCodeType", "loadProjectCodeType");
    addLoadAssociation("ProjectCode", "loadParentProjectCode");
    addLoadAssociation("ProjectCode", "loadProjectCodeChildren");
    addLoadAssociation("ProjectCodeAssignment", "loadProjectCodeAssignments");
    addLoadAssociation("Project", "loadProjects");
    addLoadAssociation("ProjectCodeUser", "loadProjectCodeUser");
    // The first entry pairs ProjectCodeType's ObjectId with this object's CodeTypeObjectId, which
    // matches defaultParentClassName above. ParentObjectId is listed by name alone.
    fillDownFields = new String[] { "ProjectCodeType.ObjectId->CodeTypeObjectId", "ParentObjectId" };
    drivingReferences = new String[][] { { "CodeTypeObjectId" }
    };
    referencedObjects.put("CodeTypeObjectId", "ProjectCodeType");

    // Raw Class type. getMethod is called on it for every accessor, so each lookup resolves
    // against ProjectCode's public methods, including inherited ones.
    Class objectClass = com.pelsavia.integration.client.bo.object.ProjectCode.class;

    try
    {
      // A null parameter-types array is treated by Class.getMethod as an empty one, so this
      // selects the no-argument getter. The cast keeps the null from being read as a varargs
      // element.
      getters[0] = objectClass.getMethod("getObjectId",
                                         (Class[])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId",
                       0);
      getters[1] = objectClass.getMethod("getParentObjectId",
                                         (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ParentObjectId",
                       1);
      getters[2] = objectClass.getMethod("getCodeTypeObjectId",
                                         (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("CodeTypeObjectId",
                       2);
      // CodeTypeName is read-only here: it has a getter slot but no setter, so it is absent from
      // writableFieldIndexes.
      getters[3] = objectClass.getMethod("getCodeTypeName",
                                         (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CodeTypeName",
                       3);
      getters[4] = objectClass.getMethod("getDescription",
                                         (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Description",
                       4);
      getters[5] = objectClass.getMethod("getCodeValue",
                                         (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CodeValue",
                       5);
      getters[6] = objectClass.getMethod("getSequenceNumber",
                                         (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SequenceNumber",
                       6);
      getters[7] = objectClass.getMethod("getWeight",
                                         (Class[])null);
      getterTypes[7] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("Weight",
                       7);
      // The last four getters, CreateDate, LastUpdateDate, CreateUser and LastUpdateUser, have no
      // setters, which is why the writable tables hold only 7 entries against 12 readable ones.
      getters[8] = objectClass.getMethod("getCreateDate",
                                         (Class[])null);
      getterTypes[8] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate",
                       8);
      getters[9] = objectClass.getMethod("getLastUpdateDate",
                                         (Class[])null);
      getterTypes[9] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate",
                       9);
      getters[10] = objectClass.getMethod("getCreateUser",
                                          (Class[])null);
      getterTypes[10] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser",
                       10);
      getters[11] = objectClass.getMethod("getLastUpdateUser",
                                          (Class[])null);
      getterTypes[11] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser",
                       11);

      // Setter indexes are numbered separately from getter indexes. For example, Description is
      // getter 4 but setter 3, and Weight is getter 7 but setter 6. Each index must be looked up
      // in the map that belongs to its own array. getMethod matches the parameter type exactly, so
      // a setter declared with a different parameter type is not found.
      setters[0] = objectClass.getMethod("setObjectId",
                                         objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId",
                               0);
      setters[1] = objectClass.getMethod("setParentObjectId",
                                         objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ParentObjectId",
                               1);
      setters[2] = objectClass.getMethod("setCodeTypeObjectId",
                                         objectIdType);
      setterTypes[2] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("CodeTypeObjectId",
                               2);
      setters[3] = objectClass.getMethod("setDescription",
                                         stringType);
      setterTypes[3] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Description",
                               3);
      setters[4] = objectClass.getMethod("setCodeValue",
                                         stringType);
      setterTypes[4] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("CodeValue",
                               4);
      setters[5] = objectClass.getMethod("setSequenceNumber",
                                         intType);
      setterTypes[5] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("SequenceNumber",
                               5);
      setters[6] = objectClass.getMethod("setWeight",
                                         doubleType);
      setterTypes[6] = FieldTypes.TYPE_DOUBLE;
      writableFieldIndexes.put("Weight",
                               6);
    }
    catch (NoSuchMethodException ex)
    {
      // Any single missing getter or setter fails the whole constructor, with the reflection error
      // kept as the cause.
      throw new BusinessObjectException("Unable to initialize ProjectCodeHelper object",
                                        ex);
    }

    // Four fields are registered as non-nullable, and the key field ObjectId is one of them.
    nonNullableFields.add("CodeValue");
    nonNullableFields.add("CodeTypeObjectId");
    nonNullableFields.add("SequenceNumber");
    nonNullableFields.add("ObjectId");

    // Called only after the field tables above are filled.
    loadVarCharLengths();
  }

  /**
   * Delegates to ProjectCode's static list, so the helper and the object report the same required
   * fields.
   */
  public String[] getRequiredCreateFields()
  {
    return ProjectCode.getRequiredCreateFields();
  }

  public String[] getAllFields()
  {
    return ProjectCode.getAllFields();
  }

  public String[] getFilterableFields()
  {
    return ProjectCode.getFilterableFields();
  }

  public String[] getWritableFields()
  {
    return ProjectCode.getWritableFields();
  }

  public String[] getInternalDefaultLoadFields()
  {
    return ProjectCode.getInternalDefaultLoadFields();
  }

  /**
   * Returns the smallest amount of data that should be requested for this object when exporting to an XML.
   * @return minimum export fields
   */
  public String[] getMinimumXMLExportFields()
  {
    return ProjectCode.getMinimumXMLExportFields();
  }

  /**
   * Returns all of the fields that we expect a customer to want to load.
   * @return list of fields
   */
  public String[] getMainFields()
  {
    // Returns the same list as getAllFields, so every field counts as a main field for this type.
    return ProjectCode.getAllFields();
  }

  @Override
  protected BusinessObjectDef loadBODef()
  {
    // Returns a shared static definition rather than building a new one on each call.
    return ProjectCodeDef.PROJECTCODE_DEF;
  }

  public ProjectCode newBusinessObject(Session session)
  {
    return new ProjectCode(session);
  }

  public ProjectCode newBusinessObject(Session session,
                                       ObjectId objectId) throws BusinessObjectException
  {
    return new ProjectCode(session,
                           objectId);
  }

  @Override
  protected ProjectCode createFromRowSet(Session session,
                                         PrmRowSet rowSet,
                                         int iIndex) throws BusinessObjectException
  {
    // Returns null when there is no row set or it has no records. iIndex is passed through
    // unchecked and is not compared with the record count here.
    if ((rowSet == null) || (rowSet.getRecordCount() == 0))
      return null;
    else
      return new ProjectCode(session,
                             rowSet,
                             iIndex);
  }

  public ProjectCode[] createBusinessObjectArray(int iSize)
  {
    return new ProjectCode[iSize];
  }

  public BOIterator<ProjectCode> load(Session session,
                                      String[] fields,
                                      String sWhereClause,
                                      String sOrderBy,
                                      PRequestOptions options,
                                      RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the default load fields and the full field set together with the caller's fields, so
    // BOHelperBase can work out the fields to fetch.
    return BOHelperBase.loadIterator(session,
                                     ProjectCodeDef.PROJECTCODE_DEF,
                                     fields,
                                     ProjectCode.getInternalDefaultLoadFields(),
                                     ProjectCode.getInternalAllFieldsSet(),
                                     sWhereClause,
                                     sOrderBy,
                                     options,
                                     txId);
  }

  public BOIterator<ProjectCode> load(Session session,
                                      String[] fields,
                                      ObjectId[] objIds,
                                      PRequestOptions options,
                                      RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session,
                                     ProjectCodeDef.PROJECTCODE_DEF,
                                     fields,
                                     ProjectCode.getInternalDefaultLoadFields(),
                                     ProjectCode.getInternalAllFieldsSet(),
                                     objIds,
                                     options,
                                     txId);
  }

  public ObjectId[] create(Session session,
                           java.util.List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    // The target array is sized to the list, so toArray fills that same array and the cast
    // succeeds. A list element that is not a ProjectCode makes toArray throw ArrayStoreException.
    return ProjectCode.create(session,
                              (ProjectCode[])alObjects.toArray(new ProjectCode[alObjects.size()]));
  }

  @Override
  protected ObjectId[] createInternal(Session session,
                                      java.util.List alObjects,
                                      PRequestOptions opt,
                                      RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Unlike create above, this path goes straight to BOHelperBase and forwards the request
    // options and transaction id along with the required create fields.
    return BOHelperBase.createObjects(session,
                                      getRequiredCreateFields(),
                                      (ProjectCode[])alObjects.toArray(new ProjectCode[alObjects.size()]),
                                      opt,
                                      txId);
  }

  /**
   * This overload picks a loader by parent type. With no parent, codes load through the session's
   * enterprise load manager. A ProjectCodeType parent loads all of its codes. Assignment and user
   * parents each supply the code they reference, wrapped in a DetachedBOIterator so the caller
   * still receives an iterator.
   */
  public BOIterator<ProjectCode> load(Session session,
                                      BusinessObject boParent,
                                      String[] fields,
                                      String sWhereClause,
                                      String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
    {
      return session.getEnterpriseLoadManager().loadProjectCodes(fields,
                                                                 sWhereClause,
                                                                 sOrderBy);
    }
    else if (boParent instanceof com.pelsavia.integration.client.bo.object.ProjectCodeType)
    {
      return ((com.pelsavia.integration.client.bo.object.ProjectCodeType)boParent).loadAllProjectCodes(fields,
                                                                                                        sWhereClause,
                                                                                                        sOrderBy);
    }
    else if (boParent instanceof com.pelsavia.integration.client.bo.object.ProjectCodeAssignment)
    {
      return new DetachedBOIterator(((com.pelsavia.integration.client.bo.object.ProjectCodeAssignment)boParent).loadProjectCode(fields));
    }
    else if (boParent instanceof com.pelsavia.integration.client.bo.object.ProjectCodeUser)
    {
      return new DetachedBOIterator(((com.pelsavia.integration.client.bo.object.ProjectCodeUser)boParent).loadProjectCode(fields));
    }
    else
    {
      // Any other parent type is rejected rather than ignored.
      throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
  }

  public BOIterator<ProjectCode> load(Session session,
                                      BusinessObject boParent,
                                      String[] fields,
                                      String sWhereClause,
                                      String sOrderBy,
                                      PRequestOptions options,
                                      RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent this is the same as the where-clause load at the top of the class, but with
    // the default load fields placed after the caller's fields.
    if (boParent == null)
    {
      return BOHelperBase.loadIterator(session,
                                       ProjectCodeDef.PROJECTCODE_DEF,
                                       fields,
                                       ProjectCode.getInternalDefaultLoadFields(),
                                       ProjectCode.getInternalAllFieldsSet(),
                                       sWhereClause,
                                       sOrderBy,
                                       options,
                                       txId);
    }
    else
    {
      if (boParent instanceof com.pelsavia.integration.client.bo.object.ProjectCodeType)
      {
        // Here the default load fields come before the caller's fields, the reverse of the order
        // in the no-parent branch. The two one-element arrays pair a parent field with a child
        // field: the type's ObjectId is matched against each code's CodeTypeObjectId, so a type
        // with ObjectId 42 yields the codes whose CodeTypeObjectId is 42.
        return BOHelperBase.loadIterator(boParent,
                                         ProjectCodeDef.PROJECTCODE_DEF,
                                         ProjectCode.getInternalDefaultLoadFields(),
                                         fields,
                                         sWhereClause,
                                         sOrderBy,
                                         new String[] { "ObjectId" },
                                         new String[] { "CodeTypeObjectId" },
                                         ProjectCode.getInternalAllFieldsSet(),
                                         options,
                                         txId);
      }
      else if (boParent instanceof com.pelsavia.integration.client.bo.object.ProjectCodeAssignment)
      {
        // The direction is reversed from the type branch: the assignment's ProjectCodeObjectId is
        // matched against the code's own ObjectId.
        return BOHelperBase.loadIterator(boParent,
                                         ProjectCodeDef.PROJECTCODE_DEF,
                                         ProjectCode.getInternalDefaultLoadFields(),
                                         fields,
                                         sWhereClause,
                                         sOrderBy,
                                         new String[] { "ProjectCodeObjectId" },
                                         new String[] { "ObjectId" },
                                         ProjectCode.getInternalAllFieldsSet(),
                                         options,
                                         txId);
      }
      else if (boParent instanceof com.pelsavia.integration.client.bo.object.ProjectCodeUser)
      {
        // Same shape as the assignment branch, except that the user record's link field is named
        // CodeObjectId.
        return BOHelperBase.loadIterator(boParent,
                                         ProjectCodeDef.PROJECTCODE_DEF,
                                         ProjectCode.getInternalDefaultLoadFields(),
                                         fields,
                                         sWhereClause,
                                         sOrderBy,
                                         new String[] { "CodeObjectId" },
                                         new String[] { "ObjectId" },
                                         ProjectCode.getInternalAllFieldsSet(),
                                         options,
                                         txId);
      }
      else
      {
        throw new BusinessObjectException("Invalid parent for this type of business object.");
      }
    }
  }

  public BOIterator<ProjectCode> load(Session session,
                                      String[] fields,
                                      ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException
  {
    // Both id-based loads without options defer to ProjectCode's static loaders.
    return ProjectCode.load(session,
                            fields,
                            objIds);
  }

  public ProjectCode load(Session session,
                          String[] fields,
                          ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
  {
    return ProjectCode.load(session,
                            fields,
                            objId);
  }

  public void update(Session session,
                     java.util.List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    // Public update goes through ProjectCode's static method. updateInternal below is the path
    // that carries request options and a transaction id to BOHelperBase.
    ProjectCode.update(session,
                       (ProjectCode[])alObjects.toArray(new ProjectCode[alObjects.size()]));
  }

  @Override
  protected void updateInternal(Session session,
                                java.util.List alObjects,
                                PRequestOptions opt,
                                RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    BOHelperBase.updateObjects(session,
                               (ProjectCode[])alObjects.toArray(new ProjectCode[alObjects.size()]),
                               opt,
                               txId);
  }

  public void delete(Session session,
                     java.util.List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    // Public delete goes through ProjectCode's static method with the list converted to a typed
    // array, under the same element-type rule as create.
    ProjectCode.delete(session,
                       (ProjectCode[])alObjects.toArray(new ProjectCode[alObjects.size()]));
  }

  public void delete(Session session,
                     java.util.List alObjects,
                     ObjectId replacementParent) throws ServerException, NetworkException, BusinessObjectException
  {
    // Always throws, whatever the input, so deletes that pass a replacement parent cannot be used
    // for this type. Callers must use the two-argument delete.
    throw new BusinessObjectException("ProjectCode objects may not be deleted with a replacement parent.");
  }

  @Override
  protected void deleteInternal(Session session,
                                java.util.List alObjects,
                                PRequestOptions opt,
                                RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes null in the slot between the object array and the options, alongside the caller's
    // options and transaction id.
    BOHelperBase.deleteObjects(session,
                               (ProjectCode[])alObjects.toArray(new ProjectCode[alObjects.size()]),
                               null,
                               opt,
                               txId);
  }
}
