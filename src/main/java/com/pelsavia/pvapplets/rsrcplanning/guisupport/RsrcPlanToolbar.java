/*
 * Builds a resource-planning toolbar of icon buttons and turns their clicks into assignment,
 * split, clipboard and delete operations on the current grid rows. Callers push in context first
 * through the setters: the tree table, the root model and the current portfolio, project, WBS and
 * resource rows. actionPerformed reads those fields only when a button fires. Every button except
 * restore starts disabled and is switched on through the setEnable methods. Assignment and split
 * commands create a new action object on each click. Cut, copy, paste and delete go through one
 * shared RsrcPlanActionHelper, which is re-initialised with the table context before each call.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.AssignProjectAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.AssignResourceAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.AssignRoleAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.FullScreenAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.RsrcPlanActionHelper;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.SplitAssignmentAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.editors.AssignResourceBySearchEditorInvoker;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Defines a toolbar used to show icons for
 * rsrcassignment, roleassignment, etc., an to delete entries.
 */
public class RsrcPlanToolbar extends JToolBar implements ActionListener
{

    /**
     * Icon file names, resolved through the application factory's getIcon in makeNavigationButton.
     */
    public static final String DELETE_ICON                = "delete_applet.gif";
    public static final String WBS_ICON                   = "wbs.gif";
    public static final String ROLE_ICON                  = "rsrc_assign_role.gif";
    public static final String ROLE_ASSGN_ICON            = "role_node.gif";
    public static final String RESOURCE_ICON              = "rsrc_assign_resource.gif";
    public static final String LABOR_RESOURCE_ICON        = "rsrc_labor.gif";
    public static final String NONLABOR_RESOURCE_ICON     = "rsrc_nonlabor.gif";
    public static final String RESOURCE_SEARCH_ICON       = "rsrc_assign_search.gif";    
    public static final String RESTORE_SCREEN_ICON        = "full_screen_restore.gif";
    public static final String CUT_ICON                   = "cut.gif";
    public static final String COPY_ICON                  = "copy.gif";
    public static final String PASTE_ICON                 = "paste.gif";
    public static final String SPLITBYROLE_ICON           = "rsrc_split.gif";
    public static final String PROJECT_ICON               = "rsrc_assign_project.gif";    
    
  
    /**
     * This is a field initializer, so it is set before the constructor body calls addButtons,
     * which reads every tooltip through it.
     */
    private final StringLocalizer sl           = RsrcPlanApplicationFactory.getInstance().getLocalizer();

    private JButton               btnAssgnResrc;
    private JButton               btnAssgnBySearch;
    private JButton               btnAssgnRole;
    private JButton               btnAssgnProject;
    private JButton               btnCopy;
    private JButton               btnPaste;
    private JButton               btnDelete;
    private JButton               btnSplitByRole;
    private JButton               btnCut;
    private JButton               btnRestoreScreen;

    /**
     * The toolbar never sets this selection context itself. Each field arrives through a setter
     * and is read only when a button fires.
     */
    private TreeTable                       table;
    private RPGridModel        currentProjectRow;
    private RPGridModel        currentPortfolioRow;
    private RPGridModel            rootModel;
    private RPGridModel        currentWbsRow;
    private RPGridModel       currentRsrcRow;    
    
    /**
     * Shared by the toolbar buttons and the public handle methods, so both paths work on the same
     * helper state.
     */
    private final RsrcPlanActionHelper m_popupMenuToolbarActionHelper;
   
    /**
     * Creates a toolbar with rsrcassignment, roleassignment, etc., and
     * delete buttons
     */
    public RsrcPlanToolbar()
    {         
        setBackground(UIConstants.TOOLBAR_GRADIENT_START_COLOR);        
        setOpaque(false);
        setFloatable(false);
        setFocusable(false);
        setRollover(true);
        //add the buttons
        addButtons();
        // Assigned after addButtons. No button action can run before the constructor returns, so
        // the helper is in place for the first click.
        m_popupMenuToolbarActionHelper = new RsrcPlanActionHelper();
       
    }
    
    public JButton getDeleteButton()
    {
        return btnDelete;
    }
    /**
     * Adds buttons to the toolbar.
     */
    protected void addButtons()
    {
        // Each button's action command is the string that actionPerformed matches on, so a new
        // button needs a matching branch there. Every button is created disabled except restore.
        String tooltip = sl.getLocalString("lbl.assign_resource_tooltip");
        btnAssgnResrc = makeNavigationButton(RESOURCE_ICON,
                                             "AssignResource",
                                             tooltip,
                                             false);
        tooltip = sl.getLocalString("lbl.assign_resource_search_tooltip");
        btnAssgnBySearch = makeNavigationButton(RESOURCE_SEARCH_ICON,
                                             "AssignBySearch",
                                             tooltip,
                                             false);        
        tooltip = sl.getLocalString("lbl.assign_role_tooltip");
        btnAssgnRole = makeNavigationButton(ROLE_ICON,
                                             "AssignRole",
                                             tooltip,
                                             false);
        tooltip = sl.getLocalString("lbl.cut");
        btnCut = makeNavigationButton(CUT_ICON,
                                             "Cut",
                                             tooltip,
                                             false);
        tooltip = sl.getLocalString("lbl.copy");
        btnCopy = makeNavigationButton(COPY_ICON,
                                             "Copy",
                                             tooltip,
                                             false);
        tooltip = sl.getLocalString("lbl.split_by_role_tooltip");
        btnSplitByRole = makeNavigationButton(SPLITBYROLE_ICON,
                                             "SplitRole",
                                             tooltip,
                                             false);                                                
        tooltip = sl.getLocalString("resourcePlanning.assignProject.tooltip");
        btnAssgnProject = makeNavigationButton(PROJECT_ICON,
                                             "AssignProject",
                                             tooltip,
                                             false);  
                                                                      
        tooltip = sl.getLocalString("lbl.paste");
        btnPaste = makeNavigationButton(PASTE_ICON,
                                             "Paste",
                                             tooltip,
                                             false);
        tooltip = sl.getLocalString("lbl.delete_tooltip");
        btnDelete = makeNavigationButton(DELETE_ICON,
                                         "Delete",
                                         tooltip,
                                         false);                
        // Restore is the only button created enabled. It is not on the toolbar until
        // initToolbar(true) adds it.
        String toolTip = sl.getLocalString("global.normalModeTooltip");
        btnRestoreScreen = makeNavigationButton(RESTORE_SCREEN_ICON,
                                                "AppletMode",
                                                toolTip,
                                                true);
        
        // Lays out the default button set without restore. Every button must already exist at this
        // point, because initToolbar adds them all.
        initToolbar(false);
    }
    protected void modifyToolBar()
    {
    	// Restyles only the children currently on the toolbar, which is why initToolbar calls it
    	// after its adds.
    	Component[] child = getComponents();
    	
    	Border myborder = BorderFactory.createEmptyBorder(4, 4, 4, 4);
    	Insets insets = new Insets(2,2,2,2);
    	
    	// The value is null where the platform does not define this desktop property. Null leaves
    	// xpThemeActive true, so on such a system each button gets a 2-pixel margin instead of the
    	// 4-pixel empty border.
    	Boolean xpThemeActiveValue = (Boolean)Toolkit.getDefaultToolkit().getDesktopProperty("win.xpstyle.themeActive");  
    	        
        boolean xpThemeActive = true;
    
        if(xpThemeActiveValue!=null)
        {
        	xpThemeActive = xpThemeActiveValue.booleanValue();
        }     
    	
    	// Every child is cast to JComponent; both the buttons and the separators added by
    	// addSeparator are JComponents.
    	for(Component n:child)
    	{
    		((JComponent) n).setOpaque(false);
            ((JComponent) n).setFocusable(false);    				
    		if(n instanceof AbstractButton)
    		{
    			((AbstractButton) n).setRolloverEnabled(true);
    					    			
    			// Under the XP theme only the margin is shrunk and the themed border is kept;
    			// otherwise the border is replaced with empty padding.
    			if(xpThemeActive)
    			{
    				((AbstractButton) n).setMargin(insets);    				
    			}
    			else
    			{
    				((AbstractButton) n).setBorder(myborder);
    			}
    		}
    	}
    }
    /**
     * Initializes the toolbar, optionally including the restore button.
     * 
     * @param includeRestore true to add the restore button; false
     *                       otherwise
     */
    public void initToolbar(boolean includeRestore)
    {
        // Clearing first makes repeated calls rebuild the toolbar from the same button instances
        // instead of appending duplicates, for example when switching includeRestore.
        removeAll();

       
        add(btnAssgnResrc);        
        add(btnAssgnBySearch);
        add(btnAssgnRole);
        add(btnAssgnProject);
        addSeparator();
        add(btnSplitByRole);
        add(btnCut);
        add(btnCopy);        
        add(btnPaste);   
        add(btnDelete);
        if (includeRestore)
        {
            addSeparator();
            add(btnRestoreScreen);
        }
        
        // Runs after every rebuild so that components created in this pass, such as the new
        // separators, also get the toolbar styling.
        this.modifyToolBar();
        
        
    }

    /**
     * Make the buttons on the toolbar
     *
     * @param imageName the name of the image file for this button
     * @param actionCommand the event command for this button
     * @param toolTipText text message for mouse click over button
     * @param enabled is this button enabled?
     */
    protected JButton makeNavigationButton(String imageName,
                                           String actionCommand,
                                           String toolTipText,
                                           boolean enabled)
    {
        //Look for the image.
        Icon icon =
            RsrcPlanApplicationFactory.getInstance().getIcon(imageName);
        // Each button sends its clicks to this toolbar's actionPerformed and gets its own
        // hover-cursor adapter.
        JButton button = new JButton();
        button.setActionCommand(actionCommand);
        button.setToolTipText(toolTipText);
        button.addActionListener(this);
        button.setBackground(UIManager.getColor("ToolBar.background"));
        button.setFont(UIManager.getFont("ToolBar.font"));
        button.setForeground(UIManager.getColor("ToolBar.foreground"));
        button.setBorderPainted(false);
        button.setEnabled(enabled);
        button.addMouseListener(new ButtonMouseAdapter(button));
        button.setIcon(icon);
        return button;
    }
    
    
    public void actionPerformed(final ActionEvent e)
    {
        // Dispatches on the command set in makeNavigationButton; an unknown command does nothing.
        String cmd = e.getActionCommand();
       

        if("AssignResource".equals(cmd))
        {
            // A new action on each click, given only the current project row as set by the caller.
            final AssignResourceAction action = new AssignResourceAction();   
            action.setCurrentProjectRow(currentProjectRow);
            action.showResourcePopup();
        }
        else if("AssignRole".equals(cmd))
        {
            final AssignRoleAction action = new AssignRoleAction();
            action.setCurrentProjectRow(currentProjectRow);
            action.showRolePopup();
        }
        else if("AssignProject".equals(cmd))
        {
            final AssignProjectAction  action = new AssignProjectAction();
            // This action receives the portfolio row, not the project row, as its resource row.
            action.setCurrentResourceRow(currentPortfolioRow);
            action.showProjectPopup();
        }
        else if("Copy".equals(cmd))
        {
            // Copy needs only the table, while cut, paste and delete also pass the root model and
            // the project row.
            m_popupMenuToolbarActionHelper.setTreeTable(table);
            m_popupMenuToolbarActionHelper.handleCopy();
        }
        else if("Cut".equals(cmd))
        {
            // currentProjectRow is cast to RPGridProject, so it must be of that type or null, or a
            // ClassCastException is thrown. The resource row comes from the table's selected row,
            // not from currentRsrcRow.
            m_popupMenuToolbarActionHelper.init(table, rootModel, (RPGridProject)currentProjectRow);
            m_popupMenuToolbarActionHelper.handleCut(getCurrentRsrcRow());
        }
        else if("Paste".equals(cmd))
        {
            m_popupMenuToolbarActionHelper.init(table, rootModel, (RPGridProject)currentProjectRow);
            m_popupMenuToolbarActionHelper.handlePaste();
        }
        else if("Delete".equals(cmd))
        {
            m_popupMenuToolbarActionHelper.init(table, rootModel, (RPGridProject)currentProjectRow);
            m_popupMenuToolbarActionHelper.handleDelete(getCurrentRsrcRow());
        }
        else if("AssignBySearch".equals(cmd))
        {
            // Search-based assignment uses both the project context and the WBS context.
            final AssignResourceBySearchEditorInvoker  action = new AssignResourceBySearchEditorInvoker();
            action.setCurrentProject(currentProjectRow);
            action.setCurrentWbs(currentWbsRow);
            action.execute();
        }
        else if("SplitRole".equals(cmd))
        {
            
            final SplitAssignmentAction action = new SplitAssignmentAction();
            // Split uses the currentRsrcRow field set by the caller, unlike cut and delete, which
            // read the table selection.
            action.setCurrentResourceRow(currentRsrcRow);
            action.setCurrentProjectRow(currentProjectRow);
            action.showSplitByRolePopup();
        }
        else if("AppletMode".equals(cmd))
        {
            final FullScreenAction action = new FullScreenAction();
            // The restore button's command; it passes false as the window mode.
            action.setWindowMode(false);
        }
    }
    /**
     * Performs the same steps as the Delete branch of actionPerformed for callers outside the
     * toolbar, with the same RPGridProject cast on currentProjectRow.
     */
    public void handleDelete()
    {
        m_popupMenuToolbarActionHelper.init(table, rootModel, (RPGridProject)currentProjectRow);
        m_popupMenuToolbarActionHelper.handleDelete(getCurrentRsrcRow());
    }
    
    /**
     * Same as the Cut branch of actionPerformed; the resource row is taken from the current table
     * selection.
     */
    public void handleCut()
    {
        m_popupMenuToolbarActionHelper.init(table, rootModel, (RPGridProject)currentProjectRow);
        m_popupMenuToolbarActionHelper.handleCut(getCurrentRsrcRow());
    }
    
    public void handlePaste()
    {
        m_popupMenuToolbarActionHelper.init(table, rootModel, (RPGridProject)currentProjectRow);
        m_popupMenuToolbarActionHelper.handlePaste();
    }
    
    /**
     * Same as the Copy branch: only the table is handed to the helper.
     */
    public void handleCopy()
    {
        m_popupMenuToolbarActionHelper.setTreeTable(table);
        m_popupMenuToolbarActionHelper.handleCopy();
    }
    

    /**
     * Disables all of the the buttons.
     */
    public void disableAllButtons()
    {
        // Disables every child, separators included, then re-enables restore. Restore is enabled
        // even when initToolbar(false) left it off the toolbar, so it is usable once
        // initToolbar(true) adds it.
        for (int i = 0; i < getComponentCount(); ++i )
        {
            getComponent(i).setEnabled(false);
        }

        // Make only the restore button enabled.
        btnRestoreScreen.setEnabled(true);
    }

    public RPGridRsrcRow getCurrentRsrcRow()
    {
        // Stays null when the selected row has no tree item. The selection is read at call time,
        // so the result follows the table's current selection.
        RPGridRsrcRow selectedResource = null;
        
        // Requires setTable to have been called and a table whose rows are GridRow instances, or
        // the cast fails.
        AbstractTreeItem selectedItem = ((GridRow)table.getRowAt(table.getSelectedRow())).getTreeItem();
        
        if (selectedItem != null)
            selectedResource = selectedItem.getCurrentRsrcRow();
        
        return selectedResource;
    }
        
    public void setTable(TreeTable table)
    {
        this.table = table;
    }
    
    public void setCurrentProjectRow(RPGridModel currentProjectRow)
    {
        this.currentProjectRow = currentProjectRow;
    }
    
    public void setCurrentWbsRow(RPGridModel currentWbsRow)
    {
        this.currentWbsRow = currentWbsRow;
    }
    
    public void setCurrentRsrcRow(RPGridModel currentRsrcRow)
    {
        this.currentRsrcRow = currentRsrcRow;
    }
    
    public void setCurrentPortfolioRow(RPGridModel currentPortfolioRow)
    {
        this.currentPortfolioRow = currentPortfolioRow;
    }
    
    public RPGridModel getCurrentPortfolioRow()
    {
        return this.currentPortfolioRow;
    }
    
    public void setRootModel(RPGridModel rootModel)
    {
        this.rootModel = rootModel;
    }
    
    /**
     * Search-based and direct resource assignment are enabled and disabled together.
     */
    public void setEnableResourceAssignment(boolean value)
    {
        btnAssgnBySearch.setEnabled(value);
        btnAssgnResrc.setEnabled(value);
    }
    public void setEnableRoleAssignment(boolean value)
    {
       btnAssgnRole.setEnabled(value);
    }
    
    public void setEnableProjectAssignment(boolean value)
    {
       btnAssgnProject.setEnabled(value);
    }
    
    public void setEnableSplitByRoleAssignment(boolean value)
    {
        btnSplitByRole.setEnabled(value);
    }
    public void setEnableCopy(boolean value)
    {
        btnCopy.setEnabled(value);
    }
    public void setEnableCut(boolean value)
    {
        btnCut.setEnabled(value);
    }
    public void setEnablePaste(boolean value)
    {
        btnPaste.setEnabled(value);
    }    
    public void setEnableDelete(boolean value)
    {
       btnDelete.setEnabled(value);
    }
    /**
     * Switches the cursor while the pointer is over one button: hand on entry, default on exit.
     */
    static class ButtonMouseAdapter extends MouseAdapter
    {
        Component target;
        
        public ButtonMouseAdapter(Component component)
        {
            target = component;
        }
        
        public void mouseEntered(MouseEvent event)
        {
            target.setCursor(new Cursor(Cursor.HAND_CURSOR));
        }

        public void mouseExited(MouseEvent event)
        {
            target.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

 

}
