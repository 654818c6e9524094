package com.pelsavia.to.projectcode;

import com.pelsavia.to.common.BaseTO;

import java.io.Serializable;

/**
 * A project code value (its id and name) assigned to a project.
 */
public class ProjectCodeTO extends BaseTO implements Serializable
{
    /**
     * Adds no fields of its own; everything it carries comes from BaseTO.
     */
    private static final long serialVersionUID = 1L;
}
