/*
 * Robolectric tests that launch MaLibanner and then call, as the native game would, the bridge
 * methods of the CCDialog and AdunionIn singletons it creates and Payment's static ones. Effects
 * are read from Robolectric shadows (toast, dialog, vibrator, started activity) or from the
 * messages that MaLibannerTest.logs collects by tag. The @After step restores PaymentJoy's static
 * switches, since they outlive each test.
 */
package com;

import static com.Talbevia.wusidsjdha.gameSuper.MaLibannerTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.widget.Toast;

import com.Talbevia.wusidsjdha.gameSuper.MaLibanner;
import com.joymeng.PaymentSdkV2.PaymentJoy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The bridges as the native game calls them, on a launched MaLibanner. */
@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
	private MaLibanner activity;
	private CCDialog dialog;
	private AdunionIn ads;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(MaLibanner.class).setup().get();
		// Both singletons exist once the activity has started; the casts reach the concrete bridge
		// classes.
		dialog = (CCDialog) CCDialog.rtnInstance();
		ads = (AdunionIn) AdunionIn.GetInstance();
	}

	@After
	public void resetPaymentSdk() {
		// Static fields persist between tests in one JVM, so they go back to the defaults: charges
		// answered unpaid, music on.
		PaymentJoy.chargeAnswer = 0;
		PaymentJoy.musicOn = true;
	}

	private static void idle() {
		// Runs every task queued on the main looper, so any UI work a bridge call posted has
		// happened before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showMessageShowsLongCentredToast() {
		dialog.showMessage("hello");
		idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		Toast toast = ShadowToast.getLatestToast();
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
		assertEquals(Gravity.CENTER, toast.getGravity());
	}

	@Test
	public void dialogButtonsReachNativeOkAndCancel() {
		// Two dialogs: OK is clicked on the first and Cancel on the second, and each click must
		// reach its own native callback, in that order.
		dialog.showDialog("title", "message");
		idle();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("OK", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Cancel", alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		dialog.showDialog("title", "message");
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(List.of("nativeOnOK", "nativeOnCancel"), logs("cocos2dcpp"));
	}

	@Test
	public void runVibratorVibratesForMilliseconds() {
		dialog.runVibrator(250);
		idle();
		// The shadow vibrator reports the duration of the last vibrate call, here 250 ms.
		assertEquals(250, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void showWebStartsViewIntent() {
		dialog.showWeb("http://127.0.0.1/page");
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://127.0.0.1/page", intent.getDataString());
	}

	@Test
	public void chargesAreUnpaidUnlessTheSdkAnswersPaid() {
		// The unlock charges id 1 and, answered 0, reports payFail; after chargeAnswer becomes 1,
		// the gold charge with id 7 reports paySuccess and priceID keeps 7.
		Payment.unlockGameFromCocos2d();
		PaymentJoy.chargeAnswer = 1;
		Payment.bugGoldFromCocos2d(7);
		assertEquals(List.of("payFail", "paySuccess"), logs("cocos2dcpp"));
		assertTrue(logs("PaymentJoy").containsAll(List.of("startCharge 1", "startCharge 7")));
		assertEquals(7, Payment.priceID);
	}

	@Test
	public void exitAndMusicReachTheGame() {
		Payment.exitGameFromCocos2d();
		// The music bridge follows PaymentJoy.isMusicon: musicOpen while musicOn is true,
		// musicClose once it is false.
		Payment.getGameMusicFromCocos2d();
		PaymentJoy.musicOn = false;
		Payment.getGameMusicFromCocos2d();
		assertEquals(List.of("exitGameOK", "musicOpen", "musicClose"), logs("cocos2dcpp"));
	}

	@Test
	public void moreGamesAndShareReachTheSdk() {
		Payment.showMoreGame();
		Payment.preEntryShare("gameshare");
		// The share log joins its five arguments with single spaces, so the three spaces after the
		// activity mean an empty title and content, followed by the ad point and a null callback.
		assertTrue(logs("PaymentJoy").contains("preEntryMenu " + activity));
		assertTrue(logs("PaymentJoy").contains("preEntryShare " + activity + "   gameshare null"));
	}

	@Test
	public void bannerPositionIsOneBased() {
		// The game passes 1-based positions and the SDK receives them minus one: 1 becomes 0 and 9
		// becomes 8.
		ads.ShowBannerAd(1);
		ads.ShowBannerAd(9);
		ads.CloseBannerAd();
		ads.DestroyAd();
		assertEquals(List.of("showBannerAd 0", "showBannerAd 8", "closeBannerAd", "destroyBannerAd"), logs("Adunion"));
	}

	@Test
	public void fullAdsFollowTheirAdPoints() {
		// The first four ad points become interstitials, gamemore and gamescore become links, and
		// an unknown point such as "other" logs nothing.
		for (String adpoint : new String[] { "gamestart", "gamepause", "gamegift", "gameexit", "gamemore", "gamescore", "other" })
			ads.ShowFullAds(adpoint);
		assertEquals(List.of("showInterstitialAd gamestart", "showInterstitialAd gamepause", "showInterstitialAd gamegift",
				"showInterstitialAd gameexit", "linkTo moregame", "linkTo gamescore"), logs("Adunion"));
	}
}
