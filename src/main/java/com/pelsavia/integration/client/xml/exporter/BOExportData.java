/*
 * Collects, ahead of an export, the field list of each business-object class and the ids of child
 * objects. The ids are indexed by class, by parent-relation kind (1 to 5) and by parent id, and
 * the children of one parent are loaded back in batches when an exporter asks for them.
 * registerClassFields must be called for a class before its children are loaded, because the batch
 * size comes from that registration and an unregistered class makes the load throw. Loads go
 * through the class's BOHelper. ResourceAssignment ids marked with addResourceAssignmentId go
 * through a spread-aware loader instead, when the constructor registered one. Depending on the
 * parent kind, loaded objects may have their WBSObjectId cleared.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds information used during an export.
 *
 *  Business-object export information including fields to be exported,
 *  and the ids of child objects grouped by their parent.
 */
class BOExportData
{
   //--------------------------------------------------------------------------
   //  Constructor
   //--------------------------------------------------------------------------
   BOExportData(Session session, SpreadPeriodType periodType)
   {
      // Kept for the spread loader, which needs a session when loadBusinessObjects invokes it.
      this.session = session;
      // Overwrites the WEEK default in every instance, even with null; the value is only read when
      // a spread loader was registered, and null prevents that.
      spreadPeriod = periodType;
      // Registers the ResourceAssignment spread loader only for a non-null period that is neither
      // NULL nor HOUR; otherwise every ResourceAssignment batch is loaded through the plain
      // BOHelper load.
      if (periodType != null && !SpreadPeriodType.NULL.equals(periodType) &&
          !SpreadPeriodType.HOUR.equals(periodType))
         spreadLoaderByClass.put("ResourceAssignment", new ResourceAssignmentSpreadLoader());
   }

   /**
    * Loads ResourceAssignments with the requested fields plus live spread data for RemainingUnits
    * and PlannedUnits over the given period.
    */
   class ResourceAssignmentSpreadLoader implements SpreadLoader
   {
      @Override
      public BOIterator<? extends BusinessObject> load(Session session, String[] fields,
                                                       ObjectId[] objIds, SpreadPeriodType periodType)
         throws ServerException, NetworkException, BusinessObjectException
      {
         BOIterator<ResourceAssignment> boi;
         // The spread fields are fixed to these two names whatever fields were registered for the
         // class; the remaining arguments are passed exactly as written.
         boi = ResourceAssignment.loadWithLiveSpread(session, fields, objIds, 
            new String[] { "RemainingUnits", "PlannedUnits" },
            periodType, null, null, false);
         return boi;
      }
   }
   /**
    * Loading strategy for a class whose objects need spread data; loadBusinessObjects looks one up
    * by class name in spreadLoaderByClass for every batch.
    */
   interface SpreadLoader
   {
      public BOIterator<? extends BusinessObject> load(Session session, String[] fields,
                                                       ObjectId[] objIds, SpreadPeriodType periodType)
                                             throws ServerException, NetworkException, BusinessObjectException;
   }

   //--------------------------------------------------------------------------
   //  Methods
   //--------------------------------------------------------------------------

   void registerClassFields(
      String      sClassName,
      String[]    fields)
   {
      // A new registration replaces any earlier one for the same class, including its '$' count.
      ExportState fi = new ExportState();
      for (int i = 0; i < fields.length; i++)
      {
         String sField = fields[i];
         // Each field name containing '$' lowers the batch size in getGroupSize by one; for
         // example, three such fields turn 128 into 125.
         if (sField.indexOf('$') != -1)
            fi.count ++;
         // Names go into the set that getFields returns, so a field listed twice in the array is
         // stored once.
         fi.names.add(fields[i]);
      }
      exportInfoByClass.put(sClassName, fi);
   }

   /**
    * Returns the stored set itself, or null when the class was never registered; the exporters
    * pass it straight to their export call.
    */
   Set<String> getFields(String sClassName)
   {
      ExportState fi = exportInfoByClass.get(sClassName);
      if (fi == null)
         return null;
      return fi.names;
   }

   /**
    * The five addIdWithParentType methods differ only in the parent-kind key. An id is found later
    * only through the loadChildrenOfType method with the same number and an equal parent id.
    */
   void addIdWithParentTypeOne(
      String sClassName,
      ObjectId obj,
      Object parentObjectId)
   {
      addIdToParentType(sClassName, obj, parentObjectId, PARENT_TYPE_ONE);
   }

   void addIdWithParentTypeTwo(
      String sClassName,
      ObjectId obj,
      Object parentObjectId)
   {
      addIdToParentType(sClassName, obj, parentObjectId, PARENT_TYPE_TWO);
   }

   void addIdWithParentTypeThree(
      String sClassName,
      ObjectId obj,
      Object parentObjectId)
   {
      addIdToParentType(sClassName, obj, parentObjectId, PARENT_TYPE_THREE);
   }

   void addIdWithParentTypeFour(
      String sClassName,
      ObjectId obj,
      Object parentObjectId)
   {
      addIdToParentType(sClassName, obj, parentObjectId, PARENT_TYPE_FOUR);
   }

   void addIdWithParentTypeFive(
      String sClassName,
      ObjectId obj,
      Object parentObjectId)
   {
      addIdToParentType(sClassName, obj, parentObjectId, PARENT_TYPE_FIVE);
   }
   /**
    * Marks an assignment id for spread loading. All marks share one set under the fixed key
    * "ResourceAssignment", and that set is only consulted when a batch of the ResourceAssignment
    * class is loaded with a spread loader registered.
    */
   void addResourceAssignmentId(ObjectId obj)
   {
      Set<ObjectId> idSet = resourceAssignmentIdsByClass.get("ResourceAssignment");
      if (idSet == null)
      {
         idSet = new HashSet<ObjectId>();
         resourceAssignmentIdsByClass.put("ResourceAssignment", idSet);
      }
      // Set membership makes repeated marks harmless.
      idSet.add(obj);
   }

   /**
    * Builds the three-level index lazily on first use of each class, kind and parent. A repeated
    * call appends the id again, so the list holds it twice and it is passed twice to the load.
    */
   private void addIdToParentType(
      String sClassName,
      ObjectId obj,
      Object parentObjectId,
      Integer parentType)
   {
      Map<Integer, Map<Object, List<ObjectId>>> mapParentTypes = idsByClassAndParentType.get(sClassName);
      if (mapParentTypes == null)
      {
         mapParentTypes = new HashMap<Integer, Map<Object, List<ObjectId>>>();
         idsByClassAndParentType.put(sClassName, mapParentTypes);
      }
      Map<Object, List<ObjectId>> mapParentIds = mapParentTypes.get(parentType);
      if (mapParentIds == null)
      {
         mapParentIds = new HashMap<Object, List<ObjectId>>();
         mapParentTypes.put(parentType, mapParentIds);
      }
      // The parent key is an Object, so it must later equal the ObjectId given to
      // loadChildrenOfType under equals and hashCode.
      List<ObjectId> listValues = mapParentIds.get(parentObjectId);
      if (listValues == null)
      {
         listValues = new ArrayList<ObjectId>();
         mapParentIds.put(parentObjectId, listValues);
      }
      listValues.add(obj);
   }

   /**
    * Kind one clears WBSObjectId on the loaded objects where the class has a writable WBSObjectId
    * field. Kinds two and five never clear it, and kinds three and four leave the choice to the
    * caller.
    */
   BusinessObject[] loadChildrenOfTypeOne(
      String sClassName,
      ObjectId parentObjectId)
      throws ServerException, NetworkException, 
             BusinessObjectException
   {
      return loadBusinessObjects(sClassName, parentObjectId,
         PARENT_TYPE_ONE,
         true);
   }

   /**
    * Kind two keeps WBSObjectId as loaded.
    */
   BusinessObject[] loadChildrenOfTypeTwo(
      String sClassName,
      ObjectId parentObjectId)
      throws ServerException, NetworkException,
             BusinessObjectException
   {
      return loadBusinessObjects(sClassName, parentObjectId,
         PARENT_TYPE_TWO,
         false);
   }

   /**
    * bProjectLevel decides whether a writable WBSObjectId is cleared, as the fixed true does for
    * kind one.
    */
   BusinessObject[] loadChildrenOfTypeThree(
      String sClassName,
      ObjectId parentObjectId,
      boolean bProjectLevel)
      throws ServerException, NetworkException,
             BusinessObjectException
   {
      return loadBusinessObjects(sClassName, parentObjectId,
         PARENT_TYPE_THREE,
         bProjectLevel);
   }

   /**
    * ResourceAssignmentExporter passes its projectLevel flag here.
    */
   BusinessObject[] loadChildrenOfTypeFour(
      String sClassName,
      ObjectId parentObjectId,
      boolean bProjectLevel)
      throws ServerException, NetworkException,
             BusinessObjectException
   {
      return loadBusinessObjects(sClassName, parentObjectId,
         PARENT_TYPE_FOUR,
         bProjectLevel);
   }

   BusinessObject[] loadChildrenOfTypeFive(
      String sClassName,
      ObjectId parentObjectId)
      throws ServerException, NetworkException,
             BusinessObjectException
   {
      return loadBusinessObjects(sClassName, parentObjectId,
         PARENT_TYPE_FIVE,
         false);
   }

   /**
    * Returns null when any level of the index is missing; loadBusinessObjects treats that the same
    * as an empty list.
    */
   private ObjectId[] getIdsForParentType(
      String sClassName,
      ObjectId parentObjectId,
      Integer parentType)
   {
      Map<Integer, Map<Object, List<ObjectId>>> mapParentTypes = idsByClassAndParentType.get(sClassName);
      if (mapParentTypes == null)
         return null;

      Map<Object, List<ObjectId>> mapParentIds = mapParentTypes.get(parentType);
      if (mapParentIds == null)
         return null;

      List<ObjectId> listValues = mapParentIds.get(parentObjectId);
      if (listValues == null)
         return null;

      // toArray fills a new array, so the batching that follows works on a copy and leaves the
      // stored list untouched.
      return listValues.toArray(new ObjectId[listValues.size()]);
   }

   /**
    * Returns null, not an empty array, when no ids are registered for this class, kind and parent.
    * Otherwise it returns the objects of every batch, in batch order.
    */
   private BusinessObject[] loadBusinessObjects(
      String sClassName,
      ObjectId parentObjectId,
      Integer parentType,
      boolean bNullWBS)
      throws ServerException, NetworkException, 
             BusinessObjectException
   {
      ObjectId[] objIds = getIdsForParentType(sClassName, parentObjectId, parentType);
      if (objIds == null || objIds.length == 0)
      {
         return null;
      }

      // An unknown class name fails here with a RuntimeException rather than returning null.
      InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(sClassName);
      if (boHelper == null)
         throw new RuntimeException("Unable to find BOHelper for class " +
                                    sClassName + ".");
      
      //-----------------------------------------------------------------------
      // split ObjectId[] into smaller chunks
      //-----------------------------------------------------------------------
      List<ObjectId[]> alObjects = groupIdsByLimit(sClassName, objIds);
      
      //-----------------------------------------------------------------------
      // load and accumulate elements into objects list
      //-----------------------------------------------------------------------
      List<BusinessObject> alBO = new ArrayList<BusinessObject>();
      // The field array is built once and reused for every batch, for both the plain load and the
      // spread load.
      String[] fields = null;
      Set<String> fieldSet = getFields(sClassName);
      if (fieldSet == null)
         fields = new String[0];
      else
         fields = fieldSet.toArray(new String[fieldSet.size()]);
      // only clear the WBS reference where the class has a writable WBSObjectId
      if (bNullWBS)
         bNullWBS = boHelper.isField("WBSObjectId") &&
                    boHelper.isWritableField("WBSObjectId");

      // Each batch is loaded with one call, so a class with many ids costs several loads, and the
      // results are appended batch by batch.
      for (ObjectId[] objIdGroup : alObjects)
      {
         Iterator<? extends BusinessObject> boi = null;
         Iterator<? extends BusinessObject> boispread = null;
         // Only classes present in spreadLoaderByClass take this path, and the constructor adds no
         // class other than ResourceAssignment.
         SpreadLoader boSpreadLoader = spreadLoaderByClass.get(sClassName);
         if (boSpreadLoader != null)
         {
            Set<ObjectId> idSet = resourceAssignmentIdsByClass.get("ResourceAssignment");
            if (idSet != null && idSet.size() > 0)
            {
               // Finds the ids in this batch that were not marked. For example, batch {a,b,c} with
               // a and b marked leaves {c}, so a and b go to the spread loader and c to the plain
               // load.
               Set<ObjectId> withoutSpreadIdSet = new HashSet<ObjectId>(Arrays.asList(objIdGroup));
               withoutSpreadIdSet.removeAll(idSet);
               // If every id is marked, the whole batch goes through the spread loader and the
               // plain load below is skipped. If none are marked, the size equals the batch length
               // and the batch falls through unchanged.
               if (withoutSpreadIdSet.size() == 0)
                  boi = boSpreadLoader.load(session, fields, objIdGroup, spreadPeriod);
               else if (withoutSpreadIdSet.size() < objIdGroup.length)
               {
                  Set<ObjectId> withSpreadIdSet = new HashSet<ObjectId>(Arrays.asList(objIdGroup));
                  withSpreadIdSet.removeAll(withoutSpreadIdSet);
                  boispread = boSpreadLoader.load(session, fields, withSpreadIdSet.toArray(new ObjectId[withSpreadIdSet.size()]), spreadPeriod);
                  // The batch is narrowed to the unmarked ids so that the plain load below does
                  // not fetch the marked ones a second time.
                  objIdGroup = withoutSpreadIdSet.toArray(new ObjectId[withoutSpreadIdSet.size()]);
               }
            }
         }
         // Reached with boi null whenever the spread loader did not take the whole batch.
         if (boi == null)
            boi = boHelper.load(session, fields, objIdGroup);
         // Plain-loaded objects are added before spread-loaded ones, so in a mixed batch the
         // output order follows the load path, not the registered id order.
         addLoadedObjects(alBO, boi, boHelper, bNullWBS);
         if (boispread != null)
         {
            addLoadedObjects(alBO, boispread, boHelper, bNullWBS);
         }
      }

      //-----------------------------------------------------------------------
      // convert List to array and return
      //-----------------------------------------------------------------------
      return alBO.toArray(new BusinessObject[alBO.size()]);
   }

   /**
    * Drains the iterator into alBO. When bNullWBS is set, each object has its WBSObjectId set to
    * null before it is added.
    */
   private void addLoadedObjects(List<BusinessObject> alBO, Iterator<? extends BusinessObject> boi, 
                                 InternalBOHelper<? extends BusinessObject> boHelper, boolean bNullWBS) 
                           throws BusinessObjectException
   {
      while (boi.hasNext())
      {
         BusinessObject bo = (BusinessObject)boi.next();
         if (bNullWBS)
            boHelper.setValue(bo, "WBSObjectId", null);
         alBO.add(bo);
      }
   }

   /**
    * The size check runs after each add, so every full batch holds iLimit + 1 ids. For example,
    * limit 128 and 300 ids give batches of 129, 129 and 42, and an empty id array gives no
    * batches.
    */
   private List<ObjectId[]> groupIdsByLimit(String sClassName, ObjectId[] objIds)
   {
      int iLimit = getGroupSize(sClassName);
      List<ObjectId[]> alObjectIdGroups = new ArrayList<ObjectId[]>();
      List<ObjectId> alCurrent = new ArrayList<ObjectId>();
      for (int i = 0; i < objIds.length; i++)
      {
         alCurrent.add(objIds[i]);
         if (alCurrent.size() > iLimit)
         {
            alObjectIdGroups.add(alCurrent.toArray(new ObjectId[alCurrent.size()]));
            alCurrent = new ArrayList<ObjectId>();
         }
      }
      if (alCurrent.size() > 0)
         alObjectIdGroups.add(alCurrent.toArray(new ObjectId[alCurrent.size()]));
      return alObjectIdGroups;
   }

   /**
    * Batch size starts at 128, is halved to 64 for WBS, loses one per '$' field and never drops
    * below 32. For example, WBS with 40 '$' fields gives 64 - 40 = 24, which is raised to 32;
    * Activity with 10 gives 118.
    */
   private int getGroupSize(String sClassName)
   {
      ExportState fi = exportInfoByClass.get(sClassName);
      // Throws for a class that had no registerClassFields call, which makes any children load for
      // that class fail.
      if (fi == null)
         throw new RuntimeException("Unable to find export information for class " +
                                    sClassName);

      int iCount = 128;
      // special case
      if (sClassName.equals("WBS"))
         iCount = (int)(iCount * 0.5);
      if (fi.count > 0)
         iCount -= fi.count;
      // reasonable minimum
      if (iCount < 32)
         iCount = 32;
      return iCount;
   }


   //--------------------------------------------------------------------------
   //  Constants
   //--------------------------------------------------------------------------

   private static final Integer PARENT_TYPE_ONE = Integer.valueOf(1);
   /**
    * These values are the keys of the middle level of idsByClassAndParentType; each one has a
    * matching addIdWithParentType and loadChildrenOfType pair.
    */
   private static final Integer PARENT_TYPE_TWO = Integer.valueOf(2);
   private static final Integer PARENT_TYPE_THREE = Integer.valueOf(3);
   private static final Integer PARENT_TYPE_FOUR = Integer.valueOf(4);
   private static final Integer PARENT_TYPE_FIVE = Integer.valueOf(5);


   //--------------------------------------------------------------------------
   //  Data members
   //--------------------------------------------------------------------------

   private Session session;
   
   /**
    * Maps class name to parent kind, then parent id, then child ids in insertion order; filled by
    * addIdToParentType and read by getIdsForParentType.
    */
   private Map<String, Map<Integer, Map<Object, List<ObjectId>>>> 
      idsByClassAndParentType = new HashMap<String, Map<Integer, Map<Object, List<ObjectId>>>>();

   /**
    * Maps class name to its registered field names and its '$' field count; read by getFields and
    * getGroupSize.
    */
   private Map<String, ExportState> 
      exportInfoByClass = new HashMap<String, ExportState>();
   
   /**
    * Holds at most the ResourceAssignment entry that the constructor adds.
    */
   private Map<String, SpreadLoader> spreadLoaderByClass = new HashMap<String, SpreadLoader>();

   private SpreadPeriodType spreadPeriod = SpreadPeriodType.WEEK;
   
   /**
    * Only the "ResourceAssignment" key is ever written or read.
    */
   private Map<String, Set<ObjectId>> resourceAssignmentIdsByClass = new HashMap<String, Set<ObjectId>>();

}
