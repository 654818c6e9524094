/*
 * Builds the right-click menu for an activity code tree. Each item wraps a shared action from
 * ActvCodesActionFactory and gets its own icon and localized text. Enable state is recomputed for
 * each selection: initPopupMenuOnUserRights works from one node's rights, its kind, the clipboard,
 * the per-project code limit and the tree depth limit. initContextMenuForGlobal does the same and
 * then turns delete off, and initPopUpMenuOnMultipleRowSelection handles multi-row selection.
 * Enabling goes through the shared actions, so every component bound to the same action changes
 * with it. ActivityCodesContext must be initialised before construction.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.actvcodes.commands.ActvCodesActionFactory;
import com.pelsavia.pvapplets.actvcodes.util.ActvCodesClipBoard;
import com.pelsavia.pvapplets.actvcodes.util.MultipleSelectionHelper;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ActvCodesContextMenu extends JPopupMenu
{
    /** Generated serial version id. */
    private static final long serialVersionUID = -7978629501738673586L;
    private JMenuItem m_addActivityCode;
    private JMenuItem m_addSiblingActivityCodeValue;
    private JMenuItem m_addChildActivityCodeValue;
    private JMenuItem m_deleteActivityCodes;
    private JMenuItem m_copyActivityCodes;
    private JMenuItem m_pasteActivityCodes;
    private JMenuItem m_cutActivityCodes;
    private JMenuItem m_findActivityCodes;
    private JMenuItem m_findNextActivityCode;
    private JMenuItem m_removeProject;
    /**
     * Fixed at construction. It decides whether the remove-project item exists, how codes are
     * counted and whether secure-code rights are checked.
     */
    private final ActvCodeType m_type;

    public ActvCodesContextMenu(ActvCodeType type)
    {
        super();
        m_type = type;

        initPopupMenu();
    }

    private void initPopupMenu()
    {
        // Needs ActivityCodesContext.init to have run, or getInstance throws.
        StringLocalizer localizer = ActivityCodesContext.getInstance()
                .getLocalizer();

        // The item takes its state from the shared action. Icon and text are set afterwards, so
        // this menu shows its own labels.
        m_addActivityCode = new JMenuItem(ActvCodesActionFactory
                .getAddActivityCodeAction());

        m_addActivityCode.setIcon(ImageIconFactory.getInstance()
                .getImageIcon("activityCode.gif"));

        m_addActivityCode
                .setText(localizer.getLocalString("lbl.actvitycodes.addactivitycode"));

        m_addSiblingActivityCodeValue = new JMenuItem(ActvCodesActionFactory
                .getAddSiblingActivityCodeValueAction());

        m_addSiblingActivityCodeValue.setIcon(ImageIconFactory.getInstance()
                .getImageIcon("activityCode_value.gif"));

        m_addSiblingActivityCodeValue.setText(localizer
                .getLocalString("lbl.actvitycodes.addactivitycodevalue"));

        m_addChildActivityCodeValue = new JMenuItem(ActvCodesActionFactory
                .getAddChildActivityCodeValueAction());

        m_addChildActivityCodeValue.setIcon(ImageIconFactory.getInstance()
                .getImageIcon("activityCode_value.gif"));

        m_addChildActivityCodeValue.setText(localizer
                .getLocalString("lbl.actvitycodes.addchildactivitycodevalue"));

        m_deleteActivityCodes = new JMenuItem(ActvCodesActionFactory
                .getDeleteActivityAction());

        m_deleteActivityCodes.setIcon(ImageIconFactory.getInstance()
                .getImageIcon("actcodesdelete.gif"));

        m_deleteActivityCodes.setText(localizer.getLocalString("activitycodes.action.deleteactivitycode.name"));

        m_copyActivityCodes = new JMenuItem(ActvCodesActionFactory
                .getCopyActivityAction());

        m_copyActivityCodes.setIcon(ImageIconFactory.getInstance()
                .getImageIcon("copy.gif"));

        m_copyActivityCodes.setText(localizer.getLocalString("lbl.copy"));

        m_cutActivityCodes = new JMenuItem(
                ActvCodesActionFactory.getCutActivityAction());

        m_cutActivityCodes.setIcon(ImageIconFactory.getInstance()
                .getImageIcon("cut.gif"));

        m_cutActivityCodes.setText(localizer.getLocalString("lbl.cut"));

        m_pasteActivityCodes = new JMenuItem(ActvCodesActionFactory
                .getPasteActivityAction());

        m_pasteActivityCodes.setIcon(ImageIconFactory.getInstance()
                .getImageIcon("paste.gif"));

        m_pasteActivityCodes.setText(localizer.getLocalString("lbl.paste"));

        m_findActivityCodes = new JMenuItem(ActvCodesActionFactory
                .getFindActivityCodesAction());

        m_findActivityCodes.setIcon(ImageIconFactory.getInstance()
                .getImageIcon("find.gif"));

        m_findActivityCodes.setText(localizer.getLocalString("button.find"));

        m_findNextActivityCode = new JMenuItem(ActvCodesActionFactory
                .getFindNextActivityCodeAction());

        m_findNextActivityCode.setIcon(ImageIconFactory.getInstance()
                .getImageIcon("find_next.gif"));

        m_findNextActivityCode.setText(localizer.getLocalString("button.findnext"));

        m_removeProject = new JMenuItem(ActvCodesActionFactory
                .getRemoveProjectAction());

        m_removeProject.setIcon(ImageIconFactory.getInstance()
                .getImageIcon("remove_project.gif"));

        m_removeProject.setText(localizer
                .getLocalString("lbl.actvitycodes.removeproject"));

        // Clears the tooltip each item picks up from its action.
        m_addActivityCode.setToolTipText(null);
        m_addActivityCode.setToolTipText(null);
        m_addSiblingActivityCodeValue.setToolTipText(null);
        m_addChildActivityCodeValue.setToolTipText(null);
        m_deleteActivityCodes.setToolTipText(null);
        m_copyActivityCodes.setToolTipText(null);
        m_pasteActivityCodes.setToolTipText(null);
        m_cutActivityCodes.setToolTipText(null);
        m_findActivityCodes.setToolTipText(null);
        m_findNextActivityCode.setToolTipText(null);
        m_removeProject.setToolTipText(null);

        // Initially the Add Sibling Activity Code Value item is disabled.
        m_addSiblingActivityCodeValue.setEnabled(false);

        this.add(m_addActivityCode);
        this.add(m_addSiblingActivityCodeValue);
        this.add(m_addChildActivityCodeValue);

        this.add(m_deleteActivityCodes);

        // Separates the add and delete group from the clipboard and find items.
        this.addSeparator();

        this.add(m_cutActivityCodes);
        this.add(m_copyActivityCodes);
        this.add(m_pasteActivityCodes);

        this.add(m_findActivityCodes);
        this.add(m_findNextActivityCode);

        // Remove project appears only in the project menu and only outside "Defined" context mode.
        if ((m_type == ActvCodeType.PROJECT)
                && !ActivityCodesContext.getInstance().isContextMode())
        {
            this.addSeparator();
            this.add(m_removeProject);

        }
    }

    public void initPopupMenuOnUserRights(ActvCodesTreeNode node)
    {
        // The node's user object must be an ActvCodesNode, or the cast fails.
        ActvCodesNode actvCodesNode = (ActvCodesNode) node.getUserObject();
        boolean canAddCodes = actvCodesNode.canAddCodes();
        boolean canDeleteCodes = actvCodesNode.canDeleteCodes();
        boolean canEditCodes = actvCodesNode.canEditCodes();
        boolean isProjectOrEPSNode = actvCodesNode.isProjectNode()
                || actvCodesNode.isEpsNode();
        boolean isProjectNode = actvCodesNode.isProjectNode();
        boolean isActvCodeValueNode = actvCodesNode.isActvCodesValueNode();

        boolean isActvCodesTypeNode = actvCodesNode.isActvCodesTypeNode();

        boolean canEnablePasteActvCodesValue = false;

        canEnablePasteActvCodesValue = isPasteActionEnabled(actvCodesNode);

        int actvCodesCount = getChildCount(node);
        // With a limit of 20, a project holding 20 codes gives 20 >= 20, so adding is disabled. If
        // the preference could not be read the limit is 0, so any count exceeds it.
        boolean bExceedLimit = actvCodesCount >= getMaxCodesPerProject();

        boolean canEditSecureCode = true;

        // Secure-code rights apply only outside the project menu. A null isSecure counts as not
        // secure, so canEditSecureCode stays true.
        if ((m_type != ActvCodeType.PROJECT)
                && (actvCodesNode.isSecure() != null)
                && actvCodesNode.isSecure())

        {
            canEditSecureCode = actvCodesNode.canEditSecureCodes();
        }

        m_addActivityCode.getAction().setEnabled(
                !(isActvCodeValueNode) && canAddCodes && !(bExceedLimit));

        // Also needs room below the node for another level of values, as isMaxCodeValueTreeLevel
        // reports.
        m_addChildActivityCodeValue
                .getAction()
                .setEnabled(
                        (!isProjectOrEPSNode)
                                && canEditSecureCode
                                && (canAddCodes || canEditCodes)
                                && (isMaxCodeValueTreeLevel(node)));

        m_addSiblingActivityCodeValue.getAction().setEnabled(
                !(isProjectOrEPSNode || isActvCodesTypeNode)
                        && canEditSecureCode
                        && (canAddCodes || canEditCodes));

        // Copy depends only on the node kind, not on user rights.
        m_copyActivityCodes.getAction().setEnabled(
                (isActvCodesTypeNode || isActvCodeValueNode));

        m_deleteActivityCodes.getAction().setEnabled(
                !(isProjectOrEPSNode) && canDeleteCodes);

        m_cutActivityCodes.getAction().setEnabled(
                (isActvCodesTypeNode || isActvCodeValueNode)
                        && canDeleteCodes);

        m_pasteActivityCodes.getAction()
                .setEnabled(canEnablePasteActvCodesValue);

        // A project can be removed only while the root holds more than one child, so the last one
        // stays.
        m_removeProject.getAction().setEnabled(
                (isProjectNode) && ((node.getRoot().getChildCount() > 1)));

        // Find is always enabled. Find next is not touched here.
        m_findActivityCodes.getAction().setEnabled(true);
    }

    public void initContextMenuForGlobal(ActvCodesTreeNode node)
    {

        initPopupMenuOnUserRights(node);
        // Must come after the rights check, which may have enabled delete; this overrides it.
        m_deleteActivityCodes.getAction().setEnabled(false);
    }

    /**
     * @param p_node
     * @return whether a child value may still be added below the node
     *         without exceeding the maximum code tree depth
     */
    public boolean isMaxCodeValueTreeLevel(ActvCodesTreeNode p_node)
    {
        // Reads the depth limit from the first GlobalPreferences object. With no main store the
        // limit stays 0, and the check then returns false for every node. A non-numeric value
        // throws NumberFormatException, which is not caught here.
        RemoteDataStore actvRDS = ActivityCodesContext.getInstance()
                .getActivityCodeDataStore();

        int maxDepth = 0;
        try
        {
            if (actvRDS != null)
            {
                maxDepth = Integer
                        .parseInt((actvRDS
                                .getBusinessObjects(GlobalPreferences.class)
                                .iterator().next()).getMAxActivityCodeTreeLevels());
            }
        }
        catch (PhoenixException phx)
        {
            // PhoenixException is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(phx.getMessage(), phx);

        }

        return isMaxCodeValueTreeLevel(p_node, maxDepth);
    }

    /**
     * @param p_node
     * @param p_maxDepth
     * @return whether the node's depth below its code type node is less
     *         than the maximum depth
     */
    private boolean isMaxCodeValueTreeLevel(ActvCodesTreeNode p_node,
            int p_maxDepth)
    {
        ActvCodesTreeNode parentNode = null;
        // A code type node measures from itself, giving level 0. Any other node measures from its
        // nearest type ancestor.
        if (((ActvCodesNode) p_node.getUserObject()).isActvCodesTypeNode())
        {
            parentNode = p_node;
        }
        else
        {
            parentNode = this.getParentActivityCodeTreeNode(p_node);
        }

        // Example: type node at tree level 2 and value node at level 4 give level 2. With a limit
        // of 3, 2 < 3, so a child may still be added.
        int level = p_node.getLevel() - parentNode.getLevel();

        return level < p_maxDepth;
    }

    /**
     * Finds the nearest ancestor that is an activity code type node; returns
     * the topmost node if there is none.
     * 
     * @param p_actvCodesNode
     */
    private ActvCodesTreeNode getParentActivityCodeTreeNode(
            ActvCodesTreeNode p_actvCodesNode)
    {
        // Walks up one parent per call. Without a type-node ancestor it ends at the topmost node,
        // so depth is then measured from the root.
        if (p_actvCodesNode.getParent() != null)
        {
            ActvCodesTreeNode parentActvCodesNode = (ActvCodesTreeNode) p_actvCodesNode
                    .getParent();
            ActvCodesNode actvCodesNode = (ActvCodesNode) parentActvCodesNode
                    .getUserObject();

            if (actvCodesNode.isActvCodesTypeNode())
            {
                return (ActvCodesTreeNode) p_actvCodesNode.getParent();

            }
            else
            {
                return getParentActivityCodeTreeNode((ActvCodesTreeNode) p_actvCodesNode
                        .getParent());
            }
        }

        return p_actvCodesNode;
    }

    /**
     * @param node
     * @return the number of activity codes at the node's level
     */
    protected int getChildCount(ActvCodesTreeNode node)
    {
        // EPS menus count only the code type children, of the node or, for a type node, of its
        // parent. Project menus count all children of a project node, or otherwise the node's
        // siblings including itself. Other types return 0.
        ActvCodesNode actvNode = (ActvCodesNode) node.getUserObject();

        ActvCodesTreeNode parent = node;

        int count = 0;

        if (m_type == ActvCodeType.EPS)
        {
            if (actvNode.isActvCodesTypeNode())
            {
                parent = node.getParent() != null ? (ActvCodesTreeNode) node
                        .getParent() : node;
            }

            actvNode = (ActvCodesNode) parent.getUserObject();

            // Counts through the ActvCodesNode children, not through the tree node's children.
            for (int i = 0; i < actvNode.getChildCount(); i++)
            {
                if (actvNode.getChildAt(i).isActvCodesTypeNode())
                {
                    count++;
                }
            }

        }
        else if (m_type == ActvCodeType.PROJECT)
        {
            if (actvNode.isProjectNode())
            {
                count = actvNode.getChildCount();
            }
            else if (node.getParent() != null)
            {
                count = node.getParent().getChildCount();
            }
        }

        return count;
    }

    /**
     * @param actvNode
     * @return whether the clipboard content may be pasted onto the node
     */
    public boolean isPasteActionEnabled(ActvCodesNode actvNode)
    {
        boolean enablePaste = false;
        ActvCodesClipBoard clipBoard = ActivityCodesContext.getInstance()
                .getActvCodesClipBoard();

        ActvCodeGridType gridType = clipBoard.getClipBoardGridType();

        boolean canAddCodes = actvNode.canAddCodes();
        boolean canEditCodes = actvNode.canEditCodes();

        // An empty clipboard, shown by grid type NULL, never allows paste.
        if (gridType == ActvCodeGridType.NULL)
        {
            return enablePaste;
        }

        // Project, EPS and global nodes accept only code types, and need the add right.
        if (actvNode.isProjectNode() || actvNode.isEpsNode()
                || actvNode.isGlobalNode())
        {
            enablePaste = (clipBoard.hasActvCodeType() && canAddCodes && clipBoard
                    .checkSecureCodePrivilege(actvNode));
        }
        else
        {
            if (actvNode.isActvCodesTypeNode())
            {

                // Type nodes accept either code types, with the add right, or code values, with
                // the edit right.
                enablePaste = (clipBoard.hasActvCodeType() && canAddCodes && clipBoard
                        .checkSecureCodePrivilege(actvNode))
                        || (clipBoard.hasActvCodeValue() && canEditCodes && clipBoard
                                .checkSecureCodePrivilege(actvNode));
            }
            else
            {
                // Value nodes accept only code values, with the edit right. Every branch also
                // needs the clipboard's secure-code check to pass.
                enablePaste = clipBoard.hasActvCodeValue() && canEditCodes
                        && clipBoard.checkSecureCodePrivilege(actvNode);
            }
        }
        return enablePaste;
    }

    public void initPopUpMenuOnMultipleRowSelection(MultipleSelectionHelper hepler)
    {
        boolean isDeletable = hepler.canDeleteSelectedRows();

        ActvCodeGridType type = hepler.getSelectedRowsGridType();

        boolean canCopy = false;

        // Copy is allowed only when the helper reports that the selected rows come from the code
        // type or code value grid.
        if ((type == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID)
                || (type == ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID))
        {
            canCopy = true;
        }

        // Goes straight to the factory actions, so no menu items are needed; add, paste and remove
        // project never apply to several rows. Delete is left as it was.
        ActvCodesActionFactory.getAddActivityCodeAction().setEnabled(false);

        ActvCodesActionFactory.getAddChildActivityCodeValueAction().setEnabled(
                false);

        ActvCodesActionFactory.getAddSiblingActivityCodeValueAction()
                .setEnabled(false);

        ActvCodesActionFactory.getCopyActivityAction().setEnabled(canCopy);

        ActvCodesActionFactory.getCutActivityAction().setEnabled(isDeletable);

        ActvCodesActionFactory.getPasteActivityAction().setEnabled(false);

        ActvCodesActionFactory.getRemoveProjectAction().setEnabled(false);

        ActvCodesActionFactory.getFindActivityCodesAction().setEnabled(true);

    }

    /**
     * @return the addActivityCode
     */
    public JMenuItem getAddActivityCode()
    {
        return m_addActivityCode;
    }

    /**
     * @return the addActivityCodeValue
     */
    public JMenuItem getAddActivityCodeValue()
    {
        return m_addSiblingActivityCodeValue;
    }

    /**
     * @return the copyActivityCodes
     */
    public JMenuItem getCopyActivityCodes()
    {
        return m_copyActivityCodes;
    }

    /**
     * @return the pasteActivityCodes
     */
    public JMenuItem getPasteActivityCodes()
    {
        return m_pasteActivityCodes;
    }

    /**
     * @return the cutActivityCodes
     */
    public JMenuItem getCutActivityCodes()
    {
        return m_cutActivityCodes;
    }

    /**
     * @return the findActivityCodes
     */
    public JMenuItem getFindActivityCodes()
    {
        return m_findActivityCodes;
    }

    /**
     * @return the removeProject
     */
    public JMenuItem getRemoveProject()
    {
        return m_removeProject;
    }

    private int getMaxCodesPerProject()
    {
        // Needs the main store set and holding at least one GlobalPreferences object, or this line
        // throws.
        GlobalPreferences gp = ActivityCodesContext
                .getInstance().getActivityCodeDataStore()
                .getBusinessObjects(GlobalPreferences.class).iterator().next();

        int numCodes = 0;
        try
        {
            // A PhoenixException leaves the limit at 0, which the caller treats as already
            // reached.
            numCodes = gp.getRawInt(GlobalPreferencesDef.FLD_MaxActCodesPerProject);
        }
        catch (PhoenixException pe)
        {
            // the limit stays 0
        }

        return (numCodes);
    }
}
