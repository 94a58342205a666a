/*
 * Application subclass that builds the app's two dependency graphs at startup. onCreate builds the
 * system component around this context, parses the bundled app_data resource into a config state,
 * and builds the stage component from that state. It then wires reminder updates to briefcase
 * changes and starts a sync. Other code reaches the graphs through get(context) and
 * appStageComponent().
 */
package com.brivivel.android.app;

import android.app.Application;
import android.content.Context;
import com.brivivel.android.app.dagger.SystemModule;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.dagger.components.DaggerAppStageComponent;
import com.brivivel.android.app.dagger.components.DaggerSystemComponent;
import com.brivivel.android.app.dagger.components.SystemComponent;
import com.brivivel.android.app.data.reductor.AppConfigs;
import java.io.IOException;
import java.io.UncheckedIOException;

public class App extends Application {
    public SystemComponent systemComponent;
    public AppStageComponent appStageComponent;

    public static App get(Context context) {
        // Works only when the manifest names this class as the application; otherwise the cast
        // throws.
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        systemComponent = DaggerSystemComponent.builder().systemModule(new SystemModule(this)).build();
        AppStageComponent stage = buildAppStage(readAppData());
        // Reminders that arrive with a sync get their alarms too.
        stage.briefcaseHelper().getBriefcaseObservable().subscribe(b -> stage.reminderHelper().updateReminderNotifications());
        stage.briefcaseHelper().sync();
    }

    public AppStageComponent appStageComponent() {
        return appStageComponent;
    }

    public AppConfigs.State readAppData() {
        try {
            return systemComponent.getObjectMapper()
                    .readValue(getResources().openRawResource(R.raw.app_data), AppConfigs.State.class);
        } catch (IOException e) {
            // Wrapped so callers need not declare IOException; inside onCreate the exception
            // propagates out of startup.
            throw new UncheckedIOException(e);
        }
    }

    public AppStageComponent buildAppStage(AppConfigs.State state) {
        // Needs systemComponent set first. Each call builds a new graph and replaces the stored
        // one, while holders of the old one keep it.
        return appStageComponent = DaggerAppStageComponent.builder().systemComponent(systemComponent).appConfigs(state).build();
    }
}
