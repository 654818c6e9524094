/*
 * Root contract for everything in the collaboration model. It covers id and path, creation and
 * modification details, status flags, access checks, the security policy and string properties.
 * Changes persist through save, reload and delete.
 */
package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

import java.util.Collection;
import java.util.Date;

public interface Resource2
{
	boolean hasAccess(String key);
	
	Date getCreatedDate2();

	String getCreator();

	String getTypeName();

	String getStatus();

	Date getModifiedDate();

	String getModifiedBy();

	String getId();

	Identity getIdentity();
	void setIdentity(Identity ident);
	
	Identity getCreatorIdentity();

	Resource2 getParent();

	Workspace2 getWorkspace2();

	Collection getAttachments();

	String getPath();

	boolean isLocked();

	boolean isPublished();

	boolean isDeleted();

	boolean isValid();
	
	void setTitle(String title);

	void setPath(String path);

	void save() throws PhoenixException;
	
	void reload() throws PhoenixException;

	void delete() throws PhoenixException;
	
	boolean isNew();

	/**
	 * Returns the backing object untyped, so callers must know the concrete type to use it.
	 */
	Object getData();

	void setLocked(boolean lockState) throws PhoenixException;

	CollaborationSecurityPolicy getSecurityPolicy();

	void setSecurityPolicy(CollaborationSecurityPolicy sp) throws PhoenixException;

	/**
	 * getProperty returns a String while setProperty accepts any Object, so a value read back is
	 * not declared to be the object that was stored.
	 */
	String getProperty(String key) throws PhoenixException;

	void setProperty(String key, Object value) throws PhoenixException;

	/**
	 * The access level is computed for the Identity passed in, not for the resource's own
	 * identity.
	 */
	CollaborationSecurityPolicy.AccessLevel getAccessLevel(Identity reviewer) throws PhoenixException;

}
