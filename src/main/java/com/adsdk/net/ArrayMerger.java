/*
 * Returns a new array with the items of ar1 followed by those of ar2. A null argument fails when
 * its length is read.
 */
package com.adsdk.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArrayMerger {
    public static String[] concat(String[] ar1, String[] ar2) {
        List<String> res = new ArrayList<String>(ar1.length + ar2.length);
        Collections.addAll(res, ar1);
        Collections.addAll(res, ar2);

        return res.toArray(new String[res.size()]);
    }
}
