package com.pelsavia.bo.datacaches;

import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.WbsHierCacheData.WbsData;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.perf.NormalCounter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * WBS information cache. Provides quick access to a wide range of information
 * about WBS entries.
 */
public abstract class WbsHierarchyCache extends AbstractWbsHierCache
{
  /**
   * Shared backing store (the same object as hierData). Subclasses fill it through the load
   * methods below. The hit and miss counters are inherited: subclasses must assign them before
   * getProjectHierarchy or preloadProjects run.
   */
  protected WbsHierCacheData cacheData;

  protected WbsHierarchyCache( WbsHierCacheData cacheData )
  {
    super( cacheData );
    this.cacheData = cacheData;
  }

  @Override
  protected void preloadProjectsById( PRequest request, Set<String> projIDs )
  {
    loadProjects( request, projIDs );
  }

  @Override
  protected Map<String, WbsData> loadProjectHier( PRequest request, String projID )
  {
    return loadHierarchy( request, projID );
  }
  
  /** Returns WBS ObjectId for the given object's WBS */
  public ObjectId getWbsObjectId( PRequest request, ObjectId objIdtmp )
  {
    // Uses the first primary key value as the WBS id. The result is the id of the parent WBS, not
    // of the object's own WBS.
    String parentWbsId = getParentWbsId( request, objIdtmp
          .getPrimaryKeyObjects().get( 0 ).toString() );

    if ( parentWbsId == null )
      return null;

    // Throws NumberFormatException if the parent id is not an integer.
    return new ObjectId( Integer.parseInt( parentWbsId ) );
  }

  /**
   * Pre-load object hierarchy caches for the project or list of projects. This
   * call should be invoked before making calls asking for a specific object
   * from the project hierarchy, so that all projects not yet cached are loaded
   * together.
   */
  public void preloadProjects( PRequest request, Set<String> allProjectIDs )
  {
    PRequestOptions reqOpts = request != null ? request.getRequestOptions()
        : null;
    // When the request asks for project flags only, no hierarchy is loaded.
    if ( reqOpts != null
        && Boolean.TRUE.equals( reqOpts.getOption( PRequestOptionItem.PROJWBS_IS_PROJFLAG_ONLY ) ) )
    {
      return;
    }

    Set<String> loadProjIDs = new HashSet<String>();

    for( String projID : allProjectIDs )
    {
      // Null ids and projects that already have a cached hierarchy are skipped, so only the
      // missing ones are loaded in a single batch.
      if ( projID != null && cacheData.getHierarchy( projID ) == null )
      {
        loadProjIDs.add( projID );
        missCounter.incrementCounter();
      }
    }

    if ( loadProjIDs.size() > 0 )
    {
      /* Load hierarchy info for the set of projects */
      loadProjects( request, loadProjIDs );
    }
  }

  /* Abstract methods to be implemented by subclasses. */
  protected abstract WbsData loadWbsData( PRequest request, String wbsID );

  protected abstract void loadProjects( PRequest request, Set<String> projIDs );

  protected abstract Map<String, WbsData> loadHierarchy( PRequest request,
      String projID );

  /**
   * Lookup order is free-standing entries, then project entries, then the project's hierarchy,
   * which may be loaded. A WBS never seen before goes to loadWbsData.
   */
  private WbsData findWbsData( PRequest request, String wbsID )
  {
    WbsData wbsData = cacheData.getWbsData(wbsID);
    if (wbsData != null)
      return wbsData;

    wbsData = cacheData.getProjectWbsData(wbsID);
    if (wbsData != null)
      return wbsData;
    
    wbsData = null;
    
    String projID = cacheData.getWbsProjectId( wbsID );

    if ( projID == null )
    // we have no idea what project this object is for...or if the obj doesn't
    // exist
    {
      // A WBS recorded with the empty project marker returns null without going back to the
      // database.
      if ( cacheData.hasProjectId( wbsID ) ) // Already known, but without a project.
        return null;
      else
        // WBS data hasn't been loaded yet.
        return loadWbsData( request, wbsID );
    } else
    // we know what project this is in
    {
      // Loads the hierarchy if it is missing, so this relies on loadHierarchy not returning null.
      Map<String, WbsData> apwHierarchy = getProjectHierarchy( request, projID, true );
      wbsData = apwHierarchy.get( wbsID );

      if ( wbsData == null ) {
        LogMgrRegistry.getLogger2(WbsHierarchyCache.class).warn( "AbstractWbsHierCache.getWbsData: "
            + "Error, couldn't find Projwbs data for: " + wbsID );
        return null;
      } else {
        return wbsData;
      }
    }
  }

  /**
   * Returns the cached hierarchy for the given project. If it is not cached,
   * it is loaded when load is true; otherwise null is returned.
   */
  Map<String, WbsData> getProjectHierarchy( PRequest request, String projID, boolean load )
  {
    // A cached empty map counts as a hit. Only a missing entry counts as a miss.
    Map<String, WbsData> projHierarchy = cacheData.getHierarchy( projID );

    if ( projHierarchy != null ) {
      hitCounter.incrementCounter();
      return projHierarchy; // return even if empty.
    }

    missCounter.incrementCounter();

    if ( load ) {
      return loadHierarchy( request, projID );
    }

    return null; // WBSs need to be loaded into hierarchy
  }

  /** This method returns the project or eps id of this project */
  public String findProjectOrEpsId( PRequest request, String projID )
  {
    // Blank or whitespace-only ids return null before any cache access.
    if ( projID == null || projID.trim().length() <= 0 )
      return null;

    Map<String, WbsData> hierarchy = getProjectHierarchy( request, projID, true );

    Iterator<Map.Entry<String, WbsData>> it = hierarchy.entrySet().iterator();
    Map.Entry<String, WbsData> me;
    WbsData data;
    while ( it.hasNext() ) {
      me = it.next();
      data = me.getValue();
      // The first flagged entry found is returned. Map iteration order decides which one if there
      // are several.
      if ( data.isProjectOrEps ) // If this is the Project Object, then return it
        // immediately.
        return me.getKey();
    }

    return null;
  }
  
  public String getParentWbsId( PRequest request,String wbsId )
  {
    WbsData data = findWbsData( request, wbsId );
    if ( data == null )
      return null;

    return data.parentWbsId;
  }

  public String getProjectOriginalId( PRequest request, String wbsID )
  {
    WbsData data = findWbsData( request, wbsID );
    if ( data == null )
      return null;

    return data.projectOriginalId;
  }

  public boolean isProject( PRequest request, String wbsID )
  {
    // The request is not forwarded here or in the next three methods, so any load they trigger
    // gets a null request.
    WbsData data = findWbsData( null, wbsID);
    if ( data == null )
      return false;

    // An EPS entry has isProjectOrEps set but projectOriginalId null, so only real projects return
    // true.
    return data.isProjectOrEps && data.projectOriginalId != null;
  }

  public boolean isProjectOrEps( PRequest request, String wbsID )
  {
    WbsData data = findWbsData( null, wbsID);
    if ( data == null )
      return false;

    return data.isProjectOrEps;
  }

  public boolean isProjectMSPManaged( PRequest request, String wbsID )
  {
    WbsData data = findWbsData( null, wbsID);
    if ( data == null )
      return false;

    return data.isProjectMSPManaged;
  }

  public String getStatusCode( PRequest request, String wbsID )
  {
    WbsData data = findWbsData( null, wbsID);
    if ( data == null )
      return null;

    return data.statusCode;
  }
  
  public boolean hasWbsData( String wbsID )
  {
    return cacheData.getWbsData( wbsID ) != null;
  }

  private String getShortName( PRequest request, String wbsID )
  {
    WbsData data = findWbsData( request, wbsID );
    if ( data == null )
      return null;

    return data.shortName;
  }

  /**
   * Joins short names from the root down to wbsId, stopping at startWBSId when it lies on the
   * path. Recursion depth equals the depth of the tree.
   */
  public String buildCodePath( PRequest request, String startWBSId, String wbsId, String separator )
  {
    if ( startWBSId != null && startWBSId.equals( wbsId ) )
      return getShortName( request, wbsId );

    String pathPrefix = "";
    String parentWBSID = getParentWbsId( request, wbsId );
    if ( parentWBSID != null )
      pathPrefix = buildCodePath( request, startWBSId, parentWBSID, separator )+ separator;

    return pathPrefix + getShortName( request, wbsId );
  }

  /**
   * Builds the path of short names leading to a given WBS object. When
   * rootIncluded is false the path starts at the nearest project or EPS.
   */
  public String buildEpsPath( PRequest request, String wbsId, boolean rootIncluded, String separator )
  {
    // With rootIncluded false the path starts at the nearest project or EPS. With true it walks up
    // to the topmost entry.
    if ( !rootIncluded && isProjectOrEps( request, wbsId ) )
      return getShortName( request, wbsId );

    String pathPrefix = "";
    String parentWBSID = getParentWbsId( request, wbsId );
    if ( parentWBSID != null )
      pathPrefix = buildEpsPath( request, parentWBSID, rootIncluded, separator ) + separator;

    return pathPrefix + getShortName( request, wbsId );
  }

  /**
   * This method will only overwrite information where the new parameter is not
   * null.
   */
  public void storeWbsData( PRequest request, String wbsID,
      String parentWbsID, String shortName, String projectID, String obsID,
      boolean isProject, boolean isEps )
  {
    // Updates an existing entry in place where one is found, so cached hierarchy maps see the
    // change.
    WbsData data = findWbsData( request, wbsID );

    if ( data == null )
      data = new WbsData();

    if ( parentWbsID != null )
      data.parentWbsId = parentWbsID;

    if ( shortName != null )
      data.shortName = shortName;

    if ( obsID != null )
      data.obsId = obsID;

    // Always overwritten, unlike the null-guarded fields above. projectOriginalId and statusCode
    // are never set here.
    data.isProjectOrEps = isProject;

    // A null projectID is stored as the empty marker, and later lookups then treat the WBS as
    // having no project.
    cacheData.setWbsProjectId( wbsID, projectID );

    // Storage depends on the flags. With both set, the entry goes to free-standing data. With
    // isProject only, it goes to project data and also to the hierarchy when cached. Otherwise it
    // goes only to the hierarchy when cached.
    if ( isProject && isEps )
    // put the wbs data here instead of up in the hierarchy (b/c only the hierarchy
    // gets evicted)
    {
      cacheData.putWbsData( wbsID, data );
    } else {

      if ( isProject )
      // if project, put in project wbs data (this data will not get evicted
      // when project hierarchy is evicted)
      {
        cacheData.putProjectWbsData( wbsID, data );
      }

      // if this call does not want to load, and the project isn't referenced or
      // hierarchy as been cleared, the hierarchy map will be null!
      Map<String, WbsData> hierarchy = getProjectHierarchy( request, projectID, false );
      // If the hierarchy is not cached, the entry is not stored in any hierarchy. A later load of
      // that project supplies it.
      if ( hierarchy != null )
        hierarchy.put( wbsID, data );
    }
  }

  /**
   * Also drops the whole cached hierarchy of the WBS's project, so siblings are reloaded on the
   * next access. The project-id mapping is kept.
   */
  public void evictWbs( String wbsID )
  {
	  cacheData.removeWbsData(wbsID);
	  cacheData.removeProjectWbsData(wbsID);
 
	  String projID = cacheData.getWbsProjectId(wbsID);
	  if ( projID != null )
		  cacheData.removeHierarchy(projID);
  }

  public String getObsId( PRequest request, String wbsID )
  {
    WbsData data = findWbsData( request, wbsID );

    if ( data == null )
      return null;
    else 
      return data.obsId;
  }

  /**
   * obsids will be returned all the way to the root in the list of objids
   * provided
   */
  public String getObsPath( String wbsID )
  {
    // Collects obsIds from wbsID up to the root, joined by commas. It stops early at the first
    // entry that cannot be found.
    StringBuilder result = new StringBuilder();

    if ( wbsID == null || wbsID.length() <= 0 ) {
      // wbsID has not been assigned, nothing to add
    } else {
      boolean root = true;
      while ( wbsID != null && wbsID.length() > 0 ) {
        WbsData wbsData = findWbsData(null, wbsID );

        if ( wbsData == null )
          break;

        if ( !root )
          result.append( "," );

        // A null obsId is appended as the text "null".
        result.append( wbsData.obsId );

        wbsID = wbsData.parentWbsId;

        root = false;
      }
    }
    return result.toString();
  }

  /**
   * This method finds the Project Ids of each parent, from the given WBS up to
   * the root.
   */
  public String getParentProjectIdPath( PRequest request, String wbsID )
  {
    StringBuilder result = new StringBuilder();

    if ( wbsID == null || wbsID.length() <= 0 )
    // wbsID has not been assigned, nothing to add
    {
    } else {

      boolean root = true;
      while ( wbsID != null && wbsID.length() > 0 ) {
        WbsData wbsData = findWbsData( request, wbsID );
        // The root entry has no parent, so nothing is appended for it. The result lists the
        // project ids of the ancestors only.
        if ( wbsData == null || wbsData.parentWbsId == null)
          break;

        if ( !root ) // appending the id as you go up the hierarchy
          result.append( "," );

        // Appends "null" for a parent with no known project.
        result.append( cacheData.getWbsProjectId( wbsData.parentWbsId ) );

        wbsID = wbsData.parentWbsId;

        root = false;
      }
    }
    return result.toString();
  }
  
}
