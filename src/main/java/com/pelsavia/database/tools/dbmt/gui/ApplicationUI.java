/*
 * Builds and owns the single main window: a frame whose centre is a horizontal split, with the
 * connection tree on the left and the workspace panel on the right, plus a menu bar filled from
 * extension menu resources. As a multiplexer, it forwards application events to the current
 * workspace. workspaceChanged swaps that workspace in and out of the listener list and connects it
 * to the shared UI state. setApplication should come before show, because show passes m_app to the
 * tree model and the action context. Extensions loaded later contribute their menus and layouts
 * through onExtentionLoaded.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.ActionLogicManagerImpl;
import com.pelsavia.database.tools.dbmt.ExtentionLoadedListener;
import com.pelsavia.database.tools.dbmt.ExtentionManager;
import com.pelsavia.database.tools.dbmt.MenuLoader;
import com.pelsavia.database.tools.dbmt.gui.model.ContextMenuUtil;
import com.pelsavia.database.tools.dbmt.gui.renderers.DefaultTreeRenderer;
import com.pelsavia.database.tools.dbmt.gui.util.ExitOnWindowClose;
import com.pelsavia.database.tools.dbmt.xml.BaseActionMap;
import com.pelsavia.database.tools.dbmt.xml.MenuActionMap;
import com.pelsavia.database.tools.dbmti.ActionContext;
import com.pelsavia.database.tools.dbmti.ActionLogicTreeNode;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.Application;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Collection;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;

public class ApplicationUI extends ApplicationEventMultiplexer implements ApplicationUIListener, ExtentionLoadedListener {
      
    /**
     * Eager singleton. Creating it also builds the frame and the Swing components below and
     * registers the instance with the extension manager.
     */
    private static final ApplicationUI s_ui = new ApplicationUI();    
    
    private final JSplitPane m_splitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    private Application m_app;
    private final JFrame m_mainFrame = new JFrame(StringLocalizer.get("dbmt.mainframe.title"));
    private final JTree m_connectionTree = new JTree();
    private final JPanel m_workspacePanel = new JPanel();
    private final JMenuBar m_mainMenuBar = new JMenuBar();
    private final MenuLoader m_menuLoader = new MenuLoader();
    /**
     * Shared state holding the connection tree models and the current workspace; show and
     * workspaceChanged both read it.
     */
    ApplicationUIState m_uiState = ApplicationUIStateFactory.createUIState();
    
    private ApplicationUI() {
        // From this point on, every extension load the manager reports reaches onExtentionLoaded.
        ExtentionManager.inst().addListener(this);
    }
    
    public static ApplicationUI inst() {
        return s_ui;
    } 
    
    
    
    /**
     * Registers actions against m_app, then loads each menu resource the extension manager
     * reports. Main menus go onto the given bar, and the others are merged into the context menu
     * of their context. Layout resources are added last.
     */
    public void initializeMainMenu(JMenuBar menubar, ApplicationUIState uistate, Application app) {
        initializeActionLogicActions(m_app);
        
        ExtentionManager extManager = ExtentionManager.inst();
        
        Collection<String> menuRes = extManager.getExtentionResources("menus"); 
        
        for (String res: menuRes) {
            MenuDefinition menuDef = getApplicationMenuLoader().loadFromResource(res);
            if (menuDef.isMain()) {
                menuDef.addToMenuBar(menubar);
            } else {
                ContextMenuUtil.mergeMenuDef(menuDef.getContext(), menuDef);
            }            
        }
        
        Collection<String> layoutRes = extManager.getExtentionResources("layouts");
        
        for (String res: layoutRes) {
            LayoutManager.addFromResource(res);
        }
    }
    
    private final void setConnectionTree(JComponent tree) {
        m_splitter.setLeftComponent(tree);
    }
    
    public final void setWorkspace(Workspace workspace) {
        // The CENTER constraint takes effect only once the panel has the BorderLayout that show
        // installs through initializeWorkspacePanel.
        m_workspacePanel.add(workspace.getRoot(), BorderLayout.CENTER);
    }
    
    private final JComponent initializeWorkspacePanel(JPanel workspacePanel) {
        workspacePanel.setPreferredSize(new Dimension(200, 200));
        workspacePanel.setLayout(new BorderLayout());
        return workspacePanel;
    }
    
    /**
     * Although static, this method places the singleton's splitter, and closing the frame is
     * handled by ExitOnWindowClose.
     */
    private static final void initializeMainFrame(JFrame mainFrame) {      
        mainFrame.getContentPane().setLayout(new BorderLayout());        
        mainFrame.getContentPane().add(ApplicationUI.inst().m_splitter, BorderLayout.CENTER);        
        mainFrame.addWindowListener(new ExitOnWindowClose());
        mainFrame.setLocation(defaultWindowPosition());
        setIcon(mainFrame);
    }
    
    public static void setIcon(Window w) {
        try {
            // ImageIO.read returns null when no reader handles the data, so the icon is set only
            // for a decoded image; on a read error the trace is printed and the window keeps its
            // default icon.
            BufferedImage image = (ImageIO.read(ClassLoader.getSystemResource("com/pelsavia/database/tools/dbmt/gui/oracle32x32.gif")));   
            if (image != null) {
                w.setIconImage(image);               
            }
        } catch (IOException e) {            
            e.printStackTrace();
        }
    }

    /**
     * Puts the frame's top-left corner a quarter of the way across and down the default screen;
     * for example, a 1920x1080 display gives (480, 270).
     */
    private static Point defaultWindowPosition() {
        GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice dev = env.getDefaultScreenDevice();        
        return new Point((dev.getDisplayMode().getWidth()/4), dev.getDisplayMode().getHeight()/4);
    }
    
    /**
     * Binds the tree to the shared selection and tree models, points the tree model at the
     * application, takes the popup menu from the selection model, and returns the tree wrapped in
     * a 200x100 scroll pane for the caller to place.
     */
    public static JComponent initializeConnectionTree(JTree connectionTree, ApplicationUIState uiState, Application app) {
        JScrollPane scrollPane = new JScrollPane (connectionTree);
        connectionTree.setSelectionModel(uiState.getConnectionTreeSelectionModel());
        connectionTree.setModel(uiState.getConnectionTreeModel());
        uiState.getConnectionTreeModel().setApplication(app);
        connectionTree.setCellRenderer(new DefaultTreeRenderer());
        connectionTree.setComponentPopupMenu(uiState.getConnectionTreeSelectionModel().getPopupMenu());
        connectionTree.setRootVisible(true);
        scrollPane.setPreferredSize(new Dimension(200,100));
        return scrollPane;
    }

    /**
     * Moves this multiplexer's subscription from the old application to the new one, and null just
     * detaches it. Calls are synchronized, so m_app is swapped by one caller at a time.
     */
    public synchronized void setApplication(Application application) {
        if (m_app != null) {
            disconnect(m_app);
        }
        
        m_app = application;
        
        if (m_app != null) {
            connect(m_app);        
        }
    }
    
    /**
     * The old workspace stops receiving events and is disconnected from the UI state before the
     * new one is stored. A null argument leaves no workspace connected.
     */
    public void workspaceChanged(Workspace newWorkspace) {       
        Workspace w = m_uiState.getWorkspace();
        
        if (w != null) {
            m_listeners.remove(w);
            w.disconnect(m_uiState);
        }
        
        m_uiState.setWorkspace(newWorkspace);
        
        if (newWorkspace == null) {
            return;
        }
        
        newWorkspace.connect(m_uiState);
        m_listeners.add(newWorkspace);        
    }

    /**
     * Order matters here. The frame and splitter are set up before the menu bar, and pack runs
     * after every component is added so the sizes reflect the children.
     */
    public void show() {
        
        initializeMainFrame(m_mainFrame);
        setConnectionTree(initializeConnectionTree(m_connectionTree, m_uiState, m_app));
        m_splitter.setRightComponent(initializeWorkspacePanel(m_workspacePanel));
                
        initializeMainMenu(m_mainMenuBar, m_uiState, m_app);
        m_mainFrame.setJMenuBar(m_mainMenuBar);
        
        DBMTLogger.debug(Channel.DEV, "The MainMenu's Parent is MainFrame? " + (m_mainMenuBar.getParent() == m_mainFrame.getRootPane()));
        DBMTLogger.debug(Channel.DEV, "The Menu Bar is " + m_mainFrame.getJMenuBar());
        DBMTLogger.debug(Channel.DEV, "The Menu Count  is " + m_mainFrame.getJMenuBar().getMenuCount());
        
        m_mainFrame.pack();
        m_mainFrame.setVisible(true);
        
        DBMTLogger.debug(Channel.DEV, "The MainMenu's Parent is " + m_mainMenuBar.getParent());
        DBMTLogger.debug(Channel.DEV, "The MainMenu's Parent is MainFrame? " + (m_mainMenuBar.getParent() == m_mainFrame.getRootPane()));
    }
    
    /**
     * Walks the action tree from the manager's root, adds each operation under its action path,
     * then passes the map a context built from app.
     */
    public static void initializeActionLogicActions(Application app) {        
        MenuActionMap actionMap = MenuActionMap.inst();
        walkAndAddActions(ActionLogicManagerImpl.inst().getRoot(), actionMap);        
        actionMap.onContextChanged(new ActionContext(app));
    }
    
    /**
     * Depth-first walk: a node's own operations are added before those of its child sets, and null
     * entries in the operation map are skipped.
     */
    private static void walkAndAddActions(ActionLogicTreeNode actionLogic, BaseActionMap map) {       
        for (ActionOperation op : actionLogic.getActionMap().values()) {           
            if (op == null) {
                continue;
            }
            map.addAction(op.getActionPath(), op);
        }
            
        for (ActionLogicTreeNode logicSet: actionLogic.getActionSetMap().values()) {
            walkAndAddActions(logicSet, map);
        }    
    }

    /**
     * Repeats the menu and layout loading of initializeMainMenu against m_mainMenuBar, so a newly
     * loaded extension's resources reach the existing menu bar and the layout manager.
     */
    @Override
    public void onExtentionLoaded(ExtentionManager manager) {
        Collection<String> menuRes = manager.getExtentionResources("menus"); 
        
        for (String res: menuRes) {
            MenuDefinition menuDef = getApplicationMenuLoader().loadFromResource(res);
            if (menuDef.isMain()) {
                menuDef.addToMenuBar(m_mainMenuBar);
            } else {
                ContextMenuUtil.mergeMenuDef(menuDef.getContext(), menuDef);
            }            
        }
        
        Collection<String> layoutRes = manager.getExtentionResources("layouts");
        
        for (String res: layoutRes) {
            LayoutManager.addFromResource(res);
        }
        
    }

    public MenuLoader getApplicationMenuLoader() {        
        return m_menuLoader;
    }

    public final JFrame getMainFrame() {        
        return m_mainFrame;
    }

        
}
