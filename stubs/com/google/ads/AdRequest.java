// Stand-in for the AdMob SDK's ad request: it only keeps the testing flag.
package com.google.ads;

public class AdRequest {
	public boolean testing;

	public void setTesting(boolean testing) {
		this.testing = testing;
	}
}
