/*
 * Sets up a wizard from a "wizard" element. The constructor creates a WizardInteractorDataDef from
 * the property root and the "start" attribute. Child page elements register their data
 * definitions, next actions, forward operations, validators and flags into that shared definition,
 * and onEnd hands a new WizardFactory over it to the parent action. The action manager and context
 * class are taken from the parent.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.actions.ForwardLogic;
import com.pelsavia.database.tools.dbmt.actions.WizardFactory;
import com.pelsavia.database.tools.dbmt.xml.util.TranslatedDecoratedSubNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionNodeContext;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorDataDef;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * WizardNode handles the setup of a logical block of pages.
 * 
 * 
 */
public class WizardNode extends TranslatedDecoratedSubNode<ActionNode> implements ActionNodeContext {

    @Override
    public NodeHandler nextNode(String element, Attributes attrs) {
        if (element.equals("page")) {
            return new PageNode(this, attrs);
        } else if (element.equals("commit")) {
            return new CommitNode(this, attrs);
        }

        return super.nextNode(element, attrs);
    }


    public final String getStart() {
        return m_start;
    }


    public final WizardFactory getFactory() {
        return m_factory;
    }


    public WizardNode(ActionNode tci, Attributes attrs) {
        super(tci, "wizard", attrs);

        m_start = attrs.getValue("start");
        // Name and description keys come from the root; for example, a parent root "act" gives
        // "act.wiz.name" and "act.wiz.desc".
        m_dataDef = new WizardInteractorDataDef(getPropertyRoot() + ".name", getPropertyRoot() + ".desc");
        m_dataDef.setStart(m_start);
        // This factory is what getFactory returns. onEnd builds a separate WizardFactory over the
        // same data definition.
        m_factory = new WizardFactory(m_dataDef);
    }

    @Override
    public String getPropertyRoot() {
        return getParent().getPropertyRoot() + ".wiz";
    }



    public final WizardInteractorDataDef getDataDef() {
        return m_dataDef;
    }



    @Override
    public void onEnd() throws SAXException {
        // Runs after every page child has ended, so the definition given to the factory already
        // holds each page's validators and flags.
        getParent().setActionFactory(new WizardFactory(m_dataDef));
    }



    public void setForwardForPage(String id, ForwardLogic forward) {
        // Stores the operation produced by createNextOp, keyed by page id, rather than the
        // ForwardLogic itself.
        m_dataDef.getForwardMap().put(id, forward.createNextOp());
    }



    @Override
    public ActionLogicManager getActionManager() {
        return getParent().getActionManager();
    }



    private final String m_start;
    private final WizardFactory m_factory;
    private final WizardInteractorDataDef m_dataDef;



    @Override
    public String getContextClass() {
        return getParent().getContextClass();
    }

}
