/*
 * Wraps a baseline project so a selection list can show it by name and hand back the underlying
 * object when chosen.
 */
package com.pelsavia.integration.app.updatebaseline.gui;

import com.pelsavia.integration.client.bo.object.BaselineProject;

/**
* Generic Item object used in the Baseline project select panel
*/
public class BaselineProjectItem
{
   private BaselineProject baselineProject;
   
   public BaselineProjectItem( BaselineProject prj )
   {
       baselineProject = prj;
   }
   
   public BaselineProject getBaselineProject()
   {
       return baselineProject;
   }
   
   public String toString()
   {
       // If reading the name throws, the wrapped object's own string form is shown instead.
       try
       {
           return baselineProject.getName();
       }
       catch(Exception ex)
       {
           return baselineProject.toString();
       }
   }
}
