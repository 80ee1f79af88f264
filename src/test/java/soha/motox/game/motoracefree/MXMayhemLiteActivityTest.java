/*
 * Drives MXMayhemLiteActivity through the Robolectric lifecycle and checks its setup. The tests
 * cover the full-screen window with the GL view under the banner, the ScreenScale factors, the
 * shared director and the loaded sprite sheet. They also check that pause, resume and ad
 * broadcasts reach the banner and the director, that destroy unregisters the receiver and releases
 * the shape cache and the director, and that the back key asks before finishing. The director, the
 * caches, ScreenScale and AppConnect are static, so each test checks only state that its own
 * launch sets.
 */
package soha.motox.game.motoracefree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qiangfeng.game.motoracefree.R;
import com.qiangfeng.wanpu.AppConnect;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.utils.GB2ShapeCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import soha.motox.game.motoracefree.config.ScreenScale;
import soha.motox.game.motoracefree.scene.GameScene;

@RunWith(RobolectricTestRunner.class)
public class MXMayhemLiteActivityTest {
	/**
	 * setup runs the whole start sequence, and idle then delivers work posted to the main looper,
	 * such as broadcasts sent during resume.
	 */
	private ActivityController<MXMayhemLiteActivity> launch() {
		ActivityController<MXMayhemLiteActivity> controller = Robolectric
				.buildActivity(MXMayhemLiteActivity.class).setup();
		idle();
		return controller;
	}

	/**
	 * Robolectric's main looper runs posted tasks and broadcast deliveries only when it is idled,
	 * so every broadcast in these tests is followed by this call.
	 */
	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The intent has no "show" extra, so AdReceiver also sets the banner VISIBLE, since that extra
	 * defaults to true, and then picks top or bottom params.
	 */
	private void broadcastTop(boolean top) {
		RuntimeEnvironment.getApplication()
				.sendBroadcast(new Intent("com.ebrothers.motox.ads").putExtra("top", top));
		idle();
	}

	@Test
	public void startShowsGameUnderBanner() {
		// AppConnect is a shared singleton, so its balance is set before launch to fix the value
		// the start stores under com.mywanpu.points.
		AppConnect.getInstance(null, null, null).points = 0;
		MXMayhemLiteActivity activity = launch().get();
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content))
				.getChildAt(0);
		assertTrue(container.getChildAt(0) instanceof CCGLSurfaceView);
		assertSame(activity.adContainer, container.getChildAt(1));
		assertSame(activity.bottomParams, activity.adContainer.getLayoutParams());
		assertTrue(ScreenScale.isSmallScreen);
		// 2.5 is 800 divided by the 320-pixel width of Robolectric's default mdpi display.
		assertEquals(2.5f, ScreenScale.scaleX, 0.001f);
		assertSame(container.getChildAt(0), CCDirector.sharedDirector().view);
		assertEquals(800f, CCDirector.sharedDirector().width, 0);
		assertEquals(480f, CCDirector.sharedDirector().height, 0);
		assertTrue(CCDirector.sharedDirector().runningScene instanceof GameScene);
		assertTrue(CCSpriteFrameCache.sharedSpriteFrameCache().loaded.contains("freecom.plist"));
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity)
				.getInt("com.mywanpu.points", -1));
	}

	@Test
	public void wideDisplayClearsSmallScreenFlag() {
		// The first launch leaves the static flag true, so the second launch on a 900dp-wide
		// display proves the activity resets it rather than only setting it.
		launch();
		RuntimeEnvironment.setQualifiers("w900dp-h480dp-mdpi");
		launch();
		assertFalse(ScreenScale.isSmallScreen);
	}

	@Test
	public void bannerFollowsPauseAndBroadcasts() {
		ActivityController<MXMayhemLiteActivity> controller = launch();
		MXMayhemLiteActivity activity = controller.get();
		// Pausing makes AdManager send show=false, and idle delivers that to AdReceiver, which
		// hides the banner.
		controller.pause();
		idle();
		assertEquals(View.GONE, activity.adContainer.getVisibility());
		assertTrue(CCDirector.sharedDirector().paused);
		controller.resume();
		idle();
		assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
		assertFalse(CCDirector.sharedDirector().paused);
		// Each broadcast only swaps the layout params object, so assertSame checks the exact
		// instances the activity holds.
		broadcastTop(true);
		assertSame(activity.topParams, activity.adContainer.getLayoutParams());
		broadcastTop(false);
		assertSame(activity.bottomParams, activity.adContainer.getLayoutParams());
	}

	@Test
	public void destroyReleasesReceiverShapesAndDirector() {
		ActivityController<MXMayhemLiteActivity> controller = launch();
		// A shape is added so that an empty map afterwards shows dispose ran during destroy.
		GB2ShapeCache.sharedShapeCache().shapes.put("bike", new Object());
		controller.pause().stop().destroy();
		// After destroy the receiver is gone, so this broadcast must leave the banner on
		// bottomParams.
		broadcastTop(true);
		assertSame(controller.get().bottomParams, controller.get().adContainer.getLayoutParams());
		assertTrue(GB2ShapeCache.sharedShapeCache().shapes.isEmpty());
		assertNull(CCDirector.sharedDirector().view);
		assertNull(CCDirector.sharedDirector().runningScene);
	}

	private String text(CustomDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/**
	 * onKeyDown is called directly, and the newest dialog must be the exit prompt and already
	 * showing.
	 */
	private CustomDialog pressBack(MXMayhemLiteActivity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void backAsksBeforeLeaving() {
		MXMayhemLiteActivity activity = launch().get();
		CustomDialog dialog = pressBack(activity);
		assertEquals("提示：", text(dialog, R.id.title));
		assertEquals("确定退出游戏吗？", text(dialog, R.id.message));
		assertEquals("取消", text(dialog, R.id.negativeButton));
		// The negative button has no listener, so the click only dismisses the dialog and the
		// activity keeps running.
		dialog.findViewById(R.id.negativeButton).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// A second back press builds a new dialog, because the first one was dismissed.
		dialog = pressBack(activity);
		assertEquals("确定", text(dialog, R.id.positiveButton));
		dialog.findViewById(R.id.positiveButton).performClick();
		assertTrue(activity.isFinishing());
	}
}
