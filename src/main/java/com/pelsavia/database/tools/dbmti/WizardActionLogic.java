package com.pelsavia.database.tools.dbmti;

/**
 * Logic behind the pages of a wizard (its page callbacks are those of WizardActionOperation).
 */
public interface WizardActionLogic
{
}
