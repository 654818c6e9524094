/*
 * Adapts a job tree definition to Swing's TreeModel and tracks each job's run status as job events
 * arrive. The root is a private sentinel object whose children are the definition's top-level
 * nodes, and below that each node supplies its own children through TreeNodeParent. At
 * construction the status map is seeded from the definition for every node reachable from the top
 * level. Job start, finish, failure and progress callbacks then update that map and fire a change
 * event for each node below the root so the tree repaints. The status map is shared with the
 * renderer built by getRenderer, so writes here lock the map object itself.
 */
package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.JobFailedEvent;
import com.pelsavia.database.common.job.JobFinishedEvent;
import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobStartingEvent;
import com.pelsavia.database.tools.dbmti.actions.CommitPageDataDef;
import com.pelsavia.database.tools.dbmti.actions.JobTreeTypeDef;
import com.pelsavia.database.tools.dbmti.actions.TreeNode;
import com.pelsavia.database.tools.dbmti.actions.TreeNodeParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class JobTreeModel
  implements TreeModel, JobListener
{
  /**
   * Supplies the top-level nodes and initial statuses; its top-level list is read again on every
   * getChild, getChildCount and getIndexOfChild call rather than copied.
   */
  private final JobTreeTypeDef m_jobTreeDef;
  /**
   * Listeners told of node changes by recursiveRefresh; add and remove guard it with this model's
   * monitor.
   */
  private final Set<TreeModelListener> m_listeners = new HashSet();
  /**
   * Sentinel root with no content of its own; an identity check (==) against it is how the tree
   * methods tell the root apart from job nodes.
   */
  private final Object m_root = new Object();
  /**
   * Each node maps to its full path from the sentinel root, e.g. a child B of top-level node A
   * maps to [root, A, B].
   */
  private final Map<TreeNode<Job>, Object[]> m_pathMap = new HashMap();
  /**
   * Writers here and the renderer both synchronize on this map object, not on the model, so status
   * reads and writes exclude each other.
   */
  private final Map<TreeNode<Job>, CommitPageDataDef.JobStatus> m_statusMap = new HashMap();
  
  public JobTreeModel(JobTreeTypeDef def)
  {
    this.m_jobTreeDef = def;
    
    // m_root is set by its field initializer before this body runs, so createPathMap can place it
    // at the head of every path.
    this.m_pathMap.putAll(createPathMap(def));
    
    this.m_statusMap.putAll(createStatusMap(def));
  }
  
  /**
   * Walks each top-level subtree depth-first, recording the definition's status for every node's
   * job.
   */
  private Map<TreeNode<Job>, CommitPageDataDef.JobStatus> createStatusMap(JobTreeTypeDef def)
  {
    Map<TreeNode<Job>, CommitPageDataDef.JobStatus> ret = new HashMap();
    for (TreeNode<Job> topNode : def.getTopLevel()) {
      recursiveAddToStatusMap(def, ret, topNode);
    }
    return ret;
  }
  
  private void recursiveAddToStatusMap(JobTreeTypeDef def, Map<TreeNode<Job>, CommitPageDataDef.JobStatus> ret, TreeNode<Job> node)
  {
    // The parent is recorded before its children; a node reached twice keeps the status from the
    // later visit.
    ret.put(node, def.getStatus(node.object()));
    for (TreeNode<Job> child : node.children()) {
      recursiveAddToStatusMap(def, ret, child);
    }
  }
  
  private Map<TreeNode<Job>, Object[]> createPathMap(JobTreeTypeDef def)
  {
    Map<TreeNode<Job>, Object[]> ret = new HashMap();
    for (TreeNode<Job> topnode : def.getTopLevel())
    {
      // Each top-level node starts from a one-element path that holds only the sentinel root.
      recursiveAddToJobMap(ret, new Object[] { this.m_root }, topnode);
    }
    return ret;
  }
  
  /**
   * Copies pathSoFar into an array one slot longer and appends the node, so every node owns its
   * own array and siblings never overwrite each other's; e.g. [root] plus A gives [root, A], then
   * A's child B gets [root, A, B].
   */
  private void recursiveAddToJobMap(Map<TreeNode<Job>, Object[]> map, Object[] pathSoFar, TreeNode<Job> node)
  {
    Object[] path = new Object[pathSoFar.length + 1];
    for (int i = 0; i < pathSoFar.length; i++) {
      path[i] = pathSoFar[i];
    }
    path[pathSoFar.length] = node;
    map.put(node, path);
    for (TreeNode<Job> child : node.children()) {
      recursiveAddToJobMap(map, path, child);
    }
  }
  
  public synchronized void addTreeModelListener(TreeModelListener l)
  {
    this.m_listeners.add(l);
  }
  
  public Object getChild(Object parent, int index)
  {
    // Root children come from the definition's top-level list by position; an out-of-range index
    // throws from List.get.
    if (parent == this.m_root) {
      return this.m_jobTreeDef.getTopLevel().get(index);
    }
    if ((parent instanceof TreeNodeParent)) {
      return ((TreeNodeParent)parent).children().get(index);
    }
    // Objects that are neither the root nor a TreeNodeParent have no children.
    return null;
  }
  
  public int getChildCount(Object parent)
  {
    if (parent == this.m_root) {
      return this.m_jobTreeDef.getTopLevel().size();
    }
    if ((parent instanceof TreeNodeParent)) {
      return ((TreeNodeParent)parent).children().size();
    }
    return 0;
  }
  
  public int getIndexOfChild(Object parent, Object child)
  {
    List<?> list = new ArrayList();
    if (parent == this.m_root) {
      list = this.m_jobTreeDef.getTopLevel();
    } else if ((parent instanceof TreeNodeParent)) {
      list = ((TreeNodeParent)parent).children();
    }
    // A null children list, from either source, means the child cannot be located.
    if (list == null) {
      return -1;
    }
    // Children of the sentinel root and of a TreeNodeParent are searched by equality.
    if ((parent == this.m_root) || (parent instanceof TreeNodeParent)) {
      for (int i = 0; i < list.size(); i++) {
        if (child.equals(list.get(i))) {
          return i;
        }
      }
    }
    return -1;
  }
  
  public Object getRoot()
  {
    return this.m_root;
  }
  
  public boolean isLeaf(Object node)
  {
    // The root is never a leaf, even with no top-level nodes; any object that is not a TreeNode
    // counts as a leaf.
    if (node == this.m_root) {
      return false;
    }
    if ((node instanceof TreeNode)) {
      return ((TreeNode)node).children().isEmpty();
    }
    return true;
  }
  
  public synchronized void removeTreeModelListener(TreeModelListener l)
  {
    this.m_listeners.remove(l);
  }
  
  /**
   * Edits from the view are ignored, so the tree cannot change node values.
   */
  public void valueForPathChanged(TreePath path, Object newValue) {}
  
  /**
   * Example: A RUNNING, B NOTSTART, C FINISHED; A fails, so A becomes FAILED, B becomes ABORTED
   * and C stays FINISHED, then every node is repainted.
   */
  public synchronized void jobFailed(JobFailedEvent event)
  {
    Job job = event.getJob();
    // The key is a fresh JobNode wrapping the job, so it replaces the entry made at construction
    // only when JobNode equality matches that node; otherwise a new entry is added.
    TreeNode<Job> jobRef = new JobTreeTypeDef.JobNode(job);
    synchronized (this.m_statusMap)
    {
      this.m_statusMap.put(jobRef, CommitPageDataDef.JobStatus.FAILED);
    }
    // every job that has not started yet is marked as aborted
    Collection<TreeNode<Job>> abortThem = new ArrayList();
    synchronized (this.m_statusMap)
    {
      for (Map.Entry<TreeNode<Job>, CommitPageDataDef.JobStatus> es : this.m_statusMap.entrySet())
      {
        if (es.getValue() == CommitPageDataDef.JobStatus.NOTSTART) {
          abortThem.add(es.getKey());
        }
      }
      // Statuses are changed only after the entry-set loop ends, so the map is not written while
      // it is being iterated.
      for (TreeNode<Job> abort : abortThem) {
        this.m_statusMap.put(abort, CommitPageDataDef.JobStatus.ABORTED);
      }
    }
    refreshEntireTreeStatus();
  }
  
  /**
   * The counts are not used; any progress simply repaints every node.
   */
  public void jobProgressed(int totalCount, int completedCount)
  {
    refreshEntireTreeStatus();
  }
  
  private void refreshEntireTreeStatus()
  {
    // Starts from a one-element path holding the root, so the root itself gets no change event,
    // only its descendants.
    recursiveRefresh(new TreePath(new Object[] { getRoot() }));
  }
  
  /**
   * The recursion sits inside the listener loop, so a subtree is walked once per registered
   * listener, and with no listeners nothing below the root is visited.
   */
  private synchronized void recursiveRefresh(TreePath holder)
  {
    Object current = holder.getLastPathComponent();
    int numChildren = getChildCount(current);
    
    // One slot longer than holder's path; the prefix stays fixed while the last slot is rewritten
    // per child, e.g. holder [root] with children A and B yields [root, A] then [root, B].
    Object[] currentPath = new Object[holder.getPath().length + 1];
    for (int i = 0; i < holder.getPathCount(); i++) {
      currentPath[i] = holder.getPath()[i];
    }
    for (int i = 0; i < numChildren; i++)
    {
      currentPath[holder.getPath().length] = getChild(current, i);
      TreePath childPath = new TreePath(currentPath);
      for (TreeModelListener listener : this.m_listeners)
      {
        listener.treeNodesChanged(new TreeModelEvent(this, childPath));
        recursiveRefresh(childPath);
      }
    }
  }
  
  public synchronized void jobFinished(JobFinishedEvent event)
  {
    Job job = event.getJob();
    TreeNode<Job> jobNode = new JobTreeTypeDef.JobNode(job);
    synchronized (this.m_statusMap) {
      this.m_statusMap.put(jobNode, CommitPageDataDef.JobStatus.FINISHED);
    }
    refreshEntireTreeStatus();
  }
  
  /**
   * The asynchronous flag does not affect the outcome; the job is marked RUNNING either way.
   */
  public synchronized void jobStarting(JobStartingEvent event, boolean asynchronous)
  {
    Job job = event.getJob();
    TreeNode<Job> jobNode = new JobTreeTypeDef.JobNode(job);
    
    synchronized (this.m_statusMap) {
      this.m_statusMap.put(jobNode, CommitPageDataDef.JobStatus.RUNNING);
    }
    refreshEntireTreeStatus();
  }
  
  public TreeCellRenderer getRenderer()
  {
    // Each call builds a new renderer over the live status map, so later status changes appear
    // when the tree repaints.
    return new JobTreeRenderer(this.m_statusMap);
  }
}
