/*
 * Tints every toolbar menu icon and the overflow icon with one color.
 */
package com.brivivel.android.app.utils;

import android.view.Menu;
import androidx.appcompat.widget.Toolbar;

public final class MenuTint {
    public static void colorIcons(Toolbar toolbar, int color) {
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // mutate keeps the tint off other uses of the same drawable; items without an icon are
            // skipped.
            if (menu.getItem(i).getIcon() != null) menu.getItem(i).getIcon().mutate().setTint(color);
        }
        if (toolbar.getOverflowIcon() != null) toolbar.getOverflowIcon().mutate().setTint(color);
    }
}
