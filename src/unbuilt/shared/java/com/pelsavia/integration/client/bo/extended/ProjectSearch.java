/*
 * Loads the projects attached to this search-code object by adding a ProjectCodeId$ condition for
 * its object id to the caller's filter. The rows are then iterated as ProjectDef records through
 * BusinessObject.iterate, together with the Project default load fields and the full set of
 * Project field names.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

public class ProjectSearch extends BusinessObject
{
  protected ProjectSearch(Session session, BusinessObjectDef definition)
  {
    super(session, definition);
  }
  
  protected ProjectSearch(Session session, BusinessObjectDef definition,
    ObjectId id)
    throws BusinessObjectException
  {
    super(session, definition, id);
  }
  
  protected ProjectSearch(Session session, BusinessObjectDef definition,
    PrmRowSet rowSet, int rowIndex)
    throws BusinessObjectException
  {
    super(session, definition, rowSet, rowIndex);
  }
  
  protected BOIterator<Project> loadProjects(String[] fields,
    String filter, String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // need to add (AND) filter for search code relationship.
    if (filter == null || filter.equals(""))
    {
      filter = "";
    }
    else
    {
      filter = "(" + filter + ") and ";
    }
    filter += "ProjectCodeId$ = " + getObjectId().toString();

    // collect the names of all Project fields.
    Set allFields = new HashSet();
    // Every name from Project.getAllFields goes into a set, which is passed to iterate alongside
    // the caller's requested fields and the internal default load fields.
    String[] allProjectFields = Project.getAllFields();
    for (int i = 0; i < allProjectFields.length; i++)
    {
      allFields.add(allProjectFields[i]);
    }
    
    // ready to get Projects for this search code.
    return BusinessObject.iterate(session, ProjectDef.PROJECT_DEF,
      Project.getInternalDefaultLoadFields(), fields, filter,
      orderBy, allFields, null, null);
  }
}
