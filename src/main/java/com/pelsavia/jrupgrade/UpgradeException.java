package com.pelsavia.jrupgrade;

/** The upgrade cannot go on: its settings (upgrade.properties) are incomplete. */
public class UpgradeException extends Exception
{
    /**
     * Carries only a message; no underlying cause is attached.
     */
    public UpgradeException(String message)
    {
        super(message);
    }
}
