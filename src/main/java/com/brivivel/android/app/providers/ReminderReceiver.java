/*
 * Posts a high-importance notification titled with the session title that ReminderHelper put in
 * the alarm intent.
 */
package com.brivivel.android.app.providers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import com.brivivel.android.app.R;

public class ReminderReceiver extends BroadcastReceiver {
    public static final String EXTRA_TITLE = "title";
    static final String CHANNEL = "reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(EXTRA_TITLE);
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Runs on every alarm; creating a channel whose id already exists does not duplicate it,
        // and it makes sure the channel exists before notify.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL,
                NotificationManagerCompat.IMPORTANCE_HIGH).setName(context.getString(R.string.reminders_channel)).build());
        // The id comes from the title, so a second reminder with the same title replaces the first
        // notification.
        manager.notify(title.hashCode(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_bookmark).setContentTitle(title).setAutoCancel(true).build());
    }
}
