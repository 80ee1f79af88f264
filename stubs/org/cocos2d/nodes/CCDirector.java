// Stand-in for the cocos2d engine's director: it keeps what it is told and renders nothing.
package org.cocos2d.nodes;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;

public class CCDirector {
	private static final CCDirector director = new CCDirector();
	public CCGLSurfaceView view;
	public float width, height;
	public double interval;
	public boolean landscape, displayFPS, paused;
	public CCScene runningScene;

	public static CCDirector sharedDirector() {
		return director;
	}

	public void attachInView(CCGLSurfaceView view) {
		this.view = view;
	}

	public void setScreenSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setLandscape(boolean landscape) {
		this.landscape = landscape;
	}

	public void setDisplayFPS(boolean displayFPS) {
		this.displayFPS = displayFPS;
	}

	public void setAnimationInterval(double interval) {
		this.interval = interval;
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	/**
	 * The engine's end also exits and cleans up the running scene; this only drops the two
	 * references.
	 */
	public void end() {
		runningScene = null;
		view = null;
	}
}
