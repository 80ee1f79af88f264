package soha.motox.game.motoracefree;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Shows or hides the banner on the extra "show" (true when absent) and, when the extra "top" is
 * given, moves it to the top or the bottom.
 */
public class AdReceiver extends BroadcastReceiver {
	private MXMayhemLiteActivity activity;

	public AdReceiver(MXMayhemLiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.adContainer.setVisibility(intent.getBooleanExtra("show", true) ? View.VISIBLE
				: View.GONE);
		if (intent.hasExtra("top")) {
			activity.adContainer.setLayoutParams(intent.getBooleanExtra("top", false)
					? activity.topParams : activity.bottomParams);
		}
	}
}
