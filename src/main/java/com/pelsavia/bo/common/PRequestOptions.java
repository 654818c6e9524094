package com.pelsavia.bo.common;

import com.pelsavia.common.sql.PrmBindParam;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The options associated with a request.
 */

public class PRequestOptions implements Externalizable, Cloneable {
	static final long serialVersionUID = -2000484322767045601L;
	
	/**
	 * Any Object may be stored as a value, but serialization needs every stored value to be
	 * serializable.
	 */
	private HashMap<PRequestOptionItem, Object> m_optionsMap = new HashMap<PRequestOptionItem, Object>();

	public PRequestOptions() {
	}

	public PRequestOptions(PRequestOptionItem optionItem, Object value) {
		// A null option item is silently ignored, so the map never holds a null key.
		if (optionItem != null) {
			m_optionsMap.put(optionItem, value);
		}
	}
	
	/**
	 * Obtain the object stored as the specified option item.
	 * 
	 * @param optionItem the item to obtain
	 * @return the corresponding option or null if not found
	 */
	public Object getOption(PRequestOptionItem optionItem) {
		if (optionItem == null) { return null; }
		return m_optionsMap.get(optionItem);
    }

	/**
	 * Associate the passed-in object with the specified option item.
	 * 
	 * @param optionItem the item to receive the option
	 * @param value the object value associated with the option
	 */
	public void setOption(PRequestOptionItem optionItem, Object value) {
		if (optionItem != null) {
			m_optionsMap.put(optionItem, value);
		}
    }
	
	/**
	 * Remove a specified option from this <code>PRequestOptions</code> instance, and
	 * return it.
	 * 
	 * @param optionItem specified option item to remove
	 * @return the removed option (which was previously set by this instance), or null
	 */
	public Object removeOption(PRequestOptionItem optionItem) {
		if (optionItem == null) { return null; }
		return m_optionsMap.remove(optionItem);
    }

	/**
	 * Add a <code>PrmBindParam</code>, based on the specified arguments, to
	 * the bind params option set.
	 * 
	 * @param type the SQL type
	 * @param obj the object value
	 */
	public void addBindParam(int type, Object obj) {
		// The unchecked cast assumes BIND_PARAM, if set, holds a List of PrmBindParam; any other
		// value fails with ClassCastException.
		List<PrmBindParam> params = (List<PrmBindParam>) getOption(PRequestOptionItem.BIND_PARAM);
		if (params == null) {
			params = new ArrayList<PrmBindParam>();
			// The list is stored before it is filled, so later adds go into the same stored list.
			setOption(PRequestOptionItem.BIND_PARAM, params);
		}
		params.add(new PrmBindParam(type, obj));
	}

	/**
	 * Adds an array of <code>PrmBindParams</code> to the option set for bind params.
	 * 
	 * @param bindParams specified array of <code>PrmBindParams</code>
	 */
	public void addBindParam(PrmBindParam[] bindParams) {
		if (bindParams != null && bindParams.length > 0) {
			List<PrmBindParam> params = (List<PrmBindParam>) getOption(PRequestOptionItem.BIND_PARAM);
			if (params == null) {
				params = new ArrayList<PrmBindParam>();
				setOption(PRequestOptionItem.BIND_PARAM, params);
			}
			for (int i = 0; i < bindParams.length; i++) {
				params.add(bindParams[i]);
			}
		}
	}
	
	/**
	 * Removes the option set for bind params from this request option set.
	 * 
	 * @return an array of <code>PrmBindParams</code>
	 */
	public PrmBindParam[] removeBindParams() {
		List<PrmBindParam> params = (List<PrmBindParam>)removeOption(PRequestOptionItem.BIND_PARAM);
		// An absent or empty list both give null, and the option is removed in either case.
		if (params != null && params.size() > 0) {
			return params.toArray(new PrmBindParam[params.size()]);
		}
		return null;
	}

	/**
	 * Gets the option set for bind params from this request option set.
	 * 
	 * @return an array of <code>PrmBindParams</code>
	 */
	public PrmBindParam[] getBindParams() {
		List<PrmBindParam> params = (List<PrmBindParam>) getOption(PRequestOptionItem.BIND_PARAM);
		if (params != null && params.size() > 0) {
			return params.toArray(new PrmBindParam[params.size()]);
		}
		return null;
	}
	
    /**
     * Serialize this class.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Plain serialization is routed through the Externalizable path, so both carry only the
        // map.
        writeExternal(out);
    }

    /**
     * Deserialize this class.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        readExternal(in);
    }
    
    /**
     * Serialize this class.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(m_optionsMap);
    }

    /**
     * Deserialize this class.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        m_optionsMap = (HashMap<PRequestOptionItem, Object>)in.readObject();
    }
    
	/**
     * Return a clone of this class.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow in values: the map is copied, but the stored objects, such as the bind-param
        // list, are shared with the original.
        PRequestOptions opts = (PRequestOptions)super.clone();
        
        // We need to clone the data members here
        opts.m_optionsMap = (HashMap<PRequestOptionItem, Object>)m_optionsMap.clone();
        
        return opts;
    }
    
    @Override
	public String toString() {
    	// The closing "]}" is produced exactly as written here.
    	return "PRequestOptions[m_optionsMap=" + m_optionsMap + "]}";
    }
}
