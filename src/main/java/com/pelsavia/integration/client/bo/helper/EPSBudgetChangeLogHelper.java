/*
 * Registers the EPSBudgetChangeLog business object, whose default parent is an EPS, with the
 * generic helper framework and routes its create, load, update and delete requests. The
 * constructor builds parallel reflection tables that map fourteen readable and eight writable
 * field names to accessor methods and FieldTypes codes. It also records EPSObjectId as a link to
 * EPS objects. Plain overloads delegate to static methods on EPSBudgetChangeLog or, for parent
 * loads, to the EPS object. Overloads with request options and a transaction id go through
 * BOHelperBase with EPSBudgetChangeLogDef, and loads accept only no parent or an EPS parent.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.EPSBudgetChangeLogDef;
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
import com.pelsavia.integration.client.bo.enm.BudgetChangeStatus;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.EPSBudgetChangeLog;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The constructor is package-private, so instances come only from this package. The tables filled
 * here are read by the inherited BOHelperImpl logic.
 */
public class EPSBudgetChangeLogHelper
  extends BOHelperImpl<EPSBudgetChangeLog>
  implements InternalBOHelper<EPSBudgetChangeLog>
{
  /**
   * The helper class for EPSBudgetChangeLog methods.
   */
  EPSBudgetChangeLogHelper () throws BusinessObjectException
  {
    super ("EPSBudgetChangeLog", false, false, false);
    
    globalFlag = false;
    keyFields.add ("ObjectId");
    pluralName = "EPSBudgetChangeLogs";
    // EPS is named as the default parent class, matching the only parent type accepted by the
    // parent-based loads below.
    defaultParentClassName = "EPS";
    loggingFieldName = "";
    wsdlGroup = "EPS";

    // Fourteen readable fields sit at indexes 0 to 13 and eight writable ones at 0 to 7. Every
    // index used below must stay under these lengths. A new field needs the array size raised as
    // well as its method, type code and map entry.
    fieldIndexes = new HashMap <String, Integer> (14);
    getters = new Method [14];
    getterTypes = new int [14];
    writableFieldIndexes = new HashMap <String, Integer> (8);
    setters = new Method [8];
    setterTypes = new int [8];

    // Declares that EPSObjectId values refer to EPS objects. It uses the same name as the
    // EPSObjectId field registered in both tables below.
    objectIdFieldClassNames.put ("EPSObjectId", "EPS");
    
    addLoadAssociation ("EPS", "loadEPS");
    
    // Names ProjectObjectId and EPSObjectId as fill-down fields; of the two, only EPSObjectId
    // appears in the getter and setter tables below.
    fillDownFields = new String [] { "ProjectObjectId", "EPSObjectId" };
    
    Class <?> boClass = EPSBudgetChangeLog.class;

    try
    {
      // Each entry looks up a public no-argument getter and stores it with its type code and name
      // index. Amount carries TYPE_COST and Status the BudgetChangeStatus enum code, so the type
      // code, not only the method, describes each field.
      getters [0] = boClass.getMethod ("getResponsible", (Class[])null);
      getterTypes [0] = FieldTypes.TYPE_STRING;
      fieldIndexes.put ("Responsible", Integer.valueOf (0));
      getters [1] = boClass.getMethod ("getAmount", (Class[])null);
      getterTypes [1] = FieldTypes.TYPE_COST;
      fieldIndexes.put ("Amount", Integer.valueOf (1));
      getters [2] = boClass.getMethod ("getDate", (Class[])null);
      getterTypes [2] = FieldTypes.TYPE_DATE;
      fieldIndexes.put ("Date", Integer.valueOf (2));
      getters [3] = boClass.getMethod ("getReason", (Class[])null);
      getterTypes [3] = FieldTypes.TYPE_STRING;
      fieldIndexes.put ("Reason", Integer.valueOf (3));
      getters [4] = boClass.getMethod ("getChangeNumber", (Class[])null);
      getterTypes [4] = FieldTypes.TYPE_STRING;
      fieldIndexes.put ("ChangeNumber", Integer.valueOf (4));
      getters [5] = boClass.getMethod ("getStatus", (Class[])null);
      getterTypes [5] = FieldTypes.TYPE_ENUM_BUDGETCHANGESTATUS;
      fieldIndexes.put ("Status", Integer.valueOf (5));
      getters [6] = boClass.getMethod ("getObjectId", (Class[])null);
      getterTypes [6] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put ("ObjectId", Integer.valueOf (6));
      // EPSObjectId (index 7) is both readable and writable. EPSName and EPSId (indexes 8 and 9)
      // are read-only, since they have no setter entries.
      getters [7] = boClass.getMethod ("getEPSObjectId", (Class[])null);
      getterTypes [7] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put ("EPSObjectId", Integer.valueOf (7));
      getters [8] = boClass.getMethod ("getEPSName", (Class[])null);
      getterTypes [8] = FieldTypes.TYPE_STRING;
      fieldIndexes.put ("EPSName", Integer.valueOf (8));
      getters [9] = boClass.getMethod ("getEPSId", (Class[])null);
      getterTypes [9] = FieldTypes.TYPE_STRING;
      fieldIndexes.put ("EPSId", Integer.valueOf (9));
      getters [10] = boClass.getMethod ("getCreateDate", (Class[])null);
      getterTypes [10] = FieldTypes.TYPE_DATE;
      fieldIndexes.put ("CreateDate", Integer.valueOf (10));
      getters [11] = boClass.getMethod ("getLastUpdateDate", (Class[])null);
      getterTypes [11] = FieldTypes.TYPE_DATE;
      fieldIndexes.put ("LastUpdateDate", Integer.valueOf (11));
      getters [12] = boClass.getMethod ("getCreateUser", (Class[])null);
      getterTypes [12] = FieldTypes.TYPE_STRING;
      fieldIndexes.put ("CreateUser", Integer.valueOf (12));
      getters [13] = boClass.getMethod ("getLastUpdateUser", (Class[])null);
      getterTypes [13] = FieldTypes.TYPE_STRING;
      fieldIndexes.put ("LastUpdateUser", Integer.valueOf (13));
      
      // For the first eight fields, setter indexes reuse the getter numbering; for example, Status
      // is 5 in both tables. The two maps are still independent. getMethod matches parameter types
      // exactly, so stringType, costType, dateType and objectIdType must be the precise classes
      // the setters declare.
      setters [0] = boClass.getMethod ("setResponsible", stringType);
      setterTypes [0] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put ("Responsible", Integer.valueOf (0));
      setters [1] = boClass.getMethod ("setAmount", costType);
      setterTypes [1] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put ("Amount", Integer.valueOf (1));
      setters [2] = boClass.getMethod ("setDate", dateType);
      setterTypes [2] = FieldTypes.TYPE_DATE;
      writableFieldIndexes.put ("Date", Integer.valueOf (2));
      setters [3] = boClass.getMethod ("setReason", stringType);
      setterTypes [3] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put ("Reason", Integer.valueOf (3));
      setters [4] = boClass.getMethod ("setChangeNumber", stringType);
      setterTypes [4] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put ("ChangeNumber", Integer.valueOf (4));
      // The enum setter is looked up by the BudgetChangeStatus class itself rather than by a type
      // constant from the base class.
      setters [5] = boClass.getMethod ("setStatus", BudgetChangeStatus.class);
      setterTypes [5] = FieldTypes.TYPE_ENUM_BUDGETCHANGESTATUS;
      writableFieldIndexes.put ("Status", Integer.valueOf (5));
      setters [6] = boClass.getMethod ("setObjectId", objectIdType);
      setterTypes [6] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put ("ObjectId", Integer.valueOf (6));
      setters [7] = boClass.getMethod ("setEPSObjectId", objectIdType);
      setterTypes [7] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put ("EPSObjectId", Integer.valueOf (7));
    }
    catch (NoSuchMethodException e)
    {
      // Construction fails outright if any listed accessor is missing from EPSBudgetChangeLog.
      throw new BusinessObjectException (
        "Unable to initialize EPSBudgetChangeLogHelper object", e);
    }

    // EPSObjectId, Date, ChangeNumber and ObjectId may not be null. Responsible, Amount, Reason
    // and Status are writable but are not in this set.
    nonNullableFields.add ("EPSObjectId");
    nonNullableFields.add ("Date");
    nonNullableFields.add ("ChangeNumber");
    nonNullableFields.add ("ObjectId");

    loadVarCharLengths ();
  }

  @Override
   public String[] getRequiredCreateFields ()
   {
    return EPSBudgetChangeLog.getRequiredCreateFields ();
  }
    
  @Override
   public String[] getAllFields ()
   {
    return EPSBudgetChangeLog.getAllFields ();
  }
    
  @Override
   public String[] getFilterableFields ()
   {
    return EPSBudgetChangeLog.getFilterableFields ();
  }
    
  @Override
   public String[] getWritableFields ()
   {
    return EPSBudgetChangeLog.getWritableFields ();
  }

  @Override
   public String[] getInternalDefaultLoadFields ()
   {
    return EPSBudgetChangeLog.getInternalDefaultLoadFields ();
  }

  @Override
   public String[] getMinimumXMLExportFields ()
   {
    return EPSBudgetChangeLog.getMinimumXMLExportFields ();
  }
    
  /**
   * Main fields are the full field list for this type.
   */
  @Override
   public String[] getMainFields()
   {
    return EPSBudgetChangeLog.getAllFields();
  }

  @Override
   protected BusinessObjectDef loadBODef ()
   {
    return EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF;
  }

  @Override
   public EPSBudgetChangeLog newBusinessObject(Session session)
   {
    return new EPSBudgetChangeLog (session);
  }
    
  @Override
   public EPSBudgetChangeLog newBusinessObject(Session session,
                                               ObjectId objectId)
    throws BusinessObjectException
  {
    return new EPSBudgetChangeLog (session, objectId);
  }

  @Override
   protected EPSBudgetChangeLog createFromRowSet (Session session,
                                                  PrmRowSet rowSet,
                                                  int iIndex)
    throws BusinessObjectException
  {
    // A null or empty row set returns null. Otherwise iIndex is passed on without a range check
    // here.
    if ((rowSet == null) || (rowSet.getRecordCount () == 0))
    {
      return null;
    }

    return new EPSBudgetChangeLog (session, rowSet, iIndex);
  }

  @Override
   public EPSBudgetChangeLog [] createBusinessObjectArray (int iSize)
   {
    return new EPSBudgetChangeLog [iSize];
  }

  @Override
   public BOIterator<EPSBudgetChangeLog> load (Session session,
                              String [] fields, 
                              String sWhereClause,
                              String sOrderBy,
                              PRequestOptions options,
                              RemoteTXId txId)
    throws 
      ServerException, 
      NetworkException,
      BusinessObjectException 
  {
    // Passes the requested fields alongside the type's default load fields and full field set.
    // sWhereClause and sOrderBy go through to BOHelperBase unchanged.
    return BOHelperBase.loadIterator (
      session, 
      EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF, 
      fields,
      EPSBudgetChangeLog.getInternalDefaultLoadFields (),
      EPSBudgetChangeLog.getInternalAllFieldsSet (),
      sWhereClause, 
      sOrderBy,
      options,
      txId);
  }
    
  @Override
   public BOIterator<EPSBudgetChangeLog> load (Session session,
                              String [] fields, 
                              ObjectId [] objIds,
                              PRequestOptions options,
                              RemoteTXId txId)
    throws 
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Same path as the where-clause load, but it selects rows by an array of ObjectIds instead of
    // a filter.
    return BOHelperBase.loadIterator (
      session, 
      EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF, 
      fields, 
      EPSBudgetChangeLog.getInternalDefaultLoadFields (),
      EPSBudgetChangeLog.getInternalAllFieldsSet (),
      objIds,
      options,
      txId);
  }

  @Override
   public ObjectId [] create (Session session,
                             List alObjects)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // toArray into an EPSBudgetChangeLog array throws ArrayStoreException if the list holds any
    // other type. An empty list becomes a zero-length array.
    return EPSBudgetChangeLog.create (
      session, 
      (EPSBudgetChangeLog [])
        alObjects.toArray
          (new EPSBudgetChangeLog [alObjects.size ()]));
  }
    
  @Override
   protected ObjectId [] createInternal (Session session,
                                        List alObjects,
                                        PRequestOptions opt,
                                        RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Unlike create, this passes the required create fields, request options and transaction id
    // straight to BOHelperBase.createObjects.
    return BOHelperBase.createObjects (
      session,
      getRequiredCreateFields(),
      (EPSBudgetChangeLog [])
        alObjects.toArray (
          new EPSBudgetChangeLog [alObjects.size ()]),
      opt,
      txId);
  }

  @Override
   public BOIterator<EPSBudgetChangeLog> load (Session session,
                              BusinessObject boParent,
                              String [] asFields,
                              String sWhereClause,
                              String sOrderBy)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    if (boParent == null)
    {
      // A null parent loads across the session through its enterprise load manager, with the where
      // clause and order applied there.
      return session.getEnterpriseLoadManager()
        .loadEPSBudgetChangeLogs (asFields, sWhereClause, sOrderBy);
    }
    else if (boParent instanceof EPS)
    {
      // The EPS parent receives the field list, where clause and order together, so filtering and
      // sorting apply within the results for that EPS.
      return ((EPS)boParent)
        .loadEPSBudgetChangeLogs (asFields, sWhereClause, sOrderBy);
    }
    else
    {
      // Any parent that is neither null nor an EPS ends here.
      throw new BusinessObjectException (
        "Invalid parent for this type of business object.");
    }
  }

  @Override
   public BOIterator<EPSBudgetChangeLog> load (Session session,
                                              BusinessObject boParent,
                                              String [] asFields,
                                              String sWhereClause,
                                              String sOrderBy,
                                              PRequestOptions options,
                                              RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    if (boParent == null)
    {
      return BOHelperBase.loadIterator (
        session,
        EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF,
        asFields,
        EPSBudgetChangeLog.getInternalDefaultLoadFields (),
        EPSBudgetChangeLog.getInternalAllFieldsSet (),
        sWhereClause,
        sOrderBy,
        options,
        txId);
    }
    else if (boParent instanceof EPS)
    {
      // Matches the parent EPS's ObjectId against each log's EPSObjectId, so every log pointing at
      // that EPS qualifies before sWhereClause narrows the set. The default load fields come
      // before asFields in this overload's argument order, the reverse of the session overload.
      return BOHelperBase.loadIterator (
        boParent,
        EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF,
        EPSBudgetChangeLog.getInternalDefaultLoadFields (),
        asFields,
        sWhereClause,
        sOrderBy,
        new String [] { "ObjectId" },
        new String [] { "EPSObjectId" },
        EPSBudgetChangeLog.getInternalAllFieldsSet (),
        options,
        txId);
    }
    else
    {
      throw new BusinessObjectException (
        "Invalid parent for this type of business object.");
    }
  }

  @Override
   public BOIterator<EPSBudgetChangeLog> load (Session session,
                              String [] asFields,
                              ObjectId [] objectIds)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    return EPSBudgetChangeLog.load (session, asFields, objectIds);
  }

  @Override
   public EPSBudgetChangeLog load (Session session,
                                   String [] asFields,
                                   ObjectId objectId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    return EPSBudgetChangeLog.load (session, asFields, objectId);
  }

  @Override
   public void update (Session session, List alObjects)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Converts the list to a typed array as create does, so a foreign element type throws
    // ArrayStoreException before the static update runs.
    EPSBudgetChangeLog.update (
      session,
      (EPSBudgetChangeLog [])
        alObjects.toArray (
          new EPSBudgetChangeLog [alObjects.size ()]));
  }
    
  @Override
   protected void updateInternal (Session session , 
                                  List alObjects,
                                  PRequestOptions opt,
                                  RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Sends the typed array with the caller's request options and transaction id to
    // BOHelperBase.updateObjects.
    BOHelperBase.updateObjects (
      session,
      (EPSBudgetChangeLog [])
        alObjects.toArray (
          new EPSBudgetChangeLog [alObjects.size ()]),
      opt,
      txId);
  }
    
  @Override
   public void delete (Session session, List alObjects)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  { 
    // Converts the list to a typed array as create does, then calls the static delete on
    // EPSBudgetChangeLog.
    EPSBudgetChangeLog.delete (
      session,
      (EPSBudgetChangeLog [])
        alObjects.toArray (
          new EPSBudgetChangeLog [alObjects.size ()]));
  }

  @Override
   public void delete (Session session,
                       List alObjects,
                       ObjectId replacementParent)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Always throws, whatever the arguments, so change logs have no delete path that takes a
    // replacement parent.
    throw new BusinessObjectException (
      "EPSBudgetChangeLog objects may not be deleted with a replacement " +
      "parent.");
  }

  @Override
   protected void deleteInternal (Session session,
                                  List alObjects,
                                  PRequestOptions opt,
                                  RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    BOHelperBase.deleteObjects (
      session,
      (EPSBudgetChangeLog [])
        alObjects.toArray (
          new EPSBudgetChangeLog [alObjects.size ()]),
      null,
      opt,
      txId);
  }
}
