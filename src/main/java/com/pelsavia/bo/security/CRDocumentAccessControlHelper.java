/*
 * Works out, for one repository document and one user, which document operations are allowed,
 * building on the author, scope, viewable, updatable and access-level values that the base
 * constructor computes. The constructor keeps the typed document and asks content management
 * whether checked-out documents may be updated. canUpdate combines that setting with updatable.
 * Delete, checkout, make-private, make-workgroup, start-review and change-to-template all build on
 * canUpdate or canDelete. Root-level templates outside private scope need access level 4 for
 * update and check-in, and an in-review status blocks review start, deletion, checkout and
 * security-policy changes.
 */
package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ContentManagement;
import com.pelsavia.bo.ContentManagementFactory;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.remotable.WorkflowEngine;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.common.workflow.WorkflowStatus;
import com.pelsavia.infr.srvcs.cr.CRDocumentTO;
import com.pelsavia.infr.srvcs.cr.CRSecurityPolicy;

import java.util.HashSet;
import java.util.Set;

/**
 * Access control helper for content repository documents.
 *
 */
public class CRDocumentAccessControlHelper extends AbstractCRAccessControlHelper
{
	/**
	 * Review statuses, stored as their toString forms, that prevent a new review; canStartReview
	 * matches the document's review status string against this set.
	 */
	static Set<String> blockingReviewStatuses = new HashSet<>();
	static {
		blockingReviewStatuses.add(WorkflowStatus.InReview.toString());
		blockingReviewStatuses.add(WorkflowStatus.Approved.toString());
		blockingReviewStatuses.add(WorkflowStatus.Rejected.toString());
		blockingReviewStatuses.add(WorkflowStatus.Terminated.toString());
	}
	
    /**
     * Same object as crTarget, held with its document type so document-only accessors need no
     * cast.
     */
    protected CRDocumentTO document;
    /**
     * Stays true when content management is not initialized for the session, so checked-out
     * documents then count as updatable.
     */
    protected boolean checkedOutUpdateSupported = true;
    
    /**
     * Constructor. The top level folder is uninitialized (the accessLevel is -1).
     *
     * @param   userId      The id of the user accessing the document.
     * @param   project     The project containing the folder who's access-level
     *                      will be determined or null.
     * @param   docTO     The document transfer-object
     * @param   session     the session
     *
     * @throws  PhoenixException
     */
	public CRDocumentAccessControlHelper(
		int             userId,
		Projwbs         project,
		CRDocumentTO     docTO,
		PSessionCommands   session
	)
	throws PhoenixException
	{
		// The base constructor must finish first, because every check here reads the flags and
		// accessLevel it sets.
		super(userId, project, docTO, session);
		this.document = docTO;

		ContentManagement cm = ContentManagementFactory.getContentManagement();

		if (cm.isInitialized(session.getCRSession())) {
			this.checkedOutUpdateSupported = cm.isUpdateSupportedForCheckedOutDocument(session.getCRSession());
		}
    }
    
	public boolean canStartReview() throws PhoenixException
	{
		boolean canStartReview = true;
		WorkflowEngine w = new WorkflowEngine();
		// A review can start only when all of these hold: the workflow engine is initialized, the
		// status is not blocking, a non-Personal policy is set, the scope is not private, the
		// document is not checked out, and canUpdate is true.
		if(!w.isWorkflowEngineInitialized(session.getRequest()) || 
			blockingReviewStatuses.contains(document.getReviewStatus()) || 
			document.getSecurityPolicy() == null ||
			document.getSecurityPolicy().name().equals(CRSecurityPolicy.Personal.name()) || 				
		  forPrivate ||
			document.isCheckedout() ||
			!this.canUpdate()) {
	   canStartReview = false;
	  }
	  return canStartReview;
	}

  	@Override
	public boolean canUpdateSecurityPolicy()
	{
	    // An in-review document keeps its policy, matched case-insensitively; otherwise the base
	    // rule applies: canUpdate and the user is the author.
	    if (document.getReviewStatus() != null && 
	    			document.getReviewStatus().equalsIgnoreCase(WorkflowStatus.InReview.toString())) {
	        return false;
	    }    
	    
	    return super.canUpdateSecurityPolicy();
	}

    public boolean canUpdate()
    {
    	// A root template needs access level 4; for example, level 3 (document privilege without
    	// template privilege) returns false even when updatable is true.
    	if (this.isRootTemplate()) {
    		return this.updatable && this.accessLevel > 3 && this.isCheckedOutUpdatable();
    	}
    	
    	return this.updatable && this.isCheckedOutUpdatable();
    }
    
    public boolean canCheckin()
    {
    	boolean canCheckIn = false;
	    // Only the user holding the checkout may check in. Unlike canUpdate, this does not consult
	    // the checked-out update setting.
	    if (document.isCheckedout()) {
	    	if (this.isCheckedOutByMe()) {
		    	if (this.isRootTemplate()) {
		    		canCheckIn = this.updatable && this.accessLevel > 3;
		    	}
		    	else {
		    		canCheckIn = this.updatable;
		    	}
	    	}
	    }
	    return canCheckIn;
    }

    public boolean canCheckout()
    {
    	// Matches the enum name() exactly, unlike the case-insensitive match in
    	// canUpdateSecurityPolicy.
    	boolean isInReview = (document.getReviewStatus() != null
					&& document.getReviewStatus().equals(WorkflowStatus.InReview.name()));

    	return this.canUpdate() && !document.isCheckedout() && !isInReview;   	
    }
    
    @Override
    public boolean canUndoCheckout()
    {
    	// A super user may undo any checkout; anyone else only when canCheckin holds, which means
    	// their own checkout.
    	return (superUser && document.isCheckedout()) || canCheckin();
    }

    
    //return true if the document is at top, and it is a template
    private boolean isRootTemplate()
    {
    	// Private documents never count as root templates, so the level-4 rule does not apply to
    	// them.
    	return document.isTemplate() && !forPrivate && (document.isAtRootLevel());
    }
    
    private boolean isCheckedOutUpdatable()
    {
        // False only when the document is checked out and the repository does not support updating
        // checked-out documents.
        boolean isUpdateable = true;
    	if (document.isCheckedout() && !this.checkedOutUpdateSupported)
    		isUpdateable = false;
    	
    	return isUpdateable;
    }
    
    private boolean isCheckedOutByMe()
    {
    	Integer checkedoutByUserId = document.getCheckedoutByUserId();
    	// A null id means nobody holds the checkout; otherwise the Integer is unboxed and compared
    	// with this user.
    	return checkedoutByUserId != null && this.userId == checkedoutByUserId;
    }


    public boolean canDelete()
    {
    	// The no-argument form uses the strict variant, which also refuses checked-out documents.
    	return canDelete(true);
    }
    
	public boolean canDelete(boolean cannotBeCheckedout)
	{
                // A link is deletable without any scope, level, review or checkout check.
                if (document.isLink())
                        return true;
  
                 // For a non-private root document, levels -1 through 2 block deletion; for
                 // example, read-only level 2 returns false, while level 3 goes on to the review
                 // and update checks.
                 if (!forPrivate && (document.isAtRootLevel() && this.accessLevel <= 2)) {
		    return false;
                }

		boolean isInReview = (document.getReviewStatus() != null
				&& document.getReviewStatus().equals(
						WorkflowStatus.InReview.name()));
		if (isInReview) {
			return false;
		}

		// With the flag set, the document must also be not checked out; without it, canUpdate
		// alone decides.
		if (cannotBeCheckedout) {
			return canUpdate() && !document.isCheckedout();
		} else {
			return canUpdate();
		}

	}
    
    public boolean canAddChildren()
    {
        return false;
    }

    public boolean canMakePrivate()
    {
        // Moving a project document to private requires the author and a strict canDelete.
        return this.forProject && this.canDelete() && this.author;
    }
    
    public boolean canMakeProject() throws PhoenixException
    {
        // Starts from authorship, then requires private or workgroup scope and a strict canDelete.
        // A template also needs level 4 and, when a project is known, template privilege. A
        // workgroup document going into a known project needs a nonzero level and project document
        // privilege.
        boolean canMakeProject = this.author;
        if (canMakeProject)
            canMakeProject = ((this.forPrivate || this.forWorkgroup) && this.canDelete());
        
        if (canMakeProject && document.isTemplate()) {
        		canMakeProject = (this.accessLevel > 3 && 
                    (this.project == null || this.hasProjectTemplateAccess()));
        }
        if (canMakeProject && this.forWorkgroup && this.project != null) {
        	if (this.accessLevel == 0) {
				canMakeProject = false;
			} else {
				canMakeProject = this.hasProjectDocAccess();
			}
        }
        
        return canMakeProject;
    }
    
    private boolean hasProjectTemplateAccess()
    	throws PhoenixException
    {
    	// False when there is no project or it has no wbs id; otherwise the result comes from
    	// hasTemplatePrivilege.
    	boolean answer = false;
		String projWbsId = null;
		if (this.project != null)
			projWbsId = this.project.getWbsId();
		
		if (projWbsId != null)
			answer = this.hasTemplatePrivilege(this.userId, projWbsId);

		return answer;
    }
    
    protected boolean hasProjectDocAccess()
    	throws PhoenixException
    {
        // Passes only the request, the project wbs id and privilege "8", not this.userId.
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivOnProject(session.getRequest(),
            this.project.getWbsId(), "8");
    }
 
    public boolean canMakeWorkgroup()
    {
        // Same conditions as canMakePrivate, for a move into a workgroup.
        return this.forProject && this.canDelete() && this.author;
    }
    
    /**
     * Determines whether this document can be converted to a template.
     */
    public boolean canChangeToTemplate()
    {
        // At root level, a level of 3 or lower blocks the change, so only level 4 proceeds;
        // elsewhere canUpdate alone decides.
        if (document.isAtRootLevel() && this.accessLevel <= 3) {
    		return false;
    	}
        return this.canUpdate();
    }
    
}
