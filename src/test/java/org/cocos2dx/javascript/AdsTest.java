/*
 * These Robolectric tests start the game through the real sign-in flow, then drive each ad helper
 * through the stubbed SDK. They play the user's clicks and closes through each stub's listener and
 * read the stubs' public last instance. putBack undoes every static field the cases change,
 * because these fields are static and the cases rely on their defaults.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Banner, float icon, interstitial, native express, reward video. */
public class AdsTest extends GameTest {
    @After
    public void putBack() {
        // Drops any banner so the next case starts without one.
        MainActivity.destroyBanner();
        MainActivity.sceneNum = 0;
        Constants.nStatus = 0;
        Constants.nPlan = 0;
        Constants.bBaoli = false;
        Constants.insertID = "insert-id";
        Constants.nativeID = "native-id";
        Constants.videoID = "video-id";
    }

    /** The banner's container, the only view the game's screen holds. */
    private static View banner(MainActivity game) {
        // The content frame's first child is taken as the banner container, so this breaks if the
        // game's screen adds a view before it.
        return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The native ad's view on screen in its own window, or null. */
    private static VivoNativeExpressView nativeOnScreen() {
        VivoNativeExpressView view = UnifiedVivoNativeExpressAd.last.view;
        // A view counts as on screen only when its parent has a parent of its own. A wrapper
        // placed by WindowManager has the window's root as that parent, while a preloaded or
        // detached view fails the check.
        return view != null && view.getParent() != null && view.getParent().getParent() != null ? view : null;
    }

    @Test
    public void bannerShowsOnceAndHides() throws Exception {
        MainActivity game = startGame();
        // The first open loads one ad view into a visible container at the bottom.
        MainActivity.openBanner();
        UnifiedVivoBannerAd first = UnifiedVivoBannerAd.last;
        View container = banner(game);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, ((ViewGroup) container).getChildCount());
        // The mask drops the horizontal part, so a gravity of BOTTOM|CENTER_HORIZONTAL still
        // passes.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity
                & Gravity.VERTICAL_GRAVITY_MASK);

        // A second open while the banner is up creates no new ad.
        MainActivity.openBanner();
        assertSame(first, UnifiedVivoBannerAd.last);

        // Plays the user closing the banner: the container hides, and the next open loads a fresh
        // ad and shows the container again.
        first.listener.onAdClose();
        assertEquals(View.GONE, container.getVisibility());
        MainActivity.openBanner();
        assertNotSame(first, UnifiedVivoBannerAd.last);
        assertEquals(View.VISIBLE, container.getVisibility());

        // destroyBanner leaves the container hidden.
        MainActivity.destroyBanner();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void floatIconShowsOneAtATime() throws Exception {
        startGame();
        // false with 30, 40 asks for the icon at that point; true asks for the SDK's own place,
        // which the stub records as atDefaultPlace.
        UnifiedFloatIconActivity.openAd(false, 30, 40);
        UnifiedVivoFloatIconAd first = UnifiedVivoFloatIconAd.last;
        assertTrue(first.shown && !first.atDefaultPlace);
        assertEquals(30, first.x);
        assertEquals(40, first.y);

        UnifiedFloatIconActivity.openAd(true, 30, 40);
        UnifiedVivoFloatIconAd second = UnifiedVivoFloatIconAd.last;
        // Opening again destroys the previous icon before showing the new one, so two are never
        // left up.
        assertTrue(first.destroyed);
        assertTrue(second.shown && second.atDefaultPlace);

        UnifiedFloatIconActivity.destroyAd();
        assertTrue(second.destroyed);
    }

    @Test
    public void interstitialHidesBannerWhileShowing() throws Exception {
        MainActivity game = startGame();
        MainActivity.openBanner();
        // The interstitial hides the banner while it shows, and its close brings the banner back.
        UnifiedInterstitialActivity.openAd(0);
        assertEquals(1, UnifiedVivoInterstitialAd.last.shows);
        assertEquals(View.GONE, banner(game).getVisibility());
        UnifiedVivoInterstitialAd.last.listener.onAdClose();
        assertEquals(View.VISIBLE, banner(game).getVisibility());

        // Slot 1 is expected to show once and to hide the banner as well.
        UnifiedInterstitialActivity.openAd(1);
        assertEquals(1, UnifiedVivoInterstitialAd.last.shows);
        assertEquals(View.GONE, banner(game).getVisibility());
    }

    @Test
    public void interstitialFailureBringsBannerBack() throws Exception {
        // An empty placement id makes the stub fail the load, so the ad is never shown.
        Constants.insertID = "";
        MainActivity game = startGame();
        UnifiedInterstitialActivity.openAd(0);
        assertEquals(0, UnifiedVivoInterstitialAd.last.shows);
        // After the failure the banner's container is expected visible, even though this case
        // never opened a banner.
        assertEquals(View.VISIBLE, banner(game).getVisibility());
    }

    @Test
    public void nativeAdShowsInItsWindowAndPreloadsNext() throws Exception {
        MainActivity game = startGame();
        // Starting the game preloads one native ad whose view exists but is not yet in a window.
        UnifiedVivoNativeExpressAd preloaded = UnifiedVivoNativeExpressAd.last;
        assertTrue(preloaded.view != null && nativeOnScreen() == null);

        MainActivity.openBanner();
        // Opening at TOP puts that same preloaded view into its own window with TOP gravity and
        // hides the banner.
        UnifiedNativeExpressActivity.openAd(Gravity.TOP);
        VivoNativeExpressView view = nativeOnScreen();
        assertSame(preloaded.view, view);
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) ((View) view.getParent()).getLayoutParams();
        assertEquals(Gravity.TOP, window.gravity);
        assertEquals(View.GONE, banner(game).getVisibility());

        // Closing destroys and detaches the view, shows the banner again and preloads a fresh ad
        // that is also off screen.
        preloaded.listener.onAdClose(view);
        assertTrue(view.destroyed && view.getParent() == null);
        assertEquals(View.VISIBLE, banner(game).getVisibility());
        assertNotSame(preloaded, UnifiedVivoNativeExpressAd.last);
        assertTrue(UnifiedVivoNativeExpressAd.last.view != null && nativeOnScreen() == null);
    }

    @Test
    public void nativeAdFallsBackAndReopensOnEveryOtherClose() throws Exception {
        // With nativeID empty, the helper is expected to fall back to nativeID2 for the load.
        Constants.nativeID = "";
        startGame();
        assertEquals(Constants.nativeID2, UnifiedVivoNativeExpressAd.last.params.positionId);

        // Together these three values turn on reopening: the first close is expected to put a
        // native ad back on screen and the second to leave none.
        Constants.nStatus = 1;
        Constants.nPlan = 1;
        Constants.bBaoli = true;
        UnifiedNativeExpressActivity.openAd(Gravity.CENTER);
        UnifiedVivoNativeExpressAd.last.listener.onAdClose(nativeOnScreen());
        assertTrue(nativeOnScreen() != null);
        UnifiedVivoNativeExpressAd.last.listener.onAdClose(nativeOnScreen());
        assertNull(nativeOnScreen());
    }

    @Test
    public void rewardVideoAsksThenReportsToGame() throws Exception {
        startGame();
        // true asks the user first through a dialog, and the negative button reports rewardFail to
        // the game.
        UnifiedRewardVideoActivity.openAd(true);
        assertEquals("观看视频领取奖励", shadowOf(dialog()).getTitle());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("window.rewardFail();", lastGameCall());

        UnifiedRewardVideoActivity.openAd(true);
        press(AlertDialog.BUTTON_POSITIVE);
        UnifiedVivoRewardVideoAd ad = UnifiedVivoRewardVideoAd.last;
        assertTrue(ad.shown);
        // The reward is paid only when verification comes before the close; the game then gets
        // rewardSuc and the user sees a toast.
        ad.listener.onRewardVerify();
        ad.listener.onAdClose();
        assertEquals("window.rewardSuc();", lastGameCall());
        assertEquals("成功下发奖励", ShadowToast.getTextOfLatestToast());

        UnifiedRewardVideoActivity.openAd(true);
        press(AlertDialog.BUTTON_POSITIVE);
        // A close with no onRewardVerify before it reports rewardFail.
        UnifiedVivoRewardVideoAd.last.listener.onAdClose();
        assertEquals("window.rewardFail();", lastGameCall());
    }

    @Test
    public void rewardVideoLoadFailureReportsFail() throws Exception {
        // An empty video id makes the load fail, so the user gets a toast and the game gets
        // rewardFail.
        Constants.videoID = "";
        startGame();
        UnifiedRewardVideoActivity.openAd(true);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("广告加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("window.rewardFail();", lastGameCall());
    }

    @Test
    public void nonRewardVideoInSceneThreeOpensNativeAd() throws Exception {
        startGame();
        MainActivity.setSceneNum(3);
        // false marks a non-reward video; in scene 3 its close is expected to send nothing to the
        // game and to open a native ad instead.
        UnifiedRewardVideoActivity.openAd(false);
        press(AlertDialog.BUTTON_POSITIVE);
        UnifiedVivoRewardVideoAd.last.listener.onAdClose();
        assertNull(lastGameCall());
        VivoNativeExpressView view = nativeOnScreen();
        assertTrue(view != null);
        // Closing the native ad takes its window down before putBack runs.
        UnifiedVivoNativeExpressAd.last.listener.onAdClose(view);
    }
}
