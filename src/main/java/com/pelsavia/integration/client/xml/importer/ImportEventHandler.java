/*
 * Receives callbacks for import events: a node imported or matched to an existing object (with
 * both the new and old objects), an object deleted, added or removed relationship, assignment and
 * UDF values, and a transaction commit.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.network.NetworkException;

public interface ImportEventHandler
{
  void onNodeImported(ImportNode node, BusinessObject bo) throws BusinessObjectException;

  void onNodeMatched(ImportNode node, BusinessObject bo, BusinessObject oldBo) throws BusinessObjectException;

  void onObjectDeleted(ObjectId oid) throws BusinessObjectException;

  void onRelationshipChanged(boolean isAdd, String relationshipType, ObjectId oneId, ObjectId twoId, ObjectId seqid);

  void onAssignmentChanged(boolean isAdd, String relationshipType, ObjectId activityId, ObjectId resourceAssignmentId, ObjectId seqId);

  void onUdfValueChanged(boolean isAdd, String tableName, ObjectId intId, ObjectId typeId, UDFDataType dataType,
      String textValue);

  /**
   * Only the commit callback declares server, network and importer exceptions. The relationship,
   * assignment and UDF callbacks declare no checked exceptions at all.
   */
  void onTransactionCommit(RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException,
          XMLImporterException;
}
