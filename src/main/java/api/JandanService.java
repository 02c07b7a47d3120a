/*
 * Hands out one shared wrapper around a PetApiService, created on the first request.
 */
package api;

public class JandanService {
    public static JandanService instance;

    private PetApiService service;

    public JandanService(PetApiService service) {
        this.service = service;
    }

    public static JandanService getInstance(PetApiService service) {
        // Later calls return that first instance and ignore the service they pass.
        if (instance == null) {
            instance = new JandanService(service);
        }
        return instance;
    }
}
