/*
 * Describes the OBS business-object type to a reflection-driven helper and routes its load,
 * create, update and delete calls. The constructor fills parallel tables: getter and setter Method
 * arrays, their type codes, and name-to-index maps. It also registers association names, the
 * parent link, and the non-nullable fields. Field-list queries and the public
 * create/update/delete/load overloads hand off to static methods on OBS. The option- and
 * transaction-aware variants go through BOHelperBase. Parent-scoped loads pick a path by testing
 * the parent's runtime type and reject any type not listed.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ObsDef;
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
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.bo.object.UserOBS;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class OBSHelper extends BOHelperImpl<OBS> implements InternalBOHelper<OBS>
{
  /**
   * Setup order matters: the arrays and maps are allocated before the reflection block writes into
   * them by fixed index. The four arguments to super are passed as literals whose meaning lives in
   * the base class.
   */
  OBSHelper() throws BusinessObjectException
  {
    // We want the default constructor to be non-public.
    super("OBS", false, false, false);
    // Set together with the ParentObjectId field, which is mapped to the OBS class below, so an
    // OBS node's parent reference points at another OBS.
    hierarchical = true;
    /* Key Fields */
    keyFields.add("ObjectId");
    pluralName = "OBS";
    loggingFieldName = "Name";
    wsdlGroup = "Global";

    // Capacities track the field counts: ten getters use indices 0 to 9 and six setters use 0 to
    // 5. Adding a field means growing the matching array and using the next free index, or the
    // assignment throws ArrayIndexOutOfBoundsException.
    fieldIndexes = new HashMap<String, Integer>(10);
    getters = new Method[10];
    getterTypes = new int[10];
    writableFieldIndexes = new HashMap<String, Integer>(6);
    setters = new Method[6];
    setterTypes = new int[6];
    // Tells the helper which class the ObjectId held in ParentObjectId refers to; here it is the
    // same type, forming the tree.
    objectIdFieldClassNames.put("ParentObjectId", "OBS");
    // Each pair links an associated type name to a method name held as a plain string, so renaming
    // that method is not checked at compile time. OBS appears twice, once for the parent and once
    // for the children.
    addLoadAssociation("OBS", "loadParentOBS");
    addLoadAssociation("OBS", "loadOBSChildren");
    addLoadAssociation("UserOBS", "loadUserOBS");
    // UserOBS is the only association also registered for delete handling; the other associated
    // types are registered for loading only.
    addDeleteAssociation("UserOBS", "deleteUserOBS");
    addLoadAssociation("EPS", "loadEPS");
    addLoadAssociation("Project", "loadProjects");
    addLoadAssociation("WBS", "loadWBS");
    addLoadAssociation("ProjectIssue", "loadProjectIssues");
    addLoadAssociation("ProjectRisk", "loadProjectRisks");
    addLoadAssociation("ProjectThreshold", "loadProjectThresholds");
    
    // ParentObjectId is the single fill-down field, the same field that carries the hierarchy
    // link.
    fillDownFields = new String[]{"ParentObjectId"};
    
    // Raw Class used only as the lookup target for getMethod; every lookup below throws
    // NoSuchMethodException if the named method or its exact parameter type is absent.
    Class obsClass = OBS.class;
    try
    {
      /** ObjectId Field */
      getters[0] = obsClass.getMethod("getObjectId", (Class[])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", Integer.valueOf(0));

      /** ParentObjectId Field */
      getters[1] = obsClass.getMethod("getParentObjectId", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ParentObjectId", Integer.valueOf(1));

      /** SequenceNumber Field */
      getters[2] = obsClass.getMethod("getSequenceNumber", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SequenceNumber", Integer.valueOf(2));

      /** Name Field */
      getters[3] = obsClass.getMethod("getName", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Name", Integer.valueOf(3));

      /** Description Field */
      getters[4] = obsClass.getMethod("getDescription", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Description", Integer.valueOf(4));

      /** GUID Field */
      getters[5] = obsClass.getMethod("getGUID", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("GUID", Integer.valueOf(5));

      /** CreateDate Field */
      getters[6] = obsClass.getMethod("getCreateDate", (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", Integer.valueOf(6));

      /** LastUpdateDate Field */
      getters[7] = obsClass.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[7] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", Integer.valueOf(7));

      /** CreateUser Field */
      getters[8] = obsClass.getMethod("getCreateUser", (Class[])null);
      getterTypes[8] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", Integer.valueOf(8));

      /** LastUpdateUser Field */
      getters[9] = obsClass.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[9] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", Integer.valueOf(9));

      /** ObjectId Field */
      setters[0] = obsClass.getMethod("setObjectId", new Class[] {objectIdType});
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", Integer.valueOf(0));

      /** ParentObjectId Field */
      setters[1] = obsClass.getMethod("setParentObjectId", new Class[] {objectIdType});
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ParentObjectId", Integer.valueOf(1));

      /** SequenceNumber Field */
      setters[2] = obsClass.getMethod("setSequenceNumber", new Class[] {intType});
      setterTypes[2] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("SequenceNumber", Integer.valueOf(2));

      /** Name Field */
      setters[3] = obsClass.getMethod("setName", new Class[] {stringType});
      setterTypes[3] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Name", Integer.valueOf(3));

      /** Description Field */
      setters[4] = obsClass.getMethod("setDescription", new Class[] {stringType});
      setterTypes[4] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Description", Integer.valueOf(4));

      /** GUID Field */
      setters[5] = obsClass.getMethod("setGUID", new Class[] {stringType});
      setterTypes[5] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("GUID", Integer.valueOf(5));
    }
    catch (NoSuchMethodException nsme)
    {
      throw new BusinessObjectException("Unable to initialize OBSHelper object", nsme);
    }

    // SequenceNumber and ObjectId are non-nullable here alongside Name.
    nonNullableFields.add("Name");
    nonNullableFields.add("SequenceNumber");
    nonNullableFields.add("ObjectId");
    // Called only after every field table above has been populated.
    loadVarCharLengths();
  }

   public String[] getRequiredCreateFields()
  {
    return OBS.getRequiredCreateFields();
  }

  public String[] getAllFields()
  {
    return OBS.getAllFields();
  }

  public String[] getFilterableFields()
  {
    return OBS.getFilterableFields();
  }

  public String[] getWritableFields()
  {
    return OBS.getWritableFields();
  }

  public String[] getInternalDefaultLoadFields()
  {
    return OBS.getInternalDefaultLoadFields();
  }

  public String[] getMinimumXMLExportFields()
  {
    return OBS.getMinimumXMLExportFields();
  }

  /**
   * Same list as getAllFields, so every field counts as a main field for this type.
   */
  public String[] getMainFields()
  {
    return OBS.getAllFields();
  }

  protected BusinessObjectDef loadBODef()
  {
    return ObsDef.OBS_DEF;
  }

  public OBS newBusinessObject(Session session)
  {
    return new OBS(session);
  }

  public OBS newBusinessObject(Session session, ObjectId objId) throws BusinessObjectException
  {
    return new OBS(session, objId);
  }

  /**
   * Returns null for a null or empty row set instead of throwing. iRowNum is not range-checked
   * here and is passed straight to the OBS constructor.
   */
  protected OBS createFromRowSet(Session session, PrmRowSet rowSet, int iRowNum) throws BusinessObjectException
  {
    if (rowSet == null || rowSet.getRecordCount() == 0)
      return null;
    return new OBS(session, rowSet, iRowNum);
  }

  public OBS[] createBusinessObjectArray(int iSize)
  {
    return new OBS[iSize];
  }

  /**
   * Both the caller's fields and the type's internal default load fields are handed over together
   * with the full field set. How they combine is decided inside BOHelperBase.loadIterator.
   */
  public BOIterator<OBS> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, ObsDef.OBS_DEF, fields, OBS.getInternalDefaultLoadFields(), 
                                      OBS.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
  }

  /**
   * Same as the where-clause variant, but selects rows by explicit ObjectId array instead of a
   * filter.
   */
  public BOIterator<OBS> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, ObsDef.OBS_DEF, fields, OBS.getInternalDefaultLoadFields(), 
                                      OBS.getInternalAllFieldsSet(), objIds, options, txId);
  }


  /**
   * toArray into an OBS[] throws ArrayStoreException if the raw list holds anything that is not an
   * OBS.
   */
  public ObjectId[] create(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    return OBS.create(session,
                                  (OBS[])alObjects.toArray(new OBS[alObjects.size()]));
  }

  /**
   * Unlike the public create, this passes this type's required create fields along with options
   * and transaction id into the shared BOHelperBase path.
   */
  protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.createObjects(session,
                                      getRequiredCreateFields(),
                                      (OBS[])alObjects.toArray(new OBS[alObjects.size()]),
                                      opt, txId);
  }

  /**
   * With no parent, loading goes through the session's enterprise load manager. Otherwise the
   * parent's own loadOBS result is wrapped in a DetachedBOIterator. The where clause and order-by
   * are used only on the null-parent path; parent branches pass just the fields. BaselineProject
   * is tested before Project, so if one extends the other the more specific branch wins. Any
   * unlisted parent type throws BusinessObjectException.
   */
  @SuppressWarnings("unchecked")
  public BOIterator<OBS> load(Session session, BusinessObject boParent, String[] fields, 
                              String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
    {
      return session.getEnterpriseLoadManager().loadOBS(fields, sWhereClause, sOrderBy);      
    }
    else
    {
      if (boParent instanceof ProjectThreshold)
      {
        return new DetachedBOIterator<OBS>(((ProjectThreshold)boParent).loadOBS(fields));
      }
      else
      {
        if (boParent instanceof UserOBS)
        {
          return new DetachedBOIterator<OBS>(((UserOBS)boParent).loadOBS(fields));
        }
        else
        {
          if (boParent instanceof EPS)
          {
            return new DetachedBOIterator<OBS>(((EPS)boParent).loadOBS(fields));
          }
          else
          {
            if (boParent instanceof BaselineProject)
            {
              return new DetachedBOIterator<OBS>(((BaselineProject)boParent).loadOBS(fields));
            }
            else
            {
              if (boParent instanceof ProjectRisk)
              {
                return new DetachedBOIterator<OBS>(((ProjectRisk)boParent).loadOBS(fields));
              }
              else
              {
                if (boParent instanceof Project)
                {
                   return new DetachedBOIterator<OBS>(((Project)boParent).loadOBS(fields));
                }
                else
                {
                    if (boParent instanceof WBS)
                    {
                      return new DetachedBOIterator<OBS>(((WBS)boParent).loadOBS(fields));
                    }
                    else
                    {
                        if (boParent instanceof ProjectIssue)
                        {
                          return new DetachedBOIterator<OBS>(((ProjectIssue)boParent).loadOBS(fields));
                        }
                        else
                        {
                          throw new BusinessObjectException("Invalid parent for this type of business object.");
                        }
                    }
                }
              }
            }            
          } 
        } 
      } 
    }
  }

  /**
   * Every non-null parent branch makes the identical call, so the instanceof chain only limits
   * which parent types are accepted. In each branch the parent's OBSObjectId is matched to the OBS
   * ObjectId; for example a Project whose OBSObjectId is 42 yields the OBS with ObjectId 42.
   */
  public BOIterator<OBS> load(Session session, BusinessObject boParent, String[] fields,
                              String sWhereClause, String sOrderBy, PRequestOptions options,
                              RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
    {
      // This where-clause overload takes the requested fields before the default load fields. The
      // parent overload used in the branches below takes them in the opposite order.
      return BOHelperBase.loadIterator(session, ObsDef.OBS_DEF, fields, OBS.getInternalDefaultLoadFields(), 
                                       OBS.getInternalAllFieldsSet(), sWhereClause, sOrderBy,
                                       options, txId);
    }
    else
    {
      if (boParent instanceof ProjectThreshold)
      {
        // The two single-element arrays pair up position by position: the parent-side field
        // OBSObjectId joins to the child-side field ObjectId.
        return BOHelperBase.loadIterator(boParent, ObsDef.OBS_DEF, 
          OBS.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, 
          new String[]{"OBSObjectId"}, new String[]{"ObjectId"},
          OBS.getInternalAllFieldsSet(),
          options, txId);
      }
      else
      {
        if (boParent instanceof UserOBS)
        {
          return BOHelperBase.loadIterator(boParent, ObsDef.OBS_DEF, 
            OBS.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, 
            new String[]{"OBSObjectId"}, new String[]{"ObjectId"},
            OBS.getInternalAllFieldsSet(),
            options, txId);
        }
        else
        {
          if (boParent instanceof EPS)
          {
            return BOHelperBase.loadIterator(boParent, ObsDef.OBS_DEF, 
              OBS.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, 
              new String[]{"OBSObjectId"}, new String[]{"ObjectId"},
              OBS.getInternalAllFieldsSet(),
              options, txId);
          }
          else
          {
            if (boParent instanceof BaselineProject)
            {
              return BOHelperBase.loadIterator(boParent, ObsDef.OBS_DEF, 
                OBS.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, 
                new String[]{"OBSObjectId"}, new String[]{"ObjectId"},
                OBS.getInternalAllFieldsSet(),
                options, txId);
            }
            else
            {
              if (boParent instanceof ProjectRisk)
              {
                return BOHelperBase.loadIterator(boParent, ObsDef.OBS_DEF, 
                   OBS.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, 
                   new String[]{"OBSObjectId"}, new String[]{"ObjectId"},
                   OBS.getInternalAllFieldsSet(),
                   options, txId);
              }
              else
              {
                if (boParent instanceof Project)
                {
                  return BOHelperBase.loadIterator(boParent, ObsDef.OBS_DEF, 
                    OBS.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, 
                    new String[]{"OBSObjectId"}, new String[]{"ObjectId"},
                    OBS.getInternalAllFieldsSet(),
                    options, txId);
                }
                else
                {
                  if (boParent instanceof WBS)
                  {
                    return BOHelperBase.loadIterator(boParent, ObsDef.OBS_DEF, 
                      OBS.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, 
                      new String[]{"OBSObjectId"}, new String[]{"ObjectId"},
                      OBS.getInternalAllFieldsSet(),
                      options, txId);
                  }
                  else
                  {
                    if (boParent instanceof ProjectIssue)
                    {
                      return BOHelperBase.loadIterator(boParent, ObsDef.OBS_DEF, 
                        OBS.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, 
                        new String[]{"OBSObjectId"}, new String[]{"ObjectId"},
                        OBS.getInternalAllFieldsSet(),
                        options, txId);
                    }
                    else
                    {
                      // Reached for any parent type not in the chain above, including a plain OBS
                      // parent.
                      throw new BusinessObjectException("Invalid parent for this type of business object.");
                    }
                  }
                }
              }
              
            } 
          } 
        } 
      } 
    }
  }

  /**
   * Pure delegation to OBS's static load by id array; no options or transaction id are involved.
   */
  public BOIterator<OBS> load(Session session, String[] fields, ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException
  {
    return OBS.load(session, fields, objIds);
  }

  /**
   * Single-id form of the same delegation, returning one OBS rather than an iterator.
   */
  public OBS load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
  {
    return OBS.load(session, fields, objId);
  }

  /**
   * Converts the raw list to a typed array, with the same ArrayStoreException rule as create, and
   * hands it to OBS.update.
   */
  public void update(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    OBS.update(session,
                                  (OBS[])alObjects.toArray(new OBS[alObjects.size()]));
  }

  /**
   * Transaction-aware update through BOHelperBase. Unlike createInternal, no field list is passed.
   */
  protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    BOHelperBase.updateObjects(session,
                                      (OBS[])alObjects.toArray(new OBS[alObjects.size()]),
                                      opt, txId);
  }

  /**
   * Delete without a replacement parent; the whole typed array goes to OBS.delete in one call.
   */
  public void delete(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {    
    OBS.delete(session,
                                  (OBS[])alObjects.toArray(new OBS[alObjects.size()]));
  }
  
  /**
   * replacementParent is passed through to OBS.delete unchanged; this helper does not check or use
   * it itself.
   */
  public void delete(Session session, List alObjects, ObjectId replacementParent) throws ServerException, NetworkException, BusinessObjectException
  {    
    OBS.delete(session,
                                  (OBS[])alObjects.toArray(new OBS[alObjects.size()]), replacementParent);
  }

  /**
   * Passes null in the argument slot between the object array and the options. It carries no
   * replacement value through this internal path.
   */
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    BOHelperBase.deleteObjects(session,
                                      (OBS[])alObjects.toArray(new OBS[alObjects.size()]),
                                      null, opt, txId);
  }
}
