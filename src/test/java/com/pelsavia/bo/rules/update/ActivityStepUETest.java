/*
 * Checks that an activity computing physical percent from its steps gets zero when its only step
 * weighs nothing, even though that step is half done. The step's update engine loads the activity
 * through a stubbed DAO that returns it for every load, together with a transaction that returns
 * null for everything. The test then reads the percent the engine stored on the activity.
 */
package com.pelsavia.bo.rules.update;

import static org.junit.Assert.*;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerBOCreator;
import com.pelsavia.bo.base.server.ServerDAO;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityStep;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.infr.db.PrmRowSet;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Types;

import org.junit.Test;

public class ActivityStepUETest {
    @Test
    public void stepsOfZeroWeightGiveZeroPhysicalPercent() throws Exception {
        PrmRowSet prs = new PrmRowSet();
        prs.appendField(ActivityDef.FLD_ProjectPhysicalPctCptUseSteps, Types.VARCHAR);
        prs.insertRow();
        prs.beforeFirst();
        prs.next();
        // "Y" turns on deriving the activity's physical percent from its steps.
        prs.updateString(1, "Y");
        final Activity activity = ServerBOCreator.createBusinessObject(Activity.class, prs, 1);

        ActivityStep step = new ActivityStep();
        step.setActivityId(new ObjectId(7));
        // The step is 0.5 complete but weighs 0, so it contributes nothing and the expected
        // percent is 0, not NaN.
        step.setWeight(0d);
        step.setPercentComplete(new Percent(0.5d));

        InvocationHandler nulls = new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                return m.getName().equals("load") ? activity : null;
            }
        };
        // Every DAO request resolves to this proxy, so load for any id returns the same activity.
        final ServerDAO<?> dao = (ServerDAO<?>) Proxy.newProxyInstance(ServerDAO.class.getClassLoader(),
            new Class<?>[] {ServerDAO.class}, nulls);
        ServerDAOFactory saved = ServerDAOFactory.getInstance();
        ServerDAOFactory.setInstance(new ServerDAOFactory() {
            public <T extends BusinessObject> void setDAO(Class<T> cls, ServerDAO<T> d) {}
            @SuppressWarnings("unchecked")
            public <T extends BusinessObject> ServerDAO<T> getDAO(Class<T> cls) { return (ServerDAO<T>) dao; }
        });
        try {
            PTransaction tran = (PTransaction) Proxy.newProxyInstance(PTransaction.class.getClassLoader(),
                new Class<?>[] {PTransaction.class}, nulls);
            ActivityStepUE ue = new ActivityStepUE(tran);
            ue.setCalledByCreateEngine(true);
            ue.performBizRuleBatch(new BusinessObject[] {step});
        } finally {
            ServerDAOFactory.setInstance(saved);
        }

        // A delta of 0 demands exactly zero; NaN would also fail this check.
        assertEquals(0d, activity.getDBPhysicalPercentComplete().doubleValue(), 0d);
    }
}
