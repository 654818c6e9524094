package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

class ProjectCellAction  
  extends AbstractAction 
{
  /**
   * One dialog is cached per table row, so five rows need five slots. A row index of 5 or more
   * would overflow. Reuse keeps each row's last tree position.
   */
  static ProjectSelectDialog[] dialogs = new ProjectSelectDialog[5];
  static ProjectSelectionDialog[] baselineDialogs = new ProjectSelectionDialog[5];
  
  int row;
  int column;
  
  JTable table;
  
  public ProjectCellAction(
    int row, int column, JTable table)
  {
    this.row = row;
    this.column = column;
    this.table = table;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    // first column - show a dialog showing
    //                the list of projects
    if(column==0)
    {
      // The dialog is modal, so setVisible blocks and the selection is read only after it closes.
      ProjectSelectDialog d = dialogs[row];
      if(d==null)
      {
        d = new ProjectSelectDialog(row);
        dialogs[row] = d;
      }
      d.setModal(true);
      d.setVisible(true);
      
      // get the selected project
      Project selectedProject = d.getSelectedProject();
      
      // set the cell value
      if(selectedProject!=null)
      {
        table.getModel().setValueAt(
          selectedProject, row, column);   
        // drop a baseline chosen for the previous project
        if(table.getModel().getValueAt(row, 1) instanceof BaselineProject)
        {
          table.getModel().setValueAt(
              null, row, 1);   
        }
      }
      
      // cancel edit - too bad, I don't want it
      table.getCellEditor().cancelCellEditing();      
    }

    // second column - show a dialog showing
    //                 the list of project baselines
    if(column==1)
    {
      // get value in the 0 column (must have it!)
      Project p = (Project)table.getModel().getValueAt(row, 0);
      
      // nothing to choose without a project
      if(p!=null)
      {
        ProjectSelectionDialog d = baselineDialogs[row];
        if(d==null)
        {
          d = new ProjectSelectionDialog(p, row);
          baselineDialogs[row] = d;
        }
        // Each time, the cached baseline dialog is pointed at the row's current project, which may
        // have changed since the dialog was created.
        d.setProject(p);
        
        d.setModal(true);
        d.setVisible(true);
        
        // get the selected baseline
        BusinessObject selectedBaseline = d.getSelectedObject();
        
        // set the cell value
        if(selectedBaseline!=null)
        {
          table.getModel().setValueAt(
            selectedBaseline, row, column);         
        }
      }
      
      // cancel edit - too bad, I don't want it
      table.getCellEditor().cancelCellEditing();      
    }
  }
}
