package soha.motox.game.motoracefree.manager;

import android.app.Activity;
import android.content.Intent;

/**
 * Process-wide singleton that shows and hides the banner through the broadcast AdReceiver listens to.
 */
public class AdManager {
	private static AdManager adManager;
	private Activity activity;

	public static AdManager getInstance() {
		if (adManager == null) {
			adManager = new AdManager();
		}
		return adManager;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public void pause() {
		activity.sendBroadcast(new Intent("com.ebrothers.motox.ads").putExtra("show", false));
	}

	public void resume() {
		activity.sendBroadcast(new Intent("com.ebrothers.motox.ads").putExtra("show", true));
	}
}
