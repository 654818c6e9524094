/*
 * Shows a tree of activity codes for one code type and lets an editing user add a new code value.
 * initTree loads the codes, the type's maximum code length and the can_edit flag from the server,
 * and sets which fields act as id, parent, value and sort key. The add button opens a create
 * dialog. Its listener rejects a short name that is already present, ignoring case, then stores
 * the new code through the modified data store and rebuilds the tree by running initTree,
 * initGroupings and generateTreeList again.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.guisupport.activities.data.ActivityCodeDataSaver;
import com.pelsavia.pvapplets.common.gantt.dialogs.CreateActivityCodeDialog;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.widgets.dialogs.ActivityCodeDataLoader;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ActivityCodePickDialog extends PickDialog
{
    private static final long serialVersionUID = -6556452326761174389L;
    /**
     * Stays false unless initTree reads a true can_edit property from the loaded store.
     */
    private boolean m_canEdit = false;
    private final String[] activityCodeSearchFields = 
        new String[] {ActivityCodeDef.FLD_ActivityCodeName, 
                      ActivityCodeDef.FLD_ShortName}; 
        
    /**
     * Holds the maximum code length as text, taken from the code type, and is parsed to an int
     * when the create dialog opens; a null value gives a limit of 20.
     */
    private String m_maxLength;    
    
    /**
     * Constructs a new ActivityCodePickDialog.
     * 
     * @param parentComponent The parent <code>Dialog</code> for this dialog.
     */
    public ActivityCodePickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * Constructs a new ActivityCodePickDialog.
     * 
     * @param parentComponent The parent <code>Frame</code> for this dialog.
     */
    public ActivityCodePickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }    
    
    @Override
    protected void initButtonPanel(JPanel mainPanel)
    {
        JPanel btnPanel = new JPanel(new BorderLayout(0, 0));
        JPanel leftPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 4));
        JPanel rightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
        
        // addCodeBtn
        JButton addCodeBtn = createPVButton("tree.lbl.addissuecode", true);
        // The enabled state is read once, when the panel is built; a later change to m_canEdit in
        // initTree does not update this button.
        addCodeBtn.setEnabled(m_canEdit);
        addCodeBtn.addActionListener(getAddCodeActionListener());
        
        // Runs before m_ok and m_cancel are placed, so the panel gets whatever those fields hold
        // after this call.
        createOkCancelBtns();

        rightPanel.setBorder(BorderFactory.createEmptyBorder());  
        // Add components:
        rightPanel.add(m_ok);
        rightPanel.add(m_cancel);

        leftPanel.add(addCodeBtn);
        btnPanel.add(rightPanel, BorderLayout.EAST);
        btnPanel.add(leftPanel, BorderLayout.WEST);
        
        mainPanel.add(btnPanel, BorderLayout.SOUTH);
        
    }
    private ActionListener getAddCodeActionListener()
    {
        ActionListener al = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                addActivityCodeValue();
            }
        };
        
        return al;
    }
    
    @Override
    public void initTree(String s, RemoteDataStore store)
    {
        try
        {
            // The store argument is not used, because codes are fetched anew through
            // ActivityCodeDataLoader with the ProjectId property, which is then removed; a later
            // call from reloadTree therefore passes null as the project id.
            m_dataStore = RemoteRequest.loadData(
                               new ActivityCodeDataLoader(m_properties, 
                                                          m_typeId, 
                                                          m_properties.getProperty("ProjectId")));
            
            // This provides us with the ActivityCodes for the selected ActivityCodeTypeId           
            m_properties.remove("ProjectId");
            m_staticBOS = m_dataStore.getBusinessObjects(ActivityCode.class);
            // Takes the first ActivityCodeType in the loaded store; its maximum code length caps
            // the short name entered in the create dialog, with "20" as the fallback.
            ActivityCodeType type = (m_dataStore.getBusinessObjects(ActivityCodeType.class).iterator().next());            
            if(type != null)
            {
                m_maxLength = type.getMaxCodeLength();
            }
            else
            {
                m_maxLength = "20";
            }
            
            // Any failure in this block is printed and swallowed, leaving the earlier store,
            // codes, length and edit flag in place while the field names below are still set.
            m_canEdit = ((Boolean)m_dataStore.getProperty("can_edit")).booleanValue();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        m_searchBOFields = activityCodeSearchFields;
        m_typeIdField = ActivityCodeDef.FLD_ActivityCodeTypeId;
        m_idField = ActivityCodeDef.FLD_ActivityCodeId;
        m_parentField = ActivityCodeDef.FLD_ParentActivityCodeId;
        m_shortValueField = ActivityCodeDef.FLD_ShortName;
        m_valueField = ActivityCodeDef.FLD_ActivityCodeName;
        m_seqField = ActivityCodeDef.FLD_SequenceNum;
        m_rootValue = null;
        
        m_loadOnDemand = false;
    }

            
    private boolean isCodeDuplicate(String codeValue)
    {
        try
        {
            for(Iterator iterator = m_staticBOS.iterator(); iterator.hasNext();)
            {
                BusinessObject code = (BusinessObject)iterator.next();
                // Compares the entered short name with each loaded code's short name, ignoring
                // case, so "abc" counts as a duplicate of "ABC"; a PhoenixException while reading
                // a name ends the scan and reports no duplicate.
                if(codeValue.equalsIgnoreCase(code.getRawString(ActivityCodeDef.FLD_ShortName)))
                {
                    return true;
                }
            }
            return false;
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
            return false;
        }
    }

    /**
     * Reloads the tree.
     * 
     */    
    private void reloadTree()
    {
        // Groups and search text are cleared and the old tree removed before rebuilding, so
        // initGroupings starts from an empty group list and the new tree does not sit beside the
        // old one.
        m_groups.clear();
        m_search.setText("");
        m_mainPanel.remove(m_tree);
        
        initTree(null, m_dataStore);
        
        initGroupings();
       
        // Generate the tree list.
        generateTreeList(m_supportMultipleSelection);
        
        m_mainPanel.add(m_tree, BorderLayout.CENTER);
        invalidate();
        validate();
        repaint();
    }
    
    public void addActivityCodeValue()
    {
        // m_maxLength must be numeric text here, since Integer.parseInt throws on anything else.
        CreateActivityCodeDialog dlg = new CreateActivityCodeDialog(
                                                "activitycodes.action.addactivitycodevalue.name",
                                                m_localizer,
                                                (m_maxLength != null)?Integer.parseInt(m_maxLength):20);
        dlg.initGUI();
        dlg.addAssignmentListener(new SingleAssignmentListener()
        {

            @Override
            public void assignObject(ObjectIdType objIdType, Map<String, Serializable> properties)
            {
                try
                {
                    // A duplicate throws PhoenixException with a localized message, which the
                    // catch below shows as an error dialog, so nothing is stored.
                    if (isCodeDuplicate(objIdType.getId()))
                    {
                        throw new PhoenixException(m_localizer.getLocalString("activitycodes.unique.codesvalue"));
                    }
                    
                    // create and store the new activity code
                    ActivityCode newCode = new ActivityCode(m_dataStore.getSession());                    
                    // The new code gets a fresh object id from the store, the entered id as its
                    // short name, the entered value as its name and this dialog's type id before
                    // it is added.
                    newCode.setObjectId(m_dataStore.getNewObjectId());
                    newCode.setRawValue(ActivityCodeDef.FLD_ShortName, objIdType.getId());
                    newCode.setRawValue(ActivityCodeDef.FLD_ActivityCodeName, objIdType.getValue());
                    newCode.setActivityCodeTypeId(m_typeId);
                    m_dataStore.addBusinessObject(newCode);

                    // Only the store's modified objects are sent; the tree is then reloaded from
                    // the server so it shows the saved code.
                    RemoteRequest.storeData(m_dataStore.getModifiedDataStore(), new ActivityCodeDataSaver());
                    
                    // reload tree
                    reloadTree();
                    
                }
                catch (Exception pe)
                {
                    // Any failure in checking, saving or reloading is shown to the user instead of
                    // being propagated.
                    JOptionPane.showMessageDialog(ActivityCodePickDialog.this, pe.getMessage(), m_localizer.getLocalString("global.primavera"),
                            JOptionPane.ERROR_MESSAGE);
                }
            }

        });

        dlg.setLocationRelativeTo(ActivityCodePickDialog.this);

        dlg.setVisible(true);
      
    }
}
