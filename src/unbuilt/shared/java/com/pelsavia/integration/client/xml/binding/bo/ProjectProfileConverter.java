/*
 * Extends the base conversion of project profiles with their privileges. Reading runs the base
 * field copy, then applies each Privilege child to the profile using its Name and Has text.
 * Writing, when childrenSet names Privilege, emits one Privilege child for each entry of
 * getPrivileges, with Has set to true.
 */
package com.pelsavia.integration.client.xml.binding.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.binding.CurveType;
import com.pelsavia.integration.client.xml.binding.XmlNode;
import com.pelsavia.integration.network.NetworkException;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The converter implementation class for ProjectProfile objects.
 */
public class ProjectProfileConverter
  extends BaseConverter
{
  //  ===========================================================================
  //  Class Definition
  //  ===========================================================================
  
  
  /**
   * The constructor.
   */
  protected ProjectProfileConverter(Logger logger)
  {
    super(logger);
  }
  
  
  //  ===========================================================================
  //  Interface Methods
  //  ===========================================================================
  
  @Override
  public BusinessObject readObject(Session session, XmlNode xmlNode,
      boolean isNew, boolean updateOnly)
    throws XMLProcessingException, BusinessObjectException
  {
    //  Read the object with the default method. Then read
    //  the privileges information.
    ProjectProfile  projectProfile = (ProjectProfile)
      super.readObject(session, xmlNode, isNew, updateOnly);
    
    Iterator  iterator = xmlNode.getChildrenNamed("Privilege");
    
    if (iterator != null)
    {
      String         name;
      String         has;
      boolean        hasPrivilege;
      XmlNode        privilege;
      ProjectPrivilege  value;
      
      while (iterator.hasNext())
      {
        privilege = (XmlNode)iterator.next();
        name = privilege.getChildText("Name");
        has = privilege.getChildText("Has");
        
        // A child missing either its Name or its Has text is skipped without error.
        if (   name == null || name.equals("")
            || has == null || has.equals(""))
        {
          continue;
        }
        
        // Only "true" in any case grants the privilege; "yes", "1" or any other text passes false,
        // because Boolean.parseBoolean returns false for them.
        hasPrivilege = Boolean.parseBoolean(has);
        value = ProjectPrivilege.getProjectPrivilege(name);
        
        // An unknown name, whether the lookup gives null or the NULL constant, aborts the whole
        // read with an XMLProcessingException instead of being skipped.
        if (value == null || ProjectPrivilege.NULL.equals(value))
        {
          throw new XMLProcessingException("Privilege name '" + name + "' is invalid.");
        }
        
        projectProfile.setPrivilege(value, hasPrivilege);
      }
    }
    
    return projectProfile;
  }
  
  /**
   * Every privilege is written by description with Has fixed at true, so no denied entries appear,
   * and reading this output back grants each listed privilege.
   */
  @Override
  public XmlNode writeObject(Session session, String nodeName,
      BusinessObject businessObject, Set fieldSet, Set childrenSet)
    throws BusinessObjectException, ServerException, NetworkException
  {
    XmlNode  xmlNode = super.writeObject(
                  session, nodeName, businessObject, fieldSet, childrenSet);
    
    if (childrenSet != null && childrenSet.contains("Privilege"))
    {
      ProjectPrivilege[]  privileges = ((ProjectProfile)businessObject).getPrivileges();
      
      if (privileges != null)
      {
        for (int i = 0; i < privileges.length; i++)
        {
          CurveType  xmlPrivilege = new CurveType("Privilege");
          xmlPrivilege.addField("Name",
                          privileges[i].getDescription());
          xmlPrivilege.addField("Has",
                          "true");
          xmlNode.addChild(xmlPrivilege);
        }
      }
    }
    
    return xmlNode;
  }
}
