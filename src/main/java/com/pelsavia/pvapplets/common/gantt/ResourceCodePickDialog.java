/*
 * Lets the user pick a resource code from a two-level tree. Resource code types are loaded up
 * front as roots, and codes under a type or a parent code are fetched from the server when a node
 * expands. initTree loads the types and points the base fields at type columns. findRootBOs makes
 * each loaded type a root. getItemGroup wraps each root in a group that switches field names
 * depending on whether its object is a type or a code. Typing in the search box runs a server-side
 * search whose results become flat top-level groups.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ResourceCode;
import com.pelsavia.bo.schema.client.ResourceCodeType;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
import com.pelsavia.guisupport.activities.data.ResourceCodeTypeDataLoader;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.common.SearchResourceCodeDataLoader;
import com.pelsavia.pvapplets.common.widgets.dialogs.ObjectIdItemGroup;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.ResourceCodeItemGroup;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.text.Document;

/**
 * Resource Code pick dialog
 *
 */
public class ResourceCodePickDialog extends PickDialog
{
	private static final long serialVersionUID = 6240833814351597468L;
	
	public ResourceCodePickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

	public ResourceCodePickDialog(Frame parentComponent)
	{
		super(parentComponent);
        setLocationRelativeTo(parentComponent);
	}

	@Override
	public void initTree(String searchName, RemoteDataStore dataStore)
	{
		setTitle(m_localizer.getLocalString("obj.ResourceCode"));
		// first load resource code types
		try
		{
			// The loader's result replaces m_dataStore; the dataStore parameter is not read.
			m_dataStore = RemoteRequest.loadData(new ResourceCodeTypeDataLoader(m_properties));
		}
		catch (RemoteDataException e)
		{
			e.printStackTrace();
		}
    	// ProjectId is removed only after the types are loaded, so loaders built later from
    	// m_properties, such as the search loader, no longer receive it.
    	m_properties.remove("ProjectId");
		m_staticBOS = m_dataStore.getBusinessObjects(ResourceCodeType.class);
		m_searchBOFields = new String[] {ResourceCodeDef.FLD_ResourceCodeName, ResourceCodeDef.FLD_ResourceCodeShortName};
		// An empty type id field makes findRootBOs accept every loaded type as a root.
		m_typeIdField = "";
		m_idField = ResourceCodeTypeDef.FLD_ResourceCodeTypeId;
		m_parentField = "";
		m_shortValueField = null;
		m_valueField = ResourceCodeTypeDef.FLD_ResourceCodeType;
		m_seqField = ResourceCodeTypeDef.FLD_SequenceNum;
		// On-demand loading means children are requested from the server on expansion instead of
		// being taken from m_staticBOS.
		m_loadOnDemand = true;
		// These are code columns, not type columns, because every loaded child is a resource code.
		m_loadBOFields = new String[]
		          {
					ResourceCodeDef.FLD_ResourceCodeName,
					ResourceCodeDef.FLD_ResourceCodeShortName,
					ResourceCodeDef.FLD_ResourceCodeId,
					ResourceCodeDef.FLD_ParentResourceCodeId,
					ResourceCodeDef.FLD_SequenceNum,
					ResourceCodeDef.FLD_ResourceCodeTypeId
		          };
	}

	@Override
	protected Set<? extends BusinessObject> findRootBOs(Set<? extends BusinessObject> bos, String parentField, String idField, String typeIdField, String typeId, String rootValue) throws PhoenixException
	{
		Set<BusinessObject> roots = new LinkedHashSet<BusinessObject>();
		if (bos != null)
		{
			for (BusinessObject bo : bos)
			{
				// When typeIdField is empty, the short-circuit skips getValue entirely.
				boolean isCorrectTypeId = (typeIdField.length() == 0) || bo.getValue(typeIdField).equals(typeId);
				if (!isCorrectTypeId)
					continue;

				roots.add(bo);
			}
		}
		return roots;
	}

	@Override
	protected ObjectIdItemGroup getItemGroup(PickDialog pickDialog, Set<? extends BusinessObject> bos, 
											BusinessObject bo, String idField, String parentField, 
											String shortValueField, String valueField, String[] loadFields, 
											String seqField, String auxFilter)
	{
		// One group class serves both type nodes and code nodes, and they share the same m_ field
		// names. Each override therefore rewrites those fields before delegating to the
		// superclass.
		return new ObjectIdItemGroup(pickDialog, bos, bo, idField, parentField, shortValueField, valueField, loadFields, seqField, auxFilter)
		{
			private static final long serialVersionUID = 1L;

			@Override
			public List<Item> loadChildren()
			{
				// Children of a type are codes whose type id matches it; children of a code are
				// codes whose parent id matches it. This must be set before super.loadChildren
				// reads m_parentField.
				if (m_bo instanceof ResourceCodeType)
				{
					m_parentField = ResourceCodeDef.FLD_ResourceCodeTypeId;
				}
				else if (m_bo instanceof ResourceCode)
				{
					m_parentField = ResourceCodeDef.FLD_ParentResourceCodeId;
				}
				
				// Children are always codes, so these overwrite the type columns that
				// getDisplayValue may have left behind.
				m_valueField = ResourceCodeDef.FLD_ResourceCodeName;
				m_seqField = ResourceCodeDef.FLD_SequenceNum;
				m_shortValueField = ResourceCodeDef.FLD_ResourceCodeShortName;
				
				return super.loadChildren();
			}

			@Override
			public String getDisplayValue()
			{
				// loadChildren and getDisplayValue mutate the same fields, so each sets them
				// before calling super. A type shows only its type name, with no short name.
				if (m_bo instanceof ResourceCodeType)
				{
					m_valueField = ResourceCodeTypeDef.FLD_ResourceCodeType;
					m_shortValueField = null;
				}
				else if (m_bo instanceof ResourceCode)
				{
					m_valueField = ResourceCodeDef.FLD_ResourceCodeName;
					m_shortValueField = ResourceCodeDef.FLD_ResourceCodeShortName;
				}
				
				return super.getDisplayValue();
			}
			
			@Override
			public boolean isSelectable()
			{
				// Only codes can be chosen; type nodes act purely as headers.
				return m_bo instanceof ResourceCode;
			}

			@Override
			protected ObjectIdItemGroup createSubItemGroup(Set<? extends BusinessObject> bos, BusinessObject bo)
			{
				// The type id column is the default; it switches to the parent code column only
				// when the node is itself a code.
				String parentField = ResourceCodeDef.FLD_ResourceCodeTypeId;
				if (bo instanceof ResourceCode)
					parentField = ResourceCodeDef.FLD_ParentResourceCodeId;
					
				String valueField = ResourceCodeDef.FLD_ResourceCodeName;
				String seqField = ResourceCodeDef.FLD_SequenceNum;
				String shortValueField = ResourceCodeDef.FLD_ResourceCodeShortName;
				String idField = ResourceCodeDef.FLD_ResourceCodeId;
				String auxFilter = null;

				String[] loadFields = new String[]
				          {
							ResourceCodeDef.FLD_ResourceCodeName,
							ResourceCodeDef.FLD_ResourceCodeShortName,
							ResourceCodeDef.FLD_ResourceCodeId,
							ResourceCodeDef.FLD_ParentResourceCodeId,
							ResourceCodeDef.FLD_SequenceNum,
							ResourceCodeDef.FLD_ResourceCodeTypeId
				          };

				// Sub-nodes are ResourceCodeItemGroup instances, so this anonymous class wraps
				// only the top-level type nodes.
				return new ResourceCodeItemGroup(this.pickDialog, bos, bo, idField, parentField, shortValueField, valueField, loadFields, seqField, auxFilter);
			}
		};	
	}

	// children are always resource codes, whatever class is requested
	@Override
	protected <T extends BusinessObject> Set<T> loadBOWithParent(Class<T> boClass,
			String rootValue, String idField, String parentField, String[] loadFields, String auxFilter)
	{
		// The requested boClass is ignored and ResourceCode is always loaded. The dialog's value,
		// short value, sequence and id fields are also left pointing at code columns after the
		// call.
		Class resourceCodeClass = ResourceCode.class;
		m_valueField = ResourceCodeDef.FLD_ResourceCodeName;
		m_shortValueField = ResourceCodeDef.FLD_ResourceCodeShortName;
		m_seqField = ResourceCodeDef.FLD_SequenceNum;
		m_idField = ResourceCodeDef.FLD_ResourceCodeId;
		return super.loadBOWithParent(resourceCodeClass, rootValue,
				idField, parentField, loadFields, auxFilter);
	}

	@Override
	protected void initSearchHandler()
	{
		Document doc = m_search.getDocument();
		// The handler receives code load and search fields, not the type fields used for the
		// roots.
		doc.addDocumentListener(new ResourceCodeSearchHandler(doc, m_loadBOFields, m_searchBOFields));
	}
	
    protected class ResourceCodeSearchHandler extends PickDialog.SearchHandler
    {
        private final String[] m_loadFields;
        private final String[] m_searchFields;

		public ResourceCodeSearchHandler(Document d, String[] loadFields, String[] searchFields)
		{
			super(d, loadFields, searchFields);
			m_loadFields = loadFields;
			m_searchFields = searchFields;
		}

		@Override
		protected Set<? extends BusinessObject> loadOnDemand(String searchText) throws RemoteDataException
		{
			Object dataLoader = null;
			// The search text goes to the server along with the dialog's properties and the field
			// lists passed in at construction.
			SearchResourceCodeDataLoader loader = new SearchResourceCodeDataLoader(ResourceCodePickDialog.this.m_properties, m_loadFields, m_searchFields, searchText);
			Class c = ResourceCode.class;
			return RemoteRequest.loadData(loader).getBusinessObjects(c);
		}
		
		@Override
		protected List<ItemGroup> createSearchGroup(Set<BusinessObject> boSet)
		{
			List<ItemGroup> searchGroups = new ArrayList<ItemGroup>();
			if (boSet != null)
			{
				List<ItemGroup> searchGroups2 = new ArrayList<ItemGroup>();
				for (BusinessObject bo : boSet)
				{
					// Each found code becomes its own top-level group, with the whole result set
					// passed as its source set.
					ItemGroup ig = new ResourceCodeItemGroup(ResourceCodePickDialog.this, boSet, bo, ResourceCodeDef.FLD_ResourceCodeId, ResourceCodeDef.FLD_ParentResourceCodeId, ResourceCodeDef.FLD_ResourceCodeShortName, ResourceCodeDef.FLD_ResourceCodeName, ResourceCodePickDialog.this.m_loadBOFields, ResourceCodeDef.FLD_SequenceNum, "");
					searchGroups.add(ig);
				}
				searchGroups.addAll(searchGroups2);
			}
			return searchGroups;
		}
    }

}
