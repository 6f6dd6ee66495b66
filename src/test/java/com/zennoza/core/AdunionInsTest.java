/*
 * Robolectric tests of AdunionIns, the in-house ad layer that AdunionIn.InitAds sets up on a
 * launched MaLibanner. Before each test a local HTTP server queues every /index.php request as
 * "METHOD query", and the "notice_server" preference points at it before InitAds. Afterwards the
 * ads are destroyed and the server stopped. Views are checked as the last child of the content
 * frame, and ad launches through the shadow activity's started intents.
 */
package com.zennoza.core;

import static com.Talbevia.wusidsjdha.gameSuper.MaLibannerTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.AdunionIn;
import com.Talbevia.wusidsjdha.gameSuper.MaLibanner;
import com.sun.net.httpserver.HttpServer;
import com.zennoza.unions.JoyBannerAdPosition;
import com.zennoza.unions.ads.JoyAdJoymeng;
import com.zennoza.unions.mix.JoyPropertyConfig;
import com.zennoza.utils.JoyCommonTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The in-house ad SDK, set up by AdunionIn.InitAds on a launched MaLibanner. */
@RunWith(RobolectricTestRunner.class)
public class AdunionInsTest {
	private MaLibanner activity;
	private AdunionIns ads;
	private HttpServer server;
	private final BlockingQueue<String> notices = new LinkedBlockingQueue<>();

	@Before
	public void initAds() throws Exception {
		// Port 0 lets the system pick a free port, read back through getAddress for the
		// preference.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/index.php", exchange -> {
			notices.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery());
			// Length -1 means no body, so each request completes at once.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		activity = Robolectric.buildActivity(MaLibanner.class).setup().get();
		activity.getSharedPreferences("joy_ad_config", Context.MODE_PRIVATE).edit()
				.putString("notice_server", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
		((AdunionIn) AdunionIn.GetInstance()).InitAds();
		ads = AdunionIns.GetInstance(activity);
	}

	@After
	public void destroyAds() {
		// After DestroyAd the next GetInstance builds a fresh layer, as the destroy test checks,
		// so tests do not share ad state.
		ads.DestroyAd();
		server.stop(0);
	}

	private ViewGroup content() {
		return activity.findViewById(android.R.id.content);
	}

	private View lastView() {
		// addContentView appends to the content frame, so the newest overlay is the last child.
		return content().getChildAt(content().getChildCount() - 1);
	}

	private static int gravity(View view) {
		return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
	}

	@Test
	public void initAdsSetsUpTheSdk() {
		assertTrue(logs("JoyAd").get(0).startsWith("Current sdk version"));
		// Once built, the instance is returned even for a null activity.
		assertSame(ads, AdunionIns.GetInstance(null));
	}

	@Test
	public void bannerShowsHidesAndMovesWithPosition() {
		ads.ShowBannerAd(JoyBannerAdPosition.POS_MID_BOTTOM);
		View banner = lastView();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, gravity(banner));
		// Close only hides the view; it stays attached.
		ads.CloseBannerAd();
		assertEquals(View.GONE, banner.getVisibility());

		// A show at another position detaches the old view and adds a new, visible one with the
		// new gravity.
		ads.ShowBannerAd(JoyBannerAdPosition.POS_LEFT_TOP);
		assertNull(banner.getParent());
		assertEquals(Gravity.LEFT | Gravity.TOP, gravity(lastView()));
		assertEquals(View.VISIBLE, lastView().getVisibility());
	}

	@Test
	public void bannerTypeComesFromConfigWithAdmobAsDefault() throws Exception {
		// Reaches the singleton's Properties by reflection to change banner_type in place; finally
		// restores it, since the instance outlives this test.
		java.lang.reflect.Field field = JoyPropertyConfig.class.getDeclaredField("mDefaultConf");
		field.setAccessible(true);
		Properties conf = (Properties) field.get(JoyPropertyConfig.getInstance(activity));
		assertEquals("admob", conf.getProperty("banner_type"));
		int views = content().getChildCount();
		try {
			// An unknown type adds no view; a missing key falls back to admob and adds one.
			conf.setProperty("banner_type", "other");
			ads.ShowBannerAd(JoyBannerAdPosition.POS_LEFT_TOP);
			assertEquals(views, content().getChildCount());
			conf.remove("banner_type");
			ads.ShowBannerAd(JoyBannerAdPosition.POS_MID_BOTTOM);
			assertEquals(views + 1, content().getChildCount());
		} finally {
			conf.setProperty("banner_type", "admob");
		}
	}

	@Test
	public void showAdsRoutesEachAdPoint() {
		// gamemore starts an implicit view intent with no component, gamescore the app's market
		// page, and gamepause the JoyAdJoymeng activity.
		ads.ShowAds("gamemore");
		Intent list = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, list.getAction());
		assertNull(list.getComponent());
		ads.ShowAds("gamescore");
		assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
				shadowOf(activity).getNextStartedActivity().getData());

		ads.ShowAds("gamepause");
		Intent full = shadowOf(activity).getNextStartedActivity();
		assertEquals(JoyAdJoymeng.class.getName(), full.getComponent().getClassName());
		// Robolectric does not launch started activities, so the ad is built by hand from the
		// captured intent.
		ActivityController<JoyAdJoymeng> ad = Robolectric.buildActivity(JoyAdJoymeng.class, full).setup();
		assertFalse(ads.haveSupportAd());
		TextView placeholder = (TextView) ((ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("gamepause", placeholder.getText().toString());
		placeholder.performClick();
		assertTrue(ad.get().isFinishing());
		// finish alone does not destroy under Robolectric; driving the lifecycle to destroy frees
		// the ad slot.
		ad.pause().stop().destroy();
		assertTrue(ads.haveSupportAd());
	}

	@Test
	public void adsNeedANetwork() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		assertTrue(ads.haveSupportAd());
		// A null active network makes the network check fail, so no ad is supported.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(ads.haveSupportAd());
		assertEquals(10000, ads.getSwitchTime());
	}

	@Test
	public void gainCoinsAtMostOnceInThreeMinutes() {
		// The first gaincoins call grants 1000 and starts a view intent; an immediate second call
		// grants 0 yet still starts an activity, and an unknown prop grants 0 and starts nothing.
		assertEquals(1000, ads.getProps("gaincoins"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals(0, ads.getProps("gaincoins"));
		assertNotNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(0, ads.getProps("other"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void destroyReleasesAdsAndTheNextInstanceStartsAnew() throws Exception {
		ads.ShowBannerAd(JoyBannerAdPosition.POS_MID_BOTTOM);
		View banner = lastView();
		// DestroyAd detaches the banner and makes gaincoins grant 0 on this instance; GetInstance
		// then builds a new one.
		ads.DestroyAd();
		assertNull(banner.getParent());
		assertEquals(0, ads.getProps("gaincoins"));
		AdunionIns again = AdunionIns.GetInstance(activity);
		assertNotSame(ads, again);
		ads = again;

		// A banner shown from a background thread and destroyed at once; idling the main looper
		// then runs the posted view work, which must not throw.
		Thread game = new Thread(() -> ads.ShowBannerAd(JoyBannerAdPosition.POS_MID_BOTTOM));
		game.start();
		game.join();
		ads.DestroyAd();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void prizeFrameNoticesLaunchAndShowsAtPosition() throws Exception {
		ads.ShowPrize(Gravity.RIGHT | Gravity.TOP, null, false);
		String uuid = JoyCommonTools.getUuid(activity);
		// The notice is sent on another thread, so the queue is polled for up to 10 seconds.
		assertEquals("GET b=game_launch&uuid=" + uuid, notices.poll(10, TimeUnit.SECONDS));
		View prize = lastView();
		assertTrue(prize instanceof ImageView);
		assertEquals(Gravity.RIGHT | Gravity.TOP, gravity(prize));

		// A second show keeps the same view and only changes its gravity.
		ads.ShowPrize(Gravity.BOTTOM, null, false);
		assertSame(prize, lastView());
		assertEquals(Gravity.BOTTOM, gravity(prize));

		ads.ClosePrize();
		assertNull(prize.getParent());
		// After ClosePrize a new show sends the launch notice again and adds a new view; 0 is
		// Gravity.NO_GRAVITY.
		ads.ShowPrize(0, null, false);
		assertEquals("GET b=game_launch&uuid=" + uuid, notices.poll(10, TimeUnit.SECONDS));
		assertNotSame(prize, lastView());
	}
}
