/*
 * Builds a tree browser panel from named view configurations listed in its properties. It places a
 * toolbar, a search pane and a view pane at the top and the subclass's tree in the centre, and
 * adds a move bar on the right only for movable views. initialize must be called once after
 * construction: parseViews sets the current view name, initControls loads that view's
 * TreeViewConfig and lays out the controls, and reloadTree fills the tree. The panel listens to
 * its own panes and toolbar. A view change reloads the config, and toolbar buttons switch between
 * the search and view panes.
 */
package com.pelsavia.pvapplets.common.widgets.tree;

import com.pelsavia.guisupport.tree.TreeConfigLoader;
import com.pelsavia.guisupport.tree.TreeException;
import com.pelsavia.guisupport.tree.TreeNodeTypeConfig;
import com.pelsavia.guisupport.tree.TreeViewConfig;
import com.pelsavia.guisupport.tree.TreeViewEditButtonConfig;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNodeLimitListener;
import com.pelsavia.pvapplets.common.widgets.tree.data.TreeContext;
import com.pelsavia.pvapplets.common.widgets.tree.data.TreeSettingsManager;
import com.pelsavia.pvapplets.common.widgets.tree.event.SearchListener;
import com.pelsavia.pvapplets.common.widgets.tree.event.ToolBarListener;
import com.pelsavia.pvapplets.common.widgets.tree.event.ViewEvent;
import com.pelsavia.pvapplets.common.widgets.tree.event.ViewListener;

import java.awt.BorderLayout;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public abstract class MainPanel extends JPanel implements PVTreeNodeLimitListener,
                                                          SearchListener, ToolBarListener,
                                                           ViewListener
{
  /**
   * Property keys read by parseViews. They hold comma-separated view names, comma-separated label
   * keys in the same order, and an optional initial view name.
   */
  public static final String VIEW_CONFIGS = "VIEW_CONFIGS";
  public static final String VIEW_CONFIG_LABELS = "VIEW_CONFIG_LABELS";
  public static final String CURRENT_VIEW_CONFIG = "CURRENT_VIEW_CONFIG";

  protected TreeContext m_context;

  // holds current view configuration
  protected TreeViewConfig m_currentConfig;
  protected SearchPanel m_searchPane;
  protected ViewPanel m_groupByPane;

  private TreeToolBar m_topToolBar;
  private MoveButtonsBar m_sideToolBar;

  protected String m_currentConfigName;
  /**
   * Maps each view name to its localized label; LinkedHashMap keeps the VIEW_CONFIGS order when
   * the map is handed to ViewPanel.
   */
  private Map<String, String> m_viewConfigNames = new LinkedHashMap<String, String>();

  protected Properties m_properties;

  public MainPanel(TreeContext context, Properties props)
  {
    m_properties = props;
    m_context = context;
  }

  public void initialize()
  {
    parseViews();
    initControls();
    reloadTree();
  }

  protected abstract void reloadTree();

  private void parseViews()
  {
    // Both list properties are required, since getProperty returns null for a missing key and
    // split would then fail.
    String[] viewConfigs = m_properties.getProperty(VIEW_CONFIGS).split(",");
    String[] viewConfigLabels = m_properties.getProperty(VIEW_CONFIG_LABELS).split(",");
    for(int i = 0; i < viewConfigLabels.length; i++)
    {
      viewConfigLabels[i] = m_context.getLocalizer().getLocalString(viewConfigLabels[i]);
    }
    
    String initialConfig = m_properties.getProperty(CURRENT_VIEW_CONFIG);
    // Without CURRENT_VIEW_CONFIG the first listed view is used, so "a,b" starts on "a".
    m_currentConfigName = (initialConfig != null) ? initialConfig : viewConfigs[0];

    // Names and labels are paired by index, so the label list needs at least as many entries as
    // the name list; extra labels are ignored.
    for (int i = 0; i < viewConfigs.length; i++)
    {
      m_viewConfigNames.put(viewConfigs[i], viewConfigLabels[i]);
    }
  }
  
  private void initControls()
  {
    try
    {
      // The config must be loaded before the toolbar and search panel are built, because they take
      // its edit buttons and search configurations.
      m_currentConfig = getViewConfig();
      m_topToolBar = createTopToolBar();
      m_sideToolBar = createSideToolBar();

      m_searchPane = new SearchPanel(m_currentConfig.getSearchConfigurations(), m_context
          .getLocalizer());

      m_groupByPane = new ViewPanel(m_viewConfigNames, m_currentConfigName, m_context.getLocalizer());

      JPanel infoPanel = new JPanel(new BorderLayout());
      infoPanel.add(m_searchPane, BorderLayout.NORTH);
      infoPanel.add(m_groupByPane, BorderLayout.SOUTH);

      this.setLayout(new BorderLayout());
      JPanel topPanel = new JPanel(new BorderLayout());
      topPanel.add(m_topToolBar, BorderLayout.NORTH);
      topPanel.add(infoPanel, BorderLayout.CENTER);

      this.add(topPanel, BorderLayout.NORTH);
      this.add(new JScrollPane(createTreeComponent()), BorderLayout.CENTER);
      // The move bar is always created but added only for movable views, so viewChanged can later
      // add or remove the same instance.
      if(m_currentConfig.isMovable())
        this.add(m_sideToolBar, BorderLayout.EAST);

      initListeners();

      // Starts with the view pane shown and the search pane hidden; buttonClicked keeps at most
      // one of the two visible.
      m_groupByPane.setVisible(true);
      m_searchPane.setVisible(false);
    }
    catch(TreeException te)
    {
      // On a load failure the error dialog is shown and the layout steps after the failing call
      // are skipped.
      showErrorMessage(te);
    }
  }

  protected abstract JComponent createTreeComponent();

  private void initListeners()
  {
    m_searchPane.addSearchListener(this);
    m_groupByPane.addViewListener(this);
    m_topToolBar.addToolbarListener(this);
  }

  private TreeViewConfig getViewConfig() throws TreeException
  {
    TreeConfigLoader loader = m_context.getTreeConfigLoader();
    TreeSettingsManager manager = new TreeSettingsManager(loader);
    // The lookup uses m_currentConfigName, so callers must set the name before calling this.
    return manager.getViewConfig(m_currentConfigName);
  }

  private MoveButtonsBar createSideToolBar()
  {
    return new MoveButtonsBar();
  }

  private TreeToolBar createTopToolBar()
  {
    return new TreeToolBar(m_context, m_currentConfig.getEditButtons());
  }

  public void processNodeLimitReached()
  {

  }

  public void processNodeDepthLimitReached()
  {

  }

  public void viewChanged(ViewEvent event)
  {
    try 
    {
    // The name is set first because getViewConfig reads it.
    m_currentConfigName = event.getViewName();
    m_currentConfig = getViewConfig();

    m_searchPane.setSearchConfigurations(m_currentConfig.getSearchConfigurations());

    // Container.add on a component that is already a child moves it rather than duplicating it,
    // and removing a component that is not a child does nothing, so either branch is fine to
    // repeat.
    if(m_currentConfig.isMovable())
      add(m_sideToolBar, BorderLayout.EAST);
    else
      remove(m_sideToolBar);
    // A structural change needs revalidate to lay out again and repaint to redraw.
    revalidate();
    repaint();
    }
    catch(TreeException te)
    {
      showErrorMessage(te);
    }
  }

  /**
   * MoveButtonsBar reads this through MainPanelFactory to decide whether a selected node type may
   * move.
   */
  public Map<String, TreeNodeTypeConfig> getNodeTypes()
  {
    return m_currentConfig.getNodeTypes();
  }

  public void buttonClicked(String key)
  {
    if(key.equals("group_by"))
    {
      if(m_groupByPane.isVisible())
      {
        m_groupByPane.setVisible(false);
        return;
      }
      else if(!m_groupByPane.isVisible() && m_searchPane.isVisible())
      {
        m_searchPane.clearSearchText();
        reloadTree();
      }

      m_searchPane.setVisible(false);
      m_groupByPane.setVisible(true);
    }
    else if(key.equals("search"))
    {
      if(m_searchPane.isVisible())
      {
        m_searchPane.setVisible(false);
        return;
      }
      else
        m_groupByPane.setVisible(false);
      m_searchPane.setVisible(true);
    }
  }

  public void customButtonClicked(TreeViewEditButtonConfig config)
  {
  }

  public ViewPanel getGroupByPane()
  {
    return m_groupByPane;
  }

  private void showErrorMessage(Exception e)
  {
    JOptionPane.showMessageDialog(null, m_context.getLocalizer().getLocalString("global.unknownError")
        + "\n\n" + e.getMessage());
    e.printStackTrace();
  }
}
