/*
 * Supplies a picklist group whose children are users fetched through a remote data request, each
 * turned into an item keyed by user id. The first call to loadChildren runs the fetch and fills
 * the cached list, and later calls return that same list. The identifier and display value are
 * fixed, so every instance compares and hashes alike.
 */
package com.pelsavia.pvapplets.common.picklist;

import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.guisupport.activities.data.UserDataLoader;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.Icon;

/**
 * Implementation of ItemGroup for User objects.
 *
 */
public class UserGroup implements ItemGroup
{
  private static final long serialVersionUID = -3794642186637705913L;

  private final Properties m_properties;
  private final List<Item> m_users = new ArrayList<Item>();
  /**
   * Set only when the data store comes back non-null, so a null result or an exception before that
   * point makes the next loadChildren call try again.
   */
  private boolean m_loaded;
  
  public UserGroup(Properties properties)
  {
    m_properties = properties;
  }

  private void loadUsers()
  {
    try
    {
      RemoteDataStore ds = RemoteRequest.loadData(new UserDataLoader(m_properties));
      if (ds != null)
      {
        m_loaded = true;
        
        @SuppressWarnings({"unchecked", "rawtypes"})
        Set<User> users = (Set<User>)(Set)ds.getBusinessObjects(User.class);
        for (User user : users)
        {
          StringBuffer buffer = new StringBuffer(user.getRawString(UserDef.FLD_UserName)).append(" - ")
                                .append(user.getRawString(UserDef.FLD_ActualName));
          // The label joins the user name and actual name with " - ", so user name "abc" and
          // actual name "Abc Def" give "abc - Abc Def".
          m_users.add(new ItemImpl(user.getUserId(), buffer.toString()));
        }
        
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  public String getIdentifier()
  {
    return "-1";
  }

  @Override
  public String getDisplayValue()
  {
    return "";
  }
  
  public boolean isSelectable()
  {
    return true;
  }
  
  public Icon getIcon()
  {
    return null;
  }
  
  public String[] getSearchTerms()
  {
    return new String[] {getDisplayValue()};
  }
  
  @Override
  public Map<String, Serializable> getProperties()
  {
    return null;
  }
  
  @Override
  public List<Item> loadChildren()
  {
    // A load that returned no data leaves this flag false, and the empty list is returned.
    if (!m_loaded)
      loadUsers();
    
    return m_users;
  }
  
  @Override
  public int compareTo(Item o)
  {
    return getDisplayValue().compareTo(o.getDisplayValue());
  }
  
  @Override
  public int hashCode()
  {
    return getDisplayValue().hashCode();
  }
  
  @Override
  public boolean equals(Object o)
  {
    // Both identifiers are always "-1", so any two UserGroup objects are equal, which fits the
    // constant hash code.
    if (o instanceof UserGroup)
      return getIdentifier().equals(((UserGroup)o).getIdentifier());
    
    return false;
  }
}
