// Stand-in for Chartboost SDK's request error codes.
package com.chartboost.sdk.model;

public enum ErrorCode { UNEXPECTED_RESPONSE }
