/*
 * Lets the user pick a role from the role hierarchy. init replaces the base setup: it stores the
 * localizer and properties, then builds the tree, generates the tree list and builds the GUI, in
 * that order. initTree loads all roles with id, parent id and sequence into m_staticBOS, then
 * initGroupings turns each root role into a group. Each group carries that role's name and short
 * name as properties. Typing in the search box runs a server-side search on short name and name.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Roles;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.pvapplets.gantt.SearchRoleDataLoader;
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

public class RolePickDialog extends PickDialog
{
	private static final long serialVersionUID = 1083568937210237356L;
	/**
	 * The parent id and sequence columns are needed so roles can be nested and ordered in memory.
	 */
	private final String[] ROLE_HIERARCHY_LOAD_FIELDS = new String[] {RolesDef.FLD_RoleId, RolesDef.FLD_RoleShortName, RolesDef.FLD_RoleName, RolesDef.FLD_ParentRoleId, RolesDef.FLD_SequenceNum};
	
    private final String[] roleSearchFields = new String[] {RolesDef.FLD_RoleShortName, RolesDef.FLD_RoleName};

	public RolePickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

	public RolePickDialog(Frame parentComponent)
	{
		super(parentComponent);
        setLocationRelativeTo(parentComponent);
	}

	@Override
	public void init(String fieldType, String displayValue, Properties properties, RemoteDataStore dataStore, StringLocalizer localizer)
	{
		// The localizer must be set before the title lookup below and the setTitle call inside
		// initTree.
		m_localizer = localizer;
		m_properties = properties;
		m_disposeOnOk = false;
		String titleSearchName = m_localizer.getLocalString("fld.Roles.Role");
		// Passes the m_dataStore field, not the dataStore parameter; initTree loads roles through
		// loadBOWithParent and does not read it.
		initTree(titleSearchName, m_dataStore);
		// Runs after initTree because the groups it lists are created there by initGroupings;
		// initGUI comes last.
		generateTreeList(m_supportMultipleSelection);
		initGUI();
	}

	@Override
	protected void initTree(String searchName, RemoteDataStore dataStore)
	{
		setTitle(m_localizer.getLocalString("gantt.easyedit.role.title"));
		m_searchBOFields = roleSearchFields;
		m_loadBOFields = ROLE_HIERARCHY_LOAD_FIELDS;
		m_idField = RolesDef.FLD_RoleId;
		m_typeIdField = "";
		m_parentField = RolesDef.FLD_ParentRoleId;
		m_valueField = RolesDef.FLD_RoleName;
		m_shortValueField = RolesDef.FLD_RoleShortName;
		m_seqField = RolesDef.FLD_SequenceNum;
		m_staticBOS = loadBOWithParent(Roles.class, null,
				m_idField, m_parentField, m_loadBOFields, null);
		// Called from initTree so the groups exist before init calls generateTreeList.
		initGroupings();
	}

	@Override
	protected void initSearchHandler()
	{
		Document doc = m_search.getDocument();
		doc.addDocumentListener(new RoleSearchHandler(doc, m_loadBOFields, m_searchBOFields));
	}

	@Override
	public void initGroupings()
	{
		// A null aux filter becomes an empty string before it is handed to each group.
		String auxFilter = "";
		if (m_auxFilter != null)
			auxFilter = m_auxFilter;

		try
		{
			Set<? extends BusinessObject> rootBOs = findRootBOs(m_staticBOS, m_parentField, m_idField, m_typeIdField, m_typeId, m_rootValue);
			for (BusinessObject bo : rootBOs)
			{
				// With on-demand loading off, each group gets the full role set and finds its
				// children in memory; with it on, the group gets null.
				ObjectIdItemGroup ig = new ObjectIdItemGroup(this, m_loadOnDemand ? null : m_staticBOS, bo,
						m_idField, m_parentField, m_shortValueField, m_valueField, m_loadBOFields, m_seqField, auxFilter);
				Map<String, Serializable> props = new HashMap<String, Serializable>();
				// Name and short name are stored as raw strings rather than display values.
				props.put(RolesDef.FLD_RoleName, bo.getRawString(RolesDef.FLD_RoleName));
				props.put(RolesDef.FLD_RoleShortName, bo.getRawString(RolesDef.FLD_RoleShortName));
				ig.setProperties(props);
				m_groups.add(ig);
			}
		}
		catch (PhoenixException pe)
		{
			// On failure the error is only printed, and any groups added before the exception stay
			// in m_groups.
			pe.printStackTrace();
		}
	}

	protected class RoleSearchHandler extends PickDialog.SearchHandler
    {
		public RoleSearchHandler(Document d, String[] loadFields, String[] searchFields)
		{
			super(d, loadFields, searchFields);
		}

		@Override
		protected Set<? extends BusinessObject> loadOnDemand(String searchText) throws RemoteDataException
		{
			Object dataLoader = null;
			// The loader receives the dialog's properties and the field lists given to this
			// handler.
			SearchRoleDataLoader loader = new SearchRoleDataLoader(RolePickDialog.this.m_properties, m_loadFields, m_searchFields, searchText);
			Class c = Roles.class;
			return RemoteRequest.loadData(loader).getBusinessObjects(c);
		}
    }
}
