package com.pelsavia.integration.client.xml.importer.matchmakers;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.util.Map;

/**
 * This MatchMaker can be use by any Business Object
 * you need to match on Project/WBS and something.
 */
public class WBSProjectParentMatchMaker extends AbstractMatchMaker
{

   /**
    * Name of the parent business object type, used as the key when looking up created or matched
    * IDs in the reference container.
    */
   protected String  sParentObjectName;

   /**
    * Field on this object that holds the parent's ObjectId; it is also the left side of the load
    * filter.
    */
   protected String  sParentFieldName;

   public WBSProjectParentMatchMaker(
      String  sObjectName,
      String  sParentObjectName,
      String  sParentFieldName,
      String[] loadFields)
   {
      super(sObjectName, loadFields);
      this.sParentObjectName = sParentObjectName;
      this.sParentFieldName = sParentFieldName;

   }

   @Override
   public String[] getLoadFields()
   {
      // Fields given to the constructor take precedence; only when none were given are the parent,
      // project and WBS fields loaded.
      if (m_loadFields != null)
         return m_loadFields;
      return new String[] { sParentFieldName, "ProjectObjectId", "WBSObjectId"};
   }

   /**
    * Finds an existing object matching the node on its parent field and WBS.
    *
    * @param session a valid session to be used.
    * @param currentParent the current parent being used to import child objects.
    * @param node the node used to try to match.
    * @param objectTX the transaction id used for loading.
    * @return MatchOptions the match options found.
    */
   @Override
   public MatchOptions findMatch(
      Session       session,
      ReferenceContainer    referenceDB,
      BusinessObject        currentParent,
      ImportNode            node,
      RemoteTXId           objectTX)
   throws
      BusinessObjectException,
      ServerException,
      NetworkException,
      XMLImporterException
   {
      // first find the WBS child in the DB.
      //
      String sWbsObjId = node.getValue("WBSObjectId");
      // An empty or absent WBSObjectId yields a null id here, which sends the lookup down the
      // project-level branch below.
      ObjectId wbsId = ObjectId.fromString(sWbsObjId);

      ObjectId dbWbsId = null;
      if (wbsId != null)
      {
         dbWbsId = referenceDB.getObjectIdCreated("WBS", wbsId);
         // If the WBS node is created by import we can do
         // an import (no need to check for duplicates).
         if (dbWbsId != null)
            return null;

         // The WBS already existed in the database, so the node's WBS id is mapped to the database
         // id that it matched or updated.
         dbWbsId = referenceDB.getObjectIdMatchedOrUpdated("WBS", wbsId);
      }
      else
      {
         String sProjObjId = node.getValue("ProjectObjectId");
         ObjectId projId = ObjectId.fromString(sProjObjId);

         // Without a WBS reference, a project newly created by this import has no existing
         // children, so no match is possible and null is returned.
         ObjectId objId = referenceDB.getObjectIdCreated("Project", projId);

         if(objId != null)
            return null;
      }

      // Find the parent node.

      String sParentObjId = node.getValue(sParentFieldName);
      // A null parentId leaves dbParentId null, in which case no existing object can be matched
      // and null is returned.
      ObjectId parentId = ObjectId.fromString(sParentObjId);

      ObjectId    dbParentId = null;

      if (parentId != null)
      {
         // An id created by this import is preferred; only if none exists is the matched or
         // updated id used.
         dbParentId = referenceDB.getObjectIdCreated(sParentObjectName, parentId);
         if (dbParentId == null)
         dbParentId = referenceDB.getObjectIdMatchedOrUpdated(sParentObjectName, parentId);
      }

      if (dbParentId == null)
         return null;

      // now we match on Parent Field (must be foriegn key) and WBS.

      StringBuilder filter = new StringBuilder();
      // For example, a parent field of "ActivityObjectId" with database id 123 gives the filter
      // "ActivityObjectId = 123".
      filter.append(sParentFieldName).append(" = ").append(dbParentId.toString());

      if(dbWbsId != null)
      {
         filter.append(" and WBSObjectId = ").append(dbWbsId.toString());
         // With a WBS present the match is narrowed to children of that WBS.
         return loadReturnFirst(session, currentParent, getLoadFields(), filter.toString(), objectTX);
      }
      else
      {
         // Without a WBS the load runs at project level, so currentParent must be a Project or the
         // cast fails.
         return loadReturnFirstProjectLevel(session, (Project) currentParent, getLoadFields(), filter.toString(), objectTX);
      }
   }

   @Override
   public boolean isMatch(
      ImportNode                                             srcNode,
      ImportNode                                             dstNode,
      InternalBOHelper<? extends BusinessObject>  boHelper,
      Map<String, Map<String, String>>                   hmIdMap)
   throws
      XMLImporterException
      {
         // The WBS must match first; without a WBS reference the Project
         // must match as well, then the parent is compared.

         if (!compareParent(srcNode, dstNode, "WBS", "WBSObjectId", hmIdMap))
            return false;

         // WBS comparison already passed; when the source has no WBS, both sides may lack it, so
         // the project comparison decides.
         String wbsOid = srcNode.getValue("WBSObjectId");
         if(wbsOid == null || wbsOid.equals(""))
         {
            if (!compareParent(srcNode, dstNode, "Project", "ProjectObjectId", hmIdMap))
               return false;
         }

         if (!compareParent(srcNode, dstNode, sParentObjectName, sParentFieldName, hmIdMap))
            return false;
         return true;
      }

}
