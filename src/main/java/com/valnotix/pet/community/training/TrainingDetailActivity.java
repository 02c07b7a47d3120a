/*
 * A detail screen for one training video. bindView reads a VideoDetailBean.ItemBean from the
 * "data" intent extra. initLazyView then sets up the video player, the title, description and
 * duration text, the cover image, and a five-star difficulty row from that item. Tapping share on
 * API 23 and above first requests runtime permissions, and the actual share happens in
 * onRequestPermissionsResult; older APIs share at once. Playback is released on pause, on destroy,
 * and on back while the player handles back.
 */
package com.valnotix.pet.community.training;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.di.ActivityModule;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JZMediaSystem;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.util.DateUtil;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JZVideoPlayerCustomize;
import com.valnotix.pet.util.VideoPlayerCustomizeDetail;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMVideo;

public class TrainingDetailActivity extends BaseActivity {

	/**
	 * 视频播放器
	 */
	@BindView(R.id.videoplayer)
	VideoPlayerCustomizeDetail videoplayer;
	@BindView(R.id.txtTitle)
	TextView txtTitle;
	@BindView(R.id.txtContent)
	TextView txtContent;
	/**
	 * 难度星级
	 */
	@BindView(R.id.star1)
	ImageView star1;
	@BindView(R.id.star2)
	ImageView star2;
	@BindView(R.id.star3)
	ImageView star3;
	@BindView(R.id.star4)
	ImageView star4;
	@BindView(R.id.star5)
	ImageView star5;

	/**
	 * 训练时长
	 */
	@BindView(R.id.txtTimeLong)
	TextView txtTimeLong;
	@BindView(R.id.iv)
	ImageView iv;
	@BindView(R.id.fl_back)
	FrameLayout flBack;
	@BindView(R.id.share)
	ImageView share;
	@BindView(R.id.fl_share)
	FrameLayout flShare;
	/**
	 * 视频对象
	 */
	private VideoDetailBean.ItemBean videoItem;

	/**
	 * Set when share is tapped. onRequestPermissionsResult shares only while it is true, and
	 * nothing shown here resets it.
	 */
	private boolean sharePending=false;

	@Override
	public int getLayoutId() {
		return R.layout.activity_train_detail;
	}

	@Override
	public void setPresenter(ActivityModule activityModule) {

	}

	@Override
	public void bindView(View view, Bundle savedInstanceState) {
		// Full-screen mode with light status bar icons, so the video area can extend under the
		// status bar.
		statusBarHelper.statusBarDarkFont(false).fullScreen(true).init();

		// initLazyView dereferences videoItem straight away, so the activity must be started with
		// a "data" extra holding an ItemBean.
		videoItem = (VideoDetailBean.ItemBean)getIntent().getSerializableExtra("data");


	}

	@Override
	public void initLazyView() {

		// The system media interface is installed before setUp, so the player created next uses
		// it.
		Jzvd.setMediaInterface(new JZMediaSystem());
		// Gives the player its URL and title with screen mode 0. The training id is then stored as
		// the player's view id.
		videoplayer.setUp(videoItem.getPlayUrl(),videoItem.getTitle(),0);
		videoplayer.setId(videoItem.getUserPetTrainingId());
		txtTitle.setText(videoItem.getTitle());
		txtContent.setText(videoItem.getTitle());
		// The duration is a numeric string that gets rounded. For example, "12.6" becomes 13
		// before formatting. A non-numeric string makes Float.parseFloat throw.
		txtTimeLong.setText(DateUtil.formatDuration(Math.round(Float.parseFloat(videoItem.getDuration()))));

		// The cover image goes into the player's thumbnail view, so it shows before playback
		// starts.
		GlideUtils.loadImage(this, videoItem.getCoverUrl(), videoplayer.thumbImageView);


		// The level sets how many stars, counted from the left, are yellow. For example, level 3
		// makes star1 to star3 yellow and star4 and star5 gray. A level outside 0 to 5 matches no
		// case and leaves the layout's images unchanged.
		switch (videoItem.getLevel()) {
			case 0:
				star1.setImageResource(R.drawable.star_gray);
				star2.setImageResource(R.drawable.star_gray);
				star3.setImageResource(R.drawable.star_gray);
				star4.setImageResource(R.drawable.star_gray);
				star5.setImageResource(R.drawable.star_gray);
				break;
			case 1:
				star1.setImageResource(R.drawable.star_yellow);
				star2.setImageResource(R.drawable.star_gray);
				star3.setImageResource(R.drawable.star_gray);
				star4.setImageResource(R.drawable.star_gray);
				star5.setImageResource(R.drawable.star_gray);
				break;
			case 2:
				star1.setImageResource(R.drawable.star_yellow);
				star2.setImageResource(R.drawable.star_yellow);
				star3.setImageResource(R.drawable.star_gray);
				star4.setImageResource(R.drawable.star_gray);
				star5.setImageResource(R.drawable.star_gray);
				break;
			case 3:
				star1.setImageResource(R.drawable.star_yellow);
				star2.setImageResource(R.drawable.star_yellow);
				star3.setImageResource(R.drawable.star_yellow);
				star4.setImageResource(R.drawable.star_gray);
				star5.setImageResource(R.drawable.star_gray);
				break;
			case 4:
				star1.setImageResource(R.drawable.star_yellow);
				star2.setImageResource(R.drawable.star_yellow);
				star3.setImageResource(R.drawable.star_yellow);
				star4.setImageResource(R.drawable.star_yellow);
				star5.setImageResource(R.drawable.star_gray);
				break;
			case 5:
				star1.setImageResource(R.drawable.star_yellow);
				star2.setImageResource(R.drawable.star_yellow);
				star3.setImageResource(R.drawable.star_yellow);
				star4.setImageResource(R.drawable.star_yellow);
				star5.setImageResource(R.drawable.star_yellow);
				break;
		}

		// This runs after the first round of text setting, so txtContent ends up showing the
		// description rather than the title. The duration is formatted again the same way.
		txtTitle.setText(videoItem.getTitle());
		txtContent.setText(videoItem.getDescription());
		txtTimeLong.setText(DateUtil.formatDuration(Math
				.round(Float.parseFloat(videoItem.getDuration()))));

	}

	@Override
	public void showLoading() {

	}


	@Override
	protected void onPause() {
		super.onPause();
		// Pausing stops playback, so a video does not keep playing when the screen is covered or
		// left.
		Jzvd.releaseAllVideos();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Jzvd.releaseAllVideos();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@OnClick({R.id.fl_back, R.id.fl_share})
	public void onClick(View view) {
		// Handles both ButterKnife-bound containers: back closes the screen and share starts the
		// share flow.
		switch (view.getId()) {
			case R.id.fl_back:

				finish();

				break;
			case R.id.fl_share:
				//申请权限
				sharePending=true;
				// On API 23 and above the permission dialog is shown, and sharing waits for the
				// result under request code 123. Below 23 the share panel opens at once.
				if (Build.VERSION.SDK_INT >= 23) {
					int REQUEST_CODE_CONTACT = 123;
					String[] permissions = {
							Manifest.permission.WRITE_EXTERNAL_STORAGE,
							Manifest.permission.ACCESS_FINE_LOCATION,
							Manifest.permission.CALL_PHONE,
							Manifest.permission.READ_LOGS,
							Manifest.permission.READ_PHONE_STATE,
							Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.SET_DEBUG_APP,
							Manifest.permission.SYSTEM_ALERT_WINDOW,
							Manifest.permission.GET_ACCOUNTS,
							Manifest.permission.WRITE_APN_SETTINGS
					};
					// The outcome comes back to onRequestPermissionsResult with the same code 123.
					ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_CONTACT);

				} else {
					shareVideo();
				}

				break;
		}
	}
	
	/**
	 * Builds a UMVideo from the item's play URL, title and description, and opens the share panel
	 * with the three WEIXIN targets.
	 */
	private void shareVideo() {
		UMVideo video = new UMVideo(videoItem.getPlayUrl());
		//添加视频标题
		video.setTitle(videoItem.getTitle());
		//添加视频描述
		video.setDescription(videoItem.getDescription());

		// open() shows the panel. Every callback is empty, so success, error and cancel all leave
		// the screen unchanged.
		new ShareAction(TrainingDetailActivity.this)
				.withMedia(video)
				.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
				.setCallback(new UMShareListener() {
					@Override
					public void onStart(SHARE_MEDIA share_media) {

					}

					@Override
					public void onResult(SHARE_MEDIA share_media) {
					}

					@Override
					public void onError(SHARE_MEDIA share_media, Throwable throwable) {
					}

					@Override
					public void onCancel(SHARE_MEDIA share_media) {
					}
				}).open();


	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Shares whenever the code is 123 and a share is pending, without looking at grantResults.
		if(requestCode==123&&sharePending){
			shareVideo();
		}

	}

	@Override
	public void popTopFragment() {
		// While JZVideoPlayerCustomize.handleBackPress() holds, back calls Jzvd.releaseAllVideos() instead of leaving.
		if (JZVideoPlayerCustomize.handleBackPress()) {
			Jzvd.releaseAllVideos();
		} else {
			super.popTopFragment();

		}
	}
}
