// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseSectionQuickAdapter (no fitting build is served
// here): header items (SectionEntity.isHeader) use the section head layout and convertHead.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    protected static final int SECTION_HEADER_VIEW = 0x00000444;
    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    /**
     * Because isFixedViewType is not overridden, a section header takes one grid cell in this
     * stub; in the library it spans the whole row.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) return createBaseViewHolder(parent, mSectionHeadResId);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void bindItem(K holder, int viewType, T item) {
        if (viewType == SECTION_HEADER_VIEW) convertHead(holder, item);
        else convert(holder, item);
    }

    protected abstract void convertHead(K helper, T item);
}
