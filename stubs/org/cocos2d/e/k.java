// Stand-in for the cocos2d engine's sprite-frame cache (its build names it k): it opens the plist
// from the assets, as the engine does, and keeps its name; it parses no frames.
package org.cocos2d.e;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class k {
	private static final k cache = new k();
	public final List<String> loaded = new ArrayList<String>();

	public static k a() {
		return cache;
	}

	public void a(String plist) {
		try (InputStream in = c.e().view.getContext().getAssets().open(plist)) {
			loaded.add(plist);
		} catch (IOException e) {
			throw new RuntimeException(plist, e);
		}
	}
}
