package com.pelsavia.pr.common.beans;

public class PropertyConversionException extends Exception {
}
