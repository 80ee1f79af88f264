package soha.motox.game.motoracefree.scene;

import org.cocos2d.layers.CCScene;

/**
 * Stand-in for the race scene: the race is not in these sources, so this scene is empty.
 */
public class GameScene extends CCScene {
	public static GameScene scene() {
		return new GameScene();
	}
}
