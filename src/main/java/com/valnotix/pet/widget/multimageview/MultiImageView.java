/*
 * Lays out a list of image URLs in a vertical LinearLayout. A single image is shown at most two
 * thirds of the view's width, keeping its aspect ratio; several images become square tiles in rows
 * of up to maxColumns, separated by imageSpacing. All sizes come from the static measuredWidth,
 * which onMeasure records from an EXACTLY width spec. A setList call made before that shows only
 * an empty placeholder; once the width is known, onMeasure calls setList again. Each tile loads
 * its image through GlideUtils and reports clicks with the tile's list index.
 */
package com.valnotix.pet.widget.multimageview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.ScreenUtils;

import java.util.List;

/**
 * 对多张图片按照实际比例进行排版显示，提高用户图片浏览体验
 */
public class MultiImageView extends LinearLayout {

    /** 照片间隙 */
    private int imageSpacing = 0;
    /** 最大列显示数 */
    private int maxColumns = 3;
    /** 宫格模式下，图片的长宽值 */
    private int gridItemSize = 0;

    private Context context;
    /** 照片集合 */
    private List<String> imageList;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        super(context);
        this.context = context;
        this.imageSpacing = ScreenUtils.dp2px(context, 3.0F);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.imageSpacing = ScreenUtils.dp2px(context, 3.0F);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 初始化容器的方法
     *
     * @param list 设置单张图片宽度时会用到
     */
    public void setList(List<String> list) throws IllegalArgumentException {
        // A null list is rejected; an empty list is accepted and leaves the view with no children.
        if (list == null) throw new IllegalArgumentException("imageList is null...");
        imageList = list;

        // 设置图片最大高度=MultiImageView宽度*2/3
        if (measuredWidth > 0) {
            // 初始化单图模式下的布局参数及图片初始宽度
            singleImageWidth = measuredWidth * 2 / 3;
            initLayoutParams();
        }
        layoutChildren();
    }

    private int singleImageWidth;

    /**
     * Static, so it is shared by every instance: the first width recorded is reused by all later
     * views, which no longer measure.
     */
    public static int measuredWidth = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 只在宽度尚未记录时获取测量值
        if (measuredWidth == 0) {
            //期望的大小
            int expectWidth = resolveMeasureSize(widthMeasureSpec);
            //期望的大小是否有效的数据
            if (expectWidth > 0) {
                measuredWidth = expectWidth;
                if (imageList != null && imageList.size() > 0) {
                    // Re-runs layout now that tile sizes can be computed from the width.
                    setList(imageList);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //获取期望的宽度值
    private int resolveMeasureSize(int measureSpec) {
        // An EXACTLY spec yields its size; UNSPECIFIED yields 0, which leaves measuredWidth
        // unrecorded.
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        int result = 0;

        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                result = 0;
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(0, size);
                break;
        }
        return result;
    }


    private LinearLayout.LayoutParams rowParams;
    private LinearLayout.LayoutParams singleImageParams, gridFirstColumnParams, gridOtherColumnParams;

    private void initLayoutParams() {
        // 根据measuredWidth（MultiImageView视图总宽）来计算每张图片的实际上适合的宽和高
        rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        singleImageParams = new LayoutParams(singleImageWidth, LayoutParams.WRAP_CONTENT);

        // Three tiles share the width minus two gaps; a width of 300 with spacing 9 gives (300 -
        // 18) / 3 = 94.
        gridItemSize = (measuredWidth - imageSpacing * 2) / 3;
        gridFirstColumnParams = new LayoutParams(gridItemSize, gridItemSize);
        gridOtherColumnParams = new LayoutParams(gridItemSize, gridItemSize);
        // Only tiles after the first in a row get a left margin, so each row starts flush with the
        // edge.
        gridOtherColumnParams.setMargins(imageSpacing, 0, 0, 0);

        // 设置你的MultiImageView背景，比如白色
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
    }

    private void layoutChildren() {


        setOrientation(LinearLayout.VERTICAL);
        // Clearing first lets repeated setList calls replace the old tiles instead of appending to
        // them.
        removeAllViews();

        //第一次运行时，大小测量还没有测量
        if (measuredWidth == 0) {
            //隐藏
            addView(new View(getContext()));
        } else if (imageList == null || imageList.size() == 0) {
            //没有数据
        } else if (imageList.size() == 1) {
            addView(createImageView(0, false));

        } else {
            final int imagesSize = imageList.size();
            // 防止超过3列
            if (imagesSize != 4) {
                maxColumns = 3;
            }
            // 预先计算显示行数
            int rows, columns;
            // Ceiling division: 7 images in 3 columns give 2 + 1 = 3 rows.
            rows = imagesSize / maxColumns + (imagesSize % maxColumns > 0 ? 1 : 0);
            for (int i = 0; i < rows; i++) {
                //当前行的容器
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowParams);
                if (i != 0) {
                    // Rows after the first are padded at the top to keep the vertical gap equal to
                    // the horizontal one.
                    rowLayout.setPadding(0, imageSpacing, 0, 0);
                }

                // 每行的列数,等于9时，每行显示3列
                columns = (imagesSize % maxColumns == 0 ? maxColumns : (imagesSize % maxColumns));
                // 非最后一行时，等于最大列
                if (i != rows - 1) {
                    columns = maxColumns;
                }
                addView(rowLayout);
                //列
                int gap = i * maxColumns;

                for (int j = 0; j < columns; j++) {
                    int index = j + gap;

                    rowLayout.addView(createImageView(index, true));
                }
            }

        }

    }


    /**
     * 创建显示的ImageView
     *
     * @param pos 索引位置，主要用于分辨点击事件
     * @param isMultiImage 是否宫格模式
     * @return 返回创建的实例
     */
    private ImageView createImageView(int pos, boolean isMultiImage) {
        // 处理图片地址

        String url = TextUtils.isEmpty(imageList.get(pos))? "" : imageList.get(pos);

        ImageView imageView = new ColorFilterImageView(getContext());
        if (isMultiImage) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // 宫格模式下，直接设置每张图片采用平均后的布局参数
            imageView.setLayoutParams((pos % maxColumns == 0 ? gridFirstColumnParams : gridOtherColumnParams));
        } else {
            // adjustViewBounds 为true，设置imageview的最大大小，则图片会随着imageview的大小改变而改变
            // (注意：如果不设置imageview的最大宽高，则默认为图片的大小，具体查看api)
            // 此属性是保持长宽比不变，缩小采用这个属性，这样宽高都不会超过最大值
            imageView.setAdjustViewBounds(true);
            //设置显示比例类型
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            // 最大高度为MultiImageView宽度的2/3
            imageView.setMaxHeight(singleImageWidth);

            imageView.setLayoutParams(singleImageParams);
        }
        imageView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.darker_gray));
        imageView.setTag(imageView.getId(), url);
        // The id is derived from the URL's hash, so tiles showing the same URL get the same id.
        imageView.setId(url.hashCode());
        // Each listener captures its own list index, so clicks report the position in imageList
        // rather than within the row.
        imageView.setOnClickListener(new ImageClickListener(pos));

        GlideUtils.loadImage(context, url, imageView);
        return imageView;
    }

    /**
     * ImageView设置点击监听器
     */
    private class ImageClickListener implements OnClickListener {
        private int position;

        public ImageClickListener(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            // Clicks are ignored when no listener is registered.
            if(onItemClickListener!=null){

                onItemClickListener.onItemClick(v, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
