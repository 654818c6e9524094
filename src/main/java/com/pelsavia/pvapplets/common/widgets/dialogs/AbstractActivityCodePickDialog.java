/*
 * A pick dialog for activity code types that puts Global, EPS and Project radio buttons above the
 * search field and shows only the types of the chosen scope. initTree sets the field names and
 * takes the fixed business objects from the subclass. initGroupings turns those whose scope
 * matches m_currentScopeType into tree groups. Clicking a scope button calls reloadPicklist, which
 * rebuilds the groups and the tree. Typing in the search field runs a remote search in the current
 * scope, and the subclass turns each result into a picklist item group.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.guisupport.activities.data.SearchActivityCodeTypeDataLoader;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.text.Document;

/**
 * A Picklist Dialog implementation for querying and viewing activity code.
 *
 */
public abstract class AbstractActivityCodePickDialog
    extends PickDialog
{
    private static final long serialVersionUID = 1512257640891491163L;
	protected JRadioButton m_globalBtn;
    protected JRadioButton m_epsBtn;
    protected JRadioButton m_projectBtn;
    /**
     * Starts as GLOBAL to agree with the preselected global button; compared with each object's
     * scope in initGroupings and sent with every remote search.
     */
    protected String m_currentScopeType = ActivityCodeTypeScope.GLOBAL.toString();

    public AbstractActivityCodePickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    public AbstractActivityCodePickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    protected JPanel createSearchPanel()
    {
        JPanel p = super.createSearchPanel();
        // The scope buttons go in the NORTH slot of the search panel built by the superclass.
        p.add(createCodeTypePanel(), BorderLayout.NORTH);
        return p;
    }

    private JPanel createCodeTypePanel()
    {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 0));

        m_globalBtn = new JRadioButton(m_localizer.getLocalString("enm.ActivityCodeTypeScope.AS_Global"));
        // Preselected so the visible choice matches the initial GLOBAL value of
        // m_currentScopeType.
        m_globalBtn.setSelected(true);
        m_globalBtn.addActionListener(new SwitchCodeListener(ActivityCodeTypeScope.GLOBAL.toString()));

        m_epsBtn = new JRadioButton(m_localizer.getLocalString("enm.ActivityCodeTypeScope.AS_EPS"));
        m_epsBtn.addActionListener(new SwitchCodeListener(ActivityCodeTypeScope.EPS.toString()));

        m_projectBtn = new JRadioButton(m_localizer.getLocalString("enm.ActivityCodeTypeScope.AS_Project"));
        m_projectBtn.addActionListener(new SwitchCodeListener(ActivityCodeTypeScope.PROJECT.toString()));

        // The group allows only one selected scope at a time; each button's listener carries its
        // own scope string to reloadPicklist.
        ButtonGroup grp = new ButtonGroup();
        grp.add(m_globalBtn);
        grp.add(m_epsBtn);
        grp.add(m_projectBtn);

        p.add(m_globalBtn);
        p.add(m_epsBtn);
        p.add(m_projectBtn);

        return p;
    }

    protected void initTree(String info, RemoteDataStore dataStore)
    {
        // Searches match on the code type name, while the load list names the activity code fields
        // fetched for display.
        m_searchBOFields = new String[]{ActivityCodeTypeDef.FLD_ActivityCodeType};
        m_loadBOFields = new String[]{
            ActivityCodeDef.FLD_ActivityCodeTypeId,
            ActivityCodeDef.FLD_ActivityCodeId,
            ActivityCodeDef.FLD_ShortName,
            ActivityCodeDef.FLD_SequenceNum,
            ActivityCodeDef.FLD_ActivityCodeName,
            ActivityCodeDef.FLD_Color,
            ActivityCodeDef.FLD_ActivityCodeType
        };

        // Id and type id both use the code type id field; the shown value is the code type name,
        // ordered by sequence number.
        m_typeIdField = ActivityCodeTypeDef.FLD_ActivityCodeTypeId;
        m_idField = ActivityCodeTypeDef.FLD_ActivityCodeTypeId;
        m_valueField = ActivityCodeTypeDef.FLD_ActivityCodeType;
        m_seqField = ActivityCodeTypeDef.FLD_SequenceNum;

        m_rootValue = null;
        // Read once here and reused by every reload, so initTree has to run before initGroupings
        // can iterate m_staticBOS.
        m_staticBOS = getStaticBos();
        m_loadOnDemand = true;
    }

    protected abstract Set < ? extends BusinessObject> getStaticBos();

    public void initGroupings()
    {
        // Appends to m_groups without clearing it, so callers clear the list first, as
        // reloadPicklist does. With EPS selected, a global type is skipped.
        for (BusinessObject bo : m_staticBOS)
        {
            try
            {
                if (bo.getRawString(ActivityCodeDef.FLD_ActivityCodeTypeScope).equals(m_currentScopeType))
                {
                    // If building one group throws, its stack trace is printed and only that
                    // object is left out; the loop goes on.
                    ItemImpl ig = createPicklistItemGroup(bo);
                    m_groups.add((ItemGroup) ig);
                }
            }
            catch (PhoenixException pe)
            {
                // ignore if there is an exception as item group has not been created
                pe.printStackTrace();
            }
        }
    }

    protected void reloadPicklist(String scope)
    {
        // The scope is set first because initGroupings and the search handler both read it. Groups
        // are cleared because initGroupings only appends. The old tree is removed before a new one
        // is generated and added back at CENTER, then the dialog is laid out again.
        m_currentScopeType = scope;
        m_groups.clear();
        m_search.setText("");
        m_mainPanel.remove(m_tree);
        initGroupings();
        generateTreeList(m_supportMultipleSelection);
        m_mainPanel.add(m_tree, BorderLayout.CENTER);
        invalidate();
        validate();
        repaint();
    }

    protected abstract ItemImpl createPicklistItemGroup(BusinessObject bo) throws PhoenixException;

    protected void initSearchHandler()
    {
        Document doc = m_search.getDocument();
        // Listening on the search field's document makes each text change start a search.
        doc.addDocumentListener(new ActivityCodeTypeSearchHandler(doc, m_loadBOFields, m_searchBOFields));
    }

    class ActivityCodeTypeSearchHandler
        extends SearchHandler
    {
        public ActivityCodeTypeSearchHandler(Document d, String[] loadFields, String[] searchFields)
        {
            super(d, loadFields, searchFields);
            m_flatSearchList = false;
        }

        protected Set < ? extends BusinessObject> loadOnDemand(String searchText) throws RemoteDataException
        {
            // The scope is read at call time, so searches follow the last selected scope button;
            // results come back as ActivityCodeType objects.
            return RemoteRequest.loadData(
                new SearchActivityCodeTypeDataLoader(AbstractActivityCodePickDialog.this.m_properties, m_currentScopeType, searchText, m_searchFields)).
                getBusinessObjects(ActivityCodeType.class);
        }

        protected List<ItemGroup> createSearchGroup(Set<BusinessObject> boSet)
        {
            // A null set gives an empty list; an exception stops the loop but keeps the groups
            // already added.
            List<ItemGroup> searchGroups = new ArrayList<ItemGroup>();
            try
            {
                if (boSet != null)
                {
                    for (BusinessObject bo : boSet)
                    {
                        ItemImpl ig = createPicklistItemGroup(bo);
                        searchGroups.add((ItemGroup) ig);
                    }
                }
            }
            catch (PhoenixException pe)
            {
                // ignore if there is an exception as item group has not been created
                pe.printStackTrace();
            }
            return searchGroups;
        }
    }

    private class SwitchCodeListener implements ActionListener
    {
        private final String m_key;
        
        public SwitchCodeListener(String key)
        {
            this.m_key = key;
        }
        
        public void actionPerformed(ActionEvent e)
        {
            // A radio button fires on every click, so clicking the selected scope again still
            // reloads and clears the search text.
            reloadPicklist(m_key);
        }

    }
}
