/*
 * Maps a project portfolio between XML nodes and its business object, adding the member project
 * list to the plain fields handled by DefaultConverter. On read, each MemberProject child
 * contributes its ObjectId to the portfolio. On write, the stored ids are resolved through the
 * session into projects whose ObjectId, Id and Name become MemberProject children. Both directions
 * call the superclass first and cast its result, so they rely on it producing or receiving a
 * ProjectPortfolio.
 */
package com.pelsavia.integration.client.xml.io.converter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.network.NetworkException;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

public class ProjectPortfolioConverter extends DefaultConverter {
  
  protected ProjectPortfolioConverter(Logger logger) {
	  super(logger);
  }

  @Override
  public BusinessObject toBusinessObject(Session session, Node node, boolean create, boolean ignoreNullComplexFields) throws XMLProcessingException,
      BusinessObjectException {
    ProjectPortfolio pp = (ProjectPortfolio)super.toBusinessObject(session, node, create, ignoreNullComplexFields);

    // A MemberProject child without an ObjectId, or with an empty one, is skipped rather than
    // rejected; only the identifier is read, so any Id or Name in the child is ignored.
    Iterator<Node> iterMPP = node.getChildrenIterator("MemberProject");
    if (iterMPP != null) {
      while (iterMPP.hasNext()) {
        Node mppNode = iterMPP.next();
        String sObjId = mppNode.getValue("ObjectId");
        if(sObjId != null && !sObjId.equals("")) {
          pp.addProject(ObjectId.fromString(sObjId));
        }
      }
    }

    return pp;
  }

  @Override
  public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields, Set<String> compositeFields) throws BusinessObjectException,
      ServerException, NetworkException {
    Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);
    
    // Member projects are written only when the caller asks for the MemberProject composite field;
    // a null set means none.
    if(compositeFields != null && compositeFields.contains("MemberProject")) {
      ProjectPortfolio pp = (ProjectPortfolio)bo;
      ObjectId[] objIds = pp.getProjectObjectIds();
      if(objIds != null && objIds.length > 0) {
        // One load resolves all ids and fetches only Id and Name, so the children follow the
        // projects this load returns rather than the raw id array.
        Iterator<Project> projIter = Project.load(session, new String[] {"Id", "Name"}, objIds);
        while(projIter.hasNext()) {
          Project proj = projIter.next();
          NodeImpl mppNode = new NodeImpl("MemberProject");
          mppNode.setValue("ObjectId", proj.getObjectId().toString());
          mppNode.setValue("Id", proj.getId());
          mppNode.setValue("Name", proj.getName());
          node.addChildNode(mppNode);
        }
      }
    }
    
    return node;
  }
}
