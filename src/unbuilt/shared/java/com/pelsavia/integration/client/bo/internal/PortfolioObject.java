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
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.PortfolioType;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * The PortfolioObject is used internally by the system. Its API
 * is not guaranteed to be reliable across releases.
 */
public class PortfolioObject extends BusinessObject
{

  // protected constructor
  protected PortfolioObject(Session session, BusinessObjectDef bodef)
  {
    super(session, bodef);
  }

  // used by read/load operations
  protected PortfolioObject(Session session,
                            BusinessObjectDef bodef,
                            ObjectId oid)
    throws BusinessObjectException
  {
    super(session, bodef, oid);
  }

  // used by read/load operations
  protected PortfolioObject(Session session,
                            BusinessObjectDef bodef,
                            PrmRowSet crs,
                            int rowIndex)
    throws BusinessObjectException
  {
    super(session, bodef, crs, rowIndex);
  }

  /**
   * Manual means projects are attached by hand, so callers use this as the gate for every add and
   * remove. An unloaded type field counts as manual rather than blocking the call.
   */
  private boolean isManualPortfolio() throws BusinessObjectException
  {
    int TYPE_FIELD_ID = 3;
    // When field 3 is not loaded, this returns true. Add and remove then go ahead and leave any
    // rejection to whatever later handles the change.
    if (!rowSet(TYPE_FIELD_ID))
      return true; // projects can be added since we can't tell whether
                   // a manual or dynamic portfolio is being operated on
    PortfolioType pt = PortfolioType.getPortfolioType(getIntField(TYPE_FIELD_ID));
    // Any type other than MANUAL returns false, so the add and remove methods throw.
    return pt.equals(PortfolioType.MANUAL);
  }

  /**
   * Adds the specified project to this portfolio.
   * <p>
   * This method may be called only if the portfolio is
   * a manual portfolio.
   * @param project  The project.
   */
  protected void addProject(Project project) throws BusinessObjectException
  {
    if (project == null)
      throw new IllegalArgumentException("Project parameter may not be null.");
    // This check is repeated in addProjects, so the single-project path checks the type twice.
    // Both checks come before any field change.
    if (!isManualPortfolio())
      throw new BusinessObjectException("Projects may only be added to manual portfolios.");
    addProjects(new Project[]{project});
  }

  /**
   * Adds the specified array of projects to this portfolio.
   * <p>
   * This method may be called only if the portfolio is
   * a manual portfolio.
   * @param projects  The array of projects.
   */
  protected void addProjects(Project[] projects) throws BusinessObjectException
  {
    if (projects == null)
      throw new IllegalArgumentException("Project array parameter may not be null.");
    // An empty array is rejected here. The ObjectId variant of removeProjects has no such check.
    if (projects.length == 0)
      throw new BusinessObjectException("At least one project must be specified.");
    if (!isManualPortfolio())
      throw new BusinessObjectException("Projects may only be added to manual portfolios.");
    // Field 10 holds this portfolio's project list. Every add, remove, contains and get in this
    // class must use the same id.
    int PROJECTS_FIELD_ID = 10;
    addObjects(PROJECTS_FIELD_ID, projects);
  }

  /**
   * Adds the specified project to this portfolio.
   * <p>
   * This method may be called only if the portfolio is
   * a manual portfolio.
   * @param projectId  The project's <code>ObjectId</code>.
   */
  protected void addProject(ObjectId projectId) throws BusinessObjectException
  {
    if (projectId == null)
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    if (!isManualPortfolio())
      throw new BusinessObjectException("Projects may only be added to manual portfolios.");
    // This goes through the array overload, so the type check runs again there.
    addProjects(new ObjectId[]{projectId});
  }

  /**
   * Adds the specified array of projects to this portfolio.
   * <p>
   * This method may be called only if the portfolio is
   * a manual portfolio.
   * @param projectIds  The array of projects' <code>ObjectId</code>s.
   */
  protected void addProjects(ObjectId[] projectIds) throws BusinessObjectException
  {
    if (projectIds == null)
      throw new IllegalArgumentException("ObjectId array parameter may not be null.");
    if (projectIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");
    if (!isManualPortfolio())
      throw new BusinessObjectException("Projects may only be added to manual portfolios.");
    int PROJECTS_FIELD_ID = 10;
    addObjectIds(PROJECTS_FIELD_ID, projectIds);
  }

  /**
   * Removes the specified project from this portfolio.
   * <p>
   * This method may be called only if the portfolio is
   * a manual portfolio.
   * @param project  The project.
   */
  protected void removeProject(Project project) throws BusinessObjectException
  {
    if (project == null)
      throw new IllegalArgumentException("Project parameter may not be null.");
    if (!isManualPortfolio())
      throw new BusinessObjectException("Projects may only be removed from manual portfolios.");
    int PROJECTS_FIELD_ID = 10;
    // This relies on the project's ObjectId, so a project whose id is not loaded fails here, not
    // in the type check.
    removeObjectId(PROJECTS_FIELD_ID, project.getObjectId());
  }

  /**
   * Removes the specified array of projects from this portfolio.
   * <p>
   * This method may be called only if the portfolio is
   * a manual portfolio.
   * @param projects  The array of projects.
   */
  protected void removeProjects(Project[] projects) throws BusinessObjectException
  {
    if (projects == null)
      throw new IllegalArgumentException("Project array parameter may not be null.");
    if (projects.length == 0)
      throw new BusinessObjectException("At least one project must be specified.");
    if (!isManualPortfolio())
      throw new BusinessObjectException("Projects may only be removed from manual portfolios.");
    int PROJECTS_FIELD_ID = 10;
    removeObjects(PROJECTS_FIELD_ID, projects);
  }

  /**
   * Removes the specified project from this portfolio.
   * <p>
   * This method may be called only if the portfolio is
   * a manual portfolio.
   * @param projectId  The project's <code>ObjectId</code>.
   */
  protected void removeProject(ObjectId projectId) throws BusinessObjectException
  {
    if (projectId == null)
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    if (!isManualPortfolio())
      throw new BusinessObjectException("Projects may only be removed from manual portfolios.");
    int PROJECTS_FIELD_ID = 10;
    removeObjectId(PROJECTS_FIELD_ID, projectId);
  }

  /**
   * Removes the specified array of projects from this portfolio.
   * <p>
   * This method may be called only if the portfolio is
   * a manual portfolio.
   * @param projectIds  The array of projects' <code>ObjectId</code>s.
   */
  protected void removeProjects(ObjectId[] projectIds) throws BusinessObjectException
  {
    if (projectIds == null)
      throw new IllegalArgumentException("ObjectId array parameter may not be null.");
    // Unlike the other array methods, this does not reject an empty array. The empty array is
    // passed straight to removeObjectIds.
    if (!isManualPortfolio())
      throw new BusinessObjectException("Projects may only be removed from manual portfolios.");
    int PROJECTS_FIELD_ID = 10;
    removeObjectIds(PROJECTS_FIELD_ID, projectIds);
  }

  /**
   * Checks to see if a project is contained within this portfolio.
   * @param project  The project.
   * @return <code>true</code> if this portfolio contains the given project, 
   *         <code>false</code> otherwise.
   */
  protected boolean containsProject(Project project) throws BusinessObjectException
  {
    if (project == null)
      throw new IllegalArgumentException("Project parameter may not be null.");
    // A project without a loaded ObjectId cannot match anything, so it is reported as not
    // contained instead of raising an error.
    try
    {
      return containsProject(project.getObjectId());
    } catch (FieldNotLoadedException e)
    {
      return false;
    }
  }

  /**
   * Checks to see if a project is contained within this portfolio.
   * @param projectId  The project's ObjectId.
   * @return <code>true</code> if this portfolio contains the given project, 
   *         <code>false</code> otherwise.
   */
  protected boolean containsProject(ObjectId projectId) throws BusinessObjectException
  {
    if (projectId == null)
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    // If the project list was never loaded, the answer is false, not an exception. So false can
    // mean "not loaded" as well as "absent".
    if (!rowSet(10))
      return false;
    return (containsObjectId(10, projectId));
  }

  /**
   * Returns the list of associated <code>ObjectId</code>s of all the projects
   * in this portfolio.
   * @return The <code>ObjectId</code>s of all the projects in this portfolio.
   */
  protected ObjectId[] getProjectObjectIds() throws BusinessObjectException
  {
    int PROJECTS_FIELD_ID = 10;
    return getObjectIds(PROJECTS_FIELD_ID);
  }

  /**
   * Loads the project objects contained in this portfolio.
   */
  protected BOIterator<Project> loadProjects(String[] fields,
                                             String predicate,
                                             String order)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // only load this portfolio's projects
    String portfolioPredicate = "PortfolioId = " +
                                this.getObjectId().toString();
    // The caller's filter is wrapped in parentheses and ANDed with the portfolio filter. Without
    // the parentheses, an "or" in the caller's filter could pull in projects from other
    // portfolios. For example, "A or B" becomes "(PortfolioId = 5) and (A or B)".
    if (predicate != null && !predicate.trim().equals(""))
      predicate = "(" + portfolioPredicate +
                  ") and (" + predicate + ")";
    else
      predicate = portfolioPredicate;

    // Every Project field is passed as required, so no requested field is rejected by
    // loadIterator.
    Set requiredFields = new HashSet();
    String[] allFields = Project.getAllFields();
    for (int i=0; i<allFields.length; i++)
      requiredFields.add(allFields[i]);

    // No request options are passed. The filter is carried only by the predicate built above.
    return (BOIterator<Project>) loadIterator(session,
                                              ProjectDef.PROJECT_DEF,
                                              Project.getInternalDefaultLoadFields(),
                                              fields,
                                              predicate,
                                              order,
                                              requiredFields,
                                              null,
                                              null);
  }

}
