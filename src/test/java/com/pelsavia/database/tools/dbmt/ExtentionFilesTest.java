/*
 * Loads the core extension descriptor and checks three things for each path in ACTIONS: it
 * resolves to an action of the expected class, it has a localized name, and it appears as an item
 * in a menu the extensions declare. A second test loads the server actions descriptor on its own
 * and runs disconnect, then delete, against a one-server selection. The first test works through
 * shared singletons (StringLocalizer, ExtentionManager, ActionLogicManagerImpl, MenuActionMap). It
 * sets them up in order: localizer, application, extension load, then action registration in
 * MenuActionMap before any menu resource is built.
 */
package com.pelsavia.database.tools.dbmt;

import static org.junit.Assert.*;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleServerInfo;
import com.pelsavia.database.tools.dbmt.gui.MenuDefinition;
import com.pelsavia.database.tools.dbmt.util.DevelopmentStringLocalizer;
import com.pelsavia.database.tools.dbmt.xml.MenuActionMap;
import com.pelsavia.database.tools.dbmti.ActionContext;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.Test;

public class ExtentionFilesTest {
    /**
     * Pairs of action path and the simple class name that the path must resolve to.
     */
    private static final String[][] ACTIONS = {
        {"server/add", "AddServerAction"}, {"server/addwizard", "AddServerWizardAction"},
        {"server/connect", "ConnectToServer"}, {"server/disconnect", "DisconnectFromServer"},
        {"server/delete", "DeleteServer"}, {"server/installcostmanager", "InstallCostManagerAction"},
        {"application/installsuite", "InstallSuiteAction"}, {"application/installsuiteproperty", "InstallSuitePropertyAction"},
        {"application/migrate", "MigrateDatabaseWizardAction"}, {"application/schemavalidation", "SchemaValidationWizardAction"},
        {"application/addextention", "AddApplicationExtention"}};

    @Test
    public void coreExtentionLoadsEveryActionIntoAMenuUnderItsLabel() {
        // Installs a DevelopmentStringLocalizer as the StringLocalizer instance before any label
        // is read.
        StringLocalizer.setInstance(new DevelopmentStringLocalizer());
        // Called for its effect only; the returned value is not used.
        ApplicationHelper.app();
        ExtentionManager.inst().loadExtention("com/pelsavia/database/tools/dbmt/Core.xml");
        for (String[] a : ACTIONS) {
            ActionOperation op = ActionLogicManagerImpl.inst().findAction(a[0]);
            // The path is the failure message, so a missing action is named.
            assertNotNull(a[0], op);
            // Each action is registered under its own action path before any menu resource is
            // loaded below.
            MenuActionMap.inst().addAction(op.getActionPath(), op);
        }
        List<String> labels = new ArrayList<String>();
        // Each resource the loaded extensions list under "menus" is built into a throwaway popup
        // so that its item texts can be gathered.
        for (String menus : ExtentionManager.inst().getExtentionResources("menus")) {
            JPopupMenu popup = new JPopupMenu();
            new MenuLoader().loadFromResource(menus).addToPopupMenu(popup);
            collect(popup.getComponents(), labels);
        }
        for (String[] a : ACTIONS) {
            ActionOperation op = ActionLogicManagerImpl.inst().findAction(a[0]);
            assertEquals(a[1], op.getClass().getSimpleName());
            String label = StringLocalizer.get(op.getNameKey());
            // Fails when the localized name starts with '{', the same check collect applies to
            // submenu titles.
            assertFalse(label, label.startsWith("{"));
            // The message lists every gathered label, so an action missing from all menus can be
            // traced.
            assertTrue(a[0] + " is in no menu: " + labels, labels.contains(label));
        }
    }

    /**
     * Walks the popup depth-first: submenus are checked and recursed into, and plain items add
     * their text to labels. JMenu is tested first because it extends JMenuItem; in the other
     * order, submenus would be recorded as labels and never descended.
     */
    private static void collect(Component[] items, List<String> labels) {
        for (Component c : items) {
            if (c instanceof JMenu) {
                assertFalse(((JMenu) c).getText().startsWith("{"));
                collect(((JMenu) c).getMenuComponents(), labels);
            } else if (c instanceof JMenuItem) {
                labels.add(((JMenuItem) c).getText());
            }
        }
    }

    @Test
    public void serverActionsDisconnectAndDeleteTheSelectedServer() throws Exception {
        // Uses the server actions descriptor directly, without the extension manager or localizer
        // from the other test.
        ActionLogicManager actions = ActionLoader.loadFromResource("com/pelsavia/database/tools/dbmt/actions/ServerActions.xml");
        Application app = ApplicationImpl.createApplication();
        ServerInfo server = new OracleServerInfo("test", "localhost", "ORCL");
        app.addServers(Collections.singleton(server));
        // The selection holds one server, and each action must accept it through resetFromContext
        // before perform is called.
        ActionContext selection = new ActionContext(app);
        selection.getServers().add(server);
        // Disconnect runs before delete; afterwards the application must report no connections.
        for (String path : new String[] {"server/disconnect", "server/delete"}) {
            ActionOperation op = actions.findAction(path);
            assertTrue(path, op.contextLogic().resetFromContext(selection));
            op.perform();
        }
        assertFalse(app.getConnections().iterator().hasNext());
    }
}
