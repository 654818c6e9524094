/*
 * Shows a tree picklist in a dialog, with a search field above it and OK and Cancel buttons below.
 * Both constructors go through init. It builds the UI first, then attaches a
 * SinglePicklistSearchHelper to the search field, so typing starts delayed searches that replace
 * the tree's available items. m_okClicked is the state shared between the button and picklist
 * listeners and getValue. The caller shows the dialog, waits for it to close, and then reads
 * getValue, which returns an empty list unless the user accepted a choice.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.picklist.PicklistSelectionChangedEvent;
import com.pelsavia.pvapplets.common.picklist.PicklistSelectionChangedListener;
import com.pelsavia.pvapplets.common.picklist.TreePicklist;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.MouseEnterExitListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.text.Document;

public class SinglePickDialog
        extends JDialog
{
    private static final long serialVersionUID = -1509933451859706831L;

    // Helpers for implementing mouse-over highlighted buttons.
    private final transient MouseEnterExitListener m_mouseEnterExitListener = new MouseEnterExitListener();

    private transient StringLocalizer m_localizer;

    private SinglePicklistSearchHelper m_searchHelper;

    private JTextField m_search;

    private TreePicklist m_treePicklist;

    /**
     * Set to true only by the OK button or by a double-click on a selectable item. It stays false
     * when the dialog is cancelled or closed another way.
     */
    private boolean m_okClicked;

    public SinglePickDialog(
            Dialog parentComponent,
            TreePicklist treePickList,
            AbstractSinglePicklistSearchHandler searchHandler,
            StringLocalizer localizer,
            boolean isFlatlist)
    {
        super(parentComponent);

        // Runs after super so the parent is already set; the Dialog and Frame constructors differ
        // only in the parent type.
        init(treePickList, localizer, isFlatlist, searchHandler);
    }

    public SinglePickDialog(
            Frame parentComponent,
            TreePicklist treePickList,
            AbstractSinglePicklistSearchHandler searchHandler,
            StringLocalizer localizer,
            boolean isFlatlist)
    {
        super(parentComponent);

        init(treePickList, localizer, isFlatlist, searchHandler);
    }

    private void init(
            TreePicklist treePickList,
            StringLocalizer localizer,
            boolean isFlatlist,
            AbstractSinglePicklistSearchHandler searchHandler)
    {
        m_treePicklist = treePickList;
        m_localizer = localizer;

        // Must run before the helper is built, because initUI creates m_search; with a null field
        // the getDocument call below would fail.
        initUI();

        // With no handler given, a DefaultSinglePicklistSearchHandler over the same picklist is
        // used. isFlatlist is inverted into the load-on-demand flag, so isFlatlist=true passes
        // false.
        if (searchHandler == null)
        {
            m_searchHelper = new SinglePicklistSearchHelper(m_treePicklist,
                                                            m_search,
                                                            !isFlatlist,
                                                            new DefaultSinglePicklistSearchHandler(m_treePicklist, null, !isFlatlist));
        }
        else
            m_searchHelper = new SinglePicklistSearchHelper(m_treePicklist,
                                                            m_search,
                                                            !isFlatlist,
                                                            searchHandler);

        // Add the search helper to the search textfield.
        Document doc = m_search.getDocument();
        // From here every insert, removal or attribute change in the field restarts the helper's
        // search timer.
        doc.addDocumentListener(m_searchHelper);
    }

    /**
     * Initialize the UI.
     */
    private void initUI()
    {
        Container cp = getContentPane();

        cp.setLayout(new BorderLayout(4, 4));

        JPanel mainPanel = new JPanel(new BorderLayout(4, 4));
        cp.add(mainPanel, BorderLayout.CENTER);
        mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // Create the search panel.
        JPanel p = new JPanel(new BorderLayout(4, 4));
        // Labels are localized here, which is why init assigns m_localizer before calling initUI.
        JLabel searchLabel = new JLabel(m_localizer.getLocalString("global.search"));
        m_search = new JTextField(20);
        searchLabel.setLabelFor(m_search);
        p.add(searchLabel, BorderLayout.WEST);
        p.add(m_search, BorderLayout.CENTER);
        mainPanel.add(p, BorderLayout.NORTH);

        // Add the tree picklist to main panel.
        mainPanel.add(m_treePicklist, BorderLayout.CENTER);

        // Create the OK & Cancel buttons
        p = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));

        final AbstractButton ok = ButtonFactory.getPrimaveraButton(m_localizer.getLocalString("global.ok"));
        // OK starts disabled; only the picklist selection listener below can enable it.
        ok.setEnabled(false);
        final AbstractButton cancel = ButtonFactory.getPrimaveraButton(m_localizer.getLocalString("global.cancel"));
        p.setBorder(BorderFactory.createEmptyBorder());
        p.add(ok);
        p.add(cancel);
        PrmSwingUtils.sizeUniformly(new JComponent[] {
            ok,
            cancel
        });
        // Add the button panel to the main panel.
        mainPanel.add(p, BorderLayout.SOUTH);

        // Lays out at preferred sizes; a caller can still resize afterwards, as BasePicklistEditor
        // does with setSize.
        pack();
        m_search.setForeground(Color.DARK_GRAY);

        m_mouseEnterExitListener.setMouseListenerForAll(mainPanel);

        // One listener serves both buttons. Only a click on OK sets m_okClicked before dispose, so
        // Cancel closes the dialog and getValue returns an empty list.
        ActionListener finishListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (e.getSource().equals(ok))
                {
                    m_okClicked = true;
                }
                // Disposing ends a modal setVisible(true) call in the caller, which then goes on
                // to read getValue.
                SinglePickDialog.this.dispose();
            }
        };
        ok.addActionListener(finishListener);
        cancel.addActionListener(finishListener);
        m_treePicklist.addPicklistSelectionChangedListener(new PicklistSelectionChangedListener()
        {

            public void selectionChanged(PicklistSelectionChangedEvent e)
            {
                Object sourceEvent = e.getSource();

                // Only selection changes caused by the mouse are handled; changes from other
                // sources leave OK's enabled state as it was.
                if (sourceEvent instanceof MouseEvent)
                {
                    MouseEvent mouseEvent = (MouseEvent) sourceEvent;
                    List<Item> allSelItems = m_treePicklist.getSelectedItems();
                    // Stops at the first selectable item: a double-click accepts and closes the
                    // dialog like OK, and a single click just enables OK. If, for example, two
                    // items are selected and neither is selectable, the loop ends and OK is
                    // disabled.
                    for (Item item : allSelItems)
                    {
                        if (item.isSelectable())
                        {
                            if (mouseEvent.getClickCount() >= 2)
                            {
                                // Consume this, don't need to do anything, just pop-out the dialog.
                                m_okClicked = true;
                                SinglePickDialog.this.dispose();
                                return;
                            }
                            else
                            {
                                ok.setEnabled(true);
                                return;
                            }
                        }
                    }
                    // No selectable item is selected.
                    ok.setEnabled(false);
                }
            }
        });

        m_mouseEnterExitListener.setMouseListenerForAll(mainPanel);
    }

    /**
     * Empty unless the dialog was accepted. In single-selection mode the one selected item is
     * wrapped in a new list; otherwise the list from getSelectedItems is returned directly.
     */
    public List<Item> getValue()
    {
        List<Item> retItem = new ArrayList<Item>();
        if (m_okClicked)
        {
            if (m_treePicklist.getSelectionMode() == ListSelectionModel.SINGLE_SELECTION)
            {
                retItem.add(m_treePicklist.getSelectedItem());
            }
            else
            {
                retItem = m_treePicklist.getSelectedItems();
            }
        }

        return retItem;
    }
}
