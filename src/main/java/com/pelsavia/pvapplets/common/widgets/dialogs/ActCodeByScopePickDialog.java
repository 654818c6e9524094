/*
 * Shows a picklist of activity code types for the current scope, with their code values as
 * expandable children, and lets a permitted user add a new code value to the selected type.
 * getStaticBos loads the scope's data into m_dataStore and reads the user's privileges into m_uac;
 * initGroupings calls it before the base grouping runs, and the permission check and search
 * handler later read the same store. Each tree selection runs canAddCodeValue, which enables or
 * disables the Add button and caches the type's maximum code length for the create dialog. Adding
 * a code saves it through a new remote store, then reloads the picklist and expands the type that
 * received it.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.guisupport.activities.data.ActivityCodeByScopeDataLoader;
import com.pelsavia.guisupport.activities.data.ActivityCodeDataSaver;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.common.gantt.SingleAssignmentListener;
import com.pelsavia.pvapplets.common.gantt.dialogs.CreateActivityCodeDialog;
import com.pelsavia.pvapplets.common.picklist.PicklistSelectionChangedEvent;
import com.pelsavia.pvapplets.common.picklist.PicklistSelectionChangedListener;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.text.Document;

public class ActCodeByScopePickDialog extends AbstractActivityCodePickDialog
{

    private static final long serialVersionUID = 2598776164551620256L;

    private JButton m_addCodeBtn;

    private UserAccessControl m_uac;

    /**
     * Maximum code length as text, refreshed from the selected type in canAddCodeValue and parsed
     * when the create dialog opens; stays "20" until a type has been checked.
     */
    private String m_maxLength = "20";

    public ActCodeByScopePickDialog(Dialog parent)
    {
        super(parent);
        this.setLocationRelativeTo(parent);
        this.m_disposeOnOk = false;
    }

    public ActCodeByScopePickDialog(Frame parent)
    {
        super(parent);
        this.setLocationRelativeTo(parent);
        this.m_disposeOnOk = false;
    }

    // Allows the Add Code Value button to be placed left to the OK/Cancel
    // buttons
    /** {@inheritDoc} */
    protected void initButtonPanel(JPanel mainPanel)
    {
        JPanel btnPanel = new JPanel(new BorderLayout(0, 0));
        JPanel leftPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 4));
        JPanel rightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));

        // The Add button starts disabled; in the shown code only the tree selection listener added
        // in generateTreeList enables it.
        this.m_addCodeBtn = this.createPVButton("tree.lbl.addissuecode", true);
        m_addCodeBtn.setEnabled(false);

        this.m_addCodeBtn.addActionListener(getAddCodeActionListener());
        createOkCancelBtns();
        rightPanel.setBorder(BorderFactory.createEmptyBorder());
        rightPanel.add(this.m_ok);
        rightPanel.add(this.m_cancel);
        leftPanel.add(m_addCodeBtn);

        btnPanel.add(rightPanel, BorderLayout.EAST);
        btnPanel.add(leftPanel, BorderLayout.WEST);
        mainPanel.add(btnPanel, BorderLayout.SOUTH);
    }

    private ActionListener getAddCodeActionListener()
    {
        ActionListener listener = new ActionListener()
        {
            /** {@inheritDoc} */
            public void actionPerformed(ActionEvent e)
            {
                ActCodeByScopePickDialog.this.addActivityCodeValue();
            }

        };

        return listener;
    }

    /** {@inheritDoc} */
    protected void reloadPicklist(String scopeType)
    {
        // A reload drops the previous permission decision, so the button stays off until the
        // selection listener evaluates a newly chosen item.
        this.m_addCodeBtn.setEnabled(false);
        super.reloadPicklist(scopeType);
    }

    /** {@inheritDoc} */
    public void generateTreeList(boolean multiple)
    {
        super.generateTreeList(multiple);
        // Each selection change re-checks the new item's permissions, so the Add button always
        // follows the current item.
        this.m_tree.addPicklistSelectionChangedListener(new PicklistSelectionChangedListener()
        {
            /** {@inheritDoc} */
            public void selectionChanged(PicklistSelectionChangedEvent event)
            {
                ActCodeByScopePickDialog.this.m_addCodeBtn.setEnabled(ActCodeByScopePickDialog.this
                        .canAddCodeValue(event.getNewItem()));
            }
        });
    }

    /**
     * Returns true for superusers without further checks. Otherwise it loads the item's code type,
     * caches its max length, picks the edit right that matches m_currentScopeType (EPS and project
     * rights are checked against the WBS of the type's project), and for secure types also
     * requires the secure-code right. Returns false when m_uac is null, when the scope matches
     * none of the three, or when a PhoenixException occurs.
     */
    private boolean canAddCodeValue(Item item)
    {
        if (this.m_uac != null)
        {
            if (this.m_uac.isSuperUser()) { return true; }

            try
            {
                String typeId = this.getTypeIdFromItem(item);

                ActivityCodeType type = m_dataStore.getBusinessObject(ActivityCodeType.class,
                        ObjectId.fromString(typeId));
                this.m_maxLength = type.getMaxCodeLength();

                boolean canEdit = false;

                if (m_currentScopeType.equals(ActivityCodeTypeScope.GLOBAL.toString()))
                {
                    canEdit = this.m_uac.canEditGlobalActivityCodes();
                }
                else if (m_currentScopeType.equals(ActivityCodeTypeScope.EPS.toString()))
                {
                    canEdit = this.m_uac.canEditEPSActivityCodes(this.getWbsId(type.getProjectId()));
                }
                else if (m_currentScopeType.equals(ActivityCodeTypeScope.PROJECT.toString())) { canEdit = this.m_uac
                        .canEditProjectActivityCodes(this.getWbsId(type.getProjectId())); }

                // Example: canEdit true and the type secure gives canEditSecureActivityCodes();
                // canEdit true and not secure returns true; canEdit false returns false whatever
                // the flag.
                if (!canEdit || !type.getRawBoolean(ActivityCodeTypeDef.FLD_SecureCodeFlag)) { return canEdit; }
                return this.m_uac.canEditSecureActivityCodes();
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Scans every Projwbs in the loaded store and returns the WBS id of the first one whose
     * project id equals projectId, or null if none match.
     */
    private String getWbsId(String projectId) throws PhoenixException
    {
        Set<Projwbs> iter = m_dataStore.getBusinessObjects(Projwbs.class);

        for (Projwbs wbs : iter)
        {
            if (wbs.getProjectId().equals(projectId)) { return wbs.getWbsId(); }
        }

        return null;
    }

    /** {@inheritDoc} */
    protected Set<? extends BusinessObject> getStaticBos()
    {
        try
        {
            Set<BusinessObject> bos = new HashSet<BusinessObject>();
            String projectWbsId = this.m_properties.getProperty("ProjectWbsId");
            // Boolean.parseBoolean yields false for a missing property or any text other than
            // "true" in any case, so secure types are hidden unless the property is set.
            boolean assignSecureCodeFlag = Boolean.parseBoolean(this.m_properties
                    .getProperty("canAssignSecureCode"));

            // Replaces m_dataStore with data for the current scope; m_uac, getWbsId,
            // canAddCodeValue and the search handler all read this store afterwards.
            m_dataStore = RemoteRequest.loadData(new ActivityCodeByScopeDataLoader(this.m_currentScopeType,
                    projectWbsId, this.m_properties));
            Set<ActivityCodeType> data = this.m_dataStore.getBusinessObjects(ActivityCodeType.class);
            this.m_uac = (UserAccessControl)this.m_dataStore.getProperty("user_privileges");

            Iterator<ActivityCodeType> iter = data.iterator();
            while (iter.hasNext())
            {
                ActivityCodeType type = iter.next();
                // Skip secure code types unless assigning them is allowed
                if (type.getRawBoolean(ActivityCodeTypeDef.FLD_SecureCodeFlag) && !assignSecureCodeFlag)
                    continue;

                bos.add(type);
            }

            return bos;

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Reached only when loading or filtering throws; the caller then receives null instead of
        // a set.
        return null;
    }

    /** {@inheritDoc} */
    public void initGroupings()
    {
        // Loading the types here also refreshes m_dataStore and m_uac before the base class builds
        // its groupings.
        this.m_staticBOS = this.getStaticBos();
        super.initGroupings();
    }

    /** {@inheritDoc} */
    protected ItemImpl createPicklistItemGroup(BusinessObject bo) throws PhoenixException
    {
        // Type nodes are groups that can't be selected; their properties carry the type id so
        // getTypeIdFromItem can read it from them.
        ItemImpl ig = new ActivityCodeScopeItemGroup(bo, m_idField, m_properties, m_shortValueField, m_valueField, null);
        ig.setSelectable(false);
        Map<String, Serializable> props = new HashMap<String, Serializable>();
        props.put(ActivityCodeTypeDef.FLD_ActivityCodeTypeId, bo
                .getRawString(ActivityCodeTypeDef.FLD_ActivityCodeTypeId));
        ig.setProperties(props);
        return ig;
    }

    /** Add Activity Code value button listener */
    public void addActivityCodeValue()
    {
        // The length limit falls back to 20 when m_maxLength is null; for example a type whose max
        // length is "8" opens the dialog with a limit of 8.
        CreateActivityCodeDialog dialog = new CreateActivityCodeDialog("activitycodes.action.addactivitycodevalue.name",
                this.m_localizer, this.m_maxLength != null ? Integer.parseInt(this.m_maxLength) : 20);
        dialog.initGUI();
        dialog.addAssignmentListener(new SingleAssignmentListener()
        {
            public void assignObject(ObjectIdType objId, Map<String, Serializable> properties)
            {
                try
                {
                    // A new store on the dialog's session collects the new code, and its modified
                    // part is what gets sent to ActivityCodeDataSaver.
                    RemoteDataStore store = new DefaultRemoteDataStore(ActCodeByScopePickDialog.this.m_dataStore
                            .getSession());
                    ActivityCode code = new ActivityCode(ActCodeByScopePickDialog.this.m_dataStore.getSession());
                    code.setObjectId(store.getNewObjectId());
                    // The create dialog hands back the short name as the id and the full name as
                    // the value of objId.
                    code.setRawValue(ActivityCodeDef.FLD_ShortName, objId.getId());
                    code.setRawValue(ActivityCodeDef.FLD_ActivityCodeName, objId.getValue());

                    // The type is read from the properties of the tree item selected at the moment
                    // the value is saved.
                    String typeId = ActCodeByScopePickDialog.this.getTypeIdFromItem(ActCodeByScopePickDialog.this.m_tree
                            .getSelectedItem());
                    code.setActivityCodeTypeId(typeId);
                    store.addBusinessObject(code);

                    RemoteRequest.storeData(store.getModifiedDataStore(), new ActivityCodeDataSaver());

                    // Reloading rebuilds the tree so the new code appears, then the type that
                    // received it is expanded.
                    ActCodeByScopePickDialog.this.reloadPicklist(m_currentScopeType);
                    ActCodeByScopePickDialog.this.expandCodeType(typeId);

                }
                catch (RemoteDataException rde)
                {
                    // Server-side data errors are shown to the user over the create dialog; other
                    // failures are only printed.
                    JOptionPane.showMessageDialog(dialog, rde.getLocalizedMessage());
                }
                catch (PhoenixException pe)
                {
                    pe.printStackTrace();
                }
            }
        });

        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    /**
     * Finds the position of the item whose identifier equals typeId among the tree's available
     * items and expands the tree row with that same index; stops at the first match and does
     * nothing if none match.
     */
    private void expandCodeType(String typeId)
    {
        List<? extends Item> items = this.m_tree.getAvailableItems();

        for (int i = 0; i < items.size(); i++)
        {
            Item item = items.get(i);

            if (item.getIdentifier().equals(typeId))
            {
                this.m_tree.getTree().expandRow(i);
                break;
            }
        }
    }

    private String getTypeIdFromItem(Item item)
    {
        // Returns null when the item has no entry for the type id key.
        return (String)item.getProperties().get(ActivityCodeTypeDef.FLD_ActivityCodeTypeId);
    }

    /** {@inheritDoc} */
    protected void initSearchHandler()
    {
        Document doc = this.m_search.getDocument();
        // Searching is driven by edits to the search field's document.
        doc.addDocumentListener(new SearchCodeTypeHandler(doc, this.m_loadBOFields, this.m_searchBOFields));
    }

    /**
     * Tree group used for both code types and code values, so every code value can itself expand
     * into child codes.
     */
    private class ActivityCodeScopeItemGroup extends CodeColorItemGroup
    {

        private static final long serialVersionUID = 401355861692103953L;

        public ActivityCodeScopeItemGroup(BusinessObject bos, String idField, Properties properties,
                String shortValueField, String valueField, String sequenceNumber) throws PhoenixException
        {
            super(bos, idField, properties, shortValueField, valueField, sequenceNumber);
        }

        /** {@inheritDoc} */
        protected String getFilter()
        {
            try
            {
                // Children of a code are the codes whose parent id equals its id, e.g.
                // FLD_ParentActivityCodeId followed by " = 17" for code 17; children of a type are
                // its top-level codes, those with no parent. Returns null if reading the business
                // object fails.
                if (this.m_bo.getBODef().getBOName().equals(ActivityCodeDef.ACTIVITYCODE_BO_NAME)) { return ActivityCodeDef.FLD_ParentActivityCodeId
                        + " = " + this.m_bo.getRawString(ActivityCodeDef.FLD_ActivityCodeId); }
                return ActivityCodeDef.FLD_ParentActivityCodeId + " IS NULL ";
            }
            catch (PhoenixException pe)
            {
                pe.printStackTrace();
            }
            return null;
        }

        /** {@inheritDoc} */
        protected ItemImpl createCodeValueItem(ActivityCode value) throws PhoenixException
        {
            Map<String, Serializable> props = new HashMap<String, Serializable>();
            props.put(ActivityCodeDef.FLD_ShortName, value.getRawString(ActivityCodeDef.FLD_ShortName));
            props.put(ActivityCodeDef.FLD_ActivityCodeName, value.getRawString(ActivityCodeDef.FLD_ActivityCodeName));
            props.put(ActivityCodeDef.FLD_ActivityCodeId, value.getActivityCodeId());
            props.put(ActivityCodeDef.FLD_ActivityCodeTypeId, value.getActivityCodeTypeId());
            props.put(ActivityCodeDef.FLD_ActivityCodeType, value.getRawString(ActivityCodeDef.FLD_ActivityCodeType));

            // Each value becomes a selectable group built with the same id field and properties as
            // its parent, so it can be picked and can still expand.
            ItemImpl item = new ActivityCodeScopeItemGroup(value, this.m_itemId, this.m_itemProps,
                    ActivityCodeDef.FLD_ShortName, ActivityCodeDef.FLD_ActivityCodeName, null);
            item.setProperties(props);
            item.setIcon(ImageIconFactory.getInstance().getImageIcon("activityCode_value.gif"));
            item.setSelectable(true);
            return item;
        }

    }

    private class SearchCodeTypeHandler extends SearchHandler
    {

        public SearchCodeTypeHandler(Document doc, String[] onDemandLoadFields, String[] searchFields)
        {
            super(doc, onDemandLoadFields, searchFields);
            m_flatSearchList = false;
        }

        /** {@inheritDoc} */
        protected Set<? extends BusinessObject> loadOnDemand(final String lowerCaseSearch) throws RemoteDataException
        {
            // Searches only the types already loaded in m_dataStore, matching each search field by
            // case-insensitive prefix; lowerCaseSearch must already be lower case. Secure types
            // are dropped unless canAssignSecureCode is "true", as in getStaticBos, and a type
            // matching on several fields is kept once because found is a set.
            Set<ActivityCodeType> result = ActCodeByScopePickDialog.this.m_dataStore
                    .getBusinessObjects(ActivityCodeType.class);

            Set<BusinessObject> found = new HashSet<BusinessObject>();

            boolean assignSecureCodeFlag = Boolean.parseBoolean(ActCodeByScopePickDialog.this.m_properties
                    .getProperty("canAssignSecureCode"));
            try
            {
                for (ActivityCodeType type : result)
                {
                    for (String searchField : this.m_searchFields)
                    {
                        String value = type.getValue(searchField);

                        if (value != null && value.toLowerCase().startsWith(lowerCaseSearch))
                        {
                            if (!type.getRawBoolean(ActivityCodeTypeDef.FLD_SecureCodeFlag) || assignSecureCodeFlag)
                                found.add(type);
                        }
                    }
                }
            }
            catch (PhoenixException pe)
            {
                // An exception stops the scan, but the types found before it are still returned.
                pe.printStackTrace();
            }

            return found;
        }

        /** {@inheritDoc} */
        protected List<ItemGroup> createSearchGroup(Set<BusinessObject> searchSet)
        {
            // Each found type gets the same group node as in the normal tree; a null set yields an
            // empty list, and an exception returns the groups built before it.
            List<ItemGroup> groupList = new ArrayList<ItemGroup>();

            try
            {
                if (searchSet != null)
                {
                    for (BusinessObject bo : searchSet)
                    {
                        ItemImpl group = ActCodeByScopePickDialog.this.createPicklistItemGroup(bo);
                        groupList.add((ItemGroup)group);
                    }
                }
            }
            catch (PhoenixException pe)
            {
                pe.printStackTrace();
            }

            return groupList;
        }
    }
}
