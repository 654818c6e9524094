/*
 * Configures the generic pick dialog to choose a labor resource from the resource hierarchy, which
 * is linked by ResourceId and ParentResourceId. init stores the localizer and properties, then
 * runs initTree, generateTreeList and initGUI in that order. initTree loads resources through the
 * inherited loadBOWithParent, restricted by a ResourceType filter, and builds one group per root
 * through initGroupings. When the caller's properties ask for it, initTree also adds a
 * project-resources group. Searches go to the server through ResourceSearchHandler, which receives
 * the same Properties object that carries the labor filter.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.guisupport.pvapplets.gantt.dialogs.SearchPrimaryResourceDataLoader;
import com.pelsavia.pvapplets.common.gantt.dialogs.ProjectResourcesItemGroup;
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

public class PrimaryResourcePickDialog
    extends PickDialog
{
	private static final long serialVersionUID = 1546785945540517410L;

	/**
	 * Property key written as "false" before the project-resources group is built from the same
	 * properties.
	 */
	private static final String SHOW_ALL_RESOURCE_TYPES = "showAllResourceTypes";

    //The resource hierarchy load fields.
    protected static final String[] RESOURCE_HIERARCHY_LOAD_FIELDS =
    {
        ResourceDef.FLD_ResourceId, ResourceDef.FLD_ParentResourceId,
        ResourceDef.FLD_ResourceShortName, ResourceDef.FLD_ResourceName,
        ResourceDef.FLD_OverallocationDate, ResourceDef.FLD_ResourceType,
        ResourceDef.FLD_SequenceNum
    };
    
    // Filter that loads only labor resources.
    private static final String LABOR_RESOURCE_LOADING_FILTER = 
        "(ResourceType = '" + ResourceType.LABOR.toString() + "')";
    
    /**
     * Typed search text is matched against both the resource name and the short name.
     */
    private static final String[] resourceSearchFields =
        { ResourceDef.FLD_ResourceName, ResourceDef.FLD_ResourceShortName };

    /**
     * Constructor.
     * 
     * @param parentComponent  Dialog's parent component.
     */
    public PrimaryResourcePickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * Constructor.
     * 
     * @param parentComponent  Dialog's parent component.
     */
    public PrimaryResourcePickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * m_localizer and m_properties must be assigned first because initTree reads both: the title
     * lookup needs the localizer, and the load and filter steps use the properties. The tree list
     * and GUI are built only after the groups exist.
     */
    public void init(String fieldType, String displayValue,
        Properties properties, RemoteDataStore dataStore,
        StringLocalizer localizer)
    {
        m_localizer = localizer;
        m_properties = properties;
        String titleSearchName = m_localizer.getLocalString("lbl.selectresource");
        
        initTree(titleSearchName, m_dataStore);
        generateTreeList(m_supportMultipleSelection);
        initGUI();
    }

    /**
     * Initializes the search handler for this dialog box.
     */
    protected void initSearchHandler()
    {
        Document doc = m_search.getDocument();
        doc.addDocumentListener(
            new ResourceSearchHandler(doc, m_loadBOFields, m_searchBOFields));
    }

    /**
     * Initialize the dialog prior using it.
     * 
     * @param searchTitle  The title of the search dialog.
     * @param store        The store used to build the tree.
     */
    protected void initTree(String searchTitle, RemoteDataStore store)
    {      
        setTitle(m_localizer.getLocalString("lbl.selectresource"));

        m_searchBOFields = resourceSearchFields;
        m_loadBOFields = RESOURCE_HIERARCHY_LOAD_FIELDS;
        m_idField = ResourceDef.FLD_ResourceId;
        m_typeIdField = "";
        m_parentField = ResourceDef.FLD_ParentResourceId;
        m_valueField = ResourceDef.FLD_ResourceName;
        m_shortValueField = ResourceDef.FLD_ResourceShortName;
        m_seqField = ResourceDef.FLD_SequenceNum;
        // The labor-only filter is applied both to the hierarchy load below and, through the
        // "filter" property, to later searches.
        m_auxFilter = LABOR_RESOURCE_LOADING_FILTER;
        
        // Initialize the supporting data structure for the tree.
        m_staticBOS = loadBOWithParent(Resource.class, null, m_idField,
            m_parentField, m_loadBOFields, m_auxFilter);

        // Stores the filter in the shared Properties. That same object is later passed to
        // SearchPrimaryResourceDataLoader and ProjectResourcesItemGroup.
        m_properties.put("filter", m_auxFilter);

        initGroupings();
        
        // The flag must be stored as a Boolean object, because the value is cast rather than
        // parsed. A String "true" set with setProperty would fail the cast.
        if (m_properties.containsKey("LoadProjectResources") &&
                (Boolean)m_properties.get("LoadProjectResources"))
        {
            // Resource types are restricted before the group reads the properties in its
            // constructor.
            m_properties.setProperty(SHOW_ALL_RESOURCE_TYPES,
                Boolean.toString(false));
            ProjectResourcesItemGroup group =
                new ProjectResourcesItemGroup(m_properties, m_localizer);
            group.setShowEmail(false);
            // The project-resources group is appended after the hierarchy groups that
            // initGroupings added.
            m_groups.add(group);
        }
    }

    /**
     * Builds one top-level ObjectIdItemGroup for each root found by the inherited findRootBOs.
     * Each group carries the root's name and short name as properties.
     */
    public void initGroupings()
    {
        String auxFilter = "";
        // A null aux filter becomes "", so each group always receives a non-null filter string.
        if (m_auxFilter != null)
        {
            auxFilter = m_auxFilter;
        }

        try
        {
            Set<? extends BusinessObject> rootBOs = findRootBOs(m_staticBOS, m_parentField,
                m_idField, m_typeIdField, m_typeId, m_rootValue);
            for (BusinessObject bo : rootBOs)
            {
                // In load-on-demand mode the group gets no object pool (null) and fetches its
                // children later. Otherwise it gets the full static set.
                ObjectIdItemGroup ig = new ObjectIdItemGroup(
                    this, m_loadOnDemand? null : m_staticBOS, bo,
                    m_idField, m_parentField, m_shortValueField, m_valueField,
                    m_loadBOFields, m_seqField, auxFilter);
                Map<String, Serializable> props = 
                    new HashMap<String, Serializable>();
                props.put(ResourceDef.FLD_ResourceName,
                    bo.getRawString(ResourceDef.FLD_ResourceName));
                props.put(ResourceDef.FLD_ResourceShortName,
                    bo.getRawString(ResourceDef.FLD_ResourceShortName));
                ig.setProperties(props);
                m_groups.add(ig);
            }
        }
        catch (PhoenixException pe)
        {
            // A PhoenixException is only printed, and groups added before the failing root stay in
            // m_groups.
            pe.printStackTrace();
        }
    }

    /**
     * Extends PickDialog.SearchHandler for handling basic searches.
     */
    protected class ResourceSearchHandler
        extends PickDialog.SearchHandler
    {
        public ResourceSearchHandler(Document d, String[] loadFields,
            String[] searchFields)
        {
            super(d, loadFields, searchFields);
        }
        
        protected Set<? extends BusinessObject> loadOnDemand(String searchText)
            throws RemoteDataException
        {
            Object rd = null;
            // The search request carries m_properties, including the "filter" entry, along with
            // the load fields, the search fields and the typed text. Only Resource objects from
            // the reply are returned.
            SearchPrimaryResourceDataLoader loader = 
                new SearchPrimaryResourceDataLoader(m_properties, m_loadFields,
                    m_searchFields, searchText);

            Class boClass = Resource.class;
            return RemoteRequest.loadData(loader).getBusinessObjects(boClass);
        }
    }
}
