// Stand-in for the cocos2d physics shape cache: a map of shapes by name that dispose empties.
package org.cocos2d.utils;

import java.util.HashMap;
import java.util.Map;

public class GB2ShapeCache {
	private static final GB2ShapeCache cache = new GB2ShapeCache();
	public final Map<String, Object> shapes = new HashMap<String, Object>();

	public static GB2ShapeCache sharedShapeCache() {
		return cache;
	}

	public void dispose() {
		shapes.clear();
	}
}
