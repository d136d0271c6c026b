/*
 * Decodes Base64 text with a repeating XOR key and reads raw resources. loadKey replaces the
 * default key with the text of the press resource. decodeXor uses whichever key is current, so
 * loadKey must run first for the resource key to apply. readSoundBytes returns the sound
 * resource's bytes, or null if reading fails.
 */
package com.qualaria.nameart.util;

import android.content.Context;
import android.util.Base64;

import com.mocolara.colorsplasheffectspro.R;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class XorDecoder {
    /**
     * Default key used until loadKey runs.
     */
    private static String key = "11111";

    public static void loadKey(Context context) {
        // The new key applies to every later decodeXor call in the process.
        key = readPressString(context);
    }

    public static String decodeXor(byte[] src) {
        byte[] srcByte = Base64.decode(src, Base64.DEFAULT);
        String key1 = key;
        byte[] newDest = new byte[srcByte.length];
        byte[] passByte = key1.getBytes();
        // The key index starts at the data length modulo the key length
        int i2 = srcByte.length % key1.getBytes().length;
        for (int i = 0; i < srcByte.length; i++) {
            newDest[i] = (byte) (srcByte[i] ^ passByte[i2]);
            i2++;
            if (i2 >= key1.getBytes().length) {
                i2 = 0;
            }
        }
        // Only the first half of the decoded bytes is the payload
        byte[] newByte = new byte[newDest.length / 2];
        for (int i3 = 0; i3 < newByte.length; i3++) {
            newByte[i3] = newDest[i3];
        }

        String result = null;
        try {
            result = new String(newByte, "utf-8");
            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] readSoundBytes(Context context) {
        try {
            InputStream ism1 = context.getResources().openRawResource(R.raw.sound);
            // The buffer is sized from available() and filled by a single read; any exception
            // returns null.
            byte[] buffer = new byte[ism1.available()];
            ism1.read(buffer);
            return buffer;
        } catch (Exception e) {
            return null;
        }
    }

    private static String toUtf8(byte[] data) {
        try {
            return new String(data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Every Java platform must support UTF-8, so this branch is not reached in practice.
            return "1";
        }
    }

    private static String readPressString(Context context) {
        try {
            InputStream ism1 = context.getResources().openRawResource(R.raw.press);
            byte[] buffer = new byte[ism1.available()];
            ism1.read(buffer);
            String result = toUtf8(buffer);
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
