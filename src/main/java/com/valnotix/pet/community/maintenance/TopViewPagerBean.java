/*
 * A wrapper holding a list of MaintenData articles; data is null when absent.
 */
package com.valnotix.pet.community.maintenance;

import java.io.Serializable;
import java.util.List;

public class TopViewPagerBean implements Serializable {

    private List<MaintenData> data;

    public List<MaintenData> getData() {
        return data;
    }
}
