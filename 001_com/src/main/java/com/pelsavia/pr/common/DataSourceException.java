package com.pelsavia.pr.common;

public class DataSourceException extends Exception {
}
