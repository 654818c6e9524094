package com.pelsavia.database.tools.dbmti;

import com.pelsavia.database.tools.dbmti.actions.ValueDef;

import java.util.Map;

/**
 * The tree of the actions the tools know, and the field templates of their pages.
 */
public interface ActionLogicManager
{
    /** @param name '/'-separated path ending with the action name */
    ActionOperation findAction(String name);

    ActionLogicTreeNode getRoot();

    void merge(ActionLogicManager other);

    /**
     * Stores a template's fields under an id, which getTemplate then looks up.
     */
    void addTemplate(String templateID, Map<String, ValueDef> fields);

    Map<String, ValueDef> getTemplate(String id);
}
