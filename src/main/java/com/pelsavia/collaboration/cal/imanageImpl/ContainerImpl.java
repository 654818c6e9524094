/*
 * Wraps a workteam Container as a collaboration Item2 with these operations: listing children,
 * moving items in, renaming through the content type, a cached read-only check, and recursive
 * deletion. delete and refresh share one private walk. The walk ends any review and undoes any
 * checkout on each version of each child document, recurses into child containers, deletes the
 * documents, then clears the container. Most failures are logged through the system services and
 * rethrown as PhoenixException. getName, getChildCount and isReadOnly instead return a fallback
 * value, and the walk logs its errors without rethrowing. isReadOnly computes its answer once and
 * keeps it in modifyAllowed.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.Container;
import com.imanage.cms.api.workteam.Document;
import com.imanage.cms.api.workteam.Folder;
import com.imanage.cms.api.workteam.Item;
import com.imanage.cms.api.workteam.Privilege;
import com.imanage.cms.api.workteam.SecurityPolicy;
import com.imanage.cms.api.workteam.Version;
import com.imanage.cms.api.workteam.auditlogging.AuditEntry;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.Item2;
import com.pelsavia.collaboration.model.Property;
import com.pelsavia.collaboration.model.Resource2;
import com.pelsavia.infr.SysServicesFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ContainerImpl extends CollaborationItemImpl implements Item2 
{
	/**
	 * Same object handed to the superclass, kept with its Container type so container-only calls
	 * need no cast.
	 */
	private Container			container;
	/**
	 * Cache for isReadOnly: null until the first call, then that call's result for the life of
	 * this wrapper. Only isReadOnly assigns it, so later changes to privileges or policy are not
	 * seen.
	 */
	private Boolean				modifyAllowed = null;
	
	
	protected ContainerImpl(Container container)
	{
		super(container);
		this.container = container;
	}

	
	@Override
	public void delete ()
	throws CollaborationException
	{
		// Delete children, then delete me.
		deleteChildrenRecursively(this.container);
		// Runs after the walk. The walk logs its own failures and does not throw, so this runs
		// even when clearing the children stopped partway.
		super.delete();
	}


	public Collection<Item2> getChildren() throws PhoenixException 
	{
		Collection c;
		List<Item2> children;
		Iterator<Item> i;
		Item next;
		
		try
		{
			c		= container.getAllChildren();
			children= new ArrayList<Item2>(c.size());
			i		= c.iterator();
			
			while (i.hasNext())
			{
				next = i.next();
				// Every child is wrapped as a plain CollaborationItemImpl, whether it is a
				// document or a container, so a child container does not get ContainerImpl
				// behaviour from this list.
				children.add(new CollaborationItemImpl(next));
			}
			return children; 
		}
		catch (Exception iex)
		{
			SysServicesFactory.getSysServices().error("CollaborationContainer: delete", iex);
			throw new PhoenixException("CollaborationContainer: delete", iex);
		}			
	}

	public int getChildCount() 
	{
		try {
			// On any failure the error is logged and 0 is returned, so callers cannot tell an
			// empty container from one that could not be read.
			return container.getNumberOfChildren();
		} catch (Exception ex) {
			SysServicesFactory.getSysServices().error("CollaborationContainer: delete", ex);
			return 0;
		}
  }

  public void refresh() throws PhoenixException
  {
      // must first delete any checked out versions of child documents
      try
      {
          // The walk swallows its own errors, so only the following deleteAllChildren can make
          // refresh fail with a PhoenixException.
          deleteChildrenRecursively(this.container);
          container.deleteAllChildren();
      }
      catch(WorkteamException ex)
      {
          throw new PhoenixException("Container deleteAllChildren failed: "+ex.getMessage(), ex);
      }
	}

	
  public void add(Resource2 resource) throws PhoenixException
  {
      Object o;			

      try
      {
          o = resource.getData();
          // Only resource data that is a workteam Item is moved into this container. Any other
          // data is ignored with no error.
          if (o instanceof Item)
          {
              container.moveChild((Item)o);
          }
      }
      catch (Exception iex)
      {
          SysServicesFactory.getSysServices().error("CollaborationContainer: moveChild", iex);
          throw new PhoenixException("CollaborationContainer: moveChild", iex);
      }
  }


	public void addWithPolicy (
		Resource2	resource,
		Property	auditInfo) throws PhoenixException
	{
		Object o;			

		try
		{
			o = resource.getData();
			if (o instanceof Item)
			{
				// The audit Property must carry an AuditEntry as its source. Anything else raises
				// ClassCastException, which is logged and rethrown as a PhoenixException like any
				// other failure.
				container.moveChild1((Item)o, (AuditEntry)auditInfo.getSource());
			}
		}
		catch (Exception iex)
		{
			SysServicesFactory.getSysServices().error("CollaborationContainer: moveChild", iex);
			throw new PhoenixException("CollaborationContainer: moveChild", iex);
		}			
	}

	
	public String getName() 
	{
		try
		{
			// The name is the container's content type, the same field setName writes. On failure,
			// null is returned after logging.
			return container.getContentType();			
		}
		catch (Exception ipe)
		{
			SysServicesFactory.getSysServices().error("CollaborationContainer: getContentType", ipe);
			return null;
		}
	}

	public void setName(String name) throws PhoenixException 
	{
		try
		{
			container.setContentType(name);
		}
		catch (Exception ex)
		{
			SysServicesFactory.getSysServices().error("CollaborationContainer: delete", ex);
			throw new PhoenixException("CollaborationContainer: setContentType", ex);
		}
	}


	public boolean isReadOnly() 
	{
		boolean result;
		
		// A cached answer is returned at once, so the privilege and policy checks below reach the
		// server only on the first call.
		if (modifyAllowed != null)
			return modifyAllowed.booleanValue();
		else
			result = true;
		
		try
		{
			// Get privileges of current user on this folder.
			// Need to check for ability to modify children if trustee is local admin or
			// ability to modify non-policy protected items

			// Admins can always do everything
			if (isAdministrator())
			{
				result = false;
			}
			else if (!hasPrivilege(Privilege.PrivilegeTypes.CREATE_MODIFY_OBJECT))
			{
				result = true;
			}
			else if (hasNoSecurityPolicy())
			{
				// The checks run in order and the first match wins. Example: a non-admin holding
				// CREATE_MODIFY_OBJECT on a container with no security policy ends here with
				// false, and MODIFY_CHILDREN is never checked.
				result = false;
			}
			else if (!hasAccess(SecurityPolicy.Access.MODIFY_CHILDREN))
			{
				result = true;
			}
			else
			{
				result = false;
			}

		}
		catch (Exception ex)
		{
			SysServicesFactory.getSysServices().error("CollaborationContainer: isModifyChildrenAllowed", ex);
			// Any failure counts as read-only, and that value is cached like a computed answer, so
			// one error keeps this wrapper read-only.
			result = true;
		}
		modifyAllowed = result;
		return modifyAllowed.booleanValue();
	}		

	private void deleteChildrenRecursively(Container container)
	{
		// All documents in container need to be canceled if under review.
		// All documents in container need to undo checkout if checked out.
		// All containers in container should be handled recursively.

		try
		{
			// An exception at this level stops this level's loop, is logged, and is not rethrown.
			// A nested container's call has its own catch, so a failure there lets the parent
			// carry on with its next child.
			Collection children = container.getAllChildren();

			// An empty container is skipped entirely, so deleteAllChildren is called only when
			// there were children.
			if (!children.isEmpty())
			{
				Iterator iter = children.iterator();
				Item child;
				while (iter.hasNext())
				{
					// For each child: settle every version if it is a document, recurse if it is a
					// container, then delete it if it is a document. The delete step casts the
					// parent to Folder, so a document under a non-Folder container throws
					// ClassCastException and ends this level's loop.
					child = (Item) iter.next();

					// if child is a document
					if (child instanceof Document)
					{
						// need to cancel review if under review
						Iterator versionIter = ((Document) child).getAllVersions().iterator();
						Version version;
						while (versionIter.hasNext())
						{
							version = (Version) versionIter.next();

							if(version.getReviewStatus().equals(Version.ReviewStatus.UNDER_REVIEW))
							{
								version.terminateReview();
								// Each change is saved right away with update, so an ended review
								// is stored before any undo of a checkout on the same version.
								version.update();
							}

							if(version.isCheckedOut_b())
							{
								version.undoCheckOut();
								version.update();				
							}						
						}
					}
					// if child is a container
					if (child instanceof Container)
					{
						// recursively delete children
						deleteChildrenRecursively((Container)child);
					}
					
					// if child is a document
					if (child instanceof Document)
					{
						((Folder)container).deleteDocument((Document)child);
					}
				}
				
				// when finished, remove all children
				container.deleteAllChildren();
			}		
		}
		catch (Exception ex)
		{
			SysServicesFactory.getSysServices().error("CollaborationContainer: deleteChildrenRecursively", ex);
		}
	}
}
