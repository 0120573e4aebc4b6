/*
 * Wraps the platform Base64 with fixed flags, so every caller encodes and decodes the same way.
 */
package com.calrolin.bdarenaconnector.util;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 of the game service's protocol: standard alphabet, no line breaks when encoding; line
 * breaks and other characters outside the alphabet are skipped when decoding.
 */
public class Base64Codec {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // Rethrown as IOException, so callers handle bad input together with their other read
            // errors, such as the UTF-8 decode in BDArenaLeaderboardData.fromJson.
            throw new IOException("bad Base64", e);
        }
    }
}
