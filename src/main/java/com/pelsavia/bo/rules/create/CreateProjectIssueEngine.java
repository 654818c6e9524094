/*
 * Fills in creation defaults for ProjectIssue objects. adjustDefaults checks newBO field by field
 * with isFieldChanged and writes a default onto defaultBO only for fields the caller did not set.
 * The defaults are today's date, normal priority, open status and the current user's name as the
 * person who added the issue.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.server.ProjectIssue;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.enm.IssuePriority;
import com.pelsavia.enm.IssueStatusCode;

import java.sql.Date;

/**
 * Create Engine for user accessible fields on the ProjectIssue Business object.
 * 
 */
public class CreateProjectIssueEngine
  extends CreateEngineImpl
{
//===========================================================================
// Constructor
//===========================================================================
  public CreateProjectIssueEngine(PTransaction pTran) 
  {
    super(pTran);
    
  }
    /**
     * Add the default values of ProjectIssue parameters
     * such as IssuePriority, IssueStatusCode, DateAdded and AddedBy 
     * after creating defaultBO.
     * 
     * @param defaultBO
     * @param newBO
     * @throws PhoenixException
     */
	@Override
	protected void adjustDefaults(
	BusinessObject defaultBO,
	BusinessObject newBO)
	throws PhoenixException
	{
        ProjectIssue defaultIssue = (ProjectIssue)defaultBO;
        ProjectIssue newIssue = (ProjectIssue)newBO;

        if (!newIssue.isFieldChanged(ProjectIssueDef.ID_DateAdded))
        {
          // The date comes from the application server's clock, not the database's.
          defaultIssue.setDateAdded(new Date(System.
                                                      currentTimeMillis()));
        }

        if (!newIssue.isFieldChanged(ProjectIssueDef.ID_IssuePriority))
        {
          defaultIssue.setIssuePriority(IssuePriority.NORMAL);
        }

        if (!newIssue.isFieldChanged(ProjectIssueDef.ID_IssueStatusCode))
        {
          defaultIssue.setIssueStatusCode(IssueStatusCode.OPEN);
        }

	        // Set the AddedBy string
        if ((!newIssue.isFieldChanged(ProjectIssueDef.ID_AddedBy)))         
        {
          // The current user is fetched through the transaction's business object cache using the
          // transaction's user id, and that user's name becomes AddedBy.
          User user = (User)getPTransaction().getCachedBusinessObject(
              "User", "UserName", getPTransaction().getUserId());
          defaultIssue.setAddedBy(user.getUserName());          
        }
	}
}
