/*
 * Static helpers for text, sorting, sizes, tinting, button colors and downloads through the system
 * DownloadManager.
 */
package com.brivivel.android.app.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import com.brivivel.android.app.model.features.items.FileItem;
import com.github.clans.fab.FloatingActionButton;
import java.util.Comparator;
import rx.functions.Func1;

public final class Utils {
    public static String htmlToText(String html) {
        // Drops markup and trims surrounding whitespace, so "<b> Hi </b>" yields "Hi".
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public static <T, K extends Comparable<K>> Comparator<T> compareBy(Func1<T, K> key) {
        // Orders by the natural order of the key, calling key twice per comparison.
        return (a, b) -> key.call(a).compareTo(key.call(b));
    }

    public static int dipToPixels(Context context, float dip) {
        // The cast truncates; e.g. 3dp at density 2.625 is 7.875, giving 7 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static Drawable tintedDrawable(Context context, int resId, int color) {
        // mutate gives this drawable its own state, so the tint does not reach other uses of the
        // resource.
        Drawable drawable = ContextCompat.getDrawable(context, resId).mutate();
        drawable.setTint(color);
        return drawable;
    }

    public static Drawable getNavigationDrawerIcon(Context context) {
        return new DrawerArrowDrawable(context);
    }

    public static void setFabColor(FloatingActionButton fab, int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales the HSV value by 0.8; e.g. value 1.0 becomes 0.8 for the pressed color.
        hsv[2] *= 0.8f; // darker when pressed
        fab.setColorNormal(color);
        fab.setColorPressed(Color.HSVToColor(hsv));
    }

    public static long downloadFileUrl(String url, String fileName, Context context) {
        // Saves into the public Downloads directory under fileName and keeps the notification
        // after completion.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // Returns the DownloadManager id of the queued download.
        return ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static long downloadFileItem(FileItem fileItem, Context context) {
        return downloadFileUrl(fileItem.url(), fileItem.name(), context);
    }
}
