/*
 * Connects LocationFragment's map and topbar fields to the views with matching ids under the given
 * root; the lookup fails if either view is missing or of another type. unbind clears both fields,
 * and a second call throws because the saved fragment reference is already null.
 */
package com.valnotix.pet.location;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class LocationFragment_ViewBinding  extends BaseFragment_ViewBinding {
    private LocationFragment fragment;
    @UiThread
    public LocationFragment_ViewBinding(LocationFragment fragment, View source) {
        super(fragment, source);

        this.fragment = fragment;
        fragment.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
        fragment.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    }

    @Override
    public void unbind() {
        LocationFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;

        fragment.map = null;
        fragment.topbar = null;

        super.unbind();
    }
}
