/*
 * Checks that JobTreeModel gives a top-level node the index of its position in the
 * JobTreeTypeDef's top-level list.
 */
package com.pelsavia.database.tools.dbmt.gui.util;

import static org.junit.Assert.*;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.tools.dbmti.actions.JobTreeTypeDef;
import com.pelsavia.database.tools.dbmti.actions.TreeNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class JobTreeModelTest {

    /**
     * Builds a childless node with no job; the anonymous class defines no equals, so each call
     * gives a node that differs from the others only by identity.
     */
    private static TreeNode<Job> node() {
        return new TreeNode<Job>() {
            public Job object() { return null; }
            public List<TreeNode<Job>> children() { return new ArrayList<TreeNode<Job>>(); }
        };
    }

    @Test
    public void topLevelJobHasItsIndexUnderTheRoot() {
        JobTreeTypeDef def = new JobTreeTypeDef();
        TreeNode<Job> first = node();
        TreeNode<Job> second = node();
        def.getTopLevel().add(first);
        def.getTopLevel().add(second);

        // The model is built after the list is filled, and each node's position in that list is
        // its expected index.
        JobTreeModel model = new JobTreeModel(def);

        assertEquals(0, model.getIndexOfChild(model.getRoot(), first));
        assertEquals(1, model.getIndexOfChild(model.getRoot(), second));
    }
}
