/*
 * Context menu for the resource-planning tree table. It offers assign resource, role or project,
 * split role, cut, copy, paste and delete. Each item's action command comes back to
 * actionPerformed, which either builds an action object and opens its popup or runs the shared
 * RsrcPlanActionHelper. The project, portfolio and resource rows, the root model and the table are
 * state the caller sets before an item fires. The enable helpers walk every child component,
 * including the separators.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.AssignProjectAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.AssignResourceAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.AssignRoleAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.RsrcPlanActionHelper;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.SplitAssignmentAction;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridPortfolio;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class RsrcPlanPopupMenu extends JPopupMenu implements ActionListener
{
    private static final long serialVersionUID = 3289003193911765242L;
    /**
     * Localized labels, read in the constructor before init() builds the menu items from them.
     */
    protected String m_assign_resource_msg;
    protected String m_assign_role_msg;
    protected String m_assign_project_msg;
    protected String m_delete_msg;
    protected String m_copy_msg;
    protected String m_cut_msg;
    protected String m_paste_msg;
    protected String m_splitrole_msg;

    private JMenuItem m_addResourceItem;
    private JMenuItem m_addRoleItem;
    private JMenuItem m_addProjectItem;
    private JMenuItem m_copyItem;
    private JMenuItem m_cutItem;
    private JMenuItem m_pasteItem;
    private JMenuItem m_splitRoleItem;
    private JMenuItem m_deleteResourceRoleAssignmentItem;

    /**
     * Context the caller sets before the menu is shown; actionPerformed passes these on to the
     * actions and the helper as they stand, null included.
     */
    private RPGridProject m_currentProjectRow;
    private RPGridPortfolio m_currentPortfolioRow;
    private RPGridRsrcRow m_currentRsrcRow;
    private int m_currentRow;

    private RPGridModel m_rootModel;
    private TreeTable m_table;
    /**
     * One helper serves all commands: paste, cut and delete re-init it with the table, root model
     * and project row on every click, while copy only sets its tree table.
     */
    private final RsrcPlanActionHelper m_popupMenuToolbarActionHelper;

    public RsrcPlanPopupMenu()
    {
        StringLocalizer s_localizer = RsrcPlanApplicationFactory.getInstance(). getLocalizer();
        m_assign_resource_msg = s_localizer.getLocalString("lbl.assign_resource");
        m_assign_role_msg = s_localizer.getLocalString("lbl.assign_role");
        m_assign_project_msg = s_localizer.getLocalString("resourcePlanning.lbl.assignProject");
        m_splitrole_msg = s_localizer.getLocalString("lbl.split_role");
        m_copy_msg = s_localizer.getLocalString("lbl.copy");
        m_cut_msg = s_localizer.getLocalString("lbl.cut");
        m_paste_msg = s_localizer.getLocalString("lbl.paste");
        m_delete_msg = s_localizer.getLocalString("lbl.delete");
        m_popupMenuToolbarActionHelper = new RsrcPlanActionHelper();
        init();
    }

    public int getCurrentRow()
    {
        return m_currentRow;
    }

    public RPGridRsrcRow getCurrentRsrcRow()
    {
        return m_currentRsrcRow;
    }

    public void setCurrentProjectRow(RPGridProject currentProjectRow)
    {
        m_currentProjectRow = currentProjectRow;
    }

    public void setCurrentPortfolioRow(RPGridPortfolio currentPortfolioRow)
    {
        m_currentPortfolioRow = currentPortfolioRow;
    }


    public RPGridPortfolio getCurrentPortfolioRow()
    {
        return m_currentPortfolioRow;
    }

    /**
     * Each item's action command is the key actionPerformed compares against, so a changed command
     * string no longer reaches its branch. Menu order is assign resource, split role, assign role,
     * assign project, separator, cut, copy, paste, separator, delete.
     */
    private void init()
    {
        m_addResourceItem = new JMenuItem(m_assign_resource_msg);
        m_addResourceItem.setIcon(RsrcPlanApplicationFactory.getInstance().getIcon("rsrc_assign_resource.gif"));
        m_addResourceItem.setActionCommand("AssignResource");
        m_addResourceItem.addActionListener(this);

        m_addRoleItem = new JMenuItem(m_assign_role_msg);
        m_addRoleItem.setIcon(RsrcPlanApplicationFactory.getInstance().getIcon("rsrc_assign_role.gif"));
        m_addRoleItem.setActionCommand("AssignRole");
        m_addRoleItem.addActionListener(this);


        m_addProjectItem = new JMenuItem(m_assign_project_msg);
        m_addProjectItem.setIcon(RsrcPlanApplicationFactory.getInstance().getIcon("rsrc_assign_project.gif"));
        m_addProjectItem.setActionCommand("AssignProject");
        m_addProjectItem.addActionListener(this);

        m_cutItem = new JMenuItem(m_cut_msg);
        m_cutItem.setIcon(RsrcPlanApplicationFactory.getInstance().getIcon("cut.gif"));
        m_cutItem.setActionCommand("Cut");
        m_cutItem.addActionListener(this);

        m_copyItem = new JMenuItem(m_copy_msg);
        m_copyItem.setIcon(RsrcPlanApplicationFactory.getInstance().getIcon("copy.gif"));
        m_copyItem.setActionCommand("Copy");
        m_copyItem.addActionListener(this);

        m_pasteItem = new JMenuItem(m_paste_msg);
        m_pasteItem.setIcon(RsrcPlanApplicationFactory.getInstance().getIcon("paste.gif"));
        m_pasteItem.setActionCommand("Paste");
        m_pasteItem.addActionListener(this);

        m_deleteResourceRoleAssignmentItem = new JMenuItem(m_delete_msg);
        m_deleteResourceRoleAssignmentItem.setActionCommand("Delete");
        m_deleteResourceRoleAssignmentItem.setIcon(RsrcPlanApplicationFactory.getInstance().getIcon("delete_applet.gif"));
        m_deleteResourceRoleAssignmentItem.addActionListener(this);

        m_splitRoleItem = new JMenuItem(m_splitrole_msg);
        m_splitRoleItem.setActionCommand("SplitRole");
        m_splitRoleItem.setIcon(RsrcPlanApplicationFactory.getInstance().getIcon("rsrc_split.gif"));
        m_splitRoleItem.addActionListener(this);



        this.add(m_addResourceItem);
        this.add(m_splitRoleItem);
        this.add(m_addRoleItem);
        this.add(m_addProjectItem);
        this.addSeparator();
        this.add(m_cutItem);
        this.add(m_copyItem);
        this.add(m_pasteItem);
        this.addSeparator();
        this.add(m_deleteResourceRoleAssignmentItem);
    }

    /**
     * Disables every child component, separators included.
     */
    public void disableAllMenuItems()
    {
        for (int i = 0; i < getComponentCount(); i++)
            getComponent(i).setEnabled(false);

    }

    public Component getAssignResourceMenuItem()
    {
        return m_addResourceItem;
    }

    public Component getAssignRoleMenuItem()
    {
        return m_addRoleItem;
    }

    public Component getSplitRoleMenuItem()
    {
        return m_splitRoleItem;
    }

    public Component getDeleteMenuItem()
    {
        return m_deleteResourceRoleAssignmentItem;
    }

    public Component getCutMenuItem()
    {
        return m_cutItem;
    }

    public Component getCopyMenuItem()
    {
        return m_copyItem;
    }

    public Component getPasteMenuItem()
    {
        return m_pasteItem;
    }

    public Component getAssignProject()
    {
        return m_addProjectItem;
    }

    /**
     * Separators count as components here too, so after disableAllMenuItems this is true only if
     * some item has been enabled again.
     */
    public boolean hasEnabledMenuItems()
    {
        for (int i = 0; i < getComponentCount(); i++)
        {
            Component menuItem = getComponent(i);
            if (menuItem.isEnabled())
                return true;
        }

        return false;
    }

    public void setCurrentRsrcRow(RPGridRsrcRow currentRsrcRow)
    {
        m_currentRsrcRow = currentRsrcRow;
    }

    public void setCurrentRow(int row)
    {
        m_currentRow = row;
    }

    /**
     * The three assign commands and SplitRole create a fresh action object per click and open its
     * popup. AssignProject receives the portfolio row, SplitRole both the resource row and the
     * project row, and the other two the project row.
     */
    public void actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();

        if ("AssignResource".equals(cmd))
        {
            AssignResourceAction action = new AssignResourceAction();
            action.setCurrentProjectRow(m_currentProjectRow);
            action.showResourcePopup();
        }
        else if ("AssignRole".equals(cmd))
        {
            AssignRoleAction action = new AssignRoleAction();
            action.setCurrentProjectRow(m_currentProjectRow);
            action.showRolePopup();
        }
        else if ("AssignProject".equals(cmd))
        {
            AssignProjectAction action = new AssignProjectAction();
            action.setCurrentResourceRow(m_currentPortfolioRow);
            action.showProjectPopup();
        }
        else if ("Paste".equals(cmd))
        {
            // Re-initialized before each use so the helper works on the current table, root model
            // and project row.
            m_popupMenuToolbarActionHelper.init(m_table,m_rootModel,m_currentProjectRow);
            m_popupMenuToolbarActionHelper.handlePaste();
        }
        else if ("Cut".equals(cmd))
        {
            m_popupMenuToolbarActionHelper.init(m_table,m_rootModel,m_currentProjectRow);
            // Cut and delete act on the resource row last given to setCurrentRsrcRow.
            m_popupMenuToolbarActionHelper.handleCut(getCurrentRsrcRow());
        }
        else if ("Copy".equals(cmd))
        {
            m_popupMenuToolbarActionHelper.setTreeTable(m_table);
            m_popupMenuToolbarActionHelper.handleCopy();
        }
        else if ("AddWbs".equals(cmd))
        {
            // not implemented
        }
        else if ("Delete".equals(cmd))
        {
            m_popupMenuToolbarActionHelper.init(m_table,m_rootModel,m_currentProjectRow);
            m_popupMenuToolbarActionHelper.handleDelete(getCurrentRsrcRow());
        }
        else if ("SplitRole".equals(cmd))
        {
            SplitAssignmentAction action = new SplitAssignmentAction();
            action.setCurrentResourceRow(m_currentRsrcRow);
            action.setCurrentProjectRow(m_currentProjectRow);
            action.showSplitByRolePopup();
        }

    }

    public void setRootModel(RPGridModel rootModel)
    {
        m_rootModel = rootModel;
    }

    public TreeTable getTable()
    {
        return m_table;
    }

    /**
     * Stored as a TreeTable, which getTable returns and the helper receives.
     */
    public void setRsrcPlanTreeTable(RsrcPlanTreeTable table)
    {
        m_table = table;
    }

}
