// Stand-in for the library com.labo.kaji:relativepopupwindow, which no registry here serves: a
// plain PopupWindow made from a Context, the one form SavedSong uses.
package com.labo.kaji.relativepopupwindow;

import android.content.Context;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {
    public RelativePopupWindow(Context context) {
        super(context);
    }
}
