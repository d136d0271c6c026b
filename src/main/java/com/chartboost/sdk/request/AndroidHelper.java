/*
 * Wraps static Android and Google Play services calls, plus a single shared Handler bound to the
 * main looper for posting work to the UI thread. The other methods are stateless pass-throughs for
 * storage paths, OS version checks, advertising ID lookup, main-thread checks and empty-text
 * tests.
 */
package com.chartboost.sdk.request;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.File;
import java.io.IOException;

/**
 * A class that handles Android specific API calls.
 */
public final class AndroidHelper {
    /**
     * Built when the class is first loaded, so every caller shares one main-thread Handler.
     */
    private static AndroidHelper instance = new AndroidHelper(new Handler(Looper.getMainLooper()));

    public final Handler mainHandler; // UI Thread

    private AndroidHelper(final Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    public static AndroidHelper getInstance() {
        return AndroidHelper.instance;
    }

    public static File getExternalStorageDir() {
        return Environment.getExternalStorageDirectory();
    }

    public static String getExternalStorageState() {
        return Environment.getExternalStorageState();
    }

    public static boolean isSdkAtLeast(final int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Callers must handle the three declared exceptions. This Play services call blocks and must
     * not run on the main thread.
     */
    public static AdvertisingIdClient.Info getAdvertisingIdInfo(final Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        return AdvertisingIdClient.getAdvertisingIdInfo(context);
    }

    /**
     * Threads without a Looper get null here and so return false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
