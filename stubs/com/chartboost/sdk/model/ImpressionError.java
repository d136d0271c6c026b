// Stand-in for Chartboost SDK's impression error enum: why an impression closed.
package com.chartboost.sdk.model;

public enum ImpressionError { WEB_VIEW_PAGE_LOAD_TIMEOUT }
