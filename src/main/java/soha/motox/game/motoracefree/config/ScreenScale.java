package soha.motox.game.motoracefree.config;

/**
 * Factors from device pixels to the 800x480 design size, set once the activity knows its display.
 */
public class ScreenScale {
	public static boolean isSmallScreen;
	public static float scaleX, scaleY;
}
