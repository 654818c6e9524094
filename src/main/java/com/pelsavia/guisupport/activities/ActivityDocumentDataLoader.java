/*
 * Document loader for one activity. The constructor stores the activity id, project and properties
 * that the inherited load reads. The id is matched against the ActivityId column, and the project
 * is the one used for view permission checks.
 */
package com.pelsavia.guisupport.activities;

import com.pelsavia.bo.ganttdata.ServerSessionAccessor;
import com.pelsavia.bo.schema.client.Projwbs;

import java.util.Properties;

public class ActivityDocumentDataLoader extends DocumentDataLoader implements
    ServerSessionAccessor
{
   private static final long serialVersionUID = -972636656635613198L;

   public ActivityDocumentDataLoader(String activityId, Projwbs prj, Properties properties)
   {
      super();
      parentId = activityId;
      project = prj;
      this.properties = properties;
   }

   @Override
   protected String getIdColumn()
   {
      return "ActivityId";
   }
}
