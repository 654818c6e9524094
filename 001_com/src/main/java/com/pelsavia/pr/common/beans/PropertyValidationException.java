package com.pelsavia.pr.common.beans;

public class PropertyValidationException extends Exception {
}
