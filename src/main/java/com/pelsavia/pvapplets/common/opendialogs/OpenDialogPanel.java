package com.pelsavia.pvapplets.common.opendialogs;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jidesoft.swing.JidePopupMenu;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.AbstractContext;
import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;
import com.pelsavia.pvapplets.common.widgets.BlockingGlassPane;
import com.pelsavia.pvapplets.common.widgets.MouseEnterExitListener;
import com.pelsavia.pvapplets.common.widgets.PFlatButton;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.to.common.BaseTO;
import com.pelsavia.to.common.SettingsTO;

import foxtrot.AsyncTask;
import foxtrot.AsyncWorker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Base class for open dialogs containing picklist and buttons to sort and
 * display labels.
 * 
 */
public abstract class OpenDialogPanel extends JPanel {
  private static final long                 serialVersionUID    = 8099058058284091563L;
  protected static final Color              m_defaultBackground = AbstractContext.getDefaultBackground();

  protected BlockingGlassPane m_glassPane      = null;
  protected javax.swing.Timer               m_glassPaneTimer       = null;

  protected final JButton m_okButton      = new PFlatButton();
  protected final JButton m_cancelButton  = new PFlatButton();
  protected final JButton m_helpButton    = new PFlatButton();

  protected final StringLocalizer           m_localizer;
  protected       OpenDialogDataHandler     m_handler;

  protected       Map<String, List<BaseTO>> m_dataMap;
  protected       SettingsTO                m_settings;
  protected       JPanel                    m_picklist;

  protected final String                    GLOBAL_PORTFOLIO = "Global";
  protected final String                    USER_PORTFOLIO   = "User";
  protected final String                    PORTFOLIO        = "Portfolio";

  protected       JTextField                m_searchText;
  protected       JPanel                    m_searchPanel;
  protected       JToolBar                  m_toolbar;
  protected       OpenDialogSearchHandler   m_searchHandler;
  protected transient MouseEnterExitListener m_mouseEnterExitListener = new MouseEnterExitListener();

  /**
   * Initializes the session with the given initial parameters.
   * 
   * @param props
   *          Localization properties.
   */
  public OpenDialogPanel(final Properties props) {
    // A missing Language, Country or Variant property is not defaulted here, so all three are
    // expected in the properties.
    Locale locale = new Locale(props.getProperty("Language"), props
                                                                   .getProperty("Country"), props.getProperty("Variant"));
    m_localizer = StringLocalizerFactory.getStringLocalizer(locale);
    // The handler is taken from the shared context at construction, so the context must already
    // hold one before any dialog panel is built.
    m_handler = OpenDialogContext.getInstance().getHandler();
    // Registers this panel as the context's current open dialog; building a second panel replaces
    // the first.
    OpenDialogContext.getInstance().setOpenDialog(this);
  }

  /**
   * Regroups items in the picklist based on the given grouping type. This
   * method is invoked by clicking on the toolbar option <b>Group by</b>.
   * <p>
   * <br>
   * Below are grouping types:
   * <li>EPS: <b>0</b>
   * <li>Portfolio: <b>1</b>
   * <li>Project Code: <b> 2</b>
   * 
   * @param groupByType
   *          The grouping type.
   */
  public void setGrouping(final String groupByType) {
    // The glass pane is shown before the reload is queued so that the overlay is up while the new
    // groups are fetched and rendered.
    installGlassPane();
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        switchGroups(groupByType);
      }
    };
    SwingUtilities.invokeLater(runnable); // add the glass pane first before
                                          // loading new data.
  }

  /**
   * Reloads items in the picklist with the specified grouping.
   * 
   * @param groupByType
   *          The grouping type.
   */
  protected void switchGroups(final String groupByType) {
    // The group is stored before the reload so that a search rerun below and reloadToolbarItems
    // both see the new grouping.
    m_settings.setLastGroup(groupByType);
    List<BaseTO> newGroups = m_handler.switchGroup(groupByType);
    // The "AvailableLst" entry always holds the last loaded list, grouped or searched, and
    // setItemLabel rebuilds items from it.
    m_dataMap.put("AvailableLst", newGroups);

    setAvailableItems(OpenDialogContext.getInstance().createItemFromTO(
        newGroups, true), false);

    // if there is existing search
    if (m_searchPanel.isVisible() && m_searchText.getText().trim().length() > 0) {
      m_searchHandler.run();
    }
    reloadToolbarItems();
    // The glass pane is hidden after a short timer, not at once, so it can outlive this call by a
    // moment.
    removeGlassPane();
  }

  /**
   * Resets all the items in the picklist using the specified label type. Also,
   * refreshes all selected items to display the same label type.
   * <p>
   * Below are the label types:
   * <li>ID: <b>0</b>
   * <li>Name: <b>1</b>
   * <li>ID-Name: <b>2</b>
   * 
   * 
   * @param labelType
   *          The label type.
   */
  public void setItemLabel(final String labelType) {
    m_settings.setLastLabelType(labelType);
    boolean isFlatList = false;
    // While a non-blank search is active, the picklist holds search results, so they are rebuilt
    // as a flat list rather than a tree.
    if (m_searchPanel.isVisible() && m_searchText.getText().trim().length() > 0) {
      isFlatList = true;
    }
    setAvailableItems(OpenDialogContext.getInstance().createItemFromTO(
        m_dataMap.get("AvailableLst"), true), isFlatList);

    List<Item> selItems = getSelectedItems();
    // Every selected item is assumed to be a BaseTOItem; any other Item type here raises a
    // ClassCastException.
    for (Item i : selItems) {
      ((BaseTOItem) i).setDisplayType(labelType);
    }
    resetSelectedItems(selItems);
  }

  /**
   * Implemented in subclasses to reset all selected items. Used by the method
   * {@link #setItemLabel(String)}.
   * 
   * @param selectedItems
   *          The items selected in the picklist.
   */
  protected abstract void resetSelectedItems(List<Item> selectedItems);

  /**
   * Implemented in subclasses to reset all available items. Used by the method
   * {@link #setItemLabel(String)} and {@link #setGrouping(String)}.
   * 
   * @param availableItems Items that are available.
   * @param isFlatList <code>true</code> if the method is invoked by search
   */
  protected abstract void setAvailableItems(List<? extends Item> availableItems,
      boolean isFlatList);

  /**
   * Obtains the selected items from the picklist. Used by the method
   * {@link #setItemLabel(String)}.
   * 
   * @return A list of selected items in the picklist.
   */
  protected abstract List<Item> getSelectedItems();

  /**
   * Implemented in subclasses to reload the toolbar items; to be triggered when
   * the grouping is performed via the method {@link #setGrouping(String)}
   */
  protected abstract void reloadToolbarItems();

  protected void initSearchHandler() {
    // The handler listens on the text field's document, so each edit restarts its delay timer.
    Document d = m_searchText.getDocument();
    m_searchHandler = new OpenDialogSearchHandler(d);
    d.addDocumentListener(m_searchHandler);
  }

  protected void createSearchPanel() {
    m_searchPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
    JLabel label = new JLabel(m_localizer.getLocalString("txt.search"));
    m_searchText = new JTextField(20);

    m_searchPanel.add(label);
    m_searchPanel.add(m_searchText);
  }

  protected void createDropButton(JButton dropButton, final JPopupMenu menu) {
    dropButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        JButton button = (JButton) e.getSource();
        // The menu opens just below the button that fired it, in this panel's coordinates: a
        // button at y=4 with height 22 puts the menu at y=26.
        menu.show(OpenDialogPanel.this, button.getX(), button
            .getY()
            + button.getHeight());
      }
    });
  }

  private CustomRadioMenuItem createMenuItem(final BaseAction ba) {
    CustomRadioMenuItem item = new CustomRadioMenuItem(ba);
    // A null tooltip keeps the action's title from showing as a hover tip on the menu item.
    item.setToolTipText(null); // prevent the toolbar title to show as tooltip
    item.setSelected(false);
    return item;
  }

  protected abstract JToolBar createToolbar();

  protected abstract JPanel createPicklist();

  protected abstract ActionListener onOkClick();

  protected JPopupMenu createDropMenu(final BaseAction[] menuActions,
      final String selectedIndex) {
    ButtonGroup group = new ButtonGroup();
    JidePopupMenu menu = new JidePopupMenu();

    CustomRadioMenuItem radio;
    int index = 0;
    for (BaseAction menuAction : menuActions) {
      radio = createMenuItem(menuAction);
      group.add(radio);
      menu.add(radio);
    }
    // Only the radio items are added to the menu, so the component index matches the action index.
    Component[] items = menu.getComponents();
    if (items.length > 0) {
      // The stored setting is read as a numeric index into the actions; null selects the first
      // item, and a non-numeric value throws NumberFormatException.
      if (selectedIndex != null) {
        index = Integer.parseInt(selectedIndex);
      }
      ((CustomRadioMenuItem) items[index]).setSelected(true);
    }
    return menu;
  }

  /**
   * Steps run in a fixed order. Data and settings must be loaded before createToolbar reads them.
   * The search field must exist before initSearchHandler. The picklist is built after
   * createButtonPanel, so a subclass can disable OK after its initial enablement.
   */
  final public void initGui() {
    setLayout(new BorderLayout(5, 5));
    setBorder(BorderFactory.createEmptyBorder(0, 6, 6, 6));

    m_dataMap = m_handler.getInitialData();
    // The first element of the "Settings" list is taken as the SettingsTO; an empty list would
    // throw here.
    m_settings = (SettingsTO) (m_dataMap.get("Settings")).get(0);
    OpenDialogContext.getInstance().setSettings(m_settings);

    JPanel toolbarPanel = new JPanel();
    toolbarPanel.setLayout(new BorderLayout(0, 0));

    m_toolbar = createToolbar();
    toolbarPanel.add(m_toolbar, BorderLayout.NORTH);

    createSearchPanel();
    toolbarPanel.add(m_searchPanel, BorderLayout.CENTER);

    initSearchHandler(); // initialize the search handler
    JPanel buttonPanel = createButtonPanel(); // create help, ok, and cancel
                                              // buttons

    add(toolbarPanel, BorderLayout.NORTH); // add the toolbar to the frame
    m_picklist = createPicklist();
    add(m_picklist, BorderLayout.CENTER);// add the picklist in the middle

    add(buttonPanel, BorderLayout.SOUTH); // add the buttons at the south of the
                                          // frame

    m_searchPanel.setVisible(false);

    // Applies the enter and exit listener to the button panel once all buttons are in it.
    m_mouseEnterExitListener.setMouseListenerForAll(buttonPanel);
  }

  private JPanel createButtonPanel() {
    m_helpButton.setText(m_localizer.getLocalString("button.help"));
    m_helpButton.setUI(new PrimaveraButtonUI());
    m_okButton.setText(m_localizer.getLocalString("cmd.ok"));
    m_okButton.setUI(new PrimaveraButtonUI());
    m_cancelButton.setText(m_localizer.getLocalString("cmd.cancel"));
    m_cancelButton.setUI(new PrimaveraButtonUI());
    PrmSwingUtils.sizeUniformly(new JComponent[] { m_helpButton, m_okButton,
        m_cancelButton });

    // The middle column grows and pushes OK and Cancel to the right, with a 5dlu gap between them;
    // Help stays at the left.
    FormLayout layout = new FormLayout("left:pref,fill:pref:grow,right:pref,5dlu,right:pref", // columns
        "pref"); // row
    JPanel buttonPanel = new JPanel(layout);
    CellConstraints cc = new CellConstraints();
    buttonPanel.add(m_helpButton, cc.xy(1, 1));
    buttonPanel.add(m_okButton, cc.xy(3, 1));
    buttonPanel.add(m_cancelButton, cc.xy(5, 1));

    m_okButton.addActionListener(onOkClick());
    // Subclasses may disable OK again later, and OpenPortfolioPanel does so in createPicklist.
    m_okButton.setEnabled(true);

    m_helpButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        OpenDialogContext.getInstance().getItemOpener().toggleHelp();
      }
    });
    m_cancelButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        OpenDialogContext.getInstance().getItemOpener().dispose();
      }
    });
    return buttonPanel;
  }

  /**
   * Shows or hides the search panel, clearing any search text when hiding it.
   * This method is invoked by clicking on the toolbar option <b>Search</b>.
   */
  public void toggleSearch() {
    // Clearing the text fires document events, which restart the search timer and reload the full
    // list when it fires.
    if (m_searchPanel.isVisible() && m_searchText.getText().length() > 0) {
      m_searchText.setText("");
    }
    m_searchPanel.setVisible(!m_searchPanel.isVisible());
  }

  /**
   * As In JRadioButtonMenuItem, if the item is not selected, the background is
   * not painted. Thus, if the user highlights over a row which is not selected
   * to change selection, we need to show where it is highlighted.
   * 
   */
  protected class CustomRadioMenuItem extends JRadioButtonMenuItem {
    /**
     * Selected rows take the table focus colour and unselected rows the normal menu colour, so the
     * highlight changes as soon as the selection moves.
     */
    private static final long serialVersionUID = -4047281546235355223L;

    public CustomRadioMenuItem(final Action a) {
      super(a);
    }

    @Override
    public void paint(final Graphics g) {
      setBackground(isSelected() ? UIManager
          .getColor("Table.focusCellBackground") : UIManager
          .getColor("MenuItem.background"));
      super.paint(g);
    }
  }

  /**
   * Searches for items that match the specified text in the search box. The
   * search runs after the text has been left unchanged for a short delay.
   * 
   */
  protected class OpenDialogSearchHandler
      implements ActionListener, Runnable, DocumentListener {
    protected final Document      m_document;
    /**
     * A one-shot 2000 ms timer means the search runs only after typing has paused for two seconds.
     */
    private final javax.swing.Timer timer = new javax.swing.Timer(2000, this);

    /**
     * Initializes the OpenDialogSearchHandler with specified document.
     * 
     * @param d
     *          The document for the search option.
     */
    public OpenDialogSearchHandler(final Document d) {
      m_document = d;
      timer.setRepeats(false);
    }

    @Override
    public void changedUpdate(final DocumentEvent e) {
      modified();
    }

    @Override
    public void insertUpdate(final DocumentEvent e) {
      modified();
    }

    @Override
    public void removeUpdate(final DocumentEvent e) {
      modified();
    }

    /**
     * Displays the appropriate search results.
     */
    @Override
    public void run() {
      // This synchronous path runs the search on the calling thread and is used after a regroup.
      try {
        final String searchText = m_document.getText(0, m_document.getLength())
            .trim();
        // Blank text restores the grouped list of the last group; switchGroups hides the glass
        // pane itself.
        if (searchText.length() == 0) {
          installGlassPane();
          switchGroups(OpenDialogContext.getInstance().getSettings()
              .getLastGroup());
        } else {// searching
          installGlassPane();
          List<BaseTO> results = m_handler.searchGroup(m_settings
              .getLastGroup(), m_settings.getLastSearchBy(), searchText,
              m_settings.getLastLabelType());
          m_dataMap.put("AvailableLst", results);
          setAvailableItems(OpenDialogContext.getInstance()
              .createItemFromTO(results, false), true);
          removeGlassPane();
        }
      } catch (BadLocationException ble) {
        ble.printStackTrace();
      }
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
      // The overlay covers the whole time the search runs on the worker thread.
      installGlassPane();
      try {
        final String searchText = m_document.getText(0, m_document.getLength())
            .trim();
        if (searchText.length() == 0) {
          switchGroups(OpenDialogContext.getInstance().getSettings()
              .getLastGroup());
        } else {// searching
          // foxtrot's AsyncWorker runs run() off the event thread and calls success or failure
          // back on it, so the UI stays responsive.
          AsyncWorker.post(new AsyncTask() {
            public Object run() throws Exception {
              return m_handler.searchGroup(m_settings.getLastGroup(), m_settings
                  .getLastSearchBy(), searchText, m_settings.getLastLabelType());
            }

            public void success(Object value) {
              List<BaseTO> results = (List<BaseTO>) value;
              m_dataMap.put("AvailableLst", results);
              setAvailableItems(OpenDialogContext.getInstance()
                  .createItemFromTO(results, false), true);
              removeGlassPane();
            }

            // On failure the error is printed and the glass pane is removed.
            public void failure(Throwable error) {
              error.printStackTrace();
              removeGlassPane();
            }
          });
        }
      } catch (BadLocationException ble) {
        ble.printStackTrace();
      }
    }

    private void modified() {
      // Stopping and starting again restarts the full delay on each keystroke.
      timer.stop();
      timer.start();
    }
  }

  public void installGlassPane() {
    if (m_glassPaneTimer != null) {
      m_glassPaneTimer.stop();
    }
    // A new pane is built after each removal, since the removal timer sets the field to null.
    if (m_glassPane == null) {
      m_glassPane = new BlockingGlassPane();
      m_glassPane.setBackground(m_defaultBackground);
      // When the panel has no root pane yet, the pane is built but not attached to any window.
      if (getRootPane() != null) {
        getRootPane().setGlassPane(m_glassPane);
      }
    }
    m_glassPane.setVisible(true);
    m_glassPane.requestFocusInWindow();
    m_glassPane.setBounds(getBounds());
  }

  public void removeGlassPane() {

    ActionListener taskPerformer = new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent evt) {
        if (m_glassPane != null) {
          m_glassPane.setVisible(false);
        }
        m_glassPane = null;
      }
    };

    // The 200 ms delay keeps the overlay briefly on screen after the work ends.
    m_glassPaneTimer = new javax.swing.Timer(200, taskPerformer);
    m_glassPaneTimer.setRepeats(false);
    m_glassPaneTimer.start();
  }

}
