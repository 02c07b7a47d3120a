/*
 * Fetches the recently contacted users. load posts the bean through the service to the
 * listUserRecently endpoint and returns the service's Observable of a ContactBean unchanged.
 */
package model;

import com.valnotix.pet.message.bean.ContactBean;
import com.valnotix.pet.message.bean.GetMessageBean;

import api.PetApiService;

import io.reactivex.Observable;

/**
 * 最近联系人. Shared instance: getInstance keeps the first service it is given.
 */
public class ContactModel {
    public static final String PATH = "api/listUserRecently";
    public static ContactModel instance;

    private PetApiService client;

    /**
     * Being public, this lets callers create instances with other services besides the shared one.
     */
    public ContactModel(PetApiService client) {
        this.client = client;
    }

    public static ContactModel getInstance(PetApiService client) {
        if (instance == null) {
            instance = new ContactModel(client);
        }
        return instance;
    }

    /**
     * The URL is the fixed base URL followed by PATH and a trailing slash. It is sent with the
     * bean to getContacts.
     */
    public Observable<ContactBean> load(int page, GetMessageBean bean) {
        return client.getContacts("https://api.example/pet/" + PATH + "/", bean);
    }
}
