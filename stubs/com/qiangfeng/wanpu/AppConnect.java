// Stand-in for the Wanpu SDK's connection: it keeps the points balance here and reaches no server.
// The balance starts at 0 (unpaid); only a test's own call sets it. What it shows is only recorded.
package com.qiangfeng.wanpu;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class AppConnect {
	private static AppConnect connection;
	public int points;
	public final List<String> shown = new ArrayList<String>();
	private boolean popAdReady;

	public static AppConnect getInstance(String appId, String channel, Activity activity) {
		if (connection == null) {
			connection = new AppConnect();
		}
		return connection;
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints("points", points);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (amount > points) {
			notifier.getUpdatePointsFailed("not enough points");
		} else {
			points -= amount;
			notifier.getUpdatePoints("points", points);
		}
	}

	public void initPopAd(Context context) {
		popAdReady = true;
	}

	public void showPopAd(Context context) {
		if (popAdReady) {
			shown.add("popAd");
		}
	}

	public void showOffers(Context context) {
		shown.add("offers");
	}

	public void showMore(Context context) {
		shown.add("more");
	}
}
