/*
 * Collects one wizard page's fields, text, per-field tests, forward logic and finish tests into an
 * InteractorDataDef and into the wizard's shared data definition. The constructor reads the back,
 * next and cancel attributes. onStart registers the page's data definition and next action with
 * the parent wizard under the page id. Child forward and finish elements feed results back through
 * addForwardValidators, setForward and addFinishValidators. onEnd then copies the gathered forward
 * validators, their field dependencies, the finish tests and the finishable and back flags into
 * the wizard.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.actions.ForwardLogic;
import com.pelsavia.database.tools.dbmt.xml.util.actions.AbstractFieldHolderNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionNodeContext;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataDef;
import com.pelsavia.database.tools.dbmti.actions.TextDefinition;
import com.pelsavia.database.tools.dbmti.actions.ValueDef;
import com.pelsavia.database.tools.dbmti.actions.WizardNavigationAction;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * PageNode collects information about an individual logical page in a wizard - fields, tests, text
 * and navigational logic
 */
public class PageNode extends AbstractFieldHolderNode<WizardNode> implements ActionNodeContext {

    public PageNode(WizardNode tci, Attributes attrs) {
        super(tci, "page", attrs);

        // The page's data definition is keyed by this page's property root, so the parent wizard
        // and the id must already be available during construction.
        m_dataDef = new InteractorDataDef(getPropertyRoot());

        // control back button on page
        String backVal = attrs.getValue("back");
        if (backVal != null) {
            // Any value other than "true" (in any case) disables the back button. An absent
            // attribute keeps the default of true.
            m_previousable = backVal.toUpperCase().equals(Boolean.TRUE.toString().toUpperCase());
        }

        // control next button on page
        WizardNavigationAction nextPageAction = WizardNavigationAction.NEXT;
        String nextVal = attrs.getValue("next");
        if (nextVal != null) {
            try {
                // Matches the upper-cased attribute against the WizardNavigationAction constant
                // names, so "next" maps to NEXT. An unknown name is logged as a warning, and the
                // page keeps NEXT as its action.
                nextPageAction = WizardNavigationAction.valueOf(nextVal.toUpperCase());
            } catch (Throwable error) {
                DBMTLogger.warn(Channel.DEV, "Unable to evaluate the specified next action (" + nextVal +
                        ") for page " + getId());
            }
        }
        m_nextPageAction = nextPageAction;

        // control cancel on page
        String cancelVal = attrs.getValue("cancel");
        // Cancel is enabled when the attribute is absent or equals "true" in any case. Any other
        // value turns it off, the same rule as for back.
        m_dataDef.setCancel(cancelVal == null || cancelVal.toUpperCase().equals(Boolean.TRUE.toString().toUpperCase()));
    }



    @Override
    public String getPropertyRoot() {
        // Example: with a wizard root of "a.wiz" and page id "p1", the root is "a.wiz.page.p1".
        return getParent().getPropertyRoot() + ".page." + getId();
    }

    public void addTests(String field, Collection<FieldTester> tests) {
        // Stores the tests in the validator map under the field name, then hands the field and
        // tests to addFieldDepenencies from the base class.
        m_dataDef.getValidatorMap().put(field, tests);
        addFieldDepenencies(m_dataDef, field, tests);
    }

    @Override
    public void addField(String id, ValueDef def) {
        m_dataDef.addValueDef(id, def);
    }

    @Override
    public void addText(String id, String value, List<String> substs) {
        m_dataDef.addText(id, new TextDefinition(value, substs));
    }

    @Override
    public void onStart() {
        // Registers the page under its id when the element opens, so the wizard holds the page
        // before any of its children are parsed. The next action is already fixed by the
        // constructor.
        getParent().getDataDef().getDataDefMap().put(getId(), m_dataDef);
        getParent().getDataDef().setPageNext(getId(), m_nextPageAction);
    }



    public final boolean isFinishable() {
        return m_finishable;
    }

    public final boolean isPreviousable() {
        return m_previousable;
    }

    public final void setFinishable(boolean finishable) {
        m_finishable = finishable;
    }

    public final void setPreviousable(boolean previousable) {
        m_previousable = previousable;
    }

    public final void addForwardValidators(Iterable<FieldTester> testSet) {
        for (FieldTester tester : testSet) {
            m_forwardValidators.add(tester);
            // The raw cast treats getFields as a list of strings. Each field named by a forward
            // test is added to a set, so a field used by several tests becomes one dependency.
            for (String field : (List<String>) (List) tester.getFields()) {
                m_forwardDependencies.add(field);
            }
        }
    }

    public final void setForward(ForwardLogic forward) {
        // Forward logic is stored on the wizard keyed by this page's id, not on the page node
        // itself.
        getParent().setForwardForPage(getId(), forward);
    }



    public void addFinishValidators(Iterable<FieldTester> tests) {
        for (FieldTester test : tests) {
            m_finishValidators.add(test);
        }
    }



    @Override
    public void onEnd() throws SAXException {
        // Forward validators and dependencies move into the wizard's per-page collections only at
        // the end, after every forward child has added its tests. addAll appends to whatever those
        // collections already hold.
        getParent().getDataDef().getForwardValidators(getId()).addAll(m_forwardValidators);
        for (String field : m_forwardDependencies) {
            getParent().getDataDef().getForwardDependencies(getId()).add(field);
        }
        // Finish tests go to this page's own data definition, while the finishable and back flags
        // become entries in the wizard's lists. Only pages whose flag is true when onEnd runs are
        // added.
        m_dataDef.addFinishValidators(m_finishValidators);
        if (isFinishable()) {
            getParent().getDataDef().addFinishablePage(getId());
        }
        if (isPreviousable()) {
            getParent().getDataDef().addPreviousPage(getId());
        }
    }






    @Override
    public NodeHandler nextNode(String element, Attributes attrs) {
        // Only forward and finish elements are handled here; any other element falls back to the
        // base class.
        if (element.equals("forward")) {
            return new ForwardNode(this, attrs);
        } else if (element.equals("finish")) {
            return new FinishNode(this, attrs);
        }

        return super.nextNode(element, attrs);
    }



    private final InteractorDataDef m_dataDef;
    /**
     * Defaults to false, so a page is finishable only if setFinishable(true) runs before onEnd.
     */
    private boolean m_finishable = false;
    /**
     * Defaults to true; the back attribute or setPreviousable can turn it off.
     */
    private boolean m_previousable = true;
    private final Collection<FieldTester> m_finishValidators = new ArrayList<FieldTester>();
    private final Collection<FieldTester> m_forwardValidators = new ArrayList<FieldTester>();
    /**
     * A set, so repeated field names across forward tests collapse to one entry.
     */
    private final Collection<String> m_forwardDependencies = new HashSet<String>();
    private final WizardNavigationAction m_nextPageAction;



    @Override
    public ActionLogicManager getActionManager() {
        return getParent().getActionManager();
    }



    protected final WizardNavigationAction getNextPageAction() {
        return m_nextPageAction;
    }

}
