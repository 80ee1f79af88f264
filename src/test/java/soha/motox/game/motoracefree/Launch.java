/*
 * Starts MXMayhemLiteActivity through the full Robolectric lifecycle and prints what it set up,
 * without asserting anything. It prints each child of the root layout with its parent-alignment
 * rules and visibility, the ScreenScale factors, the shared director's size and running scene, and
 * the sprite sheets loaded so far.
 */
package soha.motox.game.motoracefree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soha.motox.game.motoracefree.config.ScreenScale;

/**
 * The start: launches the game as the launcher does and prints what is on the screen.
 * Run with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		// Runs create, start, resume and visible in order, so the window is attached as it would
		// be on a device.
		MXMayhemLiteActivity activity = Robolectric.buildActivity(MXMayhemLiteActivity.class)
				.create().start().resume().visible().get();
		// Child 0 of android.R.id.content is the root view the activity put in its content.
		ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content))
				.getChildAt(0);
		for (int i = 0; i < container.getChildCount(); i++) {
			View view = container.getChildAt(i);
			// The cast assumes every child sits in a RelativeLayout; a rule is set when its slot
			// is nonzero.
			int[] rules = ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules();
			System.out.println("view " + i + ": " + view.getClass().getName()
					+ (rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 ? ", at the bottom" : "")
					+ (rules[RelativeLayout.ALIGN_PARENT_TOP] != 0 ? ", at the top" : "")
					+ (view.getVisibility() == View.VISIBLE ? ", shown" : ", hidden"));
		}
		System.out.println("ScreenScale: small " + ScreenScale.isSmallScreen + ", scaleX "
				+ ScreenScale.scaleX + ", scaleY " + ScreenScale.scaleY);
		// The director is a process-wide singleton, so it shows what the activity configured
		// during create.
		CCDirector director = CCDirector.sharedDirector();
		System.out.println("director: " + director.width + "x" + director.height + ", running "
				+ director.runningScene.getClass().getName());
		System.out.println("sprite sheets loaded: " + CCSpriteFrameCache.sharedSpriteFrameCache().loaded);
	}
}
