// Stand-in for Chartboost SDK's impression error enum (named ActionCallback in the code).
package com.chartboost.sdk.model;

public enum ActionCallback { WEB_VIEW_PAGE_LOAD_TIMEOUT }
