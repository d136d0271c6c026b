// Stand-in for Chartboost SDK's request executor holder (named as a type only).
package com.chartboost.sdk.util;

public class ExecutorHolder {
}
