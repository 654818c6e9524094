package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmti.ActionOperation;

import java.lang.reflect.InvocationTargetException;

/**
 * interface used to create action operations based on the parameters
 * 
 */
public interface ActionOperationFactory
{
    /**
     * creates an ActionOperation based on the given parameters
     * 
     * @param className - the ActionOperation class
     * @param id - the id of the action
     * @param title - the title of the action
     * @param desc - the description of the action
     * @param fieldContextClass - the context class of the fields
     */
    public ActionOperation createAction(String className, String id, String title, String desc, String fieldContextClass)
    throws ClassNotFoundException,
    InstantiationException,
    IllegalAccessException,
    SecurityException,
    NoSuchMethodException,
    IllegalArgumentException,
    InvocationTargetException;
}
