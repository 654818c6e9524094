package com.pelsavia.ucr;

import java.util.List;

/** Where the application keeps its content in a repository. */
public interface UCRSchema
{
    /**
     * Both values are strings whose form is set by each implementation.
     */
    String getRoot();
    String getApplicationHome();
    /** The folder names, from the top, of the folder that holds the given content. */
    List<String> getFolderPath(UCRContent content);
}
