package com.pelsavia.pr.services;

/**
 * 'Tagging' interface for verifying service interfaces within the project.
 */
public interface Service {

}
