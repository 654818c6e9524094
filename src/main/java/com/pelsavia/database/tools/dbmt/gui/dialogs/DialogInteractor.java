/*
 * Supplies the shared machinery of a dialog-backed interactor: one JDialog per instance that
 * closes on Escape, an accept flag, and validator-driven enablement of components. Validators are
 * registered per target component. Registering dependencies attaches caret listeners to text
 * components, so each caret change re-runs all of the target's validators and enables the target
 * only when all pass. initialize clears the accept flag, sets the title, lets the subclass fill
 * its fields and then sizes the dialog.
 */
package com.pelsavia.database.tools.dbmt.gui.dialogs;

import com.pelsavia.database.tools.dbmt.InteractorInitData;
import com.pelsavia.database.tools.dbmt.SimpleInteractor;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.JTextComponent;

/**
 * This class provides the basic skeleton upon which to build a dialog interactor
 * 
 */
public abstract class DialogInteractor<T> implements SimpleInteractor<T>
{
    /**
     * A validation routine that can be attached to a UI interactor to ensure that the data is valid
     */
    public interface Validator
    {
        boolean isValid();
        String reason();
    }
    
    private boolean m_accept = false;
    
    private Map<JComponent, Set<JComponent>> m_validationDepMap = new HashMap<JComponent, Set<JComponent>>();
    private Map<JComponent, Set<Validator>> m_validationMap = new HashMap<JComponent, Set<Validator>>();

    private final JDialog m_dialog = new JDialog();

    private static final String DISMISS_DIALOG_ACTION = "DismissDialog";
    
    /**
     * Escape runs this action. Disposing leaves the accept flag untouched, so a dialog closed this
     * way reports false unless setAccept was called after initialize.
     */
    protected Action m_dismissAction = new AbstractAction()
    {
        private static final long serialVersionUID = 2964077771787864532L;

        @Override
        public void actionPerformed(ActionEvent e)
        {
            DialogInteractor.this.m_dialog.dispose();
        }            
    };
    
    public DialogInteractor()
    {
        this.m_dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), DISMISS_DIALOG_ACTION);
        this.m_dialog.getRootPane().getActionMap().put(DISMISS_DIALOG_ACTION, m_dismissAction);
    }
    
    public JDialog getDialog()
    {
        return m_dialog;
    }
    
    public final void initialize(InteractorInitData<T> context)
    {
        // Clearing acceptance first keeps a previous run's answer from carrying into this one.
        reset();
            
        m_dialog.setTitle(context.getLabel());
        initializeDialogData(context.getData());
        
        // pack runs after the subclass fills its fields, so the dialog takes the preferred size of
        // the filled content at a fixed screen position.
        m_dialog.setLocation(400, 400);
        m_dialog.pack();
    }
    
    public abstract void initializeDialogData(T element);
    
    public void addValidationForComponent(JComponent component, Validator validator)
    {
        if(!m_validationMap.containsKey(component))
        {
            m_validationMap.put(component, new HashSet<Validator>());
        }
        
        // Validators are kept in a HashSet, so registering the same instance twice for one
        // component has no extra effect.
        m_validationMap.get(component).add(validator);
    }

    /**
     * Since this is fairly common in a GUI, we'll provide a convience way to associate
     * components together.
     * 
     * @param component - The component whose enablement will be predicated on the other components
     * @param components - The component's validity on which the first component's enablement will be predicated.
     */
    public void addComponentDependency(JComponent component, JComponent[] components)
    {
        // An empty dependency array returns before any map entry or listener is created.
        if(components.length == 0)
        {
            return;
        }
        
        final JComponent finalComponentToValidate = component;
        
        if(!m_validationDepMap.containsKey(component))
        {
            m_validationDepMap.put(component, new HashSet<JComponent>());
        }
        
        final Collection<JComponent> set = new ArrayList<JComponent>();
        
        for(JComponent comp : components)
        {
            // Each call adds a new listener, so registering the same dependency again validates
            // the target once more per caret change.
            addValidationListener(comp, finalComponentToValidate);
            
            set.add(comp);
        }
        
        m_validationDepMap.get(component).addAll(set);
    }

    private void addValidationListener(final JComponent dependency, final JComponent finalComponentToValidate) {
        // Only text components get a listener; other dependency types never trigger revalidation.
        if(dependency instanceof JTextComponent)
        {
            ((JTextComponent) dependency).addCaretListener(new CaretListener()
            {
                @Override
                public void caretUpdate(CaretEvent e)
                {
                    validateAndEnableComponent(finalComponentToValidate);
                }
            });
        }            
    }

    private void validateAndEnableComponent(final JComponent component)
    {
        // Example: an OK button with a non-empty check and an integer check turns disabled as soon
        // as the port field holds "abc". It is enabled again once the port holds "80" and the
        // other fields are filled. A component with no validators is always enabled.
        component.setEnabled(isComponentValid(component));            
    }

    private Iterable<Validator> getValidtionForComponent(JComponent comp)
    {
        Collection<Validator> result = m_validationMap.get(comp);
        
        if(result != null)
        {
            return result;
        }
        else
        {
            return new ArrayList<Validator>();
        }
    }
    
    private boolean isComponentValid(JComponent comp)
    {
        for(Validator validation : getValidtionForComponent(comp))
        {
            if(!validation.isValid())
            {
                return false;
            }
        }
        
        return true;
    }
    
    protected void reset()
    {
        m_accept = false;
    }
    
    protected boolean isAccept()
    {
        return m_accept;
    }
    
    protected void setAccept(boolean accept)
    {
        m_accept = accept;
    }
}
