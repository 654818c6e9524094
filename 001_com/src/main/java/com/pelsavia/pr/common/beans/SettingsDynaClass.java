package com.pelsavia.pr.common.beans;

public class SettingsDynaClass implements java.io.Serializable {
}
