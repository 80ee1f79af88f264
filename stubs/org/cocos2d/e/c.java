// Stand-in for the cocos2d engine's director (its build names it c): it keeps what it is told and
// renders nothing.
package org.cocos2d.e;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;

public class c {
	private static final c director = new c();
	public CCGLSurfaceView view;
	public float width, height, interval;
	public boolean landscape, displayFPS, paused;
	public CCScene runningScene;

	public static c e() {
		return director;
	}

	public void a(CCGLSurfaceView view) {
		this.view = view;
	}

	public void a(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void b(boolean landscape) {
		this.landscape = landscape;
	}

	public void a(boolean displayFPS) {
		this.displayFPS = displayFPS;
	}

	public void a(float interval) {
		this.interval = interval;
	}

	public void a(CCScene scene) {
		runningScene = scene;
	}

	public void k() {
		paused = true;
	}

	public void l() {
		paused = false;
	}

	public void i() {
		runningScene = null;
		view = null;
	}
}
