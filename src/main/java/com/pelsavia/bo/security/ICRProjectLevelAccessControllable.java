package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.client.Projwbs;

/**
 * Interface for BOs that are CR Access controllable with project level access.
 */
public interface ICRProjectLevelAccessControllable
{
    /**
     * This method is checking if a Project Level folder can be added to the
     * project or not.
     */
    boolean canAddProjectLevelFolder(String folderPath, PSessionCommands userSessionIn)
        throws PhoenixException;

    /**
     * This method is checking if a Project Level Document or Template can be
     * added to the project or not.
     */
    boolean canAddProjectLevelDocumentOrTemplate(Projwbs projwbs,
        PSessionCommands userSessionIn, boolean fromTemplate)
        throws PhoenixException;


}
