package http;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Converter for the Rx services: the JSON bodies are read and written with Gson.
 */
public class RxCallFactoryHelper {

    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
