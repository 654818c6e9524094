package com.pelsavia.pr.common.utils;

public class Closer implements java.io.Serializable {
}
