package com.pelsavia.infr.admin.form;

import com.pelsavia.infr.admin.common.AdminNodeFolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An administration form model.
 *
 */

public class FormModel implements Serializable{

/*=============================================================================
           S T A T I C S
 =============================================================================*/

    static final long serialVersionUID = -380568949505357164L;


/*=============================================================================
           M E M B E R S
 =============================================================================*/

    /**
     * The form-level attributes.
     */
    private Map<String, String> attributes;

    /**
     * The root group of the form nodes.
     */
    private GroupNode root;

    /**
     * The parameter folders.
     */
    private List<GroupNode> folders;

    /**
     * The names of the parameter folders.
     */
    private List<String> names;

/*=============================================================================
           C O N S T R U C T O R S
 =============================================================================*/

    /**
     * Creates an empty administration form.
     */
    public FormModel() {
        // The two lists are kept in step: index i of names is the name of folder i.
        this.folders = new ArrayList<GroupNode>();
        this.names = new ArrayList<String>();
    } // FormModel()

    /**
     * Creates an empty administration form with the specified capacity.
     */
    public FormModel(int capacity) {
        this.folders = new ArrayList<GroupNode>(capacity);
        this.names = new ArrayList<String>(capacity);
    } // FormModel()

/*=============================================================================
           D A T A
 =============================================================================*/

    /**
     * Sets the attributes.
     */
    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    } // setAttributes()

    /**
     * Gets the attributes.
     */
    public Map<String, String> getAttributes() {
        return attributes;
    } // getAttributes()

    /**
     * Sets the root group.
     */
    public void setRoot(GroupNode root) {
        this.root = root;
    } // setRoot()

    /**
     * Gets the root group.
     */
    public GroupNode getRoot() {
        return root;
    } // getRoot()


    /**
     * Adds a parameter folder.
     */
    public void addFolder(String name, GroupNode node) {
        // Adds to both lists together so getName(i) and getFolder(i) describe the same folder.
        names.add(name);
        ((List) folders).add((Object) node);
    } // addFolder()

    /**
     * Gets the number of parameter folders.
     */
    public int getFolderCount() {
        return folders.size();
    } // getFolderCount()

    /**
     * Gets the name of a parameter folder.
     */
    public String getName(int index) {
        return names.get(index);
    } // getName()


    /**
     * Gets a parameter folder.
     */
    public GroupNode getFolder(int index) {
        // The cast relies on addFolder having stored only GroupNodes.
        return folders.get(index);
    } // getFolder()

} // FormModel
