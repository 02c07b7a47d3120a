/*
 * Supplies PetAppointListModel to Dagger by delegating to NetworkModule.providePetAppointListModel
 * with a builder taken from builderProvider on each call. The result is checked for null, and this
 * factory keeps no instance between calls.
 */
package app.di;

import com.valnotix.pet.appointment.mvp.PetAppointListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PetAppointListModelFactory implements Factory {
    private final NetworkModule module;

    private final Provider<OkHttpClient.Builder> builderProvider;

    public PetAppointListModelFactory(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        assert module != null;
        this.module = module;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
    }

    @Override
    public Object get() {
        return provideChecked();
    }

    public PetAppointListModel provideChecked() {
        return Preconditions.checkNotNull(
                module.providePetAppointListModel(builderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor. It returns the factory typed as
     * Factory<PetAppointListModel> even though the class implements the raw interface.
     */
    public static Factory<PetAppointListModel> create(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new PetAppointListModelFactory(module, builderProvider);
    }
}
