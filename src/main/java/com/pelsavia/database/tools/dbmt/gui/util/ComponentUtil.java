package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.actions.PasswordTypeDef;
import com.pelsavia.database.tools.dbmt.actions.SelectTypeDef;
import com.pelsavia.database.tools.dbmti.actions.EnumTypeDef;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobTreeTypeDef;
import com.pelsavia.database.tools.dbmti.actions.ReadOnlyStringTypedef;

import java.io.File;
import java.util.Map;

/**
 * Utility class used to manufacture the correct component binding for
 * the data.  Used to bind the GUI components down to the data entity
 * for display.
 */
public class ComponentUtil {
	private static final ComponentUtil s_instance =
		new ComponentUtil();

	/**
	 * Creates a ComponentBinding for the given field of the data and binds it
	 * to its field and to the validation dependencies of the other bindings.
	 * 
	 * @param data the interactor data holding the data that the returned component displays
	 * @param field the field Id of the data the component displays
	 * @param map the Map of all the component bindings so that the new binding can be
	 * bound for validation dependencies and change reception
	 * @return the new binding, or null if the data could not be read
	 */
	public static ComponentBinding createComponent(InteractorData data, String field, Map<String, ComponentBinding> map) {
		return s_instance.create(data, field, map);
	}

	/**
	 * Creates a ComponentBinding for the given field of the data and binds it
	 * to its field and to the validation dependencies of the other bindings.
	 * 
	 * @param ieData the interactor data holding the data that the returned component displays
	 * @param field the field Id of the data the component displays
	 * @param map the Map of all the component bindings so that the new binding can be
	 * bound for validation dependencies and change reception
	 * @return the new binding, or null if the data could not be read
	 */
	public ComponentBinding create(InteractorData ieData, String field, Map<String, ComponentBinding> map) {
		try {
			ComponentBinding newComponent = createNewBinding(ieData, field);
			//Update the data if one exists
			String data = ieData.getString(field);
			if(data != null) {
				newComponent.setComponentData(data);
			}
			//Bind the new component to its field and to the validation dependencies
			newComponent.bindToField(map);
			return newComponent;
			
		} catch(InteractorDataError ide) {
			DBMTLogger.error(Channel.USER, ide.getLocalizedMessage());
		}
		return null;
	}
	
	/**
	 * Creates the new Component binding by doing a series of manual tests.
	 * 
	 * @param ieData the interactor data
	 * @param field the field in that data
	 * @return the new ComponentBinding associated with ieData and field
	 */
	private ComponentBinding createNewBinding(InteractorData ieData, String field) {
		// Checks by exact class identity, so subclasses of these value classes fall through to the
		// text binding.
		Class<?> clazz = ieData.getDef().get(field).getTypeDef().getValueClass();

		// Order matters when two type defs report the same value class; the first match wins, and
		// any unmatched class gets a plain text field.
		if(clazz == Boolean.class)
			return new BooleanComponentBinding(ieData, field);
		else if(clazz == Double.class)
			return new PercentComponentBinding(ieData, field);
		else if(clazz == File.class)
			return new FileComponentBinding(ieData, field);
		else if(clazz == EnumTypeDef.getEnumClass())
			return new EnumComponentBinding(ieData, field);
		else if(clazz == SelectTypeDef.getSelectClass())
			return new SelectComponentBinding(ieData, field);
		else if(clazz == PasswordTypeDef.inst().getValueClass())
			return new PasswordComponentBinding(ieData, field);
		else if(clazz == JobTreeTypeDef.JobTreeTypeDefClass.class)
			return new JobTreeComponentBinding(ieData, field);
		else if(clazz == ReadOnlyStringTypedef.inst().getValueClass())
			return new ReadOnlyStringComponentBinding(ieData, field);
		else
			return new TextComponentBinding(ieData, field);
	}
}
