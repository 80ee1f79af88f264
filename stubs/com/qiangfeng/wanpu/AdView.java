// Stand-in for the Wanpu SDK's banner: an empty view that puts itself into the layout it was given.
package com.qiangfeng.wanpu;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public class AdView extends View {
	private final LinearLayout layout;

	public AdView(Activity activity, LinearLayout layout) {
		super(activity);
		this.layout = layout;
	}

	public void DisplayAd() {
		layout.addView(this);
	}
}
