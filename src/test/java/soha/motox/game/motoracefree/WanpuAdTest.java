/*
 * Checks WanpuAd's points and ad calls against the AppConnect singleton, whose balance a test sets
 * directly and whose shown list records every ad opened. Each test first launches the activity,
 * which fetches the balance and caches it. The test then calls one WanpuAd method and checks the
 * remaining balance, the text of the latest toast, any dialog and the ads recorded.
 */
package soha.motox.game.motoracefree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qiangfeng.wanpu.AdView;
import com.qiangfeng.wanpu.AppConnect;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WanpuAdTest {
	private MXMayhemLiteActivity activity;
	/**
	 * getInstance ignores its arguments and returns one shared connection, so the tests and the
	 * activity see the same balance.
	 */
	private AppConnect connection = AppConnect.getInstance(null, null, null);

	/** Starts the game with the given Wanpu balance; the start fetches and caches it. */
	private WanpuAd launch(int points) {
		// The balance is set before launch because the start fetches it, and clearing shown drops
		// ads recorded by earlier tests.
		connection.points = points;
		connection.shown.clear();
		activity = Robolectric.setupActivity(MXMayhemLiteActivity.class);
		return WanpuAd.getInstance();
	}

	private String toast() {
		// Toasts can be posted to the main looper, so it is idled before the latest text is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void pointsUpdatesAreCachedAndFailuresToasted() {
		WanpuAd wanpu = launch(70);
		assertEquals(70, PreferenceManager.getDefaultSharedPreferences(activity)
				.getInt("com.mywanpu.points", -1));
		// A failed update must show the network-failure toast.
		wanpu.getUpdatePointsFailed("offline");
		assertEquals("获取积分失败，请检查网络是否开启，或重试！", toast());
	}

	@Test
	public void spendJiFenTurnsWholeBatchesIntoCoins() {
		// Trace: with 130 points, 120 are spent for 30 coins, leaving 10; with 39 points nothing
		// is spent and 0 coins are returned.
		assertEquals(30, launch(130).spendJiFen());
		assertEquals(10, connection.points);
		assertEquals("已经消耗120积分，获取了30个金币", toast());
		assertEquals(0, launch(39).spendJiFen());
		assertEquals(39, connection.points);
	}

	@Test
	public void isJiFenUpToSpendsFiftyOnlyWhenThere() {
		// 50 points is exactly enough, leaving 0, so the second call fails, and its only effect is
		// that the toast count stays at one.
		WanpuAd wanpu = launch(50);
		assertTrue(wanpu.isJiFenUpTo());
		assertEquals(0, connection.points);
		assertEquals("已经消耗50积分，换取了50个星星", toast());
		assertFalse(wanpu.isJiFenUpTo());
		toast();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void showMessageOfferUnlocksFromHundred() {
		// The offer unlocks at 100 points; after the cached balance is pushed down to 99 through
		// the callback, it refuses with the shortfall toast.
		WanpuAd wanpu = launch(100);
		assertTrue(wanpu.showMessageOffer());
		assertEquals("所有关卡已解锁！", toast());
		wanpu.getUpdatePoints("points", 99);
		assertFalse(wanpu.showMessageOffer());
		assertEquals("您的积分不足，只需100积分可以解锁所有关卡！", toast());
	}

	@Test
	public void unlockDialogShowsOnceWhilePointsAreShort() {
		// At 0 points the dialog shows, and its positive button opens the offer wall; a second
		// call shows no dialog, so it appears only once.
		WanpuAd wanpu = launch(0);
		wanpu.showJiFenDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		toast();
		assertEquals(Arrays.asList("offers"), connection.shown);
		ShadowAlertDialog.reset();
		wanpu.showJiFenDialog();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void unlockDialogStaysHiddenFromForty() {
		// At 40 points no unlock dialog is shown at all.
		launch(40).showJiFenDialog();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void popAdShowsFromTheSecondCall() {
		// AppConnect records a pop ad only after initPopAd has run, so the first call records
		// nothing and the second records one entry.
		WanpuAd wanpu = launch(0);
		wanpu.showWanpuPopAd();
		toast();
		assertTrue(connection.shown.isEmpty());
		wanpu.showWanpuPopAd();
		toast();
		assertEquals(Arrays.asList("popAd"), connection.shown);
	}

	/**
	 * The banner is the last child added to the content, a LinearLayout whose gravity combines the
	 * requested side with CENTER_HORIZONTAL and whose first child is the Wanpu AdView that
	 * DisplayAd added.
	 */
	private void assertBanner(int gravity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		LinearLayout banner = (LinearLayout) content.getChildAt(content.getChildCount() - 1);
		assertEquals(gravity | Gravity.CENTER_HORIZONTAL, banner.getGravity());
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	@Test
	public void bannersOfferWallAndMoreApps() {
		WanpuAd wanpu = launch(0);
		wanpu.showWanpuBannerTop();
		assertBanner(Gravity.TOP);
		wanpu.showWanpuBannerBottom();
		assertBanner(Gravity.BOTTOM);
		wanpu.showAppOffer();
		assertEquals(2, ShadowToast.shownToastCount());
		wanpu.showWanpuMoreAd();
		// The offer wall and the more-apps page are recorded in the order they were called.
		assertEquals(Arrays.asList("offers", "more"), connection.shown);
	}
}
