package com.pelsavia.guisupport.tree;

import com.pelsavia.common.util.QueryStringUtil;
import com.pelsavia.guisupport.util.SerializeUtil;
import com.pelsavia.to.tree.TreeNodeTO;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * A tree data loader that makes calls to URLs to load the children
 * of tree nodes and the search results of a tree view.
 * @see TreeViewConfig
 * 
 *
 */
public class URLTreeDataLoader implements TreeDataLoader
{
    /**
     * The Key used for the URL to the search service
     */
    public final static String SEARCH_URL = "SEARCH_URL";
    
    /**
     * The Key used for the URL to the data service
     */
    public final static String DATA_URL   = "DATA_URL";
    
    private URL                dataUrl;
    private URL                searchUrl;
    
    /**
     * Creates a new URLTreeDataLoader for the given URLs
     * 
     * @param dataUrl
     * @param searchUrl
     */
    public URLTreeDataLoader(final URL dataUrl, final URL searchUrl)
    {
        this.dataUrl = dataUrl;
        this.searchUrl = searchUrl;
    } 
    
    @Override
    @SuppressWarnings("unchecked")
    public List<TreeNodeTO> loadChildren(TreeViewConfig config, TreeNodeTO to) throws TreeException
    {
        try
        {
            // Any failure, including a malformed URL, surfaces as TreeException naming the node.
            return SerializeUtil.deserializeFromUrl(List.class, buildChildrenUrl(config.getName(), to));
        }
        catch (Exception e)
        {
            throw new TreeException("Error loading children for: " + to.getNodeName(), e);
        }
    }

    /**
     * Get the URL for the callback for loading children given a parent TO
     * and a view name.
     * @param viewName
     * @param node
     * @return URL String for loading the children
     */
    protected String buildChildrenUrl(final String viewName, final TreeNodeTO node)
    {
        final StringBuilder url = new StringBuilder(dataUrl.toString());

        QueryStringUtil.addParameter(url, "view", viewName);
        // Root requests send only the view; child requests add the parent's type and id.
        if (!isRootNode(node))
        {
            QueryStringUtil.addParameter(url, "parentObjectType", node.getObjectType());
            QueryStringUtil.addParameter(url, "parentId", node.getNodeId());
        }
        return url.toString();
    }
    
    /**
     * Check if the given tree node transfer object 
     * represents the root node
     * @param node
     * @return true if the node is the root node
     */
    protected boolean isRootNode(final TreeNodeTO node)
    {
        // The root is recognised only by this literal node id.
        return "ROOT_NODE".equals(node.getNodeId());
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<TreeNodeTO> search(TreeViewConfig config, String searchField, String searchString, boolean caseSensitive, boolean matchAnywhere) throws TreeException
    {
        try
        {
            return SerializeUtil.deserializeFromUrl(List.class, buildSearchUrl(config, searchField, searchString, caseSensitive,
                    matchAnywhere));
        }
        catch (Exception e)
        {
            throw new TreeException("Error loading search results, field:" + searchField + " search string: " + searchString, e);
        }

    }
    
    /**
     * Build a search URL for making the callback using the given information.
     * Urls created with search information require a different URL than other solely view/node information 
     * related driven URLs. 
     * @param viewConfig
     * @param searchField
     * @param searchString
     * @param caseSensitive
     * @param matchAnywhere
     * @return URL String for making the call back
     * @throws UnsupportedEncodingException 
     */
    protected String buildSearchUrl(TreeViewConfig viewConfig, String searchField, String searchString, boolean caseSensitive, boolean matchAnywhere) throws UnsupportedEncodingException
    {
        
        // The search field is looked up as a search config name, not a field name. An unknown name
        // gives null and a NullPointerException below, which search() wraps.
        final TreeSearchConfig searchConfig = viewConfig.getSearchConfigurations().get(searchField);
        final StringBuilder url = new StringBuilder(searchUrl.toString());

        QueryStringUtil.addParameter(url, "view", viewConfig.getName());
        QueryStringUtil.addParameter(url, "objectType", searchConfig.getObjectType());
        QueryStringUtil.addParameter(url, "searchField", searchConfig.getFieldName());
        // Only the search string is encoded here; other values are passed to addParameter as they
        // are.
        QueryStringUtil.addParameter(url, "searchStr", URLEncoder.encode(searchString, "UTF-8"));
        QueryStringUtil.addParameter(url, "caseSensitive", Boolean.toString(caseSensitive));
        QueryStringUtil.addParameter(url, "matchAnywhere", Boolean.toString(matchAnywhere));
        return url.toString();
    }

    /**
     * Get the URL that points to the service that will return the 
     * complete data (Node info and Display object collection) for 
     * any given Tree transfer object.
     * 
     * @return url that corresponds to the associate children callback
     */
    public final URL getDataUrl()
    {
        return dataUrl;
    }

    /**
     * Set the URL that points to the service that will return the 
     * complete data (Node info and Display object collection) for 
     * any given Tree transfer object.
     * @param dataUrl
     */
    public final void setDataUrl(URL dataUrl)
    {
        this.dataUrl = dataUrl;
    }

    /**
     * Get the URL that points to the service that will return a 
     * collection (Node info and Display object collection) of search results 
     * for the selected object type and search string passed
     * @return URL
     */
    public final URL getSearchUrl()
    {
        return searchUrl;
    }

    /**
     * Set the URL that points to the service that will return a 
     * collection (Node info and Display object collection) of search results 
     * for the selected object type and search string passed
     * @param searchUrl
     */
    public final void setSearchUrl(URL searchUrl)
    {
        this.searchUrl = searchUrl;
    }
}
