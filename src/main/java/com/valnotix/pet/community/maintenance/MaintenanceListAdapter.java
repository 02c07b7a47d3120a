/*
 * Fills one maintenance_list_item row from each MaintenData entry in a BaseQuickAdapter list.
 * convert delegates to bindItem, which sets a click handler that opens MaintenDetailActivity with
 * the whole item as the "data" extra, fills the title and content text, and loads the cover image
 * through GlideUtils. The Activity passed to the constructor is kept only as the context for that
 * detail intent.
 */
package com.valnotix.pet.community.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MaintenanceListAdapter extends BaseQuickAdapter<MaintenData, AutoBaseHolder> {
    private Activity activity;

    public MaintenanceListAdapter(@Nullable List<MaintenData> data,Activity activity2) {
        super(R.layout.maintenance_list_item, data);
        activity = activity2;

    }
    @Override
    protected void convert(AutoBaseHolder holder, MaintenData item) {
        bindItem(holder,item);

    }
    protected void bindItem(AutoBaseHolder holder, MaintenData item) {



        // The listener captures this row's item, and a recycled holder gets a new listener on each
        // bind, so a tap opens the entry currently shown.
        holder.getView(R.id.root).setOnClickListener(v->{
                Intent intent = new Intent(activity, MaintenDetailActivity.class);
                intent.putExtra("data", item);
                ActivityUtils.startActivity(intent);
        });

        ((TextView)holder.getView(R.id.txt_title)).setText(item.getAuthor());

        ((TextView)holder.getView(R.id.txtContent)).setText(item.getTitle());

        TextView txtAuthor = holder.getView(R.id.txtAuthor);
        TextView tAuthor = holder.getView(R.id.tAuthor);


        // An author counts as absent when it is null or the empty string.
        if (item.getAuthor()==null||item.getAuthor().equals("")){
            txtAuthor.setVisibility(View.INVISIBLE);
            tAuthor.setVisibility(View.INVISIBLE);
        }else {
            txtAuthor.setVisibility(View.VISIBLE);
            tAuthor.setVisibility(View.VISIBLE);
        }
        // Both author views are then set to GONE whichever branch ran, so they take no space in
        // the row.
        txtAuthor.setVisibility(View.GONE);
        tAuthor.setVisibility(View.GONE);
        txtAuthor.setText(item.getAuthor());
        // mContext comes from BaseQuickAdapter; the anonymous target only calls through to
        // DrawableImageViewTarget, which puts the drawable into the row's img view.
        GlideUtils.loadImage(mContext,item.getCoverUrl(), new DrawableImageViewTarget(holder.getView(R.id.img)){
            @Override
            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
            }
        } );

    }
}
