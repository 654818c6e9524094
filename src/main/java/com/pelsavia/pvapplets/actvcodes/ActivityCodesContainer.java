/*
 * Builds and runs a Swing tree-table panel of activity code types and their values. initGUI queues
 * the whole load on the event thread: it fetches a remote data store, builds the grid, tree model
 * and columns, and wires the toolbar, context menu, keys and selection. reinitGUI later replaces
 * only the data and model. Both store the new m_dataStore in the ActivityCodesContext singleton,
 * which also holds the localizer, properties, clipboard and a separate find data store. Find fills
 * that find store through loadCodeValuesForFind, and createCodeValueNode then pulls a type's
 * values into the tree as the search walks past it. Subclasses supply the data load, column widths
 * and a hook that runs after each load.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.actvcodes.ActvCodesPrivileges;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.actvcodes.data.FindActivityCodesDataLoader;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.actvcodes.commands.ActvCodeTreeHandler;
import com.pelsavia.pvapplets.actvcodes.commands.ActvCodesActionFactory;
import com.pelsavia.pvapplets.actvcodes.commands.FullScreenAction;
import com.pelsavia.pvapplets.actvcodes.editors.ActvCodesBooleanEditor;
import com.pelsavia.pvapplets.actvcodes.editors.ActvCodesColorEditor;
import com.pelsavia.pvapplets.actvcodes.editors.ActvCodesSpinnerEditor;
import com.pelsavia.pvapplets.actvcodes.editors.ActvCodesTreeCellEditor;
import com.pelsavia.pvapplets.actvcodes.grid.ActvCodeTypeGrid;
import com.pelsavia.pvapplets.actvcodes.grid.ActvCodesGrid;
import com.pelsavia.pvapplets.actvcodes.renderers.ActivityCodesTableHeaderRenderer;
import com.pelsavia.pvapplets.actvcodes.renderers.BooleanRenderer;
import com.pelsavia.pvapplets.actvcodes.treetable.ActivityCodesTreeTable;
import com.pelsavia.pvapplets.actvcodes.util.GridUtil;
import com.pelsavia.pvapplets.actvcodes.util.MultipleSelectionHelper;
import com.pelsavia.pvapplets.actvcodes.validation.ValidatorForActivityCodes;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.datatransfer.ProgressPanel;
import com.pelsavia.pvapplets.common.datatransfer.ProgressUpdatable;
import com.pelsavia.pvapplets.common.pmapp.AppletBase;
import com.pelsavia.pvapplets.common.ui.table.TableHeaderUI;
import com.pelsavia.pvapplets.common.util.TableUtils;
import com.pelsavia.pvapplets.common.widgets.AbstractContainer;
import com.pelsavia.pvapplets.common.widgets.dialogs.FindDialog;
import com.pelsavia.pvapplets.common.widgets.table.columns.ColorColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.BooleanColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.StringCellRenderer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

/**
 * Activity Codes Panel that contains all children.
 */
public abstract class ActivityCodesContainer extends AbstractContainer implements ProgressUpdatable
{
  private static final long serialVersionUID = 7456303890849659331L;

  /**
   * Created empty in the constructor and given its model by initGUI or reinitGUI. The column order
   * from createColumns fixes the indices that find and findNext switch on.
   */
  protected MutableTreeTable<ActvCodesTreeNode> m_treeTable;
  protected FindDialog m_findDialog;
  /**
   * Null until the first search is run from the dialog. After that it holds the dialog's last
   * state, whose m_searchDown sets the direction findNext walks. find(false) searches directly
   * only while this is non-null.
   */
  protected FindDialog.FindState m_findState;
  protected ActvCodeType m_type;
  /**
   * Null until the deferred work in initGUI runs. verifyDataStore and addSecureCodeColumn read
   * properties from it, so both must come after the load.
   */
  protected RemoteDataStore m_dataStore;
  protected ToolbarActivityCodesContainer m_toolbar;
  private ActvCodesContextMenu m_contextMenu;
  /**
   * Set by initProgressBar. The panel is taken out of the layout once loading finishes, but the
   * reference is kept, so updateProgress can still write to it.
   */
  private ProgressPanel m_ProgressPanel = null;
  /**
   * Built in initGUI after the model exists. The tree-will-expand listener hands every node that
   * is about to expand to this handler.
   */
  private ActvCodeTreeHandler m_handler = null;
  /**
   * Taken from the toolbar during initGUI and null until then.
   */
  private FullScreenAction m_fullScreenAction = null;

  /**
   * Creates an Activity Codes Panel.
   * @param type The Activity Codes Type.
   */
  protected ActivityCodesContainer(ActvCodeType type)
  {
    // Only the empty tree table and the layout are set up here; initGUI must be called to load
    // data.
    m_type = type;
    m_treeTable = new ActivityCodesTreeTable();
    setLayout(new BorderLayout());
  }

  /**
   * Initializes the main GUI.
   */
  public final void initGUI()
  {
    // The progress panel is added and set to 0 now, before the deferred work runs, so it is in
    // place while the load proceeds.
    initProgressBar();

    // The glass pane set here is removed only as the last step of the queued work, so it covers
    // the whole load.
    installGlassPane(UIConstants.TOOLBAR_GRADIENT_START_COLOR);

    // The load and all UI wiring are queued on the event dispatch thread, so they run after the
    // current event finishes.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        updateProgressBar(20, ActivityCodesContext.getInstance().
            getLocalizer().getLocalString("msg.loading_data"));

        // Looks up the action name that the table already binds to the find accelerator in its
        // ancestor-of-focused input map, then points that name at the find action. The key then
        // runs find instead of the table's own action. With no accelerator or no existing binding,
        // nothing is changed.
        Action findAction = ActvCodesActionFactory.getFindActivityCodesAction();
        KeyStroke key = ((KeyStroke) findAction.getValue(Action.ACCELERATOR_KEY));

        if (key != null) {
          String actionName = (String) m_treeTable.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
              .get(key);

          if (actionName != null) {
            m_treeTable.getActionMap().put(actionName, findAction);
          }
        }

        //Invoke Data Loader to load activity codes data.
        m_dataStore = loadActivityCodeData(ActivityCodesContext.getInstance().getProperties());
        ActivityCodesContext.getInstance().setDataStore(m_dataStore);

        ActvCodesDataFactory factory = new ActvCodesDataFactory(m_dataStore);

        updateProgressBar(60, ActivityCodesContext.getInstance().
            getLocalizer().getLocalString("activitycodes.picklist.converttomodel"));
        ActvCodesGrid activiCodeGrid = factory.createGrid(m_type);

        updateProgressBar(80, ActivityCodesContext.getInstance().
            getLocalizer().getLocalString("activitycodes.picklist.rendering"));
        // createColumns reads the user privileges from m_dataStore, so the model can only be built
        // after the load above.
        m_treeTable.initModel(ActvCodesTreeNode.createActvCodesTreeNode(
            new ActvCodesNode(activiCodeGrid)), createColumns());

        // Handler that expands nodes of the tree.
        m_handler = new ActvCodeTreeHandler(m_treeTable);
        ActivityCodesTableHeaderRenderer renderer = new ActivityCodesTableHeaderRenderer();
        m_treeTable.getTableHeader().setDefaultRenderer(renderer);

        // Each node about to expand is first given to the handler, and the expansion is never
        // vetoed. Collapsing needs no extra work.
        m_treeTable.addTreeWillExpandListener(new TreeWillExpandListener()
        {

          public void treeWillExpand(TreeExpansionEvent event)
              throws ExpandVetoException
          {
            ActvCodesTreeNode node = ((ActvCodesTreeNode) event.getPath().
                getLastPathComponent());

            m_handler.expandNode(node);
          }

          public void treeWillCollapse(TreeExpansionEvent event)
              throws ExpandVetoException
          {
          }
        });

        // Acts only when exactly one row is selected and the tree column (0) is selected. Other
        // keys return unhandled and the table processes them as usual.
        m_treeTable.addKeyListener(new KeyAdapter()
        {
          public void keyPressed(KeyEvent e)
          {
            if (m_treeTable.getSelectedRowCount() == 1 &&
                m_treeTable.getSelectedColumn() == 0)
            {

              int selectedRow = m_treeTable.getSelectedRow();
              TreePath path = m_treeTable.getPathForRow(selectedRow);

              // Building the keystroke from both key code and modifiers means a modified key does
              // not equal a plain expand or collapse constant.
              KeyStroke pressedKeyEvent = KeyStroke.getKeyStroke(e.getKeyCode(),
                  e.getModifiers());

              if (pressedKeyEvent.equals(UIConstants.EXPAND_KEY_CODE))
              {
                m_treeTable.expandPath(path);
              }
              else if (pressedKeyEvent.equals(UIConstants.COLLAPSE_KEY_CODE))
              {
                if (m_treeTable.isExpanded(path))
                {
                  m_treeTable.collapsePath(path);
                }
              }
              else
              {
                return;
              }

              // After an expand or collapse, any open edit is cancelled and the event is consumed
              // so the table does not also act on the key. The selection is then put back on the
              // same row in column 0.
              cancelCellEditing();
              e.consume();
              m_treeTable.changeSelection(selectedRow, 0, false, false);
            }
          }
        });

        m_treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);

        updateProgressBar(90, ActivityCodesContext.getInstance().
            getLocalizer().getLocalString("activitycodes.picklist.initgraphics"));

        // The toolbar and context menu must exist before the selection listener is added, because
        // rowSelectionChanged calls both.
        m_toolbar = new ToolbarActivityCodesContainer(m_type);
        m_toolbar.initToolbar();
        m_fullScreenAction = m_toolbar.getFullScreenAction();
        ActivityCodesContext.getInstance().setToolbar(m_toolbar);

        m_contextMenu = new ActvCodesContextMenu(m_type);

        m_treeTable.setComponentPopupMenu(m_contextMenu);

        m_treeTable.getSelectionModel().addListSelectionListener(
                                             new ListSelectionListener()
        {
          public void valueChanged(ListSelectionEvent e)
          {
            rowSelectionChanged();
          }
        });

        // The scroll pane wraps the underlying JTable rather than the tree-table object.
        JScrollPane scrollPane = new JScrollPane(m_treeTable.getTable());
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        m_treeTable.getTableHeader().setUI(new TableHeaderUI());
        m_treeTable.getTableHeader().setReorderingAllowed(false);

        // The listener is already registered, so selecting the first row runs rowSelectionChanged
        // and sets up the toolbar and menu for that node.
        if (m_treeTable.getRowCount() > 0)
        {
          m_treeTable.changeSelection(0, 0, false, false);
        }

        // Only resizing matters here: each resize asks the subclass to recompute column widths.
        m_treeTable.addComponentListener(new ComponentListener()
        {

          public void componentHidden(ComponentEvent e)
          {
          }

          public void componentMoved(ComponentEvent e)
          {
          }

          public void componentResized(ComponentEvent e)
          {
            initColumnWidth();
          }

          public void componentShown(ComponentEvent e)
          {
          }
        });

        // The progress panel leaves the layout before the toolbar and table are added in its
        // place.
        if (m_ProgressPanel != null)
        {
          remove(m_ProgressPanel);
        }

        add(m_toolbar, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);

        // Order at the end of the load: final progress, shortcuts, the popup hook, the truncation
        // warning, the subclass hook, and last the glass pane removal that unblocks the panel.
        updateProgressBar(100, "");
        initKeyStroke();
        initiatePopUp();
        verifyDataStore();
        initAfterLoad();

        removeGlassPane();
      }
    });
  }

  /**
   * Sets the focus for the tab key.
   */
  public void fixForTabKeys()
  {
    // Two focusable 1x1 labels are placed at the west and east edges of the layout.
    JLabel eastHiddenLabel = new JLabel();
    eastHiddenLabel.setMaximumSize(new Dimension(1, 1));
    eastHiddenLabel.setFocusable(true);

    JLabel westHiddenLabel = new JLabel();
    westHiddenLabel.setMaximumSize(new Dimension(1, 1));
    westHiddenLabel.setFocusable(true);

    //Adding these hidden labels so we can do proper focus.
    add(westHiddenLabel, BorderLayout.WEST, 0);
    add(eastHiddenLabel, BorderLayout.EAST, -1);
  }

  /**
   * Initialize once all the data is load into the UI.
   * Framework Method
   */
  protected abstract void initAfterLoad();

  /**
   * Initializes the context menu.
   */
  protected void initiatePopUp()
  {
  }

  /**
   * Verify if the data store contains any errors or not.
   */
  protected void verifyDataStore()
  {
    // The data store property is an Integer count, present only when values were cut short in the
    // load. When the property is absent, no dialog is shown.
    StringLocalizer stringLocalizer = ActivityCodesContext.getInstance().getLocalizer();
    Integer truncated = (Integer) this.m_dataStore.getProperty("activities_code_value_truncated");

    if (truncated != null)
    {
      String msg = stringLocalizer.getFormattedLocalString("global.actvcode.limited", new Object[] {truncated});
      JOptionPane.showMessageDialog(this, msg, stringLocalizer.getLocalString("title.primavera"),
                                    JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Invoked when the table is resized.
   */
  protected abstract void initColumnWidth();

  /**
   * When a row is selected the toolbar needs to be initialized.
   */
  public void rowSelectionChanged()
  {
    // With nothing selected, the toolbar and menu keep their previous state.
    int noOfRowsSelected = m_treeTable.getSelectedRowCount();

    if (noOfRowsSelected == 0)
    {
      return;
    }

    if (noOfRowsSelected == 1)
    {
      int row = m_treeTable.getSelectedRow();

      // A row with no tree path is ignored, so the toolbar and menu only see a real node.
      if (row < 0 || m_treeTable.getPathForRow(row) == null)
      {
        return;
      }

      ActvCodesTreeNode selectedNode =
          (ActvCodesTreeNode) m_treeTable.getPathForRow(row).getLastPathComponent();

      m_contextMenu.initPopupMenuOnUserRights(selectedNode);
      m_toolbar.initToolBarOnSelection(selectedNode);
    }
    else
    {
      // One helper decides whether every selected row can be deleted. The same helper is then
      // passed to the context menu so both use one result.
      MultipleSelectionHelper selectionHelper = new MultipleSelectionHelper(m_treeTable);

      boolean isRowsSelectedDeletable = selectionHelper.canDeleteSelectedRows();
      m_toolbar.initToolBarOnMultipleSelection(isRowsSelectedDeletable);
      m_contextMenu.initPopUpMenuOnMultipleRowSelection(selectionHelper);
    }
  }

  /**
   * Removes highlighting by setting the NodeValuesChanged false.
   * @param editedNodesSet   Set of edited nodes.
   */
  public void removeEditedNodeIcons(Set<ActvCodesTreeNode> editedNodesSet)
  {
    // Only the changed flag on each node's user object is cleared. No model event is fired, so the
    // repaint below is what makes the change appear on screen.
    for (ActvCodesTreeNode node : editedNodesSet)
    {
      ActvCodesNode nodeUserObject = ((ActvCodesNode) node.getUserObject());
      nodeUserObject.setNodeValuesChanged(false);
    }
    repaintTreeTable();
  }

  /**
   * Repaints the tree table.
   */
  public void repaintTreeTable()
  {
    m_treeTable.getTable().repaint();
  }

  /**
   * Override to also provide feedback on the main App.
   * @param value Loading progress 0 - 100.
   * @param message Localized status message.
   */
  protected void updateProgressBar(int value, String message)
  {
    // When the inherited m_progressPanel field is null, progress goes to the context's
    // ProgressUpdatable if one is set, and is dropped if none is. Otherwise the superclass handles
    // it.
    if (m_progressPanel == null)
    {
      ProgressUpdatable updateable = ActivityCodesContext.getInstance().
          getProgressUpdateable();

      if (updateable != null)
      {
        updateable.updateProgress(value, message);
      }
    }
    else
    {
      super.updateProgressBar(value, message);
    }
  }

  /**
   * Finds the parent frame.
   * @return parent frame.
   */
  public Frame findParentFrame()
  {
    // Walks up the parent chain, starting with this panel. Returns null when no Frame is found,
    // and that null then becomes the find dialog's owner.
    Container c = this;
    while (c != null)
    {
      if (c instanceof Frame)
      {
        return (Frame) c;
      }
      c = c.getParent();
    }
    return null;
  }

  /**
   * Init menu and toolbar for global view.
   * @param node ActivityCodesTreeNode.
   */
  public void initMenuAndToolbarForGlobal(ActvCodesTreeNode node)
  {
    m_contextMenu.initContextMenuForGlobal(node);
    m_toolbar.initToolBarOnSelectionForGlobal(node);
  }

  /**
   * Opens the find dialog or finds the next match.
   * @param showDialog On clicking find or find next.
   */
  public void find(boolean showDialog)
  {
    final StringLocalizer localizer = ActivityCodesContext.getInstance().getLocalizer();

    // Find-next path: it reuses the last dialog settings and shows a message when the walk runs
    // out of nodes without a match.
    if (!showDialog && m_findState != null)
    {
      boolean isFindCompleted = findNext();
      if (isFindCompleted)
      {
        JOptionPane.showMessageDialog(m_findDialog, localizer.getLocalString("activitycodes.find.finished"),
                                      localizer.getLocalString("title.primavera"), JOptionPane.INFORMATION_MESSAGE);
      }
    }
    else
    {
      // A new dialog is built each time, seeded with m_findState so the previous settings come
      // back.
      m_findDialog = new FindDialog(findParentFrame(), localizer, m_findState);

      m_findDialog.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent event)
        {
          // Values are reloaded from the server only for a first search or a changed search
          // string. Repeating the same string reuses the existing find store.
          if (m_findState == null || !m_findDialog.getSearchString().
                   equals(m_findState.m_searchString))
          {
            loadCodeValuesForFind();
          }

          // The state must be saved before findNext, which reads its m_searchDown.
          m_findState = m_findDialog.getState();

          boolean isFindCompleted = findNext();

          if (isFindCompleted)
          {
            JOptionPane.showMessageDialog(m_findDialog,
                                          localizer.getLocalString("activitycodes.find.finished"),
                                          localizer.getLocalString("title.primavera"),
                                          JOptionPane.INFORMATION_MESSAGE);
          }
        }
      });

      int column = m_treeTable.getSelectedColumn();

      // Indices follow the order in createColumns. Length (2), Color (3) and Secured (4) are not
      // searched through loaded code values, so no server load is done for them.
      switch (column)
      {
        case 2: //Length Column
        case 3: //Color Column
        case 4: //Secured Column
        break;

        // Column 0, column 1 and any other index, including -1 when no column is selected, trigger
        // a load with the dialog's starting search string.
        default:
          loadCodeValuesForFind();
      }

      // The dialog is modal, so setVisible blocks until it closes. Size and position are therefore
      // set first.
      m_findDialog.pack();
      m_findDialog.setModal(true);
      m_findDialog.setLocationRelativeTo(this);
      m_findDialog.setVisible(true);
    }
  }

  /**
   * Finds the next match.
   *
   * @return boolean True is search is complete.
  */
  public boolean findNext()
  {
    // Returns false when a match was found and selected, and true when no match remains (including
    // an empty table).
    if (m_treeTable.getRowCount() <= 0)
    {
      return true;
    }

    int selectRow = m_treeTable.getSelectedRow();

    // With no selection, row 0 is selected first. The walk starts from the node after the
    // selection, so the selected row itself is never tested.
    if (selectRow < 0 && m_treeTable.getRowCount() > 0)
    {
      m_treeTable.setRowSelectionInterval(0, 0);
      selectRow = 0;
    }

    String searchString = m_findDialog.getSearchString();
    int column = m_treeTable.getSelectedColumn();
    Locale locale = ActivityCodesContext.getInstance().getLocalizer().getLocale();

    if (!m_findDialog.isMatchCase())
    {
      // Case-insensitive search lower-cases both the search text and each cell value with the
      // localizer's locale.
      searchString = searchString.toLowerCase(locale);
    }

    ActvCodesTreeNode selected = (ActvCodesTreeNode) m_treeTable.getPathForRow(selectRow).
        getLastPathComponent();

    // getNextNode walks in the saved direction and returns null past the end, which ends the loop
    // and reports completion.
    ActvCodesTreeNode node = selected.getNextNode(m_findState.m_searchDown);

    while (node != null)
    {
      ActvCodesNode selectedNode = (ActvCodesNode) node.getUserObject();
      ActvCodesTreeNode codeTypeNode = null;

      // A type whose values are not yet loaded has them loaded from the find store now, so the
      // walk goes on into the new value nodes.
      if (selectedNode.isActvCodesTypeNode() && !selectedNode.isChildLoad())
      {
        createCodeValueNode(node);
      }

      if (selectedNode.isActvCodesValueNode())
      {
        // A value node with no business object causes its parent type to be loaded. If that load
        // succeeds, the walk moves to the type's last leaf, which is where an upward walk would
        // reach the new nodes first.
        if (selectedNode.getGridObject().getBusinessObject() == null)
        {
          codeTypeNode = GridUtil.getParentActivityCode(node);
          createCodeValueNode(codeTypeNode);

          if (((ActvCodesNode) codeTypeNode.getUserObject()).isChildLoad())
          {
            node = GridUtil.getLastChildLeaf(codeTypeNode);
            selectedNode = (ActvCodesNode) node.getUserObject();
          }
        }
      }

      Object cellValue = null;

      // Nodes without a business object give no cell value and are skipped. The cases follow the
      // column order in createColumns, and any other index (such as -1) searches the name.
      if (selectedNode.getGridObject().getBusinessObject() != null)
      {
        switch (column)
        {
          case 0:
            cellValue = selectedNode.getName();
          break;

          case 1:
            cellValue = selectedNode.getDescription();
          break;

          case 2:
            cellValue = selectedNode.getMaxCodeLength();
          break;

          case 3:
            // The color column has no searchable text, so cellValue stays null and never matches.
          break;

          case 4:
            // Only type nodes have a Secured value. For value nodes, cellValue stays null and never
            // matches.
            if (selectedNode.isActvCodesTypeNode())
            {
              cellValue = selectedNode.isSecure();
            }
          break;

          default:
            cellValue = selectedNode.getName();
        }
      }

      String value = null;

      if (cellValue != null)
      {
        // Non-text values are compared as text, e.g. a length of 10 becomes "10" and a secured
        // type becomes "true".
        value = cellValue.toString();
      }

      if (value != null)
      {
        if (!m_findDialog.isMatchCase())
        {
          value = value.toLowerCase(locale);
        }

        boolean match;

        if (m_findDialog.isWholeWords())
        {
          // Whole-word mode escapes the search text and wraps it in word boundaries. For example,
          // "eng" matches "eng dept" but not "engineering".
          Pattern p = Pattern.compile("\\b" + StrUtil.regexEscape(searchString) + "\\b",
                       m_findDialog.isMatchCase() ? 0 : Pattern.CASE_INSENSITIVE);
          Matcher m = p.matcher(value);
          match = m.find();
        }
        else
        {
          // An empty search string matches only empty values. Any other string matches as a
          // substring.
          match = (searchString.length() == 0)
              ? (value.length() == 0)
              : value.contains(searchString);
        }

        if (match)
        {
          // The parent path is expanded first so the node has a visible row. With the selection
          // cleared, changeSelection with toggle set selects just the matched cell, in the
          // searched column.
          m_treeTable.clearSelection();
          m_treeTable.expandPath(new TreePath(((ActvCodesTreeNode) node.getParent()).
                                              getPath()));

          int rowIndex = m_treeTable.getRowForPath(new TreePath(node.getPath()));
          m_treeTable.changeSelection(rowIndex, column, true, false);
          return false;
        }
      }

      node = node.getNextNode(m_findState.m_searchDown);
    }

    return true;
  }

  /**
   * Creates Code Value Node.
   * @param node ActivityCodesTreeNode.
   */
  public void createCodeValueNode(ActvCodesTreeNode node)
  {
    // Only type nodes whose values are not loaded yet are affected; any other node is left as it
    // is. The values come from the find data store, not the main store.
    ActvCodesNode nodeuserObject = (ActvCodesNode) node.getUserObject();

    if (nodeuserObject.isActvCodesTypeNode() && !nodeuserObject.isChildLoad())
    {
      ActvCodesDataFactory factory =
          new ActvCodesDataFactory(ActivityCodesContext.getInstance().
                                   getFindDataStore());

      try
      {
        ActvCodeTypeGrid gridObject = (ActvCodeTypeGrid) nodeuserObject.
            getGridObject();
        factory.createActvCodeValueGrid(gridObject);

        // If the grid ends up holding only one child with no business object, the tree is left
        // alone and childLoad stays false, so a later walk will try again.
        if (gridObject.getChildCount() != 1 ||
            gridObject.getChild(0).getBusinessObject() != null)
        {
          // The table is told that child 0 is gone, and the node then drops it, before the loaded
          // value nodes are inserted.
          m_treeTable.removeNodes(node, new int[]
                                {0},
                                new ActvCodesTreeNode[]
                                {(ActvCodesTreeNode) node.getFirstChild()});
          node.remove(0);

          createActvTreeNode(nodeuserObject, node);

          // The flag is set only after the new nodes are in place, so the same type is not loaded
          // twice.
          gridObject.setChildLoad(true);
        }
      }
      catch (PhoenixException pe)
      {
        // The checked failure is rethrown unchecked, which ends the current find walk.
        throw new RuntimeException(pe.getMessage(), pe);
      }
    }
  }

  /**
   * Returns the tree table.
   * @return MutableTreeTable.
   */
  public MutableTreeTable<ActvCodesTreeNode> getTreeTable()
  {
    return m_treeTable;
  }

  /**
   * ReInitialize the GUI to reload the data.
   */
  public void reinitGUI()
  {
    // Unlike initGUI, this adds no progress panel and does not rebuild the toolbar, menu or
    // listeners. It replaces the data and the model, clears project items and the clipboard, and
    // recomputes widths.
    installGlassPane(UIConstants.TOOLBAR_GRADIENT_START_COLOR);

    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        //If user does reload then mark this as null so that
        //it asks for data.
        ActivityCodesContext.getInstance().setSelectedProjectItems(null);

        updateProgressBar(20, ActivityCodesContext.getInstance().
                          getLocalizer().getLocalString("msg.loading_data"));
        //Invoke Data Loader to load activity codes data.
        m_dataStore = loadActivityCodeData(ActivityCodesContext.getInstance()
            .getProperties());
        ActvCodesDataFactory factory = new ActvCodesDataFactory(m_dataStore);

        ActivityCodesContext.getInstance().setDataStore(m_dataStore);

        updateProgressBar(60, ActivityCodesContext.getInstance().
                          getLocalizer().getLocalString("activitycodes.picklist.converttomodel"));
        ActvCodesGrid activiCodeGrid = factory.createGrid(m_type);

        updateProgressBar(90, ActivityCodesContext.getInstance().
                          getLocalizer().getLocalString("activitycodes.picklist.rendering"));
        m_treeTable.initModel(ActvCodesTreeNode.createActvCodesTreeNode(
            new ActvCodesNode(activiCodeGrid)), createColumns());

        // Columns are rebuilt by initModel, so widths are reapplied now rather than waiting for a
        // resize.
        initColumnWidth();

        //The clipboard is cleared on every reload.
        ActivityCodesContext.getInstance().getActvCodesClipBoard().clear();

        // Selecting row 0 fires the listener added in initGUI, which refreshes the toolbar and
        // menu for the new model.
        if (m_treeTable.getRowCount() > 0)
        {
          m_treeTable.changeSelection(0, 0, false, false);
        }

        updateProgressBar(100, "");
        verifyDataStore();
        initAfterLoad();

        removeGlassPane();
      }
    });
  }

  /**
   * Adds appropriate keystrokes
   */
  private void initKeyStroke()
  {
    // The same shortcuts go into both the table's maps and this panel's maps, so they work while
    // focus is in the table and elsewhere in the panel. The table's Tab keys are then changed by
    // TableUtils.
    ActvCodesActionFactory.installKeyStroke(
        m_treeTable.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT),
        m_treeTable.getActionMap());

    ActvCodesActionFactory.installKeyStroke(
        getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT),
        getActionMap());

    TableUtils.changeTableTabKeys(m_treeTable.getTable());
  }

  /**
   * Confirm save, if required.
   */
  public void confirmSave()
  {
    boolean isDirty = ActivityCodesContext.getInstance().isDirty();
    // With no changes the answer stays NO_OPTION, so the save is skipped without asking.
    int option = JOptionPane.NO_OPTION;

    //Save if there are any modified data, else don't save.
    if (isDirty)
    {
      StringLocalizer localizer = ActivityCodesContext.getInstance().getLocalizer();
      option = JOptionPane.showConfirmDialog(this,
                                             localizer.getLocalString("activitycodes.msg.savechanges"),
                                             localizer.getLocalString("title.primavera"),
                                             JOptionPane.YES_NO_OPTION);
    }

    // Only YES saves. NO or closing the dialog leaves the changes unsaved.
    if (option == JOptionPane.YES_OPTION)
    {
      try
      {
        ValidatorForActivityCodes validator = new ValidatorForActivityCodes();

        // Save runs only when the edited nodes pass validation. Otherwise a message about maximum
        // code length is shown with no parent component.
        if (validator.validateOnSave(m_treeTable.getEditedNodes()))
        {
          ActivityCodesContext.getInstance().saveActvCodes();
        }
        else
        {
          JOptionPane.showMessageDialog(null,
                                        ActivityCodesContext.getInstance().getLocalizer().
                                        getLocalString(
              "activitycodes.msg.maxcodevaluelength.onsave"));
        }
      }
      catch (RemoteDataException ex)
      {
        // A remote failure during save is turned into the error dialog built by
        // displayExceptionDialog.
        displayExceptionDialog(ex);
      }
    }
  }

  /**
   * Creates the treemodel columns collection.
   *
   * @return  List of columns.
   */
  protected List<FieldColumn> createColumns()
  {
    // These column titles use the session's localizer, not the context localizer used elsewhere.
    final StringLocalizer localizer = ActivityCodesContext.getInstance().
        getSession().getStringLocalizer();
    List<FieldColumn> columns = new ArrayList<FieldColumn>();

    // The order here sets the column indices: 0 name, 1 description, 2 max length, 3 color, 4
    // secured. find and findNext depend on that order.
    columns.add(new TreeColumn("", localizer.getLocalString(
                            "fld.activitycode.name")));

    columns.add(new FieldTableColumn("",
                                     localizer.getLocalString(
                                         "fld.activitycode.description"))
    {
      public Class<?> getColumnClass()
      {
        return String.class;
      }

      public TableCellRenderer getRenderer()
      {
        return new StringCellRenderer();
      }

      public TableCellEditor getEditor()
      {
        return new ActvCodesTreeCellEditor(m_treeTable);
      }

    });

    // The column class is String, but the renderer aligns values to the right and edits go through
    // a spinner editor.
    columns.add(new FieldTableColumn("",
                                     localizer.getLocalString("fld.activitycode.maxcodelength"))
    {
      public Class<?> getColumnClass()
      {
        return String.class;
      }

      public TableCellRenderer getRenderer()
      {
        DefaultTableCellRenderer maxCodeLengthRenderer = new DefaultTableCellRenderer();
        maxCodeLengthRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
        return maxCodeLengthRenderer;
      }

      public TableCellEditor getEditor()
      {
        return new ActvCodesSpinnerEditor(m_treeTable);
      }

    });

    columns.add(new ColorColumn("",
                      localizer.getLocalString("lbl.color"), localizer, null)
    {
      public TableCellEditor getEditor()
      {
         return new ActvCodesColorEditor(localizer, m_treeTable);
      }
    });


    // The secured column is added last and only for privileged users, so without the privilege
    // column 4 does not exist.
    addSecureCodeColumn(columns);

    return columns;
  }

  /**
   * Builds the secure code column if user is authorized.
   *
   * @param   columns modifiable list of initialized columns.
   */
  protected void addSecureCodeColumn(List<FieldColumn> columns)
  {
    // The privileges are read from the loaded data store, so this needs m_dataStore to be set
    // first.
    ActvCodesPrivileges uac = (ActvCodesPrivileges) m_dataStore.getProperty("user_privileges");

    if (uac.canViewSecureCodes())
    {
      final PSessionCommands session = ActivityCodesContext.getInstance().getSession();

      columns.add(new BooleanColumn("",
                                    session.getStringLocalizer().getLocalString(
            "fld.activitycode.securecode"))
      {
        public TableCellRenderer getRenderer()
        {
          return new BooleanRenderer();
        }

        public TableCellEditor getEditor()
        {
          return new ActvCodesBooleanEditor(m_treeTable);
        }
      });
    }
  }

  /**
   * Loads the activity codes data here.
   */
  protected abstract RemoteDataStore loadActivityCodeData(Properties properties);

  /**
   * Returns toggle full screen action.
   * @return FullScreenAction object.
   */
  public FullScreenAction getFullScreenAction()
  {
    return m_fullScreenAction;
  }

  /**
   * Returns the full screen status.
   * @return boolean True if full screen, else false.
   */
  public boolean isFullScreen()
  {
    // Works only after initGUI's queued work has set the action from the toolbar.
    return m_fullScreenAction.isFullScreen();
  }

  /**
   * Handles the error messages.
   * @param e Exception object.
   */
  public void displayExceptionDialog(Exception e)
  {
    // Builds the detail text from the exception's cause and shows it below a localized
    // save-failure header in an error dialog.
    StringBuilder message = new StringBuilder();
    Throwable cause = e.getCause();

    if (cause instanceof BOFieldException)
    {
      BOFieldException boE = (BOFieldException) cause;
      Map<String, String> errors = boE.getUserFieldErrors();

      // User-facing field errors are preferred. The full field error map is used only when that
      // set is empty. Each message goes on its own line.
      if (errors.isEmpty())
      {
        errors = boE.getFieldErrors();
      }

      for (String msg: errors.values())
      {
        message.append(msg);
        message.append("\n");
      }
    }
    else if (cause instanceof BONotFoundException)
    {
      BONotFoundException boE = (BONotFoundException) cause;
      message.append(boE.getMessage());
    }
    else if (e instanceof RemoteDataException)
    {
      Throwable ex = e.getCause();
      if (ex != null)
      {
        String exMessage = ex.toString();
        if (exMessage != null)
        {
          // Text is split at the first dot, and the rest goes on a new line. For example, "Save
          // failed. Code exists" becomes "Save failed" and " Code exists". Text with no dot is
          // shown whole.
          int dotIndex = exMessage.indexOf('.');
          String firstPart = dotIndex < 0 ? exMessage : exMessage.substring(0, dotIndex);
          String secondPart = dotIndex < 0 ? null : exMessage.substring(dotIndex + 1);

          message.append((firstPart != null) ? (secondPart != null) ?
                                               firstPart +
                                               "\n" + secondPart : firstPart : null);
        }
        else
        {
          message.append(ex.getClass().getName());
        }
      }
      else
      {
        // A RemoteDataException with no cause uses its own message, split the same way, and falls
        // back to its class name.
        String exMessage = e.getMessage();
        if (exMessage != null)
        {
          int dotIndex = exMessage.indexOf('.');
          String firstPart = dotIndex < 0 ? exMessage : exMessage.substring(0, dotIndex);
          String secondPart = dotIndex < 0 ? null : exMessage.substring(dotIndex + 1);

          message.append((firstPart != null) ? (secondPart != null) ?
                                               firstPart +
                                               "\n" + secondPart : firstPart : null);
        }
        else
        {
          message.append(e.getClass().getName());
        }
      }
    }
    else
    {
      // Any other exception's message is split the same way, and the class name is shown when
      // there is no message.
      String exMessage = e.getMessage();
      if (exMessage != null)
      {
        int dotIndex = exMessage.indexOf('.');
        String firstPart = dotIndex < 0 ? exMessage : exMessage.substring(0, dotIndex);
        String secondPart = dotIndex < 0 ? null : exMessage.substring(dotIndex + 1);

        message.append((firstPart != null) ? (secondPart != null) ?
                                             firstPart +
                                             "\n" + secondPart : firstPart : null);
      }
      else
      {
        message.append(e.getClass().getName());
      }
    }

    String errMsg = ActivityCodesContext.getInstance().
        getLocalizer().
        getLocalString("activitycodes.exception.cantsavedata");

    errMsg = errMsg + "\n" + message.toString();
    JOptionPane.showMessageDialog(this, errMsg,
                                  ActivityCodesContext.getInstance().
                                  getLocalizer().
                                  getLocalString("title.primavera"),
                                  JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Cancels the edit if cell is edited.
   */
  public void cancelCellEditing()
  {
    // Drops the pending edit value instead of committing it.
    if (m_treeTable.isEditing())
    {
      TableCellEditor cellEditor = m_treeTable.getCellEditor();

      if (cellEditor != null)
      {
        cellEditor.cancelCellEditing();
      }
    }
  }


  /**
   * Returns ActvCodeType for this view container.
   * @return ActvCodeType.
   */
  public ActvCodeType getViewType()
  {
    return m_type;
  }

  /**
   * Centers the progress panel.
   * @param component Progress Panel.
   */
  private void centerProgressPanel(Component component)
  {
    // Needs the component to have a parent already. For example, a 200x50 panel in an 800x600
    // parent is placed at (300, 275).
    Dimension parentSize = component.getParent().getSize();
    Dimension panelSize = component.getSize();
    component.setLocation((parentSize.width - panelSize.width) / 2,
                          (parentSize.height - panelSize.height) / 2);
  }

  /**
   * Adds and shows the progress panel.
   */
  private void initProgressBar()
  {
    m_ProgressPanel = new ProgressPanel();

    // Added without a constraint, so with BorderLayout it takes the center.
    add(m_ProgressPanel);
    centerProgressPanel(m_ProgressPanel);

    m_ProgressPanel.setVisible(true);
    updateProgress(0, "");
  }

  /**
   * Updates the Progress Bar with Message on load the data.
   * @param value Progress value.
   * @param message Message to show.
   */
  public void updateProgress(final int value, final String message)
  {
    // Does nothing before initProgressBar has created the panel.
    if (m_ProgressPanel != null)
    {
      m_ProgressPanel.setText(message);
      m_ProgressPanel.setPos(value);
    }
  }

  /**
   * Returns Toolbar for Activity Codes Container.
   * @return the toolbar.
   */
  public ToolbarActivityCodesContainer getToolbar()
  {
    return m_toolbar;
  }

  /**
   * Returns AppletBase Obect
   * @return AppletBase.
   */
  public AppletBase getActivityCodesApplet()
  {
    Container p = this.getParent();

    // Walks the parent chain and returns null when no AppletBase ancestor exists.
    while (p != null && !(p instanceof AppletBase))
    {
      p = p.getParent();
    }

    if (p instanceof AppletBase)
    {
      return (AppletBase) p;
    }

    return null;
  }


  /**
   * Create child nodes under the code values node.
   * @param codeNode ActvCodesNode.
   * @param node ActvCodesTreeNode.
   */
  public void createActvTreeNode(ActvCodesNode codeNode, ActvCodesTreeNode node)
  {
    // GridUtil builds the value nodes under the given node. Their business objects are added to
    // the activity code data store, which is the store used when saving.
    List<ActvCodesTreeNode> childrens =
        GridUtil.createActvCodeValueNodes(codeNode, node);

    addBOToCodesDataStore(childrens);

    for (ActvCodesTreeNode child : childrens)
    {
      // Each child is inserted into the table model at its own index within its parent, one insert
      // per child.
      m_treeTable.insertNodes((ActvCodesTreeNode) child.getParent(),
                              new int[]
                              {child.getParent().getIndex(child)}, new ActvCodesTreeNode[]
                              {child});
    }
  }

  /**
   * Add BO to DataStore for save.
   * @param childrens Created childrens.
   */
  private void addBOToCodesDataStore(List<ActvCodesTreeNode> childrens)
  {
    RemoteDataStore store =
        ActivityCodesContext.getInstance().getActivityCodeDataStore();

    for (ActvCodesTreeNode node : childrens)
    {
      ActvCodesNode nodeUserObject = (ActvCodesNode) node.getUserObject();
      store.addBusinessObject(nodeUserObject.getGridObject().getBusinessObject());
    }
  }

  /**
   * Loads the Activity Code Values based on the search text.
   * Loads at type level.
   */
  private void loadCodeValuesForFind()
  {
    try
    {
      // The search text and column name go to the server loader, and the result becomes the
      // context's find store.
      FindActivityCodesDataLoader loader =
          new FindActivityCodesDataLoader(ActivityCodesContext.getInstance()
                                          .getProperties());
      loader.setSearchText(m_findDialog.getSearchString());

      loader.setSearchColumnName(getColumnName());

      RemoteDataStore store = RemoteRequest.loadData(loader);
      ActivityCodesContext.getInstance().setFindDataStore(store);

      // Every ActivityCodeType business object from the main store is also added to the find
      // store.
      BusinessObject[] objects =
          ActivityCodesContext.getInstance().getActivityCodeDataStore()
          .getBusinessObjects(ActivityCodeType.class).toArray(new BusinessObject[1]);

      ((DefaultRemoteDataStore) store).addBusinessObjects(objects);
    }
    catch (RemoteDataException e)
    {
      // A failed load is rethrown unchecked and stops the find that triggered it.
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  private String getColumnName()
  {
    int selectedColumnIndex = m_treeTable.getSelectedColumn();
    // Column 0 searches on the short name field. Every other index, including -1, searches on the
    // activity code name field.
    return (selectedColumnIndex == 0 ) ? ActivityCodeDef.FLD_ShortName :
                  ActivityCodeDef.FLD_ActivityCodeName;
  }
}
