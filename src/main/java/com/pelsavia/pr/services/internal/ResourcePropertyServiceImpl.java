/*
 * Reads and writes named property values for the resource of the injected session. Loading fills
 * the value of each requested DrProperty in place, from the rows the DAO finds for those names.
 * Saving turns each DrProperty into a row keyed by resource id and name and hands them to the DAO
 * in one call.
 */
package com.pelsavia.pr.services.internal;

import com.pelsavia.pr.common.datarec.DrProperty;
import com.pelsavia.pr.dao.ResourcePropertyDao;
import com.pelsavia.pr.model.ResourceProperty;
import com.pelsavia.pr.model.ResourcePropertyId;
import com.pelsavia.pr.services.ResourcePropertyService;
import com.pelsavia.pr.services.Session;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.transaction.annotation.Transactional;

public class ResourcePropertyServiceImpl
  implements ResourcePropertyService
{
  private ResourcePropertyDao resourcePropertyDao;
  private Session session;

  public ResourcePropertyServiceImpl()
  {
  }

  @Resource
  public void setResourcePropertyDao(ResourcePropertyDao resourcePropertyDao)
  {
    this.resourcePropertyDao = resourcePropertyDao;
  }

  @Resource
  public void setSession(Session session)
  {
    this.session = session;
  }

  @Transactional(readOnly = true)
  public List loadResourceProperties(List plist)
  {
    if (plist != null)
    {
      // Only the names are sent to the DAO; the DrProperty objects are filled in afterwards.
      Collection/* <String> */propNames = new ArrayList/* <String> */(plist.size());
      for (Iterator it = plist.iterator(); it.hasNext();)
      {
        DrProperty prop = (DrProperty) it.next();
        propNames.add(prop.getName());
      }

      Collection/* <ResourceProperty> */resourceProperties = this.resourcePropertyDao.loadResourceProperties(session
          .getResourceId(), propNames);
      if (resourceProperties != null)
      {
        // Maps property name to stored value so each requested property is matched without
        // scanning the rows again.
        Map/* <String,String> */values = new HashMap/* <String,String> */(plist.size());
        for (Iterator it = resourceProperties.iterator(); it.hasNext();)
        {
          ResourceProperty prop = (ResourceProperty) it.next();
          values.put(prop.getId().getPropertyName(), prop.getPropertyValue());
        }

        for (Iterator it = plist.iterator(); it.hasNext();)
        {
          DrProperty prop = (DrProperty) it.next();
          // A requested name with no stored row gets a null value, which overwrites any value it
          // carried in.
          prop.setValue((String) values.get(prop.getName()));
        }
      }
    }
    // Returns the same list it received, now updated, or null when given null.
    return plist;
  }

  @Transactional
  public void saveResourceProperties(List plist)
  {
    if (plist != null)
    {
      List/* <RP> */resourceProperties = new ArrayList/* <ResourceProperty> */();
      // Every row is written under the session's resource id, whatever resource the caller had in
      // mind.
      int resourceId = session.getResourceId();
      for (Iterator it = plist.iterator(); it.hasNext();)
      {
        DrProperty prop = (DrProperty) it.next();
        ResourceProperty rp = new ResourceProperty();
        ResourcePropertyId rpid = new ResourcePropertyId();
        rpid.setResourceId(resourceId);
        rpid.setPropertyName(prop.getName());
        rp.setId(rpid);
        rp.setPropertyValue(prop.getValue());
        resourceProperties.add(rp);
      }
      // All rows are passed in a single DAO call inside this method's transaction.
      this.resourcePropertyDao.saveResourceProperties(resourceProperties);
    }
  }
}
