/*
 * Shared constants for the tree control: the element and attribute names the XML handler reads,
 * the keys used to build action requests, the suffixes and registries that map a node image type
 * to an icon file, the ids of placeholder nodes, and the status codes returned when parsed nodes
 * are inserted into a tree. Two members, m_IconNames and m_Type, are mutable static collections
 * that the renderer reads on every paint.
 */
package com.pelsavia.pvapplets.common.tree;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.swing.tree.TreePath;

/**
 * Java Tree Control.
 */

public class JTreeConst {
    /**
     * The renderer appends one of these to a matched image type to form the icon key, e.g. type
     * "folder" expanded gives "folder_exp", collapsed gives "folder_col".
     */
    static String EXPAND_SUFFIX = "_exp";
    static String COLLAPSE_SUFFIX = "_col";

    // four directions
    public static final int directionLEFT  = 0;
    public static final int directionRIGHT = 1;
    public static final int directionDOWN  = 2;
    public static final int directionUP    = 3;

    static String EMPTY_STRING = "";

    /**
     * Attribute names that createNode reads from each node element; note that node data is read
     * from the attribute named by dataNode, i.e. "custom_data".
     */
    public final static String label          = "label";
    public final static String idNode         = "idNode";
    public final static String typeNode       = "typeNode";
    /**
     * An element with this name, compared ignoring case, becomes a JTreeStartTag rather than a
     * tree node.
     */
    public final static String startTag       = "startTag";
    public final static String leafNode       = "leaf_node";
    public final static String customData     = "dataNode";
    public final static String disableDeleteButton   = "disable_delete";
    public final static String dataNode       = "custom_data";
    public final static String fieldName      = "fieldName";
    public final static String fieldValue     = "fieldValue";
    public final static String nodeImageType  = "imageType";
    public final static String idToNode       = "idToNode";
    public final static String typeToNode     = "typeToNode";
    public final static String dataToNode     = "dataToNode";

    public final static String expandToID     = "expandToID";
    public final static String expandToType   = "expandToType";

    /**
     * buildActionRequest joins action and path as "action=<a>;path=<p>|" before URL-encoding, and
     * constructRequest appends requestPrefix as a query parameter.
     */
    public final static String requestPrefix  = "requestPrefix";
    public final static String action         = "action";
    public final static String path           = "path";
    public final static String  actionDeleteNode  = "delNode";
    public final static String actionContextNode = "contextNode";
    public final static String actionAddNode     = "addNode";
    public static final String actionSearchBy    = "searchBy"; 

    public static final String actionShiftSwap = "shiftSwap";
    public static final String actionShiftRT   = "shiftRT";
    public final static String actionShiftLT   = "shiftLT";
    /**
     * A node of the first type is still inserted but makes insertNewNodes report a per-level
     * limit; a node of the second type stops insertion and reports a depth limit.
     */
    public final static String exceedsMaxNodesType = "exceedsMaxNodesType";
    public final static String exceedMaxLevel = "EXCEED_MAX_LEVEL";
    public final static String actionConf      = "conf";
    public final static TreePath emptyPath = new TreePath("emptyPath");

    //icons next of the tree
    public static final Map<String, String> m_IconNames = new HashMap<String, String>();
    /**
     * Image types the renderer scans in order; a type gets an icon only if it is listed here and
     * m_IconNames holds a file name for type plus suffix. Both start empty.
     */
    public static final List<String> m_Type = new ArrayList<String> ();

    public final static String loading_mes = "loading...";
    /**
     * Id and type of the placeholder child added under a childless non-leaf node; the handler
     * takes its label from the localizer.
     */
    public final static String loading_ID = "-2";
    public final static String loading_type = "loading";
    
    public final static String SEARCH_NO_DATA_MESSAGE = "No results found";
    /**
     * Id for the empty-search node, kept distinct from the loading id "-2".
     */
    public final static String SEARCH_NO_DATA_ID      = "-3";
    public final static String SEARCH_NO_DATA_TYPE    = "no results";
    
    // Selection color.
    public final static Color selColor = Color.cyan;
    public final static Random rand = new Random();

    /**
     * Results of insertNewNodes, checked in this order: depth limit returns at once, per-level
     * limit is reported after all nodes are added, otherwise success.
     */
    public final static int TREE_NODES_LOAD_SUCCESSFULL     = 0;
    public final static int TREE_NODES_LOAD_FAILURE         = 1;
    public final static int TREE_NODES_LOAD_LIMIT_REACHED   = 2;
    public final static int TREE_NODES_DEPTH_LIMIT_REACHED = 3;            
}
