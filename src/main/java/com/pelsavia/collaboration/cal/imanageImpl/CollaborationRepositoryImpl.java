package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.ApplicationFormat;
import com.imanage.cms.api.workteam.DiscussionThread;
import com.imanage.cms.api.workteam.Document;
import com.imanage.cms.api.workteam.EnterpriseSession;
import com.imanage.cms.api.workteam.Event;
import com.imanage.cms.api.workteam.Folder;
import com.imanage.cms.api.workteam.Item;
import com.imanage.cms.api.workteam.Library;
import com.imanage.cms.api.workteam.Message;
import com.imanage.cms.api.workteam.News;
import com.imanage.cms.api.workteam.Project;
import com.imanage.cms.api.workteam.Review;
import com.imanage.cms.api.workteam.ReviewList;
import com.imanage.cms.api.workteam.ReviewLog;
import com.imanage.cms.api.workteam.SearchArgument;
import com.imanage.cms.api.workteam.SearchResult;
import com.imanage.cms.api.workteam.SearchResultList;
import com.imanage.cms.api.workteam.SecurityPolicy;
import com.imanage.cms.api.workteam.Trustee;
import com.imanage.cms.api.workteam.User;
import com.imanage.cms.api.workteam.Version;
import com.imanage.cms.api.workteam.Workspace;
import com.imanage.cms.api.workteam.WorkspaceSearchArgument;
import com.imanage.cms.exceptions.workteam.ObjectNotFoundException;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.Spw;
import com.pelsavia.collaboration.model.CollaborationDocument2;
import com.pelsavia.collaboration.model.AuditEntry2;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.CollaborationNotFoundException;
import com.pelsavia.collaboration.model.CollaborationReview;
import com.pelsavia.collaboration.model.CollaborationSecurityPolicy;
import com.pelsavia.collaboration.model.CollaborationService;
import com.pelsavia.collaboration.model.CollaborationWorkspace;
import com.pelsavia.collaboration.model.Constants;
import com.pelsavia.collaboration.model.Folder2;
import com.pelsavia.collaboration.model.Identity;
import com.pelsavia.collaboration.model.Key;
import com.pelsavia.collaboration.model.ObjectType;
import com.pelsavia.collaboration.model.Resource2;
import com.pelsavia.collaboration.model.SearchResults;
import com.pelsavia.collaboration.model.Settings;
import com.pelsavia.collaboration.model.UserCredentials;
import com.pelsavia.collaboration.model.UserDetails;
import com.pelsavia.collaboration.model.UserInfoProvider;
import com.pelsavia.collaboration.model.Workspace2;
import com.pelsavia.collaboration.session.SessionFactory;
import com.pelsavia.collaboration.session.SessionSettings;
import com.pelsavia.infr.SysServicesFactory;

import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

/**
 * A concrete class implementing the Collaboration Service interface.
 */
public class CollaborationRepositoryImpl implements CollaborationService {
    //search properties lists along with keys to support bulk operations.
    private static final String[] eventPropertyNames = {"APP::START_TIME","APP::DURATION","EXT::PROJECTID","EXT::ACTIVITYID", "EXT::pvpkid"};
	private static final String[] discussionPropertyNames = {"EXT::PROJECTID","EXT::ACTIVITYID", "EXT::pvpkid"};
	private static final String[] documentPropertyNames = {"EXT::PROJECTID","EXT::ACTIVITYID", "EXT::pvpkid"};
	private static final String[] newsPropertyNames = {"EXT::PROJECTID","EXT::ACTIVITYID", "EXT::pvpkid"};
	
    // application format cache
    protected static Map<String, UserCredentials> applicationFormatCache = null;
    
	//string constants
	private static final String PROJECT_TYPE2 = "project";
	private static final String ACTIVITY_TYPE2= "activity";
	private static final String WORKSPACE_TYPE2 = "workspace";
	
	private SessionSettings log;
	private Library library = null;
	private Workspace workspace = null;
	
	/** Constructor
	 * @param library The library.
	 */
	protected CollaborationRepositoryImpl(Library library) 
	throws PhoenixException {
		log = Constants.getSettings();
		this.library = library;
	}//end constructor
	
	/**
	 * The workspace is looked up by its configured name on first use and cached in the field until
	 * close() clears it. A missing workspace is a configuration error and is reported as an
	 * exception, not as null.
	 */
	private Workspace loadPrimaveraWorkspace() throws PhoenixException{
		if (workspace == null){
			final String workspaceName = log.getCollaborationWorkspaceName();		
			final CollaborationWorkspace collaborationWorkspace = findWorkspaceByName(workspaceName);
			if (collaborationWorkspace == null){				
				throw new PhoenixException("CollaborationRepository:loadPrimaveraWorkspace, Couldn't find primavera workspace with name "
						+ workspaceName
						+ ". Please check your configuration.");
			}//end if - error case			
			workspace = collaborationWorkspace.getWorkspace();
		}//end if we have not loaded the workspace
		return workspace;
	}//end loadPrimaveraWorkspace
	public Library getLibrary(){
		return(library);
	}
	/**
	 * The references are cleared only if library.close() succeeds. A failing close is logged and
	 * not rethrown.
	 */
	public void close(){
		try {		
			library.close();
			library = null;
	        workspace = null;
		} catch(Exception e){
			log.error("CollaborationRepository:close  Exception Occured while attempting to close library", e);			
		}			
	}//end close
	
	//CollaborationRepository interface:

	/**
     * Get the name of the library.
     */
    public String getServiceVersion() throws PhoenixException {
        try{
            return (getLibrary().getName());
        } catch (Exception e) {
        	log.error("CollaborationRepository:getName"
					+ "  Exception Occured while attempting to get library name",
					e);
        	throw new PhoenixException("CollaborationRepository:getName", e);
        }
    }//end getServiceVersion
    
    /**
     * Get a security policy from the collaboration repository by its id.
     *
     * @param id the id.
     *
     * @return CollaborationSecurityPolicy.
     */
    public CollaborationSecurityPolicy getSecurityPolicyByName(String id) throws PhoenixException
    {
        try{
            // A null result would fail at getClass() below and escape as an unchecked exception
            // rather than a PhoenixException.
            Object o = getLibrary().getObjectById(id);
            
            if (o instanceof SecurityPolicy)
            {
                return(new SecurityPolicyImpl((SecurityPolicy)o));
            }
            else
            {
                throw new PhoenixException("Object for ID="+id+" is of type "+o.getClass().toString()+". This type is not supported.");
            }
        }
        catch (WorkteamException ex)
        {
            String err = "Error in getSecurityPolicyByID("+id+")";
            throw new PhoenixException(err, ex);
        }
    }//end getSecurityPolicyByName
    
    /**
     * Get a resource using its unique identifier on the collaboration server.
     * @param id the resource's unique identifier.
     *
     * @return the resource.
     * @exception PhoenixException If access fails for any reason.
     */
    public Resource2 getResource(final String id) throws PhoenixException{
        // The instanceof checks run from the more specific types down to Item, so a match on Item
        // is only the fallback for subtypes not listed above.
        Resource2 ret = null;
        try { 
            Object o = getLibrary().getObjectById(id);
            
            if (o == null) {
                throw new PhoenixException("could not find object with id : "+id);                
            }
            else if (o instanceof Document) {
                ret = new CollaborationDocumentImpl((Document)o);
            }
            else if (o instanceof Folder) {
                ret = new CollaborationFolderImpl((Folder)o);
            }
            else if (o instanceof DiscussionThread) {
                ret = new CollaborationDiscussionThreadImpl((DiscussionThread)o);
            }
            else if (o instanceof Message) {
                ret = new CollaborationMessageImpl((Message)o);
            }
            else if (o instanceof Review) {
                ret = new ImanageReview((Review) o);
            }
            else if (o instanceof Version) {
                ret = new ImanageVersion((Version) o);
            }
            else if (o instanceof ReviewLog) {
                ret = new ReviewLogImpl((ReviewLog) o);
            }
            else if (o instanceof News) {
                ret = new CollaborationNewsImpl((News) o);
            }
            else if (o instanceof Item) {
                 ret = new CollaborationItemImpl((Item)o);
            } else {
                throw new PhoenixException("Object for ID=" + id
                        + " is of type " + o.getClass().toString()
                        + ". This type is not supported.");
            }
        }
        catch (ObjectNotFoundException ex) {
            log.error("could not find object with id : "+id+" on the Collaboration server", ex);
            throw new CollaborationNotFoundException("The object with id :"+id+" could not be found on the Collaboration server", ex);
        }
        catch (WorkteamException ex){
            log.error("There was an error loading object with id : "+id, ex);
            throw new PhoenixException("Exception occurred getting object with id : "+id, ex);            
        }
        return ret;
    }

    /**
     * Find the associated resource for a given object type and key.
     * Not supported by this implementation.
     * @param objectType the context object type.
     * @param key the key of the resource.
     * @return always null
     */
    public Resource2 findResource(
            ObjectType objectType, Key key) {
        return null;
    }

    /**
     * Find the associated resources for a given object type and name.
     * Not supported by this implementation.
     * @param objectType the context object type to be found.
     * @param name
     * @return an empty Resource2 array
     */
    public Resource2[] findResources(
            ObjectType objectType, String name) {
        return new Resource2[0];
    }

//Open Collaboration Spaces APIs:
    public Workspace2 openWorkspaceFor(BusinessObject boObject, UserInfoProvider userInfoProvider)
        throws PhoenixException {	    
		// This opens the existing space, or on BONotFoundException creates one keyed by the
		// object's id and type. Objects of other classes reach createSpace with an empty id and
		// type and an empty name.
		try {  
			return openWorkspaceForObject(boObject);
	    } catch(BONotFoundException ie){
	    	try	{	       
		    	//if workspace does not exist create a new workspace		    	
				String businessObjectId = "", businessObjectType = "", businessObjectName="";
				if(boObject instanceof Projwbs){
					businessObjectId = ((Projwbs)boObject).getWbsId();
					businessObjectType = PROJECT_TYPE2;
					businessObjectName = ((Projwbs)boObject).getName();
				}else if (boObject instanceof Activity){
					businessObjectId = ((Activity)boObject).getActivityId();
					businessObjectType = ACTIVITY_TYPE2;
					businessObjectName = ((Activity)boObject).getActivityName();
				}else if (boObject instanceof Spw){
					businessObjectId = ((Spw)boObject).getWorkspaceId();
					businessObjectName = ((Spw)boObject).getName();
					businessObjectType = WORKSPACE_TYPE2;
				}				
		    					
				return createSpace(businessObjectId, businessObjectType, businessObjectName, userInfoProvider.getUserInfo().getLogonName());
			} catch (Exception e) {
				SysServicesFactory.getSysServices().error("Failure creating collaborative space", e);
				throw new PhoenixException("ColaborationRepositoryImpl:CollaborationSpace:",e);
			}
		}
    }

	/**
	 * Opens a Collaboration Workspace with the given name, id and type.
	 * @param id the identifier for the workspace.
	 * @param type the type for the workspace. This can be any user-defined value.
	 * @param name the name of the workspace.
	 * @param userInfoProvider provides the logon name of the current user.
	 *
	 * @return CollaborationSpace.
	 * @exception PhoenixException
	 */
	public Workspace2 openWorkspace(String id, String type, String name, UserInfoProvider userInfoProvider)
		throws PhoenixException {
		return openWorkspaceByName(id, type, name, userInfoProvider.getUserInfo().getLogonName());
	}
	
	
    public Workspace2 openWorkspaceByName(String id, String type, String name, String loginName) 
    	throws PhoenixException{
    	try{
	    	// A missing space is created on demand, so this call never reports not-found for a
	    	// known key.
	    	return openWorkspaceByKey(id, type);
    	}	catch (BONotFoundException e){
    		return createSpace(id, type, name, loginName);
    	}
    
    }//end openWorkspaceByName
    
    protected Workspace2 createSpace(String id, String type, String name, String loginName)
    throws PhoenixException{
    	// A name is required only when creating. Opening an existing space ignores it.
    	if(name == null)
    		throw new PhoenixException("ColaborationRepositoryImpl:CollaborationSpace:"+
    										"  A name is required for the creation of a new CollaborationSpace");
    	try{
			Project project = null;
			// The project is first saved with the default policy, key properties and name.
			// Ownership is set in a second update, under a domain-admin session for the login
			// name, so that the owner is the given user. That session is logged off before
			// returning.
			project = loadPrimaveraWorkspace().createProject();
			project.setSecurityPolicy(((SecurityPolicyImpl)getDefaultSecurityPolicy()).getSecurityPolicy());
			    
			project.setPropertyValue("EXT::pvpkid", id);
			project.setPropertyValue("EXT::pvtype", type);
			project.setName(name);
			project.update();
			
			// make the user logged on for the given login name the owner of the project
			EnterpriseSession session = SessionFactory.getInstance().logonDomainAdmin(loginName);
			project.setOwner(session.getLoggedOnUser());
			project.update();
			session.logoff();
			session = null;
			return new CollaborationSpaceImpl(project);							
		}	catch (Exception e){			
			throw new PhoenixException("ColaborationRepositoryImpl:CollaborationSpace:",e);
		}
    }
    
	public Folder2 getFolder(String name)
	throws PhoenixException{
		try{
			//create a folder under the private documents folder
			Folder privateFolder = findOrCreateFolder(name, findOrCreateFolder("privatedocs", loadPrimaveraWorkspace()));
			return new CollaborationFolderImpl(privateFolder);
		}catch(Exception e){
			throw new PhoenixException("CollaborationRepositoryImpl:getPrivateDocumentFolder", e);
		}
	}//end getFolder
	
	/**
	 * Gets the folder if it exists, if does not exist, it creates a new folder
	 * and returns it.
	 * @param name - String name of the folder
	 * @param o - Object to create the folder under, valid types:
	 * Workspace and Folder
	 * @return Folder
	 * @throws PhoenixException
	 */
	private Folder findOrCreateFolder(String name, Object o) 
			throws PhoenixException{
		try{
			SearchArgument sargs = new SearchArgument();
			/* we have an instance of either a workspace or a folder */
			if(o instanceof Workspace)
				sargs.setSearchParent((Workspace)o);
			else if(o instanceof Folder)
				sargs.setSearchParent((Folder)o);
			
			// Only the first match by name is used. When several folders share the name, which one
			// is returned depends on the server's result order.
			sargs.setItemsToReturn(1);
			sargs.setProfileCondition ( "(APP::NAME="+quoteConditionValue(name)+")" );
			sargs.setReturnedItems ( new SearchArgument.SearchReturnedItem[] {
				new SearchArgument.SearchReturnedItem( Folder.class, new String[]
				{
				  // Request the ID and name properties for each object found.
				  "APP::NAME",
				  "BASE::DOCUMENT_ID"
				}
				)
			});

			// The search always runs in the primavera workspace, with the given parent as the
			// search scope.
			SearchResultList results = loadPrimaveraWorkspace().search( sargs );
			//create the folder if it does not exist
			Folder privateDocsFolder = null;
			Iterator it = results.iterator();
			if(it.hasNext())
				privateDocsFolder = (Folder)((SearchResult)it.next()).getItem();
			else{			
				if(o instanceof Workspace)				
					privateDocsFolder = ((Workspace)o).createFolder();
				else if(o instanceof Folder)
					privateDocsFolder = ((Folder)o).createFolder();
				else
					throw new PhoenixException("Invalid folder location");
			
				// New folders get the default security policy and are marked as document folders
				// before the single update saves them.
				privateDocsFolder.setSecurityPolicy(((SecurityPolicyImpl)getDefaultSecurityPolicy()).getSecurityPolicy());
				privateDocsFolder.setName(name);
				privateDocsFolder.setFolderContentTypeObj(Folder.ContentType.DOCUMENT_FOLDER);
				privateDocsFolder.setDatasource("documentFolder");
				privateDocsFolder.update();				
			}//end else we need to create the folder
			
			return privateDocsFolder;
		
		}catch(Exception e){
			throw new PhoenixException("CollaborationRepositoryImpl:findOrCreateFolder", e);
		}
		
	}//end findOrCreateFolder
	
    /**
     * Gets the workspace for the given BusinessObject.
     * @param boObject BusinessObject; this could be a Project, Activity or an Spw.
     * @throws BONotFoundException if one cannot get the Collaboration workspace for 
     * the given BO
     */
    public Workspace2 openWorkspaceForObject(BusinessObject boObject)
    throws BONotFoundException, PhoenixException{
		// Spaces are found by the business object's id plus a type string ("project", "activity"
		// or "workspace"). The same id under another type is a different space.
		String borkey = "";
		String bokey = "";
		Project project = null;
		if(boObject instanceof Projwbs){
			bokey = ((Projwbs)boObject).getWbsId();
			borkey = PROJECT_TYPE2;
		}			
		else if(boObject instanceof Activity){
			bokey = ((Activity)boObject).getActivityId();
			borkey = ACTIVITY_TYPE2;
		}
		else if (boObject instanceof Spw){
			bokey = ((Spw)boObject).getWorkspaceId();
			borkey = WORKSPACE_TYPE2;
		}
		else{
			//we can't handle this type yet
			throw new BONotFoundException(null, "Unable to find Collaboration Space for Object" + boObject.toString());
		}
		project = findProject(bokey,borkey);
		
		if(project != null)
			return new CollaborationSpaceImpl(project);
		else 
			throw new BONotFoundException(null, "Unable to find Collaboration Space for Object" + boObject.toString());
			
    }//openWorkspaceForObject
    
	public Workspace2 openWorkspaceByKey(String pvpkid, String pvType)
    throws BONotFoundException, PhoenixException{
		Project project = null;
		project = findProject(pvpkid, pvType);
		
		if(project != null)
			return new CollaborationSpaceImpl(project);
		else 
			throw new BONotFoundException(null, "Unable to find Collaboration Space:" + pvType);
    }//end openWorkspaceByKey
	
    /**
     * If workspace with given name if found in collaboration server, return it, otherwise
     * throw a PhoenixException.
     * @param workspaceName the name of the workspace to look for.
     * @return CollaborationWorkspaceImpl found object.
     * @throws PhoenixException if workspace not found.
     */    
    public CollaborationWorkspaceImpl getWorkspaceByName(String workspaceName) throws PhoenixException{
    	final CollaborationWorkspaceImpl workspace = findWorkspaceByName(workspaceName);
    	if(workspace == null){
    		throw new PhoenixException("CollaborationRepository:getWorkspaceByName could not find workspace " + workspaceName);
    	}//end if workspace is null
    	return workspace;
    	
    }//end getWorkspaceByName
    
    /**
     * Find workspace with given name in collaboration server. If search returns no
     * results, returns null.
     * @param workspaceName the name of the workspace to look for.
     * @return CollaborationWorkspaceImpl Object found as a result of search or null.
     */    
    public CollaborationWorkspaceImpl findWorkspaceByName(String workspaceName) throws PhoenixException{
    	try{
    		// Only workspaces visible to the library's logged-on user are compared, by exact,
    		// case-sensitive name. The result is null when none match.
    		Collection workspaces = getLibrary().getLoggedOnUser().getPreferencesFacility().getAllWorkspaces();    		
    		Workspace w = null;
    		for (Iterator it = workspaces.iterator(); it.hasNext();){
    			 w = (Workspace)it.next();
    			//compare the names
    			if (workspaceName.equals(w.getName())){
    				return  new CollaborationWorkspaceImpl(w);    				
    			}//end if we have a match
    		}//end for each workspace
    	}catch (WorkteamException e) {
    		throw new PhoenixException("could not find workspace " + workspaceName, e);
    	}//end catch
    	return(null);
    }//end findWorkspaceByName
    
	private Project findProject(String pvpkid, String pvType)
	throws PhoenixException{
		Project projectFound = null;
		try {
			WorkspaceSearchArgument searchArguments = new WorkspaceSearchArgument();
			searchArguments.setSearchParent(loadPrimaveraWorkspace());
			// At most one project is asked for. If several share the key and type, the first
			// returned is used.
			searchArguments.setItemsToReturn(1);
			// Both key and type are matched with "like" on quoted values.
			searchArguments.setProfileCondition("(EXT::pvpkid like "+quoteConditionValue(pvpkid)+") AND (EXT::pvtype like "+quoteConditionValue(pvType)+")");
		
			SearchArgument.SearchReturnedItem[] fields = new SearchArgument.SearchReturnedItem[]
			{
				  new SearchArgument.SearchReturnedItem( Project.class, new String[]
				  {
				  //request pv key properties
					  "EXT::pvpkid",
					  "EXT::pvtype"
				  }
				  )
			};
			searchArguments.setReturnedItems( fields );
			SearchResultList results;
			results = loadPrimaveraWorkspace().search( searchArguments );			
	
			//there should only be at most one project
			Iterator myiterator = results.iterator();
			if(myiterator.hasNext() ){
				SearchResult result = (SearchResult)myiterator.next();
				projectFound = (Project)result.getItem();
			}//end if
		} catch (WorkteamException e) {			
			throw new CollaborationException("Unable to find collaboration project for object [" 
													+ pvType 
													+ ":" 
													+ pvpkid 
													+ "]" , e);
		}//end catch
		return projectFound;
	}//end findProject
	
    /**
     * Resolve the application format for a file extension.
     * @param type the file extension.
     * @return the application format, the first format of the library if the
     * extension is unknown, or null on error.
     */
    public UserCredentials getSetting(
            String type) {
        UserCredentials appFormat = null;
        
        try
        {
            loadApplicationFormats();
            // Unknown extensions fall back to the first application format of the library instead
            // of failing. Any error is logged and yields null.
            final boolean isExtension = applicationFormatCache.containsKey(type);
            if(isExtension){                
                appFormat = applicationFormatCache.get(type);           
            }else{
                //fall back to the first application format of the library
                ApplicationFormat format = getLibrary().getAllApplicationFormats().iterator().next();
                appFormat = new CollaborationFileFormatImpl(format);
            }
        }
        catch (Exception ex)
        {
            // Just log it and return null
            log.error("could not resolve application format from extension: "+type, ex);
        }
        
        return(appFormat);
    }//end getSetting


	/**
	 * The cache is static and shared by all instances, yet the lock is on this instance. It is
	 * filled once from whichever library first loads it, and formats without an extension are left
	 * out.
	 */
	private void loadApplicationFormats() throws WorkteamException{
	    // Now get all of the ApplicationFormats in the library
	    synchronized(this)
	    {
            // Only load them once if they haven't yet been loaded.
            if(applicationFormatCache == null)
            {
                Map<String, UserCredentials> loaded = new Hashtable<String, UserCredentials>();
                Collection formats = null;
                ApplicationFormat appFormat = null;
                formats = getLibrary().getAllApplicationFormats();
                
                for(Iterator it = formats.iterator(); it.hasNext();)
                {
                    appFormat = (ApplicationFormat)it.next();
                    String format = appFormat.getExtension();
                    if(format != null)
                    {
                        ((Map) loaded).put(format, new CollaborationFileFormatImpl(appFormat));
                    }//end if we have an extension
                }//end foreach app format
                applicationFormatCache = loaded;
            }//end if they need to be loaded
        }//end synchronized
	}//end loadApplicationFormats
	/**
     * Get all of the known application formats for the collaboration server.
     * 
     * @return The application formats as a Map. The key
     * is the application format extension (ex: pdf), the value the format
     * of that extension.
     */
    public Map<String, UserCredentials> getApplicationFormats()
    {
        try{
            loadApplicationFormats();
        } catch(Exception we){
            log.error("could not load all application formats: ", we);
        }
        
        // If loading failed, this may return null.
        return (applicationFormatCache);
    }//end getApplicationFormats
    
    /**
     * Get the default security policy from the collaboration repository,
     * the policy named "PrimaveraPublic".
     *
     * @return CollaborationSecurityPolicy.
     */
    public CollaborationSecurityPolicy getDefaultSecurityPolicy() throws PhoenixException{
    	// The policy name is matched ignoring case. An exception is thrown when no policy has that
    	// name.
    	CollaborationSecurityPolicy defaultPolicy = getSecurityPolicyByKey("PrimaveraPublic");
		return defaultPolicy;
    }//end getDefaultSecurityPolicy
    
    /**
     * Get a security policy from the collaboration repository by its key. If no 
     * policy is found with the given name, throw a PhoenixException.
     *
     * @param key the key.
     *
     * @return CollaborationSecurityPolicy.
     */
    public CollaborationSecurityPolicy getSecurityPolicyByKey(String key) throws PhoenixException{
		// fetch the security policy
		Collection securityPolicies = null;
		try {
			securityPolicies = loadPrimaveraWorkspace().getAllSecurityPolicies();
    	
			SecurityPolicy defaultPolicy = null;
			Iterator it = securityPolicies.iterator();
			while (it.hasNext()){
				defaultPolicy = (SecurityPolicy)it.next();
				if (defaultPolicy.getName().equalsIgnoreCase(key))
						return new SecurityPolicyImpl(defaultPolicy);
			}//end while iterator has more
		} catch (WorkteamException e) {
			throw new PhoenixException("CollaborationRepository:getSecurityPolicy", e);
		}//end catch
		// This is reached only when no policy matched. The key is appended directly after the
		// text.
		throw new PhoenixException("CollaborationRepository:getSecurityPolicy, couldn't find security policy" + key);
		
    }//end getSecurityPolicyByKey

    /**
     * Create a new document audit entry in the workspace.
     *
     * @return the new entry.
     */
    public Settings getSettingsService()
    throws PhoenixException{
    	try{            
            return new DocumentAuditEntryImpl(loadPrimaveraWorkspace().createDocumentAuditEntry());    		
    	}catch(Exception e){
            SysServicesFactory.getSysServices().error("Failure creating collaborative document audit", e);
            throw new PhoenixException("CollaborationRepository:createCollaborationDocumentAuditEntry, unable to create a new entry", e);
    	}
    }//end getSettingsService
    
	public AuditEntry2 getAuditEntry(String description)
	throws PhoenixException{
		try {
			return new CollaborationActivityImpl(getLibrary().getActivityType(CollaborationActivityImpl.getCodeForDescription(description)));
		} catch (Exception e){
	        SysServicesFactory.getSysServices().error("Failure getting collaborative activity type", e);
	        throw new PhoenixException("CollaborationRepository:createCollaborationActivityType, unable to create new activity type", e);
		}
	
	}//end getAuditEntry
	
	
	/**
	 * Get the users for the given user details.
	 *
	 * @param userDetails Array of the details of the users.
	 *
	 * @returns a Collection containing the users.
	 */    
	public Collection getUserDetails(UserDetails [] userDetails)
	throws PhoenixException{
		List collaborationUsers = new ArrayList();		
		WOMHelper helper = null;
		try{
		    helper = new WOMHelper();  
		    // The inner finally releases the helper's sessions and sets the helper to null. The
		    // outer finally then only acts if the helper was never nulled.
		    try{	
		        for (int i = 0; i < userDetails.length; i++)
		        {
		            // The users are resolved one per detail, in input order. An exception for any
		            // of them fails the whole call.
		            collaborationUsers.add(new UserImpl(helper.getUser(userDetails[i])));
		        }
		    } finally {
		        helper.releaseSessions();
		        helper = null;
		    }
		}catch (Exception e){
	        SysServicesFactory.getSysServices().error("Failure getting collaborative users", e);
	        throw new PhoenixException("CollaborationRespository:getUserByLoginId, unable to get user id", e);
		} finally {
		    if (helper != null)
		        helper.releaseSessions();   
		}
		return collaborationUsers;	
	}//end getUserDetails

	/**
	 * Find existing Collaboration users.
	 * 
	 * @param scope the scope to look for the users in.
	 * @param userIds Array of ids of users to look for.
	 * @return Collection of Existing users.
	 */
	public Collection<Identity> findUsers(String scope, String[] userIds) 
	throws PhoenixException {
		Collection result = null;
        WOMHelper helper = null;
        try {
            helper = new WOMHelper();
            try{
                Trustee[] trustees = helper.findTrustees(userIds, Trustee.EnumTrusteeClass.PERSONCLASS,scope);
            
                //create a list of collaboration users
                List<Identity> users = new ArrayList<Identity>();               
                for (int i = 0; i < trustees.length; i++) {
                    // Every trustee found is cast to User, so the search must return only
                    // person-class trustees.
                    users.add(new UserImpl((User) trustees[i]));
                }//end for
                result = users;
            } finally {
                helper.releaseSessions();
                helper = null;   
            }
        } catch (Exception ex) {
            SysServicesFactory.getSysServices().error("Failure loading collaborative users", ex);
            throw new PhoenixException("CollaborationRespository:loadExistingUsers failed", ex);
        }
        
        return result;
	}//end findUsers
	

    /**
     * Returns the reviews of the workspace's review list.
     *
     * @returns a list of review objects, empty if there is no review list.
     */    
    public Collection<CollaborationReview> getReviews()
    throws PhoenixException{
		Collection<CollaborationReview> reviewItems = null;
		try {
			ReviewList reviewList = loadPrimaveraWorkspace().getReviewList();
			// When the workspace has no review list the result is an empty collection, not null.
			reviewItems = new Vector<CollaborationReview>();
			
			if(reviewList != null){
				Iterator reviews = reviewList.getAllReviews().iterator();
				while(reviews.hasNext())
					reviewItems.add(new ImanageReview((Review)reviews.next()));
			}//end if review is not null
			
		} catch (Exception e){
	        SysServicesFactory.getSysServices().error("Failure getting collaborative review list", e);
	        throw new PhoenixException("CollaborationRepositoryImpl:getReviewList, unable to get review list", e);
		} 
		return(reviewItems);
	}//end getReviews
    
    /**
	 * Searches for all items of a specific type, using a list of activity
	 * or project IDs as a criterion, and returns the results in a map of maps,
	 * where the first key is the ID and the second key is PVPKID and the value
	 * is built by the given constructor from the found item.
	 * 
	 * @param ids
	 *            the project/activity ID's to search
	 * @param project
	 *            true for project ids, false for activity ids
	 * @param resultConstructor
	 *            the constructor for the returned type
	 * @param returnedItems
	 *            the search fields to return
	 * 
	 * @return the searched items (could be empty), mapped first by activity or
	 *         project id, second by pvpkid.
	 */
	private Map<String, Map<String, Object>> searchItems(
			  String [] ids
			, boolean project
			, Constructor resultConstructor
	        , SearchArgument.SearchReturnedItem[] returnedItems) throws PhoenixException
	{
        return searchItems(ids, project, resultConstructor, returnedItems, "");
	}
	
	/**
	 * Searches for all items of a specific type, using a list of activity
	 * or project IDs as a criterion, and returns the results in a map of maps,
	 * where the first key is the ID and the second key is PVPKID and the value
	 * is built by the given constructor from the found item.
	 * 
	 * @param ids the project/activity ID's to search
	 * @param boolean project true for project ids, false for activity ids
	 * @param Constructor resultConstructor the constructor for the returned type
	 * @param SearchReturnedItem[] returnedItems the search fields to return
	 * @param String filter an extra filter to AND with the existing id filter
	 * 
	 * @return the searched items (could be empty), mapped first by activity or
	 *         project id, second by pvpkid.
	 */
	private Map<String, Map<String, Object>> searchItems(
		      String [] ids
            , boolean project
            , Constructor resultConstructor
	        , SearchArgument.SearchReturnedItem[] returnedItems
		    , String filter) throws PhoenixException
	{
		try
		{
			Map<String, Map<String, Object>> items = new TreeMap<String, Map<String, Object>>();
			
			// query events for all of the ids
			final String idString = project ? "EXT::PROJECTID" : "EXT::ACTIVITYID";
	
			StringBuilder conditionBuilder = new StringBuilder(idString).append(" IN (");
           
			// maximum number of ids in one IN clause
			final int maxRefcounts = 800;
			String prefix = "";
			boolean bigSearch = false;
			for (int i=0; i < ids.length; ) {
				
				// This is the exclusive end of the current group. It is i+800 while more than 800
				// ids remain after i, otherwise the array length. With 1700 ids the ends are 800,
				// then 1600, then 1700.
				int endIdx = (ids.length - maxRefcounts) > i ? i+maxRefcounts : ids.length;
				if (ids.length > maxRefcounts)
					bigSearch = true;
				// The update step sets i=k after every increment, so the outer loop resumes at
				// endIdx without its own increment. The body reads ids[i], which equals ids[k]
				// here.
				for (int k=i; k<endIdx; k++, i=k) {
					conditionBuilder.append(prefix);
					conditionBuilder.append(quoteConditionValue(ids[i]));
					prefix = ",";
				}
	
				conditionBuilder.append(')');
	
				// After the first group the separator becomes the start of a new OR'ed IN clause
				// rather than a comma. The next group's first append then opens it.
				prefix = " OR "+idString+" IN (";
			}

			if (filter != null && filter.length() > 0) {

				// With several OR'ed groups the appended AND would bind only to the last group.
				// The whole id condition is therefore wrapped in parentheses first. A single group
				// has no OR and needs no wrapping.
				if(bigSearch)
				{
					String search = conditionBuilder.toString();
					conditionBuilder = new StringBuilder(256);
				
					conditionBuilder.append('(');
					conditionBuilder.append(search);
					conditionBuilder.append(')');
				}         							
				conditionBuilder.append(" AND ");
				conditionBuilder.append(filter);
			}
	
			WorkspaceSearchArgument sargs = new WorkspaceSearchArgument();
	
			// At most 1000 results are returned for the whole search, whatever the number of ids.
			sargs.setItemsToReturn(1000);
			sargs.setProfileCondition(conditionBuilder.toString());
			sargs.setReturnedItems(returnedItems);
			sargs.setSearchParent(loadPrimaveraWorkspace());
	
			final SearchResultList results = loadPrimaveraWorkspace().search(sargs);
	
			String id;
			String pvpkid;
			Item item;
			Map<String, Object> itemstmp;
			Object summary;
			
			for (Iterator iter = results.iterator(); iter.hasNext(); ) {
				
				SearchResult result = (SearchResult)iter.next();
	
				item = result.getItem();
				// The outer key is the value of whichever id property was searched on, so project
				// searches group by project id and activity searches group by activity id.
				id = (String)item.getPropertyValue(idString);
				pvpkid = (String)item.getPropertyValue("EXT::pvpkid");
				
				summary = null;				
				// Each distinct id gets one inner map, created on first sight. Items sharing the
				// same id and pvpkid overwrite each other, so the last one found wins.
				itemstmp = items.get(id);
				
				if (itemstmp == null) {
					
					itemstmp = new TreeMap<String, Object>();
					items.put(id, itemstmp);
				}
				
				// The constructor must take the item type named in returnedItems. Any reflection
				// failure surfaces as a PhoenixException from the catch below.
				summary = resultConstructor.newInstance(item);
				itemstmp.put(pvpkid, summary);
			}
			return items;
		}
		catch(Exception e)
		{
			throw new PhoenixException("Failed searching for collaboration items", e);
		}
	}

    /**
     * Return the events of the given projects.
     *
     * @param projectIds ids of the projects.
     * 
     * @returns Map<String, Map<String, Object>> of resources mapped by project id and then
     * by pvpkid.
     */
    public Map<String, Map<String, Object>> getSummaries(String[] projectIds) throws PhoenixException{
		try{
			//need to construct a list of ids & searchreturn item fields
			return searchItems(
					projectIds
					, true
					, CollaborationEventImpl.class.getDeclaredConstructor(Event.class)
					, new SearchArgument.SearchReturnedItem[] { new SearchArgument.SearchReturnedItem( Event.class, eventPropertyNames)});
		}
		catch (Exception e)
		{
			throw new PhoenixException("CollaborationRepositoryImpl.searchProjectEvents failed", e);
		}
	}

    /**
     * Return the events of the given projects that belong to no activity and,
     * if both dates are given, have a start time between startDate and endDate.
     *
     * @param projectIds ids of the projects.
     * @param startDate Start date of Date Range
     * @param endDate End Date of Date Range
     * 
     * @returns Map<String, Map<String, Object>> of resources mapped by project id and then
     * by pvpkid.
     */
    public Map<String, Map<String, Object>> getSummariesBetween(String[] projectIds, Date startDate, Date endDate) throws PhoenixException{
		try{
			//need to construct a list of ids & searchreturn item fields
			StringBuilder sb = new StringBuilder(32);
			// Project-level events are those with no activity id, so activity events are excluded
			// here. The date range is added only when both dates are given.
			sb.append( "EXT::ACTIVITYID" );
			sb.append( " = NULL" );
		
			if( null != startDate &&  null != endDate) {
			    sb.append(" AND ");
			    sb.append(buildDateRange(startDate, endDate));
			}
			
			return searchItems(
					projectIds
					, true
					, CollaborationEventImpl.class.getDeclaredConstructor(Event.class)
					, new SearchArgument.SearchReturnedItem[] { new SearchArgument.SearchReturnedItem( Event.class, eventPropertyNames)}
					, sb.toString());
		}
		catch (Exception e)
		{
			throw new PhoenixException("CollaborationRepositoryImpl.searchProjectEvents failed", e);
		}
	}

    /**
     * Return the discussion threads of the given projects.
     *
     * @param projectIds ids of the projects.
     * 
     * @returns Map<String, Map<String, Object>> of resources mapped by project id and then
     * by pvpkid.
     */
    public Map<String, Map<String, Object>> getDetails(String[] projectIds) throws PhoenixException{
		try{
			//need to construct a list of ids & searchreturn item fields
			return searchItems(
					projectIds
					, true
					, CollaborationDiscussionThreadImpl.class.getDeclaredConstructor(DiscussionThread.class)
					, new SearchArgument.SearchReturnedItem[] { new SearchArgument.SearchReturnedItem( DiscussionThread.class, discussionPropertyNames)});
		}
		catch (Exception e)
		{
			throw new PhoenixException("CollaborationRepositoryImpl.searchProjectDiscussions failed", e);
		}
	}

	/**
	 * Return the documents of the given projects.
	 *
	 * @param projectIds ids of the projects.
	 * 
	 * @returns Map<String, Map<String, Object>> of resources mapped by project id and then
	 * by pvpkid.
	 */
	public Map<String, Map<String, Object>> getHistory(String[] projectIds) throws PhoenixException{
		try{
			//need to construct a list of ids & searchreturn item fields
			return searchItems(
					projectIds
					, true
					, CollaborationDocumentImpl.class.getDeclaredConstructor(Document.class)
					, new SearchArgument.SearchReturnedItem[] { new SearchArgument.SearchReturnedItem( Document.class, documentPropertyNames)});
		}
		catch (Exception e)
		{
			throw new PhoenixException("CollaborationRepositoryImpl.searchProjectDocuments failed", e);
		}
	}

    /**
     * Return the news items of the given projects.
     *
     * @param projectIds ids of the projects.
     * 
     * @returns Map<String, Map<String, Object>> of resources mapped by project id and then
     * by pvpkid.
     */
    public Map<String, Map<String, Object>> getStatuses(String[] projectIds) throws PhoenixException{
		try{
			//need to construct a list of ids & searchreturn item fields
			return searchItems(
					projectIds
					, true
					, CollaborationNewsImpl.class.getDeclaredConstructor(News.class)
					, new SearchArgument.SearchReturnedItem[] { new SearchArgument.SearchReturnedItem( News.class, newsPropertyNames)});
		}
		catch (Exception e)
		{
			throw new PhoenixException("CollaborationRepositoryImpl.searchProjectNews failed", e);
		}
	}

	/**
	 * Return the events of the given activities.
	 * 
     * @param activityIds ids of the activities.
	 * @returns Map<String, Map<String, Object>> of resources mapped by activity id and then
	 * by pvpkid.
	 */
	public Map<String, Map<String, Object>> getCounts(String[] activityIds) throws PhoenixException{
		try{
			//need to construct a list of ids & searchreturn item fields
			return searchItems(
					activityIds
					, false
					, CollaborationEventImpl.class.getDeclaredConstructor(Event.class)
					, new SearchArgument.SearchReturnedItem[] { new SearchArgument.SearchReturnedItem( Event.class, eventPropertyNames)});
		}
		catch (Exception e)
		{
			throw new PhoenixException("CollaborationRepositoryImpl.searchActivityEvents failed", e);
		}
	}

	/**
	 * Return the events of the given activities that, if both dates are given,
	 * have a start time between startDate and endDate.
	 *
     * @param activityIds ids of the activities.
     * @param startDate Start date of Date Range
     * @param endDate End Date of Date Range
     * 
	 * @returns Map<String, Map<String, Object>> of resources mapped by activity id and then
	 * by pvpkid.
	 */
    public Map<String, Map<String, Object>> getActivity(final String[] activityIds, final Date startDate, final Date endDate) throws PhoenixException{
		try{
            // When either date is missing the filter stays empty, and searchItems then adds no AND
            // clause, so all events of the activities are returned.
            StringBuilder sb = new StringBuilder(32);            
            if( null != startDate &&  null != endDate) {
                sb.append(buildDateRange(startDate, endDate));
            }
			//need to construct a list of ids & searchreturn item fields
			return searchItems(
					activityIds
					, false
					, CollaborationEventImpl.class.getDeclaredConstructor(Event.class)
					, new SearchArgument.SearchReturnedItem[] { new SearchArgument.SearchReturnedItem( Event.class, eventPropertyNames)},
					  sb.toString());
		}
		catch (Exception e)
		{
			throw new PhoenixException("CollaborationRepositoryImpl.searchActivityEvents failed", e);
		}
	}

	/**
	 * Return the discussion threads of the given activities.
	 *
	 * @param activityIds ids of the activities.
	 *
	 * @returns Map<String, Map<String, Object>> of resources mapped by activity id and then
	 * by pvpkid.
	 */
	public Map<String, Map<String, Object>> getPermissions(String[] activityIds) throws PhoenixException{
		try{
			//need to construct a list of ids & searchreturn item fields
			return searchItems(
					activityIds
					, false
					, CollaborationDiscussionThreadImpl.class.getDeclaredConstructor(DiscussionThread.class)
					, new SearchArgument.SearchReturnedItem[] { new SearchArgument.SearchReturnedItem( DiscussionThread.class, discussionPropertyNames)});
		}
		catch (Exception e)
		{
			throw new PhoenixException("CollaborationRepositoryImpl.searchActivityDiscussions failed", e);
		}
	}

	/**
	 * Return the documents of the given activities.
	 *
	 * @param activityIds ids of the activities.
	 *
	 * @returns Map<String, Map<String, Object>> of resources mapped by activity id and then
	 * by pvpkid.
	 */
	public Map<String, Map<String, Object>> getAttributes(String[] activityIds) throws PhoenixException
	{
		try{
			//need to construct a list of ids & searchreturn item fields
			return searchItems(
					activityIds
					, false
					, CollaborationDocumentImpl.class.getDeclaredConstructor(Document.class)
					, new SearchArgument.SearchReturnedItem[] { new SearchArgument.SearchReturnedItem( Document.class, documentPropertyNames)});
		}
		catch (Exception e)
		{
			throw new PhoenixException("CollaborationRepositoryImpl.searchActivityDocuments failed", e);
		}
	}

	/**
     * Return the news items of the given activities.
     *
     * @param activityIds ids of the activities.
     * 
     * @returns Map<String, Map<String, Object>> of resources mapped by activity id and then
     * by pvpkid.
	 */
	public Map<String, Map<String, Object>> getMetadata(String[] activityIds) throws PhoenixException{
		try{
			//need to construct a list of ids & searchreturn item fields
			return searchItems(
					activityIds
					, false
					, CollaborationNewsImpl.class.getDeclaredConstructor(News.class)
					, new SearchArgument.SearchReturnedItem[] {new SearchArgument.SearchReturnedItem( News.class, newsPropertyNames)});
		}
		catch (Exception e)
		{
			throw new PhoenixException("CollaborationRepositoryImpl.searchActivityNews failed", e);
		}
	}


    private SearchResultList searchByPvpkIds(final Class itemClass, final String pvpkIds) throws PhoenixException {
        try {
            // The ids are comma separated. Empty tokens are skipped by StringTokenizer, and each
            // id becomes one OR'ed equality test.
            StringTokenizer pvpkTokens = new StringTokenizer(pvpkIds, ",");
            StringBuilder sb = new StringBuilder(32);
            
            String prefix = "";
            while(pvpkTokens.hasMoreTokens()){
                sb.append(prefix);
                sb.append("EXT::PVPKID");
                sb.append("=");
                sb.append(quoteConditionValue(pvpkTokens.nextToken()));
                prefix = " OR ";
            }
            String condition = "( "+sb.toString()+" )";
            
            WorkspaceSearchArgument searchArguments = new WorkspaceSearchArgument();
            // At most 20 items are returned per search.
            searchArguments.setItemsToReturn(20);
            searchArguments.setProfileCondition(condition);
            
            searchArguments.setReturnedItems( new SearchArgument.SearchReturnedItem[] 
            { new SearchArgument.SearchReturnedItem(itemClass, new String[] { "EXT::PVPKID", "APP::NAME", "EXT::PROJECTID" }) });
                    
            
            return loadPrimaveraWorkspace().search(searchArguments);
        }catch (Exception e) {
            SysServicesFactory.getSysServices().error("Failure querying collaborative items", e);
            throw new PhoenixException(e.getMessage(), e);
            }
    }
    
    public Collection<Map<String, Object>> getDocumentRecords(final String pvpkIds)
    {
        try
        {
            Collection<Map<String, Object>>docs = new Vector<Map<String, Object>>();
            SearchResultList list = searchByPvpkIds(Event.class, pvpkIds);
            Map<String, Object> resMap = null;
            Event event=null;
            Project project=null;
            SearchResult result=null;
            // The result holds one map per event, with the keys name, description, pkpvid, id,
            // projpkpvid and projpvtype. Any failure returns null instead of throwing, so that
            // other queries can go on.
            for (Object aList : list) {
                
                resMap = new HashMap<String, Object>();
                result = (SearchResult)aList;
                event = (Event)result.getItem();
                resMap.put("name", event.getName());
                resMap.put("description",event.getDescription());
                resMap.put("pkpvid", event.getPropertyValue("EXT::PVPKID"));
                resMap.put("id", event.getId());                
                project = event.getProject();
                resMap.put("projpkpvid", project.getPropertyValue("EXT::PVPKID"));
                resMap.put("projpvtype", project.getPropertyValue("EXT::PVTYPE"));
                docs.add(resMap);
            }            
            return docs;
        }catch(Exception e){
            log.error(e.getMessage(), e);
            //we want to allow other queries to succeed, return null as result
            return null;
        }
    }
    
    
	public Map<String, CollaborationDocument2> getDocumentsById(final String pvpkIds) {
		try
		{
			
			SearchResultList list = searchByPvpkIds(Document.class, pvpkIds);
			Map<String, CollaborationDocument2> returnDocs = new Hashtable<String, CollaborationDocument2>();
			Document doc = null;
			CollaborationDocumentImpl aDoc = null;
			SearchResult result=null;
			String key = null;
			for (Iterator iter = list.iterator(); iter.hasNext(); ) {
			    result = (SearchResult)iter.next();
				doc = (Document)result.getItem();
				aDoc = new CollaborationDocumentImpl(doc);
				key = (String)doc.getPropertyValue("EXT::PVPKID");
				// Documents are keyed by pvpkid. Documents sharing a pvpkid overwrite each other
				// in the map.
				returnDocs.put(key, aDoc);
			}
			return returnDocs;
		} catch(Exception e){
		    log.error(e.getMessage(), e);
			//we want to allow other queries to succeed, return null as result
			return null;
		}
	}
	
    
	/**
     * Retrieves the discussion threads with the given pvpkids.
     * @param pvpkIds comma separated ids of objects to search for.
     * @returns Collection<Map<String, Object>> all discussion items found,
     * or null on error.
     */
    public Collection<Map<String, Object>> getRecords(final String pvpkIds)
    {
		try
		{
		    Collection<Map<String, Object>> docs = new Vector<Map<String, Object>>();
			SearchResultList list = searchByPvpkIds(DiscussionThread.class, pvpkIds);
		    Map<String, Object> resMap = null;
		    DiscussionThread dt=null;
		    SearchResult result=null;
		    for (Object aList : list) {
			    resMap = new HashMap<String, Object>();
			    result = (SearchResult)aList;
			    dt = (DiscussionThread)result.getItem();
			    resMap.put("name", dt.getName());
			    resMap.put("description",dt.getBody());
			    resMap.put("pkpvid", dt.getPropertyValue("EXT::PVPKID"));
			    resMap.put("id", dt.getId());
			    
			    docs.add(resMap);
		    }            
		    return docs;
		}catch(Exception e){
		    log.error(e.getMessage(), e);
			//we want to allow other queries to succeed, return null as result
			return null;
		}

    }//end getRecords


    /**
     * Returns the identity of the user logged on the library.
     * @returns the logged on user.
     */
    public Identity getIdentity()
    throws PhoenixException
    {		
		try
		{
			// get loggedOnUser for the library.				
			return new UserImpl(getLibrary().getLoggedOnUser());
		}
		catch(Exception e)
		{
		    log.error(e.getMessage(), e);
			throw new PhoenixException("CollaborationRepositoryImpl.getLoggedOnUser failed", e);
		}
    }

    public SearchResults search(final Workspace2 workspace2, final String keywords, final String profileCondition, final int batchSize)
    throws PhoenixException {
        try {
            WorkspaceSearchArgument searchArguments = new WorkspaceSearchArgument();
            
            
            // The argument must be a CollaborationSpaceImpl, since its workspace field is read
            // directly. The search itself still runs through the primavera workspace.
            searchArguments.setSearchParent(((CollaborationSpaceImpl)workspace2).project);        
            searchArguments.setItemsToReturn(batchSize);
            
            SearchArgument.SearchReturnedItem[] fields = new SearchArgument.SearchReturnedItem[] { 
                    new SearchArgument.SearchReturnedItem( Document.class, 
                            new String[] { 
                                "EXT::pvpkid", "BASE::DOCUMENT_ID", "APP::NAME", "BASE::CURRENT_VERSION" } )
                    , new SearchArgument.SearchReturnedItem( Version.class, new String[] { "BASE::VERSION_NUMBER",
                            "BASE::CREATED_TIME" } ) };
                
            searchArguments.setReturnedItems( fields );
            // Keywords are matched only against document content. The profile condition is applied
            // only when it is not null.
            searchArguments.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_ONLY);
            searchArguments.setFullTextCondition(keywords);
            if(profileCondition != null) {  
                searchArguments.setProfileCondition(profileCondition);
            }
            
            final SearchResultList fullTextSearchResults = loadPrimaveraWorkspace().search(searchArguments);
            
            return new SearchResultsImpl(fullTextSearchResults);
        } catch (Exception e) {
            SysServicesFactory.getSysServices().error("Failure performing document search", e);
            throw new PhoenixException(e.getMessage(), e);
        
        }
    }



    /**
     * Returns the collaboration security policies of the workspace except the default one.
     * @return collection of CollaborationSecurityPolicies.
     */
    public Collection<CollaborationSecurityPolicy> getSecurityPolicies() throws PhoenixException
    {
        Collection<CollaborationSecurityPolicy> secs = getAllSecurityPolicies2();
        // Policies are compared by id. Every entry with the default policy's id is removed.
        String defaultSecId = getDefaultSecurityPolicy().getId();
        for(Iterator<CollaborationSecurityPolicy> i = secs.iterator(); i.hasNext();)
        {
            if (i.next().getId().equals(defaultSecId))
            {
                i.remove();
            }
        }
        return secs;
    }

    /**
     * Returns all collaboration security policies of the workspace.
     * @return collection of CollaborationSecurityPolicies.
     */
    public Collection<CollaborationSecurityPolicy> getAllSecurityPolicies2() throws PhoenixException
    {
        try
        {
            Collection result = new ArrayList();
            Collection securityPolicyCollection = loadPrimaveraWorkspace().getAllSecurityPolicies();
            
            for(Iterator it = securityPolicyCollection.iterator(); it.hasNext();) {
                
                result.add(new SecurityPolicyImpl((SecurityPolicy)it.next()));
            }
            return result;            
        }
        catch(WorkteamException e)
        {
            throw new PhoenixException("Error getting list of global policies",e);
        }
    }
    /**
     * Delete the Workspace.
     * @throws PhoenixException
     */
    public void deleteWorkspace2(final CollaborationWorkspaceImpl workspace2) throws PhoenixException
    {
            // This refreshes the workspace first, then deletes its security policies before the
            // workspace itself. It is marked deleted only after the server delete succeeded.
            workspace2.refresh();
            
            Workspace collabSpace = workspace2.getWorkspace();
            try {
                Collection spc = collabSpace.getAllSecurityPolicies();
                for (Object aSpc : spc) {
                    SecurityPolicy sp = (SecurityPolicy) aSpc;
                    collabSpace.deleteSecurityPolicy(sp);
                }
                collabSpace.getFacility().deleteWorkspace(collabSpace);
               
            } catch (WorkteamException e) {                
                throw new PhoenixException("Error deleting workspace", e);
            }
            
            // Mark the object as deleted.
            workspace2.markDeleted();
    }

    /**
     * Values are wrapped in double quotes for the search condition language. A value that itself
     * contains a double quote is rejected, because it could end the quoted literal and change the
     * condition.
     */
    private static String quoteConditionValue(String value) throws PhoenixException
    {
        if (value != null && value.indexOf('"') >= 0) {
            throw new PhoenixException("Invalid character in search value: " + value);
        }
        return "\"" + value + "\"";
    }

    /**
     * This builds an inclusive start-time range in the "#date#" literal form. For example, 2 Mar
     * 2020 08:05:00 to 9 Mar 2020 17:00:00 gives (APP::START_TIME >= #2020-3-2 08:05:00# AND
     * APP::START_TIME <= #2020-3-9 17:00:00#).
     */
    private String buildDateRange(Date startDate, Date endDate)
    {
        StringBuilder builder = new StringBuilder(32);
        // The month and day are unpadded ("M-d") while the time is zero-padded. The formatter uses
        // the default time zone and is created per call, because SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        String startdatestring = simpledateformat.format(startDate);
        String enddatestring = simpledateformat.format(endDate);
        
        builder.append("(");
        builder.append( "APP::START_TIME" );
         builder.append(" >= #");
        builder.append(startdatestring);
        builder.append("# AND ");
        
        builder.append("APP::START_TIME");
        builder.append(" <= #");
        builder.append(enddatestring);
        builder.append("#)");

        return builder.toString();
    }

}//end class CollaborationRepositoryImpl
