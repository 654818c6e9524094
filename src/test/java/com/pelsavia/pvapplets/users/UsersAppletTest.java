/*
 * Starts UsersApplet with no session parameters and checks that its first /p6 request carries a
 * ProfileDataLoader and that the failed load appears as an Unknown error message. A second test
 * renders a profile cell and checks that the combo box shows the given value.
 */
package com.pelsavia.pvapplets.users;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.guisupport.users.data.ProfileDataLoader;
import com.pelsavia.pvapplets.AppletRun;
import com.pelsavia.pvapplets.users.renderers.UserComboBoxRenderer;

import javax.swing.JComboBox;
import javax.swing.JTable;

public class UsersAppletTest {
    @After
    public void close() throws Exception {
        AppletRun.closeWindows();
    }

    @Test
    public void usersScreenStartsItsContainerAndReportsTheFailedLoad() throws Throwable {
        AppletRun run = AppletRun.start(UsersApplet.class.getName(), AppletRun.session());
        AppletRun.Request request = AppletRun.next("/p6");
        // The message dialog is closed before finish, and its text must be Unknown error.
        assertEquals("Unknown error", AppletRun.closeMessageDialog());
        run.finish();
        assertNotNull("no request", request);
        assertTrue(request.readCall().getParameterList().get(0) instanceof ProfileDataLoader);
    }

    @Test
    public void profileCellIsPaintedAsAComboBoxShowingItsValue() {
        // The cast fails unless the renderer returns a JComboBox, and the value passed in must
        // become its selected item.
        JComboBox<?> cell = (JComboBox<?>) new UserComboBoxRenderer()
            .getTableCellRendererComponent(new JTable(1, 1), "Admin Profile", false, false, 0, 0);
        assertEquals("Admin Profile", cell.getSelectedItem());
    }
}
