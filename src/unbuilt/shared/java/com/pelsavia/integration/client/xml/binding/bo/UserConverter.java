/*
 * Extends the base conversion of users with their resource requests, held under a ResourceRequests
 * wrapper child. Reading converts each ResourceRequest child with readResourceRequest and replaces
 * the user's whole array at once. Writing, when childrenSet names ResourceRequests, emits the
 * wrapper with one child for each non-null request.
 */
package com.pelsavia.integration.client.xml.binding.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.binding.CurveType;
import com.pelsavia.integration.client.xml.binding.XmlNode;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The converter implementation class for User objects.
 */
public class UserConverter
  extends BaseConverter
{
  //  ===========================================================================
  //  Class Definition
  //  ===========================================================================
  
  
  /**
   * The constructor.
   */
  protected UserConverter(Logger logger)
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
    User     user = (User)super.readObject(session, xmlNode, isNew, updateOnly);
    XmlNode  resourceRequests = xmlNode.getChild("ResourceRequests");
    
    if (resourceRequests != null)
    {
      //  If the child exists, but is empty, then the user is attempting to clear
      //  the resource requests.
      List   list = new ArrayList();
      
      Iterator  iterator = resourceRequests.getChildrenNamed("ResourceRequest");
      // With updateOnly set, a wrapper whose iterator is empty still takes this branch, so the
      // loop adds nothing and an empty array is set. Without updateOnly it falls to the else
      // branch and the requests become null.
      if (   (iterator != null && iterator.hasNext())
          || updateOnly)
      {
        while (iterator.hasNext())
        {
          ResourceRequest  resourceRequest =
            readResourceRequest((XmlNode)iterator.next());
          
          // A child without fields reads as null; it is dropped when updateOnly is set and kept as
          // a null array entry otherwise.
          if (resourceRequest != null)
          {
            list.add(resourceRequest);
          }
          else if (!updateOnly)
          {
            list.add(resourceRequest);
          }
        }
        
        // The array replaces the user's requests as a whole: two filled children and one empty one
        // give three entries without updateOnly and two with it.
        user.setResourceRequests(
          (ResourceRequest[])list.toArray(new ResourceRequest[list.size()]));
      }
      else
      {
        user.setResourceRequests(null);
      }
    }
    
    return user;
  }
  
  @Override
  public XmlNode writeObject(Session session, String nodeName,
      BusinessObject businessObject, Set fieldSet, Set childrenSet)
    throws BusinessObjectException, ServerException, NetworkException
  {
    XmlNode xmlNode = super.writeObject(session, nodeName, businessObject,
                                    fieldSet, childrenSet);
    
    if (childrenSet != null && childrenSet.contains("ResourceRequests"))
    {
      ResourceRequest[]  resourceRequests =
      ((User)businessObject).getResourceRequests();
      
      // The wrapper is added whenever ResourceRequests is requested, so a user with no requests
      // writes an empty wrapper, which reading without updateOnly turns into null requests.
      CurveType  xmlResourceRequests =
        new CurveType("ResourceRequests");
      
      if (resourceRequests != null)
      {
        for (int i = 0; i < resourceRequests.length; i++)
        {
          // Null entries are skipped, so nulls kept by readObject are not written back out.
          if (resourceRequests[i] != null)
          {
            xmlResourceRequests.addChild(writeResourceRequest(resourceRequests[i]));
          }
        }
      }
      
      xmlNode.addChild(xmlResourceRequests);
    }
    
    return xmlNode;
  }
}
