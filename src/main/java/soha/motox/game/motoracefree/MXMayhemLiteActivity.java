/*
 * Sets up a full-screen, keep-awake landscape game screen: a cocos2d GL surface and a test-mode
 * banner ad pinned bottom-left in one RelativeLayout. It then starts the director on an 800×480
 * logical screen running GameScene. onCreate also initialises the WanpuAd, StatsManager and
 * AdManager singletons and registers a broadcast receiver, which onDestroy unregisters before
 * disposing the shape cache and ending the director. Lifecycle callbacks pause and resume the
 * director and AdManager together, and the back key hands exit handling to ExitTask on the UI
 * thread.
 */
package soha.motox.game.motoracefree;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.utils.GB2ShapeCache;

import soha.motox.game.motoracefree.config.ScreenScale;
import soha.motox.game.motoracefree.manager.AdManager;
import soha.motox.game.motoracefree.manager.StatsManager;
import soha.motox.game.motoracefree.scene.GameScene;

public class MXMayhemLiteActivity extends Activity {
	private CCGLSurfaceView glSurfaceView;
	private BroadcastReceiver receiver;
	LinearLayout adContainer;
	RelativeLayout.LayoutParams topParams, bottomParams;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WanpuAd.getInstance().initWanpu(this);
		// Android requires window features to be requested before any content is set, so this call
		// must stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		glSurfaceView = new CCGLSurfaceView(this);
		topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		topParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		adContainer = new LinearLayout(this);
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		adContainer.addView(adView);
		AdRequest request = new AdRequest();
		request.setTesting(true);
		adView.loadAd(request);

		RelativeLayout containerLayout = new RelativeLayout(this);
		containerLayout.addView(glSurfaceView);
		// The GL view is added first so it fills the layout; the ad container, added second, draws
		// on top of it at bottom-left.
		containerLayout.addView(adContainer, bottomParams);
		setContentView(containerLayout);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Widths under 800 px set the small-screen flag; wider displays clear it.
		ScreenScale.isSmallScreen = displayMetrics.widthPixels < 800;
		// These ratios map device pixels to the 800×480 logical size the director is given below.
		// For example, a 1280×720 display gives scaleX 0.625 and scaleY about 0.667.
		ScreenScale.scaleX = 800f / displayMetrics.widthPixels;
		ScreenScale.scaleY = 480f / displayMetrics.heightPixels;
		StatsManager.getInstance().init(this);
		AdManager.getInstance().init(this);
		CCDirector.sharedDirector().attachInView(glSurfaceView);
		CCDirector.sharedDirector().setScreenSize(800f, 480f);
		CCDirector.sharedDirector().setLandscape(true);
		CCDirector.sharedDirector().setDisplayFPS(false);

		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60);
		// Frames are registered before runWithScene so the scene can look them up by name when it
		// is built.
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("freecom.plist");
		CCDirector.sharedDirector().runWithScene(GameScene.scene());
		// The receiver reacts only to broadcasts with this action. It is unregistered in onDestroy
		// so it does not outlive the activity.
		receiver = new AdReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ebrothers.motox.ads");
		registerReceiver(receiver, filter);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		GB2ShapeCache.sharedShapeCache().dispose();
		CCDirector.sharedDirector().end();
	}

	@Override
	public void onPause() {
		super.onPause();
		AdManager.getInstance().pause();

		CCDirector.sharedDirector().pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		CCDirector.sharedDirector().resume();
		AdManager.getInstance().resume();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			runOnUiThread(new ExitTask(this));
			break;
		}
		// After ExitTask is queued, the back key is still passed on to the default handling.
		return super.onKeyDown(keyCode, event);
	}

}
