/*
 * Lets the user pick either a Project from a tree or a baseline from a list, swapping between them
 * with radio buttons over a CardLayout. A third "find" card shows search results in a table.
 * Selection listeners on the tree and the table, together with the mode actions, enable OK only
 * when a node without children, a baseline or a result is chosen. OkAction stores the choice in
 * selectedObject and disposes the dialog, and the caller reads it through getSelectedObject. Every
 * window activation clears the previous choice and reloads the baseline list from the current
 * project, so setProject should come before the dialog is shown again.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.gui.BevelButton;
import com.pelsavia.integration.app.common.gui.ButtonPanel;
import com.pelsavia.integration.app.schedcomp.ComparisonOptions2;
import com.pelsavia.integration.app.schedcomp.hierarchy.EpsNode;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.Project;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public class ProjectSelectionDialog extends EscapeDialog
{
   
   /**
    * These are the same RGB values as ProjectCellEditor's row tints. The evenness of parity picks
    * one of them for the baseline list.
    */
   private static Color evenRowColor = new Color(224,255,218); 
   private static Color oddRowColor = new Color(243,244,254);
   private Container contentPane;
   /**
    * Its baselines fill baselineList. The list receives it on each window activation, not when it
    * is set.
    */
   private Project project;
   private JScrollPane treeScroll;
   private JScrollPane baselineScroll;
   private ComparisonTree projectTree;
   private SearchableList baselineList;
   /**
    * This is the tree path of the last project confirmed with OK. Activation reselects it in
    * Projects mode, and starting a tree search clears it.
    */
   private TreePath selectedTreePath;
   private JRadioButton projectsRadio;
   private JRadioButton baselinesRadio;
   /**
    * This is the dialog's result. It is reset to null on every activation and set only by
    * OkAction. It stays null after Cancel, or after OK when no usable selection existed.
    */
   private BusinessObject selectedObject;
   private JPanel projectsPanel;
   private JPanel baselinesPanel;
   private CardLayout cardLayout;
   private JPanel cardPanel;
   private BevelButton okButton;  
   private BevelButton findButton;
   private FindDialog findDialog;
   /**
    * Its evenness picks the baseline list background, and it is also passed to ComparisonTree.
    */
   private int parity;
   private SearchableTable resultTable;
   private JScrollPane resultScroll;
   private JPanel findPanel;
   /**
    * True only while a result-table search is active. It makes the Find button, relabelled Clear,
    * end the search instead of starting one.
    */
   private boolean searching = false;
   /*------------------------------ Constructor ------------------------------------*/
   public ProjectSelectionDialog(Project project, int parity) throws HeadlessException
   {
      // AppContextHolder supplies the parent frame here, as well as the localized strings and
      // image paths used throughout.
      super(AppContextHolder.getInstance().getApplicationFrame());
      this.findDialog = new FindDialog(this);
      this.parity = parity;
      this.project = project;
      this.setSize(new Dimension(525, 400));
      this.setTitle(AppContextHolder.getInstance().getLocalizer().getLocalString("title.selectprojectbaseline", "Select Project/Baseline"));
      this.setLocationRelativeTo(AppContextHolder.getInstance().getApplicationFrame());
      // buildLayout creates the tree, list and buttons that the following lines use, so it must
      // run first.
      buildLayout();
      // Selecting row 0 fires ProjectSelectionListener, which enables OK only if that first row
      // has no children.
      if( projectTree.getRowCount() > 0)
      {
         projectTree.setSelectionRow(0);
      }
      // For example, parity 4 gives 4 % 2 = 0 and evenRowColor, while parity 3 gives oddRowColor.
      if( ( parity % 2 ) == 0 ) 
      {
         baselineList.setBackground(evenRowColor);
      }
      else
      {
         baselineList.setBackground(oddRowColor);
      }
      Font font = new Font( "Courier", Font.PLAIN, 14 );
      baselineList.setFont(font);
      // ActivationHandler does the setup needed on each showing: it refreshes the baseline list
      // and restores the selection.
      this.addWindowListener( new ActivationHandler() );
   }
   
   /**
    * This only stores the project; baselineList receives it on the next window activation.
    */
   public void setProject( Project project )
   {
      this.project = project;
   }
   
   /*--------------------------------- private methods -------------------------------*/
   private void buildLayout()
   {
      // The content pane is fetched first because each create method adds its panel to it, in the
      // North, East and Center regions.
      this.contentPane = this.getContentPane();
      this.initContentPane();
      this.createModeRadios();
      this.createButtons();
      this.createListPanels();
    
   }  
   
   private void initContentPane() 
   {         
      this.contentPane = this.getContentPane();
      this.contentPane.setBackground(new Color(169, 168, 161 ) );
   }
   
   /**
    * The buttons are looked up again by their localized labels. Those lookup strings must
    * therefore match the labels exactly, including the "..." suffix on Find. OK starts disabled
    * until a valid selection exists.
    */
   private void createButtons()
   {
      String[] labels = new String[3];
      labels[0] = AppContextHolder.getInstance().getLocalizer().getLocalString("button.ok", "OK");
      labels[1] = AppContextHolder.getInstance().getLocalizer().getLocalString("button.cancel", "Cancel");
      labels[2] = AppContextHolder.getInstance().getLocalizer().getLocalString("button.find", "Find") + "...";
      String[] iconPaths = new String[3];
      iconPaths[0] = AppContextHolder.getInstance().getImagesLocation() + "/ok.gif";
      iconPaths[1] = AppContextHolder.getInstance().getImagesLocation() + "/close.gif";
      iconPaths[2] = AppContextHolder.getInstance().getImagesLocation() + "/find.gif";
      AbstractAction[] actions = new AbstractAction[3];
      actions[0] = new OkAction();
      actions[1] = new CancelAction();
      actions[2] = new FindAction();
      List specs = new ArrayList();
      for (int i = 0; i < labels.length; ++i)
      {
         // Index i pairs a label, icon and action, and each button is 105 by 28 pixels.
         specs.add(ButtonPanel.createSpec(labels[i], iconPaths[i], 105, 28, actions[i]));
      }
      // getHeight returns the 400-pixel dialog height set in the constructor, because setSize runs
      // before buildLayout.
      ButtonPanel buttonPanel = (ButtonPanel)ButtonPanel.createPanel(specs, 125, getHeight(), new Color(169, 168, 161), true);
      this.okButton = buttonPanel.getButton(AppContextHolder.getInstance().getLocalizer().getLocalString("button.ok", "OK"));
      this.okButton.setEnabled(false);
      this.findButton = buttonPanel.getButton(AppContextHolder.getInstance().getLocalizer().getLocalString("button.find", "Find") + "...");
      this.contentPane.add(buttonPanel, "East");
   }
   
   /**
    * Projects starts selected, and the ButtonGroup keeps the two radios exclusive. Each radio's
    * action swaps the visible card and recomputes the OK and Find state.
    */
   private void createModeRadios()
   {
      JPanel radioPanel = new JPanel();
      radioPanel.setBackground(new Color(169, 168, 161));
      radioPanel.setBorder(new EmptyBorder( 10, 5, 5, 10));
      radioPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
      this.projectsRadio = new JRadioButton(AppContextHolder.getInstance().getLocalizer().getLocalString("button.projects", "Projects"));
      this.baselinesRadio = new JRadioButton(AppContextHolder.getInstance().getLocalizer().getLocalString("button.baselines", "Baselines"));
      this.projectsRadio.setBackground(new Color(169, 168, 161));
      this.baselinesRadio.setBackground(new Color(169, 168, 161));
      radioPanel.add(this.projectsRadio);
      radioPanel.add(this.baselinesRadio);
      this.projectsRadio.setSelected(true);
      ButtonGroup radioGroup = new ButtonGroup();
      radioGroup.add(this.projectsRadio);
      radioGroup.add(this.baselinesRadio);
      this.contentPane.add(radioPanel, "North");
      this.projectsRadio.addActionListener(new ProjectsModeAction());
      this.baselinesRadio.addActionListener(new BaselinesModeAction());
   }
  
   /**
    * Builds three cards that fill the dialog's centre: a header over the project tree, a header
    * over the baseline list, and the search-result table.
    */
   private void createListPanels()
   {
      this.projectsPanel = new JPanel();
      this.baselinesPanel = new JPanel();
      this.projectsPanel.setBackground(new Color(169, 168, 161));
      this.projectsPanel.setBorder(new EmptyBorder(0,5,5,5));
      this.baselinesPanel.setBackground(new Color(169, 168, 161));
      this.baselinesPanel.setBorder(new EmptyBorder(0,5,5,5));     
      GridBagLayout projectsLayout = new GridBagLayout();
      GridBagLayout baselinesLayout = new GridBagLayout();
      GridBagConstraints constraints = new GridBagConstraints();
      this.projectsPanel.setLayout(projectsLayout);
      this.baselinesPanel.setLayout(baselinesLayout);
      ////////////////////////// add headers
      StyledButton projectHeader = new StyledButton(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.projectname", "Project Name"));
      projectHeader.setFocusable(false);
      StyledButton baselineHeader = new StyledButton(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.baselinename", "Baseline Name"));
      baselineHeader.setFocusable(false);
      // The headers go in grid row 0 and stretch only horizontally; the scroll panes go in row 1.
      constraints.weightx = 1;
      constraints.weighty = 1;
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.gridx = 0;
      constraints.gridy = 0;
      projectsLayout.setConstraints(projectHeader, constraints);
      this.projectsPanel.add(projectHeader);
      
      // GridBagLayout.setConstraints stores a copy, so one constraints object is safely reused and
      // reset for each component.
      constraints.weightx = 1;
      constraints.weighty = 1;
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.gridx = 0;
      constraints.gridy = 0;
      baselinesLayout.setConstraints(baselineHeader, constraints);
      this.baselinesPanel.add(baselineHeader);
      /////////////////////////////////
      this.projectTree = new ComparisonTree(parity);
      this.projectTree.addTreeSelectionListener(new ProjectSelectionListener());
      this.treeScroll = new JScrollPane(projectTree);
      constraints.weightx = 1;
      // A vertical weight far above the header's 1 gives the scroll pane nearly all the extra
      // height.
      constraints.weighty = 0x3E8;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.gridx = 0;
      constraints.gridy = 1;
      projectsLayout.setConstraints(this.treeScroll, constraints);
      this.projectsPanel.add(this.treeScroll);
      
      this.baselineList = new SearchableList();
      this.baselineScroll = new JScrollPane(baselineList);
      constraints.weightx = 1;
      constraints.weighty = 0x3E8;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.gridx = 0;
      constraints.gridy = 1;
      baselinesLayout.setConstraints(this.baselineScroll, constraints);
      this.baselinesPanel.add(this.baselineScroll);
      
      this.findPanel = new JPanel();
      GridBagLayout findLayout = new GridBagLayout();
      GridBagConstraints findConstraints = new GridBagConstraints();
      this.findPanel.setLayout(findLayout);
      
      this.resultTable = new SearchableTable();
      this.resultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      
      // One listener is added to both the row and column selection models, so selecting any result
      // cell enables OK.
      ResultSelectionListener resultListener = new ResultSelectionListener();
      this.resultTable.getSelectionModel().addListSelectionListener(resultListener);
      this.resultTable.getColumnModel().getSelectionModel().addListSelectionListener(resultListener);
      this.resultScroll = new JScrollPane(this.resultTable);
      findConstraints.weightx = 1;
      findConstraints.weighty = 0x3E8;
      findConstraints.fill = GridBagConstraints.BOTH;
      findConstraints.gridx = 0;
      findConstraints.gridy = 1;
      findLayout.setConstraints(this.resultScroll, findConstraints);
      this.findPanel.add(this.resultScroll);
      
      this.cardPanel = new JPanel();
      this.cardLayout = new CardLayout();
      this.cardPanel.setLayout(this.cardLayout);
      // These card names are the keys that cardLayout.show uses elsewhere: "Projects", "Baselines"
      // and "find".
      this.cardPanel.add("Projects", this.projectsPanel);
      this.cardPanel.add("Baselines", this.baselinesPanel);
      this.cardPanel.add("find", this.findPanel);
      this.contentPane.add(this.cardPanel, "Center");
   }
   
   /**
    * Read this after the dialog closes. A null return means nothing was chosen.
    */
   public BusinessObject getSelectedObject()
   {
      return selectedObject;
   }
   
   /** //////////////////// Inner classes /////////////////////
     * Manages the OK button state
     */
   class ProjectSelectionListener implements TreeSelectionListener
   {
      /**
       * Uses the new lead path. No selection, or a node that allows children, disables OK; any
       * other node enables it.
       */
      public void valueChanged(TreeSelectionEvent e)
      {
         TreePath viewPath = e.getNewLeadSelectionPath();
         if( viewPath == null )
         {
            okButton.setEnabled(false);
         }
         else
         {
            ProjectTreeNode node = (ProjectTreeNode)viewPath.getLastPathComponent();
            if( node.getAllowsChildren() )
            {
               okButton.setEnabled(false);
            }
            else
            {
               okButton.setEnabled(true);
            }
         }
      }
   }


   class ProjectsModeAction extends AbstractAction
   {
      /**
       * Switching cards fires no tree event, so this reapplies the same rule to the current tree
       * selection. It also re-enables Find and restores its label.
       */
      public void actionPerformed( ActionEvent e)
      {
         TreePath path = projectTree.getSelectionPath();
         if( path != null )
         {
            ProjectTreeNode node = (ProjectTreeNode)path.getLastPathComponent();
            if(node.getAllowsChildren())
            {
               okButton.setEnabled(false);
            }
            else
            {
               okButton.setEnabled(true);
            }
         }
         else
         {
            okButton.setEnabled(false);
         }
         findButton.setEnabled(true);
         findButton.setText(AppContextHolder.getInstance().getLocalizer().getLocalString("button.find", "Find") + "...");
         cardLayout.show(cardPanel, "Projects");
      }
   }
   
   
   class BaselinesModeAction extends AbstractAction
   {
      /**
       * When baselines exist, the first one is selected so that OK has a value to return. Find
       * stays disabled in this mode.
       */
      public void actionPerformed( ActionEvent e)
      {
         if (baselineList.getModel().getSize() > 0) 
         {
            okButton.setEnabled(true);
            baselineList.setSelectedIndex(0);
         } 
         else 
         {
            okButton.setEnabled(false);
         }
         findButton.setEnabled(false);
         findButton.setText(AppContextHolder.getInstance().getLocalizer().getLocalString("button.find", "Find") + "...");
         cardLayout.show(cardPanel, "Baselines");   
      }
   }
   
   class ResultSelectionListener implements ListSelectionListener
   {
      /**
       * Any row or column selection change in the result table enables OK.
       */
      public void valueChanged(ListSelectionEvent e)
      {
         okButton.setEnabled(true);
      }
   }
   
   class OkAction extends AbstractAction
   {
      /**
       * When the find card is visible, the result takes priority. Otherwise the selected radio
       * decides whether the tree or the list supplies the choice.
       */
      public void actionPerformed( ActionEvent e)
      {
         if (findPanel.isVisible()) 
         {
            int indexVal = resultTable.getSelectedRow();
            // Column 0 of the selected result row holds the Project. A null cell leaves
            // selectedObject unchanged, but the dialog still closes.
            Project proj = (Project)resultTable.getModel().getValueAt(indexVal, 0);
            if (proj != null) 
            {
               selectedObject = proj;
            }
            dispose();   
         }
         else
         {
            if( projectsRadio.isSelected() )
            {
               selectProject();
            }
            if( baselinesRadio.isSelected() )
            {
               selectBaseline();
            }
         }
      }
      
      /**
       * With no selection (index -1) nothing is stored, and the dialog closes either way. List
       * elements are BaselineProjectItem wrappers, and getProject gives the object returned.
       */
      private void selectBaseline()
      {
         int indexVal = baselineList.getSelectedIndex();
         if( indexVal != -1 )
         {
            BaselineProjectItem item = (BaselineProjectItem)baselineList.getModel().getElementAt(indexVal);
            selectedObject = item.getProject();
         }
         dispose();
      }
      
      /**
       * Only a node without children yields a result, and that result is its EpsNode's Project
       * value. The path is kept so that the next activation reselects that node.
       */
      private void selectProject()
      {
         if( projectTree.getSelectionCount() != 0 )
         {
            TreePath path = projectTree.getSelectionPath();
            ProjectTreeNode treeNode = (ProjectTreeNode)path.getLastPathComponent();
            EpsNode epsNode = null;
            if( !treeNode.getAllowsChildren() )
            {
               epsNode = (EpsNode)treeNode.getNodeObject();
               Project selectedProject = (Project)epsNode.getValue();
               if (selectedProject != null)
               {
                  selectedTreePath = path;
                  selectedObject = selectedProject;
               }
             }
         }
         dispose();
      }
   }

   class FindAction extends AbstractAction
   {
      /**
       * One button toggles between the two steps: a press starts a search, and while searching is
       * true the next press finishes it.
       */
      public void actionPerformed( ActionEvent e)
      {
         if (!searching)
         {
            startSearch( e );
         }
         else
         {
            finishSearch( e );
         }
      }

      /**
       * With EPS delay loading and ComparisonOptions2 both on, results go to the table on the find
       * card and searching becomes true. Otherwise the find dialog searches the tree or the
       * baseline list in place, and searching stays false.
       */
      private void startSearch( ActionEvent e )
      {
         if( AppContextHolder.getInstance().isEpsDelayLoaded() &&
             ComparisonOptions2.isEnabled() )
         {
            ProjectTableModel2 model = (ProjectTableModel2)resultTable.getModel();
            // Earlier results are cleared before the card is shown. The table's model must be a
            // ProjectTableModel2 for this cast.
            model.clear();
            cardLayout.show( cardPanel, "find" );
            findButton.setText( AppContextHolder.getInstance().getLocalizer().getLocalString( "button.clear", "Clear" ));
            searching = true;
            findDialog.setSearcher( resultTable );
            findDialog.show();
         }   
         else
         {
            if( projectsRadio.isSelected() )
            {
               // Clearing the remembered path keeps a later activation from reselecting the
               // previously confirmed project over what the search finds.
               selectedTreePath = null;
               findDialog.setSearcher( projectTree );
               findDialog.show();
            }
            else
            {
               findDialog.setSearcher( baselineList );
               findDialog.show();
            }
         }
      }
      
      /**
       * Acts only in the result-table search mode. It closes an open find dialog, restores the
       * Find label, clears searching and returns to the card of the selected radio.
       */
      private void finishSearch( ActionEvent e )
      {
         if( AppContextHolder.getInstance().isEpsDelayLoaded() &&
             ComparisonOptions2.isEnabled() )
         {
            if( searching )
            {
               if( findDialog.isVisible() )
               {
                  findDialog.dispose();
               }
               findButton.setText( AppContextHolder.getInstance().getLocalizer().getLocalString( "button.find", "Find" ) + "..." );
               searching = false;
               if( projectsRadio.isSelected() )
               {
                  cardLayout.show(cardPanel, "Projects");  
               }
               if( baselinesRadio.isSelected() )
               {
                  cardLayout.show(cardPanel, "Baselines");
               }
            }
         } 
      }    
   }
   
   class CancelAction extends AbstractAction
   {
      /**
       * Closes without touching selectedObject, so a caller reads whatever the last activation or
       * OK left there.
       */
      public void actionPerformed( ActionEvent e)
      {
        dispose();
      }
   }
   
   class ActivationHandler extends WindowAdapter
   {
      /**
       * Runs on each activation. It drops the previous result, reloads the baseline list from
       * project, and restores the selection for the current mode.
       */
      @Override
      public void windowActivated( WindowEvent e)
      {
         selectedObject = null;
         baselineList.setProject( project );
         if( projectsRadio.isSelected() )
         {
            if( selectedTreePath != null )   
            {
               projectTree.setSelectionPath(selectedTreePath);
               projectTree.scrollPathToVisible( selectedTreePath );
            }
         }
         else
         {
            // When baselines exist, the first one is selected and OK is enabled. An empty list
            // sends the dialog back to Projects mode and ends with OK disabled.
            if (baselineList.getModel().getSize() > 0) 
            {
               okButton.setEnabled(true);
               baselineList.setSelectedIndex(0);
               baselinesRadio.requestFocus();
            } 
            else 
            {
               TreePath path = projectTree.getSelectionPath();
               if( path != null )
               {
                  ProjectTreeNode node = (ProjectTreeNode)path.getLastPathComponent();
                  if(node.getAllowsChildren())
                  {
                     okButton.setEnabled(false);
                  }
                  else
                  {
                     okButton.setEnabled(true);
                  }
               }
               else
               {
                  okButton.setEnabled(false);
               }
               projectsRadio.setSelected(true);
               cardLayout.show(cardPanel, "Projects");
               okButton.setEnabled(false);
            }
         }
      }
   }
}
