/*
 * Checks that the unstaffed/staffed portfolio calculation builds its SQL without a role-team
 * filter for a user with no current role team. One invocation handler backs the DAO, the engine,
 * transactions and prepared statements. It records each SQL text passed to prepareStatement,
 * answers load with the test user and returns null otherwise. The DAO factory is swapped for one
 * that returns that DAO and is restored afterwards.
 */
package com.pelsavia.bo.rules.calc;

import static org.junit.Assert.*;

import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerBOCreator;
import com.pelsavia.bo.base.server.ServerDAO;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.infr.db.PrmRowSet;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ProjectPortfolioCETest {
    @Test
    public void userWithoutRoleTeamGetsNoRoleTeamFilter() throws Exception {
        // A one-row user set in which only ResourceMaxRows is set, to 10; the role-team and
        // project fields are left unset.
        PrmRowSet users = new PrmRowSet();
        users.appendField(UserDef.FLD_ResourceMaxRows, Types.INTEGER);
        users.appendField(UserDef.FLD_CurrentProjectRoleRM, Types.VARCHAR);
        users.appendField(UserDef.FLD_CurrentProjectCodeRM, Types.VARCHAR);
        users.appendField(UserDef.FLD_CurrentRoleTeam, Types.VARCHAR);
        users.insertRow();
        users.beforeFirst();
        users.next();
        users.updateInt(1, 10);
        final User[] user = {ServerBOCreator.createBusinessObject(User.class, users, 1)};

        final List<String> sqls = new ArrayList<String>();
        InvocationHandler h = new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                if (m.getName().equals("prepareStatement")) {
                    sqls.add((String) args[0]);
                    // Returned statements use the same handler, so calls on them yield null.
                    return Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {PreparedStatement.class}, this);
                }
                if (m.getName().equals("getPTransaction")) {
                    return Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {PTransaction.class}, this);
                }
                // load returns the one-element user array; every other call gives null.
                return m.getName().equals("load") ? user : null;
            }
        };
        final ServerDAO<?> dao = (ServerDAO<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ServerDAO.class}, h);
        ServerDAOFactory saved = ServerDAOFactory.getInstance();
        // Every DAO request gets the proxy DAO and setDAO is ignored; the finally block puts the
        // saved factory back so other tests are unaffected.
        ServerDAOFactory.setInstance(new ServerDAOFactory() {
            public <T extends BusinessObject> void setDAO(Class<T> cls, ServerDAO<T> d) {}
            @SuppressWarnings("unchecked")
            public <T extends BusinessObject> ServerDAO<T> getDAO(Class<T> cls) { return (ServerDAO<T>) dao; }
        });
        try {
            LDBEngine engine = (LDBEngine) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LDBEngine.class}, h);
            // The portfolio set has only a PortfolioId column, at index 1 per the column map, and
            // no rows.
            PrmRowSet portfolios = new PrmRowSet();
            portfolios.appendField("PortfolioId", Types.INTEGER);
            HashMap<String, Integer> cols = new HashMap<String, Integer>();
            cols.put("PortfolioId", 1);
            new ProjectPortfolioCE(engine).calc_ProjectUnstaffedStaffedData(portfolios, cols);
        } finally {
            ServerDAOFactory.setInstance(saved);
        }

        // The first prepared SQL, also used as the failure message, must not contain the text
        // "rlfolio".
        assertFalse(sqls.get(0), sqls.get(0).contains("rlfolio"));
    }
}
