/*
 * Adapts a workteam SecurityPolicy to the collaboration policy interface. Name and id are
 * forwarded, and the policy's per-trustee access checks become a single AccessLevel.
 * WorkteamException is rethrown as PhoenixException.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.SecurityPolicy;
import com.imanage.cms.api.workteam.User;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.CollaborationSecurityPolicy;
import com.pelsavia.collaboration.model.Identity;

public class SecurityPolicyImpl implements CollaborationSecurityPolicy 
{
	SecurityPolicy securityPolicy;
	
	protected SecurityPolicyImpl(SecurityPolicy securityPolicy)
	{
		this.securityPolicy = securityPolicy;
	}

	public String getName() throws PhoenixException {
		try 
		{
			return securityPolicy.getName();
		} 
		catch (WorkteamException e)
		{
			throw new PhoenixException("CollaborationSecurityPolicyImpl:getName", e);
		}
	}

	/**
	 * Gives package code the wrapped workteam policy.
	 */
	protected SecurityPolicy getSecurityPolicy()
	{
		return this.securityPolicy;
	}

	public String getId() throws PhoenixException {
		try 
		{
			return securityPolicy.getId();
		} 
		catch (WorkteamException e)
		{
			throw new PhoenixException("CollaborationSecurityPolicyImpl:getId", e);
		}
		
	}

	public AccessLevel getAccessLevel(Identity trustee) throws PhoenixException
	{

		// The trustee must be a UserImpl. Any other Identity throws ClassCastException before the
		// try block, so it is not turned into a PhoenixException.
		User user = ((UserImpl)trustee).getUser();

		try 
		{
			// check full control -- if they have this, don't have to check the others
			if (this.securityPolicy.resolveTrusteeAccess(SecurityPolicy.Access.FULL_CONTROL, user))
			{
				return AccessLevel.FULL_CONTROL;
			}
			// check delete
			else if(this.securityPolicy.resolveTrusteeAccess(SecurityPolicy.Access.DELETE, user))
			{
				return AccessLevel.DELETE;
			}
			// check write
			else if(this.securityPolicy.resolveTrusteeAccess(SecurityPolicy.Access.MODIFY, user))
			{
				return AccessLevel.MODIFY;
			}
      else if(this.securityPolicy.resolveTrusteeAccess(SecurityPolicy.Access.MODIFY_CHILDREN, user))
      {
        return AccessLevel.MODIFY;
      }
			// check read
			else 	if(this.securityPolicy.resolveTrusteeAccess(SecurityPolicy.Access.VIEW, user))
			{
				return AccessLevel.VIEW;
			}
			else
				return AccessLevel.NO_ACCESS;
		} 
		catch (WorkteamException e)
		{
			throw new PhoenixException("error trying to determine access level", e);
		}
	}
	
	public boolean isDefaultNoAccess() throws PhoenixException
	{
		try {
			// Compares access codes rather than the access objects themselves.
			return SecurityPolicy.Access.NO_ACCESS.getCode() == securityPolicy.getDefaultLevel().getCode();
		} catch (WorkteamException e) {
			throw new PhoenixException(e.getMessage(), e);
		}
	}
}
