package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.cr.CRFolderTO;
import com.pelsavia.infr.srvcs.cr.CRTO;

/**
 * Access control helper for content repository objects other than documents.
 * 
 */
public class CRBaseAccessControlHelper extends AbstractCRAccessControlHelper
{
	/**Constructor. The top level folder is uninitialized (the accessLevel is -1).
	 * 
	 * @param userId      The id of the user accessing the document.
	 * @param project     The project containing the folder who's access-level
	 *                    will be determined or null.
	 * @param crTO        The transfer-object for the document or folder.
	 * @param session     the session
	 * 
	 * @throws
	 *             PhoenixException
	 */
	public CRBaseAccessControlHelper(int userId, Projwbs project, CRTO crTO,
		PSessionCommands session) throws PhoenixException
	{
		super(userId, project, crTO, session);
	}

	public boolean canUpdate()
	{
		return updatable;
	}
	
	/**
	 * Only folders can be deleted through this helper, and only when they are empty. Every other
	 * object type returns false.
	 */
	public boolean canDelete()
	{
		if (crTarget instanceof CRFolderTO) {
			if (this.crTarget.isAtRootLevel() && this.accessLevel <= 2) {
				return false;
			}
			// getLazyNumChildren must be exactly 0, so a folder that still has children is never
			// deletable.
			return canUpdate()	&& ((CRFolderTO)crTarget).getLazyNumChildren() == 0;
		}
		return false;
	}
	
	public boolean canDelete(boolean cannotBeCheckedout)
	{
		return this.canDelete();
	}

	public boolean canStartReview()
	{
		return false;
	}

	public boolean canAddChildren()
	{
		try {
			// An object whose uuid equals its project uuid is the project-level container. Adding
			// to it also needs project privilege "8", the same one computeAccessLevel uses for
			// document access. This path dereferences project, so a null project ends up in the
			// catch and returns false.
			if (crTarget.getUuid() != null && crTarget.getUuid().equals(crTarget.getProjectUuid())) {
				return canUpdate() && ServerUserPrivsCache
						.getServerUserPrivsCache(session.getRequest().getDBID())
						.userHasPrivOnProject(session.getRequest(), String.valueOf(session.getUserId()), project.getWbsId(), "8");
			}
			return canUpdate();
		} catch (Exception e) {
			LogMgrRegistry.getLogger2(CRBaseAccessControlHelper.class).error("Could not determine canLoadChildren permission for document" + crTarget.getUuid(), e);
			return false;
		}
	}

	public boolean canCheckin()
	{
		return false;
	}

	public boolean canCheckout()
	{
		return false;
	}

	public boolean canUndoCheckout()
	{
		return false;
	}

	public boolean canMakePrivate()
	{
		return false;
	}

	public boolean canMakeProject()
	{
		return false;
	}

	public boolean canMakeWorkgroup()
	{
		return false;
	}

	public boolean canChangeToTemplate()
	{
		return false;
	}

}
