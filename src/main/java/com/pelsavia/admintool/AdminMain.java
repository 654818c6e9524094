/*
 * Drives a Swing administration screen for stored configurations: a tree tab, a name/value table
 * tab and a log tab, all backed by FolderNode data read from and written back through
 * BREAdministratorFactory.getBREAdministrator(). Configurations first appear as AdminNodeSlug
 * placeholders, and loadNodeConfig fetches each one on demand and rebuilds its subtree with
 * addNodeRecursive, which also queues leaf-bearing nodes for the table model. Each configuration's
 * root data maps to a ConfigEntry in configByNode; edits mark that entry modified, while deletions
 * and renames queue entries in deletedConfigs. saveChanges deletes the queued names first and then
 * uploads every modified entry in loadedConfigs. Popup actions store the clicked node in
 * selectedNode, and the menu listeners act on it and most of them then clear it.
 */
package com.pelsavia.admintool;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.infr.admin.BREAdministratorFactory;
import com.pelsavia.infr.admin.common.AbstractNode;
import com.pelsavia.infr.admin.common.AdminNodeParser;
import com.pelsavia.infr.admin.common.AdminNodeSlug;
import com.pelsavia.infr.admin.common.FolderNode;
import com.pelsavia.infr.admin.common.PasswordLeaf;
import com.pelsavia.infr.admin.common.StringLeaf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Admin tool controller 
 */
public class AdminMain implements Administratable {	

    /**
     * This enum provides a way to identify the configuration type.
     * ALL covers every configuration type.
     */
    public enum ConfigurationType {BRE, COMPSVR, ALL};

    /**
     * flag indicating if the current edit is canceled
     */
    private static boolean editingCancelled = false; 

    /**
     * List of node path, Configurator pairs
     */
    private static Map<String, Class<? extends CustomConfigurator>> configuratorClasses =
        new HashMap<String, Class<? extends CustomConfigurator>>();
    static {
        // Keys are slash-joined node paths in the form built by getNodePath, and showPopupMenu and
        // configureSelected look the clicked node up here by exact match. Each class is created
        // reflectively through a public constructor taking (Administratable, ResourceBundle). A
        // class without one makes getConstructor throw, and the caller passes that exception to
        // handleException.
        configuratorClasses.put("/MyPrimavera/Database/Instance/URL", URLConfigurator.class);
        configuratorClasses.put
            ("/MyPrimavera/Database/Instance/MethodologyManagement/URL",
             URLConfigurator.class);
        // Lookup matches the whole path, so a folder path and one of its child paths can map to
        // different configurators.
        configuratorClasses.put
            ("/MyPrimavera/Database/Instance/MethodologyManagement",
             MethodologyManagementConfigurator.class);
        // Registering a path here also changes which menu showPopupMenu builds. A node with a
        // configurator takes the leaf branch (revert and configure items) instead of the folder
        // branch (duplicate, delete, copy and connection items).
        configuratorClasses.put("/MyPrimavera/Database/Instance/ConnectionPool",
                                NullConfigurator.class);
        configuratorClasses.put
            ("/MyPrimavera/Database/Instance/MethodologyManagement/ConnectionPool",
             NullConfigurator.class);
    
        // IE plugin version configurator
        configuratorClasses.put
            ("/MyPrimavera/Application/JavaPluginVersionID_IE",
             IEPluginVersionConfigurator.class);

        configuratorClasses.put
            ("/MyPrimavera/Database/Instance/ContentRepository/JackRabbit",
             ContentRepositoryConfigurator.class);
        // Content Repository URL configurator
        configuratorClasses.put
            ("/MyPrimavera/Database/Instance/ContentRepository/JackRabbit/URL",
             CRURLConfigurator.class);

        // Workflow repository configurator
        configuratorClasses.put
            ("/MyPrimavera/Database/Instance/WorkflowRepository",
             WorkflowConfigurator.class);
        // Workflow URL configurator
        configuratorClasses.put
            ("/MyPrimavera/Database/Instance/WorkflowRepository/URL",
             URLConfigurator.class);
        // Eventing Configurator
        configuratorClasses.put
            ("/MyPrimavera/Database/Instance/Eventing",
             EventConfigurator.class);
        // EventingConfig Configurator
        configuratorClasses.put
            ("/MyPrimavera/Database/Instance/Eventing/EventingConfig",
             EventConfigConfigurator.class);
        // TimeSheet URL Configurator
        configuratorClasses.put
            ("/MyPrimavera/Database/Instance/TimesheetURL",
             TimesheetURLConfigurator.class);
        // Directory Configurator
        configuratorClasses.put
            ("/MyPrimavera/DirectoryServices",
             DirectoryServicesConfigurator.class);
        // Encryption key generator
        configuratorClasses.put
            ("/MyPrimavera/Application/CMEncryptionKey",
             EncryptionKeyGenerator.class);
        // Change management configurator
        configuratorClasses.put
            ("/MyPrimavera/Services/ConfigurationManagement",
             ConfigurationManagementConfigurator.class);
    }
    // Parameters used when creating CustomConfigurators's
    private static final Class<?>[] constructorParameterTypes =
    {Administratable.class, ResourceBundle.class};

    // True when we're running standalone, as opposed
    // to being embedded in another tool
    private boolean standalone = false;

    /**
     * table model
     */
    AdminTableModel tableModel;

    /**
     * factory defaults config node in the tree
     */
    DefaultMutableTreeNode factoryDefaultsNode;

    /**
     * custom config node in the tree
     */
    DefaultMutableTreeNode customNode;

    /**
     * tooltip check box
     */
    JCheckBox showTreeTipsCheck;

    /**
     * JTree for administration config
     */
    JTree configTree;

    /**
     * list of configs loaded
     */
    List<ConfigEntry> loadedConfigs = new ArrayList<ConfigEntry>();

    /**
     * configuraiton type -  default is BRE
     */
    private final ConfigurationType configurationType =
        ConfigurationType.valueOf(System.getProperty("admin.type", "BRE"));

    /**
     * Hosting context that supplies the frame, the status line written by showStatus, and
     * isEditable. isEditable sets showHiddenNodes and also gates the copy-to-clipboard menu item.
     */
    private final EditorContext adminHost;

    /**
     * Entry created for the factory defaults placeholder. showPopupMenu compares a node's entry to
     * it by identity to choose the restricted factory menu.
     */
    private ConfigEntry factoryDefaultsConfig;
    /**
     * Node remembered by Copy. Paste duplicates it beside the clicked node, the Paste item stays
     * disabled while this is null, and deleting the node clears it.
     */
    private DefaultMutableTreeNode copiedNode;
    /**
     * Node under the most recent popup. showPopupMenu sets it before the menu appears, the
     * *Selected methods read it, and the menu listeners reset it afterwards.
     */
    private DefaultMutableTreeNode selectedNode;
    /**
     * Top tree node, labelled from MAIN_NODE_CONFIGURATIONS, and parent of both the factory
     * defaults node and customNode.
     */
    private DefaultMutableTreeNode rootNode;
    private final Frame frame;
    private final JButton helpTreeButton;
    private final JButton helpTableButton;
    private final JButton helpLogButton;
    private final JButton saveTreeButton;
    private final JButton saveTableButton;
    private final JCheckBox showTableTipsCheck;
    private JPanel treePanel;
    private final JTabbedPane tabbedPane = new JTabbedPane();
    private JTable table;
    private JTextArea logArea;
    /**
     * Entries removed by delete or rename. saveChanges asks the administrator to delete their
     * names before any upload, then always empties this list.
     */
    private final List<ConfigEntry> deletedConfigs = new ArrayList<ConfigEntry>();
    /**
     * Maps each configuration's root data object to its ConfigEntry. getConfigForObject resolves
     * any node by walking to its root parent and looking that root up here, so every place that
     * swaps a root object (load, rename, update, duplicate) must also replace its key.
     */
    private final Map<FolderNode, ConfigEntry> configByNode =
        new HashMap<FolderNode, ConfigEntry>();

    /**
     * guiBundle supplies the screen's labels and messages; treeBundle supplies the localized node
     * descriptions and display names.
     */
    private final ResourceBundle guiBundle;
    private final ResourceBundle treeBundle;
    /**
     * Line ending appended after each log message. It is captured once in the constructor.
     */
    private final String lineSeparator;
    // GUI strings - optimization
    private final String appTitle;
    private final String clearButtonText;
    private final String configureText;
    private final String copyClipText;
    private final String copyText;
    private final String deleteText;
    private final String duplicateText;
    private final String pasteText;
    private final String renameText;
    private final String revertText;
    private final String testConnectionText;
    private final String updateText;
    private final String outOfDateText;
    private final String clearSessionsText;
    private final String resetLoginText;

    /**
     * Signals that some configuration(s) have been changed
     */
    private boolean modified;

    /** 
     * flag indicating if hidden nodes are shown.
     */
    private final boolean showHiddenNodes;

    /**
     * CustomConfigurator interface used to implement custom configuration
     * dialogs (database instance URL edit etc).
     */
    public interface CustomConfigurator  { 
        public String getMenuName();
        public boolean configure(JTree tree, 
                DefaultMutableTreeNode selectedNode);
        public boolean isConfigurable();
        public ConfigurationType getSupportedConfigurationType();
    }

    /**
     * Create AdminMain, our GUI controller
     */
    public AdminMain(ResourceBundle guiBundle,
            ResourceBundle treeBundle,
            EditorContext host) {
        this.guiBundle = guiBundle;
        this.treeBundle = treeBundle;
        // ResourceBundle.getString throws MissingResourceException for an absent key, so
        // construction fails unless the GUI bundle defines every key read here.
        this.outOfDateText = guiBundle.getString("MSG_OUT_OF_DATE_CONFIG");
        this.appTitle = guiBundle.getString("APP_TITLE2");
        String btnText = guiBundle.getString("BTN_SUBMIT_BTN_TEXT");
        // The tree and table tabs get separate but identically labelled save buttons and tips
        // boxes. The code keeps each pair in step: the save buttons are always enabled together,
        // and the tips boxes mirror each other through their listeners.
        this.saveTreeButton = new JButton(btnText);
        this.saveTableButton = new JButton(btnText);
        String str = guiBundle.getString("CHK_TOOLTIPS_BTN_TEXT");
        this.showTreeTipsCheck = new JCheckBox(str);
        this.showTableTipsCheck = new JCheckBox(str);

        str = guiBundle.getString("BTN_HELP");
        this.helpTreeButton = new JButton(str);
        this.helpTableButton = new JButton(str);
        this.helpLogButton = new JButton(str);

        // Get some of the GUI strings from the bundle upfront for optimization
        this.clearButtonText = guiBundle.getString("BTN_CLEAR_BTN_TEXT");
        this.revertText = guiBundle.getString("MENU_REVERT");
        this.configureText = guiBundle.getString("MENU_CONFIGURE");
        this.renameText = guiBundle.getString("MENU_RENAME");
        this.duplicateText = guiBundle.getString("MENU_DUPLICATE");
        this.updateText = guiBundle.getString("MENU_UPDATE");
        this.copyText = guiBundle.getString("MENU_COPY");
        this.pasteText = guiBundle.getString("MENU_PASTE");
        this.deleteText = guiBundle.getString("MENU_DELETE");
        this.copyClipText = guiBundle.getString("MENU_COPYCLIP");
        this.testConnectionText = guiBundle.getString("MENU_TESTCONNECTION");
        this.clearSessionsText = guiBundle.getString("MENU_CLEAR_ALL_SESSIONS");
        this.resetLoginText = guiBundle.getString("MENU_RESET_LOGIN_FAILURES");

        this.adminHost = host;
        this.frame = host.getFrame();
        // An editable host also sees nodes marked hidden="y"; see addNodeRecursive.
        this.showHiddenNodes = host.isEditable();

        // Printing an empty line into a StringWriter captures the line ending PrintWriter uses,
        // which is the platform line separator, for example a lone LF on Linux or CR LF on
        // Windows.
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter(out);
        writer.println();
        writer.flush();
        writer.close();
        this.lineSeparator = out.toString();
    }

    /**
     * create GUI components
     */
    protected void buildView(Container mainPanel) {
        // first tab - tree browse panel
        // use flow layout to align the button to the right
        treePanel = new JPanel(new BorderLayout());
        // Tab 0 holds the tree view. Tab order matters: the change listener below refreshes only
        // on index 1, and HelpDialog receives the selected index.
        JPanel checkPanel = new JPanel(new GridLayout(1, 2));
        JPanel innerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        showTreeTipsCheck.setSelected(true);
        innerPanel.add(showTreeTipsCheck);
        checkPanel.add(innerPanel);

        innerPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // Both icons are resolved relative to AdminMain's own package on the class path.
        ImageIcon helpIcon = new ImageIcon(AdminMain.class.getResource("help.gif"));
        ImageIcon saveIcon = new ImageIcon(AdminMain.class.getResource("save.gif"));
        helpTreeButton.addActionListener(new HelpListener());
        helpTreeButton.setIcon(helpIcon);
        innerPanel.add(helpTreeButton);
        checkPanel.add(innerPanel);
        showTreeTipsCheck.addActionListener(new ShowTreeTipsListener());
        treePanel.add(BorderLayout.NORTH, checkPanel);

        // The root's data is immutable and only carries the top label.
        FolderNode rootData = new FolderNode();
        rootData.setImmutable(true);
        rootData.setOverrideValue
            (guiBundle.getString("MAIN_NODE_CONFIGURATIONS"));
        rootNode = new DefaultMutableTreeNode(rootData);

        // tree: configurations
        configTree = new JTree(new ConfigTreeModel(rootNode, this)) {
            // this is so that we get tooltips for nodes which are
            // dynamically created
            @Override
            public String getToolTipText(MouseEvent e) {
                // Tooltips are computed per mouse position because nodes are created lazily.
                // Returning null shows no tooltip, which is also what happens when the tips box is
                // cleared.
                if ((e != null) && showTreeTipsCheck.isSelected()) {
                    TreePath path = getPathForLocation(e.getX(), e.getY());
                    if (path == null) {
                        return null;
                    }
                    DefaultMutableTreeNode node =
                        (DefaultMutableTreeNode)path.getLastPathComponent();
                    if (node == null) {
                        return null;
                    }
                    FolderNode fNode = (FolderNode)node.getUserObject();
                    return getNodeTooltip(fNode);
                } else {
                    return null;
                }
            }

            @Override
            public void cancelEditing() {
                // Records the cancellation in the static flag before delegating, so code that
                // reads isEditingCancelled can tell a cancel from a commit.
                AdminMain.setEditingCancelled(true);
                super.cancelEditing();
            }
        };

        // A JTree must be registered with the shared ToolTipManager, otherwise its getToolTipText
        // override is never consulted.
        ToolTipManager.sharedInstance().registerComponent(configTree);
        configTree.getSelectionModel().
        setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        configTree.setEditable(true);
        configTree.setExpandsSelectedPaths(true);

        // This is the lazy-loading hook: expanding a configuration placeholder fetches that
        // configuration before the node opens.
        configTree.addTreeWillExpandListener(new AdminNodeExpansionListener());
        
        DefaultTreeCellRenderer treeRenderer = new DefaultTreeCellRenderer() {
            @Override
            public Component getTreeCellRendererComponent(JTree tree,
                    Object value,
                    boolean sel,
                    boolean expanded,
                    boolean leaf,
                    int row,
                    boolean hasFocus) {
                Component c = super.getTreeCellRendererComponent(tree, value,
                    sel, expanded, leaf, row, hasFocus);
                // The renderer instance is reused for every row. It therefore resets the selection
                // background to the look-and-feel colour on each call, before an out-of-date row
                // can override it.
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
                // configurations not at version 7.0 are red if not selected,
                // white on a dark red background if selected
                setBackgroundSelectionColor(UIManager.getColor(
                        "Tree.selectionBackground"));
                // Only configuration roots (direct children of customNode) and the factory
                // defaults node are coloured by version. A version attribute of exactly "7.0" gets
                // the normal text colours; any other value, including none, is drawn red, or white
                // on a custom background when selected.
                if (customNode.equals(node.getParent()) ||
                        factoryDefaultsNode.equals(node)) {
                    FolderNode nodeData = ((FolderNode)node.getUserObject());
                    String version = nodeData.getAttribute("version");
                    if ("7.0".equals(version)) {
                        c.setForeground
                            (UIManager.getColor(sel ? "Tree.selectionForeground" : 
                                    "Tree.textForeground"));
                    } else if (sel) {
                        setBackgroundSelectionColor(new Color(11997483));
                        setForeground(Color.WHITE);
                    } else {
                        c.setForeground(Color.RED);
                    }
                }

                return c;
            }
        };


        configTree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                TreePath path = e.getPath();
                DefaultMutableTreeNode node =
                    (DefaultMutableTreeNode)path.getLastPathComponent();
                if (node != null) {
                    // Descends through first children until it reaches a leaf, so selecting a
                    // folder still highlights a table row. For example, if A's first child is B
                    // and B's first child is leaf C, selecting A selects C's row. For an unloaded
                    // configuration, the leaf reached is its empty placeholder child.
                    while (!node.isLeaf()) {
                        node = (DefaultMutableTreeNode)node.getFirstChild();
                    }
                    tableModel.findAndSelectRow(node);
                }
            }
        });

        // show the popup menu on popup trigger
        configTree.addMouseListener(new MouseAdapter() {
            // The popup trigger is checked on both press and release because platforms differ in
            // which mouse event carries it.
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    showPopupMenu(e);
                }
            }

            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    showPopupMenu(e);
                }
            }
        });	    

        treePanel.add(BorderLayout.CENTER, new JScrollPane(configTree));

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // Save stays disabled until markNodeChanged, a duplicate, a rename or an update enables
        // it.
        saveTreeButton.setEnabled(false);
        saveTreeButton.addActionListener(new SaveListener());
        saveTreeButton.setIcon(saveIcon);
        buttonPanel.add(saveTreeButton);
        treePanel.add(BorderLayout.SOUTH, buttonPanel);

        // Tabs are added in a fixed order, which fixes their indexes: tree 0, table 1, log 2.
        tabbedPane.addTab(guiBundle.getString("TAB_TREE"), null,
            treePanel, guiBundle.getString("TAB_TREE_DESC"));

        // second tab - name value pair table
        JPanel tablePanel = new JPanel(new BorderLayout(2, 2));
        checkPanel = new JPanel(new GridLayout(1, 2));
        innerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        showTableTipsCheck.setSelected(true);
        innerPanel.add(showTableTipsCheck);
        checkPanel.add(innerPanel);

        innerPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        innerPanel.add(helpTableButton);
        helpTableButton.setIcon(helpIcon);
        helpTableButton.addActionListener(new HelpListener());
        checkPanel.add(innerPanel);
        showTableTipsCheck.addActionListener(new ShowTableTipsListener());
        tablePanel.add(BorderLayout.NORTH, checkPanel);

        // Tab 1 holds the table view. The model is created first, then receives its sort listener
        // and the table it drives.
        tableModel = new AdminTableModel(this);
        table = new AdminTable(tableModel, this);
        tableModel.installSortListener(table);
        tableModel.attachTable(table);
        table.getTableHeader().setReorderingAllowed(false);
        tablePanel.add(BorderLayout.CENTER, new JScrollPane(table));
        table.getSelectionModel().addListSelectionListener
            (new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent evt) {
                    ListSelectionModel lsm = (ListSelectionModel)evt.getSource();
                    int r = lsm.getMinSelectionIndex();

                    // Table-to-tree synchronisation runs only for a real row (r >= 0), and only
                    // while the selection event reports that it is still adjusting.
                    if ((r >= 0) && evt.getValueIsAdjusting()) {
                        DefaultMutableTreeNode node = tableModel.getNode(r);
                        TreePath path = new TreePath(node.getPath());
                        configTree.setSelectionPath(path);
                        configTree.scrollPathToVisible(path);
                    }
                }
            });

        buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        saveTableButton.setEnabled(false);
        saveTableButton.addActionListener(new SaveListener());
        saveTableButton.setIcon(saveIcon);
        buttonPanel.add(saveTableButton);
        tablePanel.add(BorderLayout.SOUTH, buttonPanel);

        tabbedPane.addTab(guiBundle.getString("TAB_TABLE"), null, 
            tablePanel, guiBundle.getString("TAB_TABLE_DESC"));
        // change listener to refresh table if selected
        ChangeListener l = new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                JTabbedPane jtp = (JTabbedPane)evt.getSource();
                int sel = jtp.getSelectedIndex();

                // Switching to the table tab (index 1) loads the factory defaults and every custom
                // configuration, because rows exist only for loaded subtrees. loadNodeConfig does
                // nothing for a node that is already loaded, so later switches cost only the walk.
                // A failure stops the loop at that configuration and leaves the rest unloaded.
                if (sel == 1) {
                    try {
                        loadNodeConfig(factoryDefaultsNode);
                        for (int i = 0; i < customNode.getChildCount(); i++) {
                            loadNodeConfig((DefaultMutableTreeNode)customNode.getChildAt(i));
                        }
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog
                            (configTree,
                             guiBundle.getString("MSG_FAILED_LOADING_CONFIG"));
                        e.printStackTrace();
                    }
                    table.repaint();
                    table.revalidate();
                }
            }
        };

        tabbedPane.addChangeListener(l);

        // third tab - log panel
        JPanel logPanel = new JPanel(new BorderLayout(2, 2));
        // Tab 2 holds the log; appendLog writes into logArea.
        JPanel logCheckPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        helpLogButton.setIcon(helpIcon);
        helpLogButton.addActionListener(new HelpListener());
        logCheckPanel.add(helpLogButton);
        logPanel.add(BorderLayout.NORTH, logCheckPanel);
        logArea = new JTextArea();
        logPanel.add(BorderLayout.CENTER, new JScrollPane(logArea));
        JPanel logButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton clearLogButton = new JButton(this.clearButtonText);
        clearLogButton.addActionListener(new ClearListener());
        logButtonPanel.add(clearLogButton);
        logPanel.add(BorderLayout.SOUTH, logButtonPanel);
        tabbedPane.addTab(guiBundle.getString("TAB_LOG"), null,
            logPanel, guiBundle.getString("TAB_LOG_DESC"));
        mainPanel.add(BorderLayout.CENTER, tabbedPane);

        // Must run after tableModel exists, because addConfiguration flushes queued nodes into it.
        loadConfigurationNodes();

        configTree.setCellEditor(new AdminTreeCellEditor(configTree, treeRenderer, this));
        configTree.setCellRenderer(treeRenderer);

        // Expand the "Custom" node and select it
        if (customNode != null) {
            TreePath path = new TreePath(customNode.getPath());
            configTree.expandPath(path);
            configTree.setSelectionPath(path);
            configTree.scrollPathToVisible(path);
        }
    }

    static void setEditingCancelled(boolean val) {
        editingCancelled = val;
    }

    /**
     * The flag is static, so it is shared by all instances and stays set until
     * setEditingCancelled(false) is called.
     */
    static boolean isEditingCancelled() {
        return editingCancelled;
    }

    /**
     * Get main tree panel
     */
    JPanel getTreePanel() {
        return treePanel;
    }

    boolean isTableTipsShown() {
        return showTableTipsCheck.isSelected();
    }

    /**
     * Set standalone mode (as opposed to being embedded in another tool)
     * 
     * @param standalone true if running standalone
     */
    void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }

    /**
     * Get standalone mode (as opposed to being embedded in another tool)
     * 
     * @return true if running standalone
     */
    public boolean isStandalone() {
        return standalone;
    }

    String getNodeTooltip(FolderNode nodeData) {
        if (nodeData == null) {
            return null;
        }

        String description = nodeData.getDescription();

        if (description == null) {
            return null;
        }

        String strDesc;
        // One special description key marks a configuration root. Its tooltip is the node's value,
        // the localized text and the version in brackets. The text is XML-escaped before the
        // version is appended, and any version other than "7.0" also adds the out-of-date message.
        if ("SET_MYPRIMAVERA".compareTo(description) == 0) {
            strDesc = nodeData.getUserReadableValue() + " ";
            strDesc += treeBundle.getString(description);
            strDesc = ConfigNameUtils.escapeXml(strDesc);
            String version = nodeData.getAttribute("version");
            strDesc += " [" + version + "] ";
            if (!"7.0".equals(version)) {
                strDesc += outOfDateText;
                strDesc =  "<html><body>" + strDesc + "</body></html>";
            }
        } else {
            // Any other node shows its localized description followed by the "[id]:name" suffix
            // built by describeNode.
            strDesc = treeBundle.getString(description);

            if (strDesc == null) {
                return null;
            }
            strDesc += describeNode(nodeData);
        }

        // 26 is the combined length of the 12-character opening tags and the 14-character closing
        // tags, so the builder is sized exactly and never grows.
        StringBuilder b = new StringBuilder(strDesc.length() + 26);
        b.append("<html><body>");
        b.append(strDesc);
        b.append("</body></html>");
        return b.toString();
    }


    /**
     * Builds the "[id]" suffix of a node description, followed by
     * ":name" of the first key child if there is one.
     */
    private String describeNode(FolderNode nodeData) {
        String idAtt = nodeData.getAttribute("id");
        String strDesc = "";
        if (idAtt != null) {
            strDesc += "[" + idAtt + "]";
            for (int i = 0; i < nodeData.getChildCount(); i++) {
                AbstractNode nodeChild = nodeData.getChildAt(i);
                if (nodeChild != null) {
                    // The first child whose key attribute is "y" (in any case) names the node, and
                    // a leading "name:" prefix is stripped regardless of case. For example, id 3
                    // with key value "Name:Main" gives "[3]:Main". Without an id attribute the
                    // result is empty.
                    if ("y".equalsIgnoreCase(nodeChild.getAttribute("key"))) {
                        String sName = nodeChild.getUserReadableValue();

                        if (sName != null) {
                            if (sName.toLowerCase().startsWith("name:")) {
                                sName = sName.substring("name:".length());
                            }
                        }
                        strDesc += ":" + sName;
                        break;
                    }
                }
            } // end for loop 	
        }
        return strDesc;
    }

    /**
     * show the popup menu for an event location
     *
     * @param evt mouse event
     */
    void showPopupMenu(MouseEvent evt) {
        // Builds the context menu from the kind of node clicked. Leaves, and nodes with a
        // registered configurator, get revert and configure items; duplicable folders get
        // structural, copy and connection items. Clicks that miss every row, or land on the root
        // or on customNode, show nothing.
        Point p = evt.getPoint();
        TreePath path = configTree.getPathForLocation(p.x, p.y);

        if (path == null) {
            return;
        }

        DefaultMutableTreeNode node =
            (DefaultMutableTreeNode)path.getLastPathComponent();

        if (node == null) {
            return;
        }

        TreeNode parentNode = node.getParent();
        if (parentNode == null) {
            return;
        }
        FolderNode nodeData = (FolderNode)node.getUserObject();

        // if no nodedata or we're on the custom node, don't do popup
        if ((nodeData == null) || (nodeData == customNode.getUserObject())) {
            return;
        }

        JPopupMenu popup = new JPopupMenu();

        // this flag indicates if any items were added to the popup.
        boolean menuItemAdded = false;
 
        // Stored before the menu is built because the item listeners run later and act on this
        // field.
        selectedNode = node;
        ConfigEntry configEntry = getConfigForObject(nodeData);
        String nodePath = getNodePath(node);
        Class<? extends CustomConfigurator> configuratorClass =
            configuratorClasses.get(nodePath);

        // Nodes belonging to the factory defaults entry get no leaf menu at all; the return
        // happens before any item has been added.
        if (node.isLeaf() || (configuratorClass != null)) {
            if (configEntry == factoryDefaultsConfig) {
                return;
            } else if (node.isLeaf()) {
                popup.add(new JMenuItem(revertText)).
                addActionListener(new RevertListener());
                menuItemAdded = true;
            }

            try {
                if (configuratorClass != null) {
                    // A fresh configurator is built on every popup just to ask whether it applies
                    // and what its label is; configureSelected builds another one if the item is
                    // chosen.
                    CustomConfigurator configurator=
                        (CustomConfigurator)configuratorClass.
                        getConstructor(constructorParameterTypes).
                        newInstance(this, guiBundle);

                    if ((configurator != null) &&
                            configurator.isConfigurable() &&
                            ((configurator.getSupportedConfigurationType() ==
                                    ConfigurationType.ALL) ||
                                    (configurator.getSupportedConfigurationType() ==
                                            configurationType))) {
                        String menuName = configurator.getMenuName();

                        if (menuName == null) {
                            menuName = this.configureText;
                        }

                        popup.add(new JMenuItem(menuName)).
                        addActionListener(new ConfigureListener());
                        menuItemAdded = true;
                    }
                }
            } catch (Exception e) {
                handleException(e);
            }
        } else {
            // Non-duplicable folders get no menu. Inside the factory defaults entry, only the
            // factory root itself offers items, and it never offers rename or delete.
            boolean isFactoryDefaults = false;
            if (!nodeData.isDuplicable()) {
                return;
            }

            if (configEntry != null) {
                if (configEntry == factoryDefaultsConfig) {
                    isFactoryDefaults = true;

                    if (node != factoryDefaultsNode) {
                        return;
                    }
                }
            }

            // Only configuration roots can be renamed, because renameNode changes the stored
            // configuration's name.
            if (!isFactoryDefaults) {
                if (nodeData.isRoot()) {
                    // rename
                    popup.add(new JMenuItem(renameText)).
                    addActionListener(new RenameListener());
                }
            }

            popup.add(new JMenuItem(duplicateText)).addActionListener
                (new DuplicateListener());
            // Update, which runs upgradeNode, is offered only on configuration roots and on the
            // factory defaults node.
            if ((parentNode == customNode) ||
                    (node == factoryDefaultsNode)) {
                popup.add(new JMenuItem(updateText)).addActionListener
                    (new UpdateListener());
            }
            menuItemAdded = true;

            if (!isFactoryDefaults) {
                // Delete appears only if some other non-leaf sibling has data; when the clicked
                // node has no ConfigEntry, that sibling must also be duplicable. A node that is
                // its parent's only folder child therefore gets no delete item.
                for (int i = 0, max = parentNode.getChildCount();
                i < max; i++) {
                    DefaultMutableTreeNode n = 
                        (DefaultMutableTreeNode)parentNode.getChildAt(i);
                    if ((n != null) && (n != node) && !n.isLeaf()) {
                        FolderNode nData = (FolderNode)n.getUserObject();

                        if ((nData != null) && ((configEntry != null) || 
                                nData.isDuplicable())) {
                            popup.add(new JMenuItem(deleteText)).
                            addActionListener(new DeleteListener());
                            break;
                        }
                    }
                }

                if (nodeData.isRoot()) {
                    // root nodes can only be copied to the clipboard as text
                    if (adminHost.isEditable()) {
                        popup.addSeparator();
                        popup.add(new JMenuItem(copyClipText)).addActionListener
                            (new CopyNodeListener());
                    }
                } else {
                    // Inner duplicable folders use in-tree copy and paste. Copy only remembers the
                    // node; Paste is enabled once something has been copied and duplicates it
                    // beside the clicked node through duplicateNode.
                    popup.add(new JMenuItem(copyText)).addActionListener
                        (new CopyTextListener());
                    JMenuItem mi = popup.add(new JMenuItem(pasteText));
                    mi.setEnabled(copiedNode != null);
                    mi.addActionListener(new PasteListener());

                    // connection commands
                    popup.addSeparator();
                    // Test connection is offered on every inner duplicable folder;
                    // testConnectionSelected reads that folder's direct children as connection
                    // properties.
                    popup.add(new JMenuItem(testConnectionText)).addActionListener
                        (new CheckConnectionListener());

                    // The session and login-failure commands appear only when the node path equals
                    // the instance path in this condition (ignoring case) and admin.type is BRE.
                    if ("/MyPrimavera/Database/Instance".equalsIgnoreCase(nodePath) &&
                            (configurationType == ConfigurationType.BRE)) {
                        popup.addSeparator();
                        popup.add(new JMenuItem(clearSessionsText)).addActionListener
                            (new ClearAllSessionsListener());
                        popup.add(new JMenuItem(resetLoginText)).addActionListener
                            (new ResetLoginFailures());
                    }
                }
            }
        }

        // Nothing is shown when no item was added, for example for a folder whose registered
        // configurator declines.
        if (menuItemAdded) {
            popup.show(configTree, p.x, p.y);
        }
    }

    /**
     * Joins each node's actual value along the tree path, so values A, B and C give "/A/B/C".
     * Nodes whose actual value is null are skipped. configuratorClasses is looked up with this
     * string, so its keys must use the same form.
     */
    private String getNodePath(DefaultMutableTreeNode node) {
        StringBuilder b = new StringBuilder();
        TreeNode []nodes = node.getPath();
        for (TreeNode n : nodes) {
            String value = ((FolderNode)((DefaultMutableTreeNode)n).
                    getUserObject()).getActualValue();

            if (value != null) {
                b.append('/').append(value);
            }
        }
        return b.toString();
    }

    /**
     * add a configuration to the tree
     *
     * @param config the configuration entry
     * @param parentNode the tree node to add the configuration to
     * @return the created tree node
     */
    private DefaultMutableTreeNode addConfiguration(ConfigEntry config,
            DefaultMutableTreeNode parentNode) {
        FolderNode newNode = config.getAdminNode();
        FolderNode nodeData = null;
        boolean editable = true;

        // Children of the factory defaults node are added read-only and are neither linked nor
        // tracked. Any other configuration is linked to its parent tree node and added to
        // loadedConfigs, so saveChanges considers it.
        if (parentNode == factoryDefaultsNode) {
            nodeData = newNode;
            editable = false;
        } else {
            // link the configuration to its tree node
            nodeData = newNode;
            config.setTreeNode(parentNode);
            loadedConfigs.add(config);
        }

        DefaultMutableTreeNode ret =
            addNodeRecursive(config, nodeData.getUserReadableValue(),
                    nodeData, parentNode, null, editable);

        // Hands every node queued by addNodeRecursive to the table model in one batch.
        tableModel.flushPendingNodes();
        return ret;
    }

    /**
     * build the node path for a database config element
     * format = root/configuration/folder/.../value
     */
    static String buildNodePath(DefaultMutableTreeNode node) {
        // Unlike getNodePath, this uses the node's folder value plus each ancestor's readable
        // label, with no leading slash, for example "Top/Custom/Cfg/Folder/Leaf". It stops at the
        // first ancestor without data, and its result feeds log messages and revertSelected's
        // segment walk.
        StringBuilder path = new StringBuilder();
        FolderNode nodeData = (FolderNode)node.getUserObject();

        if (nodeData == null) {
            return "";
        }

        // prepend ourself
        path.append(nodeData.getFolderValueOnly());
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode)node.
            getParent();

        // prepend all parents
        while (parent != null) {
            nodeData = (FolderNode)parent.getUserObject();

            if (nodeData == null) {
                break;
            }

            path.insert(0, nodeData.getUserReadableValue() + "/");
            parent = (DefaultMutableTreeNode)parent.getParent();
        }

        return path.toString();
    }

    /**
     * revert a node to the original configuration
     */
    private void revertSelected() {
        if (selectedNode == null) {
            return;
        }
        String path = buildNodePath(selectedNode);
        List<String> array = new ArrayList<String>();
        int cur = 0;
        int max = path.length();

        // Splits the path on '/', so "a/b/c" gives [a, b, c]. The early break keeps a trailing
        // slash from producing an empty final segment.
        for (int i = path.indexOf('/'); i != -1; i = path.indexOf('/', cur)) {
            array.add(path.substring(cur, i));
            cur = i + 1;

            // prevent out of bounds
            if (cur >= max) {
                break;
            }
        }
        if (cur < max) {
            array.add(path.substring(cur));
        }
        // Fewer than four segments means the node is at or above a configuration root, which has
        // no factory counterpart to revert to.
        if (array.size() < 4) {
            return;
        }

        // load the factory configuration into the factory defaults node
        DefaultMutableTreeNode currentNode = null;
        currentNode = factoryDefaultsNode;
        // Segments 0 to 2 are the top label, the custom label and the configuration name; the walk
        // below matches the remaining segments against the factory defaults tree.
        int startValue = 3; // Skip over entire tree path to Configurations

        try {
            // Factory defaults are fetched first if they are still a placeholder; a failure ends
            // the revert with a message.
            loadNodeConfig(currentNode);
        } catch (Exception e1) {
            JOptionPane.showMessageDialog(
                configTree,
                this.guiBundle.getString("MSG_FAILED_LOADING_FACTORY_DEFAULT"));
            e1.printStackTrace();
            return;
        }

        // navigate the node
        for (; startValue < array.size(); startValue++) {
            String tmp = array.get(startValue);
            DefaultMutableTreeNode child = null;
            boolean found = false;

            for (int i = 0, maxi = currentNode.getChildCount(); i < maxi; i++) {
                child = (DefaultMutableTreeNode)currentNode.getChildAt(i);
                FolderNode nodeData = (FolderNode)child.getUserObject();

                // Each segment must match a child's folder value exactly. A miss means the factory
                // tree has no such node, and the revert ends silently.
                if (nodeData.getFolderValueOnly().compareTo(tmp) == 0) {
                    found = true;
                    currentNode = child;

                    break;
                }
            }

            // return if we didn't find the value
            if (!found) {
                return;
            }

            // At the last segment the matched factory node supplies the value, and nothing happens
            // if the values already agree. Otherwise the value is copied and logged (encrypted
            // values are not shown), and the configuration is marked changed without a second log
            // line.
            if (startValue == (array.size() - 1)) {
                // replace the original on the leaf node
                FolderNode nodeData = (FolderNode)currentNode.getUserObject();
                String sourceValue = nodeData.getValueOnly();

                if (((FolderNode)selectedNode.getUserObject()).
                        getValueOnly().compareTo(sourceValue) != 0) {
                    ((FolderNode)selectedNode.getUserObject()).
                    setUserReadableValue(sourceValue);
                    String nodePath = buildNodePath(selectedNode);

                    if (nodePath != null) {
                        StringBuilder b = new StringBuilder();
                        b.append(guiBundle.getString("MSG_REVERTED1") +
                                " " + nodePath);

                        if (!nodeData.isEncrypted()) {
                            b.append(" " + guiBundle.getString("MSG_TO") +
                                    " \"" + nodeData.getValueOnly() + "\".");
                        }

                        appendLog(b.toString());
                    }
                    markNodeChanged(selectedNode, false);
                }
            }
        }
    }

    /**
     * configure selected node with its custom configurator
     */
    private void configureSelected() {
        if (selectedNode == null) {
            return;
        }

        // The lookup from showPopupMenu is repeated because the menu kept only selectedNode. The
        // node is marked changed only when configure returns true.
        String nodePath = getNodePath(selectedNode);
        Class<? extends CustomConfigurator> configuratorClass =
            configuratorClasses.get(nodePath);
        try {
            if (configuratorClass != null) {
                Constructor<?> configuratorConstructor = 
                    configuratorClass.getConstructor(constructorParameterTypes);
                CustomConfigurator configurator =
                    (CustomConfigurator)configuratorConstructor.
                    newInstance(this, guiBundle);

                if ((configurator != null) &&
                        configurator.isConfigurable() &&
                        configurator.configure(configTree, selectedNode)) {
                    markNodeChanged(selectedNode, false);
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * duplicate the node as a sibling
     */
    private void duplicateSelected() {
        duplicateNode(selectedNode, selectedNode);
    }

    /**
     * Copies sourceNode's data next to destNode. A configuration root becomes a new named
     * configuration under customNode. Any other duplicable folder becomes a sibling of destNode
     * with the next free id and, where it has a key, a key made unique among its siblings.
     * duplicateSelected passes the same node twice; PasteListener passes the clicked node and the
     * copied one.
     */
    private void duplicateNode(DefaultMutableTreeNode destNode,
            DefaultMutableTreeNode sourceNode) {
        try {
            if ((sourceNode == null) || (destNode == null)) {
                return;
            }

            FolderNode nodeData = (FolderNode)sourceNode.getUserObject();

            if ((nodeData == null) || !nodeData.isDuplicable()) {
                return;
            }

            if (nodeData.isRoot()) {
                // prompt for name
                String nodeDescription = null;

                // duplicate root node
                if ((nodeDescription = promptNodeName()) == null) {
                    return;
                }

                // The clone gets the original's parent, the prompted name, and a fresh ConfigEntry
                // keyed by the clone, so saveChanges uploads it under the new name.
                FolderNode newData = (FolderNode)nodeData.clone();
                newData.setParent((FolderNode)nodeData.getParent());

                // add configuration
                newData.setOverrideValue(nodeDescription);
                ConfigEntry config = new ConfigEntry(nodeDescription, newData);
                configByNode.put(newData, config);
                DefaultMutableTreeNode duplNode =
                    addConfiguration(config, customNode);

                // make save button active
                saveTreeButton.setEnabled(true);
                saveTableButton.setEnabled(true);
                this.modified = true;
                config.setModified(true);

                // reload
                ((DefaultTreeModel)configTree.getModel()).reload();
                TreePath path = new TreePath(duplNode.getPath());
                configTree.getSelectionModel().setSelectionPath(path);
                // config is reassigned to the source's entry so that the log message names the
                // configuration that was copied.
                config = getConfigForObject(nodeData);

                            appendLog(this.guiBundle.getString("MSG_CREATED1") + " " + 
                                nodeDescription + " " + this.guiBundle.getString("MSG_CREATED2") + 
                                " " + config.getName() + 
                                " " + this.guiBundle.getString("MSG_CREATED3"));
            } else {
                DefaultMutableTreeNode parent =
                    (DefaultMutableTreeNode)destNode.getParent();
                FolderNode parentData = (FolderNode)parent.getUserObject();

                if (parentData == null) {
                    return;
                }

                // calculate the next id
                DefaultMutableTreeNode currentNode = null;
                FolderNode currentData = null;
                int max = 0;

                // The new id is one more than the largest id among destNode's siblings, so ids 1,
                // 2 and 5 give 6 and the label suffix "[6]". A result of 1 or less means no
                // sibling had a positive id, and duplication stops.
                for (int i = 0, maxi = parent.getChildCount(); i < maxi; i++) {
                    currentNode = (DefaultMutableTreeNode)parent.getChildAt(i);
                    currentData = (FolderNode)currentNode.getUserObject();

                    if (currentData != null) {
                        max = Math.max(max, currentData.getId());
                    }
                }

                max++;

                if (max <= 1) {
                    return;
                }

                String strId = Integer.toString(max);

                try {
                    nodeData = (FolderNode)nodeData.clone();
                    nodeData.setAttribute("id", strId);

                    // for the newly duplicated node, assign the new value id
                    nodeData.setOverrideValue(null);
                    nodeData.setOverrideValue(
                    		nodeData.getUserReadableValue() + "[" + strId + "]");
                } catch (Exception e) {
                    handleException(e);
                    return;
                }

                // For nodes with a key, make the duplicated key value
                // unique among the keys of the siblings.
                List<String> siblingKeyStrings =
                    collectSiblingKeys(parentData, null);

                for (int i = 0, maxi = nodeData.getChildCount(); i < maxi;
                i++) {
                    AbstractNode abstractChildNode = nodeData.getChildAt(i);
                    if ( abstractChildNode instanceof FolderNode ) {
                    		FolderNode fnode = (FolderNode)abstractChildNode;
                    		StringLeaf sLeaf = fnode.getLeafChild();
                    		// Only the first child folder whose leaf carries a key attribute is
                    		// adjusted; the outer loop breaks after handling it.
                    		if ( sLeaf.getAttribute("key") != null ) {
                                Set<String> siblingKeyValues = 
		                                    		new HashSet<String>();
                    		          	String newSiblingKeyAttribute = 
                    		          			sLeaf.getUserReadableValue();                                        	
                                siblingKeyValues.addAll(siblingKeyStrings);

                                if (siblingKeyValues.contains(newSiblingKeyAttribute)) {
                                    // On a clash, suffixes -1, -2 and so on, up to one more than
                                    // the number of sibling keys, are tried, and the first unused
                                    // result is kept. Each result is capped at 32 characters by
                                    // cutting the base: a 31-character key with "-1" becomes its
                                    // first 30 characters plus "-1". If every candidate is taken,
                                    // the clashing value stays.
                                    for (int sib = 1,
                                            maxSib = siblingKeyStrings.size() + 1;
                                            sib <= maxSib; sib++) {
                                        String toBeAppended = "-" + sib;
                                        String appendedName = newSiblingKeyAttribute + toBeAppended;
                                        int newSibLength = toBeAppended.length();
                                        int newNodeLength = newSiblingKeyAttribute.length();
                                        if ((newNodeLength + newSibLength) > 32) {
                                            appendedName =
                                                newSiblingKeyAttribute.substring(0, (32 - newSibLength)) + toBeAppended;
                                        }

                                        if (!siblingKeyValues.contains(appendedName)) {
                                        	sLeaf.setUserReadableValue(appendedName);
                                            break;
                                        }
                                    }
                                }
                                break;
                    		}
                    }
                 }

                 // The copy is attached to the data model before its tree node is built, so the
                 // data tree and the Swing tree stay parallel and the next serialization includes
                 // it.
                 parentData.addChild(nodeData);
                // Builds the editable Swing subtree under the same parent and queues its
                // leaf-bearing nodes for the table.
                DefaultMutableTreeNode duplNode =
                    addNodeRecursive(getConfigForNode(parent),
                            buildNodePath(sourceNode),
                    		nodeData, parent,
                            strId, true);
                tableModel.flushPendingNodes();

                // reload
                ((DefaultTreeModel)configTree.getModel()).reload();
                TreePath path = new TreePath(duplNode.getPath());
                configTree.getSelectionModel().setSelectionPath(path);
                configTree.expandPath(path);
                configTree.scrollPathToVisible(path);

                // make save button active
                markNodeChanged(parent, false);

                // log action
                String nodePath = buildNodePath(sourceNode);
                appendLog(guiBundle.getString("MSG_DUPLICATED") + " " +
                    nodePath + ".");
            }

            // Clears the progress text that addNodeRecursive left on the status line.
            adminHost.showStatus("");
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    private void updateSelected() {
        upgradeNode(selectedNode);
    }

    /**
     * Runs on the update worker thread. The XML round trip happens here, and only the swap of tree
     * node and entry is posted to the event thread.
     */
    private void upgradeNode(DefaultMutableTreeNode sourceNode) {
        try {
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            // do not resolve external entities in the parsed configuration
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            FolderNode node = (FolderNode)sourceNode.getUserObject();
            // Serializes the node to XML, applies the URL mutator through XmlDocumentEditor,
            // stamps version="7.0" on the root element, and parses the result back into a new
            // FolderNode. "7.0" is the value the renderer and tooltip treat as current.
            String xmlData = ConfigXmlSerializer.serialize(node, true);
            Document document =
                docBuilder.parse(new ByteArrayInputStream(xmlData.getBytes("UTF-8")));
            XmlDocumentEditor editor = new XmlDocumentEditor();
            editor.addMutator(new JSQLConnectURLMutator());
            editor.normalize(document);
            document.getDocumentElement().setAttribute("version", "7.0");
            // A Transformer created without a stylesheet copies the DOM unchanged into the string.
            Transformer transformer =
                TransformerFactory.newInstance().newTransformer();
            StringWriter outWriter = new StringWriter();
            transformer.transform(new DOMSource(document), new StreamResult(outWriter));
            final FolderNode rootNode =
                AdminNodeParser.parseConfig(outWriter.toString());
            final DefaultMutableTreeNode node2 = sourceNode;

            // Swing models are changed only on the event thread. This runnable is queued before
            // the worker posts the dialog's dispose, so the swap runs before the progress dialog
            // closes.
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    saveTreeButton.setEnabled(true);
                    saveTableButton.setEnabled(true);
                    modified = true;
                    // The old root is unlinked everywhere (the map, loadedConfigs and its parent)
                    // and re-added through addConfiguration, which appends the new node as the
                    // last child of its parent.
                    ConfigEntry config = configByNode.remove(node2.getUserObject());
                    node2.setUserObject(rootNode);
                    node2.removeAllChildren();
                    DefaultMutableTreeNode parentNode =
                        (DefaultMutableTreeNode)node2.getParent();
                    loadedConfigs.remove(config);
                    parentNode.remove(node2);
                    String originalName = config.getName();
                    rootNode.setOverrideValue(originalName);
                    // The factory defaults entry is renamed to the fixed name "factoryDefaults";
                    // any other configuration keeps its own name. In both cases the label shown is
                    // the original name.
                    if (!config.getName().equals(guiBundle.getString("MAIN_NODE_FACTORY_DEFAULTS"))) {
                        config = new ConfigEntry(originalName, rootNode);
                    } else {
                        config = new ConfigEntry("factoryDefaults", rootNode);
                    }
                    configByNode.put(rootNode, config);
                    DefaultMutableTreeNode newNode = addConfiguration(config, parentNode);
                    // factoryDefaultsNode must follow the replacement, because other methods
                    // compare nodes against it by identity.
                    if (node2 == factoryDefaultsNode) {
                        factoryDefaultsNode = newNode;
                    }
                    config.setModified(true);

                    // reload
                    ((DefaultTreeModel)configTree.getModel()).reload();
                    TreePath path = new TreePath(newNode.getPath());
                    configTree.expandPath(path);
                    configTree.setSelectionPath(path);
                    configTree.scrollPathToVisible(path);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void renameSelected() {
        renameNode(selectedNode);
    }

    private void renameNode(DefaultMutableTreeNode destNode) {

        String nodeDescription = null;

        // prompt for the new name
        if ((nodeDescription = promptNodeName()) == null) {
            return;
        }

        // A rename is stored as a delete plus a create. The old entry goes to deletedConfigs, and
        // a new modified entry with the new name wraps the same data, so saveChanges removes the
        // old name and then uploads under the new one.
        FolderNode folderNode = (FolderNode)destNode.getUserObject();
        ConfigEntry config = configByNode.remove(folderNode);
        deletedConfigs.add(config);
        loadedConfigs.remove(config);

        config = new ConfigEntry(nodeDescription, folderNode);
        folderNode.setOverrideValue(nodeDescription);
        config.setModified(true);
        configByNode.put(folderNode, config);
        loadedConfigs.add(config);
        // show that some configs have been changed
        this.modified = true;
        saveTreeButton.setEnabled(true);
        saveTableButton.setEnabled(true);
        tableModel.flushPendingNodes();

        // reload
        ((DefaultTreeModel)configTree.getModel()).reload();
        adminHost.showStatus("");
    }

    /**
     * prompt user for name
     * @return name or null if user cancels
     */
    private String promptNodeName() {
        String nodeDescription = null;
        boolean redo = true;

        // Re-prompts until the trimmed name, such as "Test" from "  Test  ", is 1 to 30 characters
        // long and differs, ignoring case, from the factory defaults label and from every loaded
        // configuration name. Cancel clears the status line and returns null.
        while (redo) {
            redo = false;

            String message = guiBundle.getString("MSG_ENTER_NAME");
            String ret = JOptionPane.showInputDialog(
                    frame, message, appTitle, JOptionPane.PLAIN_MESSAGE);

            if (ret == null) {
                adminHost.showStatus("");

                return null;
            }

            nodeDescription = ret.trim();
            int len = nodeDescription.length();

            if ((len == 0) || (len > 30)) {
                message = guiBundle.getString("ERR_CFG_NAME_LENGTH");
                JOptionPane.showMessageDialog(frame,
                    message,
                    appTitle,
                    JOptionPane.ERROR_MESSAGE);
                redo = true;
            } else if (nodeDescription.compareToIgnoreCase
                    (guiBundle.getString("MAIN_NODE_FACTORY_DEFAULTS")) == 0) {
                message = guiBundle.getString("ERR_CFG_NAME_RESERVED");
                JOptionPane.showMessageDialog(frame,
                    message,
                    appTitle,
                    JOptionPane.ERROR_MESSAGE);
                redo = true;
            } else {
                for (ConfigEntry entry : loadedConfigs) {
                    String name = entry.getName();

                    if (name.compareToIgnoreCase(nodeDescription) == 0) {
                        message = guiBundle.getString("ERR_CFG_NAME_IN_USE");
                        JOptionPane.showMessageDialog(frame,
                            message,
                            appTitle,
                            JOptionPane.ERROR_MESSAGE);
                        redo = true;
                        break;
                    }
                }
            }
        }

        return nodeDescription;
    }

    // recursive add
    private DefaultMutableTreeNode addNodeRecursive(ConfigEntry config,
            String path,
            FolderNode nodeData,
            DefaultMutableTreeNode parent,
            String id,
            boolean editable) {
        // Builds a Swing subtree that mirrors nodeData. The status line shows progress, hidden
        // nodes are dropped for non-editable hosts, names are localized, leaf-bearing nodes are
        // queued for the table, and only folder children become tree nodes.
        adminHost.showStatus(guiBundle.getString("MSG_PROCESSING") + path);
        // An id handed down from an ancestor takes precedence; otherwise a folder uses its own id
        // attribute and passes it on to its descendants.
        if (((id == null) || (id.length() == 0)) && (nodeData != null) &&
                nodeData.isFolder()) {
            id = nodeData.getAttribute("id");	
        }

        // Returns null for hidden="y" in any case, so a caller that uses the result gets null
        // whenever showHiddenNodes is false and the node is hidden.
        if( !showHiddenNodes ) {
            String hidden = nodeData.getAttribute("hidden");
            if ((hidden != null) && 
                "y".compareToIgnoreCase(hidden) == 0 ) {
                return null;
            }
        }

        // create the pair
        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(nodeData);
        String description = nodeData.getDescription();

        if (description != null) {
            // Display names come from the tree bundle by replacing each "SET_" in the description
            // key with "NAME_", so SET_X looks up NAME_X. Without that key, the node keeps its
            // existing label.
            String additionalName = description.replace("SET_", "NAME_");
            try {
                String actualName = treeBundle.getString(additionalName);

                if (actualName != null) {
                    nodeData.setOverrideValue(actualName);
                }
            } catch (MissingResourceException ex) {
                // ignore, keep using default name
            }	
        }

        // add the node
        parent.add(newNode);

        // Nodes holding a leaf value become table rows. They are queued here and pushed to the
        // table later by flushPendingNodes.
        if (nodeData.hasLeafChild()) {
            tableModel.addPendingNode(newNode);
        }

        // add the sub nodes
        AbstractNode childNode;

        for (int i = 0, max = nodeData.getChildCount(); i < max; i++) {
            childNode = nodeData.getChildAt(i);
            
            // Children with an id are relabelled as their base value plus an id suffix:
            // describeNode's "[id]:name" for folders, or a plain "[id]" for leaves.
            if (childNode.getAttribute("id") != null) {
            	childNode.setOverrideValue(null);
            	childNode.setOverrideValue(
            			childNode.getUserReadableValue() + 
            			(childNode instanceof FolderNode ? 
            					describeNode((FolderNode)childNode) : "[" + childNode.getAttribute("id") + "]"));
            }
            // Every child, folder or leaf, is marked immutable when editable is false, as it is
            // for factory data.
            childNode.setImmutable(!editable);
            // create recursively
            if (childNode.isFolder()) {
                // path only extends the status text, growing for example from "cfg.A" to
                // "cfg.A.B".
                addNodeRecursive(config,
                    path + "." + nodeData.getUserReadableValue(),
                    (FolderNode)childNode,
                    newNode, id, editable);
            } 
        }

        return newNode;
    }

    /**
     * delete the node from the table data
     */
    private void deleteSelected() {
        if (selectedNode == null) {
            return;
        }

        FolderNode nodeData = (FolderNode)selectedNode.getUserObject();

        if ((nodeData == null) || !nodeData.isDuplicable()) {
            return;
        }

        ConfigEntry configEntry = null;
        boolean isConfNode = false;
        DefaultMutableTreeNode parent =
            (DefaultMutableTreeNode)selectedNode.getParent();

        // confirm to delete a configuration
        if (parent == customNode) {
            configEntry = getConfigForObject(nodeData);
            if (configEntry == null) {
                return;
            }
            String message = guiBundle.getString("MSG_DELETE_CFG1") + " " +
                configEntry.getName() + " " + guiBundle.getString("MSG_DELETE_CFG2");
            int ans =
                JOptionPane.showConfirmDialog(frame, message, appTitle,
                JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.WARNING_MESSAGE);
            if (ans != JOptionPane.OK_OPTION) {
                return;
            } 

            deletedConfigs.add(configEntry);
            loadedConfigs.remove(configEntry);
            isConfNode = true;
        }

        // remove from table
        tableModel.removeNode(selectedNode);
        // The data model is updated as well as the Swing tree, so the next serialization no longer
        // includes the node.
        FolderNode parentNodeData = (FolderNode)nodeData.getParent();

        if (parentNodeData != null) {
            parentNodeData.removeChild(nodeData);
        }

        // remove from tree
        selectedNode.removeFromParent();

        // reload
        ((DefaultTreeModel)configTree.getModel()).reload();
        TreePath path = new TreePath(parent.getPath());
        configTree.expandPath(path);
        configTree.setSelectionPath(path);
        configTree.scrollPathToVisible(path);

        // make save button active
        markNodeChanged(((parent == customNode) ? selectedNode : parent),
            false);

        // The node is already detached at this point, so this path contains only the node's own
        // folder value.
        String nodePath = buildNodePath(selectedNode);
        StringBuilder message = new StringBuilder();
        message.append(guiBundle.getString("MSG_DELETED1") + " " +
                (isConfNode ?
                    guiBundle.getString("MSG_DELETED2") :
                        guiBundle.getString("MSG_DELETED3")) +
                " " + nodePath + ".");

        // log action
        appendLog(message.toString());

        // Forgets a copied node that no longer exists, which disables Paste on the next popup.
        if (copiedNode == selectedNode) {
            copiedNode = null;
        }
    }

    /**
     * copy the selected node to the clipboard as text.
     */
    private void copyNodeToClipboard() {
        if (selectedNode == null) {
            return;
        }

        FolderNode nodeData = (FolderNode)selectedNode.getUserObject();

        if (nodeData == null) {
            return;
        }

        // JTextArea.copy places the selected text on the system clipboard, so an off-screen text
        // area holding the XML is enough to copy it.
        JTextArea textArea =  new JTextArea(ConfigXmlSerializer.
            serialize(nodeData, false));
        textArea.selectAll();
        textArea.copy();
    }

    /**
     * Reset Login Failures
     */
    private void resetLoginFailuresSelected() {
        if (selectedNode == null) {
            return;
        }

        try {
            // get the connection parameter
            Map<String, String> connProperty = collectConnectionParams(selectedNode);

            // The map holds only these four key names, so a size of exactly 4 means all of them
            // were found. The URL must also be non-empty; otherwise the user is told that the URL
            // section is not populated.
            if (connProperty.size() != 4) {
                JOptionPane.showMessageDialog
                    (frame, guiBundle.getString("ERR_URL_SECTION_NOT_POPULATED"));
            } else if (connProperty.get("URL").length() > 0) {
                BREAdministratorFactory.getBREAdministrator().
                    resetLoginFailures(connProperty);
                JOptionPane.showMessageDialog(frame,
                    guiBundle.getString("MSG_SUCCESS_RESET_LOGIN_FAILURES"),
                    guiBundle.getString("MENU_RESET_LOGIN_FAILURES"),
                    JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog
                    (frame, guiBundle.getString("ERR_URL_SECTION_NOT_POPULATED"));
            }
        } catch (Exception const_err) {
            handleException(const_err);
        }
    }

    /**
     * Clear All Sessions
     */
    private void clearSessionsSelected() {
        if (selectedNode == null) {
            return;
        }

        try {
            // get the connection parameter
            Map<String, String> connProperty = collectConnectionParams(selectedNode);

            // Same precondition as the login-failure reset: all four parameters present and a
            // non-empty URL.
            if (connProperty.size() != 4) {
                JOptionPane.showMessageDialog(frame,
                    guiBundle.getString("ERR_URL_SECTION_NOT_POPULATED"));
            } else if (connProperty.get("URL").length() > 0) {
                BREAdministratorFactory.getBREAdministrator().
                    clearSessions(connProperty);
                JOptionPane.showMessageDialog(frame,
                    guiBundle.getString("MSG_SUCCESS_CLEAR_ALL_SESSIONS"),
                    guiBundle.getString("MENU_CLEAR_ALL_SESSIONS"),
                    JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(frame,
                    guiBundle.getString("ERR_URL_SECTION_NOT_POPULATED"));
            }
        } catch (Exception const_err) {
            handleException(const_err);
        }
    }

    /**
     * Reads the node's data children named URL, UserName, Password and PublicGroupId and takes
     * each one's first child value. The password is wrapped by PasswordCipher.encryptWrapped, and
     * PublicGroupId uses the readable value. Children with other names are ignored, and a repeated
     * name keeps the last value.
     */
    private Map<String, String> collectConnectionParams(DefaultMutableTreeNode node)
    throws PhoenixException {
        Map<String, String> connProperty = new HashMap<String, String>();
        FolderNode nodeData = (FolderNode)node.getUserObject();
        AbstractNode folder;

        for (int i = 0, max = nodeData.getChildCount(); i < max; i++) {
            folder = nodeData.getChildAt(i);

            String value = folder.getActualValue();

            if ("URL".equals(value)) {
                connProperty.put("URL", folder.getChildAt(0).getActualValue());
            } else if ("UserName".equals(value)) {
                connProperty.put("UserName", folder.getChildAt(0).getActualValue());
            } else if ("Password".equals(value)) {
                connProperty.put(
                    "Password",
                    com.pelsavia.common.PasswordCipher.
                        encryptWrapped(folder.getChildAt(0).getUserReadableValue()));
            } else if ("PublicGroupId".equals(value)) {
                connProperty.put("PublicGroupId",
                    folder.getChildAt(0).getUserReadableValue());
            }
        }

        return connProperty;
    }

    /**
     * check the connection parameters using connect method.
     */
    private void testConnectionSelected() {
        if (selectedNode == null) {
            return;
        }

        Map<String, String> connProperty = new HashMap<String, String>();

        FolderNode folder;
        // the credentials are embedded in the FolderNode
        for (int i = 0, max = selectedNode.getChildCount(); i < max; i++) {
            folder =
                ((FolderNode)((DefaultMutableTreeNode)selectedNode.getChildAt(i)).
                        getUserObject());

            if (folder != null) {
                String value;

                StringLeaf sLeaf = folder.getLeafChild();

                // password leaves are passed through the password cipher
                if (sLeaf instanceof PasswordLeaf) {
                    try {
                        value = PasswordCipher.encryptWrapped(
                                    sLeaf.getUserReadableValue());
                    } catch (PhoenixException phoenix_const_err) {
                        handleException(phoenix_const_err);
                        return;
                    }
                } else if (sLeaf != null) {
                    value = sLeaf.getActualValue();
                } else {
                    value = null;
                }

                connProperty.put(folder.getActualValue(), value);
            }
        }

        try {
            BREAdministratorFactory.getBREAdministrator().
                testConnection(connProperty);
            JOptionPane.showMessageDialog(frame,
                guiBundle.getString("MSG_CONNTEST_SUCCESS"),
                appTitle,
                JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception e) {
            handleException(e);
        }
    }

    private void showHelpDialog() {
        HelpDialog helpDialog;

        // Without a frame the dialog is created unowned; the selected tab index chooses the help
        // content.
        if (frame == null) {
            helpDialog = new HelpDialog(guiBundle, tabbedPane.getSelectedIndex());
        } else {
            helpDialog =
                new HelpDialog(frame, guiBundle, tabbedPane.getSelectedIndex());
        }
        java.awt.Dimension screenSize =
            helpDialog.getToolkit().getScreenSize();
        // Centres the dialog horizontally and places it a third of the way down. For example, a
        // 600x400 dialog on a 1920x1080 screen lands at (660, 226) after integer division.
        helpDialog.setLocation((screenSize.width -
            helpDialog.getSize().width) / 2,
            (screenSize.height -
            helpDialog.getSize().height) / 3);
        helpDialog.setVisible(true);
    }

    /**
     * load configuration names and create nodes for them
     */
    private void loadConfigurationNodes() {
        try {
            // create the factory defaults configuration
            AdminNodeSlug root = new AdminNodeSlug(true, "7.0");
            String factoryDefault = "";
            factoryDefault = guiBundle.getString
                ("MAIN_NODE_FACTORY_DEFAULTS");
            factoryDefaultsConfig = new ConfigEntry(factoryDefault, root);
            configByNode.put(root, factoryDefaultsConfig);
            root.setImmutable(true);
            root.setOverrideValue(factoryDefault);
            // factoryDefaultsNode is still null here, so addConfiguration treats this as an
            // ordinary configuration and adds its entry to loadedConfigs. loadNodeConfig removes
            // it again once the factory data is fetched.
            factoryDefaultsNode =
                addConfiguration(factoryDefaultsConfig, rootNode);

            // add the extra root for factory defaults - on demand load
            factoryDefaultsNode.add(new DefaultMutableTreeNode());
            FolderNode dataNode = (FolderNode)factoryDefaultsNode.getUserObject();
            // data nodes are not editable
            dataNode.setTreeImmutable(true);
            FolderNode dataNode2 = new FolderNode();
            dataNode2.setImmutable(true);
            dataNode2.setOverrideValue(guiBundle.getString("MAIN_NODE_CUSTOM"));
            customNode = new DefaultMutableTreeNode(dataNode2);
            rootNode.add(customNode);

            // load and add the configuration names
            Map<String, String> configurations =
                BREAdministratorFactory.getBREAdministrator().getConfigurationNames();

            // Each entry becomes an unloaded slug. The key serves as the configuration name and
            // label, and the value goes into the same slug argument that received "7.0" for the
            // factory defaults.
            for (Map.Entry<String, String> e : configurations.entrySet()) {
                root = new AdminNodeSlug(false, e.getValue());
                root.setImmutable(false);
                root.setOverrideValue(e.getKey());
                ConfigEntry config = new ConfigEntry(e.getKey(), root);
                configByNode.put(root, config);

                // Each configuration also gets an empty placeholder child, so expanding it
                // triggers loading.
                DefaultMutableTreeNode newNode = addConfiguration(config,
                        customNode);

                // add an extra node
                newNode.add(new DefaultMutableTreeNode());
            }
        } catch (Exception e) {
            // Any failure, including the administrator call, is logged and shown; the nodes added
            // up to that point stay in the tree.
            handleException(e);
        }
    }

    /**
     * save tree changes
     */
    void saveChanges() {
        // The saving message is replaced by an empty status immediately.
        adminHost.showStatus(guiBundle.getString("MSG_SAVING_DATA"));
        adminHost.showStatus("");
        // disable the save button
        saveTreeButton.setEnabled(false);
        saveTableButton.setEnabled(false);
        // modified is cleared before anything is sent, so hasUnsavedChanges reports false
        // afterwards whatever the outcome.
        this.modified = false;

        // stop any editing in progress
        if (configTree.isEditing()) {
            configTree.stopEditing();
        }

        TableCellEditor cellEditor = table.getCellEditor();

        if (cellEditor != null) {
            cellEditor.stopCellEditing();
        }

        boolean failed = false;

        try {
            // removed deleted configurations first to prevent naming conflicts
            int removedCount = deletedConfigs.size();

            if (removedCount > 0) {
                List<String> removedNames = new ArrayList<String>(removedCount);

                // Names are copied into a list so the whole batch goes to the administrator in one
                // call. deletedConfigs is cleared in finally even if that call throws, so failed
                // deletions are not retried on the next save.
                for (int i = 0; i < removedCount; i++) {
                    removedNames.add(i, deletedConfigs.get(i).getName());
                }

                BREAdministratorFactory.getBREAdministrator().deleteConfigurations
                    (removedNames);

                appendLog(guiBundle.getString("MSG_DELETE_SUCCESS"));
            }
        } catch (Exception e) {
            appendLog(guiBundle.getString("ERR_DELETE_CFG"));
            failed = true;
            handleException(e);
        } finally {
            deletedConfigs.clear();
        }

        // save modified configs
        String xmlData = null;

        for (ConfigEntry entry : loadedConfigs) {
            if (!entry.isModified()) {
                continue;
            }

            // Only modified entries are sent. The flag is reset before the upload, so an entry
            // whose upload fails is not resent unless it is edited again. Each entry is serialized
            // from its root data and sent with its name and version.
            entry.setModified(false);

            try {
                xmlData =
                    ConfigXmlSerializer.serialize(entry.getAdminNode(), true);

                BREAdministratorFactory.getBREAdministrator().
                	updateConfiguration(entry.getName(), xmlData, entry.getVersion());
                appendLog(guiBundle.getString("MSG_CHANGE_SUCCESS1") +
                    " \"" + entry.getName() + "\" " +
                    guiBundle.getString("MSG_CHANGE_SUCCESS2"));
            } catch (Exception e) {
                appendLog(guiBundle.getString("ERR_CHANGE_ERROR") + " \"" +
                entry.getName() + "\" " + guiBundle.getString("MSG_CREATED3"));
                failed = true;
                handleException(e);
            } 
        }

        // The success dialog appears only if every deletion and upload succeeded; each failure was
        // already logged and shown by handleException.
        if (!failed) {
            JOptionPane.showMessageDialog(frame,
                guiBundle.getString("MSG_CHANGE_SUCCESS"),
                appTitle,
                JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * check if changes have been made to config trees
     *
     * @return true if changes have been made
     */
    boolean hasUnsavedChanges() {
        return modified;
    }

    /**
     * mark the configuration of the node as changed
     */
    void markNodeChanged(DefaultMutableTreeNode node, boolean logChange) {
        FolderNode nodeData = (FolderNode)node.getUserObject();

        if (nodeData == null) {
            return;
        }

        // mark configentry modified
        ConfigEntry config = getConfigForObject(nodeData);

        // Nodes outside any known configuration are ignored, and save is not enabled for them.
        if (config == null) {
            return;
        }

        config.setModified(true);

        // log action
        if (logChange) {
            String nodePath = buildNodePath(node);

            if (nodePath != null) {
                StringBuilder message = new StringBuilder();
                message.append(guiBundle.getString("MSG_CHANGE") +
                    " " + nodePath);

                // Encrypted values are left out of the log line; plain values are appended in
                // quotes after the MSG_TO text.
                if (!nodeData.isEncrypted()) {
                    message.append(" " + guiBundle.getString("MSG_TO") +
                        " \"" + nodeData.getValueOnly() + "\".");
                }

                appendLog(message.toString());
            }
        }

        // make save button active
        saveTreeButton.setEnabled(true);
        saveTableButton.setEnabled(true);
        this.modified = true;
    }

    /**
     * see if we have a duplicate key
     *
     * @param nodeData (L1) modified node
     * @param newKey new key value
     * @return true if we have invalid node data
     */
    boolean isDuplicateKey(FolderNode nodeData, String newKey) {
        // make sure we have a leaf (L1) node
        FolderNode parentNodeData = (FolderNode)nodeData.getParent();
        // Only nodes whose parent element carries an id attribute take part in the key check.
        if ((parentNodeData == null) || (parentNodeData.getAttribute("id") == null)) {
            return false;
        }

        // make sure we have a key (L3) node
        StringLeaf keyNodeData = nodeData.getLeafChild();
        // The node's own leaf must also carry a key attribute.
        if ((keyNodeData == null) || (keyNodeData.getAttribute("key") == null)) {
            return false;
        }

        // check siblings for dupes
        for (String key : collectSiblingKeys((FolderNode)parentNodeData.getParent(), keyNodeData)) {
            if (key.compareTo(newKey) == 0) {
                JOptionPane.showMessageDialog(frame,
                        guiBundle.getString("ERR_DUPLICATE_KEY"),
                        appTitle,
                        JOptionPane.ERROR_MESSAGE);
                return true;
            }
        }

        return false;
    }

    /**
     * For each folder child of map, scans its children and stops at the first folder that either
     * owns keyToIgnore (that sibling then contributes nothing) or has a key attribute (its value
     * is taken). When keyToIgnore is null, a folder without a leaf child also ends the scan, since
     * both sides of the comparison are null.
     */
    private List<String> collectSiblingKeys(FolderNode map, StringLeaf keyToIgnore) {
        List<String> siblingKeys = new ArrayList<String>();

        for (int i = 0, maxi = map.getChildCount(); i < maxi; i++) {
            AbstractNode child = map.getChildAt(i);
            if (child == null || !(child instanceof FolderNode)) continue;

            // Iterate over map children
            for (int j = 0, maxj = ((FolderNode)child).getChildCount();
                j < maxj; j++) {
                AbstractNode child2 = ((FolderNode)child).getChildAt(j);
                if (child2 instanceof FolderNode) {
                    if (((FolderNode)child2).getLeafChild() == keyToIgnore) {
                        break;
                    }

                    // this is the key node
                    if (child2.getAttribute("key") != null) {
                        siblingKeys.add(((FolderNode)child2).getValueOnly());
                        break;
                    }
                }
            }

        }
        return siblingKeys;
    }

    /**
     * get the ConfigEntry associated with a tree node
     *
     * @param node the tree node
     * @return the configuration entry
     */
    private ConfigEntry getConfigForNode(DefaultMutableTreeNode node) {
        FolderNode nodeData = (FolderNode)node.getUserObject();

        if (nodeData == null) {
            return null;
        }

        return getConfigForObject(nodeData);
    }

    /**
     * get the ConfigEntry associated with a folder node
     *
     * @param nodeData the folder node
     * @return the configuration entry
     */
    private ConfigEntry getConfigForObject(FolderNode nodeData) {
        // Resolution goes through the data node's root parent, so any node of a configuration
        // finds its entry as long as configByNode is keyed by that root.
        AbstractNode rootNodeData = nodeData.getRootParent();

        if (rootNodeData == null) {
            return null;
        }

        return configByNode.get(rootNodeData);
    }

    /**
     * append a message to the log
     *
     * @param message the message to append
     */
    void appendLog(String message) {
        // The selected tab is read before the update and written back afterwards, so appending
        // never changes the visible tab. The whole log text is rebuilt on every call.
        int tab = tabbedPane.getSelectedIndex();

        // append to existing text
        String str = logArea.getText();
        StringBuilder b = new StringBuilder(str.length() + message.length()
                                            + lineSeparator.length());
        b.append(str);
        b.append(message);
        b.append(lineSeparator);

        logArea.setText(b.toString());
        tabbedPane.setSelectedIndex(tab);
    }

    /**
     * print an exception to the log and show a dialog (Administratable
     * implementation)
     *
     * @param e Exeption to display
     */
    public void handleException(Exception e) {
        logException(e, true);
    }

    /**
     * print an exception to the log and optionally show a dialog
     *
     * @param e1 Exeption to display
     */
    public void logException(Exception e1, boolean showDialog) {
        // The stack trace is rendered in memory and appended to the log. The dialog shows the
        // message, or toString() when the message is null, followed by the bundle's exception
        // suffix.
        ByteArrayOutputStream out = new ByteArrayOutputStream(512);
        PrintWriter writer = new PrintWriter(out);
        e1.printStackTrace(writer);
        writer.flush();
        writer.close();
        appendLog(out.toString());

        if (showDialog) {
            String message = e1.getMessage();

            if (message == null) {
                message = e1.toString();
            }

            JOptionPane.showMessageDialog(frame,
                message + guiBundle.getString("MSG_EXCEPTION"),
                appTitle,
                JOptionPane.ERROR_MESSAGE);
        }
    }

    /** perform check on exit **/
    void confirmExit() {
        // With no unsaved changes the tool exits directly. Cancel sets a JFrame to ignore the
        // close request and returns; Yes saves first. Both Yes and No then dispose the frame and
        // end the JVM with status 0, even when the save reported errors.
        if (hasUnsavedChanges()) {
            Frame f = adminHost.getFrame();
            int n = JOptionPane.
                showConfirmDialog(f,
                guiBundle.getString("MSG_SAVE_CHANGES"),
                appTitle,
                JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.WARNING_MESSAGE);

            if (n == JOptionPane.CANCEL_OPTION) {
                if (f instanceof JFrame) {
                    ((JFrame)f).setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                }
                return;
            } else if (n == JOptionPane.YES_OPTION) {
                saveChanges();
            }
        }
        adminHost.getFrame().dispose();
        System.exit(0);
    }

    /**
     * tree node expansion listener
     */
    class AdminNodeExpansionListener implements TreeWillExpandListener {
        /**
         * Activates lazy loading of configurations.
         *
         * @param event
         */
        public void treeWillExpand(TreeExpansionEvent event)
        throws ExpandVetoException {
            TreePath path = event.getPath();
            DefaultMutableTreeNode expandedNode =
                (DefaultMutableTreeNode)path.getLastPathComponent();

            try {
                // Loading happens before the node opens, and loadNodeConfig does nothing for a
                // node that is already loaded. On failure, the listener shows a message and vetoes
                // the expansion with the cause attached, so the node stays collapsed.
                loadNodeConfig(expandedNode);
            } catch (Exception e) {
                JOptionPane.showMessageDialog
                    (configTree,
                     guiBundle.getString("MSG_FAILED_LOADING_CONFIG"));
                AbstractNode nodeData = (AbstractNode)expandedNode.getUserObject();
                ExpandVetoException eve =
                    new ExpandVetoException(event,
                            "Failed loading configuration " +
                            nodeData.getUserReadableValue());
                eve.initCause(e);
                throw eve;
            }
        }

        public void treeWillCollapse(TreeExpansionEvent event)
        throws ExpandVetoException {
        }
    }

    /**
     * save listener
     */
    class SaveListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            saveChanges();
        }
    }

    /**
     * clear log listener
     */
    class ClearListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            logArea.setText("");
        }
    }

    /**
     * sets the tool tip attribute of tree
     */
    class ShowTreeTipsListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            // Keeps the table's tips box in step with the tree's. The tree tooltip reads its own
            // box directly, and isTableTipsShown exposes the table's box.
            showTableTipsCheck.setSelected
                (showTreeTipsCheck.isSelected());
        }
    }

    /**
     * sets the tool tip attribute of table
     */
    class ShowTableTipsListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            showTreeTipsCheck.setSelected
                (showTableTipsCheck.isSelected());
        }
    }

    /**
     * revert listener
     */
    class RevertListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            // selectedNode is cleared once the action is done; the next popup sets it again.
            revertSelected();
            selectedNode = null;
        }
    }

    /**
     * configure listener
     */
    class ConfigureListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            configureSelected();
            selectedNode = null;
        }
    }

    /**
     * rename listener
     */
    class RenameListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            try {
                // Loads the configuration first, so the renamed entry wraps the full data rather
                // than the placeholder. On a load failure, selectedNode is left set.
                loadNodeConfig(selectedNode);
                renameSelected();
                selectedNode = null;
            } catch (Exception e) {
                JOptionPane.showMessageDialog
                    (configTree,
                     guiBundle.getString("MSG_FAILED_LOADING_CONFIG"));
                return;
            }
        }
    }

    /**
     * duplicate listener
     */
    class DuplicateListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            try {
                // Any exception, including a load failure, is swallowed without a message and
                // leaves selectedNode set.
                loadNodeConfig(selectedNode);
                duplicateSelected();
                selectedNode = null;
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * update listener
     */
    class UpdateListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            try {
                // Loads first so the update serializes real data rather than the placeholder.
                loadNodeConfig(selectedNode);
            } catch (Exception e) {
                JOptionPane.showMessageDialog
                    (configTree,
                     guiBundle.getString("MSG_FAILED_LOADING_CONFIG"));
                selectedNode = null;
                return;
            }

            try {
                final UpdateProgressDialog progressDialog =
                    new UpdateProgressDialog(guiBundle);
                progressDialog.setModal(true);
                progressDialog.setLocationRelativeTo(treePanel);
                // The update runs on a worker thread, so the modal progress dialog can be
                // displayed while it works.
                Thread updater = new Thread(new Runnable() {
                    public void run() {
                        updateSelected();
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                progressDialog.dispose();
                            }
                        });
                    }
                });
                updater.start();
                // actionPerformed runs on the event thread, so the dispose posted by the worker
                // cannot run until setVisible's modal loop is pumping events. It therefore cannot
                // be lost even if the worker finishes first.
                progressDialog.setVisible(true);
                progressDialog.dispose();
                // The extra dispose and the join make sure the dialog is gone and the worker has
                // finished before selectedNode is cleared in finally.
                updater.join();
            } catch (InterruptedException ignored) {
            } catch (Exception e) {
                JOptionPane.showMessageDialog
                    (configTree,
                     guiBundle.getString("MSG_FAILED_LOADING_CONFIG"));
            } finally {
                selectedNode = null;
            }
        }
    }

    /**
     * paste listener
     */
    class PasteListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            // Paste needs no load: Copy already loaded copiedNode, and the clicked node sits
            // inside a configuration that was loaded when its tree was expanded.
            duplicateNode(selectedNode, copiedNode);
            selectedNode = null;
        }
    }

    /**
     * copyText listener
     */
    class CopyTextListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            try {
                loadNodeConfig(selectedNode);
                // Copy only remembers the node. Its data is cloned when Paste runs duplicateNode,
                // so edits made in between are carried along.
                copiedNode = selectedNode;
                selectedNode = null;
            } catch (Exception e) {
                JOptionPane.showMessageDialog
                    (configTree,
                     guiBundle.getString("MSG_FAILED_LOADING_CONFIG"));
                return;
            }
        }
    }

    /**
     * copy to clipboard listener
     */
    class CopyNodeListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            try {
                loadNodeConfig(selectedNode);
                copyNodeToClipboard();
                selectedNode = null;
            } catch (Exception e) {
                JOptionPane.showMessageDialog
                    (configTree,
                     guiBundle.getString("MSG_FAILED_LOADING_CONFIG"));
                return;
            }
        }
    }

    /**
     * delete listener
     */
    class DeleteListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            deleteSelected();
            selectedNode = null;
        }
    }

    /**
     * check connection listener
     */
    class CheckConnectionListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            testConnectionSelected();
            selectedNode = null;
        }
    }

    /**
     * Clear All Sessions
     */
    class ClearAllSessionsListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            clearSessionsSelected();
            selectedNode = null;
        }
    }

    /**
     * Reset Login Failures
     */
    class ResetLoginFailures implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            resetLoginFailuresSelected();
            selectedNode = null;
        }
    }

    /**
     * Help button listener
     */
    class HelpListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            showHelpDialog();
        }
    }

    /**
     * Replaces an unloaded AdminNodeSlug with the configuration fetched from the administrator.
     * For any other user object it does nothing, which is why the listeners call it before every
     * action.
     */
    void loadNodeConfig(DefaultMutableTreeNode node)
    throws Exception {
        Object userObject = node.getUserObject();
        if ( userObject instanceof AdminNodeSlug ) {
        	AdminNodeSlug folderNodeSlug = (AdminNodeSlug) userObject;
	
	        // load the database configuration
        	String nodeLabel = folderNodeSlug.getUserReadableValue();
        	// The slug's factory flag is passed to getConfiguration. The same flag makes the data
        	// read-only and keeps it out of loadedConfigs.
        	boolean deleteChildren = folderNodeSlug.isFactory();
	        FolderNode nodeData =
	            BREAdministratorFactory.getBREAdministrator().
                    getConfiguration(nodeLabel, deleteChildren);
            nodeData.setOverrideValue(nodeLabel);
	
	        // link config to node
	        ConfigEntry config = new ConfigEntry(nodeLabel, nodeData);
	        // Swaps the map key from the slug to the loaded root and drops the slug's entry from
	        // loadedConfigs; ArrayList.remove(null) simply returns false when there was no entry.
	        loadedConfigs.remove(configByNode.remove(folderNodeSlug));
	        configByNode.put(nodeData, config);
	
	        if (!deleteChildren) {
	            // only non-factory configurations are saved
	            loadedConfigs.add(config);
	        }
	
	        // build the configuration
	        DefaultMutableTreeNode parent = new DefaultMutableTreeNode();
	        DefaultMutableTreeNode updated = null;
	        // The subtree is built under a throwaway parent first, and its children are then moved
	        // into the existing tree node, so the node object and its tree path stay the same.
	        updated = addNodeRecursive(config, nodeLabel, nodeData,
	                    parent, null, !deleteChildren);
	
	        // replace the content of the node
	        node.removeAllChildren();
	
	        // Adding a child to node removes it from updated, so index 0 always holds the next
	        // child still to move. max is read once, so the loop runs exactly the original child
	        // count.
	        for (int i = 0, max = updated.getChildCount(); i < max; i++) {
	            node.add((DefaultMutableTreeNode)updated.getChildAt(0));
	        }
	
	        // The node now carries the loaded data in place of the slug, and the queued
	        // leaf-bearing nodes are pushed to the table.
	        node.setUserObject(updated.getUserObject());
	        tableModel.flushPendingNodes();
	    }
    }
}
