/*
 * Offers a pick dialog over the resource hierarchy, with optional project resources and a search
 * box. The constructors only set the owner and position; a caller must then call init, which
 * stores the localizer and properties, runs initTree and builds the tree and GUI. initTree
 * preloads resources with their parent links and calls initGroupings, which turns each root into
 * an ObjectIdItemGroup. Typed searches go through ResourceSearchHandler and
 * SearchResourceDataLoader.
 */
package com.pelsavia.pvapplets.common.gantt.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.pvapplets.gantt.dialogs.SearchResourceDataLoader;
import com.pelsavia.pvapplets.common.widgets.dialogs.ObjectIdItemGroup;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.text.Document;

public class ResourcePickDialog extends PickDialog
{

  private static final long serialVersionUID = 7919725746899403944L;
  private static final String SHOW_ALL_RESOURCE_TYPES = "showAllResourceTypes";
  /**
   * Fields loaded for every resource; unlike the email picker's list, it omits the email address.
   */
  protected static final String[] RESOURCE_HIERARCHY_LOAD_FIELDS = new String[]
  {
    ResourceDef.FLD_ResourceId,
    ResourceDef.FLD_ParentResourceId,
    ResourceDef.FLD_ResourceShortName,
    ResourceDef.FLD_ResourceName,
    ResourceDef.FLD_OverallocationDate,
    ResourceDef.FLD_ResourceType,
    ResourceDef.FLD_SequenceNum
  };

  /**
   * Searches match name and short name; initTree installs this array as m_searchBOFields.
   */
  private final String[] resourceSearchFields = new String[] {ResourceDef.FLD_ResourceName, ResourceDef.FLD_ResourceShortName};
  
  public ResourcePickDialog(Dialog parentComponent)
  {
    super(parentComponent);
    setLocationRelativeTo(parentComponent);
  }

  public ResourcePickDialog(Frame parentComponent)
  {
    super(parentComponent);
    setLocationRelativeTo(parentComponent);
  }
  
  @Override
  public void init(
    String fieldType,
    String displayValue,
    Properties properties,
    RemoteDataStore dataStore,
    StringLocalizer lsl)
  {
    m_localizer = lsl;
    m_properties = properties;
    // By default OK keeps the dialog open; initTree turns disposal on only in the scorecard case.
    // The display value is stored first because initTree may use it as the title.
    m_disposeOnOk=false;
    m_displayValue = displayValue;
    String s = m_localizer.getLocalString("lbl.selectresource");
    
    initTree(s, m_dataStore);

    generateTreeList(m_supportMultipleSelection);
    initGUI();
  
  }

  @Override
  protected void initSearchHandler()
  {
    Document doc = m_search.getDocument();
    doc.addDocumentListener(new ResourceSearchHandler(doc, m_loadBOFields, m_searchBOFields));
  }
  
  @Override
  protected void initTree(String info, RemoteDataStore dataStore)
  {
    String s = m_localizer.getLocalString("gantt.easyedit.resource.title"); //$NON-NLS-1$
    this.setTitle(s);
    
    
    m_searchBOFields = this.resourceSearchFields;
    m_loadBOFields = RESOURCE_HIERARCHY_LOAD_FIELDS;
    m_idField = ResourceDef.FLD_ResourceId;
    m_typeIdField = "";
    m_parentField = ResourceDef.FLD_ParentResourceId;
    m_valueField = ResourceDef.FLD_ResourceName;
    m_shortValueField = ResourceDef.FLD_ResourceShortName;
    m_seqField = ResourceDef.FLD_SequenceNum;
    // An absent auxFilter gives null here; initGroupings substitutes an empty filter for its
    // groups.
    m_auxFilter = m_properties.getProperty("auxFilter");

    // All matching resources are loaded up front with their parent ids, and initGroupings finds
    // the roots within this set.
    m_staticBOS = this.loadBOWithParent(Resource.class, null, m_idField, 
        m_parentField, m_loadBOFields, m_auxFilter);
    
    initGroupings();
    
    if (m_properties.containsKey("LoadProjectResources") && 
        ((Boolean) m_properties.get("LoadProjectResources")).booleanValue())
    {
      // The flag is written into the same Properties object the group's loader receives, and it
      // stays set on the caller's object afterwards.
      m_properties.setProperty(SHOW_ALL_RESOURCE_TYPES, "true");
      ProjectResourcesItemGroup bo = new ProjectResourcesItemGroup(m_properties, m_localizer);
      bo.setShowEmail(false);
      m_groups.add(bo);
    }
    // FromScorecard must also hold a Boolean; when true, OK disposes the dialog and the caller's
    // display value replaces the title.
    if (m_properties.containsKey("FromScorecard") && 
        ((Boolean) m_properties.get("FromScorecard")).booleanValue())
    {
      m_disposeOnOk=true;
      this.setTitle(m_displayValue);
    } 
    
  }
 
  @Override
  public void initGroupings()
  {
    Set<? extends BusinessObject> bos;
    ObjectIdItemGroup ig;
    String auxFilter = "";
    if (m_auxFilter != null)
    {
      auxFilter = m_auxFilter;
    }
    Map<String, Serializable> properties;

    try
    {
      // When loading on demand each root group gets no static set; otherwise it gets the full
      // preloaded set. A PhoenixException while finding roots or reading names stops the loop and
      // keeps the groups already added.
      bos = this.findRootBOs(m_staticBOS, m_parentField, m_idField, m_typeIdField, m_typeId, m_rootValue);

      for (BusinessObject bo : bos)
      {
        ig = new ObjectIdItemGroup(this, m_loadOnDemand ? null : m_staticBOS, bo, m_idField, m_parentField, 
                                   m_shortValueField, m_valueField, m_loadBOFields, m_seqField, auxFilter);
        properties = new HashMap<String, Serializable>();
        properties.put(ResourceDef.FLD_ResourceName, bo.getRawString(ResourceDef.FLD_ResourceName));
        properties.put(ResourceDef.FLD_ResourceShortName, bo.getRawString(ResourceDef.FLD_ResourceShortName));

        ig.setProperties(properties);

        m_groups.add(ig);
      }
    }
    catch (PhoenixException pe)
    {
      pe.printStackTrace();
    }
  }

  protected class ResourceSearchHandler extends PickDialog.SearchHandler
  {
    public ResourceSearchHandler(Document d, String[] loadFields, String[] searchFields)
    {
      super(d, loadFields, searchFields);
    }

    @Override
    protected Set<? extends BusinessObject> loadOnDemand(String pat)
      throws RemoteDataException
    {
      Set<? extends BusinessObject> bos = null;

      // m_loadFields and m_searchFields are the arrays initSearchHandler passed from
      // m_loadBOFields and m_searchBOFields; only Resource objects are returned.
      SearchResourceDataLoader dl = new SearchResourceDataLoader(ResourcePickDialog.this.m_properties, m_loadFields,
                                                                 m_searchFields, pat);
      bos = RemoteRequest.loadData(dl).getBusinessObjects(Resource.class);

      return bos;
    }
  }
  
}
