package com.pelsavia.pvapplets.projstat.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttTreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JTable;

/**
 * The ScorecardCheckedProjectsHelper class is used to provide an 'associated' CheckboxHeaderRenderer with the information it
 * needs to display itself properly. In general, the CheckboxHeaderRenderer needs to be able to answer such questions as 'what is 
 * my column' and 'When I am changed what do I do / who do I cause to be notified of my change', etc. The ScorecardCheckedProjectsHelper
 * should provide answers to those questions for the CheckboxHeaderRenderer in a general way (ie: not specific to the table header implementation)
 */
public class ScorecardCheckedProjectsHelper {
    /**
     * Root node of the tree from which projects are taken
     */
    private PmAppTreeNode       m_rootNode;

    /**
     * The table associated to this checked projects helper
     */
    private JTable              m_table;

    /**
     * Defines the ModelChangedCommand to invoke on modelChanged notification
     */
    private ModelChangedCommand m_modelChangedCommand;

    /**
     * Column index at which the selection column lies
     */
    private int                 m_headerColumn;


    /**
     * Constructor
     * 
     * @param rootNode
     *            root node of the container to searh project from
     * @param table
     *            The table associated to this checked projects helper
     * @param modelChangedCommand
     *            A command to be invoked in case the model changes
     * @param headerColumn
     *            column at which the selection column lies
     */
    public ScorecardCheckedProjectsHelper(PmAppTreeNode rootNode, JTable table, ModelChangedCommand modelChangedCommand,
            int headerColumn) {
        m_rootNode = rootNode;
        m_table = table;
        m_modelChangedCommand = modelChangedCommand;

        m_headerColumn = headerColumn;
        CheckboxHeaderRenderer checkboxHeaderRenderer = new CheckboxHeaderRenderer(this);
        // The constructor installs its own header renderer on the selection column. A table
        // without a header, or a headerColumn out of range, fails here.
        m_table.getTableHeader().getColumnModel().getColumn(m_headerColumn).setHeaderRenderer(checkboxHeaderRenderer);
    }


    /**
     * Constructor
     * 
     */
    protected ScorecardCheckedProjectsHelper() {
        
    }
    

    /**
     * Returns a String containing the selected projects in a comma delimited string. Checked EPS nodes are
     * included.
     * 
     * @return the selected projects string
     */
    public String getSelectedProjectsString() {
        return getSelectedProjectsString(true);
    }


    /**
     * Returns a String containing the selected projects in a comma delimited string.
     * 
     * @param getSubTree
     *            Whether to include checked EPS nodes as well.
     * @return the selected projects string
     */
    public String getSelectedProjectsString(boolean getSubTree) {

        Collection<ScorecardGanttTreeNode> selectedProjects = getSelectedProjectNodes(getSubTree);

        // Project IDs are joined with commas in breadth-first order. With no selection the result
        // is an empty string.
        return createProjectsString(selectedProjects, ProjwbsDef.FLD_ProjectId);
    }


    private String createProjectsString(Collection<ScorecardGanttTreeNode> selectedProjects, String projectId) {
        StringBuilder projectIdsBuffer = new StringBuilder(256);
        

        try {
            Iterator<ScorecardGanttTreeNode> selectedProjectsIter = selectedProjects.iterator();

            while (selectedProjectsIter.hasNext()) {
                ScorecardGanttTreeNode selNode = selectedProjectsIter.next();
                // Nodes that are new, or that have no ProjectId field, are skipped even when WbsId
                // is the field being read.
                if (selNode.getBO().isNew() || ! selNode.getBO().fieldExists(ProjwbsDef.FLD_ProjectId) ) {
                    continue;
                }

                String projectIdStr = selNode.getBO().getValue(projectId);
                if (projectIdsBuffer.length() == 0) {
                    // The comma goes before every id except the first, so there is neither a
                    // leading nor a trailing comma. For example, ids 5, 7 and 9 give "5,7,9".
                    projectIdsBuffer.append(projectIdStr);
                }
                else {
                    projectIdsBuffer.append(",").append(projectIdStr);
                }
            }
        }
        catch (PhoenixException e) {
            e.printStackTrace(System.err);
            // A data access failure is rethrown unchecked, so callers get no partial list.
            throw new RuntimeException(e);
        }
        
        return projectIdsBuffer.toString();
    }


    /**
     * Returns a String containing all of the projects in the table in a comma delimited string.
     * 
     * @return all projects string
     */
    public String getAllProjectsString() {
        return createProjectsString(getAllProjectNodes(), ProjwbsDef.FLD_ProjectId);
    }

    public String getAllWbsString() {
        return createProjectsString(getAllProjectNodes(), ProjwbsDef.FLD_WbsId);
    }

    /**
     * Returns the Collection of all project nodes
     * 
     * @return collection
     */
    public Collection<ScorecardGanttTreeNode> getAllProjectNodes() {
        Collection<ScorecardGanttTreeNode> projectNodes = new ArrayList<ScorecardGanttTreeNode>();

        // do a breadthfirst search, in order to accumulate all of the projects
        Enumeration<?> enu = m_rootNode.breadthFirstEnumeration();
        while (enu.hasMoreElements()) {
            Object node = enu.nextElement();
            // Only ScorecardGanttTreeNode nodes whose isProject is true are counted. Groups and
            // the root are left out.
            if (node instanceof ScorecardGanttTreeNode && ((ScorecardGanttTreeNode) node).isProject()) {
                projectNodes.add((ScorecardGanttTreeNode) node);
            }
        }
        return projectNodes;
    }


    /**
     * Returns a Collection containing the selected projects. Checked EPS nodes are included.
     * 
     * @return collection
     */
    public Collection<ScorecardGanttTreeNode> getSelectedProjectNodes() {
        return getSelectedProjectNodes(true);
    }


    /**
     * Returns a Collection containing the selected projects.
     * 
     * @param getSubTree
     *            Whether to include checked EPS nodes as well.
     * @return collection
     */
    public Collection<ScorecardGanttTreeNode> getSelectedProjectNodes(boolean getSubTree) {
        Collection<ScorecardGanttTreeNode> projectNodes = new ArrayList<ScorecardGanttTreeNode>();

        // do a breadthfirst search, in order to accumulate all of the projects
        Enumeration<?> enu = m_rootNode.breadthFirstEnumeration();
        while (enu.hasMoreElements()) {
            // Every enumerated node is cast to PmAppTreeNode, so the tree must contain nothing
            // else.
            addNodeToProjectList((PmAppTreeNode) enu.nextElement(), projectNodes, getSubTree);
        }
        return projectNodes;
    }


    /**
     * Adds checked project projectwbs records to projectNodes list
     * 
     * @param node
     *            node to analyze and add
     * @param projectNodes
     *            accumulated list of project nodes to return
     * @param getSubTree
     *            also add checked nodes that are not of the project type if true
     */
    protected void addNodeToProjectList(PmAppTreeNode node, Collection<ScorecardGanttTreeNode> projectNodes,
            boolean getSubTree) {
        if (node instanceof ScorecardGanttTreeNode && ((ScorecardGanttTreeNode) node).isProject()) {
            ScorecardGanttTreeNode projectNode = (ScorecardGanttTreeNode) node;

            boolean isProject;
            try {
                // Any failure reading the type is treated as not PROJECT. Such a node is kept only
                // when getSubTree is true.
                isProject = ProjwbsType.PROJECT.toString().equals(node.getBO().getRawValue(ProjwbsDef.FLD_ProjwbsType));
            } catch (Exception e) {
                isProject = false;
            }
            
            // An unchecked node is never added. A checked node whose type is not PROJECT is added
            // only when getSubTree is true.
            if (!projectNode.isChecked() || (!isProject && !getSubTree))
                return;

            projectNodes.add((ScorecardGanttTreeNode) node);
        }
    }


    /**
     * Selects all projects
     */
    public void selectAllProjects() {
        Iterator<ScorecardGanttTreeNode> projectNodeIter = getAllProjectNodes().iterator();

        while (projectNodeIter.hasNext()) {
            ScorecardGanttTreeNode element = projectNodeIter.next();
            element.setChecked(true);
            
        }
        // Listeners are notified once, after all nodes have been changed, rather than once per
        // node.
        m_modelChangedCommand.modelChanged();
    }


    /**
     * Deselects all projects
     */
    public void deselectAllProjects() {
        Iterator<ScorecardGanttTreeNode> projectNodeIter = getAllProjectNodes().iterator();
        while (projectNodeIter.hasNext()) {
            ScorecardGanttTreeNode element = projectNodeIter.next();
            element.setChecked(false);
        }
        m_modelChangedCommand.modelChanged();
    }

    /**
     * This method sets the 'header' selection check box to the appropriate value derived from the current contents
     * of the selected nodes list.
     */
    public void setHeaderCheckValue() 
    {
        Boolean headerCheckValue = false;
        Collection<ScorecardGanttTreeNode> selectedProjects = getSelectedProjectNodes();
        // Selected is compared with all project nodes. With no projects, 0 equals 0 and the header
        // shows checked.
        if ( selectedProjects.size() == getAllProjectNodes().size() )
        {
            headerCheckValue = true;
        }
        else 
        {
            if ( selectedProjects.size() > 0 )
            {
                // some, but not all selected
                headerCheckValue = null;
            }
        }
        // true means all, null means some (indeterminate) and false means none.
        // CheckboxHeaderRenderer renders these three values.
        m_table.getColumnModel().getColumn(m_headerColumn).setHeaderValue( headerCheckValue );
        m_table.getTableHeader().repaint();        
    }

    public void enableCheckboxHeader( boolean enabled ) {
        ( ( CheckboxHeaderRenderer ) m_table.getColumnModel().getColumn(m_headerColumn).getHeaderRenderer() ).setEnabled( enabled );
        
    }

}
