/*
 * Declares the two sides of the training video screen: a presenter asked to load one page of
 * videos filtered by a GetVideoBean, and a view that receives either a first page or more videos.
 */
package com.valnotix.pet.community.training;

import com.valnotix.pet.base.BaseContract;

/**
 * 视频 Contract
 *
 */
public interface TrainingContract {

    interface Presenter extends BaseContract.Presenter<View2> {


        /**
         * 加载视频
         */
        void loadVideos(int page, GetVideoBean getVideoBean);

    }


    interface View2 extends BaseContract.View2 {

        /**
         * 展示更多视频
         *
         * @param data
         */
        void showMoreVideos(VideoDetailBean data);



        /**
         * 显示视频数据
         *
         * @param data
         */
        void showVideos(VideoDetailBean data);


    }



}
