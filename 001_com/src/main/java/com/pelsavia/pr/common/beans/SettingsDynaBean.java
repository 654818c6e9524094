package com.pelsavia.pr.common.beans;

public class SettingsDynaBean implements java.io.Serializable {
}
