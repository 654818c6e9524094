package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.actions.DataChangedListener;
import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import javax.swing.JComponent;

/**
 * The abstract base class for all component bindings.  Derived classes provide
 * custom Swing components for GUI interaction and must implement all of the
 * abstract methods of this class.  Typically, everything can be handled automatically
 * by implementing the constructor to setup the component.
 */
public abstract class ComponentBinding {
	private final InteractorData m_data;
	private final String m_fieldId;

	protected ComponentBinding(InteractorData data, String field) {
		m_fieldId = field;
		m_data = data;
	}

	/**
	 * Tells the component to display this data string.  Most implementations
	 * can assume that the data validity has already been checked.
	 * 
	 * @param data the data (as a string) to display
	 */
	public abstract void setComponentData(String data);
	
	/**
	 * Gets the data as a string from the component. Most implementations
	 * can assume that the data validity has already been checked.
	 * 
	 * @return the data string from the component
	 */
	public abstract String getComponentData();

	/**
	 * Gets the interactor data associated with this binding.
	 * 
	 * @return the interactor data associated with this binding
	 */
	public final InteractorData getData() {
		return m_data;
	}
	
	/**
	 * Gets the field on the data.
	 * 
	 * @return the field on the data
	 */
	public final String getFieldId() {
		return m_fieldId;
	}

	/**
	 * Gets the Swing components used to interact in the UI.
	 * 
	 * @return the Swing components used to interact in the UI
	 */
	public abstract JComponent[] getComponents();

	/**
	 * Adds a listener that gets notified whenever this component's data
	 * is changed.
	 * 
	 * @param listener the listener notified whenever this component's data is changed
	 */
	public abstract void addChangeListener(ValueChangedListener listener);
	
	/**
	 * Binds this ComponentBinding to the Type and the Validation Dependencies.
	 * This should be called at the end of initialization of all derived classes.
	 * 
	 * @param map the Map of field Ids to ComponentBindings
	 */
	public void bindToField(final Map<String, ComponentBinding> map) {
		//Add on change, Update the interactor data with the string out of the ComponentBinding
		addChangeListener(new ValueChangedListener() {
			public void onValueChanged(String field) {
				m_data.setValue(field, getComponentData());
			}
		});
		
		//Update on change of interactor data, +/- enabled state for all components that
		//depend on this value. 
		m_data.addDataChangedListener(new DataChangedListener() {
			public void onDataChanged(InteractorData ieData, String field) {
				// A field with no entry in the dependency map has no dependents, so nothing is
				// re-enabled.
				Collection<String> depends = ieData.getDef().getDependencyMap().get(field);
				//Don't have any dependencies so just get out
				if(depends == null) {
					return;
				}
				
				//Validate each value and set enabled
				for(String dep : depends) {
					Collection<FieldTester> testers = ieData.getDef().getValidatorMap().get(dep);
					// A set, so testers giving the same reason count once; only emptiness decides
					// the enabled state here.
					Collection<String> failures = new HashSet<String>();
					if(testers != null) {
						for(FieldTester tester : testers) {
							try {
								if(tester.doTest(ieData)) {	
								} else {	//Test failed so pick up reason and display
									failures.add(tester.getReason(ieData));
								}
							} catch(InteractorDataError ide) {
								DBMTLogger.error(Channel.USER, ide.getLocalizedMessage());
							}
						}
					}
					// Each dependency id must have a binding in the map, otherwise this throws
					// NullPointerException; bindings created after this listener are still found,
					// because the map is read at event time.
					map.get(dep).setEnabled(failures.isEmpty());
				}
			}
		});
	}
	
	/**
	 * Enables or disables all components and associated controls.
	 * 
	 * @param enabled enable or disable all components and associated controls
	 */
	public void setEnabled(boolean enabled) {
		// Subclasses whose visible parts are not all returned by getComponents override this.
		JComponent[] components = this.getComponents();
		for(int i = 0; i < components.length; i++) {
			components[i].setEnabled(enabled);			
		}
	}

	/**
	 * Holder where null means the value is not set; isSet reports exactly that.
	 */
	protected static class ValueBinding<T> {
		public T m_value;

		public ValueBinding() {
			m_value = null;
		}

		public ValueBinding(T value) {
			this.m_value = value;
		}

		public boolean isSet() {
			return m_value != null;
		}
	}
}
