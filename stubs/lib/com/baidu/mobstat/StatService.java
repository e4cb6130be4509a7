// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat), an analytics SDK no registry here
// serves: every call does nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void start(Context context) {}
    public static void onResume(Context context) {}
    public static void onPause(Context context) {}
}
