/*
 * Dagger module that supplies the Context given at construction and the MyApp obtained from that
 * Context.
 */
package app.di;

import android.content.Context;

import com.valnotix.pet.MyApp;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private Context application;

    public AppModule(Context application) {
        this.application = application;
    }

    @Provides
    MyApp provideMyApp() {
        // Throws ClassCastException if the application context is not a MyApp.
        return (MyApp) application.getApplicationContext();
    }

    @Provides
    Context provideContext() {
        return application;
    }
}
