/*
 * Builds the modify mode of the tree's top panel: a close link, a column of add and delete links
 * chosen from the current view settings and the selected node, and, when enabled, a block of four
 * arrow links that move the selected node. Each link is a HyperlinkButton made by the owning
 * PTreeTopPanel, and each click is passed to that panel's TreeTopPanelListener, so no tree data is
 * changed here. loadPanel and validateComponents rebuild the whole layout, so the settings and
 * node at the time of the call decide which links appear.
 */
package com.pelsavia.pvapplets.common.tree.treetoppanel;

import static com.pelsavia.pvapplets.common.tree.treetoppanel.PTreeTopPanel.*;

import com.pelsavia.guisupport.tree.treesettings.SettingsLoader;
import com.pelsavia.pvapplets.common.tree.JTreeConst;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNode;
import com.pelsavia.pvapplets.common.widgets.HyperlinkButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class ModifyPanel extends JPanel
{
    private static final long serialVersionUID = 8874090349157922530L;

    /**
     * Owning panel: it supplies the background colour and the buttons, and its listener receives
     * every click.
     */
    final PTreeTopPanel m_topPanel;
    /**
     * Made once in the constructor and added again on each rebuild, so its single close listener
     * is never duplicated.
     */
    private final HyperlinkButton m_closeButton;
    /**
     * May be null. Every button builder checks for null before it reads the node type.
     */
    private PVTreeNode m_currentSelectedNode;
    private final SettingsLoader m_settings;

    /**
     * Node types on which Add WBS is offered in an activity view; isProjectType matches them
     * exactly and with case. "WBS" is in this list, so a WBS node can also receive a child WBS.
     */
    private static final String[] PROJECT_NODE_TYPES = {
        "WBS",
        "Project",
        "project_whatif",
        "project_ckout",
        "msp_project",
        "msp_project_ckout",
    };

    public ModifyPanel(final PTreeTopPanel topPanel, final PVTreeNode currentNode,
            final SettingsLoader settings)
    {
        // Settings and top panel must be set before createCloseButton, which reads both. The close
        // button must exist before loadPanel, because buildActionPanel adds it.
        m_settings = settings;
        m_topPanel = topPanel;
        m_closeButton = createCloseButton();
        loadPanel(currentNode);
    }

    public void loadPanel(final PVTreeNode currentNode)
    {
        // Stored before the rebuild because every button builder reads this field.
        m_currentSelectedNode = currentNode;
        buildActionPanel();
        repaint();
    }

    private void buildActionPanel()
    {
        // Clears the previous rows so the rebuild does not stack a second set of buttons. The
        // action buttons are new objects each time, so their old listeners go with them.
        removeAll();
        setLayout(new GridBagLayout());
        setBackground(m_topPanel.getBackground());
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.gridheight = 1;
        c.gridwidth = 1;
        // Column 0 takes all spare width, so the move block, with weightx 0, stays at its
        // preferred width on the right edge.
        c.weightx = 1;
        c.weighty = 0;
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.NONE;
        add(m_closeButton, c);
        c.gridx = 0;
        c.gridheight = 1;
        List<JComponent> actionButtons = getActionButtons();
        for (int i = 0; i < actionButtons.size(); i++)
        {
            // Row 0 holds the close link and the action buttons take rows 1 to n. The most any
            // branch returns is three, which is the issue code view, so they fill at most rows 0
            // to 3.
            c.gridy = i + 1;
            add(actionButtons.get(i), c);
        }
        if (showMoveButtons())
        {
            c.gridx = 1;
            c.gridy = 0;
            c.gridwidth = 1;
            // The move block spans six rows from row 0, so it sits beside the close link and the
            // action buttons instead of below them.
            c.gridheight = 6;
            c.weightx = 0;
            c.weighty = 1;
            c.anchor = GridBagConstraints.NORTHEAST;
            c.insets = new Insets(3, 0, 0, 0);
            add(getMoveBlock(), c);
        }
    }

    /**
     * If both the add-activity and move-button flags are set, arrows appear only for a selected
     * WBS node. If only the move flag is set, they appear for any node or none. With the move flag
     * off, they never appear. Example: an activity view with an Activity node selected shows no
     * arrows.
     */
    private boolean showMoveButtons()
    {
        // View setting
        // Activity / WBS
        if (m_settings.getCurrentViewSettings().isShowAddActivities() && m_settings.getCurrentViewSettings().isShowMoveButtons())
        {
            if (m_currentSelectedNode != null && "WBS".equals(m_currentSelectedNode.getNodeType()))
            {
                return true;
            }
        }
        else if(m_settings.getCurrentViewSettings().isShowMoveButtons()){
            return true;
        }
        return false;
    }

    private JPanel getMoveBlock()
    {
        JPanel movePanel = new JPanel(new GridBagLayout());
        movePanel.setOpaque(true);
        movePanel.setBackground(m_topPanel.getBackground());
        // The caption sits in row 0, and the arrow panel takes rows 1 to 3 under it. The arrow
        // panel inherits fill HORIZONTAL and gets 3 pixels above and 4 below.
        JLabel moveLabel = new JLabel(m_settings.getLabel(LABEL_MOVE));
        moveLabel.setHorizontalAlignment(SwingConstants.CENTER);
        moveLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        moveLabel.setFont(UIManager.getFont("ToolBar.font"));
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.gridheight = 1;
        c.gridwidth = 1;
        c.weightx = 1;
        c.anchor = GridBagConstraints.NORTH;
        c.fill = GridBagConstraints.HORIZONTAL;
        movePanel.add(moveLabel, c);
        c.gridx = 0;
        c.gridy = 1;
        c.gridheight = 3;
        c.gridwidth = 1;
        c.insets = new Insets(3, 0, 4, 0);
        movePanel.add(getArrowPanel(), c);
        return movePanel;
    }

    private HyperlinkButton createActionButton(final int labelIndex, final int iconIndex, final int hoverIconIndex, final MouseListener listener)
    {
        // The label index is turned into text through the settings, while the icon indexes go to
        // the top panel's icon list unchanged.
        final HyperlinkButton actionButton = m_topPanel.getTopLeftTopButton(m_settings.getLabel(labelIndex), iconIndex, hoverIconIndex);
        actionButton.addMouseListener(listener);
        return actionButton;
    }

    private HyperlinkButton createCloseButton()
    {
        final HyperlinkButton closeButton = m_topPanel.getTopLeftTopButton(m_settings.getLabel(LABEL_CLOSE_MODIFY), ICON_CLOSE, ICON_CLOSE_HOVER);

        closeButton.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(final MouseEvent e)
            {
                // The top panel discards this panel and builds a new MainPanel, so this instance
                // is no longer shown after the click.
                m_topPanel.showInitialView();
            }
        });

        return closeButton;
    }

    private JComponent createArrowButton(final int iconIndex, final int hoverIconIndex, final int direction)
    {
        // The button is wrapped in a panel with the default flow layout so its BorderLayout cell
        // can stretch the wrapper without stretching the button. The button's sizes are also
        // pinned to its image size.
        final JPanel panel = new JPanel();
        // A null label gives an icon-only button.
        final HyperlinkButton arrowButton = m_topPanel.getTopLeftTopButton(null, iconIndex, hoverIconIndex);
        panel.add(arrowButton);
        panel.setBackground(m_topPanel.getBackground());
        final Dimension iconSize = arrowButton.getImageSize();
        arrowButton.setPreferredSize(iconSize);
        arrowButton.setMinimumSize(iconSize);
        arrowButton.setMaximumSize(iconSize);

        arrowButton.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(final MouseEvent e)
            {
                // The direction is captured when the button is built. The listener is looked up on
                // each click, so a listener set after this panel was built is still used.
                m_topPanel.getTreeTopPanelListener().shiftEvent(direction);
            }
        });
        return panel;
    }

    /**
     * Direction codes passed to shiftEvent are the JTreeConst directions.
     * They are not in arrow order, so changing one alters which way a node moves.
     */
    private JPanel getArrowPanel()
    {
        final JPanel arrowPanel = new JPanel();
        // BorderLayout with a 7-pixel horizontal gap puts the four arrows in a cross; the centre
        // is left empty.
        arrowPanel.setLayout(new BorderLayout(7, 0));
        arrowPanel.setOpaque(true);
        arrowPanel.setBackground(m_topPanel.getBackground());

        // upButton
        arrowPanel.add(createArrowButton(ICON_ARROW_UP, ICON_ARROW_UP_HOVER, JTreeConst.directionUP), BorderLayout.NORTH);
        // rightButton
        arrowPanel.add(createArrowButton(ICON_ARROW_RIGHT, ICON_ARROW_RIGHT_HOVER, JTreeConst.directionRIGHT), BorderLayout.EAST);
        // downButton
        arrowPanel.add(createArrowButton(ICON_ARROW_DOWN, ICON_ARROW_DOWN_HOVER, JTreeConst.directionDOWN), BorderLayout.SOUTH);
        // leftButton
        arrowPanel.add(createArrowButton(ICON_ARROW_LEFT, ICON_ARROW_LEFT_HOVER, JTreeConst.directionLEFT), BorderLayout.WEST);

        return arrowPanel;
    }

    /**
     * Rebuilds with the node already stored, for use after the view settings change. Unlike
     * loadPanel, it does not call repaint.
     */
    public void validateComponents()
    {
        removeAll();
        buildActionPanel();
    }

    /**
     * The first flag set in this order chooses the branch, so later flags are ignored. Example: a
     * view with both add-activity and add-resource set shows only activity buttons. With modify
     * off, an empty list leaves just the close link.
     */
    private List<JComponent> getActionButtons()
    {

        // View setting
        if (!m_settings.getCurrentViewSettings().isShowModify())
        {
            return new ArrayList<JComponent>();
        }
        else if (m_settings.getCurrentViewSettings().isShowAddActivities())
        {
            return getActivityButtons();
        }
        else if (m_settings.getCurrentViewSettings().isShowAddResources())
        {
            return getResourceButtons();
        }
        else if (m_settings.getCurrentViewSettings().isShowAddCWBS())
        {
            return getCWBSButtons();
        }
        else if (m_settings.getCurrentViewSettings().isShowAddDocuments())
        {
            return getDocumentButtons();
        }
        else if (m_settings.getCurrentViewSettings().isShowAddContract())
        {
            return getContractButtons();
        }
        else if (m_settings.getCurrentViewSettings().isShowAddIssueCodeType()
                || m_settings.getCurrentViewSettings().isShowAddIssueCode())
        {
            return getIssueCodeButtons();
        }
        else if (m_settings.getCurrentViewSettings().isShowAddIssueTemplate())
        {
            return getIssueTemplateButtons();
        }
        else
        {
            return new ArrayList<JComponent>();
        }
    }

    private List<JComponent> getContractButtons()
    {
        final List<JComponent> buttonList = new ArrayList<JComponent>();
        buttonList.add(createActionButton(LABEL_ADD_CONTRACT, ICON_ADD, ICON_ADD_HOVER, new MouseAdapter()
        {
            @Override
            public void mouseClicked(final MouseEvent e)
            {
                m_topPanel.getTreeTopPanelListener().addContractEvent();
            }
        }));

        if (m_currentSelectedNode != null)
        {
            // Delete is offered only while a node is selected; this view puts no other
            // condition on it.
            buttonList.add(createActionButton(LABEL_DELETE, ICON_DELETE, ICON_DELETE_HOVER, new MouseAdapter()
            {
                @Override
                public void mouseClicked(final MouseEvent e)
                {
                    m_topPanel.getTreeTopPanelListener().deleteEvent();
                }
            }));
        }
        return buttonList;
    }

    /**
     * Document view: Add Document always, and Delete whenever a node is selected. No isShowDelete
     * check applies here, unlike the resource view.
     */
    private List<JComponent> getDocumentButtons()
    {
        final List<JComponent> buttonList = new ArrayList<JComponent>();
        buttonList.add(createActionButton(LABEL_ADD_DOCUMENT, ICON_ADD, ICON_ADD_HOVER, new MouseAdapter()
        {
            @Override
            public void mouseClicked(final MouseEvent e)
            {
                m_topPanel.getTreeTopPanelListener().addDocumentEvent();
            }
        }));
        if (m_currentSelectedNode != null)
        {
            buttonList.add(createActionButton(LABEL_DELETE, ICON_DELETE, ICON_DELETE_HOVER, new MouseAdapter()
            {
                @Override
                public void mouseClicked(final MouseEvent e)
                {
                    m_topPanel.getTreeTopPanelListener().deleteEvent();
                }
            }));
        }
        return buttonList;
    }

    /**
     * @return the List of add buttons in a cost breakdown structure view
     */
    private List<JComponent> getCWBSButtons()
    {

        final List<JComponent> buttonList = new ArrayList<JComponent>();
        buttonList.add(createActionButton(LABEL_ADD_CWBS, ICON_ADD, ICON_ADD_HOVER, new MouseAdapter()
        {
            @Override
            public void mouseClicked(final MouseEvent e)
            {
                m_topPanel.getTreeTopPanelListener().addCWBSEvent();
            }
        }));
        if (m_currentSelectedNode != null)
        {
            buttonList.add(createActionButton(LABEL_DELETE, ICON_DELETE, ICON_DELETE_HOVER, new MouseAdapter()
            {
                @Override
                public void mouseClicked(final MouseEvent e)
                {
                    m_topPanel.getTreeTopPanelListener().deleteEvent();
                }

            }));
        }
        return buttonList;

    }

    private List<JComponent> getResourceButtons()
    {
        // PTree is in a resources grouping view
        final List<JComponent> buttonList = new ArrayList<JComponent>();
        buttonList.add(createActionButton(LABEL_ADD_RESOURCE, ICON_ADD, ICON_ADD_HOVER, new MouseAdapter()
        {
            @Override
            public void mouseClicked(final MouseEvent e)
            {
                m_topPanel.getTreeTopPanelListener().addResourceEvent();
            }
        }));

        // Only the resource view also requires the view's show-delete flag before it offers
        // Delete.
        if (m_currentSelectedNode != null && m_settings.getCurrentViewSettings().isShowDelete())
        {
            buttonList.add(createActionButton(LABEL_DELETE, ICON_DELETE, ICON_DELETE_HOVER, new MouseAdapter()
            {
                @Override
                public void mouseClicked(final MouseEvent e)
                {
                    m_topPanel.getTreeTopPanelListener().deleteEvent();
                }
            }));
        }
        return buttonList;
    }

    private List<JComponent> getActivityButtons()
    {
        // PTree is in an activity view
        final List<JComponent> buttonList = new ArrayList<JComponent>();
        buttonList.add(createActionButton(LABEL_ADD_ACTIVITY, ICON_ADD, ICON_ADD_HOVER, new MouseAdapter()
        {
            @Override
            public void mouseClicked(final MouseEvent e)
            {
                m_topPanel.getTreeTopPanelListener().addActivityEvent();
            }
        }));
        // With no selection, only Add Activity is shown.
        if (m_currentSelectedNode == null)
        {
            return buttonList;
        }

        final String currentNodeType = m_currentSelectedNode.getNodeType();
        // Example: a selected WBS node in a view that allows Add WBS gets Add Activity, Add WBS
        // and Delete. A "Project" node gets Add Activity and Add WBS, but no Delete.
        if (m_settings.getCurrentViewSettings().isShowAddWBS() && isProjectType(currentNodeType))
        {
            buttonList.add(createActionButton(LABEL_ADD_WBS, ICON_ADD, ICON_ADD_HOVER, new MouseAdapter()
            {
                @Override
                public void mouseClicked(final MouseEvent e)
                {
                    m_topPanel.getTreeTopPanelListener().addWBSEvent();
                }
            }));
        }
        // Delete is limited to these six node types. Project-level types such as "Project" never
        // get it here.
        if ("WBS".equals(currentNodeType)
                || "Activity".equals(currentNodeType)
                || "Milestone".equals(currentNodeType)
                || "Critical".equals(currentNodeType)
                || "InProgress".equals(currentNodeType)
                || "Completed".equals(currentNodeType))
        {
            buttonList.add(createActionButton(LABEL_DELETE, ICON_DELETE, ICON_DELETE_HOVER, new MouseAdapter()
            {
                @Override
                public void mouseClicked(final MouseEvent e)
                {
                    m_topPanel.getTreeTopPanelListener().deleteEvent();
                }
            }));
        }
        return buttonList;
    }

    private List<JComponent> getIssueCodeButtons()
    {
        // Both flags short-circuit on a null node. Delete needs the removable flag from the view's
        // settings for this node type and a node that does not turn its own delete button off.
        final boolean bDeleteable = (m_currentSelectedNode != null &&
                m_settings.getCurrentViewSettings().getEditableNodeSettings(m_currentSelectedNode.getNodeType()).isRemovable());

        final boolean bShowDeleteButton = (m_currentSelectedNode != null && !m_currentSelectedNode.getDisableDeleteButton());
        final List<JComponent> buttonList = new ArrayList<JComponent>();

        //code type can only be added if nothing is selected or UserDefinedFieldType is selected.
        if (m_settings.getCurrentViewSettings().isShowAddIssueCodeType() && (m_currentSelectedNode == null
                || "UserDefinedFieldType".equals(m_currentSelectedNode.getNodeType())))
        {
            buttonList.add(createActionButton(LABEL_ADD_ISSUE_CODE_TYPE, ICON_ADD, ICON_ADD_HOVER, new MouseAdapter()
            {
                @Override
                public void mouseClicked(final MouseEvent e)
                {
                    m_topPanel.getTreeTopPanelListener().addIssueCodeTypeEvent();
                }
            }));
        }
        // Add Issue Code depends only on the view flag, whatever node is selected.
        if (m_settings.getCurrentViewSettings().isShowAddIssueCode())
        {
            buttonList.add(createActionButton(LABEL_ADD_ISSUE_CODE, ICON_ADD, ICON_ADD_HOVER, new MouseAdapter()
            {
                @Override
                public void mouseClicked(final MouseEvent e)
                {
                    m_topPanel.getTreeTopPanelListener().addIssueCodeEvent();
                }
            }));
        }
        if (bShowDeleteButton && bDeleteable)
        {
            buttonList.add(createActionButton(LABEL_DELETE, ICON_DELETE, ICON_DELETE_HOVER, new MouseAdapter()
            {
                @Override
                public void mouseClicked(final MouseEvent e)
                {
                    m_topPanel.getTreeTopPanelListener().deleteEvent();
                }
            }));
        }

        return buttonList;
    }

    /**
     * Template view: Add Template always, and Delete only when the selected node's type is exactly
     * "FormTemplate".
     */
    private List<JComponent> getIssueTemplateButtons()
    {
        // Adding a new Template
        final List<JComponent> buttonList = new ArrayList<JComponent>();
        buttonList.add(createActionButton(LABEL_ADD_ISSUE_TEMPLATE, ICON_ADD, ICON_ADD_HOVER, new MouseAdapter()
        {
            @Override
            public void mouseClicked(final MouseEvent e)
            {
                m_topPanel.getTreeTopPanelListener().addIssueTemplateEvent();
            }
        }));
        if(m_currentSelectedNode != null && "FormTemplate".equals(m_currentSelectedNode.getNodeType())){
            buttonList.add(createActionButton(LABEL_DELETE, ICON_DELETE, ICON_DELETE_HOVER, new MouseAdapter()
            {
                @Override
                public void mouseClicked(final MouseEvent e)
                {
                    m_topPanel.getTreeTopPanelListener().deleteEvent();
                }
            }));
        }
        return buttonList;
    }

    /**
     * A null type gives false. Otherwise the list is scanned in order and the first exact match
     * returns true.
     */
    private static final boolean isProjectType(final String nodeType)
    {
        if (nodeType == null)
        {
            return false;
        }
        for (int i = 0; i < PROJECT_NODE_TYPES.length; i++)
        {
            if (nodeType.equals(PROJECT_NODE_TYPES[i]))
            {
                return true;
            }
        }
        return false;
    }

}
