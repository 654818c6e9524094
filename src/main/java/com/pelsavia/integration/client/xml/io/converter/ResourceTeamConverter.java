/*
 * Maps a resource team between XML and its business object, adding the MemberResource list to the
 * plain fields handled by DefaultConverter. Reading adds the ObjectId of each MemberResource child
 * to the team. Writing resolves the team's stored ids through the session and writes one
 * MemberResource child with ObjectId, Id and Name per loaded resource.
 */
package com.pelsavia.integration.client.xml.io.converter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceTeam;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.network.NetworkException;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

public class ResourceTeamConverter extends DefaultConverter {
  
  protected ResourceTeamConverter(Logger logger) {
	  super(logger);
  }

  @Override
  public BusinessObject toBusinessObject(Session session, Node node, boolean create, boolean ignoreNullComplexFields) throws XMLProcessingException,
      BusinessObjectException {
    ResourceTeam rt = (ResourceTeam)super.toBusinessObject(session, node, create, ignoreNullComplexFields);
    
    Iterator<Node> iterMRT = node.getChildrenIterator("MemberResource");
    if (iterMRT != null) {
      while (iterMRT.hasNext()) {
        Node mrtNode = iterMRT.next();
        // Children lacking an ObjectId, or with an empty one, are skipped; a non-empty value goes
        // to ObjectId.fromString, whose handling of malformed text decides whether the conversion
        // fails.
        String sObjId = mrtNode.getValue("ObjectId");
        if(sObjId != null && !sObjId.equals("")) {
          rt.addResource(ObjectId.fromString(sObjId));
        }
      }
    }
    
    return rt;
  }

  @Override
  public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields, Set<String> compositeFields) throws BusinessObjectException,
      ServerException, NetworkException {
    Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);
    
    // Members are written only when MemberResource is a requested composite field and the team
    // holds at least one id, so load is never called with an empty id array.
    if(compositeFields != null && compositeFields.contains("MemberResource")) {
      ResourceTeam rt = (ResourceTeam)bo;
      ObjectId[] objIds = rt.getResourceObjectIds();
      if(objIds != null && objIds.length > 0) {
        // A single load fetches only Id and Name for all ids at once, and the children follow the
        // resources it returns.
        Iterator<Resource> resIter = Resource.load(session, new String[] {"Id", "Name"}, objIds);
        while(resIter.hasNext()) {
          Resource res = resIter.next();
          NodeImpl mrtNode = new NodeImpl("MemberResource");
          mrtNode.setValue("ObjectId", res.getObjectId().toString());
          mrtNode.setValue("Id", res.getId());
          mrtNode.setValue("Name", res.getName());
          node.addChildNode(mrtNode);
        }
      }
    }
    
    return node;
  }
}
