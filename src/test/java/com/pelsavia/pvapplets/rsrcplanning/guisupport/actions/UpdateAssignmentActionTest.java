/*
 * Checks that when the server refuses a resource reassignment because the respread would fall into
 * non-work time, the assignment row is left exactly as it was. The test puts the shared planning
 * context in project mode and registers a project with two committed rows under the same WBS. It
 * then replaces the grid utility with a stub whose reply carries a NonWorktimeSpreadException and
 * runs the reassignment through a pick-list editor positioned on the resource-name column.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import static org.junit.Assert.*;

import com.pelsavia.common.i18n.MockStringLocalizer;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationImpl;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.Mode;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.ProjectTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.editors.PickListEditor;
import com.pelsavia.to.treetable.data.NonWorktimeSpreadException;
import com.pelsavia.to.treetable.data.RPGridCell;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RPGridUtil;

import java.io.Serializable;

import org.junit.After;
import org.junit.Test;

public class UpdateAssignmentActionTest {
    @After
    public void tearDown() {
        // The stub installed by the test goes through a static setter, so it is cleared here to
        // keep it from reaching other tests.
        RPGridUtil.setImplClass(null);
    }

    @Test
    public void respreadIntoNonWorkTimeLeavesTheRowAsItWas() {
        RsrcPlanContext.setInstance(Mode.PROJECT);
        // The anonymous application gives error an empty body, so error reports raised during the
        // test are dropped instead of shown.
        new RsrcPlanApplicationImpl() {
            public void error(String message) {
            }
        };
        RPGridProject project = new RPGridProject();
        project.setWbsId("W");
        RsrcPlanContext.getInstance().setGridModel(project);
        // The row being changed has no role and availability 5; the target row R2 has role X and
        // availability 9, which makes an overwritten availability easy to spot.
        RPGridRsrcRow row = newRow(project, "R1", "", 5);
        row.setResourceName("Old");
        newRow(project, "R2", "X", 9);
        ProjectTreeItem item = new ProjectTreeItem(row);
        // The server answers the respread with a non-work time error.
        RPGridUtil.setImplClass(new RPGridUtil() {
            public Serializable serializeToUrlAndUpdate(String url, Serializable obj) {
                RPGridProject reply = new RPGridProject();
                reply.setException(new NonWorktimeSpreadException("non-work time"));
                return reply;
            }
        });
        PickListEditor editor = new PickListEditor(new MockStringLocalizer());
        editor.setCurrentColumnIndex(AbstractTreeItem.COLUMN_INDEX_RESOURCE_NAME);

        // The first two arguments name R2 as the new resource; false means the action reports the
        // update as not applied.
        assertFalse(new UpdateAssignmentAction().handleAssignSpreadAvailability("R2", "New", "RT", true, editor, item));
        assertEquals("R1", row.getResourceId());
        assertEquals("Old", row.getResourceName());
        // Each cell was built with data 2, so an unchanged value proves the failed respread did
        // not rewrite the cells.
        assertEquals(2.0, row.getCells().get(0).getDataValueDouble(), 0.0);
        // The value is still 5, R1's availability, not the 9 that R2's row carries.
        assertEquals(5.0, row.getCells().get(0).getAvailableValueDouble(), 0.0);
    }

    private static RPGridRsrcRow newRow(RPGridProject project, String resourceId, String roleId, double available) {
        RPGridRsrcRow row = new RPGridRsrcRow();
        row.setResourceId(resourceId);
        row.setRoleId(roleId);
        row.setParentWbsId("W");
        row.setCommitted(true);
        // Every row gets 55 cells, each with data 2 and the row's availability.
        for (int i = 0; i < 55; i++) {
            RPGridCell cell = new RPGridCell();
            cell.setDataValueDouble(2);
            cell.setAvailableValueDouble(available);
            row.addCell(cell);
        }
        project.addRow(row);
        return row;
    }
}
