/*
 * Extends the base conversion of project portfolios with their member projects. Reading runs the
 * base field copy first, then adds one project object id for each MemberProject child that carries
 * non-blank ObjectId text. Writing runs the base field copy, then, when childrenSet names
 * MemberProject, loads those projects through the session and emits a MemberProject child with
 * ObjectId, Id and Name for each one.
 */
package com.pelsavia.integration.client.xml.binding.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.binding.CurveType;
import com.pelsavia.integration.client.xml.binding.XmlNode;
import com.pelsavia.integration.network.NetworkException;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The converter implementation class for ProjectPortfolio objects.
 */
public class ProjectPortfolioConverter
  extends BaseConverter
{
  //  ===========================================================================
  //  Class Definition
  //  ===========================================================================
  
  
  /**
   * The constructor.
   */
  protected ProjectPortfolioConverter(Logger logger)
  {
    super(logger);
  }
  
  //  ===========================================================================
  //  Interface Methods
  //  ===========================================================================

  /*
   * Read the object and then read project object Id.
   */
  @Override
  public BusinessObject readObject(Session session, XmlNode xmlNode,
      boolean isNew, boolean updateOnly)
    throws XMLProcessingException, BusinessObjectException
  {
    ProjectPortfolio  projectPortfolio = (ProjectPortfolio)
      super.readObject(session, xmlNode, isNew, updateOnly);
    
    Iterator    iterator;
    XmlNode     objectIdNode;
    String      objectIdString;
    
    // Ids are only added to whatever the portfolio already holds; nothing in this method removes a
    // member project.
    iterator = xmlNode.getChildrenNamed("MemberProject");
    
    if (iterator != null)
    {
      while (iterator.hasNext())
      {
        objectIdNode = (XmlNode)iterator.next();
        objectIdString = objectIdNode.getChildText("ObjectId");
        
        if (objectIdString != null && !objectIdString.equals(""))
        {
          projectPortfolio.addProject(ObjectId.fromString(objectIdString));
        }
      }
    }
    
    return projectPortfolio;
  }
  
  /**
   * The member children follow all the base fields and are written only when the caller asks for
   * MemberProject in childrenSet.
   */
  @Override
  public XmlNode writeObject(Session session, String nodeName,
      BusinessObject businessObject, Set fieldSet, Set childrenSet)
    throws BusinessObjectException, ServerException, NetworkException
  {
    XmlNode  xmlNode = super.writeObject(session, nodeName, businessObject,
                                     fieldSet, childrenSet);
    
    if (childrenSet != null && childrenSet.contains("MemberProject"))
    {
      ObjectId[]  projectIds = ((ProjectPortfolio)businessObject).getProjectObjectIds();
      Iterator iter;
      Project  project;

      // A null or empty id array skips the load. Otherwise Project.load fetches just Id and Name
      // for these ids through the session, and its server and network failures pass straight out
      // of this method.
      if (projectIds != null && projectIds.length > 0)
      {
        iter = Project.load(session, new String[] {"Id", "Name"}, projectIds);
        
        while (iter.hasNext())
        {
          project = (Project)iter.next();
          
          // One child is written for each project the load iterator returns, using the loaded
          // project's own object id.
          CurveType  xmlProjectNode = new CurveType("MemberProject");
          
          xmlProjectNode.addField("ObjectId", project.getObjectId().toString());
          
          xmlProjectNode.addField("Id", project.getId());
          xmlProjectNode.addField("Name", project.getName());
          
          xmlNode.addChild(xmlProjectNode);
        }
      }
    }
    
    return xmlNode;
  }
}
