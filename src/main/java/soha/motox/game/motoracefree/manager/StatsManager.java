package soha.motox.game.motoracefree.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide singleton holding the preferences where the game keeps its stats.
 */
public class StatsManager {
	private static StatsManager statsManager;
	SharedPreferences preferences;

	public static StatsManager getInstance() {
		if (statsManager == null) {
			statsManager = new StatsManager();
		}
		return statsManager;
	}

	public void init(Context context) {
		preferences = context.getSharedPreferences("stats", Context.MODE_PRIVATE);
	}
}
