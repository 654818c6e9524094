/*
 * Binds a TestOp to the field ids, parameters and context it checks. doTest runs the check against
 * InteractorData, and getReason builds localized failure text, using the op's class name as the
 * message key. getReason falls back to a fixed string or an error message when it cannot build
 * one.
 */
package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;

import java.util.ArrayList;
import java.util.List;

public class FieldTester
{
    private final TestOp m_testOp;

    private final List<String> m_fields = new ArrayList<String>();

    private final List<String> m_params = new ArrayList<String>();

    private final Object m_context;

    public FieldTester(TestOp testOp, List<String> fields, List<String> params, Object context)
    {
        m_testOp = testOp;
        // The lists are copied, so later changes to the caller's lists do not affect this tester.
        m_fields.addAll(fields);
        m_params.addAll(params);
        m_context = context;
    }

    public final boolean doTest(InteractorData data) throws InteractorDataError
    {
        return m_testOp.validate(m_context, data, m_fields, m_params);
    }

    public final String getReason(InteractorData data)
    {
        // Anonymous and local TestOp classes have no canonical name, so they get "Unknown Reason";
        // the commit-page finish validator is such a class.
        String reasonKey = m_testOp.getClass().getCanonicalName();

        if (reasonKey == null)
        {
            return "Unknown Reason";
        }

        try
        {
            String[] reasonParams = m_testOp.reasonParams(data, m_fields, m_params);
            return StringLocalizer.get(reasonKey, reasonParams);
        }
        catch (InteractorDataError e)
        {
            // The error text names the op's package and simple class name; it is logged to the
            // USER channel and also returned as the reason.
            String localizedErrorMessage = StringLocalizer.get("dbmt.error.testreasonthrewerror", new String[]
            { m_testOp.getClass().getPackage().getName(), m_testOp.getClass().getSimpleName() });

            DBMTLogger.error(Channel.USER, localizedErrorMessage, e);

            return localizedErrorMessage;
        }
    }

    public List<String> getFields()
    {
        // Returns the internal list, not a copy.
        return m_fields;
    }

    public List<String> getParams()
    {
        return m_params;
    }

}
