package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.valnotix.pet.mine.task.TaskService;

/**
 * Supplies TaskService through NetworkModule.provideTaskService. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class TaskServiceFactory implements Factory<TaskService> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public TaskServiceFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // Only checked when assertions are on; otherwise a null module or provider is kept and fails
    // on the first get().
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public TaskService get() {
    // Rejects a null service from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideTaskService(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskService> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new TaskServiceFactory(module, okHttpBuilderProvider);
  }
}
