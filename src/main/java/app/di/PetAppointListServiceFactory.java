/*
 * Delegates each get() to NetworkModule.providePetAppointListService, feeding it a builder freshly
 * obtained from builderProvider. A null result becomes a NullPointerException with a fixed
 * message, and no result is cached here.
 */
package app.di;

import com.valnotix.pet.appointment.mvp.PetAppointListService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PetAppointListServiceFactory implements Factory {
    private final NetworkModule module;

    private final Provider<OkHttpClient.Builder> builderProvider;

    public PetAppointListServiceFactory(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        // These asserts are skipped unless assertions are enabled, so in normal runs a null
        // argument is detected only when provideChecked dereferences it.
        assert module != null;
        this.module = module;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
    }

    @Override
    public Object get() {
        return provideChecked();
    }

    public  PetAppointListService provideChecked() {
        return Preconditions.checkNotNull(
                module.providePetAppointListService(builderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory< PetAppointListService> create(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new PetAppointListServiceFactory(module, builderProvider);
    }
}
