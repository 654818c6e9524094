/*
 * Lets the user pick one project for a comparison row in a modal dialog. The choice comes either
 * from the EPS tree on the "eps" card or, when EPS delay loading and ComparisonOptions2 are both
 * enabled, from a search results table on the "find" card. OK stores the chosen Project in
 * selectedProject and disposes the dialog, and the caller reads getSelectedProject once setVisible
 * returns; Cancel and an empty tree selection close it without storing anything. Each activation
 * clears the previous result and reselects the tree path last confirmed with OK, so the same
 * dialog object can be shown again for its row. The Find button switches between opening the
 * search and, in table mode, returning to the tree.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.gui.BevelButton;
import com.pelsavia.integration.app.common.gui.ButtonPanel;
import com.pelsavia.integration.app.schedcomp.ComparisonOptions2;
import com.pelsavia.integration.app.schedcomp.hierarchy.EpsNode;
import com.pelsavia.integration.client.bo.object.Project;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public class ProjectSelectDialog extends EscapeDialog 
{
  private Container contentPane;
  
  private ComparisonTree projectTree;
  private JScrollPane treeScroll;
  private SearchableTable projectTable;
  private JScrollPane tableScroll;
  /**
   * Result read by the caller; reset to null on every activation, so it holds a project only if OK
   * confirmed one during the current showing.
   */
  private Project selectedProject;
  /**
   * Tree path of the last project confirmed with OK, restored on activation; cleared when a tree
   * search starts.
   */
  private TreePath selectedTreePath;
  
  private BevelButton okButton;
  private BevelButton findButton;
  
  /**
   * The popup is owned by this dialog, and each press of Find gives it either the tree or the
   * table as its searcher.
   */
  private FindDialog findPopup = new FindDialog(this);
  
  /**
   * Row of the comparison table this dialog serves, passed on to the tree.
   */
  private int rowIndex;
  
  private CardLayout cardLayout;
  private JPanel cardPanel;
  private JPanel treePanel;
  private JPanel tablePanel;
  
  /**
   * True only while the table card is shown in search mode; decides whether the Find button opens
   * or closes the search.
   */
  private boolean searching = false;
  
  //
  // constructor
  //
  public ProjectSelectDialog(int rowIndex) throws HeadlessException 
  {
    super(AppContextHolder.getInstance().getApplicationFrame());

    this.rowIndex = rowIndex;
    
    // The size is set before centering so setLocationRelativeTo places the dialog using its final
    // size; the button panel also takes its height from it.
    setSize( new Dimension(525, 400));
    setTitle(AppContextHolder.getInstance().getLocalizer().getLocalString(
                                        "title.selectproject", "Select Project"));    
    setLocationRelativeTo(AppContextHolder.getInstance().getApplicationFrame());
    
    initComponents();
    
    // Preselecting the first row gives the tree an initial selection; OK stays disabled unless
    // that row is a project node.
    if(projectTree.getRowCount()>0)
    {
      projectTree.setSelectionRow(0);
    }
    
    // restore the last tree selection whenever the dialog is activated
    addWindowListener(new WindowActivationHandler());
  }

  private void initComponents()
  {
    contentPane = getContentPane();

    initBackground();
    
    // right buttons
    initButtons();

    // main panel    
    initContent();
  }

  private void initBackground()
  {
      contentPane = getContentPane(); 
      
      // background
      contentPane.setBackground(new Color(169, 168, 161));
  }
  
  private void initButtons()
  {
    // The texts, icons and actions arrays are parallel, so entry i of each forms one button, and
    // their order must stay aligned.
    String[] texts = new String[] 
    { 
      AppContextHolder.getInstance().getLocalizer().getLocalString(
                                              "button.ok", "OK"),
      AppContextHolder.getInstance().getLocalizer().getLocalString(
                                              "button.cancel", "Cancel"),
      AppContextHolder.getInstance().getLocalizer().getLocalString(
                                              "button.find", "Find") + "..."
    };

    String[] icons = new String[]
    {
      AppContextHolder.getInstance().getImagesLocation() + "/ok.gif",
      AppContextHolder.getInstance().getImagesLocation() + "/close.gif",
      AppContextHolder.getInstance().getImagesLocation() + "/find.gif"
    };

    AbstractAction[] actions = 
    {
      new OkAction(),
      new CancelAction(),
      new FindAction()
    };

    List specs = new ArrayList();

    // create specs
    for(int i=0; i<texts.length; i++)
    {
      specs.add(
        ButtonPanel.createSpec(texts[i], icons[i], 105, 28, actions[i]));
    }

    // create the panel
    ButtonPanel buttonPanel = (ButtonPanel) ButtonPanel.createPanel(specs, 
        125, getHeight(), new Color(169, 168, 161), true);
    
    // get the buttons
    okButton = buttonPanel.getButton(
      AppContextHolder.getInstance().getLocalizer().getLocalString(
                                              "button.ok", "OK"));
    // OK starts disabled and is enabled only by the tree or table selection handlers.
    okButton.setEnabled(false);
    
    // Buttons are looked up by their label, so this text must match the one built in the texts
    // array exactly, including the trailing dots.
    findButton = buttonPanel.getButton(
            AppContextHolder.getInstance().getLocalizer().getLocalString(
                                                    "button.find", "Find") + "...");
    
    contentPane.add(buttonPanel, BorderLayout.EAST);
  }
  
  private void initContent()
  {
    treePanel = new JPanel();
    treePanel.setBackground(new Color(169, 168, 161));
    treePanel.setBorder(new EmptyBorder(0,5,5,0));
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    treePanel.setLayout(gb); 
    
    StyledButton projectNameLabel = 
      new StyledButton(
        AppContextHolder.getInstance().getLocalizer().getLocalString(
                                        "txt.projectname", "Project Name"));
    projectNameLabel.setFocusable(false);;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gb.setConstraints(projectNameLabel, gbc);
    treePanel.add(projectNameLabel);
    
    projectTree = new ComparisonTree(rowIndex);
    
    projectTree.addTreeSelectionListener(new TreeSelectionHandler());
    treeScroll = new JScrollPane(projectTree);

    // project added to panel
    gbc.weightx = 1;
    // The weight of 1000 against the label's weight of 1 gives nearly all extra height to the tree
    // instead of the label row.
    gbc.weighty = 1000;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridx = 0;
    gbc.gridy = 1;
    gb.setConstraints(treeScroll, gbc);
    treePanel.add(treeScroll);
    
    tablePanel = new JPanel();
    GridBagLayout tableGB = new GridBagLayout();
    GridBagConstraints tableGBC = new GridBagConstraints();
    tablePanel.setLayout(tableGB);    

    projectTable = new SearchableTable();
    projectTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    TableSelectionHandler selectionListener = new TableSelectionHandler();
    projectTable.getSelectionModel().addListSelectionListener(selectionListener);
    // Listening on the column selection model as well means any cell click, even in an already
    // selected row, enables OK.
    projectTable.getColumnModel().getSelectionModel().addListSelectionListener(selectionListener);
    tableScroll = new JScrollPane(projectTable);

    // project added to panel
    tableGBC.weightx = 1;
    tableGBC.weighty = 1000;
    tableGBC.fill = GridBagConstraints.BOTH;
    tableGBC.gridx = 0;
    tableGBC.gridy = 1;
    tableGB.setConstraints(tableScroll, tableGBC);
    tablePanel.add(tableScroll);
    
    cardPanel = new JPanel();
    cardLayout = new CardLayout();
    cardPanel.setLayout(cardLayout);
    // The first card added, "eps", is the one shown at first; these names must match those passed
    // to cardLayout.show.
    cardPanel.add("eps", 
                  treePanel);
    cardPanel.add("find", 
                  tablePanel);
    contentPane.add(cardPanel, BorderLayout.CENTER);
  }
  
  //
  // public methods
  //
  public Project getSelectedProject()
  {
    return selectedProject;
  }
  
  //
  // inner classes
  //
  class OkAction extends AbstractAction
  {
    public void actionPerformed(ActionEvent e)
    {
      // The visible card decides whether the choice comes from the search table or the tree.
      if(tablePanel.isVisible())
      {
        // get selected record
        int selectedRow = projectTable.getSelectedRow();
        
        // Column 0 of the search table holds the Project for that row.
        Project p = 
          (Project)projectTable.getModel().getValueAt(selectedRow, 0);
        
        if(p!=null)
        {
          selectedProject = p;            
        }  
        
        // The dialog closes even when the row held no project, leaving selectedProject null.
        dispose();
      }
      else
      if(treePanel.isVisible())
      {
        // selected node
        if(projectTree.getSelectionCount()==0)
        {
          // No tree selection closes the dialog without a result.
          dispose();
          return;
        }
  
        TreePath treePath = projectTree.getSelectionPath();
        // OK on an EPS node falls through without closing; only a project leaf yields a result.
        ProjectTreeNode node = (ProjectTreeNode) 
            treePath.getLastPathComponent();  
        
        // only project nodes can be chosen
        if(!node.getAllowsChildren())
        {
          // The project node's EpsNode holds the Project; its tree path is kept so the next
          // activation reselects it.
          Project p = (Project)((EpsNode)node.getNodeObject()).getValue();
          if(p!=null)
          {
            selectedProject = p;  
            selectedTreePath = treePath;
          }
          
          dispose();
        }
      }
    }
  }
  
  class FindAction extends AbstractAction
  {
    private void showFind(ActionEvent e)
    {
      // Both flags are read on every click, and hideFind repeats the same check to decide whether
      // there is a table card to leave.
      if (  AppContextHolder.getInstance().isEpsDelayLoaded() &&
            ComparisonOptions2.isEnabled() )  
      {
        // clear previous results
        ProjectTableModel2 model = 
          (ProjectTableModel2)projectTable.getModel();
        // Clearing first keeps results from an earlier search out of the new one.
        model.clear();

        // show search card
        cardLayout.show(cardPanel, "find");
        
        // change button name
        findButton.setText("Clear");
        
        // set the flag
        searching = true;
        
        // set the new searcher
        findPopup.setSearcher(projectTable);      
        
        findPopup.setVisible(true);
      }
      else
      {
        // search the tree
        selectedTreePath = null;
        // Clearing selectedTreePath first keeps the activation handler from moving the tree
        // selection away from a node the search finds. In tree mode searching stays false, so each
        // press of Find opens the popup again.
        findPopup.setSearcher(projectTree);     
        findPopup.setVisible(true);
      }
    }
    
    private void hideFind(ActionEvent e)
    {
      if (  AppContextHolder.getInstance().isEpsDelayLoaded() &&
            ComparisonOptions2.isEnabled() ) 
      {
        if(!searching)
        {
          // Nothing to undo when the table card is not shown.
          return;    
        }
        
        if(findPopup.isVisible())
        {
          // The popup closes together with the table card, so it no longer searches a hidden
          // table.
          findPopup.dispose();        
        }
        
        // change button name
        findButton.setText(AppContextHolder.getInstance().getLocalizer().getLocalString(
            "button.find", "Find") + "...");
  
        // set the flag
        searching = false;
        
        // show project card
        cardLayout.show(cardPanel, "eps");
      }
    }
    
    public void actionPerformed(ActionEvent e)
    {
      if(!searching)
      {
        showFind(e);
      }
      else
      {
        hideFind(e);
      }
    }
  }

  class CancelAction extends AbstractAction
  {
    public void actionPerformed(ActionEvent e)
    {
      // Cancel stores nothing; selectedProject keeps the null set on activation.
      dispose();
    }
  }
  
  class TreeSelectionHandler implements TreeSelectionListener
  {
    public void valueChanged(TreeSelectionEvent e)
    {
      // A null lead path means the selection was cleared, so OK is disabled.
      TreePath selectedPath = e.getNewLeadSelectionPath();
      
      if(selectedPath==null)
      {
        okButton.setEnabled(false);
        return;
      }
      
      ProjectTreeNode node = (ProjectTreeNode) 
        selectedPath.getLastPathComponent(); 
      
      // only project nodes can be chosen
      if(node.getAllowsChildren())
      {
        // EPS nodes can hold children and are not a valid result, so only project leaves enable
        // OK.
        okButton.setEnabled(false);
      }
      else
      {
        okButton.setEnabled(true);
      }
    }
  }
  
  class WindowActivationHandler extends WindowAdapter
  {
    public void windowActivated(WindowEvent e)
    {
      // Clearing here means a dialog shown again returns null unless OK is pressed during this
      // showing.
      selectedProject = null;
      if(selectedTreePath!=null)
      {
        projectTree.setSelectionPath(selectedTreePath);
        // Scrolling keeps the restored node in view inside the scroll pane.
        projectTree.scrollPathToVisible(selectedTreePath);
      }
    }
  }
  
  class TableSelectionHandler implements ListSelectionListener
  {
    public void valueChanged(ListSelectionEvent e)
    {
      // Any change in row or column selection enables OK, without checking which row is selected.
      okButton.setEnabled(true);
    }
  }
}
