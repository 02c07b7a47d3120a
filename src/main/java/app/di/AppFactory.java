/*
 * Wraps AppModule.provideMyApp as a Dagger Factory so DaggerAppComponent can hold MyApp behind a
 * Provider; each get() asks the module again.
 */
package app.di;

import com.valnotix.pet.MyApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppFactory implements Factory<MyApp> {
  private final AppModule module;

  public AppFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyApp get() {
    // A null from the module becomes a NullPointerException here instead of reaching injected
    // code.
    return Preconditions.checkNotNull(
        module.provideMyApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyApp> create(AppModule module) {
    return new AppFactory(module);
  }
}
