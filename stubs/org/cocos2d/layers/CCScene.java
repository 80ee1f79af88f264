// Stand-in for the cocos2d engine's scene type: the director only keeps which scene runs.
package org.cocos2d.layers;

public class CCScene {
}
