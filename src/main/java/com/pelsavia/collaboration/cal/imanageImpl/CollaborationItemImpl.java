/*
 * Wraps a document-server object as an Item2 and translates server calls and failures for callers.
 * wrap picks a subclass by the object's runtime type and falls back to this class. Read methods
 * catch any server exception and return null, false or an empty result. Write, save, reload and
 * delete calls turn exceptions into CollaborationException through fail. The only state besides
 * the wrapped object is an optional acting identity and a deleted flag, which feeds getStatus and
 * isValid. Access checks compare the object's security policy with the library's logged-on user,
 * and an object without a policy grants every access.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.Calendar;
import com.imanage.cms.api.workteam.Container;
import com.imanage.cms.api.workteam.DiscussionThread;
import com.imanage.cms.api.workteam.Document;
import com.imanage.cms.api.workteam.Event;
import com.imanage.cms.api.workteam.Folder;
import com.imanage.cms.api.workteam.Item;
import com.imanage.cms.api.workteam.Message;
import com.imanage.cms.api.workteam.News;
import com.imanage.cms.api.workteam.Privilege;
import com.imanage.cms.api.workteam.Project;
import com.imanage.cms.api.workteam.Review;
import com.imanage.cms.api.workteam.ReviewLog;
import com.imanage.cms.api.workteam.SecurityPolicy;
import com.imanage.cms.api.workteam.User;
import com.imanage.cms.api.workteam.Version;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.CollaborationSecurityPolicy;
import com.pelsavia.collaboration.model.Identity;
import com.pelsavia.collaboration.model.Item2;
import com.pelsavia.collaboration.model.Property;
import com.pelsavia.collaboration.model.Resource2;
import com.pelsavia.collaboration.model.Workspace2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Wraps any server object as an Item2. Containers, documents, versions and the other kinds have
 * their own subclasses; wrap picks the right one. Server failures come back as CollaborationException.
 */
public class CollaborationItemImpl implements Item2
{
	/**
	 * The wrapped server object, fixed at construction; subclasses reach it directly instead of
	 * through getData.
	 */
	protected final Item item;
	private Identity identity;
	/**
	 * Set by delete only after the server delete returns, or by markDeleted; nothing here clears
	 * it again.
	 */
	private boolean deleted;

	protected CollaborationItemImpl(Item item)
	{
		this.item = item;
	}

	/** The wrapper for the object's kind; null for null. */
	public static Item2 wrap(Item o)
	{
		// The instanceof tests run in this order and the first match wins, so an object matching
		// several types gets the earliest wrapper; the Container test comes after the specific
		// kinds and catches only containers that match none of them.
		if (o == null) return null;
		if (o instanceof Document) return new CollaborationDocumentImpl((Document) o);
		if (o instanceof Folder) return new CollaborationFolderImpl((Folder) o);
		if (o instanceof Project) return new CollaborationSpaceImpl((Project) o);
		if (o instanceof Calendar) return new CollaborationCalendarImpl((Calendar) o);
		if (o instanceof DiscussionThread) return new CollaborationDiscussionThreadImpl((DiscussionThread) o);
		if (o instanceof News) return new CollaborationNewsImpl((News) o);
		if (o instanceof Message) return new CollaborationMessageImpl((Message) o);
		if (o instanceof Review) return new ImanageReview((Review) o);
		if (o instanceof Version) return new ImanageVersion((Version) o);
		if (o instanceof ReviewLog) return new ReviewLogImpl((ReviewLog) o);
		if (o instanceof Event) return new CollaborationEventImpl((Event) o);
		if (o instanceof Container) return new ContainerImpl((Container) o);
		return new CollaborationItemImpl(o);
	}

	/**
	 * Returns rather than throws so callers write "throw fail(...)"; for "save" the message reads
	 * "Collaboration item: unable to save" with the server exception as cause.
	 */
	protected static CollaborationException fail(String what, Exception e)
	{
		return new CollaborationException("Collaboration item: unable to " + what, e);
	}

	public Object getData() { return item; }

	public String getId()
	{
		// A null result can mean either that the server has no value or that the call failed; the
		// two cases are not told apart.
		try { return item.getId(); } catch (Exception e) { return null; }
	}

	public String getName()
	{
		try { return item.getName(); } catch (Exception e) { return null; }
	}

	public void setName(String name) throws PhoenixException
	{
		try { item.setName(name); } catch (Exception e) { throw fail("set the name", e); }
	}

	/**
	 * Writes the same server name as setName, but as an unchecked IllegalStateException because
	 * this method declares no checked exception.
	 */
	public void setTitle(String title)
	{
		try { item.setName(title); } catch (Exception e) { throw new IllegalStateException(e.getMessage(), e); }
	}

	/**
	 * The simple name of the wrapped object's runtime class, not of this wrapper.
	 */
	public String getTypeName() { return item.getClass().getSimpleName(); }

	public Date getCreatedDate2()
	{
		try { return item.getCreatedDate(); } catch (Exception e) { return null; }
	}

	public Date getModifiedDate()
	{
		try { return item.getModifiedDate(); } catch (Exception e) { return null; }
	}

	public String getCreator()
	{
		// getOwner is called twice, once for the null test and once for the name.
		try { return item.getOwner() == null ? null : item.getOwner().getName(); } catch (Exception e) { return null; }
	}

	public String getModifiedBy()
	{
		try { return item.getModifiedBy() == null ? null : item.getModifiedBy().getName(); } catch (Exception e) { return null; }
	}

	public Identity getCreatorIdentity()
	{
		// Builds a new UserImpl on each call, so repeated calls do not return the same instance.
		try { return item.getOwner() == null ? null : new UserImpl(item.getOwner()); } catch (Exception e) { return null; }
	}

	/** The user this wrapper acts for, when one was set. */
	public Identity getIdentity() { return identity; }
	public void setIdentity(Identity ident) { identity = ident; }

	public Resource2 getParent()
	{
		// Swallows failures and returns null; getParentItem makes the same lookup but throws.
		try { return wrap(item.getParent()); } catch (Exception e) { return null; }
	}

	/** The object this one belongs to, as an Item2. */
	protected Item2 getParentItem() throws PhoenixException
	{
		try { return wrap(item.getParent()); } catch (Exception e) { throw fail("read the parent", e); }
	}

	/** The collaboration space (server project) holding this object; null when there is none. */
	public Workspace2 getWorkspace2()
	{
		try
		{
			// Walks up the parent chain until it meets a Project: for a document in a folder in a
			// project it visits the document, the folder and then the project; reaching the top
			// without one gives null.
			Item i = item;
			while (i != null && !(i instanceof Project)) i = i.getParent();
			return i == null ? null : new CollaborationSpaceImpl((Project) i);
		}
		catch (Exception e) { return null; }
	}

	/** The documents held directly by this object. */
	public Collection getAttachments()
	{
		Collection<Item2> docs = new ArrayList<Item2>();
		try
		{
			// Non-containers give an empty list; only direct Document children are collected, each
			// wrapped as a document.
			if (item instanceof Container)
				for (Document d : ((Container) item).getAllChildren(Document.class)) docs.add(new CollaborationDocumentImpl(d));
		}
		catch (Exception e) { throw new IllegalStateException(e.getMessage(), e); }
		return docs;
	}

	/** Names from the top-most parent down to this object, separated by '/'. */
	public String getPath()
	{
		try
		{
			StringBuilder b = new StringBuilder();
			// Each step inserts at the front, so walking upward yields a top-down path: project
			// "P", folder "F", document "d" give "/P/F/d", always with a leading slash.
			for (Item i = item; i != null; i = i.getParent()) b.insert(0, "/" + i.getName());
			return b.toString();
		}
		catch (Exception e) { return null; }
	}

	/** Moves this object under the container found at the path. */
	public void setPath(String path)
	{
		throw new UnsupportedOperationException("Objects are moved through their new container");
	}

	public String getStatus() { return deleted ? "deleted" : "active"; }

	public boolean isDeleted() { return deleted; }

	/** Marks the wrapper after its server object was deleted by other means. */
	public void markDeleted() { deleted = true; }

	/**
	 * A wrapper marked deleted stays invalid even if the server object still answers.
	 */
	public boolean isValid() { return !deleted && item != null; }

	public boolean isPublished()
	{
		// Only versions can be published; every other kind, and any failure, gives false.
		try { return item instanceof Version && ((Version) item).getReviewStatus() == Version.ReviewStatus.PUBLISHED; }
		catch (Exception e) { return false; }
	}

	public boolean isNew()
	{
		try { return item.isNew(); } catch (Exception e) { return false; }
	}

	public boolean isLocked()
	{
		try { return item.isLocked(); } catch (Exception e) { return false; }
	}

	public void setLocked(boolean lockState) throws PhoenixException
	{
		try { item.setLocked(lockState); } catch (Exception e) { throw fail("lock or unlock", e); }
	}

	/**
	 * save and update are the same call, as are refresh and reload; subclasses overriding one
	 * should keep the pair in step.
	 */
	public void save() throws PhoenixException { update(); }

	public void update() throws CollaborationException
	{
		try { item.update(); } catch (Exception e) { throw fail("save", e); }
	}

	public void reload() throws PhoenixException
	{
		try { item.refresh(); } catch (Exception e) { throw fail("reload", e); }
	}

	public void refresh() throws PhoenixException { reload(); }

	public void delete() throws CollaborationException
	{
		// The flag is set after item.delete() so that a failed delete leaves the wrapper active.
		try { item.delete(); deleted = true; } catch (Exception e) { throw fail("delete", e); }
	}

	/**
	 * This base holds nothing: an empty list and a count of 0; add below refuses every resource.
	 */
	public Collection<Item2> getChildren() throws PhoenixException { return new ArrayList<Item2>(); }

	public int getChildCount() { return 0; }

	public void add(Resource2 resourceToAdd) throws PhoenixException
	{
		throw new CollaborationException("Only containers hold other objects");
	}

	/**
	 * The setting is ignored and the call goes to add, which throws here.
	 */
	public void addWithPolicy(Resource2 resourceToAdd, Property setting) throws PhoenixException { add(resourceToAdd); }

	/**
	 * hasAccess returns false on any failure, so an object whose policy cannot be read counts as
	 * read-only.
	 */
	public boolean isReadOnly() { return !hasAccess(SecurityPolicy.Access.MODIFY); }

	public CollaborationSecurityPolicy getSecurityPolicy()
	{
		try { return hasNoSecurityPolicy() ? null : new SecurityPolicyImpl(item.getSecurityPolicy()); }
		catch (Exception e) { return null; }
	}

	public void setSecurityPolicy(CollaborationSecurityPolicy sp) throws PhoenixException
	{
		try { item.setSecurityPolicy(((SecurityPolicyImpl) sp).getSecurityPolicy()); } catch (Exception e) { throw fail("set the security policy", e); }
	}

	public CollaborationSecurityPolicy.AccessLevel getAccessLevel(Identity reviewer) throws PhoenixException
	{
		CollaborationSecurityPolicy sp;
		// The policy is fetched twice, once for the null test and once for the wrapper; a failure
		// here is thrown, not swallowed.
		try { sp = item.getSecurityPolicy() == null ? null : new SecurityPolicyImpl(item.getSecurityPolicy()); }
		catch (Exception e) { throw fail("read the security policy", e); }
		// An object without a policy gives the reviewer FULL_CONTROL; otherwise the policy wrapper
		// decides.
		return sp == null ? CollaborationSecurityPolicy.AccessLevel.FULL_CONTROL : ((SecurityPolicyImpl) sp).getAccessLevel(reviewer);
	}

	/** Whether the logged-on user holds the named access (a SecurityPolicy.Access name) here. */
	public boolean hasAccess(String key) { return hasAccess(SecurityPolicy.Access.valueOf(key)); }

	/** Whether the logged-on user holds at least the access here; with no policy every access is held. */
	protected boolean hasAccess(SecurityPolicy.Access access)
	{
		try
		{
			SecurityPolicy sp = item.getSecurityPolicy();
			// A null policy grants the access without asking the server; a failed check counts as
			// no access.
			return sp == null || sp.resolveTrusteeAccess(access, item.getLibrary().getLoggedOnUser());
		}
		catch (Exception e) { return false; }
	}

	protected boolean hasNoSecurityPolicy()
	{
		// A failed lookup reports that a policy exists, so getSecurityPolicy then tries to read it
		// and returns null on failure.
		try { return item.getSecurityPolicy() == null; } catch (Exception e) { return false; }
	}

	/** Whether the logged-on user holds the library-wide privilege. */
	protected boolean hasPrivilege(Privilege.PrivilegeTypes privilege)
	{
		try
		{
			User user = item.getLibrary().getLoggedOnUser();
			// No logged-on user means no privilege.
			return user != null && user.hasPrivilege(privilege);
		}
		catch (Exception e) { return false; }
	}

	protected boolean isAdministrator() { return hasPrivilege(Privilege.PrivilegeTypes.ADMINISTRATOR); }

	public String getProperty(String key) throws PhoenixException
	{
		try
		{
			Object v = item.getPropertyValue(key);
			// Any property type comes back as its toString text; a missing value stays null.
			return v == null ? null : v.toString();
		}
		catch (Exception e) { throw fail("read " + key, e); }
	}

	public void setProperty(String key, Object value) throws PhoenixException
	{
		// The value is passed to the server as given; a failure names the key in the message.
		try { item.setPropertyValue(key, value); } catch (Exception e) { throw fail("set " + key, e); }
	}
}
