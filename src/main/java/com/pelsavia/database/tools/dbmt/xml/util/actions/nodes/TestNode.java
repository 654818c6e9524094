/*
 * Builds one FieldTester from a "test" element. The "class" attribute names a TestOp
 * implementation, and child field and param elements fill the field and parameter lists in
 * document order. onEnd instantiates the class and passes the tester to the parent container. If
 * the class cannot be found, instantiated, accessed or is not a TestOp, the problem is logged on
 * the user channel and a TestOp that always passes is used instead, so parsing continues.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.TestContainerInterface;
import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InvalidDialogField;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * TestNode handles the construction of a single action test.
 */
public class TestNode extends SubNode<TestContainerInterface> {

    public TestNode(TestContainerInterface tci, Attributes attrs) {
        super(tci, "test", attrs);

        m_testClass = attrs.getValue("class");
    }

    public void addField(String value) {
        m_fields.add(value);
    }

    public void addParam(String param) {
        m_params.add(param);
    }

    @Override
    public NodeHandler nextNode(String element, Attributes attrs) {
        if (element.equals("field")) {
            return new FieldNode(this, attrs);
        } else if (element.equals("param")) {
            return new ParamNode(this, attrs);
        }

        return super.nextNode(element, attrs);
    }




    @Override
    public void onEnd() {
        // The operation is created only here, after all field and param children have been read;
        // the last constructor argument is null.
        getParent().addTest(new FieldTester(getTestOp(), m_fields, m_params, null));
    }



    private TestOp getTestOp() {
        try {
            // Loads the class by name and creates it with newInstance, which needs an accessible
            // no-argument constructor; otherwise the instantiation or access branch below logs the
            // problem.
            Class<?> testClass = Class.forName(m_testClass);
            Object testInst = testClass.newInstance();
            if (testInst instanceof TestOp) {
                return (TestOp) testInst;
            } else {
                // A class that loads but does not implement TestOp is logged here and falls
                // through to the fallback below.
                DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.action.testfactory.notsubclass", new String[] {
                        m_testClass, TestOp.class.getName()
                }));
            }
        } catch (ClassNotFoundException e) {
            DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.action.testfactory.classnotfound", new String[] {
                m_testClass
            }));
        } catch (InstantiationException e) {
            DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.action.testfactory.cantinstantiate", new String[] {
                m_testClass
            }));
        } catch (IllegalAccessException e) {
            DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.action.testfactory.illegalaccess", new String[] {
                m_testClass
            }));
        }

        // as a fallback, we create a null object.
        return new TestOp() {
            // Fallback operation: validate accepts every input, and reasonParams returns an empty
            // array.
            public boolean validate(Object context, InteractorData data, List<String> fields, List<String> params) {
                return true;
            }

            public String[] reasonParams(InteractorData dialogData, List<String> fields, List<String> params)
                    throws InvalidDialogField {
                return new String[0];
            }
        };
    }



    private final String m_testClass;
    private final List<String> m_fields = new ArrayList<String>();
    private final List<String> m_params = new ArrayList<String>();

}
