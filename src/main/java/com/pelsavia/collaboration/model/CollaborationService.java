/*
 * Main contract of the collaboration layer. It resolves resources by path or by object type and
 * key, opens workspaces in several ways, runs searches, and returns security policies, settings,
 * users, reviews and folders. A family of batch getters takes arrays of object or document ids and
 * answers with nested string-keyed maps, so many objects can be queried in one call. Most methods
 * declare PhoenixException, and lookups that can miss an object also declare BONotFoundException.
 */
package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.client.BusinessObject;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

public interface CollaborationService 
{
	/**
	 * String names for the three kinds of collaboration object; in an interface they would be
	 * public, static and final even without those modifiers.
	 */
	public static final String PROJECT_TYPE = "project";
	public static final String ACTIVITY_TYPE = "activity";
	public static final String WORKSPACE_TYPE = "workspace";
	
	String getServiceVersion() throws PhoenixException;

	CollaborationSecurityPolicy getSecurityPolicyByName(String spName) throws PhoenixException;

	Resource2 getResource(String path) throws PhoenixException;
	/**
	 * Lookups by ObjectType declare BONotFoundException next to PhoenixException; findResources
	 * takes an external id string instead of a Key and can return several matches as an array.
	 */
	Resource2 findResource(ObjectType pvObjectName, Key pvObjectKey) throws BONotFoundException, PhoenixException;
	Resource2[] findResources(ObjectType pvObjectName, String externalId)
			throws BONotFoundException, PhoenixException;

	/**
	 * The int limit caps the search; the returned SearchResults reports through isTruncated and
	 * hasMore whether matches were left out.
	 */
	SearchResults search(Workspace2 workspace, String searchString, String scopeCategory, int limit)
			throws PhoenixException;

	/**
	 * Workspaces open by name with a security policy name and a UserInfoProvider, by project key,
	 * project id and workspace name, from a BusinessObject, or by key plus object type string.
	 */
	Workspace2 openWorkspace(String workspaceName, String workspaceDescription, String securityPolicyName,
			UserInfoProvider userProvider)
			throws PhoenixException;

	Workspace2 openWorkspaceByName(String projKey, String projId, String wsName, String userDetails)
			throws PhoenixException;

	Workspace2 openWorkspaceFor(BusinessObject collabBO, UserInfoProvider userInfoProvider) throws PhoenixException;

	Workspace2 openWorkspaceForObject(BusinessObject collabBO) throws BONotFoundException, PhoenixException;
	
	Workspace2 openWorkspaceByKey(String pvpkid, String objectType)
			throws BONotFoundException, PhoenixException;
	
	/**
	 * getSetting and getApplicationFormats declare no checked exception, unlike most methods in
	 * this interface.
	 */
	UserCredentials getSetting(String name);

	Map<String, UserCredentials> getApplicationFormats();

	Settings getSettingsService() throws PhoenixException;

	AuditEntry2 getAuditEntry(String identifier) throws PhoenixException;

	Collection getUserDetails(UserDetails[] users) throws PhoenixException;

	Collection<Identity> findUsers(String logonName, String[] userIds) throws PhoenixException;

	Collection<CollaborationReview> getReviews() throws PhoenixException;

	Folder2 getFolder(String folderId) throws PhoenixException;

	CollaborationSecurityPolicy getDefaultSecurityPolicy() throws PhoenixException;

	/**
	 * Batch getters take arrays of ids and return Map<String, Map<String, Object>>;
	 * getSummariesBetween and getActivity also take an after and a before Date to bound the
	 * period.
	 */
	Map<String, Map<String, Object>> getSummaries(String[] documentIds)
					throws PhoenixException;
	
	Map<String, Map<String, Object>> getSummariesBetween(String[] objectIds, Date after, Date before)
			throws PhoenixException;

	Map<String, Map<String, Object>> getDetails(String[] objectIds)
					throws PhoenixException;

	Map<String, Map<String, Object>> getHistory(String[] documentIds)
					throws PhoenixException;

	Map<String, Map<String, Object>> getStatuses(String[] documentIds)
					throws PhoenixException;

	Map<String, Map<String, Object>> getCounts(String[] objectIds)
					throws PhoenixException;

	Map<String, Map<String, Object>> getActivity(String[] objectIds, Date after, Date before)
			throws PhoenixException;

	Map<String, Map<String, Object>> getPermissions(String[] documentIds)
					throws PhoenixException;

	Map<String, Map<String, Object>> getAttributes(String[] documentIds)
					throws PhoenixException;

	Map<String, Map<String, Object>> getMetadata(String[] documentIds)
					throws PhoenixException;

	/**
	 * Record lookups for a single document or object return a Collection of string-keyed maps
	 * rather than typed objects.
	 */
	public Collection<Map<String, Object>> getDocumentRecords(String documentId) throws PhoenixException;
	
	public Collection<Map<String, Object>> getRecords(String objectId) throws PhoenixException;
	
	public Map<String, CollaborationDocument2> getDocumentsById(String id) throws PhoenixException;
	
	public Identity getIdentity() throws PhoenixException;

	/**
	 * Finds Security Policies
	 */
	public abstract Collection<CollaborationSecurityPolicy> getAllSecurityPolicies2()
					throws PhoenixException;

	/**
	 * Policies can be fetched all at once through getAllSecurityPolicies2 or getSecurityPolicies,
	 * one at a time by key here or by name through getSecurityPolicyByName, or as the default.
	 */
	public abstract CollaborationSecurityPolicy getSecurityPolicyByKey(
			String key) throws PhoenixException;

	public abstract Collection<CollaborationSecurityPolicy> getSecurityPolicies()
					throws PhoenixException;

}
