/*
 * Loads the Project objects whose ProjectCodeId$ column equals this object's id. The three
 * constructors only forward to the BusinessObject constructors. loadProjects joins the caller's
 * optional filter to the id condition and hands it, with the full set of Project field names, to
 * BusinessObject.loadObjects, then returns the iterator it produces.
 */
package com.pelsavia.integration.client.bo.internal;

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

public class ProjectCodeBase extends BusinessObject 
{
  protected ProjectCodeBase(
    Session           session,
    BusinessObjectDef bo_def)
  {
    super(session, bo_def);
  }

  protected ProjectCodeBase(
    Session           session,
    BusinessObjectDef bo_def,
    ObjectId          object_id)
    throws BusinessObjectException
  {
    super(session, bo_def, object_id);
  }

  protected ProjectCodeBase(
    Session                        session,
    BusinessObjectDef              bo_def,
    PrmRowSet                      rowSet,
    int                            row)
    throws BusinessObjectException
  {
    super(session, bo_def, rowSet, row);
  }
  
  protected BOIterator<Project> loadProjects(
    String [] fields,
    String    where_clause,
    String    order_by_field)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null or empty filter adds nothing. Otherwise the filter is wrapped in parentheses so that
    // an or inside it cannot slip past the id condition appended after and.
    if (where_clause == null || where_clause.equals(""))
      where_clause = "";
    else
      where_clause = "(" + where_clause + ") and ";

    // For example, filter "Status = 'Active'" with id 12 becomes "(Status = 'Active') and
    // ProjectCodeId$ = 12".
    String new_where_clause = where_clause + "ProjectCodeId$" + " = " + getObjectId().toString();

    // collect all project field names
    Set set = new HashSet();
    // Every Project field name goes into a set, so a name that is listed twice is kept only once.
    String[] internalLoadFields = Project.getAllFields();

    for (int i=0; i < internalLoadFields.length; i++)
    {
      set.add(internalLoadFields[i]);
    }

    // The default load fields, the caller's fields, the built where clause and the sort field are
    // passed straight through, and the last two arguments are null.
    return (BusinessObject.loadObjects(session,
                ProjectDef.PROJECT_DEF, 
                Project.getInternalDefaultLoadFields(),
                fields,
                new_where_clause, 
                order_by_field, 
                set,
                null,
                null));
  }  
}
