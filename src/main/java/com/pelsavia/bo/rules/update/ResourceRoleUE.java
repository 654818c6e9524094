/*
 * Guards and completes resource role rows. On insert, a role needs an existing resource that is
 * not of the material type; on update, neither its resource nor its role may change.
 * performBizRule copies the skill level enum into the numeric skill level. After a batch of
 * inserts, performBizRuleBatch gives each resource that has no primary role the first of its new
 * roles, through SQL added to the transaction.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.ResourceRole;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResourceRoleUE
    extends UpdateEngineImpl
{

    public ResourceRoleUE(PTransaction pTran)
        throws PhoenixException
    {
        super(pTran);
    }

    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    {
        // Skill level is reloaded when the skill level enum changes because performBizRule rewrites
        // it from the enum.
        if (bo.isFieldChanged(ResourceRoleDef.ID_SkillLevelEnum))
            fieldSet.add(ResourceRoleDef.FLD_SkillLevel);
    }

    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
            throws PhoenixException
    {
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        if (!bUserChanged)
            return bfe;
        
        ResourceRole rr = (ResourceRole) bo;

        // Inserts check the parent resource; updates instead forbid moving the row to another
        // resource or role.
        if (calledByCreateEngine)
        {
            Resource rsrc = (Resource) getPTransaction().getCachedBusinessObject("Resource", "ResourceType", rr.getResourceId());
            if (rsrc == null)
            {
                String sError = getPTransaction().getStringLocalizer().getLocalString("err.CannotFindResource");
                bfe = BOFieldException.addFieldError(bfe, "ResourceId", sError);
            }
            else
            {
                if (rsrc.getResourceType() == ResourceType.MATERIAL)
                {
                    String sError = getPTransaction().getStringLocalizer().getLocalString("err.MaterialRsrcCannotHaveRsrcRole");
                    bfe = BOFieldException.addFieldError(bfe, "ResourceId", sError);
                }
            }
        }
        else
        {
            if ( bo.isFieldChanged(ResourceRoleDef.ID_ResourceId) )
            {
                String sError = getPTransaction().getStringLocalizer().getLocalString("err.CannotChangeResourceIdInResourceRole");
                bfe = BOFieldException.addFieldError(bfe, "ResourceId", sError);
            }
            if ( bo.isFieldChanged(ResourceRoleDef.ID_RoleId) )
            {
                String sError = getPTransaction().getStringLocalizer().getLocalString("err.CannotChangeRoleIdInResourceRole");
                bfe = BOFieldException.addFieldError(bfe, "RoleId", sError);
            }
        }

        return bfe;
    }
    
    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo)
        throws PhoenixException
    {
        ResourceRole resourceRole = (ResourceRole) bo;

        if (resourceRole.isFieldChanged(ResourceRoleDef.ID_SkillLevelEnum))
            resourceRole.setSkillLevel(Integer.parseInt(resourceRole.getSkillLevelEnum().toString()));

        return null;
    }

    /**
     * Groups the batch by resource id, keeping each resource's roles in batch order, then issues
     * one update per resource whose primary role is empty. Example: rows (resource 1, role 5),
     * (resource 1, role 7) and (resource 2, role 9) set role 5 on resource 1 and role 9 on
     * resource 2, provided neither already has a primary role. Map iteration order does not matter
     * because each resource gets at most one statement.
     */
    @Override
    public List<? extends BusinessObject> performBizRuleBatch(BusinessObject[] bos)
        throws PhoenixException
    {
        // only inserts assign a primary role
        if (!calledByCreateEngine)
        	return null;

        Map<ObjectId, List<ResourceRole>> hmRsrcroleByRsrcId = new HashMap<ObjectId, List<ResourceRole>>();
        
    	// go through the roles and put them in their respective resources.
        for (int i=0; i < bos.length; i++)
        {            
        	ResourceRole rsrcrole = (ResourceRole)bos[i];
            ObjectId rsrcId = rsrcrole.getResourceId();
            List<ResourceRole> roles = hmRsrcroleByRsrcId.get(rsrcId);
            if (roles == null)
            {
            	roles = new ArrayList<ResourceRole>();
            	hmRsrcroleByRsrcId.put(rsrcId, roles);
            }
            roles.add(rsrcrole);
        }

        // now go through the set. 	
    	Set<Map.Entry<ObjectId, List<ResourceRole>>> set = hmRsrcroleByRsrcId.entrySet();
    	Iterator<Map.Entry<ObjectId, List<ResourceRole>>> iter = set.iterator();
    	
    	while (iter.hasNext())
    	{
    		Map.Entry<ObjectId, List<ResourceRole>> entry = iter.next();
    		
    		ObjectId rsrcId = entry.getKey();
            
            Resource rsrc = (Resource)getPTransaction().getCachedBusinessObject("Resource",
                                                    "PrimaryRoleId",
                                                    rsrcId);
            if ((rsrc != null) && (rsrc.getPrimaryRoleId() == null)) // resource missing, or primary role set- do nothing.
            {
            	// use the first role of this resource as its primary role
                List<ResourceRole> alRsrcroles = entry.getValue();
                ResourceRole rsrcrole = alRsrcroles.get(0);    
                
                // The SQL is built from the role and resource ids and handed to
                // addDMLSQLToTransaction, so it is not run at this point.
                String sSql = "update rsrc set role_id = " + rsrcrole.getRoleId().toString()
                			+ " where rsrc_id = " + rsrcId.toString();
                addDMLSQLToTransaction(sSql);
            }    
    	}
        
        return null;
    }

}
