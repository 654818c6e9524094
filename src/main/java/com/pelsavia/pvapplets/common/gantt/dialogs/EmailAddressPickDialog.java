/*
 * Shows a pick dialog whose tree offers email addresses from three sources: a labor-resource
 * hierarchy, an optional group of project resources, and a flat list of users. Construction stores
 * the localizer and properties and then runs init, which fills the groups in initTree before the
 * inherited tree-list and GUI steps. Typing in the search box runs EmailSearchHandler, which loads
 * matching users and labor resources in one remote request and wraps each in its own group node.
 * Items are labelled "name - email", and getEmailAddress turns the chosen value or values back
 * into "name"<email> form through convertEmailFormat.
 */
package com.pelsavia.pvapplets.common.gantt.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.common.GenericDataLoader;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.dialogs.ObjectIdItemGroup;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickerDataLoader;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.text.Document;

/**
 * Dialog that displays and allows selection of User Email Address
 */
public class EmailAddressPickDialog extends PickDialog
{
  private static final long serialVersionUID = 267993341882366791L;
  /**
   * Comma-separated field list for User loads, shared by the users group and the search loader so
   * both read the same three fields.
   */
  protected static String USER_LOADING_FIELD_LIST = "UserId,UserName,EmailAddress";
  /**
   * Restricts resource loads to LABOR resources; the search loader wraps it in an extra pair of
   * parentheses before appending its Order by clause.
   */
  protected static String LABOR_RESOURCE_LOADING_FILTER = "(ResourceType = '" + ResourceType.LABOR.toString() + "')";
  /**
   * Unlike the ResourcePickDialog list, this one includes EmailAddress, which the resource item
   * groups read to decide selectability; loadOnDemand joins these entries with commas in array
   * order.
   */
  protected static String[] RESOURCE_HIERARCHY_LOAD_FIELDS = new String[] { ResourceDef.FLD_ResourceId, 
      ResourceDef.FLD_ParentResourceId, ResourceDef.FLD_ResourceShortName,
      ResourceDef.FLD_ResourceName, ResourceDef.FLD_OverallocationDate,
      ResourceDef.FLD_ResourceType, ResourceDef.FLD_EmailAddress, ResourceDef.FLD_SequenceNum };
  
  public EmailAddressPickDialog(Dialog parentComponent, Properties properties,  StringLocalizer lsl)
  {
    super(parentComponent);
    // The localizer and properties are assigned before init because initTree and the group
    // constructors it runs read both.
    m_localizer = lsl;
    m_properties = properties;
    init();
    setLocationRelativeTo(parentComponent);
  }

  public EmailAddressPickDialog(Frame parentComponent, Properties properties, StringLocalizer lsl)
  {
    super(parentComponent);
    m_localizer = lsl;
    m_properties = properties;
    init();
    setLocationRelativeTo(parentComponent);
  }
  
  /**
   * initialize the email dlg
   */
  protected final void init()
  {
    // initTree fills m_groups first, then the inherited grouping, tree-list and GUI steps run in
    // that order.
    String s = m_localizer.getLocalString("global.email");
    initTree(s, m_dataStore);
    initGroupings();
    generateTreeList(m_supportMultipleSelection);
    initGUI();
  }
  
  public static EmailAddressPickDialog getInstance(JComponent parentComponent, Properties properties,  StringLocalizer lsl)
  {
    // A Dialog or Frame window around parentComponent becomes the owner; with a null component or
    // a window of another type, the dialog gets a null Frame owner, so a caller always receives an
    // instance.
    EmailAddressPickDialog result = null;
    if (parentComponent != null)
    {
      Window window = PickDialog.getWindowForComponent(parentComponent);
      if (window instanceof Dialog)
      {
        result = new EmailAddressPickDialog((Dialog)window, properties, lsl);
      } 
      else if (window instanceof Frame)
      {
        result = new EmailAddressPickDialog((Frame)window, properties, lsl);
      }
    }

    if (result == null)
    {
      result = new EmailAddressPickDialog((Frame)null, properties, lsl);
    }
    return result;
  } 

  @Override
  protected void initTree(String info, RemoteDataStore dataStore)
  {
    String dlgtitle = m_localizer.getLocalString("global.email");
    this.setTitle(dlgtitle);
    m_staticBOS = new HashSet<BusinessObject>();
    // The id, parent, value and sequence fields are left empty here; each group added below names
    // its own fields instead.
    m_idField = "";
    m_parentField = ""; 
    m_valueField = "";
    m_seqField = "";
    m_isFlatList = false;
    // Groups are added in order: resource hierarchy, optional project resources, then users.
    ItemGroup item = new ResourcesHierarchyGroup();
    m_groups.add(item);
    
    // The LoadProjectResources entry must hold a Boolean object, since it is read with get and
    // cast; an absent key skips the group.
    if (m_properties.containsKey("LoadProjectResources") && (Boolean) m_properties.get("LoadProjectResources")) 
    {
      ProjectResourcesItemGroup prItem = new ProjectResourcesItemGroup(m_properties, m_localizer);
      // With showEmail on, project resource labels become "name - email" and entries without an
      // address cannot be picked, matching the other groups.
      prItem.setShowEmail(true);
      m_groups.add(prItem);
    }
    item = new UsersItemGroup();
    m_groups.add(item);
  }
  
  @Override
  protected void initSearchHandler()
  {
    // Replaces the inherited search listener so a search loads users and labor resources together.
    Document doc = m_search.getDocument();
    doc.addDocumentListener(new EmailSearchHandler(doc, m_loadBOFields,
                                                   m_searchBOFields));
  }
  
  /**
   * format ObjectIdType value to "name"<email>
   * @param idtype The ObjectIdType value
   * @return Formated name
   */
  public static String convertEmailFormat(ObjectIdType idtype)
  {
    String s = idtype.getValue();
    if (s != null)
    {
      // lastIndexOf makes only the final " - " split name from address, so "A - B - c@d" becomes
      // "\"A - B\"<c@d>"; the +3 skips the separator. A value without the separator, or a null
      // value, is returned unchanged.
      int lastIndexDash = s.lastIndexOf(" - ");
      if (lastIndexDash >= 0)
        return '"' + s.substring(0, lastIndexDash) + "\"<" + s.substring(lastIndexDash + 3) + '>';
      else
        return s;
    } 
    else
    {
      return s;
    }
  }
  
  /**
   * Get selected email address
   * @return selected email address or null if no selection
   */
  public String getEmailAddress()
  {
    Object obj = getValue();
    if ( obj != null)
    {
      // A single selection gives one formatted address; a multi-selection array gives each
      // formatted address followed by ';', so two picks yield "\"A\"<a>;\"B\"<b>;" with a trailing
      // semicolon. Any other value type yields null.
      if (obj instanceof ObjectIdType )
        return convertEmailFormat((ObjectIdType)obj);
      else if (obj instanceof ObjectIdType[])
      {
        StringBuilder sb = new StringBuilder();
        ObjectIdType[] values = (ObjectIdType[])obj;
        for (ObjectIdType v: values)
        {
          sb.append(convertEmailFormat(v)).append(';');
        }
        return sb.toString();
      }
        
    }
    return null;
    
  }

  protected class EmailSearchHandler extends PickDialog.SearchHandler
  {
    public EmailSearchHandler(Document d, String[] loadFields, String[] searchFields)
    {
      super(d, loadFields, searchFields);
    }

    /**
     * Every matching object becomes its own top-level group, and each group receives the whole
     * result set as its static objects. Users become UserEmailItemGroup nodes with no parent
     * field; Resources become ResourceObjectIdItemGroup nodes reusing the labor filter and load
     * fields; other types are skipped. A null set gives an empty list, and group order follows the
     * set's iteration order.
     */
    @Override
    protected List<ItemGroup> createSearchGroup(Set<BusinessObject> bos)
    {
      List<ItemGroup> groups = new ArrayList<ItemGroup>();
      if (bos != null)
      {
        Iterator<BusinessObject> it = bos.iterator();
        BusinessObject bo = null;

        while (it.hasNext())
        {
          bo = it.next();
          ItemGroup ig = null;

          if (bo instanceof User)
          {
            ig = new UserEmailItemGroup(bos, bo, UserDef.FLD_UserId, "", UserDef.FLD_UserName, 
                                         UserDef.FLD_EmailAddress, null, null, "");
          }
          else if (bo instanceof Resource)
          {
            ig = new ResourceObjectIdItemGroup(bos, bo, ResourceDef.FLD_ResourceId, 
                ResourceDef.FLD_ParentResourceId, ResourceDef.FLD_ResourceName, 
                ResourceDef.FLD_EmailAddress, EmailAddressPickDialog.RESOURCE_HIERARCHY_LOAD_FIELDS,
                ResourceDef.FLD_SequenceNum, EmailAddressPickDialog.LABOR_RESOURCE_LOADING_FILTER);
          }

          if (ig != null)
          {
            groups.add(ig);
          }
        }
      }
      return groups;
    }
    
    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected Set<? extends BusinessObject> loadOnDemand(String pat) throws RemoteDataException
    {
      // One loader carries two queries, for User and for Resource, so a single remote request
      // returns both.
      GenericDataLoader dl = new GenericDataLoader(EmailAddressPickDialog.this.m_properties);
      
      //Load users
      dl.setFieldList(User.class, USER_LOADING_FIELD_LIST);
      // UserDef.FLD_UserName is used as the sort field here, as UsersItemGroup sorts by the
      // literal UserName.
      dl.setFilter(User.class, "Order by " + UserDef.FLD_UserName);
      dl.setFieldFilter(User.class, UserDef.FLD_UserName, pat);
      dl.setFieldFilter(User.class, UserDef.FLD_EmailAddress, pat);
      
      //Load resources
      StringBuilder sb = new StringBuilder();
      // Joins the load fields with commas, with no leading or trailing comma, for setFieldList.
      sb.append(RESOURCE_HIERARCHY_LOAD_FIELDS[0]);
      for (int i = 1; i < RESOURCE_HIERARCHY_LOAD_FIELDS.length; i++)
         sb.append(',').append(RESOURCE_HIERARCHY_LOAD_FIELDS[i]);
      dl.setFieldList(Resource.class, sb.toString());
      dl.setFilter(Resource.class, "(" +LABOR_RESOURCE_LOADING_FILTER + ") Order by " + ResourceDef.FLD_ResourceName);
      // The typed pattern is applied to name, email address and login name, so a resource can
      // match on a login name it does not display.
      dl.setFieldFilter(Resource.class, ResourceDef.FLD_ResourceName, pat);
      dl.setFieldFilter(Resource.class, ResourceDef.FLD_EmailAddress, pat);
      dl.setFieldFilter(Resource.class, ResourceDef.FLD_UserLoginName, pat);
    
      RemoteDataStore ds = RemoteRequest.loadData(dl);
      // Resources and users are merged into one raw HashSet so the mixed result can be returned as
      // a single set of business objects.
      Set set = new HashSet<BusinessObject>(ds.getBusinessObjects(Resource.class));
      set.addAll(ds.getBusinessObjects(User.class));
      return set;
      
    }

  }
  
  class ResourceObjectIdItemGroup extends ObjectIdItemGroup
  {
    private static final long serialVersionUID = -4074787276103187767L;

    public ResourceObjectIdItemGroup(Set<? extends BusinessObject> staticBOS, 
        BusinessObject bo, String idField, String parentField, String shortValueField,
        String valueField, String[] loadBOFields, String seqField, String auxFilter)
    {
      super(EmailAddressPickDialog.this, staticBOS, bo, idField, parentField, shortValueField, 
            valueField, loadBOFields, seqField, auxFilter);
    }
    
    @Override
    protected ObjectIdItemGroup createSubItemGroup(Set<? extends BusinessObject> staticBOS, 
        BusinessObject bo)
    {
      // Children get the same field names, load fields and filter, so every level of the hierarchy
      // keeps email-based selectability.
      return new ResourceObjectIdItemGroup(staticBOS, bo, m_idField, 
          m_parentField, m_shortValueField, m_valueField, m_loadBOFields, 
          m_seqField, m_auxFilter);
    }

    @Override
    public boolean isSelectable()
    {
      String email;
      try
      {
        // In every construction shown, m_valueField is the email address field, so a node is
        // selectable only when its address is non-empty; whitespace counts as an address here,
        // unlike createUserItem, which trims. If the field cannot be read, the node stays
        // selectable.
        email = m_bo.getRawString(m_valueField);
        return (email != null && (email.length() > 0));
      }
      catch (PhoenixException e)
      {
        // selectable when the address cannot be read
      }
      return true;
    }

  }
  
  /**
   * This constructs the non-load-on-demand static hierarchy.
   */
  class ResourcesHierarchyGroup extends ItemImpl implements ItemGroup
  {
    private static final long serialVersionUID = -21048786676411578L;
    
    public ResourcesHierarchyGroup()
    {
      // The root node uses id "-1", is not itself selectable and shows the resource icon.
      super("-1", EmailAddressPickDialog.this.m_localizer.getLocalString("lbl.rsrc_hierarchy")); //$NON-NLS-1$
      m_isSelectable = false;
      m_icon = ImageIconFactory.getInstance().getImageIcon("resource.gif");
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Item> loadChildren()
    {
      try
      {
        List<Item> staticLabels = new ArrayList<Item>();
        // Loads labor resources with their parent links and wraps each in a
        // ResourceObjectIdItemGroup with no static set; any exception yields an empty list rather
        // than a partial one.
        PickerDataLoader loader = new PickerDataLoader(EmailAddressPickDialog.this.m_properties, Resource.class, 
                                                       ResourceDef.FLD_ResourceId, ResourceDef.FLD_ParentResourceId, 
                                                       RESOURCE_HIERARCHY_LOAD_FIELDS, null, LABOR_RESOURCE_LOADING_FILTER);
        RemoteDataStore dstore = RemoteRequest.loadData(loader);
        Set<BusinessObject> bos = null;
        if (dstore != null)
        {
          bos = (Set<BusinessObject>) (Set<?>) dstore.getBusinessObjects(Resource.class);
        }

        for (BusinessObject bo : bos)
        {
          staticLabels.add(new ResourceObjectIdItemGroup(null, bo, ResourceDef.FLD_ResourceId, 
              ResourceDef.FLD_ParentResourceId, ResourceDef.FLD_ResourceName, 
              ResourceDef.FLD_EmailAddress, EmailAddressPickDialog.RESOURCE_HIERARCHY_LOAD_FIELDS, 
              ResourceDef.FLD_SequenceNum, EmailAddressPickDialog.LABOR_RESOURCE_LOADING_FILTER));
        }

        return staticLabels;
      }
      catch (Exception pe)
      {
        return Collections.emptyList();
      }
    }
  }

  class UserEmailItemGroup extends ObjectIdItemGroup
  {
    private static final long serialVersionUID = 1700696468444399110L;

    public UserEmailItemGroup(Set<? extends BusinessObject> staticBOS, 
        BusinessObject bo, String idField, String parentField, String shortValueField, 
        String valueField, String[] loadBOFields, String seqField, String auxFilter)
    {
      super(EmailAddressPickDialog.this, staticBOS, bo, idField, parentField, shortValueField, 
            valueField, loadBOFields, seqField, auxFilter);
      m_icon = ImageIconFactory.getInstance().getImageIcon("user.gif");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSelectable()
    {
      String email;
      try
      {
        // Reads the email address field directly rather than m_valueField, so selectability
        // depends on the address whatever value field was passed; an unreadable field leaves the
        // node selectable.
        email = m_bo.getRawString(UserDef.FLD_EmailAddress);
        return (email != null && (email.length() > 0));
      }
      catch (PhoenixException e)
      {
        // selectable when the address cannot be read
      }
      return true;
    }
  }
  
  /**
   * Flat top-level group of users; equality and hash code use the fixed identifier "-1", so any
   * two UsersItemGroup instances are equal.
   */
  class UsersItemGroup implements ItemGroup
  {
    private static final long serialVersionUID = -8848336561673076139L;

    private final Icon m_icon = ImageIconFactory.getInstance().getImageIcon("user.gif");
    private final String m_name;
    
    public UsersItemGroup()
    {
      m_name = m_localizer.getLocalString("lbl.users");
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Item> loadChildren()
    {
      List<Item> staticLabels = new ArrayList<Item>();
      try
      {
        // Loads users ordered by UserName; on any exception the stack trace is printed and the
        // items built so far are returned.
        GenericDataLoader dl = new GenericDataLoader(m_properties);        
        dl.setFieldList(User.class, EmailAddressPickDialog.USER_LOADING_FIELD_LIST);
        dl.setFilter(User.class, "Order by UserName");

        RemoteDataStore ds = RemoteRequest.loadData(dl);
        Set<User> users = (Set<User>) (Set<?>) ds.getBusinessObjects(User.class);

        for (User user : users)
        {
            staticLabels.add(createUserItem(user));
        }
      }
      catch (Exception pe)
      {
        pe.printStackTrace();
      }

      return staticLabels;
    }

    /**
     * Creates a generic item.
     * 
     * @param user The User BO
     * 
     * @return the generic item.
     * 
     * @throws PhoenixException
     */
    protected ItemImpl createUserItem(User user)
      throws PhoenixException
    {
      boolean isSelectable = false;

     
      String id = user.getUserId();
      String emailAddress = user.getRawString(UserDef.FLD_EmailAddress);
      String name = user.getRawString(UserDef.FLD_UserName);
      
      // Only a non-blank address, after trimming, is appended and makes the item selectable: name
      // "Ops" and address "o@h" give "Ops - o@h", which convertEmailFormat later turns into
      // "\"Ops\"<o@h>". Without an address the label is just the name and the item cannot be
      // picked.
      if (emailAddress != null &&
          emailAddress.trim().length() > 0)
      {
        name += " - " + emailAddress;
        isSelectable = true;
      }
   

      ItemImpl item = new ItemImpl(id, name);
   
      item.setSelectable(isSelectable);
      item.setIcon(m_icon);
      
      return item;
    }

    @Override
    public String getDisplayValue()
    {
      return m_name;
    }

    @Override
    public String getIdentifier()
    {
      return "-1"; //$NON-NLS-1$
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
      // A new empty map on each call; this group carries no item properties.
      return new HashMap<String, Serializable>();
    }

    @Override
    public int compareTo(Item o)
    {
      // Groups sort by their localized display names.
      int result = getDisplayValue().compareTo(o.getDisplayValue());

      return result;
    }

    @Override
    public boolean equals(Object obj)
    {
      boolean result = false;
      if (obj instanceof UsersItemGroup)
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
}
