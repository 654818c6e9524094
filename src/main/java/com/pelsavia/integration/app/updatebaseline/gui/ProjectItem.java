/*
 * Wraps a project so a selection list shows its name and returns the project object on selection.
 */
package com.pelsavia.integration.app.updatebaseline.gui;

import com.pelsavia.integration.client.bo.object.Project;

/**
* Generic Item object used in the project select panel
*/
public class ProjectItem
{
   private Project project;
   
   public ProjectItem( Project prj )
   {
       project = prj;
   }
   
   public Project getProject()
   {
       return project;
   }
   
   public String toString()
   {
       // Falls back to the project's own string form when reading the name throws.
       try
       {
           return project.getName();
       }
       catch(Exception ex)
       {
           return project.toString();
       }
   }
}
