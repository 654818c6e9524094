/*
 * Supplies a non-selectable tree group whose children are the resources that
 * ProjectResourcesDataLoader returns for the given properties. Each resource becomes a plain item
 * with its name and short name in a property map and an icon chosen for that resource.
 * setShowEmail must be called before loadChildren to switch labels from "short name - name" to
 * "name - email", the form the email picker parses.
 */
package com.pelsavia.pvapplets.common.gantt.dialogs;

import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.guisupport.remoting.ProjectResourcesDataLoader;
import com.pelsavia.guisupport.util.IconFactory;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.Icon;

public class ProjectResourcesItemGroup implements ItemGroup
{
  private static final long serialVersionUID = -8848336561673076139L;

  /**
   * Read only in loadChildren; false gives "short name - name" labels, and every item stays
   * selectable.
   */
  boolean showEmail = false;
  
  private final Icon m_icon = ImageIconFactory.getInstance().getImageIcon("project.gif");
  private final String m_name;
  
  protected Properties m_properties;
  /**
   * Creates a new group of the project resources.
   * 
   * @param properties The properties used to load the resources.
   * @param localizer The localizer for the group name.
   */
  public ProjectResourcesItemGroup(Properties properties, StringLocalizer localizer)
  {
      m_properties = properties;
      m_name = localizer.getLocalString("lbl.projectresource");
  }

  /**
   * Gets the list of project resources.
   * 
   * @return a list of items, one per project resource.
   */
  @Override
  @SuppressWarnings("unchecked")
  public List<Item> loadChildren()
  {
    List<Item> staticLabels = new ArrayList<Item>();
    
    try
    {
    	Set<Resource> resources;
        ProjectResourcesDataLoader dataLoader = new ProjectResourcesDataLoader(m_properties);       
        RemoteDataStore dstore = RemoteRequest.loadData(dataLoader);
        
        // The Resource subset is cast through Set<?> because the data store returns a set typed
        // for BusinessObject subtypes.
        resources = (Set<Resource>) (Set<?>) dstore.getBusinessObjects(Resource.class);
        for(Resource r : resources)
        {
        	String id = r.getResourceId();
        	String name = r.getRawString(ResourceDef.FLD_ResourceName);
        	String description = r.getRawString(ResourceDef.FLD_ResourceShortName);

        	String text = "";
        	boolean isSelectable = true;
        	
        	// Name and short name are kept as item properties under the same keys
        	// ResourcePickDialog puts on its root groups.
        	Map<String, Serializable> properties = new HashMap<String, Serializable>();
            properties.put(ResourceDef.FLD_ResourceName, name);
            properties.put(ResourceDef.FLD_ResourceShortName, description);
            
        	if (showEmail)
        	{
        	  String emailAddress = r.getRawString(ResourceDef.FLD_EmailAddress);
        	  // A missing or blank address leaves the label ending in " - ", e.g. "R - ", and
        	  // marks the item unselectable, so in email mode only resources with an address can
        	  // be picked.
        	  if (emailAddress == null || emailAddress.trim().length()<= 0)
        	  {
        	    emailAddress = "";
        	    isSelectable = false;
        	  }
        	  text = name + " - " + emailAddress;
        	}  
        	else
        	  text = description + " - " + name;
        	  
        	  
			ItemImpl item = new ItemImpl(id, text);
	        item.setSelectable(isSelectable);
	        item.setProperties(properties);
	        
	        // The icon name comes from the resource itself, so items can differ from the group's
	        // own project icon.
	        String iconName = IconFactory.getInstance().getIcon(r);
	        item.setIcon(ImageIconFactory.getInstance().getImageIcon(iconName));
	        staticLabels.add(item);
        }
    }
    catch (Exception pe)
    {
      // Any failure prints the stack trace and returns the items added so far.
      pe.printStackTrace();
    }

    return staticLabels;
  }
  
  public void setShowEmail(boolean show)
  {
    showEmail = show;
  }

  @Override
  public String getDisplayValue()
  {
    return m_name;
  }

  @Override
  public String getIdentifier()
  {
    // Every instance reports "-1", so equals treats any two ProjectResourcesItemGroup objects as
    // equal and they share one hash code.
    return "-1";
  }

  public boolean isSelectable()
  {
    return false;
  }

  public Icon getIcon()
  {
    return m_icon;
  }

  public String[] getSearchTerms()
  {
    return new String[]{getDisplayValue()};
  }

  @Override
  public Map<String, Serializable> getProperties()
  {
    return new HashMap<String, Serializable>();
  }

  @Override
  public int compareTo(Item o)
  {
    int result = getDisplayValue().compareTo(o.getDisplayValue());

    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    boolean result = false;
    if (obj instanceof ProjectResourcesItemGroup)
    {
      result = (getIdentifier().equals(((ItemGroup)obj).getIdentifier()));
    }
    return result;
  }

  @Override
  public int hashCode()
  {
    return getIdentifier().hashCode();
  }

}
