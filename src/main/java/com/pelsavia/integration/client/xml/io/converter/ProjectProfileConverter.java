/*
 * Maps a project profile between XML nodes and its business object, handling the Privilege
 * children on top of the plain fields of DefaultConverter. Reading turns each Privilege child's
 * Name and Has into a privilege flag on the profile. Writing emits one Privilege child per
 * privilege that the profile's getPrivileges reports. Both directions start with the superclass
 * result and cast it to ProjectProfile.
 */
package com.pelsavia.integration.client.xml.io.converter;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.network.NetworkException;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

public class ProjectProfileConverter extends DefaultConverter {  
  protected ProjectProfileConverter(Logger logger) {
	  super(logger);
  }
  
  @Override
  public BusinessObject toBusinessObject(Session session, Node node, boolean create, boolean ignoreNullComplexFields) throws XMLProcessingException,
      BusinessObjectException {
    ProjectProfile pp = (ProjectProfile)super.toBusinessObject(session, node, create, ignoreNullComplexFields);
    
    Iterator<Node> iterPrivilege = node.getChildrenIterator("Privilege");
    if (iterPrivilege != null) {
      while (iterPrivilege.hasNext()) {
        Node privNode = iterPrivilege.next();
        String name = privNode.getValue("Name");
        String has = privNode.getValue("Has");
        // A child missing either Name or Has, or with either one empty, is skipped silently.
        // Boolean.parseBoolean turns anything other than a case-insensitive "true" into false, so
        // Has="yes" clears the privilege.
        if(name != null && !name.equals("") && has != null && !has.equals("")) {
          boolean bHas = Boolean.parseBoolean(has);
          ProjectPrivilege priv = ProjectPrivilege.getProjectPrivilege(name);
          // A name that is filled in but maps to no privilege, or to the NULL entry, aborts the
          // whole conversion with an XMLProcessingException instead of being skipped.
          if (priv != null && !ProjectPrivilege.NULL.equals(priv)) {
            pp.setPrivilege(priv, bHas);
          } else {
            throw new XMLProcessingException("Privilege name '" + name + "' is invalid.");
          }
        }
      }
    }
    
    return pp;
  }
  
  @Override
  public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields, Set<String> compositeFields) throws BusinessObjectException,
      ServerException, NetworkException {
    Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);
    
    if(compositeFields != null && compositeFields.contains("Privilege")) {
      ProjectProfile pp = (ProjectProfile)bo;
      ProjectPrivilege[] privs = pp.getPrivileges();
      if(privs != null) {
        for(ProjectPrivilege priv : privs) {
          NodeImpl privNode = new NodeImpl("Privilege");
          // The written name is the privilege description, and reading looks names up through
          // getProjectPrivilege, so the output only reads back if that lookup accepts the
          // description. Has is always "true"; privileges absent from the returned array produce
          // no child.
          privNode.setValue("Name", priv.getDescription());
          privNode.setValue("Has", "true");
          node.addChildNode(privNode);
        }
      }
    }
    
    return node;
  }
}
