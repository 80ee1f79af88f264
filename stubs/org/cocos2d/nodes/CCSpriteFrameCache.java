// Stand-in for the cocos2d engine's sprite-frame cache: it opens the plist from the assets, as the
// engine does, and keeps its name; it parses no frames.
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CCSpriteFrameCache {
	private static final CCSpriteFrameCache cache = new CCSpriteFrameCache();
	public final List<String> loaded = new ArrayList<String>();

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		return cache;
	}

	public void addSpriteFrames(String plist) {
		try (InputStream in = CCDirector.sharedDirector().view.getContext().getAssets().open(plist)) {
			loaded.add(plist);
		} catch (IOException e) {
			throw new RuntimeException(plist, e);
		}
	}
}
