// Stand-in for youth Banner 1.x's OnBannerListener (not served here): told which banner page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
