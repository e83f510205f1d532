/*
 * Wraps AdNetwork for screens: showBanners fills two frames with banners, while onAdFinished and
 * startExtraction do nothing here, so subclasses override them to act after an ad or to start
 * their own work.
 */
package tai.mengzhu.circle.ad;

import android.widget.FrameLayout;

import adnetwork.AdNetwork;
import tai.mengzhu.circle.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {
    /**
     * Shows the interstitial ad; onAdFinished runs once it closes.
     */
    protected void showAd() {
        AdNetwork.showInterstitial(this, this::onAdFinished);
    }

    protected void showBanners(FrameLayout bannerView, FrameLayout bannerView2) {
        AdNetwork.showBanner(bannerView);
        AdNetwork.showBanner(bannerView2);
    }

    protected void onAdFinished() {
    }

    protected void startExtraction() {
    }
}
