/*
 * Shared helpers: a static path that ShareSong reads to open its player, and two methods that size
 * a view against a 1080x1920 reference screen.
 */
package com.renlenex.birthdaysongwithname;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class Utils {
    /**
     * Holds whatever was last assigned; ShareSong builds its MediaPlayer from it.
     */
    public static String savedpath;
    /**
     * Replaces any existing RelativeLayout params. A width of 110 on a 1440-pixel-wide screen
     * becomes 110*1440/1080 = 146 pixels.
     */
    public static void SetUIRelative(Context context, View v, int width, int height){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * context.getResources().getDisplayMetrics().widthPixels/1080, height * context.getResources().getDisplayMetrics().heightPixels /1920);
        v.setLayoutParams(layoutParams);
    }
    /**
     * Same scaling as SetUIRelative, but produces LinearLayout params for views whose parent is a
     * LinearLayout.
     */
    public static void SetUILinear(Context context, View v, int width, int height){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width * context.getResources().getDisplayMetrics().widthPixels/1080, height * context.getResources().getDisplayMetrics().heightPixels /1920);
        v.setLayoutParams(layoutParams);
    }
}
