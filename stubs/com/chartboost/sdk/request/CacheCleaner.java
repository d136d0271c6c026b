// Stand-in for Chartboost SDK's cache cleaner (named as a type only).
package com.chartboost.sdk.request;

public class CacheCleaner {
}
